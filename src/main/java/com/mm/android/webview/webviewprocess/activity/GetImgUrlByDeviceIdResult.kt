/*
 * One serial number paired with the image URL chosen for it.
 */
package com.mm.android.webview.webviewprocess.activity

data class GetImgUrlByDeviceIdResult(
    var sn: String,
    var imgUrl: String
)
