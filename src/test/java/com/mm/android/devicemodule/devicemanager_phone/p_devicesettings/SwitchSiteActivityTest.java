/*
 * Sets the signed-in user's info to two sites, opens the site-switching screen and checks that its
 * list holds both, with the first row named from orgName.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import app.scene.AccountSdk;

// The site-switching screen lists the sites of the signed-in user.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SwitchSiteActivityTest {

    @Test
    public void theUsersSitesAreListed() {
        // The user info must be set before the activity is built, since the assertions follow
        // setup with no waiting; each site carries only orgName and id.
        AccountSdk.getInstance().setUserInfo(new Gson().fromJson(
                "{\"currentUserSites\":[{\"orgName\":\"North gate\",\"id\":\"1\"},{\"orgName\":\"Yard\",\"id\":\"2\"}]}", UniUserInfo.class));
        SwitchSiteActivity page = Robolectric.buildActivity(SwitchSiteActivity.class).setup().get();

        RecyclerView sites = page.findViewById(ViewIds.rv_sites);
        // The count is taken from the adapter, which does not depend on the rows being laid out.
        assertEquals(2, sites.getAdapter().getItemCount());
        assertEquals("North gate", ((TextView) sites.getChildAt(0).findViewById(ViewIds.tv_site_name)).getText().toString());
    }
}
