/*
 * Hosts a WebView from its layout and builds a BridgeWebViewController over it, with this activity
 * and its lifecycle. Activity results and destruction are passed on to that controller.
 */
package com.landatix;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public class DHBridgeWebViewActivity extends AppCompatActivity {

    protected WebView webView;
    protected BridgeWebViewController bridge;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwarded after the framework's own handling, so the controller sees every result that
        // reaches this activity.
        bridge.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_dhbridge_web_view);
        webView =  findViewById(ViewIds.webview);
        // The controller is created only after setContentView, since it needs the inflated
        // WebView.
        bridge = new BridgeWebViewController(webView, DHBridgeWebViewActivity.this, getLifecycle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, so the controller is released at the end of the activity's
        // life.
        bridge.destroy();
    }
}
