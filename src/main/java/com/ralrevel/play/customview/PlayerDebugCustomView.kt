/*
 * Cell overlay shown in debug builds: the window's index and its play status from the play manager.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.android.dhsdk.play.PlayManagerProxy
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode

/**
 * Writes yellow text at the top-left of the cell, and only when the window info changes for a
 * window that checkWinIndexHit accepts. The status is read from the play manager at that moment. A
 * later status change therefore shows only after the next info change.
 */
class PlayerDebugCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    private val playManagerProxy: PlayManagerProxy?
) : SimpleCustomBaseView(context) {

    private val tvInfo = TextView(context).apply { setTextColor(Color.YELLOW) }

    init {
        addView(tvInfo, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    override fun getKey(): String = "player_debug_info"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) {
            // With a null playManagerProxy, the safe call gives null, and the string template
            // prints "null" as the status.
            tvInfo.text = "win=${playerWindowInfo.winIndex} status=${playManagerProxy?.getPlayerStatus(playerWindowInfo.winIndex)}"
        }
    }
}
