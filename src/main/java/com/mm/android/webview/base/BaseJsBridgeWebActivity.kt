/*
 * Reads a page URL, title and back-control flag from the launching intent, hands them to the
 * shared web view manager, and loads the URL during view setup unless a subclass opts out. If the
 * intent carries an app bar config, it replaces the default, which is a transparent status bar
 * that does not fit system windows.
 */
package com.mm.android.webview.base

import android.os.Bundle
import android.webkit.WebView
import com.fendarel.RouterManager
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.base.app.AppBarConfig
import logging.AppLogger

abstract class BaseJsBridgeWebActivity : BaseWebActivity() {
    companion object {
        const val YL_WEB_URL_KEY = "YL_WEB_URL_KEY"
        const val YL_WEB_URL_TITEL = "YL_WEB_URL_TITEL"
        const val YL_WEB_URL_BACK_CONTROL = "YL_WEB_URL_BACK_CONTROL"
        const val YL_WEB_APP_BAR_CONFIG = "YL_WEB_APP_BAR_CONFIG"
    }

    private var webView: WebView? = null
    private var url: String = ""
    private var appBarConfig: AppBarConfig? = null

    override fun initDataSMB() {
        super.initDataSMB()
        // A missing intent or missing extras fall back to an empty URL and title and to no back
        // control.
        url = intent?.getStringExtra(YL_WEB_URL_KEY) ?: ""
        val title = intent?.getStringExtra(YL_WEB_URL_TITEL) ?: ""
        val isControlBack =
            intent?.getBooleanExtra(YL_WEB_URL_BACK_CONTROL, false) ?: false
        webViewManager.setTitleText(title)
        webViewManager.setBackEnabledState(isControlBack)
    }

    override fun initViewSMB() {
        super.initViewSMB()
        webView = webViewManager.getWebView()
        // When an override of shouldSkipLoad returns true, nothing is loaded here, and the
        // subclass must load the page itself.
        if (!shouldSkipLoad()) {
            webViewManager.loadUrl(url)
        }
    }

    open fun shouldSkipLoad(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the config is already set if the base class asks
        // getAppBarConfig during creation.
        appBarConfig = intent?.getParcelableExtra<AppBarConfig>(YL_WEB_APP_BAR_CONFIG)
        super.onCreate(savedInstanceState)
    }

    override fun getAppBarConfig(): AppBarConfig {
        return appBarConfig ?: AppBarConfig(
            statusBarColor = ColorIds.color_transparent,
            statusBarDarkFont = !RouterManager.getInstance().isDarkMode(this),
            fitsSystemWindows = false,
            tag = localClassName
        )
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // canGoBack is null when no web view was obtained, and that case finishes the activity
        // just like having no history.
        val canGoBack = webView?.canGoBack()
        AppLogger.d(msg = "BaseJsBridgeWebActivity onBackPressed...canGoBack:$canGoBack")
        if (canGoBack == true) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    override fun fitStatusBar(): Boolean {
        return false
    }

    fun dispatchCommand(command: String, chain: InterceptorChain) {
        webViewManager.registerCommandHandler(command,chain)
    }
}
