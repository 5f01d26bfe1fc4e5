/*
 * Lets a LifecycleOwner react to lifecycle events by passing only the lambdas it needs, instead of
 * writing a DefaultLifecycleObserver by hand. Each call adds one new anonymous observer, so
 * calling it twice runs both sets of callbacks, and the observer is never removed here.
 */
package com.ralrevel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 监听生命周期的每个回调，简化写法
 * onCreate 生命周期，对应 Activity 的 onCreate
 * onStart   生命周期，对应 Activity 的 onStart
 * onResume 生命周期，对应 Activity 的 onResume
 * onPause  生命周期，对应 Activity 的 onPause
 * onStop   生命周期，对应 Activity 的 onStop
 * onDestroy 生命周期，对应 Activity 的 onDestroy
 */
fun LifecycleOwner.observeLifecycle(
    onCreate: (() -> Unit)? = null,
    onStart: (() -> Unit)? = null,
    onResume: (() -> Unit)? = null,
    onPause: (() -> Unit)? = null,
    onStop: (() -> Unit)? = null,
    onDestroy: (() -> Unit)? = null
) {
    // Null lambdas are skipped by ?.invoke(). An observer added after the owner has advanced is
    // still sent the earlier events up to the current state.
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            onCreate?.invoke()
        }

        override fun onStart(owner: LifecycleOwner) {
            onStart?.invoke()
        }

        override fun onResume(owner: LifecycleOwner) {
            onResume?.invoke()
        }

        override fun onPause(owner: LifecycleOwner) {
            onPause?.invoke()
        }

        override fun onStop(owner: LifecycleOwner) {
            onStop?.invoke()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            onDestroy?.invoke()
        }
    })
}
