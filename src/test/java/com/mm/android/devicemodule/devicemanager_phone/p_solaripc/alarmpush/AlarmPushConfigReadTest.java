/*
 * Saves an event report config for SN-DAPI-1 through the device API, opens the alarm push page for
 * a device with that SN, and checks the config the alarm type page receives against what was
 * saved. The page loads the config after it opens, so the test polls until the alarm type row
 * shows its right arrow before clicking. The started intent then carries the config as a
 * serializable extra under KEY_EVENT_REPORT_CONFIG.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Alarm push page: the device's event report config, saved through AppManager2.getDeviceApi()
// as the alarm type page saves a switch, is read through it when the page opens; the alarm type
// row stops loading and hands that config to the alarm type page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmPushConfigReadTest {

    @Test
    public void alarmTypeRowCarriesTheDeviceConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteNavigator.init(context);
        // The config has one channel with id "-1" and AlarmMD enabled, matching the channelNum -1
        // passed in the intent below.
        DeviceEventReportConfig.ChannelsElement.EventStatusElement status = new DeviceEventReportConfig.ChannelsElement.EventStatusElement();
        status.setEvents("AlarmMD");
        status.setEnable(true);
        DeviceEventReportConfig.ChannelsElement channel = new DeviceEventReportConfig.ChannelsElement();
        channel.setChannelId("-1");
        channel.setEventStatus(new ArrayList<>(Collections.singletonList(status)));
        DeviceEventReportConfig saved = new DeviceEventReportConfig();
        saved.setChannels(new ArrayList<>(Collections.singletonList(channel)));
        // The boolean result is asserted, so a failed save stops the test here rather than at the
        // later field checks.
        assertTrue(AppManager2.getDeviceApi().setEventReportConfig("SN-DAPI-1", saved, null, 15000));

        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SN-DAPI-1");
        cloudDevice.setAbility("AlarmMD");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(context, AlarmPushActivity.class)
                .putExtra("device", device)
                .putExtra("channelNum", -1);
        AlarmPushActivity activity = Robolectric.buildActivity(AlarmPushActivity.class, intent).setup().get();

        CommonItemView alarmTypeRow = activity.findViewById(ViewIds.msg_device_alarm_message_type);
        // Polls up to 100 rounds of 50 ms. A visible right arrow is taken as the sign that loading
        // has finished, and the loop exits quietly on timeout.
        for (int i = 0; i < 100 && !alarmTypeRow.isShowRightArrow(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        alarmTypeRow.performClick();
        // The intent is read once with no polling, so the click must start the alarm type page
        // synchronously.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Each field check compares the passed config with the channel id, event name and enable
        // flag saved above.
        DeviceEventReportConfig config = (DeviceEventReportConfig) next.getSerializableExtra(AlarmPushActivity.KEY_EVENT_REPORT_CONFIG);
        assertEquals("-1", config.getChannels().get(0).getChannelId());
        assertEquals("AlarmMD", config.getChannels().get(0).getEventStatus().get(0).getEvents());
        assertTrue(config.getChannels().get(0).getEventStatus().get(0).isEnable());
    }
}
