/*
 * Forwards a click to the delegate only if more than 500 ms have passed since the last forwarded
 * click. For example, with clicks at 1000 and 1500 ms, only the first is forwarded.
 */
package com.galtedex.core.utils

import android.view.View

class ThrottledClickListener(private val delegate: View.OnClickListener) : View.OnClickListener {
    private var intervalMillis: Long = 500
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > intervalMillis) {
            lastClickTime = currentTime
            delegate.onClick(v)
        }
    }

}
