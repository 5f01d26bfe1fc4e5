package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;
import app.resources4.StringIds;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;
import com.mm.android.mobilecommon.utils.SPUtils;
import router.RouteNavigator;

// Drawer: the main screen's drawer route opens the settings drawer; its settings rows show and
// the general settings row opens the general settings page. Local settings and more
// functions open from its rows.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DrawerUniSettingActivityTest {

    @Test
    public void drawerShowsSettingsRowsAndOpensGeneralSettings() {
        DrawerUniSettingActivity activity = openDrawer(RuntimeEnvironment.getApplication());
        for (int id : new int[]{ViewIds.local_config, ViewIds.general_setting, ViewIds.help, ViewIds.about}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        activity.findViewById(ViewIds.general_setting).performClick();
        assertEquals(UniGeneralSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Local settings: the drawer's local settings row opens the page, whose Country row names
    // the country chosen at the start.
    @Test
    public void localSettingsNameTheChosenCountry() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        ConfigPrefs.setFirstSelectCountry(app, "DE");
        DrawerUniSettingActivity drawer = openDrawer(app);
        drawer.findViewById(ViewIds.local_config).performClick();
        Intent opened = shadowOf(drawer).getNextStartedActivity();
        UniLocalSettingActivity page = Robolectric.buildActivity(UniLocalSettingActivity.class, opened).setup().get();

        MultiItemView country = page.findViewById(ViewIds.miv_location);
        for (int i = 0; i < 60 && country.getRightText().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Germany", country.getRightText());
    }

    // More functions: the drawer's row opens the page, whose Alexa and Google Home entries show
    // their names and open their setup guides.
    @Test
    public void moreFunctionsShowTheGuideEntries() {
        Application app = RuntimeEnvironment.getApplication();
        DrawerUniSettingActivity drawer = openDrawer(app);
        drawer.findViewById(ViewIds.more_func).performClick();
        Intent opened = shadowOf(drawer).getNextStartedActivity();
        UniMoreFuncActivity page = Robolectric.buildActivity(UniMoreFuncActivity.class, opened).setup().get();

        int[] entries = {ViewIds.b, ViewIds.c};
        int[] names = {StringIds.me_more_func_alexa, StringIds.me_more_func_google_home};
        for (int i = 0; i < entries.length; i++) {
            View entry = page.findViewById(entries[i]);
            assertEquals(app.getString(names[i]), ((TextView) ((ViewGroup) entry).getChildAt(0)).getText().toString());
            entry.performClick();
            Intent guide = shadowOf(page).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), guide.getComponent().getClassName());
            assertEquals(names[i], guide.getIntExtra("title_center", -1));
        }
    }

    /** The main screen's drawer route, as the main screen takes it. */
    private static DrawerUniSettingActivity openDrawer(Application app) {
        // The application's start (AppEntrance) sets this up before any page opens.
        SPUtils.init(app);
        RouteNavigator.init(app);
        RouteNavigator.getInstance().build("/MainModule/activity/DrawerUniSettingActivityPath").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawerUniSettingActivity.class.getName(), opened.getComponent().getClassName());

        DrawerUniSettingActivity activity = Robolectric.buildActivity(DrawerUniSettingActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
