package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import app.ralbera.ConfigPrefs;

// App settings: with the user-experience setting stored as on, the screen shows its switch
// selected, and a tap turns it off at once, both on screen and in the stored setting.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UniUserExperienceActivityTest {

    @Test
    public void tapTurnsTheStoredSettingOff() {
        Context app = BaseApp.Companion.getAppContext();
        ConfigPrefs.setFlurryEnable(app, true);

        UniUserExperienceActivity activity = Robolectric.buildActivity(UniUserExperienceActivity.class).setup().get();
        View checkbox = activity.findViewById(ViewIds.user_experience_checkbox);
        assertTrue(checkbox.isSelected());

        checkbox.performClick();
        assertFalse(checkbox.isSelected());
        assertFalse(ConfigPrefs.isFlurryEnabled(app));
    }
}
