/*
 * Turns a share-info response into the callback's success flag and display text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import android.app.Application
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo
import resources.R

internal fun DeviceFunctionCombineViewModel.reportShareState(
    resp: DeviceShareInfo?,
    callback: ((isSucess: Boolean, text: String) -> Unit)?
) {
    // A null response reports failure with empty text.
    if (resp == null) {
        callback?.invoke(false, "")
    } else if (!resp.shareFriendInfolist.isNullOrEmpty()) {
        var hasFriendShare = false
        // The first entry whose shareType is not "1" selects the share text. For example, types
        // ["1","2"] break at the second entry, while all "1" entries or an empty list report
        // success with empty text.
        for (friendInfo in resp.shareFriendInfolist) {
            if ("1" != friendInfo.shareType) {
                hasFriendShare = true
                break
            }
        }
        if (hasFriendShare) {
            callback?.invoke(
                true,
                getApplication<Application>().getString(R.string.device_function_share_has_share)
            )
        } else {
            callback?.invoke(true, "")
        }
    } else {
        callback?.invoke(true, "")
    }
}
