/*
 * Runs caller-supplied blocking tasks on coroutines off the main thread and, in the resultInMain
 * and resultMultiInMain calls, hands the outcome back on the main thread. A companion factory
 * fills exactly one of four task fields, loading may attach a LoadingListener, and one terminal
 * call then launches the work. The two runInBackground calls only print failures. Each reporting
 * call stores its Job in mDisposable, binds it to a LifecycleOwner when one is given, and returns
 * it wrapped in a DHJob.
 */
package com.mm.android.mobilecommon.asyncbuilder

import androidx.lifecycle.LifecycleOwner
import com.mm.android.mobilecommon.exception.BusinessException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 非阻塞异步调用构建器，封装协程实现
 *
 * 使用规范：
 *  1. 作为UI数据事件触发，请务必指定在UI线程完成结果处理，即resultInMain
 *  2. 作为纯粹后台的异步处理，请务必使用runInBackgroundIgnoreResult。
 */
class AsyncBuilder<T> private constructor() : CoroutineScope {

    /**
     * 单任务有结果
     */
    private constructor(observable: BusinessTask<T>) : this() {
        mObservable = observable
    }

    /**
     * 单任务无结果
     */
    private constructor(observable: BusinessNullRetTask) : this() {
        mNullObservable = observable
    }

    /**
     * 多任务多结果
     */
    private constructor(observableList: List<BusinessTask<T>>) : this() {
        mObservableList = observableList
    }

    /**
     * 多任务无结果
     */
    private constructor(nullObserverList: List<BusinessNullRetTask>, type: Int) : this() {
        // The Int parameter only keeps this constructor apart from the List<BusinessTask<T>> one,
        // since both lists erase to the same JVM signature; its value is never read.
        mNullObservableList = nullObserverList
    }

    companion object {
        const val THREAD_TYPE_OF_MAIN = 0 //UI线程
        const val THREAD_TYPE_OF_DEFAULT = 1 //普通异步
        /**
         * The reporting overloads only test for THREAD_TYPE_OF_IO and run every other value,
         * THREAD_TYPE_OF_MAIN included, on Dispatchers.Default.
         */
        const val THREAD_TYPE_OF_IO = 2 //IO

        /**
         * 默认在主线程UI线程完成结果接受处理
         */
        @JvmStatic
        fun <S : Any?> createTask(task: BusinessTask<S>): AsyncBuilder<S> {
            return AsyncBuilder(task)
        }

        @JvmStatic
        fun <S : Any?> createTask(task: BusinessNullRetTask): AsyncBuilder<S> {
            // S is not tied to the task here, so the caller picks it freely; only mNullObservable
            // is set, which suits runInBackgroundIgnoreResult or the ResultNullListener overload.
            return AsyncBuilder(task)
        }

        /**
         * 多任务多结果
         */
        @JvmStatic
        fun <S : Any?> createMultiTask(observableList: List<BusinessTask<S>>): AsyncBuilder<S> {
            return AsyncBuilder(observableList)
        }

        /**
         * 多任务无结果
         */
        @JvmStatic
        fun <S : Any?> createNullMultiTask(observableList: List<BusinessNullRetTask>): AsyncBuilder<S> {
            return AsyncBuilder(observableList, 0)
        }
    }

    // 任务
    internal var mObservable: BusinessTask<T>? = null
    // 任务
    internal var mObservableList: List<BusinessTask<T>>? = null
    // 任务
    internal var mNullObservable: BusinessNullRetTask? = null
    // 任务
    internal var mNullObservableList: List<BusinessNullRetTask>? = null

    /**
     * Set through loading; beginLoading and finishLoading are called on the main thread around
     * each reporting launch.
     */
    internal var mLoadingListener: LoadingListener? = null

    /**
     * 异步请求是否取消，当界面销毁是 ，如果启动了lifecyle,会触发onDestroy
     */
    private lateinit var mDisposable: Job

    /**
     * A fresh SupervisorJob is built on every access, so each launch gets its own parent and one
     * failing launch never cancels another; stopping work goes through the Job each launch
     * returns.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    /**
     * Unknown values fall back to Dispatchers.Default, e.g. 7 gives Default.
     */
    private fun getThreadType(threadType: Int): CoroutineContext {
        return when (threadType) {
            THREAD_TYPE_OF_MAIN -> Dispatchers.Main
            THREAD_TYPE_OF_DEFAULT -> Dispatchers.Default
            THREAD_TYPE_OF_IO -> Dispatchers.IO
            else -> Dispatchers.Default
        }
    }

    interface BusinessNullRetTask { // observable
        @Throws(Exception::class)
        fun doInBackground()
    }

    interface BusinessTask<R : Any?> { // observable
        @Throws(Exception::class)
        fun doInBackground(): R
    }

    interface ResultListener<R> {
        fun onError(e: BusinessException)
        fun onSuccess(result: R)
    }

    fun resultInMain(owner: LifecycleOwner?, resultListener: ResultListener<T>): DHJob {
        return resultInMain(owner, THREAD_TYPE_OF_IO, resultListener)
    }

    fun resultMultiInMain(owner: LifecycleOwner?, resultListener: ResultListListener<T>): DHJob {
        return resultMultiInMain(owner, THREAD_TYPE_OF_IO, resultListener)
    }

    fun multiRunInBackgroundIgnoreResult(): DHJob {
        val job = launch {
            withContext(Dispatchers.Default) {
                try {
                    val list: ArrayList<Deferred<*>?> = ArrayList()
                    mObservableList?.let {
                        for (i in it) {
                            // All result tasks start at once and run in parallel; the first await
                            // that throws jumps to the catch and skips the remaining steps.
                            list.add(async(Dispatchers.Default) {
                                i.doInBackground()
                            })
                        }
                    }
                    list.forEach {
                        it?.await()
                    }
                    mNullObservableList?.let {
                        for (i in it) {
                            // Each async is awaited straight away, so the no-result tasks run one
                            // after another in list order, and only after every result task has
                            // finished.
                            async(Dispatchers.Default) {
                                i.doInBackground()
                            }.await()
                        }
                    }
                } catch (e: Exception) {
                    // Failures are only printed; no listener hears about them.
                    e.printStackTrace()
                }
            }
        }
        return DHJob(job)
    }

    /**
     * 后台运行，不接手结果处理
     */
    fun runInBackgroundIgnoreResult(): DHJob {

        val job = launch {
            withContext(Dispatchers.Default) {
                try {
                    // At most one of these fields is set, so a single task runs and its return
                    // value is dropped.
                    mObservable?.doInBackground()
                    mNullObservable?.doInBackground()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return DHJob(job)
    }

    fun resultInMain(owner: LifecycleOwner?, resultListener: ResultNullListener): DHJob {
        return resultInMain(owner, THREAD_TYPE_OF_IO, resultListener)
    }

    fun resultMultiInMain(
        owner: LifecycleOwner?,
        taskRunThreadType: Int,
        resultListener: ResultListListener<T>
    ): DHJob {
        // Exceptions thrown by the async tasks escape the launched coroutine and reach this
        // handler, which starts a new Main coroutine to report them and end the loading state.
        val errorHandler: CoroutineExceptionHandler =
            CoroutineExceptionHandler { _, exception ->
                launch(Dispatchers.Main) {
                    if (exception is BusinessException) {
                        resultListener.onError(exception)
                    } else {
                        // Any non-business exception, such as an IOException from a task, reaches
                        // onError as BusinessException(1, exception).
                        resultListener.onError(BusinessException(1, exception))
                    }
                    mLoadingListener?.finishLoading()
                }

            }
        mDisposable =
            launch(Dispatchers.Main + errorHandler) {
                mLoadingListener?.beginLoading()
                val list:ArrayList<Deferred<T>> = ArrayList<Deferred<T>>()
                mObservableList?.forEach {
                    list.add(
                        async(
                            if (taskRunThreadType == THREAD_TYPE_OF_IO)
                                Dispatchers.IO
                            else
                                Dispatchers.Default
                        ) {
                            it.doInBackground()
                        }
                    )
                }
                // Only createMultiTask fills mObservableList; with any other factory the list is
                // null, this !! throws, and the handler above reports it as code 1.
                val result = ArrayList<T>(mObservableList!!.size)
                // Awaiting in list order keeps result i matched to task i: if task 0 finishes
                // after task 1, the list still reads [r0, r1].
                list.forEach{
                    result.add(it.await())
                }
                // onSuccess and finishLoading run only when every task succeeded; failures take
                // the handler path instead.
                resultListener.onSuccess(result)
                mLoadingListener?.finishLoading()
            }
        //通过lifecycle绑定协程生命周期，页面退出onDestroy时，能结束对应协程
        owner?.let {
            // With a null owner no observer is added, and only the returned DHJob can stop the
            // coroutine.
            it.lifecycle?.addObserver(DstLifecycleObserver(mDisposable))
        }
        return DHJob(mDisposable)
    }

    fun resultInMain(
        owner: LifecycleOwner?,
        taskRunThreadType: Int,
        resultListener: ResultNullListener
    ): DHJob {
        // mDisposable is overwritten by every terminal call, so it holds the most recent launch.
        mDisposable =
            launch(Dispatchers.Main) {
                mLoadingListener?.beginLoading()
                try {
                    // Only the task body leaves Main; onSuccess and onError below run back on
                    // Main.
                    withContext(if(taskRunThreadType == THREAD_TYPE_OF_IO) Dispatchers.IO else Dispatchers.Default) {
                        mNullObservable?.doInBackground()
                    }
                    resultListener.onSuccess()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e is BusinessException) {
                        resultListener.onError(e)
                    } else {
                        // Same wrapping as the multi-task handler: code 1 around the original
                        // exception.
                        resultListener.onError(BusinessException(1, e))
                    }
                } finally {
                    // finally ends the loading state whether the task succeeded, failed or was
                    // stopped.
                    mLoadingListener?.finishLoading()
                }
            }
        //通过lifecycle绑定协程生命周期，页面退出onDestroy时，能结束对应协程
        owner?.let {
            it.lifecycle?.addObserver(DstLifecycleObserver(mDisposable))
        }
        return DHJob(mDisposable)
    }

    fun resultInMain(
        owner: LifecycleOwner?,
        taskRunThreadType: Int,
        resultListener: ResultListener<T>
    ): DHJob {
        mDisposable =
            launch(Dispatchers.Main) {
                mLoadingListener?.beginLoading()
                try {
                    val response = withContext(if(taskRunThreadType == THREAD_TYPE_OF_IO) Dispatchers.IO else Dispatchers.Default) {
                        mObservable?.doInBackground()
                    }
                    // The !! throws when mObservable was never set or the task returned null; that
                    // NullPointerException is caught below and reported through onError as code 1.
                    resultListener.onSuccess(response!!)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (e is BusinessException) {
                        resultListener.onError(e)
                    } else {
                        resultListener.onError(BusinessException(1, e))
                    }
                } finally {
                    mLoadingListener?.finishLoading()
                }
            }
        //通过lifecycle绑定协程生命周期，页面退出onDestroy时，能结束对应协程
        owner?.let {
            it.lifecycle?.addObserver(DstLifecycleObserver(mDisposable))
        }
        return DHJob(mDisposable)
    }

    /**
     * Replaces any earlier listener; passing null turns the loading callbacks off.
     */
    fun loading(listener: LoadingListener?): AsyncBuilder<T> {
        this.mLoadingListener = listener
        return this
    }

    fun loading(listener: LoadingListener?, openLoading: Boolean): AsyncBuilder<T> {
        // When openLoading is false, an earlier listener stays in place rather than being cleared.
        if (openLoading) {
            this.mLoadingListener = listener
        }
        return this
    }

    /**
     * 无结果请求监听
     * 多次请求可单独处理Listener
     */
    interface ResultNullListener {
        fun onError(e: BusinessException)
        fun onSuccess()
    }

    interface LoadingListener {
        fun beginLoading()
        fun finishLoading()
    }

    /**
     * Receives results in the same order as the task list given to createMultiTask.
     */
    interface ResultListListener<R> {
        fun onError(e: BusinessException)
        fun onSuccess(resultList: List<R>)
    }
}
