/*
 * Turns an HReqParam request into a URL string for an H5 page and fills in shared query parameters
 * such as token, user, language, theme, dialing code and app version. Each default is added only
 * when its key is absent, so callers override a default by setting it first. addCommonParams
 * applies its own defaults and then calls build, which returns a blank page for an empty URL and
 * otherwise runs fillCommonParams before HReqParam.build. resolveUrl stands apart and only joins a
 * relative path onto the Retrofit base URL.
 */
package app.web

import android.content.Context
import android.text.TextUtils

import com.talberel.retrofitlib.api.RetrofitClient
import com.mm.android.mobilecommon.entity.AreaCodeBean
import com.mm.android.mobilecommon.utils.AreaCodeManager
import com.mm.android.mobilecommon.utils.CommonHelper
import com.mm.android.mobilecommon.utils.DrakThemeUtils
import com.mm.android.webview.bean.HReqParam
import com.galtedex.core.utils.ActivityUtils
import session.AppManager2

object H5ParamUrlBuilder {
    /**
     * Returned by build when the request has an empty URL.
     */
    private val BLANK_URL = "about:blank"

    /**
     * Fills missing keys on the same HReqParam and returns it; if the user-info provider is null,
     * nothing is added at all.
     */
    private fun fillCommonParams(hReqParam: HReqParam): HReqParam {
        val cAM = AppManager2.getUserInfoProvider()
        if (cAM != null) {
            val aic = cAM.getUserInfo()
            val countryShortName: String? = aic?.getCountry()
            val areaCodeBean: AreaCodeBean? = AreaCodeManager.getAreaCodeByShortName(countryShortName)
            val accountInfo = AppManager2.getUserInfoProvider()?.getUserInfo()
            if (!hReqParam.params.containsKey("token")) {
                hReqParam.addParam("token", RetrofitClient.getInstance().token)
            }
            if (!hReqParam.params.containsKey("salt")) {
                hReqParam.addParam("salt", RetrofitClient.getInstance().salt ?: "")
            }
            if (!hReqParam.params.containsKey("userId")) {
                // Missing user info gives an empty userId rather than leaving the key out.
                hReqParam.addParam("userId", if (cAM.getUserInfo() != null) cAM.getUserInfo()!!.getUserId().toString() else "")
            }
            if (!hReqParam.params.containsKey("language")) {
                hReqParam.addParam("language", H5PageUrls.appLanguage())
            }
            if (!hReqParam.params.containsKey("isDarkMode")) {
                hReqParam.addParam("isDarkMode", H5PageUrls.darkModeFlag())
            }
            if (!hReqParam.params.containsKey("dialingCode")) {
                hReqParam.addParam("dialingCode", areaCodeBean?.getInternationalDialingCode() ?: "")
            }
            if (!hReqParam.params.containsKey("countryShortName")) {
                hReqParam.addParam("countryShortName", if (cAM.getUserInfo() != null) cAM.getUserInfo()!!.getCountry() ?: "" else "")
            }
            if (!hReqParam.params.containsKey("version")) {
                // Unlike the other keys, version is left out entirely when there is no app
                // context.
                val context: Context? = AppManager2.getAppProvider().getAppContext()
                if (context != null) {
                    hReqParam.addParam("version", CommonHelper.getAppVersionName(context))
                }
            }
            if (!hReqParam.params.containsKey("username")) {
                var account: String? = ""
                if (accountInfo != null) {
                    // Uses the same email-then-phone choice as H5PageUrls.alarmTypesUrl, and is
                    // empty when there is no account.
                    account = if (TextUtils.isEmpty(accountInfo.getLoginEmail())) accountInfo.getLoginPhone() else accountInfo.getLoginEmail()
                }
                hReqParam.addParam("username", account ?: "")
            }
            if (!hReqParam.params.containsKey("uuid")) {
                hReqParam.addParam("uuid", accountInfo?.getUsername() ?: "")
            }
        }
        return hReqParam
    }

    /**
     * 检测是否需要拼接主站/Data地址
     */
    fun resolveUrl(url: String): String {
        var url = url
        // Anything that is not already an http(s) or file URL is treated as a path relative to the
        // Retrofit base URL.
        if (!url.startsWith("http") && !url.startsWith("file://") && !url.startsWith("https")) {
            if (!url.startsWith("/") && !RetrofitClient.getInstance().getBaseUrl().endsWith("/")) {
                url = "/$url"
            }
            url = RetrofitClient.getInstance().getBaseUrl() + url
        }
        return url
    }

    /**
     * A null useToken or useSalt counts as false. Keys are put straight into params, and any
     * exception is printed and swallowed so the URL is still built. fillCommonParams then adds
     * whatever is still missing, so when useToken is true, the token taken here from the user-info
     * provider wins over the Retrofit one.
     */
    fun addCommonParams(hReqParam: HReqParam, useToken: Boolean?, useSalt: Boolean?): String {
        try {
            val paramToken: String = AppManager2.getUserInfoProvider().getToken() ?: ""
            if (useToken == true && !hReqParam.params.containsKey("token")) {
                hReqParam.params.put("token", paramToken)
            }
            if (useSalt == true && !hReqParam.params.containsKey("salt")) {
                hReqParam.params.put("salt", RetrofitClient.getInstance().salt ?: "")
            }
            if (!hReqParam.params.containsKey("language")) {
                hReqParam.params.put("language", AppManager2.getAppProvider().getAppLanguage2() ?: "")
            }
            if (!hReqParam.params.containsKey("isDarkMode")) {
                val isDarkMode: String =
                     if (DrakThemeUtils.isNightMode(ActivityUtils.getAppContext())) "1" else "0"
                hReqParam.params.put("isDarkMode", isDarkMode)
            }
            if (!hReqParam.params.containsKey("version")) {
                hReqParam.params.put(
                    "version",
                     CommonHelper.getAppVersionName(AppManager2.getAppProvider().getAppContext()) ?: ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return build(hReqParam)
    }



    fun build(req: HReqParam): String {
        // An empty URL short-circuits to about:blank without touching params.
        if (TextUtils.isEmpty(req.url)) return BLANK_URL
        return fillCommonParams(req).build()
    }
}
