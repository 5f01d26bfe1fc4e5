/*
 * Resolves a base URL through H5ParamUrlBuilder, then appends the params added by chained addParam
 * calls as a query string.
 */
package com.mm.android.webview.bean

import app.web.H5ParamUrlBuilder
import java.net.URLEncoder

/**
 * 生成标准H5请求参数
 */
class HReqParam(
    url: String,
) {
    val url = url
    /**
     * Insertion-ordered; a repeated key keeps its place but takes the newest value.
     */
    val params : MutableMap<String, String> = LinkedHashMap<String, String>()

    public fun build(): String {
        //获取baseUrl
        var baseUrl = H5ParamUrlBuilder.resolveUrl(url)
        //拼接参数
        val paramsStr = params.entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
        return baseUrl + "?" + paramsStr
    }

    public fun addParam(key: String, value: String): HReqParam {
        params[key] = value
        return this
    }
}
