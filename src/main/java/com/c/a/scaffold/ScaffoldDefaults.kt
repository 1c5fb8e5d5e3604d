package com.c.a.scaffold

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import com.app.ui.SelectionFieldColors
import org.hsqldb.w

/**
 * Defaults of [ScaffoldContent.scaffold].
 */
object ScaffoldDefaults {
	
	/**
	 * The item style from the MaterialTheme colour scheme.
	 */
	@Composable
	fun colors() : w = w(MaterialTheme.colorScheme.secondaryContainer, MaterialTheme.colorScheme.onSecondaryContainer)
}

/**
 * The colours that [com.app.ui.SelectionField] takes, by the rules of the given [TextFieldColors].
 */
internal fun toFieldColors(textFieldColors : TextFieldColors) : SelectionFieldColors =
	SelectionFieldColors(textFieldColors::containerColor, textFieldColors::textColor, textFieldColors::cursorColor)
