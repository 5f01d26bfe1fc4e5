/*
 * Discovers devices on the local network through the native NetSDK and reports them to one
 * SdkResultCallback at a time. startSearch runs a periodic broadcast search that collects every
 * responder into a map, while startSearchBySn alternates broadcast searches with unicast probes of
 * the Wi-Fi gateway until one serial number is seen. Both modes share the promise, the isSearching
 * flag and the single native search handle. Native callbacks only post messages to a Handler on a
 * dedicated HandlerThread, so every callback to the promise arrives on that thread. stopSearch
 * ends either mode, and release also quits the thread, after which the instance cannot search
 * again.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import com.company.NetSDK.CB_fSearchDevicesCB
import com.company.NetSDK.DEVICE_IP_SEARCH_INFO
import com.company.NetSDK.DEVICE_NET_INFO_EX
import com.company.NetSDK.INetSDK
import com.ralrevel.add_device.utils.AddDeviceUtil
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.SdkResultCallback
import com.ralrevel.add_device.utils.TaskExecutor
import com.ralrevel.add_device.utils.WifiUtil
import com.ralrevel.extensions.TAG
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future

class NetSdkSearcher(context: Context) {

    private val searchThread = HandlerThread("SearchThread")

    /**
     * Lazy because the init block that starts searchThread comes after this declaration, and a
     * looper is only available once the thread has started. A message that arrives after
     * stopSearch has cleared the promise is dropped.
     */
    private val handler: Handler by lazy {
        Handler(searchThread.looper) { message ->
            when (message.what) {
                MSG_MATCH -> promise?.onSuccess(
                    listOf(NetDeviceModel(message.obj as DEVICE_NET_INFO_EX))
                )

                MSG_TIMEOUT -> promise?.timeout()
                MSG_UPDATE_LIST -> publishResults()
            }
            true
        }
    }

    /**
     * Keyed by serial number, or by IP when ignoreMulticast is set and the device reports no
     * serial. Native callbacks write to it while the handler thread reads it, hence the concurrent
     * map.
     */
    private val deviceMap: ConcurrentHashMap<String, DEVICE_NET_INFO_EX> = ConcurrentHashMap()
    private var promise: SdkResultCallback<List<NetDeviceModel>>? = null
    private var searchFuture: Future<*>? = null
    private var searchBySnFuture: Future<*>? = null
    private var searchTask: SearchTask? = null
    private val wifiUtil = WifiUtil(context)

    /**
     * Zero means no native search is running.
     */
    private var searchHandle = 0L
    /**
     * Set true by whichever task starts and set false only by stopSearch. This ends the SearchTask
     * loop and silences late serial matches.
     */
    @Volatile
    private var isSearching = false

    init {
        searchThread.start()
    }

    private fun publishResults() {
        // Takes a snapshot so the list is built from a stable copy while native callbacks keep
        // writing to the map.
        val hashMap = HashMap(deviceMap)
        promise?.onSuccess(ArrayList<NetDeviceModel>().also { devices ->
            for (device in hashMap.values) {
                devices.add(NetDeviceModel(device))
            }
        })
    }

    private fun logMessage(funName: String, msg: String) {
        AddDeviceLog.info(TAG, funName, msg)
    }

    private fun logWarning(funName: String, msg: String) {
        AddDeviceLog.warn(TAG, funName, msg)
    }

    /**
     * The target is upper-cased with the root locale and compared exactly. For example, a
     * target of "ab12" matches a device reporting "AB12" only if that device also reports a valid
     * IP.
     */
    private fun onSearchBySnFound(sn: String, msg: DEVICE_NET_INFO_EX) {
        if (!isSearching) {
            logMessage("startSearchBySn", "isSearching==false")
            return
        }

        val ip = bytesToUtf8(msg.szIP)
        val serial = bytesToUtf8(msg.szSerialNo)
        if (serial == sn.uppercase(Locale.ROOT) && AddDeviceUtil.isValidIpAddress(ip)) {
            logMessage("startSearchBySn", "find target sn:$sn ip:$ip")
            handler.obtainMessage(MSG_MATCH, msg).sendToTarget()
        }
    }

    private fun stopNativeSearch() {
        if (searchHandle != 0L) {
            INetSDK.StopSearchDevices(searchHandle)
            searchHandle = 0
        }
    }

    fun release() {
        stopSearch()
        handler.removeCallbacksAndMessages(null)
        searchThread.quitSafely()
        deviceMap.clear()
        logMessage("release", "release")
    }

    @Synchronized
    fun startSearch(promise: SdkResultCallback<List<NetDeviceModel>>, ignoreMulticast: Boolean = false) {
        AddDeviceLog.debug(TAG, "startSearch")
        // Only the previous periodic task is replaced. The native search keeps running until the
        // new task restarts it on its first run.
        searchFuture?.cancel(true)
        searchFuture = null
        handler.removeCallbacksAndMessages(null)
        this.promise = promise
        deviceMap.clear()
        searchFuture = TaskExecutor.submit(PeriodicSearchTask().apply {
            this.ignoreMulticast = ignoreMulticast
        })
    }

    @Synchronized
    fun startSearchBySn(sn: String, promise: SdkResultCallback<List<NetDeviceModel>>) {
        AddDeviceLog.debug(TAG, "startSearchBySn to find $sn")
        searchBySnFuture?.cancel(true)
        searchBySnFuture = null
        handler.removeMessages(MSG_TIMEOUT)
        this.promise = promise
        // The serial number is captured in the callback, so each call builds a fresh task.
        searchTask = SearchTask(CB_fSearchDevicesCB { msg ->
            onSearchBySnFound(sn, msg)
        })
        searchBySnFuture = TaskExecutor.submit(searchTask!!)
    }

    @Synchronized
    fun stopSearch() {
        logMessage("stopSearch", "stopSearch")
        isSearching = false
        promise = null
        // Removing callbacks also removes the PeriodicSearchTask that reposts itself through this
        // handler. Cancelling the future alone would only stop its first run.
        handler.removeCallbacksAndMessages(null)
        searchFuture?.cancel(true)
        searchBySnFuture?.cancel(true)
        stopNativeSearch()
    }

    private inner class SearchTask(private val callback: CB_fSearchDevicesCB) : Runnable {
        private var count = 0

        /**
         * Runs as a tight loop on the executor thread. After 40 iterations (20 broadcast restarts
         * and 20 gateway probes) it posts a timeout, unless stopSearch or a newer startSearchBySn
         * ends it sooner.
         */
        override fun run() {
            isSearching = true
            while (isSearching && !Thread.currentThread().isInterrupted) {
                if (count == 40) {
                    handler.sendEmptyMessage(MSG_TIMEOUT)
                    break
                }

                // Alternate between a broadcast search and a unicast probe of the gateway
                if (count % 2 == 0) {
                    synchronized(this@NetSdkSearcher) {
                        if (isSearching && !Thread.currentThread().isInterrupted) {
                            stopNativeSearch()
                            searchHandle = INetSDK.StartSearchDevices(callback)
                        }
                    }
                } else {
                    val gatewayAddress = wifiUtil.gatewayIp
                    logMessage("HighSearcher", "checkDeviceInitialized gatewayAddress:${gatewayAddress}$this")
                    if (!TextUtils.isEmpty(gatewayAddress)) {
                        // Converts the gateway address with the platform default charset, and it
                        // fills only slot 0 of szIP to match nIpNum = 1.
                        val bArr = gatewayAddress.toByteArray()
                        val deviceIPSearchInfo = DEVICE_IP_SEARCH_INFO()
                        deviceIPSearchInfo.nIpNum = 1
                        System.arraycopy(bArr, 0, deviceIPSearchInfo.szIP[0], 0, bArr.size)
                        if (!INetSDK.SearchDevicesByIPs(deviceIPSearchInfo, callback, 5000)) {
                            logWarning("HighSearcher", "checkDeviceInitialized 单播搜索失败 ${INetSDK.GetLastError()}")
                        }
                    }
                }
                count++
            }
        }
    }

    inner class PeriodicSearchTask : Runnable {
        private var count = 0
        var ignoreMulticast: Boolean = false

        /**
         * The first run comes from TaskExecutor, and later runs are reposted to the handler about
         * one second apart. The native search starts at count 0 and restarts at count 5, and that
         * same run posts the timeout, so there are six runs in all.
         */
        override fun run() {
            isSearching = true
            if (count % 5 == 0) {
                if (searchHandle != 0L) {
                    INetSDK.StopSearchDevices(searchHandle)
                    searchHandle = 0
                }

                searchHandle = INetSDK.StartSearchDevices { devicNetInfoEX ->
                    val sn = bytesToUtf8(devicNetInfoEX.szSerialNo)
                    val ip = bytesToUtf8(devicNetInfoEX.szIP)
                    val deviceType = bytesToUtf8(devicNetInfoEX.szDeviceType)
                    val detailType = bytesToUtf8(devicNetInfoEX.szDetailType)
                    val verifyData = bytesToUtf8(devicNetInfoEX.verifyData)
                    AddDeviceLog.debug(TAG, "sn = $sn, ip = $ip, deviceType = $deviceType, detailType = $detailType, verifyData = $verifyData")

                    // NVRs are only kept when answering via multicast, unless multicast is ignored
                    fun storeDevice(key: String) {
                        // The MSG_UPDATE_LIST message is posted even when an NVR is rejected, so
                        // the listener receives the current map either way.
                        if (ignoreMulticast || TextUtils.isEmpty(deviceType) || !deviceType.startsWith("NVR", ignoreCase = true)) {
                            deviceMap[key] = devicNetInfoEX
                        } else {
                            if ("Multicast" == verifyData) {
                                deviceMap[key] = devicNetInfoEX
                            }
                        }
                        handler.obtainMessage(MSG_UPDATE_LIST).sendToTarget()
                    }

                    if (!TextUtils.isEmpty(sn)) {
                        // An already-known serial is overwritten only by a reply with a four-part
                        // dotted IP. An unknown serial is stored without checking its IP.
                        if (deviceMap.containsKey(sn)) {
                            if (TextUtils.isEmpty(ip)) {
                                return@StartSearchDevices
                            }

                            val parts = ip.split("\\.".toRegex(), 0).dropLastWhile { part ->
                                part.isEmpty()
                            }.toTypedArray()
                            if (parts.size == 4) {
                                storeDevice(sn)
                            }
                        } else {
                            storeDevice(sn)
                        }
                    } else {
                        if (TextUtils.isEmpty(ip)) {
                            return@StartSearchDevices
                        }

                        val parts = ip.split("\\.".toRegex(), 0).dropLastWhile { part ->
                            part.isEmpty()
                        }.toTypedArray()
                        if (parts.size == 4) {
                            if (ignoreMulticast) {
                                storeDevice(ip)
                            } else {
                                storeDevice(sn)
                            }
                        }
                    }
                }
            }

            if (count == 5) {
                // The handler ignores the map attached here and only calls promise.timeout().
                handler.obtainMessage(MSG_TIMEOUT, deviceMap).sendToTarget()
            } else {
                count++
                handler.postDelayed(this, 1000)
            }
        }
    }

    companion object {
        private const val MSG_MATCH = 1
        private const val MSG_TIMEOUT = 3
        private const val MSG_UPDATE_LIST = 4

        // Native strings are NUL-terminated; cut at the first terminator
        fun bytesToUtf8(byteArray: ByteArray?): String {
            var id = ""
            try {
                // A null array throws NullPointerException here, because only
                // UnsupportedEncodingException is caught. For example, the bytes for "AB12"
                // followed by zero bytes become "AB12".
                id = String(byteArray!!, Charset.forName("utf-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            val endPos = id.indexOf('\u0000')
            if (endPos != -1) {
                id = id.substring(0, endPos)
            }
            return id
        }
    }
}
