/*
 * Adds spacing around the grid items of a sectioned adapter, based on a 16dp size: full gaps at a
 * section's outer edges and smaller gaps between neighbours. Each item's row and column inside its
 * section come from the adapter's r value and the grid's span count, and the section's last row is
 * derived from v(...).u().
 */
package com.ralrevel.play.view.channelSelect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import resources.R
import utils.DimenUtils

class MultiWindowChannelSelectDividerItemDecoration(channelSectionAdapter: SectionedRecyclerViewAdapter) : RecyclerView.ItemDecoration() {
    private val sectionAdapter = channelSectionAdapter
    private val dividerSize = DimenUtils.getDimenPixelSize(this, R.dimen.dp_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Without a GridLayoutManager there is no span count, so no offsets are added.
        val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
        val spanCount = layoutManager.spanCount
        val childPosition = parent.getChildAdapterPosition(view)

        // Views without an adapter position (-1), and positions where getSectionItemViewType returns 0, get no offsets.
        if (childPosition > -1 && sectionAdapter.getSectionItemViewType(childPosition) != 0) {
            // With 3 spans, a getPositionInSection value of 4 puts the item in column 1 of row 1.
            val column = sectionAdapter.getPositionInSection(childPosition) % spanCount
            val row = sectionAdapter.getPositionInSection(childPosition) / spanCount
            val maxItemPosition = sectionAdapter.getSectionForPosition(childPosition).getSectionItemsTotal() - 1

            if (layoutManager.orientation == GridLayoutManager.VERTICAL) {
                if (row == 0) {
                    outRect.top = dividerSize
                } else {
                    outRect.top = dividerSize / 2
                }

                // Inner column edges get a quarter each, so neighbours sit 8 px apart when the
                // size resolves to 16 px; inner rows get half each, 16 px in total.
                if (column == 0) {
                    outRect.left = dividerSize
                } else {
                    outRect.left = dividerSize / 4
                }

                // Ceiling division: with maxItemPosition 4 and 3 spans, (4 + 2) / 3 = 2, so row 1
                // gets the full bottom gap.
                if ((maxItemPosition + spanCount - 1) / spanCount == row + 1) {
                    outRect.bottom = dividerSize
                } else {
                    outRect.bottom = dividerSize / 2
                }

                if (column + 1 == spanCount) {
                    outRect.right = dividerSize
                } else {
                    outRect.right = dividerSize / 4
                }
            } else {
                // In a horizontal grid the first column has no top offset and the last column has
                // no bottom offset.
                outRect.left = dividerSize
                outRect.right = dividerSize
                outRect.top = if (column == 0) 0 else dividerSize
                outRect.bottom = if (column == spanCount - 1) 0 else dividerSize
            }
        }
    }
}
