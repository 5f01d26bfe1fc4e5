/*
 * The account of a third-party login as the app's own user info.
 */
package com.mm.android.mobilecommon.entity.user

/**
 * Builds a new UniUserInfo on each call rather than updating an existing one.
 */
fun ThirdLoginUserInfo.toUniUserInfo(): UniUserInfo {
    val userInfo = UniUserInfo()
    userInfo.username = username
    userInfo.token = token
    userInfo.sessionId = sessionId
    // Comparing with true maps a null Boolean to false: null gives false, TRUE gives true.
    userInfo.validationFlag = validationFlag == true
    userInfo.verified = verified == true
    // When loginInfo is null, the profile fields keep their defaults: null strings and a userId of
    // 0.
    loginInfo?.let {
        userInfo.email = it.email
        userInfo.phone = it.phone
        userInfo.userId = it.userId
        userInfo.entryUrl = it.entryUrl
        userInfo.config = it.config
        userInfo.nickName = it.nickname
        userInfo.avatarUrl = it.avatarUrl
        userInfo.loginEmail = it.loginEmail
        userInfo.loginPhone = it.loginPhone
        userInfo.loginAreaCode = it.loginAreaCode
    }
    return userInfo
}
