package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;

// Alarm hub: the confirm page of a new card links the card to the user picked for it: the user is
// saved on the hub with the card, and the page closes its wait dialog, says so and closes.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcAddCardConfirmActivityTest {

    @Test
    public void confirmedCardIsSavedWithThePickedUser() throws Exception {
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // as the add-card page opens it for the card the hub read
        Bundle extras = new Bundle();
        extras.putSerializable("Arc_Card_Bean", gson.fromJson("{\"result\":true,\"cardId\":\"C0FFEE01\"}", ArcCardBean.class));
        extras.putBoolean("from_arc_home", true);
        extras.putSerializable(AppConstant.DEVICE, gson.fromJson("{\"sn\":\"ARC-CARD-1\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11}", DeviceEntity.class));
        ArcAddCardConfirmActivity<?> page = Robolectric.buildActivity(ArcAddCardConfirmActivity.class,
                new Intent(app, ArcAddCardConfirmActivity.class).putExtras(extras)).setup().get();

        // the user picked on the associated-user page comes back as that page returns it
        page.findViewById(ViewIds.g).performClick();
        Intent pick = shadowOf(page).getNextStartedActivity();
        Bundle picked = new Bundle();
        picked.putSerializable("Arc_User_Bean", gson.fromJson("{\"id\":\"7\",\"name\":\"Anna\"}", ArcUserBean.class));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(AppConstant.BUNDLE_KEY, picked));

        page.findViewById(ViewIds.b).performClick();
        String saved = app.getString(StringResourceIds.emap_save_success);
        TestGateway.waitFor(() -> saved.equals(ShadowToast.getTextOfLatestToast())
                && page.getSupportFragmentManager().findFragmentByTag("base_progress_dialog") == null);
        assertEquals(saved, ShadowToast.getTextOfLatestToast());
        assertNull(page.getSupportFragmentManager().findFragmentByTag("base_progress_dialog"));
        assertTrue(page.isFinishing());
    }
}
