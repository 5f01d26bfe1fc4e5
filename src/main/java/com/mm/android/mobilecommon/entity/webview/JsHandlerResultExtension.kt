/*
 * Wraps a JS bridge answer the way the H5 pages read results: the payload under "data".
 */
package com.mm.android.mobilecommon.entity.webview

fun QueryHttpHeadersResultBean.callJsHandlertoResut(): Map<String, Any> {
    return mapOf("data" to this)
}
