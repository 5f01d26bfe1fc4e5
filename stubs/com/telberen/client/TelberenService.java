/*
 * Stand-in for the cloud service behind the SDK (the server that signs users in and keeps their
 * devices, names, shares and settings; it is not rebuilt). It runs in this process and nothing goes
 * over the network: TelberenClient hands it each request, and it answers with the JSON body the
 * service sends ({"code": ..., "desc": ..., "data": {...}}), which the request's Response reads as
 * usual. Everything is kept in memory for as long as the process runs.
 *
 * Settings (system properties):
 *   cloud.account   the one account that can sign in (default test@example.com)
 *   cloud.password  its password (default Test1234); taken as typed or as its lower-case MD5
 *
 * How it answers:
 * - Sign-in (dclouduser.account.GetTokenAndLogin) with that account and password answers a new
 *   token; a wrong account or password answers 22001 with the count of failed tries as desc, which
 *   is what the login screens read. CheckAccountPwd checks the password the same way, and
 *   ModifyPassword changes it.
 * - Devices: dmss.manage.UserDeviceAdd / UserDeviceModify / UserDeviceDel keep the list that
 *   UserDevicesGet answers (deviceList, the JSON array of the devices sent). DeviceNameModify renames
 *   a device or one of its channels; UserDeviceUnbind and DeleteBind forget a device.
 *   dclouduser.info.GetDeviceInfo lists the devices added or bound (UserDeviceAdd, UserDeviceBind,
 *   DeviceInfoBind) with their names and channels.
 * - Shares: ShareDeviceAdd, SetShareDevice and SetBatchShareDevice add a share of a device to an
 *   account, ShareDeviceDelete and DeleteShareDevice remove it; the device's shareInfoList and
 *   shareCount hold them (GetDeviceSharedInfo reads them).
 * - Any other request that sets, adds, modifies, updates, binds, configures, saves or enables
 *   something (and whose name holds no get, query or search) keeps its data: per device (deviceId,
 *   did, deviceCode, deviceSerialNumber, sn, SN or deviceSn), per channel of it when channelId is
 *   given, or for the account, and answers result true where its reply has that flag (the hub's
 *   UpdateSmartDev ...). Any other request is a read: its Response's data fields are filled by
 *   name from what was kept for the same device, channel or account, where the kept value fits the
 *   field's type; the rest stay default, so a request nothing was kept for answers success with
 *   empty data.
 * - dclouduser.msgmanager.SubscriptionOperation keeps the message switches it sets, per device or
 *   channel, which SubscriptionQuery then reads.
 * - Personal messages: sendUserMessage is the service sending the account one (a share, a deposit
 *   result ...; "msgId" its id, "time" in seconds). cloud.message.GetUserPushMessageList pages them
 *   newest first (msgs: count of them older than msgId, or the newest when msgId is not above 0);
 *   GetUserPushMessageDetail answers one, its time as UTC "yyyy-MM-dd HH:mm:ss".
 * - Account profile: ModifyUserNickname keeps the nickname (a sign-in keeps it too) and
 *   user.info.UpdateUserIcon keeps the picture sent as the account's avatar; the sign-in and
 *   dclouduser.account.Login answer them (nickname, avatarUrl). A picture (the avatar, a feedback
 *   image: UploadImageForFeedback, a device picture: dclouduser.info.UploadImage) is kept under
 *   the address it is given (avatarUrl) on the cloud host (cloud.host). dclouduser.help.AddFeedback
 *   keeps the feedback as sent (feedbacks() reads them) and answers its number as result.
 * - common.service.GetServerConfig answers the services the cloud offers (offerService), all or
 *   those of the type asked.
 * - Device keys: SetDeviceResetInfo with operateType "bind" keeps a device's key (sv), "unbind"
 *   drops it, and GetDeviceResetInfo pages the devices with a key (sninfo, state "1").
 *   ApplyForDeviceSafeCode issues a device's reset safety code (Safecode, eight digits) for the
 *   code of its reset QR code, the same one again for the same string.
 * - A successful sign-in tells the account desk (TelberenAccounts) the terminal it came from.
 * - transfer.wifi.WifiOperate joins the device to the network it sends (its ssid, which
 *   WifiCurrentConnectionInfo reads).
 * - Payment requests (method names holding "pay") answer unpaid.
 * - Bluetooth door cards: issueBlueCard is the service giving the account a card (id, cardNo,
 *   cardId, cardName). deviceuseroperate.webcontroller.QueryCardInfo answers them (cardList, the
 *   default card first); ModifyCardInfoName renames, DelCardInfo removes and SetDefaultCard puts
 *   first the card with that id.
 * - PTZ presets (deviceuseroperate.preset.*) are kept per device and channel: addPreset gives the
 *   next free index, getPresetList pages them, checkName answers 15001 for a name another preset of
 *   the device has, updatePreset renames and delPreset removes one; turn answers success.
 * - Hub scenes (dclouddms.alarmgateway.*SceneMode*) are kept per hub with the part's sn:
 *   AddSceneMode adds one (next sceneId, enabled), ModifySceneMode replaces it, ModifySceneModeEnable
 *   switches it, DeleteSceneMode removes it; GetSceneModeList answers the part's scenes of the types
 *   asked, GetSceneModeDetails one scene, GetSceneModeAvailableState a new empty scene of the type.
 */
package com.telberen.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class TelberenService {
  /** Wrong account or password; desc carries the number of failed tries. */
  public static final int WRONG_PASSWORD = 22001;
  /** Any code but SUCCESS; callers of payment requests only test for SUCCESS. */
  public static final int UNPAID = 1;
  /** A card id the account does not hold. */
  public static final int NO_SUCH_CARD = 2;
  /** A device reset request without the code of the device's reset QR code. */
  public static final int NO_RESET_CODE = 3;

  private static final String[] DEVICE_KEYS = {"deviceId", "did", "deviceCode", "deviceSerialNumber", "sn", "SN", "deviceSn"};
  private static final String[] WRITE_WORDS = {"set", "add", "modify", "update", "bind", "config", "save", "enable"};
  private static final String[] READ_WORDS = {"get", "query", "search"};

  private static final TelberenService INSTANCE = new TelberenService();

  private final Gson gson = new Gson();
  private final String account = System.getProperty("cloud.account", "test@example.com");
  private String password = System.getProperty("cloud.password", "Test1234");
  private int failedSignIns;
  private final JsonObject accountRecord = new JsonObject();
  /** Per device id, and per "deviceId/channelId" for channels. */
  private final Map<String, JsonObject> records = new LinkedHashMap<>();
  /** The devices sent with dmss.manage.UserDeviceAdd, by did. */
  private final Map<String, JsonObject> localDevices = new LinkedHashMap<>();
  /** The devices added or bound to the account, in the order they came. */
  private final Set<String> boundDevices = new LinkedHashSet<>();
  /** PTZ presets, per "deviceId/chan". */
  private final Map<String, JsonArray> presets = new LinkedHashMap<>();
  /** Bluetooth door cards of the account, the default one first. */
  private final JsonArray blueCards = new JsonArray();
  /** Personal messages sent to the account, oldest first. */
  private final JsonArray userMessages = new JsonArray();
  /** Hub (AP) alarm messages, per "deviceId/apId", oldest first. */
  private final Map<String, JsonArray> apAlarmMessages = new LinkedHashMap<>();
  /** Pictures sent (Base64), by the address each was given. */
  private final Map<String, String> pictures = new LinkedHashMap<>();
  /** Feedback committed, oldest first, as sent. */
  private final JsonArray feedbacks = new JsonArray();
  /** The services the cloud offers: type, host, port. */
  private final JsonArray services = new JsonArray();
  /** The safety code issued for each device reset string. */
  private final Map<String, String> safeCodes = new LinkedHashMap<>();
  private final java.security.SecureRandom random = new java.security.SecureRandom();

  private TelberenService() {
  }

  public static TelberenService getInstance() {
    return INSTANCE;
  }

  /** The service gives the account a Bluetooth door card. */
  public synchronized void issueBlueCard(JsonObject card) {
    blueCards.add(card.deepCopy());
  }

  /** The service sends the account a personal message. */
  public synchronized void sendUserMessage(JsonObject message) {
    userMessages.add(message.deepCopy());
  }

  /** A hub reports an alarm of its part apId (the message carries its "id"). */
  public synchronized void hubAlarm(String deviceId, String apId, JsonObject message) {
    apAlarmMessages.computeIfAbsent(deviceId + "/" + apId, key -> new JsonArray()).add(message.deepCopy());
  }

  /** The cloud offers a service (such as "p2p" or "logreport") at host and port. */
  public synchronized void offerService(String type, String host, int port) {
    JsonObject service = new JsonObject();
    service.addProperty("type", type);
    service.addProperty("host", host);
    service.addProperty("port", port);
    services.add(service);
  }

  /** The feedback committed so far, oldest first, as sent. */
  public synchronized JsonArray feedbacks() {
    return feedbacks.deepCopy();
  }

  /** A device reports its state (such as an access controller's doorParams) to the service. */
  public synchronized void deviceReports(String deviceId, JsonObject state) {
    merge(record(deviceId, ""), state);
  }

  /** The answer body for a built request; response is the Response it will be read into. */
  public synchronized String answer(SaasApiRequest request, TelberenResponse response) {
    String method = request.getMethod();
    String name = method.substring(method.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    JsonObject data = JsonParser.parseString(request.getParams()).getAsJsonObject();
    String deviceId = deviceKey(data);
    String channelId = text(data, "channelId");
    switch (method) {
      case "dclouduser.account.GetTokenAndLogin":
        String signedIn = signIn(text(data, "account"), text(data, "password"));
        if (failedSignIns == 0) {
          TelberenAccounts.getInstance().signedIn(text(data, "account"), data);
        }
        return signedIn;
      case "dclouduser.account.CheckAccountPwd":
        return passwordMatches(text(data, "authPassword")) ? success(new JsonObject()) : wrongPassword();
      case "user.account.ModifyPassword":
        if (!passwordMatches(text(data, "oldPassword"))) {
          return wrongPassword();
        }
        password = text(data, "newPassword");
        return success(new JsonObject());
      case "dmss.manage.UserDeviceAdd":
      case "dmss.manage.UserDeviceModify":
        localDevices.put(deviceId, data);
        boundDevices.add(deviceId);
        break;
      case "device.manager.UserDeviceBind":
      case "device.manage.DeviceInfoBind":
        boundDevices.add(deviceId);
        break;
      case "dmss.manage.UserDeviceDel":
        localDevices.remove(deviceId);
        forget(deviceId);
        return success(new JsonObject());
      case "dmss.manage.UserDevicesGet":
        JsonObject list = new JsonObject();
        list.addProperty("deviceList", gson.toJson(localDevices.values()));
        return success(list);
      case "device.manager.DeviceNameModify":
        record(deviceId, channelId).addProperty(channelId.isEmpty() ? "deviceName" : "channelName", text(data, "name"));
        if (channelId.isEmpty() && localDevices.containsKey(deviceId)) {
          localDevices.get(deviceId).addProperty("deviceName", text(data, "name"));
        }
        break;
      case "device.manager.UserDeviceUnbind":
      case "device.manage.DeleteBind":
        forget(deviceId);
        return success(new JsonObject());
      case "dclouduser.info.GetDeviceInfo":
        return success(fill(dataType(response), deviceList()));
      case "share.device.ShareDeviceAdd":
        for (JsonElement share : array(data, "shareInfos")) {
          share(deviceId, share.getAsJsonObject(), true);
        }
        return success(new JsonObject());
      case "share.device.ShareDeviceDelete":
        for (JsonElement share : array(data, "shareInfos")) {
          share(deviceId, share.getAsJsonObject(), false);
        }
        return success(new JsonObject());
      case "dclouduser.share.SetShareDevice":
        share(deviceId, data, true);
        return success(new JsonObject());
      case "dclouduser.share.SetBatchShareDevice":
        for (JsonElement device : array(data, "deviceList")) {
          share(deviceKey(device.getAsJsonObject()), data, true);
        }
        return success(new JsonObject());
      case "dclouduser.share.DeleteShareDevice":
        share(deviceId, data, false);
        return success(new JsonObject());
      case "dclouduser.msgmanager.SubscriptionOperation":
        // Sets the message switches, though its name holds no write word.
        JsonObject switches = record(deviceId, channelId);
        for (Map.Entry<String, JsonElement> field : data.entrySet()) {
          switches.add(field.getKey(), field.getValue());
        }
        return success(new JsonObject());
      case "deviceuseroperate.preset.addPreset":
      case "deviceuseroperate.preset.getPresetList":
      case "deviceuseroperate.preset.checkName":
      case "deviceuseroperate.preset.updatePreset":
      case "deviceuseroperate.preset.delPreset":
      case "deviceuseroperate.preset.turn":
        return preset(name, deviceId, data);
      case "deviceuseroperate.webcontroller.QueryCardInfo":
      case "deviceuseroperate.webcontroller.ModifyCardInfoName":
      case "deviceuseroperate.webcontroller.DelCardInfo":
      case "deviceuseroperate.webcontroller.SetDefaultCard":
        return blueCard(name, data);
      case "cloud.message.GetUserPushMessageList":
        return success(userMessagePage(data.get("msgId").getAsLong(), data.get("count").getAsInt()));
      case "cloud.message.GetApAlarmMessage":
      case "cloud.message.DeleteApAlarmMessage":
        return apAlarms(name, deviceId, data);
      case "transfer.wifi.WifiOperate":
        // The device joins the network sent: WifiCurrentConnectionInfo answers it from now on.
        record(deviceId, "").addProperty("ssid", text(data.getAsJsonObject("content"), "SSID"));
        return success(done(dataType(response)));
      case "dclouddms.alarmgateway.AddRoom":
      case "dclouddms.alarmgateway.UpdateRoom":
      case "dclouddms.alarmgateway.DeleteRoom":
        return hubRooms(name, deviceId, data);
      case "dclouddms.alarmgateway.GetSceneModeList":
      case "dclouddms.alarmgateway.GetSceneModeDetails":
      case "dclouddms.alarmgateway.GetSceneModeAvailableState":
      case "dclouddms.alarmgateway.AddSceneMode":
      case "dclouddms.alarmgateway.ModifySceneMode":
      case "dclouddms.alarmgateway.ModifySceneModeEnable":
      case "dclouddms.alarmgateway.DeleteSceneMode":
        return hubScenes(name, deviceId, data);
      case "cloud.message.GetUserPushMessageDetail":
        return success(fill(dataType(response), userMessage(data.get("msgId").getAsLong())));
      case "user.info.UpdateUserIcon":
      case "dclouduser.help.UploadImageForFeedback":
      case "dclouduser.info.UploadImage":
        return success(picture(name, text(data, "pic")));
      case "dclouduser.help.AddFeedback":
        feedbacks.add(data);
        JsonObject taken = new JsonObject();
        taken.addProperty("result", feedbacks.size());
        return success(taken);
      case "common.service.GetServerConfig":
        return success(servicesOf(text(data, "type")));
      case "dclouduser.device.GetDeviceResetInfo":
        return success(deviceKeys(data.get("currentPage").getAsInt(), data.get("pageSize").getAsInt()));
      case "dclouduser.device.ApplyForDeviceSafeCode":
        return safeCode(text(data, "code"));
      default:
        break;
    }
    if (name.contains("pay")) {
      return reply(UNPAID, "unpaid", null);
    }
    if (containsAny(name, WRITE_WORDS) && !containsAny(name, READ_WORDS)) {
      JsonObject kept = deviceId.isEmpty() ? accountRecord : record(deviceId, channelId);
      for (Map.Entry<String, JsonElement> field : data.entrySet()) {
        kept.add(field.getKey(), field.getValue());
      }
      return success(done(dataType(response)));
    }
    JsonObject known = new JsonObject();
    if (deviceId.isEmpty()) {
      merge(known, accountRecord);
    } else {
      merge(known, kept(deviceId));
      if (!channelId.isEmpty()) {
        merge(known, kept(deviceId + "/" + channelId));
      }
    }
    return success(fill(dataType(response), known));
  }

  /** Keeps a picture under a new address (the account's avatar for updateusericon). */
  private JsonObject picture(String name, String pic) {
    String url = "https://" + System.getProperty("cloud.host", "api.cloud.example") + "/images/" + (pictures.size() + 1) + ".jpg";
    pictures.put(url, pic);
    if (name.equals("updateusericon")) {
      accountRecord.addProperty("avatarUrl", url);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("avatarUrl", url);
    answer.addProperty("smallPicUrl", url);
    return answer;
  }

  private JsonObject servicesOf(String type) {
    JsonArray offered = new JsonArray();
    for (JsonElement service : services) {
      if (type.isEmpty() || type.equals(text(service.getAsJsonObject(), "type"))) {
        offered.add(service.deepCopy());
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("services", offered);
    return answer;
  }

  /** One page (from 0) of the devices whose key SetDeviceResetInfo bound. */
  private JsonObject deviceKeys(int page, int pageSize) {
    JsonArray keyed = new JsonArray();
    for (Map.Entry<String, JsonObject> device : records.entrySet()) {
      if (text(device.getValue(), "operateType").equals("bind")) {
        JsonObject key = new JsonObject();
        key.addProperty("sn", device.getKey());
        key.addProperty("state", "1");
        keyed.add(key);
      }
    }
    JsonArray shown = new JsonArray();
    for (int i = page * pageSize; i < keyed.size() && shown.size() < pageSize; i++) {
      shown.add(keyed.get(i));
    }
    JsonObject answer = new JsonObject();
    answer.add("sninfo", shown);
    return answer;
  }

  private String safeCode(String resetCode) {
    if (resetCode.isEmpty()) {
      return reply(NO_RESET_CODE, "no reset code", null);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("Safecode", safeCodes.computeIfAbsent(resetCode, key -> String.format(Locale.ROOT, "%08d", random.nextInt(100000000))));
    return success(answer);
  }

  private String blueCard(String name, JsonObject data) {
    JsonObject answer = new JsonObject();
    if (name.equals("querycardinfo")) {
      answer.add("cardList", blueCards.deepCopy());
      return success(answer);
    }
    long id = data.get("id").getAsLong();
    for (int i = 0; i < blueCards.size(); i++) {
      JsonObject card = blueCards.get(i).getAsJsonObject();
      if (card.get("id").getAsLong() == id) {
        if (name.equals("modifycardinfoname")) {
          card.addProperty("cardName", text(data, "cardName"));
        } else {
          blueCards.remove(i);
          if (name.equals("setdefaultcard")) {
            blueCards.add(card);
            for (int k = blueCards.size() - 1; k > 0; k--) {
              blueCards.set(k, blueCards.get(k - 1));
            }
            blueCards.set(0, card);
          }
        }
        return success(answer);
      }
    }
    return reply(NO_SUCH_CARD, "no such card", null);
  }

  private String apAlarms(String name, String deviceId, JsonObject data) {
    JsonArray kept = apAlarmMessages.computeIfAbsent(deviceId + "/" + text(data, "apId"), key -> new JsonArray());
    JsonObject answer = new JsonObject();
    if (name.equals("getapalarmmessage")) {
      JsonArray page = new JsonArray();
      int count = data.has("count") ? data.get("count").getAsInt() : kept.size();
      // The page holds the alarms older than beginAlarmId and newer than endAlarmId (ids of 0 or
      // less bound nothing) whose timeStr lies within beginTime..endTime (an alarm without timeStr
      // is in every range; empty bounds bound nothing).
      long beginId = data.has("beginAlarmId") ? data.get("beginAlarmId").getAsLong() : -1;
      long endId = data.has("endAlarmId") ? data.get("endAlarmId").getAsLong() : -1;
      String beginTime = text(data, "beginTime");
      String endTime = text(data, "endTime");
      for (int i = kept.size() - 1; i >= 0 && page.size() < count; i--) {
        JsonObject alarm = kept.get(i).getAsJsonObject();
        long id = alarm.get("id").getAsLong();
        String time = text(alarm, "timeStr");
        boolean inIds = (beginId <= 0 || id < beginId) && (endId <= 0 || id > endId);
        boolean inTime = time.isEmpty() || ((beginTime.isEmpty() || time.compareTo(beginTime) >= 0)
            && (endTime.isEmpty() || time.compareTo(endTime) <= 0));
        if (inIds && inTime) {
          page.add(alarm.deepCopy());
        }
      }
      answer.add("alarms", page);
      return success(answer);
    }
    Set<Long> ids = new LinkedHashSet<>();
    if (data.has("alarmIds") && data.get("alarmIds").isJsonArray()) {
      for (JsonElement id : data.getAsJsonArray("alarmIds")) {
        ids.add(id.getAsLong());
      }
    }
    for (int i = kept.size() - 1; i >= 0; i--) {
      if (ids.contains(kept.get(i).getAsJsonObject().get("id").getAsLong())) {
        kept.remove(i);
      }
    }
    return success(answer);
  }

  private String hubRooms(String name, String deviceId, JsonObject data) {
    JsonArray rooms = array(record(deviceId, ""), "rooms");
    record(deviceId, "").add("rooms", rooms);
    JsonArray sent = name.equals("updateroom") ? array(data, "rooms") : new JsonArray();
    if (name.equals("deleteroom")) {
      sent.add(data.get("roomId"));
    }
    int nextId = 0;
    for (JsonElement room : rooms) {
      nextId = Math.max(nextId, room.getAsJsonObject().get("roomId").getAsInt() + 1);
    }
    for (JsonElement change : sent) {
      int roomId = change.isJsonObject() ? change.getAsJsonObject().get("roomId").getAsInt() : change.getAsInt();
      int at = 0;
      while (at < rooms.size() && rooms.get(at).getAsJsonObject().get("roomId").getAsInt() != roomId) {
        at++;
      }
      if (!change.isJsonObject()) {
        if (at < rooms.size()) {
          rooms.remove(at);
        }
      } else if (at < rooms.size()) {
        rooms.set(at, change);
      } else {
        rooms.add(change);
      }
    }
    JsonObject answer = new JsonObject();
    if (name.equals("addroom")) {
      JsonObject room = new JsonObject();
      room.addProperty("roomId", nextId);
      room.addProperty("roomName", text(data, "roomName"));
      room.addProperty("enable", true);
      room.add("zone", new JsonArray());
      rooms.add(room);
      answer.addProperty("roomId", nextId);
    }
    return success(answer);
  }

  private String hubScenes(String name, String deviceId, JsonObject data) {
    JsonArray scenes = array(record(deviceId, ""), "scenes");
    record(deviceId, "").add("scenes", scenes);
    JsonObject found = null;
    int nextId = 1;
    for (JsonElement kept : scenes) {
      JsonObject scene = kept.getAsJsonObject();
      nextId = Math.max(nextId, scene.get("sceneId").getAsInt() + 1);
      if (text(scene, "sceneId").equals(text(data, "sceneId"))) {
        found = scene;
      }
    }
    JsonObject answer = new JsonObject();
    switch (name) {
      case "getscenemodelist":
        JsonArray list = new JsonArray();
        for (JsonElement kept : scenes) {
          JsonObject scene = kept.getAsJsonObject();
          if (text(scene, "sn").equals(text(data, "sn")) && array(data, "typeList").contains(scene.get("type"))) {
            JsonObject row = new JsonObject();
            for (String field : new String[] {"sceneId", "name", "type", "enable"}) {
              row.add(field, scene.get(field));
            }
            list.add(row);
          }
        }
        answer.add("sceneList", list);
        return success(answer);
      case "getscenemodedetails":
        return success(found == null ? answer : found.deepCopy());
      case "getscenemodeavailablestate":
        // a new scene of the type asked; the part links nothing yet
        return success(scene(data, "", true));
      case "addscenemode":
        scenes.add(scene(data, String.valueOf(nextId), true));
        answer.addProperty("result", true);
        return success(answer);
      case "modifyscenemode":
        if (found != null) {
          JsonObject changed = scene(data, text(found, "sceneId"), data.get("enable").getAsBoolean());
          changed.add("sn", found.get("sn"));
          for (int i = 0; i < scenes.size(); i++) {
            if (scenes.get(i) == found) {
              scenes.set(i, changed);
            }
          }
        }
        break;
      case "modifyscenemodeenable":
        if (found != null) {
          found.add("enable", data.get("enable"));
        }
        break;
      default:
        // deletescenemode
        scenes.remove(found);
        break;
    }
    answer.addProperty("result", found != null);
    return success(answer);
  }

  /** A scene as GetSceneModeDetails answers it, made from what AddSceneMode or ModifySceneMode sends. */
  private static JsonObject scene(JsonObject data, String sceneId, boolean enable) {
    JsonObject scene = new JsonObject();
    scene.addProperty("sceneId", sceneId);
    scene.addProperty("sn", text(data, "sn"));
    scene.addProperty("type", data.has("type") ? data.get("type").getAsInt() : 0);
    scene.addProperty("name", text(data, "sceneName"));
    scene.addProperty("enable", enable);
    JsonObject time = new JsonObject();
    time.addProperty("time", text(data, "time"));
    time.addProperty("repeatDay", data.has("repeatDay") ? data.get("repeatDay").getAsInt() : 0);
    scene.add("timeInfo", time);
    scene.add("operationList", array(data, "operationList"));
    scene.add("areaInfos", array(data, "areaInfos"));
    // what was sent is what is linked: each alarm and accessory sent counts as chosen (available 2)
    JsonArray accessories = new JsonArray();
    for (JsonElement sent : array(data, "accessoryAlarm")) {
      JsonObject accessory = new JsonObject();
      accessory.add("accessoryChannel", sent.getAsJsonObject().get("accessoryChannel"));
      JsonArray alarms = new JsonArray();
      for (JsonElement alarmType : array(sent.getAsJsonObject(), "alarmList")) {
        JsonObject alarm = new JsonObject();
        alarm.add("alarmType", alarmType);
        alarm.addProperty("available", 2);
        alarms.add(alarm);
      }
      accessory.add("alarmInfos", alarms);
      accessories.add(accessory);
    }
    JsonArray destinations = new JsonArray();
    for (JsonElement sent : array(data, "availableAccessoryInfo")) {
      JsonObject destination = sent.getAsJsonObject().deepCopy();
      destination.addProperty("available", 2);
      destinations.add(destination);
    }
    JsonArray detectorInfos = new JsonArray();
    JsonArray destinationInfos = new JsonArray();
    if (accessories.size() > 0) {
      JsonObject detectors = new JsonObject();
      detectors.add("accessoryAlarm", accessories);
      detectorInfos.add(detectors);
    }
    if (destinations.size() > 0) {
      JsonObject linked = new JsonObject();
      linked.add("availableAccessoryInfo", destinations);
      destinationInfos.add(linked);
    }
    scene.add("detectorInfos", detectorInfos);
    scene.add("destinationInfos", destinationInfos);
    return scene;
  }

  private JsonObject userMessagePage(long beforeMsgId, int count) {
    JsonArray page = new JsonArray();
    for (int i = userMessages.size() - 1; i >= 0 && page.size() < count; i--) {
      JsonObject message = userMessages.get(i).getAsJsonObject();
      if (beforeMsgId <= 0 || message.get("msgId").getAsLong() < beforeMsgId) {
        page.add(message);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("msgs", page);
    return answer;
  }

  private JsonObject userMessage(long msgId) {
    for (JsonElement kept : userMessages) {
      if (kept.getAsJsonObject().get("msgId").getAsLong() == msgId) {
        JsonObject message = kept.getAsJsonObject().deepCopy();
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        message.addProperty("time", utc.format(new Date(message.get("time").getAsLong() * 1000L)));
        return message;
      }
    }
    return new JsonObject();
  }

  private String preset(String name, String deviceId, JsonObject data) {
    JsonArray kept = presets.computeIfAbsent(deviceId + "/" + text(data, "chan"), key -> new JsonArray());
    JsonObject found = null;
    int last = 0;
    for (JsonElement preset : kept) {
      int index = preset.getAsJsonObject().get("index").getAsInt();
      last = Math.max(last, index);
      if (data.has("index") && index == data.get("index").getAsInt()) {
        found = preset.getAsJsonObject();
      }
    }
    JsonObject answer = new JsonObject();
    JsonObject result = new JsonObject();
    switch (name) {
      case "addpreset":
        JsonObject preset = new JsonObject();
        preset.addProperty("index", last + 1);
        preset.addProperty("name", text(data, "name"));
        preset.addProperty("url", text(data, "url"));
        kept.add(preset);
        answer.addProperty("code", String.valueOf(SaasApiResponse.SUCCESS));
        answer.addProperty("index", last + 1);
        return success(answer);
      case "getpresetlist":
        int pageSize = data.get("pageSize").getAsInt();
        JsonArray page = new JsonArray();
        for (int i = (data.get("page").getAsInt() - 1) * pageSize; i >= 0 && i < kept.size() && page.size() < pageSize; i++) {
          page.add(kept.get(i));
        }
        result.add("presets", page);
        break;
      case "checkname":
        // checkName names no channel: any other preset of the device counts
        boolean taken = false;
        for (Map.Entry<String, JsonArray> channel : presets.entrySet()) {
          for (JsonElement other : channel.getKey().startsWith(deviceId + "/") ? channel.getValue() : new JsonArray()) {
            taken |= text(other.getAsJsonObject(), "name").equals(text(data, "name"))
                && other.getAsJsonObject().get("index").getAsInt() != data.get("index").getAsInt();
          }
        }
        result.addProperty("code", taken ? 15001 : SaasApiResponse.SUCCESS);
        result.addProperty("desc", "");
        break;
      case "updatepreset":
        if (found != null) {
          found.addProperty("name", text(data, "name"));
        }
        result.addProperty("code", SaasApiResponse.SUCCESS);
        break;
      case "delpreset":
        kept.remove(found);
        break;
      default:
        // turn: the device moves to the preset
        break;
    }
    answer.add("result", result);
    return success(answer);
  }

  private String signIn(String signInAccount, String signInPassword) {
    if (!account.equalsIgnoreCase(signInAccount) || !passwordMatches(signInPassword)) {
      return wrongPassword();
    }
    failedSignIns = 0;
    String token = UUID.randomUUID().toString().replace("-", "");
    boolean email = account.contains("@");
    accountRecord.addProperty(email ? "email" : "phone", account);
    accountRecord.addProperty(email ? "loginEmail" : "loginPhone", account);
    if (!accountRecord.has("nickname")) {
      accountRecord.addProperty("nickname", account);
    }
    accountRecord.addProperty("userId", 1);
    accountRecord.addProperty("hasPwd", true);
    JsonObject signedIn = new JsonObject();
    signedIn.addProperty("token", token);
    signedIn.addProperty("sessionId", token);
    signedIn.addProperty("username", account);
    signedIn.addProperty("verified", true);
    signedIn.add("loginInfo", accountRecord.deepCopy());
    return success(signedIn);
  }

  private boolean passwordMatches(String given) {
    return password.equals(given) || md5(password).equals(given);
  }

  private String wrongPassword() {
    failedSignIns++;
    return reply(WRONG_PASSWORD, String.valueOf(failedSignIns), null);
  }

  /** Adds (or replaces) or removes the share of a device with the account in share. */
  private void share(String deviceId, JsonObject share, boolean add) {
    if (deviceId.isEmpty()) {
      return;
    }
    JsonObject device = record(deviceId, "");
    JsonArray shares = device.has("shareInfoList") ? device.getAsJsonArray("shareInfoList") : new JsonArray();
    String shareAccount = text(share, "account");
    JsonArray kept = new JsonArray();
    for (JsonElement old : shares) {
      if (!shareAccount.equals(text(old.getAsJsonObject(), "account"))) {
        kept.add(old);
      }
    }
    if (add) {
      JsonObject entry = new JsonObject();
      for (String field : new String[] {"account", "accountType", "areaCode", "functions", "endTime", "channelId"}) {
        if (share.has(field)) {
          entry.add(field, share.get(field));
        }
      }
      entry.addProperty("shareTime", System.currentTimeMillis());
      kept.add(entry);
    }
    device.add("shareInfoList", kept);
    device.addProperty("shareCount", kept.size());
  }

  /** The devices added or bound, each with its channels, under the field names of GetDeviceInfo. */
  private JsonObject deviceList() {
    JsonArray devices = new JsonArray();
    for (String deviceId : boundDevices) {
      JsonObject entry = kept(deviceId).deepCopy();
      entry.addProperty("deviceId", deviceId);
      if (entry.has("deviceName") && !entry.has("name")) {
        entry.add("name", entry.get("deviceName"));
      }
      JsonArray channels = new JsonArray();
      for (Map.Entry<String, JsonObject> channel : records.entrySet()) {
        if (channel.getKey().startsWith(deviceId + "/")) {
          JsonObject channelEntry = channel.getValue().deepCopy();
          channelEntry.addProperty("deviceId", deviceId);
          channelEntry.addProperty("channelId", channel.getKey().substring(deviceId.length() + 1));
          channels.add(channelEntry);
        }
      }
      entry.add("channels", channels);
      devices.add(entry);
    }
    JsonObject list = new JsonObject();
    list.add("result", devices);
    return list;
  }

  private JsonObject record(String deviceId, String channelId) {
    return records.computeIfAbsent(channelId.isEmpty() ? deviceId : deviceId + "/" + channelId, key -> new JsonObject());
  }

  /** What was kept under key, without keeping anything new. */
  private JsonObject kept(String key) {
    JsonObject kept = records.get(key);
    return kept == null ? new JsonObject() : kept;
  }

  private void forget(String deviceId) {
    boundDevices.remove(deviceId);
    records.keySet().removeIf(key -> key.equals(deviceId) || key.startsWith(deviceId + "/"));
  }

  /**
   * The fields of known that fit the public fields of type, by name; objects and lists of objects
   * are fitted field by field in turn.
   */
  /** A write's answer: result true where the reply's data has that flag (the write was done). */
  private static JsonObject done(Class<?> type) {
    JsonObject answer = new JsonObject();
    try {
      if (type != null && type.getField("result").getType() == boolean.class) {
        answer.addProperty("result", true);
      }
    } catch (NoSuchFieldException e) {
      // no result flag in this reply
    }
    return answer;
  }

  private JsonObject fill(Class<?> type, JsonObject known) {
    JsonObject filled = new JsonObject();
    if (type == null) {
      return filled;
    }
    for (Field field : type.getFields()) {
      if (Modifier.isStatic(field.getModifiers()) || !known.has(field.getName())) {
        continue;
      }
      JsonElement value = fit(known.get(field.getName()), field.getGenericType());
      if (value != null) {
        filled.add(field.getName(), value);
      }
    }
    return filled;
  }

  private JsonElement fit(JsonElement value, Type type) {
    if (value.isJsonObject() && type instanceof Class && isBean((Class<?>) type)) {
      return fill((Class<?>) type, value.getAsJsonObject());
    }
    if (value.isJsonArray() && type instanceof ParameterizedType
        && List.class.isAssignableFrom((Class<?>) ((ParameterizedType) type).getRawType())) {
      Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (element instanceof Class && isBean((Class<?>) element)) {
        JsonArray fitted = new JsonArray();
        for (JsonElement item : value.getAsJsonArray()) {
          if (item.isJsonObject()) {
            fitted.add(fill((Class<?>) element, item.getAsJsonObject()));
          }
        }
        return fitted;
      }
    }
    try {
      gson.fromJson(value, type);
      return value;
    } catch (JsonParseException e) {
      // the kept value does not fit this field
      return null;
    }
  }

  /** A class of the SDK's own (a nested data class), not a JDK type. */
  private static boolean isBean(Class<?> type) {
    return !type.isPrimitive() && !type.isArray() && !type.getName().startsWith("java.");
  }

  private static Class<?> dataType(TelberenResponse response) {
    try {
      return response.getClass().getField("data").getType();
    } catch (NoSuchFieldException e) {
      return null;
    }
  }

  private static String deviceKey(JsonObject data) {
    for (String key : DEVICE_KEYS) {
      String value = text(data, key);
      if (!value.isEmpty()) {
        return value;
      }
    }
    return "";
  }

  private static String text(JsonObject data, String key) {
    JsonElement value = data.get(key);
    return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
  }

  private static JsonArray array(JsonObject data, String key) {
    JsonElement value = data.get(key);
    return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
  }

  private static void merge(JsonObject into, JsonObject from) {
    for (Map.Entry<String, JsonElement> field : from.entrySet()) {
      into.add(field.getKey(), field.getValue());
    }
  }

  private static boolean containsAny(String name, String[] words) {
    for (String word : words) {
      if (name.contains(word)) {
        return true;
      }
    }
    return false;
  }

  private static String md5(String text) {
    try {
      byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      return String.format("%032x", new BigInteger(1, digest));
    } catch (NoSuchAlgorithmException e) {
      return "";
    }
  }

  private String success(JsonObject data) {
    return reply(SaasApiResponse.SUCCESS, "", data);
  }

  private String reply(int code, String desc, JsonObject data) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("desc", desc);
    if (data != null) {
      body.add("data", data);
    }
    return gson.toJson(body);
  }
}
