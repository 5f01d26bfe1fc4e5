/*
 * Fetches a blue card's register code off the main thread and passes it to the view, with a
 * progress dialog shown while the request runs. The presenter owns one main-thread scope built on
 * a SupervisorJob, so one failed coroutine does not cancel the others, and each getRegisterCode
 * call launches its own coroutine.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_webasc

import com.mm.android.mobilecommon.entity.device.BlueCardInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.mvp.BasePresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BlueCardRegisterCodePresenter<T : BlueCardRegisterCodeView>(view: T) :
    BasePresenter<T>(view), BlueCardRegisterCodePresenterContract {

    val repository = BlueCardRegisterCodeRepository()
    private var scope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getRegisterCode(blueCardInfo: BlueCardInfo) {
        scope.launch {
            var errorCode: Int? = null
            var errorTip: String? = null
            mView.get()?.showProgressDialog()
            // A BusinessException from the repository becomes a null result here instead of
            // escaping, so the dialog below is still hidden.
            val ret = withContext(Dispatchers.IO) {
                var registerCodeCallbackEntity: String?
                registerCodeCallbackEntity = try {
                    repository.getRegisterCode(blueCardInfo)
                } catch (e: BusinessException) {
                    errorCode = e.errorCode
                    errorTip = e.errorDescription
                    null
                }
                return@withContext registerCodeCallbackEntity
            }
            mView.get()?.hideProgressDialog()
            // ret is null when the request failed, and the view receives that null as it is.
            mView.get()?.showRegisterCode(ret)
        }
    }

}
