/*
 * Wraps the per-device results so Gson emits them under "param".
 */
package com.mm.android.webview.webviewprocess.activity

data class GetImgUrlByDeviceIdParams(
    var param: List<GetImgUrlByDeviceIdResult>
)
