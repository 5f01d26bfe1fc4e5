/*
 * Implements DeviceCloudApi by turning each call into one request object, sending it, and turning
 * the reply into a return value or a BusinessException. Most methods fill a request's data fields
 * from their arguments and pass it to ApiClient2.d().g. Requests that carry a token from
 * getAccessToken() go to RequestHelper.f instead, and a few methods hand the whole call to
 * DeviceConfigApi or DeviceCommands. Where a method checks the reply itself, a null reply raises
 * BusinessException(9); past that, each method decides on its own whether missing data means
 * failure, false or success. The class has no fields, so calls share no state and need no
 * particular order.
 */
package app.device;

import android.text.TextUtils;
import com.talberel.autonet.dhcorecommon.bean.BindUserAccountResp;
import com.talberel.autonet.dhcorecommon.bean.DeviceBindResp;
import com.talberel.autonet.dhcorecommon.bean.GetRegisterInfoResp;
import com.talberel.autonet.dhcorecommon.bean.ResetRecordSecretKeyResp;
import com.telberen.client.api.cloud.message.DeleteDCloudDeviceAlarmMessage;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateScenseMode;
import com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev;
import com.telberen.client.api.dclouddms.alarmgateway.getAlarmType;
import com.telberen.client.api.dclouduser.b2c.DeleteShare;
import com.telberen.client.api.dclouduser.device.ApplyForDeviceSafeCode;
import com.telberen.client.api.dclouduser.info.DealWithUnbindMessage;
import com.telberen.client.api.deviceuseroperate.door.GetDoorCardRec;
import com.telberen.client.api.deviceuseroperate.upnp.GetUPnPStatus;
import com.lechange.opensdk.api.bean.DeleteDeviceAlarmMessage;
import com.lechange.opensdk.api.bean.GetSoundVolumeSize;
import com.lechange.opensdk.api.bean.LightTimeSet;
import com.lechange.opensdk.api.bean.LightWorkModeSet;
import com.lechange.opensdk.api.bean.PirSensitivityList;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.open.opensdk.LCOpenSDK_Crypter;

import app.api.DeviceCloudApi;
import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import session.AppManager2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class BindThirdAccountPresenter implements DeviceCloudApi
{
    /**
     * 设备有智能事件功能时，返回事件类型解释：
     *
     * smdTypeHuman-语义人体, smdTypeVehicle-语义车辆，smdTypeAnimal-语义宠物，
     * VideoAnalyse-AI实时智能分析
     */
    @Override
    public List<RecordInfo> queryRecordsByTime(RecReqParams params, String token, int eventId, String deviceId, int encrype, int timeOut) throws BusinessException {
        List<String> listStr = new ArrayList<>();

        List<String> eventList = params.getEvents();
        if (null != eventList && !eventList.isEmpty()) {
            listStr.addAll(eventList);
        } else {
            // Types 5 and 7 both yield smdTypeHuman, and 4 and 8 both yield smdTypeVehicle, so
            // either number of each pair builds the same filter.
            if (params.getPlaybackType() == 5) {
                listStr.add("smdTypeHuman");
            }
            else if (params.getPlaybackType() == 4) {
                listStr.add("smdTypeVehicle");
            }
            else if (params.getPlaybackType() == 3) {
                listStr.add("VideoAnalyse");
            }
            else if (params.getPlaybackType() == 1) {
                listStr.add("AlarmLocal");
                listStr.add("AlarmIPC");
            }
            else if (params.getPlaybackType() == 2) {
                listStr.add("videomotion");
            }
            else if (params.getPlaybackType() == -1) {
                listStr.add("all");
            }
            else if (params.getPlaybackType() == 0) {
                listStr.add("normal");
            } else if (params.getPlaybackType() == 7){
                listStr.add("smdTypeHuman");
            }else if (params.getPlaybackType() == 8){
                listStr.add("smdTypeVehicle");
            }else if (params.getPlaybackType() == 9){
                listStr.add("smdTypeAnimal");
            }else if (params.getPlaybackType() == 10){
                listStr.add("abAlarmSound");
            }else if (params.getPlaybackType() == 11){
                listStr.add("callEvent");

            }else if (params.getPlaybackType() == 12){
                listStr.add("audioMutation");
            }
        }

        List<RecordInfo> infos = DeviceConfigApi.W0(params, token, eventId, deviceId, listStr, encrype);

        if (null == infos) {
            throw new BusinessException(9);
        }

        return  infos;
    }
    /**
     * Sends an UpdateSmartDev request with the device credentials, sn and an electricEnergy of 0.
     * There are three outcomes. A null reply throws BusinessException(9), a reply with no data
     * returns false, and otherwise the reply's result flag is returned. The other UpdateSmartDev
     * setters below end the same way.
     */
    @Override
    public boolean setSecurityPassword(String deviceId, String userName, String password, String sn, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            // Both credentials go through RequestHelper.h with deviceId as the second argument;
            // every credential-carrying request in this class does the same.
            request.data.devUser = RequestHelper.h(userName, deviceId);
            request.data.devPassword = RequestHelper.h(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn=sn;
        request.data.electricEnergy = 0;

        // The reply is cast to the request's own Response type, so each method reads only the data
        // shape of its matching request class.
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Queries UPnP status using the device's name and password. Unlike the UpdateSmartDev setters,
     * a reply without data counts as failure here. A complete reply is turned into the UPnPResult
     * by ResponseConverter.C0.
     */
    @Override
    public UPnPResult getUpnpResultByPort(String deviceId, String devName, String devPassword, int timeOut) throws BusinessException {
        GetUPnPStatus request = new GetUPnPStatus();
        request.data.deviceId = deviceId;
        try {
            request.data.devName = RequestHelper.h(devName, deviceId);
            request.data.devPassword = RequestHelper.h(devPassword, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetUPnPStatus.Response response = (GetUPnPStatus.Response)ApiClient2.d().g(request, timeOut);
        // Both null checks come before conversion, so ResponseConverter.C0 always gets a reply
        // with data.
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.C0(response);
        }
    }

    /**
     * Fetches door-card records for one queryDate, starting at offset. A missing reply or missing
     * data throws, and ResponseConverter.q0 builds the returned list from a complete reply.
     */
    @Override
    public ArrayList<DoorAccessCardRecordMessage> listDoorRecordsByTime(String devName, String devPassword, String deviceId, String queryDate, long offset, int timeOut) throws BusinessException {
        GetDoorCardRec request = new GetDoorCardRec();
        request.data.deviceId = deviceId;
        request.data.queryDate = queryDate;
        request.data.offset = offset;
        try {
            request.data.devPassword = RequestHelper.h(devPassword, deviceId);
            request.data.devName = RequestHelper.h(devName, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        GetDoorCardRec.Response response = (GetDoorCardRec.Response)ApiClient2.d().g(request, timeOut);

        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.q0(response);
        }
    }

    /**
     * Copies every argument into a DeleteShare request and adds the fixed source tag DMSS. It
     * returns true whenever both the reply and its data are present. The content of data is never
     * inspected, so any non-null data block counts as success.
     */
    @Override
    public boolean setDoorAccessConfig(String deviceId, String deviceName, long companyId, String companyName, String companyEmail, String openUserId, String beSharedEmail,
                                       long uuid, boolean shareStatus, String areaCode, int timeOut) throws BusinessException {

        DeleteShare request = new DeleteShare();
        request.data.deviceId = deviceId;
        request.data.deviceName = deviceName;
        request.data.companyId = companyId;
        request.data.companyName = companyName;
        request.data.companyEmail = companyEmail;
        request.data.openUserId = openUserId;
        request.data.beSharedEmail = beSharedEmail;
        request.data.uuid = uuid;
        request.data.shareStatus = shareStatus;
        request.data.source = "DMSS";
        request.data.areaCode = areaCode;
        DeleteShare.Response response = (DeleteShare.Response)ApiClient2.d().g(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }

        return true;
    }

    /**
     * Names one external output: one ExternalOutputElement with the given channel and name is
     * appended to the request. Only deviceId and sn identify the device, and no credentials are
     * sent.
     */
    @Override
    public boolean setPtzAuto(String deviceId, String sn, int channel, String name, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        UpdateSmartDev.RequestData.ExternalOutputElement externalOutputElement
                = new UpdateSmartDev.RequestData.ExternalOutputElement();
        externalOutputElement.channel = channel;
        externalOutputElement.name = name;
        // add is called on request.data.externalOutput directly, so a new UpdateSmartDev must
        // already hold a non-null list there.
        request.data.externalOutput.add(externalOutputElement);
        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Token-based request: the token from getAccessToken() is put in the data and the request goes
     * to RequestHelper.f. A null reply or null data throws; otherwise ResponseConverter.k builds
     * the PIRAreaInfo.
     */
    @Override
    public PIRAreaInfo getPirArea(String deviceId, int timeOut) throws BusinessException {
        PirSensitivityList request = new PirSensitivityList();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        PirSensitivityList.Response response = (PirSensitivityList.Response)RequestHelper.f(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return ResponseConverter.k(response);
        }
    }

    /**
     * The result is DeviceConfigApi.A0 mapped by ResponseConverter.a1. This method adds no null
     * check and throws nothing of its own.
     */
    @Override
    public List<ShowEngineerRankBean> listEngineerRanks(String areaCode, int timeOut) throws BusinessException {
       return ResponseConverter.a1(DeviceConfigApi.A0());
    }

    /**
     * Sends getAlarmType for the device and returns response.data.result directly. A null at any
     * of the three levels throws, so callers never get null, although the list may be empty.
     */
    @Override
    public List<Integer> listDeviceChannels(String deviceId, int timeOut) throws BusinessException {
        getAlarmType request = new getAlarmType();
        request.data.deviceId = deviceId;

        getAlarmType.Response response = (getAlarmType.Response)ApiClient2.d().g(request, timeOut);
        if (null == response || null == response.data || null == response.data.result) {
            throw new BusinessException(9);
        } else {
            return response.data.result;
        }
    }

    /**
     * Replaces request.data.externalSensor with a one-element list for the channel. That element's
     * externalSensorSirenLinkage holds a single marker: -1 when enable is true, -2 when it is
     * false. For example, enable=false sends [-2].
     */
    @Override
    public boolean setDeviceRtsp(String deviceId, String sn, int channel, boolean enable, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> elements = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement element = new UpdateSmartDev.RequestData.ExternalSensorElement();
        element.channel = channel;
        List<Integer> items = new ArrayList<>();
        items.add(enable ? -1 : -2);
        element.externalSensorSirenLinkage = items;
        elements.add(element);
        request.data.externalSensor = elements;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Looks up registration info by the account's area code and account. A null reply throws.
     * Missing data or an empty product both yield an empty string, so callers always get a
     * non-null String.
     */
    @Override
    public String getAccountSign(UniAccountUniversalInfo accountInfo) throws BusinessException {
        GetRegisterInfoResp response = DeviceConfigApi.u0(accountInfo.getAreaCode(), accountInfo.getAccount());

        if (null == response) {
            throw new BusinessException(9);
        }
        if (response.getData() == null || TextUtils.isEmpty(response.getData().getProduct())) {
            return "";
        }
        return response.getData().getProduct();

    }

    /**
     * Copies the schedule fields of arcTimeDefenceBean into an UpdateScenseMode request along with
     * the device credentials, so the bean must be non-null. Only a null reply fails; any other
     * reply returns true without reading its data.
     */
    @Override
    public boolean setTimeDefenceEnable(String deviceId, String userName, String password, ArcTimeDefenceBean arcTimeDefenceBean, int timeOut) throws BusinessException {
        UpdateScenseMode request = new UpdateScenseMode();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.h(userName, deviceId);
            request.data.devPassword = RequestHelper.h(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        request.data.timeEnable = arcTimeDefenceBean.isTimeEnable();
        request.data.profileId = arcTimeDefenceBean.getTimeProfileId();
        request.data.timeName = arcTimeDefenceBean.getTimeName();
        request.data.time = arcTimeDefenceBean.getTime();
        request.data.timeRepeatDay = arcTimeDefenceBean.getTimeRepeatDay();
        request.data.profileName = arcTimeDefenceBean.getProfileName();
        request.data.profileAddress = arcTimeDefenceBean.getProfileAddress();
        request.data.forceArming = arcTimeDefenceBean.getForceArming();
        UpdateScenseMode.Response response = (UpdateScenseMode.Response) ApiClient2.d().g(request,timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public List<UniLinkageMessageInfo> listLinkageMessages(String account, String passwd, long endTime, int timeOut) throws BusinessException {
        return null;
    }

    /**
     * The argument order changes when the call is handed on: DeviceCommands.e receives account,
     * then areaCode, then account1.
     */
    @Override
    public boolean setPhoneVerified(String account, String account1, String areaCode) throws BusinessException {
        return DeviceCommands.e(account, areaCode, account1);
    }


    /**
     * Same externalSensor shape as setDeviceRtsp, except the single element carries the chime flag
     * instead of a siren-linkage list.
     */
    @Override
    public boolean setMotionRecord(String deviceId, String sn, int channel, boolean chime, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;

        List<UpdateSmartDev.RequestData.ExternalSensorElement> elements = new ArrayList<>();
        UpdateSmartDev.RequestData.ExternalSensorElement element = new UpdateSmartDev.RequestData.ExternalSensorElement();
        element.channel = channel;
        element.chime = chime;
        elements.add(element);
        request.data.externalSensor = elements;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * level is written to smartDevListVolume unchanged, with no range check here; the result
     * follows the UpdateSmartDev pattern.
     */
    @Override
    public boolean setPushSound(String deviceId, String userName, String password, String sn, int level, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.h(userName, deviceId);
            request.data.devPassword = RequestHelper.h(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.smartDevListVolume = level;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Sends level as the text index of a LightTimeSet request, so 3 becomes "3". Only a null reply
     * fails; any other reply returns true.
     */
    @Override
    public boolean setMotionLevel(String deviceId, int level, int timeOut) throws BusinessException {
        LightTimeSet request = new LightTimeSet();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.index = String.valueOf(level);
        LightTimeSet.Response response = (LightTimeSet.Response)RequestHelper.f(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        return true;
    }

    @Override
    public UserCompanyInfo getUserCompany(String account) throws BusinessException {
        return null;
    }

    /**
     * level becomes ledBrightnessLevel through string concatenation, so 2 is sent as "2"; the
     * result follows the UpdateSmartDev pattern.
     */
    @Override
    public boolean setDeviceExpire(String deviceId, String userName, String password, String sn, int level, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.h(userName, deviceId);
            request.data.devPassword = RequestHelper.h(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.ledBrightnessLevel = ""+level;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Succeeds only when DeviceConfigApi.b1 returns a reply whose code string equals 10000. A null
     * reply or any other code throws BusinessException(9), so this method never returns false.
     */
    @Override
    public boolean checkUserPassword(String account, String userName, String passwd) throws BusinessException {
        ResetRecordSecretKeyResp response = DeviceConfigApi.b1(account, userName, passwd);
        if (null == response || !"10000".equals(response.code)) {
            throw new BusinessException(9);
        }

        return true;
    }

    /**
     * Sends code in an ApplyForDeviceSafeCode request and returns the reply's Safecode. A null
     * reply, null data, or a null or empty Safecode all throw, so any returned value is non-empty.
     */
    @Override
    public String getUserAlias(String code, int timeOut) throws BusinessException {
        ApplyForDeviceSafeCode request = new ApplyForDeviceSafeCode();
        request.data.code = code;

        ApplyForDeviceSafeCode.Response response = (ApplyForDeviceSafeCode.Response)ApiClient2.d().g(request, timeOut);
        if (null == response || null == response.data || StringUtils.isNullOrEmpty(response.data.Safecode)) {
            throw new BusinessException(9);
        } else {
            return response.data.Safecode;
        }
    }

    /**
     * The visible string is copied into request.data.status as is; the result follows the
     * UpdateSmartDev pattern.
     */
    @Override
    public boolean setDeviceVisibility(String deviceId, String userName, String password, String sn, String visible, int timeOut) throws BusinessException {
        UpdateSmartDev request = new UpdateSmartDev();
        request.data.deviceId = deviceId;
        try {
            request.data.devUser = RequestHelper.h(userName, deviceId);
            request.data.devPassword = RequestHelper.h(password, deviceId);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.data.sn =sn;
        request.data.status = visible;

        UpdateSmartDev.Response response = (UpdateSmartDev.Response)ApiClient2.d().g(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        if (null != response.data) {
            return response.data.result;
        }
        return false;
    }

    /**
     * Calls DeviceConfigApi.h and returns the account field of the reply data. A null reply throws
     * code 9. A non-null reply whose numeric code is not 10000 throws with that code instead, so a
     * code of 3001 would surface as BusinessException(3001).
     */
    @Override
    public String generateSignature(String account, String areaCode, String password) throws BusinessException {
        LogUtil.d("bindUserAccount account= "+account+"   areaCode= "+areaCode);
        BindUserAccountResp response = DeviceConfigApi.h(account, areaCode, password);
        if (null == response) {
            throw new BusinessException(9);
        }
        LogUtil.d("bindUserAccount code= "+response.code );
        if(response.code !=10000){
            throw new BusinessException((int) response.code);
        }
        return response.getData().account;
    }

    /**
     * Deletes the alarm messages listed by id for one device channel, using one of two request
     * types. The boolean from RequestHelper.d(msgtime) alone chooses the branch. The token-based
     * DeleteDeviceAlarmMessage branch fails only on a null reply. The
     * DeleteDCloudDeviceAlarmMessage branch also fails on null data. Both return true otherwise.
     */
    @Override
    public boolean setDeviceRights(String deviceId, String channelId, List<Long> list, int timeOut, String devCreatedTime) throws BusinessException {
        // msgtime stays -1 when devCreatedTime is null or empty; otherwise
        // TimeUtils.getResponseTime parses it, and that value is what RequestHelper.d receives.
        long msgtime = -1;
        if (!(TextUtils.isEmpty(devCreatedTime))){
            msgtime = TimeUtils.getResponseTime(devCreatedTime);
        }
        boolean appSecne = RequestHelper.d(msgtime);
        if (appSecne){
            DeleteDeviceAlarmMessage request = new DeleteDeviceAlarmMessage();
            request.data.token = getAccessToken();
            request.data.alarmId = list;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;

            DeleteDeviceAlarmMessage.Response response = (DeleteDeviceAlarmMessage.Response)RequestHelper.f(request, timeOut);
            if (null == response) {
                throw new BusinessException(9);
            }
        }else {
            DeleteDCloudDeviceAlarmMessage request = new DeleteDCloudDeviceAlarmMessage();
            request.data.alarmIds = list;
            request.data.channelId = channelId;
            request.data.deviceId = deviceId;
            DeleteDCloudDeviceAlarmMessage.Response response = (DeleteDCloudDeviceAlarmMessage.Response) ApiClient2.d().g(request, timeOut);
            if (null == response || null == response.data) {
                throw new BusinessException(9);
            }
        }

        return true;
    }

    /**
     * Sends status as the text "true" or "false", together with uuid, in a DealWithUnbindMessage
     * request. A null reply or null data throws; otherwise the method returns true.
     */
    @Override
    public boolean setWifiEnable(boolean status, String uuid, int timeOut) throws BusinessException {
        DealWithUnbindMessage request = new DealWithUnbindMessage();
        request.data.status = String.valueOf(status);
        request.data.uuid = uuid;

        DealWithUnbindMessage.Response response = (DealWithUnbindMessage.Response)ApiClient2.d().g(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        }
        return true;
    }

    /**
     * Token-based GetSoundVolumeSize query for deviceId and type. It returns response.data.value,
     * which can still be null because only the reply and its data are checked.
     */
    @Override
    public String getTokenByAccount(String deviceId, String type, int timeOut) throws BusinessException {
        GetSoundVolumeSize request = new GetSoundVolumeSize();
        request.data.deviceId = deviceId;
        request.data.type = type;
        request.data.token = getAccessToken();

        GetSoundVolumeSize.Response response = (GetSoundVolumeSize.Response)RequestHelper.f(request, timeOut);
        if (null == response || null == response.data) {
            throw new BusinessException(9);
        } else {
            return response.data.value;
        }
    }

    /**
     * Same flow as setMotionLevel but with a LightWorkModeSet request; index 0 is sent as "0".
     */
    @Override
    public boolean setMotionDelay(String deviceId, int index, int timeOut) throws BusinessException {
        LightWorkModeSet request = new LightWorkModeSet();
        request.data.token = getAccessToken();
        request.data.deviceId = deviceId;
        request.data.index = String.valueOf(index);
        LightWorkModeSet.Response response = (LightWorkModeSet.Response)RequestHelper.f(request, timeOut);
        if (null == response) {
            throw new BusinessException(9);
        }

        return true;
    }


    @Override
    public void uninit() {

    }

    @Override
    public boolean setVideoMode(String account, int timeOut) throws BusinessException {
        return false;
    }


    /**
     * Only areaCode, username, deviceName, safeCode and alias reach DeviceConfigApi.D, together
     * with the fixed type common. A null reply throws BusinessException(9).
     */
    @Override
    public DeviceBindResult bindDevice(String areaCode,
                                       String deviceName,
                                       String deviceIdentify,
                                       String deviceIp,
                                       String deviceAlarmPort,
                                       String deviceStartPort,
                                       String username,
                                       String userPassword,
                                       String deviceCode,
                                       String safeCode,
                                       String alias,
                                       int serialId) throws BusinessException {
        DeviceBindResp bindResult = DeviceConfigApi.D(areaCode, "common", username, deviceName, safeCode, alias);
        if (null == bindResult) {
            throw new BusinessException(9);
        }

        DeviceBindResult result = new DeviceBindResult();
        // Turns the reply code into a bind status: DV1003 gives bindByMe and DV1001 gives
        // bindByOther. Any other code leaves the status unset and still returns a result rather
        // than throwing.
        if ("DV1003".equals(bindResult.code)) {
            result.setBindStatus("bindByMe");
        }
        else if ("DV1001".equals(bindResult.code)) {
            result.setBindStatus("bindByOther");
        }

        // The descriptive fields are set to empty strings, so callers read non-null values from
        // them whatever the reply held.
        result.setDeviceName("");
        result.setUserAccount("");
        result.setRecordSaveDays("");
        result.setStreamType("");
        result.setServiceTime("");

        return result;
    }

    /**
     * Encrypts configParam with LCOpenSDK_Crypter using accessToken and AppManager2.e().T(). It
     * then passes the token, the password from StringUtils.getAccountPasswd, the encrypted text
     * and a public-key encryption of configParam to DeviceCommands.c, and returns that call's
     * result. Any exception during the first encryption or the UTF-8 decoding returns false before
     * DeviceCommands.c is reached.
     */
    @Override
    public boolean setFaceDetectRule(String accessToken, String recordPassword, String configParam, int timeOut) throws BusinessException {
        String passwd = StringUtils.getAccountPasswd(recordPassword);
        String crypedInfo;
        try {
            // output buffer sized for the padded, base64-encoded result
            byte[] outBuffExt = new byte[(((configParam.length()/16)*16+16)*4/3+5)];
            // One-element array used as an out parameter: after encryptDeviceInfo returns, index 0
            // holds the length that bounds the String built from outBuffExt.
            int[] outBuffExtLen = new int[1];
            outBuffExtLen[0] = 0;
            LCOpenSDK_Crypter.encryptDeviceInfo(configParam.getBytes(), configParam.getBytes().length, accessToken, AppManager2.e().T()  , outBuffExt, outBuffExtLen);
            crypedInfo = new String(outBuffExt, 0, outBuffExtLen[0],"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        // The public key comes from DeviceConfigApi.t0(), and the plain configParam is encrypted
        // with it, separately from the LCOpenSDK_Crypter output.
        return DeviceCommands.c(accessToken, passwd,
                crypedInfo,StringUtils.encryptByPublicKey(configParam,DeviceConfigApi.t0()));

    }


}
