/*
 * Sets the gaps around each channel-select grid cell from one dp_16 value, chosen by section type
 * and position. For each child's adapter position, the section and parentPosition values come from
 * channelSectionAdapter. Rows that get a top gap get the full amount at adapter position 0 and
 * half of it everywhere else.
 */
package com.ralrevel.play.view.channelSelect

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.DimenUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import app.resources2.DimenRes

class ChannelSelectGridDividerItemDecoration(private val channelSectionAdapter: SectionedRecyclerViewAdapter) :
    RecyclerView.ItemDecoration() {

    private val dividerSpacing = DimenUtils.getDimenPx(this@ChannelSelectGridDividerItemDecoration, DimenRes.dp_16)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound report -1 (RecyclerView.NO_POSITION) and keep the
        // zero offsets set by super.
        if (childAdapterPosition > -1) {
            val section = channelSectionAdapter.getSectionForPosition(childAdapterPosition)
            val parentPosition = channelSectionAdapter.getSectionItemViewType(childAdapterPosition)
            // When parentPosition is non-zero, expandable sections get only side gaps, while
            // common sections also get a top gap.
            if (parentPosition != 0) {
                if (section is ExpandableChannelSection) {
                    outRect.right = dividerSpacing
                    outRect.left = dividerSpacing
                } else if (section is CommonChannelSection) {
                    outRect.left = dividerSpacing
                    outRect.right = dividerSpacing
                    if (childAdapterPosition == 0) {
                        outRect.top = dividerSpacing
                    } else {
                        // Integer halving: a dividerSpacing of 48 px gives a 24 px top gap, and 33
                        // px would give 16.
                        outRect.top = dividerSpacing / 2
                    }
                }
            } else {
                // For parentPosition 0, every section type gets a top gap, but only
                // favorite-header and expandable sections get side gaps.
                if (parentPosition == 0) {
                    if (section is FavoriteHeaderSection) {
                        outRect.right = dividerSpacing
                        outRect.left = dividerSpacing
                    } else if (section is ExpandableChannelSection) {
                        outRect.right = dividerSpacing
                        outRect.left = dividerSpacing
                    }
                    if (childAdapterPosition == 0) {
                        outRect.top = dividerSpacing
                    } else {
                        outRect.top = dividerSpacing / 2
                    }
                }
            }
        }
    }
}
