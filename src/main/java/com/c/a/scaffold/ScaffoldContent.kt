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
import com.app.ui.SelectionField
import com.app.ui.SelectionState
import e.a.a.a.a
import org.hsqldb.w

class ScaffoldContent(val start : a, val end : a) {
	
	companion object {
		
		/**
		 * Keeps the typed text in local state and resolves items from that text.
		 */
		@JvmStatic
		@Composable
		fun<T : Item> scaffold(
			sidemenuM : SelectionState<T>,
			sidemenuresolveM : (String) -> T,
			
			sidemenuW : Modifier = Modifier,
			sidemenuCompactW : Modifier = Modifier,
			sidebarEnabled : Boolean = true,
			sidemenuEnabled : Boolean = false,
			sidebarVisible : Boolean = sidemenuEnabled,
			sidemenuVisible : Boolean = false,
			sidemenuResponsive : KeyboardOptions = KeyboardOptions(),
			sidemenuBBH : TextStyle = LocalTextStyle.current,
			sidemenuLineStyle : w = ScaffoldDefaults.colors(),
			
			navtoolbarStart : (@Composable () -> Unit)? = null,
			navtoolbarEnd : (@Composable () -> Unit)? = null,
			sidemenuStart : (@Composable () -> Unit)? = null,
			sidemenuEnd : (@Composable () -> Unit)? = null,
			
			navfaboffsetY : Dp = 4.dp,
			navfaboffsetX : Dp = 4.dp,
			
			contentStart : @Composable (T) -> Unit = { },
			contentCenter : @Composable (T) -> Unit = { },
			contentStartAction : ((T) -> Unit)? = null,
			contentCenterAction : ((T) -> Unit)? = null,
			
			interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
			shape : Shape = TextFieldDefaults.shape,
			textFieldColors : TextFieldColors = TextFieldDefaults.colors(),
			
		) {
			// The typed text lives only here: it starts empty, callers can neither seed nor read
			// it, and it is lost when this composable leaves the composition.
			val textFieldValue = remember { mutableStateOf(TextFieldValue()) }
			// Remembered without keys, so the same lambda instance is passed on every
			// recomposition; it only replaces the stored value, keeping the selection and
			// composition that came with it.
			val onValueChange = remember { { value : TextFieldValue -> textFieldValue.value = value } }
			
			// Resolve is rebuilt only when sidemenuresolveM changes identity, and it sees just the
			// text, so two values with equal text and different selection resolve alike.
			scaffoldInner(
				
				sidemenuM,
				textFieldValue.value,
				onValueChange,
				remember(sidemenuresolveM) { { value : TextFieldValue -> sidemenuresolveM(value.text) } },
				
				sidemenuW,
				sidemenuCompactW,
				
				sidebarEnabled,
				sidemenuEnabled,
				sidebarVisible,
				sidemenuVisible,
				sidemenuResponsive,
				sidemenuBBH,
				sidemenuLineStyle,
				
				navtoolbarStart,
				navtoolbarEnd,
				sidemenuStart,
				sidemenuEnd,
				navfaboffsetY,
				navfaboffsetX,
				contentStart,
				contentCenter,
				contentStartAction,
				contentCenterAction,
				
				interactionSource,
				shape,
				textFieldColors,
				
			)
		}
		
		@OptIn(ExperimentalMaterial3Api::class)
		@JvmStatic
		@Composable
		private fun<T : Item> scaffoldInner(
			sidemenuM : SelectionState<T>,
			value : TextFieldValue,
			onValueChange : (TextFieldValue) -> Unit,
			resolve : (TextFieldValue) -> T,
			
			sidemenuW : Modifier = Modifier,
			sidemenuCompactW : Modifier = Modifier,
			
			sidebarEnabled : Boolean = true,
			sidemenuEnabled : Boolean = false,
			sidebarVisible : Boolean = sidemenuEnabled,
			sidemenuVisible : Boolean = false,
			sidemenuResponsive : KeyboardOptions = KeyboardOptions(),
			sidemenuBBH : TextStyle = LocalTextStyle.current,
			sidemenuLineStyle : w = ScaffoldDefaults.colors(),
			
			navtoolbarStart : (@Composable () -> Unit)? = null,
			navtoolbarEnd : (@Composable () -> Unit)? = null,
			sidemenuStart : (@Composable () -> Unit)? = null,
			sidemenuEnd : (@Composable () -> Unit)? = null,
			
			navfaboffsetY : Dp = 4.dp,
			navfaboffsetX : Dp = 4.dp,
			
			contentStart : @Composable (T) -> Unit = { },
			contentCenter : @Composable (T) -> Unit = { },
			contentStartAction : ((T) -> Unit)? = null,
			contentCenterAction : ((T) -> Unit)? = null,
			
			interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
			shape : Shape = TextFieldDefaults.shape,
			textFieldColors : TextFieldColors = TextFieldDefaults.colors(),
			
		) {
			// Converted again only when a different textFieldColors instance arrives; an equal but
			// new instance each recomposition defeats this cache.
			val fieldColors = remember(textFieldColors) { toFieldColors(textFieldColors) }
			
			// Container background; extra room on top when navtoolbarStart is given
			Box(
				(if (navtoolbarStart != null) sidemenuW.padding(top = 8.dp) else sidemenuW)
					.background(fieldColors.containerColor(sidebarEnabled, sidemenuVisible, interactionSource).value, shape),
			) {
				// SelectionField gets the converted fieldColors, while the decoration below keeps
				// the original textFieldColors. sidemenuEnabled drives singleLine and
				// sidemenuVisible drives isError, matching the container color call above.
				SelectionField(
					sidemenuM,
					value,
					onValueChange,
					resolve,
					sidemenuCompactW.fillMaxWidth(),
					sidebarEnabled,
					sidemenuEnabled,
					sidebarVisible,
					sidemenuVisible,
					sidemenuResponsive,
					sidemenuBBH,
					sidemenuLineStyle,
					navfaboffsetY,
					navfaboffsetX,
					contentStart,
					contentCenter,
					contentStartAction,
					contentCenterAction,
					interactionSource,
					fieldColors,
				) { innerTextField ->
					TextFieldDefaults.DecorationBox(
						value = value.text,
						innerTextField = innerTextField,
						enabled = sidebarEnabled,
						singleLine = sidemenuEnabled,
						visualTransformation = VisualTransformation.None,
						interactionSource = interactionSource,
						isError = sidemenuVisible,
						label = navtoolbarStart,
						placeholder = navtoolbarEnd,
						leadingIcon = sidemenuStart,
						trailingIcon = sidemenuEnd,
						shape = shape,
						colors = textFieldColors,
					)
				}
			}
		}
	}
}
