/*
 * Both tests open the bridge activity on about:blank and change the app's permissions through
 * Robolectric's shadow application. askLocation sends a raw getState message and returns the last
 * script sent back to the web view, so each call sees the state the plugin reports at that moment.
 * The second test goes through the WebChromeClient's geolocation prompt. Without the permission, a
 * fragment tagged permission_requester is added, and its denied result must reach the callback as
 * false. Once the permission is held, the prompt answers true straight away.
 */
package com.landatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;

import java.util.ArrayList;
import java.util.List;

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
        // Granting through the shadow application changes what the app's permission checks return,
        // without any prompt.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(askLocation(activity).contains("authorized"));
    }

    // A page asks for the phone's location: refused while the user has not let the app have it,
    // given once the app holds the location permission.
    @Test
    public void pageGetsLocationOnlyWithThePermission() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        List<Boolean> answers = new ArrayList<>();
        // Records each answer the web view would receive, in order.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);

        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // The requester fragment is added through the fragment manager, so the looper must run
        // before it can be found by its tag.
        ShadowLooper.idleMainLooper();
        Fragment prompt = activity.getSupportFragmentManager().findFragmentByTag("permission_requester");
        // The fragment is handed a denied result directly, as if the user had refused.
        prompt.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(false), answers);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        // There is no looper idle here: with the permission already held, the answer arrives
        // during the call itself.
        assertEquals(List.of(false, true), answers);
    }

    private static String askLocation(CommonDHBridgeWebViewActivity activity) {
        // pluginArgs is a plain string naming the permission, not a JSON object. The reply is read
        // from the web view's last evaluated script.
        activity.bridge.dispatchBridgeMessage("{\"callbackId\":\"9\",\"data\":{\"pluginName\":\"dhb/plugin/permissions\","
                + "\"pluginMethod\":\"getState\",\"pluginArgs\":\"Location\"}}");
        ShadowLooper.idleMainLooper();
        return shadowOf(activity.webView).getLastEvaluatedJavascript();
    }
}
