/*
 * Visibility helpers for views: shown (VISIBLE) or gone by a flag, toggled, or shown with work
 * done on it only while it is visible.
 */
package com.mm.android.mobilecommon.extensions

import android.view.View

fun showByFlag(view: View?, flag: Boolean) {
    view?.visibility = if (flag) View.VISIBLE else View.GONE
}

/**
 * showByFlag for this view.
 */
@JvmName("showByFlagOf")
fun View?.showByFlag(flag: Boolean) = showByFlag(this, flag)

/**
 * Shows the view by the flag, and when it is shown runs the action on it.
 */
fun <V : View> showByFlagAndDoIfVisible(view: V?, flag: Boolean, action: (V) -> Unit) {
    showByFlag(view, flag)
    if (view != null && flag) {
        action(view)
    }
}

/**
 * Hides a shown view and shows a hidden one.
 */
fun View.inverseDisplay() {
    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
}
