/*
 * Shows the device's basic configuration screen in the add-device flow, where the user names the
 * device and sets time zone, summer time, DDNS, UPnP and a settings switch before continuing.
 * Three result launchers carry choices back from the pickers and DDNS screen into the view and the
 * shared view model. Observers installed in initObserver keep the views in step with view-model
 * state. The next and finish buttons save the name and then either start channel linking, complete
 * the add, or return to the router page. loadConfig runs last, after every listener and observer
 * is in place.
 */
package com.ralrevel.add_device.ui.configuration

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.flexbox.FlexboxLayout
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.R
import com.ralrevel.add_device.databinding.SmbAddDeviceActivityConfigurationBinding
import com.ralrevel.add_device.flow.AddChannelFlowProvider
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.link.AddDeviceNavigator
import com.ralrevel.add_device.ui.base.BaseVMActivity
import com.ralrevel.bean.SmbChannelLinkConfig
import com.galtedex.core.utils.clickWithTrigger
import com.galtedex.core.utils.launchOnMainSafe
import app.devicecontrol.LocalDstRecord
import utils.DimenUtils
import org.json.JSONObject

class SmbConfigurationActivity :
    BaseVMActivity<SmbAddDeviceActivityConfigurationBinding, SmbConfigurationViewViewModel>(
        SmbAddDeviceActivityConfigurationBinding::inflate
    ) {

    companion object {

        /**
         * Starts the screen without extras; all device data comes from the view model rather than
         * the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, SmbConfigurationActivity::class.java))
        }
    }

    /**
     * createViewModel returns this same instance, so the base class and this activity share one
     * view model.
     */
    private val viewModel: SmbConfigurationViewViewModel by viewModels()

    override fun getTitleResId(): Int? = R.string.Device_Add_Basic_Configuration_

    override fun createViewModel(): SmbConfigurationViewViewModel {
        return viewModel
    }

    override fun initData() {
    }

    /**
     * Back never finishes this activity directly; it routes the add-device flow to its router page
     * instead.
     */
    override fun onBackPressed() {
        AddDeviceFlowProvider.asDeviceStateFlow().navigateToPage(AddDeviceNavigator.Page.RouterPage)
    }


    override fun initObserver() {
        super.initObserver()
        // Revert the switch when the update was not applied
        viewModel.switchUpdated().observe(this) { isOpen ->
            if (!isOpen) {
                actViewBinding.settingSwitch.isChecked = !actViewBinding.settingSwitch.isChecked
            }
        }
        // Each emitted list of linked channels is bound to the current device; device() must be
        // non-null by the time a list arrives, or the double-bang throws.
        launchOnMainSafe {
            viewModel.linkedChannels().collect { list ->
                AddDeviceContext.deviceAddBridge.bindChannels(
                    viewModel.deviceInfo().device()!!,
                    list
                )
            }
        }
        viewModel.firstSettingVisible().observe(this) { isClickAllow ->
            DimenUtils.setVisible(actViewBinding.firstSettingLayout, isClickAllow)
            DimenUtils.setVisible(actViewBinding.firstSettingDivider, isClickAllow)
        }
        viewModel.secondSettingVisible().observe(this) { isClickAllow ->
            DimenUtils.setVisible(actViewBinding.secondSettingLayout, isClickAllow)
            DimenUtils.setVisible(actViewBinding.secondSettingDivider, isClickAllow)
        }
        // Only a true value is applied, so the view model can check the option but never uncheck
        // it. Setting an already-checked switch does not re-fire the change listener that calls
        // setOptionChecked.
        viewModel.optionChecked().observe(this) { isCheck ->
            if (isCheck) {
                actViewBinding.optionSwitch.isChecked = true
            }
        }
        viewModel.dstRecord().observe(this) { dstRecord ->
            actViewBinding.summerTimeSwitch.isChecked = dstRecord.isOpen
            actViewBinding.summerTimeText.text = dstRecord.startTime + "~" + dstRecord.endTime
        }
        launchOnMainSafe {
            viewModel.simSignal().collect { text ->
                actViewBinding.simSignalText.text = text
            }
        }
    }

    override fun initView() {
        // Launchers are registered during view setup because AndroidX requires registration before
        // the activity reaches STARTED. The city picker returns JSON whose id becomes the time
        // zone id; optInt yields 0 when the key is missing.
        val cityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                val data = intent?.getStringExtra("cityInfo")
                if (data != null) {
                    val json = JSONObject(data)
                    val timeZoneId = json.optInt("id")
                    val timeZone = json.optString("TimeZoneUTC")
                    viewModel.deviceInfo().updateTimeZoneId(timeZoneId)
                    actViewBinding.timeZoneText.text = timeZone
                }
            }
        }
        val summerResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both time extras are asserted non-null. A missing summer_time_type falls back to
                // 1.
                val intent = result.data ?: return@registerForActivityResult
                val startTime = intent.getStringExtra("from_time")!!
                val endTime = intent.getStringExtra("to_time")!!
                val type = intent.getIntExtra("summer_time_type", 1)
                val localDstRecord = viewModel.dstRecord().value
                actViewBinding.summerTimeText.text = startTime + "~" + endTime
                // A new record goes through setDstRecord. An existing one is changed in place,
                // which notifies no dstRecord observer, so the switch and text are set here by
                // hand.
                if (localDstRecord == null) {
                    viewModel.setDstRecord(LocalDstRecord(true, startTime, endTime, type))
                } else {
                    localDstRecord.endTime = endTime
                    localDstRecord.isOpen = true
                    localDstRecord.startTime = startTime
                    localDstRecord.summerTimeType = type
                    actViewBinding.summerTimeSwitch.isChecked = true
                    actViewBinding.summerTimeText.text = startTime + "~" + endTime
                }
            }
        }
        val ddnsResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The returned DDNS name is shown as is; a missing extra leaves the text null.
                val pwd = result.data?.getStringExtra("ddns_name")
                actViewBinding.ddnsText.text = pwd
            }
        }
        // In debug mode the bridge's default time zone is preset, so the user is not forced to
        // pick one.
        if (AddDeviceContext.debugFlag) {
            val timeZone = AddDeviceContext.deviceAddBridge.defaultTimeZone()
            viewModel.deviceInfo().updateTimeZoneId(timeZone.id)
            actViewBinding.timeZoneText.text = timeZone.utcText
        }

        actViewBinding.summerTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
            DimenUtils.setVisible(actViewBinding.summerTimeLayout, isChecked)
            // Keeps the record's isOpen in step with the switch; when no record is loaded yet,
            // this does nothing.
            viewModel.dstRecord().value?.isOpen = isChecked
        }
        actViewBinding.optionSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setOptionChecked(isChecked)
        }
        actViewBinding.nextButton.clickWithTrigger {
            launchOnMainSafe {
                val name = actViewBinding.nameEdit.text.toString()
                // The first callback receives the saved entity and its online state, and the
                // second handles failure by returning to the router page. When online, a channel
                // link is started from the entity's channel counts, credentials and serial number.
                // Because wifiNvr takes the online flag, it is always true on that path. When
                // offline, the add is completed directly.
                viewModel.saveDeviceName(
                    name,
                    { entity, online ->
                        if (online) {
                            val config =
                                SmbChannelLinkConfig.Builder()
                                    .channelNum(entity.channelNum)
                                    .maxChannelCount(entity.maxChannelNum)
                                    .devUserName(entity.dmssUserName ?: "")
                                    .devPwd(entity.dmssPasssword ?: "")
                                    .sn(entity.sn)
                                    .wifiNvr(online)
                                    .build()
                            AddChannelFlowProvider.asStateListener()
                                .startLink(this@SmbConfigurationActivity, config, null)
                        } else {
                            viewModel.completeAdd()
                        }
                    },
                    {
                        val deviceNavigator = AddDeviceFlowProvider.asDeviceStateFlow()
                        deviceNavigator.navigateTo(AddDeviceNavigator.Page.RouterPage)
                    }
                )
            }
        }
        // The finish button only appears for channel-capable devices. It saves the name and
        // returns to the router page whether or not the save succeeds.
        DimenUtils.setVisible(actViewBinding.finishButton, viewModel.supportsChannel())
        actViewBinding.finishButton.clickWithTrigger {
            launchOnMainSafe {
                viewModel.saveDeviceName(
                    actViewBinding.nameEdit.text.toString(),
                    { _, _ ->
                        val deviceNavigator = AddDeviceFlowProvider.asDeviceStateFlow()
                        deviceNavigator.navigateTo(AddDeviceNavigator.Page.RouterPage)
                    },
                    {
                        val deviceNavigator = AddDeviceFlowProvider.asDeviceStateFlow()
                        deviceNavigator.navigateTo(AddDeviceNavigator.Page.RouterPage)
                    }
                )
            }
        }
        // The summer-time dialog opens only once a DST record exists; until then taps are ignored.
        actViewBinding.summerTimeLayout.clickWithTrigger {
            val record = viewModel.dstRecord().value
            if (record != null) {
                AddDeviceContext.deviceAddBridge.showSummerTimeDialog(
                    this@SmbConfigurationActivity,
                    record.startTime,
                    record.endTime,
                    viewModel.deviceInfo().summerTimeMode(),
                    summerResultLauncher
                )
            }
        }
        actViewBinding.timeZoneLayout.clickWithTrigger {
            AddDeviceContext.deviceAddBridge.openAreaSelector(
                this@SmbConfigurationActivity,
                viewModel.deviceInfo().timeZoneId() ?: 0,
                cityResultLauncher
            )
        }
        // A plain click listener runs after the switch has already toggled, so the new state is
        // sent. If the view model reports the update as not applied, the switchUpdated observer
        // flips it back.
        actViewBinding.settingSwitch.setOnClickListener {
            launchOnMainSafe {
                viewModel.updateSwitch(actViewBinding.settingSwitch.isChecked)
            }
        }
        actViewBinding.ddnsLayout.clickWithTrigger {
            SmbDdnsActivity.start(
                this@SmbConfigurationActivity,
                viewModel.deviceInfo().deviceId(),
                ddnsResultLauncher
            )
        }
        actViewBinding.upnpLayout.clickWithTrigger {
            SmbUpnpActivity.start(
                this@SmbConfigurationActivity,
                viewModel.deviceInfo().deviceId()
            )
        }
        // Test builds hide the time zone and summer time rows together with their dividers.
        if (AddDeviceContext.testFlag) {
            DimenUtils.setVisible(actViewBinding.timeZoneLayout, false)
            DimenUtils.setVisible(actViewBinding.timeZoneDivider, false)
            DimenUtils.setVisible(actViewBinding.summerTimeSwitchLayout, false)
            DimenUtils.setVisible(actViewBinding.summerTimeDivider, false)
        }
        // Prefers the saved name, then the device's reported name, then the default name. For
        // example, an empty saved name and a device name "Cam1" give "Cam1".
        val deviceName = viewModel.deviceInfo().savedName().ifEmpty { viewModel.deviceInfo().deviceName() }.ifEmpty {
            viewModel.deviceInfo().defaultName()
        }
        actViewBinding.nameEdit.setText(deviceName)
        val hasWifi = viewModel.hasWifi()
        // The SIM rows are only considered for Wi-Fi devices. The whole SIM layout is hidden when
        // there is no signal strength and the signal row is not enabled. Otherwise the text is
        // filled from the device's strength or left empty, and the signal row is shown only when
        // showSimSignal is true, so later simSignal emissions fill it.
        if (hasWifi) {
            if (viewModel.deviceInfo().device()?.simSigStrength == null && !viewModel.showSimSignal()) {
                DimenUtils.setVisible(actViewBinding.simLayout, false)
            } else {
                if (viewModel.showSimSignal()) {
                    DimenUtils.setVisible(actViewBinding.simSignalLayout, true)
                    actViewBinding.simSignalText.text =
                        viewModel.deviceInfo().device()?.simSigStrength ?: ""
                } else {
                    actViewBinding.simSignalText.text =
                        viewModel.deviceInfo().device()?.simSigStrength ?: ""
                    DimenUtils.setVisible(actViewBinding.simSignalLayout, false)
                }
            }
        }
        DimenUtils.setVisible(
            actViewBinding.networkLayout,
            hasWifi
        )
        addTagViews()
        // Channel-capable devices relabel the next button, since its online path starts channel
        // linking.
        if (viewModel.supportsChannel()) {
            actViewBinding.nextButton.text = getString(R.string.device_add_add_channel)
        }
        viewModel.loadConfig()
    }

    /**
     * Builds one clickable rounded TextView per name tag and adds it to the flexbox. Each tag gets
     * 12dp top and end margins and 8dp by 12dp padding, so tags wrap with even spacing.
     */
    private fun addTagViews() {
        viewModel.nameTags().forEach { tagText ->
            val tagView = TextView(this)
            tagView.text = tagText
            tagView.setBackgroundResource(R.drawable.smb_add_device_drawable_neutral_bg_1_normal_rounded_4)
            val layoutParams = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, DimenUtils.dimen(R.dimen.dp_12), DimenUtils.dimen(R.dimen.dp_12), 0)
            }
            tagView.setPadding(
                DimenUtils.dimen(R.dimen.dp_8),
                DimenUtils.dimen(R.dimen.dp_12),
                DimenUtils.dimen(R.dimen.dp_8),
                DimenUtils.dimen(R.dimen.dp_12)
            )
            tagView.layoutParams = layoutParams
            tagView.isClickable = true
            DimenUtils.setTextColorRes(tagView, R.color.neutral_fg_1_normal)
            DimenUtils.setTextSizeRes(tagView, R.dimen.sp_14)
            tagView.setOnClickListener {
                onTagClick(tagView, it)
            }
            actViewBinding.nameTagLayout.addView(tagView)
        }
    }

    /**
     * Copies the tapped tag's text into the name field. The selection is only set for a non-empty
     * tag, so an empty tag does not make it fail.
     */
    private fun onTagClick(thisApply: TextView, view: View) {
        actViewBinding.nameEdit.setText(thisApply.text)
        if (thisApply.text.isNotEmpty()) {
            actViewBinding.nameEdit.setSelection(thisApply.text.length)
        }
    }

}
