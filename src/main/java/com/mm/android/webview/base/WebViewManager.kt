/*
 * Connects one Activity and its WebView, or a reused sub-app view, to a JavaScript bridge. It
 * configures the page, turns named JS commands into native actions, and sends results and app
 * lifecycle state back to the page through callJsHandler2. attach or attachWithUrl must run first,
 * because activity and bridgeWebView are lateinit and nearly every other method reads them. The
 * flags offline, foreground and backEnabled decide whether a back press closes the screen or goes
 * to the page. messageSubNeedUpdate, set by the page, travels back to the caller in
 * finishWithResult, and the orientation chosen by the page is kept so applyOrientation can reapply
 * it. Most command handlers move their work onto the UI thread with UiThreadUtil before touching
 * the Activity.
 */
package com.mm.android.webview.base

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.mm.android.qrscan.ColorRes as ColorIds
import com.ralrevel.add_device.StringResourceIds as IStepOneView
import com.landatix.BridgeWebViewController
import com.facebook.react.bridge.UiThreadUtil
import com.google.gson.Gson
import com.huatech.selritor.bean.RelateSubAppBean
import com.lechange.opensdk.api.client.ClientEnvironment
import com.lechange.opensdk.api.utils.Base64
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.dialog.CommonAlertDialog
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity as CloudDeviceEntity
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType
import com.mm.android.mobilecommon.entity.getDeviceImageUrlByType
import com.mm.android.mobilecommon.entity.webview.AppState
import com.mm.android.mobilecommon.entity.webview.CloseParam
import com.mm.android.mobilecommon.entity.webview.QueryHttpHeadersResultBean
import com.mm.android.mobilecommon.entity.webview.QueryInfoByDeviceIdCommandData
import com.mm.android.mobilecommon.entity.webview.QueryInfoByDeviceIdResultBean
import com.mm.android.mobilecommon.entity.webview.QueryInfoByDeviceIdResultData
import com.mm.android.mobilecommon.entity.webview.QueryInfoByDeviceIdResultExtend
import com.mm.android.mobilecommon.entity.webview.StatusInfoBean
import com.mm.android.mobilecommon.entity.webview.StatusInfoJSParamBean
import com.mm.android.mobilecommon.entity.webview.UpdateMessageSubCommandData
import com.mm.android.mobilecommon.entity.webview.callJsHandlertoResut
import com.mm.android.mobilecommon.eventbus.event.BaseEvent
import com.mm.android.mobilecommon.eventbus.event.UpdateDeviceExperienceProgramEvent
import com.mm.android.mobilecommon.ext.isARC3000H
import com.mm.android.mobilecommon.ext.isARC3800H
import com.mm.android.mobilecommon.utils.DHPerformanceEngine
import com.mm.android.mobilecommon.utils.DataBridgeUtil
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.NetWorkHelper
import com.mm.android.mobilecommon.utils.UIUtils
import com.mm.android.webview.bean.H5UpDateByDeviceId
import com.mm.android.webview.bean.ImageParamBean
import com.ralrevel.bean.DeviceEntity
import feature.FeatureSwitch
import com.galtedex.core.utils.GsonUtils
import com.galtedex.core.utils.ToastUtils
import com.fendarel.RouterProviders
import app.selritor.MicroAppManager
import app.selritor.SelriTorView
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.weyye.hipermission.HiPermission
import me.weyye.hipermission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import router.RouteNavigator
import session.AppManager2
import trace.TraceLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.Locale

/**
 * WebView 业务代理。
 * 负责 WebView 的初始化配置、JS Bridge 处理、JS 调用 Native 的方法转换以及事件透传。
 */
class WebViewManager {
    companion object {
        private const val TAG_HANDLE = "WebViewProxy"
    }

    /**
     * Assigned only in attach and attachWithUrl; reading it earlier throws
     * UninitializedPropertyAccessException, which affects every handler that shows UI or reads
     * resources.
     */
    private lateinit var activity: FragmentActivity

    /**
     * Passed to WebPageCallback.onPageError when a load fails; setTitleText turns a null title
     * into an empty string.
     */
    private var title: String = ""

    /**
     * True between onForeground and onBackground; while false, handleBackPress closes the screen
     * instead of asking the page to go back.
     */
    private var foreground: Boolean = false

    /**
     * Last address given to loadUrl or attachWithUrl, with null stored as an empty string by
     * loadUrl; onReceivedError compares failing requests against it to tell main-page errors from
     * sub-resource errors.
     */
    var url: String? = null
        private set

    /**
     * Controlled by the page host through setBackEnabledState; while false, back presses finish
     * the Activity rather than sending GoBackMsg to the page.
     */
    private var backEnabled = false

    /**
     * Set from the connectivity check in onPageStarted, from main-page errors in onReceivedError,
     * and from setOfflineState; when true, a back press always finishes the screen.
     */
    private var offline = false

    /**
     * Raw value of the last handleRequestedOrientation command, kept even when it matches none of
     * the known values; applyOrientation rereads it.
     */
    private var orientation: String? = null

    /**
     * Receives page lifecycle callbacks (started, finished, error, network recovered or available)
     * and supplies the coroutine scope used by requestImageUrls.
     */
    private var webViewState: WebPageCallback? = null

    /**
     * Either a fresh BridgeWebViewController or a SelriTorView reused for a sub-app; isH5Bridge
     * tells the two apart.
     */
    lateinit var bridgeWebView: BridgeWebViewController

    /**
     * Interceptors keyed by JS command name; in this class only the "close" entry is looked up,
     * and it can cancel the close.
     */
    private val commandHandlers = hashMapOf<String, InterceptorChain>()

    fun getWebViewState(): WebPageCallback? {
        return webViewState
    }

    fun getWebView(): WebView? {
        return bridgeWebView.webView
    }

    /**
     * A second registration for the same command replaces the first, because this is a plain map
     * put.
     */
    fun registerCommandHandler(command: String, handler: InterceptorChain) {
        this.commandHandlers[command] = handler
    }

    fun isH5Bridge(): Boolean {
        return bridgeWebView is SelriTorView
    }

    /**
     * A sub-app bridge opens the raw, possibly null, address through openSubApp; a plain bridge
     * loads it into its WebView, and nothing loads when that WebView is null.
     */
    fun loadUrl(url: String?) {
        this.url = url ?: ""
        if (isH5Bridge()) {
            bridgeWebView.let { bridge ->
                if (bridge is SelriTorView) {
                    bridge.openSubApp(url)
                }
            }
        } else {
            bridgeWebView.webView?.loadUrl(url ?: "")
        }
        AppLogger.Logger.info(TAG_HANDLE, "webUrl = $url")
    }

    /**
     * Hands teardown to the bridge; bridgeWebView keeps pointing at the destroyed controller
     * afterwards.
     */
    fun releaseBridge() {
        bridgeWebView.destroy()
    }

    /** 透传 onActivityResult 结果给 Bridge */
    fun forwardActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        bridgeWebView.onActivityResult(requestCode, resultCode, data)
    }

    fun setTitleText(title: String?) {
        this.title = title ?: ""
    }

    fun setOfflineState(offline: Boolean) {
        this.offline = offline
    }

    /**
     * Order matters: activity must be set before setupWebView, which reads a colour and the
     * network state from it, and the bridge must exist before handlers are registered on it.
     */
    fun attach(activity: FragmentActivity, webView: WebView, state: WebPageCallback) {
        this.activity = activity
        this.webViewState = state
        bridgeWebView = BridgeWebViewController(webView, activity)
        setupWebView()
        registerJsHandlers()
    }

    /** H5 子应用 URL 优先复用 SelriTorView，否则新建 Bridge。 */
    fun attachWithUrl(activity: FragmentActivity, webView: WebView, state: WebPageCallback, url: String) {
        // Reuses a cached sub-app view for this address when MicroAppManager has one and marks it
        // active; otherwise it wraps the given WebView. The address is only stored here, so
        // loadUrl must still be called to show it.
        val webBridge = MicroAppManager.acquireWebViewForSubApp(activity, url)
        if (webBridge != null) {
            webBridge.markActive()
            bridgeWebView = webBridge
        } else {
            bridgeWebView = BridgeWebViewController(webView, activity)
        }
        this.activity = activity
        this.webViewState = state
        setupWebView()
        registerJsHandlers()
        this.url = url
    }

    /**
     * 加载 JS Bridge Handler
     */
    fun registerJsHandlers() {
        // Maps each page command name to a private handler that receives this manager as h.
        // devicesImageList, h5Log2NativeOut, getStatusBarInfo, queryInfoByDeviceId,
        // queryHttpHeaders and updateMessageSub run on whatever thread the bridge calls them from.
        // The remaining commands move their work to the UI thread.
        bridgeWebView.registerHandler2("devicesImageList") { newCmd ->
            showDevicesImageList(this, newCmd)
        }
        bridgeWebView.registerHandler2("h5Log2NativeOut") { newCmd ->
            logH5Message(newCmd)
        }

        bridgeWebView.registerHandler2("loginException") { newCmd ->
            handleLoginException(this, newCmd)
        }

        bridgeWebView.registerHandler2("getStatusBarInfo") { newCmd ->
            getStatusBarInfo(this, newCmd)
        }
        bridgeWebView.registerHandler2("close") { cmd ->
            onCloseCommand(this, cmd)
        }
        bridgeWebView.registerHandler2("onH5Mounted") { cmd ->
            onH5Mounted(this, cmd)
        }
        bridgeWebView.registerHandler2("onH5UIFinish") { cmd ->
            onH5UiFinish(this, cmd)
        }
        bridgeWebView.registerHandler2("queryInfoByDeviceId") { cmd ->
            queryInfoByDeviceId(this, cmd)
        }
        bridgeWebView.registerHandler2("queryHttpHeaders") { cmd ->
            queryHttpHeaders(this, cmd)
        }
        bridgeWebView.registerHandler2("updateMessageSub") { cmd ->
            updateMessageSub(this, cmd)
        }
        bridgeWebView.registerHandler2("scanCode") { cmd ->
            scanCode(this, cmd)
        }
        bridgeWebView.registerHandler2("selectRegion") { cmd ->
            selectRegion(this, cmd)
        }
        bridgeWebView.registerHandler2("getImgUrlByDeviceId") { cmd ->
            getImgUrlByDeviceId(this, cmd)
        }
        bridgeWebView.registerHandler2("updateByDeviceId") { cmd ->
            updateByDeviceId(cmd)
        }
        bridgeWebView.registerHandler2("goHelpCenter") { cmd ->
            goHelpCenter(this, cmd)
        }
        bridgeWebView.registerHandler2("goFAQ") { cmd ->
            goFAQ(this, cmd)
        }
        bridgeWebView.registerHandler2("goFeedback") { cmd ->
            goFeedback(cmd)
        }
        bridgeWebView.registerHandler2("handleShareLink") { cmd ->
            handleShareLink(this, cmd)
        }
        bridgeWebView.registerHandler2("handleRequestedOrientation") { cmd ->
            handleRequestedOrientation(this, cmd)
        }
        bridgeWebView.registerHandler2("updateDeviceExperienceProgram") { cmd ->
            updateDeviceExperienceProgram(cmd)
        }
        bridgeWebView.registerHandler2("copyToClipboard") { cmd ->
            copyToClipboard(this, cmd)
        }
    }

    /**
     * 注册自定义 JS Bridge 命令处理器，回调时一并传入当前 Bridge。
     */
    fun registerJsHandler(handleCommand: String, callback: (String?, BridgeWebViewController) -> Unit) {
        // The callback gets this.bridgeWebView as read when the command arrives, so it sees
        // whichever bridge is current at that moment.
        bridgeWebView.registerHandler2(handleCommand) { cmd ->
            callback(cmd, this.bridgeWebView)
        }
    }

    private fun buildLocalImageUrl(device: CloudDeviceEntity): String {
        val localUrl = if (device.hwid.isARC3000H()) "message_list_alarmbox" else if (device.hwid.isARC3800H()) "message_list_alarmbox2" else when (device.deviceType) {
            3 -> "message_list_nvr"
            5, 15, -> "message_list_2kdoorbell"
            6 -> "message_list_ds11"
            7 -> "message_list_ball"
            8 -> "message_list_c26"
            9 -> "message_list_l26"
            11, -> "message_list_alarmbox"
            12 -> "message_list_vto"
            13, 14, -> "message_list_f46f"
            16 -> "message_list_smoke"
            17 -> "message_list_access"
            19 -> "message_list_vth"
            20 -> "message_list_asc"
            21 -> "message_list_l46"
            23 -> "common_list_bluetoothcard_n"
            24 -> "message_list_ds21"
            25, 32, -> "message_list_a42"
            26 -> "message_list_h2c"
            27 -> "message_list_h3b"
            28 -> "message_list_p3b"
            29 -> "message_list_c3a"
            31 -> "message_list_t3d"
            33 -> "message_list_h3d"
            34 -> "message_list_p3d"
            35 -> "message_list_c2k_c4k"
            36 -> "message_list_p2ae_p4ae"
            37, 38, -> "message_list_p4b_p2b"
            39 -> "message_list_hfw"
            else -> "message_list_wiredcam"
        }
        return "DMSSLocalImage://$localUrl"
    }

    /**
     * Shorter alias of TAG_HANDLE, used by the anonymous WebViewClient for its log lines.
     */
    private val tag = TAG_HANDLE

    // ---- WebView UI 配置 ----
    private fun setupWebView() {
        // 仅在可调试构建中启用 WebView 远程调试
        WebView.setWebContentsDebuggingEnabled(FeatureSwitch.isDebug())
        // Fills the page area with the app's common list background colour; every WebView call
        // here is skipped when the bridge has no WebView.
        bridgeWebView.webView?.setBackgroundColor(activity.getColor(ColorIds.color_common_all_page_list_bg))
        // Scrollbar size 0 and style 0 keep the page scrollbars out of the layout.
        bridgeWebView.webView?.scrollBarSize = 0
        bridgeWebView.webView?.scrollBarStyle = 0
        // Compatibility mode lets a secure page load some insecure sub-resources, such as images,
        // instead of blocking all of them.
        bridgeWebView.webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Installed through the bridge so the bridge can keep its own client behaviour while these
        // callbacks still run.
        bridgeWebView.setUserWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webViewState?.onPageFinished()
                AppLogger.Logger.info(tag, "onPageFinished=$url")
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A page that starts loading without connectivity is reported as an error at once,
                // using the current title, and marks the manager offline so back presses close the
                // screen.
                if (NetWorkHelper.isConnected(activity)) {
                    offline = false
                    webViewState?.onPageStarted()
                } else {
                    offline = true
                    webViewState?.onPageError(title)
                }
                AppLogger.Logger.info(tag, "onPageStarted=$url")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Here url is the manager's property, because this callback has no url parameter.
                // Only a failure of that exact address counts: if index.html was loaded and an
                // image on it fails, offline stays unchanged.
                val current = url
                if (current != null && current == request?.url?.toString()) {
                    offline = true
                    webViewState?.onPageError(title)
                }
            }

            // Serves two custom schemes from local data; any other scheme, or any failure below,
            // falls through to the default, which lets the WebView load normally.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?): WebResourceResponse? {
                val uri = request?.url
                val scheme = uri?.scheme
                if (scheme == "yllocalimage") {
                    try {
                        // Only a file of the app's own folder on external storage (its snapshots and documents) is served
                        val path = File(uri!!.path!!).canonicalPath
                        // The trailing separator makes a sibling folder whose name only starts
                        // with the same prefix fail the check. A failed require, a missing
                        // external folder or an unreadable file throws, is logged below, and the
                        // request falls through.
                        require(path.startsWith(activity.getExternalFilesDir(null)!!.canonicalPath + File.separator))
                        // Reads the whole file into memory; use closes the stream even if reading
                        // fails.
                        val byte = FileInputStream(path).use { input -> readStream(input) }
                        android.util.Base64.encodeToString(byte, android.util.Base64.DEFAULT)
                        // Always reports PNG, whatever format the file actually has.
                        return WebResourceResponse("image/png", "UTF-8", ByteArrayInputStream(byte))
                    } catch (exception: Exception) {
                        AppLogger.Logger.error("406176","RNCWebViewManager === shouldInterceptRequest === e:$exception")
                    }
                } else if ("DMSSLocalImage".equals(scheme, ignoreCase = true)) {
                    try {
                        val host = uri?.host
                        StringBuilder().append("host = ").append(host)
                        // Looks up the packaged icon by name; an exception here is logged and the
                        // request falls through to the default.
                        val deviceIconDrawable: ByteArray = UIUtils.getDeviceIconDrawable(host, view?.context)
                        return WebResourceResponse("image/png", "UTF-8",ByteArrayInputStream(deviceIconDrawable))
                    } catch (exception: Exception) {
                        AppLogger.Logger.error("406176", "RNCWebViewManager === shouldInterceptRequest === e:$exception")
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Mail, map, phone and SMS links are handed to the system through ACTION_VIEW. True is
            // returned even when no app can take them, so the WebView never tries to load those
            // schemes itself.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?): Boolean {
                request?.let {
                    AppLogger.Logger.info(tag, "shouldOverrideUrlLoading=${it.url}")
                    if (it.url.toString().startsWith("mailto:") || it.url.toString().startsWith("geo:") || it.url.toString().startsWith("tel:") || it.url.toString().startsWith("smsto:")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url.toString()))
                        try {
                            activity.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            AppLogger.Logger.error(tag, "shouldOverrideUrlLoading === e:$e")
                        }
                        return true
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
    }

    /**
     * 按 H5 设置的 orientation 重新应用传感器方向。
     */
    fun applyOrientation(rotation: Int?) {
        // The rotation value is only checked for null. Only "fullSensor" and "sensor" are
        // reapplied; a stored "portrait" or "landscape" leaves the Activity's orientation as it
        // is.
        if (rotation != null) {
            if ("fullSensor" == orientation) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else if ("sensor" == orientation) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }


    fun openDeviceShare() {
        // Opens the scan screen in home-device-share mode; its result returns later as a
        // DMSSCommonEvent that handleEvent forwards to the page.
        val intent = Intent(
            activity,
            AppManager2.getScanProvider().getScanActivityClass()
        )
        intent.putExtra("type", "homeDeviceShare")
        // The start goes through the application context, which is not an Activity, so a new-task
        // flag is needed; if that context is null, nothing is started.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppManager2.getAppProvider().getAppContext()?.startActivity(intent)
    }

    // ---- Bridge 调用转 WebView 调用（生命周期驱动） ----

    fun onForeground() {
        // Tells the page the app is active by sending {"state":"active"} through notifyAppState.
        foreground = true
        notifyAppState("active")
    }

    fun onBackground() {
        foreground = false
        notifyAppState("background")
    }

    /** 处理扫码结果与国家地区选择结果事件，并回传给 H5 */
    fun handleEvent(event: BaseEvent) {
        // Only DMSSCommonEvent with one of the two page request codes is handled; every other
        // event is ignored.
        if (event is DMSSCommonEvent) {
            val code = event.code
            if (code == H5_TO_NATIVE_CODE_SCAN) {
                val result = event.bundle?.getString("result") ?: ""
                // A missing scan result becomes an empty string, so the page always receives a
                // data field, for example {"data":""}.
                val params = Gson().toJson(mapOf("data" to result))
                bridgeWebView.callJsHandler2("scanCodeResult", params) { response ->
                    onScanCodeResult(response)
                }
            } else if (code == H5_TO_NATIVE_CODE_REGION) {
                // The region result is expected as "areaCode;region". For "1;US" the page gets
                // {"areaCode":"1","region":"US"}; a missing result, or one with no semicolon,
                // sends nothing, and parts after the second are dropped.
                val result = event.bundle?.getString("result") ?: return
                val data = result.split(";")
                if (data.size >= 2) {
                    val params = Gson().toJson(
                        mapOf(
                            "areaCode" to data[0],
                            "region" to data[1]
                        )
                    )
                    bridgeWebView.callJsHandler2("selectRegionResult", params) { response ->
                        onSelectRegionResult(response)
                    }
                }
            }
        }
    }

    fun finishWithResult() {
        // Returns RESULT_OK with the refresh flag recorded by updateMessageSub, so the previous
        // screen can decide whether to reload its list.
        activity.setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putExtra(
                    "activity_result_message_page_refresh",
                    messageSubNeedUpdate)
            })
        activity.finish()
        // A reused sub-app view is marked available after the finish so MicroAppManager can hand
        // it out again.
        if (isH5Bridge()) {
            (bridgeWebView as? SelriTorView)?.markAvailable()
        }
    }

    fun handleBackPress() {
        // The page only gets the chance to handle back when it is online, in the foreground and
        // has enabled back; otherwise the screen closes with its result.
        if (offline || !foreground || !backEnabled) {
            finishWithResult()
        } else {
            notifyGoBack()
        }
    }

    // ---- 生命周期回调 ----

    private fun notifyAppState(state: String) {
        // Serialised by Gson into the JSON object the page's AppState handler receives, for
        // example {"state":"background"}.
        val appState = AppState().apply {
            this.state = state
        }
        bridgeWebView.callJsHandler2("AppState", Gson().toJson(appState)) { response ->
            onAppStateResult(response)
        }
    }

    private fun notifyGoBack() {
        // GoBackMsg carries an empty payload; the page decides what going back means.
        bridgeWebView.callJsHandler2("GoBackMsg", "") { response -> onGoBackResult(response) }
    }

    /**
     * Sends {"active": value} to the page's H5Active handler; the value is passed through
     * unchanged.
     */
    fun notifyH5Active(active: String) {
        bridgeWebView.callJsHandler2(
            "H5Active",
            GsonUtils.toJson(mapOf("active" to active))
        ) { response -> onH5ActiveResult(response) }
    }

    fun setBackEnabledState(value: Boolean) {
        backEnabled = value
    }

    /**
     * Set only by the page's updateMessageSub command and read only by finishWithResult.
     */
    private var messageSubNeedUpdate = false

    // updateMessageSub：记录关闭页面时是否需要通知上一页刷新
    private fun updateMessageSub(h: WebViewManager, data: String?) {
        AppLogger.Logger.info("updateMessageSub", "$data")
        val jsParam = Gson().fromJson(data, UpdateMessageSubCommandData::class.java)
        // Any needUpdate other than true, including a missing one, clears the flag, so the last
        // call decides.
        h.messageSubNeedUpdate = jsParam.needUpdate == true
        AppLogger.Logger.info("updateMessageSubResult", "${h.messageSubNeedUpdate}")
    }

    // close {"toastMessageClass":{"toastMessage":""}}
    private fun onCloseCommand(h: WebViewManager, data: String?) {
        // The close request may arrive off the main thread; the toast and finish must run on the
        // UI thread.
        UiThreadUtil.runOnUiThread {
            h.closeWithToast(h, data)
        }
    }

    private fun closeWithToast(h: WebViewManager, data: String?) {
        // A registered "close" interceptor can veto the close; when proceed returns false, no
        // toast is shown and the screen stays open.
        val handler = h.commandHandlers["close"]
        if (handler != null) {
            val proceed = handler.proceed()
            if (proceed.not()) {
                return
            }
        }

        // A payload such as {"toastMessageClass":{"toastMessage":"Saved"}} shows "Saved" before
        // finishing; the screen finishes whether or not a toast was shown.
        val closeParam = Gson().fromJson(data, CloseParam::class.java)
        if (closeParam != null) {
            ToastUtils.showToast(h.activity, closeParam.toastMessageClass?.toastMessage)
        }
        h.finishWithResult()
    }

    // onH5Mounted {}
    private fun onH5Mounted(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.runH5MountedCallback(h)
        }
    }

    private fun runH5MountedCallback(h: WebViewManager) {
        // Pages that are registered sub-apps skip the network-recovered callback; only other pages
        // trigger it when they mount.
        if (!MicroAppManager.hasSubApp(h.url)) {
            h.webViewState?.onNetworkRecovered()
            AppLogger.Logger.info("onH5Mounted", "onH5Mounted url: ${h.url}")
        }
    }

    // onH5UIFinish：data 为关联子应用列表
    private fun onH5UiFinish(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            handleH5UiFinish(data, h)
        }
    }

    private fun handleH5UiFinish(data: String?, h: WebViewManager) {
        // The page's list of related sub-apps is copied into an ArrayList for MicroAppManager; a
        // null payload skips that step, but onNetworkAvailable still fires.
        data?.let {
            val relateSubApps: List<RelateSubAppBean> = GsonUtils.fromJsonList(data, RelateSubAppBean::class.java)
            MicroAppManager.markRelatedSubApps(ArrayList<RelateSubAppBean>(relateSubApps))
        }
        h.webViewState?.onNetworkAvailable()
        TraceLog.log("onH5UIFinish url: ${h.url}, data: ${data ?: ""}")
    }

    // queryInfoByDeviceId：按 deviceId 查询设备信息，结果通过 queryInfoByDeviceIdResult 回传
    private fun queryInfoByDeviceId(h: WebViewManager, data: String?) {
        AppLogger.Logger.info("queryInfoByDeviceId", "$data")
        val commandData = Gson().fromJson(data, QueryInfoByDeviceIdCommandData::class.java)
        // A missing deviceId is searched as an empty string.
        val deviceInfo = DataBridgeUtil.getInstance.findSMBDeviceByDeviceId(commandData.deviceId ?: "")
        var user = ""
        var passwd = ""
        // Credentials are filled only when the match is this DeviceEntity type; any other match,
        // or none, leaves both fields empty.
        if (deviceInfo is DeviceEntity) {
            val dmssDeviceEntity = DataBridgeUtil.getInstance.transformToDMSSDeviceEntity(deviceInfo)
            // The password comes from the converted entity, the user name from the found device.
            // Both are then passed through the encrypt provider together with the device serial
            // number before leaving the app.
            passwd = dmssDeviceEntity.realPwd
            user = deviceInfo.userName ?: ""
            passwd = AppManager2.getEncryptProvider().encrypt(passwd, deviceInfo.sn)
            user = AppManager2.getEncryptProvider().encrypt(user, deviceInfo.sn)
        }
        val extend = QueryInfoByDeviceIdResultExtend(user, passwd)
        // When no device is found, resultData is null and Gson serialises it as the text "null",
        // so the page still gets a reply; the device type field is always the fixed string "NVR".
        val resultData = deviceInfo?.let {
            QueryInfoByDeviceIdResultData(
                QueryInfoByDeviceIdResultBean(
                    "NVR",
                    it.deviceId,
                    extend
                )
            )
        }
        val result = Gson().toJson(resultData)
        // Only whether a device was found is logged; the encrypted credentials stay out of the
        // log.
        AppLogger.Logger.info("queryInfoByDeviceIdResult", "deviceFound=${resultData != null}")
        // Each backslash-quote pair in the JSON gets one more backslash before it goes to the
        // bridge, so an escaped quote inside a value keeps its escape one level deeper.
        h.bridgeWebView.callJsHandler2("queryInfoByDeviceIdResult", result.replace("\\\"", "\\\\\"")) { response ->
            onQueryInfoResult(response)
        }
    }

    private fun onQueryInfoResult(response: String?) {
        // queryInfoByDeviceIdResult response
    }

    // queryHttpHeaders {}
    // 回传 queryHttpHeadersResult：Base64 编码的客户端 UA
    private fun queryHttpHeaders(h: WebViewManager, data: String?) {
        AppLogger.Logger.info("queryHttpHeaders", "$data")
        // The client user-agent text is Base64-encoded and wrapped by callJsHandlertoResut before
        // serialising.
        val result = QueryHttpHeadersResultBean(
            Base64.encode(ClientEnvironment.getClientUaInfo().toByteArray())
        )
        val model = result.callJsHandlertoResut()
        val params = Gson().toJson(model)
        // The log copy has every backslash doubled; the payload sent to the page gets the same
        // quote escaping as queryInfoByDeviceIdResult.
        AppLogger.Logger.info("queryHttpHeadersResult", params.replace("\\", "\\\\"))
        h.bridgeWebView.callJsHandler2("queryHttpHeadersResult", params.replace("\\\"", "\\\\\"")) { response ->
            onQueryHttpHeadersResult(response)
        }
    }

    private fun onQueryHttpHeadersResult(response: String?) { /* queryHttpHeadersResult response */ }

    // H5调取 App 的扫码和国家地区选择
    private val H5_TO_NATIVE_CODE_SCAN = "h5_share_device_scan"
    /**
     * These values must equal the codes carried by DMSSCommonEvent for handleEvent to route scan
     * and region results back to the page.
     */
    private val H5_TO_NATIVE_CODE_REGION = "h5_select_region"

    // scanCode {}
    // 扫码结果通过 DMSSCommonEvent(h5_share_device_scan) 回传 scanCodeResult
    private fun scanCode(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.runScanFlow(h)
        }
    }

    private fun runScanFlow(h: WebViewManager) { h.checkCameraPermissionAndScan() }

    private fun checkCameraPermissionAndScan() {
        // With camera permission already granted, the share scan opens at once; otherwise a dialog
        // explains the need first.
        val hasPermission = HiPermission.checkPermission(activity, "android.permission.CAMERA")
        if (!hasPermission) {
            var applicationName = ""
            try {
                val packageManager = activity.packageManager
                val applicationInfo = packageManager.getApplicationInfo(
                    activity.packageName,
                    PackageManager.GET_META_DATA
                )
                // The application name comes from the manifest meta-data key "app_name"; if the
                // package lookup fails, the name stays empty in the tip text.
                applicationName = applicationInfo.metaData.getString("app_name")!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val tipStr = activity.getString(IStepOneView.permission_camera_tips)
            // Puts the application name into the placeholder of the camera tip string.
            val formatStr = String.format(tipStr, applicationName)
            CommonAlertDialog.Builder(activity).setMessage(formatStr)
                .setPositiveButton(IStepOneView.nextToCouse) { dialog: CommonAlertDialog, which: Int ->
                    onCameraPermissionConfirmed(activity, this, dialog, which)
                }
                .show()
        } else {
            openDeviceShare()
        }
    }

    private fun onCameraPermissionConfirmed(activity: FragmentActivity, h: WebViewManager, dialog: CommonAlertDialog, which: Int) {
        // Asks for the camera permission after the user confirms the dialog. Only a grant opens
        // the share scan; a denial shows a long toast, and closing the request does nothing.
        HiPermission.create(activity).checkSinglePermission("android.permission.CAMERA", object : PermissionCallback {
            override fun onGuarantee(permission: String, position: Int) {
                h.openDeviceShare()
            }

            override fun onDeny(permission: String, position: Int) {
                Toast.makeText(activity, IStepOneView.permission_refused_tips, Toast.LENGTH_LONG).show()
            }

            override fun onClose() {/* Permission close */}

            override fun onFinish() { /*Permission finish */ }
        })
    }

    // selectRegion {}
    // 选择结果通过 DMSSCommonEvent(h5_select_region) 回传 selectRegionResult
    private fun selectRegion(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.runOpenRegionSelect(h)
        }
    }

    private fun runOpenRegionSelect(h: WebViewManager) { h.openRegionSelect() }

    private fun openRegionSelect() {
        val activity = activity
        // Opens region selection from the activity with slide transitions and an empty starting
        // area code; the flag is_h5_start_activity marks that the request came from the page.
        RouteNavigator.getInstance().build("/commonModule/activity/RegionSelectActivity")
            .withTransition(com.mm.android.mobilecommon.R.anim.activity_right, com.mm.android.mobilecommon.R.anim.activity_left)
            .withString("area_code", "")
            .withString("select_area_type", "select_area_code")
            .withBoolean("open_area_select_from_register", false)
            .withBoolean("is_h5_start_activity", true)
            .navigation(activity)
    }

    /** getImgUrlByDeviceId */
    private fun getImgUrlByDeviceId(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.runRequestImageUrls(h, data)
        }
    }

    private fun runRequestImageUrls(h: WebViewManager, data: String?) { h.requestImageUrls(data) }

    /**
     *  入参为设备序列号数组，结果为 {"param":[{"sn":"","imgUrl":""}]}
     */
    private fun requestImageUrls(data: String?) {
        // Needs both a payload and a coroutine scope from the page callback; without either, the
        // page gets no reply.
        data?: return
        val scope = webViewState?.getCoroutineScope() ?: return
        scope.launch {
            // Parsing and database lookups run on the IO dispatcher; the bridge call after
            // withContext runs back on the scope's own dispatcher.
            val result = withContext(Dispatchers.IO) {
                val deviceIds = parseJsonStringArray(data)
                val params = ArrayList<GetImgUrlByDeviceIdResult>()
                for (deviceId in deviceIds) {
                    // The DAO is fetched for each serial number with the account user name, and
                    // serial numbers it does not know are skipped. For example, ["A","B"] with B
                    // unknown returns only the entry for A.
                    val deviceDao = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3))
                    deviceDao?.getDeviceBySN(deviceId)?.also { device ->
                        var imageUrl = getDeviceImageUrlByType(device.deviceModelImageJson, DeviceModelImageType.v2CommonList)
                        // The v2 common-list image from the device's model JSON is preferred; an
                        // empty result falls back to the local icon address.
                        if (imageUrl.isEmpty()) {
                            imageUrl = buildLocalImageUrl(device)
                        }
                        params += GetImgUrlByDeviceIdResult(deviceId, imageUrl)
                    }
                }
                params
            }
            val resultJson = Gson().toJson(GetImgUrlByDeviceIdParams(result))
            StringBuilder().append("callbackName = getImgUrlByDeviceIdResult , result = ").append(resultJson)
            bridgeWebView.callJsHandler2("getImgUrlByDeviceIdResult", resultJson) { response -> onGetImgUrlByDeviceIdResult(response) }
        }
    }

    private fun onGetImgUrlByDeviceIdResult(response: String?) { /* getImgUrlByDeviceIdResult response */ }


    /**
    getStatusBarInfo：回传状态栏高度与配色方案
     */
    private fun getStatusBarInfo(h: WebViewManager, data: String?) {
        AppLogger.Logger.info("getStatusBarInfo", "$data")
        // The reply always carries the status bar height, the colour scheme and the fixed value
        // true.
        val statusHeight = UIUtils.getStatusBarHeight(h.activity)
        val styl = h.getColorScheme()

        val result = StatusInfoJSParamBean(
            StatusInfoBean(
                statusHeight,
                styl,
                true
            )
        )
        val params = Gson().toJson(result)
        AppLogger.Logger.info("getStatusBarInfoResult", params.toString())
        h.bridgeWebView.callJsHandler2("getStatusBarInfoResult", params) { response ->
            onStatusBarInfoResult(response)
        }
    }

    private fun onStatusBarInfoResult(response: String?) { /* getStatusBarInfoResult response */ }

    private fun getColorScheme(): String {
        val activity = activity
        val configuration = activity.resources.configuration
        // Only API 29 and above read the night-mode bits, where an undefined mode counts as light;
        // older versions always report "no-preference". For example, API 29 in night mode gives
        // "dark".
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_UNDEFINED, Configuration.UI_MODE_NIGHT_NO -> return "light"
            Configuration.UI_MODE_NIGHT_YES -> return "dark"
        }
        return "no-preference"
    }

    /**
    devicesImageList：入参为设备序列号数组，结果通过 devicesImageListResult 回传
     */
    private fun showDevicesImageList(h: WebViewManager, data: String?) {
        data?.let {
            val deviceIds = h.parseJsonStringArray(data)
            // Device models load asynchronously through the device-add provider; a null or empty
            // result sends no reply to the page at all.
            RouterProviders.deviceAddProvider.loadDeviceModels(h.activity, deviceIds) { deviceModels ->
                if (deviceModels != null && deviceModels.size > 0) {
                    val param = ImageParamBean(deviceModels)
                    val params = Gson().toJson(param)
                    h.bridgeWebView.callJsHandler2("devicesImageListResult", params) { response -> /* devicesImageListResult response*/ }
                }
            }
        }
    }

    /**
     * h5Log2NativeOut：输出 H5 日志
     */
    private fun logH5Message(data: String?) {
        data?.let {
            // Page log lines go to the debug log unchanged; null payloads are dropped.
            LogUtil.d("WebViewManager", it)
        }
    }

    /**
    loginException：回到主页并退出登录
     */
    private fun handleLoginException(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.openCctvMain(h)
        }
    }

    private fun openCctvMain(h: WebViewManager) {
        // Opens the main screen first and then logs out through the login provider, using this
        // manager's activity.
        RouteNavigator.getInstance().build("/MainModule/activity/CCTVMainActivityPath").navigation()
        RouterProviders.loginProvider.logout(h.activity, false)
    }

    private fun onAppStateResult(response: String?) { /* notifyAppState response */ }

    private fun onGoBackResult(response: String?) { /* notifyGoBack response */ }

    private fun onH5ActiveResult(response: String?) { /* notifyH5Active response */ }


    /** updateByDeviceId */
    private fun updateByDeviceId(data: String?) {
        UiThreadUtil.runOnUiThread {
            updateDeviceImagesByDeviceId(data)
        }
    }

    private fun updateDeviceImagesByDeviceId(data: String?) {
        // Null and empty payloads are ignored; a parse failure is printed and otherwise dropped.
        data ?: return
        if (data == "") return
        try {
            val d = GsonUtils.fromJson(data, H5UpDateByDeviceId::class.java)
            d?.let {
                // Each device with a non-empty id refreshes its home list item, and the callback
                // copies the page's sharedNum into that item's status.
                it.devices?.forEach { device ->
                    if (device?.deviceId != null && device.deviceId!="") {
                        RouterProviders.homeProvider.refreshHomeItem(device.deviceId ?: "", true) { deviceEntity ->
                            deviceEntity.deviceStatus?.sharedNum = device.sharedNum
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** goHelpCenter 用户手册 */
    private fun goHelpCenter(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.openHelpCenter(h)
        }
    }

    private fun openHelpCenter(h: WebViewManager) {
        // Opens the in-app WebView on the user-manual address, with the document type and a
        // localised title.
        RouteNavigator.getInstance().build("/MainModule/activity/WebViewActivity")
            .withString("URL", "https://help.example/help/usermanual/app/index.html")
            .withString("webHelpDocumentType", "help_user_manual")
            .withString("webHelpDocumentTitle", h.activity.getString(IStepOneView.my_module_user_manual))
            .navigation()
    }

    /** goFAQ 常见问题 */
    private fun goFAQ(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            h.openFaq(h)
        }
    }

    private fun openFaq(h: WebViewManager) {
        // Records a help event before opening the FAQ WebView; only a document type and a title
        // are passed, with no address.
        DHPerformanceEngine.uploadEventReport(h.activity, DHPerformanceEngine.EventID.mine_help.toString())
        val activity = h.activity
        RouteNavigator.getInstance().build("/MainModule/activity/WebViewActivity")
            .withString("webHelpDocumentType", "help_FAQ")
            .withString("webHelpDocumentTitle", activity.getString(IStepOneView.help_new))
            .navigation()
    }

    /** goFeedback h5意见反馈 */
    private fun goFeedback(data: String?) {
        UiThreadUtil.runOnUiThread {
            openFeedback()
        }
    }

    private fun openFeedback() {
        // A default locale language of "zh" selects the feedback page's Chinese variant; every
        // other language gets the default page.
        val url: String = if (Locale.getDefault().language == "zh") {
            "https://feedback.example/feedback/feedback.jsp?lang=cn"
        } else {
            "https://feedback.example/feedback/feedback.jsp"
        }

        RouteNavigator.getInstance().build("/MainModule/activity/FeedbackActivity")
            .withString("URL", url)
            .withInt("title_center", IStepOneView.setting_feedback)
            .navigation()
    }

    private fun copyToClipboard(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            copyToClipboardText(data, h)
        }
    }

    private fun copyToClipboardText(data: String?, h: WebViewManager) {
        // Expects {"content":"text"}; a missing or empty content copies nothing, and invalid JSON
        // is printed and ignored.
        data ?: return
        if (data == "") return
        try {
            val jsonObject = JSONObject(data)
            val content = if (jsonObject.has("content")) jsonObject.getString("content") else null
            if (content != null && content.isNotEmpty()) {
                val activity = h.activity
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", content)
                clipboard.setPrimaryClip(clip)
                // The success toast appears only after the clip has been set.
                ToastUtils.showToastRes(h.activity, IStepOneView.mobile_flutter_switch_sn_copy_success)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** handleShareLink 分享链接 */
    private fun handleShareLink(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            shareLink(data, h)
        }
    }

    private fun shareLink(data: String?, h: WebViewManager) {
        // Expects {"url":"…","sharedTitle":"…"}; the title is optional, and an empty or missing
        // url shares nothing.
        data ?: return
        if (data == "") return
        try {
            val jsonObject = JSONObject(data)
            if (jsonObject.has("url")) {
                val siteUrl = jsonObject.getString("url")
                if (siteUrl != "") {
                    val titleStr = if (jsonObject.has("sharedTitle")) jsonObject.getString("sharedTitle") else ""
                    val share = Intent()
                    share.action = Intent.ACTION_SEND
                    // Only characters outside the listed set are percent-encoded, and a literal
                    // plus becomes %20 afterwards, so "a+b" is shared as "a%20b".
                    var content = Uri.encode(siteUrl, "!*'();:@&=+\$,/?%#[]-_.~")
                    content = content.replace("+", "%20")
                    // With a title, the text is the title, a blank line and then the address; the
                    // title is also used as the subject.
                    share.putExtra(Intent.EXTRA_TEXT, if (titleStr != "") "$titleStr\n\n$content" else content)
                    share.putExtra(Intent.EXTRA_SUBJECT, titleStr)
                    share.type = "text/plain"
                    h.activity.startActivity(Intent.createChooser(share, "shareLink"))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** handleRequestedOrientation */
    private fun handleRequestedOrientation(h: WebViewManager, data: String?) {
        UiThreadUtil.runOnUiThread {
            applyOrientationFromJs(data, h)
        }
    }

    private fun applyOrientationFromJs(data: String?, h: WebViewManager) {
        // Null or empty payloads are ignored; invalid JSON is printed and dropped.
        data ?: return
        if (data == "") return
        try {
            val jsonObject = JSONObject(data)
            if (jsonObject.has("orientation")) {
                // The value is stored before matching, so an unknown value is kept but leaves the
                // current requested orientation as it is.
                h.orientation = jsonObject.getString("orientation")
                if ("portrait" == h.orientation) {
                    h.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else if ("landscape" == h.orientation) {
                    h.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else if ("fullSensor" == h.orientation) {
                    h.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                } else if ("sensor" == h.orientation) {
                    h.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** updateDeviceExperienceProgram 修改用户体验计划 */
    private fun updateDeviceExperienceProgram(data: String?) {
        UiThreadUtil.runOnUiThread {
            postExperienceProgramUpdate(data)
        }
    }

    private fun postExperienceProgramUpdate(data: String?) {
        // Both deviceId and isAgree must be present, or no event is posted; the event's first
        // argument is always an empty string.
        data ?: return
        if (data == "") return
        try {
            val jsonObject = JSONObject(data)
            val deviceId = if (jsonObject.has("deviceId")) jsonObject.getString("deviceId") else null
            val isAgreeUpdate = if (jsonObject.has("isAgree")) jsonObject.getString("isAgree") else null
            if (deviceId != null && isAgreeUpdate != null) {
                val event = UpdateDeviceExperienceProgramEvent("", deviceId, isAgreeUpdate)
                // Posted on the default EventBus for whatever subscriber updates the device's
                // experience setting.
                EventBus.getDefault().post(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // ---- 工具方法 ----

    private fun onScanCodeResult(response: String?) { /* scanCodeResult response */ }

    private fun onSelectRegionResult(response: String?) { /* selectRegionResult response */ }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1; 10,000 bytes take reads of
     * 4096, 4096 and 1808. The stream is not closed here, so the caller owns closing it.
     */
    fun readStream(inputStream: InputStream): ByteArray {
        val outSteam = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        var outputLength = 0
        while (inputStream.read(buffer).also { outputLength = it } != -1) {
            outSteam.write(buffer, 0, outputLength)
        }
        return outSteam.toByteArray()
    }

    /**
     * Parses a JSON array of strings and removes every double-quote character from each item, so
     * ["\"A1\"","B2"] becomes A1 and B2. A JSON null gives an empty list, and malformed input
     * throws from Gson.
     */
    fun parseJsonStringArray(jsonArrayStr: String): ArrayList<String> {
        val result = ArrayList<String>()
        val array = Gson().fromJson(jsonArrayStr, Array<String>::class.java)
        array?.let {
            val ee = it.map { item ->
                val ff = item.replace("\"", "")
                ff
            }
            result.addAll(ee)
        }
        return result
    }

    @Keep
    data class GetImgUrlByDeviceIdParams(var param: List<GetImgUrlByDeviceIdResult>)

    /**
     * One entry per serial number that the device DAO found, with its server or local image
     * address.
     */
    @Keep
    data class GetImgUrlByDeviceIdResult(var sn: String, var imgUrl: String)
}
