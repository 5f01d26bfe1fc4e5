/*
 * Implements DeviceCloudApi by turning each call into one typed request object, filling its data
 * fields from the arguments, and handing it with the caller's timeout to ApiClient2.d().g (or, for
 * account binding, to UserApiClient.d().g). The server request each method sends is fixed by the
 * request class it builds, not by the method's name. A null response, and for most methods a null
 * data payload, is reported as BusinessException with code 9, so callers get either a usable
 * result or an exception. The class keeps no state of its own. clearSession and logDeviceEvent
 * instead change host and auth settings on the shared clients that the request methods also call
 * into.
 */
package app.device;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp;
import com.telberen.client.api.cloud.message.DeleteApAlarmMessageByTime;
import com.telberen.client.api.device.ability.AbilityEnableConfig;
import com.telberen.client.api.device.manager.DeviceNameModify;
import com.telberen.client.api.device.manager.UserDeviceUnbind;
import com.telberen.client.api.share.device.ShareDeviceDelete;
import com.telberen.client.api.things.media.SecretKeyVerify;
import com.telberen.client.api.transfer.doorbell.BellMusicConfig;
import com.telberen.client.api.transfer.doorbell.ThirdRingTypeQuery;
import com.telberen.client.api.transfer.wifi.WifiCheckAddrGet;
import com.telberen.client.api.user.account.ForgetPassword;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.retrofitlib.api.ApiClient;
import com.open.opensdk.LCOpenSDK_Api;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no fields, so one instance can serve any number of callers; the only shared state it
 * touches lives in ApiClient2.d(), LCOpenSDK_Api, ApiClient and AppManager2.
 */
public class CloudApiImpl implements DeviceCloudApi {

    @Override
    public boolean updateAbilityStatus(String deviceId, String channelId, AbilityStatusInfo abilityStatusInfo, int timeOut) throws BusinessException {
        // A null info returns false without a request, which is the only way this method returns
        // false; every other outcome is true or an exception.
        if(abilityStatusInfo == null) {
            return false;
        }

        AbilityEnableConfig abilityEnableConfig = new AbilityEnableConfig();
        abilityEnableConfig.data.deviceId = deviceId;

        // TextUtils.isEmpty treats both null and "" as empty, so either selects the device-level
        // branch.
        if(TextUtils.isEmpty(channelId)) {
            List<AbilityEnableConfig.RequestData.DeviceElement> devices;
            devices = new ArrayList<AbilityEnableConfig.RequestData.DeviceElement>();
            // Each map entry becomes one element, with the key as type and the value as enable,
            // e.g. {"motion":"on"} gives one element with type "motion" and enable "on".
            HashMap<String, String> deviceStatusMap = abilityStatusInfo.getDeviceMap();

            // A null device map still yields an empty, non-null device list on the request rather
            // than leaving the field unset.
            if(deviceStatusMap != null) {
                for(String type : deviceStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.DeviceElement deviceStatus = new AbilityEnableConfig.RequestData.DeviceElement();
                    deviceStatus.type = type;
                    deviceStatus.enable = deviceStatusMap.get(type);
                    devices.add(deviceStatus);
                }
            }
            abilityEnableConfig.data.device = devices;
        }
        else if("-1".equals(channelId)) {
            // "-1" means every channel gets its own element
            List<AbilityEnableConfig.RequestData.ChannelsElement> channels = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement>();
            // Unlike the device map, the channel array and each map inside it are used without a
            // null check, so a null there throws NullPointerException before any request is made.
            SparseArray<HashMap<String, String>> channelStatusArray = abilityStatusInfo.getChannelArray();
            // SparseArray walks its keys in ascending order, so channel elements are sent sorted
            // by channel id. For example, {0:{"light":"off"}, 2:{"motion":"on"}} gives two
            // elements, channel 0 and channel 2, each with one detail.
            for(int i = 0; i < channelStatusArray.size(); i++) {
                AbilityEnableConfig.RequestData.ChannelsElement channel = new AbilityEnableConfig.RequestData.ChannelsElement();
                List<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement> channelStatus = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement>();
                HashMap<String, String> channelStatusMap = channelStatusArray.valueAt(i);

                for(String type : channelStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.ChannelsElement.DetailElement detail = new AbilityEnableConfig.RequestData.ChannelsElement.DetailElement();
                    detail.type = type;
                    detail.enable = channelStatusMap.get(type);
                    channelStatus.add(detail);
                }
                // The id comes from keyAt(i), the SparseArray key, not from the position i; sparse
                // keys such as 0 and 2 keep their gaps.
                channel.channelId = channelStatusArray.keyAt(i);
                channel.detail = channelStatus;
                channels.add(channel);
            }
            abilityEnableConfig.data.channels = channels;
        }
        else {
            List<AbilityEnableConfig.RequestData.ChannelsElement> channels = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement>();
            // One ChannelsElement is created before the loop and reassigned on each pass, so the
            // list always holds exactly one element whatever the size of the array.
            AbilityEnableConfig.RequestData.ChannelsElement channel = new AbilityEnableConfig.RequestData.ChannelsElement();

            SparseArray<HashMap<String, String>> channelStatusArray = abilityStatusInfo.getChannelArray();
            for(int i = 0; i < channelStatusArray.size(); i++) {
                List<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement> channelStatus = new ArrayList<AbilityEnableConfig.RequestData.ChannelsElement.DetailElement>();
                HashMap<String, String> channelStatusMap = channelStatusArray.valueAt(i);
                for(String type : channelStatusMap.keySet()) {
                    AbilityEnableConfig.RequestData.ChannelsElement.DetailElement detail = new AbilityEnableConfig.RequestData.ChannelsElement.DetailElement();
                    detail.type = type;
                    detail.enable = channelStatusMap.get(type);
                    channelStatus.add(detail);
                }
                channel.channelId = channelStatusArray.keyAt(i);
                channel.detail = channelStatus;
            }
            // The element is added even when the array is empty, in which case it goes out with
            // its fields never assigned here.
            channels.add(channel);
            abilityEnableConfig.data.channels = channels;
        }
        AbilityEnableConfig.Response response = ApiClient2.d().g(abilityEnableConfig, timeOut);
        // A response without data counts as failure here, just as a missing response does.
        if(null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public SceneBeanInfo createScene(String deviceId, String channelId, String name, String type, int linkageType, ArcPartInfo partInfo, IndexInfo indexInfo, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public TimeZoneEntity getTimeZone(String timeZone) {
        return null;
    }

    @Override
    public int queryUserCount(String deviceId, int timeOut) throws BusinessException {
        ThirdRingTypeQuery thirdRingTypeQuery = new ThirdRingTypeQuery();
        thirdRingTypeQuery.data.deviceId = deviceId;
        ThirdRingTypeQuery.Response response = ApiClient2.d().g(thirdRingTypeQuery, timeOut);
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.type;
    }

    @Override
    public boolean setSharedFlag(String deviceId, String channelId, String account, String permission, boolean shared, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean modifyDeviceInfo(String deviceId, String deviceModuleName, String channelName, String puid, boolean isStandBy, String version, String category, String largeCategory, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public String fetchTokenInfo(String brandPlatId, String wifiMac, String requestUrl) throws BusinessException {
        return null;
    }

    @Override
    public int queryCountInfo(String brandPlatId, String wifiMac, String countryCode, String betaFlag, int nationalCode) throws BusinessException {
        return 0;
    }

    @Override
    public ArcWiredNetWorkBean getWiredNetwork(String territory, String channelId, String language, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean setAlarmState(String ip, String  protocol, String currentChallenge, String existing, String nonce, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public void clearSession(String siteUrl) {
        try {
            URL url = new URL(siteUrl);
            // HTTPS is chosen only for the exact protocol "https"; any other scheme passes false
            // to the clients below.
            boolean isHttps = url.getProtocol().equals("https");

            // ApiClient2 and LCOpenSDK_Api both get the bare host with AppManager2.e().D5()
            // appended after a colon, so any path or port written in siteUrl is dropped for these
            // two.
            ApiClient2.d().setHost(url.getHost() + ":" +  AppManager2.e().D5(), isHttps);
            LCOpenSDK_Api.setHost(url.getHost() + ":" +  AppManager2.e().D5(), isHttps);

            // ApiClient is re-initialised with the full siteUrl, scheme and path included, plus
            // the same colon suffix. The three clients therefore receive differently built strings
            // from the same input.
            ApiClient.getInstance().reInitNet(siteUrl + ":" +  AppManager2.e().D5());

            // Called only after all three clients have been given the new host, so the clients
            // already hold it when this call runs.
            AppManager2.k().hi();

        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public String buildStreamUrl(DeviceStreamConfigReq configReq, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean submitPermissionApply(long applyId, String serialNo, long applyTime, String description, int length, long deadlineTime, int shareId, List<ApplyPermissionBean> permissions, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSwitch(String deviceId, String sn, boolean switchStatus, String cmd, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public ArrayList<ArcTimeDefenceBean> listTimeDefence(String deviceId, String sn, String startDate, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public String queryAccessToken(String sn, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public ResultBean sendCommand(String sn, int timeOut, int timeInterval) throws BusinessException {
        return null;
    }

    @Override
    public boolean setRecordEnable(String recordTypeStr, String recordPackTime, int channelId, boolean isRecord, boolean isTimeRecord, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkAccountExist(String username, String usertype) throws BusinessException {
        return false;
    }

    @Override
    public boolean updateAlarmSwitch(String hostName, String userName, String ip, boolean isEnabled, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public UPnPResult getUpnpResult(String deviceId) throws BusinessException {
        return null;
    }

    @Override
    public boolean setPortMapping(String deviceId, String serviceId, int type, int externalPort, int internalPort) throws BusinessException {
        return false;
    }

    @Override
    public String encodeParam(String value, String charset) throws UnsupportedEncodingException {
        return "";
    }

    @Override
    public boolean setVideoQuality(String host, String port, int quality, int channelId, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean bindAccount(String deviceId, String code, String deviceType, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceName(DeviceEntity deviceEntity, String passwd, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public Pair<List<AreaCodeBean>, List<String>> getAreaCodeList() {
        GetCountriesResp resp = DeviceConfigApi.T();
        List<AreaCodeBean> areaList = new ArrayList<AreaCodeBean>();
        List<String> hotList = new ArrayList<String>();

        if (resp != null && resp.data != null && resp.data.getResults() != null) {
            for (GetCountriesResp.DataBean.ResultsBean result : resp.data.getResults()) {
                String initial = "";
                // A null or empty section title is replaced by the initial empty string, so the
                // header entry is never built from null.
                if(!TextUtils.isEmpty(result.sectionTitle)) {
                    initial = result.sectionTitle;
                }
                // Header rows are told apart from country rows by the "-1" in the last argument,
                // the position where country rows carry their dialing code.
                AreaCodeBean areaCodeInitial = new AreaCodeBean(initial, "", "", "", "-1");
                areaList.add(areaCodeInitial);
                // The country list of a section is iterated without a null check, so a section
                // whose list is null throws NullPointerException.
                for (GetCountriesResp.DataBean.ResultsBean.CountryListBean code : result.getCountryList()) {
                    // Countries lacking a short or full name are skipped entirely and cannot reach
                    // the hot list. For example, a section "A" with two countries, one without a
                    // full name, adds the header plus one country row.
                    if(TextUtils.isEmpty(code.getShortName()) || TextUtils.isEmpty(code.getFullName())){
                        continue;
                    }

                    String code_num = "";
                    // A null dialing code is replaced by the empty initial value, so the country
                    // row never gets null in that position.
                    if(!TextUtils.isEmpty(code.getInternationalDialingCode())){
                        code_num = code.getInternationalDialingCode();
                    }
                    AreaCodeBean areaCode = new AreaCodeBean(code.getShortName(), code.getFullName(), code.getFormat(), code.getIsDCloud(), code_num);
                    areaList.add(areaCode);
                    // The flag is compared as text ignoring case, so "true" and "TRUE" both count;
                    // a null flag throws here because equalsIgnoreCase is called on it.
                    if (code.getIsShow().equalsIgnoreCase("true")) {
                        hotList.add(code.getShortName());
                    }
                }
            }
        }

        return new Pair<List<AreaCodeBean>, List<String>>(areaList, hotList);
    }

    @Override
    public boolean verifyPhoneCode(String deviceId, String channelId, String deleteCloudRecords, int timeOut) throws BusinessException {
        UserDeviceUnbind userDeviceUnbind = new UserDeviceUnbind();
        userDeviceUnbind.data.deviceId = deviceId;
        userDeviceUnbind.data.deleteCloudRecords = deleteCloudRecords;
        // Fixed value: callers cannot choose how alarms are handled through this method.
        userDeviceUnbind.data.deleteCloudAlarms = "retain";
        UserDeviceUnbind.Response response = ApiClient2.d().g(userDeviceUnbind, timeOut);
        // Returns true only when both the response and its data are present.
        if(response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<VTOLock> listVtoLocks(int index, String sn, String password, String pwdType, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean uploadSiaProtocol(String sn, List<ArcSIAProtocolBean> protocols, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAutoUpgrade(String brandCode, String serialNo, String version, boolean force, boolean supportLowPower, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPushConfig(String sn, String systemType, String moduleName, String appId, String tokenStr, boolean enabled, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public DoorAccessStatus getDoorAccessStatus(String sn, String channelId, String doorCode, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean saveSiaProtocolList(String categoryCode, String locationCode, String channelName, List<ArcSIAProtocolBean> list, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public ColorTempInfo getColorTemp(String sn, String channelId, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public ArrayList<ArcPhoneBean> listPhoneBeans(String sn, String psw, String channelCode, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean addPartConfig(String modelType, String zoneId, String partId, String partName, ArcPartInfo arcPartInfo, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean removeDeviceEntity(DeviceEntity deviceEntity, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setOtaAuto(String traceId, String idx, String enable, boolean needReboot, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceMuted(String deviceId, String apId, String beginTime, String endTime, int timeOut) throws BusinessException {
        DeleteApAlarmMessageByTime deleteApAlarmMessageByTime = new DeleteApAlarmMessageByTime();

        deleteApAlarmMessageByTime.data.apId = apId;
        deleteApAlarmMessageByTime.data.deviceId = deviceId;
        deleteApAlarmMessageByTime.data.beginTime = beginTime;
        deleteApAlarmMessageByTime.data.endTime = endTime;

        DeleteApAlarmMessageByTime.Response deleteApAlarmMessageByTimeResp = ApiClient2.d().g(deleteApAlarmMessageByTime, timeOut);
        // Only a missing response fails; a response whose data is null still returns true, unlike
        // the methods that also check data.
        if(deleteApAlarmMessageByTimeResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public ArcMusicRes getMusicRes(String sn, String channelId, String resType, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public void resetDeviceState(String sn, String channelId, String macAddr, int timeOut) throws BusinessException {

    }

    @Override
    public boolean shareDevice(String deviceId, String channelId, List<ShareInfo> shareInfos, int timeOut) throws BusinessException {
        ShareDeviceDelete shareDeviceDelete = new ShareDeviceDelete();
        shareDeviceDelete.data.deviceId = deviceId;
        // An empty or null channelId leaves the channel field unset, so the request then carries
        // only the device id.
        if(!TextUtils.isEmpty(channelId)) {
            shareDeviceDelete.data.channelId = channelId;
        }

        // A null or empty list leaves shareInfos unset instead of sending an empty list. Each
        // non-empty list keeps the caller's order, one element per entry.
        if(shareInfos != null && !shareInfos.isEmpty()) {
            List<ShareDeviceDelete.RequestData.ShareInfosElement> shareInfoList = new ArrayList<ShareDeviceDelete.RequestData.ShareInfosElement>();
            for(ShareInfo shareInfo : shareInfos) {
                ShareDeviceDelete.RequestData.ShareInfosElement shareInfoElement = new ShareDeviceDelete.RequestData.ShareInfosElement();
                shareInfoElement.account = shareInfo.getAccount();
                shareInfoElement.accountType = shareInfo.getAccountType();
                shareInfoElement.functions = shareInfo.getFunctions();
                shareInfoList.add(shareInfoElement);
            }
            shareDeviceDelete.data.shareInfos = shareInfoList;
        }

        ShareDeviceDelete.Response shareDeviceDeleteResp = ApiClient2.d().g(shareDeviceDelete, timeOut);
        // As with setDeviceMuted, only a null response is treated as failure.
        if(shareDeviceDeleteResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<SolarIPCStorage> listSolarStorage(Device device, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean setStorageMode(String deviceId, String capabilities, String streamName, int flag, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public Boolean checkPermission(String deviceId, String permission, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setHomeMode(String deviceId, String iotCategory, String channelId, String name, int timeOut) throws BusinessException {
        DeviceNameModify deviceNameModify = new DeviceNameModify();
        deviceNameModify.data.deviceId = deviceId;
        // Without a channel id the request names the device itself; with one, the channel field is
        // added alongside the device id.
        if(!TextUtils.isEmpty(channelId)) {
            deviceNameModify.data.channelId = channelId;
        }
        deviceNameModify.data.name = name;

        DeviceNameModify.Response deviceNameModifyResp = ApiClient2.d().g(deviceNameModify, timeOut);
        if(deviceNameModifyResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getRegionCode(int timeOut) throws BusinessException {
        WifiCheckAddrGet wifiCheckAddrGet = new WifiCheckAddrGet();
        WifiCheckAddrGet.Response wifiCheckAddrGetResp = ApiClient2.d().g(wifiCheckAddrGet, timeOut);
        // Missing data fails here, so the returned value always comes from a response that had a
        // data payload.
        if(wifiCheckAddrGetResp == null || wifiCheckAddrGetResp.data == null) {
            throw new BusinessException(9);
        }

        return wifiCheckAddrGetResp.data.addr;
    }

    @Override
    public boolean setRecordPlan(String deviceId, String backUpImage, String frontImage, int isRecord, int masterCam, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public CMSInfo getCmsInfo(String cidBase64, String userName, String password, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean changeDeviceTime(String deviceId, String region, int timeOut, String time, int timeMode) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDdnsConfig(String deviceId, String userName, DDNSConfig ddnsConfig, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public CommonRegionDetectionBean detectRegion(String deviceId, int isEnable, String patternId, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean setLightTimeSection(String deviceId, String chType, String chMask, LightTimeSectionInfo lightTimeSectionInfo, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceSchedule(String deviceId, String channel, int enable, String productId, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceTimeZone(String deviceId, String chan, int index, String relateType, int timeOut) throws BusinessException {
        BellMusicConfig bellMusicConfig = new BellMusicConfig();
        bellMusicConfig.data.deviceId = deviceId;
        bellMusicConfig.data.content.index = index;
        bellMusicConfig.data.content.relateType = relateType;

        // The content's sn and chan are filled only when chan is non-empty; sn then reuses
        // deviceId rather than taking a separate serial argument.
        if(!TextUtils.isEmpty(chan)){
            bellMusicConfig.data.content.sn = deviceId;
            bellMusicConfig.data.content.chan = chan;
        }

        BellMusicConfig.Response bellMusicConfigResp = ApiClient2.d().g(bellMusicConfig, timeOut);
        // Both the response and its data must be present for the call to return true.
        if(bellMusicConfigResp == null || bellMusicConfigResp.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<Terminal> listTerminals() throws BusinessException {
        return null;
    }

    @Override
    public boolean bindUniAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int timeOut) throws BusinessException {
        ForgetPassword forgetPassword = new ForgetPassword();
        // A null info or a null getAccountType() throws NullPointerException here, before any
        // request is made.
        forgetPassword.data.type = uniAccountUniversalInfo.getAccountType().type;
        forgetPassword.data.account = uniAccountUniversalInfo.getAccount();
        forgetPassword.data.validCode = uniAccountUniversalInfo.getValideCode();
        forgetPassword.data.password = uniAccountUniversalInfo.getPassword();

        // The area code is sent only when non-empty; otherwise the field stays unset on the
        // request.
        if(!TextUtils.isEmpty(uniAccountUniversalInfo.getAreaCode())) {
            forgetPassword.data.areaCode = uniAccountUniversalInfo.getAreaCode();
        }

        ForgetPassword.Response forgetPasswordResp = UserApiClient.d().g(forgetPassword, timeOut);
        // Only a missing response counts as failure; its data is not examined.
        if(forgetPasswordResp == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean unbindAccount(String uuid, String accessToken, String account, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean clearUserCache(String hostName, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setCloudStorage(String deviceId, String channelId, String streamType, int queryStorageSta, String recordPlanType, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean modifyPassword(String deviceId, String homeName, String systemRegionId, String areaManagerRegionId, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public List<DeviceStreamConfig> listStreamConfigs(String deviceId, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean setNotifyConfig(String sn, String alarmInId, int alarmInType, String ctms, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public DetectRegion getDetectRegion(String sn, String detectType, String patternName, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public DeviceAndChannelEntityList listDevicesAndChannels(String sn, int timeOut) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceShareEnable(Device device, boolean isShared, String deviceOperationInfo, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public VerifyEncryptInfo getVerifyEncrypt(String deviceId, String secretKey, int timeOut) throws BusinessException {
        SecretKeyVerify secretKeyVerify = new SecretKeyVerify();
        secretKeyVerify.data.deviceId = deviceId;
        secretKeyVerify.data.secretKey = secretKey;

        SecretKeyVerify.Response secretKeyVerifyResp = ApiClient2.d().g(secretKeyVerify, timeOut);
        // Both the response and its data must exist; otherwise BusinessException with code 9 is
        // thrown instead of returning an info marked invalid.
        if(secretKeyVerifyResp == null || secretKeyVerifyResp.data == null) {
            throw new BusinessException(9);
        }

        VerifyEncryptInfo verifyEncryptInfo = new VerifyEncryptInfo();
        verifyEncryptInfo.setValid(secretKeyVerifyResp.data.valid);
        // For an invalid key the access token is never set, so callers should read it only after
        // checking validity.
        if(secretKeyVerifyResp.data.valid) {
            verifyEncryptInfo.setAccessToken(secretKeyVerifyResp.data.accessToken);
        }

        return verifyEncryptInfo;
    }

    @Override
    public void logDeviceEvent(String info, String token) {
        // the server expects "uuid\..." / "default\..." instead of the slash prefixes
        String authType = info;
        // Only the prefix is tested, but replace removes every "token/" in the string. For
        // example, "token/a" gives "uuid\a", while "token/a/token/b" gives "uuid\a/b".
        if(info.startsWith("token/")) {
            authType = "uuid\\" + info.replace("token/", "");
        }
        else if(info.startsWith("default/")) {
            authType = "default\\" + info.replace("default/", "");
        }

        // Changes the auth on the same ApiClient2.d() that the request methods here pass their
        // requests to.
        ApiClient2.d().setAuth(authType, token);
    }

    @Override
    public boolean setMotionDetect(String deviceId, int brandCode, String category, int timeOut, int capability) throws BusinessException {
        return false;
    }

    @Override
    public boolean setRecordMode(String deviceId, String dataType, String handlerName, String language, int version, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelSchedule(String deviceId, String channelId, int countryCode, List<Integer> territory, int timeOut) throws BusinessException {
        return false;
    }

    @Override
    public ArcPartInfo getPartInfo(String partId, String modelType, String zoneId, String partName, int timeOut) throws BusinessException {
        return null;
    }

}
