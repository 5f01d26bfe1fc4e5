/*
 * Edits one light strip schedule: its start and end time, week days, colour, mode and brightness.
 * It then returns the result to the calling screen through the activity result. The activity reads
 * an optional existing schedule, mode info and preset day from its bundle and passes them to
 * CustomVeldeRixScheduleVM. All later changes flow one way: widgets call the view model's
 * setters, and LiveData observers redraw the widgets. Saving, conflict handling and deletion all
 * end with `setResult` plus `finish`, and the extra keys used tell the caller whether a schedule
 * was added, edited or deleted.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.mm.android.devicemodule.databinding.ActivityCustomVeldeRixScheduleEditBinding
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorPickerWithPendingColorsDialog
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorUtils
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.vm.CustomVeldeRixScheduleVM
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.WeekDayPicker
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.SingleWheelPickerWithIconDialog
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule
import com.mm.android.mobilecommon.extensions.inverseDisplay
import com.mm.android.mobilecommon.extensions.showByFlag
import com.mm.android.mobilecommon.widget.CommonTitle
import dialogs.showUnsavedChangesDialog
import res.R

class CustomVeldeRixScheduleActivity : BaseActivity(), CommonTitle.OnTitleClickListener {

    private val viewModel: CustomVeldeRixScheduleVM by lazy {
        ViewModelProvider(this)[CustomVeldeRixScheduleVM::class.java]
    }

    /**
     * True when the bundle carried no schedule to edit. It must be set before `initView`, because
     * it decides the save button's first state, whether the delete button and new-schedule layout
     * show, and the picker presets.
     */
    private var isNewSchedule = true
    private var modeInfo: VeldeRixModeInfo? = null
    private var schedule: VeldeRixSchedule? = null
    private lateinit var binding: ActivityCustomVeldeRixScheduleEditBinding

    fun initView() {
        binding.title.apply {
            initView(
                R.drawable.mobile_common_title_back,
                R.string.common_save,
                R.string.device_setting_privacy_time_section
            )
            setTextColorRight(R.color.color_common_vth_text)
            // Position 2 is the right-hand save button. A new schedule can be saved at once, while
            // an edited one is enabled only after the `modified` observer reports a change.
            setEnabled(isNewSchedule, 2)
            setOnTitleClickListener(this@CustomVeldeRixScheduleActivity)
            setVisibleBottom(View.GONE)
        }

        // Tapping one time row toggles its own picker and hides the other, so at most one time
        // picker is open at a time.
        binding.startTimeItem.setOnClickListener {
            binding.startTimePicker.inverseDisplay()
            binding.endTimePicker.showByFlag(false)
        }

        binding.endTimeItem.setOnClickListener {
            binding.endTimePicker.inverseDisplay()
            binding.startTimePicker.showByFlag(false)
        }

        binding.startTimePicker.setIn24HourListener { hourIn24Hours, minute ->
            viewModel.setStartTime(hourIn24Hours, minute)
        }

        binding.endTimePicker.setIn24HourListener { hourIn24Hours, minute ->
            viewModel.setEndTime(hourIn24Hours, minute)
        }

        binding.deleteButton.apply {
            visibility = if (isNewSchedule) View.GONE else View.VISIBLE
            setOnClickListener { showDeleteDialog() }
        }

        binding.newScheduleLayout.visibility = if (isNewSchedule) View.VISIBLE else View.GONE

        viewModel.startTime.observe(this) {
            val hour = it.first
            val minute = it.second
            // The picker is updated first because the label below reads its 12-hour hour and AM/PM
            // state back from it. For example, a stored 13:05 is shown in 12-hour form with the PM
            // label.
            binding.startTimePicker.apply {
                setHourIn24Hours(hour)
                setCurrentMinute(minute)
            }
            binding.startTimeText.text = getString(
                R.string.common_schedule_time_patter,
                binding.startTimePicker.currentHourIn12Hours,
                minute,
                if (binding.startTimePicker.isAm()) getString(R.string.common_am_capital)
                else getString(R.string.common_pm_capital)
            )
        }
        viewModel.endTime.observe(this) {
            val hour = it.first
            val minute = it.second
            binding.endTimePicker.apply {
                setHourIn24Hours(hour)
                setCurrentMinute(minute)
            }
            binding.endTimeText.text = getString(
                R.string.common_schedule_time_patter,
                binding.endTimePicker.currentHourIn12Hours,
                minute,
                if (binding.endTimePicker.isAm()) getString(R.string.common_am_capital)
                else getString(R.string.common_pm_capital)
            )
        }
        viewModel.modified.observe(this) {
            binding.title.setEnabled(it, 2)
        }
        viewModel.rgbColor.observe(this) {
            // `rgbToColor` may yield null, in which case null is passed to the ring instead of a
            // display colour.
            binding.colorRing.setCircleColor(ColorDefaults.rgbToColor(it)?.let { color -> ColorUtils.toDisplayColor(color) })
        }
        binding.colorItem.setOnClickListener {
            // Opens the picker on the current colour, or the default RGB when none is set yet. The
            // callback always returns true, so the dialog closes after every confirm.
            showColorPicker(
                this, getString(R.string.light_strip_color), viewModel.rgbColor.value
                    ?: ColorDefaults.defaultRgb()
            ) {
                viewModel.setRgbColor(it)
                true
            }
        }
        viewModel.lightMode.observe(this) {
            binding.modeItem.setRightContent(
                when (it) {
                    DeviceConstantHelper.SOLID_LIGHT_STRIP_TYPE -> resources.getString(R.string.remote_pir_detail_mode_solid)
                    else -> resources.getString(R.string.remote_pir_detail_mode_flick)
                }
            )
        }
        viewModel.brightness.observe(this) {
            // With no brightness value yet, the row shows "4".
            binding.brightnessItem.setRightContent(it?.toString() ?: "4")
        }
        binding.modeItem.setOnClickListener { showModePicker() }
        binding.brightnessItem.setOnClickListener { showBrightnessPicker() }

        binding.weekDayPicker.apply {
            setSupportMultiplePick(true)
            setDayInfo(WeekDayPicker.defaultDayInfo())
            setPickerListener(object : WeekDayPicker.OnPickerListener {
                override fun onPicked(index: Int, isPicked: Boolean) {
                    // The picker reports a day index and a flag, which is stored as 1 for picked
                    // and 0 for not picked.
                    viewModel.setWeekDay(index, if (isPicked) 1 else 0)
                }
            })
        }

        viewModel.weekDays.observe(this) {
            // A negative value disables that day in the picker; otherwise only a value of exactly
            // 1 shows it as picked.
            it.forEach { entry ->
                if (entry.value < 0) {
                    binding.weekDayPicker.disableDay(entry.key)
                } else {
                    binding.weekDayPicker.setDayPicked(entry.key, entry.value == 1)
                }
            }
        }

        viewModel.saveResult.observe(this) {
            // A null result marks a conflict with other schedules. A hint naming the view model's
            // conflict days is shown, the conflict days are then reset, and the screen stays open
            // for further edits.
            if (it == null) {
                showTipDialog(
                    String.format(
                        getString(R.string.common_schedule_conflicting_hint),
                        viewModel.conflictDays.removeSuffix("，")
                    )
                )
                viewModel.setConflictDays("")
                return@observe
            }
            val schedule = it.first
            val repeatDay = it.second
            // A new schedule returns the schedule together with its repeat day under the add keys.
            // An edited one returns only the schedule under the edit key, which is the same key
            // used to pass it in.
            setResult(Activity.RESULT_OK, Intent().apply {
                if (isNewSchedule) {
                    putExtra("STRIP_SCHEDULE_LIST_ADD", schedule)
                    putExtra("STRIP_SCHEDULE_LIST_ADD_REPEAT_DAY", repeatDay)
                } else {
                    putExtra("EDIT_STRIP_SCHEDULE", schedule)
                }
            })
            finish()
        }

        if (isNewSchedule) {
            binding.deleteButton.visibility = View.GONE
        } else {
            binding.deleteButton.visibility = View.VISIBLE
        }
    }

    private fun showBrightnessPicker() {
        val brightList = arrayListOf<String>().apply {
            // Builds the wheel entries "1" to "5"; the upper bound of `until` is excluded.
            for (i in 1 until 6) {
                add(i.toString())
            }
        }
        // The preset is a wheel index. For an edited schedule, brightness 3 becomes index 2, which
        // shows "3".
        val preSet = (viewModel.brightness.value ?: 4) - 1
        val brightnessDialog = SingleWheelPickerWithIconDialog.newInstance(
            getString(
                R.string.light_strip_brightness
            ), "", brightList, preSet
        )
        brightnessDialog.setConfirmButtonClickListener {
            brightnessDialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return@setConfirmButtonClickListener
            // Converts the wheel index back to a brightness value, so index 0 is saved as 1.
            val index = brightnessDialog.currentSelectedIndex + 1
            binding.brightnessItem.setRightContent(index.toString())
            viewModel.setBrightness(index)
        }
        brightnessDialog.show(supportFragmentManager, "brightnessBottomPickerDialog")
    }

    private fun showModePicker() {
        val modeList = arrayListOf<String>(
            getString(R.string.remote_pir_detail_mode_solid),
            getString(R.string.remote_pir_detail_mode_flick)
        )
        // Index 0 is solid and index 1 is flashing. Any mode other than the solid constant presets
        // the flashing entry; a new schedule starts solid.
        val preSet = if (DeviceConstantHelper.SOLID_LIGHT_STRIP_TYPE == viewModel.lightMode.value) 0 else 1
        val modeDialog = SingleWheelPickerWithIconDialog.newInstance(
            getString(
                R.string.light_strip_mode
            ), "", modeList, preSet
        )
        modeDialog.setConfirmButtonClickListener {
            modeDialog.dismiss()
            if (UIUtils.isFastDoubleClick()) return@setConfirmButtonClickListener
            val index = modeDialog.currentSelectedIndex
            binding.modeItem.setRightContent(modeList[index])
            // Maps the wheel position back to the device constant, matching the order of
            // `modeList`.
            val lightMode = if (index == 0) {
                DeviceConstantHelper.SOLID_LIGHT_STRIP_TYPE
            } else {
                DeviceConstantHelper.FLASHING_LIGHT_STRIP_TYPE
            }
            viewModel.setLightMode(lightMode)
        }
        modeDialog.show(supportFragmentManager, "lightModeBottomPickerDialog")
    }

    private fun showDeleteDialog() {
        // The dialog is not cancelable, so it can only be closed with cancel or confirm.
        val dialog = AlertDialog.Builder(this).apply {
            setContentView(R.layout.common_edit_color_alert_dialog_layout)
            setText(R.id.dialog_title, resources.getString(R.string.schedule_delete_tip))
            setCancelable(false)
        }.create()
        dialog.setOnClickListener(R.id.cancel_tv) { dialog.dismiss() }
        dialog.setOnClickListener(R.id.confirm_tv) {
            dialog.dismiss()
            // Deletion is reported through the same RESULT_OK result and is distinguished only by
            // the delete extra key.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("STRIP_SCHEDULE_DELETE", viewModel.scheduleToDelete)
            })
            finish()
        }
        dialog.show()
    }

    /**
     * `onPickedConfirm` decides whether the dialog closes: it is dismissed only when the callback
     * returns true. If nothing was picked, the default RGB is handed to the callback.
     */
    private fun showColorPicker(
        activity: FragmentActivity,
        titleText: String?,
        rgbTriple: Triple<Int, Int, Int>,
        onPickedConfirm: (Triple<Int, Int, Int>) -> Boolean
    ) {
        ColorPickerWithPendingColorsDialog().run {
            confirmClickListener = View.OnClickListener {
                if (onPickedConfirm.invoke(this.pendingRgb ?: ColorDefaults.defaultRgb())) {
                    dismiss()
                }
            }

            // The title and the starting colour reach the dialog only through these argument keys,
            // which are set before `show`.
            val args = Bundle()
            args.putString("COMMON_PICKER_DIALOG_TITLE", titleText)
            args.putSerializable("COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED", rgbTriple)
            arguments = args

            show(activity.supportFragmentManager, null)
        }
    }


    /**
     * Shows a message with a single confirm button; the dialog cannot be dismissed any other way.
     */
    private fun showTipDialog(tip: String) {
        val dialog = AlertDialog.Builder(this).apply {
            setContentView(R.layout.common_alert_dialog_without_title)
            setText(R.id.dialog_title, tip)
            setCancelable(false)
        }.create()
        dialog.setOnClickListener(R.id.confirm_tv) { dialog.dismiss() }
        dialog.show()
    }

    override fun onBackPressed() {
        // The current `modified` flag, treated as false while unset, is passed to the
        // unsaved-changes dialog. The supplied lambda closes the screen, and `super.onBackPressed`
        // is never called.
        showUnsavedChangesDialog(
            viewModel.modified.value ?: false,
            title = R.string.common_change_not_save_hint,
        ) {
            finish()
        }
    }

    override fun onCommonTitleClick(iPos: Int) {
        when (iPos) {
            // Position 0, the back arrow, goes through the same unsaved-changes check as the
            // system back action.
            0 -> onBackPressed()
            2 -> {
                // Saving is refused when the editing schedule is null or its time is not legal.
                // Only a legal schedule reaches `viewModel.save`, whose outcome returns through
                // `saveResult`.
                if (viewModel.editingSchedule.value?.isTimeLegal() != true) {
                    showToast(R.string.pb_time_restrict)
                    return
                }
                viewModel.save()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before `initView`, which uses it throughout.
        binding = ActivityCustomVeldeRixScheduleEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        modeInfo = bundle.getSerializable("LIGHT_STRIP_COLOR_MODE_INFO") as? VeldeRixModeInfo
        schedule = bundle.getSerializable("EDIT_STRIP_SCHEDULE") as? VeldeRixSchedule
        // -1 means no preset day was passed in
        val day = bundle.getInt("STRIP_SCHEDULE_DAY", -1).takeIf { it != -1 }
        // The view model is told whether this is a new schedule before `initData` runs. `initView`
        // attaches all observers before the data is loaded.
        isNewSchedule = schedule == null
        viewModel.setNewSchedule(isNewSchedule)

        initView()
        viewModel.initData(day, schedule, modeInfo)
    }
}
