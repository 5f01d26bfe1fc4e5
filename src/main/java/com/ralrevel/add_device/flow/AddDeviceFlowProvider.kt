/*
 * Process-wide facade over the shared DeviceAddStateMachine for the device-adding flow. Callers
 * start a session with startAdd, register a listener, and pass in the nearby LAN device and the
 * previous Wi-Fi SSID. They then read device fields back. Every device getter reads the machine's
 * deviceModel on each access instead of caching it, so it returns whatever the machine holds at
 * that moment. The same machine is handed out as both AddDeviceDataSource and AddDevicePresenter.
 */
package com.ralrevel.add_device.flow

import app.loading.DeviceAddResultListener
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.link.AddDeviceDataSource
import com.ralrevel.add_device.link.AddDevicePresenter
import com.ralrevel.add_device.link.DeviceAddListener
import com.ralrevel.add_device.link.DeviceAddStateMachine
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel

object AddDeviceFlowProvider {
    private val deviceAddStateMachine: DeviceAddStateMachine by lazy {
        DeviceAddStateMachine.getInstance()
    }
    /**
     * Empty until startAdd runs, and only startAdd changes it.
     */
    var storeId: String = ""
        private set
    private var isFromOldAddWay = false

    val deviceModel: DeviceModel get() = deviceAddStateMachine.deviceModel
    val deviceMode: String get() = deviceAddStateMachine.deviceModel.deviceModel
    val deviceKey: String get() = deviceAddStateMachine.deviceModel.deviceUid
    val deviceUid: String get() = deviceAddStateMachine.deviceModel.getLoginCode()
    val deviceProduct: String get() = deviceAddStateMachine.deviceModel.deviceSuffix
    val deviceSecret: String get() = deviceAddStateMachine.deviceModel.deviceNickname
    val deviceName: String get() = deviceAddStateMachine.deviceModel.getConnectAddress()
    val deviceAlias: String get() = deviceAddStateMachine.deviceModel.getDisplayId()
    val isConfigFinished: Boolean get() = deviceAddStateMachine.isAccountBound
    val stepList: List<Int> get() = deviceAddStateMachine.addTypeList
    val addStep: Int get() = deviceAddStateMachine.addType
    fun asDeviceAddFlow(): AddDeviceDataSource = deviceAddStateMachine
    fun asDeviceStateFlow(): AddDevicePresenter = deviceAddStateMachine
    fun setStateListener(listener: DeviceAddListener?) {
        deviceAddStateMachine.setStateListener(listener)
    }

    fun setNetDevice(netDeviceModel: NetDeviceModel) {
        deviceAddStateMachine.deviceModel.nearbyLanDevice = netDeviceModel
    }

    fun setPreWifiSsid(preWifiSSID: String) {
        deviceAddStateMachine.deviceModel.setPreWifiSsid(preWifiSSID)
    }

    /**
     * Leaves the add-device flow: every add-device screen still open is finished.
     */
    fun quit() {
        AddDeviceContext.instance.activities.toList().forEach { it.finish() }
    }

    fun startAdd(
        storeId: String,
        deviceAddResultListener: DeviceAddResultListener?,
        isFromOldAddWay: Boolean = false
    ) {
        this.storeId = storeId
        this.isFromOldAddWay = isFromOldAddWay
        // storeId is stored here before it is passed to the state machine, so reads of storeId
        // match the latest session.
        deviceAddStateMachine.setupParams(storeId, deviceAddResultListener)
    }
}
