/*
 * Shows one video window for a bound device or channel and drives its playback through a
 * PlayManagerProxy obtained from a PlayViewController. bindDevice stores the device and passes the
 * matching camera to the controller. getDevicePlayEntity lazily builds and caches the single
 * DevicePlayEntity at window 0, which the screenshot resolver, sleep, resume and password paths
 * all read. A media-play listener registered at construction starts or stops a per-window play
 * timer on status changes and reports the selected device or channel once a stream plays. Password
 * checks, private-mode requests and bind-view events run in the view tree's lifecycle scope, so
 * they do nothing while no lifecycle owner is found.
 */
package com.ralrevel.play.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.dhsdk.play.IMediaPlayListener
import com.android.dhsdk.play.InnerCustomSupport
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider
import com.android.dhsdk.play.windowcomponent.window.PlayWindow
import com.fendarel.FlowEventBus
import com.fendarel.RouterProviders
import com.ralrevel.bean.ChannelEntity
import com.ralrevel.bean.DeviceEntity
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.bean.parenDevice
import com.ralrevel.common.PlayKeyErrorType
import com.ralrevel.play.bean.DevicePlayEntity
import com.ralrevel.play.customview.PlayerAbility
import com.ralrevel.play.util.PlayUtils
import com.galtedex.core.utils.launchCatchFlow
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import utils.DimenUtils.dimenToPx
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Implements PlayerAbility for exactly one window; every window index it hands out or accepts
 * effectively refers to window 0.
 */
class SimpleStatusPlayerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    PlayerAbility {

    /**
     * Filled by the first getDevicePlayEntity call that finds a usable device; bindDevice clears it
     * when a different device is bound, and until then later calls return that same entity.
     */
    internal var cachedPlayEntity: DevicePlayEntity? = null
    private val childBorderSupport: ChildBorderCustomSupport = ChildBorderCustomSupport()
    private val playTimeTracker: PlayTimeTracker by lazy(PlayTimeTrackerInitializer(context, this))
    internal val playWindow: PlayWindow by lazy {
        findViewById<PlayWindow>(IdRes2.single_play_window)
    }
    private val playViewController: PlayViewController by lazy(PlayManagerInitializer(context, this))
    /**
     * Reading this also creates playViewController, because the proxy comes from the controller's
     * own manager.
     */
    internal val playerManager: PlayManagerProxy by lazy {
        playViewController.getManagerProxy()
    }
    private var device: IDeviceEntity? = null
    private val attachJobs = mutableListOf<Job>()

    init {
        // Inflation must come before initPlayWindow, since the lazy playWindow looks up its view
        // by id in this layout and would find nothing earlier.
        LayoutInflater.from(context)
            .inflate(LayoutIds.view_single_player_status_view, this)
        initPlayWindow()
    }

    /**
     * Runs on eStreamPlayed. A DeviceEntity reports its device id with an empty channel id, while
     * a ChannelEntity also reports the cached channel id. Missing values fall back to "" and
     * false; for example, deviceId "A" and channelId "2" give setSelectedChannel("A", "2",
     * fromCloud).
     */
    private fun onPlayWindowPlaySuccess(winIndex: Int, subWinIndex: Int, playStatusType: PlayStatusType?) {
        playTimeTracker.startTiming(winIndex, 1000)
        if (device is DeviceEntity) {
            val selectedChannel = RouterProviders
                .homeProvider
            selectedChannel.setSelectedChannel(cachedPlayEntity?.deviceId ?: "",
                "",
                cachedPlayEntity?.getDeviceEntity()?.fromCloud()?:false)
            return
        } else if (device is ChannelEntity) {
            val selectedChannel = RouterProviders
                .homeProvider
            selectedChannel.setSelectedChannel(cachedPlayEntity?.deviceId ?: "",
                cachedPlayEntity?.channelId?:"",
                cachedPlayEntity?.getDeviceEntity()?.fromCloud()?:false)
        }

    }


    /**
     * The status type is accepted but unused; only the given window and sub-window are stopped.
     */
    private fun stopSingleWindow(
        winIndex: Int,
        subWinIndex: Int,
        playStatusType: PlayStatusType?
    ) {
        playerManager.stopSingle(winIndex, subWinIndex)
    }

    internal fun handleVerifyPskResult(playEntity:DevicePlayEntity, psk: String) {
        AppLogger.log("SMBPlay", "handleVerifyPskResult winIndex=${playEntity.winIndex}")
        PlayUtils.playWithPsk(playerManager, playEntity, psk, true)
    }

    /**
     * Retries playback with the entered password, then stores it under the entity's did only when
     * a did is present.
     */
    internal fun handleVerifyPwdResult(playEntity:DevicePlayEntity, password: String) {
        AppLogger.log("SinglePlayerStatusView", "handleVerifyPwdResult winIndex=${playEntity.winIndex}")
        PlayUtils.playWithPassword(playerManager, playEntity, password, true)
        if (playEntity?.did != null) {
            RouterProviders.playProvider.savePassword( playEntity?.did.toString(), password)
        }
    }

    private fun initPlayWindow() {
        playWindow.setCustomSupportProxy(childBorderSupport)
        // Single-window view: screenshots always resolve to the entity of window 0
        playerManager.setCustomPlayerScreenshotProvider(ScreenshotPathResolver(getDevicePlayEntity = { winIndex, subWinIndex ->
            getDevicePlayEntity(0)
        },playerManager))
        // Every status for this proxy's windows passes through here, so this is where the timer
        // and the selected channel are kept in step with playback.
        playerManager.addOnMediaPlayListener(object : IMediaPlayListener() {
            override fun onPlayStatusCallback(
                winIndex: Int,
                subWinIndex: Int,
                type: PlayStatusType?
            ) {
                super.onPlayStatusCallback(winIndex, subWinIndex, type)
                when (type) {
                    PlayStatusType.eStreamPlayed -> {
                         onPlayWindowPlaySuccess(winIndex, subWinIndex, type)
                    }
                    // Any of these failures stops that window's stream and stops its timer with 0.
                    PlayStatusType.ePlayFailed,
                    PlayStatusType.eStatusTimeOut,
                    PlayStatusType.ePlayDhHttpKeyError,
                    PlayStatusType.eplayRtspKeyMismatch -> {
                        stopSingleWindow(winIndex, subWinIndex, type)
                        playTimeTracker.stopTiming(winIndex, 0)
                    }
                    PlayStatusType.eStatusUnknown -> {
                        // For an unknown status, the window is stopped only when its raw type is 3
                        // or 99. The timer is stopped in every case.
                        if (type?.getType() == 3 || type?.getType() == 99) {
                            stopSingleWindow(winIndex, subWinIndex, type)
                        }
                        playTimeTracker.stopTiming(winIndex, 0)
                    }
                    else -> {
                    }
                }
            }

            override fun onResolutionChanged(
                winIndex: Int,
                subWinIndex: Int,
                width: Int,
                height: Int
            ) {
                super.onResolutionChanged(winIndex, subWinIndex, width, height)
                "width = $width, height = $height"
            }
        })
    }

    /**
     * Returns whatever updateChannelConfig returns for these four values, unchanged.
     */
    internal fun queryEnableState(
        deviceId: String,
        channelId: String,
        enableType: String,
        enable: String
    ): String {
        return RouterProviders.playProvider.updateChannelConfig(
            deviceId,
            channelId,
            enableType,
            enable
        )
    }


    /**
     * The entity and window info are flagged and the change is notified before stopSingle, so the
     * window already reports sleeping when its stream stops.
     */
    private fun enterSleepMode(playEntity: DevicePlayEntity) {
        playEntity.setSleepMode(true)
        playerManager.getPlayerWindowInfo(playEntity.winIndex)?.setSleeping(true)
        playerManager.notifyPlayInfoBeanChange(playEntity.winIndex)
        playerManager.stopSingle(playEntity.winIndex)
    }

    /**
     * Reverses enterSleepMode by clearing both sleep flags and then restarting playback for the
     * window.
     */
    override fun onWakeUpClick(winIndex: Int) {
        getDevicePlayEntity(winIndex)?.setSleepMode(false)
        playerManager.getPlayerWindowInfo(winIndex)?.setSleeping(false)
        playerManager.playSingle(winIndex)
    }

    override fun onRetryClick(winIndex: Int) {
        playerManager.rewake(winIndex)
    }

    override fun verifyDevicePassword(winIndex: Int, keyErrorType: PlayKeyErrorType, pwd: String) {
        val entity = getDevicePlayEntity(winIndex)
        // Nothing happens if the entity has no device entity or the view has no lifecycle owner.
        // checkPwd runs in that owner's lifecycleScope, so it is cancelled when the owner is
        // destroyed.
        entity?.deviceEntity?.let {
            this.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                verifyDevicePasswordResult(it, keyErrorType, entity, pwd, winIndex)
            }
        }
    }

    override fun sleepWindow(winIndex: Int) {
        getDevicePlayEntity(winIndex)?.apply {
            enterSleepMode(this)
        }
    }

    /**
     * A null argument is ignored and the previous device is kept.
     */
    fun bindDevice(device : IDeviceEntity?) {
        if(device==null) return
        if (this.device != device) cachedPlayEntity = null
        this.device = device
        // A double-camera device takes the first camera from getCameras over all its channels;
        // other devices use the camera for their first channel. A channel uses its parent device,
        // and any other input passes null to addCamera.
        val camera = if(device is DeviceEntity && device.channels.isNotEmpty()){
            if(device.isDoubleCamera){
               RouterProviders.playProvider.getCameras(device.channels).firstOrNull()
            }else{
                RouterProviders.playProvider
                    .getCamera(device,device.channels.firstOrNull()!!)
            }
        }else if(device is ChannelEntity && device.parenDevice != null){
            RouterProviders.playProvider.getCamera(device.parenDevice!!,device)
        } else null

        playViewController.addCamera(camera)
    }


    fun setScreenShotProvider(provider: IPlayerScreenshotProvider) {
        playViewController.setScreenshotProvider(provider)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both collectors live in the owner's lifecycleScope and are cancelled when the owner is
        // destroyed or when the view detaches.
        val owner = this.findViewTreeLifecycleOwner() ?: return
        attachJobs += owner.lifecycleScope.launch(Dispatchers.Main) {
            observeDeviceOnline(false, owner, Lifecycle.State.CREATED)
        }
        attachJobs += owner.lifecycleScope.launch(Dispatchers.Main) {
            observePrivacyMode(false, owner, Lifecycle.State.CREATED)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops tracking every window's play time once the view leaves the window.
        playTimeTracker.clearAll()
        attachJobs.forEach { it.cancel() }
        attachJobs.clear()
    }

    override fun setPrivacyMode(devicePlayEntity: DevicePlayEntity, openPrivateMode: Boolean) {
        // Without a lifecycle owner the request is silently dropped.
        val lifecycleOwner : LifecycleOwner = this.findViewTreeLifecycleOwner() ?: return
        lifecycleOwner.lifecycleScope.launch{
            // launchCatchFlow wraps the request with loading, failure and completion callbacks on
            // this view. Its results go to a PrivateModeCollector that holds the requested mode
            // and entity.
            launchCatchFlow({queryCloseCameraState(
                this@SimpleStatusPlayerView, devicePlayEntity,openPrivateMode)}, {
                showPrivacyModeLoading(this@SimpleStatusPlayerView)
            }, {
                HideLoadingAction(this@SimpleStatusPlayerView)()
            }, {
                ShowOperateFailToast(this@SimpleStatusPlayerView)(it)
            }).collect(PrivateModeCollector(this@SimpleStatusPlayerView,openPrivateMode,devicePlayEntity))
        }
    }

    // Single-window view: the entity is built once from the bound device and cached
    override fun getDevicePlayEntity(winIndex : Int): DevicePlayEntity? {
        if(cachedPlayEntity!=null) return cachedPlayEntity
        var playEntity : DevicePlayEntity? = null
        // The first deviceChannels entry is the main channel. The second is used only for
        // double-camera devices: [c1, c2] gives (device, c1, c2); a single camera with [c1] gives
        // (device, c1, null); a double camera with only [c1] also gives null through getOrNull.
        if(device is DeviceEntity && (device as DeviceEntity).channels.firstOrNull()!=null){
            playEntity  = DevicePlayEntity(
                device as DeviceEntity,
                (device as DeviceEntity).channels.firstOrNull()!!,
                if((device as DeviceEntity).isDoubleCamera)(device as DeviceEntity).channels.getOrNull(
                    1
                ) else null
            )
        }else if(device is ChannelEntity && (device as ChannelEntity).parenDevice!=null){
            playEntity = DevicePlayEntity((device as ChannelEntity).parenDevice!!,device as ChannelEntity)
        }
        // The winIndex argument is ignored and the entity is always placed at window 0.
        playEntity?.winIndex = 0
        // A null result is cached as null too, so the next call tries to build the entity again.
        cachedPlayEntity = playEntity
        return playEntity
    }

    override fun getPlayManager(): PlayManagerProxy {
        return playerManager
    }


    /**
     * Draws child window borders in black, 2dp wide after conversion to pixels, and keeps child
     * views visible in picture-in-picture.
     */
    internal class ChildBorderCustomSupport : InnerCustomSupport() {
        override fun childBorderColor(): Int {
            return BrandColorRes.black
        }

        override fun childBorderWidth(): Int {
            return dimenToPx(DimenRes.dp_2)
        }

        override fun hideChildViewInPIPEnable(): Boolean {
            return false
        }
    }

    companion object

}
