/*
 * The rows of one day's light strip schedules: each shows its begin and end time; a tap asks to
 * edit the schedule (onScheduleSet), a long press asks to delete it (onScheduleUpdated).
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule
import com.mm.android.mobilecommon.widget.CommonItemView
import velderix.VeldeRixScheduleListener

/**
 * Holds its own copy of the schedules. Rows hand their schedule object to the listener, and the
 * page then calls add, update or remove here.
 */
class VeldeRixScheduleAdapter : RecyclerView.Adapter<VeldeRixScheduleAdapter.ScheduleHolder>() {

    private val schedules = ArrayList<VeldeRixSchedule>()
    private var listener: VeldeRixScheduleListener? = null

    class ScheduleHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeItem: CommonItemView = view.findViewById(ViewIds.light_strip_time_civ)
    }

    fun setScheduleListener(listener: VeldeRixScheduleListener?) {
        this.listener = listener
    }

    /**
     * Replaces the list without notifying, so the caller must refresh the view afterwards.
     */
    fun setSchedules(list: List<VeldeRixSchedule>) {
        schedules.clear()
        schedules.addAll(list)
    }

    fun addSchedule(schedule: VeldeRixSchedule) {
        schedules.add(schedule)
        notifyDataSetChanged()
    }

    /**
     * Matches by identity, so an equal copy of the schedule is not removed. The adapter notifies
     * only when something was removed.
     */
    fun removeSchedule(schedule: VeldeRixSchedule?) {
        if (schedules.removeAll { it === schedule }) notifyDataSetChanged()
    }

    fun updateSchedule(old: VeldeRixSchedule?, updated: VeldeRixSchedule) {
        // Matches by identity, and only the first hit counts. An old schedule that is not in the
        // list changes nothing.
        val index = schedules.indexOfFirst { it === old }
        if (index >= 0) {
            schedules[index] = updated
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = schedules.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleHolder =
        ScheduleHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.device_item_light_strip_schedule, parent, false))

    override fun onBindViewHolder(holder: ScheduleHolder, position: Int) {
        val schedule = schedules[position]
        holder.timeItem.showTitle("${schedule.beginTime}-${schedule.endTime}")
        // The schedule object is captured at bind time. notifyItemChanged in updateSchedule
        // rebinds the row, so its taps then carry the updated object.
        holder.itemView.setOnClickListener { listener?.onScheduleSet(schedule) }
        holder.itemView.setOnLongClickListener {
            listener?.onScheduleUpdated(schedule)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }
    }
}
