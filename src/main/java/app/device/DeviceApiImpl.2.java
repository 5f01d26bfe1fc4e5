/*
 * Turns device and account operations into remote requests and maps the replies back to app entity
 * types. Most methods follow the same path: build a request object, fill its data fields, encode
 * device credentials with RequestHelper.encode keyed by a device identifier, send it through the
 * ApiClient.getInstance() singleton with the caller's request tag, and convert the reply. A null
 * reply becomes BusinessException(9); some methods then read a result flag, while others hand the
 * data to ResponseConverter or ResponseMapper. Several unrelated settings reuse the one
 * UpdateSmartDev request and differ only in which fields they fill. A few methods skip the network
 * client and forward straight to DeviceConfigApi or DeviceCommands.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.VerifyPasswordResp;
import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.cloud.file.GetFileToken;
import com.telberen.client.api.dclouddms.alarmgateway.AddSceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.GetAreaStatus;
import com.telberen.client.api.dclouddms.alarmgateway.SetCellular;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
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
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so each call depends only on its arguments and on the shared ApiClient
 * singleton and RequestHelper.
 */
public class DeviceApiImpl implements DeviceCloudApi {

    @Override
    public List<GearInfo> listGears(String userName, List<String> sns, final int requestTag) throws BusinessException{
        // Forwards with an empty string as the channel argument, so listing by serial numbers and
        // listing by channel share one request path.
        return listGearsByChannel(userName, "", sns, requestTag);
    }

    @Override
    public List<TimeZoneEntity> listTimeZones() throws BusinessException {
        return null;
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
            dataV1.data.devUser = RequestHelper.encode(userName,deviceId);
            dataV1.data.devPassword = RequestHelper.encode(devicePassword,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = sn;
        dataV1.data.cardReaderEnable = enable;
        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);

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
        return ResponseMapper.toPushMessages(DeviceCommands.getUserPushMessageList(pageSize,startNo));
    }

    @Override
    public UploadInfo getUploadInfo(UploadInfo.UploadType uploadType, int count, int requestTag)
            throws BusinessException {
        GetFileToken request = new GetFileToken();
        // Sends the enum constant's declared name, so a constant named IMAGE would be sent as the
        // string "IMAGE".
        request.data.businessType = uploadType.name();
        request.data.number = count;
        GetFileToken.Response response = ApiClient.getInstance().send(request, requestTag);
        if ((null != response) && (null != response.data)) {
            // The anonymous TypeToken subclass captures UploadInfo as a reflective Type, which
            // ResponseMapper.convert uses to map the reply data into that class.
            Type type =  new TypeToken<UploadInfo>(){}.getType();
            return ResponseMapper.convert(response.data, type);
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
            request.data.devUser = RequestHelper.encode(devUser,deviceId);
            request.data.devPassword = RequestHelper.encode(devPsw,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        GetChassisIntrusion.Response response = ApiClient.getInstance().send(request, requestTag);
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
        return DeviceCommands.resetDeviceAlarm(ip, String.valueOf(port), "");
    }


    @Override
    public boolean setArcPartAlarm(String ip, String account, String srcPassword, String destPassword, ArcPartInfo arcPartInfo, int requestTag) throws BusinessException {
        UpdateSmartDev dataV1 = new UpdateSmartDev();
        // The ip parameter fills deviceId and is also the encoding key; destPassword is written
        // into the sn field.
        dataV1.data.deviceId = ip;

        try {
            dataV1.data.devUser = RequestHelper.encode(account,ip);
            dataV1.data.devPassword = RequestHelper.encode(srcPassword,ip);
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
        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);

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
            dataV1.data.devUser = RequestHelper.encode(password,username);
            dataV1.data.devPassword = RequestHelper.encode(originPassword,username);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        dataV1.data.sn = deviceId;
        // Only the external alarm flag changes; the success rules match setWarnMode.
        dataV1.data.smartDevListExtAlarmEnable = enable;
        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);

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
        GetAreaStatus.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);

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
        return false;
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
        BindThirdAccount.Response cloudRsp = ApiClient.getInstance().send(cloudReq1, requestTag);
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
        linkageQuery.Response response = ApiClient.getInstance().send(request, requestTag);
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
            request.data.devUser = RequestHelper.encode(account,ip);
            request.data.devPassword = RequestHelper.encode(srcPassword,ip);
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
        SetCellular.Response response = ApiClient.getInstance().send(request, requestTag);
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
            dataV1.data.devUser = RequestHelper.encode(mDevicePassword,mUserName);
            dataV1.data.devPassword = RequestHelper.encode(deviceId,mUserName);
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

        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestFlag);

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
            responseV1.data.devUser = RequestHelper.encode(userName,deviceId);
            responseV1.data.devPassword = RequestHelper.encode(userPassword,deviceId);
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

        AddSceneMode.Response response = ApiClient.getInstance().send(responseV1, requestTag);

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
        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);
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
        UpdateSmartDev.Response responseV1 = ApiClient.getInstance().send(dataV1, requestTag);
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
        SetDefaultCard.Response response = ApiClient.getInstance().send(setDefaultCard, requestTag);
        if((response != null) && (response.data != null)){
            // The result comes from the reply's API return code, not its data: a code of 10000
            // gives true and any other code false, while a missing reply or data throws.
            return response.getApiRetCode() == 10000;
        }else {
            throw new BusinessException(9);
        }
    }

}
