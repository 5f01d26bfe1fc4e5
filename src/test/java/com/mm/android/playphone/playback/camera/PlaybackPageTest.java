package com.mm.android.playphone.playback.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.bean.ChannelSelectItemType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;

// J12 playback: the home list opens the page container at index 14 for a device on the local
// network; a channel picked for window 0 has today's records queried on the device, and one plays.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PlaybackPageTest {

    @Test
    public void playbackOfOneChannelPlaysARecord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp("recorder.local");
        device.setPort("37777");
        device.setDeviceName("Gate");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        int id = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        Channel channel = ChannelManager.instance().getChannelsByDid(id).get(0);
        Device stored = DeviceManager.instance().getDeviceByID(id);
        // The device recorded half an hour on that channel today, from one o'clock.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 1);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        NET_RECORDFILE_INFO record = new NET_RECORDFILE_INFO();
        record.ch = channel.getNum();
        record.starttime = TimeUtils.Date2NetTime(day.getTime());
        day.add(Calendar.MINUTE, 30);
        record.endtime = TimeUtils.Date2NetTime(day.getTime());
        "01.00.00-01.30.00[R][0@0][0].dav".getChars(0, 32, record.filename, 0);
        INetSDK.addDeviceRecord("recorder.local", 37777, record);

        Bundle params = new Bundle();
        params.putSerializable("device", stored);
        params.putBoolean("from_home_page", true);
        Intent intent = new Intent(app, ContainActivity.class);
        intent.putExtra("index_type", 14);
        intent.putExtra("index_params", params);
        ContainActivity activity = Robolectric.buildActivity(ContainActivity.class, intent).setup().get();
        idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof PlaybackFragment);
        Field presenterField = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenterField.setAccessible(true);
        PlaybackPresenter2 presenter = (PlaybackPresenter2) presenterField.get(page);
        // What the channel picker hands the presenter for window 0.
        List<String> groups = new ArrayList<>();
        presenter.setChannelAt(0, new ChannelSelectItem(groups, String.valueOf(id), "Gate", channel.getId(), channel.getName(),
                true, null, true, ChannelSelectItemType.CHANNEL, null));
        idle();

        assertEquals(1, presenter.getCurrentRecordFiles().size());
        assertTrue(presenter.isStreamPlayed(0));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
