/*
 * Supplies the current account session from AppManager2 as a no-argument callback object, looking
 * it up again on every call.
 */
package com.mm.android.usermodule.viewmodel

import account.AccountSession
import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda
import session.AppManager2

// Initializer of VerifyCodeViewModel.accountProvider.
internal object AccountSessionProvider : Lambda<AccountSession>(0), ActionCallback<AccountSession> {
    override fun invoke(): AccountSession = AppManager2.getAccountSession()
}
