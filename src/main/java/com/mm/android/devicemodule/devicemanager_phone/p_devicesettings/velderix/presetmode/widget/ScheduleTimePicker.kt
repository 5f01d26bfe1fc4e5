/*
 * The time picker of the light strip schedule editor: an hour wheel (0-23) and a minute wheel.
 * Turning a wheel tells the listener the time in 24-hour form; setting the time from code does not.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker

class ScheduleTimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val hourPicker = NumberPicker(context).apply {
        minValue = 0
        maxValue = 23
    }
    private val minutePicker = NumberPicker(context).apply {
        minValue = 0
        maxValue = 59
    }
    private var listener: ((Int, Int) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        addView(hourPicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(minutePicker, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        hourPicker.setOnValueChangedListener { _, _, _ -> listener?.invoke(hourPicker.value, minutePicker.value) }
        minutePicker.setOnValueChangedListener { _, _, _ -> listener?.invoke(hourPicker.value, minutePicker.value) }
    }

    fun setIn24HourListener(listener: (hourIn24Hours: Int, minute: Int) -> Unit) {
        this.listener = listener
    }

    fun setHourIn24Hours(hour: Int) {
        hourPicker.value = hour
    }

    fun setCurrentMinute(minute: Int) {
        minutePicker.value = minute
    }

    /** The hour on a 12-hour clock: 0 and 12 show as 12. */
    val currentHourIn12Hours: Int
        get() = if (hourPicker.value % 12 == 0) 12 else hourPicker.value % 12

    fun isAm(): Boolean = hourPicker.value < 12
}
