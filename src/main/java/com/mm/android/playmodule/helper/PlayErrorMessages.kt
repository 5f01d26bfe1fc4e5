/*
 * Maps numeric playback error codes to localized message strings taken from StringRes2 through a
 * Context. Both functions return an empty string when there is no context. A null code or a code
 * with no mapping falls back to the reload-play message, with -1 marking "no match" inside each
 * function. getPasswordErrorMessage recognizes only 101, while getErrorMessage groups many codes
 * under shared messages.
 */
package com.mm.android.playmodule.helper

import android.content.Context
import com.ralrevel.add_device.StringResourceIds as StringRes2

object PlayErrorMessages {
    fun getPasswordErrorMessage(errorCode: Int?, context: Context?): String {
        if (context == null) return ""
        if (errorCode == null) return context.getString(StringRes2.Video_Reload_Play)
        // Only 101 maps to the password-error text here; every other code becomes -1 and ends in
        // the reload message.
        val resId = when (errorCode) {
            101 -> {
                StringRes2.Video_Password_Error
            }

            else -> -1
        }
        return if (resId == -1) context.getString(StringRes2.Video_Reload_Play) else context.getString(
            resId
        )
    }

    /**
     * 获取播放错误消息文字
     */
    fun getErrorMessage(errorCode: Int?, context: Context?): String {
        if (context == null) return ""
        if (errorCode == null) return context.getString(StringRes2.Video_Reload_Play)
        val resId = when (errorCode) {
            0 -> StringRes2.Video_Reload_Play

            // -2147483548, -2147483547, -2147483531
            Int.MIN_VALUE + 100,
            Int.MIN_VALUE + 101,
            Int.MIN_VALUE + 117,
            -> StringRes2.mobile_common_bec_common_account_error

            // Unrelated codes share one message, and a code can be listed in just one branch, so
            // adding an existing code elsewhere changes nothing.
            100, 102, 104, 202, 204, 211, 212, 216, 1033 -> {
                StringRes2.Video_Load_Failed
            }

            85, 106, 1034 -> {
                StringRes2.Video_Load_Failed_Check_Network
            }

            // 101 resolves to the same password text that getPasswordErrorMessage gives, so both
            // functions agree on that code.
            101, 201, 217 -> StringRes2.Video_Password_Error

            103, 199, 220 -> {
                StringRes2.Video_Load_Failed_Need_Update
            }

            105 -> {
                StringRes2.Video_Device_Offline
            }

            107, 108 -> {
                StringRes2.Video_Load_Failed_Clean_Space
            }

            203, 208, 209, 213, 219 -> StringRes2.Video_Load_Timeout_Check_Server

            205 -> {
                StringRes2.Video_Login_Locked
            }

            206 -> StringRes2.Video_Login_Locked_Check_Config
            207 -> {
                StringRes2.Video_Lock_Busy
            }

            21, 210, 218 -> StringRes2.Video_Load_Failed_Check_Config

            else -> -1
        }
        return if (resId == -1) {
            context.getString(StringRes2.Video_Reload_Play)
        } else {
            context.getString(resId)
        }
    }
}
