/*
 * The devices the app knows, by local id: the devices added to the phone by address or serial
 * number, kept in the phone's database (DBHelper, table "devices"), and, for ids from 1000 * 1000
 * up, the cloud devices of the current account (DeviceDao, ids offset by 1000 * 1000). A local
 * device's type is its module (0 camera, 1 door station, 2 and 3 alarm box, 4 access control) and
 * is read back as the matching class. Passwords are kept AES-256 encrypted under the app's seed.
 * Besides the devices it keeps each device's login mode, push time period and alarm linkage, the
 * devices pinned to the top of the home list and the devices' DDNS settings.
 */
package com.mm.android.mobilecommon.cloud.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.mm.db.AlarmBoxDevice;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceManager {

    private static final String TAG = "DeviceManager";
    /** Cloud devices and channels have local ids from here up. */
    private static final int CLOUD_ID_OFFSET = 1000 * 1000;

    private static final DeviceManager INSTANCE = new DeviceManager();
    private static final Gson gson = new Gson();

    private DeviceManager() {
    }

    public static DeviceManager instance() {
        return INSTANCE;
    }

    // Local devices

    /** Stores a new local device under a new id, which the device gets. */
    public void addDevice(Device device) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            long id = db.insert(DBHelper.TABLE_DEVICES, null, toValues(device));
            if (id != -1) {
                device.setId((int) id);
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    /** Writes the device over the stored one with its id. */
    public void updateDevice(Device device) {
        update(toValues(device), "id = ?", String.valueOf(device.getId()));
    }

    /**
     * Stores a device found through a DDNS account with one channel per channel count, named
     * channelName and its number, and one alarm output named alarmOutName and its number.
     */
    public void insertCloudDevice(Device device, String channelName, String alarmOutName) {
        addDevice(device);
        ChannelManager.instance().insertChannelsByDid(device.getId(), device.getChannelCount(), channelName);
        AlarmChannelManager.instance().insertAlarmChannelByDev(device.getId(), 1, alarmOutName);
    }

    /** The device with the id: a local one, or from 1000 * 1000 up a cloud device of the account. */
    public Device getDeviceByID(int id) {
        if (id >= CLOUD_ID_OFFSET) {
            DeviceDao dao = DeviceDao.getCurrentUserInstance();
            DeviceEntity entity = dao == null ? null : dao.getDeviceById(id - CLOUD_ID_OFFSET);
            return entity == null ? null : entity.toDevice();
        }
        return queryDevice("id = ?", String.valueOf(id));
    }

    /** The device the channel with the id belongs to, local or (from 1000 * 1000 up) cloud. */
    public Device getDeviceByChannelID(int channelId) {
        if (channelId >= CLOUD_ID_OFFSET) {
            ChannelDao channelDao = ChannelDao.getCurrentChannelDao();
            DeviceDao deviceDao = DeviceDao.getCurrentUserInstance();
            if (channelDao == null || deviceDao == null) {
                return null;
            }
            ChannelEntity channel = channelDao.getChannelEntityById(channelId - CLOUD_ID_OFFSET);
            DeviceEntity entity = channel == null ? null : deviceDao.getDeviceBySN(channel.getDeviceSN());
            return entity == null ? null : entity.toDevice();
        }
        return queryDevice("id = (SELECT did FROM " + DBHelper.TABLE_CHANNELS + " WHERE id = ?)", String.valueOf(channelId));
    }

    public Device getDeviceByUID(String uid) {
        return uid == null ? null : queryDevice("uid = ?", uid);
    }

    /** The local device whose address is the serial number. */
    public Device getDeviceBySN(String sn) {
        return sn == null ? null : queryDevice("ip = ?", sn);
    }

    /** The local devices of the module type, passwords in clear text. */
    public List<Device> getAllDevice(int type) {
        return getAllDevice(type, false);
    }

    /** The local devices of the module type; with isEncrylet their passwords stay encrypted. */
    public List<Device> getAllDevice(int type, boolean isEncrylet) {
        return queryDevices(!isEncrylet, "type = ?", String.valueOf(type));
    }

    /** The module type of the device with the uid, -1 for none. */
    public int getDeviceType(String uid) {
        Device device = getDeviceByUID(uid);
        return device == null ? -1 : device.getType();
    }

    /** The module type of the device the local channel belongs to, -1 for none. */
    public int getDeviceType(int channelId) {
        Device device = getDeviceByChannelID(channelId);
        return device == null ? -1 : device.getType();
    }

    /** The serial number (address) of the device with the uid, null for none. */
    public String getDeviceSN(String uid) {
        Device device = getDeviceByUID(uid);
        return device == null ? null : device.getIp();
    }

    /** The id of the local device with the address, port and type, -1 for none. */
    public int getDevId(String ip, String port, int type) {
        Device device = queryDevice("ip = ? AND port = ? AND type = ?", ip, port, String.valueOf(type));
        return device == null ? -1 : device.getId();
    }

    public boolean isDevExist(String ip, String port, int type) {
        return getDevId(ip, port, type) != -1;
    }

    /** Whether a local device of the type has the name, or the address and port. */
    public boolean isDevExist(String name, String ip, String port, int type) {
        return queryDevice("type = ? AND (deviceName = ? OR (ip = ? AND port = ?))",
                String.valueOf(type), name, ip, port) != null;
    }

    public boolean isDevExistBySN(String sn) {
        return getDeviceBySN(sn) != null;
    }

    /** Whether a local device has the name or the serial number. */
    public boolean isDevExistBySN(String name, String sn) {
        return queryDevice("deviceName = ? OR ip = ?", name, sn) != null;
    }

    public boolean isNameExist(String name, int type) {
        return queryDevice("deviceName = ? AND type = ?", name, String.valueOf(type)) != null;
    }

    /** The clear-text password of the local device with the serial number, null for none. */
    public String getDeviceDecodeAes256Token(String sn) {
        Device device = getDeviceBySN(sn);
        return device == null ? null : device.getPassWord();
    }

    /** Whether the device is a demonstration device (a cloud device whose source is "demo"). */
    public boolean isDHDemo(Device device) {
        return device != null && device.getCloudDevice() != null
                && "demo".equalsIgnoreCase(device.getCloudDevice().getSourceType());
    }

    public void delDeviceById(int id) {
        delete(DBHelper.TABLE_DEVICES, "id = ?", String.valueOf(id));
    }

    /** Removes the local devices with the address, with their channels and alarm outputs. */
    public void deleteDeviceByIp(String ip) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.beginTransaction();
            try {
                String devices = "(SELECT id FROM " + DBHelper.TABLE_DEVICES + " WHERE ip = ?)";
                db.delete(DBHelper.TABLE_CHANNELS, "did IN " + devices, new String[]{ip});
                db.delete(DBHelper.TABLE_ALARM_CHANNELS, "did IN " + devices, new String[]{ip});
                db.delete(DBHelper.TABLE_DEVICES, "ip = ?", new String[]{ip});
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    public void updateDevicePort(int id, int port) {
        ContentValues values = new ContentValues();
        values.put("port", String.valueOf(port));
        update(values, "id = ?", String.valueOf(id));
    }

    /** Stores the device's new password (given in clear text and encrypted; kept encrypted under the app's seed). */
    public void updateDevicePwd(String encryptedPassword, int id, String password) {
        ContentValues values = new ContentValues();
        values.put("passWord", encrypt(password));
        update(values, "id = ?", String.valueOf(id));
    }

    public void updateCanBeUpdate(int canBeUpdate, int id) {
        ContentValues values = new ContentValues();
        values.put("canBeUpdate", canBeUpdate);
        update(values, "id = ?", String.valueOf(id));
    }

    /** The mode the local device logs in with (and the device type it was stored for). */
    public void updateDeviceLoginMode(long id, int deviceType, int loginMode) {
        ContentValues values = new ContentValues();
        values.put("loginDeviceType", deviceType);
        values.put("loginMode", loginMode);
        update(values, "id = ?", String.valueOf(id));
    }

    /** The stored login mode of the local device, null while none is stored. */
    public Integer getDeviceLoginMode(long id) {
        String mode = queryColumn("loginMode", id);
        return mode == null ? null : Integer.valueOf(mode);
    }

    public void clearLoginMode(int id) {
        ContentValues values = new ContentValues();
        values.putNull("loginDeviceType");
        values.putNull("loginMode");
        update(values, "id = ?", String.valueOf(id));
    }

    /** The times of day the device pushes alarms in (JSON), null or "" for the whole day. */
    public String getPushReceivePeriod(int id) {
        return queryColumn("pushReceivePeriod", id);
    }

    public void updatePushReceivePeriod(int id, String period) {
        ContentValues values = new ContentValues();
        values.put("pushReceivePeriod", period);
        update(values, "id = ?", String.valueOf(id));
    }

    /** The device's alarm inputs linked to its channels (JSON), null for none. */
    public String getLinkAlarmChannel(int id) {
        return queryColumn("linkAlarmChannel", id);
    }

    public void setLinkAlarmChannel(int id, String linkAlarmChannel) {
        ContentValues values = new ContentValues();
        values.put("linkAlarmChannel", linkAlarmChannel);
        update(values, "id = ?", String.valueOf(id));
    }

    // Devices pinned to the top of the home list

    /**
     * The pinned devices in their order (sort), each with the id -1: a local one by address, port and
     * type, a cloud one by serial number.
     */
    public List<Device> getAllTopDevice() {
        List<Device> devices = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_TOP_DEVICES, null, null, null, null, null, "sort")) {
            while (cursor.moveToNext()) {
                Device device = new Device();
                device.setId(-1);
                device.setIp(string(cursor, "ip"));
                device.setPort(string(cursor, "port"));
                device.setType(integer(cursor, "type"));
                device.setFromCloud(integer(cursor, "fromCloud") == 1);
                device.setSort(integer(cursor, "sort"));
                device.setTopDevice(true);
                devices.add(device);
            }
        } finally {
            DBHelper.instance().release();
        }
        return devices;
    }

    /** Pins the devices in the list's order, the cloud ones under the account username. */
    public void insertAllToTopDevice(List<Device> devices, String username) {
        if (devices == null) {
            return;
        }
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.beginTransaction();
            try {
                for (int i = 0; i < devices.size(); i++) {
                    Device device = devices.get(i);
                    ContentValues values = new ContentValues();
                    values.put("ip", device.getIp());
                    values.put("port", device.getPort());
                    values.put("type", device.getType());
                    values.put("fromCloud", device.isFromCloud() ? 1 : 0);
                    values.put("sort", i);
                    values.put("username", device.isFromCloud() ? username : null);
                    db.insert(DBHelper.TABLE_TOP_DEVICES, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            DBHelper.instance().release();
        }
    }

    public void clearAllTopDevice() {
        delete(DBHelper.TABLE_TOP_DEVICES, null);
    }

    public void deleteTopDeviceByIp(String ip) {
        delete(DBHelper.TABLE_TOP_DEVICES, "ip = ?", ip);
    }

    /** Unpins the device with the address: a local one when username is null, else the account's cloud one. */
    public void deleteTopDeviceByIpAndUserName(String ip, String username) {
        if (username == null) {
            delete(DBHelper.TABLE_TOP_DEVICES, "ip = ? AND fromCloud = 0", ip);
        } else {
            delete(DBHelper.TABLE_TOP_DEVICES, "ip = ? AND username = ?", ip, username);
        }
    }

    // DDNS settings

    /** The DDNS setting of the device, as a list of none or one. */
    public List<DDNSConfig> queryDDNSConfigByDevice(Device device) {
        List<DDNSConfig> configs = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_DDNS_CONFIGS, new String[]{"config"}, "did = ?",
                new String[]{String.valueOf(device.getId())}, null, null, null)) {
            if (cursor.moveToFirst()) {
                DDNSConfig config = gson.fromJson(cursor.getString(0), DDNSConfig.class);
                if (config != null) {
                    configs.add(config);
                }
            }
        } finally {
            DBHelper.instance().release();
        }
        return configs;
    }

    public void insertOrUpdateDDNSConfig(Device device, DDNSConfig config) {
        ContentValues values = new ContentValues();
        values.put("did", device.getId());
        values.put("config", gson.toJson(config));
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.insertWithOnConflict(DBHelper.TABLE_DDNS_CONFIGS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            DBHelper.instance().release();
        }
    }

    public void deleteDDNSConfigByDevice(Device device) {
        delete(DBHelper.TABLE_DDNS_CONFIGS, "did = ?", String.valueOf(device.getId()));
    }

    // Rows

    private Device queryDevice(String selection, String... args) {
        List<Device> devices = queryDevices(true, selection, args);
        return devices.isEmpty() ? null : devices.get(0);
    }

    private List<Device> queryDevices(boolean decrypt, String selection, String... args) {
        List<Device> devices = new ArrayList<>();
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_DEVICES, null, selection, args, null, null, "id")) {
            while (cursor.moveToNext()) {
                devices.add(toDevice(cursor, decrypt));
            }
        } finally {
            DBHelper.instance().release();
        }
        return devices;
    }

    private String queryColumn(String column, long id) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try (Cursor cursor = db.query(DBHelper.TABLE_DEVICES, new String[]{column}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : null;
        } finally {
            DBHelper.instance().release();
        }
    }

    private void update(ContentValues values, String selection, String... args) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.update(DBHelper.TABLE_DEVICES, values, selection, args);
        } finally {
            DBHelper.instance().release();
        }
    }

    private void delete(String table, String selection, String... args) {
        SQLiteDatabase db = DBHelper.instance().acquire();
        try {
            db.delete(table, selection, args);
        } finally {
            DBHelper.instance().release();
        }
    }

    private static ContentValues toValues(Device device) {
        ContentValues values = new ContentValues();
        values.put("ip", device.getIp());
        values.put("port", device.getPort());
        values.put("channelCount", device.getChannelCount());
        values.put("type", device.getType());
        values.put("deviceName", device.getDeviceName());
        values.put("userName", device.getUserName());
        values.put("passWord", encrypt(device.getPassWord()));
        values.put("uid", device.getUid());
        values.put("previewType", device.getPreviewType());
        values.put("playbackType", device.getPlaybackType());
        values.put("deviceType", device.getDeviceType());
        values.put("isSupportPreview", device.isSupportPreview() ? 1 : 0);
        values.put("videoPlayStreamSize", device.getVideoPlayStreamSize());
        values.put("model", device.getModel());
        if (device instanceof DoorDevice) {
            DoorDevice door = (DoorDevice) device;
            values.put("subscribe", door.getSubscribe());
            values.put("soundOnly", door.getSoundOnly());
            values.put("roomNo", door.getmRoomNo());
            values.put("showRoomNo", door.getmShowRoomNo());
        }
        return values;
    }

    private static Device toDevice(Cursor cursor, boolean decrypt) {
        int type = integer(cursor, "type");
        Device device;
        if (type == 1) {
            DoorDevice door = new DoorDevice();
            door.setSubscribe(integer(cursor, "subscribe"));
            door.setSoundOnly(integer(cursor, "soundOnly"));
            door.setmRoomNo(string(cursor, "roomNo"));
            door.setmShowRoomNo(string(cursor, "showRoomNo"));
            device = door;
        } else if (type == 2 || type == 3) {
            device = new AlarmBoxDevice();
        } else {
            device = new Device();
        }
        device.setId(integer(cursor, "id"));
        device.setIp(string(cursor, "ip"));
        device.setPort(string(cursor, "port"));
        device.setChannelCount(integer(cursor, "channelCount"));
        device.setType(type);
        device.setDeviceName(string(cursor, "deviceName"));
        device.setUserName(string(cursor, "userName"));
        String password = string(cursor, "passWord");
        device.setPassWord(decrypt ? decrypt(password) : password);
        device.setUid(string(cursor, "uid"));
        device.setPreviewType(integer(cursor, "previewType"));
        device.setPlaybackType(integer(cursor, "playbackType"));
        device.setDeviceType(integer(cursor, "deviceType"));
        device.setSupportPreview(integer(cursor, "isSupportPreview") == 1);
        device.setVideoPlayStreamSize(integer(cursor, "videoPlayStreamSize"));
        device.setModel(string(cursor, "model"));
        return device;
    }

    private static String encrypt(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        try {
            return Aes256Utiles.encrypt(Aes256Utiles.aesSeed, password);
        } catch (Exception e) {
            LogUtil.d(TAG, "password not encrypted: " + e);
            return password;
        }
    }

    /** The password in clear text, whether it is given encrypted (as stored) or not. */
    public static String decrypt(String password) {
        if (TextUtils.isEmpty(password)) {
            return password;
        }
        try {
            return Aes256Utiles.decrypt(Aes256Utiles.aesSeed, password);
        } catch (Exception e) {
            // Stored before it was encrypted: kept as it is.
            return password;
        }
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static int integer(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        return cursor.isNull(index) ? 0 : cursor.getInt(index);
    }
}
