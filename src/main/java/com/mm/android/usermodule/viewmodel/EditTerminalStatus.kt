/*
 * Checks a phone binding through the device cloud API for the given id and name, with the view
 * model's validation code.
 */
package com.mm.android.usermodule.viewmodel

fun editTerminalStatus(model: VerifyCodeViewModel, id: String, name: String): Boolean {
    val deleteResState = model.sassProvider
    val mContext = model.info
    return deleteResState.verifyBindPhone(id, name, mContext.valideCode)
}
