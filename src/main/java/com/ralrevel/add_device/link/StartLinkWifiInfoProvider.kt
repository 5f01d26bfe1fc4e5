/*
 * Supplies Wi-Fi credentials for starting a link by delegating both values to the state machine's
 * loaders.
 */
package com.ralrevel.add_device.link

import com.ralrevel.add_device.ui.link.SmbLinkActivity

/**startLink 时使用的信息提供者，结果通过状态机的 activityResultHelper 获取*/
internal class StartLinkWifiInfoProvider(
    private val machine: DeviceAddStateMachine,
    private val activity: SmbLinkActivity,
) : WifiInfoProvider {

    override suspend fun getSsid(): String {
        // Throws NullPointerException if the machine's activity result helper is still null at
        // this point.
        val helper = machine.activityResultHelper!!
        return machine.loadInitDevPwdEntry(activity, helper)
    }

    override suspend fun getWifiPassword(): String {
        val helper = machine.activityResultHelper!!
        return machine.loadDevPwd(activity, helper)
    }
}
