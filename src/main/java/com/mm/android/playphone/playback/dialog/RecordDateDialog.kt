/*
 * Shows a non-draggable bottom sheet for choosing a playback search date, with a month calendar
 * that marks days holding records and a time wheel for the start time. A RecordSearchPresenter is
 * built in onCreate from the fragment arguments; it owns curDate and calls back through the
 * TimeSearchView methods. Calendar taps, month changes and wheel confirms all feed
 * presenter.setSearchDate or setSearchRange. The confirm button hands curDate to the
 * DateSelectListener and then dismisses the sheet, and turning the device to landscape also closes
 * it.
 */
package com.mm.android.playphone.playback.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.play.view.TimeSearchView
import com.mm.android.qrscan.ColorRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.mm.android.mobilecommon.base.BaseDialogFragment
import com.mm.android.mobilecommon.utils.TimeUtils
import com.mm.android.mobilecommon.widget.HourMinSecondSelectDialog
import com.mm.android.playmodule.databinding.DialogChooseDateBinding
import com.mm.android.playmodule.mvp.presenter.RecordSearchPresenter
import com.mm.android.playphone.playback.RecordHelper
import com.mm.android.playphone.playback.camera.controlviews.land.PBTimeSelectView
import com.mm.android.playphone.views.animateMenuVisibility
import com.galtedex.core.utils.DateFormatUtil
import java.util.Date

/**
 * One object takes the presenter's view callbacks, the calendar's select and month listeners, and
 * HourMinSecondSelectDialog's period listener.
 */
class RecordDateDialog : BaseBottomSheetDialogFragment(), TimeSearchView,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        HourMinSecondSelectDialog.PeriodSelectListener {

    /**
     * Optional; it is told about the date only when Confirm is pressed.
     */
    private var selectListener: DateSelectListener? = null

    private lateinit var binding: DialogChooseDateBinding
    private lateinit var presenter: RecordSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built before any view exists so that onViewCreated can read curDate; the arguments come
        // from create().
        presenter = RecordSearchPresenter(this)
        presenter.dispatchBundleData(arguments)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Expanding fully and disabling drag keeps the whole picker on screen and rules out
            // closing it by swiping down.
            dialog.behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChooseDateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is released with the view; this relies on onCreate having already set the
        // lateinit presenter.
        presenter.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // dismissAllowingStateLoss avoids an IllegalStateException if the change arrives after
            // state has been saved.
            dismissAllowingStateLoss()
        }
    }

    // Hides the currently visible panel first, then shows the requested one (time wheel or month calendar).
    private fun showWheelView(show: Boolean) {
        val isTimeShow = show
        // With show=true, layoutMonth is hidden and pbTimeView revealed; with show=false, the
        // reverse. The reveal is passed as the hide call's trailing lambda and does not run
        // alongside it.
        val showView = if (isTimeShow) binding.pbTimeView else binding.layoutMonth
        val viewHide = if (isTimeShow) binding.layoutMonth else binding.pbTimeView
        viewHide.animateMenuVisibility(visible = false) {
            showView.animateMenuVisibility(visible = true)
        }
    }

    private fun getCalendarView(): CalendarView = binding.calendarView

    override fun setTimeMode(recordType: Int) {
    }

    override fun setTimeDate(date: Date) {
        // java.util.Calendar months start at zero, hence the +1: a date in March gives MONTH 2 and
        // passes 3.
        val calendar = TimeUtils.date2Calendar(date)
        getCalendarView().scrollToCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(
            java.util.Calendar.DAY_OF_MONTH))
    }

    override fun setTimeEnabled(isEnable: Boolean) {
    }

    override fun setTimeLoading(isHide: Boolean) {
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Passes the tapped day's millis with presenter.curDate to combineDateAndTime, and the
        // result becomes the search date. isClick is ignored, so selections not made by a tap
        // update the presenter too.
        presenter.setSearchDate(
            RecordHelper.run { calendar.timeInMillis.combineDateAndTime(presenter.startDate) }
        )
    }

    fun setSelectListener(l: DateSelectListener?) {
        selectListener = l
    }

    override fun onRecordTimeSelected(year: Int, month: Int, mask: BooleanArray?) {
        // A null mask leaves the calendar's current markers untouched.
        if (mask == null) {
            return
        }
        val map = hashMapOf<String, Calendar>()
        // The mask is indexed by day, so index 0 is day 1; for example, mask [false, true, true]
        // marks days 2 and 3.
        mask.forEachIndexed { index, isRecord ->
            if (isRecord) {
                val schemeCalendar = Calendar()
                schemeCalendar.year = year
                schemeCalendar.month = month
                schemeCalendar.day = index + 1
                schemeCalendar.schemeColor = ContextCompat.getColor(requireContext(), ColorRes.HDUIColorMWPPicker)
                schemeCalendar.addScheme(Calendar.Scheme())
                schemeCalendar.addScheme(ContextCompat.getColor(requireContext(), ColorRes.HDUIColorMWPPicker), "")
                // The map is keyed by the calendar's toString, the key form used to hand the
                // marked days to setSchemeDate.
                map[schemeCalendar.toString()] = schemeCalendar
            }
        }
        getCalendarView().setSchemeDate(map)
    }

    override fun onMonthChange(year: Int, month: Int) {
        // getInstance starts at now; the day is set to the 1st, then year and month are
        // overwritten. The listener's month starts at 1, hence month - 1: onMonthChange(year, 5)
        // sets MONTH 4, which is May.
        val searchCalendar = java.util.Calendar.getInstance()
        searchCalendar.set(java.util.Calendar.DAY_OF_MONTH, 1)
        searchCalendar.set(java.util.Calendar.YEAR, year)
        searchCalendar.set(java.util.Calendar.MONTH, month - 1)
        setTimeEnabled(TimeUtils.isCurrentMonthOrLater(searchCalendar))
        showTimeText(DateFormatUtil.formatMonth(Date(searchCalendar.timeInMillis)))
        // Sends the month to the presenter unchanged, still counted from 1.
        presenter.setSearchRange(year, month)
    }

    @SuppressLint("SetTextI18n")
    override fun showTimeText(month: String) {
        binding.tvMonth.text = month
    }

    companion object {
        @JvmStatic
        fun create(
            bundle: Bundle,
        ): RecordDateDialog {
            return RecordDateDialog().apply {
                // The presenter reads these arguments through dispatchBundleData in onCreate.
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ivNextMonth.setOnClickListener {
                getCalendarView().scrollToNext(true)
            }
            ivLastMonth.setOnClickListener {
                getCalendarView().scrollToPre(true)
            }
            layoutTimeSelect.setOnClickListener {
                showWheelView(true)
            }
            // The time label, month title and wheel all start from presenter.curDate, which is set
            // in onCreate.
            tvTime.text = RecordHelper.run { presenter.startDate.toStartTimeString() }
            btnConfirm.setOnClickListener {
                // Order matters: openTimeSearch runs first, then the listener gets curDate, and
                // only then does the sheet close.
                presenter.openTimeSearch()
                selectListener?.onDateSelected(presenter.startDate)
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            tvMonth.text = DateFormatUtil.formatMonth(presenter.startDate)
            pbTimeView.apply {
                setData(PBTimeSelectView.createArgs(requireContext()))
                selected = presenter.startDate
            }
            // The listeners are attached after the initial texts and the wheel selection are set.
            getCalendarView().setOnMonthChangeListener(this@RecordDateDialog)
            getCalendarView().setOnCalendarSelectListener(this@RecordDateDialog)
            pbTimeView.setTimePickerListener(object : PBTimeSelectView.TimePickerListener {

                override fun onClose() {
                    showWheelView(false)
                }

                override fun onConfirm(indexes: IntArray, values: Array<String>) {
                    // When values is null, nothing is applied and tvTime keeps its old text.
                    // Otherwise the wheel strings are built against curDate into a new search
                    // date.
                    if (values != null) {
                        val result = RecordHelper.buildTimeCalendar(values, presenter.startDate).time
                        presenter.setSearchDate(result)
                        tvTime.text = RecordHelper.run { presenter.startDate.toStartTimeString() }
                    }
                }

            })
        }
        // Runs last, so presenter callbacks find the binding and listeners already in place.
        presenter.updateView()
    }

    override fun onPeriodConfirm(year: Int, month: Int, day: Int, fragment: BaseDialogFragment?) {
        // Fills a calendar-library Calendar with the picked fields only to derive the millis,
        // while the same year, month and day go to calendarView.scrollToCalendar.
        var noemalCalendar = Calendar()
        noemalCalendar.year = year
        noemalCalendar.month = month
        noemalCalendar.day = day
        binding.calendarView.scrollToCalendar(year, month, day)
        val result = Date(noemalCalendar.timeInMillis)
        presenter.setSearchDate(result)
        showTimeText(DateFormatUtil.formatMonth(result))
        // fragment must not be null, since it is dismissed through !!.
        fragment!!.dismiss()
    }
}
