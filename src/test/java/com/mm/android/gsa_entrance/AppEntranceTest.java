package com.mm.android.gsa_entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

// J1 start: the application's onCreate runs whole (its native libraries and MMKV's are no-ops once
// their packages are instrumented) and sets up the providers and the router; the launcher asks for
// consent, and once the user ticks and goes on, the main router opens the main screen, whose
// bottom bar shows the first drawer group's tabs: home, messages, mine.
@RunWith(RobolectricTestRunner.class)
@Config(application = AppEntrance.class, instrumentedPackages = {"com.mm.android.gsa_entrance", "com.tencent.mmkv"},
        shadows = {ShadowMMKV.class})
public class AppEntranceTest {

    @Test
    public void startConsentOpensTheMainScreen() {
        AppEntrance app = (AppEntrance) RuntimeEnvironment.getApplication();
        assertSame(app, AppEntrance.getInstance());
        assertNotNull(RouteNavigator.getInstance().build("/user/service").navigation());

        ConfigPrefs.setFirstSelectCountry(app, "DE"); // chosen on an earlier start: no country picker
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // the user allows notifications
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        PrivacyDialogFragment privacy = null;
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PrivacyDialogFragment) {
                privacy = (PrivacyDialogFragment) fragment;
            }
        }
        assertNotNull(privacy);
        privacy.getView().findViewById(ViewIds.privacy_check).performClick();
        privacy.getView().findViewById(ViewIds.privacy_next).performClick();
        idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && (next.getComponent() == null
                || !CCTVMainActivity.class.getName().equals(next.getComponent().getClassName()))) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);

        CCTVMainActivity main = Robolectric.buildActivity(CCTVMainActivity.class, next).setup().get();
        idle();
        ViewGroup bar = main.findViewById(ViewIds.main_menu_layout);
        int[] names = {StringResourceIds.bottom_bar_index, StringResourceIds.update_event_event, StringResourceIds.bottom_bar_me};
        assertEquals(names.length, bar.getChildCount());
        for (int i = 0; i < names.length; i++) {
            HomeBottomTabView tab = (HomeBottomTabView) bar.getChildAt(i);
            String label = ((TextView) tab.findViewById(ViewIds.menu_bottom_tv)).getText().toString();
            System.out.println("main screen tab " + i + ": " + label);
            assertEquals(app.getString(names[i]), label);
        }
    }

    private static void idle() {
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
