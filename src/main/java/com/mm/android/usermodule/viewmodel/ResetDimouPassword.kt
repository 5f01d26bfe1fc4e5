/*
 * Binds a unified account through the device cloud API with the view model's info and returns its
 * success flag.
 */
package com.mm.android.usermodule.viewmodel

import session.AppManager2

fun resetDimouPassword(model: VerifyCodeViewModel): Boolean {
    val account = AppManager2.getDeviceCloudApi()
    val mContext = model.info
    return account.bindUniAccount(mContext, 10000)
}
