/*
 * View contract that reports whether an operation succeeded, along with a message.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.mvp.IBaseView

interface BlueCardResultView : IBaseView {
    fun showResult(success: Boolean, msg: String?)
}
