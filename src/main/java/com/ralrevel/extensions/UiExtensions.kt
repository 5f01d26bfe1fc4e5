/*
 * Small UI helpers of the account screens: text with a span appended, a colour from a resource,
 * a dialog shown from a fragment, whether a fragment is still on screen, and the count-down step
 * of the verification code button.
 */
package com.ralrevel.extensions

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Appends [text] covered by [span]. */
fun SpannableStringBuilder.appendSpan(text: CharSequence, span: Any): SpannableStringBuilder {
    val start = length
    append(text)
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** The colour a resource names; 0 without a context. */
fun getColorInt(context: Context?, @ColorRes colorRes: Int): Int =
    if (context == null) 0 else ContextCompat.getColor(context, colorRes)

/** True while the fragment is attached to a living activity and its view exists. */
fun Fragment.isFragmentAlive(): Boolean {
    val host = activity ?: return false
    return isAdded && !isDetached && !isRemoving && !host.isFinishing && !host.isDestroyed && view != null
}

/** Shows [dialog] over this fragment, named after its class. */
fun Fragment.showDialog(dialog: DialogFragment) {
    if (!isAdded) return
    dialog.show(childFragmentManager, dialog.javaClass.simpleName)
}

/** Milliseconds in this many seconds, the step of the code count-down. */
fun Int.codeValidDuration(): Long = this * 1000L
