/*
 * Marks a cell that has no channel to play with a "no channel video" tip: shown while the bound
 * window holds no camera, hidden once one is bound.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import app.resources4.StringIds
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow

/**
 * Fills the cell with a light-gray "no channel" tip and starts hidden. Its visibility follows only
 * whether the window info holds a camera. It is updated when a cell is bound and when the info of
 * a window accepted by checkWinIndexHit changes.
 */
class PlayerNoChannelCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    playManagerProxy: PlayManagerProxy?
) : SimpleCustomBaseView(context) {

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.LTGRAY)
            setText(StringIds.Video_No_Channel_Video)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = GONE
    }

    override fun getKey(): String = "player_no_channel"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        // A null info counts as having no camera, so binding an empty cell shows the tip. Unlike
        // onPlayInfoBeanChange, this path does not call checkWinIndexHit.
        if (playerWindowInfo == null || playerWindowInfo.camera == null) show() else hide()
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) {
            // A null info, or one for another window, leaves the tip as it was.
            if (playerWindowInfo.camera == null) show() else hide()
        }
    }
}
