package com.ralrevel.play.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.BaseApp;
import com.android.dhsdk.play.PlayManagerProxy;
import com.android.dhsdk.play.camera.inner.Camera;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.bean.ChannelEntity;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.common.DeviceTypeCodes;
import com.ralrevel.home.manager.DeviceManager;
import com.ralrevel.play.bean.SplitScreenItem;
import com.ralrevel.play.ui.viewmodel.MultiWindowPreviewViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import app.ids.ViewIds;
import com.ralrevel.play.MultiWindowBottomBarItemKey;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.ralrevel.play.bean.MultiWindowBottomMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import router.RouteNavigator;

// Multi-window preview: "play all" of the home list opens the page by route with the group
// "-1"; the two channels of the stored NVR get a window each, and a split-mode change is applied.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MultiWindowPreviewActivityTest {

    @Test
    public void playAllShowsEveryChannelInItsWindow() throws InterruptedException {
        MultiWindowPreviewViewModel model = modelOf(openPlayAll());
        PlayManagerProxy player = model.getPlayManager();
        List<Camera> cameras = player.getAllCameras();
        assertEquals(2, cameras.size());
        assertEquals("NVR-SN-1", cameras.get(0).getDeviceSN());
        assertEquals(2, model.getPlayEntities().size());
        // Up to four windows open one to a row (no split choice is stored).
        assertEquals(1, model.getWindowModeState().getValue().getSpanCount());

        // The split-screen popup's "2 x 2" choice.
        model.changeSplitScreenMode(new SplitScreenItem("4", 2, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, model.getWindowModeState().getValue().getSpanCount());
    }

    // Network: a connectivity broadcast that finds no network reaches the page through the
    // view model's receiver as a "disconnected" state, the state the page stops its windows on.
    @Test
    public void aBroadcastWithoutNetworkReportsDisconnected() throws InterruptedException {
        MultiWindowPreviewViewModel model = modelOf(openPlayAll());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        model.new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        for (int i = 0; i < 20 && model.getExpanded().getReplayCache().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(false), model.getExpanded().getReplayCache());
    }

    // Toolbar: in landscape the player reports the first window selected and shown, so the
    // bottom toolbar shows that window's items, and its split item switches the grid between one
    // window a page and four.
    @Test
    @Config(qualifiers = "land")
    public void theToolbarShowsTheSelectedWindowsItemsAndItsSplitItemSwitchesTheGrid() throws InterruptedException {
        MultiWindowPreviewActivity activity = openPlayAll();
        MultiWindowPreviewViewModel model = modelOf(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View toolbar = activity.findViewById(ViewIds.multi_window_bottom_toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertTrue(layOut(listOf(toolbar, ViewIds.recyclerView1)).getAdapter().getItemCount() > 0);

        RecyclerView right = listOf(toolbar, ViewIds.recyclerView2);
        List<MultiWindowBottomMenuItem> items = model.buildBottomMenuItems();
        int split = items.size() - 1;
        assertEquals(MultiWindowBottomBarItemKey.SWITCH_MODE, items.get(split).getKey());
        assertEquals(1, model.getWindowModeState().getValue().getSpanCount());
        right.scrollToPosition(split);
        layOut(right).findViewHolderForAdapterPosition(split).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, model.getWindowModeState().getValue().getSpanCount());
    }

    // Channel select: the title bar's picker lists the NVR's two channels, both playing;
    // unchecking the second and confirming leaves the first channel alone in the windows.
    @Test
    public void confirmingOneChannelInThePickerPlaysThatChannelAlone() throws InterruptedException {
        MultiWindowPreviewActivity activity = openPlayAll();
        MultiWindowPreviewViewModel model = modelOf(activity);
        activity.findViewById(ViewIds.iv_select_channel).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView groups = sheet.findViewById(ViewIds.rv_channel_group);
        for (int i = 0; i < 100 && groups.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The NVR's header opens its group; its channel rows follow it.
        layOutSheet(groups).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        groups.scrollToPosition(2);
        View second = layOutSheet(groups).findViewHolderForAdapterPosition(2).itemView;
        second.performClick();
        assertFalse(((CheckBox) second.findViewById(ViewIds.rb_channel_checked)).isChecked());

        sheet.findViewById(ViewIds.btn_play).performClick();
        for (int i = 0; i < 100 && model.getPlayManager().getAllCameras().size() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, model.getPlayEntities().size());
        assertEquals("1", model.getPlayEntities().get(0).getCurrentChannel().getId());
        assertEquals(1, model.getPlayManager().getAllCameras().size());
    }

    // Favorites: the popup the favorite entry opens, with the page's popup listener, stays open
    // once created (back closes it and reopens the channel list).
    @Test
    public void theFavoritePopupStaysOpenOnceCreated() throws InterruptedException {
        MultiWindowPreviewActivity activity = openPlayAll();
        BasePopupView favorites = new XPopup.Builder(activity)
                .setPopupCallback(new MultiWindowPopupListener(activity)).asLoading().show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(favorites.isShow());
    }

    /** The toolbar's own list of that id (its items' layouts hold views of the same ids). */
    private static RecyclerView listOf(View toolbar, int id) {
        ViewGroup lists = (ViewGroup) ((ViewGroup) toolbar).getChildAt(0);
        for (int i = 0; i < lists.getChildCount(); i++) {
            if (lists.getChildAt(i).getId() == id) {
                return (RecyclerView) lists.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 200);
        return list;
    }

    private static RecyclerView layOutSheet(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static MultiWindowPreviewViewModel modelOf(MultiWindowPreviewActivity activity) {
        return new ViewModelProvider(activity).get(MultiWindowPreviewViewModel.class);
    }

    /** "Play all" of the home list for a stored NVR with two channels; waits (up to 20 s) for both windows. */
    private static MultiWindowPreviewActivity openPlayAll() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        DeviceEntity nvr = new DeviceEntity();
        nvr.setDeviceId("NVR-SN-1");
        nvr.setDeviceName("NVR");
        nvr.setDevType(DeviceTypeCodes.INSTANCE.getIpcType());
        nvr.setDevSubType(0x06);
        nvr.setOnlineStatus(1);
        nvr.setMaxChannelNum(2);
        nvr.setChannels(new ArrayList<>(Arrays.asList(channel("1"), channel("2"))));
        List<DeviceEntity> devices = new ArrayList<>();
        devices.add(nvr);
        DeviceManager.INSTANCE.setDevices(devices);

        RouteNavigator.getInstance().build("/play/multiWindowPreview")
                .withString("play_multi_window_current_group_id", "-1").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiWindowPreviewActivity.class.getName(), started.getComponent().getClassName());
        MultiWindowPreviewActivity activity = Robolectric.buildActivity(MultiWindowPreviewActivity.class, started).setup().get();

        PlayManagerProxy player = modelOf(activity).getPlayManager();
        for (int i = 0; i < 400 && player.getAllCameras().size() < 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static ChannelEntity channel(String id) {
        ChannelEntity channel = new ChannelEntity();
        channel.setId(id);
        channel.setSqlId(Integer.parseInt(id));
        channel.setParentDeviceId("NVR-SN-1");
        channel.setChannelName("Channel " + id);
        channel.setOnlineStatus(1);
        return channel;
    }
}
