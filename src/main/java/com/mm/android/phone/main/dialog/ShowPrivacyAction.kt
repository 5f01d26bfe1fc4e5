/*
 * Calls ActivityStack prepare first. When no privacy choice is stored, it shows the privacy dialog
 * and continues only from the agree callback. Otherwise it continues at once.
 */
package com.mm.android.phone.main.dialog

import androidx.fragment.app.FragmentActivity
import app.res5.ActivityStack
import com.mm.android.phone.main.PrivacyDialogFragment
import com.galtedex.core.utils.ActivityAction
import app.ralbera.ConfigPrefs

class ShowPrivacyAction(activity: FragmentActivity) : ActivityAction(activity) {
    override fun execute() {
        ActivityStack.getInstance().prepare()
        if (!ConfigPrefs.isPrivacySelected(activity)) {
            PrivacyDialogFragment().apply {
                 setDismissCallback { startNext() }
            }.show(activity.supportFragmentManager, "")
        } else {
            startNext()
        }
    }
}
