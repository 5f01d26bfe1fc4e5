/*
 * The sign-up request of the account gateway: registers the account of a verified sign-up with
 * its password and the code it was sent, and returns the answer with any failure.
 */
package com.mm.android.usermodule.signup

import api.DeviceApi
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo
import com.talberel.autonet.smbcommonandroid.bean.RegisterParam
import com.talberel.autonet.smbcommonandroid.bean.RegisterResp
import com.talberel.retrofitlib.api.ApiClient2
import com.talberel.retrofitlib.api.HttpResult
import com.talberel.retrofitlib.api.RetrofitHelper

object ApiRequestManager {

    @JvmStatic
    fun register(info: UniAccountUniversalInfo): HttpResult<RegisterResp?> {
        val param = RegisterParam().apply {
            account = info.account
            password = info.password
            validCode = info.valideCode
            type = info.accountType.type
            areaCode = info.areaCode
            country = info.country
        }
        // Phone accounts go in the account header as areaCode+phone, as for the code request.
        val headerAccount = if (info.accountType == UniAccountUniversalInfo.AccountType.Email) {
            info.account
        } else {
            "${info.areaCode}+${info.account}"
        }
        val api = ApiClient2.getInstance().retrofit.create(DeviceApi::class.java)
        return RetrofitHelper.executeForResult(api.register(ApiClient2.getInstance().generateUuid(), headerAccount, param))
    }
}
