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
import service.BusinessService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields; every method creates a fresh request, so calls share no data. A reply with
 * nothing usable in it reaches the caller as BusinessException with code 9. getAccountBindingEvent
 * is the exception: there, a non-success reply carries the server's own code.
 */
public class BindThirdAccountPresenter implements BusinessService {

    /**
     * Sends a SetDeviceResetInfo request for the device with operateType fixed to "unbind".
     * Success is simply the absence of an exception: a missing response and a response without
     * data both raise code 9.
     */
    @Override
    public void restPassword(String deviceId, int requestCode) throws BusinessException {
        SetDeviceResetInfo setDeviceResetInfo = new SetDeviceResetInfo();
        setDeviceResetInfo.data.deviceId = deviceId;
        setDeviceResetInfo.data.operateType = "unbind";
        SetDeviceResetInfo.Response response = ApiClient2.getInstance().execute(setDeviceResetInfo, requestCode);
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
        RejectReverseShareDevice.Response response = ApiClient2.getInstance().execute(rejectReverseShareDevice, requestCode);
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
        modeInfoConfig.Response response = ApiClient2.getInstance().execute(config, requestCode);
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
            getAttenuationMode.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            getAttenuationMode.data.devPassword = RequestHelper.encodeCredential(devPasswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetAttenuationMode.Response response = ApiClient2.getInstance().execute(getAttenuationMode, requestCode);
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
        ExportAccountInfo.Response response = ApiClient2.getInstance().execute(exportAccountInfo, requestCode);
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
            updateSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.smartDevListLedIndication = isLedOpen;


        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
        GetToken.Response response = ApiClient2.getInstance().execute(getToken, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return AccountConverter.toUniLoginInfo(response);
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
            updateSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.talkbackInfo.enable = isfullDuplex;

        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
            deleteSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            deleteSmartDev.data.devPassword = RequestHelper.encodeCredential(devPswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        deleteSmartDev.data.sn = devSn;
        DeleteSmartDev.Response response = ApiClient2.getInstance().execute(deleteSmartDev, requestCode);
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
        DelCardInfo.Response response = ApiClient2.getInstance().execute(delCardInfo, requestCode);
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

        getDeviceLog.Response response = ApiClient2.getInstance().execute(getDeviceLog, requestCode);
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
        CheckAccountState.Response response = UserApiClient.getInstance().execute(checkAccountState, requestCode);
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
            getDDNSStatus.data.devName = RequestHelper.encodeCredential(devUser, deviceId);
            getDDNSStatus.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDDNSStatus.Response response = ApiClient2.getInstance().execute(getDDNSStatus, requestCode);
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
        ModifyCardInfoName.Response response = ApiClient2.getInstance().execute(modifyCardInfoName, requestCode);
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
        Login.Response response = ApiClient2.getInstance().execute(login, requestCode);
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
        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
            updateSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.deviceId = deviceId;

        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
        getSimSignalStrength.Response response = RequestHelper.executeOpenApi(getSimSignalStrength, requestCode);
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
        CheckCancellation.Response response = ApiClient2.getInstance().execute(checkCancellation, requestCode);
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
        ExchangeEmailOrPhone.Response response = ApiClient2.getInstance().execute(exchangeEmailOrPhone, requestCode);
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
        GetDeviceSensitivity.Response response = RequestHelper.executeOpenApi(GetDeviceSensitivity, requestCode);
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
            getUserInfoAll.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            getUserInfoAll.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        getUserInfoAll.data.userId = userId;
        GetUserInfoAll.Response response = ApiClient2.getInstance().execute(getUserInfoAll, requestCode);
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
            updateSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.smartDevListSubSystems = subDeviceIdList;


        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
            updateSmartDev.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            updateSmartDev.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = devSn;
        updateSmartDev.data.ledEnable = lightEnable;


        UpdateSmartDev.Response response = ApiClient2.getInstance().execute(updateSmartDev, requestCode);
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
            testPhone.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            testPhone.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        testPhone.data.index = ntpMode;
        testPhone.data.testType = ntpUrl;
        TestPhone.Response response = ApiClient2.getInstance().execute(testPhone, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }


}
