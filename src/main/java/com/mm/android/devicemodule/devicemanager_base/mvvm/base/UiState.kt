package com.mm.android.devicemodule.devicemanager_base.mvvm.base

/**
 * UI的状态
 */
sealed class UiState(private val message: String) {
    /**
     * 加载中...
     */
    class Loading(msg: String = "") : UiState(msg)

    /**
     * 加载成功
     */
    class Success(msg: String = "") : UiState(msg)

    /**
     * 加载错误
     */
    class Failure(msg: String = "") : UiState(msg)
}
