/*
 * The remembered live-preview windows of one account (table "memory_previews"), in the order
 * they were added.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.entity.MemoryPreviewEntity;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MemoryPreviewDao {

    private static final String TAG = "MemoryPreviewDao";
    private static final String TABLE = "memory_previews";

    /**
     * Void key: the table has no id column, so the only ways in are adding a row, reading all rows
     * and deleting all of them.
     */
    private final Dao<MemoryPreviewEntity, Void> dao;

    private MemoryPreviewDao(Context context, String username) {
        try {
            dao = DatabaseHelper.getHelper(context, username).getTableDao(MemoryPreviewEntity.class, TABLE, null);
        } catch (SQLException e) {
            throw new IllegalStateException("memory preview table unavailable", e);
        }
    }

    public static MemoryPreviewDao getInstance(Context context, String username) {
        // A fresh DAO per call on the account's helper, held by the application context; null
        // becomes an empty username.
        return new MemoryPreviewDao(context.getApplicationContext(), username == null ? "" : username);
    }

    /**
     * On an SQLException it logs and gives an empty list, so a failed read looks like no
     * remembered windows.
     */
    public List<MemoryPreviewEntity> getMemoryPreviewList() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getMemoryPreviewList: " + e);
            return new ArrayList<>();
        }
    }

    /**
     * Adding the same window twice keeps both rows; errors are logged, not thrown.
     */
    public void add(MemoryPreviewEntity entity) {
        try {
            dao.create(entity);
        } catch (SQLException e) {
            LogUtil.d(TAG, "add: " + e);
        }
    }

    public void deleteAllMemoryPreview() {
        try {
            // An unfiltered delete: it empties the whole table.
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "deleteAllMemoryPreview: " + e);
        }
    }
}
