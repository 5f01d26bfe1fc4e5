/*
 * Offers static entry points for Bluetooth scanning and device network configuration, and hands
 * each call to one of two helpers. Scanning and the five advertisement field getters go through
 * BlueConfigNetworkManager.getOrCreate with the caller's activity. Every other call first builds a
 * new DMSSBlueConfigNetwork from the given context, stores it in the shared configNetwork field
 * and then calls one method on it. The stored instance is therefore always the one from the most
 * recent such call, and the field drops any earlier instance.
 */
package com.mm.android.deviceaddbase.bluetooth

import android.bluetooth.le.ScanResult
import android.content.Context
import com.mm.android.mobilecommon.base.BaseActivity

class BlueConfigManager {

    companion object {
        /**
         * Replaced on every configuration call; it is null until the first one, or after
         * setConfigNetwork(null).
         */
        private var configNetwork: DMSSBlueConfigNetwork? = null
        fun startScan(context: BaseActivity) {
            // Starting a scan calls initBluetooth on the manager, while stopping a scan calls its
            // stopScan.
            BlueConfigNetworkManager.getOrCreate(context).initBluetooth()
        }

        fun stopScan(context: BaseActivity) {
            BlueConfigNetworkManager.getOrCreate(context).stopScan()
        }

        fun setConfigNetwork(configNetwork: DMSSBlueConfigNetwork?) {
            this.configNetwork = configNetwork
        }

        fun getConfigNetwork(): DMSSBlueConfigNetwork? {
            return this.configNetwork
        }

        fun findScanResult(sn: String, context: Context): ScanResult? {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            // The !! reads back the instance stored on the line above.
            return getConfigNetwork()!!.findBySn(sn)

        }

        fun resetConfig(context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.reset()
        }

        fun cleanup(context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.closeAllConnections()
        }

        fun connectScanResult(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.connectBluetooth(device)
        }

        fun unbindDevice(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.requestSn(device)
        }

        fun bindDevice(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.ping(device)
        }

        fun pairDevice(device: ScanResult, ssid: String, pwd: String, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.configWifi(device, ssid, pwd)
        }

        /**
         * Each field getter passes the nullable result of the manager's getter through unchanged.
         */
        fun getScanResultCatalogBytes(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getOrCreate(context)
            return blueNetworkManager.getDeviceType(device)

        }

        fun getScanResultEncryptBytes(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getOrCreate(context)
            return blueNetworkManager.getEncryptModel(device)

        }

        fun getScanResultSnBytes(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getOrCreate(context)
            return blueNetworkManager.getSn(device)

        }

        fun getDeviceFlagBytes(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getOrCreate(context)
            return blueNetworkManager.getUpdateFlag(device)

        }

        fun getScanResultKey(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getOrCreate(context)
            return blueNetworkManager.getDeviceModel(device)

        }
    }
}
