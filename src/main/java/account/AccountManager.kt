/*
 * Contract for the login session: logging in and out, the token, expiry, user and account data,
 * and listeners, plus inherited FeatureFlags.
 */
package account

import android.content.Context
import listener.FragmentVisibilityListener
import base.FeatureFlags

interface AccountManager : FeatureFlags {
    fun addAccountListener(listener: FragmentVisibilityListener)

    fun logout(context: Context, requestRevoke: Boolean)

    fun getToken(): String

    fun removeAccountListener(listener: FragmentVisibilityListener)

    fun isLoggedIn(): Boolean

    fun getUserInfo(): UserInfo

    fun isExpired(): Boolean

    /** Whether the account may play space-access devices on their own play index. */
    fun isSpaceAccessEnabled(): Boolean

    fun getAccount(): Account

    fun login(context: Context)
}
