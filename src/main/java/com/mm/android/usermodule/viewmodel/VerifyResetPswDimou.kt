/*
 * Fetches an account token from the device cloud API for the view model's info and returns it.
 */
package com.mm.android.usermodule.viewmodel

import session.AppManager2

fun verifyForResetPswDimou(model: VerifyCodeViewModel): String {
    val accId = AppManager2.getDeviceCloudApi()
    val mContext = model.info
    return accId.getAccountToken(mContext, 10000)
}
