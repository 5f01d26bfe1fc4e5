/*
 * Implements DeviceCloudApi by turning each call into a single device or account request, or by
 * handing it to DeviceCommands or DeviceConfigApi. Most methods follow the same path: create a
 * request object, copy the arguments into its data fields, send it, then map the response.
 * Requests go through ApiClient2, through UserApiClient for account calls, or through
 * RequestHelper.send when an access token is attached. The class holds no fields, so no state
 * carries over between calls, and the wakeup argument is handed to the transport unchanged.
 * Parameter names often differ from the request fields they fill, so each method body is the real
 * mapping.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.NvrSensitiveQueryResp;
import com.telberen.client.api.common.validcode.CheckValidCode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.getCommonSwitch;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetOneNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiConnectResult;
import com.telberen.client.api.dclouduser.abnormal.AbnormalScore;
import com.telberen.client.api.dclouduser.account.ThirdAccountLogin;
import com.telberen.client.api.dclouduser.device.GetCommonRegionDetection;
import com.telberen.client.api.dclouduser.device.GetConfigManager;
import com.telberen.client.api.dclouduser.device.SetCommonRegionDetectionPaas;
import com.telberen.client.api.deviceuseroperate.velderix.modeConfig;
import com.telberen.client.api.deviceuseroperate.vth.OpenVthDoor;
import com.telberen.client.api.user.push.UpdateClientPushConfig;
import com.lechange.opensdk.api.bean.ControlDeviceWifi;
import com.lechange.opensdk.api.bean.DeviceSdcardStatus;
import com.lechange.opensdk.api.bean.SearchLightTimeSectionGet;
import com.lechange.opensdk.api.bean.SetSoundVolumeSize;
import com.lechange.opensdk.api.bean.SirenGet;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BindThirdAccountPresenter implements DeviceCloudApi {

    /**
     * Sends getCommonSwitch with encoded device credentials and returns the response's onOff
     * string. A present response with a null onOff returns "" rather than null. A missing response
     * or missing data throws BusinessException with code 9.
     */
    @Override
    public String getServerAddress(String devId, String devName, String devPsw, int wakeup)throws BusinessException {
        getCommonSwitch req = new getCommonSwitch();
        req.data.deviceId = devId;
        try {
            // Each credential is encoded with the device id as the second argument, as in every
            // credential-carrying request here. If encoding throws UnsupportedEncodingException,
            // the stack trace is printed and the request is still sent without those two fields.
            req.data.devUser = RequestHelper.encodeCredential(devName,devId);
            req.data.devPassword = RequestHelper.encodeCredential(devPsw,devId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getCommonSwitch.Response resp = (getCommonSwitch.Response) ApiClient2.getInstance().request(req, wakeup);
        if(resp!=null&&resp.data!=null){
            String data = resp.data.onOff == null ? "" : resp.data.onOff;
            return data;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends ControlDeviceWifi through RequestHelper.send with the token from getAccessToken(). Any
     * non-null response counts as success and its content is not read, so this returns true or
     * throws code 9.
     */
    @Override
    public boolean setQualityChannel(String deviceId, String ssid, String bssid, String wifiLinkAction, String password, int wakeup) throws BusinessException {
        ControlDeviceWifi req = new ControlDeviceWifi();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.ssid = ssid;
        req.data.bssid = bssid;
        // linkEnable is true only for "connect" in any letter case. For example "CONNECT" gives
        // true, while "disconnect", "" or null give false; the null and empty check runs before
        // equalsIgnoreCase.
        req.data.linkEnable = StringUtils.notNullNorEmpty(wifiLinkAction) && wifiLinkAction.equalsIgnoreCase("connect");
        req.data.password = password;
        ControlDeviceWifi.Response resp = (ControlDeviceWifi.Response) RequestHelper.send(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fills UpdateClientPushConfig with the push settings plus the terminal id from APPInfoUtils,
     * and passes receiveTime as the same list. Returns true for any non-null response, otherwise
     * throws code 9.
     */
    @Override
    public boolean setCruiseList(String appKey, String clientPushId, String language, String timeFormat, String sound, int status,  int timezoneOffset, List<String> receiveTime, int wakeup) throws BusinessException {
        // 客户端推送上报
        UpdateClientPushConfig req = new UpdateClientPushConfig();
        req.data.appKey = appKey;
        req.data.clientPushId = clientPushId;
        req.data.language = language;
        req.data.timeFormat = timeFormat;
        req.data.sound = sound;
        req.data.status = status;
        req.data.terminalId = APPInfoUtils.getTerminalID();
        req.data.timezoneOffset = timezoneOffset;
        req.data.receiveTime = receiveTime;
        UpdateClientPushConfig.Response resp = (UpdateClientPushConfig.Response) ApiClient2.getInstance().request(req, wakeup);
        if(resp==null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<VideoMessageInfo> listVideoMessages(long timestamp, String userToken, String alarmUuid, int limit, int wakeup) throws BusinessException {
        return null;
    }

    /**
     * Delegates straight to DeviceConfigApi.getSoundCameraStatus with the address, password and
     * list; wakeup is not used on this path.
     */
    @Override
    public SoundCameraStatusInfo queryChannelSoundStatus(String ip, String devicePass, List<Integer> dataList, int wakeup) throws BusinessException {
        return DeviceConfigApi.getSoundCameraStatus(ip, devicePass, dataList);
    }

    /**
     * Sends UpdateSmartDev with credentials encoded against sn, path in the sn field, and a
     * one-item arm profile list. Like the other UpdateSmartDev senders below, it throws code 9 on
     * a null response, returns data.result when data is present, and returns false when data is
     * absent.
     */
    @Override
    public boolean setSoundEnable(String sn, String userId, String deviceToken, String path, boolean isOpen, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = sn;
        try {
            req.data.devUser = RequestHelper.encodeCredential(userId,sn);
            req.data.devPassword = RequestHelper.encodeCredential(deviceToken,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = path;
        List<String> stringList = new ArrayList<String>();
        // isOpen true sends ["AtHome"] and false sends ["Outdoor"]. A new list is built on every
        // call, so requests never share a profile list.
        if(isOpen) {
            stringList.add("AtHome");
            req.data.alarmArmProfile = stringList;
        }
        else {
            stringList.add("Outdoor");
            req.data.alarmArmProfile = stringList;
        }
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends SetCommonRegionDetectionPaas, where scense becomes channelId, the region list becomes
     * regionName and regionDetail becomes region. Returns true only when both response and data
     * are present, and throws code 9 otherwise.
     */
    @Override
    public boolean setPirMode(String deviceId, int scense, String type, List<String> region, String regionDetail, int wakeup) throws BusinessException {
        SetCommonRegionDetectionPaas req = new SetCommonRegionDetectionPaas();
        req.data.deviceId = deviceId;
        req.data.channelId = scense;
        req.data.type = type;
        req.data.regionName = region;
        req.data.region = regionDetail;
        SetCommonRegionDetectionPaas.Response resp = (SetCommonRegionDetectionPaas.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Reads a status string from DeviceCommands.getDeviceCameraStatus and returns true only when
     * it equals "on" in any case. null or any other value gives false, and channelId is not used.
     */
    @Override
    public boolean setDeviceSecret(String sn, String modeId, String modeType, int channelId) throws BusinessException {
        String deviceStatus = DeviceCommands.getDeviceCameraStatus(sn, modeId, modeType);
        if ("on".equalsIgnoreCase(deviceStatus)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Sends OpenVthDoor with encoded credentials and the channel and door index. A missing
     * response or data throws code 9. A present response returns true only when its API return
     * code is 10000, and any other code returns false instead of throwing.
     */
    @Override
    public boolean setFaceMode(String userName, int channel, String password, int doorIndex, String deviceId, int wakeup) throws BusinessException {
        // 可视对讲开门
        OpenVthDoor req = new OpenVthDoor();
        LogUtil.d("Telberen V1.99.300", "channel = " + channel);
        req.data.channel = channel;
        req.data.doorIndex = doorIndex;
        req.data.deviceId = deviceId;
        try {
            req.data.devName = RequestHelper.encodeCredential(userName,deviceId);
            req.data.devPassword = RequestHelper.encodeCredential(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        OpenVthDoor.Response resp = (OpenVthDoor.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return resp.getApiRetCode() == 10000;
    }

    /**
     * Sends UpdateSmartDev carrying one external sensor entry and no credentials. For a call with
     * scense 3, switchValue 10 and channelId 20, the entry gets channel 3, entryDelay 10 and
     * exitDelay 20.
     */
    @Override
    public boolean setStorageQuota(String deviceId, String path, int scense, int switchValue, int channelId, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = path;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = scense;
        externalSensor.entryDelay = switchValue;
        externalSensor.exitDelay = channelId;
        // The single entry is appended to the request's externalSensor list, so the request
        // carries exactly one sensor element.
        req.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends SetSoundVolumeSize with the access token and the type/value pair as given. Any
     * non-null response returns true, without the body being read.
     */
    @Override
    public boolean setDeviceLanguage(String deviceId, String type, String value, int wakeup) throws BusinessException {
        SetSoundVolumeSize req = new SetSoundVolumeSize();
        req.data.deviceId = deviceId;
        req.data.token = getAccessToken();
        req.data.type = type;
        req.data.value = value;
        SetSoundVolumeSize.Response resp = (SetSoundVolumeSize.Response) RequestHelper.send(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends SirenGet with the access token, passing expandFunction as clientLocalTime. It then
     * builds a SoundCameraStatusInfo from the response's countdown time, local time and the two
     * light states.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String deviceId, String expandFunction, int wakeup) throws BusinessException {
        //联动报警器获取开关状态
        SirenGet req = new SirenGet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.clientLocalTime = expandFunction;
        // RequestHelper.prepare runs on the request before send. No other method in this class
        // calls it.
        RequestHelper.prepare(req);
        SirenGet.Response resp = (SirenGet.Response) RequestHelper.send(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        SoundCameraStatusInfo info = new SoundCameraStatusInfo();
        info.setDeviceId(deviceId);
        // time is parsed with Integer.parseInt. A null or non-numeric value throws
        // NumberFormatException, which escapes as is rather than as a BusinessException.
        info.setCountDownTime(Integer.parseInt(resp.data.time));
        info.setClientLocalTime(TimeUtils.changeTimeStrToStamp(resp.data.clientLocalTime));
        // These comparisons are case-sensitive: only the exact "on" sets a light on, so "ON" reads
        // as off. setDeviceSecret, by contrast, ignores case.
        info.setWhiteLightOn("on".equals(resp.data.whiteLight));
        info.setSearchLightOn("on".equals(resp.data.searchLight));
        return info;
    }

    /**
     * Delegates to DeviceConfigApi.querySensitivity and returns the response's sensitivity through
     * Integer.valueOf, unboxed to int. A missing response or data throws code 9, and wakeup is not
     * used.
     */
    @Override
    public int queryTimeOffset(String trackerId, String devKey, String sn, int wakeup) throws BusinessException {
        NvrSensitiveQueryResp resp = null;
        // 查询报警灵敏度
        resp = DeviceConfigApi.querySensitivity(trackerId, devKey, sn);
        if (resp != null && resp.data != null) {
            return Integer.valueOf(resp.data.sensitivity);
        }
        throw new BusinessException(9);
    }

    /**
     * Calls DeviceCommands.controlChannel with the device SN, the index as a string (2 becomes
     * "2"), the action "stop" and an empty final argument. reason is not used.
     */
    @Override
    public boolean setDeviceLocked(DeviceEntity deivceInfo, int index, int reason) throws BusinessException {
        return DeviceCommands.controlChannel(deivceInfo.getSN(), String.valueOf(index), "stop", "");
    }

    /**
     * Sends DeviceSdcardStatus, with devKey as index and the device's IP as deviceId. Success
     * needs a response, an API return code equal to the string "0", and data, which is then mapped
     * by ResponseMapper.toSolarStorage.
     */
    @Override
    public SolarIPCStorage getSolarStorage(Device device, String devKey, int wakeup) throws BusinessException {
        DeviceSdcardStatus req = new DeviceSdcardStatus();
        req.data.index = devKey;
        req.data.token = getAccessToken();
        req.data.deviceId = device.getIp();
        DeviceSdcardStatus.Response resp = (DeviceSdcardStatus.Response) RequestHelper.send(req, wakeup);
        if (resp != null && "0".equals(resp.getApiRetCode()) && resp.data != null) {
            return  ResponseMapper.toSolarStorage(resp.data);

        }
        // Checked only after success fails. A non-empty body containing "DV1030" throws code 3067,
        // and every other failure, including a null response, throws code 9.
        if (resp != null && !TextUtils.isEmpty(resp.getBody()) && resp.getBody().contains("DV1030")) {
            throw new BusinessException(3067);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends SearchLightTimeSectionGet with the token and the channel list. It passes the whole
     * response, not just data, to ResponseConverter.toLightTimeSectionInfo once data is known to
     * be present.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSection(String deviceId, List<Integer> channels, int wakeup) throws BusinessException {
        //获取灯光时间段
        SearchLightTimeSectionGet req = new SearchLightTimeSectionGet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.channels = channels;
        SearchLightTimeSectionGet.Response resp = (SearchLightTimeSectionGet.Response) RequestHelper.send(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toLightTimeSectionInfo(resp);
    }

    /**
     * Pure delegation to DeviceCommands.setNvrChannels; wakeup is not used.
     */
    @Override
    public boolean setNvrChannels(String type, String videoSourse, String mode, List<DeviceNvrInfoBean> channelAttributeList, int wakeup) throws BusinessException {
        return DeviceCommands.setNvrChannels(type, videoSourse, mode, channelAttributeList);
    }

    /**
     * Sends GetConfigManager with encoded credentials and returns data.recordChannels as the
     * server supplied it. A missing response or data throws code 9.
     */
    @Override
    public List<Integer> listChannelIds(String trackerId, String devUser, String devPsw, int mChannelId, int wakeup) throws BusinessException {
        GetConfigManager req = new GetConfigManager();
        // -1 is mapped to channel 0, and other values pass through. For example -1 gives 0 and 4
        // gives 4.
        int channel = mChannelId == -1 ? 0 : mChannelId;
        req.data.deviceId = trackerId;
        req.data.channel = channel;
        try {
            req.data.devName = RequestHelper.encodeCredential(devUser,trackerId);
            req.data.devPassword = RequestHelper.encodeCredential(devPsw,trackerId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetConfigManager.Response resp = (GetConfigManager.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp != null && resp.data != null) {
            return resp.data.recordChannels;
        }
        throw new BusinessException(9);
    }

    /**
     * Uses only the first channel in the list, converted to a string, for
     * DeviceCommands.getLightTimeSection. For example [3, 5] sends "3", and a null or empty list
     * sends "0". wakeup is not used.
     */
    @Override
    public LightTimeSectionInfo getLightTimeSectionInfo(String devId, List<Integer> channel, int wakeup) throws BusinessException {
        int index = 0;
        if (channel != null && channel.size() > 0) {
            index = channel.get(0);
        }
        return DeviceCommands.getLightTimeSection(devId, String.valueOf(index));
    }

    /**
     * Sends AbnormalScore, where packageId fills id, lanServerIp fills appraise, update_name fills
     * userName and typeId fills userAccount. Returns true only when response data is present, and
     * throws code 9 otherwise.
     */
    @Override
    public boolean setOnlineNotify(String packageId, String lanServerIp, String update_name, String typeId, int wakeup) throws BusinessException {
        //用户评价
        AbnormalScore req = new AbnormalScore();
        req.data.id = packageId;
        req.data.appraise = lanServerIp;
        req.data.userName = update_name;
        req.data.userAccount = typeId;
        AbnormalScore.Response resp = (AbnormalScore.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Forwards to listChannelMessages with the same params and wakeup and an empty string as the
     * second argument.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listLatestChannelMessages(List<UniChannelLatestMessageParams> params, int wakeup) throws BusinessException {
        return listChannelMessages(params, "", wakeup);
    }

    /**
     * Sends CheckValidCode through UserApiClient rather than ApiClient2. The account type's type
     * field, account, code and area code go in as given, and usage is sent as the name() of its
     * enum constant. Only a null response is checked before data.accessToken is returned.
     */
    @Override
    public String getAccountToken(UniAccountUniversalInfo infoParams, int wakeup) throws BusinessException {
        CheckValidCode req = new CheckValidCode();
        req.data.type = infoParams.getAccountType().type;
        req.data.account = infoParams.getAccount();
        req.data.validCode = infoParams.getValideCode();
        req.data.usage = infoParams.getUsage().name();
        req.data.areaCode = infoParams.getAreaCode();
        CheckValidCode.Response resp = (CheckValidCode.Response) UserApiClient.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        return resp.data.accessToken;
    }

    /**
     * Sends modeConfig with device, channel, mode and name. Returns true when response data is
     * present, and throws code 9 otherwise.
     */
    @Override
    public boolean setVideoStream(String deviceId, int channelId, String mode, String name, int wakeup) throws BusinessException {
        modeConfig req = new modeConfig();
        req.data.deviceId = deviceId;
        req.data.channelId = channelId;
        req.data.name = name;
        req.data.mode = mode;
        modeConfig.Response resp = (modeConfig.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends GetCommonRegionDetection, where productId fills deviceId, tabMode fills channelId and
     * domain fills type. The data is converted by ResponseConverter.toRegionDetection, and a
     * missing response or data throws code 9.
     */
    @Override
    public CommonRegionDetectionBean detectCommonRegion(String productId, int tabMode, String domain, int wakeup) throws BusinessException {
        GetCommonRegionDetection req = new GetCommonRegionDetection();
        req.data.deviceId = productId;
        req.data.channelId = tabMode;
        req.data.type = domain;
        GetCommonRegionDetection.Response resp = (GetCommonRegionDetection.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp != null && resp.data != null) {
            return ResponseConverter.toRegionDetection(resp.data);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends UpdateSmartDev with the sn and mTpworkMode arguments encoded as devUser and
     * devPassword against source, which is also the deviceId. alrmMsgAck goes in the sn field,
     * along with the arming-without-password flag.
     */
    @Override
    public boolean setAuthPassword(String source, String sn, String mTpworkMode, String alrmMsgAck, boolean isArmingWithoutPassword, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = source;
        try {
            req.data.devUser = RequestHelper.encodeCredential(sn,source);
            req.data.devPassword = RequestHelper.encodeCredential(mTpworkMode,source);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = alrmMsgAck;
        req.data.armingWithoutPassword = isArmingWithoutPassword;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends ThirdAccountLogin through UserApiClient.requestLogin. phone fills authCode, dateStr
     * fills thirdType, smsCode fills country, siteStr fills identityToken and crId fills code.
     * Terminal id and name come from APPInfoUtils, and multiTerminalValidationFlag is always set
     * true.
     */
    @Override
    public ThirdLoginUserInfo thirdLogin(String phone, String dateStr, String smsCode, String siteStr, int wakeup, String crId) throws BusinessException {
        // 第三方登录
        ThirdAccountLogin req = new ThirdAccountLogin();
        req.data.authCode = phone;
        req.data.thirdType = dateStr;
        req.data.country = smsCode;
        req.data.identityToken = siteStr;
        req.data.terminalId = APPInfoUtils.getTerminalID();
        req.data.terminalName = APPInfoUtils.getTerminalName();
        req.data.code = crId;
        req.data.multiTerminalValidationFlag = true;

        ThirdAccountLogin.Response resp = (ThirdAccountLogin.Response) UserApiClient.getInstance().requestLogin(req, wakeup);
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toThirdLoginUserInfo(resp);
    }

    /**
     * Chooses the request by part model, and both branches put wifiName into the request's sn
     * field. A missing response or data throws code 9 in either branch.
     */
    @Override
    public ArcWifiConnectResult connectWifi(DeviceEntity deviceEntity, String wifiName, ArcPartInfo deviceInfo, int wakeup) throws BusinessException {
        // 获取wifi信息
        if (TextUtils.equals(deviceInfo.getModel(), "ARD2251E-W2") || TextUtils.equals(deviceInfo.getModel(), "ARA14-W2")) {
            GetSmartDevInfo req2 = new GetSmartDevInfo();
                req2.data.deviceId = deviceEntity.getSN();
            try {
                req2.data.devUser = RequestHelper.encodeCredential(deviceEntity.getUserName(), deviceEntity.getSN());
                req2.data.devPassword = RequestHelper.encodeCredential(deviceEntity.getRealPwd(), deviceEntity.getSN());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            req2.data.sn = wifiName;
            GetSmartDevInfo.Response resp2 = (GetSmartDevInfo.Response) ApiClient2.getInstance().request(req2, wakeup);
            if(resp2 == null || resp2.data == null) {
                throw new BusinessException(9);
            }
            return ResponseConverter.toWifiConnectResultFromSmartDev(resp2);
        }else {
            GetWifiConnectResult req = new GetWifiConnectResult();
            req.data.deviceId = deviceEntity.getSN();
            req.data.sn = wifiName;
            GetWifiConnectResult.Response resp = (GetWifiConnectResult.Response) ApiClient2.getInstance().request(req, wakeup);
            if(resp == null || resp.data == null) {
                throw new BusinessException(9);
            }
            return ResponseConverter.toWifiConnectResult(resp);
        }
    }

    @Override
    public boolean setSceneMode(boolean isReload, String channelId, String sn, String workMode, String eventType, String type, int status, int wakeup) throws BusinessException {
        return false;
    }

    /**
     * Sends the GetOneNetworkInfo query with credentials encoded against the request's device id
     * and converts the returned data with ResponseConverter.toArcDeviceInfo. No create request is
     * sent, and a missing response or data throws code 9.
     */
    @Override
    public ArcDeviceInfo createArcDevice(final ArcDeviceReq params, int wakeup) throws BusinessException {
        GetOneNetworkInfo getOneNetworkInfo = new GetOneNetworkInfo();
        getOneNetworkInfo.data.deviceId = params.getDeviceId();
        try {
            getOneNetworkInfo.data.devUser = RequestHelper.encodeCredential(params.getDevUser(), params.getDeviceId());
            getOneNetworkInfo.data.devPassword = RequestHelper.encodeCredential(params.getDevPassword(), params.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetOneNetworkInfo.Response resp = (GetOneNetworkInfo.Response) ApiClient2.getInstance().request(getOneNetworkInfo, wakeup);
        if (resp != null && resp.data != null) {
            return ResponseConverter.toArcDeviceInfo(resp.data);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends UpdateSmartDev with bypassMode, credentials encoded against sn, devSn in the sn field,
     * and sn as deviceId. The result follows the same true, false or code-9 rule as the other
     * UpdateSmartDev senders.
     */
    @Override
    public boolean setArcAccount(String sn, String devUser, String devPwd, String devSn, String bypassMode, int wakeup) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.bypassMode = bypassMode;
        try {
            req.data.devUser = RequestHelper.encodeCredential(devUser,sn);
            req.data.devPassword = RequestHelper.encodeCredential(devPwd,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = devSn;
        req.data.deviceId = sn;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, wakeup);
        if (resp == null) {
            throw new BusinessException(9);
        }
        if (resp.data != null) {
            return resp.data.result;
        }
        return false;
    }

    /**
     * Sends UpdateSmartDev with credentials encoded against sn, chInfo in the sn field, and
     * mVagConnectState copied into smartDevListDuration. The result follows the same true, false
     * or code-9 rule.
     */
    @Override
    public boolean setAlarmOutput(String sn, String userName, String pwd, String chInfo, int mVagConnectState, int wakeup) throws BusinessException {
        UpdateSmartDev req1 = new UpdateSmartDev();
        req1.data.deviceId = sn;
        try {
            req1.data.devUser = RequestHelper.encodeCredential(userName,sn);
            req1.data.devPassword = RequestHelper.encodeCredential(pwd,sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req1.data.sn = chInfo;
        req1.data.smartDevListDuration = mVagConnectState;
        UpdateSmartDev.Response resp1 = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req1, wakeup);
        if (resp1 == null) {
            throw new BusinessException(9);
        }
        if (resp1.data != null) {
            return resp1.data.result;
        }
        return false;
    }

    @Override
    public List<RecordInfo> queryRecordsByType(RecReqParams reqParams, int wakeup) throws BusinessException {
        return null;
    }
}
