/*
 * Shows a list of strings in which one row, the first by default, is drawn as selected. Setting a
 * new index redraws every row.
 */
package com.mm.android.deviceaddphone.adapter

import android.view.View
import app.res.LayoutIds
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter

class SelectDeviceAdapter : BaseSingleTypeAdapter<String, SelectDeviceViewHolder>(LayoutIds.item_select_device) {

    private var selectedPosition = 0

    fun setSelectedPosition(index: Int) {
        // Setting the index that is already selected skips the full redraw.
        if (selectedPosition == index) return
        selectedPosition = index
        notifyDataSetChanged()
    }

    override fun bindDataToViewHolder(holder: SelectDeviceViewHolder?, t: String?, position: Int) {
        holder?.deviceTypeView?.text = if (t.isNullOrEmpty()) "" else t
        holder?.deviceTypeView?.isSelected = selectedPosition == position
    }

    override fun buildViewHolder(itemView: View) = SelectDeviceViewHolder(itemView)
}
