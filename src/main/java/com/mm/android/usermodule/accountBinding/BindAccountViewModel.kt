/*
 * Holds the binding screen's state fields and works out area codes for the current user.
 * getAreaCode fetches the user info once and caches it, then prefers the stored area code and
 * otherwise derives one from the user's country short name. getAreaCodeList reads fresh user info
 * on every call and lists the codes for that country.
 */
package com.mm.android.usermodule.accountBinding

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.getAreaCodeByShortName
import com.mm.android.mobilecommon.utils.getAreaCodeListByShortName
import session.AppManager

class BindAccountViewModel : ViewModel() {
    var pending: Boolean? = false
    var account: String? = null
    var country: String? = null
    var isVerifying = false
    private var userInfo: UniUserInfo? = null

     fun getAreaCode() : String? {
         if (userInfo == null) {
             userInfo = AppManager.getUserProvider().getUserInfo()
         }
         var areaCode: String? =null
        // A non-empty stored area code wins; a null or empty one falls through to the lookup by
        // country.
        if (userInfo?.areaCode != null && !TextUtils.isEmpty(userInfo?.areaCode)) {
            return userInfo?.areaCode
        }
        val country = userInfo?.country
        // With neither an area code nor a country, null is returned.
        if (country != null) {
            val context: Context = AppManager.getAppProvider().appContext
            areaCode = getAreaCodeByShortName(context, country)
        }
        LogUtil.d("BindAccountViewModel country= $country    getAreaCodeByShortName= $areaCode")
        return areaCode
    }

    fun getAreaCodeList(): List<AreaCodeBean>? {
        // This reads the user info fresh here rather than the cached userInfo, so a later profile
        // change is reflected.
        val country = AppManager.getUserProvider().getUserInfo().country
        val context: Context = AppManager.getAppProvider().appContext
        return getAreaCodeListByShortName(context, country)
    }
}
