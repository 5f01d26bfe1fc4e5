/*
 * Posted when the verification step of registration (REGISTRE_CODE) or of a password reset
 * (FORGET_PWD_CODE) has succeeded; it hands the verified account (account and new password) to
 * the login screen, which fills its fields and logs in.
 */
package com.mm.android.mobilecommon.eventbus.event

import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo

class UserVerificationEvent(code: String, val userInfo: UniAccountUniversalInfo) : BaseEvent(code) {

    companion object {
        @JvmStatic
        val REGISTRE_CODE = "user_verification_register"

        @JvmStatic
        val FORGET_PWD_CODE = "user_verification_forget_pwd"
    }
}
