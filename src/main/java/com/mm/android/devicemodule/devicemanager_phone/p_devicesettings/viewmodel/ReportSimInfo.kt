/*
 * Passes the SIM data to callback with success true; fetchSimInfo calls this only after seeing
 * non-null data.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp

internal fun reportSimInfo(
    callback: ((simInfoData: GetSimInfoResp.DataBean?, isSucess: Boolean) -> Unit)?,
    info: GetSimInfoResp
) {
    callback?.invoke(info.data, true)
}
