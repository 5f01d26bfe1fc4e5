/*
 * Contract the account-info screen uses to request a country name, terminal binding status and the
 * bound account.
 */
package com.mm.android.phone.account

import android.content.Context
import android.os.Handler
import com.mm.android.mobilecommon.mvp.IBasePresenter

interface IUserAccountInfoPresenter: IBasePresenter {

    fun getRegisterCountryFullName(context: Context, name: String)

    fun getTerminalBindingStatus(handler: Handler)

    fun getBindUserAccount() : String
}
