/*
 * Implements DeviceCloudApi by turning each call into one request object from the telberen client
 * API, filling its data fields from the arguments, and sending it through ApiClient2 or
 * UserApiClient with the caller's timeout. Every method that sends a request treats a null
 * response as failure and throws BusinessException with code 9; several also reject a response
 * whose data is null. Boolean methods that send a request return true on any other reply without
 * reading it. Structured replies become app entities either inline or through ResponseMapper and
 * ResponseConverter. The class has no fields, so calls share no state and need no particular
 * order. Methods that send nothing return a fixed value such as false, null, 0, an empty string or
 * list, or Boolean.TRUE.
 */
package app.device;

import com.talberel.retrofitlib.api.ApiClient2;
import android.text.TextUtils;
import com.telberen.client.api.cloud.message.DeleteDeviceAlarmMessage;
import com.telberen.client.api.cloud.message.GetApLinkageMessage;
import com.telberen.client.api.cloud.message.GetSystemMessageDetail;
import com.telberen.client.api.common.validcode.CheckImageValidCode;
import com.telberen.client.api.device.ability.AbilityEnableQuery;
import com.telberen.client.api.device.manage.GetCode;
import com.telberen.client.api.device.manager.UserDeviceBind;
import com.telberen.client.api.deviceuseroperate.tour.getTourList;
import com.telberen.client.api.things.control.StopSiren;
import com.telberen.client.api.things.ptz.PtzMove;
import com.telberen.client.api.things.record.GetLocalRecordBitmap;
import com.telberen.client.api.transfer.device.LightTimeSet;
import com.telberen.client.api.transfer.device.SearchLightWorkModeSet;
import com.telberen.client.api.transfer.doorbell.BellMusicQuery;
import com.telberen.client.api.transfer.wifi.WifiInfos;
import com.telberen.client.api.user.info.ModifyUserNickname;
import com.telberen.client.api.user.push.GetClientPushConfig;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SortMenuItem implements DeviceCloudApi {
    @Override
    public ArcPartUpgrade getPartUpgrade(String s, String s2, int i) throws BusinessException {
        return null;
    }

    @Override
    public boolean updateSmartDevice(UpdateSmartDevReq req, int i) {
        return false;
    }

    @Override
    public boolean setVideoFlip(String s, String s2, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setMotionRecord(String s, String s2, int i, boolean b, int i2) throws BusinessException {
        return false;
    }

    /**
     * Sends a LightTimeSet request for devId, with level written as a decimal string into
     * content.index (level 3 becomes "3"). Any non-null response counts as success, so callers see
     * either true or an exception, never false.
     */
    @Override
    public boolean setMotionLevel(String devId, int level, int timeOut) throws BusinessException {
        LightTimeSet api = new LightTimeSet();
        api.data.deviceId = devId;
        api.data.content.index = String.valueOf(level);
        LightTimeSet.Response response = ApiClient2.getInstance().request(api, timeOut);
        // A null response is the only failure this method checks; it surfaces as BusinessException
        // code 9 instead of a false return.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Follows the same steps as setMotionLevel but sends SearchLightWorkModeSet: mode is
     * stringified into content.index (mode 2 becomes "2"), and any non-null response yields true.
     */
    @Override
    public boolean setSearchLightWorkMode(String devId, int mode, int timeOut) throws BusinessException {
        SearchLightWorkModeSet api = new SearchLightWorkModeSet();
        api.data.deviceId = devId;
        api.data.content.index = String.valueOf(mode);
        SearchLightWorkModeSet.Response response = ApiClient2.getInstance().request(api, timeOut);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setPushSound(String s, String s2, String s3, String s4, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelLock(String s, String s2, String s3, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPirEnable(String s, String s2, boolean b) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSceneConfig(String s, String s2, String s3, String s4, String s5, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setLinkagePlan(String s, String s2, String s3, String s4, int i) throws BusinessException {
        return false;
    }

    @Override
    public String generateSignature(String s, String s2, String s3) throws BusinessException {
        return "";
    }

    /**
     * Fetches one message through UserApiClient rather than ApiClient2, with msgId and timeout
     * passed through unchanged.
     */
    @Override
    public UniSystemMessageInfo getSystemMessage(long msgId, int timeout) throws BusinessException {
        GetSystemMessageDetail apiBuild = new GetSystemMessageDetail();
        apiBuild.data.msgId = msgId;

        GetSystemMessageDetail.Response response = UserApiClient.getInstance().request(apiBuild, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // Copies the reply's id, title, content, image URL and URL into the entity unchanged; only
        // the time field is converted.
        UniSystemMessageInfo entity = new UniSystemMessageInfo();
        entity.setId(response.data.msgId);
        entity.setTitle(response.data.title);
        entity.setContent(response.data.content);
        entity.setImgURL(response.data.imgUrl);
        entity.setURL(response.data.url);
        // The raw time from the reply is passed through TimeUtils.getResponseStamp before it is
        // stored, so the entity holds a converted stamp rather than the reply's own value.
        entity.setTime(TimeUtils.getResponseStamp(response.data.time));
        return entity;
    }

    /**
     * Does nothing: the class holds no state, so there is nothing to release between init and
     * uninit.
     */
    @Override
    public void uninit() {

    }

    @Override
    public boolean setWakeupParams(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> list, String s, String s2, String s3, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCameraNightMode(String s, String s2, String s3, String s4, boolean b, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSwitchEnable(String s, String s2, String s3, boolean b, int i) throws BusinessException {
        return false;
    }

    /**
     * Sends a PtzMove request and reads only six arguments: deviceId, channelId, horizontal,
     * vertical, zoom and duration, besides the timeout. The remaining parameters are not sent.
     */
    @Override
    public boolean setDeviceSchedulePlan(DeviceEntity entity, String deviceId, String channelId, double horizontal, double vertical, double zoom, long duration,
                                         String lastTileDirection, String startDirection, int lastSpeed, String tileDirection, boolean lastPTZState, int gearStep, boolean newPTZState, int timeout) throws BusinessException {
        PtzMove api = new PtzMove();
        api.data.deviceId = deviceId;
        // Concatenating with "" turns a null channelId into the four-character string "null"
        // instead of leaving the field null.
        api.data.channelId = "" + channelId;
        api.data.vertical = vertical;
        api.data.horizontal = horizontal;
        api.data.zoom = zoom;
        api.data.duration = duration;
        PtzMove.Response response = ApiClient2.getInstance().request(api, timeout);
        // The request fails with code 9 when either the response or its data is null; otherwise
        // the method returns true without reading the data.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return true;
    }

    @Override
    public int getAlarmCount(String s, String s2, String s3, int i) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setFaceDetectRule(String s, String s2, String s3, int i) throws BusinessException {
        return false;
    }

    @Override
    public int getVideoTaskCount(String s, String s2, String s3, int i) throws BusinessException {
        return 0;
    }

    /**
     * Returns Boolean.TRUE for any list and string without sending a request, so callers never get
     * false or null here.
     */
    @Override
    public Boolean checkUsersExist(List<String> list, String s) throws BusinessException {
        return Boolean.TRUE;
    }

    /**
     * Sends a ModifyUserNickname request carrying nickName as the new nickname, with the given
     * timeout. Any non-null response gives true.
     */
    @Override
    public boolean setDevicePowerSave(String nickName, int timeout) throws BusinessException {
        ModifyUserNickname send = new ModifyUserNickname();
        send.data.nickname = nickName;
        ModifyUserNickname.Response response = ApiClient2.getInstance().request(send, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setDeviceMirror(String s, String s2, String s3, String s4, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceExpire(String s, String s2, String s3, String s4, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setWifiEnable(boolean isOn, String deviceId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcPartMute(String s, String s2, String s3, String s4, ArcPartInfo arcPartInfo, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setVideoMode(String deviceId, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends StopSiren with only the device id. A null response throws code 9; any other reply
     * yields true.
     */
    @Override
    public boolean stopSiren(String deviceId, int timeout) throws BusinessException {
        StopSiren api = new StopSiren();
        api.data.deviceId = deviceId;
        StopSiren.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public LinkedList<BlueCardInfo> listBlueCards(int i) throws BusinessException {
        return null;
    }

    /**
     * Requests WifiInfos for devId and rejects a null response or null data with code 9.
     * ResponseMapper builds the WifiConfig, so the WifiConfig fields depend on that mapper.
     */
    @Override
    public WifiConfig getWifiConfig(String devId, int timeOut) throws BusinessException {
        WifiInfos api = new WifiInfos();
        api.data.deviceId = devId;
        WifiInfos.Response response = ApiClient2.getInstance().request(api, timeOut);

        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toWifiConfig(response);
    }

    @Override
    public String getTokenByAccount(String s, String s2, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Sends CheckImageValidCode through UserApiClient with codeId, code and usage copied verbatim.
     * Returns true for any non-null response, and this method never inspects whether the code
     * matched.
     */
    @Override
    public boolean setUnbindNotify(String codeId, String code, String usage, int timeout) throws BusinessException {
        CheckImageValidCode check = new CheckImageValidCode();
        check.data.codeId = codeId;
        check.data.code = code;
        check.data.usage = usage;
        CheckImageValidCode.Response response = UserApiClient.getInstance().request(check, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }

        return true;
    }

    /**
     * Returns the shared immutable empty list from Collections, so a caller that tries to add to
     * the result gets an UnsupportedOperationException.
     */
    @Override
    public List<QueryRecordTypeResp> queryRecordTypes(QueryRecordTypeParam queryRecordTypeParam) throws BusinessException {
        return Collections.emptyList();
    }

    @Override
    public boolean setDeviceNotify(String s, String s2, String s3, String s4, int i, boolean b, String s5, int i2, int i3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCharge(String s, String s2, String s3, String s4, String s5, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setTimeDefenceEnable(String s, String s2, String s3, ArcTimeDefenceBean bean, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcPartLock(String s, String s2, String s3, String s4, ArcPartInfo arcPartInfo, int i) throws BusinessException {
        return false;
    }

    /**
     * Sends GetCode with devId placed in the DeviceInfo field and returns the code string from the
     * reply. That value can still be null when data is present but carries no code.
     */
    @Override
    public String getUserAlias(String devId, int timeOut) throws BusinessException {
        GetCode api = new GetCode();
        api.data.DeviceInfo = devId;
        GetCode.Response response = ApiClient2.getInstance().request(api, timeOut);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return response.data.code;
    }

    @Override
    public boolean setDoorBellTone(String s, String s2, String s3, String s4, String s5, int i) throws BusinessException {
        return false;
    }

    /**
     * Binds a device with UserDeviceBind. Only devId, userName, deviceKey, imei, longitude,
     * latitude, devUserName and devPwd go into the request; newBrand, language and timeZone do
     * not.
     */
    @Override
    public DeviceBindResult bindDevice(String devId, String userName, String deviceKey, String imei,
                                       String longitude, String latitude, String devUserName, String devPwd,
                                       String newBrand, String language, String timeZone, int timeout) throws BusinessException {
        UserDeviceBind api = new UserDeviceBind();
        api.data.deviceId = devId;
        // The userName argument is sent in the request's code field, not in a user-name field.
        api.data.code = userName;
        api.data.deviceKey = deviceKey;
        api.data.longitude = longitude;
        api.data.latitude = latitude;
        api.data.deviceUsername = devUserName;
        api.data.devicePassword = devPwd;
        api.data.imeiCode = imei;
        // As in getWifiConfig, a null response or null data is rejected before data is read
        // below.
        UserDeviceBind.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        DeviceBindResult bindResult = new DeviceBindResult();
        bindResult.setBindStatus(response.data.bindStatus);
        bindResult.setDeviceName(response.data.deviceName);
        bindResult.setUserAccount(response.data.userAccount);
        bindResult.setRecordSaveDays(response.data.recordSaveDays);
        bindResult.setStreamType(response.data.streamType);
        // service time comes in seconds and is passed on in days; "-1" and empty pass through
        bindResult.setServiceTime("-1".equals(response.data.seviceTime)
                ? response.data.seviceTime : TextUtils.isEmpty(response.data.seviceTime)
                ? "" : "" + Integer.valueOf(response.data.seviceTime)/ (24 * 3600));
        // Worked example: a seviceTime of "172800" becomes 172800 / 86400 = 2, giving "2". Integer
        // division truncates, so "100000" gives "1". A value that is not numeric makes
        // Integer.valueOf throw NumberFormatException before the result is returned.
        return bindResult;
    }

    /**
     * Queries the doorbell's ring tones with BellMusicQuery. A null response or null data throws
     * code 9, and ResponseMapper turns the reply into the RingsInfo list.
     */
    @Override
    public List<RingsInfo> listRings(String deviceId, int timeout) throws BusinessException {
        BellMusicQuery api = new BellMusicQuery();
        api.data.deviceId = deviceId;

        BellMusicQuery.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toRingsInfoList(response);
    }

    @Override
    public boolean setAccessPolicy(String productId, String channelId, String deviceId, String token, int access, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean bean, int i) throws BusinessException {
        return null;
    }

    /**
     * Reads the push configuration for one client. appId is sent as appKey and token as
     * clientPushId. The status, language, time format, sound, timezone offset and receive time
     * from the reply are copied into a new UniPushConfigInfo.
     */
    @Override
    public UniPushConfigInfo getPushConfig(String appId, String token, int timeOut) throws BusinessException {
        GetClientPushConfig api = new GetClientPushConfig();
        api.data.appKey = appId;
        api.data.clientPushId = token;
        GetClientPushConfig.Response response = ApiClient2.getInstance().request(api, timeOut);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        UniPushConfigInfo entity = new UniPushConfigInfo();
        entity.setStatus(response.data.status);
        entity.setLanguage(response.data.language);
        entity.setTimeFormat(response.data.timeFormat);
        entity.setSound(response.data.sound);
        entity.setTimezoneOffset(response.data.timezoneOffset);
        entity.setReceiveTime(response.data.receiveTime);
        return entity;
    }

    @Override
    public boolean setRecordStream(String s, String s2, int i, String s3, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPhoneVerified(String s, String s2, String s3) throws BusinessException {
        return false;
    }

    @Override
    public UserCompanyInfo getUserCompany(String s) throws BusinessException {
        return null;
    }

    @Override
    public boolean checkUserPassword(String appKey, String pwd, String nonce) throws BusinessException {
        return false;
    }

    /**
     * Sends DeleteDeviceAlarmMessage. The rights list goes out as alarmIds, userCode as channelId,
     * and deviceId as is. The password is not sent. Any non-null response returns true.
     */
    @Override
    public boolean setDeviceRights(String deviceId, String userCode, List<Long> rights, int timeout, String password) throws BusinessException {
        DeleteDeviceAlarmMessage api = new DeleteDeviceAlarmMessage();
        api.data.alarmIds = rights;
        api.data.channelId = userCode;
        api.data.deviceId = deviceId;
        DeleteDeviceAlarmMessage.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }

        return true;
    }

    @Override
    public String getDeviceSecret(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceNat(String s, String s2, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity deviceEntity, int i) throws BusinessException {
        return null;
    }

    @Override
    public AppUpgradeInfo getAppUpgradeInfo(String s, String s2, int i) throws BusinessException {
        return null;
    }

    @Override
    public boolean setPrivacy(String s, String s2, String s3, String s4, boolean b, int i) throws BusinessException {
        return false;
    }

    @Override
    public List<DeviceAppLogInfo> listAppLogs(String s, int i) throws BusinessException {
        return null;
    }

    @Override
    public boolean setSmsTemplate(String s, String s2, String s3, String s4, List<String> list, List<String> list2, SMSMode mode, int i, boolean b, int i2, boolean b2, int i3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTalk(DeviceEntity deviceEntity, int i, int i2, int i3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSensorSensitivity(String s, String s2, String s3, String s4, String s5, int i) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCloudSubscribe(String s, String s2, String s3) throws BusinessException {
        return false;
    }

    /**
     * Builds an AbilityEnableQuery from device-level ability types and per-channel ability lists,
     * sends it through ApiClient2, and passes both the request and the response to ResponseMapper
     * to build the result.
     */
    @Override
    public AbilityStatusInfo getAbilityStatus(String deviceId, List<String> device, Map<String, List<String>> channels, int timeout) throws BusinessException {
        AbilityEnableQuery api = new AbilityEnableQuery();
        api.data.deviceId = deviceId;
        // A null or empty device list adds no device elements. Each string otherwise becomes one
        // DeviceElement, in list order; for example ["A","B"] yields two elements with types A and
        // B.
        if (device != null && !device.isEmpty()) {
            for (String dev : device) {
                AbilityEnableQuery.RequestData.DeviceElement element = new AbilityEnableQuery.RequestData.DeviceElement();
                element.type = dev;
                api.data.device.add(element);
            }
        }
        // Each map key becomes one ChannelsElement, in the map's key iteration order. Each element
        // carries that key's list of ability types, and that list can be null if the map holds a
        // null value.
        if (channels != null && !channels.keySet().isEmpty()) {
            Iterator<String> iterator = channels.keySet().iterator();
            while (iterator.hasNext()) {
                String channelId = iterator.next();
                List<String> chnAbility = channels.get(channelId);
                AbilityEnableQuery.RequestData.ChannelsElement channelsElement = new AbilityEnableQuery.RequestData.ChannelsElement();
                // Channel keys must be decimal integers. A key "2" becomes channelId 2, while a
                // key such as "ch2" throws NumberFormatException before any request is sent.
                channelsElement.channelId = Integer.valueOf(channelId);
                channelsElement.type = chnAbility;
                api.data.channels.add(channelsElement);
            }
        }
        AbilityEnableQuery.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // The request object is handed to the mapper along with the response, so any change to how
        // api.data is filled also affects the result that is built.
        return ResponseMapper.toAbilityStatusInfo(api, response);
    }

    @Override
    public boolean createFaceDb(String deviceId, String deviceType, String token, String pwd, String faceDbName,
                                String description, String templateId, String templateName,
                                String futureUser, Map<String, List<Integer>> grantedOp,
                                Map<Integer, List<FaceDBInfo>> grantedUsers, int i,
                                String userId, String s3, int i2) throws BusinessException {

        return false;
    }

    /**
     * Fetches linkage messages with GetApLinkageMessage. The timestamp argument is sent as alarmId
     * and channelId as apId. Only a null response is rejected, and ResponseMapper converts
     * everything else.
     */
    @Override
    public List<UniLinkageMessageInfo> listLinkageMessages(String deviceId, String channelId, long timestamp, int timeout) throws BusinessException {
        GetApLinkageMessage api = new GetApLinkageMessage();
        api.data.alarmId = timestamp;
        api.data.apId = channelId;
        api.data.deviceId = deviceId;
        GetApLinkageMessage.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toLinkageMessageList(response);
    }

    @Override
    public List<DoorBellRefInfo> listDoorBellRefs(String deviceId, String userId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public DoorAccessTempPwdList listTempPasswords(String deviceId, String userId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceVisibility(String devId, String userName, String prvCloudId, String language, String timeZone, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Requests the PTZ tour list for device serial sn and channel chan. ResponseConverter, not
     * ResponseMapper, turns the tours into CruiseInfo objects.
     */
    @Override
    public List<CruiseInfo> listCruises(String sn, int chan, int timeout) throws BusinessException {
        getTourList api = new getTourList();
        api.data.sn = sn;
        api.data.chan = chan;
        getTourList.Response response = ApiClient2.getInstance().request(api, timeout);
        // Each level from response through data and result down to tours must be non-null. A reply
        // missing any of them throws code 9 rather than returning an empty list.
        if (response == null || response.data == null || response.data.result == null
                || response.data.result.tours == null) {
            throw new BusinessException(9);
        }

        return ResponseConverter.toCruiseInfoList(response.data.result.tours);
    }

    @Override
    public boolean setCmsConfig(String deviceId, String channelId, String userId, CMSInfo cmsInfo, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Asks for the local-record bitmap of one channel for the given year and month. ResponseMapper
     * turns the bitmap in the reply into a boolean array.
     */
    @Override
    public boolean[] queryRecordEventsByType(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException {
        GetLocalRecordBitmap api = new GetLocalRecordBitmap();
        api.data.deviceId = deviceId;
        api.data.channelId = channelId;
        api.data.year = year;
        api.data.month = month;
        // A null eventType sends an empty type string. Otherwise the enum's description is sent as
        // the type filter.
        api.data.type = eventType == null ? "" : eventType.getDescription();
        GetLocalRecordBitmap.Response response = ApiClient2.getInstance().request(api, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        // Both a null response and null data throw code 9. The bitmap itself is passed to the
        // mapper unchecked, so how a null bitmap is handled depends on ResponseMapper.
        return ResponseMapper.toRecordBitmap(response.data.bitmap);
    }
}
