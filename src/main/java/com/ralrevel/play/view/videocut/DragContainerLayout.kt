/*
 * The frame of the cut page's drag bar (shown in privacy mode); the page sets its default height
 * from the screen width.
 */
package com.ralrevel.play.view.videocut

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class DragContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun setDefaultHeight(height: Int) {
        val params = layoutParams ?: return
        params.height = height
        layoutParams = params
    }
}
