/*
 * Suspending wrapper that passes getSpaceInfo straight to the fragment's loadGroupAndDevice.
 */
package com.ralrevel.home.ui

/**
 * 扩展函数：刷新设备类型和设备
 */
suspend fun TabHomeFragment.refreshGroupAndDevice(getSpaceInfo: Boolean) {
    loadGroupAndDevice(getSpaceInfo)
}
