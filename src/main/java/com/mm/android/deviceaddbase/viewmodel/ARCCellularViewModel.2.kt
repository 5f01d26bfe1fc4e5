/*
 * Builds JSON RPC requests for a device reached at its soft-AP address and uses them to read and
 * write the cellular (SIM) configuration and to read the network status. Each public method
 * launches in viewModelScope and posts showLoading. On the IO dispatcher it encodes a request with
 * one of the private builders and sends it TRY_COUNT times through SoftAPNetUtil, keeping the last
 * usable reply. A save must follow a read, because the save request is rebuilt from the raw reply
 * that getCellularConfig stored as jsonContent in ARCSIMConfigBean. Results reach the UI through
 * the callbacks and the inherited showToast value.
 */
package com.mm.android.deviceaddbase.viewmodel

import androidx.lifecycle.viewModelScope
import com.mm.android.deviceaddbase.bean.ARCNetAccessPriorityBean
import com.mm.android.deviceaddbase.bean.ARCSIMBean
import com.mm.android.deviceaddbase.bean.ARCSIMConfigBean
import com.mm.android.mobilecommon.utils.LogUtil
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ARCCellularViewModel : BaseSoftAPViewModel() {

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

    fun getCellularConfig(callback: ((ARCSIMConfigBean?) -> Unit)?) {
        // The callback gets the parsed bean, or null when no attempt replied or the reply did not
        // parse.
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val request = getCellularConfigRequest()
                if (request == null) {
                    showToast.postValue(SoftApViewModel.SoftApTips.make(ToastType.ERROR_GET_CONFIG_ERROR))
                    return@withContext
                }

                try {
                    var arcSIMConfigBean: ARCSIMConfigBean? = null
                    var response: String? = null
                    // return@repeat ends only the current attempt, so all TRY_COUNT requests are
                    // always sent and the bean reflects the attempts that returned data.
                    repeat(TRY_COUNT) {
                        val data = SoftAPNetUtil.getRequestContent(
                            DEFAULT_SOFT_AP_IP_ADDRESS,
                            DEFAULT_SOFT_AP_PORT_NUMBER,
                            request,
                            script = false
                        )
                        LogUtil.d("SoftApViewModel", "getCellularConfig: response = $response")
                        if (data == null) {
                            return@repeat
                        }

                        // The raw text is kept as jsonContent because getSetCellularConfigRequest
                        // later edits it; it is this attempt's data, replacing any content stored
                        // by an earlier attempt.
                        arcSIMConfigBean = ARCSIMConfigBean(
                            data,
                            sim1 = null,
                            sim2 = null
                        )
                        // If the text is not valid JSON the constructor throws, and the catch
                        // below delivers null.
                        val jsonObject = JSONObject(arcSIMConfigBean?.jsonContent.orEmpty())
                        val cellularJsonObject = jsonObject.optJSONObject("params")
                        val json = cellularJsonObject?.optJSONObject("table")
                        val json3g1 = json?.optJSONObject("3G1")
                        // When 3G1 is absent every field is null; when it is present, missing keys
                        // read as "" and RoamingEnable as false.
                        val sim1 = ARCSIMBean(
                            apn = json3g1?.optString("APN"),
                            authMode = json3g1?.optString("AuthMode"),
                            userName = json3g1?.optString("UserName"),
                            password = json3g1?.optString("Password"),
                            dailNumber = json3g1?.optString("DailNumber"),
                            roamingEnable = json3g1?.optBoolean("RoamingEnable"),
                            pin = json3g1?.optString("PIN"),
                        )
                        val json3g2 = json?.optJSONObject("3G2")
                        val sim2 = ARCSIMBean(
                            apn = json3g2?.optString("APN"),
                            authMode = json3g2?.optString("AuthMode"),
                            userName = json3g2?.optString("UserName"),
                            password = json3g2?.optString("Password"),
                            dailNumber = json3g2?.optString("DailNumber"),
                            roamingEnable = json3g2?.optBoolean("RoamingEnable"),
                            pin = json3g2?.optString("PIN"),
                        )
                        // The rebuilt bean keeps the raw content and adds the two parsed SIM
                        // beans.
                        arcSIMConfigBean = ARCSIMConfigBean(
                            arcSIMConfigBean?.jsonContent.orEmpty(),
                            sim1 = sim1,
                            sim2 = sim2
                        )

                    }

                    // Copying to a val allows the smart cast, since the var is reassigned inside
                    // the repeat lambda.
                    val configBean = arcSIMConfigBean
                    if (configBean != null) {
                        // the callback is delivered on the main thread
                        withContext(Dispatchers.Main) {
                            callback?.invoke(configBean)
                        }
                    } else {
                        // A null bean here means every attempt returned null.
                        showToast.postValue(SoftApViewModel.SoftApTips.make(ToastType.ERROR_GET_CONFIG_ERROR))
                        withContext(Dispatchers.Main) {
                            callback?.invoke(null)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
            }
        }
    }

    /**
     * Both callbacks are invoked from inside the IO withContext block. errorCallback gets -1 when
     * no reply arrived and 1 when no SIM is counted or the Info object is missing.
     */
    fun getCellularStatus(callback: ((Int,Boolean,Boolean) -> Unit)?,errorCallback: ((Int) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val request = getCellularStatusRequest()
                if (request == null) {
                    showToast.postValue(SoftApViewModel.SoftApTips.make(ToastType.ERROR_GET_CONFIG_ERROR))
                    return@withContext
                }
                // Holds the last non-null reply; an attempt that returns null does not clear an
                // earlier one.
                var response: String? = null
                repeat(TRY_COUNT) {
                    val data = SoftAPNetUtil.getRequestContent(
                        DEFAULT_SOFT_AP_IP_ADDRESS,
                        DEFAULT_SOFT_AP_PORT_NUMBER,
                        request,
                        script = false
                    )
                    LogUtil.d("blue", "getCellularStatus: response = $data")
                    if (data == null) {
                        return@repeat
                    }
                    response = data
                }
                if (response == null ) {
                    errorCallback?.invoke(-1)
                    return@withContext
                }
                // A reply that is not JSON is reported through errorCallback with -1.
                val jsonObject = try {
                    JSONObject(response.orEmpty())
                } catch (e: Exception) {
                    e.printStackTrace()
                    errorCallback?.invoke(-1)
                    return@withContext
                }
                val infoJsonObject = jsonObject.optJSONObject("params")?.optJSONObject("Info")
                val simCurrentOn = infoJsonObject?.optInt("SimCurrentOn")
                // The count starts from ServerStruct.SimCount and adds one for each IsExistSim
                // flag equal to 1. For example, SimCount 0 with IsExistSim1 = 1 and IsExistSim2 =
                // 0 gives 1. Without ServerStruct the count stays null even when the flags are
                // set.
                var simCount = infoJsonObject?.optJSONObject("ServerStruct")?.optInt("SimCount")
                val isExistSim1 = infoJsonObject?.optInt("IsExistSim1")
                if (isExistSim1 == 1) {
                    simCount = simCount?.plus(1)
                }
                val isExistSim2 = infoJsonObject?.optInt("IsExistSim2")
                if (isExistSim2 == 1) {
                    simCount = simCount?.plus(1)
                }
                //输出类型(布尔型):true/false Type11 b
                val outputTypeArray = infoJsonObject?.optJSONArray(OUTPUT_TYPE)
                // Element 0 is read as gps and only logged; element 1 decides the cellular flag
                // passed to the callback. A missing array leaves both null.
                val gps = outputTypeArray?.optBoolean(0)
                val cellular = outputTypeArray?.optBoolean(1)
                LogUtil.d("blue", "getCellularStatus: jsonObject = $jsonObject")
                LogUtil.d("blue", "getCellularStatus: infoJsonObject = $infoJsonObject")
                LogUtil.d("blue", "getCellularStatus: imagetypearray = $outputTypeArray")
                LogUtil.d("blue", "getCellularStatus: gps = $gps")
                LogUtil.d("blue", "getCellularStatus: cellular = $cellular")
                // simCurrentOn is null only when Info is missing, because optInt returns 0 for an
                // absent key. A present Info without SimCurrentOn therefore reports index 0.
                if (simCount == 0 || simCurrentOn == null){
                    errorCallback?.invoke(1)
                } else {
                    // The log adds 1 to simCurrentOn, treating it as a 0-based index.
                    LogUtil.d("blue", "getCellularStatus: 当前SIM卡索引: ${simCurrentOn + 1}, 本地SIM卡数量: $simCount")
                    // The index is passed unchanged, cellular is true only when the array held
                    // true, and the third argument is always true.
                    callback?.invoke(simCurrentOn, cellular == true,true)
                }
            }
        }
    }

    /**
     * The bean should come from getCellularConfig so that its jsonContent holds a full Wireless
     * reply. The callback only ever receives true.
     */
    fun saveCellularConfig(simConfigBean: ARCSIMConfigBean?, callback: ((Boolean) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val request = getSetCellularConfigRequest(simConfigBean)
                if (request == null) {
                    showToast.postValue(SoftApViewModel.SoftApTips.make(ToastType.ERROR_SAVE_CONFIG_ERROR))
                    return@withContext
                }

                var errorCode: Int? = null
                repeat(TRY_COUNT) {
                    // Uses getRequest with TYPE_SET_CONFIG_FILTER, unlike the reads, which use
                    // getRequestContent.
                    val data = SoftAPNetUtil.getRequest(
                        DEFAULT_SOFT_AP_IP_ADDRESS,
                        DEFAULT_SOFT_AP_PORT_NUMBER,
                        request,
                        TYPE_SET_CONFIG_FILTER
                    )

                    LogUtil.d("SoftApViewModel", "getCellularConfig: response = $data")

                    if (data == null) {
                        return@repeat
                    }

                    val jsonObject = try {
                        JSONObject(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@repeat
                    }
                    // A reply without an error key counts as -1. The last parsed reply decides the
                    // result, and a later null reply leaves it unchanged.
                    errorCode = jsonObject.optInt("error", -1)
                }

                // Only error code 0 counts as success. Any other code, or no reply at all, posts
                // the save-error toast without invoking the callback.
                if (errorCode == 0) {
                    callback?.invoke(true)
                } else {
                    showToast.postValue(SoftApViewModel.SoftApTips.make(ToastType.ERROR_SAVE_CONFIG_ERROR))
                }
            }
        }
    }
}
