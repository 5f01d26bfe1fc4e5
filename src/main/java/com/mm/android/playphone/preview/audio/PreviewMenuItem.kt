/*
 * Holds a preview menu entry's name index, icon, sub-index, title and selected flag.
 */
package com.mm.android.playphone.preview.audio

class PreviewMenuItem(private val nameIndex: Int, val iconRes: Int) {
    /**
     * Stays -1 until setSubIndex is called.
     */
    private var subIndex = -1
    var title: String? = null
    var checkedIcon = 0
    var selected = false
        private set
    fun setSubIndex(subIndex: Int) {
        this.subIndex = subIndex
    }
}
