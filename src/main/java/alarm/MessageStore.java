/*
 * Local store of the alarm messages pushed by devices added by IP, kept in the app database's
 * "messages" table (device SN column holds the device IP). Removing a device drops its messages.
 */
package alarm;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.db.Messages;

public class MessageStore {

    private static final String TABLE_MESSAGES = "messages";
    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = DBHelper.instance().acquire();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_MESSAGES + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " deviceName TEXT, alarmTime TEXT, uid TEXT, channelNum INTEGER, alarmType TEXT, zoneNo INTEGER,"
                + " deviceSN TEXT, areaNo INTEGER, means TEXT)");
        return db;
    }

    /** Stores one pushed message; the table's sequence then gives its id. */
    public void insert(Messages message) {
        ContentValues values = new ContentValues();
        values.put("deviceName", message.getDeviceName());
        values.put("alarmTime", message.getAlarmTime());
        values.put("uid", message.getUid());
        values.put("channelNum", message.getChannelNum());
        values.put("alarmType", message.getAlarmType());
        values.put("zoneNo", message.getZoneNo());
        values.put("deviceSN", message.getDeviceSN());
        values.put("areaNo", message.getAreaNo());
        values.put("means", message.getMeans());
        SQLiteDatabase db = open();
        try {
            db.insert(TABLE_MESSAGES, null, values);
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Deletes every stored message of the device with this IP. */
    public void deleteByIp(String ip) {
        SQLiteDatabase db = open();
        try {
            db.delete(TABLE_MESSAGES, "deviceSN = ?", new String[]{ip == null ? "" : ip});
        } finally {
            DBHelper.instance().release();
        }
    }
}
