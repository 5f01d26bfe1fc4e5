package com.mm.android.messagemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.messagemodule.adapter.HistoryMessageAdapterNew;
import com.mm.android.mobilecommon.entity.message.MessageQueryParam;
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

// History messages: the event list beside playback, opened with the bundle the message
// provider builds for a local device's channel, lists that channel's stored messages of the day
// under an hour label and leaves out another device's.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class HistoryMessageFragmentNewTest {

    private static PushMsgHolder push(int id, String uid, String channel, String time) {
        PushMsgHolder holder = new PushMsgHolder();
        holder.mMessageID = id;
        holder.mStrUID = uid;
        holder.mStrChnNum = channel;
        holder.mStrDateTime = time;
        holder.mStrAlarmType = "VideoMotion";
        return holder;
    }

    @After
    public void tearDown() {
        AlarmKeyManager.getInstance().clear();
    }

    @Test
    public void showsTheStoredMessagesOfTheGivenChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        PushMsgHolder own = push(1, "uid-12", "1", today + " 00:15:00");
        AlarmKeyManager.getInstance().record(own);
        AlarmKeyManager.getInstance().record(push(2, "uid-99", "1", today + " 00:20:00"));

        // The bundle DmssMessageProvider.getMessageFragment hands to newInstance.
        Bundle bundle = new Bundle();
        bundle.putSerializable("message_query_param", new MessageQueryParam("12", "dev-12", "uid-12", "1"));
        bundle.putSerializable("message_filter_param", null);
        bundle.putBoolean("bool_param", true);
        bundle.putBoolean("isLand", false);
        bundle.putBoolean("showMessage", true);
        bundle.putBoolean("showPlayback", true);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HistoryMessageFragmentNew fragment = HistoryMessageFragmentNew.newInstance(bundle);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        RecyclerView list = fragment.getView().findViewById(ViewIds.refresh_layout);
        HistoryMessageAdapterNew adapter = (HistoryMessageAdapterNew) list.getAdapter();
        // The store is read on a worker thread; its answer arrives on the main looper.
        for (int i = 0; i < 100 && adapter.getDataSize() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One hour label, then the channel's own message; the other device's is left out.
        assertEquals(2, adapter.getDataSize());
        assertSame(own, adapter.getData(1));
        assertEquals(View.GONE, fragment.getView().findViewById(ViewIds.empty_message_lv).getVisibility());
    }
}
