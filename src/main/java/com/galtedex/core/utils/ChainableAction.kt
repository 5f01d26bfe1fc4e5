/*
 * Runs a unit of work and then, optionally, the next ApiRequestManager in a linked chain. start
 * calls execute, and when sync is true it immediately starts next. A chain of synchronous actions
 * therefore runs in order within one call. With sync false, the chain pauses until the subclass
 * calls startNext itself.
 */
package com.galtedex.core.utils

/**
 * 可链式执行的操作抽象类
 *
 * <p>支持操作的链式调用，可以按顺序执行多个操作。
 * 子类需要实现 [execute] 方法来定义具体操作逻辑。
 *
 */
abstract class ChainableAction : ApiRequestManager {
    /** 下一个执行的操作 */
    private var next: ApiRequestManager? = null

    /** 是否在当前操作执行后立即启动下一个操作 */
    private var sync = true

    /**
     * 执行具体操作
     *
     * <p>子类必须实现此方法定义操作逻辑。
     */
    abstract fun execute()

    /**
     * 执行下一个操作
     *
     * <p>如果设置了下一个操作，则启动它。
     */
    open fun startNext() {
        // With no next action set, the chain ends here.
        next?.let {
            it.start()
        }
    }

    /**
     * 设置是否在当前操作执行后立即启动下一个操作
     *
     * @param isSync true 表示立即启动下一个操作，false 表示需要手动调用 [startNext]
     * @return 当前操作对象，支持链式调用
     */
    fun setSync(isSync: Boolean): ApiRequestManager {
        sync = isSync
        return this
    }

    /**
     * 设置下一个要执行的操作
     *
     * @param action 下一个操作
     * @return 当前操作对象，支持链式调用
     */
    open fun setNext(action: ApiRequestManager): ApiRequestManager {
        next = action
        return this
    }

    /**
     * 启动当前操作
     *
     * @return 当前操作对象，支持链式调用
     */
    override fun start(): ApiRequestManager {
        execute()
        if (sync) {
            startNext()
        }
        return this
    }
}
