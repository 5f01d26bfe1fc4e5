/*
 * Exposes a single method, dhBridge, to page JavaScript, which hands each command string to
 * JsEngine's dispatcher.
 */
package com.landatix;

import android.webkit.JavascriptInterface;

import jsbridge.JsEngine;

public class DHBridgeJsInterface  {
    JsEngine bridge;

    DHBridgeJsInterface(JsEngine bridge) {
        this.bridge = bridge;
    }

    @JavascriptInterface
    public void dhBridge(String command) {
        bridge.dispatchBridgeMessage(command);
    }

}
