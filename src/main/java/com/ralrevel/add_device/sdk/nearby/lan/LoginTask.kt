/*
 * Probes a login: it logs in through NetDeviceInitializer.loginHighLevel and posts a what=1
 * message carrying 0 on success or the SDK error code. It then logs out, so no session is left
 * open.
 */
package com.ralrevel.add_device.sdk.nearby.lan

import com.company.NetSDK.INetSDK
import com.ralrevel.add_device.utils.BaseTask2
import com.ralrevel.add_device.utils.LooperHandler

class LoginTask(private val handler: LooperHandler, private val netDeviceInitializer: NetDeviceInitializer, private val ip: String, private val deviceUser: String, private val devPwd: String): BaseTask2(handler) {
    override fun doBusiness() {
        val loginHandle = netDeviceInitializer.loginHighLevel(ip, deviceUser, devPwd)
        val errorCode: Int = if (loginHandle == 0L) {
            INetSDK.GetLastError()
        } else {
            0 //成功
        }
        handler.obtainMessage(1, errorCode).sendToTarget()
        if (loginHandle != 0L) {
            INetSDK.Logout(loginHandle)
        }
    }
}
