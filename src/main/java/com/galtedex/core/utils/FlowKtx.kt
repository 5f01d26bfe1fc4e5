/*
 * Runs a suspending request as a one-value Flow, with the request on Dispatchers.IO and the start,
 * error and completion hooks in the collector's context; also launches lifecycle-scoped work for
 * activities and IUiView. Because catch comes before onCompletion, the order is start, request,
 * optional error callback, then completion.
 */
package com.galtedex.core.utils

import androidx.activity.ComponentActivity
import androidx.annotation.WorkerThread
import androidx.lifecycle.lifecycleScope
import com.galtedex.core.base.IUiView
import logging.AppLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Built with CoroutineExceptionHandler's own key, so coroutines use it as their exception handler;
 * every launchOnMainSafe call shares it.
 */
private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionLogger(
    CoroutineExceptionHandler
)

/**
 * [launch]使用的异常捕获, 打印并记录异常
 */
private class CoroutineExceptionLogger(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        AppLogger.instance.log("commonExceptionHandler", "exceptionHandler exception$exception")
    }
}

/**
 * 使用协程流形式的请求方法, 需要在IO线程获取数据, 在外面的线程启动
 */
fun <T> launchCatchFlow(
    @WorkerThread requestBlock: suspend () -> T,
    startCallback: (suspend () -> Unit)? = null,
    completeCallback: (suspend () -> Unit)? = null,
    catchCallback: ((Throwable) -> Unit)? = null,
): Flow<T> {
    // The flow is cold, so nothing runs until it is collected. flowOn moves only the request to
    // IO. Errors from the request or startCallback are logged and swallowed, so the flow then
    // completes without a value.
    return flow { emit(requestBlock()) }
        .flowOn(Dispatchers.IO)
        .onStart { startCallback?.invoke() }
        .catch {
            AppLogger.instance.logError("launchCatchFlow", "case:$it")
            catchCallback?.invoke(it)
        }
        .onCompletion {
            // A throwing completion callback is logged here instead of failing the collector.
            try {
                completeCallback?.invoke()
            } catch (e: Throwable) {
                AppLogger.instance.logError("launchCatchFlow", "onFailure case:$e")
            }
        }
}

/**
 * 使用协程流形式的请求方法, 需要在IO线程获取数据, 在外面的线程启动
 * 这种是[collect]收集的, 无需再处理结果
 */
suspend fun <T> launchCollectCatchFlow(
    @WorkerThread requestBlock: suspend () -> T,
    startCallback: (suspend () -> Unit)? = null,
    completeCallback: (suspend () -> Unit)? = null,
    catchCallback: ((Throwable) -> Unit)? = null,
) {
    // The chain matches launchCatchFlow but is collected here, so this suspends until completion
    // and drops the value.
    flow { emit(requestBlock()) }
        .flowOn(Dispatchers.IO)
        .onStart { startCallback?.invoke() }
        .catch {
            AppLogger.instance.logError("launchCatchFlow", "case:$it")
            catchCallback?.invoke(it)
        }
        .onCompletion {
            try {
                completeCallback?.invoke()
            } catch (e: Throwable) {
                AppLogger.instance.logError("launchCatchFlow", "onFailure case:$e")
            }
        }
        .collect()
}

/**
 * 操作前后不需要负责LoadState, 只做下异常捕获
 */
fun ComponentActivity.launchOnMainSafe(block: suspend () -> Unit): Job {
    // The coroutine runs on Main and is cancelled with the activity's lifecycle; failures go to
    // the shared logger.
    return lifecycleScope.launch(Dispatchers.Main + exceptionHandler) { block() }
}

/**
 * Runs the request in the activity's lifecycle scope; a failure goes to onError.
 */
fun ComponentActivity.launchCatchFlow(block: suspend () -> Unit, onError: (Throwable) -> Unit): Job {
    return lifecycleScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.instance.logError("launchCatchFlow", "case:$e")
            onError(e)
        }
    }
}

/**
 * Flow[launch]使用辅助方法, 请求期间显示加载状态
 */
fun IUiView.launchWithLoading(
    @WorkerThread requestBlock: suspend () -> Unit,
    catchCallback: ((Throwable) -> Unit)? = null,
    completeCallback: (() -> Unit)? = null,
) {
    lifecycleScope.launch {
        flow {
            requestBlock.invoke()
            emit(Unit)
        }
            .flowOn(Dispatchers.IO)
            .catch {
                AppLogger.instance.logError("118625", "launchWithLoading case:$it")
                catchCallback?.invoke(it)
            }
            .onStart {
                // This sits after catch, so catchCallback never sees an exception from
                // showLoading.
                showLoading()
            }
            .onCompletion {
                // Runs after success, failure or cancellation, so loading is hidden whenever the
                // flow ends.
                hideLoading()
                completeCallback?.invoke()
            }
            .collect()
    }
}
