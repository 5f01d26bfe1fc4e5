/*
 * Implements the device cloud API by filling request beans, sending them, and turning the replies
 * into app entities or booleans. Requests take one of two paths. Device-scoped requests carry the
 * device user name and password, each encrypted with RequestHelper.encryptCredential keyed by the
 * device serial, and go through ApiClient2.getInstance().sendRequest. Token requests carry
 * getAccessToken() and go through RequestHelper.sendOpenApiRequest. A few methods hand the work to
 * DeviceCommands or DeviceConfigApi, and ResponseConverter maps list and map payloads. Nearly
 * every path turns a null response into BusinessException(9), and no state is kept between calls.
 */
package app.device;

import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListAndValidationResp;
import com.talberel.autonet.dhcorecommon.bean.UnbindDeviceOnlineResp;
import com.google.gson.Gson;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddCardAndBindUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSnapPicTestResult;
import com.telberen.client.api.dclouduser.share.SetShareDevice;
import com.telberen.client.api.deviceuseroperate.velderix.lightDurationQuery;
import com.telberen.client.api.deviceuseroperate.vth.ChangeAlarmStatus;
import com.telberen.client.api.deviceuseroperate.vth.GetAlarmStatus;
import com.telberen.client.api.deviceuseroperate.vto.VtoBusyLineReply;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRemoteOpenDoorRec;
import com.lechange.opensdk.api.bean.DeviceOpenList;
import com.lechange.opensdk.api.bean.LightTimeGet;
import com.lechange.opensdk.api.bean.StopDeviceAlarmSound;
import com.lechange.opensdk.api.bean.VerifyPassword;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no fields, and every method builds a fresh request bean, so one instance carries
 * nothing from one call to the next.
 */
public class DeviceApiImpl implements DeviceCloudApi {

    /**
     * Builds a share request only from the first ShareInfo, so an empty list fails with
     * IndexOutOfBoundsException before anything is sent, and later entries are ignored. It returns
     * the userId from the reply.
     */
    @Override
    public String generateShareCode(String deviceUserName, String devicePassword, String deviceCode, String userAccount, List<ShareInfo> shareInfos, int messageID, boolean isMobliePhoneShare) throws BusinessException {
        SetShareDevice setShareDevice = new SetShareDevice();
        setShareDevice.data.deviceCode = deviceCode;
        setShareDevice.data.account = shareInfos.get(0).getAccount();
        // Only the operate types "1" to "4" are passed through with their end time. Any other
        // value, including null or empty, is sent as "0" with no end time; for example, "5" goes
        // out as "0" and endTime stays unset.
        if (!TextUtils.isEmpty(shareInfos.get(0).getOperateType()) && ("1".equals(shareInfos.get(0).getOperateType()) || "2".equals(shareInfos.get(0).getOperateType()) || "3".equals(shareInfos.get(0).getOperateType()) || "4".equals(shareInfos.get(0).getOperateType()))) {
            setShareDevice.data.operateType = shareInfos.get(0).getOperateType();
            setShareDevice.data.endTime = shareInfos.get(0).getEndTime();
            setShareDevice.data.functions = shareInfos.get(0).getFunctions();
        } else {
            setShareDevice.data.operateType = "0";
            setShareDevice.data.functions = shareInfos.get(0).getFunctions();

        }

        // The manager flag and arcAuth are sent only when a DCloud share item is present; arcAuth
        // is that item serialised to JSON with Gson.
        if (shareInfos.get(0).getShareDCloudItem() != null) {
            setShareDevice.data.manager = isMobliePhoneShare;
            setShareDevice.data.arcAuth = new Gson().toJson(shareInfos.get(0).getShareDCloudItem());
        }

        // If encoding fails, the trace is printed and the request still goes out with devName and
        // devPassword left at their defaults.
        try {
            setShareDevice.data.devName = RequestHelper.encryptCredential(deviceUserName, deviceCode);
            setShareDevice.data.devPassword = RequestHelper.encryptCredential(devicePassword, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // areaCode is copied only when non-empty, so a blank code leaves the bean's default in
        // place.
        if (!TextUtils.isEmpty(shareInfos.get(0).getAreaCode())) {
            setShareDevice.data.areaCode = shareInfos.get(0).getAreaCode();
        }
        SetShareDevice.Response response = (SetShareDevice.Response) ApiClient2.getInstance().sendRequest(setShareDevice, messageID);
        String userID;
        if (response != null) {
            userID = response.data.userId;

        } else {
            throw new BusinessException(9);
        }
        return userID;
    }

    /**
     * 获取站点列表
     */
    @Override
    public List<UserSiteInfo> listUserSites(int pageOffset, String areaCode) throws BusinessException {

        return null;
    }

    /**
     * 灯光作息查询
     */
    @Override
    public List<VeldeRixDurationBean> listVeldeRixDurations(String deviceSN, int channelID, String lightType, List<String> durationTypes, int messageID) throws BusinessException {
        // Queries light schedules for one device channel, sending one LightDurationElement per
        // entry in durationTypes, in the same order. For example, ["A","B"] yields two elements
        // with type "A" and then "B", and an empty list sends an empty lightDuration.
        lightDurationQuery lightpar = new lightDurationQuery();
        lightpar.data.deviceId = deviceSN;
        lightpar.data.channelId = channelID;
        lightpar.data.lightType = lightType;
        List<lightDurationQuery.RequestData.LightDurationElement> luminousSchedule = new ArrayList<>();
        for (int i = 0; i < durationTypes.size(); i++) {
            lightDurationQuery.RequestData.LightDurationElement luminousRequest = new lightDurationQuery.RequestData.LightDurationElement();
            luminousRequest.type = durationTypes.get(i);
            luminousSchedule.add(luminousRequest);
        }
        lightpar.data.lightDuration = luminousSchedule;
        lightDurationQuery.Response response = (lightDurationQuery.Response) ApiClient2.getInstance().sendRequest(lightpar, messageID);
        if (response != null && response.data != null) {
            // Converts response.data.result through ResponseConverter; a missing response or
            // missing data becomes error 9.
            return ResponseConverter.toVeldeRixDurations(response.data.result);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setCurrentSite(String virtualID, int messageID) throws BusinessException {
        return false;
    }

    /**
     * Sends the alarm and profile flags plus the template together with encrypted credentials. It
     * returns true only when the reply's API return code equals 10000; any other code returns
     * false rather than throwing.
     */
    @Override
    public boolean setSmsLogin(String deviceName,String devicePassword,String deviceSN,boolean isSMSLogin,boolean isSmsReportSentfromDevice,String smsTemplate,int messageID) throws BusinessException {
        ChangeAlarmStatus changeAlarmStatus =new ChangeAlarmStatus();
        changeAlarmStatus.data.alarmEnable=isSMSLogin;
        changeAlarmStatus.data.profileEnable=isSmsReportSentfromDevice;
        changeAlarmStatus.data.currentProfile=smsTemplate;
        changeAlarmStatus.data.deviceId=deviceSN;
        try {
            changeAlarmStatus.data.devName = RequestHelper.encryptCredential(deviceName, deviceSN);
            changeAlarmStatus.data.devPassword = RequestHelper.encryptCredential(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ChangeAlarmStatus.Response response = (ChangeAlarmStatus.Response)ApiClient2.getInstance().sendRequest(changeAlarmStatus,messageID);
        if(response!=null&&response.data!=null){
            return response.getApiRetCode()== 10000;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * reportPhones is sent in the sn field, and isSMS is mapped to exPowerCheck as 1 or 0. A null
     * reply throws error 9, while a reply without data returns false.
     */
    @Override
    public boolean setAlarmReceiver(String deviceSN,String deviceName,String devicePassword,String reportPhones,boolean isSMS,int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId= deviceSN;
        try {
            updateSmartDev.data.devUser = RequestHelper.encryptCredential(deviceName, deviceSN);
            updateSmartDev.data.devPassword = RequestHelper.encryptCredential(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn=reportPhones;
        if(isSMS){
            updateSmartDev.data.exPowerCheck=1;
        }else {
            updateSmartDev.data.exPowerCheck=0;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().sendRequest(updateSmartDev,messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * Appends one ExternalOutputElement, with channel set to region and outputType set to sensor,
     * to the bean's externalOutput list. No device credentials are set on this request. Same
     * result rule as above: a null reply throws, and missing data gives false.
     */
    @Override
    public boolean setMotionArea(String deviceSN, String protectAreaName, int region, String sensor,int messageId) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceSN;
        updateSmartDev.data.sn=protectAreaName;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutput=new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutput.channel=region;
        externalOutput.outputType=sensor;
        updateSmartDev.data.externalOutput.add(externalOutput);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().sendRequest(updateSmartDev,messageId);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
         return false;
    }

    /**
     * Token request through the open API path. The whole response.data is handed to
     * ResponseConverter.toResponseMapInfo.
     */
    @Override
    public ResponseMapInfo getResponseMap(String deviceId, int messageID) throws BusinessException {
        LightTimeGet handle=new LightTimeGet();
        handle.data.token=getAccessToken();
        handle.data.deviceId=deviceId;
        LightTimeGet.Response response =(LightTimeGet.Response) RequestHelper.sendOpenApiRequest(handle,messageID);
        if(response!=null&&response.data!=null){
            return ResponseConverter.toResponseMapInfo(response.data);
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates entirely to DeviceCommands.restartDevice with the device id and returns its
     * result; messageID is not used.
     */
    @Override
    public boolean setCloudEnable(String deviceId, int messageID) throws BusinessException {
        return DeviceCommands.restartDevice(deviceId);
    }

    /**
     * Appends one ExternalSensorElement whose resistance field holds the tags list and whose
     * channel is region. The new element is added to the existing externalSensor list rather than
     * replacing it.
     */
    @Override
    public boolean setDeviceTags(String deviceId, String name, int region, List<String> tags, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn = name;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor=new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel=region;
        externalSensor.resistance=tags;
        updateSmartDev.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response =(UpdateSmartDev.Response)ApiClient2.getInstance().sendRequest(updateSmartDev,messageID);
        if(response!=null){
           if(response.data!=null){
               return response.data.result;
           }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * All rules from timeSection go into a single ChannelsElement that carries no channel id of
     * its own. The channel is identified only by the separate channelID argument passed to
     * DeviceCommands.setLightTimeSection.
     */
    @Override
    public boolean setLightTime(String deviceSN, String channelID, String lightType, TimeSectionWithoutChannelIdInfo timeSection, int messageID) throws BusinessException {
        // Wrap the rules into a single channel entry
        LightTimeSectionInfo sectionInfo = new LightTimeSectionInfo();
        List<ChannelsElement> channels = new ArrayList<>();
        ChannelsElement channel = new ChannelsElement();
        channel.setRules(timeSection.getRules());
        channels.add(channel);
        sectionInfo.setChannels(channels);
        return DeviceCommands.setLightTimeSection(deviceSN, channelID, lightType, sectionInfo);
    }

    @Override
    public boolean setDeviceDefence(DeviceEntity deviceEntity, int messageID) throws BusinessException {
        // Never returns false. It throws error 9 when the reply or its data is null and otherwise
        // returns true, without reading any result field.
        VtoBusyLineReply busyLineReply=new VtoBusyLineReply();
        busyLineReply.data.deviceId=deviceEntity.getSN();
        try {
            // Credentials come from getUserName and getRealPwd, each encrypted with the device
            // serial as the key.
            busyLineReply.data.devName = RequestHelper.encryptCredential( deviceEntity.getUserName(),deviceEntity.getSN());
            busyLineReply.data.devPassword = RequestHelper.encryptCredential( deviceEntity.getRealPwd(),deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        VtoBusyLineReply.Response response = (VtoBusyLineReply.Response)ApiClient2.getInstance().sendRequest(busyLineReply,messageID);
        if(response==null||response.data==null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setDeviceGroupUsers(DeviceEntity deviceEntity,String keyInfo, List<String> list, String group, int messageID) throws BusinessException {
        // Sends the key info as id and the card list with userType fixed to "Keypad". The boolean
        // returned is response.data.result.
        AddCardAndBindUser addCardAndBindUser =new AddCardAndBindUser();
        addCardAndBindUser.data.deviceId=deviceEntity.getSN();
        try {
            addCardAndBindUser.data.devUser = RequestHelper.encryptCredential(deviceEntity.getUserName(),deviceEntity.getSN());
            addCardAndBindUser.data.devPassword= RequestHelper.encryptCredential(deviceEntity.getRealPwd(),deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addCardAndBindUser.data.group=group;
        addCardAndBindUser.data.userType = "Keypad";
        addCardAndBindUser.data.id =keyInfo;
        addCardAndBindUser.data.card=list;
        AddCardAndBindUser.Response response =(AddCardAndBindUser.Response) ApiClient2.getInstance().sendRequest(addCardAndBindUser,messageID);
        if(response!=null&&response.data!=null){
            return response.data.result;
        }else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setDeviceOnline(String deviceId, int messageID) throws BusinessException {
        // Token request: any non-null reply counts as success, and its return code is not checked.
        StopDeviceAlarmSound stopDeviceAlarmSound=new StopDeviceAlarmSound();
        stopDeviceAlarmSound.data.token=getAccessToken();
        stopDeviceAlarmSound.data.deviceId=deviceId;
        StopDeviceAlarmSound.Response response =(StopDeviceAlarmSound.Response) RequestHelper.sendOpenApiRequest(stopDeviceAlarmSound,messageID);
        if(response!=null){
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * 批量获取设备的撤布防信息
     */
    @Override
    public List<VTHDefenceStatusInfo> listVthDefenceStatus(List<DeviceEntity> devices, int messageID) throws BusinessException {
        // Encrypts each device's name and password with that device's own serial. The credentials
        // come from getDeviceName and getPassWord, unlike the getUserName and getRealPwd pair used
        // elsewhere.
        GetAlarmStatus getAlarmStatus = new GetAlarmStatus();
        List<GetAlarmStatus.RequestData.DeviceListElement> deviceList = new ArrayList<>();
        // The try wraps the whole loop. An encoding failure on any device skips the remaining
        // devices and the assignment of deviceList, so the request is sent with the field's
        // default.
        try {
            for (DeviceEntity entity : devices) {
                GetAlarmStatus.RequestData.DeviceListElement pItem = new GetAlarmStatus.RequestData.DeviceListElement();
                pItem.deviceId = entity.getSN();
                pItem.devName = RequestHelper.encryptCredential(entity.getDeviceName(), pItem.deviceId);
                pItem.devPassword = RequestHelper.encryptCredential(entity.getPassWord(), pItem.deviceId);
                deviceList.add(pItem);
            }
            getAlarmStatus.data.deviceList = deviceList;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetAlarmStatus.Response response = (GetAlarmStatus.Response) ApiClient2.getInstance().sendRequest(getAlarmStatus, messageID);
        if (response != null && response.data != null) {
            // The full response, not just data, is passed to the converter.
            return ResponseConverter.toVthDefenceStatusList(response);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * 获取设备状态
     */
    @Override
    public DeviceStatusInfo getDeviceStatus(String sn) throws BusinessException {
        // Reads the status from the DeviceConfigApi.deleteDeviceChannel reply for this serial. It
        // builds DeviceStatusInfo from isOnline, areaCode and outArea, and a null reply or null
        // data throws error 9.
        UnbindDeviceOnlineResp response = DeviceConfigApi.deleteDeviceChannel(sn);
        if(response!=null&&response.data!=null){
            return new DeviceStatusInfo(response.data.isOnline, response.data.areaCode, response.data.outArea);
        }else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setAccessPermission(String deviceSN, String deviceUser, String devicePassword, String isOpen, int relayIndex, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceSN;
        try {
            updateSmartDev.data.devUser = RequestHelper.encryptCredential(deviceUser,deviceSN);
            updateSmartDev.data.devPassword = RequestHelper.encryptCredential(devicePassword,deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // isOpen is sent in the sn field, relayEnable is always 1, and relayIndex selects the
        // relay. A null reply throws error 9; a reply without data returns false.
        updateSmartDev.data.sn=isOpen;
        updateSmartDev.data.relayEnable=1;
        updateSmartDev.data.relayIndex=relayIndex;
        UpdateSmartDev.Response updateSMSPush=(UpdateSmartDev.Response)ApiClient2.getInstance().sendRequest(updateSmartDev,messageID);
        if(updateSMSPush!=null){
            if(updateSMSPush.data!=null){
                return updateSMSPush.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    @Override
    public boolean setPushToken(String sn,String pushToken,String pushType,int messageID) throws BusinessException {
        // pushToken is placed in the username field and pushType in the password field of the
        // token request. Success requires a non-null reply with return code "0". Any other
        // outcome, including a non-null reply with a different code, throws error 9.
        VerifyPassword deviceLive=new VerifyPassword();
        deviceLive.data.token=getAccessToken();
        deviceLive.data.deviceId=sn;
        deviceLive.data.username=pushToken;
        deviceLive.data.password=pushType;
        VerifyPassword.Response response = (VerifyPassword.Response)RequestHelper.sendOpenApiRequest(deviceLive,messageID);
        if(response!=null&&"0".equals(response.getApiRetCode())){
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * 轻量设备列表
     */
    @Override
    public List<DHDeviceLite> listLiteDevices(ArrayList<Boolean> result, long offset, int requestCount, String deviceID, String isNeedApMac, int messageID) throws BusinessException {
        // Paging values are sent as strings: offset becomes bindId, requestCount becomes limit,
        // and deviceID becomes type. For example, offset 20 with requestCount 10 sends bindId "20"
        // and limit "10".
        DeviceOpenList getDHDeviceLite = new DeviceOpenList();
        getDHDeviceLite.data.token = getAccessToken();
        getDHDeviceLite.data.bindId = String.valueOf(offset);
        getDHDeviceLite.data.limit = String.valueOf(requestCount);
        getDHDeviceLite.data.type = deviceID;
        getDHDeviceLite.data.needApInfo = isNeedApMac;
        DeviceOpenList.Response response = (DeviceOpenList.Response) RequestHelper.sendOpenApiRequest(getDHDeviceLite, messageID);
        if (response != null && response.data != null) {
            // result acts as an out-parameter: true is appended only when the return code is "0".
            // The device list is still converted and returned for other codes whenever data is
            // present, so callers must check result to tell the two apart.
            if ("0".equals(response.getApiRetCode())) {
                LogHelper.d("blue", "DCloud deviceBasicListPageGet reqResult set true", null);
                result.add(true);
            }

            return ResponseConverter.toDeviceLiteList(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * 获取门禁刷卡记录
     */
    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity deviceEntity, String beginTime, long offset, int messageID) throws BusinessException {
        // beginTime is sent as queryDate and offset as the paging offset. Credentials come from
        // getDeviceName and getRealPwd, keyed by the serial.
        GetRemoteOpenDoorRec getRemoteOpenDoorRec = new GetRemoteOpenDoorRec();
        getRemoteOpenDoorRec.data.deviceId = deviceEntity.getSN();
        getRemoteOpenDoorRec.data.queryDate = beginTime;
        getRemoteOpenDoorRec.data.offset = offset;
        try {
            getRemoteOpenDoorRec.data.devName = RequestHelper.encryptCredential(deviceEntity.getDeviceName(), deviceEntity.getSN());
            getRemoteOpenDoorRec.data.devPassword = RequestHelper.encryptCredential(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetRemoteOpenDoorRec.Response response = (GetRemoteOpenDoorRec.Response) ApiClient2.getInstance().sendRequest(getRemoteOpenDoorRec, messageID);
        if (response != null && response.data != null) {
            return ResponseConverter.toDoorAccessCardRecords(response);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setVideoQualityMode(String deviceId, String deviceName, int channelId, boolean operatorValue, boolean setDelayTime, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn=deviceName;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor =new UpdateSmartDev.RequestData.ExternalSensorElement();
        // Builds a single ArmingInfoElement of type "ArmingAtHome" whose enable and delayEnable
        // flags come from operatorValue and setDelayTime. It is attached to one sensor on
        // channelId, which is appended to the existing externalSensor list.
        UpdateSmartDev.RequestData.ExternalSensorElement.ArmingInfoElement request =new UpdateSmartDev.RequestData.ExternalSensorElement.ArmingInfoElement();
        request.type="ArmingAtHome";
        request.enable=operatorValue;
        request.delayEnable=setDelayTime;
        externalSensor.channel=channelId;
        externalSensor.armingInfo.add(request);
        updateSmartDev.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().sendRequest(updateSmartDev, messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * 获取链接
     */
    @Override
    public String getDeviceUrl(String deviceId, int channelId, String deviceName, int messageId) throws BusinessException {
        // Asks for the picture result on one channel, with deviceName sent as sn. It returns
        // picUrl, returns null when the reply has no data, and throws error 9 when there is no
        // reply.
        GetSnapPicTestResult getSnapPicTestResult = new  GetSnapPicTestResult();
        getSnapPicTestResult.data.deviceId=deviceId;
        getSnapPicTestResult.data.channel=channelId;
        getSnapPicTestResult.data.sn=deviceName;
        GetSnapPicTestResult.Response response = (GetSnapPicTestResult.Response) ApiClient2.getInstance().sendRequest(getSnapPicTestResult,messageId);
        if (response != null) {
            if (response.data != null) {
                return response.data.picUrl;
            }
        } else {
            throw new BusinessException(9);
        }
        return null;
    }

    /**
     * 设置唤醒任务
     */
    @Override
    public boolean setWakeupSchedule(String deviceId, String eventType, boolean enable,
                                     List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeup,
                                     String dayInterval, String nightInterval, String mode,int messageID) throws BusinessException {
        // Common fields are always sent, and eventType goes into workMode. Which schedule fields
        // follow depends on mode, matched without regard to case.
        setDeviceWakeupParam param = new setDeviceWakeupParam();
        param.data.token = getAccessToken();
        param.data.deviceId = deviceId;
        param.data.workMode = eventType;
        param.data.enable = enable;
        param.data.mode = mode;
        //TimeSection模式的参数设置
        if ("TimeSection".equalsIgnoreCase(mode)) {
            param.data.periodicWakeup = periodicWakeup;
        }else if("TimeInterval".equalsIgnoreCase(param.data.mode)){
            if(!TextUtils.isEmpty(nightInterval)) {
                param.data.nightInterval = nightInterval;
            }
            if(!TextUtils.isEmpty(dayInterval)) {
                param.data.dayInterval = dayInterval;
            }
        }
        setDeviceWakeupParam.Response response = (setDeviceWakeupParam.Response) RequestHelper.sendOpenApiRequest(param, messageID);
        // Return code "0" means success. Otherwise, a body containing "DV1030" is reported as
        // error 3067, and everything else, including a null reply, as error 9.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else if (response != null && !TextUtils.isEmpty(response.getBody()) && response.getBody().contains("DV1030")) {
            throw new BusinessException(3067);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setDeviceDelay(String deviceId, String deviceName, int channelId, int operatorValue, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn=deviceName;
        // Unlike setDeviceTags and setVideoQualityMode, this replaces the externalSensor list with
        // a new one-element list. That element sets the channel and carries operatorValue as its
        // state.
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensors = new ArrayList<>(); // 构造 externalSensor
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channelId;
        externalSensor.state = operatorValue;
        externalSensors.add(externalSensor);
        updateSmartDev.data.externalSensor = externalSensors;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().sendRequest(updateSmartDev, messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

        /**
         * Lists the account's terminals with their validation flags, putting the entry whose id
         * matches APPInfoUtils.getTerminalID() at index 0. It returns null when the reply, its
         * data or its terminal list is null, and an empty list when there are no terminals.
         */
        @Override
        public List<TerminalWithValidation> listValidatedTerminals() throws BusinessException {
            try {
                GetTerminalListAndValidationResp resp = DeviceConfigApi.getTerminalListAndValidation();
                String currentDeviceId = APPInfoUtils.getTerminalID();
                if (resp != null && resp.data != null && resp.data.terminals != null) {
                    List<TerminalWithValidation> list = new ArrayList<>();
                    // The account-wide validationFlag is copied into every entry next to that
                    // terminal's own verified flag.
                    boolean globalValidation = resp.data.validationFlag;
                    for (GetTerminalListAndValidationResp.DataBean.TerminalsBean item : resp.data.terminals) {
                        String loginTime = item.loginDate;
                        boolean terminalValidation = item.verified;
                        // The current terminal is listed first
                        if (TextUtils.equals(item.terminalId, currentDeviceId)) {
                            // Each match is inserted at index 0, so if the current id appeared
                            // twice, the later match would end up first.
                            list.add(0, new TerminalWithValidation(item.terminalId, item.terminalName, loginTime, terminalValidation, globalValidation));
                        } else {
                            list.add(new TerminalWithValidation(item.terminalId, item.terminalName, loginTime, terminalValidation, globalValidation));
                        }
                    }
                    return list;
                }
                return null;
            } catch (BusinessException e) {
                throw new BusinessException(9);
            }
        }

}
