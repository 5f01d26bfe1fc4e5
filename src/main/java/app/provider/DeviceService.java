/*
 * The device service other modules reach through AppManager2 (getDeviceService, getDeviceProvider,
 * getDeviceManager and their short forms): the device cloud API, plus the start-up and
 * clean-up of the service itself.
 */
package app.provider;

import android.app.Application;
import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent;

import java.util.List;
import java.util.Map;

import app.api.DeviceCloudApi;

public interface DeviceService extends DeviceCloudApi {

    /**
     * Starts the service for the application (the SDK module start).
     */
    void initDevice(Application application);

    /**
     * The context the service was started with.
     */
    Context getContext();

    /**
     * Drops what the service keeps for the signed-in account, when the main screen closes.
     */
    void clearCache();

    /**
     * Asks again for the online state of a device that a play has just started on (its id as the
     * play windows keep it: cloud devices above 1000 * 1000, local devices below).
     */
    void refreshDeviceState(String deviceId);

    /** The signed-in account's cloud device with this serial number, null for none. */
    DeviceEntity getDeviceById(String sn);

    /** Stores a pushed online state ("true" or "false") of the cloud device. */
    void setDeviceOnline(String sn, String online);

    /** The home list's entry of the cloud device takes the pushed online state. */
    void syncDeviceState(String sn, String online);

    /** The home list's entry of the cloud device keeps when it went offline (device local time). */
    void setOfflineTime(String sn, String offlineTime);

    /** The next loadDevices hands the whole device list out again. */
    void refreshDevices();

    /**
     * The page that shows an alarm hub's details; it takes the hub's serial number as "deviceSN".
     */
    Class<?> getDeviceDetailActivity();

    /**
     * Starts adding the alarm box device, with the JSON of the guide images its steps show.
     */
    void startAddDevice(DeviceEntity deviceEntity, String deviceModelImageJson);

    /**
     * Opens the alarm box's home page to bind its parts, with the Flutter arguments as extras.
     */
    void goBindAlarmBox(Map<String, Object> param, DeviceEntity deviceEntity);

    /**
     * Opens the detail page of the alarm hub with serial number sn.
     */
    void goDeviceDetail(String sn);

    /**
     * Opens the add-device flow for a part of the alarm hub in bundle ("aboutGateDevice"), for a
     * result under requestCode.
     */
    void goToAddSensor(android.app.Activity activity, int requestCode, android.os.Bundle bundle);

    /**
     * Keeps the address of the device being shown.
     */
    void updateDeviceIp(String ip);

    /**
     * Opens the partition setting page of an alarm hub.
     */
    void goArcPartSetting(ArcPartSettingEvent event);

    /**
     * Opens the time zone setting page, with the Flutter arguments as extras.
     */
    void goTimeZone(Map<String, Object> param);

    /**
     * Opens the list of users a device is shared with, with the Flutter arguments as extras.
     */
    void goSharedDevice(Map<String, Object> param);

    /**
     * Drops the alarm hub with serial number sn from the app's device list once it was deleted.
     */
    void deleteArcDevice(String sn);

    /**
     * Drops the hub with serial number sn from the app's device list once it was removed.
     */
    void removeHubEvent(String sn);

    /**
     * The list icon of the device's type.
     */
    int getDeviceIcon(com.mm.android.mobilecommon.entity.db.Device device);

    /**
     * Where the snapshot of channel channelNum of the device at ip (with port for an IP device) is
     * kept; isBig picks the full-size picture over the thumbnail.
     */
    String getThumbnailPath(String ip, int channelNum, boolean isBig, boolean isIpDevice, String port);

    /** The name the account's cloud device with serial number sn goes by; null when there is none. */
    String getDeviceNameBySn(String sn);

    /**
     * The account's cloud device with serial number sn (a box or another device), or null.
     */
    com.mm.android.mobilecommon.entity.UniDeviceInfo getDeviceInfoBySnCode(String sn) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * The serial numbers of the devices the account (its e-mail) shares or deposits, from the cloud.
     */
    List<String> getDeviceSNsByAccount(String account, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * The DDNS settings of a cloud device: a PaaS device by its serial alone, others with the
     * device's user name and password.
     */
    java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryPaasDDNSConfigs(String deviceId) throws com.mm.android.mobilecommon.exception.BusinessException;

    java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryDDNSConfigs(String deviceId, String userName, String password, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Saves the edited DDNS entry of a cloud device; a PaaS device also gets the whole list read before.
     */
    boolean addPaasDDNSConfig(String deviceId, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, java.util.List<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> ddnsList) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean addDDNSConfig(String userName, String password, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * The channels linked to a cloud device (an NVR's cameras).
     */
    List<com.ralrevel.bean.LinkedChanelEntity> queryLinkedChannels(String userName, String password, String deviceSn, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Removes one linked channel (by its unique channel number) from a cloud device. */
    boolean deleteLinkedChannel(String userName, String password, String deviceSn, int uniqueChannel, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Stores the device's changed fields in the local device table.
     */
    void updateDevice(com.mm.android.mobilecommon.entity.db.Device device);

    /**
     * The devices that pass the filter, read afresh (resume) or the next ones after those already
     * handed out.
     */
    List<com.mm.android.mobilecommon.entity.db.Device> loadDevices(boolean resume, com.mm.android.mobilecommon.entity.device.DeviceFilter deviceFilter) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * The device-add model's cloud calls: the check of a serial number (its answer as text), the
     * add info of a device by serial number or with its type hints, the summer time by date or by
     * week, a command to a device, binding small bells to a door bell, the sites of a user in a
     * company, the online check of a device, and the access info of a device for an app version.
     * The last int is the request timeout in milliseconds.
     */
    String checkDevice(String sn, String text, String dt) throws com.mm.android.mobilecommon.exception.BusinessException;

    com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getDeviceAddInfoBySn(String sn, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getDeviceAddInfo(String sn, String dt, String text, String text2, String text3, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean setSummerTime(String userName, String sn, String areaIndex, String timeZone, String beginSumTime, String endSumTime, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean setWeekSummerTime(String userName, String sn, String areaIndex, String timeZone, String beginSumTime, String endSumTime, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean sendDeviceCommand(String sn, int command, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean bindBells(String doorBellId, List<String> smallBellIds, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    List<com.mm.android.mobilecommon.entity.user.UserSiteInfo> getUserSites(String userId, String companyId) throws com.mm.android.mobilecommon.exception.BusinessException;

    boolean checkDeviceConnection(String sn, int command, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getDeviceAccessInfo(String sn, String appVersion, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Deletes area areaId on the alarm gateway with serial number sn, signed in with its user name
     * and password; true when the gateway did it.
     */
    boolean deleteArea(String sn, String userName, String password, int areaId, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Makes the alarm gateway with serial number sn act on Wi-Fi network ssid/bssid (action
     * "connect" joins it with password); true when the gateway did it.
     */
    boolean controlWifi(String sn, String ssid, String bssid, String action, String password, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Creates an area called name on the alarm gateway with serial number sn; the area the
     * gateway made, or null when it made none.
     */
    com.mm.android.mobilecommon.entity.arc.AreaRoomBean addArea(String sn, String userName, String password, String name, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Has the alarm gateway with serial number gatewaySn pair the detector deviceSn of the given
     * type, sense method and model; true when it paired it.
     */
    boolean pairDetector(String gatewaySn, String userName, String password, String deviceSn, String type, String senseMethod, String model, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Whether the alarm gateway with serial number sn is online. */
    boolean isGatewayOnline(String sn, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Gives the Wi-Fi network ssid of the device with serial number sn, signed in with its user
     * name and password, the new Wi-Fi password (the list's first entry); true when it did it.
     */
    boolean setWifiPassword(String sn, String userName, String password, String ssid, List<String> wifiPasswords, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Turns the system integrity check of the alarm gateway with serial number sn on or off; true
     * when the gateway did it.
     */
    boolean setDeviceEnable(String sn, String userName, String password, boolean enable, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Allows or forbids arming the alarm gateway with serial number sn while it has a fault; true
     * when the gateway did it.
     */
    boolean setDeviceSecretEnable(String sn, String userName, String password, boolean enable, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Turns fault detection of catalog faultCfgCatalog on the alarm gateway deviceId on or off. */
    boolean setAlarmBoxFaultConfig(String deviceId, String faultCfgCatalog, boolean enable, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the tamper alarm-bell linkage and the disarmed-state alarm-bell linkage of the alarm gateway sn. */
    boolean setLinkWarn(String sn, String userName, String password, boolean alarmBellEnable, boolean disarmLinkageAlarmBellEnable, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** The event types (1 alarm, 2 fault, 3 arm/disarm, 4 operation) the device deviceId notifies. */
    List<Integer> getEventTypes(String deviceId) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Sets the event types the device deviceId notifies; true when the cloud took them. */
    boolean setEventTypes(String deviceId, List<Integer> eventTypes) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * Reads the on/off state of switch config (such as "AllDefence", "AttenuationMode",
     * "LedIndicator", "Sound") of the alarm gateway sn.
     */
    boolean getArcSwitch(String sn, String userName, String password, String config, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Turns switch config of the alarm gateway sn on or off; true when the gateway did it. */
    boolean setArcSwitch(String sn, String userName, String password, String config, boolean enable, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** The device login userName of device sn in the form the device pages hand to Flutter. */
    String getDeviceCredential(String userName, String sn);

    /** Adds phone number phone to the alarm gateway sn with the SMS and call event types, SMS format, repeat times, filter and disarm-stop settings; true when the gateway did it. */
    boolean addArcPhone(String sn, String userName, String password, String phone, List<String> smsEventTypes, List<String> callEventTypes, com.mm.android.mobilecommon.entity.arc.SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Changes the phone number in slot index of the alarm gateway sn; same settings as addArcPhone. */
    boolean modifyArcPhone(String sn, String userName, String password, int index, String phone, List<String> smsEventTypes, List<String> callEventTypes, com.mm.android.mobilecommon.entity.arc.SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Has the alarm gateway sn send a test call or SMS (type) to the phone in slot index; true when it did. */
    boolean testArcPhone(String sn, String userName, String password, int index, String type, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Deletes the phone in slot index of the alarm gateway sn; true when it did. */
    boolean deleteArcPhone(String sn, String userName, String password, int index, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the user described by message (JSON) on the alarm gateway device; true when it did. */
    boolean updateArcUser(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String message, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** The dcloud service configuration of the alarm gateway deviceId, as the device gives it. */
    String getDcloudServiceInfo(String deviceId, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the dcloud service configuration of the alarm gateway deviceId; true when it did. */
    boolean setDcloudServiceConfig(String deviceId, String config, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Sets setting name (such as "KeyboardLock", "LockTimeout", "LockDelay") of part partId / id on channel channelId of the alarm gateway deviceId to value; true when it did. */
    boolean setPartConfig(String deviceId, String channelId, String partId, String id, String name, Object value, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** The card numbers the alarm gateway device offers for updateType. */
    List<String> getArcCardNumbers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String updateType, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Removes the card user arcUserBean from part partId of the alarm gateway deviceId; true when it did. */
    boolean removeArcCardUser(String sceneId, String partId, String deviceId, com.mm.android.mobilecommon.entity.arc.ArcUserBean arcUserBean, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Binds the cards cardIds (in order orderNum) of account to part partId (partName) of the alarm gateway device; true when it did. */
    boolean addArcCardUsers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String partName, String partId, String account, List<String> cardIds, List<Integer> orderNum, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Deletes time defence schedule timeProfileId of the alarm gateway sn; true when it did. */
    boolean deleteTimeDefence(String sn, String userName, String password, int timeProfileId, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /**
     * The serial number of the account's device whose real serial number is deviceId (the id a
     * message names); null when no device has it.
     */
    String getMappedDeviceId(String deviceId);

    /** Puts the area rooms areaRoomBeans (with their zones) on part part of the alarm gateway sn; true when it did. */
    boolean modifyAreaZone(String sn, String userName, String password, List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean> areaRoomBeans, com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity part, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Adds the card arcID (with the face ids faces and the remark) as a user of the alarm gateway device; true when it did. */
    boolean addArcCardUser(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String arcID, List<String> faces, String remark, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Deletes user userId (arcUserBean) from the alarm gateway sn; true when it did. */
    boolean deleteArcUser(String sn, String userId, String userName, String password, com.mm.android.mobilecommon.entity.arc.ArcUserBean arcUserBean, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Stops the card-reading operation the alarm gateway device is running; true when it did. */
    boolean stopArcOperation(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** True when the signed-in account's cloud device list holds the device sn. */
    boolean isCloudDevice(String sn);

    /** True when the stored record of device sn is locked by a lock flag of its own. */
    boolean isLockedDevice(String sn);

    /**
     * True when the device is not shared to the account, or when one of its channels was shared
     * with every one of the given share functions ("videoControl" ...).
     */
    boolean hasShareFunction(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, List<String> functions);

    /** True when the account may arm and disarm the device (a shared device needs "configure"). */
    boolean hasDefencePermission(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device);

    /** Shows redPointView when the cloud reports a firmware upgrade for the device, else hides it. */
    void checkUpgradeRedPoint(Context context, com.mm.android.mobilecommon.entity.db.Device device, android.view.View redPointView);

    /** The common switch of the device (type 12): "1" when it is on. */
    String getCommonSwitchConfig(String sn, String userName, String password, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Sets the common switch of the device (type 12): onOff 1 on, 0 off; true when it did. */
    boolean setCommonSwitchConfig(String sn, String userName, String password, int onOff, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** The offline notice of device sn, or of its channel channelId when not empty: "1" when on. */
    String queryDeviceOfflineState(String sn, String channelId, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Switches the offline notice of device sn (or its channel): onOff 1 on, 0 off; true when it did. */
    boolean setDeviceOfflineState(String sn, String channelId, int onOff, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Whether the electron multiplier of channel channelId of device sn is on. */
    boolean getElectronMultiplier(String sn, String channelId) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Switches the electron multiplier of channel channelId of device sn; true when the cloud took it. */
    boolean setElectronMultiplier(String sn, String channelId, boolean enable) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Runs manual test channelId (1 or 2) of the alarm hub deviceId at alarm centre centerId; the test state and id. */
    com.mm.android.mobilecommon.entity.arc.ArcManuTestBean runManuTest(String deviceId, String userName, String devPassword, int channelId, int centerId, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the microwave detection of part sn (from arcPartInfo) on the alarm hub deviceCode; true when it did. */
    boolean setArcPartLock(String deviceCode, String userName, String password, String sn, com.mm.android.mobilecommon.entity.arc.ArcPartInfo arcPartInfo, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the operation mode (token: "Panic" or "Control") of part sn on the alarm hub deviceCode; true when it did. */
    boolean setDoorBellTone(String deviceCode, String userName, String password, String sn, String token, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the changed timed arming period arcTimeDefenceBean of the alarm hub deviceId; true when it did. */
    boolean setTimeDefenceEnable(String deviceId, String userName, String password, com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean arcTimeDefenceBean, int timeOut) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the LED brightness level (0 off, 1 low, 3 high) of part sn on the alarm hub deviceId; true when it did. */
    boolean setDeviceExpire(String deviceId, String userName, String password, String sn, int level, int timeOut) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the status of part sn ("2" enabled, "1" enabled without tamper, "0" disabled) on the alarm hub deviceId; true when it did. */
    boolean setDeviceVisibility(String deviceId, String userName, String password, String sn, String visible, int timeOut) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the input type, detector type and pulse settings (with the alarm type when withAlarmType) of the first external input of part sn on the alarm hub deviceId; true when it did. */
    boolean setExternalSensor(String deviceId, String strDevUser, String strDevPassword, String sn, com.mm.android.mobilecommon.entity.arc.ArcPartInfo partInfo, com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean inputBean, boolean withAlarmType, int timeoutInSeconds) throws com.mm.android.mobilecommon.exception.BusinessException;

    /** Saves the alarm duration (seconds) of part sn on the alarm hub deviceId (its smartDevListDuration, which setAlarmOutput sends); true when it did. */
    default boolean setAlarmDuration(String deviceId, String userName, String password, String sn, int duration, int timeOut) throws com.mm.android.mobilecommon.exception.BusinessException {
        return setAlarmOutput(deviceId, userName, password, sn, duration, timeOut);
    }
}
