/*
 * View callback that receives a resolved country full name.
 */
package com.mm.android.phone.account

import com.mm.android.mobilecommon.mvp.IBaseView

interface IUserAccountInfoView: IBaseView {

    fun showCountryFullName( fullName: String)

}
