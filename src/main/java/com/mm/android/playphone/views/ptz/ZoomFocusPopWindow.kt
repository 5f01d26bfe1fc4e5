/*
 * Shows a popup for adjusting the current play window's zoom focus with a seek bar, minus and plus
 * buttons, and a close button. initContent gets the view model from the hosting activity, wires
 * the views, and then loads the stored value into the seek bar. Both buttons and the end of a
 * seek-bar drag go through setZoomFocus. It shows a wait dialog on the PreviewFragment, sends the
 * request through the view model, and updates the seek bar from the result. startProgress links
 * the drag-start listener to that result callback, so a failed drag can be undone.
 */
package com.mm.android.playphone.views.ptz

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ids.ViewIds as IdRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playphone.preview.camera.PreviewFragment
import com.mm.android.playphone.viewmode.ZoomFocusPopViewMode
import com.galtedex.core.ui.play.UsableSeekbar

/**
 * 说明 : 调焦
 */
class ZoomFocusPopWindow(view: View, width: Int, height: Int) : BasePopWindow(view, width, height), View.OnClickListener, View.OnTouchListener {
    /**
     * Must be set through setPresenter before the window is shown; while it is null, initData,
     * setZoomFocus and onTouch do nothing.
     */
    private var presenter: BasePlayPresenter<*, *>? = null
    // 拖动开始时的进度，设置失败时恢复
    private var startProgress: Int = 0
    lateinit var mCloseImg: ImageView
    lateinit var mActivity: Activity
    lateinit var mViewMode: ZoomFocusPopViewMode
    lateinit var mSeekbar: UsableSeekbar

    /**
     * Being neither outside-touchable nor focusable keeps the popup from taking input focus or
     * reacting to touches outside it.
     */
    init {
        setOutsideTouchable(false)
        isFocusable = false
    }

    private fun initViews(view: View, context: Context) {
        mCloseImg = view.findViewById(IdRes.close_btn)
        mCloseImg.setOnClickListener(this)
        view.findViewById<View>(IdRes.zoom_reduce).setOnClickListener(this)
        view.findViewById<View>(IdRes.zoom_plus).setOnClickListener(this)
        mSeekbar = view.findViewById(IdRes.seekbar)
        mSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                startProgress = seekBar.progress
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress is divided by 100, so releasing at 45 sends 0.45 with type cover; on
                // failure the bar returns to the value saved when the drag began.
                setZoomFocus(seekBar.progress / 100f, "cover")
            }

        })
    }

    private fun initData() {
        val basePresenter = presenter ?: return
        val windowInfo = basePresenter.getWindowInfo(basePresenter.getCurrentWindow())
        // A null result leaves the seek bar at its current position.
        mViewMode.getZoomFocusPass(windowInfo.device, windowInfo.channel) {
            it?.let {
                mSeekbar.progress = it
            }
        }
    }

    /**
     * 设置调焦的相应方法
     * e:0-1
     * type: small,large,cover
     */
    private fun setZoomFocus(e: Float, type: String) {
        val basePresenter = presenter ?: return
        // Only a PreviewFragment host can show the wait dialog, so any other host returns before a
        // request is sent.
        if ((basePresenter.getmView().get() !is PreviewFragment)) {
            return
        }
        val baseFragment = basePresenter.getmView().get() as PreviewFragment
        baseFragment.showProgressDialog(StringRes.common_msg_wait, true)
        val windowInfo = basePresenter.getWindowInfo(basePresenter.getCurrentWindow())
        mViewMode.setZoomFocus(windowInfo.device, windowInfo.channel, type, e.toString()) { isSuccess ->
            LogUtil.d("V1.99.850", "isSuccess = " + isSuccess)
            // The dialog is closed on both success and failure, before the seek bar is adjusted.
            baseFragment.hideProgressDialog()
            when (type) {
                "small" -> {
                    if (isSuccess) {
                        // Each button sends a fixed 0.2 step, mirrored here as 20 progress units
                        // and applied only on success; for example, 60 becomes 40.
                        mSeekbar.progress -= 20
                    }
                }

                "large" -> {
                    if (isSuccess) {
                        mSeekbar.progress += 20
                    }
                }

                "cover" -> {
                    if (!isSuccess) {
                        mSeekbar.progress = startProgress
                    }
                }
            }
        }
    }

    override fun initContent(activity: Activity) {
        contentView.apply {
            this@ZoomFocusPopWindow.mActivity = activity
            val activitys = this@ZoomFocusPopWindow.mActivity
            // The view model is scoped to the hosting activity, so that activity must be an
            // AppCompatActivity or this cast throws; it must be assigned before initData uses it.
            mViewMode = ViewModelProvider(activitys as AppCompatActivity).get(ZoomFocusPopViewMode::class.java)
            initViews(contentView, activity)
            // Runs after initViews because its callback writes to mSeekbar.
            initData()
        }
    }

    fun setPresenter(presenter: BasePlayPresenter<*, *>) {
        this.presenter = presenter
    }

    override fun onClick(view: View) {
        val id = view.id
        if (IdRes.back == id) {
            //不处理
        } else if (IdRes.close_btn == id) {
            dismiss()
        } else if (IdRes.zoom_reduce == id) { //调焦-
            setZoomFocus(0.2f, "small")
        } else if (IdRes.zoom_plus == id) { //调焦+
            setZoomFocus(0.2f, "large")
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val type = if (v.id == IdRes.zoom_plus) PTZDispatcher.PtzOperationType.zoomout else PTZDispatcher.PtzOperationType.zoomin
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                v.isSelected = true
                // A press sends false as the second argument, and the release branch below sends
                // true, so each press is paired with one release call.
                presenter?.operatePtz(type, false, true)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_OUTSIDE, MotionEvent.ACTION_CANCEL -> {
                v.isSelected = false
                presenter?.operatePtz(type, true, true)
            }
        }
        // Returning true consumes the whole gesture, so the matching up or cancel event reaches
        // this listener.
        return true
    }

    companion object
}
