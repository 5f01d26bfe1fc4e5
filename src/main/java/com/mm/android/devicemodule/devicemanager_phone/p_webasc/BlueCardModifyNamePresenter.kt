/*
 * Carries out a blue card rename off the main thread and reports the outcome to the view. Each
 * call starts a coroutine on the main dispatcher, shows progress, runs the repository call on the
 * IO dispatcher, then hides progress and calls showResult.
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

/**
 * 修改名称
 */
class BlueCardModifyNamePresenter<T : BlueCardResultView>(view: T) : BasePresenter<T>(view),
    BlueCardRenamePresenter {

    val repository: BlueCardRenameRepository = BlueCardRenameRepository()

    /**
     * SupervisorJob keeps a failed rename from cancelling the scope, so later calls can still
     * launch.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun renameBlueCard(blueCardInfo: BlueCardInfo, rename: String) {
        scope.launch {
            mView.get()?.showProgressDialog()
            var errorMsg: String? = null
            var errorCode: Int? = null
            // A BusinessException becomes a false result, and its description is kept as the error
            // message for the view.
            val result = withContext(Dispatchers.IO) {
                try {
                    repository.renameBlueCard(blueCardInfo, rename)
                } catch (e: BusinessException) {
                    errorMsg = e.errorDescription
                    errorCode = e.errorCode
                    return@withContext false
                }
            }
            // Each UI call goes through mView.get() with ?., so it is skipped when that returns
            // null.
            mView.get()?.hideProgressDialog()
            mView.get()?.showResult(result, errorMsg)
        }
    }
}
