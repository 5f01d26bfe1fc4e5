/*
 * Offers static entry points for Bluetooth scanning and device network configuration, and hands
 * each call to one of two helpers. Scanning and the five command builders go through
 * BlueConfigNetworkManager.getInstance with the caller's activity. Every other call first builds a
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
            BlueConfigNetworkManager.getInstance(context).initBluetooth()
        }

        fun stopScan(context: BaseActivity) {
            BlueConfigNetworkManager.getInstance(context).stopScan()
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
            return getConfigNetwork()!!.I(sn)

        }

        fun startNetworkConfig(context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.m()
        }

        fun stopNetworkConfig(context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.n()
        }

        fun connectDevice(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.v(device)
        }

        fun forgetDevice(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.K(device)
        }

        fun saveDevice(device: ScanResult, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.L(device)
        }

        fun sendWifiConfig(device: ScanResult, ssid: String, pwd: String, context: Context) {
            setConfigNetwork(DMSSBlueConfigNetwork(context))
            getConfigNetwork()!!.r(device, ssid, pwd)
        }

        /**
         * The builders map onto the manager's entries out of order: One to getEntryB, Two to
         * getEntryC, Three to getEntryF, Four to getEntryE and Five to getEntryA. Each passes the
         * nullable result through unchanged.
         */
        fun buildCommandOne(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getInstance(context)
            return blueNetworkManager.getEntryB(device)

        }

        fun buildCommandTwo(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getInstance(context)
            return blueNetworkManager.getEntryC(device)

        }

        fun buildCommandThree(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getInstance(context)
            return blueNetworkManager.getEntryF(device)

        }

        fun buildCommandFour(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getInstance(context)
            return blueNetworkManager.getEntryE(device)

        }

        fun buildCommandFive(device: ScanResult, context: BaseActivity): ByteArray? {
            val blueNetworkManager: BlueConfigNetworkManager =
                BlueConfigNetworkManager.getInstance(context)
            return blueNetworkManager.getEntryA(device)

        }
    }
}
