/*
 * Tests the playback page for a camera that is stored locally and reachable through INetSDK, plus
 * the cloud record page. openPlayback stores a device and one channel and gives the device a
 * record starting at one o'clock today. It then opens ContainActivity at index 14 and hands window
 * 0 that channel through the presenter. From there, tests drive the cut, calendar, download and
 * stream-size features through the fragment, its child dialogs and pages started for result.
 * presenterOf reads the private presenter field by reflection, and idle flushes background threads
 * and looper posts between steps. Every device uses its own host name, so the records and files
 * given to one device do not show on another.
 */
package com.mm.android.playphone.playback.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.PBRecordType;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playmodule.base.PBExtandInfo;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;
import com.mm.android.playmodule.mvp.presenter.RecordPlaybackPresenter;
import com.mm.android.playphone.playback.download.RecordDownloadManager;
import com.mm.android.playphone.playback.download.State;
import com.mm.android.playphone.playback.download.bean.RecordDownloadInfo;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.bean.ChannelSelectItemType;

import static org.junit.Assert.assertNotNull;
import android.app.Activity;
import android.widget.TextView;
import com.mm.android.playphone.views.PlayOperationView;
import com.ralrevel.play.view.videocut.VideoCutView;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import kotlin.Pair;
import com.ralrevel.play.ui.playback.videocut.PlaybackVideoCutActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;
import com.telberen.client.TelberenService;

// Playback: the home list opens the page container at index 14 for a device on the local
// network; a channel picked for window 0 has today's records queried on the device, and one plays.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PlaybackPageTest {

    @Test
    public void playbackOfOneChannelPlaysARecord() throws Exception {
        // A 30-minute record from one o'clock is the one the first three checks expect to find.
        ContainActivity activity = openPlayback(RuntimeEnvironment.getApplication(), "recorder.local", "Gate", 30);

        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof PlaybackFragment);
        PlaybackPresenter2 presenter = presenterOf(page);
        // Exactly one record is listed, the one given to the device in openPlayback.
        assertEquals(1, presenter.getCurrentRecordFiles().size());
        assertTrue(presenter.isStreamPlayed(0));
    }

    // Cut: the playback page's cut button opens the cut page with the playing record on its
    // timeline; a span inside the record is confirmed and handed back as start and end seconds.
    @Test
    public void cutOfThePlayingRecordReturnsTheChosenSpan() throws Exception {
        // The host name differs from the other tests, so this device has its own records and user
        // list.
        ContainActivity activity = openPlayback(RuntimeEnvironment.getApplication(), "cutter.local", "Yard", 30);
        // The device's user list: admin may back up records.
        INetSDK.setDeviceSystemInfo("cutter.local", 37777, "userManager.getUserInfoAll",
                "{\"params\":{\"users\":[{\"Name\":\"admin\",\"AuthorityList\":[\"Backup\"]}]}}");
        // The seconds of one o'clock today, used to turn the timeline's seconds of the day into
        // epoch seconds.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        long oneOClock = oneOClockToday().getTimeInMillis() / 1000L;

        // Once the record plays, the cut button is on: the user taps it.
        PlayOperationView operations = page.requireView().findViewById(ViewIds.bottom_control_view).findViewById(ViewIds.play_operation);
        // Icon 3 of the operation bar is the cut button; the click goes to the item view that
        // contains it.
        operations.findContainingItemView(operations.findIconView(3)).performClick();
        idle();

        ShadowActivity.IntentForResult cut = shadowOf(activity).getNextStartedActivityForResult();
        // If no page was started for result, the failure message carries the last toast to show
        // why.
        assertNotNull("no cut page; toast: " + ShadowToast.getTextOfLatestToast(), cut);
        assertEquals(PlaybackVideoCutActivity.class.getName(), cut.intent.getComponent().getClassName());
        PlaybackVideoCutActivity cutPage = Robolectric.buildActivity(PlaybackVideoCutActivity.class, cut.intent).setup().get();
        idle();
        VideoCutView timeline = cutPage.findViewById(ViewIds.cut_timeline);
        // The 30-minute record from 01:00 spans seconds 3600 to 5400 of the day on the cut
        // timeline.
        assertEquals(new Pair<>(3600, 5400), timeline.getVideoBlockSecondList().get(0));

        // The time picker sets a span from 01:05:00; the page shows the span it will hand back.
        timeline.setSelectedRange(3900, 3960);
        idle();
        // The label is read before confirming, to compare it with the times that are handed back.
        String shown = ((TextView) cutPage.findViewById(ViewIds.tv_select_time)).getText().toString();
        cutPage.findViewById(ViewIds.btn_download).performClick();
        idle();

        assertTrue(cutPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cutPage).getResultCode());
        Intent result = shadowOf(cutPage).getResultIntent();
        long start = result.getLongExtra("play_record_cut_start_timestamp", 0);
        long end = result.getLongExtra("play_record_cut_end_timestamp", 0);
        // 3900 s of the day is 01:05:00, which is 300 s after one o'clock, so the start maps to
        // oneOClock + 300.
        assertEquals(oneOClock + 300, start);
        // The end must follow the start and lie within the record, which ends 1800 s after one
        // o'clock.
        assertTrue(end > start && end <= oneOClock + 1800);
        // The label joins the two formatted times with a full-width hyphen (U+FF0D).
        assertEquals(shown, cutPage.formatTime(start) + "\uFF0D" + cutPage.formatTime(end));
    }

    // Calendar: the playback page's date dialog marks the day of the month on which the device
    // holds a record of the channel.
    @Test
    public void dateDialogMarksTheDayWithARecord() throws Exception {
        ContainActivity activity = openPlayback(RuntimeEnvironment.getApplication(), "calendar.local", "Porch", 30);
        PlaybackFragment page = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content);

        // Opening the date dialog starts the month query for record days on the device.
        page.onDateClick();
        idle();
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("date_dialog");
        com.haibin.calendarview.CalendarView calendar = dialog.requireView().findViewById(ViewIds.calendar_view);
        // The marked days are held in a private CalendarView field, so they are read by
        // reflection.
        Field marks = com.haibin.calendarview.CalendarView.class.getDeclaredField("schemeDates");
        marks.setAccessible(true);
        java.util.Map<?, ?> days = (java.util.Map<?, ?>) marks.get(calendar);
        // Only one day is marked, the day that holds the record; today's date is compared below.
        assertEquals(1, days.size());
        com.haibin.calendarview.Calendar marked = (com.haibin.calendarview.Calendar) days.values().iterator().next();
        assertEquals(oneOClockToday().get(Calendar.DAY_OF_MONTH), marked.getDay());
    }

    // Download: the playback page's download button, with a record of the channel playing,
    // opens the download dialog on its record page, which lists the record's hour.
    @Test
    public void downloadButtonOpensTheRecordDownloadPage() throws Exception {
        ContainActivity activity = openPlayback(RuntimeEnvironment.getApplication(), "download.local", "Garage", 30);
        PlaybackFragment page = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content);

        page.onDownloadClick();
        idle();
        // The dialog is a child of the playback fragment, added under the tag "download".
        Fragment dialog = page.getChildFragmentManager().findFragmentByTag("download");
        assertNotNull(dialog);
        Fragment records = dialog.getChildFragmentManager().getFragments().get(0);
        // The record list is the dialog's first child fragment, and it must be showing, not just
        // added.
        assertTrue(records instanceof com.mm.android.playphone.playback.download.ui.RecordDownloadFragment);
        assertTrue(records.isVisible());
        // The list offers the hour of the record that plays (01:00-01:30).
        androidx.recyclerview.widget.RecyclerView list = records.requireView().findViewById(ViewIds.rv_record);
        assertEquals(android.view.View.VISIBLE, list.getVisibility());
        assertTrue(list.getAdapter().getItemCount() > 0);
    }

    // Download: a 5-minute record, tapped on the download page, is listed as 5'0" and not
    // offered to be cut; it is downloaded from the device into the video file the app names.
    @Test
    public void fiveMinuteRecordDownloadsToAFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file content is fixed bytes, so the downloaded file can be compared byte for byte.
        byte[] video = "five minutes of the shed".getBytes(StandardCharsets.UTF_8);
        // The file name is the one openPlayback builds for a 5-minute record, so the download of
        // that record finds these bytes.
        INetSDK.addDeviceFile("shed.local", 37777, "01.00.00-01.05.00[R][0@0][0].dav", video);
        // A phone with its storage mounted and room on it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers the stats that the free-space check reads for the app's files directory, so
        // the download is not refused for lack of room.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100000, 100000, 100000);
        ContainActivity activity = openPlayback(app, "shed.local", "Shed", 5);
        PlaybackFragment page = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        page.onDownloadClick();
        idle();
        Fragment records = page.getChildFragmentManager().findFragmentByTag("download").getChildFragmentManager().getFragments().get(0);
        RecyclerView list = records.requireView().findViewById(ViewIds.rv_record);

        // Position 1 is the record's row in this list; its duration shows as 5'0" for 5 minutes.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("5'0\"", ((TextView) row.findViewById(ViewIds.tv_duration)).getText().toString());
        row.performClick();

        RecordDownloadInfo task = null;
        // The task shows up and completes asynchronously, so the test polls up to 30 idle rounds
        // and matches it by the record's time prefix.
        for (int i = 0; i < 30 && (task == null || task.getState() != State.SUCCESS.getValue()); i++) {
            idle();
            task = RecordDownloadManager.getInstance().getDownloadTasks().stream()
                    .filter(t -> t.getFileName().startsWith("01.00.00-01.05.00")).findFirst().orElse(null);
        }
        assertEquals(State.SUCCESS.getValue(), task.getState());
        // The file keeps the device's .dav extension, and its bytes must equal those given to the
        // device.
        assertTrue(task.getFilePath().endsWith(".dav"));
        assertArrayEquals(video, Files.readAllBytes(Paths.get(task.getFilePath())));
    }

    // Cloud recordings: what a cloud camera uploaded to the cloud storage today is listed on
    // the record page, opened with the bundle the playback page's goRecordInfo gives it.
    @Test
    public void cloudCameraRecordsAreListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // The account name that DeviceDao and ChannelDao are keyed by; both calls below use the
        // same name, so they share one store.
        String user = AppManager2.getAccountProvider().getUsername(3);
        DeviceDao.getInstance(app, user).add(new Gson().fromJson(
                "{\"sn\":\"CLOUD-CAM-1\",\"deviceName\":\"Drive\",\"devPlatform\":2,\"channelCount\":1}", DeviceEntity.class));
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN("CLOUD-CAM-1");
        channel.setName("Drive");
        ChannelDao.getInstance(app, user).updateChannel(channel);
        // The channel id the page takes is this row id plus 1000000.
        int channelId = ChannelDao.getInstance(app, user).getChannelBySNAndNum("CLOUD-CAM-1", 0).getId() + 1000000;
        // The camera uploads a quarter of an hour from one o'clock today, and one of yesterday.
        long one = oneOClockToday().getTimeInMillis();
        // One record starts at one o'clock today and another 24 hours earlier; only today's is
        // expected on the page.
        for (long start : new long[]{one, one - 24 * 3600 * 1000L}) {
            JsonObject record = new JsonObject();
            record.addProperty("fileName", "cloud-" + start);
            record.addProperty("startTime", start);
            record.addProperty("endTime", start + 15 * 60 * 1000L);
            TelberenService.getInstance().uploadCloudRecord("CLOUD-CAM-1", "0", record);
        }

        Bundle bundle = new Bundle();
        // The date and record type go in under several keys inside one bundle, which is passed as
        // the "seria_param" extra.
        bundle.putSerializable("PBExtandInfo", new PBExtandInfo(new Date(one), PBRecordType.ALL));
        bundle.putSerializable("seria_param", new Date(one));
        bundle.putSerializable("type", PBRecordType.ALL);
        bundle.putInt("channelId", channelId);
        bundle.putSerializable("devSN", DeviceDao.getInstance(app, user).getDeviceBySN("CLOUD-CAM-1").toDevice());
        Intent intent = new Intent(app, PlayBackRecordInfoActivity.class).putExtra("seria_param", bundle);
        PlayBackRecordInfoActivity<?> page = Robolectric.buildActivity(PlayBackRecordInfoActivity.class, intent).setup().get();
        // This page's presenter is a private BaseMvpActivity field, read by reflection to see the
        // list it loaded.
        Field presenterField = com.mm.android.mobilecommon.mvp.BaseMvpActivity.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        RecordPlaybackPresenter presenter = (RecordPlaybackPresenter) presenterField.get(page);
        // The cloud query is asynchronous; the test polls up to 30 idle rounds until the list is
        // no longer empty.
        for (int i = 0; i < 30 && presenter.getRecordList().isEmpty(); i++) {
            idle();
        }

        List<com.mm.android.mobilecommon.entity.RecordFileInfoV1> listed = presenter.getRecordList();
        assertEquals(1, listed.size());
        // The name is stored as an array and turned back into a String to compare it with the
        // uploaded name.
        assertEquals("cloud-" + one, new String(listed.get(0).filename));
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.rv_list).getVisibility());
    }

    // Stream size: the landscape bar's stream-size popup marks the size the window plays at.
    @Test
    public void streamSizePopupMarksTheCurrentSize() throws Exception {
        ContainActivity activity = openPlayback(RuntimeEnvironment.getApplication(), "size.local", "Hall", 30);
        PlaybackFragment page = (PlaybackFragment) activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        // The stream-size button sits in the landscape bottom bar, even though the page is not
        // rotated.
        page.requireView().findViewById(ViewIds.land_bottom_control_view).findViewById(ViewIds.iv_stream_size).performClick();
        idle();

        // The popup is a Dialog, so it is found as the latest dialog and not through the fragment
        // manager.
        RecyclerView list = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(ViewIds.rv_stream_size);
        List<Integer> marked = new ArrayList<>();
        for (com.mm.android.playphone.views.StreamSizeItem item : ((com.mm.android.playphone.views.StreamSizeAdapter) list.getAdapter()).getItems()) {
            if (item.isSelected()) {
                marked.add(item.getValue());
            }
        }
        // Exactly one item is selected, and it matches window 0's current stream size.
        assertEquals(java.util.Collections.singletonList(presenterOf(page).getStreamSize(0)), marked);
    }

    /**
     * A camera on the local network that recorded some minutes today from one o'clock; the home
     * list opens its playback page, and the channel picker hands window 0 that channel.
     */
    private static ContainActivity openPlayback(Application app, String ip, String name, int minutes) throws Exception {
        // Setup matches the other tests, so each test can call this first.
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
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        // The id the new device row received, used both in the record file's device and in the
        // channel picker's item.
        int id = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        Channel channel = ChannelManager.instance().getChannelsByDid(id).get(0);
        // A fresh one o'clock today, moved forward by minutes to give the record's end.
        Calendar day = oneOClockToday();
        NET_RECORDFILE_INFO record = new NET_RECORDFILE_INFO();
        record.ch = channel.getNum();
        record.starttime = TimeUtils.Date2NetTime(day.getTime());
        day.add(Calendar.MINUTE, minutes);
        record.endtime = TimeUtils.Date2NetTime(day.getTime());
        // The formatted name has exactly 32 characters when minutes has two digits, so getChars
        // fills filename with the full name.
        String.format("01.00.00-01.%02d.00[R][0@0][0].dav", minutes).getChars(0, 32, record.filename, 0);
        // The record is given to the device at this host and port, which is where the page's query
        // goes.
        INetSDK.addDeviceRecord(ip, 37777, record);

        Bundle params = new Bundle();
        params.putSerializable("device", DeviceManager.instance().getDeviceByID(id));
        params.putBoolean("from_home_page", true);
        Intent intent = new Intent(app, ContainActivity.class);
        // Index 14 is the page that ContainActivity shows for playback; the parameters go in as
        // one bundle.
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", params);
        ContainActivity activity = Robolectric.buildActivity(ContainActivity.class, intent).setup().get();
        idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        // Handing window 0 this channel starts the record query and then playback for that window.
        presenterOf(page).setChannelAt(0, new ChannelSelectItem(new ArrayList<>(), String.valueOf(id), name, channel.getId(),
                channel.getName(), true, null, true, ChannelSelectItemType.CHANNEL, null));
        idle();
        return activity;
    }

    private static Calendar oneOClockToday() {
        // A new Calendar on each call, so callers can move it without changing another's.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 1);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static PlaybackPresenter2 presenterOf(Fragment page) throws Exception {
        // The presenter is a private field of BaseMvpFragment, so reflection is the only way to
        // read it.
        Field presenterField = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        return (PlaybackPresenter2) presenterField.get(page);
    }

    /**
     * Twenty rounds of a 50 ms sleep plus 500 ms of looper time give about 1 s of real time and 10
     * s of looper time, so network threads and delayed posts both finish.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
