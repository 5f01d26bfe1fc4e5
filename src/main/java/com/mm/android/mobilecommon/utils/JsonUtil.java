/*
 * JSON through Gson for the app's data (device lists kept between screens, Flutter parameters,
 * replies read into beans), the result code of the cloud component's JSON replies, and the
 * bodies of the alarm-push configuration requests: for each alarm type the channels whose alarms
 * are pushed.
 */
package com.mm.android.mobilecommon.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T formJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T formJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseJSON(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * The result code of a JSON reply ("code", else "result"); -1 when the reply has none.
     */
    public static int parseJSONToResult(String json) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement code = object.has("code") ? object.get("code") : object.get("result");
            return code == null ? -1 : code.getAsInt();
        } catch (RuntimeException e) {
            LogUtil.e("JsonUtil", "parseJSONToResult: " + e);
            return -1;
        }
    }

    /**
     * {"deviceId": sn, "enable": 1 or 0, "alarms": [{"type": t, "channels": [..]}, ..]}: enable is
     * 1 for a switched-on push (type 0) and 0 for a removal.
     */
    public static String makeAlarmCloudPushRequest(DeviceEntity device, Map<String, ArrayList<Integer>> pushMap, int type) {
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", device.getSN());
        body.addProperty("enable", type == 0 ? 1 : 0);
        body.add("alarms", alarms(pushMap));
        return body.toString();
    }

    /**
     * {"deviceId": sn, "alarms": [{"type": t, "channels": [..]}, ..]} for the alarm server.
     */
    public static String makeAlarmServerConfigBody(Map<String, ArrayList<Integer>> map, String sn) throws JSONException {
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", sn);
        body.add("alarms", alarms(map));
        return body.toString();
    }

    private static JsonArray alarms(Map<String, ArrayList<Integer>> map) {
        JsonArray alarms = new JsonArray();
        if (map == null) {
            return alarms;
        }
        for (Map.Entry<String, ArrayList<Integer>> entry : map.entrySet()) {
            JsonObject alarm = new JsonObject();
            alarm.addProperty("type", entry.getKey());
            JsonArray channels = new JsonArray();
            if (entry.getValue() != null) {
                for (Integer channel : entry.getValue()) {
                    channels.add(channel);
                }
            }
            alarm.add("channels", channels);
            alarms.add(alarm);
        }
        return alarms;
    }
}
