/*
 * Keeps a set of FragmentVisibilityListener objects and tells each of them about login or logout,
 * always on the main dispatcher.
 */
package com.ralrevel.common

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import listener.FragmentVisibilityListener

/**
 * 监听登录状态变化
 */
object UserProvider {
    val listeners = hashSetOf<FragmentVisibilityListener>()

    fun addListener(listener: FragmentVisibilityListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: FragmentVisibilityListener) {
        listeners.remove(listener)
    }

    /**
     * Each call makes a new MainScope and returns at once, so the listeners run later on the main
     * thread.
     */
    fun notifyLogin() {
        MainScope().launch {
            listeners.forEach { it.onLogin() }
        }

    }

    fun notifyLogout() {
        MainScope().launch {
            listeners.forEach { it.onLogout() }
        }
    }
}
