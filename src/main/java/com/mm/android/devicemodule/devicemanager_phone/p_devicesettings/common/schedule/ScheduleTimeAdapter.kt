/*
 * Rows of one weekday's time ranges on the schedule editor: each row shows its "HH:mm - HH:mm"
 * text; a row tap and its delete button report the row position.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean

class ScheduleTimeAdapter : RecyclerView.Adapter<ScheduleTimeAdapter.Holder>() {

    /**
     * Public and mutable: edits made directly on mData are not announced to the RecyclerView,
     * unlike refreshDatas.
     */
    val mData = ArrayList<DetectWeekTimeBean>()
    private var itemClick: ((View, Int) -> Unit)? = null
    private var deleteClick: ((Int) -> Unit)? = null

    val dataSize: Int
        get() = mData.size

    /**
     * A null list leaves no rows. Otherwise the beans are copied into mData, so later adds or
     * removes on the caller's list don't change the rows.
     */
    fun refreshDatas(datas: List<DetectWeekTimeBean>?) {
        mData.clear()
        datas?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        itemClick = listener
    }

    fun setOnDeleteClickListener(listener: (Int) -> Unit) {
        deleteClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(LayoutIds.adapter_detect_time_week, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.time.text = mData[position].time
        // The position is read when the row is tapped, not when it is bound, so it follows rows
        // that have shifted. During a layout change it can be NO_POSITION (-1), and that value is
        // passed on as is.
        holder.itemView.setOnClickListener { itemClick?.invoke(it, holder.adapterPosition) }
        holder.delete.setOnClickListener { deleteClick?.invoke(holder.adapterPosition) }
    }

    override fun getItemCount(): Int = mData.size

    /**
     * Looks up the time and delete views once for each inflated row.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val time: TextView = view.findViewById(ViewIds.tv_time)
        val delete: TextView = view.findViewById(ViewIds.tv_delete)
    }
}
