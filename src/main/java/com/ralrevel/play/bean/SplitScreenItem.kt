/*
 * One choice of the split-screen picker: its label ("1", "4", "9", "16"), the grid's span count
 * and whether it is the layout in use.
 */
package com.ralrevel.play.bean

class SplitScreenItem(
    val name: String,
    val spanCount: Int,
    var isSelected: Boolean
)
