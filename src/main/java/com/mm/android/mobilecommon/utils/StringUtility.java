/*
 * Texts and state changes of push messages. Alarm, object, part and solar types become their
 * localized names through the string resources named after them ("Message_Push_" + type, else
 * "push_type_" + type in lower case), and i18n templates get their {param} values filled in.
 * The handle* methods turn device state pushes (online/offline, sleep, alarm-hub alarm, door,
 * camera, part added or removed, tamper) into the DMSSCommonEvent / DeviceManagerCommonEvent the
 * open screens listen to. It also reads the device SDK's C strings, channel masks and the
 * compressed device-export file.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class StringUtility {

    private static final String TAG = "StringUtility";

    private StringUtility() {
    }

    // ---- plain strings ----

    public static boolean notNullNorEmpty(String text) {
        return text != null && text.length() > 0;
    }

    public static String appendStr(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String byteArray2String(byte[] bytes) {
        return StringHelper.byteArray2String(bytes);
    }

    /**
     * The verification key of a download: its id and key joined by a colon.
     */
    public static String getVk(byte[] vkId, byte[] vk) {
        return byteArray2String(vkId) + ":" + byteArray2String(vk);
    }

    /**
     * The channel numbers (from 0) whose bits are set in the SDK's record mask, 32 a mask word.
     */
    public static int[] getUseFulChns(int[] mask) {
        List<Integer> channels = new ArrayList<>();
        if (mask != null) {
            for (int word = 0; word < mask.length; word++) {
                for (int bit = 0; bit < 32; bit++) {
                    if ((mask[word] & (1 << bit)) != 0) {
                        channels.add(word * 32 + bit);
                    }
                }
            }
        }
        int[] result = new int[channels.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = channels.get(i);
        }
        return result;
    }

    /**
     * Inflates zlib-compressed data (the device export file).
     */
    public static byte[] decompress(byte[] data) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
        byte[] buffer = new byte[4096];
        while (!inflater.finished()) {
            int count;
            try {
                count = inflater.inflate(buffer);
            } catch (DataFormatException e) {
                inflater.end();
                throw e;
            }
            if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                break;
            }
            out.write(buffer, 0, count);
        }
        inflater.end();
        return out.toByteArray();
    }

    /**
     * A device of the export file: {"id", "name", "ip", "port", "username", "password", "type",
     * "deviceType"}.
     */
    public static Device jsonToDevice(JSONObject json) {
        Device device = new Device();
        device.setId(json.optInt("id"));
        device.setDeviceType(json.optInt("deviceType"));
        device.setDeviceName(json.optString("name"));
        device.setIp(json.optString("ip"));
        device.setPort(json.optString("port"));
        device.setUserName(json.optString("username"));
        device.setPassWord(json.optString("password"));
        device.setType(json.optInt("type"));
        return device;
    }

    // ---- i18n templates ----

    /**
     * The string resource of that name, 0 when there is none.
     */
    public static int getStringResource(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static Map<String, String> traverseJSONObject(JSONObject params) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, params.optString(key));
        }
        return map;
    }

    /**
     * Puts each value in place of its "{key}" (also written "${key}" or "{{key}}") in the template.
     */
    public static String replaceTemplateJsonObj(String template, Map<String, String> params) {
        if (template == null) {
            return "";
        }
        String result = template;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            result = result.replace("{{" + entry.getKey() + "}}", value)
                    .replace("${" + entry.getKey() + "}", value)
                    .replace("{" + entry.getKey() + "}", value);
        }
        return result;
    }

    // ---- type names ----

    private static String typeString(Context context, String type, String... prefixes) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        for (String prefix : prefixes) {
            int id = getStringResource(context, prefix + type);
            if (id == 0) {
                id = getStringResource(context, prefix + type.toLowerCase(Locale.US));
            }
            if (id != 0) {
                return context.getString(id);
            }
        }
        return type;
    }

    public static String getAlarmStringByType(Context context, String alarmType) {
        return typeString(context, alarmType, "Message_Push_", "push_type_");
    }

    /** The text of the alarm type, followed by the message's own description when it has one. */
    public static String getAlarmStringByType(Context context, String alarmType, String desc) {
        String text = getAlarmStringByType(context, alarmType);
        return TextUtils.isEmpty(desc) ? text : text + " " + desc;
    }

    public static String getAlarmTypeStringByType(Context context, String alarmType) {
        return typeString(context, alarmType, "push_type_", "Message_Push_");
    }

    public static String getObjectStringByType(Context context, String objectType) {
        return typeString(context, objectType, "push_object_", "Message_Push_");
    }

    public static String getPartByType(Context context, String partName) {
        return typeString(context, partName, "push_part_", "Message_Push_");
    }

    public static String getSolarAlarmByType(Context context, String description) {
        return typeString(context, description, "Message_Push_", "push_type_");
    }

    /**
     * The text of an alarm-hub (gateway) message: its type's "Message_Push_" string, with
     * "gwMsg" written "GwMsg" as the resource names have it; the title form uses the
     * "Message_Push_Title_" string when there is one.
     */
    public static String arcMsgStr(Context context, AppNotificationBean bean, boolean isTitle) {
        String type = bean.getMsgType();
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        String name = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        if (isTitle) {
            int titleId = getStringResource(context, "Message_Push_Title_" + name);
            if (titleId != 0) {
                return context.getString(titleId);
            }
        }
        int id = getStringResource(context, "Message_Push_" + name);
        return id != 0 ? context.getString(id) : type;
    }

    /**
     * True for the object-detection alarm types, whose message fields carry the object's own
     * start time.
     */
    public static boolean checkObjectDetectionType(String alarmType) {
        return alarmType != null && alarmType.toLowerCase(Locale.US).contains("objectdetection");
    }

    // ---- device state pushes ----

    /**
     * Online, offline and the channel forms: DEVICE_ONLINE_OFFLINE_ACTION with the device, the
     * channel, the part serial, "true"/"false" and the offline time.
     */
    public static void handleOnOfflineMsg(String msgType, String deviceId, String channelId, String sensorSn, String offlineTime) {
        boolean online = "online".equalsIgnoreCase(msgType) || "channelOnline".equalsIgnoreCase(msgType);
        boolean offline = "offline".equalsIgnoreCase(msgType) || "channelOffline".equalsIgnoreCase(msgType);
        if (!online && !offline) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("channel_id", channelId);
        bundle.putString("alarmPartSN", sensorSn);
        bundle.putString("isOnlineStr", String.valueOf(online));
        bundle.putString("offline_time", offlineTime);
        new DMSSCommonEvent(DMSSCommonEvent.DEVICE_ONLINE_OFFLINE_ACTION, bundle).notifyEvent();
    }

    /**
     * "sleep" and "wakeup": DEVICE_SLEEP_AWAKE_ACTION with the device's new work mode.
     */
    public static void handleSleepMsg(String msgType, String deviceId, String sensorSn) {
        String mode;
        if ("sleep".equalsIgnoreCase(msgType)) {
            mode = "sleep";
        } else if ("wakeup".equalsIgnoreCase(msgType) || "awake".equalsIgnoreCase(msgType)) {
            mode = "awake";
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        bundle.putString("device_work_mode", mode);
        new DMSSCommonEvent(DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION, bundle).notifyEvent();
    }

    /**
     * "sleepCountdown": DEVICE_SLEEP_AWAKE_ACTION with work mode "preSleep" and the seconds left.
     */
    public static void handlePreSleepMsg(String msgType, String deviceId, int countdown) {
        if (!"sleepCountdown".equalsIgnoreCase(msgType)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("device_work_mode", "preSleep");
        bundle.putInt("countdown", countdown);
        new DMSSCommonEvent(DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION, bundle).notifyEvent();
    }

    /**
     * Alarm start and stop of a hub's part (gateway "AlarmLocal" and "Alarm" messages):
     * ARC_ALARM_STATE with the part, the message type and the external input channel.
     */
    public static void handleOnAlarmState(String msgType, String deviceId, String sensorSn, int exChannel) {
        if (msgType == null || !msgType.startsWith("gwMsg_Alarm")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        bundle.putString("msg_type", msgType);
        bundle.putInt("external_sensor_ex_channel", exChannel);
        new DMSSCommonEvent(DMSSCommonEvent.ARC_ALARM_STATE, bundle).notifyEvent();
    }

    /**
     * Door contact open and close of a hub's part: ARC_DOOR_STATE with "open" or "close".
     */
    public static void handleOnDoorState(String msgType, String deviceId, String sensorSn) {
        if (msgType == null || !msgType.startsWith("gwMsg_Door")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        bundle.putString("door_state", msgType.contains("Open") ? "open" : "close");
        new DMSSCommonEvent(DMSSCommonEvent.ARC_DOOR_STATE, bundle).notifyEvent();
    }

    /**
     * Camera on and off of a hub's camera part: ARC_CAMERA_STATUS with 1 (on) or 0.
     */
    public static void handleOnCameraStatus(String msgType, String deviceId, String sensorSn) {
        if (msgType == null || !msgType.startsWith("gwMsg_Camera")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        bundle.putInt("camera_status", msgType.endsWith("On") || msgType.contains("Open") ? 1 : 0);
        new DMSSCommonEvent(DMSSCommonEvent.ARC_CAMERA_STATUS, bundle).notifyEvent();
    }

    /**
     * A part added to or removed from a hub: the hub's area and part lists reload.
     */
    public static void handleAddOrRemoveMsg(String msgType, String deviceId, String sensorSn) {
        if (msgType == null || !(msgType.contains("PartAdd") || msgType.contains("PartDelete") || msgType.contains("PartRemove"))) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        new DeviceManagerCommonEvent("refresh_arc_area_action", bundle).notifyEvent();
    }

    /**
     * Tamper (chassis opened) start of a hub or part: ARC_TAMPER.
     */
    public static void handleChassisIntruded(String msgType, String deviceId, String sensorSn) {
        if (msgType == null || !msgType.contains("Tamper_Start")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putString("alarmPartSN", sensorSn);
        new DMSSCommonEvent(DMSSCommonEvent.ARC_TAMPER, bundle).notifyEvent();
    }

    /**
     * The Flutter pages keep no push state of their own here; the message is recorded in the log.
     */
    public static void handleFlutterMsg(String msgType, AppNotificationBean bean) {
        LogUtil.d(TAG, "push " + msgType + " for " + (bean == null ? null : bean.getMsgDeviceId()));
    }
}
