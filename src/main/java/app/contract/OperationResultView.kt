/*
 * View contract that reports whether an operation succeeded, along with a message.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface OperationResultView : IBaseView {

    fun showOperationResult(isSuccess: Boolean, msg: String?)
}
