/*
 * The device service: the device cloud API of CloudApiImpl, with the context it runs in and the
 * clearing of the signed-in account's cache.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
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

public class DeviceServiceImpl extends CloudApiImpl implements DeviceService {

    private Context context;

    /** How many devices of the current list loadDevices has handed out. */
    private int handedOut;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void initDevice(Application application) {
        this.context = application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void clearCache() {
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
            id = Integer.parseInt(deviceId);
        } catch (NumberFormatException e) {
            return;
        }
        com.mm.android.mobilecommon.entity.db.Device device = com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().getDeviceByID(id);
        if (device == null) {
            return;
        }
        RouterProviders.getHomeProvider().refreshDevice(device.getIp(), id >= 1000 * 1000);
    }

    @Override
    public Class<?> getDeviceDetailActivity() {
        return AppManager2.getActivityRouter().getArcDeviceSettingActivityClass();
    }

    @Override
    public void startAddDevice(DeviceEntity deviceEntity, String deviceModelImageJson) {
        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
                .withSerializable("deviceEntity", deviceEntity)
                .withString("deviceModelImageJson", deviceModelImageJson)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context);
    }

    @Override
    public void goBindAlarmBox(Map<String, Object> param, DeviceEntity deviceEntity) {
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getAlarmBoxArcHomeActivityClass());
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        intent.putExtra("deviceEntity", deviceEntity);
        intent.putExtra("deviceSN", deviceEntity.getSN());
        start(intent);
    }

    @Override
    public void goDeviceDetail(String sn) {
        Intent intent = new Intent(context, getDeviceDetailActivity());
        intent.putExtra("deviceSN", sn);
        start(intent);
    }

    @Override
    public void goArcPartSetting(ArcPartSettingEvent event) {
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getArcPartActivityClass());
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(event.getParam()));
        start(intent);
    }

    @Override
    public void goTimeZone(Map<String, Object> param) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.mm.android.deviceaddphone.p_timezone.TimeZoneConfigActivity");
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        start(intent);
    }

    @Override
    public void goSharedDevice(Map<String, Object> param) {
        Intent intent = new Intent(context, AppManager2.getActivityRouter().getDeviceShareUserActivityClass());
        intent.putExtras(FlutterParamsHelper.getInstance().mapToBundle(param));
        start(intent);
    }

    @Override
    public void deleteArcDevice(String sn) {
        DeviceManager.INSTANCE.removeDevice(sn, true, null);
    }

    @Override
    public void removeHubEvent(String sn) {
        DeviceManager.INSTANCE.removeDevice(sn, true, null);
    }

    @Override
    public int getDeviceIcon(com.mm.android.mobilecommon.entity.db.Device device) {
        com.ralrevel.bean.DeviceEntity entity = new com.ralrevel.bean.DeviceEntity();
        entity.setDevType(device.getDeviceType());
        entity.setDeviceModel(device.getModel() == null ? "" : device.getModel());
        return DeviceIconUtils.getIconRes(entity);
    }

    @Override
    public String getThumbnailPath(String ip, int channelNum, boolean isBig, boolean isIpDevice, String port) {
        String device = isIpDevice ? ip + "_" + port : ip;
        return SDCardUtil.getThumbPath() + device + "_" + channelNum + (isBig ? "_big" : "") + ".jpg";
    }

    /** Type 11 is the alarm box. */
    @Override
    public UniDeviceInfo getDeviceInfoBySnCode(String sn) throws BusinessException {
        DeviceEntity device = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(sn);
        if (device == null) {
            return null;
        }
        UniDeviceInfo info = new UniDeviceInfo();
        info.setType(device.getDeviceType() == 11 ? UniDeviceInfo.DeviceType.BOX : UniDeviceInfo.DeviceType.DEVICE);
        return info;
    }

    @Override
    public List<String> getDeviceSNsByAccount(String account, int timeout) throws BusinessException {
        return AppManager2.getDeviceApi().listChannelNames(account, timeout);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryPaasDDNSConfigs(String deviceId) throws BusinessException {
        return app.api.legacy.DeviceConfigApi.getDdnsConfigs(deviceId);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> queryDDNSConfigs(String deviceId, String userName, String password, int timeout) throws BusinessException {
        return app.api.legacy.DeviceConfigApi.getDdnsConfigs(deviceId);
    }

    @Override
    public boolean addPaasDDNSConfig(String deviceId, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, List<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> ddnsList) throws BusinessException {
        return app.api.legacy.DeviceConfigApi.updateDdns(deviceId, config, ddnsList == null ? null : new java.util.ArrayList<>(ddnsList));
    }

    /** The entry carries its device (deviceId) itself. */
    @Override
    public boolean addDDNSConfig(String userName, String password, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig config, int timeout) throws BusinessException {
        java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> list = new java.util.ArrayList<>();
        list.add(config);
        return app.api.legacy.DeviceConfigApi.updateDdns(config.getDeviceId(), config, list);
    }

    @Override
    public List<com.ralrevel.bean.LinkedChanelEntity> queryLinkedChannels(String userName, String password, String deviceSn, int timeout) throws BusinessException {
        return app.api.legacy.DeviceCommands.getDeviceChannelList(deviceSn);
    }

    /**
     * The service holds the application context, so its pages start in a new task.
     */
    private void start(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void updateDevice(com.mm.android.mobilecommon.entity.db.Device device) {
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
        if (!android.text.TextUtils.isEmpty(AppManager2.getUserProvider().getToken())) {
            for (DeviceEntity deviceEntity : DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getALLDeviceList()) {
                devices.add(deviceEntity.toDevice());
            }
        }
        for (int kind = 0; kind <= 4; kind++) {
            devices.addAll(com.mm.android.mobilecommon.cloud.db.DeviceManager.instance().getAllDevice(kind));
        }
        List<com.mm.android.mobilecommon.entity.db.Device> result = new java.util.ArrayList<>();
        for (com.mm.android.mobilecommon.entity.db.Device device : devices) {
            DeviceEntity cloudDevice = device.getCloudDevice();
            if (deviceFilter.filterSiteId(device.getDeviceSiteId())
                    && (cloudDevice == null || deviceFilter.filterDeviceType(cloudDevice.getDeviceType()))) {
                result.add(device);
            }
        }
        int from = resume ? 0 : Math.min(handedOut, result.size());
        handedOut = result.size();
        return new java.util.ArrayList<>(result.subList(from, result.size()));
    }

    /*
     * The device-add model's calls: each goes to the cloud request of this API that carries the
     * same arguments (the add info by device id, the bind info by id and type hints, the summer
     * time by day or by week, the door bell linkage, the unbound device's info).
     */

    @Override
    public DeviceAddInfo getDeviceAddInfoBySn(String sn, int timeout) throws BusinessException {
        return getDeviceAddInfoByCode(sn, timeout);
    }

    @Override
    public DeviceAddInfo getDeviceAddInfo(String sn, String dt, String text, String text2, String text3, int timeout) throws BusinessException {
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

    /*
     * The alarm gateway's own settings go to the gateway through the device SDK; its stand-in
     * reaches no gateway, so they report that the gateway did not do them.
     */

    @Override
    public boolean deleteArea(String sn, String userName, String password, int areaId, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public boolean controlWifi(String sn, String ssid, String bssid, String action, String password, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.AreaRoomBean addArea(String sn, String userName, String password, String name, int timeout) throws BusinessException {
        return null;
    }

    @Override
    public boolean pairDetector(String gatewaySn, String userName, String password, String deviceSn, String type, String senseMethod, String model, int timeout) throws BusinessException {
        return false;
    }

    @Override
    public List<com.mm.android.mobilecommon.entity.user.UserSiteInfo> getUserSites(String userId, String companyId) throws BusinessException {
        return AppManager2.getDeviceServer().getUserSites(userId, companyId);
    }
}
