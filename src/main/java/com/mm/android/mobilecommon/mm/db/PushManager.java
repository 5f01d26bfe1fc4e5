/*
 * The alarm pushes the phone subscribed to on its own devices (DBHelper, table "push_items"): one
 * row per device, channel and alarm type, the whole item kept as JSON beside the columns it is
 * looked up by.
 */
package com.mm.android.mobilecommon.mm.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();
    private static final Gson gson = new Gson();

    private PushManager() {
    }

    public static PushManager instance() {
        return INSTANCE;
    }

    public void insertPushItem(PushItem item) {
        ContentValues values = new ContentValues();
        values.put("did", item.getDeviceId());
        values.put("channelId", item.getChannelId());
        values.put("type", item.getType());
        values.put("item", gson.toJson(item));
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.insert(DBHelper.TABLE_PUSH_ITEMS, null, values);
        } finally {
            DBHelper.instance().release();
        }
    }

    public void delPushByDeviceId(int deviceId) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.delete(DBHelper.TABLE_PUSH_ITEMS, "did = ?", new String[]{String.valueOf(deviceId)});
        } finally {
            DBHelper.instance().release();
        }
    }

    public boolean isDeviceSubscribed(int deviceId) {
        return !getPushItemsByDid(deviceId).isEmpty();
    }

    public List<PushItem> getPushItemsByDid(int deviceId) {
        return query("did = ?", String.valueOf(deviceId));
    }

    /** The push of the channel for exactly the alarm type, null for none. */
    public PushItem getPushItemByChannelIDAndType(int channelId, String type) {
        List<PushItem> items = query("channelId = ? AND type = ?", String.valueOf(channelId), type);
        return items.isEmpty() ? null : items.get(0);
    }

    /** A push of the channel whose alarm type contains the given one (a scene-change type), null for none. */
    public PushItem getPushItemByChannelIDAndTypeOnlySceneChange(int channelId, String type) {
        List<PushItem> items = query("channelId = ? AND type LIKE '%' || ? || '%'", String.valueOf(channelId), type);
        return items.isEmpty() ? null : items.get(0);
    }

    private List<PushItem> query(String selection, String... args) {
        List<PushItem> items = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_PUSH_ITEMS, new String[]{"item"}, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                PushItem item = gson.fromJson(cursor.getString(0), PushItem.class);
                if (item != null) {
                    items.add(item);
                }
            }
        } finally {
            DBHelper.instance().release();
        }
        return items;
    }
}
