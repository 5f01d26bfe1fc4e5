/*
 * Previews a device's live stream inside the card and reports progress through callbacks supplied
 * by the caller. startPlay picks a camera, starts playback and stores the callbacks. The media
 * play listener then records a per-channel result when a stream is ready, marks it successful when
 * the stream plays, and checks whether every window has played. Failures and timeouts are passed
 * to the failure callback. Once all windows have played, completeRunnable is posted on the
 * main-thread handler after the player API's playback time. stopPlay runs stopRunnable either at
 * once or after a delay; it tears down the player, clears the results and drops every callback.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult
import com.android.dhsdk.play.windowcomponent.window.SinglePlayWindow
import com.fendarel.RouterManager
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.parenDevice
import com.ralrevel.common.PreloadChannelInfo
import com.galtedex.core.utils.ContextUtils
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.R
import java.util.concurrent.ConcurrentHashMap

class PlayableCardView constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(
        context,
        attrs
    ) {
    /**
     * Set by startPlay; read only for logging and for looking up the sqlIds of the main and child
     * channels.
     */
    private var device: IDeviceEntity? = null

    /**
     * 是否全部播放成功
     */
    var playAllSuccess = false
    /**
     * True from startPlay until stopPlay; a stream-played event that arrives after a stop is
     * ignored, so it cannot mark success or schedule completion.
     */
    var playRequest = false
    /**
     * True while a delayed stop is posted and has not yet run.
     */
    private var stopPending = false
    /**
     * Reads onComplete when it fires rather than when it is posted.
     */
    private val completeRunnable =
        Runnable { this@PlayableCardView.onComplete?.invoke() }
    /**
     * Full teardown. It cancels the pending completion and nulls all callbacks, so listener events
     * that arrive later reach no caller.
     */
    private val stopRunnable = Runnable {
        stopPending = false
        playAllSuccess = false  //清理播放状态
        this@PlayableCardView.play_tv.visibility = GONE
        this@PlayableCardView.playWindow.stopSingle()
        this@PlayableCardView.playWindow.removeCamera()
        this@PlayableCardView.playWindow.visibility = GONE
        handler.removeCallbacks(completeRunnable)
        this@PlayableCardView.playResultMap.clear()
        this.onSuccess = null
        this.playCallback = null
        this.onFailed = null
        this.onComplete = null
        this@PlayableCardView.vCover.visibility = GONE
    }
    /**
     * Bound to the main looper, so the delayed completion and stop both run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val mediaPlayListener: IMediaPlayListener =
        object : IMediaPlayListener() {
            override fun onPlayStatusCallback(
                winIndex: Int,
                subWinIndex: Int,
                playStatusType: PlayStatusType
            ) {
                super.onPlayStatusCallback(
                    winIndex,
                    subWinIndex,
                    playStatusType
                )
                // On ready, a result is recorded with success false; success is set later, in
                // onPlaySuccess, when the stream has played.
                if (playStatusType == PlayStatusType.eStatusPlayReady) {
                    // Work runs in the activity's lifecycleScope on Main, so nothing happens if
                    // the context has no FragmentActivity.
                    val activity = ContextUtils.findActivity(context) as FragmentActivity?
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        val playResult = UILessPlayResult().apply {
                            success = false
                            code = playStatusType.code
                            type = playStatusType.type
                            // subWinIndex 0 is the main player and 1 the child; a missing player
                            // gives handle 0.
                            mediaStreamHandle =
                                if (subWinIndex == 0) playWindow.player?.mediaStreamHandler
                                    ?: 0 else playWindow.childPlayer?.mediaStreamHandler ?: 0
                        }
                        AppLogger.logger.log(
                            "SMB_HOME_PRELOAD",
                            "PlayableCardView eStatusPlayReady deviceSN=${device?.sn} channelId=${device?.channelId} mediaStreamHandle=${playResult.mediaStreamHandle}"
                        )
                        // Key for the channel: the serial and channel id of the main or child
                        // camera, with "" and -1 when that camera is absent, plus the sqlId taken
                        // from the device.
                        val channelInfo = PreloadChannelInfo(
                            if (subWinIndex == 0) (playWindow.camera?.deviceSN
                                ?: "") else (playWindow.camera?.childCamera?.deviceSN
                                ?: ""),
                            if (subWinIndex == 0) playWindow.camera?.channelId
                                ?: -1 else playWindow.camera?.childCamera?.channelId
                                ?: -1,
                            findSqlId(device, subWinIndex == 1)
                        )
                        // Matches on serial and channel number only, so a repeated ready event for
                        // the same channel overwrites its entry even if the sqlId differs.
                        val sqlId =
                            playResultMap.keys.find { it.deviceSn == channelInfo.deviceSn && it.channelNum == channelInfo.channelNum }
                        if (sqlId != null) {
                            playResultMap[sqlId] = playResult
                        } else {
                            playResultMap[channelInfo] = playResult
                        }
                        // The caller receives each ready result as it arrives, before success is
                        // known.
                        playCallback?.invoke(channelInfo, playResult)
                    }
                } else if (playStatusType == PlayStatusType.eStreamPlayed) {
                    AppLogger.logger.log(
                        "SMB_HOME_PRELOAD",
                        "PlayableCardView eStreamPlayed deviceSN=${device?.sn} channelId=${device?.channelId}"
                    )
                    val activity = ContextUtils.findActivity(context) as FragmentActivity?
                    activity?.lifecycleScope?.launch(Dispatchers.Main) {
                        if (playRequest) {
                            onPlaySuccess(
                                PreloadChannelInfo(
                                    if (subWinIndex == 0) (playWindow.camera?.deviceSN
                                        ?: "") else (playWindow.camera?.childCamera?.deviceSN
                                        ?: ""),
                                    if (subWinIndex == 0) playWindow.camera?.channelId
                                        ?: -1 else playWindow.camera?.childCamera?.channelId
                                        ?: -1,
                                    findSqlId(device, subWinIndex == 1)
                                )
                            )
                        }
                    }
                } else if (playStatusType == PlayStatusType.ePlayFailed || playStatusType == PlayStatusType.eStatusTimeOut) {
                    AppLogger.logger.log(
                        "SMB_HOME_PRELOAD",
                        "PlayableCardView $playStatusType deviceSN=${device?.sn} channelId=${device?.channelId}"
                    )
                    // Only the failure callback is told; playResultMap is left unchanged here.
                    val activity = ContextUtils.findActivity(context) as FragmentActivity?
                    activity?.lifecycleScope?.launch(Dispatchers.Main) { onFailed?.invoke() }
                }
            }
        }

    /**
     * For a DeviceEntity, returns the first channel's sqlId for the main window and the second
     * channel's for the child; a ChannelEntity returns its own sqlId. Returns -1 otherwise, for
     * example when a one-channel device is asked for the child.
     */
    private fun findSqlId(
        device: IDeviceEntity?,
        isChild: Boolean
    ): Int {
        if (device is DeviceEntity) {
            if (device.channels.isNotEmpty() && !isChild) {
                return device.channels[0].sqlId
            } else if (device.channels.size > 1 && isChild) {
                return device.channels[1].sqlId
            }
        } else if (device is ChannelEntity) {
            return device.sqlId
        }
        return -1
    }
    /**
     * Lookups are lazy because the property initializers run before init inflates the layout; the
     * views exist only after construction.
     */
    private val playTvLazy by lazy {
        findViewById<AppCompatImageView>(R.id.actv_play)
    }

    private val vCoverLazy by lazy {
        findViewById<View>(R.id.v_cover)
    }

    /**
     * This setup runs on the first access to playWindow, from whichever method comes first, and
     * that access is also what attaches mediaPlayListener.
     */
    private val playWindowLazy by lazy {
        findViewById<SinglePlayWindow>(R.id.v_play_window).apply {
            addOnMediaPlayListener(
                mediaPlayListener
            )
            setScreenShotEnable(true)
            setDefaultCellWindowMode(
                CellWindowMode.PicInPic
            )
            setShowChildCellInSingleMode(
                false
            )
            setDispatchTouchEvent(
                false
            )
            setRequestTimeOut(20)
            setCustomSupportProxy(
                ChildCustomSupport()
            )
            // Reports the player API's channel status for the main or child camera, or "" when
            // there is no camera or no status. The provider is installed only if the API returns
            // one.
            val screenshotProvider: IPlayerScreenshotProvider? = RouterManager.smbPlayerApi
                .createScreenshotProvider { winIndex: Int, subWinIndex: Int ->
                    val camera = if (subWinIndex == 1) playWindow.camera?.childCamera else playWindow.camera
                    if (camera != null) {
                        RouterManager.smbPlayerApi
                            .getChannelStatus(
                                camera.deviceSN,
                                camera.channelId.toString()
                            ) ?: ""
                    } else {
                        ""
                    }
                }
            if (screenshotProvider != null) {
                setCustomPlayerScreenshotProvider(
                    screenshotProvider
                )
            }
        }
    }
    val play_tv: AppCompatImageView
        get() = playTvLazy
    private val vCover: View
        get() = vCoverLazy
    private val playWindow: SinglePlayWindow
        get() = playWindowLazy
    val complete: Runnable
        get() = completeRunnable
    /**
     * Exposes the live map, so callers see later updates and the clear done by stopRunnable.
     */
    val uILessPlayResult: Map<PreloadChannelInfo, UILessPlayResult>
        get() = playResultMap
    private var playCallback: ((channelInfo: PreloadChannelInfo, playResult: UILessPlayResult) -> Unit)? = null
    private var onSuccess: (() -> Unit)? = null
    private var onFailed: (() -> Unit)? = null
    private var onComplete: (() -> Unit)? = null

    /**
     * Concurrent map keyed by PreloadChannelInfo, looked up by serial and channel number in both
     * the listener and onPlaySuccess.
     */
    private val playResultMap = ConcurrentHashMap<PreloadChannelInfo, UILessPlayResult>()

    /**
     * Inflates into this view itself, which creates the children that the lazy lookups find.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_card_playable, this)
    }
    
    private fun onPlaySuccess(channelInfo: PreloadChannelInfo) {
        AppLogger.logger.log(
            "SMB_HOME_PRELOAD",
            "PlayableCardView playSuccess deviceSN=${device?.sn} channelId=${device?.channelId}"
        )
        // Marks the matching ready result as successful; if no ready result was recorded for this
        // channel, nothing is marked.
        playResultMap.keys.find { it.deviceSn == channelInfo.deviceSn && it.channelNum == channelInfo.channelNum }?.let {
            playResultMap[it]?.success = true
        }
        // With a child window, both the played flag and the child-played flag must be true before
        // the card counts as fully played.
        if (playWindow.hasChildWindow()) {
            val playerWindowInfo = playWindow.playerWindowInfo
            val childPlayerWindowInfo = playWindow.playerWindowInfo
            playAllSuccess =
                (playerWindowInfo != null && playerWindowInfo.isPlayed) && (childPlayerWindowInfo != null && childPlayerWindowInfo.isChildPlayed)
        } else {
            val playerWindowInfo = playWindow.playerWindowInfo
            playAllSuccess = (playerWindowInfo != null && playerWindowInfo.isPlayed)
        }
        if (playAllSuccess) {
            AppLogger.logger.log(
                "SMB_HOME_PRELOAD",
                "${device?.sn} PlayableCardView playAllSuccess"
            )
            playWindow.visibility = VISIBLE
            // playbackTime is treated as seconds because postDelayed takes milliseconds; a
            // playbackTime of 10 fires completion after 10000 ms.
            handler.postDelayed(
                completeRunnable,
                RouterManager.smbPlayerApi.getPlaybackTime() * 1000L
            )
            onSuccess?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending completion is cancelled so that it does not run once the card is off screen;
        // a pending stop runs at once.
        handler.removeCallbacks(completeRunnable)
        runPendingStop()
    }

    private fun runPendingStop() {
        if (stopPending) {
            handler.removeCallbacks(stopRunnable)
            stopRunnable.run()
        }
    }

    /**
     * 默认展示播放按钮图标
     */
    fun showPlayIcon() {
        play_tv.setImageResource(R.drawable.smb_icon_card_play_24_n)
    }

    /**
     * 开始播放
     *
     * @param device 要播放的设备
     */
    fun startPlay(
        device: IDeviceEntity,
        callback: (channelInfo: PreloadChannelInfo, playResult: UILessPlayResult) -> Unit,
        successCallback: () -> Unit,
        failedCallback: () -> Unit,
        completeCallback: () -> Unit
    ) {
        this.device = device
        AppLogger.logger.log(
            "SMB_HOME_PRELOAD",
            "PlayableCardView Play deviceSN=${device.sn} channelId=${device.channelId}"
        )
        // A double-camera device uses the first camera the API builds from all its channels, and a
        // single-camera device uses its first channel. The !! cannot throw, because channels was
        // already checked to be non-empty. A ChannelEntity uses its parent device and yields null
        // if it has none.
        val camera = if (device is DeviceEntity && device.channels.isNotEmpty()) {
            if (device.isDoubleCamera) {
                RouterManager.smbPlayerApi.getCameras(device.channels).firstOrNull()
            } else {
                RouterManager.smbPlayerApi.getCamera(device, device.channels.firstOrNull()!!)
            }
        } else if (device is ChannelEntity) {
            device.parenDevice?.let {
                RouterManager.smbPlayerApi.getCamera(
                    it,
                    device
                )
            }
        } else {
            null
        }
        // A pending stop runs first. A camera that is already attached is kept, so a second
        // startPlay without a stop replays that same camera.
        runPendingStop()
        if (playWindow.camera == null) {
            playWindow.addCamera(camera)
        }
        // Set before playSingle, so a stream-played event is not discarded.
        playRequest = true
        playWindow.playSingle()
        playCallback = callback
        onSuccess = successCallback
        onFailed = failedCallback
        onComplete = completeCallback
    }

    /**
     * 停止播放
     *
     * @param withAnim 是否有动画
     */
    fun stopPlay(withAnim: Boolean) {
        AppLogger.logger.log(
            "SMB_HOME_PRELOAD",
            "PlayableCardView stop deviceSN=${device?.sn} channelId=${device?.channelId}"
        )
        playRequest = false
        // Without animation, teardown runs immediately. With animation, any pending stop is
        // replaced, so repeated calls give a single teardown 500 ms after the last one.
        if (!withAnim) {
            stopRunnable.run()
        } else {
            handler.removeCallbacks(stopRunnable)
            stopPending = true
            handler.postDelayed(stopRunnable, 500L)
        }
    }
}
