/*
 * Drains a flow of device-status strings without acting on any value, including unrecognised ones.
 */
package com.ralrevel.play.ui.video.occlusion

import com.ralrevel.bean.DeviceStatusFlow

import kotlinx.coroutines.flow.FlowCollector

internal object DeviceStatusCollector : FlowCollector<String> {
  // 各设备状态目前均不做处理
  override suspend fun emit(value: String) = when (value) {
    DeviceStatusFlow.privacyClose -> Unit
    DeviceStatusFlow.privacyOpen -> Unit
    DeviceStatusFlow.offline -> Unit
    DeviceStatusFlow.presleep -> Unit
    else -> Unit
  }
}
