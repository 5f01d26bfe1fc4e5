package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.device.manager.UserDeviceBind;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.home.manager.DeviceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.api.legacy.DeviceConfigApi;
import app.ids.ViewIds;
import router.RouteNavigator;

// J17 sharing: the device settings' share row opens the share home through its route; an e-mail
// account typed on the share page and shared goes to the cloud (the stand-in's gateway), and the
// result page follows; the cloud's list of the account's devices counts the share, and cancelling
// it (the share view model, as the user detail page does) takes it back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ShareHomeActivityTest {

    @After
    public void forgetDevices() {
        DeviceManager.INSTANCE.setDevices(new ArrayList<>());
    }

    @Test
    public void typedAccountIsSharedAndTheResultShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        UserDeviceBind bind = new UserDeviceBind();
        bind.data.deviceId = "SHARE-IPC-1";
        ApiClient2.getInstance().request(bind, 1000);
        RouteNavigator.init(app);
        DeviceEntity camera = new DeviceEntity();
        camera.setDeviceId("SHARE-IPC-1");
        camera.setDeviceName("Porch");
        camera.setOnlineStatus(1);
        List<DeviceEntity> devices = new ArrayList<>();
        devices.add(camera);
        DeviceManager.INSTANCE.setDevices(devices);

        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
                .withString("device_id", "SHARE-IPC-1").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShareHomeActivity page = Robolectric.buildActivity(ShareHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) page.getSupportFragmentManager()
                .findFragmentById(ViewIds.nav_host_fragment)).getNavController();
        assertEquals(ViewIds.share_user, nav.getCurrentDestination().getId());

        ((DeviceShareInputLayout) page.findViewById(ViewIds.account_input)).setText("friend@example.com");
        page.findViewById(ViewIds.btn_share).performClick();
        TestGateway.waitFor(() -> nav.getCurrentDestination().getId() == ViewIds.share_result);
        assertEquals(ViewIds.share_result, nav.getCurrentDestination().getId());
        assertEquals(1, sharedUsers("SHARE-IPC-1"));

        ShareDeviceViewModel shares = new ViewModelProvider(page).get(ShareDeviceViewModel.class);
        shares.deleteShareDevice("SHARE-IPC-1", "", "friend@example.com");
        TestGateway.waitFor(() -> shares.getUiStateFlow().getReplayCache().get(0) instanceof ShareState.ShareUserState);
        assertTrue(((ShareState.ShareUserState) shares.getUiStateFlow().getReplayCache().get(0)).getResult());
        assertEquals(0, sharedUsers("SHARE-IPC-1"));
    }

    private static int sharedUsers(String deviceId) throws Exception {
        for (GetShareDeviceListResp.DataBean device : DeviceConfigApi.getShareDeviceList("-1").data) {
            if (deviceId.equals(device.deviceId)) {
                return device.sharedUserCount;
            }
        }
        return -1;
    }
}
