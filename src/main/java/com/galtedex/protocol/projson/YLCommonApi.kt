/*
 * The account calls of the cloud gateway used by sign-up, verification and password reset:
 * asking for a verification code, checking a code, and setting a new password with a code. Each
 * builds the request, sends it through api.DeviceApi on the shared ApiClient2 and returns the
 * answer with any failure as a HttpResult.
 */
package com.galtedex.protocol.projson

import api.DeviceApi
import com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeParam
import com.talberel.autonet.smbcommonandroid.bean.CheckValidCodeResp
import com.talberel.autonet.smbcommonandroid.bean.GetValidCodeParam
import com.talberel.autonet.smbcommonandroid.bean.GetValidCodeResp
import com.talberel.autonet.smbcommonandroid.bean.ResetPasswordParam
import com.talberel.autonet.smbcommonandroid.bean.ResetPasswordResp
import com.talberel.retrofitlib.api.ApiClient2
import com.talberel.retrofitlib.api.HttpResult
import com.talberel.retrofitlib.api.RetrofitHelper

object YLCommonApi {

    private fun deviceApi(): DeviceApi = ApiClient2.getInstance().retrofit.create(DeviceApi::class.java)

    /** Sends a verification code for [param]; [account] goes in the account header. */
    @JvmStatic
    fun getValidCode(account: String?, param: GetValidCodeParam): HttpResult<GetValidCodeResp> =
        RetrofitHelper.executeForResult(deviceApi().getValidCode(account, param))

    /** Checks the code the user typed for this account and purpose. */
    @JvmStatic
    fun checkValidCode(account: String?, areaCode: String?, validCode: String?, type: String?, usage: String?): HttpResult<CheckValidCodeResp> {
        val param = CheckValidCodeParam().apply {
            this.account = account
            this.areaCode = areaCode
            this.validCode = validCode
            this.type = type
            this.usage = usage
        }
        return RetrofitHelper.executeForResult(deviceApi().checkValidCode(param))
    }

    /** Sets a new password for the account, proven by the verification code. */
    @JvmStatic
    fun resetPassword(account: String?, password: String?, validCode: String?, type: String?, areaCode: String?): HttpResult<ResetPasswordResp> {
        val param = ResetPasswordParam().apply {
            this.account = account
            this.password = password
            this.validCode = validCode
            this.type = type
            this.areaCode = areaCode
        }
        return RetrofitHelper.executeForResult(deviceApi().resetPassword(account, param))
    }
}
