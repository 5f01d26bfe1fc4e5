/*
 * Named integer option whose selection flag sits outside the data-class equals, hashCode and copy.
 */
package com.mm.android.playphone.views

data class StreamSizeItem(
    val name: String,
    val value: Int,
) {
    private var selected = false

    fun isSelected(): Boolean {
        return selected
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
