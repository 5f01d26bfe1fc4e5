/*
 * Turns each add-flow state into the entry step for that stage of the flow. Every call to
 * transitionTo starts a coroutine on LinkCoroutineScope and returns at once. The when is
 * exhaustive over the sealed DeviceAddState, so a new state will not compile until it is mapped
 * here.
 */
package com.ralrevel.add_device.link

import android.Manifest
import android.content.Context
import android.content.Intent
import app.devicecontrol.RouterServices
import app.loading.DeviceAddResultListener
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.db.DeviceRecordRepository
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.ui.add_type.SmbChooseAddTypeActivity
import com.ralrevel.add_device.ui.ap.SmbAutoConnectWifiActivity
import com.ralrevel.add_device.ui.guide.SmbAddDeviceGuideActivity
import com.ralrevel.add_device.ui.guide.SmbInputWifiPwdActivity
import com.ralrevel.add_device.ui.link.SmbLinkActivity
import com.ralrevel.add_device.ui.pwd.SmbValidateDevicePasswordActivity
import com.ralrevel.add_device.ui.pwd.SmbValidateDeviceScCodeActivity
import com.ralrevel.add_device.ui.soundwave.SoundWavePrepareActivity
import com.ralrevel.add_device.ui.soundwave.SoundWaveSmartActivity
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.CoroutineActivityResultHelper
import com.ralrevel.extensions.LogTags
import com.galtedex.core.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceAddStateMachine : AddDeviceDataSource, AddDevicePresenter {

    private val scope = LinkCoroutineScope()

    /**
     * The device being added; each new session starts from an empty model.
     */
    var deviceModel: DeviceModel = DeviceModel()
        private set

    /**
     * True once the device is bound to the signed-in account.
     */
    var isAccountBound: Boolean = false
        private set

    /**
     * The ways this device can join the network (the codes SmbChooseAddTypeActivity lists).
     */
    var addTypeList: List<Int> = emptyList()
        private set

    /**
     * The way chosen, -1 until one is.
     */
    var addType: Int = -1
        private set

    private var storeId: String = ""
    private var stateListener: DeviceAddListener? = null
    private var resultListener: DeviceAddResultListener? = null

    /**
     * The last state passed to transitionTo; next, skip and resume steps are read from it.
     */
    private var state: DeviceAddState = DeviceAddState.Idle

    /**
     * Set while the link screen is paused: the online wait stops and resume starts it again.
     */
    private var paused = false
    private var waitJob: Job? = null

    /**
     * The link page's result helper (set when the page is made); the LAN configuration opens the
     * password page through it.
     */
    @Volatile
    var activityResultHelper: CoroutineActivityResultHelper? = null

    /** The LAN configuration of the link step while it runs. */
    private var nearbyClient: NearbyClient? = null

    internal fun getNearbyClientOf(): NearbyClient? = nearbyClient

    /** The link page startLink opened, once it is made (its link callbacks keep it). */
    @Volatile
    private var linkPage: SmbLinkActivity? = null

    /**
     * The link page's lifecycle as startLink registers it: the page is kept for the password
     * provider, and pausing or resuming it stops or resumes the LAN configuration.
     */
    private val linkCallback = object : AddDeviceContext.LinkActivityCallback {
        override fun onLinkCreated(activity: SmbLinkActivity) { linkPage = activity }
        override fun onLinkDestroyed(activity: SmbLinkActivity) { if (linkPage === activity) linkPage = null }
        override fun onLinkPaused(activity: SmbLinkActivity) { scope.launch { stopLinkClient(this@DeviceAddStateMachine) } }
        override fun onLinkResumed(activity: SmbLinkActivity) { scope.launch { resumeLinkClient(this@DeviceAddStateMachine) } }
    }

    /**
     * The device password the LAN configuration asks for, through the link page (the guide or
     * result page may still be on top while it opens, so this waits until it is made and has set
     * its result helper, which it does after the created callback).
     */
    private val linkPwdProvider = object : WifiInfoProvider {
        private suspend fun onLinkPage(): StartLinkWifiInfoProvider {
            while (linkPage == null || activityResultHelper == null) delay(100)
            return StartLinkWifiInfoProvider(this@DeviceAddStateMachine, linkPage!!)
        }
        override suspend fun getSsid(): String = onLinkPage().getSsid()
        override suspend fun getWifiPassword(): String = onLinkPage().getWifiPassword()
    }

    fun setStateListener(listener: DeviceAddListener?) {
        stateListener = listener
    }

    /**
     * Starts a new session for the store: the device, binding and add type of the last one are
     * dropped.
     */
    fun setupParams(storeId: String, listener: DeviceAddResultListener?) {
        this.storeId = storeId
        resultListener = listener
        deviceModel = DeviceModel()
        isAccountBound = false
        addTypeList = emptyList()
        addType = -1
    }

    fun getDeviceModelOf(): DeviceModel? = deviceModel

    fun transitionTo(newState: DeviceAddState) {
        state = newState
        AddDeviceLog.debug(LogTags.tagOf(this), "transitionTo:${newState.javaClass.simpleName}")
        stateListener?.onStateChanged(newState)
        // The coroutine is started and not awaited, so back-to-back transitions each start their
        // own entry step on the main dispatcher. The caller cannot see when a step finishes or
        // whether it failed.
        scope.launch {
            when (newState) {
                is DeviceAddState.Idle -> println("空闲状态")
                is DeviceAddState.Stopped -> dispatchAddProcessEntry() // 添加流程分发入口
                is DeviceAddState.Linking -> chooseAddTypeEntry() //选择添加类型入口
                is DeviceAddState.Connecting -> bindDeviceAndSendResultEntry() //设备添加到当前用户
                is DeviceAddState.ConfiguringWifi -> deviceNetConfigEntry()  //设备配网
                is DeviceAddState.Finished -> startGuideEntry()
                is DeviceAddState.WaitingResult -> waitOnLineEntry() //设备上线等待
                is DeviceAddState.Searching -> startAutoConnectWifiEntry()
                is DeviceAddState.ErrorState -> checkPermissionsEntry() //权限检查
                is DeviceAddState.Paused -> retryStartGuideEntry() // 引导重试
                is DeviceAddState.Retry -> goWifiInputEntry()
                is DeviceAddState.Cancelled -> routeToPasswordOrLinkEntry()
                is DeviceAddState.BindResult -> flowEndWithBindResultEntry(newState.bindSuccess) //绑定结果回调
            }
        }
    }

    private fun currentContext(): Context =
        AddDeviceContext.instance.currentActivity ?: AddDeviceContext.instance.app

    /** The add types (the codes SmbChooseAddTypeActivity lists) that need the phone's Wi-Fi. */
    private fun needsWifi(type: Int): Boolean = type == 0 || type == 4 || type == 5

    /**
     * 添加流程分发入口: an online device is bound at once; any other device first joins the
     * network the way its abilities allow, through the choice screen when it allows more than one.
     */
    private fun dispatchAddProcessEntry() {
        if (deviceModel.isOnlineOrSleep()) {
            // The link page shows the bind step and opens the result page.
            SmbLinkActivity.start(currentContext())
            transitionTo(DeviceAddState.Connecting)
            return
        }
        addTypeList = deviceModel.getSupportedConfigModes()
        addType = deviceModel.getConfigModeCode()
        if (addTypeList.size > 1) {
            transitionTo(DeviceAddState.Linking)
        } else {
            transitionTo(DeviceAddState.Finished)
        }
    }

    private fun chooseAddTypeEntry() {
        SmbChooseAddTypeActivity.start(currentContext(), addTypeList)
    }

    private fun startGuideEntry() {
        SmbAddDeviceGuideActivity.start(currentContext(), addType, false)
    }

    private fun retryStartGuideEntry() {
        SmbAddDeviceGuideActivity.start(currentContext(), addType, true)
    }

    private fun goWifiInputEntry() {
        SmbInputWifiPwdActivity.start(currentContext())
    }

    private fun startAutoConnectWifiEntry() {
        SmbAutoConnectWifiActivity.start(currentContext(), addType)
    }

    /**
     * 权限检查: Wi-Fi ports need the location permission to read the Wi-Fi name; without it the
     * guide is shown again.
     */
    private suspend fun checkPermissionsEntry() {
        val activity = AddDeviceContext.instance.currentActivity ?: return
        val granted = AddDeviceUtil.requestPermission(
            activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        transitionTo(if (granted) DeviceAddState.Retry else DeviceAddState.Paused)
    }

    /**
     * A device that asks for its safety code or password gets that screen first; any other goes
     * straight to the link screen.
     */
    private fun routeToPasswordOrLinkEntry() {
        val context = currentContext()
        when {
            deviceModel.tcmFlagValue && deviceModel.getLoginCode().isEmpty() ->
                SmbValidateDeviceScCodeActivity.start(context)
            deviceModel.isLanMode() && deviceModel.getLoginCode().isEmpty() ->
                SmbValidateDevicePasswordActivity.start(context)
            else -> startLink(context)
        }
    }

    private fun startLink(context: Context) {
        linkPage = null
        activityResultHelper = null
        AddDeviceContext.instance.setLinkListener(linkCallback)
        SmbLinkActivity.start(context)
        transitionTo(DeviceAddState.ConfiguringWifi)
    }

    /**
     * 设备配网: the LAN (2) and Bluetooth (4) ways configure the device here; the other ways handed the Wi-Fi
     * details to the device on their own screens. The flow then waits for the device to reach the
     * cloud.
     */
    private suspend fun deviceNetConfigEntry() {
        deviceModel.connectRetryCount++
        // The LAN and Bluetooth ways hand the device its settings here, through the config SDK.
        if ((addType == 2 || addType == 4) && !configOnLan()) return
        transitionTo(DeviceAddState.WaitingResult)
    }

    /**
     * Finds the device on the LAN by its serial and logs in (or initialises it) with its password;
     * a failed step is reported to the link page and the flow stops there.
     */
    private suspend fun configOnLan(): Boolean {
        val client = NearbyClient(addType, deviceModel, linkPwdProvider)
        nearbyClient = client
        return try {
            client.initWifiConfig()
            client.setListener(SdkConfigCallback())
            client.startConfig()
            client.realConfig()
        } catch (e: DeviceConfigException) {
            AddDeviceLog.error(LogTags.tagOf(this), "configOnLan", e)
            stateListener?.onLinkResult(
                when (e.errorCode) {
                    DeviceConfigException.SEARCH_FAIL -> DeviceLinkResult.SearchFail(addType)
                    DeviceConfigException.DEVICE_PASSWORD -> DeviceLinkResult.DevicePwdError(addType)
                    DeviceConfigException.DEVICE_INIT_FAIL -> DeviceLinkResult.DeviceInitFail(addType)
                    DeviceConfigException.BLE_CONNECT_FAILED -> DeviceLinkResult.BleConnectFail
                    DeviceConfigException.BLE_WIFI_PWD_FAILED -> DeviceLinkResult.ConfigWifiPwdFail(addType)
                    else -> DeviceLinkResult.LinkCloudFail(addType)
                }
            )
            false
        } finally {
            client.release()
            nearbyClient = null
        }
    }

    /**
     * The device password, typed on the password page that the link page opens; the page hands
     * it to onPasswordEntered.
     */
    internal suspend fun loadDevPwd(activity: SmbLinkActivity, helper: CoroutineActivityResultHelper): String {
        withContext(Dispatchers.Main) {
            helper.startActivityForResult(Intent(activity, SmbValidateDevicePasswordActivity::class.java))
        }
        return deviceModel.getLoginCode()
    }

    /** A device not yet initialised gets the password it is to have from the same page. */
    internal suspend fun loadInitDevPwdEntry(activity: SmbLinkActivity, helper: CoroutineActivityResultHelper): String =
        loadDevPwd(activity, helper)

    /**
     * 设备上线等待: polls the cloud at the device's poll interval for up to two minutes.
     */
    private fun waitOnLineEntry() {
        waitJob?.cancel()
        waitJob = scope.launch {
            val interval = deviceModel.getPollInterval() * 1000L
            val end = System.currentTimeMillis() + WAIT_ONLINE_MILLIS
            while (System.currentTimeMillis() < end) {
                if (DeviceAddBizRepository.checkDeviceOnline(deviceModel.deviceSuffix)) {
                    transitionTo(DeviceAddState.Connecting)
                    return@launch
                }
                delay(interval)
            }
            stateListener?.onLinkResult(DeviceLinkResult.LinkCloudFail(addType))
        }
    }

    /**
     * 设备添加到当前用户: binds the device to the store and reports the link result.
     */
    private suspend fun bindDeviceAndSendResultEntry() {
        isAccountBound = DeviceAddBizRepository.bind(deviceModel, storeId)
        stateListener?.onLinkResult(
            if (isAccountBound) DeviceLinkResult.LinkCloudSuccess(addType)
            else DeviceLinkResult.LinkCloudFail(addType)
        )
        transitionTo(DeviceAddState.BindResult(isAccountBound))
    }

    /**
     * 绑定结果回调: after a successful bind the device list shows the new device.
     */
    private suspend fun flowEndWithBindResultEntry(bindSuccess: Boolean) {
        AddDeviceLog.info(LogTags.tagOf(this), "flowEnd bindSuccess:$bindSuccess")
        if (bindSuccess) {
            // The bound device joins the add records that the records page lists, and, as the
            // account's device list gives it, the app's devices (the home list).
            DeviceRecordRepository.addRecord(deviceModel)
            val bound = withContext(Dispatchers.IO) {
                try {
                    RouterServices.getAppBridge().loadDevice(deviceModel.deviceSuffix)
                } catch (e: Exception) {
                    AddDeviceLog.error(LogTags.tagOf(this@DeviceAddStateMachine), "flowEnd loadDevice", e)
                    null
                }
            }
            // The result page's "Start experiencing" opens the device the model holds.
            bound?.let {
                deviceModel.deviceEntity = it
                RouterServices.getAppBridge().bindDevice(it)
            }
            AddDeviceContext.deviceAddBridge.resetState()
        }
    }

    override suspend fun addDevicePreData(
        baseActivity: BaseActivity<*>,
        sn: String,
        devPwd: String?,
        deviceCodeModel: String?,
    ): Boolean {
        // A scanned code that is a web address is looked up by that address.
        if (sn.startsWith("http")) {
            return checkDeviceBinding(baseActivity, DeviceAddBizRepository.queryDevicePre(sn))
        }
        val model = DeviceModel()
        model.deviceSuffix = sn
        model.serialNumber = sn
        devPwd?.let { model.setLoginCode(it) }
        deviceCodeModel?.let { model.setDeviceCodeModel(it) }
        return checkDeviceBinding(baseActivity, DeviceAddBizRepository.queryDevicePre(model))
    }

    override suspend fun checkDeviceBinding(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean {
        this.deviceModel = deviceModel
        transitionTo(DeviceAddState.Stopped)
        return true
    }

    override suspend fun pushDeviceConfig(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean {
        this.deviceModel = deviceModel
        transitionTo(DeviceAddState.ConfiguringWifi)
        return true
    }

    override suspend fun saveDevice(baseActivity: BaseActivity<*>, deviceModel: DeviceModel): Boolean {
        this.deviceModel = deviceModel
        isAccountBound = DeviceAddBizRepository.bind(deviceModel, storeId)
        transitionTo(DeviceAddState.BindResult(isAccountBound))
        return isAccountBound
    }

    override fun onBackPressed() {
        AddDeviceContext.instance.currentActivity?.finish()
    }

    override fun onStartAddDevice() {
        transitionTo(DeviceAddState.Stopped)
    }

    override fun onRetryConnect() {
        transitionTo(DeviceAddState.ConfiguringWifi)
    }

    override fun onWifiSubmitted(valueWifi: String, valuePassword: String) {
        deviceModel.addDeviceSsid = valueWifi
        deviceModel.addDevicePwd = valuePassword
        // The sound-wave way sends the Wi-Fi by sound first (its pages then go on with onNextStep).
        if (addType == 5) {
            SoundWavePrepareActivity.start(currentContext())
            return
        }
        transitionTo(if (addType == 0) DeviceAddState.Searching else DeviceAddState.Cancelled)
    }

    override fun onPrepareConfirmed() {
        SoundWaveSmartActivity.start(currentContext())
    }

    override fun onDeviceCodeEntered(deviceCode: String) {
        deviceModel.setDeviceCodeModel(deviceCode)
        transitionTo(DeviceAddState.Stopped)
    }

    override fun onPasswordEntered(pwd: String) {
        deviceModel.setLoginCode(pwd)
        // A running LAN configuration asked for it and goes on with it.
        if (nearbyClient == null) startLink(currentContext())
    }

    override fun onSecurityCodeEntered(pwd: String, isSCCode: Boolean) {
        deviceModel.setScCodeFlagValue(isSCCode)
        onPasswordEntered(pwd)
    }

    /**
     * From the guide a Wi-Fi port asks for the Wi-Fi next and any other port goes to the
     * password or link step; after the Wi-Fi steps the flow goes to the password or link step.
     */
    override fun onNextStep() {
        when (state) {
            DeviceAddState.Finished, DeviceAddState.Paused ->
                transitionTo(if (needsWifi(addType)) DeviceAddState.ErrorState else DeviceAddState.Cancelled)
            else -> transitionTo(DeviceAddState.Cancelled)
        }
    }

    override fun onSkipStep() {
        transitionTo(DeviceAddState.Cancelled)
    }

    override fun onFinish() {
        AddDeviceContext.instance.activities.toList().forEach { it.finish() }
    }

    override fun switchAddType(newAddType: Int) {
        if (newAddType == -1) return
        addType = newAddType
        transitionTo(DeviceAddState.Paused)
    }

    override fun navigateToPage(page: AddDeviceNavigator.Page) {
        AddDeviceNavigator.navigate(page, currentContext(), deviceModel.deviceEntity)
    }

    override fun onCancel() {
        // Every running step stops: the online wait and the LAN configuration with its wait for the link page.
        scope.coroutineContext.cancelChildren()
        transitionTo(DeviceAddState.Idle)
        onFinish()
    }

    override fun onRefresh() {
        transitionTo(state)
    }

    override fun onReset() {
        waitJob?.cancel()
        setupParams(storeId, resultListener)
        transitionTo(DeviceAddState.Idle)
    }

    override fun submitAccountInfo(pwd: String, email: String, phone: String) {
        deviceModel.setLoginCode(pwd)
        transitionTo(DeviceAddState.Connecting)
    }

    override fun resume() {
        if (!paused) return
        paused = false
        if (state == DeviceAddState.WaitingResult) waitOnLineEntry()
    }

    override fun pause() {
        paused = true
        waitJob?.cancel()
    }

    override fun onTimeout() {
        waitJob?.cancel()
        stateListener?.onLinkResult(DeviceLinkResult.LinkCloudFail(addType))
    }

    override fun onDeviceModelSelected(deviceModel: String) {
        this.deviceModel.deviceModel = deviceModel
        transitionTo(DeviceAddState.Stopped)
    }

    companion object {
        /** How long waitOnLineEntry waits for the device to come online. */
        private const val WAIT_ONLINE_MILLIS = 120_000L
        /**
         * The scope the add-device and channel state machines run their steps in.
         */
        val coroutineScope = LinkCoroutineScope()

        private val sharedInstance: DeviceAddStateMachine by lazy { DeviceAddStateMachineInstanceFactory() }

        fun getInstance(): DeviceAddStateMachine = sharedInstance
    }
}
