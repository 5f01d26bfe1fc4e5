/*
 * Hosts a pooled WebView and bridges its page to native code. initDataSMB attaches the WebView and
 * exposes this activity to JavaScript as JSBridge. callNative handles the back, share and
 * system-info actions itself and passes every other action message to the subclass's
 * handleNativeCall. Page callbacks from WebViewManager toggle the loading indicator and swap
 * between the WebView and the error layout, while activity lifecycle events, results and back
 * presses are forwarded to the same manager. Script calls back into the page run on scope, which
 * uses the main dispatcher.
 */
package com.mm.android.webview.webviewprocess.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.mm.android.corecommon.databinding.ActivityWebViewProcessLayoutBinding
import com.mm.android.webview.base.WebPageCallback
import com.mm.android.webview.base.WebViewManager
import com.mm.android.webview.webviewprocess.base.WebViewPool
import com.fendarel.RouterManager
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.app.AppBarConfig
import com.mm.android.mobilecommon.widget.CommonTitle
import com.galtedex.core.utils.clickWithTrigger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject
import utils.DimenUtils
import menu.AddDeviceMenuItem as WebViewSetup

/**
 * WebView 页面基类，处理 H5 与原生的 JSBridge 交互
 */
abstract class BaseWebViewActivity : BaseActivity<ActivityWebViewProcessLayoutBinding>(
    ActivityWebViewProcessLayoutBinding::inflate
), WebPageCallback {
    lateinit var webView: WebView

    private val TAG = "BaseWebViewActivity"
    protected val webViewManager = WebViewManager()


    private val backAction = "backNative"
    private val shareAction = "shareNative"
    private var currentUrl: String? = null
    private val systemInfoAction = "getSystemMessageInfo"
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others in this scope.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())


    override fun fitStatusBar(): Boolean = false

    override fun getCoroutineScope(): CoroutineScope = scope

    /**
     * 初始化页面数据
     */
    @SuppressLint("JavascriptInterface")
    override fun initDataSMB() {
        // The WebView comes from WebViewPool rather than from the layout, so it is added to
        // webContainer by hand.
        webView = WebViewPool.getInstance().obtain(this)

        val me = this
        actViewBinding.webContainer.addView(webView)
        webViewManager.attach(me, webView, this)
        // The name JSBridge is how page scripts reach callNative; because of the ?. call, nothing
        // is registered if the manager returns no WebView.
        webViewManager.getWebView()?.addJavascriptInterface(this, "JSBridge")
    }


    /**
     * Receives the raw JSON text of any message whose action is not handled by callNative.
     */
    abstract fun handleNativeCall(message: String)

    /**
     * 初始化页面视图
     */
    override fun initViewSMB() {
        WebViewSetup.attach(this)
        // 初始化公共组件
        actViewBinding.commonTitle.setOnTitleClickListener(object : CommonTitle.OnTitleClickListener {
            override fun onCommonTitleClick(id: Int) {
                if (id == 0) {
                    webViewManager.handleBackPress()
                }
            }
        })

        actViewBinding.tvReload.clickWithTrigger {
            webView.reload()
        }
        // 处理返回键
        val callback = object : OnBackPressedCallback(
            true // default to enabled
        ) {
            override fun handleOnBackPressed() {
                webViewManager.handleBackPress()
            }
        }

        onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewManager.forwardActivityResult(requestCode, resultCode, data)
    }


    override fun onDestroy() {
        super.onDestroy()
        webViewManager.releaseBridge()
    }


    override fun onPause() {
        super.onPause()
        // Pausing and resuming the activity are mirrored into the manager's background and
        // foreground state.
        webViewManager.onBackground()
    }

    override fun onResume() {
        super.onResume()
        webViewManager.onForeground()
    }

    /**
     * A null title shows as empty text, and the error layout replaces the WebView.
     */
    override fun onPageError(title: String?) {
        AppLogger.log(TAG, "onPageError")
        hideLoading()
        actViewBinding.commonTitle.setTitleTextCenter(title ?: "")
        showWebView(false)

    }

    override fun onPageFinished() {
        AppLogger.log(TAG, "onPageFinish")
        hideLoading()
    }

    override fun onPageStarted() {
        AppLogger.log(TAG, "onPageStart")
        // Each new page load shows the loader and restores the WebView, in case an earlier load
        // had shown the error layout.
        showLoading()
        showWebView(true)

    }

    /**
     * 显示WebView
     * @param show Boolean
     */
    fun showWebView(show: Boolean) {
        // The WebView and the error layout are always shown opposite each other; for example,
        // show=false hides the page and reveals errorLayout.
        DimenUtils.setVisible(webView, show)
        DimenUtils.setVisible(actViewBinding.errorLayout, !show)
    }


    /***
     * 更新结果回调
     * @param updateResult String?
     */
    private fun dimouUpdateResultCallback(updateResult: String?) {
        scope.launch {
            webView.evaluateJavascript(
                "SendUpgradeResult($updateResult)",
                null
            )
        }
    }

    /***
     * 分享
     * @param link String
     */
    fun shareLink(link: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "shareLink"))
    }

    /**
     * H5调用原生
     * @param message String
     */
    @JavascriptInterface
    fun callNative(message: String) {
        // Called by page script; the WebView runs JavascriptInterface methods on a background
        // thread, so the calls back into the page are launched on the main-thread scope.
        AppLogger.log(TAG, "JSBridge callNative= $message")
        // Malformed JSON makes this constructor throw JSONException, and a valid object without an
        // action key is ignored.
        val jsonObject = JSONObject(message)
        if (jsonObject.has("action")) {
            val action = jsonObject.getString("action")
            if (action == backAction) {
                finish()
            } else if (action == shareAction) {
                // A message such as {"action":"shareNative","content":"abc"} sends abc to the
                // share chooser; without content nothing happens.
                if (jsonObject.has("content")) {
                    val content = jsonObject.getString("content")
                    shareLink(content)
                }
            } else if (action == systemInfoAction) {

                scope.launch {
                    // currentUrl is concatenated raw into the script, so a null value reaches the
                    // page as the text null.
                    webView.evaluateJavascript(
                        "receiveDataFromNative(" + currentUrl + ")",
                        null
                    )

                }
            } else {
                // The whole original message, not just the action, goes to the subclass.
                handleNativeCall(message)
            }
        }
    }

    override fun getAppBarConfig(): AppBarConfig {
        // The status bar is transparent and uses dark text only when the app is not in dark mode.
        return AppBarConfig(
            statusBarColor = ColorIds.color_transparent,
            statusBarDarkFont = RouterManager.getInstance().isDarkMode(this).not(),
            fitsSystemWindows = false,
            tag = localClassName,
        )
    }

}
