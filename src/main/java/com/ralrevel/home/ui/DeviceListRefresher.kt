/*
 * Suspending wrapper that forwards the device-list refresh to the fragment's accessor.
 */
package com.ralrevel.home.ui

/**
 * 刷新设备列表：挂起调用 [TabHomeFragment] 的设备列表刷新。
 */
public suspend fun refreshDeviceList(fragment: TabHomeFragment) {
    fragment.refreshDeviceList()
}
