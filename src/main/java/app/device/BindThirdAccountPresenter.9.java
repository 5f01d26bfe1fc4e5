/*
 * Implements the device-cloud interface as a set of independent request builders: each method
 * fills one request object from its arguments, sends it, checks the reply and turns it into an app
 * entity or a boolean. Most methods pass the device user name and password through RequestHelper.h
 * together with the device id, then hand the request and areaId to ApiClient2.d().g and cast the
 * result to the matching response type. The rest delegate to DeviceConfigApi or DeviceCommands.
 * The class holds no fields, so calls share no state and can come in any order. A missing response
 * is always reported as BusinessException with code 9.
 */
package app.device;
import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByAccountResp;
import com.talberel.autonet.dhcorecommon.bean.CheckAppUpgradeByCountryResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceQueryResp;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageParam;
import com.talberel.autonet.dhcorecommon.bean.GetDCloudDeviceLatestAlarmMessageResp;
import com.talberel.autonet.dhcorecommon.bean.VideoSearchResp;
import com.telberen.client.api.dclouddms.alarmgateway.ModifySceneMode;
import com.telberen.client.api.dclouddms.alarmgateway.SetHeartbeatTime;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevAndRoomInfo;
import com.telberen.client.api.dclouduser.device.GetFaceLibrary;
import com.telberen.client.api.deviceuseroperate.sensitive.sensitiveQuery;
import com.lechange.opensdk.api.bean.GetLatestAlarmMessage;
import com.mm.android.mobilecommon.entity.AppUpgradeInfoV2;
import com.mm.android.mobilecommon.entity.AppUpgradeParams;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.arc.AccessoryAlarmItem;
import com.mm.android.mobilecommon.entity.arc.AlarmInfosItem;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.AreaInfo;
import com.mm.android.mobilecommon.entity.arc.AreaInfosItem;
import com.mm.android.mobilecommon.entity.arc.AvailableAccessoryInfoItem;
import com.mm.android.mobilecommon.entity.arc.DestinationInfosItem;
import com.mm.android.mobilecommon.entity.arc.DetectorInfosItem;
import com.mm.android.mobilecommon.entity.arc.OperationItem;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备云接口实现
 */

public class BindThirdAccountPresenter implements DeviceCloudApi {
    /**
     * Returns the parts reported for the device, converted by ResponseConverter.B0 from the
     * response data. Only a null response is rejected here; a response with null data is passed to
     * the converter as is.
     */
    @Override
    public List<ArcPartInfo> listPartsByArea(String deviceId, String user, String password, int areaId) throws BusinessException {

        //获取智能设备及房间信息
        GetSmartDevAndRoomInfo req = new GetSmartDevAndRoomInfo();

        // The device id is set before the credentials because it is also the second argument of
        // every RequestHelper.h call below.
        req.data.deviceId = deviceId;

        //用户名和密码需先编码
        try {
            req.data.devUser = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            // If RequestHelper.h throws, the exception is only printed and the request is still
            // sent, with the credential fields left unassigned.
            e.printStackTrace();
        }

        GetSmartDevAndRoomInfo.Response resp = (GetSmartDevAndRoomInfo.Response) ApiClient2.d().g(req, areaId);

        if (resp == null)
            throw new BusinessException(9);

        return ResponseConverter.B0(resp.data);
    }

    @Override
    public TimeSectionWithoutChannelIdInfo getTimeSectionByPart(String deviceId, String partId, List<String> channelIds, int areaId) throws BusinessException {
        // Only the first channel id is sent; a null or empty list sends an empty string instead.
        // For example, channel ids ["3","5"] query with "3" only.
        LightTimeSectionInfo lightTimeSectionInfo = DeviceCommands.queryWhiteLightPlan(deviceId, partId, channelIds != null&&channelIds.size() > 0 ? channelIds.get(0) : "");
        TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo = new TimeSectionWithoutChannelIdInfo();
        // With no channels in the plan, an empty result with no rules set is returned, so callers
        // must handle an unset rule list.
        if (lightTimeSectionInfo.getChannels() == null || lightTimeSectionInfo.getChannels().size() == 0) {
            return timeSectionWithoutChannelIdInfo;
        }
        // Only the first channel's rules are copied; rules of any further channels in the plan are
        // dropped.
        timeSectionWithoutChannelIdInfo.setRules(((ChannelsElement) lightTimeSectionInfo.getChannels().get(0)).getRules());
        return timeSectionWithoutChannelIdInfo;
    }

    @Override
    public List<UniChannelLatestMessageInfo> listChannelMessages(List<UniChannelLatestMessageParams> uniChannelLatestMessageParams, String token,int areaId) throws BusinessException {
        // The branch is chosen by RequestHelper.d(-1L) alone. The two branches differ in what they
        // send: the first uses getAccessToken() and ignores the token argument, and it never sends
        // multiFlag.
        if (RequestHelper.d(-1L)) {
            GetLatestAlarmMessage cmd = new GetLatestAlarmMessage();
            cmd.data.token = getAccessToken();
            ArrayList<GetLatestAlarmMessage.RequestData.DeviceListElement> list = new ArrayList<GetLatestAlarmMessage.RequestData.DeviceListElement>();
            // Each parameter becomes one device element carrying its device id, channel ids and ap
            // ids. An empty parameter list still sends a request with an empty device list.
            for (UniChannelLatestMessageParams messageParam : uniChannelLatestMessageParams) {
                GetLatestAlarmMessage.RequestData.DeviceListElement element = new GetLatestAlarmMessage.RequestData.DeviceListElement();
                element.deviceId = messageParam.getDeviceId();
                element.channelIds = messageParam.getChannelIds();
                element.apIds = messageParam.getApIds();
                list.add(element);
            }
            cmd.data.deviceList = list;
            GetLatestAlarmMessage.Response resp = (GetLatestAlarmMessage.Response) RequestHelper.f(cmd, areaId);
            // This branch rejects only a null response; null data reaches ResponseConverter.e
            // unchecked.
            if (resp == null)
                throw new BusinessException(9);
            return ResponseConverter.e(resp.data);
        } else {
            // This branch sends multiFlag as well as the device, channel and ap ids, and passes
            // the caller's token with an empty second argument to DeviceConfigApi.V.
            List<GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean> deviceList = new ArrayList<>();
            for (UniChannelLatestMessageParams messageParam : uniChannelLatestMessageParams) {
                GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean bean = new GetDCloudDeviceLatestAlarmMessageParam.DataBean.DeviceListBean();
                bean.deviceId = messageParam.getDeviceId();
                bean.multiFlag = messageParam.getMultiFlag();
                bean.channelIds = messageParam.getChannelIds();
                bean.apIds = messageParam.getApIds();
                deviceList.add(bean);
            }
            GetDCloudDeviceLatestAlarmMessageResp resp = DeviceConfigApi.V(token,"",deviceList);
            // Here both a null response and a response without data raise the same code 9 error.
            if (resp == null || resp.data == null) {
                throw new BusinessException(9);
            }
            return ResponseConverter.f(resp);
        }
    }

    /**
     * Switches the chime of one sub-device, named by sn, on or off, using the UpdateSmartDev
     * request.
     */
    @Override
    public boolean setAudioEnable(String deviceId, String user, String password, String sn, boolean enable,int areaId) throws BusinessException {
        //设置门铃铃音开关
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        try {
            req.data.devUser = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.chime = enable;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.d().g(req, areaId);

        // A null response throws, but a response whose data is null counts as a plain failure and
        // returns false. Only the server's result flag can make the method return true.
        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }

    /**
     * Sends the record channels and the linkage target for one sub-device in a single
     * UpdateSmartDev request. It uses the same credential handling and result rules as
     * setAudioEnable.
     */
    @Override
    public boolean setDeviceEvents(String deviceId, String user, String password, String sn, List smartDevListRecordChannels,int linkageChannel,String linkageDeviceId,int areaId) throws BusinessException {
        //保存联动信息
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        try {
            req.data.devUser = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;
        req.data.smartDevListRecordChannels = smartDevListRecordChannels;
        // Linkage device and channel are written into the request's existing deviceLinkage object,
        // which this code does not create.
        req.data.deviceLinkage.deviceId = linkageDeviceId;
        req.data.deviceLinkage.channelId = linkageChannel;
        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.d().g(req ,areaId);

        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            return false;
        else{
            return resp.data.result;
        }
    }


    /**
     * Builds the event filter, stream type and time range for a playback search on one channel,
     * then converts the matching records. Explicit events in the request win over the playback
     * type.
     */
    @Override
    public List<RecordInfo> queryRecordsByChannel(RecReqParams recReqParams, int channelId, String sn, int areaId, int streamType) throws BusinessException {
        // The event list is built from the request's own events when any are given; otherwise one
        // or two event names are derived from the playback type. extraEventList is always sent
        // empty.
        List eventList = new ArrayList<>();
        ArrayList<String> extraEventList = new ArrayList<>();
        List<String> events = recReqParams.getEvents();
        if (events != null && !events.isEmpty()) {
            eventList.addAll(events);
        } else {
            // Types 5 and 7 both map to human events and 4 and 8 both map to vehicle events. Type
            // 1 adds two names, local and IPC alarms. A type not listed here leaves the event list
            // empty.
            if (recReqParams.getPlaybackType() == 5) {//人形录像
                eventList.add("smdTypeHuman");
            } else if (recReqParams.getPlaybackType() == 4) {//车辆录像
                eventList.add("smdTypeVehicle");
            } else if (recReqParams.getPlaybackType() == 3) {//智能录像
                eventList.add("VideoAnalyse");
            } else if (recReqParams.getPlaybackType() == 1) {//报警录像
                eventList.add("AlarmLocal");
                eventList.add("AlarmIPC");
            } else if (recReqParams.getPlaybackType() == 2) {//动检录像
                eventList.add("videomotion");
            } else if (recReqParams.getPlaybackType() == -1) {//全部录像
                eventList.add("all");
            } else if (recReqParams.getPlaybackType() == 0) {//普通录像
                eventList.add("normal");
            } else if (recReqParams.getPlaybackType() == 7) {//人形录像
                eventList.add("smdTypeHuman");
            } else if (recReqParams.getPlaybackType() == 8) {//车辆录像
                eventList.add("smdTypeVehicle");
            } else if (recReqParams.getPlaybackType() == 9) {//动物录像
                eventList.add("smdTypeAnimal");
            } else if (recReqParams.getPlaybackType() == 10) {//异常声音录像
                eventList.add("abAlarmSound");
            } else if (recReqParams.getPlaybackType() == 11) {//呼叫
                eventList.add("callEvent");
            } else if (recReqParams.getPlaybackType() == 12) {//声音突变
                eventList.add("audioMutation");
            }
        }
        // The main stream is chosen for playback types 5 and 4 or a request stream type of 1;
        // every other case uses "extraX". For example, type 7 with stream type 0 gives "extraX",
        // even though type 7 selects the same human events as type 5.
        String streamTypeStr = (recReqParams.getPlaybackType() == 5 || recReqParams.getPlaybackType() == 4 || recReqParams.getStreamType() == 1) ? "main" : "extraX";
        LogUtil.d("V1.99.600", "req.data.streamType = " + streamTypeStr);
        LogUtil.d("V1.99.600", "回放开始查询 time" + System.currentTimeMillis());
        // The pattern yields a zero-padded four-digit year, month and day, a literal T, then
        // zero-padded hour, minute and second. Start and end use the same format.
        String start = TimeUtils.changeTimeFormat(recReqParams.getStartTime(), "%04d%02d%02dT%02d%02d%02d");
        String end = TimeUtils.changeTimeFormat(recReqParams.getEndTime(), "%04d%02d%02dT%02d%02d%02d");
        // DeviceConfigApi.d1 takes the end time first and the start time last, so these two
        // arguments must not be swapped when the call is edited.
        VideoSearchResp resp = DeviceConfigApi.d1(end, channelId, recReqParams.getDeviceSn(), streamTypeStr, eventList, extraEventList, recReqParams.isFilterLFR(), sn, areaId, start);
        LogUtil.d("V1.99.600", "回放查询结束 time" + System.currentTimeMillis());
        // Records are converted together with the original request parameters. A null response or
        // null data raises code 9 instead of returning an empty list.
        if (resp != null && resp.data != null)
            return ResponseConverter.Q0(resp.data.results, recReqParams);
        else
            throw new BusinessException(9);
    }

    /**
     * Sends one external-sensor entry for the given channel, without any device credentials, and
     * reports the server's result flag.
     */
    @Override
    public boolean setVoiceMode(String deviceId, String sn, int channel, boolean voiceMode, int areaId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;

        req.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> list = new ArrayList<UpdateSmartDev.RequestData.ExternalSensorElement>();

        UpdateSmartDev.RequestData.ExternalSensorElement requestElement = new UpdateSmartDev.RequestData.ExternalSensorElement();
        requestElement.channel = channel;

        // The boolean is sent as a number: true becomes sensitivityTest 1 and false becomes 0.
        requestElement.sensitivityTest = voiceMode ? 1 : 0;
        list.add(requestElement);

        req.data.externalSensor = list;

        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.d().g(req, areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A response without data counts as failure rather than an error.
        return resp.data != null && resp.data.result;
    }

    /**
     * Sends a sensitiveQuery for the sn, chan and type strings and returns the gear value from the
     * result.
     */
    @Override
    public int getDeviceCountByRegion(String sn, String chan, String type, int areaId) throws BusinessException {
        sensitiveQuery req = new sensitiveQuery();

        req.data.sn = sn;
        req.data.chan = chan;
        req.data.type = type;

        sensitiveQuery.Response resp = (sensitiveQuery.Response) ApiClient2.d().g(req, areaId);

        if (resp == null || resp.data == null)
            throw new BusinessException(9);
        // Only the response and its data are checked; the nested result object is read directly.
        return resp.data.result.gear;
    }

    /**
     * Fetches a face library for one device channel. The encoded user name goes into devName,
     * unlike the devUser field used by the other requests.
     */
    @Override
    public FaceDBCloudInfo getFaceDbCloud(String channelId, String deviceId, String user, String password, int areaId) throws BusinessException {
        GetFaceLibrary req = new GetFaceLibrary();
        req.data.deviceId = deviceId;
        try {
            req.data.devName = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // String.valueOf on a String argument returns the same text, and gives the text "null"
        // when channelId is null.
        req.data.channelId = String.valueOf(channelId);

        GetFaceLibrary.Response resp = (GetFaceLibrary.Response) ApiClient2.d().g(req, areaId);

        if (resp == null || resp.data == null)
            throw new BusinessException(9);

        // A null response or null data raises code 9 before ResponseConverter.v0 runs.
        return ResponseConverter.v0(resp.data);
    }

    /**
     * Picks one of two upgrade checks depending on whether AppManager2.c().H() is empty. Both use
     * the country, language and current version; only the second also sends the area code.
     */
    @Override
    public AppUpgradeInfoV2 checkAppUpgrade(AppUpgradeParams appUpgradeParams) throws BusinessException {
        Object resp;
        if (TextUtils.isEmpty(AppManager2.c().H())) {
            resp = DeviceConfigApi.m(appUpgradeParams.getCountry(), appUpgradeParams.getLanguage(), appUpgradeParams.getCurrentVersion());
        } else {
            resp = DeviceConfigApi.l(appUpgradeParams.getCountry(), appUpgradeParams.getLanguage(), appUpgradeParams.getCurrentVersion(), appUpgradeParams.getAreaCode());
        }

        if (resp == null) {
            throw new BusinessException(9);
        }

        // The response is held as Object because the two calls return different types. Any
        // response that is not the by-country type is cast to the by-account type, and the data of
        // whichever one arrived is returned.
        if (resp instanceof CheckAppUpgradeByCountryResp){
            return ((CheckAppUpgradeByCountryResp) resp).data;
        }else{
            return ((CheckAppUpgradeByAccountResp) resp).data;
        }
    }

    /**
     * Queries a device by code and either converts the returned data or, for the two codes below,
     * reports who holds the binding. Only code, s1 and s2 reach the query, with an empty fourth
     * argument.
     */
    @Override
    public DeviceAddInfo addDeviceByCode(String code, String s1, String s2, String s3, String s4, int areaId) throws BusinessException {
        DeviceQueryResp resp = DeviceConfigApi.G(code, s1, s2,"");
        // A null response and a response without data both raise code 9, so the data checked after
        // this point is never null.
        if (resp == null)
            throw new BusinessException(9);
        if (resp.data == null)
            throw new BusinessException(9);
        // Any reply code other than DV1003 and DV1001 returns the converted device data. Only
        // those two codes build a bind-status result instead.
        if (resp.getData() == null || (!"DV1003".equals(resp.code) && !"DV1001".equals(resp.code))) {
            return ResponseConverter.Q(resp.data);
        }
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        // DV1003 is reported as bound by the current user, with an empty account and model. DV1001
        // is reported as bound by another user and carries the owner from the response data.
        if ("DV1003".equals(resp.code)) {
            deviceAddInfo.setBindStatus("bindByMe");
            deviceAddInfo.setBindAcount("");
            deviceAddInfo.setDeviceModel("");
        } else if ("DV1001".equals(resp.code)) {
            deviceAddInfo.setBindStatus("bindByOther");
            deviceAddInfo.setBindAcount(resp.data.owner);
            deviceAddInfo.setDeviceModel("");
        }
        return deviceAddInfo;
    }

    /**
     * Sends a SetHeartbeatTime request with the given time string for the device.
     */
    @Override
    public boolean setChannelName(String deviceId, String time,int areaId) throws BusinessException {
        SetHeartbeatTime req = new SetHeartbeatTime();
        req.data.deviceId = deviceId;
        req.data.heartbeatTime = time;
        SetHeartbeatTime.Response resp = (SetHeartbeatTime.Response) ApiClient2.d().g(req ,areaId);

        // Any non-null response returns true; the response content is never inspected.
        if (resp == null)
            throw new BusinessException(9);
        else{
            return  true;
        }
    }

    /**
     * Copies a scene, with its timing, operations, areas and the accessory alarms and destinations
     * enabled within it, into one ModifySceneMode request. All of this building happens inside the
     * try block.
     */
    @Override
    public boolean setSceneAction(String deviceId, String user, String password, SceneBeanInfo sceneBeanInfo, int areaId) throws BusinessException {
        ModifySceneMode req = new ModifySceneMode();

        // If RequestHelper.h throws, every field after that point is left unfilled, yet the
        // request is still sent below.
        try {
            req.data.devUser = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
            req.data.deviceId = deviceId;
            req.data.sceneId = sceneBeanInfo.getSceneId();
            req.data.sceneName = sceneBeanInfo.getName();
            req.data.enable = sceneBeanInfo.getEnable();
            // The time and repeat day are read from the scene's time info, so the scene must carry
            // one.
            req.data.time = sceneBeanInfo.getTimeInfo().getTime();
            req.data.type = sceneBeanInfo.getType();
            req.data.repeatDay = sceneBeanInfo.getTimeInfo().getRepeatDay();


            // Each operation is copied with only its trigger and action, keeping the order of the
            // scene's list.
            for (int j=0;j<sceneBeanInfo.getOperationList().size();j++){
                ModifySceneMode.RequestData.OperationListElement operationList = new ModifySceneMode.RequestData.OperationListElement();
                operationList.trigger = ((OperationItem) sceneBeanInfo.getOperationList().get(j)).getTrigger();
                operationList.action = ((OperationItem) sceneBeanInfo.getOperationList().get(j)).getAction();
                req.data.operationList.add(operationList);
            }

            // Only the index of each area is sent.
            for (int i = 0;i<sceneBeanInfo.getAreaInfos().size();i++){
                ModifySceneMode.RequestData.AreaInfosElement areaInfos = new ModifySceneMode.RequestData.AreaInfosElement();
                areaInfos.index = ((AreaInfosItem) sceneBeanInfo.getAreaInfos().get(i)).getIndex();
                req.data.areaInfos.add(areaInfos);
            }

            for (int i = 0;i<sceneBeanInfo.getDetectorInfos().size();i++){
                for (int j=0;j<((DetectorInfosItem) sceneBeanInfo.getDetectorInfos().get(i)).getAccessoryAlarm().size();j++){

                    ModifySceneMode.RequestData.AccessoryAlarmElement accessoryAlarm = new ModifySceneMode.RequestData.AccessoryAlarmElement();
                    // -1 marks an accessory with no selected alarm. The first alarm info whose
                    // available value is 2 sets the real channel, and every such alarm type is
                    // appended.
                    accessoryAlarm.accessoryChannel = -1;
                    AccessoryAlarmItem accessoryAlarmItem = (AccessoryAlarmItem) ((DetectorInfosItem) sceneBeanInfo.getDetectorInfos().get(i)).getAccessoryAlarm().get(j);
                    for (int k=0;k<accessoryAlarmItem.getAlarmInfos().size();k++){
                        // For example, alarm infos with available values 2, 1 and 2 send the
                        // accessory's channel with two alarm types. If no value is 2, the channel
                        // stays -1 and the accessory is left out.
                        if (((AlarmInfosItem) accessoryAlarmItem.getAlarmInfos().get(k)).getAvailable().intValue()==2){
                            accessoryAlarm.accessoryChannel = accessoryAlarmItem.getAccessoryChannel();
                            accessoryAlarm.alarmList.add(((AlarmInfosItem) accessoryAlarmItem.getAlarmInfos().get(k)).getAlarmType());
                        }
                    }
                    if (accessoryAlarm.accessoryChannel!=-1){
                        req.data.accessoryAlarm.add(accessoryAlarm);
                    }

                }
            }

            for (int i = 0;i<sceneBeanInfo.getDestinationInfos().size();i++){
                for (int j=0;j<((DestinationInfosItem) sceneBeanInfo.getDestinationInfos().get(i)).getAvailableAccessoryInfo().size();j++){

                    // Each destination accessory is copied completely, including its name, index,
                    // type and area list, before availability decides whether it is sent.
                    ModifySceneMode.RequestData.AvailableAccessoryInfoElement availableAccessoryInfo = new ModifySceneMode.RequestData.AvailableAccessoryInfoElement();

                    AvailableAccessoryInfoItem accessoryInfoItem = (AvailableAccessoryInfoItem) ((DestinationInfosItem) sceneBeanInfo.getDestinationInfos().get(i)).getAvailableAccessoryInfo().get(j);
                    availableAccessoryInfo.accessoryChannel = accessoryInfoItem.getAccessoryChannel();
                    availableAccessoryInfo.indexInfo.name = accessoryInfoItem.getIndexInfo().getName();
                    availableAccessoryInfo.indexInfo.index = accessoryInfoItem.getIndexInfo().getIndex();
                    availableAccessoryInfo.indexInfo.type = accessoryInfoItem.getIndexInfo().getType();
                    for (AreaInfo areaInfo : accessoryInfoItem.getIndexInfo().getAreaInfo()) {
                        ModifySceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement areaInfo1 = new ModifySceneMode.RequestData.AvailableAccessoryInfoElement.IndexInfo.AreaInfoElement();
                        areaInfo1.index = areaInfo.getIndex();
                        areaInfo1.name = areaInfo.getName();
                        availableAccessoryInfo.indexInfo.areaInfo.add(areaInfo1);
                    }

                    // Only accessories whose available value is 2 reach the request; all others
                    // are built and then discarded.
                    if (accessoryInfoItem.getAvailable().intValue()==2){
                        req.data.availableAccessoryInfo.add(availableAccessoryInfo);
                    }

                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ModifySceneMode.Response resp = (ModifySceneMode.Response) ApiClient2.d().g(req,areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A null response throws, while a response without data returns false.
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }

    /**
     * Sends the sensor type for one sub-device through UpdateSmartDev, with the same credential
     * handling and result rules as the other UpdateSmartDev calls.
     */
    @Override
    public boolean setDeviceCertificate(String deviceId, String user, String password, String sn, String sensorType,int areaId) throws BusinessException {
        UpdateSmartDev req = new UpdateSmartDev();

        req.data.deviceId = deviceId;
        try {
            req.data.devUser = RequestHelper.h(user,deviceId);
            req.data.devPassword = RequestHelper.h(password,deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        req.data.sn = sn;

        // Only the device id, credentials, sn and sensor type are filled, so the request carries
        // no other sub-device settings.
        req.data.sensorType = sensorType;

        UpdateSmartDev.Response resp = (UpdateSmartDev.Response) ApiClient2.d().g(req, areaId);

        if (resp == null)
            throw new BusinessException(9);
        // A response without data returns false; otherwise the server's result flag is returned.
        if (resp.data == null)
            return false;
        else
            return resp.data.result;
    }

}
