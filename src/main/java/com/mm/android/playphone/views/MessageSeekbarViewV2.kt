/*
 * Adds a play/pause button to MeessageSeekbarView. It supplies its own layout id, looks the button
 * up in initView after the base call and sends taps to the presenter given through setPresenter.
 * Both the button and the presenter are nullable. If the layout lacks the id, clicks and state
 * updates do nothing, and taps before setPresenter only post the control event.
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

class MessageSeekbarViewV2(context: Context, attr: AttributeSet) : MeessageSeekbarView(context, attr) {
    private var playControlView: AppCompatImageView? = null
    private var presenter: PlaybackPresenter<*, *>? = null

    private fun onPlayControlClick(view: View) {
        playOrStopAction(view.isSelected)
        // The event is posted on every tap, whether or not a presenter is set.
        PlayHelper.postEvent(ControlActionEvent.CONTROL_OPERATE_ACTION)
    }

    private fun playOrStopAction(isSelected: Boolean) {
        // The toggle is decided by the presenter's onPlayPause, whatever the selected flag passed
        // in.
        presenter?.onPlayPause()
    }

    override fun getLayoutId(): Int = ResourceIds.message_seekbar_v2

    override fun initView(context: Context?) {
        super.initView(context)
        playControlView = findViewById(IdRes2.iv_play_control)
        playControlView?.setOnClickListener { onPlayControlClick(it) }
    }

    fun setPresenter(presenter: PlaybackPresenter<*, *>?) {
        this.presenter = presenter
    }

    public fun updatePlayState(isPlaying: Boolean, isLoading: Boolean) {
        // Selected while playing or loading. Disabled only when loading without playing, for
        // example isPlaying false and isLoading true gives selected true and enabled false.
        playControlView?.isSelected = isPlaying || isLoading
        playControlView?.isEnabled = !(!isPlaying && isLoading)
    }

    public fun setPlayBtnVisibility(visibility:Int) {
        // Expects a View visibility constant and does nothing if the button was not found.
        playControlView?.visibility = visibility
    }
}
