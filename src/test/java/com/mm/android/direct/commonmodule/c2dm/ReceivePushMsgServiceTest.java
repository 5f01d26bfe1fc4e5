/*
 * Robolectric tests cover the FCM push service and the message pages it feeds. Most tests open the
 * message tab with openMessageTab, add cameras to the phone's store with holdCamera, and deliver
 * data pushes with push. They then read rows from the tab's MessageAlarmAdapter and, through
 * openChannelPage, from the channel page's AlarmLocalMessageNewAdapter. The other tests seed the
 * per-user cloud device store, open the push settings page, or sign in before sending a fault
 * notice. Pushed messages stay in the shared message provider, which tearDown and openMessageTab
 * clear so that one test's rows do not leak into another.
 */
package com.mm.android.direct.commonmodule.c2dm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.android.messagemodule.phone.DevicePushActivity;
import com.mm.android.messagemodule.ui.activity.AlarmMessageNewActivity;
import com.mm.android.messagemodule.ui.adapter.AlarmLocalMessageNewAdapter;
import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.messagemodulephone.p_center.MessageAlarmFragment;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewActivity;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewFragmentV2;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telberen.client.TelberenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import alarm.AlarmKeyManager;
import app.ids.ViewIds;
import router.RouteNavigator;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

// Push receiving: an alarm push of a camera added on this phone, handed to the app's FCM
// service, is kept and shows in the message tab's list, which then offers "mark all read" and
// raises the unread dot of the main screen's message tab.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ReceivePushMsgServiceTest {

    @After
    public void tearDown() {
        // The message provider outlives each test, so every test ends by emptying it.
        AppManager2.getMessageProvider().clearMessages();
    }

    @Test
    public void aCameraAlarmPushShowsInTheMessageListAsUnread() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        AppManager2.getMessageProvider().clearMessages();
        // Type 0 stands for a camera here. Its uid matches the second "::" field of the push
        // below; a push whose uid the phone does not hold is not listed, as the second test shows.
        Device camera = new Device();
        camera.setType(0);
        camera.setUid("uid-push-cam");
        camera.setIp("cam.local");
        camera.setPort("37777");
        camera.setDeviceName("Garden camera");
        DeviceManager.instance().addDevice(camera);

        // The message tab, as the main screen shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The tab fragment holds the alarm list as a child fragment at ViewIds.content, so the
        // list is reached through the tab's child fragment manager.
        Fragment tab = AppManager2.getMainProvider().getMessageFragment();
        // commitNow attaches the fragment synchronously, so its view and child fragment exist when
        // the next lines look them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MessageAlarmFragment<?> list = (MessageAlarmFragment<?>) tab.getChildFragmentManager().findFragmentById(ViewIds.content);

        // The data key "msg" carries "::"-separated fields. The assertions read the uid back from
        // the second field and the alarm type from the fourth.
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("msg", "Cam::uid-push-cam::0::VideoMotion::2026-12-17 10:00:00")
                .build();
        // The service is created through Robolectric, which runs onCreate. Its handler is then
        // called directly instead of through FCM delivery.
        ReceivePushMsgService service = Robolectric.buildService(ReceivePushMsgService.class).create().get();
        service.onMessageReceived(push);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        boolean shown = false;
        // The adapter's data mixes row types, so only PushMsgHolder rows are checked. The |=
        // accumulates a match from any row.
        for (Object row : ((MessageAlarmAdapter) rows.getAdapter()).getData()) {
            shown |= row instanceof PushMsgHolder && "uid-push-cam".equals(((PushMsgHolder) row).getmStrUID())
                    && "VideoMotion".equals(((PushMsgHolder) row).getmStrAlarmType());
        }
        assertTrue(shown);
        assertTrue(list.getView().findViewById(ViewIds.all_read_tv).isClickable());
        assertTrue(AppManager2.getMessageProvider().hasUnreadMessage());
    }

    // Pushes of two cameras (and one of a device the phone does not hold, and a malformed one)
    // list two rows, each with its own message id, logged out as well; opening one marks only it
    // read, and "mark all read" clears the main screen's message dot.
    @Test
    public void twoPushesAreOpenedOneByOneAndAllMarkedRead() throws Exception {
        MessageAlarmFragment<?> list = openMessageTab();
        holdCamera("uid-cam-a", "a.local");
        holdCamera("uid-cam-b", "b.local");
        push("Cam::uid-cam-a::0::VideoMotion::2026-12-17 10:00:00");
        push("Cam::uid-cam-b::0::VideoMotion::2026-12-17 10:05:00");
        // Of the four pushes, only the two for held cameras become rows: the unknown uid and the
        // malformed string add nothing, as the count of 2 below requires.
        push("Cam::uid-unknown::0::VideoMotion::2026-12-17 10:06:00");
        push("malformed");
        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        List<Object> shown = ((MessageAlarmAdapter) rows.getAdapter()).getData();
        assertEquals(2, shown.size());
        // Rows are newest first: camera b's push, sent five minutes after a's, sits at position 0
        // and a's at 1.
        PushMsgHolder b = (PushMsgHolder) shown.get(0);
        PushMsgHolder a = (PushMsgHolder) shown.get(1);
        assertEquals("uid-cam-a", a.getmStrUID());
        assertNotEquals(a.getmMessageID(), b.getmMessageID());

        Thread.sleep(600); // the fast-click guard
        // Without a layout pass the RecyclerView has bound no holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.ismMsgRead());
        assertFalse(b.ismMsgRead());
        // Opening a's row marks only a as read; b is still unread, so the provider still reports
        // an unread message.
        assertTrue(AppManager2.getMessageProvider().hasUnreadMessage());

        Thread.sleep(600);
        list.getView().findViewById(ViewIds.all_read_tv).performClick();
        // The confirm button is found by its text anywhere in the latest dialog's window, because
        // the dialog's view ids are not used here.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(StringResourceIds.mobile_common_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.ismMsgRead());
        assertFalse(AppManager2.getMessageProvider().hasUnreadMessage());
    }

    // A push opened from the message tab lists on its channel's page; deleting one there
    // (long press, confirm) leaves the other, and the tab lists the store again: only the other.
    @Test
    public void aPushDeletedOnItsPageLeavesTheOtherOnTheTab() throws Exception {
        MessageAlarmFragment<?> tab = openMessageTab();
        holdCamera("uid-cam-d", "d.local");
        push("Cam::uid-cam-d::0::VideoMotion::2026-12-17 10:00:00");
        // Both pushes are for the same camera channel. The newer crossline push is at tab position
        // 0 and the older motion push at 1; the older one is captured before the channel page
        // opens.
        push("Cam::uid-cam-d::0::CrossLineDetection::2026-12-17 10:05:00");
        RecyclerView tabRows = tab.getView().findViewById(ViewIds.recyclerView);
        PushMsgHolder older = (PushMsgHolder) ((MessageAlarmAdapter) tabRows.getAdapter()).getData().get(1);

        RecyclerView rows = openChannelPage(tab, 0);
        AlarmLocalMessageNewAdapter page = (AlarmLocalMessageNewAdapter) rows.getAdapter();
        assertEquals(2, page.getData().size());
        // Long-pressing position 0 on the page targets the newer push, so after confirming, the
        // older one must be the survivor.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), tab.getString(StringResourceIds.mobile_common_confirm));
        waitFor(() -> page.getData().size() == 1);
        // assertSame requires the page to keep the very object the tab listed, not an equal copy.
        // The tab's adapter is then expected to hold only that object after it reloads from the
        // store.
        assertSame(older, page.getData().get(0));
        assertEquals(Collections.singletonList(older), ((MessageAlarmAdapter) tabRows.getAdapter()).getData());
    }

    // A row's video on the channel page opens the message playback page on that record.
    @Test
    public void aRowsVideoOpensTheMessagePlayback() throws Exception {
        MessageAlarmFragment<?> tab = openMessageTab();
        holdCamera("uid-cam-e", "e.local");
        push("Cam::uid-cam-e::0::VideoMotion::2026-12-17 10:00:00");
        RecyclerView rows = openChannelPage(tab, 0);
        // The record is read before any click, so later checks compare against the row as it was
        // listed.
        PushMsgHolder record = ((AlarmLocalMessageNewAdapter) rows.getAdapter()).getData().get(0);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // opens the row
        shadowOf(Looper.getMainLooper()).idle();
        // The row was opened and may have changed size, so it is laid out again before its
        // playback button is looked up.
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.ll_playback_btn).performClick();
        Intent playback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessagePlayBackAndPreviewActivity.class.getName(), playback.getComponent().getClassName());

        MessagePlayBackAndPreviewActivity player = Robolectric.buildActivity(MessagePlayBackAndPreviewActivity.class, playback).setup().get();
        Fragment shown = player.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(shown instanceof MessagePlayBackAndPreviewFragmentV2);
        // The playback fragment is expected to receive the record's parsed message text unchanged
        // as its "msg" argument.
        assertEquals(record.getmParseMsg(), shown.getArguments().getString("msg"));
    }

    // A cloud camera of the account (the phone's store of the cloud list holds it) that
    // reported two alarms of its channel shows on the tab with the latest; its row opens the
    // channel's alarm page on that message's day.
    @Test
    public void aCloudCamerasLatestAlarmShowsOnTheTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        // The device and channel stores are per user, keyed by the username the user provider
        // returns.
        String user = AppManager2.getUserProvider().getUsername(3);
        DeviceDao devices = DeviceDao.getInstance(app, user);
        // A one-channel cloud device is added with serial SN-TAB. The channel row below ties
        // channel data to that serial so the tab has a channel to show.
        devices.add(new Gson().fromJson("{\"sn\":\"SN-TAB\",\"deviceName\":\"Porch\",\"channelCount\":1}", DeviceEntity.class));
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN("SN-TAB");
        ChannelDao.getInstance(app, user).updateChannel(channel);
        String today = new SimpleDateFormat("yyyy-MM-dd ", Locale.US).format(new Date());
        // Alarms 91 at 00:10:00 and 92 at 00:20:00 today are reported for channel "0". The tab
        // shows one row per channel, carrying the later time.
        for (String[] alarm : new String[][]{{"91", "00:10:00"}, {"92", "00:20:00"}}) {
            JsonObject reported = new JsonObject();
            reported.addProperty("id", Long.parseLong(alarm[0]));
            reported.addProperty("deviceId", "SN-TAB");
            reported.addProperty("childId", "0");
            reported.addProperty("alarmMessageType", "videoMotion");
            reported.addProperty("timeStr", today + alarm[1]);
            TelberenService.getInstance().deviceAlarm("SN-TAB", "0", reported);
        }
        try {
            MessageAlarmFragment<?> tab = openMessageTab();
            RecyclerView rows = tab.getView().findViewById(ViewIds.recyclerView);
            waitFor(() -> ((MessageAlarmAdapter) rows.getAdapter()).getData().size() == 1);
            UniChannelLatestMessageInfo latest = (UniChannelLatestMessageInfo) ((MessageAlarmAdapter) rows.getAdapter()).getData().get(0);
            // The expected millis are parsed with the full pattern in the JVM's default time zone,
            // from the same string used for alarm 92.
            long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(today + "00:20:00").getTime();
            assertEquals(time, latest.getTime());

            Thread.sleep(600); // the fast-click guard
            layout(rows);
            rows.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The channel row starts its page from the tab's host activity, so the Intent is taken
            // from that activity's shadow and not from the application's.
            Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
            assertEquals(AlarmMessageNewActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals("SN-TAB", opened.getStringExtra("deviceId"));
            assertEquals("0", opened.getStringExtra("childId"));
            assertEquals(time, opened.getLongExtra("time", 0));
        } finally {
            // The device is removed in finally so the per-user store does not keep SN-TAB for
            // later tests, even when an assertion fails.
            devices.deleteById(devices.getDeviceBySN("SN-TAB").getId());
        }
    }

    // The tab's push button opens the push settings page, which lists the phone's alarm boxes.
    @Test
    public void thePushButtonOpensThePushSettings() throws Exception {
        MessageAlarmFragment<?> tab = openMessageTab();
        Device box = new Device();
        // Type 2 is used for the alarm box. It is added after the tab is open, and the settings
        // page is expected to read it when it is built.
        box.setType(2);
        box.setUid("uid-push-box");
        box.setIp("box.local");
        box.setPort("37777");
        box.setDeviceName("Hall alarm box");
        DeviceManager.instance().addDevice(box);

        Thread.sleep(600); // the fast-click guard
        tab.getView().findViewById(ViewIds.title_left_image).performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(DevicePushActivity.class.getName(), opened.getComponent().getClassName());
        DevicePushActivity page = Robolectric.buildActivity(DevicePushActivity.class, opened).setup().get();
        // The page's ListView is the first child of the content frame. Its items are compared as
        // name strings.
        ListView devices = (ListView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        boolean listed = false;
        for (int i = 0; i < devices.getCount(); i++) {
            listed |= "Hall alarm box".equals(devices.getItemAtPosition(i));
        }
        assertTrue(listed);
    }

    // A fault notice pushed to a signed-in account is posted as a notification with the app's
    // icon as its small icon.
    @Test
    public void aFaultNoticeIsNotifiedWithTheAppsIcon() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the application icon to a platform drawable, so the notification's small icon can
        // be compared by resource id.
        app.getApplicationInfo().icon = android.R.drawable.sym_def_app_icon;
        Message[] answer = new Message[1];
        AppManager2.getAccountProvider().login("test@example.com", "Test1234", 0, 0, true, false,
                new LCBusinessHandler(Looper.getMainLooper()) {
                    @Override
                    public void handleBusiness(Message msg) {
                        // The copy is needed because Android recycles a Message once its handler
                        // returns, which would clear the fields read later.
                        answer[0] = Message.obtain(msg);
                    }
                });
        try {
            waitFor(() -> answer[0] != null);
            // The test goes on only when the login answer's what is 1.
            assertEquals(1, answer[0].what);
            ReceivePushMsgService service = Robolectric.buildService(ReceivePushMsgService.class).create().get();
            // The fault notice rides in the collapse key as JSON, with no data map. Its alert body
            // has two lines, and the notification text is expected to be the second line only.
            service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setCollapseKey(
                    "{\"msgType\":\"faultNotification\",\"msgId\":\"77\",\"alert\":{\"body\":\"Garden camera\\nLens fault\"}}").build());
            shadowOf(Looper.getMainLooper()).idle();

            List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
            assertEquals(1, posted.size());
            assertEquals("Lens fault", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            assertEquals(android.R.drawable.sym_def_app_icon, posted.get(0).getSmallIcon().getResId());
        } finally {
            // Logging out in finally ends the session even when an assertion fails, so later tests
            // do not start signed in.
            AppManager2.getAccountProvider().logout(null);
        }
    }

    /** Taps the tab's row at position and opens the channel page it starts; its rows once listed. */
    private static RecyclerView openChannelPage(MessageAlarmFragment<?> tab, int position) throws Exception {
        // Waits out the guard, lays out the tab's list so the row's holder exists, taps the row,
        // and builds the activity from the Intent that tap started. It then waits until the page's
        // list has items and lays that list out as well, so callers can fetch its holders at once.
        RecyclerView tabRows = tab.getView().findViewById(ViewIds.recyclerView);
        Thread.sleep(600); // the fast-click guard
        layout(tabRows);
        tabRows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(tab.getActivity()).getNextStartedActivity();
        AlarmMessageNewActivity page = Robolectric.buildActivity(AlarmMessageNewActivity.class, opened).setup().get();
        // The page puts its list fragment at ViewIds.content, and that fragment holds the alarm
        // RecyclerView.
        RecyclerView rows = page.getSupportFragmentManager().findFragmentById(ViewIds.content).getView().findViewById(ViewIds.rv_alarm_message);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(rows);
        return rows;
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the RecyclerView a fixed size so it binds the holders that
        // fit on screen.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds, which gives the cloud-backed lists the
        // longest wait of the three files.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The message tab, as the main screen shows it, after the application's start set up what it reads. */
    static MessageAlarmFragment<?> openMessageTab() {
        // The order follows the application's start: preferences, database, image loader and
        // router are set up before the tab reads them. Messages are then cleared so the tab starts
        // empty.
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        RouteNavigator.init(app);
        AppManager2.getMessageProvider().clearMessages();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = AppManager2.getMainProvider().getMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The returned child fragment is the one that owns the list, the all-read button and the
        // title's push button.
        return (MessageAlarmFragment<?>) tab.getChildFragmentManager().findFragmentById(ViewIds.content);
    }

    /** A camera added on this phone (one channel). */
    static Device holdCamera(String uid, String ip) {
        Device camera = new Device();
        camera.setType(0);
        camera.setUid(uid);
        camera.setIp(ip);
        camera.setPort("37777");
        camera.setDeviceName("Camera " + uid);
        camera.setUserName("admin");
        camera.setPassWord("admin");
        // Channels are inserted after the device is added and keyed by camera.getId(), with one
        // channel named "Channel".
        DeviceManager.instance().addDevice(camera);
        ChannelManager.instance().insertChannelsByDid(camera.getId(), 1, "Channel");
        return camera;
    }

    /** An FCM data push with this "msg", handed to the app's push service. */
    static void push(String msg) {
        // Each push builds and creates a fresh service. The looper is then idled so the message is
        // stored and shown before the caller reads rows.
        ReceivePushMsgService service = Robolectric.buildService(ReceivePushMsgService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("msg", msg).build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the tree depth first and clicks every TextView whose text equals the given text,
     * not just the first one found. contentEquals also matches styled CharSequence text.
     */
    static void clickText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
