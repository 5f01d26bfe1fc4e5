/*
 * The tip bar of the live preview's ball-position mode (portrait only): a short hint on how to
 * position the ball camera and a close button; closing hands over to the callback the preview
 * fragment sets, which turns ball positioning off.
 */
package com.ralrevel.play.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PreviewBallPositionTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var closeCallback: (() -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val tipText = TextView(context)
        tipText.text = "Tap the picture to turn the ball camera to that point"
        addView(tipText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val closeView = ImageView(context)
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeView.setOnClickListener {
            visibility = GONE
            closeCallback?.invoke()
        }
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setCloseCallback(callback: (() -> Unit)?) {
        closeCallback = callback
    }
}
