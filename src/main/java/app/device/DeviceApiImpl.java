/*
 * Implements the device cloud calls by filling typed request objects, sending each one through the
 * shared ApiRequestManager instance with the caller's sequence id, and turning the reply into a
 * plain return value or a converted bean. Device user names and passwords are never sent as given:
 * each one passes through RequestHelper.encrypt, keyed by the device serial or id. A few calls
 * skip the request manager and delegate to the static DeviceConfigApi or DeviceCommands helpers.
 * The class keeps no fields; the only shared state it touches is the request manager host, the SDK
 * host and the user session, which clearSession rewrites together. A null reply usually ends in
 * BusinessException with code 9, while a reply with null data is treated differently from method
 * to method.
 */
package app.device;

import com.talberel.retrofitlib.api.ApiClient2;
import android.text.TextUtils;
import android.util.Pair;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationConfigResp;
import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp;
import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp.DataBean.ResultsBean;
import com.talberel.autonet.dhcorecommon.bean.GetCountriesResp.DataBean.ResultsBean.CountryListBean;
import com.talberel.autonet.dhcorecommon.bean.GetElectronMultiplierStatusResp;
import com.telberen.client.api.dclouddms.alarmgateway.SetSIAAlarmCenter;
import com.telberen.client.api.dclouddms.alarmgateway.SetSIAAlarmCenter.RequestData.SiaAlarmCenterListElement;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateChassisIntrusion;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.RequestData.ExternalSensorElement;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.RequestData.ExternalSensorElement.ArmingInfoElement;
import com.telberen.client.api.dclouddms.alarmgateway.setCenterInfo;
import com.telberen.client.api.dclouddms.alarmgateway.setCenterInfo.RequestData.CenterInfoVoElement;
import com.telberen.client.api.dclouddms.alarmgateway.setCenterInfo.RequestData.CenterInfoVoElement.ServersElement;
import com.telberen.client.api.dclouddms.alarmgatewayview.DeleteUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetScenseMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.SetNetAccessPriority;
import com.telberen.client.api.dclouduser.b2c.ConfirmForCompanyShareDevice;
import com.telberen.client.api.dclouduser.b2c.GetArcShareInfo;
import com.telberen.client.api.dclouduser.devicemanager.SetStreamConfig;
import com.telberen.client.api.dclouduser.share.ConfirmReverseShareDevice;
import com.telberen.client.api.dclouduser.share.ConfirmReverseShareDevice.RequestData.DeviceListElement;
import com.telberen.client.api.deviceuseroperate.door.GetDoorStatus;
import com.telberen.client.api.deviceuseroperate.vth.GetChannelInfo;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.ApiUtils;
import com.open.opensdk.LCOpenSDK_Api;
import com.fendarel.RouterProviders;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordResp;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.file.GetFileToken;
import com.telberen.client.api.dclouddms.alarmgateway.AddSceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.GetAreaStatus;
import com.telberen.client.api.dclouddms.alarmgateway.SetCellular;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetChassisIntrusion;
import com.telberen.client.api.dclouduser.account.BindThirdAccount;
import com.telberen.client.api.deviceuseroperate.velderix.linkageQuery;
import com.telberen.client.api.deviceuseroperate.webcontroller.SetDefaultCard;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import java.lang.reflect.Type;
import com.talberel.autonet.dhcorecommon.bean.GetTerminalListAndValidationResp;
import com.talberel.autonet.dhcorecommon.bean.UnbindDeviceOnlineResp;
import com.google.gson.Gson;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddCardAndBindUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSnapPicTestResult;
import com.telberen.client.api.dclouduser.share.SetShareDevice;
import com.telberen.client.api.deviceuseroperate.velderix.lightDurationQuery;
import com.telberen.client.api.deviceuseroperate.vth.ChangeAlarmStatus;
import com.telberen.client.api.deviceuseroperate.vth.GetAlarmStatus;
import com.telberen.client.api.deviceuseroperate.vto.VtoBusyLineReply;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRemoteOpenDoorRec;
import com.lechange.opensdk.api.bean.DeviceOpenList;
import com.lechange.opensdk.api.bean.LightTimeGet;
import com.lechange.opensdk.api.bean.StopDeviceAlarmSound;
import com.lechange.opensdk.api.bean.VerifyPassword;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.utils.APPInfoUtils;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.talberel.autonet.smbcommonandroid.bean.DeviceStorageResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.SetAllAreaAlarmMode;
import com.telberen.client.api.dclouddms.alarmgateway.SetWiredNetwork;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateAreaArmMode;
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
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.talberel.autonet.dhcorecommon.bean.AppealDeviceUnbindHistoryResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.SetDeviceWorkModeResp;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteRoom;
import com.telberen.client.api.dclouddms.alarmgateway.GetCellular;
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
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.telberen.client.api.dclouddms.alarmgateway.DeleteScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.getCenterInfo;
import com.telberen.client.api.dclouddms.alarmgateway.getDelayTimeConfig;
import com.telberen.client.api.dclouddms.alarmgatewayview.ConnectToWifi;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAllAreaRoomInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCardInfoAll;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiNetEnable;
import com.telberen.client.api.dclouduser.device.GetDeviceSensitive;
import com.telberen.client.api.dclouduser.device.SearchSpecificRecord;
import com.telberen.client.api.dclouduser.info.GetChannelDetection;
import com.telberen.client.api.dclouduser.share.GetCompanyInfoById;
import com.telberen.client.api.dclouduser.share.getShareDeviceByOwnerEmail;
import com.telberen.client.api.deviceuseroperate.velderix.modeInfoQuery;
import com.telberen.client.api.deviceuseroperate.vth.GetVideoMessage;
import com.telberen.client.api.user.account.Logout;
import com.lechange.opensdk.api.bean.DeviceStorage;
import com.lechange.opensdk.api.bean.OtherRingTypeNotify;
import com.lechange.opensdk.api.bean.TimeZoneQueryByDay;
import com.lechange.opensdk.api.bean.getDevicePowerInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import java.util.Objects;

// Device calls that build requests, send them and turn the responses into results.
public class DeviceApiImpl extends CloudApiImpl implements DeviceCloudApi {

    /**
     * Points every client at a new server. The host comes from the given URL, but the port always
     * comes from the config provider, and the protocol is reduced to a flag. The session is reset
     * only after the request manager, the SDK and the home provider have all been given the new
     * host.
     */
    @Override
    public void clearSession(String url) {
        try {
            URL string = new URL(url);
            // The flag is 1 only when the parsed protocol equals "https"; "http" or any other
            // scheme gives 0.
            int https = string.getProtocol().equals("https") ? 1 : 0;
            // Any port written in the URL itself is dropped. For a URL with host h, the request
            // manager gets "h:" plus the configured port, and the SDK on the next line gets the
            // same string and flag.
            ApiRequestManager.getInstance().setHost(string.getHost() + ":" + AppManager2.getConfigProvider().getServerPort(), https);
            LCOpenSDK_Api.setHost(string.getHost() + ":" + AppManager2.getConfigProvider().getServerPort(), https);
            // The home provider (/home/module/provider) that took the full URL is not in the build.
            AppManager2.getUserProvider().resetSession();
        } catch (MalformedURLException e) {
            // A malformed URL fails in the constructor above, so no host has been changed and the
            // session is not reset; the exception is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }


    /**
     * Sends a stream configuration for one device and returns the result field of the reply data.
     * No URL is assembled locally; the returned string is whatever the server puts in that field.
     */
    @Override
    public String buildStreamUrl(DeviceStreamConfigReq entity, int seqId) throws BusinessException {
        SetStreamConfig req = new SetStreamConfig();
        req.data.deviceId = entity.getDeviceId();
        // Null channel fields are sent as empty strings, so the request never carries null for
        // them; deviceId and enable are copied unchanged.
        req.data.channelArray = entity.getChannelArray() == null ? "" : entity.getChannelArray();
        req.data.channelId = entity.getChannelId() == null ? "" : entity.getChannelId();
        req.data.enable = entity.getEnable();
        SetStreamConfig.Response response = (SetStreamConfig.Response) ApiRequestManager.getInstance().request(req, seqId);
        // A null reply and a reply without data both end in BusinessException code 9.
        if (response != null && response.data != null) {
            return response.data.result;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Answers a reverse-share request. The request carries the company and deposit terms, and each
     * ApplyPermissionBean becomes one device element whose name and password are encoded with that
     * same bean's serial.
     */
    @Override
    public boolean submitPermissionApply(long applyMsgId, String cosAccountId, long companyId, String cosAccountMail, int depositPeriodInt, long depositEndTime, int hostingAuthorized, List<ApplyPermissionBean> applyList, int seqId) throws BusinessException {
        ConfirmReverseShareDevice req = new ConfirmReverseShareDevice();
        req.data.msgId = applyMsgId;
        req.data.applyId = cosAccountId;
        req.data.companyId = companyId;
        req.data.companyEmail = cosAccountMail;
        req.data.depositPeriod = depositPeriodInt;
        req.data.depositEndTime = depositEndTime;
        req.data.hostingFlag = hostingAuthorized;
        // The list is attached even when it is empty, so an empty applyList sends a request with
        // no devices.
        List<DeviceListElement> list = new ArrayList<>();
        try {
            for (ApplyPermissionBean p : applyList) {
                DeviceListElement element = new DeviceListElement();
                element.deviceCode = p.getDeviceSN();
                element.deviceName = p.getCosDeviceName();
                // Both credentials of an element are keyed by the serial of the bean they come
                // from, not by any shared key.
                element.devName = RequestHelper.encrypt(p.getDevName(), p.getDeviceSN());
                element.devPassword = RequestHelper.encrypt(p.getDevPassword(), p.getDeviceSN());
                element.functions = p.getFunctions();
                element.arcAuth = p.getArcAuth();
                list.add(element);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.deviceList = list;
        ConfirmReverseShareDevice.Response response = (ConfirmReverseShareDevice.Response) ApiRequestManager.getInstance().request(req, seqId);
        // Success means only that the reply has data; the content of that data is not read.
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Accepts or refuses a company's device share by forwarding the message id, reason and
     * decision. It returns true once the reply has data; otherwise it throws BusinessException
     * code 9.
     */
    @Override
    public boolean setDeviceSwitch(String msgId, String reason, boolean isAgree, String deviceId, int seqId) throws BusinessException {
        ConfirmForCompanyShareDevice req = new ConfirmForCompanyShareDevice();
        req.data.msgId = msgId;
        req.data.reason = reason;
        req.data.isagree = isAgree;
        req.data.deviceId = deviceId;
        ConfirmForCompanyShareDevice.Response response = (ConfirmForCompanyShareDevice.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response != null && response.data != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    /**
     * Fetches the scene modes for a device using credentials encoded with its serial, then hands
     * the reply data to RecordConverter to build the ArcTimeDefenceBean list.
     */
    @Override
    public ArrayList<ArcTimeDefenceBean> listTimeDefence(String deviceSN, String deviceUsername, String devicePassword, int seqId) throws BusinessException {
        GetScenseMode req = new GetScenseMode();
        req.data.deviceId = deviceSN;
        try {
            req.data.devUser = RequestHelper.encrypt(deviceUsername, deviceSN);
            req.data.devPassword = RequestHelper.encrypt(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetScenseMode.Response response = (GetScenseMode.Response) ApiRequestManager.getInstance().request(req, seqId);
        // Only a null reply is rejected here. A reply whose data is null is still passed to the
        // converter, so the converter's handling of null decides the result.
        if (response != null) {
            return RecordConverter.toTimeDefenceBeans(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends the device id and returns the configureTime field of the share info reply as the
     * string result.
     */
    @Override
    public String queryAccessToken(String deviceId, int seqId) throws BusinessException {
        GetArcShareInfo getArcShareInfo = new GetArcShareInfo();
        getArcShareInfo.data.deviceId = deviceId;
        GetArcShareInfo.Response response = (GetArcShareInfo.Response) ApiRequestManager.getInstance().request(getArcShareInfo, seqId);
        if (response != null && response.data != null) return response.data.configureTime;
        else throw new BusinessException(9);
    }

    /**
     * Reads the auto calibration config through DeviceConfigApi for the given ds and id, and
     * copies its code and message into a ResultBean; cmd is not used.
     */
    @Override
    public ResultBean sendCommand(String ds, int id, int cmd) throws BusinessException {
        AutoCalibrationConfigResp resp = DeviceConfigApi.getAutoCalibrationConfig(ds, id);
        if(resp == null){
            throw new BusinessException(9);
        }
        // Any non-null response becomes a bean, whatever its code, so callers must read the code
        // to tell success from failure.
        ResultBean bean = new ResultBean();
        bean.setCodeStr(resp.code);
        bean.setDesc(resp.msg);
        return bean;
    }

    /**
     * Sends one smart device update with a single external sensor at the given channel. That
     * sensor holds a single arming entry of type "ArmingAtHome" carrying the enable and delay
     * flags.
     */
    @Override
    public boolean setRecordEnable(String deviceId, String sn, int externalSensorChannl, boolean playAtHomeEnable, boolean playAtHomeDelayEnable, int seqId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = sn;
        ExternalSensorElement sensorElement = new ExternalSensorElement();
        ArmingInfoElement armingInfoElement = new ArmingInfoElement();
        armingInfoElement.type = "ArmingAtHome";
        armingInfoElement.enable = playAtHomeEnable;
        armingInfoElement.delayEnable = playAtHomeDelayEnable;
        sensorElement.channel = externalSensorChannl;
        // The elements are appended to lists the request objects already hold, so each call sends
        // exactly one sensor with one arming entry.
        sensorElement.armingInfo.add(armingInfoElement);
        req.data.externalSensor.add(sensorElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(req, seqId);
        // A null reply throws, but a reply without data returns false, so callers see failure as
        // an exception in one case and as false in the other. setPortMapping, setVideoQuality and
        // setPushConfig follow the same rule.
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Asks DeviceConfigApi for the electron multiplier status of the account and area code. The
     * result is true only when the reply has data and its enable value equals "on" exactly; a null
     * reply, null data, "ON" or "off" all give false without throwing.
     */
    @Override
    public boolean checkAccountExist(String account, String areaCode) throws BusinessException {
        GetElectronMultiplierStatusResp resp = DeviceConfigApi.getElectronMultiplierStatus(account, areaCode);
        return resp != null && resp.data != null && Objects.equals(resp.data.enable, "on");
    }

    /**
     * Sends a network access priority change that carries credentials encoded with the device id
     * and the enable flag.
     */
    @Override
    public boolean updateAlarmSwitch(String ds, String name, String pwd, boolean enable, int seqId) throws BusinessException {
        SetNetAccessPriority req = new SetNetAccessPriority();
        req.data.deviceId = ds;
        try {
            req.data.devUser = RequestHelper.encrypt(name, ds);
            req.data.devPassword = RequestHelper.encrypt(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        req.data.enable = enable;

        SetNetAccessPriority.Response response = (SetNetAccessPriority.Response) ApiRequestManager.getInstance().request(req, seqId);
        // Any non-null reply counts as success; its data is not checked, unlike calls that also
        // require reply data.
        if (response != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates directly to DeviceConfigApi; no request manager call and no null check happen
     * here.
     */
    @Override
    public UPnPResult getUpnpResult(String ds) throws BusinessException {
        return DeviceConfigApi.getUPnPResult(ds);
    }

    /**
     * Reuses the smart device update request with one external sensor at channelNum, whose
     * externalSensorTimes is set to portTotal; no arming or keyswitch data is added.
     */
    @Override
    public boolean setPortMapping(String ds, String sn, int channelNum, int portTotal, int seqId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = ds;
        req.data.sn = sn;

        ExternalSensorElement sensorElement = new ExternalSensorElement();
        sensorElement.channel = channelNum;
        sensorElement.externalSensorTimes = portTotal;

        req.data.externalSensor.add(sensorElement);

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Exposes the same RequestHelper.encrypt call the other methods use, but here an
     * UnsupportedEncodingException reaches the caller instead of being printed.
     */
    @Override
    public String encodeParam(String param, String sn) throws UnsupportedEncodingException {
        return RequestHelper.encrypt(param, sn);
    }

    /**
     * Reuses the smart device update request with one external sensor at channelNum, which carries
     * a KeyswitchInfo whose controlType is set from alarmLevel.
     */
    @Override
    public boolean setVideoQuality(String ds, String sn, int channelNum, int alarmLevel, int seqId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = ds;
        req.data.sn = sn;

        ExternalSensorElement sensorElement = new ExternalSensorElement();
        // The KeyswitchInfo is created here and assigned to the element, not appended, so it
        // replaces whatever keyswitchInfo the element held.
        ExternalSensorElement.KeyswitchInfo info = new ExternalSensorElement.KeyswitchInfo();

        sensorElement.channel = channelNum;
        info.controlType = alarmLevel;
        sensorElement.keyswitchInfo = info;

        req.data.externalSensor.add(sensorElement);

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Reads the camera status string through DeviceCommands using the plain serial, account and
     * password; seqId is unused. The result is true when the string equals "on" in any letter
     * case, and a null string gives false because the literal is the receiver.
     */
    @Override
    public boolean bindAccount(String sn, String account, String password, int seqId) throws BusinessException {
        String bindAccount = DeviceCommands.getDeviceCameraStatus(sn, account, password);
        return "on".equalsIgnoreCase(bindAccount);
    }

    /**
     * Sends a DeleteUser request built from the entity's serial and its encoded user name and real
     * password, with name placed in userId. It returns the result flag from the reply data.
     */
    @Override
    public boolean setDeviceName(DeviceEntity entity, String name, int seqId) throws BusinessException {
        DeleteUser req = new DeleteUser();
        req.data.deviceId = entity.getSN();
        try {
            req.data.devUser = RequestHelper.encrypt(entity.getUserName(), entity.getSN());
            req.data.devPassword = RequestHelper.encrypt(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.userId = name;
        DeleteUser.Response response = (DeleteUser.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response != null && response.data != null) {
            return response.data.result;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * 获取国家区号列表
     */
    @Override
    public Pair<List<AreaCodeBean>, List<String>> getAreaCodeList() {
        // Flattens the country response into two lists: one holds a header entry per section
        // followed by that section's countries, the other holds the short names of countries
        // marked to show. A missing response, missing data or missing results list yields two
        // empty lists rather than an exception.
        GetCountriesResp resp = DeviceConfigApi.getCountries();
        List<AreaCodeBean> bean = new ArrayList<>();
        List<String> list = new ArrayList<>();
        if (resp != null && resp.data != null && resp.data.getResults() != null) {
            for (ResultsBean rs : resp.data.getResults()) {
                // An empty or null section title becomes "", and the header entry is built with
                // empty fields and the code "-1".
                String sectionTitle = TextUtils.isEmpty(rs.sectionTitle) ? "" : rs.sectionTitle;
                AreaCodeBean areaCodeBean = new AreaCodeBean(sectionTitle, "", "", "", "-1");
                bean.add(areaCodeBean);
                for (CountryListBean countryListBean : rs.getCountryList()) {
                    // Countries missing either name are skipped entirely, so they appear in
                    // neither list. Example: a section "A" holding one complete country with
                    // isShow "TRUE" and one country with an empty full name adds the "A" header
                    // and one country entry, plus one short name in the second list.
                    if (!TextUtils.isEmpty(countryListBean.getShortName()) && !TextUtils.isEmpty(countryListBean.getFullName())) {
                        // An empty or null dialing code is stored as "".
                        String code = TextUtils.isEmpty(countryListBean.getInternationalDialingCode()) ? "" : countryListBean.getInternationalDialingCode();
                        areaCodeBean = new AreaCodeBean(countryListBean.getShortName(), countryListBean.getFullName(), countryListBean.getFormat(), countryListBean.getIsDCloud(), code);
                        bean.add(areaCodeBean);
                        // The match ignores case, so "true" and "TRUE" both add the short name.
                        if (countryListBean.getIsShow().equalsIgnoreCase("true")) {
                            list.add(countryListBean.getShortName());
                        }
                    }
                }
            }
        }
        return new Pair<>(bean, list);
    }

    /**
     * Checks the phone code through DeviceConfigApi with the telephone and the fixed value 1;
     * telCode and seqId are not used. Any non-null result gives true, and null throws
     * BusinessException code 9.
     */
    @Override
    public boolean verifyPhoneCode(String phoneCode, String telephone, String telCode, int seqId) throws BusinessException {
        Object resp = DeviceConfigApi.checkPhoneCode(phoneCode, telephone, 1);
        if (resp != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Requests channel info for one channel using credentials encoded with the serial, then
     * converts the reply into the VTOLock list.
     */
    @Override
    public List<VTOLock> listVtoLocks(int channelNumber, String deviceUsername, String devicePassword, String deviceSN, int seqId) throws BusinessException {
        GetChannelInfo req = new GetChannelInfo();
        req.data.channel = channelNumber;
        req.data.deviceId = deviceSN;
        try {
            req.data.devName = RequestHelper.encrypt(deviceUsername, deviceSN);
            req.data.devPassword = RequestHelper.encrypt(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetChannelInfo.Response response = (GetChannelInfo.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response != null) {
            // The reply's codes go through ApiUtils.filtration before conversion, so any exception
            // it raises ends the call before RecordConverter sees the reply.
            ApiUtils.filtration(response.getCode(), response.getApiRetCode(), "");
            return RecordConverter.toVtoLocks(response);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Builds one center info entry. The first bean supplies every center setting and the first
     * server; a second bean, when present, only adds a second server's ip, port and enable. Beans
     * past the second are ignored, and an empty list throws IndexOutOfBoundsException before
     * anything is sent.
     */
    @Override
    public boolean uploadSiaProtocol(String sn, List<ArcSIAProtocolBean> list, int seqUploadSiaProtocol) throws BusinessException {
        setCenterInfo req = new setCenterInfo();
        req.data.deviceId = sn;
        CenterInfoVoElement centerInfoVoElement = new CenterInfoVoElement();
        ArcSIAProtocolBean bean1 = list.get(0);
        centerInfoVoElement.centerIndex = bean1.getCenterIndex();
        centerInfoVoElement.enable = bean1.getEnable();
        centerInfoVoElement.protocolType = bean1.getProtocolType();
        centerInfoVoElement.account = bean1.getAccount();
        centerInfoVoElement.heartbeat = bean1.getHeart();
        centerInfoVoElement.connectType = bean1.getConnectType();
        centerInfoVoElement.reportEvents = bean1.getReportEvents();
        centerInfoVoElement.retransmissionDeadline = bean1.getRetransmissionDeadline();
        centerInfoVoElement.eventVerification = bean1.getEventVerification();
        // The periodic test and encryption settings are written in place on objects the element
        // already holds.
        centerInfoVoElement.periodicTest.enable = bean1.getPeriodicTestEnable();
        centerInfoVoElement.periodicTest.period = bean1.getPeriodicTestPeriod();

        ServersElement serversElement = new ServersElement();
        serversElement.ip = bean1.getIp();
        serversElement.port = bean1.getPort();
        serversElement.enable = bean1.getIpEnable();
        centerInfoVoElement.servers.add(serversElement);

        centerInfoVoElement.encryption.mode = bean1.getEncryption();
        centerInfoVoElement.encryption.key = bean1.getKey();
        // Example: a list of three beans sends one center with two servers, taken from beans 0 and
        // 1; the third bean's fields are never read.
        if (list.size() >= 2) {
            ArcSIAProtocolBean bean2 = list.get(1);
            ServersElement serversElement1 = new ServersElement();
            serversElement1.ip = bean2.getIp();
            serversElement1.port = bean2.getPort();
            serversElement1.enable = bean2.getIpEnable();
            centerInfoVoElement.servers.add(serversElement1);
        }

        req.data.centerInfoVo.add(centerInfoVoElement);
        setCenterInfo.Response response = (setCenterInfo.Response) ApiRequestManager.getInstance().request(req, seqUploadSiaProtocol);
        // Success requires reply data; a null reply or null data throws BusinessException code 9.
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends a chassis intrusion update with encoded credentials, setting the alarm bell flag from
     * enable and the disarm linkage bell flag from disarmAlarmVoice.
     */
    @Override
    public boolean setAutoUpgrade(String ds, String name, String pwd, boolean enable, boolean disarmAlarmVoice, int seqId) throws BusinessException {
        UpdateChassisIntrusion req = new UpdateChassisIntrusion();
        req.data.deviceId = ds;
        try {
            req.data.devUser = RequestHelper.encrypt(name, ds);
            req.data.devPassword = RequestHelper.encrypt(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.alarmBellEnable = enable;
        req.data.disarmLinkageAlarmBellEnable = disarmAlarmVoice;

        UpdateChassisIntrusion.Response response = (UpdateChassisIntrusion.Response) ApiRequestManager.getInstance().request(req, seqId);
        // Only a null reply fails; the reply data is not checked.
        if (response != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Reuses the smart device update request with encoded credentials, putting manageID in the sn
     * field and the sound flag in smartDevListVolumeTest. No external sensor is added, and token
     * is not used.
     */
    @Override
    public boolean setPushConfig(String ds, String name, String pwd, String manageID, String token, boolean sound, int seqId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = ds;
        try {
            req.data.devUser = RequestHelper.encrypt(name, ds);
            req.data.devPassword = RequestHelper.encrypt(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = manageID;
        req.data.smartDevListVolumeTest = sound;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().request(req, seqId);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Fetches the door status using the serial and encoded credentials, then converts the whole
     * reply into a DoorAccessStatus.
     */
    @Override
    public DoorAccessStatus getDoorAccessStatus(String deviceUsername, String devicePassword, String deviceSN, int seqId) throws BusinessException {
        GetDoorStatus req = new GetDoorStatus();
        req.data.deviceId = deviceSN;
        try {
            req.data.devPassword = RequestHelper.encrypt(devicePassword, deviceSN);
            req.data.devName = RequestHelper.encrypt(deviceUsername, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDoorStatus.Response response = (GetDoorStatus.Response) ApiRequestManager.getInstance().request(req, seqId);
        // The reply must carry data, but the converter then receives the full response, not only
        // its data.
        if (response != null && response.data != null) {
            return RecordConverter.toDoorAccessStatus(response);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Sends exactly two alarm center entries, copied field by field from the first two beans. The
     * list needs at least two beans: a shorter one throws IndexOutOfBoundsException at list.get
     * after the credentials are encoded but before any request goes out. Beans past the second are
     * ignored.
     */
    @Override
    public boolean saveSiaProtocolList(String sn, String deviceUser, String devicePass, List<ArcSIAProtocolBean> list, int seqId) throws BusinessException {
        SetSIAAlarmCenter req = new SetSIAAlarmCenter();
        req.data.deviceId = sn;
        try {
            req.data.devUser = RequestHelper.encrypt(deviceUser, sn);
            req.data.devPassword = RequestHelper.encrypt(devicePass, sn);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        SiaAlarmCenterListElement siaAlarmCenterListElement1 = new SiaAlarmCenterListElement();
        siaAlarmCenterListElement1.enable = list.get(0).getEnable();
        siaAlarmCenterListElement1.ip = list.get(0).getIp();
        siaAlarmCenterListElement1.port = list.get(0).getPort();
        siaAlarmCenterListElement1.account = list.get(0).getAccount();
        siaAlarmCenterListElement1.heart = list.get(0).getHeart();
        siaAlarmCenterListElement1.encryption = list.get(0).getEncryption();
        siaAlarmCenterListElement1.key = list.get(0).getKey();
        siaAlarmCenterListElement1.connectType = list.get(0).getConnectType();
        siaAlarmCenterListElement1.reportEvents = list.get(0).getReportEvents();
        siaAlarmCenterListElement1.retransmissionDeadline = list.get(0).getRetransmissionDeadline();
        siaAlarmCenterListElement1.eventVerification = list.get(0).getEventVerification();
        siaAlarmCenterListElement1.periodicTestEnable = list.get(0).getPeriodicTestEnable();
        siaAlarmCenterListElement1.periodicTestPeriod = list.get(0).getPeriodicTestPeriod();
        siaAlarmCenterListElement1.protocolType = list.get(0).getProtocolType();
        // This entry copies every field the first entry copies, in the same order, from
        // list.get(1). Unlike uploadSiaProtocol, the second bean here supplies full center
        // settings, not only a server.
        SiaAlarmCenterListElement siaAlarmCenterListElement2 = new SiaAlarmCenterListElement();
        siaAlarmCenterListElement2.enable = list.get(1).getEnable();
        siaAlarmCenterListElement2.ip = list.get(1).getIp();
        siaAlarmCenterListElement2.port = list.get(1).getPort();
        siaAlarmCenterListElement2.account = list.get(1).getAccount();
        siaAlarmCenterListElement2.heart = list.get(1).getHeart();
        siaAlarmCenterListElement2.encryption = list.get(1).getEncryption();
        siaAlarmCenterListElement2.key = list.get(1).getKey();
        siaAlarmCenterListElement2.connectType = list.get(1).getConnectType();
        siaAlarmCenterListElement2.reportEvents = list.get(1).getReportEvents();
        siaAlarmCenterListElement2.retransmissionDeadline = list.get(1).getRetransmissionDeadline();
        siaAlarmCenterListElement2.eventVerification = list.get(1).getEventVerification();
        siaAlarmCenterListElement2.periodicTestEnable = list.get(1).getPeriodicTestEnable();
        siaAlarmCenterListElement2.periodicTestPeriod = list.get(1).getPeriodicTestPeriod();
        siaAlarmCenterListElement2.protocolType = list.get(1).getProtocolType();

        List<SiaAlarmCenterListElement> siaAlarmCenterListElementList = new ArrayList<>();
        siaAlarmCenterListElementList.add(siaAlarmCenterListElement1);
        siaAlarmCenterListElementList.add(siaAlarmCenterListElement2);

        // A new list replaces the request's siaAlarmCenterList, rather than being appended to as
        // the other requests do.
        req.data.siaAlarmCenterList = siaAlarmCenterListElementList;
        SetSIAAlarmCenter.Response response = (SetSIAAlarmCenter.Response) ApiRequestManager.getInstance().request(req, seqId);
        // Success requires reply data; otherwise the call throws BusinessException code 9.
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public List<GearInfo> listGears(String userName, List<String> sns, final int requestTag) throws BusinessException{
        // Forwards with an empty string as the channel argument, so listing by serial numbers and
        // listing by channel share one request path.
        return listGearsByChannel(userName, "", sns, requestTag);
    }

    @Override
    public List<TimeZoneEntity> listTimeZones() throws BusinessException {
        return super.listTimeZones();
    }

    @Override
    public boolean setWarnMode(String deviceId, String userName, String devicePassword, String sn,
                               boolean enable, final int requestTag)
            throws BusinessException {

        // Fills only the identity fields and the card reader flag; other setters below send this
        // same request type with different fields filled.
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        dataV1.data.deviceId = deviceId;
        try {
            // The device id is the second argument to encode for both credentials. If encode
            // throws UnsupportedEncodingException, the stack trace is printed and the request is
            // still sent, without these two fields having been assigned here.
            dataV1.data.devUser = RequestHelper.encrypt(userName,deviceId);
            dataV1.data.devPassword = RequestHelper.encrypt(devicePassword,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = sn;
        dataV1.data.cardReaderEnable = enable;
        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);

        // A missing reply is an error, but a reply without data yields false instead of an
        // exception; the other UpdateSmartDev setters keep this same split.
        if (null == responseV1) {
            throw new BusinessException(9);
        }

        if (null != responseV1.data) {
            return responseV1.data.result;
        }

        return false;
    }

    @Override
    public boolean setDeviceGroup(String userName, String userPattern, String parentUserName,
                                  final int requestTag) throws BusinessException {
        // Never returns false: the call succeeds only when a reply exists and its code string
        // equals "10000", and any other code or a null reply is thrown as BusinessException(9).
        VerifyPasswordResp mVerifyPasswordResp = DeviceConfigApi.verifyPassword(userName,parentUserName);
        if(mVerifyPasswordResp != null && "10000".equals(mVerifyPasswordResp.getCode())){
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public List<UniUserPushMessageInfo> listUserPushMessages(long startNo, int pageSize,
                                                             final int requestTag)
            throws BusinessException {
        // Note the argument order: pageSize goes first and startNo second, the reverse of this
        // method's own parameters; ResponseMapper builds the entity list from the raw reply.
        return ResponseMapper.toUserPushMessageList(DeviceCommands.getUserPushMessageList(pageSize,startNo));
    }

    @Override
    public UploadInfo getUploadInfo(UploadInfo.UploadType uploadType, int count, int requestTag)
            throws BusinessException {
        GetFileToken request = new GetFileToken();
        // Sends the enum constant's declared name, so a constant named IMAGE would be sent as the
        // string "IMAGE".
        request.data.businessType = uploadType.name();
        request.data.number = count;
        GetFileToken.Response response = ApiClient2.getInstance().request(request, requestTag);
        if ((null != response) && (null != response.data)) {
            // The anonymous TypeToken subclass captures UploadInfo as a reflective Type, which
            // ResponseMapper.convert uses to map the reply data into that class.
            Type type =  new TypeToken<UploadInfo>(){}.getType();
            return (UploadInfo) ResponseMapper.convert(response.data, type);
        }

        // Reached when either the reply or its data is null, so a caller never receives null from
        // this method.
        throw new BusinessException(9);
    }

    public boolean queryDeviceStatus(String devIp,
                                     String userName,
                                     String userPsw,
                                     List<Integer> accessories,
                                     String type,
                                     int flag,
                                     int requestTag) throws BusinessException {
        // Only the address, credentials and accessory list are forwarded, and DeviceConfigApi's
        // boolean is returned as is.
        return DeviceConfigApi.queryDeviceStatus(devIp, userName, userPsw, accessories);}

    @Override
    public LinkWarnBean getLinkWarn(String deviceId, String devUser, String devPsw, int requestTag) throws BusinessException {


        // Uses the same credential encoding as setWarnMode, but a reply without data is thrown
        // here instead of yielding false.
        GetChassisIntrusion request = new GetChassisIntrusion();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.encrypt(devUser,deviceId);
            request.data.devPassword = RequestHelper.encrypt(devPsw,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetChassisIntrusion.Response response = ApiClient2.getInstance().request(request, requestTag);
        if ((null != response) && (null != response.data)) {
            // The whole reply object, not just its data, is handed to the converter.
            return ResponseConverter.toLinkWarnBean(response);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean resetDeviceAlarm(String userName, String password, String ip, int port, int requestTag) throws BusinessException
    {
        // The port is turned into text with String.valueOf, so port 80 is sent as "80", and the
        // third argument is always an empty string.
        return DeviceConfigApi.resetDeviceAlarm(ip, String.valueOf(port), "");
    }


    @Override
    public boolean setArcPartAlarm(String ip, String account, String srcPassword, String destPassword, ArcPartInfo arcPartInfo, int requestTag) throws BusinessException {
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        // The ip parameter fills deviceId and is also the encoding key; destPassword is written
        // into the sn field.
        dataV1.data.deviceId = ip;

        try {
            dataV1.data.devUser = RequestHelper.encrypt(account,ip);
            dataV1.data.devPassword = RequestHelper.encrypt(srcPassword,ip);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = destPassword;
        //以下为判断ARD2251E_W2设备，W2设备与其他报警主机有差异
        dataV1.data.snapshotResolutionName = arcPartInfo.getSnapshotResolutionName();
        dataV1.data.snapshotNumber = arcPartInfo.getSnapshotNumber();
        dataV1.data.triggerAlarmInterval = arcPartInfo.getTriggerAlarmInterval();
        // TextUtils.equals accepts null, so a model of null matches no string here and takes the
        // else branch, which sends snapshotTimes instead of transmission.
        if (TextUtils.equals(arcPartInfo.getModel(), "ARD2251E-W2")) {
            dataV1.data.transmission = arcPartInfo.getTransmission();
        } else {
            dataV1.data.snapshotTimes = arcPartInfo.getSnapshotTimes();
        }
        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);

        if (null == responseV1) {
            throw new BusinessException(9);
        }

        if (null != responseV1.data) {
            return responseV1.data.result;
        }

        return false;
    }

    @Override
    public boolean setNotificationSwitch(String username, String password, String originPassword, String deviceId, boolean enable, int requestTag) throws BusinessException {
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        // Parameters map to fields by position, not by name: username fills deviceId and keys the
        // encoding, password is encoded into devUser, originPassword into devPassword, and
        // deviceId goes into sn.
        dataV1.data.deviceId = username;
        try {
            dataV1.data.devUser = RequestHelper.encrypt(password,username);
            dataV1.data.devPassword = RequestHelper.encrypt(originPassword,username);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = deviceId;
        // Only the external alarm flag changes; the success rules match setWarnMode.
        dataV1.data.smartDevListExtAlarmEnable = enable;
        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);

        if (null == responseV1) {
            throw new BusinessException(9);
        }

        if (null != responseV1.data) {
            return responseV1.data.result;
        }

        return false;
    }

    @Override
    public List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String deviceId,
                                                           final int requestTag) throws BusinessException {
        // This request carries only the device id, with no encoded credentials.
        GetAreaStatus dataV1 = new GetAreaStatus();
        dataV1.data.deviceId = deviceId;
        GetAreaStatus.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);

        if ((responseV1 != null) && (responseV1.data != null)) {
            // Converts just the areas list of the reply; a reply or data of null is thrown below.
            return ResponseConverter.toAreaStatusList(responseV1.data.areas);
        }

        throw new BusinessException(9);
    }

    @Override
    public ResultBean setFaceDetect(String uuid, int oldPosition, String userName, int newPosition, int requestTag) throws BusinessException {
        // userName moves from third to last position when forwarded, and positions go in old then
        // new order.
        return DeviceConfigApi.setFaceDetect(uuid, oldPosition, newPosition, userName);
    }

    @Override
    public boolean setSubscribeChannels(String boxUuid, String vcPassword, List<Long> channels,
                                        int requestTag) throws BusinessException {
        return super.setSubscribeChannels(boxUuid, vcPassword, channels, requestTag);
    }

    @Override
    public ArrayList<DDNSConfig> listDdnsConfigs(String srcUuid) throws BusinessException {
        // Forwarded directly, with no request tag and no null handling of its own.
        return DeviceConfigApi.getDdnsConfigs(srcUuid);
    }

    @Override
    public String generateToken(String authCode,String platform,String country,String identityToken,int requestTag) throws BusinessException
    {
        BindThirdAccount cloudReq1 = new BindThirdAccount();
        cloudReq1.data.authCode = authCode;
        cloudReq1.data.country = country;
        cloudReq1.data.identityToken = identityToken;
        // The platform parameter becomes the third-party type field of the bind request.
        cloudReq1.data.thirdType = platform;
        BindThirdAccount.Response cloudRsp = ApiClient2.getInstance().request(cloudReq1, requestTag);
        if ((null != cloudRsp) &&(cloudRsp.data != null))
        {
            String result = cloudRsp.data.thirdId;
            // A missing thirdId is turned into an empty string, so a successful call always
            // returns a non-null value.
            return result == null ? "" : result;
        }
        throw new BusinessException(9);
    }

    @Override
    public List<LinkageVeldeRixParamBean> listVeldeRixLinkage(String deviceId, int channelId,
                                                                  List<String> alarmTypes,
                                                                  int requestTag)
            throws BusinessException {
        linkageQuery request = new linkageQuery();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        // The alarm type list is assigned by reference into the nested light strip parameter,
        // which is then attached to the request.
        linkageQuery.RequestData.VeldeRixParam dataParams = new linkageQuery.RequestData.VeldeRixParam();
        dataParams.type = alarmTypes;
        request.data.veldeRixParam = dataParams;
        linkageQuery.Response response = ApiClient2.getInstance().request(request, requestTag);
        if ((null != response) && (null != response.data)) {
            // Converts the reply's result field; a missing reply or data throws rather than
            // returning an empty list.
            return ResponseConverter.toVeldeRixParams(response.data.result);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public void clearCache(String uuid) {
        // Forwards the uuid to RequestHelper.clearCache; nothing is sent over the network.
        RequestHelper.clearCache(uuid);
    }


    @Override
    public boolean setArcSimConfig(String ip, String account, String srcPassword, ArcSIMNetWorkBean simBean, int requestTag) throws BusinessException {
        // Each SIM section is created and attached only when its bean is present, so a bean that
        // is null leaves that part of the request unset.
        SetCellular request = new SetCellular();
        request.data.deviceId = ip;
        try {
            request.data.devUser = RequestHelper.encrypt(account,ip);
            request.data.devPassword = RequestHelper.encrypt(srcPassword,ip);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The first section carries just the activate flag and PIN, while the numbered sections
        // below also carry APN, auth mode, login, dial number, flux and roaming values.
        if (simBean.getSimBean() != null) {
            SetCellular.RequestData.W3g w3g = new SetCellular.RequestData.W3g();
            w3g.activate = simBean.getSimBean().isEnable();
            w3g.pin = simBean.getSimBean().getPin();
            request.data.w3g = w3g;
        }

        if (simBean.getSim1Bean() != null) {
            SetCellular.RequestData.W3g1 w3g1 = new SetCellular.RequestData.W3g1();
            w3g1.activate = simBean.getSim1Bean().isEnable();
            w3g1.apn = simBean.getSim1Bean().getApn();
            w3g1.authMode = simBean.getSim1Bean().getAuthMode();
            w3g1.userName = simBean.getSim1Bean().getUserName();
            w3g1.password = simBean.getSim1Bean().getPassword();
            w3g1.dailNumber = simBean.getSim1Bean().getDailNumber();
            w3g1.w3gflux = simBean.getSim1Bean().getW3gflux();
            w3g1.roamingEnable = simBean.getSim1Bean().isRoamingEnable();
            w3g1.pin = simBean.getSim1Bean().getPin();
            request.data.w3g1 = w3g1;
        }

        if (simBean.getSim2Bean() != null) {
            SetCellular.RequestData.W3g2 w3g2 = new SetCellular.RequestData.W3g2();
            w3g2.activate = simBean.getSim2Bean().isEnable();
            w3g2.apn = simBean.getSim2Bean().getApn();
            w3g2.authMode = simBean.getSim2Bean().getAuthMode();
            w3g2.userName = simBean.getSim2Bean().getUserName();
            w3g2.password = simBean.getSim2Bean().getPassword();
            w3g2.dailNumber = simBean.getSim2Bean().getDailNumber();
            w3g2.w3gflux = simBean.getSim2Bean().getW3gflux();
            w3g2.roamingEnable = simBean.getSim2Bean().isRoamingEnable();
            w3g2.pin = simBean.getSim2Bean().getPin();
            request.data.w3g2 = w3g2;
        }

        // The third section copies the same values as the second except the PIN.
        if (simBean.getSim3Bean() != null) {
            SetCellular.RequestData.W3g3 w3g3 = new SetCellular.RequestData.W3g3();
            w3g3.activate = simBean.getSim3Bean().isEnable();
            w3g3.apn = simBean.getSim3Bean().getApn();
            w3g3.authMode = simBean.getSim3Bean().getAuthMode();
            w3g3.userName = simBean.getSim3Bean().getUserName();
            w3g3.password = simBean.getSim3Bean().getPassword();
            w3g3.dailNumber = simBean.getSim3Bean().getDailNumber();
            w3g3.w3gflux = simBean.getSim3Bean().getW3gflux();
            w3g3.roamingEnable = simBean.getSim3Bean().isRoamingEnable();
            request.data.w3g3 = w3g3;
        }
        SetCellular.Response response = ApiClient2.getInstance().request(request, requestTag);
        // Success is judged only by the reply being non-null; no data or result field of the reply
        // is read.
        if (response != null) {
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setAutoTimeSync(String mUserName, String mDevicePassword, String deviceId, String sn, String alarmMode, String deviceType, int requestFlag) throws BusinessException {
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        // As in setNotificationSwitch, the values go by position: mUserName fills deviceId and
        // keys the encoding, mDevicePassword is encoded into devUser, and deviceId into
        // devPassword.
        dataV1.data.deviceId = mUserName;
        try {
            dataV1.data.devUser = RequestHelper.encrypt(mDevicePassword,mUserName);
            dataV1.data.devPassword = RequestHelper.encrypt(deviceId,mUserName);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = sn;
        dataV1.data.alarmType = alarmMode;
        // The full-day flag is set only for the SingleChannel and Curtain types: Curtain with
        // "Intrusion" sends false, Curtain with any other mode (null included) sends true, and
        // other device types leave the field unset.
        if ("SingleChannel".equals(deviceType) || "Curtain".equals(deviceType)){
            if (!"Intrusion".equals(alarmMode)){
                dataV1.data.wirelessDevConfigFullDayAlarm = true;
            }else{
                dataV1.data.wirelessDevConfigFullDayAlarm = false;
            }
        }

        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestFlag);

        if (null == responseV1) {
            throw new BusinessException(9);
        }

        if (null != responseV1.data) {
            return responseV1.data.result;
        }

        return false;
    }

    @Override
    public boolean setSceneEnable(String deviceId, String userName, String userPassword, final SceneBeanInfo sceneBeanInfo, String sn, final int type, final int requestTag) throws BusinessException {
        // Despite its name, responseV1 holds the outgoing AddSceneMode request; the reply is the
        // separate response variable below.
        AddSceneMode responseV1 = new AddSceneMode();

        // All building happens inside one try block, so if encoding the user name throws, every
        // later field (device id and all lists) is skipped and the request is still sent.
        try {
            responseV1.data.devUser = RequestHelper.encrypt(userName,deviceId);
            responseV1.data.devPassword = RequestHelper.encrypt(userPassword,deviceId);
            responseV1.data.deviceId = deviceId;
            responseV1.data.sn = sn;
            responseV1.data.type = type;
            responseV1.data.sceneName = sceneBeanInfo.getName();
            // sceneBeanInfo, its time info and each list read below must be non-null, since they
            // are dereferenced with no checks.
            responseV1.data.time = sceneBeanInfo.getTimeInfo().getTime();
            responseV1.data.repeatDay = sceneBeanInfo.getTimeInfo().getRepeatDay();
            // Operations are copied one to one, keeping their order, as trigger and action pairs.
            for(int i = 0;i < sceneBeanInfo.getOperationList().size(); i++){
                AddSceneMode.RequestData.OperationListElement operationItem = new AddSceneMode.RequestData.OperationListElement();
                operationItem.trigger = sceneBeanInfo.getOperationList().get(i).getTrigger();
                operationItem.action = sceneBeanInfo.getOperationList().get(i).getAction();
                responseV1.data.operationList.add(operationItem);
            }

            for(int i = 0;i < sceneBeanInfo.getAreaInfos().size(); i++){
                AddSceneMode.RequestData.AreaInfosElement areaItem = new AddSceneMode.RequestData.AreaInfosElement();
                areaItem.index = sceneBeanInfo.getAreaInfos().get(i).getIndex();
                responseV1.data.areaInfos.add(areaItem);
            }

            for(int i = 0;i < sceneBeanInfo.getDetectorInfos().size(); i++){
                for (int x = 0;x < sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().size();x++){
                    AddSceneMode.RequestData.AccessoryAlarmElement detectorItem = new AddSceneMode.RequestData.AccessoryAlarmElement();
                    // -1 marks a detector entry with no selected alarm: the channel is set, and
                    // alarm types added, only for alarm infos whose available value equals 2.
                    detectorItem.accessoryChannel = -1;
                    for (int y = 0;y < sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().get(x).getAlarmInfos().size();y++){
                        if(sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().get(x).getAlarmInfos().get(y).getAvailable() == 2){
                            detectorItem.accessoryChannel = sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().get(x).getAccessoryChannel();
                            detectorItem.alarmList.add(sceneBeanInfo.getDetectorInfos().get(i).getAccessoryAlarm().get(x).getAlarmInfos().get(y).getAlarmType());
                        }
                    }
                    // For example, alarm infos with available values 2, 1, 2 give an entry with
                    // two alarm types, while values 1, 1 leave the channel at -1 and the entry is
                    // dropped.
                    if (detectorItem.accessoryChannel != -1){
                        responseV1.data.accessoryAlarm.add(detectorItem);
                    }

                }
            }

            for(int i = 0;i < sceneBeanInfo.getDestinationInfos().size(); i++){
                for (int x = 0;x < sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().size();x++){
                    // Each destination entry is built in full, including its copied area list,
                    // before the availability check decides whether it is sent.
                    AddSceneMode.RequestData.AvailableAccessoryInfoElement destinationItem = new AddSceneMode.RequestData.AvailableAccessoryInfoElement();
                    destinationItem.accessoryChannel = sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getAccessoryChannel();
                    destinationItem.indexInfo.name = sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getIndexInfo().getName();
                    destinationItem.indexInfo.index = sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getIndexInfo().getIndex();
                    destinationItem.indexInfo.type = sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getIndexInfo().getType();
                    for (AreaInfo item : sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getIndexInfo().getAreaInfo()){
                        AddSceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement areaInfo = new AddSceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement();
                        areaInfo.index = item.getIndex();
                        areaInfo.name = item.getName();
                        destinationItem.indexInfo.areaInfo.add(areaInfo);
                    }
                    // Only accessories whose available value equals 2 are added; every other built
                    // entry is discarded.
                    if (sceneBeanInfo.getDestinationInfos().get(i).getAvailableAccessoryInfo().get(x).getAvailable() == 2){
                        responseV1.data.availableAccessoryInfo.add(destinationItem);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AddSceneMode.Response response = ApiClient2.getInstance().request(responseV1, requestTag);

        // Same reply handling as the UpdateSmartDev setters: a null reply throws, and missing data
        // yields false.
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }

        return false;
    }

    @Override
    public boolean setMessageRecordMode(String deviceId, String devPass, int channelId,
                                        int messageMode,
                                        final int requestTag)
            throws BusinessException {

        // No credentials are encoded; devPass goes into the sn field, and the setting travels as a
        // single external sensor element.
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        dataV1.data.deviceId = deviceId;
        dataV1.data.sn = devPass;
        UpdateSmartDev.RequestData.ExternalSensorElement itemElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        itemElement.channel = channelId;
        // For example, channelId 3 with messageMode 1 sends one element with channel 3 and
        // externalSensorPeriod 1.
        itemElement.externalSensorPeriod = messageMode;
        dataV1.data.externalSensor.add(itemElement);
        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);
        if (null == responseV1) {
            throw new BusinessException(9);
        }
        if (null != responseV1.data) {
            return responseV1.data.result;
        }
        return false;
    }

    @Override
    public boolean setPtzSpeed(String deviceId, String devPass, int channelId,
                               String status,
                               final int requestTag) throws BusinessException {
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        dataV1.data.deviceId = deviceId;
        dataV1.data.sn = devPass;
        UpdateSmartDev.RequestData.ExternalSensorElement itemElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        itemElement.channel = channelId;
        // The status string is sent as the input type; only "Tamper" also sets the sensor type to
        // "NO", and other statuses leave it unset.
        itemElement.externalSensorInputType = status;
        if ("Tamper".equals(status)) {
            itemElement.externalSensorType = "NO";
        }
        dataV1.data.externalSensor.add(itemElement);
        UpdateSmartDev.Response responseV1 = ApiClient2.getInstance().request(dataV1, requestTag);
        if (null == responseV1) {
            throw new BusinessException(9);
        }
        if (null != responseV1.data) {
            return responseV1.data.result;
        }
        return false;
    }

    @Override
    public boolean setOnlineRecord(long categoryId,int requestTag) throws BusinessException {
        SetDefaultCard setDefaultCard = new SetDefaultCard();
        // The category id is sent as the id field of the SetDefaultCard request.
        setDefaultCard.data.id = categoryId;
        SetDefaultCard.Response response = ApiClient2.getInstance().request(setDefaultCard, requestTag);
        if((response != null) && (response.data != null)){
            // The result comes from the reply's API return code, not its data: a code of 10000
            // gives true and any other code false, while a missing reply or data throws.
            return response.getApiRetCode() == 10000;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Builds a share request only from the first ShareInfo, so an empty list fails with
     * IndexOutOfBoundsException before anything is sent, and later entries are ignored. It returns
     * the userId from the reply.
     */
    @Override
    public String generateShareCode(String deviceUserName, String devicePassword, String deviceCode, String userAccount, List<ShareInfo> shareInfos, int messageID, boolean isMobliePhoneShare) throws BusinessException {
        SetShareDevice setShareDevice = new SetShareDevice();
        setShareDevice.data.deviceCode = deviceCode;
        setShareDevice.data.account = shareInfos.get(0).getAccount();
        // Only the operate types "1" to "4" are passed through with their end time. Any other
        // value, including null or empty, is sent as "0" with no end time; for example, "5" goes
        // out as "0" and endTime stays unset.
        if (!TextUtils.isEmpty(shareInfos.get(0).getOperateType()) && ("1".equals(shareInfos.get(0).getOperateType()) || "2".equals(shareInfos.get(0).getOperateType()) || "3".equals(shareInfos.get(0).getOperateType()) || "4".equals(shareInfos.get(0).getOperateType()))) {
            setShareDevice.data.operateType = shareInfos.get(0).getOperateType();
            setShareDevice.data.endTime = shareInfos.get(0).getEndTime();
            setShareDevice.data.functions = shareInfos.get(0).getFunctions();
        } else {
            setShareDevice.data.operateType = "0";
            setShareDevice.data.functions = shareInfos.get(0).getFunctions();

        }

        // The manager flag and arcAuth are sent only when a DCloud share item is present; arcAuth
        // is that item serialised to JSON with Gson.
        if (shareInfos.get(0).getShareDCloudItem() != null) {
            setShareDevice.data.manager = isMobliePhoneShare;
            setShareDevice.data.arcAuth = new Gson().toJson(shareInfos.get(0).getShareDCloudItem());
        }

        // If encoding fails, the trace is printed and the request still goes out with devName and
        // devPassword left at their defaults.
        try {
            setShareDevice.data.devName = RequestHelper.encrypt(deviceUserName, deviceCode);
            setShareDevice.data.devPassword = RequestHelper.encrypt(devicePassword, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // areaCode is copied only when non-empty, so a blank code leaves the bean's default in
        // place.
        if (!TextUtils.isEmpty(shareInfos.get(0).getAreaCode())) {
            setShareDevice.data.areaCode = shareInfos.get(0).getAreaCode();
        }
        SetShareDevice.Response response = (SetShareDevice.Response) ApiClient2.getInstance().request(setShareDevice, messageID);
        String userID;
        if (response != null && response.data != null) {
            userID = response.data.userId;

        } else {
            throw new BusinessException(9);
        }
        return userID;
    }

    /**
     * 获取站点列表
     */
    @Override
    public List<UserSiteInfo> listUserSites(int pageOffset, String areaCode) throws BusinessException {

        return null;
    }

    /**
     * 灯光作息查询
     */
    @Override
    public List<VeldeRixDurationBean> listVeldeRixDurations(String deviceSN, int channelID, String lightType, List<String> durationTypes, int messageID) throws BusinessException {
        // Queries light schedules for one device channel, sending one LightDurationElement per
        // entry in durationTypes, in the same order. For example, ["A","B"] yields two elements
        // with type "A" and then "B", and an empty list sends an empty lightDuration.
        lightDurationQuery lightpar = new lightDurationQuery();
        lightpar.data.deviceId = deviceSN;
        lightpar.data.channelId = channelID;
        lightpar.data.lightType = lightType;
        List<lightDurationQuery.RequestData.LightDurationElement> luminousSchedule = new ArrayList<>();
        for (int i = 0; i < durationTypes.size(); i++) {
            lightDurationQuery.RequestData.LightDurationElement luminousRequest = new lightDurationQuery.RequestData.LightDurationElement();
            luminousRequest.type = durationTypes.get(i);
            luminousSchedule.add(luminousRequest);
        }
        lightpar.data.lightDuration = luminousSchedule;
        lightDurationQuery.Response response = (lightDurationQuery.Response) ApiClient2.getInstance().request(lightpar, messageID);
        if (response != null && response.data != null) {
            // Converts response.data.result through ResponseConverter; a missing response or
            // missing data becomes error 9.
            return ResponseConverter.toVeldeRixDurations(response.data.result);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setCurrentSite(String virtualID, int messageID) throws BusinessException {
        return super.setCurrentSite(virtualID, messageID);
    }

    /**
     * Sends the alarm and profile flags plus the template together with encrypted credentials. It
     * returns true only when the reply's API return code equals 10000; any other code returns
     * false rather than throwing.
     */
    @Override
    public boolean setSmsLogin(String deviceName,String devicePassword,String deviceSN,boolean isSMSLogin,boolean isSmsReportSentfromDevice,String smsTemplate,int messageID) throws BusinessException {
        ChangeAlarmStatus changeAlarmStatus =new ChangeAlarmStatus();
        changeAlarmStatus.data.alarmEnable=isSMSLogin;
        changeAlarmStatus.data.profileEnable=isSmsReportSentfromDevice;
        changeAlarmStatus.data.currentProfile=smsTemplate;
        changeAlarmStatus.data.deviceId=deviceSN;
        try {
            changeAlarmStatus.data.devName = RequestHelper.encrypt(deviceName, deviceSN);
            changeAlarmStatus.data.devPassword = RequestHelper.encrypt(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ChangeAlarmStatus.Response response = (ChangeAlarmStatus.Response)ApiClient2.getInstance().request(changeAlarmStatus,messageID);
        if(response!=null&&response.data!=null){
            return response.getApiRetCode()== 10000;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * reportPhones is sent in the sn field, and isSMS is mapped to exPowerCheck as 1 or 0. A null
     * reply throws error 9, while a reply without data returns false.
     */
    @Override
    public boolean setAlarmReceiver(String deviceSN,String deviceName,String devicePassword,String reportPhones,boolean isSMS,int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId= deviceSN;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(deviceName, deviceSN);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn=reportPhones;
        if(isSMS){
            updateSmartDev.data.exPowerCheck=1;
        }else {
            updateSmartDev.data.exPowerCheck=0;
        }
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(updateSmartDev,messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * Appends one ExternalOutputElement, with channel set to region and outputType set to sensor,
     * to the bean's externalOutput list. No device credentials are set on this request. Same
     * result rule as above: a null reply throws, and missing data gives false.
     */
    @Override
    public boolean setMotionArea(String deviceSN, String protectAreaName, int region, String sensor,int messageId) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceSN;
        updateSmartDev.data.sn=protectAreaName;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutput=new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutput.channel=region;
        externalOutput.outputType=sensor;
        updateSmartDev.data.externalOutput.add(externalOutput);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.getInstance().request(updateSmartDev,messageId);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
         return false;
    }

    /**
     * Token request through the open API path. The whole response.data is handed to
     * ResponseMapper.toResponseMapInfo.
     */
    @Override
    public ResponseMapInfo getResponseMap(String deviceId, int messageID) throws BusinessException {
        LightTimeGet handle=new LightTimeGet();
        handle.data.token=getAccessToken();
        handle.data.deviceId=deviceId;
        LightTimeGet.Response response =(LightTimeGet.Response) RequestHelper.request(handle,messageID);
        if(response!=null&&response.data!=null){
            return ResponseMapper.toResponseMapInfo(response.data);
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates entirely to DeviceCommands.restartDevice with the device id and returns its
     * result; messageID is not used.
     */
    @Override
    public boolean setCloudEnable(String deviceId, int messageID) throws BusinessException {
        return DeviceCommands.restartDevice(deviceId);
    }

    /**
     * Appends one ExternalSensorElement whose resistance field holds the tags list and whose
     * channel is region. The new element is added to the existing externalSensor list rather than
     * replacing it.
     */
    @Override
    public boolean setDeviceTags(String deviceId, String name, int region, List<String> tags, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn = name;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor=new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel=region;
        externalSensor.resistance=tags;
        updateSmartDev.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response =(UpdateSmartDev.Response)ApiClient2.getInstance().request(updateSmartDev,messageID);
        if(response!=null){
           if(response.data!=null){
               return response.data.result;
           }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * All rules from timeSection go into a single ChannelsElement that carries no channel id of
     * its own. The channel is identified only by the separate channelID argument passed to
     * DeviceCommands.configWhiteLightPlan.
     */
    @Override
    public boolean setAlarmTimeTable(String deviceSN, String channelID, String lightType, TimeSectionWithoutChannelIdInfo timeSection, int messageID) throws BusinessException {
        // Wrap the rules into a single channel entry
        LightTimeSectionInfo sectionInfo = new LightTimeSectionInfo();
        List<ChannelsElement> channels = new ArrayList<>();
        ChannelsElement channel = new ChannelsElement();
        channel.setRules(timeSection.getRules());
        channels.add(channel);
        sectionInfo.setChannels(channels);
        return DeviceCommands.configWhiteLightPlan(deviceSN, channelID, lightType, sectionInfo);
    }

    @Override
    public boolean setDeviceDefence(DeviceEntity deviceEntity, int messageID) throws BusinessException {
        // Never returns false. It throws error 9 when the reply or its data is null and otherwise
        // returns true, without reading any result field.
        VtoBusyLineReply busyLineReply=new VtoBusyLineReply();
        busyLineReply.data.deviceId=deviceEntity.getSN();
        try {
            // Credentials come from getUserName and getRealPwd, each encrypted with the device
            // serial as the key.
            busyLineReply.data.devName = RequestHelper.encrypt( deviceEntity.getUserName(),deviceEntity.getSN());
            busyLineReply.data.devPassword = RequestHelper.encrypt( deviceEntity.getRealPwd(),deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        VtoBusyLineReply.Response response = (VtoBusyLineReply.Response)ApiClient2.getInstance().request(busyLineReply,messageID);
        if(response==null||response.data==null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setDeviceGroupUsers(DeviceEntity deviceEntity,String keyInfo, List<String> list, String group, int messageID) throws BusinessException {
        // Sends the key info as id and the card list with userType fixed to "Keypad". The boolean
        // returned is response.data.result.
        AddCardAndBindUser addCardAndBindUser =new AddCardAndBindUser();
        addCardAndBindUser.data.deviceId=deviceEntity.getSN();
        try {
            addCardAndBindUser.data.devUser = RequestHelper.encrypt(deviceEntity.getUserName(),deviceEntity.getSN());
            addCardAndBindUser.data.devPassword= RequestHelper.encrypt(deviceEntity.getRealPwd(),deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        addCardAndBindUser.data.group=group;
        addCardAndBindUser.data.userType = "Keypad";
        addCardAndBindUser.data.id =keyInfo;
        addCardAndBindUser.data.card=list;
        AddCardAndBindUser.Response response =(AddCardAndBindUser.Response) ApiClient2.getInstance().request(addCardAndBindUser,messageID);
        if(response!=null&&response.data!=null){
            return response.data.result;
        }else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setDeviceOnline(String deviceId, int messageID) throws BusinessException {
        // Token request: any non-null reply counts as success, and its return code is not checked.
        StopDeviceAlarmSound stopDeviceAlarmSound=new StopDeviceAlarmSound();
        stopDeviceAlarmSound.data.token=getAccessToken();
        stopDeviceAlarmSound.data.deviceId=deviceId;
        StopDeviceAlarmSound.Response response =(StopDeviceAlarmSound.Response) RequestHelper.request(stopDeviceAlarmSound,messageID);
        if(response!=null){
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * 批量获取设备的撤布防信息
     */
    @Override
    public List<VTHDefenceStatusInfo> listVthDefenceStatus(List<DeviceEntity> devices, int messageID) throws BusinessException {
        // Encrypts each device's name and password with that device's own serial. The credentials
        // come from getDeviceName and getPassWord, unlike the getUserName and getRealPwd pair used
        // elsewhere.
        GetAlarmStatus getAlarmStatus = new GetAlarmStatus();
        List<GetAlarmStatus.RequestData.DeviceListElement> deviceList = new ArrayList<>();
        // The try wraps the whole loop. An encoding failure on any device skips the remaining
        // devices and the assignment of deviceList, so the request is sent with the field's
        // default.
        try {
            for (DeviceEntity entity : devices) {
                GetAlarmStatus.RequestData.DeviceListElement pItem = new GetAlarmStatus.RequestData.DeviceListElement();
                pItem.deviceId = entity.getSN();
                pItem.devName = RequestHelper.encrypt(entity.getDeviceName(), pItem.deviceId);
                pItem.devPassword = RequestHelper.encrypt(entity.getPassWord(), pItem.deviceId);
                deviceList.add(pItem);
            }
            getAlarmStatus.data.deviceList = deviceList;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetAlarmStatus.Response response = (GetAlarmStatus.Response) ApiClient2.getInstance().request(getAlarmStatus, messageID);
        if (response != null && response.data != null) {
            // The full response, not just data, is passed to the converter.
            return ResponseConverter.toVthDefenceStatusList(response);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * 获取设备状态
     */
    @Override
    public DeviceStatusInfo getDeviceStatus(String sn) throws BusinessException {
        // Reads the status from the DeviceConfigApi.deleteDeviceChannel reply for this serial. It
        // builds DeviceStatusInfo from isOnline, areaCode and outArea, and a null reply or null
        // data throws error 9.
        UnbindDeviceOnlineResp response = DeviceConfigApi.deleteDeviceChannel(sn);
        if(response!=null&&response.data!=null){
            return new DeviceStatusInfo(response.data.isOnline, response.data.areaCode, response.data.outArea);
        }else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setAccessPermission(String deviceSN, String deviceUser, String devicePassword, String isOpen, int relayIndex, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceSN;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(deviceUser,deviceSN);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(devicePassword,deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // isOpen is sent in the sn field, relayEnable is always 1, and relayIndex selects the
        // relay. A null reply throws error 9; a reply without data returns false.
        updateSmartDev.data.sn=isOpen;
        updateSmartDev.data.relayEnable=1;
        updateSmartDev.data.relayIndex=relayIndex;
        UpdateSmartDev.Response updateSMSPush=(UpdateSmartDev.Response)ApiClient2.getInstance().request(updateSmartDev,messageID);
        if(updateSMSPush!=null){
            if(updateSMSPush.data!=null){
                return updateSMSPush.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    @Override
    public boolean setPushToken(String sn,String pushToken,String pushType,int messageID) throws BusinessException {
        // pushToken is placed in the username field and pushType in the password field of the
        // token request. Success requires a non-null reply with return code "0". Any other
        // outcome, including a non-null reply with a different code, throws error 9.
        VerifyPassword deviceLive=new VerifyPassword();
        deviceLive.data.token=getAccessToken();
        deviceLive.data.deviceId=sn;
        deviceLive.data.username=pushToken;
        deviceLive.data.password=pushType;
        VerifyPassword.Response response = (VerifyPassword.Response)RequestHelper.request(deviceLive,messageID);
        if(response!=null&&"0".equals(response.getApiRetCode())){
            return true;
        }else {
            throw new BusinessException(9);
        }
    }

    /**
     * 轻量设备列表
     */
    @Override
    public List<DHDeviceLite> listLiteDevices(ArrayList<Boolean> result, long offset, int requestCount, String deviceID, String isNeedApMac, int messageID) throws BusinessException {
        // Paging values are sent as strings: offset becomes bindId, requestCount becomes limit,
        // and deviceID becomes type. For example, offset 20 with requestCount 10 sends bindId "20"
        // and limit "10".
        DeviceOpenList getDHDeviceLite = new DeviceOpenList();
        getDHDeviceLite.data.token = getAccessToken();
        getDHDeviceLite.data.bindId = String.valueOf(offset);
        getDHDeviceLite.data.limit = String.valueOf(requestCount);
        getDHDeviceLite.data.type = deviceID;
        getDHDeviceLite.data.needApInfo = isNeedApMac;
        DeviceOpenList.Response response = (DeviceOpenList.Response) RequestHelper.request(getDHDeviceLite, messageID);
        if (response != null && response.data != null) {
            // result acts as an out-parameter: true is appended only when the return code is "0".
            // The device list is still converted and returned for other codes whenever data is
            // present, so callers must check result to tell the two apart.
            if ("0".equals(response.getApiRetCode())) {
                LogHelper.d("blue", "DCloud deviceBasicListPageGet reqResult set true", null);
                result.add(true);
            }

            return ResponseMapper.toDeviceLiteList(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * 获取门禁刷卡记录
     */
    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity deviceEntity, String beginTime, long offset, int messageID) throws BusinessException {
        // beginTime is sent as queryDate and offset as the paging offset. Credentials come from
        // getDeviceName and getRealPwd, keyed by the serial.
        GetRemoteOpenDoorRec getRemoteOpenDoorRec = new GetRemoteOpenDoorRec();
        getRemoteOpenDoorRec.data.deviceId = deviceEntity.getSN();
        getRemoteOpenDoorRec.data.queryDate = beginTime;
        getRemoteOpenDoorRec.data.offset = offset;
        try {
            getRemoteOpenDoorRec.data.devName = RequestHelper.encrypt(deviceEntity.getDeviceName(), deviceEntity.getSN());
            getRemoteOpenDoorRec.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetRemoteOpenDoorRec.Response response = (GetRemoteOpenDoorRec.Response) ApiClient2.getInstance().request(getRemoteOpenDoorRec, messageID);
        if (response != null && response.data != null) {
            return ResponseConverter.toDoorAccessCardRecords(response);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setVideoQualityMode(String deviceId, String deviceName, int channelId, boolean operatorValue, boolean setDelayTime, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn=deviceName;
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor =new UpdateSmartDev.RequestData.ExternalSensorElement();
        // Builds a single ArmingInfoElement of type "ArmingAtHome" whose enable and delayEnable
        // flags come from operatorValue and setDelayTime. It is attached to one sensor on
        // channelId, which is appended to the existing externalSensor list.
        UpdateSmartDev.RequestData.ExternalSensorElement.ArmingInfoElement request =new UpdateSmartDev.RequestData.ExternalSensorElement.ArmingInfoElement();
        request.type="ArmingAtHome";
        request.enable=operatorValue;
        request.delayEnable=setDelayTime;
        externalSensor.channel=channelId;
        externalSensor.armingInfo.add(request);
        updateSmartDev.data.externalSensor.add(externalSensor);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(updateSmartDev, messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

    /**
     * 获取链接
     */
    @Override
    public String getDeviceUrl(String deviceId, int channelId, String deviceName, int messageId) throws BusinessException {
        // Asks for the picture result on one channel, with deviceName sent as sn. It returns
        // picUrl, returns null when the reply has no data, and throws error 9 when there is no
        // reply.
        GetSnapPicTestResult getSnapPicTestResult = new  GetSnapPicTestResult();
        getSnapPicTestResult.data.deviceId=deviceId;
        getSnapPicTestResult.data.channel=channelId;
        getSnapPicTestResult.data.sn=deviceName;
        GetSnapPicTestResult.Response response = (GetSnapPicTestResult.Response) ApiClient2.getInstance().request(getSnapPicTestResult,messageId);
        if (response != null) {
            if (response.data != null) {
                return response.data.picUrl;
            }
        } else {
            throw new BusinessException(9);
        }
        return null;
    }

    /**
     * 设置唤醒任务
     */
    @Override
    public boolean setWakeupSchedule(String deviceId, String eventType, boolean enable,
                                     List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeup,
                                     String dayInterval, String nightInterval, String mode,int messageID) throws BusinessException {
        // Common fields are always sent, and eventType goes into workMode. Which schedule fields
        // follow depends on mode, matched without regard to case.
        setDeviceWakeupParam param = new setDeviceWakeupParam();
        param.data.token = getAccessToken();
        param.data.deviceId = deviceId;
        param.data.workMode = eventType;
        param.data.enable = enable;
        param.data.mode = mode;
        //TimeSection模式的参数设置
        if ("TimeSection".equalsIgnoreCase(mode)) {
            param.data.periodicWakeup = periodicWakeup;
        }else if("TimeInterval".equalsIgnoreCase(param.data.mode)){
            if(!TextUtils.isEmpty(nightInterval)) {
                param.data.nightInterval = nightInterval;
            }
            if(!TextUtils.isEmpty(dayInterval)) {
                param.data.dayInterval = dayInterval;
            }
        }
        setDeviceWakeupParam.Response response = (setDeviceWakeupParam.Response) RequestHelper.request(param, messageID);
        // Return code "0" means success. Otherwise, a body containing "DV1030" is reported as
        // error 3067, and everything else, including a null reply, as error 9.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else if (response != null && !TextUtils.isEmpty(response.getBody()) && response.getBody().contains("DV1030")) {
            throw new BusinessException(3067);
        } else {
            throw new BusinessException(9);
        }
    }

    @Override
    public boolean setDeviceDelay(String deviceId, String deviceName, int channelId, int operatorValue, int messageID) throws BusinessException {
        UpdateSmartDev updateSmartDev=new UpdateSmartDev();
        updateSmartDev.data.deviceId=deviceId;
        updateSmartDev.data.sn=deviceName;
        // Unlike setDeviceTags and setVideoQualityMode, this replaces the externalSensor list with
        // a new one-element list. That element sets the channel and carries operatorValue as its
        // state.
        List<UpdateSmartDev.RequestData.ExternalSensorElement> externalSensors = new ArrayList<>(); // 构造 externalSensor
        UpdateSmartDev.RequestData.ExternalSensorElement externalSensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        externalSensor.channel = channelId;
        externalSensor.state = operatorValue;
        externalSensors.add(externalSensor);
        updateSmartDev.data.externalSensor = externalSensors;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().request(updateSmartDev, messageID);
        if(response!=null){
            if(response.data != null){
                return response.data.result;
            }
        }else {
            throw new BusinessException(9);
        }
        return false;
    }

        /**
         * Lists the account's terminals with their validation flags, putting the entry whose id
         * matches APPInfoUtils.getTerminalID() at index 0. It returns null when the reply, its
         * data or its terminal list is null, and an empty list when there are no terminals.
         */
        @Override
        public List<TerminalWithValidation> listValidatedTerminals() throws BusinessException {
            try {
                GetTerminalListAndValidationResp resp = DeviceConfigApi.getTerminalListAndValidation();
                String currentDeviceId = APPInfoUtils.getTerminalID();
                if (resp != null && resp.data != null && resp.data.terminals != null) {
                    List<TerminalWithValidation> list = new ArrayList<>();
                    // The account-wide validationFlag is copied into every entry next to that
                    // terminal's own verified flag.
                    boolean globalValidation = resp.data.validationFlag;
                    for (GetTerminalListAndValidationResp.DataBean.TerminalsBean item : resp.data.terminals) {
                        String loginTime = item.loginDate;
                        boolean terminalValidation = item.verified;
                        // The current terminal is listed first
                        if (TextUtils.equals(item.terminalId, currentDeviceId)) {
                            // Each match is inserted at index 0, so if the current id appeared
                            // twice, the later match would end up first.
                            list.add(0, new TerminalWithValidation(item.terminalId, item.terminalName, loginTime, terminalValidation, globalValidation));
                        } else {
                            list.add(new TerminalWithValidation(item.terminalId, item.terminalName, loginTime, terminalValidation, globalValidation));
                        }
                    }
                    return list;
                }
                return null;
            } catch (BusinessException e) {
                throw new BusinessException(9);
            }
        }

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

        LightWorkModeList.Response rsp = (LightWorkModeList.Response) RequestHelper.request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }

        return ResponseMapper.toResponseMapInfo(rsp.data);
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

        DeviceOpenDetailList.Response rsp = (DeviceOpenDetailList.Response) RequestHelper.request(req, reqType);
        if (null == rsp || null == rsp.data) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toDeviceAndChannelEntityList(rsp.data);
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
            info.setRules(lightTimeSectionInfo.getChannels().get(0).getRules());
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
        if (null == rsp || null == rsp.data) {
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

        AlarmPushSwitchSet.Response rsp = (AlarmPushSwitchSet.Response) RequestHelper.request(alarmPushSwitchSet, reqType);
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
            setUPnP.data.devName = RequestHelper.encrypt(devName, deviceId);
            setUPnP.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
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
            getCellular.data.devUser = RequestHelper.encrypt(username, deviceId);
            getCellular.data.devPassword = RequestHelper.encrypt(password, deviceId);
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
            return ResponseConverter.toHelperSearchResultList(response.data.itemName);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setDeviceRegion(String sourceType, String deviceId, String areaIndex, String timeZone, String beginSunTime, String endSunTime, int apiDataType) throws BusinessException {
        // A sourceType of "paas", in any letter case, goes to DeviceCommands.setDeviceUtcTimezone
        // with empty strings as its fourth and fifth arguments, and that result is returned
        // unchanged. Any other value, including null, falls through to the token-bearing
        // TimeZoneConfigByWeek request, which also carries sourceType.
        if ("paas".equalsIgnoreCase(sourceType)) {
            return DeviceCommands.setDeviceUtcTimezone(deviceId, areaIndex, timeZone, "", "", beginSunTime, endSunTime);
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
        TimeZoneConfigByWeek.Response response = (TimeZoneConfigByWeek.Response) RequestHelper.request(timeZoneConfig, apiDataType);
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
        ListDeviceDetailsByIds.Response response = (ListDeviceDetailsByIds.Response) RequestHelper.request(listDeviceDetailsById, apiDataType);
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
        SetDeviceWorkModeResp result = DeviceConfigApi.setDeviceWorkMode(deviceId, channelId, solarWorkMode.mode, solarWorkMode.recordTime, solarWorkMode.intervalTime, solarWorkMode.stayTime, String.valueOf(solarWorkMode.aovSuspendTime));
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
        AlarmPushSwitchGet.Response response = (AlarmPushSwitchGet.Response) RequestHelper.request(specialConfig, index);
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
            AlarmMessageList.Response response = (AlarmMessageList.Response) RequestHelper.request(cloudDeviceAlarmMessageR, apiDataType);
            if (response == null) {
                throw new BusinessException(9);
            }
            // The whole response object, not only its data field, is passed to
            // toAlarmMessageList.
            return ResponseMapper.toAlarmMessageList(response);
        }
        GetDCloudDeviceAlarmMessageResp result = DeviceConfigApi.getDeviceAlarmMessages(deviceId, eid, loginId, beginTime, endTime, startId, endId, alarmNumInPage, cateType, sourceType);
        if (result == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toAlarmMessageList(result);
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
        GetDeviceAlarmParam.Response response = (GetDeviceAlarmParam.Response) RequestHelper.request(getDynamicDetect, apiDataType);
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
        return ResponseConverter.toDeviceAddInfo(response.data);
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
            data.devUser = RequestHelper.encrypt(userName, deviceId);
            syncDeviceInfo.data.devPassword = RequestHelper.encrypt(userPwd, deviceId);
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
            setAlarmMode.data.devUser = RequestHelper.encrypt(userName, deviceId);
            setAlarmMode.data.devPassword = RequestHelper.encrypt(userPwd, deviceId);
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
            shareWarningMsg.data.devUser = RequestHelper.encrypt(devUser, deviceId);
            shareWarningMsg.data.devPassword = RequestHelper.encrypt(devPwd, deviceId);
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
        BaseResponse response = (RecoverSDCard.Response) RequestHelper.request(recoverSDCard, apiDataType);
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
            addSmartGlobalAlarm.data.devUser = RequestHelper.encrypt(userNo, devSerial);
            addSmartGlobalAlarm.data.devPassword = RequestHelper.encrypt(password, devSerial);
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
    /**
     * Writes a keyswitch control mode and control type for one channel of a device through
     * UpdateSmartDev. Unlike setDeviceAlarmConfig, it sends no device user or password, only the
     * device id and sn.
     */
    @Override
    public boolean setRingMode(String strDeviceId, String strSn, int iChannelId, String strControlMode, int iControlType,
                               int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev = new UpdateSmartDev();
        updateSmartDev.data.deviceId = strDeviceId;
        updateSmartDev.data.sn = strSn;

        UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitchInfo = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();

        externalSensorElement.channel = iChannelId;
        keyswitchInfo.controlMode = strControlMode;
        keyswitchInfo.controlType = iControlType;
        externalSensorElement.keyswitchInfo = keyswitchInfo;

        // Exactly one sensor element is added, so a single call configures only the channel given
        // in iChannelId.
        updateSmartDev.data.externalSensor.add(externalSensorElement);

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)  ApiClient2.getInstance().request(updateSmartDev,timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // A reply without a data block gives false instead of an exception, so callers see "not
        // applied" rather than an error; only a missing reply throws.
        return response.data != null ? response.data.result : false;
    }

    /**
     * Sends a Logout request carrying the push client id and this terminal's id from
     * APPInfoUtils.getTerminalID().
     */
    @Override
    public boolean setDeviceUnbind(String ClientPushId, int timeout) throws BusinessException {
        Logout logout = new Logout();
        logout.data.clientPushId = ClientPushId;
        logout.data.terminalUuid = APPInfoUtils.getTerminalID();
        Logout.Response response = (Logout.Response)  ApiClient2.getInstance().request(logout,timeout);

        // The result depends only on whether a reply arrived, and the reply's contents are never
        // inspected. A missing reply returns false here instead of throwing, unlike most methods
        // in this class.
        if (response == null) {
            return false;
        }

        return true;
    }

    /**
     * Reads one storage entry of a solar device through the open API. The storage name is sent as
     * the index, and the device id is taken from solarDevice.getIp(), not from a serial or id
     * getter.
     */
    @Override
    public SolarIPCStorage getSolarStorageByName(Device solarDevice, String strStorageName, int timeout) throws BusinessException {
        DeviceStorage deviceStorage = new DeviceStorage();
        deviceStorage.data.index = strStorageName;
        deviceStorage.data.token = getAccessToken();
        deviceStorage.data.deviceId = solarDevice.getIp();

        DeviceStorage.Response response = (DeviceStorage.Response)  RequestHelper.request(deviceStorage,timeout);
        // Success needs all three conditions: a reply, an API return code of exactly the string
        // "0", and a data block. Only then is the data mapped by ResponseMapper.toSolarStorage.
        if (response != null && "0".equals(response.getApiRetCode()) && response.data != null) {
            return ResponseMapper.toSolarStorage(response.data);
        }
        // Every other outcome falls through. A reply whose raw body contains the marker DV1030
        // becomes code 3067. A missing reply, an empty body or any other body becomes 9. For
        // example, return code "0" with null data and a body without the marker ends in 9.
        if (response != null && !TextUtils.isEmpty(response.getBody()) && response.getBody().contains("DV1030")) {
            throw new BusinessException(3067);  //服务器报错码
        }

        throw new BusinessException(9);
    }

    /**
     * Sends GetDeviceSensitive with the encrypted device login and returns the MotionDetect
     * integer from the reply. A missing reply or data block throws 9 instead of returning a
     * default.
     */
    @Override
    public int getStorageCount(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetDeviceSensitive request = new GetDeviceSensitive();
        request.data.deviceId = sDeviceID;

        try {
            request.data.devName = RequestHelper.encrypt(sDevUser,sDeviceID);
            request.data.devPassword = RequestHelper.encrypt(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetDeviceSensitive.Response response = (GetDeviceSensitive.Response)  ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.MotionDetect;

    }

    /**
     * Passes through to DeviceConfigApi.setPtzFocus with the serial, mode, channel and plain
     * credentials. The timeout argument is not handed on.
     */
    @Override
    public ResultBean setPtzFocus(String strDeviceSn, int iMode, int iChannelId, String strDeviceUser,
                           String strDevicePwd, int timeout) throws BusinessException {
        return DeviceConfigApi.setPtzFocus(strDeviceSn, iMode, iChannelId, strDeviceUser, strDevicePwd);
    }

    /**
     * Fetches every area and room of a device with the encrypted login, then builds the list
     * through ResponseConverter.toAreaRoomList from the reply's data block.
     */
    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetAllAreaRoomInfo getAllAreaRoomInfo = new GetAllAreaRoomInfo();
        getAllAreaRoomInfo.data.deviceId = sDeviceID;

        try {
            getAllAreaRoomInfo.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            getAllAreaRoomInfo.data.devPassword = RequestHelper.encrypt(sDevPswd,sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetAllAreaRoomInfo.Response response = (GetAllAreaRoomInfo.Response)  ApiClient2.getInstance().request(getAllAreaRoomInfo,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toAreaRoomList(response.data);

    }

    /**
     * Queries video messages of one channel. The entity's SN serves both as the device id and as
     * the encryption key input for its name and real password.
     */
    @Override
    public GetVideoMessageInfoWrap getVideoMessageWrap(DeviceEntity deviceEntity, int iChannelId, String strStartTime, String strEndTime, int timeout) throws BusinessException {
        GetVideoMessage getVideoMessage = new GetVideoMessage();
        getVideoMessage.data.channel = iChannelId;
        getVideoMessage.data.deviceId = deviceEntity.getSN();
        try {
            getVideoMessage.data.devName = RequestHelper.encrypt(deviceEntity.getDeviceName(), deviceEntity.getSN());
            getVideoMessage.data.devPassword = RequestHelper.encrypt(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Start and end times are sent unchanged as the caller formatted them. Nothing here parses
        // or checks their order.
        getVideoMessage.data.startTime  = strStartTime;
        getVideoMessage.data.endTime = strEndTime;

        GetVideoMessage.Response response = (GetVideoMessage.Response)  ApiClient2.getInstance().request(getVideoMessage,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toVideoMessageInfoWrap(response.data);
    }

    @Override
    public List<UserSiteInfo> listSitesByType(int timeout, String strAuthTokenType) throws BusinessException {
        return null;
    }

    /**
     * Sends ConnectToWifi for the entity's SN, with the extra sn and the Wi-Fi SSID and password
     * in the request. The Wi-Fi password is set directly and does not pass through
     * encryptWithDeviceId. The method returns the reply's result flag.
     */
    @Override
    public boolean setDeviceOwnerAuth(DeviceEntity deviceEntity, String strSn, String strWifiSSID, String strWifiPassword, int timeout) throws BusinessException {
        ConnectToWifi connectToWifi = new ConnectToWifi();
        connectToWifi.data.deviceId = deviceEntity.getSN();
        connectToWifi.data.sn = strSn;
        connectToWifi.data.wifiSsid = strWifiSSID;
        connectToWifi.data.wifiPassword = strWifiPassword;

        ConnectToWifi.Response response = (ConnectToWifi.Response)  ApiClient2.getInstance().request(connectToWifi, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Sends the cloud user id as the ownerEmail of a shared-device query. The reply's
     * deviceCodeList is returned as received, without conversion.
     */
    @Override
    public List<String> listChannelNames(String strCloudUserId, int timeout) throws BusinessException {
        getShareDeviceByOwnerEmail shareDevices = new getShareDeviceByOwnerEmail();
        shareDevices.data.ownerEmail = strCloudUserId;

        getShareDeviceByOwnerEmail.Response response = (getShareDeviceByOwnerEmail.Response)  ApiClient2.getInstance().request(shareDevices, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.deviceCodeList;
    }

    /**
     * 标记绑定信息
     *
     * @throws BusinessException 业务异常 参考 {@link BusinessException}
     */
    @Override
    public boolean setRelateType(Device.RelateType relateType, String strDeviceSn, String strDeviceUser, int timeout, int iTimeOut) throws  BusinessException{
        // The relate type travels as its enum constant name, so renaming a constant changes the
        // value sent. A null relateType fails with a NullPointerException before any call is made.
        return DeviceCommands.setDeviceRingtone(strDeviceSn, strDeviceUser, relateType.name(), timeout);
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraStatusByChannel(String strId, String strResourcePattern, int timeout) throws BusinessException {
        // Passes straight to DeviceCommands.channelSirenQuery with the id and resource pattern.
        return DeviceCommands.channelSirenQuery(strId, strResourcePattern);
    }

    /**
     * Looks up a company by its code and converts the data block through
     * ResponseConverter.toCompanyInfo. A missing reply or missing data throws 9.
     */
    @Override
    public CompanyInfo getCompanyInfo(String strCompanyCode, int timeout) throws BusinessException {
        GetCompanyInfoById getCompanyInfoById = new GetCompanyInfoById();
        getCompanyInfoById.data.companyCode = strCompanyCode;

        GetCompanyInfoById.Response response = (GetCompanyInfoById.Response)  ApiClient2.getInstance().request(getCompanyInfoById, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toCompanyInfo(response.data);
    }

    /**
     * Updates an alarm-gateway user from the public fields of an ArcCardBean.UserInfo. It uses the
     * same ModifyUser request as setArcUserRole, but never sets userNumber.
     */
    @Override
    public boolean setCardUserInfo(String sDeviceID, String sDevUser, String sDevPswd, ArcCardBean.UserInfo UserInfo, int timeout) throws BusinessException {
        ModifyUser modifyUser = new ModifyUser();
        modifyUser.data.deviceId = sDeviceID;
        try {
            modifyUser.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            modifyUser.data.devPassword = RequestHelper.encrypt(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Nine fields are copied one to one. A null UserInfo fails here, after the credentials are
        // encrypted but before anything is sent.
        modifyUser.data.id = UserInfo.Id;
        modifyUser.data.name = UserInfo.Name;
        modifyUser.data.password = UserInfo.Password;
        modifyUser.data.duressPassword = UserInfo.DuressPassword;
        modifyUser.data.card = UserInfo.Card;
        modifyUser.data.userType = UserInfo.UserType;
        modifyUser.data.group = UserInfo.Group;
        modifyUser.data.authorityList = UserInfo.AuthorityList;
        modifyUser.data.subSystems = UserInfo.SubSystems;

        ModifyUser.Response response = (ModifyUser.Response)  ApiClient2.getInstance().request(modifyUser, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Queries a single SIA receiving center. The one index is wrapped in a one-element list,
     * because the request takes a list of center indexes.
     */
    @Override
    public List<ArcSIAProtocolBean> listSiaProtocolsByType(String strDeviceSn,
                                                                        int iSiaCenter, int timeout) throws BusinessException {
        getCenterInfo centerInfo = new getCenterInfo();
        List<Integer> list = new ArrayList<Integer>();
        list.add(iSiaCenter);

        centerInfo.data.deviceId = strDeviceSn;
        centerInfo.data.centerIndexes = list;

        getCenterInfo.Response response = (getCenterInfo.Response)  ApiClient2.getInstance().request(centerInfo, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The converter receives the whole reply, not just its data block.
        return ResponseConverter.toSiaProtocolList(response);
    }

    /**
     * Sends DeleteScenseMode for the given scene id with the encrypted login.
     */
    @Override
    public boolean setLocalRecord(String sDeviceID, String sDevUser, String sDevPswd, int scenseId, int timeout) throws BusinessException {
        DeleteScenseMode deleteScenseMode = new DeleteScenseMode();
        deleteScenseMode.data.deviceId = sDeviceID;
        try {
            deleteScenseMode.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            deleteScenseMode.data.devPassword = RequestHelper.encrypt(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        deleteScenseMode.data.scenseId = scenseId;
        DeleteScenseMode.Response response = (DeleteScenseMode.Response)  ApiClient2.getInstance().request(deleteScenseMode, timeout);
        // Any reply at all counts as success. Its contents are not read, so a device-side refusal
        // still returns true.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Sends OtherRingTypeNotify through the open API with the access token, device serial, type
     * and a fixed ringtime string.
     */
    @Override
    public boolean setNetworkRoute(String strDeviceSn, int type, int timeout)  throws BusinessException{
        OtherRingTypeNotify otherRingTypeNotify = new OtherRingTypeNotify();
        otherRingTypeNotify.data.token = getAccessToken();
        otherRingTypeNotify.data.deviceId = strDeviceSn;
        otherRingTypeNotify.data.type = type;
        otherRingTypeNotify.data.ringtime = "10";

        OtherRingTypeNotify.Response response = (OtherRingTypeNotify.Response)  RequestHelper.request(otherRingTypeNotify,timeout);
        // As with setLocalRecord, a non-null reply returns true whatever it contains. Only a
        // missing reply throws 9.
        if (response == null ) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Searches recordings on one channel between two times. The playback type in recReqParams
     * chooses which event names filter the search.
     */
    @Override
    public List<RecordInfo> queryRecordsByDate(RecReqParams recReqParams, int searchStatus,  int timeout) throws BusinessException {
        SearchSpecificRecord searchSpecificRecord = new SearchSpecificRecord();
        searchSpecificRecord.data.deviceId = recReqParams.getDeviceSn();
        try {
            searchSpecificRecord.data.devUser = RequestHelper.encrypt(recReqParams.getDevUser(), recReqParams.getDeviceSn());
            searchSpecificRecord.data.devPassword = RequestHelper.encrypt(recReqParams.getDevPassword(), recReqParams.getDeviceSn());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        searchSpecificRecord.data.searchType = searchStatus;
        searchSpecificRecord.data.channel = recReqParams.getChannelNum();
        List<String> evnent = new ArrayList<String>();

        // The mapping is: 5 gives smdTypeHuman, 4 gives smdTypeVehicle, 3 gives the seventeen
        // smart-detection events, 1 gives AlarmLocal and AlarmIPC, and 2 gives VideoMotion. Any
        // other value, such as 0, leaves the event list empty.
        if (recReqParams.getPlaybackType() == 5) { //只查询人体动态帧
            evnent.add("smdTypeHuman");
        }else if(recReqParams.getPlaybackType() == 4){
            evnent.add("smdTypeVehicle");
        } else if (recReqParams.getPlaybackType() == 3) { //只查询智能报警
            evnent.add("CrowdDetection");
            evnent.add("CrossLineDetection");
            evnent.add("CrossFenceDetection");
            evnent.add("CrossRegionDetection");
            evnent.add("ObjectDetection");
            evnent.add("LeftDetection");
            evnent.add("TakenAwayDetection");
            evnent.add("FaceDetection");
            evnent.add("WanderDetection");
            evnent.add("MoveDetection");
            evnent.add("RioterDetection");
            evnent.add("crowdGatheringDetection");
            evnent.add("NumberStat");
            evnent.add("VehicleAnalyse");
            evnent.add("ParkingDetection");
            evnent.add("FaceRecognition");
            evnent.add("HumanTrait");
        } else if (recReqParams.getPlaybackType() == 1) { //查询报警事件录像
            evnent.add("AlarmLocal");
            evnent.add("AlarmIPC");
        } else if (recReqParams.getPlaybackType() == 2) { // 只查询运动事件录像
            evnent.add("VideoMotion");
        }
        searchSpecificRecord.data.event = evnent;
        // Epoch-millisecond bounds are turned into "yyyy-MM-dd HH:mm:ss" strings by
        // TimeUtils.long2String, using whatever zone that helper applies.
        searchSpecificRecord.data.startTime  = TimeUtils.long2String(recReqParams.getStartTime(), "yyyy-MM-dd HH:mm:ss");
        searchSpecificRecord.data.endTime = TimeUtils.long2String(recReqParams.getEndTime(), "yyyy-MM-dd HH:mm:ss");
        // Limit, object and session come straight from recReqParams, so the request can be
        // repeated with a different session value.
        searchSpecificRecord.data.count = recReqParams.getLimit();
        searchSpecificRecord.data.object = recReqParams.getObject();
        searchSpecificRecord.data.session = recReqParams.getSession();
        // Stream type 1 selects the "Main" stream. Every other value, including 0 and 2, selects
        // "Extra1".
        searchSpecificRecord.data.videoStream = recReqParams.getStreamType() == 1 ? "Main" : "Extra1";
        LogUtil.d("V1.99.430","videoStream = "+ searchSpecificRecord.data.videoStream);

        SearchSpecificRecord.Response response = (SearchSpecificRecord.Response)  ApiClient2.getInstance().request(searchSpecificRecord, timeout);
        // A reply whose result is 0 is treated the same as a missing reply and throws 9, so an
        // empty search never reaches the converter.
        if (response == null || response.data == null || response.data.result == 0) {
            throw new BusinessException(9);
        }

        // The converter receives the original request parameters along with the record list.
        return ResponseMapper.toRecordInfoList(response.data.recordList, recReqParams);

    }

    /**
     * Updates an alarm-gateway user from ArcUserBean getters, building the same request as
     * setCardUserInfo.
     */
    @Override
    public boolean setArcUserRole(String sDeviceID, String sDevUser, String sDevPswd, ArcUserBean arcUserBean, int timeout) throws BusinessException {
        ModifyUser modifyUser = new ModifyUser();
        modifyUser.data.deviceId = sDeviceID;
        try {
            modifyUser.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            modifyUser.data.devPassword = RequestHelper.encrypt(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        modifyUser.data.id = arcUserBean.getId();
        modifyUser.data.name = arcUserBean.getName();
        modifyUser.data.password = arcUserBean.getPassword();
        modifyUser.data.duressPassword = arcUserBean.getDuressPassword();
        modifyUser.data.card = arcUserBean.getCard();
        modifyUser.data.userType = arcUserBean.getUserType();
        modifyUser.data.group = arcUserBean.getGroup();
        modifyUser.data.authorityList = arcUserBean.getAuthorityList();
        modifyUser.data.subSystems = arcUserBean.getSubSystems();
        // A user number of 0 is never sent, and the request keeps its default for that field. Only
        // non-zero numbers reach the device.
        if(arcUserBean.getUserNumber() != 0){
            modifyUser.data.userNumber = arcUserBean.getUserNumber();
        }

        ModifyUser.Response response = (ModifyUser.Response)  ApiClient2.getInstance().request(modifyUser, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Sends UpdateSmartDev with the encrypted login, the sn and smartDevListRssi, and adds no
     * sensor element. A reply without data returns false instead of throwing.
     */
    @Override
    public boolean setDeviceAlarmConfig(String sDeviceID, String sDevUser, String sDevPswd, String sn, int rssi, int timeout) throws BusinessException {
        UpdateSmartDev updateSmartDev  = new UpdateSmartDev();
        updateSmartDev.data.deviceId = sDeviceID;
        try {
            updateSmartDev.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            updateSmartDev.data.devPassword = RequestHelper.encrypt(sDevPswd, sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        updateSmartDev.data.sn = sn;
        updateSmartDev.data.smartDevListRssi = rssi;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)  ApiClient2.getInstance().request(updateSmartDev, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null ? response.data.result : false;
    }

    /**
     * Reads all card records of a device. Only a missing reply throws here, and a reply without
     * data is handed to ResponseConverter.toArcCardList as received.
     */
    @Override
    public List<ArcCardBean> listArcCards(String sDeviceID, String sDevUser, String sDevPswd, int timeout) throws BusinessException {
        GetCardInfoAll getCardInfoAll = new GetCardInfoAll();
        getCardInfoAll.data.deviceId = sDeviceID ;
        try {
            getCardInfoAll.data.devUser = RequestHelper.encrypt(sDevUser, sDeviceID);
            getCardInfoAll.data.devPassword = RequestHelper.encrypt(sDevPswd,sDeviceID);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetCardInfoAll.Response response = (GetCardInfoAll.Response)  ApiClient2.getInstance().request(getCardInfoAll, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toArcCardList(response.data);
    }

    @Override
    public int getVideoCountByChannel(String strDeviceSn, int iChannelId, int timeout) throws BusinessException {
        GetChannelDetection getChannelDetection = new GetChannelDetection();
        getChannelDetection.data.deviceId = strDeviceSn;
        // The channel goes out as its decimal string, so channel 3 is sent as "3".
        getChannelDetection.data.channelId = String.valueOf(iChannelId);

        GetChannelDetection.Response response = (GetChannelDetection.Response)  ApiClient2.getInstance().request(getChannelDetection, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Returns the detectionStatus integer reported for that channel.
        return response.data.detectionStatus;
    }

    /**
     * Sends getDelayTimeConfig for the device and returns the delayTime from the reply.
     */
    @Override
    public int getFaceCount(String strDeviceId, int timeout) throws BusinessException {
        getDelayTimeConfig getDelayTimeConfig = new getDelayTimeConfig();
        getDelayTimeConfig.data.deviceId = strDeviceId;

        getDelayTimeConfig.Response response = (getDelayTimeConfig.Response)  ApiClient2.getInstance().request(getDelayTimeConfig, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.delayTime;
    }

    /**
     * 查询夏令时
     *
     * @throws BusinessException 业务异常 参考 {@link BusinessException}
     */
    @Override
    public SummerTimeInfo getSummerTime(String strDeviceID, String strSourceType, int timeout) throws BusinessException {
        //适配paas设备的查询
        if("paas".equalsIgnoreCase(strSourceType)){
            // The comparison ignores case, so "PAAS" also takes this path. A null source type is
            // not equal to "paas" and falls through to the open-API query.
            return DeviceCommands.getDeviceUtcTimezone(strDeviceID);
        }
        TimeZoneQueryByDay timeZoneQueryByDay = new TimeZoneQueryByDay();
        timeZoneQueryByDay.data.token=getAccessToken();
        timeZoneQueryByDay.data.deviceId = strDeviceID;
        // The source type is forwarded unchanged on the open-API path.
        timeZoneQueryByDay.data.sourceType = strSourceType;
        TimeZoneQueryByDay.Response response = (TimeZoneQueryByDay.Response)  RequestHelper.request(timeZoneQueryByDay,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseMapper.toSummerTimeInfo(response.data);
    }

    /**
     * Queries one mode of a light strip channel and converts only the result member of the reply's
     * data block.
     */
    @Override
    public VeldeRixModeInfo getVeldeRixMode(String deviceId, int channelId, String mode, int timeout) throws BusinessException {
        modeInfoQuery modeInfoQuery = new modeInfoQuery();
        modeInfoQuery.data.deviceId = deviceId;
        modeInfoQuery.data.channelId = channelId;
        modeInfoQuery.data.mode = mode;

        modeInfoQuery.Response response = (modeInfoQuery.Response)  ApiClient2.getInstance().request(modeInfoQuery, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toVeldeRixModeInfo(response.data.result);
    }

    @Override
    public List<WhiteLightModeElementBean> listWhiteLightModes(String sDeviceID, String sChannelId, List<String> modeCatalog, int timeout) throws BusinessException {
        // Passes straight to DeviceCommands.queryLightMode with the device id, channel id
        // string and mode catalog.
        return DeviceCommands.queryLightMode(sDeviceID,sChannelId,modeCatalog);
    }

    /**
     * Only sends the GetWifiNetEnable query and returns its wifiEnable flag. Nothing on the device
     * is changed by this call.
     */
    @Override
    public boolean setLightOn(String strDeviceSn, int timeout) throws BusinessException {
        GetWifiNetEnable request = new GetWifiNetEnable();
        request.data.deviceId = strDeviceSn;

        GetWifiNetEnable.Response response = (GetWifiNetEnable.Response)  ApiClient2.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.wifiEnable;
    }

    /**
     * Reads power information of a solar device through the open API. As in getSolarStorageByName,
     * the device id comes from getIp().
     */
    @Override
    public SolarIpcElectricity getSolarElectricity(Device mSelectedSolarDevice, int timeout) throws BusinessException {
        getDevicePowerInfo getDevicePowerInfo = new getDevicePowerInfo();
        getDevicePowerInfo.data.token = getAccessToken();
        getDevicePowerInfo.data.deviceId = mSelectedSolarDevice.getIp();

        getDevicePowerInfo.Response response = (getDevicePowerInfo.Response)  RequestHelper.request(getDevicePowerInfo,timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // Only the electricitys member of the data block is passed to
        // ResponseMapper.toSolarElectricity.
        return ResponseMapper.toSolarElectricity(response.data.electricitys);

    }
}
