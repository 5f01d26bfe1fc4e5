/*
 * Declares the contract a player module implements, letting callers open live, playback, NVR and
 * message-driven player screens, control a running player (PTZ, recording, audio, resolution,
 * playback rate, sync mode) and query device and channel state through one interface. Shared state
 * passes through a key-value store (setData, getData, removeData), and callbacks arrive through
 * setPlayCallback and registerMessageDispatcher, which has a matching unregisterMessageDispatcher.
 * Methods marked @WorkerThread must be called off the main thread, and switchChannelOpen must run
 * inside a coroutine.
 */
package app.devicecontrol

import android.content.Context
import androidx.annotation.WorkerThread
import app.device3.DeviceCallback
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.facebook.react.bridge.ReadableMap
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.bean.AudioNoiseReductionEntity
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.ResolutionEntity
import com.ralrevel.bean.message.MessageEntity
import com.ralrevel.bean.play.PlayInfoBean
import com.ralrevel.bean.play.SMBPTZOperation
import com.ralrevel.bean.play.VerifyPasswordResult
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.common.PreloadChannelInfo
import com.ralrevel.common.SyncPlayMode
import com.ralrevel.constant.SMBPlayConstant
import message.MessageDispatcher

/**
 * Extends ContextProvider, so every implementation must also fulfil that contract alongside the
 * player methods below.
 */
interface SmbPlayerApi : ContextProvider {

    fun startPlayList(context: Context, channelList: List<ChannelEntity>, deviceEntity: DeviceEntity?, channelEntity: ChannelEntity?, currentIndex: Int, isLandscape: Boolean)

    /**
     * Returns Any?, so callers must cast the value and handle null. setData accepts only non-null
     * Any, so a key cannot be set to null; removeData is the way to clear it.
     */
    fun getData(key: String): Any?

    fun startPlayFromMap(context: Context, map: ReadableMap)

    fun isPlayerVisible(context: Context): Boolean

    fun setData(key: String, data: Any)

    fun isAvailable(): Boolean

    fun updateAlarmState(deviceId: String, channelId: String, alarmType: Int, deviceEnable: Boolean): Boolean

    fun getPlaybackTime(): Long

    fun setToolbarVisible(isVisible: Boolean)

    fun onPlayStatusChanged(status: String, deviceId: String, channelId: String)

    fun getPlayToken(): String?

    fun encrypt(bytes: ByteArray): ByteArray

    fun setAllLiveList(allPlayDevices: List<String>)

    fun getCameras(channelEntities: List<ChannelEntity>): List<Camera>

    fun handlePlayKeyError(keyErrorType: PlayKeyErrorType, pskOrPwd: String, deviceEntity: DeviceEntity)

    fun openPlayerWithParams(context: Context, map: ReadableMap)

    fun decrypt(bytes: ByteArray): ByteArray

    fun isStreaming(): Boolean

    fun setPlayCallback(callBack: DeviceCallback)

    fun getErrorMessage(context: Context, code: String, type: Int?): String

    fun openPlayPage(context: Context, deviceEntity: DeviceEntity, isLandscape: Boolean)

    fun controlPtz(smbDeviceEntity: DeviceEntity?, smbChannelEntity: ChannelEntity?, operation: SMBPTZOperation)

    fun toggleRecord(context: Context, isRecord: Boolean, isFromPlayPage: Boolean)

    fun jumpToPlayer(context: Context, deviceId: String, channelId: String, companyId: String, finishActivity: Boolean)

    @WorkerThread
    fun setSubSystemArming(deviceId: String, subsystemId: Int, subsystemName: String?, subsystemArmMode: String): Boolean

    fun getSyncPlayModel(deviceSN: String): SyncPlayMode

    fun savePassword(did: String, pwd: String)

    /** The password savePassword kept for the device, or null. */
    fun getSavedPassword(did: String): String?

    fun removeData(key: String)

    fun openChannelPlayer(context: Context, channelList: List<ChannelEntity>, currentIndex: Int, isLandscape: Boolean)

    fun getChannelStatus(deviceId: String, channelId: String): String

    fun isRecording(): Boolean

    fun isPaused(): Boolean

    fun setResolution(deviceEntity: DeviceEntity, channelEntity: ChannelEntity, resolutionEntity: ResolutionEntity)

    fun registerMessageDispatcher(msgDispatcher: MessageDispatcher)

    fun isChannelAvailable(deviceEntity: DeviceEntity, channelEntity: ChannelEntity): Boolean

    fun isOnline(deviceId: String, channelId: String): Boolean

    /**
     * Whether the renderer draws the private (assist) frame data for this device SN and channel.
     */
    fun isPrivacyRenderEnabled(deviceId: String, channelNum: String): Boolean

    /**
     * A play window saved a new picture of the channel (device IP or serial, channel number); a
     * player that keeps its own channel pictures reloads it.
     */
    fun refreshChannelSnapshot(deviceId: String, channelNum: String, fromCloud: Boolean) {}

    /**
     * Look of the channel picker: the second row style (with padding), names in the theme's text
     * colours, and how many channel cells share a grid row. This player keeps the original rows,
     * the layout's own text colour and three cells a row.
     */
    fun useChannelItemStyle2(): Boolean = false

    fun useThemedTextColor(): Boolean = false

    fun getChannelSelectSpanCount(): Int = 3

    /**
     * The account logged out: drops what the player kept for it and stops the home preloads.
     */
    fun onLogout()

    /**
     * A home card has started playing this channel (device SN and channel id): it becomes the
     * device's selected channel.
     */
    fun playChannel(sn: String, channelId: String, fromCloud: Boolean)

    /**
     * Opens the play page of the device with this SN on the given channel.
     */
    fun openPlayPage(sn: String, channel: String, fromCloud: Boolean)

    /**
     * Whether a home card is playing this channel (see playChannel).
     */
    fun isChannelPreviewing(deviceId: String, channelId: String): Boolean

    /**
     * Where a screenshot of this device's channel is saved, or null for a device the player does
     * not know (the caller then picks its own path).
     */
    fun getScreenshotPath(deviceId: String, channelId: String): String?

    /**
     * Every argument is nullable, so implementations must cope with a missing device, channel,
     * open token, stream address or source type.
     */
    fun startPlay(smbDeviceEntity: DeviceEntity?, smbChannelEntity: ChannelEntity?, openToken: String?, streamAddr: String?, sourceType: String?)

    fun isFullScreen(): Boolean

    fun isDeviceSupported(deviceEntity: DeviceEntity?): Boolean

    /**
     * The nullable Boolean gives three outcomes: true, false and null. Callers must treat null
     * separately rather than reading it as offline.
     */
    fun isDeviceOnline(deviceId: String, isLocalDev: Boolean): Boolean?

    /**
     * Whether the device is kept out of channel picking: false for a device of the device list,
     * null when the list does not hold it.
     */
    fun isDeviceHidden(deviceId: String, isLocalDev: Boolean): Boolean?

    fun resetPlayer()

    fun getStreamUrls(isDav: Boolean): Array<String>

    fun openPlayerFromMessage(context: Context, deviceEntity: DeviceEntity?, currentChannelEntity: ChannelEntity?, isLandscape: Boolean, msgEntity: MessageEntity, currentGroupId: String)

    fun openDeviceList(context: Context, devList: ArrayList<PlayInfoBean>, selectIndex: Int, item: IDeviceEntity)

    fun getSplitMode(): Int

    fun notifyRecordPath(isRecord: Boolean, path: String?)

    fun setNoiseReduction(deviceId: String, channelId: String, audioNoiseReductionEntity: AudioNoiseReductionEntity)

    fun isNVRChannelAvailable(deviceId: String, channelId: String): Boolean

    fun getDeviceName(deviceEntity: DeviceEntity): String

    fun setAudioEnabled(context: Context, enable: Boolean)

    fun verifyPassword(deviceEntity: DeviceEntity, keyErrorType: PlayKeyErrorType, userName: String, pwd: String): VerifyPasswordResult

    @WorkerThread
    fun checkChannelIndex(deviceId: String?, index: Int): Boolean

    fun isMuted(): Boolean

    fun isSyncEnable(): Boolean

    @Throws(com.talberel.base.business.BusinessException::class)
    suspend fun switchChannelOpen(deviceEntity: DeviceEntity, channelEntity: ChannelEntity, open: Boolean): Boolean

    fun openRealPlay(context: Context, deviceEntity: DeviceEntity, channelEntity: ChannelEntity, isLandscape: Boolean)

    /**
     * preloadData defaults to null, so Kotlin callers may omit it. Under Kotlin rules, overriding
     * implementations inherit this default and cannot redeclare it.
     */
    fun nvrPlayAll(context: Context, groupId: String, deviceEntity: DeviceEntity, preloadData: Map<PreloadChannelInfo, UILessPlayResult>? = null)

    fun unregisterMessageDispatcher(msgDispatcher: MessageDispatcher)

    fun getCamera(deviceEntity: DeviceEntity, channelEntity: ChannelEntity): Camera

    fun removeNvrChannelList()

    fun setPlaybackRate(operation: String, rate: String, deviceId: String, channelId: String)

    fun getChannelPlayKey(deviceEntity: DeviceEntity, currentChannelEntity: ChannelEntity): String

    fun isSupportLocalPlay(): Boolean

    fun updatePlayInfo(deviceEntity: DeviceEntity?, playInfoJson: String)

    /**
     * Nullable result, so callers must handle a missing resolution. getNoiseReduction follows the
     * same pattern.
     */
    fun getResolution(deviceEntity: DeviceEntity?, channelEntity: ChannelEntity): ResolutionEntity?

    fun setSyncPlayModel(deviceSN: String, playMode: SyncPlayMode)

    fun getLocalDevType(code: String, type: Int?): SMBPlayConstant.LOCAL_DEV_TYPE

    fun dismissMessage(context: Context, msgId: String)

    fun setSpanCount(spanCount: Int)

    @Throws(BusinessException::class)
    fun changePlayMode(deviceId: String, channelId: String, mode: String): Boolean

    fun getNoiseReduction(deviceId: String, channelId: String): AudioNoiseReductionEntity?

    fun getCurrentWindowIndex(): Int

    fun modifyChannelName(deviceId: String, channelNum: String, name: String): Boolean

    fun createScreenshotProvider(getDevicePlayEntity: (Int, Int) -> String): IPlayerScreenshotProvider

    fun getCurrentPosition(): Long

    /**
     * Both the enable flag and the result are Strings rather than Booleans, so callers and the
     * implementation must agree on the textual values.
     */
    fun updateChannelConfig(deviceId: String, channelId: String, enableType: String, enable: String): String

    fun isPlayerReady(): Boolean

    fun putData(key: String, data: Any)

    fun clearAll()

    fun isRecording(deviceId: String, channelId: String): Boolean

    /**
     * The devices the player can open, as the home list holds them.
     */
    fun getDevices(): List<DeviceEntity>

    /**
     * Called last after the login dialogs: the player is ready to open pages.
     */
    fun start()

    /**
     * Whether home cards may play a channel ahead (preload) before the player opens.
     */
    fun isPreloadSupported(): Boolean

    /**
     * Whether playing over the mobile network is allowed without asking.
     */
    fun isMobileNetworkPlayAllowed(context: Context): Boolean

    /**
     * The multi-window preview is open (true) or closed (false).
     */
    fun setPreviewing(previewing: Boolean)

    /**
     * The multi-window preview came back to the front; this player keeps nothing per resume.
     */
    fun onPreviewResume() {}

    /**
     * Whether this account may use a play function (a bottom-bar key: AUDIO, TALK, PTZ, PLAYBACK,
     * RECORD ...) on the channel, by the share functions the channel was granted.
     */
    fun hasChannelPermission(deviceId: String?, channelId: String?, function: String): Boolean {
        val permissions = permission.DevicePermissions.of(deviceId, channelId)
        return when (function) {
            "TALK" -> permissions.hasTalkPermission()
            "PTZ" -> permissions.hasPtzPermission()
            "PLAYBACK" -> permissions.hasPlaybackPermission()
            else -> permissions.canControl()
        }
    }
}
