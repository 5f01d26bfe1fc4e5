/*
 * Fetches the device's cellular settings on an IO coroutine, reads the two SIM slots from the JSON
 * reply and returns them to the callback on the main thread. Entries "3G1" and "3G2" under
 * params.table each fill one ARCSIMBean, and the full reply text goes into the ARCSIMConfigBean
 * with them. Any failure gives the callback null, and the loading flag is cleared after each
 * branch.
 */
package com.mm.android.deviceaddbase.viewmodel

import com.company.NetSDK.INetSDK
import com.mm.android.deviceaddbase.bean.ARCSIMBean
import com.mm.android.deviceaddbase.bean.ARCSIMConfigBean
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

fun ARCCellularViewModel.getCellularConfig(callback: ((ARCSIMConfigBean?) -> Unit)?) {
	launch(Dispatchers.IO) {
		val outbuf = cellularConfigRequestOf()
		val inbuf = ByteArray(20 * 1024)
		val handle = loginDevice().handle
		// A zero handle means no logged-in device, so nothing is sent and the call fails the same
		// way as a failed transfer.
		val bTran: Boolean = if (handle != 0L) {
			INetSDK.TransmitInfoForWeb(handle, outbuf, inbuf, 10000)
		} else {
			false
		}

		if (bTran) {
			val content = StringUtility.byteArray2String(inbuf)
			// The reply carries APN passwords and SIM PINs, so only its size is logged
			LogUtil.d("blue", "getCellularConfig content length = ${content.length}")
			// If the reply is not valid JSON, the JSONObject constructor throws and the catch
			// gives the callback null instead of a config.
			try {
				val params = JSONObject(content).optJSONObject("params")
				val table = params?.optJSONObject("table")
				// If a slot is missing from the reply, its bean stays as constructed. For absent
				// keys, optBoolean gives false and optString gives empty text.
				val simBean1 = ARCSIMBean()
				if (table != null) {
					val simJSON1 = table.optJSONObject("3G1")
					if (simJSON1 != null) {
						simBean1.enable = simJSON1.optBoolean("Enable")
						simBean1.apn = simJSON1.optString("APN")
						simBean1.authMode = simJSON1.optString("AuthMode")
						simBean1.userName = simJSON1.optString("UserName")
						simBean1.password = simJSON1.optString("Password")
						simBean1.dailNumber = simJSON1.optString("DailNumber")
						simBean1.roamingEnable = simJSON1.optBoolean("RoamingEnable", false)
						simBean1.pin = simJSON1.optString("PIN")
					}
				}
				val simBean2 = ARCSIMBean()
				if (table != null) {
					val simJSON2 = table.optJSONObject("3G2")
					if (simJSON2 != null) {
						simBean2.enable = simJSON2.optBoolean("Enable")
						simBean2.apn = simJSON2.optString("APN")
						simBean2.authMode = simJSON2.optString("AuthMode")
						simBean2.userName = simJSON2.optString("UserName")
						simBean2.password = simJSON2.optString("Password")
						simBean2.dailNumber = simJSON2.optString("DailNumber")
						simBean2.roamingEnable = simJSON2.optBoolean("RoamingEnable", false)
						simBean2.pin = simJSON2.optString("PIN")
					}
				}
				val simConfig = ARCSIMConfigBean(content, simBean1, simBean2)
				launch(Dispatchers.Main) { callback?.invoke(simConfig) }
			} catch (exception: Exception) {
				exception.printStackTrace()
				launch(Dispatchers.Main) { callback?.invoke(null) }
			}
		} else {
			LogUtil.e("blue", "getCellularConfig error = " + INetSDK.GetLastError())
			launch(Dispatchers.Main) { callback?.invoke(null) }
		}
		// postValue is used because this code runs on an IO thread, not the main thread.
		showLoading.postValue(false)
	}
}
