/*
 * Preloads a page in a detached WebView and, once the page has fully loaded, shows the ESF update
 * dialog through the router's dialog provider. handle runs on the main dispatcher in the
 * activity's lifecycle scope, and it loads the configured URL unless a page has loaded before.
 * WebClient then calls back into handleLoadedShowDialog when the load finishes, or advances the
 * chain when an error comes first. The pageLoaded flag sits in the companion object, so every
 * instance in the process shares it. Every path ends in startNext, called either directly or from
 * the dialog's callback.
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
import com.mm.android.mobilecommon.utils.LogHelper
import com.fendarel.RouterProviders
import com.galtedex.core.utils.ActivityAction
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ESFUpdateAction(
    activity: FragmentActivity,
    private val preCheck: (() -> Boolean)?,
) : ActivityAction(activity) {

    /**
     * Created in loadWebView and destroyed once the load finishes or fails; it is null before the
     * first load.
     */
    private var webView: WebView? = null

    override fun prepare() {
    }
    companion object {
        /**
         * Shared across the process: once this is true, every later instance skips the WebView and
         * goes straight to the dialog check.
         */
        private  var pageLoaded: Boolean = false
    }

    /**
     * A pre-check that returns false skips the dialog and advances at once; a null pre-check, or
     * one that returns true, shows the dialog, and the dialog advances the chain through its
     * callback.
     */
    private fun handleLoadedShowDialog(){
        if(preCheck?.invoke() == false){
            LogHelper.i("ESFUpdateAction", "preCheck fail", null)
            startNext()
        }else{
            LogHelper.i("ESFUpdateAction", "preCheck pass", null)
            RouterProviders.dialogProvider().showEsfUpdateDialog(activity) {
                startNext()
            }

        }
    }
    /**
     * The class is nested rather than inner, so it is given the owning action to destroy the
     * WebView and advance the chain.
     */
    class WebClient(private val callback: (() -> Unit)?, val action: ESFUpdateAction): WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            AppLogger.log("479207", "firstonPageFinished")

            // onPageFinished can fire more than once, so requiring full progress and an unset flag
            // makes the callback and teardown run once.
            if(view.progress == 100 && !pageLoaded){
                pageLoaded=true
                callback?.invoke()
                action.destroyWebView()
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            AppLogger.log("479207", "firstonPageonPageStarted")

            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            AppLogger.log("ESFUpdateAction", "firstonPageonReceivedError")
            // This overload also fires for failed subresource requests, so any failure before the
            // load completes skips the dialog and tears the WebView down; errors after that are
            // ignored.
            if(!pageLoaded){
                LogHelper.i("ESFUpdateAction", "fitstonPageonReceivedError", null)
                action.startNext()
                action.destroyWebView()
            }
        }
    }
    private fun destroyWebView(){
        AppLogger.log("ESFUpdateAction", "webView?.destroy()")
        webView?.clearHistory()
        webView?.destroy()
    }


    @SuppressLint(value = ["SetJavaScriptEnabled", "JavascriptInterface"])
    private fun loadWebView(url: String, callback: (() -> Unit)?){
        // Sized to fill its parent, with a transparent background and JavaScript, database and DOM
        // storage enabled; the action itself is exposed to page scripts as JSBridge.
        webView = WebView(activity)
        webView?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.databaseEnabled=true
        webView?.settings?.cacheMode=WebSettings.LOAD_DEFAULT
        webView?.settings?.domStorageEnabled = true
        webView?.addJavascriptInterface(this@ESFUpdateAction, "JSBridge")
        webView?.webViewClient = WebClient(callback, this@ESFUpdateAction)
        AppLogger.log("ESFUpdateAction", "firststart load webvie")
        webView?.loadUrl(url)
    }

    /**
     * WebView must be created and used on the UI thread, hence Dispatchers.Main; the coroutine is
     * cancelled along with the activity's lifecycle.
     */
    override fun execute() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if(pageLoaded){
                handleLoadedShowDialog()
            }else{
                val url = RouterProviders.configProvider().getEsfUpdateUrl()
                loadWebView(url){
                    handleLoadedShowDialog()
                }
            }
        }

    }
}
