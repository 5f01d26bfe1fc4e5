/*
 * Hosts one web view that WebViewManager drives, and forwards lifecycle calls, configuration
 * changes, activity results and event bus events to it. The activity is also the manager's
 * WebPageCallback, so it switches between the web view, an error layout and a loading indicator as
 * pages start, finish or fail. Page script calls back through a JavaScript interface named
 * JSBridge. Its callNative handles the back, share and system-message actions and passes every
 * other action to the subclass through onUnknownAction. onCreate registers with the event bus, and
 * onDestroy unregisters after releasing the bridge.
 */
package com.mm.android.webview.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.mm.android.corecommon.databinding.ActivityCommonDhbridgeWebBinding
import com.mm.android.mobilecommon.AppManager
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.utils.NetWorkHelper
import com.mm.android.webview.ui.CommonDHBridgeWebActivity
import com.fendarel.RouterManager
import com.mm.android.qrscan.ColorRes as ColorIds
import com.galtedex.core.base.BaseActivity
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.utils.clickWithTrigger
import views.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import menu.AddDeviceMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

abstract class BaseWebActivity : BaseActivity<ActivityCommonDhbridgeWebBinding>(ActivityCommonDhbridgeWebBinding::inflate),
    WebPageCallback {
    abstract fun onUnknownAction(message: String)

    private var nativeData: String? = null
    val tag = "BaseWebActivity"
    protected var pageError: Boolean = false
    /**
     * Null until onCreate runs; only true selects the layout's own loading view over the base
     * class loader.
     */
    private var showFrameLoading: Boolean? = null
    /**
     * These action names are compared with the action field of the JSON that page script passes to
     * callNative.
     */
    private val backAction: String = "backNative"
    private val shareAction = "shareNative"
    private val systemMessageAction  = "getSystemMessageInfo"

    /**
     * The main dispatcher lets calls made from the JavaScript interface thread reach the web view
     * on the UI thread, and SupervisorJob keeps one failed child from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    protected val webViewManager: WebViewManager = WebViewManager()
    var pageTitle: String = ""

    override fun getCoroutineScope(): CoroutineScope {
        return scope
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // 如果配置中没有指定，则使用类型判断
        showFrameLoading = intent?.getBooleanExtra("SHOW_FRAME_LOADING", this is CommonDHBridgeWebActivity)
        super.onCreate(savedInstanceState)
        AppManager.getAppManager().addActivity(this)
        if (shouldShowLoading()) showLoading()
        configureSystemBars()
        // If there is no connection at creation, the manager is marked offline and the error
        // layout appears, titled with pageTitle, which starts out empty.
        if (!NetWorkHelper.isConnected(this)) {
            webViewManager.setOfflineState(true)
            onPageError(pageTitle)
        }
        // Paired with the unregister in onDestroy, so onMessageEvent receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this)
    }

    open fun shouldShowLoading(): Boolean {
        return true
    }

    override fun initViewSMB() {
        AddDeviceMenuItem.attach(this)
        actViewBinding.titleBar.setOnTitleClickListener { clickPosition ->
            onTitleClick(clickPosition)
        }
        // An H5 bridge page is loaded again from the manager's url; any other page is cleared and
        // reloaded in place.
        actViewBinding.tvReload.clickWithTrigger {
            if (webViewManager.isH5Bridge()) {
                webViewManager.loadUrl(webViewManager.url)
            } else {
                webViewManager.getWebView()?.clearView()
                webViewManager.getWebView()?.reload()
            }
        }
        // The enabled callback sends system back presses to the manager; it is added with this
        // activity as lifecycle owner, so it is dropped when the activity is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                webViewManager.handleBackPress()
            }
        }
        this.onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    @SuppressLint("JavascriptInterface")
    override fun initDataSMB() {
        // The activity passes itself as the WebPageCallback, so page and network events come back
        // to the callback methods below.
        webViewManager.attach(this, actViewBinding.webView, this)
        // Page script reaches callNative as JSBridge.callNative.
        webViewManager.getWebView()?.addJavascriptInterface(this, "JSBridge")//处理H5请求
    }

    override fun showLoading() {
        // Only an explicit true uses the layout's loading view; false and null both defer to the
        // base class, and hideLoading follows the same rule.
        if (showFrameLoading == true) {
            actViewBinding.loadingLayout.visibility = View.VISIBLE
        } else {
            super.showLoading()
        }
    }

    override fun hideLoading() {
        if (showFrameLoading== true) {
            actViewBinding.loadingLayout.visibility = View.GONE
        } else {
            super.hideLoading()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        webViewManager.applyOrientation(newConfig.orientation)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the page is notified again each time the activity returns to the
        // foreground.
        webViewManager.notifyH5Active("1")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        webViewManager.forwardActivityResult(requestCode, resultCode, data)
    }


    override fun fitStatusBar(): Boolean {
        return false
    }

    override fun onDestroy() {
        // The activity leaves the AppManager list before the base teardown; the bridge release and
        // event bus unregistering come afterwards.
        AppManager.getAppManager().removeActivity(this)
        super.onDestroy()
        webViewManager.releaseBridge()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        webViewManager.onBackground()

    }

    override fun onResume() {
        super.onResume()
        webViewManager.onForeground()
    }


    /**
     * Called on the main thread for each BaseEvent posted to the default bus while this activity
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        webViewManager.handleEvent(event)
    }

    /***********************WebPageCallback*********************/

    override fun onPageStarted() {
        // Loading is shown on every start, but the web view is revealed only while pageError is
        // false, so a failed page keeps its error layout.
        AppLogger.log(tag, "onPageStart")
        showLoading()
        if (!pageError) {
            showWebView(true)
        }
    }

    override fun onPageFinished() {
        AppLogger.log(tag, "onPageFinish")
        if (!pageError) {
            hideLoading()
        }
    }

    override fun onPageError(title: String?) {
        AppLogger.log(tag, "onPageError")
        hideLoading()
        // A null title becomes an empty string in the title bar.
        actViewBinding.titleBar.setTitleTextCenter(title ?: "")
        showWebView(false)
    }

    override fun onNetworkAvailable() {
        // Connectivity is checked here again rather than trusted from the caller; when offline,
        // nothing changes.
        if (NetWorkHelper.isConnected(this)) {
            showWebView(true)
            hideLoading()
        }
    }

    override fun onNetworkRecovered() {
        // Acts only when a page error has been recorded and the device is connected again;
        // otherwise the current view stays.
        if (pageError && NetWorkHelper.isConnected(this)) {
            showWebView(true)
            hideLoading()
        }
    }

    /**
     * The web view and the error layout are always set to opposite visibility, and the error
     * layout still changes when there is no web view.
     */
    fun showWebView(show: Boolean) {
        webViewManager.getWebView()?.setVisible(show)
        actViewBinding.errorLayout.setVisible(!show)
    }

    //接收H5请求
    @JavascriptInterface
    @Throws(JSONException::class)
    fun callNative(message: String) {
        // WebView calls this on a background thread rather than the main thread, which is why the
        // script reply below goes through scope.
        AppLogger.log(tag, "JSBridge callNative= $message")
        // Malformed JSON throws JSONException, and a message with no action field is ignored; for
        // example, {"action":"shareNative","content":"x"} opens a share chooser for x.
        val obj = JSONObject(message)
        if (obj.has("action")) {
            val action = obj.getString("action")
            // backNative closes the activity directly and does not step back through web history.
            if (action == backAction) {
                finish()
            } else if (action == shareAction) {
                // A shareNative message with no content field does nothing.
                if (obj.has("content")) {
                    val content = obj.getString("content")
                    shareLink(content)
                }
            }else if (action == systemMessageAction){
                // Replies by running receiveDataFromNative in the page, with nativeData inserted
                // into the script as raw text.
                scope.launch {
                    actViewBinding.webView.evaluateJavascript(
                        "receiveDataFromNative($nativeData)",
                        null
                    )
                }
            }
             else {
                // Any other action hands the whole original message to the subclass.
                onUnknownAction(message)
            }
        }
    }

    private fun dimouUpdateResultCallback(updateResult: String) {
        scope.launch {
            actViewBinding.webView.evaluateJavascript("SendUpgradeResult($updateResult)", null)
        }
    }


    /**
     * Sends the link as plain text through a system chooser titled shareLink.
     */
    fun shareLink(link: String) {
        val intent = Intent().apply {
            this.action = Intent.ACTION_SEND
            this.putExtra(Intent.EXTRA_TEXT, link)
            this.type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, "shareLink"))
    }


    private fun onTitleClick(clickPosition: Int) {
        // Only position 0 is handled, using the same back handling as the system back callback;
        // any other position is ignored.
        when (clickPosition) {
            0 -> {
                webViewManager.handleBackPress()
            }
        }
    }


    private fun configureSystemBars() {
        // On Android 11 and later, the light navigation bar appearance is cleared in dark mode and
        // set otherwise; older versions get a fixed navigation bar color instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.insetsController?.apply {
                if (RouterManager.getInstance().isDarkMode(this@BaseWebActivity)) {
                    setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                } else {
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                    )
                }
            }
        } else {
            window?.navigationBarColor = ContextCompat.getColor(
                this,
                ColorIds.neutral_bg_6_normal
            )
        }
    }


    /**
     * Unlike the default in BaseJsBridgeWebActivity, this config fits system windows.
     */
    override fun getAppBarConfig(): AppBarConfig {
        return AppBarConfig(
            statusBarColor = ColorIds.color_transparent,
            statusBarDarkFont = !RouterManager.getInstance().isDarkMode(this),
            fitsSystemWindows = true,
            tag = localClassName
        )
    }

}
