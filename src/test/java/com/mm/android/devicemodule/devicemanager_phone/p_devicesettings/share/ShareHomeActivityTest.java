/*
 * Drives the device share flow end to end under Robolectric. The tests put a device into
 * DeviceManager and open ShareHomeActivity through RouteNavigator; the first two first bind that
 * device through ApiClient2. They then follow the nav graph's current destination. Cloud state is
 * read back through DeviceConfigApi.getShareDeviceList, and the sharedUsers helper returns that
 * device's sharedUserCount from it. The third test does not call the cloud for the delete: it
 * writes a BatchDelChnShareState with no payload into the view model's private state flow by
 * reflection, then inspects shown toasts. Shared singletons are emptied after each test.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.BaseApp;
import com.galtedex.core.utils.ActivityUtils;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.activitys.ShareHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.fragments.share_detail.ShareChannelDetailFragment;
import com.mm.android.devicemodule.devicemanager_phone.widget.DeviceShareInputLayout;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareDeviceViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.viewmodel.ShareState;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.talberel.autonet.dhcorecommon.bean.GetShareDeviceListResp;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.device.manager.UserDeviceBind;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.home.manager.DeviceManager;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.api.legacy.DeviceConfigApi;
import app.scene.AccountSdk;
import app.ids.ViewIds;
import kotlinx.coroutines.flow.MutableStateFlow;
import router.RouteNavigator;

// Sharing: the device settings' share row opens the share home through its route; an e-mail
// account typed on the share page and shared goes to the cloud (the stand-in's gateway), and the
// result page follows; the cloud's list of the account's devices counts the share, and cancelling
// it (the share view model, as the user detail page does) takes it back. The share user page
// lists the people the cloud says a device is shared with and cancels one, after a notice dialog.
// A channel's share detail page whose delete comes back with no reply tells only of the failure.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ShareHomeActivityTest {

    /**
     * DeviceManager.INSTANCE and AccountSdk.getInstance() are process-wide singletons. Emptying
     * them here keeps one test's device list and signed-in user out of the next test.
     */
    @After
    public void forgetDevices() {
        DeviceManager.INSTANCE.setDevices(new ArrayList<>());
        AccountSdk.getInstance().clear();
    }

    @Test
    public void typedAccountIsSharedAndTheResultShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        // The device is bound in the cloud first, so the share and the share list below have a
        // device of this id to act on.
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

        // Navigating through the route only records the started Intent on the application's
        // shadow. The next line takes that Intent and builds the activity from it, so the page
        // receives the same device_id extra.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
                .withString("device_id", "SHARE-IPC-1").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ShareHomeActivity page = Robolectric.buildActivity(ShareHomeActivity.class, intent).setup().get();
        // Idling the main looper lets the NavHostFragment settle on its start destination before
        // the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = ((NavHostFragment) page.getSupportFragmentManager()
                .findFragmentById(ViewIds.nav_host_fragment)).getNavController();
        // A route carrying only device_id lands on the share user destination.
        assertEquals(ViewIds.share_user, nav.getCurrentDestination().getId());

        ((DeviceShareInputLayout) page.findViewById(ViewIds.account_input)).setText("friend@example.com");
        page.findViewById(ViewIds.btn_share).performClick();
        // The share reaches the cloud asynchronously, so the test polls until the graph moves to
        // the result page.
        TestGateway.waitFor(() -> nav.getCurrentDestination().getId() == ViewIds.share_result);
        assertEquals(ViewIds.share_result, nav.getCurrentDestination().getId());
        // sharedUsers queries the cloud again. A count of 1 proves the share was stored, not only
        // that the page moved on.
        assertEquals(1, sharedUsers("SHARE-IPC-1"));

        // A provider scoped to the activity returns that activity's own ShareDeviceViewModel
        // instance, not a new one on each call.
        ShareDeviceViewModel shares = new ViewModelProvider(page).get(ShareDeviceViewModel.class);
        shares.deleteShareDevice("SHARE-IPC-1", "", "friend@example.com");
        // For a state flow, the replay cache holds the latest state. The wait ends once that state
        // is a ShareUserState, whose result flag tells whether the cancel succeeded.
        TestGateway.waitFor(() -> shares.getUiStateFlow().getReplayCache().get(0) instanceof ShareState.ShareUserState);
        assertTrue(((ShareState.ShareUserState) shares.getUiStateFlow().getReplayCache().get(0)).getResult());
        // The cloud count returning to 0 confirms that the cancel reached the cloud.
        assertEquals(0, sharedUsers("SHARE-IPC-1"));
    }

    @Test
    public void shareIsCancelledFromTheShareUserPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        UserDeviceBind bind = new UserDeviceBind();
        bind.data.deviceId = "SHARE-IPC-2";
        ApiClient2.getInstance().request(bind, 1000);
        // The share is created directly through DeviceConfigApi before the page opens, so the
        // device already has one shared user.
        DeviceConfigApi.setShareDevice("neighbour@example.com", "", "SHARE-IPC-2", "VideoPlay");
        RouteNavigator.init(app);
        DeviceEntity camera = new DeviceEntity();
        camera.setDeviceId("SHARE-IPC-2");
        List<DeviceEntity> devices = new ArrayList<>();
        devices.add(camera);
        DeviceManager.INSTANCE.setDevices(devices);

        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
                .withString("device_id", "SHARE-IPC-2").navigation(app);
        ShareHomeActivity page = Robolectric.buildActivity(ShareHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        NavController nav = ((NavHostFragment) page.getSupportFragmentManager()
                .findFragmentById(ViewIds.nav_host_fragment)).getNavController();
        // The test waits until DataManagementHelp lists one shared friend before clicking, so the
        // click acts on loaded data.
        TestGateway.waitFor(() -> DataManagementHelp.INSTANCE.getSharedUserInfo().getShareFriendInfolist().size() == 1);
        // The user list appears only after this navigation, hence the wait for shared_user_rv on
        // the next line.
        page.findViewById(ViewIds.item_layout).performClick();
        TestGateway.waitFor(() -> page.findViewById(ViewIds.shared_user_rv) != null);
        RecyclerView users = page.findViewById(ViewIds.shared_user_rv);
        assertEquals(1, users.getAdapter().getItemCount());
        // Robolectric does not lay out views by itself. The list is measured and laid out at 1080
        // by 1920 so the RecyclerView creates its first child view, which the click needs.
        users.measure(0, 0);
        users.layout(0, 0, 1080, 1920);
        users.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ViewIds.share_device_detail, nav.getCurrentDestination().getId());

        page.findViewById(ViewIds.delete_share_btn).performClick();
        // Delete first shows a dialog. The latest dialog must contain the common alert hint text,
        // and its confirm button is found by its label and clicked.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.common_alert_hint)));
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.mobile_common_confirm)).performClick();
        // sharedUsersOrFail turns an exception from the cloud call into -1, so a failing poll
        // keeps waiting instead of ending the test. The final assertion uses sharedUsers, so a
        // real failure still throws.
        TestGateway.waitFor(() -> sharedUsersOrFail("SHARE-IPC-2") == 0);
        assertEquals(0, sharedUsers("SHARE-IPC-2"));
    }

    @Test
    public void refusedChannelDeleteShowsOnlyTheFailure() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        TestGateway.useCloud();
        ActivityUtils.init(app);
        // The user stored in the AccountSdk singleton has only an openUserId; forgetDevices clears
        // it after the test.
        AccountSdk.getInstance().setUserInfo(new Gson().fromJson("{\"openUserId\":\"me-1\"}", UniUserInfo.class));
        RouteNavigator.init(app);
        DeviceEntity camera = new DeviceEntity();
        camera.setDeviceId("SHARE-IPC-3");
        List<DeviceEntity> devices = new ArrayList<>();
        devices.add(camera);
        DeviceManager.INSTANCE.setDevices(devices);

        // Navigating by action id needs the action to be reachable from the current destination.
        // The test relies on open_share_detail to place the graph where the
        // share-detail-to-channel-detail action resolves.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
                .withString("device_id", "SHARE-IPC-3").withBoolean("open_share_detail", true).navigation(app);
        ShareHomeActivity page = Robolectric.buildActivity(ShareHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        NavHostFragment host = (NavHostFragment) page.getSupportFragmentManager().findFragmentById(ViewIds.nav_host_fragment);
        // The channel id, name and permissions travel as the channel detail destination's
        // arguments.
        Bundle channel = new Bundle();
        channel.putString("channel_id", "1");
        channel.putString("channel_name", "Gate");
        channel.putString("channel_permissions", "VideoPlay");
        host.getNavController().navigate(ViewIds.action_share_detail_to_share_channel_detail, channel);
        shadowOf(Looper.getMainLooper()).idle();
        // The primary navigation fragment of the host's child manager is the fragment the
        // NavController currently shows.
        Fragment detail = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(detail instanceof ShareChannelDetailFragment);

        // the cloud's delete answered with no reply
        ShareDeviceViewModel shares = new ViewModelProvider(detail).get(ShareDeviceViewModel.class);
        // mutableUiState is private, so reflection makes it writable in order to push a delete
        // outcome without a cloud call.
        Field state = ShareDeviceViewModel.class.getDeclaredField("mutableUiState");
        state.setAccessible(true);
        // ShadowToast.reset clears Robolectric's record of shown toasts before the state is
        // pushed.
        ShadowToast.reset();
        ((MutableStateFlow<ShareState>) state.get(shares)).setValue(new ShareState.BatchDelChnShareState(null));
        // Idling the main looper delivers the new state to the fragment's main-thread collectors.
        shadowOf(Looper.getMainLooper()).idle();
        // The failure text must appear and the success text must not: a null result must never be
        // reported as a deleted channel.
        assertTrue(toastShown(app, app.getString(StringResourceIds.mobile_common_bec_account_save_icon_fail)));
        assertFalse(toastShown(app, app.getString(StringResourceIds.Device_Delete_Channel_Success_Tips)));
    }

    /**
     * Returns true if any toast shown by the app has a view tree that contains a TextView with
     * exactly this text. Toasts whose getView() is null are skipped, so plain-text toasts are
     * never matched.
     */
    private static boolean toastShown(Application app, String text) {
        for (Toast toast : shadowOf(app).getShownToasts()) {
            if (toast.getView() != null && findText(toast.getView(), text) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Depth-first search for the first TextView whose text equals the string; returns null when
     * nothing matches. contentEquals compares against any CharSequence, so styled text also
     * matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The loop condition also guards the cast: a leaf that is not a ViewGroup yields no
        // iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Wraps sharedUsers for polling. Any exception becomes -1, the same value as a device missing
     * from the list.
     */
    private static int sharedUsersOrFail(String deviceId) {
        try {
            return sharedUsers(deviceId);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads the cloud's share list and returns sharedUserCount for the entry whose deviceId
     * matches, or -1 if no entry does. For example, after one share of SHARE-IPC-1 it returns 1.
     */
    private static int sharedUsers(String deviceId) throws Exception {
        for (GetShareDeviceListResp.DataBean device : DeviceConfigApi.getShareDeviceList("-1").data) {
            if (deviceId.equals(device.deviceId)) {
                return device.sharedUserCount;
            }
        }
        return -1;
    }
}
