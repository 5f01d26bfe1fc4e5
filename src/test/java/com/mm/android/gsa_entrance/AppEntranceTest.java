package com.mm.android.gsa_entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.HomeBottomTabView;
import com.mm.android.phone.main.PrivacyDialogFragment;
import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.messagemodulephone.p_center.MessageAlarmFragment;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.phone.kotlin.UniGeneralSettingActivity;
import android.widget.GridView;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.phone.storage.view.CloudStorageFragment;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.IDeviceEntity;
import com.ralrevel.home.ui.TabHomeFragment;
import java.io.File;
import com.ralrevel.home.ui.fragment.DeviceMoreFragment;
import android.widget.EditText;
import com.google.gson.JsonParser;
import com.ralrevel.add_device.AddDeviceStarter;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.flow.AddDeviceFlowProvider;
import com.ralrevel.add_device.ui.SmbManuallyAddActivity;
import com.ralrevel.add_device.ui.link.SmbLinkActivity;
import com.ralrevel.common.DeviceType;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import android.app.Dialog;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.entity.main.UpdatePlatformInfo;
import com.mm.android.phone.main.dialog.UpdatePlatformDialog;
import org.robolectric.shadows.ShadowDialog;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.usermodule.login.LoginActivity;
import com.mm.android.phone.account.AuthenticationLoginActivity;
import com.mm.android.phone.account.WrapperAccountSecurityActivity;
import com.mm.android.usermodule.account.GestureHomeFragment;
import com.mm.android.usermodule.account.GestureVerifyActivity;
import com.mm.android.usermodule.account.GestureVerifyActivityTest;
import app.storage.DhCacheHelper;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.TelberenAccounts;
import com.telberen.client.TelberenService;
import com.google.gson.JsonObject;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceFeatureChecker;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.user.account.RegisterV2;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_CTRL_ACCESS_OPEN;
import com.google.firebase.messaging.RemoteMessage;
import com.mm.android.direct.commonmodule.c2dm.ReceivePushMsgService;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.playmodule.preview.door.DoorCallingActivity;
import org.robolectric.shadows.ShadowToast;
import com.telberen.client.api.device.manager.DeviceNameModify;
import com.telberen.client.api.device.manager.UserDeviceBind;
import com.telberen.client.api.device.manager.UserDeviceUnbind;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;
import session.AppManager2;

// Start: the application's onCreate runs whole (its native libraries and MMKV's are no-ops once
// their packages are instrumented) and sets up the providers and the router; the launcher asks for
// consent, and once the user ticks and goes on, the main router opens the main screen, whose
// bottom bar shows the first drawer group's tabs: home, messages, mine.
// Home device list: the start loads the devices the app holds, the main screen's home tab lists
// them (the pager, not the empty state) with the "all" and favourites tabs, and tapping a device's
// card opens its preview.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class})
public class AppEntranceTest {

    // The application sets Picasso's process-wide instance when it starts; the next test's start
    // sets it again.
    @After
    public void releasePicasso() throws Exception {
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    // The phone's database outlives a test (DBHelper keeps it open): each test starts without the
    // cameras that earlier tests added.
    @Before
    public void forgetHeldCameras() {
        for (Device device : DeviceManager.instance().getAllDevice(0)) {
            DeviceManager.instance().delDeviceById(device.getId());
            ChannelManager.instance().deleteChannelsByDid(device.getId());
        }
    }

    @Test
    public void startConsentOpensTheMainScreen() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        assertSame(app, AppEntrance.getInstance());
        assertNotNull(RouteNavigator.getInstance().build("/user/service").navigation());

        CCTVMainActivity main = openMainScreen(app);
        ViewGroup bar = main.findViewById(ViewIds.main_menu_layout);
        int[] names = {StringResourceIds.bottom_bar_index, StringResourceIds.update_event_event, StringResourceIds.bottom_bar_me};
        assertEquals(names.length, bar.getChildCount());
        for (int i = 0; i < names.length; i++) {
            HomeBottomTabView tab = (HomeBottomTabView) bar.getChildAt(i);
            String label = ((TextView) tab.findViewById(ViewIds.menu_bottom_tv)).getText().toString();
            System.out.println("main screen tab " + i + ": " + label);
            assertEquals(app.getString(names[i]), label);
        }

        // the start copies the cloud certificate and the talk audio set-up out of the assets
        assertTrue(new File(app.getCacheDir(), "ralbera_certificate.pem").isFile());
        waitFor(() -> new File(SDCardUtil.getAudioConfigFilePath(), "audio_aec_ans_16k.cfg").isFile());
    }

    // Country list: the start serves the cloud stand-in's gateway on this machine (the
    // cloud.host setting names it) and asks it for the countries; the area-code list then holds
    // them in letter sections, each country with its calling code.
    @Test
    public void startListsTheCloudsCountriesWithTheirAreaCodes() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        waitFor(() -> AreaCodeManager.getAreaCodeByShortName("DE") != null);
        assertEquals("49", AreaCodeManager.getAreaCodeByShortName("DE").getInternationalDialingCode());
        assertTrue(AreaCodeManager.getCountryBeans(app).stream()
                .anyMatch(row -> "D".equals(row.getShortName()) && "-1".equals(row.getInternationalDialingCode())));
    }

    // Start: the main screen fetches the cloud's grey releases and caches them, which the add
    // flow's feature check then reads.
    @Test
    public void startCachesTheCloudsGreyReleases() {
        JsonObject release = new JsonObject();
        release.addProperty("functionCode", "V2DEVICEADDCATEGORY");
        release.addProperty("grey", true);
        release.addProperty("configValues", "{\"NVR\":{\"flag\":\"whitelist\"}}");
        TelberenService.getInstance().releaseGrey(release);
        openMainScreen((AppEntrance) RuntimeEnvironment.getApplication());
        waitFor(() -> DeviceFeatureChecker.INSTANCE.getGreyConfig() != null);
        assertEquals("{\"NVR\":{\"flag\":\"whitelist\"}}", DeviceFeatureChecker.INSTANCE.getGreyConfig().configValues);
    }

    @Test
    public void homeTabListsTheHeldDevicesAndOpensThePreview() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        holdYard();

        CCTVMainActivity main = openMainScreen(app);

        TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
        assertNotNull(home);
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            layout(main.getWindow().getDecorView());
            list[0] = home.getCurrentRecyclerView();
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        View root = home.getView();
        assertTrue(root.findViewById(ViewIds.vp2).isShown());
        assertFalse(root.findViewById(ViewIds.nsv_empty).isShown());
        assertEquals(2, ((TabLayout) root.findViewById(ViewIds.tl)).getTabCount()); // all devices, favourites

        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list[0].getAdapter()).getItems()) {
            names.add(((IDeviceEntity) item).getDeviceName());
        }
        assertTrue(names.toString(), names.contains("Yard"));

        layout(list[0]);
        list[0].getChildAt(names.indexOf("Yard")).findViewById(ViewIds.bpcv).performClick();
        idle();
        Intent preview = nextStarted(ContainActivity.class);
        assertNotNull(preview);
    }

    /** A camera added on the phone earlier (an IPC, one channel). */
    private static void holdYard() {
        hold("Yard");
    }

    /** A camera added on the phone (an IPC, one channel). */
    private static void hold(String name) {
        Device device = new Device();
        device.setType(0);
        device.setDeviceType(0); // as the phone's add pages store a device
        device.setIp(name.toLowerCase() + ".local");
        device.setPort("37777");
        device.setDeviceName(name);
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        ChannelManager.instance().insertChannelsByDid(DBHelper.instance().getSequence("devices"), 1, "Channel");
    }

    // The home card's more sheet opens a LAN camera's settings page, which shows the camera;
    // the camera deleted there leaves the home list at once.
    @Test
    public void cardMoreSheetOpensTheCameraSettingsWhoseDeleteLeavesHome() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        holdYard();
        hold("Shed");
        CCTVMainActivity main = openMainScreen(app);
        TabHomeFragment home = homeListing(main, "Yard");
        layout(home.getCurrentRecyclerView());
        home.getCurrentRecyclerView().getChildAt(shownNames(home).indexOf("Yard")).findViewById(ViewIds.aciv_more).performClick();
        idle();
        DeviceMoreFragment more = find(main.getSupportFragmentManager(), DeviceMoreFragment.class);
        View row = findText(more.getView(), app.getString(StringResourceIds.device_detail));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();

        Intent settings = nextStarted(DeviceFunctionCombineActivity.class);
        DeviceFunctionCombineActivity<?> page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class, settings).setup().get();
        idle();
        assertEquals("Yard", ((TextView) page.findViewById(ViewIds.device_name)).getText().toString());

        page.findViewById(ViewIds.device_function_delete).performClick();
        View delete = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.common_title_del));
        while (!delete.hasOnClickListeners()) {
            delete = (View) delete.getParent();
        }
        delete.performClick();
        waitFor(() -> {
            layout(main.getWindow().getDecorView());
            return !shownNames(home).contains("Yard") && shownNames(home).contains("Shed");
        });
    }

    // Door call: a door station's call pushed while the main screen is in front opens the
    // main screen with the call, which opens the calling page with the call.
    @Test
    public void doorCallWithTheAppInFrontOpensTheCallingPage() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        // The activity stack is made once per test JVM, following the app of its day: the start's
        // consent makes a new one, which follows this test's app and its main screen.
        java.lang.reflect.Field stack = app.res5.ActivityStack.class.getDeclaredField("instance");
        stack.setAccessible(true);
        stack.set(null, null);
        openMainScreen(app);
        // The app provider is made once per test JVM: it starts pages from this test's app.
        AppManager2.getAppProvider().init(app);
        Device station = new Device();
        station.setType(1);
        station.setUid("uid-front-gate");
        station.setIp("frontgate.local");
        station.setPort("37777");
        station.setDeviceName("Front gate");
        station.setUserName("admin");
        station.setPassWord("admin");
        DeviceManager.instance().addDevice(station);

        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("msg", "Gate::uid-front-gate::0::NoAnswerCall::2026-12-17 01:30:00::target::call-9")
                .build();
        Robolectric.buildService(ReceivePushMsgService.class).create().get().onMessageReceived(push);
        idle();
        Intent call = nextStarted(CCTVMainActivity.class);
        assertNotNull(call);
        startMainScreen(call);
        idle();
        Intent calling = nextStarted(DoorCallingActivity.class);
        assertNotNull(calling);
        assertEquals("call-9", calling.getStringExtra("msg").split("::")[4]);
    }

    // Door on home: a door station's card on the home tab opens its door (the station gets
    // the open-door control for lock 0 and the user is told), and a station held with a wrong
    // password refuses it.
    @Test
    public void homeDoorCardOpensItsDoorAndAWrongPasswordIsRefused() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        holdDoor("Entry", "admin");
        holdDoor("Rear", "wrong");
        String caps = "{\"params\":{\"caps\":{\"AccessControlGroups\":1}}}";
        INetSDK.setDeviceSystemInfo("entry.local", 37777, "accessControlManager.getCaps", caps);
        INetSDK.setDeviceSystemInfo("rear.local", 37777, "accessControlManager.getCaps", caps);
        CCTVMainActivity main = openMainScreen(app);
        TabHomeFragment home = homeListing(main, "Entry", "Rear");
        int before = INetSDK.getControls("entry.local", 37777).size();

        doorButton(home, "Entry").performClick();
        waitFor(() -> app.getString(StringResourceIds.open_door_success).equals(ShadowToast.getTextOfLatestToast()));
        List<Object[]> controls = INetSDK.getControls("entry.local", 37777);
        assertEquals(before + 1, controls.size());
        assertEquals(0xFE, controls.get(before)[0]);
        assertEquals(0, ((NET_CTRL_ACCESS_OPEN) controls.get(before)[1]).nChannelID);

        doorButton(home, "Rear").performClick();
        waitFor(() -> app.getString(StringResourceIds.open_door_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(INetSDK.getControls("rear.local", 37777).isEmpty());
    }

    private static View doorButton(TabHomeFragment home, String name) {
        layout(home.getCurrentRecyclerView());
        return home.getCurrentRecyclerView().getChildAt(shownNames(home).indexOf(name)).findViewById(ViewIds.drav);
    }

    /** A door station added on the phone (one door), held with the password given. */
    private static void holdDoor(String name, String password) {
        Device device = new Device();
        device.setType(1);
        device.setDeviceType(8);
        device.setIp(name.toLowerCase() + ".local");
        device.setPort("37777");
        device.setDeviceName(name);
        device.setUserName("admin");
        device.setPassWord(password);
        DeviceManager.instance().addDevice(device);
        ChannelManager.instance().insertChannelsByDid(DBHelper.instance().getSequence("devices"), 1, "Channel");
    }

    // Cards by kind: a camera added with the new add flow (its serial typed on the manual
    // add page; it is online, so the flow binds it at once and the home takes it in) shows on
    // home as a camera card, whose more sheet has the share row.
    @Test
    public void cameraAddedWithTheAddFlowShowsACameraCardOnHome() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        // The camera has told the cloud what it is, and it is online.
        TelberenService.getInstance().deviceReports("CM24680135",
                JsonParser.parseString("{\"catalog\":\"IPC\",\"status\":\"online\"}").getAsJsonObject());
        try {
            signInOnMainScreen(app);
            // As the add-device provider's init and the add entry do, then the manual add page.
            AddDeviceStarter.INSTANCE.init(app);
            AddDeviceFlowProvider.INSTANCE.startAdd("", null, false);
            SmbManuallyAddActivity manual = Robolectric.buildActivity(SmbManuallyAddActivity.class,
                    new Intent(app, SmbManuallyAddActivity.class)).setup().get();
            ((EditText) manual.findViewById(AddDeviceViewIds.et_sn)).setText("CM24680135");
            manual.findViewById(AddDeviceViewIds.tv_go).performClick();
            Intent[] link = new Intent[1];
            waitFor(() -> link[0] != null || (link[0] = nextStarted(SmbLinkActivity.class)) != null);
            Robolectric.buildActivity(SmbLinkActivity.class, link[0]).setup();

            TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
            waitFor(() -> {
                layout(main.getWindow().getDecorView());
                return shownIds(home).contains("CM24680135");
            });
            RecyclerView list = home.getCurrentRecyclerView();
            layout(list);
            int row = shownIds(home).indexOf("CM24680135");
            assertEquals(DeviceType.NORMAL_IPC.ordinal(), list.findViewHolderForAdapterPosition(row).getItemViewType());
            list.getChildAt(row).findViewById(ViewIds.aciv_more).performClick();
            idle();
            DeviceMoreFragment more = find(main.getSupportFragmentManager(), DeviceMoreFragment.class);
            assertNotNull(findText(more.getView(), app.getString(StringResourceIds.message_msgtype_deviceshare)));
        } finally {
            AddDeviceFlowProvider.INSTANCE.asDeviceStateFlow().onCancel();
            unbindAtCloud("CM24680135");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    /** The ids of the devices the home lists, in their order. */
    private static List<String> shownIds(TabHomeFragment home) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = home.getCurrentRecyclerView();
        if (list != null && list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) {
                ids.add(((IDeviceEntity) item).getDeviceId());
            }
        }
        return ids;
    }

    // Cards by kind: a door station bound to the signed-in account at the cloud shows on
    // home as a door card.
    @Test
    public void signedInAccountsCloudDoorStationShowsTheDoorCard() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        // The station has told the cloud what it is (a door station, the cloud's type 12).
        TelberenService.getInstance().deviceReports("CLOUD-VTO-1",
                JsonParser.parseString("{\"catalog\":\"VTO\",\"deviceType\":\"12\"}").getAsJsonObject());
        bindAtCloud("CLOUD-VTO-1", "Lobby");
        try {
            signInOnMainScreen(app);
            TabHomeFragment home = homeListing(main, "Lobby");
            RecyclerView list = home.getCurrentRecyclerView();
            layout(list);
            int row = shownNames(home).indexOf("Lobby");
            assertEquals(DeviceType.DOORWAY.ordinal(), list.findViewHolderForAdapterPosition(row).getItemViewType());
        } finally {
            unbindAtCloud("CLOUD-VTO-1");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // The mine tab's "My files" row opens the local files page.
    @Test
    public void mineMyFilesOpensTheLocalFiles() throws Exception {
        CCTVMainActivity main = openMainScreen((AppEntrance) RuntimeEnvironment.getApplication());
        ((ViewGroup) main.findViewById(ViewIds.main_menu_layout)).getChildAt(2).performClick();
        idle();
        Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
        main.getSupportFragmentManager().findFragmentByTag("key_mine_fragment").getView().findViewById(ViewIds.miv_my_files).performClick();
        idle();
        Intent files = nextStarted(ContainActivity.class);
        assertNotNull(files);
        ContainActivity page = Robolectric.buildActivity(ContainActivity.class, files).setup().get();
        idle();
        assertTrue(page.getSupportFragmentManager().findFragmentById(ViewIds.content) instanceof LocalFileFragment);
    }

    // Back on the local files page in manage mode leaves manage mode and keeps the page open.
    @Test
    public void localFilesBackInManageModeLeavesManageModeAndStays() throws Exception {
        CCTVMainActivity main = openMainScreen((AppEntrance) RuntimeEnvironment.getApplication());
        ((ViewGroup) main.findViewById(ViewIds.main_menu_layout)).getChildAt(2).performClick();
        idle();
        Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
        main.getSupportFragmentManager().findFragmentByTag("key_mine_fragment").getView().findViewById(ViewIds.miv_my_files).performClick();
        idle();
        ContainActivity page = Robolectric.buildActivity(ContainActivity.class, nextStarted(ContainActivity.class)).setup().visible().get();
        idle();
        LocalFileFragment files = (LocalFileFragment) page.getSupportFragmentManager().findFragmentById(ViewIds.content);
        files.setManageMode(true);
        assertTrue(files.isManaging());
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertFalse(files.isManaging());
    }

    // The main screen asked for the mine tab with general_goto opens the general settings
    // once; coming back to the main screen does not open them again.
    @Test
    public void mineTabGeneralGotoOpensTheGeneralSettingsOnce() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        openMainScreen(app);
        org.robolectric.android.controller.ActivityController<CCTVMainActivity> main = mainScreens.get(mainScreens.size() - 1);
        main.newIntent(new Intent(app, CCTVMainActivity.class).putExtra("main_page_index", 3).putExtra("general_goto", 1));
        idle();
        assertNotNull(nextStarted(UniGeneralSettingActivity.class));
        main.pause().resume();
        idle();
        assertNull(nextStarted(UniGeneralSettingActivity.class));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // A reload the app asks for (HomeProvider.refreshHomeDevices: false posts the login event,
    // true the logout event, which shows the loading view) lists a device the app took in after the
    // home tab was drawn.
    @Test
    public void loginEventReloadsTheHomeList() {
        reloadShows("Gate", home -> RouterProviders.getHomeProvider().refreshHomeDevices(false));
    }

    @Test
    public void logoutEventReloadsTheHomeList() {
        reloadShows("Porch", home -> RouterProviders.getHomeProvider().refreshHomeDevices(true));
    }

    // Pull to refresh reads the held devices again, so a camera added meanwhile is listed.
    @Test
    public void pullToRefreshListsACameraAddedMeanwhile() {
        reloadShows("Shed", TabHomeFragment::onRefresh);
    }

    // Home device list: an account whose two cameras are bound at the cloud signs in on the
    // login page, and the login hands the main screen the sign-in (AppProvider.onLoginComplete: the
    // account's service address); the main screen asks the cloud for the account's devices, keeps
    // them, and the home lists both.
    @Test
    public void signedInAccountsCloudCamerasShowOnHome() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        bindAtCloud("CLOUD-CAM-1", "Garden");
        bindAtCloud("CLOUD-CAM-2", "Garage");
        try {
            signInOnMainScreen(app);
            homeListing(main, "Garden", "Garage");
        } finally {
            unbindAtCloud("CLOUD-CAM-1");
            unbindAtCloud("CLOUD-CAM-2");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // On the next start (the launcher again), the account still signed in, the home lists the
    // cloud cameras the sign-in kept.
    @Test
    public void signedInAccountsCloudCamerasShowAgainOnTheNextStart() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        bindAtCloud("CLOUD-CAM-4", "Gate");
        bindAtCloud("CLOUD-CAM-5", "Drive");
        try {
            signInOnMainScreen(app);
            homeListing(main, "Gate", "Drive");

            closeMainScreens(); // the app ends
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent[] started = new Intent[1];
            waitFor(() -> started[0] != null || (started[0] = nextStarted(CCTVMainActivity.class)) != null);
            CCTVMainActivity next = startMainScreen(started[0]);
            homeListing(next, "Gate", "Drive");
        } finally {
            unbindAtCloud("CLOUD-CAM-4");
            unbindAtCloud("CLOUD-CAM-5");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // Alarm messages: an alarm that a signed-in account's cloud camera reported shows on the
    // main screen's message tab after a pull to refresh.
    @Test
    public void signedInAccountsCloudAlarmShowsOnTheMessageTabAfterAPull() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        bindAtCloud("CLOUD-CAM-6", "Terrace");
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", 601L);
        alarm.addProperty("deviceId", "CLOUD-CAM-6");
        alarm.addProperty("childId", "0");
        alarm.addProperty("alarmMessageType", "videoMotion");
        alarm.addProperty("timeStr", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        TelberenService.getInstance().deviceAlarm("CLOUD-CAM-6", "0", alarm);
        try {
            signInOnMainScreen(app);
            homeListing(main, "Terrace");
            ((ViewGroup) main.findViewById(ViewIds.main_menu_layout)).getChildAt(1).performClick();
            idle();
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag("key_message_fragment");
            MessageAlarmFragment<?> messages = (MessageAlarmFragment<?>) tab.getChildFragmentManager().findFragmentById(ViewIds.content);
            ((SmartRefreshLayout) messages.getView().findViewById(ViewIds.refresh_layout)).autoRefresh();
            RecyclerView rows = messages.getView().findViewById(ViewIds.recyclerView);
            waitFor(() -> ((MessageAlarmAdapter) rows.getAdapter()).getData().stream().anyMatch(row -> row instanceof UniChannelLatestMessageInfo
                    && "CLOUD-CAM-6".equals(((UniChannelLatestMessageInfo) row).getDeviceId())));
        } finally {
            unbindAtCloud("CLOUD-CAM-6");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // Sharing: the more sheet of a signed-in account's cloud camera on home has the share
    // row, which opens the share page of that camera (its name on the page).
    @Test
    public void cloudCamerasShareRowOpensItsSharePage() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        bindAtCloud("CLOUD-CAM-3", "Porch");
        try {
            signInOnMainScreen(app);
            TabHomeFragment home = homeListing(main, "Porch");
            layout(home.getCurrentRecyclerView());
            home.getCurrentRecyclerView().getChildAt(shownNames(home).indexOf("Porch")).findViewById(ViewIds.aciv_more).performClick();
            idle();
            DeviceMoreFragment more = find(main.getSupportFragmentManager(), DeviceMoreFragment.class);
            View row = findText(more.getView(), app.getString(StringResourceIds.message_msgtype_deviceshare));
            while (!row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            row.performClick();
            idle();

            ShareHomeActivity share = Robolectric.buildActivity(ShareHomeActivity.class, nextStarted(ShareHomeActivity.class)).setup().get();
            waitFor(() -> share.findViewById(ViewIds.tv_device_name) != null);
            assertEquals("Porch", ((TextView) share.findViewById(ViewIds.tv_device_name)).getText().toString());
        } finally {
            unbindAtCloud("CLOUD-CAM-3");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    /** A new account signs in on the login page; the main screen gets what the login hands on. */
    static void signInOnMainScreen(AppEntrance app) throws Exception {
        logInNewAccount(app);
        idle();
    }

    /** A camera with one named channel, bound to the account at the cloud. */
    static void bindAtCloud(String sn, String name) throws Exception {
        UserDeviceBind bind = new UserDeviceBind();
        bind.data.deviceId = sn;
        ApiClient2.getInstance().request(bind, 1000);
        DeviceNameModify device = new DeviceNameModify();
        device.data.deviceId = sn;
        device.data.name = name;
        ApiClient2.getInstance().request(device, 1000);
        DeviceNameModify channel = new DeviceNameModify();
        channel.data.deviceId = sn;
        channel.data.channelId = "0";
        channel.data.name = name + " 1";
        ApiClient2.getInstance().request(channel, 1000);
    }

    static void unbindAtCloud(String sn) throws Exception {
        UserDeviceUnbind unbind = new UserDeviceUnbind();
        unbind.data.deviceId = sn;
        ApiClient2.getInstance().request(unbind, 1000);
    }

    private static void reloadShows(String name, java.util.function.Consumer<TabHomeFragment> reload) {
        holdYard();
        CCTVMainActivity main = openMainScreen((AppEntrance) RuntimeEnvironment.getApplication());
        // The home tab has drawn the devices the app holds before it takes in another one.
        TabHomeFragment home = homeListing(main, "Yard");
        hold(name); // no redraw yet
        idle();
        assertFalse(shownNames(home).contains(name));
        reload.accept(home);
        waitFor(() -> {
            layout(main.getWindow().getDecorView());
            return shownNames(home).contains(name);
        });
    }

    /** The main screen's home tab once it lists all the names (laid out as shown). */
    private static TabHomeFragment homeListing(CCTVMainActivity main, String... names) {
        TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
        waitFor(() -> {
            layout(main.getWindow().getDecorView());
            return shownNames(home).containsAll(List.of(names));
        });
        return home;
    }

    private static List<String> shownNames(TabHomeFragment home) {
        List<String> names = new ArrayList<>();
        RecyclerView list = home.getCurrentRecyclerView();
        if (list != null && list.getAdapter() instanceof BaseQuickAdapter) {
            for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItems()) {
                names.add(((IDeviceEntity) item).getDeviceName());
            }
        }
        return names;
    }

    // Log in: an account logged in on the login page stays logged in on the main screen (its
    // auto login signs the session in with the cloud again instead of sending the user back to
    // the login page).
    @Test
    public void loggedInAccountStaysLoggedInOnTheMainScreen() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        String account = logInNewAccount(app);

        openMainScreen(app);
        for (int i = 0; i < 40; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(null, nextStarted(LoginActivity.class));
        assertTrue(AppManager2.getAccountProvider().isLogin());
        assertEquals(account, AppManager2.getAccountProvider().getLoginAccount());
        AppManager2.getAccountProvider().logout(null); // later tests start logged out
    }

    // Main screen: cancelling the platform update prompt (PlatformUpgradeListener) keeps the
    // prompt's date for the account, so that day's prompt does not come again, and shows the notice.
    @Test
    public void platformPromptCancelKeepsTheDateAndShowsTheNotice() {
        CCTVMainActivity main = openMainScreen((AppEntrance) RuntimeEnvironment.getApplication());
        AppManager2.getAppProvider().setImouLC(true); // an account still on the old platform
        AppManager2.getAppProvider().setLoginState(100);
        String account = AppManager2.getUserProvider().getAccountEmail();
        String uuid = "1600000000000";
        String date = AppManager2.getAppProvider().getDateFormat().format(new java.util.Date(Long.parseLong(uuid)));
        AppManager2.getSettingProvider().saveUpdatePlatformDate(account, "");
        UpdatePlatformInfo info = new UpdatePlatformInfo();
        info.setUuid(uuid);
        info.setMessageMark(1);
        main.handleUpdatePlatformInfo(info);
        idle();
        UpdatePlatformDialog prompt = (UpdatePlatformDialog) main.getSupportFragmentManager().findFragmentByTag("UpdatePlatformDialog");
        prompt.getView().findViewById(ViewIds.cancelBtn).performClick();
        idle();
        AppManager2.getAppProvider().setImouLC(false);
        AppManager2.getAppProvider().setLoginState(0);
        assertEquals(date, AppManager2.getSettingProvider().getUpdatePlatformDate(account));
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(notice), notice instanceof CommonAlertDialog && notice.isShowing());
    }

    /** An account signed up with the cloud and logged in on the login page. */
    private static String logInNewAccount(AppEntrance app) throws Exception {
        String account = "main" + System.nanoTime() + "@example.com";
        GetValidCode code = new GetValidCode();
        code.data.account = account;
        code.data.type = "email";
        code.data.usage = "Register";
        ApiClient2.getInstance().request(code, 1000);
        RegisterV2 register = new RegisterV2();
        register.data.account = account;
        register.data.type = "email";
        register.data.password = StringUtils.getAccountPasswd("Secret7788");
        register.data.validCode = TelberenAccounts.getInstance().issuedCode(account);
        ApiClient2.getInstance().request(register, 1000);

        RouteNavigator.getInstance().build("/UserModule/activity/LoginActivity").withInt("from", 0).navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((DeviceShareInputLayout) login.findViewById(ViewIds.et_account)).setText(account);
        ((DeviceShareInputLayout) login.findViewById(ViewIds.et_password)).setText("Secret7788");
        login.findViewById(ViewIds.btn_login).performClick();
        waitFor(login::isFinishing);
        return account;
    }

    // App lock: a gesture set on the account security page on one start is asked on the next:
    // the next start opens the app's store (MMKV) again, finds the lock on, and the main router
    // opens the verification page with the gesture pad instead of the main screen.
    @Test
    public void gestureLockSetOnOneStartIsAskedOnTheNext() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        logInNewAccount(app);
        try {
            openMainScreen(app);

            WrapperAccountSecurityActivity security = Robolectric.buildActivity(WrapperAccountSecurityActivity.class,
                    new Intent(app, WrapperAccountSecurityActivity.class)).setup().get();
            security.findViewById(ViewIds.layout_gesture_verify).findViewById(ViewIds.switch_compat).performClick();
            Intent setGesture = shadowOf(security).getNextStartedActivityForResult().intent;
            GestureVerifyActivity gesture = Robolectric.buildActivity(GestureVerifyActivity.class, setGesture).setup().visible().get();
            idle();
            GestureVerifyActivityTest.draw(gesture.findViewById(ViewIds.pattern_locker_draw), 0, 1, 2, 5);
            idle();
            GestureVerifyActivityTest.draw(gesture.findViewById(ViewIds.pattern_locker_confirm), 0, 1, 2, 5);
            shadowOf(security).receiveResult(setGesture, shadowOf(gesture).getResultCode(), shadowOf(gesture).getResultIntent());
            idle();

            DhCacheHelper.INSTANCE.init(app); // the next start opens the store again
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent[] asked = new Intent[1];
            waitFor(() -> asked[0] != null || (asked[0] = nextStarted(AuthenticationLoginActivity.class)) != null);
            AuthenticationLoginActivity lock = Robolectric.buildActivity(AuthenticationLoginActivity.class, asked[0]).setup().get();
            idle();
            assertNotNull(find(lock.getSupportFragmentManager(), GestureHomeFragment.class));
        } finally {
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // Cloud storage: the main screen's page for main_page_index 1 lists a signed-in account's
    // camera of platform 2 with the channel whose package is in use, and no error layout.
    @Test
    public void mainScreensCloudStoragePageListsTheCamerasPackages() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        holdCloudStorage("CLOUD-CAM-6", "Lawn");
        try {
            signInOnMainScreen(app);
            mainScreens.get(mainScreens.size() - 1).newIntent(new Intent(app, CCTVMainActivity.class).putExtra("main_page_index", 1));
            idle();
            listsPackages(find(main.getSupportFragmentManager(), CloudStorageFragment.class), "Lawn 1");
        } finally {
            unbindAtCloud("CLOUD-CAM-6");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    // Cloud storage: page 5, which the main screen opens for a signed-in account
    // (openCloudStorageLogin), is the cloud storage page with the camera's package.
    @Test
    public void cloudStorageLoginOfASignedInAccountOpensTheCloudStoragePage() throws Exception {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        holdCloudStorage("CLOUD-CAM-7", "Pond");
        try {
            signInOnMainScreen(app);
            main.openCloudStorageLogin(false);
            ContainActivity page = Robolectric.buildActivity(ContainActivity.class, nextStarted(ContainActivity.class)).setup().visible().get();
            idle();
            listsPackages(find(page.getSupportFragmentManager(), CloudStorageFragment.class), "Pond 1");
        } finally {
            unbindAtCloud("CLOUD-CAM-7");
            AppManager2.getAccountProvider().logout(null); // later tests start logged out
        }
    }

    /** A camera of platform 2 bound at the cloud, whose channel has uploaded a recording. */
    private static void holdCloudStorage(String sn, String name) throws Exception {
        bindAtCloud(sn, name);
        JsonObject reported = new JsonObject();
        reported.addProperty("platform", 2);
        TelberenService.getInstance().deviceReports(sn, reported);
        JsonObject record = new JsonObject();
        record.addProperty("fileName", "cloud-" + sn);
        record.addProperty("startTime", System.currentTimeMillis() - 60000);
        record.addProperty("endTime", System.currentTimeMillis());
        TelberenService.getInstance().uploadCloudRecord(sn, "0", record);
    }

    private static void listsPackages(CloudStorageFragment<?> page, String channel) {
        assertNotNull(page);
        GridView grid = page.getView().findViewById(ViewIds.cloud_storage_gv);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(channel, ((ChannelEntity) grid.getAdapter().getItem(0)).getName());
        assertEquals(View.GONE, page.getView().findViewById(ViewIds.error_rl).getVisibility());
    }

    /** The start as the user goes through it: splash, consent, main screen. */
    private static CCTVMainActivity openMainScreen(AppEntrance app) {
        ConfigPrefs.setFirstSelectCountry(app, "DE"); // chosen on an earlier start: no country picker
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // the user allows notifications
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class) != null);
        PrivacyDialogFragment privacy = find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class);
        privacy.getView().findViewById(ViewIds.privacy_check).performClick();
        privacy.getView().findViewById(ViewIds.privacy_next).performClick();
        idle();
        Intent next = nextStarted(CCTVMainActivity.class);
        assertNotNull(next);
        CCTVMainActivity main = startMainScreen(next);
        idle();
        return main;
    }

    /** The main screens this test opened, each still taking the app's events until it is closed. */
    private static final List<org.robolectric.android.controller.ActivityController<CCTVMainActivity>> mainScreens = new ArrayList<>();

    private static CCTVMainActivity startMainScreen(Intent intent) {
        mainScreens.add(Robolectric.buildActivity(CCTVMainActivity.class, intent).setup().visible());
        return mainScreens.get(mainScreens.size() - 1).get();
    }

    // The app ends with the test: its main screens close (a later test's sign-in reaches its own).
    @After
    public void closeMainScreens() {
        for (org.robolectric.android.controller.ActivityController<CCTVMainActivity> main : mainScreens) {
            main.pause().stop().destroy();
        }
        mainScreens.clear();
        idle(); // what they still listened to lets go of them
    }

    static Intent nextStarted(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
