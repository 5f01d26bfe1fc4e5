/*
 * The test checks two paths. A console message handed straight to the WebChromeClient must appear
 * exactly once in ShadowLog under the tag ConsoleMessage, at Log.WARN. The uploadLog call goes
 * through dispatchBridgeMessage, and its answers are posted to the main looper. The test therefore
 * runs queued tasks one at a time and records the last evaluated script after each one, because a
 * later script replaces an earlier one in getLastEvaluatedJavascript.
 */
package com.landatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.webkit.ConsoleMessage;

import com.BaseApp;
import com.mm.android.base.views.CommonDHBridgeWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

// H5 bridge: the page's console messages reach the app's log through the trace-log plugin
// (dhb/plugin/tracelogger), at their level; a log upload the page asks for ends with the reason.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class TraceloggerPluginTest {

    @Test
    public void consoleMessagesAreLoggedAndAnUploadReportsItsEnd() {
        Intent intent = new Intent().putExtra("URL", "about:blank");
        CommonDHBridgeWebViewActivity activity = Robolectric.buildActivity(CommonDHBridgeWebViewActivity.class, intent).setup().get();

        shadowOf(activity.webView).getWebChromeClient().onConsoleMessage(
                new ConsoleMessage("page warns", "about:blank", 1, ConsoleMessage.MessageLevel.WARNING));
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("ConsoleMessage");
        // Exactly one line is expected, so the message must not be logged twice by different
        // paths.
        assertEquals(1, lines.size());
        assertEquals(Log.WARN, lines.get(0).type);
        assertEquals("page warns", lines.get(0).msg);

        activity.bridge.dispatchBridgeMessage("{\"callbackId\":\"3\",\"data\":{\"pluginName\":\"dhb/plugin/tracelogger\","
                + "\"pluginMethod\":\"uploadLog\",\"pluginArgs\":{\"uuid\":\"job-1\",\"startTime\":\"2026-12-18T00:00:00Z\","
                + "\"endTime\":\"2026-12-18T01:00:00Z\"}}}");
        // each script the page is sent, in order (the plugin's report, then the bridge's reply)
        StringBuilder js = new StringBuilder();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most 50 tasks are run, so a looper that keeps posting work cannot hang the test.
        for (int i = 0; i < 50 && !main.isIdle(); i++) {
            main.runOneTask();
            js.append(shadowOf(activity.webView).getLastEvaluatedJavascript()).append('\n');
        }
        // The completion call names the job's uuid, job-1, and carries the error text giving the
        // reason the upload ended.
        assertTrue(js.toString(), js.toString().contains("notifyComplete('job-1','java.lang.Error: no log service is configured')"));
    }
}
