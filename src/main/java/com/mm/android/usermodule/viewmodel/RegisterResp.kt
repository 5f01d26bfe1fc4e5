/*
 * Registers a user by passing the view model's info to ApiRequestManager.register.
 */
package com.mm.android.usermodule.viewmodel

import com.talberel.autonet.smbcommonandroid.bean.RegisterResp
import com.talberel.retrofitlib.api.HttpResult
import com.mm.android.usermodule.signup.ApiRequestManager

fun registerResp(model: VerifyCodeViewModel): HttpResult<RegisterResp?> {
    val mContext = model.info
    // The HttpResult is returned unchanged, so callers handle success and error themselves.
    return ApiRequestManager.register(mContext)
}
