/*
 * Reads and writes a device's cellular settings by sending JSON requests through
 * INetSDK.TransmitInfoForWeb on the handle returned by loginDevice(). Each method starts a
 * coroutine in viewModelScope, does the login, transfer and parsing on Dispatchers.IO, and then
 * sends the result to its callback on Dispatchers.Main. getNetAccessPriority turns the reply into
 * an ARCNetAccessPriorityBean. The two save methods pass the reply's "result" flag to their
 * callback and then clear showLoading.
 */
package com.mm.android.deviceaddbase.viewmodel

import androidx.lifecycle.viewModelScope
import com.company.NetSDK.INetSDK
import com.mm.android.deviceaddbase.bean.ARCNetAccessPriorityBean
import com.mm.android.deviceaddbase.bean.ARCSIMConfigBean
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ARCCellularViewModel : BaseSoftAPViewModel() {

    // 获取网络接入优先级配置
    fun getNetAccessPriority(callback : (ARCNetAccessPriorityBean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sendData = netAccessPriorityRequestOf()
                // The reply buffer is 20 * 1024 = 20480 bytes, and TransmitInfoForWeb writes the
                // device's answer into it.
                val receiveData = ByteArray(20 * 1024)
                val userID = loginDevice().handle
                // A handle of 0L means login failed. The && short-circuits, so no transfer is
                // attempted in that case. 10000 is the timeout argument.
                if (userID != 0L && INetSDK.TransmitInfoForWeb(userID, sendData, receiveData, 10000)) {
                    val receiveMessage: String = StringUtility.byteArray2String(receiveData)
                    LogUtil.d("blue", "getNetAccessPriority content = $receiveMessage")
                    try {
                        val rootJsonObject = JSONObject(receiveMessage)
                        val responseParamsJsonObject = rootJsonObject.optJSONObject("params")
                        // optJSONObject returns null for a missing key, and the ?. chain carries
                        // that null forward. A reply without "params" or "table" therefore gives
                        // enable = null, which becomes false below.
                        val responseTableJsonObject = responseParamsJsonObject?.optJSONObject("table")
                        // For example, {"params":{"table":{"Enable":true}}} yields true, and a
                        // table without "Enable" yields false.
                        val enable = responseTableJsonObject?.optBoolean("Enable", false)
                        val bean = ARCNetAccessPriorityBean().apply {
                            // The full raw reply is kept on the bean alongside the parsed flag.
                            this.jsonContent = receiveMessage
                            this.enable = enable ?: false
                        }
                        // This child coroutine runs the callback on the main thread while the
                        // parsing stays on IO.
                        launch(Dispatchers.Main) {
                            callback(bean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback(ARCNetAccessPriorityBean())
                        }
                    }
                } else {
                    // On this path the callback is not invoked; the error code is only logged.
                    val error = INetSDK.GetLastError()
                    LogUtil.e("blue", "getNetAccessPriority error = $error")
                }
            }
        }
    }

    fun saveCellularConfig(simConfigBean: ARCSIMConfigBean, callback : ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sendData = setCellularConfigRequestOf(simConfigBean)
                val receiveData = ByteArray(20 * 1024)
                val userID = loginDevice().handle
                // This uses the same login and transfer pattern as the read, with the request
                // built from simConfigBean.
                if (userID != 0L && INetSDK.TransmitInfoForWeb(userID, sendData, receiveData, 10000)) {
                    val receiveMessage: String = StringUtility.byteArray2String(receiveData)
                    LogUtil.d("blue", "saveCellularConfig content = $receiveMessage")
                    try {
                        val responseJsonObject = JSONObject(receiveMessage)
                        launch(Dispatchers.Main) {
                            // A reply without a "result" key reports false.
                            callback?.invoke(responseJsonObject.optBoolean("result", false))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    val error = INetSDK.GetLastError()
                    LogUtil.e("blue", "saveCellularConfig error = $error")
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                // This runs after both branches, so the loading flag is cleared on success and on
                // failure. postValue is used because this code runs on the IO dispatcher, not the
                // main thread.
                showLoading.postValue(false)
            }
        }
    }

    fun saveNetAccessPriority(netAccessPriorityBean: ARCNetAccessPriorityBean, callback : ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sendData = setNetAccessPriorityRequestOf(netAccessPriorityBean)
                val receiveData = ByteArray(20 * 1024)
                val userID = loginDevice().handle
                if (userID != 0L && INetSDK.TransmitInfoForWeb(userID, sendData, receiveData, 10000)) {
                    val receiveMessage: String = StringUtility.byteArray2String(receiveData)
                    LogUtil.d("blue", "saveNetAccessPriority content = $receiveMessage")
                    try {
                        val responseJsonObject = JSONObject(receiveMessage)
                        launch(Dispatchers.Main) {
                            // As with the cellular save, the callback receives the reply's
                            // "result", or false when that key is absent.
                            callback?.invoke(responseJsonObject.optBoolean("result", false))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    val error = INetSDK.GetLastError()
                    LogUtil.e("blue", "saveNetAccessPriority error = $error")
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                // The loading flag is cleared here on every outcome, the same way as in
                // saveCellularConfig.
                showLoading.postValue(false)
            }
        }
    }
}
