/*
 * Hosts a web page whose script talks to native code through a JavaScript interface named
 * JSBridge, and offers static entry points that start it. Launch options travel as intent extras
 * built by buildIntent and are read back in onCreate, initDataSMB and initViewSMB. Below Android
 * 9, when a sub-app already has a loaded web view, open and openForResult first ask that web view
 * to open the sub-app. They start the activity when its page reports onH5UIFinish or after 1.5
 * seconds, whichever comes first. The finish signal reaches the activity as an H5UIFinish event on
 * FlowEventBus, which hides the loading state.
 */
package com.mm.android.webview.ui

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import jsbridge.CredentialEncoder as H5Callback
import com.huatech.selritor.bean.RelateSubAppBean
import com.mm.android.corecommon.databinding.ActivityCommonDhbridgeWebBinding
import com.mm.android.webview.base.BaseWebActivity
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent
import com.galtedex.core.base.app.AppBarConfig
import com.galtedex.core.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.layoutids.AnimResources
import app.ids.ViewIds
import logging.AppLogger
import app.selritor.MicroAppManager
import app.selritor.SelriTorView

/**
 * Activity: 通用网页带H5桥接
 */
open class CommonDHBridgeWebActivity : BaseWebActivity() {

    /**
     * Page URL, read from the YL_WEB_URL_KEY extra in initDataSMB. It also keys the sub-app
     * lookups and filters incoming finish events.
     */
    private var webUrl: String = ""

    /**
     * Optional bar config from the intent; when it is null, getAppBarConfig falls back to the base
     * config.
     */
    private var appBarConfig: AppBarConfig? = null
    /**
     * The web view currently showing the page. The retry task replaces it, and onBackPressed asks
     * it whether in-page history exists.
     */
    private var webView: WebView? = null

    // 重试加载task
    private val retryLoadTask = Runnable {
        // Rebuilds the page from scratch: it clears the container, adds a new full-size WebView,
        // binds it and registers JSBridge, reloads webUrl, then destroys the micro app kept for
        // this sub-app URL. It is posted 5000 ms after initViewSMB when the sub-app is not yet
        // mounted.
        val webContainer = findViewById<ViewGroup>(ViewIds.webViewContainer)
        webContainer.removeAllViews()
        val newWebView = WebView(this@CommonDHBridgeWebActivity)
        webContainer.addView(newWebView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        webViewManager.attach(this@CommonDHBridgeWebActivity, newWebView, this@CommonDHBridgeWebActivity)

        webViewManager.getWebView()?.addJavascriptInterface(this@CommonDHBridgeWebActivity, "JSBridge")
        webViewManager.loadUrl(webUrl)
        webView = newWebView

        MicroAppManager.destroyMicroAppForSubApp(this@CommonDHBridgeWebActivity, webUrl)

        AppLogger.logMessage("retry load webUrl")
    }

    /**
     * Unknown bridge actions are ignored; nothing is logged or returned.
     */
    override fun onUnknownAction(message: String) {
        // ignore
    }

    /**
     * Loading is shown only when the caller asked for mounting. A missing intent or extra means no
     * loading.
     */
    override fun shouldShowLoading(): Boolean {
        return intent?.getBooleanExtra("YL_WEB_URL_NEED_MOUNTED", false) ?: false
    }

    /**
     * The pending retry is cancelled only if the sub-app is already mounted; otherwise the
     * 5-second rebuild can still fire. The base handling always runs. The finish-event collector
     * also calls this method to hide loading.
     */
    override fun onNetworkAvailable() {
        if (MicroAppManager.isSubAppMounted(webUrl)) {
            mainHandler.removeCallbacks(retryLoadTask)
        }
        super.onNetworkAvailable()
    }

    override fun getAppBarConfig(): AppBarConfig {
        return appBarConfig ?: super.getAppBarConfig()
    }

    override fun initDataSMB() {
        webUrl = intent?.getStringExtra("YL_WEB_URL_KEY") ?: ""
        webViewManager.attachWithUrl(this, (actViewBinding as ActivityCommonDhbridgeWebBinding).webView, this, webUrl)
        webViewManager.getWebView()?.addJavascriptInterface(this, "JSBridge")
        // Back control defaults to false when the extra is missing.
        val goBackControl = intent?.getBooleanExtra("YL_WEB_URL_BACK_CONTROL", false) ?: false
        webViewManager.setTitleText(pageTitle)
        webViewManager.setBackEnabledState(goBackControl)
    }

    override fun initViewSMB() {
        super.initViewSMB()
        webView = webViewManager.getWebView()

        // In bridge mode the manager's web view may already sit in another parent. It is detached
        // first, because a View can have only one parent and addView would otherwise throw.
        if (webViewManager.isH5Bridge()) {
            (webViewManager.getWebView()?.parent as ViewGroup?)?.removeView(webViewManager.getWebView())
            val webContainer = findViewById<ViewGroup>(ViewIds.webViewContainer)
            webContainer.removeAllViews()
            webViewManager.getWebView()?.let {
                webContainer.addView(it, MATCH_PARENT, MATCH_PARENT)
            }

            showWebView(true)
            // Example: if the sub-app is not mounted here, retryLoadTask runs 5000 ms later,
            // unless onNetworkAvailable finds the sub-app mounted first and removes it.
            if (!MicroAppManager.isSubAppMounted(webUrl)) {
                mainHandler.postDelayed(retryLoadTask, 5000L)
            }
        }

        // The extra is read as nullable: a missing extra gives true, and a missing intent gives
        // null. The URL is loaded when this is true or when not in bridge mode. The delayed launch
        // paths pass false because the sub-app web view was already asked to open the URL.
        val needLoadUrl = intent?.getBooleanExtra("NEED_LOAD_URL", true)
        AppLogger.logMessage("needLoadUrl = $needLoadUrl")
        if (needLoadUrl == true || !webViewManager.isH5Bridge()) {
            webViewManager.loadUrl(webUrl)
        }

        // 仅用于隐藏loading
        lifecycleScope.launch(Dispatchers.Main) {
            // Collects finish events for as long as the activity's lifecycle scope lives. Events
            // for other URLs are skipped, and a match reuses onNetworkAvailable to hide loading
            // and possibly cancel the retry.
            FlowEventBus.getFlow(RouterEvent.H5UIFinish::class.java.simpleName, true).collect {
                // The check waits until the lifecycle is at least CREATED before it runs.
                lifecycle.whenStateAtLeast(Lifecycle.State.CREATED) {
                    if (it is RouterEvent.H5UIFinish && it.url == webUrl) {
                        AppLogger.logMessage("observe onH5UIFinish, hideLoading")
                        // 隐藏loading
                        onNetworkAvailable()
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // A null webView yields null here, which is treated like false and ends the page with a
        // result.
        val canGoBack = webView?.canGoBack()
        AppLogger.d(msg = "YLWebActivity onBackPressed...canGoBack:$canGoBack")
        if (canGoBack == true) {
            super.onBackPressed()
        } else {
            webViewManager.finishWithResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bar config and title are read before super.onCreate. This way getAppBarConfig and
        // initDataSMB already have them if the base class calls those during its onCreate.
        appBarConfig = intent?.getParcelableExtra("YL_WEB_APP_BAR_CONFIG")

        pageTitle = intent?.getStringExtra("YL_WEB_URL_TITEL") ?: ""

        super.onCreate(savedInstanceState)
        // pageError takes the same needMounted flag that controls the loading display.
        pageError = intent?.getBooleanExtra("YL_WEB_URL_NEED_MOUNTED", false) ?: false
        AppLogger.logMessage("needMounted = $pageError")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this page's pending retryLoadTask from mainHandler, so the rebuild cannot run
        // after destruction.
        mainHandler.removeCallbacks(retryLoadTask)
    }

    companion object {
        @JvmStatic
        fun open(
            context: Context?,
            webUrl: String?,
            title: String? = "",
            needControl: Boolean? = false,
            appBarConfig: AppBarConfig? = null,
            needMounted: Boolean? = !MicroAppManager.isSubAppMounted(webUrl),
            showFrameLoading: Boolean? = true,
        ) {
            // A null context or an empty URL starts nothing. The needMounted default is computed
            // at call time as whether the sub-app is not yet mounted.
            if (context == null || webUrl.isNullOrEmpty()) return
            val animOptions = ActivityOptions.makeCustomAnimation(
                context, AnimResources.activity_right, AnimResources.activity_left
            )
            // Example on Android 8 (SDK 26, below 28) with an existing sub-app web view: a start
            // is scheduled for 1500 ms and an onH5UIFinish handler is registered. If the page
            // reports finish at 400 ms, the handler cancels the timer and starts with needMounted
            // false. Otherwise the timer starts at 1500 ms with the caller's needMounted. On
            // Android 9 and above the activity starts at once and loads the URL itself.
            if (isBelowAndroid9() && MicroAppManager.hasLoadedSubApp(webUrl) && MicroAppManager.getWebViewForSubApp(webUrl) != null) {
                val subAppWebView = MicroAppManager.getWebViewForSubApp(webUrl) as SelriTorView
                val jumpTask = DelayedJumpTask(subAppWebView, webUrl, needMounted, context, title, needControl, appBarConfig, showFrameLoading, animOptions)
                handler().postDelayed(jumpTask, 1500L)
                // The handler is registered before openSubApp runs, so a finish raised while
                // opening finds it in place.
                subAppWebView.registerHandler2("onH5UIFinish", H5FinishJumpCallback(jumpTask, webUrl, subAppWebView, needMounted, context, title, needControl, appBarConfig, showFrameLoading, animOptions))
                subAppWebView.openSubApp(webUrl)
            } else {
                context.startActivity(buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted, showFrameLoading, needLoadUrl = true), animOptions.toBundle())
            }
        }

        /**
         * Mirrors open but starts through the launcher, without custom animations. A null launcher
         * means nothing is started on either path.
         */
        fun openForResult(
            context: Context?,
            webUrl: String?,
            title: String? = "",
            needControl: Boolean? = false,
            launcher: ActivityResultLauncher<Intent>?,
            appBarConfig: AppBarConfig? = null,
            needMounted: Boolean? = !MicroAppManager.isSubAppMounted(webUrl),
            showFrameLoading: Boolean? = true
        ) {
            if (context == null || webUrl.isNullOrEmpty()) return
            if (isBelowAndroid9() && MicroAppManager.hasLoadedSubApp(webUrl) && MicroAppManager.getWebViewForSubApp(webUrl) != null) {
                val subAppWebView = MicroAppManager.getWebViewForSubApp(webUrl) as SelriTorView
                val launchTask = DelayedLaunchTask(subAppWebView, webUrl, launcher, context, title, needControl, appBarConfig, needMounted, showFrameLoading)
                handler().postDelayed(launchTask, 1500L)
                subAppWebView.registerHandler2("onH5UIFinish", H5FinishLaunchCallback(launchTask, webUrl, subAppWebView, launcher, context, title, needControl, appBarConfig, showFrameLoading))
                subAppWebView.openSubApp(webUrl)
            } else {
                launcher?.launch(buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted, showFrameLoading, needLoadUrl = true))
            }
        }

        /**
         * VERSION_CODES.P is API level 28.
         */
        fun isBelowAndroid9(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.P

        private fun buildIntent(
            context: Context?,
            webUrl: String?,
            title: String?,
            needControl: Boolean?,
            appBarConfig: AppBarConfig?,
            needMounted: Boolean?,
            showFrameLoading: Boolean?,
            needLoadUrl: Boolean
        ): Intent {
            val intent = Intent(context, CommonDHBridgeWebActivity::class.java)
            // NEW_TASK lets a context that is not an Activity, such as an application context,
            // start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Nullable flags are stored boxed. A null flag becomes a null extra, and
            // getBooleanExtra then returns its default.
            intent.putExtra("YL_WEB_URL_NEED_MOUNTED", needMounted)
            intent.putExtra("YL_WEB_URL_KEY", webUrl)
            intent.putExtra("YL_WEB_URL_TITEL", title)
            intent.putExtra("YL_WEB_URL_BACK_CONTROL", needControl)
            intent.putExtra("SHOW_FRAME_LOADING", showFrameLoading)
            intent.putExtra("NEED_LOAD_URL", needLoadUrl)
            if (appBarConfig != null) intent.putExtra("YL_WEB_APP_BAR_CONFIG", appBarConfig)
            return intent
        }

        /**
         * One main-thread handler shared by the static launch code; handler() is used to post and
         * cancel the delayed tasks.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        fun handler(): Handler = mainHandler

        /**
         * Parses the JSON from onH5UIFinish as a list of RelateSubAppBean and passes it to
         * markRelatedSubApps as an ArrayList. Null JSON is skipped.
         */
        private fun applyRelatedSubApps(json: String?) {
            if (json == null) return
            val list = GsonUtils.fromJsonList(json, RelateSubAppBean::class.java)
            MicroAppManager.markRelatedSubApps(ArrayList(list))
        }

        /**
         * Registers onH5UIFinish with the plain callback, which starts nothing. Later finishes
         * from this web view then only apply related sub-apps and post the finish event.
         */
        private fun registerH5Finish(bridgeWebView: SelriTorView, webUrl: String) {
            bridgeWebView.registerHandler2("onH5UIFinish", H5FinishCallback(webUrl))
        }

        private class H5FinishCallback(private val webUrl: String) : H5Callback {
            override fun handle(jsonStr: String?): Any? {
                applyRelatedSubApps(jsonStr)
                // The event carries webUrl so the activity's collector can match it against its
                // own URL.
                FlowEventBus.post(RouterEvent.H5UIFinish(webUrl), true)
                AppLogger.logMessage("callback onH5UIFinish url: $webUrl")
                return null
            }
        }

        /**
         * Timeout path for openForResult. It registers the plain finish handler and launches with
         * needLoadUrl false, keeping the caller's needMounted.
         */
        private class DelayedLaunchTask(
            private val selriTorView: SelriTorView,
            private val webUrl: String,
            private val launcher: ActivityResultLauncher<Intent>?,
            private val context: Context,
            private val title: String?,
            private val needControl: Boolean?,
            private val appBarConfig: AppBarConfig?,
            private val needMounted: Boolean?,
            private val showFrameLoading: Boolean?
        ) : Runnable {
            override fun run() {
                registerH5Finish(selriTorView, webUrl)
                launcher?.launch(
                    buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted, showFrameLoading, needLoadUrl = false)
                )
            }
        }

        private class H5FinishLaunchCallback(
            private val launchTask: Runnable,
            private val webUrl: String,
            private val selriTorView: SelriTorView,
            private val launcher: ActivityResultLauncher<Intent>?,
            private val context: Context,
            private val title: String?,
            private val needControl: Boolean?,
            private val appBarConfig: AppBarConfig?,
            private val showFrameLoading: Boolean?
        ) : H5Callback {
            /**
             * Finish path for openForResult. It applies related sub-apps, cancels the timeout
             * task, posts the finish event, and launches with needMounted false.
             */
            override fun handle(jsonStr: String?): Any? {
                applyRelatedSubApps(jsonStr)
                handler().removeCallbacks(launchTask)
                FlowEventBus.post(RouterEvent.H5UIFinish(webUrl), true)
                registerH5Finish(selriTorView, webUrl)
                launcher?.launch(
                    buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted = false, showFrameLoading, needLoadUrl = false)
                )
                return null
            }
        }

        /**
         * Timeout path for open. Like the result variant, it keeps the caller's needMounted and
         * starts with the custom animation bundle.
         */
        private class DelayedJumpTask(
            private val selriTorView: SelriTorView,
            private val webUrl: String,
            private val needMounted: Boolean?,
            private val context: Context,
            private val title: String?,
            private val needControl: Boolean?,
            private val appBarConfig: AppBarConfig?,
            private val showFrameLoading: Boolean?,
            private val animOptions: ActivityOptions
        ) : Runnable {
            override fun run() {
                registerH5Finish(selriTorView, webUrl)
                AppLogger.logMessage("version under android 9, waiting time out and jump, needMounted = $needMounted")
                context.startActivity(
                    buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted, showFrameLoading, needLoadUrl = false), animOptions.toBundle()
                )
            }
        }

        private class H5FinishJumpCallback(
            private val jumpTask: Runnable,
            private val webUrl: String,
            private val selriTorView: SelriTorView,
            private val needMounted: Boolean?,
            private val context: Context,
            private val title: String?,
            private val needControl: Boolean?,
            private val appBarConfig: AppBarConfig?,
            private val showFrameLoading: Boolean?,
            private val animOptions: ActivityOptions
        ) : H5Callback {
            override fun handle(jsonStr: String?): Any? {
                // Cancels the pending timeout first, so a finish that arrives within 1500 ms
                // produces one start rather than two.
                handler().removeCallbacks(jumpTask)
                applyRelatedSubApps(jsonStr)
                FlowEventBus.post(RouterEvent.H5UIFinish(webUrl), true)
                registerH5Finish(selriTorView, webUrl)
                AppLogger.logMessage("version under android 9, receive H5UIFinish and jump, needMounted = $needMounted")
                context.startActivity(
                    buildIntent(context, webUrl, title, needControl, appBarConfig, needMounted = false, showFrameLoading, needLoadUrl = false), animOptions.toBundle()
                )
                return null
            }
        }
    }
}
