/*
 * While the base class is intercepting the gesture, each move event sets this view's y position to
 * the event's y; the interception result itself is returned unchanged.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.ralrevel.widget.refresh.LoadRefreshLayout

class SmbHomeLoadRefreshLayout(context: Context, attrs: AttributeSet) : LoadRefreshLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var ret = super.onInterceptTouchEvent(ev)
        if (ret) {
            ev?.let {
                if (it.actionMasked == MotionEvent.ACTION_MOVE) {
                    y = it.y
                }
            }
        }
        return ret
    }
}
