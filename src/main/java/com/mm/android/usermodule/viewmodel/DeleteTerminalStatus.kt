/*
 * Asks the device cloud API whether the given user ids exist, using the view model's validation
 * code.
 */
package com.mm.android.usermodule.viewmodel

fun deleteTerminalStatus(model: VerifyCodeViewModel, idList: List<String>): Boolean {
    val deviceCloudApiResState = model.sassProvider
    val mContext = model.info
    return deviceCloudApiResState.checkUsersExist(idList, mContext.valideCode)
}
