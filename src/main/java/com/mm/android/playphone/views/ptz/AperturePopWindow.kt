/*
 * Shows a popup with two press-and-hold buttons that drive the camera aperture through the
 * presenter's PTZ commands, plus a close button. initContent stores the activity and wires the
 * views. Each button's touch listener sends one operatePtz call when pressed and another when
 * released, and it consumes the gesture so the release is always seen. Until setPresenter is
 * called, touches are still consumed but nothing is sent.
 */
package com.mm.android.playphone.views.ptz

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.ids.ViewIds as IdRes
import com.ralrevel.add_device.StringResourceIds as StringRes
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow

/**
 * A null width or height is replaced by 0 before being passed to BasePopWindow.
 */
class
/**
 * 说明 : 光圈
 */
AperturePopWindow(view: View, width: Int?, height: Int?) : BasePopWindow(view, width
        ?: 0, height
        ?: 0), View.OnClickListener {

    private var presenter: BasePlayPresenter<*, *>? = null
    private lateinit var activity: Activity

    init {
        setOutsideTouchable(false)
        isFocusable = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews(view: View, context: Context) {
        // Both labels reuse the same aperture string, with " -" or " +" appended.
        val decName = context.getString(StringRes.device_ptz_control_aperture) + " -"
        val addName = context.getString(StringRes.device_ptz_control_aperture) + " +"
        val decTv = view.findViewById<TextView>(IdRes.aperture_tv_dec)
        decTv.text = decName
        val addTv = view.findViewById<TextView>(IdRes.aperture_tv_add)
        addTv.text = addName
        val titleName = view.findViewById<View>(IdRes.close_btn)
        // If the layout has no close_btn, the null check skips wiring it.
        titleName?.setOnClickListener(this)
        view.findViewById<View>(IdRes.aperture_dec).setOnTouchListener { _, event ->
            val type = PTZDispatcher.PtzOperationType.aperture_dec
            val action = event.action and MotionEvent.ACTION_MASK
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (presenter != null) {
                        // A press sends aperture_dec with false as the second argument.
                        presenter!!.operatePtz(type, false, true)
                    }
                }
                // Up, cancel and outside all send the release call, so a gesture that is
                // interrupted or ends off the button still gets its matching call.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> if (presenter != null) {
                    presenter!!.operatePtz(type, true, true)
                }
                else -> {
                }
            }
            // Returning true consumes the gesture, so the matching release event reaches this
            // listener.
            true

        }
        // Mirrors the minus button, using aperture_add.
        view.findViewById<View>(IdRes.aperture_add).setOnTouchListener { _, event ->
            val type = PTZDispatcher.PtzOperationType.aperture_add
            val action = event.action and MotionEvent.ACTION_MASK
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    if (presenter != null) {
                        presenter!!.operatePtz(type, false, true)
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> if (presenter != null) {
                    presenter!!.operatePtz(type, true, true)
                }
                else -> {
                }
            }
            true
        }
    }

    override fun initContent(activity: Activity) {
        contentView.apply {

            // The activity stored here also supplies the label strings in initViews.
            this@AperturePopWindow.activity = activity
            initViews(contentView, activity)
        }
    }

    fun setPresenter(presenter: BasePlayPresenter<*, *>) {
        this.presenter = presenter
    }

    override fun onClick(view: View) {
        val id = view.id
        // The back id does nothing here; only close_btn dismisses the window.
        if (IdRes.back == id) {
            //不处理
        } else if (IdRes.close_btn == id) {
            dismiss()
        }
    }

}
