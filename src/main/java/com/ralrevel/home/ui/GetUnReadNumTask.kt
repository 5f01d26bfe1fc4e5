/*
 * Suspending wrapper that delegates the unread-dot check to the fragment.
 */
package com.ralrevel.home.ui

/**
 * 扩展函数：获取未读数量
 */
suspend fun TabHomeFragment.getUnReadNum() {
    checkShowUnReadPoint()
}
