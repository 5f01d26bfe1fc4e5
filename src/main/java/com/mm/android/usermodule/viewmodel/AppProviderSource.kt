/*
 * Supplies the app provider from AppManager2 as a no-argument callback object, fetching it again
 * on every call.
 */
package com.mm.android.usermodule.viewmodel

import kotlin.jvm.functions.Function0 as ActionCallback
import kotlin.jvm.internal.Lambda
import app.provider.AppProvider
import session.AppManager2

// Initializer of VerifyCodeViewModel.appProvider.
internal object AppProviderSource : Lambda<AppProvider?>(0), ActionCallback<AppProvider?> {
    override fun invoke(): AppProvider? = AppManager2.getAppProvider()
}
