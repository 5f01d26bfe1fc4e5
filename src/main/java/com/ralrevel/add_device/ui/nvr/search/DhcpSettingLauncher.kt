/*
 * Suspends on the DHCP settings screen for one search result and passes its Boolean outcome to the
 * callback. If the fragment is detached or has no result helper, it returns without ever calling
 * the callback.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.ui.nvr.setting.SmbChannelDhcpActivity

internal suspend fun SmbWifiChannelSearchFragment.launchDhcpSetting(
    info: NvrChannelSearchInfo,
    callback: (Boolean) -> Unit
) {
    val context = activity ?: return
    val helper = addChannelHelper.activityResultHelper ?: return
    val sn = this.sn
    val result = SmbChannelDhcpActivity.launch(
        context,
        sn,
        info,
        StringResourceIds.nvr_open_dhcp,
        helper
    )
    callback(result)
}
