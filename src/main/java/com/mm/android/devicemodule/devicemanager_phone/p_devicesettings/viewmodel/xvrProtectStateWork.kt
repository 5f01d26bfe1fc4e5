/*
 * Toggles the device's disable-linkage flag by reading the current NET_CFG_DISABLE_LINKAGE config
 * through the device's login handle, changing only bEnable and writing the whole struct back. The
 * SDK calls run on the calling thread, and only the result callback is posted to Dispatchers.Main.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel

import com.company.NetSDK.INetSDK
import com.company.NetSDK.NET_CFG_DISABLE_LINKAGE
import com.mm.android.mobilecommon.entity.db.Device
import com.mm.android.mobilecommon.login.LoginModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 读取并修改设备的禁用联动配置, 结果在主线程回调: 0 成功, -1 失败
 */
internal fun CoroutineScope.xvrProtectStateWork(
    device: Device,
    state: Boolean,
    callback: ((Int) -> Unit)?
) {
    val loginHandle = LoginModule.instance().getLoginHandle(device)
    // A zero handle ends the work before any SDK call is made.
    if (loginHandle.handle == 0L) {
        launch(Dispatchers.Main) {
            callback?.invoke(-1)
        }
        return
    }
    val netDisableLinkage = NET_CFG_DISABLE_LINKAGE()
    // Reading first fills the struct's other fields from the device, so SetConfig changes only
    // bEnable.
    if (INetSDK.GetConfig(
            loginHandle.handle,
            9300,
            -1,
            netDisableLinkage,
            5000,
            null
        )
    ) {
        netDisableLinkage.bEnable = state
        val bRet = INetSDK.SetConfig(
            loginHandle.handle,
            9300,
            -1,
            netDisableLinkage,
            5000,
            null,
            null
        )
        if (bRet) {
            launch(Dispatchers.Main) {
                callback?.invoke(0)
            }
        } else {
            launch(Dispatchers.Main) {
                callback?.invoke(-1)
            }
        }
    } else {
        launch(Dispatchers.Main) {
            callback?.invoke(-1)
        }
    }
}
