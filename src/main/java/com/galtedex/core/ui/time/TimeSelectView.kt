/*
 * A day-stepper row: the left and right arrows move a Calendar one day back or forward, and the
 * middle text shows a "today" string or an MM-dd date. Each step, and each tap on the text,
 * reports the current date to the listener along with whether the text was tapped and a click
 * code. Arrow enabled states come from flags the caller sets, not from the date. initView runs in
 * init because every setter touches its lateinit views.
 */
package com.galtedex.core.ui.time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ralrevel.common.LayoutRes2
import app.ids.ViewIds as ResId
import com.ralrevel.common.StringResourceIds
import com.galtedex.core.utils.clickWithTrigger
import dateutil.dayDiff
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class TimeSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tag = "TimeSelectView"

    /**
     * The arguments are the date, a flag that is true only for a tap on the text, and a code: 2
     * for next, 1 for previous, -1 for the text tap.
     */
    lateinit var timeClick: (Date, Boolean, Int) -> Unit
    private lateinit var currentDay: Calendar
    private lateinit var today: Calendar

    /**
     * Month and day only, in the device locale; the year is never shown.
     */
    val dateFormat by lazy { SimpleDateFormat("MM-dd", Locale.getDefault()) }

    private lateinit var leftView: ImageView
    private lateinit var rightView: ImageView
    private lateinit var timeView: TextView
    private lateinit var clRoot: ViewGroup

    private var leftEnabled: Boolean = true
    private var rightEnabled: Boolean = false

    init {
        LayoutInflater.from(context).inflate(LayoutRes2.widget_time_select, this)
        initView()
    }

    fun initView() {
        leftView = findViewById(ResId.time_left_img)
        rightView = findViewById(ResId.time_right_img)
        timeView = findViewById(ResId.time_txt)
        clRoot = findViewById(ResId.cl_root)

        // today is captured once at construction, and currentDay is a clone, so stepping it leaves
        // today fixed as the reference for the "today" label.
        today = Calendar.getInstance()
        currentDay = today.clone() as Calendar
        // Initially the left arrow is enabled and the right one disabled, from the flag defaults.
        updateRightEnabled()
        updateLeftEnabled()

        // The order is move the date, reapply the stored arrow flags, refresh the text, then
        // notify, so the listener sees the new date.
        rightView.clickWithTrigger {
            currentDay.add(Calendar.DATE, 1)
            updateRightEnabled()
            updateLeftEnabled()
            updateTimeText()
            invokeTimeClick(false, 2)
        }
        leftView.clickWithTrigger {
            currentDay.add(Calendar.DATE, -1)
            updateRightEnabled()
            updateLeftEnabled()
            updateTimeText()
            invokeTimeClick(false, 1)
        }
        timeView.clickWithTrigger {
            invokeTimeClick(true, -1)
        }
    }

    private fun updateLeftEnabled() {
        leftView.isEnabled = leftEnabled
    }

    private fun updateRightEnabled() {
        rightView.isEnabled = rightEnabled
    }

    private fun updateTimeText() {
        // The label shows the "today" string when dayDiff reports zero against the captured today;
        // otherwise it shows the formatted date.
        if (currentDay.dayDiff(today) == 0) {
            timeView.text = resources.getString(StringResourceIds.time_select_today)
        } else {
            timeView.text = dateFormat.format(currentDay.time)
        }
    }

    private fun invokeTimeClick(popTime: Boolean, clickType: Int) {
        // If no listener has been set, the click is silently ignored.
        if (::timeClick.isInitialized) {
            timeClick.invoke(currentDay.time, popTime, clickType)
        }
    }

    /***
     * 设置背景
     */
    fun setBackgroundSelector(@DrawableRes res: Int) {
        clRoot.setBackgroundResource(res)
    }

    /***
     * 设置左箭头是否可用
     */
    fun setLeftEnable(enable: Boolean) {
        leftEnabled = enable
        updateLeftEnabled()
    }

    /***
     * 设置左箭头的drawable
     */
    fun setLeftSelector(@DrawableRes res: Int) {
        leftView.setImageResource(res)
    }

    /***
     * 设置右箭头是否可用
     */
    fun setRightEnable(enable: Boolean) {
        rightEnabled = enable
        updateRightEnabled()
    }

    /***
     * 设置右箭头的drawable
     */
    fun setRightSelector(@DrawableRes res: Int) {
        rightView.setImageResource(res)
    }

    /***
     * 设置选择的日期
     */
    fun setTime(selectDate: Date) {
        // This updates only the shown date; it neither notifies the listener nor changes the arrow
        // states.
        currentDay.time = selectDate
        updateTimeText()
    }
    /**
     * Calendar.getTime returns a new Date on each call, so callers get a snapshot of the date.
     */
    fun getTime(): Date {
        return this@TimeSelectView.currentDay.time
    }

    /***
     * 设置点击日期回调
     */
    fun setTimeClickListener(tc: (Date, Boolean, Int) -> Unit) {
        timeClick = tc
    }

    /***
     * 设置标题颜色
     */
    fun setTitleTextColor(res: Int) {
        timeView.setTextColor(res)
    }

    companion object
}
