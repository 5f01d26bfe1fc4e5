/*
 * Declares an unread-count query annotated for worker threads, and opening the message center with
 * an optional Bundle.
 */
package app.devicecontrol

import android.os.Bundle
import androidx.annotation.WorkerThread

interface MessageCenterNavigator : ContextProvider {
    @WorkerThread
    fun queryUnreadCount(deviceId: String, channelId: String, extra: String): Boolean
    fun goToMessageCenter(bundle: Bundle? = null)
}
