/*
 * Synchronous password check that returns a verdict; @Throws exposes BusinessException to Java
 * callers as a checked exception.
 */
package app.contract

import com.mm.android.mobilecommon.exception.BusinessException

/**
 * 密码验证检查
 */

interface PasswordChecker {

    @Throws(BusinessException::class)
    fun checkPassword(sn: String, userName: String, password: String, partSn: String, mode: String): Boolean

}
