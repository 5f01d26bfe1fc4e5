/*
 * Shows a device's weekly time schedule, one row per weekday, lets the user open an editor for any
 * day, and saves the result through ScheduleTimeViewModel. Time ranges come in from the launching
 * bundle, directly or via the view model's LiveData, or are requested from the view model by
 * device serial and channel list. All of them go into detectTimeMap, keyed by day name, which each
 * day's schedule view draws from. Edited days come back through onActivityResult and replace their
 * lists in the map. The save click passes the map, the section info objects and timeRangeType to
 * the view model. subscribeUI must run before initData so that a value posted during initData
 * reaches the observer.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityScheduleTimeListNewBinding
import com.mm.android.devicemodule.devicemanager_phone.bean.DetectWeekTimeBean
import com.mm.android.devicemodule.devicemanager_phone.utils.RepeatDayFormatter
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.utils.AppConstant.TimeRangeSettingType
import com.mm.android.mobilecommon.utils.StringUtils

class ScheduleTimeListNewActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityScheduleTimeListNewBinding
    private lateinit var viewModel: ScheduleTimeViewModel
    private var device: Device? = null

    private var channelId = 0
    /**
     * Default instance, replaced by the bundle value or by each LiveData emission in subscribeUI;
     * it is passed unchanged to save.
     */
    private var lightTimeSectionInfo: LightTimeSectionInfo? = LightTimeSectionInfo()
    private var timeSectionInfo: TimeSectionWithoutChannelIdInfo? = TimeSectionWithoutChannelIdInfo()
    /**
     * Shared state for the whole screen: each period (day name) maps to its ranges, stored as
     * display text plus begin and end minutes. Filled by initData or the observer, replaced per
     * day by onActivityResult, sent whole to the editor and to save.
     */
    private val detectTimeMap = HashMap<String, ArrayList<DetectWeekTimeBean>>()
    private var intelligentMode: String? = null
    /**
     * Stays null unless the bundle carries "schedule_time_type"; openScheduleEditor dereferences
     * it with !!.
     */
    private var timeRangeType: TimeRangeSettingType? = null

    /**
     * Reads characters 1–2 as hours and 3–4 as minutes, so a non-empty string needs at least five
     * characters. For a string whose characters 1–4 are "0830", the result is 8*60+30 = 510. Empty
     * or non-numeric input gives 0.
     */
    private fun parseTimeToMinutes(time: String): Int {
        if (!TextUtils.isEmpty(time)) {
            val hour = time.substring(1, 3).toIntOrNull()
            val minute = time.substring(3, 5).toIntOrNull()
            if (hour != null && minute != null) {
                return hour * 60 + minute
            }
        }
        return 0
    }

    /**
     * Uses the same character positions as parseTimeToMinutes: "x0830" becomes "08:30". An empty
     * string is returned as it is.
     */
    private fun formatDisplayTime(formatTime: String): String {
        var time1 = formatTime
        if (StringUtils.notNullNorEmpty(formatTime)) {
            val hour = formatTime.substring(1, 3)
            val min = formatTime.substring(3, 5)
            time1 = "$hour:$min"
        }
        return time1
    }

    /**
     * Collapses each day's list into begin-minute → end-minute, keeping the largest end for a
     * repeated begin. For example, (480,540), (480,600) and (720,780) give {480:600, 720:780}.
     * Days missing from the map leave their view untouched.
     */
    private fun applyScheduleMaps(map: HashMap<String, ArrayList<DetectWeekTimeBean>>?) {
        if (map == null) {
            return
        }

        map.entries.forEach { entry ->
            // For each begin time keep the latest end time
            val maxTimeMap = HashMap<Int, Int>()
            entry.value.forEach {
                if (maxTimeMap.containsKey(it.beginTime)) {
                    if (it.endTime > (maxTimeMap[it.beginTime] ?: 0)) {
                        maxTimeMap[it.beginTime] = it.endTime
                    }
                } else {
                    maxTimeMap[it.beginTime] = it.endTime
                }
            }
            setWeekSchedule(entry.key, maxTimeMap)
        }
    }

    /**
     * Only the seven English day names match; any other key is silently ignored.
     */
    private fun setWeekSchedule(week: String, hashMap: HashMap<Int, Int>) {
        when (week) {
            "Saturday" -> binding.scheduleViewSat.setScheduleMap(hashMap)
            "Monday" -> binding.scheduleViewMon.setScheduleMap(hashMap)
            "Sunday" -> binding.scheduleViewSun.setScheduleMap(hashMap)
            "Wednesday" -> binding.scheduleViewWed.setScheduleMap(hashMap)
            "Tuesday" -> binding.scheduleViewTue.setScheduleMap(hashMap)
            "Thursday" -> binding.scheduleViewThu.setScheduleMap(hashMap)
            "Friday" -> binding.scheduleViewFri.setScheduleMap(hashMap)
        }
    }

    /**
     * The request code 10000 must match the check in onActivityResult. The editor gets the full
     * map plus the day's position from RepeatDayFormatter, so it can return changes for more than
     * one day.
     */
    private fun openScheduleEditor(week: String) {
        val intent = Intent(this, ScheduleTimeEditActivity::class.java).apply {
            putExtra("week_position", RepeatDayFormatter.getWeekPosition(week))
            putExtra("all_detect_time_map", detectTimeMap)
            putExtra("schedule_time_type", timeRangeType!!.ordinal)
        }
        goToActivityForResult(intent, 10000)
    }

    /**
     * All observers are bound to this activity's lifecycle.
     */
    private fun subscribeUI() {
        viewModel.showLoading.observe(this, { showLoading ->
            onShowLoadingChanged(showLoading)
        })
        viewModel.toastTextResId.observe(this, { toastRes ->
            onToastResChanged(toastRes)
        })
        viewModel.saveResult.observe(this, { result ->
            onSaveResult(result)
        })
        // Keeps only the rules for the current channelId and puts them into detectTimeMap after
        // clearing it first, then redraws every day. The same-begin merge in applyScheduleMaps
        // decides what is drawn.
        viewModel.scheduleInfo.observe(this, { timeBean ->
            lightTimeSectionInfo = timeBean
            detectTimeMap.clear()
            lightTimeSectionInfo?.let { bean ->
                bean.channels?.forEach {
                    // Channels with any other id are skipped, so a list with no matching channel
                    // adds nothing.
                    if (it.channelId == channelId) {
                        it.rules?.forEach { lightTimeSection ->
                            if (!TextUtils.isEmpty(lightTimeSection.period) && !TextUtils.isEmpty(lightTimeSection.beginTime) && !TextUtils.isEmpty(
                                    lightTimeSection.endTime
                                )
                            ) {
                                val period = lightTimeSection.period
                                val timeRange =
                                    formatDisplayTime(lightTimeSection.beginTime) + " - " + formatDisplayTime(
                                        lightTimeSection.endTime
                                    )
                                // The first range for a day creates its list; later ranges for
                                // that day are appended.
                                if (detectTimeMap[period] == null) {
                                    val list = arrayListOf<DetectWeekTimeBean>()
                                    val day = DetectWeekTimeBean(timeRange)
                                    day.beginTime = parseTimeToMinutes(lightTimeSection.beginTime)
                                    day.endTime = parseTimeToMinutes(lightTimeSection.endTime)
                                    list.add(day)
                                    detectTimeMap[period] = list
                                } else {
                                    val day = DetectWeekTimeBean(timeRange)
                                    day.beginTime = parseTimeToMinutes(lightTimeSection.beginTime)
                                    day.endTime = parseTimeToMinutes(lightTimeSection.endTime)
                                    detectTimeMap[period]?.add(day)
                                }
                            }
                        }
                    }
                }
            }
            applyScheduleMaps(detectTimeMap)
        })
    }

    private fun onShowLoadingChanged(showLoading: Boolean) {
        if (showLoading) {
            showProgressDialog(StringRes.common_msg_wait, false)
        } else {
            hideProgressDialogFragment()
        }
    }

    private fun onToastResChanged(toastRes: Int) {
        showToast(toastRes)
    }

    /**
     * On success the screen closes; on failure it stays open with the edits kept.
     */
    private fun onSaveResult(result: Boolean) {
        if (result) {
            showToast(getString(StringRes.emap_save_success))
            finish()
        } else {
            showToast(getString(StringRes.emap_save_failed))
        }
    }

    /**
     * timeRangeType is read first because the "time_section_info" branch below depends on it, and
     * device is read before the else-if that needs it.
     */
    private fun initData() {
        if(bundle != null && bundle.containsKey("schedule_time_type")){
            val scheduleTimeTypeOrdinal = bundle.getInt("schedule_time_type")
            // The ordinal indexes TimeRangeSettingType.values(), so the sender must use the same
            // enum order; openScheduleEditor sends the ordinal the same way.
            timeRangeType = TimeRangeSettingType.values()[scheduleTimeTypeOrdinal]
        }

        if(bundle != null && bundle.containsKey("light_strip_intellent_mode")){
            intelligentMode = bundle.getString("light_strip_intellent_mode")
        }

        if (bundle != null && bundle.containsKey("channel_id")) {
            channelId = bundle.getInt("channel_id", 0)
        }
        if (bundle != null && bundle.containsKey("device")) {
            device = bundle.getSerializable("device") as Device?
        }
        if (bundle != null && bundle.containsKey("time_section_info")) {
            // For privacyMode and whiteLight the bundle holds a TimeSectionWithoutChannelIdInfo
            // with no channel, so every rule with all three fields set is used directly. Other
            // types hold a LightTimeSectionInfo and go through the LiveData observer.
            if (timeRangeType == TimeRangeSettingType.privacyMode || timeRangeType == TimeRangeSettingType.whiteLight) {
                timeSectionInfo =
                    bundle.getSerializable("time_section_info") as TimeSectionWithoutChannelIdInfo
                timeSectionInfo?.let {
                    it.rules.forEach {
                        if (!TextUtils.isEmpty(it.period) && !TextUtils.isEmpty(it.beginTime) && !TextUtils.isEmpty(
                                it.endTime
                            )
                        ) {
                            val period = it.period
                            val timeRange =
                                formatDisplayTime(it.beginTime) + " - " + formatDisplayTime(it.endTime)
                            if (detectTimeMap.get(period) == null) {
                                val list = arrayListOf<DetectWeekTimeBean>()
                                val day = DetectWeekTimeBean(timeRange)
                                day.beginTime = parseTimeToMinutes(it.beginTime)
                                day.endTime = parseTimeToMinutes(it.endTime)
                                list.add(day)
                                detectTimeMap.put(period, list)
                            } else {
                                val day = DetectWeekTimeBean(timeRange)
                                day.beginTime = parseTimeToMinutes(it.beginTime)
                                day.endTime = parseTimeToMinutes(it.endTime)
                                detectTimeMap.get(period)?.add(day)
                            }
                        }
                    }
                }
            } else {
                // postValue delivers later on the main thread, so these ranges are drawn by the
                // observer and not by the applyScheduleMaps call at the end.
                lightTimeSectionInfo =
                    bundle.getSerializable("time_section_info") as LightTimeSectionInfo?
                viewModel.scheduleInfo.postValue(lightTimeSectionInfo)
            }
        } else if (device != null) {
            // Builds the channel list for the view model request; an empty or missing channelList
            // falls back to a single 0.
            val list = ArrayList<Int>()
            device?.run {
                if (channelList != null && channelList.size > 0) {
                    channelList.forEach {
                        list.add(it.num)
                    }
                }
            }

            if (list.size == 0) {
                list.add(0)
            }

            // Requires device.cloudDevice to be non-null, otherwise !! throws.
            viewModel.getNormalRecordingScheduleTime(device?.cloudDevice!!.sn, list)
        }

        // Draws whatever the bundle path produced synchronously; on the other paths the map may
        // still be empty here.
        applyScheduleMaps(detectTimeMap)
    }

    private fun initView() {
        binding.title.backButton.setBackgroundResource(DrawableRes.title_manage_back_btn)
        binding.title.backButton.setOnClickListener(this)
        binding.title.rightImage.visibility = View.INVISIBLE
        // The save text gets the activity as its click listener, so onClick handles it through
        // ViewIds.title_right_text.
        binding.title.saveText.apply {
            text = this.resources.getString(StringRes.common_save)
            visibility = View.VISIBLE
            setOnClickListener(this@ScheduleTimeListNewActivity)
        }

        // The title is the same string for every timeRangeType.
        binding.title.titleText.text =
            this.resources.getString(StringRes.device_setting_privacy_time_section)

        binding.llSun.setOnClickListener(this)
        binding.llMon.setOnClickListener(this)
        binding.llTue.setOnClickListener(this)
        binding.llWed.setOnClickListener(this)
        binding.llThu.setOnClickListener(this)
        binding.llFri.setOnClickListener(this)
        binding.llSat.setOnClickListener(this)
    }

    /**
     * Only results from request 10000 that come back with RESULT_OK and data are used; a cancelled
     * editor leaves the map unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == 10000) {
            (data.getSerializableExtra("all_detect_time_map") as HashMap<String, ArrayList<DetectWeekTimeBean>>?)?.run {
                entries.forEach {
                    if (detectTimeMap.containsKey(it.key)) {
                        detectTimeMap.remove(it.key)
                    }
                    detectTimeMap[it.key] = it.value
                }
                applyScheduleMaps(detectTimeMap)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view maps to -1, which matches no branch.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> {
                finish()
            }
            ViewIds.title_right_text -> { // 保存
                viewModel.saveScheduleTime(device?.cloudDevice, channelId, lightTimeSectionInfo, timeSectionInfo, detectTimeMap, timeRangeType, intelligentMode)
            }
            ViewIds.ll_sun -> {
                openScheduleEditor("Sunday")
            }
            ViewIds.ll_mon -> {
                openScheduleEditor("Monday")
            }
            ViewIds.ll_tue -> {
                openScheduleEditor("Tuesday")
            }
            ViewIds.ll_wed -> {
                openScheduleEditor("Wednesday")
            }
            ViewIds.ll_thu -> {
                openScheduleEditor("Thursday")
            }
            ViewIds.ll_fri -> {
                openScheduleEditor("Friday")
            }
            ViewIds.ll_sat -> {
                openScheduleEditor("Saturday")
            }
        }
    }

    /**
     * Order matters: binding and viewModel must exist before subscribeUI, initView and initData
     * use them, and the observer must be in place before initData can post to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleTimeListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(ScheduleTimeViewModel::class.java)
        subscribeUI()
        initView()
        initData()
    }
}
