/*
 * The leave-without-saving question of the editing pages: with nothing changed the page is left at
 * once; otherwise a dialog with the given title asks first, and only its confirm leaves.
 */
package dialogs

import android.app.Activity
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.dialog.alert.AlertDialog

fun Activity.showUnsavedChangesDialog(modified: Boolean, title: Int, onLeave: () -> Unit) {
    if (!modified) {
        onLeave()
        return
    }
    val dialog = AlertDialog.Builder(this)
        .setContentView(LayoutIds.common_edit_color_alert_dialog_layout)
        .setText(ViewIds.dialog_title, getString(title))
        .setCancelable(false)
        .create()
    dialog.setOnClickListener(ViewIds.cancel_tv) { dialog.dismiss() }
    dialog.setOnClickListener(ViewIds.confirm_tv) {
        dialog.dismiss()
        onLeave()
    }
    dialog.show()
}
