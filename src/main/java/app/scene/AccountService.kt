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

    override val account: Account?
        get() {
            return Account()
        }
    override val isLoggedIn: Boolean
        get() {
            return AppManager2.getAppProvider().isLogin() || isExpired
        }
    override val userInfo: UserInfo?
        get() {
            val lMUserInfo =
                AppManager2.getAccountProvider().userInfo
                    ?: return UserInfo()
            val userInfo =
                UserInfo()
            userInfo.id =
                lMUserInfo.userId.toString()
            // Prefer the e-mail as the account shown, fall back to the phone number
            userInfo.telephone =
                if (lMUserInfo.email.isNullOrEmpty()) lMUserInfo.phone else lMUserInfo.email
            userInfo.name = userInfo.telephone
            return userInfo
        }
    override val isExpired: Boolean
        get() {
            return isThirdAccount()
        }
    override val token: String
        get() {
            val loginPassword =
                AppManager2.getAccountProvider().loginPassword
            return loginPassword
        }

    override fun login(context: Context) {
        RouteBuilder.build("/UserModule/activity/LoginActivity").withInt("from", 0).prepare().navigation(context)
    }

    override fun logout(context: Context, requestRevoke: Boolean) {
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
