/*
 * Adapts a generic flow to toast display by casting each emitted value to String.
 */
package com.ralrevel.home.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 订阅全局 Toast 文本事件：收到的文本交给宿主 `fragment.toast(text)` 弹出。
 */
internal class ToastCollector<T>(
    private val fragment: TabHomeFragment,
) : FlowCollector<T> {

    suspend fun showAToast(text: String) {
        fragment.toast(text)
    }

    /**
     * A null or non-String value throws ClassCastException here, which ends collection.
     */
    override suspend fun emit(value: T) = showAToast(value as String)

}
