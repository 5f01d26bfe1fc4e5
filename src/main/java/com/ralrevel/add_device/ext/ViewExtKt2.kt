/*
 * View helpers for a delayed focus-and-keyboard request, and for enabling a view with matching
 * opacity.
 */
package com.ralrevel.add_device.ext

import android.view.View
import com.lxj.xpopup.util.KeyboardUtils

fun View.postDelayShowKeyboard() {
    // Posted to the view's queue, so it runs 200 ms later, not at once.
    this.postDelayed({
        showKeyboard()
    }, 200L)
}

private fun View.showKeyboard() {
    this.run {
        requestFocus()
        KeyboardUtils.showSoftInput(this)
    }
}

fun View.setEnabledWithAlpha(enable: Boolean) {
    this.isEnabled = enable
    if (enable) {
        this.alpha = 1f
    } else {
        this.alpha = 0.4f
    }
}
