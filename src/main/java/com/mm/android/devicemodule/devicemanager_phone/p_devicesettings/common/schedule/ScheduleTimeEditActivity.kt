/*
 * Lets the user edit the time ranges of one weekday in a schedule, optionally copy them to other
 * weekdays, and then save or return the whole week map. onCreate wires the ViewModel observers and
 * the views, then initData reads the launching intent: the week position, the map of weekday name
 * to range list, the schedule type and the device serial. Tapping add or a row opens a
 * bottom-sheet picker, and TimeSelectListener checks the picked range with isEndAfterStart and
 * isNonOverlapping. It then writes the range into the map's list for selectedWeek, re-sorts it and
 * refreshes the adapter with that same list. Saving copies the current day's list to each weekday
 * picked in WeekdayChooseActivity, then either hands the map to the ViewModel (work-mode type) or
 * returns it as the activity result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.talberel.huadesign.picker.internal.CancelCallback
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.ActivityScheduleTimeEditBinding
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.WeekdayChooseActivity
import com.mm.android.devicemodule.devicemanager_phone.utils.RepeatDayFormatter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.utils.LogUtil
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import picker.PickerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ScheduleTimeEditActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created on first access, which is in initView when it is attached to the list.
     */
    private val adapter by lazy { ScheduleTimeAdapter() }
    /**
     * Passed to WeekdayChooseActivity as "max_num"; the add limits in onClick are the literals 5
     * and 6, not this field.
     */
    private val maxNum = 6
    /**
     * Matched in onActivityResult to recognise the weekday chooser's reply.
     */
    private val weekRequestCode = 101
    private lateinit var binding: ActivityScheduleTimeEditBinding
    private lateinit var viewModel: ScheduleTimeViewModel

    /**
     * Key into allDetectTimeMap for the day being edited; stays "Sunday" unless the intent carries
     * week_position.
     */
    private var selectedWeek = "Sunday"
    /**
     * Chooses the add limit (5 for normalRecording, otherwise 6) and whether saving goes through
     * the ViewModel (workMode) or straight back as a result.
     */
    private var timeRangeType = AppConstant.TimeRangeSettingType.searchLight
    /**
     * Null until the weekday chooser returns; holds day positions that receive a copy of the
     * current day's ranges on save.
     */
    private var selectedWeeks: ArrayList<Int>? = null
    private var weekPosition = 0
    /**
     * Each list holds ranges whose beginTime and endTime are minutes from midnight, plus "HH:mm -
     * HH:mm" text. If the intent carries no map this stays null, and the safe calls then skip
     * every add, edit, delete and copy.
     */
    private var allDetectTimeMap: HashMap<String, ArrayList<DetectWeekTimeBean>>? = null
    private var deviceSn: String? = null
    /**
     * Assigned at the end of initData and used only to turn a row's text into picker start and end
     * millis.
     */
    private var dateFormat: SimpleDateFormat? = null

    /**
     * The ViewModel must exist before observeViewModel, and initView must run before initData
     * because initData overwrites the title text set in initView with the weekday label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleTimeEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ScheduleTimeViewModel::class.java)

        observeViewModel()
        initView()
        initData()
    }

    private fun observeViewModel() {
        // The progress dialog is modal (second argument false) while the ViewModel reports
        // loading.
        viewModel.showLoading.observe(this) { isLoading ->
            if (isLoading) {
                showProgressDialog(StringRes.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        viewModel.toastTextResId.observe(this) { messageRes -> showToast(messageRes) }
        // On this event the current map is returned as RESULT_OK, the same way the non-work-mode
        // save path returns it.
        viewModel.saveSuccess.observe(this) {
            val intent = Intent().apply {
                putExtra("all_detect_time_map", allDetectTimeMap)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        observerBaseViewModel(viewModel)
    }

    private fun initView() {
        binding.apply {
            titleBinding.backButton.setBackgroundResource(DrawableRes.title_manage_back_btn)
            titleBinding.backButton.setOnClickListener(this@ScheduleTimeEditActivity)
            titleBinding.rightImage.visibility = View.INVISIBLE
            titleBinding.saveText.apply {
                text = resources.getString(StringRes.common_save)
                visibility = View.VISIBLE
                setOnClickListener(this@ScheduleTimeEditActivity)
            }
            titleBinding.titleText.text =
                resources.getString(StringRes.device_setting_privacy_time_section)
            repeatItem.setOnClickListener(this@ScheduleTimeEditActivity)
            // The "+ " prefix is prepended to the localized add label.
            addNewText.text = "+ " + getString(StringRes.time_defence_add)
            addNewText.setOnClickListener(this@ScheduleTimeEditActivity)

            scheduleList.apply {
                layoutManager = LinearLayoutManager(this@ScheduleTimeEditActivity)
                adapter = this@ScheduleTimeEditActivity.adapter
            }
        }
    }

    /**
     * Every extra is optional; without week_position the day stays Sunday (position 0) and the
     * title keeps the generic section text.
     */
    private fun initData() {
        if (intent != null && intent.hasExtra("week_position")) {
            weekPosition = intent.getIntExtra("week_position", 0)
            selectedWeek = RepeatDayFormatter.getWeek(weekPosition)
            val weekLabel = RepeatDayFormatter.getWeekLabel(this, weekPosition)
            binding.repeatItem.showRightContent(weekLabel)
            binding.titleBinding.titleText.text = weekLabel
        }
        if (intent != null && intent.hasExtra("all_detect_time_map")) {
            // Unchecked cast; the map travels as a Serializable HashMap in both directions.
            allDetectTimeMap =
                intent.getSerializableExtra("all_detect_time_map") as HashMap<String, ArrayList<DetectWeekTimeBean>>?
        }
        if (intent != null && intent.hasExtra("schedule_time_type")) {
            // The int is used as an index into values(), so the sender must use the same enum
            // order.
            timeRangeType =
                AppConstant.TimeRangeSettingType.values()[intent.getIntExtra("schedule_time_type", 0)]
        }
        if (intent != null && intent.hasExtra(AppConstant.DEVICE_SN)) {
            deviceSn = intent.getStringExtra(AppConstant.DEVICE_SN)
        }
        // The day's list is sorted in place by start minute, so the map itself is reordered and
        // adapter positions match indices in the map's list; lists of 0 or 1 item skip sorting.
        val timeAdapterDatas =
            allDetectTimeMap?.get(selectedWeek)?.also { weekTimes ->
                if (weekTimes.size > 1) {
                    weekTimes.sortWith(BeginTimeAscComparator())
                }
            }
        adapter.refreshDatas(timeAdapterDatas)
        // A row tap opens the picker in edit mode for that position; the add button passes -1
        // instead.
        adapter.setOnItemClickListener { _, position -> showTimeRangeDialog(position) }
        // it is the tapped row position; the range is only removed from the map's list after the
        // user confirms, and the adapter is refreshed with that list.
        adapter.setOnDeleteClickListener {
            CommonAlertDialog.Builder(this@ScheduleTimeEditActivity)
                .setMessage(StringRes.schedule_time_delete_item_tip)
                .setCancelable(false)
                .setPositiveButton(StringRes.common_title_del) { _, _ ->
                    allDetectTimeMap?.get(selectedWeek)?.run {
                        removeAt(it)
                        adapter.refreshDatas(this)
                    }
                }
                .setNegativeButton(StringRes.common_cancel) { dialog, _ ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                .show()
        }
        dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * Only an OK reply from the weekday chooser is handled. Labels are joined by single spaces,
     * e.g. positions [1, 3] give "label1 label3". An empty list is still stored in selectedWeeks
     * but leaves the row text unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (resultCode == RESULT_OK && requestCode == weekRequestCode) {
            selectedWeeks = data.getIntegerArrayListExtra("usefulDays")
            if (selectedWeeks != null) {
                if (selectedWeeks!!.size > 0) {
                    val sb = StringBuilder()
                    for (i in 0 until selectedWeeks!!.size) {
                        val weekLabel = RepeatDayFormatter.getWeekLabel(
                            this,
                            selectedWeeks!![i]
                        )
                        if (i == selectedWeeks!!.size - 1) {
                            sb.append(weekLabel)
                        } else {
                            sb.append("$weekLabel ")
                        }
                    }
                    binding.repeatItem.showRightContent(sb.toString())
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> finish()
            ViewIds.title_right_text -> {
                // A fresh empty list stands in when the current day has no entry.
                val currentWeekTimes: ArrayList<DetectWeekTimeBean> =
                    allDetectTimeMap?.get(selectedWeek) ?: ArrayList()
                // Days equal to selectedWeek are skipped. An existing day's list is cleared and
                // refilled with the same bean objects, while a missing day is given the very same
                // list object as the current day.
                selectedWeeks?.forEach { day ->
                    val week = RepeatDayFormatter.getWeek(day)
                    if (selectedWeek != week) {
                        if (allDetectTimeMap?.containsKey(week) == true) {
                            allDetectTimeMap?.get(week)?.clear()
                            allDetectTimeMap?.get(week)?.addAll(currentWeekTimes)
                        } else {
                            allDetectTimeMap?.put(week, currentWeekTimes)
                        }
                    }
                }
                // For workMode the serial, the "solar_work_mode" extra from the launching intent
                // and the map go to the ViewModel; the result is returned later by the finishEvent
                // observer.
                if (timeRangeType == AppConstant.TimeRangeSettingType.workMode) {
                    viewModel.updateWakeupParam(
                        deviceSn,
                        intent.getStringExtra("solar_work_mode"),
                        allDetectTimeMap
                    )
                } else {
                    // This local intent shadows the activity's launching intent inside this
                    // branch.
                    val intent = Intent().apply {
                        putExtra("all_detect_time_map", allDetectTimeMap)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
            ViewIds.tv_add_new -> {
                // The limit is checked before the picker opens, e.g. with 5 rows under
                // normalRecording the toast shows and nothing opens; other types allow up to 6.
                if (timeRangeType == AppConstant.TimeRangeSettingType.normalRecording) {
                    if (adapter.dataSize >= 5) {
                        showToast(
                            StringRes.device_schedule_time_limit_five_tip
                        )
                        return
                    }
                } else if (adapter.dataSize >= 6) {
                    showToast(
                        StringRes.device_schedule_time_limit_six_tip
                    )
                    return
                }
                showTimeRangeDialog(-1)
            }
            // A non-empty earlier selection is sent back with currentWeek and type 2; otherwise
            // only the day index goes with type 3.
            ViewIds.repeat_item_view -> {
                val intent = Intent().apply {
                    setClass(this@ScheduleTimeEditActivity, WeekdayChooseActivity::class.java)
                    putExtra("all_detect_time_map", allDetectTimeMap)
                    putExtra("judge_less_than_max_num", true)
                    putExtra("more_type_keep_week", true)
                    putExtra("max_num", maxNum)
                    if (selectedWeeks != null) {
                        if (selectedWeeks!!.size > 0) {
                            putIntegerArrayListExtra("usefulDays", selectedWeeks)
                            putExtra("currentWeek", weekPosition)
                            putExtra("type", 2)
                        } else {
                            putExtra("index", weekPosition)
                            putExtra("type", 3)
                        }
                    } else {
                        putExtra("index", weekPosition)
                        putExtra("type", 3)
                    }
                }
                goToActivityForResult(intent, weekRequestCode)
            }
        }
    }

    /**
     * Times become minutes from midnight, e.g. 08:30 is 510. The range is accepted when the day is
     * empty, when it ends at or before the first start, when it starts at or after the last end,
     * or when it fits a gap between neighbours; touching edges pass, e.g. 09:00-10:00 after
     * 08:00-09:00. With a null map there is no list and the result is false.
     */
    private fun isNonOverlapping(
        position: Int,
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        var isCanAdd = false
        val startTimeMin = startHour * 60 + startMin
        val endTimeMin = endHour * 60 + endMin
        // Ensures the day has a list, so a new range accepted here has a list to be added to in
        // TimeSelectListener.
        if (allDetectTimeMap?.get(selectedWeek) == null) {
            allDetectTimeMap?.put(selectedWeek, ArrayList<DetectWeekTimeBean>())
        }
        val currentWeekTimes = allDetectTimeMap?.get(selectedWeek)
        currentWeekTimes?.let { times ->
            if (times.size > 1) {
                // Sorting in place keeps the map's list in the order the adapter shows, so
                // position still names the row being edited.
                times.sortWith(BeginTimeSortComparator())
            }
            val currArray = ArrayList<DetectWeekTimeBean>().apply { addAll(times) }
            if (position != -1) {
                // The edited row is dropped from the copy so it is not compared with itself; the
                // map's list is untouched.
                currArray.removeAt(position)
            }
            if (currArray.size == 0) return true
            var outHead = true
            var outTail = true
            if (endTimeMin <= currArray[0].beginTime) {
                outHead = true
            } else {
                outHead = false
            }
            if (startTimeMin >= currArray[currArray.size - 1].endTime) {
                outTail = true
            } else {
                outTail = false
            }
            isCanAdd = outHead || outTail
            // 中间区间判断
            if (currArray.size > 1) {
                // Example: with 08:00-09:00 and 10:00-11:00, a new 08:30-10:30 (510-630) passes
                // neither end test, and 510 >= 540 fails the gap test, so it is rejected.
                for (index in 0 until currArray.size - 1) {
                    if (startTimeMin >= currArray[index].endTime &&
                        endTimeMin <= currArray[index + 1].beginTime
                    ) {
                        return true
                    }
                }
            }
        }
        return isCanAdd
    }

    /**
     * The end must be strictly later on the same day: equal times fail, and a range such as
     * 22:00-02:00 fails because the hour difference is negative.
     */
    private fun isEndAfterStart(
        startHour: Int,
        startMin: Int,
        endHour: Int,
        endMin: Int
    ): Boolean {
        var isTrue: Boolean
        val diffHour = endHour - startHour
        isTrue = if (diffHour > 0) {
            true
        } else if (diffHour == 0) {
            val diffMin = endMin - startMin
            diffMin > 0
        } else {
            false
        }
        return isTrue
    }

    private fun showTimeRangeDialog(position: Int) {
        // With dragging off, the sheet closes through the confirm or cancel callbacks rather than
        // by swiping.
        val mBottomSheetDialog = BottomSheetDialog(this).apply {
            dismissWithAnimation = true
            behavior.setDraggable(false)
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        var startTime: Long? = calendar.timeInMillis
        var endTime: Long? = calendar.timeInMillis
        // A new range (-1) starts both picker times at now; an edited row's text, e.g. "08:00 -
        // 09:30", is split on "-" and trimmed into "08:00" and "09:30", then given a date prefix
        // and seconds so dateFormat can parse it.
        if (position != -1) {
            val date = Date(calendar.timeInMillis)
            val year: Int = date.year
            val month: Int = date.month
            val day: Int = date.day
            // Indexing mData with the map-list position relies on the adapter holding the day's
            // rows in the same sorted order.
            val weekDetectTime = adapter.mData[position]
            LogUtil.d("hsv", weekDetectTime.time + " --- " + weekDetectTime.beginTime + " --- " + weekDetectTime.endTime)
            val split =
                weekDetectTime.time.split("-")
            startTime = dateFormat?.parse("$year-$month-$day ${split[0].trim()}:00")?.time
            endTime = dateFormat?.parse("$year-$month-$day ${split[1].trim()}:59")?.time
        }

        LogUtil.d("hsv", "startTime == $startTime --- endTime == $endTime")
        // The picker is built only when both times are non-null, so nothing opens if dateFormat is
        // still null.
        startTime?.let {
            endTime?.let { it1 ->
                val pv = PickerView.newBuilder(this)
                    .setType(5)
                    .setStartTime(it)
                    .setEndTime(it1)
                    .setUnitLabels(
                        getString(StringRes.web_cos_years),
                        getString(StringRes.common_title_month),
                        getString(StringRes.common_title_day),
                        getString(StringRes.device_module_common_title_hour),
                        getString(StringRes.common_title_minute),
                        getString(StringRes.common_title_second)
                    )
                    .setOnTimeSelectListener(TimeSelectListener(mBottomSheetDialog, this@ScheduleTimeEditActivity, position))
                    .setOnCancelListener(CancelListener(mBottomSheetDialog))
                    .setTitle(getString(StringRes.device_module_awake_time_quantum_set))
                    .setConfirmText(getString(StringRes.mobile_common_confirm))
                    .setCancelText(getString(StringRes.common_cancel))
                    .setStartTitle(getString(StringRes.pb_start_time))
                    .setEndTitle(getString(StringRes.pb_end_time))
                    .build()
                mBottomSheetDialog.setContentView(pv)
                mBottomSheetDialog.show()
            }
        }
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12", so stored text keeps the "HH:mm -
     * HH:mm" shape that showTimeRangeDialog splits.
     */
    private fun padTwoDigits(time: Int): String =
        if (time < 10) "0$time" else time.toString()

    /**
     * Closes the sheet and leaves the schedule unchanged.
     */
    private class CancelListener(private val weakDialog: BottomSheetDialog) : CancelCallback {
        override fun onCancel() {
            weakDialog.dismiss()
        }
    }

    /**
     * Carries the sheet to close, the activity whose map and adapter are updated, and the row
     * position, with -1 meaning a new range.
     */
    private class TimeSelectListener(
        private val weakDialog: BottomSheetDialog,
        private val weakActivity: ScheduleTimeEditActivity,
        private val currentPosition: Int
    ) : OnTimeSelectedListener {

        /**
         * The result is read as start and end joined by "|", each as hour and minute joined by
         * ":", e.g. "08:00|09:30" gives 8, 0, 9 and 30. A result without "|" is ignored once the
         * sheet is closed, and non-numeric parts throw from toInt.
         */
        override fun onTimeSelected(result: String) {
            weakDialog.dismiss()
            LogUtil.d("blue", "select time = $result")
            val times = result.split("|")
            if (times.size <= 1) return
            val startTime = times[0]
            val endTime = times[1]
            val startTimes = startTime.split(":")
            val startHour = startTimes[0].toInt()
            val startMin = startTimes[1].toInt()
            val endTimes = endTime.split(":")
            val endHour = endTimes[0].toInt()
            val endMin = endTimes[1].toInt()

            // 1.起始时间小于结束时间
            if (!weakActivity.isEndAfterStart(startHour, startMin, endHour, endMin)) {
                weakActivity.showToast(
                    StringRes.pb_time_restrict,
                    Toast.LENGTH_SHORT
                )
                return
            }
            // 2.时间不重叠
            if (!weakActivity.isNonOverlapping(
                    currentPosition,
                    startHour,
                    startMin,
                    endHour,
                    endMin
                )
            ) {
                weakActivity.showToast(
                    StringRes.schedule_time_repeat_tip,
                    Toast.LENGTH_SHORT
                )
                return
            }

            // For 8:00 to 9:30 this gives "08:00 - 09:30", with beginTime 480 and endTime 570.
            val timeRange = ("${weakActivity.padTwoDigits(startHour)}:${weakActivity.padTwoDigits(startMin)}" +
                    " - ${weakActivity.padTwoDigits(endHour)}:${weakActivity.padTwoDigits(endMin)}")
            if (currentPosition == -1) {
                val detectTime = DetectWeekTimeBean(timeRange).apply {
                    beginTime = startHour * 60 + startMin
                    this.endTime = endHour * 60 + endMin
                }
                // isNonOverlapping has already created the day's list when the map exists, so a
                // new range is only lost when the map is null.
                weakActivity.allDetectTimeMap?.get(weakActivity.selectedWeek)?.add(detectTime)
            } else {
                weakActivity.allDetectTimeMap?.get(weakActivity.selectedWeek)?.run {
                    // Edits the bean in place at the index checked by isNonOverlapping, against
                    // the same sorted list.
                    this[currentPosition]?.time = timeRange
                    this[currentPosition]?.beginTime = startHour * 60 + startMin
                    this[currentPosition]?.endTime = endHour * 60 + endMin
                }
            }

            // Re-sorting after an add or edit keeps rows ordered by start, so positions from later
            // taps still match indices in the map's list.
            weakActivity.allDetectTimeMap?.get(weakActivity.selectedWeek)?.run {
                if (size > 1) {
                    sortWith(NestedBeginTimeComparator())
                }
            }
            weakActivity.adapter.refreshDatas(weakActivity.allDetectTimeMap?.get(weakActivity.selectedWeek))
        }

        /**
         * Orders by ascending beginTime; a null left item compares as equal, and a null right item
         * counts as a begin of 0.
         */
        private class NestedBeginTimeComparator : Comparator<DetectWeekTimeBean> {
            override fun compare(left: DetectWeekTimeBean?, right: DetectWeekTimeBean?): Int {
                return left?.beginTime?.compareTo(right?.beginTime ?: 0) ?: 0
            }
        }

    }

    /**
     * Orders by ascending beginTime for the initial sort in initData; null handling matches the
     * comparator in TimeSelectListener.
     */
    private class BeginTimeAscComparator : Comparator<DetectWeekTimeBean> {
        override fun compare(left: DetectWeekTimeBean?, right: DetectWeekTimeBean?): Int {
            return left?.beginTime?.compareTo(right?.beginTime ?: 0) ?: 0
        }
    }
    /**
     * Orders by ascending beginTime for the sort inside isNonOverlapping, with the same null
     * handling as the other comparators.
     */
    private class BeginTimeSortComparator : Comparator<DetectWeekTimeBean> {
        override fun compare(left: DetectWeekTimeBean?, right: DetectWeekTimeBean?): Int {
            return left?.beginTime?.compareTo(right?.beginTime ?: 0) ?: 0
        }
    }

}
