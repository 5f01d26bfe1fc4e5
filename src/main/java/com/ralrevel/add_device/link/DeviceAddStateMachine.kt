/*
 * Turns each add-flow state into the entry step for that stage of the flow. Every call to
 * transitionTo starts a coroutine on LinkCoroutineScope and returns at once. The when is
 * exhaustive over the sealed DeviceAddState, so a new state will not compile until it is mapped
 * here.
 */
package com.ralrevel.add_device.link

import app.loading.DeviceAddResultListener
import com.ralrevel.add_device.data.model.DeviceModel
import kotlinx.coroutines.launch

class DeviceAddStateMachine {

    private val scope = LinkCoroutineScope()

    /**
     * The device being added; each new session starts from an empty model.
     */
    var deviceModel: DeviceModel = DeviceModel()
        private set

    /**
     * True once the device is bound to the signed-in account.
     */
    var isAccountBound: Boolean = false
        private set

    /**
     * The ways this device can join the network (the codes SmbChooseAddTypeActivity lists).
     */
    var addTypeList: List<Int> = emptyList()
        private set

    /**
     * The way chosen, -1 until one is.
     */
    var addType: Int = -1
        private set

    private var storeId: String = ""
    private var stateListener: DeviceAddListener? = null
    private var resultListener: DeviceAddResultListener? = null

    fun setStateListener(listener: DeviceAddListener?) {
        stateListener = listener
    }

    /**
     * Starts a new session for the store: the device, binding and add type of the last one are
     * dropped.
     */
    fun setupParams(storeId: String, listener: DeviceAddResultListener?) {
        this.storeId = storeId
        resultListener = listener
        deviceModel = DeviceModel()
        isAccountBound = false
        addTypeList = emptyList()
        addType = -1
    }

    fun getDeviceModelOf(): DeviceModel? = deviceModel

    fun transitionTo(newState: DeviceAddState) {
        stateListener?.onStateChanged(newState)
        // The coroutine is started and not awaited, so back-to-back transitions each start their
        // own entry step on the main dispatcher. The caller cannot see when a step finishes or
        // whether it failed.
        scope.launch {
            when (newState) {
                is DeviceAddState.Idle -> println("空闲状态")
                is DeviceAddState.Stopped -> dispatchAddProcessEntry() // 添加流程分发入口
                is DeviceAddState.Linking -> chooseAddTypeEntry() //选择添加类型入口
                is DeviceAddState.Connecting -> bindDeviceAndSendResultEntry() //设备添加到当前用户
                is DeviceAddState.ConfiguringWifi -> deviceNetConfigEntry()  //设备配网
                is DeviceAddState.Finished -> startGuideEntry()
                is DeviceAddState.WaitingResult -> waitOnLineEntry() //设备上线等待
                is DeviceAddState.Searching -> startAutoConnectWifiEntry()
                is DeviceAddState.ErrorState -> checkPermissionsEntry() //权限检查
                is DeviceAddState.Paused -> retryStartGuideEntry() // 引导重试
                is DeviceAddState.Retry -> goWifiInputEntry()
                is DeviceAddState.Cancelled -> routeToPasswordOrLinkEntry()
                is DeviceAddState.BindResult -> flowEndWithBindResultEntry(newState.bindSuccess) //绑定结果回调
            }
        }
    }

    companion object {
        /**
         * The scope the add-device and channel state machines run their steps in.
         */
        val coroutineScope = LinkCoroutineScope()

        private val instance: DeviceAddStateMachine by lazy { DeviceAddStateMachineInstanceFactory() }

        fun getInstance(): DeviceAddStateMachine = instance
    }
}
