/*
 * Checks whether a BusinessException's error code is an auth failure according to
 * BusinessAuthUtil, and if so sends a login-out broadcast with that code through the app context;
 * other codes do nothing.
 */
package com.mm.android.devicemodule.devicemanager_base.mvvm.base

import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import session.AppManager2

/**
 * 处理登录过期(sessionID)
 */
fun handleAuthError(e: BusinessException) {
    if (BusinessAuthUtil.isAuthFailed(e.errorCode)) {
        // The log records whether the app context is non-null, because the broadcast below is sent
        // with that context.
        LogUtil.d("hsv", "e.errorCode == ${e.errorCode} " +
                "ProviderManager.getAppProvider().appContext != null res = ${ (AppManager2.getAppProvider().getAppContext() != null) }")
        /**
         * sessionid过期
         */
        SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getAppProvider().getAppContext(), e.errorCode)
    }
}
