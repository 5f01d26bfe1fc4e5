/*
 * Implements the device cloud interface by building one typed request object per call from the
 * telberen client API, filling its data fields from the arguments, and passing it with a timeout or
 * tag value to ApiClient2.d(), or to UserApiClient.d() for the image code and feedback calls.
 * Every request method follows the same order: build the request, fill it, call, cast the returned
 * object to that request's Response type, check it, then map it. A null response, and in most
 * methods a null response.data, ends the call with BusinessException(9), so callers see one error
 * code for every missing answer. The class holds no fields, so each call stands alone and calls
 * can come in any order.
 */
package app.device;

import android.text.TextUtils;
import com.telberen.client.api.cloud.message.GetUserPushMessageDetail;
import com.telberen.client.api.common.validcode.GetImageValidCode;
import com.telberen.client.api.dclouduser.device.SearchSmdRecord;
import com.telberen.client.api.dclouduser.help.AddFeedback;
import com.telberen.client.api.device.list.DeviceBasicListPageGet;
import com.telberen.client.api.device.list.DeviceDetailsInfoGetByDeviceIds;
import com.telberen.client.api.device.manage.GetDeviceInfoBind;
import com.telberen.client.api.device.password.VerifyPassword;
import com.telberen.client.api.deviceuseroperate.tour.delTour;
import com.telberen.client.api.dmss.manage.UserDeviceAdd;
import com.telberen.client.api.things.media.SecretKeyAdd;
import com.telberen.client.api.transfer.device.SearchLightWorkModeGet;
import com.telberen.client.api.transfer.device.StorageCapacityGet;
import com.telberen.client.api.transfer.doorbell.MusicVolumeSizeQuery;
import com.telberen.client.api.transfer.upgrade.UpgradeExcute;
import com.telberen.client.api.user.account.BindEmailOrPhone;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.api.DeviceCloudApi;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

// 设备云端接口的实现。
// 按调用方传入的设备、账号和通道等参数组装云端请求，经 ApiClient2 或 UserApiClient 发送，再将响应转换为业务实体；
// 请求失败或无响应数据时抛出 BusinessException(9)。
public class CloudApiImpl implements DeviceCloudApi {

    @Override
    public List<VTHDefenceStatusInfo> listVthDefenceStatus(List<DeviceEntity> deviceList, int tag) throws BusinessException {
        return null;
    }

    @Override
    public DeviceStatusInfo getDeviceStatus(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAccessPermission(String deviceId, String channelId, String userName, String password, int type, int tag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPushToken(String deviceId, String username, String password, int timeout) throws BusinessException {
        // The request built here is a VerifyPassword carrying the device id, user name and
        // password. The method returns true whenever both the response and its data exist. Nothing
        // inside the data is read.
        VerifyPassword verifyPassword = new VerifyPassword();
        verifyPassword.data.deviceId = deviceId;
        verifyPassword.data.username = username;
        verifyPassword.data.password = password;
        // The timeout is passed unchanged as the second argument of g. The cast assumes the
        // returned object is a VerifyPassword.Response; any other type would raise
        // ClassCastException rather than BusinessException.
        VerifyPassword.Response response = (VerifyPassword.Response) ApiClient2.d().g(verifyPassword, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    // listLiteDevices：列出简化设备，内部调用 DeviceBasicListPageGet 设备基础列表分页获取。
    @Override
    public List<DHDeviceLite> listLiteDevices(ArrayList<Boolean> reqResultList, long bindId, int limit, String type, String
            needApInfo, int tag) throws BusinessException {
        // bindId, limit, type and needApInfo are copied into the request unchanged, with no range
        // or null checks made here.
        DeviceBasicListPageGet deviceBasicListPageGet = new DeviceBasicListPageGet();
        deviceBasicListPageGet.data.bindId = bindId;
        deviceBasicListPageGet.data.limit = limit;
        deviceBasicListPageGet.data.type = type;
        deviceBasicListPageGet.data.needApInfo = needApInfo;
        // Here tag, not a timeout, fills the second argument of g.
        DeviceBasicListPageGet.Response response = (DeviceBasicListPageGet.Response) ApiClient2.d().g(deviceBasicListPageGet, tag);
        if (response == null) {
            throw new BusinessException(9);
        }
        // 10000 表示请求成功
        if (response.getApiRetCode() == 10000) {
            LogHelper.d("blue", "deviceBasicListPageGet reqResult set true", null);
            // reqResultList works as an output parameter. One true is appended per call whose
            // return code is 10000, and nothing is appended otherwise, so a caller has to compare
            // the list before and after to learn the outcome. For example, two calls answered with
            // codes 10000 and 500 leave exactly one new entry.
            reqResultList.add(true);
        }
        // Mapping runs whatever the return code was, so a non-10000 response still has its data
        // passed to ResponseMapper.u. That data may be null, since only the response itself was
        // checked.
        return ResponseMapper.u(response.data);
    }

    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity deviceEntity, String cursor, long time, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setVideoQualityMode(String deviceId, String token, int profile, boolean enable, boolean save, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceUrl(String deviceId, int imgAlt, String ipcId, int timeCfg) throws BusinessException {
        return null;
    }

    @Override
    public boolean setWakeupSchedule(String deviceId, String type, boolean enable, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> schedule, String res, String param, String extra, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceDelay(String deviceId, String profile, int snap, int count, int interval) throws BusinessException {
        return false;
    }

    @Override
    public List<TerminalWithValidation> listValidatedTerminals() {
        return null;
    }

    @Override
    public DeviceUnbindAuthCode getUnbindAuthCode(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean uploadLocalToCloud(LocalDeviceToCloudEntity device, int timeout) throws BusinessException {
        // Every field of the local device entity is copied one to one into UserDeviceAdd.data,
        // with renames such as getDeviceSN to deviceSerialNumber, getDeviceUser to deviceUserName
        // and getHasVTO to hasVto. No field is checked or given a default here, so null values go
        // through as they are.
        UserDeviceAdd deviceAdd = new UserDeviceAdd();
        deviceAdd.data.did = device.getDid();
        deviceAdd.data.deviceAddType = device.getDeviceAddType();
        deviceAdd.data.moduleType = device.getModuleType();
        deviceAdd.data.deviceSerialNumber = device.getDeviceSN();
        deviceAdd.data.deviceDdnsDomain = device.getDeviceDdnsDomain();
        deviceAdd.data.deviceIp = device.getDeviceIp();
        deviceAdd.data.devicePort = device.getDevicePort();
        deviceAdd.data.deviceUserName = device.getDeviceUser();
        deviceAdd.data.devicePassword = device.getDevicePassword();
        deviceAdd.data.deviceName = device.getDeviceName();
        deviceAdd.data.channelCount = device.getChannelCount();
        deviceAdd.data.previewType = device.getPreviewType();
        deviceAdd.data.playbackType = device.getPlaybackType();
        deviceAdd.data.isSupportPreview = device.getIsSupportPreview();
        deviceAdd.data.hasVto = device.getHasVTO();
        deviceAdd.data.soundOnly = device.getSoundOnly();
        deviceAdd.data.roomName = device.getRoomName();
        deviceAdd.data.showRoomName = device.getShowRoomName();
        deviceAdd.data.extra = device.getExtra();
        UserDeviceAdd.Response response = (UserDeviceAdd.Response) ApiClient2.d().g(deviceAdd, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Success is taken from the presence of response.data alone, and no field of it is read.
        return true;
    }

    @Override
    public boolean setSecurityQuestion(String deviceId, String secretKey, String accessToken, int timeout) throws BusinessException {
        // Sends a SecretKeyAdd for the device with the given secret key and access token. As with
        // the other boolean setters, true only means that a response with data came back, and a
        // missing piece throws BusinessException(9).
        SecretKeyAdd secretKeyAdd = new SecretKeyAdd();
        secretKeyAdd.data.deviceId = deviceId;
        secretKeyAdd.data.accessToken = accessToken;
        secretKeyAdd.data.secretKey = secretKey;
        SecretKeyAdd.Response response = (SecretKeyAdd.Response) ApiClient2.d().g(secretKeyAdd, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }

        return true;
    }

    @Override
    public DeviceAddInfo getDeviceAddInfo(String deviceId, int channelId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceTimeout(String sn, String channelId, String key, int type, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int getPtzPresetCount(String deviceId, int timeout) throws BusinessException {
        // The value built and returned comes from a MusicVolumeSizeQuery for the device.
        MusicVolumeSizeQuery query = new MusicVolumeSizeQuery();
        query.data.deviceId = deviceId;
        MusicVolumeSizeQuery.Response response = (MusicVolumeSizeQuery.Response) ApiClient2.d().g(query, timeout);
        if (response != null && response.data != null) {
            // percent is returned unchanged, so a response percent of 60 makes the method return
            // 60.
            return response.data.percent;
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public void notifyDeviceChange(DeviceEntity type, String id, int status, String ip, String port, int channel) throws BusinessException {

    }

    @Override
    public boolean setDeviceAccess(String deviceId, String ip, String port, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCameraLight(String deviceId, String channelId, String value, int type, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAlarmPlan(String deviceId, String enable, String configs, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<RecordInfo> queryRecordsPaged(RecReqParams devUserParam, int searchType, int timeout) throws BusinessException {
        // The device serial number has two roles. It becomes the request's deviceId, and it is the
        // second argument when RequestHelper.h processes the device user name and the device
        // password.
        SearchSmdRecord smdRecord = new SearchSmdRecord();
        smdRecord.data.deviceId = devUserParam.getDeviceSn();
        try {
            smdRecord.data.devUser = RequestHelper.h(devUserParam.getDevUser(), devUserParam.getDeviceSn());
            smdRecord.data.devPassword = RequestHelper.h(devUserParam.getDevPassword(), devUserParam.getDeviceSn());

        } catch (UnsupportedEncodingException e) {
            // If RequestHelper.h throws UnsupportedEncodingException, the stack trace is printed
            // and the request is still built and sent. devUser or devPassword then keep whatever
            // value this method never assigned.
            e.printStackTrace();
        }
        smdRecord.data.searchType = searchType;
        smdRecord.data.channel = devUserParam.getChannelNum();
        List<String> smdType = new ArrayList<>();
        // playbackType chooses the smd filter. A value of 5 adds smdTypeHuman, 4 adds
        // smdTypeVehicle, and any other value sends an empty list. For example, playbackType 4
        // sends smdType ["smdTypeVehicle"].
        if (devUserParam.getPlaybackType() == 5) {
            smdType.add("smdTypeHuman");
        } else if (devUserParam.getPlaybackType() == 4) {
            smdType.add("smdTypeVehicle");
        }
        smdRecord.data.smdType = smdType;
        // Start and end times are long values formatted by TimeUtils.long2String with the pattern
        // yyyy-MM-dd HH:mm:ss, so the request carries text times to the second.
        smdRecord.data.startTime = TimeUtils.long2String(devUserParam.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        smdRecord.data.endTime = TimeUtils.long2String(devUserParam.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        smdRecord.data.count = devUserParam.getLimit();
        smdRecord.data.object = devUserParam.getObject();
        smdRecord.data.session = devUserParam.getSession();
        // videoStream is always Main, whatever the parameters hold.
        smdRecord.data.videoStream = "Main";
        SearchSmdRecord.Response response = (SearchSmdRecord.Response) ApiClient2.d().g(smdRecord, timeout);
        if (response != null && response.data != null) {
            // A result of 0 throws BusinessException(9), the same code used for a missing
            // response. Any non-zero result passes recordList together with the original
            // parameters to ResponseConverter.b1.
            if (response.data.result != 0) {
                return ResponseConverter.b1(response.data.recordList, devUserParam);
            }
            throw new BusinessException(9);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public String getDeviceTypeName(int type) throws BusinessException {
        return null;
    }

    @Override
    public String getServiceCode(String deviceSn, String proxyPath, int port) throws BusinessException {
        return null;
    }

    @Override
    public boolean setCloudPush(String deviceId, String phone, boolean from, int value) throws BusinessException {
        return false;
    }

    @Override
    public UniUserPushMessageInfo getUserPushMessage(long msgId, int timeout) throws BusinessException {
        // Only a null response is rejected. After that, msgId, title, content and type are copied
        // from response.data into a new UniUserPushMessageInfo. The time is converted through
        // TimeUtils.getResponseStamp before setTime.
        GetUserPushMessageDetail messageDetail = new GetUserPushMessageDetail();
        messageDetail.data.msgId = msgId;
        GetUserPushMessageDetail.Response response = (GetUserPushMessageDetail.Response) ApiClient2.d().g(messageDetail, timeout);
        if (response == null) {
            throw new BusinessException(9);
        } else {
            UniUserPushMessageInfo messageInfo = new UniUserPushMessageInfo();
            messageInfo.setId(response.data.msgId);
            messageInfo.setTitle(response.data.title);
            messageInfo.setContent(response.data.content);
            messageInfo.setType(response.data.type);
            messageInfo.setTime(TimeUtils.getResponseStamp(response.data.time));
            return messageInfo;
        }
    }

    @Override
    public List<Integer> listAlarmChannels(String deviceId, int channel, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public BreakMsgBean getBreakMsg(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceChannelsMode(String deviceId, String timeout, int centreAddr, int cmd, int chn, int flag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setBellSchedule(String deviceId, String startTime, String endTime, String name, String content, boolean isSave, List<Double> value, boolean reserve1, boolean reserve2, int reserve3) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSmsNotify(String deviceId, String channelId, String userName, int maxUser) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateAccountInfo(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        // The only values sent in the BindEmailOrPhone request are the account type's type field,
        // the account and the valid code.
        BindEmailOrPhone phoneOrEmail = new BindEmailOrPhone();
        phoneOrEmail.data.type = accountInfo.getAccountType().type;
        phoneOrEmail.data.account = accountInfo.getAccount();
        phoneOrEmail.data.validCode = accountInfo.getValideCode();
        BindEmailOrPhone.Response response = (BindEmailOrPhone.Response) ApiClient2.d().g(phoneOrEmail, timeout);
        // response.data is not checked here, so any non-null response makes the method return
        // true.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setArcInputConfig(String deviceId, String userName, String password, String topic, ArcPartInfo sub, ArcExternalInputBean inputBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean saveDoorBellRefs(List<DoorBellRefInfo> refInfoList, int reserve) throws BusinessException {
        return false;
    }

    // 查询探照灯工作模式，并转换为 ResponseMapInfo
    @Override
    public ResponseMapInfo getResponseMapByType(String deviceId, int timeout) throws BusinessException {
        ResponseMapInfo responseMapInfo;
        SearchLightWorkModeGet searchLightWorkModeGet = new SearchLightWorkModeGet();
        searchLightWorkModeGet.data.deviceId = deviceId;
        SearchLightWorkModeGet.Response response = (SearchLightWorkModeGet.Response) ApiClient2.d().g(searchLightWorkModeGet, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // This line is reached only with a non-null response.data. That data object is handed
            // directly to ResponseMapper.C, and its result is returned as is.
            responseMapInfo = ResponseMapper.C(response.data);
        }
        return responseMapInfo;
    }

    @Override
    public boolean setArcUserInfo(String deviceId, String userName, String password, String userId, ArcUserBean bean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setVideoMask(String deviceId, String areaListStr, int enable, int type, int channelId) throws BusinessException {
        return false;
    }

    // listDeviceChannelsByLite：根据简化设备列表列出设备和通道。
    // 将 DHDeviceLite 转为 DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement 后批量获取设备详情，再由 ResponseMapper 转换。
    @Override
    public DeviceAndChannelEntityList listDeviceChannelsByLite(List<DHDeviceLite> deviceLiteList, int channelCount) throws BusinessException {
        DeviceDetailsInfoGetByDeviceIds deviceDetailsInfoGetByDeviceIds = new DeviceDetailsInfoGetByDeviceIds();
        List<DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement> deviceList = new ArrayList<>();
        // One request element is built per input device, in input order, holding its device id, AP
        // id list and channel id list. An empty input list sends an empty deviceList.
        for (DHDeviceLite deviceInfo : deviceLiteList) {
            DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement element = new DeviceDetailsInfoGetByDeviceIds.RequestData.DeviceListElement();
            element.deviceId = deviceInfo.getDeviceId();
            element.apList = deviceInfo.getApIdList();
            element.channelList = deviceInfo.getChannelIdList();
            deviceList.add(element);
        }
        deviceDetailsInfoGetByDeviceIds.data.deviceList = deviceList;
        // channelCount fills the second argument of g, the position other methods here use for a
        // timeout.
        DeviceDetailsInfoGetByDeviceIds.Response response = (DeviceDetailsInfoGetByDeviceIds.Response) ApiClient2.d().g(deviceDetailsInfoGetByDeviceIds, channelCount);
        // Only a null response throws. response.data goes to ResponseMapper.w even when it is
        // null.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.w(response.data);
    }

    @Override
    public String getDeviceModel(String deviceId, String channelId, String chanNumStr, int bit) throws BusinessException {
        return null;
    }

    @Override
    public UniImageValidCodeInfo getImageValidCode(int width, int height, int timeout) throws BusinessException {
        // width and height are copied into a GetImageValidCode request, which goes through
        // UserApiClient.d() rather than ApiClient2.d(). The whole response, not just its data, is
        // then handed to ResponseMapper.q.
        GetImageValidCode imageValidCode = new GetImageValidCode();
        imageValidCode.data.width = width;
        imageValidCode.data.height = height;
        GetImageValidCode.Response response = (GetImageValidCode.Response) UserApiClient.d().g(imageValidCode, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.q(response);
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByChannels(String deviceId, String channelStr, List<String> channelIds, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAutoReboot(String deviceId, String packageUrl, int timeout) throws BusinessException {
        // The request sent is an UpgradeExcute for the device, with packageUrl written into its
        // data.content. True only means that a response with data came back.
        UpgradeExcute upgradeExcute = new UpgradeExcute();
        upgradeExcute.data.deviceId = deviceId;
        upgradeExcute.data.content.packageUrl = packageUrl;
        UpgradeExcute.Response response = (UpgradeExcute.Response) ApiClient2.d().g(upgradeExcute, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    @Override
    public boolean setArcExternalTrigger(String deviceId, String userName, String password, String partId, ArcExternalInputBean bean, String extra, boolean mark, int channelList) throws BusinessException {
        return false;
    }

    @Override
    public SingleChannelStorage getChannelStorage(String deviceId, int timeout) throws BusinessException {
        // usedBytes and totalBytes from the StorageCapacityGet response are copied into a new
        // SingleChannelStorage without any unit conversion. For example, 5368709120 used out of
        // 10737418240 total gives used and total space of exactly those two numbers.
        StorageCapacityGet storageCapacityGet = new StorageCapacityGet();
        storageCapacityGet.data.deviceId = deviceId;
        StorageCapacityGet.Response response = (StorageCapacityGet.Response) ApiClient2.d().g(storageCapacityGet, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            SingleChannelStorage storage = new SingleChannelStorage();
            storage.setUsedSpace(response.data.usedBytes);
            storage.setTotalSpace(response.data.totalBytes);
            return storage;
        }
    }

    @Override
    public QueryThirdAccountInfoResponse queryThirdAccount(String accountType, String openId, String accessToken, String userName, String extra, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public ArcCardBean getArcCard(String deviceId, String type, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public int getCountByStatus(String content, String createBy, String country, String email, String model, String picUrls, String system, String extra, String deviceModel, int timeout) throws BusinessException {
        // Each string argument is copied into the AddFeedback request only when TextUtils.isEmpty
        // finds it neither null nor empty. Null or empty arguments leave that field at the
        // request's own default.
        AddFeedback addFeedback = new AddFeedback();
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
        if (!TextUtils.isEmpty(deviceModel)) {
            addFeedback.data.deviceModel = deviceModel;
        }
        // The feedback goes through UserApiClient.d(). The int returned is response.data.result as
        // it is, and a missing response or data throws BusinessException(9).
        AddFeedback.Response response = (AddFeedback.Response) UserApiClient.d().g(addFeedback, timeout);
        if (response != null && response.data != null) {
            return response.data.result;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean checkPhoneBound(String deviceId, String userCode, String username) throws BusinessException {
        return false;
    }

    @Override
    public DeviceEventReportConfig getEventReportConfig(String deviceId, String optType, String key, int channel) throws BusinessException {
        return null;
    }

    @Override
    public ResultBean setPtzPreset(String sn, int chan, int index, String action, String name, int timeout) throws BusinessException {
        // Fills a delTour request with the serial number, channel, index, action and name, all
        // unchanged.
        delTour tour = new delTour();
        tour.data.sn = sn;
        tour.data.chan = chan;
        tour.data.index = index;
        tour.data.action = action;
        tour.data.name = name;
        // This is the only call in the class that uses f on ApiClient2.d() instead of g. The
        // timeout is still the second argument.
        delTour.Response response = (delTour.Response) ApiClient2.d().f(tour, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The result's code and desc are copied into a new ResultBean, so callers read the outcome
        // from that code rather than from an exception. Only a missing response or data throws.
        ResultBean resultBean = new ResultBean();
        resultBean.setCode(response.data.result.code);
        resultBean.setDesc(response.data.result.desc);
        return resultBean;
    }

    @Override
    public List<RelateDeviceInfo> listRelateDevices(int page, int prePage, int timeout) throws BusinessException {
        // devList is created before the request, so the method returns an empty list rather than
        // null when the response has no sninfo.
        List<RelateDeviceInfo> devList = new ArrayList<>();
        GetDeviceInfoBind deviceInfoBind = new GetDeviceInfoBind();
        // page and prePage are sent as decimal strings; for example, page 3 and prePage 20 go out
        // as "3" and "20".
        deviceInfoBind.data.page = String.valueOf(page);
        deviceInfoBind.data.prePage = String.valueOf(prePage);
        GetDeviceInfoBind.Response response = (GetDeviceInfoBind.Response) ApiClient2.d().g(deviceInfoBind, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        if(response.data.sninfo != null){
            for(GetDeviceInfoBind.ResponseData.SninfoElement sninfo: response.data.sninfo){
                // Null entries in sninfo are skipped, so the returned list can be shorter than the
                // response array. Each entry that is kept contributes only its sn and state.
                if(sninfo!=null){
                    RelateDeviceInfo deviceInfo = new RelateDeviceInfo();
                    deviceInfo.setSn(sninfo.sn);
                    deviceInfo.setState(sninfo.state);
                    devList.add(deviceInfo);
                }
            }
        }
        return devList;
    }

    @Override
    public boolean setDeviceNetworkConfig(String deviceId, String ssid, String password, String ip, String mask, String gateway, String dns, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setNvrInfo(String sn, String nvrMode, String channelId, DeviceNvrInfoCommon nvrInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setLightTimeRange(String deviceId, LightTimeSectionInfo timeSection, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCruiseEnable(String deviceId, String channelId, String param, boolean repeat, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcSetModeBean setArcMode(String deviceId, String userName, String password, String uid, String tag, String mode, List<Integer> list, int offset) throws BusinessException {
        return null;
    }

    @Override
    public boolean setArcPartMode(String deviceId, String userName, String password, String extra, int mode, ArcPartInfo info, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelList(String deviceId, List<Integer> paramList) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcWiredNetwork(String deviceId, String userName, String password, ArcWiredNetWorkBean netWorkBean, int timeout) throws BusinessException {
        return false;
    }
}
