/*
 * Fetches the current notice, preloads its page in an off-screen WebView, and shows the notice
 * dialog once the page has loaded, as one step in a chain of actions that startNext advances.
 * execute launches a coroutine on the activity's lifecycle scope, collects the fetched notice, and
 * either reuses or starts a preload through loadWebView, whose completion callback applies
 * preCheck before calling showNoticeDialog. The companion fields are shared by every instance, so
 * a page preloaded or a dialog shown by one instance affects later ones. A fetch failure, a page
 * error before loading, a failed preCheck or an ineligible notice all hand control to startNext.
 */
package com.mm.android.phone.main.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.mm.android.mobilecommon.entity.NoticeInfo
import com.mm.android.mobilecommon.utils.LogHelper
import com.mm.android.phone.main.NoticeDialogFragment
import com.galtedex.core.utils.ActivityAction
import com.galtedex.core.utils.launchCatchFlow as flowWithCatch
import logging.AppLogger
import kotlinx.coroutines.launch

/**
 * A null preCheck or showCheck counts as passing, and endCall receives the dialog fragment after
 * it is created.
 */
class NoticeAction(activity: FragmentActivity, private val preCheck: (() -> Boolean)? = null, private val showCheck: (() -> Boolean)? = null, private val endCall: ((NoticeDialogFragment) -> Unit)? = null) : ActivityAction(activity) {

    /**
     * Holds the off-screen WebView from loadWebView until destroyWebView runs; each load replaces
     * it.
     */
    private var webView: WebView? = null

    companion object {
        private const val TAG = "NoticeAction"

        /**
         * The notice whose page is being or has been preloaded; execute matches it by URL to
         * decide whether a preload can be reused, and showing the dialog clears it.
         */
        var cachedNotice: NoticeInfo? = null

        /**
         * Reset by each loadWebView and set once that load's page finishes at full progress, so the
         * load callback and the error path run at most once per load.
         */
        private var loaded = false

        /**
         * Becomes true when the dialog is shown; nothing in this class resets it, so later execute
         * calls skip straight to startNext.
         */
        private var alreadyShow = false
    }


    private fun destroyWebView() {
        AppLogger.logger.log(TAG, "webView?.destroy()")
        webView?.clearHistory()
        webView?.destroy()
    }

    // Loads the notice page off-screen; the callback runs once the page has fully loaded
    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(noticeInfo: NoticeInfo, callback: (() -> Unit)?) {
        // A new WebView has not loaded anything yet.
        loaded = false
        webView = WebView(activity)
        webView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        webView?.setBackgroundColor(Color.TRANSPARENT)

        //启用支持javascript
        val settings = webView?.settings
        settings?.javaScriptEnabled = true
        settings?.run {
            setDatabaseEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                AppLogger.logger.log(TAG, "firstonPageFinished")
                // onPageFinished can fire more than once for one load, so both the progress check
                // and the loaded flag are needed to call the callback only once.
                if (view.progress == 100 && !loaded) {
                    loaded = true
                    callback?.invoke()
                    destroyWebView()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                AppLogger.logger.log(TAG, "firstonPageonPageStarted")
                super.onPageStarted(view, url, favicon)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                AppLogger.logger.log(TAG, "firstonPageonReceivedError")
                // The error path only runs for the main page before a successful load; it abandons
                // the preload and lets the chain continue.
                if (request.isForMainFrame && !loaded) {
                    LogHelper.i(TAG, "fitstonPageonReceivedError", null)
                    startNext()
                    destroyWebView()
                }
            }

        }

        AppLogger.logger.log(TAG, "firststart load webvie")
        webView?.loadUrl(noticeInfo.url)
    }


    private fun showNoticeDialog(noticeInfo: NoticeInfo?) {
        noticeInfo ?: return
        // The URL comparison means a callback for a notice that has since been replaced in
        // cachedNotice shows nothing.
        if (!alreadyShow && cachedNotice!!.getUrl() == noticeInfo.getUrl()) {
            if (showCheck == null || showCheck.invoke()) {
                AppLogger.logger.log(TAG, "webview showed")
                // Setting alreadyShow and clearing cachedNotice before the fragment is created
                // blocks any second show.
                alreadyShow = true
                cachedNotice = null
                val fragment = createNoticeDialog(this, noticeInfo)
                endCall?.invoke(fragment)
            }
        }

    }

    override fun prepare() {

    }

    override fun execute() = if (alreadyShow) {
        LogHelper.i(TAG, "webview has showed, do not get NoticeInfo", null)
        startNext()
    } else {
        activity.lifecycleScope.launch {
            // startNext is the second argument to flowWithCatch, so the chain can still move on if
            // fetching throws.
            flowWithCatch({
                LogHelper.i(TAG, "webview not loaded, need get notice again", null)
                fetchNoticeInfo(activity)
            }) { startNext() }
                .collect { info ->
                    LogHelper.i(TAG, "getNoticeInfo = $info", null)
                    if (info != null && shouldShowNotice(info.id)) {
                        // The same notice as the cached one reuses the preload: if it has already
                        // loaded, it goes straight to preCheck; otherwise it loads again.
                        if (cachedNotice != null && cachedNotice!!.getUrl() == info.getUrl()) {
                            AppLogger.logger.log(TAG, "showNoticeDialog2")
                            if (loaded) {
                                if (preCheck != null && !preCheck.invoke()) {
                                    startNext()
                                } else {
                                    showNoticeDialog(info)
                                }
                            } else {
                                loadWebView(info) {
                                    if (preCheck != null && !preCheck.invoke()) {
                                        LogHelper.i(TAG, "preCheck fail", null)
                                        startNext()
                                    } else {
                                        LogHelper.i(TAG, "preCheck pass", null)
                                        showNoticeDialog(info)
                                    }
                                }
                            }
                        } else {
                            AppLogger.logger.log(TAG, "showNoticeDialog1")
                            AppLogger.logger.log(TAG, "url1" + cachedNotice?.getUrl() + "---" + info.getUrl())
                            // A new or changed notice replaces the cache before loading, so the
                            // URL check in showNoticeDialog matches this info.
                            cachedNotice = info
                            loadWebView(info) {
                                if (preCheck != null && !preCheck.invoke()) {
                                    LogHelper.i(TAG, "preCheck fail", null)
                                    startNext()
                                } else {
                                    LogHelper.i(TAG, "preCheck pass", null)
                                    showNoticeDialog(info)
                                }
                            }
                        }
                    } else {
                        // A null notice logs nothing, and a notice that shouldShowNotice rejects
                        // is logged; both continue the chain.
                        info?.let {
                            LogHelper.i(TAG, "notice show already", null)
                        }
                        startNext()
                    }
                }
        }
        // Ends the else branch with Unit, so both branches of the if-expression return Unit.
        Unit
    }

}
