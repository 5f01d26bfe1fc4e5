/*
 * The alarm outputs of the phone's own devices (DBHelper, table "alarm_channels"), by device id:
 * their number, name (the given name with the output's number) and state.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class AlarmChannelManager {

    private static final AlarmChannelManager INSTANCE = new AlarmChannelManager();

    private AlarmChannelManager() {
    }

    public static AlarmChannelManager instance() {
        return INSTANCE;
    }

    /** Adds count outputs numbered from 0, named name with their number counted from 1, all off. */
    public void insertAlarmChannelByDev(int did, int count, String name) {
        List<AlarmChannel> channels = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            AlarmChannel channel = new AlarmChannel();
            channel.setNum(i);
            channels.add(channel);
        }
        updateAlarmChannlsByDev(did, channels, name);
    }

    /** Replaces the device's outputs with the given ones, named name with their number counted from 1. */
    public void updateAlarmChannlsByDev(int did, List<AlarmChannel> channels, String name) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.beginTransaction();
            try {
                db.delete(DBHelper.TABLE_ALARM_CHANNELS, "did = ?", new String[]{String.valueOf(did)});
                for (AlarmChannel channel : channels) {
                    ContentValues values = new ContentValues();
                    values.put("did", did);
                    values.put("num", channel.getNum());
                    values.put("name", name + (channel.getNum() + 1));
                    values.put("state", channel.getState());
                    db.insert(DBHelper.TABLE_ALARM_CHANNELS, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    /** The device's outputs by number. */
    public List<AlarmChannel> getAlarmChannelsByDev(int did) {
        List<AlarmChannel> channels = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_ALARM_CHANNELS, new String[]{"num", "name", "state"}, "did = ?",
                new String[]{String.valueOf(did)}, null, null, "num")) {
            while (cursor.moveToNext()) {
                AlarmChannel channel = new AlarmChannel();
                channel.setNum(cursor.getInt(0));
                channel.setName(cursor.getString(1));
                channel.setState(cursor.getInt(2));
                channels.add(channel);
            }
        } finally {
            DBHelper.instance().release();
        }
        return channels;
    }
}
