/*
 * Item decoration that adds a fixed gap, in pixels, below every row including the last, and none
 * on other sides.
 */
package com.ralrevel.add_device.ui.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // 只设置底部间距
        outRect.set(0, 0, 0, space)
    }
}
