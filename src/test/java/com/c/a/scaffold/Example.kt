package com.c.a.scaffold

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.app.ui.Item
import com.app.ui.SelectionState

/** An item that wraps the typed text. */
class Tag(override val text : String) : Item

/** Opens a window with the field: Enter adds the typed text as an item, a click on an item removes it. */
fun main() {
	val state = SelectionState<Tag>()
	application {
		Window(::exitApplication, title = "ScaffoldContent") {
			MaterialTheme {
				ScaffoldContent.scaffold(
					state,
					::Tag,
					Modifier.padding(16.dp),
					label = { Text("Tags") },
					// The placeholder would stand over the items: DecorationBox sees only the typed text.
					placeholder = if (state.items.isEmpty()) { { Text("Type a tag, then Enter") } } else null,
					onItemClick = { state.items.remove(it) },
				)
			}
		}
	}
}
