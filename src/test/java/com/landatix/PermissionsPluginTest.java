package com.landatix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.BaseApp;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// H5 bridge: a page asks the permissions plugin (dhb/plugin/permissions) for the state of a
// permission; the answer reaches the page: notDetermined before the app holds it, authorized after.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PermissionsPluginTest {

    @Test
    public void pageReadsLocationPermissionState() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();

        assertTrue(askLocation(activity).contains("notDetermined"));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(askLocation(activity).contains("authorized"));
    }

    private static String askLocation(CommonDHBridgeWebViewActivity activity) {
        activity.bridge.dispatchBridgeMessage("{\"callbackId\":\"9\",\"data\":{\"pluginName\":\"dhb/plugin/permissions\","
                + "\"pluginMethod\":\"getState\",\"pluginArgs\":\"Location\"}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }
}
