/*
 * Implements the portrait bottom bar of a dual-camera preview. It inflates sound, capture, talk,
 * record and stream buttons and sends their clicks, via onClick, either to a PreviewPlayPresenter
 * or to posted control events. The owner calls the update methods to reflect sound, record and
 * talk state in the icons. attachPresenter must be called before any click can happen, because
 * every action dereferences mPresenter with !!. Each constructor inflates and binds the layout, so
 * the lateinit views are ready from construction on.
 */
package com.mm.android.playphone.preview.camera.controlviews

import app.action.ControlActionEvent
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mm.android.mobilecommon.entity.isDualEye
import com.mm.android.mobilecommon.utils.CountryHelper
import com.mm.android.mobilecommon.utils.ToastUtil
import com.mm.android.playmodule.base.BaseView
import com.mm.android.playmodule.helper.PlayConstants
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.ralrevel.add_device.StringResourceIds as StringRes2

class DoubleCameraPlayBottomControlView : BaseView {
    lateinit var mSoundSwitchPortLL: LinearLayout
    var mPresenter: PreviewPlayPresenter<*, *>? = null
    lateinit var mSoundSwitchPortIV: ImageView
    lateinit var mMenuRecordPortIv: ImageView
    lateinit var mMenuCapturePortLL: LinearLayout
    lateinit var mMenuRecordPortLL: LinearLayout
    lateinit var mMenuTalkPortLL: LinearLayout
    lateinit var mMenuTalkPortIV: ImageView
    lateinit var mStreamSwitchPortLL: LinearLayout
    lateinit var mStreamSwitchPortIv: ImageView


    /**
     * Runs the presenter's audio ability check on the default window, then refreshes the icon from
     * the presenter's own audio state inside the callback. The icon therefore follows what the
     * presenter reports after the check.
     */
    private fun audioChangeAction(isSoundIconSelected: Boolean) {
        mPresenter!!.checkAudioAbilityThenRun(PlayConstants.DEFAULT_SELECTED_WINDOW) {
            updateSoundState(mPresenter!!.isCurrentAudioOn)
        }
    }


    private fun captureAction() {
        // Takes a snapshot of the default selected window through the presenter.
        mPresenter!!.takeSnapshotWithPermission(PlayConstants.DEFAULT_SELECTED_WINDOW)
    }

    private fun initView(context: Context) {
        // Passing this as the root attaches the layout's views as children of this view.
        val rootView = LayoutInflater.from(context).inflate(ResourceIds.double_camera_bottom_title, this)
        bindViews(rootView)
    }

    private fun bindViews(rootView: View) {
        mSoundSwitchPortLL = rootView.findViewById(IdRes2.sound_switch_port_ll)
        mMenuCapturePortLL = rootView.findViewById(IdRes2.menu_capture_port_ll)
        mMenuTalkPortLL = rootView.findViewById(IdRes2.menu_talk_port_ll)
        mMenuRecordPortLL = rootView.findViewById(IdRes2.menu_record_port_ll)
        mStreamSwitchPortLL = rootView.findViewById(IdRes2.stream_switch_port_ll)
        mSoundSwitchPortIV = rootView.findViewById(IdRes2.sound_switch_port_tv)
        mMenuTalkPortIV = rootView.findViewById(IdRes2.menu_talk_port_tv)
        mMenuRecordPortIv = rootView.findViewById(IdRes2.menu_record_port_tv)
        mStreamSwitchPortIv = rootView.findViewById(IdRes2.stream_switch_port_tv)
        // All five containers share this view as their listener, and onClick tells them apart by
        // view id.
        mSoundSwitchPortLL.setOnClickListener(this)
        mMenuCapturePortLL.setOnClickListener(this)
        mMenuTalkPortLL.setOnClickListener(this)
        mMenuRecordPortLL.setOnClickListener(this)
        mStreamSwitchPortLL.setOnClickListener(this)
    }

    private fun recordAction(isRecordIconSelected: Boolean) {
        // Maximizes the default selected window whatever flag is passed in.
        mPresenter!!.maximizeWindow(PlayConstants.DEFAULT_SELECTED_WINDOW)
    }

    private fun streamAction() {
        // Does nothing unless the presenter reports playing. It then posts the stream event only
        // when the current window has info and its device is dual-eye.
        if (!mPresenter!!.isPlaying) {
            return
        }
        val info = mPresenter!!.getWindowInfo(mPresenter!!.currentWindow)
        if (info != null && info.device.isDualEye()) {
            PlayHelper.postEvent(ControlActionEvent.DOUBLE_IPC_STREAM_PORT_ACTION)
        }
    }

    fun attachPresenter(presenter: PreviewPlayPresenter<*, *>?) {
        mPresenter = presenter
    }

    fun updateRecordState(isRecording: Boolean) {
        // Only flips the icon's selected flag; no presenter call is made.
        mMenuRecordPortIv.isSelected = isRecording
    }

    /**
     * Enables or disables the five buttons together with the page's other play controls.
     */
    fun updateControlState(enabled: Boolean) {
        for (view in listOf(mSoundSwitchPortLL, mMenuCapturePortLL, mMenuTalkPortLL, mMenuRecordPortLL, mStreamSwitchPortLL)) {
            view.isEnabled = enabled
            view.alpha = if (enabled) 1F else 0.5F
        }
    }

    fun updateSoundState(isSoundOpen: Boolean) {
        mSoundSwitchPortIV.isSelected = isSoundOpen
    }

    fun updateTalkIcon(isTalking: Boolean) {
        // Uses two distinct drawables rather than the selected flag used by the sound and record
        // icons.
        if (isTalking) {
            mMenuTalkPortIV.setImageResource(DrawableRes2.portraitscreen_talkon_h)
        } else {
            mMenuTalkPortIV.setImageResource(DrawableRes2.portraitscreen_talk_n)
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            IdRes2.sound_switch_port_ll -> audioChangeAction(mPresenter!!.isCurrentAudioOn)
            IdRes2.menu_capture_port_ll -> captureAction()
            // When CountryHelper reports Oman, talk is refused with a toast and nothing else
            // happens.
            IdRes2.menu_talk_port_ll -> if (CountryHelper.isOman(context)) {
                ToastUtil.show(context, resources.getString(StringRes2.preview_talk_not_supportd))
                return
            } else {
                // Acts as a toggle. An active talk is stopped on the presenter directly, while
                // starting talk is requested by posting an event.
                if (mPresenter!!.isTalking()) {
                    mPresenter!!.stopTalk()
                    return
                } else {
                    PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION)
                }
            }
            IdRes2.menu_record_port_ll -> {
                // The event is chosen from isCurrentWindowPlaying. For example, true posts
                // RECORD_STOP_ACTION and false posts RECORD_START_ACTION. The window is then
                // maximized in either case.
                PlayHelper.postEvent(if (mPresenter!!.isCurrentWindowPlaying) ControlActionEvent.RECORD_STOP_ACTION else ControlActionEvent.RECORD_START_ACTION)
                recordAction(mPresenter!!.isCurrentWindowPlaying)
            }
            IdRes2.stream_switch_port_ll -> streamAction()
        }
    }

    /**
     * Every constructor ends in initView, so the views are bound whichever constructor the
     * inflater uses.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

}
