/*
 * Adds a vertical gap of the given pixel height above every RecyclerView item except the one at
 * adapter position 0. A view with no adapter position (-1) also gets the gap.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration (private val height: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = 0 // 左右间距可按需设置
        outRect.right = 0
        outRect.bottom = 0
        if (parent.getChildAdapterPosition(view) != 0){
            outRect.top = height
        }
    }
}
