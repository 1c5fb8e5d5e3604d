/*
 * Provides a composable selection field whose typed text is held locally and turned into items by
 * a caller-supplied function. The public scaffold keeps a TextFieldValue in remembered state,
 * wraps the string-based resolve into one that takes a TextFieldValue, and hands everything to the
 * private scaffoldInner. scaffoldInner paints the container background with a Box, then places
 * SelectionField inside it. It decorates SelectionField's inner text field with the Material 3
 * TextFieldDefaults.DecorationBox, so label, placeholder and icons follow the standard text-field
 * layout. Edits flow back through onValueChange into the local state, which recomposes scaffold
 * with the new value.
 */
package com.c.a.scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.app.ui.Item
import com.app.ui.ItemColors
import com.app.ui.SelectionField
import com.app.ui.SelectionState
import e.a.a.a.a

class ScaffoldContent(val start : a, val end : a) {
	
	companion object {
		
		/**
		 * Keeps the typed text in local state and resolves items from that text.
		 */
		@JvmStatic
		@Composable
		fun<T : Item> scaffold(
			state : SelectionState<T>,
			resolve : (String) -> T,
			
			modifier : Modifier = Modifier,
			textFieldModifier : Modifier = Modifier,
			enabled : Boolean = true,
			readOnly : Boolean = false,
			itemsReadOnly : Boolean = readOnly,
			isError : Boolean = false,
			keyboardOptions : KeyboardOptions = KeyboardOptions(),
			textStyle : TextStyle = LocalTextStyle.current,
			itemColors : ItemColors = ScaffoldDefaults.colors(),
			
			label : (@Composable () -> Unit)? = null,
			placeholder : (@Composable () -> Unit)? = null,
			leadingIcon : (@Composable () -> Unit)? = null,
			trailingIcon : (@Composable () -> Unit)? = null,
			
			rowGap : Dp = 4.dp,
			itemGap : Dp = 4.dp,
			
			itemStart : @Composable (T) -> Unit = { },
			itemEnd : @Composable (T) -> Unit = { },
			onItemClick : ((T) -> Unit)? = null,
			onItemLongClick : ((T) -> Unit)? = null,
			
			interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
			shape : Shape = TextFieldDefaults.shape,
			textFieldColors : TextFieldColors = TextFieldDefaults.colors(),
			
		) {
			// Held with remember and no keys, so the text survives recomposition but starts again
			// as an empty TextFieldValue whenever this call leaves composition and reenters it.
			// Callers can neither seed nor read it directly; only state and resolve reach outside.
			val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
			// Remembered once, so every recomposition passes the same lambda instance downstream.
			// This works because it writes to the state object from the line above, which is also
			// created only once.
			val onValueChange = remember { { value : TextFieldValue -> textFieldValue.value = value } }
			
			// The lambda below is rebuilt only when resolve changes identity, and it sees just the
			// text, so two values with equal text and different selection resolve alike.
			scaffoldInner(
				
				state,
				textFieldValue.value,
				onValueChange,
				remember(resolve) { { value : TextFieldValue -> resolve(value.text) } },
				
				modifier,
				textFieldModifier,
				
				enabled,
				readOnly,
				itemsReadOnly,
				isError,
				keyboardOptions,
				textStyle,
				itemColors,
				
				label,
				placeholder,
				leadingIcon,
				trailingIcon,
				rowGap,
				itemGap,
				itemStart,
				itemEnd,
				onItemClick,
				onItemLongClick,
				
				interactionSource,
				shape,
				textFieldColors,
				
			)
		}
		
		/**
		 * Takes the text value and its setter from the caller rather than owning them, so scaffold
		 * decides where the text lives. The one call in this class passes every argument
		 * positionally, in the same order as declared here, so reordering parameters must be
		 * mirrored there.
		 */
		@OptIn(ExperimentalMaterial3Api::class)
		@JvmStatic
		@Composable
		private fun<T : Item> scaffoldInner(
			state : SelectionState<T>,
			value : TextFieldValue,
			onValueChange : (TextFieldValue) -> Unit,
			resolve : (TextFieldValue) -> T,
			
			modifier : Modifier = Modifier,
			textFieldModifier : Modifier = Modifier,
			
			enabled : Boolean = true,
			readOnly : Boolean = false,
			itemsReadOnly : Boolean = readOnly,
			isError : Boolean = false,
			keyboardOptions : KeyboardOptions = KeyboardOptions(),
			textStyle : TextStyle = LocalTextStyle.current,
			itemColors : ItemColors = ScaffoldDefaults.colors(),
			
			label : (@Composable () -> Unit)? = null,
			placeholder : (@Composable () -> Unit)? = null,
			leadingIcon : (@Composable () -> Unit)? = null,
			trailingIcon : (@Composable () -> Unit)? = null,
			
			rowGap : Dp = 4.dp,
			itemGap : Dp = 4.dp,
			
			itemStart : @Composable (T) -> Unit = { },
			itemEnd : @Composable (T) -> Unit = { },
			onItemClick : ((T) -> Unit)? = null,
			onItemLongClick : ((T) -> Unit)? = null,
			
			interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
			shape : Shape = TextFieldDefaults.shape,
			textFieldColors : TextFieldColors = TextFieldDefaults.colors(),
			
		) {
			// toFieldColors runs again only when a different textFieldColors instance arrives. Its
			// result feeds both the container color read below and the colors given to
			// SelectionField.
			val fieldColors = remember(textFieldColors) { toFieldColors(textFieldColors) }
			
			// Container background; extra room on top when label is given
			Box(
				(if (label != null) modifier.padding(top = 8.dp) else modifier)
					.background(fieldColors.containerColor(enabled, isError, interactionSource).value, shape),
			) {
				// SelectionField gets the converted fieldColors, while the decoration below keeps
				// the original textFieldColors. readOnly also drives singleLine, and
				// isError matches the container color call above.
				SelectionField(
					state,
					value,
					onValueChange,
					resolve,
					textFieldModifier.fillMaxWidth(),
					enabled,
					readOnly,
					itemsReadOnly,
					isError,
					keyboardOptions,
					textStyle,
					itemColors,
					rowGap,
					itemGap,
					itemStart,
					itemEnd,
					onItemClick,
					onItemLongClick,
					interactionSource,
					fieldColors,
				) { innerTextField ->
					TextFieldDefaults.DecorationBox(
						value = value.text,
						innerTextField = innerTextField,
						enabled = enabled,
						singleLine = readOnly,
						visualTransformation = VisualTransformation.None,
						interactionSource = interactionSource,
						isError = isError,
						label = label,
						placeholder = placeholder,
						leadingIcon = leadingIcon,
						trailingIcon = trailingIcon,
						shape = shape,
						colors = textFieldColors,
					)
				}
			}
		}
	}
}
