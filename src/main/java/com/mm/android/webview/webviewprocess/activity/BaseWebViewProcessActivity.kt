/*
 * Concrete WebView screen configured through intent extras: the page URL, title, back-control flag
 * and an optional AppBarConfig. Constructing the activity asks WebViewCommandDispatcher to bind
 * the main-process command service. initViewSMB then loads the URL into the manager before the
 * base class sets up its title, reload and back handling.
 */
package com.mm.android.webview.webviewprocess.activity

import android.os.Bundle
import android.text.TextUtils
import com.mm.android.webview.webviewprocess.WebViewCommandDispatcher
import com.fendarel.RouterManager
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.base.app.AppBarConfig

/**
 * 展示web的页面
 */
open class BaseWebViewProcessActivity : BaseWebViewActivity() {

    private var appBarConfig: AppBarConfig? = null
    private var webUrl: String? = null


    companion object {
        /**
         * Starters must use these extra keys; a missing URL becomes an empty string and a missing
         * back-control flag becomes false.
         */
        private const val WEB_URL = "web_url"
        private const val WEB_URL_TITLE = "web_url_title"
        private const val WEB_URL_BACK_CONTROL = "web_url_back_control"
        private const val WEB_APP_BAR_CONFIG = "web_app_bar_config"
    }

    init {
        // Runs when the object is constructed, before onCreate, and binds with the AppManager2
        // context rather than this activity.
        WebViewCommandDispatcher.getInstance().bindCommandService()
    }

    override fun onNetworkAvailable() {
        TODO("Not yet implemented")
    }

    /**
     * 处理原生调用
     * @param message String 调用消息
     */
    override fun handleNativeCall(message: String) {
        TextUtils.isEmpty(message)
    }

    /**
     * 获取顶部导航栏配置
     * @return AppBarConfig
     */
    override fun getAppBarConfig(): AppBarConfig {
        // A config passed in the intent wins, but it is read only after super.onCreate, so any
        // earlier call gets the default.
        return appBarConfig ?: AppBarConfig(
            statusBarColor = ColorIds.color_transparent,
            statusBarDarkFont = RouterManager.getInstance().isDarkMode(this).not(),
            fitsSystemWindows = false,
            tag = localClassName
        )
    }


    /**
     * 初始化页面视图
     */
    override fun initViewSMB() {
        webUrl = getIntent()?.getStringExtra(WEB_URL) ?: ""
        val title: String = getIntent()?.getStringExtra(WEB_URL_TITLE).orEmpty()
        val enableBackUrl: Boolean = getIntent()?.getBooleanExtra(WEB_URL_BACK_CONTROL, false) ?: false

        // webUrl was just set to a non-null value, so the !! cannot throw.
        webViewManager.loadUrl(webUrl!!)
        webViewManager.setTitleText(title)
        webViewManager.setBackEnabledState(enableBackUrl)
        super.initViewSMB()
    }


    /**
     * 处理原生返回键
     */
    override fun onBackPressed() {
        // The default handling in super is skipped, and the manager decides what a back press
        // does.
        webViewManager.handleBackPress()

    }

    /**
     * 创建页面
     * @param savedInstanceState Bundle? 页面状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appBarConfig = getIntent()?.getParcelableExtra<AppBarConfig>(WEB_APP_BAR_CONFIG)
    }

    /**
     * 关闭状态栏适配
     * @return Boolean true表示适配，false表示不适配
     */
    override fun fitStatusBar(): Boolean = false

}
