/*
 * Reads and writes a device's wired network settings through JSON requests sent with
 * INetSDK.TransmitInfoForWeb. Each public method follows the same path: it shows loading and
 * builds a request on the IO dispatcher. It then logs in for a handle, sends the request and
 * parses the reply. It hands the outcome to a callback on the main dispatcher and finally clears
 * loading. Saving rebuilds the request from the raw reply kept in the bean's jsonContent, so a
 * bean filled by getWiredConfig must be passed to saveWiredConfig.
 */
package com.mm.android.deviceaddbase.viewmodel

import androidx.lifecycle.viewModelScope
import com.company.NetSDK.INetSDK
import com.mm.android.deviceaddbase.bean.ARCWiredConfigBean
import com.mm.android.mobilecommon.utils.JsonUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Shares showLoading and loginDevice with BaseSoftAPViewModel. Every request runs in
 * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
class ARCWiredViewModel : BaseSoftAPViewModel() {

    /**
     * 获取能力集
     */
    fun getCapsByDnsAutoGet(callback: ((Boolean) -> Unit)?) {
        // Reports true only when the device's reply sets SupportManualDNS inside
        // Caps.SupportNetworkFeatures.SupportLanFeatures.
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val requestBytes = createDevStatusRequest()
                val replyBytes = ByteArray(20 * 1024)
                // A zero handle counts as a failed login, and the && short-circuit means nothing
                // is sent in that case.
                val loginHandle = loginDevice().handle
                if (loginHandle != 0L && INetSDK.TransmitInfoForWeb(loginHandle, requestBytes, replyBytes, 10000)) {
                    // The whole 20 KB buffer is converted to a string, and the parsers below read
                    // that string.
                    val replyContent = StringUtility.byteArray2String(replyBytes)
                    LogUtil.d("blue", "getCapsByDnsAutoGet content = $replyContent")
                    try {
                        val replyJsonObject = JSONObject(replyContent)
                        val paramsJsonObject = replyJsonObject.optJSONObject("params")
                        val statusJsonObject = paramsJsonObject?.optJSONObject("Status")
                        val capsJsonObject = statusJsonObject?.optJSONObject("Caps")
                        LogUtil.d("blue", "capsJsonObject = $capsJsonObject")
                        // Any missing level in the chain yields null, and null == true is false.
                        // For example, if Caps is present but SupportLanFeatures is absent, the
                        // callback gets false.
                        val isSupport = capsJsonObject?.optJSONObject("SupportNetworkFeatures")
                            ?.optJSONObject("SupportLanFeatures")
                            ?.optBoolean("SupportManualDNS", false)
                        // Callbacks are moved to the main dispatcher because this block runs on
                        // IO.
                        launch(Dispatchers.Main) {
                            callback?.invoke(isSupport == true)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    LogUtil.e("blue", "getCapsByDnsAutoGet error = ${INetSDK.GetLastError()}")
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                // Every branch above catches its own failures, so loading is cleared whether the
                // request succeeded, failed or returned unparsable JSON.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 获取有线网络配置
     */
    fun getWiredConfig(callback: ((ARCWiredConfigBean?) -> Unit)?) {
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val requestBytes = createGetConfigRequest()
                val replyBytes = ByteArray(20 * 1024)
                val loginHandle = loginDevice().handle
                if (loginHandle != 0L && INetSDK.TransmitInfoForWeb(loginHandle, requestBytes, replyBytes, 10000)) {
                    val replyContent = StringUtility.byteArray2String(replyBytes)
                    LogUtil.d("blue", "getWiredConfig content = $replyContent")
                    try {
                        // The bean gets its typed fields from the reply, but the code also keeps
                        // the raw reply. createSetConfigRequest later reuses that raw reply to
                        // keep fields the bean does not model.
                        val bean = JsonUtil.formJson(replyContent, ARCWiredConfigBean::class.java)
                        bean.jsonContent = replyContent
                        launch(Dispatchers.Main) {
                            callback?.invoke(bean)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            // A reply that cannot be mapped gives the caller null, the same result
                            // as a failed login or transmission.
                            callback?.invoke(null)
                        }
                    }
                } else {
                    LogUtil.e("blue", "getWiredConfig error = ${INetSDK.GetLastError()}")
                    launch(Dispatchers.Main) {
                        callback?.invoke(null)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * 设置有线网络配置
     * @param arcWiredConfigBean ARCWiredConfigBean? - 有线网络配置 bean 对象
     */
    fun saveWiredConfig(arcWiredConfigBean: ARCWiredConfigBean?, callback: ((Boolean) -> Unit)?) {
        // A null bean returns at once, without loading or any callback.
        if (arcWiredConfigBean == null) return
        viewModelScope.launch {
            showLoading.postValue(true)
            withContext(Dispatchers.IO) {
                val requestBytes = createSetConfigRequest(arcWiredConfigBean)
                val replyBytes = ByteArray(20 * 1024)
                val loginHandle = loginDevice().handle
                if (loginHandle != 0L && INetSDK.TransmitInfoForWeb(loginHandle, requestBytes, replyBytes, 10000)) {
                    val replyContent = StringUtility.byteArray2String(replyBytes)
                    LogUtil.d("blue", "saveWiredConfig content = $replyContent")
                    try {
                        val jsonObject = JSONObject(replyContent)
                        launch(Dispatchers.Main) {
                            // The device reports success in a top-level result flag, and a missing
                            // flag counts as failure.
                            callback?.invoke(jsonObject.optBoolean("result", false))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        launch(Dispatchers.Main) {
                            callback?.invoke(false)
                        }
                    }
                } else {
                    LogUtil.e("blue", "saveWiredConfig error = ${INetSDK.GetLastError()}")
                    launch(Dispatchers.Main) {
                        callback?.invoke(false)
                    }
                }
                showLoading.postValue(false)
            }
        }
    }

    /**
     * Builds
     * {"method":"UnifiedInfoCollect.getDevStatus","params":{"Info":{"Type":"Net","TypeFilter":[Caps,
     * Net]}}} and returns its UTF-8 bytes. It returns null if any step throws.
     */
    private fun createDevStatusRequest(): ByteArray? {
        var requestBytes: ByteArray?
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "UnifiedInfoCollect.getDevStatus")
    
            val paramsJsonObject = JSONObject()
    
            val infoJsonObject = JSONObject()
            val typeFilterList = ArrayList<String>()
            typeFilterList.add("Caps")
            typeFilterList.add("Net")
            infoJsonObject.put("Type", "Net")
            infoJsonObject.put("TypeFilter", typeFilterList)
            paramsJsonObject.put("Info", infoJsonObject)
    
            jsonObject.put("params", paramsJsonObject)
    
            LogUtil.d("blue", "getDevStatusRequest = $jsonObject")
            requestBytes = jsonObject.toString().toByteArray(charset("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            requestBytes = null
        }
        return requestBytes
    }

    /**
     * 创建设置有线网络配置请求
     * @param bean ARCWiredConfigBean? - 有线网络配置 bean 对象
     * @return ByteArray? - 请求数据
     */
    private fun createSetConfigRequest(bean: ARCWiredConfigBean?): ByteArray? {
        // Builds a configManager.setConfig request for "Network" and returns null if any step
        // throws.
        var requestBytes: ByteArray?
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "configManager.setConfig")

            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "Network")

            // An empty table is sent when the bean has no params, table or eth0.
            var tableJsonObject = JSONObject()
            if (bean != null && bean.params != null && bean.params!!.table != null) {
                val eth0Bean = bean.params!!.table!!.eth0
                if (eth0Bean != null) {
                    // Starts from the table in the stored raw reply, so entries other than eth0
                    // are sent back unchanged. A null jsonContent becomes JSONObject(""), which
                    // throws, so the method returns null.
                    tableJsonObject = JSONObject(bean.jsonContent ?: "").optJSONObject("params")?.optJSONObject("table") ?: JSONObject()
                    // Only the seven listed eth0 keys are overwritten, and any other eth0 keys
                    // from the stored reply are kept. If the stored table has no eth0, this is
                    // null, and putting null leaves the table without eth0.
                    val eth0JsonObject = tableJsonObject.optJSONObject("eth0")?.apply {
                        put("DhcpEnable", eth0Bean.dhcpEnable)
                        // The negation of the bean's dnsAutoGet is written here. For example, a
                        // bean value of true is sent as DnsAutoGet false.
                        put("DnsAutoGet", !eth0Bean.dnsAutoGet)
                        put("DefaultGateway", eth0Bean.defaultGateway)
                        // Wraps the bean's DNS server collection in a JSONArray.
                        put("DnsServers", JSONArray(eth0Bean.dnsServers))
                        put("IPAddress", eth0Bean.ipAddress)
                        put("PhysicalAddress", eth0Bean.physicalAddress)
                        put("SubnetMask", eth0Bean.subnetMask)
                    }
                    tableJsonObject.put("eth0", eth0JsonObject)
                }
            }
            paramsJsonObject.put("table", tableJsonObject)

            jsonObject.put("params", paramsJsonObject)

            LogUtil.d("blue", "getSetWiredConfigRequest = $jsonObject")
            requestBytes = jsonObject.toString().toByteArray(charset("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            requestBytes = null
        }
        return requestBytes
    }

    /**
     * 创建获取有线网络配置请求
     * @return ByteArray? - 请求数据
     */
    private fun createGetConfigRequest(): ByteArray? {
        // Builds {"method":"configManager.getConfig","params":{"name":"Network"}} as UTF-8 bytes.
        // getWiredConfig uses this request, and its reply supplies the bean and its raw
        // jsonContent.
        var requestBytes: ByteArray?
        val jsonObject = JSONObject()
        try {
            jsonObject.put("method", "configManager.getConfig")

            val paramsJsonObject = JSONObject()
            paramsJsonObject.put("name", "Network")

            jsonObject.put("params", paramsJsonObject)

            LogUtil.d("blue", "getWiredConfigRequest = $jsonObject")
            requestBytes = jsonObject.toString().toByteArray(charset("utf-8"))
        } catch (e: Exception) {
            e.printStackTrace()
            requestBytes = null
        }
        return requestBytes
    }
}
