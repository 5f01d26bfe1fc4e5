/*
 * Signs a user in through AccountSdk, opens TimeZoneSelectActivity for area index 0, waits for the
 * zone list to fill, and then taps the second row. The pick must come back as the activity result.
 * The result code must be -1, which is Activity.RESULT_OK, and a TimeZoneEntity under the "city"
 * extra must have the same name as adapter item 1. The activity must also be finishing. The After
 * hook clears the account so that no sign-in carries over into later tests.
 */
package com.mm.android.deviceaddphone.p_timezone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.ids.ViewIds;
import app.scene.AccountSdk;

// Device time zone: signed in, the time zone page (opened as TimeZoneConfigActivity opens it)
// lists the cloud's time zones (DeviceApiImpl.listTimeZones), and picking one returns it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class TimeZoneSelectActivityTest {

    // AccountSdk keeps the signed-in user in memory beyond the test's application: end the session.
    @After
    public void signOut() {
        AccountSdk.getInstance().clear();
    }

    @Test
    public void signedInThePageListsTheZonesAndReturnsThePick() throws Exception {
        UniUserInfo user = new UniUserInfo();
        user.setEmail("test@example.com");
        AccountSdk.getInstance().setUserInfo(user);
        AccountSdk.getInstance().setUserToken("test@example.com", "token");
        AccountSdk.getInstance().setLoggedIn(true);

        Intent intent = new Intent(BaseApp.Companion.getAppContext(), TimeZoneSelectActivity.class).putExtra("AreaIndex", 0);
        TimeZoneSelectActivity<?> page = Robolectric.buildActivity(TimeZoneSelectActivity.class, intent).setup().get();
        ListView zones = page.findViewById(ViewIds.time_zone_list);
        // The list fills in later, so TestGateway.waitFor polls until the adapter has rows. The
        // assert on the next line fails if the wait ran out first.
        TestGateway.waitFor(() -> zones.getAdapter().getCount() > 0);
        assertTrue(zones.getAdapter().getCount() > 0);

        // Position 1 and id 1 pick the second row. The view argument is null because only the
        // list's item click listener is exercised.
        zones.performItemClick(null, 1, 1);
        ShadowActivity shadow = shadowOf(page);
        assertEquals(-1, shadow.getResultCode());
        TimeZoneEntity picked = (TimeZoneEntity) shadow.getResultIntent().getSerializableExtra("city");
        // The returned zone is compared with adapter item 1 by name, not by object identity.
        assertEquals(((TimeZoneEntity) zones.getAdapter().getItem(1)).getName(), picked.getName());
        assertTrue(page.isFinishing());
    }
}
