/*
 * Implements the DeviceCloudApi operations. Each call builds one request bean, fills its data
 * fields from the arguments, and sends it through one of three channels: ApiRequestManager,
 * UserApiClient, or RequestHelper.sendRequest. The RequestHelper channel is always paired with a
 * token from getAccessToken. A few methods skip beans and delegate to the static helpers in
 * DeviceCommands or DeviceConfigApi. Each reply is checked, then reduced to a boolean, copied into
 * an entity by hand, or handed to ResponseConverter. A null reply nearly always becomes
 * BusinessException(9), so callers see one code for transport failures and for empty replies.
 */
package app.device;
import android.text.TextUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeResp;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteRoom;
import com.telberen.client.api.dclouddms.alarmgateway.GetCellular;
import com.telberen.client.api.dclouddms.alarmgateway.SetAllAreaAlarmMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.SetWifiNetEnable;
import com.telberen.client.api.dclouduser.device.SearchSmdRecordOver;
import com.telberen.client.api.dclouduser.device.SetDeviceResetInfo;
import com.telberen.client.api.dclouduser.help.GetKeywordQueryNum;
import com.telberen.client.api.dclouduser.info.GetUnbindDeviceInfo;
import com.telberen.client.api.dclouduser.info.SetChannelDetection;
import com.telberen.client.api.deviceuseroperate.velderix.lightDurationConfig;
import com.telberen.client.api.deviceuseroperate.velderix.modeQuery;
import com.telberen.client.api.deviceuseroperate.upnp.SetUPnPStatus;
import com.telberen.client.api.user.account.ModifyPassword;
import com.telberen.client.api.user.push.SetClientPushConfig;
import com.lechange.opensdk.api.bean.AlarmMessageList;
import com.lechange.opensdk.api.bean.AlarmPushSwitchGet;
import com.lechange.opensdk.api.bean.GetDeviceAlarmParam;
import com.lechange.opensdk.api.bean.ListDeviceDetailsByIds;
import com.lechange.opensdk.api.bean.RecoverSDCard;
import com.lechange.opensdk.api.bean.TimeZoneConfigByWeek;
import com.lechange.opensdk.api.client.BaseResponse;
import com.mm.android.mobilecommon.entity.DeviceUnbindInfo;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * The class has no fields, so calls share no state and need no particular order. Every method
 * builds a fresh request, and the only shared objects are the singletons returned by getInstance
 * and the static helpers.
 */
public class DeviceApiImpl implements DeviceCloudApi {
    /**
     * Sends the device's UPnP switch and port-mapping table with encoded device credentials.
     * Returns true only when the API return code equals 10000 and false for any other code. A null
     * response or null response data throws BusinessException(9) instead.
     */
    @Override
    public boolean setUpnpList(String deviceId, String devName, String devPwd, boolean enable, List<UPnPConfig> upnpConfigList, int apiDataType) throws BusinessException {
        SetUPnPStatus setUPnP = new SetUPnPStatus();
        setUPnP.data.deviceId = deviceId;
        try {
            // Both credentials are encoded with the device ID as the second argument. If encoding
            // throws UnsupportedEncodingException, the trace is printed and the request is still
            // sent with those credential fields left unset; the other credential-encoding methods
            // below behave the same way.
            setUPnP.data.devName = RequestHelper.encodeCredential(devName, deviceId);
            setUPnP.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setUPnP.data.enable = enable;
        // A null list leaves mapTable unset, while an empty list sends an empty table. Each
        // UPnPConfig becomes one element carrying only its enable flag, name and protocol, in the
        // same order as the input.
        if (upnpConfigList != null) {
            List<SetUPnPStatus.RequestData.MapTableElement> mapList = new ArrayList<SetUPnPStatus.RequestData.MapTableElement>();
            for (UPnPConfig upnpConfig : upnpConfigList) {
                SetUPnPStatus.RequestData.MapTableElement mapTableAlement = new SetUPnPStatus.RequestData.MapTableElement();
                mapTableAlement.enable = upnpConfig.getEnable();
                mapTableAlement.serviceName = upnpConfig.getName();
                mapTableAlement.protocol = upnpConfig.getProtocol();
                mapList.add(mapTableAlement);
            }
            setUPnP.data.mapTable = mapList;
        }
        SetUPnPStatus.Response response = (SetUPnPStatus.Response) ApiRequestManager.getInstance().request(setUPnP, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Example: a return code of 10000 gives true, while any other code gives false rather than
        // an exception.
        return response.getApiRetCode() == 10000 ? true : false;
    }

    /**
     * Puts the enable argument into the wifiEnable field of a SetWifiNetEnable request. Any
     * non-null response counts as success and its content is never read, so the method either
     * returns true or throws BusinessException(9).
     */
    @Override
    public boolean setTalkEnable(String deviceId, boolean enable, int apiDataType) throws BusinessException {
        SetWifiNetEnable setWifiNetEnable = new SetWifiNetEnable();
        SetWifiNetEnable.RequestData requestData = setWifiNetEnable.data;
        requestData.deviceId = deviceId;
        requestData.wifiEnable = enable;
        SetWifiNetEnable.Response response = (SetWifiNetEnable.Response) ApiRequestManager.getInstance().request(setWifiNetEnable, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends push settings for this client by mapping the arguments onto SetClientPushConfig
     * fields: brand goes into timeFormat and zone into timezoneOffset. Success is judged only by a
     * non-null response.
     */
    @Override
    public boolean setWifiSecurity(String appKey, String pushToken, String language, String brand, String sound, int zone, int apiDataType) throws BusinessException {
        SetClientPushConfig deviceWarning = new SetClientPushConfig();
        SetClientPushConfig.RequestData data = deviceWarning.data;
        data.appKey = appKey;
        data.clientPushId = pushToken;
        data.language = language;
        data.timeFormat = brand;
        data.sound = sound;
        // terminalId and terminalUuid are both filled from APPInfoUtils.getTerminalID(). data2 is
        // the same object as data, so the writes below land on the same request that is sent.
        data.terminalId = APPInfoUtils.getTerminalID();
        SetClientPushConfig.RequestData data2 = deviceWarning.data;
        data2.timezoneOffset = zone;
        data2.terminalUuid = APPInfoUtils.getTerminalID();
        SetClientPushConfig.Response response = (SetClientPushConfig.Response) ApiRequestManager.getInstance().request(deviceWarning, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Delegates to setAlarmLanguage, passing an empty string in its second position and the other
     * arguments unchanged. Its return value and exceptions become this method's own.
     */
    @Override
    public boolean setHeartbeatInterval(String deviceId, String username, int interval, int apiDataType) throws BusinessException {
        return setAlarmLanguage(deviceId, "", username, interval, apiDataType);
    }

    /**
     * Sends a GetCellular request with encoded device credentials and converts response.data with
     * ResponseConverter.toArcSimNetWorkBean. Only a null response throws here; a response whose
     * data is null is still handed to the converter.
     */
    @Override
    public ArcSIMNetWorkBean getSimNetwork(String deviceId, String username, String password, int apiDataType) throws BusinessException {
        GetCellular getCellular = new GetCellular();
        getCellular.data.deviceId = deviceId;
        try {
            getCellular.data.devUser = RequestHelper.encodeCredential(username, deviceId);
            getCellular.data.devPassword = RequestHelper.encodeCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCellular.Response response = (GetCellular.Response) ApiRequestManager.getInstance().request(getCellular, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcSimNetWorkBean(response.data);
    }

    /**
     * Sends language and keyword through UserApiClient and converts the returned itemName value
     * into HelperSearchResultWrap entries. A null response or null data throws
     * BusinessException(9).
     */
    @Override
    public List<HelperSearchResultWrap> searchHelperResults(String language, String keyword, String id, int apiDataType) throws BusinessException {
        GetKeywordQueryNum getKeywordQueryNum = new GetKeywordQueryNum();
        getKeywordQueryNum.data.language = language;
        getKeywordQueryNum.data.keywordName = keyword;
        GetKeywordQueryNum.Response response = (GetKeywordQueryNum.Response) UserApiClient.getInstance().request(getKeywordQueryNum, apiDataType);
        if (response != null && response.data != null) {
            return ResponseConverter.toHelperSearchResults(response.data.itemName);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceRegion(String sourceType, String deviceId, String areaIndex, String timeZone, String beginSunTime, String endSunTime, int apiDataType) throws BusinessException {
        // A sourceType of "paas", in any letter case, goes to DeviceCommands.setTimeZoneConfig
        // with empty strings as its fourth and fifth arguments, and that result is returned
        // unchanged. Any other value, including null, falls through to the token-bearing
        // TimeZoneConfigByWeek request, which also carries sourceType.
        if ("paas".equalsIgnoreCase(sourceType)) {
            return DeviceCommands.setTimeZoneConfig(deviceId, areaIndex, timeZone, "", "", beginSunTime, endSunTime);
        }
        TimeZoneConfigByWeek timeZoneConfig = new TimeZoneConfigByWeek();
        timeZoneConfig.data.token = getAccessToken();
        TimeZoneConfigByWeek.RequestData data = timeZoneConfig.data;
        data.deviceId = deviceId;
        data.areaIndex = areaIndex;
        data.timeZone = timeZone;
        data.beginSunTime = beginSunTime;
        data.endSunTime = endSunTime;
        data.sourceType = sourceType;
        // The token path succeeds on any non-null response; a null one throws
        // BusinessException(9).
        TimeZoneConfigByWeek.Response response = (TimeZoneConfigByWeek.Response) RequestHelper.sendRequest(timeZoneConfig, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Looks up one device by sending codeType as the only deviceId in a ListDeviceDetailsByIds
     * list. Both the parsed data and the raw response body are passed to
     * ResponseConverter.toDeviceAddInfo.
     */
    @Override
    public DeviceAddInfo getDeviceAddInfoByCode(String codeType, int apiDataType) throws BusinessException {
        ListDeviceDetailsByIds listDeviceDetailsById = new ListDeviceDetailsByIds();
        listDeviceDetailsById.data.token = getAccessToken();
        List<ListDeviceDetailsByIds.RequestData.DeviceListElement> arrayList = new ArrayList<>();
        ListDeviceDetailsByIds.RequestData.DeviceListElement deviceListElement = new ListDeviceDetailsByIds.RequestData.DeviceListElement();
        deviceListElement.deviceId = codeType;
        arrayList.add(deviceListElement);
        ListDeviceDetailsByIds.RequestData data = listDeviceDetailsById.data;
        data.deviceList = arrayList;
        ListDeviceDetailsByIds.Response response = (ListDeviceDetailsByIds.Response) RequestHelper.sendRequest(listDeviceDetailsById, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDeviceAddInfo(response.data, response.getBody());
    }

    /**
     * Sends oldUserName and newUserName as the old and new password fields of a ModifyPassword
     * request. Any non-null response returns true.
     */
    @Override
    public boolean setDeviceMaintenance(String oldUserName, String newUserName, int apiDataType) throws BusinessException {
        ModifyPassword modifyPassword = new ModifyPassword();
        modifyPassword.data.oldPassword = oldUserName;
        modifyPassword.data.newPassword = newUserName;
        ModifyPassword.Response response = (ModifyPassword.Response) ApiRequestManager.getInstance().request(modifyPassword, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Unpacks mode, recordTime, intervalTime, stayTime and aovSuspendTime into
     * DeviceConfigApi.setDeviceWorkMode. A null result, or one whose success flag is false, throws
     * BusinessException(9), so the method never returns false. A null solarWorkMode throws
     * NullPointerException before any request is made.
     */
    @Override
    public boolean setSolarWorkMode(String deviceId, String channelId, SolarWorkMode solarWorkMode, int apiDataType) throws BusinessException {
        SetDeviceWorkModeResp result = DeviceConfigApi.setDeviceWorkMode(deviceId, channelId, solarWorkMode.mode, solarWorkMode.recordTime, solarWorkMode.intervalTime, solarWorkMode.stayTime, solarWorkMode.aovSuspendTime);
        if (result == null || !result.success) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends an AlarmPushSwitchGet request carrying the token, with timezDst as channelId and index
     * as the data type given to sendRequest. The boolean returned is the reply's enable flag, so
     * false here is a reply value, not a failure. A null response or null data throws instead.
     */
    @Override
    public boolean setTimeZoneDst(String deviceId, String timezDst, int index) throws BusinessException {
        AlarmPushSwitchGet specialConfig = new AlarmPushSwitchGet();
        specialConfig.data.token = getAccessToken();
        AlarmPushSwitchGet.RequestData data = specialConfig.data;
        data.deviceId = deviceId;
        data.channelId = timezDst;
        AlarmPushSwitchGet.Response response = (AlarmPushSwitchGet.Response) RequestHelper.sendRequest(specialConfig, index);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.enable;
    }

    /**
     * Fetches a page of alarm messages from one of two back ends. If
     * RequestHelper.shouldUseOpenApi accepts TimeUtils.getResponseTime(beginTime), a token-bearing
     * AlarmMessageList request is sent; it carries eid as channelId, the alarm ID range, the page
     * size, and cateType as alarmType. Otherwise DeviceConfigApi.getDeviceAlarmMessages receives
     * every argument except apiDataType. Either branch throws BusinessException(9) on a null
     * result and converts with its own ResponseConverter method.
     */
    @Override
    public List<UniAlarmMessageInfo> queryAlarmMessages(String deviceId, String eid, int loginId, String beginTime, String endTime, long startId, long endId, int alarmNumInPage, int apiDataType, String cateType, String sourceType) throws BusinessException {
        // The begin time decides between the open API and the cloud service
        if (RequestHelper.shouldUseOpenApi(TimeUtils.getResponseTime(beginTime))) {
            AlarmMessageList cloudDeviceAlarmMessageR = new AlarmMessageList();
            cloudDeviceAlarmMessageR.data.token = getAccessToken();
            AlarmMessageList.RequestData data = cloudDeviceAlarmMessageR.data;
            data.deviceId = deviceId;
            data.channelId = eid;
            data.beginTime = beginTime;
            data.endTime = endTime;
            data.beginAlarmId = startId;
            data.endAlarmId = endId;
            data.count = alarmNumInPage;
            data.alarmType = cateType;
            AlarmMessageList.Response response = (AlarmMessageList.Response) RequestHelper.sendRequest(cloudDeviceAlarmMessageR, apiDataType);
            if (response == null) {
                throw new BusinessException(9);
            }
            // The whole response object, not only its data field, is passed to
            // toAlarmMessageInfos.
            return ResponseConverter.toAlarmMessageInfos(response);
        }
        GetDCloudDeviceAlarmMessageResp result = DeviceConfigApi.getDeviceAlarmMessages(deviceId, eid, loginId, beginTime, endTime, startId, endId, alarmNumInPage, cateType, sourceType);
        if (result == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toCloudAlarmMessageInfos(result);
    }

    /**
     * Forwards to DeviceCommands.rainBrushControl with the entity's SN, callMode as a decimal
     * string (2 becomes "2"), the fixed "moveonece", and an empty fourth argument. Its result is
     * returned directly, and a null mDevice throws NullPointerException.
     */
    @Override
    public boolean setDeviceCallMode(DeviceEntity mDevice, int callMode, int apiDataType) throws BusinessException {
        return DeviceCommands.rainBrushControl(mDevice.getSN(), String.valueOf(callMode), "moveonece", "");
    }

    /**
     * Builds a lightDurationConfig request with a single duration element holding mode as its
     * type. Success requires both the response and response.data to be non-null; the data content
     * is never read.
     */
    @Override
    public boolean setLockMode(String deviceId, int channelId, String lightType, String mode, String duration, int apiDataType) throws BusinessException {
        lightDurationConfig setDeviceLockOrManWarn = new lightDurationConfig();
        setDeviceLockOrManWarn.data.deviceId = deviceId;
        setDeviceLockOrManWarn.data.channelId = channelId;
        setDeviceLockOrManWarn.data.lightType = lightType;
        List<lightDurationConfig.RequestData.LightDurationElement> arrayList = new ArrayList<>();
        lightDurationConfig.RequestData.LightDurationElement lightDurationElement = new lightDurationConfig.RequestData.LightDurationElement();
        lightDurationElement.type = mode;
        lightDurationElement.duration = duration;
        arrayList.add(lightDurationElement);
        // lightdurationconfig is a second reference to the same request, so the list assigned
        // through it is part of the object sent below.
        lightDurationConfig lightdurationconfig = setDeviceLockOrManWarn;
        lightdurationconfig.data.lightDuration = arrayList;
        lightDurationConfig.Response response = (lightDurationConfig.Response) ApiRequestManager.getInstance().request(setDeviceLockOrManWarn, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fetches motion-detection parameters using the token. Null response or null data throws
     * BusinessException(9).
     */
    @Override
    public MotionRegionInfo getMotionRegion(String deviceId, String channelId, String sourceType, int apiDataType) throws BusinessException {
        GetDeviceAlarmParam getDynamicDetect = new GetDeviceAlarmParam();
        getDynamicDetect.data.token = getAccessToken();
        GetDeviceAlarmParam.RequestData data = getDynamicDetect.data;
        data.sourceType = sourceType;
        data.deviceId = deviceId;
        data.channelId = channelId;
        GetDeviceAlarmParam.Response response = (GetDeviceAlarmParam.Response) RequestHelper.sendRequest(getDynamicDetect, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Only column, region, row, sensitive, stall and threshold are copied; any other
        // MotionRegionInfo field keeps its default value.
        MotionRegionInfo warnRegion = new MotionRegionInfo();
        warnRegion.setColumn(response.data.column);
        warnRegion.setRegion(response.data.region);
        warnRegion.setRow(response.data.row);
        warnRegion.setSensitive(response.data.sensitive);
        warnRegion.setStall(response.data.stall);
        warnRegion.setThreshold(response.data.threshold);
        return warnRegion;
    }

    /**
     * Sends a modeQuery request for the device and channel and converts response.data.result with
     * ResponseConverter.toVeldeRixPresetMode. A null response or null data throws
     * BusinessException(9).
     */
    @Override
    public VeldeRixPresetModeBean getVeldeRixPreset(String deviceId, int channelId, int apiDataType) throws BusinessException {
        modeQuery veldeRixParam = new modeQuery();
        veldeRixParam.data.deviceId = deviceId;
        veldeRixParam.data.channelId = channelId;
        modeQuery.Response response = (modeQuery.Response) ApiRequestManager.getInstance().request(veldeRixParam, apiDataType);
        if (response != null && response.data != null) {
            return ResponseConverter.toVeldeRixPresetMode(response.data.result);
        }
        throw new BusinessException(9);
    }

    /**
     * Sends an UpdateSmartDev request with codeType as sn and one external-sensor entry for
     * channel ch, with areaList attached as given. A null response throws BusinessException(9),
     * null data returns false, and otherwise the reply's result flag is returned.
     */
    @Override
    public boolean setChannelAlarmList(String deviceId, String codeType, int ch, List<Integer> areaList, int apiDataType) throws BusinessException {
        UpdateSmartDev unboundSmartDevs = new UpdateSmartDev();
        unboundSmartDevs.data.deviceId = deviceId;
        unboundSmartDevs.data.sn = codeType;
        List<UpdateSmartDev.RequestData.ExternalSensorElement> arrayList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = ch;
        externalSensorElement.areaNumber = areaList;
        arrayList.add(externalSensorElement);
        UpdateSmartDev.RequestData data = unboundSmartDevs.data;
        data.externalSensor = arrayList;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(unboundSmartDevs, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends a SetDeviceResetInfo request with operateType fixed to "bind", muid in sv and
     * firmwareVersion in deviceType. Nothing is returned, so a normal return means both the
     * response and its data were non-null.
     */
    @Override
    public void syncDeviceState(String deviceId, String muid, String firmwareVersion, int apiDataType) throws BusinessException {
        SetDeviceResetInfo setDeviceBaseInfo = new SetDeviceResetInfo();
        setDeviceBaseInfo.data.deviceId = deviceId;
        setDeviceBaseInfo.data.sv = muid;
        setDeviceBaseInfo.data.deviceType = firmwareVersion;
        setDeviceBaseInfo.data.operateType = "bind";
        SetDeviceResetInfo.Response response = (SetDeviceResetInfo.Response) ApiRequestManager.getInstance().request(setDeviceBaseInfo, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
    }

    /**
     * channelId is sent as a decimal string, so 3 becomes "3", and warning goes to detectionStatus
     * unchanged. Returns true whenever the response and its data exist; otherwise it throws.
     */
    @Override
    public boolean setDeviceWarning(String deviceId, int channelId, int warning, int apiDataType) throws BusinessException {
        SetChannelDetection setDeviceHumidifierControl = new SetChannelDetection();
        setDeviceHumidifierControl.data.deviceId = deviceId;
        setDeviceHumidifierControl.data.channelId = String.valueOf(channelId);
        setDeviceHumidifierControl.data.detectionStatus = warning;
        SetChannelDetection.Response response = (SetChannelDetection.Response) ApiRequestManager.getInstance().request(setDeviceHumidifierControl, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Only serialNum is placed in the request, as deviceId, and it is sent through UserApiClient.
     * Unlike most methods here, a null response or null data returns null instead of throwing, so
     * callers must null-check the result.
     */
    @Override
    public DeviceAddInfo getDeviceAddInfoByName(String serialNum, String deviceNum, int apiDataType) throws BusinessException {
        GetUnbindDeviceInfo unbindDeviceInfo = new GetUnbindDeviceInfo();
        unbindDeviceInfo.data.deviceId = serialNum;
        GetUnbindDeviceInfo.Response response = (GetUnbindDeviceInfo.Response) UserApiClient.getInstance().request(unbindDeviceInfo, apiDataType);
        if (response == null || response.data == null) {
            return null;
        }
        return ResponseConverter.toUnbindDeviceAddInfo(response.data);
    }

    /**
     * Sends a DeleteRoom request with encoded device credentials and kind as roomId. data and
     * syncDeviceInfo.data are the same object, so both credential writes reach the request.
     * Returns true when the response and its data are non-null; otherwise throws
     * BusinessException(9).
     */
    @Override
    public boolean setCloudUpgrade(String deviceId, String userName, String userPwd, int kind, int apiDataType) throws BusinessException {
        DeleteRoom syncDeviceInfo = new DeleteRoom();
        DeleteRoom.RequestData data = syncDeviceInfo.data;
        data.deviceId = deviceId;
        try {
            data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            syncDeviceInfo.data.devPassword = RequestHelper.encodeCredential(userPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        syncDeviceInfo.data.roomId = kind;
        DeleteRoom.Response response = (DeleteRoom.Response) ApiRequestManager.getInstance().request(syncDeviceInfo, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Builds the list from DeviceConfigApi.getUnbindHistory, adding one DeviceUnbindInfo per page
     * entry in reply order. A null reply, null data or null pageData yields an empty list. A
     * BusinessException from the fetch is caught here and does not reach the caller.
     */
    @Override
    public List<DeviceUnbindInfo> listUnbindDevices() throws BusinessException {
        List<DeviceUnbindInfo> infoList = new ArrayList<>();
        try {
            AppealDeviceUnbindHistoryResp data = DeviceConfigApi.getUnbindHistory();
            if (!(data == null || data.data == null || data.data.pageData == null)) {
                for (AppealDeviceUnbindHistoryResp.DataBean.PageDataBean element : data.data.pageData) {
                    infoList.add(new DeviceUnbindInfo(element.id, element.serialNo, element.devicePicUrl, element.updateTime, element.status));
                }
            }
            return infoList;
        } catch (BusinessException e) {
            e.printStackTrace();
            // The fetch runs before the loop, so if it throws, nothing has been added yet and the
            // returned list is empty.
            return infoList;
        }
    }

    /**
     * Forwards the cruise arguments to DeviceConfigApi.setCruiseConfig in the same order and
     * returns its ResultBean unchanged.
     */
    @Override
    public ResultBean setCruisePresets(String deviceNum, int channelNo, int callbackIndex, String toName, String cruiseName, List<CruisePresetListElement> presets, int presetCount, String cruiseMode, String console, int restTimeSec) throws BusinessException {
        return DeviceConfigApi.setCruiseConfig(deviceNum, channelNo, callbackIndex, toName, cruiseName, presets, presetCount, cruiseMode, console);
    }

    /**
     * Sends a SetAllAreaAlarmMode request with type as profile, mode, subDevIds as roomIds and
     * verificationCode as armOperate. A null response or null data throws BusinessException(9);
     * otherwise response.data is converted with toArcSetModeBean.
     */
    @Override
    public ArcSetModeBean setArcModeWithCode(String deviceId, String userName, String userPwd, String type, String mode, String verificationCode, List<Integer> subDevIds, int apiDataType) throws BusinessException {
        SetAllAreaAlarmMode setAlarmMode = new SetAllAreaAlarmMode();
        setAlarmMode.data.deviceId = deviceId;
        try {
            setAlarmMode.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            setAlarmMode.data.devPassword = RequestHelper.encodeCredential(userPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        SetAllAreaAlarmMode.RequestData requestData = setAlarmMode.data;
        requestData.profile = type;
        requestData.mode = mode;
        requestData.roomIds = subDevIds;
        // userName and userPwd are sent twice: encoded in devUser and devPassword above, and as
        // passed in through name and pwd here.
        requestData.name = userName;
        requestData.pwd = userPwd;
        requestData.armOperate = verificationCode;
        SetAllAreaAlarmMode.Response response = (SetAllAreaAlarmMode.Response) ApiRequestManager.getInstance().request(setAlarmMode, apiDataType);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcSetModeBean(response.data);
    }

    @Override
    public boolean setTimeRangeShare(String deviceId, long shareStartTime, long shareEndTime, String channelId, String shareStream, int apiDataType) throws BusinessException {
        return false;
    }

    /**
     * Sends SearchSmdRecordOver with encoded credentials plus object and session, using remoteID
     * as the data-type argument of the request.
     */
    @Override
    public void syncTimeRange(String deviceId, String devUser, String devPwd, long object, long session, int remoteID) throws BusinessException {
        LogUtil.d("V1.99.500", "searchSmdRecordOver");
        SearchSmdRecordOver shareWarningMsg = new SearchSmdRecordOver();
        shareWarningMsg.data.deviceId = deviceId;
        try {
            shareWarningMsg.data.devUser = RequestHelper.encodeCredential(devUser, deviceId);
            shareWarningMsg.data.devPassword = RequestHelper.encodeCredential(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        shareWarningMsg.data.object = object;
        shareWarningMsg.data.session = session;
        SearchSmdRecordOver.Response response = (SearchSmdRecordOver.Response) ApiRequestManager.getInstance().request(shareWarningMsg, remoteID);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else if (response.data.result == 0) {
            throw new BusinessException(9);
        } else {
            LogUtil.d("V1.99.500", "searchSmdRecordOver SUCCESS");
        }
    }

    /**
     * Sends a token-bearing RecoverSDCard request with the deviceId argument in its index field
     * and device.getIp() as its deviceId.
     */
    @Override
    public boolean setDeviceAlarmBind(Device device, String deviceId, int apiDataType) throws BusinessException {
        RecoverSDCard recoverSDCard = new RecoverSDCard();
        RecoverSDCard.RequestData data = recoverSDCard.data;
        data.index = deviceId;
        data.token = getAccessToken();
        recoverSDCard.data.deviceId = device.getIp();
        BaseResponse response = (RecoverSDCard.Response) RequestHelper.sendRequest(recoverSDCard, apiDataType);
        // Checked first, so a return code equal to "0" returns true before the body is inspected.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        }
        // Failure split: a null response, an empty body, or a body without "DV1030" throws
        // BusinessException(9), while a body containing "DV1030" throws BusinessException(3067).
        // Example: a reply with a nonzero code whose body includes "DV1030" ends in 3067.
        if (response == null || TextUtils.isEmpty(response.getBody()) || !response.getBody().contains("DV1030")) {
            throw new BusinessException(9);
        }
        throw new BusinessException(3067);
    }

    /**
     * Sends the same UpdateSmartDev request type as setChannelAlarmList, but fills encoded
     * credentials, userName as sn and silentMode as smartDevBeepVolume. It has the same three
     * outcomes: a null response throws, null data returns false, and otherwise the result flag is
     * returned.
     */
    @Override
    public boolean setUserDefence(String devSerial, String userNo, String password, String userName, int silentMode, int apiDataType) throws BusinessException {
        UpdateSmartDev addSmartGlobalAlarm = new UpdateSmartDev();
        addSmartGlobalAlarm.data.deviceId = devSerial;
        try {
            addSmartGlobalAlarm.data.devUser = RequestHelper.encodeCredential(userNo, devSerial);
            addSmartGlobalAlarm.data.devPassword = RequestHelper.encodeCredential(password, devSerial);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        UpdateSmartDev.RequestData requestData = addSmartGlobalAlarm.data;
        requestData.sn = userName;
        requestData.smartDevBeepVolume = silentMode;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(addSmartGlobalAlarm, apiDataType);
        if (response == null) {
            throw new BusinessException(9);
        } else if (response.data != null) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Delegates to DeviceConfigApi.getCruiseInfo with the device number, channel and num, and
     * returns its CruiseInfo as is.
     */
    @Override
    public CruiseInfo getCruiseInfo(String deviceNum, int channelNo, int num, int cruisePresetEnum) throws BusinessException {
        return DeviceConfigApi.getCruiseInfo(deviceNum, channelNo, num);
    }
}
