/*
 * Implements the BusinessService calls. Each method builds one cloud request object, fills its
 * data fields from the arguments, runs it through a shared client and maps the reply to a boolean,
 * an entity or a list. Most requests go through ApiClient2. Account-state and cache calls use
 * UserApiClient, the sensitivity and signal calls use RequestHelper.executeOpenApi with an access
 * token, and three calls delegate to DeviceConfigApi. Wherever device credentials are sent, they
 * are first encoded together with the device id. No state is kept between calls, so the methods
 * need no particular order.
 */
package device;

import com.talberel.retrofitlib.api.ApiClient2;
import app.device.UserApiClient;
import app.device.ApiRequestManager;
import app.device.AccountApiInvoker;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.GetUserAccountResp;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.TestPhone;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.getDeviceLog;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAttenuationMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetUserInfoAll;
import com.telberen.client.api.dclouduser.account.CheckAccountState;
import com.telberen.client.api.dclouduser.account.Login;
import com.telberen.client.api.dclouduser.device.SetDeviceResetInfo;
import com.telberen.client.api.dclouduser.share.RejectReverseShareDevice;
import com.telberen.client.api.deviceuseroperate.ddns.GetDDNSStatus;
import com.telberen.client.api.deviceuseroperate.velderix.modeInfoConfig;
import com.telberen.client.api.deviceuseroperate.webcontroller.DelCardInfo;
import com.telberen.client.api.deviceuseroperate.webcontroller.ModifyCardInfoName;
import com.telberen.client.api.user.account.CheckCancellation;
import com.telberen.client.api.user.account.ExchangeEmailOrPhone;
import com.telberen.client.api.user.account.ExportAccountInfo;
import com.telberen.client.api.user.account.GetToken;
import com.lechange.opensdk.api.bean.GetDeviceSensitivity;
import com.lechange.opensdk.api.bean.getSimSignalStrength;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfoKt;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixSchedule;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.device.RequestHelper;
import app.device.ResponseConverter;
import app.device.RecordConverter;
import app.device.ResponseMapper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.ModifyDevicePwdResp;
import com.google.gson.Gson;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeDetails;
import com.telberen.client.api.dclouddms.alarmgateway.ModifySceneModeEnable;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateLightGlobal;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateRoom;
import com.telberen.client.api.dclouddms.alarmgateway.UpgradeAp;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAccessoryStatus;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAreaArmModeInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetListInfo;
import com.telberen.client.api.dclouduser.device.GetLightingInfo;
import com.telberen.client.api.dclouduser.oms.GreyList;
import com.telberen.client.api.dclouduser.share.GetDeviceSharedInfo;
import com.telberen.client.api.dclouduser.share.SetBatchShareDevice;
import com.lechange.opensdk.api.bean.RemoteDeviceUpgradeProgressGet;
import com.lechange.opensdk.api.bean.SearchLightTimeSectionSet;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareDCloudItem;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import com.telberen.client.api.dclouddms.alarmgateway.AddCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetLightGlobalInfo;
import com.telberen.client.api.dclouduser.device.GetAlarmOperateLog;
import com.telberen.client.api.dclouduser.device.GetInSlots;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionOperation;
import com.telberen.client.api.deviceuseroperate.appservice.getForceUpgradeInfo;
import com.telberen.client.api.deviceuseroperate.sensitive.sensitiveQueryPaas;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetDoorParams;
import com.telberen.client.api.deviceuseroperate.webcontroller.QueryCardInfo;
import com.telberen.client.api.user.info.ModifyUserNickname;
import com.lechange.opensdk.api.bean.ConfigDeviceSmokeSensitivity;
import com.lechange.opensdk.api.client.BaseResponse;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArmingInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import java.util.LinkedList;
import java.util.Map;
import java.util.List;

/**
 * Holds no fields; every method creates a fresh request, so calls share no data. A reply with
 * nothing usable in it reaches the caller as BusinessException with code 9. getAccountBindingEvent
 * is the exception: there, a non-success reply carries the server's own code.
 */
public abstract class BindThirdAccountPresenter extends app.device.BindThirdAccountPresenter implements app.api.DeviceCloudApi {

    /**
     * Sends a SetDeviceResetInfo request for the device with operateType fixed to "unbind".
     * Success is simply the absence of an exception: a missing response and a response without
     * data both raise code 9.
     */
    public void restPassword(String deviceId, int requestCode) throws BusinessException {
        SetDeviceResetInfo setDeviceResetInfo = new SetDeviceResetInfo();
        setDeviceResetInfo.data.deviceId = deviceId;
        setDeviceResetInfo.data.operateType = "unbind";
        SetDeviceResetInfo.Response response = ApiClient2.getInstance().request(setDeviceResetInfo, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
    }

    /**
     * Fills a RejectReverseShareDevice request from the four message fields and returns true once
     * the response carries data. It never returns false, so callers learn of failure only through
     * BusinessException(9).
     */
    @Override
    public boolean setLoginState(String ownerEmail, String messageStatus, String applyId, String msgId, int requestCode) throws BusinessException {
        RejectReverseShareDevice rejectReverseShareDevice = new RejectReverseShareDevice();
        rejectReverseShareDevice.data.ownerEmail = ownerEmail;
        rejectReverseShareDevice.data.messageStatus = messageStatus;
        rejectReverseShareDevice.data.applyId = applyId;
        rejectReverseShareDevice.data.msgId = msgId;
        RejectReverseShareDevice.Response response = ApiClient2.getInstance().request(rejectReverseShareDevice, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Turns each VeldeRixSchedule of the mode into one ScheduleElement, keeping schedule order,
     * and sends them with the scene and name in one modeInfoConfig request. An empty schedule list
     * sends an empty schedule. Returns true on any response with data; otherwise it throws code 9.
     */
    @Override
    public boolean setVeldeRixMode(String deviceId, int channelId, String scene, String name, VeldeRixModeInfo veldeRixModeInfo, int requestCode) throws BusinessException {

        modeInfoConfig config = new modeInfoConfig();
        config.data.deviceId = deviceId;
        config.data.channelId = channelId;
        config.data.mode = scene;
        config.data.name = name;
        List<modeInfoConfig.RequestData.ScheduleElement> scheduleList = new ArrayList<>();
        for (VeldeRixSchedule veldeRixSchedule : veldeRixModeInfo.getVeldeRixSchedules()) {
            modeInfoConfig.RequestData.ScheduleElement scheduleElement = new modeInfoConfig.RequestData.ScheduleElement();
            // The day index is looked up in the day-index-to-name map from VeldeRixModeInfoKt.
            // An index missing from that map gives a null period, which is sent as it is.
            scheduleElement.period = VeldeRixModeInfoKt.getDayIndexToDayName().get(veldeRixSchedule.getDayIndexInWeek());

            // The RGB triple is flattened in first, second, third order, so a colour of (255, 128,
            // 0) becomes the list [255, 128, 0].
            List<Integer> colorList = new ArrayList<>();
            colorList.add(veldeRixSchedule.getColorRGB().getFirst());
            colorList.add(veldeRixSchedule.getColorRGB().getSecond());
            colorList.add(veldeRixSchedule.getColorRGB().getThird());

            scheduleElement.color = colorList;
            scheduleElement.beginTime = veldeRixSchedule.getBeginTime();
            scheduleElement.endTime = veldeRixSchedule.getEndTime();
            scheduleElement.brightness = veldeRixSchedule.getBrightness();
            scheduleElement.lightMode = veldeRixSchedule.getLightMode();
            scheduleList.add(scheduleElement);
        }
        config.data.schedule = scheduleList;
        modeInfoConfig.Response response = ApiClient2.getInstance().request(config, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Encodes the device user and password with deviceId, sends a GetAttenuationMode request and
     * returns its attenuationMode flag. A null response throws code 9, but a response without data
     * yields false. False can therefore mean either that the mode is off or that no data came
     * back.
     */
    @Override
    public boolean setPrivateNetwork(String deviceId, String devUser, String devPasswd, int requestCode) throws BusinessException {

        GetAttenuationMode getAttenuationMode = new GetAttenuationMode();
        getAttenuationMode.data.deviceId = deviceId;
        // The deviceId is passed along with each value. Every method below that sends device
        // credentials encodes them the same way, so a change to this encoding call has to be made
        // in all of them.
        try {
            getAttenuationMode.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            getAttenuationMode.data.devPassword = RequestHelper.encrypt(devPasswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetAttenuationMode.Response response = ApiClient2.getInstance().request(getAttenuationMode, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.attenuationMode;
    }



    /**
     * Sends an ExportAccountInfo request built from the old account's type code, account and
     * valide code. The response content is not read: any non-null response gives true, and a null
     * one throws code 9.
     */
    @Override
    public boolean updateUniAccount(UniAccountUniversalInfo oldAccountInfo, int requestCode) throws BusinessException {
        ExportAccountInfo exportAccountInfo = new ExportAccountInfo();
        exportAccountInfo.data.type = oldAccountInfo.getAccountType().type;
        exportAccountInfo.data.account = oldAccountInfo.getAccount();
        exportAccountInfo.data.validCode = oldAccountInfo.getValideCode();
        ExportAccountInfo.Response response = ApiClient2.getInstance().request(exportAccountInfo, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sets the smartDevListLedIndication flag on an UpdateSmartDev request for the sub-device with
     * serial devSn, along with the encoded gateway credentials. Returns the response's result
     * flag. A missing response throws code 9, while missing data returns false.
     */
    @Override
    public boolean setAlarmSound(String deviceId, String devUser, String devPwd, String devSn, boolean isLedOpen, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = deviceId;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.smartDevListLedIndication = isLedOpen;


        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Runs a GetToken request that has no input fields and hands the whole response to
     * AccountConverter.toUniLoginInfo. The null checks come first, so the converter never receives
     * a response without data.
     */
    @Override
    public UniLoginInfo getLoginInfo(int requestCode) throws BusinessException {
        GetToken getToken = new GetToken();
        GetToken.Response response = ApiClient2.getInstance().request(getToken, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toLoginInfo(response);
    }

    /**
     * Delegates to DeviceConfigApi.updateTimeSlots with the serial, the slot list and a timestamp
     * from TimeUtils.changeTimeFormat. The pattern is a four-digit field, two two-digit fields, a
     * literal T, then three more two-digit fields. The boolean comes straight from
     * DeviceConfigApi.
     */
    @Override
    public boolean setTimeSlots(String sn, List<Integer> timeSlotList, int requestCode) throws BusinessException {
        return DeviceConfigApi.updateTimeSlots(sn, TimeUtils.changeTimeFormat("%04d%02d%02dT%02d%02d%02d"),  timeSlotList);
    }

    /**
     * Follows the same UpdateSmartDev flow as setAlarmSound, but writes the flag to
     * talkbackInfo.enable. Returns false when the response has no data or reports result false.
     */
    @Override
    public boolean setAudioMode(String deviceId, String devUser, String devPwd, String devSn, boolean isfullDuplex, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = deviceId;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.talkbackInfo.enable = isfullDuplex;

        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Sends a DeleteSmartDev request, with encoded credentials, for the sub-device devSn under
     * gateway deviceId. Returns the response's result flag, or false when data is absent; it
     * throws code 9 only when no response came back at all.
     */
    @Override
    public boolean setVideoTimeout(String deviceId, String devUser, String devPswd, String devSn, int requestCode) throws BusinessException {
        DeleteSmartDev deleteSmartDev = new DeleteSmartDev();
        deleteSmartDev.data.deviceId = deviceId;
        try {
            deleteSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            deleteSmartDev.data.devPassword = RequestHelper.encrypt(devPswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        deleteSmartDev.data.sn = devSn;
        DeleteSmartDev.Response response = ApiClient2.getInstance().request(deleteSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Sends a DelCardInfo request for record id messId. A null response or null data throws code
     * 9. Otherwise only the API return code decides the result, so a reply with data but a
     * different code gives false rather than an exception.
     */
    @Override
    public boolean setDownloadEnable(long messId, int requestCode) throws BusinessException {
        DelCardInfo delCardInfo = new DelCardInfo();
        delCardInfo.data.id = messId;
        DelCardInfo.Response response = ApiClient2.getInstance().request(delCardInfo, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // 10000 is the success code of the cloud API
        return response.getApiRetCode() == 10000;
    }

    /**
     * Makes a single request for page 1 with a page size of 5000, so at most 5000 entries are
     * converted and no further pages are fetched. Items go through
     * ResponseConverter.toDeviceLogInfoList after the null checks.
     */
    @Override
    public List<DeviceLogInfo> listDeviceLogs(int startTime, String deviceId, int requestCode) throws BusinessException {
        getDeviceLog getDeviceLog = new getDeviceLog();
        getDeviceLog.data.pageNum = 1;
        getDeviceLog.data.pageSize = 5000;
        getDeviceLog.data.deviceId = deviceId;

        getDeviceLog.Response response = ApiClient2.getInstance().request(getDeviceLog, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDeviceLogInfoList(response.data.items);
    }

    /**
     * Passes the device id, the chosen DDNS entry and the full DDNS list to
     * DeviceConfigApi.updateDdns and returns its result; no request code is involved.
     */
    @Override
    public boolean setDdnsUpdate(String deviceId, DDNSConfig latestDDNS, ArrayList<DDNSConfig> mDDNSList) throws BusinessException {
        return DeviceConfigApi.updateDdns( deviceId, latestDDNS, mDDNSList);
    }

    /**
     * Stores a key-value pair through the UserApiClient singleton. This is an extra public method,
     * not an override of the interface.
     */
    public void saveCache(String key, String value) {
        UserApiClient.getInstance().putCache(key, value);
    }


    /**
     * Fetches the bound user account through DeviceConfigApi. A response with data but a code
     * other than 10000 becomes a BusinessException carrying that code: for example, code 3001
     * throws BusinessException(3001). The code is a long, so the cast to int keeps only its low 32
     * bits.
     */
    @Override
    public AccountBindingEvent getAccountBindingEvent() throws BusinessException {
        GetUserAccountResp resp = DeviceConfigApi.getUserAccount();
        if (resp == null || resp.data == null) {
            throw new BusinessException(9);
        }
        if (resp.code != 10000L) {
            throw new BusinessException((int) resp.code);
        }
        // These lines run only after both checks pass, so they log the account and area code of
        // successful lookups only.
        LogUtil.d("getBindUserAccount code= " + resp.code);
        LogUtil.d("getBindUserAccount resp.data.account= " + resp.data.account);
        LogUtil.d("getBindUserAccount resp.data.areaCode= " + resp.data.areaCode);
        return new AccountBindingEvent(resp.getData().account, resp.getData().areaCode);
    }

    /**
     * Asks UserApiClient, rather than ApiClient2, for the state of each account, paired with the
     * area code list. Unlike most methods here, a missing response or missing data returns null
     * instead of throwing, so callers must check for null. A null result list gives an empty list.
     */
    @Override
    public List<AccountState> listAccountStates(ArrayList<String> accountList, ArrayList<String> areaCodeList, String appName, int requestCode) throws BusinessException {
        CheckAccountState checkAccountState = new CheckAccountState();
        checkAccountState.data.accounts = accountList;
        checkAccountState.data.areaCode = areaCodeList;
        CheckAccountState.Response response = UserApiClient.getInstance().request(checkAccountState, requestCode);
        if (response == null || response.data == null) {
            return null;
        }
        List<CheckAccountState.ResponseData.ResultElement> resultBeanList = response.data.result;
        List<AccountState> accountStates = new ArrayList<>();
        if (resultBeanList != null) {
            // Copies each server entry field by field, keeping server order. The output holds one
            // AccountState per returned entry, however many accounts were asked for.
            for (int i = 0; i < resultBeanList.size(); i++) {
                AccountState accountState = new AccountState();
                accountState.setAccount(resultBeanList.get(i).account);
                accountState.setState(resultBeanList.get(i).state);
                accountState.setAreaCode(resultBeanList.get(i).areaCode);
                accountStates.add(accountState);
            }
        }
        return accountStates;
    }

    /**
     * Reads the device's DDNS status. The encoded user goes into devName and the encoded password
     * into devPassword. ResponseConverter.toDdnsConfigList then builds the list from the whole
     * response, and a missing response or missing data throws code 9.
     */
    @Override
    public ArrayList<DDNSConfig> listDdnsByAccount(String deviceId, String devUser, String devPwd, int requestCode) throws BusinessException {

        GetDDNSStatus getDDNSStatus = new GetDDNSStatus();
        getDDNSStatus.data.deviceId = deviceId;
        try {
            getDDNSStatus.data.devName = RequestHelper.encrypt(devUser, deviceId);
            getDDNSStatus.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDDNSStatus.Response response = ApiClient2.getInstance().request(getDDNSStatus, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDdnsConfigList(response);
    }

    /**
     * Sends a ModifyCardInfoName request that sets cardName to userName for record id messageId.
     * As in setDownloadEnable, success means return code 10000, and any other code yields false.
     */
    @Override
    public boolean setMessageRead(long messageId, String userName, int requestCode) throws BusinessException {
        ModifyCardInfoName modifyCardInfoName = new ModifyCardInfoName();
        modifyCardInfoName.data.id = messageId;
        modifyCardInfoName.data.cardName = userName;
        ModifyCardInfoName.Response response = ApiClient2.getInstance().request(modifyCardInfoName, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.getApiRetCode() == 10000;
    }

    /**
     * Builds a Login request from the timezone offset, the terminal ID from APPInfoUtils and the
     * isOscillate flag, which is sent as isDimou. After the usual null checks,
     * ResponseConverter.toUniUserInfo converts the whole response.
     */
    @Override
    public UniUserInfo getUserByLocation(int zoneOffset, double dDlat, double dDlningt, boolean isOscillate, int requestCode) throws BusinessException {
        Login login = new Login();
        login.data.timezoneOffset = zoneOffset;
        login.data.terminalId = APPInfoUtils.getTerminalID();
        login.data.isDimou = isOscillate;
        Login.Response response = ApiClient2.getInstance().request(login, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toUniUserInfo(response);
    }

    /**
     * Adds one externalOutput entry, with the given channel and state, to an UpdateSmartDev
     * request. This request carries only deviceId, sn and that entry. Returns the result flag, or
     * false when there is no data.
     */
    @Override
    public boolean setPlayMode(String deviceId, String devSn, int channelId, int state, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = deviceId;
        updateSmartDev.data.sn = devSn;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channelId;
        externalOutputElement.state = state;
        // The entry is appended to the request's existing externalOutput list, so that list must
        // already exist on a new UpdateSmartDev.
        updateSmartDev.data.externalOutput.add(externalOutputElement);
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Sets the external sensor enable flag and type on an UpdateSmartDev request. deviceId is
     * assigned after encoding, which makes no difference because encodeCredential receives
     * deviceId directly as an argument. Returns the result flag.
     */
    @Override
    public boolean setAlarmReport(String deviceId, String devUser, String devPwd, String devSn, boolean enable, String externalSensorType, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.externalSensorEnable = enable;
        updateSmartDev.data.externalSensorType = externalSensorType;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.deviceId = deviceId;

        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Queries signal strength through the open API with a token from getAccessToken, filling the
     * deviceId field from device.getIp(). Returns the response's intensity value as the int
     * result, after the null checks.
     */
    @Override
    public int getChannelCount(Device device, int requestCode) throws BusinessException {
        getSimSignalStrength getSimSignalStrength = new getSimSignalStrength();
        getSimSignalStrength.data.token = getAccessToken();
        getSimSignalStrength.data.deviceId = device.getIp();
        getSimSignalStrength.Response response = (getSimSignalStrength.Response) RequestHelper.request(getSimSignalStrength, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.intensity;
    }

    /**
     * Runs CheckCancellation and copies three flags into a new AccountCancellationInfo: bound
     * devices, shared devices and open-platform user. A missing response or missing data throws
     * code 9.
     */
    @Override
    public AccountCancellationInfo getCancelAccountInfo(int requestCode) throws BusinessException {
        CheckCancellation checkCancellation = new CheckCancellation();
        CheckCancellation.Response response = ApiClient2.getInstance().request(checkCancellation, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        AccountCancellationInfo accountCancellationInfo = new AccountCancellationInfo();
        accountCancellationInfo.setHasBindDev(response.data.bHaveBindDev);
        accountCancellationInfo.setHasShareDev(response.data.bHaveShareDev);
        accountCancellationInfo.setOpenPlatformUser(response.data.bOpenUser);
        return accountCancellationInfo;
    }

    /**
     * Builds an ExchangeEmailOrPhone request from both accounts. The old account's valide code is
     * sent as accessToken and the new account's as newValidCode. Any non-null response returns
     * true without its content being read, and a null response throws code 9.
     */
    @Override
    public boolean updateAccountBinding(UniAccountUniversalInfo oldAccountInfo, UniAccountUniversalInfo newAccountInfo, int requestCode) throws BusinessException {
        ExchangeEmailOrPhone exchangeEmailOrPhone = new ExchangeEmailOrPhone();
        exchangeEmailOrPhone.data.oldType = oldAccountInfo.getAccountType().type;
        exchangeEmailOrPhone.data.oldAccount = oldAccountInfo.getAccount();
        exchangeEmailOrPhone.data.accessToken = oldAccountInfo.getValideCode();
        exchangeEmailOrPhone.data.newType = newAccountInfo.getAccountType().type;
        exchangeEmailOrPhone.data.newAccount = newAccountInfo.getAccount();
        exchangeEmailOrPhone.data.newValidCode = newAccountInfo.getValideCode();
        ExchangeEmailOrPhone.Response response = ApiClient2.getInstance().request(exchangeEmailOrPhone, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Uses the open API path with an access token, passing the channel number and the type as
     * strings. After the null checks, ResponseConverter.toDeviceSensitivityInfo converts the
     * response.
     */
    @Override
    public DeviceSensitivityInfo getSensitivity(String deviceId, String channelNumber, String type, int requestCode) throws BusinessException {
        GetDeviceSensitivity GetDeviceSensitivity = new GetDeviceSensitivity();
        GetDeviceSensitivity.data.token = getAccessToken();
        GetDeviceSensitivity.data.deviceId = deviceId;
        GetDeviceSensitivity.data.channelId = channelNumber;
        GetDeviceSensitivity.data.type = type;
        GetDeviceSensitivity.Response response = (GetDeviceSensitivity.Response) RequestHelper.request(GetDeviceSensitivity, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDeviceSensitivityInfo(response);
    }


    /**
     * Delegates to setWakeupSchedule with the enable argument fixed to true. The periodic
     * elements, the always-wake window and the mode are passed through unchanged. This is an extra
     * public method, not an override.
     */
    public boolean enableDeviceWakeup(String deviceId, String channelId, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> elements,
                                      String alwaysWakeUpStartTime, String alwaysWakeUpEndTime, String alwaysWakeUpMode, int requestCode) throws BusinessException {

        return setWakeupSchedule(deviceId, channelId, true, elements, alwaysWakeUpStartTime, alwaysWakeUpEndTime, alwaysWakeUpMode, requestCode);
    }

    /**
     * Fetches all user records for the gateway and returns the Card value of the first entry whose
     * Id equals userId. If no entry matches, the result is null, while a missing response or
     * missing data throws code 9.
     */
    @Override
    public List<String> listDeviceSns(String deviceId, String devUser, String devPwd, String userId, int requestCode) throws BusinessException {
        GetUserInfoAll getUserInfoAll = new GetUserInfoAll();
        getUserInfoAll.data.deviceId = deviceId;
        try {
            getUserInfoAll.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            getUserInfoAll.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getUserInfoAll.data.userId = userId;
        GetUserInfoAll.Response response = ApiClient2.getInstance().request(getUserInfoAll, requestCode);
        if (response != null && response.data != null) {
            List<GetUserInfoAll.ResponseData.ResultElement> resultElementList = response.data.result;
            for (GetUserInfoAll.ResponseData.ResultElement resultElement : resultElementList) {
                // The match uses String.equals, so it is exact and case-sensitive.
                if (userId.equals(resultElement.Id)) {
                    return resultElement.Card;
                }
            }

        } else {
            throw new BusinessException(9);
        }
        return null;
    }

    /**
     * Sets smartDevListSubSystems to the given id list on an UpdateSmartDev request for sub-device
     * devSn, with encoded credentials. Returns the result flag, or false when there is no data.
     */
    @Override
    public boolean setSmartPlan(String deviceId, String devUser, String devPwd, String devSn, List<Integer> subDeviceIdList, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = deviceId;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.smartDevListSubSystems = subDeviceIdList;


        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Follows the same UpdateSmartDev pattern, with ledEnable set from lightEnable. A null
     * response throws code 9, and missing data returns false.
     */
    @Override
    public boolean setVideoCoverMode(String deviceId, String devUser, String devPwd, String devSn, boolean lightEnable, int requestCode) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = deviceId;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.ledEnable = lightEnable;


        UpdateSmartDev.Response response = ApiClient2.getInstance().request(updateSmartDev, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /**
     * Sends a TestPhone request with encoded credentials, placing ntpMode in index and ntpUrl in
     * testType. Any non-null response returns true without being read, and a null response throws
     * code 9.
     */
    @Override
    public boolean setNtpServer(String deviceId, String devUser, String devPwd, int ntpMode, String ntpUrl, int requestCode) throws BusinessException {
        TestPhone testPhone = new TestPhone();
        testPhone.data.deviceId = deviceId;
        try {
            testPhone.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            testPhone.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        testPhone.data.index = ntpMode;
        testPhone.data.testType = ntpUrl;
        TestPhone.Response response = ApiClient2.getInstance().request(testPhone, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends an UpdateSmartDev request whose devUser argument goes into the sn field, with one
     * external sensor entry. That entry ties channelId to recordChannels and links it to
     * mainDeviceId and externalChannelId. With no response it throws, with no data it returns
     * false, and otherwise it returns the server's result flag.
     */
    @Override
    public boolean setChannelPlan(String deviceId, String devUser, int channelId, List<Integer> recordChannels, String mainDeviceId, int externalChannelId, int commandId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = devUser;
        // The external sensor list always holds exactly one element, built from the arguments
        // below.
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channelId;
        externalSensorElement.recordChannels = recordChannels;
        externalSensorElement.deviceLinkage.deviceId = mainDeviceId;
        externalSensorElement.deviceLinkage.channelId = externalChannelId;
        externalSensorList.add(externalSensorElement);
        request.data.externalSensor = externalSensorList;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, commandId);
        // Two failures are told apart here: no response at all throws, while a response without a
        // data payload falls through to return false.
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Only the entity's SN, iris and zoom reach DeviceCommands, so deviceEntity must be non-null,
     * and channelId and commandId are ignored. Iris is passed before zoom. String.valueOf on a
     * zoom that is already a String returns the same text, but a null zoom becomes the text
     * "null".
     */
    @Override
    public void resetDeviceCache(DeviceEntity deviceEntity, String zoom, int iris, int channelId, int commandId) throws BusinessException {
        DeviceCommands.setZoomIris(deviceEntity.getSN(), String.valueOf(iris), String.valueOf(zoom));
    }

    /**
     * Passes deviceId, off and origin to DeviceConfigApi.modifyDevicePassword and ignores
     * recordEnable. Success is only a non-null reply whose code is exactly "10000". Any other
     * code, or no reply, throws BusinessException(9), so the method never returns false.
     */
    @Override
    public boolean setCloudRecordEnable(String deviceId, String recordEnable, String off, String origin, int commandId) throws BusinessException {
        if (DeviceConfigApi.modifyDevicePassword(deviceId, off, origin)) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * The deviceCode string is written into the request's channelId field. The int channelId
     * argument is passed to sendRequest in the slot the other methods use for commandId. A missing
     * response or missing data throws, so a returned config is always converted from real data.
     */
    @Override
    public FillLightLightConfigModel getFillLightConfig(String deviceId, String deviceCode, int channelId) throws BusinessException {
        GetLightingInfo getLightingInfo = new GetLightingInfo();
        getLightingInfo.data.deviceId = deviceId;
        getLightingInfo.data.channelId = deviceCode;
        GetLightingInfo.Response response = (GetLightingInfo.Response) ApiRequestManager.getInstance().request(getLightingInfo, channelId);
        if (null != response && null != response.data) {
            return RecordConverter.toFillLightConfig(response.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public SceneBeanInfo getSceneInfo(String deviceId, String devUser, String devPwd, String sceneId, int commandId) throws BusinessException {
        GetSceneModeDetails request = new GetSceneModeDetails();
        // If encoding throws, the stack trace is printed and these credential fields stay unset by
        // this method, but the request is still sent. The same pattern repeats in the methods
        // below.
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        GetSceneModeDetails.Response response = (GetSceneModeDetails.Response) ApiRequestManager.getInstance().request(request, commandId);
        // Only a missing response throws here. The whole response, not response.data, is handed to
        // the converter.
        if (null == response) {
            throw new BusinessException(9);
        }
        return RecordConverter.toSceneBeanInfo(response);
    }


    /**
     * Builds a SetBatchShareDevice request. recordEnable goes to account, deviceId to endTime,
     * sceneId to functions, off to operateType and enable to hostingFlag. Each DeviceEntity
     * becomes one device list element, in list order. An empty list still sends a request with an
     * empty device list. The returned value is response.data.userId, and a missing response or
     * data throws.
     */
    @Override
    public String createDeviceGroup(List<DeviceEntity> deviceEntities, String recordEnable, String off, String sceneId, String deviceId, int enable, int commandId) throws BusinessException {
        SetBatchShareDevice request = new SetBatchShareDevice();
        request.data.account = recordEnable;
        request.data.endTime = deviceId;
        request.data.functions = sceneId;
        request.data.operateType = off;
        request.data.hostingFlag = enable;
        List<SetBatchShareDevice.RequestData.DeviceListElement> deviceList = new ArrayList<>();
        for (DeviceEntity entity : deviceEntities) {
            SetBatchShareDevice.RequestData.DeviceListElement ele = new SetBatchShareDevice.RequestData.DeviceListElement();
            ele.deviceCode = entity.getSN();
            ele.deviceName = entity.getDeviceName();
            // Only entities whose device type is 11 get an arcAuth value. That value is the JSON
            // of ShareDCloudItem("-1", "-1", true), serialized by a new Gson instance for each
            // entity. All other entities leave arcAuth unset.
            if (entity.getDeviceType() == 11) {
                ele.arcAuth = new Gson().toJson(new ShareDCloudItem("-1", "-1", true));
            }
            // Here credentials are keyed by each entity's own SN rather than by a method argument.
            // If encoding fails, that element still goes into the list without devName and
            // devPassword.
            try {
                ele.devName = RequestHelper.encrypt(entity.getUserName(), entity.getSN());
                ele.devPassword = RequestHelper.encrypt(entity.getRealPwd(), entity.getSN()); // 密码
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            deviceList.add(ele);
        }
        request.data.deviceList = deviceList;
        SetBatchShareDevice.Response response = (SetBatchShareDevice.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null != response && null != response.data) {
            return response.data.userId;
        }
        throw new BusinessException(9);
    }


    /**
     * Hands the call to DeviceConfigApi.operatePreset with the same values and returns its
     * ResultBean unchanged; commandId is not used.
     */
    @Override
    public ResultBean setPtzPosition(String deviceId, int channelId, int command, String userName, String devPwd, int commandId) throws BusinessException {
        return DeviceConfigApi.operatePreset(deviceId, channelId, command, userName, devPwd);

    }

    /**
     * Reads accessory status for the accessory whose identifier, passed as address, goes into the
     * sn field. Credentials are keyed by deviceId. A missing response or data throws before
     * conversion.
     */
    @Override
    public ArcGetAccessoryStatus getAccessoryStatus(String deviceId, String userName, String devPwd, String address, int commandId) throws BusinessException {
        GetAccessoryStatus request = new GetAccessoryStatus();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = address;
        GetAccessoryStatus.Response response = (GetAccessoryStatus.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null != response && null != response.data) {
            return RecordConverter.toAccessoryStatus(response.data);
        }
        throw new BusinessException(9);
    }

    /**
     * Sent through AccountApiInvoker rather than ApiRequestManager, with the productId list placed
     * in functionCodes; functionId is not used. Unlike most methods here, a missing response or
     * data returns null instead of throwing, so callers must handle null.
     */
    @Override
    public List<GreyReleaseBean> listGreyReleases(String countryCode, String functionId, List<String> productId, int commandId) throws BusinessException {
        GreyList request = new GreyList();
        request.data.countryCode = countryCode;
        request.data.functionCodes = productId;
        GreyList.Response response = (GreyList.Response) AccountApiInvoker.getInstance().request(request, commandId);
        if (null != response && null != response.data) {
            return RecordConverter.toGreyReleaseBeans(response.data.result);
        }
        return null;
    }

    /**
     * Sends UpdateLightGlobal with an enables list holding only the isEnable value. Any non-null
     * response returns true, because the response content is never read.
     */
    @Override
    public boolean setCloudEncrypt(String deviceId, String devUser, String devPwd, boolean isEnable, int commandId) throws BusinessException {
        UpdateLightGlobal request = new UpdateLightGlobal();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<Boolean> boolList = new ArrayList<>();
        boolList.add(isEnable);
        request.data.enables = boolList;
        UpdateLightGlobal.Response response = (UpdateLightGlobal.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Uses the open API path with a token from getAccessToken(). snCodeNoPort goes into deviceId
     * and deviceType goes into sn. Only percent and status are copied into a new
     * UpgradeStatusInfo. A missing response or data throws.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByName(String snCodeNoPort, String deviceType, int commandId) throws BusinessException {
        RemoteDeviceUpgradeProgressGet request = new RemoteDeviceUpgradeProgressGet();
        request.data.token = getAccessToken();
        request.data.deviceId = snCodeNoPort;
        request.data.sn = deviceType;
        RemoteDeviceUpgradeProgressGet.Response response = (RemoteDeviceUpgradeProgressGet.Response) RequestHelper.request(request, commandId);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
        upgradeStatusInfo.setPercent(String.valueOf(response.data.percent));
        upgradeStatusInfo.setStatus(response.data.status);
        return upgradeStatusInfo;
    }

    /**
     * Sends UpdateRoom with one room element per AreaRoomBean, copying enable, id, name and zone
     * in list order. Any response with data returns true, because no result flag is read.
     */
    @Override
    public boolean setPartShare(String deviceId, String devUser, String devPwd, List<AreaRoomBean> roomBeans, AlarmPartEntity mainDeviceInfo, int commandId) throws BusinessException {
        UpdateRoom request = new UpdateRoom();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<UpdateRoom.RequestData.RoomsElement> roomsList = new ArrayList<>();
        for (AreaRoomBean bean : roomBeans) {
            UpdateRoom.RequestData.RoomsElement roomsElement = new UpdateRoom.RequestData.RoomsElement();
            roomsElement.enable = bean.isEnable();
            roomsElement.roomId = bean.getId();
            roomsElement.roomName = bean.getName();
            roomsElement.zone = bean.getZone();
            roomsList.add(roomsElement);
        }
        // deviceMode and sn are filled only for these two models. TextUtils.equals tolerates a
        // null model. For example, a main device with model "ARD324-W2" sends deviceMode
        // "ARD324-W2" plus that device's sn. A null mainDeviceInfo or any other model leaves both
        // fields unset.
        if (mainDeviceInfo != null
                && (TextUtils.equals(mainDeviceInfo.getModel(), "ARD323-W2")
                || TextUtils.equals(mainDeviceInfo.getModel(), "ARD324-W2"))) {
            request.data.deviceMode = mainDeviceInfo.getModel();
            request.data.sn = mainDeviceInfo.getSn();
        }
        request.data.rooms = roomsList;
        UpdateRoom.Response response = (UpdateRoom.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Returns only the rules of the first channel. For example, channels [A, B] yield A's rules
     * and drop B. A null or empty channel list returns an object with no rules set. The reply from
     * getLightTimeSection is used without a null check, so it must not be null.
     */
    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSection(String deviceId, String devUser, int commandId) throws BusinessException {
        LightTimeSectionInfo timeSectionInfo = DeviceCommands.queryCloseCameraPlan(deviceId, devUser);
        TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo = new TimeSectionWithoutChannelIdInfo();
        if (timeSectionInfo.getChannels() != null && timeSectionInfo.getChannels().size() != 0) {
            timeSectionWithoutChannelIdInfo.setRules(timeSectionInfo.getChannels().get(0).getRules());
        }
        return timeSectionWithoutChannelIdInfo;
    }

    /**
     * Builds one parameter entry per ArcDeviceReq, keyed by each request's own device id, and logs
     * each id. The add sits inside the try block, so an entry whose encoding fails is dropped
     * entirely. For example, three requests where the second fails send two entries. A missing
     * response or data throws.
     */
    @Override
    public List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> list, int commandId) throws BusinessException {
        GetListInfo request = new GetListInfo();
        List<GetListInfo.RequestData.ParamElement> params = new ArrayList<>();
        for (ArcDeviceReq deviceReq : list) {
            GetListInfo.RequestData.ParamElement p = new GetListInfo.RequestData.ParamElement();
            p.deviceId = deviceReq.getDeviceId();
            try {
                LogUtil.i("deviceReq.getDeviceId(): " + deviceReq.getDeviceId());
                p.devUser = RequestHelper.encrypt(deviceReq.getDevUser(), deviceReq.getDeviceId());
                p.devPassword = RequestHelper.encrypt(deviceReq.getDevPassword(), deviceReq.getDeviceId());
                params.add(p);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.data.param = params;

        GetListInfo.Response response = (GetListInfo.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null != response && null != response.data) {
            return RecordConverter.toArcDeviceInfos(response.data.results);
        }
        throw new BusinessException(9);
    }

    /**
     * Credentials are keyed by deviceId. A missing response throws, but a response without data
     * returns null. Otherwise only the two system status check flags are copied into a new
     * SystemCheckInfo.
     */
    @Override
    public SystemCheckInfo getSystemCheck(String deviceId, String userName, String password, int commandId) throws BusinessException {
        GetAreaArmModeInfo request = new GetAreaArmModeInfo();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetAreaArmModeInfo.Response response = (GetAreaArmModeInfo.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            SystemCheckInfo info = new SystemCheckInfo();
            info.setSystemStatusCheckEnable(response.data.systemStatusCheckEnable);
            info.setSystemStatusCheckArmingWithFault(response.data.systemStatusCheckArmingWithFault);
            return info;
        }
        return null;
    }

    /**
     * Note the parameter order: devUser comes first. DeviceCommands always receives the fixed
     * channel string "0", and the channelId argument is not forwarded.
     */
    @Override
    public boolean setCloudAuto(String devUser, String deviceId, boolean autoEnable, int channelId) throws BusinessException {
        return DeviceCommands.setDeviceCameraStatus(deviceId, "0", devUser, autoEnable);
    }

    /**
     * Copies every channel and every time slice into the open API request, keeping their order and
     * their begin time, end time and period. timeSectionInfo, its channel list and each rules list
     * are iterated directly, so none may be null. Any non-null response returns true.
     */
    @Override
    public boolean setLightTimeWindow(String deviceId, LightTimeSectionInfo timeSectionInfo, int commandId) throws BusinessException {
        SearchLightTimeSectionSet request = new SearchLightTimeSectionSet();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;

        List<SearchLightTimeSectionSet.RequestData.ChannelsElement> channels = new ArrayList<>();
        for (ChannelsElement channelsElement : timeSectionInfo.getChannels()) {
            SearchLightTimeSectionSet.RequestData.ChannelsElement channel = new SearchLightTimeSectionSet.RequestData.ChannelsElement();
            channel.channelId = String.valueOf(channelsElement.getChannelId());
            List<SearchLightTimeSectionSet.RequestData.ChannelsElement.RulesElement> rules = new ArrayList<>();
            for (TimeSlice timeSlice : channelsElement.getRules()) {
                SearchLightTimeSectionSet.RequestData.ChannelsElement.RulesElement rule = new SearchLightTimeSectionSet.RequestData.ChannelsElement.RulesElement();
                rule.beginTime = timeSlice.getBeginTime();
                rule.endTime = timeSlice.getEndTime();
                rule.period = timeSlice.getPeriod();
                rules.add(rule);
            }
            channel.rules = rules;
            channels.add(channel);
        }
        request.data.channels = channels;
        SearchLightTimeSectionSet.Response response = (SearchLightTimeSectionSet.Response) RequestHelper.request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends UpgradeAp with the device id, sn and downUrl as the package URL. It returns the
     * server's result flag, and a missing response or data throws.
     */
    @Override
    public boolean setUploadEnable(String deviceId, String sn, String downUrl, int commandId) throws BusinessException {
        UpgradeAp request = new UpgradeAp();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        request.data.packageUrl = downUrl;
        UpgradeAp.Response response = (UpgradeAp.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null != response && null != response.data) {
            return response.data.result;
        }
        throw new BusinessException(9);
    }

    /**
     * Appends one button element per ButtonElement to request.data.button, so that list must
     * already exist when UpdateSmartDev is constructed. Each button's getDeviceLinkAge() must be
     * non-null. As in setChannelPlan, no response throws and no data returns false.
     */
    @Override
    public boolean setArcPartDelay(String deviceId, String devUser, String devPassword, String sn, ArcPartInfo request1, int commandId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        List<ButtonElement> elements = request1.getButtonElements();
        for (ButtonElement buttonElement : elements) {
            UpdateSmartDev.RequestData.ButtonElement element = new UpdateSmartDev.RequestData.ButtonElement();
            element.Type = buttonElement.getType();
            element.Enable = buttonElement.getEnable();
            element.SirenLinkage = buttonElement.getSirenLinkage();
            element.recordEnable = buttonElement.getRecordEnable();
            element.recordChannels = buttonElement.getRecordChannels();
            element.deviceLinkage.channelId = buttonElement.getDeviceLinkAge().getChannelId();
            element.deviceLinkage.deviceId = buttonElement.getDeviceLinkAge().getDeviceId();
            request.data.button.add(element);
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Hands the call to DeviceCommands with deviceId, type and otherType; commandId is not used.
     */
    @Override
    public RingstoneConfig getRingtoneConfig(String deviceId, String type, String otherType, int commandId) throws BusinessException {
        return DeviceCommands.getDeviceRingtonList(deviceId, type, otherType);
    }

    /**
     * Sends a ModifySceneModeEnable request carrying sceneId and isEnable, with credentials keyed
     * by deviceId. No response throws, no data returns false, and otherwise it returns the
     * server's result flag.
     */
    @Override
    public boolean setRingtoneEnable(String deviceId, String devUser, String devPwd, String sceneId, boolean isEnable, int commandId) throws BusinessException {
        ModifySceneModeEnable request = new ModifySceneModeEnable();
        try {
            request.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        request.data.enable = isEnable;
        ModifySceneModeEnable.Response response = (ModifySceneModeEnable.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * The int speed is sent as decimal text, so 5 becomes "5"; commandId is not used.
     */
    @Override
    public boolean setCruiseSpeed(String deviceId, String channelId, int speed, int commandId) throws BusinessException {
        return DeviceConfigApi.setCruiseSpeed(deviceId, channelId, String.valueOf(speed));
    }

    /**
     * channelId is converted to text, so 2 becomes "2", before it is passed with locationId and
     * the level list; commandId is not used.
     */
    @Override
    public List<WhiteLightDurationElementBean> listWhiteLightDurations(String deviceId, int channelId, String locationId, List<String> idControlLightLevel, int commandId) throws BusinessException {
        return DeviceCommands.queryLightDuration(deviceId, String.valueOf(channelId), locationId, idControlLightLevel);
    }

    /**
     * typeId is converted to text for DeviceCommands.getUpgradeInfo, and there is no commandId to
     * pass.
     */
    @Override
    public UpgradeInfo getUpgradeInfoByType(String deviceCode, int typeId) throws BusinessException {
        return DeviceCommands.getChannelUpgradeInfo(deviceCode, String.valueOf(typeId));
    }

    /**
     * Only deviceId, streamenvrInfo and deviceNvrInfo are forwarded, with a fixed false flag.
     * deviceCode, name and commandId are not used.
     */
    @Override
    public boolean setNvrConfig(String deviceId, String deviceCode, String streamenvrInfo, String name, DeviceNvrInfoCommon deviceNvrInfo, int commandId) throws BusinessException {
        return DeviceConfigApi.setNvrInfo(deviceId, streamenvrInfo, false, deviceNvrInfo);
    }

    /**
     * Sends UpdateSmartDev with decIp and devUser encoded into the devUser and devPassword fields,
     * decPort in sn and channelNo in encryption. No response throws, no data returns false, and
     * otherwise it returns the result flag.
     */
    @Override
    public boolean setChannelAudio(String deviceId, String decIp, String devUser, String decPort, int channelNo, int commandId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(decIp, deviceId);
            request.data.devPassword = RequestHelper.encrypt(devUser, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = decPort;
        request.data.encryption = channelNo;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * The recordEnable argument is sent as deviceCode, and off is not used. Only a missing
     * response throws; response.data is passed to the converter even when it is null.
     */
    @Override
    public DeviceShareInfo getDeviceShareInfo(String recordEnable, String off, int commandId) throws BusinessException {
        GetDeviceSharedInfo request = new GetDeviceSharedInfo();
        request.data.deviceCode = recordEnable;
        GetDeviceSharedInfo.Response response = (GetDeviceSharedInfo.Response) ApiRequestManager.getInstance().request(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toDeviceShareInfo(response.data);
    }

    /**
     * Sends one UpdateSmartDev request carrying the whole external sensor list of info. Returns
     * the server's result flag, false when the reply has no data, and throws when no reply comes
     * back. info, its caps and every sensor's union info must be non-null, since they are
     * dereferenced without checks.
     */
    @Override
    public boolean setArcPartMute(String deviceId, String devName, String devPassword, String sn, ArcPartInfo info, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        // The try covers the sensor loop as well, so an UnsupportedEncodingException from either
        // credential leaves externalSensor unfilled, while the request is still sent with sn and
        // deviceId.
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(devName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);

            // Capabilities are read once and decide, per sensor, which optional blocks are copied.
            // A null features object skips all three optional blocks.
            SensorCaps arcCaps = info.getArcCaps();
            for (int i = 0; i < info.getExternalSensorList().size(); i++) {
                UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();

                ExternalSensorBean sensorInfo = info.getExternalSensorList().get(i);
                // Keyswitch fields are copied only when the supported input types contain the
                // string "Keyswitch". contains is case-sensitive, so a value spelled "keyswitch"
                // would not match.
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supInputType != null
                        && arcCaps.getSupportExternalSensorFeatures().supInputType.contains("Keyswitch")) {
                    externalSensorElement.keyswitchInfo.controlAreaNum = sensorInfo.getKeyswitchInfo().getControlAreaNum();
                    externalSensorElement.keyswitchInfo.controlMode = sensorInfo.getKeyswitchInfo().getControlMode();
                    externalSensorElement.keyswitchInfo.controlType = sensorInfo.getKeyswitchInfo().getControlType();
                    externalSensorElement.keyswitchInfo.profile = sensorInfo.getKeyswitchInfo().getProfile();
                }
                // The union enable flag is sent only when supUnionInfo is set, but the union
                // detail fields below are copied for every sensor regardless.
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supUnionInfo) {
                    externalSensorElement.unionInfo.enable = sensorInfo.getUnionInfo().getEnable();
                }
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supAreaNumber) {
                    externalSensorElement.areaNumber = sensorInfo.getAreaNumber();
                }

                // These base fields are copied unconditionally for every sensor.
                externalSensorElement.externalSensorEnable = sensorInfo.getExternalSensorEnable();
                externalSensorElement.externalSensorInputType = sensorInfo.getExternalSensorInputType();
                externalSensorElement.externalSensorType = sensorInfo.getExternalSensorType();
                externalSensorElement.externalSensorPeriod = sensorInfo.getExternalSensorPeriod();
                externalSensorElement.externalSensorTimes = sensorInfo.getExternalSensorTimes();
                externalSensorElement.externalSensorSensitivity = sensorInfo.getExternalSensorSensitivity();
                externalSensorElement.unionInfo.info.fullDayAlarm = sensorInfo.getUnionInfo().getInfo().getFullDayAlarm();
                externalSensorElement.unionInfo.info.recordEnable = sensorInfo.getUnionInfo().getInfo().getRecordEnable();
                externalSensorElement.unionInfo.info.recordChannels = sensorInfo.getUnionInfo().getInfo().getRecordChannels();
                externalSensorElement.unionInfo.info.entryDelay = sensorInfo.getUnionInfo().getInfo().getEntryDelay();
                externalSensorElement.unionInfo.info.exitDelay = sensorInfo.getUnionInfo().getInfo().getExitDelay();
                externalSensorElement.unionInfo.info.sirenLinkage = sensorInfo.getUnionInfo().getInfo().getSirenLinkage();
                // Only the first ArmingInfo entry is sent, so each sensor needs at least one.
                // get(0) on an empty list throws IndexOutOfBoundsException.
                UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement arrmingInfoElement = new UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement();
                arrmingInfoElement.type = sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0).getType();
                arrmingInfoElement.enable = sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0).getEnable();
                arrmingInfoElement.delayEnable = sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0).getDelayEnable();

                externalSensorElement.unionInfo.info.armingInfo.add(arrmingInfoElement);
                externalSensorElement.unionInfo.info.deviceLinkage.deviceId = sensorInfo.getUnionInfo().getInfo().getDeviceLinkage().getDeviceId();
                externalSensorElement.unionInfo.info.deviceLinkage.channelId = sensorInfo.getUnionInfo().getInfo().getDeviceLinkage().getChannelId();
                externalSensorElement.unionInfo.info.defenceAreaType = sensorInfo.getUnionInfo().getInfo().getDefenceAreaType();

                // Elements are appended in list order, so the request keeps the sensor order of
                // info.
                cloudApi.data.externalSensor.add(externalSensorElement);
            }

        } catch (UnsupportedEncodingException e) {
            // The encoding failure is only logged and printed, and the method carries on to send
            // the request.
            LogUtil.d("hsv", "e == " + e);
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Reuses UpdateSmartDev to set only smartDevListAlarmLedIndication from open. Credentials, sn
     * and deviceId identify the target, and the result follows the same null/false rules as
     * setArcPartMute.
     */
    @Override
    public boolean setCameraNightMode(String deviceId, String userName, String pdwd, String sn, boolean open, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.smartDevListAlarmLedIndication = open;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries door parameters using the entity's SN both as deviceId and as the second argument
     * when encoding its user name and real password. ResponseConverter then turns the reply into
     * AscDoorChannel objects.
     */
    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity deviceEntity, int requestCode) throws BusinessException {
        GetDoorParams cloudApi = new GetDoorParams();
        cloudApi.data.deviceId = deviceEntity.getSN();
        try {
            cloudApi.data.devName = RequestHelper.encrypt(deviceEntity.getUserName(), deviceEntity.getSN());
            cloudApi.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDoorParams.Response response = (GetDoorParams.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // Unlike the UpdateSmartDev setters, a reply without data is an error here, not an empty
        // result.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertDoorChannels(response);
    }

    /**
     * Sends a QueryCardInfo request with no fields set by this method and converts the reply
     * through ResponseConverter.
     */
    @Override
    public LinkedList<BlueCardInfo> listBlueCards(int requestCode) throws BusinessException {
        QueryCardInfo cloudApi = new QueryCardInfo();
        QueryCardInfo.Response response = (QueryCardInfo.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertBlueCards(response);
    }

    /**
     * Queries sensitiveQueryPaas for the given sn, channel and type and returns
     * result.sensitiveLevel from the reply. result must be non-null whenever data is present.
     */
    @Override
    public int getAlarmCount(String sn, String channelId, String type, int requestCode) throws BusinessException {
        sensitiveQueryPaas cloudApi = new sensitiveQueryPaas();
        cloudApi.data.sn = sn;
        cloudApi.data.chan = channelId;
        cloudApi.data.type = type;
        sensitiveQueryPaas.Response response = (sensitiveQueryPaas.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // Success needs both a reply and its data. Every other outcome throws
        // BusinessException(9), so callers never receive a default value.
        if (response != null && response.data != null) {
            return response.data.result.sensitiveLevel;
        }
        throw new BusinessException(9);
    }

    /**
     * Returns the inputs value of a GetInSlots reply for the device, authenticated with the
     * encoded user and password.
     */
    @Override
    public int getVideoTaskCount(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetInSlots cloudApi = new GetInSlots();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devName = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetInSlots.Response response = (GetInSlots.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response != null && response.data != null) {
            return response.data.inputs;
        }
        throw new BusinessException(9);
    }

    /**
     * Sets outputStatus from channel on an UpdateSmartDev request. For example, channel 1 sends
     * outputStatus 1 alongside the encoded credentials, sn and deviceId.
     */
    @Override
    public boolean setAccessPolicy(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.outputStatus = channel;

        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends a ConfigDeviceSmokeSensitivity request whose gear is the enable string. It is
     * authenticated by getAccessToken() instead of device credentials and goes through
     * RequestHelper.request instead of ApiClient2.
     */
    @Override
    public boolean setVideoFlip(String enable, String deviceId, int requestCode) throws BusinessException {
        ConfigDeviceSmokeSensitivity cloudApi = new ConfigDeviceSmokeSensitivity();
        cloudApi.data.gear = enable;
        cloudApi.data.token = getAccessToken();
        cloudApi.data.deviceId = deviceId;
        BaseResponse response = (ConfigDeviceSmokeSensitivity.Response) RequestHelper.request(cloudApi, requestCode);
        // Only an API return code of exactly "0" counts as success. A null reply or any other
        // code, such as "1", throws, so this method never returns false.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates to DeviceConfigApi.getCruises with the device and channel.
     */
    @Override
    public List<CruiseInfo> listCruises(String deviceId, int channelId, int requestCode) throws BusinessException {
        return ResponseConverter.toCruiseInfoList(DeviceConfigApi.getCruises(deviceId, channelId).tours);
    }

    /**
     * Builds one AddCommunicationList entry for mobile. The event type lists are passed as given,
     * the four SMS mode fields are copied from smsMode (which must be non-null), and
     * autoRemoveEnable becomes stopLinkageAfterDisarm.
     */
    @Override
    public boolean setSmsTemplate(String deviceId, String userName, String pdwd, String mobile, List<String> smsEventType, List<String> callEventType, SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean autoRemoveEnable, int requestCode) throws BusinessException {
        AddCommunicationList cloudApi = new AddCommunicationList();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.mobile = mobile;
        cloudApi.data.smsEventType = smsEventType;
        cloudApi.data.callEventType = callEventType;
        cloudApi.data.smsmode.acct = smsMode.getAcct();
        cloudApi.data.smsmode.sMSType = smsMode.getSMSType();
        cloudApi.data.smsmode.periodicTest = smsMode.getPeriodicTest();
        cloudApi.data.smsmode.periodicTime = smsMode.getPeriodicTime();
        cloudApi.data.times = times;
        cloudApi.data.filterEnable = filterEnable;
        cloudApi.data.filterInterval = filterInterval;
        cloudApi.data.stopLinkageAfterDisarm = autoRemoveEnable;
        AddCommunicationList.Response response = (AddCommunicationList.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // Any non-null reply counts as success and its data is not inspected, so this method
        // either returns true or throws.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Asks for forced-upgrade information through UserApiClient rather than ApiClient2, sending
     * appType and localVersion as currentVersion. A reply without data throws.
     */
    @Override
    public AppUpgradeInfo getAppUpgradeInfo(String appType, String localVersion, int requestCode) throws BusinessException {
        getForceUpgradeInfo forceUpgradeInfo = new getForceUpgradeInfo();
        forceUpgradeInfo.data.appType = appType;
        forceUpgradeInfo.data.currentVersion = localVersion;
        getForceUpgradeInfo.Response response = (getForceUpgradeInfo.Response) UserApiClient.getInstance().request(forceUpgradeInfo, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertAppUpgradeInfo(response);
    }

    /**
     * Builds a SubscriptionOperation request. The switch strings go straight into their fields
     * (smsSwitch to channelMessageSwitch, messageSwitch2 to messageSwitch, messageSwitch3 to
     * openApiMsgSwitch), channels and events are derived from local data, and success is any reply
     * that carries data.
     */
    @Override
    public boolean createFaceDb(String userName, String deviceId, String messageSwitch, String smsSwitch, String messageSwitch2, String messageSwitch3, String deviceMsgPushSwitch, String msgPushSwitch, String channelId, Map<String, List<Integer>> eventType, Map<Integer, List<FaceDBInfo>> facedblist, int firstInvoke, String operationType, String smsTime, int requestCode) throws BusinessException {
        SubscriptionOperation cloudApi = new SubscriptionOperation();
        cloudApi.data.userId = userName;
        cloudApi.data.deviceId = deviceId;
        cloudApi.data.deviceMessageSwitch = messageSwitch;
        cloudApi.data.deviceMsgPushSwitch = deviceMsgPushSwitch;
        cloudApi.data.channelMessageSwitch = smsSwitch;
        cloudApi.data.channelMsgPushSwitch = msgPushSwitch;
        cloudApi.data.messageSwitch = messageSwitch2;
        cloudApi.data.openApiMsgSwitch = messageSwitch3;
        cloudApi.data.channelId = channelId;
        // Channels come from the local ChannelDao for the current account, and the returned list
        // must be non-null. Only channels for which hasAbility("ESF") is true are sent, by number
        // as text. For example, channels 0 and 2 passing the check give ["0","2"].
        List<ChannelEntity> channelEntities = ChannelDao.getInstance(session.AppManager2.getAppService().getAppContext(), session.AppManager2.getAccountService().getUsername(3)).getChannelListBySN(deviceId);

        List<String> channels = new ArrayList<>();
        if (!channelEntities.isEmpty()) {
            for (ChannelEntity c : channelEntities) {
                if (c.hasAbility("ESF")) {
                    channels.add(String.valueOf(c.getNum()));
                }
            }
        }
        cloudApi.data.channels = channels;

        // Event subscriptions are built only when the device is absent from the local DeviceDao or
        // its ability fails AbilityUtils.checkAbility. Otherwise events is sent as an empty list.
        DeviceEntity device = DeviceDao.getInstance(session.AppManager2.getAppService().getAppContext(), session.AppManager2.getAccountService().getUsername(3)).getDeviceBySN(deviceId);
        List<SubscriptionOperation.RequestData.EventsElement> arrayList = new ArrayList<>();
        if (device == null || !com.galtedex.core.utils.AbilityUtils.checkAbility(device.getAbility())) {
            // Each map entry becomes one event element whose cids follow the value list in order.
            // Duplicate channel numbers produce duplicate cids.
            for (Map.Entry<String, List<Integer>> entry : eventType.entrySet()) {
                SubscriptionOperation.RequestData.EventsElement element = new SubscriptionOperation.RequestData.EventsElement();
                element.type = entry.getKey();
                List<Integer> list = entry.getValue();
                for (Integer channel : list) {
                    SubscriptionOperation.RequestData.EventsElement.CidsElement cid = new SubscriptionOperation.RequestData.EventsElement.CidsElement();
                    cid.cid = channel;
                    // Face groups are looked up by channel number. For example, eventType
                    // {"transfer_FaceRecognition": [0, 1]} with facedblist holding only key 0
                    // gives cid 0 its group ids and names, and gives cid 1 null groups.
                    List<FaceDBInfo> faceDBInfoList = facedblist.get(channel);

                    // Face groups are only sent for face recognition events
                    List<String> groups = null;
                    List<String> groupNames = null;
                    if (faceDBInfoList != null) {
                        if ("transfer_FaceRecognition".equalsIgnoreCase(entry.getKey())) {
                            groups = new ArrayList<>();
                            // Ids and names are added in the same loop, so groups and groupNames
                            // stay index-aligned.
                            groupNames = new ArrayList<>();
                            for (FaceDBInfo faceDBInfo : faceDBInfoList) {
                                groups.add(faceDBInfo.getGroupId());
                                groupNames.add(faceDBInfo.getGroupName());
                            }
                        }
                    }

                    cid.groups = groups;
                    cid.groupNames = groupNames;
                    element.cids.add(cid);
                }
                arrayList.add(element);
            }
        }


        cloudApi.data.events = arrayList;
        // firstInvoke and operationType pass through unchanged, and smsTime is sent as
        // deviceMsgPushTime.
        cloudApi.data.firstInvoke = firstInvoke;
        cloudApi.data.operationType = operationType;
        cloudApi.data.deviceMsgPushTime = smsTime;
        SubscriptionOperation.Response response = (SubscriptionOperation.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        // A reply without data throws. Any reply with data returns true, whatever it contains.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fetches the alarm operate log for the device. ResponseConverter maps data.logs to
     * DeviceAppLogInfo items, and a reply without data throws.
     */
    @Override
    public List<DeviceAppLogInfo> listAppLogs(String deviceId, int requestCode) throws BusinessException {
        GetAlarmOperateLog cloudApi = new GetAlarmOperateLog();
        cloudApi.data.deviceId = deviceId;
        GetAlarmOperateLog.Response response = (GetAlarmOperateLog.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertAppLogs(response.data.logs);
    }

    /**
     * Reads the work mode from the device's cloud record, defaulting to an empty string when the
     * cloud device or its work mode is missing. It then hands the device IP and the other
     * arguments to enableDeviceWakeup, whose result is returned.
     */
    @Override
    public boolean setWakeupParams(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeup, String cloudUser, String cloudPassword, String psd, int requestCode) throws BusinessException {
        String workMode = "";
        if (device.getCloudDevice() != null && device.getCloudDevice().getWorkMode() != null) {
            workMode = device.getCloudDevice().getWorkMode().mode;
        }
        return enableDeviceWakeup(device.getIp(), workMode, periodicWakeup, cloudUser, cloudPassword, psd, requestCode);
    }

    /**
     * Sends UpdateSmartDev with no credentials and with channelId placed in sn. A single
     * externalOutput element carries the enable argument as its channel and a fixed enable of 2. A
     * null reply throws and missing data gives false.
     */
    @Override
    public boolean setDeviceNat(String deviceId, String channelId, int enable, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        cloudApi.data.sn = channelId;
        List<UpdateSmartDev.RequestData.ExternalOutputElement> externalOutput = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalOutputElement channel1 = new UpdateSmartDev.RequestData.ExternalOutputElement();
        channel1.channel = enable;
        channel1.enable = 2;
        externalOutput.add(channel1);
        cloudApi.data.externalOutput = externalOutput;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends the channel argument as text in ledBrightnessLevel (for example, 3 becomes "3"),
     * alongside the encoded credentials and sn. The usual null/false rules apply to the reply.
     */
    @Override
    public boolean setDeviceMirror(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.ledBrightnessLevel = String.valueOf(channel);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries GetLightGlobalInfo with encoded credentials and returns a flag read from the reply.
     * Nothing is written to the device.
     */
    @Override
    public boolean setChannelLock(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetLightGlobalInfo cloudApi = new GetLightGlobalInfo();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encrypt(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encrypt(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetLightGlobalInfo.Response response = (GetLightGlobalInfo.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            // results must be non-empty when data is present, and only the first entry is read.
            // For example, two results with true then false yield true.
            return response.data.results.get(0).lightGlobalEnable;
        }
        return false;
    }

    /**
     * Sends ModifyUserNickname with value as the nickname. Any non-null reply returns true without
     * its data being inspected.
     */
    @Override
    public boolean setDevicePowerSave(String value, int requestCode) throws BusinessException {
        ModifyUserNickname cloudApi = new ModifyUserNickname();
        cloudApi.data.nickname = value;
        ModifyUserNickname.Response response = (ModifyUserNickname.Response) ApiClient2.getInstance().request(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }


}
