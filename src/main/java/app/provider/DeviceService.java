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
}
