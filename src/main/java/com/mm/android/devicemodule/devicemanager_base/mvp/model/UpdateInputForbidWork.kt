/*
 * Sends a channel's disable state through setDeviceDelay on the IO dispatcher. On success the
 * callback gets the same state on the main thread. Otherwise a save-failed tip or a business error
 * tip is posted.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip
import com.mm.android.mobilecommon.exception.BusinessException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ralrevel.add_device.StringResourceIds as StringRes
import session.AppManager

internal suspend fun ChannelEditDetailModel.updateInputForbidWork(
    deviceId: String?,
    sn: String?,
    channel: Int?,
    disableState: Int,
    callback: ((Int) -> Unit)?
) {
    withContext(Dispatchers.IO) {
        try {
            if (AppManager.getDeviceService().setDeviceDelay(deviceId, sn, channel!!, disableState, 15000)) {
                launch(Dispatchers.Main) {
                    showLoading.postValue(false)
                    callback?.invoke(disableState)
                }
            } else {
                toastTip.postValue(StringRes.emap_save_failed)
            }
        } catch (exception: BusinessException) {
            toastTipStr.postValue(UniBusinessErrorTip.getErrorTip(exception, getApplication()))
        }
        // Runs after both handled outcomes, so the loading flag also clears on failure; the
        // success branch clears it too, from the main thread.
        showLoading.postValue(false)
    }
}
