/*
 * Insets each card in the home list by frameAroundMargins on both sides and adds a
 * frameAroundDistance gap above it. For the last item, that top gap is left to the adapter's
 * check.
 */
package com.ralrevel.home.ui.viewholder.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.home.ui.frameAroundDistance
import com.ralrevel.home.ui.frameAroundMargins

class ListItemCardDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The last index is itemCount - 1. With 5 items, only position 4 takes the first branch,
        // and positions 0 to 3 always get the top gap.
        val pos = parent.getChildAdapterPosition(view)
        if (pos == (parent.adapter?.itemCount ?: 0) - 1) {
            // The last item only gets a top offset when the adapter's check passes
            if ((parent.adapter as BaseQuickAdapter<*, *>).displayEmptyView()) {
                outRect.top = frameAroundDistance
            }
        } else {
            outRect.top = frameAroundDistance
        }

        outRect.left = frameAroundMargins
        outRect.right = frameAroundMargins
    }
}
