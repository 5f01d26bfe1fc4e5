/*
 * Hosts a bridge-enabled web page for a device's advanced settings and loads the iotTunnelUrl from
 * the tunnel info passed in the intent. If that extra or its URL is missing, the web view stays
 * blank. A JsBridge object registered as "JSBridge" lets the page close this activity. onDestroy
 * releases the bridge controller before it destroys the web view.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.ids.LayoutIds
import app.ids.ViewIds
import com.talberel.autonet.dhcorecommon.bean.CreateIotTunnelServerResp
import com.landatix.BridgeWebViewController
import com.landatix.DHBridgeWebViewActivity
import com.mm.android.mobilecommon.entity.db.Device

class DeviceAdvanceSettingActivity : DHBridgeWebViewActivity() {

    private var tunnelInfo: CreateIotTunnelServerResp.DataBean? = null

    private var device: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.device_module_advance_setting_info)
        device = intent.getSerializableExtra("device") as Device?
        tunnelInfo = intent.getSerializableExtra("DEVICE_ADVANCE_SETTING_INFO") as? CreateIotTunnelServerResp.DataBean
        initView()
    }

    private fun initView() {
        webView = findViewById<View>(ViewIds.webview) as WebView
        bridge = BridgeWebViewController(webView, this)
        tunnelInfo?.iotTunnelUrl?.let {
            webView.loadUrl(it)
        }
        webView.addJavascriptInterface(JsBridge(this), "JSBridge")
    }

    override fun onDestroy() {
        super.onDestroy()
        bridge = null
        webView.destroy()
        webView = null
    }

    // Closes the page when the web side asks to go back to native
    class JsBridge(private var activity: DHBridgeWebViewActivity) {

        private val action = "backNative"

        /**
         * The annotation is what makes this method callable from page JavaScript; any message
         * other than backNative is ignored.
         */
        @JavascriptInterface
        fun callNative(message: String) {
            if (action == message){
                activity.finish()
            }
        }

    }
}
