/*
 * Reports failure with no data when the SIM response carried null data.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.talberel.autonet.dhcorecommon.bean.GetSimInfoResp

internal fun reportSimNull(callback: ((simInfoData: GetSimInfoResp.DataBean?, isSucess: Boolean) -> Unit)?) {
    callback?.invoke(null, false)
}
