/*
 * Gives every RecyclerView row the same outer spacing, taken from the given rect (pixels).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceItemDecoration(private val space: Rect) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.set(space)
    }
}
