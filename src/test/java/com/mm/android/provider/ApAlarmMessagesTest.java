package com.mm.android.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.telberen.client.TelberenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import alarm.ChannelTypeHelper;
import app.provider.MessageProvider;
import app.scene.AccountSdk;
import session.AppManager2;

// Hub alarm messages: an alarm a hub part reported to the cloud is listed by the message
// provider call the hub's alarm message page makes (queryApAlarmMessages), and deleting it by id
// (deleteApMessagesByIds, as the page deletes) removes it from the cloud's list.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ApAlarmMessagesTest {

    // AccountSdk keeps the signed-in user in memory beyond the test's application: end the session.
    @After
    public void signOut() {
        AccountSdk.getInstance().clear();
    }

    @Test
    public void aHubAlarmIsListedAndDeletedById() throws Exception {
        UniUserInfo user = new UniUserInfo();
        user.setEmail("test@example.com");
        AccountSdk.getInstance().setUserInfo(user);
        AccountSdk.getInstance().setUserToken("test@example.com", "token");
        AccountSdk.getInstance().setLoggedIn(true);
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", 41L);
        alarm.addProperty("deviceId", "HUB-1");
        alarm.addProperty("name", "Hall sensor");
        alarm.addProperty("alarmMessageType", "doorMagnetism");
        TelberenService.getInstance().hubAlarm("HUB-1", "AP-3", alarm);

        MessageProvider provider = AppManager2.getMessageProvider();
        List<UniAlarmMessageInfo> rows = provider.queryApAlarmMessages("HUB-1", "AP-3", "2026-12-18 00:00:00",
                "2026-12-18 23:59:59", -1, -1, 100, ChannelTypeHelper.DEFAULT_SOURCE);
        assertEquals(1, rows.size());
        assertEquals(41L, rows.get(0).getId());
        assertEquals("Hall sensor", rows.get(0).getName());

        assertTrue(provider.deleteApMessagesByIds("HUB-1", "AP-3", Collections.singletonList(41L), ChannelTypeHelper.DEFAULT_SOURCE));
        assertTrue(provider.queryApAlarmMessages("HUB-1", "AP-3", "2026-12-18 00:00:00",
                "2026-12-18 23:59:59", -1, -1, 100, ChannelTypeHelper.DEFAULT_SOURCE).isEmpty());
    }
    // The page asks for one day and for alarms older than the last one it shows (beginAlarmId) and
    // newer than the newest one it has cached (endAlarmId): the service answers only those.
    @Test
    public void aPageHonoursTheTimeRangeAndTheAlarmIds() throws Exception {
        UniUserInfo user = new UniUserInfo();
        user.setEmail("test@example.com");
        AccountSdk.getInstance().setUserInfo(user);
        AccountSdk.getInstance().setUserToken("test@example.com", "token");
        AccountSdk.getInstance().setLoggedIn(true);
        String[] times = {"2026-12-17 23:00:00", "2026-12-18 09:00:00", "2026-12-18 10:00:00", "2026-12-18 11:00:00"};
        for (int i = 0; i < times.length; i++) {
            JsonObject alarm = new JsonObject();
            alarm.addProperty("id", 50L + i);
            alarm.addProperty("deviceId", "HUB-2");
            alarm.addProperty("timeStr", times[i]);
            TelberenService.getInstance().hubAlarm("HUB-2", "AP-1", alarm);
        }
        MessageProvider provider = AppManager2.getMessageProvider();
        String begin = "2026-12-18 00:00:00";
        String end = "2026-12-18 23:59:59";

        assertEquals(java.util.Arrays.asList(53L, 52L, 51L),
                ids(provider.queryApAlarmMessages("HUB-2", "AP-1", begin, end, -1, -1, 100, ChannelTypeHelper.DEFAULT_SOURCE)));
        assertEquals(java.util.Arrays.asList(52L, 51L),
                ids(provider.queryApAlarmMessages("HUB-2", "AP-1", begin, end, 53L, -1, 100, ChannelTypeHelper.DEFAULT_SOURCE)));
        assertEquals(java.util.Collections.singletonList(52L),
                ids(provider.queryApAlarmMessages("HUB-2", "AP-1", begin, end, 53L, 51L, 100, ChannelTypeHelper.DEFAULT_SOURCE)));
    }

    private static List<Long> ids(List<UniAlarmMessageInfo> rows) {
        List<Long> ids = new java.util.ArrayList<>();
        for (UniAlarmMessageInfo row : rows) {
            ids.add(row.getId());
        }
        return ids;
    }
}
