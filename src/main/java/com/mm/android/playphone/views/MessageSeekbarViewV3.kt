/*
 * Shows a play/pause button over MeessageSeekbarView, like MessageSeekbarViewV2, but with no
 * presenter setter and no play-state update. A tap calls onPlayPause on the presenter when this
 * object holds one and then always posts a control-operate event. The button is found in initView
 * after the base call and stays null if the layout lacks that id.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.action.ControlActionEvent
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.mm.android.playmodule.helper.PlayHelper
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter

class MessageSeekbarViewV3(context: Context, attr: AttributeSet) : MeessageSeekbarView(context, attr) {
    private var playControlView: AppCompatImageView? = null
    private var presenter: PlaybackPresenter<*, *>? = null

    private fun onPlayControlClick(view: View) {
        playOrStopAction(view.isSelected)
        PlayHelper.postEvent(ControlActionEvent.CONTROL_OPERATE_ACTION)
    }

    private fun playOrStopAction(isSelected: Boolean) {
        presenter?.onPlayPause()
    }

    /**
     * Uses the same layout resource as MessageSeekbarViewV2, so the iv_play_control lookup targets
     * the same button.
     */
    override fun getLayoutId(): Int = ResourceIds.message_seekbar_v2

    override fun initView(context: Context?) {
        super.initView(context)
        playControlView = findViewById(IdRes2.iv_play_control)
        playControlView?.setOnClickListener { onPlayControlClick(it) }
    }

    /**
     * A no-op if the button was not found in the layout.
     */
    public fun setPlayBtnVisibility(visibility:Int) {
        playControlView?.visibility = visibility
    }
}
