/*
 * Holds the application context for mapping alarm events to their texts. init is called at
 * start and again when the splash has refreshed the settings; it keeps the application context
 * (never the activity passed in), so later lookups follow the current language.
 */
package app.ralbera

import android.content.Context

object AlarmEventMapper {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
