/*
 * Lists one light strip (VeldeRix) linkage per event type: its name with an on/off switch and,
 * while it is on, its light mode, brightness, duration, color and schedule rows. The duration row
 * shows only when the device supports durations, the schedule row only when it supports plans.
 * Every tap goes to the listener with the row's position; the page edits the beans in datas and
 * then refreshes the row.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean
import com.mm.android.mobilecommon.widget.CommonItemView
import com.ralrevel.add_device.StringResourceIds as StringRes
import listener.EventLinkageLightStripView

/**
 * Binds one LinkageVeldeRixParamBean per row and forwards taps to the listener without changing
 * any bean itself.
 */
class EventLinkageVeldeRixAdapter : RecyclerView.Adapter<EventLinkageVeldeRixAdapter.ViewHolder>() {

    /**
     * The page edits these beans in place and must notify the changed row itself; only appendDatas
     * and the two support setters notify here.
     */
    val datas: MutableList<LinkageVeldeRixParamBean> = ArrayList()
    private var planSupported = false
    private var durationSupported = false
    private var listener: EventLinkageLightStripView? = null

    /**
     * The flag applies to every row, so the whole list is rebound.
     */
    fun setPlanSupported(supported: Boolean) {
        planSupported = supported
        notifyDataSetChanged()
    }

    fun setDurationSupported(supported: Boolean) {
        durationSupported = supported
        notifyDataSetChanged()
    }

    fun appendDatas(list: List<LinkageVeldeRixParamBean>?) {
        // A null or empty list is ignored, with no notify.
        if (list.isNullOrEmpty()) return
        // New rows go after the old ones. With 3 rows and 2 appended, notifyItemRangeInserted(3,
        // 2) is called.
        val start = datas.size
        datas.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setOnItemClickListener(listener: EventLinkageLightStripView) {
        this.listener = listener
    }

    override fun getItemCount(): Int = datas.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.event_linkage_light_strip_setting_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = datas[position]
        val context = holder.itemView.context
        holder.type.showTitle(bean.eventLinkageName ?: bean.type ?: "")
        holder.type.showSwitch(true, bean.enable)
        // The settings rows are still bound while hidden, so their values are current as soon as
        // the linkage is enabled.
        holder.settings.visibility = if (bean.enable) View.VISIBLE else View.GONE
        // Only DeviceConstantHelper.LONG shows the solid label; any other value, null included,
        // shows the flicker label.
        holder.mode.showRightContent(context.getString(
            if (bean.lightMode == DeviceConstantHelper.LONG) StringRes.remote_pir_detail_mode_solid
            else StringRes.remote_pir_detail_mode_flick))
        holder.brightness.showRightContent(bean.brightness.toString())
        holder.duration.visibility = if (durationSupported) View.VISIBLE else View.GONE
        holder.duration.showRightContent(bean.duration ?: "")
        val color = bean.color
        // Only a color list of exactly three parts is read as red, green and blue; anything else
        // leaves the swatch transparent.
        holder.colorView.setBackgroundColor(
            if (color != null && color.size == 3) Color.rgb(color[0], color[1], color[2]) else Color.TRANSPARENT)
        holder.section.visibility = if (planSupported) View.VISIBLE else View.GONE

        // Listeners are set again on every bind, replacing those of the bean the holder showed
        // before. The position is read when the tap happens, so it stays right after rows are
        // inserted.
        holder.type.setOnCommonItemClickListener(object : CommonItemView.OnCommonItemClickListener {
            override fun onSwitchClick(isOpen: Boolean) {
                // The listener gets the opposite of isOpen. Whether bean.enable changes is left to
                // the page, which then refreshes the row.
                listener?.onEnableChanged(holder.bindingAdapterPosition, !isOpen)
            }
        })
        holder.mode.setOnClickListener { listener?.onLightModeClick(holder.bindingAdapterPosition) }
        holder.brightness.setOnClickListener { listener?.onBrightnessClick(holder.bindingAdapterPosition) }
        holder.duration.setOnClickListener { listener?.onDurationClick(holder.bindingAdapterPosition) }
        holder.color.setOnClickListener { listener?.onColorClick(holder.bindingAdapterPosition) }
        holder.section.setOnClickListener { listener?.onDefenceSectionClick(holder.bindingAdapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val type: CommonItemView = view.findViewById(ViewIds.event_linkage_type_civ)
        val settings: View = view.findViewById(ViewIds.light_strip_setting_ll)
        val mode: CommonItemView = view.findViewById(ViewIds.light_strip_mode_civ)
        val brightness: CommonItemView = view.findViewById(ViewIds.light_strip_brightness_civ)
        val duration: CommonItemView = view.findViewById(ViewIds.light_strip_time_civ)
        /**
         * color is the tappable row, and colorView is the swatch inside it that shows the current
         * color.
         */
        val color: View = view.findViewById(ViewIds.light_strip_color_cl)
        val colorView: View = view.findViewById(ViewIds.light_strip_color_ccrv)
        val section: CommonItemView = view.findViewById(ViewIds.light_strip_defence_section_civ)
    }
}
