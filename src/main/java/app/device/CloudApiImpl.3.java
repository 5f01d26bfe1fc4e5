/*
 * Bridges device and account operations to cloud requests: each working method builds a request
 * object from the telberen client API, fills its data fields from the arguments, sends it through a
 * client singleton with the caller's timeout, then either throws BusinessException(9) when the
 * response or its data is missing or maps the response into a mobilecommon entity. Almost every
 * request goes through ApiClient2.getInstance(); only getAccountToken uses
 * UserApiClient.getInstance(). Mapping is done inline or handed to ResponseMapper or
 * ResponseConverter, each call going to the helper written for its response type. The class holds
 * no fields, so calls share no state and need no order; many overrides send nothing and return a
 * fixed null, false or zero.
 */
package app.device;

import android.text.TextUtils;
import app.api.DeviceCloudApi;
import com.telberen.client.api.cloud.message.DeleteApAlarmMessage;
import com.telberen.client.api.cloud.message.GetUserPushMessageList;
import com.telberen.client.api.cloud.record.DeleteCloudRecordByRecordIds;
import com.telberen.client.api.cloud.record.QueryCloudRecords;
import com.telberen.client.api.common.validcode.CheckValidCode;
import com.telberen.client.api.dclouduser.help.UploadImageForFeedback;
import com.telberen.client.api.deviceuseroperate.localRecord.planQuery;
import com.telberen.client.api.deviceuseroperate.preset.checkName;
import com.telberen.client.api.deviceuseroperate.preset.turn;
import com.telberen.client.api.dmss.manage.UserDeviceModify;
import com.telberen.client.api.dmss.manage.UserDevicesGet;
import com.telberen.client.api.things.enable.TransferGetEnable;
import com.telberen.client.api.transfer.device.SearchLightTimeSectionGet;
import com.telberen.client.api.transfer.device.SirenLightsStatusQuery;
import com.telberen.client.api.transfer.upgrade.UpgradePercentGet;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import java.util.ArrayList;
import java.util.List;

// Implements the device cloud API by sending requests through the API clients and mapping their responses.
public class CloudApiImpl implements DeviceCloudApi {

    /**
     * Sends a TransferGetEnable query for the device, channel and type and turns the reported
     * enable string into a boolean. Only the exact, case-sensitive value "on" yields true, so
     * "off" and "ON" both give false. A null response, null data or a null or empty enable string
     * throws BusinessException(9) instead of returning false, so callers can tell a failed query
     * from a switched-off feature.
     */
    @Override
    public boolean setDeviceSecret(String deviceId, String channelId, String type, int timeout) throws BusinessException {
        TransferGetEnable enableReq = new TransferGetEnable();
        enableReq.data.deviceId = deviceId;
        enableReq.data.channelId = channelId;
        enableReq.data.type = type;

        // The cast assumes ApiClient2 returns the response type that matches the request; any
        // other type raises ClassCastException here rather than the BusinessException below.
        TransferGetEnable.Response response = (TransferGetEnable.Response)ApiClient2.getInstance().sendRequest(enableReq, timeout);
        if (response == null || response.data == null || TextUtils.isEmpty(response.data.enable))
            throw new BusinessException(9);
        else
            return "on".equals(response.data.enable);
    }

    /**
     * Sends a preset turn request addressed by serial number, channel and preset index and wraps
     * the outcome in a ResultBean. Code and description come from the response envelope through
     * getCode and getDesc, unlike setFaceDetect, which reads them from the nested data.result;
     * here data is only checked for null and never read.
     */
    @Override
    public ResultBean setBatchCommand(String sn, int channel, int index, List<String> list, int timeout) throws BusinessException {
        turn turnRequest = new turn();
        turnRequest.data.sn = sn;
        turnRequest.data.chan = channel;
        turnRequest.data.index = index;

        turn.Response response = (turn.Response) ApiClient2.getInstance().sendRequest(turnRequest, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // A new ResultBean is built on every call, so a caller can keep or change it without
            // affecting later results.
            ResultBean result = new ResultBean();
            result.setCode(response.getCode());
            result.setDesc(response.getDesc());
            return result;
        }
    }

    /**
     * Queries light time sections with SearchLightTimeSectionGet, placing the channel list inside
     * data.content rather than directly on data, and hands the whole response to
     * ResponseMapper.toLightTimeSectionInfo for conversion.
     */
    @Override
    public LightTimeSectionInfo getSearchLightTimeSection(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        SearchLightTimeSectionGet sectionReq = new SearchLightTimeSectionGet();
        sectionReq.data.deviceId = deviceId;
        sectionReq.data.content.channels = channels;
        SearchLightTimeSectionGet.Response response = (SearchLightTimeSectionGet.Response) ApiClient2.getInstance().sendRequest(sectionReq, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toLightTimeSectionInfo(response);
        }
    }

    /**
     * Yields the same LightTimeSectionInfo type as getSearchLightTimeSection but through a
     * different request, planQuery, where the device id is written into the sn field and the
     * channels sit directly on data. Conversion goes to ResponseConverter rather than
     * ResponseMapper, so a change to either result format belongs in the helper that matches its
     * request.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSectionInfo(String deviceId, List<Integer> channels, int timeout) throws BusinessException {
        planQuery planQueryReq = new planQuery();
        planQueryReq.data.sn = deviceId;
        planQueryReq.data.channels = channels;
        planQuery.Response response = (planQuery.Response) ApiClient2.getInstance().sendRequest(planQueryReq, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toLightTimeSectionInfo(response);
        }
    }

    @Override
    public LightTimeSectionInfo getLightTimeByRange(String deviceId, List<Integer> channels, String channelId, String type, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Sends a preset checkName request with serial number, name and index, and builds the
     * ResultBean from the code and description nested in response.data.result. A null response or
     * null data throws BusinessException(9) before any field is read.
     */
    @Override
    public ResultBean setFaceDetect(String sn, int channel, String name, int index, int timeout) throws BusinessException {
        checkName checkNameRequest = new checkName();
        checkNameRequest.data.sn = sn;
        checkNameRequest.data.name = name;
        checkNameRequest.data.index = index;

        checkName.Response response = (checkName.Response) ApiClient2.getInstance().sendRequest(checkNameRequest, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            ResultBean result = new ResultBean();
            result.setCode(response.data.result.code);
            result.setDesc(response.data.result.desc);
            return result;
        }
    }

    /**
     * Queries cloud records for one device channel within a time window and maps them back into
     * RecordInfo objects. Both time bounds pass through TimeUtils.getNewRequestTime before
     * sending, and count and type are copied from params unchanged. The params object is passed to
     * ResponseMapper.toRecordInfoList along with the returned records.
     */
    @Override
    public List<RecordInfo> queryRecordsByType(RecReqParams params, int timeout) throws BusinessException {
        QueryCloudRecords queryCloudRecordsReq = new QueryCloudRecords();
        queryCloudRecordsReq.data.deviceId = params.getDeviceSn();
        // String concatenation turns the channel number into its decimal text, so channel 3 is
        // sent as "3" and channel 0 as "0".
        queryCloudRecordsReq.data.channelId = (params.getChannelNum() + "");
        queryCloudRecordsReq.data.localBeginTime = TimeUtils.getNewRequestTime(params.getStartTime());
        queryCloudRecordsReq.data.localEndTime = TimeUtils.getNewRequestTime(params.getEndTime());

        // The request always carries -1L as its record id, whatever params holds; the record id
        // from params appears only in the debug log below.
        queryCloudRecordsReq.data.recordId = -1L;
        queryCloudRecordsReq.data.count = params.getCount();
        queryCloudRecordsReq.data.type = params.getType();
        LogUtil.d("SaasService", "recordId=" + params.getRecordId());
        QueryCloudRecords.Response response = (QueryCloudRecords.Response) ApiClient2.getInstance().sendRequest(queryCloudRecordsReq, timeout);
        // Only a missing response or missing data throws; if data is present, its records field is
        // handed to the mapper as it stands.
        if (response != null && response.data != null) {
            return ResponseMapper.toRecordInfoList(response.data.records, params);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceLanguage(String type, String deviceId, String channelId, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Reads siren and light state for a device in one SirenLightsStatusQuery call, sending the
     * caller's local time inside data.content. The device id in the result is copied from the
     * argument, not from the response, and the countdown time is copied without any unit change.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String clientLocalTime, int timeout) throws BusinessException {
        SirenLightsStatusQuery req = new SirenLightsStatusQuery();
        req.data.deviceId = deviceId;
        req.data.content.clientLocalTime = clientLocalTime;
        SirenLightsStatusQuery.Response response = (SirenLightsStatusQuery.Response) ApiClient2.getInstance().sendRequest(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo info = new SoundCameraStatusInfo();
            info.setDeviceId(deviceId);
            info.setCountDownTime(response.data.time);
            // The local time comes back as a string and is converted to a timestamp by
            // TimeUtils.changeTimeStrToStamp before it is stored.
            info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            // Each light flag is true only when the response says exactly "on"; null or any other
            // value gives false, because "on".equals(null) returns false and does not throw.
            info.setWhiteLightOn("on".equals(response.data.whiteLight));
            info.setSearchLightOn("on".equals(response.data.searchLight));
            return info;
        }
    }

    @Override
    public int queryTimeOffset(String deviceId, String channelId, String soundLight, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public boolean setDeviceLocked(DeviceEntity deviceEntity, int status, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SolarIPCStorage getSolarStorage(Device device, String str, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setNvrChannels(String str, String str2, String str3, List<DeviceNvrInfoBean> list, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<Integer> listChannelIds(String str, String str2, String str3, int offset, int limit) throws BusinessException {
        return null;
    }

    @Override
    public boolean setOnlineNotify(String str, String str2, String str3, String command, int timeout) throws BusinessException {
        return false;
    }


    /**
     * Delegates to listChannelMessages with the same parameter list and timeout, passing an empty
     * string as the middle argument.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listLatestChannelMessages(List<UniChannelLatestMessageParams> paramsList, int timeout) throws BusinessException {
        return listChannelMessages(paramsList, "", timeout);
    }

    /**
     * Exchanges an account and its validation code for an access token using a CheckValidCode
     * request, which is sent through UserApiClient rather than ApiClient2. Account type, account,
     * code and area code are copied from the same UniAccountUniversalInfo. A null response throws
     * BusinessException(9).
     */
    @Override
    public String getAccountToken(UniAccountUniversalInfo uniAccountUniversalInfo, int timeout) throws BusinessException {
        CheckValidCode validCode = new CheckValidCode();
        validCode.data.type = uniAccountUniversalInfo.getAccountType().type;
        validCode.data.account = uniAccountUniversalInfo.getAccount();
        validCode.data.validCode = uniAccountUniversalInfo.getValideCode();
        // name() gives the enum constant's identifier exactly as declared, not any display text a
        // toString override might return.
        validCode.data.usage = uniAccountUniversalInfo.getUsage().name();
        validCode.data.areaCode = uniAccountUniversalInfo.getAreaCode();
        CheckValidCode.Response response = (CheckValidCode.Response) UserApiClient.getInstance().sendRequest(validCode, timeout);
        
        if(response == null) {
            throw new BusinessException(9);
        }
        return response.data.accessToken;
    }

    @Override
    public boolean setVideoStream(String str, int i, String str2, String str3, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public CommonRegionDetectionBean detectCommonRegion(String sn, int entType, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAuthPassword(String str, String str2, String str3, String str4, boolean z, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ThirdLoginUserInfo thirdLogin(String str, String str2, String str3, String str4, int timeout, String str5) throws BusinessException {
        return null;
    }

    @Override
    public ArcWifiConnectResult connectWifi(DeviceEntity deviceEntity, String str, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setSceneMode(boolean isPartition, String deviceId, String plane, String sceneNum, String sceneName, String sceneType, int timeout, int status) throws BusinessException {
        return false;
    }

    @Override
    public ArcDeviceInfo createArcDevice(ArcDeviceReq arcDeviceReq, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcAccount(String str, String apn, String userName, String password, String str5, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAlarmOutput(String str, String type, String str3, String alarmOutput, int status, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcUser(String str, String str2, String str3, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ArcSIAProtocolBean> listSiaProtocols(String str, String str2, String str3, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setPrivacyMode(String changedItem, String state, String changedItem3, String priMsgCommonCustom, boolean changedItem2, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public DeviceAndChannelEntityList listDevicesByChannel(String str, int i) throws BusinessException {
        return null;
    }

    @Override
    public boolean setNotificationSwitch(String str, String str2, String str3, String str4, boolean z, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String str, int i) throws BusinessException {
        return null;
    }

    @Override
    public boolean resetDeviceAlarm(String str, String str2, String str3, int i, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcPartAlarm(String str, String str2, String str3, String str4, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SubscribeFullBean getSubscribeInfo(String str, String str2, String str3, String str4, int timeout) throws BusinessException {
        return null;
    }
    
    @Override
    public List<Integer> listSceneIds(String str) throws BusinessException {
        return null;
    }

    @Override
    public List<TimeZoneEntity> listTimeZones() throws BusinessException {
        return null;
    }

    @Override
    public UploadImageBean uploadAvatar(String str, String str2, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setSensorMode(String str, String str2, int i, String sensorId, int mode) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAreaRoom(String str, String str2, String str3, String str4, String str5, String str6, String str7, AreaRoomBean areaRoomBean, String sensorId, String str9, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getFaceImageUrl(String str, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setButtonElements(String str, String str2, String str3, String sensorId, List<ButtonElement> mode, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setFaceMode(String str, int i, String str2, int i2, String str3, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<ScanWifiInfoElement> scanWifiList(DeviceEntity deviceEntity, String str, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Fetches the device list with a UserDevicesGet request that is sent exactly as constructed,
     * with no fields set, then converts it with ResponseMapper.toLocalDeviceList. Unlike most
     * methods here, a null deviceList also throws BusinessException(9); an empty list passes the
     * check and reaches the mapper.
     */
    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int timeout) throws BusinessException {
        UserDevicesGet userDevicesGet = new UserDevicesGet();
        UserDevicesGet.Response response = (UserDevicesGet.Response) ApiClient2.getInstance().sendRequest(userDevicesGet, timeout);
        if (response != null && response.data != null && response.data.deviceList != null) {
            return ResponseMapper.toLocalDeviceList(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceRole(Device device, int roleId) throws BusinessException {
        return false;
    }

    @Override
    public List<VtoDoorRecord> listVtoDoorRecords(int i, String str) throws BusinessException {
        return null;
    }

    @Override
    public boolean setWifiConfigItems(String str, String str2, String str3, int i, String str4, String str5, int i2, String str6, String str7, int i3, int i4) throws BusinessException {
        return false;
    }

    @Override
    public boolean setMessageRecordMode(String cloudIp, String str2, int cloudPort, int i, int i2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPtzSpeed(String str, String str2, int i, String str3, int i2) throws BusinessException {
        return false;
    }

    /**
     * Sends a DeleteApAlarmMessage request carrying the alarm ids for the given device and apId.
     * The response body is never read, so any non-null response yields true; only a null response
     * throws BusinessException(9).
     */
    @Override
    public boolean setSubscribeChannels(String deviceId, String apId, List<Long> alarmIds, int timeout) throws BusinessException {
        DeleteApAlarmMessage request = new DeleteApAlarmMessage();
        request.data.apId = apId;
        request.data.deviceId = deviceId;
        request.data.alarmIds = alarmIds;
        if (ApiClient2.getInstance().sendRequest(request, timeout) == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<SceneListBean> listScenes(String str, String str2, String str3, ArcPartInfo arcPartInfo, List<Integer> list, IndexInfo indexInfo, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Delegates to listGearsByChannel with null in the second position, passing serial code, type
     * names and timeout through unchanged.
     */
    @Override
    public List<GearInfo> listGears(String snCode, List<String> typeName, int timeout) throws BusinessException {
        return listGearsByChannel(snCode, null, typeName, timeout);
    }

    /**
     * Passes msgId and count straight into a GetUserPushMessageList request and hands the whole
     * response to ResponseMapper.toUserPushMessageList. Only a null response throws
     * BusinessException(9); a response whose data is null still reaches the mapper.
     */
    @Override
    public List<UniUserPushMessageInfo> listUserPushMessages(long msgId, int count, int timeout) throws BusinessException {
        GetUserPushMessageList request = new GetUserPushMessageList();
        request.data.msgId = msgId;
        request.data.count = count;
        GetUserPushMessageList.Response response = (GetUserPushMessageList.Response) ApiClient2.getInstance().sendRequest(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toUserPushMessageList(response);
    }

    @Override
    public ArrayList<DDNSConfig> listDdnsConfigs(String sn) throws BusinessException {
        return null;
    }

    @Override
    public QueryRingNumInfo getRingNum(String sn, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setLocationEnable(String str, String str2, String str3, boolean b, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public BreakMessageInfo getBreakMessage(String sn, String deviceId, String channelId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcExternalInput(String str, String str2, String str3, String str4, ArcPartInfo arcPartInfo, ArcExternalInputBean arcExternalInputBean, boolean b, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setStorageQuota(String str, String str2, int i, int i2, int i3, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Deletes cloud records in one request: each RecordInfo contributes an element holding its id
     * and region, added in list order, while device, channel and type apply to the whole batch. An
     * empty list sends a request with no elements; a null list throws NullPointerException in the
     * loop before anything is sent. Success means only that response and data are non-null, and
     * nothing in the response is read.
     */
    @Override
    public boolean deleteRecords(List<RecordInfo> recordInfo, String deviceId, String channelId, String type, int timeout) throws BusinessException {
        DeleteCloudRecordByRecordIds request = new DeleteCloudRecordByRecordIds();
        for (RecordInfo record : recordInfo) {
            // A fresh element is created per record so that entries stay independent; reusing one
            // instance would leave every entry holding the last record's id and region.
            DeleteCloudRecordByRecordIds.RequestData.RecordsElement info = new DeleteCloudRecordByRecordIds.RequestData.RecordsElement();
            info.recordId = record.getId();
            info.region = record.getRegion();
            request.data.records.add(info);
        }

        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.type = type;
        DeleteCloudRecordByRecordIds.Response response = (DeleteCloudRecordByRecordIds.Response) ApiClient2.getInstance().sendRequest(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getSecurityCode(String str, String str2, String str3, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Reads upgrade progress for a device with UpgradePercentGet and copies percent and status
     * unchanged into the result, with no range check or conversion.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByType(String deviceId, int timeout) throws BusinessException {
        UpgradePercentGet req = new UpgradePercentGet();
        req.data.deviceId = deviceId;
        UpgradePercentGet.Response response = (UpgradePercentGet.Response) ApiClient2.getInstance().sendRequest(req, timeout);
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The result is built fresh from the response fields alone; the device id is not stored in
        // it.
        UpgradeStatusInfo info = new UpgradeStatusInfo();
        info.setPercent(response.data.percent);
        info.setStatus(response.data.status);
        return info;
    }

    @Override
    public boolean setDeviceCapacity(DeviceEntity deviceEntity, int snCode, int customObjectSize, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCameraAngle(DeviceEntity deviceEntity, int n, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceArmMode(String sn, String changedItem2, String changedItem, String changedItem3, int n2, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Writes one LocalDeviceToCloudEntity to the cloud through UserDeviceModify, copying each
     * field one to one. Request field names differ from the getters in places, such as getDeviceSN
     * to deviceSerialNumber, getDeviceUser to deviceUserName and getHasVTO to hasVto, so a new
     * field has to be added on both sides by hand. Returns true once response and data are
     * non-null; nothing else in the response is checked.
     */
    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        UserDeviceModify userDeviceModify = new UserDeviceModify();
        userDeviceModify.data.did = device.getDid();
        userDeviceModify.data.deviceAddType = device.getDeviceAddType();
        userDeviceModify.data.moduleType = device.getModuleType();
        userDeviceModify.data.deviceSerialNumber = device.getDeviceSN();
        userDeviceModify.data.deviceDdnsDomain = device.getDeviceDdnsDomain();
        userDeviceModify.data.deviceIp = device.getDeviceIp();
        userDeviceModify.data.devicePort = device.getDevicePort();
        userDeviceModify.data.deviceUserName = device.getDeviceUser();
        userDeviceModify.data.devicePassword = device.getDevicePassword();
        userDeviceModify.data.deviceName = device.getDeviceName();
        userDeviceModify.data.channelCount = device.getChannelCount();
        userDeviceModify.data.previewType = device.getPreviewType();
        userDeviceModify.data.playbackType = device.getPlaybackType();
        userDeviceModify.data.isSupportPreview = device.getIsSupportPreview();
        userDeviceModify.data.hasVto = device.getHasVTO();
        userDeviceModify.data.soundOnly = device.getSoundOnly();
        userDeviceModify.data.roomName = device.getRoomName();
        userDeviceModify.data.showRoomName = device.getShowRoomName();
        userDeviceModify.data.extra = device.getExtra();
        UserDeviceModify.Response response = (UserDeviceModify.Response) ApiClient2.getInstance().sendRequest(userDeviceModify, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends an image for feedback: the first argument goes into pic, the second into userId, and
     * the int is the timeout. Only the response data, not the whole response, is handed to
     * ResponseConverter.toUploadImageInfo; a null response or null data throws
     * BusinessException(9).
     */
    @Override
    public UploadImageInfo uploadImage(String str, String str2, int i) throws BusinessException {
        UploadImageForFeedback uploadData = new UploadImageForFeedback();
        uploadData.data.pic = str;
        uploadData.data.userId = str2;
        UploadImageForFeedback.Response response = (UploadImageForFeedback.Response) ApiClient2.getInstance().sendRequest(uploadData, i);
        if (response != null && response.data != null) {
            return ResponseConverter.toUploadImageInfo(response.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setSceneInfo(String str, String str2, String str3, SceneBeanInfo sceneBeanInfo, String str4, int i, int timeout) throws BusinessException {
        return false;
    }
}
