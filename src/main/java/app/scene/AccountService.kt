/*
 * Adapts the AccountManager contract onto AppManager2's app and account providers and onto
 * UserProvider's listener list. Login state, token and user details are read from those providers
 * on each call, and none of them is kept here. Login and logout both route to the login screen
 * with "from" set to 0. Logout first broadcasts a login-out action with -1 on the app context.
 */
package app.scene

import android.content.Context
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import com.ralrevel.common.UserProvider
import com.ralrevel.extensions.RouteBuilder
import account.Account
import account.AccountManager
import account.UserInfo
import listener.FragmentVisibilityListener
import session.AppManager2

class AccountService : AccountManager {
    override fun init(context: Context?) {
    }

    /**
     * Returns a new, empty Account on every call.
     */
    override fun getAccount(): Account {
            return Account()
        }
    override fun isLoggedIn(): Boolean {
            return AppManager2.getAppProvider().isLogin()
        }
    override fun getUserInfo(): UserInfo {
            // When the account provider has no user info, an empty UserInfo is returned rather
            // than null.
            val lMUserInfo =
                AppManager2.getAccountProvider().userInfo
                    ?: return UserInfo()
            val userInfo =
                UserInfo()
            userInfo.setId(
                lMUserInfo.userId.toString())
            // Prefer the e-mail as the account shown, fall back to the phone number
            userInfo.setTelephone(
                if (lMUserInfo.email.isNullOrEmpty()) lMUserInfo.phone else lMUserInfo.email)
            // The name is copied from the telephone field just set, so it holds the e-mail when
            // one is present and the phone otherwise; e.g. email "" and phone "123" gives name
            // "123".
            userInfo.setName(userInfo.getTelephone())
            return userInfo
        }
    override fun isExpired(): Boolean {
            // Expiry is reported whenever isThirdAccount() holds.
            return isThirdAccount()
        }

    /**
     * Space access follows login state directly.
     */
    override fun isSpaceAccessEnabled(): Boolean = isLoggedIn()

    override fun getToken(): String {
            val token =
                AppManager2.getAccountProvider().token
            return token
        }

    override fun login(context: Context) {
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(context)
    }

    override fun logout(context: Context, requestRevoke: Boolean) {
        // The broadcast goes out before navigation and uses the app context rather than the given
        // one; requestRevoke is not read.
        SendBroadcastActionUtil.sendLoginOutAction(
            AppManager2.getAppProvider().getAppContext(), -1
        )
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(context)
    }

    override fun addAccountListener(listener: FragmentVisibilityListener) {
        UserProvider.addListener(listener)
    }

    override fun removeAccountListener(listener: FragmentVisibilityListener) {
        UserProvider.removeListener(listener)
    }
}
