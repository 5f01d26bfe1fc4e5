/*
 * Looks up a country's full name from the given name.
 */
package com.mm.android.phone.account

import android.content.Context
import res.XmlRes as AlarmEventMapper
import com.mm.android.mobilecommon.utils.CountryHelper

class UserAccountInfoModel: IUserAccountInfoModel {

    override fun getCountryFullName(context: Context, name: String): String {
        // CountryHelper is initialised on every call, before the lookup runs.
        CountryHelper.init(context, AlarmEventMapper.fullname_countries)
        return CountryHelper.getCountryName(name)
    }

}
