/*
 * View contract with one callback that carries a success or failure flag.
 */
package app.contract

import com.mm.android.mobilecommon.mvp.IBaseView

interface SuccessView : IBaseView {

    fun showSuccess(isSuccess: Boolean)
}
