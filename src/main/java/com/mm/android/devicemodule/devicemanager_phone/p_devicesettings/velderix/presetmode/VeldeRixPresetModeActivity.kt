/*
 * The light strip's default (preset) mode page that VeldeRixSettingActivity opens with the device,
 * the channel and the preset mode read from the cloud ("device", "channelNum",
 * "veldeRixModeConfig"). It lists the modes with the one the strip runs marked; tapping a preset
 * mode sets it on the device, tapping the custom mode opens its editor (CustomVeldeRixModeActivity),
 * whose saved name comes back and marks the custom mode as the one the strip runs.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ViewIds
import app.resources2.DrawableRes2 as DrawableRes
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean
import com.mm.android.mobilecommon.extensions.load
import com.mm.android.mobilecommon.extensions.thenWithError
import com.mm.android.mobilecommon.widget.CommonItemView
import com.ralrevel.add_device.StringResourceIds as StringRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import session.AppManager2 as ApiProvider

/**
 * Keeps the device, channel and preset bean it was opened with, and redraws the mode list after
 * each successful change.
 */
class VeldeRixPresetModeActivity : BaseActivity() {

    private var device: Device? = null
    private var channelNum = 0
    /**
     * Starts as an empty bean and is replaced by the "veldeRixModeConfig" extra when one is given.
     * After that it is edited in place.
     */
    private var presetMode = VeldeRixPresetModeBean()
    private lateinit var modeList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_light_strip_preset_mode)
        findViewById<ImageView>(ViewIds.title_left_image).also {
            it.setBackgroundResource(DrawableRes.title_manage_back_btn)
            it.setOnClickListener { finish() }
        }
        findViewById<TextView>(ViewIds.title_center).setText(StringRes.light_strip_default_mode_label)
        // A missing extra, or one of the wrong type, leaves device null, channelNum 0 and the
        // default presetMode.
        device = bundle?.getSerializable("device") as? Device
        channelNum = bundle?.getInt("channelNum", 0) ?: 0
        (bundle?.getSerializable("veldeRixModeConfig") as? VeldeRixPresetModeBean)?.let { presetMode = it }
        modeList = findViewById(ViewIds.light_strip_setting_ll)
        showModes()
    }

    /** One row per mode, in the order defence, panic, party, custom; the running one is marked. */
    private fun showModes() {
        // The rows are rebuilt from scratch, so the marked row always follows presetMode.mode.
        modeList.removeAllViews()
        val modes = listOf(
            DeviceConstantHelper.LIGHT_STRIP_DEFENCE_MODE to StringRes.light_strip_defence_section,
            DeviceConstantHelper.LIGHT_STRIP_PANIC_MODE to StringRes.light_strip_panic_mode,
            DeviceConstantHelper.LIGHT_STRIP_PARTY_MODE to StringRes.light_strip_party_mode,
            DeviceConstantHelper.LIGHT_STRIP_CUSTOM_MODE to StringRes.light_strip_custom_mode
        )
        for ((mode, nameRes) in modes) {
            val row = CommonItemView(this)
            val custom = mode == DeviceConstantHelper.LIGHT_STRIP_CUSTOM_MODE
            // The custom row shows the saved custom name when it is not null or empty, and the
            // default custom label otherwise.
            row.showTitle(if (custom && !presetMode.customModeName.isNullOrEmpty()) presetMode.customModeName else getString(nameRes))
            if (custom) {
                row.showSubTitle(getString(StringRes.custom_mode_desc))
                row.showRightArrow(true)
            }
            // The check compares mode strings; if presetMode.mode matches none of the four, no row
            // is marked.
            row.showSelect(mode == presetMode.mode)
            row.setOnClickListener { if (custom) openCustomMode() else setPresetMode(mode) }
            modeList.addView(row)
        }
    }

    private fun openCustomMode() {
        // The current custom name is passed along so the editor opens on it; the device and
        // channel go with it.
        goToActivityForResult(CustomVeldeRixModeActivity::class.java, Bundle().apply {
            putSerializable("device", device)
            putInt("channelNum", channelNum)
            putString("CUSTOM_MODE_NAME", presetMode.customModeName)
        }, REQUEST_CUSTOM_MODE)
    }

    private fun setPresetMode(mode: String) {
        // The cloud call runs on Dispatchers.IO inside withContext, and the progress dialog is
        // shown before it.
        load {
            showProgressDialog(StringRes.common_msg_wait, true)
            withContext(Dispatchers.IO) {
                ApiProvider.getDeviceCloudApi().setVideoStream(device?.cloudDevice?.sn, channelNum, mode, null, 60 * 1000)
            }
        } thenWithError { done, _, _ ->
            hideProgressDialogFragment()
            // Only a result of exactly true counts as success; false or null shows the failure
            // toast. The mark moves only on success, so a failed call leaves the previous mode
            // marked.
            if (done == true) {
                presetMode.mode = mode
                showModes()
            } else {
                showToast(StringRes.device_function_setmode_fail)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor, or a result for another request code, leaves the page unchanged.
        if (requestCode == REQUEST_CUSTOM_MODE && resultCode == RESULT_OK) {
            // A null name from the result makes the custom row fall back to its default label.
            presetMode.customModeName = data?.getStringExtra("CUSTOM_MODE_NAME")
            // The custom mode is marked as running locally; setPresetMode is not called for it
            // here.
            presetMode.mode = DeviceConstantHelper.LIGHT_STRIP_CUSTOM_MODE
            showModes()
        }
    }

    companion object {
        private const val REQUEST_CUSTOM_MODE = 1
    }
}
