/*
 * Exercises the device stores against Robolectric SQLite databases. setUp initialises the AES
 * helper and the phone database, and tearDown closes that database and clears DatabaseHelper, so
 * each test starts from empty stores. One test takes a local device through insert, channel
 * creation, lookups, password encryption and deletion by ip. Another stores a cloud device and
 * channel for one account and reads them back through the DAOs, and also through DeviceManager and
 * ChannelManager with offset ids. The last test checks push subscriptions by channel and alarm
 * type.
 */
package com.mm.android.mobilecommon.mm.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.Aes256Utiles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

// The device stores: local devices and their channels in the phone's database (ids from its
// sequence, passwords kept encrypted), cloud devices and channels per account in the account's
// database, found again by serial number and by the ids offset by 1000 * 1000; push
// subscriptions found by channel and alarm type.
@RunWith(RobolectricTestRunner.class)
public class DeviceStoreTest {

    /**
     * The application context, reused to open the per-account DAOs.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The AES helper is initialised before any device is stored, because the test reads the
        // password back both decrypted and as stored.
        Aes256Utiles.instance().init(context);
        DBHelper.instance().initDataBase(context, DBHelper.DB_TYPE.PHONE);
    }

    @After
    public void tearDown() {
        // Closing the phone database and clearing DatabaseHelper keeps one test's rows and account
        // databases out of the next test.
        DBHelper.instance().close();
        DatabaseHelper.clearHelper();
    }

    @Test
    public void localDeviceGetsTheSequenceIdAndItsChannels() {
        // DoorDevice is a Device subclass; the instanceof check below shows that the store returns
        // that subclass again.
        Device device = new DoorDevice();
        device.setType(1);
        device.setIp("10.0.0.5");
        device.setPort("37777");
        device.setDeviceName("Gate");
        device.setUserName("admin");
        device.setPassWord("secret");
        device.setUid("uid-1");
        DeviceManager.instance().addDevice(device);
        // The new id is the database's sequence value for the devices table, and addDevice writes
        // it back into the Device object.
        int id = DBHelper.instance().getSequence("devices");
        assertEquals(id, device.getId());

        // The two channels get the prefix plus a two-digit number, so the first one is named
        // "Channel 01".
        ChannelManager.instance().insertChannelsByDid(id, 2, "Channel");
        List<Channel> channels = ChannelManager.instance().getChannelsByDid(id);
        assertEquals(2, channels.size());
        assertEquals("Channel 01", channels.get(0).getName());
        assertEquals(2, ChannelManager.instance().getChannelCountByDid(id));

        // The owner of the second channel comes back with its password decrypted, while this
        // getAllDevice call returns a password that differs from the plain text.
        Device stored = DeviceManager.instance().getDeviceByChannelID(channels.get(1).getId());
        assertTrue(stored instanceof DoorDevice);
        assertEquals("secret", stored.getPassWord());
        assertNotEquals("secret", DeviceManager.instance().getAllDevice(1, true).get(0).getPassWord());
        assertEquals(1, DeviceManager.instance().getDeviceType("uid-1"));
        assertTrue(DeviceManager.instance().isDevExist("10.0.0.5", "37777", 1));
        // The stored address followed by quoted SQL text must match no device, while the plain
        // address above still does.
        assertFalse(DeviceManager.instance().isDevExist("10.0.0.5'; DROP TABLE devices; --", "37777", 1));

        // Deleting by ip removes the device and, as the last check shows, its channels as well.
        DeviceManager.instance().deleteDeviceByIp("10.0.0.5");
        assertNull(DeviceManager.instance().getDeviceByID(id));
        assertTrue(ChannelManager.instance().getChannelsByDid(id).isEmpty());
    }

    @Test
    public void cloudDeviceIsKeptPerAccountAndFoundBySerialAndOffsetIds() {
        DeviceEntity entity = new DeviceEntity();
        entity.setSN("SN42");
        entity.setDeviceName("Door");
        entity.setDeviceType(12);
        entity.setCanBeUpgrade(1);
        // Rows go to the database of the account named in getInstance; the "bob" store is
        // separate, so SN42 is absent there.
        DeviceDao.getInstance(context, "alice").add(entity);
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN("SN42");
        channel.setNum(0);
        channel.setName("Lens");
        // The channel is tied to its device through deviceSN, not through an id.
        ChannelDao.getInstance(context, "alice").updateAll(Collections.singletonList(channel));

        DeviceEntity stored = DeviceDao.getInstance(context, "alice").getDeviceBySN("SN42");
        assertEquals("Door", stored.getDeviceName());
        assertEquals(1, DeviceDao.getInstance(context, "alice").getDoorDeviceList().size());
        assertNull(DeviceDao.getInstance(context, "bob").getDeviceBySN("SN42"));

        DeviceDao.getInstance(context, "alice").updateDeviceName("SN42", "Front door");
        // The rename by serial is seen through getCurrentUserInstance when it looks the device up
        // by its stored id.
        assertEquals("Front door", DeviceDao.getCurrentUserInstance().getDeviceById(stored.getId()).getDeviceName());

        ChannelEntity storedChannel = ChannelDao.getInstance(context, "alice").getChannelBySNAndNum("SN42", 0);
        // Passing the channel's id plus 1000 * 1000 makes DeviceManager resolve it in the cloud
        // store; the device comes back with its own cloud id plus the same offset.
        Device device = DeviceManager.instance().getDeviceByChannelID(storedChannel.getId() + 1000 * 1000);
        assertEquals(stored.getId() + 1000 * 1000, device.getId());
        assertEquals("Lens", ChannelManager.instance().getChannelByID(storedChannel.getId() + 1000 * 1000).getName());
    }

    @Test
    public void pushSubscriptionsAreFoundByChannelAndAlarmType() {
        // Two subscriptions on channel 7 of device 3 differ only in alarm type.
        PushManager.instance().insertPushItem(new PushItem(7, 3, "uid-3", "VideoMotion", 2, 0L));
        PushManager.instance().insertPushItem(new PushItem(7, 3, "uid-3", "SceneChangeAlarm", 2, 0L));
        assertTrue(PushManager.instance().isDeviceSubscribed(3));
        assertEquals("VideoMotion", PushManager.instance().getPushItemByChannelIDAndType(7, "VideoMotion").getType());
        // Type lookup is exact, so SceneChange does not find SceneChangeAlarm; the OnlySceneChange
        // variant does.
        assertNull(PushManager.instance().getPushItemByChannelIDAndType(7, "SceneChange"));
        assertEquals("SceneChangeAlarm",
                PushManager.instance().getPushItemByChannelIDAndTypeOnlySceneChange(7, "SceneChange").getType());
        // Deleting by device 3 removes both subscriptions, so the device is no longer subscribed.
        PushManager.instance().delPushByDeviceId(3);
        assertFalse(PushManager.instance().isDeviceSubscribed(3));
    }
}
