/*
 * Immutable entry holding an integer key, title, optional tip and selection flag.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

class SelectableItem(
    val key: Int,
    val title: String,
    val tip: String? = null,
    val isSelected: Boolean = false
)
