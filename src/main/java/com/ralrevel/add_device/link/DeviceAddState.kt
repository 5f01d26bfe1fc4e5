/*
 * Lists the add-flow states as a sealed set. DeviceAddStateMachine's when must therefore handle
 * every one of them.
 */
package com.ralrevel.add_device.link

sealed class DeviceAddState {
    object Stopped : DeviceAddState()
    object Finished : DeviceAddState()
    object Searching : DeviceAddState() // 搜索中
    object Connecting : DeviceAddState()
    object ConfiguringWifi : DeviceAddState() //设备配网
    object Linking : DeviceAddState()
    object WaitingResult : DeviceAddState()
    /**
     * This is the only state that carries data, so a new instance is made for each bind outcome
     * instead of reusing a singleton.
     */
    class  BindResult(val bindSuccess: Boolean) : DeviceAddState() //绑定结果
    object ErrorState : DeviceAddState() //错误
    object Idle : DeviceAddState() //空闲
    object Cancelled : DeviceAddState()
    object Paused : DeviceAddState()
    object Retry : DeviceAddState()
}
