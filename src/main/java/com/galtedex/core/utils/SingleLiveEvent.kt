/*
 * LiveData that warns when another observer subscribes while one is already active, and records
 * that a value has been set.
 */
package com.galtedex.core.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import logging.AppLogger

/**
 * 事件 LiveData
 *
 * <p>注册多个观察者时会输出警告日志。
 *
 * @param T 事件数据类型
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * 标记数据是否已经被设置过
     */
    private val hasValue = AtomicBoolean(false)

    /**
     * 观察数据变化（带警告）
     *
     * @param owner 生命周期拥有者
     * @param observer 数据观察者
     */
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Counts only active observers, so an earlier observer whose owner is below STARTED
        // triggers no warning. The new observer is registered either way.
        if (this.hasActiveObservers()) {
            AppLogger.warn("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // 观察者订阅
        super.observe(owner, observer)
    }

    /**
     * 设置数据值
     *
     * @param t 要设置的值
     */
    @MainThread
    override fun setValue(t: T?) {
        // Set before delegating and never cleared here. postValue also ends up here on the main
        // thread.
        hasValue.set(true)
        super.setValue(t)
    }
}
