/*
 * Implements DeviceCloudApi by turning each call's arguments into a typed request object, sending
 * it, and mapping the reply back to a boolean, number, string or entity. Most calls go through
 * ApiClient2.getInstance().request with a timeout. Doorbell, alarm-region and temporary-password
 * calls instead go through RequestHelper.execute with a token from getAccessToken(), and most of
 * them are judged by getApiRetCode(). One call uses UserApiClient, and several simply delegate to
 * DeviceCommands or DeviceConfigApi. On these request paths a null reply becomes BusinessException
 * code 9, while a reply without data is either an exception or a false result depending on the
 * method.
 */
package bm;

import com.talberel.retrofitlib.api.ApiClient2;
import app.device.UserApiClient;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeResp;
import com.google.gson.Gson;
import com.telberen.client.api.dclouddms.alarmgateway.ManualTestResult;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.deleteMusic;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddUser;
import com.telberen.client.api.dclouduser.account.GetOemDeviceMapping;
import com.telberen.client.api.dclouduser.account.ThirdAccountBindEmailOrPhone;
import com.telberen.client.api.dclouduser.device.InitSmdRecordSearch;
import com.telberen.client.api.dclouduser.device.SetCrossRegionDetection;
import com.telberen.client.api.dclouduser.device.SetDeviceEventReportConfig;
import com.telberen.client.api.dclouduser.help.SetKeywordHighLight;
import com.lechange.opensdk.api.bean.DoorbellLinkageDelete;
import com.lechange.opensdk.api.bean.DoorbellsTestRing;
import com.lechange.opensdk.api.bean.SetDeviceAlarmRegion;
import com.lechange.opensdk.api.bean.setTemporaryPasswordConfig;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.DeviceEntityExtensionKt;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.ralrevel.bean.LinkedChanelEntity;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.ralrevel.bean.LinkedChanelEntity;

import app.api.DeviceCloudApi;
import app.device.RequestHelper;
import app.device.ResponseConverter;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class BindThirdAccountPresenter extends device.BindThirdAccountPresenter implements DeviceCloudApi {

    /**
     * Binds a third-party identity to an email or phone account. The request fields come straight
     * from the arguments, except the password, which is first run through
     * StringUtils.getAccountPasswd, and the terminal id and name, which come from APPInfoUtils.
     * The reply is turned into a UniUserInfo by ResponseConverter, and a null reply or one without
     * data throws code 9.
     */
    @Override
    public UniUserInfo registerUser(String account, String type, String thirdType, String thirdId,
                                    String areaCode, String password, int timeout, String code,
                                    String country)
            throws BusinessException {
        ThirdAccountBindEmailOrPhone request = new ThirdAccountBindEmailOrPhone();
        // 请求参数
        request.data.account = account;
        request.data.type = type;
        request.data.thirdType = thirdType;
        request.data.country = country;
        request.data.areaCode = areaCode;
        // Only the value returned by getAccountPasswd goes into the request, not the password
        // argument as given.
        request.data.password = StringUtils.getAccountPasswd(password);
        request.data.thirdId = thirdId;
        request.data.terminalId = APPInfoUtils.getTerminalID();
        request.data.terminalName = APPInfoUtils.getTerminalName();
        request.data.code = code;

        ThirdAccountBindEmailOrPhone.Response response =
                (ThirdAccountBindEmailOrPhone.Response) ApiClient2.getInstance().request(request, timeout);
        // Only a reply with data is converted, so this method never returns null.
        if (response != null && response.data != null) {
            return ResponseConverter.toUniUserInfo(response);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends a work-mode request to the address from device.getIp() with the mode and fixed string
     * arguments. Success means only that the reply has data, and the return value is then always
     * true, so callers see failure only as BusinessException code 9.
     */
    @Override
    public boolean setEnergySaveWorkMode(Device device, String mode, int params) throws BusinessException {
        SetDeviceWorkModeResp response = DeviceConfigApi.setDeviceWorkMode(device.getIp(), "0", mode, "60", "60", "15", null);
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Copies a DeviceEventReportConfig into the request's own nested types, one request channel
     * per source channel and one event-status element per source entry, keeping order. For
     * example, a config with two channels holding three and one event entries yields a request
     * with two channels whose eventStatus lists have three and one elements. Returns true when the
     * reply has data and throws code 9 otherwise.
     */
    @Override
    public boolean setEventReportConfig(String deviceId, DeviceEventReportConfig request, String sourceType,
                                        int timeout) throws BusinessException {
        SetDeviceEventReportConfig params = new SetDeviceEventReportConfig();
        params.data.deviceId = deviceId;
        params.data.sourceType = sourceType;
        List<SetDeviceEventReportConfig.RequestData.ChannelsElement> elementList = new ArrayList<>();
        for (DeviceEventReportConfig.ChannelsElement p : request.getChannels()) {
            SetDeviceEventReportConfig.RequestData.ChannelsElement q = new SetDeviceEventReportConfig.RequestData.ChannelsElement();
            q.channelId = p.getChannelId();
            // Each channel gets a fresh qChild list, so event entries never carry over from one
            // channel into the next.
            List<SetDeviceEventReportConfig.RequestData.ChannelsElement.EventStatusElement> qChild = new ArrayList<>();
            for (DeviceEventReportConfig.ChannelsElement.EventStatusElement k : p.getEventStatus()) {
                SetDeviceEventReportConfig.RequestData.ChannelsElement.EventStatusElement kChild =
                        new SetDeviceEventReportConfig.RequestData.ChannelsElement.EventStatusElement();
                kChild.events = k.getEvents();
                kChild.enable = k.isEnable();
                qChild.add(kChild);
            }
            q.eventStatus = qChild;
            elementList.add(q);
        }
        params.data.channels = elementList;

        SetDeviceEventReportConfig.Response response =
                (SetDeviceEventReportConfig.Response) ApiClient2.getInstance().request(params, timeout);
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends UpdateSmartDev for one smart-device serial, with desType as smartDevListSensitivity.
     * setAlarmTimeSection, setPushEnable and setWarnTimeSection follow the same pattern, each
     * setting a different field of the same request type. The result is response.data.result when
     * data is present, false when the reply has no data, and BusinessException code 9 when there
     * is no reply at all.
     */
    @Override
    public boolean setHumanDetect(String deviceId, String username, String password, String sn, int desType, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        // Both credentials are passed through RequestHelper.encrypt with the device id as second
        // argument before they go into the request.
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListSensitivity = desType;

        // The reply's result flag decides the return value, so a delivered request can still
        // return false.
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Builds a deleteMusic request from the channel, relateType and index, and returns true only
     * when the reply carries data. A reply without data gives false, and no reply throws code 9.
     */
    @Override
    public boolean setLightMode(String deviceId, String chan, String relateType, int index, int timeout) throws BusinessException {
        deleteMusic request = new deleteMusic();
        request.data.deviceId = deviceId;
        request.data.chan = chan;
        request.data.relateType = relateType;
        request.data.index = index;

        deleteMusic.Response response = (deleteMusic.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            return response.data != null;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Same UpdateSmartDev flow as setHumanDetect, but the only setting sent is lockState for the
     * given serial.
     */
    @Override
    public boolean setAlarmTimeSection(String deviceId, String username, String password, String sn, int lockState, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.lockState = lockState;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends DoorbellLinkageDelete for one door and its bell ids with the current access token.
     * Success is judged by the API return code: only "0" returns true. Any other code, like a null
     * reply, throws code 9, so the method never returns false.
     */
    @Override
    public boolean setRoomList(String doorId, List<String> bellIds, int timeout) throws BusinessException {
        DoorbellLinkageDelete request = new DoorbellLinkageDelete();
        request.data.token = getAccessToken();
        request.data.doorId = doorId;
        request.data.bellIds = bellIds;
        DoorbellLinkageDelete.Response response = (DoorbellLinkageDelete.Response) RequestHelper.request(request, timeout);
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends SetDeviceAlarmRegion with the region string for one channel. A non-null reply counts
     * as success only when its API return code is "0", otherwise false is returned, and only a
     * null reply throws code 9.
     */
    @Override
    public boolean setFriendPermission(String deviceId, String channelId, String sourceType, String region, int timeout) throws BusinessException {
        SetDeviceAlarmRegion request = new SetDeviceAlarmRegion();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.sourceType = sourceType;
        request.data.channelId = channelId;
        request.data.region = region;

        SetDeviceAlarmRegion.Response response = (SetDeviceAlarmRegion.Response) RequestHelper.request(request, timeout);
        if (response != null) {
            return "0".equals(response.getApiRetCode());
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates to DeviceCommands.configLightDuration, passing the channel id as a string along
     * with isMenuShow, and returns whatever that call returns.
     */
    @Override
    public boolean setVoiceVolume(String deviceId, int channelId, String userName, String password, int volume, boolean isMenuShow) throws BusinessException {
        return DeviceCommands.configLightDuration(deviceId, String.valueOf(channelId), userName, password, isMenuShow);
    }

    /**
     * Passes straight through to DeviceConfigApi.getDeviceName with the same two arguments.
     */
    @Override
    public String getDeviceNameById(String deviceId, String channelId) throws BusinessException {
        return DeviceConfigApi.getDeviceName(deviceId, channelId);
    }

    /**
     * Sends SetCrossRegionDetection with encrypted credentials in devName and devPassword, plus
     * the three IVS values copied from the DetectRegion. The region must be non-null, since its
     * getters are read unconditionally. Returns true when the reply has data, otherwise throws
     * code 9.
     */
    @Override
    public boolean setDetectRegion(String deviceId, String userName, String password, DetectRegion region, int timeout) throws BusinessException {
        SetCrossRegionDetection request = new SetCrossRegionDetection();
        request.data.deviceId = deviceId;
        try {
            request.data.devName = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.DetectRegion.IVS1 = region.getIVS1();
        request.data.DetectRegion.IVS2 = region.getIVS2();
        request.data.DetectRegion.IVS3 = region.getIVS3();

        SetCrossRegionDetection.Response response = (SetCrossRegionDetection.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public List<UniAlarmMessageInfo> listAlarmMessages(String sourceType, String userName, String password, String channelId, long timestamp, long timestamp2, int limit, int offset) throws BusinessException {
        return null;
    }

    /**
     * Same UpdateSmartDev flow as setHumanDetect; here isEnable is sent as
     * smartDevListRecordEnable.
     */
    @Override
    public boolean setPushEnable(String deviceId, String username, String password, String sn, boolean isEnable, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListRecordEnable = isEnable;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Same UpdateSmartDev flow, sending three related fields in one request: times as
     * lockLoginTimes, time as loginFailLockTime and isEnable as lockLoginEnable.
     */
    @Override
    public boolean setWarnTimeSection(String deviceId, String username, String password, String sn, int times, int time, boolean isEnable, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.lockLoginTimes = times;
        request.data.loginFailLockTime = time;
        request.data.lockLoginEnable = isEnable;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends temporary door passwords for one channel, copying each bean's begin time, end time,
     * effect count and password into its own request element in list order. The result is the
     * numeric API return code, or 0 when that code is null or empty; a null reply throws code 9.
     */
    @Override
    public int addTempPasswords(String deviceId, String channelId, List<DoorAccessTempPwdBean> passwords, int timeout) throws BusinessException {
        setTemporaryPasswordConfig request = new setTemporaryPasswordConfig();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        List<setTemporaryPasswordConfig.RequestData.TemporarypasswordElement> temporarypasswordElementList = new ArrayList<>();
        for (DoorAccessTempPwdBean p : passwords) {
            setTemporaryPasswordConfig.RequestData.TemporarypasswordElement temporarypasswordElement = new setTemporaryPasswordConfig.RequestData.TemporarypasswordElement();
            temporarypasswordElement.beginTime = p.getBeginTime();
            temporarypasswordElement.endTime = p.getEndTime();
            temporarypasswordElement.effectCount = p.getEffectCount();
            temporarypasswordElement.password = p.getPassword();
            temporarypasswordElementList.add(temporarypasswordElement);
        }
        request.data.temporarypassword = temporarypasswordElementList;

        setTemporaryPasswordConfig.Response response = (setTemporaryPasswordConfig.Response) RequestHelper.request(request, timeout);
        if (response != null) {
            // A non-empty code is parsed with Integer.parseInt, so it must be numeric; for
            // example, a code of "12" returns 12.
            return !TextUtils.isEmpty(response.getApiRetCode()) ? Integer.parseInt(response.getApiRetCode()) : 0;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Fetches the linked-channel list for the serial. When a matching DeviceEntity is found in the
     * local database, the list is padded with disabled placeholders until its size equals the
     * device's total channel count. Without a stored device, the list is returned as fetched.
     */
    @Override
    public List<LinkedChanelEntity> listLinkedChannels(String username, String password, String sn, int chanNo) throws BusinessException {
        List<LinkedChanelEntity> list = DeviceCommands.getDeviceChannelList(sn);
        DeviceEntity device = DeviceEntityExtensionKt.getDeviceEntityBySnFromDB(sn);
        if (device != null) {
            // Pad the list with disabled entries up to the device's channel count
            int channelCount = device.getChannelAllCount() - list.size();
            for (int i = 1; i <= channelCount; i++) {
                LinkedChanelEntity linkedChanelBeans = new LinkedChanelEntity();
                LinkedChanelEntity.DeviceInfoInfo deviceInfoInfo = new LinkedChanelEntity.DeviceInfoInfo();
                deviceInfoInfo.Enable = false;
                linkedChanelBeans.DeviceInfo = deviceInfoInfo;
                list.add(linkedChanelBeans);
            }
        }
        return list;
    }

    /**
     * Sends DoorbellsTestRing to the given bell ids with the index as a string and ringTimes set
     * to 2. As with setRoomList, only an API return code of "0" returns true, and anything else
     * throws code 9.
     */
    @Override
    public boolean setChannelStorageMode(int index, List<String> bellIds, int timeout) throws BusinessException {
        DoorbellsTestRing request = new DoorbellsTestRing();
        request.data.token = getAccessToken();
        request.data.index = String.valueOf(index);
        request.data.bellIds = bellIds;
        request.data.ringTimes = 2;
        DoorbellsTestRing.Response response = (DoorbellsTestRing.Response) RequestHelper.request(request, timeout);
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Requests the OEM device mapping, using param as the timeout. response.data is serialized
     * with Gson and parsed back as OemDeviceMap, which copies every field whose JSON name matches
     * without a hand-written mapping; Gson drops fields that OemDeviceMap lacks. A null reply or
     * null data throws code 9.
     */
    @Override
    public OemDeviceMap getOemDeviceMap(int param) throws BusinessException {
        GetOemDeviceMapping requset = new GetOemDeviceMapping();
        GetOemDeviceMapping.Response response = (GetOemDeviceMapping.Response) ApiClient2.getInstance().request(requset, param);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        Gson gson = new Gson();
        OemDeviceMap map = gson.fromJson(gson.toJson(response.data), OemDeviceMap.class);
        return map;
    }

    /**
     * Adds a keypad user to the device. The device's own credentials come from the DeviceEntity
     * and are encrypted with its serial, while the new user's name, password and duress password
     * are sent as given. Only selected authorities contribute their names and only selected area
     * rooms contribute their ids; with nothing selected, empty lists are sent. Returns
     * response.data.result, or throws code 9 when the reply or its data is missing.
     */
    @Override
    public boolean setDeviceAuthority(DeviceEntity device, String name, String password, String duressPassword,
                                      List<AuthorityStatusBean> authorities, List<AreaRoomBean> areaRooms, int timeout)
            throws BusinessException {
        AddUser addUser = new AddUser();
        // The serial serves both as deviceId and as the second argument to encrypt for both
        // credentials.
        addUser.data.deviceId = device.getSN();
        try {
            addUser.data.devUser = RequestHelper.encrypt(device.getUserName(), device.getSN());
            addUser.data.devPassword = RequestHelper.encrypt(device.getRealPwd(), device.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addUser.data.name = name;
        addUser.data.password = password;
        addUser.data.duressPassword = duressPassword;
        addUser.data.userType = "Keypad";
        List<String> authorityList = new ArrayList<>();
        for (AuthorityStatusBean authorityStatusBean : authorities) {
            if (authorityStatusBean.isSelected()) {
                authorityList.add(authorityStatusBean.getAuthorityName());
            }
        }
        addUser.data.authorityList = authorityList;

        List<Integer> subsystems = new ArrayList<>();
        for (AreaRoomBean areaRoomBean : areaRooms) {
            if (areaRoomBean.isSelected()) {
                subsystems.add(areaRoomBean.getId());
            }
        }
        addUser.data.subSystems = subsystems;

        AddUser.Response response = (AddUser.Response) ApiClient2.getInstance().request(addUser, timeout);
        if (response != null && response.data != null) {
            return response.data.result;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends UpdateSmartDev with one external-sensor element carrying the channel and sensor type.
     * This call sends no device credentials, and it appends to request.data.externalSensor rather
     * than assigning a new list as setSmdEnable does. Result handling matches setHumanDetect.
     */
    @Override
    public boolean setVideoWatermark(String deviceId, String sn, int channel, String externalSensorType, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.externalSensorType = externalSensorType;
        request.data.externalSensor.add(externalSensorElement);

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Queries a manual test result for one channel and test id. Returns response.data.testResult,
     * or throws code 9 when the reply or its data is missing.
     */
    @Override
    public int getVideoCount(String deviceId, String username, String password, int channel, int testId, int centerIndex, int timeout) throws BusinessException {
        ManualTestResult request = new ManualTestResult();
        request.data.deviceId = deviceId;
        request.data.channel = channel;
        // centerIndex is set only when non-zero, so a zero argument leaves the request's own
        // default value in place.
        if(centerIndex!=0){
            request.data.centerIndex = centerIndex;
        }
        try {
            request.data.devUser = RequestHelper.encrypt(username, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.testId = testId;
        ManualTestResult.Response response = (ManualTestResult.Response) ApiClient2.getInstance().request(request,timeout);
        if (response != null && response.data != null) {
            return response.data.testResult;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends SetKeywordHighLight through UserApiClient rather than ApiClient2. language and
     * itemName are always set, and keywordName only when it is neither null nor empty. The
     * returned string is response.data.itemName, and a missing reply or data throws code 9.
     */
    @Override
    public String getShareUrl(String language, String itemName, String keywordName, String permission, int timeout) throws BusinessException {
        SetKeywordHighLight request = new SetKeywordHighLight();
        request.data.itemName = itemName;
        request.data.language = language;
        if (StringUtils.notNullNorEmpty(keywordName)) {
            request.data.keywordName = keywordName;
        }
        SetKeywordHighLight.Response response = (SetKeywordHighLight.Response) UserApiClient.getInstance().request(request, timeout);
        if (response != null && response.data != null) {
            return response.data.itemName;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Wraps the rules from timeSectionInfo in a single ChannelsElement inside a new
     * LightTimeSectionInfo, hands it to DeviceCommands.configWhiteLightPlan, and returns that
     * call's result. The element gets no channel id of its own; the channel travels separately as
     * channelId.
     */
    @Override
    public boolean setAlarmTimeTable(String deviceId, String channelId, String sn, TimeSectionWithoutChannelIdInfo timeSectionInfo, int switchStatus) throws BusinessException {
        LightTimeSectionInfo info = new LightTimeSectionInfo();
        List<ChannelsElement> channelsElementList = new ArrayList<ChannelsElement>();
        ChannelsElement channelsElement = new ChannelsElement();
        channelsElement.setRules(timeSectionInfo.getRules());
        channelsElementList.add(channelsElement);
        info.setChannels(channelsElementList);
        return DeviceCommands.configWhiteLightPlan(deviceId, channelId, sn, info);
    }

    /**
     * Starts a record search session with encrypted credentials. A reply counts as success only
     * when it has data and a non-zero result, and the result and session are then copied into an
     * InitSmdResponse. A zero result, missing data or no reply all throw code 9.
     */
    @Override
    public InitSmdResponse initSmd(String deviceId, String userName, String password, int timeout) throws BusinessException {
        LogUtil.d("V1.99.500", "initSmdRecordSearch");
        InitSmdRecordSearch request = new InitSmdRecordSearch();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(userName, deviceId);
            request.data.devPassword = RequestHelper.encrypt(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        InitSmdRecordSearch.Response response = (InitSmdRecordSearch.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null && response.data != null && response.data.result != 0) {
            LogUtil.d("V1.99.500", "initSmdRecordSearch success");
            InitSmdResponse res = new InitSmdResponse();
            res.setResult(response.data.result);
            res.setSession(response.data.session);
            return res;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends UpdateSmartDev with a new one-element externalSensor list that sets
     * externalSensorEnable to false for the channel; this method has no argument that turns it on.
     * Result handling matches setHumanDetect.
     */
    @Override
    public boolean setSmdEnable(String deviceId, String sn, int channel, int timeout) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensorElementList = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensorElement.channel = channel;
        externalSensorElement.externalSensorEnable = false;
        externalSensorElementList.add(externalSensorElement);
        request.data.externalSensor = externalSensorElementList;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(request, timeout);
        if (response != null) {
            if (response.data != null) {
                return response.data.result;
            }

            return false;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates to DeviceCommands.getDeviceCameraStatus with the channel id first, a fixed "0"
     * second and the device id last. This order differs from the order of this method's own
     * parameters.
     */
    @Override
    public String getSmdStatus(String deviceId, String chanenlId, int iIndex) throws BusinessException {
        return DeviceCommands.getDeviceCameraStatus(chanenlId, "0", deviceId);
    }

}
