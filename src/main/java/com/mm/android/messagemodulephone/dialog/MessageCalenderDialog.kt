/*
 * Shows a centered calendar dialog whose selectable range ends today, and reports the day the user
 * taps. initView computes the earliest allowed day, either rangeDays months back or, when
 * rangeDays is -1, a window of defaultDays days ending today, passes both ends to calendarView,
 * and moves to initialDate if one is given. The header title follows the shown month through the
 * month-change listener and through selections that did not come from a tap. A tapped day is cut
 * to the start of that day, the dialog closes, and dateCallback receives it. setRangeDays,
 * setInitialDate and setDateCallback take effect only if called before the view is created, since
 * initView reads them once.
 */
package com.mm.android.messagemodulephone.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.haibin.calendarview.CalendarView
import com.mm.android.messagemodule.databinding.MessageModuleDialogMessageCalenderBinding
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.TimeUtils
import java.util.Calendar
import java.util.Date

class MessageCalenderDialog : BaseDialogFragment() {

    private lateinit var binding: MessageModuleDialogMessageCalenderBinding


    /**
     * When null, tapping a day only closes the dialog.
     */
    private var dateCallback : ((Date) -> Unit)? = null

    private var defaultDays: Int = 7 // 默认最多能选择的有消息数据的天数
    private var rangeDays: Int = -1 // 默认有一个按月跳转，该值是最多可选择几个月的数据

    /**
     * When null, the calendar is not moved and the title shows the current month.
     */
    private var initialDate: Date? = null

    /**
     * Formats the date as a local month abbreviation and four-digit year; a null date leaves the
     * title unchanged.
     */
    private fun showMonthTitle(date: Date?) {
        if (date == null) {
            return
        }
        val yearMonth = TimeUtils.date2String4Local(date, "MMM/yyyy");
        binding.tvDate.text = yearMonth
    }

    private fun initView() {
        val calendar = Calendar.getInstance()
        val startCal = Calendar.getInstance()

        // Cuts today back to 0:00:00 so it can serve as the end of the range.
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
            0, 0, 0
        )

        // startCal still holds the current time of day; for example, rangeDays 3 on the 15th of
        // May gives the 15th of February.
        if (rangeDays != -1) {
            startCal.add(Calendar.MONTH, -rangeDays)
        } else {
            // Subtracts defaultDays - 1 whole days because today counts as one; with 7 this goes
            // back 6 days, giving 7 selectable days.
            val startTimestamp = calendar.timeInMillis - (defaultDays - 1).toLong() * 24 * 60 * 60 * 1000
            startCal.timeInMillis = startTimestamp
        }

        val year = startCal.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so 1 is added for every month value passed to calendarView.
        val yearMonth = startCal.get(Calendar.MONTH) + 1
        val yearDay = startCal.get(Calendar.DAY_OF_MONTH)

        val currentYear = calendar.get(Calendar.YEAR)
        val currentYearMonth = calendar.get(Calendar.MONTH) + 1
        val currentYearDay = calendar.get(Calendar.DAY_OF_MONTH)

        LogUtil.i("blue", "minYear = $year, minYearMonth = $yearMonth, minYearDay = $yearDay, maxYear = $currentYear, maxYearMonth = $currentYearMonth, maxYearDay = $currentYearDay")
        binding.calendarView.setRange(
            year, yearMonth, yearDay,
            currentYear, currentYearMonth, currentYearDay
        )

        initialDate?.let {
            val initCal = Calendar.getInstance()
            initCal.timeInMillis = it.time
            val initYear = initCal.get(Calendar.YEAR)
            // Converted to a 1-based month, the same as the range bounds.
            val initMonth = initCal.get(Calendar.MONTH) + 1
            val initDay = initCal.get(Calendar.DAY_OF_MONTH)
            binding.calendarView.scrollToCalendar(initYear, initMonth, initDay)
        }

        // Falls back to the current date when no initial date is set.
        showMonthTitle(initialDate ?: Date())

        binding.ivPrevious.setOnClickListener {
            onExpandClick(this, it)
        }

        binding.ivNext.setOnClickListener {
            onCollapseClick(this, it)
        }

        binding.tvDate.setOnClickListener {
            onResetClick(this, it)
        }

        binding.calendarView.setOnMonthChangeListener { year, month ->
            onMonthChanged(this, year, month)
        }

        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // Taps outside the allowed range are ignored.
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar?, isClick: Boolean) {
                if (calendar == null) {
                    return
                }

                LogUtil.i("blue", "isClick = $isClick, calendar = ${calendar.timeInMillis}")

                val date = Calendar.getInstance()
                date.timeInMillis = calendar.timeInMillis
                // Keeps only the day, so the callback gets 0:00:00 local time whatever time the
                // calendar item carried.
                date.set(
                    date.get(Calendar.YEAR),
                    date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH),
                    0, 0, 0
                )
                val resultDate = Date(date.timeInMillis)
                // A user tap closes the dialog before the callback runs; a selection that did not
                // come from a tap only updates the title.
                if (isClick) {
                    dismissAllowingStateLoss()
                    dateCallback?.invoke(resultDate)
                } else {
                    updateMonthTitle(this@MessageCalenderDialog, resultDate)
                }

            }

        })

    }

    fun setRangeDays(range: Int): MessageCalenderDialog {
        rangeDays = range
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageModuleDialogMessageCalenderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // Back presses cannot close the dialog, while a tap outside it still can.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(true)
        }

        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
            it.setGravity(Gravity.CENTER)
            // 设置宽度全屏
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun setDateCallback(selectedDateCallback : (Date) -> Unit) : MessageCalenderDialog {
        dateCallback = selectedDateCallback
        return this
    }

    fun setInitialDate(date: Date?): MessageCalenderDialog {
        this.initialDate = date
        return this
    }


    /**
     * These helpers take the dialog explicitly; because they belong to the same class, they can
     * reach its private binding.
     */
    companion object {
        private fun onExpandClick(dialog: MessageCalenderDialog, view: View) {
            dialog.binding.calendarView.scrollToPre(true)
        }

        private fun onCollapseClick(dialog: MessageCalenderDialog, view: View) {
            dialog.binding.calendarView.scrollToNext(true)
        }

        private fun onResetClick(dialog: MessageCalenderDialog, view: View) {
            dialog.binding.calendarView.scrollToCurrent()
        }

        private fun onMonthChanged(
            dialog: MessageCalenderDialog,
            year: Int,
            month: Int
        ) {
            LogUtil.i("blue", "year = $year, month = $month")
            val cal = Calendar.getInstance()
            // The listener's month is treated as 1-based, so month 3 becomes Calendar month 2,
            // giving March 1 at 0:00:00 for the title.
            cal.set(year, month - 1, 1, 0, 0, 0)
            dialog.showMonthTitle(Date(cal.timeInMillis))
        }

        private fun updateMonthTitle(dialog: MessageCalenderDialog, date: Date) {
            dialog.showMonthTitle(date)
        }
    }

}
