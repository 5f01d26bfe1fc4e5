/*
 * Stores a freshly obtained UniUserInfo in the app's session state and sets up P2P server
 * addresses for the SDK. copyUserInfo merges returned fields into the locally stored user info and
 * saves it. saveLoginState pushes session id, token, user info, config and client info into
 * AccountSdk before marking the user logged in. saveUserAndSync saves the token account, then on
 * ThreadPool loads the server list and hands the p2p and pss addresses to the SDK provider.
 */
package com.mm.android.usermodule.bind

import app.scene.AccountSdk
import session.AppManager2

import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.entity.P2pServerInfo
import com.mm.android.mobilecommon.entity.ServerInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.ralrevel.common.UserProvider

import domain.SessionManager

class UserBindHelper {

    companion object {
        /**
         * Overwrites identity, profile and contact fields of the stored user info with those of
         * userInfo, keeps every field not listed, then saves and returns the object it saved.
         */
        fun copyUserInfo(userInfo: UniUserInfo): UniUserInfo {
            var userInfoLocal = AppManager2.getUserInfoProvider().getUserInfo()
            userInfoLocal.apply {
                openUserId = userInfo.openUserId
                username = userInfo.username
                userId = userInfo.userId
                openUserToken = userInfo.openUserToken
                country = userInfo.country
                entryUrlV2 = userInfo.entryUrlV2
                avatarUrl = userInfo.avatarUrl
                avatarMD5 = userInfo.avatarMD5
                entryUrl = userInfo.entryUrl
                nickName = userInfo.nickName
                countryName = userInfo.countryName
                domainAddr = userInfo.domainAddr
                areaCode = userInfo.areaCode
                // The login area code, phone and email come from the same source fields as
                // areaCode, phone and email, so each pair matches after this call.
                loginAreaCode = userInfo.areaCode
                phone = userInfo.phone
                loginPhone = userInfo.phone
                email = userInfo.email
                loginEmail = userInfo.email
            }
            AppManager2.getUserInfoProvider().saveUserInfo(userInfoLocal)
            return userInfoLocal
        }
        /**
         * Uses one sessionId as both session id and login session id, and only after every
         * AccountSdk value is set does it mark the user logged in and call
         * UserProvider.notifyLogin().
         */
        fun saveLoginState(info: UniUserInfo) {
            // For username "alice" the key is "token/alice"; saveUserAndSync builds its key the
            // same way.
            val userTmpName = "token/" + info.username
            val token = info.token
            AccountSdk.getInstance().setSessionId(
                info.sessionId
            )
            AccountSdk.getInstance().setLoginSessionId(
                info.sessionId
            )
            AccountSdk.getInstance().setUserToken(userTmpName, token)
            AccountSdk.getInstance().setUserInfo(info)
            AccountSdk.getInstance().saveLoginAccount(userTmpName, token)
            AccountSdk.getInstance().setConfig(info.config)
            AccountSdk.getInstance().setClientInfo(AppManager2.getSdkProvider().getClientInfo())
            AccountSdk.getInstance().setLoggedIn(true)
            // The domain address is set before the login notification below goes out.
            SessionManager.setDomainAddress(info.domainAddr)

            UserProvider.notifyLogin()
        }

        /**
         * 保存用户名密码
         */
        fun saveUserAndSync(info: UniUserInfo) {
            val userTmpName = "token/" + info.username
            val token = info.token

            AppManager2.getSdkProvider().saveUserAccount(userTmpName, token)

            // The server-list lookup can call queryServerInfoList with a timeout, so it runs on
            // ThreadPool and this method returns right after saving the account.
            ThreadPool.submit { // 同步服务器信息
                syncServerInfo(userTmpName, token)
            }
        }

        /**
         * s is the token; it reaches setP2pServerInfo only when the SDK mode is 0.
         */
        private fun syncServerInfo(userTmpName: String, s: String?) {
            // 获取服务器信息列表，本地没有时从服务端查询
            var info = P2pServerInfo()
            var serverInfoList: List<ServerInfo>? = null
            try {
                serverInfoList = AppManager2.getServerInfoProvider().getServerList()
                if (serverInfoList == null || serverInfoList.size == 0) {
                    serverInfoList = AppManager2.getSassProvider().listServers(
                        15 * 1000
                    )
                }
                // Only a non-empty list is saved, so an empty server response never overwrites the
                // stored list.
                if(serverInfoList!=null&& serverInfoList.size>0 )AppManager2.getServerInfoProvider().setServerList(serverInfoList)
            } catch (e: BusinessException) {
                // A BusinessException from either provider call is printed and swallowed;
                // serverInfoList keeps the value it had, which may be null or the empty local
                // list.
                e.printStackTrace()
            }
            // Only null stops here; an empty list continues and leaves the pss address at its
            // initial values and info's ip and port as a fresh P2pServerInfo has them.
            if (serverInfoList == null) {
                return
            }
            var pssIp = ""
            var pssPort = 0
            // Null entries are skipped; if several entries share a type, the last one wins because
            // each match overwrites the earlier values.
            serverInfoList.forEach {
                if (it == null) return@forEach
                when (it.type) {
                    "p2p" -> {
                        info.ip = it.ip
                        info.port = it.port
                    }
                    "pss" -> {
                        pssIp = it.ip
                        pssPort = it.port
                    }
                    else -> {
                    }
                }
            }
            // When getSdkMode() returns 0 the key is derived from the account name and the token s
            // is passed; any other mode passes fixed literal arguments instead.
            if (AppManager2.getSdkProvider().getSdkMode() == 0) {
                // A name starting with "token/" has that text replaced by a fixed path prefix, so
                // "token/alice" becomes the prefix followed by "alice"; replace removes every
                // occurrence of "token/", and a name without it is used unchanged.
                val key = if (userTmpName.startsWith("token/"))
                    "Vendor\\Base\\phone\\vendorbaseapp\\${userTmpName.replace(
                        "token/",
                        ""
                    )}"
                else
                    userTmpName
                AppManager2.getSdkProvider().setP2pServerInfo(
                    info.ip,
                    info.port,
                    pssIp,
                    pssPort,
                    key,
                    s
                )
            } else {
                AppManager2.getSdkProvider().setP2pServerInfo(
                    info.ip,
                    info.port,
                    pssIp,
                    pssPort,
                    "",
                    "P2P_KEY_PLACEHOLDER"
                )
            }

        }

    }

}
