/*
 * A text field whose input sits at the end of one wrapping row of chosen items: each item is drawn
 * from the shared SelectionState, and Enter turns the typed text into a new item through the
 * caller's resolve. SelectionFieldColors gives colours as functions of enabled, error and focus.
 * Focus is read from the same interactionSource that is handed to BasicTextField, so the colours
 * follow the field's real focus. The text value is hoisted: the field only reports changes through
 * onValueChange, and the caller must apply them.
 */
package com.app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The colours of a [SelectionField], each by the field's state.
 */
class SelectionFieldColors(
	private val container : (enabled : Boolean, isError : Boolean, focused : Boolean) -> Color,
	val textColor : (enabled : Boolean, isError : Boolean, focused : Boolean) -> Color,
	val cursorColor : (isError : Boolean) -> Color,
) {
	
	/** The container colour, focused as [interactionSource] reports. */
	@Composable
	fun containerColor(enabled : Boolean, isError : Boolean, interactionSource : InteractionSource) : State<Color> =
		rememberUpdatedState(container(enabled, isError, interactionSource.collectIsFocusedAsState().value))
}

/**
 * A text field that shows the items of [state] before its input, in one row that wraps. Enter resolves
 * the typed [value] with [resolve], appends the result to [state] and empties the text; blank text adds
 * nothing. A click on an item calls [onItemClick] and a long press [onItemLongClick], unless the field
 * is disabled or [itemsReadOnly]. [decorationBox] gets the whole row as its innerTextField.
 */
@Composable
fun<T : Item> SelectionField(
	state : SelectionState<T>,
	value : TextFieldValue,
	onValueChange : (TextFieldValue) -> Unit,
	resolve : (TextFieldValue) -> T,
	modifier : Modifier,
	enabled : Boolean,
	readOnly : Boolean,
	itemsReadOnly : Boolean,
	isError : Boolean,
	keyboardOptions : KeyboardOptions,
	textStyle : TextStyle,
	itemColors : ItemColors,
	rowGap : Dp,
	itemGap : Dp,
	itemStart : @Composable (T) -> Unit,
	itemEnd : @Composable (T) -> Unit,
	onItemClick : ((T) -> Unit)?,
	onItemLongClick : ((T) -> Unit)?,
	interactionSource : MutableInteractionSource,
	colors : SelectionFieldColors,
	decorationBox : @Composable (innerTextField : @Composable () -> Unit) -> Unit,
) {
	// Collected from the same interactionSource passed to BasicTextField below, so the text colour
	// switches when this field gains or loses focus.
	val focused by interactionSource.collectIsFocusedAsState()
	BasicTextField(
		value,
		onValueChange,
		modifier.onPreviewKeyEvent { event ->
			if (event.key != Key.Enter) return@onPreviewKeyEvent false
			// Only KeyDown adds, so one press of Enter adds at most one item even though its KeyUp
			// also arrives here; text such as "  " is blank and adds nothing.
			if (event.type == KeyEventType.KeyDown && !readOnly && value.text.isNotBlank()) {
				// items is a SnapshotStateList, so this append recomposes the FlowRow below and
				// shows the new item.
				state.items += resolve(value)
				// The emptied value reaches the text only if the caller stores what onValueChange
				// gives it.
				onValueChange(TextFieldValue())
			}
			// Enter is consumed whether or not an item was added, so BasicTextField never receives
			// it.
			true
		},
		enabled = enabled,
		readOnly = readOnly,
		textStyle = textStyle.merge(TextStyle(color = colors.textColor(enabled, isError, focused))),
		keyboardOptions = keyboardOptions,
		interactionSource = interactionSource,
		cursorBrush = SolidColor(colors.cursorColor(isError)),
	) { innerTextField ->
		decorationBox {
			// Items and input share one FlowRow, so the input follows the last item and wraps to a
			// new row with them.
			FlowRow(
				horizontalArrangement = Arrangement.spacedBy(itemGap),
				verticalArrangement = Arrangement.spacedBy(rowGap),
				itemVerticalAlignment = Alignment.CenterVertically,
			) {
				// Reading the snapshot list here subscribes this composition to later adds and
				// removals, including the caller's.
				state.items.forEach { item ->
					Row(
						Modifier
							.background(itemColors.containerColor, MaterialTheme.shapes.small)
							.combinedClickable(
								enabled && !itemsReadOnly,
								onLongClick = onItemLongClick?.let { { it(item) } },
							) { onItemClick?.invoke(item) }
							.padding(8.dp, 4.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						// itemStart, the text and itemEnd all take itemColors.contentColor unless
						// they set their own colour.
						CompositionLocalProvider(LocalContentColor provides itemColors.contentColor) {
							itemStart(item)
							Text(item.text)
							itemEnd(item)
						}
					}
				}
				// weight(1f) lets the input fill whatever width is left in the row it lands on.
				Box(Modifier.weight(1f)) { innerTextField() }
			}
		}
	}
}
