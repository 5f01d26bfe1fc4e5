/*
 * Sorts BusinessException error codes into the categories the add-device flow reacts to: locked
 * account, wrong password, unreachable device, timeout, or one of a fixed set of known codes. Each
 * predicate compares errorCode for equality against ErrorCodes constants. toToast turns any
 * Throwable into a user-facing toast.
 */
package com.ralrevel.add_device.ext

import android.util.Log
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.ErrorCodes
import com.ralrevel.add_device.AddDeviceContext
import com.ralrevel.add_device.StringResourceIds as StringId
import com.ralrevel.add_device.utils.AddDeviceLog
import com.ralrevel.add_device.utils.AddDeviceToast

/**
 * 是否账号被锁
 */
fun BusinessException.isAccountLockedError(): Boolean {
    return errorCode == ErrorCodes.codeDc00010042
}

/**
 * 是否密码错误
 */
fun BusinessException.isPasswordWrongError(): Boolean {
    return errorCode == ErrorCodes.codeDc00010038
}

/**
 * 是否设备不可达
 */
fun BusinessException.isDeviceUnreachableError(): Boolean {
    // Either of the two codes counts as an unreachable device.
    return errorCode == ErrorCodes.codeDc00010037 || errorCode == ErrorCodes.codeDc00010028
}

/**
 * 是否超时
 */
fun BusinessException.isTimeoutError(): Boolean {
    return errorCode == ErrorCodes.codeDc00010035
}

/**
 * 是否是已经了解的返回码
 */
fun BusinessException.isKnownBusinessError(): Boolean {
    return isKnownCode(errorCode)
}

private fun isKnownCode(msgCode: String?): Boolean {
    // Known means an exact string match with one of these four codes; any other code is unknown.
    return msgCode == ErrorCodes.codeDc00010034 ||
        msgCode == ErrorCodes.codeDc00010046 ||
        msgCode == ErrorCodes.codeDc00010032 ||
        msgCode == ErrorCodes.codeDc00010048
}

fun Throwable.toToast() {
    // The full stack trace is logged first, so the cause is kept even when only a generic message
    // is shown.
    AddDeviceLog.error("toToast", Log.getStackTraceString(this))
    when (this) {
        is BusinessException -> {
            // A BusinessException with its own message shows it as is. One without a message, and
            // any other Throwable, shows the generic operation-failed string.
            if (this.errorMessage != null) {
                AddDeviceToast.show(this.errorMessage!!)
            } else {
                AddDeviceToast.show(AddDeviceContext.instance.app.getString(StringId.mobile_common_bec_operate_fail))
            }
        }
        else -> {
            AddDeviceToast.show(AddDeviceContext.instance.app.getString(StringId.mobile_common_bec_operate_fail))
        }
    }
}
