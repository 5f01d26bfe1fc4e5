/*
 * Implements DeviceCloudApi as a stateless adapter: most methods fill a fresh request object, send
 * it through ApiClient2.getInstance().request with the caller's timeout, and turn the reply into
 * app entities through ResponseConverter. Device credentials are always passed through
 * RequestHelper.encode with the device id (or serial number) as the second argument before they go
 * into a request. A few operations skip the request path and delegate straight to the static
 * helpers DeviceConfigApi or DeviceCommands. wakeUp alone goes through
 * RequestHelper.sendOpenApiRequest. A missing response is reported as BusinessException(9)
 * throughout, so callers can tell a transport failure apart from a false result.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.AutoCalibrationQueryResp;
import com.telberen.client.api.dclouddms.alarmgateway.AddSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.GetSIAAlarmCenter;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateAreaArmMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.ModifyUser;
import com.telberen.client.api.dclouddms.alarmgatewayview.ScanWifi;
import com.telberen.client.api.dclouduser.abnormal.AbnormalList;
import com.telberen.client.api.dclouduser.help.UploadImageForFeedback;
import com.telberen.client.api.dclouduser.info.UploadImage;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery;
import com.telberen.client.api.dclouduser.room.GetVTOList;
import com.telberen.client.api.deviceuseroperate.intellectLinkage.planQuery;
import com.telberen.client.api.deviceuseroperate.user.QueryRingNum;
import com.telberen.client.api.deviceuseroperate.webcontroller.RemoteOpenDoor;
import com.lechange.opensdk.api.bean.wakeUpDevice;
import com.lechange.opensdk.api.client.BaseResponse;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.SensorCaps;
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every call builds its own request and calls may be made in any order.
 */
public class BindThirdAccountPresenter implements DeviceCloudApi {

    /**
     * Sends a ModifyUser request that copies the user's identity, passwords, card, type, group,
     * authorities and subsystems from arcUserBean. It returns the server's result flag, or throws
     * BusinessException(9) when either the response or its data is null.
     */
    @Override
    public boolean setArcUser(String deviceId, String strDevUser, String strDevPassword,
                              ArcUserBean arcUserBean, int timeoutInSeconds) throws BusinessException {
        final ModifyUser requestModifyUser = new ModifyUser();
        requestModifyUser.data.deviceId = deviceId;
        // If encoding throws UnsupportedEncodingException, the trace is printed and the request is
        // still sent without the remaining encoded value. A failure on the password leaves devUser
        // already set.
        try {
            requestModifyUser.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestModifyUser.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestModifyUser.data.id = arcUserBean.getId();
        requestModifyUser.data.name = arcUserBean.getName();
        requestModifyUser.data.password = arcUserBean.getPassword();
        requestModifyUser.data.duressPassword = arcUserBean.getDuressPassword();
        requestModifyUser.data.card = arcUserBean.getCard();
        requestModifyUser.data.userType = arcUserBean.getUserType();
        requestModifyUser.data.group = arcUserBean.getGroup();
        requestModifyUser.data.authorityList = arcUserBean.getAuthorityList();
        requestModifyUser.data.subSystems = arcUserBean.getSubSystems();
        // A userNumber of 0 is not copied, so the request keeps its own value. For example, 5 is
        // sent as 5, while 0 leaves the field as the new ModifyUser built it.
        if (arcUserBean.getUserNumber() != 0) {
            requestModifyUser.data.userNumber = arcUserBean.getUserNumber();
        }
        // Blocks for up to timeoutInSeconds; the client singleton is shared by every method here.
        ModifyUser.Response response = ApiClient2.getInstance().request(requestModifyUser, timeoutInSeconds);
        if (null != response && null != response.data) {
            return response.data.result;
        } else {
            throw new BusinessException(9);
        }

    }

    /**
     * Queries the alarm-centre SIA settings and converts response.data into a list with
     * ResponseConverter.toSiaProtocolList. The call fails with BusinessException(9) on a null
     * response or null data.
     */
    @Override
    public List<ArcSIAProtocolBean> listSiaProtocols(String deviceId, String strDevUser,
                                                     String strDevPassword, int timeoutInSeconds) throws BusinessException {
        final GetSIAAlarmCenter requestGetSIAAlarmCenter = new GetSIAAlarmCenter();
        requestGetSIAAlarmCenter.data.deviceId = deviceId;
        try {
            requestGetSIAAlarmCenter.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestGetSIAAlarmCenter.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetSIAAlarmCenter.Response response = ApiClient2.getInstance().request(requestGetSIAAlarmCenter, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toSiaProtocolList(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Updates one smart device, chosen by sn, through UpdateSmartDev, setting only the alarm-delay
     * flag. A null response throws, while a response without data yields false rather than an
     * exception.
     */
    @Override
    public boolean setPrivacyMode(String deviceId, String strDevUser, String strDevPassword,
                                  String sn, boolean enable, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        requestUpdateSmartDev.data.alarmDelayEnable = enable;
        // alarmArmProfile is set to null explicitly, whatever value the freshly built request
        // held.
        requestUpdateSmartDev.data.alarmArmProfile = null;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        // The null response is checked first, so only response.data decides between the server's
        // flag and false.
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Lists devices and channels of the given channel type through GetVTOList. The result is
     * converted from response.data, and an empty reply throws BusinessException(9).
     */
    @Override
    public DeviceAndChannelEntityList listDevicesByChannel(String chnType,
                                                           int timeoutInSeconds) throws BusinessException {
        final GetVTOList requestGetVTOList = new GetVTOList();
        requestGetVTOList.data.type = chnType;

        GetVTOList.Response response = ApiClient2.getInstance().request(requestGetVTOList, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toDeviceAndChannelList(response.data);
        } else {
            throw new BusinessException(9);
        }

    }

    /**
     * Delegates to DeviceConfigApi.setCapacity using the entity's serial number. listenCapacity is
     * passed as a decimal string and messageCapacity as an int, so 30 and 10 become "30" and 10.
     * timeoutInSeconds is not passed on.
     */
    @Override
    public boolean setDeviceCapacity(DeviceEntity deviceEntity, int listenCapacity,
                                     int messageCapacity, int timeoutInSeconds) throws BusinessException {
        return DeviceConfigApi.setCapacity(deviceEntity.getSN(), String.valueOf(listenCapacity),
                messageCapacity);
    }

    /**
     * Passes the batch method, scene and resource list straight to
     * DeviceConfigApi.sendBatchCommand and returns its ResultBean unchanged. The timeout argument
     * is not used.
     */
    @Override
    public ResultBean setBatchCommand(String deviceId, int batchinfo_method, int batchinfo_scene,
                                      List<String> batchinfo_res, int timeoutInSeconds) throws BusinessException {
        return DeviceConfigApi.sendBatchCommand(deviceId, batchinfo_method, batchinfo_scene, batchinfo_res);
    }

    /**
     * Fetches a page of abnormal messages: pageIndex is sent as pageNum and token as userAccount,
     * with both page values kept as strings. The reply data is converted with
     * ResponseConverter.toBreakMessageInfo, and a null reply or null data throws.
     */
    @Override
    public BreakMessageInfo getBreakMessage(String pageSize, String pageIndex, String token,
                                            int timeoutInSeconds) throws BusinessException {
        BreakMessageInfo breakMessageInfo;
        final AbnormalList requestAbnormalList = new AbnormalList();
        requestAbnormalList.data.pageSize = pageSize;
        requestAbnormalList.data.pageNum = pageIndex;
        requestAbnormalList.data.userAccount = token;
        AbnormalList.Response response = ApiClient2.getInstance().request(requestAbnormalList, timeoutInSeconds);
        if (null != response && null != response.data) {
            breakMessageInfo = ResponseConverter.toBreakMessageInfo(response.data);
        } else {
            throw new BusinessException(9);
        }

        return breakMessageInfo;
    }

    /**
     * Returns DeviceCommands.getUpgradeStatus for the serial number. The timeout is ignored.
     */
    @Override
    public UpgradeStatusInfo getUpgradeStatusByType(String serialNumber,
                                                    int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.getUpgradeStatus(serialNumber);
    }

    /**
     * Sets the arm mode of the smart device sn by wrapping mode in a one-element list in
     * smartDevListSubSystems. For example, mode 2 is sent as [2]. The null-response and null-data
     * handling is the same as in setPrivacyMode.
     */
    @Override
    public boolean setDeviceArmMode(String deviceId, String strDevUser, String strDevPassword,
                                    String sn, int mode, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        // A new list is built on every call, so no earlier mode is carried over.
        List<Integer> smartDevAlarmArmProfile = new ArrayList<>();
        smartDevAlarmArmProfile.add(mode);
        requestUpdateSmartDev.data.smartDevListSubSystems = smartDevAlarmArmProfile;

        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Delegates to DeviceCommands.getSecurityCode with the user name, password and type as given.
     * The timeout is not forwarded.
     */
    @Override
    public String getSecurityCode(String username, String pwd, String type,
                                  int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.getSecurityCode(username, pwd, type);
    }

    /**
     * Always returns false without sending anything.
     */
    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity localDeviceToCloudEntity, int timeoutInSeconds) throws BusinessException {
        return false;
    }

    /**
     * Uploads feedback images: the images string goes into pic and deviceId into the request's
     * userId field. The result is converted with ResponseConverter.toUploadImageInfo, and a null
     * response or null data throws BusinessException(9).
     */
    @Override
    public UploadImageInfo uploadImage(String images, String deviceId,
                                       int timeoutInSeconds) throws BusinessException {
        UploadImageInfo uploadImageInfo;
        final UploadImageForFeedback requestUploadImageForFeedback = new UploadImageForFeedback();
        requestUploadImageForFeedback.data.pic = images;
        requestUploadImageForFeedback.data.userId = deviceId;
        UploadImageForFeedback.Response response = ApiClient2.getInstance().request(requestUploadImageForFeedback, timeoutInSeconds);
        if (null != response && null != response.data) {
            uploadImageInfo = ResponseConverter.toUploadImageInfo(response.data);
        } else {
            throw new BusinessException(9);
        }

        return uploadImageInfo;
    }

    /**
     * Sets the bypass mode of one output channel on the smart device sn. Unlike the other
     * UpdateSmartDev callers, it sends no devUser or devPassword.
     */
    @Override
    public boolean setSensorMode(String deviceId, String sn, int channelNo, String mode,
                                 int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        requestUpdateSmartDev.data.sn = sn;
        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement
                = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channelNo;
        externalOutputElement.bypassMode = mode;
        // Appends to the externalOutput list that the new request already holds, so exactly one
        // element, for channelNo, is sent per call.
        requestUpdateSmartDev.data.externalOutput.add(externalOutputElement);
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        // A null response throws BusinessException(9); a response without data makes the method
        // return false.
        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }


        return result;
    }

    /**
     * Performs no deletion and reports false for every input.
     */
    @Override
    public boolean deleteRecords(List<RecordInfo> recordInfos, String sdFiles, String localFiles,
                                 String sdImages, int timeoutInSeconds) throws BusinessException {
        // Not supported by this implementation
        return false;
    }

    /**
     * Asks the server to open door doorIndex on the given device. The request's deviceId and the
     * encoding key both come from deviceEntity.getSN(), and the device name and real password are
     * the credentials.
     */
    @Override
    public boolean remoteOpenDoor(DeviceEntity deviceEntity, int doorIndex,
                                  int timeoutInSeconds) throws BusinessException {
        final RemoteOpenDoor requestRemoteOpenDoor = new RemoteOpenDoor();
        requestRemoteOpenDoor.data.deviceId = deviceEntity.getSN();
        requestRemoteOpenDoor.data.doorIndex = doorIndex;
        try {
            requestRemoteOpenDoor.data.devName = RequestHelper.encode(deviceEntity.getDeviceName(), deviceEntity.getSN());
            requestRemoteOpenDoor.data.devPassword = RequestHelper.encode(deviceEntity.getRealPwd(), deviceEntity.getSN());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RemoteOpenDoor.Response response = ApiClient2.getInstance().request(requestRemoteOpenDoor, timeoutInSeconds);
        // Throws when the response or its data is missing. Otherwise the result is true only when
        // getApiRetCode() equals 10000; any other code gives false.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return response.getApiRetCode() == 10000;
    }

    /**
     * Sends an UpdateAreaArmMode request carrying the device credentials and the arming-with-fault
     * check flag. A null response throws BusinessException(9).
     */
    @Override
    public boolean setArmingWithFault(String deviceId, String strDevUser, String strDevPassword,
                                      boolean checkArmingWithFault, int timeoutInSeconds) throws BusinessException {
        final UpdateAreaArmMode requestUpdateAreaArmMode = new UpdateAreaArmMode();
        requestUpdateAreaArmMode.data.deviceId = deviceId;
        try {
            requestUpdateAreaArmMode.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestUpdateAreaArmMode.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The flag maps to systemStatusCheckArmingWithFault, and no other arm-mode field is set
        // here.
        requestUpdateAreaArmMode.data.systemStatusCheckArmingWithFault = checkArmingWithFault;
        UpdateAreaArmMode.Response response = ApiClient2.getInstance().request(requestUpdateAreaArmMode, timeoutInSeconds);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Queries ring numbers for smallBellId. The whole response, not just its data, goes to
     * ResponseConverter.toQueryRingNumInfo, after both the response and response.data are checked
     * for null.
     */
    @Override
    public QueryRingNumInfo queryRingNum(String smallBellId, int timeoutInSeconds) throws BusinessException {
        final QueryRingNum requestQueryRingNum = new QueryRingNum();
        requestQueryRingNum.data.smallBellId = smallBellId;
        QueryRingNum.Response response = ApiClient2.getInstance().request(requestQueryRingNum, timeoutInSeconds);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toQueryRingNumInfo(response);
    }

    /**
     * Updates an external sensor on smart device sn through UpdateSmartDev, building one
     * ExternalSensorElement from the first entry of partInfo's external sensor list.
     * partInfo.getArcCaps() and that first entry must be non-null, and the list must not be empty;
     * otherwise the call fails before anything is sent.
     */
    @Override
    public boolean setExternalSensor(String deviceId, String strDevUser, String strDevPassword,
                                     String sn, ArcPartInfo partInfo, ArcExternalInputBean inputBean,
                                     boolean withAlarmType, int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        // Everything up to the add of the sensor element sits in the try, so an
        // UnsupportedEncodingException from encode skips the alarm fields and the sensor element.
        // The request is then sent with only sn and deviceId.
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
            // withAlarmType decides whether alarmType and the full-day flag are sent; inputType
            // and sensorType are sent in both branches.
            if (withAlarmType) {
                requestUpdateSmartDev.data.alarmType = inputBean.getAlarmType();
                requestUpdateSmartDev.data.inputType = inputBean.getExternalSensorInputType();
                requestUpdateSmartDev.data.sensorType = inputBean.getExternalSensorType();
                // The full-day flag is true for every alarm type except "Intrusion", including a
                // null type. For example, "Fire" gives true and "Intrusion" gives false.
                requestUpdateSmartDev.data.wirelessDevConfigFullDayAlarm = !"Intrusion".equals(inputBean.getAlarmType());
            } else {
                requestUpdateSmartDev.data.inputType = inputBean.getExternalSensorInputType();
                requestUpdateSmartDev.data.sensorType = inputBean.getExternalSensorType();
            }
            SensorCaps arcCaps = partInfo.getArcCaps();
            UpdateSmartDev.RequestData.ExternalSensorElement externalSensorElement
                    = new UpdateSmartDev.RequestData.ExternalSensorElement();
            // Only index 0 is read; any further sensors in the list are ignored.
            ExternalSensorBean externalSensorBean = partInfo.getExternalSensorList().get(0);
            // Keyswitch settings are only sent when the device supports that input type
            if (null != arcCaps.getSupportExternalSensorFeatures()
                    && null != arcCaps.getSupportExternalSensorFeatures().supInputType
                    && arcCaps.getSupportExternalSensorFeatures().supInputType.contains("Keyswitch")) {
                // Reading getKeyswitchInfo() here requires the first sensor to carry keyswitch
                // info whenever the capability list contains "Keyswitch".
                externalSensorElement.keyswitchInfo.controlAreaNum = externalSensorBean.getKeyswitchInfo().getControlAreaNum();
                externalSensorElement.keyswitchInfo.controlMode = externalSensorBean.getKeyswitchInfo().getControlMode();
                externalSensorElement.keyswitchInfo.controlType = externalSensorBean.getKeyswitchInfo().getControlType();
                externalSensorElement.keyswitchInfo.profile = externalSensorBean.getKeyswitchInfo().getProfile();
            }
            // Period, trigger count and sensitivity are copied whether or not the keyswitch branch
            // ran.
            externalSensorElement.externalSensorPeriod = externalSensorBean.getExternalSensorPeriod();
            externalSensorElement.externalSensorTimes = externalSensorBean.getExternalSensorTimes();
            externalSensorElement.externalSensorSensitivity = externalSensorBean.getExternalSensorSensitivity();
            requestUpdateSmartDev.data.externalSensor.add(externalSensorElement);
        } catch (UnsupportedEncodingException e) {
            LogUtil.d("hsv", "e == " + e);
            e.printStackTrace();
        }
        // sn and deviceId are set after the try block so they are present even when encoding
        // failed.
        requestUpdateSmartDev.data.sn = sn;
        requestUpdateSmartDev.data.deviceId = deviceId;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Queries message subscriptions for a user, device and channel, and converts response.data
     * with ResponseConverter.toSubscribeFullBean. A missing response or missing data throws
     * BusinessException(9).
     */
    @Override
    public SubscribeFullBean querySubscription(String userId, String deviceId, String channelId,
                                               String queryType, int timeoutInSeconds) throws BusinessException {
        final SubscriptionQuery requestSubscriptionQuery = new SubscriptionQuery();
        requestSubscriptionQuery.data.userId = userId;
        requestSubscriptionQuery.data.deviceId = deviceId;
        // Channel "-1" is sent to the server as "-7"
        requestSubscriptionQuery.data.channelId = "-1".equals(channelId) ? "-7" : channelId;
        // Other channel ids, including null, are sent unchanged, because "-1".equals(null) is
        // false.
        requestSubscriptionQuery.data.queryType = queryType;
        SubscriptionQuery.Response response = ApiClient2.getInstance().request(requestSubscriptionQuery, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toSubscribeFullBean(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Queries the light plan for the listed channels. chans, intellentMode and type are passed
     * through as given, and the full response goes to ResponseConverter.toLightTimeSectionInfo
     * once both it and its data are non-null.
     */
    @Override
    public LightTimeSectionInfo queryLightPlan(String deviceId, List<Integer> chans, String intellentMode,
                                               String type, int timeoutInSeconds) throws BusinessException {
        final planQuery requestPlanQuery = new planQuery();
        requestPlanQuery.data.deviceId = deviceId;
        requestPlanQuery.data.chans = chans;
        requestPlanQuery.data.intellentMode = intellentMode;
        requestPlanQuery.data.type = type;
        planQuery.Response response = ApiClient2.getInstance().request(requestPlanQuery, timeoutInSeconds);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toLightTimeSectionInfo(response);
    }

    /**
     * Returns DeviceConfigApi.queryIndexList for the serial number. This method takes no timeout.
     */
    @Override
    public List<Integer> queryIndexList(String sn) throws BusinessException {
        return DeviceConfigApi.queryIndexList(sn);
    }

    /**
     * Uploads a device picture: pic is sent as given with the device id, and response.data is
     * converted with ResponseConverter.toUploadImageBean. A null response or null data throws
     * BusinessException(9).
     */
    @Override
    public UploadImageBean uploadDeviceImage(String deviceId, String pic,
                                             int timeoutInSeconds) throws BusinessException {
        final UploadImage requestUploadImage = new UploadImage();
        requestUploadImage.data.deviceId = deviceId;
        requestUploadImage.data.pic = pic;
        UploadImage.Response response = ApiClient2.getInstance().request(requestUploadImage, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toUploadImageBean(response.data);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Registers a smart device under the gateway deviceId with its type, sense method, model, name
     * and identification. areaRoomBean must be non-null because its id becomes roomNo.
     */
    @Override
    public boolean addSmartDevice(String deviceId, String strDevUser, String strDevPassword, String sn,
                                  String type, String senseMethod, String model, AreaRoomBean areaRoomBean,
                                  String deviceName, String deviceIdentification,
                                  int timeoutInSeconds) throws BusinessException {
        final AddSmartDev requestAddSmartDev = new AddSmartDev();
        requestAddSmartDev.data.deviceId = deviceId;
        try {
            requestAddSmartDev.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestAddSmartDev.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestAddSmartDev.data.sn = sn;
        requestAddSmartDev.data.type = type;
        requestAddSmartDev.data.senseMethod = senseMethod;
        requestAddSmartDev.data.model = model;
        requestAddSmartDev.data.deviceName = deviceName;
        // roomNo is the decimal string of the room id, so an id of 12 is sent as "12".
        requestAddSmartDev.data.roomNo = String.valueOf(areaRoomBean.getId());
        requestAddSmartDev.data.deviceIdentification = deviceIdentification;
        AddSmartDev.Response response = ApiClient2.getInstance().request(requestAddSmartDev, timeoutInSeconds);
        // Only the response itself is null-checked before its data's result flag is returned.
        if (null == response) {
            throw new BusinessException(9);
        }
        return response.data.result;
    }

    /**
     * Reads the auto-calibration state through DeviceConfigApi.queryAutoCalibration, passing the
     * timeout along. The response, its data and the state string must all be non-null, or
     * BusinessException(9) is thrown, so a null state is never returned.
     */
    @Override
    public String getAutoCalibrationState(String sn, int timeoutInSeconds) throws BusinessException {
        AutoCalibrationQueryResp resp = DeviceConfigApi.queryAutoCalibration(sn, timeoutInSeconds);
        if (null != resp && null != resp.data && null != resp.data.state) {
            return resp.data.state;
        }
        throw new BusinessException(9);
    }

    /**
     * Replaces the button settings of the smart device sn with the given list. buttons must be
     * non-null; an empty list sends an empty button list. Response handling matches the other
     * UpdateSmartDev callers.
     */
    @Override
    public boolean setSmartDevButtons(String deviceId, String strDevUser, String strDevPassword,
                                      String sn, List<ButtonElement> buttons,
                                      int timeoutInSeconds) throws BusinessException {
        boolean result;
        final UpdateSmartDev requestUpdateSmartDev = new UpdateSmartDev();
        requestUpdateSmartDev.data.deviceId = deviceId;
        try {
            requestUpdateSmartDev.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestUpdateSmartDev.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        requestUpdateSmartDev.data.sn = sn;
        List<UpdateSmartDev.RequestData.ButtonElement> buttonElements = new ArrayList<>();
        // Each app ButtonElement is mapped in order to a request ButtonElement with the same
        // Enable, Type and SirenLinkage values, so the list positions line up one to one.
        for (ButtonElement button : buttons) {
            UpdateSmartDev.RequestData.ButtonElement buttonElement = new UpdateSmartDev.RequestData.ButtonElement();
            buttonElement.Enable = button.getEnable();
            buttonElement.Type = button.getType();
            buttonElement.SirenLinkage = button.getSirenLinkage();
            buttonElements.add(buttonElement);
        }
        requestUpdateSmartDev.data.button = buttonElements;
        UpdateSmartDev.Response response = ApiClient2.getInstance().request(requestUpdateSmartDev, timeoutInSeconds);

        if (null == response) {
            throw new BusinessException(9);
        }
        if (null != response.data) {
            result = response.data.result;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Asks the device to scan for Wi-Fi networks. The request's deviceId is the entity's serial
     * number and sn is sent separately. Only response.data.scanWifiInfo is handed to
     * ResponseConverter.toScanWifiInfoList, and a null response or null data throws.
     */
    @Override
    public List<ScanWifiInfoElement> scanWifi(DeviceEntity deviceEntity, String sn,
                                              int timeoutInSeconds) throws BusinessException {
        final ScanWifi requestScanWifi = new ScanWifi();
        requestScanWifi.data.deviceId = deviceEntity.getSN();
        requestScanWifi.data.sn = sn;
        ScanWifi.Response response = ApiClient2.getInstance().request(requestScanWifi, timeoutInSeconds);
        if (null != response && null != response.data) {
            return ResponseConverter.toScanWifiInfoList(response.data.scanWifiInfo);
        } else {
            throw new BusinessException(9);
        }
    }

    /**
     * Always returns null rather than a list, so callers must handle null.
     */
    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int timeoutInSeconds) throws BusinessException {
        return null;
    }

    /**
     * Wakes a device through the open-API path with the token from getToken(). The value of
     * device.getIp() is sent in the request's deviceId field.
     */
    @Override
    public boolean wakeUp(Device device, int timeoutInSeconds) throws BusinessException {
        final wakeUpDevice requestWakeUpDevice = new wakeUpDevice();
        requestWakeUpDevice.data.token = getToken();
        requestWakeUpDevice.data.deviceId = device.getIp();
        BaseResponse response = RequestHelper.sendOpenApiRequest(requestWakeUpDevice, timeoutInSeconds);
        // The API return code is compared as the string "0". Any other code, or a null response,
        // throws BusinessException(9); reaching the end always yields true.
        if (null == response || !"0".equals(response.getApiRetCode())) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Always returns null for any index and device id.
     */
    @Override
    public List<VtoDoorRecord> listVtoDoorRecords(int index, String deviceId) throws BusinessException {
        return null;
    }

    /**
     * Delegates to DeviceCommands.updateSetting in the order serial, channel, name, mode, start,
     * end, index, with channel and index turned into strings. For example, channel 1 and index 3
     * become "1" and "3". user, password, extra and the timeout are not used.
     */
    @Override
    public boolean updateDeviceSetting(String user, String password, String deviceSn, int channel,
                                       String startValue, String endValue, int mode, String name,
                                       String extra, int index, int timeoutInSeconds) throws BusinessException {
        return DeviceCommands.updateSetting(deviceSn, String.valueOf(channel), name, mode, startValue, endValue,
                String.valueOf(index));
    }

    /**
     * Lists scene modes of partInfo's smart device, filtered by typeList, under gateway deviceId.
     * Only a null response throws; the full response is converted with
     * ResponseConverter.toSceneList without a separate data check.
     */
    @Override
    public List<SceneListBean> listSceneModes(String deviceId, String strDevUser, String strDevPassword,
                                              ArcPartInfo partInfo, List<Integer> typeList, IndexInfo indexInfo,
                                              int timeoutInSeconds) throws BusinessException {
        final GetSceneModeList requestGetSceneModeList = new GetSceneModeList();
        try {
            requestGetSceneModeList.data.devUser = RequestHelper.encode(strDevUser, deviceId);
            requestGetSceneModeList.data.devPassword = RequestHelper.encode(strDevPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // deviceId is assigned after the credentials are encoded, but the encoding already used
        // the same deviceId argument, so the order does not change the keys.
        requestGetSceneModeList.data.deviceId = deviceId;
        requestGetSceneModeList.data.sn = partInfo.getSn();
        requestGetSceneModeList.data.typeList = typeList;
        // Only these models take the index info
        if (!TextUtils.equals("ARM9A4-P-W2", partInfo.getModel()) && !TextUtils.equals("ARM9A4-W2", partInfo.getModel())) {
            requestGetSceneModeList.data.indexInfo = null;
        } else {
            // This branch writes into the request's own indexInfo object, so the indexInfo
            // argument must be non-null for those two models; for every other model it may be
            // null.
            requestGetSceneModeList.data.indexInfo.index = indexInfo.getIndex();
            requestGetSceneModeList.data.indexInfo.type = indexInfo.getType();
        }
        GetSceneModeList.Response response = ApiClient2.getInstance().request(requestGetSceneModeList, timeoutInSeconds);
        if (null == response) {
            throw new BusinessException(9);
        }
        return ResponseConverter.toSceneList(response);
    }
}
