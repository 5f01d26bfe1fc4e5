/*
 * Tests put a hub DeviceEntity into the account's DeviceDao, or let
 * AlarmBoxArcHomeActivityTest.holdHub prepare one, before building the settings page from an
 * Intent that carries only deviceSN. Each row's started Intent is then followed into the next
 * page, built by hand. Saves to the hub are checked in two ways: by reading back through the
 * device or cloud API, or by building the same page a second time from the same Intent and waiting
 * for its switches to load. Switch state is the selected state of DHBasicTextView's right icon.
 * The talk server row posts a FlutterExEvent instead of starting an activity, so an EventBus
 * subscriber captures it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.AlarmBoxArcHomeActivityTest;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;
import com.ralrevel.add_device.StringResourceIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;
import session.AppManager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Alarm hub: the hub's settings page opens for the hub's serial number (as the device
// service opens the detail page ActivityNavigator names), shows the rows the hub's capabilities
// allow, and its phone manage row opens the hub's phone list. The hub home opened from the home
// page opens it with its title's device button; its CMS row's page saves the alarm centre's
// address to the hub (UpdateCMSInfo), which reads it back. Its switches (all defence, LED,
// attenuation, sound, integrity check) are saved to the hub and read back by the page opened again,
// and so is a fault detection switch of its fault detection page. A phone added on its phone page
// is kept by the hub and listed. A hub that names no fault detection items opens it too, and its
// talk server page is opened with the hub's user name and password.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcDeviceSettingActivityTest {

    public static class FlutterEvents {
        final List<FlutterExEvent> posted = new ArrayList<>();

        @Subscribe
        public void on(FlutterExEvent event) {
            posted.add(event);
        }
    }

    @Test
    public void talkServerPageGetsTheHubsUserAndPassword() {
        Application app = RuntimeEnvironment.getApplication();
        // realPwd "hub-pass" differs from userName "admin", so the two parameters cannot be mixed
        // up unnoticed.
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-TALK-1\",\"deviceName\":\"Hall hub\",\"userName\":\"admin\",\"realPwd\":\"hub-pass\","
                + "\"deviceType\":11,\"deviceModel\":\"ARC2000\",\"arcAuthInfo\":{\"configure\":true},\"caps\":\"{}\"}", DeviceEntity.class);
        // The hub is stored before the page is built because the Intent names only its serial
        // number.
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(hub);
        ArcDeviceSettingActivity<?> page = Robolectric.buildActivity(ArcDeviceSettingActivity.class,
                new Intent(app, ArcDeviceSettingActivity.class).putExtra("deviceSN", "ARC-TALK-1")).setup().get();
        FlutterEvents events = new FlutterEvents();
        EventBus.getDefault().register(events);
        // The event must be posted during the click itself: the subscriber is unregistered right
        // after, and the list is read only then.
        try {
            page.findViewById(ViewIds.dtv_arc_talk_sever).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("gatewayTalkSever", events.posted.get(0).getCode());
        // json_param is a JSON string inside the event's bundle; Gson parses it into a Map to read
        // devUser and devPassword.
        Map<?, ?> params = new Gson().fromJson((String) events.posted.get(0).getBundle().getSerializable("json_param"), Map.class);
        // The expected value comes from the same getDeviceCredential call on the plain user name
        // and the serial number, so the check holds whatever that call does to the value.
        assertEquals(AppManager2.getDeviceService().getDeviceCredential("admin", "ARC-TALK-1"), params.get("devUser"));
        assertEquals(AppManager2.getDeviceService().getDeviceCredential("hub-pass", "ARC-TALK-1"), params.get("devPassword"));
    }

    @Test
    public void settingsShowHubRowsAndPhoneManageOpensItsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // caps is a JSON string nested inside JSON, hence the doubled escaping. It declares supCMS
        // true and one fault detection item, PowerFault.
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-HUB-1\",\"deviceName\":\"Hall hub\",\"deviceType\":11,"
                + "\"deviceModel\":\"ARC2000\",\"arcAuthInfo\":{\"configure\":true},"
                + "\"caps\":\"{\\\"supCMS\\\":true,\\\"supFaultDetectionItems\\\":[\\\"PowerFault\\\"]}\"}", DeviceEntity.class);
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(hub);

        Intent intent = new Intent(app, ArcDeviceSettingActivity.class).putExtra("deviceSN", "ARC-HUB-1");
        ArcDeviceSettingActivity<?> activity = Robolectric.buildActivity(ArcDeviceSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringResourceIds.gate_set), ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());
        // With supCMS set the CMS row shows, while sia_protocol stays hidden for these caps.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.cms).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.sia_protocol).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.phone_manage_area).getVisibility());

        activity.findViewById(ViewIds.phone_manage_area).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArcPhoneManageActivity.class.getName(), started.getComponent().getClassName());
        // The phone page receives the serial number, not the entity, and looks the hub up itself.
        assertEquals("ARC-HUB-1", started.getStringExtra("deviceSN"));

        ArcPhoneManageActivity<?> phones = Robolectric.buildActivity(ArcPhoneManageActivity.class, started).setup().get();
        assertEquals(app.getString(StringResourceIds.phone_manage), ((TextView) phones.findViewById(ViewIds.title_center)).getText().toString());
    }

    @Test
    public void hubHomeFromTheHomePageOpensTheSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-SET-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[]}]");
        AlarmBoxArcHomeActivity<?> home = AlarmBoxArcHomeActivityTest.openHome(hub, 1, true);

        ((CommonTitle) home.findViewById(ViewIds.ct_device_bar_title)).findParentViewById(2).performClick();
        // The device button starts the settings page through the application context, so the
        // Intent is taken from the application's shadow rather than the home's.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ArcDeviceSettingActivity.class.getName(), started.getComponent().getClassName());
        ArcDeviceSettingActivity<?> activity = Robolectric.buildActivity(ArcDeviceSettingActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(StringResourceIds.gate_set), ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.phone_manage_area).getVisibility());

        activity.findViewById(ViewIds.cms).performClick();
        Intent cmsPage = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArcCMSActivity.class.getName(), cmsPage.getComponent().getClassName());
        ArcCMSActivity cms = Robolectric.buildActivity(ArcCMSActivity.class, cmsPage).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A click toggles the switch, so it is clicked only when off; either starting state then
        // ends with CMS on before the address is entered.
        if (!cms.findViewById(ViewIds.arc_part_cms_switch).isSelected()) {
            cms.findViewById(ViewIds.arc_part_cms_switch).performClick();
        }
        ((EditText) cms.findViewById(ViewIds.ip_edit)).setText("cms.example.com");
        ((EditText) cms.findViewById(ViewIds.port_edit)).setText("7200");
        ((EditText) cms.findViewById(ViewIds.deviceId_edit)).setText("HUB01");
        cms.findViewById(ViewIds.title_right_text).performClick();
        // The CMS page reports a finished save with the emap_save_success toast, so the wait is on
        // the toast rather than on a finish.
        TestGateway.waitFor(() -> app.getString(StringResourceIds.emap_save_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(StringResourceIds.emap_save_success), ShadowToast.getTextOfLatestToast());
        // The port is read back from the hub through the device API; only the port is compared.
        assertEquals(7200, AppManager2.getDeviceApi().getCmsInfo("ARC-SET-1", "admin", "admin", 5000).getPort());
    }

    @Test
    public void switchesSavedOnTheSettingsPageReadBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-SW-1\",\"deviceName\":\"Hall hub\",\"userName\":\"admin\",\"realPwd\":\"admin\","
                + "\"deviceType\":11,\"deviceModel\":\"ARC2000\",\"arcAuthInfo\":{\"configure\":true},"
                + "\"caps\":\"{\\\"supDisableLed\\\":true,\\\"supAttenuationMode\\\":true,\\\"supFaultDetectionItems\\\":[]}\"}", DeviceEntity.class);
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(hub);
        Intent intent = new Intent(app, ArcDeviceSettingActivity.class).putExtra("deviceSN", "ARC-SW-1");
        // Five switch rows are toggled in turn on the first page and then checked on a second
        // page.
        int[] rows = {ViewIds.all_defence_area, ViewIds.led_indicator, ViewIds.attenuation_mode_area, ViewIds.sound_set_area, ViewIds.system_integrity_check_area};

        ArcDeviceSettingActivity<?> page = Robolectric.buildActivity(ArcDeviceSettingActivity.class, intent).setup().get();
        // Sound's icon is selected once the hub's state loads. After one toggle each, sound ends
        // off while the other four, which start off, end on.
        View sound = ((DHBasicTextView) page.findViewById(ViewIds.sound_set_area)).getRightIvView();
        TestGateway.waitFor(sound::isSelected); // the hub beeps until its beep is disabled
        assertEquals(true, sound.isSelected());
        for (int row : rows) {
            View icon = ((DHBasicTextView) page.findViewById(row)).getRightIvView();
            // wanted is the opposite of the loaded state, and the wait lets the hub's answer
            // settle the icon before the next row is tapped.
            boolean wanted = !icon.isSelected();
            icon.performClick();
            TestGateway.waitFor(() -> icon.isSelected() == wanted);
            assertEquals(wanted, icon.isSelected());
        }

        // A second page built from the same Intent reads the hub again, so matching states show
        // the saves reached the hub and not just the first page's views.
        ArcDeviceSettingActivity<?> again = Robolectric.buildActivity(ArcDeviceSettingActivity.class, intent).setup().get();
        for (int row : rows) {
            View icon = ((DHBasicTextView) again.findViewById(row)).getRightIvView();
            // Expected: every switch on except sound, which started on and was toggled off.
            boolean wanted = row != ViewIds.sound_set_area;
            TestGateway.waitFor(() -> icon.isSelected() == wanted);
            assertEquals(wanted, icon.isSelected());
        }
    }

    @Test
    public void faultDetectionSwitchSavedReadsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmBoxArcHomeActivityTest.holdHub("ARC-FAULT-1", "[]");
        Intent intent = new Intent(app, ArcDeviceSettingActivity.class).putExtra("deviceSN", "ARC-FAULT-1");
        ArcDeviceSettingActivity<?> settings = Robolectric.buildActivity(ArcDeviceSettingActivity.class, intent).setup().get();
        settings.findViewById(ViewIds.fault_detection).performClick();
        Intent faultPage = shadowOf(settings).getNextStartedActivity();
        assertEquals(ArcFaultDetectionActivity.class.getName(), faultPage.getComponent().getClassName());

        ArcFaultDetectionActivity<?> page = Robolectric.buildActivity(ArcFaultDetectionActivity.class, faultPage).setup().get();
        DHBasicTextView powerFault = page.findViewById(ViewIds.power_fault_enable);
        // The power fault row shows for this hub, so its switch can be tapped.
        assertEquals(View.VISIBLE, powerFault.getVisibility());
        // the page's first read of the switches (behind its wait dialog) is answered
        TestGateway.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("base_progress_dialog") == null);
        // Tapping only after the wait dialog is gone keeps the page's initial read from landing
        // after the tap and overwriting it.
        powerFault.getRightIvView().performClick();
        TestGateway.waitFor(powerFault::getRightIvSelect);
        assertEquals(true, powerFault.getRightIvSelect());

        // Rebuilding the fault page from the same Intent makes it read the switch from the hub
        // again.
        ArcFaultDetectionActivity<?> again = Robolectric.buildActivity(ArcFaultDetectionActivity.class, faultPage).setup().get();
        DHBasicTextView readBack = again.findViewById(ViewIds.power_fault_enable);
        TestGateway.waitFor(readBack::getRightIvSelect);
        assertEquals(true, readBack.getRightIvSelect());
    }

    @Test
    public void phoneAddedOnThePhonePageIsListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AlarmBoxArcHomeActivityTest.holdHub("ARC-PHONE-1", "[]");
        Intent intent = new Intent(app, ArcDeviceSettingActivity.class).putExtra("deviceSN", "ARC-PHONE-1");
        ArcDeviceSettingActivity<?> settings = Robolectric.buildActivity(ArcDeviceSettingActivity.class, intent).setup().get();
        settings.findViewById(ViewIds.phone_manage_area).performClick();
        ArcPhoneManageActivity<?> phones = Robolectric.buildActivity(ArcPhoneManageActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        RecyclerView list = phones.findViewById(ViewIds.phone_list);
        // Waiting for the adapter means the list is set up before a phone is added and its item
        // count is read.
        TestGateway.waitFor(() -> list.getAdapter() != null);

        phones.findViewById(ViewIds.title_right_text).performClick();
        Intent addPage = shadowOf(phones).getNextStartedActivity();
        ArcPhoneManageAddActivity<?> add = Robolectric.buildActivity(ArcPhoneManageAddActivity.class, addPage).setup().get();
        ((EditText) add.findViewById(ViewIds.phone_name)).setText("13800000001");
        // Ticking the alarm check is what makes the saved phone carry "AlarmEvents", as read back
        // below.
        add.findViewById(ViewIds.phone_manage_alarm_check).performClick();
        add.findViewById(ViewIds.title_right_text).performClick();
        TestGateway.waitFor(add::isFinishing);
        assertEquals(true, add.isFinishing());

        // Robolectric does not route results between hand-built activities, so the add page's
        // result code and Intent are delivered to the phone page by hand.
        shadowOf(phones).receiveResult(addPage, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Advancing the main looper clock by 200 ms runs delayed work the result handling posted
        // before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        TestGateway.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // The number and its SMS event types are read back through the cloud API, so the check
        // rests on what the hub kept.
        assertEquals("13800000001", AppManager2.getDeviceCloudApi().listPhoneBeans("ARC-PHONE-1", "admin", "admin", 5000).get(0).getPhoneNum());
        assertEquals(java.util.List.of("AlarmEvents"), AppManager2.getDeviceCloudApi().listPhoneBeans("ARC-PHONE-1", "admin", "admin", 5000).get(0).getSmsEventType());
    }
}
