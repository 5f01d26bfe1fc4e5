/*
 * Reports a usage event by name, unless analytics are switched off (AnalyticsState). No analytics
 * service is part of the app, so the event goes to the app log.
 */
package analytics

import android.content.Context
import logging.AppLogger

object EventTracker {
    @JvmStatic
    fun onEvent(context: Context?, eventId: String) {
        if (AnalyticsState.disabled) {
            return
        }
        AppLogger.instance.log("EventTracker", eventId)
    }
}
