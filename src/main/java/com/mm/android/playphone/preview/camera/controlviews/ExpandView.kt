/*
 * Container of the live-preview function grid that opens and closes by its height: expanded it
 * takes expandHeight (set by its owner from the grid's row count, or its content's own height
 * while none is set), collapsed it takes no room. Changes can be animated.
 */
package com.mm.android.playphone.preview.camera.controlviews

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class ExpandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var expanded = true
    private var expandHeight = 0
    private var animator: ValueAnimator? = null

    fun setExpand(expand: Boolean) {
        changeExpand(expand, false)
    }

    fun setExpandHeight(height: Int) {
        expandHeight = height
        if (expanded) {
            applyHeight(height)
        }
    }

    fun animateExpand(expand: Boolean, withAnim: Boolean) {
        changeExpand(expand, withAnim)
    }

    fun changeExpand(expand: Boolean, withAnim: Boolean) {
        expanded = expand
        animator?.cancel()
        val target = if (!expand) 0 else if (expandHeight > 0) expandHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        if (!withAnim || target == ViewGroup.LayoutParams.WRAP_CONTENT) {
            applyHeight(target)
            return
        }
        animator = ValueAnimator.ofInt(height, target).apply {
            duration = 250L
            addUpdateListener { applyHeight(it.animatedValue as Int) }
            start()
        }
    }

    private fun applyHeight(height: Int) {
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }
}
