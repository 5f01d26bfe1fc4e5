/*
 * Requests the notification permission and then moves on to the next action from the permission
 * callback.
 */
package com.mm.android.phone.main.dialog

import androidx.fragment.app.FragmentActivity
import com.mm.android.mobilecommon.ext.requestNotificationPermission
import com.galtedex.core.utils.ActivityAction

class NotificationAction(activity: FragmentActivity) : ActivityAction(activity) {

    override fun execute() {
        activity.requestNotificationPermission { startNext() }
    }

}
