/*
 * Implements DeviceCloudApi by copying each call's arguments onto a freshly built request object
 * from the com.telberen client packages. Each request is passed, with the caller's flag, to
 * ApiClient2.d() or UserApiClient.d(), and the reply is turned into a boolean or a mobilecommon
 * entity. Some replies are handed to ResponseMapper or ResponseConverter. No fields are shared
 * between calls, so methods need no set-up and may be called in any order. Most implemented
 * methods treat a null reply or null reply data as failure and throw BusinessException with code
 * 9.
 */
package app.device;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.message.GetUserLatestMessage;
import com.telberen.client.api.dclouduser.oms.GreyList;
import com.telberen.client.api.deviceuseroperate.closeCamera.planQuery;
import com.telberen.client.api.deviceuseroperate.preset.addPreset;
import com.telberen.client.api.deviceuseroperate.ptz.reset;
import com.telberen.client.api.deviceuseroperate.tour.closeTour;
import com.telberen.client.api.share.device.DeviceShareGetPlus;
import com.telberen.client.api.things.ap.ExecuteApUpgrade;
import com.telberen.client.api.things.enable.TransferSetEnable;
import com.telberen.client.api.transfer.alarm.PirRadiusGet;
import com.telberen.client.api.transfer.alarm.PirRadiusSet;
import com.telberen.client.api.transfer.device.AddSound;
import com.telberen.client.api.transfer.device.BellSoundQuery;
import com.telberen.client.api.transfer.device.SearchLightTimeSectionSet;
import com.telberen.client.api.transfer.doorbell.BellMusicConfig;
import com.telberen.client.api.transfer.upgrade.RemoteUpgradePercentGet;
import com.telberen.client.api.user.account.Cancellation;
import com.telberen.client.api.user.account.RegisterV2;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设备云端接口实现：组装云端请求并转换响应结果。
 */
public class CloudApiImpl implements DeviceCloudApi {


    @Override
    public boolean setCloudAuto(String deviceId, String sn, boolean isCloudAuto, int flag) throws BusinessException {

        return false;
    }


    @Override
    public ResultBean setPtzPosition(String devId, int channelId, int index, String action, String name, int flag) throws BusinessException {
        // Builds a closeTour request with devId as sn and channelId as chan. The index, action and
        // name values are copied unchanged, so any validation of action or name has to happen in
        // the caller.
        closeTour api = new closeTour();
        api.data.sn = devId;
        api.data.chan = channelId;
        api.data.index = index;
        api.data.action = action;
        api.data.name = name;
        // The flag is handed on untouched with the request to ApiClient2.d().g. The method adds no
        // retry or fallback of its own.
        closeTour.Response response = ApiClient2.d().g(api, flag);
        // Success needs both a reply and reply data. The ResultBean still copies code and desc
        // from the top-level response, not from response.data. A caller therefore sees the
        // envelope's code even though data was required to be present.
        if (response != null && response.data != null) {
            ResultBean result = new ResultBean();
            result.setCode(response.getCode());
            result.setDesc(response.getDesc());
            return result;
        }
        // Every other outcome, including a null reply, becomes BusinessException code 9. This
        // method therefore never returns null.
        throw new BusinessException(9);
    }

    @Override
    public boolean setCloudEncrypt(String deviceUuid, String deviceSn, String channelId, boolean isEncrypt, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setCruiseSpeed(String deviceUuid, String deviceSn, int cruiseSpeed, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setLinkageState(String deviceId, int index, int flag) throws BusinessException {
            // Only deviceId and content.index are filled in on the BellMusicConfig request. Every
            // other request field stays as the constructor left it.
            BellMusicConfig api = new BellMusicConfig();
            api.data.deviceId = deviceId;
            api.data.content.index = index;
            BellMusicConfig.Response  response= ApiClient2.d().g(api, flag);
            // No field of the reply is read. A non-null reply with non-null data is the whole
            // success test, and true is the only value ever returned.
            if (response != null && response.data != null) {
                return true;
            }
        throw new BusinessException(9);
    }

    @Override
    public boolean setPtzAuto(String deviceId, String deviceSn, int channelId, String autoMode, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setUploadEnable(String deviceId, String apId, String packageUrl, int flags) throws BusinessException {
        // The ExecuteApUpgrade request carries deviceId, apId and packageUrl exactly as given. The
        // flags argument is passed along with it.
        ExecuteApUpgrade api = new ExecuteApUpgrade();
        api.data.deviceId = deviceId;
        api.data.apId = apId;
        api.data.packageUrl = packageUrl;
        ExecuteApUpgrade.Response response = ApiClient2.d().g(api, flags);
        // Unlike the sibling setters, only the reply object itself is checked, and response.data
        // may be null. A null reply yields false here instead of an exception, so callers must
        // check the boolean.
        if (response != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setRoomConfig(String deviceUuid, String deviceSn, String action, String areaName, String roomName, String extend, int flag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPartAuthorize(String deviceUuid, String deviceSn, String action, String token, ArcPartInfo tempZoneInfo, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setArcPartDelay(String deviceId, String sn, String cmd, String partId, ArcPartInfo info, int flag) throws BusinessException {

        return false;
    }


    @Override
    public boolean setRingtoneEnable(String deviceUuid, String deviceSn, String ringFileName, String name, boolean pirRingId, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setFaceConfig(String sn, String enable, int groupId, String channelId, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setAccountTags(String action, String tags, List<String> users) throws BusinessException {

        return false;
    }

    @Override
    public boolean setBindChannels(DeviceEntity info, String id, String name, String state, List<String> itemsByCondition, List<Integer> originSeqs, int flag) throws BusinessException {

        return false;
    }

    
    @Override
    public boolean setSparseChannelState(final String deviceId, int radius, final SparseBooleanArray sboolArray, final int flag) throws BusinessException {
        PirRadiusSet api = new PirRadiusSet();
        // The SparseBooleanArray is flattened into shaped-enable elements, one per stored key. The
        // order follows keyAt, which runs in ascending key order.
        List<PirRadiusSet.RequestData.Content.ShapedEnableElement> alryShapedEnable = new ArrayList<>();
        for (int i = 0; i < sboolArray.size(); i++) {
            PirRadiusSet.RequestData.Content.ShapedEnableElement item = new PirRadiusSet.RequestData.Content.ShapedEnableElement();
            // Each key becomes index and each value becomes the string on or off. For example,
            // keys {0: true, 3: false} produce [{index 0, enable on}, {index 3, enable off}].
            item.index = sboolArray.keyAt(i);
            item.enable = sboolArray.valueAt(i) ? "on" : "off";
            alryShapedEnable.add(item);
        }
        // An empty array still sends an empty list rather than null. Radius is forwarded with no
        // range check in this method.
        api.data.deviceId = deviceId;
        api.data.content.radius = radius;
        api.data.content.shapedEnable = alryShapedEnable;
        // The request goes out only after the whole list is built. Any failure therefore affects
        // the entire radius and shape update at once, never part of it.
        PirRadiusSet.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setChannelAudio(String action, String content, String subType, String value, int flag) throws BusinessException {

        return false;
    }

    
    
    
    
    @Override
    public boolean setMessageRecord(int accountType, String accountName, int msgType) throws BusinessException {

        return false;
    }


    
    
    @Override
    public boolean setSecurityPassword(String deviceUuid, String name, String searchInfo, String state, int type, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setHeartbeat(String deviceUuid, int lightId) throws BusinessException {

        return false;
    }

    @Override
    public boolean setMessageFilter(String token, String deviceUuid, String deviceName, String messageType,
                                    String operateType, String extend, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setPartShare(String deviceUuid, String senderName, String inviteUserName, List<AreaRoomBean> rooms, AlarmPartEntity regionInfo, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setVideoEncoding(String deviceUuid, String cmdId, String channelId, final boolean enable, final int flags) throws BusinessException {

        return false;
    }

    @Override
    public ArcManuTestBean runManuTest(String deviceSn, String deviceUuid, String action, final int token, final int zoneNo, int flag) throws BusinessException {


        return null;

    }

    @Override
    public boolean setLinkageVeldeRix(String deviceUuid, int msgType, List<LinkageVeldeRixParamBean> linkageItems, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setDoorAccessConfig(String unique, String code, long startTime, String pwd, String flag, String serial,
                                       String message, final long timeout, final boolean step, final String device, final int sensorId) throws BusinessException {

        return false;
    }

    @Override
    public boolean setNvrRecording(String deviceUuid, String deviceSn, String userId, DeviceNvrInfoCommon nvrConfig, int flag) throws BusinessException {

        return false;
    }

    @Override
    public boolean setNvrConfig(String deviceUuid, String deviceSn, String userId,
                                final String subType, DeviceNvrInfoCommon deviceNvrInfoCommon, final int flag) throws BusinessException {
        return false;
    }

    @Override
    public boolean setNetworkMode(String deviceId, String channelId, String type, boolean enable, int flag) throws BusinessException {
        TransferSetEnable api = new TransferSetEnable();
        api.data.deviceId = deviceId;
        // The channelId field is filled only when the argument is non-empty. A null or empty
        // channelId leaves the request field as constructed instead of sending an empty string.
        if (!TextUtils.isEmpty(channelId)) {
            api.data.channelId = channelId;
        }
        api.data.type = type;
        // The boolean is encoded as the strings on and off, the same convention used for the PIR
        // shaped-enable entries above.
        api.data.enable = enable ? "on" : "off";
        TransferSetEnable.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLightTimeWindow(String deviceId, LightTimeSectionInfo lightTimeInfo, int mflags) throws BusinessException {
        SearchLightTimeSectionSet api = new SearchLightTimeSectionSet();
        // The nested channel and rule structure of LightTimeSectionInfo is copied one to one into
        // the request's own element classes. No sorting, merging or filtering takes place.
        List<SearchLightTimeSectionSet.RequestData.Content.ChannelsElement> channels = new ArrayList<>();
        api.data.deviceId = deviceId;
        // getChannels() must not return null, and neither may any channel's getRules(). A null
        // list makes the for-each throw NullPointerException before any request is sent.
        for (ChannelsElement channelsElement : lightTimeInfo.getChannels()) {
            SearchLightTimeSectionSet.RequestData.Content.ChannelsElement channel = new SearchLightTimeSectionSet.RequestData.Content.ChannelsElement();
            channel.channelId = channelsElement.getChannelId();
            List<SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement> rules = new ArrayList<>();
            // Each TimeSlice keeps its beginTime, endTime and period values without conversion.
            // For example, a channel holding two slices becomes one channel element with two
            // rules, in the same order.
            for (TimeSlice rule : channelsElement.getRules()) {
                SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement cloudRule = new SearchLightTimeSectionSet.RequestData.Content.ChannelsElement.RulesElement();
                cloudRule.beginTime = rule.getBeginTime();
                cloudRule.endTime = rule.getEndTime();
                cloudRule.period = rule.getPeriod();
                rules.add(cloudRule);
            }
            channel.rules = rules;
            channels.add(channel);
        }
        // The channel list is attached only after every channel has been converted. An empty
        // channel list is still sent as an empty list.
        api.data.content.channels = channels;
        SearchLightTimeSectionSet.Response response = ApiClient2.d().g(api, mflags);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public AccountCancellationInfo cancelAccount(UniAccountUniversalInfo accountInfo, int mflags) throws BusinessException {
        Cancellation api = new Cancellation();
        // The request type is read from the type field of getAccountType(), so the account type
        // must be set on accountInfo before this call.
        api.data.type = accountInfo.getAccountType().type;
        api.data.account = accountInfo.getAccount();
        api.data.validCode = accountInfo.getValideCode();
        // The area code is attached only when non-empty. Accounts without an area code therefore
        // leave that request field unset.
        if (!TextUtils.isEmpty(accountInfo.getAreaCode())) {
            api.data.areaCode = accountInfo.getAreaCode();
        }
        Cancellation.Response response = ApiClient2.d().g(api, mflags);
        if (response != null && response.data != null) {
            // The reply's bHaveBindDev and bOpenUser flags are copied into hasBindDev and
            // openPlatformUser. These are the only two values the caller receives.
            AccountCancellationInfo info=new AccountCancellationInfo();
            info.setHasBindDev(response.data.bHaveBindDev);
            info.setOpenPlatformUser(response.data.bOpenUser);
            return  info;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean updateAccountPassword(UniAccountUniversalInfo accountInfo, String areaCode, int mflags) throws BusinessException {
        // This call builds a RegisterV2 request and sends it through UserApiClient instead of
        // ApiClient2. The area code it carries comes from accountInfo, not from the areaCode
        // argument.
        RegisterV2 api = new RegisterV2();
        api.data.type = accountInfo.getAccountType().type;
        api.data.account = accountInfo.getAccount();
        api.data.validCode = accountInfo.getValideCode();
        api.data.password = accountInfo.getPassword();
        api.data.country = accountInfo.getCountry();
        // Unlike cancelAccount, areaCode is assigned even when it is null or empty.
        api.data.areaCode = accountInfo.getAreaCode();
        RegisterV2.Response response = UserApiClient.d().g(api, mflags);
        // Only a non-null reply is required; response.data is not examined. Any non-null reply
        // counts as success.
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CollectionResultBean collectPresetResult(String deviceId, String name, String url, int chan, Boolean result, int mflags) throws BusinessException {
        // The preset request addresses the device by deviceId as sn and carries name, url and
        // channel. The index is filled in next.
        addPreset api = new addPreset();
        api.data.sn = deviceId;
        api.data.name = name;
        api.data.url = url;
        api.data.chan = chan;
        // -1 lets the device pick the preset index
        api.data.index = -1;
            // This call uses ApiClient2.d().f, whereas every other request here goes through g.
            addPreset.Response response = ApiClient2.d().f(api, mflags);

            // Code and index are both read from response.data. By contrast, setPtzPosition and
            // setChannelPresets take their code from the response envelope. The index in the
            // returned bean is whatever the reply reports.
            if (response != null && response.data != null) {
                CollectionResultBean collectionResult = new CollectionResultBean();
                collectionResult.setCode(response.data.code);
                collectionResult.setIndex(response.data.index);
                return collectionResult;
            }
            throw new BusinessException(9);

    }

    @Override
    public ResultBean setChannelPresets(String deviceId, List<Integer> list, int mflags) throws BusinessException {
        // The reset request receives deviceId as sn and the caller's list reference as chans.
        // Changing that list before the call returns would change what is sent.
        reset api = new reset();
        api.data.sn= deviceId;
        api.data.chans=list;
            reset.Response response = ApiClient2.d().g(api, mflags);
            // Success and result mapping match setPtzPosition. Non-null data is required, and code
            // and desc are copied from the response envelope.
            if (response != null && response.data != null) {
                ResultBean result = new ResultBean();
                result.setCode(response.getCode());
                result.setDesc(response.getDesc());
                return result;
            }
            throw new BusinessException(9);


    }

    @Override
    public HashMap<String, UniPushCenterMessageInfo> listPushCenterMessages(List<String> typeList, int mflags) throws BusinessException {
        // The type list becomes msgType on the request, which is sent through UserApiClient.
        GetUserLatestMessage api = new GetUserLatestMessage();
        api.data.msgType=typeList;
        GetUserLatestMessage.Response response = UserApiClient.d().g(api, mflags);
        // Only the reply itself is null-checked here. The full response, not response.data, is
        // handed to ResponseMapper.F, and its map is returned as is.
        if (response != null) {
            return ResponseMapper.F(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public ArrayList<DoorAccessCardRecordMessage> listDoorRecordsByTime(String sn, String guid, String subType, String value, long timeoutTimeInMsec, int mflags) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> devices, int flags) throws BusinessException {
        return null;
    }

    @Override
    public List<Integer> listDeviceChannels(String deviceId, int flags) throws BusinessException {
        return null;
    }

    @Override
    public List<ArcUserBean> listArcUsers(DeviceEntity entity, int flags) throws BusinessException {
        return null;
    }

    @Override
    public String getOtaUrl(String guid, String subType, int mflags) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceRtsp(String deviceGuid, String guid, int userId, boolean enable,int flags) throws BusinessException {
        return false;
    }

    @Override
    public SystemCheckInfo getSystemCheck(String sn, String guid, String subType, int mflags) throws BusinessException {
        return null;
    }

    @Override
    public ArcGetAccessoryStatus getAccessoryStatus(String libId, String deviceId, String sceneId, String name,int mflags) throws BusinessException {
        return null;
    }

    @Override
    public String getDeviceIdByCode(final String devBarcode, final int tokenType) throws BusinessException {

        return devBarcode;
    }

    @Override
    public List<GreyReleaseBean> listGreyReleases(String countryCode, String deviceUuid, List<String> functionCodes, int flag) throws BusinessException {
        // Only countryCode and functionCodes are placed on the GreyList request, which is sent
        // through UserApiClient.
        GreyList api = new GreyList();
        api.data.countryCode = countryCode;
        api.data.functionCodes = functionCodes;

        GreyList.Response response = UserApiClient.d().g(api, flag);
        // A null reply or null data returns null instead of throwing. Callers of this method must
        // therefore handle a null list.
        if (response != null && response.data != null) {
            // Only the result member of the reply data is handed to ResponseConverter.G0.
            return ResponseConverter.G0(response.data.result);
        }
        return null;
    }

    @Override
    public DeviceNetworkInfo getDeviceNetwork(String channelId, final boolean bUpdate, final int routerConfig) throws BusinessException {

        return null;
    }

    @Override
    public List<WhiteLightDurationElementBean> listWhiteLightDurations(String deviceGuid, int duration, String deviceSn, List<String> absolutTimeList,int flags) throws BusinessException {
        return null;
    }

    @Override
    public DeviceShareInfo getDeviceShareInfo(String deviceGuid, String deviceSn, int flag) throws BusinessException {
        DeviceShareGetPlus api = new DeviceShareGetPlus();
        // deviceSn is written into the request's channelId field and deviceGuid into deviceId. The
        // parameter names and the request fields do not line up.
        api.data.channelId = deviceSn;
        api.data.deviceId = deviceGuid;
        DeviceShareGetPlus.Response response = ApiClient2.d().g(api, flag);
        // Once data is present, the reply data alone is passed to ResponseMapper.k, and its value
        // is returned.
        if (response != null && response.data != null) {
            return ResponseMapper.k(response.data);
        }
        throw new BusinessException(9);

    }

    @Override
    public UpgradeInfo getUpgradeInfoByType(String deviceType, final int bUpdate) throws BusinessException {

        return null;
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatusByName(String deviceId, String sn, int updType) throws BusinessException {
        // deviceId sits at the top level of the request, while sn goes inside content.
        RemoteUpgradePercentGet api = new RemoteUpgradePercentGet();
        api.data.deviceId = deviceId;
        api.data.content.sn = sn;
        // updType is passed in the position where the other methods pass their flag argument.
        RemoteUpgradePercentGet.Response response = ApiClient2.d().g(api, updType);
        if (response != null && response.data != null) {
            // Percent and status are copied straight from the reply data, with no scaling or
            // mapping of status values.
            UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
            upgradeStatusInfo.setPercent(response.data.percent);
            upgradeStatusInfo.setStatus(response.data.status);
            return upgradeStatusInfo;
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean uploadRing(final String deviceId, String chan, UploadRingRequest params, int flag) throws BusinessException {
        // Name, ring type and url come directly from params.
        AddSound api = new AddSound();
        api.data.deviceId = deviceId;
        api.data.content.name = params.getName();
        api.data.content.type = params.getRingType();
        api.data.content.url = params.getUrl();
        // relateType is sent as the string returned by getRelateType().name(). A null relate type
        // therefore throws NullPointerException before the request goes out.
        api.data.content.relateType = params.getRelateType().name();
        // Only a non-empty chan adds sn and chan to the content, and sn is filled with deviceId.
        // Otherwise the sound is sent with just the device-level fields.
        if (!TextUtils.isEmpty(chan)) {
            api.data.content.sn = deviceId;
            api.data.content.chan = chan;
        }
        AddSound.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {
            return true;

        }
        throw new BusinessException(9);
    }

    @Override
    public String createShareLink(String uri, String strQueryUri, String uuidArray, String uuid, List<ShareInfo> sharedUserList, int contexts) throws BusinessException {
        return "";
    }

    @Override
    public RingstoneConfig getRingtoneConfig(String deviceId, String chan, String relateType, int flag) throws BusinessException {
        // The query carries deviceId and relateType. It is narrowed to a channel in the same way
        // as uploadRing.
        BellSoundQuery api = new BellSoundQuery();
        api.data.deviceId = deviceId;
        api.data.content.relateType = relateType;
        // A non-empty chan adds deviceId as sn plus the chan value. An empty or null chan leaves
        // both fields unset.
        if (!TextUtils.isEmpty(chan)) {
            api.data.content.sn = deviceId;
            api.data.content.chan = chan;
        }
        BellSoundQuery.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {
            // An anonymous Gson TypeToken subclass captures RingstoneConfig as a reflective Type.
            // That Type is passed with response.data to ResponseMapper.h, and the returned Object
            // is cast back to RingstoneConfig.
            RingstoneConfig ringstoneConfig = (RingstoneConfig) ResponseMapper.h(response.data, new TypeToken<RingstoneConfig>() {
            }.getType());
            return ringstoneConfig;
        }
        throw new BusinessException(9);
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSection(String sn, String chan, int flag) throws BusinessException {
        // The planQuery request is addressed by sn and chan, both passed through exactly as given.
        planQuery api = new planQuery();
        api.data.sn = sn;
        api.data.chan = chan;
        planQuery.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {

            // Data is required to be present, yet the whole response, not its data, is passed to
            // ResponseConverter.D.
            return ResponseConverter.D(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public List<RecordInfo> listRecordInfos(RecReqParams params, String deviceId, int channelIndex, String recordType, int count, int flag) throws BusinessException {
        return null;
    }

    @Override
    public UPnPResult getUpnpResult(String deviceId, String sn, String channelId, int flag) throws BusinessException {
        return null;
    }

    @Override
    public PIRAreaInfo getPirAreaInfo(String deviceId, int flag) throws BusinessException {
        // Only deviceId is sent. The reply is required to carry data before the full response is
        // passed to ResponseMapper.l.
        PirRadiusGet api = new PirRadiusGet();
        api.data.deviceId = deviceId;
        PirRadiusGet.Response response = ApiClient2.d().g(api, flag);
        if (response != null && response.data != null) {
            return ResponseMapper.l(response);
        }
        throw new BusinessException(9);
    }

    @Override
    public List<ShowEngineerRankBean> listEngineerRanks(String type, int flag) throws BusinessException {
        return null;
    }


    @Override
    public String getAccountSign(UniAccountUniversalInfo accountInfo) throws BusinessException {
        // Register information is fetched by area code and account through DeviceConfigApi.u0, not
        // through either request client used elsewhere here.
        GetRegisterInfoResp registerStatus = DeviceConfigApi.u0(accountInfo.getAreaCode(), accountInfo.getAccount());
        // There are three outcomes. A null reply throws BusinessException code 9. A reply with no
        // data, or with a null or empty product, returns an empty string. Otherwise the product
        // string is returned.
        if (registerStatus != null) {
            // TextUtils.isEmpty treats null and an empty string alike, so both fall through to the
            // empty-string branch.
            if (registerStatus.getData() != null && !TextUtils.isEmpty(registerStatus.getData().getProduct())) {
                return registerStatus.getData().getProduct();
            } else {
                return "";
            }
        } else {
            throw new BusinessException(9);
        }
    }

}
