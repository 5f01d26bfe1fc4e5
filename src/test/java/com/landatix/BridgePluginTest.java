/*
 * The first test drives a full round trip. The activity opens about:blank, and the bridge's
 * scripts are injected and captured by ShadowWebView. Rhino then evaluates them in a scope where
 * window is the global object and dh_android_Bridge is the Java interface the activity registered.
 * The page-side exec call reaches Java through that interface. After the main looper runs, the
 * last evaluated script is the bridge's reply, and Rhino runs it to set answer. The second test
 * skips the page and feeds a raw message straight to dispatchBridgeMessage.
 */
package com.landatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.BaseApp;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

// H5 bridge: a page's call, made through the scripts the app injects (dhbcore.js's channel) to
// the dh_android_Bridge interface, names a plugin by its JS id (dhb/plugin/system); the plugin
// manager finds it among the plugins it loads and the result reaches the page's callback.
// Robolectric's WebView runs no JavaScript, so Rhino runs the page's side.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BridgePluginTest {

    @Test
    public void pageCallReachesSystemPluginAndAnswersPage() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        // Injection is triggered explicitly. Idling the looper lets any posted evaluation run, so
        // the injected source is the last evaluated script by the time it is read.
        activity.bridge.injectScripts();
        ShadowLooper.idleMainLooper();

        Context js = Context.enter();
        try {
            // Level -1 makes Rhino interpret the scripts rather than compile them to classes.
            js.setOptimizationLevel(-1);
            js.setLanguageVersion(Context.VERSION_ES6);
            Scriptable page = js.initStandardObjects();
            // window points back at the global scope, so the injected code's writes to window
            // become globals the page script can use, such as dhb.
            ScriptableObject.putProperty(page, "window", page);
            // javaToJS wraps the registered interface object, so the page's calls land on its Java
            // methods.
            ScriptableObject.putProperty(page, "dh_android_Bridge",
                    Context.javaToJS(web.getJavascriptInterface("dh_android_Bridge"), page));
            js.evaluateString(page, web.getLastEvaluatedJavascript(), "injected", 1, null);
            js.evaluateString(page, "var answer = null; dhb.require('dhb/channel').exec('dhb/plugin/system', 'getAppInfo', null,"
                    + " function (result, data) { answer = result ? data.appIdentifier : 'failed: ' + data; });", "page", 1, null);
            // The bridge answers through the main looper, so the looper is idled before the reply
            // is read.
            ShadowLooper.idleMainLooper();

            String script = web.getLastEvaluatedJavascript();
            // The script is passed as the assertion message, so a failure shows what was actually
            // sent to the page.
            assertTrue(script, script.contains("notifyWatchers") && script.contains("appIdentifier"));
            js.evaluateString(page, script, "answer", 1, null);
            // Running the reply calls the page's callback. The callback stores data.appIdentifier,
            // which must equal the package name, or a "failed: " string.
            assertEquals(activity.getPackageName(), Context.toString(ScriptableObject.getProperty(page, "answer")));
        } finally {
            // Each Context.enter needs a matching exit on the same thread, so the exit sits in
            // finally and runs even if an assertion fails.
            Context.exit();
        }
    }

    @Test
    public void pageCallWithATwoPartPluginNameIsAnsweredWithAnError() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();

        // "dhb/system" has two parts instead of three, so it names no loaded plugin. The reply
        // must still carry callbackId 5, with result false.
        activity.bridge.dispatchBridgeMessage("{\"callbackId\":\"5\",\"data\":{\"pluginName\":\"dhb/system\",\"pluginMethod\":\"getAppInfo\"}}");
        ShadowLooper.idleMainLooper();

        String script = shadowOf(activity.webView).getLastEvaluatedJavascript();
        // The reply's JSON is embedded as an escaped string inside the script, so its quotes
        // appear there as backslash-quote.
        assertTrue(script, script != null && script.contains("notifyWatchers")
                && script.contains("\\\"callbackId\\\":\\\"5\\\"") && script.contains("\\\"result\\\":false"));
    }
}
