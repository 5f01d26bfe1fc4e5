/*
 * The phone's store of alarm parts (accessories). The parts of the account's cloud alarm hubs
 * (AlarmPartEntity) live in the account database (table "cloud_alarm_parts", as AlarmPartDao
 * reads it), known by their own serial number; each keeps its full settings (ArcPartInfo) with it.
 * The parts of the phone's local alarm boxes (AlarmPart) are kept in memory by box, in the order
 * the box reports them, so a box channel number is the part's position.
 */
package alarm;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import session.AppManager2;

public class AlarmPartManager {

    private static final String TAG = "AlarmPartManager";
    private static final String TABLE = "cloud_alarm_parts";

    private static final AlarmPartManager INSTANCE = new AlarmPartManager();

    /** The local boxes' parts by box serial, in the box's channel order. */
    private final Map<String, List<AlarmPart>> boxParts = new HashMap<>();

    public static AlarmPartManager getInstance() {
        return INSTANCE;
    }

    private Dao<AlarmPartEntity, Void> dao(Context context) throws SQLException {
        String username = AppManager2.getUserProvider().getUsername(3);
        return DatabaseHelper.getHelper(context.getApplicationContext(), username == null ? "" : username)
                .getTableDao(AlarmPartEntity.class, TABLE, null);
    }

    /** The stored part with the serial number sn, or null when none is stored. */
    public synchronized AlarmPartEntity getPartInfo(Context context, String sn) {
        if (sn == null) {
            return null;
        }
        try {
            AlarmPartEntity part = dao(context).queryBuilder().where().eq("sn", new SelectArg(sn)).queryForFirst();
            if (part != null && part.getArcPart() == null) {
                part.createArcPartInfo();
            }
            return part;
        } catch (SQLException e) {
            LogUtil.d(TAG, "getPartInfo: " + e);
            return null;
        }
    }

    /** The stored parts of the hub with the serial number deviceSn, each with its settings. */
    public synchronized List<AlarmPartEntity> getAlarmParts(Context context, String deviceSn) {
        if (deviceSn == null) {
            return new ArrayList<>();
        }
        try {
            List<AlarmPartEntity> parts = dao(context).queryBuilder().where().eq("deviceSn", new SelectArg(deviceSn)).query();
            for (AlarmPartEntity part : parts) {
                if (part.getArcPart() == null) {
                    part.createArcPartInfo();
                }
            }
            return parts;
        } catch (SQLException e) {
            LogUtil.d(TAG, "getAlarmParts: " + e);
            return new ArrayList<>();
        }
    }

    /** Drops the stored parts of the hub with the serial number deviceSn. */
    public synchronized void deleteArcParts(Context context, String deviceSn) {
        if (deviceSn == null) {
            return;
        }
        try {
            DeleteBuilder<AlarmPartEntity, Void> builder = dao(context).deleteBuilder();
            builder.where().eq("deviceSn", new SelectArg(deviceSn));
            builder.delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "deleteArcParts: " + e);
        }
    }

    /** Stores the parts a hub reported. */
    public synchronized void insertArcParts(Context context, List<AlarmPartEntity> parts) {
        try {
            Dao<AlarmPartEntity, Void> dao = dao(context);
            for (AlarmPartEntity part : parts) {
                dao.create(part);
            }
        } catch (SQLException e) {
            LogUtil.d(TAG, "insertArcParts: " + e);
        }
    }

    /** Stores the state of the camera linked to the part sn. */
    public synchronized void updateCameraStatus(Context context, String sn, int status) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null) {
            return;
        }
        part.setCameraStatus(status);
        replace(context, part);
    }

    /** Stores the door state (open or closed) the hub reported for the part sn. */
    public synchronized void updateDoorState(Context context, String sn, String doorState) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null) {
            return;
        }
        part.setDoorState(doorState);
        replace(context, part);
    }

    /** Stores the online state the hub reported for the part sn: 1 offline, 2 online. */
    public synchronized void updateArmStatus(Context context, String sn, int status) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null) {
            return;
        }
        part.setOnline(status);
        replace(context, part);
    }

    /** Replaces the stored settings of the part sn with the ArcPartInfo the JSON holds. */
    public synchronized void updateArcPartInfo(Context context, String sn, String arcPartInfoJson) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null || arcPartInfoJson == null) {
            return;
        }
        part.setArcPartInfo(new Gson().fromJson(arcPartInfoJson, ArcPartInfo.class));
        replace(context, part);
    }

    /** Stores the relay setting (relayEnable) of the part sn. */
    public synchronized void updateRelayEnable(Context context, String sn, int relayEnable) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null || part.getArcPart() == null) {
            return;
        }
        part.getArcPart().setRelayEnable(relayEnable);
        replace(context, part);
    }

    /** Stores the smart-device status of the part sn. */
    public synchronized void updateSmartDevStatus(Context context, String sn, String smartDevStatus) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null) {
            return;
        }
        part.setSmartDevStatus(smartDevStatus);
        replace(context, part);
    }

    /** Stores whether the part sn records video on alarm. */
    public synchronized void setRecordEnable(Context context, String sn, boolean enable) {
        AlarmPartEntity part = getPartInfo(context, sn);
        if (part == null || part.getArcPart() == null) {
            return;
        }
        part.getArcPart().setRecordEnable(enable);
        replace(context, part);
    }

    private void replace(Context context, AlarmPartEntity part) {
        try {
            Dao<AlarmPartEntity, Void> dao = dao(context);
            DeleteBuilder<AlarmPartEntity, Void> builder = dao.deleteBuilder();
            builder.where().eq("sn", new SelectArg(part.getSn()));
            builder.delete();
            dao.create(part);
        } catch (SQLException e) {
            LogUtil.d(TAG, "replace: " + e);
        }
    }

    /** Keeps the parts a local box reported: a part kept before under the same sn is replaced. */
    public synchronized void saveAlarmParts(List<AlarmPart> parts) {
        if (parts == null) {
            return;
        }
        for (AlarmPart part : parts) {
            List<AlarmPart> list = boxParts.get(part.getAlarmboxsn());
            if (list == null) {
                list = new ArrayList<>();
                boxParts.put(part.getAlarmboxsn(), list);
            }
            int index = indexOf(list, part.getSnName());
            if (index >= 0) {
                list.set(index, part);
            } else {
                list.add(part);
            }
        }
    }

    private static int indexOf(List<AlarmPart> parts, String snName) {
        for (int i = 0; i < parts.size(); i++) {
            if (snName != null && snName.equals(parts.get(i).getSnName())) {
                return i;
            }
        }
        return -1;
    }

    /** The parts of the local box boxSn by their sn. */
    public synchronized Map<String, AlarmPart> getAlarmPartMap(String boxSn) {
        Map<String, AlarmPart> map = new HashMap<>();
        for (AlarmPart part : getAlarmParts(boxSn)) {
            map.put(part.getSnName(), part);
        }
        return map;
    }

    /** Forgets the part snName of the local box boxSn. */
    public synchronized void deleteAlarmPart(String snName, String boxSn) {
        List<AlarmPart> parts = boxParts.get(boxSn);
        if (parts != null && indexOf(parts, snName) >= 0) {
            parts.remove(indexOf(parts, snName));
        }
    }

    /** Marks the local part sn enabled (2) or not (1). */
    public synchronized void updateEnableState(Context context, String sn, int enable) {
        for (List<AlarmPart> parts : boxParts.values()) {
            int index = indexOf(parts, sn);
            if (index >= 0) {
                parts.get(index).setEnable(enable == 2);
            }
        }
    }

    /** The parts of the local box boxSn, in channel order. */
    public synchronized List<AlarmPart> getAlarmParts(String boxSn) {
        List<AlarmPart> parts = boxParts.get(boxSn);
        return parts == null ? new ArrayList<>() : new ArrayList<>(parts);
    }

    /** The part on channel channelNum of the local box boxSn, or null. */
    public synchronized AlarmPart getAlarmPart(String boxSn, int channelNum) {
        List<AlarmPart> parts = boxParts.get(boxSn);
        if (parts == null || channelNum < 0 || channelNum >= parts.size()) {
            return null;
        }
        return parts.get(channelNum);
    }

    /** Forgets the parts of the local box boxSn. */
    public synchronized void removeByIp(String boxSn) {
        boxParts.remove(boxSn);
    }
}
