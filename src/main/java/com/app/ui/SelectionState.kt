package com.app.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

/**
 * The chosen items of a [SelectionField], in order, seeded with [items].
 */
class SelectionState<T : Item>(items : List<T> = emptyList()) {
	
	/** Observable; the field appends to it, and the caller may read and change it. */
	val items : SnapshotStateList<T> = items.toMutableStateList()
}
