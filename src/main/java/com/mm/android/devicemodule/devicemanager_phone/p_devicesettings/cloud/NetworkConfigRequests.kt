/*
 * Builds UTF-8 JSON request bodies that read and write the device's Network configuration. The
 * write body copies the table from a config fetched earlier, changes one entry's MTU and sends it
 * back through setConfig. Any JSON failure returns null instead of a body.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

class NetworkConfigRequests {
    companion object {
        fun buildGetConfigBody(): ByteArray? {
            val requestJson = JSONObject()
            try {
                requestJson.put("method", "configManager.getConfig")
                val params = JSONObject()
                params.put("name", "Network")
                requestJson.put("params", params)
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }

            try {
                return requestJson.toString().toByteArray(Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return null
            }

        }

        fun buildSetMtuBody(requestMtu: DeviceMtuEntity?): ByteArray? {
            val requestJson = JSONObject()
            try {
                requestJson.put("method", "configManager.setConfig")
                val params = JSONObject()
                params.put("name", "Network")
                // A null configJson becomes an empty string, which JSONObject rejects with a
                // JSONException, so the method returns null. A config without params or table
                // fails the same way.
                val table = JSONObject(requestMtu?.configJson ?: "").getJSONObject("params").getJSONObject("table")
                val curSetNetWork = table.getJSONObject(requestMtu?.networkConfig?.table?.tableKey ?: "")
                // Only the entry named by tableKey changes, and the rest of the table goes back as
                // it was fetched. For example, entries k1 and k2 with tableKey k1 send k1 with the
                // new MTU and k2 untouched. A null mtu makes put remove the MTU key.
                curSetNetWork.put("MTU", requestMtu?.networkConfig?.table?.mtuInfo?.mtu)
                table.put(requestMtu?.networkConfig?.table?.tableKey ?: "", curSetNetWork)
                params.put("table", table)
                requestJson.put("params", params)
            } catch (e: JSONException) {
                e.printStackTrace()
                return null
            }

            try {
                return requestJson.toString().toByteArray(Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                return null
            }

        }
    }
}
