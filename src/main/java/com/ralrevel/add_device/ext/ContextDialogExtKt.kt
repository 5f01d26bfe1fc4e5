/*
 * Context helpers for the add-device screens. One maps a server-supplied key to a localized string
 * resource, and the other shows a bottom-sheet SIM card reminder with a close button.
 */
package com.ralrevel.add_device.ext

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ralrevel.add_device.AddDeviceContext
import app.res5.LayoutIds as Layout
import app.ui.res.StyleRes as StyleId
import app.ids.ViewIds as ViewId
import com.ralrevel.add_device.utils.AddDeviceLog

/**
 * Looks up a string resource named [serverStr]; falls back to the raw text only when
 * [AddDeviceContext] allows it.
 */
fun Context.resolveDisplayString(serverStr: String?): String? {
    // Null or empty input returns null before any resource lookup.
    if (serverStr.isNullOrEmpty()) {
        return null
    }
    return try {
        // getIdentifier returns 0 when no string resource has this name. For example, "abc" with
        // no such string falls through to the raw-text check.
        val resId = resources.getIdentifier(serverStr, "string", packageName)
        if (resId != 0) {
            getString(resId)
        } else if (AddDeviceContext.isShowRawServerText()) {
            serverStr
        } else {
            null
        }
    } catch (e: Throwable) {
        // Any lookup failure is logged and treated as having no displayable text.
        AddDeviceLog.debug("resolveDisplayString", "resolveDisplayString", e)
        null
    }
}

fun Context.showSimCardReminder() {
    val dialogView = LayoutInflater.from(this).inflate(Layout.smb_add_device_dialog_sim_card_reminder, null, false)
    val bottomDialog = BottomSheetDialog(this, StyleId.BottomSheetDialog)
    // Closing plays the sheet's slide-out animation instead of vanishing at once.
    bottomDialog.dismissWithAnimation = true
    bottomDialog.setContentView(dialogView)
    dialogView.findViewById<ImageView>(ViewId.iv_close).setOnClickListener { dismissBottomDialog(bottomDialog, it) }
    bottomDialog.show()
}

private fun dismissBottomDialog(bottomDialog: BottomSheetDialog, view: View) {
    bottomDialog.dismiss()
}
