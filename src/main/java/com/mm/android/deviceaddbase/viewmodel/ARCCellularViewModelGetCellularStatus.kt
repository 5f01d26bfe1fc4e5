/*
 * Asks the device for its cellular status on an IO coroutine. On the main thread it reports
 * params.Status.Caps.SupSIMType and whether the first two entries of params.Status.Net.SimInfo
 * hold a SIM. A failed transfer sends the SDK's last error code to errorCallback. A reply that
 * cannot be parsed goes to the normal callback as 0, false, false.
 */
package com.mm.android.deviceaddbase.viewmodel

import com.company.NetSDK.INetSDK
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.StringUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

fun ARCCellularViewModel.getCellularStatus(callback: ((Int, Boolean, Boolean) -> Unit)?, errorCallback: ((Int) -> Unit)?) {
	launch(Dispatchers.IO) {
		val outbuf = cellularStatusRequestOf()
		val inbuf = ByteArray(20 * 1024)
		val handle = loginDevice().handle
		val bTran: Boolean = if (handle != 0L) {
			INetSDK.TransmitInfoForWeb(handle, outbuf, inbuf, 10000)
		} else {
			false
		}

		if (bTran) {
			val content = StringUtility.byteArray2String(inbuf)
			LogUtil.d("blue", "getCellularStatus content = $content")
			try {
				val json = JSONObject(content)
				val status = json.optJSONObject("params")?.optJSONObject("Status")
				// If Caps is missing, sim is 0. If Caps exists without SupSIMType, getInt throws
				// and the whole call goes to the catch.
				val sim = status?.optJSONObject("Caps")?.getInt("SupSIMType") ?: 0
				val net = json
					.optJSONObject("params")
					?.optJSONObject("Status")
					?.optJSONObject("Net")
				val simInfos = net?.optJSONArray("SimInfo") ?: JSONArray()
				var hasSIM1 = false
				var hasSIM2 = false
				// A SIM slot counts as occupied unless the device reports it as "Unexist"
				if (simInfos.length() > 0) {
					val firstSIMInfo = simInfos.optJSONObject(0)
					// The comparison ignores case, so "unexist" also counts as empty. An entry
					// without PositionStatus reads as empty text and counts as occupied.
					hasSIM1 = !firstSIMInfo.optString("PositionStatus").equals("Unexist", true)
				}
				if (simInfos.length() > 1) {
					val secondSIMInfo = simInfos.optJSONObject(1)
					hasSIM2 = !secondSIMInfo.optString("PositionStatus").equals("Unexist", true)
				}
				launch(Dispatchers.Main) { callback?.invoke(sim, hasSIM1, hasSIM2) }
			} catch (exception: Exception) {
				exception.printStackTrace()
				launch(Dispatchers.Main) { callback?.invoke(0, false, false) }
			}
		} else {
			val errorCode = INetSDK.GetLastError()
			LogUtil.e("blue", "getCellularStatus error = $errorCode")
			launch(Dispatchers.Main) { errorCallback?.invoke(errorCode) }
		}
		showLoading.postValue(false)
	}
}
