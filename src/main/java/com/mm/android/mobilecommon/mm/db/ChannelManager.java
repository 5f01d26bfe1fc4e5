/*
 * The channels of the phone's own devices (DBHelper, table "channels"), by local id, device id
 * (did) and number. A device that previews all its channels in one picture also has a zero channel
 * (isZero), numbered after its other channels; the "normal" channels are the others. Ids from
 * 1000 * 1000 up are cloud channels of the current account and are read from ChannelDao.
 * Default channel names are the given name with the channel's two-digit number ("Channel 01").
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ChannelManager {

    private static final int CLOUD_ID_OFFSET = 1000 * 1000;

    private static final ChannelManager INSTANCE = new ChannelManager();

    private ChannelManager() {
    }

    public static ChannelManager instance() {
        return INSTANCE;
    }

    /** The channel with the id: a local one, or from 1000 * 1000 up a cloud channel of the account. */
    public Channel getChannelByID(int id) {
        if (id >= CLOUD_ID_OFFSET) {
            ChannelDao dao = ChannelDao.getCurrentChannelDao();
            ChannelEntity entity = dao == null ? null : dao.getChannelEntityById(id - CLOUD_ID_OFFSET);
            return entity == null ? null : entity.toChannel();
        }
        List<Channel> channels = query("id = ?", String.valueOf(id));
        return channels.isEmpty() ? null : channels.get(0);
    }

    public Channel getChannelByDIDAndNum(int did, int num) {
        List<Channel> channels = query("did = ? AND num = ?", String.valueOf(did), String.valueOf(num));
        return channels.isEmpty() ? null : channels.get(0);
    }

    /** All channels of the device, the zero channel included. */
    /** In uid mode a channel is asked for by its device's uid; the table keeps it under the device's id. */
    public Channel getChannelByDIDAndNum(String did, int num) {
        Device device = DeviceManager.instance().getDeviceByUID(did);
        return device == null ? null : getChannelByDIDAndNum(device.getId(), num);
    }

    public List<Channel> getChannelsByDid(int did) {
        return query("did = ?", String.valueOf(did));
    }

    /** The channels of the device without its zero channel. */
    public List<Channel> getNormalChannelsByDid(int did) {
        return query("did = ? AND isZero = 0", String.valueOf(did));
    }

    public List<Channel> getChannelsByDidNoZero(int did) {
        return getNormalChannelsByDid(did);
    }

    public List<Channel> getZeroChannelsByDid(int did) {
        return query("did = ? AND isZero = 1", String.valueOf(did));
    }

    /** The zero channels of the device the channel with the id belongs to. */
    public List<Channel> getZeroChannelsByCid(int channelId) {
        return query("isZero = 1 AND did = (SELECT did FROM " + DBHelper.TABLE_CHANNELS + " WHERE id = ?)",
                String.valueOf(channelId));
    }

    /** The number of channels of the device, its zero channel not counted. */
    public int getChannelCountByDid(int did) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + DBHelper.TABLE_CHANNELS + " WHERE did = ? AND isZero = 0",
                new String[]{String.valueOf(did)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Adds count channels numbered from 0, named defaultName with their number. */
    public void insertChannelsByDid(int did, int count, String defaultName) {
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            names[i] = String.format(Locale.US, "%s %02d", defaultName, i + 1);
        }
        insertChannelsByDid(did, names);
    }

    /** Adds one channel per name, numbered from 0 in the names' order. */
    public void insertChannelsByDid(int did, String[] names) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.beginTransaction();
            try {
                for (int i = 0; i < names.length; i++) {
                    db.insert(DBHelper.TABLE_CHANNELS, null, values(did, i, names[i], 0));
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    /**
     * Brings the device's zero channel in line with whether the device previews all channels in one
     * picture: adds it, numbered channelCount, when the device does and has none, removes it when
     * the device doesn't.
     */
    public void insertZeroChannel(Device device, int channelCount) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            if (!device.isSupportPreview()) {
                db.delete(DBHelper.TABLE_CHANNELS, "did = ? AND isZero = 1", new String[]{String.valueOf(device.getId())});
            } else if (getZeroChannelsByDid(device.getId()).isEmpty()) {
                db.insert(DBHelper.TABLE_CHANNELS, null, values(device.getId(), channelCount, device.getDeviceName(), 1));
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Renames the device's channels in number order, one name each. */
    public void updateChannelNames(int did, String[] names) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.beginTransaction();
            try {
                for (int i = 0; i < names.length; i++) {
                    ContentValues values = new ContentValues();
                    values.put("name", names[i]);
                    db.update(DBHelper.TABLE_CHANNELS, values, "did = ? AND num = ? AND isZero = 0",
                            new String[]{String.valueOf(did), String.valueOf(i)});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    public void updateChannelStreamType(int id, int previewStream) {
        update("previewStream", previewStream, "id = ?", id);
    }

    public void updateChannelsStreamType(int did, int previewStream) {
        update("previewStream", previewStream, "did = ?", did);
    }

    public void updateChannelPlaybackStreamType(int id, int playbackStream) {
        update("playbackStream", playbackStream, "id = ?", id);
    }

    public void updateChannelsPlaybackStreamType(int did, int playbackStream) {
        update("playbackStream", playbackStream, "did = ?", did);
    }

    public void updateChannelVideoSize(int id, int videoPlayStreamSize) {
        update("videoPlayStreamSize", videoPlayStreamSize, "id = ?", id);
    }

    public void updateChannelsVideoSize(int did, int videoPlayStreamSize) {
        update("videoPlayStreamSize", videoPlayStreamSize, "did = ?", did);
    }

    public void deleteChannelsByDid(int did) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.delete(DBHelper.TABLE_CHANNELS, "did = ?", new String[]{String.valueOf(did)});
        } finally {
            DBHelper.instance().release();
        }
    }

    private void update(String column, int value, String selection, int key) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.update(DBHelper.TABLE_CHANNELS, values, selection, new String[]{String.valueOf(key)});
        } finally {
            DBHelper.instance().release();
        }
    }

    private static ContentValues values(int did, int num, String name, int isZero) {
        ContentValues values = new ContentValues();
        values.put("did", did);
        values.put("num", num);
        values.put("name", name);
        values.put("previewStream", 0);
        values.put("playbackStream", 0);
        values.put("videoPlayStreamSize", 0);
        values.put("isZero", isZero);
        return values;
    }

    private List<Channel> query(String selection, String... args) {
        List<Channel> channels = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_CHANNELS, null, selection, args, null, null, "did, num")) {
            while (cursor.moveToNext()) {
                Channel channel = new Channel();
                channel.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                channel.setdId(cursor.getInt(cursor.getColumnIndexOrThrow("did")));
                channel.setNum(cursor.getInt(cursor.getColumnIndexOrThrow("num")));
                channel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                channel.setPreviewStream(cursor.getInt(cursor.getColumnIndexOrThrow("previewStream")));
                channel.setPlaybackStream(cursor.getInt(cursor.getColumnIndexOrThrow("playbackStream")));
                channel.setVideoPlayStreamSize(cursor.getInt(cursor.getColumnIndexOrThrow("videoPlayStreamSize")));
                channels.add(channel);
            }
        } finally {
            DBHelper.instance().release();
        }
        return channels;
    }
}
