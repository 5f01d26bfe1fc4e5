/*
 * Implements the device-cloud operations by turning each call into one request object, filling its
 * data fields and sending it through one of three clients: RequestHelper.executeOpenApi for
 * requests that carry the access token, ApiClient2 for most device requests, and UserApiClient for
 * the account request. Several methods first encrypt the device user name and password with
 * RequestHelper.encryptCredential, using the device id as the second argument. A null response
 * always becomes BusinessException(9), and payloads are mapped through ResponseConverter or
 * ResponseMapper. A few methods delegate to DeviceCommands or DeviceConfigApi. The class holds no
 * fields, so calls share no state and need no order.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindCheckPicResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceUpdateResp;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListByAccountResp;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateGateway;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.getMusic;
import com.telberen.client.api.dclouddms.alarmgateway.setCommonSwitch;
import com.telberen.client.api.dclouddms.alarmgatewayview.CancelAddCard;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCMSInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.ReUpdateWlan;
import com.telberen.client.api.dclouduser.account.ThirdLogin;
import com.telberen.client.api.dclouduser.device.GetCommonRegionDetectionPaas;
import com.telberen.client.api.dclouduser.device.OpenAccessControl;
import com.telberen.client.api.dclouduser.devicemanager.GetStreamConfig;
import com.telberen.client.api.dclouduser.room.UnBindVTO;
import com.telberen.client.api.dclouduser.share.DeleteShareDevice;
import com.telberen.client.api.deviceuseroperate.ddns.SetDDNSStatus;
import com.telberen.client.api.deviceuseroperate.intellectLinkage.planConfig;
import com.telberen.client.api.user.account.ForgetPassword;
import com.lechange.opensdk.api.bean.WifiCheckAddrGet;
import com.lechange.opensdk.api.bean.lightColorTemperatureList;
import com.lechange.opensdk.api.bean.listDeviceStorages;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every method is independent. requestId is only passed on to the client that sends the request,
 * and the methods that delegate to DeviceCommands or DeviceConfigApi.updateDevice do not use it.
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {

    @Override
    public ColorTempInfo getColorTemp(String deviceId, String channelId, int requestId) throws BusinessException {
        // Reads colour-temperature data for one channel through the open API, so the request
        // carries the token from getAccessToken() together with the device and channel ids.
        lightColorTemperatureList request = new lightColorTemperatureList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        // The open-API helper returns the response already cast. Null is the only failure checked
        // here, and the data payload is passed to the converter without a null check.
        lightColorTemperatureList.Response rsp = (lightColorTemperatureList.Response) RequestHelper.executeOpenApi(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toColorTempInfo(rsp.data);
    }

    @Override
    public ArrayList<ArcPhoneBean> listPhoneBeans(String deviceId, String devUser, String devPwd, int requestId) throws BusinessException {
        // Lists phone entries. The credential block below is the pattern repeated across this
        // class: the user name and the password are each encrypted with the device id.
        GetCommunicationList request = new GetCommunicationList();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetCommunicationList.Response rsp = (GetCommunicationList.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The converter receives rsp.data, which may be null. It decides what a missing payload
        // maps to.
        return ResponseConverter.toArcPhoneBeans(rsp.data);
    }

    @Override
    public boolean addPartConfig(String deviceId, String devUser, String devPwd, String sn, ArcPartInfo partInfo, int requestId) throws BusinessException {
        // Reuses the UpdateSmartDev request but fills only the over-temperature alarm enable and
        // the lower and upper limits from partInfo. The other smart-device fields stay unset.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.overTemperatureAlarmEnable = partInfo.getOverTemperatureAlarmEnable();
        request.data.overTemperatureAlarmLowerLimit = partInfo.getOverTemperatureAlarmLowerLimit();
        request.data.overTemperatureAlarmUpperLimit = partInfo.getOverTemperatureAlarmUpperLimit();

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // A response with no data body is reported as false rather than thrown. Only a completely
        // missing response becomes an exception.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean removeDeviceEntity(DeviceEntity entity, int requestId) throws BusinessException {
        // The entity's SN is sent as the deviceId. Unlike addPartConfig, a missing data body here
        // throws instead of returning false.
        CancelAddCard request = new CancelAddCard();
        request.data.deviceId = entity.getSN();
        CancelAddCard.Response rsp = (CancelAddCard.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return rsp.data.result;
    }

    @Override
    public boolean setOtaAuto(String deviceId, String deviceCode, String status, boolean disturb, int requestId) throws BusinessException {
        // Delegates directly to DeviceCommands.setDeviceCameraStatus, passing status and disturb
        // unchanged, and returns its boolean. requestId is not forwarded.
        return DeviceCommands.setDeviceCameraStatus(deviceId, deviceCode, status, disturb);
    }

    @Override
    public boolean setDeviceMuted(String deviceId, String sn, String deviceCode, String channelId, int requestId) throws BusinessException {
        return false;
    }

    @Override
    public ArcMusicRes getMusicRes(String deviceId, String chan, String relateType, int requestId) throws BusinessException {
        // Requests music resources for a device channel, filtered by relateType. All three values
        // are copied into the request unchanged.
        getMusic request = new getMusic();
        request.data.deviceId = deviceId;
        request.data.chan = chan;
        request.data.relateType = relateType;

        getMusic.Response rsp = (getMusic.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The whole response, not just rsp.data, goes to the converter, so any unpacking happens
        // there.
        return ResponseConverter.toArcMusicRes(rsp);
    }

    @Override
    public void resetDeviceState(String deviceId, String operateType, String account, int requestId) throws BusinessException {
        // Delegates to DeviceConfigApi.appealDeviceUnbindCheckPic. The method returns nothing, so
        // success is signalled only by not throwing.
        AppealDeviceUnbindCheckPicResp rsp = DeviceConfigApi.appealDeviceUnbindCheckPic(deviceId, operateType, account, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Any code other than 10000 is rethrown as a BusinessException that carries that code,
        // narrowed from long to int.
        if (rsp.code != 10000L) {
            throw new BusinessException((int) rsp.code);
        }
    }

    @Override
    public boolean shareDevice(String sn, String operateType, List<ShareInfo> shareInfo, int requestId) throws BusinessException {
        // Sends a DeleteShareDevice request for the device code. The accounts are always
        // identified by the literal account type "userId".
        DeleteShareDevice request = new DeleteShareDevice();
        request.data.deviceCode = sn;
        request.data.accountType = "userId";
        // Joins every account with commas. For example, accounts "a", "b", "c" give "a,b,c". While
        // the joined string is still empty, the next account replaces it, so a leading empty
        // account is dropped: "", "b" gives "b". An empty list leaves request.data.account unset.
        if (shareInfo != null && !shareInfo.isEmpty()) {
            String account = "";
            for (ShareInfo info : shareInfo) {
                if (TextUtils.isEmpty(account)) {
                    account = info.getAccount();
                } else {
                    account = account + "," + info.getAccount();
                }
            }
            request.data.account = account;
        }
        if (shareInfo != null) {
            // Operate type, cancel reason and area code are taken only from the first entry and
            // apply to the whole request. An empty operate type falls back to "0".
            String operateTypeCode = !TextUtils.isEmpty(shareInfo.get(0).getOperateType()) ? shareInfo.get(0).getOperateType() : "0";
            request.data.operateType = operateTypeCode;

            if (!TextUtils.isEmpty(shareInfo.get(0).getCancelReason())) {
                request.data.reason = shareInfo.get(0).getCancelReason();
            }
            // The reason and the area code are copied only when they are non-empty. Otherwise the
            // request keeps its own defaults.
            if (!TextUtils.isEmpty(shareInfo.get(0).getAreaCode())) {
                request.data.areaCode = shareInfo.get(0).getAreaCode();
            }
        } else {
            // A null list still sends the request, with operate type "0" and no account.
            request.data.operateType = "0";
        }

        DeleteShareDevice.Response rsp = (DeleteShareDevice.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The response body is never inspected. Any non-null response counts as success.
        return true;
    }

    @Override
    public List<SolarIPCStorage> listSolarStorage(Device device, int requestId) throws BusinessException {
        // Lists storage information through the open API with the access token.
        listDeviceStorages req = new listDeviceStorages();
        req.data.token = getAccessToken();
        // The value sent as deviceId is the device's IP field, not a device id field.
        req.data.deviceId = device.getIp();
        listDeviceStorages.Response res = (listDeviceStorages.Response) RequestHelper.executeOpenApi(req, requestId);
        // Success needs all three of: a response, an API return code equal to the string "0", and
        // a data body. Anything else goes to the error path below.
        if (res == null || !"0".equals(res.getApiRetCode()) || res.data == null) {
            if (res != null && !TextUtils.isEmpty(res.getBody())) {
                // A raw body containing "DV1030" is mapped to BusinessException(3067). Every other
                // failure, including a null response, becomes code 9.
                if (res.getBody().contains("DV1030")) {
                    throw new BusinessException(3067);
                }
            }
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toSolarIPCStorages(res.data);
        }
    }

    @Override
    public boolean setStorageMode(String deviceId, String devUser, String devPwd, int enable, int requestId) throws BusinessException {
        // Sends a setCommonSwitch request with encrypted device credentials.
        setCommonSwitch request = new setCommonSwitch();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The int is sent as its decimal string, so 1 becomes "1" and 0 becomes "0". No range
        // check is applied.
        request.data.onOff = String.valueOf(enable);

        setCommonSwitch.Response rsp = (setCommonSwitch.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Returns true for any non-null response without looking at its data.
        return true;
    }

    @Override
    public Boolean checkPermission(String thirdId, String thirdType, int requestId) throws BusinessException {
        // Sends a ThirdLogin request with the third-party id and type, and reduces the answer to a
        // Boolean.
        ThirdLogin request = new ThirdLogin();
        request.data.thirdId = thirdId;
        request.data.thirdType = thirdType;
        ThirdLogin.Response rsp = (ThirdLogin.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // A response with a body yields true only when the API return code is exactly 10000. Any
        // other code gives false rather than an exception.
        return rsp.getApiRetCode() == 10000;
    }

    @Override
    public boolean setHomeMode(String deviceId, String roomId, String roomName, String termainlId, int requestId) throws BusinessException {
        // Delegates to DeviceConfigApi.updateDevice with the room id, room name, terminal id and
        // the fixed arguments 1 and 0. requestId is not forwarded.
        DeviceUpdateResp rsp = DeviceConfigApi.updateDevice(deviceId, roomId, roomName, termainlId, 1, 0);
        // Here the response code is compared as the string "0". A null response or any other code
        // throws code 9.
        if (rsp == null || !"0".equals(rsp.code)) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getRegionCode(int requestId) throws BusinessException {
        // Fetches an address through the open API using only the access token.
        WifiCheckAddrGet request = new WifiCheckAddrGet();
        request.data.token = getAccessToken();
        WifiCheckAddrGet.Response rsp = (WifiCheckAddrGet.Response) RequestHelper.executeOpenApi(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Returns data.addr as received, which may itself be null or empty.
        return rsp.data.addr;
    }

    @Override
    public boolean setRecordPlan(String deviceId, String devUser, String devPwd, int interval, int offlineTimes, int requestId) throws BusinessException {
        // Sends an UpdateGateway request with encrypted credentials and heartbeat settings.
        UpdateGateway request = new UpdateGateway();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // interval becomes the heartbeat interval and offlineTimes becomes the heartbeat offline
        // count. Both are sent unvalidated.
        request.data.heartbeatInterval = interval;
        request.data.heartbeatOfflineTimes = offlineTimes;

        UpdateGateway.Response rsp = (UpdateGateway.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public CMSInfo getCmsInfo(String deviceId, String devUser, String devPwd, int requestId) throws BusinessException {
        // Requests CMS information with encrypted device credentials and copies the reply into a
        // new CMSInfo.
        GetCMSInfo request = new GetCMSInfo();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devUser, deviceId);
            request.data.devUser = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCMSInfo.Response rsp = (GetCMSInfo.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // A response without a data body returns null instead of throwing, so callers must handle
        // a null result.
        if (rsp.data != null) {
            CMSInfo cmsInfo = new CMSInfo();
            cmsInfo.setAddress(rsp.data.address);
            cmsInfo.setDeviceID(rsp.data.deviceId);
            cmsInfo.setPort(rsp.data.port);
            cmsInfo.setEnable(rsp.data.enable);
            return cmsInfo;
        }
        return null;
    }

    @Override
    public boolean changeDeviceTime(String deviceId, String sn, int channel, String name, int requestId) throws BusinessException {
        // Sends UpdateSmartDev with a one-element externalSensor list. That element carries only
        // the channel and name, so only the name of that sensor is in the request.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorElementList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.name = name;
        externalSensorElementList.add(externalSensorElement);
        request.data.externalSensor = externalSensorElementList;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // As in the other UpdateSmartDev calls, the device's result flag is returned, and a
        // missing body gives false.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setDdnsConfig(String devName, String devPwd, DDNSConfig config, int requestId) throws BusinessException {
        // Builds a SetDDNSStatus request from the config object.
        SetDDNSStatus request = new SetDDNSStatus();
        try {
            // The device name and password are encrypted with the config's device id, because this
            // method takes no separate deviceId argument.
            String address = RequestHelper.encryptCredential(devName, config.getDeviceId());
            request.data.devName = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, config.getDeviceId());
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.name = config.getAlias();
        // getKeepTime() is narrowed to int by the cast.
        request.data.keepAlive = (int) config.getKeepTime();
        // Only the value 1 enables DDNS. Every other value, including 0 or 2, is sent as false.
        request.data.enable = config.getEnable() == 1;
        request.data.deviceId = config.getDeviceId();
        request.data.userName = config.getUsername();
        request.data.password = config.getPassword();
        request.data.address = config.getAddress();
        request.data.hostName = config.getDomain();
        // The config's type is sent as the protocol, and its domain as the host name.
        request.data.protocol = config.getType();
        SetDDNSStatus.Response rsp = (SetDDNSStatus.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public CommonRegionDetectionBean detectRegion(String sn, int channelNum, String type, int requestId) throws BusinessException {
        // Requests region-detection data. The sn is sent as the deviceId and the channel number as
        // the channelId.
        GetCommonRegionDetectionPaas request = new GetCommonRegionDetectionPaas();
        request.data.deviceId = sn;
        request.data.channelId = channelNum;
        request.data.type = type;
        GetCommonRegionDetectionPaas.Response rsp = (GetCommonRegionDetectionPaas.Response) ApiClient2.getInstance().execute(request, requestId);
        // The success path is checked first. If either the response or its data is missing,
        // execution falls through to the throw below.
        if (rsp != null && rsp.data != null) {
            return ResponseConverter.toCommonRegionDetectionBean(rsp.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLightTimeSection(String sn, String intellentMode, String type, LightTimeSectionInfo info, int requestId) throws BusinessException {
        // Converts the light schedule into a planConfig request for the sn, together with the
        // intelligent mode and type.
        planConfig request = new planConfig();
        request.data.deviceId = sn;
        request.data.intellentMode = intellentMode;
        request.data.type = type;
        List<planConfig.RequestData.ChannelsElement> listChannels = new ArrayList<>();

        // Maps each channel and its time slices one to one. For example, channel 2 with slices
        // 08:00–12:00 and 18:00–22:00 becomes one element with channelId "2" and two rules, each
        // keeping its begin time, end time and period.
        for (ChannelsElement channelsElement : info.getChannels()) {
            planConfig.RequestData.ChannelsElement channelsElement1 = new planConfig.RequestData.ChannelsElement();
            // The request expects a string channel id, so the id is converted with String.valueOf.
            channelsElement1.channelId = String.valueOf(channelsElement.getChannelId());
            List<planConfig.RequestData.ChannelsElement.RulesElement> listRules = new ArrayList<>();
            for (TimeSlice timeSlice : channelsElement.getRules()) {
                planConfig.RequestData.ChannelsElement.RulesElement rulesElement1 = new planConfig.RequestData.ChannelsElement.RulesElement();
                rulesElement1.beginTime = timeSlice.getBeginTime();
                rulesElement1.endTime = timeSlice.getEndTime();
                rulesElement1.period = timeSlice.getPeriod();
                listRules.add(rulesElement1);
            }
            channelsElement1.rules = listRules;
            listChannels.add(channelsElement1);
        }
        request.data.channels = listChannels;

        planConfig.Response rsp = (planConfig.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Returns true whenever a response with a data body arrives. The body itself is not read.
        return true;
    }

    @Override
    public boolean setDeviceSchedule(String deviceId, String sn, int channel, String alarmType, int requestId) throws BusinessException {
        // Sends UpdateSmartDev carrying one external-sensor element with the channel and alarm
        // type.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        UpdateSmartDev.RequestData.ExternalSensorElement external = new UpdateSmartDev.RequestData.ExternalSensorElement();
        external.channel = channel;
        external.alarmType = alarmType;
        // The element is added to the list already held by request.data.externalSensor. No new
        // list is assigned, unlike in changeDeviceTime and setNotifyConfig.
        request.data.externalSensor.add(external);

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setDeviceTimeZone(String deviceId, String deviceCode, int type, String relateId, int requestId) throws BusinessException {
        // Delegates to DeviceCommands.setDeviceRingtone. Note the argument order: relateId is
        // passed before type.
        return DeviceCommands.setDeviceRingtone(deviceId, deviceCode, relateId, type);
    }

    @Override
    public List<Terminal> listTerminals() throws BusinessException {
        // Builds a Terminal entry for every terminal on the account. Each entry's online flag
        // comes from the verified field, and each carries the account's maxTerminal limit.
        List<Terminal> terminals = new ArrayList<>();
        try {
            GetTerminalListByAccountResp rsp = DeviceConfigApi.getTerminalListByAccount();
            // The local terminal id is read once, so the loop can recognise this device's own
            // entry.
            String termainlId = APPInfoUtils.getTerminalID();
            if (rsp != null && rsp.data != null) {
                for (GetTerminalListByAccountResp.DataBean.TerminalListBean temp : rsp.data.terminalList) {
                    // The UTC login time is formatted to a string with TimeUtils before the
                    // Terminal is built.
                    String loginTime = TimeUtils.utcLong2String(temp.loginDate);
                    boolean isOnline = temp.verified;
                    // the current terminal is listed first
                    if (TextUtils.equals(temp.terminalId, termainlId)) {
                        // Inserting at index 0 moves the match to the front. For ids A, B, C with
                        // B local, the list becomes B, A, C.
                        terminals.add(0, new Terminal(temp.terminalId, temp.terminalName, loginTime,
                                rsp.data.maxTerminal, isOnline));
                    } else {
                        terminals.add(new Terminal(temp.terminalId, temp.terminalName, loginTime,
                                rsp.data.maxTerminal, isOnline));
                    }
                }
            }
        } catch (BusinessException e) {
            // A BusinessException is printed rather than rethrown, so the caller gets an empty or
            // partial list instead of an error.
            e.printStackTrace();
        }
        return terminals;
    }

    @Override
    public boolean bindUniAccount(UniAccountUniversalInfo info, int requestId) throws BusinessException {
        // Sends a ForgetPassword request through UserApiClient. It carries the account type,
        // account, verification code and new password taken from info.
        ForgetPassword request = new ForgetPassword();
        request.data.type = info.getAccountType().type;
        request.data.account = info.getAccount();
        request.data.validCode = info.getValideCode();
        request.data.password = info.getPassword();
        // The area code is sent only when it is non-empty.
        if (!TextUtils.isEmpty(info.getAreaCode())) {
            request.data.areaCode = info.getAreaCode();
        }
        ForgetPassword.Response rsp = (ForgetPassword.Response) UserApiClient.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // Returns true for any non-null response.
        return true;
    }

    @Override
    public boolean unbindAccount(String sn, String account, String accountType, int requestId) throws BusinessException {
        // Sends UnBindVTO for the sn. The account is placed in the userEmail field whatever
        // accountType says.
        UnBindVTO request = new UnBindVTO();
        request.data.deviceId = sn;
        request.data.userEmail = account;
        request.data.type = accountType;
        UnBindVTO.Response rsp = (UnBindVTO.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean clearUserCache(String deviceId, int requestId) throws BusinessException {
        // Sends a ReUpdateWlan request for the device and returns the result flag from its body. A
        // missing body gives false.
        ReUpdateWlan request = new ReUpdateWlan();
        request.data.deviceId = deviceId;
        ReUpdateWlan.Response rsp = (ReUpdateWlan.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

    @Override
    public boolean setCloudStorage(String deviceId, String devName, String devPwd, int doorIndex, String roomNo, int requestId) throws BusinessException {
        // Sends OpenAccessControl with encrypted device name and password. The door index is sent
        // as its decimal string, with the room number.
        OpenAccessControl request = new OpenAccessControl();
        request.data.deviceId = deviceId;
        try {
            String address = RequestHelper.encryptCredential(devName, deviceId);
            request.data.devName = address;
            String userPwd = RequestHelper.encryptCredential(devPwd, deviceId);
            request.data.devPassword = userPwd;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.doorIndex = String.valueOf(doorIndex);
        request.data.roomNo = roomNo;
        OpenAccessControl.Response rsp = (OpenAccessControl.Response) ApiClient2.getInstance().execute(request, requestId);
        // A missing response or data body throws code 9. Otherwise the method returns true without
        // reading the body.
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean modifyPassword(String deviceId, String sn, String codeType, String mode, int requestId) throws BusinessException {
        // Delegates to DeviceCommands.setSoundVolumeSize, passing sn, codeType and mode unchanged.
        return DeviceCommands.setSoundVolumeSize(deviceId, sn, codeType, mode);
    }

    @Override
    public List<DeviceStreamConfig> listStreamConfigs(String deviceId, int requestId) throws BusinessException {
        GetStreamConfig request = new GetStreamConfig();
        // The single deviceId is placed in the deviceIds field, so exactly one device is queried.
        request.data.deviceIds = deviceId;
        GetStreamConfig.Response rsp = (GetStreamConfig.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        // Only data.info is converted. A null info list reaches the converter unchecked.
        return ResponseConverter.toDeviceStreamConfigs(rsp.data.info);
    }

    @Override
    public boolean setNotifyConfig(String deviceId, String sn, int ch, String bypassEnable, int requestId) throws BusinessException {
        // Sends UpdateSmartDev with one external-sensor element that sets the bypass mode for
        // channel ch.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> listRequest = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement requestElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        requestElement.channel = ch;
        requestElement.bypassMode = bypassEnable;
        listRequest.add(requestElement);
        request.data.externalSensor = listRequest;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(request, requestId);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        // The device's result flag is returned when a body is present, and false otherwise. Only a
        // null response throws.
        if (rsp.data != null) {
            return rsp.data.result;
        }
        return false;
    }

}
