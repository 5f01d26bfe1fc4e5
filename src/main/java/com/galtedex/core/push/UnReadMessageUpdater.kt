/*
 * Callback that adds up every count in the unread map and passes the total to UnreadCountUtil. A
 * null map changes nothing, while an empty map sets the count to 0.
 */
package com.galtedex.core.push

import android.content.Context

internal class UnReadMessageUpdater(private val context: Context) : (Map<String, Int>?) -> Unit {
    override fun invoke(unreadMap: Map<String, Int>?) {
        if (unreadMap != null) {
            val allUnreadMessage = unreadMap.values.sum()
            UnreadCountUtil.updateCount(context, allUnreadMessage)
        }
    }
}
