/*
 * A container of setting rows is shown only while at least one of its rows is visible, so an
 * empty group leaves no gap on the settings pages.
 */
package com.mm.android.mobilecommon.ext

import android.view.View
import android.view.ViewGroup

fun adjustItemContainerVisible(container: ViewGroup?) {
    if (container == null) {
        return
    }
    var anyVisible = false
    for (i in 0 until container.childCount) {
        if (container.getChildAt(i).visibility == View.VISIBLE) {
            anyVisible = true
            break
        }
    }
    container.visibility = if (anyVisible) View.VISIBLE else View.GONE
}
