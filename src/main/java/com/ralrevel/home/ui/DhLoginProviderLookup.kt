/*
 * Function object that resolves the login provider from RouterProviders each time it is invoked.
 */
package com.ralrevel.home.ui

import account.AccountManager
import com.fendarel.RouterProviders

// 供 `by lazy` 取登录 provider
internal object DhLoginProviderLookup : () -> AccountManager {
    override fun invoke(): AccountManager = RouterProviders.loginProvider
}
