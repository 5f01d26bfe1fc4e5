/*
 * The device service: the device cloud API of DeviceApiImpl, with the context it runs in and the
 * clearing of the signed-in account's cache.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent;
import com.mm.android.phone.flutter.FlutterParamsHelper;
import com.ralrevel.home.manager.DeviceManager;

import java.util.List;
import java.util.Map;

import app.provider.DeviceService;
import com.fendarel.RouterProviders;
import router.RouteNavigator;
import session.AppManager2;

/**
 * Serves the app's device calls. It keeps the context that pages start from, reads and updates
 * devices in the signed-in account's cloud store (DeviceDao) and the local store (DeviceManager),
 * opens device pages through intents or the router, and passes device-add and alarm-gateway
 * settings to requests it inherits from DeviceApiImpl. init or initDevice must run before any
 * method that starts a page or opens a DAO, because those methods use the context field.
 * loadDevices pages the merged device list through handedOut, which refreshDevices resets. Many
 * gateway calls that have no request behind them answer a fixed false, null or empty list.
 */
public class DeviceServiceImpl extends DeviceApiImpl implements DeviceService, app.provider.SubscriptionProvider {

    /**
     * Set by init or initDevice. start, the intents and the DAO lookups all read it, so one of
     * those two methods must have run first.
     */
    private Context context;
    /** Address of the device being shown (updateDeviceIp). */
    private volatile String deviceIp;

    /** How many devices of the current list loadDevices has handed out. */
    private int handedOut;

    @Override
    public void init(Context context) {
        // Any kind of context is accepted here. start adds FLAG_ACTIVITY_NEW_TASK, so a context
        // that is not an activity can still open pages.
        this.context = context;
    }

    @Override
    public void initDevice(Application application) {
        // An Application is itself a Context, so init and initDevice fill the same field, and
        // whichever runs last wins.
        this.context = application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void clearCache() {
        // Clears the cache kept under the signed-in account's user id, turned into a string and
        // handed to the one-argument clearCache.
        clearCache(String.valueOf(AppManager2.getAccountProvider().getUserId()));
    }

    /**
     * The id is the device's row id (cloud devices from 1000 * 1000 up); the home list re-reads
     * that device, by its serial number (kept as the device's ip), from the cloud or locally. The
     * placeholder "0" and unknown ids have no device.
     */
    @Override
    public void refreshDeviceState(String deviceId) {
        int id;
        try {
            // A null or non-numeric id such as "abc" throws NumberFormatException here, and the
            // method then returns without refreshing anything.
            id = Integer.parseInt(deviceId);
        } catch (NumberFormatException e) {
            return;
        }
        com.mm.android.mobilecommon.entity.db.Device device = com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().getDeviceByID(id);
        // An id that is not in the local store, such as the placeholder "0", stops here.
        if (device == null) {
            return;
        }
        // The second argument marks a cloud device. For example, id 1000005 is at least 1,000,000
        // and is refreshed as a cloud device, while id 42 is refreshed as a local one.
        RouterProviders.getHomeProvider().refreshDevice(device.getIp(), id >= 1000 * 1000);
    }

    @Override
    public Class<?> getDeviceDetailActivity() {
        // goDeviceDetail opens this same class, so changing it here also changes the page that
        // method opens.
        return AppManager2.getActivityRouter().getArcDeviceSettingActivityClass();
    }

    @Override
    public void startAddDevice(DeviceEntity deviceEntity, String deviceModelImageJson) {
        // The add flow gets the device and the model image JSON as extras. NEW_TASK is needed
        // because the context may be the application.
        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                .withSerializable("deviceEntity", deviceEntity)
                .withString("deviceModelImageJson", deviceModelImageJson)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    @Override
    public void goBindAlarmBox(Map<String, Object> param, DeviceEntity deviceEntity) {
        // The Flutter parameter map becomes the first set of extras.
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getAlarmBoxArcHomeActivityClass());
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        // The device and its serial are put after the map, so they replace any keys of the same
        // name that came from it. deviceEntity must not be null, because its SN is read on the
        // next line.
        intent.putExtra(com.mm.android.mobilecommon.utils.AppConstant.DEVICE, deviceEntity);
        intent.putExtra("deviceSN", deviceEntity.getSN());
        start(intent);
    }

    /**
     * Starts the flow for a result from the given activity, so requestCode comes back to that
     * activity and not to the service context.
     */
    @Override
    public void goToAddSensor(android.app.Activity activity, int requestCode, android.os.Bundle bundle) {
        // Way 100 is the part of a gateway (scan first).
        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                .with(bundle)
                .withInt("addWay", 100)
                .navigation(activity, requestCode);
    }

    @Override
    public DeviceEntity getDeviceById(String sn) {
        // The key is the serial number. The DAO that is opened belongs to the signed-in account
        // (user name of kind 3).
        return DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(sn);
    }

    @Override
    public void setDeviceOnline(String sn, String online) {
        // Writes the online string to the account's DAO as given. syncDeviceState changes only the
        // home list item.
        DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).updateOnlineStatus(sn, online);
    }

    @Override
    public void syncDeviceState(String sn, String online) {
        // Updates only the home list entry. Boolean.parseBoolean ignores case, so "TRUE" sets 1,
        // and anything else, null included, sets 0.
        RouterProviders.getHomeProvider().refreshHomeItem(sn, true, entity -> {
            entity.setOnlineStatus(Boolean.parseBoolean(online) ? 1 : 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void setOfflineTime(String sn, String offlineTime) {
        // Same home entry update as syncDeviceState. The offline time passes through as text.
        RouterProviders.getHomeProvider().refreshHomeItem(sn, true, entity -> {
            entity.setOfflineTime(offlineTime);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void refreshDevices() {
        // Once handedOut is zero, the next loadDevices call without resume returns the whole list
        // again.
        handedOut = 0;
    }

    @Override
    public void updateDeviceIp(String ip) {
        // deviceIp is volatile, so a write made here on one thread is visible to reads made on
        // another thread.
        deviceIp = ip;
    }

    @Override
    public void goDeviceDetail(String sn) {
        Intent intent = new Intent(context, getDeviceDetailActivity());
        // Uses the same "deviceSN" extra key that goBindAlarmBox uses.
        intent.putExtra("deviceSN", sn);
        start(intent);
    }

    @Override
    public void goArcPartSetting(ArcPartSettingEvent event) {
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getArcPartActivityClass());
        // The page gets the event's parameter map as its extras.
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(event.getParam()));
        start(intent);
    }

    @Override
    public void goTimeZone(Map<String, Object> param) {
        Intent intent = new Intent();
        // The activity is named by a string, so if no such class is in the app, startActivity
        // throws ActivityNotFoundException.
        intent.setClassName(context, "com.mm.android.deviceaddphone.p_timezone.TimeZoneConfigActivity");
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        start(intent);
    }

    @Override
    public void goSharedDevice(Map<String, Object> param) {
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getDeviceShareUserActivityClass());
        // The share page gets the Flutter parameter map as its extras.
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        start(intent);
    }

    @Override
    public void deleteArcDevice(String sn) {
        // deleteArcDevice and removeHubEvent make the identical removeDevice call by serial.
        DeviceManager.INSTANCE.removeDevice(sn, true, null);
    }

    @Override
    public void removeHubEvent(String sn) {
        DeviceManager.INSTANCE.removeDevice(sn, true, null);
    }

    @Override
    public int getDeviceIcon(com.mm.android.mobilecommon.entity.db.Device device) {
        // Builds a bean whose only use is picking the icon. A null model becomes "" so the icon
        // lookup never gets null.
        com.ralrevel.bean.DeviceEntity entity = new com.ralrevel.bean.DeviceEntity();
        entity.setDevType(device.getDeviceType());
        entity.setDeviceModel(device.getModel() == null ? "" : device.getModel());
        return DeviceIconUtils.getIconRes(entity);
    }

    @Override
    public String getThumbnailPath(String ip, int channelNum, boolean isBig, boolean isIpDevice, String port) {
        // For example, serial "ABC" on port "80", channel 2, big, as an IP device gives the thumb
        // directory plus "ABC_80_2_big.jpg". The same serial as a non-IP device, channel 0, small,
        // gives "ABC_0.jpg".
        String device = isIpDevice ? ip + "_" + port : ip;
        return SDCardUtil.getThumbPath() + device + "_" + channelNum + (isBig ? "_big" : "") + ".jpg";
    }

    @Override
    public String getDeviceNameBySn(String sn) {
        DeviceEntity device = getDeviceById(sn);
        // Null when the signed-in account has no device with that serial.
        return device == null ? null : device.getDeviceName();
    }

    /** Type 11 is the alarm box. */
    @Override
    public UniDeviceInfo getDeviceInfoBySnCode(String sn) throws BusinessException {
        DeviceEntity device = getDeviceById(sn);
        // Only devices in the account's DAO get an answer. For any other serial the answer is
        // null.
        if (device == null) {
            return null;
        }
        UniDeviceInfo info = new UniDeviceInfo();
        // Only the type is filled in. Every device type other than 11 counts as DEVICE.
        info.setType(device.getDeviceType() == 11 ? UniDeviceInfo.DeviceType.BOX : UniDeviceInfo.DeviceType.DEVICE);
        return info;
    }

    @Override
    public List<String> getDeviceSNsByAccount(String account, int timeout) throws BusinessException {
        // Answers with the list from AppManager2's device API listChannelNames, passing the
        // account and the timeout.
        return AppManager2.getDeviceApi().listChannelNames(account, timeout);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryPaasDDNSConfigs(String deviceId) throws BusinessException {
        // Reads the DDNS entries by device id alone.
        return app.api.legacy.DeviceConfigApi.getDdnsConfigs(deviceId);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryDDNSConfigs(String deviceId, String userName, String password, int timeout) throws BusinessException {
        // Gives the same list as queryPaasDDNSConfigs. The user name, password and timeout are not
        // passed on.
        return app.api.legacy.DeviceConfigApi.getDdnsConfigs(deviceId);
    }

    @Override
    public boolean addPaasDDNSConfig(String deviceId, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, List<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> ddnsList) throws BusinessException {
        // The list is copied into a new ArrayList for updateDdns. A null list stays null.
        return app.api.legacy.DeviceConfigApi.updateDdns(deviceId, config, ddnsList == null ? null : new java.util.ArrayList<>(ddnsList));
    }

    /** The entry carries its device (deviceId) itself. */
    @Override
    public boolean addDDNSConfig(String userName, String password, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, int timeout) throws BusinessException {
        // Builds a one-entry list. The user name, password and timeout are not passed on.
        java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> list = new java.util.ArrayList<>();
        list.add(config);
        return app.api.legacy.DeviceConfigApi.updateDdns(config.getDeviceId(), config, list);
    }

    @Override
    public List<com.ralrevel.bean.LinkedChanelEntity> queryLinkedChannels(String userName, String password, String deviceSn, int timeout) throws BusinessException {
        // Only the serial reaches the request. The credentials and timeout are not used.
        return app.api.legacy.DeviceCommands.getDeviceChannelList(deviceSn);
    }

    /** Removes one of those channels (by its unique channel number) from the cloud device. */
    @Override
    public boolean deleteLinkedChannel(String userName, String password, String deviceSn, int uniqueChannel, int timeout) throws BusinessException {
        // The channel number is sent as a decimal string, for example 3 becomes "3". The third
        // argument is null.
        return app.api.legacy.DeviceCommands.deleteDeviceChannel(deviceSn, String.valueOf(uniqueChannel), null);
    }

    /**
     * The service holds the application context, so its pages start in a new task.
     */
    private void start(Intent intent) {
        // Without this flag, starting an activity from the application context fails, so every
        // page opened through start depends on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDevice(com.mm.android.mobilecommon.entity.db.Device device) {
        // Writes to the local device store only. The cloud DAO is not touched.
        com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().updateDevice(device);
    }

    /**
     * The cloud devices of the signed-in account, then the local devices (common, door, alarm box,
     * wired alarm, door access), that pass the filter: a cloud device its site and type, a local
     * one its site. resume starts the list again; otherwise only the devices after those already
     * handed out come back.
     */
    @Override
    public List<com.mm.android.mobilecommon.entity.db.Device> loadDevices(boolean resume, com.mm.android.mobilecommon.entity.device.DeviceFilter deviceFilter) throws BusinessException {
        List<com.mm.android.mobilecommon.entity.db.Device> devices = new java.util.ArrayList<>();
        // Cloud devices are read only while the user has a non-empty token. When signed out, only
        // local devices are listed.
        if (!android.text.TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
            for (DeviceEntity deviceEntity : DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getALLDeviceList()) {
                devices.add(deviceEntity.toDevice());
            }
        }
        // Kinds 0 to 4 are the five local groups the method comment lists, appended in that order
        // after the cloud devices.
        for (int kind = 0; kind <= 4; kind++) {
            devices.addAll(com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().getAllDevice(kind));
        }
        List<com.mm.android.mobilecommon.entity.db.Device> result = new java.util.ArrayList<>();
        for (com.mm.android.mobilecommon.entity.db.Device device : devices) {
            DeviceEntity cloudDevice = device.getCloudDevice();
            // Every device must pass the site filter. The type filter applies only to devices that
            // carry a cloud record. deviceFilter must not be null.
            if (deviceFilter.filterSiteId(device.getDeviceSiteId())
                    && (cloudDevice == null || deviceFilter.filterDeviceType(cloudDevice.getDeviceType()))) {
                result.add(device);
            }
        }
        // For example, the first call without resume finds 5 matches, starts at 0 and returns all
        // 5. A later call that finds 7 starts at 5 and returns 2. If the list has shrunk to 3,
        // min(5, 3) gives 3, so an empty list comes back.
        int from = resume ? 0 : Math.min(handedOut, result.size());
        // handedOut is always set to the full match count, including when resume is true, so
        // paging continues from the end of what was just returned.
        handedOut = result.size();
        // A new list is returned, so changes the caller makes do not reach the subList view or
        // result.
        return new java.util.ArrayList<>(result.subList(from, result.size()));
    }

    /*
     * The device-add model's calls: each goes to the cloud request of this API that carries the
     * same arguments (the add info by device id, the bind info by id and type hints, the summer
     * time by day or by week, the door bell linkage, the unbound device's info).
     */

    @Override
    public DeviceAddInfo getDeviceAddInfoBySn(String sn, int timeout) throws BusinessException {
        // The serial is passed as the code, with the same timeout.
        return getDeviceAddInfoByCode(sn, timeout);
    }

    @Override
    public DeviceAddInfo getDeviceAddInfo(String sn, String dt, String text, String text2, String text3, int timeout) throws BusinessException {
        // The type and the three text hints go through unchanged, in the same order.
        return addDeviceByCode(sn, dt, text, text2, text3, timeout);
    }

    @Override
    public boolean setSummerTime(String userName, String sn, String areaIndex, String timeZone, String beginSumTime, String endSumTime, int timeout) throws BusinessException {
        return setDeviceConfigItem(userName, sn, areaIndex, timeZone, beginSumTime, endSumTime, timeout);
    }

    @Override
    public boolean setWeekSummerTime(String userName, String sn, String areaIndex, String timeZone, String beginSumTime, String endSumTime, int timeout) throws BusinessException {
        return setDeviceRegion(userName, sn, areaIndex, timeZone, beginSumTime, endSumTime, timeout);
    }

    @Override
    public boolean bindBells(String doorBellId, List<String> smallBellIds, int timeout) throws BusinessException {
        // The small bell ids are passed as the list given, and the door bell id goes first.
        return setUserRoles(doorBellId, smallBellIds, timeout);
    }

    @Override
    public DeviceAddInfo getDeviceAccessInfo(String sn, String appVersion, int timeout) throws BusinessException {
        return getDeviceAddInfoByName(sn, appVersion, timeout);
    }

    /*
     * No request of this API answers these: the check gives no text, the command and the online
     * check report failure, and a user has no sites.
     */

    @Override
    public String checkDevice(String sn, String text, String dt) throws BusinessException {
        return null;
    }

    @Override
    public boolean sendDeviceCommand(String sn, int command, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean checkDeviceConnection(String sn, int command, int timeout) throws BusinessException {
        return false;
    }

    /** Removes area areaId from the hub (DeleteRoom, which DeviceApiImpl sends as setCloudUpgrade). */
    @Override
    public boolean deleteArea(String sn, String userName, String password, int areaId, int timeout) throws BusinessException {
        return setCloudUpgrade(sn, userName, password, areaId, timeout);
    }

    /*
     * The alarm gateway's own settings that no cloud request carries go to the gateway through the
     * device SDK; its stand-in reaches no gateway, so they report that the gateway did not do them.
     */

    @Override
    public boolean controlWifi(String sn, String ssid, String bssid, String action, String password, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.AreaRoomBean addArea(String sn, String userName, String password, String name, int timeout) throws BusinessException {
        // AddRoom, which answers the new area's id
        com.mm.android.mobilecommon.entity.arc.AreaRoomBean area = new com.mm.android.mobilecommon.entity.arc.AreaRoomBean();
        // The id comes from the request's answer. The name and the enabled flag are set here from
        // the arguments and are not read back from the gateway.
        area.setId(queryCountInfo(sn, userName, password, name, timeout));
        area.setName(name);
        area.setEnable(true);
        return area;
    }

    @Override
    public boolean pairDetector(String gatewaySn, String userName, String password, String deviceSn, String type, String senseMethod, String model, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean isGatewayOnline(String sn, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setWifiPassword(String sn, String userName, String password, String ssid, List<String> wifiPasswords, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<com.mm.android.mobilecommon.entity.user.UserSiteInfo> getUserSites(String userId, String companyId) throws BusinessException {
        // Asks the device server with the user and company ids passed unchanged.
        return AppManager2.getDeviceServer().getUserSites(userId, companyId);
    }

    @Override
    public boolean setDeviceEnable(String sn, String userName, String password, boolean enable, int timeout) throws BusinessException {
        // the system integrity check: UpdateAreaArmMode's systemStatusCheckEnable
        return setCruiseEnable(sn, userName, password, enable, timeout);
    }

    @Override
    public boolean setDeviceSecretEnable(String sn, String userName, String password, boolean enable, int timeout) throws BusinessException {
        // arming with a fault: UpdateAreaArmMode's systemStatusCheckArmingWithFault
        return setArmingWithFault(sn, userName, password, enable, timeout);
    }

    @Override
    public boolean setAlarmBoxFaultConfig(String deviceId, String faultCfgCatalog, boolean enable, int timeout) throws BusinessException {
        // The fault catalog and the enable flag are forwarded with the device id and timeout.
        return setCloudPush(deviceId, faultCfgCatalog, enable, timeout);
    }

    @Override
    public boolean setLinkWarn(String sn, String userName, String password, boolean alarmBellEnable, boolean disarmLinkageAlarmBellEnable, int timeout) throws BusinessException {
        // the chassis intrusion (tamper) bells: the device API's UpdateChassisIntrusion
        return setAutoUpgrade(sn, userName, password, alarmBellEnable, disarmLinkageAlarmBellEnable, timeout);
    }

    @Override
    public List<Integer> getEventTypes(String deviceId) throws BusinessException {
        // Each call returns a new empty list, so a caller may add to it.
        return new java.util.ArrayList<>();
    }

    @Override
    public boolean setEventTypes(String deviceId, List<Integer> eventTypes) throws BusinessException {
        return false;
    }

    @Override
    public boolean getArcSwitch(String sn, String userName, String password, String config, int timeout) throws BusinessException {
        // A null config makes the string switch throw NullPointerException before any case is
        // tried.
        switch (config) {
            case "AllDefence": // getCommonSwitch's onOff, "1" or "0" as setCommonSwitch sends it
                // Any answer other than exactly "1", including "" or "0", reads as off.
                return "1".equals(getServerAddress(sn, userName, password, timeout));
            case "AttenuationMode": // GetAttenuationMode
                return setPrivateNetwork(sn, userName, password, timeout);
            case "LedIndicator": // GetLightGlobalInfo
                return setChannelLock(sn, userName, password, timeout);
            case "Sound": // the beep sounds unless GetDisableBeepLinkage says it is disabled
                // The answer is inverted: true from the request means the beep is disabled, so the
                // switch reads as off.
                return !setDeviceAccess(sn, userName, password, timeout);
            default:
                // Any name outside the four cases fails with business error code 1, and nothing is
                // sent.
                throw new BusinessException(1);
        }
    }

    @Override
    public boolean setArcSwitch(String sn, String userName, String password, String config, boolean enable, int timeout) throws BusinessException {
        switch (config) {
            case "AllDefence": // setCommonSwitch
                // enable is sent as 1 and disable as 0.
                return setStorageMode(sn, userName, password, enable ? 1 : 0, timeout);
            case "AttenuationMode": // SetAttenuationMode
                return setVideoEncoding(sn, userName, password, enable, timeout);
            case "LedIndicator": // UpdateLightGlobal
                return setCloudEncrypt(sn, userName, password, enable, timeout);
            case "Sound": // SetDisableBeepLinkage
                // The flag is inverted before sending, because the request sets the disabled
                // state. For example, enable true sends false.
                return setPtzMode(sn, userName, password, !enable, timeout);
            default:
                throw new BusinessException(1);
        }
    }

    @Override
    public String getDeviceCredential(String userName, String sn) {
        // Returns the user name as given. The serial is not used.
        return userName;
    }

    @Override
    public boolean addArcPhone(String sn, String userName, String password, String phone, List<String> smsEventTypes, List<String> callEventTypes, com.mm.android.mobilecommon.entity.arc.SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int timeout) throws BusinessException {
        // AddCommunicationList
        return setSmsTemplate(sn, userName, password, phone, smsEventTypes, callEventTypes, smsMode, times, filterEnable, filterInterval, stopLinkageAfterDisarm, timeout);
    }

    @Override
    public boolean modifyArcPhone(String sn, String userName, String password, int index, String phone, List<String> smsEventTypes, List<String> callEventTypes, com.mm.android.mobilecommon.entity.arc.SMSMode smsMode, int times, boolean filterEnable, int filterInterval, boolean stopLinkageAfterDisarm, int timeout) throws BusinessException {
        // UpdateCommunicationList
        return setSmsMode(sn, userName, password, index, phone, smsEventTypes, callEventTypes, smsMode, times, filterEnable, filterInterval, stopLinkageAfterDisarm, timeout);
    }

    @Override
    public boolean testArcPhone(String sn, String userName, String password, int index, String type, int timeout) throws BusinessException {
        // TestPhone
        return setNtpServer(sn, userName, password, index, type, timeout);
    }

    @Override
    public boolean deleteArcPhone(String sn, String userName, String password, int index, int timeout) throws BusinessException {
        // DeleteCommunicationList
        return setCameraLight(sn, userName, password, index, timeout);
    }

    @Override
    public boolean updateArcUser(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String message, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public String getDcloudServiceInfo(String deviceId, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean setDcloudServiceConfig(String deviceId, String config, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean setPartConfig(String deviceId, String channelId, String partId, String id, String name, Object value, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<String> getArcCardNumbers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String updateType, int timeout) throws BusinessException {
        return new java.util.ArrayList<>();
    }

    @Override
    public boolean removeArcCardUser(String sceneId, String partId, String deviceId, com.mm.android.mobilecommon.entity.arc.ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean addArcCardUsers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String partName, String partId, String account, List<String> cardIds, List<Integer> orderNum, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean deleteTimeDefence(String sn, String userName, String password, int timeProfileId, int timeout) throws BusinessException {
        // DeleteScenseMode
        return setLocalRecord(sn, userName, password, timeProfileId, timeout);
    }

    @Override
    public String getMappedDeviceId(String deviceId) {
        // Either no signed-in account's DAO or a null id gives null.
        DeviceDao dao = DeviceDao.getCurrentUserInstance();
        if (dao == null || deviceId == null) {
            return null;
        }
        for (DeviceEntity device : dao.getALLDeviceList()) {
            // Linear scan over every stored device, matching on the real serial. The first match's
            // SN is returned, so duplicates after it are never returned.
            if (deviceId.equals(device.getRealSN())) {
                return device.getSN();
            }
        }
        return null;
    }

    @Override
    public boolean modifyAreaZone(String sn, String userName, String password, List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean> areaRoomBeans, com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity part, int timeout) throws BusinessException {
        // UpdateRoom with the areas' zones
        return setPartShare(sn, userName, password, areaRoomBeans, part, timeout);
    }

    @Override
    public boolean addArcCardUser(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, String arcID, List<String> faces, String remark, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean deleteArcUser(String sn, String userId, String userName, String password, com.mm.android.mobilecommon.entity.arc.ArcUserBean arcUserBean, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean stopArcOperation(com.mm.android.mobilecommon.entity.cloud.DeviceEntity device, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean isCloudDevice(String sn) {
        DeviceDao dao = DeviceDao.getCurrentUserInstance();
        // A serial counts as a cloud device only if the signed-in account's DAO has a record for
        // it. A null serial or a missing DAO gives false.
        return dao != null && sn != null && dao.getDeviceBySN(sn) != null;
    }

    /** The stored device records (DeviceEntity, Device) carry no lock flag, so none is locked. */
    @Override
    public boolean isLockedDevice(String sn) {
        return false;
    }

    @Override
    public boolean hasShareFunction(DeviceEntity device, List<String> functions) {
        // A null device or one that is not shared (isShared 0) has every function.
        if (device == null || device.getIsShared() == 0) {
            return true;
        }
        ChannelDao channelDao = ChannelDao.getCurrentChannelDao();
        if (channelDao == null) {
            return false;
        }
        List<ChannelEntity> channels = channelDao.getChannelListBySN(device.getSN());
        // A shared device with no channel DAO or no channel list has none of the functions.
        if (channels == null) {
            return false;
        }
        // A shared device qualifies if at least one of its channels has every function listed.
        // With an empty function list, any single channel is enough, and an empty channel list
        // gives false.
        for (ChannelEntity channel : channels) {
            boolean hasAll = true;
            for (String function : functions) {
                if (!channel.hasFunction(function)) {
                    hasAll = false;
                    break;
                }
            }
            if (hasAll) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasDefencePermission(DeviceEntity device) {
        // Defence settings need the "configure" function on some channel of a shared device.
        return hasShareFunction(device, java.util.Collections.singletonList("configure"));
    }

    @Override
    public void checkUpgradeRedPoint(Context context, com.mm.android.mobilecommon.entity.db.Device device, android.view.View redPointView) {
        // A null view is ignored.
        if (redPointView == null) {
            return;
        }
        // The point shows only for a cloud device whose canBeUpgrade is exactly 1. Local devices
        // always hide it.
        boolean upgradeable = device != null && device.getCloudDevice() != null && device.getCloudDevice().getCanBeUpgrade() == 1;
        redPointView.setVisibility(upgradeable ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /** Through the cloud's alarm gateway, with the device credentials encrypted by its serial. */
    @Override
    public String getCommonSwitchConfig(String sn, String userName, String password, int timeout) throws BusinessException {
        com.telberen.client.api.dclouddms.alarmgateway.getCommonSwitch request = new com.telberen.client.api.dclouddms.alarmgateway.getCommonSwitch();
        request.data.deviceId = sn;
        try {
            // Both credentials are encrypted with the serial as key. If encoding fails, the
            // exception is printed and the request goes out without those fields.
            request.data.devUser = RequestHelper.encrypt(userName, sn);
            request.data.devPassword = RequestHelper.encrypt(password, sn);
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        com.telberen.client.api.dclouddms.alarmgateway.getCommonSwitch.Response response = com.talberel.retrofitlib.api.ApiClient2.getInstance().request(request, timeout);
        // A missing response or missing data becomes business error code 9.
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        // A missing onOff is returned as "" and not as null.
        return response.data.onOff == null ? "" : response.data.onOff;
    }

    @Override
    public boolean setCommonSwitchConfig(String sn, String userName, String password, int onOff, int timeout) throws BusinessException {
        com.telberen.client.api.dclouddms.alarmgateway.setCommonSwitch request = new com.telberen.client.api.dclouddms.alarmgateway.setCommonSwitch();
        request.data.deviceId = sn;
        try {
            // Encrypted the same way as in getCommonSwitchConfig, with the same handling when
            // encoding fails.
            request.data.devUser = RequestHelper.encrypt(userName, sn);
            request.data.devPassword = RequestHelper.encrypt(password, sn);
        } catch (java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The number is sent as a decimal string, so 1 becomes "1" and 0 becomes "0".
        request.data.onOff = String.valueOf(onOff);
        // Any non-null response counts as success. Its contents are not read, and only a null
        // response gives error code 9.
        if (com.talberel.retrofitlib.api.ApiClient2.getInstance().request(request, timeout) == null) {
            throw new BusinessException(9);
        }
        return true;
    }

    @Override
    public String queryDeviceOfflineState(String sn, String channelId, int timeout) throws BusinessException {
        // The timeout is not passed on. The read goes by serial and channel alone.
        return app.api.legacy.DeviceConfigApi.getDeviceOfflineState(sn, channelId);
    }

    @Override
    public boolean setDeviceOfflineState(String sn, String channelId, int onOff, int timeout) throws BusinessException {
        // Also without the timeout. onOff is forwarded as the int given.
        return app.api.legacy.DeviceConfigApi.setDeviceOfflineState(sn, channelId, onOff);
    }

    /** PaaS devices keep their message switches in the same cloud subscription. */
    @Override
    public com.mm.android.mobilecommon.entity.SubscribeFullBean querySubscription(String userId, String deviceId, String channelId, String queryType) throws BusinessException {
        // A fixed timeout of 15000 ms is used for every query.
        return getSubscribeInfo(userId, deviceId, channelId, queryType, 15000);
    }

    @Override
    public boolean setSubscription(String userId, String deviceId, String deviceMessageSwitch, String channelMessageSwitch, String messageSwitch, String openApiMsgSwitch, String deviceMsgPushSwitch, String channelMsgPushSwitch, String channelId, Map<String, List<Integer>> eventType, Map<Integer, List<com.mm.android.mobilecommon.mm.db.FaceDBInfo>> faceDBs, int firstInvoke, String operationType, String deviceMsgPushTime) throws BusinessException {
        // All arguments pass through in the same order, with the same fixed 15000 ms timeout as
        // querySubscription.
        return createFaceDb(userId, deviceId, deviceMessageSwitch, channelMessageSwitch, messageSwitch, openApiMsgSwitch, deviceMsgPushSwitch, channelMsgPushSwitch, channelId, eventType, faceDBs, firstInvoke, operationType, deviceMsgPushTime, 15000);
    }

    @Override
    public boolean getElectronMultiplier(String sn, String channelId) throws BusinessException {
        com.talberel.autonet.dhcorecommon.bean.GetElectronMultiplierStatusResp resp = app.api.legacy.DeviceConfigApi.getElectronMultiplierStatus(sn, channelId);
        // The multiplier reads as on only when data is present and enable is exactly "on", matched
        // case-sensitively.
        return resp.data != null && "on".equals(resp.data.enable);
    }

    @Override
    public boolean setElectronMultiplier(String sn, String channelId, boolean enable) throws BusinessException {
        // The answer is the response's success flag.
        return app.api.legacy.DeviceConfigApi.setElectronMultiplierStatus(sn, channelId, enable).success;
    }
}
