/*
 * Fetches grey-release feature switches from the server each time the broadcast arrives, then
 * caches them locally. A coroutine sends a fixed list of function codes along with the device's
 * operator name, SDK version and ROM model. It then collects the response. On success, the configs
 * are stored per code and as a whole list, and the image address is saved.
 */
package com.mm.android.devicemodule.devicemanager_base.grey_release

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.talberel.autonet.smbcommonandroid.bean.GreyListParam
import com.talberel.autonet.smbcommonandroid.bean.GreyListResp
import com.talberel.base.business.BusinessException
import com.mm.android.mobilecommon.utils.NetWorkUtility
import com.mm.android.mobilecommon.utils.OSHelper
import com.mm.android.mobilecommon.utils.SPUtils
import com.mm.android.mobilecommon.utils.SharedPreferUtility
import com.galtedex.core.utils.ToastUtils
import com.galtedex.core.utils.launchCatchFlow
import com.galtedex.protocol.projson.SmbCommonApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GreyReleaseConfigReceiver : BroadcastReceiver() {

    /**
     * onReceive returns at once, because the request runs in a coroutine launched in GlobalScope
     * rather than on the receiver's own thread.
     */
    override fun onReceive(context: Context, intent: Intent) {
        GlobalScope.launch {
            launchCatchFlow({
                SmbCommonApi.getGreyList(
                    GreyListParam(
                        listOf(
                            "202111031QD",
                            "202111032TG",
                            "V2LOGINPAGE",
                            "V2LOGINGOOGLE",
                            "V2LOGINFACEBOOK",
                            "V2LOGINLINE",
                            "V2ADDDEVICELOGIN",
                            "V2VIDEOKEEPSTREAM",
                            "V2VIDEOSTREAMCHANGE",
                            "V2VIDEOLHTS",
                            "V2VIDEOQUICKPULL",
                            "V2VIDEOPLAYVIEW4",
                            "V2HOMEPREPARESTREAM",
                            "V2DEVICECATEGORY",
                            "V2DEVICEADDCATEGORY"
                        ),
                        NetWorkUtility.getOperatorName(context),
                        OSHelper.getSDKVersion().toString(),
                        OSHelper.getRomModel(),
                        null
                    )
                )
            }) {
                // Only a BusinessException cause shows a toast with its server error message, but
                // every failure has its stack trace printed.
                it.cause?.let {
                    if (it is BusinessException) {
                        ToastUtils.showToastWithDuration(
                            context,
                            it.errorMessage, 0
                        )
                    }
                }
                it.printStackTrace()
            }.collect(object : FlowCollector<GreyListResp> {
                override suspend fun emit(respDTO: GreyListResp) {
                    respDTO.data.configList.toString()
                    // When success is false nothing is written, so the previously cached values
                    // stay in place.
                    if (respDTO.success) {
                        // 保存到本地
                        respDTO.data.configList.forEach {
                            // Each entry is keyed by its function code and holds its grey flag and
                            // config values. If two entries share a code, the later one overwrites
                            // the earlier one.
                            SPUtils.put(
                                it.functionCode,
                                Pair<Boolean, String?>(it.grey, it.configValues)
                            )
                        }
                        // This saved list is the one that GreyReleaseAlarmScheduler.findConfig
                        // later reads.
                        SharedPreferUtility.setGreyReleaseConfigList(
                            context,
                            respDTO.data.configList
                        )
                        // A null image URL is stored as an empty string.
                        SharedPreferUtility.setImageAddress(respDTO.data.imgViewUrl ?: "")
                    }
                }
            })
        }
    }

}
