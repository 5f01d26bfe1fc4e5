/*
 * Follows the same flow as the DHCP launcher but opens the advanced network configuration screen,
 * suspending until SmbChannelHighSetActivity.launch returns and then handing that Boolean to the
 * callback.
 */
package com.ralrevel.add_device.ui.nvr.search

import com.ralrevel.add_device.StringResourceIds
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.ui.nvr.setting.SmbChannelHighSetActivity

internal suspend fun SmbWifiChannelSearchFragment.launchHighSet(
    info: NvrChannelSearchInfo,
    callback: (Boolean) -> Unit
) {
    // Returning here leaves the callback uncalled.
    val context = activity ?: return
    val helper = addChannelHelper.activityResultHelper ?: return
    val sn = this.sn
    val result = SmbChannelHighSetActivity.launch(
        context,
        sn,
        info,
        StringResourceIds.setting_network_config,
        helper
    )
    callback(result)
}
