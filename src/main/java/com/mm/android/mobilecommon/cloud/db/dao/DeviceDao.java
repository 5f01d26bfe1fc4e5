/*
 * The cloud devices of one account as the account's database keeps them (table "cloud_devices").
 * A device is known by its serial number; its id is the row's generated key, which the app offsets
 * by 1000 * 1000 to tell cloud devices from local ones. The lists pick devices by their cloud
 * device type: 11 an alarm hub (ARC), 12 and 17 door stations (VTO), 17 and 20 access
 * controllers. getCurrentUserInstance is the DAO of the account whose devices were asked for
 * last (the signed-in account's before any was). A DAO holds its account's open database; after DatabaseHelper.clearHelper a new one is
 * asked for.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import session.AppManager2;

public class DeviceDao {

    private static final String TAG = "DeviceDao";
    private static final String TABLE = "cloud_devices";

    /** The account asked for last, and the application context it was asked with. */
    private static Context currentContext;
    private static String currentUsername;

    private final Dao<DeviceEntity, Integer> dao;

    private DeviceDao(Context context, String username) {
        try {
            dao = DatabaseHelper.getHelper(context, username).getTableDao(DeviceEntity.class, TABLE, "id");
        } catch (SQLException e) {
            throw new IllegalStateException("device table unavailable", e);
        }
    }

    public static synchronized DeviceDao getInstance(Context context, String username) {
        currentContext = context.getApplicationContext();
        currentUsername = username == null ? "" : username;
        return new DeviceDao(currentContext, currentUsername);
    }

    /** The DAO of the account asked for last; before any was asked for, the signed-in account's. */
    public static synchronized DeviceDao getCurrentUserInstance() {
        if (currentContext == null) {
            return getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3));
        }
        return new DeviceDao(currentContext, currentUsername);
    }

    public DeviceEntity getDeviceBySN(String sn) {
        return queryFirst("sn", sn);
    }

    public DeviceEntity getDeviceById(int id) {
        return queryFirst("id", id);
    }

    /** The id of the device with the serial number, -1 when there is none. */
    public int getDidByDeviceSn(String sn) {
        DeviceEntity device = getDeviceBySN(sn);
        return device == null ? -1 : device.getId();
    }

    public DeviceEntity getDeviceBluetoothCardById(String cardId) {
        return queryFirst("bluetoothCardId", cardId);
    }

    public List<DeviceEntity> getALLDeviceList() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getALLDeviceList: " + e);
            return new ArrayList<>();
        }
    }

    /** The devices other than door stations. */
    public List<DeviceEntity> getDeviceList() {
        List<DeviceEntity> devices = new ArrayList<>();
        for (DeviceEntity device : getALLDeviceList()) {
            if (!device.isVTOType()) {
                devices.add(device);
            }
        }
        return devices;
    }

    /** The door stations (VTO). */
    public List<DeviceEntity> getDoorDeviceList() {
        List<DeviceEntity> devices = new ArrayList<>();
        for (DeviceEntity device : getALLDeviceList()) {
            if (device.isVTOType()) {
                devices.add(device);
            }
        }
        return devices;
    }

    /** The access controllers (cloud device types 17 and 20). */
    public List<DeviceEntity> getDoorAccessDeviceList() {
        return queryIn("deviceType", 17, 20);
    }

    /** The alarm hubs (cloud device type 11). */
    public List<DeviceEntity> getARCDeviceList() {
        return queryIn("deviceType", 11);
    }

    /** The devices that have channels. */
    public List<DeviceEntity> getALLDeviceListHasChannel() {
        try {
            return dao.queryBuilder().where().gt("channelCount", 0).query();
        } catch (SQLException e) {
            LogUtil.d(TAG, "getALLDeviceListHasChannel: " + e);
            return new ArrayList<>();
        }
    }

    /** The devices of the given cloud device types that are the account's own (not shared to it). */
    public List<DeviceEntity> getAllDeviceListWithNeedWithOutShared(int... deviceTypes) {
        List<DeviceEntity> devices = new ArrayList<>();
        for (DeviceEntity device : queryIn("deviceType", toObjects(deviceTypes))) {
            if (device.getIsShared() != 1) {
                devices.add(device);
            }
        }
        return devices;
    }

    /** Stores the device: a device with a known serial number is replaced, keeping its id. */
    public void add(DeviceEntity device) {
        try {
            DeviceEntity stored = getDeviceBySN(device.getSN());
            if (stored == null) {
                dao.create(device);
            } else {
                device.setId(stored.getId());
                dao.update(device);
            }
        } catch (SQLException e) {
            LogUtil.d(TAG, "add: " + e);
        }
    }

    /** Writes the device over the stored one with its serial number; an unknown device is left out. */
    public void updateDevice(DeviceEntity device) {
        if (device == null) {
            return;
        }
        try {
            DeviceEntity stored = getDeviceBySN(device.getSN());
            if (stored != null) {
                device.setId(stored.getId());
                dao.update(device);
            }
        } catch (SQLException e) {
            LogUtil.d(TAG, "updateDevice: " + e);
        }
    }

    public void deleteById(int id) {
        delete("id", id);
    }

    public void deleteBluetoothCardById(String cardId) {
        delete("bluetoothCardId", cardId);
    }

    public void updateDeviceName(String sn, String deviceName) {
        updateColumn(sn, "deviceName", deviceName);
    }

    public void updateDeviceTimeZoneAreaIndexString(String sn, String areaIndexString) {
        updateColumn(sn, "areaIndexString", areaIndexString);
    }

    public void updateDevicePwd(String sn, String password) {
        updateColumn(sn, "passWord", password);
    }

    public void updateEncryptMode(String sn, int encryptMode) {
        updateColumn(sn, "encryptMode", encryptMode);
    }

    public void updateOnlineStatus(String sn, String isOnline) {
        updateColumn(sn, "isOnline", isOnline);
    }

    public void updateDefenceStatus(String sn, int defenceStatus) {
        updateColumn(sn, "defenceStatus", String.valueOf(defenceStatus));
    }

    public void updateBatteryPercent(String sn, Integer batteryPercent) {
        updateColumn(sn, "batteryPercent", batteryPercent);
    }

    /** The battery level a push reported, as a percentage. */
    public void updateElectric(String sn, String electric) {
        Integer percent = parseNumber(electric);
        if (percent != null) {
            updateColumn(sn, "batteryPercent", percent);
        }
    }

    public void updateBatteryPowerType(String sn, Integer powerType) {
        updateColumn(sn, "powerType", powerType);
    }

    public void updatePowerType(String sn, Integer powerType) {
        updateColumn(sn, "powerType", powerType);
    }

    public void updateCellulIntensity(String sn, int cellulIntensity) {
        updateColumn(sn, "cellulIntensity", cellulIntensity);
    }

    public void updateCellularState(String sn, String cellularState) {
        updateColumn(sn, "cellularState", cellularState);
    }

    public void updateCurrIntoNet(String sn, String currIntoNet) {
        updateColumn(sn, "currIntoNet", currIntoNet);
    }

    public void updateEthState(String sn, String ethState) {
        updateColumn(sn, "ethState", ethState);
    }

    public void updateTamper(String sn, Integer tamper) {
        updateColumn(sn, "tamper", tamper);
    }

    public void updateWifiIntensity(String sn, int wifiIntensity) {
        updateColumn(sn, "wifiIntensity", wifiIntensity);
    }

    /** The Wi-Fi signal level a push reported. */
    public void updateSignalIntensity(String sn, String signalIntensity) {
        Integer intensity = parseNumber(signalIntensity);
        if (intensity != null) {
            updateColumn(sn, "wifiIntensity", intensity);
        }
    }

    public void updateWifiState(String sn, String wifiState) {
        updateColumn(sn, "wifiState", wifiState);
    }

    public void updateRoomMode(String sn, Integer roomMode) {
        updateColumn(sn, "roomMode", roomMode);
    }

    /** The rooms of an alarm hub, as the JSON of its room list. */
    public void updateArcRoom(String sn, String roomListJson) {
        updateColumn(sn, "roomList", roomListJson);
    }

    /** Whether the device's SD card waits to be initialised. */
    public void updateSdNeedInit(String sn, boolean sdNeedInit) {
        updateColumn(sn, "sdNeedInit", sdNeedInit);
    }

    /** The password the device's video is encrypted with. */
    public void updateVideoEncryPwd(String sn, String videoEncryPwd) {
        updateColumn(sn, "videoEncryPwd", videoEncryPwd);
    }

    /** The functions a shared device grants this account. */
    public void updateSharePermission(String sn, String sharePermission) {
        updateColumn(sn, "sharePermission", sharePermission);
    }

    public void updateCellMode(String sn, String cellWindowMode) {
        updateColumn(sn, "cellWindowMode", cellWindowMode);
    }

    /** The arming of an indoor monitor (VTH): vthAllDefence 0 while its alarm is enabled, 1 otherwise. */
    public void updateVTHDeviceDefence(String sn, boolean alarmEnable, String defenceStatus) {
        updateColumn(sn, "vthAllDefence", alarmEnable ? 0 : 1);
        updateColumn(sn, "defenceStatus", defenceStatus);
    }

    public void updateVTHDevice(List<VTHDefenceStatusInfo> statusInfoList) {
        if (statusInfoList == null) {
            return;
        }
        for (VTHDefenceStatusInfo info : statusInfoList) {
            updateVTHDeviceDefence(info.getDeviceId(), info.isAlarmEnable(), info.getCurrentDeferenceStatus());
        }
    }

    private DeviceEntity queryFirst(String column, Object value) {
        if (value == null) {
            return null;
        }
        try {
            return dao.queryBuilder().where().eq(column, new SelectArg(value)).queryForFirst();
        } catch (SQLException e) {
            LogUtil.d(TAG, "query by " + column + ": " + e);
            return null;
        }
    }

    private List<DeviceEntity> queryIn(String column, Object... values) {
        try {
            QueryBuilder<DeviceEntity, Integer> builder = dao.queryBuilder();
            SelectArg[] args = new SelectArg[values.length];
            for (int i = 0; i < values.length; i++) {
                args[i] = new SelectArg(values[i]);
            }
            builder.where().in(column, (Object[]) args);
            return builder.query();
        } catch (SQLException e) {
            LogUtil.d(TAG, "query by " + column + ": " + e);
            return new ArrayList<>();
        }
    }

    private void delete(String column, Object value) {
        if (value == null) {
            return;
        }
        try {
            DeleteBuilder<DeviceEntity, Integer> builder = dao.deleteBuilder();
            builder.where().eq(column, new SelectArg(value));
            builder.delete();
        } catch (SQLException e) {
            LogUtil.d(TAG, "delete by " + column + ": " + e);
        }
    }

    private void updateColumn(String sn, String column, Object value) {
        if (sn == null) {
            return;
        }
        try {
            UpdateBuilder<DeviceEntity, Integer> builder = dao.updateBuilder();
            builder.updateColumnValue(column, new SelectArg(value));
            builder.where().eq("sn", new SelectArg(sn));
            builder.update();
        } catch (SQLException | IllegalArgumentException e) {
            // IllegalArgumentException: the entity has no such field, so the table no such column.
            LogUtil.d(TAG, "update " + column + ": " + e);
        }
    }

    private static Integer parseNumber(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object[] toObjects(int[] values) {
        Object[] objects = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
            objects[i] = values[i];
        }
        return objects;
    }
}
