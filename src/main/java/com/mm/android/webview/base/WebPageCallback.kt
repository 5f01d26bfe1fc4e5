/*
 * Page host callbacks for load, error and network events; onNetworkRecovered does nothing by
 * default.
 */
package com.mm.android.webview.base

import kotlinx.coroutines.CoroutineScope

interface WebPageCallback {
    fun onPageStarted()
    fun onPageFinished()
    fun onPageError(title:String?)
    fun onNetworkAvailable()
    fun getCoroutineScope(): CoroutineScope

    fun onNetworkRecovered() {}
}
