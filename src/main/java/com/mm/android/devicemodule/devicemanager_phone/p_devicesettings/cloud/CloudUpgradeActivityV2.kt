/*
 * Drives a cloud firmware upgrade screen for one device or one NVR channel. It reads the stored
 * device record and a DeviceVersion from the launching Intent, shows the current and offered
 * versions, and after the user confirms, asks CloudUpgradeViewModel to start the upgrade. Progress
 * then comes from a self-repeating query: its callback issues the query again while
 * isQueryProgress is true, and maps each reply to one of the STATUS_* strings kept in
 * currentStatus. Once the status reaches rebooting, a java.util.Timer advances a reboot bar and
 * chooses between the success page and the go-home page, using the isUpgradeSuccess flag that
 * polling sets. resetState is the single stop switch for both the timer and polling, and the text
 * of tvUpgrade decides what the main button does next.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds
import com.mm.android.devicemodule.databinding.DeviceModuleActivityCloudDeviceUpdateV2Binding
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialogWithTitle
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.NetWorkHelper
import session.AppManager2 as ProviderManager
import router.RouteNavigator
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 云升级设备页 V2：展示固件版本、升级进度、设备重启进度以及升级结果。
 */
class CloudUpgradeActivityV2 : BaseActivity(), View.OnClickListener {

    private lateinit var mCloudUpgradeViewModel: CloudUpgradeViewModel
    private var deviceDao: DeviceDao? = null
    /**
     * Looked up by serial number in initData and may be null when no stored device matches; null
     * hides the upgrade button and makes the local-data sync do nothing.
     */
    private var deviceEntity: DeviceEntity? = null
    /**
     * Empty string when the Intent carries none; a non-empty value on an NVR device sends queries
     * and the upgrade call through the channel variants.
     */
    private var channelSN: String? = null
    /**
     * Filled from the Intent with -1 as the default, and passed only to the channel status query.
     */
    private var channelNum: Int? = -1
    /**
     * Source of the displayed versions and of upgradeVersion, the target that polled versions are
     * compared against; replaced after each successful retry query.
     */
    private var deviceVersion: DeviceVersion? = null

    /** 查询到设备已运行新版本 */
    private var isUpgradeSuccess = false

    /** 重启计时中连续确认到新版本的次数 */
    private var successCount = 0

    /** 升级状态步骤提示列表 Adapter */
    private val mCloudUpgradeStatusAdapter by lazy { CloudUpgradeStatusAdapter() }
    /**
     * Main-looper handler used only to delay the go-home page by 100 ms.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Mirrors the step the UI shows; updateUpgradeStatusUI notifies the adapter only when an
     * incoming status differs from it, and back and finish read it to decide whether an upgrade is
     * under way.
     */
    private var currentStatus: String? = STATUS_IDLE
    /**
     * Created lazily by startRebootTimer; cancelled and set to null by resetState.
     */
    private var rebootTimer: Timer? = null
    /**
     * Guards startRebootTimer so that repeated rebooting replies from polling schedule only one
     * task.
     */
    private var isRebootingStart = false
    /**
     * Set once the reboot countdown has ended; resetState does not clear it, so any later
     * rebooting status goes straight to the go-home page.
     */
    private var isRebootOver = false
    /**
     * Elapsed reboot time in ms; grows by one step per timer tick and is set to zero by
     * resetState.
     */
    private var mRebootDeviceTime = 0L
    /**
     * Reboot bar value, one point per tick; set to zero by resetState.
     */
    private var mRebootProgress = 0

    /** 为 true 时每次查询返回后继续查询升级进度 */
    private var isQueryProgress = true
    private var isShowUpgradeTip = false
    /**
     * Failures left before polling gives up; refilled to RETRY_COUNT_MAX on every successful
     * reply.
     */
    private var retryCount = RETRY_COUNT_MAX
    private lateinit var binding: DeviceModuleActivityCloudDeviceUpdateV2Binding

    // ========== 生命周期 ==========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DeviceModuleActivityCloudDeviceUpdateV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ViewModel must exist before subscribeUI observes it. initView must also run before
        // initData, because refreshVersionUI may push a status into the adapter whose rows
        // initView creates.
        mCloudUpgradeViewModel = ViewModelProvider(this).get(CloudUpgradeViewModel::class.java)
        subscribeUI()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the reboot timer and ends polling at its next reply, because a pending query
        // callback checks isQueryProgress before issuing the query again.
        resetState()
    }

    // ========== 点击事件统一分发 ==========

    override fun onClick(v: View?) {
        // Button taps are routed by the button's current label. refreshVersionUI, showQueryResult,
        // showUpgradeResult and showGoHomePage each set that text, so the label doubles as page
        // state, and changing a label in those methods changes what a tap does.
        when (v?.id ?: -1) {
            ViewIds.title_left_image -> onBackPressed()
            ViewIds.tv_upgrade -> {
                when (binding.tvUpgrade.text) {
                    getString(StringRes2.device_settings_cloud_upgrade),
                    getString(StringRes2.device_setting_retry_upgrade) -> startUpgrade()

                    // This label is set by showQueryResult after a failed version query.
                    getString(StringRes2.son_Retry) -> retryQueryData()

                    // This label is set only on the successful upgrade result page.
                    getString(StringRes2.common_button_done) -> finishWithResult()

                    getString(StringRes2.device_setting_go_home_page) -> {
                        // This label is set by showGoHomePage; this branch navigates without
                        // calling finish.
                        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation()
                    }
                }
            }
        }
    }

    /**
     * 升级进行中（下载/升级/重启）时先弹窗确认，否则直接带结果退出。
     */
    override fun onBackPressed() {
        // These three statuses mean an upgrade is under way; finishWithResult checks the same set
        // to fill isUpgradeStart.
        if (currentStatus == STATUS_DOWNLOADING ||
            currentStatus == STATUS_UPGRADING ||
            currentStatus == STATUS_REBOOTING
        ) {
            CommonAlertDialogWithTitle.Builder(this)
                .setTile(StringRes2.device_setting_background_update)
                .setMessage(StringRes2.device_setting_background_update_tip)
                .setNegativeBtnTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
                .setNegativeButton(StringRes2.common_cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
                .setPositiveButton(StringRes2.cancel_wait) { dialog, _ ->
                    dialog.dismiss()
                    // No cancel request is sent here; finishWithResult only stops local polling
                    // and reports that the upgrade had started.
                    finishWithResult()
                }
                .show()
        } else {
            finishWithResult()
        }
    }

    // ========== 内部方法 ==========

    private fun subscribeUI() {
        // The ViewModel's loading flag shows or hides the shared wait dialog while its requests
        // run.
        mCloudUpgradeViewModel.showLoading.observe(this) {
            if (it) {
                showProgressDialog(StringRes2.common_msg_wait, false)
            } else {
                hideProgressDialogFragment()
            }
        }
        mCloudUpgradeViewModel.toastTip.observe(this) {
            showToast(it)
        }
    }

    private fun initView() {
        binding.title.titleLeftImage.setBackgroundResource(DrawableRes2.title_manage_back_btn)
        binding.title.titleLeftImage.setOnClickListener(this)
        binding.title.titleRightImage.visibility = View.INVISIBLE
        binding.title.titleRightText.apply {
            text = resources.getString(StringRes2.common_save)
            visibility = View.GONE
        }
        binding.title.titleCenter.text = resources.getString(StringRes2.web_cos_gateway_Cloudupgrade_test)
        binding.tvUpgrade.setOnClickListener(this)

        binding.rvStatusList.layoutManager = LinearLayoutManager(this)
        binding.rvStatusList.adapter = mCloudUpgradeStatusAdapter
        // Rows are built in the order download, upgrade, reboot, with 1 for the first row and 0
        // for the others; each later status change reaches the adapter through updateStatus.
        val list = ArrayList<CloudUpgradeStatusBean>()
        list.add(
            CloudUpgradeStatusBean(
                getString(StringRes2.device_setting_upgrade_download_device),
                getString(StringRes2.device_setting_upgrade_firmware_tip),
                1, true
            )
        )
        list.add(
            CloudUpgradeStatusBean(
                getString(StringRes2.web_cos_gateway_Cloudupgrade_test),
                getString(StringRes2.device_setting_upgrade_firmware_tip),
                0, true
            )
        )
        list.add(
            CloudUpgradeStatusBean(
                getString(StringRes2.son_DeviceRestart),
                getString(StringRes2.device_setting_upgrade_device_reboot_tip),
                0, false
            )
        )
        mCloudUpgradeStatusAdapter.setNewInstance(list)
    }

    private fun initData() {
        deviceDao = DeviceDao.getInstance(this, ProviderManager.getAccountProvider().getUsername(3))
        // The cast is to a nullable type, so a missing extra leaves deviceVersion null and
        // refreshVersionUI shows the query-failed page.
        deviceVersion = intent.getSerializableExtra("deviceVersion") as DeviceVersion?
        val devSN = intent.getStringExtra("devSN") ?: ""
        channelSN = intent.getStringExtra("channelSN") ?: ""
        channelNum = intent.getIntExtra("channelNum", -1)
        // devSN falls back to an empty string, so the lookup still runs when the extra is missing.
        deviceEntity = deviceDao?.getDeviceBySN(devSN)

        // isNotShared is false both for shared devices and when deviceEntity is null, so either
        // case hides the upgrade button.
        if (!isNotShared()) {
            binding.tvUpgrade.visibility = View.GONE
        }
        refreshVersionUI()
    }

    /**
     * 根据 deviceVersion 刷新版本信息 UI；升级进行中时继续查询升级进度。
     */
    private fun refreshVersionUI() {
        val v = deviceVersion
        if (v == null) {
            showQueryResult(false)
            return
        }
        binding.tvCurrentVersion.text = v.swVersion
        binding.tvNewVersion.text = v.upgradeVersion
        binding.tvNewVeryInfo.text = v.upgradeDescription
        // Resets the button to the start label, which onClick maps to startUpgrade; the result
        // pages overwrite it later.
        binding.tvUpgrade.text = getString(StringRes2.device_settings_cloud_upgrade)

        // An empty current version is treated the same as a failed query.
        if (TextUtils.isEmpty(v.swVersion)) {
            showQueryResult(false)
            return
        }
        // statues is compared with the STATUS_* strings, so a device already downloading or
        // upgrading on entry resumes the progress page and polling. isQueryProgress starts true,
        // so this polling needs no re-arming.
        updateUpgradeStatusUI(v.isCanBeUpgrade, v.statues, v.percent)
        if (v.isCanBeUpgrade && (v.statues == STATUS_DOWNLOADING || v.statues == STATUS_UPGRADING)) {
            queryUpgradeProgress()
        }
        // 本地可升级标记与查询结果不一致时，刷新本地数据
        if (v.isCanBeUpgrade && deviceEntity?.canBeUpgrade != 1) {
            // Passing false writes canBeUpgrade = 1 and posts cloud_upgrade_success_event with
            // device_upgrade_success false; passing true writes 0 and posts true.
            upgradeSuccessToRefreshLocalData(false)
        }
        if (!v.isCanBeUpgrade && deviceEntity?.canBeUpgrade == 1) {
            upgradeSuccessToRefreshLocalData(true)
        }
    }

    private fun retryQueryData() {
        // Both branches call refreshVersionUI on success, which redraws the versions and may
        // restart polling; on failure the retry page stays.
        if (deviceEntity?.isNVRDevice == true && !TextUtils.isEmpty(channelSN)) {
            mCloudUpgradeViewModel.queryChannelDeviceStatus(deviceEntity, channelNum) { flag, version ->
                if (flag) {
                    deviceVersion = version
                    refreshVersionUI()
                } else {
                    showQueryResult(false)
                }
            }
        } else {
            mCloudUpgradeViewModel.queryDeviceStatus(deviceEntity) { flag, version ->
                if (flag) {
                    deviceVersion = version
                    refreshVersionUI()
                } else {
                    showQueryResult(false)
                }
            }
        }
    }

    private fun startUpgrade() {
        // ARC 告警类设备：升级前先查布防状态与电量
        if (deviceEntity?.deviceType == 11) {
            // Device type 11 is first checked through the ViewModel. An armed device gets a toast,
            // a flagged battery gets an information dialog, and anything else gets the firmware
            // dialog; a failed check only shows a toast.
            mCloudUpgradeViewModel.queryArcAreaRoomInfo(deviceEntity) { flag, isChecking, isPower ->
                if (flag) {
                    when {
                        isChecking -> showToast(StringRes2.arc_defence_notallow_updrade)
                        isPower    -> showLowBatteryDialog()
                        else       -> showNewFirmwareDialog()
                    }
                } else {
                    showToast(StringRes2.arc_upgrade_error)
                }
            }
        } else {
            showNewFirmwareDialog()
        }
    }

    private fun startRealUpgrade() {
        // Checked before any request, so a tap while offline changes no state.
        if (!NetWorkHelper.isConnected(this)) {
            showToast(StringRes2.common_network_exception, 0)
            return
        }
        // Re-arms polling, which resetState may have switched off after an earlier attempt.
        isQueryProgress = true
        if (deviceEntity!!.isNVRDevice && !TextUtils.isEmpty(channelSN)) {
            mCloudUpgradeViewModel.startChannelUpgrade(deviceEntity, deviceVersion, channelSN) { flag ->
                if (flag) {
                    // Shows downloading at 0 at once, so the progress page appears before the
                    // first poll reply.
                    updateUpgradeStatusUI(true, STATUS_DOWNLOADING, "0")
                    queryUpgradeProgress()
                } else {
                    showUpgradeResult(false)
                }
            }
        } else {
            mCloudUpgradeViewModel.startDeviceUpgrade(deviceEntity, deviceVersion) { flag, code ->
                if (flag) {
                    updateUpgradeStatusUI(true, STATUS_DOWNLOADING, "0")
                    queryUpgradeProgress()
                } else {
                    showUpgradeResult(false)
                    // On top of the generic failure page, this one code adds the low-power toast.
                    if (code == 50040032) {
                        showToast(StringRes2.arc_low_power_notallow_upgrade)
                    }
                }
            }
        }
    }

    // ========== 进度轮询 ==========

    /**
     * 查询升级进度；每次返回后只要 [isQueryProgress] 仍为 true 就继续查询。
     */
    private fun queryUpgradeProgress() {
        mCloudUpgradeViewModel.queryUpgradeProgress(deviceEntity, channelSN) { success, version, status, percent ->
            if (success) {
                // Any successful reply refills the failure budget, so only consecutive failures
                // count.
                retryCount = RETRY_COUNT_MAX
                var resolvedStatus = status
                // A reply with no version, status or percent is read as the device restarting. So
                // is an idle reply at 100 whose version still differs from the target. Example:
                // target ending 123456, reply idle with version ending 654321 and percent "100"
                // becomes rebooting, so the reboot timer starts instead of a failure page.
                if (TextUtils.isEmpty(version) && TextUtils.isEmpty(status) && TextUtils.isEmpty(percent)) {
                    // 无任何进度信息时视为设备正在重启
                    resolvedStatus = STATUS_REBOOTING
                } else if (resolvedStatus == STATUS_IDLE && !TextUtils.isEmpty(version)
                    && !checkVersionMatch(version, deviceVersion?.upgradeVersion)
                    && percent == "100"
                ) {
                    resolvedStatus = STATUS_REBOOTING
                }
                // 已进入重启阶段后，不再回到下载/升级状态
                if (currentStatus == STATUS_REBOOTING &&
                    (resolvedStatus == STATUS_DOWNLOADING || resolvedStatus == STATUS_UPGRADING)
                ) {
                    // Stops a late downloading or upgrading reply from pulling the page back once
                    // the reboot countdown is running.
                    resolvedStatus = STATUS_REBOOTING
                }
                // An idle reply with no version is not judged; the loop simply polls again.
                if (resolvedStatus == STATUS_IDLE && TextUtils.isEmpty(version)) {
                    LogUtil.i("blue", "version is empty, continue query")
                } else if (resolvedStatus == STATUS_IDLE && !TextUtils.isEmpty(version) && percent == "100") {
                    isUpgradeSuccess = true
                    updateUpgradeStatusUI(true, STATUS_REBOOTING, percent)
                } else if (resolvedStatus == STATUS_IDLE &&
                    checkVersionMatch(version, deviceVersion?.upgradeVersion)
                ) {
                    isUpgradeSuccess = true
                    updateUpgradeStatusUI(true, STATUS_REBOOTING, percent)
                } else if (resolvedStatus == STATUS_IDLE) {
                    // An idle, non-matching reply below 100 fails a plain device at once, after
                    // resetState stops polling. An NVR channel instead stays on the rebooting path
                    // and keeps polling.
                    if (deviceEntity?.isNVRDevice == true && !TextUtils.isEmpty(channelSN)) {
                        LogUtil.i("blue", "nvr channel continue query")
                        updateUpgradeStatusUI(true, STATUS_REBOOTING, percent)
                    } else {
                        resetState()
                        showUpgradeResult(false)
                    }
                } else {
                    // Downloading, upgrading and rebooting replies go straight to the UI with
                    // their percent.
                    updateUpgradeStatusUI(true, resolvedStatus, percent)
                }
            } else if (currentStatus != STATUS_REBOOTING) {
                // Failed replies count against retryCount only outside the reboot phase. With
                // RETRY_COUNT_MAX 3 the count goes 3 to 2, then 2 to 1, and the third consecutive
                // failure resets state and shows the failure page.
                if (retryCount > 1) {
                    LogUtil.i("blue", "queryUpgradeProgress retryCount = $retryCount")
                    retryCount--
                } else {
                    resetState()
                    showUpgradeResult(false)
                }
            }
            // Checked after the branches above, so a resetState inside them ends the loop at once;
            // otherwise each reply issues the next query.
            if (isQueryProgress) {
                queryUpgradeProgress()
            }
        }
    }

    @Synchronized
    private fun updateUpgradeStatusUI(canBeUpgrade: Boolean, status: String?, percent: String?) {
        if (canBeUpgrade) {
            // percent is parsed leniently: null, empty or non-numeric input gives 0. A value such
            // as "150" parses but fails the 0..100 check below, leaving the bar unchanged.
            val progress = if (!TextUtils.isEmpty(percent) && percent != null) {
                try {
                    percent.toIntOrNull() ?: 0
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            } else {
                0
            }
            LogUtil.i(
                "blue",
                "updateUpgradeStatusUI status = $status, currentStatus = $currentStatus, percent = $percent, progress = $progress"
            )
            // The adapter is notified only on a real change; currentStatus is updated afterwards
            // so that the comparison sees the previous step.
            if (currentStatus != status) {
                mCloudUpgradeStatusAdapter.updateStatus(status)
            }
            currentStatus = status
            when (status) {
                STATUS_DOWNLOADING -> {
                    binding.layoutVersion.visibility = View.GONE
                    binding.layoutNewVersion.visibility = View.GONE
                    binding.layoutUpgrading.visibility = View.VISIBLE
                    binding.layoutUpgradeTip.visibility = if (isShowUpgradeTip) View.VISIBLE else View.GONE
                    binding.layoutResult.visibility = View.GONE
                    binding.tvUpgrade.visibility = View.GONE
                    binding.layoutHomeTip.visibility = View.GONE
                    if (progress in 0..100) {
                        binding.upgradeProgressView.setProgress(progress, 100L)
                        binding.tvProgress.text = progress.toString()
                    }
                }
                STATUS_UPGRADING -> {
                    binding.layoutVersion.visibility = View.GONE
                    binding.layoutNewVersion.visibility = View.GONE
                    binding.layoutUpgrading.visibility = View.VISIBLE
                    binding.layoutUpgradeTip.visibility = if (isShowUpgradeTip) View.VISIBLE else View.GONE
                    binding.layoutResult.visibility = View.GONE
                    binding.tvUpgrade.visibility = View.GONE
                    binding.layoutHomeTip.visibility = View.GONE
                    if (progress in 0..100) {
                        binding.upgradeProgressView.setProgress(progress, 100L)
                        binding.tvProgress.text = progress.toString()
                    }
                    // 升级完成后转入重启阶段
                    if (progress == 100) {
                        // The nested call still sees currentStatus as upgrading, so it notifies
                        // the adapter and starts the reboot timer; the explicit updateStatus after
                        // it repeats that notification.
                        updateUpgradeStatusUI(canBeUpgrade, STATUS_REBOOTING, "0")
                        mCloudUpgradeStatusAdapter.updateStatus(STATUS_REBOOTING)
                    }
                }
                STATUS_REBOOTING -> {
                    binding.layoutVersion.visibility = View.GONE
                    binding.layoutNewVersion.visibility = View.GONE
                    binding.layoutUpgrading.visibility = View.VISIBLE
                    binding.layoutUpgradeTip.visibility = if (isShowUpgradeTip) View.VISIBLE else View.GONE
                    binding.layoutResult.visibility = View.GONE
                    binding.tvUpgrade.visibility = View.GONE
                    binding.layoutHomeTip.visibility = View.GONE
                    // Runs on every rebooting update; the guard in startRebootTimer keeps a single
                    // scheduled task.
                    startRebootTimer()
                }
                STATUS_IDLE -> {
                    binding.layoutVersion.visibility = View.VISIBLE
                    binding.layoutNewVersion.visibility = View.VISIBLE
                    binding.layoutUpgrading.visibility = View.GONE
                    binding.layoutResult.visibility = View.GONE
                    // getViewVisibility keeps the button hidden for shared or unknown devices.
                    binding.tvUpgrade.visibility = getViewVisibility(View.VISIBLE, ViewIds.tv_upgrade)
                    binding.layoutHomeTip.visibility = View.GONE
                    binding.tvNewVersion.visibility = View.VISIBLE
                }
            }
        } else {
            // When canBeUpgrade is false, only the version page shows, with the no-new-version
            // text.
            binding.layoutVersion.visibility = View.VISIBLE
            binding.layoutNewVersion.visibility = View.GONE
            binding.layoutUpgrading.visibility = View.GONE
            binding.layoutResult.visibility = View.GONE
            binding.tvUpgrade.visibility = View.GONE
            binding.layoutHomeTip.visibility = View.GONE
            binding.tvNewVersion.visibility = View.GONE
            binding.tvVersionState.text = getString(StringRes2.device_settings_cloud_upgrade_no_version)
        }
    }

    // ========== 重启倒计时 ==========

    /**
     * 设备重启期间按 [REBOOT_TIMEOUT_MS] / 100 的间隔推进进度；
     * 进度满、超时或连续 7 次确认到新版本时结束。
     */
    private fun startRebootTimer() {
        // Returning while a countdown runs stops repeated rebooting replies from scheduling extra
        // tasks.
        if (isRebootingStart) return
        LogUtil.i("blue", "startRebootTimer isRebootingStart = $isRebootingStart, timer = $rebootTimer")
        // A rebooting status after the countdown has ended skips the timer and shows the go-home
        // page.
        if (isRebootOver) {
            resetState()
            showGoHomePage()
            return
        }
        if (rebootTimer == null) {
            rebootTimer = Timer()
        }
        isRebootingStart = true
        // With REBOOT_TIMEOUT_MS at 300000 the step is 3000 ms, giving 100 ticks over five
        // minutes; the first tick runs at once.
        val stepPeriod = REBOOT_TIMEOUT_MS / 100L
        rebootTimer?.schedule(object : TimerTask() {
            override fun run() {
                // Each tick moves from the Timer thread to the main thread through lifecycleScope,
                // so views are touched on the UI thread, and the scope's coroutines are cancelled
                // once the activity is destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (mRebootProgress in 0..100) {
                        binding.upgradeProgressView.setProgress(mRebootProgress, 100L)
                        binding.tvProgress.text = mRebootProgress.toString()
                    }
                    // Tick n shows progress n-1 and sees an elapsed time of (n-1)*3000 ms. Tick
                    // 101 therefore sees progress 100 and 300000 ms and ends the countdown about
                    // 300 s after it began, showing the success page only if polling has set
                    // isUpgradeSuccess.
                    if (mRebootProgress >= 100 || mRebootDeviceTime >= REBOOT_TIMEOUT_MS) {
                        LogUtil.i(
                            "blue",
                            "startRebootTimer Over mRebootProgress = $mRebootProgress, mRebootDeviceTime = $mRebootDeviceTime"
                        )
                        isRebootOver = true
                        resetState()
                        if (isUpgradeSuccess) {
                            showUpgradeResult(true)
                        } else {
                            showGoHomePage()
                        }
                    }
                    mRebootProgress++
                    if (isUpgradeSuccess) {
                        successCount++
                        if (successCount == 7) {
                            isRebootOver = true
                            resetState()
                            showUpgradeResult(true)
                        }
                    } else {
                        successCount = 0
                    }
                    mRebootDeviceTime += stepPeriod
                }
            }
        }, 0L, stepPeriod)
    }

    // ========== 对话框 ==========

    private fun showLowBatteryDialog() {
        CommonAlertDialogWithTitle.Builder(this)
            .setTile(StringRes2.device_setting_low_battery)
            .setMessage(StringRes2.device_setting_low_battery_tip)
            .setNegativeBtnTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
            .setNegativeButton("") { dialog, _ -> dialog.dismiss() }
            .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
            .setPositiveButton(StringRes2.mobile_common_confirm) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showNewFirmwareDialog() {
        var msg = StringRes2.device_setting_new_firmware_available_tip
        // SIM-capable devices whose netType equals SIMCard, ignoring case, get the alternate
        // message.
        if (deviceEntity?.hasSIMAbility() == true &&
            "SIMCard".equals(deviceEntity?.netType, ignoreCase = true)
        ) {
            msg = StringRes2.device_setting_new_firmware_available_4g_tip
        }
        CommonAlertDialogWithTitle.Builder(this)
            .setTile(StringRes2.device_setting_new_firmware_available)
            .setMessage(msg)
            .setNegativeBtnTextColor(resources.getColor(ColorRes.color_common_all_tabbar_text_n))
            .setNegativeButton(StringRes2.Site_UpGradeLater_name) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveBtnTextColor(resources.getColor(ColorRes.color_common_default_main_bg))
            .setPositiveButton(StringRes2.update_now) { dialog, _ ->
                dialog.dismiss()
                // Only the positive button starts the upgrade; the negative button just closes the
                // dialog and leaves the page unchanged.
                startRealUpgrade()
            }
            .show()
    }

    // ========== 结果页 ==========

    /** 版本查询结果；查询失败时显示失败提示并把按钮改为"重试" */
    private fun showQueryResult(success: Boolean) {
        // Each result page shows layoutResult and the button and sets currentStatus to idle, so a
        // back press afterwards finishes without the confirmation dialog.
        binding.layoutVersion.visibility = View.GONE
        binding.layoutNewVersion.visibility = View.GONE
        binding.layoutUpgrading.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvUpgrade.visibility = getViewVisibility(View.VISIBLE, ViewIds.tv_upgrade)
        binding.layoutHomeTip.visibility = View.GONE
        if (!success) {
            binding.ivResult.setImageResource(DrawableRes2.devicemanager_adddevice_general_fail_n)
            binding.tvResultTitle.text = getString(StringRes2.device_setting_upgrade_query_fail)
            binding.tvResultTip.text = getString(StringRes2.device_setting_upgrade_query_fail_tip)
            binding.tvUpgrade.text = getString(StringRes2.son_Retry)
        }
        currentStatus = STATUS_IDLE
    }

    /** 升级结果；成功时同时刷新本地设备数据 */
    private fun showUpgradeResult(success: Boolean) {
        binding.layoutVersion.visibility = View.GONE
        binding.layoutNewVersion.visibility = View.GONE
        binding.layoutUpgrading.visibility = View.GONE
        binding.layoutResult.visibility = View.VISIBLE
        binding.tvUpgrade.visibility = getViewVisibility(View.VISIBLE, ViewIds.tv_upgrade)
        binding.layoutHomeTip.visibility = View.GONE
        if (success) {
            binding.ivResult.setImageResource(DrawableRes2.devicemanager_adddevice_general_ok_n)
            binding.tvResultTitle.text = getString(StringRes2.upgrade_success)
            binding.tvResultTip.text = getString(StringRes2.device_setting_upgrade_success_tip)
            binding.tvUpgrade.text = getString(StringRes2.common_button_done)
            // Writes canBeUpgrade = 0 and posts the success event; the failure branch leaves local
            // data untouched.
            upgradeSuccessToRefreshLocalData(success)
        } else {
            binding.ivResult.setImageResource(DrawableRes2.devicemanager_adddevice_general_fail_n)
            binding.tvResultTitle.text = getString(StringRes2.upgrade_fail)
            binding.tvResultTip.text = getString(StringRes2.device_setting_upgrade_fail_tip)
            binding.tvUpgrade.text = getString(StringRes2.device_setting_retry_upgrade)
        }
        currentStatus = STATUS_IDLE
    }

    /** 重启结束但未确认到新版本时，提示返回首页 */
    private fun showGoHomePage() {
        // Posted 100 ms later on the main handler. This page keeps the progress area visible,
        // marks the adapter with STATUS_UPGRADE_OVER and sets the label that routes the button to
        // the main screen.
        handler.postDelayed({
            binding.layoutVersion.visibility = View.GONE
            binding.layoutNewVersion.visibility = View.GONE
            binding.layoutUpgrading.visibility = View.VISIBLE
            binding.layoutUpgradeTip.visibility = if (isShowUpgradeTip) View.VISIBLE else View.GONE
            binding.layoutResult.visibility = View.GONE
            binding.tvUpgrade.visibility = getViewVisibility(View.VISIBLE, ViewIds.tv_upgrade)
            binding.layoutHomeTip.visibility = View.VISIBLE
            binding.tvUpgrade.text = getString(StringRes2.device_setting_go_home_page)
            currentStatus = STATUS_IDLE
            mCloudUpgradeStatusAdapter.updateStatus(STATUS_UPGRADE_OVER)
        }, 100L)
    }

    /** 升级成功/失败时更新本地 DB 并发送事件 */
    private fun upgradeSuccessToRefreshLocalData(upgradeSuccess: Boolean) {
        // With no device record there is nothing to persist and no event is posted.
        if (deviceEntity == null) return
        LogUtil.d("blue", "upgradeSuccessToRefreshLocalData id = ${deviceEntity?.id}, sn = ${deviceEntity?.sn}")
        deviceEntity?.canBeUpgrade = if (upgradeSuccess) 0 else 1
        deviceDao?.updateDevice(deviceEntity)
        val bundle = Bundle().apply {
            putBoolean("device_upgrade_success", upgradeSuccess)
            putString("channelSN", channelSN)
            putString("devSN", deviceEntity?.sn)
        }
        // Listeners receive the bundle keys device_upgrade_success, channelSN and devSN.
        DeviceManagerCommonEvent("cloud_upgrade_success_event", bundle).notifyEvent()
    }

    // ========================================================================
    // 辅助：版本匹配
    // ========================================================================

    private fun checkVersionMatch(requested: String?, current: String?): Boolean {
        // Null or empty versions return false, so a missing target never counts as a match.
        requested ?: return false
        current ?: return false
        if (TextUtils.isEmpty(requested) || TextUtils.isEmpty(current)) return false
        // Versions match when equal or when their last six characters agree; for example
        // "A.10.123456" and "B.20.123456" match.
        return requested == current || subVersionLastSixString(requested) == subVersionLastSixString(current)
    }

    private fun subVersionLastSixString(version: String?): String {
        val ver = version ?: ""
        // A string shorter than six characters is returned whole, so "12345" compares as "12345".
        val lastSixString = if (ver.length >= 6) ver.substring(ver.length - 6) else ver
        LogUtil.i("blue", "subVersionLastSixString lastSixString = $lastSixString")
        return lastSixString
    }

    /** 设备是否为自有设备（非分享） */
    private fun isNotShared(): Boolean =
        deviceEntity?.isShared == 0

    /** 分享设备隐藏升级按钮 */
    private fun getViewVisibility(visible: Int, viewId: Int): Int {
        // Only tv_upgrade is hidden for devices that are not owned; every other view keeps the
        // requested visibility.
        if (isNotShared()) return visible
        return if (viewId == ViewIds.tv_upgrade) View.GONE else visible
    }

    // ========== 常量 ==========

    companion object {
        /**
         * 5*60*1000 = 300000 ms; divided by 100 this gives the 3000 ms reboot tick.
         */
        const val REBOOT_TIMEOUT_MS = 5 * 60 * 1000   // 5 分钟
        const val RETRY_COUNT_MAX = 3

        /**
         * These strings are compared with DeviceVersion.statues and with the status in progress
         * replies, so they must equal the values those replies carry.
         */
        const val STATUS_IDLE = "idle"
        const val STATUS_DOWNLOADING = "downloading"
        const val STATUS_UPGRADING = "upgrading"
        const val STATUS_REBOOTING = "rebooting"
        /**
         * Sent to the adapter only by showGoHomePage and never stored in currentStatus.
         */
        const val STATUS_UPGRADE_OVER = "upgrade_over"
    }

    /**
     * 返回/完成时的统一出口，回传升级是否已在进行中。
     */
    private fun finishWithResult() {
        // Computed before resetState, which forces currentStatus to idle.
        val result = currentStatus == STATUS_DOWNLOADING ||
            currentStatus == STATUS_UPGRADING ||
            currentStatus == STATUS_REBOOTING
        resetState()
        // The activity always returns RESULT_OK; isUpgradeStart tells the caller whether an
        // upgrade was under way.
        setResult(RESULT_OK, Intent().putExtra("isUpgradeStart", result))
        finish()
    }

    /** 停止重启计时与进度查询，并回到空闲状态 */
    private fun resetState() {
        rebootTimer?.cancel()
        // purge after cancel removes the cancelled tasks, and setting the field to null lets
        // startRebootTimer create a fresh Timer next time.
        rebootTimer?.purge()
        rebootTimer = null
        isRebootingStart = false
        mRebootDeviceTime = 0L
        mRebootProgress = 0
        // Ends polling at its next reply; isRebootOver, isUpgradeSuccess and successCount are left
        // as they are.
        isQueryProgress = false
        currentStatus = STATUS_IDLE
    }
}
