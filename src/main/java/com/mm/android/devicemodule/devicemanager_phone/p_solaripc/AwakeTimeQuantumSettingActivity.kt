/*
 * Lets the user edit up to six recurring wake-up time ranges for a device and save them through
 * the presenter. The presenter loads the schedule into onScheduleLoaded, which is also re-entered
 * after every local add, edit or delete so that the day map, the schedule chart and the swipe list
 * are redrawn from the single mutable timeList. savedTimeList holds the last loaded or saved
 * baseline, which the back button compares against to decide whether to ask about unsaved changes.
 * A successful save copies the edited list into the baseline and returns it to the caller as a
 * list of per-weekday wake-up elements.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huadesign.picker.internal.OnCancelListener
import com.talberel.huadesign.picker.internal.OnConfirmListener
import com.talberel.huadesign.picker.internal.OnTimeSelectedListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mm.android.devicemodule.databinding.DeviceModuleAwakeTimeQuantunSettingBinding
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode
import com.mm.android.mobilecommon.mvp.BaseMvpActivity
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.OnItemClickListener
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuItem

import com.mm.android.qrscan.ColorRes
import app.resources2.DimenRes as Dimen
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

import picker.PickerFactory

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

class AwakeTimeQuantumSettingActivity<T: AwakeTimeQuantumPresenterApi>: BaseMvpActivity<T>(), AwakeTimeQuantumView {

    private lateinit var binding: DeviceModuleAwakeTimeQuantunSettingBinding
    /**
     * Set from the "device" intent extra in initData before any presenter call, since every load,
     * save and retry passes it along.
     */
    lateinit var device: Device
    lateinit var commonTitle: CommonTitle
    /**
     * Stays null until the first successful load; onScheduleLoaded uses that null to wire the list
     * view exactly once.
     */
    private var adapter: AwakeTimeScheduleRecycleViewAdapter ?=  null
    /**
     * Indexed by the day numbers in TimeRange.days, so day 0 maps to Sunday and day 6 to Saturday.
     */
    private val weekDayNames = arrayOf("Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday")
    /**
     * Only the first successful load fills the baseline, so later re-entries of onScheduleLoaded
     * from local edits leave it alone.
     */
    private var firstLoad = true
    /**
     * The working list being edited; the adapter is built over this same list, so in-place changes
     * show up after notifyDataSetChanged.
     */
    private var timeList = mutableListOf<TimeRange>()
    /**
     * Baseline used to detect unsaved changes and, after a save, the data sent back as the
     * activity result.
     */
    private val savedTimeList = mutableListOf<TimeRange>()
    /**
     * Weekday number to every range that includes that day; a range with three days appears under
     * three keys.
     */
    private val scheduleMap = HashMap<Int, MutableList<TimeRange>>()
    private val timePattern = "HH:mm"
    /**
     * Locale.US keeps the formatted digits ASCII, so the zero-padded strings also compare
     * correctly as plain text in isValidRange.
     */
    private val hmFormat = SimpleDateFormat(timePattern, Locale.US)
    private val hmsFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    override fun initData() {
        // Expects the caller to pass a Serializable Device under "device"; the cast fails if the
        // extra is absent.
        device = intent.getSerializableExtra("device") as Device
        mPresenter.loadSchedule(device)
    }

    override fun initLayout() {
        binding = DeviceModuleAwakeTimeQuantunSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initPresenter() {
        // Unchecked cast to T; the presenter is always the concrete AwakeTimeQuantumPresenter.
        mPresenter = AwakeTimeQuantumPresenter(this) as T
    }

    override fun initView() {
        initTitle()
        binding.addButton.setOnClickListener {
            // At most six time quantums can be configured
            if (timeList.size >= 6) {
                showToast(getString(StringRes2.device_module_set_awake_time_quantum_tip))
            } else {
                // Index -1 tells showTimePicker and addOrUpdateTime to append a new range rather
                // than replace one.
                showTimePicker(-1)
            }
        }
    }

    /**
     * Called after prepareRetry; on success the original request is sent again, so a load or save
     * can loop through error code 3067 more than once.
     */
    override fun onRequestResult(isSuccess: Boolean, requestType: Int) {
        if (isSuccess) {
            // Repeat the request that failed before: 1 = load, 2 = save
            if (1 == requestType) {
                mPresenter.loadSchedule(device)
            } else if (2 == requestType) {
                mPresenter.saveSchedule(device, timeList)
            }
        } else {
            when(requestType) {
                1 -> {
                    showToast(getString(StringRes2.web_cos_errorcode_DC10020411))
                }

                2 -> {
                    showToast(getString(StringRes2.emap_save_failed))
                }
            }
        }
    }

    /**
     * Reports the outcome of saveSchedule, whether it was started by the title's save button or by
     * the unsaved-changes dialog.
     */
    override fun onSaveResult(isSuccess: Boolean, errorCode: Int?, errorMsg: String?) {
        if (isSuccess) {
            showToast(getString(StringRes2.emap_save_success))
            // The baseline becomes the list just saved, and finishWithResult builds its result
            // from it.
            savedTimeList.clear()
            for (i in 0 until timeList.size) {
                savedTimeList.add(timeList.get(i))
            }
            finishWithResult()
        } else {
            errorCode?.let {
                when(errorCode) {
                    // Only error code 3067 goes to prepareRetry with request type 2 (save); every
                    // other code, or a null one, shows the save-failed toast.
                    3067 -> {
                        mPresenter.prepareRetry(device, 2)
                    }
                    else -> {
                        showToast(getString(StringRes2.emap_save_failed))
                    }
                }
            } ?: showToast(getString(StringRes2.emap_save_failed))
        }
    }

    /**
     * Handles both real loads and local edits; callers that edit pass the current timeList itself
     * as data.
     */
    override fun onScheduleLoaded(isSuccess: Boolean, errorCode: Int?, errorMsg: String?, data: MutableList<TimeRange>) {
        if (isSuccess) {
            // Keep the first loaded schedule to detect unsaved changes
            if (firstLoad) {
                for (i in 0 until data.size) {
                    savedTimeList.add(data[i])
                }
                firstLoad = false
            }
            // On local edits this is the same list instance, so the adapter's reference stays
            // valid.
            timeList = data
            rebuildScheduleMap(timeList)
            refreshScheduleView(scheduleMap)
            // When adapter is null the lambda after ?: is invoked to set up the layout manager,
            // swipe menu, listeners and adapter; otherwise the existing adapter is only notified.
            adapter.let { currentAdapter ->
                currentAdapter?.notifyDataSetChanged() ?: {
                    binding.timeQuantumList.setLayoutManager(LinearLayoutManager(this))
                    binding.timeQuantumList.setSwipeMenuCreator(swipeMenuCreator)
                    binding.timeQuantumList.setOnItemMenuClickListener(menuClickListener)
                    binding.timeQuantumList.setOnItemClickListener(itemClickListener)
                    adapter = AwakeTimeScheduleRecycleViewAdapter(this, timeList)
                    binding.timeQuantumList.setAdapter(adapter)
                }()
            }
        } else {
            errorCode?.let {
                when(errorCode) {
                    3067 -> {
                        // Error code 3067 on load asks for a retry with request type 1, which
                        // reloads through onRequestResult.
                        mPresenter.prepareRetry(device, 1)
                    }
                    else -> {
                        showToast(getString(StringRes2.emap_save_failed))
                    }
                }
            } ?: showToast(getString(StringRes2.emap_save_failed))
        }

    }

    /**
     * Adds a single delete item on the right side of each row, as wide as the dp_75 dimension and
     * filling the row height.
     */
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->
        val deleteWidth = resources.getDimensionPixelSize(Dimen.dp_75)
        rightMenu.addMenuItem(
            SwipeMenuItem(this)
                .setBackground(DrawableRes2.selector_red)
                .setText(getString(StringRes2.common_title_del))
                .setTextColor(Color.WHITE)
                .setTextSize(16)
                .setWidth(deleteWidth)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    private val menuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
        menuBridge.closeMenu()
        // Direction -1 is the right side, where swipeMenuCreator puts its delete item; the user
        // must confirm before removal.
        if (menuBridge.direction == -1) {
            CommonAlertDialogWithTitle.Builder(this)
                .setTile(StringRes2.common_title_del)
                .setMessage(StringRes2.schedule_time_delete_item_tip)
                .setCancelable(false)
                .setNegativeButton(StringRes2.common_cancel, null)
                .setPositiveButton(StringRes2.confirm
                ) { dialog, i ->
                    timeList.removeAt(adapterPosition)
                    // Re-entering onScheduleLoaded rebuilds the day map, redraws the chart and
                    // refreshes the list after the removal.
                    onScheduleLoaded(true, null, null, timeList)
                }.show()
        }
    }

    /**
     * Tapping a row opens the picker pre-filled with that range, so confirming replaces it in
     * place.
     */
    private val itemClickListener = OnItemClickListener { view, position ->
        showTimePicker(position)
    }

    /**
     * Builds a fresh TimeRange from the picker's "start|end" string and either appends it (index
     * -1) or overwrites position index. Input without exactly one "|" is ignored.
     */
    private fun addOrUpdateTime(time: String, selectDay: MutableList<Int>, index: Int) {
        val timeBean = TimeRange()
        val times = time.split("|")
        if (times.isNotEmpty() && times.size == 2) {
            // Each part carries two trailing characters that are cut off before parsing
            timeBean.startTime = normalizeHm(times[0].subSequence(0, times[0].length - 2).toString())
            timeBean.endTime = normalizeHm(times[1].subSequence(0, times[1].length - 2).toString())
            timeBean.days = selectDay.toIntArray()
            if (index == -1) {
                timeList.add(timeBean)
            } else {
                timeList.set(index, timeBean)
            }
            // Pushes the edited list through the same refresh path as a load; firstLoad is already
            // false, so the baseline is untouched.
            onScheduleLoaded(true, null, null, timeList)
        }
    }

    private fun finishWithResult() {
        val intent = Intent()
        val timedWakeup = SolarWorkMode.TimedWakeup()
        timedWakeup.periodicWakeup = buildPeriodicWakeupList(savedTimeList)
        intent.putExtra("periodicWakeup", timedWakeup)
        // Result code 101 with a TimedWakeup under "periodicWakeup" is what the caller receives
        // after a successful save.
        setResult(101, intent)
        finish()
    }

    private fun normalizeHm(time: String): String {
        // Parse-then-format gives a zero-padded HH:mm, for example "8:05" becomes "08:05"; an
        // unparseable string throws ParseException.
        return hmFormat.format(hmFormat.parse(time).time)
    }

    private fun toHmsTime(hmTime: String): String {
        // Converts a stored HH:mm value to the HH:mm:ss form used in the result, for example
        // "07:30" becomes "07:30:00".
        return hmsFormat.format(hmFormat.parse(hmTime).time)
    }

    /**
     * Turns a range's day numbers into seven flags for the picker, so days [1, 3] set the flags at
     * indices 1 and 3.
     */
    private fun weekdayFlags(timeBean: TimeRange): BooleanArray =
        BooleanArray(7).apply {
            timeBean.days.forEach { day ->
                this[day] = true
            }
        }

    /**
     * A null range, used for new entries, falls back to the current time so the picker opens at
     * "now".
     */
    private fun toMillis(timeBean: TimeRange?, isFirstTime: Boolean): Long {
        return timeBean?.let {
            hmFormat.parse(if (isFirstTime) timeBean.startTime else timeBean.endTime).time
        } ?: System.currentTimeMillis()
    }

    private fun initTitle() {
        commonTitle = findViewById(ViewIds.title)
        commonTitle.initView(DrawableRes2.mobile_common_title_back, StringRes2.common_save, StringRes2.device_function_awake_setting_time_quantum)
        commonTitle.setVisibleBottom(0)
        commonTitle.setTextColorRight(ColorRes.color_common_btn_message_text3_n)
        // Title click id 0 is the back icon, which goes through the unsaved-changes check; id 2 is
        // the right-hand save text.
        commonTitle.setOnTitleClickListener { id ->
            when(id) {
                0 -> {
                    confirmExitOrSave()
                }
                2 -> {
                    mPresenter.saveSchedule(device, timeList)
                }
            }
        }
    }

    /**
     * Asks before leaving when the edited list differs from the baseline; choosing cancel leaves
     * without saving, and confirm saves and then finishes through onSaveResult.
     */
    private fun confirmExitOrSave() {
        // A different count already means there are changes, so the element comparison is skipped.
        if (savedTimeList.size != timeList.size) {
            CommonAlertDialog.Builder(this)
                .setMessage(StringRes2.device_module_awake_time_quantum_save_tip)
                .setNegativeButton(StringRes2.common_cancel) { _, _ -> finish() }
                .setPositiveButton(StringRes2.mobile_common_confirm) { _, _ ->
                    mPresenter.saveSchedule(device, timeList)
                }
                .show()
            return
        }

        // Count the saved entries that still have a matching entry in the edited list
        var equelCount = 0
        val matched = BooleanArray(timeList.size)
        for (i in 0 until savedTimeList.size) {
            for (j in 0 until timeList.size) {
                // Ranges are matched on start, end and dayText; the days array itself is not
                // compared.
                if (!matched[j]
                    && savedTimeList[i].startTime.equals(timeList[j].startTime)
                    && savedTimeList[i].endTime.equals(timeList[j].endTime)
                    && savedTimeList[i].dayText.equals(timeList[j].dayText)) {
                    matched[j] = true
                    equelCount++
                    break
                }
            }
        }

        // With equal sizes, every baseline entry having a match is treated as unchanged. For
        // example, baseline [A, B] against edited [A, A] counts only 1, so the dialog is shown.
        if (equelCount != savedTimeList.size) {
            CommonAlertDialog.Builder(this)
                .setMessage(StringRes2.device_module_awake_time_quantum_save_tip)
                .setNegativeButton(StringRes2.common_cancel) { _, _ -> finish() }
                .setPositiveButton(StringRes2.mobile_common_confirm) { _, _ ->
                    mPresenter.saveSchedule(device, timeList)
                }
                .show()
        } else {
            finish()
        }

    }

    private fun refreshScheduleView(mScheduleMap: HashMap<Int, MutableList<TimeRange>>) {
        (binding.scheduleView as AwakeTimeScheduleView).setScheduleData(mScheduleMap)
    }

    private fun showTimePicker(index: Int) {
        val sheetDialog = BottomSheetDialog(this)
        sheetDialog.setDismissWithAnimation(true)
        // Picker type 6 is passed through unchanged; with index -1 no days are preselected and
        // both times default to now.
        val builder = PickerFactory.newBuilder(this)
            .setPickerType(6)
            .setStartTime(if (index == -1) toMillis(null, true) else toMillis(timeList[index], true))
            .setSelectedDays( if (index == -1) null else weekdayFlags(timeList[index]))
            .setEndTime(if (index == -1) toMillis(null, false) else toMillis(timeList[index], false))
            .setOnTimeSelectedListener(object: OnTimeSelectedListener {
                override fun onTimeSelected(time: String) {
                }
            })
            .setOnConfirmListener(object : OnConfirmListener {
                override fun onConfirm(time: String, selectDay: MutableList<Int>) {
                    // The sheet stays open on an invalid range or an empty day selection, so the
                    // user can correct the input without losing it.
                    if (isValidRange(time)) {
                        if (selectDay.size == 0) {
                            Toast.makeText(this@AwakeTimeQuantumSettingActivity, getString(StringRes2.time_defence_no_select_repeat), Toast.LENGTH_SHORT).show()
                        } else {
                            // Only a valid range with at least one day reaches the list, and the
                            // sheet is then dismissed.
                            addOrUpdateTime(time, selectDay, index)
                            sheetDialog.dismiss()
                        }
                    } else {
                        Toast.makeText(this@AwakeTimeQuantumSettingActivity, getString(StringRes2.pb_time_restrict), Toast.LENGTH_SHORT).show()
                    }
                }
            })
            .setOnCancelListener(object: OnCancelListener {
                override fun onCancel() {
                    sheetDialog.dismiss()
                }
            })
            .setTitle(getString(StringRes2.device_module_awake_time_quantum_set))
            .setConfirmText(getString(StringRes2.mobile_common_confirm))
            .setCancelText(getString(StringRes2.common_cancel))
            .setTimeLabel(getString(StringRes2.device_setting_privacy_time_section))
            .setDateLabel(getString(StringRes2.common_title_date))
        sheetDialog.setContentView(builder.build())
        sheetDialog.show()
    }

    /**
     * Flattens ranges into one element per selected weekday. For example, 08:00–09:30 on days [0,
     * 6] yields two elements, 08:00:00–09:30:00 for "Sunday" and for "Saturday".
     */
    private fun buildPeriodicWakeupList(mOldDateList : MutableList<TimeRange>): List<SolarWorkMode.TimedWakeup.PeriodicWakeupElement> {
        val periodicWakeupList = mutableListOf<SolarWorkMode.TimedWakeup.PeriodicWakeupElement>()
        for(i in 0 until mOldDateList.size) {
            val element = mOldDateList[i]
            // One entry per selected weekday
            for (j in 0 until element.days.size) {
                val periodicWakeupElement = SolarWorkMode.TimedWakeup.PeriodicWakeupElement()
                periodicWakeupElement.beginTime = toHmsTime(element.startTime)
                periodicWakeupElement.endTime = toHmsTime(element.endTime)
                periodicWakeupElement.period = weekDayNames[element.days[j]]
                periodicWakeupList.add(periodicWakeupElement)
            }
        }
        return periodicWakeupList
    }

    private fun rebuildScheduleMap(date: MutableList<TimeRange>) {
        // Cleared first so deleted ranges and removed days do not linger under old keys.
        scheduleMap.clear()
        for (i in 0 until date.size) {
            val timeBean = date[i]
            for (dayOfWeek in timeBean.days) {
                val timeRangeList = scheduleMap[dayOfWeek] ?: ArrayList()
                timeRangeList.add(timeBean)
                scheduleMap[dayOfWeek] = timeRangeList
            }
        }
    }

    /**
     * Accepts only a start strictly earlier than the end on the same day, so "08:00" to "08:00"
     * and "22:00" to "02:00" are both rejected. Zero-padded HH:mm strings order correctly as text.
     */
    private fun isValidRange(time: String?): Boolean {
        if (time != null && time != "") {
            val startEndTime = time.split("|")
            // Trailing characters after the time are ignored by the parse, so the untrimmed picker
            // parts normalize to plain HH:mm here.
            val startTime = normalizeHm(startEndTime[0])
            val endTime = normalizeHm(startEndTime[1])
            if (startTime.compareTo(endTime) < 0) {
                return true
            }
        }
        return false
    }

    /**
     * Shows each range as its dayText and a "start ~ end" line, for example "08:00 ~ 09:30",
     * reading directly from the activity's working list.
     */
    class AwakeTimeScheduleRecycleViewAdapter(private val context: Context, private val timeList: MutableList<TimeRange>): RecyclerView.Adapter<AwakeTimeScheduleRecycleViewAdapter.MyViewHolder>() {

        class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            val timeTextView: TextView = itemView.findViewById(ViewIds.time_quantum_tv)
            val dayTextView: TextView = itemView.findViewById(ViewIds.day_tv)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            holder.dayTextView.setText(timeList[position].dayText)
            holder.timeTextView.setText(timeList[position].startTime + " ~ " + timeList[position].endTime)
        }

        override fun getItemCount(): Int {
            return timeList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            // Inflated without a parent, so the row's root layout parameters from the XML are not
            // applied.
            val rootView = LayoutInflater.from(context).inflate(LayoutIds.device_module_awake_time_schedule_item, null)
            return MyViewHolder(rootView)
        }
    }
}
