/*
 * Hosts three wheel pickers for hour, minute and second inside one of two layouts and reports the
 * picked time to a TimePickerListener. The companion's createArgs builds the Bundle that setData
 * reads, using the same keys, so the expected order is construct, then
 * setData(createArgs(context)), then optionally set selected, then wait for confirm or cancel.
 * selected maps a Date onto wheel positions by searching each wheel's string list, so it only
 * moves the wheels after setData has filled those lists. The index and value getters read the
 * wheels directly, so they always reflect where the user has scrolled.
 */
package com.mm.android.playphone.playback.camera.controlviews.land

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.ViewIds as IdRes2
import com.ralrevel.common.R.styleable as PlayWindowParams
import com.ralrevel.add_device.StringResourceIds as StringRes2
import com.ralrevel.common.databinding.PlayPlaybackDateChooseLandBinding
import com.ralrevel.common.databinding.PlayPlaybackDateChooseNewBinding
import com.galtedex.core.ui.pickerview.view.WheelPicker
import java.util.Calendar
import java.util.Date

class PBTimeSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    /**
     * The index and value arrays passed to onConfirm are ordered hour, minute, second.
     */
    interface TimePickerListener {
        fun onConfirm(selectIndices: IntArray, values: Array<String>)
        fun onClose()
    }

    interface OnWheel1PickerChangeListener

    /**
     * Holds a single listener; setTimePickerListener replaces any earlier one, and with none set
     * both buttons do nothing.
     */
    private var listener: TimePickerListener? = null
    /**
     * Only one of the two bindings is non-null, chosen by the screenMode attribute in init;
     * setTitle writes through whichever one exists.
     */
    private var landBinding: PlayPlaybackDateChooseLandBinding? = null
    private var newBinding: PlayPlaybackDateChooseNewBinding? = null
    private var hourWheel: WheelPicker<String>? = null
    private var minuteWheel: WheelPicker<String>? = null
    private var secondWheel: WheelPicker<String>? = null

    /**
     * Sets the initially selected date for the hour/minute/second wheels.
     * Maps h, m, s to the corresponding wheel indices using the available data lists.
     */
    var selected: Date? = null
        set(value) {
            value?.apply {
                val c = Calendar.getInstance().apply {
                    time = value
                }
                // Values are padded with toTwoDigits to match the list entries: 9:05:30 becomes
                // "09", "05" and "30", which sit at indices 9, 5 and 30 in the createArgs lists.
                val h = toTwoDigits(c[Calendar.HOUR_OF_DAY])
                val m = toTwoDigits(c[Calendar.MINUTE])
                val s = toTwoDigits(c[Calendar.SECOND])
                // The index is -1 when the string is absent or a wheel or its list is missing, and
                // that wheel keeps its position; the Date is still stored in field.
                var h1 = hourWheel?.dataList?.indexOf(h) ?: -1
                var m1 = minuteWheel?.dataList?.indexOf(m) ?: -1
                var s1 = secondWheel?.dataList?.indexOf(s) ?: -1
                if (h1 >= 0) { hourWheel?.setCurrentPosition(h1, false) }
                if (m1 >= 0) { minuteWheel?.setCurrentPosition(m1, false) }
                if (s1 >= 0) { secondWheel?.setCurrentPosition(s1, false) }
            }
            field = value
        }

    companion object {
        /**
         * Hours run "00" to "23", and minutes and seconds run "00" to "59". One loop over 0..59
         * fills all three lists, adding to the hour list only below 24, and every wheel starts at
         * index 0.
         */
        fun createArgs(context: Context): Bundle {
            val dataHour = ArrayList<String>()
            val dataMinute = ArrayList<String>()
            val dataSecond = ArrayList<String>()

            for (i in 0..59) {
                val s = toTwoDigits(i)
                dataMinute.add(s)
                dataSecond.add(s)
                if (i < 24) dataHour.add(s)
            }

            val args = Bundle()
            args.putString("DOUBLE_WHEEL_PICKER_DIALOG_TITLE", context.getString(StringRes2.pb_start_time))
            args.putString("DOUBLE_WHEEL_PICKER_DIALOG_UNIT_OF_VALUE", "")
            args.putStringArrayList("DOUBLE_WHEEL1_PICKER_DIALOG_SELECT_DATA", dataHour)
            args.putStringArrayList("DOUBLE_WHEEL2_PICKER_DIALOG_SELECT_DATA", dataMinute)
            args.putStringArrayList("DOUBLE_WHEEL3_PICKER_DIALOG_SELECT_DATA", dataSecond)
            args.putInt("DOUBLE_WHEEL1_PICKER_DIALOG_SELECTED_INDEX", 0)
            args.putInt("DOUBLE_WHEEL2_PICKER_DIALOG_SELECTED_INDEX", 0)
            args.putInt("DOUBLE_WHEEL3_PICKER_DIALOG_SELECTED_INDEX", 0)
            return args
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val style = context.obtainStyledAttributes(attrs, PlayWindowParams.PBTimeSelectView)
        // screenMode true picks the landscape layout; false or absent picks the other one.
        if (style.getBoolean(PlayWindowParams.PBTimeSelectView_screenMode, false)) {
            landBinding = PlayPlaybackDateChooseLandBinding.inflate(inflater, this, true)
        } else {
            newBinding = PlayPlaybackDateChooseNewBinding.inflate(inflater, this, true)
        }
        style.recycle()
        // During construction the view has no parent yet, so rootView is this view and the lookups
        // search the layout just inflated; wheels not found there stay null.
        val root: View = rootView
        val title = root.findViewById<TextView>(IdRes2.dialog_title)
        hourWheel = root.findViewById<WheelPicker<String>>(IdRes2.start_time_wheel1_vertical_view)
        minuteWheel = root.findViewById<WheelPicker<String>>(IdRes2.start_time_wheel2_vertical_view)
        secondWheel = root.findViewById<WheelPicker<String>>(IdRes2.start_time_wheel3_vertical_view)
        root.findViewById<View>(IdRes2.cancal_btn).setOnClickListener(this::onCancelClick)
        root.findViewById<View>(IdRes2.confirm_btn).setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(v: View) {
        listener?.onClose()
    }

    /**
     * onClose is called before onConfirm, and the current indices and values are read while
     * onConfirm's arguments are built, after onClose has returned.
     */
    private fun onConfirmClick(v: View) {
        listener?.apply {
            onClose()
            onConfirm(
                intArrayOf(currentSelectedIndex1, currentSelectedIndex2, currentSelectedIndex3),
                arrayOf(currentSelectedValue1, currentSelectedValue2, currentSelectedValue3)
            )
        }
    }


    // No listener for hour wheel changes is kept, so there is nothing to notify.
    private fun notifyWheelChanged(): OnWheel1PickerChangeListener? {
        return null
    }

    private fun setTitle(title: String) {
        landBinding?.apply{
            dialogTitle.text = title
        }
        newBinding?.apply{
            dialogTitle.text = title
        }
    }

    /**
     * These getters use !!, so they need the wheels found in init and, for the value getters,
     * lists set by setData; each value is the list entry at the wheel's current position.
     */
    val currentSelectedIndex1
        get() = hourWheel!!.currentPosition

    val currentSelectedIndex2
        get() = minuteWheel!!.currentPosition

    val currentSelectedIndex3
        get() = secondWheel!!.currentPosition

    val currentSelectedValue1
        get() = hourWheel!!.dataList!![currentSelectedIndex1]

    val currentSelectedValue2
        get() = minuteWheel!!.dataList!![currentSelectedIndex2]

    val currentSelectedValue3
        get() = secondWheel!!.dataList!![currentSelectedIndex3]

    val currentWheelPickerData1
        get() = hourWheel!!.dataList

    val currentWheelPickerData2
        get() = minuteWheel!!.dataList

    val verticalWheel2
        get() = minuteWheel!!

    fun setData(args: Bundle?) {
        args?.apply {
            val data1 = getStringArrayList("DOUBLE_WHEEL1_PICKER_DIALOG_SELECT_DATA")
            val data2 = getStringArrayList("DOUBLE_WHEEL2_PICKER_DIALOG_SELECT_DATA")
            val data3 = getStringArrayList("DOUBLE_WHEEL3_PICKER_DIALOG_SELECT_DATA")
            val idx1   = getInt("DOUBLE_WHEEL1_PICKER_DIALOG_SELECTED_INDEX", 0)
            val idx2   = getInt("DOUBLE_WHEEL2_PICKER_DIALOG_SELECTED_INDEX", 0)
            val idx3   = getInt("DOUBLE_WHEEL3_PICKER_DIALOG_SELECTED_INDEX", 0)

            // If any list is null or empty, the bare return inside the inline apply exits setData
            // entirely, leaving the title, the wheels and the hour-wheel listener below unset.
            if (data1 == null || data1.size <= 0 || data2 == null || data2.size <= 0 || data3 == null || data3.size <= 0) return
            val title = getString("DOUBLE_WHEEL_PICKER_DIALOG_TITLE", "")
            setTitle(title)
            // Each wheel is made non-cyclic, given its list and placed at the index from the
            // Bundle.
            hourWheel?.apply {
                isCyclic = false
                setDataList(data1)
                setCurrentPosition(idx1, false)
            }
            minuteWheel?.apply {
                isCyclic = false
                setDataList(data2)
                setCurrentPosition(idx2, false)
            }
            secondWheel?.apply {
                isCyclic = false
                setDataList(data3)
                setCurrentPosition(idx3, false)
            }
        }
        // Reached only when args is null or all three lists were non-empty; selections on the hour
        // wheel then call notifyWheelChanged.
        hourWheel?.apply { onWheelChangeListener = object : WheelPicker.OnWheelChangeListener<String> {
            override fun onWheelSelected(item: String, position: Int) { notifyWheelChanged() }
        }}
    }

    fun setTimePickerListener(confirmListener: TimePickerListener) {
        listener = confirmListener
    }

    fun setOnWheel1PickerChangeListener(onWheel1PickerChangeListener: OnWheel1PickerChangeListener?) {
        // do nothing
    }

}
