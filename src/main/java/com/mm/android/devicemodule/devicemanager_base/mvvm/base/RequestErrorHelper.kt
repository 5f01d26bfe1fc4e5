/*
 * Decides whether a failed request's error is one the app handles globally (an expired or
 * rejected session: a login-out broadcast is sent, as handleAuthError does), so the screen shows
 * no toast of its own. handle returns true for such errors and false for every other one.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil

object RequestErrorHelper {

    @JvmStatic
    fun handle(errorCode: Int): Boolean {
        if (!BusinessAuthUtil.isAuthFailed(errorCode)) {
            return false
        }
        handleAuthError(BusinessException(errorCode))
        return true
    }

    @JvmStatic
    fun handle(exception: Throwable?): Boolean {
        return exception is BusinessException && handle(exception.errorCode)
    }
}
