/*
 * A bottom-sheet dialog that shows a month or week calendar and reports a tapped day through
 * dateSelectListener, then closes itself. Tapping the year-month header opens a wheel picker with
 * year and month columns; its choice moves the calendar and updates the header. currentCalendar
 * holds the last known year, month and day. It starts at today, can be replaced by the
 * lastYear/lastMonth/lastDay arguments, and is updated on non-click selections and picker choices.
 * It is also the picker's starting date. All views are bound in onViewCreated, so
 * setSelectedCalendar and the picker work only after that point.
 */
package com.galtedex.core.ui.calendar

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrevel.common.LayoutRes2
import app.ids.ViewIds as ResId
import app.ui.res.StyleRes as ResStyleCalendar
import com.ralrevel.common.StringResourceIds
import com.galtedex.core.ui.calendar.base.Calendar
import com.galtedex.core.ui.calendar.base.CalendarLayout
import com.galtedex.core.ui.calendar.base.CalendarView
import dateutil.adjust
import dateutil.normalize
import dateutil.toUtilCalendar
import logging.AppLogger
import pickerbuilder.TimePickerBuilder
import pickerview.TimePickerView
import java.util.Date

class DahuaCalendarDialog : BottomSheetDialogFragment(){

    /**
     * Called only for click selections, with the selected Calendar's fields. The dialog then
     * dismisses itself about 100 ms later.
     */
    var dateSelectListener: ((year: Int, month: Int, day: Int) -> Unit)? = null
    private val yearMonthListener: ((year: Int, month: Int) -> Unit)? = null

    lateinit var currentTimeTxt : TextView
    private lateinit var calendarView: CalendarView
    lateinit var calendarLayout : CalendarLayout
    private var isWeekMode = false
    val TAG: String = DahuaCalendarDialog::class.java.simpleName
    /**
     * Today's date with the month shifted from java.util.Calendar's 0-based value to 1-based, so
     * March is stored as 3.
     */
    private val currentCalendar = Calendar().apply {
        val c = java.util.Calendar.getInstance()
        year = c.get(java.util.Calendar.YEAR)
        month = c.get(java.util.Calendar.MONTH) + 1
        day = c.get(java.util.Calendar.DAY_OF_MONTH)
    }
    /**
     * Epoch millisecond zero, converted to local time. It is the lower bound for both the calendar
     * range and the picker range.
     */
    private val  minCalendar = java.util.Calendar.getInstance().apply {
        timeInMillis =  0
    }
    /**
     * The upper bound shared by the calendar range and the picker range.
     */
    private val  maxCalendar = java.util.Calendar.getInstance().adjust(23)


    /**
     * 将年月回调给[yearMonthListener]，日历为空时回调1970年1月
     */
    private fun notifyYearMonthChanged(calendar: Calendar?) {
        yearMonthListener?.invoke(calendar?.year ?: 1970, calendar?.month ?: 1)
    }

    /**
     * Null is ignored. Because currentTimeTxt is lateinit, calling this before onViewCreated
     * throws UninitializedPropertyAccessException. The fields are copied one by one into
     * currentCalendar instead of keeping the passed object.
     */
    @SuppressLint("SetTextI18n")
    fun setSelectedCalendar(newCalendar: Calendar?) {
        if (newCalendar == null) return
        currentTimeTxt.text = formatYearMonth(newCalendar.year, newCalendar.month)
        currentCalendar.year = newCalendar.year
        currentCalendar.month = newCalendar.month
        currentCalendar.day = newCalendar.day
        notifyYearMonthChanged(newCalendar)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, in onCreate, before the fragment builds its dialog; otherwise
        // the style would not apply.
        setStyle(STYLE_NORMAL, ResStyleCalendar.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return LayoutInflater.from(context).inflate(LayoutRes2.dialog_dahua_calendar, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentTimeTxt  = view.findViewById(ResId.calendar_time_txt)
        // calendarView is assigned further down in this method. These listeners read it only when
        // clicked, and by then it has been set.
        view.findViewById<ImageView>(ResId.calendar_left_txt).setOnClickListener {
            calendarView.scrollToPre()

        }
        view.findViewById<ImageView>(ResId.calendar_right_txt).setOnClickListener {
            calendarView.scrollToNext()
        }
        view.findViewById<ImageView>(ResId.calendar_close_txt).setOnClickListener {
            dismiss()
        }

        calendarView = view.findViewById(ResId.calendar_view)
        // The month and week view classes are registered before the range and listener are
        // configured.
        calendarView.setMonthView(DahuaMonthView::class.java)
        calendarView.setWeekView(DahuaWeekView::class.java)
        calendarView.setWeekStarWithMon()
        calendarView.setSelectDefaultMode()
        // The range is passed as year, 1-based month and day for both ends. For example, in a zone
        // at or east of UTC the lower end becomes 1970, 1, 1.
        calendarView.setRange(minCalendar[java.util.Calendar.YEAR],minCalendar[java.util.Calendar.MONTH]+1,
            minCalendar[java.util.Calendar.DATE],maxCalendar[java.util.Calendar.YEAR],maxCalendar[java.util.Calendar.MONTH]+1,
            maxCalendar[java.util.Calendar.DATE])
        // Both callbacks follow the same split. A click reports the day and posts the dismissal
        // 100 ms later, instead of dismissing inside the callback. A non-click selection only
        // refreshes the header and currentCalendar.
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                if(calendar ==null) return
                AppLogger.log(TAG, "onCalendarSelect: isClick $isClick calendar  $calendar")
                if (isClick) {
                    dateSelectListener?.invoke(calendar.year,calendar.month,calendar.day)
                    view.postDelayed({
                        dismiss()
                    }, 100)
                } else {
                    setSelectedCalendar(calendar)
                }
            }

            // Unlike onCalendarSelect, a non-click here applies handoffCalendar rather than the
            // selected day. If handoffCalendar is null, setSelectedCalendar returns without
            // changes.
            override fun onCalendarSelect(selectedCalendar: Calendar?,  handoffCalendar: Calendar?,isClick: Boolean) {
                if(selectedCalendar ==null) return

                AppLogger.log(TAG, "onCalendarSelect:新方法   isClick $isClick selectedCalendar  $selectedCalendar   handoffCalendar  $handoffCalendar")
                if (isClick) {
                    dateSelectListener?.invoke(selectedCalendar.year,selectedCalendar.month,selectedCalendar.day)
                    view.postDelayed({
                        dismiss()
                    }, 100)
                } else {
                    setSelectedCalendar(handoffCalendar)
                }
            }

            // Out-of-range selections are ignored.
            override fun onCalendarOutOfRange(calendar: Calendar?) {
            }

        })
        calendarLayout = view.findViewById(ResId.calendar_layout)

        // The mode defaults to false when there are no arguments or no isWeek key.
        isWeekMode = arguments?.getBoolean("isWeek")?:false

        val curYear = calendarView.getCurYear()
        // The header is first filled from the calendar view's current year and month, before any
        // restored date is applied.
        currentTimeTxt.text = formatYearMonth(curYear, calendarView.getCurMonth())
        if(isWeekMode) calendarLayout.shrink()
        arguments?.let {
            val lastDay = it.getInt("lastDay")
            val lastMonth = it.getInt("lastMonth")
            val lastYear = it.getInt("lastYear")
            // getInt returns 0 for missing keys. A date is restored only when all three keys are
            // nonzero; otherwise currentCalendar keeps today.
            if(lastDay != 0 && lastMonth != 0 && lastYear != 0){
                currentCalendar.year = lastYear
                currentCalendar.month =  lastMonth
                currentCalendar.day = lastDay
                calendarView.scrollToCalendar(lastYear,lastMonth,lastDay)
            }
        }

        currentTimeTxt.setOnClickListener {
            showTimePicker()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun formatYearMonth(curYear: Int?, curMonth: Int?): String {
        val mon = if(curMonth !=null && curMonth<10) "0$curMonth"  else  curMonth.toString()
        return "${curYear} - $mon"
    }

    /**
     * Converts from java.util.Calendar's 0-based month to the 1-based month used by Calendar. For
     * example, MONTH 0 becomes month 1.
     */
    fun java.util.Calendar.toCalendar(): Calendar {
        return Calendar().apply {
            year = this@toCalendar.get(java.util.Calendar.YEAR)
            month = this@toCalendar.get(java.util.Calendar.MONTH) + 1
            day = this@toCalendar.get(java.util.Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * This is the reverse of toCalendar and subtracts 1 from the month. The hour, minute and
     * second fields keep the values of the moment getInstance was called.
     */
    fun Calendar.toJavaCalendar(): java.util.Calendar {
        return java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.YEAR,this@toJavaCalendar.year)
            set(java.util.Calendar.MONTH,this@toJavaCalendar.month-1)
            set(java.util.Calendar.DAY_OF_MONTH,this@toJavaCalendar.day)
        }
    }

    /**
     * Kept as a field so the picker's own result callback can call f() on the instance it belongs
     * to.
     */
    private var timePickerView: TimePickerView? = null
    private fun showTimePicker(){
        // The chosen Date goes through toUtilCalendar and then toCalendar. The calendar view is
        // then moved to that date with k, and setSelectedCalendar updates the header and
        // currentCalendar.
        timePickerView =  TimePickerBuilder(context) { date: Date, v: View? ->
            timePickerView?.f()
            val calendar = date.toUtilCalendar().toCalendar()
            calendarView.scrollToCalendar(
                calendar.year,
                calendar.month,
                calendar.day
            )
            setSelectedCalendar(calendar)
        }.setType(booleanArrayOf(true, true, false,false,false,false))
            .setLabel("", "", "","","","")
            .setLineSpacingMultiplier(2.5f)
            .l(requireContext().resources.getString(StringResourceIds.time_select_picker_title))
            .k(18).setRangDate(minCalendar,maxCalendar)
            .setDate(currentCalendar.toJavaCalendar().normalize())
            .j(Color.BLACK)
            .f(Gravity.CENTER).b(true).c(true)
            .e(Gravity.BOTTOM)
            .build()
        // The built picker is stored in timePickerView before u() is called on it.
        timePickerView?.u()

    }
}
