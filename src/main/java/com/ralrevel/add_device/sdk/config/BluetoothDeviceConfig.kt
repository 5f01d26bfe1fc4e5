/*
 * Configures a device's Wi-Fi over Bluetooth through the shared b_2.n() instance, suspending each
 * callback-based step until its listener reports. prepare finds the device, from the e map or by
 * scanning, and stores it in device. execute then connects and sends deviceModel's SSID and
 * password, so prepare must run first. Failures surface as DeviceConfigException codes, and
 * release ends the Bluetooth session once the Wi-Fi step finishes.
 */
package com.ralrevel.add_device.sdk.config

import android.annotation.SuppressLint
import android.bluetooth.BluetoothProfile
import bo.d
import bo.g_2
import com.elvetor.bluetoothhelper.DHBluetoothException
import com.elvetor.bluetoothhelper.a_2
import com.elvetor.bluetoothhelper.b_2
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.extensions.LogTags
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class BluetoothDeviceConfig(
    val model: DeviceModel,
) : AbsDeviceWifiConfig(model) {

    /**
     * Set by prepare and read with !! by execute and setDeviceWifi; release passes it to l only
     * when non-null.
     */
    private var device: a_2? = null

    @SuppressLint("MissingPermission")
    private suspend fun scanDevice(): a_2 {
        val devices = b_2.n().e
        // A null or empty e map makes the scan first call A with the application.
        if (devices == null || devices.isEmpty()) {
            b_2.n().A(AddDeviceContext.instance.app)
        }
        b_2.n().C()
        b_2.n().j()
        // Suspends until the first scan result whose c occurs in model.deviceSuffix, or until b reports an
        // error.
        return suspendCancellableCoroutine { continuation ->
            b_2.n().B(object : d {
                override fun a(scanResult: a_2) {
                    // Match the scanned device by its bluetooth serial number
                    if (model.deviceSuffix.contains(scanResult.c)) {
                        // Only the first match resumes; a match arriving after completion or
                        // cancellation calls C instead.
                        if (!continuation.isCancelled && !continuation.isCompleted) {
                            continuation.resume(scanResult)
                        } else {
                            b_2.n().C()
                        }
                    }
                }

                // Scan errors become SEARCH_FAIL with the raw code in the message, e.g. code 4
                // gives "findDevice:4"; errors after a match are dropped.
                override fun b(errorCode: Int) {
                    if (!continuation.isCancelled && !continuation.isCompleted) {
                        continuation.resumeWithException(
                            DeviceConfigException(
                                DeviceConfigException.SEARCH_FAIL,
                                "findDevice:$errorCode"
                            )
                        )
                    }
                }
            })
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun connectDevice(smbBluetoothDevice: a_2): Boolean {
        AddDeviceLog.error(LogTags.tagOf(this), "connect")
        // The i flag is stored as deviceModel's SC code flag before connecting, so it is recorded even
        // if the connection fails.
        val isSupportSC = isSupportSC(smbBluetoothDevice)
        deviceModel.setScCodeFlagValue(isSupportSC)
        // ConnectStateCallback only ever resumes with true or throws BLE_CONNECT_FAILED.
        return suspendCancellableCoroutine { continuation ->
            b_2.n().k(
                AddDeviceContext.instance.app, smbBluetoothDevice,
                ConnectStateCallback(continuation)
            )
        }

    }

    private fun isSupportSC(scanResult: a_2): Boolean {
        return scanResult.i
    }

    /**
     * Steps run in order: C, then l for a found device, then j, then the base release.
     */
    override fun release() {
        b_2.n().C()
        device?.let {
            b_2.n().l(it)
        }
        b_2.n().j()
        super.release()
    }

    override suspend fun prepare() {
        // A null or empty deviceTypeName always scans; otherwise the entry in e under that name is
        // used, and a missing entry, e.g. name "X" absent from e, falls back to scanDevice.
        device = if (model.deviceTypeName.isNullOrEmpty()) {
            AddDeviceLog.error(
                LogTags.tagOf(this),
                "innerConfigWifi smbBluetoothDevice is null and startScan"
            )
            scanDevice()
        } else {
            b_2.n().e[model.deviceTypeName] ?: scanDevice()
        }
    }

    override suspend fun execute(): Boolean {
        // Throws NullPointerException if prepare has not set device; a failed connection throws
        // from connectDevice, so setDeviceWifi runs only after STATE_CONNECTED.
        device!!.let {
            if (!connectDevice(it)) {
                return false
            }
            return setDeviceWifi()
        }
    }

    override suspend fun setDeviceWifi(): Boolean {
        // Only callback c ends this suspension; a and f just record reported values on
        // deviceModel.
        return suspendCancellableCoroutine { continuation ->
            b_2.n().b(
                device!!,
                deviceModel.addDeviceSsid,
                deviceModel.addDevicePwd,
                object : g_2 {
                    override fun a(smbBluetoothDevice: a_2, sn: String?) {
                        sn?.let {
                            deviceModel.deviceSuffix = it
                        }
                    }

                    override fun b(smbBluetoothDevice: a_2) {
                    }

                    override fun c(
                        smbBluetoothDevice: a_2,
                        smbBluetoothException: DHBluetoothException?
                    ) {
                        // Results after the first are ignored, so this callback calls release at
                        // most once.
                        if (continuation.isCompleted || continuation.isCancelled) {
                            return
                        }
                        // Null means success; kPostWIFIConfigPasswordError maps to
                        // BLE_WIFI_PWD_FAILED, any other code to CONFIG_WIFI_FAIL with its enum
                        // name, and each outcome resumes before release.
                        if (smbBluetoothException == null) {
                            continuation.resume(true)
                            release()
                        } else if (smbBluetoothException.errorCode == DHBluetoothException.DHBluetoothExceptionCode.kPostWIFIConfigPasswordError) {
                            continuation.resumeWithException(
                                DeviceConfigException(
                                    DeviceConfigException.BLE_WIFI_PWD_FAILED,
                                    "onDeviceConnectWIFI kPostWIFIConfigPasswordError"
                                )
                            )
                            release()
                        } else {
                            continuation.resumeWithException(
                                DeviceConfigException(
                                    DeviceConfigException.CONFIG_WIFI_FAIL,
                                    "onDeviceConnectWIFI ${smbBluetoothException.errorCode.name}"
                                )
                            )
                            release()
                        }
                    }

                    override fun d(smbBluetoothDevice: a_2) {
                    }

                    override fun e(smbBluetoothDevice: a_2) {
                    }

                    override fun f(smbBluetoothDevice: a_2, sc: String?) {
                        // The same sc string becomes both networkType and loginCode; a null sc
                        // leaves both unchanged.
                        sc?.let {
                            deviceModel.networkType = it
                            deviceModel.setLoginCode(it)
                        }
                    }


                })
        }
    }

    /**
     * Maps connection states to the connect result: STATE_DISCONNECTED throws BLE_CONNECT_FAILED
     * and STATE_CONNECTED resumes true.
     */
    class ConnectStateCallback(private val continuation: CancellableContinuation<Boolean>) :
        bo.a_2 {
        @SuppressLint("MissingPermission")
        override fun c(smbBluetoothDevice: a_2, state: Int) {
            if (continuation.isCompleted || continuation.isCancelled) {
                return
            }
            // Any other state leaves the coroutine suspended until one of these two arrives.
            if (state == BluetoothProfile.STATE_DISCONNECTED) {
                continuation.resumeWithException(
                    DeviceConfigException(
                        DeviceConfigException.BLE_CONNECT_FAILED,
                        "STATE_DISCONNECTED"
                    )
                )
            } else if (state == BluetoothProfile.STATE_CONNECTED) {
                continuation.resume(true)
            }
        }

        override fun a(smbBluetoothDevice: a_2, i: Int) {

        }

        override fun b(smbBluetoothDevice: a_2, i: Int) {

        }
    }

}
