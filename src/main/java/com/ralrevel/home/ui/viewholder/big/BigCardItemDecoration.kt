/*
 * Gives each big card fixed side margins and a top gap from frameAroundDistance. The last
 * adapter position keeps a zero top offset unless its adapter's s() returns true.
 */
package com.ralrevel.home.ui.viewholder.big

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.home.ui.frameAroundDistance
import ext.dimenPx
import app.resources2.DimenRes

class BigCardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.left = DimenRes.spacing_frame_around_margins.dimenPx()
        outRect.right = DimenRes.spacing_frame_around_margins.dimenPx()
        // Compares against itemCount - 1, so this branch is reached only by the final position.
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            val adapter = parent.adapter as BaseQuickAdapter<*, *>
            // Returning here leaves outRect.top at zero for this item, while the side margins set
            // above remain.
            if (!adapter.isStateViewEnable) return
        }
        outRect.top = frameAroundDistance
    }
}
