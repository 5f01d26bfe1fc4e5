/*
 * Implements PasswordChecker by forwarding sn, userName, password, partSn and mode to
 * AppManager2.getDeviceService().setDoorBellTone with a 15000 timeout. It returns that Boolean
 * directly, and any BusinessException propagates to the caller.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model

import com.mm.android.mobilecommon.exception.BusinessException
import app.contract.PasswordChecker
import session.AppManager2

class PartDeviceLoginVerifier : PasswordChecker {
    @Throws(BusinessException::class)
    override fun checkPassword(sn: String, userName: String, password: String, partSn: String, mode: String): Boolean {
        return AppManager2.getDeviceService().setDoorBellTone(sn, userName, password, partSn, mode, 15 * 1000)
    }
}
