/*
 * Implements the DeviceCloudApi interface, turning part of its operations into cloud requests; the
 * rest return fixed empty values. Each implemented method follows one pattern: build a request
 * object, copy the arguments into its data field, run it through a singleton client's execute with
 * the caller's timeout, then map the typed response into a mobilecommon entity. ApiClient2 carries
 * nearly every call, and only the system message list goes through UserApiClient. A missing
 * response usually becomes BusinessException with code 9, and response mapping is left to
 * ResponseMapper and RecordConverter. The class holds no fields, so calls share no state and need
 * no set order.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.message.GetDeviceLatestAlarmMessage;
import com.telberen.client.api.cloud.message.GetSystemMessageList;
import com.telberen.client.api.dclouduser.device.SearchSpecificRecord;
import com.telberen.client.api.device.doorbell.LinkageByBellIdGet;
import com.telberen.client.api.device.manager.DeviceVersionGet;
import com.telberen.client.api.device.manager.UserDeviceInfoToBindGet;
import com.telberen.client.api.device.password.PasswordModify;
import com.telberen.client.api.device.time.TimeZoneQueryByDay;
import com.telberen.client.api.deviceuseroperate.tour.openTour;
import com.telberen.client.api.things.ap.GetApUpgradeProgress;
import com.telberen.client.api.things.control.SetGear;
import com.telberen.client.api.things.control.StartSiren;
import com.telberen.client.api.transfer.device.DeleteSound;
import com.telberen.client.api.transfer.doorbell.ThirldRingTypeNotify;
import com.telberen.client.api.user.account.Logout;
import com.mm.android.mobilecommon.entity.AppUpgradeInfoV2;
import com.mm.android.mobilecommon.entity.AppUpgradeParams;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.api.DeviceCloudApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// Cloud device API calls; operations not supported here answer with empty results.
public class CloudApiImpl implements DeviceCloudApi {

    /**
     * Stub that always answers false without any network call, so callers cannot tell it apart
     * from a failed operation by the return value alone.
     */
    @Override
    public boolean setUserSignature(String deviceId, String userId, String signature, String ipAddr, String userName, int timeout) throws BusinessException {
        return false;
    }


    @Override
    public boolean setArcTimeDefence(String userId, String token, String ipAddr, ArcTimeDefenceBean timeDefenceBean, int channelId) throws BusinessException {
        return false;
    }


    /**
     * Reads the upgrade progress of one AP under a device, and both deviceId and apId are copied
     * into the request before it runs.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByModel(String deviceId, String apId, int timeout) throws BusinessException {
        GetApUpgradeProgress request = new GetApUpgradeProgress();
        GetApUpgradeProgress.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.apId = apId;
        // The cast assumes execute hands back the Response subtype that matches this request, and
        // the same assumption holds for every call below.
        GetApUpgradeProgress.Response response = (GetApUpgradeProgress.Response) ApiClient2.getInstance().execute(request, timeout);
        // Both the response and its data block must be present, since version, percent and status
        // are all read from data, and if either is missing code 9 is raised.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // Fields are copied one to one, so the result reports whatever version, percent and
            // status the server sent, with no range checks.
            UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
            upgradeStatusInfo.setVersion(response.data.version);
            upgradeStatusInfo.setPercent(response.data.percent);
            upgradeStatusInfo.setStatus(response.data.status);
            return upgradeStatusInfo;
        }
    }

    /**
     * Sends a SetGear request carrying channel, type and integer value, and the boolean result
     * only shows that some response arrived.
     */
    @Override
    public boolean setAlarmLanguage(String deviceId, String chan, String type, int value, int timeout) throws BusinessException {
        SetGear request = new SetGear();
        SetGear.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.chan = chan;
        requestData.type = type;
        requestData.value = value;
        SetGear.Response response = (SetGear.Response) ApiClient2.getInstance().execute(request, timeout);
        // Only a null response is rejected here; the data part is never read, so a response
        // without data still returns true.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }


    /**
     * Stub answering null rather than an empty list, so any caller that iterates the result must
     * check for null first.
     */
    @Override
    public List<ArcWifiNetWorkBean> listWifiNetworks(String deviceId, String userId, String ontId, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Fetches the doors linked to a doorbell by handing the infos payload to ResponseMapper
     * together with a reflected generic type.
     */
    @Override
    public List<DoorInfo> listDoors(String bellId, int timeout) throws BusinessException {
        LinkageByBellIdGet request = new LinkageByBellIdGet();
        request.data.bellId = bellId;
        LinkageByBellIdGet.Response response = (LinkageByBellIdGet.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            // The anonymous TypeToken subclass keeps the full List<DoorInfo> type at runtime,
            // which Java's type erasure would otherwise lose, so the converter is told the element
            // type it must build.
            Type type = new TypeToken<List<DoorInfo>>() {
            }.getType();
            // The unchecked cast relies on convert producing a list of the type passed to it.
            return (List<DoorInfo>) ResponseMapper.convert(response.data.infos, type);
        }
    }

    /**
     * Stub answering null without any request, so there is never a fault bean to inspect.
     */
    @Override
    public AlarmBoxFaultBean getAlarmBoxFault(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAlarmPush(String deviceId, String userId, String source, String action, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public ArcParWithCardInfo getPartWithCard(String userId, String token, String userAlias, Integer userPwd, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Empty, because the class needs no context and no setup, so its other methods behave the same
     * whether or not this is called.
     */
    @Override
    public void init(Context context) {

    }


    @Override
    public boolean setArcPartConfig(String deviceId, String partId, String userId, String token, int parentPartId, boolean isPublicPart, int partType, ArcPartInfo partInfo, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcLocalSwitch(String deviceId, String userId, String token, String ipAddr, int unWatch, int isRemoteContral, int channelId) throws BusinessException {
        return false;
    }


    /**
     * Builds UpgradeInfo from a DeviceVersionGet response, and the current version and the
     * upgradable flag are always filled.
     */
    @Override
    public UpgradeInfo getUpgradeInfo(String deviceId, int timeout) throws BusinessException {
        DeviceVersionGet request = new DeviceVersionGet();
        request.data.deviceId = deviceId;
        DeviceVersionGet.Response response = (DeviceVersionGet.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response != null && response.data != null) {
            // Logs the response object and its data under the devlog tag before any mapping
            // starts.
            LogUtil.d("devlog", "deviceVersionGet response:" + response + "--" + response.data);
            UpgradeInfo deviceUpgradeInfo = new UpgradeInfo();
            deviceUpgradeInfo.setCurrentVersion(response.data.version);
            deviceUpgradeInfo.setCanBeUpgrade(response.data.canBeUpgrade);
            // Description, package URL and target version are read only when canBeUpgrade is true,
            // so they stay at their defaults for a device with nothing to install; on true, the
            // upgradeInfo block must be present.
            if (response.data.canBeUpgrade) {
                deviceUpgradeInfo.setUpgradeDescription(response.data.upgradeInfo.description);
                deviceUpgradeInfo.setUpgradeUrl(response.data.upgradeInfo.packageUrl);
                deviceUpgradeInfo.setUpgradeVersion(response.data.upgradeInfo.version);
            }
            return deviceUpgradeInfo;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Pages system messages by putting msgId and count into the request and taking the list from
     * ResponseMapper.
     */
    @Override
    public List<UniSystemMessageInfo> listSystemMessages(long msgId, int count, int timeout) throws BusinessException {
        GetSystemMessageList request = new GetSystemMessageList();
        GetSystemMessageList.RequestData requestData = request.data;
        requestData.count = count;
        requestData.msgId = msgId;
        // Unlike the device calls, this request runs through UserApiClient rather than ApiClient2.
        GetSystemMessageList.Response response = (GetSystemMessageList.Response) UserApiClient.getInstance().execute(request, timeout);
        // Only a null response fails, and an empty message list is left for the mapper to handle.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toSystemMessageList(response);
    }

    @Override
    public boolean setSecurityStatus(String deviceId, String userId, String token, String ipAddr, boolean status, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSnapshotMode(String userId, String token, String ipAddr, String identity, int type,

                                   int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCardGroup(String userId, String token, String ipAddr, String groupName, List<String> userGroupList,

                                int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setRingMode(String deviceSn, String ringType, int ringVolume, String ringFileName, int index, int timeout) throws
            BusinessException {
        return false;
    }

    /**
     * Sends a Logout request with the client push id, and here a null response gives false instead
     * of throwing, unlike the other implemented calls.
     */
    @Override
    public boolean setDeviceUnbind(String clientPushId, int timeout) throws BusinessException {
        Logout request = new Logout();
        request.data.clientPushId = clientPushId;
        Logout.Response response = (Logout.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public SolarIPCStorage getSolarStorageByName(Device device, String formatName, int timeout) throws BusinessException {
        return  null;
    }

    /**
     * Stub answering -1, a value distinct from the 0 returned by the other count stubs.
     */
    @Override
    public int getStorageCount(String ipAddr, String source, String appPushId, int timeout) throws BusinessException {
        return -1;
    }

    /**
     * Sends an openTour request with serial, channel, index, action and name, and returns only the
     * code and description of the response.
     */
    @Override
    public ResultBean setPtzFocus(String sn, int chan, int index, String action, String name, int timeout) throws BusinessException {
        openTour request = new openTour();
        openTour.RequestData requestData = request.data;
        requestData.sn = sn;
        requestData.chan = chan;
        requestData.index = index;
        requestData.action = action;
        requestData.name = name;
        openTour.Response response = (openTour.Response) ApiClient2.getInstance().execute(request, timeout);
        // The data block must exist even though only code and desc, read from the response object
        // itself, are kept.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            ResultBean resultBean = new ResultBean();
            resultBean.setCode(response.getCode());
            resultBean.setDesc(response.getDesc());
            return resultBean;
        }
    }

    /**
     * Stub answering null for the ArrayList, so callers must null-check before iterating.
     */
    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String deviceId, String userId, String userName, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public GetVideoMessageInfoWrap getVideoMessageWrap(DeviceEntity entity, int queryType, String startTime, String endTime, int wantTotalNum) throws BusinessException {
        return null;
    }

    @Override
    public List<UserSiteInfo> listSitesByType(int type, String deviceSN) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceOwnerAuth(DeviceEntity deviceEntity, String source, String username, String password, int index) throws BusinessException {
        return false;
    }

    @Override
    public List<String> listChannelNames(String deviceSn, int maxChannel) throws BusinessException {
        return null;
    }

    /**
     * Sends a DeleteSound request, and relateType must be non-null because name() is called on it
     * to send the enum constant's name as a string.
     */
    @Override
    public boolean setRelateType(Device.RelateType relateType, String deviceId, String chan, int index, int timeout) throws BusinessException {
        DeleteSound request = new DeleteSound();
        DeleteSound.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.content.index = index;
        requestData.content.relateType = relateType.name();
        // TextUtils.isEmpty treats null and the empty string alike, so with no channel the content
        // carries only index and relateType; for example chan "1" also sets content.sn to the
        // device id and content.chan to "1".
        if (!TextUtils.isEmpty(chan)) {
            requestData.content.sn = deviceId;
            requestData.content.chan = chan;
        }
        DeleteSound.Response response = (DeleteSound.Response) ApiClient2.getInstance().execute(request, timeout);
        // A response or data block that is missing raises code 9, and any other reply counts as
        // success.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Sends a StartSiren request with the client's local time and maps the reply to a countdown
     * time plus a timestamp.
     */
    @Override
    public SoundCameraStatusInfo getSoundCameraStatusByChannel(String deviceId, String clientLocalTime, int timeout) throws BusinessException {
        StartSiren request = new StartSiren();
        StartSiren.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.clientLocalTime = clientLocalTime;
        StartSiren.Response response = (StartSiren.Response) ApiClient2.getInstance().execute(request, timeout);
        // Only the response itself is checked for null before data is read for the two fields.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            SoundCameraStatusInfo cameraStatusInfo = new SoundCameraStatusInfo();
            cameraStatusInfo.setCountDownTime(response.data.time);
            // The local time string from the reply is turned into a stamp by
            // TimeUtils.changeTimeStrToStamp before it is stored.
            cameraStatusInfo.setClientLocalTime(TimeUtils.changeTimeStrToStamp(response.data.clientLocalTime));
            return cameraStatusInfo;
        }
    }

    @Override
    public CompanyInfo getCompanyInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setCardUserInfo(String userAlias, String ipAddr, String userInfoId, ArcCardBean.UserInfo userInfoParams, int index) throws BusinessException {
        return false;
    }


    @Override
    public List<ArcSIAProtocolBean> listSiaProtocolsByType(String userName, int protocolId, int index) throws BusinessException {
        return null;
    }

    @Override
    public boolean setLocalRecord(String deviceId, String userId, String recordConfig, int recordEnable, int index) throws BusinessException {

        return false;
    }

    /**
     * Sends a ThirldRingTypeNotify request whose content carries the integer type, and any
     * response with data yields true.
     */
    @Override
    public boolean setNetworkRoute(String deviceId, int type, int timeout) throws BusinessException {
        ThirldRingTypeNotify request = new ThirldRingTypeNotify();
        ThirldRingTypeNotify.RequestData requestData = request.data;

        requestData.deviceId = deviceId;
        requestData.content.type = type;
        ThirldRingTypeNotify.Response response = (ThirldRingTypeNotify.Response) ApiClient2.getInstance().execute(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Searches the recordings of one channel within a time window, passing the credentials through
     * RequestHelper.encrypt with the device serial as the second argument.
     */
    @Override
    public List<RecordInfo> queryRecordsByDate(RecReqParams params, int searchType, int timeout) throws BusinessException {
        SearchSpecificRecord request = new SearchSpecificRecord();
        SearchSpecificRecord.RequestData requestData = request.data;

        requestData.deviceId = params.getDeviceSn();
        try {
            // User and password both use the same serial argument, and
            // UnsupportedEncodingException from either is caught here so the method signature does
            // not have to declare it.
            requestData.devUser = RequestHelper.encrypt(params.getDevUser(), params.getDeviceSn());
            requestData.devPassword = RequestHelper.encrypt(params.getDevPassword(), params.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestData.searchType = searchType;
        requestData.channel = params.getChannelNum();
        // Playback type selects the event filter of the search
        List<String> event = new ArrayList<>();
        // Worked mapping: type 5 gives ["smdTypeHuman"], 4 gives ["smdTypeVehicle"], 3 gives
        // ["VideoAnalyse"], 1 gives both ["AlarmLocal", "AlarmIPC"] and 2 gives ["VideoMotion"].
        // Any other value, such as 0, sends an empty event list.
        if (params.getPlaybackType() == 5) {
            event.add("smdTypeHuman");
        } else if (params.getPlaybackType() == 4) {
            event.add("smdTypeVehicle");
        } else if (params.getPlaybackType() == 3) {
            event.add("VideoAnalyse");
        } else if (params.getPlaybackType() == 1) {
            event.add("AlarmLocal");
            event.add("AlarmIPC");
        } else if (params.getPlaybackType() == 2) {
            event.add("VideoMotion");
        }
        requestData.event = event;
        // Start and end are formatted with the pattern yyyy-MM-dd HH:mm:ss, so the server receives
        // text timestamps rather than the long values held in params.
        requestData.startTime = TimeUtils.long2String(params.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        requestData.endTime = TimeUtils.long2String(params.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        requestData.count = params.getLimit();
        requestData.object = params.getObject();
        requestData.session = params.getSession();
        // Stream type 1 selects "Main", and every other value, including 0 or 2, selects "Extra1".
        requestData.videoStream = (params.getStreamType() == 1 ? "Main" : "Extra1");
        SearchSpecificRecord.Response response = (SearchSpecificRecord.Response) ApiClient2.getInstance().execute(request, timeout);
        // A result of 0 is treated as a failure, just like a missing response or data block, and
        // all three raise code 9.
        if (response == null || response.data == null || response.data.result == 0L) {
            throw new BusinessException(9);
        } else {
            // RecordConverter receives the request params as well as the server's record list.
            return RecordConverter.toRecordInfoList(response.data.recordList, params);
        }
    }

    @Override
    public boolean setArcUserRole(String userId, String token, String ipAddr, ArcUserBean userBean, int channelId) throws
            BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceAlarmConfig(String userId, String token, String ipAddr, String dur, int aboveAlarmLock, int channelId) throws BusinessException {
        return false;
    }


    @Override
    public List<ArcCardBean> listArcCards(String userAlias, String userPwd, String isAdmin, int channelId) throws BusinessException {
        return null;
    }

    /**
     * Stub answering 0, which a caller cannot distinguish from a real empty count.
     */
    @Override
    public int getVideoCountByChannel(String deviceId, int channel, int index) throws BusinessException {
        return 0;
    }

    @Override
    public int getFaceCount(String devicdId, int index) throws BusinessException {
        return 0;
    }

    /**
     * Queries time zone data for a device and maps the data block to SummerTimeInfo through
     * ResponseMapper.
     */
    @Override
    public SummerTimeInfo getSummerTime(String deviceId, String userId, int timeout) throws BusinessException {
        TimeZoneQueryByDay request = new TimeZoneQueryByDay();
        request.data.deviceId = deviceId;
        TimeZoneQueryByDay.Response response = (TimeZoneQueryByDay.Response) ApiClient2.getInstance().execute(request, timeout);
        // On success the method returns early, so the exception below is reached only when the
        // response or its data is missing.
        if (response != null && response.data != null) {
            return ResponseMapper.toSummerTimeInfo(response.data);
        }
        throw new BusinessException(9);
    }

    @Override
    public VeldeRixModeInfo getVeldeRixMode(String deviceId, int mode, String userName, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<WhiteLightModeElementBean> listWhiteLightModes(String deviceId, String userName, List<String> timeType, int timeout) throws
            BusinessException {
        return null;
    }

    @Override
    public boolean setLightOn(String imsi, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public SolarIpcElectricity getSolarElectricity(Device device, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcPartInfo> listPartsByArea(String deviceSn, String devUserId, String zoneId, int partType) throws BusinessException {
        return null;
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByPart(String deviceSn, String name, List<String> name1, int timeout) throws BusinessException {
        return null;
    }

    /**
     * Batches the latest-alarm query for several devices into one request, with one list element
     * per parameter object, kept in input order.
     */
    @Override
    public List<UniChannelLatestMessageInfo> listChannelMessages(List<UniChannelLatestMessageParams> params, String devId, int timeout) throws
            BusinessException {

        GetDeviceLatestAlarmMessage request = new GetDeviceLatestAlarmMessage();
        ArrayList<GetDeviceLatestAlarmMessage.RequestData.DeviceListElement> deviceList = new ArrayList<>();

        // params must be non-null since it is iterated, and an empty list sends a request with an
        // empty device list.
        for (UniChannelLatestMessageParams param : params) {
            GetDeviceLatestAlarmMessage.RequestData.DeviceListElement element = new GetDeviceLatestAlarmMessage.RequestData
                    .DeviceListElement();
            element.deviceId = param.getDeviceId();
            // Channel ids and AP ids are passed through exactly as each parameter object gives
            // them.
            element.channelIds = param.getChannelIds();
            element.apIds = param.getApIds();
            deviceList.add(element);
        }
        request.data.deviceList = deviceList;
        GetDeviceLatestAlarmMessage.Response response = (GetDeviceLatestAlarmMessage.Response) ApiClient2.getInstance().execute(request, timeout);
        // Only a null response fails, and mapping of its contents is left to ResponseMapper.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toChannelLatestMessageList(response);
        }
    }

    @Override
    public boolean setAudioEnable(String deviceSn, String oldPwd, String newPwd, String ssid, boolean audioEnable, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceEvents(String devId, String token, String ipAddr, String userName, List arcEventBeans, int isRemoteConfig,
                                   String configId, int channelId) throws BusinessException {
        return false;
    }


    @Override
    public List<RecordInfo> queryRecordsByChannel(RecReqParams param, int type, String url, int flag, int position) throws BusinessException {
        return null;
    }

    @Override
    public boolean setVoiceMode(String userId, String source, int type, boolean mode, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public int getDeviceCountByRegion(String deviceSn, String ipAddr, String userId, int timeout) throws BusinessException {
        return 0;
    }

    @Override
    public FaceDBCloudInfo getFaceDbCloud(String deviceId, String channel, String userId, String userName, int dbType) throws BusinessException {
        return null;
    }

    /**
     * Stub answering null without contacting the server.
     */
    @Override
    public AppUpgradeInfoV2 checkAppUpgrade(AppUpgradeParams params) throws BusinessException {
        return null;
    }

    /**
     * Asks the cloud for bind information about a device identified by id, code model, model name
     * and IMEI, then maps the data through ResponseMapper.
     */
    @Override
    public DeviceAddInfo addDeviceByCode(String deviceId, String deviceCodeModel, String deviceModelName, String imeiCode, String requestId, int timeout) throws
            BusinessException {
        // Logs every argument, including requestId and timeout, under the devlog tag before the
        // request is built.
        LogUtil.d("devlog", "userDeviceInfoToBindGet is enter deviceId:" + deviceId + "--deviceCodeModel:" + deviceCodeModel + "--imeiCode:" + imeiCode +
                "--requestId:" + requestId + "--timeout:" + timeout);
        UserDeviceInfoToBindGet request = new UserDeviceInfoToBindGet();
        UserDeviceInfoToBindGet.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.deviceCodeModel = deviceCodeModel;
        requestData.deviceModelName = deviceModelName;
        requestData.imeiCode = imeiCode;
        UserDeviceInfoToBindGet.Response response = (UserDeviceInfoToBindGet.Response) ApiClient2.getInstance().execute(request, timeout);
        // Only a null response raises code 9, and response.data goes to the mapper without a null
        // check here.
        if (response == null) {
            throw new BusinessException(9);
        } else {
            return ResponseMapper.toDeviceAddInfo(response.data);
        }
    }

    @Override
    public boolean setChannelName(String deviceSn, String channelName, int channelNo) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSceneAction(String ipAddr, String imsi, String cert, SceneBeanInfo sceneBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceCertificate(String deviceSn, String user, String pwd, String imeiCode, String guid, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelPlan(String deviceSn, String ipAddr, int channelNo, List<Integer> scheduleList, String token, int channelId,
                                  int timeout) throws BusinessException {
        return false;
    }

    /**
     * Empty, so it returns without touching any cache or the network.
     */
    @Override
    public void resetDeviceCache(DeviceEntity device, String ip, int milTime, int nonce, int imgSize) throws BusinessException {

    }

    /**
     * Sends a PasswordModify request with device id, user name and the old and new passwords, and
     * true means a response with data arrived.
     */
    @Override
    public boolean setCloudRecordEnable(final String deviceId, final String username, final String oldPassword, final String newPassword, final int timeout) throws BusinessException {
        PasswordModify request = new PasswordModify();
        PasswordModify.RequestData requestData = request.data;
        requestData.deviceId = deviceId;
        requestData.username = username;
        requestData.oldPassword = oldPassword;
        requestData.newPassword = newPassword;
        PasswordModify.Response response = (PasswordModify.Response) ApiClient2.getInstance().execute(request, timeout);
        // Both the response and its data are required, and no else branch is needed because the
        // throw ends the method.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public FillLightLightConfigModel getFillLightConfig(String deviceId, String userId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public SceneBeanInfo getSceneInfo(String userId, String token, String devicdId, String sceneId, int channelId) throws BusinessException {
        return null;
    }

    /**
     * Stub answering null instead of a group id string.
     */
    @Override
    public String createDeviceGroup(List<DeviceEntity> deviceList, String deviceName, String str, String devPwd, String source, int index,
                                    int timeout) throws BusinessException {
        return null;
    }

}
