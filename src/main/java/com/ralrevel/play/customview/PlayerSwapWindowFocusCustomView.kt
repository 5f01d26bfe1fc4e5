/*
 * Frames the selected cell: a border drawn over the cell while its window is the selected one.
 */
package com.ralrevel.play.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.android.dhsdk.play.customview.SimpleCustomBaseView
import com.android.dhsdk.play.windowcomponent.CustomViewType
import com.android.dhsdk.play.windowcomponent.window.PlayWindow

/**
 * Holds no state of its own beyond the border and visibility, so whether it shows depends only on
 * the last window selection it was told about.
 */
class PlayerSwapWindowFocusCustomView(
    context: Context,
    private val customResource: PlayWindow.CustomResource?
) : SimpleCustomBaseView(context) {

    init {
        // The fill is transparent so only the stroke covers the cell; the stroke is 2 dp truncated
        // to whole pixels, e.g. density 3.0 gives 6 px and density 1.5 gives 3 px.
        background = GradientDrawable().apply {
            setColor(Color.TRANSPARENT)
            setStroke((2 * resources.displayMetrics.density).toInt(), Color.parseColor("#FF1E78FF"))
        }
        // Starts gone; only onWindowSelected makes it visible.
        visibility = GONE
    }

    override fun getKey(): String = "swap_window_focus"

    override fun getCustomViewType(): CustomViewType = CustomViewType.IN_CELL_WINDOW

    override fun onWindowSelected(winIndex: Int) {
        super.onWindowSelected(winIndex)
        // Every selection is checked again, so a frame shown for an earlier match hides once
        // checkWinIndexHit rejects the new index.
        if (checkWinIndexHit(winIndex)) show() else hide()
    }
}
