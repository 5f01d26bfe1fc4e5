/*
 * Declares the callbacks a working-mode presenter uses to report an operation's outcome and a save
 * result.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import com.mm.android.mobilecommon.mvp.IBaseView

interface WorkingModeView : IBaseView {
    fun showOperationResult(success: Boolean, errorCode: Int?, msg: String?)
    fun showSaveResult(success: Boolean)
}
