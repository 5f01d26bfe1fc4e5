/*
 * Implements the device-settings cloud API by turning each call into one outgoing request and
 * mapping the reply to a result or a BusinessException. Most methods fill a request's data fields,
 * encode the device user name and password with CredentialEncoder keyed by a device id, send the
 * request with the caller's commandId, and convert the reply through RecordConverter or by copying
 * fields. Some methods go through AccountApiInvoker or CredentialEncoder.sendOpenApiRequest
 * instead of ApiRequestManager, and several hand the call straight to DeviceCommands or
 * DeviceConfigApi. The class keeps no state, so the methods can be called in any order. A null
 * response usually becomes BusinessException(9), but each method treats a missing data payload in
 * its own way.
 */
package device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.ModifyDevicePwdResp;
import com.google.gson.Gson;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeDetails;
import com.telberen.client.api.dclouddms.alarmgateway.ModifySceneModeEnable;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateLightGlobal;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateRoom;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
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
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述: 设备设置相关数据访问实现
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {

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
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        ModifyDevicePwdResp modifyDevicePwdResp = DeviceConfigApi.modifyDevicePassword(deviceId, off, origin);
        if (modifyDevicePwdResp != null && "10000".equals(modifyDevicePwdResp.getCode())) {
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
        GetLightingInfo.Response response = (GetLightingInfo.Response) ApiRequestManager.getInstance().sendRequest(getLightingInfo, channelId);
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
            request.data.devUser = CredentialEncoder.encode(devUser, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        GetSceneModeDetails.Response response = (GetSceneModeDetails.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
                ele.devName = CredentialEncoder.encode(entity.getUserName(), entity.getSN());
                ele.devPassword = CredentialEncoder.encode(entity.getRealPwd(), entity.getSN()); // 密码
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            deviceList.add(ele);
        }
        request.data.deviceList = deviceList;
        SetBatchShareDevice.Response response = (SetBatchShareDevice.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
            request.data.devUser = CredentialEncoder.encode(userName, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = address;
        GetAccessoryStatus.Response response = (GetAccessoryStatus.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        GreyList.Response response = (GreyList.Response) AccountApiInvoker.getInstance().sendRequest(request, commandId);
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
            request.data.devUser = CredentialEncoder.encode(devUser, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        List<Boolean> boolList = new ArrayList<>();
        boolList.add(isEnable);
        request.data.enables = boolList;
        UpdateLightGlobal.Response response = (UpdateLightGlobal.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        RemoteDeviceUpgradeProgressGet.Response response = (RemoteDeviceUpgradeProgressGet.Response) CredentialEncoder.sendOpenApiRequest(request, commandId);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        UpgradeStatusInfo upgradeStatusInfo = new UpgradeStatusInfo();
        upgradeStatusInfo.setPercent(response.data.percent);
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
            request.data.devUser = CredentialEncoder.encode(devUser, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPwd, deviceId);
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
        UpdateRoom.Response response = (UpdateRoom.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        LightTimeSectionInfo timeSectionInfo = DeviceCommands.getLightTimeSection(deviceId, devUser);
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
                p.devUser = CredentialEncoder.encode(deviceReq.getDevUser(), deviceReq.getDeviceId());
                p.devPassword = CredentialEncoder.encode(deviceReq.getDevPassword(), deviceReq.getDeviceId());
                params.add(p);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        request.data.param = params;

        GetListInfo.Response response = (GetListInfo.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
            request.data.devUser = CredentialEncoder.encode(userName, deviceId);
            request.data.devPassword = CredentialEncoder.encode(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetAreaArmModeInfo.Response response = (GetAreaArmModeInfo.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        return DeviceCommands.setAutoEnable(deviceId, "0", devUser, autoEnable);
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
            channel.channelId = channelsElement.getChannelId();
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
        SearchLightTimeSectionSet.Response response = (SearchLightTimeSectionSet.Response) CredentialEncoder.sendOpenApiRequest(request, commandId);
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
        UpgradeAp.Response response = (UpgradeAp.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
            request.data.devUser = CredentialEncoder.encode(devUser, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPassword, deviceId);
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
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        return DeviceCommands.getRingstoneConfig(deviceId, type, otherType);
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
            request.data.devUser = CredentialEncoder.encode(devUser, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.deviceId = deviceId;
        request.data.sceneId = sceneId;
        request.data.enable = isEnable;
        ModifySceneModeEnable.Response response = (ModifySceneModeEnable.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        return DeviceCommands.getWhiteLightDurations(deviceId, String.valueOf(channelId), locationId, idControlLightLevel);
    }

    /**
     * typeId is converted to text for DeviceCommands.getUpgradeInfo, and there is no commandId to
     * pass.
     */
    @Override
    public UpgradeInfo getUpgradeInfoByType(String deviceCode, int typeId) throws BusinessException {
        return DeviceCommands.getUpgradeInfo(deviceCode, String.valueOf(typeId));
    }

    /**
     * Only deviceId, streamenvrInfo and deviceNvrInfo are forwarded, with a fixed false flag.
     * deviceCode, name and commandId are not used.
     */
    @Override
    public boolean setNvrConfig(String deviceId, String deviceCode, String streamenvrInfo, String name, DeviceNvrInfoCommon deviceNvrInfo, int commandId) throws BusinessException {
        return DeviceCommands.setNvrInfo(deviceId, streamenvrInfo, false, deviceNvrInfo);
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
            request.data.devUser = CredentialEncoder.encode(decIp, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devUser, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = decPort;
        request.data.encryption = channelNo;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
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
        GetDeviceSharedInfo.Response response = (GetDeviceSharedInfo.Response) ApiRequestManager.getInstance().sendRequest(request, commandId);
        if (null == response) {
            throw new BusinessException(9);
        }
        return RecordConverter.toDeviceShareInfo(response.data);
    }

}
