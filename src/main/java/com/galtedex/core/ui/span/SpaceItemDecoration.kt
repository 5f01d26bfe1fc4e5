/*
 * Adds vertical gaps between RecyclerView items: every item gets a bottom gap, and the item at
 * layout position 0 gets the same gap on top as well, so the space above the first item matches
 * the space between items.
 */
package com.galtedex.core.ui.span

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration:RecyclerView.ItemDecoration(){

    private var spacing: Int = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //底部空出距离
        outRect.bottom = spacing
        //如果是第一个那么上面也需要空出距离
        if(parent.getChildLayoutPosition(view) == 0){
            outRect.top = spacing
        }

    }

}
