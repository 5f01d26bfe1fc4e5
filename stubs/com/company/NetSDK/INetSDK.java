/*
 * Stand-in for the device network SDK's entry point (com.company.NetSDK.INetSDK, a native library
 * in the original), with only the calls the app makes. It stands in for devices in memory: a login
 * at any address and port succeeds with a handle when the user name and password match the ones
 * that the system properties netsdk.device.user and netsdk.device.password give the stand-in device
 * (admin / admin when unset), and fails with the SDK's password error code when they don't. The
 * configurations that the app sets are kept per device, command and channel and read back (a
 * configuration's text is the JSON of its structure's fields: PacketData packs it, ParseData reads
 * it, text the device never got leaves the structure's defaults); the
 * recordings a device keeps (addDeviceRecord, the device's side) are found by a record search; a
 * system-info query answers the text the device keeps for it (setDeviceSystemInfo), if any, and
 * ParseData reads such JSON text into a structure's fields of the same names; the
 * access records a device keeps (addDeviceAccessRecord) are found by a record-set search; other
 * queries answer with the structure's defaults; a LAN search finds the devices that were logged in;
 * a PTZ command reaches the device, which keeps the commands it got (getPtzCommands, its side), and
 * so does a control (getControls).
 * A request on a handle that no login gave fails with the SDK's "connect failed" code.
 */
package com.company.NetSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class INetSDK {
    /** The connection to the device failed. */
    private static final int NET_CONNECT_FAILED = -2147483540;
    /** The request cannot be handled (nothing to parse or pack). */
    private static final int NET_NOT_SUPPORTED = -2147483627;

    /** The user name or the password is wrong. */
    private static final int NET_LOGIN_ERROR_PASSWORD = -2147483548;

    private static final AtomicLong nextSearchHandle = new AtomicLong(1);
    private static final AtomicLong nextLoginHandle = new AtomicLong(1);
    private static volatile int lastError;
    /** Login handle to the device ("ip:port") it reached. */
    private static final Map<Long, String> sessions = new ConcurrentHashMap<>();
    /** Device ("ip:port") to what a search reports of it. */
    private static final Map<String, DEVICE_NET_INFO_EX> devices = new ConcurrentHashMap<>();
    /** "device|command|channel" to the configuration the app set. */
    private static final Map<String, Object> configs = new ConcurrentHashMap<>();
    /** Device ("ip:port") to the recordings it keeps. */
    private static final Map<String, List<NET_RECORDFILE_INFO>> records = new ConcurrentHashMap<>();
    /** Device ("ip:port") to the PTZ commands it got: channel, command, three values, stop (1). */
    private static final Map<String, List<int[]>> ptzCommands = new ConcurrentHashMap<>();
    /** Device ("ip:port") to the controls it got: the control type and a copy of its parameter. */
    private static final Map<String, List<Object[]>> controls = new ConcurrentHashMap<>();
    /** The SDK's record set of access-control records. */
    private static final int RECORD_ACCESS = 2;
    /** Device ("ip:port") to the access records it keeps. */
    private static final Map<String, List<NET_ACCESS_RECORD>> accessRecords = new ConcurrentHashMap<>();
    /** Record search handle to the records it found that FindNextRecord has not handed out. */
    private static final Map<Long, List<Object>> recordSearches = new ConcurrentHashMap<>();
    /** "device|command" to the text the device answers a system-info query with. */
    private static final Map<String, String> systemInfos = new ConcurrentHashMap<>();

    private static long login(String ip, int port, String userName, String password) {
        if (!System.getProperty("netsdk.device.user", "admin").equals(userName)
                || !System.getProperty("netsdk.device.password", "admin").equals(password)) {
            fail(NET_LOGIN_ERROR_PASSWORD);
            return 0;
        }
        String device = ip + ":" + port;
        DEVICE_NET_INFO_EX info = new DEVICE_NET_INFO_EX();
        put(info.szIP, ip);
        info.nPort = port;
        info.byInitStatus = 2;
        devices.putIfAbsent(device, info);
        long handle = nextLoginHandle.getAndIncrement();
        sessions.put(handle, device);
        return handle;
    }

    private static String text(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, StandardCharsets.UTF_8);
    }

    private static void put(byte[] target, String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length - 1));
    }

    /** The device a handle reached, or null (with the error set) when no login gave it. */
    private static String device(long loginHandle) {
        String device = sessions.get(loginHandle);
        if (device == null) {
            fail(NET_CONNECT_FAILED);
        }
        return device;
    }

    private static boolean setConfig(long loginHandle, Object command, int channel, Object config) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        if (config != null) {
            Object copy = newInstance(config.getClass());
            copyFields(config, copy);
            configs.put(device + "|" + command + "|" + channel, copy);
        }
        return true;
    }

    private static boolean getConfig(long loginHandle, Object command, int channel, Object config) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        Object saved = configs.get(device + "|" + command + "|" + channel);
        if (saved != null && config != null && saved.getClass() == config.getClass()) {
            copyFields(saved, config);
        }
        return true;
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(type.getName(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Class<?> type = from.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    field.set(to, field.get(from));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private static boolean fail(int error) {
        lastError = error;
        return false;
    }

    public static int GetLastError() {
        return lastError;
    }

    // SDK set-up

    public static void SetNetworkParam(NET_PARAM param) {
    }

    public static void SetOptimizeMode(int mode, Object param) {
    }

    public static void LogOpen(LOG_SET_PRINT_INFO info) {
    }

    public static void LogClose() {
    }

    public static void SetDVRMessCallBack(CB_fMessageCallBack callBack) {
    }

    // Login

    public static long LoginEx2(String ip, int port, String userName, String password, int specCap, Object capParam,
                                NET_DEVICEINFO_Ex deviceInfo, int timeout) {
        return login(ip, port, userName, password);
    }

    public static long LoginWithHighLevelSecurity(NET_IN_LOGIN_WITH_HIGHLEVEL_SECURITY in, NET_OUT_LOGIN_WITH_HIGHLEVEL_SECURITY out) {
        return login(text(in.szIP), in.nPort, text(in.szUserName), text(in.szPassword));
    }

    public static boolean Logout(long loginHandle) {
        return sessions.remove(loginHandle) != null || fail(NET_CONNECT_FAILED);
    }

    // LAN search: the devices that were logged in answer.

    public static long StartSearchDevices(CB_fSearchDevicesCB callBack) {
        devices.values().forEach(callBack::invoke);
        return nextSearchHandle.getAndIncrement();
    }

    public static boolean SearchDevicesByIPs(DEVICE_IP_SEARCH_INFO ipInfo, CB_fSearchDevicesCB callBack, int waitTime) {
        devices.values().forEach(callBack::invoke);
        return true;
    }

    public static boolean StopSearchDevices(long searchHandle) {
        return searchHandle != 0;
    }

    // Requests addressed to a searched device by MAC or IP

    public static boolean InitDevAccount(NET_IN_INIT_DEVICE_ACCOUNT in, NET_OUT_INIT_DEVICE_ACCOUNT out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean InitDevAccountByIP(NET_IN_INIT_DEVICE_ACCOUNT in, NET_OUT_INIT_DEVICE_ACCOUNT out, int waitTime, String localIp,
                                             String deviceIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean InitDevAccess(NET_IN_INIT_DEVICE_ACCESS in, NET_OUT_INIT_DEVICE_ACCESS out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetPwdSpecification(NET_IN_PWD_SPECI in, NET_OUT_PWD_SPECI out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ResetPwd(NET_IN_RESET_PWD in, NET_OUT_RESET_PWD out, int waitTime, String localIp) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ModifyDevice(DEVICE_NET_INFO_EX deviceInfo, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean ModifyDeviceEx(NET_IN_MODIFY_IP in, NET_OUT_MODIFY_IP out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetCurrentUTC(NET_IN_SET_CURRENT_UTC in, NET_OUT_SET_CURRENT_UTC out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean GetDevWifiListInfo(NET_IN_GET_DEV_WIFI_LIST in, NET_OUT_GET_DEV_WIFI_LIST out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    public static boolean SetDevWifiInfo(NET_IN_SET_DEV_WIFI in, NET_OUT_SET_DEV_WIFI out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    // Requests on a login handle

    public static boolean TransmitInfoForWeb(long loginHandle, byte[] request, byte[] reply, int waitTime) {
        return device(loginHandle) != null;
    }

    public static boolean GetConfig(long loginHandle, int command, int channel, Object config, int waitTime, Object reserved) {
        return getConfig(loginHandle, command, channel, config);
    }

    public static boolean SetConfig(long loginHandle, int command, int channel, Object config, int waitTime, Integer restart,
                                    Object reserved) {
        return setConfig(loginHandle, command, channel, config);
    }

    public static boolean GetNewDevConfig(long loginHandle, String command, int channel, char[] buffer, int bufferSize,
                                          Integer error, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        char[] saved = (char[]) configs.get(device + "|" + command + "|" + channel);
        if (saved != null) {
            System.arraycopy(saved, 0, buffer, 0, Math.min(saved.length, bufferSize));
        }
        return true;
    }

    public static boolean SetNewDevConfig(long loginHandle, String command, int channel, char[] buffer, int bufferSize,
                                          Integer error, Integer restart, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        configs.put(device + "|" + command + "|" + channel, Arrays.copyOf(buffer, bufferSize));
        return true;
    }

    public static boolean SetDevConfig(long loginHandle, int command, int channel, Object config, int waitTime) {
        return setConfig(loginHandle, command, channel, config);
    }

    public static boolean QueryNewSystemInfo(long loginHandle, String command, int channel, char[] buffer, Integer error,
                                             int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        String text = systemInfos.get(device + "|" + command);
        if (text != null) {
            text.getChars(0, Math.min(text.length(), buffer.length), buffer, 0);
        }
        return true;
    }

    /** The stand-in device's own side: the text it answers the system-info query command with. */
    public static void setDeviceSystemInfo(String ip, int port, String command, String text) {
        systemInfos.put(ip + ":" + port + "|" + command, text);
    }

    public static boolean QuerySystemInfo(long loginHandle, int type, Object info, int waitTime) {
        return device(loginHandle) != null;
    }

    public static boolean QueryDevState(long loginHandle, int type, Object state, int waitTime) {
        return device(loginHandle) != null;
    }

    public static boolean QueryDevInfo(long loginHandle, int type, Object in, Object out, Object reserved, int waitTime) {
        return device(loginHandle) != null;
    }

    /**
     * The record calendar of a month: flag[day - 1] is 1 for each day of month's year and month on
     * which a record kept on the device for the channel starts.
     */
    public static boolean QueryRecordStatus(long loginHandle, int channel, int recordType, NET_TIME month, Object cardId,
                                            NET_RECORD_STATUS status, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        for (NET_RECORDFILE_INFO file : records.getOrDefault(device, Collections.emptyList())) {
            if (file.ch == channel && file.starttime.dwYear == month.dwYear && file.starttime.dwMonth == month.dwMonth) {
                status.flag[file.starttime.dwDay - 1] = 1;
            }
        }
        return true;
    }

    /**
     * Searches the record files of a channel between two times and fills fileInfos from its start,
     * earliest first; returns how many it filled, or -1 when the search failed (GetLastError tells
     * why). A record type of 0 or less asks for every type.
     */
    public static int QueryRecordFile(long loginHandle, int channel, int recordFileType, NET_TIME startTime, NET_TIME endTime,
                                      NET_RECORDFILE_INFO[] fileInfos, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return -1;
        }
        List<NET_RECORDFILE_INFO> found = new ArrayList<>();
        for (NET_RECORDFILE_INFO file : records.getOrDefault(device, Collections.emptyList())) {
            if (file.ch == channel && (recordFileType <= 0 || file.nRecordFileType == recordFileType)
                    && seconds(file.endtime) >= seconds(startTime) && seconds(file.starttime) <= seconds(endTime)) {
                found.add(file);
            }
        }
        found.sort(Comparator.comparingLong(file -> seconds(file.starttime)));
        int count = Math.min(found.size(), fileInfos.length);
        for (int i = 0; i < count; i++) {
            copyFields(found.get(i), fileInfos[i]);
        }
        return count;
    }

    /**
     * The stand-in device's own side: a recording its camera made on channel file.ch, kept on the
     * device at ip and port for QueryRecordFile to find.
     */
    public static void addDeviceRecord(String ip, int port, NET_RECORDFILE_INFO file) {
        records.computeIfAbsent(ip + ":" + port, key -> new CopyOnWriteArrayList<>()).add(file);
    }

    private static long seconds(NET_TIME time) {
        return LocalDateTime.of(time.dwYear, time.dwMonth, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond)
                .toEpochSecond(ZoneOffset.UTC);
    }

    public static boolean SDKPTZControl(long loginHandle, int channel, int command, byte param1, byte param2, byte param3,
                                        boolean stop) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        ptzCommands.computeIfAbsent(device, key -> new CopyOnWriteArrayList<>())
                .add(new int[]{channel, command, param1, param2, param3, stop ? 1 : 0});
        return true;
    }

    /**
     * The stand-in device's own side: the PTZ commands the device at ip and port got, in order.
     */
    public static List<int[]> getPtzCommands(String ip, int port) {
        return ptzCommands.getOrDefault(ip + ":" + port, Collections.emptyList());
    }

    public static boolean ControlDevice(long loginHandle, int type, Object param, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        Object copy = param;
        if (param != null && param.getClass().getName().startsWith("com.company.NetSDK.")) {
            copy = newInstance(param.getClass());
            copyFields(param, copy);
        }
        controls.computeIfAbsent(device, key -> new CopyOnWriteArrayList<>()).add(new Object[]{type, copy});
        return true;
    }

    /**
     * The stand-in device's own side: the controls the device at ip and port got, in order, each
     * its control type and a copy of its parameter.
     */
    public static List<Object[]> getControls(String ip, int port) {
        return controls.getOrDefault(ip + ":" + port, Collections.emptyList());
    }

    public static boolean GetMobilePusherCaps(long loginHandle, NET_IN_GET_MOBILE_PUSHER_CAPS in, NET_OUT_GET_MOBILE_PUSHER_CAPS out,
                                              int waitTime) {
        return device(loginHandle) != null;
    }

    /**
     * A search of the device's access records (emType 2) finds those within the condition's time
     * range, oldest first; FindNextRecord hands them out. Other record sets hold nothing here.
     */
    public static boolean FindRecord(long loginHandle, NET_IN_FIND_RECORD_PARAM in, NET_OUT_FIND_RECORD_PARAM out, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        List<Object> found = new ArrayList<>();
        NET_ACCESS_RECORD_CONDITION condition = in.pQueryCondition instanceof NET_ACCESS_RECORD_CONDITION
                ? (NET_ACCESS_RECORD_CONDITION) in.pQueryCondition : new NET_ACCESS_RECORD_CONDITION();
        for (NET_ACCESS_RECORD record : in.emType == RECORD_ACCESS ? accessRecords.getOrDefault(device, Collections.emptyList())
                : Collections.<NET_ACCESS_RECORD>emptyList()) {
            if (!condition.bTimeEnable || (seconds(record.stuTime) >= seconds(condition.stStartTime)
                    && seconds(record.stuTime) <= seconds(condition.stEndTime))) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong(record -> seconds(((NET_ACCESS_RECORD) record).stuTime)));
        out.lFindeHandle = nextSearchHandle.getAndIncrement();
        recordSearches.put(out.lFindeHandle, new CopyOnWriteArrayList<>(found));
        return true;
    }

    /**
     * The stand-in device's own side: an opening of its door that the device at ip and port keeps
     * in its access records.
     */
    public static void addDeviceAccessRecord(String ip, int port, NET_ACCESS_RECORD record) {
        accessRecords.computeIfAbsent(ip + ":" + port, key -> new CopyOnWriteArrayList<>()).add(record);
    }

    public static boolean QueryRecordCount(NET_IN_QUEYT_RECORD_COUNT_PARAM in, NET_OUT_QUEYT_RECORD_COUNT_PARAM out, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    /**
     * The next records the search found, at most nFileCount and as many as the caller's array
     * (pRecordList) holds, copied into it; answers how many, or -1 for a handle no search gave.
     */
    public static int FindNextRecord(NET_IN_FIND_NEXT_RECORD_PARAM in, NET_OUT_FIND_NEXT_RECORD_PARAM out, int waitTime) {
        List<Object> found = recordSearches.get(in.lFindeHandle);
        if (found == null) {
            fail(NET_CONNECT_FAILED);
            return -1;
        }
        Object[] target = out.pRecordList instanceof Object[] ? (Object[]) out.pRecordList : new Object[0];
        int count = Math.min(Math.min(in.nFileCount, out.nMaxRecordNum), Math.min(found.size(), target.length));
        for (int i = 0; i < count; i++) {
            copyFields(found.remove(0), target[i]);
        }
        out.nRetRecordNum = count;
        return count;
    }

    public static boolean FindRecordClose(long findHandle) {
        return recordSearches.remove(findHandle) != null || fail(NET_CONNECT_FAILED);
    }

    public static boolean DetachVK(long attachHandle, int waitTime) {
        return fail(NET_CONNECT_FAILED);
    }

    // Config text: the stand-in's text of a configuration is the JSON of its structure's fields
    // (PacketData writes it, the device keeps it through SetNewDevConfig, ParseData reads it back);
    // no text (a config the device was never given) leaves the structure's defaults. A device's own
    // JSON text (setDeviceSystemInfo) names a field without the SDK's lower-case prefix, at any depth.

    public static boolean ParseData(String command, char[] buffer, Object config, Object reserved) {
        String text = new String(buffer);
        int end = text.indexOf('\0');
        text = (end < 0 ? text : text.substring(0, end)).trim();
        if (text.isEmpty()) {
            return true;
        }
        try {
            fill(config, new JSONObject(text));
            return true;
        } catch (JSONException | ClassCastException e) {
            return fail(NET_NOT_SUPPORTED);
        }
    }

    public static boolean PacketData(String command, Object config, char[] buffer, int bufferSize) {
        String text;
        try {
            text = toJson(config).toString();
        } catch (JSONException e) {
            return fail(NET_NOT_SUPPORTED);
        }
        if (text.length() >= Math.min(bufferSize, buffer.length)) {
            return fail(NET_NOT_SUPPORTED);
        }
        Arrays.fill(buffer, 0, Math.min(bufferSize, buffer.length), '\0');
        text.getChars(0, text.length(), buffer, 0);
        return true;
    }

    private static List<Field> fieldsOf(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (; type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /** A value as JSON: numbers, flags and text as they are, arrays as lists, structures by field. */
    private static Object toJson(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof String) {
            return value;
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJson(Array.get(value, i)));
            }
            return array;
        }
        JSONObject object = new JSONObject();
        try {
            for (Field field : fieldsOf(value.getClass())) {
                object.put(field.getName(), toJson(field.get(value)));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    /** The value of the first key named name in json, looked for breadth first; null when none. */
    private static Object find(JSONObject json, String name) {
        if (json.has(name)) {
            return json.opt(name);
        }
        for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            Object child = json.opt(keys.next());
            Object value = child instanceof JSONObject ? find((JSONObject) child, name) : null;
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /** Sets the structure's fields that the JSON names. */
    private static void fill(Object target, JSONObject json) throws JSONException {
        try {
            for (Field field : fieldsOf(target.getClass())) {
                Object value = json.has(field.getName()) ? json.get(field.getName())
                        : find(json, field.getName().replaceFirst("^[a-z]+", ""));
                if (value != null) {
                    field.set(target, fromJson(value, field.getType(), field.get(target)));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The value of the type that the JSON gives; a structure or array that is there is filled in place. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromJson(Object json, Class<?> type, Object current) throws JSONException {
        if (json == JSONObject.NULL) {
            return type.isPrimitive() ? current : null;
        }
        if (type == int.class || type == Integer.class) return ((Number) json).intValue();
        if (type == long.class || type == Long.class) return ((Number) json).longValue();
        if (type == short.class || type == Short.class) return ((Number) json).shortValue();
        if (type == byte.class || type == Byte.class) return ((Number) json).byteValue();
        if (type == double.class || type == Double.class) return ((Number) json).doubleValue();
        if (type == float.class || type == Float.class) return ((Number) json).floatValue();
        if (type == boolean.class || type == Boolean.class) return json;
        if (type == char.class || type == Character.class) return ((String) json).charAt(0);
        if (type == String.class) return json;
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, (String) json);
        if (type.isArray()) {
            JSONArray array = (JSONArray) json;
            Object target = current != null && Array.getLength(current) == array.length()
                    ? current : Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(target, i, fromJson(array.get(i), type.getComponentType(), Array.get(target, i)));
            }
            return target;
        }
        Object target = current != null ? current : newInstance(type);
        fill(target, (JSONObject) json);
        return target;
    }

    /** The device keeps no file at the path asked for (the stand-in's code). */
    private static final int NET_NO_SUCH_FILE = -2147483634;
    /** Device ("ip:port") to the files it keeps (alarm pictures ...), by their path on the device. */
    private static final Map<String, Map<String, byte[]>> files = new ConcurrentHashMap<>();

    /** The device's side: the device at ip and port keeps data as the file path. */
    public static void addDeviceFile(String ip, int port, String path, byte[] data) {
        files.computeIfAbsent(ip + ":" + port, key -> new ConcurrentHashMap<>()).put(path, data.clone());
    }

    /**
     * Downloads the file pszFileName that the device of the login keeps to the local path
     * pszFileDst; fails when the device keeps no such file or the file can't be written.
     */
    public static boolean DownloadRemoteFile(long loginHandle, NET_IN_DOWNLOAD_REMOTE_FILE in, NET_OUT_DOWNLOAD_REMOTE_FILE out, int waitTime) {
        String device = device(loginHandle);
        if (device == null) {
            return false;
        }
        Map<String, byte[]> kept = files.get(device);
        byte[] data = kept == null || in.pszFileName == null ? null : kept.get(in.pszFileName);
        if (data == null || in.pszFileDst == null) {
            return fail(NET_NO_SUCH_FILE);
        }
        java.io.File target = new java.io.File(in.pszFileDst);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(target)) {
            stream.write(data);
        } catch (java.io.IOException e) {
            return fail(NET_NO_SUCH_FILE);
        }
        return true;
    }
}
