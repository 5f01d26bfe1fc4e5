/*
 * Implements a collapsible PTZ panel for a dual-camera preview. A toggle icon swaps with a control
 * area that holds a rudder joystick, and a close icon hides the area again and stops PTZ on the
 * current window. Rudder movements go to the presenter's controlPtz. mPresenter is only a public
 * field here, so it must be assigned before the rudder is touched, or the !! throws.
 */
package com.mm.android.playphone.preview.camera.controlviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.mm.android.playmodule.base.BaseView
import com.mm.android.playmodule.dipatcher.PTZDispatcher
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter
import com.mm.android.playmodule.views.rudder.RudderNew
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds

class DoubleCameraPtzControlView : BaseView {
    lateinit var mDoubleCameraPtzIv: ImageView
    var mPresenter: PreviewPlayPresenter<*, *>? = null
    lateinit var mDoubleCameraPtzControlLL: LinearLayout
    lateinit var mDoubleCameraPtzCloseIv: ImageView
    lateinit var mDoubleCameraPtzRudder: RudderNew

    private fun initView(context: Context) {
        val rootView = LayoutInflater.from(context).inflate(ResourceIds.double_camera_ptz, this)
        bindViews(rootView)
    }

    private fun bindViews(rootView: View) {
        mDoubleCameraPtzRudder = rootView.findViewById(IdRes2.ptz_rudder)
        mDoubleCameraPtzIv = rootView.findViewById(IdRes2.double_camera_ptz_iv)
        mDoubleCameraPtzControlLL = rootView.findViewById(IdRes2.double_camera_ptz_control)
        mDoubleCameraPtzCloseIv = rootView.findViewById(IdRes2.close_ptz_menu_iv)
        mDoubleCameraPtzIv.setOnClickListener(this)
        // onClick has no branch for this container, so a tap on it has no effect. Registering a
        // listener still makes it clickable, so the tap is consumed and does not reach views
        // below.
        mDoubleCameraPtzControlLL.setOnClickListener(this)
        mDoubleCameraPtzCloseIv.setOnClickListener(this)
        // For the unknow operation type, the second controlPtz argument is 1. For every other type
        // it is 0, and z is passed through unchanged.
        mDoubleCameraPtzRudder.setRudderListener { _, type, z ->
            if (type === PTZDispatcher.PtzOperationType.unknow) {
                mPresenter!!.controlPtz(type, 1, z)
            } else {
                mPresenter!!.controlPtz(type, 0, z)
            }
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        when (viewId) {
            IdRes2.double_camera_ptz_iv -> {
                // Opening hides the toggle icon and shows the control area. Closing below reverses
                // this.
                mDoubleCameraPtzIv.visibility = GONE
                mDoubleCameraPtzControlLL.visibility = VISIBLE
            }
            IdRes2.close_ptz_menu_iv -> {
                mDoubleCameraPtzIv.visibility = VISIBLE
                mDoubleCameraPtzControlLL.visibility = GONE
                // Without a presenter, closing only swaps visibility and sends no stop.
                if (mPresenter != null)
                    mPresenter?.controlPtz(PTZDispatcher.PtzOperationType.unknow, 1, false)
            }
        }
    }

    /**
     * Each constructor inflates and binds the layout, so the rudder listener is in place from
     * construction on.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

}
