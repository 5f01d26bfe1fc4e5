/*
 * Gives every item the same fixed card inset: left and right margins (16dp each by default, or as
 * passed to the constructor) and 8dp above and below, so two stacked cards sit 16dp apart.
 */
package com.mm.android.mobilecommon.widget.recyclerview.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import density.DensityUtils

open class CardItemDecoration @JvmOverloads constructor(protected val leftMargin: Int = DensityUtils.dpToPx(16), protected val rightMargin: Int = DensityUtils.dpToPx(16)) : RecyclerView.ItemDecoration() {

    protected val verticalMargin = DensityUtils.dpToPx(8)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftMargin
        outRect.top = verticalMargin
        outRect.right = rightMargin
        outRect.bottom = verticalMargin
    }

}
