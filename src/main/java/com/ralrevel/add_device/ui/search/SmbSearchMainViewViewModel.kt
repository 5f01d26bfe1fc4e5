/*
 * Backs the add-device search screen. It searches the local network through NearbySdkProvider
 * and nearby Bluetooth LE devices through the system scanner, and hands every new device once to
 * deviceEventsFlow. bluetoothEnabledLive follows the Bluetooth adapter and lanSearchingLive says
 * whether the LAN search runs (it needs Wi-Fi). A picked device is looked up in the cloud and then
 * handed to the shared add flow. The hot-device grid is filled from the device catalog.
 */
package com.ralrevel.add_device.ui.search

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ble.BlueScanRecord
import com.fendarel.RouterProviders
import com.galtedex.core.base.BaseActivity
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.DeviceAddBizRepository
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.HotDeviceInfo
import com.ralrevel.add_device.data.model.ScannedDevice
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.extensions.LogTags
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class SmbSearchMainViewViewModel : BaseAddViewModel() {

    private val _bluetoothEnabledLive = MutableLiveData<Boolean>()
    val bluetoothEnabledLive: LiveData<Boolean> = _bluetoothEnabledLive

    private val _lanSearchingLive = MutableLiveData<Boolean>()
    val lanSearchingLive: LiveData<Boolean> = _lanSearchingLive

    private val _deviceList = MutableLiveData<List<HotDeviceInfo>>()
    val deviceList: LiveData<List<HotDeviceInfo>> = _deviceList

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    /** Each found device once: a DeviceModel from the LAN or a ScannedDevice from Bluetooth. */
    private val deviceEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)
    /**
     * The spare buffer lets the Bluetooth callback use tryEmit without suspending while up to 64
     * devices wait for the collector.
     */
    val deviceEventsFlow: SharedFlow<Any> = deviceEvents

    /**
     * Read from the login provider on every access, so it reflects the current login.
     */
    val isRouterLoggedIn: Boolean
        get() = RouterProviders.loginProvider.isLoggedIn()

    /** Serial numbers already handed out, so a device seen again is not listed twice. */
    private val foundSerials = HashSet<String>()

    /**
     * Weak, so the view model does not keep the activity alive; checkDevicePre and
     * checkBleDevicePre return silently once it is gone.
     */
    private var activityRef: WeakReference<BaseActivity<*>> = WeakReference(null)
    /**
     * A job that is still active means the LAN search runs, and startLanSearch then returns at
     * once.
     */
    private var lanJob: Job? = null
    /**
     * Set only after startScan succeeds, so start and stop calls can be repeated safely.
     */
    private var bleScanning = false
    /**
     * Guards registerReceivers and unregisterReceivers, so each can be called more than once.
     */
    private var receiversRegistered = false

    /**
     * Looked up on each access; null when the system has no Bluetooth service.
     */
    private val bluetoothAdapter: BluetoothAdapter?
        get() = (AddDeviceContext.instance.app.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // Only STATE_ON counts as enabled; the turning-on and turning-off states and a
                    // missing extra all count as off and stop the scan.
                    val enabled = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON
                    _bluetoothEnabledLive.value = enabled
                    if (enabled) startBleSearch() else stopBleSearch()
                }

                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    // Every network change re-checks Wi-Fi; start does nothing when the search
                    // already runs, stop resets it.
                    if (isWifiConnected(context)) startLanSearch() else stopLanSearch()
                }
            }
        }
    }

    private val scanCallback = object : ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val record = BlueScanRecord().apply {
                mac = result.device.address
                scanResult = result
            }
            val name = result.scanRecord?.deviceName
            // Falls back to the MAC address when the advertisement has no name; the key shares
            // foundSerials with the LAN suffixes, so a device found both ways is handed out once.
            val serial = name ?: result.device.address
            // add returns false for a key already seen, so repeated advertisements are dropped.
            if (foundSerials.add(serial)) {
                deviceEvents.tryEmit(ScannedDevice(record, serial, name))
            }
        }

        override fun onScanFailed(errorCode: Int) {
            AddDeviceLog.error(LogTags.tagOf(this@SmbSearchMainViewViewModel), "ble scan failed:$errorCode")
        }
    }

    fun attach(activity: BaseActivity<*>) {
        activityRef = WeakReference(activity)
        viewModelScope.launch {
            runCatching { DeviceAddBizRepository.queryDeviceTypeList() }
                .onSuccess { resp ->
                    val models = resp.data?.catalogList?.firstOrNull()
                        ?.deviceSmallCategoryList?.firstOrNull()?.modelList.orEmpty()
                    _deviceList.value = models.map { HotDeviceInfo(it.deviceModel, it.deviceImageUrl) }
                }
                .onFailure {
                    AddDeviceLog.error(LogTags.tagOf(this@SmbSearchMainViewViewModel), "queryDeviceTypeList", it)
                    _deviceList.value = emptyList()
                }
        }
    }

    fun registerReceivers() {
        if (receiversRegistered) return
        val filter = IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }
        // Registered on the application context, so it keeps receiving until unregisterReceivers
        // runs.
        AddDeviceContext.instance.app.registerReceiver(stateReceiver, filter)
        receiversRegistered = true
    }

    fun unregisterReceivers() {
        if (!receiversRegistered) return
        AddDeviceContext.instance.app.unregisterReceiver(stateReceiver)
        receiversRegistered = false
    }

    /**
     * First showing of the search content: asks for the permissions the searches need, then
     * starts them.
     */
    fun checkWifiAndPermission(activity: FragmentActivity) {
        viewModelScope.launch {
            // The answer is not checked; the searches start either way, and a missing Bluetooth
            // permission is caught when the scan starts.
            AddDeviceUtil.requestPermission(
                activity,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 an LE scan also needs BLUETOOTH_SCAN.
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)
                } else {
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                }
            )
            onPageResumed(activity)
        }
    }

    fun onPageResumed(activity: FragmentActivity) {
        // The adapter state is read again on each resume, since it may have changed while the page
        // was hidden.
        _bluetoothEnabledLive.value = bluetoothAdapter?.isEnabled == true
        if (bluetoothAdapter?.isEnabled == true) startBleSearch()
        // Without Wi-Fi the LAN flag is set false so the screen shows that no LAN search runs.
        if (isWifiConnected(activity)) startLanSearch() else _lanSearchingLive.value = false
    }

    fun stopSearch() {
        stopAllSearch()
    }

    fun stopAllSearch() {
        stopLanSearch()
        stopBleSearch()
    }

    suspend fun checkDevicePre(info: DeviceModel) {
        val activity = activityRef.get() ?: return
        // On success the looked-up model goes to the add flow's binding check; an error becomes
        // errorMessage, empty when it has no message.
        execute(
            block = { DeviceAddBizRepository.queryDevicePre(info) },
            onSuccess = { model ->
                AddDeviceFlowProvider.asDeviceAddFlow().checkDeviceBinding(activity, model)
            },
            onError = { _errorMessage.value = it.message ?: "" }
        )
    }

    suspend fun checkBleDevicePre(info: ScannedDevice) {
        val activity = activityRef.get() ?: return
        // Any exception from the add flow is turned into errorMessage instead of reaching the
        // caller.
        runCatching {
            AddDeviceFlowProvider.asDeviceAddFlow().addDevicePreData(activity, info.serialNumber)
        }.onFailure { _errorMessage.value = it.message ?: "" }
    }

    private fun isWifiConnected(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // A networkId of -1 means Wi-Fi is on but not joined to a network, which counts as not
        // connected.
        return wifiManager?.isWifiEnabled == true && (wifiManager.connectionInfo?.networkId ?: -1) != -1
    }

    private fun startLanSearch() {
        if (lanJob?.isActive == true) return
        _lanSearchingLive.value = true
        lanJob = viewModelScope.launch {
            try {
                // Each emission is a Result; a failed one gives null and is skipped, and devices
                // are keyed by deviceSuffix so each is emitted once.
                NearbySdkProvider.startSearchDevicesFlow().collect { result ->
                    result.getOrNull()?.forEach { model ->
                        if (foundSerials.add(model.deviceSuffix)) {
                            deviceEvents.emit(model)
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation by stopLanSearch also ends up here, since it arrives as an
                // exception inside the collect.
                AddDeviceLog.error(LogTags.tagOf(this@SmbSearchMainViewViewModel), "lan search", e)
            }
        }
    }

    private fun stopLanSearch() {
        // Collection stops first, then the SDK search, then the flag the screen shows.
        lanJob?.cancel()
        lanJob = null
        NearbySdkProvider.stopSearch()
        _lanSearchingLive.value = false
    }

    @SuppressLint("MissingPermission")
    private fun startBleSearch() {
        if (bleScanning) return
        // With no adapter, or a scanner that is null while Bluetooth is off, nothing starts and
        // the flag stays false so a later call can try again.
        val scanner = bluetoothAdapter?.bluetoothLeScanner ?: return
        try {
            scanner.startScan(scanCallback)
            bleScanning = true
        } catch (e: SecurityException) {
            AddDeviceLog.error(LogTags.tagOf(this), "ble scan", e)
        }
    }

    @SuppressLint("MissingPermission")
    private fun stopBleSearch() {
        if (!bleScanning) return
        try {
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: SecurityException) {
            AddDeviceLog.error(LogTags.tagOf(this), "ble stop", e)
        }
        // Cleared even when stopScan threw, so the next start is not blocked.
        bleScanning = false
    }

    override fun onCleared() {
        // Both searches stop before the view model goes away, so no scan keeps running for it.
        stopAllSearch()
        super.onCleared()
    }
}
