/*
 * The parts (accessories) of one account's alarm hubs as the account's database keeps them
 * (table "cloud_alarm_parts"): each part is known by its own serial number, belongs to the hub
 * whose serial number it carries as deviceSn, and sits at a short address on that hub.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AlarmPartDao {

    private static final String TAG = "AlarmPartDao";
    private static final String TABLE = "cloud_alarm_parts";

    private final Dao<AlarmPartEntity, Void> dao;

    private AlarmPartDao(Context context, String username) {
        try {
            dao = DatabaseHelper.getHelper(context, username).getTableDao(AlarmPartEntity.class, TABLE, null);
        } catch (SQLException e) {
            throw new IllegalStateException("alarm part table unavailable", e);
        }
    }

    public static AlarmPartDao getInstance(Context context, String username) {
        return new AlarmPartDao(context.getApplicationContext(), username == null ? "" : username);
    }

    public AlarmPartEntity getAlarmPartBySn(String sn) {
        if (sn == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("sn", new SelectArg(sn)).queryForFirst();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getAlarmPartBySn: " + e);
            return null;
        }
    }

    public boolean existAlarmPartBySn(String sn) {
        return getAlarmPartBySn(sn) != null;
    }

    /** The part at the short address of the hub with the serial number deviceSn. */
    public AlarmPartEntity getAlarmPartByShortAddAndId(int shortAddr, String deviceSn) {
        if (deviceSn == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq("shortAddr", new SelectArg(shortAddr)).and()
                    .eq("deviceSn", new SelectArg(deviceSn)).queryForFirst();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getAlarmPartByShortAddAndId: " + e);
            return null;
        }
    }

    /** The parts of the hub, by short address. */
    public List<AlarmPartEntity> getArcDeviceGateWayPartsByDeviceSn(String deviceSn) {
        if (deviceSn == null) {
            return new ArrayList<>();
        }
        try {
            return dao.queryBuilder().orderBy("shortAddr", true).where().eq("deviceSn", new SelectArg(deviceSn)).query();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getArcDeviceGateWayPartsByDeviceSn: " + e);
            return new ArrayList<>();
        }
    }

    public void delAllArcDeviceGateWayPartsByDeviceSn(String deviceSn) {
        if (deviceSn == null) {
            return;
        }
        try {
            DeleteBuilder<AlarmPartEntity, Void> builder = dao.deleteBuilder();
            builder.where().eq("deviceSn", new SelectArg(deviceSn));
            builder.delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "delAllArcDeviceGateWayPartsByDeviceSn: " + e);
        }
    }
}
