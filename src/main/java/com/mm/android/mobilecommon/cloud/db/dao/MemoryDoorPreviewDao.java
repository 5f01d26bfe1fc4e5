/*
 * The remembered door-station preview windows of one account (table "memory_door_previews"), in
 * the order they were added.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryDoorPreviewEntity;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MemoryDoorPreviewDao {

    private static final String TAG = "MemoryDoorPreviewDao";
    private static final String TABLE = "memory_door_previews";

    /**
     * Keyed by Void since the table is opened with no id column: rows are only added, listed and
     * cleared together, never addressed one by one.
     */
    private final Dao<MemoryDoorPreviewEntity, Void> dao;

    private MemoryDoorPreviewDao(Context context, String username) {
        try {
            // A failure here is rethrown unchecked, so getInstance fails at once rather than
            // returning a DAO with no table.
            dao = DatabaseHelper.getHelper(context, username).getTableDao(MemoryDoorPreviewEntity.class, TABLE, null);
        } catch (SQLException e) {
            throw new IllegalStateException("memory door preview table unavailable", e);
        }
    }

    /**
     * Remembers no account, unlike DeviceDao; a null username is taken as an empty one.
     */
    public static MemoryDoorPreviewDao getInstance(Context context, String username) {
        return new MemoryDoorPreviewDao(context.getApplicationContext(), username == null ? "" : username);
    }

    public List<MemoryDoorPreviewEntity> getMemoryPreviewList() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getMemoryPreviewList: " + e);
            return new ArrayList<>();
        }
    }

    /**
     * Rows are appended with no duplicate check, and a failed insert is only logged.
     */
    public void add(MemoryDoorPreviewEntity entity) {
        try {
            dao.create(entity);
        } catch (SQLException e) {
            LogUtil.d(TAG, "add: " + e);
        }
    }

    public void deleteAllMemoryPreview() {
        try {
            // With no where clause this deletes every row of the table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "deleteAllMemoryPreview: " + e);
        }
    }
}
