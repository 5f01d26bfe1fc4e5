/*
 * Shows the bound window's channel name in the corner of its surface; an empty window shows
 * nothing.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode
import com.android.dhsdk.play.windowcomponent.window.CellWindow

/**
 * Shows one shadowed text label at the top-start of the surface, hidden until the first refresh.
 * Both the cell binding and each window info change go through refresh, and only when
 * checkWinIndexHit accepts the info's window index. A null info or a rejected index leaves the
 * text and the visibility as they were. refresh always sets the text first and then picks the
 * visibility.
 */
class PlayerChannelInfoCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode
) : SimpleCustomBaseView(context) {

    private val infoView = TextView(context).apply {
        setTextColor(Color.WHITE)
        // A radius-2 black shadow with no offset outlines the white text, so it stays readable on
        // bright video.
        setShadowLayer(2f, 0f, 0f, Color.BLACK)
    }

    init {
        // Converts 6 dp to pixels for all four margins; for example, density 3 gives 18 px, and
        // toInt drops any fraction.
        val padding = (6 * resources.displayMetrics.density).toInt()
        addView(infoView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START).apply {
            setMargins(padding, padding, padding, padding)
        })
        visibility = GONE
    }

    override fun getKey(): String = "custom_view_player_channel_info"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_SURFACE_WINDOW

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) refresh(playerWindowInfo)
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) refresh(playerWindowInfo)
    }

    private fun refresh(info: PlayerWindowInfo) {
        // The window's cameraInfo is the string used as the label.
        val name = info.cameraInfo
        infoView.text = name
        // The label is hidden when the window is empty or the name is null or empty. In those
        // cases the text view may still hold the stale or empty string.
        if (info.isEmpty || name.isNullOrEmpty()) hide() else show()
    }
}
