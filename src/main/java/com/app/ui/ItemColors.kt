package com.app.ui

import androidx.compose.ui.graphics.Color

/**
 * The colours of each item shown in a [SelectionField]: its container and content colours.
 */
class ItemColors(val containerColor : Color, val contentColor : Color)
