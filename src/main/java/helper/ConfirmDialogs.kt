/*
 * Asks before leaving a page with unsaved changes: when show is true it shows the message with
 * confirm and cancel, and confirm runs onConfirm; when show is false onConfirm runs at once.
 */
package helper

import android.app.Activity
import android.app.AlertDialog
import com.ralrevel.add_device.StringResourceIds as StringRes

fun Activity.showConfirmDialog(show: Boolean, messageRes: Int, onConfirm: () -> Unit) {
    if (!show) {
        onConfirm()
        return
    }
    AlertDialog.Builder(this)
        .setMessage(messageRes)
        .setPositiveButton(StringRes.mobile_common_confirm) { _, _ -> onConfirm() }
        .setNegativeButton(StringRes.common_cancel, null)
        .show()
}
