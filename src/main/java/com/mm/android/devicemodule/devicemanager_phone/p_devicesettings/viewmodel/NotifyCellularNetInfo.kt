/*
 * Forwards only the data part of a cellular network info response to an optional callback.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetDeviceCellularNetInfoResp

fun notifyCellularNetInfo(
    callback: ((GetDeviceCellularNetInfoResp.DataBean) -> Unit)?,
    resp: GetDeviceCellularNetInfoResp
) {
    callback?.invoke(resp.data)
}
