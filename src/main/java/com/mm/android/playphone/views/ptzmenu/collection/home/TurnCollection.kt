/*
 * Sends a batch command with a preset index and a list of speed strings to the window's device and
 * PTZ channel, blocking the calling thread. The outcome is then shown as a toast on the main
 * dispatcher. Window info must be non-null, and only a BusinessException is turned into an error
 * tip.
 */
package com.mm.android.playphone.views.ptzmenu.collection.home

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.entity.preset.PresetInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.add_device.StringResourceIds as StringRes2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.AppManager2

internal fun CoroutineScope.turnCollection(fragment: CollectionFragment, preset: PresetInfo, speedList: ArrayList<String>) {
    try {
        // Takes ptzChannelNum straight from the window info instead of going through channelNumOf.
        val result = AppManager2.getDeviceProvider().setBatchCommand(fragment.getWindowInfo()!!.deviceSn,
            fragment.getWindowInfo()!!.ptzChannelNum, preset.index, speedList,
            60000)
        launch(Dispatchers.Main) {
            if (result != null) {
                when (result.code) {
                    200 ->  { fragment.showToastInfo(StringRes2.mobile_common_bec_operate_success) }
                    // The collection no longer exists on the device
                    14009 ->  { fragment.showToastInfo(StringRes2.collection_not_exist_tip) }
                    else -> { fragment.showToastInfo(StringRes2.mobile_common_bec_operate_fail) }
                }
            } else {
                // A null result gets the same failure toast as any unknown code.
                fragment.showToastInfo(StringRes2.mobile_common_bec_operate_fail)
            }
        }
    } catch (businessException: BusinessException) {
        launch(Dispatchers.Main) {
            fragment.showToastInfo(UniBusinessErrorTip.getErrorTip(businessException, fragment.getHostActivity()), 0)
        }
    }
}
