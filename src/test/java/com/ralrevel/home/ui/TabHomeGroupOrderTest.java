/*
 * Robolectric tests that start the app at the splash screen, accept the privacy dialog and open
 * the main activity, then check how the home tab reacts to group and menu changes. openMainScreen
 * follows the started intents to CCTVMainActivity and keeps its controller in a static field so
 * reset can destroy it after each test. reset also empties the process-wide group and device
 * singletons and the Picasso singleton, so each test starts from the same state. Results arrive on
 * the looper asynchronously, so the tests drain it with idle and poll with waitFor, which idles
 * and sleeps between checks.
 */
package com.ralrevel.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.gsa_entrance.AppEntrance;
import com.mm.android.gsa_entrance.ShadowMMKV;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.PrivacyDialogFragment;
import com.ralrevel.bean.GroupEntity;
import com.ralrevel.add_device.StringResourceIds;
import com.ralrevel.home.manager.GroupManager2;
import com.ralrevel.home.viewmodel.HomeShareViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;

// After the group order is saved (GroupListFragment stores it with GroupManager2.setGroups(.., 2)),
// the home tab rebuilds its group tabs and keeps showing the group the user had selected.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class})
public class TabHomeGroupOrderTest {

    @After
    public void reset() throws Exception {
        if (mainScreen != null) { // the app ends with the test
            mainScreen.pause().stop().destroy();
            mainScreen = null;
            idle();
        }
        // GroupManager2 and the home DeviceManager outlive a test, so groups, devices and the
        // selected group would otherwise carry into the next test; "-1" is the id the selection is
        // put back to.
        GroupManager2.INSTANCE.clearGroups();
        com.ralrevel.home.manager.DeviceManager.INSTANCE.clearDevices();
        GroupManager2.INSTANCE.selectGroup("-1");
        // Picasso keeps its instance in the private static field singleton; nulling it by
        // reflection makes the next test's application build a new one instead of reusing this
        // test's.
        java.lang.reflect.Field singleton = com.squareup.picasso.Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    @Test
    public void savedGroupOrderKeepsTheSelectedGroupOnScreen() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        // The device goes into the app database before the main screen opens, so the home list has
        // an item to load.
        Device device = new Device();
        device.setType(0);
        device.setDeviceType(1);
        device.setIp("yard.local");
        device.setPort("37777");
        device.setDeviceName("Yard");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        // getSequence("devices") gives the id of the row just added, so the single channel is
        // attached to this device.
        ChannelManager.instance().insertChannelsByDid(DBHelper.instance().getSequence("devices"), 1, "Channel");

        CCTVMainActivity main = openMainScreen(app);
        TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
        // The home list must have loaded the device before groups change, otherwise the later
        // pager checks would run against an empty screen.
        waitFor(() -> home.getCurrentRecyclerView() != null && home.getCurrentRecyclerView().getAdapter() != null
                && home.getCurrentRecyclerView().getAdapter().getItemCount() > 0);

        // With two groups the pager holds at least three pages: one before the groups, then Garden
        // at index 1 and Gate at index 2, hence the wait for a count of 3 or more.
        GroupManager2.INSTANCE.setGroups(Arrays.asList(new GroupEntity("101", "Garden"), new GroupEntity("102", "Gate")), 1);
        waitFor(() -> home.fragmentAdapter.getItemCount() >= 3);
        ViewPager2 pager = home.getView().findViewById(ViewIds.vp2);
        pager.setCurrentItem(2, false); // the user opens "Gate"
        idle();

        // The reversed order moves Gate from index 2 to index 1 and Garden to index 2.
        GroupManager2.INSTANCE.setGroups(Arrays.asList(new GroupEntity("102", "Gate"), new GroupEntity("101", "Garden")), 2);
        // The adapter's list changing to the new order shows the rebuild has happened; asserting
        // on the pager before that would still see the old pages.
        waitFor(() -> "102".equals(home.fragmentAdapter.getGroups().get(1).getGroupId()));
        idle();
        // The pager follows the group rather than the index: had it stayed at 2 it would now show
        // Garden.
        assertEquals(1, pager.getCurrentItem());
    }

    // The group menu's card entry switches the home list's display mode.
    @Test
    public void groupMenuEntrySwitchesTheCardMode() throws InterruptedException {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        CCTVMainActivity main = openMainScreen(app);
        TabHomeFragment home = find(main.getSupportFragmentManager(), TabHomeFragment.class);
        // The provider is scoped to the activity, so this is the same HomeShareViewModel instance
        // the home fragment uses.
        HomeShareViewModel share = new ViewModelProvider(main).get(HomeShareViewModel.class);
        assertFalse(share.isBigCardMode());

        Thread.sleep(600); // a tap within 500 ms of the last one is dropped as a fast click
        home.getView().findViewById(ViewIds.iv_groups_setting).performClick();
        idle();
        // The popup's content is measured and laid out in a 1080 x 1920 area before the text
        // search runs over it.
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 1920);
        View entry = findText(menu, app.getString(StringResourceIds.Common_Home_Group_Change_Big_Card));
        assertNotNull(entry);
        // The matched TextView may not carry the click itself, so the walk goes up the parents
        // until it reaches the view that has a click listener.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        idle();
        assertTrue(share.isBigCardMode());
    }

    // Depth-first search that returns the first TextView whose text equals the given string, or
    // null; contentEquals compares any CharSequence, including styled text.
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Presets the country and grants the notification permission, then builds the splash activity
    // and waits for its privacy dialog.
    private static CCTVMainActivity openMainScreen(AppEntrance app) {
        ConfigPrefs.setFirstSelectCountry(app, "DE");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class) != null);
        PrivacyDialogFragment privacy = find(splash.getSupportFragmentManager(), PrivacyDialogFragment.class);
        // Checking the box comes before tapping next, in the same order as a user would go through
        // the dialog.
        privacy.getView().findViewById(ViewIds.privacy_check).performClick();
        privacy.getView().findViewById(ViewIds.privacy_next).performClick();
        idle();
        // The splash may start other activities first; those intents are skipped until one targets
        // CCTVMainActivity.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !CCTVMainActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        // visible() attaches the activity's window so its views get laid out like a real screen.
        mainScreen = Robolectric.buildActivity(CCTVMainActivity.class, next).setup().visible();
        idle();
        return mainScreen.get();
    }

    /** The main screen the test opened: it takes the app's events (a later test's sign-in) until it closes. */
    private static org.robolectric.android.controller.ActivityController<CCTVMainActivity> mainScreen;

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

    // Runs UI thread tasks including delayed ones, then idles the main looper for anything they
    // posted.
    private static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Up to 60 rounds of idle plus a 50 ms sleep, about 3 s, give background threads real time to
    // post their results; an interrupt returns without the final assert.
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 60 && !condition.getAsBoolean(); i++) {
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
