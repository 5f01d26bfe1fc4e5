/*
 * Suspending wrapper that forwards the unread-point check to the fragment's accessor.
 */
package com.ralrevel.home.ui

/**
 * 订阅“检查未读点”事件后的处理：挂起调用 [TabHomeFragment] 的未读点检查。
 */
public suspend fun checkUnReadPoint(fragment: TabHomeFragment) {
    fragment.checkShowUnReadPoint()
}
