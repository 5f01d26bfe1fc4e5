package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.BaseApp;
import com.mm.android.mobilecommon.utils.DrakThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// App settings: with the theme stored as following the system (which is light), turning the
// switch off shows the light/dark choice with light selected and stores the choice at once.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DarkThemeActivityTest {

    @Test
    public void turningFollowSystemOffStoresIt() {
        Context app = BaseApp.Companion.getAppContext();
        DrakThemeUtils.setNightModeFollowingSystem(app, true);

        DarkThemeActivity activity = Robolectric.buildActivity(DarkThemeActivity.class).setup().get();
        View followSwitch = activity.findViewById(ViewIds.follow_system_switch);
        assertTrue(followSwitch.isSelected());

        followSwitch.performClick();
        assertFalse(followSwitch.isSelected());
        assertTrue(activity.findViewById(ViewIds.dark_theme_ll_container).getVisibility() == View.VISIBLE);
        assertTrue(activity.findViewById(ViewIds.dark_theme_light_iv).isSelected());
        assertFalse(DrakThemeUtils.isNightModeFollowingSystem(app));
    }
}
