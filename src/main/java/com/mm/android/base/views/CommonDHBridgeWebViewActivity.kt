/*
 * Hosts a web page in a WebView and links it to native code. onCreate reads a URL, an info string
 * and a WebViewConfig from the launching intent, then sets up the WebView, loads the page and
 * registers the bridge handlers. The page can reach native code in two ways: JSON messages sent to
 * callNative through the "JSBridge" JavaScript interface, and named handlers registered on the
 * BridgeWebViewController. The WebViewClient callbacks share the loadFailed flag with each other
 * and switch between the page and the failure layout; the refresh button reloads the page. The
 * loading indicator is either an in-layout frame or a ProgressDialog, chosen by showFrameLoading.
 */
package com.mm.android.base.views

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.landatix.BridgeWebViewController
import com.landatix.DHBridgeWebViewActivity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mm.android.direct.gdmssphone.databinding.ActivityCommonDhBridgeWebViewBinding
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.entity.webview.StatusInfoBean
import com.mm.android.mobilecommon.entity.webview.StatusInfoJSParamBean
import com.ralrevel.bean.WebViewConfig
import app.ui.res.StyleRes as ResStyleCalendar
import com.galtedex.core.base.IUiView

import logging.AppLogger
import com.mm.android.mobilecommon.utils.UIUtils

import app.res5.LayoutIds
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

class CommonDHBridgeWebViewActivity : com.landatix.DHBridgeWebViewActivity(), View.OnClickListener,
    IUiView {

    private lateinit var binding: ActivityCommonDhBridgeWebViewBinding
    private var pageUrl: String? = null
    private var loadingDialog: ProgressDialog? = null
    private var extraInfo: String? = null
    private var webViewConfig: WebViewConfig? = null
    /**
     * Set when the main frame fails and cleared at each page start, so onPageFinished keeps the
     * failure layout shown after a failed load.
     */
    private var loadFailed = false

    private var frameLoadingLayout: LinearLayout? = null;
    /**
     * Null until onCreate fills it. showLoading and hideLoading use the frame only when it is
     * exactly true and use the dialog in every other case, including null.
     */
    private var showFrameLoading: Boolean? = null;

    private val backNativeAction = "backNative"
    private val shareNativeAction = "shareNative"
    private val systemMessageInfoAction = "getSystemMessageInfo"
    private val onH5UIFinishAction = "onH5UIFinish"
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Turns the night-mode bits of uiMode into a colour-scheme word for the page. For example,
     * UI_MODE_NIGHT_YES gives "dark". On API 28 and below the result is always "no-preference".
     */
    private fun getColorSchemePreference(): String {
        val currentNightMode = resources.configuration.uiMode
        var colorSchemePreference = "no-preference"
        if (Build.VERSION.SDK_INT > 28) {
            if (currentNightMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
                colorSchemePreference = "dark"
            } else if (currentNightMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_NO
                || currentNightMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_UNDEFINED
            ) {
                colorSchemePreference = "light"
            }
        }
        return colorSchemePreference
    }

    private fun initTitle() {
        // -1 means no title resource was passed. onCreate reads this extra again to choose the
        // immersion setup.
        val centerText = intent.getIntExtra("title_center", -1)
        if (centerText != -1) {
            binding.commonTitle.setTitleCenter(centerText)

        }
        // Both title bars close the activity when button index 0 is pressed and ignore other
        // indexes. onCreate later hides commonTitleNew unless the config asks for it.
        binding.commonTitle.setOnTitleClickListener { button ->
            if (button == 0) {
                finish()
            }
        }
        if (centerText != -1) {
            binding.commonTitleNew.setTitleCenter(centerText)

        }
        binding.commonTitleNew.setOnTitleClickListener { button ->
            if (button == 0) {
                finish()
            }
        }
    }

    private fun initView() {
        binding.refreshTv.setOnClickListener(this)
    }

    /**
     * 分享链接
     * @param link 链接地址
     */
    fun shareLink(link: String) {
        // Sends the link as plain text through the system chooser, whose title is the literal
        // "shareLink".
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, link)
        intent.type = "text/plain"
        startActivity(Intent.createChooser(intent, "shareLink"))
    }

    /**
     * @param message json格式字符串
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun callNative(message: String) {
        // Malformed JSON throws JSONException here, and a message with no "action" key does
        // nothing. Each action is tested on its own: for example,
        // {"action":"shareNative","content":"x"} opens the chooser with "x", while "backNative" or
        // "close" finishes the activity.
        val mesJson = JSONObject(message)
        if (mesJson.has("action")) {
            val action = mesJson.getString("action")
            if (backNativeAction == action || "close" == action) {
                finish()
            }
            if (shareNativeAction == action || "handleShareLink" == action) {
                if (mesJson.has("content")) {
                    val content = mesJson.getString("content")
                    shareLink(content)
                }
            }
            if (systemMessageInfoAction == action) {
                // The literal is built before the coroutine starts, so the page gets extraInfo as
                // a JavaScript value and not as raw text.
                val infoLiteral = toJsLiteral(extraInfo)
                scope.launch {
                    webView.evaluateJavascript(
                        "receiveDataFromNative($infoLiteral)", null
                    )
                }
            }
        }
    }


    /**
     * Turns info into a JavaScript expression. A JSON object, array, boolean or number keeps its
     * serialized form: "42" gives 42. JSON null and a null argument both give "null". Text that
     * parses as a bare string is quoted: hello gives "hello". Text that cannot be parsed, such as
     * "{", is quoted as it stands.
     */
    private fun toJsLiteral(info: String?): String {
        if (info == null) return "null"
        return try {
            when (val value = JSONTokener(info).nextValue()) {
                is JSONObject, is JSONArray, is Boolean, is Number -> value.toString()
                JSONObject.NULL -> "null"
                is String -> JSONObject.quote(value)
                else -> JSONObject.quote(info)
            }
        } catch (e: JSONException) {
            JSONObject.quote(info)
        }
    }

    override fun onClick(
        v: View?
    ) {
        // Reloads only for the refresh button, and only when a URL was given and the WebView
        // exists.
        if (v?.id == ViewIds.refresh_tv) {
            if (!TextUtils.isEmpty(pageUrl) && webView != null) {
                showLoading()
                webView?.reload()
            }
        }
    }

    override fun onDestroy() {
        // The scope is cancelled first so that queued evaluateJavascript calls do not run against
        // the WebView once it is destroyed below.
        scope.cancel()
        super.onDestroy()
        bridge = null
        webView.destroy();
        webView = null
    }

    override fun showLoading() {
        if (showFrameLoading == true) {
            frameLoadingLayout?.visibility = View.VISIBLE
        } else {
            // The dialog is created once and reused, and touches outside it do not cancel it.
            if (loadingDialog == null) {
                loadingDialog = ProgressDialog(this, ResStyleCalendar.wait_dialog_style)
                loadingDialog?.setCanceledOnTouchOutside(false)
            }
            if (loadingDialog != null && !loadingDialog!!.isShowing) {
                loadingDialog?.show()
                // The content view is set after show() so that the default dialog body is replaced
                // by the loading layout.
                loadingDialog?.setContentView(LayoutIds.common_loading_layout)
            }
        }
    }

    override fun hideLoading() {

        if (showFrameLoading == true) {
            frameLoadingLayout?.visibility = View.GONE
        } else {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog?.setCancelable(true)
                // The dialog is not dismissed once the activity is finishing or destroyed, because
                // its window may already be gone.
                if (!isFinishing && !isDestroyed) {
                    loadingDialog?.dismiss()
                }
            }
        }

    }

    protected fun getBarColor(): Int {
        return R.color.color_common_all_page_list_bg
    }

    private fun initImmersionBar(fitsSystemWindows: Boolean) {
        initImmersionBar(getBarColor(), fitsSystemWindows)
    }

    /**
     * Returns true, and initImmerseCustom returns false, so onCreate takes the else-if branch
     * whenever the title is not Me_Know_New.
     */
    protected fun initImmerse(): Boolean {
        return true
    }

    protected fun initImmerseCustom(): Boolean {
        return false
    }

    protected fun initImmersionBar(barColor: Int, fitsSystemWindows: Boolean) {
        ImmersionBar.with(this).barColor(barColor).autoDarkModeEnable(true)
            .fitsSystemWindows(fitsSystemWindows).init()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommonDhBridgeWebViewBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // webView is a field of the base class. It must be assigned here, before the settings, the
        // bridge and the client use it.
        webView = findViewById<View>(ViewIds.webview) as WebView
        frameLoadingLayout = findViewById<LinearLayout>(ViewIds.ll_frame_loading);

        initTitle()

        pageUrl = intent.getStringExtra("URL")
        extraInfo = intent.getStringExtra("info")
        webViewConfig = intent.getParcelableExtra("config")
        var centerText = intent.getIntExtra("title_center", -1)


        // Uses the in-layout frame when no config was passed or when the config says so.
        showFrameLoading = webViewConfig?.showFrameLoading ?: true;

        binding.commonTitleNew.visibility = if (webViewConfig?.showTitle ?: false) View.VISIBLE else View.GONE

        val webSettings = webView.getSettings()
        webSettings.setJavaScriptEnabled(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setDatabaseEnabled(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.addJavascriptInterface(this, "JSBridge")
        // Clears the cache, including disk files, so the page is fetched fresh each time the
        // activity opens.
        webView.clearCache(true)
        // Throws NullPointerException if the "URL" extra is missing.
        webView.loadUrl(pageUrl!!)
        bridge = BridgeWebViewController(webView, this)
        webView.setWebViewClient(object : WebViewClient() {


            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                super.onPageFinished(view, url)
                // The page becomes visible only after a complete load with no main-frame error
                // since it started. The loading indicator is hidden either way.
                if (view.getProgress() == 100 && !loadFailed) {
                    webView.visibility = View.VISIBLE
                    binding.loadFailedLayout.visibility = View.GONE
                }
                hideLoading()
            }

            override fun onPageStarted(
                view: WebView?, url: String?, favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                // Reset here so that a refresh after a failure can show the page again.
                loadFailed = false
                showLoading()
            }

            override fun onReceivedError(
                view: WebView, request: WebResourceRequest, error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Errors from subresources such as images or scripts are ignored. Only a
                // main-frame failure switches to the failure layout.
                if (!request.isForMainFrame) return
                loadFailed = true
                webView.visibility = View.GONE
                binding.loadFailedLayout.visibility = View.VISIBLE
            }
        })

        initView()
        // Shows the indicator at once, before onPageStarted fires. A second showLoading call does
        // not show the dialog twice because of the isShowing check.
        showLoading()


        // For the Me_Know_New title the bar does not fit system windows. Otherwise the value
        // passed as fitsSystemWindows is true in portrait or when the resources or configuration
        // are missing, and false in landscape.
        if (centerText == StringRes2.Me_Know_New) {
            this.initImmersionBar(false)
        } else if (this.initImmerse() && !this.initImmerseCustom()) {
            var dark = resources == null || resources.configuration == null
                    || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
            this.initImmersionBar(dark)
        }


        // Answers the page by calling the JS handler "getStatusBarInfoResult" with Gson JSON that
        // wraps the status bar height (converted by UIUtils.px2dip), the colour-scheme word and a
        // constant true.
        bridge.registerHandler2(
            "getStatusBarInfo"
        ) {
            var statusInfoBean = StatusInfoBean(
                UIUtils.px2dip(this, UIUtils.getStatusBarHeight(this).toFloat()),
                getColorSchemePreference(),
                true
            )

            var statusInfoJSParamBean = StatusInfoJSParamBean(statusInfoBean)

            val value: String = Gson().toJson(statusInfoJSParamBean);

            AppLogger.log("V2.1.0", "getStatusBarInfoResul = $value")

            bridge.callJsHandler2(
                "getStatusBarInfoResult", value
            ) {

            }
        }

        // The page reports that its UI is ready, which can hide the indicator before
        // onPageFinished fires.
        bridge.registerHandler2(
            onH5UIFinishAction
        ) {
            hideLoading();

        }
        // Gives the page a bridge-handler way to close the activity, matching the "close" action
        // in callNative.
        bridge.registerHandler2(
            "close"
        ) {
            finish();
        }


    }


}
