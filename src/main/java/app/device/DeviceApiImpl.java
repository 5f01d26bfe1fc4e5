/*
 * Implements the device cloud calls by filling typed request objects, sending each one through the
 * shared ApiRequestManager instance with the caller's sequence id, and turning the reply into a
 * plain return value or a converted bean. Device user names and passwords are never sent as given:
 * each one passes through CredentialEncoder.encode, keyed by the device serial or id. A few calls
 * skip the request manager and delegate to the static DeviceConfigApi or DeviceCommands helpers.
 * The class keeps no fields; the only shared state it touches is the request manager host, the SDK
 * host and the user session, which clearSession rewrites together. A null reply usually ends in
 * BusinessException with code 9, while a reply with null data is treated differently from method
 * to method.
 */
package app.device;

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
import java.util.Objects;

// Device calls that build requests, send them and turn the responses into results.
public class DeviceApiImpl implements DeviceCloudApi {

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
            // The home provider receives the full, unparsed URL rather than the host and port
            // string.
            RouterProviders.getHomeImplProvider().updateHost(url);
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
        SetStreamConfig.Response response = (SetStreamConfig.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
                element.devName = CredentialEncoder.encode(p.getDevName(), p.getDeviceSN());
                element.devPassword = CredentialEncoder.encode(p.getDevPassword(), p.getDeviceSN());
                element.functions = p.getFunctions();
                element.arcAuth = p.getArcAuth();
                list.add(element);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.deviceList = list;
        ConfirmReverseShareDevice.Response response = (ConfirmReverseShareDevice.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
        ConfirmForCompanyShareDevice.Response response = (ConfirmForCompanyShareDevice.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devUser = CredentialEncoder.encode(deviceUsername, deviceSN);
            req.data.devPassword = CredentialEncoder.encode(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetScenseMode.Response response = (GetScenseMode.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
        GetArcShareInfo.Response response = (GetArcShareInfo.Response) ApiRequestManager.getInstance().execute(getArcShareInfo, seqId);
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
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devUser = CredentialEncoder.encode(name, ds);
            req.data.devPassword = CredentialEncoder.encode(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        req.data.enable = enable;

        SetNetAccessPriority.Response response = (SetNetAccessPriority.Response) ApiRequestManager.getInstance().execute(req, seqId);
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

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().execute(req, seqId);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Exposes the same CredentialEncoder call the other methods use, but here an
     * UnsupportedEncodingException reaches the caller instead of being printed.
     */
    @Override
    public String encodeParam(String param, String sn) throws UnsupportedEncodingException {
        return CredentialEncoder.encode(param, sn);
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

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devUser = CredentialEncoder.encode(entity.getUserName(), entity.getSN());
            req.data.devPassword = CredentialEncoder.encode(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.userId = name;
        DeleteUser.Response response = (DeleteUser.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devName = CredentialEncoder.encode(deviceUsername, deviceSN);
            req.data.devPassword = CredentialEncoder.encode(devicePassword, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetChannelInfo.Response response = (GetChannelInfo.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
        setCenterInfo.Response response = (setCenterInfo.Response) ApiRequestManager.getInstance().execute(req, seqUploadSiaProtocol);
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
            req.data.devUser = CredentialEncoder.encode(name, ds);
            req.data.devPassword = CredentialEncoder.encode(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.alarmBellEnable = enable;
        req.data.disarmLinkageAlarmBellEnable = disarmAlarmVoice;

        UpdateChassisIntrusion.Response response = (UpdateChassisIntrusion.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devUser = CredentialEncoder.encode(name, ds);
            req.data.devPassword = CredentialEncoder.encode(pwd, ds);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = manageID;
        req.data.smartDevListVolumeTest = sound;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devPassword = CredentialEncoder.encode(devicePassword, deviceSN);
            req.data.devName = CredentialEncoder.encode(deviceUsername, deviceSN);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDoorStatus.Response response = (GetDoorStatus.Response) ApiRequestManager.getInstance().execute(req, seqId);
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
            req.data.devUser = CredentialEncoder.encode(deviceUser, sn);
            req.data.devPassword = CredentialEncoder.encode(devicePass, sn);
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
        SetSIAAlarmCenter.Response response = (SetSIAAlarmCenter.Response) ApiRequestManager.getInstance().execute(req, seqId);
        // Success requires reply data; otherwise the call throws BusinessException code 9.
        if (response != null && response.data != null) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

}
