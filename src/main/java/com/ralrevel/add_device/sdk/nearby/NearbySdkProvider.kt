/*
 * Keeps one lazily created LAN searcher and one cached client proxy, and turns the searcher's
 * callbacks into a suspending lookup by serial number and into cold flows of mapped device or NVR
 * child lists. Every search path goes through getSearcher(), so the searcher is built on first use
 * and built again after release() clears it. All entry points share that one searcher and stop it
 * once a result arrives, a timeout or error fires, or the caller cancels. Flows are produced on
 * Dispatchers.IO, and their timeouts close them with NearbySearchTimeOutException.
 */
package com.ralrevel.add_device.sdk.nearby

import android.text.TextUtils
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.model.DeviceModel
import com.ralrevel.add_device.data.model.NvrChannelSearchInfo
import com.ralrevel.add_device.sdk.DeviceConfigException
import com.ralrevel.add_device.sdk.NearbySearchTimeOutException
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel
import com.ralrevel.add_device.sdk.nearby.lan.NetSdkClientProxy
import com.ralrevel.add_device.sdk.nearby.lan.NetSdkSearcher
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.SdkResultCallback
import com.ralrevel.extensions.LogTags
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 *描述 本地局域网通讯
 */
object NearbySdkProvider {

    @Volatile
    private var searcher: NetSdkSearcher? = null

    /**
     * Reused while the requested model equals the cached proxy's model; guarded by the object's
     * own monitor, not by lock.
     */
    private var clientProxy: NetSdkClientProxy? = null

    private val lock = Any()
    /**
     * Double-checked creation: the outer check skips locking once a searcher exists, and the inner
     * check stops two racing threads from each building one.
     */
    private fun getSearcher(): NetSdkSearcher {
        searcher?.let { return it }
        synchronized(lock) {
            if (searcher == null) {
                searcher =
                    NetSdkSearcher(AddDeviceContext.instance.app)
            }
            return searcher!!
        }
    }

    private fun log(msg: String) {
        AddDeviceLog.info(LogTags.tagOf(this), msg)
    }

    /**
     * @Description 与arc设备建立协议通讯
     *
     * @param netDeviceModel 设备model
     */
    fun clientProxy(netDeviceModel: NetDeviceModel): NetSdkClientProxy {
        synchronized(this){
            // Compared with equals, so a new proxy is built only for a different model; on the
            // first call the null proxy yields null, which never equals the non-null argument.
            if (clientProxy?.netDeviceModel != netDeviceModel) {
                clientProxy = NetSdkClientProxy(netDeviceModel)
            }
            return clientProxy!!
        }
    }

    /**
     * @Description 关闭sdk监听
     *
     */
    fun release(){
        // Shares lock with getSearcher(), so release cannot interleave with creation; the next
        // search call builds a fresh searcher.
        synchronized(lock) {
            searcher?.release()
            searcher = null
        }
    }

    /**
     * @Description 开启搜索当前接入的配网设备
     *
     * @param sn 设备的sn
     * @param looperSearch 超时后继续循环搜索设备
     */
    suspend fun startSearchBySn(sn: String, looperSearch: Boolean = false): NetDeviceModel {
        // The callbacks check isCancelled and isCompleted first because the searcher may report
        // again after a resume, and resuming a continuation twice throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            getSearcher().startSearchBySn(sn, object : SdkResultCallback<List<NetDeviceModel>> {

                override fun onError(errorKey: String, defaultMessage: String) {
                    if (continuation.isCancelled || continuation.isCompleted) {
                        return
                    }
                    log("startSearchBySn 搜索设备失败,thread=${Thread.currentThread().name}")
                    continuation.resumeWithException(
                        DeviceConfigException(
                            1, "startSearchBySn var1:$errorKey , var2: $defaultMessage"
                        )
                    )
                    // Stopping after the resume ends the search once its outcome has been
                    // delivered.
                    getSearcher().stopSearch()
                }

                override fun onSuccess(result: List<NetDeviceModel>) {
                    if (continuation.isCancelled || continuation.isCompleted) {
                        return
                    }
                    log("startSearchBySn 搜索到设备，是否需要初始化状态$result,thread=${Thread.currentThread().name}")
                    // Only a list with exactly one device resumes; an empty or multi-device list
                    // leaves the coroutine waiting for a later callback.
                    if (result.size == 1) {
                        continuation.resume(result[0])
                        getSearcher().stopSearch()
                    }
                }

                /**
                 * 搜索超时
                 */
                override fun timeout() {
                    // With looperSearch, the same callback object restarts the search for sn after
                    // stopping, so the wait continues across timeouts.
                    super.timeout()
                    log("startSearchBySn 搜索设备 timeout,thread=${Thread.currentThread().name}")
                    getSearcher().stopSearch()
                    if (looperSearch) {
                        getSearcher().startSearchBySn(sn, this)
                    } else if (!continuation.isCancelled && !continuation.isCompleted) {
                        continuation.resumeWithException(NearbySearchTimeOutException())
                    }
                }
            })

            // Cancelling the caller stops the shared searcher so the search does not keep running
            // for a coroutine that is gone.
            continuation.invokeOnCancellation {
                log("startSearchBySn invokeOnCancellation ")
                getSearcher().stopSearch()
            }
        }
    }

    /**
     * @Description 开启搜索当前接入的配网设备
     * 结果Result创建有两个入参PS：1.Throwable 2.Any，
     * 前者为失败的结果，后者为成功的返回
     *
     */
    fun startSearchDevicesFlow(): Flow<Result<List<DeviceModel>>> {
        // callbackFlow turns each onSuccess call into one emission, and the search starts anew for
        // every collector.
        return callbackFlow {
            getSearcher().startSearch(
                /* callback = */ object : SdkResultCallback<List<NetDeviceModel>> {
                    override fun onError(errorKey: String, defaultMessage: String) {
                        trySend(Result.failure(Exception("startLanSearch reject var1:$errorKey var2:$defaultMessage")))
                        // close() without a cause ends the flow normally after the failure Result
                        // is sent, so collectors see the error as a value, not a thrown exception.
                        close()
                    }

                    override fun onSuccess(result: List<NetDeviceModel>) {
                        // Copies searcher fields into differently named DeviceModel fields, e.g.
                        // port into signalLevel and ip into frequencyBands with null turned into
                        // an empty string; the raw model is kept in nearbyLanDevice.
                        val models = result.map { n ->
                            DeviceModel().apply {
                                deviceState = n.deviceMode
                                abilityText = n.isEnablePubNet.toString()
                                deviceAddress = n.detailType
                                signalLevel = n.port
                                frequencyBands = n.ip ?: ""
                                deviceSuffix = n.sn
                                nearbyLanDevice = n
                            }
                        }
                        // trySend does not suspend the searcher's callback thread; if the channel
                        // buffer is full, this list is not delivered.
                        trySend(Result.success(models))
                    }

                    /**
                     * 搜索超时
                     */
                    override fun timeout() {
                        super.timeout()
                        getSearcher().stopSearch()
                        // Closing with an exception makes collection throw
                        // NearbySearchTimeOutException instead of emitting a Result.
                        close(NearbySearchTimeOutException())
                    }
                }
            )
            // awaitClose keeps the producer open until the flow is closed or the collector
            // cancels, then stops the searcher in either case.
            awaitClose {
                getSearcher().stopSearch()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * @Description 搜索NVR下可接入的子设备
     */
    fun startSearchNvrChildFlow(): Flow<Result<List<NvrChannelSearchInfo>>> {
        return callbackFlow<Result<List<NvrChannelSearchInfo>>> {
            getSearcher().startSearch(
                /* callback = */ object : SdkResultCallback<List<NetDeviceModel>> {
                    override fun onError(errorKey: String, defaultMessage: String) {
                        trySend(Result.failure(Exception("startSearchNvrChildFlow reject var1:$errorKey var2:$defaultMessage")))
                        close()
                    }

                    override fun onSuccess(result: List<NetDeviceModel>) {
                        val mutableListChildren = mutableListOf<NvrChannelSearchInfo>()
                        val mutableListFilter = result
                        for (nvrChannelSearchInfo in mutableListFilter) {
                            // Entries without an sn or with a null or empty ip are skipped.
                            if (nvrChannelSearchInfo.sn.length <= 0 || TextUtils.isEmpty(
                                    nvrChannelSearchInfo.ip
                                )
                            ) {
                                continue
                            }
                            val ips = nvrChannelSearchInfo.ip!!.split("\\.".toRegex())
                                .dropLastWhile { it.isEmpty() }.toTypedArray()

                            if (ips.size != 4) {
                                continue
                            }

                            val child = NvrChannelSearchInfo().apply {
                                deviceMac = nvrChannelSearchInfo.mac
                                key = nvrChannelSearchInfo.sn.ifEmpty { nvrChannelSearchInfo.ip }
                                sn = nvrChannelSearchInfo.sn
                                deviceType = nvrChannelSearchInfo.deviceMode
                                detailType = nvrChannelSearchInfo.detailType
                                // needInt is true only when deviceIntState is exactly 1.
                                needInt = nvrChannelSearchInfo.deviceIntState == 1
                                port = nvrChannelSearchInfo.port

                                httpPort = nvrChannelSearchInfo.httpPort
                                szGateway = nvrChannelSearchInfo.gateway
                                szSubmask = nvrChannelSearchInfo.submask
                                videoInputChannels =
                                    nvrChannelSearchInfo.videoInputCh
                                ip = nvrChannelSearchInfo.ip
                            }
                            mutableListChildren.add(child)
                        }
                        // Emits the list built from this callback alone, which may be empty when
                        // every entry was filtered out.
                        trySend(Result.success(mutableListChildren))
                    }

                    /**
                     * 搜索超时
                     */
                    override fun timeout() {
                        super.timeout()
                        getSearcher().stopSearch()
                        close(NearbySearchTimeOutException())
                    }
                }, true
            )
            // Runs on every close, including timeout and error closes, so this error-level log
            // appears for those too.
            awaitClose {
                getSearcher().stopSearch()
                AddDeviceLog.error(
                    LogTags.tagOf(this@callbackFlow), "startSearchNvrChildFlow invokeOnCancellation"
                )

            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Stops the shared searcher whichever entry point started it; since it goes through
     * getSearcher(), it builds a searcher if none exists.
     */
    fun stopSearch() {
        getSearcher().stopSearch()

    }

}
