/*
 * Drives ScaffoldContent.scaffold through a compose test rule: it types into the node that accepts
 * text, presses Enter, then checks both state.items and the shown nodes. Flags made with
 * mutableStateOf are changed after setContent, so the same composition recomposes with the new
 * arguments.
 */
package com.c.a.scaffold

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.pressKey
import com.app.ui.SelectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test

class ScaffoldContentTest {
	
	@get:Rule
	val rule = createComposeRule()
	
	/**
	 * A getter, so each use queries the current tree; the node disappears once the field stops
	 * accepting text.
	 */
	private val input get() = rule.onNode(hasSetTextAction())
	
	private fun enter(text : String) {
		input.performTextInput(text)
		input.performKeyInput { pressKey(Key.Enter) }
	}
	
	@Test
	fun enteredTextsBecomeItemsInOrder() {
		val state = SelectionState<Tag>()
		// resolve adds a "#" prefix, so typing "a" must store "#a", which shows that the resolved
		// value is what gets appended.
		rule.setContent { ScaffoldContent.scaffold(state, { Tag("#$it") }) }
		enter("a")
		enter("b")
		// The field is empty after the last Enter, so this press adds nothing and the list keeps
		// two items.
		input.performKeyInput { pressKey(Key.Enter) }
		assertEquals(listOf("#a", "#b"), state.items.map { it.text })
		rule.onNodeWithText("#a").assertExists()
		rule.onNodeWithText("#b").assertExists()
	}
	
	@Test
	fun itemClicksReachActionsUnlessItemsAreReadOnly() {
		val state = SelectionState(listOf(Tag("a")))
		var itemsReadOnly by mutableStateOf(false)
		var clicked : Tag? = null
		var pressed : Tag? = null
		rule.setContent {
			ScaffoldContent.scaffold(
				state,
				::Tag,
				itemsReadOnly = itemsReadOnly,
				onItemClick = { clicked = it },
				onItemLongClick = { pressed = it },
			)
		}
		val item = rule.onNodeWithText("a")
		item.performClick()
		item.performTouchInput { longClick() }
		// assertSame: the callbacks get the very object held in state, not a copy.
		assertSame(state.items[0], clicked)
		assertSame(state.items[0], pressed)
		clicked = null
		pressed = null
		// After recomposition combinedClickable is disabled, so neither the click nor the long
		// press may reach a callback.
		itemsReadOnly = true
		item.performClick()
		item.performTouchInput { longClick() }
		assertNull(clicked)
		assertNull(pressed)
	}
	
	@Test
	fun disabledOrReadOnlyFieldTakesNoTextAndAddsNothing() {
		val state = SelectionState<Tag>()
		var enabled by mutableStateOf(true)
		var readOnly by mutableStateOf(false)
		rule.setContent { ScaffoldContent.scaffold(state, ::Tag, enabled = enabled, readOnly = readOnly) }
		input.performTextInput("a")
		// Kept as a handle because `input` no longer exists once the field is read-only or
		// disabled.
		val field = rule.onNodeWithText("a")
		readOnly = true
		input.assertDoesNotExist()
		// The text "a" is still there, so only readOnly keeps Enter from adding it.
		field.performKeyInput { pressKey(Key.Enter) }
		readOnly = false
		enabled = false
		input.assertDoesNotExist()
		field.performKeyInput { pressKey(Key.Enter) }
		assertEquals(0, state.items.size)
	}
}
