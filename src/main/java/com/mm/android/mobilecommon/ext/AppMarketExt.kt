/*
 * The app-store prompts of the home page: the forced-upgrade dialog (it cannot be dismissed; its
 * button opens the app's page in the store) and the request to rate the app, asked once, no
 * sooner than seven days after the first start (recorded by saveFirstInstallAppEvaluateTime).
 */
package com.mm.android.mobilecommon.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import app.resources4.StringIds
import com.mm.android.mobilecommon.utils.SPUtils

private const val KEY_FIRST_INSTALL_TIME = "first_install_app_evaluate_time"
private const val KEY_EVALUATE_SHOWN = "app_evaluate_shown"
private const val EVALUATE_DELAY = 7L * 24 * 60 * 60 * 1000

fun saveFirstInstallAppEvaluateTime() {
    if (!SPUtils.contains(KEY_FIRST_INSTALL_TIME)) {
        SPUtils.put(KEY_FIRST_INSTALL_TIME, System.currentTimeMillis())
    }
}

private fun Activity.openAppInMarket() {
    val uri = Uri.parse("market://details?id=$packageName")
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun showAppUpgradeDialog(activity: Activity?) {
    if (activity == null || activity.isFinishing) {
        return
    }
    AlertDialog.Builder(activity)
        .setTitle(StringIds.app_force_upgrade_title)
        .setMessage(StringIds.app_force_upgrade_tip)
        .setCancelable(false)
        .setPositiveButton(StringIds.Maintenance_New_Version_Upgrade_Now) { _, _ -> activity.openAppInMarket() }
        .show()
}

/**
 * Shows the rating request when it is due; false when it is not (then onFinish is not called).
 * onFinish runs when the dialog closes, whichever button was used.
 */
fun Activity.showAppEvaluateDialog(onFinish: () -> Unit): Boolean {
    if (isFinishing || SPUtils.get(KEY_EVALUATE_SHOWN, false) as Boolean) {
        return false
    }
    val firstInstall = SPUtils.get(KEY_FIRST_INSTALL_TIME, 0L) as Long
    if (firstInstall == 0L || System.currentTimeMillis() - firstInstall < EVALUATE_DELAY) {
        return false
    }
    SPUtils.put(KEY_EVALUATE_SHOWN, true)
    AlertDialog.Builder(this)
        .setTitle(StringIds.app_evaluate_title_tip)
        .setMessage(StringIds.app_evaluate_content_tip)
        .setPositiveButton(StringIds.current_evaluate) { _, _ -> openAppInMarket() }
        .setNegativeButton(StringIds.app_upgrade_update_later, null)
        .setOnDismissListener { onFinish() }
        .show()
    return true
}

/**
 * Asks for a rating once the main thread has nothing else to do.
 */
fun showAppEvaluateDialogWithIdleHandler(activity: Activity) {
    Looper.myQueue().addIdleHandler {
        activity.showAppEvaluateDialog { }
        false
    }
}
