/*
 * Reports failure with no data after a BusinessException during the SIM fetch.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp

internal fun reportSimError(callback: ((simInfoData: GetSimInfoResp.DataBean?, isSucess: Boolean) -> Unit)?) {
    callback?.invoke(null, false)
}
