/*
 * Catches uncaught coroutine failures for the home tab. Each failure is logged. If the fragment is
 * still added, the login loading spinner is stopped and a generic operation-failed toast is shown.
 * The exception is when the wrapped cause is a BusinessException with ErrorCodes.codeYl101002,
 * which is only logged.
 */
package com.ralrevel.home.ui

import androidx.lifecycle.lifecycleScope
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.ErrorCodes
import com.fendarel.RouterProviders
import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * TabHomeFragment 的协程异常处理器
 */
class FragmentExceptionHandler(
    private val fragment: TabHomeFragment
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogger.log(
            "TabHomeFragment",
            "exceptionHandler isAdded:${fragment.isAdded}, exception$exception"
        )
        // A fragment that is no longer added gets only the log line above.
        if (fragment.isAdded) {
            // The handler may run on any thread, so the UI work is relaunched on Main in the view
            // lifecycle scope. It is cancelled if the view is destroyed.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                fragment.mLayoutHomeLoginBinding.lryLoginLayout.isRefreshing = false
                val cause = exception.cause
                if (cause is BusinessException) {
                    if (cause.errorCode == ErrorCodes.codeYl101002) {
                        AppLogger.log("TabHomeFragment", "exceptionHandler exceptionYL101002$cause")
                        // This return skips the toast for this one code; every other cause falls
                        // through to it.
                        return@launch
                    }
                }
                RouterProviders
                    .appBridge
                    .showToast(fragment.requireContext(), fragment.getString(com.talberel.base.R_app.string.mobile_common_bec_operate_fail))
            }
        }
    }
}
