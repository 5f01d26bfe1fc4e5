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
 *   ModifyPassword changes it. A sign-in's loginInfo gives the cloud host as the account's service
 *   address (entryUrl).
 * - Devices: dmss.manage.UserDeviceAdd / UserDeviceModify / UserDeviceDel keep the list that
 *   UserDevicesGet answers (deviceList, the JSON array of the devices sent). DeviceNameModify renames
 *   a device or one of its channels; UserDeviceUnbind, DeleteBind and the gateway's
 *   deviceoperate/device/unbind forget a device.
 *   dclouduser.info.GetDeviceInfo lists the devices added or bound (UserDeviceAdd, UserDeviceBind,
 *   DeviceInfoBind) with their names and channels, and what each device reported (its platform ...).
 * - Shares: ShareDeviceAdd, SetShareDevice and SetBatchShareDevice add a share of a device to an
 *   account, ShareDeviceDelete and DeleteShareDevice remove it; the device's shareInfoList and
 *   shareCount hold them (GetDeviceSharedInfo reads them; DeviceShareGetPlus lists the people,
 *   each with the account as user id). The gateway's batchDeviceShare shares
 *   each device the account holds that has room for one more share, and lists the others as failed.
 * - Adding a device: one that reported to the service (deviceReports: catalog, ability, status ...)
 *   is looked up by its serial (the gateway's dcloud-device/device/unBindDeviceInfo: what it
 *   reported, whether it ever did, whether it is bound); user/unbindDevice/v1/deviceOnline answers
 *   whether its status is online; dcloud-device/device/bindDevice binds it to the account under the
 *   name sent, which joins the list GetDeviceInfo answers and smb/device/v1/getDeviceList pages.
 *   That list gives each device's type in the home's codes from the catalog it reported.
 * - Any other request that sets, adds, modifies, updates, binds, configures, saves or enables
 *   something (and whose name holds no get, query or search) keeps its data: per device (deviceId,
 *   did, deviceCode, deviceSerialNumber, sn, SN or deviceSn), per channel of it when channelId is
 *   given, or for the account, and answers result true where its reply has that flag (the hub's
 *   UpdateSmartDev ...); so does one whose name ends in Set (SearchLightTimeSectionSet). Any other
 *   request is a read: its Response's data fields are filled by name from what was kept for the
 *   same device, channel or account, where the kept value fits the field's type, the last write of
 *   the same setting (its name less the verb: LightTimeSet for LightTimeGet, with the fields of its
 *   content) taking precedence; a read that asks for channels by number gets "channels", each with
 *   its channelId and what was kept for it; a reply that is a list is the list that write sent.
 *   A setting that its requests name a type of (enableType or type) is kept per type, and a read
 *   of one value reads the one value its write sent (getDeviceCameraStatus's status is the enable
 *   that setDeviceCameraStatus sent for the same enableType).
 *   The rest stay default, so a request nothing was kept for answers success with empty data.
 * - dclouduser.msgmanager.SubscriptionOperation keeps the message switches it sets, per device or
 *   channel, which SubscriptionQuery then reads.
 * - Personal messages: sendUserMessage is the service sending the account one (a share, a deposit
 *   result ...; "msgId" its id, "time" in seconds). cloud.message.GetUserPushMessageList pages them
 *   newest first (msgs: count of them older than msgId, or the newest when msgId is not above 0);
 *   GetUserPushMessageDetail answers one, its time as UTC "yyyy-MM-dd HH:mm:ss".
 * - Cloud recordings: uploadCloudRecord is a device putting a recording of its channel into the
 *   cloud storage; cloud.record.QueryCloudRecords lists the channel's recordings within the times
 *   asked, and cloudPackage (the cloud component's GetCloudPackage) answers a device's channels
 *   that hold recordings as having cloud storage in use.
 * - Device alarm messages: deviceAlarm is a device reporting one of a channel ("id", "timeStr").
 *   cloud.message.GetDeviceAlarmMessage (the gateway's GetDCloudDeviceAlarmMessage) pages them
 *   newest first (at most count, between the alarm ids and within the time range it names),
 *   GetVideoMessageList those older than its msgId, and GetDeviceLatestAlarmMessage
 *   (GetDCloudDeviceLatestAlarmMessage) answers the newest of each channel it names, with its
 *   "time" in milliseconds (its timeStr as local time).
 * - A device's own part: deviceReports keeps what it reports (its firmware version and the upgrade
 *   it found, which deviceVersionList answers; its card; a low-power device's work mode, which
 *   setDeviceWorkMode changes and getDeviceWorkMode answers with code "0", as its callers read it).
 *   recoverSDCard starts the card's format, which each getSDCardInitProgress finds further on until
 *   it is done and the card empty. doorOpened is a door opening, which getOpenDoorRecord pages.
 * - Open-platform requests: the open platform's client (com.lechange.opensdk.api.client.OpenApiClient)
 *   hands each one under its request's class name (QueryDeviceAlarmThresholdConfig ...), and the
 *   rules here answer it. setDeviceWakeupParam and setDeviceSleepParam set a low-power device's
 *   timedWakeup and lowPowerSleep, which getDeviceWorkMode answers with its work mode.
 * - Account profile: ModifyUserNickname keeps the nickname (a sign-in keeps it too) and
 *   user.info.UpdateUserIcon keeps the picture sent as the account's avatar; the sign-in and
 *   dclouduser.account.Login answer them (nickname, avatarUrl). A picture (the avatar, a feedback
 *   image: UploadImageForFeedback, a device picture: dclouduser.info.UploadImage) is kept under
 *   the address it is given (avatarUrl) on the cloud host (cloud.host). dclouduser.help.AddFeedback
 *   keeps the feedback as sent (feedbacks() reads them) and answers its number as result.
 * - common.service.GetServerConfig answers the services the cloud offers (offerService), all or
 *   those of the type asked.
 * - The gateway's us/app/v1/greyList answers the grey releases (releaseGrey: functionCode, grey,
 *   configValues) of the function codes it asks for, and the address of the cloud host's pictures.
 * - The gateway's status/v1/getAudioNoiseReduction answers a channel's noise reduction as
 *   setAudioNoiseReduction last set it (enable, gear), "off" while nothing set it.
 * - Device keys: SetDeviceResetInfo with operateType "bind" keeps a device's key (sv), "unbind"
 *   drops it, and GetDeviceResetInfo pages the devices with a key (sninfo, state "1").
 *   ApplyForDeviceSafeCode issues a device's reset safety code (Safecode, eight digits) for the
 *   code of its reset QR code, the same one again for the same string.
 * - A successful sign-in tells the account desk (TelberenAccounts) the terminal it came from.
 * - Help documents: putHelpDocument keeps one per help type (help_Device ...) with its title and
 *   content (HTML). dclouduser.help.SetKeywordHighLight answers the document of its type (itemName)
 *   as Base64 text, the keyword it names marked (<mark>) outside the tags; GetKeywordQueryNum
 *   answers, as the JSON text of itemName, the types whose document holds its keyword (title or
 *   text), each with the count of hits (helperTyep, count).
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
 * - PTZ cruise tours (deviceuseroperate.tour.*) are kept per device and channel: addOrUpdate keeps
 *   the tour it sends under its index (its points named as the presets kept), getTourList lists them.
 * - Hub scenes (dclouddms.alarmgateway.*SceneMode*) are kept per hub with the part's sn:
 *   AddSceneMode adds one (next sceneId, enabled), ModifySceneMode replaces it, ModifySceneModeEnable
 *   switches it, DeleteSceneMode removes it; GetSceneModeList answers the part's scenes of the types
 *   asked, GetSceneModeDetails one scene, GetSceneModeAvailableState a new empty scene of the type.
 * - Hub areas: SetAllAreaAlarmMode puts the mode (arm at home, away, disarm) on the areas it names
 *   (every enabled one when it names none) at once; UpdateRoom keeps an area's mode.
 *   GetArcShareInfo answers the time left of the hub's configure authorisation (configureTime as
 *   reported, "0" when none), which SetArcShareInfo withdraws. UpdateSmartDev puts what it sets on
 *   the part with its sn that the hub reported (alarmPartEntities, and the part's arcPart; a
 *   channel's settings on that channel), whose arcPart GetSmartDevInfo for that sn answers.
 *   UpdateFaultDetCfg switches the hub's detection of a fault catalog, which GetFaultDetCfg reads;
 *   GetLightGlobalInfo answers the lights whose enables UpdateLightGlobal sent. The hub's phones
 *   (Add/Update/DeleteCommunicationList) are kept in their slots, which GetCommunicationList lists.
 */
package com.telberen.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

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
import java.util.TreeMap;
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
  /** How far (percent) a device's card format gets between two asks of its progress. */
  private static final int FORMAT_STEP = 50;
  /** The failCode of a device that a batch share could not share. */
  private static final int SHARE_FAILED = 1;
  /** How many accounts one device may be shared with. */
  private static final int MAX_SHARES = 16;
  /** A device reset request without the code of the device's reset QR code. */
  public static final int NO_RESET_CODE = 3;

  private static final String[] DEVICE_KEYS = {"deviceId", "did", "deviceCode", "deviceSerialNumber", "sn", "SN", "deviceSn"};
  private static final String[] WRITE_WORDS = {"set", "add", "modify", "update", "bind", "config", "save", "enable"};
  private static final String[] READ_WORDS = {"get", "query", "search"};
  /** The hub's fault detection catalogs, each with the switch GetFaultDetCfg reports it under. */
  private static final Map<String, String> FAULT_SWITCHES = Map.of("powerFault", "powerFaultEnable",
      "chassisIntrusion", "chassisIntrusionEnable", "p2POffline", "p2pOfflineEnable", "wiredAndWifi", "wifiFaultEnable",
      "mobileNetFault", "mobileNetFaultEnable", "RFJamming", "rfJamming", "arcOffline", "arcOffline");
  /**
   * The device type and subtype that the home reads (its DeviceTypeCodes) of the catalogs a device
   * reports: recorders, door and indoor stations, doorbells; any other catalog is a camera (1, 0).
   */
  private static final Map<String, int[]> CATALOG_TYPES = Map.of("NVR", new int[] {1, 0x01}, "XVR", new int[] {1, 0x01},
      "DVR", new int[] {1, 0x01}, "HCVR", new int[] {1, 0x01}, "VTO", new int[] {0x15, 0x02}, "VTH", new int[] {0x15, 0x03},
      "DB", new int[] {0x384, 2});

  private static final TelberenService INSTANCE = new TelberenService();

  /** The cloud host's address (https, the cloud.host setting), under which it serves the account. */
  static String hostAddress() {
    return "https://" + System.getProperty("cloud.host", "api.cloud.example");
  }

  private final Gson gson = new Gson();
  private final String account = System.getProperty("cloud.account", "test@example.com");
  private String password = System.getProperty("cloud.password", "Test1234");
  private int failedSignIns;
  private final JsonObject accountRecord = new JsonObject();
  /** Per device id, and per "deviceId/channelId" for channels. */
  private final Map<String, JsonObject> records = new LinkedHashMap<>();
  /** The last write of each setting, per "key#setting" (key a device, "deviceId/channelId" or ""). */
  private final Map<String, JsonObject> settings = new LinkedHashMap<>();
  /** The devices sent with dmss.manage.UserDeviceAdd, by did. */
  private final Map<String, JsonObject> localDevices = new LinkedHashMap<>();
  /** The devices added or bound to the account, in the order they came. */
  private final Set<String> boundDevices = new LinkedHashSet<>();
  /** PTZ presets, per "deviceId/chan". */
  private final Map<String, JsonArray> presets = new LinkedHashMap<>();
  /** PTZ cruise tours, per "deviceId/chan". */
  private final Map<String, JsonArray> tours = new LinkedHashMap<>();
  /** Bluetooth door cards of the account, the default one first. */
  private final JsonArray blueCards = new JsonArray();
  /** Personal messages sent to the account, oldest first. */
  private final JsonArray userMessages = new JsonArray();
  /** Hub (AP) alarm messages, per "deviceId/apId", oldest first. */
  private final Map<String, JsonArray> apAlarmMessages = new LinkedHashMap<>();
  /** The phones a hub calls or texts, per hub, each with its index (its slot). */
  private final Map<String, JsonArray> hubPhones = new LinkedHashMap<>();
  /** Cloud recordings, per "deviceId/channelId", in the order the device uploaded them. */
  private final Map<String, JsonArray> cloudRecords = new LinkedHashMap<>();
  /** The account's device groups (gateway smb.group), in their order: groupId, groupName. */
  private final JsonArray groups = new JsonArray();
  private int lastGroupId;
  /** Door openings that devices reported, per device, oldest first. */
  private final Map<String, JsonArray> doorOpenings = new LinkedHashMap<>();
  /** Alarm messages that devices reported, per "deviceId/channelId", oldest first. */
  private final Map<String, JsonArray> deviceAlarmMessages = new LinkedHashMap<>();
  /** Pictures sent (Base64), by the address each was given. */
  private final Map<String, String> pictures = new LinkedHashMap<>();
  /** Feedback committed, oldest first, as sent. */
  private final JsonArray feedbacks = new JsonArray();
  /** The services the cloud offers: type, host, port. */
  private final JsonArray services = new JsonArray();
  /** The safety code issued for each device reset string. */
  private final Map<String, String> safeCodes = new LinkedHashMap<>();
  /** Help documents, by help type: title and content. */
  private final Map<String, JsonObject> helpDocuments = new LinkedHashMap<>();
  private final java.security.SecureRandom random = new java.security.SecureRandom();
  /** The features released to part of the users (grey release), by function code. */
  private final Map<String, JsonObject> greyReleases = new LinkedHashMap<>();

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

  /** A device reports an alarm of its channel channelId (the message carries its "id" and "timeStr"). */
  public synchronized void deviceAlarm(String deviceId, String channelId, JsonObject message) {
    deviceAlarmMessages.computeIfAbsent(deviceId + "/" + channelId, key -> new JsonArray()).add(message.deepCopy());
  }

  /**
   * A door station or access controller reports a door opening (its "recordId", the local
   * "openTime" as "yyyy-MM-dd HH:mm:ss" and the "openType").
   */
  public synchronized void doorOpened(String deviceId, JsonObject record) {
    doorOpenings.computeIfAbsent(deviceId, key -> new JsonArray()).add(record.deepCopy());
  }

  /** The cloud offers a service (such as "p2p" or "logreport") at host and port. */
  public synchronized void offerService(String type, String host, int port) {
    JsonObject service = new JsonObject();
    service.addProperty("type", type);
    service.addProperty("host", host);
    service.addProperty("port", port);
    services.add(service);
  }

  /** The service keeps the help document of a help type (help_Device ...), its content HTML. */
  public synchronized void putHelpDocument(String type, String title, String content) {
    JsonObject document = new JsonObject();
    document.addProperty("title", title);
    document.addProperty("content", content);
    helpDocuments.put(type, document);
  }

  /**
   * The cloud releases a feature to part of its users (a grey release): its functionCode, whether
   * the account is in the release (grey) and the feature's configValues, which the grey list answers.
   */
  public synchronized void releaseGrey(JsonObject config) {
    greyReleases.put(text(config, "functionCode"), config.deepCopy());
  }

  /** The feedback committed so far, oldest first, as sent. */
  public synchronized JsonArray feedbacks() {
    return feedbacks.deepCopy();
  }

  /** A device reports its state (such as an access controller's doorParams) to the service. */
  public synchronized void deviceReports(String deviceId, JsonObject state) {
    merge(record(deviceId, ""), state);
  }

  /**
   * A device uploads a recording of its channel to the cloud storage (startTime and endTime in
   * milliseconds, with its fileName, size ...), which cloud.record.QueryCloudRecords lists.
   */
  public synchronized void uploadCloudRecord(String deviceId, String channelId, JsonObject record) {
    cloudRecords.computeIfAbsent(deviceId + "/" + channelId, key -> new JsonArray()).add(record.deepCopy());
  }

  /**
   * The cloud storage packages of a device's channels as the cloud component answers them
   * (GetCloudPackage): Result 20000 and, for each channel of the device that holds uploaded
   * recordings, its ChannelID with a package in use (Condition 1); no Channels when none does.
   */
  public synchronized String cloudPackage(String deviceId) {
    JsonArray channels = new JsonArray();
    for (Map.Entry<String, JsonArray> kept : cloudRecords.entrySet()) {
      if (kept.getKey().startsWith(deviceId + "/") && kept.getValue().size() > 0) {
        JsonObject inUse = new JsonObject();
        inUse.addProperty("Condition", 1);
        JsonArray packages = new JsonArray();
        packages.add(inUse);
        JsonObject channel = new JsonObject();
        channel.addProperty("ChannelID", Integer.parseInt(kept.getKey().substring(deviceId.length() + 1)));
        channel.add("Package", packages);
        channels.add(channel);
      }
    }
    JsonObject reply = new JsonObject();
    reply.addProperty("Result", 20000);
    if (channels.size() > 0) {
      reply.add("Channels", channels);
    }
    return reply.toString();
  }

  /**
   * The answer body for a request of the open platform (its client's, OpenApiClient): its method,
   * the JSON of its data, and the type of its reply's data (null where the reply has none).
   */
  public String answer(String method, String params, Class<?> dataType) {
    SaasApiRequest request = new SaasApiRequest() {
      @Override
      public boolean build() {
        return buildSaasApi(method, params);
      }

      @Override
      public TelberenResponse createResponse() {
        return null;
      }
    };
    request.build();
    return answer(request, new TelberenGateway.Reply(dataType));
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
      case "api.device.device.updateDeviceName":
      case "dcloud-device.action.modifyDeviceName":
        record(deviceId, channelId).addProperty(channelId.isEmpty() ? "deviceName" : "channelName", text(data, "name"));
        if (channelId.isEmpty() && localDevices.containsKey(deviceId)) {
          localDevices.get(deviceId).addProperty("deviceName", text(data, "name"));
        }
        break;
      case "device.manager.UserDeviceUnbind":
      case "device.manage.DeleteBind":
      case "deviceoperate.device.unbind":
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
        JsonObject target = new JsonObject();
        for (String field : new String[] {"targetAccount", "targetUserName", "targetOpenUserId"}) {
          target.addProperty(field, text(data, "account"));
        }
        target.addProperty("permission", text(data, "functions"));
        return success(target);
      case "dclouduser.share.SetBatchShareDevice":
        for (JsonElement device : array(data, "deviceList")) {
          share(deviceKey(device.getAsJsonObject()), data, true);
        }
        return success(new JsonObject());
      case "user.share.v1.batchDeviceShare":
        return batchShare(data);
      case "deviceuseroperate.upnp.GetUPnPStatus":
        // the switch and map table SetUPnPStatus last sent, each entry named by its serviceName
        JsonObject upnp = setting(method, "", deviceId);
        JsonArray configs = new JsonArray();
        for (JsonElement entry : array(upnp, "mapTable")) {
          JsonObject config = entry.getAsJsonObject().deepCopy();
          config.add("name", config.remove("serviceName"));
          configs.add(config);
        }
        upnp.add("upnpConfigs", configs);
        return success(fill(dataType(response), upnp));
      case "messagequery.door.v1.getOpenDoorRecord":
        return success(fill(dataType(response), openDoorRecordPage(deviceId, data)));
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
      case "deviceuseroperate.tour.addOrUpdate":
      case "deviceuseroperate.tour.getTourList":
        return tour(name, deviceId, data);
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
      case "cloud.message.GetDeviceAlarmMessage":
      case "cloud.message.GetDCloudDeviceAlarmMessage":
      case "cloud.message.GetVideoMessageList":
      case "cloud.message.GetDeviceLatestAlarmMessage":
      case "cloud.message.GetDCloudDeviceLatestAlarmMessage":
        return deviceAlarms(name, deviceId, channelId.isEmpty() ? text(data, "eid") : channelId, data);
      case "transfer.wifi.WifiOperate":
        // The device joins the network sent: WifiCurrentConnectionInfo answers it from now on.
        record(deviceId, "").addProperty("ssid", text(data.getAsJsonObject("content"), "SSID"));
        return success(done(dataType(response)));
      case "dclouddms.alarmgateway.AddRoom":
      case "dclouddms.alarmgateway.UpdateRoom":
      case "dclouddms.alarmgateway.DeleteRoom":
        return hubRooms(name, deviceId, data);
      case "dclouddms.alarmgateway.SetAllAreaAlarmMode":
        return hubArm(deviceId, data);
      case "dclouddms.alarmgateway.UpdateSmartDev":
        JsonObject changed = hubPart(deviceId, text(data, "sn"));
        updateHubPart(changed, data);
        updateHubPart(changed == null ? null : changed.getAsJsonObject("arcPart"), data);
        break;
      case "dclouddms.alarmgatewayview.GetSmartDevInfo":
        JsonObject part = hubPart(deviceId, text(data, "sn"));
        if (part != null) {
          return success(fill(dataType(response), part.has("arcPart") ? part.getAsJsonObject("arcPart") : part));
        }
        break;
      case "dclouddms.alarmgatewayview.GetLightGlobalInfo":
        // one light per enable that UpdateLightGlobal last sent
        JsonArray lights = new JsonArray();
        for (JsonElement enable : array(setting("dclouddms.alarmgateway.UpdateLightGlobal", "", deviceId), "enables")) {
          JsonObject light = new JsonObject();
          light.add("lightGlobalEnable", enable);
          lights.add(light);
        }
        JsonObject lightInfo = new JsonObject();
        lightInfo.add("results", lights);
        return success(fill(dataType(response), lightInfo));
      case "dclouddms.alarmgateway.AddCommunicationList":
      case "dclouddms.alarmgateway.UpdateCommunicationList":
      case "dclouddms.alarmgateway.DeleteCommunicationList":
      case "dclouddms.alarmgatewayview.GetCommunicationList":
        return hubPhones(name, deviceId, data);
      case "dclouddms.alarmgatewayview.UpdateFaultDetCfg":
        // the catalog's switch, which GetFaultDetCfg reads
        if (FAULT_SWITCHES.containsKey(text(data, "faultCfgCatalog"))) {
          record(deviceId, "").add(FAULT_SWITCHES.get(text(data, "faultCfgCatalog")), data.get("enable"));
        }
        break;
      case "dclouduser.b2c.GetArcShareInfo":
      case "dclouduser.b2c.SetArcShareInfo":
        return hubAuthorisation(name, deviceId);
      case "dclouddms.alarmgateway.GetSceneModeList":
      case "dclouddms.alarmgateway.GetSceneModeDetails":
      case "dclouddms.alarmgateway.GetSceneModeAvailableState":
      case "dclouddms.alarmgateway.AddSceneMode":
      case "dclouddms.alarmgateway.ModifySceneMode":
      case "dclouddms.alarmgateway.ModifySceneModeEnable":
      case "dclouddms.alarmgateway.DeleteSceneMode":
        return hubScenes(name, deviceId, data);
      case "cloud.record.QueryCloudRecords":
        return success(cloudRecordPage(deviceId, channelId, data));
      case "cloud.message.GetUserPushMessageDetail":
        return success(fill(dataType(response), userMessage(data.get("msgId").getAsLong())));
      case "smb.group.v1.addGroup":
      case "smb.group.v1.modifyGroupName":
      case "smb.group.v1.deleteGroup":
      case "smb.group.v1.queryGroupList":
        return groups(name, data);
      case "user.share.v1.getShareDeviceList":
        JsonArray shareable = deviceList().getAsJsonArray("result");
        for (JsonElement device : shareable) {
          device.getAsJsonObject().addProperty("sharedUserCount", array(kept(text(device.getAsJsonObject(), "deviceId")), "shareInfoList").size());
          device.getAsJsonObject().addProperty("shareTotalUserCount", MAX_SHARES);
        }
        return success(shareable);
      case "dcloud-deviceoperate.wifiNvr.v1.getWifiNvrChannelList":
        JsonObject channels = new JsonObject();
        channels.add("deviceChannelList", array(kept(deviceId), "deviceChannelList"));
        return success(channels);
      case "dcloud-deviceoperate.action.v1.deleteDeviceChannel":
        deleteNvrChannels(deviceId, new LinkedHashSet<>(List.of(text(data, "channelId").split(","))));
        return success(new JsonObject());
      case "user.account.GetCountries":
        return success(countries());
      case "dcloud-device.device.unBindDeviceInfo":
        return success(lookUp(deviceId));
      case "user.unbindDevice.v1.deviceOnline":
        JsonObject online = new JsonObject();
        online.addProperty("isOnline", "online".equals(text(kept(deviceId), "status")));
        return success(online);
      case "dcloud-device.device.bindDevice":
        // the device joins the account's devices under the name sent
        record(deviceId, "").addProperty("deviceName", text(data, "name"));
        record(deviceId, "").addProperty("storeId", text(data, "storeId"));
        boundDevices.add(deviceId);
        return success(new JsonObject());
      case "smb.device.v1.getDeviceList":
        return success(smbDeviceList(array(data, "deviceIds")));
      case "share.device.DeviceShareGetPlus":
        return success(shareFriends(deviceId));
      case "dcloud-deviceoperate.action.v1.setDeviceWorkMode":
      case "dcloud-deviceoperate.action.v1.getDeviceWorkMode":
        return workMode(name, deviceId, data);
      case "setDeviceWakeupParam":
      case "setDeviceSleepParam":
        return lowPowerParam(method, deviceId, data);
      case "dcloud-deviceoperate.storage.v1.recoverSDCard":
      case "dcloud-deviceoperate.storage.v1.getSDCardInitProgress":
        return formatCard(name, deviceId);
      case "dcloud-deviceoperate.version.v1.deviceVersionList":
        // each device asked: the firmware it reports (version, and the upgrade it found)
        JsonArray versions = new JsonArray();
        for (JsonElement asked : array(data, "deviceIds")) {
          versions.add(kept(asked.getAsString()));
        }
        JsonObject versionList = new JsonObject();
        versionList.add("deviceVersionList", versions);
        return success(fill(dataType(response), versionList));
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
      case "dclouduser.help.SetKeywordHighLight":
        return success(helpDocument(text(data, "itemName"), text(data, "keywordName")));
      case "dclouduser.help.GetKeywordQueryNum":
        return success(helpHits(text(data, "keywordName")));
      case "us.app.v1.greyList":
        return success(greyList(array(data, "functionCodes")));
      case "dcloud-deviceoperate.status.v1.getAudioNoiseReduction":
        // the channel's noise reduction as setAudioNoiseReduction last set it; off until one sets it
        JsonObject noiseReduction = new JsonObject();
        noiseReduction.addProperty("enable", "off");
        merge(noiseReduction, setting(method, "", recordKey(deviceId, channelId)));
        return success(fill(dataType(response), noiseReduction));
      default:
        break;
    }
    if (name.contains("pay")) {
      return reply(UNPAID, "unpaid", null);
    }
    if (containsAny(name, WRITE_WORDS) && !containsAny(name, READ_WORDS) || name.endsWith("set")) {
      JsonObject kept = deviceId.isEmpty() ? accountRecord : record(deviceId, channelId);
      for (Map.Entry<String, JsonElement> field : data.entrySet()) {
        kept.add(field.getKey(), field.getValue());
      }
      keepSetting(method, deviceId.isEmpty() ? "" : recordKey(deviceId, channelId), data);
      return success(done(dataType(response)));
    }
    JsonObject known = new JsonObject();
    String type = settingType(data);
    if (deviceId.isEmpty()) {
      merge(known, accountRecord);
      merge(known, setting(method, type, ""));
    } else {
      merge(known, kept(deviceId));
      merge(known, setting(method, type, deviceId));
      if (!channelId.isEmpty()) {
        merge(known, kept(deviceId + "/" + channelId));
        merge(known, setting(method, type, deviceId + "/" + channelId));
      }
      if (!array(data, "channels").isEmpty() && array(data, "channels").get(0).isJsonPrimitive()) {
        // the channels asked by number: each one's kept settings, under its number
        JsonArray channels = new JsonArray();
        for (JsonElement channel : array(data, "channels")) {
          JsonObject entry = kept(deviceId + "/" + channel.getAsString()).deepCopy();
          merge(entry, setting(method, type, deviceId + "/" + channel.getAsString()));
          entry.add("channelId", channel);
          channels.add(entry);
        }
        known.add("channels", channels);
      }
    }
    if (dataType(response) == List.class) {
      // a reply that is a list: the list the last write of the same setting sent
      for (Map.Entry<String, JsonElement> sent : setting(method, type, deviceId.isEmpty() ? "" : recordKey(deviceId, channelId)).entrySet()) {
        if (sent.getValue().isJsonArray()) {
          return success(sent.getValue());
        }
      }
    }
    readOneValue(dataType(response), setting(method, type, deviceId.isEmpty() ? "" : recordKey(deviceId, channelId)), known);
    return success(fill(dataType(response), known));
  }

  /**
   * A read whose reply holds one value, of a setting whose write sent one value besides the
   * device, channel and type it names, reads that value (status for the enable written).
   */
  private static void readOneValue(Class<?> type, JsonObject sent, JsonObject known) {
    List<Field> fields = new java.util.ArrayList<>();
    for (Field field : type == null ? new Field[0] : type.getFields()) {
      if (!Modifier.isStatic(field.getModifiers())) {
        fields.add(field);
      }
    }
    JsonObject values = sent.deepCopy();
    for (String key : DEVICE_KEYS) {
      values.remove(key);
    }
    for (String key : new String[] {"channelId", "enableType", "type"}) {
      values.remove(key);
    }
    if (fields.size() == 1 && !known.has(fields.get(0).getName()) && values.size() == 1) {
      known.add(fields.get(0).getName(), values.entrySet().iterator().next().getValue());
    }
  }

  /** The type of a setting that a request names ("/tempAlarm" for enableType tempAlarm), or "". */
  private static String settingType(JsonObject data) {
    String type = text(data, "enableType").isEmpty() ? text(data, "type") : text(data, "enableType");
    return type.isEmpty() ? "" : "/" + type.toLowerCase(Locale.ROOT);
  }

  /**
   * Keeps what a write sent (with the fields of its content, where the device's command is sent in
   * one) as the last write of its setting for key (a device, "deviceId/channelId", or "" for the
   * account).
   */
  private void keepSetting(String method, String key, JsonObject data) {
    JsonObject sent = data.deepCopy();
    if (data.has("content") && data.get("content").isJsonObject()) {
      merge(sent, data.getAsJsonObject("content"));
    }
    settings.put(key + "#" + settingName(method) + settingType(data), sent);
  }

  /**
   * What the writes of the same setting as the read method last sent for key: those whose setting
   * holds the read's (storage.setLocalRecordPlanRules for localRecord.planQuery), then the one of
   * exactly its setting, which wins.
   */
  private JsonObject setting(String method, String type, String key) {
    String read = settingName(method) + type;
    JsonObject known = new JsonObject();
    for (Map.Entry<String, JsonObject> kept : settings.entrySet()) {
      if (!kept.getKey().startsWith(key + "#")) {
        continue;
      }
      String written = kept.getKey().substring(key.length() + 1);
      if (written.contains(read) && !written.equals(read)) {
        merge(known, kept.getValue());
      }
    }
    merge(known, settings.getOrDefault(key + "#" + read, new JsonObject()));
    return known;
  }

  /**
   * The setting a request reads or writes: the last two parts of its name, versions left out, less
   * the verb at the start or end of the last ("storage.v1.setLocalRecordPlanRules" is
   * "storagelocalrecordplanrules", "transfer.device.LightTimeGet" is "devicelighttime").
   */
  private static String settingName(String method) {
    // the hub's reads (alarmgatewayview) read the settings of its writes (alarmgateway)
    String[] parts = method.toLowerCase(Locale.ROOT).replace("alarmgatewayview.", "alarmgateway.").replaceAll("\\.v\\d+(?=\\.)", "").split("\\.");
    String last = parts[parts.length - 1].replaceAll("^(get|set|query|search|modify|update|config|save|enable)|(get|set|query|config)$", "");
    return (parts.length > 1 ? parts[parts.length - 2] : "") + last;
  }

  private static String recordKey(String deviceId, String channelId) {
    return channelId.isEmpty() ? deviceId : deviceId + "/" + channelId;
  }

  /**
   * A low-power device's work mode, kept with what the device reports of it (timedWakeup ...):
   * setDeviceWorkMode sets the device's mode and times, whichever channel it names;
   * getDeviceWorkMode answers the work mode. This service answers code "0" on success, as its
   * callers read it.
   */
  private String workMode(String name, String deviceId, JsonObject data) {
    JsonObject device = record(deviceId, "");
    if (name.startsWith("set")) {
      for (Map.Entry<String, JsonElement> field : data.entrySet()) {
        if (!field.getKey().equals("deviceId") && !field.getKey().equals("channelId")) {
          device.add(field.getKey(), field.getValue());
        }
      }
    }
    return reply(0, "", device.deepCopy());
  }

  /**
   * A low-power device's wake-up or sleep setting, sent over the open platform: what
   * setDeviceWakeupParam sends (enable, mode, periodicWakeup, dayInterval, nightInterval) goes into
   * the device's timedWakeup, what setDeviceSleepParam sends (enable, electricity) into its
   * lowPowerSleep, both of which getDeviceWorkMode answers with the work mode.
   */
  private String lowPowerParam(String method, String deviceId, JsonObject data) {
    String part = method.equals("setDeviceWakeupParam") ? "timedWakeup" : "lowPowerSleep";
    JsonObject device = record(deviceId, "");
    JsonObject kept = device.has(part) ? device.getAsJsonObject(part) : new JsonObject();
    for (Map.Entry<String, JsonElement> field : data.entrySet()) {
      if (!field.getKey().equals("deviceId") && !field.getKey().equals("workMode")) {
        kept.add(field.getKey(), field.getValue());
      }
    }
    device.add(part, kept);
    return success(new JsonObject());
  }

  /**
   * The device formats its card (the device's part, as a device would): recoverSDCard starts it,
   * and each getSDCardInitProgress finds it half the card further on ("initting" at 50), until it
   * is done ("init-success" at 100) and the card reports nothing used.
   */
  private String formatCard(String name, String deviceId) {
    JsonObject card = record(deviceId, "");
    JsonObject answer = new JsonObject();
    if (name.equals("recoversdcard")) {
      card.addProperty("formatPercent", 0);
      answer.addProperty("result", "start-recover");
      return success(answer);
    }
    // no format running: the card is ready
    int percent = card.has("formatPercent") ? Math.min(100, (int) number(card, "formatPercent") + FORMAT_STEP) : 100;
    if (percent == 100 && card.remove("formatPercent") != null) {
      card.addProperty("usedBytes", 0);
    } else if (percent < 100) {
      card.addProperty("formatPercent", percent);
    }
    answer.addProperty("status", percent < 100 ? "initting" : "init-success");
    answer.addProperty("percent", String.valueOf(percent));
    return success(answer);
  }

  /** Adds (the next groupId), renames, deletes (ids) or lists the account's device groups. */
  private String groups(String name, JsonObject data) {
    JsonObject answer = new JsonObject();
    switch (name) {
      case "addgroup":
        JsonObject group = new JsonObject();
        group.addProperty("groupId", String.valueOf(++lastGroupId));
        group.addProperty("groupName", text(data, "name"));
        groups.add(group);
        answer.addProperty("id", String.valueOf(lastGroupId));
        break;
      case "modifygroupname":
        for (JsonElement kept : groups) {
          if (text(kept.getAsJsonObject(), "groupId").equals(text(data, "id"))) {
            kept.getAsJsonObject().addProperty("groupName", text(data, "name"));
          }
        }
        break;
      case "deletegroup":
        for (JsonElement id : array(data, "ids")) {
          for (int i = groups.size() - 1; i >= 0; i--) {
            if (text(groups.get(i).getAsJsonObject(), "groupId").equals(id.getAsString())) {
              groups.remove(i);
            }
          }
        }
        break;
      default:
        // querygrouplist
        answer.add("groupList", groups.deepCopy());
        break;
    }
    return success(answer);
  }

  /** Removes the cameras at the NVR's channels whose uniqueChannel is one of ids. */
  private void deleteNvrChannels(String deviceId, Set<String> ids) {
    JsonArray kept = new JsonArray();
    for (JsonElement entry : array(kept(deviceId), "deviceChannelList")) {
      JsonObject device = entry.getAsJsonObject().getAsJsonObject("device");
      JsonArray channels = new JsonArray();
      for (JsonElement channel : array(device, "channels")) {
        if (!ids.contains(text(channel.getAsJsonObject(), "uniqueChannel"))) {
          channels.add(channel);
        }
      }
      if (channels.size() > 0) {
        device.add("channels", channels);
        kept.add(entry);
      }
    }
    record(deviceId, "").add("deviceChannelList", kept);
  }

  /**
   * What the service knows of a device by its serial (an add flow's look-up): what the device
   * reported (catalog, ability, status ...), whether it ever reported, and whether it is bound to
   * the account.
   */
  private JsonObject lookUp(String deviceId) {
    JsonObject device = kept(deviceId).deepCopy();
    device.addProperty("deviceId", deviceId);
    device.addProperty("deviceExist", records.containsKey(deviceId));
    device.addProperty("bindStatus", boundDevices.contains(deviceId) ? "bindByMe" : "unbind");
    return device;
  }

  /**
   * The account's devices as the gateway's device list pages them (the ones of deviceIds, or all):
   * each with its name, catalog, ability, channel count and named channels.
   */
  private JsonObject smbDeviceList(JsonArray deviceIds) {
    JsonArray devices = new JsonArray();
    for (JsonElement listed : deviceList().getAsJsonArray("result")) {
      JsonObject device = listed.getAsJsonObject();
      if (!deviceIds.isEmpty() && !deviceIds.contains(device.get("deviceId"))) {
        continue;
      }
      JsonObject entry = new JsonObject();
      entry.add("deviceId", device.get("deviceId"));
      entry.addProperty("deviceName", text(device, "deviceName"));
      entry.addProperty("deviceCatalog", text(device, "catalog"));
      // the type its catalog makes it, in the home's codes
      int[] type = CATALOG_TYPES.getOrDefault(text(device, "catalog").toUpperCase(Locale.ROOT), new int[] {1, 0});
      entry.addProperty("devType", type[0]);
      entry.addProperty("devSubType", type[1]);
      entry.addProperty("ability", text(device, "ability"));
      entry.addProperty("maxChannelNum", number(device, "maxChannelNum"));
      JsonArray channels = new JsonArray();
      for (JsonElement channel : array(device, "channels")) {
        JsonObject named = new JsonObject();
        named.add("id", channel.getAsJsonObject().get("channelId"));
        named.addProperty("channelName", text(channel.getAsJsonObject(), "channelName"));
        channels.add(named);
      }
      entry.add("channels", channels);
      devices.add(entry);
    }
    JsonObject page = new JsonObject();
    page.addProperty("total", devices.size());
    page.add("deviceList", devices);
    return page;
  }

  /**
   * The people a device is shared with (the account is their user id and name, as a share's
   * answer names it; no avatar), with how many shares it holds and may hold.
   */
  private JsonObject shareFriends(String deviceId) {
    JsonArray friends = new JsonArray();
    for (JsonElement share : array(kept(deviceId), "shareInfoList")) {
      JsonObject friend = share.getAsJsonObject().deepCopy();
      friend.add("userId", friend.get("account"));
      friend.add("targetUserName", friend.get("account"));
      friend.addProperty("targetAvatar", "");
      friends.add(friend);
    }
    JsonObject answer = new JsonObject();
    answer.add("shareFriendInfolist", friends);
    answer.addProperty("shareCount", String.valueOf(friends.size()));
    answer.addProperty("allowShareCount", MAX_SHARES);
    return answer;
  }

  /**
   * The countries the service offers, each with its calling code, in sections by the first letter
   * of their English name.
   */
  private static JsonObject countries() {
    PhoneNumberUtil numbers = PhoneNumberUtil.getInstance();
    Map<String, JsonArray> sections = new TreeMap<>();
    Map<String, String> names = new TreeMap<>();
    for (String region : numbers.getSupportedRegions()) {
      names.put(new Locale("", region).getDisplayCountry(Locale.ENGLISH) + "\n" + region, region);
    }
    for (Map.Entry<String, String> named : names.entrySet()) {
      JsonObject country = new JsonObject();
      country.addProperty("shortName", named.getValue());
      country.addProperty("fullName", named.getKey().substring(0, named.getKey().indexOf('\n')));
      country.addProperty("internationalDialingCode", String.valueOf(numbers.getCountryCodeForRegion(named.getValue())));
      country.addProperty("isShow", "true");
      country.addProperty("isDCloud", "true");
      sections.computeIfAbsent(named.getKey().substring(0, 1), key -> new JsonArray()).add(country);
    }
    JsonArray results = new JsonArray();
    for (Map.Entry<String, JsonArray> section : sections.entrySet()) {
      JsonObject result = new JsonObject();
      result.addProperty("sectionTitle", section.getKey());
      result.add("countryList", section.getValue());
      results.add(result);
    }
    JsonObject answer = new JsonObject();
    answer.add("results", results);
    return answer;
  }

  /** Keeps a picture under a new address (the account's avatar for updateusericon). */
  private JsonObject picture(String name, String pic) {
    String url = hostAddress() + "/images/" + (pictures.size() + 1) + ".jpg";
    pictures.put(url, pic);
    if (name.equals("updateusericon")) {
      accountRecord.addProperty("avatarUrl", url);
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("avatarUrl", url);
    answer.addProperty("smallPicUrl", url);
    return answer;
  }

  /**
   * The grey releases of the function codes asked (configList), and the address under which the
   * cloud host keeps its pictures (imgViewUrl).
   */
  private JsonObject greyList(JsonArray codes) {
    JsonArray configs = new JsonArray();
    for (JsonElement code : codes) {
      if (greyReleases.containsKey(code.getAsString())) {
        configs.add(greyReleases.get(code.getAsString()).deepCopy());
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("configList", configs);
    answer.addProperty("imgViewUrl", hostAddress());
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

  /** The help document of the type as Base64 text (itemName), the keyword marked; none: no itemName. */
  private JsonObject helpDocument(String type, String keyword) {
    JsonObject answer = new JsonObject();
    if (helpDocuments.containsKey(type)) {
      String content = text(helpDocuments.get(type), "content");
      if (!keyword.isEmpty()) {
        content = keyword(keyword).matcher(content).replaceAll("<mark>$0</mark>");
      }
      answer.addProperty("itemName", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.UTF_8)));
    }
    return answer;
  }

  /** The help types whose document's title or text holds the keyword, with the count of hits, as JSON text (itemName). */
  private JsonObject helpHits(String keyword) {
    JsonArray hits = new JsonArray();
    for (Map.Entry<String, JsonObject> document : helpDocuments.entrySet()) {
      java.util.regex.Matcher hit = keyword(keyword).matcher(text(document.getValue(), "title") + "\n" + text(document.getValue(), "content"));
      int count = 0;
      while (!keyword.isEmpty() && hit.find()) {
        count++;
      }
      if (count > 0) {
        JsonObject type = new JsonObject();
        type.addProperty("helperTyep", document.getKey());
        type.addProperty("count", String.valueOf(count));
        hits.add(type);
      }
    }
    JsonObject answer = new JsonObject();
    answer.addProperty("itemName", gson.toJson(hits));
    return answer;
  }

  /** The keyword, in any case, where it stands in text (outside an HTML tag). */
  private static java.util.regex.Pattern keyword(String keyword) {
    return java.util.regex.Pattern.compile(java.util.regex.Pattern.quote(keyword) + "(?![^<]*>)", java.util.regex.Pattern.CASE_INSENSITIVE);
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

  private String deviceAlarms(String name, String deviceId, String channelId, JsonObject data) {
    JsonArray page = new JsonArray();
    JsonObject answer = new JsonObject();
    answer.add("alarms", page);
    if (name.endsWith("latestalarmmessage")) {
      // The newest alarm of each channel that the request names per device.
      for (JsonElement asked : array(data, "deviceList")) {
        for (JsonElement channel : array(asked.getAsJsonObject(), "channelIds")) {
          JsonArray kept = deviceAlarmMessages.get(text(asked.getAsJsonObject(), "deviceId") + "/" + channel.getAsString());
          if (kept != null && kept.size() > 0) {
            JsonObject latest = kept.get(kept.size() - 1).getAsJsonObject().deepCopy();
            // The latest-message list reads its time in milliseconds (the local timeStr it was reported at).
            try {
              latest.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text(latest, "timeStr")).getTime());
            } catch (java.text.ParseException e) {
              latest.addProperty("time", 0L);
            }
            page.add(latest);
          }
        }
      }
      return success(answer);
    }
    // Newest first, at most count: older than beginAlarmId (the gateway's startId, GetVideoMessageList's
    // msgId) and newer than endAlarmId (endId; ids of 0 or less bound nothing), with timeStr within
    // beginTime..endTime (empty bounds bound nothing).
    JsonArray kept = deviceAlarmMessages.getOrDefault(deviceId + "/" + channelId, new JsonArray());
    int count = data.has("count") ? data.get("count").getAsInt() : kept.size();
    long beginId = number(data, "beginAlarmId") + number(data, "startId") + number(data, "msgId");
    long endId = number(data, "endAlarmId") + number(data, "endId");
    String beginTime = text(data, "beginTime");
    String endTime = text(data, "endTime");
    for (int i = kept.size() - 1; i >= 0 && page.size() < count; i--) {
      JsonObject alarm = kept.get(i).getAsJsonObject();
      long id = alarm.get("id").getAsLong();
      String time = text(alarm, "timeStr");
      if ((beginId <= 0 || id < beginId) && (endId <= 0 || id > endId)
          && (beginTime.isEmpty() || time.compareTo(beginTime) >= 0) && (endTime.isEmpty() || time.compareTo(endTime) <= 0)) {
        page.add(alarm.deepCopy());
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
        merge(rooms.get(at).getAsJsonObject(), change.getAsJsonObject());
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

  /**
   * The hub's phones: AddCommunicationList gives the phone sent the next free index,
   * UpdateCommunicationList replaces the phone of its index and DeleteCommunicationList removes it;
   * GetCommunicationList lists them (as the app names their fields).
   */
  private String hubPhones(String name, String deviceId, JsonObject data) {
    JsonArray phones = hubPhones.computeIfAbsent(deviceId, key -> new JsonArray());
    int index = name.equals("addcommunicationlist") ? 0 : data.has("index") ? data.get("index").getAsInt() : -1;
    for (int at = phones.size() - 1; at >= 0; at--) {
      int kept = phones.get(at).getAsJsonObject().get("index").getAsInt();
      if (name.equals("addcommunicationlist")) {
        index = Math.max(index, kept + 1);
      } else if (kept == index && !name.equals("getcommunicationlist")) {
        phones.remove(at);
      }
    }
    if (name.equals("addcommunicationlist") || name.equals("updatecommunicationlist")) {
      JsonObject phone = new JsonObject();
      phone.addProperty("index", index);
      phone.add("phoneNum", data.get("mobile"));
      phone.add("isFilterEnable", data.get("filterEnable"));
      phone.add("isStopLinkageAfterDisarm", data.get("stopLinkageAfterDisarm"));
      for (String field : new String[] {"times", "filterInterval", "smsEventType", "callEventType"}) {
        phone.add(field, data.get(field));
      }
      JsonObject mode = data.has("smsmode") ? data.getAsJsonObject("smsmode").deepCopy() : new JsonObject();
      mode.add("smsType", mode.remove("sMSType"));
      phone.add("smsMode", mode);
      phones.add(phone);
    }
    JsonObject answer = new JsonObject();
    answer.add("communicationList", phones.deepCopy());
    return success(answer);
  }

  /**
   * Arms or disarms the hub's areas: the rooms named by roomIds (every enabled one when it names
   * none) take the mode, unless the operation only asks ("Query") or cancels. The hub has no
   * entry or exit delay here, so the change is done at once (an empty answer: armResult 0).
   */
  private String hubArm(String deviceId, JsonObject data) {
    String operate = text(data, "armOperate");
    JsonArray roomIds = array(data, "roomIds");
    if (!operate.equals("Query") && !operate.equals("Cancel")) {
      for (JsonElement kept : array(record(deviceId, ""), "rooms")) {
        JsonObject room = kept.getAsJsonObject();
        if (roomIds.size() == 0 ? !room.has("enable") || room.get("enable").getAsBoolean() : roomIds.contains(room.get("roomId"))) {
          room.addProperty("mode", text(data, "mode"));
        }
      }
    }
    return success(new JsonObject());
  }

  /**
   * The time left of the configure authorisation the hub's owner gave (configureTime, as the
   * service reports it through deviceReports: "-1" for ever, "0" none); SetArcShareInfo withdraws it.
   */
  private String hubAuthorisation(String name, String deviceId) {
    JsonObject hub = record(deviceId, "");
    if (name.equals("setarcshareinfo") || !hub.has("configureTime")) {
      hub.addProperty("configureTime", "0");
    }
    JsonObject answer = new JsonObject();
    answer.add("configureTime", hub.get("configureTime"));
    return success(answer);
  }

  /** The part of the hub with that sn, as the hub reported it (alarmPartEntities), or null. */
  private JsonObject hubPart(String deviceId, String sn) {
    for (JsonElement part : array(kept(deviceId), "alarmPartEntities")) {
      if (!sn.isEmpty() && text(part.getAsJsonObject(), "sn").equals(sn)) {
        return part.getAsJsonObject();
      }
    }
    return null;
  }

  /**
   * Puts on the part what an UpdateSmartDev sets (its name, bypass mode ...; a channel's settings
   * on the part's channel of that number). The request carries every field, so only those that
   * are set count: a text, a number but 0, true, a list or object that holds something.
   */
  private void updateHubPart(JsonObject part, JsonObject data) {
    if (part == null) {
      return;
    }
    for (Map.Entry<String, JsonElement> field : data.entrySet()) {
      String key = field.getKey();
      if (key.equals("externalSensor") || key.equals("externalOutput")) {
        JsonArray channels = array(part, key);
        part.add(key, channels);
        for (JsonElement sent : field.getValue().getAsJsonArray()) {
          JsonObject channel = null;
          for (JsonElement kept : channels) {
            if (text(kept.getAsJsonObject(), "channel").equals(text(sent.getAsJsonObject(), "channel"))) {
              channel = kept.getAsJsonObject();
            }
          }
          if (channel == null) {
            channel = new JsonObject();
            channels.add(channel);
          }
          updateHubPart(channel, sent.getAsJsonObject());
        }
      } else if (!List.of("deviceId", "devUser", "devPassword").contains(key) && isSet(field.getValue())) {
        part.add(key, field.getValue());
      }
    }
  }

  private static boolean isSet(JsonElement value) {
    if (value.isJsonArray()) {
      return value.getAsJsonArray().size() > 0;
    }
    if (value.isJsonObject()) {
      return value.getAsJsonObject().size() > 0;
    }
    if (!value.isJsonPrimitive()) {
      return false;
    }
    if (value.getAsJsonPrimitive().isBoolean()) {
      return value.getAsBoolean();
    }
    if (value.getAsJsonPrimitive().isNumber()) {
      return value.getAsDouble() != 0;
    }
    return !value.getAsString().isEmpty();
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

  /**
   * The channel's cloud recordings that overlap localBeginTime..localEndTime (local
   * "yyyy-MM-dd HH:mm:ss"; an empty bound bounds nothing), at most count of them when count is
   * above 0.
   */
  private JsonObject cloudRecordPage(String deviceId, String channelId, JsonObject data) {
    SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    String begin = text(data, "localBeginTime");
    String end = text(data, "localEndTime");
    int count = data.has("count") ? data.get("count").getAsInt() : 0;
    JsonArray page = new JsonArray();
    for (JsonElement kept : cloudRecords.getOrDefault(deviceId + "/" + channelId, new JsonArray())) {
      JsonObject record = kept.getAsJsonObject();
      String start = local.format(new Date(record.get("startTime").getAsLong()));
      String stop = local.format(new Date(record.get("endTime").getAsLong()));
      if ((begin.isEmpty() || stop.compareTo(begin) >= 0) && (end.isEmpty() || start.compareTo(end) <= 0)
          && (count <= 0 || page.size() < count)) {
        page.add(record.deepCopy());
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("records", page);
    return answer;
  }

  /**
   * The device's door openings between startTime and endTime (local "yyyy-MM-dd HH:mm:ss"), newest
   * first, below recordId when it is above 0, at most count of them when count is above 0.
   */
  private JsonObject openDoorRecordPage(String deviceId, JsonObject data) {
    JsonArray kept = doorOpenings.getOrDefault(deviceId, new JsonArray());
    JsonArray page = new JsonArray();
    long before = number(data, "recordId");
    long count = number(data, "count");
    for (int i = kept.size() - 1; i >= 0 && (count <= 0 || page.size() < count); i--) {
      JsonObject record = kept.get(i).getAsJsonObject();
      String time = text(record, "openTime");
      if (time.compareTo(text(data, "startTime")) >= 0 && time.compareTo(text(data, "endTime")) <= 0
          && (before <= 0 || number(record, "recordId") < before)) {
        page.add(record);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("data", page);
    return answer;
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

  /** getTourList answers the tours as the JSON text of a list; addOrUpdate adds or replaces one. */
  private String tour(String name, String deviceId, JsonObject data) {
    String key = deviceId + "/" + text(data, "chan");
    JsonArray kept = tours.computeIfAbsent(key, k -> new JsonArray());
    JsonObject result = new JsonObject();
    if (name.equals("gettourlist")) {
      result.addProperty("tours", kept.toString());
    } else {
      JsonObject tour = new JsonObject();
      tour.add("index", data.get("index"));
      tour.addProperty("name", text(data, "name"));
      JsonArray points = new JsonArray();
      for (JsonElement sent : array(data, "presetList")) {
        JsonObject point = new JsonObject();
        point.add("index", sent.getAsJsonObject().get("presetIndex"));
        point.add("presetIndex", sent.getAsJsonObject().get("presetIndex"));
        for (JsonElement preset : presets.getOrDefault(key, new JsonArray())) {
          if (preset.getAsJsonObject().get("index").equals(point.get("index"))) {
            point.add("name", preset.getAsJsonObject().get("name"));
            point.add("url", preset.getAsJsonObject().get("url"));
          }
        }
        points.add(point);
      }
      tour.add("presets", points);
      tour.addProperty("presetCount", points.size());
      for (int i = kept.size() - 1; i >= 0; i--) {
        if (kept.get(i).getAsJsonObject().get("index").equals(tour.get("index"))) {
          kept.remove(i);
        }
      }
      kept.add(tour);
      result.addProperty("code", 200);
      result.addProperty("desc", "");
    }
    JsonObject answer = new JsonObject();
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
    accountRecord.addProperty("entryUrl", hostAddress());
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

  /**
   * Shares each device sent (shareDeviceInfos) with the account targetUserId, with its functions:
   * a device the account holds and that is shared with fewer than MAX_SHARES accounts is shared,
   * any other fails.
   */
  private String batchShare(JsonObject data) {
    JsonObject answer = new JsonObject();
    JsonArray shared = new JsonArray();
    JsonArray failed = new JsonArray();
    for (JsonElement sent : array(data, "shareDeviceInfos")) {
      JsonObject device = sent.getAsJsonObject().deepCopy();
      String deviceId = text(device, "deviceId");
      device.add("permission", device.remove("functions"));
      if (boundDevices.contains(deviceId) && array(kept(deviceId), "shareInfoList").size() < MAX_SHARES) {
        JsonObject share = new JsonObject();
        share.addProperty("account", text(data, "targetUserId"));
        share.add("functions", device.get("permission"));
        share(deviceId, share, true);
        shared.add(device);
      } else {
        device.addProperty("failCode", String.valueOf(SHARE_FAILED));
        failed.add(device);
      }
    }
    answer.addProperty("targetAccount", text(data, "targetUserId"));
    answer.add("sucShareDeviceList", shared);
    answer.add("failShareDeviceList", failed);
    return success(answer);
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
    settings.keySet().removeIf(key -> key.startsWith(deviceId + "#") || key.startsWith(deviceId + "/"));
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

  /**
   * A class of the SDK's own (a nested data class) with public fields, not a JDK type; a value for
   * any other class (the app's own beans, their fields private) is kept whole where it fits.
   */
  private static boolean isBean(Class<?> type) {
    return !type.isPrimitive() && !type.isArray() && !type.getName().startsWith("java.") && type.getFields().length > 0;
  }

  private static Class<?> dataType(TelberenResponse response) {
    if (response instanceof TelberenGateway.Reply) {
      return ((TelberenGateway.Reply) response).dataType;
    }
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

  /** The number under key, 0 when there is none. */
  private static long number(JsonObject data, String key) {
    return data.has(key) ? data.get(key).getAsLong() : 0;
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

  private String success(JsonElement data) {
    return reply(SaasApiResponse.SUCCESS, "", data);
  }

  private String reply(int code, String desc, JsonElement data) {
    JsonObject body = new JsonObject();
    body.addProperty("code", code);
    body.addProperty("desc", desc);
    if (data != null) {
      body.add("data", data);
    }
    return gson.toJson(body);
  }
}
