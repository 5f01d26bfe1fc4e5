/*
 * Immutable flags from a local login check, fixed at construction.
 */
package com.mm.android.usermodule.login

class LoginStatusFlags(
    /**
     * 本地校验未通过
     */
    val isFailed: Boolean,
    /**
     * 本地校验token失效（需要跳转到登陆）
     */
    val isTokenInvalid: Boolean,
    /**
     * 需要升级
     */
    val canUpgrade: Boolean,
    private val isImouRegister: Boolean,
)
