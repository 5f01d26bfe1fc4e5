/*
 * Shows a landscape month calendar for picking a playback search date and keeps it in step with a
 * RecordSearchPresenter. bindPresenter must run before show or any callback, because every path
 * reads or writes the presenter's curDate. Day taps and period-dialog picks write a new search
 * date into the presenter. The confirm button then calls openTimeSearch, passes curDate to
 * dateChangedListener and hides the panel, while cancel only hides it. Month paging updates the
 * label and reports the new month to the presenter, and setSchemeDates marks days given as a flag
 * array.
 */
package com.mm.android.playphone.playback.camera.controlviews.land

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.widget.HourMinSecondSelectDialog
import com.mm.android.playmodule.databinding.PlaybackCalendarLandBinding
import com.mm.android.playmodule.mvp.presenter.RecordSearchPresenter
import com.mm.android.playphone.playback.RecordHelper
import com.mm.android.playphone.playback.dialog.DateSelectListener
import com.mm.android.playphone.views.animateMenuVisibility
import com.galtedex.core.utils.DateFormatUtil
import java.util.Date

class PBCalendarLand @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle), CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
    HourMinSecondSelectDialog.PeriodSelectListener {
    /**
     * Late-initialised by bindPresenter; reading it earlier throws
     * UninitializedPropertyAccessException, so bindPresenter must come before show and before any
     * click or calendar callback.
     */
    private lateinit var presenter: RecordSearchPresenter

    private val binding: PlaybackCalendarLandBinding

    override fun onCalendarOutOfRange(calendar: Calendar?) {}

    private fun getCalendarView() = binding.calendarView

    var dateChangedListener: DateSelectListener? = null
    /**
     * Stored on each show; the start-time label asks it to open the time selector, and the tap
     * does nothing while it is null.
     */
    private var periodSelector: PBBottomControlViewHorNew? = null

    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // LinearLayout.
        binding = PlaybackCalendarLandBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnPrevMonth.setOnClickListener(this::onPrevMonthClick)
        binding.btnNextMonth.setOnClickListener(this::onNextMonthClick)
        binding.tvStartTime.setOnClickListener(this::onBottomPickerClick)
        binding.btnConfirm.setOnClickListener(this::onDateConfirmClick)
        binding.btnCancel.setOnClickListener(this::onCancelClick)
        // Routes the calendar's month and day events back into onMonthChange and onCalendarSelect.
        getCalendarView().setOnMonthChangeListener(this)
        getCalendarView().setOnCalendarSelectListener(this)

    }

    private fun onPrevMonthClick(@Suppress("UNUSED_PARAMETER") v: View) {
        getCalendarView().scrollToPre()
    }

    private fun onNextMonthClick(@Suppress("UNUSED_PARAMETER") v: View) {
        getCalendarView().scrollToNext()
    }

    private fun onBottomPickerClick(@Suppress("UNUSED_PARAMETER") v: View) {
        periodSelector?.showTimeSelector()
    }

    private fun onDateConfirmClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // openTimeSearch runs before the listener reads curDate, so the listener receives the date
        // as it stands after confirmation.
        presenter.openTimeSearch()
        dateChangedListener?.onDateSelected(presenter.startDate)
        hide()
    }

    /**
     * Cancel only hides the panel: it neither calls openTimeSearch nor notifies
     * dateChangedListener.
     */
    private fun onCancelClick(@Suppress("UNUSED_PARAMETER") v: View) {
        hide()
    }

    private fun showDate(date: Date) {
        binding.tvMonth.text = DateFormatUtil.formatMonth(date)
    }

    /**
     * Fires on each day selection; the new search date comes from RecordHelper.combineDateAndTime
     * given the chosen day's millis and the presenter's current curDate. It is written to the
     * presenter but not confirmed until the confirm button.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        presenter.setSearchDate(
            RecordHelper.run { calendar.timeInMillis.combineDateAndTime(presenter.startDate) }
        )
    }

    fun hide() {
        animateMenuVisibility(false)
    }

    fun bindPresenter(presenter: RecordSearchPresenter) {
        this.presenter = presenter
    }

    /**
     * Both labels are refreshed from curDate on every opening, so changes made while the panel was
     * hidden show up.
     */
    fun show(parent: PBBottomControlViewHorNew?){
        periodSelector = parent

        showDate(presenter.startDate)
        binding.tvStartTime.text = RecordHelper.run { presenter.startDate.toStartTimeString() }

        animateMenuVisibility(true)
    }

    fun selectDate(date: Date?) {
        val calendar = TimeUtils.date2Calendar(date)
        // java.util.Calendar months run 0 to 11, while the view is called with 1 to 12, hence the
        // +1: a MONTH of 2 is passed as 3.
        getCalendarView().scrollToCalendar(
            calendar[java.util.Calendar.YEAR],
            calendar[java.util.Calendar.MONTH] + 1,
            calendar[java.util.Calendar.DAY_OF_MONTH]
        )
    }

    /**
     * A null array returns before the view is touched. Index i stands for day i + 1, so days[4]
     * set to true marks day 5. Every marked day shares the HDUIColorMWPPicker colour and is keyed
     * by its Calendar's toString, one entry per day.
     */
    fun setSchemeDates(year: Int, month: Int, days: BooleanArray?) {
        days ?: return
        val schemeDates: MutableMap<String, Calendar> = HashMap()
        for (day in days.indices) {
            if (days[day]) {
                val d = day + 1
                val curSchemeDate = Calendar()
                curSchemeDate.year = year
                curSchemeDate.month = month
                curSchemeDate.day = d
                curSchemeDate.schemeColor = ContextCompat.getColor(context, ColorRes.HDUIColorMWPPicker)
                curSchemeDate.addScheme(Calendar.Scheme())
                curSchemeDate.addScheme(ContextCompat.getColor(context, ColorRes.HDUIColorMWPPicker), "")
                schemeDates[curSchemeDate.toString()] = curSchemeDate
            }
        }
        getCalendarView().setSchemeDate(schemeDates)
    }

    /**
     * The month arrives as 1 to 12 and is lowered by one for java.util.Calendar; the day of c is
     * set to the first and its other fields keep the current time's values. The presenter receives
     * the unconverted one-based month.
     */
    override fun onMonthChange(year: Int, month: Int) {
        val c = java.util.Calendar.getInstance()
        c.set(java.util.Calendar.DAY_OF_MONTH, 1)
        c.set(java.util.Calendar.YEAR, year)
        c.set(java.util.Calendar.MONTH, month - 1)
        setNavigationEnabled(TimeUtils.isCurrentMonthOrLater(c))

        val date = Date(c.timeInMillis)
        showDate(date)
        presenter.setSearchRange(year, month)
    }

    fun setNavigationEnabled(isEnable: Boolean) {}

    @SuppressLint("SetTextI18n")
    fun setMonthText(text: String) {
        binding.tvMonth.text = text
    }

    /**
     * Unlike onCalendarSelect, the search date comes from ca.timeInMillis alone, with no time
     * taken from curDate, and the label shows RecordHelper.toMonthDayString rather than the month
     * format. selector must be non-null because it is dismissed with !!.
     */
    override fun onPeriodConfirm(year: Int, month: Int, day: Int, selector: BaseDialogFragment?) {
        val ca = Calendar()
        ca.year = year
        ca.month = month
        ca.day = day

        getCalendarView().scrollToCalendar(ca.year, ca.month, ca.day)

        val date = Date(ca.timeInMillis)
        presenter.setSearchDate(date)
        setMonthText(RecordHelper.run { date.toMonthDayString() })
        selector!!.dismiss()
    }

    /**
     * A null array changes nothing; otherwise RecordHelper.buildTimeCalendar applies ts to
     * curDate, and the start-time label is refreshed from the result.
     */
    fun applyValues(ts: Array<String>?) {
        ts?.apply {
            presenter.setSearchDate(
                RecordHelper.buildTimeCalendar(this, presenter.startDate).time
            )
            binding.tvStartTime.text = RecordHelper.run { presenter.startDate.toStartTimeString() }
        }
    }

}
