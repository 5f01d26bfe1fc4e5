/*
 * Implements the device cloud API by turning each call's arguments into a typed request object,
 * sending it, and mapping or checking the reply. Most methods fill a request bean, pass it to
 * ApiClient2's shared instance or RequestHelper.sendRequest together with reqType, throw
 * BusinessException with code 9 when no response (and often no response data) comes back, and then
 * return a flag or hand the data to ResponseConverter. Requests built from opensdk beans carry a
 * token taken from getAccessToken(). Alarm-gateway requests carry device credentials that are
 * passed through RequestHelper.encrypt with the deviceId as second argument. A few methods skip
 * the request beans and delegate directly to DeviceCommands or DeviceConfigApi.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.SetAllAreaAlarmMode;
import com.telberen.client.api.dclouddms.alarmgateway.SetWiredNetwork;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateAreaArmMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddCard;
import com.telberen.client.api.dclouddms.alarmgatewayview.ModifyUser;
import com.telberen.client.api.dclouduser.account.QueryThirdAccountInfo;
import com.telberen.client.api.dclouduser.device.GetAccessControlNum;
import com.telberen.client.api.dclouduser.device.GetDeviceEventReportConfig;
import com.telberen.client.api.dclouduser.device.GetDeviceResetInfo;
import com.telberen.client.api.dclouduser.device.SetLightingInfo;
import com.telberen.client.api.dclouduser.help.AddFeedback;
import com.telberen.client.api.deviceuseroperate.user.SetDoorBellRef;
import com.lechange.opensdk.api.bean.AlarmPushSwitchSet;
import com.lechange.opensdk.api.bean.DeviceOpenDetailList;
import com.lechange.opensdk.api.bean.LightWorkModeList;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each override is independent and keeps no state of its own; the only shared state it touches is
 * what ApiClient2's singleton holds, which updateLocalCache replaces through setAuth.
 */
public class DeviceApiImpl implements DeviceCloudApi {

    /**
     * Sends the full door-bell pairing list in one SetDoorBellRef request; it returns true or
     * throws, and never returns false.
     */
    @Override
    public boolean saveDoorBellRefs(List<DoorBellRefInfo> doorBellRefList, int reqType) throws BusinessException {
        SetDoorBellRef req = new SetDoorBellRef();
        List<SetDoorBellRef.RequestData.DoorBellListElement> list = new ArrayList<>();
        // A null input list is sent as an empty doorBellList rather than skipped, so the request
        // always carries a list.
        if (doorBellRefList != null) {
            for (DoorBellRefInfo doorBellRefInfo : doorBellRefList) {
                SetDoorBellRef.RequestData.DoorBellListElement doorBellListElement = new SetDoorBellRef.RequestData.DoorBellListElement();
                doorBellListElement.id = doorBellRefInfo.getId();
                doorBellListElement.doorBellId = doorBellRefInfo.getDoorBellId();
                doorBellListElement.smallBellId = doorBellRefInfo.getSmallBellId();
                // The entry's state is sent under the field name status.
                doorBellListElement.status = doorBellRefInfo.getState();
                list.add(doorBellListElement);
            }
        }
        req.data.doorBellList = list;

        SetDoorBellRef.Response rsp = (SetDoorBellRef.Response) ApiClient2.getInstance().request(req, reqType);
        // A reply without data counts as failure just like a missing reply, so the method throws
        // instead of returning false.
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fetches the light work-mode list for one device through RequestHelper with the access token,
     * then lets ResponseConverter turn the data into a ResponseMapInfo.
     */
    @Override
    public ResponseMapInfo getResponseMapByType(String deviceId, int reqType) throws BusinessException {
        LightWorkModeList req = new LightWorkModeList();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;

        LightWorkModeList.Response rsp = (LightWorkModeList.Response) RequestHelper.sendRequest(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }

        return ResponseConverter.toResponseMapInfo(rsp.data);
    }

    /**
     * Updates one user on an alarm gateway; sn and token are the device credentials, while user
     * supplies the record itself and must not be null because its getters are called
     * unconditionally.
     */
    @Override
    public boolean setArcUserInfo(String deviceId, String channelId, String sn, String token, ArcUserBean user, int reqType) throws BusinessException {
        ModifyUser req = new ModifyUser();
        req.data.deviceId = deviceId;
        // If encoding fails, the stack trace is printed and execution continues, so the request is
        // still sent with devUser and devPassword left at their defaults.
        try {
            req.data.devUser = RequestHelper.encrypt(sn, deviceId);
            req.data.devPassword = RequestHelper.encrypt(token, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.id = user.getId();
        req.data.name = user.getName();
        req.data.password = user.getPassword();
        req.data.duressPassword = user.getDuressPassword();
        req.data.authorityList = user.getAuthorityList();
        req.data.userType = user.getUserType();
        req.data.subSystems = user.getSubSystems();
        req.data.group = user.getGroup();
        req.data.card = user.getCard();

        ModifyUser.Response rsp = (ModifyUser.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        ModifyUser.ResponseData data = rsp.data;
        if (null == data) {
            throw new BusinessException(9);
        }
        // Unlike the plain true returned by several setters, this passes on the server's own
        // result flag.
        return data.result;
    }

    /**
     * Sends a SetLightingInfo request; the sn parameter is placed in channelId, and any reply with
     * data yields true.
     */
    @Override
    public boolean setVideoMask(String deviceId, String sn, int mode, int operateMode, int reqType) throws BusinessException {
        SetLightingInfo req = new SetLightingInfo();
        req.data.deviceId = deviceId;
        req.data.mode = mode;
        req.data.operateMode = operateMode;
        req.data.channelId = sn;
        SetLightingInfo.Response rsp = (SetLightingInfo.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Builds one DeviceListElement per lite device with its channel ids; deviceLites must not be
     * null, and an empty list sends an empty deviceList.
     */
    @Override
    public DeviceAndChannelEntityList listDeviceChannelsByLite(List<DHDeviceLite> deviceLites, int reqType) throws BusinessException {
        DeviceOpenDetailList req = new DeviceOpenDetailList();
        req.data.token = getAccessToken();

        List<DeviceOpenDetailList.RequestData.DeviceListElement> deviceListElements = new ArrayList<>();
        for (DHDeviceLite deviceLite : deviceLites) {
            DeviceOpenDetailList.RequestData.DeviceListElement deviceListElement = new DeviceOpenDetailList.RequestData.DeviceListElement();
            deviceListElement.deviceId = deviceLite.getDeviceId();
            deviceListElement.channelList = deviceLite.getChannelIds();
            deviceListElements.add(deviceListElement);
        }
        req.data.deviceList = deviceListElements;

        DeviceOpenDetailList.Response rsp = (DeviceOpenDetailList.Response) RequestHelper.sendRequest(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        // getAccessToken() is called a second time here, and its result is handed to the converter
        // together with the reply data.
        return ResponseConverter.toDeviceAndChannelEntityList(rsp.data, getAccessToken());
    }

    /**
     * Sends a GetAccessControlNum request with the device credentials encrypted against deviceId
     * and returns the accessControlNum string from the reply.
     */
    @Override
    public String getDeviceModel(String deviceId, String devUser, String devPassowrd, int reqType) throws BusinessException {
        GetAccessControlNum req = new GetAccessControlNum();
        req.data.deviceId = deviceId;
        try {
            req.data.devName = RequestHelper.encrypt(devUser, deviceId);
            req.data.devPassword = RequestHelper.encrypt(devPassowrd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetAccessControlNum.Response rsp = (GetAccessControlNum.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }

        GetAccessControlNum.ResponseData rspData = rsp.data;
        return rspData.accessControlNum;
    }

    @Override
    public UniImageValidCodeInfo getImageValidCode(int width, int height, int reqType) throws BusinessException {
        return null;
    }

    /**
     * Reads the light time plan for only the first requested channel and returns its rules without
     * the channel id.
     */
    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByChannels(String deviceId, String localIp, List<String> channelIds, int reqType) throws BusinessException {
        // A null or empty channelIds list is queried with an empty string as the channel; with
        // ["3","5"] only "3" is sent.
        LightTimeSectionInfo lightTimeSectionInfo = DeviceCommands.queryWhiteLightPlan(deviceId, localIp, (channelIds != null && channelIds.size() > 0) ? channelIds.get(0) : "");
        TimeSectionWithoutChannelIdInfo info = new TimeSectionWithoutChannelIdInfo();
        // When the plan comes back without channels, the returned info has no rules set, and only
        // the rules of the first channel are copied.
        if (lightTimeSectionInfo.getChannels() != null && lightTimeSectionInfo.getChannels().size() != 0) {
            info.setRules(((ChannelsElement) lightTimeSectionInfo.getChannels().get(0)).getRules());
        }
        return info;
    }

    /**
     * The result is whatever DeviceCommands.upgradeDevice returns for deviceId; serial and reqType
     * are not passed on.
     */
    @Override
    public boolean setAutoReboot(String deviceId, String serial, int reqType) throws BusinessException {
        return DeviceCommands.upgradeDevice(deviceId);
    }

    /**
     * Configures an external sensor input on an alarm-gateway peripheral, choosing the request
     * fields by externalSensorType; a type matching none of the branches still sends the period,
     * times, sensitivity and credentials.
     */
    @Override
    public boolean setArcExternalTrigger(String deviceId, String user, String psw, String sn, ArcExternalInputBean externalInputBean, String externalSensorType, boolean externalSensorEnable, int reqType) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();

        // TextUtils.equals treats two nulls as equal, so a null externalSensorType matches none of
        // these literals and falls through both branches.
        if (TextUtils.equals(externalSensorType, "SingleChannel")
                || TextUtils.equals(externalSensorType, "Curtain")) {
            if (externalSensorEnable) {
                req.data.alarmType = externalInputBean.getAlarmType();
                req.data.inputType = externalInputBean.getExternalSensorInputType();
                req.data.sensorType = externalInputBean.getExternalSensorType();
                // Full-day alarm is on for every alarm type except "Intrusion": "Intrusion" gives
                // false, while "Tamper" or a null type gives true.
                req.data.wirelessDevConfigFullDayAlarm = !"Intrusion".equals(externalInputBean.getAlarmType());
            } else {
                // When the sensor is disabled, the alarm type and full-day flag are left unset and
                // only the input and sensor types are sent.
                req.data.inputType = externalInputBean.getExternalSensorInputType();
                req.data.sensorType = externalInputBean.getExternalSensorType();
            }
        } else if (TextUtils.equals(externalSensorType, "DoorMagnetism")) {
            // For door sensors the enable flag comes from the bean, not from the
            // externalSensorEnable parameter, and different field names are used.
            req.data.smartDevListExtAlarmEnable = externalInputBean.getExternalSensorEnable();
            req.data.externalSensorInputType = externalInputBean.getExternalSensorInputType();
            req.data.externalSensorType = externalInputBean.getExternalSensorType();
        }
        req.data.externalSensorPeriod = externalInputBean.getExternalSensorPeriod();
        req.data.externalSensorTimes = externalInputBean.getExternalSensorTimes();
        req.data.externalSensorSensitivity = externalInputBean.getExternalSensorSensitivity();

        try {
            req.data.devUser = RequestHelper.encrypt(user, deviceId);
            req.data.devPassword = RequestHelper.encrypt(psw, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.deviceId = deviceId;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData data = rsp.data;
        // A reply without data returns false instead of throwing; only a missing reply raises the
        // exception.
        if (data != null) {
            return data.result;
        }
        return false;
    }

    /**
     * Reads storage through DeviceCommands.deviceStorage, without reqType, and copies totalBytes,
     * usedBytes and type into a SingleChannelStorage; the type becomes the status.
     */
    @Override
    public SingleChannelStorage getChannelStorage(String deviceId, int reqType) throws BusinessException {
        DeviceStorageResp rsp = DeviceCommands.deviceStorage(deviceId);
        if (rsp.data == null) {
            throw new BusinessException(9);
        }

        SingleChannelStorage storage = new SingleChannelStorage();
        storage.setTotalSpace(rsp.data.totalBytes);
        storage.setUsedSpace(rsp.data.usedBytes);
        storage.setStatus(rsp.data.type);
        return storage;
    }

    /**
     * Looks up a third-party account; appId is sent as queryType and token as userId.
     */
    @Override
    public QueryThirdAccountInfoResponse queryThirdAccount(String appId, String type, String areaCode, String account, String token, int reqType) throws BusinessException {
        QueryThirdAccountInfo req = new QueryThirdAccountInfo();
        req.data.queryType = appId;
        req.data.type = type;
        req.data.account = account;
        // The area code is sent only when type is exactly "phone" (case-sensitive); for "email" it
        // is left out even if supplied.
        if ("phone".equals(type)) {
            req.data.areaCode = areaCode;
        }
        req.data.userId = token;

        QueryThirdAccountInfo.Response rsp = (QueryThirdAccountInfo.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toQueryThirdAccountInfoResponse(rsp);
    }

    /**
     * Sends an AddCard request whose deviceId is the user argument; password is not placed in the
     * request.
     */
    @Override
    public ArcCardBean getArcCard(String user, String password, int reqType) throws BusinessException {
        AddCard addCard = new AddCard();
        addCard.data.deviceId = user;
        AddCard.Response rsp = (AddCard.Response) ApiClient2.getInstance().request(addCard, reqType);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        AddCard.ResponseData data = rsp.data;
        if (data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcCardBean(data);
    }

    /**
     * Sends an AddFeedback request through AccountApiInvoker instead of ApiClient2 and returns the
     * int result from the reply data.
     */
    @Override
    public int getCountByStatus(String content, String createBy, String country, String email, String model, String picUrls, String system, String version, String deviceModel, int reqType) throws BusinessException {
        AddFeedback addFeedback = new AddFeedback();
        // TextUtils.isEmpty is true for both null and "", so every empty argument leaves its field
        // at the request's default instead of sending an empty value.
        if (!TextUtils.isEmpty(content)) {
            addFeedback.data.content = content;
        }
        if (!TextUtils.isEmpty(createBy)) {
            addFeedback.data.createBy = createBy;
        }
        if (!TextUtils.isEmpty(country)) {
            addFeedback.data.country = country;
        }
        if (!TextUtils.isEmpty(email)) {
            addFeedback.data.email = email;
        }
        if (!TextUtils.isEmpty(model)) {
            addFeedback.data.model = model;
        }
        if (!TextUtils.isEmpty(picUrls)) {
            addFeedback.data.picUrls = picUrls;
        }
        if (!TextUtils.isEmpty(system)) {
            addFeedback.data.system = system;
        }
        if (!TextUtils.isEmpty(version)) {
            addFeedback.data.version = version;
        }
        if (!TextUtils.isEmpty(deviceModel)) {
            addFeedback.data.deviceModel = deviceModel;
        }

        AddFeedback.Response rsp = (AddFeedback.Response) AccountApiInvoker.getInstance().request(addFeedback, reqType);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        AddFeedback.ResponseData data = rsp.data;
        if (data == null) {
            throw new BusinessException(9);
        }
        return data.result;
    }

    /**
     * Delegates to DeviceConfigApi without reqType, so this check never goes through ApiClient2.
     */
    @Override
    public boolean checkPhoneBound(String deviceId, String phone, String areaCode) throws BusinessException {
        return DeviceConfigApi.checkPhoneBound(deviceId, phone, areaCode);
    }

    /**
     * Reads event-report settings for a single source by wrapping sourceId in a one-element
     * channel list; a null sourceId becomes a list holding null.
     */
    @Override
    public DeviceEventReportConfig getEventReportConfig(String deviceId, String sourceId, String source, int reqType) throws BusinessException {
        GetDeviceEventReportConfig req = new GetDeviceEventReportConfig();
        req.data.deviceId = deviceId;
        req.data.sourceType = source;
        ArrayList<String> sourceIds = new ArrayList<>();
        sourceIds.add(sourceId);
        req.data.channelIds = sourceIds;

        GetDeviceEventReportConfig.Response rsp = (GetDeviceEventReportConfig.Response) ApiClient2.getInstance().request(req, reqType);
        if (rsp == null || rsp.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toDeviceEventReportConfig(rsp);
    }

    /**
     * Passes every argument except reqType straight to DeviceConfigApi.setPtzPreset and returns
     * its ResultBean unchanged.
     */
    @Override
    public ResultBean setPtzPreset(String deviceId, int type, int index, String alias, String username, int reqType) throws BusinessException {
        return DeviceConfigApi.setPtzPreset(deviceId, type, index, alias, username);
    }

    /**
     * Pages through GetDeviceResetInfo; state is sent as currentPage and start as pageSize, so (2,
     * 20) asks for page 2 with 20 entries.
     */
    @Override
    public List<RelateDeviceInfo> listRelateDevices(int state, int start, int reqType) throws BusinessException {
        GetDeviceResetInfo req = new GetDeviceResetInfo();
        req.data.currentPage = state;
        req.data.pageSize = start;
        GetDeviceResetInfo.Response rsp = (GetDeviceResetInfo.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toRelateDeviceInfoList(rsp.data);
    }

    /**
     * Adds a smart peripheral to a gateway; sn and userName are encrypted into devUser and
     * devPassword, password goes into the sn field, senseMethod into type, instruction into
     * senseMethod and deviceType into model.
     */
    @Override
    public boolean setDeviceNetworkConfig(String deviceId, String sn, String userName, String password, String senseMethod, String instruction, String deviceType, int reqType) throws BusinessException {
        AddSmartDev req = new AddSmartDev();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(sn, deviceId);
            req.data.devPassword = RequestHelper.encrypt(userName, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = password;
        req.data.type = senseMethod;
        req.data.senseMethod = instruction;
        req.data.model = deviceType;

        AddSmartDev.Response rsp = (AddSmartDev.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        return rsp.data.result;
    }

    /**
     * Delegates to DeviceCommands.generalNetConfig with port, a fixed true flag and info; localIp
     * and reqType are not passed.
     */
    @Override
    public boolean setNvrInfo(String deviceId, String localIp, String port, DeviceNvrInfoCommon info, int reqType) throws BusinessException {
        return DeviceCommands.generalNetConfig(deviceId, port, true, info);
    }

    /**
     * Hands the plan to DeviceCommands.configLocalRecordPlanRules and returns its boolean.
     */
    @Override
    public boolean setLightTimeRange(String deviceId, LightTimeSectionInfo info, int reqType) throws BusinessException {
        return DeviceCommands.configLocalRecordPlanRules(deviceId, info);
    }

    /**
     * Sets systemStatusCheckEnable on the gateway; any non-null reply yields true without reading
     * its data.
     */
    @Override
    public boolean setCruiseEnable(String deviceId, String sn, String token, boolean enable, int reqType) throws BusinessException {
        UpdateAreaArmMode req = new UpdateAreaArmMode();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(sn, deviceId);
            req.data.devPassword = RequestHelper.encrypt(token, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.systemStatusCheckEnable = enable;
        UpdateAreaArmMode.Response rsp = (UpdateAreaArmMode.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Arms or disarms gateway areas; name and pwd are sent twice, once encrypted as devUser and
     * devPassword and once unchanged as name and pwd.
     */
    @Override
    public ArcSetModeBean setArcMode(String deviceId, String name, String pwd, String profile, String mode, String armOperate, List<Integer> areas, int reqType) throws BusinessException {
        SetAllAreaAlarmMode setAllAreaAlarmMode = new SetAllAreaAlarmMode();
        setAllAreaAlarmMode.data.deviceId = deviceId;
        try {
            setAllAreaAlarmMode.data.devUser = RequestHelper.encrypt(name, deviceId);
            setAllAreaAlarmMode.data.devPassword = RequestHelper.encrypt(pwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        setAllAreaAlarmMode.data.profile = profile;
        setAllAreaAlarmMode.data.mode = mode;
        setAllAreaAlarmMode.data.name = name;
        setAllAreaAlarmMode.data.pwd = pwd;
        setAllAreaAlarmMode.data.armOperate = armOperate;
        // A null or empty area list leaves roomIds unset, so the request names no rooms.
        if (areas != null && areas.size() > 0) {
            setAllAreaAlarmMode.data.roomIds = areas;
        }

        SetAllAreaAlarmMode.Response rsp = (SetAllAreaAlarmMode.Response) ApiClient2.getInstance().request(setAllAreaAlarmMode, reqType);
        if (rsp == null) {
            throw new BusinessException(9);
        }
        SetAllAreaAlarmMode.ResponseData data = rsp.data;
        if (data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcSetModeBean(data);
    }

    /**
     * Starts or stops a test on one peripheral, chosen by sn; the model decides which test field
     * receives testValue.
     */
    @Override
    public boolean setArcPartMode(String deviceId, String devUser, String devPassword, String sn, int testValue, ArcPartInfo arcPartInfo, int reqType) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            req.data.devPassword = RequestHelper.encrypt(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        // Only models "ARD2251E-W2" and "ARA14-W2" use rfhdTest.state; for "ARA14-W2" with
        // testValue 1, rfhdTest.state becomes 1 and wifiTest is left unset, while any other or
        // null model writes wifiTest.
        if (TextUtils.equals(arcPartInfo.getModel(), "ARD2251E-W2")
                || TextUtils.equals(arcPartInfo.getModel(), "ARA14-W2")) {
            req.data.rfhdTest.state = testValue;
        } else {
            req.data.wifiTest = testValue;
        }

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData rspData = rsp.data;
        if (rspData != null) {
            return rspData.result;
        }
        return false;
    }

    /**
     * Returns true whenever DeviceConfigApi.setChannelList returns normally; its outcome is not
     * inspected.
     */
    @Override
    public boolean setChannelList(String deviceId, List<Integer> list) throws BusinessException {
        DeviceConfigApi.setChannelList(deviceId, list);
        return true;
    }

    /**
     * Copies DHCP, IP, mask, gateway and DNS from the bean into SetWiredNetwork; the bean must not
     * be null, and any non-null reply yields true.
     */
    @Override
    public boolean setArcWiredNetwork(String deviceId, String sn, String token, ArcWiredNetWorkBean arcWiredNetWorkBean, int reqType) throws BusinessException {
        SetWiredNetwork req = new SetWiredNetwork();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.encrypt(sn, deviceId);
            req.data.devPassword = RequestHelper.encrypt(token, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.dhcpEnable = arcWiredNetWorkBean.isDhcpEnable();
        req.data.ipAddress = arcWiredNetWorkBean.getIpAddress();
        req.data.subnetMask = arcWiredNetWorkBean.getSubnetMask();
        req.data.defaultGateway = arcWiredNetWorkBean.getDefaultGateway();
        req.data.dnsServers = arcWiredNetWorkBean.getDnsServers();

        SetWiredNetwork.Response rsp = (SetWiredNetwork.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Toggles alarm push for one channel; uuid is sent as channelId, the request goes through
     * RequestHelper with the access token, and any non-null reply yields true.
     */
    @Override
    public boolean setAlarmLock(String deviceId, String uuid, boolean check, int reqType) throws BusinessException {
        AlarmPushSwitchSet alarmPushSwitchSet = new AlarmPushSwitchSet();
        alarmPushSwitchSet.data.token = getAccessToken();
        alarmPushSwitchSet.data.deviceId = deviceId;
        alarmPushSwitchSet.data.channelId = uuid;
        alarmPushSwitchSet.data.enable = check;

        AlarmPushSwitchSet.Response rsp = (AlarmPushSwitchSet.Response) RequestHelper.sendRequest(alarmPushSwitchSet, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Passes sn and token to ApiClient2's shared instance through setAuth, so it is the only
     * method here that changes shared state.
     */
    @Override
    public void updateLocalCache(String sn, String token) {
        ApiClient2.getInstance().setAuth(sn, token);
    }


    /**
     * Switches one external output channel; unlike the other UpdateSmartDev calls, no device
     * credentials are set in this request.
     */
    @Override
    public boolean setMotionNotify(String deviceId, String sn, int channelId, boolean enable, int reqType) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalOutputElement> endOutput = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channelId;
        // The status encoding is 2 for enabled and 1 for disabled, so enable=true on channel 4
        // sends {channel 4, status 2}.
        externalOutputElement.status = enable ? 2 : 1;
        endOutput.add(externalOutputElement);
        req.data.externalOutput = endOutput;

        UpdateSmartDev.Response rsp = (UpdateSmartDev.Response) ApiClient2.getInstance().request(req, reqType);
        if (null == rsp) {
            throw new BusinessException(9);
        }
        UpdateSmartDev.ResponseData rspData = rsp.data;
        // A reply without data yields false, while a missing reply throws.
        if (rspData != null) {
            return rspData.result;
        }
        return false;
    }
}
