/*
 * Implements the player API and registers itself with the login provider on init, after
 * ContextHolder has stored the context. Besides many no-op hooks, each instance keeps two
 * in-memory maps: loose extra data by key, and audio noise reduction settings per device channel;
 * clearAll empties both. The split-screen span count is stored through CacheHelper, under a
 * per-user key while logged in. Readiness and mute state both follow the play module feature
 * switch.
 */
package app.play.base

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import app.api.legacy.DeviceCommands
import app.device3.DeviceCallback
import com.android.dhsdk.play.camera.RTCamera.DirectRTCamera
import com.android.dhsdk.play.camera.RTCamera.DirectRTCameraParam
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.common.LoginExtInfo
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.home.manager.DeviceManager
import router.RouteNavigator
import app.devicecontrol.SmbPlayerApi
import app.storage.DhCacheHelper as CacheHelper
import com.facebook.react.bridge.ReadableMap
import com.fendarel.FlowEventBus
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.fendarel.RouterEvent
import com.fendarel.RouterProviders
import com.ralrevel.bean.AudioNoiseReductionEntity
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.bean.play.SMBPTZOperation
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.common.SyncPlayMode
import com.ralrevel.constant.SMBPlayConstant
import message.MessageDispatcher
import logging.AppLogger
import listener.FragmentVisibilityListener
import feature.FeatureSwitch
import repository.DeviceRepository

open class SmbPlayManager : ContextHolder(), SmbPlayerApi, FragmentVisibilityListener {

    /**
     * Holds values from putData until removeData or clearAll removes them; putting a key again
     * replaces the earlier value.
     */
    private val extraData = HashMap<String, Any>()

    /**
     * Keyed "deviceId+channelId"; it holds only non-null settings, stored by setNoiseReduction or
     * by a successful repository lookup.
     */
    private val audioNoiseReductionCache = HashMap<String, AudioNoiseReductionEntity>()

    /**
     * The lens play mode chosen per device SN; a device with none set plays its lenses in sync.
     */
    private val syncPlayModes = HashMap<String, SyncPlayMode>()

    /**
     * The channels home cards have started playing, keyed "sn+channelId" like the noise reduction
     * cache; emptied on logout.
     */
    private val previewingChannels = HashSet<String>()

    override fun registerMessageDispatcher(msgDispatcher: MessageDispatcher) {

    }

    override fun unregisterMessageDispatcher(msgDispatcher: MessageDispatcher) {

    }

    /**
     * super.init runs first, so the context is already set when the manager is registered with the
     * login provider.
     */
    override fun init(context: Context) {
        super.init(context)
        RouterProviders.loginProvider.addAccountListener(this)
    }

    override fun resetPlayer() {

    }

    override fun getLocalDevType(code: String, type: Int?): SMBPlayConstant.LOCAL_DEV_TYPE {
        return SMBPlayConstant.LOCAL_DEV_TYPE.NORMAL
    }


    override fun controlPtz(
        smbDeviceEntity: DeviceEntity?,
        smbChannelEntity: ChannelEntity?,
        operation: SMBPTZOperation
    ) {

    }

    override fun onFragmentHidden() {

    }

    override fun getCurrentWindowIndex(): Int {
        // Returns 1 when the play module feature switch is on and 2 otherwise.
        return if (isPlayerReady()) 1 else 2
    }

    override fun startPlayFromMap(context: Context, map: ReadableMap) {

    }

    override fun openPlayerWithParams(context: Context, map: ReadableMap) {

    }

    override fun openPlayerFromMessage(
        context: Context,
        deviceEntity: DeviceEntity?,
        currentChannelEntity: ChannelEntity?,
        isLandscape: Boolean,
        msgEntity: MessageEntity,
        currentGroupId: String
    ) {

    }

    override fun handlePlayKeyError(
        keyErrorType: PlayKeyErrorType,
        pskOrPwd: String,
        deviceEntity: DeviceEntity
    ) {

    }

    override fun openChannelPlayer(
        context: Context,
        channelList: List<ChannelEntity>,
        currentIndex: Int,
        isLandscape: Boolean
    ) {

    }

    override fun openRealPlay(
        context: Context,
        deviceEntity: DeviceEntity,
        channelEntity: ChannelEntity,
        isLandscape: Boolean
    ) {

    }

    override fun startPlayList(
        context: Context,
        channelList: List<ChannelEntity>,
        deviceEntity: DeviceEntity?,
        channelEntity: ChannelEntity?,
        currentIndex: Int,
        isLandscape: Boolean
    ) {

    }

    override fun jumpToPlayer(
        context: Context,
        deviceId: String,
        channelId: String,
        companyId: String,
        finishActivity: Boolean
    ) {
    }

    override fun dismissMessage(context: Context, msgId: String) {

    }

    override fun setSpanCount(spanCount: Int) {
        val provider = RouterProviders
        if (provider.loginProvider.isLoggedIn()) {
            // When logged in, the key carries the user id: user 42 writes
            // "42_split_screen_span_count". When logged out, the shared "split_screen_span_count"
            // key is used.
            CacheHelper.putValue(
                ("${provider.loginProvider.getUserInfo().getId()}" + "_split_screen_span_count"),
                spanCount
            )
        } else {
            CacheHelper.putValue("split_screen_span_count", spanCount)
        }
    }

    override fun getSplitMode(): Int {
        val provider = RouterProviders
        // Reads the same keys that setSpanCount writes and defaults to 0 when nothing was stored;
        // the cast to Number lets any stored numeric type come back as an Int.
        val spanCount = if (provider.loginProvider.isLoggedIn()) {
            CacheHelper.getValue(
                ("${provider.loginProvider.getUserInfo().getId()}_${"split_screen_span_count"}"),
                0
            ) as Number
        } else {
            CacheHelper.getValue("split_screen_span_count", 0) as Number
        }
        return spanCount.toInt()
    }

    override fun isPlayerReady(): Boolean {
        return FeatureSwitch.isPlayModuleEnabled()
    }

    override fun putData(key: String, data: Any) {
        extraData[key] = data
    }

    override fun getData(key: String): Any? {
        return extraData[key]
    }

    override fun removeData(key: String) {
        extraData.remove(key)
    }

    override fun clearAll() {
        extraData.clear()
        audioNoiseReductionCache.clear()
    }

    override fun setResolution(
        deviceEntity: DeviceEntity,
        channelEntity: ChannelEntity,
        resolutionEntity: ResolutionEntity
    ) {
    }

    /**
     * Mirrors isPlayerReady: true whenever the play module feature switch is on.
     */
    override fun isMuted(): Boolean {
        return FeatureSwitch.isPlayModuleEnabled()
    }

    override fun setPlaybackRate(operation: String, rate: String, deviceId: String, channelId: String) {
    }

    override fun checkChannelIndex(deviceId: String?, index: Int): Boolean {
        return false
    }

    override fun setSyncPlayModel(deviceSN: String, playMode: SyncPlayMode) {
        syncPlayModes[deviceSN] = playMode
    }

    override fun isRecording(deviceId: String, channelId: String): Boolean {
        return false
    }

    override fun setSubSystemArming(
        deviceId: String,
        subsystemId: Int,
        subsystemName: String?,
        subsystemArmMode: String
    ): Boolean {
        return false
    }

    override fun setNoiseReduction(
        deviceId: String,
        channelId: String,
        audioNoiseReductionEntity: AudioNoiseReductionEntity
    ) {
        AppLogger.info(
            "SMBPlay",
            "updateAudioNoiseReductionEntity deviceId=$deviceId channelId=$channelId audioNoiseReductionEntity=$audioNoiseReductionEntity"
        )
        // A literal plus joins the ids, so device d1 channel 3 becomes "d1+3"; getNoiseReduction
        // builds the same key.
        val key = "${deviceId}+${channelId}"
        audioNoiseReductionCache[key] = audioNoiseReductionEntity
    }

    override fun getNoiseReduction(
        deviceId: String,
        channelId: String
    ): AudioNoiseReductionEntity? {
        AppLogger.info(
            "SMBPlay",
            "getAudioNoiseReductionEntity deviceId=$deviceId channelId=$channelId"
        )
        val key = "${deviceId}+${channelId}"
        // A cache hit skips the repository, and because only non-null values are cached, a hit
        // never returns null.
        if (audioNoiseReductionCache.containsKey(key)) return audioNoiseReductionCache[key]
        var noiseReduction: AudioNoiseReductionEntity? = null
        // On a miss, the device entity is fetched from DeviceRepository and its channel with a
        // matching id supplies the setting; a missing device, channel list or channel leaves the
        // result null.
        DeviceRepository.getDeviceEntity(deviceId, true)?.let { deviceEntity ->
            val ch =
                deviceEntity.channels?.firstOrNull { it.id == channelId }
            noiseReduction = ch?.audioNoiseReduction
        }
        // Only a found setting is cached, so a null result makes the next call repeat the
        // repository lookup.
        noiseReduction?.let { audioNoiseReductionCache[key] = it }
        AppLogger.info("SMBPlay", "getAudioNoiseReductionEntity result=$noiseReduction")
        return noiseReduction
    }


    /**
     * The device ids of the channels the live list plays, as setAllLiveList last gave them.
     */
    private val allLiveList = ArrayList<String>()

    /**
     * Device passwords saved by savePassword, by device id; getCamera logs in with them.
     */
    private val devicePasswords = HashMap<String, String>()

    private var playCallback: DeviceCallback? = null

    private var toolbarVisible = true

    private var audioEnabled = true

    /**
     * The path of the last recording reported by notifyRecordPath while recording, else null.
     */
    private var recordPath: String? = null

    override fun isPlayerVisible(context: Context): Boolean {
        // The player pages live in the play package.
        return context.javaClass.name.startsWith("com.ralrevel.play.")
    }

    override fun setData(key: String, data: Any) {
        extraData[key] = data
    }

    override fun isAvailable(): Boolean {
        return isPlayerReady()
    }

    override fun updateAlarmState(deviceId: String, channelId: String, alarmType: Int, deviceEnable: Boolean): Boolean {
        return false
    }

    override fun getPlaybackTime(): Long {
        return 0
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        toolbarVisible = isVisible
    }

    override fun onPlayStatusChanged(status: String, deviceId: String, channelId: String) {
        AppLogger.info("SMBPlay", "onPlayStatusChanged status=$status deviceId=$deviceId channelId=$channelId")
    }

    override fun getPlayToken(): String? {
        return RouterProviders.loginProvider.getToken()
    }

    override fun encrypt(bytes: ByteArray): ByteArray {
        return bytes
    }

    override fun decrypt(bytes: ByteArray): ByteArray {
        return bytes
    }

    override fun setAllLiveList(allPlayDevices: List<String>) {
        allLiveList.clear()
        allLiveList.addAll(allPlayDevices)
    }

    override fun getCameras(channelEntities: List<ChannelEntity>): List<Camera> {
        return channelEntities.mapNotNull { channel ->
            DeviceManager.findDevice(channel.deviceId)?.let { getCamera(it, channel) }
        }
    }

    override fun isStreaming(): Boolean {
        return false
    }

    override fun setPlayCallback(callBack: DeviceCallback) {
        playCallback = callBack
    }

    override fun getErrorMessage(context: Context, code: String, type: Int?): String {
        return code
    }

    /**
     * Opens the multi-window preview for the device.
     */
    override fun openPlayPage(context: Context, deviceEntity: DeviceEntity, isLandscape: Boolean) {
        RouteNavigator.getInstance().build("/play/multiWindowPreview")
            .withString("deviceId", deviceEntity.deviceId)
            .withBoolean("isLandscape", isLandscape)
            .navigation(context)
    }

    override fun toggleRecord(context: Context, isRecord: Boolean, isFromPlayPage: Boolean) {
    }

    override fun getSyncPlayModel(deviceSN: String): SyncPlayMode {
        return syncPlayModes[deviceSN] ?: SyncPlayMode.SYNC_PLAY
    }

    override fun savePassword(did: String, pwd: String) {
        devicePasswords[did] = pwd
    }

    override fun getSavedPassword(did: String): String? = devicePasswords[did]

    /** Whether the multi-window preview is open. */
    private var previewing = false

    override fun setPreviewing(previewing: Boolean) {
        this.previewing = previewing
    }

    override fun getChannelStatus(deviceId: String, channelId: String): String {
        return DeviceManager.findDevice(deviceId)?.channels?.firstOrNull { it.id == channelId }?.onlineStatus?.toString() ?: ""
    }

    override fun isRecording(): Boolean {
        return recordPath != null
    }

    override fun isPaused(): Boolean {
        return false
    }

    override fun isChannelAvailable(deviceEntity: DeviceEntity, channelEntity: ChannelEntity): Boolean {
        return deviceEntity.channels?.any { it.id == channelEntity.id } == true
    }

    override fun isOnline(deviceId: String, channelId: String): Boolean {
        return DeviceManager.findDevice(deviceId)?.channels?.firstOrNull { it.id == channelId }?.isOnline == true
    }

    override fun isPrivacyRenderEnabled(deviceId: String, channelNum: String): Boolean {
        return DeviceManager.findDevice(deviceId)?.channels?.firstOrNull { it.id == channelNum }?.electronMultiplierStatus == 1
    }

    override fun onLogout() {
        clearAll()
        previewingChannels.clear()
        devicePasswords.clear()
        FlowEventBus.post(RouterEvent.ClearPreloadEvent)
    }

    override fun getScreenshotPath(deviceId: String, channelId: String): String? {
        DeviceManager.findDevice(deviceId) ?: return null
        return SDCardUtil.getSnapshotDirPath() + deviceId + "_" + channelId + "_" + System.currentTimeMillis() + ".jpg"
    }

    override fun playChannel(sn: String, channelId: String, fromCloud: Boolean) {
        previewingChannels.add("$sn+$channelId")
        RouterProviders.homeProvider.setSelectedChannel(sn, channelId, fromCloud)
    }

    override fun isChannelPreviewing(deviceId: String, channelId: String): Boolean {
        return previewingChannels.contains("$deviceId+$channelId")
    }

    override fun openPlayPage(sn: String, channel: String, fromCloud: Boolean) {
        val device = DeviceManager.findDeviceWithCard(sn, fromCloud) ?: return
        playChannel(sn, channel, fromCloud)
        openPlayPage(getContext(), device, false)
    }

    override fun startPlay(smbDeviceEntity: DeviceEntity?, smbChannelEntity: ChannelEntity?, openToken: String?, streamAddr: String?, sourceType: String?) {
    }

    override fun isFullScreen(): Boolean {
        return !toolbarVisible
    }

    override fun isDeviceSupported(deviceEntity: DeviceEntity?): Boolean {
        return deviceEntity != null && !deviceEntity.channels.isNullOrEmpty()
    }

    override fun isDeviceOnline(deviceId: String, isLocalDev: Boolean): Boolean? {
        return DeviceManager.findDeviceWithCard(deviceId, !isLocalDev)?.isOnline
    }

    override fun isDeviceHidden(deviceId: String, isLocalDev: Boolean): Boolean? {
        return DeviceManager.findDeviceWithCard(deviceId, !isLocalDev)?.let { false }
    }

    override fun getStreamUrls(isDav: Boolean): Array<String> {
        return recordPath?.let { arrayOf(it) } ?: arrayOf()
    }

    override fun openDeviceList(context: Context, devList: ArrayList<PlayInfoBean>, selectIndex: Int, item: IDeviceEntity) {
    }

    override fun notifyRecordPath(isRecord: Boolean, path: String?) {
        recordPath = if (isRecord) path else null
    }

    override fun isNVRChannelAvailable(deviceId: String, channelId: String): Boolean {
        return DeviceManager.findDevice(deviceId)?.channels?.any { it.id == channelId } == true
    }

    override fun getDeviceName(deviceEntity: DeviceEntity): String {
        return deviceEntity.deviceName ?: ""
    }

    override fun setAudioEnabled(context: Context, enable: Boolean) {
        audioEnabled = enable
    }

    override fun verifyPassword(deviceEntity: DeviceEntity, keyErrorType: PlayKeyErrorType, userName: String, pwd: String): VerifyPasswordResult {
        return VerifyPasswordResult(false)
    }

    override fun isSyncEnable(): Boolean {
        return false
    }

    override suspend fun switchChannelOpen(deviceEntity: DeviceEntity, channelEntity: ChannelEntity, open: Boolean): Boolean {
        return false
    }

    /**
     * Opens the multi-window preview on the NVR's channels.
     */
    override fun nvrPlayAll(context: Context, groupId: String, deviceEntity: DeviceEntity, preloadData: Map<PreloadChannelInfo, UILessPlayResult>?) {
        RouteNavigator.getInstance().build("/play/multiWindowPreview")
            .withString("groupId", groupId)
            .withString("deviceId", deviceEntity.deviceId)
            .navigation(context)
    }

    /**
     * A camera that logs in to the device directly (serial, address, port, user and the saved
     * password) and plays the channel by its number.
     */
    override fun getCamera(deviceEntity: DeviceEntity, channelEntity: ChannelEntity): Camera {
        val loginExtInfo = LoginExtInfo()
        loginExtInfo.setDeviceSN(deviceEntity.sn)
        loginExtInfo.setIP(deviceEntity.devIp ?: "")
        loginExtInfo.setPort(deviceEntity.devPort)
        val cameraParam = DirectRTCameraParam()
        cameraParam.setLoginExtInfo(loginExtInfo)
        cameraParam.setUserName(deviceEntity.userName)
        cameraParam.setPwd(devicePasswords[deviceEntity.deviceId] ?: deviceEntity.dmssPasssword)
        cameraParam.setChannelId(channelEntity.channelId?.toIntOrNull() ?: 0)
        // It plays as soon as a window takes it (the video cut page turns that off).
        return DirectRTCamera(cameraParam).apply { setAutoPlay(true) }
    }

    override fun removeNvrChannelList() {
    }

    override fun getChannelPlayKey(deviceEntity: DeviceEntity, currentChannelEntity: ChannelEntity): String {
        return devicePasswords[deviceEntity.deviceId] ?: ""
    }

    override fun isSupportLocalPlay(): Boolean {
        return true
    }

    override fun updatePlayInfo(deviceEntity: DeviceEntity?, playInfoJson: String) {
    }

    override fun getResolution(deviceEntity: DeviceEntity?, channelEntity: ChannelEntity): ResolutionEntity? {
        return channelEntity.resolutions?.firstOrNull()
    }

    override fun changePlayMode(deviceId: String, channelId: String, mode: String): Boolean {
        return false
    }

    override fun modifyChannelName(deviceId: String, channelNum: String, name: String): Boolean {
        return false
    }

    override fun createScreenshotProvider(getDevicePlayEntity: (Int, Int) -> String): IPlayerScreenshotProvider {
        return IPlayerScreenshotProvider { winIndex, subIndex -> getDevicePlayEntity(winIndex, subIndex) }
    }

    override fun getCurrentPosition(): Long {
        return 0
    }

    /** Turns the channel's switch enableType (closeCamera: privacy mode) on for "true"; "true" once the device took it. */
    override fun updateChannelConfig(deviceId: String, channelId: String, enableType: String, enable: String): String {
        return DeviceCommands.setDeviceCameraStatus(deviceId, channelId, enableType, enable.toBoolean()).toString()
    }

    override fun getDevices(): List<DeviceEntity> {
        return DeviceManager.getDevices()
    }

    override fun start() {
    }

    override fun isPreloadSupported(): Boolean {
        return isPlayerReady()
    }

    /**
     * Allowed on Wi-Fi or another unmetered network; on a metered (mobile) network the user is
     * asked first.
     */
    override fun isMobileNetworkPlayAllowed(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return !manager.isActiveNetworkMetered
    }

}
