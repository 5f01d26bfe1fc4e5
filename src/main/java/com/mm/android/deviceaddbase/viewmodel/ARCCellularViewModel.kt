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
import org.json.JSONArray
import org.json.JSONObject
import com.mm.android.deviceaddbase.bean.ARCSIMBean
import java.nio.charset.Charset

class ARCCellularViewModel : BaseSoftAPViewModel() {

    // 获取网络接入优先级配置
    fun getNetAccessPriority(callback : (ARCNetAccessPriorityBean) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sendData = getNetAccessPriorityRequest()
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
                    // On this path the error code is logged and the callback gets an empty bean.
                    val error = INetSDK.GetLastError()
                    LogUtil.e("blue", "getNetAccessPriority error = $error")
                    launch(Dispatchers.Main) {
                        callback(ARCNetAccessPriorityBean())
                    }
                }
            }
        }
    }

    fun saveCellularConfig(simConfigBean: ARCSIMConfigBean?, callback : ((Boolean) -> Unit)? = null) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sendData = getSetCellularConfigRequest(simConfigBean)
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
                val sendData = getSetNetAccessPriorityRequest(netAccessPriorityBean)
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


    //获取流量卡配置
    private fun getCellularConfigRequest(): ByteArray? {
        // Encodes a configManager.getConfig call whose params name is Wireless as UTF-8 bytes, and
        // stays null only if building the JSON throws.
        var request: ByteArray? = null;
        val jsonObject = JSONObject();
        try {
            jsonObject.put("method", "configManager.getConfig")
            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "Wireless")
            jsonObject.put("params", paramsJsonObject)
            LogUtil.d("blue", "getCellularConfigRequest = $jsonObject")
            request = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

    //获取流量卡状态
    private fun getCellularStatusRequest(): ByteArray? {
        // The request asks UnifiedInfoCollect.getDevStatus for Info of Type Net, and
        // getCellularStatus reads params.Info from the reply.
        var request: ByteArray? = null;
        val jsonObject = JSONObject();
        try {
            jsonObject.put("method", "UnifiedInfoCollect.getDevStatus")
            val paramsJsonObject = JSONObject()
            val infoJsonObject = JSONObject()
            infoJsonObject.put("Type", "Net")
            paramsJsonObject.put("Info", infoJsonObject)
            jsonObject.put("params", paramsJsonObject)
            LogUtil.d("blue", "getCellularStatusRequest = $jsonObject")
            request = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

    //获取网络接入优先级
    private fun getNetAccessPriorityRequest(): ByteArray? {
        // Same shape as the Wireless read; only the params name differs.
        var request: ByteArray? = null;
        val jsonObject = JSONObject();
        try {
            jsonObject.put("method", "configManager.getConfig")
            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "NetAccessPriority")
            jsonObject.put("params", paramsJsonObject)
            LogUtil.d("blue", "getNetAccessPriorityRequest = $jsonObject")
            request = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

    //设置流量卡配置 Activate
    private fun getSetCellularConfigRequest(simConfigBean: ARCSIMConfigBean?): ByteArray? {
        // Stays null when the JSON cannot be built or parsed, which makes saveCellularConfig post
        // the save-error toast.
        var request: ByteArray? = null;
        val jsonObject = JSONObject();
        try {
            jsonObject.put("method", "configManager.setConfig")
            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "Wireless")
            var tableJsonObject = JSONObject()
            // With a null bean the table stays empty, so an empty Wireless table is sent.
            if (simConfigBean != null) {
                val cellularJsonObject =
                    JSONObject(simConfigBean.jsonContent ?: "").optJSONObject("params")
                // Starting from the table of the earlier reply keeps every key that is not edited
                // below at the value the device reported.
                tableJsonObject = cellularJsonObject?.optJSONObject("table") ?: JSONObject()
                val json3g = tableJsonObject.optJSONObject("3G")
                //Activate
                if (json3g != null) {
                    // Only Activate is changed in the 3G entry; its other keys are sent back
                    // unchanged.
                    json3g.put("Activate", true)
                }
                val json3g1 = tableJsonObject.optJSONObject("3G1")
                if (json3g1 != null) {
                    // In org.json, putting a null value removes the key, so a null sim1 drops
                    // these keys from 3G1 rather than writing null values.
                    json3g1.put("APN", simConfigBean.sim1?.apn)
                    json3g1.put("AuthMode", simConfigBean.sim1?.authMode)
                    json3g1.put("UserName", simConfigBean.sim1?.userName)
                    json3g1.put("Password", simConfigBean.sim1?.password)
                    json3g1.put("DailNumber", simConfigBean.sim1?.dailNumber)
                    json3g1.put("RoamingEnable", simConfigBean.sim1?.roamingEnable)
                    json3g1.put("PIN", simConfigBean.sim1?.pin)
                }
                val json3g2 = tableJsonObject.optJSONObject("3G2")
                if (json3g2 != null) {
                    json3g2.put("APN", simConfigBean.sim2?.apn)
                    json3g2.put("AuthMode", simConfigBean.sim2?.authMode)
                    json3g2.put("UserName", simConfigBean.sim2?.userName)
                    json3g2.put("Password", simConfigBean.sim2?.password)
                    json3g2.put("DailNumber", simConfigBean.sim2?.dailNumber)
                    json3g2.put("RoamingEnable", simConfigBean.sim2?.roamingEnable)
                    json3g2.put("PIN", simConfigBean.sim2?.pin)
                }
                // These write back the same objects that were edited in place; for a slot missing
                // from the reply, putting null leaves it missing.
                tableJsonObject.put("3G", json3g)
                tableJsonObject.put("3G1", json3g1)
                tableJsonObject.put("3G2", json3g2)
            }
            paramsJsonObject.put("table", tableJsonObject)
            jsonObject.put("params", paramsJsonObject)
            // the request carries SIM passwords and PINs, so its content is not logged
            LogUtil.d("blue", "getSetCellularConfigRequest")
            request = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

    //设置网络接入优先级
    private fun getSetNetAccessPriorityRequest(arcNetAccessPriorityBean: ARCNetAccessPriorityBean?): ByteArray? {
        // Sends a NetAccessPriority setConfig built from the table of the earlier reply, with
        // Enable taken from the bean.
        var request: ByteArray? = null;
        val jsonObject = JSONObject();
        try {
            jsonObject.put("method", "configManager.setConfig")
            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "NetAccessPriority")
            var tableJsonObject = JSONObject()
            if (arcNetAccessPriorityBean != null) {
                // A null or non-JSON jsonContent throws here and the method returns null.
                val cellularJsonObject =
                    JSONObject(arcNetAccessPriorityBean.jsonContent ?: "").optJSONObject("params")
                tableJsonObject = cellularJsonObject?.optJSONObject("table") ?: JSONObject()
                // Enable is the only key replaced; the rest of the table goes back as the device
                // reported it.
                tableJsonObject.put("Enable", arcNetAccessPriorityBean.enable)
            }
            paramsJsonObject.put("table", tableJsonObject)
            jsonObject.put("params", paramsJsonObject)
            LogUtil.d("blue", "getSetNetAccessPriorityRequest = $jsonObject")
            request = jsonObject.toString().toByteArray(Charset.forName("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return request
    }

    /**
     * Reads the "Wireless" config: entries "3G1" and "3G2" under params.table each fill one
     * ARCSIMBean, and the full reply text goes into the ARCSIMConfigBean with them. Any failure
     * gives the callback null, and the loading flag is cleared after each branch.
     */
    fun getCellularConfig(callback: ((ARCSIMConfigBean?) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val sendData = getCellularConfigRequest()
                val receiveData = ByteArray(20 * 1024)
                val userID = loginDevice().handle
                if (userID != 0L && INetSDK.TransmitInfoForWeb(userID, sendData, receiveData, 10000)) {
                    val receiveMessage: String = StringUtility.byteArray2String(receiveData)
                    // The reply carries APN passwords and SIM PINs, so only its size is logged
                    LogUtil.d("blue", "getCellularConfig content length = ${receiveMessage.length}")
                    try {
                        val table = JSONObject(receiveMessage).optJSONObject("params")?.optJSONObject("table")
                        val simBean1 = ARCSIMBean()
                        table?.optJSONObject("3G1")?.let { fillSimBean(simBean1, it) }
                        val simBean2 = ARCSIMBean()
                        table?.optJSONObject("3G2")?.let { fillSimBean(simBean2, it) }
                        val simConfig = ARCSIMConfigBean(receiveMessage, simBean1, simBean2)
                        launch(Dispatchers.Main) {
                            callback?.invoke(simConfig)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(null)
                        }
                    }
                } else {
                    LogUtil.e("blue", "getCellularConfig error = ${INetSDK.GetLastError()}")
                    launch(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    private fun fillSimBean(simBean: ARCSIMBean, simJson: JSONObject) {
        simBean.enable = simJson.optBoolean("Enable")
        simBean.apn = simJson.optString("APN")
        simBean.authMode = simJson.optString("AuthMode")
        simBean.userName = simJson.optString("UserName")
        simBean.password = simJson.optString("Password")
        simBean.dailNumber = simJson.optString("DailNumber")
        simBean.roamingEnable = simJson.optBoolean("RoamingEnable", false)
        simBean.pin = simJson.optString("PIN")
    }

    /**
     * Reports params.Status.Caps.SupSIMType and whether the first two entries of
     * params.Status.Net.SimInfo hold a SIM. A failed transfer sends the SDK's last error code to
     * errorCallback; a reply that cannot be parsed goes to the callback as 0, false, false.
     */
    fun getCellularStatus(callback: ((Int, Boolean, Boolean) -> Unit)?, errorCallback: ((Int) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val sendData = getCellularStatusRequest()
                val receiveData = ByteArray(20 * 1024)
                val userID = loginDevice().handle
                if (userID != 0L && INetSDK.TransmitInfoForWeb(userID, sendData, receiveData, 10000)) {
                    val receiveMessage: String = StringUtility.byteArray2String(receiveData)
                    LogUtil.d("blue", "getCellularStatus content = $receiveMessage")
                    try {
                        val status = JSONObject(receiveMessage).optJSONObject("params")?.optJSONObject("Status")
                        val simCount = status?.optJSONObject("Caps")?.getInt("SupSIMType") ?: 0
                        val simInfos = status?.optJSONObject("Net")?.optJSONArray("SimInfo") ?: JSONArray()
                        var hasSim1 = false
                        var hasSim2 = false
                        if (simInfos.length() > 0) {
                            hasSim1 = !simInfos.optJSONObject(0).optString("PositionStatus").equals("Unexist", true)
                        }
                        if (simInfos.length() > 1) {
                            hasSim2 = !simInfos.optJSONObject(1).optString("PositionStatus").equals("Unexist", true)
                        }
                        launch(Dispatchers.Main) {
                            callback?.invoke(simCount, hasSim1, hasSim2)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(0, false, false)
                        }
                    }
                } else {
                    val error = INetSDK.GetLastError()
                    LogUtil.e("blue", "getCellularStatus error = $error")
                    launch(Dispatchers.Main) {
                        errorCallback?.invoke(error)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }
}
