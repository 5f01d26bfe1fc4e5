/*
 * Implements DeviceCloudApi by turning each call into one cloud request object, filling its data
 * fields, sending it synchronously and mapping the reply to a return value or a BusinessException.
 * Most methods follow the same path: set the device id, pass the device user and password to
 * RequestHelper.encodeCredential with the device id as second argument, send through ApiClient2's
 * shared instance with the caller's requestCode, then check the response. A null response always
 * raises BusinessException(9). A response without data either raises the same exception or yields
 * false, depending on the method. The class holds no fields, so calls share no state beyond the
 * local channel and device databases read in createFaceDb and the singleton clients.
 */
package device;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceConfigApi;
import com.telberen.client.api.dclouddms.alarmgateway.AddCommunicationList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetLightGlobalInfo;
import com.telberen.client.api.dclouduser.device.GetAlarmOperateLog;
import com.telberen.client.api.dclouduser.device.GetInSlots;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionOperation;
import com.telberen.client.api.deviceuseroperate.appservice.getForceUpgradeInfo;
import com.telberen.client.api.deviceuseroperate.sensitive.sensitiveQueryPaas;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetDoorParams;
import com.telberen.client.api.deviceuseroperate.webcontroller.QueryCardInfo;
import com.telberen.client.api.user.info.ModifyUserNickname;
import com.lechange.opensdk.api.bean.ConfigDeviceSmokeSensitivity;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.lechange.opensdk.api.client.BaseResponse;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArmingInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BindThirdAccountPresenter implements DeviceCloudApi {

    /**
     * Sends one UpdateSmartDev request carrying the whole external sensor list of info. Returns
     * the server's result flag, false when the reply has no data, and throws when no reply comes
     * back. info, its caps and every sensor's union info must be non-null, since they are
     * dereferenced without checks.
     */
    @Override
    public boolean setArcPartMute(String deviceId, String devName, String devPassword, String sn, ArcPartInfo info, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        // The try covers the sensor loop as well, so an UnsupportedEncodingException from either
        // credential leaves externalSensor unfilled, while the request is still sent with sn and
        // deviceId.
        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(devName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(devPassword, deviceId);

            // Capabilities are read once and decide, per sensor, which optional blocks are copied.
            // A null features object skips all three optional blocks.
            SensorCaps arcCaps = info.getArcCaps();
            for (int i = 0; i < info.getExternalSensorList().size(); i++) {
                UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement = new UpdateSmartDev.RequestData.ExternalSensorElement();

                ExternalSensorBean sensorInfo = (ExternalSensorBean) info.getExternalSensorList().get(i);
                // Keyswitch fields are copied only when the supported input types contain the
                // string "Keyswitch". contains is case-sensitive, so a value spelled "keyswitch"
                // would not match.
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supInputType != null
                        && arcCaps.getSupportExternalSensorFeatures().supInputType.contains("Keyswitch")) {
                    externalSensorElement.keyswitchInfo.controlAreaNum = sensorInfo.getKeyswitchInfo().getControlAreaNum();
                    externalSensorElement.keyswitchInfo.controlMode = sensorInfo.getKeyswitchInfo().getControlMode();
                    externalSensorElement.keyswitchInfo.controlType = sensorInfo.getKeyswitchInfo().getControlType();
                    externalSensorElement.keyswitchInfo.profile = sensorInfo.getKeyswitchInfo().getProfile();
                }
                // The union enable flag is sent only when supUnionInfo is set, but the union
                // detail fields below are copied for every sensor regardless.
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supUnionInfo) {
                    externalSensorElement.unionInfo.enable = sensorInfo.getUnionInfo().getEnable();
                }
                if (arcCaps.getSupportExternalSensorFeatures() != null && arcCaps.getSupportExternalSensorFeatures().supAreaNumber) {
                    externalSensorElement.areaNumber = sensorInfo.getAreaNumber();
                }

                // These base fields are copied unconditionally for every sensor.
                externalSensorElement.externalSensorEnable = sensorInfo.getExternalSensorEnable();
                externalSensorElement.externalSensorInputType = sensorInfo.getExternalSensorInputType();
                externalSensorElement.externalSensorType = sensorInfo.getExternalSensorType();
                externalSensorElement.externalSensorPeriod = sensorInfo.getExternalSensorPeriod();
                externalSensorElement.externalSensorTimes = sensorInfo.getExternalSensorTimes();
                externalSensorElement.externalSensorSensitivity = sensorInfo.getExternalSensorSensitivity();
                externalSensorElement.unionInfo.info.fullDayAlarm = sensorInfo.getUnionInfo().getInfo().getFullDayAlarm();
                externalSensorElement.unionInfo.info.recordEnable = sensorInfo.getUnionInfo().getInfo().getRecordEnable();
                externalSensorElement.unionInfo.info.recordChannels = sensorInfo.getUnionInfo().getInfo().getRecordChannels();
                externalSensorElement.unionInfo.info.entryDelay = sensorInfo.getUnionInfo().getInfo().getEntryDelay();
                externalSensorElement.unionInfo.info.exitDelay = sensorInfo.getUnionInfo().getInfo().getExitDelay();
                externalSensorElement.unionInfo.info.sirenLinkage = sensorInfo.getUnionInfo().getInfo().getSirenLinkage();
                // Only the first ArmingInfo entry is sent, so each sensor needs at least one.
                // get(0) on an empty list throws IndexOutOfBoundsException.
                UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement arrmingInfoElement = new UpdateSmartDev.RequestData.ExternalSensorElement.UnionInfo.Info.ArmingInfoElement();
                arrmingInfoElement.type = ((ArmingInfo) sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0)).getType();
                arrmingInfoElement.enable = ((ArmingInfo) sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0)).getEnable();
                arrmingInfoElement.delayEnable = ((ArmingInfo) sensorInfo.getUnionInfo().getInfo().getArmingInfo().get(0)).getDelayEnable();

                externalSensorElement.unionInfo.info.armingInfo.add(arrmingInfoElement);
                externalSensorElement.unionInfo.info.deviceLinkage.deviceId = sensorInfo.getUnionInfo().getInfo().getDeviceLinkage().getDeviceId();
                externalSensorElement.unionInfo.info.deviceLinkage.channelId = sensorInfo.getUnionInfo().getInfo().getDeviceLinkage().getChannelId();
                externalSensorElement.unionInfo.info.defenceAreaType = sensorInfo.getUnionInfo().getInfo().getDefenceAreaType();

                // Elements are appended in list order, so the request keeps the sensor order of
                // info.
                cloudApi.data.externalSensor.add(externalSensorElement);
            }

        } catch (UnsupportedEncodingException e) {
            // The encoding failure is only logged and printed, and the method carries on to send
            // the request.
            LogUtil.d("hsv", "e == " + e);
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Reuses UpdateSmartDev to set only smartDevListAlarmLedIndication from open. Credentials, sn
     * and deviceId identify the target, and the result follows the same null/false rules as
     * setArcPartMute.
     */
    @Override
    public boolean setCameraNightMode(String deviceId, String userName, String pdwd, String sn, boolean open, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.smartDevListAlarmLedIndication = open;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries door parameters using the entity's SN both as deviceId and as the second argument
     * when encoding its name and real password. ResponseConverter then turns the reply into
     * AscDoorChannel objects.
     */
    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity deviceEntity, int requestCode) throws BusinessException {
        GetDoorParams cloudApi = new GetDoorParams();
        cloudApi.data.deviceId = deviceEntity.getSN();
        try {
            cloudApi.data.devName = RequestHelper.encodeCredential(deviceEntity.getDeviceName(), deviceEntity.getSN());
            cloudApi.data.devPassword = RequestHelper.encodeCredential(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetDoorParams.Response response = (GetDoorParams.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        // Unlike the UpdateSmartDev setters, a reply without data is an error here, not an empty
        // result.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertDoorChannels(response);
    }

    /**
     * Sends a QueryCardInfo request with no fields set by this method and converts the reply
     * through ResponseConverter.
     */
    @Override
    public LinkedList<BlueCardInfo> listBlueCards(int requestCode) throws BusinessException {
        QueryCardInfo cloudApi = new QueryCardInfo();
        QueryCardInfo.Response response = (QueryCardInfo.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertBlueCards(response);
    }

    /**
     * Queries sensitiveQueryPaas for the given sn, channel and type and returns
     * result.sensitiveLevel from the reply. result must be non-null whenever data is present.
     */
    @Override
    public int getAlarmCount(String sn, String channelId, String type, int requestCode) throws BusinessException {
        sensitiveQueryPaas cloudApi = new sensitiveQueryPaas();
        cloudApi.data.sn = sn;
        cloudApi.data.chan = channelId;
        cloudApi.data.type = type;
        sensitiveQueryPaas.Response response = (sensitiveQueryPaas.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        // Success needs both a reply and its data. Every other outcome throws
        // BusinessException(9), so callers never receive a default value.
        if (response != null && response.data != null) {
            return response.data.result.sensitiveLevel;
        }
        throw new BusinessException(9);
    }

    /**
     * Returns the inputs value of a GetInSlots reply for the device, authenticated with the
     * encoded user and password.
     */
    @Override
    public int getVideoTaskCount(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetInSlots cloudApi = new GetInSlots();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devName = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetInSlots.Response response = (GetInSlots.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response != null && response.data != null) {
            return response.data.inputs;
        }
        throw new BusinessException(9);
    }

    /**
     * Sets outputStatus from channel on an UpdateSmartDev request. For example, channel 1 sends
     * outputStatus 1 alongside the encoded credentials, sn and deviceId.
     */
    @Override
    public boolean setAccessPolicy(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.outputStatus = channel;

        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.deviceId = deviceId;
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends a ConfigDeviceSmokeSensitivity request whose gear is the enable string. It is
     * authenticated by getAccessToken() instead of device credentials and goes through
     * RequestHelper.request instead of ApiClient2.
     */
    @Override
    public boolean setVideoFlip(String enable, String deviceId, int requestCode) throws BusinessException {
        ConfigDeviceSmokeSensitivity cloudApi = new ConfigDeviceSmokeSensitivity();
        cloudApi.data.gear = enable;
        cloudApi.data.token = getAccessToken();
        cloudApi.data.deviceId = deviceId;
        BaseResponse response = (ConfigDeviceSmokeSensitivity.Response) RequestHelper.request(cloudApi, requestCode);
        // Only an API return code of exactly "0" counts as success. A null reply or any other
        // code, such as "1", throws, so this method never returns false.
        if (response != null && "0".equals(response.getApiRetCode())) {
            return true;
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Delegates to DeviceConfigApi.getCruises with the device and channel.
     */
    @Override
    public List<CruiseInfo> listCruises(String deviceId, int channelId, int requestCode) throws BusinessException {
        return DeviceConfigApi.getCruises(deviceId, channelId);
    }

    /**
     * Builds one AddCommunicationList entry for mobile. The event type lists are passed as given,
     * the four SMS mode fields are copied from smsMode (which must be non-null), and
     * autoRemoveEnable becomes stopLinkageAfterDisarm.
     */
    @Override
    public boolean setSmsTemplate(String deviceId, String userName, String pdwd, String mobile, List<String> smsEventType, List<String> callEventType, SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean autoRemoveEnable, int requestCode) throws BusinessException {
        AddCommunicationList cloudApi = new AddCommunicationList();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.mobile = mobile;
        cloudApi.data.smsEventType = smsEventType;
        cloudApi.data.callEventType = callEventType;
        cloudApi.data.smsmode.acct = smsMode.getAcct();
        cloudApi.data.smsmode.sMSType = smsMode.getSMSType();
        cloudApi.data.smsmode.periodicTest = smsMode.getPeriodicTest();
        cloudApi.data.smsmode.periodicTime = smsMode.getPeriodicTime();
        cloudApi.data.times = times;
        cloudApi.data.filterEnable = filterEnable;
        cloudApi.data.filterInterval = filterInterval;
        cloudApi.data.stopLinkageAfterDisarm = autoRemoveEnable;
        AddCommunicationList.Response response = (AddCommunicationList.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        // Any non-null reply counts as success and its data is not inspected, so this method
        // either returns true or throws.
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Asks for forced-upgrade information through UserApiClient rather than ApiClient2, sending
     * appType and localVersion as currentVersion. A reply without data throws.
     */
    @Override
    public AppUpgradeInfo getAppUpgradeInfo(String appType, String localVersion, int requestCode) throws BusinessException {
        getForceUpgradeInfo forceUpgradeInfo = new getForceUpgradeInfo();
        forceUpgradeInfo.data.appType = appType;
        forceUpgradeInfo.data.currentVersion = localVersion;
        getForceUpgradeInfo.Response response = (getForceUpgradeInfo.Response) UserApiClient.getInstance().execute(forceUpgradeInfo, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertAppUpgradeInfo(response);
    }

    /**
     * Builds a SubscriptionOperation request. The switch strings go straight into their fields
     * (smsSwitch to channelMessageSwitch, messageSwitch2 to messageSwitch, messageSwitch3 to
     * openApiMsgSwitch), channels and events are derived from local data, and success is any reply
     * that carries data.
     */
    @Override
    public boolean createFaceDb(String userName, String deviceId, String messageSwitch, String smsSwitch, String messageSwitch2, String messageSwitch3, String deviceMsgPushSwitch, String msgPushSwitch, String channelId, Map<String, List<Integer>> eventType, Map<Integer, List<FaceDBInfo>> facedblist, int firstInvoke, String operationType, String smsTime, int requestCode) throws BusinessException {
        SubscriptionOperation cloudApi = new SubscriptionOperation();
        cloudApi.data.userId = userName;
        cloudApi.data.deviceId = deviceId;
        cloudApi.data.deviceMessageSwitch = messageSwitch;
        cloudApi.data.deviceMsgPushSwitch = deviceMsgPushSwitch;
        cloudApi.data.channelMessageSwitch = smsSwitch;
        cloudApi.data.channelMsgPushSwitch = msgPushSwitch;
        cloudApi.data.messageSwitch = messageSwitch2;
        cloudApi.data.openApiMsgSwitch = messageSwitch3;
        cloudApi.data.channelId = channelId;
        // Channels come from the local ChannelDao for the current account, and the returned list
        // must be non-null. Only channels for which hasAbility("ESF") is true are sent, by number
        // as text. For example, channels 0 and 2 passing the check give ["0","2"].
        List<ChannelEntity> channelEntities = ChannelDao.getInstance(session.AppManager2.getAppService().getAppContext(), session.AppManager2.getAccountService().getUsername(3)).getChannelListBySN(deviceId);

        List<String> channels = new ArrayList<>();
        if (!channelEntities.isEmpty()) {
            for (ChannelEntity c : channelEntities) {
                if (c.hasAbility("ESF")) {
                    channels.add(String.valueOf(c.getNum()));
                }
            }
        }
        cloudApi.data.channels = channels;

        // Event subscriptions are built only when the device is absent from the local DeviceDao or
        // its ability fails AbilityUtils.checkAbility. Otherwise events is sent as an empty list.
        DeviceEntity device = DeviceDao.getInstance(session.AppManager2.getAppService().getAppContext(), session.AppManager2.getAccountService().getUsername(3)).getDeviceBySN(deviceId);
        List<SubscriptionOperation.RequestData.EventsElement> arrayList = new ArrayList<>();
        if (device == null || !com.galtedex.core.utils.AbilityUtils.checkAbility(device.getAbility())) {
            // Each map entry becomes one event element whose cids follow the value list in order.
            // Duplicate channel numbers produce duplicate cids.
            for (Map.Entry<String, List<Integer>> entry : eventType.entrySet()) {
                SubscriptionOperation.RequestData.EventsElement element = new SubscriptionOperation.RequestData.EventsElement();
                element.type = entry.getKey();
                List<Integer> list = entry.getValue();
                for (Integer channel : list) {
                    SubscriptionOperation.RequestData.EventsElement.CidsElement cid = new SubscriptionOperation.RequestData.EventsElement.CidsElement();
                    cid.cid = channel;
                    // Face groups are looked up by channel number. For example, eventType
                    // {"transfer_FaceRecognition": [0, 1]} with facedblist holding only key 0
                    // gives cid 0 its group ids and names, and gives cid 1 null groups.
                    List<FaceDBInfo> faceDBInfoList = facedblist.get(channel);

                    // Face groups are only sent for face recognition events
                    List<String> groups = null;
                    List<String> groupNames = null;
                    if (faceDBInfoList != null) {
                        if ("transfer_FaceRecognition".equalsIgnoreCase(entry.getKey())) {
                            groups = new ArrayList<>();
                            // Ids and names are added in the same loop, so groups and groupNames
                            // stay index-aligned.
                            groupNames = new ArrayList<>();
                            for (FaceDBInfo faceDBInfo : faceDBInfoList) {
                                groups.add(faceDBInfo.getGroupId());
                                groupNames.add(faceDBInfo.getGroupName());
                            }
                        }
                    }

                    cid.groups = groups;
                    cid.groupNames = groupNames;
                    element.cids.add(cid);
                }
                arrayList.add(element);
            }
        }


        cloudApi.data.events = arrayList;
        // firstInvoke and operationType pass through unchanged, and smsTime is sent as
        // deviceMsgPushTime.
        cloudApi.data.firstInvoke = firstInvoke;
        cloudApi.data.operationType = operationType;
        cloudApi.data.deviceMsgPushTime = smsTime;
        SubscriptionOperation.Response response = (SubscriptionOperation.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        // A reply without data throws. Any reply with data returns true, whatever it contains.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Fetches the alarm operate log for the device. ResponseConverter maps data.logs to
     * DeviceAppLogInfo items, and a reply without data throws.
     */
    @Override
    public List<DeviceAppLogInfo> listAppLogs(String deviceId, int requestCode) throws BusinessException {
        GetAlarmOperateLog cloudApi = new GetAlarmOperateLog();
        cloudApi.data.deviceId = deviceId;
        GetAlarmOperateLog.Response response = (GetAlarmOperateLog.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return ResponseConverter.convertAppLogs(response.data.logs);
    }

    /**
     * Reads the work mode from the device's cloud record, defaulting to an empty string when the
     * cloud device or its work mode is missing. It then hands the device IP and the other
     * arguments to enableDeviceWakeup, whose result is returned.
     */
    @Override
    public boolean setWakeupParams(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeup, String cloudUser, String cloudPassword, String psd, int requestCode) throws BusinessException {
        String workMode = "";
        if (device.getCloudDevice() != null && device.getCloudDevice().getWorkMode() != null) {
            workMode = device.getCloudDevice().getWorkMode().mode;
        }
        return enableDeviceWakeup(device.getIp(), workMode, periodicWakeup, cloudUser, cloudPassword, psd, requestCode);
    }

    /**
     * Sends UpdateSmartDev with no credentials and with channelId placed in sn. A single
     * externalOutput element carries the enable argument as its channel and a fixed enable of 2. A
     * null reply throws and missing data gives false.
     */
    @Override
    public boolean setDeviceNat(String deviceId, String channelId, int enable, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        cloudApi.data.sn = channelId;
        List<UpdateSmartDev.RequestData.ExternalOutputElement> externalOutput = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalOutputElement channel1 = new UpdateSmartDev.RequestData.ExternalOutputElement();
        channel1.channel = enable;
        channel1.enable = 2;
        externalOutput.add(channel1);
        cloudApi.data.externalOutput = externalOutput;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends the channel argument as text in ledBrightnessLevel (for example, 3 becomes "3"),
     * alongside the encoded credentials and sn. The usual null/false rules apply to the reply.
     */
    @Override
    public boolean setDeviceMirror(String deviceId, String userName, String pdwd, String sn, int channel, int requestCode) throws BusinessException {
        UpdateSmartDev cloudApi = new UpdateSmartDev();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        cloudApi.data.sn = sn;
        cloudApi.data.ledBrightnessLevel = String.valueOf(channel);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries GetLightGlobalInfo with encoded credentials and returns a flag read from the reply.
     * Nothing is written to the device.
     */
    @Override
    public boolean setChannelLock(String deviceId, String userName, String pdwd, int requestCode) throws BusinessException {
        GetLightGlobalInfo cloudApi = new GetLightGlobalInfo();
        cloudApi.data.deviceId = deviceId;
        try {
            cloudApi.data.devUser = RequestHelper.encodeCredential(userName, deviceId);
            cloudApi.data.devPassword = RequestHelper.encodeCredential(pdwd, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetLightGlobalInfo.Response response = (GetLightGlobalInfo.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        if (response.data != null) {
            // results must be non-empty when data is present, and only the first entry is read.
            // For example, two results with true then false yield true.
            return response.data.results.get(0).lightGlobalEnable;
        }
        return false;
    }

    /**
     * Sends ModifyUserNickname with value as the nickname. Any non-null reply returns true without
     * its data being inspected.
     */
    @Override
    public boolean setDevicePowerSave(String value, int requestCode) throws BusinessException {
        ModifyUserNickname cloudApi = new ModifyUserNickname();
        cloudApi.data.nickname = value;
        ModifyUserNickname.Response response = (ModifyUserNickname.Response) ApiClient2.getInstance().execute(cloudApi, requestCode);
        if (response == null) {
            throw new BusinessException(9);
        }
        return true;
    }

}
