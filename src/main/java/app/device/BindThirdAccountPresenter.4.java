/*
 * Implements DeviceCloudApi by building request objects for remote device, alarm-gateway and
 * account services, or by passing calls straight to DeviceCommands and DeviceConfigApi. Most
 * methods fill one request, send it with the caller's request id through the ApiClient2 singleton,
 * the static RequestHelper or the UserApiClient singleton, and turn the reply into a boolean,
 * string or entity. reportLog initializes those three shared senders and the client UA info, so
 * the sending methods rely on it having run first. A missing reply, or a reply without the
 * expected data, is nearly always raised as BusinessException with code 9. The class keeps no
 * state of its own besides the TAG log tag.
 */
package app.device;
import android.os.Build;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.GetAccessControllerConfigResp;
import com.talberel.autonet.dhcorecommon.bean.SetTerminalBindConfigureResp;
import com.telberen.client.api.cloud.message.DeleteDCloudDeviceAlarmMessageByTime;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateCommunicationList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.exportDeviceLog;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.ModifyUser;
import com.telberen.client.api.dclouduser.account.CheckAccountOwner;
import com.telberen.client.api.user.account.UnbindEmailOrPhone;
import com.lechange.opensdk.api.bean.DeleteDeviceAlarmMessageByTime;
import com.lechange.opensdk.api.bean.DoorbellLinkageAdd;
import com.lechange.opensdk.api.bean.QueryDeviceSmokeSensitivityConfig;
import com.lechange.opensdk.api.bean.QueryLocalRecords;
import com.lechange.opensdk.api.bean.TimeZoneConfigByDay;
import com.lechange.opensdk.api.bean.lightColorTemperatureSet;
import com.lechange.opensdk.api.client.ClientEnvironment;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Implements the device cloud API calls for devices, records, users and settings.
public class BindThirdAccountPresenter implements DeviceCloudApi {
    /**
     * Log tag built from the simple class name and used by the LogUtil calls below.
     */
    private static final String TAG = BindThirdAccountPresenter.class.getSimpleName();

    @Override
    public String getDeviceSn(String accessToken, String sn) throws BusinessException {
        // Pure delegation: the token and serial go straight to DeviceCommands, and its return
        // value or exception passes through unchanged.
        return DeviceCommands.frameReverseStatus(accessToken, sn);
    }

    @Override
    public boolean setDeviceAlias(String deviceId, String devUser, String devPasswd, String sn, int requestId) throws BusinessException {
        // The device credentials are encoded against deviceId before they go on the request. If
        // encode throws UnsupportedEncodingException, the trace is printed and the request is
        // still sent with devUser and devPassword left at their defaults.
        DeleteSmartDev request = new DeleteSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encode(devUser, deviceId);
            request.data.devPassword = RequestHelper.encode(devPasswd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        DeleteSmartDev.Response response = (DeleteSmartDev.Response) ApiClient2.getInstance().send(request, requestId);
        if (response != null) {
            // The service's own result flag is returned, so false means the server answered but
            // refused; a null reply throws instead.
            return response.data.result;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean bindPhoneAccount(UniAccountUniversalInfo info, int requestId) throws BusinessException {
        UnbindEmailOrPhone request = new UnbindEmailOrPhone();
        // Account type, account and verification code are copied from info; info and its account
        // type must be non-null or this throws NullPointerException before anything is sent.
        request.data.type = info.getAccountType().type;
        request.data.account = info.getAccount();
        request.data.validCode = info.getValideCode();
        UnbindEmailOrPhone.Response response = (UnbindEmailOrPhone.Response) ApiClient2.getInstance().send(request, requestId);
        if (response != null) {
            // Any non-null reply counts as success; its contents are not inspected.
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public List<RecordInfo> queryRecordsByPage(RecReqParams reqParams, int requestId) throws BusinessException {
        String type = reqParams.getRecordEventType();
        // The logged range is inclusive, e.g. start 0 and limit 20 print "0-19".
        LogUtil.d(TAG, "getDeviceRecords is enter" + reqParams.getStart() + "-" + (reqParams.getStart() + reqParams.getLimit() - 1) + "--strType:" + type);
        if (TextUtils.isEmpty(type)) {
            // An empty event type falls back to "all", but any match on reqParams.getType() below
            // replaces it. The type check wins even over a non-empty event type, e.g. the
            // DeviceManual description always yields "normal".
            type = "all";
        }
        if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceEvent.getDescription())) {
            type = "videomotion";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceManual.getDescription())) {
            type = "normal";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.DeviceHeaderDetect.getDescription())) {
            type = "human";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeHuman.getDescription())) {
            type = "smdTypeHuman";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeVehicle.getDescription())) {
            type = "smdTypeVehicle";
        } else if (TextUtils.equals(reqParams.getType(), RecordInfo.RecordEventType.SmdTypeHumanAndVehicle.getDescription())) {
            type = "smdTypeHumanAndVehicle";
        }
        QueryLocalRecords request = new QueryLocalRecords();
        request.data.token = getDeviceOwnerToken(reqParams.getDeviceSn());
        request.data.deviceId = reqParams.getDeviceSn();
        // The channel number is sent as text, e.g. 2 becomes "2".
        request.data.channelId = reqParams.getChannelNum() + "";
        request.data.type = type;
        // Start and end are epoch values formatted as "yyyy-MM-dd HH:mm:ss" strings for the
        // request.
        request.data.beginTime = TimeUtils.long2String(reqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        request.data.endTime = TimeUtils.long2String(reqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // The query range is always "1-30" whatever start or limit the caller gave; paging
        // continues through the sessionId instead.
        request.data.queryRange = "1-30";
        request.data.sessionId = reqParams.getSessionId();
        // prepare is called on the finished request before RequestHelper.send, so every field must
        // already be set at this point.
        RequestHelper.prepare(request);
        QueryLocalRecords.Response response = (QueryLocalRecords.Response) RequestHelper.send(request, requestId);
        if (null != response) {
            if (null != response.data) {
                // The reply's records go to the converter together with the original params and
                // the sessionId the server returned, so the caller can pass that session into the
                // next page request.
                return ResponseConverter.toRecordInfoList(response.data.records, reqParams, response.data.sessionId);
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean saveDeviceCardList(DeviceEntity deviceEntity, String userId, String name, String password, String duressPassword,
                                      List<String> authorityList, List<Integer> subSystems,
                                      List<String> card, int reqId) throws BusinessException {
        // Credentials come from the device entity and are encoded against its serial; an encoding
        // failure leaves them unset and the request is still sent. The user type is always
        // "Keypad".
        ModifyUser request = new ModifyUser();
        request.data.deviceId = deviceEntity.getSN();
        try {
            request.data.devUser = RequestHelper.encode(deviceEntity.getUserName(), deviceEntity.getSN());
            request.data.devPassword = RequestHelper.encode(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.userId = userId;
        request.data.name = name;
        request.data.password = password;
        request.data.duressPassword = duressPassword;
        request.data.userType = "Keypad";
        request.data.authorityList = authorityList;
        request.data.subSystems = subSystems;
        request.data.card = card;
        AddUser.Response response = (AddUser.Response) ApiClient2.getInstance().send(request, reqId);
        if (null != response) {
            if (null != response.data) {
                // Returns the server's result flag; a null reply or a reply without data throws
                // error 9.
                return response.data.result;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public Boolean confirmOperation(Boolean isTerminalTime, String timeZone, String beginTime, String endTime) throws BusinessException {
        SetTerminalBindConfigureResp resp = DeviceConfigApi.setTerminalBindConfigure(isTerminalTime, timeZone, beginTime, endTime);
        // A null reply throws code 9. Any other code than 10000 is raised with the server's own
        // code, so callers can tell the two cases apart.
        if (resp == null) throw new BusinessException(9);
        if (resp.code != 10000) throw new BusinessException(resp.code);
        return Boolean.TRUE;
    }

    @Override
    public boolean modifyNickname(String accessToken, String deviceId, String nickName) throws BusinessException {
        // Passes the fixed values "userId" and "0" along with the caller's data. The result of
        // modifyName is ignored, so this returns true unless modifyName throws.
        DeviceConfigApi.modifyName(accessToken, deviceId, nickName, "userId", "0");
        return true;
    }

    @Override
    public String getFirmwareVersion(String deviceId, int requestId) throws BusinessException {
        QueryDeviceSmokeSensitivityConfig request = new QueryDeviceSmokeSensitivityConfig();
        // This request carries the token from getAccessToken rather than a caller-supplied one.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        QueryDeviceSmokeSensitivityConfig.Response response = (QueryDeviceSmokeSensitivityConfig.Response) RequestHelper.send(request, requestId);
        if (null != response) {
            // The returned string is the reply's gear field; a null reply throws, and a reply with
            // null data throws NullPointerException.
            return response.data.gear;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean setDeviceConfigItem(
            String sourceType,
            String deviceId, String areaIndex,
            String timeZone, String beginSunTime, String endSunTime, int requestId)
            throws BusinessException {
        // The "paas" match ignores case, so "PAAS" also goes through DeviceCommands. That path
        // passes two empty strings for its last arguments and never reaches the request below.
        if ("paas".equalsIgnoreCase(sourceType)){
            return DeviceCommands.setDeviceUtcTimezone(
                    deviceId,
                    areaIndex,
                    timeZone,
                    beginSunTime,
                    endSunTime,
                    "",
                    "");
        }
        TimeZoneConfigByDay request = new TimeZoneConfigByDay();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.areaIndex = areaIndex;
        request.data.timeZone = timeZone;
        // Sun times are sent only as a pair: if either is empty, neither is set. For example,
        // begin "03-10 02:00" with an empty end sends no sun times at all.
        if (!TextUtils.isEmpty(beginSunTime) && !TextUtils.isEmpty(endSunTime)) {
            request.data.beginSunTime = beginSunTime;
            request.data.endSunTime = endSunTime;
        }
        // sourceType is copied unchanged for every value other than "paas".
        request.data.sourceType = sourceType;
        TimeZoneConfigByDay.Response response = (TimeZoneConfigByDay.Response) RequestHelper.send(request, requestId);
        if (null != response) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public ArrayList<PresetInfo> listPresets(String accessToken, int channelNo, int proto, int port, int requestId) throws BusinessException {
        // requestId is not forwarded; the preset list comes straight from DeviceConfigApi.
        return DeviceConfigApi.getPresetList(accessToken, channelNo, proto, port);
    }


    @Override
    public boolean setTemperatureThreshold(String deviceId, String accessToken, String areaIndex,
                                           double timeZone, int requestId) throws BusinessException {
        // The double is turned into text with String.valueOf, so 1.5 is sent as "1.5" and 2 as
        // "2.0".
        return DeviceCommands.setZoomFocus(
                deviceId,
                accessToken,
                areaIndex,
                String.valueOf(timeZone));
    }

    @Override
    public boolean setSmsMode(String deviceId, String user, String pwd,
                              int index, String mobile, List<String> smsEventType,
                              List<String> callEventType, SMSMode mode, int times,
                              boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int requestId)
            throws BusinessException {
        UpdateCommunicationList request = new UpdateCommunicationList();
        request.data.deviceId = deviceId;
        try {
            // Same pattern as the other alarm-gateway calls: the user and password are encoded
            // against deviceId, and an encoding failure still lets the request go out without
            // them.
            request.data.devUser = RequestHelper.encode(user, deviceId);
            request.data.devPassword = RequestHelper.encode(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.index = index;
        request.data.mobile = mobile;
        request.data.smsEventType = smsEventType;
        request.data.callEventType = callEventType;
        // mode must not be null. Its four fields are copied into the request's nested smsmode
        // object, which the request is expected to create itself.
        request.data.smsmode.acct = mode.getAcct();
        request.data.smsmode.sMSType = mode.getSMSType();
        request.data.smsmode.periodicTest = mode.getPeriodicTest();
        request.data.smsmode.periodicTime = mode.getPeriodicTime();
        request.data.times = times;
        request.data.filterEnable = filterEnable;
        request.data.filterInterval = filterInterval;
        request.data.stopLinkageAfterDisarm = stopLinkageAfterDisarm;
        UpdateCommunicationList.Response response = (UpdateCommunicationList.Response) ApiClient2.getInstance().send(request, requestId);
        if (response != null) {
            // Success is only that a reply arrived; its contents are not checked.
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setAlarmDelay(String email, int index, String deviceId, int requestId) throws BusinessException {
        exportDeviceLog request = new exportDeviceLog();
        request.data.email = email;
        // Asks for a single page of up to 5000 entries, to be sent to the given email address.
        request.data.pageNum = 1;
        request.data.pageSize = 5000;
        request.data.deviceId = deviceId;
        exportDeviceLog.Response response = (exportDeviceLog.Response) ApiClient2.getInstance().send(request, requestId);
        if (response != null) {
            // Succeeds only when the reply carries data; otherwise control falls through to the
            // error-9 throw.
            if (null != response.data)
                return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CheckAccountOwnerInfo checkAccountOwner(String account, String areaCode, String loginStatus,
                                                   int requestID) throws BusinessException {
        CheckAccountOwner request = new CheckAccountOwner();
        request.data.account = account;
        request.data.areaCode = areaCode;
        // Sent through UserApiClient, the client that reportLog initializes with the APIs server
        // URL, not through ApiClient2.
        CheckAccountOwner.Response response = (CheckAccountOwner.Response) UserApiClient.getInstance().send(request, requestID);
        if (null != response) {
            if (null != response.data) {
                // Copies the three account flags into a new entity; a reply without data throws
                // error 9 rather than returning an empty entity.
                CheckAccountOwnerInfo checkAccountOwnerInfo = new CheckAccountOwnerInfo();
                checkAccountOwnerInfo.setUpgradeable(response.data.upgradeable);
                checkAccountOwnerInfo.setImouRegister(response.data.imouRegister);
                checkAccountOwnerInfo.setNotExist(response.data.isNotExist);
                return checkAccountOwnerInfo;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceOwner(String deviceId, String channelId, String colorTemperature, int requestId) throws BusinessException {
        lightColorTemperatureSet request = new lightColorTemperatureSet();
        // Token, channel and color temperature go into the request unchanged, and any non-null
        // reply returns true.
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        request.data.colorTemperature = colorTemperature;
        lightColorTemperatureSet.Response response = (lightColorTemperatureSet.Response) RequestHelper.send(request, requestId);
        if (null != response) {
            return true;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean updateContact(String deviceId, String user, String pwd,
                                 String sn, String inputType, int requestId)
            throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encode(user, deviceId);
            request.data.devPassword = RequestHelper.encode(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.inputType = inputType;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().send(request, requestId);
        // Three outcomes: a null reply throws error 9, a reply without data returns false, and
        // otherwise the server's result flag is returned.
        if (response != null) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public List<VtoCallRecord> listVtoCallRecords(int requestId, String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public void reportLog(
            String serverUrl,
            String apisServerUrl,
            String clientType,
            String appId,
            String appSecret,
            String region,
            String clientVersion,
            int timeout) {
        // determine whether https_manager
        int https_manager = (serverUrl.endsWith(":443") ? 1 : 0);
        // Configures the shared ApiClient2 used by the alarm-gateway and message methods.
        // UserApiClient then gets the separate APIs server URL, and RequestHelper gets the host,
        // port and client credentials held by AppManager2.
        ApiClient2.getInstance().init(
                serverUrl,
                clientType,
                appId,
                appSecret,
                region,
                clientVersion,
                https_manager);
        UserApiClient.getInstance().init(apisServerUrl, https_manager);
        RequestHelper.init(
                session.AppManager2.getInstance().getHost() + ":" + session.AppManager2.getInstance().getPort(),
                session.AppManager2.getInstance().getClientId(),
                session.AppManager2.getInstance().getClientSecret());
        try {

            String clientVer = clientVersion;
            // Forces a leading "V": "5.2.0" becomes "V5.2.0", while "V5.2.0" is left unchanged.
            if (!clientVersion.startsWith("V")) {
                clientVer = "V" + clientVersion;
            }
            // Builds the UA info JSON from app, device and locale data; the protocol version and
            // project name are fixed strings.
            JSONObject object = new JSONObject();
            object.put("clientType", clientType);
            object.put("clientVersion", clientVer);
            object.put("clientOV", "Android " + Build.VERSION.RELEASE);
            object.put("clientOS", "Android");
            object.put("terminalModel", APPInfoUtils.getTerminalName());
            object.put("terminalId", APPInfoUtils.getTerminalID());
            object.put("appid", session.AppManager2.getInstance().getAppId());
            object.put("project", "exampleApp");
            object.put("language", session.AppManager2.getInstance().getLanguage());
            object.put("clientProtocolVersion", "V6.0.0");
            // The time zone offset from TimeUtils is stored as a string, not a number.
            object.put("timezoneOffset", String.valueOf(TimeUtils.getTimeZone()));
            LogHelper.d("blue", "ClientEnvironment ClientUaInfo = " + object.toString(), null);

            // Publishing happens only after the whole object is built. If any put throws
            // JSONException, the trace is printed and the previously set UA info stays in place.
            ClientEnvironment.setClientUaInfo(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs whatever UA info ClientEnvironment now holds, which is the old value if building
        // the JSON failed.
        LogUtil.d(TAG, "server host = "
                + serverUrl
                + " clientUaInfo = "
                + ClientEnvironment.getClientUaInfo());
    }

    @Override
    public boolean setUserRoles(String doorId, List<String> bellIds, int requestId)
            throws BusinessException {
        DoorbellLinkageAdd request = new DoorbellLinkageAdd();
        // Sends the door id and bell id list unchanged under the current access token.
        request.data.token = getAccessToken();
        request.data.doorId = doorId;
        request.data.bellIds = bellIds;
        DoorbellLinkageAdd.Response response = (DoorbellLinkageAdd.Response) RequestHelper.send(request, requestId);
        if (null != response) {
            // Only an API return code of "0" is success; any other code, or a null reply, is
            // raised as error 9 and the server's code is dropped.
            if ("0".equals(response.getApiRetCode())) {
                return true;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setVtoPassword(String deviceId, String channelId, String beginTime,
                                  String endTime, int requestId) throws BusinessException {
        // The begin time is parsed into a timestamp, and RequestHelper.useOpenSdk decides from it
        // which of the two delete paths to use.
        long serverTime = TimeUtils.getResponseTime(beginTime);
        if (RequestHelper.useOpenSdk(serverTime)) {
            // Open SDK path: it adds the access token, sends through RequestHelper, and accepts
            // any non-null reply.
            DeleteDeviceAlarmMessageByTime request = new DeleteDeviceAlarmMessageByTime();
            request.data.token = getAccessToken();
            request.data.beginTime = beginTime;
            request.data.endTime = endTime;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDeviceAlarmMessageByTime.Response response = (DeleteDeviceAlarmMessageByTime.Response) RequestHelper.send(request, requestId);
            if (null != response) {
                return true;
            }
        } else {
            // Other path: it sends through ApiClient2 without a token and needs both a reply and
            // reply data; anything less falls through to error 9.
            DeleteDCloudDeviceAlarmMessageByTime request = new DeleteDCloudDeviceAlarmMessageByTime();
            request.data.beginTime = beginTime;
            request.data.endTime = endTime;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDCloudDeviceAlarmMessageByTime.Response response = (DeleteDCloudDeviceAlarmMessageByTime.Response) ApiClient2.getInstance().send(request, requestId);
            if (response != null) {
                if (null != response.data) {
                    return true;
                }
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatus(String accessToken, String areaIndex) throws BusinessException {
        // Delegates to DeviceCommands; its result or exception passes through unchanged.
        return DeviceCommands.channelUpgradeProcess(
                accessToken,
                areaIndex);
    }

    @Override
    public boolean setPlanSchedule(String deviceId, String sn,
                                   int planType, List<Integer> controlAreaNum, int requestId)
            throws BusinessException {
        // No credentials are set here, only the device id and serial, plus one sensor element
        // built below.
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitchInfo = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        // planType is written as the sensor element's channel, and the area numbers go into its
        // keyswitch info.
        externalSensorElement.channel = planType;
        keyswitchInfo.controlAreaNum = controlAreaNum;
        externalSensorElement.keyswitchInfo = keyswitchInfo;
        // Appends to the request's existing externalSensor list instead of replacing it, so that
        // list must already exist on a new UpdateSmartDev.
        request.data.externalSensor.add(externalSensorElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().send(request, requestId);
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setSiaProtocol(String deviceId, String username, String pwd, String sn, String testFunctionType,
                                  boolean enable, int time, int requestId) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encode(username, deviceId);
            request.data.devPassword = RequestHelper.encode(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.testEnable = enable;
        request.data.testFunctionType = testFunctionType;
        // A time of 0 leaves the sensitivity test window unset, so zero means "not given" rather
        // than a zero-length window.
        if (time != 0) {
            request.data.sensitivityTestParam.window = time;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().send(request, requestId);
        if (response != null) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDevicePush(String deviceId, String sn, int channel,
                                 boolean open, int requestId)
            throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        // Unlike setPlanSchedule, this builds a fresh one-element list and replaces the request's
        // externalSensor, so only this channel's record flag is sent.
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensor = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.recordEnable = open;
        externalSensor.add(externalSensorElement);
        request.data.externalSensor = externalSensor;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().send(request, requestId);
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }


    @Override
    public boolean setUpnpConfig(String accessToken, UPnPResult upnpResult) throws BusinessException {
        // Delegates to DeviceConfigApi.setUpnp; its result or exception passes through unchanged.
        return DeviceConfigApi.setUpnp(accessToken, upnpResult);
    }

    @Override
    public int getUnreadCount(String accessToken) throws BusinessException {
        GetAccessControllerConfigResp resp = DeviceConfigApi.getAccessControllerConfig(accessToken);
        // Returns the data's type field when the code is 10000; any other code returns 1 instead
        // of throwing.
        if (10000L == resp.getCode()) {
            return resp.getData().type;
        } else return 1;
    }

    @Override
    public boolean setCloudRecordMode(
            String deviceId,
            String userName,
            String password,
            String sceneId,
            int requestId) throws BusinessException {
        DeleteSceneMode request = new DeleteSceneMode();
        DeleteSceneMode.Response response;
        try {
            // Credentials are encoded before deviceId is put on the request; encode uses the
            // deviceId argument directly, so this order does not matter.
            request.data.devUser = RequestHelper.encode(userName, deviceId);
            request.data.devPassword = RequestHelper.encode(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        response = (DeleteSceneMode.Response) ApiClient2.getInstance().send(request, requestId);
        // A null reply throws error 9, a reply without data returns false, and otherwise the
        // server's result flag is returned.
        if (null != response) {
            if (null != response.data)
                return response.data.result;
            else return false;
        }
        throw new BusinessException(9);
    }
}
