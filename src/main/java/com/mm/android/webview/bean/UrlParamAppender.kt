/*
 * Appends the non-null WebUrlBean fields to a base URL as one query string, in fixed field order.
 */
package com.mm.android.webview.bean

import android.net.Uri
import android.text.TextUtils

object UrlParamAppender {
    /**
     * 拼接webview参数
     */
    @JvmStatic
    fun appendParams(baseUrl: String, info: WebUrlBean?): String{
        var url = baseUrl

        info?.let {
            // Each present field adds an "&key=value" piece, with isLoggedIn written as 1 or 0.
            var params: String = (if (it.deviceId != null) "&deviceId=" + encodeValue(it.deviceId) else "") +
                    (if (it.token != null) "&token=" + encodeValue(it.token) else "") +
                    (if (it.dcloudToken != null) "&dcloudToken=" + encodeValue(it.dcloudToken) else "") +
                    (if (it.account != null) "&account=" + encodeValue(it.account) else "") +
                    (if (it.isLoggedIn != null) "&isLoggedIn=" + (if (it.isLoggedIn) 1 else 0) else "") +
                    (if (it.language != null) "&language=" + encodeValue(it.language) else "") +
                    (if (it.version != null) "&version=" + encodeValue(it.version) else "")
            // Drops the leading "&": only token=a and language=en give "token=a&language=en".
            params = params.substringAfter("&")
            // With every field null the URL stays unchanged, without "?".
            if (!TextUtils.isEmpty(params)) {
                url += "?$params"
            }
        }

        return url
    }

    private fun encodeValue(value: Any?): String = Uri.encode(value.toString())
}
