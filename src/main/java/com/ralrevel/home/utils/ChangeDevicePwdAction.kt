/*
 * Function object that opens the H5 change-device-password page with the stored sn and scCode.
 */
package com.ralrevel.home.utils

import com.fendarel.RouterProviders

/**
 * 变更设备密码弹窗点击后跳转
 */
internal class ChangeDevicePwdAction(
    private val sn: String,
    private val scCode: String
) : () -> Unit {

    override fun invoke() {
        RouterProviders.h5Provider.openChangeDevicePwdPage(sn, scCode)
    }

}
