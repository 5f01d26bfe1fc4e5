/*
 * Declares one wide provider contract. Callers pass plain strings, numbers, lists and entity beans
 * from the mobilecommon packages, and get back booleans, counts, strings, lists or those beans. It
 * has no fields and no method bodies, so the implementing class decides everything behind a call:
 * the meaning of each flag or number, any shared session or cache, and any required order of
 * calls. Almost every method declares BusinessException. The few that do not (encodeParam declares
 * UnsupportedEncodingException instead) cannot hand a checked exception of that kind to their
 * callers. Most signatures end with an int, named requestId in some of them.
 */
package app.api;

import android.util.Pair;
import android.util.SparseBooleanArray;

import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.AppUpgradeInfoV2;
import com.mm.android.mobilecommon.entity.AppUpgradeParams;
import com.mm.android.mobilecommon.entity.AreaCodeBean;
import com.mm.android.mobilecommon.entity.CheckAccountOwnerInfo;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.CommonRegionDetectionBean;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.DeviceUnbindAuthCode;
import com.mm.android.mobilecommon.entity.DeviceUnbindInfo;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.ralrevel.bean.LinkedChanelEntity;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.QueryRecordTypeParam;
import com.mm.android.mobilecommon.entity.QueryRecordTypeResp;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.SingleChannelStorage;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.Terminal;
import com.mm.android.mobilecommon.entity.TerminalWithValidation;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxAreaStatus;
import com.mm.android.mobilecommon.entity.alarmbox.AlarmBoxFaultBean;
import com.mm.android.mobilecommon.entity.alarmbox.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.alarmbox.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.ArcMusicRes;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.IndexInfo;
import com.mm.android.mobilecommon.entity.arc.SMSMode;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.arc.SystemCheckInfo;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoCallRecord;
import com.mm.android.mobilecommon.entity.cloud.VtoDeviceEntity;
import com.mm.android.mobilecommon.entity.cloud.VtoDoorRecord;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceStatusInfo;
import com.mm.android.mobilecommon.entity.device.OemDeviceMap;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixDurationBean;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixModeInfo;
import com.mm.android.mobilecommon.entity.velderix.VeldeRixPresetModeBean;
import com.mm.android.mobilecommon.entity.velderix.LinkageVeldeRixParamBean;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.preset.CollectionResultBean;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;
import com.mm.android.mobilecommon.entity.preset.CruisePresetListElement;
import com.mm.android.mobilecommon.entity.preset.PresetInfo;
import com.mm.android.mobilecommon.entity.preset.ResultBean;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.user.UserCompanyInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightModeElementBean;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.eventbus.event.AccountBindingEvent;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * An implementing class must supply IBaseProvider's members as well as every abstract method
 * below. None of these methods has a default body, so adding one breaks every existing implementer
 * until it adds a matching method. Java checks arguments only by type, and most parameters here
 * are String or int, so the compiler accepts same-typed arguments passed in the wrong order.
 */
public interface DeviceCloudApi extends IBaseProvider {
    /**
     * Takes the same AbilityStatusInfo type that getAbilityStatus returns, so an object read there
     * fits this parameter without conversion.
     */
    boolean setAbilityStatus(String text, String text2, AbilityStatusInfo abilityStatusInfo, int value) throws BusinessException;

    /**
     * Returns SceneBeanInfo, the same type that setSceneEnable and setSceneAction accept and
     * getSceneInfo returns. The two int parameters are separated by the ArcPartInfo and IndexInfo
     * arguments, so the compiler will not let them be passed in swapped order.
     */
    SceneBeanInfo createScene(String text, String text2, String text3, String text4, int value, ArcPartInfo arcPartInfo, IndexInfo indexInfo, int value2) throws BusinessException;

    /**
     * Has no throws clause, so an implementation cannot raise BusinessException or any other
     * checked exception here. A failure can reach the caller only through the returned value or an
     * unchecked exception. listTimeZones, by contrast, declares BusinessException.
     */
    TimeZoneEntity getTimeZone(String text);

    /**
     * Returns a primitive int, so a result can never be null. Any "no answer" case has to be a
     * chosen number or a thrown exception.
     */
    int queryUserCount(String text, int value) throws BusinessException;

    boolean setSharedFlag(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    /**
     * Nine parameters, seven of them Strings. The boolean sits between text4 and text5, so the
     * compiler catches an argument shifted across it, but not a swap among text through text4 or
     * among text5 through text7.
     */
    boolean modifyDeviceInfo(String text, String text2, String text3, String text4, boolean flag, String text5, String text6, String text7, int value) throws BusinessException;

    String fetchTokenInfo(String text, String text2, String text3) throws BusinessException;

    int queryCountInfo(String text, String text2, String text3, String text4, int value) throws BusinessException;

    ArcWiredNetWorkBean getWiredNetwork(String text, String text2, String text3, int value) throws BusinessException;

    boolean setAlarmState(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    /**
     * Returns nothing and declares no exception, so the caller gets no confirmation. A failure
     * cannot come back as a checked exception.
     */
    void clearSession(String text);

    /**
     * Takes a DeviceStreamConfigReq, while listStreamConfigs returns DeviceStreamConfig elements.
     * These are different types, so an element read there has to be turned into a request object
     * before it can be passed here.
     */
    String buildStreamUrl(DeviceStreamConfigReq deviceStreamConfigReq, int value) throws BusinessException;

    /**
     * Mixes long and int parameters. Java widens an int argument to long implicitly, so an int
     * placed in a long slot still compiles: passing 5 for longValue3 arrives as 5L. Only a long
     * placed in an int slot is rejected without a cast.
     */
    boolean submitPermissionApply(long longValue, String text, long longValue2, String text2, int value, long longValue3, int value2, List<ApplyPermissionBean> list, int value3) throws BusinessException;

    boolean setDeviceSwitch(String text, String text2, boolean flag, String text3, int value) throws BusinessException;

    ArrayList<ArcTimeDefenceBean> listTimeDefence(String text, String text2, String text3, int value) throws BusinessException;

    String queryAccessToken(String text, int value) throws BusinessException;

    /**
     * Returns ResultBean, the same type returned by doPtzControl, setBatchCommand, setFaceDetect
     * and the other PTZ and cruise setters. Callers can handle all of these results with one code
     * path.
     */
    ResultBean sendCommand(String text, int value, int value2) throws BusinessException;

    /**
     * The two booleans are adjacent, so passing them in swapped order compiles without warning.
     */
    boolean setRecordEnable(String text, String text2, int value, boolean flag, boolean flag2, int value2) throws BusinessException;

    /**
     * One of the few methods with no trailing int. Callers that pass an extra number to every call
     * cannot treat this signature that way.
     */
    boolean checkAccountExist(String text, String text2) throws BusinessException;

    boolean updateAlarmSwitch(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    /**
     * Returns UPnPResult, the exact type setUpnpConfig takes. queryUpnpResult returns the same
     * type from a four-argument call.
     */
    UPnPResult getUpnpResult(String text) throws BusinessException;

    boolean setPortMapping(String text, String text2, int value, int value2, int value3) throws BusinessException;

    /**
     * The only method that declares java.io.UnsupportedEncodingException rather than
     * BusinessException. That is a checked exception, so every caller must catch it or declare it.
     * A BusinessException cannot be thrown from here as a checked exception.
     */
    String encodeParam(String text, String text2) throws UnsupportedEncodingException;

    boolean setVideoQuality(String text, String text2, int value, int value2, int value3) throws BusinessException;

    boolean bindAccount(String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceName(DeviceEntity deviceEntity, String text, int value) throws BusinessException;

    /**
     * Returns an android.util.Pair whose first field holds a List<AreaCodeBean> and whose second
     * holds a List<String>. There is no throws clause, so failures cannot surface as checked
     * exceptions.
     */
    Pair<List<AreaCodeBean>, List<String>> getAreaCodeList();

    boolean verifyPhoneCode(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * Starts with an int before the Strings and ends with another int. Both are int, so swapping
     * value and value2 compiles.
     */
    List<VTOLock> listVtoLocks(int value, String text, String text2, String text3, int value2) throws BusinessException;

    /**
     * Takes the same List<ArcSIAProtocolBean> element type that saveSiaProtocolList accepts and
     * that listSiaProtocols and listSiaProtocolsByType return, so a list read there can be passed
     * straight back.
     */
    boolean uploadSiaProtocol(String text, List<ArcSIAProtocolBean> list, int value) throws BusinessException;

    boolean setAutoUpgrade(String text, String text2, String text3, boolean flag, boolean flag2, int value) throws BusinessException;

    boolean setPushConfig(String text, String text2, String text3, String text4, String text5, boolean flag, int value) throws BusinessException;

    DoorAccessStatus getDoorAccessStatus(String text, String text2, String text3, int value) throws BusinessException;

    boolean saveSiaProtocolList(String text, String text2, String text3, List<ArcSIAProtocolBean> list, int value) throws BusinessException;

    ColorTempInfo getColorTemp(String text, String text2, int value) throws BusinessException;

    ArrayList<ArcPhoneBean> listPhoneBeans(String text, String text2, String text3, int value) throws BusinessException;

    boolean addPartConfig(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    /**
     * Takes a DeviceEntity from the cloud entity package. Methods such as listSolarStorage take
     * the db package's Device instead, and a caller must supply whichever type each signature
     * names.
     */
    boolean removeDeviceEntity(DeviceEntity deviceEntity, int value) throws BusinessException;

    boolean setOtaAuto(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    boolean setDeviceMuted(String text, String text2, String text3, String text4, int value) throws BusinessException;

    ArcMusicRes getMusicRes(String text, String text2, String text3, int value) throws BusinessException;

    void resetDeviceState(String text, String text2, String text3, int value) throws BusinessException;

    boolean shareDevice(String text, String text2, List<ShareInfo> list, int value) throws BusinessException;

    /**
     * Device here is the db package's entity, not the cloud DeviceEntity used by
     * removeDeviceEntity and others.
     */
    List<SolarIPCStorage> listSolarStorage(Device device, int value) throws BusinessException;

    boolean setStorageMode(String text, String text2, String text3, int value, int value2) throws BusinessException;

    /**
     * Returns a boxed Boolean, so the declared type permits null. A caller that unboxes the result
     * directly, as in if (checkPermission(...)), throws NullPointerException if an implementation
     * returns null.
     */
    Boolean checkPermission(String text, String text2, int value) throws BusinessException;

    boolean setHomeMode(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * The single int is the whole input. The compiler cannot tell it apart from any other int, for
     * example a count passed by mistake.
     */
    String getRegionCode(int value) throws BusinessException;

    boolean setRecordPlan(String text, String text2, String text3, int value, int value2, int value3) throws BusinessException;

    CMSInfo getCmsInfo(String text, String text2, String text3, int value) throws BusinessException;

    boolean changeDeviceTime(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean setDdnsConfig(String text, String text2, DDNSConfig ddnsConfig, int value) throws BusinessException;

    /**
     * Same parameter list (String, int, String, int) and return type as detectCommonRegion. Only
     * the method name decides which behavior a caller gets.
     */
    CommonRegionDetectionBean getPaasCommonRegionDetection(String text, int value, String text2, int value2) throws BusinessException;

    boolean setLightTimeSection(String text, String text2, String text3, LightTimeSectionInfo lightTimeSectionInfo, int value) throws BusinessException;

    boolean setDeviceSchedule(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean setDeviceTimeZone(String text, String text2, int value, String text3, int value2) throws BusinessException;

    /**
     * Takes no arguments, so whatever selects the account or context is held by the
     * implementation, not passed by the caller. listValidatedTerminals has the same empty
     * parameter list.
     */
    List<Terminal> listTerminals() throws BusinessException;

    boolean bindUniAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int value) throws BusinessException;

    boolean unbindAccount(String text, String text2, String text3, int value) throws BusinessException;

    boolean clearUserCache(String text, int value) throws BusinessException;

    boolean setCloudStorage(String text, String text2, String text3, int value, String text4, int value2) throws BusinessException;

    boolean modifyPassword(String text, String text2, String text3, String text4, int value) throws BusinessException;

    List<DeviceStreamConfig> listStreamConfigs(String text, int value) throws BusinessException;

    boolean setNotifyConfig(String text, String text2, int value, String text3, int value2) throws BusinessException;

    DetectRegion getDetectRegion(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * Same parameter types and return type as listDevicesByChannel. listDeviceChannelsByLite also
     * returns DeviceAndChannelEntityList, but it builds from a List<DHDeviceLite>.
     */
    DeviceAndChannelEntityList listDevicesAndChannels(String text, int value) throws BusinessException;

    boolean setSleepWorkMode(Device device, boolean flag, String text, int value) throws BusinessException;

    boolean wakeUpDevice(Device device, int timeout) throws BusinessException;

    VerifyEncryptInfo getVerifyEncrypt(String text, String text2, int value) throws BusinessException;

    /**
     * Has no result and no throws clause, so the caller cannot learn whether the call succeeded.
     */
    void logDeviceEvent(String text, String text2);

    boolean setMotionDetect(String text, int value, String text2, int value2, int value3) throws BusinessException;

    boolean setRecordMode(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    /**
     * The List<Integer> holds boxed values, so autoboxing lets int values be added directly. The
     * element type also admits null entries.
     */
    boolean setChannelSchedule(String text, String text2, int value, List<Integer> list, int value2) throws BusinessException;

    ArcPartInfo getPartInfo(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * List<Long> does not accept int values. list.add(5) fails to compile and has to be written
     * list.add(5L) or list.add((long) 5), because Java will not box an int into a Long.
     */
    boolean deleteMessages(List<Long> list, int value) throws BusinessException;

    boolean setVolumeLevel(String text, int value, int value2) throws BusinessException;

    List<RelateChimeInfo> listRelateChimes(String text, int value) throws BusinessException;

    boolean setMotionSensitivity(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean setLinkageEnable(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    UniUserInfo getUserInfoByToken(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setUserFlag(String text, String text2, int value) throws BusinessException;

    /**
     * The Boolean parameter is boxed, so a caller may pass null. An implementation that unboxes it
     * would then throw NullPointerException. value, value2 and value3 are all int, so a swap among
     * them compiles.
     */
    ResultBean doPtzControl(String text, String text2, int value, int value2, Boolean bool, int value3) throws BusinessException;

    /**
     * Returns a primitive int for one DoorAccessTempPasswordBean, while addTempPasswords returns
     * an int for a list of DoorAccessTempPwdBean, a different bean type. updateTempPassword hands
     * back a DoorAccessTempPasswordBean.
     */
    int addTempPassword(DoorAccessTempPasswordBean doorAccessTempPasswordBean, int value) throws BusinessException;

    boolean setPresetName(String text, String text2, int value, int value2, String text3, int value3) throws BusinessException;

    /**
     * Returns a boolean[] whose length and index meaning the signature does not fix.
     * queryRecordEventFlags has the identical parameter list and return type, so only the method
     * name tells them apart.
     */
    boolean[] queryRecordEvents(String text, String text2, int value, int value2, RecordInfo.RecordEventType recordEventType, int value3) throws BusinessException;

    /**
     * The Integer parameter is boxed, so a caller can pass null where an int could not.
     * getPartWithCard takes the same five parameter types.
     */
    List<AlarmPartEntity> listAlarmParts(String text, String text2, String text3, Integer num, int value) throws BusinessException;

    /**
     * One String in, one String out, and no throws clause. The implementation must deal with any
     * failure itself.
     */
    String hashText(String text);

    /**
     * Returns a boxed Boolean, so an unboxing caller must be ready for a null result.
     * checkPhoneBound takes the same three Strings but returns a primitive boolean.
     */
    Boolean verifyBindPhone(String text, String text2, String text3) throws BusinessException;

    boolean setCommonRegionDetection(String text, int value, String text2, List<String> list, String text3, int value2) throws BusinessException;

    boolean setTimeSection(String text, String text2, TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo, int value) throws BusinessException;

    CurWifiInfo getCurrentWifi(String text, int value) throws BusinessException;

    /**
     * queryRecords, queryRecordsPaged and queryRecordsByDate all take (RecReqParams, int, int) and
     * return List<RecordInfo>. queryRecordsByPage and queryRecordsByType share (RecReqParams,
     * int). In each of these groups only the name distinguishes the calls.
     */
    List<RecordInfo> queryRecords(RecReqParams recReqParams, int value, int value2) throws BusinessException;

    boolean setShareStatus(int value, String text, String text2, int value2) throws BusinessException;

    /**
     * The long comes first and the int last. An int argument placed in the long slot widens
     * silently, so passing (7, text, 3) compiles with longValue equal to 7L.
     */
    String getMessageContent(long longValue, String text, int value) throws BusinessException;

    List<ArcPartInfo> listParts(String text, String text2, String text3, int value) throws BusinessException;

    int countPartUsers(String text, String text2, String text3, int value) throws BusinessException;

    String getDeviceSn(String text, String text2) throws BusinessException;

    boolean setDeviceAlias(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean bindPhoneAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int value) throws BusinessException;

    List<RecordInfo> queryRecordsByPage(RecReqParams recReqParams, int value) throws BusinessException;

    /**
     * The first and third lists are both List<String>, so swapping list and list3 compiles. list2
     * is List<Integer>, and the compiler rejects it in either String-list slot.
     */
    boolean saveDeviceCardList(DeviceEntity deviceEntity, String text, String text2, String text3, String text4, List<String> list, List<Integer> list2, List<String> list3, int value) throws BusinessException;

    /**
     * Both the first parameter and the result are boxed Booleans. A null can flow in, and a null
     * result would throw NullPointerException if the caller unboxes it.
     */
    Boolean confirmOperation(Boolean bool, String text, String text2, String text3) throws BusinessException;

    /**
     * Deletes the terminals (their ids) of the account; the text is the verification code sent to
     * the account. True, or an exception with the cloud's code.
     */
    Boolean checkUsersExist(List<String> list, String text) throws BusinessException;

    boolean modifyNickname(String text, String text2, String text3) throws BusinessException;

    String getFirmwareVersion(String text, int value) throws BusinessException;

    boolean setDeviceConfigItem(String text, String text2, String text3, String text4, String text5, String text6, int value) throws BusinessException;

    /**
     * Returns a concrete ArrayList rather than a List. Callers may use ArrayList-only methods, and
     * an implementation must build one. The four int parameters accept any reordering.
     */
    ArrayList<PresetInfo> listPresets(String text, int value, int value2, int value3, int value4) throws BusinessException;

    /**
     * The shortest and the longest stay at a point of a cruise tour of a channel, in seconds:
     * [min, max]; timeout is not used.
     */
    default List<Integer> getCruiseWaitTimeRange(String deviceId, int channelId, int timeout) throws BusinessException {
        return app.api.legacy.DeviceConfigApi.getCruiseWaitTimeRange(deviceId, channelId);
    }

    /**
     * Takes a double, so an int argument such as 30 widens to 30.0 without a cast. The three
     * Strings before it can be swapped unnoticed.
     */
    boolean setTemperatureThreshold(String text, String text2, String text3, double doubleValue, int value) throws BusinessException;

    /**
     * Thirteen parameters. setSmsTemplate has the same sequence except for the int that follows
     * text3 here. The two List<String> arguments are adjacent and interchangeable at compile time,
     * as are the two booleans and the four ints.
     */
    boolean setSmsMode(String text, String text2, String text3, int value, String text4, List<String> list, List<String> list2, SMSMode smsMode, int value2, boolean flag, int value3, boolean flag2, int value4) throws BusinessException;

    boolean setAlarmDelay(String text, int value, String text2, int value2) throws BusinessException;

    CheckAccountOwnerInfo checkAccountOwner(String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceOwner(String text, String text2, String text3, int value) throws BusinessException;

    boolean updateContact(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    /**
     * listVtoCallRecords and listVtoDoorRecords share the (int, String) parameter shape but return
     * different record types.
     */
    List<VtoCallRecord> listVtoCallRecords(int value, String text) throws BusinessException;

    /**
     * Seven Strings and an int with no throws clause and no result. A caller gets no signal back,
     * and an argument shifted among the Strings still compiles.
     */
    void reportLog(String text, String text2, String text3, String text4, String text5, String text6, String text7, int value);

    boolean setUserRoles(String text, List<String> list, int value) throws BusinessException;

    boolean setVtoPassword(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * Takes two Strings without the trailing int. getUpgradeStatusByName and
     * getUpgradeStatusByModel both take (String, String, int), and getUpgradeStatusByType takes
     * (String, int). All four return UpgradeStatusInfo.
     */
    UpgradeStatusInfo getUpgradeStatus(String text, String text2) throws BusinessException;

    boolean setPlanSchedule(String text, String text2, int value, List<Integer> list, int value2) throws BusinessException;

    boolean setSiaProtocol(String text, String text2, String text3, String text4, String text5, boolean flag, int value, int value2) throws BusinessException;

    boolean setDevicePush(String text, String text2, int value, boolean flag, int value2) throws BusinessException;

    /**
     * Accepts the UPnPResult type that getUpnpResult and queryUpnpResult return, so an object read
     * from either fits here without conversion.
     */
    boolean setUpnpConfig(String text, UPnPResult upnpResult) throws BusinessException;

    int getUnreadCount(String text) throws BusinessException;

    boolean setCloudRecordMode(String text, String text2, String text3, String text4, int value) throws BusinessException;

    String getServerAddress(String text, String text2, String text3, int value) throws BusinessException;

    boolean setQualityChannel(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setCruiseList(String text, String text2, String text3, String text4, String text5, int value, int value2, List<String> list, int value3) throws BusinessException;

    /**
     * Leads with a long and ends with two ints. An int passed first widens to long, while a long
     * passed in an int slot is a compile error.
     */
    List<VideoMessageInfo> listVideoMessages(long longValue, String text, String text2, int value, int value2) throws BusinessException;

    /**
     * Takes a List<Integer> of boxed values. getSoundCameraStatus and
     * getSoundCameraStatusByChannel return the same SoundCameraStatusInfo type from identical
     * (String, String, int) parameters.
     */
    SoundCameraStatusInfo queryChannelSoundStatus(String text, String text2, List<Integer> list, int value) throws BusinessException;

    boolean setSoundEnable(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setPaasCommonRegionDetection(String text, int value, String text2, List<String> list, String text3, int value2) throws BusinessException;

    boolean setDeviceSecret(String text, String text2, String text3, int value) throws BusinessException;

    boolean setFaceMode(String text, int value, String text2, int value2, String text3, int value3) throws BusinessException;

    boolean setStorageQuota(String text, String text2, int value, int value2, int value3, int value4) throws BusinessException;

    boolean setDeviceLanguage(String text, String text2, String text3, int value) throws BusinessException;

    SoundCameraStatusInfo getSoundCameraStatus(String text, String text2, int value) throws BusinessException;

    int queryTimeOffset(String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceLocked(DeviceEntity deviceEntity, int value, int value2) throws BusinessException;

    /**
     * Same parameter types (Device, String, int) and return type as getSolarStorageByName.
     * listSolarStorage returns a list of the same SolarIPCStorage type from (Device, int).
     */
    SolarIPCStorage getSolarStorage(Device device, String text, int value) throws BusinessException;

    /**
     * Identical parameters and return type to getLightTimeSectionInfo. getLightTimeByRange adds
     * two Strings between the list and the int.
     */
    LightTimeSectionInfo getLightTimeSection(String text, List<Integer> list, int value) throws BusinessException;

    boolean setNvrChannels(String text, String text2, String text3, List<DeviceNvrInfoBean> list, int value) throws BusinessException;

    List<Integer> listChannelIds(String text, String text2, String text3, int value, int value2) throws BusinessException;

    LightTimeSectionInfo getLightTimeSectionInfo(String text, List<Integer> list, int value) throws BusinessException;

    boolean setOnlineNotify(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * The input and output are both lists, so their lengths need not match as far as the signature
     * shows. listChannelMessages takes the same list type plus a String before the int.
     */
    List<UniChannelLatestMessageInfo> listLatestChannelMessages(List<UniChannelLatestMessageParams> list, int value) throws BusinessException;

    String getAccountToken(UniAccountUniversalInfo uniAccountUniversalInfo, int value) throws BusinessException;

    boolean setVideoStream(String text, int value, String text2, String text3, int value2) throws BusinessException;

    CommonRegionDetectionBean getCommonRegionDetection(String text, int value, String text2, int value2) throws BusinessException;

    boolean setAuthPassword(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    ThirdLoginUserInfo thirdLogin(String text, String text2, String text3, String text4, int value, String text5) throws BusinessException;

    /**
     * Returns ArcWifiConnectResult. scanWifiList, which also starts with a DeviceEntity and a
     * String, returns a List<ScanWifiInfoElement> instead.
     */
    ArcWifiConnectResult connectWifi(DeviceEntity deviceEntity, String text, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    boolean setSceneMode(boolean flag, String text, String text2, String text3, String text4, String text5, int value, int value2) throws BusinessException;

    ArcDeviceInfo createArcDevice(ArcDeviceReq arcDeviceReq, int value) throws BusinessException;

    boolean setArcAccount(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setAlarmOutput(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    List<RecordInfo> queryRecordsByType(RecReqParams recReqParams, int value) throws BusinessException;

    boolean setArcUser(String text, String text2, String text3, ArcUserBean arcUserBean, int value) throws BusinessException;

    List<ArcSIAProtocolBean> listSiaProtocols(String text, String text2, String text3, int value) throws BusinessException;

    boolean setPrivacyMode(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    /**
     * Identical signature to listDevicesAndChannels, so choosing between them relies on the method
     * name alone.
     */
    DeviceAndChannelEntityList listDevicesByChannel(String text, int value) throws BusinessException;

    boolean setDeviceCapacity(DeviceEntity deviceEntity, int value, int value2, int value3) throws BusinessException;

    /**
     * The List<String> sits between two ints and ahead of a third. Swapping value and value2
     * compiles, while moving the list into an int slot does not.
     */
    ResultBean setBatchCommand(String text, int value, int value2, List<String> list, int value3) throws BusinessException;

    BreakMessageInfo getBreakMessage(String text, String text2, String text3, int value) throws BusinessException;

    UpgradeStatusInfo getUpgradeStatusByType(String text, int value) throws BusinessException;

    boolean setDeviceArmMode(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    String getSecurityCode(String text, String text2, String text3, int value) throws BusinessException;

    boolean uploadLocalDevice(LocalDeviceToCloudEntity localDeviceToCloudEntity, int value) throws BusinessException;

    UploadImageInfo uploadImage(String text, String text2, int value) throws BusinessException;

    boolean setSensorMode(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean deleteRecords(List<RecordInfo> list, String text, String text2, String text3, int value) throws BusinessException;

    boolean setCameraAngle(DeviceEntity deviceEntity, int value, int value2) throws BusinessException;

    boolean setLocationEnable(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    QueryRingNumInfo getRingNum(String text, int value) throws BusinessException;

    boolean setArcExternalInput(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, ArcExternalInputBean arcExternalInputBean, boolean flag, int value) throws BusinessException;

    SubscribeFullBean getSubscribeInfo(String text, String text2, String text3, String text4, int value) throws BusinessException;

    LightTimeSectionInfo getLightTimeByRange(String text, List<Integer> list, String text2, String text3, int value) throws BusinessException;

    List<Integer> listSceneIds(String text) throws BusinessException;

    UploadImageBean uploadAvatar(String text, String text2, int value) throws BusinessException;

    /**
     * Eleven parameters, ten of them Strings around a single AreaRoomBean. Only an argument moved
     * across the bean is caught, and text through text7 and text8 through text9 can each be
     * reordered without a compile error.
     */
    boolean setAreaRoom(String text, String text2, String text3, String text4, String text5, String text6, String text7, AreaRoomBean areaRoomBean, String text8, String text9, int value) throws BusinessException;

    String getFaceImageUrl(String text, int value) throws BusinessException;

    boolean setButtonElements(String text, String text2, String text3, String text4, List<ButtonElement> list, int value) throws BusinessException;

    List<ScanWifiInfoElement> scanWifiList(DeviceEntity deviceEntity, String text, int value) throws BusinessException;

    List<LocalDeviceToCloudEntity> listLocalDevices(int value) throws BusinessException;

    boolean setDeviceRole(Device device, int value) throws BusinessException;

    List<VtoDoorRecord> listVtoDoorRecords(int value, String text) throws BusinessException;

    /**
     * Eleven parameters alternating Strings and ints in runs. Reordering within a run, such as
     * value3 and value4 at the end, still compiles.
     */
    boolean setWifiConfigItems(String text, String text2, String text3, int value, String text4, String text5, int value2, String text6, String text7, int value3, int value4) throws BusinessException;

    /**
     * Takes both an ArcPartInfo and an IndexInfo, the same pair of types createScene accepts. The
     * List<Integer> holds boxed values.
     */
    List<SceneListBean> listScenes(String text, String text2, String text3, ArcPartInfo arcPartInfo, List<Integer> list, IndexInfo indexInfo, int value) throws BusinessException;

    List<GearInfo> listGears(String text, List<String> list, int value) throws BusinessException;

    List<TimeZoneEntity> listTimeZones() throws BusinessException;

    List<UniUserPushMessageInfo> listUserPushMessages(long longValue, int value, int value2) throws BusinessException;

    boolean setMessageRecordMode(String text, String text2, int value, int value2, int value3) throws BusinessException;

    boolean setPtzSpeed(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean setSubscribeChannels(String text, String text2, List<Long> list, int value) throws BusinessException;

    /**
     * Returns a concrete ArrayList<DDNSConfig>. setDdnsUpdate requires exactly that type for its
     * third parameter, so this result can be passed there directly, while a plain List would first
     * need copying into an ArrayList.
     */
    ArrayList<DDNSConfig> listDdnsConfigs(String userId) throws BusinessException;

    boolean resetDeviceAlarm(String text, String text2, String text3, int value, int value2) throws BusinessException;

    boolean setArcPartAlarm(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    boolean setNotificationSwitch(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    /**
     * One of the few signatures with descriptive parameter names. The names do not constrain
     * callers, and any String and int pair compiles.
     */
    List<AlarmBoxAreaStatus> listAlarmBoxAreaStatus(String deviceId, int requestId) throws BusinessException;

    ResultBean setFaceDetect(String text, int value, String text2, int value2, int value3) throws BusinessException;

    boolean setSceneEnable(String text, String text2, String text3, SceneBeanInfo sceneBeanInfo, String text4, int value, int value2) throws BusinessException;

    boolean setArcSimConfig(String text, String text2, String text3, ArcSIMNetWorkBean arcSIMNetWorkBean, int value) throws BusinessException;

    /**
     * Void with no throws clause. Callers receive neither a result nor a checked failure.
     */
    void clearCache(String userId);

    boolean setOnlineRecord(long longValue, int value) throws BusinessException;

    LinkWarnBean getLinkWarn(String text, String text2, String text3, int value) throws BusinessException;

    boolean setWarnMode(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setDeviceGroup(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * Takes the nested UploadInfo.UploadType type and returns an UploadInfo, so both come from the
     * same UploadInfo class.
     */
    UploadInfo getUploadInfo(UploadInfo.UploadType uploadType, int value, int value2) throws BusinessException;

    String generateToken(String text, String text2, String text3, String text4, int value) throws BusinessException;

    List<LinkageVeldeRixParamBean> listVeldeRixLinkage(String text, int value, List<String> list, int value2) throws BusinessException;

    boolean setAutoTimeSync(String text, String text2, String text3, String text4, String text5, String text6, int value) throws BusinessException;

    /**
     * Seven Strings interrupted by one int before two more Strings. Only a shift across the int is
     * caught by the compiler.
     */
    UniUserInfo registerUser(String text, String text2, String text3, String text4, String text5, String text6, int value, String text7, String text8) throws BusinessException;

    boolean setEnergySaveWorkMode(Device device, String text, int value) throws BusinessException;

    boolean setEventReportConfig(String text, DeviceEventReportConfig deviceEventReportConfig, String text2, int value) throws BusinessException;

    boolean setHumanDetect(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setLightMode(String text, String text2, String text3, int value, int value2) throws BusinessException;

    boolean setAlarmTimeSection(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setRoomList(String text, List<String> list, int value) throws BusinessException;

    boolean setFriendPermission(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setVoiceVolume(String text, int value, String text2, String text3, int value2, boolean flag) throws BusinessException;

    String getDeviceNameById(String text, String text2) throws BusinessException;

    boolean setDetectRegion(String text, String text2, String text3, DetectRegion detectRegion, int value) throws BusinessException;

    /**
     * The two long parameters are adjacent, so swapping longValue and longValue2 compiles.
     * queryAlarmMessages returns the same List<UniAlarmMessageInfo> from a longer parameter list
     * with its longs also side by side.
     */
    List<UniAlarmMessageInfo> listAlarmMessages(String text, String text2, String text3, String text4, long longValue, long longValue2, int value, int value2) throws BusinessException;

    boolean setPushEnable(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setWarnTimeSection(String text, String text2, String text3, String text4, int value, int value2, boolean flag, int value3) throws BusinessException;

    int addTempPasswords(String text, String text2, List<DoorAccessTempPwdBean> list, int value) throws BusinessException;

    List<LinkedChanelEntity> listLinkedChannels(String text, String text2, String text3, int value) throws BusinessException;

    boolean setChannelStorageMode(int value, List<String> list, int value2) throws BusinessException;

    OemDeviceMap getOemDeviceMap(int value) throws BusinessException;

    /**
     * The two lists have different element types, AuthorityStatusBean and AreaRoomBean, so passing
     * them in swapped order is a compile error.
     */
    boolean setDeviceAuthority(DeviceEntity deviceEntity, String text, String text2, String text3, List<AuthorityStatusBean> list, List<AreaRoomBean> list2, int value) throws BusinessException;

    boolean setVideoWatermark(String text, String text2, int value, String text3, int value2) throws BusinessException;

    int getVideoCount(String text, String text2, String text3, int value, int value2, int value3, int value4) throws BusinessException;

    String getShareUrl(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setAlarmTimeTable(String text, String text2, String text3, TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo, int value) throws BusinessException;

    InitSmdResponse initSmd(String text, String text2, String text3, int value) throws BusinessException;

    boolean setSmdEnable(String text, String text2, int value, int value2) throws BusinessException;

    String getSmdStatus(String text, String text2, int value) throws BusinessException;

    void resetPassword(String text, int value) throws BusinessException;

    boolean setLoginState(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setVeldeRixMode(String text, int value, String text2, String text3, VeldeRixModeInfo veldeRixModeInfo, int value2) throws BusinessException;

    boolean setPrivateNetwork(String text, String text2, String text3, int value) throws BusinessException;

    boolean updateUniAccount(UniAccountUniversalInfo uniAccountUniversalInfo, int value) throws BusinessException;

    boolean setAlarmSound(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    UniLoginInfo getLoginInfo(int value) throws BusinessException;

    boolean setTimeSlots(String text, List<Integer> list, int value) throws BusinessException;

    boolean setAudioMode(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setVideoTimeout(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setDownloadEnable(long longValue, int value) throws BusinessException;

    List<DeviceLogInfo> listDeviceLogs(int value, String text, int value2) throws BusinessException;

    /**
     * The third parameter must be an ArrayList, not any List. A List.of result or a LinkedList is
     * rejected at compile time.
     */
    boolean setDdnsUpdate(String text, DDNSConfig ddnsConfig, ArrayList<DDNSConfig> arrayList) throws BusinessException;

    AccountBindingEvent getAccountBindingEvent() throws BusinessException;

    /**
     * Both list parameters are declared as ArrayList<String>. A caller holding a different List
     * implementation must copy it into an ArrayList, and swapping the two compiles.
     */
    List<AccountState> listAccountStates(ArrayList<String> arrayList, ArrayList<String> arrayList2, String text, int value) throws BusinessException;

    ArrayList<DDNSConfig> listDdnsByAccount(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * setMessageRecord has a similar shape but an int first parameter. An int passed here widens
     * to long, so the same argument list compiles against either method.
     */
    boolean setMessageRead(long longValue, String deviceId, int messageType) throws BusinessException;

    /**
     * The two doubles are adjacent and interchangeable at compile time. Int arguments widen to
     * double, so passing 30 and 120 arrives as 30.0 and 120.0.
     */
    UniUserInfo getUserByLocation(int value, double doubleValue, double doubleValue2, boolean flag, int value2) throws BusinessException;

    boolean setPlayMode(String text, String text2, int value, int value2, int value3) throws BusinessException;

    boolean setAlarmReport(String text, String text2, String text3, String text4, boolean flag, String text5, int value) throws BusinessException;

    /**
     * Returns a primitive int count for a db Device. getVideoCountByChannel and getFaceCount
     * return int counts from String-based keys.
     */
    int getChannelCount(Device device, int value) throws BusinessException;

    AccountCancellationInfo getCancelAccountInfo(int value) throws BusinessException;

    boolean updateAccountBinding(UniAccountUniversalInfo uniAccountUniversalInfo, UniAccountUniversalInfo uniAccountUniversalInfo2, int value) throws BusinessException;

    DeviceSensitivityInfo getSensitivity(String text, String text2, String text3, int value) throws BusinessException;

    List<String> listDeviceSns(String text, String text2, String text3, String text4, int value) throws BusinessException;

    boolean setSmartPlan(String text, String text2, String text3, String text4, List<Integer> list, int value) throws BusinessException;

    boolean setVideoCoverMode(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setNtpServer(String text, String text2, String text3, int value, String text4, int value2) throws BusinessException;

    String generateShareCode(String text, String text2, String text3, String text4, List<ShareInfo> list, int value, boolean flag) throws BusinessException;

    List<UserSiteInfo> listUserSites(int value, String text) throws BusinessException;

    List<VeldeRixDurationBean> listVeldeRixDurations(String text, int value, String text2, List<String> list, int value2) throws BusinessException;

    boolean setCurrentSite(String text, int value) throws BusinessException;

    boolean setSmsLogin(String text, String text2, String text3, boolean flag, boolean flag2, String text4, int value) throws BusinessException;

    boolean setAlarmReceiver(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setMotionArea(String text, String text2, int value, String text3, int value2) throws BusinessException;

    ResponseMapInfo getResponseMap(String text, int value) throws BusinessException;

    boolean setCloudEnable(String text, int value) throws BusinessException;

    boolean setDeviceTags(String text, String text2, int value, List<String> list, int value2) throws BusinessException;

    boolean setWarnTimeSlot(String text, String text2, String text3, TimeSectionWithoutChannelIdInfo timeSectionWithoutChannelIdInfo, int value) throws BusinessException;

    boolean setDeviceDefence(DeviceEntity deviceEntity, int value) throws BusinessException;

    boolean setDeviceGroupUsers(DeviceEntity deviceEntity, String text, List<String> list, String text2, int value) throws BusinessException;

    boolean setDeviceOnline(String text, int value) throws BusinessException;

    List<VTHDefenceStatusInfo> listVthDefenceStatus(List<DeviceEntity> list, int value) throws BusinessException;

    boolean setAlarmStatus(String devName, String devPassword, String deviceId, boolean alarmEnable, boolean profileEnable, String currentProfile, int timeout) throws BusinessException;

    DeviceStatusInfo getDeviceStatus(String text) throws BusinessException;

    boolean setAccessPermission(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setPushToken(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * ArrayList<Boolean> holds boxed values that may be null. The last parameter,
     * awakeEventTimestamp, is an int, so a long value needs an explicit cast that keeps only the
     * low 32 bits. For example, (int) 4294967297L becomes 1.
     */
    List<DHDeviceLite> listLiteDevices(ArrayList<Boolean> arrayList, long longValue, int value, String userId, String prependMsg, int awakeEventTimestamp) throws BusinessException;

    List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity deviceEntity, String text, long longValue, int value) throws BusinessException;

    boolean setVideoQualityMode(String text, String text2, int value, boolean flag, boolean flag2, int value2) throws BusinessException;

    String getDeviceUrl(String text, int value, String text2, int value2) throws BusinessException;

    /**
     * Takes a list of the nested setDeviceWakeupParam.RequestData.PeriodicWakeupElement type, the
     * same element type setWakeupParams accepts.
     */
    boolean setWakeupSchedule(String text, String text2, boolean flag, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> list, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setDeviceDelay(String text, String text2, int value, int value2, int value3) throws BusinessException;

    List<TerminalWithValidation> listValidatedTerminals() throws BusinessException;

    DeviceUnbindAuthCode getUnbindAuthCode(String text) throws BusinessException;

    boolean uploadLocalToCloud(LocalDeviceToCloudEntity localDeviceToCloudEntity, int value) throws BusinessException;

    boolean setSecurityQuestion(String text, String text2, String text3, int value) throws BusinessException;

    DeviceAddInfo getDeviceAddInfo(String text, int value) throws BusinessException;

    boolean setDeviceTimeout(String text, String text2, String text3, int value, String text4, int value2) throws BusinessException;

    /**
     * Returns a primitive int, so no null result is possible. Both parameters are named, but the
     * int named channel will accept any int.
     */
    int getPtzPresetCount(String deviceId, int channel) throws BusinessException;

    void notifyDeviceChange(DeviceEntity deviceEntity, String text, int value, String text2, String text3, int value2) throws BusinessException;

    boolean setDeviceAccess(String text, String text2, String text3, int value) throws BusinessException;

    boolean setCameraLight(String text, String text2, String text3, int value, int value2) throws BusinessException;

    boolean setAlarmPlan(String text, String text2, String text3, int value) throws BusinessException;

    List<RecordInfo> queryRecordsPaged(RecReqParams recReqParams, int value, int value2) throws BusinessException;

    String getDeviceTypeName(int value) throws BusinessException;

    String getServiceCode(String text, String text2, int value) throws BusinessException;

    boolean setCloudPush(String text, String text2, boolean flag, int value) throws BusinessException;

    UniUserPushMessageInfo getUserPushMessage(long longValue, int value) throws BusinessException;

    List<Integer> listAlarmChannels(String text, int value, int value2) throws BusinessException;

    BreakMsgBean getBreakMsg(String text, int value) throws BusinessException;

    boolean setDeviceChannelsMode(String text, String text2, int value, int value2, int value3, int value4) throws BusinessException;

    /**
     * List<Double> does not accept int values. list.add(1) fails to compile and must be
     * list.add(1.0), because Java will not box an int into a Double. The three booleans are split
     * by the list, so only adjacent flag2 and flag3 can be swapped unnoticed.
     */
    boolean setBellSchedule(String text, String text2, String text3, String text4, String text5, boolean flag, List<Double> list, boolean flag2, boolean flag3, int value) throws BusinessException;

    boolean setSmsNotify(String text, String text2, String text3, int value) throws BusinessException;

    boolean updateAccountInfo(UniAccountUniversalInfo uniAccountUniversalInfo, int value) throws BusinessException;

    boolean setArcInputConfig(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, ArcExternalInputBean arcExternalInputBean, int value) throws BusinessException;

    boolean saveDoorBellRefs(List<DoorBellRefInfo> list, int value) throws BusinessException;

    ResponseMapInfo getResponseMapByType(String text, int value) throws BusinessException;

    boolean setArcUserInfo(String text, String text2, String text3, String text4, ArcUserBean arcUserBean, int value) throws BusinessException;

    boolean setVideoMask(String text, String text2, int channel, int maskType, int requestId) throws BusinessException;

    /**
     * Accepts the List<DHDeviceLite> that listLiteDevices returns, so that result can be fed in
     * directly.
     */
    DeviceAndChannelEntityList listDeviceChannelsByLite(List<DHDeviceLite> list, int value) throws BusinessException;

    String getDeviceModel(String text, String text2, String text3, int value) throws BusinessException;

    UniImageValidCodeInfo getImageValidCode(int value, int value2, int value3) throws BusinessException;

    TimeSectionWithoutChannelIdInfo getTimeSectionByChannels(String text, String text2, List<String> list, int value) throws BusinessException;

    boolean setAutoReboot(String text, String text2, int enable) throws BusinessException;

    boolean setArcExternalTrigger(String text, String text2, String text3, String text4, ArcExternalInputBean arcExternalInputBean, String text5, boolean flag, int value) throws BusinessException;

    SingleChannelStorage getChannelStorage(String text, int value) throws BusinessException;

    /**
     * The final int is named token, a name used here as it stands. The five Strings before it can
     * be reordered without a compile error.
     */
    QueryThirdAccountInfoResponse queryThirdAccount(String phone, String mobile, String email, String extra1, String extra2, int token) throws BusinessException;

    ArcCardBean getArcCard(String text, String text2, int value) throws BusinessException;

    /**
     * Nine Strings in a row before one int. Any reordering among them compiles, so call sites must
     * match positions exactly.
     */
    int getCountByStatus(String text, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, int value) throws BusinessException;

    boolean checkPhoneBound(String text, String text2, String text3) throws BusinessException;

    DeviceEventReportConfig getEventReportConfig(String text, String text2, String text3, int value) throws BusinessException;

    ResultBean setPtzPreset(String text, int value, int value2, String text2, String text3, int value3) throws BusinessException;

    List<RelateDeviceInfo> listRelateDevices(int value, int value2, int value3) throws BusinessException;

    boolean setDeviceNetworkConfig(String text, String text2, String text3, String text4, String text5, String text6, String text7, int value) throws BusinessException;

    boolean setNvrInfo(String text, String text2, String text3, DeviceNvrInfoCommon deviceNvrInfoCommon, int value) throws BusinessException;

    boolean setLightTimeRange(String text, LightTimeSectionInfo lightTimeSectionInfo, int value) throws BusinessException;

    boolean setCruiseEnable(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    ArcSetModeBean setArcMode(String text, String text2, String text3, String text4, String text5, String text6, List<Integer> list, int value) throws BusinessException;

    boolean setArcPartMode(String text, String text2, String text3, String text4, int value, ArcPartInfo arcPartInfo, int value2) throws BusinessException;

    boolean setChannelList(String text, List<Integer> list) throws BusinessException;

    boolean setArcWiredNetwork(String text, String text2, String text3, ArcWiredNetWorkBean arcWiredNetWorkBean, int value) throws BusinessException;

    boolean setAlarmLock(String text, String text2, boolean flag, int value) throws BusinessException;

    void updateLocalCache(String text, String text2);

    boolean setMotionNotify(String text, String text2, int value, boolean flag, int value2) throws BusinessException;

    boolean setUpnpList(String text, String text2, String text3, boolean flag, List<UPnPConfig> list, int value) throws BusinessException;

    boolean setTalkEnable(String text, boolean flag, int value) throws BusinessException;

    boolean setWifiSecurity(String text, String text2, String text3, String text4, String text5, int value, int value2) throws BusinessException;

    boolean setHeartbeatInterval(String text, String text2, int value, int value2) throws BusinessException;

    ArcSIMNetWorkBean getSimNetwork(String text, String text2, String text3, int value) throws BusinessException;

    List<HelperSearchResultWrap> searchHelperResults(String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceRegion(String text, String text2, String text3, String text4, String text5, String text6, int value) throws BusinessException;

    /**
     * Same parameter types (String, int) and return type as getDeviceAddInfo.
     * getDeviceAddInfoByName adds a leading String, and addDeviceByCode returns the same
     * DeviceAddInfo from six parameters.
     */
    DeviceAddInfo getDeviceAddInfoByCode(String deviceCode, int requestId) throws BusinessException;

    boolean setDeviceMaintenance(String text, String text2, int value) throws BusinessException;

    boolean setSolarWorkMode(String text, String text2, SolarWorkMode solarWorkMode, int value) throws BusinessException;

    boolean setTimeZoneDst(String text, String text2, int value) throws BusinessException;

    List<UniAlarmMessageInfo> queryAlarmMessages(String text, String text2, int value, String text3, String text4, long longValue, long longValue2, int value2, int value3, String text5, String text6) throws BusinessException;

    boolean setDeviceCallMode(DeviceEntity deviceEntity, int value, int value2) throws BusinessException;

    boolean setLockMode(String text, int value, String text2, String text3, String text4, int value2) throws BusinessException;

    MotionRegionInfo getMotionRegion(String deviceId, String text, String text2, int value) throws BusinessException;

    VeldeRixPresetModeBean getVeldeRixPreset(String deviceId, int value, int value2) throws BusinessException;

    boolean setChannelAlarmList(String text, String text2, int value, List<Integer> list, int value2) throws BusinessException;

    void syncDeviceState(String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceWarning(String text, int value, int value2, int value3) throws BusinessException;

    DeviceAddInfo getDeviceAddInfoByName(String userId, String deviceName, int requestId) throws BusinessException;

    boolean setCloudUpgrade(String text, String text2, String text3, int value, int value2) throws BusinessException;

    List<DeviceUnbindInfo> listUnbindDevices() throws BusinessException;

    /**
     * Ten parameters mixing ints, Strings and a List<CruisePresetListElement>. Adjacent same-typed
     * pairs, such as value and value2 or text2 and text3, can be swapped without a compile error.
     */
    ResultBean setCruisePresets(String text, int value, int value2, String text2, String text3, List<CruisePresetListElement> list, int value3, String text4, String text5, int value4) throws BusinessException;

    ArcSetModeBean setArcModeWithCode(String text, String text2, String text3, String text4, String text5, String text6, List<Integer> list, int value) throws BusinessException;

    /**
     * The two longs are adjacent, so swapping longValue and longValue2 compiles. An int passed in
     * either slot widens to long. syncTimeRange also takes two adjacent longs.
     */
    boolean setTimeRangeShare(String text, long longValue, long longValue2, String text2, String text3, int value) throws BusinessException;

    void syncTimeRange(String text, String text2, String text3, long longValue, long longValue2, int value) throws BusinessException;

    boolean setDeviceAlarmBind(Device deviceEntity, String text, int value) throws BusinessException;

    boolean setUserDefence(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    CruiseInfo getCruiseInfo(String deviceId, int value, int value2, int value3) throws BusinessException;

    ResultBean setCruiseChannels(String deviceId, int value, List<Integer> list, int value2) throws BusinessException;

    DeviceAlarmThreshold getAlarmThreshold(String deviceId, String text, int value) throws BusinessException;

    /**
     * Returns the SolarWorkMode type that setSolarWorkMode accepts. getSolarWorkModeByName returns
     * the same type from a String key instead of a db Device.
     */
    SolarWorkMode getSolarWorkMode(Device deviceEntity, int value) throws BusinessException;

    List<ServerInfo> listServers(int requestId) throws BusinessException;

    UniUserInfo.UserIcon getUserIcon(String userId, int requestId) throws BusinessException;

    boolean setDefenceAuth(String text, String text2, int value) throws BusinessException;

    SolarWorkMode getSolarWorkModeByName(String name, int requestId) throws BusinessException;

    List<MaintainServiceInfo> listMaintainServices(int requestId) throws BusinessException;

    List<GearInfo> listGearsByChannel(String text, String text2, List<String> list, int value) throws BusinessException;

    boolean setRebootEnable(String deviceId, int requestId) throws BusinessException;

    /**
     * Four parameters, three of them int. A call that mixes up zoom and requestId still compiles.
     */
    ResultBean setPtzZoom(String text, int value, int zoom, int requestId) throws BusinessException;

    boolean setVideoSpeed(String text, String text2, String text3, String text4, int value, int value2, int value3) throws BusinessException;

    boolean setVideoFrame(String userId, String deviceId, int channelId, int frameId) throws BusinessException;

    List<VtoDeviceEntity> listVtoDevices(String userId, int requestId) throws BusinessException;

    /**
     * The parameter named value is a String here, not an int, while index and requestId are ints.
     * A misplaced int is rejected, but a misplaced String is not.
     */
    boolean setVtoCallRing(String userId, String deviceId, int channelId, int index, String value, int requestId) throws BusinessException;

    void syncVtoState(String userId, String deviceId, String key) throws BusinessException;

    /**
     * Takes the nested UniAccountUniversalInfo.ThirdAccountType type, so the first argument must
     * come from that class and not from a plain String or int.
     */
    UniLoginInfo loginThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String token, int requestId) throws BusinessException;

    boolean setUniAccountStatus(UniAccountUniversalInfo info, int requestId) throws BusinessException;

    boolean setUserSignature(String userId, String deviceId, String tag, String content, String region, int requestId) throws BusinessException;

    boolean setArcTimeDefence(String text, String text2, String text3, ArcTimeDefenceBean arcTimeDefenceBean, int value) throws BusinessException;

    UpgradeStatusInfo getUpgradeStatusByModel(String deviceId, String model, int requestId) throws BusinessException;

    boolean setAlarmLanguage(String text, String text2, String text3, int value, int value2) throws BusinessException;

    List<ArcWifiNetWorkBean> listWifiNetworks(String userId, String deviceId, String channelId, int requestId) throws BusinessException;

    List<DoorInfo> listDoors(String userId, int requestId) throws BusinessException;

    AlarmBoxFaultBean getAlarmBoxFault(String userId, int requestId) throws BusinessException;

    boolean setAlarmPush(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * The Integer is boxed and may be null, as in listAlarmParts, which shares the same five
     * parameter types.
     */
    ArcParWithCardInfo getPartWithCard(String text, String text2, String text3, Integer num, int value) throws BusinessException;

    boolean setArcPartConfig(String text, String text2, String text3, String text4, int value, boolean flag, int value2, ArcPartInfo arcPartInfo, int value3) throws BusinessException;

    boolean setArcLocalSwitch(String text, String text2, String text3, String text4, int value, int value2, int value3) throws BusinessException;

    UpgradeInfo getUpgradeInfo(String deviceId, int requestId) throws BusinessException;

    List<UniSystemMessageInfo> listSystemMessages(long udId, int requestId, int value) throws BusinessException;

    boolean setSecurityStatus(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    boolean setSnapshotMode(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setCardGroup(String text, String text2, String text3, String text4, List<String> list, int value) throws BusinessException;

    boolean setRingMode(String text, String text2, int value, String text3, int value2, int value3) throws BusinessException;

    boolean setRecordStream(String deviceId, String sn, int channel, String recordStream, int timeout) throws BusinessException;

    boolean setDoorBellTone(String deviceCode, String userName, String password, String sn, String token, int timeout) throws BusinessException;

    boolean setDeviceUnbind(String deviceId, int requestId) throws BusinessException;

    SolarIPCStorage getSolarStorageByName(Device deviceEntity, String name, int requestId) throws BusinessException;

    int getStorageCount(String userId, String deviceId, String channelId, int requestId) throws BusinessException;

    ResultBean setPtzFocus(String text, int value, int focus, String mode, String param, int requestId) throws BusinessException;

    ArrayList<AreaRoomBean> listAreaRooms(String userId, String deviceId, String text, int value) throws BusinessException;

    GetVideoMessageInfoWrap getVideoMessageWrap(DeviceEntity deviceEntity, int value, String userId, String deviceId, int value2) throws BusinessException;

    List<UserSiteInfo> listSitesByType(int type, String userId) throws BusinessException;

    boolean setDeviceOwnerAuth(DeviceEntity deviceEntity, String userId, String deviceId, String token, int requestId) throws BusinessException;

    List<String> listChannelNames(String deviceId, int requestId) throws BusinessException;

    /**
     * Takes the nested Device.RelateType type, which ties this call to the db Device class. The
     * two trailing ints can be swapped unnoticed.
     */
    boolean setRelateType(Device.RelateType relateType, String text, String text2, int value, int value2) throws BusinessException;

    SoundCameraStatusInfo getSoundCameraStatusByChannel(String text, String text2, int value) throws BusinessException;

    CompanyInfo getCompanyInfo(String text, int value) throws BusinessException;

    boolean setCardUserInfo(String text, String text2, String text3, ArcCardBean.UserInfo userInfo, int value) throws BusinessException;

    List<ArcSIAProtocolBean> listSiaProtocolsByType(String userId, int type, int requestId) throws BusinessException;

    boolean setLocalRecord(String text, String text2, String text3, int value, int value2) throws BusinessException;

    boolean setNetworkRoute(String text, int value, int value2) throws BusinessException;

    List<RecordInfo> queryRecordsByDate(RecReqParams recReqParams, int value, int value2) throws BusinessException;

    boolean setArcUserRole(String text, String text2, String text3, ArcUserBean arcUserBean, int value) throws BusinessException;

    boolean setDeviceAlarmConfig(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    List<ArcCardBean> listArcCards(String text, String text2, String text3, int value) throws BusinessException;

    int getVideoCountByChannel(String text, int value, int value2) throws BusinessException;

    int getFaceCount(String text, int value) throws BusinessException;

    SummerTimeInfo getSummerTime(String text, String text2, int value) throws BusinessException;

    VeldeRixModeInfo getVeldeRixMode(String text, int value, String text2, int value2) throws BusinessException;

    /**
     * The parameter named send is an int, and gears is a List<String>. listWhiteLightDurations
     * returns a different element type from another mix of String, int and list parameters.
     */
    List<WhiteLightModeElementBean> listWhiteLightModes(String deviceId, String gearId, List<String> gears, int send) throws BusinessException;

    boolean setLightOn(String deviceId, int channel) throws BusinessException;

    SolarIpcElectricity getSolarElectricity(Device deviceEntity, int value) throws BusinessException;

    List<ArcPartInfo> listPartsByArea(String text, String text2, String text3, int value) throws BusinessException;

    TimeSectionWithoutChannelIdInfo getTimeSectionByPart(String userId, String deviceId, List<String> partList, int requestId) throws BusinessException;

    List<UniChannelLatestMessageInfo> listChannelMessages(List<UniChannelLatestMessageParams> list, String text, int value) throws BusinessException;

    boolean setAudioEnable(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    /**
     * The List parameter is a raw type, so the compiler accepts a list with any element type and
     * gives no element check at the call.
     */
    boolean setDeviceEvents(String text, String text2, String text3, String text4, List list, int value, String text5, int value2) throws BusinessException;

    List<RecordInfo> queryRecordsByChannel(RecReqParams recReqParams, int type, String channelId, int pageCount, int pageSize) throws BusinessException;

    boolean setVoiceMode(String userId, String deviceId, int channelId, boolean enable, int requestId) throws BusinessException;

    int getDeviceCountByRegion(String text, String text2, String text3, int value) throws BusinessException;

    FaceDBCloudInfo getFaceDbCloud(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * Takes a single AppUpgradeParams bean and no trailing int, unlike getAppUpgradeInfo, which
     * returns the separate AppUpgradeInfo type from (String, String, int).
     */
    AppUpgradeInfoV2 checkAppUpgrade(AppUpgradeParams appUpgradeParams) throws BusinessException;

    DeviceAddInfo addDeviceByCode(String userId, String deviceId, String deviceName, String deviceCode, String deviceSn, int requestId) throws BusinessException;

    boolean setChannelName(String userId, String deviceId, int channelId) throws BusinessException;

    boolean setSceneAction(String text, String text2, String text3, SceneBeanInfo sceneBeanInfo, int value) throws BusinessException;

    boolean setDeviceCertificate(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setChannelPlan(String text, String text2, int value, List<Integer> list, String text3, int value2, int value3) throws BusinessException;

    void resetDeviceCache(DeviceEntity deviceEntity, String text, int value, int value2, int value3) throws BusinessException;

    boolean setCloudRecordEnable(String text, String text2, String text3, String text4, int value) throws BusinessException;

    FillLightLightConfigModel getFillLightConfig(String text, String text2, int value) throws BusinessException;

    SceneBeanInfo getSceneInfo(String text, String text2, String text3, String text4, int value) throws BusinessException;

    /**
     * Takes a List<DeviceEntity> and returns a String. Its two trailing ints can be swapped
     * unnoticed.
     */
    String createDeviceGroup(List<DeviceEntity> list, String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    ResultBean setPtzPosition(String deviceId, int group, int value, String text, String text2, int value2) throws BusinessException;

    ArcGetAccessoryStatus getAccessoryStatus(String text, String text2, String text3, String text4, int value) throws BusinessException;

    List<GreyReleaseBean> listGreyReleases(String text, String text2, List<String> list, int value) throws BusinessException;

    boolean setCloudEncrypt(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    UpgradeStatusInfo getUpgradeStatusByName(String text, String text2, int value) throws BusinessException;

    boolean setPartShare(String text, String text2, String text3, List<AreaRoomBean> list, AlarmPartEntity alarmPartEntity, int value) throws BusinessException;

    TimeSectionWithoutChannelIdInfo getTimeSection(String channelId, String userId, int requestId) throws BusinessException;

    List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> list, int value) throws BusinessException;

    SystemCheckInfo getSystemCheck(String text, String text2, String text3, int value) throws BusinessException;

    boolean setCloudAuto(String text, String text2, boolean flag, int value) throws BusinessException;

    boolean setLightTimeWindow(String deviceId, LightTimeSectionInfo lightTimeSectionInfo, int value) throws BusinessException;

    boolean setUploadEnable(String userId, String deviceId, String channelId, int requestId) throws BusinessException;

    boolean setArcPartDelay(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    RingstoneConfig getRingtoneConfig(String userId, String deviceId, String channelId, int requestId) throws BusinessException;

    boolean setRingtoneEnable(String userId, String deviceId, String channelId, String ringtoneId, boolean enable, int requestId) throws BusinessException;

    boolean setCruiseSpeed(String text, String text2, int value, int value2) throws BusinessException;

    List<WhiteLightDurationElementBean> listWhiteLightDurations(String gearId, int type, String standard, List<String> deviceIds, int requestId) throws BusinessException;

    UpgradeInfo getUpgradeInfoByType(String deviceId, int type) throws BusinessException;

    boolean setNvrConfig(String text, String text2, String text3, String text4, DeviceNvrInfoCommon deviceNvrInfoCommon, int value) throws BusinessException;

    boolean setChannelAudio(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    DeviceShareInfo getDeviceShareInfo(String userId, String deviceId, int requestId) throws BusinessException;

    String createShareLink(String userId, String deviceId, String expireTime, String shareType, List<ShareInfo> shareList, int requestId) throws BusinessException;

    boolean setBindChannels(DeviceEntity deviceEntity, String text, String text2, String text3, List<String> list, List<Integer> list2, int value) throws BusinessException;

    /**
     * Returns AccountCancellationInfo, the same type getCancelAccountInfo returns from a single
     * int.
     */
    AccountCancellationInfo cancelAccount(UniAccountUniversalInfo info, int requestId) throws BusinessException;

    boolean setMessageRecord(int type, String deviceId, int messageType) throws BusinessException;

    boolean uploadRing(String userId, String deviceId, UploadRingRequest uploadRingRequest, int requestId) throws BusinessException;

    boolean updateAccountPassword(UniAccountUniversalInfo uniAccountUniversalInfo, String text, int value) throws BusinessException;

    /**
     * The Boolean parameter named auto is boxed, so null can be passed. An implementation that
     * unboxes it would then throw NullPointerException.
     */
    CollectionResultBean collectPresetResult(String imei, String deviceId, String channelId, int type, Boolean auto, int requestId) throws BusinessException;

    boolean setVideoEncoding(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    boolean setHeartbeat(String deviceId, int value) throws BusinessException;

    String getOtaUrl(String deviceId, String text, int value) throws BusinessException;

    boolean setNvrRecording(String text, String text2, String text3, DeviceNvrInfoCommon deviceNvrInfoCommon, int value) throws BusinessException;

    List<ArcUserBean> listArcUsers(DeviceEntity deviceEntity, int requestId) throws BusinessException;

    boolean setMessageFilter(String text, String text2, String text3, String text4, String text5, String text6, int value) throws BusinessException;

    ResultBean setChannelPresets(String deviceId, List<Integer> list, int value) throws BusinessException;

    /**
     * android.util.SparseBooleanArray maps int keys to booleans, and its get(int) returns false
     * for a missing key. So an implementation reading it that way cannot tell an absent channel
     * from one set to false.
     */
    boolean setSparseChannelState(String deviceId, int value, SparseBooleanArray sparseBooleanArray, int channels) throws BusinessException;

    boolean setLinkageState(String deviceId, int value, int enable) throws BusinessException;

    boolean setFaceConfig(String text, String text2, int value, String text3, int value2) throws BusinessException;

    boolean setRoomConfig(String text, String text2, String text3, String text4, String text5, String text6, int value) throws BusinessException;

    boolean setAccountTags(String userId, String deviceId, List<String> list) throws BusinessException;

    boolean setPartAuthorize(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    String getDeviceIdByCode(String deviceCode, int requestId) throws BusinessException;

    DeviceNetworkInfo getDeviceNetwork(String text, boolean flag, int value) throws BusinessException;

    boolean setNetworkMode(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    /**
     * Returns a concrete HashMap keyed by String. Lookups for keys not in the map yield null, and
     * callers may depend on HashMap-specific methods.
     */
    HashMap<String, UniPushCenterMessageInfo> getPushCenterMessages(List<String> list, int value) throws BusinessException;

    boolean setVeldeRixLinkage(String text, int value, List<LinkageVeldeRixParamBean> list, int value2) throws BusinessException;

    ArcManuTestBean getManuTest(String text, String text2, String text3, int value, int value2, int value3) throws BusinessException;

    List<RecordInfo> queryRecordsFiltered(RecReqParams recReqParams, String text, int value, String text2, int value2, int value3) throws BusinessException;

    boolean submitConfig(String text, String text2, String text3, String text4, int value) throws BusinessException;

    UPnPResult queryUpnpResult(String text, String text2, String text3, int value) throws BusinessException;

    ArrayList<DoorAccessCardRecordMessage> listDoorAccessCardRecords(String text, String text2, String text3, String text4, long longValue, int value) throws BusinessException;

    /**
     * Two longs separated by four Strings. An int passed in either long slot widens, and the
     * Strings between them can be reordered without a compile error.
     */
    boolean setTimedAction(String text, String text2, long longValue, String text3, String text4, String text5, String text6, long longValue2, boolean flag, String text7, int value) throws BusinessException;

    boolean setChannelValue(String text, String text2, int value, String text3, int value2) throws BusinessException;

    PIRAreaInfo getPirArea(String text, int value) throws BusinessException;

    List<ShowEngineerRankBean> listEngineerRanks(String text, int value) throws BusinessException;

    List<Integer> listIndexes(String text, int value) throws BusinessException;

    boolean setChannelSwitch(String text, String text2, int value, boolean flag, int value2) throws BusinessException;

    String resolveAccountInfo(UniAccountUniversalInfo uniAccountUniversalInfo) throws BusinessException;

    boolean updateArcTimeDefence(String text, String text2, String text3, ArcTimeDefenceBean arcTimeDefenceBean, int value) throws BusinessException;

    List<UniLinkageMessageInfo> listLinkageMessages(String text, String text2, long longValue, int value) throws BusinessException;

    boolean verifyInfo(String text, String text2, String text3) throws BusinessException;

    boolean setChannelOption(String text, String text2, int value, boolean flag, int value2) throws BusinessException;

    boolean setConfigLevel(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setDeviceOption(String text, int value, int value2) throws BusinessException;

    UserCompanyInfo getUserCompanyInfo(String text) throws BusinessException;

    boolean setConfigRange(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean checkInfo(String text, String text2, String text3) throws BusinessException;

    String queryText(String text, int value) throws BusinessException;

    boolean updateDeviceFields(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    String composeText(String text, String text2, String text3) throws BusinessException;

    boolean markMessages(String text, String text2, List<Long> list, int value, String text3) throws BusinessException;

    boolean setAccountFlag(boolean flag, String text, int value) throws BusinessException;

    String queryDeviceText(String text, String text2, int value) throws BusinessException;

    boolean setChannelState(String text, int value, int value2) throws BusinessException;

    boolean applyDeviceSetting(String text, int value) throws BusinessException;

    /**
     * Eleven Strings followed by one int. Every reordering of the Strings compiles, so a call site
     * must follow the declared positions exactly.
     */
    DeviceBindResult bindDevice(String text, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, int value) throws BusinessException;

    boolean setChannelConfig(String text, String text2, String text3, int value) throws BusinessException;

    DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean doorAccessTempPasswordBean, int value) throws BusinessException;

    boolean setUserConfig(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * Takes one QueryRecordTypeParam bean and no trailing int, and returns a list of
     * QueryRecordTypeResp.
     */
    List<QueryRecordTypeResp> queryRecordTypes(QueryRecordTypeParam queryRecordTypeParam) throws BusinessException;

    String getDeviceText(String text, int value) throws BusinessException;

    Boolean checkDeviceList(List<String> list, String text) throws BusinessException;

    boolean setChannelText(String text, String text2, int value, String text3, int value2) throws BusinessException;

    /**
     * setDeviceFields, updateDeviceFields, setDeviceProperties, updateDeviceProperties,
     * updateContact, setQualityChannel and setSensorSensitivity all share the shape (five Strings,
     * int) returning boolean. Calls to them differ only by name.
     */
    boolean setDeviceFields(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setDeviceEntry(String text, String text2, String text3, String text4, int value) throws BusinessException;

    ArcPartUpgrade getPartUpgrade(String text, String text2, int value) throws BusinessException;

    boolean setDeviceFlag(String text, String text2, String text3, boolean flag, int value) throws BusinessException;

    DoorAccessTempPwdList listTempPasswords(String text, String text2, int value) throws BusinessException;

    boolean confirmInfo(String text, String text2, String text3) throws BusinessException;

    boolean setCmsInfo(String text, String text2, String text3, CMSInfo cmsInfo, int value) throws BusinessException;

    boolean setDeviceValues(DeviceEntity deviceEntity, int value, int value2, int value3) throws BusinessException;

    UniPushConfigInfo getPushConfig(String text, String text2, int value) throws BusinessException;

    /**
     * Fifteen parameters mixing Strings, three adjacent doubles, a long, ints and booleans. An int
     * literal widens into any double or long slot, so 1 given for doubleValue2 arrives as 1.0.
     * Swaps among the three doubles compile.
     */
    boolean setDeviceDetails(DeviceEntity deviceEntity, String text, String text2, double doubleValue, double doubleValue2, double doubleValue3, long longValue, String text3, String text4, int value, String text5, boolean flag, int value2, boolean flag2, int value3) throws BusinessException;

    /**
     * The Map values are List<String>, and the separate List<String> parameter has the same
     * element type. Only the map-versus-list difference stops these two arguments from being
     * swapped.
     */
    AbilityStatusInfo getAbilityStatus(String text, List<String> list, Map<String, List<String>> map, int value) throws BusinessException;

    boolean setConfigWithFlag(String text, String text2, String text3, String text4, int value, boolean flag, String text5, int value2, int value3) throws BusinessException;

    boolean updateArcPart(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    boolean setDeviceProperties(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    List<RingsInfo> listRings(String text, int value) throws BusinessException;

    boolean[] queryRecordEventFlags(String text, String text2, int value, int value2, RecordInfo.RecordEventType recordEventType, int value3) throws BusinessException;

    boolean updateDeviceProperties(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setFlag(String text, String text2, boolean flag) throws BusinessException;

    UniSystemMessageInfo getSystemMessage(long longValue, int value) throws BusinessException;

    boolean setDeviceMode(String text, int value) throws BusinessException;

    WifiConfig getWifiConfig(String text, int value) throws BusinessException;

    boolean updateSmartDevice(UpdateSmartDevReq updateSmartDevReq, int requestId) throws BusinessException;

    boolean setPrivacy(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    List<DoorBellRefInfo> listDoorBellRefs(String userId, String deviceId, int requestId) throws BusinessException;

    boolean setSensorSensitivity(String text, String text2, String text3, String text4, String text5, int value) throws BusinessException;

    boolean setArcPartMute(String text, String text2, String text3, String text4, ArcPartInfo arcPartInfo, int value) throws BusinessException;

    boolean setCameraNightMode(String text, String text2, String text3, String text4, boolean flag, int value) throws BusinessException;

    List<AscDoorChannel> listDoorChannels(DeviceEntity deviceEntity, int value) throws BusinessException;

    boolean remoteOpenDoor(DeviceEntity deviceEntity, int doorIndex, int timeoutInSeconds) throws BusinessException;

    /**
     * Returns a concrete LinkedList rather than a List, so callers may use its deque methods. The
     * only argument is the int named requestId.
     */
    LinkedList<BlueCardInfo> listBlueCards(int requestId) throws BusinessException;

    int getAlarmCount(String text, String text2, String text3, int value) throws BusinessException;

    int getVideoTaskCount(String text, String text2, String text3, int value) throws BusinessException;

    boolean setAccessPolicy(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setVideoFlip(String text, String text2, int value) throws BusinessException;

    List<CruiseInfo> listCruises(String text, int value, int value2) throws BusinessException;

    /**
     * Matches setSmsMode except for that method's int after text3. The two List<String> arguments
     * are again adjacent and interchangeable at compile time.
     */
    boolean setSmsTemplate(String text, String text2, String text3, String text4, List<String> list, List<String> list2, SMSMode smsMode, int value, boolean flag, int value2, boolean flag2, int value3) throws BusinessException;

    AppUpgradeInfo getAppUpgradeInfo(String text, String text2, int value) throws BusinessException;

    /**
     * Takes nine Strings in a row, then two maps with different key and value types, then mixed
     * trailing parameters. The maps cannot be swapped, but any two of the leading Strings can.
     */
    boolean createFaceDb(String userId, String deviceId, String type, String language, String name, String alias, String dept, String role, String gender, Map<String, List<Integer>> faces, Map<Integer, List<FaceDBInfo>> map, int value, String sip, String expireTime, int requestId) throws BusinessException;

    List<DeviceAppLogInfo> listAppLogs(String text, int value) throws BusinessException;

    /**
     * Shares the PeriodicWakeupElement list type with setWakeupSchedule but identifies the target
     * with a db Device rather than a String.
     */
    boolean setWakeupParams(Device deviceEntity, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> list, String text, String text2, String text3, int value) throws BusinessException;

    boolean setDeviceNat(String text, String text2, int value, int value2) throws BusinessException;

    boolean setDeviceMirror(String text, String text2, String text3, String text4, int value, int value2) throws BusinessException;

    boolean setChannelLock(String text, String text2, String text3, int value) throws BusinessException;

    /**
     * Same (String, int) to boolean shape as setCloudEnable, setDeviceOnline, setDeviceMode and
     * applyDeviceSetting, so choosing among them depends on the name alone.
     */
    boolean setDevicePowerSave(String text, int value) throws BusinessException;

    /**
     * Number of access control groups (door locks) of a cloud door device, as text.
     */
    String getAccessControlGroups(String ip, String userName, String password, int timeOut) throws BusinessException;

    /**
     * Opens door lock type (channel) of a cloud door device.
     */
    boolean openDoor(String ip, String userName, String password, int type, String targetId, int timeOut) throws BusinessException;

    /**
     * Opens door doorIndex of channel channel of a VTO device (deviceId). No door service answers
     * here, so the door stays shut: false.
     */
    default boolean openDoor(String devName, int channel, String devPassword, int doorIndex, String deviceId, int timeOut) throws BusinessException {
        return false;
    }

    /**
     * Names external output channel of hub part sn (UpdateSmartDev with one externalOutput).
     */
    boolean setPtzAuto(String deviceId, String sn, int channel, String name, int timeOut) throws BusinessException;

    /**
     * Sets the disable state of external output channel of hub part sn, as setDeviceDelay does for
     * an input (UpdateSmartDev with one externalOutput carrying the state).
     */
    default boolean setOutputDisableState(String deviceId, String sn, int channel, int disableState, int timeOut) throws BusinessException {
        com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev request = new com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev();
        request.data.deviceId = deviceId;
        request.data.sn = sn;
        com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.RequestData.ExternalOutputElement output = new com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.RequestData.ExternalOutputElement();
        output.channel = channel;
        output.state = disableState;
        request.data.externalOutput.add(output);
        com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.Response response = (com.telberen.client.api.dclouddms.alarmgateway.UpdateSmartDev.Response) com.talberel.retrofitlib.api.ApiClient2.getInstance().request(request, timeOut);
        if (response == null) {
            throw new BusinessException(9);
        }
        return response.data != null && response.data.result;
    }

    /** Sends a device configuration encrypted with the access token and the account password (ResetPasswordPresenter's reset by code). */
    boolean setFaceDetectRule(String accessToken, String recordPassword, String configParam, int timeOut) throws BusinessException;
}
