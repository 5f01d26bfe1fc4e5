/*
 * Turns each device cloud API call into a typed request object from the telberen or opensdk client
 * libraries, fills that request's data fields from the arguments, and hands it with an int to
 * ApiClient2.d().g, UserApiClient.d().g, ApiClient2.d().f or RequestHelper.f. The result is cast
 * to the request's Response type. A null result, and in most methods a null data field, becomes
 * BusinessException(9). Otherwise the method returns true, reads a value directly, or passes the
 * response to ResponseConverter or ResponseMapper helpers that build mobilecommon entities.
 * Methods keep no fields of their own, so calls need no particular order, apart from
 * updateLocalCache handing auth values to ApiClient2.d().setAuth.
 */
package app.device;

import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.message.GetDeviceAlarmMessage;
import com.telberen.client.api.cloud.record.DeleteCloudRecordByTime;
import com.telberen.client.api.common.service.GetServerConfig;
import com.telberen.client.api.common.validcode.GetValidCode;
import com.telberen.client.api.common.validcode.GetValidCodeV2;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.dclouduser.help.GetKeywordQueryNum;
import com.telberen.client.api.dclouduser.info.GetUnbindDeviceInfo;
import com.telberen.client.api.device.info.GetPushRemindSwitch;
import com.telberen.client.api.device.info.SetPushRemindSwitch;
import com.telberen.client.api.device.manage.DeviceInfoBind;
import com.telberen.client.api.device.time.TimeZoneConfigByWeek;
import com.telberen.client.api.deviceuseroperate.preset.delPreset;
import com.telberen.client.api.deviceuseroperate.preset.delPresetList;
import com.telberen.client.api.deviceuseroperate.tour.addOrUpdate;
import com.telberen.client.api.deviceuseroperate.tour.getTour;
import com.telberen.client.api.things.control.GetGear;
import com.telberen.client.api.transfer.alarm.MotionDetectParamGet;
import com.telberen.client.api.user.account.ModifyPassword;
import com.telberen.client.api.user.account.ThirdAccountAuth;
import com.telberen.client.api.user.info.UpdateUserIcon;
import com.telberen.client.api.user.push.SetClientPushConfig;
import com.lechange.opensdk.api.bean.ListDeviceDetailsByIds;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.DeviceUnbindInfo;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.api.DeviceCloudApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

// Cloud request implementations of DeviceCloudApi: each method builds a request, sends it and
// maps the response. setAlarmLanguage is declared in another part of this class.
public class CloudApiImpl implements DeviceCloudApi {

  @Override
  public boolean setAlarmLock(String deviceId, String deviceChan, boolean isEnable, int retryTime) throws BusinessException {
    // Builds the push-remind switch request for one device channel; the response content is never
    // read, so true means only that a non-null response came back.
    SetPushRemindSwitch request = new SetPushRemindSwitch();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    request.data.enable = isEnable;
    SetPushRemindSwitch.Response response = (SetPushRemindSwitch.Response) ApiClient2.d().g(request, retryTime);
    // A null response is the only failure checked here and becomes BusinessException(9), the same
    // code every method in this class throws.
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public void updateLocalCache(String token, String gatewayDomain) {
    // No request is built; token and gatewayDomain go to setAuth on the same ApiClient2.d() object
    // that the request-sending methods call.
    ApiClient2.d().setAuth(token, gatewayDomain);
  }

  @Override
  public boolean setMotionNotify(String deviceId, String deviceChan,
                                 int motionValue, boolean notify,
                                 int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public boolean setUpnpList(String deviceId, String deviceChan, String plug_id,
                             boolean status, List<UPnPConfig> upnp_config, int patternId) throws BusinessException {
    return false;
  }

  @Override
  public boolean setTalkEnable(String deviceChan, boolean enable, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public boolean setWifiSecurity(String appKey, String clientPushId, String language, String timeFormat,
                                 String sound, int timezoneOffset, int retryTime) throws BusinessException {
    // The request built is SetClientPushConfig: app key, push id, language, time format, sound and
    // timezone offset all go into it unchanged.
    SetClientPushConfig request = new SetClientPushConfig();
    request.data.appKey = appKey;
    request.data.clientPushId = clientPushId;
    request.data.language = language;
    request.data.timeFormat = timeFormat;
    request.data.sound = sound;
    request.data.timezoneOffset = timezoneOffset;
    // retryTime is the second argument to g; only a null result fails, and any non-null response
    // yields true.
    SetClientPushConfig.Response response = (SetClientPushConfig.Response) ApiClient2.d().g(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public boolean setHeartbeatInterval(String deviceId, String type, int value, int retryTime) throws BusinessException {
    // Delegates to setAlarmLanguage with null as its second argument, so type and value pass
    // through that method and its boolean is returned as is.
    return setAlarmLanguage(deviceId, null, type, value, retryTime);
  }

  @Override
  public ArcSIMNetWorkBean getSimNetwork(String deviceId, String deviceChan, String msgId, int retryTime) throws BusinessException {
    return null;
  }

  @Override
  public List<HelperSearchResultWrap> searchHelperResults(String language, String keyword, String category, int retryTime)
      throws BusinessException {
    // Builds a keyword query from language and keyword, sent through UserApiClient rather than
    // ApiClient2.
    GetKeywordQueryNum request = new GetKeywordQueryNum();
    request.data.language = language;
    request.data.keywordName = keyword;
    GetKeywordQueryNum.Response response = (GetKeywordQueryNum.Response) UserApiClient.d().g(request, retryTime);
    // Both the response and its data must be non-null; the list returned is whatever
    // ResponseConverter.H0 builds from data.itemName.
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return ResponseConverter.H0(response.data.itemName);
  }

  @Override
  public boolean setDeviceRegion(String deviceChan, String deviceId, String areaIndex, String timeZone, String beginSunTime,
                                 String endSunTime, int retryTime) throws BusinessException {
    // Puts device id, area index, time zone and the begin and end sun times on a
    // TimeZoneConfigByWeek request; a non-null response yields true.
    TimeZoneConfigByWeek request = new TimeZoneConfigByWeek();
    request.data.deviceId = deviceId;
    request.data.areaIndex = areaIndex;
    request.data.timeZone = timeZone;
    request.data.beginSunTime = beginSunTime;
    request.data.endSunTime = endSunTime;
    TimeZoneConfigByWeek.Response response = (TimeZoneConfigByWeek.Response) ApiClient2.d().g(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public DeviceAddInfo getDeviceAddInfoByCode(String deviceId, int retryTime) throws BusinessException {
    // The by-id details request takes a list, so the single deviceId is wrapped in a one-element
    // deviceList.
    ListDeviceDetailsByIds request = new ListDeviceDetailsByIds();
    ArrayList<ListDeviceDetailsByIds.RequestData.DeviceListElement> datas = new ArrayList<>();
    ListDeviceDetailsByIds.RequestData.DeviceListElement device = new ListDeviceDetailsByIds.RequestData.DeviceListElement();
    device.deviceId = deviceId;
    datas.add(device);
    request.data.deviceList = datas;
    // This request goes through RequestHelper.f instead of an ApiClient2 instance, again with
    // retryTime as the int argument.
    ListDeviceDetailsByIds.Response response = (ListDeviceDetailsByIds.Response) RequestHelper.f(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    // Both the parsed data and the raw body from getBody go to ResponseConverter.M0, which
    // produces the DeviceAddInfo.
    return ResponseConverter.M0(response.data, response.getBody());
  }

  @Override
  public boolean setDeviceMaintenance(String oldPassword, String newPassword,
                                      int retryTime) throws BusinessException {
    // Sends old and new password in a ModifyPassword request; success is any non-null response,
    // with no check of response.data.
    ModifyPassword request = new ModifyPassword();
    request.data.oldPassword = oldPassword;
    request.data.newPassword = newPassword;
    ModifyPassword.Response response = (ModifyPassword.Response) ApiClient2.d().g(request, retryTime);
    if (response == null) {
      throw new BusinessException(9);
    }
    return true;
  }

  @Override
  public boolean setSolarWorkMode(String s, String s1, SolarWorkMode m, int i) throws BusinessException {
    return false;
  }

  @Override
  public boolean setTimeZoneDst(String deviceId, String deviceChan, int flag)
      throws BusinessException {
    // Reads the push-remind switch of a device channel and returns its enable flag, so the boolean
    // mirrors the setting in the response.
    GetPushRemindSwitch request = new GetPushRemindSwitch();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    // flag fills the int argument of g that other methods give retryTime.
    GetPushRemindSwitch.Response response = (GetPushRemindSwitch.Response) ApiClient2.d().g(request, flag);
    // A missing response or data is an error rather than false, so callers see either a real
    // enable value or BusinessException(9).
    if (response != null && response.data != null) {
      return response.data.enable;
    }
    throw new BusinessException(9);
  }

  @Override
  public List<UniAlarmMessageInfo> queryAlarmMessages(String deviceId, String deviceChan,
                                                      int acceptPressetId, String beginTime, String endTime, long beginAlarmId,
                                                      long endAlarmId, int count, int status,
                                                      String alarmType, String deviceModel)
      throws BusinessException {
    // Copies device, channel, time window, alarm id range, count and alarm type into the alarm
    // message query.
    GetDeviceAlarmMessage request = new GetDeviceAlarmMessage();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    request.data.beginTime = beginTime;
    request.data.endTime = endTime;
    request.data.beginAlarmId = beginAlarmId;
    request.data.endAlarmId = endAlarmId;
    request.data.count = count;
    request.data.alarmType = alarmType;
    // status is the int passed to g alongside the request; the whole response, not only its data,
    // goes to ResponseMapper.a to build the list.
    GetDeviceAlarmMessage.Response response = (GetDeviceAlarmMessage.Response) ApiClient2.d().g(request, status);
    if (response == null) {
      throw new BusinessException(9);
    }
    return ResponseMapper.a(response);
  }

  @Override
  public boolean setDeviceCallMode(DeviceEntity deviceEntity, int type, int callMode)
      throws BusinessException {
    return false;
  }

  @Override
  public boolean setLockMode(String deviceId, int regionId, String action,
                             String key, String channelId, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public MotionRegionInfo getMotionRegion(String deviceId, String deviceChan, String eventCode,
                                          int count) throws BusinessException {
    // Only device and channel go into the motion-detect parameter request.
    MotionDetectParamGet request = new MotionDetectParamGet();
    request.data.deviceId = deviceId;
    request.data.channelId = deviceChan;
    MotionDetectParamGet.Response response = (MotionDetectParamGet.Response) ApiClient2.d().g(request, count);
    if (response != null && response.data != null) {
      // The anonymous Gson TypeToken subclass captures MotionRegionInfo as a runtime Type, which
      // ResponseMapper.h receives together with response.data; the cast expects h to return that
      // type.
      return (MotionRegionInfo) ResponseMapper.h(response.data, new TypeToken<MotionRegionInfo>() {
      }.getType());
    }
    throw new BusinessException(9);
  }

  @Override
  public VeldeRixPresetModeBean getVeldeRixPreset(String s, int i, int i1) throws BusinessException {
    return null;
  }

  @Override
  public boolean setChannelAlarmList(String s, String s1, int i, List<Integer> list, int j) throws BusinessException {
    return false;
  }

  @Override
  public void syncDeviceState(String oldPassword, String newPassword,
                              String deviceChan, int retryTime) throws BusinessException {
    // The first two arguments are stored as the request fields SN and SV, in that order; swapping
    // them at a call site swaps those fields.
    DeviceInfoBind request = new DeviceInfoBind();
    request.data.SN = oldPassword;
    request.data.SV = newPassword;
    DeviceInfoBind.Response response = (DeviceInfoBind.Response) ApiClient2.d().g(request, retryTime);
    // Returns normally on any non-null response; the only signal of failure is
    // BusinessException(9).
    if (response == null) {
      throw new BusinessException(9);
    }
  }

  @Override
  public boolean setDeviceWarning(String newPassword, int enable, int alarmType, int retryTime) throws BusinessException {
    return false;
  }

  @Override
  public DeviceAddInfo getDeviceAddInfoByName(String deviceId, String type, int retryTime)
      throws BusinessException {
    // Builds a lookup of an unbound device by id, sent through UserApiClient.
    GetUnbindDeviceInfo request = new GetUnbindDeviceInfo();
    request.data.deviceId = deviceId;

    GetUnbindDeviceInfo.Response response = (GetUnbindDeviceInfo.Response) UserApiClient.d().g(request, retryTime);
    // Unlike most methods here, a missing response or data gives null instead of an exception, so
    // callers must handle a null DeviceAddInfo.
    return response != null && response.data != null ? ResponseConverter.D0(response.data) : null;
  }

  @Override
  public boolean setCloudUpgrade(String oldPassword, String showType, String deviceChan, int newPassword, int i) throws BusinessException {
    return false;
  }

  @Override
  public List<DeviceUnbindInfo> listUnbindDevices() throws BusinessException {
    return null;
  }

  @Override
  public ResultBean setCruisePresets(String deviceId, int deviceChan,
                                     int presetId, String action,
                                     String name, List<CruisePresetListElement> presetList,
                                     int duration, String speed, String tourMethod, int cruiseType) throws BusinessException {
    // Converts each CruisePresetListElement into a tour PresetListElement, copying its sort
    // position into point, its preset index, and the one shared speed string into every element.
    addOrUpdate request = new addOrUpdate();
    ArrayList<addOrUpdate.RequestData.PresetListElement> presetLists = new ArrayList<>();
    addOrUpdate.RequestData.PresetListElement presetListElement;
    // presetList must be non-null; an empty list yields an empty presetList in the request. For
    // two elements with sort positions 1 and 2, the request carries two entries in list order,
    // point 1 then point 2.
    for (int i = 0; i < presetList.size(); i++) {
      presetListElement = new addOrUpdate.RequestData.PresetListElement();
      presetListElement.point = presetList.get(i).getSortPosition();
      presetListElement.presetIndex = presetList.get(i).getPresetIndex();
      presetListElement.duration = presetList.get(i).getSortPosition();
      presetListElement.speed = speed;
      presetLists.add(presetListElement);
    }
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = presetId;
    request.data.action = action;
    request.data.name = name;
    request.data.presetList = presetLists;
    request.data.tourMethod = tourMethod;
    // This call uses f rather than g on ApiClient2.d(), passing cruiseType as its int argument.
    addOrUpdate.Response response = (addOrUpdate.Response) ApiClient2.d().f(request, cruiseType);
    // After these checks, response.data.result must also be present, since its code and desc are
    // copied straight into the ResultBean.
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.data.result.code);
    resultBean.setDesc(response.data.result.desc);
    return resultBean;
  }

  @Override
  public ArcSetModeBean setArcModeWithCode(String deviceId, String deviceChan, String word, String frequencyId, String type, String frequencyParams, List<Integer> value, int times) throws BusinessException {
    return null;
  }

  @Override
  public boolean setTimeRangeShare(String channelId, long beginTime, long endTime,
                                   String deviceId, String type, int patternId) throws BusinessException {
    // Deletes cloud records of one channel within a time range; both bounds pass through
    // TimeUtils.getNewRequestTime before being set as local begin and end times.
    DeleteCloudRecordByTime request = new DeleteCloudRecordByTime();
    request.data.channelId = channelId;
    request.data.localBeginTime = TimeUtils
        .getNewRequestTime(beginTime);
    request.data.localEndTime = TimeUtils
        .getNewRequestTime(endTime);
    request.data.deviceId = deviceId;
    request.data.type = type;

    // patternId is the int handed to g; a response with null data fails even though nothing from
    // data is read.
    DeleteCloudRecordByTime.Response response = (DeleteCloudRecordByTime.Response) ApiClient2.d().g(request, patternId);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return true;
  }

  @Override
  public void syncTimeRange(String deviceId, String devUser, String devPassword, long object,
                               long session, int retryTimes) throws BusinessException {
    SearchSmdRecord request = new SearchSmdRecord();
    request.data.deviceId = deviceId;

    try {
      // devUser and devPassword are each run through RequestHelper.h together with deviceId before
      // being stored on the request.
      request.data.devUser = RequestHelper.h(devUser, deviceId);
      request.data.devPassword = RequestHelper.h(devPassword, deviceId);
    } catch (UnsupportedEncodingException e) {
      // If the first call throws, the second is skipped; the stack trace is printed and the
      // request still goes out with whatever those fields held after construction.
      e.printStackTrace();
    }

    request.data.object = object;
    request.data.session = session;

    SearchSmdRecord.Response response = (SearchSmdRecord.Response) ApiClient2.d().g(request, retryTimes);
    // Besides a missing response or data, a result of 0 also counts as failure and raises
    // BusinessException(9); any other result returns normally.
    if (response == null || response.data == null || response.data.result == 0) {
      throw new BusinessException(9);
    }
  }

  @Override
  public boolean setDeviceAlarmBind(Device oldPassword, String newPassword, int retryTimes) throws BusinessException {
    return false;
  }

  @Override
  public boolean setUserDefence(String newPassword, String defaultPass, String password,
                                String passwordMd5, int defenceSwitch, int setFlag) throws BusinessException {
    return false;
  }

  @Override
  public CruiseInfo getCruiseInfo(String deviceId, int deviceChan,
                                  int presetId, int presetSpeed) throws BusinessException {
    // Asks for one tour, selected by device serial, channel and tour index.
    getTour request = new getTour();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = presetId;

    // presetSpeed is passed as the int argument to g, not placed in the request.
    getTour.Response response = (getTour.Response) ApiClient2.d().g(request, presetSpeed);
    // Every level down to points must be non-null; if any is missing the method throws below
    // instead of returning a partial CruiseInfo.
    if (response != null && response.data != null && response.data.result != null
        && response.data.result.points != null) {
      CruiseInfo cruiseInfo = new CruiseInfo();
      ArrayList<PresetInfo> presets = new ArrayList<>();
      PresetInfo presetInfo;
      // Each point becomes one PresetInfo with speed, duration, index and name, kept in response
      // order; three points give a presets list of size three, and an empty points list gives an
      // empty list.
      for (int i = 0; i < response.data.result.points.size(); i++) {
        presetInfo = new PresetInfo();
        presetInfo.setSpeed(response.data.result.points.get(i).speed);
        presetInfo.setDuration(response.data.result.points.get(i).duration);
        presetInfo.setIndex(response.data.result.points.get(i).presetIndex);
        presetInfo.setName(response.data.result.points.get(i).presetName);
        presets.add(presetInfo);
      }
      cruiseInfo.setPresets(presets);
      return cruiseInfo;
    }

    throw new BusinessException(9);
  }

  @Override
  public ResultBean setCruiseChannels(String deviceId, int deviceChan,
                                      List<Integer> index, int newPassword) throws BusinessException {
    // Sends a list of preset indexes on one channel in a single delPresetList request.
    delPresetList request = new delPresetList();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = index;

    // newPassword is the int given to g with the request.
    delPreset.Response response = (delPreset.Response) ApiClient2.d().g(request, newPassword);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // Code and desc come from the response object itself, not from response.data, which is only
    // checked for null.
    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.getCode());
    resultBean.setDesc(response.getDesc());
    return resultBean;
  }

  @Override
  public DeviceAlarmThreshold getAlarmThreshold(String showType, String type, int deviceType) throws BusinessException {
    return null;
  }

  @Override
  public SolarWorkMode getSolarWorkMode(Device device, int i) throws BusinessException {
    return null;
  }

  @Override
  public List<ServerInfo> listServers(int mode) throws BusinessException {
    // Builds a server-config request and sets its type field to an empty string before sending
    // through UserApiClient.
    GetServerConfig request = new GetServerConfig();
    request.data.type = "";

    // mode fills the int argument of g.
    GetServerConfig.Response response = (GetServerConfig.Response) UserApiClient.d().g(request, mode);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    List<ServerInfo> servers = new ArrayList<>();
    ServerInfo serverInfo;
    // Each service entry becomes one ServerInfo, with host stored as the ip; data holding two
    // services yields a list of two in the same order.
    for (int i = 0; i < response.data.services.size(); i++) {
      serverInfo = new ServerInfo();
      serverInfo.setType(response.data.services.get(i).type);
      serverInfo.setIp(response.data.services.get(i).host);
      serverInfo.setPort(response.data.services.get(i).port);
      servers.add(serverInfo);
    }

    return servers;
  }

  @Override
  public UniUserInfo.UserIcon getUserIcon(String pic, int phoneType) throws BusinessException {
    // Sends the pic value in an UpdateUserIcon request and returns the UserIcon that
    // ResponseMapper.L builds from the full response.
    UpdateUserIcon request = new UpdateUserIcon();
    request.data.pic = pic;

    // phoneType is passed as the int argument of g rather than placed in the request.
    UpdateUserIcon.Response response = (UpdateUserIcon.Response) ApiClient2.d().g(request, phoneType);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }

    return ResponseMapper.L(response);
  }

  @Override
  public boolean setDefenceAuth(String authCode, String deviceInfo,
                                int geoType) throws BusinessException {
    return false;
  }

  @Override
  public SolarWorkMode getSolarWorkModeByName(String s, int i) throws BusinessException {
    return null;
  }

  @Override
  public List<MaintainServiceInfo> listMaintainServices(int i) throws BusinessException {
    return null;
  }

  @Override
  public List<GearInfo> listGearsByChannel(String deviceId, String channelId,
                                           List<String> type, int pushEvent)
      throws BusinessException {
    // Requests gear info for one channel, passing the list of type strings through unchanged.
    GetGear request = new GetGear();
    request.data.deviceId = deviceId;
    request.data.chan = channelId;
    request.data.type = type;

    GetGear.Response response = (GetGear.Response) ApiClient2.d().g(request, pushEvent);
    // Returns the list ResponseMapper.p builds from data; a missing response or data becomes
    // BusinessException(9).
    if (response != null && response.data != null) {
      return ResponseMapper.p(response.data);
    }
    throw new BusinessException(9);
  }

  @Override
  public boolean setRebootEnable(String deviceChan, int rebootCtrl) throws BusinessException {
    return false;
  }

  @Override
  public ResultBean setPtzZoom(String deviceId, int deviceChan,
                               int index, int action) throws BusinessException {
    // Asks for a single preset index on one channel in a delPreset request; action is not in the
    // request but goes to g as its int argument.
    delPreset request = new delPreset();
    request.data.sn = deviceId;
    request.data.chan = deviceChan;
    request.data.index = index;

    delPreset.Response response = (delPreset.Response) ApiClient2.d().g(request, action);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // The ResultBean carries the code and desc read from the response object, after response.data
    // has been confirmed non-null.
    ResultBean resultBean = new ResultBean();
    resultBean.setCode(response.getCode());
    resultBean.setDesc(response.getDesc());
    return resultBean;
  }

  @Override
  public boolean setVideoSpeed(String newPassword, String deviceId, String deviceType,
                               String verifyPassword, int encrypt, int i1, int duration)
      throws BusinessException {
    return false;
  }

  @Override
  public boolean setVideoFrame(String oldPassword, String newPassword, int retryTimes, int num)
      throws BusinessException {
    return false;
  }

  @Override
  public List<VtoDeviceEntity> listVtoDevices(String deviceChan, int retryTime)
      throws BusinessException {
    return null;
  }

  @Override
  public boolean setVtoCallRing(String newPassword, String deviceId, int retryTimes,
                                int ctrl, String deviceChan, int bindId) throws BusinessException {
    return false;
  }

  @Override
  public void syncVtoState(String oldPassword, String newPassword, String deviceChan)
      throws BusinessException {
  }

  @Override
  public UniLoginInfo loginThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType,
                                        String authCode, int retryTimes) throws BusinessException {
    // The third-party account type supplies its type field and authCode is sent as given;
    // thirdAccountType must be non-null.
    ThirdAccountAuth request = new ThirdAccountAuth();
    request.data.type = thirdAccountType.type;
    request.data.authCode = authCode;

    ThirdAccountAuth.Response response = (ThirdAccountAuth.Response) UserApiClient.d().g(request, retryTimes);
    if (response == null || response.data == null) {
      throw new BusinessException(9);
    }
    // The full response, not only data, goes to ResponseMapper.J to form the login info.
    return ResponseMapper.J(response);
  }

  @Override
  public boolean setUniAccountStatus(UniAccountUniversalInfo accountInfo, int retryTimes)
      throws BusinessException {
    // Register usage takes the V2 request, which adds country and always sends the captcha
    // verification; every other usage takes the GetValidCode request.
    if (UniAccountUniversalInfo.Usage.Register == accountInfo.getUsage()) {
      GetValidCodeV2 request = new GetValidCodeV2();
      request.data.type = accountInfo.getAccountType().type;
      request.data.account = accountInfo.getAccount();
      // usage is sent as the enum constant's name, so Register becomes the string Register.
      request.data.usage = accountInfo.getUsage().name();
      request.data.areaCode = accountInfo.getAreaCode();
      request.data.country = accountInfo.getCountry();
      request.data.captchaVerification = accountInfo.getCaptchaVerification();
      GetValidCodeV2.Response response = (GetValidCodeV2.Response) UserApiClient.d().g(request, retryTimes);
      if (response == null) {
        throw new BusinessException(9);
      }
    } else {
      GetValidCode request = new GetValidCode();
      request.data.type = accountInfo.getAccountType().type;
      request.data.account = accountInfo.getAccount();
      request.data.usage = accountInfo.getUsage().name();
      request.data.areaCode = accountInfo.getAreaCode();
      // In this branch captcha verification is included only for ResetPassword; other usages send
      // none.
      if (UniAccountUniversalInfo.Usage.ResetPassword == accountInfo.getUsage()) {
        request.data.captchaVerification = accountInfo.getCaptchaVerification();
      }
      GetValidCode.Response response = (GetValidCode.Response) UserApiClient.d().g(request, retryTimes);
      // Both branches fail only on a null response and otherwise fall through to return true, so
      // the response content never affects the result.
      if (response == null) {
        throw new BusinessException(9);
      }
    }
    return true;
  }
}
