package com.mm.android.devicemodule.devicemanager_phone.bean

import com.talberel.autonet.dhcorecommon.bean.GetNightVisionModeResp
import java.io.Serializable

/** The night-vision modes of a device's channels: beans[i] belongs to channels[i]. */
class NightVisionModeBean : Serializable {
    var channels: List<Int> = emptyList()
    var beans: List<GetNightVisionModeResp.DataBean> = emptyList()
}
