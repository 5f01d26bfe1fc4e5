package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Alarm hub: the user list a new card is linked to (opened by the hub home's add card) loads the
// hub's users behind a wait dialog; pulling it down loads them again and the spinner stops when
// they are in.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcCardLinkUserListActivityTest {

    @Test
    public void pulledRefreshStopsWhenTheUsersAreIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-LINK-1", "[]");
        Intent intent = new Intent(app, ArcCardLinkUserListActivity.class)
                .putExtra(AppConstant.DEVICE, new Gson().fromJson(hub, DeviceEntity.class));
        ArcCardLinkUserListActivity<?> page = Robolectric.buildActivity(ArcCardLinkUserListActivity.class, intent).setup().get();
        TestGateway.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("base_progress_dialog") == null);

        SmartRefreshLayout refresh = page.findViewById(ViewIds.srl);
        refresh.autoRefresh();
        TestGateway.waitFor(() -> refresh.getState() == RefreshState.None);
        assertEquals(RefreshState.None, refresh.getState());
    }
}
