/*
 * Hands out task indices from a counter held in memory and saved to shared preferences after each
 * increment, so numbering resumes after restarts.
 */
package com.mm.android.playphone.playback.download

import android.content.Context
import android.content.SharedPreferences
import session.AppManager2

object TaskIndexGenerator {
    @Volatile
    private var taskIndex = getPrefs().getInt(KEY, 0)

    private fun getPrefs(): SharedPreferences = AppManager2.getAppProvider().getAppContext().getSharedPreferences(KEY, Context.MODE_PRIVATE)

    @Synchronized
    fun nextTaskIndex(): Int {

        taskIndex++
        var index = taskIndex
        // Once the count reaches Int.MAX_VALUE, 0 is stored and returned.
        if (index >= Int.MAX_VALUE) index = 0
        getPrefs().edit().putInt(KEY, index).apply()
        return index
    }

    private const val KEY = "key_task_index"
}
