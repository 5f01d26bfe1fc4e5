/*
 * Drives the landscape live-preview control bar: a row of function buttons plus pop-up panels (PTZ
 * rudder, zoom/focus, fisheye, rain brush, PIR, light, split, more-functions, lock), each inflated
 * from a ViewStub the first time its mode is entered. Clicks and touches arrive at onClick and
 * onTouch, which either call the bound PreviewPlayPresenter or post ControlActionEvents. The
 * presenter pushes state back through setters such as setTalkStatus, setPrivacyMode,
 * setLightStatus and the siren countdown methods. switchMode is the one place that resets every
 * panel and opens the panel for the new Mode, and mCurrentMode then decides what onTouchEvent and
 * onAutoHide do. bindPresenter must run before any path that uses presenter!! or the view models,
 * and the disabledViews list built by refreshDisabledButtons overrides later enable calls.
 */
package com.mm.android.playphone.preview.camera.controlviews.land

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.dhsdk.play.CellWindowMode
import com.android.dhsdk.play.camera.inner.Camera
import com.android.dhsdk.play.camera.inner.EmptyCamera
import com.android.dhsdk.play.common.CorrectMode
import com.android.dhsdk.play.common.InstallType
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.mm.android.mobilecommon.cache.WeakDataHolder
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.entity.hasAbilityEx
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.playmodule.base.BaseAutoHideView
import com.mm.android.playmodule.databinding.PlayPreviewBottomControlLandLockMenuBinding
import com.mm.android.playmodule.databinding.PlayPreviewBottomControlLandNewBinding
import com.mm.android.playmodule.databinding.PlayPreviewBottomControlLandPtzChildBinding
import com.mm.android.playmodule.databinding.PlayPreviewBottomControlLandRightMenuBinding
import com.mm.android.playmodule.databinding.PlayPreviewBottomControlLandZoomFocusChildBinding
import com.mm.android.playmodule.databinding.PlayPreviewFishEyeHorBinding
import com.mm.android.playmodule.databinding.PlayPreviewLightHorBinding
import com.mm.android.playmodule.databinding.PlayPreviewPirHorBinding
import com.mm.android.playmodule.databinding.PlayPreviewRainBrushHorBinding
import com.mm.android.playmodule.databinding.PlayPreviewSirenOnTipHorBinding
import com.mm.android.playmodule.databinding.PlayPreviewSplitHorBinding
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.dipatcher.StreamTypes
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.helper.RecordFileUtils
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import com.mm.android.playmodule.views.rudder.RudderNew
import com.mm.android.playphone.PlayContainerViewModel
import com.mm.android.playphone.PlayState
import com.mm.android.playphone.preview.camera.PreviewFragment
import com.mm.android.playphone.viewmode.ZoomFocusPopViewMode
import com.mm.android.playphone.views.StreamSizePopupLauncher
import com.ralrevel.play.ui.viewmodel.preview.BallPositionViewModel
import com.ralrevel.play.ui.viewmodel.preview.PreviewWindowInfoViewModel
import com.galtedex.core.ui.play.UsableVerticalSeekbar
import com.galtedex.core.utils.lazyNone
import com.galtedex.core.utils.clickWithTrigger as setClickListener

import app.action.ControlActionEvent
import com.galtedex.core.utils.dp
import overlay.PtzOverlayManager
import permission.DevicePermissions
import session.AppManager2 as ProviderManager
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick

/**
 * 横屏底部控制栏新版实现。
 * <p>
 * 维护按钮可用性、弹出子视图和与 Presenter 的交互。
 * </p>
 */
class PlayBottomControlViewHorNew : BaseAutoHideView, View.OnTouchListener {

    /**
     * Stream quality button. setStreamHd switches its image between HD and normal,
     * setBackgroundLight sets it from a stream name, and disableStreamButton resets it to the
     * normal image.
     */
    lateinit var mStreamBtn: ImageView

    /**
     * Right-side normal menu. switchMode hides it on every mode change.
     */
    lateinit var mNormalContainer: View

    // ptz preset image
    lateinit var mPresetImg: ImageView

    /**
     * spec stream modes of devices.
     */
    var mStreamModes: List<String>? = null

    /**
     * select stream mode.
     */
    var mSelectMode: String? = null

    /**
     * Assigned only in bindPresenter. showViewContainer, hideViewContainer and onAutoHide report
     * bottom-bar visibility to it, so those must not run before binding.
     */
    lateinit var mViewMode: PreviewWindowInfoViewModel
    /**
     * Activity-scoped. bindRightMenuItems reads its open state to preselect the ball-position
     * item, and onBallPositionClick asks it to close ball position.
     */
    lateinit var mBallPositionViewModel: BallPositionViewModel

    // local ptz control container
    var mPTZContainer: View? = null

    // views shown and hidden together with the bottom bar
    private lateinit var mShowViewContainer: ArrayList<View>

    // mute image
    lateinit var mSoundBtn: ImageView

    // function buttons enabled and disabled together
    private lateinit var mEnableViewContainer: ArrayList<View>

    /**
     * Its selected state follows updateSplitStatus, and disableSplitButton dims it. Its id is
     * among those onClick still accepts while privacy is on.
     */
    lateinit var mSplitBtn: ImageView

    // ptz image button
    lateinit var mPtzBtn: ImageView

    // zoom focus image button
    lateinit var mZoomFocus: ImageView

    // zoom focus container
    var mZoomFocusContainer: View? = null
    lateinit var mCaptureBtn: ImageView
    lateinit var mFishEyeBtn: ImageView
    lateinit var mLockBtn: ImageView
    lateinit var mMoreFunc: ImageView
    lateinit var mRecordBtn: ImageView
    lateinit var mPlaybackBtn: ImageView
    lateinit var mTalkBtn: ImageView
    lateinit var mPIRBtn: ImageView
    /**
     * Siren button. A click calls controlAlarm, deciding on or off from mSirenImg's tag and
     * visibility.
     */
    lateinit var mMenuSiren: View
    /**
     * initViews sets its tag to the sound-off drawable id. onClick compares the tag against that
     * id to pick the flag passed to controlAlarm.
     */
    lateinit var mSirenImg: ImageView
    lateinit var mSirenCountTimeTxt: TextView
    /**
     * Its tag holds the light state as written by setLightStatus: 0 off, 1 super white light on, 2
     * white light on. onClick's light branch decides from this tag.
     */
    lateinit var mMenuLight: ImageView
    lateinit var mBottomView: View
    lateinit var mHorBackIv: AppCompatImageView
    lateinit var mMoreIcon: ImageView
    lateinit var mPrivacyIcon: ImageView
    /**
     * Bound only in initPtzChildViews after the PTZ stub is inflated. Any access before Mode.ptz
     * or another inflatePtzChildView call throws on the uninitialised lateinit; the same holds for
     * the other PTZ panel buttons below.
     */
    lateinit var mRudder: RudderNew
    lateinit var mApertureImg: ImageView
    lateinit var mZoomImg: ImageView
    lateinit var mClosePTZMenuIv: ImageView
    lateinit var mCloseZoomFocusMenuIv: ImageView
    /**
     * Part of mShowViewContainer, so it hides together with the bottom bar. A click opens
     * StreamSizePopupLauncher.
     */
    lateinit var mStreamSizeBtn: ImageView

    /**
     * Root binding, inflated and attached in initBinding. Its ViewStubs host every pop-up panel.
     */
    lateinit var viewBinding: PlayPreviewBottomControlLandNewBinding

    /**
     * Each stub binding stays null until its stub is inflated. Every use goes through ?., so calls
     * made before a panel has first opened do nothing.
     */
    private var fishEyeBinding: PlayPreviewFishEyeHorBinding? = null
    private var rightMenuBinding: PlayPreviewBottomControlLandRightMenuBinding? = null
    private var lockMenuBinding: PlayPreviewBottomControlLandLockMenuBinding? = null

    private var stubRainBrushBinding: PlayPreviewRainBrushHorBinding? = null
    private var pirBinding: PlayPreviewPirHorBinding? = null
    private var lightBinding: PlayPreviewLightHorBinding? = null
    private var splitBinding: PlayPreviewSplitHorBinding? = null
    private var ptzChildBinding: PlayPreviewBottomControlLandPtzChildBinding? = null
    private var zoomFocusChildBinding: PlayPreviewBottomControlLandZoomFocusChildBinding? = null
    private var sirenTipBinding: PlayPreviewSirenOnTipHorBinding? = null

    /**
     * Copy of the constructor context. The !! uses in initPtzChildViews and switchSiren rely on
     * initBinding having set it.
     */
    private var mContext: Context? = null

    /**
     * Set by bindPresenter. Many click and touch paths use presenter!!, so input handled before
     * binding throws.
     */
    private var presenter: PreviewPlayPresenter<*, *>? = null

    /**
     * Main-thread scope with a SupervisorJob, so a failure in one privacy-state launch does not
     * cancel the others.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Function list from the main provider, read once in initViews. Substring checks for FishEye,
     * PTZ and PT there set the initial button visibility.
     */
    private var liveFunctions = ""

    /**
     * fun use applications
     */
    enum class Mode {
        /**
         * maskModes lists the modes that tint the bar background. moreFunc, split and
         * doubleCameraStream also make onTouchEvent consume touches on the bar.
         */
        ptz, rainbrush, pir, filter, fishEye, normal, light, doubleCameraStream, split, zoomFocus, moreFunc, lock
    }

    /**
     * Written by switchMode, closeFishEyeMenu, closeMoreFunc and setMode. onTouchEvent and
     * onAutoHide read it to choose their behaviour.
     */
    var mCurrentMode = Mode.normal

    /**
     * Stays -1 until a fisheye action runs. switchFishEyeCorrect writes 1 (on) or 2 (off), and
     * switchFishEyeVr writes 3 (on) or 4 (off). updateFishEyeSelection and onClick only test for 1
     * and 3.
     */
    var mFishEyeModeState = -1

    // the value of pir status
    val PIR_LIGHT_AND_SOUND_OFF = 0

    /**
     * These values are stored in mPIRBtn.tag by updatePirButton. LIGHT_AND_SOUND_ON is 3, which is
     * LIGHT_ON (1) plus SOUND_ON (2).
     */
    val PIR_LIGHT_ON = 1

    val PIR_SOUND_ON = 2

    val PIR_LIGHT_AND_SOUND_ON = 3

    // views the current user has no permission for
    private val disabledViews: ArrayList<View> = ArrayList()

    // cloud playback enable flag
    private var playbackEnabled = true

    /**
     * Always returns mPlaybackBtn.
     */
    val guideAttachView: View
        get() = mPlaybackBtn

    /**
     * Every constructor calls initBinding, so the layout and the button lateinits exist as soon as
     * the view is built, before bindPresenter.
     */
    constructor(context: Context) : super(context) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initBinding(context)
    }

    /**
     * Inflates with attachToRoot true, so the layout becomes this view's child. initViews must
     * follow because its findViewById calls search that inflated layout.
     */
    private fun initBinding(context: Context) {
        mContext = context
        viewBinding = PlayPreviewBottomControlLandNewBinding.inflate(
            LayoutInflater.from(context),
            this, true
        )
        initViews()
    }

    /**
     * Looks up each bar button once and routes them all to this view's onClick, which dispatches
     * by view id.
     */
    private fun initViews() {
        mBottomView = findViewById(IdRes2.bottom_container)
        mHorBackIv = findViewById(IdRes2.hor_back_iv)
        mHorBackIv.setOnClickListener(this)
        liveFunctions = ProviderManager.getAppConfig().supportedFeatures
        mStreamBtn = findViewById(IdRes2.stream_btn)
        mSoundBtn = findViewById(IdRes2.sound_btn)
        mSplitBtn = findViewById(IdRes2.split_btn)
        mRecordBtn = findViewById(IdRes2.menu_h_record)
        mCaptureBtn = findViewById(IdRes2.menu_h_camera)
        mTalkBtn = findViewById(IdRes2.menu_h_talk)
        mPtzBtn = findViewById(IdRes2.ptz_btn)
        mZoomFocus = findViewById(IdRes2.zoom_btn)
        mFishEyeBtn = findViewById(IdRes2.fisheye_btn)
        mMoreFunc = findViewById(IdRes2.expand_img)
        mPIRBtn = findViewById(IdRes2.pir_btn)
        mLockBtn = findViewById(IdRes2.menu_h_lock)
        mStreamSizeBtn = findViewById(IdRes2.iv_stream_size)
        mLockBtn.setOnClickListener(this)
        mPlaybackBtn = findViewById(IdRes2.iv_switch_playback)
        mPlaybackBtn.setOnClickListener(this)

        // Shows the fisheye button only when liveFunctions mentions FishEye and the device type is
        // not one of the listed values. The device field is still null while the constructor runs,
        // so at this point the when takes the else branch and shows the button whenever FishEye is
        // listed.
        if (liveFunctions.contains("FishEye")) {
            mFishEyeBtn.visibility = when (device?.cloudDevice?.deviceType) {
                25, 26, 27, 12, 5, 15 -> View.GONE
                else -> View.VISIBLE
            }
        } else {
            mFishEyeBtn.visibility = View.GONE
        }
        // PTZ or PT in liveFunctions shows the PTZ button. showIconByDeviceAbility and
        // updateCloudButtons can change this visibility later for a camera.
        if (!liveFunctions.contains("PTZ") && !liveFunctions.contains("PT")) {
            mPtzBtn.visibility = View.GONE
        } else {
            mPtzBtn.visibility = View.VISIBLE
        }

        mStreamBtn.setOnClickListener(this)
        mSoundBtn.setOnClickListener(this)
        mSplitBtn.setOnClickListener(this)
        mRecordBtn.setOnClickListener(this)
        mCaptureBtn.setOnClickListener(this)
        mTalkBtn.setOnClickListener(this)
        mPtzBtn.setOnClickListener(this)
        mZoomFocus.setOnClickListener(this)
        mFishEyeBtn.setOnClickListener(this)
        mPIRBtn.setOnClickListener(this)
        mMoreFunc.setOnClickListener(this)
        mStreamSizeBtn.setOnClickListener(this)

        mMenuSiren = findViewById(IdRes2.menu_siren)
        mMenuSiren.setOnClickListener(this)
        mSirenImg = findViewById(IdRes2.siren_img)
        // onClick's siren branch compares against this tag value.
        mSirenImg.tag = DrawableRes2.horizontal_livepreview_sound_n
        mSirenCountTimeTxt = findViewById(IdRes2.siren_count_txt)
        mMenuLight = findViewById(IdRes2.menu_light)
        // Tag 0 means light off to onClick's light branch.
        mMenuLight.tag = 0
        mMenuLight.setOnClickListener(this)
        mNormalContainer = findViewById(IdRes2.normal_right_menu)

        // long press starts talking, except for push-only devices
        mTalkBtn.setOnLongClickListener {
            if (presenter!!.getPlayDeviceType() != PlayHelper.PlayDeviceType.common_push
                && presenter!!.getPlayDeviceType() != PlayHelper.PlayDeviceType.alarmbox_push
            ) {
                CommonHelper.longClickVibrator(mContext)
                presenter!!.startLongPressTalk()
            }
            false
        }

        mMoreIcon = findViewById(IdRes2.function_iv)
        mMoreIcon.setOnClickListener(this)
        updateMoreIcon(isShowMore)

        mPrivacyIcon = findViewById(IdRes2.menu_privacy)
        mPrivacyIcon.setOnClickListener(this)

        // One-second linear spin about the icon centre, repeating forever. setTalkStatus starts it
        // while connecting and cancels it otherwise.
        val animation = RotateAnimation(
            0F, 360F,
            Animation.RELATIVE_TO_SELF, 0.5F,
            Animation.RELATIVE_TO_SELF, 0.5F
        )
        animation.duration = 1000L
        animation.interpolator = LinearInterpolator()
        animation.repeatCount = Animation.INFINITE
        talkAnimation = animation

        // setViewContainVisible toggles these views together and uses element 0, the back button,
        // to detect that the bar is already hidden, so the order of this list matters.
        mShowViewContainer = arrayListOf(
            mHorBackIv,
            mBottomView,
            mStreamSizeBtn
        )

        // setFunctionBtnEnable toggles these together. The playback, PIR and split buttons are not
        // listed and are handled by their own methods.
        mEnableViewContainer = arrayListOf(
            mSoundBtn,
            mPtzBtn,
            mZoomFocus,
            mTalkBtn,
            mCaptureBtn,
            mRecordBtn,
            mStreamBtn,
            mFishEyeBtn,
            mLockBtn
        )
        // All function buttons start disabled and dimmed until a caller runs
        // setFunctionBtnEnable(true).
        setFunctionBtnEnable(false)
    }

    /**
     *  according to the device's permissions, set the button disable
     */
    fun refreshDisabledButtons(device: Device?, channelNum: String?, isResolution: Boolean) {
        // The list is rebuilt on each call. Views that drop out are not re-enabled here, only by
        // later calls such as setFunctionBtnEnable or setPrivacyMode.
        disabledViews.clear()
        // Stored for later use, because updatePermissionFuncItemByDevice also reads it for the
        // more-functions items.
        channelCapability = DevicePermissions.from(device?.uid, channelNum)

        // Each check compares with == false, so a null capability adds nothing to the list.
        if (channelCapability?.hasFishEyePermission() == false)
            disabledViews.add(mFishEyeBtn)

        if (channelCapability?.hasPtzPermission() == false)
            disabledViews.add(mPtzBtn)

        if (channelCapability?.hasZoomFocusPermission() == false) {
            disabledViews.add(mZoomFocus)
        }

        if (channelCapability?.hasTalkPermission() == false) {
            disabledViews.add(mTalkBtn)
        }

        if (channelCapability?.hasCapturePermission() == false) {
            disabledViews.add(mCaptureBtn)
        }

        if (channelCapability?.hasRecordPermission() == false) {
            disabledViews.add(mRecordBtn)
        }

        // The stream button is restricted only when the device has the VQS ability for this
        // channel and isResolution is true.
        if (device.hasAbilityEx("VQS", channelNum) && isResolution) {
            if (channelCapability?.hasStreamPermission() == false) {
                disabledViews.add(mStreamBtn)
            }
        }

        if (channelCapability?.hasPlaybackPermission() == false) {
            disabledViews.add(mPlaybackBtn)
        }

        if (channelCapability?.hasSoundPermission() == false) {
            disabledViews.add(mSoundBtn)
        }

        // Applied at once. setFunctionBtnEnable re-applies the list after a bulk enable, and
        // onClick ignores taps on these views.
        for (view in disabledViews) {
            view.isEnabled = false
            view.alpha = 0.5F
        }
    }

    fun updateSoundVisibility(winIndex: Int) {
        val camera = presenter?.getWindowInfo(winIndex)?.playerWindowInfo?.camera
        // Without a real camera (null or EmptyCamera) the button stays visible; otherwise
        // PlayHelper decides whether sound is supported.
        if (camera != null && camera !is EmptyCamera) {
            val isSound: Boolean = PlayHelper.isAudioEncodeAllowed(getContext(), camera)
            if (isSound)
                mSoundBtn.visibility = View.VISIBLE
            else
                mSoundBtn.visibility = View.GONE
        } else {
            mSoundBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the selector's string, which bindRainBrushView fills with "0s" to "255s", strips the
     * "s" and parses the rest. For example "12s" gives 12. An empty or missing selection gives 0.
     */
    private fun getRainBrushSelectTime(): Int {
        return if (!TextUtils.isEmpty(stubRainBrushBinding?.timeSelector?.selectedString)) {
            Integer.valueOf(stubRainBrushBinding?.timeSelector?.selectedString?.replace("s", ""))
        } else {
            0
        }
    }

    /**
     * updateSplitStatus calls this with the presenter's current stream type.
     */
    fun setStreamHd(isHD: Boolean) {
        mStreamBtn.setImageResource(if (isHD) DrawableRes2.menu_first_stream_hd_hor else DrawableRes2.menu_first_stream_hor)
    }

    /**
     * Shows the remaining seconds on the siren item, marks it selected, keeps at most one pending
     * message 3001 on the caller's handler (due in one second), and posts a sticky
     * SIREN_COUNT_DOWN event with the count, so late EventBus subscribers still receive the latest
     * value. For example, a count of 10 shows the label plus "10s". A count of zero or less ends
     * the siren through finishSirenAction.
     */
    @SuppressLint("SetTextI18n")
    fun startSirenCountdown(sirenCountTime: Int, sirenCountdownHandler: Handler) {
        this.sirenCountTime = sirenCountTime

        rightMenuBinding?.sirenItem?.stopRightIconLoading()

        if (this.sirenCountTime > 0) {
            rightMenuBinding?.sirenItem?.setLeftText(resources.getString(StringRes2.Video_Drive_Away) + " " + this.sirenCountTime + "s")
            rightMenuBinding?.sirenItem?.isSelected = true

            sirenCountdownHandler.removeMessages(3001)
            sirenCountdownHandler.sendEmptyMessageDelayed(3001, 1000L)
            val data = Bundle()
            data.putBoolean("isStartCountDown", true)
            data.putInt("sirenCountTime", sirenCountTime)
            val dmss = DMSSCommonEvent(DMSSCommonEvent.SIREN_COUNT_DOWN, data)
            EventBus.getDefault().postSticky(dmss)
        } else {
            finishSirenAction(sirenCountdownHandler)
        }
    }

    /**
     * Decrements the count. At zero or below it schedules message 3002 one second later and leaves
     * the label alone; otherwise it re-enters startSirenCountdown with the new count. For example,
     * 2 becomes 1 and shows "1s", and 1 becomes 0 and queues 3002.
     */
    fun tickSirenCountdown(sirenCountdownHandler: Handler) {
        sirenCountTime--
        if (sirenCountTime <= 0) {
            sirenCountdownHandler.removeMessages(3002)
            sirenCountdownHandler.sendEmptyMessageDelayed(3002, 1000L)
        } else {
            startSirenCountdown(sirenCountTime, sirenCountdownHandler)
            sirenCountdownHandler.removeMessages(3001)
            sirenCountdownHandler.sendEmptyMessageDelayed(3001, 1000L)
        }
    }

    /**
     * Inflates the PTZ stub first so ptzChildBinding exists. The aperture button in onClick
     * toggles this panel.
     */
    private fun setApertureMenuVisible(isShow: Boolean) {
        inflatePtzChildView()
        ptzChildBinding?.aperturePanel?.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * A true argument hides the PTZ container and false shows it. The PTZ button icon then follows
     * the container's resulting visibility.
     */
    private fun setPtzSelectedLocate(isShow: Boolean) {
        inflatePtzChildView()
        mPTZContainer?.visibility = if (isShow) GONE else VISIBLE
        if (mPTZContainer?.visibility == VISIBLE) {
            mPtzBtn.setImageResource(DrawableRes2.smb_icon_horizontal_speak_24_s)
        } else {
            mPtzBtn.setImageResource(DrawableRes2.menu_first_ptz_hor_new)
        }
    }

    /**
     * Shows the back button, bottom bar and stream-size button, slides the PTZ container in, and
     * tells the window-info view model the bar is visible.
     */
    fun showViewContainer() {
        setViewContainVisible(View.VISIBLE)
        mViewMode.updateBottomVisible(true)
    }

    /**
     * touching outside an open popup menu closes it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // In these popup modes every touch on the bar itself is consumed. Only ACTION_DOWN returns
        // to normal mode, and the rest of the gesture never reaches the base class.
        if (mCurrentMode == Mode.moreFunc || mCurrentMode == Mode.split || mCurrentMode == Mode.doubleCameraStream) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                switchMode(Mode.normal)
            }
            return true
        }

        return super.onTouchEvent(event)
    }

    /**
     * Skips auto-hide while the pir, ptz, filter, fishEye, rainbrush, zoomFocus or moreFunc panel
     * is open. Only normal, light, split, lock and doubleCameraStream reach the base hide.
     */
    public override fun onAutoHide() {
        if (mCurrentMode == Mode.pir) {
            return
        }
        if (mCurrentMode == Mode.ptz || mCurrentMode == Mode.filter || mCurrentMode == Mode.fishEye || mCurrentMode == Mode.rainbrush) {
            return
        }

        if (mCurrentMode == Mode.zoomFocus) {
            return
        }

        if (mCurrentMode == Mode.moreFunc) {
            return
        }

        // Re-applies the current more-menu state. updateMoreIcon also asks the presenter to switch
        // PTZ mode if the PTZ container is still visible.
        if (mCurrentMode != Mode.ptz && mCurrentMode != Mode.zoomFocus) {
            updateMoreIcon(isShowMore)
        }

        super.onAutoHide()

        // After the base hide, a bar that is still VISIBLE in normal mode shows its containers
        // again and reports visible to the view model.
        if (mCurrentMode == Mode.normal && visibility == View.VISIBLE) {
            setViewContainVisible(View.VISIBLE)
            mViewMode.updateBottomVisible(true)
        }

    }

    /**
     * Sets the visibility of the PTZ, zoom-focus, light, siren, fisheye, more and lock buttons
     * from the camera's abilities. A null context or camera leaves everything unchanged.
     */
    fun showIconByDeviceAbility(context: Context?, camera: Camera?) {
        if (context == null || camera == null) {
            return
        }
        // Only one run at a time: a newer call cancels the previous job, and cancellation at a
        // withContext boundary keeps stale results from being applied.
        cancelShowIconJob()
        // Uses its own scope instead of coroutineScope. It is tracked only through showIconJob,
        // which onDetachedFromWindow cancels.
        showIconJob = CoroutineScope(Dispatchers.Main).launch {
            val deviceAbility = BooleanArray(3)
            withContext(Dispatchers.IO) {
                fillPtzAbilities(context, camera, deviceAbility)
            }
            mPtzBtn.visibility = if (deviceAbility[0]) View.VISIBLE else View.GONE
            mZoomFocus.visibility = if (deviceAbility[1]) View.VISIBLE else View.GONE
            // Reads the light fields that fillPtzAbilities wrote on the IO thread. Because
            // withContext returns only after that block has finished, those writes are visible
            // here.
            if (!hasSearchLightAbility && !hasWhiteLightAbility && !hasSuperWhiteLightAbility) {
                mMenuLight.visibility = View.GONE
            } else {
                mMenuLight.visibility = View.VISIBLE
                mMenuLight.tag = 0
            }
            mMenuSiren.visibility = if (deviceAbility[2]) View.VISIBLE else View.GONE
            val isNoShowFisheye = withContext(Dispatchers.IO) {
                isNoShowFisheye(context, camera)
            }
            mFishEyeBtn.visibility = if (isNoShowFisheye) View.GONE else View.VISIBLE

            val isNoShowMore = withContext(Dispatchers.IO) {
                isNoShowMore(context, camera, deviceAbility[2])
            }

            mMoreFunc.visibility = if (isNoShowMore) View.GONE else View.VISIBLE

            val isVto = withContext(Dispatchers.IO) {
                isVto(context, camera)
            }
            // isVto is checked after the more-button decision, so a true result replaces the more
            // button with the lock button.
            if (isVto) {
                mMoreFunc.visibility = View.GONE
                mLockBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the reference only when the job is still active. A finished job stays referenced
     * until the next run replaces it.
     */
    private fun cancelShowIconJob() {
        if (showIconJob != null && showIconJob!!.isActive) {
            showIconJob?.cancel()
            showIconJob = null
        }
    }

    private var showIconJob: Job? = null

    // ptz, zoom focus and siren flags go into deviceAbility; light abilities are stored on the view
    private fun fillPtzAbilities(context: Context, camera: Camera, deviceAbility: BooleanArray) {
        // Slot 0 is PTZ or PT, slot 1 zoom-focus, and slot 2 search light or siren. SearchLight
        // counts both as a light and toward slot 2, so a camera with only a search light shows
        // both the light and siren buttons.
        deviceAbility[0] = PlayHelper.hasCameraAbility(context, camera, "PTZ") || PlayHelper.hasCameraAbility(context, camera, "PT")
        deviceAbility[1] = PlayHelper.hasZoomFocusAbility(context, camera)
        hasSuperWhiteLightAbility = PlayHelper.hasCameraAbility(context, camera, "SuperWhiteLight")
        hasWhiteLightAbility = PlayHelper.hasCameraAbility(context, camera, "WhiteLight") ||
                PlayHelper.hasCameraAbility(context, camera, "ChnWhiteLight")
        hasSearchLightAbility = PlayHelper.hasCameraAbility(context, camera, "SearchLight")
        deviceAbility[2] = hasSearchLightAbility ||
                PlayHelper.hasCameraAbility(context, camera, "Siren") ||
                PlayHelper.hasCameraAbility(context, camera, "ChnSiren")
    }

    private fun isNoShowFisheye(context: Context, camera: Camera): Boolean {
        return !PlayHelper.hasCameraAbility(context, camera, "FishEye")
    }

    /**
     * True only when nothing would fill the more menu: no siren, none of the three light
     * abilities, and no CloseCamera. It relies on the light fields that fillPtzAbilities set
     * earlier in the same job.
     */
    private fun isNoShowMore(context: Context, camera: Camera, hasSiren: Boolean): Boolean {
        return !hasSiren && !hasSearchLightAbility && !hasWhiteLightAbility && !hasSuperWhiteLightAbility &&
                !PlayHelper.hasCameraAbility(context, camera, "CloseCamera")
    }

    private fun isVto(context: Context, camera: Camera): Boolean {
        return false
    }


    /**
     * Once inflated, a ViewStub is removed from its parent, so a non-null parent means the stub
     * has not been inflated yet. Repeated calls therefore inflate at most once. The listener is
     * set just before inflate so the binding is created inside that call; the other inflate
     * methods below follow the same pattern.
     */
    private fun inflateSplitView() {
        if (viewBinding.splitStub.parent != null) {
            viewBinding.splitStub.setOnInflateListener { stub, inflated -> bindSplitView(stub, inflated) }
            viewBinding.splitStub.inflate()
        }
    }

    /**
     * Binds the split picker once, at first inflation. Its close view goes to onClick.
     */
    private fun bindSplitView(stub: ViewStub, inflated: View) {
        splitBinding = PlayPreviewSplitHorBinding.bind(inflated)
        splitBinding?.closeView?.setOnClickListener(this)

        splitBinding?.splitList?.layoutManager = LinearLayoutManager(context)
        val recyclerView = splitBinding?.splitList ?: return
        val adapter = SplitScreenAdapter()
        // On a tap, marks only the tapped row enabled, applies that split mode (which also returns
        // to normal mode), then redraws the whole list so the old check mark clears.
        adapter.setOnItemClickListener { adapter1, _, position ->
            adapter1.items.forEachIndexed { index, windowLayoutConfig ->
                windowLayoutConfig.enabled = index == position
            }
            val spliteMode = adapter1.items[position].splitMode
            applySplitMode(spliteMode)
            adapter.notifyDataSetChanged()
        }

        // Built only at first inflation from getSplitCount(). Later openings reuse the same list,
        // and only taps change the enabled flags. A split count other than 1, 4, 9 or 16, or no
        // presenter, leaves no row checked.
        val splitList = arrayListOf(
            PlayHelper.WindowLayoutConfig("1", PlayHelper.SpliteMode.one, presenter?.getSplitCount() == 1),
            PlayHelper.WindowLayoutConfig("4", PlayHelper.SpliteMode.four, presenter?.getSplitCount() == 4),
            PlayHelper.WindowLayoutConfig("9", PlayHelper.SpliteMode.nine, presenter?.getSplitCount() == 9),
            PlayHelper.WindowLayoutConfig("16", PlayHelper.SpliteMode.sixteen, presenter?.getSplitCount() == 16)
        )
        adapter.submitList(splitList)
        recyclerView.adapter = adapter
    }

    private fun inflateSirenTip() {
        if (viewBinding.sirenTipStub.parent != null) {
            viewBinding.sirenTipStub.setOnInflateListener { stub, inflated ->
                bindSirenTipView(stub, inflated)
            }
            viewBinding.sirenTipStub.inflate()
        }
    }

    /**
     * The tip starts hidden. switchSiren shows it, and only its confirm button actually turns the
     * siren on.
     */
    private fun bindSirenTipView(stub: ViewStub, inflated: View) {
        sirenTipBinding = PlayPreviewSirenOnTipHorBinding.bind(inflated)
        sirenTipBinding?.tipContainer?.visibility = GONE
        sirenTipBinding?.cancelView?.setOnClickListener { hideSirenTip(it) }
        sirenTipBinding?.confirmView?.setOnClickListener { onSirenConfirmClick(it) }
    }

    private fun hideSirenTip(view: View) {
        sirenTipBinding?.tipContainer?.visibility = GONE
    }

    /**
     * Requests accessory 1 on and starts the siren item's spinner. stopRightIconLoading in
     * startSirenCountdown, updateSirenState or finishSirenAction ends it.
     */
    private fun onSirenConfirmClick(view: View) {
        sirenTipBinding?.tipContainer?.visibility = View.GONE
        presenter!!.switchAccessory(1, true)
        rightMenuBinding?.sirenItem?.playRightIconLoading(true)
    }

    /**
     * Runs on every entry into moreFunc. It enables the items from the playing state, sets item
     * visibility from abilities, and re-registers the right-icon listeners with the current window
     * info. Without a presenter it does nothing.
     */
    private fun bindRightMenuItems() {
        val presenter = this.presenter ?: return
        setToolBarItemEnable(presenter.isPlaying())

        val windowInfo = presenter.getWindowInfo(presenter.getCurrentWindow())
        // For device ids at or above 1000000, items follow the device and channel abilities. Below
        // that, privacy is hidden and light and siren are always shown.
        if (windowInfo.device.id >= 1000000) {
            rightMenuBinding?.privacyItem?.visibility =
                if (hasDeviceAbility(windowInfo, "CloseCamera")) View.VISIBLE else View.GONE
            rightMenuBinding?.privacyItem?.isSelected = privacyOn
            hasSuperWhiteLightAbility = hasDeviceAbility(windowInfo, "SuperWhiteLight")
            hasWhiteLightAbility = hasDeviceAbility(windowInfo, "WhiteLight") ||
                    hasDeviceAbility(windowInfo, "ChnWhiteLight")
            hasSearchLightAbility = hasDeviceAbility(windowInfo, "SearchLight")

            val hasLight = hasSearchLightAbility || hasWhiteLightAbility || hasSuperWhiteLightAbility
            rightMenuBinding?.lightItem?.visibility = if (hasLight) View.VISIBLE else View.GONE

            // SearchLight also counts toward the siren item, matching slot 2 in fillPtzAbilities.
            val hasSiren = hasDeviceAbility(windowInfo, "SearchLight")
                    || hasDeviceAbility(windowInfo, "Siren")
                    || hasDeviceAbility(windowInfo, "ChnSiren")

            rightMenuBinding?.sirenItem?.visibility = if (hasSiren) View.VISIBLE else View.GONE
        } else {
            rightMenuBinding?.privacyItem?.visibility = View.GONE
            rightMenuBinding?.lightItem?.visibility = View.VISIBLE
            rightMenuBinding?.sirenItem?.visibility = View.VISIBLE
        }

        val deviceEntity = PlayHelper.getDeviceEntityOfCamera(windowInfo.playerWindowInfo.camera)
        val hasBallPosition = deviceEntity != null && PlayHelper.hasCameraAbility(
            mContext,
            windowInfo.playerWindowInfo.camera,
            "BallPosition"
        )

        rightMenuBinding?.ballPositionItem?.visibility = if (hasBallPosition) View.VISIBLE else View.GONE
        // Preselects from the view model's current value, or false when it has none.
        rightMenuBinding?.ballPositionItem?.isSelected = mBallPositionViewModel.getBallPositionOpen().value ?: false

        // The listeners are replaced on each call. The ball-position lambda captures this call's
        // windowInfo, so after a window switch the new window is only used once bindRightMenuItems
        // runs again.
        rightMenuBinding?.privacyItem?.setRightIconClickListener { onPrivacyItemClick(it) }
        rightMenuBinding?.lightItem?.setRightIconClickListener { onLightIconClick(it) }
        rightMenuBinding?.sirenItem?.setRightIconClickListener { onSirenItemClick(it) }
        rightMenuBinding?.ballPositionItem?.setRightIconClickListener { onBallPositionClick(windowInfo, it) }

    }

    /**
     * A disabled item ignores the tap. Turning the siren on goes through the confirm tip in
     * switchSiren, while turning it off takes effect at once.
     */
    private fun onSirenItemClick(view: View) {
        rightMenuBinding?.sirenItem?.let {
            if (it.isEnabled) {
                switchSiren(!it.isSelected)
            }
        }
    }

    /**
     * The ability counts if the device or the channel has it, or for dual-eye devices also the
     * sub-channel. A null windowInfo throws on the !!.
     */
    private fun hasDeviceAbility(windowInfo: WindowInfo?, deviceAbility: String): Boolean {
        val info = windowInfo!!
        return if (info.device.isDualEye) {
            info.device.cloudDevice.hasAbility(deviceAbility) ||
                    info.channel.channelEntity.hasAbility(deviceAbility) ||
                    info.subChannel.channelEntity.hasAbility(deviceAbility)
        } else {
            info.device.cloudDevice.hasAbility(deviceAbility) ||
                    info.channel.channelEntity.hasAbility(deviceAbility)
        }
    }

    /**
     * A selected item asks the view model to close ball position. An unselected item starts the
     * spinner and opens ball position only when the cloud device itself has BallPosition; unlike
     * hasDeviceAbility, channel abilities are not checked here.
     */
    private fun onBallPositionClick(windowInfo: WindowInfo?, view: View) {
        rightMenuBinding?.ballPositionItem?.let {
            if (it.isEnabled) {
                if (it.isSelected) {
                    mBallPositionViewModel.switchBallPosition(false)
                } else {
                    val presenter = presenter ?: return
                    it.playRightIconLoading(!it.isSelected)
                    val ability = windowInfo?.device?.cloudDevice?.hasAbility("BallPosition") == true
                    if (ability) {
                        presenter.queryCameraSetting(windowInfo!!.deviceSn, windowInfo.ptzChannelNum)
                    }
                }
            }
        }

    }

    /**
     * Runs after setToolBarItemEnable in the moreFunc path, so a missing permission overrides the
     * enable that came from the playing state. The right-icon handlers still run, but each checks
     * isEnabled first.
     */
    private fun updatePermissionFuncItemByDevice() {
        channelCapability?.let {
            if (it.hasPrivacy().not()) {
                rightMenuBinding?.privacyItem?.isEnabled = false
                rightMenuBinding?.privacyItem?.alpha = 0.5F
                // the item takes no clicks without the permission
                rightMenuBinding?.privacyItem?.onClick { }
            }
            if (it.hasWhiteLight().not()) {
                rightMenuBinding?.lightItem?.isEnabled = false
                rightMenuBinding?.lightItem?.alpha = 0.5F
                rightMenuBinding?.lightItem?.onClick { }
            }
            if (it.hasSiren().not()) {
                rightMenuBinding?.sirenItem?.isEnabled = false
                rightMenuBinding?.sirenItem?.alpha = 0.5F
                rightMenuBinding?.sirenItem?.onClick { }
            }
            if (it.hasBallPosition().not()) {
                rightMenuBinding?.ballPositionItem?.isEnabled = false
                rightMenuBinding?.ballPositionItem?.alpha = 0.5F
                rightMenuBinding?.ballPositionItem?.onClick { }
            }
        }
    }

    /**
     * Stops recording and talk first. It then requests the opposite of privacyOn, starts the
     * spinner toward the target state, and when privacy is currently on also restarts play on all
     * windows. privacyOn itself changes only when setPrivacyMode reports back.
     */
    private fun onPrivacyItemClick(view: View) {

        rightMenuBinding?.privacyItem?.let {
            if (it.isEnabled) {

                val presenter = presenter
                if (presenter != null && presenter.isCurrentWindowPlaying()) {
                    PlayHelper.postEvent(ControlActionEvent.PRIVACY_RECORD_STOP_ACTION)
                    presenter.maximizeWindow(PlayConstants.ALL_WINDOW_INDEX)
                }

                if (presenter != null && presenter.isTalking()) {
                    presenter.stopTalk()
                }

                // Without a device or cloud device it returns here, after recording and talk have
                // already been stopped.
                val playerDevice = device ?: return
                if (playerDevice.cloudDevice == null) {
                    return
                }
                this.presenter!!.closeCamera(
                    playerDevice.cloudDevice,
                    channelEntity,
                    !privacyOn
                )
                rightMenuBinding?.privacyItem?.playRightIconLoading(!privacyOn)
                if (privacyOn) {
                    this.presenter!!.wakeWindow(PlayConstants.ALL_WINDOW_INDEX)
                }
            }
        }
    }

    /**
     * Requests accessory 0 in the state opposite to the item's selection. setLightStatus later
     * sets the selection and stops the spinner.
     */
    private fun onLightIconClick(view: View) {
        rightMenuBinding?.lightItem?.let {
            if (it.isEnabled) {
                it.playRightIconLoading(!it.isSelected)
                presenter!!.switchAccessory(0, !it.isSelected)
            }
        }
    }

    /**
     * The accessory index passed to switchAccessory: 0 here, 1 for the siren calls, 2 in
     * setSuperWhiteLight.
     */
    private fun lightAction(isOpen: Boolean) {
        presenter!!.switchAccessory(0, isOpen)
    }

    private fun setSuperWhiteLight(isOpen: Boolean) {
        presenter!!.switchAccessory(2, isOpen)
    }

    /**
     * Switching off is sent at once and stops the spinner. Switching on is refused with a toast
     * while talking; otherwise it only shows the confirmation tip, whose binding exists only after
     * inflateSirenTip has run in moreFunc.
     */
    private fun switchSiren(isOpen: Boolean) {
        if (!isOpen) {
            presenter!!.switchAccessory(1, false)
            rightMenuBinding?.sirenItem?.playRightIconLoading(false)
            return
        }
        if (presenter!!.isTalking()) {
            ToastUtil.Companion.show(mContext!!, mContext!!.getString(StringRes2.Msg_Talking_Can_Not_Delete))
            return
        }
        sirenTipBinding?.tipContainer?.visibility = View.VISIBLE
    }

    /**
     * 云台摇杆、变倍和光圈控制
     */
    private fun initPtzChildViews() {
        mRudder = findViewById(IdRes2.hor_rudder)
        mClosePTZMenuIv = findViewById(IdRes2.close_ptz_menu_iv)
        mClosePTZMenuIv.setOnClickListener(this)
        mZoomImg = findViewById(IdRes2.menu_hor_ptz_zoom)
        mPresetImg = findViewById(IdRes2.menu_hor_ptz_locate)
        mApertureImg = findViewById(IdRes2.menu_hor_ptz_aperture)
        mZoomImg.setOnClickListener(this)
        mPresetImg.setOnClickListener(this)
        mApertureImg.setOnClickListener(this)

        // The rudder's unknown direction is sent with 1 and every other direction with 0, together
        // with whether the finger lifted.
        mRudder.setRudderListener { _, direction, isTouchUp ->
            if (direction == PTZDispatcher.PtzOperationType.unknow) {
                presenter!!.controlPtz(direction, 1, isTouchUp)
            } else {
                presenter!!.controlPtz(direction, 0, isTouchUp)
            }
        }

        // Tablets at density 1.0 get a 240dp rudder; every other case gets 180dp.
        val scale = mContext!!.resources.displayMetrics.density

        if (ProviderManager.getAppProvider().isTablet() && scale == 1F) {
            val viewGroup = mRudder.layoutParams
            viewGroup.width = UIUtils.dp2px(mContext, 240F)
            viewGroup.height = UIUtils.dp2px(mContext, 240F)
            mRudder.layoutParams = viewGroup
        } else {
            val viewGroup = mRudder.layoutParams
            viewGroup.width = UIUtils.dp2px(mContext, 180F)
            viewGroup.height = UIUtils.dp2px(mContext, 180F)
            mRudder.layoutParams = viewGroup
        }

        // Both panels start hidden. Their four buttons use onTouch, so zoom or aperture runs while
        // the button is held and stops when it is released.
        ptzChildBinding?.zoomPanel?.visibility = GONE
        ptzChildBinding?.zoomBigIv?.setOnTouchListener(this)
        ptzChildBinding?.zoomSmallIv?.setOnTouchListener(this)
        ptzChildBinding?.aperturePanel?.visibility = GONE
        ptzChildBinding?.apertureBigIv?.setOnTouchListener(this)
        ptzChildBinding?.apertureSmallIv?.setOnTouchListener(this)
    }

    /**
     * 变倍聚焦面板：按钮点击和拖动进度条设置焦距。
     */
    private fun initZoomFocusView() {
        mCloseZoomFocusMenuIv = findViewById(IdRes2.close_zoom_focus_menu_iv)
        mCloseZoomFocusMenuIv.setOnClickListener(this)


        // Returns early if the zoom-focus container has not been set. bindZoomFocusView sets it
        // before calling this method.
        val container = mZoomFocusContainer ?: return
        val zoomBtn: View? = container.findViewById(IdRes2.individual_zoom_big_iv)
        // Both buttons send a fixed 0.2 step with type "large" or "small". The slider sends its
        // absolute position with type "cover".
        zoomBtn?.setClickListener { setZoomFocus(0.2f, "large") }

        val focusBtn: View? = container.findViewById(IdRes2.individual_zoom_small_iv)
        focusBtn?.setClickListener { setZoomFocus(0.2f, "small") }

        val seekBar: UsableVerticalSeekbar? = container.findViewById(IdRes2.individual_zoom_seekbar)
        seekBar?.apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean
                ) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Records the progress at the start of a drag into zoomProgress.
                    zoomProgress = seekBar.progress
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    // Converts 0..100 progress to a fraction, so 45 becomes 0.45. It is sent only
                    // when the drag ends, because onProgressChanged does nothing.
                    setZoomFocus(seekBar.progress / 100f, "cover")
                }
            })

            // Queries the current zoom once, at inflation, and moves the slider to the returned
            // value. The presenter must be bound, or the !! throws.
            val playerWindowInfo = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
            zoomFocusViewMode?.getZoomFocusPass(
                playerWindowInfo.device,
                playerWindowInfo.channel
            ) { progress ->
                seekBar.progress = progress
            }
        }
    }

    // progress when the zoom seek bar was last touched
    private var zoomProgress = 0


    /**
     * Resets everything first: it hides each inflated panel stub and the more menu, hides the PTZ
     * and zoom-focus containers, restores their icons and clears the PTZ overlay offset. Then it
     * records the mode and opens only that mode's panel. A null stub parent means the stub is
     * already inflated, and setting the stub's visibility then applies to the inflated layout that
     * replaced it.
     */
    fun switchMode(mode: Mode) {
        if (viewBinding.pirStub.parent == null) {
            viewBinding.pirStub.visibility = View.GONE
        }
        if (viewBinding.rainBrushStub.parent == null) {
            viewBinding.rainBrushStub.visibility = View.GONE
        }
        if (viewBinding.fishEyeStub.parent == null) {
            viewBinding.fishEyeStub.visibility = View.GONE
        }
        if (viewBinding.lightStub.parent == null) {
            viewBinding.lightStub.visibility = GONE
        }
        if (viewBinding.bottomExpandContainer.parent == null) {
            viewBinding.bottomExpandContainer.visibility = View.GONE
        }
        if (viewBinding.splitStub.parent == null) {
            viewBinding.splitStub.visibility = View.GONE
        }

        if (viewBinding.rightMenuStub.parent == null) {
            setMoreFuncVisible(false)
        }

        mNormalContainer.visibility = GONE
        mPTZContainer?.visibility = GONE
        mPtzBtn.setImageResource(DrawableRes2.menu_first_ptz_hor_new)
        overlayManager?.setOffset("ptz", 0f)

        mZoomFocusContainer?.visibility = GONE
        mZoomFocus.setImageResource(DrawableRes2.menu_first_zoom_hor_new)

        this.mCurrentMode = mode

        // Mask modes tint the bar with the transparent neutral colour; every other mode clears the
        // background to 0.
        val backgroundColor =
            if (maskModes.contains(mode)) ContextCompat.getColor(context, ColorRes.neutral_bg_transparent_normal) else 0

        setBackgroundColor(backgroundColor)
        when (mode) {
            Mode.ptz -> {
                inflatePtzChildView()
                // Saves ptzIndex 1 in WeakDataHolder under that key.
                WeakDataHolder.getInstance().saveData("ptzIndex", 1)
                updateMoreIcon(false)
                mPTZContainer?.visibility = VISIBLE
                mPtzBtn.setImageResource(DrawableRes2.smb_icon_horizontal_speak_24_s)
                val proxy = presenter?.getPlayManager()
                if (proxy != null) {
                    val info = proxy.getPlayerWindowInfo(proxy.selectedWindowIndex)
                    val cellWindowInfo = info?.cellWindowInfo
                    val modeState = cellWindowInfo?.currentCellWindowModeState
                    // When the selected cell's mode state has direction 1, the PTZ overlay is
                    // shifted by 180dp + 48dp. Otherwise it keeps the 0 offset set above.
                    if (modeState != null && modeState.direction == 1) {
                        val offsetX = UIUtils.dp2px(getContext(), 180f) + UIUtils.dp2px(getContext(), 48f)
                        overlayManager?.setOffset("ptz", offsetX.toFloat())
                    }
                }
                resetAutoHide()
            }

            Mode.zoomFocus -> {
                inflateZoomFocusView()
                updateMoreIcon(false)
                mZoomFocusContainer?.visibility = VISIBLE
                mZoomFocus.setImageResource(DrawableRes2.smb_icon_horizontal_zoom_24_s)
                resetAutoHide()
            }

            Mode.normal -> {
                resetAutoHide()
            }

            Mode.pir -> {
                inflatePirView()
                pirBinding?.pirView?.visibility = VISIBLE
                // While the PIR panel is up, the back button, bottom bar and stream-size button
                // are hidden.
                hideViewContainer()
                resetAutoHide()
            }

            Mode.fishEye -> {
                inflateFishEyeView()
                fishEyeBinding?.fishEyeContainer?.visibility = VISIBLE
                fishEyeBinding?.fishEyeContainer?.bringToFront()
                updateFishEyeSelection()
                resetAutoHide()
            }

            Mode.rainbrush -> {
                inflateRainBrushView()
                stubRainBrushBinding?.root?.visibility = VISIBLE
                resetAutoHide()
            }

            Mode.light -> {
                inflateLightView()
                lightBinding?.lightView?.visibility = VISIBLE
                resetAutoHide()
            }

            Mode.split -> {
                inflateSplitView()
                splitBinding?.splitView?.visibility = VISIBLE
                splitBinding?.splitView?.bringToFront()
                resetAutoHide()
            }

            // The order matters: the stubs are inflated first so the bindings exist, the items are
            // bound and enabled from the playing state, and the permission checks run last so they
            // override those enables.
            Mode.moreFunc -> {
                inflateRightMenu()
                inflateSirenTip()
                bindRightMenuItems()
                setMoreFuncVisible(true)
                resetAutoHide()
                updatePermissionFuncItemByDevice()
            }

            Mode.lock -> {
                inflateLockMenu()
                // The lock listeners are set each time this mode opens, and only when a presenter
                // is bound.
                handleVtoLockClick()
                lockMenuBinding?.rootLayout?.visibility = VISIBLE
                resetAutoHide()
            }

            else -> {

            }
        }
    }

    private fun inflateLockMenu() {
        if (viewBinding.lockStub.parent != null) {
            viewBinding.lockStub.setOnInflateListener { stub, inflated -> bindLockMenuView(stub, inflated) }
            viewBinding.lockStub.inflate()
        }
    }

    private fun bindLockMenuView(stub: ViewStub, inflated: View) {
        lockMenuBinding = PlayPreviewBottomControlLandLockMenuBinding.bind(inflated)
        lockMenuBinding?.vtoLockClose?.setOnClickListener(this)
    }

    private fun handleVtoLockClick() {
        if (presenter != null) {
            lockMenuBinding?.lock1?.onClick {
                presenter!!.openDoor(0)
                hideVtoLock()
            }
            lockMenuBinding?.lock2?.onClick {
                presenter!!.openDoor(1)
                hideVtoLock()
            }
        }
    }

    private fun inflateRightMenu() {
        if (viewBinding.rightMenuStub.parent != null) {
            viewBinding.rightMenuStub.setOnInflateListener { stub, inflated -> bindRightMenuView(stub, inflated) }
            viewBinding.rightMenuStub.inflate()
        }
    }

    private fun bindRightMenuView(stub: ViewStub, inflated: View) {
        rightMenuBinding = PlayPreviewBottomControlLandRightMenuBinding.bind(inflated)
        rightMenuBinding?.moreFuncClose?.setOnClickListener(this)
    }

    /**
     * Also rotates the expand arrow 180 degrees while the menu is open.
     */
    private fun setMoreFuncVisible(isShow: Boolean) {
        rightMenuBinding?.moreFuncContainer?.visibility = if (isShow) VISIBLE else GONE
        mMoreFunc.rotation = if (isShow) 180F else 0F
    }


    companion object {
        // setTalkStatus values; any other value (0) is idle.
        const val TALK_STATUS_TALKING = 1
        const val TALK_STATUS_CONNECTING = 2
    }

    /**
     * Stores the status in the button's tag, so onClick can ignore taps while connecting. Only the
     * connecting state runs the spin animation.
     */
    fun setTalkStatus(status: Int) {
        mTalkBtn.tag = status
        if (status == TALK_STATUS_TALKING) {
            talkAnimation?.cancel()
            mTalkBtn.setImageResource(DrawableRes2.smb_icon_horizontal_speaking_24)
        } else if (status == TALK_STATUS_CONNECTING) {
            mTalkBtn.setImageResource(DrawableRes2.smb_icon_live_horizontal_speakload)
            mTalkBtn.startAnimation(talkAnimation)
        } else {
            talkAnimation?.cancel()
            mTalkBtn.setImageResource(DrawableRes2.menu_first_talk_hor_new)
        }
    }

    /**
     * Assigned in initViews. Property initializers run before a secondary constructor's body, so
     * this null does not overwrite that assignment.
     */
    private var talkAnimation: Animation? = null

    private fun setZoomFocusPanelVisible(isShow: Boolean) {
        inflatePtzChildView()

        ptzChildBinding?.zoomPanel?.visibility = if (isShow) VISIBLE else GONE
    }

    private fun inflateZoomFocusView() {
        if (viewBinding.zoomFocusStub.parent != null) {
            viewBinding.zoomFocusStub.setOnInflateListener { stub, inflated ->
                bindZoomFocusView(stub, inflated)
            }
            viewBinding.zoomFocusStub.inflate()
        }
    }

    /**
     * Sets mZoomFocusContainer before initZoomFocusView, which would otherwise return early.
     */
    private fun bindZoomFocusView(stub: ViewStub, inflated: View) {
        zoomFocusChildBinding = PlayPreviewBottomControlLandZoomFocusChildBinding.bind(inflated)
        mZoomFocusContainer = zoomFocusChildBinding?.root
        initZoomFocusView()
    }

    /**
     * Acts only when the presenter's view is a PreviewFragment. It shows that fragment's wait
     * dialog until the view model's callback hides it. The progress is sent as a string, so 0.2f
     * is sent as "0.2".
     */
    private fun setZoomFocus(progress: Float, type: String) {
        val presenter = presenter ?: return
        if (presenter.getmView().get() !is PreviewFragment) {
            return
        }
        val fragment = presenter.getmView().get() as PreviewFragment
        fragment.showProgressDialog(StringRes2.common_msg_wait, true)
        val windowInfo = presenter.getWindowInfo(presenter.getCurrentWindow())
        zoomFocusViewMode?.setZoomFocus(
            windowInfo.device,
            windowInfo.channel,
            type,
            progress.toString()
        ) { _ ->
            fragment.hideProgressDialog()
        }
    }

    private fun inflateLightView() {
        if (viewBinding.lightStub.parent != null) {
            viewBinding.lightStub.setOnInflateListener { stub, inflated -> bindLightView(stub, inflated) }
            viewBinding.lightStub.inflate()
        }
    }

    private fun bindLightView(stub: ViewStub, inflated: View) {
        lightBinding = PlayPreviewLightHorBinding.bind(inflated)
        lightBinding?.lightCancel?.setOnClickListener(this)
        lightBinding?.whiteLightRl?.setOnClickListener(this)
    }

    private fun inflatePirView() {
        if (viewBinding.pirStub.parent != null) {
            viewBinding.pirStub.setOnInflateListener { stub, inflated -> bindPirView(stub, inflated) }
            viewBinding.pirStub.inflate()
        }
    }

    /**
     * The siren row starts unselected. The pir_light_rl and pir_siren_rl branches in onClick flip
     * these selections.
     */
    private fun bindPirView(stub: ViewStub, inflated: View) {
        pirBinding = PlayPreviewPirHorBinding.bind(inflated)
        pirBinding?.pirLightRl?.setOnClickListener(this)
        pirBinding?.pirSirenRl?.setOnClickListener(this)
        pirBinding?.pirCancel?.setOnClickListener(this)
        pirBinding?.pirSirenView?.isSelected = false
    }

    private fun bindRainBrushView(stub: ViewStub, inflated: View) {
        stubRainBrushBinding = PlayPreviewRainBrushHorBinding.bind(inflated)
        stubRainBrushBinding?.playToggle?.setOnClickListener(this)
        stubRainBrushBinding?.stopView?.setOnClickListener(this)
        stubRainBrushBinding?.onceView?.setOnClickListener(this)
        stubRainBrushBinding?.cancelView?.setOnClickListener(this)

        val times = ArrayList<String>()
        // Offers 256 choices from "0s" to "255s". getRainBrushSelectTime reverses this format.
        for (i in 0..255) {
            times.add("${i}s")
        }
        stubRainBrushBinding?.timeSelector?.setData(times)
    }

    private fun inflateRainBrushView() {
        if (viewBinding.rainBrushStub.parent != null) {
            viewBinding.rainBrushStub.setOnInflateListener { stub, inflated -> bindRainBrushView(stub, inflated) }
            viewBinding.rainBrushStub.inflate()
        }
    }

    private fun inflatePtzChildView() {
        if (viewBinding.ptzStub.parent != null) {
            viewBinding.ptzStub.setOnInflateListener { stub, inflated -> bindPtzChildView(stub, inflated) }
            viewBinding.ptzStub.inflate()
        }
    }

    /**
     * Sets mPTZContainer before initPtzChildViews, which binds the rudder and the lateinit PTZ
     * buttons.
     */
    private fun bindPtzChildView(stub: ViewStub, inflated: View) {
        ptzChildBinding = PlayPreviewBottomControlLandPtzChildBinding.bind(inflated)
        mPTZContainer = ptzChildBinding?.root
        initPtzChildViews()
    }


    private fun inflateFishEyeView() {
        if (viewBinding.fishEyeStub.parent != null) {
            viewBinding.fishEyeStub.setOnInflateListener { stub, inflated ->
                bindFishEyeView(
                    stub,
                    inflated
                )
            }
            viewBinding.fishEyeStub.inflate()
        }
    }

    private fun bindFishEyeView(stub: ViewStub, inflated: View) {
        fishEyeBinding = PlayPreviewFishEyeHorBinding.bind(inflated)
        fishEyeBinding?.fishEyeCancel?.setOnClickListener(this)
        fishEyeBinding?.fishEyeCorrectRl?.setOnClickListener(this)
        fishEyeBinding?.fishEyeVrRl?.setOnClickListener(this)
    }

    /**
     * Inflates the stub if needed so hiding it applies to the inflated layout. It sets the mode to
     * normal directly instead of through switchMode, so other panels and the background are left
     * as they are.
     */
    private fun closeFishEyeMenu() {
        inflateFishEyeView()
        mCurrentMode = Mode.normal
        viewBinding.fishEyeStub.visibility = GONE
        setFishEyeSelected(false)
        updateMoreIcon(false)
    }

    /**
     * Like closeFishEyeMenu, it sets the mode to normal without switchMode and only hides the more
     * menu.
     */
    fun closeMoreFunc() {
        inflateRightMenu()
        mCurrentMode = Mode.normal
        setMoreFuncVisible(false)
        updateMoreIcon(false)
    }

    private fun hideVtoLock() {
        inflateLockMenu()
        viewBinding.lockStub.visibility = View.GONE
    }

    /**
     * Only state 1 selects correction and only state 3 selects VR; -1, 2 and 4 leave both
     * unselected.
     */
    private fun updateFishEyeSelection() {
        fishEyeBinding?.fishEyeCorrect?.isSelected = false
        fishEyeBinding?.fishEyeVr?.isSelected = false

        fishEyeBinding?.fishEyeCorrect?.isSelected = mFishEyeModeState == 1
        fishEyeBinding?.fishEyeCorrectRl?.isSelected = mFishEyeModeState == 1
        fishEyeBinding?.fishEyeVr?.isSelected = mFishEyeModeState == 3
        fishEyeBinding?.fishEyeVrRl?.isSelected = mFishEyeModeState == 3
    }

    /**
     * On: sets fisheye window mode with ceiling mount and the original-plus-three-region
     * correction, then stores state 1. Off: returns to common mode with correction off, refreshes
     * play on all windows, and stores state 2.
     */
    private fun switchFishEyeCorrect(isOpen: Boolean) {
        if (isOpen) {
            presenter?.setWindowMode(PlayHelper.WindowMode.fisheye)
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION)
            )
            mFishEyeModeState = 1
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_CORRECT_OPEN)
        } else {
            presenter?.setWindowMode(PlayHelper.WindowMode.common)
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF)
            )
            presenter!!.wakeWindow(PlayConstants.ALL_WINDOW_INDEX)
            mFishEyeModeState = 2
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_CORRECT_CLOSE)
        }
    }

    /**
     * Same flow as switchFishEyeCorrect with the phone correction mode. On stores state 3, and off
     * stores state 4 after refreshing all windows.
     */
    private fun switchFishEyeVr(isOpen: Boolean) {
        if (isOpen) {
            presenter?.setWindowMode(PlayHelper.WindowMode.fisheye)
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_PHONE)
            )
            mFishEyeModeState = 3
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_VR_OPEN)
        } else {
            presenter?.setWindowMode(PlayHelper.WindowMode.common)
            presenter!!.setFishEyeMode(
                InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL),
                CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF)
            )
            presenter!!.wakeWindow(PlayConstants.ALL_WINDOW_INDEX)
            mFishEyeModeState = 4
            PlayHelper.postEvent(ControlActionEvent.FISH_EYE_VR_CLOSE)
        }
    }

    /**
     * Rows of the split picker. The enabled row uses the brand colour with its check icon shown;
     * the other rows use white with the check hidden.
     */
    private class SplitScreenAdapter :
        BaseQuickAdapter<PlayHelper.WindowLayoutConfig, QuickViewHolder>() {
        /**
         * Fills one row from its WindowLayoutConfig. A null item is drawn as not enabled.
         */
        override fun onBindViewHolder(
            holder: QuickViewHolder,
            position: Int,
            item: PlayHelper.WindowLayoutConfig?
        ) {
            val ivChecked = holder.getView<ImageView>(IdRes2.iv_checked)
            holder.setText(IdRes2.tv_split_screen, item?.splitValue)
            if (item != null && item.enabled) {
                holder.setTextColor(IdRes2.tv_split_screen, ContextCompat.getColor(context, ColorRes.brand_fg_1_normal))
                ivChecked.visibility = VISIBLE
            } else {
                holder.setTextColor(IdRes2.tv_split_screen, ContextCompat.getColor(context, ColorRes.white))
                ivChecked.visibility = GONE
            }
        }

        /**
         * Every row uses the same item layout whatever the viewType.
         */
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): QuickViewHolder {
            return QuickViewHolder(
                ResourceIds.item_play_multi_window_split_screen_select,
                parent
            )
        }

    }

    /**
     * Ends with switchMode(Mode.normal), so choosing a layout also closes the picker.
     */
    private fun applySplitMode(splitMode: PlayHelper.SpliteMode) {
        presenter!!.setSplitMode(splitMode)
        setSplitMode(splitMode)
        updateSplitStatus(false)
        switchMode(Mode.normal)
    }

    fun setSplitMode(spliteMode: PlayHelper.SpliteMode) {
    }

    /**
     * Cached privacy state. setPrivacyMode is its usual writer, and while it is true onClick
     * blocks most buttons.
     */
    private var privacyOn: Boolean = false

    private var channelEntity: ChannelEntity? = null
    /**
     * Set only by judgeShowPrivacyIcon(Device?). The privacy clicks read it, as does the fisheye
     * visibility check.
     */
    private var device: Device? = null

    /**
     * Ignores a device without a cloud device and leaves the previous device and icon as they
     * were. With CloseCamera it shows the icon and re-applies the privacy state on the main
     * thread. Otherwise it sets privacyOn to false without calling setPrivacyMode.
     */
    fun judgeShowPrivacyIcon(device: Device?) {
        if (device?.cloudDevice == null) return
        this.device = device
        if (device.cloudDevice.hasAbility("CloseCamera")) {
            mPrivacyIcon.visibility = View.VISIBLE
            coroutineScope.launch {
                val state = withContext(Dispatchers.IO) { privacyOnFromDevice() }
                privacyOn = state
                setPrivacyMode(privacyOn)
            }
        } else {
            privacyOn = false
            mPrivacyIcon.visibility = View.GONE
        }
    }

    private fun privacyOnFromDevice(): Boolean {
        return privacyOn
    }

    /**
     * Only isCurWindow decides whether the privacy state is re-applied.
     */
    fun judgeShowPrivacyIcon(deviceSn: String, channelNum: String, msgType: String, isCurWindow: Boolean) {
        coroutineScope.launch {
            judgePrivacyIconAsync(isCurWindow, msgType, deviceSn)
        }
    }

    private suspend fun judgePrivacyIconAsync(isCurWindow: Boolean, msgType: String, deviceSn: String) {
        if (!isCurWindow) {
            return
        }
        val state = withContext(Dispatchers.IO) { privacyOnFromDevice() }
        privacyOn = state
        setPrivacyMode(privacyOn)
    }

    /**
     * Changes visibility only. Unlike judgeShowPrivacyIcon, it stores no device and leaves
     * privacyOn alone.
     */
    fun updatePrivacyIcon(device: Device?) {
        if (device?.cloudDevice == null) return

        if (device.cloudDevice.hasAbility("CloseCamera")) {
            mPrivacyIcon.visibility = View.VISIBLE
        } else {
            mPrivacyIcon.visibility = View.GONE
        }
    }

    /**
     * Enables or disables the main buttons as a group regardless of disabledViews. onClick still
     * ignores taps on disabledViews first, so restricted buttons stay inert.
     */
    fun setPrivacyMode(isPrivacyOpen: Boolean) {
        this.privacyOn = isPrivacyOpen
        mPrivacyIcon.isSelected = privacyOn
        mSoundBtn.isEnabled = !isPrivacyOpen
        mPtzBtn.isEnabled = !isPrivacyOpen
        mZoomFocus.isEnabled = !isPrivacyOpen
        mStreamBtn.isEnabled = !isPrivacyOpen
        mPIRBtn.isEnabled = !isPrivacyOpen
        mRecordBtn.isEnabled = !isPrivacyOpen
        mCaptureBtn.isEnabled = !isPrivacyOpen
        mTalkBtn.isEnabled = !isPrivacyOpen

        rightMenuBinding?.privacyItem?.isSelected = privacyOn
        rightMenuBinding?.privacyItem?.stopRightIconLoading()
    }

    /**
     * Refreshes the stream icon and the split button selection.
     *
     * @param selected is highlighted
     */
    fun updateSplitStatus(selected: Boolean) {
        setStreamHd(presenter!!.getCurrentStreamType() == StreamTypes.MAIN)
        mSplitBtn.isSelected = selected
    }

    /**
     * INVISIBLE keeps the layout space. setViewContainVisible returns at once if the back button
     * is already invisible.
     */
    fun hideViewContainer() {
        setViewContainVisible(View.INVISIBLE)
        mViewMode.updateBottomVisible(false)
    }

    /**
     * 录像键变为被选中状态
     * @param selected
     */
    fun setRecordSelected(selected: Boolean) {
        mRecordBtn.isSelected = selected
    }

    /**
     * For cloud devices, the preset button shows for device type 3, or for type 7 when the camera
     * has neither NewTour nor Preset. The zoom button shows with PTZ, PTZ1 or ZoomFocus, and the
     * aperture button is only hidden, when NoIris is present. Non-cloud devices show the preset
     * button and the zoom panel. The PTZ stub must already be inflated, because mPresetImg and the
     * other PTZ buttons are lateinit.
     */
    fun updateCameraButtons(camera: Camera, isCloudDevice: Boolean, windowInfo: WindowInfo) {
        if (isCloudDevice) {   //预置点
            mPresetImg.visibility = View.GONE
            when (windowInfo.device.cloudDevice.deviceType) {
                3 -> mPresetImg.visibility = View.VISIBLE
                7 -> if (!PlayHelper.hasCameraAbility(
                        context,
                        camera,
                        "NewTour"
                    ) && !PlayHelper.hasCameraAbility(context, camera, "Preset")
                ) {
                    mPresetImg.visibility = View.VISIBLE
                }

            }
            //变倍
            if (PlayHelper.hasCameraAbility(context, camera, "PTZ") ||
                PlayHelper.hasCameraAbility(context, camera, "PTZ1") ||
                PlayHelper.hasCameraAbility(context, camera, "ZoomFocus")
            )
                mZoomImg.visibility = View.VISIBLE
            else
                mZoomImg.visibility = View.GONE
            setZoomFocusPanelVisible(PlayHelper.hasZoomFocusAbility(context, camera))
            //光圈
            if (PlayHelper.hasCameraAbility(context, camera, "NoIris"))
                mApertureImg.visibility = View.GONE
        } else {
            setZoomFocusPanelVisible(true)
            mPresetImg.visibility = View.VISIBLE
        }
    }

    /**
     * Re-enables PTZ and playback unless they are restricted. Playback is enabled and shown unless
     * the channel type is 201, and only while disablePlayback has not been called.
     */
    fun updateCloudButtons(isCloudDevice: Boolean) {
        if (!isCloudDevice) {
            mMoreFunc.visibility = View.VISIBLE
            mMoreFunc.isEnabled = true
        }
        if (!disabledViews.contains(mPtzBtn)) {
            mPtzBtn.visibility = View.VISIBLE
            mPtzBtn.isEnabled = true
        }
        if (!disabledViews.contains(mPlaybackBtn) && playbackEnabled) {
            val enableCloudPlayback = presenter?.getBundlePlayMode() != 201
            mPlaybackBtn.isEnabled = enableCloudPlayback
            mPlaybackBtn.visibility = if (enableCloudPlayback) VISIBLE else GONE
        }
    }

    /**
     * set be brightness icon status of menu
     *
     * @param isSuperLightOn
     * @param isWhiteLightOn
     */
    fun setLightStatus(isSuperLightOn: Boolean, isWhiteLightOn: Boolean) {
        // Super white light takes precedence over white light. Every branch returns the same
        // lightItem, so its selection is true when either light is on. The 0/1/2 tag feeds
        // onClick's light branch.
        val view: View? = when {
            isSuperLightOn -> {
                mMenuLight.setImageResource(DrawableRes2.horizontal_livepreview_body_brightlight_s)
                mMenuLight.tag = 1
                rightMenuBinding?.lightItem
            }

            isWhiteLightOn -> {
                mMenuLight.setImageResource(DrawableRes2.horizontal_livepreview_body_light_h)
                mMenuLight.tag = 2
                rightMenuBinding?.lightItem
            }

            else -> {
                mMenuLight.setImageResource(DrawableRes2.horizontal_livepreview_body_light_n)
                mMenuLight.tag = 0
                rightMenuBinding?.lightItem
            }
        }
        view?.isSelected = isSuperLightOn || isWhiteLightOn
        rightMenuBinding?.lightItem?.stopRightIconLoading()
    }

    /**
     * Acts only after the PIR panel has been inflated.
     */
    fun updateLightStatus(lightMode: String?, isSuccess: Boolean) {
        if (viewBinding.pirStub.parent == null) {
            mMenuLight.isSelected = isSuccess
            pirBinding?.pirLightView?.isSelected = isSuccess
        }
    }

    /**
     * Ignored while the sound button is disabled, for example during privacy mode.
     */
    fun setSoundState(isSound: Boolean) {
        if (mSoundBtn.isEnabled) {
            mSoundBtn.isSelected = isSound
            mSoundBtn.setImageResource(if (isSound) DrawableRes2.menu_first_soundon_hor else DrawableRes2.menu_first_soundoff_hor)
        }
    }

    fun disableSplitButton() {
        mSplitBtn.isEnabled = false
        mSplitBtn.alpha = 0.5F
    }

    /**
     * reset the button status of the bottom bar
     */
    fun resetButtonStates() {
        switchMode(Mode.normal)
        mSplitBtn.isSelected = false
        mPtzBtn.isSelected = false
        mZoomFocus.isSelected = false
        mPIRBtn.isSelected = false
    }

    /**
     * Merges with the previous tag. For example, tag 2 (sound only) plus isPirLightOn gives 3, and
     * tag 1 plus isPirSoundOn also gives 3. Both false resets the tag to 0.
     */
    fun updatePirButton(isPirLightOn: Boolean, isPirSoundOn: Boolean) {
        if (isPirLightOn && isPirSoundOn) {
            mPIRBtn.tag = PIR_LIGHT_AND_SOUND_ON
            mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_sirenlightandsiren_s)
        } else if (isPirLightOn) {
            if (mPIRBtn.tag == PIR_SOUND_ON) {
                mPIRBtn.tag = PIR_LIGHT_AND_SOUND_ON
                mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_sirenlightandsiren_s)
            } else {
                mPIRBtn.tag = PIR_LIGHT_ON
                mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_sirenlight_s)
            }
        } else if (isPirSoundOn) {
            if (mPIRBtn.tag == PIR_LIGHT_ON) {
                mPIRBtn.tag = PIR_LIGHT_AND_SOUND_ON
                mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_sirenlightandsiren_s)
            } else {
                mPIRBtn.tag = PIR_SOUND_ON
                mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_siren_s)
            }
        } else {
            mPIRBtn.tag = PIR_LIGHT_AND_SOUND_OFF
            mPIRBtn.setImageResource(DrawableRes2.horizontal_livepreview_body_light_n)
        }
    }

    // 点亮云台按钮
    fun setPtzEnabled(enable: Boolean) {
        mPtzBtn.isSelected = enable
    }

    /**
     * Shows or hides the PTZ button for the current window.
     */
    fun setPtzVisible(visible: Boolean) {
        mPtzBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Current more-menu state. The function_iv click flips it, and onAutoHide re-applies it.
     */
    private var isShowMore: Boolean = false

    /**
     * 更多键显示控制
     */
    fun updateMoreIcon(isShowMore: Boolean) {
        if (mPTZContainer?.visibility == VISIBLE) {
            presenter?.switchPtzMode()
        }
        this.isShowMore = isShowMore
        if (isShowMore) {
            mMoreIcon.setImageResource(DrawableRes2.horizontal_livepreview_body_fold_n)
            viewBinding.moreMenuContainer.visibility = VISIBLE
        } else {
            mMoreIcon.setImageResource(DrawableRes2.horizontal_livepreview_body_more_new)
            viewBinding.moreMenuContainer.visibility = GONE
        }
    }

    /**
     * A click on any of these ids clears the background tint at the end of onClick.
     */
    private val closeIds by lazyNone {
        listOf<Int>(
            IdRes2.home_menu_playback,
            IdRes2.menu_hor_ptz_zoom,
            IdRes2.menu_hor_ptz_aperture,
            IdRes2.menu_h_record,
            IdRes2.fisheye_btn,
            IdRes2.menu_h_camera,
            IdRes2.menu_light,
            IdRes2.ptz_btn,
            IdRes2.zoom_btn,
            IdRes2.menu_h_talk,
            IdRes2.function_iv,
            IdRes2.sound_btn,
            IdRes2.menu_siren
        )
    }

    /**
     * The modes that switchMode tints with the transparent neutral background.
     */
    private val maskModes by lazyNone {
        listOf<Mode>(
            Mode.ptz, Mode.filter, Mode.fishEye, Mode.light, Mode.pir, Mode.split, Mode.zoomFocus, Mode.moreFunc, Mode.lock
        )
    }

    /**
     * 检查鱼眼功能是否受支持
     *
     * @return true，如果支持鱼眼功能；否则，返回false
     */
    private fun checkFishEyeSupport(): Boolean {

        // A zero-channel window and a non-fisheye stream both show the same accessory-disabled
        // toast and keep the fisheye menu closed.
        if (PlayHelper.isCloudZeroWindow(presenter!!.getPlayerWindowInfo(presenter!!.getCurrentWindow()))) {
            ToastUtil.Companion.show(context, context.resources.getString(StringRes2.web_cos_accessoryCaps_disabled))
            return false
        }
        val proxy = presenter!!.getPlayManager()!!
        if (!proxy.isFishEyeStream(presenter!!.getCurrentWindow())) {
            ToastUtil.Companion.show(context, context.resources.getString(StringRes2.web_cos_accessoryCaps_disabled))
            return false
        }
        return true
    }

    /**
     * 隐藏变焦变倍图标
     */
    fun hideZoomFocusButton() {
        mZoomFocus.visibility = View.GONE
    }

    fun onPreviewWindowChanged(show: Boolean) {
    }

    /**
     * Inflates the rain-brush panel first so the play toggle exists to take the icon.
     */
    fun setRainBrushPlaying(isOpen: Boolean) {
        inflateRainBrushView()
        stubRainBrushBinding?.playToggle?.setImageResource(if (isOpen) DrawableRes2.horizontal_livepreview_body_play_on_h else DrawableRes2.preview_rainbrush_play_open_btn_land)
    }

    /**
     * Tag 1 is VR, 2 is correction and 0 is off, and VR wins if both are true. onClick reads the
     * tag to decide whether a tap closes the active mode or opens the menu.
     */
    fun setFishEyeStatus(isVrModeOpen: Boolean, isCorrectOpen: Boolean) {
        if (isVrModeOpen) {
            mFishEyeBtn.setImageResource(DrawableRes2.smb_icon_horizontal_vrmode_24_s)
            mFishEyeBtn.tag = 1
        } else if (isCorrectOpen) {
            mFishEyeBtn.setImageResource(DrawableRes2.smb_icon_horizontal_correct_24_s)
            mFishEyeBtn.tag = 2
        } else {
            mFishEyeBtn.setImageResource(DrawableRes2.menu_first_fisheye_new)
            mFishEyeBtn.tag = 0
        }
    }

    fun setFishEyeSelected(isFishEye: Boolean) {
        mFishEyeBtn.isSelected = isFishEye
    }

    fun setFavBtnStatus(isFav: Boolean) {
    }

    fun setDoubleStreamEnable(enable: Boolean) {
    }

    fun setStreamEnable(enable: Boolean) {
    }

    /**
     * streamName must not be null, or the !! throws.
     */
    fun setBackgroundLight(streamName: String?) {
        val drawableRes = RecordFileUtils.getStreamResolutionRes(streamName!!, true)
        mStreamBtn.setImageResource(drawableRes)
    }

    /**
     * Must run before the user can interact. mViewMode is scoped to owner, while the ball-position
     * and zoom-focus view models are scoped to the activity and so are shared across that
     * activity.
     */
    fun bindPresenter(
        presenter: PreviewPlayPresenter<*, *>?,
        owner: ViewModelStoreOwner,
        activity: FragmentActivity,
        overlayManager: PtzOverlayManager?
    ) {
        this.overlayManager = overlayManager
        this.presenter = presenter
        mViewMode = ViewModelProvider(owner).get(PreviewWindowInfoViewModel::class.java)
        mBallPositionViewModel = ViewModelProvider(activity).get(BallPositionViewModel::class.java)
        zoomFocusViewMode = ViewModelProvider(activity).get(ZoomFocusPopViewMode::class.java)
    }

    /**
     * Target of the PTZ overlay offset. When it is null, the offset calls are skipped.
     */
    private var overlayManager: PtzOverlayManager? = null

    /**
     * Set in bindPresenter. The zoom-focus query and change calls are skipped while it is null.
     */
    private var zoomFocusViewMode: ZoomFocusPopViewMode? = null

    /**
     * Sets the count to -1 to mark that no countdown is running. removeCallbacksAndMessages(null)
     * clears everything queued on that handler, not only messages 3001 and 3002.
     */
    fun finishSirenAction(sirenCountdownHandler: Handler) {
        sirenCountTime = -1
        rightMenuBinding?.sirenItem?.stopRightIconLoading()
        rightMenuBinding?.sirenItem?.isSelected = false
        rightMenuBinding?.sirenItem?.setLeftText(resources.getString(StringRes2.Video_Drive_Away))
        sirenCountdownHandler.removeCallbacksAndMessages(null)
    }

    fun updateSirenState(isSuccess: Boolean) {
        rightMenuBinding?.sirenItem?.isSelected = isSuccess
        rightMenuBinding?.sirenItem?.stopRightIconLoading()
    }

    fun setBallPositionState(isOpen: Boolean) {
        rightMenuBinding?.ballPositionItem?.isSelected = isOpen
        rightMenuBinding?.ballPositionItem?.stopRightIconLoading()
    }

    /**
     * Remaining siren seconds, or -1 after finishSirenAction.
     */
    private var sirenCountTime = 0

    /**
     * Written by fillPtzAbilities on the IO thread and by bindRightMenuItems on the main thread.
     * Read by onClick's light branch, isNoShowMore and showIconByDeviceAbility.
     */
    var hasSuperWhiteLightAbility = false
    var hasWhiteLightAbility = false
    var hasSearchLightAbility = false

    private var channelCapability: DevicePermissions? = null

    /**
     * The privacy item stays enabled while privacy is on even when not playing, so privacy can be
     * switched off while stopped. Ball position needs playback plus picture-in-picture or reverse
     * picture-in-picture.
     */
    private fun setToolBarItemEnable(playing: Boolean) {
        val windowInfo = presenter!!.getWindowInfo(presenter!!.getCurrentWindow())
        rightMenuBinding?.privacyItem?.isEnabled = playing || privacyOn

        rightMenuBinding?.lightItem?.isEnabled = playing
        rightMenuBinding?.sirenItem?.isEnabled = playing
        rightMenuBinding?.ballPositionItem?.isEnabled = playing &&
                (windowInfo.playerWindowInfo.cellWindowMode == CellWindowMode.PicInPic ||
                        windowInfo.playerWindowInfo.cellWindowMode == CellWindowMode.ReversePicInPic)

        rightMenuBinding?.privacyItem?.alpha = if (!playing && !privacyOn) 0.5F else 1F
        rightMenuBinding?.lightItem?.alpha = if (playing) 1F else 0.5F
        rightMenuBinding?.sirenItem?.alpha = if (playing) 1F else 0.5F
        rightMenuBinding?.ballPositionItem?.let {
            it.alpha = if (!it.isEnabled) 0.5F else 1F
        }

    }

    /**
     * Zero channel windows only keep capture and record while playing.
     *
     * @param isZeroChannel whether the current window is a zero channel
     */
    fun setZeroChannelMode(isZeroChannel: Boolean) {
        // Always hides the more and PTZ buttons and disables playback and every function button
        // first. For a playing zero channel it then re-enables capture and record unless they are
        // restricted; in every other case the buttons stay disabled here.
        mMoreFunc.visibility = View.GONE
        mPtzBtn.visibility = View.GONE
        mPlaybackBtn.isEnabled = false
        mPlaybackBtn.alpha = 0.5F

        setFunctionBtnEnable(false)
        if (!isZeroChannel || presenter == null || !presenter!!.isPlaying()) {
            return
        }

        if (!disabledViews.contains(mCaptureBtn)) {
            mCaptureBtn.isEnabled = true
            mCaptureBtn.alpha = 1F
        }

        if (!disabledViews.contains(mRecordBtn)) {
            mRecordBtn.isEnabled = true
            mRecordBtn.alpha = 1F
        }
    }

    /**
     * 设置按钮区域按钮状态
     *
     * @param enable 状态
     */
    fun setFunctionBtnEnable(enable: Boolean) {
        // Enabling re-applies disabledViews afterwards, so restricted buttons stay off. Playback
        // is forced off once disablePlayback has run.
        for (view in mEnableViewContainer) {
            view.isEnabled = enable
            view.alpha = if (enable) 1F else 0.5F
        }

        if (enable) {
            for (view in disabledViews) {
                view.isEnabled = false
                view.alpha = 0.5F
            }
        }

        if (!playbackEnabled) {
            mPlaybackBtn.isEnabled = false
            mPlaybackBtn.alpha = 0.5F
        }
    }

    /**
     * No method in this class sets playbackEnabled back to true, so updateCloudButtons,
     * setFunctionBtnEnable and onClick keep playback off after this call.
     */
    fun disablePlayback() {
        playbackEnabled = false
        mPlaybackBtn.isEnabled = false
        mPlaybackBtn.alpha = 0.5F
    }

    fun disableStreamButton() {
        mStreamBtn.alpha = 0.5F
        mStreamBtn.setImageResource(DrawableRes2.menu_first_stream_hor)
        mStreamBtn.isEnabled = false
    }

    /**
     * The stream button is where the play mode is chosen; it shows selected while the normal play
     * mode is on.
     */
    fun setNormalModeSelected(selected: Boolean) {
        mStreamBtn.isSelected = selected
    }

    fun enableStreamButton() {
        mStreamBtn.alpha = 1F
        mStreamBtn.isEnabled = true
    }

    /**
     * Changes only the mode flag. Panels and background stay as they are.
     */
    fun setMode(mode: Mode) {
        mCurrentMode = mode
    }

    /**
     * On tablets only, posts CONTROL_VIEW_GONE when this view or one of its ancestors becomes
     * GONE.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.GONE && ProviderManager.getAppProvider().isTablet()) {
            PlayHelper.postEvent(ControlActionEvent.PLAY_BOTTOM_CONTROL_VIEW_GONE)
        }
    }

    /**
     * Cancels the ability job so its main-thread continuation does not update views after
     * detachment.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelShowIconJob()
    }

    /**
     * Hides the PIR button and ends any siren countdown.
     */
    fun hidePirButton(isSirenLightMode: Boolean, hasPtzAbility: Boolean, sirenCountdownHandler: Handler) {
        mPIRBtn.visibility = View.GONE
        finishSirenAction(sirenCountdownHandler)
    }

    /**
     * When hiding, slides the PTZ container 40dp down over 300ms; when showing, slides it back up.
     * Then it sets the given visibility on every bar view. A hide returns early if the back button
     * is already INVISIBLE, so repeated hides do not replay the animation.
     */
    private fun setViewContainVisible(visible: Int) {
        // 动画实现实时显示与隐藏
        if (visible == View.VISIBLE) {
            val animator = ObjectAnimator.ofFloat(mPTZContainer, "translationY", 40.dp.toFloat(), 0f)
            animator.duration = 300
            animator.start()
        } else {
            val view = mShowViewContainer[0]
            if (view.visibility == View.INVISIBLE) {
                return
            }
            val animator = ObjectAnimator.ofFloat(mPTZContainer, "translationY", 0f, 40.dp.toFloat())
            animator.duration = 300
            animator.start()
        }

        for (view in mShowViewContainer) view.visibility = visible
    }

    /**
     * Maps the pressed button to zoom out, zoom in, aperture add or aperture decrease; any other
     * id sends unknown. ACTION_DOWN starts the operation, and up, cancel or outside stops it.
     * Returning true consumes the event, so these buttons never get a click.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val id = view.id
        var type = PTZDispatcher.PtzOperationType.unknow
        if (id == IdRes2.zoom_big_iv) {
            type = PTZDispatcher.PtzOperationType.zoomout
        } else if (id == IdRes2.zoom_small_iv) {
            type = PTZDispatcher.PtzOperationType.zoomin
        } else if (id == IdRes2.aperture_big_iv) {
            type = PTZDispatcher.PtzOperationType.aperture_add
        } else if (id == IdRes2.aperture_small_iv) {
            type = PTZDispatcher.PtzOperationType.aperture_dec
        }
        val action = motionEvent.action and MotionEvent.ACTION_MASK
        if (action == MotionEvent.ACTION_DOWN) {
            view.isPressed = true
            presenter!!.operatePtz(type, false, true)
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE) {
            view.isPressed = false
            presenter!!.operatePtz(type, true, true)
        }
        return true
    }

    override fun onClick(view: View) {
        // Restricted views do nothing.
        if (disabledViews.contains(view)) return
        val id = view.id
        // While privacy is on, only taps on privacy, more, back, split, expand and more-close pass
        // through. Other taps are dropped, and a talk tap also shows the talk-not-supported toast
        // when the country check matches.
        if (privacyOn && !(
                    id == IdRes2.menu_privacy
                            || id == IdRes2.function_iv
                            || id == IdRes2.hor_back_iv
                            || id == IdRes2.split_btn
                            || id == IdRes2.expand_img
                            || id == IdRes2.more_func_close
                    )
        ) {
            if (CountryHelper.isOman(getContext()) && id == IdRes2.menu_h_talk) {
                Toast.makeText(getContext(), resources.getString(StringRes2.preview_talk_not_supportd), Toast.LENGTH_LONG).show()
            }
            return
        }
        if (id == IdRes2.hor_back_iv) {
            presenter?.onBackClick()
        } else if (id == IdRes2.stream_btn) {
            // Stream taps are ignored unless playing.
            if (!presenter!!.isPlaying()) return
            PlayHelper.postEvent(ControlActionEvent.IPC_STREAM_ACTION)
        } else if (id == IdRes2.menu_h_lock) {
            PlayHelper.postEvent(ControlActionEvent.VTO_LOCK_ACTION)
        } else if (id == IdRes2.sound_btn) {
            requestSoundToggle()
        } else if (id == IdRes2.split_btn) {
            PlayHelper.postEvent(ControlActionEvent.SPLIT_SCREEN_ACTION)
        } else if (id == IdRes2.home_menu_playback) {
            presenter!!.openPlaybackActivity()
        } else if (IdRes2.menu_h_record == id) {
            // The event reflects the state before the toggle: while recording it sends
            // RECORD_STOP_CLICK, and then switchRecord flips the recording.
            PlayHelper.postEvent(if (presenter!!.isCurrentWindowPlaying()) ControlActionEvent.RECORD_STOP_ACTION else ControlActionEvent.RECORD_START_ACTION)
            presenter!!.maximizeWindow(PlayConstants.ALL_WINDOW_INDEX)

        } else if (IdRes2.menu_h_camera == id) {
            presenter!!.takeSnapshotWithPermission(PlayConstants.ALL_WINDOW_INDEX)
        } else if (IdRes2.menu_h_talk == id) {
            if (CountryHelper.isOman(getContext())) {
                Toast.makeText(getContext(), resources.getString(StringRes2.preview_talk_not_supportd), Toast.LENGTH_LONG).show()
                return
            }
            // Taps are ignored while connecting and stop talk when already talking. Otherwise the
            // tap only posts TALK_CLICK and does not start talk here.
            if (mTalkBtn.tag == TALK_STATUS_CONNECTING) {
                return
            }
            if (presenter!!.isTalking()) {
                presenter!!.stopTalk()
                return
            }
            PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION)
        } else if (IdRes2.ptz_btn == id) {
            presenter!!.switchPtzMode()
        } else if (id == IdRes2.expand_img) {
            PlayHelper.postEvent(ControlActionEvent.ADD_MORE_FUNC_VIEW_ACTION)
        } else if (id == IdRes2.fisheye_btn) {
            // A tag of 0 or null means no fisheye mode is active, so support is checked before the
            // menu opens. Tag 1 or 2 closes VR or correction at once without that check; for
            // example, tag 2 calls switchFishEyeCorrect(false) and returns.
            if ((mFishEyeBtn.tag == null || mFishEyeBtn.tag == 0) && !checkFishEyeSupport()) return
            if (mFishEyeBtn.tag != null && mFishEyeBtn.tag == 1) {
                switchFishEyeVr(false)
                return
            }
            if (mFishEyeBtn.tag != null && mFishEyeBtn.tag == 2) {
                switchFishEyeCorrect(false)
                return
            }
            PlayHelper.postEvent(ControlActionEvent.REMOVE_CONTROL_VIEW_ACTION)
            val bundle = Bundle()
            bundle.putInt("integer_param", 19)
            PlayHelper.postEventWithBundle(ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION, bundle)
        } else if (id == IdRes2.raninbrush_btn) {
            if (!view.isSelected) {
                PlayHelper.postEvent(ControlActionEvent.RAIN_BRUSH_OPEN_ACTION)
            } else {
                PlayHelper.postEvent(ControlActionEvent.REMOVE_CONTROL_VIEW_ACTION)
            }
        } else if (id == IdRes2.pir_btn) {
            if (!view.isSelected) {
                PlayHelper.postEvent(ControlActionEvent.PIR_OPEN_ACTION)
            } else {
                PlayHelper.postEvent(ControlActionEvent.REMOVE_CONTROL_VIEW_ACTION)
            }
        } else if (id == IdRes2.menu_siren) {
            if (isDeviceOffline()) return
            // The flag is true when the siren image carries the sound-off drawable tag and is
            // visible.
            val flag = (mSirenImg.tag == DrawableRes2.horizontal_livepreview_sound_n && mSirenImg.visibility == View.VISIBLE)
            presenter!!.switchAccessory(1, flag)
        } else if (id == IdRes2.menu_light) {
            if (isDeviceOffline()) return
            // Without super white light, a tap toggles the plain light from tag 0. With only super
            // white light, it toggles that light. With several lights, a light that is on (tag 1
            // or 2) is switched off, and tag 0 or a null tag opens the light menu instead.
            val flag = mMenuLight.tag == 0
            if (!hasSuperWhiteLightAbility) {
                if (mMenuLight.tag != null) {
                    lightAction(mMenuLight.tag == 0)
                }
            } else {
                if (!hasWhiteLightAbility && !hasSearchLightAbility) {
                    setSuperWhiteLight(flag)
                } else if (mMenuLight.tag != null) {
                    if (mMenuLight.tag == 1) {
                        setSuperWhiteLight(false)
                    } else if (mMenuLight.tag == 2) {
                        lightAction(false)
                    } else {
                        PlayHelper.postEvent(ControlActionEvent.LIGHT_OPEN_ACTION)
                    }
                } else {
                    PlayHelper.postEvent(ControlActionEvent.LIGHT_OPEN_ACTION)
                }
            }
        } else if (id == IdRes2.menu_hor_ptz_zoom || id == IdRes2.menu_hor_ptz_aperture || id == IdRes2.menu_hor_ptz_locate) {
            // Zoom and aperture toggle their panels, and locate hides the PTZ container and adds
            // integer_param 17. All three then post PTZ_MENU_CLICK.
            val bundle = Bundle()
            val event = ControlActionEvent.ADD_PREVIEW_CHILD_CONTROL_ACTION
            if (id == IdRes2.menu_hor_ptz_zoom) {
                mZoomImg.isSelected = !mZoomImg.isSelected
                setZoomFocusPanelVisible(mZoomImg.isSelected)
            } else if (id == IdRes2.menu_hor_ptz_aperture) {
                mApertureImg.isSelected = !mApertureImg.isSelected
                setApertureMenuVisible(mApertureImg.isSelected)
            } else if (id == IdRes2.menu_hor_ptz_locate) {
                bundle.putInt("integer_param", 17)
                setPtzSelectedLocate(true)
            }
            PlayHelper.postEventWithBundle(event, bundle)
        } else if (id == IdRes2.function_iv) {
            // Flips the stored flag before applying it, so each tap alternates between open and
            // folded.
            isShowMore = !isShowMore

            updateMoreIcon(isShowMore)
        } else if (id == IdRes2.menu_privacy || id == IdRes2.miv_privacy_mode) {
            // Same flow as onPrivacyItemClick without the talk stop and the spinner: stop
            // recording, request the opposite state, and replay all windows if privacy was on.
            if (presenter != null && presenter!!.isCurrentWindowPlaying()) {
                PlayHelper.postEvent(ControlActionEvent.PRIVACY_RECORD_STOP_ACTION)
                presenter!!.maximizeWindow(PlayConstants.ALL_WINDOW_INDEX)
            }
            if (device != null && device?.cloudDevice != null) {
                presenter!!.closeCamera(device!!.cloudDevice, channelEntity, !privacyOn)
                if (privacyOn) {
                    presenter!!.wakeWindow(PlayConstants.ALL_WINDOW_INDEX)
                }
            }
        } else if (id == IdRes2.close_ptz_menu_iv) {
            presenter!!.switchPtzMode()
        } else if (id == IdRes2.close_zoom_focus_menu_iv) {
            PlayHelper.postEvent(ControlActionEvent.CLOSE_ZOOM_FOCUS_ACTION)
        } else if (id == IdRes2.fish_eye_cancel) {
            closeFishEyeMenu()
        } else if (id == IdRes2.more_func_close) {
            closeMoreFunc()
        } else if (id == IdRes2.vto_lock_close) {
            hideVtoLock()
        } else if (id == IdRes2.definition_close) {
            switchMode(Mode.normal)
        } else if (id == IdRes2.fish_eye_correct_rl) {
            // Toggles from the panel's current selection, closes the menu, then sets the button
            // from mFishEyeModeState. For example, turning correction on stores state 1, which
            // gives tag 2.
            if (fishEyeBinding?.fishEyeCorrect?.isSelected == true) {
                switchFishEyeCorrect(false)
            } else {
                switchFishEyeCorrect(true)
            }
            closeFishEyeMenu()
            setFishEyeStatus(mFishEyeModeState == 3, mFishEyeModeState == 1)
        } else if (id == IdRes2.fish_eye_vr_rl) {
            if (fishEyeBinding?.fishEyeVr?.isSelected == true) {
                switchFishEyeVr(false)
            } else {
                switchFishEyeVr(true)
            }
            closeFishEyeMenu()
            setFishEyeStatus(mFishEyeModeState == 3, mFishEyeModeState == 1)
        } else if (id == IdRes2.rain_brush_cancel) {
            switchMode(Mode.normal)
        } else if (id == IdRes2.rainbrush_start) {
            // Each rain-brush action sends its own command code together with the selected
            // seconds.
            val rainBrushSelectTime = getRainBrushSelectTime()
            presenter!!.controlRainBrush(429, rainBrushSelectTime)
        } else if (id == IdRes2.rainbrush_stop) {
            val rainBrushSelectTime = getRainBrushSelectTime()
            presenter!!.controlRainBrush(430, rainBrushSelectTime)
        } else if (id == IdRes2.rainbrush_once) {
            val rainBrushSelectTime = getRainBrushSelectTime()
            presenter!!.controlRainBrush(428, rainBrushSelectTime)
        } else if (id == IdRes2.pir_cancel || id == IdRes2.iv_cancel) {
            switchMode(Mode.normal)
        } else if (id == IdRes2.pir_light_rl) {
            // Sends the inverse of the row's selection, flips the row, then returns to normal
            // mode; the siren row below works the same way.
            presenter!!.switchAccessory(0, pirBinding?.pirLightView?.isSelected != true)
            pirBinding?.pirLightView?.let { it.isSelected = !it.isSelected }
            switchMode(Mode.normal)
        } else if (id == IdRes2.pir_siren_rl) {
            presenter!!.switchAccessory(1, pirBinding?.pirSirenView?.isSelected != true)
            pirBinding?.pirSirenView?.let { it.isSelected = !it.isSelected }
            switchMode(Mode.normal)
        } else if (id == IdRes2.white_light_rl) {
            lightAction(true)
            switchMode(Mode.normal)
        } else if (id == IdRes2.super_white_light_rl) {
            setSuperWhiteLight(true)
            switchMode(Mode.normal)
        } else if (IdRes2.zoom_btn == id) {
            presenter?.switchZoomFocusMode()
        } else if (id == IdRes2.iv_switch_playback) {
            if (playbackEnabled) {
                // Casts the context to FragmentActivity, which throws for any other context.
                PlayContainerViewModel.activityViewModel(context as FragmentActivity).updateState(PlayState.StateOne)
            }
        } else if (id == IdRes2.iv_split_screen_close) {
            viewBinding.splitStub.visibility = View.GONE
        } else if (id == IdRes2.iv_stream_size) {
            StreamSizePopupLauncher.show(getContext(), presenter!!)
        }
        // Runs after every branch that did not return early.
        if (closeIds.contains(id)) {
            setBackgroundColor(0)
        }
    }

    /**
     * A device counts as offline only when isOnline equals "false" ignoring case. With no
     * presenter it counts as offline, while a missing window, device or flag counts as online.
     */
    private fun isDeviceOffline(): Boolean {
        val presenter = presenter ?: return true
        val windowInfo = presenter.getWindowInfo(presenter.getCurrentWindow())
        return "false".equals(windowInfo?.device?.cloudDevice?.isOnline, true)
    }

    /**
     * Updates the icon from isSoundOpen inside the switch callback, after the switch completes.
     */
    private fun requestSoundToggle() {
        presenter!!.checkAudioAbilityThenRun(PlayConstants.ALL_WINDOW_INDEX) {
            setSoundState(presenter!!.isCurrentAudioOn())
        }
    }

    /**
     * Stops all four item spinners. Until the more menu has been inflated this does nothing.
     */
    fun stopAllRightIcons() {
        rightMenuBinding?.lightItem?.stopRightIconLoading()
        rightMenuBinding?.sirenItem?.stopRightIconLoading()
        rightMenuBinding?.privacyItem?.stopRightIconLoading()
        rightMenuBinding?.ballPositionItem?.stopRightIconLoading()
    }
}
