package org.hsqldb

import androidx.compose.ui.graphics.Color

/**
 * The style of each item shown in a [com.app.ui.SelectionField]: its container and content colours.
 */
class w(val containerColor : Color, val contentColor : Color)
