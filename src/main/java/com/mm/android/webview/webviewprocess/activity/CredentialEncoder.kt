package com.mm.android.webview.webviewprocess.activity

/**
 * The selectRegionResult reply to the page: the dialing code and the region's short name.
 */
data class CredentialEncoder(val areaCode: String, val region: String)
