/*
 * Base ViewModel that runs coroutines on a main-thread scope and exposes LiveData that a screen
 * observes for toasts, errors and a global loading state. Subclasses start work through
 * launchOnMain, and onCleared cancels it all.
 */
package com.mm.android.mobilecommon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

abstract class BaseViewModelV2 : ViewModel() {

    /**
     * 全局的mainScope
     */
    protected val uiScope = CoroutineScope(
        Dispatchers.Main +
                SupervisorJob() +
                CoroutineExceptionHandler { _, exception ->
                    LogUtil.d("BaseViewModel  uiScope catch:$exception")
                })


    @JvmField
    var toastBusinessException = MutableLiveData<BusinessException>()

    @JvmField
    var toastMsgIdAndErrorCode = MutableLiveData<Pair<Int, Int>>()

    @JvmField
    var toastTextResId = MutableLiveData<Int>()

    /**
     * 展示全局加载中
     */
    @JvmField
    var showGlobalLoading = MutableLiveData<Boolean>()

    /**
     * 错误toast
     */
    @JvmField
    var errorToast = MutableLiveData<BusinessException>()

    /**
     * An exception thrown by block is logged by the scope's handler rather than crashing the app.
     */
    protected fun launchOnMain(block: suspend () -> Unit) {
        uiScope.launch(Dispatchers.Main) {
            block()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started through launchOnMain, so none outlives this ViewModel.
        uiScope.cancel()
    }

}
