/*
 * Feature checks of this build that decide where the app starts. needLoginOnStart: a build that
 * needs a cloud account opens the login page at start while nobody is logged in; a build for
 * local devices starts without one.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle

object DeviceFeatureChecker {

    fun needLoginOnStart(): Boolean {
        return OEMMoudle.instance().isNeedCloudAccount
    }
}
