/*
 * Covers a cell whose device sleeps with a "sleep mode" tip; a tap asks the player to wake the
 * device. It follows the window info: shown while the bound window's device sleeps and is online,
 * hidden otherwise and when the cell is unbound.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import app.resources4.StringIds
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow

class PlayerSleepModeCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    val playerAbility: PlayerAbility
) : SimpleCustomBaseView(context) {

    init {
        addView(TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setText(StringIds.Video_Mode_Sleep)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setBackgroundColor(Color.BLACK)
        visibility = GONE
        setOnClickListener {
            playerWindowInfo?.let { playerAbility.onWakeUpClick(it.winIndex) }
        }
    }

    override fun getKey(): String = "player_sleep_mode"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) updateVisibility(playerWindowInfo)
    }

    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        super.onCellWindowUnbound(cellWindow)
        hide()
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) updateVisibility(playerWindowInfo)
    }

    private fun updateVisibility(info: PlayerWindowInfo) {
        if (info.isSleeping && !info.isOfflineDevice) show() else hide()
    }
}
