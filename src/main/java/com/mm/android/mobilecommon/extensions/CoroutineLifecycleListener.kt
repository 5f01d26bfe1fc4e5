/*
 * Runs a loader lazily on a shared thread pool for a LifecycleOwner and hands its result to a
 * block on the main thread, tying both coroutines to the owner's lifecycle. load builds a lazy
 * Deferred on Background and adds an observer that cancels it on ON_PAUSE. The then variants
 * launch on Dispatchers.Main, await that Deferred (which starts it), and report failures as toasts
 * or through the block's arguments. They read deferred and lifecycleOwner from
 * DeferredWithLifecycleOwner and register a CoroutineLifecycleListenerWithJob for the launched
 * Job, so load must come before any then call.
 */
package com.mm.android.mobilecommon.extensions

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.mm.android.mobilecommon.exception.BusinessException
import session.AppManager2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

/**
 * Cancels the loader when its owner pauses, so a then block still awaiting it gets a cancellation
 * exception instead of a value.
 */
class CoroutineLifecycleListener(private val deferred: Deferred<*>) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun cancelCoroutine() {
        if (deferred.isCancelled.not()) {
            deferred.cancel()
        }
    }
}

/**
 * One pool shared by every load call, sized at twice the processor count; four cores give eight
 * threads named Loader.
 */
val Background = newFixedThreadPoolContext(Runtime.getRuntime().availableProcessors() * 2, "Loader")

/**
 * Invokes block at once on the calling thread; the receiver Job is not consulted.
 */
infix fun Job.finaly(block: () -> Unit) {
    block.invoke()
}

infix fun <T> LifecycleOwner.load(loader: suspend () -> T): DeferredWithLifecycleOwner<T> {
    // LAZY means loader does not run until a then function awaits the Deferred, so load on its own
    // starts nothing.
    val deferred = GlobalScope.async(Background, CoroutineStart.LAZY) {
        loader()
    }
    lifecycle.addObserver(CoroutineLifecycleListener(deferred))
    return DeferredWithLifecycleOwner(deferred, this)
}

/**
 * The tag is the receiver's simple class name, resolved at compile time through reified T.
 */
inline fun <reified T : Any> T.logd(message: () -> String): Int = Log.d(T::class.simpleName, message())

inline fun <reified T : Any> T.loge(error: Throwable, message: () -> String): Int =
    Log.d(T::class.simpleName, message(), error)

/**
 * Shows error.toString(), which includes the exception class name as well as its message.
 */
infix fun <T> T.showError(error: Throwable) =
    Toast.makeText(AppManager2.getInstance().getContext(), error.toString(), Toast.LENGTH_LONG).show()

infix fun <T> DeferredWithLifecycleOwner<T>.then(block: suspend (T) -> Unit): Job {
    val job = GlobalScope.launch(Dispatchers.Main) {
        try {
            block(deferred.await())
        } catch (e: Exception) {
            // A cancellation, or an exception whose message is exactly this text, is left silent;
            // every other failure is shown as a long toast.
            if (e.message != "Job was cancelled" && e !is CancellationException) {
                if ((e is BusinessException)) {
                    Toast.makeText(
                        AppManager2.getInstance().getContext(),
                        e.errorDescription ?: "",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(AppManager2.getInstance().getContext(), e.message ?: "", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
    }
    lifecycleOwner.lifecycle.addObserver(CoroutineLifecycleListenerWithJob(job))
    return job
}

/**
 * Unlike then, it registers no lifecycle observer and swallows every exception, so a failure never
 * reaches block.
 */
infix fun <T> Deferred<T>.thenNoInfo(block: suspend (T) -> Unit): Job {
    val job = GlobalScope.launch(Dispatchers.Main) {
        try {
            block(await())
        } catch (e: Exception) {
        }
    }
    return job
}

/**
 * 此方法只在 block 处 返回 data, e
 *              另: 可用于获取Toast.makeText(AppManager2.manager().context(), errorDescription, Toast.LENGTH_LONG).show()
 * block 的 error: BusinessException.errorDescription, 为空时为 BusinessException.errorCodeString, 其他异常为 message
 */
infix fun <T> DeferredWithLifecycleOwner<T>.thenWithError(block: suspend (data: T?, error: String?) -> Unit): Job {
    val job = GlobalScope.launch(Dispatchers.Main) {
        try {
            block(deferred.await(), null)
        } catch (e: Exception) {
            // cancel的时候不回调错误
            if (e.message != "Job was cancelled" && e !is CancellationException) {
                if ((e is BusinessException)) {
                    // errorDescription is passed when present, otherwise errorCodeString; other
                    // exceptions pass their message, which may be null.
                    e.errorDescription?.let {
                        block(null, it)
                    } ?: block(null, e.errorCodeString)
                } else {
                    block(null, e.message)
                }
            }
        }
    }
    lifecycleOwner.lifecycle.addObserver(CoroutineLifecycleListenerWithJob(job))
    return job
}

/**
 * 以 Toast 显示 error, 为 null 时显示空字符串
 */
infix fun <T> T.showError(error: String?) =
    Toast.makeText(AppManager2.getInstance().getContext(), error ?: "", Toast.LENGTH_LONG).show()

/**
 * 此方法将成功与失败用 state 区分出来
 *
 * block 的 state = 1 表示成功, state = 2 表示失败
 * block 的 data:T 失败的时候该值为null
 * block 的 error:String? , state = 1 的情况: error为null
 * , 失败的时候为 BusinessException.errorDescription, 为空时为 BusinessException.errorCodeString, 其他异常为 message
 * , 取消的时候也会回调, 此时 error 为取消异常的 message
 */
infix fun <T> DeferredWithLifecycleOwner<T>.thenWithError(
    block: suspend (data: T?, state: Int, error: String?) -> Unit
): Job {
    val job = GlobalScope.launch(Dispatchers.Main) {
        try {
            block(deferred.await(), 1, null)
        } catch (e: Exception) {
            // cancel的时候直接返回异常的 message
            if (e.message != "Job was cancelled" && e !is CancellationException) {
                if ((e is BusinessException)) {
                    if (e.errorDescription != null) {
                        block(null, 2, e.errorDescription)
                    } else {
                        block(null, 2, e.errorCodeString)
                    }
                } else {
                    block(null, 2, e.message)
                }
            } else {
                // Cancellation also calls block with state 2, so state 2 covers both failure and
                // cancellation; a pause that cancels the Deferred gives block(null, 2, message of
                // the cancellation).
                block(null, 2, e.message)
            }
        }
    }
    lifecycleOwner.lifecycle.addObserver(CoroutineLifecycleListenerWithJob(job))
    return job
}
