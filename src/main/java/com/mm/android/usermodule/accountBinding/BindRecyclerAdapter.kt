/*
 * Lists dialing codes, puts a check icon on selected rows and reports taps to
 * OnAreaCodeSelectListener. Selection lives in the isSelected flags of dataList items, which the
 * adapter changes in place. A tap marks its own row at once. The listener is expected to call
 * setSelectedPosition, which clears all other rows and rebinds everything.
 */
package com.mm.android.usermodule.accountBinding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import app.ids.ViewIds as IdRes2
import app.res2.LayoutResourceIds

/**
 * Description: 绑定手机号，选择国家码的适配器
 */
class BindRecyclerAdapter(
    private val listener: OnAreaCodeSelectListener?,
    private val dataList: List<PhoneAreaCodeBean>
) : RecyclerView.Adapter<BindRecyclerAdapter.ItemViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The click listener captures position at bind time, hence the suppressed lint warning; the
     * full refresh in setSelectedPosition rebinds rows so captured positions stay current.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.areaCodeText.text = "+${dataList[position].areaCode}"
        holder.areaCodeText.setTextColor(holder.areaCodeText.resources.getColor(ColorRes.color_home_tab))
        // Icon and colour always follow isSelected, since a recycled holder may still show a
        // previous row's state.
        if (dataList[position].isSelected) {
            holder.selectIcon.visibility = View.VISIBLE
            holder.areaCodeText.setTextColor(holder.areaCodeText.resources.getColor(ColorRes.area_code_selected))
        } else {
            holder.selectIcon.visibility = View.GONE
            holder.areaCodeText.setTextColor(holder.areaCodeText.resources.getColor(ColorRes.color_home_tab))
        }
        holder.areaCodeText.setOnClickListener {
            holder.areaCodeText.setTextColor(holder.areaCodeText.resources.getColor(ColorRes.area_code_selected))
            // The flag and icon are set only if not already shown, but the listener runs on every
            // tap, including taps on the selected row.
            if (holder.selectIcon.visibility != View.VISIBLE) {
                dataList[position].isSelected = true
                holder.selectIcon.visibility = View.VISIBLE
            }
            listener?.onAreaCodeSelected(position, dataList[position].areaCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(LayoutResourceIds.binding_recycler_view_item, parent, false)
        return ItemViewHolder(itemView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        // The tapped row's own flag is left as the tap handler set it.
        for (i in dataList.indices) {
            if (i != position) {
                dataList[i].isSelected = false
            }
        }
        notifyDataSetChanged()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val areaCodeText: TextView = itemView.findViewById(IdRes2.phone_area_code)
        val selectIcon: ImageView = itemView.findViewById(IdRes2.status_select)
    }

    interface OnAreaCodeSelectListener {
        fun onAreaCodeSelected(position: Int, item: String)
    }
}
