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
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.mobilecommon.flutter.ArcPartSettingEvent;
import com.mm.android.phone.flutter.FlutterParamsHelper;
import com.ralrevel.home.manager.DeviceManager;

import java.util.List;
import java.util.Map;

import app.provider.DeviceService;
import router.RouteNavigator;
import session.AppManager2;

public class DeviceServiceImpl extends CloudApiImpl implements DeviceService {

    private Context context;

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
}
