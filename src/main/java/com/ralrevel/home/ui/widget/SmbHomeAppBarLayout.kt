/*
 * Keeps the standard app bar touch handling unchanged and logs the boolean result of every
 * intercept and touch call under a fixed tag, so the routing of touches can be traced.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.appbar.AppBarLayout
import logging.AppLogger

class SmbHomeAppBarLayout(context: Context, attrs: AttributeSet) : AppBarLayout(context, attrs) {
    private val tag = "SmbHomeAppBarLayout"

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val ret = super.onInterceptTouchEvent(ev)
        AppLogger.info(tag, "onInterceptTouchEvent: $ret")
        return ret
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val ret = super.onTouchEvent(ev)
        AppLogger.info(tag, "onTouchEvent: $ret")
        return ret
    }
}
