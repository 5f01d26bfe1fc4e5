/*
 * Reads the current Wi-Fi network and hands it to the screen through a shared flow. getCurrentWifi
 * asks SmbWifiHelper only when Wi-Fi is on, turns the returned map into a WifiInfo2 and emits it
 * on the main dispatcher. The flow has no replay, so a screen must already be collecting pwdFlow
 * when the result arrives, or the value is lost.
 */
package com.ralrevel.add_device.ui.guide

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.PromiseCallback
import com.ralrevel.add_device.utils.SmbWifiHelper
import com.ralrevel.add_device.utils.WifiInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SmbInputWifiPwdViewModel : BaseAddViewModel() {
  private var modelTag = "WifiModel"
  private val wifiPwdFlow = MutableSharedFlow<WifiInfo2>()
  val pwdFlow: SharedFlow<WifiInfo2> = wifiPwdFlow

  private val flowType = AddDeviceFlowProvider.addStep

  override val tag: String
    get() = modelTag

  /**
   * If Wi-Fi is off, nothing is requested and nothing is emitted.
   */
  fun getCurrentWifi() {
    if (SmbWifiHelper.isWifiEnabled4(AddDeviceContext.instance.app)) {
      SmbWifiHelper.getCurrentWifiInfo(object : PromiseCallback {
        override fun resolve(result: Any?) {
          // The result is read as a map whose SSID and frequency keys may be missing; a missing
          // key gives null in WifiInfo2, for example a map with only an SSID gives a null
          // frequency.
          val data = result as Map<*, *>
          val ssid = data["SSID"] as String?
          val frequency = data["frequency"] as Int?
          this@SmbInputWifiPwdViewModel.viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val wifiInfo = WifiInfo2(ssid)
            wifiInfo.frequency = frequency
            wifiPwdFlow.emit(wifiInfo)
          }
        }

        // A rejected request emits nothing, so collectors get no update.
        override fun reject(code: String, message: String) {

        }

      })
    }
  }

  /**
   * A null context skips registering the location receiver.
   */
  fun initWifiHelper(context: Context?) {
    context?.let {
      SmbWifiHelper.registerLocationReceiver(it)
    }
  }

  /**
   * Reports whether AddDeviceFlowProvider has finished its configuration.
   */
  fun isFlowSupported(): Boolean {
    return AddDeviceFlowProvider.isConfigFinished
  }
}
