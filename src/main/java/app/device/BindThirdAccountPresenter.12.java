/*
 * Maps each operation of the DeviceCloudApi interface onto a single remote request and converts
 * the reply into the app's own entity types. Requests go out through one of four routes:
 * CloudApiClient.getInstance().request, DeviceRequestHelper.request (these requests carry a token
 * from getAccessToken or getDeviceOwnerToken), the static DeviceConfigApi helpers, or the static
 * DeviceCommands helpers. Where credentials are sent, they first pass through
 * DeviceRequestHelper.encrypt with the device code as the second argument. Most methods throw
 * BusinessException with code 9 when no usable response comes back, and they convert reply bodies
 * through CloudResponseConverter or OpenApiResponseConverter. The methods share no fields, so they
 * can be called in any order.
 */
package app.device;

import com.talberel.autonet.dhcorecommon.bean.DeleteTerminalByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.QueryDeviceAbilityParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryParam;
import com.talberel.autonet.dhcorecommon.bean.RecordTypeQueryResp;
import com.talberel.autonet.dhcorecommon.bean.SetElectronMultiplierStatusResp;
import com.telberen.client.api.cloud.message.GetDCloudSystemMessageDetail;
import com.telberen.client.api.dclouddms.alarmgateway.GetHeartbeatTime;
import com.telberen.client.api.dclouddms.alarmgateway.SetDisableBeepLinkage;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAddApInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.UpdateCMSInfo;
import com.telberen.client.api.dclouduser.abnormal.AbnormalConfirmRepair;
import com.telberen.client.api.dclouduser.b2c.EPayConfirmForCompanyDevice;
import com.telberen.client.api.dclouduser.device.SubscribeDeviceErrorCheck;
import com.telberen.client.api.deviceuseroperate.door.GetDoorPassword;
import com.telberen.client.api.deviceuseroperate.user.QueryDoorBellRef;
import com.telberen.client.api.user.push.GetClientPushConfig;
import com.lechange.opensdk.api.bean.ListDoorbellMusic;
import com.lechange.opensdk.api.bean.QueryLocalRecordBitmap;
import com.lechange.opensdk.api.bean.SetDeviceSensitivity;
import com.lechange.opensdk.api.bean.WifiAround;
import com.lechange.opensdk.api.bean.getTemporaryPasswordList;
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own. Every method builds a fresh request object, sends it, waits up to the
 * caller's timeout where one is forwarded, and returns a converted value.
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {
    /**
     * Sends the device id, name and password from the bean as a GetDoorPassword cloud request, and
     * returns the reply converted by CloudResponseConverter into a new DoorAccessTempPasswordBean.
     */
    @Override
    public DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean bean, int timeout) throws BusinessException {
        GetDoorPassword request = new GetDoorPassword();
        request.data.deviceId = bean.getDeviceId();
        request.data.devName = bean.getDevName();
        request.data.devPassword = bean.getDevPassword();
        GetDoorPassword.Response response = (GetDoorPassword.Response) CloudApiClient.getInstance().request(request, timeout);
        // A missing response and a response without a data body are both reported as the same
        // BusinessException(9), so callers cannot tell these two cases apart.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return CloudResponseConverter.toDoorAccessTempPassword(response);
        }
    }

    // Not supported; always reports failure.
    @Override
    public boolean setUnbindNotify(String deviceCode, String sn, String smartDevListUrl, int smartDevReportInterval) throws BusinessException {
        return false;
    }

    /**
     * Runs a synchronous DeviceConfigApi.queryRecordType for one device and channel, then copies
     * the category, name and events of each returned entry into a QueryRecordTypeResp, keeping the
     * server's order.
     */
    @Override
    public List<QueryRecordTypeResp> queryRecordTypes(QueryRecordTypeParam param) throws BusinessException {
        RecordTypeQueryResp result = DeviceConfigApi.queryRecordType(new RecordTypeQueryParam(param.getDeviceId(), param.getChannelId()));
        if (result == null || result.data == null) {
            throw new BusinessException(9);
        }
        // When the server returns an empty data list, this produces an empty list rather than an
        // error. Only a null result or null data throws.
        List<QueryRecordTypeResp> records = new ArrayList<>();
        for (RecordTypeQueryResp.DataBean data : result.data) {
            records.add(new QueryRecordTypeResp(data.category, data.name, data.events));
        }
        return records;
    }

    /**
     * Sends a GetHeartbeatTime request for the device and returns the heartbeatTime string from
     * the reply body as the method result.
     */
    @Override
    public String getDeviceSecret(String deviceCode, int timeout) throws BusinessException {
        GetHeartbeatTime request = new GetHeartbeatTime();
        request.data.deviceId = deviceCode;
        GetHeartbeatTime.Response response = (GetHeartbeatTime.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null) {
            return response.data.heartbeatTime;
        }
        throw new BusinessException(9);
    }

    /**
     * Forwards the serial list and username to DeviceConfigApi.deleteTerminalByAccount. The result
     * is either true or an exception, and never false.
     */
    @Override
    public Boolean checkUsersExist(List<String> deviceSNList, String username) throws BusinessException {
        DeleteTerminalByAccountResp deleteTerminalByAccountResp = DeviceConfigApi.deleteTerminalByAccount(deviceSNList, username);
        // Three outcomes follow. A null reply throws code 9, a reply code other than 10000 is
        // rethrown as the exception code (cast to int), and 10000 returns TRUE.
        if (deleteTerminalByAccountResp == null) {
            throw new BusinessException(9);
        } else if (deleteTerminalByAccountResp.code != 10000) {
            throw new BusinessException((int) deleteTerminalByAccountResp.code);
        } else {
            return Boolean.valueOf(true);
        }
    }

    /**
     * Builds an UpdateSmartDev request that holds exactly one external-sensor entry, carrying the
     * given channel with recordStream as its termination value.
     */
    @Override
    public boolean setRecordStream(String deviceId, String sn, int channel, String recordStream, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.termination = recordStream;
        // Appends to the request's externalSensor list, so the request object must provide that
        // list already created. Only this one entry is sent.
        request.data.externalSensor.add(externalSensorElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        // A null response throws. A response without data returns false instead, which lets the
        // caller tell a transport failure from a rejected update.
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Sends an AbnormalConfirmRepair request in which id, userName, userAccount and confirmInfo
     * (as the solved field) are copied in. The reply body is only checked for presence, and its
     * contents are never read.
     */
    @Override
    public boolean setDeviceCharge(String id, String status, String userName, String userAccount, String confirmInfo, int timeout) throws BusinessException {
        AbnormalConfirmRepair request = new AbnormalConfirmRepair();
        request.data.id = id;
        request.data.userName = userName;
        request.data.userAccount = userAccount;
        request.data.solved = confirmInfo;
        AbnormalConfirmRepair.Response response = (AbnormalConfirmRepair.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Delegates fully to DeviceCommands.configLightMode. The boolean result is whatever that
     * helper returns, and no BusinessException is raised here.
     */
    @Override
    public boolean setLinkagePlan(String deviceId, String channelId, String linkageValue, String alarmPlanValue, int timeout) throws BusinessException {
        return DeviceCommands.configLightMode(deviceId, channelId, linkageValue, alarmPlanValue);
    }

    /**
     * Sends a GetAddApInfo request for the device id and serial number, then converts the reply
     * data into an ArcPartUpgrade through CloudResponseConverter.
     */
    @Override
    public ArcPartUpgrade getPartUpgrade(String deviceId, String sn, int timeout) throws BusinessException {
        GetAddApInfo request = new GetAddApInfo();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        GetAddApInfo.Response response = (GetAddApInfo.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return CloudResponseConverter.toArcPartUpgrade(response.data);
        }
    }

    /**
     * Sends a SetDisableBeepLinkage request with encrypted device credentials and enable set to
     * ptzMode. Any non-null response counts as success, because the reply body is never inspected.
     */
    @Override
    public boolean setPtzMode(String deviceCode, String userName, String password, boolean ptzMode, int timeout) throws BusinessException {
        SetDisableBeepLinkage request = new SetDisableBeepLinkage();
        request.data.deviceId = deviceCode;
        // If encrypting throws UnsupportedEncodingException, the stack trace is printed and the
        // request is still sent. Each credential field that was not yet assigned keeps its default
        // value. The same pattern repeats in every method below that encrypts credentials.
        try {
            request.data.devUser = DeviceRequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = DeviceRequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.enable = ptzMode;
        SetDisableBeepLinkage.Response response = (SetDisableBeepLinkage.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    /**
     * Uses the DeviceRequestHelper transport with the access token from getAccessToken. The token
     * parameter is sent as the channelId and is not used as the auth token.
     */
    @Override
    public DoorAccessTempPwdList listTempPasswords(String deviceCode, String token, int timeout) throws BusinessException {
        getTemporaryPasswordList request = new getTemporaryPasswordList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceCode;
        request.data.channelId = token;
        getTemporaryPasswordList.Response response = (getTemporaryPasswordList.Response) DeviceRequestHelper.request(request, timeout);
        // The data body is required as well. A response whose data is null falls through to the
        // same BusinessException(9) as a missing response.
        if (response != null) {
            getTemporaryPasswordList.ResponseData data = response.data;
            if (data != null) {
                return OpenApiResponseConverter.toDoorAccessTempPwdList(data);
            }
        }
        throw new BusinessException(9);
    }

    /**
     * Delegates to DeviceCommands.modifyFrameReverseStatus, passing the three strings unchanged,
     * and returns its result.
     */
    @Override
    public boolean setCloudSubscribe(String deviceCode, String channelId, String LevelValue) throws BusinessException {
        return DeviceCommands.modifyFrameReverseStatus(deviceCode, channelId, LevelValue);
    }

    /**
     * Sends an UpdateCMSInfo request with encrypted credentials. Any non-null response is treated
     * as success.
     */
    @Override
    public boolean setCmsConfig(String deviceCode, String userName, String password, CMSInfo cmsInfo, int timeout) throws BusinessException {
        UpdateCMSInfo request = new UpdateCMSInfo();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = DeviceRequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = DeviceRequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Address, port and device ID are copied only when CMS is enabled. When it is disabled,
        // only enable=false goes out, and those fields keep their defaults. cmsInfo must be
        // non-null, or getEnable throws NullPointerException.
        if (cmsInfo.getEnable()) {
            request.data.address = cmsInfo.getAddress();
            request.data.port = cmsInfo.getPort();
            request.data.deviceID = cmsInfo.getDeviceID();
        }
        request.data.enable = cmsInfo.getEnable();
        UpdateCMSInfo.Response response = (UpdateCMSInfo.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends the entity's serial number to DeviceCommands.rainBrushControl, together with the
     * duration and timeout both converted to decimal strings and the fixed mode
     * "movecontinuously". For example, duration 5 and timeout 30 are sent as "5" and "30". entity
     * must be non-null.
     */
    @Override
    public boolean setDeviceTalk(DeviceEntity entity, int duration, int timeout, int action) throws BusinessException {
        return DeviceCommands.rainBrushControl(entity.getSN(), String.valueOf(duration), "movecontinuously", String.valueOf(timeout));
    }

    /**
     * Sends a GetClientPushConfig request for the app key and push id, then copies status,
     * language, time format, sound, timezone offset and receive time one by one into a new
     * UniPushConfigInfo.
     */
    @Override
    public UniPushConfigInfo getPushConfig(String appKey, String clientPushId, int timeout) throws BusinessException {
        GetClientPushConfig request = new GetClientPushConfig();
        request.data.appKey = appKey;
        request.data.clientPushId = clientPushId;
        GetClientPushConfig.Response response = (GetClientPushConfig.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UniPushConfigInfo config = new UniPushConfigInfo();
        config.setStatus(response.data.status);
        config.setLanguage(response.data.language);
        config.setTimeFormat(response.data.timeFormat);
        config.setSound(response.data.sound);
        config.setTimezoneOffset(response.data.timezoneOffset);
        config.setReceiveTime(response.data.receiveTime);
        return config;
    }

    /**
     * Picks one of five outcomes from the entity's PaaS flag and the old and new PTZ states. For
     * both kinds of device, when the old state is on and the new one is off, a step-based call is
     * made: queryDeviceStatus for non-PaaS devices, movePaasPtzStep for PaaS devices. When both
     * states are on, true is returned at once with no request. When the old state is off, a
     * continuous move is made with controlMovePtz or movePaasPtz.
     */
    @Override
    public boolean setDeviceSchedulePlan(DeviceEntity entity, String deviceId, String channel, double x, double y, double zoom, long lastTime, String lastTileDirection, String startDirection, int lastSpeed, String tileDirection, boolean lastPTZState, int gearStep, boolean newPTZState, int timeout) throws BusinessException {
        // The step list is computed from tileDirection and gearStep before the branching, even on
        // paths that never use it. Only the two step-based calls consume it.
        List<Integer> stepsByDirection = PTZHelper.Companion.getStepsByDirection(tileDirection, gearStep);
        // Worked example: a non-PaaS entity with lastPTZState=true and newPTZState=false reaches
        // queryDeviceStatus. The same flags on a PaaS entity reach movePaasPtzStep instead.
        if (!entity.isPaasDevice()) {
            if (lastPTZState) {
                if (!newPTZState) {
                    return queryDeviceStatus(deviceId, channel, tileDirection, stepsByDirection, startDirection, lastSpeed, timeout);
                }
                return true;
            }
            return controlMovePtz(entity, deviceId, channel, x, y, zoom, lastTime, lastTileDirection, startDirection, lastSpeed, timeout);
        } else if (lastPTZState) {
            if (newPTZState) {
                return true;
            }
            return movePaasPtzStep(entity, deviceId, channel, tileDirection, startDirection, lastSpeed, stepsByDirection, timeout);
        } else {
            return movePaasPtz(entity, deviceId, channel, x, y, zoom, lastTime, lastTileDirection, startDirection, lastSpeed, timeout);
        }
    }

    /**
     * Turns the requested device-level ability names, and the per-channel ability lists, into a
     * device ability query, and returns CloudResponseConverter's AbilityStatusInfo built from the
     * reply. A null or empty input yields an empty bean list, and the query is still sent.
     */
    @Override
    public AbilityStatusInfo getAbilityStatus(String deviceCode, List<String> deviceAblityList, Map<String, List<String>> channelAblityList, int timeout) throws BusinessException {
        List<QueryDeviceAbilityParam.DeviceBean> deviceBeanList = new ArrayList<>();
        if (deviceAblityList != null && !deviceAblityList.isEmpty()) {
            for (String ability : deviceAblityList) {
                QueryDeviceAbilityParam.DeviceBean bean = new QueryDeviceAbilityParam.DeviceBean();
                bean.setType(ability);
                deviceBeanList.add(bean);
            }
        }
        List<QueryDeviceAbilityParam.ChannelsBean> channelBeanList = new ArrayList<>();
        if (channelAblityList != null && !channelAblityList.keySet().isEmpty()) {
            // One ChannelsBean is created per map key, in the map's own iteration order. For
            // example, {"2": ["A","B"]} gives a bean with channelId 2 and types [A, B].
            for (String channelId : channelAblityList.keySet()) {
                QueryDeviceAbilityParam.ChannelsBean channelsBean = new QueryDeviceAbilityParam.ChannelsBean();
                // The channel keys must be decimal integer strings. A key such as "ch1" makes
                // Integer.parseInt throw NumberFormatException before anything is sent.
                channelsBean.setChannelId(Integer.parseInt(channelId));
                channelsBean.setType(channelAblityList.get(channelId));
                channelBeanList.add(channelsBean);
            }
        }
        return CloudResponseConverter.toAbilityStatusInfo(DeviceConfigApi.queryDeviceAbility(deviceCode, deviceBeanList, channelBeanList));
    }

    /**
     * Sends an UpdateSmartDev request with encrypted credentials, the serial number, the volume
     * and the beep-indication flag. Two fields are optional: a null door leaves alarmTone unset,
     * and a tempvoic of -1 leaves the beep volume unset.
     */
    @Override
    public boolean setDeviceNotify(String deviceCode, String userName, String password, String sn, int volume, boolean enable, String door, int tempvoic, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = DeviceRequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = DeviceRequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListVolume = volume;
        request.data.smartDevListBeepIndication = enable;
        if (door != null) {
            request.data.alarmTone = door;
        }
        // -1 leaves the beep volume unchanged
        if (tempvoic != -1) {
            request.data.smartDevBeepVolume = tempvoic;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // Like the other UpdateSmartDev callers, this returns the server's result flag, or false
        // when the reply carries no data.
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Copies only the microwave-detection enable flag and distance from arcPartInfo into the
     * UpdateSmartDev request. Both arcPartInfo and its getMicrowaveDetected() must be non-null, or
     * a NullPointerException is thrown before sending.
     */
    @Override
    public boolean setArcPartLock(String deviceCode, String userName, String password, String sn, ArcPartInfo arcPartInfo, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceCode;
        try {
            request.data.devUser = DeviceRequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = DeviceRequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.microwaveDetected.enable = arcPartInfo.getMicrowaveDetected().getEnable();
        request.data.microwaveDetected.distance = arcPartInfo.getMicrowaveDetected().getDistance();
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * The token parameter is sent as the request's operationMode, and the device id is filled in
     * after the credentials. The order of these assignments has no effect, because nothing is sent
     * until the request call.
     */
    @Override
    public boolean setDoorBellTone(String deviceCode, String userName, String password, String sn, String token, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.operationMode = token;
        try {
            request.data.devUser = DeviceRequestHelper.encrypt(userName, deviceCode);
            request.data.devPassword = DeviceRequestHelper.encrypt(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceCode;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = response.data;
        return data != null ? data.result : false;
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken. The token parameter is sent as
     * the deviceId, and the ring list is converted by CloudResponseConverter.
     */
    @Override
    public List<RingsInfo> listRings(String token, int timeout) throws BusinessException {
        ListDoorbellMusic request = new ListDoorbellMusic();
        request.data.token = getAccessToken();
        request.data.deviceId = token;
        ListDoorbellMusic.Response response = (ListDoorbellMusic.Response) DeviceRequestHelper.request(request, timeout);
        if (response != null && response.data != null) {
            return CloudResponseConverter.toRingsInfoList(response.data);
        }
        throw new BusinessException(9);
    }

    /**
     * Queries a month's local-record bitmap for one channel, signed with the device owner's token
     * from getDeviceOwnerToken, and returns OpenApiResponseConverter.parseBitmap's boolean array.
     */
    @Override
    public boolean[] queryRecordEventsByType(String deviceId, String channelId, int year, int month, RecordInfo.RecordEventType eventType, int timeout) throws BusinessException {
        QueryLocalRecordBitmap localRecordBitmap = new QueryLocalRecordBitmap();
        localRecordBitmap.data.token = getDeviceOwnerToken(deviceId);
        localRecordBitmap.data.deviceId = deviceId;
        localRecordBitmap.data.channelId = channelId;
        localRecordBitmap.data.year = year;
        localRecordBitmap.data.month = month;
        // A null event type is sent as an empty string. Any other type is sent as its
        // getDescription() value.
        localRecordBitmap.data.type = eventType == null ? "" : eventType.getDescription();
        // DeviceRequestHelper.prepare is applied to the fully filled request before sending.
        // Unlike the other DeviceRequestHelper callers, this one adds that extra step.
        DeviceRequestHelper.prepare(localRecordBitmap);
        QueryLocalRecordBitmap.Response queryLocalRecordBitmap = (QueryLocalRecordBitmap.Response) DeviceRequestHelper.request(localRecordBitmap, timeout);
        if (queryLocalRecordBitmap != null) {
            QueryLocalRecordBitmap.ResponseData data = queryLocalRecordBitmap.data;
            if (data != null) {
                return OpenApiResponseConverter.parseBitmap(data.bitmap);
            }
        }
        throw new BusinessException(9);
    }

    /**
     * Sends a SubscribeDeviceErrorCheck request. devName and devUserName pass through encrypt, and
     * the last two strings are sent as deviceCatalog and ability inside the same try block. If
     * encryption throws, those two fields stay unset as well.
     */
    @Override
    public boolean setSceneConfig(String deviceId, String devName, String devUserName, String password, String alarmDuration, int timeout) throws BusinessException {
        SubscribeDeviceErrorCheck request = new SubscribeDeviceErrorCheck();
        request.data.deviceCode = deviceId;
        try {
            request.data.devName = DeviceRequestHelper.encrypt(devName, deviceId);
            request.data.devPassword = DeviceRequestHelper.encrypt(devUserName, deviceId);
            request.data.deviceCatalog = password;
            request.data.ability = alarmDuration;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SubscribeDeviceErrorCheck.Response response = (SubscribeDeviceErrorCheck.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Reads the success flag from DeviceConfigApi.setElectronMultiplierStatus. A null reply gives
     * false here, and no exception is thrown.
     */
    @Override
    public boolean setPirEnable(String deviceId, String channelId, boolean enable) throws BusinessException {
        SetElectronMultiplierStatusResp bean = DeviceConfigApi.setElectronMultiplierStatus(deviceId, channelId, enable);
        return bean != null ? bean.success : false;
    }

    /**
     * Fetches one system message by id and copies id, title, content, image URL and link into a
     * UniSystemMessageInfo. The time field first goes through TimeUtils.getResponseStamp.
     */
    @Override
    public UniSystemMessageInfo getSystemMessage(long msgId, int timeout) throws BusinessException {
        GetDCloudSystemMessageDetail request = new GetDCloudSystemMessageDetail();
        request.data.msgId = msgId;
        GetDCloudSystemMessageDetail.Response response = (GetDCloudSystemMessageDetail.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        UniSystemMessageInfo message = new UniSystemMessageInfo();
        message.setId(response.data.msgId);
        message.setTitle(response.data.title);
        message.setContent(response.data.content);
        message.setImgURL(response.data.imgUrl);
        message.setURL(response.data.url);
        message.setTime(TimeUtils.getResponseStamp(response.data.time));
        return message;
    }

    /**
     * Builds a time string with TimeUtils.changeTimeFormat from a pattern of a four-digit year,
     * then two-digit month and day, a literal T, and two-digit hour, minute and second. It sends
     * that string through DeviceConfigApi.setDeviceTime with a null third argument.
     */
    @Override
    public boolean setCloudStorageType(String deviceId, int timeout) throws BusinessException {
        return DeviceConfigApi.setDeviceTime(deviceId, TimeUtils.changeTimeFormat("%04d%02d%02dT%02d%02d%02d"), null);
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken, and converts the whole response
     * with CloudResponseConverter.toWifiConfig once both the response and its data are present.
     */
    @Override
    public WifiConfig getWifiConfig(String deviceId, int timeout) throws BusinessException {
        WifiAround request = new WifiAround();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        WifiAround.Response response = (WifiAround.Response) DeviceRequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return CloudResponseConverter.toWifiConfig(response);
        }
    }

    /**
     * Of the smart-device settings, only the SOS-enable flag from the request object is sent,
     * together with encrypted credentials and the serial number. The return value follows the same
     * result-or-false rule as the other UpdateSmartDev calls.
     */
    @Override
    public boolean updateSmartDevice(UpdateSmartDevReq req, int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = req.getDeviceId();
        try {
            updateSmartDev.data.devUser = DeviceRequestHelper.encrypt(req.getDevUser(), req.getDeviceId());
            updateSmartDev.data.devPassword = DeviceRequestHelper.encrypt(req.getDevPassword(), req.getDeviceId());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = req.getSn();
        updateSmartDev.data.smartDevListSosEnable = req.isSmartDevListSosEnable();
        UpdateSmartDev.Response updateSmartDevRsp = (UpdateSmartDev.Response) CloudApiClient.getInstance().request(updateSmartDev, timeout);
        if (updateSmartDevRsp == null) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = updateSmartDevRsp.data;
        return data != null ? data.result : false;
    }

    /**
     * Copies the arguments into an EPayConfirmForCompanyDevice request: userName becomes
     * companyId, devName becomes msgId, desc becomes hours, enable becomes isagree, and channelId
     * becomes deviceId. It returns true whenever the reply carries data.
     */
    @Override
    public boolean setPrivacy(String userName, String devName, String desc, String channelId, boolean enable, int timeout) throws BusinessException {
        EPayConfirmForCompanyDevice request = new EPayConfirmForCompanyDevice();
        request.data.companyId = userName;
        request.data.msgId = devName;
        request.data.hours = desc;
        request.data.isagree = enable;
        request.data.deviceId = channelId;
        EPayConfirmForCompanyDevice.Response response = (EPayConfirmForCompanyDevice.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Queries the doorbell reference relations for the two given ids, and returns the list that
     * CloudResponseConverter builds from the full response.
     */
    @Override
    public List<DoorBellRefInfo> listDoorBellRefs(String doorConfigedByNoDevBell, String doorRefedByNoDevBell, int timeout) throws BusinessException {
        QueryDoorBellRef request = new QueryDoorBellRef();
        request.data.doorBellId = doorConfigedByNoDevBell;
        request.data.smallBellId = doorRefedByNoDevBell;
        QueryDoorBellRef.Response response = (QueryDoorBellRef.Response) CloudApiClient.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return CloudResponseConverter.toDoorBellRefInfoList(response);
    }

    /**
     * Uses the DeviceRequestHelper transport with getAccessToken. The three value strings are
     * sent, in order, as type, gear and sensitivity. The reply contents are not read, so success
     * only means that a data body came back.
     */
    @Override
    public boolean setSensorSensitivity(String devSn, String channel, String smokeValue, String doorValue, String temperatureValue, int timeout) throws BusinessException {
        SetDeviceSensitivity request = new SetDeviceSensitivity();
        request.data.token = getAccessToken();
        request.data.deviceId = devSn;
        request.data.channelId = channel;
        request.data.type = smokeValue;
        request.data.gear = doorValue;
        request.data.sensitivity = temperatureValue;
        SetDeviceSensitivity.Response response = (SetDeviceSensitivity.Response) DeviceRequestHelper.request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }
}
