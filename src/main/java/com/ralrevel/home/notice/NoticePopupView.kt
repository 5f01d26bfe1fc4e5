/*
 * A centered popup that loads a URL into a WebView and offers a single dismiss button, chosen by
 * contentType. However the popup closes, onDismiss runs dialogHide.
 */
package com.ralrevel.home.notice

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.lxj.xpopup.core.CenterPopupView
import app.resources2.LayoutIds
import app.ids.ViewIds as ResIds

class NoticePopupView(
    context: Context, private val url: String,
    private val contentType: String,
    private val dialogHide: () -> Unit
) :
    CenterPopupView(context) {
    override fun onDismiss() {
        super.onDismiss()
        // This runs after the base dismissal, so the caller's continuation fires on every close
        // path, including both buttons.
        dialogHide()
    }


    override fun getImplLayoutId(): Int = LayoutIds.pop_user_notice

    override fun onCreate() {
        super.onCreate()
        val webView = findViewById<WebView>(ResIds.webView)
        val tvCancel = findViewById<View>(ResIds.btn_cancel)
        val tvConfirm = findViewById<View>(ResIds.btn_know)
        val line = findViewById<View>(ResIds.line)
        tvCancel.setOnClickListener{ view -> onCancelClick() }
        tvConfirm.setOnClickListener{ view -> onKnowClick() }
        // "0" shows the confirm button with its divider line, and any other value shows only the
        // cancel button. Both buttons simply dismiss.
        when (contentType) {
            "0" -> {
                line.visibility = View.VISIBLE
                tvConfirm.visibility = View.VISIBLE
                tvCancel.visibility = View.GONE
            }
            else -> {
                line.visibility = View.GONE
                tvConfirm.visibility = View.GONE
                tvCancel.visibility = View.VISIBLE
            }
        }

        val settings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setAllowFileAccess(false)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setDomStorageEnabled(true)

        // The page loads after the layout is inflated and the settings are applied, so it has
        // JavaScript and DOM storage from the start.
        webView.loadUrl(url)
    }


    private fun onCancelClick() {
        dismiss()
    }

    private fun onKnowClick() {
        dismiss()
    }
}
