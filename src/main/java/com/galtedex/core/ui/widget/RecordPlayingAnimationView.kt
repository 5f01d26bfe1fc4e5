/*
 * Small "now playing" mark of a record item: three bars rising and falling while the view is
 * shown.
 */
package com.galtedex.core.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Draws three bars whose heights follow a shared repeating phase, and runs the animation only
 * while the view is on screen.
 */
class RecordPlayingAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var phase = 0f
    /**
     * Counts from 0 to 1 every 900 ms without end; each update stores the phase and calls
     * invalidate, which makes onDraw run again.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 900
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            phase = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val barWidth = width / 5f
        for (i in 0 until 3) {
            // Each bar runs a third of a cycle after the one before it, and the sine is moved from
            // -1..1 into 0..1, so at phase 0 the levels are 0.5, about 0.93 and about 0.07.
            val level = (Math.sin((phase + i / 3f) * 2 * Math.PI).toFloat() + 1f) / 2f
            // Bar height stays between 30% and the full height; for example, level 0.5 on a 20 px
            // tall view gives a 13 px bar.
            val barHeight = height * (0.3f + 0.7f * level)
            // Bars start at 0, 2/5 and 4/5 of the width, and each is a fifth wide, so a fifth-wide
            // gap lies between them.
            val left = barWidth * (i * 2)
            canvas.drawRect(left, height - barHeight, left + barWidth, height.toFloat(), paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Starts only when the view is visible and attached, and cancels otherwise, so a hidden
        // mark does not keep redrawing.
        if (visibility == VISIBLE && isAttachedToWindow) animator.start() else animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) animator.start()
    }

    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
