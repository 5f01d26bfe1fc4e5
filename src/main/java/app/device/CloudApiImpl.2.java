/*
 * Turns the device-cloud interface's calls into server requests and their replies into app
 * entities. Each working method builds a typed request object, copies its arguments into the
 * request's data fields, and sends it through a singleton client: ApiClient2 for most calls,
 * UserApiClient for account calls. The caller's sequence or index value goes along with each
 * request. A reply that is null, or that lacks the parts a method reads, becomes a
 * BusinessException with code 9. Otherwise the method returns true or hands the reply to
 * ResponseMapper or ResponseConverter. The remaining interface methods return a constant without
 * building any request.
 */
package app.device;

import android.text.TextUtils;
import app.api.DeviceCloudApi;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.message.DeleteDeviceAlarmMessageByTime;
import com.telberen.client.api.cloud.message.DeleteVideoMessage;
import com.telberen.client.api.cloud.message.GetVideoMessageList;
import com.telberen.client.api.cloud.record.QueryCloudRecordBitmap;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.account.CheckAccountOwner;
import com.telberen.client.api.device.doorbell.LinkageAdd;
import com.telberen.client.api.device.doorbell.LinkageByDoorIdGet;
import com.telberen.client.api.device.time.TimeZoneConfigByDay;
import com.telberen.client.api.deviceuseroperate.preset.getPresetList;
import com.telberen.client.api.deviceuseroperate.preset.updatePreset;
import com.telberen.client.api.things.control.SetZoomFocus;
import com.telberen.client.api.things.media.SecretKeyDelete;
import com.telberen.client.api.things.ptz.PtzMove;
import com.telberen.client.api.things.record.GetLocalRecords;
import com.telberen.client.api.transfer.device.ChannelsSirenStart;
import com.telberen.client.api.transfer.doorbell.MusicVolumeSizeConfig;
import com.telberen.client.api.transfer.wifi.WifiCurrentConnectionInfo;
import com.telberen.client.api.transfer.wifi.WifiOperate;
import com.telberen.client.api.user.account.UnbindEmailOrPhone;
import com.telberen.client.api.user.push.UpdateClientPushConfig;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so calls share no state here and can come in any order; each method fetches the
 * client singleton on every call.
 */
public class CloudApiImpl implements DeviceCloudApi {
    @Override
    public boolean deleteMessages(List<Long> msgIdList, int sequence) throws BusinessException {

        // The list reference is placed directly into the request as its message ids; nothing here
        // filters, sorts or de-duplicates it.
        DeleteVideoMessage request = new DeleteVideoMessage();
        request.data.msgIds = msgIdList;
        DeleteVideoMessage.Response resp = (DeleteVideoMessage.Response) ApiClient2.getInstance().execute(request, sequence);
        // Only a missing reply counts as failure: the reply body is never read, so any non-null
        // response gives true.
        if (resp == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setVolumeLevel(String deviceId, int volume, int sequence) throws BusinessException {
        // The volume goes into content.percent unchanged, so any range limit must be kept by the
        // caller or the server.
        MusicVolumeSizeConfig request = new MusicVolumeSizeConfig();
        request.data.deviceId = deviceId;
        request.data.content.percent = volume;

        MusicVolumeSizeConfig.Response response = (MusicVolumeSizeConfig.Response) ApiClient2.getInstance().execute(request, sequence);
        // Both the reply and its data must be present; a reply whose data is null still throws
        // code 9, although nothing from data is read afterwards.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<RelateChimeInfo> listRelateChimes(String bellId, int sequence) throws BusinessException {
        LinkageByDoorIdGet request = new LinkageByDoorIdGet();
        request.data.doorId = bellId;
        LinkageByDoorIdGet.Response resp = (LinkageByDoorIdGet.Response) ApiClient2.getInstance().execute(request, sequence);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            // The anonymous TypeToken subclass keeps the generic element type
            // List<RelateChimeInfo>, which erasure would otherwise lose, so ResponseMapper.convert
            // can build RelateChimeInfo items instead of plain maps.
            List<RelateChimeInfo> results = (List<RelateChimeInfo>) ResponseMapper.convert(resp.data.infos, new TypeToken<List<RelateChimeInfo>>() {}.getType());
            // The bell id from the argument is stamped onto every item. If the conversion yields
            // null, null is returned, not an empty list. For example, querying bell "B1" with two
            // linkages returns two entries whose doorbell id is "B1".
            if(results != null) {
                for(RelateChimeInfo info : results) {
                    info.setDoorbellId(bellId);
                }
            }
            return results;
        }
    }


    @Override
    public boolean setMotionSensitivity(String deviceId, String chlId, int eventId, String alias, int sensitivity)
            throws BusinessException {
        return false;
    }

    @Override
    public boolean setLinkageEnable(String deviceId, String chlId, String name, String alias, boolean enable, int eventId)
            throws BusinessException {
        return false;
    }

    @Override
    public UniUserInfo getUserInfoByToken(String uniUserId, String code2AccessToken, String loginToken, String platform, int index)
            throws BusinessException {
        // Sent through UserApiClient, not ApiClient2. The arguments map by position: uniUserId to
        // account, code2AccessToken to signature, loginToken to password, platform to country.
        AccountUpGrade request = new AccountUpGrade();
        request.data.account = uniUserId;
        request.data.signature = code2AccessToken;
        request.data.password = loginToken;
        request.data.country = platform;
        AccountUpGrade.Response resp = (AccountUpGrade.Response) UserApiClient.getInstance()
                .execute(request, index);
        // Only a null reply throws; building the UniUserInfo from the full response is left to
        // ResponseConverter.toUniUserInfo.
        if (resp == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toUniUserInfo(resp);
        }
    }


    @Override
    public boolean setUserFlag(String uuid, String userId, int sequence) throws BusinessException {
        // Builds a SecretKeyDelete request. The uuid argument fills deviceId and userId fills
        // accessToken, and the reply must carry data for true to be returned.
        SecretKeyDelete request =new SecretKeyDelete();
        request.data.deviceId = uuid;
        request.data.accessToken = userId;
        SecretKeyDelete.Response resp = (SecretKeyDelete.Response)ApiClient2.getInstance().execute(request, sequence);
        if (resp == null || resp.data==null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public ResultBean doPtzControl(String sn, String name, int chan, int index, Boolean flag, int sequence) throws BusinessException {
        // Sends an updatePreset request keyed by sn and channel chan. The index identifies the
        // preset to update and name is its label.
        updatePreset request =new updatePreset();
        request.data.sn = sn;
        request.data.name = name;
        request.data.chan = chan;
        request.data.index = index;

        // Goes through executeForResult rather than execute, the only call here that does.
        updatePreset.Response resp = (updatePreset.Response)ApiClient2.getInstance().executeForResult(request, sequence);
        if (resp == null || resp.data==null) {
            throw new BusinessException(9);
        } else {
            // The result code is read from data.result and the description from the response
            // object itself. The caller gets both whatever the code says, and no exception is
            // thrown for a non-success code.
            ResultBean result = new ResultBean();
            result.setCode(resp.data.result.code);
            result.setDesc(resp.getDesc());
            return result;
        }
    }

    @Override
    public int addTempPassword(DoorAccessTempPasswordBean bean,int sequence) throws BusinessException {
        return -1;
    }

    @Override
    public boolean setPresetName(String deviceId, String channelId, int index, int type, String name, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public boolean[] queryRecordEvents(String deviceId, String chlId,int year, int month, RecordInfo.RecordEventType eventType,
                                       int sequence) throws BusinessException {
        // Year and month are sent exactly as given, with no validation or zero-basing here.
        QueryCloudRecordBitmap request = new QueryCloudRecordBitmap();
        request.data.deviceId = deviceId;
        request.data.channelId = chlId;
        request.data.year = year;
        request.data.month = month;
        // A null event type becomes an empty type string instead of failing, so the query is still
        // sent.
        request.data.type = eventType == null ? "" : eventType.getDescription();
        QueryCloudRecordBitmap.Response response = (QueryCloudRecordBitmap.Response) ApiClient2.getInstance().execute(request, sequence);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // ResponseMapper.parseBitmap turns the returned bitmap into the boolean array handed back
        // to the caller.
        return ResponseMapper.parseBitmap(response.data.bitmap);
    }

    @Override
    public List<AlarmPartEntity> listAlarmParts(String deviceId, String areaId, String partType, Integer page, int sequence) throws BusinessException {
        return null;
    }

    @Override
    public String hashText(String text) {
        return null;
    }

    @Override
    public Boolean verifyBindPhone(String account, String accountttype, String verifycode) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPermissionList(String deviceId, int chnId, String uniUserId, List<String> cIds, String caseToken, int sequence)
            throws BusinessException {
        return false;
    }

    @Override
    public boolean setTimeSection(String deviceId, String chlId, TimeSectionWithoutChannelIdInfo section, int sequence)
            throws BusinessException {
        return false;
    }

    @Override
    public CurWifiInfo getCurrentWifi(String deviceId, int index) throws BusinessException {
        // Only deviceId is sent. The whole response, not just its data, goes to
        // ResponseMapper.toCurWifiInfo once data is known to be present.
        WifiCurrentConnectionInfo request = new WifiCurrentConnectionInfo();
        request.data.deviceId = deviceId;
        WifiCurrentConnectionInfo.Response resp = (WifiCurrentConnectionInfo.Response)ApiClient2.getInstance()
                .execute(request, index);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toCurWifiInfo(resp);
    }

    @Override
    public List<RecordInfo> queryRecords(RecReqParams reqParams, int page, int queryChannel) throws BusinessException {
        return null;
    }

    @Override
    public boolean setShareStatus(int cloudDevicyId, String account, String accountType, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public String getMessageContent(long msgId, String method, int index) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcPartInfo> listParts(String deviceId, String chlId, String uniUserId, int sequence) throws BusinessException {
        return null;
    }

    @Override
    public int countPartUsers(String incidentId, String type, String shareSource, int sequence) throws BusinessException {
        return -1;
    }

    @Override
    public String getDeviceSn(String userId, String uuid) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceAlias(String deviceId, String chlId, String deviceName, String channelName, int index) throws BusinessException {
        return false;
    }

    @Override
    public boolean bindPhoneAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int sequence) throws BusinessException {
        // The info object and its account type are dereferenced at once, so a null argument or
        // null account type throws NullPointerException before any request is made.
        UnbindEmailOrPhone request = new UnbindEmailOrPhone();
        request.data.type = uniAccountUniversalInfo.getAccountType().type;
        request.data.account = uniAccountUniversalInfo.getAccount();
        request.data.validCode = uniAccountUniversalInfo.getValideCode();
        UnbindEmailOrPhone.Response response =(UnbindEmailOrPhone.Response) ApiClient2.getInstance().execute(request, sequence);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<RecordInfo> queryRecordsByPage(RecReqParams param, int page) throws BusinessException {
        // TextUtils.isEmpty is true for both null and "", so either case starts the type as "all".
        String type = param.getRecordEventType();
        if(TextUtils.isEmpty(type)) {
            type = "all";
        }

        // The checks compare param.getType(), not the event type read above. The first match
        // replaces the type, even a non-empty event type; if nothing matches, the event type or
        // "all" is kept. For example, a getType() equal to DeviceManual's description sends
        // "normal". TextUtils.equals tolerates a null getType().
        if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceEvent.getDescription())) {
            type = "videomotion";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceManual.getDescription())) {
            type = "normal";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.DeviceHeaderDetect.getDescription())) {
            type = "human";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeHuman.getDescription())) {
            type = "smdTypeHuman";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeVehicle.getDescription())) {
            type = "smdTypeVehicle";
        } else if(TextUtils.equals(param.getType(), RecordInfo.RecordEventType.SmdTypeHumanAndVehicle.getDescription())) {
            type = "smdTypeHumanAndVehicle";
        }

        GetLocalRecords request = new GetLocalRecords();
        request.data.deviceId = param.getDeviceSn();
        // Concatenating with "" turns the numeric channel into its decimal string, so channel 3 is
        // sent as "3".
        request.data.channelId = param.getChannelNum() + "";
        request.data.type = type;
        // Start and end times go through TimeUtils.getNewRequestTime to reach the server's time
        // format; both ends use the same conversion.
        request.data.beginTime = TimeUtils.getNewRequestTime(param.getStartTime());
        request.data.endTime = TimeUtils.getNewRequestTime(param.getEndTime());
        // Paging comes from the params' start and limit. The page argument is only the value
        // passed to execute, not a field of the request.
        request.data.start = param.getStart();
        request.data.limit = param.getLimit();
        GetLocalRecords.Response response =( GetLocalRecords.Response )ApiClient2.getInstance()
                .execute(request, page);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // The original params go to the mapper along with the records, so each RecordInfo can be
        // completed from the request's device and channel values.
        return ResponseMapper.toRecordInfoList(response.data.records, param);
    }

    @Override
    public boolean saveDeviceCardList(DeviceEntity deviceEntity, String deviceId, String version, String token, String localIP, List<String> subDeviceNum, List<Integer> channelNum, List<String> channelName, int index)
            throws BusinessException {
        return false;
    }

    @Override
    public Boolean confirmOperation(Boolean isUpdateEmail, String email, String newEmail, String validCode) throws BusinessException {
        return true;
    }

    @Override
    public boolean modifyNickname(String deviceId, String channelId, String nickname) throws BusinessException {
        return false;
    }

    @Override
    public String getFirmwareVersion(String uniDeviceId, int index) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceConfigItem(String sn, String areaname, String areaIndex, String timezone, String dayStart, String dayEnd, int sequence) throws BusinessException {
        // The areaname argument fills deviceId, and areaIndex and timezone are copied through.
        TimeZoneConfigByDay request = new TimeZoneConfigByDay();
        request.data.deviceId = areaname;
        request.data.areaIndex = areaIndex;
        request.data.timeZone = timezone;
        // Sun times are sent only as a pair. If either is null or empty, neither field is set; for
        // example, dayStart "06:00" with an empty dayEnd sends no sun times at all.
        if(!TextUtils.isEmpty(dayStart) && !TextUtils.isEmpty(dayEnd)) {
            request.data.beginSunTime = dayStart;
            request.data.endSunTime = dayEnd;
        }
        TimeZoneConfigByDay.Response response = ( TimeZoneConfigByDay.Response)ApiClient2.getInstance()
                .execute(request, sequence);
        // Only a null reply fails; otherwise the result is true regardless of the reply's
        // contents.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public ArrayList<PresetInfo> listPresets(String sn, int chan, int page, int pageSize, int index) throws BusinessException {
        // Paging is done by the server: page and pageSize are passed through untouched, and the
        // index argument is the value passed to execute.
        getPresetList request = new getPresetList();
        request.data.sn = sn;
        request.data.chan = chan;
        request.data.page = page;
        request.data.pageSize= pageSize;

        getPresetList.Response response =( getPresetList.Response )ApiClient2.getInstance()
                .execute(request, index);
        // All three levels, reply, data and result, are checked before presets is read. The
        // presets list itself may still be null when it reaches
        // ResponseConverter.toPresetInfoList.
        if (response == null || response.data == null || response.data.result==null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toPresetInfoList(response.data.result.presets);
    }

    @Override
    public boolean setTemperatureThreshold(String deviceId, String channelId, String type, double value, int sequence)
            throws BusinessException {
        // Builds a SetZoomFocus request, with value carried as zoomFocus and type copied as given.
        SetZoomFocus request = new SetZoomFocus();
        request.data.deviceId = deviceId;
        // String concatenation makes a null channelId the text "null" instead of throwing.
        request.data.channelId = "" + channelId;
        request.data.type = type;
        request.data.zoomFocus = value;
        PtzMove.Response resp = (PtzMove.Response) ApiClient2.getInstance().execute(request, sequence);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setSmsMode(String deviceId, String chlId, String key, int streamingType, String UUID, List<String> sender, List<String> payload, SMSMode smsMode,
            int limitation, boolean estimate, int period, boolean compensation, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAlarmDelay(String srcDeviceId, int compoId, String relationType, int delayTime) throws BusinessException {
        return false;
    }

    @Override
    public CheckAccountOwnerInfo checkAccountOwner(String account, String country, String mobileType, int sequence) throws BusinessException {
        // Account checks use UserApiClient, and the country argument fills areaCode.
        CheckAccountOwner request = new CheckAccountOwner();
        request.data.account = account;
        request.data.areaCode = country;
        CheckAccountOwner.Response response =(CheckAccountOwner.Response) UserApiClient.getInstance()
                .execute(request, sequence);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Copies the three flags one by one into a new CheckAccountOwnerInfo, so callers never
        // hold the raw response.
        CheckAccountOwnerInfo accountOwnerInfo = new CheckAccountOwnerInfo();
        accountOwnerInfo.setUpgradeable(response.data.upgradeable);
        accountOwnerInfo.setImouRegister(response.data.imouRegister);
        accountOwnerInfo.setNotExist(response.data.isNotExist);
        return accountOwnerInfo;
    }

    @Override
    public boolean setDeviceOwner(String bindCode, String loginToken, String deviceId, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateContact(String deviceId, String channelId, String name, String phone, String email, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public List<VtoCallRecord> listVtoCallRecords(int count, String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public void reportLog(String deviceId, String channelId, String url, String filePath, String type, String eventTime, String content, int sequence) {
        // ApiClient2.init receives the device-side fields, then UserApiClient.init receives
        // channelId with the same sequence. Neither call's result is checked and no exception is
        // declared, so a caller cannot tell from this method whether it took effect.
        ApiClient2
                .getInstance()
                .init(deviceId, url, filePath, type, eventTime, content, sequence);
        UserApiClient
                .getInstance()
                .init(channelId, sequence);
    }

    @Override
    public boolean setUserRoles(String doorId, List<String> userIds, int index) throws BusinessException {
        // Builds a LinkageAdd request: doorId names the door and the userIds list goes in as
        // bellIds. This is the write counterpart of the door-id lookup in listRelateChimes.
        LinkageAdd request = new LinkageAdd();
        request.data.doorId = doorId;
        request.data.bellIds = userIds;
        LinkageAdd.Response resp = (LinkageAdd.Response)ApiClient2.getInstance()
                .execute(request, index);
        // The reply and its data must both be present; the data's contents are not read.
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setVtoPassword(String deviceId, String channelId, String beginTime, String endTime, int index) throws BusinessException {
        // Sends a DeleteDeviceAlarmMessageByTime request covering the beginTime to endTime range
        // for one device channel. The time strings are passed exactly as given.
        DeleteDeviceAlarmMessageByTime request = new DeleteDeviceAlarmMessageByTime();
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.channelId = channelId;
        request.data.deviceId = deviceId;
        DeleteDeviceAlarmMessageByTime.Response response =(DeleteDeviceAlarmMessageByTime.Response) ApiClient2.getInstance()
                .execute(request, index);
        // Only a null reply throws; the reply body is not inspected.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatus(String deviceId, String channelId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setPlanSchedule(String deviceId, String channelId, int planId, List<Integer> planIdList, int sequence)
            throws BusinessException {
        return false;
    }

    @Override
    public boolean setSiaProtocol(String deviceId, String chlId, String eventKey, String type, String url, boolean premise, int readTimeOut, int conTimeOut)
            throws BusinessException {
        return false;
    }

    @Override
    public boolean setDevicePush(String deviceId, String type, int enable, boolean alarmType, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public boolean setUpnpConfig(String deviceId, UPnPResult uPn) throws BusinessException {
        return false;
    }

    @Override
    public int getUnreadCount(String deviceId) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setCloudRecordMode(String deviceId, String mode, String value, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public String getServerAddress(String deviceId, String channelId, String type, int index) throws BusinessException {
        return null;
    }

    @Override
    public boolean setQualityChannel(String key, String type, String deviceId, String uniDeviceId, String modelName, int sequence) throws BusinessException {
        // The mapping is positional and must be kept by callers: key becomes deviceId, deviceId
        // becomes BSSID, type becomes SSID, uniDeviceId becomes link, and modelName becomes
        // password.
        WifiOperate request = new WifiOperate();
        request.data.deviceId = key;
        request.data.content.BSSID = deviceId;
        request.data.content.SSID = type;
        request.data.content.link = uniDeviceId;
        request.data.content.password = modelName;
        WifiOperate.Response response =(WifiOperate.Response) ApiClient2.getInstance()
                .execute(request, sequence);
        // Only a null reply throws; any other reply gives true.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setCruiseList(String appKey,
                               String clientPushId, String language, String timeFormat,
                               String sound, int status, int timezoneOffset, List<String> receiveTime, int sequence) throws BusinessException {
        // Every argument is copied one to one into UpdateClientPushConfig. The receiveTime list is
        // placed as given, and timezoneOffset is sent in whatever unit the caller used.
        UpdateClientPushConfig request = new UpdateClientPushConfig();
        request.data.appKey = appKey;
        request.data.clientPushId = clientPushId;
        request.data.language = language;
        request.data.timeFormat = timeFormat;
        request.data.sound = sound;
        request.data.status = status;
        request.data.timezoneOffset = timezoneOffset;
        request.data.receiveTime = receiveTime;
        UpdateClientPushConfig.Response response = (UpdateClientPushConfig.Response)ApiClient2.getInstance()
                .execute(request, sequence);
        // Success is judged only by a non-null reply.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public List<VideoMessageInfo> listVideoMessages(long msgId, String deviceId, String chlId, int category, int sequence) throws BusinessException {
        // msgId anchors the list and the category argument fills the request's count field, so the
        // value passed as category sets how many messages are asked for.
        GetVideoMessageList request = new GetVideoMessageList();
        request.data.msgId = msgId;
        request.data.count = category;
        request.data.channelId = chlId;
        request.data.deviceId = deviceId;
        GetVideoMessageList.Response response =(GetVideoMessageList.Response) ApiClient2.getInstance()
                .execute(request, sequence);
        // Unlike most methods here, data is not checked before the reply is passed on; the whole
        // response goes to ResponseMapper.toVideoMessageList.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toVideoMessageList(response);
        }
    }

    @Override
    public SoundCameraStatusInfo queryChannelSoundStatus(String deviceId, String clientLocalTime, List<Integer> channelList, int sequence)
            throws BusinessException {
        // The channel list goes into content.channels, and clientLocalTime is sent in the string
        // form the caller supplies.
        ChannelsSirenStart startReq = new ChannelsSirenStart();
        startReq.data.deviceId = deviceId;
        startReq.data.content.clientLocalTime = clientLocalTime;
        startReq.data.content.channels = channelList;
        ChannelsSirenStart.Response response = (ChannelsSirenStart.Response)ApiClient2.getInstance().execute(startReq, sequence);
        // The reply must contain at least one channel entry, because the countdown is read from
        // index 0. An empty channels list throws code 9 rather than returning a status with no
        // time.
        if (response == null || response.data == null || response.data.channels == null || response.data.channels.isEmpty()) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo info = new SoundCameraStatusInfo();
            // Only the first channel's time is kept even when several channels were requested. For
            // example, a reply listing channels 1 and 2 yields channel 1's countdown.
            info.setCountDownTime(response.data.channels.get(0).time);
            // The reply's clientLocalTime string is converted to a timestamp with
            // TimeUtils.changeTimeStrToStamp; it is not copied back from the argument.
            info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            return info;
        }
    }

    @Override
    public boolean setSoundEnable(String deviceId, String channelId, String key, String actionParmaString, boolean enable, int sequence) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPirMode(String deviceId, int version, String serviceType, List<String> commands, String deviceType, int serviceMap) throws BusinessException {
        return false;
    }



}
