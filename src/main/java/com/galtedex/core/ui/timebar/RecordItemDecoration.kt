/*
 * Supplies three RecyclerView spacing rules that share one lazily computed 4dp gap: Grid pads
 * every side of each cell, while Linear and UnAscentLinear set only left and right offsets for a
 * horizontal strip. Both linear rules pad an end item with half the leftover parent width, so that
 * item can be scrolled to the middle. They differ only in which end, the first or the last
 * position, gets the large left padding. RecordRecyclerView installs one of them at a time.
 */
package com.galtedex.core.ui.timebar

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.lazyNone

private fun measureForOffset(view: View, parent: RecyclerView) {
    val lp = view.layoutParams
    view.measure(
        ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), parent.paddingLeft + parent.paddingRight, lp.width),
        ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.EXACTLY), parent.paddingTop + parent.paddingBottom, lp.height)
    )
}

sealed class RecordItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * Gap in pixels, converted from 4dp on first access and used by every offset rule below.
     */
    protected val space: Int by lazyNone { 4.dp }

    class Grid : RecordItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(space, space, space, space)
        }

        companion object
    }

    class Linear : RecordItemDecoration() {
        private fun centerOffset(view: View, parent: RecyclerView): Int {
            // Half the width left beside the child: a parent of 1080 px and a child of 200 px give
            // 440 px, just enough to put the child's center on the parent's center.
            measureForOffset(view, parent)
            return (parent.width - view.measuredWidth) / 2
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter ?: return
            val isFirstItem = position == 0
            val isLastItem = position == adapter.itemCount - 1
            // With a single item, position 0 is both first and last, and the first-item branch
            // wins because it is checked first.
            when {
                isFirstItem -> {
                    outRect.left = centerOffset(view, parent)
                    outRect.right = space
                }
                isLastItem -> {
                    outRect.left = space
                    outRect.right = centerOffset(view, parent)
                }
                // Middle items of view type 0 get no horizontal gap; every other middle item gets
                // space on both sides.
                adapter.getItemViewType(position) == 0 -> {
                    outRect.left = 0
                    outRect.right = 0
                }
                else -> {
                    outRect.left = space
                    outRect.right = space
                }
            }
        }
    }

    class UnAscentLinear : RecordItemDecoration() {

        private fun centerOffset(view: View, parent: RecyclerView): Int {
            measureForOffset(view, parent)
            return (parent.width - view.measuredWidth) / 2
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder> = parent.adapter ?: return
            val itemCount = adapter.itemCount

            val isLastPosition = position == itemCount - 1
            val isFirstPosition = position == 0
            // Mirror of Linear: the last position gets the large left padding and the first
            // position the large right one, and with a single item the last-position branch wins.
            when {
                isLastPosition -> { //最后一个item
                    outRect.left = centerOffset(view, parent)
                    outRect.right = space
                }
                isFirstPosition -> {
                    outRect.left = space
                    outRect.right = centerOffset(view, parent)
                }
                adapter.getItemViewType(position) == 0 -> { //其他item
                    outRect.left = 0
                    outRect.right = 0
                }
                else -> {
                    outRect.left = space
                    outRect.right = space
                }
            }
        }
    }
}
