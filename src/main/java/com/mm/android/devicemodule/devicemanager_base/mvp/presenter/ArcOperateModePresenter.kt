/*
 * Presenter that checks a password through a PartDeviceLoginVerifier on a coroutine and reports
 * the outcome to the view from mView.get(). updateOperationMode launches on the main-thread scope,
 * runs checkPassword on the IO dispatcher, then calls showSuccess and hideProgressDialog back on
 * the main thread; cancelCheck cancels that whole scope.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter

import com.mm.android.devicemodule.devicemanager_base.mvp.model.PartDeviceLoginVerifier
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import app.contract.SuccessView as ArcOperateModeView
import app.contract.PasswordCheckPresenter
import app.contract.PasswordChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArcOperateModePresenter<T : ArcOperateModeView, M : PasswordChecker>(view: T) :
    BasePresenter<T>(view), PasswordCheckPresenter {

    /**
     * The cast is unchecked since M is erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    val model: M = PartDeviceLoginVerifier() as M
    /**
     * SupervisorJob keeps one failed launch from cancelling others in this scope.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun checkPassword(
        sn: String?,
        userName: String?,
        password: String?,
        partSn: String?,
        mode: String?
    ) {
        scope.launch {
            var errorTip: String? = null
            (mView.get() as ArcOperateModeView).showProgressDialog()
            val result = withContext(Dispatchers.IO) {
                try {
                    // A BusinessException turns into a false result; a null argument throws at its
                    // `!!` before the check runs.
                    model.checkPassword(sn!!, userName!!, password!!, partSn!!, mode!!)
                } catch (businessException: BusinessException) {
                    errorTip = businessException.errorDescription
                    false
                }
            }
            (mView.get() as ArcOperateModeView).showSuccess(result)
            (mView.get() as ArcOperateModeView).hideProgressDialog()
        }

    }

    override fun cancelCheck() {
        // Cancelling the scope stops running checks; a fresh scope lets later checks launch.
        scope.cancel()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

}
