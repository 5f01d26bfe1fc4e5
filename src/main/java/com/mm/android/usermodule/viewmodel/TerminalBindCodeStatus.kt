/*
 * Confirms a terminal binding through the device cloud API, using the bundle's binding flag, the
 * validation code, the account name and this device's terminal id.
 */
package com.mm.android.usermodule.viewmodel

import com.mm.android.mobilecommon.utils.APPInfoUtils

fun terminalBindCodeStatus(model: VerifyCodeViewModel): Boolean {
    var isSuccess: Boolean
    // This is null when the view model has no bundle, and false when the key is absent.
    val result = model.bundle?.getBoolean("USER_VERIFICATION_TERMINAL_BINDING_STATUS")
    val res = model.sassProvider
    val mContext = model.info
    val account = model.accountProvider.loginAccount
    isSuccess = res.confirmOperation(result, mContext.valideCode, account, APPInfoUtils.getTerminalID())
    return isSuccess
}
