/*
 * Feature checks of this build that decide where the app starts. needLoginOnStart: a build that
 * needs a cloud account opens the login page at start while nobody is logged in; a build for
 * local devices starts without one.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils

import com.BaseApp
import com.mm.android.devicemodule.devicemanager_base.grey_release.GreyReleaseAlarmScheduler
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp

object DeviceFeatureChecker {

    fun needLoginOnStart(): Boolean {
        return OEMMoudle.instance().isNeedCloudAccount
    }

    /** The third-party account row of the account page: only builds that use a cloud account. */
    fun isThirdAccountSupported(): Boolean = OEMMoudle.instance().isNeedCloudAccount

    fun isGoogleLoginSupported(): Boolean = isThirdAccountSupported()

    fun isFacebookLoginSupported(): Boolean = isThirdAccountSupported()

    /** LINE sign-in needs the LINE login SDK, which this build does not carry (see LineLoginManager). */
    fun isLineLoginSupported(): Boolean = false

    /**
     * The grey-release config of the add-device flow (function code "V2DEVICEADDCATEGORY"), or
     * null until the daily refresh has cached it.
     */
    fun getGreyConfig(): GreyListResp.DataBean.ConfigListBean? =
        GreyReleaseAlarmScheduler.get(BaseApp.getContext()).findConfig("V2DEVICEADDCATEGORY")

    @JvmField
    val checker = this

    /** No dvrType category table is in the build: only types 56 and 58 pass the caller's check. */
    fun hasCategory(dvrType: Int): Boolean = false

    // Flags MainNavigationProvider reads; no such state is in the build: off.
    fun isAdmin(): Boolean = false

    fun isDeleted(): Boolean = false

    fun isInRank(): Boolean = false

    fun isReady(): Boolean = false

    fun isLoaded(): Boolean = false

    fun getTime(): Long = 0

    /** No limited-account state is in the build: accounts are never limited. */
    fun isAccountLimited(): Boolean = false

    /** The login page keeps no feature state of its own in this build: nothing to clear. */
    fun clearLoginCache() {}
}
