/*
 * Base view model for the add-device screens that turns suspend work into UI events: error tips,
 * toasts, cancel-dialog flags and loading states go out through shared flows that the screen
 * collects. execute and requestWithLoading run a block (on IO by default) inside runCatching,
 * switch loading on around it, then send the result to onSuccess or to an error handler, falling
 * back to handleError. runLoadingBackground and its toast variant do the same work fire-and-forget
 * in viewModelScope. Emits happen in launched coroutines, so callers never suspend waiting for a
 * collector.
 */
package com.ralrevel.add_device.ui.base

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.talberel.base.business.BusinessException
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.data.network.dto.SmbCommonResp
import com.ralrevel.add_device.ext.toToast
import com.galtedex.core.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

open class BaseAddViewModel : BaseViewModel() {

    open val tag = "BaseAddModel"

    /**
     * These shared flows have no replay, so a message emitted while no screen is collecting is
     * dropped rather than delivered later.
     */
    private val errorTipState = MutableSharedFlow<String>()
    val errorTip: SharedFlow<String> = errorTipState

    private val toastState = MutableSharedFlow<String>()
    val toast: SharedFlow<String> = toastState

    private val cancelDialogState = MutableSharedFlow<Boolean>()
    val cancelDialog: SharedFlow<Boolean> = cancelDialogState

    private val loadingState3 = MutableSharedFlow<Boolean>()
    val loading: SharedFlow<Boolean> = loadingState3

    /**
     * Launches instead of emitting directly so it can be called from non-suspending code.
     */
    fun showLoading() {
        viewModelScope.launch {
            loadingFlow.emit(true)
        }
    }

    fun hideLoading() {
        viewModelScope.launch {
            loadingFlow.emit(false)
        }
    }

    /**
     * Resolves the string resource through the application held by AddDeviceContext, then emits on
     * IO.
     */
    fun toast(@StringRes msg: Int) {
        runInBackground {
            toastState.emit(AddDeviceContext.instance.app.getString(msg))
        }
    }

    fun showCancelDialog(boolean: Boolean) {
        runInBackground {
            cancelDialogState.emit(boolean)
        }
    }

    fun toast(msg: String) {
        runInBackground {
            toastState.emit(msg)
        }
    }

    /**
     * 统一执行可能抛异常的协程操作
     * @param T 结果类型
     * @param block 执行的逻辑（挂起函数）
     * @param onSuccess 成功回调
     * @param onError 失败回调（默认显示错误提示）
     */
    open suspend fun <T> execute(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)? = null,
        withLoading: Boolean = true,
        withIoContext: Boolean = true
    ) {
        if (withLoading) {
            showLoading()
        }
        // Every failure of block is caught into a Result, so hideLoading below always runs; with
        // withIoContext false the block runs on the caller's dispatcher.
        val result = if (withIoContext) {
            withContext(Dispatchers.IO) {
                runCatching { block() }
            }
        } else runCatching { block() }
        if (withLoading) {
            hideLoading()
        }
        // A block that succeeds with null counts as a failure: exceptionOrNull is then null, so
        // UnknownError goes down the error path.
        result.getOrNull()?.let { success ->
            onSuccess(success)
        } ?: run {
            val err = result.exceptionOrNull() ?: UnknownError()
            // A caller-supplied onError replaces the default error tip entirely.
            if (onError == null) {
                handleError(err)
            } else {
                onError(err)
            }
        }
    }

    /**
     * 统一处理错误的逻辑
     * @param e 异常
     */
    internal fun handleError(e: Throwable) {
        // 处理错误 获取业务错误信息
        val errorMsg = (e as? BusinessException)?.run {
            // Prefers the business errorMessage; e.g. a BusinessException with an empty
            // errorMessage and message "timeout" yields "timeout", and a null message from any
            // exception falls back to the default text.
            if (errorMessage.isNullOrEmpty()) message
            else errorMessage
        } ?: e.message
        // 显示错误弹窗
        handleErrorTip(errorMsg ?: defaultErrorMessage)
    }

    /**
     * 错误提示
     * */
    private fun handleErrorTip(error: String) {
        // Hides loading so that a failure shown here never leaves the spinner visible.
        hideLoading()
        runInBackground {
            errorTipState.emit(error)
        }
    }

    /**
     * 默认错误信息
     * */
    companion object {
        /**
         * Fallback tip text used when an exception carries no message.
         */
        private val defaultErrorMessage = "网络出小差"
    }

    /**
     * 带加载动画的请求执行（兼容 SmbCommonResp）
     */
    open suspend fun <T> requestWithLoading(
        request: suspend () -> SmbCommonResp<T>,
        onSuccess: suspend (T) -> Unit,
        onError: (suspend (Throwable) -> Unit)?
    ) {
        showLoading()
        val result = withContext(Dispatchers.IO) {
            runCatching { request() }
        }
        hideLoading()
        // Success needs a non-null data field: a response whose data is null ends in the error
        // path with UnknownError.
        result.getOrNull()?.data?.let { data ->
            onSuccess(data)
        } ?: run {
            val err = result.exceptionOrNull() ?: UnknownError()
            if (onError == null) {
                handleError(err)
            } else {
                onError(err)
            }
        }
    }

    /**
     * 在 viewModelScope 中启动协程，内部自动做：
     * 1. 显示 loading
     * 2. 在 IO 线程执行
     * 3. 捕获异常并回调
     * 4. 隐藏 loading
     *
     * @param block   要执行的挂起函数（已切换到 Dispatchers.IO）
     * @param catch 出错后的额外处理
     */
    fun runLoadingBackground(
        block: suspend () -> Unit,
        `catch`: (Throwable) -> Unit
    ) {
        // Loading is shown and hidden from this IO coroutine; hideLoading runs after block returns
        // or after catch has handled the error.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            try {
                block()
            } catch (e: Throwable) {
                `catch`(e)
            }
            hideLoading()
        }
    }

    /**
     * 在 IO 线程执行操作，自动包裹 loadingFlow，异常时转为 Toast。
     */
    fun runLoadingBackgroundErrorToast(block: suspend () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            try {
                block()
            } catch (throwable: Throwable) {
                // Reports the error through the toToast extension, not through the error-tip flow.
                throwable.toToast()
            }
            hideLoading()
        }
    }

    /**
     * Returns the Job so callers can cancel or join it; it is also cancelled together with
     * viewModelScope.
     */
    fun runOnMainJob(block: suspend () -> Unit): Job =
        viewModelScope.launch(Dispatchers.Main) { block() }

    fun runInBackground(block: suspend () -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) { block() }

}
