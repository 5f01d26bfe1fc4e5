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

    /**
     * The grey-release config of the add-device flow (function code "V2DEVICEADDCATEGORY"), or
     * null until the daily refresh has cached it.
     */
    fun getGreyConfig(): GreyListResp.DataBean.ConfigListBean? =
        GreyReleaseAlarmScheduler.get(BaseApp.getContext()).findConfig("V2DEVICEADDCATEGORY")
}
