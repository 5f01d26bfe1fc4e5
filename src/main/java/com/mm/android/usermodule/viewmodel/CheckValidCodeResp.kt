/*
 * Sends the verification code held in the view model's info to the common API's checkValidCode and
 * returns the HttpResult unchanged.
 */
package com.mm.android.usermodule.viewmodel

import com.talberel.retrofitlib.api.HttpResult
import com.galtedex.protocol.projson.YLCommonApi

object CheckValidCodeResp {

    fun checkValidCodeResp(verifyCodeViewModel: VerifyCodeViewModel): HttpResult<com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeResp> {
        // Arguments go in this order; account type is sent as its type field and usage by its
        // name.
        return YLCommonApi.checkValidCode(
            verifyCodeViewModel.info.account,
            verifyCodeViewModel.info.areaCode,
            verifyCodeViewModel.info.valideCode,
            verifyCodeViewModel.info.accountType.type,
            verifyCodeViewModel.info.usage.name
        )
    }
}
