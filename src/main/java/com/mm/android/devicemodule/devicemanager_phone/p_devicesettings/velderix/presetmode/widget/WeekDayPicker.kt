/*
 * Row of the seven week days on the VeldeRix schedule and mode screens (week_day_picker). Each day
 * is a label that shows picked through its selected state. With multiple pick a tap toggles the
 * day; otherwise a tap picks that day alone. A disabled day cannot be tapped. Taps are reported as
 * (day index, picked); setting a day from code reports nothing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.util.Calendar

class WeekDayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnPickerListener {
        fun onPicked(index: Int, isPicked: Boolean)
    }

    private var supportMultiplePick = false
    private var pickerListener: OnPickerListener? = null
    private val dayViews = ArrayList<TextView>()

    init {
        orientation = HORIZONTAL
    }

    fun setSupportMultiplePick(support: Boolean) {
        supportMultiplePick = support
    }

    fun setPickerListener(listener: OnPickerListener?) {
        pickerListener = listener
    }

    fun setDayInfo(days: List<String>) {
        removeAllViews()
        dayViews.clear()
        days.forEachIndexed { index, day ->
            val dayView = TextView(context).apply {
                text = day
                gravity = Gravity.CENTER
                setTextColor(Color.DKGRAY)
                setOnClickListener { onDayClicked(index) }
            }
            dayViews.add(dayView)
            addView(dayView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setDayPicked(index: Int, picked: Boolean) {
        val dayView = dayViews.getOrNull(index) ?: return
        if (picked && !supportMultiplePick) {
            dayViews.indices.forEach { if (it != index && dayViews[it].isSelected) setDayPicked(it, false) }
        }
        dayView.isSelected = picked
        dayView.setTextColor(if (picked) Color.WHITE else Color.DKGRAY)
        dayView.setBackgroundColor(if (picked) Color.rgb(0x1E, 0x88, 0xE5) else Color.TRANSPARENT)
    }

    fun disableDay(index: Int) {
        val dayView = dayViews.getOrNull(index) ?: return
        setDayPicked(index, false)
        dayView.isEnabled = false
        dayView.setTextColor(Color.LTGRAY)
    }

    private fun onDayClicked(index: Int) {
        val picked = if (supportMultiplePick) !dayViews[index].isSelected else true
        if (!supportMultiplePick) {
            dayViews.indices.forEach { if (it != index) setDayPicked(it, false) }
        }
        setDayPicked(index, picked)
        pickerListener?.onPicked(index, picked)
    }

    companion object {
        /** Short names of the seven days, Sunday first, in the device's language. */
        @JvmStatic
        fun defaultDayInfo(): List<String> {
            val names = DateFormatSymbols.getInstance().shortWeekdays
            return (Calendar.SUNDAY..Calendar.SATURDAY).map { names[it] }
        }
    }
}
