/*
 * Builds URLs for in-app H5 pages from a relative page path plus query parameters, then hands each
 * request to H5ParamUrlBuilder.build. That builder adds shared account, language and theme
 * parameters only where a key is still missing, so the values set here are the ones that end up in
 * the URL.
 */
package app.web

import android.text.TextUtils

import com.mm.android.webview.bean.HReqParam
import com.galtedex.core.utils.ActivityUtils

import com.mm.android.mobilecommon.utils.DrakThemeUtils
import session.AppManager2

object H5PageUrls {

    /**
     * Returns "1" when the app context is in night mode and "0" otherwise; H5ParamUrlBuilder also
     * uses it for its own default.
     */
    fun darkModeFlag(): String = if (DrakThemeUtils.isNightMode(ActivityUtils.getAppContext())) "1" else "0"

    fun alarmTypesUrl(deviceSN: String, channelId: String, devType: String): String {
        var loginEmailOrPhone: String? = ""
        var uuid = ""
        val accountInfo = AppManager2.getUserInfoProvider().getUserInfo()
        if (accountInfo != null) {
            // The login email wins when it is non-empty; otherwise the phone is used, and a null
            // phone becomes an empty parameter.
            loginEmailOrPhone = if (TextUtils.isEmpty(accountInfo.loginEmail)) {
                accountInfo.loginPhone
            } else {
                accountInfo.loginEmail
            }
            uuid = (accountInfo.username ?: "")
        }
        // Because username and uuid are already set here, the builder skips its own values for
        // them.
        return H5ParamUrlBuilder.build(
            HReqParam("dmss-h5-device/alarmTypes")
                .addParam("devType", devType)
                .addParam("deviceId", deviceSN)
                .addParam("channelId", normalizeChannelId(channelId))
                .addParam("username", loginEmailOrPhone ?: "")
                .addParam("uuid", uuid)
        )
    }

    fun unUpgradeAnnounceUrl(account: String): String = H5ParamUrlBuilder.build(
        HReqParam("dmss-h5/index.html#/unUpgradeAnnounce")
            .addParam("language", appLanguage())
            .addParam("isDarkMode", darkModeFlag())
            .addParam("account", account))

    fun upgradeAnnounceUrl(account: String): String = H5ParamUrlBuilder.build(
        HReqParam("dmss-h5/index.html#/upgradeAnnounce")
            .addParam("language", appLanguage())
            .addParam("isDarkMode", darkModeFlag())
            .addParam("account", account)
    )

    fun esfDeviceTipUrl(): String = H5ParamUrlBuilder.build(
        HReqParam("dmss-h5/index.html#/esfDeviceTip")
            .addParam("language", appLanguage())
            .addParam("isDarkMode", darkModeFlag())
    )

    fun appLanguage(): String = AppManager2.getAppProvider().getAppLanguage2()
}
