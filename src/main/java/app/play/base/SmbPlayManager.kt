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
import app.devicecontrol.SmbPlayerApi
import app.storage.DhCacheHelper as CacheHelper
import com.facebook.react.bridge.ReadableMap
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
        RouterProviders.getLoginProvider().registerPlayerApi(this)
    }

    override fun resetPlayer() {

    }

    override fun getLocalDevType(code: String?, type: Int?): SMBPlayConstant.LOCAL_DEV_TYPE {
        return SMBPlayConstant.LOCAL_DEV_TYPE.NORMAL
    }


    override fun controlPtz(
        smbDeviceEntity: DeviceEntity,
        smbChannelEntity: ChannelEntity,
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
        deviceEntity: DeviceEntity,
        currentChannelEntity: ChannelEntity,
        isLandscape: Boolean,
        msgEntity: MessageEntity?,
        currentGroupId: String?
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
        deviceEntity: DeviceEntity,
        channelEntity: ChannelEntity,
        currentIndex: Int,
        isLandscape: Boolean
    ) {

    }

    override fun jumpToPlayer(
        context: Context,
        deviceId: String,
        channelId: String,
        companyId: String?,
        finishActivity: Boolean
    ) {
    }

    override fun dismissMessage(context: Context, msgId: String) {

    }

    override fun setSpanCount(spanCount: Int) {
        val provider = RouterProviders
        if (provider.getLoginProvider().isLogin()) {
            // When logged in, the key carries the user id: user 42 writes
            // "42_split_screen_span_count". When logged out, the shared "split_screen_span_count"
            // key is used.
            CacheHelper.putValue(
                ("${provider.getLoginProvider().getCurrentUser().getUserId()}" + "_split_screen_span_count"),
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
        val spanCount = if (provider.getLoginProvider().isLogin()) {
            CacheHelper.getValue(
                ("${provider.getLoginProvider().getCurrentUser().getUserId()}_${"split_screen_span_count"}"),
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

    override fun setPlaybackRate(operation: String, rate: String, deviceId: String?, channelId: String) {
    }

    override fun checkChannelIndex(deviceId: String, index: Int): Boolean {
        return false
    }

    override fun setSyncPlayMode(deviceSN: String, playMode: SyncPlayMode) {
    }

    override fun isRecording(deviceId: String, channelId: String): Boolean {
        return false
    }

    override fun checkSubsystemArmMode(
        deviceId: String?,
        subsystemId: Int,
        subsystemName: String?,
        subsystemArmMode: String?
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

}
