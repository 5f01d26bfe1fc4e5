/*
 * Builds and drives the expandable grid of live-preview controls shown under the player, such as
 * PTZ, tour, light, siren, wiper, privacy and ball position. loadCapabilities reads the camera
 * abilities into the show/has flags, and buildFunctions turns those flags into ExpandFunction
 * items for FunctionGridAdapter. Grid clicks arrive in onItemClick, which posts ControlActionEvent
 * events or calls the bound PlayPresenter. Later callbacks (light, siren, privacy, ball position)
 * change item icons and integer states through the adapter, keyed by the same string ids that
 * buildFunctions uses. bindPresenter must run before any click, and a siren countdown is driven by
 * Handler messages 3001 and 3002.
 */
package com.mm.android.playphone.preview.camera.controlviews

import app.action.ControlActionEvent
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.camera.inner.Camera
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.entity.supportPTZ
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.base.BaseView
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter as PlayPresenter
import com.mm.android.playphone.views.RoundedShadowDrawable
import com.ralrevel.play.customview.PlayerPrivateModeCustomView
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import device.constants.AbilityConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import permission.DevicePermissions
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import session.AppManager2

/**
 * Built entirely in its constructors through initLayout, so the grid and adapter exist at once,
 * while presenter and mViewMode stay unset until bindPresenter.
 */
class PlayBottomExpandViewNew : BaseView, FunctionGridAdapter.FunctionClickListener {

    // Fields
    lateinit var mViewMode: BallPositionViewModel
    /**
     * Created by bindDevice; while it is null, items keep the permission value ExpandFunction
     * starts with.
     */
    private var permissions: DevicePermissions? = null
    /**
     * The show flags below are read only by buildFunctions, so changing one has no visible effect
     * until the grid is rebuilt through refreshFunctions or updateFunctions.
     */
    var showPtz = false
    var showTour = false
    var showCalibration = false
    var showFrequentLocation = false
    var showFavorite = false
    var showPrivacy = false
    /**
     * Light, siren and wiper start as true here and in resetFlags; loadCapabilities sets them from
     * the camera abilities.
     */
    var showLight = true
    var showSiren = true
    var showWiper = true
    var showZoomFocus = false
    var showSyncPlayMode = false
    var showMute = false
    var showAperture = false
    var showBallPosition = false
    /**
     * Passed to the adapter with every enable change; it is only set to true in loadCapabilities
     * and can be set either way by syncPlayMode.
     */
    private var syncPlay = false
    /**
     * A super white light puts the Light item in the grid even when showLight is false, and it
     * changes which permission and click path the item uses.
     */
    var hasSuperWhiteLightAbility = false
    var hasWhiteLightAbility = false
    var hasSearchLightAbility = false
    /**
     * While this is true, onItemClick ignores every item except Privacy, and setFunctionBtnEnable
     * can disable the whole grid.
     */
    private var privacyOn = false
    private var presenter: PlayPresenter<*, *>? = null
    /**
     * Set from the constructor context in initLayout; it is used for the adapter, the dialog and
     * the DAO lookups.
     */
    private var context: Context? = null
    private var expandListener: ExpandListener? = null
    /**
     * Overwritten from the current window by several privacy paths; isCameraOn uses its serial
     * number.
     */
    private var device: Device? = null
    /**
     * Also overwritten as a side effect of isCameraOn and judgeShowPrivacyIconByMessage, and
     * passed to the presenter's close-camera calls.
     */
    private var channelEntity: ChannelEntity? = null
    private var adapter: FunctionGridAdapter? = null
    private var gridView: GridView? = null
    /**
     * The pending privacy lookup started by judgeShowPrivacyIconByDevice; cancelJobInternal
     * cancels it before a new lookup starts.
     */
    private var job: Job? = null
    /**
     * Seconds left on the siren countdown; stopSirenCountdown sets it to -1 so it is never
     * positive after a stop.
     */
    private var sirenCountTime = 0
    /**
     * Updated inside a posted runnable, so a read just after setExpandViewHeight still sees the
     * old height.
     */
    var expandHeight = 0
    /**
     * Light state per window index, as written by setWhiteLightState (0, 1 or 2), so
     * updateLightState can restore the icon when the window changes.
     */
    protected var mMenuLightStatus: HashMap<Int, Int> = HashMap()
    /**
     * Siren state per window index (4 or 5), written by updateSirenIcon and read back by
     * updateSirenState.
     */
    protected var mSirenImgStatus: HashMap<Int, Int> = HashMap()
    /**
     * The three sizes below are in dp and feed the height formula in updateExpandHeight.
     */
    private val itemHeight = 80
    private val itemSpacing = 24
    private val extraHeight = 52

    companion object {
    }

    /**
     * Set in initViews from the inflated layout; every expand, collapse and height call posts to
     * it.
     */
    lateinit var mExpandView: ExpandView

    /**
     * Called from setExpanded after the visibility has been applied, with the same isExpand value.
     */
    interface ExpandListener {
        fun onExpand(isExpand: Boolean)
    }

    // 设备或通道是否支持关闭摄像头（隐私模式）
    private fun applyPosition(windowInfo: WindowInfo?, deviceEntity: Device?): Boolean {
        // Checks the device first, then the main channel, then the sub channel; an ability at any
        // one level is enough to return true.
        if (deviceEntity != null && deviceEntity.cloudDevice != null && deviceEntity.cloudDevice.hasAbility("CloseCamera")) {
            return true
        }
        if (windowInfo?.channel?.channelEntity != null && windowInfo.channel.channelEntity
                        .hasAbility("CloseCamera")
        ) {
            return true
        }

        if (windowInfo?.subChannel?.channelEntity != null && windowInfo.subChannel.channelEntity
                        .hasAbility("CloseCamera")
        ) {
            return true
        }
        return false
    }

    // 打开变倍聚焦
    private fun cancelJob() {
        // Opens zoom focus and nothing else; the stored job is cancelled by cancelJobInternal. It
        // needs presenter to be set.
        PlayHelper.postEvent(ControlActionEvent.OPEN_ZOOM_FOCUS_ACTION)
    }

    /**
     * The order of these checks is the order of the grid cells. Each id string here must match the
     * ids used by onItemClick, setItemState, setItemIcon and the other adapter calls, or updates
     * are lost. isBig picks the large icon set, except for syncPlayMode and ballPosition, which
     * have one icon. Light, Siren and ballPosition pass 0, 5 and 0 as the fourth argument where
     * the others pass -1; 0 and 5 are also the off states these items use with setItemState.
     */
    private fun buildFunctions(isBig: Boolean): List<ExpandFunction> {
        val functions: MutableList<ExpandFunction> = ArrayList<ExpandFunction>()
        if (showPtz) {
            functions.add(
                ExpandFunction(
                    "ptz",
                    getContext().getString(StringRes2.ptz_tab_title),
                    if (isBig) DrawableRes2.menu_live_ptz_big else DrawableRes2.menu_live_ptz,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showTour) {
            functions.add(
                ExpandFunction(
                    "tour",
                    getContext().getString(StringRes2.cruise_tab_title),
                    if (isBig) DrawableRes2.menu_live_tour_big else DrawableRes2.menu_live_tour,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showCalibration) {
            functions.add(
                ExpandFunction(
                    "calibration",
                    getContext().getString(StringRes2.Video_Calibration),
                    if (isBig) DrawableRes2.menu_live_calibration_big else DrawableRes2.menu_live_calibration,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showFrequentLocation) {
            functions.add(
                ExpandFunction(
                    "Frequently Used Locations",
                    getContext().getString(StringRes2.preview_preset_regular_location),
                    if (isBig) DrawableRes2.menu_live_frequent_big else DrawableRes2.menu_live_frequent,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showPrivacy) {
            functions.add(
                ExpandFunction(
                    "Privacy",
                    getContext().getString(StringRes2.device_privacy_mode_tip),
                    if (privacyOn) (if (isBig) DrawableRes2.menu_live_privacyon_big else DrawableRes2.menu_live_privacyon) else (if (isBig) DrawableRes2.menu_live_privacy_big else DrawableRes2.menu_live_privacy),
                    -1,
                    selected = privacyOn,
                    isBig = isBig
                )
            )
        }
        if (showLight || hasSuperWhiteLightAbility) {
            functions.add(
                ExpandFunction(
                    "Light",
                    getContext().getString(StringRes2.device_pir_siren_light),
                    if (isBig) DrawableRes2.menu_live_warm_light_big else DrawableRes2.menu_live_warm_light,
                    0,
                    isBig = isBig
                )
            )
        }
        if (showSiren) {
            functions.add(
                ExpandFunction(
                    "Siren",
                    getContext().getString(StringRes2.Video_Drive_Away),
                    if (isBig) DrawableRes2.menu_live_siren_big else DrawableRes2.menu_live_siren,
                    5,
                    isBig = isBig
                )
            )
        }
        if (showWiper) {
            functions.add(
                ExpandFunction(
                    "Wiper",
                    getContext().getString(StringRes2.Device_RainBrush),
                    if (isBig) DrawableRes2.menu_live_wiper_big else DrawableRes2.menu_live_wiper,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showZoomFocus) {
            functions.add(
                ExpandFunction(
                    "zoomFocus",
                    getContext().getString(StringRes2.preview_zoom_focus_fragment_title),
                    if (isBig) DrawableRes2.menu_live_focus_big else DrawableRes2.menu_live_focus,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showSyncPlayMode) {
            functions.add(
                ExpandFunction(
                    "syncPlayMode",
                    getContext().getString(StringRes2.Video_Play_Mode),
                    DrawableRes2.menu_live_sync_play_mode,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showMute) {
            functions.add(
                ExpandFunction(
                    "Mute",
                    getContext().getString(StringRes2.Video_Device_Silence),
                    if (isBig) DrawableRes2.menu_live_mute_big else DrawableRes2.menu_live_mute,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showAperture) {
            functions.add(
                ExpandFunction(
                    "Aperture",
                    getContext().getString(StringRes2.device_ptz_control_aperture),
                    if (isBig) DrawableRes2.menu_live_aperture_big else DrawableRes2.menu_live_aperture,
                    -1,
                    isBig = isBig
                )
            )
        }
        if (showBallPosition) {
            functions.add(
                ExpandFunction(
                    "ballPosition",
                    getContext().getString(StringRes2.Device_Ball_Position),
                    DrawableRes2.menu_live_ball_position,
                    0,
                    selected = syncPlay,
                    isBig = isBig
                )
            )
        }
        // Permissions are applied only when bindDevice has already run, so the first call from
        // initViews leaves the defaults. syncPlayMode has no case and keeps its default.
        if (permissions != null) {
            for (function in functions) {
                when (function.mFuncId) {
                    "Privacy" -> function.mIsHasPermission = permissions != null && permissions!!.hasPrivacy()
                    "calibration" -> function.mIsHasPermission = permissions != null && permissions!!.hasCalibration()
                    "Frequently Used Locations" -> function.mIsHasPermission = permissions != null && permissions!!.hasFrequentLocation()
                    "ptz" -> function.mIsHasPermission = permissions != null && permissions!!.hasPtz()
                    "tour" -> function.mIsHasPermission = permissions != null && permissions!!.hasTour()
                    "Light" -> function.mIsHasPermission = if (hasSuperWhiteLightAbility) {
                        permissions != null && permissions!!.hasSuperWhiteLight()
                    } else {
                        permissions != null && permissions!!.hasWhiteLight()
                    }

                    "Siren" -> function.mIsHasPermission = permissions != null && permissions!!.hasSiren()
                    "Wiper" -> function.mIsHasPermission = permissions != null && permissions!!.hasWiper()
                    "Mute" -> function.mIsHasPermission = permissions != null && permissions!!.hasMute()
                    "ballPosition" -> function.mIsHasPermission = permissions != null && permissions!!.hasBallPosition()
                    "zoomFocus" -> function.mIsHasPermission = permissions != null && permissions!!.hasZoomFocus()
                    "Aperture" -> function.mIsHasPermission = permissions != null && permissions!!.hasAperture()
                    else -> {}
                }
            }
        }
        return functions
    }

    fun setFunctionBtnEnable(enable: Boolean) {
        // While privacy is on, a disable turns off every item with setAllEnabled. Otherwise both
        // branches hand enable and syncPlay to setEnabled, which lets the adapter treat
        // ballPosition by sync mode.
        if (privacyOn) {
            if (!enable) {
                adapter?.setAllEnabled(false)
            } else {
                adapter?.setEnabled(true, syncPlay)
            }
        } else {
            adapter?.setEnabled(enable, syncPlay)
        }
    }

    /**
     * 是否为非三方接入的产品
     */
    private fun isNotPaasDevice(cloudDevice: DeviceEntity, channelEntity: ChannelEntity?): Boolean {
        // The result depends only on the device's isPaasDevice flag; the channel is not read.
        return !cloudDevice.isPaasDevice
    }

    fun setPrivacyMode(isPrivacyOpen: Boolean) {
        // With no adapter state for Privacy (no adapter, or the item is not in the grid), the
        // method returns before privacyOn is stored.
        val isBig = adapter?.getState("Privacy") ?: return
        privacyOn = isPrivacyOpen
        adapter?.setItemIcon(
                "Privacy",
                if (isPrivacyOpen)
                        (if (isBig) DrawableRes2.menu_live_privacyon_big else DrawableRes2.menu_live_privacyon)
                else
                        (if (isBig) DrawableRes2.menu_live_privacy_big else DrawableRes2.menu_live_privacy)
        )
        // Turning privacy on disables the grid. Turning it off does not re-enable anything here;
        // that waits for the next setFunctionBtnEnable(true).
        if (privacyOn) {
            setFunctionBtnEnable(false)
        }
    }

    /**
     * mViewMode must already be set by bindPresenter, because the first step reads it and a
     * lateinit read before that throws.
     */
    override fun onItemClick(position: Int, item: ExpandFunction) {
        val clickFuncId = item.mFuncId
        // Any click other than ballPosition hides the ball position overlay first, even when
        // privacy then blocks the action.
        if ("ballPosition" != clickFuncId) {
            mViewMode.setBallPositionVisible(false)
        }
        // While privacy is on, only the Privacy item can act, so the user can always turn it off.
        if (privacyOn && "Privacy" != clickFuncId) {
            return
        }
        when (item.mFuncId) {
            "calibration" -> {
                val builder = CommonAlertDialog.Builder(context)
                builder.setCanceledOnTouchOutside(false)
                builder.setMessage(StringRes2.ptz_reset_content).setCancelable(false)
                    .setPositiveButton(
                        StringRes2.mobile_common_confirm
                    ) { dialog, which ->
                        PlayHelper.postEvent(
                            ControlActionEvent.PREVIEW_CALIBRATION_PTZ_RESET_ACTION)
                    }.setNegativeButton(StringRes2.common_cancel
                    ) { dialog, which -> }.show()
            }

            "ptz" -> ptzAction()
            "tour" -> PlayHelper.postEvent(ControlActionEvent.OPEN_CRUISE_ACTION)
            "Frequently Used Locations" -> PlayHelper.postEvent(ControlActionEvent.OPEN_PTZ_PRESENT)
            "Light" -> {
                if (isDeviceOffline()) {
                    return
                }
                // This is true only when the tag is 0, the off state that setWhiteLightState
                // stores.
                val isLightOn = item.mImgTag != null && item.mImgTag == null || item.mImgTag?.toInt() == 0
                // Without a super white light, the click toggles through lightAction: tag 0 opens
                // the light and any other tag closes it. A null tag does nothing.
                if (!hasSuperWhiteLightAbility) {
                    if (item.mImgTag != null) {
                        lightAction(item.mImgTag?.toInt() == 0)
                    }
                    return
                }
                // With a super white light and another light type, the tag decides: 1 (super light
                // on) closes it with controlLight(2, false), 2 (white light on) closes it with
                // controlLight(0, false), and 0, another value or null posts LIGHT_OPEN_ACTION.
                if (hasWhiteLightAbility || hasSearchLightAbility) {
                    if (item.mImgTag != null) {
                        if (item.mImgTag == null || item.mImgTag?.toInt() != 1) {
                            if (item.mImgTag == null || item.mImgTag?.toInt() != 2) {
                                PlayHelper.postEvent(ControlActionEvent.LIGHT_OPEN_ACTION)
                                return
                            } else {
                                lightAction(false)
                                return
                            }
                        } else {
                            setFunctionOn(false)
                        }
                        return
                    } else {
                        PlayHelper.postEvent(ControlActionEvent.LIGHT_OPEN_ACTION)
                        return
                    }
                }
                // Reached only with a super white light and no white or search light, so the click
                // toggles the super light: tag 0 opens it and anything else closes it.
                setFunctionOn(isLightOn)
            }
            "Siren" -> {
                if (isDeviceOffline()) {
                    return
                }
                // Tag 5 is the off state set by updateSirenIcon and stopSirenCountdown, so a click
                // on an idle siren starts it and a click on state 4 stops it.
                sirenAction(item.mImgTag == 5)
            }
            "Wiper" -> PlayHelper.postEvent(ControlActionEvent.RAIN_BRUSH_OPEN_ACTION)
            "Mute" -> presenter?.switchMute()
            "zoomFocus" -> cancelJob()
            "syncPlayMode" -> presenter?.switchSyncPlayMode()
            "Privacy" -> {
                // A playing window stops its recording and goes back to the default window before
                // the camera is closed or opened.
                if (null != presenter && presenter!!.isCurrentWindowPlaying()) {
                    PlayHelper.postEvent(ControlActionEvent.PRIVACY_RECORD_STOP_ACTION)
                    presenter?.maximizeWindow(PlayConstants.DEFAULT_WINDOW)
                }
                if (presenter != null && presenter!!.isTalking()) {
                    presenter?.stopTalk()
                }
                if (presenter != null) {
                    // Device and channel are reloaded from the current window so the close-camera
                    // request targets what is on screen now; the request flips the current
                    // privacyOn.
                    val windowInfo = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
                    device = windowInfo.device
                    channelEntity = windowInfo.channel.channelEntity
                    if (device != null && device!!.cloudDevice != null) {
                        presenter
                            ?.closeCameraInternal(device!!.cloudDevice, channelEntity,  !privacyOn, false)
                    }
                }
            }
            "Aperture" -> {
                PlayHelper.postEvent(ControlActionEvent.OPEN_APERTURE_ACTION)
            }
            "ballPosition" -> {
                // State 1 (overlay open, per updateBallPositionIcon) hides it; any other state
                // asks the presenter for the camera setting, but only for a device with the
                // BallPosition ability.
                if (item.mImgTag == null ||
                    item.mImgTag != 1) {
                        if (presenter != null) {
                            val windowInfo = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
                            if (windowInfo != null && windowInfo.device != null && windowInfo.device.cloudDevice != null
                                && windowInfo.device.cloudDevice.hasAbility("BallPosition")
                            ) {
                                presenter!!.queryCameraSetting(windowInfo.deviceSn, windowInfo.ptzChannelNum)
                            }
                        }
                } else {
                    mViewMode.setBallPositionVisible(false)
                }
            }
        }
    }

    /**
     * Without a presenter this counts as offline, so light and siren clicks do nothing.
     */
    private fun isDeviceOffline(): Boolean {
        if (null != presenter) {
            val info = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
            // Only an isOnline value equal to "false" (ignoring case) counts as offline; a null
            // value or any other value counts as online.
            return "false".equals(
                info?.device?.cloudDevice?.isOnline,
                true
            )
        }
        return true
    }

    /**
     * Reads the stored cameraStatus; "on" here is what judgeShowPrivacyIconByMessage writes when a
     * closeCamera message arrives, so the result is used as the privacy state. It also overwrites
     * channelEntity. The DAO access makes callers run it on an IO dispatcher, though
     * loadCapabilities calls it on its own thread.
     */
    private fun isCameraOn(): Boolean {
        if (null != presenter) {
            var isOn = false
            val channelDao = ChannelDao.getInstance(context,
                AppManager2.getInstance().getUsername(3)
            )
            val entity = channelDao.getChannelListBySN(device?.cloudDevice?.sn)
            val windowInfox = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
            if (entity != null && entity.size > 0) {
                // For a dual-eye device, only a list of exactly two channels is read. The
                // PTZ-capable channel decides, and if both support PTZ the second one wins.
                if (device.isDualEye()) {
                    if (entity.size == 2) {
                        if (entity[0].supportPTZ()) {
                            channelEntity = entity[0]
                            isOn = "on" == entity[0]?.cameraStatus
                        }
                        if (entity[1].supportPTZ()) {
                            channelEntity = entity[1]
                            isOn = "on" == entity[1]?.cameraStatus
                        }
                    }
                    return isOn
                } else {
                    // A single-eye device uses the current window's channel and ignores the rows
                    // just loaded, although those rows must still be non-empty.
                    channelEntity = windowInfox.channel.channelEntity
                    return "on" == channelEntity?.cameraStatus
                }
            }
        }
        // No presenter, or no stored channels for the serial number, gives false.
        return false
    }

    private fun setFunctionOn(isOpen: Boolean) {
        // First argument 2 is the same light command type that onCommandPlay groups with 0.
        presenter!!.controlLight(2, isOpen)
    }

    private fun lightAction(isOpen: Boolean) {
        // Command type 0, matching the 0 case in onCommandPlay.
        presenter!!.controlLight(0, isOpen)
    }

    private fun sirenAction(isOpen: Boolean) {
        // Command type 1, matching the Siren case in onCommandPlay.
        presenter!!.switchAccessory(1, isOpen)
    }

    private fun ptzAction() {
        // Needs presenter to be set; the !! throws before bindPresenter.
        PlayHelper.postEvent(ControlActionEvent.PTZ_OPEN_ACTION)
    }

    private fun initLayout(context: Context) {
        this.context = context
        // Inflates with this view as parent, so initViews can find the grid and expand view in
        // this view's own tree.
        LayoutInflater.from(context).inflate(ResourceIds.play_preview_bottom_expand_control_new, this)
        initViews()
    }

    private fun initViews() {
        gridView = this.findViewById<GridView>(IdRes2.grid_date)
        // The first build uses small icons and no permissions; loadCapabilities and bindDevice
        // fill both in later.
        adapter = context?.let { FunctionGridAdapter(this, it, this.buildFunctions(false)) }
        gridView?.setAdapter(adapter)
        // Puts the siren and light items in their off states (5 and 0), which the click handlers
        // read as "not running".
        adapter?.setItemState("Siren", 5)
        adapter?.setItemState("Light", 0)
        mExpandView = findViewById<ExpandView>(IdRes2.expand_view) as ExpandView
        // The expand view starts expanded, though showExpand and setExpanded decide what is
        // visible later.
        mExpandView.setExpand(true)
    }

    /**
     * Must run before any item click, since onItemClick uses mViewMode unconditionally. The view
     * model is scoped to the activity and shared with other users of BallPositionViewModel there.
     */
    fun bindPresenter(presenter: PlayPresenter<*, *>?, activity: FragmentActivity) {
        this.presenter = presenter
        this.mViewMode = ViewModelProvider(activity)[BallPositionViewModel::class.java]
    }

    fun bindDevice(device: Device, channelNum: String?) {
        // Permissions are applied to the items already in the adapter, not to a rebuilt list;
        // buildFunctions will apply them again on the next rebuild.
        permissions = DevicePermissions.create(device.uid, channelNum)
        val count: Int? = adapter?.count
        if (count != null && count > 0) {
            for (i in 0 ..<count) {
                val functionInfo = adapter!!.getItem(i)
                when (functionInfo.mFuncId) {
                    "Frequently Used Locations" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasFrequentLocation()
                    "ptz" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasPtz()
                    "tour" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasTour()
                    "Light" -> functionInfo.mIsHasPermission =
                        if (hasSuperWhiteLightAbility) {
                            permissions != null && permissions!!.hasSuperWhiteLight()
                        } else {
                            permissions != null && permissions!!.hasWhiteLight()
                        }

                    "Siren" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasSiren()
                    "Wiper" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasWiper()
                    "Privacy" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasPrivacy()
                    "calibration" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasCalibration()
                    "zoomFocus" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasZoomFocus()
                    "Aperture" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasAperture()
                    "ballPosition" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasBallPosition()
                    "Mute" -> functionInfo.mIsHasPermission = permissions != null && permissions!!.hasMute()
                    else -> {}
                }
            }
        }
        // Needed because mIsHasPermission is changed in place on the existing items.
        adapter?.notifyDataSetChanged()
    }

    /**
     * Only a device with the CloseCamera ability shows privacy, and its state is read on an IO
     * thread and applied on the main thread. This job is not stored, so cancelJobInternal cannot
     * cancel it. The show flag takes effect only at the next grid rebuild.
     */
    fun judgeShowPrivacyIcon(device: Device?, baseCustomView: PlayerPrivateModeCustomView) {
        if (device != null && device.cloudDevice != null) {
            this.device = device
            if (device.cloudDevice.hasAbility("CloseCamera")) {
                showPrivacy = true
                MainScope().launch {
                    val isPrivacyOpen = withContext(Dispatchers.IO) { isCameraOn() }
                    setPrivacyMode(isPrivacyOpen)
                }
                return
            }
            privacyOn = false
            showPrivacy = false
        }
    }

    fun judgeShowPrivacyIconByDevice(device: Device?) {
        // Cancelling the older lookup first stops a result for a previous device from calling
        // setPrivacyMode after this one.
        cancelJobInternal()
        // Without a presenter nothing changes, not even the stored device.
        if (presenter == null) {
            return
        }
        if (null != device && null != device.cloudDevice) {
            this.device = device
            if (device.isDualEye()) {
                // Dual-eye devices use the device ability and an async state lookup; other devices
                // use the channel ability of the current window.
                if (this.device!!.cloudDevice.hasAbility("CloseCamera")) {
                    showPrivacy = true
                    job = MainScope().launch {
                        val isPrivacyOpen = withContext(Dispatchers.IO) { isCameraOn() }
                        setPrivacyMode(isPrivacyOpen)
                    }
                    return
                }
                privacyOn = false
                showPrivacy = false
                return
            }
            // On this path privacyOn is only cleared when privacy is hidden; a visible privacy
            // item keeps its last state.
            showPrivacy =
                presenter?.getWindowInfo(presenter!!.getCurrentWindow())?.channel?.channelEntity?.hasAbility(
                    AbilityConfig.AbilityKeys.closeCamera()) == true
            if (!showPrivacy) {
                privacyOn = false
            }
        }
    }

    private fun cancelJobInternal() {
        if (job != null && job!!.isActive) {
            job!!.cancel()
        }
    }

    /**
     * Applies a privacy message for any window: the stored camera status is updated off the main
     * thread, and the icon changes only when isCurWindow is true.
     */
    fun judgeShowPrivacyIconByMessage(deviceSn: String, channelNum: String,
                                      msgType: String, isCurWindow: Boolean) {
        val isClosed = "closeCamera" == msgType
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val channelDao = ChannelDao.getInstance(context,
                    AppManager2.getInstance().getUsername(3)
                )
                val deviceEntitys = DeviceDao.getInstance(context,
                    AppManager2.getInstance().getUsername(3)
                ).getDeviceBySN(deviceSn)
                val channelEntitys = channelDao.getChannelListBySN(deviceSn)
                if (channelEntitys != null && channelEntitys.isNotEmpty()) {
                    // The stored status follows the message; privacyOn is left to the
                    // setPrivacyMode call below, made only for the current window.
                    channelEntity = channelEntitys[0]
                    // Dual-eye devices update every channel row; others update only the first row,
                    // which is also kept in channelEntity.
                    if (deviceEntitys.isDualEye()) {
                        for (i in channelEntitys.indices) {
                            channelEntitys[i].cameraStatus = if (isClosed) "on" else "off"
                            channelDao.updateChannel(channelEntitys[i])
                        }
                    } else {
                        channelEntity!!.cameraStatus = if (isClosed) "on" else "off"
                        channelDao.updateChannel(channelEntity)
                    }
                }
            }
            // Runs back on the main thread after the IO block, so setPrivacyMode touches the
            // adapter from the UI thread.
            if (isCurWindow) {
                setPrivacyMode(isClosed)
            }
        }
    }

    /**
     * Rebuilds the grid from the camera abilities. If context, camera, the window or its cloud
     * device is missing, the flags stay reset and the grid is not rebuilt.
     */
    fun loadCapabilities(context: Context?, camera: Camera?) {
        // Clearing first keeps a previous camera's flags from carrying over.
        resetFlags()
        var windowInfo: WindowInfo? = null
        if (presenter != null) {
            windowInfo = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
        }
        // Always null, so a missing window or device gives a null cloudDevice and skips the rest.
        val deviceEntity: DeviceEntity? = null
        val deviceInfo = windowInfo?.device
        val cloudDevice: DeviceEntity? = if (windowInfo != null && deviceInfo != null) {
            deviceInfo.cloudDevice
        } else {
            deviceEntity
        }
        var channelEntity: ChannelEntity? = null
        if (windowInfo != null && windowInfo.channel != null) {
            channelEntity = windowInfo.channel.channelEntity
        }
        // All four must be present, since the ability checks need context and camera and the flags
        // below read the window.
        if (context != null && camera != null && cloudDevice != null && windowInfo != null) {
            when (cloudDevice.deviceType) {
                3 -> {
                    if (PlayHelper.hasCameraAbility(context, camera, "NewTour")) {
                        // Tour shows only for a device with isShared equal to 0.
                        if (windowInfo.device.cloudDevice.isShared == 0) {
                            showTour = true
                        }
                    }

                    if (PlayHelper.hasCameraAbility(context, camera, "Preset")) {
                        showFavorite = true
                    }
                    // Device types 3 and 7 set frequent locations from the device being non-PaaS;
                    // all other types leave it false from resetFlags.
                    showFrequentLocation = isNotPaasDevice(cloudDevice, channelEntity)
                }
                7 -> {
                    if (PlayHelper.hasCameraAbility(context, camera, "NewTour")) {
                        if (windowInfo.device.cloudDevice.isShared == 0) {
                            showTour = true
                        }
                    }

                    if (PlayHelper.hasCameraAbility(context, camera, "Preset")) {
                        showFavorite = true
                    }
                    showFrequentLocation = isNotPaasDevice(cloudDevice, channelEntity)
                }
                else -> {
                    if (PlayHelper.hasCameraAbility(context, camera, "NewTour")) {
                        if (cloudDevice.isShared == 0) {
                            showTour = true
                        }
                    }

                    if (PlayHelper.hasCameraAbility(context, camera, "Preset")) {
                        showFavorite = true
                    }
                }
            }
            showPrivacy = PlayHelper.hasCameraAbility(context, camera, "CloseCamera")
            showCalibration = PlayHelper.hasCameraAbility(context, camera, "PTZRESET")
            val hasPtzAnyAbility = PlayHelper.hasAnyPtzAbility(context, camera)
            device = windowInfo.device
            // Zoom focus shows only for a camera with ZoomFocus, no PTZ ability, no PT, PT1, PT2,
            // PTZ or PTZ1, and not dual-eye; this matches refreshFunctions using big icons when
            // there is no PTZ.
            showZoomFocus =
                !hasPtzAnyAbility && !device.isDualEye() && PlayHelper.hasCameraAbility(
                    context,
                    camera,
                    "ZoomFocus"
                ) && !PlayHelper.hasCameraAbility(context, camera, "PT")
                        &&
                        !PlayHelper.hasCameraAbility(context, camera, "PT1")
                        && !PlayHelper.hasCameraAbility(context, camera, "PT2")
                        && !PlayHelper.hasCameraAbility(context, camera, "PTZ")
                        && !PlayHelper.hasCameraAbility(context, camera, "PTZ1")
            hasSuperWhiteLightAbility = PlayHelper.hasCameraAbility(context, camera, "SuperWhiteLight")
            hasWhiteLightAbility = PlayHelper.hasCameraAbility(context, camera, "WhiteLight") ||
                    PlayHelper.hasCameraAbility(context, camera, "ChnWhiteLight")
            hasSearchLightAbility = PlayHelper.hasCameraAbility(context, camera, "SearchLight")
            // The super white light is not part of showLight; buildFunctions adds the Light item
            // for it separately.
            showLight = hasSearchLightAbility || hasWhiteLightAbility
            // SearchLight alone is enough to show the siren item, as well as Siren or ChnSiren.
            showSiren =
                PlayHelper.hasCameraAbility(context, camera, "SearchLight") || PlayHelper.hasCameraAbility(
                    context,
                    camera,
                    "Siren"
                ) || PlayHelper.hasCameraAbility(context, camera, "ChnSiren")
            showWiper = true
            // Wiper shows unless NoRainBrush is present or the camera type is 25, 26, 5 or 15.
            if (PlayHelper.hasCameraAbility(context, camera, "NoRainBrush")) {
                showWiper = false
            }
            if (PlayHelper.isCameraDeviceType(context, camera, 25)
                || PlayHelper.isCameraDeviceType(context, camera, 26)
                || PlayHelper.isCameraDeviceType(context, camera, 5)
                || PlayHelper.isCameraDeviceType(context, camera, 15)) {
                showWiper = false
            }
            // Sync play mode and ball position both need MultiFlag; ball position is never shown
            // without it.
            if (PlayHelper.hasCameraAbility(context, camera, "MultiFlag")) {
                showSyncPlayMode = true
                // Only a TopBottom cell layout starts in sync play; any other layout leaves
                // syncPlay as it was.
                if (windowInfo.playerWindowInfo.cellWindowMode == CellWindowMode.TopBottom) {
                    syncPlay = true
                }
                if (PlayHelper.hasCameraAbility(context, camera, "BallPosition")) {
                    showBallPosition = true
                }
            }
            showMute = PlayHelper.isCloudDeviceType16(windowInfo)
            // Aperture needs PTZ or a dual-eye device, and no NoIris ability.
            showAperture = (hasPtzAnyAbility || device.isDualEye()) &&
                    !PlayHelper.hasCameraAbility(context, camera, "NoIris")
            this.channelEntity = windowInfo.channel.channelEntity
            // The privacy state is read only when the device or a channel can close the camera;
            // otherwise privacyOn keeps its old value.
            if (applyPosition(windowInfo, device)) {
                privacyOn = isCameraOn()
            }
            // Cameras without PTZ get the big icon set.
            refreshFunctions(!hasPtzAnyAbility)
        }
    }

    /**
     * Swaps in a fresh item list and invalidates, so all cell views are rebuilt with new ids,
     * icons and permissions.
     */
    private fun refreshFunctions(isBig: Boolean) {
        adapter?.setFunctions(this.buildFunctions(isBig))
        adapter?.notifyDataSetInvalidated()
        LogUtil.d("V2.0.0", "height = " + gridView?.height)
    }

    /**
     * Same rebuild as refreshFunctions, for callers outside this view.
     */
    fun updateFunctions(isBig: Boolean) {
        adapter?.setFunctions(this.buildFunctions(isBig))
        adapter?.notifyDataSetInvalidated()
    }

    /**
     * Shows or hides the PTZ cell for the current window; the grid is rebuilt with the icon size
     * it has now.
     */
    fun setPtzVisible(visible: Boolean) {
        showPtz = visible
        val count = adapter?.count ?: 0
        refreshFunctions(count > 0 && adapter!!.getItem(0).isBig)
    }

    /**
     * Checks the PTZ cell while PTZ is usable on the current window, as the landscape bar
     * selects its PTZ button.
     */
    fun setPtzEnabled(enable: Boolean) {
        adapter?.setChecked("ptz", enable)
    }

    /**
     * Redraws the existing items without rebuilding them, so show flags changed since the last
     * build are not applied.
     */
    fun refreshAdapter() {
        adapter?.notifyDataSetInvalidated()
    }

    /**
     * Sets every show flag to its default before abilities are read again; the has-light flags and
     * syncPlay are left as they were.
     */
    private fun resetFlags() {
        showTour = false
        showFavorite = false
        showFrequentLocation = false
        showCalibration = false
        showPrivacy = false
        showLight = true
        showSiren = true
        showWiper = true
        showZoomFocus = false
        showPtz = false
        showSyncPlayMode = false
        showMute = false
        showAperture = false
        showBallPosition = false
    }

    fun onPlayStateResetPublic() {
    }

    /**
     * Unlike resetFlags, this turns PTZ, frequent locations and aperture on and clears the super
     * white light. Calibration, sync play and ball position are left alone. The grid changes only
     * when updateFunctions runs.
     */
    fun resetAbilities() {
        showTour = false
        showFavorite = false
        showFrequentLocation = true
        showPrivacy = false
        showLight = true
        hasSuperWhiteLightAbility = false
        showSiren = true
        showWiper = true
        showAperture = true
        showZoomFocus = false
        showPtz = true
        showMute = false
    }

    fun showPanel(show: Boolean) {
    }

    /**
     * Only the handler matters here: the countdown is stopped and the grid redrawn.
     */
    fun resetSirenState(isSirenLightMode: Boolean, hasPtzAbility: Boolean, sirenCountDownHandler: Handler) {
        stopSirenCountdown(sirenCountDownHandler)
        refreshAdapter()
    }

    // 警笛倒计时每秒递减，结束时通知停止
    fun onSirenCountDownTick(sirenCountDownHandler: Handler) {
        // Counts down once per tick. With a count of 3, the ticks show 2S and 1S, and the third
        // tick reaches 0 and sends 3002 right away instead of scheduling another tick.
        sirenCountTime -= 1
        if (sirenCountTime <= 0) {
            sirenCountDownHandler.removeMessages(3002)
            sirenCountDownHandler.sendEmptyMessage(3002)
            return
        }
        // showSirenBody already schedules 3001; the remove and send below still leave exactly one
        // pending tick a second away.
        showSirenBody(sirenCountTime, sirenCountDownHandler, false)
        sirenCountDownHandler.removeMessages(3001)
        sirenCountDownHandler.sendEmptyMessageDelayed(3001, 1000)
    }

    fun stopSirenCountdown(handler: Handler) {
        // A value of -1 keeps any late tick on the stop branch instead of showing a countdown.
        sirenCountTime = -1
        handler.removeMessages(3001)
        // Clears every pending message and callback on this handler, not only 3001, so a queued
        // 3002 is dropped too.
        handler.removeCallbacksAndMessages(null)
        LogUtil.d("V2.0.0", "stopSirenCountdown")
        val isBig: Boolean? = adapter?.getState("Siren")
        // With no Siren item in the adapter, the handler is still cleared but no event is posted.
        if (isBig != null) {
            // Restores the idle label, off icon and neutral colour.
            adapter?.updateItem("Siren", true, false,
                if (isBig) DrawableRes2.menu_live_siren_big else DrawableRes2.menu_live_siren,
                getContext().getString(StringRes2.Video_Drive_Away),
                ColorRes.neutral_fg_3_normal
            )
            val b = Bundle()
            b.putBoolean("isStartCountDown", false)
            val event = DMSSCommonEvent(DMSSCommonEvent.SIREN_COUNT_DOWN, b)
            // Posted sticky so a subscriber that registers later still sees that the countdown
            // stopped.
            EventBus.getDefault().postSticky(event)
            // State 5 makes the next siren click start it again.
            adapter?.setItemState("Siren", 5)
        }
    }

    /**
     * Only the success flag reaches the Light item; the icon itself is set by setWhiteLightState.
     */
    fun updateLightMode(lightMode: String?, isSuccess: Boolean) {
        adapter?.setItemResult("Light", isSuccess)
    }

    fun setExpandListener(expandListener: ExpandListener?) {
        this.expandListener = expandListener
    }

    /**
     * Posted so the view changes run after layout. It removes the shadow background that
     * setExpanded adds, enables buttons only while the presenter is playing, and then animates
     * open.
     */
    fun showExpand() {
        mExpandView.post {
            this.setVisibility(View.VISIBLE)
            mExpandView.visibility = View.VISIBLE
            mExpandView.background = null
            gridView?.visibility = View.VISIBLE
            mExpandView.bringToFront()
            bringToFront()
            if (null != presenter) {
                this.setFunctionBtnEnable(presenter!!.isPlaying())
            }
            mExpandView.animateExpand(true, true)
            this.refreshAdapter()
        }
    }

    /**
     * Devices with no cloud data are ignored, so the privacy item keeps its state.
     */
    fun refreshDevice(deviceEntity: Device?) {
        if (null == deviceEntity || null == deviceEntity.cloudDevice) {
            return
        }
        judgeShowPrivacyIconByDevice(deviceEntity)
        refreshAdapter()
    }

    /**
     * The super light wins over the white light. States: 1 super on, 2 white on, 0 off, which
     * onItemClick reads for the Light item. The super-on icon has no big variant.
     */
    fun setWhiteLightState(isSuperLightOn: Boolean, isWhiteLightOn: Boolean) {
        val isBig: Boolean? = adapter?.getState("Light")
        if (isBig != null) {
            if (isSuperLightOn) {
                adapter?.setItemIcon("Light", DrawableRes2.menu_live_super_lighton)
                adapter?.setItemState("Light", 1)
            } else {
                if (isWhiteLightOn) {
                    adapter?.setItemIcon("Light",
                        if (isBig) DrawableRes2.menu_live_warm_lighton_big else DrawableRes2.menu_live_warm_lighton
                    )
                    adapter?.setItemState("Light", 2)
                } else {
                    adapter?.setItemIcon("Light",
                        if (isBig) DrawableRes2.menu_live_warm_light_big else DrawableRes2.menu_live_warm_light)
                    adapter?.setItemState("Light", 0)
                }
            }
            // Saved per current window so updateLightState can restore the icon when the user
            // returns to this window.
            if (presenter != null && adapter?.getItemState("Light") != null) {
                mMenuLightStatus[presenter!!.getCurrentWindow()] = adapter?.getItemState("Light") as Int
            }
        }
    }

    fun updatePirState(isPirLightOn: Boolean, isPirSoundOn: Boolean) {
    }

    /**
     * Success shows the on icon with state 4; failure shows the off icon with state 5, which
     * onItemClick reads as idle.
     */
    fun updateSirenIcon(isSuccess: Boolean) {
        val isBig: Boolean? = adapter?.getState("Siren")
        if (isBig != null) {
            if (isSuccess) {
                adapter?.setItemIcon("Siren",
                    if (isBig) DrawableRes2.menu_live_sirenon_big else DrawableRes2.menu_live_sirenon
                )
                adapter?.setItemState("Siren", 4)
            } else {
                adapter?.setItemIcon("Siren",
                    if (isBig) DrawableRes2.menu_live_siren_big else DrawableRes2.menu_live_siren)
                adapter?.setItemState("Siren", 5)
            }
            if (presenter != null) {
                // Saved per current window for updateSirenState.
                mSirenImgStatus[presenter!!.getCurrentWindow()] = adapter?.getItemState("Siren") as Int
            }
        }
    }

    /**
     * Disables the item; it stays in the grid.
     */
    fun hideFrequentLocation() {
        adapter?.setItemEnabled("Frequently Used Locations", false)
    }

    /**
     * Ball position is usable only in sync play, and setFunctionBtnEnable passes the same flag to
     * the adapter.
     */
    fun syncPlayMode(syncPlay: Boolean) {
        this.syncPlay = syncPlay
        adapter?.setItemEnabled("ballPosition", syncPlay)
    }

    /**
     * Types 0 and 2 match the light commands from lightAction and setFunctionOn, and 1 matches
     * sirenAction. Other types are ignored.
     */
    fun onCommandPlay(commandType: Int, isPlay: Boolean) {
        when (commandType) {
            0, 2 -> adapter?.setChecked("Light", isPlay)
            1 -> adapter?.setChecked("Siren", isPlay)
            6 -> adapter?.setChecked("Privacy", isPlay)
            7 -> adapter?.setChecked("ballPosition", isPlay)
        }
    }

    /**
     * Changes only the icon; the item state stays as it was. A window with no saved value shows
     * the off icon (0), and an unknown value leaves the icon unchanged.
     */
    fun updateLightState(windowIndex: Int) {
        val isBig: Boolean? = adapter?.getState("Light")
        if (isBig != null) {
            when (mMenuLightStatus.getOrDefault(windowIndex, 0)) {
                0 -> adapter?.setItemIcon("Light",
                    if (isBig) DrawableRes2.menu_live_warm_light_big else DrawableRes2.menu_live_warm_light)

                1 -> adapter?.setItemIcon("Light", DrawableRes2.menu_live_super_lighton)
                2 -> adapter?.setItemIcon("Light",
                    if (isBig) DrawableRes2.menu_live_warm_lighton_big else DrawableRes2.menu_live_warm_lighton)
            }
        }
    }

    /**
     * A window with no saved value shows the off siren icon (5); the item state is not changed.
     */
    fun updateSirenState(windowIndex: Int) {
        val isBig: Boolean? = adapter?.getState("Siren")
        if (isBig != null) {
            when (mSirenImgStatus.getOrDefault(windowIndex, 5).toInt()) {
                4 -> adapter?.setItemIcon("Siren",
                    if (isBig) DrawableRes2.menu_live_sirenon_big else DrawableRes2.menu_live_sirenon)

                5 -> adapter?.setItemIcon("Siren",
                    if (isBig) DrawableRes2.menu_live_siren_big else DrawableRes2.menu_live_siren)
            }
        }
    }

    /**
     * Posted so it runs after the expand view is attached and laid out.
     */
    fun setExpandAnimated(isExpand: Boolean) {
        mExpandView.post {
            mExpandView.animateExpand(isExpand, true)
        }
    }

    /**
     * Collapsing sets the expand view to GONE. Expanding also shows this view and brings back the
     * shadow background that showExpand clears. The listener hears about both directions.
     */
    fun setExpanded(isExpand: Boolean, withAnim: Boolean) {
        mExpandView.post {
            mExpandView.visibility =
                if (isExpand) View.VISIBLE else View.GONE
            mExpandView.changeExpand(isExpand, withAnim)
            expandListener?.onExpand(isExpand)
            if (isExpand) {
                setVisibility(View.VISIBLE)
                mExpandView.background = RoundedShadowDrawable(mExpandView)
            }
        }
    }

    /**
     * A positive count shows a label such as 30S for 30 seconds, the on icon and the brand colour,
     * schedules the next tick and posts a sticky event with the count. Zero or less stops the
     * countdown.
     */
    fun showSirenBody(sirenCountTime: Int, sirenCountDownHandler: Handler, isFirstCountDown: Boolean) {
        this.sirenCountTime = sirenCountTime
        if (sirenCountTime > 0) {
            LogUtil.d("V2.0.0", "updateSirenCountTime")
            val text = sirenCountTime.toString() + "S"

            // The count is stored before this check, so with no Siren item it returns without
            // scheduling a tick or posting an event.
            val isBig: Boolean = adapter?.getState("Siren") ?: return

            adapter?.updateItem("Siren", true, true,
                if (isBig) DrawableRes2.menu_live_sirenon_big else DrawableRes2.menu_live_sirenon,
                text,
                ColorRes.brand_fg_1_normal, isFirstCountDown)
            // Removing first keeps at most one pending tick, even when this is called again during
            // a countdown.
            sirenCountDownHandler.removeMessages(3001)
            sirenCountDownHandler.sendEmptyMessageDelayed(3001, 1000)
            val b = Bundle()
            b.putBoolean("isStartCountDown", true)
            b.putInt("sirenCountTime", sirenCountTime)
            val event = DMSSCommonEvent(DMSSCommonEvent.SIREN_COUNT_DOWN, b)
            EventBus.getDefault().postSticky(event)
            // State 4 makes the next siren click stop it.
            adapter?.setItemState("Siren", 4)
        } else {
            stopSirenCountdown(sirenCountDownHandler)
        }
    }

    /**
     * States 1 (open) and 0 (closed) are what onItemClick reads to decide between hiding the
     * overlay and querying the camera.
     */
    fun updateBallPositionIcon(isOpen: Boolean) {
        if (adapter?.getState("ballPosition") != null) {
            if (isOpen) {
                adapter?.setItemIcon("ballPosition", DrawableRes2.menu_live_ball_position_on)
                adapter?.setItemState("ballPosition", 1)
            } else {
                adapter?.setItemIcon("ballPosition", DrawableRes2.menu_live_ball_position)
                adapter?.setItemState("ballPosition", 0)
            }
        }
    }

    fun updateExpandHeight() {
        if (adapter != null) {
            val count: Int = adapter!!.count
            // Rows of four cells, rounded up. Example: 6 items give 2 rows and 80*2 + 2*24 + 52 =
            // 260 dp; 9 items give 3 rows and 364 dp; an empty grid gives 52 dp.
            val rows
                    = if (count % 4 == 0) (count / 4) else (count / 4 + 1)
            this.setExpandViewHeight(UIUtils.dp2px(
                getContext(),
                (itemHeight * rows + rows * itemSpacing + extraHeight).toFloat()
            )
            )
        }
    }

    /**
     * Posted, so expandHeight and the view change together on the UI thread after any pending
     * layout.
     */
    fun setExpandViewHeight(height: Int) {
        mExpandView.post {
            expandHeight = height
            mExpandView.setExpandHeight(height)
        }
    }

    /**
     * The current Light state (0, 1 or 2 as set by setWhiteLightState), or null without an adapter
     * or Light item.
     */
    val lightTag: Int?
        get() = adapter?.getItemState("Light")

    /**
     * The icon and privacyOn change first, then the presenter closes or opens the camera for the
     * stored device and channel, which are set only after a privacy lookup or click.
     */
    fun applyPrivacy(isClosePrivate: Boolean) {
        setPrivacyMode(!isClosePrivate)
        if (device != null && device!!.cloudDevice != null) {
            presenter?.closeCamera(device!!.cloudDevice, channelEntity, false)
        }
    }

    /**
     * Each constructor inflates the layout and builds the grid at once.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }
}
