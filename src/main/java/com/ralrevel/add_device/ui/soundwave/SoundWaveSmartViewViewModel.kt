/*
 * Runs pairing for the sound-wave screen. start() launches smart config on IO with the product,
 * key and secret, then looks up the nearby device, stores it in the add-device flow, emits a
 * boolean result and closes the helper. A cold countdown flow from 100 to 0 drives the on-screen
 * progress. stop() stops and clears the helper and releases the nearby SDK.
 */
package com.ralrevel.add_device.ui.soundwave

import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.flow.AddDeviceFlowProvider
import com.ralrevel.add_device.sdk.nearby.NearbySdkProvider
import com.ralrevel.add_device.sdk.nearby.lan.NetDeviceModel
import com.ralrevel.add_device.ui.base.BaseAddViewModel
import smartconfig.SmartConfigHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

class SoundWaveSmartViewViewModel : BaseAddViewModel() {

    /**
     * 配网结果 及 flow收集控制
     */
    private val resultFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    /**
     * Exposes a read-only view so only this class emits, and with no replay a result emitted while
     * nothing collects is dropped.
     */
    private val publicResultFlow: SharedFlow<Boolean> = resultFlow

    /**
     * The flow is cold, so each collector gets its own fresh countdown starting at 100.
     */
    private val countdownFlow: Flow<Int> = createCountdown(100)

    /**
     * 创建倒计时flow 用于展示配网进度
     */
    private fun createCountdown(seconds: Int): Flow<Int> =
        flow {
            // This emits 101 values, 100 down to 0, about one second apart, on the Default
            // dispatcher.
            for (i in seconds downTo 0) {
                emit(i)
                delay(1000)
            }
        }.flowOn(Dispatchers.Default)


    /**
     * 在 IO 线程启动配网, 查找设备并发送结果
     */
    private suspend fun startSmartConfig() {
        withContext(Dispatchers.IO) {
            SmartConfigHelper.start(AddDeviceContext.instance.app,
                AddDeviceFlowProvider.deviceProduct,
                AddDeviceFlowProvider.deviceKey,
                AddDeviceFlowProvider.deviceSecret)
            // The device lookup runs only after SmartConfigHelper.start returns.
            val netDevice: NetDeviceModel = NearbySdkProvider.startSearchBySn(AddDeviceFlowProvider.deviceProduct, true)
            AddDeviceFlowProvider.setNetDevice(netDevice)
            // The result is true only when the device's int state is 1 and no device uid is stored
            // yet.
            resultFlow.emit(netDevice!!.deviceIntState == 1 &&
                    AddDeviceFlowProvider.deviceUid.isEmpty())
        }
    }

    fun getPublicResultFlow(): SharedFlow<Boolean> {
        return publicResultFlow
    }

    fun getCountdown(): Flow<Int> {
        return countdownFlow
    }

    /**
     * 生命周期管理方法
     */
    suspend fun start(){
        startSmartConfig()
        // close runs only after startSmartConfig has emitted its result.
        SmartConfigHelper.close()
    }

    fun stop(){
        SmartConfigHelper.stop()
        SmartConfigHelper.clear()
        NearbySdkProvider.release()
    }

}
