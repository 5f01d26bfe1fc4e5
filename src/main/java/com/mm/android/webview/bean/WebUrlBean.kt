/*
 * Optional values that appendParams turns into URL query parameters; null fields are left out.
 */
package com.mm.android.webview.bean

data class WebUrlBean(
    val deviceId: String? = null,
    val token: String? = null,
    val dcloudToken: String? = null,
    val account: String? = null,
    val isLoggedIn: Boolean? = null,
    val language: String? = null,
    val version: String? = null
)
