/*
 * Sends the device a JSON request that turns off its access-point network, then reports the
 * device's answer as a boolean. exitApMode runs on viewModelScope. It raises showLoading, moves to
 * the IO dispatcher, builds the request with buildExitApRequest and logs in through the inherited
 * loginDevice. It then sends the request over INetSDK.TransmitInfoForWeb with a 20 KB reply
 * buffer. The callback is always posted back to the main dispatcher, and showLoading is cleared
 * from the IO block once the outcome has been dispatched.
 */
package com.mm.android.deviceaddbase.viewmodel

import androidx.lifecycle.viewModelScope

import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility

import java.nio.charset.Charset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

class ARCExitApViewModel : BaseSoftAPViewModel() {

    /**
     * Produces {"method":"Easy4Net.setAP","params":{"channel":0,"netInfo":{"Enable":false}}} as
     * UTF-8 bytes, and returns null if building the JSON throws.
     */
    private fun buildExitApRequest(): ByteArray? {
        var result: ByteArray? = null
        val exitApRequest = JSONObject()
        try {
            exitApRequest.put("method", "Easy4Net.setAP")
            val requestParams = JSONObject()
            requestParams.put("channel", 0)
            val requestNetInfo = JSONObject()
            requestNetInfo.put("Enable", false)
            requestParams.put("netInfo", requestNetInfo)
            exitApRequest.put("params", requestParams)
            LogUtil.d("blue", "exitApRequest = $exitApRequest")
            val requestString = exitApRequest.toString()
            val charset = Charset.forName("utf-8")
            result = requestString.toByteArray(charset)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun exitApMode(callback: ((resultFlag: Boolean) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val request = buildExitApRequest()
                // The reply buffer is 20 * 1024 = 20480 bytes, and the timeout argument is 10 *
                // 1000.
                val output = ByteArray(20 * 1024)
                val handle =  loginDevice().handle
                // A zero handle short-circuits the check, so nothing is sent and the callback gets
                // false.
                if (handle == 0L || !INetSDK.TransmitInfoForWeb(
                        handle, request, output, 10 * 1000
                    )
                ) {
                    LogUtil.e("blue", "exitAp error = ${INetSDK.GetLastError()}")
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                } else {
                    val content = StringUtility.byteArray2String(output)
                    LogUtil.d("blue", "exitAp content = $content")
                    try {
                        val responseJsonObject = JSONObject(content)
                        launch(Dispatchers.Main) {
                                // optBoolean yields false when "result" is absent or not boolean,
                                // so only an explicit true reports success.
                                val resultFlag = responseJsonObject.optBoolean("result", false)
                                callback?.invoke(resultFlag)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                }
                showLoading.postValue(false)
            }
        }
    }


}
