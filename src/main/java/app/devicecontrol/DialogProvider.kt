/*
 * Dialogs the app shows for the modules on request: the ESF update notice, which calls onDismiss
 * once it has closed.
 */
package app.devicecontrol

import androidx.fragment.app.FragmentActivity

interface DialogProvider : ContextProvider {
    fun showEsfUpdateDialog(activity: FragmentActivity, onDismiss: () -> Unit)
}
