package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import com.mm.android.mobilecommon.utils.SPUtils;
import router.RouteNavigator;

// J20 drawer: the main screen's drawer route opens the settings drawer; its settings rows show and
// the general settings row opens the general settings page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DrawerUniSettingActivityTest {

    @Test
    public void drawerShowsSettingsRowsAndOpensGeneralSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets this up before any page opens.
        SPUtils.init(app);
        RouteNavigator.init(app);
        RouteNavigator.getInstance().build("/MainModule/activity/DrawerUniSettingActivityPath").navigation();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DrawerUniSettingActivity.class.getName(), opened.getComponent().getClassName());

        DrawerUniSettingActivity activity = Robolectric.buildActivity(DrawerUniSettingActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : new int[]{ViewIds.local_config, ViewIds.general_setting, ViewIds.help, ViewIds.about}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }

        activity.findViewById(ViewIds.general_setting).performClick();
        assertEquals(UniGeneralSettingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
