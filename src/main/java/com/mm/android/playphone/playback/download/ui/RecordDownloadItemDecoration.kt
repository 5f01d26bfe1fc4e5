/*
 * Spacing for the download grid: title rows get fixed top and bottom margins and no side margins,
 * and every other item gets half of a 6dp space on each side.
 */
package com.mm.android.playphone.playback.download.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.lazyNone

sealed class RecordDownloadItemDecoration : RecyclerView.ItemDecoration() {

    protected val itemSpace by lazyNone { 6.dp }

    class Grid : RecordDownloadItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutPosition = parent.getChildLayoutPosition(view)
            // The RecyclerView must have an adapter, and title rows must report view type 0.
            val itemViewType = parent.adapter!!.getItemViewType(layoutPosition)
            // Title rows get fixed vertical margins, other items share the item space evenly
            if (itemViewType == DOWNLOAD_ITEM_TYPE_TITLE) {
                outRect.set(0, 16.dp, 0, 8.dp)
            } else {
                // The halves add up between neighbours: two adjacent items sit 3dp + 3dp = 6dp
                // apart, while the outer edges get only 3dp.
                outRect.set(itemSpace / 2, itemSpace / 2, itemSpace / 2, itemSpace / 2)
            }
        }
    }

    companion object {
        private const val DOWNLOAD_ITEM_TYPE_TITLE = 0
    }
}
