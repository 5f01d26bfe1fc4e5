/*
 * Loads the active scene, the groups and the devices as three concurrent async tasks, then applies
 * them on the main thread. Because they run inside coroutineScope, a failure in one cancels the
 * others and reaches the caller. All three are awaited before any UI change, and the callback runs
 * after the list or empty state is refreshed.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterProviders
import com.ralrevel.home.bean.RefreshType
import com.ralrevel.home.manager.DeviceManager
import com.ralrevel.home.manager.GroupManager2
import group.GroupRepository
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 获取设备列表、管理器刷新数据
 */
private suspend fun TabHomeFragment.refreshHomeData(getSpaceInfo: Boolean, callback: (() -> Unit)?) {
    coroutineScope {
        val spaceTask = async {
            // Space info is fetched only when it is requested and playback is supported; otherwise
            // null, which skips updateSceneBean later.
            if (getSpaceInfo && projectConfig.isSupportPlayback) {
                AppLogger.info("TabHomeFragment", "开始获取空间...")
                sceneProvider.getActiveScene()
            } else {
                null
            }
        }
        val groupTask = async {
            AppLogger.info("TabHomeFragment", "开始获取分组...")
            // Smart search takes the groups from GroupRepository, which may yield null and leave
            // GroupManager2 unchanged; otherwise projectConfig.groups is used.
            if (projectConfig.isSupportSmartSearch) {
                GroupRepository.getInstance()?.getGroupList()
            } else {
                projectConfig.groups
            }
        }
        AppLogger.debug(msg = "应用启动 开始获取设备列表")
        val deviceListTask = async {
            AppLogger.info("TabHomeFragment", "开始获取设备列表...")
            homeViewModel.getDeviceList()
        }

        val spaceInfo = spaceTask.await()
        val groups = groupTask.await()
        val devices = deviceListTask.await()

        AppLogger.debug(msg = "应用启动 获取设备列表结束")

        // 切换到主线程更新 UI
        withContext(Dispatchers.Main) {
            mLayoutHomeLoginBinding.loginLayout.reset()
            DeviceManager.setDevices(devices)
            groups?.let { GroupManager2.setGroups(it) }
            spaceInfo?.let {
                updateSceneBean(it)
            }
            homeShareViewModel.reset()
            if (isTablet()) {
                showEmptyState()
            } else {
                refreshUI(RefreshType.REFRESH_LIST)
            }
            callback?.invoke()

            // 延迟设置刷新完成标志
            delay(300)
            RouterProviders.getPlayProvider().setRefreshComplete(true)
        }
    }
}
