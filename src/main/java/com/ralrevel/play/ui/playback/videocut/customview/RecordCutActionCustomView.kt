/*
 * The cut page's play button over its window: it shows play while the window is stopped or paused
 * and pause while it plays. A click hands the window to the listener; after a failed play it asks
 * the listener to reconnect instead.
 */
package com.ralrevel.play.ui.playback.videocut.customview

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import app.resources2.DrawableRes2
import com.android.dhsdk.play.common.PlayStatusType
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo

/**
 * The listener passed as ability receives every click; the view itself keeps only the icon and
 * whether the last end of play was a failure.
 */
class RecordCutActionCustomView(
    context: Context,
    val ability: OnActionListener
) : SimpleCustomBaseView(context) {

    interface OnActionListener {
        fun onReconnectClick(winIndex: Int)
        fun onActionBtnClick(playerWindowInfo: PlayerWindowInfo)
    }

    private val actionButton = ImageView(context)
    /**
     * Set by onPlayStatusCallback: true after ePlayFailed, false after ePlayEnd; a click also
     * clears it before reconnecting, and other callbacks leave it unchanged.
     */
    private var failed = false

    init {
        actionButton.setImageResource(DrawableRes2.livepreview_body_play)
        addView(actionButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        actionButton.setOnClickListener {
            // When playerWindowInfo is null the click does nothing.
            val info = playerWindowInfo ?: return@setOnClickListener
            if (failed) {
                // Cleared first, so the next click goes to onActionBtnClick unless another failure
                // is reported.
                failed = false
                ability.onReconnectClick(info.winIndex)
            } else {
                ability.onActionBtnClick(info)
            }
        }
        // Visible from creation with the play icon; the playback callbacks change only the icon.
        show()
    }

    override fun getKey(): String = "custom_view_record_cut_action"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onPlayBegan(winIndex: Int, subIndex: Int, playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayBegan(winIndex, subIndex, playerWindowInfo)
        // Pause icon while playing; onPlayResume sets the same icon after a pause.
        actionButton.setImageResource(DrawableRes2.livepreview_body_pause)
    }

    override fun onPlayPause(winIndex: Int, subIndex: Int) {
        super.onPlayPause(winIndex, subIndex)
        actionButton.setImageResource(DrawableRes2.livepreview_body_play)
    }

    override fun onPlayResume(winIndex: Int, subIndex: Int) {
        super.onPlayResume(winIndex, subIndex)
        actionButton.setImageResource(DrawableRes2.livepreview_body_pause)
    }

    override fun onPlayStatusCallback(winIndex: Int, subIndex: Int, playStatusType: PlayStatusType?) {
        super.onPlayStatusCallback(winIndex, subIndex, playStatusType)
        // Both a failure and the end of play show the play icon; other statuses change nothing.
        if (playStatusType == PlayStatusType.ePlayFailed || playStatusType == PlayStatusType.ePlayEnd) {
            // Example: ePlayFailed sets failed, so the next click calls onReconnectClick with the
            // window index; ePlayEnd clears it, so the next click calls onActionBtnClick.
            failed = playStatusType == PlayStatusType.ePlayFailed
            actionButton.setImageResource(DrawableRes2.livepreview_body_play)
        }
    }
}
