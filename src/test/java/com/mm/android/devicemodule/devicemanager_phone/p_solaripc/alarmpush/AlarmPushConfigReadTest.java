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
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.device.SetDeviceEventReportConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// J15 alarm push page: the device's event report config, saved on the device, is read through
// AppManager2.getDeviceApi() when the page opens; the alarm type row stops loading and hands that
// config to the alarm type page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmPushConfigReadTest {

    @Test
    public void alarmTypeRowCarriesTheDeviceConfig() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        RouteNavigator.init(context);
        SetDeviceEventReportConfig save = new SetDeviceEventReportConfig();
        save.data.deviceId = "SN-DAPI-1";
        SetDeviceEventReportConfig.RequestData.ChannelsElement channel = new SetDeviceEventReportConfig.RequestData.ChannelsElement();
        channel.channelId = "-1";
        SetDeviceEventReportConfig.RequestData.ChannelsElement.EventStatusElement status = new SetDeviceEventReportConfig.RequestData.ChannelsElement.EventStatusElement();
        status.events = "AlarmMD";
        status.enable = true;
        channel.eventStatus.add(status);
        save.data.channels.add(channel);
        ApiClient2.getInstance().request(save, 15000);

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
        for (int i = 0; i < 100 && !alarmTypeRow.isShowRightArrow(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        alarmTypeRow.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        DeviceEventReportConfig config = (DeviceEventReportConfig) next.getSerializableExtra(AlarmPushActivity.KEY_EVENT_REPORT_CONFIG);
        assertEquals("-1", config.getChannels().get(0).getChannelId());
        assertEquals("AlarmMD", config.getChannels().get(0).getEventStatus().get(0).getEvents());
        assertTrue(config.getChannels().get(0).getEventStatus().get(0).isEnable());
    }
}
