/*
 * A MutableLiveData that wraps each caller's observer in a NonStickyObserver and passes a value on
 * only when its version counter is ahead of the last version that wrapper delivered. setValue bumps
 * the version before handing off to LiveData, postValue reaches setValue on the main thread, and
 * the wrapper compares and records it on delivery. observerMap ties each caller observer to its
 * wrapper, so observe, observeForever and
 * removeObserver all act on the same wrapper.
 */
package com.ralrevel.common

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class NonStickyLiveData<T> : MutableLiveData<T> {

    /**
     * Observer 到 NonStickyObserver 的映射
     */
    private val observerMap = mutableMapOf<Observer<in T>, NonStickyObserver<T>>()

    /**
     * 记录上次 Observer 观察到的数据的版本号
     */
    private val initialVersion = -1
    /**
     * Starts at -1, so a first value at version 0 passes the version check in onChanged.
     */
    private var observedVersion = initialVersion

    /**
     * 这条 LiveData 当前的版本号
     */
    private var version = if (value != null) {
        initialVersion + 1
    } else {
        initialVersion
    }

    constructor() : super() {}

    constructor(value: T) : super(value) {}

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // An observer seen before gets its stored wrapper back. A new wrapper is also added to the
        // owner's lifecycle, so onDestroy can drop its map entry.
        val exObserver = observerMap[observer] ?: LifecycleExternalObserver(observer, this, owner).also {
            observerMap[observer] = it
            owner.lifecycle.addObserver(it)
        }
        super.observe(owner, exObserver)
    }

    override fun observeForever(observer: Observer<in T>) {
        val exObserver = observerMap[observer] ?: NonStickyObserver(observer).also { observerMap[observer] = it }
        super.observeForever(exObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        val exObserver = observerMap.remove(observer)
        if (exObserver != null) {
            super.removeObserver(exObserver)
        } else {
            super.removeObserver(observer)
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observerMap.values.removeAll { it.isForOwner(owner) }
        super.removeObservers(owner)
    }

    override fun setValue(value: T) {
        this.version++
        super.setValue(value)
    }

    open inner class NonStickyObserver<T>(val observer: Observer<in T>?) : Observer<T> {

        private var deliveredVersion = observedVersion

        override fun onChanged(t: T) {
            // A replay of a value already delivered finds version equal to deliveredVersion and is
            // dropped. One example is LiveData re-dispatching the current value to a newly added
            // observer.
            if (version > deliveredVersion) {
                observer?.onChanged(t)
                deliveredVersion = version
                observedVersion = version
            }
        }

        open fun isForOwner(owner: LifecycleOwner?): Boolean = false
    }

    inner class LifecycleExternalObserver<T> constructor(
            observer: Observer<in T>,
            private val liveData: NonStickyLiveData<T>,
            private val owner: LifecycleOwner,
    ) :
            DefaultLifecycleObserver, NonStickyObserver<T>(observer) {

        override fun isForOwner(owner: LifecycleOwner?): Boolean = owner == this.owner

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            liveData.observerMap.remove(observer)
            owner.lifecycle.removeObserver(this)
        }
    }
}
