/*
 * Turns the typed replies of the device cloud into the app's entities. The reply's data payload
 * (or the part of it named by the caller) is written to JSON and read back as the entity type the
 * caller returns, so fields that the cloud and the entity name alike carry over. When an entity
 * list is wanted from an object, the first list inside that object is read.
 */
package app.device;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.telberen.client.api.device.ability.AbilityEnableQuery;
import android.util.SparseArray;

import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResponseMapper {

    /**
     * One Gson with default settings serves every conversion in this class; Gson instances are
     * thread-safe, so the static methods can share it without locking.
     */
    private static final Gson GSON = new Gson();

    /**
     * Holds only static members, so no instance is ever made.
     */
    private ResponseMapper() {
    }

    /** Reads source, written as JSON, back as the given type; null stays null. */
    public static Object convert(Object source, Type type) {
        if (source == null) {
            return null;
        }
        // Goes through a JsonElement tree rather than a string; fields are matched by name, so a
        // target field that the source lacks keeps its default value.
        return GSON.fromJson(GSON.toJsonTree(source), type);
    }

    /** The payload of a reply: its data member when it has one, else the reply itself. */
    static JsonElement payload(Object source) {
        // A null source becomes JsonNull, which is not an object, so null yields JsonNull rather
        // than null.
        JsonElement tree = GSON.toJsonTree(source);
        // Example: a reply written as {"code":0,"data":{"sn":"A"}} yields {"sn":"A"}. Default Gson
        // leaves out null fields, so a reply whose data field is null has no data member and is
        // returned whole.
        if (tree.isJsonObject() && tree.getAsJsonObject().has("data")) {
            return tree.getAsJsonObject().get("data");
        }
        return tree;
    }

    static <T> T toObject(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        return GSON.fromJson(payload(source), type);
    }

    static <T> List<T> toList(Object source, Class<T> itemType) {
        // The list is never null: a null source, a scalar payload, or an object holding no array
        // at any depth all give an empty list.
        List<T> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        JsonElement element = payload(source);
        if (element.isJsonObject()) {
            // An object payload such as {"total":2,"list":[...]} is replaced by its first array,
            // here list.
            element = firstArray(element.getAsJsonObject());
        }
        if (element == null || !element.isJsonArray()) {
            return result;
        }
        // Each item is read on its own as itemType, so the list keeps the order of the JSON array.
        for (JsonElement item : element.getAsJsonArray()) {
            result.add(GSON.fromJson(item, itemType));
        }
        return result;
    }

    /**
     * Checks the object's direct members for an array first, in member order, and only then
     * descends depth-first into member objects. For {"page":{"rows":[]},"tags":[]} it returns
     * tags, because direct arrays win over nested ones.
     */
    private static JsonElement firstArray(JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                return entry.getValue();
            }
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                JsonElement inner = firstArray(entry.getValue().getAsJsonObject());
                if (inner != null) {
                    return inner;
                }
            }
        }
        // Null means no array at any depth; callers treat that as an empty result.
        return null;
    }

    /** One flag per day of the month: '1' in the bitmap marks a day with records. */
    public static boolean[] parseBitmap(String bitmap) {
        if (bitmap == null) {
            return new boolean[0];
        }
        // The result is as long as the string, not fixed to a month's length. Any character other
        // than '1' is false, so "0110" gives false, true, true, false.
        boolean[] days = new boolean[bitmap.length()];
        for (int i = 0; i < bitmap.length(); i++) {
            days[i] = bitmap.charAt(i) == '1';
        }
        return days;
    }

    /** Records the query for params found. */
    public static List<RecordInfo> toRecordInfoList(Object records, RecReqParams params) {
        return toList(records, RecordInfo.class);
    }

    public static CurWifiInfo toCurWifiInfo(Object response) {
        return toObject(response, CurWifiInfo.class);
    }

    public static List<VideoMessageInfo> toVideoMessageList(Object response) {
        return toList(response, VideoMessageInfo.class);
    }

    public static LightTimeSectionInfo toLightTimeSectionInfo(Object response) {
        return toObject(response, LightTimeSectionInfo.class);
    }

    public static List<LocalDeviceToCloudEntity> toLocalDeviceList(Object response) {
        return toList(response, LocalDeviceToCloudEntity.class);
    }

    public static List<UniUserPushMessageInfo> toUserPushMessageList(Object response) {
        List<UniUserPushMessageInfo> messages = toList(response, UniUserPushMessageInfo.class);
        // The cloud names a message by msgId, the app by id (as the detail request sets it).
        for (UniUserPushMessageInfo message : messages) {
            message.setId(message.getMsgId());
        }
        return messages;
    }

    public static ResponseMapInfo toResponseMapInfo(Object data) {
        return toObject(data, ResponseMapInfo.class);
    }

    public static List<UniAlarmMessageInfo> toAlarmMessageList(Object response) {
        return toList(response, UniAlarmMessageInfo.class);
    }

    public static UniLoginInfo toLoginInfo(Object response) {
        return toObject(response, UniLoginInfo.class);
    }

    public static UniUserInfo toUserInfo(Object response) {
        return toObject(response, UniUserInfo.class);
    }

    public static UniUserInfo.UserIcon toUserIcon(Object response) {
        return toObject(response, UniUserInfo.UserIcon.class);
    }

    public static List<DHDeviceLite> toDeviceLiteList(Object data) {
        return toList(data, DHDeviceLite.class);
    }

    public static DeviceAndChannelEntityList toDeviceAndChannelEntityList(Object data) {
        return toObject(data, DeviceAndChannelEntityList.class);
    }

    public static UniImageValidCodeInfo toImageValidCodeInfo(Object response) {
        return toObject(response, UniImageValidCodeInfo.class);
    }

    public static List<GearInfo> toGearInfoList(Object data) {
        return toList(data, GearInfo.class);
    }

    public static List<UniSystemMessageInfo> toSystemMessageList(Object response) {
        return toList(response, UniSystemMessageInfo.class);
    }

    public static SummerTimeInfo toSummerTimeInfo(Object data) {
        return toObject(data, SummerTimeInfo.class);
    }

    public static List<UniChannelLatestMessageInfo> toChannelLatestMessageList(Object response) {
        return toList(response, UniChannelLatestMessageInfo.class);
    }

    public static DeviceAddInfo toDeviceAddInfo(Object data) {
        return toObject(data, DeviceAddInfo.class);
    }

    /** The latest push-centre message of each type, keyed by that type. */
    public static HashMap<String, UniPushCenterMessageInfo> toPushCenterMessageMap(Object response) {
        // Always returns a map, empty for a null response or a scalar payload.
        HashMap<String, UniPushCenterMessageInfo> map = new HashMap<>();
        if (response == null) {
            return map;
        }
        JsonElement element = payload(response);
        if (element.isJsonObject()) {
            JsonElement list = firstArray(element.getAsJsonObject());
            // A payload object with no array anywhere is read as a map keyed by its own member
            // names, for example {"alarm":{...},"system":{...}}.
            if (list == null) {
                Map<String, UniPushCenterMessageInfo> byType = GSON.fromJson(element,
                        new TypeToken<HashMap<String, UniPushCenterMessageInfo>>() {
                        }.getType());
                // Gson gives null when the payload is JsonNull, so that case falls back to the
                // empty map.
                return byType == null ? map : new HashMap<>(byType);
            }
            element = list;
        }
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                // The key is the item's type member. An item that is not an object, or that has no
                // type, is keyed by the map's size at that moment, so the first such item in an
                // empty map gets "0".
                JsonElement type = item.isJsonObject() ? item.getAsJsonObject().get("type") : null;
                // When two items share a type, the later one replaces the earlier, so the last one
                // of each type in list order is kept.
                map.put(type == null || type.isJsonNull() ? String.valueOf(map.size()) : type.getAsString(),
                        GSON.fromJson(item, UniPushCenterMessageInfo.class));
            }
        }
        return map;
    }

    public static DeviceShareInfo toDeviceShareInfo(Object data) {
        return toObject(data, DeviceShareInfo.class);
    }

    public static PIRAreaInfo toPIRAreaInfo(Object response) {
        return toObject(response, PIRAreaInfo.class);
    }

    public static List<UniLinkageMessageInfo> toLinkageMessageList(Object response) {
        return toList(response, UniLinkageMessageInfo.class);
    }

    public static List<RingsInfo> toRingsInfoList(Object response) {
        return toList(response, RingsInfo.class);
    }

    public static WifiConfig toWifiConfig(Object response) {
        return toObject(response, WifiConfig.class);
    }

    /**
     * The enable state of each ability the query asked for: device abilities by type, channel
     * abilities by channel id and type, read from the reply's device and channels elements
     * (type and enable, channels with their detail list). An ability the reply leaves out maps to
     * null.
     */
    public static AbilityStatusInfo toAbilityStatusInfo(AbilityEnableQuery query, Object response) {
        JsonElement data = payload(response);
        // A null response or a payload that is not an object is treated as an empty reply, so
        // every ability the query asked for maps to null.
        JsonObject reply = data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        HashMap<String, String> deviceMap = new HashMap<>();
        Map<String, String> replyDevice = enableByType(reply.get("device"));
        // Keys come from the query, not from the reply: abilities the reply returns but the query
        // did not ask for are dropped.
        for (AbilityEnableQuery.RequestData.DeviceElement element : query.data.device) {
            deviceMap.put(element.type, replyDevice.get(element.type));
        }
        Map<Integer, Map<String, String>> replyChannels = new HashMap<>();
        JsonElement channels = reply.get("channels");
        if (channels != null && channels.isJsonArray()) {
            for (JsonElement channel : channels.getAsJsonArray()) {
                // A channel entry that is not a JSON object makes getAsJsonObject throw
                // IllegalStateException, which aborts the whole mapping.
                JsonObject object = channel.getAsJsonObject();
                if (object.has("channelId")) {
                    // If channelId repeats in the reply, the later entry replaces the earlier one.
                    replyChannels.put(object.get("channelId").getAsInt(), enableByType(object.get("detail")));
                }
            }
        }
        SparseArray<HashMap<String, String>> channelArray = new SparseArray<>();
        for (AbilityEnableQuery.RequestData.ChannelsElement element : query.data.channels) {
            // A channel the reply lacks still gets a map, with each asked type set to null.
            Map<String, String> replyChannel = replyChannels.get(element.channelId);
            HashMap<String, String> channelMap = new HashMap<>();
            // A query channel with no type list still gets an entry, holding an empty map.
            if (element.type != null) {
                for (String type : element.type) {
                    channelMap.put(type, replyChannel == null ? null : replyChannel.get(type));
                }
            }
            // A channel id that appears twice in the query keeps only the map built last.
            channelArray.put(element.channelId, channelMap);
        }
        AbilityStatusInfo info = new AbilityStatusInfo();
        info.setDeviceMap(deviceMap);
        info.setChannelArray(channelArray);
        return info;
    }

    /**
     * Builds a type-to-enable map from an array of {type, enable} objects. For example,
     * [{"type":"AlarmMD","enable":"true"}] gives AlarmMD mapped to "true". Entries without a type
     * are skipped, a missing or null enable maps to null, and a JSON boolean is read as its text
     * "true" or "false".
     */
    private static Map<String, String> enableByType(JsonElement elements) {
        Map<String, String> result = new HashMap<>();
        if (elements != null && elements.isJsonArray()) {
            for (JsonElement element : elements.getAsJsonArray()) {
                // As in the channel loop, an array element that is not an object makes
                // getAsJsonObject throw IllegalStateException.
                JsonObject object = element.getAsJsonObject();
                if (object.has("type")) {
                    result.put(object.get("type").getAsString(),
                            object.has("enable") && !object.get("enable").isJsonNull() ? object.get("enable").getAsString() : null);
                }
            }
        }
        return result;
    }

    public static SolarIPCStorage toSolarStorage(Object data) {
        return toObject(data, SolarIPCStorage.class);
    }

    /** The electricity readings of a solar camera; the list is read as the bean's one list. */
    public static SolarIpcElectricity toSolarElectricity(Object electricitys) {
        // A fresh bean is always returned; a null or list-less input leaves its list empty rather
        // than null.
        SolarIpcElectricity electricity = new SolarIpcElectricity();
        electricity.electricities = toList(electricitys, SolarIpcElectricity.ElectricityElement.class);
        return electricity;
    }
}
