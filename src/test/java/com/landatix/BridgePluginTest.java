package com.landatix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.BaseApp;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// J23 H5 bridge: a page's call names a plugin by its JS id (dhb/plugin/system); the plugin manager
// finds it among the plugins it loads and the result goes back to the page's channel.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BridgePluginTest {

    @Test
    public void pageCallReachesSystemPluginAndAnswersPage() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();

        activity.bridge.dispatchBridgeMessage("{\"callbackId\":\"7\",\"data\":{\"pluginName\":\"dhb/plugin/system\",\"pluginMethod\":\"getAppInfo\"}}");
        ShadowLooper.idleMainLooper();

        String script = shadowOf(activity.webView).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("notifyWatchers") && script.contains("appIdentifier") && script.contains("true"));
    }
}
