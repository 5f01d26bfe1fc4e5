/*
 * Implements DeviceCloudApi by turning each call into one cloud request, sending it, and checking
 * or converting the reply. Requests from the telberen client packages go through
 * ApiClient2.getInstance().execute. Most of them carry device credentials that
 * RequestHelper.encrypt encrypts with the device id. Token-based opensdk requests fill in
 * getAccessToken() and go through RequestHelper.send. Replies become app entities through
 * ResponseConverter or ResponseMapper, and a missing reply or reply body usually ends in
 * BusinessException(9). The only shared state is what logDeviceEvent writes to ApiClient2,
 * ClientEnvironment and saveCache, and the later authenticated calls depend on it.
 */
package app.device;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.device.GetCrossRegionDetection;
import com.telberen.client.api.dclouduser.device.SearchObjSmdRecord;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.dclouduser.device.SetCommonRegionDetection;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.telberen.client.api.deviceuseroperate.door.OpenDoor;
import com.telberen.client.api.deviceuseroperate.door.SetDoorPassword;
import com.telberen.client.api.deviceuseroperate.user.SetRingNum;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRegCode;
import com.lechange.opensdk.api.bean.BellsLinkageList;
import com.lechange.opensdk.api.bean.ConfigDeviceAlarmThreshold;
import com.lechange.opensdk.api.bean.CurrentDeviceWifi;
import com.lechange.opensdk.api.bean.QueryCloudRecordBitmap;
import com.lechange.opensdk.api.bean.SetDoorbellMusicVolume;
import com.lechange.opensdk.api.bean.SetRecordSecretKey;
import com.lechange.opensdk.api.bean.setDeviceSleepParam;
import com.lechange.opensdk.api.client.BaseResponse;
import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.MD5Helper;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields of its own, so every method builds a fresh request object, and calls do not
 * share data except through the singletons and the access token it reads.
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {

    @Override
    public List<ArcPartInfo> listParts(String devId, String user, String password, int timeout) throws BusinessException {
        // One GetSmartDevInfo request without a roomId or sn, answered as a list of ArcPartInfo,
        // unlike listAlarmParts and getArcPartInfo, which send the same request with more fields.
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = devId;
        try {
            // The account and password are encrypted with the device id as the second argument. If
            // encryption throws UnsupportedEncodingException, the stack trace is printed and the
            // request is still sent, with these fields left as the request created them.
            request.data.devUser = RequestHelper.encrypt(user, devId);
            request.data.devPassword = RequestHelper.encrypt(password, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().execute(request, timeout);
        // Only a null response is rejected here; response.data is handed to the converter as
        // received.
        if (response == null) {
            throw new BusinessException(9);
        }
        // Every GetSmartDevInfo caller gets its result from the same reply data, through a
        // different ResponseConverter method.
        return ResponseConverter.toArcPartInfoList(response.data);
    }

    @Override
    public List<AlarmPartEntity> listAlarmParts(String devId, String user, String password, Integer roomId, int timeout) throws BusinessException {
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = devId;
        try {
            request.data.devUser = RequestHelper.encrypt(user, devId);
            request.data.devPassword = RequestHelper.encrypt(password, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // roomId is an Integer and is copied as is, so a null roomId leaves the field null in the
        // request.
        request.data.roomId = roomId;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().execute(request, timeout);
        // Unlike listParts, this also rejects a reply without data, so the converter never
        // receives null here.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toAlarmPartList(response.data);
    }

    @Override
    public List<RecordInfo> queryRecords(RecReqParams recReqParams, int type, int timeout) throws BusinessException {
        // Searches records for one channel and time window, using the device serial number from
        // recReqParams both as the device id and as the encryption argument for the credentials.
        SearchObjSmdRecord request = new SearchObjSmdRecord();
        request.data.deviceId = recReqParams.getDeviceSn();
        try {
            request.data.devUser = RequestHelper.encrypt(recReqParams.getDevUser(), recReqParams.getDeviceSn());
            request.data.devPassword = RequestHelper.encrypt(recReqParams.getDevPassword(), recReqParams.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // type is sent unchanged as searchType, and the caller supplies its meaning.
        request.data.searchType = type;
        request.data.channel = recReqParams.getChannelNum();
        // Start and end times are epoch values from recReqParams, formatted as "yyyy-MM-dd
        // HH:mm:ss" text for the request.
        request.data.startTime = TimeUtils.long2String(recReqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        request.data.endTime = TimeUtils.long2String(recReqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // count, object and session come from recReqParams, so a caller paging through results
        // passes the session it got back.
        request.data.count = recReqParams.getLimit();
        request.data.object = recReqParams.getObject();
        request.data.session = recReqParams.getSession();
        // The stream is always fixed to "Main"; recReqParams cannot choose another stream.
        request.data.videoStream = "Main";
        SearchSmdRecord.Response response = (SearchSmdRecord.Response) ApiClient2.getInstance().execute(request, timeout);
        // Success needs a reply, its data and a result other than 0. For example, result 1 returns
        // the converted recordList, while result 0 falls through to the exception below, the same
        // as a missing reply.
        if (!(response == null || response.data == null || response.data.result == 0)) {
            // recReqParams goes to the converter together with the list, so the records can be
            // built with the request's own parameters.
            return ResponseConverter.toRecordInfoList(response.data.recordList, recReqParams);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean deleteMessages(List<Long> msgIds, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setTimeSection(String devId, String channelId, TimeSectionWithoutChannelIdInfo timeSection, int timeout) throws BusinessException {
        // Wraps the single rules list from timeSection in a LightTimeSectionInfo with exactly one
        // ChannelsElement. The element gets no channel id of its own, and channelId travels as a
        // separate argument to DeviceCommands.
        LightTimeSectionInfo lightTimeSectionInfo = new LightTimeSectionInfo();
        List<ChannelsElement> channels = new ArrayList<>();
        ChannelsElement channel = new ChannelsElement();
        channel.setRules(timeSection.getRules());
        channels.add(channel);
        lightTimeSectionInfo.setChannels(channels);
        // The result comes straight from the legacy DeviceCommands call rather than from this
        // class's API clients.
        return DeviceCommands.configCloseCameraPlan(devId, channelId, lightTimeSectionInfo);
    }

    @Override
    public boolean setVolumeLevel(String devId, int volumeLevel, int timeout) throws BusinessException {
        SetDoorbellMusicVolume request = new SetDoorbellMusicVolume();
        request.data.token = getAccessToken();
        request.data.deviceId = devId;
        // volumeLevel goes in unchanged as percent, and no range check is made before sending.
        request.data.percent = volumeLevel;
        BaseResponse response = (SetDoorbellMusicVolume.Response) RequestHelper.send(request, timeout);
        // Success means a reply whose API return code is the string "0". Any other code, or no
        // reply, throws BusinessException(9), so a call that returns always returns true.
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getMessageContent(long cardId, String cardNo, int timeout) throws BusinessException {
        // Asks for a registration code by card id and card number. The returned text is the
        // regCode field, not a message body.
        GetRegCode request = new GetRegCode();
        request.data.cardId = cardId;
        request.data.cardNo = cardNo;
        GetRegCode.Response response = (GetRegCode.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.regCode;
    }

    @Override
    public List<RelateChimeInfo> listRelateChimes(String devId, int timeout) throws BusinessException {
        BellsLinkageList request = new BellsLinkageList();
        request.data.token = getAccessToken();
        request.data.doorId = devId;
        // A token-based opensdk request that uses the device id as the doorId of the bell linkage
        // query.
        BellsLinkageList.Response response = (BellsLinkageList.Response) RequestHelper.send(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toRelateChimeInfoList(response.data);
    }

    @Override
    public String hashText(String text) {
        return null;
    }

    @Override
    public boolean setPresetName(String deviceId, String sn, int channel, int areaNumber, String name, int timeout) throws BusinessException {
        // Updates one external sensor entry of the smart device, addressed by deviceId and sn. No
        // device credentials are sent in this update.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channel;
        // The entry is always sent with externalSensorEnable true.
        externalSensor.externalSensorEnable = true;
        List<Integer> areaNumList = new ArrayList<>();
        // The single areaNumber is wrapped in a one-element list; for example, areaNumber 3 is
        // sent as [3].
        areaNumList.add(Integer.valueOf(areaNumber));
        externalSensor.areaNumber = areaNumList;
        externalSensor.name = name;
        externalSensorList.add(externalSensor);
        request.data.externalSensor = externalSensorList;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, timeout);
        // Every UpdateSmartDev caller maps the reply the same way: no reply throws, a reply
        // without data returns false, and otherwise the server's result flag is returned.
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public Boolean verifyBindPhone(String token, String userName, String verCode) throws BusinessException {
        try {
            // Only a reply code of exactly 10000 counts as verified; any other code returns false
            // without throwing.
            if (DeviceConfigApi.verifyBindPhone(token, userName, verCode).code == 10000) {
                return true;
            }
            return false;
        } catch (BusinessException e) {
            // A BusinessException from the legacy call is replaced by a new one built with 0, so
            // callers do not see the original exception's code.
            throw new BusinessException(0);
        }
    }

    @Override
    public CurWifiInfo getCurrentWifi(String nodeId, int timeout) throws BusinessException {
        // Asks for the Wi-Fi the device is currently using, with nodeId sent as the device id.
        CurrentDeviceWifi wifi = new CurrentDeviceWifi();
        wifi.data.token = getAccessToken();
        wifi.data.deviceId = nodeId;
        // initRequest runs before send here, and only this method prepares a request this way.
        RequestHelper.initRequest(wifi);
        CurrentDeviceWifi.Response response = (CurrentDeviceWifi.Response) RequestHelper.send(wifi, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The whole reply, not only its data, is passed to the converter.
        return ResponseConverter.toCurWifiInfo(response);
    }

    @Override
    public boolean setRecordMode(String devId, String devName, String devPassword, String sn, int mode, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = devId;
        try {
            // devName is sent as the encrypted devUser, and devPassword as the encrypted
            // devPassword.
            request.data.devUser = RequestHelper.encrypt(devName, devId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        // The integer mode is turned into decimal text for the antiMispress field; for example,
        // mode 2 is sent as "2".
        request.data.antiMispress = "" + mode;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public ResultBean doPtzControl(String deviceId, String channelId, int operation, int method, Boolean isWei, int timeout) throws BusinessException {
        // Delegates to the legacy DeviceConfigApi, which takes its arguments in a different order
        // and has no timeout.
        return DeviceConfigApi.controlPtz(deviceId, operation, method, channelId, isWei);
    }

    @Override
    public boolean setPermissionList(String deviceId, int channelId, String type, List<String> regionName, String region, int timeout) throws BusinessException {
        // Sends a region-detection setting. A reply with data means success; the content of that
        // data is not read.
        SetCommonRegionDetection request = new SetCommonRegionDetection();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.type = type;
        request.data.regionName = regionName;
        request.data.region = region;
        // Any reply that carries data returns true; a missing reply or missing data throws instead
        // of returning false.
        SetCommonRegionDetection.Response response = (SetCommonRegionDetection.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public DetectRegion getDetectRegion(String devId, String devName, String devPassword, int timeout) throws BusinessException {
        // Unlike the encrypting calls, devName and devPassword are put into this request exactly
        // as the caller passed them.
        GetCrossRegionDetection request = new GetCrossRegionDetection();
        request.data.deviceId = devId;
        request.data.devName = devName;
        request.data.devPassword = devPassword;
        GetCrossRegionDetection.Response response = (GetCrossRegionDetection.Response) ApiClient2.getInstance().execute(request, timeout);
        // Also throws when the reply has data but no DetectRegion, so the conversion below always
        // receives a value.
        if (response == null || response.data == null || response.data.DetectRegion == null) {
            throw new BusinessException(9);
        }
        // The anonymous TypeToken subclass captures the DetectRegion type for the Gson-style
        // conversion in ResponseMapper.
        return (DetectRegion) ResponseMapper.convert(response.data.DetectRegion, new TypeToken<DetectRegion>() {
        }.getType());
    }

    @Override
    public boolean setShareStatus(int threshold, String type, String deviceId, int timeout) throws BusinessException {
        // Sends an alarm threshold of the given type for the device.
        ConfigDeviceAlarmThreshold request = new ConfigDeviceAlarmThreshold();
        request.data.deviceId = deviceId;
        request.data.threshold = threshold;
        request.data.token = getAccessToken();
        request.data.type = type;
        // The result is true whenever send returns any reply. The API return code is not checked
        // here, unlike setVolumeLevel or setUserFlag.
        return ((ConfigDeviceAlarmThreshold.Response) RequestHelper.send(request, timeout)) != null;
    }

    @Override
    public boolean setUserFlag(String deviceId, String oldSecretKey, int timeout) throws BusinessException {
        // Builds the same SetRecordSecretKey request as getVerifyEncrypt but fills oldSecretKey
        // instead of secretKey.
        SetRecordSecretKey request = new SetRecordSecretKey();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.oldSecretKey = oldSecretKey;
        BaseResponse response = (SetRecordSecretKey.Response) RequestHelper.send(request, timeout);
        // Any return code other than "0" throws, so the boolean result is true whenever the call
        // returns.
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setLinkageEnable(String deviceId, String devName, String devPassword, String sn, boolean status, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        // status goes into wirelessDevConfigFullDayAlarm, and the request's other update fields
        // are left unset.
        request.data.wirelessDevConfigFullDayAlarm = status;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setChannelSchedule(String deviceId, String sn, int channel, List<Integer> areaNumber, int timeout) throws BusinessException {
        // Updates one external output entry, identified by channel, with the caller's list of area
        // numbers.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutput = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutput.channel = channel;
        externalOutput.areaNumber = areaNumber;
        // Adds to the externalOutput list the new request already holds, instead of assigning a
        // new list as setPresetName does.
        request.data.externalOutput.add(externalOutput);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public DeviceAndChannelEntityList listDevicesAndChannels(String bindId, int timeout) throws BusinessException {
        // Looks up the devices and channels tied to one bindId.
        GetDeviceInfo request = new GetDeviceInfo();
        request.data.bindId = bindId;
        GetDeviceInfo.Response response = (GetDeviceInfo.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The current access token goes to the converter together with the reply data.
        return ResponseConverter.toDeviceAndChannelList(response.data, getAccessToken());
    }

    @Override
    public VerifyEncryptInfo getVerifyEncrypt(String deviceId, String secretKey, int timeout) throws BusinessException {
        // Sends the secretKey in a SetRecordSecretKey request, and a "0" return code is the only
        // way to get a result.
        SetRecordSecretKey request = new SetRecordSecretKey();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.secretKey = secretKey;
        BaseResponse response = (SetRecordSecretKey.Response) RequestHelper.send(request, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        // The returned info is always marked valid, because every failure has already thrown;
        // callers never receive an invalid instance from this method.
        VerifyEncryptInfo verifyEncryptInfo = new VerifyEncryptInfo();
        verifyEncryptInfo.setValid(true);
        return verifyEncryptInfo;
    }

    @Override
    public void logDeviceEvent(String userName, String password) {
        String localUsername = userName;
        // Third-party account prefixes use a backslash separator in the cloud user name
        if (localUsername.startsWith("token/")) {
            // replace removes every "token/" in the name, not only the prefix; for example,
            // "token/abc" becomes "uuid\abc" with a single backslash.
            localUsername = "uuid\\" + localUsername.replace("token/", "");
        } else if (localUsername.startsWith("default/")) {
            localUsername = "default\\" + localUsername.replace("default/", "");
        }
        // The unchanged password goes to ApiClient2 and saveCache, while ClientEnvironment keeps
        // only its lowercase MD5 hash. Later calls that depend on these credentials should run
        // after this method.
        ApiClient2.getInstance().setAuth(localUsername, password);
        LogHelper.d("blue", "ClientEnvironment userName = " + localUsername, (Throwable) null);
        ClientEnvironment.setDcloudUser(localUsername);
        ClientEnvironment.setDclouPwd(MD5Helper.encodeToLowerCase(password));
        saveCache(localUsername, password);
    }

    @Override
    public boolean setMotionDetect(String smallBellId, int bellIndex, String bellName, int ringNumber, int timeout) throws BusinessException {
        // Despite the method name, this sends a SetRingNum request that names one bell by
        // smallBellId and bellIndex and sets its name and ring number.
        SetRingNum request = new SetRingNum();
        request.data.smallBellId = smallBellId;
        request.data.bellIndex = bellIndex;
        request.data.bellName = bellName;
        request.data.ringNumber = ringNumber;
        SetRingNum.Response response = (SetRingNum.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // A reply with data means success; its content is not read.
        return true;
    }

    @Override
    public boolean setMotionSensitivity(String deviceId, String sn, int channel, String defenceAreaType, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        // Changes only the defenceAreaType of one sensor channel, and the entry is added to the
        // request's existing externalSensor list.
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channel;
        externalSensor.defenceAreaType = defenceAreaType;
        request.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setDeviceShareEnable(Device device, boolean enable, String electricity, int timeout) throws BusinessException {
        // Despite the method name, this sends a setDeviceSleepParam request with enable and
        // electricity.
        setDeviceSleepParam request = new setDeviceSleepParam();
        request.data.token = getAccessToken();
        // The device id in the request is taken from device.getIp(), not from a device id getter.
        request.data.deviceId = device.getIp();
        request.data.enable = enable;
        request.data.electricity = electricity;
        setDeviceSleepParam.Response response = (setDeviceSleepParam.Response) RequestHelper.send(request, timeout);
        // Any reply counts as success; reply data and return code are not checked.
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public UniUserInfo getUserInfoByToken(String account, String signature, String password, String country, int timeout) throws BusinessException {
        // An account upgrade request sent through UserApiClient instead of ApiClient2, and it
        // carries no access token.
        AccountUpGrade request = new AccountUpGrade();
        request.data.account = account;
        request.data.signature = signature;
        request.data.password = password;
        request.data.country = country;
        AccountUpGrade.Response response = (AccountUpGrade.Response) UserApiClient.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Converts the whole reply into the user info, not only its data.
        return ResponseConverter.toUniUserInfo(response);
    }

    @Override
    public ArcPartInfo getArcPartInfo(String deviceId, String devUser, String devPassword, String sn, int timeout) throws BusinessException {
        // Same GetSmartDevInfo request as listParts with an sn added, answered as a single
        // ArcPartInfo instead of a list.
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcPartInfo(response.data);
    }

    @Override
    public int setDoorTempPassword(DoorAccessTempPasswordBean bean, int timeout) throws BusinessException {
        SetDoorPassword request = new SetDoorPassword();
        // The door password and its validity window are copied from the bean unchanged; only the
        // device name and password are encrypted with the bean's device id.
        request.data.doorPassword = bean.getDoorTempPassword();
        request.data.validDateStart = bean.getValidDateStart();
        try {
            request.data.devPassword = RequestHelper.encrypt(bean.getDevPassword(), bean.getDeviceId());
            request.data.devName = RequestHelper.encrypt(bean.getDevName(), bean.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.validDateEnd = bean.getValidDateEnd();
        request.data.deviceId = bean.getDeviceId();
        SetDoorPassword.Response response = (SetDoorPassword.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Returns the reply's API return code as an int instead of a boolean, so callers must read
        // the code themselves.
        return response.getApiRetCode();
    }

    @Override
    public boolean[] queryCloudRecordBitmap(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType type, int timeout) throws BusinessException {
        QueryCloudRecordBitmap request = new QueryCloudRecordBitmap();
        // Asks for one month of cloud record presence for a single channel, selected by year and
        // month.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.year = year;
        request.data.month = month;
        QueryCloudRecordBitmap.Response response = (QueryCloudRecordBitmap.Response) RequestHelper.send(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // ResponseMapper.parseBitmap turns the reply's bitmap into a boolean array.
        return ResponseMapper.parseBitmap(response.data.bitmap);
    }

    @Override
    public int openDoor(String devName, String devPassword, String deviceId, int timeout) throws BusinessException {
        // Opens the door through a request that carries only the device id and the encrypted
        // device credentials.
        OpenDoor request = new OpenDoor();
        request.data.deviceId = deviceId;
        try {
            // As in setDoorTempPassword, the password is encrypted before the name; the fields do
            // not depend on each other, so the order has no effect.
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
            request.data.devName = RequestHelper.encrypt(devName, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OpenDoor.Response response = (OpenDoor.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Like setDoorTempPassword, this returns the numeric API return code, and the caller
        // decides what counts as opened.
        return response.getApiRetCode();
    }

}
