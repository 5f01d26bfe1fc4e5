/*
 * Supplies the ErrorHandler callbacks from live account session state, stored preferences and the
 * Retrofit clients, so most answers change with login status and chosen country. It also maps
 * server business error codes onto the codes the mobile API layer checks. setHost points ApiClient
 * and RetrofitClient.getInstance4() at a new endpoint and then refreshes DeviceManager2, so it
 * must run before requests that rely on the new host.
 */
package com.mm.android.provider

import android.content.Context
import com.talberel.base.business.BusinessException
import com.talberel.retrofitlib.api.DMSSErrorCode
import com.talberel.retrofitlib.api.RetrofitClient
import com.mm.android.mobilecommon.ext.isThirdAccount
import com.mm.android.mobilecommon.retrofitlib.api.ApiClient
import com.mm.android.mobilecommon.utils.APPInfoUtils
import com.mm.android.mobilecommon.utils.ApiUtils
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.BusinessAuthUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PreferencesHelper
import com.mm.android.mobilecommon.utils.SendBroadcastActionUtil
import com.fendarel.RouterProviders
import com.galtedex.core.utils.ActivityUtils
import app.devicecontrol.ErrorHandler
import group.DeviceManager2
import session.AppManager2

class DcloudProvider: ErrorHandler {
    companion object Companion{

    }

    /**
     * Returns the salt held by RetrofitClient.getInstance4(); no text is built here.
     */
    override fun getErrorTitle(): String? {
        return RetrofitClient.getInstance4().salt
    }

    override fun getErrorDetail(): String? {
        return APPInfoUtils.getTerminalID()
    }

    /**
     * Picks a country code by account kind. Third-party accounts prefer AreaCodeManager and fall
     * back to the profile country. Logged-in accounts use accountCountry. All others fall back to
     * the app provider's default country when AreaCodeManager has none.
     */
    override fun getRetryText(): String {
        val instance = AppManager2.getAccountSession()
        if (isThirdAccount()) {
            var areaCode = AreaCodeManager.country
            if (areaCode.isEmpty()) {
                areaCode = instance.userInfo.country
            }
            return areaCode
        } else if (instance.isLogin) {
            return instance.accountCountry
        } else {
            var areaCode = AreaCodeManager.country
            if (areaCode.isEmpty()) {
                areaCode =
                    AppManager2.getAppProvider().getDefaultCountry(AppManager2.getAppProvider().context)
            }
            return areaCode
        }
    }

    override fun handleBusinessError(exception: BusinessException, throwSmbException: Boolean){
        try {
            val errorCode = exception.errorCode
            // Codes prefixed with DC go through DMSSErrorCode.parseDcCode, and any other
            // non-numeric code becomes -1. So "13" yields 13 and then 11, while "abc" yields -1
            // and passes through unmapped.
            var apiCode = if (errorCode.startsWith("DC")) {
                DMSSErrorCode.parseDcCode(errorCode)
            } else {
                errorCode.toIntOrNull() ?: -1
            }
            LogUtil.i("Retrofit", "apiCode: $apiCode")
            // map server codes onto the codes the mobile API layer expects
            apiCode = when (apiCode) {
                1 -> 1
                13 -> 11
                15 -> 7
                else -> apiCode
            }
            ApiUtils.filtration(exception.httpCode, apiCode, exception.errorMessage)
        }catch (e : com.mm.android.mobilecommon.exception.BusinessException){
            if (BusinessAuthUtil.isAuthFailed(e.errorCode)){
                SendBroadcastActionUtil.sendLoginOutAction(AppManager2.getAppProvider().context, e.errorCode)
            }else{
                throw if (!throwSmbException) e else exception
            }
        }

    }


    /**
     * Returns the stored email when the phone is null or empty. Otherwise it joins the area code,
     * a plus sign and the phone, so 44 and 7000 give "44+7000".
     */
    override fun buildErrorUrl(url: String): String? {
        val userInfo = AppManager2.getAccountSession().userInfo
        val areaCode = userInfo.areaCode
        if (userInfo.phone.isNullOrEmpty()) {
            return userInfo.email
        }
        return (areaCode + "+" + AppManager2.getAccountSession().userInfo.phone)
    }

    /**
     * Reads the saved user_dcloud_token preference, the same value setHost passes as the access
     * token.
     */
    override fun getErrorMessage(): String {
        return AppManager2.getAppProvider().context.let {
            PreferencesHelper.getInstance(
                it
            )
        }.getString("user_dcloud_token")
    }

    override fun getErrorHint(): String? {
        return "exampleApp"
    }

    override fun init(context: Context?) {
    }
    override fun setHost(host: String) {
        val dcloudPort = AppManager2.getAppProvider().getDcloudPort()
        // Stays empty unless the account provider reports a login, so a logged-out device
        // configures the client with no token.
        var accessToken = ""
        if (RouterProviders.accountProvider.isLogin()) {
            accessToken = PreferencesHelper.getInstance(ActivityUtils.getAppContext())
                .getString("user_dcloud_token")
            LogUtil.d("NetProvider", "host = ${AppManager2.getAppProvider().getDcloudHost()} , port = $dcloudPort")
        }
        // ApiClient gets the host argument with the DCloud port. RetrofitClient below is
        // configured from the provider's own DCloud host instead.
        val mHost = "$host:${AppManager2.getAppProvider().getDcloudPort()}"
        ApiClient.getInstance().reInitNet(mHost)

        RetrofitClient.getInstance4().configure(
            AppManager2.getAppProvider().getDcloudHost(),
            dcloudPort.toString(),
            accessToken,
            accessToken,
            true,
            true
        )
        // Runs last, once both clients point at the new endpoint.
        DeviceManager2.getInstance().refresh()
    }

}
