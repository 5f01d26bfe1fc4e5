/*
 * Sends a device the request that sets network access priority, built from an
 * ARCNetAccessPriorityBean, and hands the device's verdict to the callback. It follows the same
 * IO-thread login-and-transmit flow as exitApMode. A zero handle, a failed send or a reply that is
 * not JSON all report false.
 */
package com.mm.android.deviceaddbase.viewmodel

import com.company.NetSDK.INetSDK
import com.mm.android.deviceaddbase.bean.ARCNetAccessPriorityBean
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

internal suspend fun ARCCellularViewModel.saveNetAccessPriority(
    bean: ARCNetAccessPriorityBean, callback: ((resultFlag: Boolean) -> Unit)?
): Unit = withContext(Dispatchers.IO) {
    val request = ARCCellularViewModel.getSetNetAccessPriorityRequest(this@saveNetAccessPriority, bean)
    val output = ByteArray(20 * 1024)
    val handle = loginDevice().handle
    if (handle == 0L || !INetSDK.TransmitInfoForWeb(
            handle, request, output, 10 * 1000
        )
    ) {
        LogUtil.e("blue", "saveNetAccessPriority error = ${INetSDK.GetLastError()}")
        // These launches are children of the withContext scope, so the suspend call returns only
        // after the callback has run on Main.
        launch(Dispatchers.Main) {
            callback?.invoke(false)
        }
    } else {
        val content = StringUtility.byteArray2String(output)
        LogUtil.d("blue", "saveNetAccessPriority content = $content")
        try {
            val responseJsonObject = JSONObject(content)
            launch(Dispatchers.Main) {
                // Reports true only when the reply's "result" field is true, and reports false
                // when the field is missing.
                callback?.invoke(responseJsonObject.optBoolean("result", false))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            launch(Dispatchers.Main) {
                callback?.invoke(false)
            }
        }
    }
}
