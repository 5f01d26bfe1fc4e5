/*
 * The app's own update check. hasNewVersion asks the app provider for the newest version and
 * compares it with the installed one; it waits for the answer, so it runs off the main thread.
 * showUpgradeDialog offers the version found last: upgrading opens the app's page in the store,
 * "later" only closes the dialog, and either way the close callback runs once the dialog is gone.
 */
package com.mm.android.devicemodule.devicemanager_phone.upgrade

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.entity.user.AppVersionInfo
import com.ralrevel.add_device.StringResourceIds
import session.AppManager2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

object AppUpgradeManger {

    private const val VERSION_TIMEOUT_SECONDS = 10L

    /**
     * The newest version the last check found, offered by showUpgradeDialog.
     */
    private var latestVersion: AppVersionInfo? = null

    /**
     * A reply with what 1 carries the newest AppVersionInfo; any other reply, or none within the
     * timeout, means there is nothing newer to offer.
     */
    @JvmStatic
    fun hasNewVersion(context: Context): Boolean {
        val thread = HandlerThread("AppUpgradeCheck")
        thread.start()
        val latch = CountDownLatch(1)
        var versionInfo: AppVersionInfo? = null
        val handler = object : Handler(thread.looper) {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1) {
                    versionInfo = msg.obj as? AppVersionInfo
                }
                latch.countDown()
            }
        }
        try {
            AppManager2.getAppProvider().requestVersionInfo(handler)
            latch.await(VERSION_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        } finally {
            thread.quitSafely()
        }
        val info = versionInfo ?: return false
        // 1 offers an optional update, 2 a forced one.
        if (AppManager2.getAppProvider().checkVersion(info) > 0) {
            latestVersion = info
            return true
        }
        return false
    }

    @JvmStatic
    @JvmOverloads
    fun showUpgradeDialog(activity: FragmentActivity, onClose: (() -> Unit)? = null) {
        val dialog = CommonAlertDialog.Builder(activity)
            .setMessage(latestVersion?.updateInfo ?: "")
            .setCancelable(false)
            .setPositiveButton(StringResourceIds.Maintenance_New_Version_Upgrade_Now) { dialog, _ ->
                openStorePage(activity)
                dialog.dismiss()
            }
            .setNegativeButton(StringResourceIds.app_upgrade_update_later) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        dialog.setOnDismissListener { onClose?.invoke() }
        dialog.show()
    }

    private fun openStorePage(activity: FragmentActivity) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
