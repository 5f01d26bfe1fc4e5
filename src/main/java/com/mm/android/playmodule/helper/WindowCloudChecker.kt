/*
 * Returns a window's cloud zero channel flag only when its device id is at least 1000000;
 * otherwise, or on any null, it returns false.
 */
package com.mm.android.playmodule.helper

/**
 * @desc 0通道工具类
 */
object WindowCloudChecker {
    @JvmStatic
    fun isCloudZeroWindow(windowInfo: WindowInfo?): Boolean {
        val windowDevice = PlayHelper.getWindowDevice(windowInfo)

        if ((windowDevice?.id ?: 0) >= 1000000) {
            return windowInfo?.channel?.channelEntity?.isCloudZeroChannel ?: false
        }
        return false
    }
}
