/*
 * Shows an issue report web page inside the bridge web view activity, under a title bar whose left
 * icon closes the screen. onCreate inflates the layout, then sets up the inherited webView and
 * bridge before loading the page chosen from the user's server area. If the area matches no known
 * value, the web view stays empty. onDestroy lets the base class run first, then drops the bridge
 * and destroys and clears the web view.
 */
package com.mm.android.phone.me.checkTool

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.landatix.BridgeWebViewController
import com.landatix.DHBridgeWebViewActivity
import com.mm.android.direct.gdmssphone.databinding.ActivityLogUploadBinding
import com.mm.android.mobilecommon.utils.AreaUtil
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.onClick
import app.resources2.DrawableRes2
import com.ralrevel.add_device.StringResourceIds as StringRes2
import app.ids.ViewIds

class LogUploadActivity : DHBridgeWebViewActivity() {
    private lateinit var viewBinding: ActivityLogUploadBinding

    private val reportUrlDi = "https://report-di.example/issuereport/index.html?appkey=YOUR_APP_KEY_DI&appname=DMSS&isparselog=true"
    private val reportUrlFe = "https://report-fe.example/issuereport/index.html?appkey=YOUR_APP_KEY_FE&appname=DMSS&isparselog=true"
    private val reportUrlEc = "https://report-ec.example/issuereport/index.html?appkey=YOUR_APP_KEY_EC&appname=DMSS&isparselog=true"

    private fun initTitle() {
        viewBinding.layoutTitle.ivTitleLeft.run {
            onClick { finish() }
            imageResource = DrawableRes2.title_btn_back
        }
        viewBinding.layoutTitle.tvTitleCenter.setText(StringRes2.tool_log_upload)
    }

    // Picks the issue report page that belongs to the user's server area.
    private fun resolveReportUrl(): String? {
        val area = AreaUtil.getArea(this)
        // Only "fk", "sg" and "or" map to a page. Any other value returns null, and onCreate then
        // skips loadUrl.
        return when (area) {
            "fk" -> reportUrlDi
            "sg" -> reportUrlFe
            "or" -> reportUrlEc
            else -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityLogUploadBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // webView must be assigned before BridgeWebViewController is built, because the controller
        // takes it as an argument.
        webView = findViewById<View>(ViewIds.webview) as WebView
        bridge = BridgeWebViewController(webView, this)
        initTitle()

        resolveReportUrl()?.let {
            webView.loadUrl(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The references are cleared after destroy() so this activity no longer holds the
        // destroyed view or its bridge.
        bridge = null
        webView.destroy()
        webView = null
    }
}
