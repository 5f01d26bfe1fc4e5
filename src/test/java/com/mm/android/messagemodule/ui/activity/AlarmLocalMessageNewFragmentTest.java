/*
 * Starts the alarm message activity for one recorded push and checks the list, the multi-select
 * sheet and a row's expansion against that push. The device and the push share uid UID-1 and
 * channel "0", and the intent carries the same uid, channel and time. The recorded PushMsgHolder
 * object is the one the adapter shows, so read and expand state are asserted on it directly.
 * AlarmKeyManager is a singleton that record fills and tearDown empties. Asynchronous loading is
 * waited out by polling loops that sleep and idle the main looper.
 */
package com.mm.android.messagemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.messagemodule.ui.adapter.AlarmLocalMessageNewAdapter;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import alarm.AlarmKeyManager;
import app.ids.ViewIds;

// Local alarm messages: a push kept on the phone opens its channel's message page the way the
// message tab opens it (AlarmMessageNewActivity with the uid); the page lists the stored push, and
// the multi-select sheet marks the selected rows read; a tapped row opens and asks the device for
// its alarm pictures, offering a reload for pictures not fetched.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmLocalMessageNewFragmentTest {

    /**
     * Pushes recorded in the AlarmKeyManager singleton would otherwise stay for the next test in
     * the same process.
     */
    @After
    public void tearDown() {
        AlarmKeyManager.getInstance().clear();
    }

    @Test
    public void listsTheStoredPushAndMarksTheSelectedRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Preferences, database and image loader are set up before the activity, since its
        // fragment and adapter use them once it starts.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        Device device = new Device();
        device.setType(2);
        device.setIp("nvr.local");
        device.setPort("37777");
        device.setUid("UID-1");
        device.setDeviceName("Garage NVR");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        Date now = new Date();
        PushMsgHolder push = new PushMsgHolder();
        push.mStrUID = "UID-1";
        push.mStrChnNum = "0";
        push.mStrAlarmType = "CrossLineDetection";
        push.bigImage = "/mnt/pic/big.jpg";
        push.smallImage = "/mnt/pic/small.jpg";
        // The push time is formatted from the same instant passed as the "time" extra, so the push
        // falls on the day the page opens for.
        push.mStrDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        AlarmKeyManager.getInstance().record(push);

        // As MessageAlarmFragment.showPushMessage starts it.
        Intent intent = new Intent(app, AlarmMessageNewActivity.class);
        intent.putExtra("uid", "UID-1");
        intent.putExtra("channelNum", "0");
        intent.putExtra("channelName", "Garage");
        intent.putExtra("time", now.getTime());
        AlarmMessageNewActivity activity = Robolectric.buildActivity(AlarmMessageNewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity hosts the local message fragment in its content container when it is given
        // a uid.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof AlarmLocalMessageNewFragment);

        RecyclerView list = page.getView().findViewById(ViewIds.rv_alarm_message);
        AlarmLocalMessageNewAdapter adapter = (AlarmLocalMessageNewAdapter) list.getAdapter();
        // Polls for up to 1000 rounds of 20 ms, about 20 s, until the adapter has data, idling the
        // main looper so the posted result is applied.
        for (int i = 0; i < 1000 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, adapter.getData().size());
        // Same identity, not just equal contents: the adapter holds the very object recorded,
        // which is what lets the later checks read push directly.
        assertSame(push, adapter.getData().get(0));
        assertEquals(View.VISIBLE, list.getVisibility());

        // The multi-select sheet: select all, mark read.
        Thread.sleep(600); // the fast-click guard
        page.getView().findViewById(ViewIds.iv_title_right2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a child fragment of the page, found by its tag.
        DialogFragment sheet = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("local_dialog");
        RecyclerView rows = sheet.getDialog().findViewById(ViewIds.rv_message);
        assertEquals(1, rows.getAdapter().getItemCount());
        sheet.getDialog().findViewById(ViewIds.iv_selected_all).performClick();
        sheet.getDialog().findViewById(ViewIds.ll_mark_read).performClick();
        // Idling for 200 ms of looper time also runs callbacks posted with a delay by the
        // mark-read step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue(push.ismMsgRead());
        // With its only message read, the page's read-all control stops taking clicks.
        assertFalse(page.getView().findViewById(ViewIds.all_read_tv).isClickable());

        // Tapping the row opens it; its pictures are loaded from the device.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(push.isExpand());
        // The picture area of the row that was just tapped, found again after the click because
        // the holder may have been rebound.
        ViewGroup picture = list.findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.iv_original_pic2);
        // Waits up to 500 rounds of 20 ms for the third child of the picture group to become
        // visible. The test relies on that child's position in the row layout.
        for (int i = 0; i < 500 && picture.getChildAt(2).getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, picture.getChildAt(2).getVisibility());
    }
}
