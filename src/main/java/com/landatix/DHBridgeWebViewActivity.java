package com.landatix;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import resources.Ids;
import resources.Layouts;

public class DHBridgeWebViewActivity extends AppCompatActivity {

    protected WebView webView;
    protected BridgeWebViewController bridge;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        bridge.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_dhbridge_web_view);
        webView =  findViewById(Ids.webview);
        bridge = new BridgeWebViewController(webView, DHBridgeWebViewActivity.this, getLifecycle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bridge.destroy();
    }
}
