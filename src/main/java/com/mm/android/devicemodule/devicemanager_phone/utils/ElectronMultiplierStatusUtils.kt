/*
 * Remembers a channel's electron-multiplier (zoom track) status in the app's preferences, keyed by
 * device serial and channel.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import com.mm.android.mobilecommon.utils.PreferencesHelper
import session.AppManager2

object ElectronMultiplierStatusUtils {

    @JvmStatic
    fun saveStatus(sn: String?, channelId: String?, status: Int) {
        PreferencesHelper.getInstance(AppManager2.getAppProvider().getAppContext())
            .set("electron_multiplier_status_${sn}_$channelId", status)
    }
}
