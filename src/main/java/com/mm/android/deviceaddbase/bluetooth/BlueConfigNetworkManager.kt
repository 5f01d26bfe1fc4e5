/*
 * Scans for nearby BLE devices whose advertisements carry manufacturer data under id 0x4844, turns
 * each new device's raw advertising bytes into a BlueScanRecord and stores it in
 * BluetoothCommands.deviceMap, keyed by the device's string form. One shared instance lives in the
 * companion object and is rebound to the latest activity, which supplies the permission checks and
 * the Bluetooth system service. initBluetooth must run first so that leScanner is set. It then
 * goes through startScanIfPermitted to startScan, and scanCallback feeds onDeviceFound, which
 * skips known addresses before calling parseScanResult. The getters read fields back from stored
 * records, and stopScan ends the scan using the same callback object.
 */
package com.mm.android.deviceaddbase.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import ble.BlueScanRecord
import ble.ByteCodec
import com.mm.android.deviceaddbase.helper.BluetoothScanManager
import com.mm.android.mobilecommon.base.BaseActivity
import com.mm.android.mobilecommon.utils.LogUtil

data class BlueConfigNetworkManager(var activity: BaseActivity) {
    companion object {
        private var instance: BlueConfigNetworkManager? = null

        val instanceOrNull: BlueConfigNetworkManager?
            get() = instance

        /**
         * Returns the existing instance or creates one, and always rebinds activity so later
         * permission checks and service lookups use the newest activity.
         */
        @Synchronized
        fun getOrCreate(activity: BaseActivity): BlueConfigNetworkManager {
            if (instanceOrNull == null)
                setInstance(BlueConfigNetworkManager(activity))
            return instanceOrNull!!.also {
                it.activity = activity
            }
        }

        fun setInstance(instance: BlueConfigNetworkManager?) {
            BlueConfigNetworkManager.instance = instance
        }
    }

    /**
     * Splits raw advertising bytes into length-prefixed items, where each length byte L is
     * followed by L bytes. Returned arrays exclude the length byte, so item[0] is the type byte.
     * Example: [02, 01, 06, 00, ...] yields one item [01, 06] and stops at the zero length.
     */
    private fun parseAdvertisingItems(data: ByteArray): MutableList<ByteArray> {
        val length = data.size


        var offset = 0
        val itemDataList = mutableListOf<ByteArray>()
        while (offset < length) {
            // 长度为00时说明广播数据已经读完
            val itemLength = ByteCodec.byteToHexString(data[offset]).toInt(16)
            if (itemLength == 0) {
                break
            }
            // A declared length that runs past the end stops parsing, so a truncated item is
            // dropped instead of being copied out of bounds.
            if (itemLength > length - offset - 1) {
                break
            }
            // 数据
            val items = ByteArray(itemLength)
            // 跳过1位长度,直接复制数据到items
            System.arraycopy(data, offset + 1, items, 0, itemLength)

            itemDataList.add(items)

            // 移动到下一个广播数据项
            offset += (itemLength + 1)
        }
        return itemDataList
    }


    private var bluetoothAdapter: BluetoothAdapter? = null
    private var leScanner: BluetoothLeScanner? = null
    private var scanning: Boolean = false
    /**
     * Only results whose scan record has manufacturer data for id 0x4844 reach onDeviceFound, and
     * only while the adapter is enabled.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            if (isBluetoothOn()) {
                if ((result?.scanRecord?.getManufacturerSpecificData(0x4844) != null)) {
                    onDeviceFound(result)
                }
            }
        }
    }

    /**
     * Together with lastAddress, this remembers the most recent device seen. The time changes only
     * when the same address reappears within 1500 ms.
     */
    private var lastScanTime: Long = 0
    private var lastAddress: String? = null

    private fun hasPermission(permission: String): Boolean {
        return this.activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    private fun isAndroid12OrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    private fun isBluetoothOn(): Boolean {
        val bluetoothManager =
            activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        if (bluetoothManager.adapter == null) {
            return false
        }
        return bluetoothManager.adapter.isEnabled
    }

    /**
     * Synchronized, so the duplicate checks and the map write run as one step per call.
     */
    @Synchronized
    fun onDeviceFound(scanResult: ScanResult) {

        // Devices that are already parsed, or already present in either result map, are ignored,
        // so each address is stored at most once per scan.
        for (address in BluetoothCommands.deviceMap.keys) {
            if (address == scanResult.device.toString()) {
                return
            }
        }
        if (BluetoothCommands.scanResultsPrimary.containsKey(scanResult.device.toString())) {
            return
        }
        if (BluetoothCommands.scanResultsSecondary.containsKey(scanResult.device.toString())) {
            return
        }
        if (scanResult.device.toString() == lastAddress) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastScanTime < 1500) {
                lastScanTime = currentTime
            }
        }
        lastAddress = scanResult.device.toString()
        // A record is stored only when parseScanResult found an SN. A device without one stays out
        // of deviceMap and is parsed again on its next advertisement.
        parseScanResult(scanResult)?.let {
            BluetoothCommands.deviceMap[scanResult.device.toString()] = it
            BluetoothScanManager.addScanResult(scanResult)
        }
    }

    /**
     * These getters return null when the device is not in deviceMap or when its broadcast lacked
     * that tag.
     */
    fun getDeviceModel(scanResult: ScanResult): ByteArray? {

        return BluetoothCommands.deviceMap[scanResult.device.toString()]?.deviceModel
    }

    fun getDeviceType(scanResult: ScanResult): ByteArray? {
        return BluetoothCommands.deviceMap[scanResult.device.toString()]?.deviceType
    }

    fun getEncryptModel(scanResult: ScanResult): ByteArray? {
        return BluetoothCommands.deviceMap[scanResult.device.toString()]?.encryptModel
    }

    fun getUpdateFlag(scanResult: ScanResult): ByteArray? {
        return BluetoothCommands.deviceMap[scanResult.device.toString()]?.updateFlag
    }

    fun getSn(scanResult: ScanResult): ByteArray? {
        return BluetoothCommands.deviceMap[scanResult.device.toString()]?.sn
    }

    /**
     * Requires a non-null scanRecord, because the !! throws otherwise. Returns null when no SN
     * item is present.
     */
    fun parseScanResult(scanResult: ScanResult): BlueScanRecord? {
        val scanRecord = scanResult.scanRecord!!
        val data = scanRecord.bytes
        var sn: ByteArray? = null
        var broadCastData: ByteArray? = null
        LogUtil.d("ftc", "broadcastData= " + ByteCodec.toHexString(data))
        val advertisingItems = parseAdvertisingItems(data)

        // 遍历并打印所有广播项及其数据
        for (item in advertisingItems) {
            LogUtil.d("ftc", "item= " + ByteCodec.toHexString(item))
            // In an SN item, the SN is everything after the first 5 bytes. A 12-byte item gives a
            // 7-byte SN, and an item of 5 bytes or fewer gives none.
            if (BluetoothCommands.getCommandByte09() == item[0]) {
                if (item.size > 5) {
                    sn = ByteArray(item.size - 5)
                    System.arraycopy(item, 5, sn, 0, sn.size)
                }
            }
            // If several items have this type, the last one wins.
            if (BluetoothCommands.getCommandByteFf() == item[0]) {
                broadCastData = item
            }
        }
        if (sn == null) return null
        // 存入MAC和设备SN
        var entirely = BlueScanRecord().apply { this.sn = sn }
        entirely.mac = scanResult.device.toString()
        entirely.scanResult = scanResult
        // Tags are read from index 9 of the broadcast item, each followed by its value. One-byte
        // values advance by 2, the model advances by 3, and unknown bytes advance by 1. Keeping i
        // < size - 1 keeps i + 1 in range. Example: deviceTypeTag at index 9 sets deviceType to
        // [item[10]] and moves on to index 11.
        var i = 9
        while (broadCastData != null && i < broadCastData.size - 1) {
            // 存入设备类型
            if (broadCastData[i] == BluetoothCommands.getCommandByte01()) {
                entirely.deviceType = byteArrayOf(broadCastData[i + 1])
            } else if (broadCastData[i] == BluetoothCommands.getCommandByte03()) {
                entirely.updateFlag = byteArrayOf(broadCastData[i + 1])
            } // 设备型号
            else if (broadCastData[i] == BluetoothCommands.getCommandByte04()) {
                // The two-byte model needs index i + 2, so a model tag too close to the end stops
                // the tag scan.
                if (i + 2 >= broadCastData.size) {
                    break
                }
                val modelByte = ByteArray(2)
                System.arraycopy(broadCastData, i + 1, modelByte, 0, 2)
                entirely.deviceModel = modelByte
                i += 3 // 因为是 2 个字节，所以要额外增加到下一个元素
                continue
            } else if (broadCastData[i] == BluetoothCommands.getCommandByte05()) {
                entirely.encryptModel = byteArrayOf(broadCastData[i + 1])
            } else {
                // 未知标识只跳过1位
                i++
                continue
            }
            i += 2 // 向下移动到下一个元素对
        }
        LogUtil.d("ftc", "handleScanResult= $entirely")
        return entirely
    }

    /**
     * leScanner stays null when there is no adapter, and startScan then does nothing. On Android
     * 12 and later, BLUETOOTH_CONNECT must already be granted before a scan is attempted.
     */
    fun initBluetooth() {
        val bluetoothManager =
            activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
        // 有权限直接开启扫描
        leScanner = bluetoothAdapter?.bluetoothLeScanner

        if (isAndroid12OrLater()) {
            // android12 已获得权限才开启扫描
            if (hasPermission(Manifest.permission.BLUETOOTH_CONNECT)) {
                startScanIfPermitted()
            }
        } else {
            startScanIfPermitted()
        }
    }

    /**
     * Android 12 and later needs both BLUETOOTH_SCAN and ACCESS_FINE_LOCATION. Earlier versions
     * need only fine location. Without them, nothing starts.
     */
    fun startScanIfPermitted() {
        LogUtil.d("ftc", "scannerBlueTooth")
        if (isAndroid12OrLater()) {
            if (hasPermission(Manifest.permission.BLUETOOTH_SCAN) && hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startScan()
            }
        } else {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startScan()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startScan() {
        // deviceMap is cleared before each new scan so devices are reported again. The null filter
        // list passes every device to the callback, which does the filtering.
        if (isBluetoothOn() && !scanning && leScanner != null) {
            LogUtil.d("ftc , Thread = ${Thread.currentThread().name}", "startScan")
            BluetoothCommands.deviceMap.clear()
            leScanner!!.startScan(
                null,
                ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                scanCallback
            )
            scanning = true
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        // The scanner is stopped only while Bluetooth is on and a scan is marked, but the flag is
        // reset either way.
        if (isBluetoothOn() && scanning) {
            leScanner?.let {
                it.stopScan(scanCallback)
                LogUtil.d("ftc , Thread = ${Thread.currentThread().name}", "stopScan")
            }
        }
        scanning = false
    }
}
