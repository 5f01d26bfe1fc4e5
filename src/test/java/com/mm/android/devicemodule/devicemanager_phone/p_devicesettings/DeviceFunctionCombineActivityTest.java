/*
 * Tests the device settings hub for one locally held camera and several pages it leads to.
 * storeCamera writes the camera and its single channel to the local database and attaches a cloud
 * record. open() starts the hub through the router and builds it from the intent the router
 * started. Row tests click a row and then do one of three things: follow the started intent, press
 * a button in the latest dialog by its text, or poll with waitFor until the asynchronous answer
 * shows. Several tests read state back through a second page or the device API, to show it was
 * kept and not only drawn. The last two tests build the Wi-Fi list page directly.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting.MessageReceiveSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.login.LoginModule;
import com.telberen.client.TelberenService;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.mm.android.mobilecommon.widget.CommonItemView;


import app.api.legacy.DeviceCommands;
import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;
import session.AppManager2;

// Device settings: the device list's settings route opens the hub for a held camera; the
// header shows the camera's name, and rows open their pages for it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceFunctionCombineActivityTest {

    @Test
    public void hubShowsTheCameraAndOpensItsMessageSettings() {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        DeviceFunctionCombineActivity<?> activity = open(app, device);

        assertEquals("Yard", ((TextView) activity.findViewById(ViewIds.device_name)).getText().toString());

        activity.findViewById(ViewIds.device_function_msg_receive_setting).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageReceiveSettingActivity.class.getName(), next.getComponent().getClassName());
        // Compared by id: the extra is read back as a Device from the started intent rather than
        // checked as the same object.
        assertEquals(device.getId(), ((Device) next.getSerializableExtra("device")).getId());
    }

    // Type name row: the camera's type name fits on its line, so a tap opens no full-name popup and
    // the hub stays open and undimmed.
    @Test
    public void shortTypeNameTapKeepsTheHubUndimmed() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceFunctionCombineActivity<?> activity = open(app, storeCamera(app));

        activity.findViewById(ViewIds.device_type_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getLatestPopupWindow());
        // Alpha must be exactly 1.0, with zero tolerance, so any dimming of the hub window fails
        // the test.
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0f);
        assertFalse(activity.isFinishing());
    }

    // The alarm push row reads the camera's event report config from the cloud and opens the alarm
    // push page with it.
    @Test
    public void alarmPushRowOpensThePushPageWithTheCamerasConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        // One channel "0" with one enabled "AlarmMD" event is saved through the device API before
        // the hub opens. The config the row reads therefore comes from this write.
        DeviceEventReportConfig.ChannelsElement.EventStatusElement status = new DeviceEventReportConfig.ChannelsElement.EventStatusElement();
        status.setEvents("AlarmMD");
        status.setEnable(true);
        DeviceEventReportConfig.ChannelsElement channel = new DeviceEventReportConfig.ChannelsElement();
        channel.setChannelId("0");
        channel.setEventStatus(new ArrayList<>(Collections.singletonList(status)));
        DeviceEventReportConfig saved = new DeviceEventReportConfig();
        saved.setChannels(new ArrayList<>(Collections.singletonList(channel)));
        assertTrue(AppManager2.getDeviceApi().setEventReportConfig("YARD-SN-1", saved, null, 15000));

        DeviceFunctionCombineActivity<?> activity = open(app, device);
        activity.findViewById(ViewIds.device_function_alarm_push).performClick();
        Intent next = null;
        // The push page is started after an asynchronous read, so this polls up to 100 times at 50
        // ms, idling the looper and checking for a started intent. If none appears, next stays
        // null and the check below throws.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(AlarmPushActivity.class.getName(), next.getComponent().getClassName());
        DeviceEventReportConfig config = (DeviceEventReportConfig) next.getSerializableExtra("alarm_push_data");
        assertEquals("AlarmMD", config.getChannels().get(0).getEventStatus().get(0).getEvents());
    }

    // Delete: after the confirm dialog the camera is no longer held and the page closes.
    @Test
    public void deleteRowRemovesTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        DeviceFunctionCombineActivity<?> activity = open(app, device);

        activity.findViewById(ViewIds.device_function_delete).performClick();
        // The confirm button is found by its text among the dialog window's views, since the test
        // holds no reference to it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.common_title_del));
        shadowOf(Looper.getMainLooper()).idle();

        // The camera is looked up by the id storeCamera set, which matches its stored row.
        assertNull(DeviceManager.instance().getDeviceByID(device.getId()));
        assertTrue(activity.isFinishing());
    }

    // Frame reverse: the row shows the camera's picture direction and its switch writes the other one.
    @Test
    public void frameReverseRowShowsAndWritesTheDirection() throws Exception {
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        // the camera's picture is reversed, as the cloud keeps it
        assertTrue(DeviceCommands.modifyFrameReverseStatus("YARD-SN-1", "0", "reverse"));
        device.getCloudDevice().setAbility("FrameReverse");
        DeviceFunctionCombineActivity<?> activity = open(app, device);
        CommonItemView row = activity.findViewById(ViewIds.device_function_frame_reverse);
        waitFor(row::getSwitchOpen);
        assertTrue(row.getSwitchOpen());

        // The click goes to the toggle inside the row, not to the row itself.
        switchOf(row).performClick();
        waitFor(() -> !row.getSwitchOpen());
        // One tap turns "reverse" into "normal".
        assertEquals("normal", DeviceCommands.frameReverseStatus("YARD-SN-1", "0"));
        assertFalse(row.getSwitchOpen());
    }

    // PIR alarm: the switch writes the camera's PIR alarm ability, and the page opened again reads it back.
    @Test
    public void pirAlarmSwitchIsKeptByTheCloud() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        CommonItemView row = open(app, device).findViewById(ViewIds.device_function_pir_alarm);
        // The switch state is read only once the switch is visible.
        waitFor(() -> switchOf(row).getVisibility() == View.VISIBLE);
        // The starting state is whatever the page shows, so the test passes from either side and
        // only checks that one tap flips it.
        boolean before = row.getSwitchOpen();

        switchOf(row).performClick();
        waitFor(() -> row.getSwitchOpen() != before && switchOf(row).getVisibility() == View.VISIBLE);
        assertEquals(!before, row.getSwitchOpen());

        // A second hub page holds no state from the first, so its switch can only show the flipped
        // value if the value was kept outside the page.
        CommonItemView again = open(app, device).findViewById(ViewIds.device_function_pir_alarm);
        waitFor(() -> switchOf(again).getVisibility() == View.VISIBLE);
        assertEquals(!before, again.getSwitchOpen());
    }

    // Noise reduction: the page opens with the camera's noise reduction as the cloud keeps it (off
    // while nothing turned it on, with no failure shown); its switch turns it on, which the page
    // opened again reads back.
    @Test
    public void noiseReductionSwitchIsKeptByTheCloud() throws Exception {
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        // The serial is changed before the hub opens, so the noise reduction read and write use
        // "QUIET-SN-1" rather than the serial the other tests share.
        device.getCloudDevice().setSN("QUIET-SN-1");
        DeviceFunctionCombineActivity<?> activity = open(app, device);
        CommonItemView row = activity.findViewById(ViewIds.device_audio_noise_reduction);
        waitFor(() -> switchOf(row).getVisibility() == View.VISIBLE);
        assertFalse(row.getSwitchOpen());
        // The first read must not raise the operation-failed toast, even though nothing has turned
        // noise reduction on yet.
        assertFalse(app.getString(StringResourceIds.mobile_common_bec_operate_fail).equals(ShadowToast.getTextOfLatestToast()));

        switchOf(row).performClick();
        waitFor(row::getSwitchOpen);
        DeviceFunctionCombineActivity<?> reopened = open(app, device);
        CommonItemView again = reopened.findViewById(ViewIds.device_audio_noise_reduction);
        waitFor(again::getSwitchOpen);
        assertTrue(again.getSwitchOpen());
        // The level row is checked on the reopened page, once its switch reads on.
        assertEquals(View.VISIBLE, reopened.findViewById(ViewIds.audio_noise_reduction_level).getVisibility());
    }

    // Restart: after the confirm dialog the camera is asked to restart and the page says so.
    @Test
    public void restartRowRestartsTheCamera() throws Exception {
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        DeviceFunctionCombineActivity<?> activity = open(app, storeCamera(app));

        activity.findViewById(ViewIds.device_function_restart).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.mobile_common_confirm));
        String done = app.getString(StringResourceIds.device_restart_success);
        // The restart request finishes asynchronously, so the success toast is awaited.
        waitFor(() -> done.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(done, ShadowToast.getTextOfLatestToast());
    }

    // Edit row: the camera's edit page refuses an empty name and keeps a new one, which the
    // hub's header reads back.
    @Test
    public void editRowRenamesTheCamera() {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        DeviceFunctionCombineActivity<?> activity = open(app, device);
        activity.findViewById(ViewIds.device_function_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        DeviceDetailActivity page = Robolectric.buildActivity(DeviceDetailActivity.class, edit).setup().get();
        TextView name = page.findViewById(ViewIds.name_edit);

        // A name of a single space is refused like an empty one, and the page stays open.
        name.setText(" ");
        page.findViewById(ViewIds.title_right_text).performClick();
        assertFalse(page.isFinishing());
        name.setText("Front yard");
        page.findViewById(ViewIds.title_right_text).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The edit page's result is handed to the hub by hand, because Robolectric delivers no
        // result between activities on its own. The hub's header is then expected to show the new
        // name.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, null);

        assertEquals("Front yard", ((TextView) activity.findViewById(ViewIds.device_name)).getText().toString());
        // The new name is also expected in the locally stored device.
        assertEquals("Front yard", DeviceManager.instance().getDeviceByID(device.getId()).getDeviceName());
    }

    // Channel-name row (the hub as the home card opens it: no channel number, a camera held without
    // a uid): the channel is renamed on the camera (its channel title) and in the phone's channel
    // table, the hub's row shows the new name and the field opens with it; an empty name is not saved.
    @Test
    public void channelNameRowRenamesTheChannelOnTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeCamera(app);
        DeviceFunctionCombineActivity<?> activity = open(app, device);
        ModifyChannelNameActivity page = openChannelName(activity);
        TextView name = page.findViewById(ViewIds.name_edit);
        // The field opens with the stored channel name. storeCamera created one channel with the
        // prefix "Channel", which shows as "Channel 01".
        assertEquals("Channel 01", name.getText().toString());

        name.setText("");
        page.findViewById(ViewIds.title_right_text).performClick();
        assertFalse(page.isFinishing());
        name.setText("Porch");
        page.findViewById(ViewIds.title_right_text).performClick();
        waitFor(page::isFinishing);

        assertEquals("Porch", ((TextView) activity.findViewById(ViewIds.device_function_channel_name_value)).getText().toString());
        // A second opening must read the saved name, not whatever the first page's field held.
        assertEquals("Porch", ((TextView) openChannelName(activity).findViewById(ViewIds.name_edit)).getText().toString());
        assertEquals("Porch", ChannelManager.instance().getChannelByDIDAndNum(device.getId(), 0).getName());
        // A 256-character buffer receives the "ChannelTitle" config for channel 0 through the
        // camera's login handle. The new name must appear in it within quotes.
        char[] title = new char[256];
        assertTrue(INetSDK.GetNewDevConfig(LoginModule.instance().getLoginHandle(device).handle, "ChannelTitle", 0, title, title.length, 0, 5000));
        assertTrue(new String(title).contains("\"Porch\""));
    }

    /**
     * Each call clicks the row and builds the page from the next started intent, which consumes
     * that intent.
     */
    private static ModifyChannelNameActivity openChannelName(DeviceFunctionCombineActivity<?> activity) {
        activity.findViewById(ViewIds.device_function_channel_name).performClick();
        return Robolectric.buildActivity(ModifyChannelNameActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /**
     * Depth-first search for the first view whose class simple name is "ToggleView". Returns the
     * view itself if it matches, or null if nothing in the tree does.
     */
    private static View switchOf(View view) {
        if (view.getClass().getSimpleName().equals("ToggleView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView with exactly this text. It clicks the first match and
     * returns performClick's result, so a match with no click listener returns false and the
     * search goes on to later views.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Navigating on the application context leaves the started intent in the shadow application.
     * That intent is checked and used to build the hub, so the "device" and "deposit" extras
     * arrive as routed. The looper is then idled so work posted during setup has run.
     */
    private static DeviceFunctionCombineActivity<?> open(Application app, Device device) {
        RouteNavigator.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withObject("device", device).withString("deposit", device.getDeposit()).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceFunctionCombineActivity.class.getName(), started.getComponent().getClassName());
        DeviceFunctionCombineActivity<?> activity = Robolectric.buildActivity(DeviceFunctionCombineActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Device storeCamera(Application app) {
        // These are initialized with the application before DeviceManager and ChannelManager are
        // used below; each test calls this method before opening the hub.
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp("yard.local");
        device.setPort("37777");
        device.setDeviceName("Yard");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        // Read right after addDevice and set on the device, so later lookups by getId() find the
        // stored row.
        int id = DBHelper.instance().getSequence("devices");
        device.setId(id);
        // Creates one channel for this id; the channel-name test expects it as number 0, named
        // "Channel 01".
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        device.setChannelList(ChannelManager.instance().getChannelsByDid(id));
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("YARD-SN-1");
        cloudDevice.setDeviceName("Yard");
        // The online flag is set as the string "true".
        cloudDevice.setIsOnline("true");
        device.setCloudDevice(cloudDevice);
        return device;
    }

    // the Wi-Fi row's page lists the networks the camera reports; a secured one opens the password page
    @Test
    public void wifiListShowsTheCameraNetworksAndOpensThePasswordPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The camera reports "Home" as its current network plus two networks in range. The list is
        // expected to hold only "Office", with "Home" shown in the header instead: two reported,
        // one listed.
        TelberenService.getInstance().deviceReports("WIFI-SN-1", JsonParser.parseString("{\"ssid\":\"Home\",\"intensity\":4,\"wifiInfos\":["
                + "{\"ssid\":\"Home\",\"intensity\":4,\"auth\":\"WPA2\"},{\"ssid\":\"Office\",\"intensity\":3,\"auth\":\"WPA2\"}]}").getAsJsonObject());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("WIFI-SN-1");
        Intent intent = new Intent(app, DeviceWifiConfigListActivity.class).putExtra("curWifiInfo", new CurWifiInfo()).putExtra("deviceEntity", cloudDevice);
        DeviceWifiConfigListActivity<?> page = Robolectric.buildActivity(DeviceWifiConfigListActivity.class, intent).setup().get();
        ListView list = page.findViewById(ViewIds.select_wifi_list);
        waitFor(() -> list.getCount() == 1);
        assertEquals("Home", ((TextView) page.findViewById(ViewIds.selected_wifi_name)).getText().toString());
        assertEquals("Office", ((WifiInfo) list.getItemAtPosition(0)).getSSID());

        // The row view is made by the adapter and passed to performItemClick. Position 0 is
        // "Office", which has WPA2 auth, so the password page is expected to open.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals(DeviceWifiPwdActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    // the network settings page opens the Wi-Fi list with only the serial; a camera the app has no
    // cloud record for still gets the page, with the 2.4G router picture
    @Test
    public void wifiListOpenedByTheCameraSerialShowsThe24GRouter() {
        Application app = RuntimeEnvironment.getApplication();
        // Only "deviceSN" is passed, for a serial nothing has reported or stored.
        Intent intent = new Intent(app, DeviceWifiConfigListActivity.class).putExtra("deviceSN", "WIFI-SN-UNKNOWN");
        DeviceWifiConfigListActivity<?> page = Robolectric.buildActivity(DeviceWifiConfigListActivity.class, intent).setup().get();
        ImageView router = page.findViewById(ViewIds.aciv_wifi_img);
        // The drawable is checked by the resource id it was created from.
        assertEquals(DrawableRes2.smb_img_detail_24_grouter_120, shadowOf(router.getDrawable()).getCreatedFromResId());
    }
}
