/*
 * Maps each supported operation of the device-cloud interface onto one typed request object. Each
 * method fills the request's data fields from its arguments and sends it synchronously through a
 * singleton client with a timeout supplied by the caller. Most requests go through ApiClient2,
 * while the keyword-highlight and account-state calls use UserApiClient. The reply is cast to the
 * request's nested Response type, and a missing reply becomes BusinessException(9). Results are
 * either returned as plain values or built through ResponseMapper. Calls share no state, so they
 * can be made in any order.
 */
package app.device;

import android.text.TextUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordResp;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.file.GetFileToken;
import com.telberen.client.api.cloud.message.GetApAlarmMessage;
import com.telberen.client.api.dclouduser.account.CheckAccountState;
import com.telberen.client.api.dclouduser.device.InitSmdRecordSearch;
import com.telberen.client.api.dclouduser.help.SetKeywordHighLight;
import com.telberen.client.api.device.doorbell.LinkageDelete;
import com.telberen.client.api.device.doorbell.LinkedBellTestRing;
import com.telberen.client.api.device.manage.DeleteBind;
import com.telberen.client.api.dmss.manage.UserDeviceDel;
import com.telberen.client.api.share.device.ShareDeviceAdd;
import com.telberen.client.api.transfer.alarm.MotionDetectRegionSet;
import com.telberen.client.api.transfer.device.ChannelsSirenStop;
import com.telberen.client.api.transfer.device.LightTimeGet;
import com.telberen.client.api.user.account.CheckCancellation;
import com.telberen.client.api.user.account.ExchangeEmailOrPhone;
import com.telberen.client.api.user.account.ExportAccountInfo;
import com.telberen.client.api.user.account.GetToken;
import com.telberen.client.api.user.account.Login;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-instance fields; each call builds and sends its own request, so nothing carries
 * over between calls.
 */
public class CloudApiImpl implements DeviceCloudApi {

    /**
     * Log tag used by the start and success messages of setChannelStorageMode.
     */
    private static final String TAG = "33084";

    /**
     * Void, so the caller learns of success only by the absence of an exception; the response
     * content is never read.
     */
    @Override
    public void resetPassword(String sn, int timeoutInMillisecond) throws BusinessException {
        // Sends a DeleteBind request whose only field set here is SN, taken from the sn argument.
        DeleteBind deviceDel = new DeleteBind();
        deviceDel.data.SN = sn;
        // The client's result is cast to the Response type of the request sent; a result of any
        // other non-null type would raise ClassCastException here rather than BusinessException.
        DeleteBind.Response responseData = (DeleteBind.Response) ApiClient2.getInstance().request(deviceDel, timeoutInMillisecond);
        // Only a null reply counts as failure; a reply with empty data still returns normally.
        if (responseData == null) {
            throw new BusinessException(9);
        }
    }

    /**
     * Both info objects and their getAccountType() results must be non-null, otherwise a
     * NullPointerException is thrown while the request is being filled, before anything is sent.
     */
    @Override
    public boolean updateAccountBinding(UniAccountUniversalInfo oldInfo, UniAccountUniversalInfo newInfo, int timeoutInMillisecond) throws BusinessException {
        ExchangeEmailOrPhone request = new ExchangeEmailOrPhone();
        request.data.oldType = oldInfo.getAccountType().type;
        request.data.oldAccount = oldInfo.getAccount();
        // The old account's validation code is placed in the accessToken field, while the new
        // account's code goes to newValidCode.
        request.data.accessToken = oldInfo.getValideCode();
        request.data.newType = newInfo.getAccountType().type;
        request.data.newAccount = newInfo.getAccount();
        request.data.newValidCode = newInfo.getValideCode();
        // The reply is only null-checked; its data is not inspected, so any non-null reply yields
        // true.
        ExchangeEmailOrPhone.Response response = (ExchangeEmailOrPhone.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null) {
            throw new BusinessException(9);
        }
        // Never returns false: every failure path throws, so true just confirms that a reply
        // arrived.
        return true;
    }

    /**
     * Sends the account's type, account string and validation code as an ExportAccountInfo
     * request; any non-null reply gives true, and a null one gives error 9.
     */
    @Override
    public boolean updateUniAccount(UniAccountUniversalInfo uniAccountInfo, int timeoutInMillisecond) throws BusinessException {
        ExportAccountInfo request = new ExportAccountInfo();
        request.data.type = uniAccountInfo.getAccountType().type;
        request.data.account = uniAccountInfo.getAccount();
        request.data.validCode = uniAccountInfo.getValideCode();
        ExportAccountInfo.Response response = (ExportAccountInfo.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<String> listDeviceSns(String type, String status, String sortField, String sortOrder, int count) throws BusinessException {
        return null;
    }

    /**
     * Sends a SetKeywordHighLight request through UserApiClient instead of ApiClient2 and returns
     * the itemName echoed in the reply data.
     */
    @Override
    public String getShareUrl(String serialNumber, String channel, String username, String name, int timeoutInMillisecond) throws BusinessException {
        SetKeywordHighLight request = new SetKeywordHighLight();
        // The channel argument fills itemName and serialNumber fills language; for example,
        // serialNumber "en" with channel "x" sends language "en" and itemName "x".
        request.data.itemName = channel;
        request.data.language = serialNumber;
        // A null or empty username leaves keywordName at whatever value the new request object
        // starts with, rather than sending an empty string.
        if (StringUtils.notNullNorEmpty(username)) {
            request.data.keywordName = username;
        }
        SetKeywordHighLight.Response response = (SetKeywordHighLight.Response) UserApiClient.getInstance().request(request, timeoutInMillisecond);
        // Unlike the account calls above, a reply without a data section is also treated as
        // failure, because itemName is read from it.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.itemName;
    }

    @Override
    public ArrayList<DDNSConfig> listDdnsByAccount(String serviceType, String domainAddress, String account, int timeoutInMillisecond) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDdnsUpdate(String id, DDNSConfig ddnsConfig, ArrayList<DDNSConfig> ddnsConfigs) throws BusinessException {
        return false;
    }

    /**
     * Sends LightTimeGet with deviceId set to deviceSn; turning the reply data into
     * ResponseMapInfo is left entirely to ResponseMapper.toResponseMapInfo.
     */
    @Override
    public ResponseMapInfo getResponseMap(String deviceSn, int timeoutInMillisecond) throws BusinessException {
        LightTimeGet request = new LightTimeGet();
        request.data.deviceId = deviceSn;
        LightTimeGet.Response response = (LightTimeGet.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toResponseMapInfo(response.data);
    }

    @Override
    public boolean setAlarmTimeSection(String did, String channelId, String servertype, String objectType, int index, int sectionType) throws BusinessException {
        return false;
    }

    @Override
    public boolean setMotionArea(String did, String channelId, int type, String alarmType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setLoginState(String did, String serverType, String objectType, String userId, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends ChannelsSirenStop for the device and returns true for any non-null reply.
     */
    @Override
    public boolean setTimeSlots(String did, List<Integer> channelIds, int timeout) throws BusinessException {
        ChannelsSirenStop request = new ChannelsSirenStop();
        request.data.deviceId = did;
        // The caller's list object is assigned directly into the request content, so changes to
        // that list made before the request is serialized would be sent as well.
        request.data.content.channels = channelIds;
        ChannelsSirenStop.Response response = (ChannelsSirenStop.Response) ApiClient2.getInstance().request(request, timeout);
        // Only the reply itself is checked; a reply with null data still counts as success.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setAutoTimeSync(String did, String channelId, String serverType, String objectType, String userId, String autoSync, int time) throws BusinessException {
        return false;
    }

    @Override
    public boolean setSmsLogin(String did, String channelId, String didnName, boolean isOpen, boolean shortSet, String name, int dealIndex) throws BusinessException {
        return false;
    }

    /**
     * Sends GetApAlarmMessage carrying every filter unchanged: device, ap, time range, alarm-id
     * range and count.
     */
    @Override
    public List<UniAlarmMessageInfo> listAlarmMessages(String deviceId, String apId, String beginTime, String endTime, long beginAlarmId, long endAlarmId, int count, int timeout) throws BusinessException {
        GetApAlarmMessage request = new GetApAlarmMessage();
        request.data.deviceId = deviceId;
        request.data.apId = apId;
        request.data.beginTime = beginTime;
        request.data.endTime = endTime;
        request.data.beginAlarmId = beginAlarmId;
        request.data.endAlarmId = endAlarmId;
        request.data.count = count;
        GetApAlarmMessage.Response response = (GetApAlarmMessage.Response) ApiClient2.getInstance().request(request, timeout);
        // Only the reply itself is null-checked here; the whole reply, including a possibly null
        // data section, is handed to ResponseMapper.toAlarmMessageList.
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toAlarmMessageList(response);
    }

    @Override
    public boolean setDeviceBindStatus(Device device, String deviceName, int dealIndex) throws BusinessException {
        return false;
    }

    @Override
    public boolean setWarnMode(String serverType, String objectType, String userId, String deviceHomeId, boolean isOpen, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends GetToken with no fields set and builds the login info from the full reply through
     * ResponseMapper.toLoginInfo, after making sure its data is present.
     */
    @Override
    public UniLoginInfo getLoginInfo(int timeoutInMillisecond) throws BusinessException {
        GetToken request = new GetToken();
        GetToken.Response response = (GetToken.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toLoginInfo(response);
    }

    @Override
    public int getVideoCount(String path, String channelId, String startDate, int cloudTimeSec, int isEvent, int eventType, int timeout) throws BusinessException {
        return 0;
    }

    /**
     * Sends LinkageDelete with doorId set to confirmSerialNumber and bellIds set to the
     * confirmName list; the dealIndex argument is passed as the request timeout.
     */
    @Override
    public boolean setRoomList(String confirmSerialNumber, List<String> confirmName, int dealIndex) throws BusinessException {
        LinkageDelete request = new LinkageDelete();
        request.data.doorId = confirmSerialNumber;
        request.data.bellIds = confirmName;
        LinkageDelete.Response response = (LinkageDelete.Response) ApiClient2.getInstance().request(request, dealIndex);
        // Both a null reply and a reply without data cause error 9; otherwise the result is always
        // true.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setAlarmTimeTable(String did, String channelId, String objectType, String desc, int happenIndex) throws BusinessException {
        return false;
    }

    @Override
    public boolean setEventReportConfig(String confirmSerialNumber, DeviceEventReportConfig confirmName, String objectType, int deviceType) throws BusinessException {
        return false;
    }

    /**
     * Sends MotionDetectRegionSet for one device channel, with the region string placed in the
     * request content; any non-null reply gives true.
     */
    @Override
    public boolean setFriendPermission(String did, String channelId, String serverType, String region, int timeout) throws BusinessException {
        MotionDetectRegionSet request = new MotionDetectRegionSet();
        request.data.deviceId = did;
        request.data.channelId = channelId;
        request.data.content.region = region;
        MotionDetectRegionSet.Response response = (MotionDetectRegionSet.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public int getChannelCount(Device device, int timeout) throws BusinessException {
        return -1;
    }

    @Override
    public boolean setPushEnable(String did, String channelId, String servertype, String objectType, boolean isOpen, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setArcSimConfig(String servertype, String objectType, String configJson, ArcSIMNetWorkBean arcSIMNetWorkBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public AccountBindingEvent getAccountBindingEvent() throws BusinessException {
        return null;
    }

    @Override
    public boolean setAudioMode(String did, String channelId, String servertype, String objectType, boolean isOpen, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Builds a ShareDeviceAdd request and returns the userId string from the reply data. The int
     * userId argument is what gets passed as the request timeout.
     */
    @Override
    public String generateShareCode(String did, String channelId, String groupId, String originalDeviceId, List<ShareInfo> computeTime, int userId, boolean timeout) throws BusinessException {
        ShareDeviceAdd request = new ShareDeviceAdd();
        request.data.deviceId = did;
        // channelId is copied only when TextUtils reports it non-empty, so a null or "" channel
        // leaves the field unset.
        if (!TextUtils.isEmpty(channelId)) {
            request.data.channelId = channelId;
        }
        // A null or empty list leaves shareInfos unset. Otherwise each ShareInfo becomes one
        // element in the same order: two entries give a shareInfos list of size 2.
        if (computeTime != null && !computeTime.isEmpty()) {
            List<ShareDeviceAdd.RequestData.ShareInfosElement> shareInfos = new ArrayList<>();
            for (ShareInfo s : computeTime) {
                // Each element copies only account, accountType and functions from the source
                // ShareInfo.
                ShareDeviceAdd.RequestData.ShareInfosElement shareInfo = new ShareDeviceAdd.RequestData.ShareInfosElement();
                shareInfo.account = s.getAccount();
                shareInfo.accountType = s.getAccountType();
                shareInfo.functions = s.getFunctions();
                shareInfos.add(shareInfo);
            }
            request.data.shareInfos = shareInfos;
        }
        ShareDeviceAdd.Response response = (ShareDeviceAdd.Response) ApiClient2.getInstance().request(request, userId);
        // Both a null reply and a missing data section raise error 9, because the returned value
        // is read from the data section.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.userId;
    }

    @Override
    public List<DeviceLogInfo> listDeviceLogs(int page, String deviceLocation, int count) throws BusinessException {
        return null;
    }

    @Override
    public boolean setWarnTimeSection(String did, String channelId, String servertype, String objectType, int arming, int disArming, boolean disable, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends UserDeviceDel with did and treats a reply without data the same as no reply.
     */
    @Override
    public boolean setCurrentSite(String did, int timeout) throws BusinessException {
        UserDeviceDel request = new UserDeviceDel();
        request.data.did = did;
        UserDeviceDel.Response response = (UserDeviceDel.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setVoiceVolume(String did, int channelId, String broadcastType, String servertype, int playRepeat, boolean objectType) throws BusinessException {
        return false;
    }

    @Override
    public LinkWarnBean getLinkWarn(String confirmSerialNumber, String deviceType, String serialNo, int currentPage) throws BusinessException {
        return null;
    }

    @Override
    public OemDeviceMap getOemDeviceMap(int timeout) throws BusinessException {
        return null;
    }

    /**
     * Goes through DeviceConfigApi.modifyNickname, passing deviceType and groupId, instead of the
     * request clients used elsewhere.
     */
    @Override
    public boolean setDeviceGroup(String deviceType, String channelId, String groupId, int timeoutInMillisecond) throws BusinessException {
        VerifyPasswordResp verifyPasswordResp = DeviceConfigApi.modifyNickname(deviceType, groupId);
        // Success requires the response code to equal the string "10000" exactly. Calling equals
        // on the literal means a null code also counts as failure without throwing.
        if (verifyPasswordResp == null || !"10000".equals(verifyPasswordResp.getCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setDeviceAuthority(DeviceEntity device, String did, String channelId, String objectId, List<AuthorityStatusBean> authoritys, List<AreaRoomBean> rooms, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setHumanDetect(String did, String channelId, String deviceKey, String devName, int sensitivity, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<LinkedChanelBeans> listLinkedChannels(String did, String channelId, String serverType, int timeout) {
        return null;
    }

    @Override
    public boolean setSmartPlan(String did, String channelId, String mode, String desc, List<Integer> msgtype, int objectType) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPrivateNetwork(String did, String channelId, String servertype, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public void clearCache(String data) {
    }

    @Override
    public boolean setDetectRegion(String confirmSerialNumber, String isVideonos, String objectType, DetectRegion devName, int desc) throws BusinessException {
        return false;
    }

    @Override
    public int addTempPasswords(String serialNumber, String confirmSerialNumber, List<DoorAccessTempPwdBean> tempPwds, int timeoutInMillisecond) throws BusinessException {
        return 0;
    }

    /**
     * Unlike most methods here, a failed call does not throw: no reply, or a reply without data,
     * returns null. A reply whose result list is null returns an empty list.
     */
    @Override
    public List<AccountState> listAccountStates(ArrayList<String> account, ArrayList<String> accountType, String state, int expire) throws BusinessException {
        List<AccountState> accountStates = null;
        CheckAccountState request = new CheckAccountState();
        // The account list fills accounts and the accountType list fills areaCode; both list
        // objects are assigned as they are.
        request.data.accounts = account;
        request.data.areaCode = accountType;
        // The expire argument is used as the timeout for this UserApiClient call.
        CheckAccountState.Response checkAccountStateResult = (CheckAccountState.Response) UserApiClient.getInstance().request(request, expire);
        if (checkAccountStateResult == null || checkAccountStateResult.data == null) {
            return accountStates;
        }
        List<CheckAccountState.ResponseData.ResultElement> list = checkAccountStateResult.data.result;
        // The list is created only after the reply has passed the checks, which is how a null
        // return is kept distinct from an empty one.
        accountStates = new ArrayList<>();
        if (list != null) {
            // Each result element becomes one AccountState holding its account and state, in reply
            // order; three elements give three states.
            for (int i = 0; i < list.size(); i++) {
                AccountState accountState = new AccountState();
                accountState.setAccount(list.get(i).account);
                accountState.setState(list.get(i).state);
                accountStates.add(accountState);
            }
        }
        return accountStates;
    }

    @Override
    public boolean setAlarmSound(String serialNumber, String name, String confirmSerialNumber, String isVideonos, boolean objectType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setVideoTimeout(String serialNumber, String name, String confirmSerialNumber, String isVideonos, int objectType) {
        return false;
    }

    @Override
    public boolean setCloudEnable(String deviceUserId, int enable) throws BusinessException {
        return false;
    }

    @Override
    public DeviceSensitivityInfo getSensitivity(String serverType, String confirmSerialNumber, String businessType, int objectType) throws BusinessException {
        return null;
    }

    /**
     * Sends CheckCancellation with no fields and copies the reply's three flags, for bound
     * devices, shared devices and open-platform user, into a new AccountCancellationInfo.
     */
    @Override
    public AccountCancellationInfo getCancelAccountInfo(int timeoutInMillisecond) throws BusinessException {
        CheckCancellation request = new CheckCancellation();
        CheckCancellation.Response response = (CheckCancellation.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        AccountCancellationInfo info = new AccountCancellationInfo();
        info.setHasBindDev(response.data.bHaveBindDev);
        info.setHasShareDev(response.data.bHaveShareDev);
        info.setOpenPlatformUser(response.data.bOpenUser);
        return info;
    }

    @Override
    public boolean setLightMode(String confirmSerialNumber, String isVideonos, String objectType, int desc, int confirmSerialNumber2) throws BusinessException {
        return false;
    }

    @Override
    public boolean setVideoWatermark(String serverType, String objectType, int time, String name, int timeout) throws BusinessException {
        return false;
    }

    /**
     * The second parameter, named timeout, is sent as the request's number field, while the third
     * parameter is the real timeout for the call.
     */
    @Override
    public UploadInfo getUploadInfo(UploadInfo.UploadType type, int timeout, int timeoutInMillisecond) throws BusinessException {
        GetFileToken request = new GetFileToken();
        // The enum constant's name() is sent as businessType, so renaming a constant of
        // UploadInfo.UploadType changes the value sent.
        request.data.businessType = type.name();
        request.data.number = timeout;
        GetFileToken.Response response = (GetFileToken.Response) ApiClient2.getInstance().request(request, timeoutInMillisecond);
        if (response != null) {
            GetFileToken.ResponseData data = response.data;
            if (data != null) {
                // The reply data is converted to UploadInfo through ResponseMapper.convert. The
                // anonymous TypeToken subclass captures the full target type at runtime for the
                // conversion.
                return (UploadInfo) ResponseMapper.convert(data, new TypeToken<UploadInfo>() {
                }.getType());
            }
        }
        // Reached when the reply or its data is null; every path that does not return ends here
        // with error 9.
        throw new BusinessException(9);
    }

    @Override
    public boolean setDownloadEnable(long receiveTime, int enable) throws BusinessException {
        return false;
    }

    @Override
    public boolean setAlarmReceiver(String did, String channelId, String deviceName, String objectType, boolean allVolume, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceDefence(DeviceEntity device, int defenceMode) throws BusinessException {
        return false;
    }

    @Override
    public UniUserInfo registerUser(String psd, String confirmPsd, String userName, String deviceType, String email, String countryCode, int userId, String account, String validCode) throws BusinessException {
        return null;
    }

    @Override
    public boolean setNtpServer(String serverType, String objectType, String serverIp, int timeout, String action, int enable) throws BusinessException {
        return false;
    }

    /**
     * Sends a Login request where only timezoneOffset is set, from the int latitude argument, and
     * maps the full reply through ResponseMapper.toUserInfo.
     */
    @Override
    public UniUserInfo getUserByLocation(int latitude, double longitude, double direction, boolean isIn, int timeout) throws BusinessException {
        Login loginFroMobile = new Login();
        loginFroMobile.data.timezoneOffset = latitude;
        Login.Response response = (Login.Response) ApiClient2.getInstance().request(loginFroMobile, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toUserInfo(response);
    }

    @Override
    public List<UserSiteInfo> listUserSites(int timeoutInMillisecond, String confirmSerialNumber) throws BusinessException {
        return null;
    }

    /**
     * Sends InitSmdRecordSearch and returns the reply's result and session. The channelId argument
     * is what gets passed as the request timeout.
     */
    @Override
    public InitSmdResponse initSmd(String serialNumber, String confirmSerialNumber, String isVideonos, int channelId) throws BusinessException {
        InitSmdRecordSearch request = new InitSmdRecordSearch();
        InitSmdRecordSearch.RequestData data = request.data;
        data.deviceId = serialNumber;
        // confirmSerialNumber is sent as the device user name.
        data.devUser = confirmSerialNumber;
        try {
            // The password sent is DevicePasswordCrypto.encrypt of isVideonos with serialNumber as
            // the second argument, so a different serial gives a different encrypted value.
            data.devPassword = DevicePasswordCrypto.encrypt(isVideonos, serialNumber);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        InitSmdRecordSearch.Response response = (InitSmdRecordSearch.Response) ApiClient2.getInstance().request(request, channelId);
        // A result of 0 counts as failure just like a missing reply or missing data, so any
        // InitSmdResponse returned always holds a non-zero result.
        if (response == null || response.data == null || response.data.result == 0L) {
            throw new BusinessException(9);
        }
        InitSmdResponse initSmdResponse = new InitSmdResponse();
        initSmdResponse.setResult(response.data.result);
        initSmdResponse.setSession(response.data.session);
        return initSmdResponse;
    }

    @Override
    public boolean setOnlineRecord(long serialNumber, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceNameById(String id, String name) throws BusinessException {
        return "";
    }

    @Override
    public boolean setVideoCoverMode(String did, String channelId, String coverImgUrl, String isVideonos, boolean objectType, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setMessageRead(long id, String content, int sendReadState) throws BusinessException {
        return false;
    }

    @Override
    public String generateToken(String servertype, String objectType, String code, String userId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public List<VeldeRixDurationBean> listVeldeRixDurations(String confirmSerialNumber, int isVideonos, String objectType, List<String> appPushState, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setSmdEnable(String deviceId, String channelName, int startTime, int timeout) throws BusinessException {
        return false;
    }

    /**
     * Sends LinkedBellTestRing. The local index is turned into a decimal string, so 3 becomes "3",
     * and the remote list is sent as bellIds.
     */
    @Override
    public boolean setChannelStorageMode(int localIndex, List<String> remoteIndexes, int timeout) throws BusinessException {
        LinkedBellTestRing request = new LinkedBellTestRing();
        request.data.index = String.valueOf(localIndex);
        request.data.bellIds = remoteIndexes;
        // Logged before sending, so a request that fails leaves the start message without a
        // matching success message.
        LogUtil.i(TAG, "  linkedBellTestRing start");
        LinkedBellTestRing.Response response = (LinkedBellTestRing.Response) ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Logged only after the reply and its data have passed the check, just before returning
        // true.
        LogUtil.i(TAG, "  linkedBellTestRing success");
        return true;
    }

    @Override
    public boolean setVeldeRixMode(String url, int lBeamModel, String brightness, String echoData, VeldeRixModeInfo echoBeamInfo, int echoModel) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceGroupUsers(DeviceEntity device, String userId, List<String> confirmName, String originalDeviceId, int businessType) throws BusinessException {
        return false;
    }

    @Override
    public List<LinkageVeldeRixParamBean> listLinkageVeldeRixParams(String deviceId, int channelId, List<String> ids, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDeviceTimeSection(String deviceId, String channelId, String type, TimeSectionWithoutChannelIdInfo info, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDeviceProperty(String deviceId, String key, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setChannelMode(String deviceId, String channelId, int mode, int value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelSwitch(String deviceId, String channelId, String type, String key, boolean enable, String value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelList(String deviceId, String channelId, int type, List<String> ids, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setChannelTimeSection(String deviceId, String channelId, String type, TimeSectionWithoutChannelIdInfo info, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setDeviceState(String deviceId, int timeout) throws BusinessException {
        return false;
    }
}
