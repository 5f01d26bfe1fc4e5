/*
 * Carries out device, account and cloud operations for the DeviceCloudApi interface. Each method
 * either builds a typed request, sends it and converts the reply, or hands its arguments straight
 * to the static helpers in DeviceCommands and DeviceConfigApi. Most device settings go through
 * UpdateSmartDev on DCloudClient, with the device user and password encrypted against the device
 * id. Token-based queries go through OpenApiHelper.send, and third-account login goes through
 * UserClient. ResponseConverter and EntityConverter turn replies into app entities. The class
 * keeps no fields, so calls share no state and need no order. A missing reply nearly always ends
 * in BusinessException(9).
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindByPwdResp;
import com.talberel.autonet.dhcorecommon.bean.GetDeviceWorkModeResp;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeParam;
import com.talberel.autonet.dhcorecommon.bean.GetValidCodeResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.GetWifiList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.setTalkBackMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetApUpgradeProgress;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetFaultDetCfg;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouduser.account.CheckAccountPwd;
import com.telberen.client.api.dclouduser.account.UnbindThirdAccount;
import com.telberen.client.api.dclouduser.share.GetShareCompanyInfo;
import com.telberen.client.api.user.account.ThirdAccountAuth;
import com.telberen.client.api.user.info.UpdateUserIcon;
import com.lechange.opensdk.api.bean.DoorsLinkageList;
import com.lechange.opensdk.api.bean.QueryDeviceAlarmThresholdConfig;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.StringUtils;

import account.AccountSession;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import session.AppManager2;

/*
 * Cloud-backed implementation of DeviceCloudApi.
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {

    @Override
    public void init(Context context) {
    }

    /**
     * Sends an UpdateSmartDev request whose only setting is a one-element
     * wirelessDevConfigBellEnable list chosen from status. Both credentials are encrypted with
     * deviceId as the second input, so the request carries values tied to that device and not the
     * plain user and password.
     */
    @Override
    public boolean setSecurityStatus(String deviceId, String user, String password, String sn, boolean status, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        ArrayList<Integer> wirelessDevConfigBellEnable = new ArrayList<>();
        // -1 turns the bell on, -2 turns it off
        if (status) {
            wirelessDevConfigBellEnable.add(-1);
        } else {
            wirelessDevConfigBellEnable.add(-2);
        }
        request.data.wirelessDevConfigBellEnable = wirelessDevConfigBellEnable;
        // The cast assumes the client returns the Response type that belongs to UpdateSmartDev.
        // reqTag goes to the client unchanged.
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        // This check gives three outcomes, and every UpdateSmartDev setter below reuses them. A
        // null reply throws BusinessException(9). A reply with data returns the server's result
        // flag. A reply without data returns false, so callers must handle both a false return and
        // the exception.
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Uses the same UpdateSmartDev call and return rules as setSecurityStatus, but the request
     * carries sensorType as the changed setting. Every field is filled in before execute, so the
     * order of the assignments has no effect.
     */
    @Override
    public boolean setUserSignature(String deviceId, String user, String password, String sn, String sensorType, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.sensorType = sensorType;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Takes no setting from the caller. Every call sends relayEnable as the fixed value 2, along
     * with the encrypted credentials and sn.
     */
    @Override
    public boolean setAlarmPush(String deviceId, String user, String password, String sn, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.relayEnable = 2;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends no credentials, only deviceId and sn plus one external-output entry that is always
     * enabled (enable = 1). For example, chn 1, index 3 and name "Front" produce externalOutput
     * [{channel 1, enable 1, areaNumber [3], name "Front"}]. The null and no-data handling matches
     * the other UpdateSmartDev setters.
     */
    @Override
    public boolean setVtoCallRing(String deviceId, String sn, int chn, int index, String name, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        List<UpdateSmartDev.RequestData.ExternalOutputElement> externalOutput = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalOutputElement outputElement = new UpdateSmartDev.RequestData.ExternalOutputElement();
        outputElement.channel = chn;
        outputElement.enable = 1;
        List<Integer> integerList = new ArrayList<>();
        integerList.add(index);
        outputElement.areaNumber = integerList;
        outputElement.name = name;
        externalOutput.add(outputElement);
        request.data.externalOutput = externalOutput;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Builds a setTalkBackMode request with callType fixed to "OverSeasCloud" and the target
     * channel nested under overSeasCloud.to. The reply's content is never read. Any non-null reply
     * returns true, and a null reply throws BusinessException(9), so this method never returns
     * false.
     */
    @Override
    public boolean setVideoFrame(String deviceId, String talkBackMode, int channel, int reqTag) throws BusinessException {
        setTalkBackMode setTalkBackModeRequest = new setTalkBackMode();
        setTalkBackModeRequest.data.deviceId = deviceId;
        setTalkBackModeRequest.data.videoTalk.talkBackMode = talkBackMode;
        setTalkBackModeRequest.data.videoTalk.callType = "OverSeasCloud";
        setTalkBackModeRequest.data.videoTalk.overSeasCloud.to.channel = channel;
        setTalkBackMode.Response setTalkBackModeReply = (setTalkBackMode.Response) DCloudClient.getInstance().execute(setTalkBackModeRequest, reqTag);
        if (null == setTalkBackModeReply) {
            throw new BusinessException(9);
        } else {
            return true;
        }
    }

    /**
     * Passes outputMode and outputPulseDuration into UpdateSmartDev unchanged, with no range check
     * here. Any limits are left to the server.
     */
    @Override
    public boolean setVideoSpeed(String deviceId, String user, String password, String sn, int outputMode, int outputPulseDuration, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.outputMode = outputMode;
        request.data.outputPulseDuration = outputPulseDuration;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Copies nine time and profile fields from mTimeConfig into an AddScenseMode request, which it
     * sends with the encrypted credentials. mTimeConfig must not be null, because its getters are
     * called directly. Any non-null reply returns true without being read, and a null reply throws
     * BusinessException(9).
     */
    @Override
    public boolean setArcTimeDefence(String deviceId, String user, String password, ArcTimeDefenceBean mTimeConfig, int reqTag) throws BusinessException {
        AddScenseMode request = new AddScenseMode();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.timeEnable = mTimeConfig.isTimeEnable();
        request.data.timeName = mTimeConfig.getTimeName();
        request.data.time = mTimeConfig.getTime();
        request.data.timeProfileId = mTimeConfig.getTimeProfileId();
        request.data.timeRepeatDay = mTimeConfig.getTimeRepeatDay();
        request.data.profileSceneId = mTimeConfig.getProfileSceneId();
        request.data.profileName = mTimeConfig.getProfileName();
        request.data.profileAddress = mTimeConfig.getProfileAddress();
        request.data.forceArming = mTimeConfig.getForceArming();
        AddScenseMode.Response response = (AddScenseMode.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null != response) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Combines the list volume and beep settings with the chime settings taken from mArcPartInfo.
     * mArcPartInfo and its getChimeInfo() result must both be non-null, or the calls here fail
     * before anything is sent.
     */
    @Override
    public boolean setArcPartConfig(String deviceId, String user, String password, String sn, int listVolume, boolean beepIndication, int beepVolume, ArcPartInfo mArcPartInfo, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.smartDevListVolume = listVolume;
        request.data.smartDevListBeepIndication = beepIndication;
        request.data.smartDevBeepVolume = beepVolume;
        request.data.chime = mArcPartInfo.getChime();
        // TextUtils.equals accepts null. A null tone therefore counts as non-default, and the
        // custom file name is copied as well. The match is case-sensitive, so a tone of "default"
        // in lowercase also copies the file name.
        request.data.chimeInfo.tone = mArcPartInfo.getChimeInfo().getTone();
        // a custom file name only applies to a non-default tone
        if (!TextUtils.equals(mArcPartInfo.getChimeInfo().getTone(), "Default")) {
            request.data.chimeInfo.currentCustomFileName = mArcPartInfo.getChimeInfo().getCurrentCustomFileName();
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends the alarm disable and enable delays as given in the UpdateSmartDev request, with the
     * same credential encryption and the same three possible outcomes.
     */
    @Override
    public boolean setArcLocalSwitch(String deviceId, String user, String password, String sn, int disableDelay, int enableDelay, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.alarmDisableDelay = disableDelay;
        request.data.alarmEnableDelay = enableDelay;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    @Override
    public boolean setCardGroup(String name, String pwd, String ip, String region, List<String> card, int reqTag) throws BusinessException {
        return false;
    }

    /**
     * Passes the arguments to DeviceCommands.setGearConfig in the order ip, pwd, name. psw is
     * turned into its decimal string first, so 5 becomes "5". The boolean result comes straight
     * from that helper.
     */
    @Override
    public boolean setAlarmLanguage(String ip, String pwd, String name, int psw, int reqTag) throws BusinessException {
        return DeviceCommands.setGearConfig(ip, pwd, name, String.valueOf(psw));
    }

    /**
     * The ResultBean comes directly from DeviceConfigApi.updatePresets, which receives ip, chn and
     * the caller's channel list as is.
     */
    @Override
    public ResultBean setCruiseChannels(String ip, int chn, List<Integer> channels, int time) throws BusinessException {
        return DeviceConfigApi.updatePresets(ip, chn, channels);
    }

    /**
     * Wraps chnIndex in a one-element list and reuses updatePresets. For example, chnIndex 4 on
     * chn 2 becomes updatePresets(ip, 2, [4]).
     */
    @Override
    public ResultBean setPtzZoom(String ip, int chn, int chnIndex, int ptzZoom) throws BusinessException {
        ArrayList<Integer> channels = new ArrayList<>();
        channels.add(chnIndex);
        return DeviceConfigApi.updatePresets(ip, chn, channels);
    }

    /**
     * Uses the device's IP string as the name passed to getSolarWorkModeByName. device must not be
     * null.
     */
    @Override
    public SolarWorkMode getSolarWorkMode(Device device, int reqTag) throws BusinessException {
        return getSolarWorkModeByName(device.getIp(), reqTag);
    }

    /**
     * Reads the work mode through DeviceConfigApi. A reply is converted only when its code is
     * exactly "0" and its data is present. Every other case throws an exception.
     */
    @Override
    public SolarWorkMode getSolarWorkModeByName(String deviceName, int reqTag) throws BusinessException {
        GetDeviceWorkModeResp response = DeviceConfigApi.getDeviceWorkMode(deviceName);
        if (null != response && "0".equals(response.code) && null != response.data) {
            return EntityConverter.toSolarWorkMode(response.data);
        } else if (null != response && null != response.data && response.code.contains("DV1030")) {
            throw new BusinessException(3067);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends blockState in an UpdateSmartDev request with the encrypted credentials. The null and
     * no-data handling matches the other setters.
     */
    @Override
    public boolean setSnapshotMode(String deviceId, String user, String password, String sn, int blockState, int reqTag) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.blockState = blockState;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn = sn;
        request.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else if (null != response.data) {
            return response.data.result;
        } else {
            return false;
        }
    }

    /**
     * Sends a GetShareCompanyInfo request that has no parameters. A missing reply or missing data
     * throws BusinessException(9). ResponseConverter decides how the returned data, including an
     * empty one, becomes the list.
     */
    @Override
    public List<MaintainServiceInfo> listMaintainServices(int reqTag) throws BusinessException {
        GetShareCompanyInfo request = new GetShareCompanyInfo();
        GetShareCompanyInfo.Response response = (GetShareCompanyInfo.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toMaintainServiceInfos(response.data);
        }
    }

    /**
     * Passes ip, psw and the gear names to DeviceCommands.getGearConfig, and its list is the
     * result.
     */
    @Override
    public List<GearInfo> listGearsByChannel(String ip, String psw, List<String> gearNames, int reqTag) throws BusinessException {
        return DeviceCommands.getGearConfig(ip, psw, gearNames);
    }

    /**
     * Goes through OpenApiHelper.send instead of DCloudClient, so the access token must be placed
     * in the request body. Only range and threshold are copied from the reply into a new
     * DeviceAlarmThreshold.
     */
    @Override
    public DeviceAlarmThreshold getAlarmThreshold(String type, String deviceId, int reqTag) throws BusinessException {
        QueryDeviceAlarmThresholdConfig request = new QueryDeviceAlarmThresholdConfig();
        request.data.type = type;
        request.data.token = this.getAccessToken();
        request.data.deviceId = deviceId;
        QueryDeviceAlarmThresholdConfig.Response response = (QueryDeviceAlarmThresholdConfig.Response) OpenApiHelper.send(request, reqTag);
        if (null != response && null != response.data) {
            DeviceAlarmThreshold deviceAlarmThreshold = new DeviceAlarmThreshold();
            deviceAlarmThreshold.setRange(response.data.range);
            deviceAlarmThreshold.setThreshold(response.data.threshold);
            return deviceAlarmThreshold;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends a CheckAccountPwd request carrying the password as transformed by
     * StringUtils.getAccountPasswd. Any reply with data returns true, and anything else throws
     * BusinessException(9), so this method never returns false.
     */
    @Override
    public boolean setRebootEnable(String pwd, int reqTag) throws BusinessException {
        CheckAccountPwd checkAccountPwdRequest = new CheckAccountPwd();
        checkAccountPwdRequest.data.authPassword = StringUtils.getAccountPasswd(pwd);
        CheckAccountPwd.Response checkAccountPwdReply = (CheckAccountPwd.Response) DCloudClient.getInstance().execute(checkAccountPwdRequest, reqTag);
        if (null != checkAccountPwdReply && null != checkAccountPwdReply.data) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * The result is exactly what DeviceCommands.deviceVersionList returns for this sn.
     */
    @Override
    public UpgradeInfo getUpgradeInfo(String sn, int reqTag) throws BusinessException {
        return DeviceCommands.deviceVersionList(sn);
    }

    /**
     * Fetches messages from DeviceConfigApi by startId and type, then converts the raw result with
     * ResponseConverter.
     */
    @Override
    public List<UniSystemMessageInfo> listSystemMessages(long startId, int type, int count) throws BusinessException {
        return ResponseConverter.toSystemMessageInfos(DeviceConfigApi.getSystemMessages(startId, type));
    }

    /**
     * Sends an UpdateUserIcon request carrying pic. The user icon is then built from the whole
     * reply, not only its data, once the reply and its data are both confirmed non-null.
     */
    @Override
    public UniUserInfo.UserIcon getUserIcon(String pic, int reqTag) throws BusinessException {
        UpdateUserIcon userIconReq = new UpdateUserIcon();
        userIconReq.data.pic = pic;
        UpdateUserIcon.Response userIconRsp = (UpdateUserIcon.Response) DCloudClient.getInstance().execute(userIconReq, reqTag);
        if (null == userIconRsp || null == userIconRsp.data) {
            throw new BusinessException(9);
        } else {
            return EntityConverter.toUserIcon(userIconRsp);
        }
    }

    /**
     * Asks for upgrade progress by deviceId and sn. A missing reply or missing data throws
     * BusinessException(9), and otherwise the data is converted into an UpgradeStatusInfo.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByModel(String deviceId, String sn, int reqTag) throws BusinessException {
        GetApUpgradeProgress request = new GetApUpgradeProgress();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        GetApUpgradeProgress.Response response = (GetApUpgradeProgress.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toUpgradeStatusInfo(response.data);
        }
    }

    /**
     * Always asks for interface "eth2" with ssid "*". Unlike the other list queries, only a null
     * reply throws here. A reply whose data is null still goes to
     * ResponseConverter.toWifiNetWorkBeans, which then decides the result.
     */
    @Override
    public List<ArcWifiNetWorkBean> listWifiNetworks(String deviceId, String user, String password, int reqTag) throws BusinessException {
        GetWifiList request = new GetWifiList();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.name = "eth2";
        request.data.ssid = "*";
        GetWifiList.Response response = (GetWifiList.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toWifiNetWorkBeans(response.data);
        }
    }

    /**
     * Like getAlarmThreshold, this goes through OpenApiHelper.send with the access token in the
     * request body. It converts the door list only when both the reply and its data are present.
     */
    @Override
    public List<DoorInfo> listDoors(String bellId, int reqTag) throws BusinessException {
        DoorsLinkageList request = new DoorsLinkageList();
        request.data.token = this.getAccessToken();
        request.data.bellId = bellId;
        DoorsLinkageList.Response response = (DoorsLinkageList.Response) OpenApiHelper.send(request, reqTag);
        if (null != response && null != response.data) {
            return ResponseConverter.toDoorInfos(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public List<VtoDeviceEntity> listVtoDevices(String deviceSN, int reqTag) throws BusinessException {
        return null;
    }

    /**
     * Encrypts the password with the public key from DeviceConfigApi and sends it with deviceId
     * and deviceSN. A null result throws BusinessException(9). Any code other than 10000 is thrown
     * as a BusinessException after the long code is narrowed to int. With code 10000 the method
     * simply returns.
     */
    @Override
    public void syncVtoState(String deviceId, String password, String deviceSN) throws BusinessException {
        AppealDeviceUnbindByPwdResp relt = DeviceConfigApi.appealDeviceUnbindByPwd(deviceId, StringUtils.encryptByPublicKey(password, DeviceConfigApi.getPublicKey()), deviceSN);
        if (null == relt) {
            throw new BusinessException(9);
        } else if (relt.code != 10000L) {
            throw new BusinessException((int) relt.code);
        }
    }

    /**
     * Asks for the fault configuration by deviceId. Once the reply and its data are confirmed
     * present, the whole reply, not just its data, goes to ResponseConverter.
     */
    @Override
    public AlarmBoxFaultBean getAlarmBoxFault(String deviceId, int reqTag) throws BusinessException {
        GetFaultDetCfg request = new GetFaultDetCfg();
        request.data.deviceId = deviceId;
        GetFaultDetCfg.Response response = (GetFaultDetCfg.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toAlarmBoxFaultBean(response);
        }
    }

    /**
     * Sends roomId as given. Because it is an Integer, a null value reaches the request as it is.
     * The device user and password are encrypted against deviceId, and a missing reply or missing
     * data throws BusinessException(9).
     */
    @Override
    public ArcParWithCardInfo getPartWithCard(String deviceId, String user, String password, Integer roomId, int reqTag) throws BusinessException {
        GetSmartDevInfo request = new GetSmartDevInfo();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = OpenApiHelper.encryptDeviceCredential(user, deviceId);
            request.data.devPassword = OpenApiHelper.encryptDeviceCredential(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.roomId = roomId;
        GetSmartDevInfo.Response response = (GetSmartDevInfo.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.toArcParWithCardInfo(response.data);
        }
    }

    @Override
    public List<ServerInfo> listServers(int reqTag) throws BusinessException {
        return null;
    }

    /**
     * Sends through UserClient instead of DCloudClient. The request carries the type field of
     * thirdAccountType and the authCode. The login info is built from the whole reply once its
     * data is present.
     */
    @Override
    public UniLoginInfo loginThirdAccount(UniAccountUniversalInfo.ThirdAccountType thirdAccountType, String authCode, int reqTag) throws BusinessException {
        ThirdAccountAuth thirdAuth = new ThirdAccountAuth();
        thirdAuth.data.type = thirdAccountType.type;
        thirdAuth.data.authCode = authCode;
        ThirdAccountAuth.Response thirdAuthResp = (ThirdAccountAuth.Response) UserClient.getInstance().execute(thirdAuth, reqTag);
        if (null == thirdAuthResp || null == thirdAuthResp.data) {
            throw new BusinessException(9);
        } else {
            return EntityConverter.toLoginInfo(thirdAuthResp);
        }
    }

    /**
     * Builds the parameters for a validation-code request from the bind info. mLocalBindInfo must
     * supply a non-null account type and usage, because their fields and names are read directly.
     * The country and account are worked out from the current AccountSession together with the
     * bind info.
     */
    @Override
    public boolean setUniAccountStatus(UniAccountUniversalInfo mLocalBindInfo, int reqTag) throws BusinessException {
        GetValidCodeParam getValidCodeParam = new GetValidCodeParam();
        getValidCodeParam.type = mLocalBindInfo.getAccountType().type;
        getValidCodeParam.account = mLocalBindInfo.getAccount();
        getValidCodeParam.usage = mLocalBindInfo.getUsage().name();
        getValidCodeParam.areaCode = mLocalBindInfo.getAreaCode();
        AccountSession accountSession = AppManager2.getAccountSession();
        String country = this.resolveCountry(accountSession, mLocalBindInfo);
        String account = this.buildAccount(accountSession, mLocalBindInfo);
        getValidCodeParam.country = country;
        getValidCodeParam.captchaVerification = mLocalBindInfo.getCaptchaVerification();
        // The same country value is both stored in the parameter object and passed as a separate
        // argument. Any change to how it is worked out affects both places.
        GetValidCodeResp resp = DeviceConfigApi.getValidCode(country, account, getValidCodeParam);
        // The string code decides the outcome. A null reply or null code throws
        // BusinessException(9). Any code other than "10000" is thrown as a BusinessException built
        // from that code string. Only "10000" returns true.
        if (null == resp || null == resp.code) {
            throw new BusinessException(9);
        } else if (!"10000".equals(resp.code)) {
            throw new BusinessException(resp.code);
        } else {
            return true;
        }
    }

    /**
     * Sends an UnbindThirdAccount request built from thirdId and thirdType. A null reply or
     * missing data throws BusinessException(9) before the return code is ever checked.
     */
    @Override
    public boolean setDefenceAuth(String thirdId, String thirdType, int reqTag) throws BusinessException {
        UnbindThirdAccount request = new UnbindThirdAccount();
        request.data.thirdId = thirdId;
        request.data.thirdType = thirdType;
        UnbindThirdAccount.Response response = (UnbindThirdAccount.Response) DCloudClient.getInstance().execute(request, reqTag);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        // Any return code other than 10000 gives false instead of an exception. For example, a
        // reply with data but a return code of 20000 returns false.
        return response.getApiRetCode() == 10000;
    }

}
