/*
 * Edits one custom light-strip mode: it loads the mode from the cloud API, lets the user rename it
 * and manage its schedules day by day, then saves it back. The view model holds the shared state
 * (name, mode info, selected day, schedules, save result), and observers registered in initView
 * drive the UI from it. The schedule editor is launched with request code 4 for both adding and
 * editing, and onActivityResult applies each returned change to the adapter and the view model
 * together so the two stay in step. Saving runs only from the title's right-hand button, and
 * success finishes the screen with the mode name.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityCustomVeldeRixModeBinding
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.adapter.VeldeRixScheduleAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.vm.CustomVeldeRixModeVM
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode.widget.WeekDayPicker
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.dialog.alert.AlertDialog
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.showByFlag
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.SimpleTextChangedListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import velderix.VeldeRixScheduleListener
import session.AppManager2

class CustomVeldeRixModeActivity : BaseActivity(), CommonTitle.OnTitleClickListener {

    /**
     * Lazily obtained through ViewModelProvider, so the same instance is returned for this
     * activity on every access.
     */
    private val viewModel: CustomVeldeRixModeVM by lazy {
        ViewModelProvider(this)[CustomVeldeRixModeVM::class.java]
    }

    private lateinit var binding : ActivityCustomVeldeRixModeBinding

    private lateinit var adapter: VeldeRixScheduleAdapter

    private var device : Device? = null

    private var channelNum = 0

    /**
     * The schedule whose row opened the editor; onActivityResult updates or deletes this instance
     * and then resets it to null.
     */
    var editingSchedule : VeldeRixSchedule? = null

    private fun hideKeyboard() {
        val imm = (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    /**
     * Row callbacks from the adapter: a set opens the editor for that schedule, and an update asks
     * to confirm deletion.
     */
    private val scheduleListener = object : VeldeRixScheduleListener {
        override fun onScheduleSet(lightConfig: VeldeRixSchedule) {
            editingSchedule = lightConfig
            // Sends both the current mode info and the tapped schedule; the editor's reply comes
            // back under request code 4.
            goToActivityForResult(CustomVeldeRixScheduleActivity::class.java, Bundle().apply {
                putSerializable("LIGHT_STRIP_COLOR_MODE_INFO", viewModel.modeInfo.value)
                putSerializable("EDIT_STRIP_SCHEDULE", lightConfig)
            }, 4)
        }

        override fun onScheduleUpdated(lightConfig: VeldeRixSchedule) {
            showDeleteDialog(lightConfig)
        }
    }

    /**
     * Deletion happens only on confirm; cancel just dismisses, and the dialog cannot be cancelled
     * by touching outside it.
     */
    private fun showDeleteDialog(lightConfig: VeldeRixSchedule) {
        val dialog = AlertDialog.Builder(this@CustomVeldeRixModeActivity)
            .setContentView(LayoutIds.common_edit_color_alert_dialog_layout)
            .setText(ViewIds.dialog_title, resources.getString(StringRes2.schedule_delete_tip))
            .setCancelable(false)
            .create()
        dialog.setOnClickListener(ViewIds.cancel_tv) { dialog.dismiss() }
        dialog.setOnClickListener(ViewIds.confirm_tv) {
            dialog.dismiss()
            // Removes the row from the adapter and the schedule from the view model, so the list
            // and the data stay in step.
            adapter.removeSchedule(lightConfig)
            viewModel.deleteSchedule(lightConfig)
        }
        dialog.show()
    }

    private fun queryVeldeRixCustomModeInfo() {
        load {
            showProgressDialog(StringRes2.common_msg_wait, true)
            withContext(Dispatchers.IO) {
                // Runs on the IO dispatcher so the network call stays off the main thread; a null
                // device or cloud device passes a null serial.
                AppManager2.getCloudApi().getVeldeRixMode(device?.cloudDevice?.sn, channelNum, DeviceConstantHelper.LIGHT_STRIP_CUSTOM_MODE, 60000)
            }
        }.thenWithError { data, code, msg ->
            hideProgressDialogFragment()
            // A null result marks the load as failed, which hides the editing controls through the
            // loadFailed observer.
            if (null != data ) {
                viewModel.loadFailed.value = false
                // A clone of the loaded data is kept as originalModeInfo, apart from the instance
                // that later edits go through.
                viewModel.originalModeInfo = data.clone()
                viewModel.modeInfo.value = data
            } else {
                viewModel.loadFailed.value = true
                showToast(StringRes2.common_msg_get_cfg_failed)
            }
        }
    }

    /**
     * Saves the current name and mode info; a blank name shows a toast and returns before any
     * request is sent.
     */
    private fun saveVeldeRixModeInfo(context: Context, mode : String = DeviceConstantHelper.LIGHT_STRIP_CUSTOM_MODE) {
        if (viewModel.modeName.isNullOrBlank()) {
            Toast.makeText(context, StringRes2.common_name_input,Toast.LENGTH_SHORT).show()
            return
        }
        load{
            showProgressDialog(StringRes2.common_msg_wait, true)
            withContext(Dispatchers.IO) {
                AppManager2.getCloudApi().setVeldeRixMode(device?.cloudDevice?.sn, channelNum, mode, viewModel.modeName, viewModel.modeInfo.value, 60000)
            }
        }.thenWithError { data, code, msg ->
            hideProgressDialogFragment()
            if (null != data ) {
                // Null is the success signal: the saveResult observer finishes the screen when it
                // sees null.
                viewModel.saveResult.value = null
            } else {
                // Failure wraps the returned code and message so the observer can map the code to
                // an error tip.
                viewModel.saveResult.value = BusinessException(code!!, msg)
            }
        }
    }

    private fun initData() {
        // Both the working name and originalName start from the same extra.
        viewModel.modeName = bundle.getString("CUSTOM_MODE_NAME")
        viewModel.originalName = bundle.getString("CUSTOM_MODE_NAME")
        device = bundle.getSerializable("device") as? Device
        channelNum = bundle.getInt("channelNum", 0)
        // Called before initView, but the observers registered there still receive whatever value
        // the load has already posted.
        queryVeldeRixCustomModeInfo()
    }

    private fun initView() {
        binding.title.apply {
            initView(DrawableRes2.mobile_common_title_back, StringRes2.common_save, 0)
            setTitleCenter(StringRes2.light_strip_custom_mode)
            setTextColorRight(ColorRes.color_common_vth_text)
            setOnTitleClickListener(this@CustomVeldeRixModeActivity)
            setVisibleBottom(View.GONE)
        }

        binding.nameEdit.apply {
            // modeName was filled in initData, so initData must run first for the field to show
            // it.
            setText(viewModel.modeName)
            addTextChangedListener(object :SimpleTextChangedListener(){
                override fun afterTextChanged(s: Editable?) {
                    // Stores the trimmed text and re-checks whether saving is allowed.
                    viewModel.modeName = s?.trim().toString()
                    viewModel.checkCanSave()
                }
            })
            setHintTextColor(resources.getColor(ColorRes.common_edit_hint_text_color))
        }

        adapter = VeldeRixScheduleAdapter()
        adapter.setScheduleListener(scheduleListener)

        binding.weekDayPicker.apply {
            setDayInfo(WeekDayPicker.defaultDayInfo())
            setPickerListener(object : WeekDayPicker.OnPickerListener {
                override fun onPicked(day: Int, active: Boolean) {
                    // Picking a day only updates daySpecific; the observer below then marks that
                    // day as selected on the picker.
                    viewModel.daySpecific.value = day
                }
            })
        }

        viewModel.daySpecific.observe(this@CustomVeldeRixModeActivity) {dayOfWeek ->
            binding.weekDayPicker.setDayPicked(dayOfWeek, true)
        }

        binding.scheduleList.apply {
            layoutManager = object : LinearLayoutManager(this@CustomVeldeRixModeActivity, LinearLayoutManager.VERTICAL, false) {
                // The list never scrolls on its own and keeps the rows in a fixed, non-scrolling
                // layout.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = this@CustomVeldeRixModeActivity.adapter
            // With no item animator, notifyDataSetChanged refreshes rows without animations.
            itemAnimator = null
        }

        binding.addButton.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("LIGHT_STRIP_COLOR_MODE_INFO", viewModel.modeInfo.value)
            // Falls back to day 0 when no day has been chosen yet.
            bundle.putInt("STRIP_SCHEDULE_DAY", viewModel.daySpecific.value?:0)
            goToActivityForResult(CustomVeldeRixScheduleActivity::class.java, bundle, 4)
        }

        viewModel.canSave.observe(this@CustomVeldeRixModeActivity) {
            // Button id 2 is the right-hand save button, enabled only while canSave is true.
            binding.title.setEnabled(it, 2)
        }
        // Starts with save disabled until checkCanSave reports a change.
        viewModel.canSave.value = false

        viewModel.loadFailed.observe(this@CustomVeldeRixModeActivity) {
            binding.bottomLayout.showByFlag(!it)
            binding.weekDayPicker.showByFlag(!it)
            binding.nameEdit.showByFlag(!it)
        }

        viewModel.schedules.observe(this@CustomVeldeRixModeActivity) {
            // A null list is ignored and does not clear the rows.
            it?.let {
                adapter.setSchedules(it)
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.scheduleCount.observe(this@CustomVeldeRixModeActivity) {
            // Hides the list only when the count is exactly 0.
            binding.scheduleList.showByFlag(it == null || it != 0)
            // Adding is allowed only below six schedules: a count of 5 enables the button, 6
            // disables it.
            binding.addButton.isEnabled = it < 6
        }

        viewModel.saveResult.observe(this@CustomVeldeRixModeActivity) {
            if (it == null) {
                setResult(RESULT_OK, Intent().apply {
                    putExtra("CUSTOM_MODE_NAME", viewModel.modeName)
                })
                finish()
                // Reached only when saveResult is null, which the save path posts on success.
                toast(com.mm.android.mobilecommon.R.string.emap_save_success)
            } else {
                toast(UniBusinessErrorTip.getErrorTipInt(it.errorCode))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles results from both the add button and row edits; each of the three extras is
        // checked on its own, and resultCode is not consulted.
        if (requestCode == 4) {
            (data?.getSerializableExtra("STRIP_SCHEDULE_LIST_ADD") as? VeldeRixSchedule)?.let { strips ->
                val days = data?.getIntegerArrayListExtra("STRIP_SCHEDULE_LIST_ADD_REPEAT_DAY")
                val day = viewModel.daySpecific.value ?: 0
                // The clone shown in the adapter is the same object stored for the current day
                // below, so setting its day index also changes the adapter's row.
                val clone = strips.clone()
                adapter.addSchedule(clone)
                val schedules = arrayListOf<VeldeRixSchedule>()
                // With days [0, 2] and current day 0, day 0 reuses the adapter's clone and day 2
                // gets a fresh clone with dayIndexInWeek set to 2.
                days?.forEach {
                    // 当前显示日期的日程复用已加入列表的副本
                    val cloned = if (it == day) clone else strips.clone()
                    cloned.dayIndexInWeek = it
                    schedules.add(cloned)
                }
                viewModel.addSchedules(schedules)
            }

            (data?.getSerializableExtra("EDIT_STRIP_SCHEDULE") as? VeldeRixSchedule)?.let { strips ->
                adapter.updateSchedule(editingSchedule, strips)
                // Replaces editingSchedule in both places; if it is null, the adapter and view
                // model receive null as the old schedule.
                viewModel.updateSchedule(editingSchedule, strips)
            }

            (data?.getSerializableExtra("STRIP_SCHEDULE_DELETE") as? VeldeRixSchedule)?.let {
                adapter.removeSchedule(editingSchedule)
                viewModel.deleteSchedule(editingSchedule)
            }
            // 清空正在编辑的日程
            editingSchedule = null
        }
    }

    /**
     * Id 0 is the back button and id 2 is save; other ids are ignored.
     */
    override fun onCommonTitleClick(id: Int) {
        when(id) {
            0 -> {
                onBackPressed()
            }

            2 -> {
                // The keyboard is hidden before the save request starts.
                hideKeyboard()
                saveVeldeRixModeInfo(this@CustomVeldeRixModeActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomVeldeRixModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
        // Set after initView so the daySpecific observer already exists and selects day 0 on the
        // picker at startup.
        viewModel.daySpecific.value = 0
    }

    companion object
}
