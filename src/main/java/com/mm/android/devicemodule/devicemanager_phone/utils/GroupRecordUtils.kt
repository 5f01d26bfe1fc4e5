/*
 * Remembers the favorites group whose channels were played last, in the app's preferences.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import android.content.Context
import com.mm.android.mobilecommon.utils.PreferencesHelper

object GroupRecordUtils {

    @JvmStatic
    fun saveRecentGroup(context: Context, groupId: String) {
        PreferencesHelper.getInstance(context).set("recent_favorite_group", groupId)
    }
}
