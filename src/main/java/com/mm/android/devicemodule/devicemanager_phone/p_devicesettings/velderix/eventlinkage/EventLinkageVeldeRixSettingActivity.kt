/*
 * Lets the user edit per-event light strip linkage settings for one device channel: on/off, light
 * mode, brightness, color, duration and schedule. onCreate builds the title and list, then
 * initData loads the passed-in beans into the adapter and keeps clones as a baseline. Picker
 * dialogs edit adapter items in place, and each edit calls updateSaveButton, which enables Save
 * only when an item differs from that baseline. Duration changes and schedule lookups go to the
 * cloud API at once, while Save sends the whole list and closes the screen on success.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2 as DrawableRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.ActivityEventLinkageVeldeRixSettingBinding
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.adapter.EventLinkageVeldeRixAdapter
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorDefaults
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorPickerWithPendingColorsDialog
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.dialog.SingleWheelPickerWithIconDialog
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.utils.AppConstant
import com.mm.android.mobilecommon.widget.CommonTitle
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView
import session.AppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.EventLinkageLightStripView
import helper.showConfirmDialog
import java.util.Locale

class EventLinkageVeldeRixSettingActivity : BaseActivity(), EventLinkageLightStripView,
    CommonTitle.OnTitleClickListener {
    /**
     * Inflated in onCreate before initView runs, so binding.title is ready whenever initTitle uses
     * it.
     */
    private lateinit var binding: ActivityEventLinkageVeldeRixSettingBinding
    private var recyclerView: SwipeRecyclerView? = null
    /**
     * Holds the live, editable beans; every picker writes into its datas list by position, and
     * that list is what save sends.
     */
    private var adapter: EventLinkageVeldeRixAdapter? = null

    private var channelNum = 0
    private var device: Device? = null
    /**
     * Clones of the beans loaded at start, in the same order as the adapter's items, so an index
     * into the adapter also points at the matching baseline bean.
     */
    private var paramList: ArrayList<LinkageVeldeRixParamBean>? = null


    /**
     * Needs the adapter from initView; if that had not run, the adapter would be null and the
     * ability flags and data would be skipped without an error.
     */
    private fun initData() {
        channelNum = bundle.getInt("channelNum", 0)
        device = bundle.getSerializable("device") as Device
        val configList = bundle.getSerializable("eventLinkageVeldeRixConfig") as ArrayList<LinkageVeldeRixParamBean>
        // The flags come from the device's cloud abilities; a missing device or cloud device
        // counts as unsupported.
        adapter?.setPlanSupported(
            device?.cloudDevice?.hasAbility("VeldeRixPlan") ?: false
        )
        adapter?.setDurationSupported(
            device?.cloudDevice?.hasAbility("LightDuration") ?: false
        )
        // The baseline gets clones, while the adapter gets the original objects; edits made
        // through the pickers change only the adapter's beans.
        paramList = ArrayList()
        for (bean in configList) {
            paramList!!.add(bean.clone())
        }
        adapter?.appendDatas(configList)
        // Started after the data is appended, because the reply is written into existing adapter
        // items found by type.
        queryLightDuration()
    }

    private fun initTitle() {
        binding.title.run {
            initView(
                DrawableRes.mobile_common_title_back,
                StringRes.common_save,
                StringRes.event_linkage_light_strip_setting_label
            )
            setTextColorRight(ColorRes.color_common_vth_text)
            // Button index 2 is the right-hand Save button, matching onCommonTitleClick; it starts
            // disabled until something is edited.
            setEnabled(false, 2)
            setOnTitleClickListener(this@EventLinkageVeldeRixSettingActivity)
            setVisibleBottom(View.GONE)
        }
    }

    private fun initView() {
        initTitle()
        adapter = EventLinkageVeldeRixAdapter()
        recyclerView = findViewById(ViewIds.swp_rv)
        recyclerView!!.run {
            layoutManager = GridLayoutManager(this@EventLinkageVeldeRixSettingActivity, 1)
            adapter = this@EventLinkageVeldeRixSettingActivity.adapter
        }
    }

    private fun bindAdapterListener() {
        adapter?.run { setOnItemClickListener(this@EventLinkageVeldeRixSettingActivity) }
    }

    /**
     * Index 0 is the back button and 2 is Save; any other index is ignored.
     */
    override fun onCommonTitleClick(id: Int) {
        when (id) {
            0 -> onBackPressed()
            2 -> save()
        }
    }

    /**
     * Asks the cloud for the time sections of the clicked item's type, then opens the schedule
     * list. The progress dialog is hidden before the result is checked, so it also closes when the
     * query fails.
     */
    override fun onDefenceSectionClick(position: Int) {
        load {
            showProgressDialog(StringRes.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                val channelList = arrayListOf(channelNum)
                // The item's type is null when position has no bean; the request is still sent
                // with it.
                AppManager.getDeviceCloudApi().getLightTimeByRange(
                    device?.cloudDevice?.sn,
                    channelList,
                    (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.type,
                    DeviceConstantHelper.EVENT_LINKAGE_LIGHT_TYPE,
                    60000
                )
            }
        }.thenWithError { timeSectionInfo, _, _ ->
            hideProgressDialogFragment()
            if (timeSectionInfo != null) {
                // A missing type falls back to an empty string in the extras.
                goToScheduleTimeList(
                    (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.type ?: "",
                    timeSectionInfo
                )
            } else {
                showToast(StringRes.query_light_defence_time_failed)
            }
        }
    }

    /**
     * The extras carry the mode, the sections, the device and the schedule type's ordinal. They
     * use fixed keys, which the receiving activity has to read under the same names.
     */
    private fun goToScheduleTimeList(lightIntelligentMode: String, timeSectionInfo: LightTimeSectionInfo?) {
        val bundle = Bundle()
        bundle.putString("light_strip_intellent_mode", lightIntelligentMode)
        bundle.putSerializable("time_section_info", timeSectionInfo)
        bundle.putSerializable("device", device)
        bundle.putInt(
            "schedule_time_type",
            AppConstant.TimeRangeSettingType.veldeRixEventLinkage.ordinal
        )
        goToActivity(ScheduleTimeListNewActivity::class.java, bundle)
    }

    override fun onEnableChanged(position: Int, enable: Boolean) {
        (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.run { this.enable = enable }
        updateSaveButton()
        adapter?.run { notifyItemChanged(position) }
    }

    override fun onLightModeClick(position: Int) {
        showLightModePicker(position)
    }

    override fun onBrightnessClick(position: Int) {
        showBrightnessPicker(position)
    }

    override fun onDurationClick(position: Int) {
        showDurationPicker(position)
    }

    override fun onColorClick(position: Int) {
        showColorPicker(position)
    }

    override fun onBackPressed() {
        // Passes whether Save is enabled, which means unsaved edits exist, and finish runs as the
        // confirm callback.
        showConfirmDialog(
            binding.title.textViewRight.isEnabled,
            messageRes = StringRes.common_change_not_save_hint
        ) { finish() }
    }

    // Enables saving only when an item differs from the configuration loaded at start.
    private fun updateSaveButton() {
        // Matches items to baseline beans by type, not by index. Duration is not among the
        // compared fields, because setLightDuration sends duration to the device on its own.
        var isModified = false
        for (bean in (adapter?.datas as List<LinkageVeldeRixParamBean>?).orEmpty()) {
            for (srcBean in paramList.orEmpty()) {
                if (bean.type == srcBean.type) {
                    if (bean.enable != srcBean.enable
                        || bean.lightMode != srcBean.lightMode
                        || bean.brightness != srcBean.brightness) {
                        isModified = true
                        // Stops the inner loop; the check after it then stops the outer loop,
                        // since one difference is enough.
                        break
                    }
                    // Compares the three color components. If both lists are null the components
                    // compare equal; if only one is null, they differ.
                    if (bean.color?.get(0) != srcBean.color?.get(0)
                        || bean.color?.get(1) != srcBean.color?.get(1)
                        || bean.color?.get(2) != srcBean.color?.get(2)
                    ) {
                        isModified = true
                        break
                    }
                }
            }
            if (isModified) break
        }
        binding.title.setEnabled(isModified, 2)
    }

    private fun showLightModePicker(position: Int) {
        // Index 0 is solid and index 1 is flicker, and the confirm handler maps them back in that
        // same order.
        val modes = arrayListOf(getString(StringRes.remote_pir_detail_mode_solid), getString(StringRes.remote_pir_detail_mode_flick))
        val dialog = SingleWheelPickerWithIconDialog.newInstance(
            getString(StringRes.light_strip_mode), "", modes,
            if ((adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.lightMode != DeviceConstantHelper.LONG) 1 else 0)
        dialog.setConfirmButtonClickListener { _ ->
            dialog.dismiss()
            // The dialog is dismissed first, so a fast repeat click still closes it, but it makes
            // no change.
            if (UIUtils.isFastClick()) return@setConfirmButtonClickListener
            val mode = (if (dialog.currentSelectedIndex == 0) DeviceConstantHelper.LONG else DeviceConstantHelper.FLICK);
            (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.run {
                lightMode = mode
            }
            updateSaveButton()
            adapter?.run { notifyItemChanged(position) }
        }
        dialog.show(supportFragmentManager, "lightModeBottomPickerDialog")
    }

    private fun showBrightnessPicker(position: Int) {
        val items = ArrayList<String>()
        // Brightness values 1 to 5 sit at indexes 0 to 4 of the wheel.
        for (index in 1..5) items.add(index.toString())
        val currentBrightness = (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.brightness
        // For example, brightness 3 preselects index 2. A null, zero or negative brightness
        // preselects index 4, which is value 5.
        val selectIndex = if (currentBrightness != null && currentBrightness > 0) currentBrightness - 1 else 4
        val dialog = SingleWheelPickerWithIconDialog.newInstance(getString(StringRes.light_strip_brightness), "", items, selectIndex)
        dialog.setConfirmButtonClickListener { _ ->
            dialog.dismiss()
            if (UIUtils.isFastClick()) return@setConfirmButtonClickListener
            val index = dialog.currentSelectedIndex
            (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.apply {
                // Turns the wheel index back into a value: index 0 gives brightness 1.
                brightness = index + 1
            }
            updateSaveButton()
            adapter?.notifyItemChanged(position)
        }
        dialog.show(supportFragmentManager, "brightnessBottomPickerDialog")
    }

    private fun showDurationPicker(position: Int) {
        // The labels double as stored values; findDurationIndex matches the bean's duration
        // against them exactly.
        val items = arrayListOf("Auto", "10s", "30s", "60s", "90s", "120s", "180s")
        val dialog = SingleWheelPickerWithIconDialog.newInstance(getString(StringRes.light_strip_time),
            "", items, findDurationIndex(position, items))
        dialog.setConfirmButtonClickListener { _ ->
            dialog.dismiss()
            if (UIUtils.isFastClick()) return@setConfirmButtonClickListener
            // Lowercased before sending, so "Auto" becomes "auto" and "30s" stays "30s";
            // setLightDuration turns "auto" back into "Auto" for display.
            val duration = (items[dialog.currentSelectedIndex].lowercase(Locale.ROOT))
            setLightDuration(position, duration)
        }
        dialog.show(supportFragmentManager, "lightDurationBottomPickerDialog")
    }

    private fun showColorPicker(position: Int) {
        val color = (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.color
        // Only a three-component list is passed as the preselected color; anything else opens the
        // dialog with no selection.
        val colorSelected = if (color != null && color.size == 3) {
            Triple(color[0], color[1], color[2])
        } else {
            null
        }
        showColorPickerDialog(this, getString(StringRes.light_strip_color), colorSelected) {
            val colorList = arrayListOf(it.first, it.second, it.third)
            (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.color = colorList
            updateSaveButton()
            adapter?.notifyItemChanged(position)
            // Returning true tells showColorPickerDialog to dismiss the dialog.
            true
        }
    }

    /**
     * The dialog closes only when onPickedConfirm returns true, so a caller can keep it open by
     * returning false.
     */
    private fun showColorPickerDialog(
        activity: FragmentActivity,
        titleText: String,
        rgbTriple: Triple<Int, Int, Int>?,
        onPickedConfirm: (Triple<Int, Int, Int>) -> Boolean
    ) {
        val dialog = ColorPickerWithPendingColorsDialog()
        dialog.confirmClickListener = View.OnClickListener { _ ->
            // Falls back to the dialog's default color when nothing was picked.
            if (onPickedConfirm(dialog.pendingRgb ?: ColorDefaults.defaultRgb())) {
                dialog.dismiss()
            }
        }
        val bundle = Bundle()
        // The title and the preselected color travel as fragment arguments under these keys, which
        // the dialog is expected to read.
        bundle.putString("COMMON_PICKER_DIALOG_TITLE", titleText)
        bundle.putSerializable("COLOR_PICKER_DIALOG_ARGUMENT_COLOR_SELECTED", rgbTriple)
        dialog.arguments = bundle
        dialog.show(activity.supportFragmentManager, null)
    }

    /**
     * Returns the wheel index whose label equals the bean's duration. If there is no match or no
     * bean, it returns 0, the "Auto" entry.
     */
    private fun findDurationIndex(position: Int, data: List<String>): Int {
        for ((index, value) in data.withIndex()) {
            if (value == (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.duration) {
                return index
            }
        }
        return 0
    }

    /**
     * Reads the current durations for the four event types and writes each into both the adapter
     * item and the baseline bean, so the loaded values do not count as edits.
     */
    private fun queryLightDuration() {
        load {
            val type = arrayListOf(
                DeviceConstantHelper.DURATION_EVENT_FIRST,
                DeviceConstantHelper.DURATION_EVENT_SECOND,
                DeviceConstantHelper.DURATION_EVENT_THIRD,
                DeviceConstantHelper.DURATION_EVENT_FOURTH
            );
            withContext(Dispatchers.IO) {
                AppManager.getDeviceCloudApi().listVeldeRixDurations(
                    device?.cloudDevice?.sn, channelNum,
                    DeviceConstantHelper.EVENT_LINKAGE_LIGHT_TYPE, type, 60000
                )
            }
        }.thenWithError { durationResult, _, _ ->
            if (durationResult != null && durationResult.size > 0) {
                for (result in durationResult) {
                    // findTypePosition gives 0 for an unknown type, so such a result lands on the
                    // first item.
                    val position = findTypePosition(result.type)
                    (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.run {
                        // A null or "auto" duration is stored as "Auto" to match the picker label.
                        duration = if ("auto" == result.duration || null == result.duration) "Auto" else result.duration
                    }
                    // Uses the adapter index on paramList, which relies on both lists keeping the
                    // same order.
                    paramList?.get(position)?.run {
                        duration = if ("auto" == result.duration || null == result.duration) "Auto" else result.duration
                    }
                }
                // Refreshes the whole list, since several rows may have changed.
                adapter?.run { notifyDataSetChanged() }
            }
        }
    }

    /**
     * Scans every item without stopping early, so with duplicate types the last match wins; with
     * no match the result is 0.
     */
    private fun findTypePosition(type: String): Int {
        var position = 0
        adapter?.datas?.withIndex()?.forEach {
            if ((it.value as LinkageVeldeRixParamBean).type == type) {
                position = it.index
            }
        }
        return position
    }

    /**
     * Sends one item's duration straight away, outside save. Only on success is the local bean
     * updated and its row refreshed.
     */
    private fun setLightDuration(position: Int, duration: String) {
        load {
            showProgressDialog(StringRes.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                AppManager.getDeviceCloudApi().setLockMode(
                    device?.cloudDevice?.sn, channelNum, DeviceConstantHelper.EVENT_LINKAGE_LIGHT_TYPE,
                    (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.type, duration, 60000
                )
            }
        }.thenWithError { b, _, _ ->
            hideProgressDialogFragment()
            if (b == true) {
                showToast(StringRes.set_light_duration_success)
                // Shadows the parameter so that the "auto" sent to the server shows as "Auto",
                // matching the picker label.
                val duration = if ("auto" == duration) "Auto" else duration
                (adapter?.datas?.get(position) as LinkageVeldeRixParamBean?)?.run { this.duration = duration }
                updateSaveButton()
                adapter?.run { notifyItemChanged(position) }
            } else {
                showToast(StringRes.set_light_duration_failed)
            }
        }
    }

    /**
     * Sends the adapter's current list for this channel. On success it finishes the activity; on
     * failure it stays open with the edits kept.
     */
    private fun save() {
        load {
            showProgressDialog(StringRes.common_msg_wait, false)
            withContext(Dispatchers.IO) {
                AppManager.getDeviceCloudApi().setVeldeRixLinkage(
                    device?.cloudDevice?.sn, channelNum, adapter?.datas, 60000
                )
            }
        }.thenWithError { b, _, _ ->
            hideProgressDialogFragment()
            if (b == true) {
                showToast(StringRes.emap_save_success)
                finish()
            } else {
                showToast(StringRes.emap_save_failed)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventLinkageVeldeRixSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must come before initData, because initData fills the adapter that initView
        // creates; the listener is attached last, once that adapter exists.
        initView()
        initData()
        bindAdapterListener()
    }

}
