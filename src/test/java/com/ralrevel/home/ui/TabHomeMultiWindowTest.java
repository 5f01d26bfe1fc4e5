/*
 * Robolectric test of the home tab's multi-camera button and the multi-window preview it opens.
 * Three devices are stored in the app database, two with the password "admin" and one with
 * "wrong", and the active network is made to report Wi-Fi before the main screen opens through the
 * splash and privacy dialog. The test taps the button, picks the preview's intent out of the
 * started activities, builds that activity and collects the IPs of the windows whose stream plays.
 * After each test the main screen is destroyed, the Picasso singleton reset and the three devices
 * removed by IP, since the database stays open for the process.
 */
package com.ralrevel.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.gsa_entrance.AppEntrance;
import com.mm.android.gsa_entrance.ShadowMMKV;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.PrivacyDialogFragment;
import com.ralrevel.play.ui.activity.MultiWindowPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.ViewModelProvider;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.camera.RTCamera.DirectRTCameraParam;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.ralrevel.play.ui.viewmodel.MultiWindowPreviewViewModel;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;

// On the home tab the multi-camera button opens the multi-window preview of the selected
// group ("-1", all devices) when a held camera can be shown (on Wi-Fi); it plays the held devices
// that log in.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class})
public class TabHomeMultiWindowTest {

    @After
    public void releasePicasso() throws Exception {
        // Destroying the main screen first stops it from handling events of the next test.
        if (mainScreen != null) { // the app ends with the test
            mainScreen.pause().stop().destroy();
            mainScreen = null;
            idle();
        }
        // Picasso keeps its instance in the private static field singleton; nulling it makes the
        // next test's application build a new one.
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The device store stays open for the process: the next test starts without these devices.
        for (String ip : new String[] {"attic.local", "garage.local", "cellar.local"}) {
            DeviceManager.instance().deleteDeviceByIp(ip);
        }
    }

    @Test
    public void multiCameraButtonOpensTheMultiWindowPreview() throws InterruptedException {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        // Attic and Garage use the password "admin", Cellar uses "wrong", so only the first two
        // are expected to play.
        storeDevice("attic.local", "Attic", "admin");
        storeDevice("garage.local", "Garage", "admin");
        storeDevice("cellar.local", "Cellar", "wrong");
        // The active network's capabilities are replaced with ones carrying TRANSPORT_WIFI, which
        // is what makes a camera showable here.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);

        CCTVMainActivity main = openMainScreen(app);
        TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
        // Each round lays out the whole window at 1080 x 1920 so the home list can create its
        // items before the count is checked.
        waitFor(() -> {
            layout(main.getWindow().getDecorView());
            return home.getCurrentRecyclerView() != null && home.getCurrentRecyclerView().getAdapter() != null
                    && home.getCurrentRecyclerView().getAdapter().getItemCount() > 0;
        });
        // Intents started while the app opened are dropped, so the search after the tap only sees
        // what the tap started.
        shadowOf(app).clearNextStartedActivities();

        Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
        // Like the other taps, the click is sent straight to the view found by id.
        home.getView().findViewById(ViewIds.tv_play_multi_camera).performClick();
        Intent[] opened = new Intent[1];
        // Polls up to 100 rounds of about 50 ms each, about 5 s, because the preview is started
        // asynchronously after the tap.
        for (int i = 0; i < 100 && opened[0] == null; i++) {
            idle();
            opened[0] = nextStarted(MultiWindowPreviewActivity.class);
            Thread.sleep(50);
        }
        assertNotNull(opened[0]);
        // "-1" is the selected group, meaning all devices.
        assertEquals("-1", opened[0].getStringExtra("play_multi_window_current_group_id"));

        // The page plays the windows of the two devices whose password is right, not the third.
        ActivityController<MultiWindowPreviewActivity> controller = Robolectric.buildActivity(MultiWindowPreviewActivity.class, opened[0]).setup();
        MultiWindowPreviewActivity page = controller.get();
        // The provider is scoped to the page, so this is the same view model and player the page
        // drives.
        PlayManagerProxy player = new ViewModelProvider(page).get(MultiWindowPreviewViewModel.class).getPlayManager();
        // Three cameras, one per stored device, means every window was created, including the one
        // expected not to play.
        waitFor(() -> player.getAllCameras().size() >= 3);
        idle();
        List<String> playing = new ArrayList<>();
        // Only windows whose stream plays are counted; each window's camera parameters carry the
        // login IP used to name the device.
        for (PlayerWindowInfo window : player.getAllPlayerWindowInfo()) {
            if (player.isStreamPlayed(window.getWinIndex())) {
                playing.add(((DirectRTCameraParam) window.getCamera().getCameraParam()).getLoginExtInfo().getIP());
            }
        }
        // The list is the failure message, so a failing run shows which devices did play.
        assertTrue(playing.toString(), playing.containsAll(Arrays.asList("attic.local", "garage.local")) && !playing.contains("cellar.local"));
        // The preview is destroyed so its player does not keep running into the next test.
        controller.pause().stop().destroy();
    }

    // Each call adds a device on port 37777 and then one channel for the id that the devices
    // table's sequence reports, the row just added.
    private static void storeDevice(String ip, String name, String password) {
        Device device = new Device();
        device.setType(0);
        device.setDeviceType(1);
        device.setIp(ip);
        device.setPort("37777");
        device.setDeviceName(name);
        device.setUserName("admin");
        device.setPassWord(password);
        DeviceManager.instance().addDevice(device);
        ChannelManager.instance().insertChannelsByDid(DBHelper.instance().getSequence("devices"), 1, "Channel");
    }

    private static CCTVMainActivity openMainScreen(AppEntrance app) {
        ConfigPrefs.setFirstSelectCountry(app, "DE");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class) != null);
        PrivacyDialogFragment privacy = find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class);
        privacy.getView().findViewById(ViewIds.privacy_check).performClick();
        privacy.getView().findViewById(ViewIds.privacy_next).performClick();
        idle();
        // nextStarted skips any other activities the splash started.
        Intent next = nextStarted(CCTVMainActivity.class);
        assertNotNull(next);
        // visible() attaches the window so the home list gets laid out.
        mainScreen = Robolectric.buildActivity(CCTVMainActivity.class, next).setup().visible();
        idle();
        return mainScreen.get();
    }

    /** The main screen the test opened: it takes the app's events (a later test's sign-in) until it closes. */
    private static ActivityController<CCTVMainActivity> mainScreen;

    // Pops started intents until one targets the given class; intents without a component are
    // skipped, skipped intents are gone from the queue, and null means none was found.
    private static Intent nextStarted(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !type.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    // Returns the first fragment of the given type among the manager's fragments, or null; child
    // fragments are not searched.
    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    // Exact 1080 x 1920 measure and layout, as a full phone screen.
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    // Runs UI thread tasks including delayed ones, then idles the main looper for anything they
    // posted.
    private static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of idle plus a 50 ms sleep, about 10 s, as logins and players start in
        // the background; an interrupt returns without the final assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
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
