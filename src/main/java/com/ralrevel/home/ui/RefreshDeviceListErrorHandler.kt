/*
 * Handles a device list refresh failure only by printing its stack trace.
 */
package com.ralrevel.home.ui

/**
 * 刷新设备列表错误处理器
 */
private object RefreshDeviceListErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
