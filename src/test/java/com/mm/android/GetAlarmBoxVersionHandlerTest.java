/*
 * Seeds TelberenService with a version report for serial ARC-VER-1, then calls the handler with a
 * map holding that serial under "sn". The answer array starts as "none", so the loop can tell when
 * the callback has run. Each round sleeps 50 ms and drains the main looper, for up to 100 rounds.
 */
package com.mm.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

// Alarm hub: Flutter's get_AlarmBoxVersion reaches the alarm provider (loaded by name through
// AppManager2), which answers the hub's firmware version as the cloud reports it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class GetAlarmBoxVersionHandlerTest {

    @Test
    public void flutterGetsTheHubsFirmwareVersion() throws Exception {
        // The expected string is compared verbatim, so the handler must pass the reported value
        // through unchanged.
        TelberenService.getInstance().deviceReports("ARC-VER-1", JsonParser.parseString("{\"version\":\"2.840.0000000.3.R\"}").getAsJsonObject());
        Object[] answer = {"none"};
        Map<String, Object> param = new HashMap<>();
        param.put("sn", "ARC-VER-1");
        new GetAlarmBoxVersionHandler().call(param, result -> answer[0] = result);
        for (int i = 0; i < 100 && "none".equals(answer[0]); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("2.840.0000000.3.R", answer[0]);
    }
}
