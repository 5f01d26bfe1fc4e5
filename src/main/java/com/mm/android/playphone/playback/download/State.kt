/*
 * Download task states, each with an integer value used for storage and a string resource id,
 * where -1 means no label.
 */
package com.mm.android.playphone.playback.download

import com.ralrevel.add_device.StringResourceIds as StringRes2

enum class State(val value: Int, val resValue: Int) {
    /**
     * 任务新建
     */
    NONE(0, -1),

    /**
     * 下载中
     */
    DOWNLOADING(1, -1),

    /**
     * 等待下载
     */
    PENDING(2, StringRes2.Son_Text_Update_Waiting),

    /**
     * 暂停下载
     */
    PAUSE(3, StringRes2.Common_Task_Pausing),

    /**
     * 下载失败
     */
    FAIL(4, StringRes2.my_module_user_manual_download_fail),

    /**
     * 下载成功
     */
    SUCCESS(5, -1);

    companion object {
        /**
         * Unknown values fall back to NONE, so fromValue(9) returns NONE.
         */
        fun fromValue(v: Int): State {
            return values().firstOrNull { v == it.value } ?: NONE
        }
    }
}
