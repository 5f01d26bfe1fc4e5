/*
 * Copies a text (a device's serial number or password) to the clipboard.
 */
package com.mm.android.mobilecommon.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun copyStr(context: Context, text: String?) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
    clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
}
