package com.c.a.scaffold

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.app.ui.ItemColors
import com.app.ui.SelectionFieldColors

/**
 * Defaults of [ScaffoldContent.scaffold].
 */
object ScaffoldDefaults {
	
	/**
	 * The item colours from the MaterialTheme colour scheme.
	 */
	@Composable
	fun colors() : ItemColors = ItemColors(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)
}

/**
 * The colours that [com.app.ui.SelectionField] takes, by the rules of the given [TextFieldColors].
 */
internal fun toFieldColors(textFieldColors : TextFieldColors) : SelectionFieldColors =
	SelectionFieldColors(textFieldColors::containerColor, textFieldColors::textColor, textFieldColors::cursorColor)
