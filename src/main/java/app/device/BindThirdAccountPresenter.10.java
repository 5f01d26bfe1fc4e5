/*
 * Implements DeviceCloudApi. Each method builds one request object, fills its data fields from the
 * arguments and sends it by one of three routes: ApiRequestManager for most cloud calls,
 * CredentialEncoder.sendOpenApiRequest for open-API calls that carry getAccessToken(), or
 * AccountApiInvoker for RegisterV2. A few methods hand off directly to DeviceConfigApi or
 * DeviceCommands. Device user names and passwords go through CredentialEncoder.encode, with the
 * device id, code or serial as second argument, before they enter a request. The class has no
 * fields, so calls share no state and need no order.
 */
package app.device;

import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.google.gson.Gson;
import com.telberen.client.api.cloud.message.GetDCloudUserLatestMessage;
import com.telberen.client.api.dclouddms.alarmgateway.ManualTest;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetDeviceNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetUserInfoAll;
import com.telberen.client.api.dclouddms.alarmgatewayview.SetAttenuationMode;
import com.telberen.client.api.dclouduser.b2c.SetArcShareInfo;
import com.telberen.client.api.dclouduser.info.SetUnbindOrder;
import com.telberen.client.api.dclouduser.info.UpdatePhoneConfig;
import com.telberen.client.api.dclouduser.msgmanager.MsgStatusDeal;
import com.telberen.client.api.dclouduser.share.UpdateShareDevicePermisson;
import com.telberen.client.api.deviceuseroperate.velderix.linkageConfig;
import com.telberen.client.api.user.account.Cancellation;
import com.telberen.client.api.user.account.RegisterV2;
import com.lechange.opensdk.api.bean.DeviceRingtoneSet;
import com.lechange.opensdk.api.bean.PirSensitivitySet;
import com.lechange.opensdk.api.bean.SetDoorbellMusic;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Device cloud calls for sharing, users, rings, sensors and network settings.
public class BindThirdAccountPresenter implements DeviceCloudApi {
    /**
     * Only the first ShareInfo is read: later entries are ignored, and an empty list makes get(0)
     * throw IndexOutOfBoundsException. Returns the response's userId, or "" when data or userId is
     * null. A null response throws BusinessException(9).
     */
    @Override
    public String createShareLink(String userName, String password, String deviceCode, String extra, List<ShareInfo> shareInfoList, int timeout) throws BusinessException {
        UpdateShareDevicePermisson req = new UpdateShareDevicePermisson();
        req.data.deviceCode = deviceCode;
        req.data.account = shareInfoList.get(0).getAccount();
        req.data.areaCode = shareInfoList.get(0).getAreaCode();
        // 操作类型 1~4 时按权限配置分享，否则按 "0" 分享
        if(!TextUtils.isEmpty(shareInfoList.get(0).getOperateType()) &&
                ("1".equals(shareInfoList.get(0).getOperateType()) || "2".equals(shareInfoList.get(0).getOperateType())
                        || "3".equals(shareInfoList.get(0).getOperateType())
                        || "4".equals(shareInfoList.get(0).getOperateType()))){
            req.data.operateType = shareInfoList.get(0).getOperateType();
            req.data.endTime = shareInfoList.get(0).getEndTime();
            req.data.functions = shareInfoList.get(0).getFunctions();
            // addPermisson and cancelPermisson keep the request's default unless the share info
            // carries a non-empty value.
            if (!TextUtils.isEmpty(shareInfoList.get(0).getAddPermission())) {
                req.data.addPermisson = shareInfoList.get(0).getAddPermission();
            }
            // cancelConfigure is false only for the exact string "false". Null, empty, "FALSE" or
            // any other text all give true.
            if (!TextUtils.isEmpty(shareInfoList.get(0).getCancelConfigure())
                    && shareInfoList.get(0).getCancelConfigure().equals("false")) {
                req.data.cancelConfigure = false;
            } else {
                req.data.cancelConfigure = true;
            }

            if (!TextUtils.isEmpty(shareInfoList.get(0).getCancelPermission())) {
                req.data.cancelPermisson = shareInfoList.get(0).getCancelPermission();
            }
        }else{
            // In the fallback branch the DCloud share item, when present, is serialized with Gson
            // and sent as arcAuth. None of the permission, end-time or cancel fields from the
            // other branch are set.
            if (shareInfoList.get(0).getShareDCloudItem() != null) {
                req.data.arcAuth = new Gson().toJson(shareInfoList.get(0).getShareDCloudItem());
            }
            req.data.operateType = "0";
            req.data.functions = "";
        }
        try {
            // Both credentials are encoded with deviceCode as second argument. If encoding throws
            // UnsupportedEncodingException, the trace is printed and the request is still sent
            // without these two fields.
            req.data.devName = CredentialEncoder.encode(userName, deviceCode);
            req.data.devPassword = CredentialEncoder.encode(password, deviceCode);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The only failure test is a null response. The server's return code is not examined here,
        // and missing data yields "" rather than an exception.
        UpdateShareDevicePermisson.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null){
            throw new BusinessException(9);
        }
        return response.data != null && response.data.userId != null ? response.data.userId : "";
    }

    // 添加 Keypad 用户
    @Override
    public boolean setBindChannels(DeviceEntity entity, String name, String password, String duressPassword, List<String> authorityList, List<Integer> subSystems, int timeout) throws BusinessException{
        // Creates a gateway user with userType fixed to "Keypad" on the device identified by
        // entity.getSN(). The gateway login (entity user name and real password) is encoded with
        // the serial. The new user's name, password and duress password are sent as given.
        AddUser req = new AddUser();
        req.data.deviceId = entity.getSN();
        try {
            req.data.devUser = CredentialEncoder.encode(entity.getUserName(), entity.getSN());
            req.data.devPassword = CredentialEncoder.encode(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.name = name;
        req.data.password = password;
        req.data.duressPassword = duressPassword;
        req.data.userType = "Keypad";
        req.data.authorityList = authorityList;
        req.data.subSystems = subSystems;
        AddUser.Response response = ApiRequestManager.getInstance().request(req, timeout);
        // The server's result flag is returned as is, so a false from the server reaches the
        // caller as false. Only a null response or null data becomes BusinessException(9).
        if (response != null && response.data != null) {
            return  response.data.result;
        }
        throw new BusinessException(9);
    }

    /**
     * Sends account type, account and validation code. The area code is added only when non-empty.
     * The two response flags are copied into a new AccountCancellationInfo: whether devices are
     * still bound, and whether the user is an open-platform user.
     */
    @Override
    public AccountCancellationInfo cancelAccount(UniAccountUniversalInfo accountInfo, int timeout) throws BusinessException {
        Cancellation req = new Cancellation();
        req.data.type = accountInfo.getAccountType().type;
        req.data.account = accountInfo.getAccount();
        req.data.validCode = accountInfo.getValideCode();
        if (!TextUtils.isEmpty(accountInfo.getAreaCode())) {
            req.data.areaCode = accountInfo.getAreaCode();
        }
        Cancellation.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null && response.data != null) {
            AccountCancellationInfo cancel = new AccountCancellationInfo();
            cancel.setHasBindDev(response.data.bHaveBindDev);
            cancel.setOpenPlatformUser(response.data.bOpenUser);
            return cancel;
        }
        throw new BusinessException(9);
    }

    /**
     * Updates one message's status. The method can only return true, so every failure reaches the
     * caller as BusinessException(9), raised when the response or its data is null.
     */
    @Override
    public boolean setMessageRecord(int msgId, String messageStatus, int timeout) throws BusinessException {
        MsgStatusDeal req = new MsgStatusDeal();
        req.data.msgId = msgId;
        req.data.messageStatus = messageStatus;
        MsgStatusDeal.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null || response.data == null){
            throw new BusinessException(9);
        }
        return true;
    }

    // 上传铃声
    @Override
    public boolean uploadRing(String deviceId, String channelId, UploadRingRequest request, int timeout) throws BusinessException{
        // Takes the open-API route, so the request carries the access token and success is judged
        // by the return code "0", not by response data. relateType is the enum constant's name():
        // a constant named device is sent as "device". getRelateType() must therefore be non-null.
        // channelId is added only when non-empty.
        DeviceRingtoneSet req = new DeviceRingtoneSet();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.name = request.getName();
        req.data.type = request.getRingType();
        req.data.url = request.getUrl();
        req.data.relateType = request.getRelateType().name();
        if (!TextUtils.isEmpty(channelId)) {
            req.data.channelId = channelId;
        }
        DeviceRingtoneSet.Response response = CredentialEncoder.sendOpenApiRequest(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean updateAccountPassword(UniAccountUniversalInfo account, String password, int timeout) throws BusinessException {
        // Every field is taken from the account object and the RegisterV2 request goes through
        // AccountApiInvoker rather than ApiRequestManager. Any non-null response counts as
        // success, and its data is not inspected.
        RegisterV2 req = new RegisterV2();
        req.data.type = account.getAccountType().type;
        req.data.account = account.getAccount();
        req.data.validCode = account.getValideCode();
        req.data.password = account.getPassword();
        req.data.country = account.getCountry();
        req.data.areaCode = account.getAreaCode();
        RegisterV2.Response response = AccountApiInvoker.getInstance().request(req, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }

    @Override
    public CollectionResultBean collectPresetResult(String deviceId, String presetName, String presetId, int channelId, Boolean collected, int timeout) throws BusinessException {
        // Passes the arguments on with a fixed -1 after channelId and returns DeviceConfigApi's
        // bean unchanged, with no null check of its own.
        CollectionResultBean bean = DeviceConfigApi.collectPresetResult(deviceId, channelId, -1, presetName, presetId, collected);
        return bean;
    }

    @Override
    public boolean setVideoEncoding(String deviceId, String userName, String devPassword, boolean attenuationMode, int timeout) throws BusinessException{
        // Sets the attenuation mode flag using device credentials encoded with deviceId. Any
        // non-null response returns true; a null response throws BusinessException(9).
        SetAttenuationMode req = new SetAttenuationMode();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = CredentialEncoder.encode(userName, deviceId);
            req.data.devPassword = CredentialEncoder.encode(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.attenuationMode = attenuationMode;
        SetAttenuationMode.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null) {
            return true;
        }
        throw new BusinessException(9);
    }
    @Override
    public boolean setHeartbeat(String deviceId, int timeout) throws BusinessException {
        // Sends only the device id. Returns true when the response has data and throws
        // BusinessException(9) otherwise.
        SetArcShareInfo req = new SetArcShareInfo();
        req.data.deviceId = deviceId;
        SetArcShareInfo.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String getOtaUrl(String pickup_device_id, String gateway_id, int timeout) throws BusinessException{
        // Direct delegation with no request object or null check here, so any error comes from
        // DeviceConfigApi itself.
        return DeviceConfigApi.getOtaUrl(pickup_device_id, gateway_id);
    }

    @Override
    public boolean setNvrRecording(String userName, String devPassword, String uuid, DeviceNvrInfoCommon content, int timeout) throws BusinessException{
        return DeviceCommands.setNvrRecording(userName, uuid, content);
    }

    @Override
    public List<ArcUserBean> getArcUserList(DeviceEntity entity, int timeout) throws BusinessException {
        // Uses the same serial-based credential encoding as setBindChannels, then converts the
        // server's result list with RecordConverter.toArcUserList.
        GetUserInfoAll req = new GetUserInfoAll();
        req.data.deviceId = entity.getSN();
        try {
            req.data.devUser = CredentialEncoder.encode(entity.getUserName(), entity.getSN());
            req.data.devPassword = CredentialEncoder.encode(entity.getRealPwd(), entity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetUserInfoAll.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response != null && response.data != null) {
            return RecordConverter.toArcUserList(response.data.result);
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setLinkageState(String deviceId, int index, int timeout) throws BusinessException {
        // Open-API call that selects the doorbell music at index with relateType fixed to
        // "device". Any return code other than "0" throws BusinessException(9).
        SetDoorbellMusic req = new SetDoorbellMusic();
        req.data.token = getAccessToken();
        req.data.deviceId = deviceId;
        req.data.index = index;
        req.data.relateType = "device";
        SetDoorbellMusic.Response response = CredentialEncoder.sendOpenApiRequest(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setSparseChannelState(String deviceId, int sensitivity, SparseBooleanArray array, int timeout) throws BusinessException {
        PirSensitivitySet req = new PirSensitivitySet();
        req.data.token = getAccessToken();
        // Each SparseBooleanArray entry becomes one element, in ascending key order: the key
        // becomes index, true becomes "on" and false becomes "off". For example, keys 0→true and
        // 2→false yield [{0,"on"},{2,"off"}]. An empty array sends an empty list along with the
        // sensitivity.
        List<PirSensitivitySet.RequestData.ShapedEnableElement> shapeEnable = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            PirSensitivitySet.RequestData.ShapedEnableElement in = new PirSensitivitySet.RequestData.ShapedEnableElement();
            in.index = array.keyAt(i);
            in.enable = array.valueAt(i) ? "on" : "off";
            shapeEnable.add(in);
        }
        req.data.deviceId = deviceId;
        req.data.sensitivity = sensitivity;
        req.data.shapedEnable = shapeEnable;
        PirSensitivitySet.Response response = CredentialEncoder.sendOpenApiRequest(req, timeout);
        if (response == null || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setMessageFilter(String deviceId, String userName, String devPassword, String sn, String accessoryUserName, String accessoryPassword, int timeout) throws BusinessException {
        // Updates the accessory sn attached to gateway deviceId. The gateway credentials are
        // encoded with deviceId, while the accessory user name and password are sent as given.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.accessoryUserName = accessoryUserName;
        req.data.accessoryPassword = accessoryPassword;
        try {
            req.data.devUser = CredentialEncoder.encode(userName, deviceId);
            req.data.devPassword = CredentialEncoder.encode(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.deviceId = deviceId;
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        // A null response throws, but a response without data returns false instead of throwing.
        return response.data != null && response.data.result;
    }

    @Override
    public ResultBean setChannelPresets(String uuid, List<Integer> value, int timeout) throws BusinessException{
        // Only the first preset value is sent, as a string. A null or empty list sends "0". For
        // example, [5, 7] sends "5".
        return DeviceCommands.setChannelPresets(uuid, String.valueOf(value != null && value.size() > 0 ? value.get(0) : 0));
    }

    @Override
    public boolean setFaceConfig(String deviceId, String sn, int channel, String profile, int timeout) throws BusinessException{
        // Sends a single external-sensor element that carries the keyswitch profile for the given
        // channel. No device credentials are set in this request. Adding to externalSensor
        // requires that list to be non-null after the request is constructed.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        req.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalSensorElement sensor = new UpdateSmartDev.RequestData.ExternalSensorElement();
        UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo keyswitch = new UpdateSmartDev.RequestData.ExternalSensorElement.KeyswitchInfo();
        keyswitch.profile = profile;
        sensor.channel = channel;
        sensor.keyswitchInfo = keyswitch;
        req.data.externalSensor.add(sensor);
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    @Override
    public boolean setRoomConfig(String deviceId, String deviceImageUrl, String buyImageUrl, String smallDeviceImageUrl, String smallBuyImageUrl, String applyEmail, int timeout) throws BusinessException{
        // Null buy and small image URLs become "", so those three fields are always present.
        // deviceImageUrl and applyEmail are passed as given, null included. Success needs both
        // response and data.
        SetUnbindOrder req = new SetUnbindOrder();
        req.data.deviceId = deviceId;
        req.data.deviceImageUrl = deviceImageUrl;
        req.data.buyImageUrl = buyImageUrl != null ? buyImageUrl : "";
        req.data.smallDeviceImageUrl = smallDeviceImageUrl != null ? smallDeviceImageUrl : "";
        req.data.smallBuyImageUrl = smallBuyImageUrl != null ? smallBuyImageUrl : "";
        req.data.applyEmail = applyEmail;
        SetUnbindOrder.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if(response == null || response.data == null){
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public boolean setAccountTags(String account, String tagId, List<String> tagName) throws BusinessException{
        // Returns true whenever DeviceConfigApi.setAccountTags completes without throwing. That
        // call's own result is not used.
        DeviceConfigApi.setAccountTags(account, tagId, tagName);
        return true;
    }


    @Override
    public boolean setPartAuthorize(String deviceId, String userName, String devPassword, String sn, ArcPartInfo partInfo, int timeout) throws BusinessException {
        // Copies the external Wi-Fi enable and priority, and the Wi-Fi sync enable, SSID and
        // password, from partInfo into a request for accessory sn. partInfo must be non-null.
        // Results follow the same rule as setMessageFilter.
        UpdateSmartDev req = new UpdateSmartDev();
        req.data.deviceId = deviceId;
        try {
            req.data.devUser = CredentialEncoder.encode(userName, deviceId);
            req.data.devPassword = CredentialEncoder.encode(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.externalWifiEnable = partInfo.getExternalWifiEnable();
        req.data.externalWifiPriority = partInfo.getExternalWifiPriority();
        req.data.wifiInfoSyncEnable = partInfo.getWifiInfoSyncEnable();
        req.data.wifiInfoSid = partInfo.getWifiInfoSid();
        req.data.wifiInfoPassword = partInfo.getWifiInfoPassword();
        UpdateSmartDev.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    @Override
    public String getDeviceIdByCode(String configContent, int timeout) throws BusinessException{
        // Unlike most methods here, this one checks the API return code. Any code other than 10000
        // is rethrown as a BusinessException carrying that code, so callers can tell it apart from
        // the 9 thrown for a missing response or data.
        UpdatePhoneConfig req = new UpdatePhoneConfig();
        req.data.configContent = configContent;
        UpdatePhoneConfig.Response response = ApiRequestManager.getInstance().request(req, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        if (10000 != response.getApiRetCode()) {
            throw new BusinessException(response.getApiRetCode());
        }
        return response.data.result;
    }

    // isCharging 为 true 时走报警网关接口，否则走设备接口
    @Override
    public DeviceNetworkInfo getDeviceNetwork(String deviceId, boolean isCharging, int timeout) throws BusinessException{
        // Both branches map the same seven network fields into a new DeviceNetworkInfo; only the
        // request class differs. A response with data is always mapped and returned. Otherwise
        // control falls through to the BusinessException(9) at the end.
        if (isCharging) {
            GetDeviceNetworkInfo request = new GetDeviceNetworkInfo();
            request.data.deviceId = deviceId;
            GetDeviceNetworkInfo.Response response = ApiRequestManager.getInstance().request(request, timeout);
            if (response != null && response.data != null) {
                DeviceNetworkInfo deviceNetworkInfo = null;
                GetDeviceNetworkInfo.ResponseData v1_1_0_data = response.data;
                if (v1_1_0_data != null) {
                    deviceNetworkInfo = new DeviceNetworkInfo();
                    deviceNetworkInfo.setName(v1_1_0_data.name);
                    deviceNetworkInfo.setDefaultGateway(v1_1_0_data.defaultGateway);
                    deviceNetworkInfo.setDhcpEnable(v1_1_0_data.dhcpEnable);
                    deviceNetworkInfo.setDnsServers(v1_1_0_data.dnsServers);
                    deviceNetworkInfo.setiPAddress(v1_1_0_data.iPAddress);
                    deviceNetworkInfo.setPhysicalAddress(v1_1_0_data.physicalAddress);
                    deviceNetworkInfo.setSubnetMask(v1_1_0_data.subnetMask);
                }
                return deviceNetworkInfo;
            }
        } else {
            com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo request = new com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo();
            request.data.deviceId = deviceId;
            com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo.Response response = ApiRequestManager.getInstance().request(request, timeout);
            if (response != null && response.data != null) {
                DeviceNetworkInfo deviceNetworkInfo = null;
                com.telberen.client.api.dclouduser.device.GetDeviceNetworkInfo.ResponseData v2_0_0_data = response.data;
                if (v2_0_0_data != null) {
                    deviceNetworkInfo = new DeviceNetworkInfo();
                    deviceNetworkInfo.setName(v2_0_0_data.name);
                    deviceNetworkInfo.setDefaultGateway(v2_0_0_data.defaultGateway);
                    deviceNetworkInfo.setDhcpEnable(v2_0_0_data.dhcpEnable);
                    deviceNetworkInfo.setDnsServers(v2_0_0_data.dnsServers);
                    deviceNetworkInfo.setiPAddress(v2_0_0_data.iPAddress);
                    deviceNetworkInfo.setPhysicalAddress(v2_0_0_data.physicalAddress);
                    deviceNetworkInfo.setSubnetMask(v2_0_0_data.subnetMask);
                }
                return deviceNetworkInfo;
            }
        }
        throw new BusinessException(9);
    }

    @Override
    public boolean setNetworkMode(String userName, String devPassword, String uuid, boolean isSmartAp, int timeout) throws BusinessException{
        return DeviceCommands.setNetworkMode(userName, devPassword, uuid, isSmartAp);
    }

    @Override
    public HashMap<String, UniPushCenterMessageInfo> listPushCenterMessages(List<String> msgTypes, int timeout) throws BusinessException {
        // Requests the latest message for each type in msgTypes. The map is built from the whole
        // response by RecordConverter.toPushMessageMap; a null response or null data throws first.
        GetDCloudUserLatestMessage request = new GetDCloudUserLatestMessage();
        request.data.msgType = msgTypes;
        GetDCloudUserLatestMessage.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return RecordConverter.toPushMessageMap(response);
    }


    @Override
    public boolean setLinkageVeldeRix(String deviceId, int channelId, List<LinkageVeldeRixParamBean> veldeRixParamList, int timeout) throws BusinessException {
        // Copies each LinkageVeldeRixParamBean into a request element field by field, keeping
        // list order. veldeRixParamList must be non-null, and an empty list sends an empty
        // parameter list.
        linkageConfig request = new linkageConfig();
        request.data.deviceId = deviceId;
        request.data.channelId = channelId;
        List<linkageConfig.RequestData.VeldeRixParamElement> list = new ArrayList<>();
        for (LinkageVeldeRixParamBean veldeRixParamBean : veldeRixParamList) {
            linkageConfig.RequestData.VeldeRixParamElement paramElement = new linkageConfig.RequestData.VeldeRixParamElement();
            paramElement.type = veldeRixParamBean.getType();
            paramElement.enable = veldeRixParamBean.getEnable();
            paramElement.brightness = veldeRixParamBean.getBrightness();
            paramElement.lightMode = veldeRixParamBean.getLightMode();
            paramElement.duration = veldeRixParamBean.getDuration();
            paramElement.color = veldeRixParamBean.getColor();
            list.add(paramElement);
        }
        request.data.veldeRixParam = list;
        linkageConfig.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }


    @Override
    public ArcManuTestBean runManuTest(String deviceId, String userName, String devPassword, int channelId, int centerId, int timeout) throws BusinessException {
        // centerIndex is set only when centerId is not 0, so 0 leaves the field at its default.
        // For example, centerId 2 sends centerIndex 2, while centerId 0 leaves it unset.
        ManualTest request = new ManualTest();
        request.data.deviceId = deviceId;
        request.data.channel = channelId;
        if (centerId != 0) {
            request.data.centerIndex = centerId;
        }
        try {
            request.data.devUser = CredentialEncoder.encode(userName, deviceId);
            request.data.devPassword = CredentialEncoder.encode(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ManualTest.Response response = ApiRequestManager.getInstance().request(request, timeout);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // The test id and result are copied into a new ArcManuTestBean. Both are read from data,
        // which the check above has already ensured is non-null.
        ArcManuTestBean arcManuTestBean = new ArcManuTestBean();
        arcManuTestBean.setTestId(response.data.testId);
        arcManuTestBean.setTestResult(response.data.testResult);
        return arcManuTestBean;
    }
}
