/*
 * Runs once the device list has loaded and hands the stored push message to the fragment's push
 * controller.
 */
package com.ralrevel.home.ui

import com.fendarel.RouterProviders
import com.galtedex.core.push.PushMessageBean
import logging.AppLogger

/**
 * 推送消息回调
 */
private class PushMessageCallback(
    private val pushMessageBean: PushMessageBean,
    private val fragment: TabHomeFragment,
) : () -> Unit {
    override fun invoke() {
        AppLogger.info("TabHomeFragment", "设备列表接口回来后处理推送逻辑")
        // A missing deviceId is checked as an empty string, and pushLauncher is passed only when
        // isInSpace returns true.
        val isFromSpace = RouterProviders.getLoginProvider()?.isInSpace(pushMessageBean.deviceId ?: "")
        fragment.pushController.handlePushMessage(
            fragment.requireActivity(),
            pushMessageBean,
            if (isFromSpace == true) fragment.pushLauncher else null
        )
    }
}
