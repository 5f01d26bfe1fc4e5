/*
 * The phone's own database ("dmss_phone.db"): the devices added by address or serial number and
 * their channels, alarm outputs, favorite groups, push subscriptions, pinned (top) devices and DDNS
 * settings. The application calls init with its context and initDataBase once to create the
 * schema; the managers of this package open the database when they need it. close releases the
 * connection, at once when no manager is using it, else when the last one is done.
 * getSequence answers the last id SQLite gave out in a table (0 while none was).
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mm.android.mobilecommon.utils.LogUtil;

public class DBHelper {

    public enum DB_TYPE {
        PHONE
    }

    public static final String TABLE_DEVICES = "devices";
    public static final String TABLE_CHANNELS = "channels";
    public static final String TABLE_ALARM_CHANNELS = "alarm_channels";
    public static final String TABLE_GROUPS = "groups";
    public static final String TABLE_PUSH_ITEMS = "push_items";
    public static final String TABLE_TOP_DEVICES = "top_devices";
    public static final String TABLE_DDNS_CONFIGS = "ddns_configs";

    private static final String TAG = "DBHelper";
    private static final String DATABASE_NAME = "dmss_phone.db";
    private static final int DATABASE_VERSION = 1;

    private static final DBHelper INSTANCE = new DBHelper();

    private OpenHelper openHelper;
    private int users;
    private boolean closeWhenIdle;

    private DBHelper() {
    }

    public static DBHelper instance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (openHelper == null) {
            openHelper = new OpenHelper(context.getApplicationContext());
        }
    }

    /** Opens the database, creating or upgrading it when needed. */
    public synchronized void open() {
        closeWhenIdle = false;
        helper().getWritableDatabase();
    }

    public synchronized void initDataBase(Context context, DB_TYPE type) {
        init(context);
        open();
    }

    public synchronized void close() {
        if (openHelper == null) {
            return;
        }
        if (users == 0) {
            openHelper.close();
            closeWhenIdle = false;
        } else {
            closeWhenIdle = true;
        }
    }

    /** The last id given out in the table, 0 while none was, -1 when the database can't say. */
    public int getSequence(String table) {
        SQLiteDatabase db = acquire();
        try (Cursor cursor = db.rawQuery("SELECT seq FROM sqlite_sequence WHERE name = ?", new String[]{table})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (RuntimeException e) {
            LogUtil.d(TAG, "getSequence " + table + ": " + e);
            return -1;
        } finally {
            release();
        }
    }

    /** The open database for one piece of work; each acquire is followed by release. */
    public synchronized SQLiteDatabase acquire() {
        SQLiteDatabase db = helper().getWritableDatabase();
        users++;
        closeWhenIdle = false;
        return db;
    }

    public synchronized void release() {
        users--;
        if (users == 0 && closeWhenIdle) {
            openHelper.close();
            closeWhenIdle = false;
        }
    }

    private OpenHelper helper() {
        if (openHelper == null) {
            throw new IllegalStateException("DBHelper.init must be called first");
        }
        return openHelper;
    }

    private static class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_DEVICES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT, port TEXT,"
                    + " channelCount INTEGER, type INTEGER, deviceName TEXT, userName TEXT, passWord TEXT, uid TEXT,"
                    + " previewType INTEGER, playbackType INTEGER, deviceType INTEGER, isSupportPreview INTEGER,"
                    + " videoPlayStreamSize INTEGER, model TEXT, canBeUpdate INTEGER, loginDeviceType INTEGER,"
                    + " loginMode INTEGER, pushReceivePeriod TEXT, linkAlarmChannel TEXT, subscribe INTEGER,"
                    + " soundOnly INTEGER, roomNo TEXT, showRoomNo TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_CHANNELS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, did INTEGER,"
                    + " num INTEGER, name TEXT, previewStream INTEGER, playbackStream INTEGER,"
                    + " videoPlayStreamSize INTEGER, isZero INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_ALARM_CHANNELS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, did INTEGER,"
                    + " num INTEGER, name TEXT, state INTEGER)");
            db.execSQL("CREATE TABLE " + TABLE_GROUPS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                    + " devType INTEGER, channels TEXT, channelNames TEXT, groupIndex INTEGER, username TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_PUSH_ITEMS + " (id INTEGER PRIMARY KEY AUTOINCREMENT, did INTEGER,"
                    + " channelId INTEGER, type TEXT, item TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_TOP_DEVICES + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT,"
                    + " port TEXT, type INTEGER, fromCloud INTEGER, sort INTEGER, username TEXT)");
            db.execSQL("CREATE TABLE " + TABLE_DDNS_CONFIGS + " (did INTEGER PRIMARY KEY, config TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only one version exists so far.
        }
    }
}
