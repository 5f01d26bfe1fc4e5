package com.mm.android.phone.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playphone.PlayContainerFragment;
import com.mm.db.MemoryChannel;
import app.play.launch.DevicePlayLauncher;
import com.mm.android.playphone.preview.camera.PreviewFragment;
import com.mm.android.playphone.views.guide.PortraitGuideController;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.AV_CFG_ChannelVideoColor;
import com.mm.android.mobilecommon.login.LoginModule;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playphone.views.ptzmenu.collection.home.CollectionFragment;
import com.mm.android.playphone.views.ptzmenu.collection.edit.CollectionPointEditActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.playphone.views.PlayOperationView;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.playphone.views.ptzmenu.adapter.CruiseListAdapter;
import java.io.File;
import java.nio.file.Files;
import logkit.AppBootstrap;
import logkit.LogSettings;
import android.widget.GridView;
import com.mm.android.phone.localfile.GridPhotoFragment;
import com.mm.android.phone.localfile.ImageActivity;
import com.mm.android.mobilecommon.widget.jazzyviewpager.JazzyViewPager;
import com.mm.android.phone.localfile.view.LocalFileActivity;
import org.robolectric.shadows.ShadowToast;
import app.action.ControlActionEvent;
import com.ralrevel.add_device.StringResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Live preview: the main screen opens the page container at index 0 with one stored
// channel, or the launcher opens it with a device; the preview page logs in to the device and
// its window plays.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PreviewPageTest {

    @Test
    public void previewOfOneChannelPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Channel> channels = storeDevice(app, "camera.local", "Yard").getChannelList();

        // Memory play is on, and the home page opens the preview of the remembered channel.
        AppManager2.getAppProvider().getAppContext().getSharedPreferences("dss_config", Context.MODE_PRIVATE).edit()
                .putBoolean("memorySwitchState", true).commit();
        MemoryChannel remembered = new MemoryChannel();
        remembered.setChannelIds(new ArrayList<>(Collections.singletonList(channels.get(0).getId())));
        remembered.setWindowIndexs(new ArrayList<>(Collections.singletonList(0)));
        remembered.setSplite(1);
        Intent intent = new Intent(app, ContainActivity.class);
        intent.putExtra("index_type", 0);
        intent.putExtra("from_home_page", true);
        intent.putExtra("preview_memory_channel", remembered);
        ContainActivity activity = open(intent);

        Fragment container = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(container instanceof PlayContainerFragment);
        PreviewFragment page = null;
        for (Fragment f : container.getChildFragmentManager().getFragments()) {
            if (f instanceof PreviewFragment) page = (PreviewFragment) f;
        }
        assertTrue(page != null);
        // The page's presenter drives its play window: window 0 reports the stream played.
        assertTrue(presenterOf(page).isStreamPlayed(0));
    }

    // From a device: the launcher opens the preview with the device itself; the page resumes
    // (asking the device module whether to offer an upgrade) and plays the device's channel.
    @Test
    public void launcherPlaysTheDevicesChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDevice(app, "gate.local", "Gate");
        List<Channel> channels = device.getChannelList();

        DevicePlayLauncher.INSTANCE.startPlay(app, channels.get(0).getId(), "Channel", device, false, -1, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), intent.getComponent().getClassName());
        ContainActivity activity = open(intent);

        // The open-play page (index 3) is the preview page itself.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof PreviewFragment);
        assertTrue(page.isResumed());
        assertTrue(presenterOf(page).isStreamPlayed(0));
    }

    // Event log: once the preview's window has played, its play result is in app.log as a
    // PlayResult event (not as a PlayStreamBegin).
    @Test
    public void thePlayResultIsLoggedAsAPlayResultEvent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppManager2.getEventReporter().initSdk(app);
        Device device = storeDevice(app, "porch.local", "Porch");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(presenterOf(page).isStreamPlayed(0));

        AppBootstrap.flush();
        String log = new String(Files.readAllBytes(new File(LogSettings.logDir, "app.log").toPath()));
        assertTrue(log, log.contains(" event PlayResult "));
    }

    // PTZ presets: from the playing preview, the PTZ panel's collection button opens the
    // collection points; a point added there is kept by the cloud, listed, and tapping it turns the
    // camera to it; renamed, it is listed under its new name, which a new point may not take.
    @Test
    public void addedPresetIsListedAndTurnsTheCamera() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Device device = storeDevice(app, "dome.local", "Dome");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        ContainActivity activity = open(shadowOf(app).getNextStartedActivity());

        // What the PTZ panel's collection button posts.
        PlayHelper.postEvent(ControlActionEvent.OPEN_COLLECTION_HOME_ACTION);
        idle();
        CollectionFragment points = (CollectionFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.collection_point_fragment);
        View root = points.requireView();

        // Add a point named "Gate" from the add dialog.
        root.findViewById(ViewIds.add_point).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.et_content)).setText("Gate");
        idle();
        dialog.findViewById(ViewIds.tv_sure).performClick();
        idle();
        assertEquals(app.getString(StringResourceIds.collection_point_success_tip), ShadowToast.getTextOfLatestToast());

        // The list now holds the add tile and the new point; tapping the point turns the camera.
        RecyclerView list = root.findViewById(ViewIds.collection_srv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter().getItemCount() >= 2);
        RecyclerView.ViewHolder gate = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        gate.itemView.performClick();
        idle();
        assertEquals(app.getString(StringResourceIds.mobile_common_bec_operate_success), ShadowToast.getTextOfLatestToast());

        // Renamed from its edit button (a long press shows it), the point is listed under the new name.
        gate.itemView.performLongClick();
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.findViewById(ViewIds.iv_edit_name).performClick();
        android.app.Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(ViewIds.et_content)).setText("Door");
        idle();
        rename.findViewById(ViewIds.tv_sure).performClick();
        idle();
        assertEquals(app.getString(StringResourceIds.collection_point_edit_success), ShadowToast.getTextOfLatestToast());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View renamed = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertEquals("Door", ((android.widget.TextView) renamed.findViewById(ViewIds.tv_name)).getText().toString());

        // A new point may not take that name: the add dialog's check says so and keeps confirm off.
        root.findViewById(ViewIds.add_point).performClick();
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(ViewIds.et_content)).setText("Door");
        idle();
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.error_tip).getVisibility());
        assertFalse(again.findViewById(ViewIds.tv_sure).isEnabled());

        // An empty name is refused; cancel closes the dialog.
        ((EditText) again.findViewById(ViewIds.et_content)).setText("");
        again.findViewById(ViewIds.tv_sure).performClick();
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.error_tip).getVisibility());
        again.findViewById(ViewIds.tv_cancel).performClick();
        assertFalse(again.isShowing());
    }

    // PTZ: the PTZ button opens the PTZ panel over the playing preview; holding its rudder to
    // the left turns the camera left through the device SDK, and letting go stops the turn.
    @Test
    public void rudderTurnsTheCameraAndLettingGoStopsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDevice(app, "turret.local", "Turret");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        ContainActivity activity = open(shadowOf(app).getNextStartedActivity());
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);

        // What the PTZ button of the bottom panel posts.
        PlayHelper.postEvent(ControlActionEvent.PTZ_OPEN_ACTION);
        idle();
        Field popup = PreviewFragment.class.getDeclaredField("ptzPopWindow");
        popup.setAccessible(true);
        View rudder = ((PopupWindow) popup.get(page)).getContentView().findViewById(ViewIds.rudder_view);
        rudder.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rudder.layout(0, 0, 300, 300);

        rudder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 150, 0));
        idle();
        List<int[]> commands = INetSDK.getPtzCommands("turret.local", 37777);
        assertEquals(1, commands.size());
        int[] left = commands.get(0);
        assertEquals(device.getChannelList().get(0).getNum(), left[0]);
        assertEquals(2, left[1]);
        assertEquals(0, left[5]);

        rudder.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 20, 150, 0));
        idle();
        commands = INetSDK.getPtzCommands("turret.local", 37777);
        assertEquals(2, commands.size());
        assertEquals(2, commands.get(1)[1]);
        assertEquals(1, commands.get(1)[5]);
    }

    // Controls: a held device with a wrong password does not play; on one that plays the
    // snapshot and record buttons are on, and the picture and the recording they take are saved in
    // the folder the local files page reads; the snapshot opens from there with its picture.
    @Test
    public void snapshotAndRecordingOfThePlayingPreviewAreSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000000, 500000, 500000);
        Device shed = storeDevice(app, "shed.local", "Shed", "wrong");
        DevicePlayLauncher.INSTANCE.startPlay(app, shed.getChannelList().get(0).getId(), "Channel", shed, false, -1, null);
        Fragment failed = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertFalse(presenterOf(failed).isStreamPlayed(0));

        Device porch = storeDevice(app, "porch.local", "Porch");
        DevicePlayLauncher.INSTANCE.startPlay(app, porch.getChannelList().get(0).getId(), "Channel", porch, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(presenterOf(page).isStreamPlayed(0));
        PlayOperationView buttons = page.requireView().findViewById(ViewIds.center_control_view).findViewById(ViewIds.play_operation);
        tap(buttons, 0); // snapshot
        tap(buttons, 1); // record
        tap(buttons, 1); // stop recording
        String[] pictures = new File(SDCardUtil.getSnapshotDirPath()).list((dir, name) -> name.endsWith(".jpg"));
        String[] videos = new File(SDCardUtil.getVideoPath()).list((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, pictures.length);
        assertEquals(1, videos.length);

        // The play screen's gallery entry opens the local files page; its snapshot, tapped, opens
        // in the picture viewer, which shows the picture.
        AppManager2.getFragmentProvider().navigateToPlayer(page.requireActivity(), false, true);
        LocalFileActivity files = Robolectric.buildActivity(LocalFileActivity.class, shadowOf(page.requireActivity()).getNextStartedActivity()).setup().visible().get();
        idle();
        GridView grid = null;
        for (Fragment tab : files.getSupportFragmentManager().getFragments()) {
            for (Fragment child : tab.getChildFragmentManager().getFragments()) {
                if (child instanceof GridPhotoFragment) grid = child.requireView().findViewById(ViewIds.photo_grid);
            }
        }
        View root = files.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent opened = shadowOf(files).getNextStartedActivity();
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, opened).setup().visible().get();
        android.widget.ImageView picture = (android.widget.ImageView) ((JazzyViewPager) viewer.findViewById(ViewIds.viewpager)).findViewFromObject(0);
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() > 0);
        // The file it shows holds an image (the host's JPEG reader reads it).
        assertTrue(javax.imageio.ImageIO.read(new File(opened.getStringArrayListExtra("paths").get(0))) != null);
    }

    // PTZ cruise: from the playing preview, the add-cruise popup's picker checks two of the
    // channel's presets, "Gate" then "Door"; the cruise of the two is saved, and the cruise list
    // lists it with both points.
    @Test
    public void aCruiseOfTwoPickedPresetsIsSavedAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestGateway.useCloud();
        Device device = storeDevice(app, "mast.local", "Mast");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        WindowInfo window = presenterOf(page).getWindowInfo(0);
        for (String name : new String[]{"Gate", "Door"}) {
            AppManager2.getSassProvider().collectPresetResult(window.getDeviceSn(), name, "", window.getPTZChannelNum(), null, 60000);
        }

        PlayHelper.postEvent(ControlActionEvent.OPEN_ADD_CRUISE_ACTION);
        idle();
        View cruise = popupOf(page, "addCruisePopWindow").getContentView();
        cruise.findViewById(ViewIds.collection_select_tv).performClick();
        idle();
        View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView presets = picker.findViewById(ViewIds.collection_point_list_rv);
        itemAt(presets, 0).performClick();
        itemAt(presets, 1).performClick();
        picker.findViewById(ViewIds.next_tv).performClick();
        cruise.findViewById(ViewIds.next_tv).performClick();
        idle();
        assertEquals(app.getString(StringResourceIds.cruise_add_success_tip), ShadowToast.getTextOfLatestToast());

        PlayHelper.postEvent(ControlActionEvent.OPEN_CRUISE_ACTION);
        idle();
        RecyclerView tours = popupOf(page, "addCruiseHomePopWindow").getContentView().findViewById(ViewIds.cruise_srv);
        List<CruiseInfo> listed = ((CruiseListAdapter) tours.getAdapter()).getDatas();
        assertEquals(1, listed.size());
        assertEquals(2, listed.get(0).getPresets().size());
    }

    // PTZ presets: on the preset edit page, opened as the collection page's edit opens it, two
    // checked points are deleted in one request and the page reports the deletion.
    @Test
    public void twoCheckedPresetsAreDeletedFromTheEditPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestGateway.useCloud();
        Device device = storeDevice(app, "pier.local", "Pier");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        WindowInfo window = presenterOf(page).getWindowInfo(0);
        for (String name : new String[]{"Gate", "Door"}) {
            AppManager2.getSassProvider().collectPresetResult(window.getDeviceSn(), name, "", window.getChannelNum(), null, 60000);
        }

        Intent intent = new Intent(app, CollectionPointEditActivity.class)
                .putExtra("channel_id", window.getChannelNum())
                .putExtra("deviceId", window.getDeviceSn())
                .putExtra("windowInfo", window);
        CollectionPointEditActivity edit = Robolectric.buildActivity(CollectionPointEditActivity.class, intent).setup().get();
        idle();
        edit.findViewById(ViewIds.select_all_iv).performClick();
        edit.findViewById(ViewIds.delete_tv).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(StringResourceIds.common_title_del)));
        idle();
        assertEquals(app.getString(StringResourceIds.play_module_delete_success), ShadowToast.getTextOfLatestToast());
    }

    // Talk: on the playing preview, the talk button's popup starts a channel talk with the
    // camera; the same choice again ends it, and the picture plays on all the while.
    @Test
    public void talkStartsAndStopsWhileThePicturePlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Device device = storeDevice(app, "hall.local", "Hall");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);

        for (boolean talking : new boolean[]{true, false}) {
            // What the talk button posts; its popup offers the channel talk.
            PlayHelper.postEvent(ControlActionEvent.DEVICE_CHANNEL_TALK_OPEN_ACTION);
            idle();
            popupOf(page, "talkPopWindow").getContentView().findViewById(ViewIds.channel_talk_rl).performClick();
            idle();
            assertEquals(talking, presenterOf(page).isTalking());
            assertTrue(presenterOf(page).isStreamPlayed(0));
        }
    }

    // Stream: the stream popup's choices, "sub" then "main", play the window anew on the
    // stream chosen; it keeps playing.
    @Test
    public void switchingTheStreamKeepsThePicturePlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDevice(app, "stair.local", "Stair");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);

        for (String stream : new String[]{"sub", "main"}) {
            // What the stream button posts; its popup lists the streams.
            PlayHelper.postEvent(ControlActionEvent.IPC_STREAM_ACTION);
            idle();
            RecyclerView streams = ShadowDialog.getLatestDialog().findViewById(ViewIds.rv_resolution);
            for (int i = 0; i < streams.getAdapter().getItemCount(); i++) {
                View item = itemAt(streams, i);
                if (stream.equals(((android.widget.TextView) item.findViewById(ViewIds.tv_name)).getText().toString())) {
                    item.performClick();
                }
            }
            idle();
            assertTrue(stream, presenterOf(page).isStreamPlayed(0));
            assertEquals(stream, "sub".equals(stream) ? 1 : 0, presenterOf(page).getCurrentStreamType());
        }
    }

    // Colour: the playing preview's colour settings read the camera's video colour and step
    // its brightness up, which the camera keeps.
    @Test
    public void colourSettingsStepTheCamerasBrightness() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDevice(app, "lobby.local", "Lobby");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        // The camera's own colour: one period at brightness 50.
        long handle = LoginModule.instance().getLoginHandle(device).handle;
        int channel = presenterOf(page).getWindowInfo(0).getChannelNum();
        AV_CFG_ChannelVideoColor color = new AV_CFG_ChannelVideoColor();
        color.nColorNum = 1;
        color.stuColor[0].nBrightness = 50;
        char[] text = new char[10240];
        assertTrue(INetSDK.PacketData("VideoColor", color, text, text.length));
        assertTrue(INetSDK.SetNewDevConfig(handle, "VideoColor", channel, text, text.length, 0, 0, 5000));

        // What the settings button posts; the brightness item's "+" steps it up.
        PlayHelper.postEvent(ControlActionEvent.CONFIG_OPEN_ACTION);
        idle();
        page.requireView().findViewWithTag(4).performClick();
        idle();
        assertTrue(clickText(page.requireView(), "+"));
        idle();

        // The page read the camera's colour (a failed read shows "Failed to get the settings" and
        // steps nothing) and saved it one step up.
        AV_CFG_ChannelVideoColor kept = new AV_CFG_ChannelVideoColor();
        text = new char[10240];
        assertTrue(INetSDK.GetNewDevConfig(handle, "VideoColor", channel, text, text.length, 0, 5000));
        assertTrue(INetSDK.ParseData("VideoColor", text, kept, null));
        assertEquals(60, kept.stuColor[0].nBrightness);
    }

    // Guide: with no guide done yet, the playing preview shows the first portrait guide and
    // keeps it up until the user taps it.
    @Test
    public void firstPortraitGuideWaitsForATap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDevice(app, "annex.local", "Annex");
        DevicePlayLauncher.INSTANCE.startPlay(app, device.getChannelList().get(0).getId(), "Channel", device, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);

        Field guide = PreviewFragment.class.getDeclaredField("controlPanel");
        guide.setAccessible(true);
        assertTrue(((PortraitGuideController) guide.get(page)).isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // Dual-camera bar: its capture button saves a snapshot of the playing window.
    @Test
    public void dualCameraBarCaptureSavesASnapshot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000000, 500000, 500000);
        Device barn = storeDevice(app, "barn.local", "Barn");
        DevicePlayLauncher.INSTANCE.startPlay(app, barn.getChannelList().get(0).getId(), "Channel", barn, false, -1, null);
        Fragment page = open(shadowOf(app).getNextStartedActivity()).getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(presenterOf(page).isStreamPlayed(0));

        page.requireView().findViewById(ViewIds.double_camera_full_port_bottom_contain).findViewById(ViewIds.menu_capture_port_ll).performClick();
        idle();
        String[] pictures = new File(SDCardUtil.getSnapshotDirPath()).list((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, pictures.length);
    }

    /** Clicks the view under root that shows text. */
    private static boolean clickText(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root.performClick();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the list out and answers the view of the item at the position. */
    private static View itemAt(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static PopupWindow popupOf(Fragment page, String name) throws Exception {
        Field popup = PreviewFragment.class.getDeclaredField(name);
        popup.setAccessible(true);
        return (PopupWindow) popup.get(page);
    }

    /** Taps a button of the preview's control row (0 snapshot, 1 record), which must be on. */
    private static void tap(PlayOperationView buttons, int id) throws Exception {
        buttons.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        buttons.layout(0, 0, 1080, 200);
        assertTrue(buttons.findIconView(id).isEnabled());
        ((View) buttons.findIconView(id).getParent()).performClick();
        idle();
    }

    private static Device storeDevice(Application app, String ip, String name) {
        return storeDevice(app, ip, name, "admin");
    }

    private static Device storeDevice(Application app, String ip, String name, String password) {
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp(ip);
        device.setPort("37777");
        device.setDeviceName(name);
        device.setUserName("admin");
        device.setPassWord(password);
        DeviceManager.instance().addDevice(device);
        int id = DBHelper.instance().getSequence("devices");
        device.setId(id);
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        device.setChannelList(ChannelManager.instance().getChannelsByDid(id));
        return device;
    }

    private static ContainActivity open(Intent intent) throws Exception {
        ContainActivity activity = Robolectric.buildActivity(ContainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private static PreviewPlayPresenter presenterOf(Fragment page) throws Exception {
        Field presenter = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        return (PreviewPlayPresenter) presenter.get(page);
    }
}
