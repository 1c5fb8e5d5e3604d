package com.app.ui

/**
 * What a [SelectionField] shows of an item.
 */
interface Item {
	
	/** The text shown for this item. */
	val text : String
}
