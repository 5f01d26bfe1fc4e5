/*
 * Spaces the items of a horizontal list: the outer edges of the first and last items get the
 * item_horizontal_size margin and every inner edge gets 2dp, so neighbours sit 4dp apart.
 */
package com.mm.android.mobilecommon.widget.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.mobilecommon.R
import density.DensityUtils

/**
 * 内部水平滚动列表 第一个元素和最后一个元素之间间距
 */
class InnerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val horizontalMargin = context.resources.getDimension(R.dimen.item_horizontal_size).toInt()
    private val sizeGape = DensityUtils.dpToPx(2)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A single item is both first and last, so it gets the outer margin on both sides.
        if (parent.adapter?.itemCount == 1) {
            outRect.right = horizontalMargin
            outRect.left = horizontalMargin
            return
        }
        // With three items, the (left, right) offsets are (margin, 2dp), (2dp, 2dp) and (2dp,
        // margin).
        if (position == 0) {
            outRect.left = horizontalMargin
            outRect.right = sizeGape
        } else if (position + 1 == parent.adapter?.itemCount) {
            outRect.left = sizeGape
            outRect.right = horizontalMargin
        } else {
            outRect.right = sizeGape
            outRect.left = sizeGape
        }
    }
}
