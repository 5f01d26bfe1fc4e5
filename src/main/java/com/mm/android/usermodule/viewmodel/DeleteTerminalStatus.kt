/*
 * Asks the device cloud API whether the given user ids exist, using the view model's validation
 * code.
 */
package com.mm.android.usermodule.viewmodel

fun deleteTerminalStatus(model: VerifyCodeViewModel, idList: List<String>): Boolean {
    val deviceCloudApiResState = model.sassProvider
    val mContext = model.info
    val result1 = deviceCloudApiResState.checkUsersExist(idList, mContext.valideCode)
    return result1
}
