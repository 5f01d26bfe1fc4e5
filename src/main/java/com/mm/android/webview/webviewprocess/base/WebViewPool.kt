/*
 * Keeps up to three spare WebView instances in one lazily created shared pool. obtain hands out
 * the oldest pooled view, or builds a new one when the pool is empty, and recycle returns views to
 * the pool.
 */
package com.mm.android.webview.webviewprocess.base

import android.content.Context
import android.webkit.WebView

class WebViewPool private constructor() {
    companion object {
        private val instance: Lazy<WebViewPool> = lazy {
            WebViewPool()
        }
        fun getInstance(): WebViewPool{
            return instance.value
        }
    }

    private val maxSize = 3
    private val pool: ArrayList<WebView> = ArrayList()

    @Synchronized
    fun recycle(webView: WebView) {
        // Once three views are pooled, any further view passed in is not kept.
        if (pool.size < maxSize) {
            pool.add(webView)
        }
    }

    @Synchronized
    fun obtain(context: Context?): WebView {
        val obtain = if (pool.isNotEmpty()) {
            pool.removeAt(0)
        } else {
            WebView(context!!)
        }
        return obtain
    }
}
