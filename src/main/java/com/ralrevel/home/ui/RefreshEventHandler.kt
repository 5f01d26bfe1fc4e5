/*
 * Sends a refresh event either to a full UI rebuild or to a lighter reload of the device list.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterEvent
import com.ralrevel.home.bean.RefreshType
import session.AppManager2

/**
 * 处理刷新事件：
 * - [RouterEvent.RefreshEvent.needsFullRefresh] 为真时，宽屏大屏下调 `showEmptyState()`，否则
 *   `RefreshUI(REFRESH_LIST)`，之后刷新首页共享 ViewModel；
 * - 否则挂起刷新设备列表。
 */
internal class RefreshEventHandler(
    private val fragment: TabHomeFragment,
) {

    /**
     * with(fragment) lets both branches call fragment members unqualified, and the whole
     * expression returns Unit.
     */
    suspend fun refreshEvent(refreshEvent: RouterEvent.RefreshEvent): Unit = with(fragment) {
        if (refreshEvent.needsFullRefresh()) {
            if (AppManager2.getInstance().isPadMode()) {
                showEmptyState()
            } else {
                refreshUI(RefreshType.REFRESH_LIST)
            }
            // The shared ViewModel refresh runs after both full-refresh UI branches, on a wide
            // screen or not.
            homeShareViewModel.publishRefreshEvent()
        } else {
            refreshDeviceList(fragment)
        }
    }

}
