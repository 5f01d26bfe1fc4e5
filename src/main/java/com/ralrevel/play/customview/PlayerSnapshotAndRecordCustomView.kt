/*
 * Marks a cell that is recording: a red dot with the play time, shown while the bound window
 * records and hidden otherwise. The player hands in the window's play time (seconds) through
 * setPlayTime; with showPlayTime off only the dot shows. In multi-window play the mark is drawn
 * smaller.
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Puts a single text view at the top-end of the cell, holding a dot that can be followed by the
 * time, and starts hidden. Binding and info changes for a window accepted by checkWinIndexHit go
 * through refresh. refresh colours the dot red and shows it while the window records, and hides it
 * otherwise. Unbinding always hides it. setPlayTime only rewrites the text and never changes the
 * visibility.
 */
class PlayerSnapshotAndRecordCustomView(
    context: Context,
    var playWindowMode: PlayWindowMode,
    private val multiPlay: Boolean,
    private val showPlayTime: Boolean
) : SimpleCustomBaseView(context) {

    /**
     * One formatter is reused for every call. SimpleDateFormat is not thread safe, and the text
     * view is changed too, so setPlayTime needs the main thread.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
    private val recordView = TextView(context).apply {
        setTextColor(Color.WHITE)
        // The textSize setter takes sp, so the mark is 10 sp in multi-window play and 12 sp
        // otherwise.
        textSize = if (multiPlay) 10f else 12f
        // U+25CF is a filled circle, and it is the whole text until the first setPlayTime call
        // with showPlayTime on.
        text = "\u25CF"
    }

    init {
        // Converts 8 dp to whole pixels for all four margins; for example, density 2 gives 16 px.
        val margin = (8 * resources.displayMetrics.density).toInt()
        addView(recordView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply {
            setMargins(margin, margin, margin, margin)
        })
        visibility = GONE
    }

    fun setPlayTime(time: Long) {
        if (showPlayTime) {
            // Seconds are turned into milliseconds and formatted as HH:mm:ss in the default time
            // zone; for example, 3725 prints "01:02:05" when that zone is UTC. The date is
            // dropped, so values one day apart print the same. With showPlayTime off, the call
            // does nothing.
            recordView.text = "\u25CF " + timeFormat.format(Date(time * 1000L))
        }
    }

    override fun getKey(): String = "player_snap_and_record"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onCellWindowBound(cellWindow: CellWindow?, playerWindowInfo: PlayerWindowInfo?) {
        super.onCellWindowBound(cellWindow, playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) refresh(playerWindowInfo)
    }

    override fun onCellWindowUnbound(cellWindow: CellWindow?) {
        super.onCellWindowUnbound(cellWindow)
        // Unbinding hides the mark whatever the last recording state was, so a reused cell never
        // carries it over.
        hide()
    }

    override fun onPlayInfoBeanChange(playerWindowInfo: PlayerWindowInfo?) {
        super.onPlayInfoBeanChange(playerWindowInfo)
        if (playerWindowInfo != null && checkWinIndexHit(playerWindowInfo.winIndex)) refresh(playerWindowInfo)
    }

    private fun refresh(info: PlayerWindowInfo) {
        // The colour is set before the visibility, so the dot is already red by the time it
        // appears.
        recordView.setTextColor(if (info.isRecording) Color.RED else Color.WHITE)
        if (info.isRecording) show() else hide()
    }
}
