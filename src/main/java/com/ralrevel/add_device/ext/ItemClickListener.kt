/*
 * Receives the position and text of the item picked in a bottom list dialog.
 */
package com.ralrevel.add_device.ext

interface ItemClickListener {
    fun itemClick(position: Int, item: String)
}
