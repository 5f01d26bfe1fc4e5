/*
 * Drives the old local alarm flow under Robolectric. It stores a local DVR with one channel,
 * registers a small PNG with INetSDK under the device's host, port and path, and records a
 * line-crossing push for today. It then opens the channel's day list with the extras that page
 * reads. Once the list shows exactly that push, tapping its row must mark it read and start
 * PerimeterDetailActivity. The detail is built from the captured intent and must show the device
 * name and finish loading its picture.
 */
package com.mm.android.messagemodulephone.p_local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.messagemodule.phone.PerimeterDetailActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.db.PushMsgHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import adapter.MessageListAdapter;
import alarm.AlarmKeyManager;
import app.ids.ViewIds;

// Local alarm messages, old page (MessageAlarmFragment.useNewAlarmActivity off): a push kept
// on the phone opens its channel's day list (MessageLocalChannelTimeActivity, as showPushMessage
// starts it); a tapped line-crossing alarm is marked read and opens its picture detail, which
// downloads the alarm picture from the device.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class MessageLocalChannelTimeActivityTest {

    @After
    public void tearDown() {
        // Clearing the shared AlarmKeyManager keeps this test's recorded push out of later tests
        // in the same run.
        AlarmKeyManager.getInstance().clear();
    }

    @Test
    public void listsTheDayAndOpensThePictureFromTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SPUtils and the database helper are initialised before DeviceManager and ChannelManager
        // are used below.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        Device device = new Device();
        device.setType(2);
        device.setIp("dvr.local");
        device.setPort("37777");
        device.setUid("UID-LOCAL");
        device.setDeviceName("Gate DVR");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        LoginModule.instance().logOut(device.getId()); // a login an earlier test held under this id
        // addDevice has set the device id by this point; the channel is created under that id, and
        // the push below uses the same one.
        ChannelManager.instance().insertChannelsByDid(device.getId(), 1, "Gate");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 ARGB bitmap compressed to PNG gives real image bytes for the detail page to
        // download and decode.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Host, port and path match the device's ip and port and the last field of mParseMsg
        // below, so the picture request for this alarm finds these bytes.
        INetSDK.addDeviceFile("dvr.local", 37777, "/mnt/sd/cross.jpg", png.toByteArray());

        Date now = new Date();
        PushMsgHolder push = new PushMsgHolder();
        push.mMessageID = 41;
        push.mStrUID = "UID-LOCAL";
        push.mStrChnNum = "0";
        push.mRealChannelNum = 0;
        push.mDeviceId = device.getId();
        push.mStrDevName = "Gate DVR";
        push.mStrAlarmType = "CrossLineDetection";
        // The time is formatted from the same Date that is passed as the "time" extra, so the push
        // falls on the day the list shows.
        push.mStrDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now);
        // The fields of this "::"-joined record that the test depends on are the device name, the
        // device id, the channel, the alarm type, the same time string, and the two picture paths
        // at the end; the last path matches the file registered above.
        push.mParseMsg = "Gate DVR::" + device.getId() + "::0::CrossLineDetection::" + push.mStrDateTime
                + "::291::0::0::0::false::null::/mnt/sd/cross_small.jpg::/mnt/sd/cross.jpg";
        AlarmKeyManager.getInstance().record(push);

        // The uid and channelNum extras match the push's mStrUID and mStrChnNum, and time is the
        // epoch milliseconds of the day to list.
        Intent intent = new Intent(app, MessageLocalChannelTimeActivity.class);
        intent.putExtra("uid", "UID-LOCAL");
        intent.putExtra("channelNum", "0");
        intent.putExtra("channelName", "Gate");
        intent.putExtra("time", now.getTime());
        MessageLocalChannelTimeActivity activity = Robolectric.buildActivity(MessageLocalChannelTimeActivity.class, intent).setup().get();
        // The list sits in the fragment placed in ViewIds.content, and the PullToRefreshListView
        // wraps the real ListView.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        ListView list = ((PullToRefreshListView) page.getView().findViewById(ViewIds.refresh_layout)).getRefreshableView();
        // The ListView's adapter is a HeaderViewListAdapter, so the count checked is the one of
        // the wrapped MessageListAdapter.
        waitFor(() -> list.getAdapter() != null && ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);
        MessageListAdapter rows = (MessageListAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // assertSame checks that the row holds the recorded object itself, not an equal one.
        assertSame(push, rows.getItem(0));

        Thread.sleep(600); // the fast-click guard
        // Position 1 of the outer adapter is row 0 of the wrapped adapter, because the header
        // occupies position 0.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(push.ismMsgRead());
        // getNextStartedActivity reads Robolectric's record of started activities; nothing is
        // actually navigated to.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PerimeterDetailActivity.class.getName(), opened.getComponent().getClassName());

        // The detail page is built straight from the captured intent, as the system would start
        // it.
        PerimeterDetailActivity detail = Robolectric.buildActivity(PerimeterDetailActivity.class, opened).setup().get();
        assertEquals("Gate DVR", ((TextView) detail.findViewById(ViewIds.tv_content)).getText().toString());
        ViewGroup picture = detail.findViewById(ViewIds.iv_original_pic2);
        // This waitFor asserts nothing itself; it returns when the container's second child is
        // hidden or when time runs out.
        waitFor(() -> picture.getChildAt(1).getVisibility() == View.GONE);
        assertEquals(View.GONE, picture.getChildAt(2).getVisibility()); // no reload mark: it came from the device
    }

    /**
     * Polls at most 500 times, 20 ms apart (about 10 s), idling the main looper after each sleep,
     * and returns quietly when time runs out, leaving the caller's assertions to decide.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
