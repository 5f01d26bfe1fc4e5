/*
 * Maps app-level device operations onto cloud API calls and returns the device data those calls
 * report, with each method working independently of the others and holding no state of its own.
 * There are three transports. Request objects from the telberen client go through
 * ApiClient2.getInstance().execute with the caller's timeout. Open-API beans carry the token from
 * getAccessToken and go through RequestHelper.requestOpenApi. The remaining methods pass straight
 * to DeviceConfigApi or DeviceCommands. Where a request needs the device login, the user name and
 * password are first put through RequestHelper.encryptWithDeviceId, keyed by the same device id
 * the request targets. Replies are converted by ResponseConverter or ResponseMapper, and a missing
 * reply usually surfaces as BusinessException(9), the generic failure code used on nearly every
 * error path here.
 */
package app.device;

import android.text.TextUtils;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.getCenterInfo;
import com.telberen.client.api.dclouddms.alarmgateway.getDelayTimeConfig;
import com.telberen.client.api.dclouddms.alarmgatewayview.ConnectToWifi;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAllAreaRoomInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCardInfoAll;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiNetEnable;
import com.telberen.client.api.dclouddms.alarmgatewayview.ModifyUser;
import com.telberen.client.api.dclouduser.device.GetDeviceSensitive;
import com.telberen.client.api.dclouduser.device.SearchSpecificRecord;
import com.telberen.client.api.dclouduser.info.GetChannelDetection;
import com.telberen.client.api.dclouduser.share.GetCompanyInfoById;
import com.telberen.client.api.dclouduser.share.getShareDeviceByOwnerEmail;
import com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery;
import com.telberen.client.api.deviceuseroperate.vth.GetVideoMessage;
import com.telberen.client.api.user.account.Logout;
import com.lechange.opensdk.api.bean.DeviceStorage;
import com.lechange.opensdk.api.bean.OtherRingTypeNotify;
import com.lechange.opensdk.api.bean.TimeZoneQueryByDay;
import com.lechange.opensdk.api.bean.getDevicePowerInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DeviceApiImpl implements DeviceCloudApi {
    /**
     * Writes a keyswitch control mode and control type for one channel of a device through
     * UpdateSmartDev. Unlike setDeviceAlarmConfig, it sends no device user or password, only the
     * device id and sn.
     */
    @Override
    public boolean setRingMode(String strDeviceId, String strSn, int iChannelId, String strControlMode, int iControlType,
                               int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = strDeviceId;
        updateSmartDev.data.sn = strSn;

        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitchInfo = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();

        externalSensorElement.channel = iChannelId;
        keyswitchInfo.controlMode = strControlMode;
        keyswitchInfo.controlType = iControlType;
        externalSensorElement.keyswitchInfo = keyswitchInfo;

        // Exactly one sensor element is added, so a single call configures only the channel given
        // in iChannelId.
        updateSmartDev.data.externalSensor.add(externalSensorElement);

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)  ApiClient2.getInstance().execute(updateSmartDev,timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // A reply without a data block gives false instead of an exception, so callers see "not
        // applied" rather than an error; only a missing reply throws.
        return response.data != null ? response.data.result : false;
    }

    /**
     * Sends a Logout request carrying the push client id and this terminal's id from
     * APPInfoUtils.getTerminalID().
     */
    @Override
    public boolean setDeviceUnbind(String ClientPushId, int timeout) throws BusinessException {
        Logout logout = new Logout();
        logout.data.clientPushId = ClientPushId;
        logout.data.terminalUuid = APPInfoUtils.getTerminalID();
        Logout.Response response = (Logout.Response)  ApiClient2.getInstance().execute(logout,timeout);

        // The result depends only on whether a reply arrived, and the reply's contents are never
        // inspected. A missing reply returns false here instead of throwing, unlike most methods
        // in this class.
        if (response == null) {
            return false;
        }

        return true;
    }

    /**
     * Reads one storage entry of a solar device through the open API. The storage name is sent as
     * the index, and the device id is taken from solarDevice.getIp(), not from a serial or id
     * getter.
     */
    @Override
    public SolarIPCStorage getSolarStorageByName(Device solarDevice, String strStorageName, int timeout) throws BusinessException {
        DeviceStorage deviceStorage = new DeviceStorage();
        deviceStorage.data.index = strStorageName;
        deviceStorage.data.token = getAccessToken();
        deviceStorage.data.deviceId = solarDevice.getIp();

        DeviceStorage.Response response = (DeviceStorage.Response)  RequestHelper.requestOpenApi(deviceStorage,timeout);
        // Success needs all three conditions: a reply, an API return code of exactly the string
        // "0", and a data block. Only then is the data mapped by ResponseMapper.toSolarStorage.
        if (response != null && "0".equals(response.getApiRetCode()) && response.data != null) {
            return ResponseMapper.toSolarStorage(response.data);
        }
        // Every other outcome falls through. A reply whose raw body contains the marker DV1030
        // becomes code 3067. A missing reply, an empty body or any other body becomes 9. For
        // example, return code "0" with null data and a body without the marker ends in 9.
        if (response != null && !TextUtils.isEmpty(response.getBody()) && response.getBody().contains("DV1030")) {
            throw new BusinessException(3067);  //服务器报错码
        }

        throw new BusinessException(9);
    }

    /**
     * Sends GetDeviceSensitive with the encrypted device login and returns the MotionDetect
     * integer from the reply. A missing reply or data block throws 9 instead of returning a
     * default.
     */
    @Override
    public int getStorageCount(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetDeviceSensitive request = new GetDeviceSensitive();
        request.data.deviceId = sDeviceID;

        try {
            request.data.devName = RequestHelper.encryptWithDeviceId(sDevUser,sDeviceID);
            request.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetDeviceSensitive.Response response = (GetDeviceSensitive.Response)  ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.MotionDetect;

    }

    /**
     * Passes through to DeviceConfigApi.setPtzFocus with the serial, mode, channel and plain
     * credentials. The timeout argument is not handed on.
     */
    @Override
    public ResultBean setPtzFocus(String strDeviceSn, int iMode, int iChannelId, String strDeviceUser,
                           String strDevicePwd, int timeout) throws BusinessException {
        return DeviceConfigApi.setPtzFocus(strDeviceSn, iMode, iChannelId, strDeviceUser, strDevicePwd);
    }

    /**
     * Fetches every area and room of a device with the encrypted login, then builds the list
     * through ResponseConverter.toAreaRoomList from the reply's data block.
     */
    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetAllAreaRoomInfo getAllAreaRoomInfo = new GetAllAreaRoomInfo();
        getAllAreaRoomInfo.data.deviceId = sDeviceID;

        try {
            getAllAreaRoomInfo.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            getAllAreaRoomInfo.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd,sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetAllAreaRoomInfo.Response response = (GetAllAreaRoomInfo.Response)  ApiClient2.getInstance().execute(getAllAreaRoomInfo,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toAreaRoomList(response.data);

    }

    /**
     * Queries video messages of one channel. The entity's SN serves both as the device id and as
     * the encryption key input for its name and real password.
     */
    @Override
    public GetVideoMessageInfoWrap getVideoMessageWrap(DeviceEntity deviceEntity, int iChannelId, String strStartTime, String strEndTime, int timeout) throws BusinessException {
        GetVideoMessage getVideoMessage = new GetVideoMessage();
        getVideoMessage.data.channel = iChannelId;
        getVideoMessage.data.deviceId = deviceEntity.getSN();
        try {
            getVideoMessage.data.devName = RequestHelper.encryptWithDeviceId(deviceEntity.getDeviceName(), deviceEntity.getSN());
            getVideoMessage.data.devPassword = RequestHelper.encryptWithDeviceId(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Start and end times are sent unchanged as the caller formatted them. Nothing here parses
        // or checks their order.
        getVideoMessage.data.startTime  = strStartTime;
        getVideoMessage.data.endTime = strEndTime;

        GetVideoMessage.Response response = (GetVideoMessage.Response)  ApiClient2.getInstance().execute(getVideoMessage,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toVideoMessageInfoWrap(response.data);
    }

    @Override
    public List<UserSiteInfo> listSitesByType(int timeout, String strAuthTokenType) throws BusinessException {
        return null;
    }

    /**
     * Sends ConnectToWifi for the entity's SN, with the extra sn and the Wi-Fi SSID and password
     * in the request. The Wi-Fi password is set directly and does not pass through
     * encryptWithDeviceId. The method returns the reply's result flag.
     */
    @Override
    public boolean setDeviceOwnerAuth(DeviceEntity deviceEntity, String strSn, String strWifiSSID, String strWifiPassword, int timeout) throws BusinessException {
        ConnectToWifi connectToWifi = new ConnectToWifi();
        connectToWifi.data.deviceId = deviceEntity.getSN();
        connectToWifi.data.sn = strSn;
        connectToWifi.data.wifiSsid = strWifiSSID;
        connectToWifi.data.wifiPassword = strWifiPassword;

        ConnectToWifi.Response response = (ConnectToWifi.Response)  ApiClient2.getInstance().execute(connectToWifi, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Sends the cloud user id as the ownerEmail of a shared-device query. The reply's
     * deviceCodeList is returned as received, without conversion.
     */
    @Override
    public List<String> listChannelNames(String strCloudUserId, int timeout) throws BusinessException {
        getShareDeviceByOwnerEmail shareDevices = new getShareDeviceByOwnerEmail();
        shareDevices.data.ownerEmail = strCloudUserId;

        getShareDeviceByOwnerEmail.Response response = (getShareDeviceByOwnerEmail.Response)  ApiClient2.getInstance().execute(shareDevices, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.deviceCodeList;
    }

    /**
     * 标记绑定信息
     *
     * @throws BusinessException 业务异常 参考 {@link BusinessException}
     */
    @Override
    public boolean setRelateType(Device.RelateType relateType, String strDeviceSn, String strDeviceUser, int timeout, int iTimeOut) throws  BusinessException{
        // The relate type travels as its enum constant name, so renaming a constant changes the
        // value sent. A null relateType fails with a NullPointerException before any call is made.
        return DeviceCommands.setRelateType(strDeviceSn, strDeviceUser, relateType.name(), timeout);
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraStatusByChannel(String strId, String strResourcePattern, int timeout) throws BusinessException {
        // Passes straight to DeviceConfigApi.getSoundCameraStatus with the id and resource
        // pattern, and with null as the third argument.
        return DeviceConfigApi.getSoundCameraStatus(strId, strResourcePattern, null);
    }

    /**
     * Looks up a company by its code and converts the data block through
     * ResponseConverter.toCompanyInfo. A missing reply or missing data throws 9.
     */
    @Override
    public CompanyInfo getCompanyInfo(String strCompanyCode, int timeout) throws BusinessException {
        GetCompanyInfoById getCompanyInfoById = new GetCompanyInfoById();
        getCompanyInfoById.data.companyCode = strCompanyCode;

        GetCompanyInfoById.Response response = (GetCompanyInfoById.Response)  ApiClient2.getInstance().execute(getCompanyInfoById, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toCompanyInfo(response.data);
    }

    /**
     * Updates an alarm-gateway user from the public fields of an ArcCardBean.UserInfo. It uses the
     * same ModifyUser request as setArcUserRole, but never sets userNumber.
     */
    @Override
    public boolean setCardUserInfo(String sDeviceID, String sDevUser, String sDevPswd, ArcCardBean.UserInfo UserInfo, int timeout) throws BusinessException {
        ModifyUser modifyUser = new ModifyUser();
        modifyUser.data.deviceId = sDeviceID;
        try {
            modifyUser.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            modifyUser.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Nine fields are copied one to one. A null UserInfo fails here, after the credentials are
        // encrypted but before anything is sent.
        modifyUser.data.id = UserInfo.Id;
        modifyUser.data.name = UserInfo.Name;
        modifyUser.data.password = UserInfo.Password;
        modifyUser.data.duressPassword = UserInfo.DuressPassword;
        modifyUser.data.card = UserInfo.Card;
        modifyUser.data.userType = UserInfo.UserType;
        modifyUser.data.group = UserInfo.Group;
        modifyUser.data.authorityList = UserInfo.AuthorityList;
        modifyUser.data.subSystems = UserInfo.SubSystems;

        ModifyUser.Response response = (ModifyUser.Response)  ApiClient2.getInstance().execute(modifyUser, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Queries a single SIA receiving center. The one index is wrapped in a one-element list,
     * because the request takes a list of center indexes.
     */
    @Override
    public List<ArcSIAProtocolBean> listSiaProtocolsByType(String strDeviceSn,
                                                                        int iSiaCenter, int timeout) throws BusinessException {
        getCenterInfo centerInfo = new getCenterInfo();
        List<Integer> list = new ArrayList<Integer>();
        list.add(iSiaCenter);

        centerInfo.data.deviceId = strDeviceSn;
        centerInfo.data.centerIndexes = list;

        getCenterInfo.Response response = (getCenterInfo.Response)  ApiClient2.getInstance().execute(centerInfo, timeout);
        if (response.data == null) {
            throw new BusinessException(9);
        }
        // The converter receives the whole reply, not just its data block.
        return ResponseConverter.toSiaProtocolList(response);
    }

    /**
     * Sends DeleteScenseMode for the given scene id with the encrypted login.
     */
    @Override
    public boolean setLocalRecord(String sDeviceID, String sDevUser, String sDevPswd, int scenseId, int timeout) throws BusinessException {
        DeleteScenseMode deleteScenseMode = new DeleteScenseMode();
        deleteScenseMode.data.deviceId = sDeviceID;
        try {
            deleteScenseMode.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            deleteScenseMode.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        deleteScenseMode.data.scenseId = scenseId;
        DeleteScenseMode.Response response = (DeleteScenseMode.Response)  ApiClient2.getInstance().execute(deleteScenseMode, timeout);
        // Any reply at all counts as success. Its contents are not read, so a device-side refusal
        // still returns true.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends OtherRingTypeNotify through the open API with the access token, device serial, type
     * and a fixed ringtime string.
     */
    @Override
    public boolean setNetworkRoute(String strDeviceSn, int type, int timeout)  throws BusinessException{
        OtherRingTypeNotify otherRingTypeNotify = new OtherRingTypeNotify();
        otherRingTypeNotify.data.token = getAccessToken();
        otherRingTypeNotify.data.deviceId = strDeviceSn;
        otherRingTypeNotify.data.type = type;
        otherRingTypeNotify.data.ringtime = "10";

        OtherRingTypeNotify.Response response = (OtherRingTypeNotify.Response)  RequestHelper.requestOpenApi(otherRingTypeNotify,timeout);
        // As with setLocalRecord, a non-null reply returns true whatever it contains. Only a
        // missing reply throws 9.
        if (response == null ) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Searches recordings on one channel between two times. The playback type in recReqParams
     * chooses which event names filter the search.
     */
    @Override
    public List<RecordInfo> queryRecordsByDate(RecReqParams recReqParams, int searchStatus,  int timeout) throws BusinessException {
        SearchSpecificRecord searchSpecificRecord = new SearchSpecificRecord();
        searchSpecificRecord.data.deviceId = recReqParams.getDeviceSn();
        try {
            searchSpecificRecord.data.devUser = RequestHelper.encryptWithDeviceId(recReqParams.getDevUser(), recReqParams.getDeviceSn());
            searchSpecificRecord.data.devPassword = RequestHelper.encryptWithDeviceId(recReqParams.getDevPassword(), recReqParams.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        searchSpecificRecord.data.searchType = searchStatus;
        searchSpecificRecord.data.channel = recReqParams.getChannelNum();
        List<String> evnent = new ArrayList<String>();

        // The mapping is: 5 gives smdTypeHuman, 4 gives smdTypeVehicle, 3 gives the seventeen
        // smart-detection events, 1 gives AlarmLocal and AlarmIPC, and 2 gives VideoMotion. Any
        // other value, such as 0, leaves the event list empty.
        if (recReqParams.getPlaybackType() == 5) { //只查询人体动态帧
            evnent.add("smdTypeHuman");
        }else if(recReqParams.getPlaybackType() == 4){
            evnent.add("smdTypeVehicle");
        } else if (recReqParams.getPlaybackType() == 3) { //只查询智能报警
            evnent.add("CrowdDetection");
            evnent.add("CrossLineDetection");
            evnent.add("CrossFenceDetection");
            evnent.add("CrossRegionDetection");
            evnent.add("ObjectDetection");
            evnent.add("LeftDetection");
            evnent.add("TakenAwayDetection");
            evnent.add("FaceDetection");
            evnent.add("WanderDetection");
            evnent.add("MoveDetection");
            evnent.add("RioterDetection");
            evnent.add("crowdGatheringDetection");
            evnent.add("NumberStat");
            evnent.add("VehicleAnalyse");
            evnent.add("ParkingDetection");
            evnent.add("FaceRecognition");
            evnent.add("HumanTrait");
        } else if (recReqParams.getPlaybackType() == 1) { //查询报警事件录像
            evnent.add("AlarmLocal");
            evnent.add("AlarmIPC");
        } else if (recReqParams.getPlaybackType() == 2) { // 只查询运动事件录像
            evnent.add("VideoMotion");
        }
        searchSpecificRecord.data.event = evnent;
        // Epoch-millisecond bounds are turned into "yyyy-MM-dd HH:mm:ss" strings by
        // TimeUtils.long2String, using whatever zone that helper applies.
        searchSpecificRecord.data.startTime  = TimeUtils.long2String(recReqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        searchSpecificRecord.data.endTime = TimeUtils.long2String(recReqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // Limit, object and session come straight from recReqParams, so the request can be
        // repeated with a different session value.
        searchSpecificRecord.data.count = recReqParams.getLimit();
        searchSpecificRecord.data.object = recReqParams.getObject();
        searchSpecificRecord.data.session = recReqParams.getSession();
        // Stream type 1 selects the "Main" stream. Every other value, including 0 and 2, selects
        // "Extra1".
        searchSpecificRecord.data.videoStream = recReqParams.getStreamType() == 1 ? "Main" : "Extra1";
        LogUtil.d("V1.99.430","videoStream = "+ searchSpecificRecord.data.videoStream);

        SearchSpecificRecord.Response response = (SearchSpecificRecord.Response)  ApiClient2.getInstance().execute(searchSpecificRecord, timeout);
        // A reply whose result is 0 is treated the same as a missing reply and throws 9, so an
        // empty search never reaches the converter.
        if (response == null || response.data == null || response.data.result == 0) {
            throw new BusinessException(9);
        }

        // The converter receives the original request parameters along with the record list.
        return ResponseConverter.toRecordInfoList(response.data.recordList, recReqParams);

    }

    /**
     * Updates an alarm-gateway user from ArcUserBean getters, building the same request as
     * setCardUserInfo.
     */
    @Override
    public boolean setArcUserRole(String sDeviceID, String sDevUser, String sDevPswd, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        ModifyUser modifyUser = new ModifyUser();
        modifyUser.data.deviceId = sDeviceID;
        try {
            modifyUser.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            modifyUser.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        modifyUser.data.id = arcUserBean.getId();
        modifyUser.data.name = arcUserBean.getName();
        modifyUser.data.password = arcUserBean.getPassword();
        modifyUser.data.duressPassword = arcUserBean.getDuressPassword();
        modifyUser.data.card = arcUserBean.getCard();
        modifyUser.data.userType = arcUserBean.getUserType();
        modifyUser.data.group = arcUserBean.getGroup();
        modifyUser.data.authorityList = arcUserBean.getAuthorityList();
        modifyUser.data.subSystems = arcUserBean.getSubSystems();
        // A user number of 0 is never sent, and the request keeps its default for that field. Only
        // non-zero numbers reach the device.
        if(arcUserBean.getUserNumber() != 0){
            modifyUser.data.userNumber = arcUserBean.getUserNumber();
        }

        ModifyUser.Response response = (ModifyUser.Response)  ApiClient2.getInstance().execute(modifyUser, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Sends UpdateSmartDev with the encrypted login, the sn and smartDevListRssi, and adds no
     * sensor element. A reply without data returns false instead of throwing.
     */
    @Override
    public boolean setDeviceAlarmConfig(String sDeviceID, String sDevUser, String sDevPswd, String sn, int rssi, int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev  = new UpdateSmartDev();
        updateSmartDev.data.deviceId = sDeviceID;
        try {
            updateSmartDev.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            updateSmartDev.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = sn;
        updateSmartDev.data.smartDevListRssi = rssi;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)  ApiClient2.getInstance().execute(updateSmartDev, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null ? response.data.result : false;
    }

    /**
     * Reads all card records of a device. Only a missing reply throws here, and a reply without
     * data is handed to ResponseConverter.toArcCardList as received.
     */
    @Override
    public List<ArcCardBean> listArcCards(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetCardInfoAll getCardInfoAll = new GetCardInfoAll();
        getCardInfoAll.data.deviceId = sDeviceID ;
        try {
            getCardInfoAll.data.devUser = RequestHelper.encryptWithDeviceId(sDevUser, sDeviceID);
            getCardInfoAll.data.devPassword = RequestHelper.encryptWithDeviceId(sDevPswd,sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCardInfoAll.Response response = (GetCardInfoAll.Response)  ApiClient2.getInstance().execute(getCardInfoAll, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcCardList(response.data);
    }

    @Override
    public int getVideoCountByChannel(String strDeviceSn, int iChannelId, int timeout) throws BusinessException {
        GetChannelDetection getChannelDetection = new GetChannelDetection();
        getChannelDetection.data.deviceId = strDeviceSn;
        // The channel goes out as its decimal string, so channel 3 is sent as "3".
        getChannelDetection.data.channelId = String.valueOf(iChannelId);

        GetChannelDetection.Response response = (GetChannelDetection.Response)  ApiClient2.getInstance().execute(getChannelDetection, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Returns the detectionStatus integer reported for that channel.
        return response.data.detectionStatus;
    }

    /**
     * Sends getDelayTimeConfig for the device and returns the delayTime from the reply.
     */
    @Override
    public int getFaceCount(String strDeviceId, int timeout) throws BusinessException {
        getDelayTimeConfig getDelayTimeConfig = new getDelayTimeConfig();
        getDelayTimeConfig.data.deviceId = strDeviceId;

        getDelayTimeConfig.Response response = (getDelayTimeConfig.Response)  ApiClient2.getInstance().execute(getDelayTimeConfig, timeout);
        if (response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.delayTime;
    }

    /**
     * 查询夏令时
     *
     * @throws BusinessException 业务异常 参考 {@link BusinessException}
     */
    @Override
    public SummerTimeInfo getSummerTime(String strDeviceID, String strSourceType, int timeout) throws BusinessException {
        //适配paas设备的查询
        if("paas".equalsIgnoreCase(strSourceType)){
            // The comparison ignores case, so "PAAS" also takes this path. A null source type is
            // not equal to "paas" and falls through to the open-API query.
            return DeviceCommands.getSummerTime(strDeviceID);
        }
        TimeZoneQueryByDay timeZoneQueryByDay = new TimeZoneQueryByDay();
        timeZoneQueryByDay.data.token=getAccessToken();
        timeZoneQueryByDay.data.deviceId = strDeviceID;
        // The source type is forwarded unchanged on the open-API path.
        timeZoneQueryByDay.data.sourceType = strSourceType;
        TimeZoneQueryByDay.Response response = (TimeZoneQueryByDay.Response)  RequestHelper.requestOpenApi(timeZoneQueryByDay,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toSummerTimeInfo(response.data);
    }

    /**
     * Queries one mode of a light strip channel and converts only the result member of the reply's
     * data block.
     */
    @Override
    public VeldeRixModeInfo getVeldeRixMode(String deviceId, int channelId, String mode, int timeout) throws BusinessException {
        modeInfoQuery modeInfoQuery = new modeInfoQuery();
        modeInfoQuery.data.deviceId = deviceId;
        modeInfoQuery.data.channelId = channelId;
        modeInfoQuery.data.mode = mode;

        modeInfoQuery.Response response = (modeInfoQuery.Response)  ApiClient2.getInstance().execute(modeInfoQuery, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toVeldeRixModeInfo(response.data.result);
    }

    @Override
    public List<WhiteLightModeElementBean> listWhiteLightModes(String sDeviceID, String sChannelId, List<String> modeCatalog, int timeout) throws BusinessException {
        // Passes straight to DeviceCommands.listWhiteLightModes with the device id, channel id
        // string and mode catalog.
        return DeviceCommands.listWhiteLightModes(sDeviceID,sChannelId,modeCatalog);
    }

    /**
     * Only sends the GetWifiNetEnable query and returns its wifiEnable flag. Nothing on the device
     * is changed by this call.
     */
    @Override
    public boolean setLightOn(String strDeviceSn, int timeout) throws BusinessException {
        GetWifiNetEnable request = new GetWifiNetEnable();
        request.data.deviceId = strDeviceSn;

        GetWifiNetEnable.Response response = (GetWifiNetEnable.Response)  ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.wifiEnable;
    }

    /**
     * Reads power information of a solar device through the open API. As in getSolarStorageByName,
     * the device id comes from getIp().
     */
    @Override
    public SolarIpcElectricity getSolarElectricity(Device mSelectedSolarDevice, int timeout) throws BusinessException {
        getDevicePowerInfo getDevicePowerInfo = new getDevicePowerInfo();
        getDevicePowerInfo.data.token = getAccessToken();
        getDevicePowerInfo.data.deviceId = mSelectedSolarDevice.getIp();

        getDevicePowerInfo.Response response = (getDevicePowerInfo.Response)  RequestHelper.requestOpenApi(getDevicePowerInfo,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Only the electricitys member of the data block is passed to
        // ResponseMapper.toSolarElectricity.
        return ResponseMapper.toSolarElectricity(response.data.electricitys);

    }

}
