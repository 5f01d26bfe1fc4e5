/*
 * Shows strings as tiles and draws the tile at the selected position with a filled background, the
 * rest with a bordered one.
 */
package com.ralrevel.play.ui.video.occlusion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.resources4.R

class AreaListAdapter : BaseQuickAdapter<String, QuickViewHolder>() {

    /**
     * -1 matches no position, so nothing is highlighted until a selection is set.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        val textView = holder.getView<TextView>(R.id.tv_order)
        val container = holder.getView<View>(R.id.fl_resolution)

        container.setBackgroundResource(
            if (position == selectedPosition) R.drawable.shape_2590ff_solid_r4 else R.drawable.shape_fff_border_r4
        )

        textView.text = item
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_black_area_list, parent)
    }

    fun setSelectedPosition(position: Int) {
        // Only stores the index; rows already on screen keep their old background until they are
        // bound again.
        this.selectedPosition = position
    }

}
