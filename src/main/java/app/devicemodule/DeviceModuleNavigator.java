/*
 * Supplies the device module's screens to callers of DeviceFragmentProvider and runs the firmware
 * upgrade prompt for cloud devices. loadDevice decides whether a device's configuration entry is
 * visible, and for upgradable devices it calls showUpgradeDialog. That call is gated by
 * canAddDevice and by a cached version in SPUtils, keyed by the account key prefix plus the serial
 * number. The user's choice reaches handleUpgradeResult, which may call upgradeDevice; that
 * queries DeviceUpgradeChecker, and openUpgradePage then launches CloudUpgradeActivityV2.
 * Permission checks for shared devices read the local channel table through ChannelDao.
 */
package app.devicemodule;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mm.android.devicemodule.devicebase.helper.AlarmBoxHelper;
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.AlarmBoxFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_alarmbox.box.LinkDeviceListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceWifiConfigListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2;
import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceShowListFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_leaveword.LeaveWordActivity;
import com.mm.android.devicemodule.devicemanager_phone.upgrade.CommonUpgradeDialogV2;
import com.mm.android.deviceaddphone.p_timezone.TimeZoneSumTimeActivity;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.SPUtils;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;

import app.provider.DeviceFragmentProvider;

import upgrade.DeviceUpgradeChecker;

import session.AppManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

/**
 * 设备模块对外提供功能接口。
 */

public class DeviceModuleNavigator implements DeviceFragmentProvider {
    /**
     * Bound to the main looper, so the delayed orientation change runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A null view is ignored; hidden views use GONE, so they take no layout space.
     */
    private static void setViewVisible(View v, boolean visible) {
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private static void setPortrait(FragmentActivity activity) {
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    /**
     * Each fragment getter here builds a new instance on every call rather than reusing one.
     */
    @Override
    public Fragment getSnapshotFragment() {
        return new AccessControlFragment<>();
    }

    @Override
    public void showDeviceMenu(FragmentActivity activity, Device device, View v) {
        // The view is shown only when loadDevice reports true. If loadDevice returns without
        // calling back, the view keeps its current state.
        loadDevice(activity, device, (hasConfigureFunction) -> {
            setViewVisible(v, hasConfigureFunction);
        });
    }

    @Override
    public Class getDeviceDetailClass() {
        return DeviceWifiConfigListActivity.class;
    }

    /**
     * 回调设备是否可配置且可升级，设备在线时尝试弹出升级提示
     */
    @Override
    public void loadDevice(FragmentActivity activity, Device device, VisibilityListener visibilityListener) {
        // A null activity, device or cloud device skips the listener entirely.
        if (activity != null && device != null && device.getCloudDevice() != null) {
            // isDeviceOnline tests configure permission, not connectivity.
            boolean hasConfigureFunction = isDeviceOnline(device.getCloudDevice());
            LogUtil.i("blue", "handleUpgradeDeviceDialog hasConfigureFunction = " + hasConfigureFunction);
            if (hasConfigureFunction && device.getCloudDevice().getCanBeUpgrade() == 1) {
                visibilityListener.onResult(true);
                // The online state is a string. Only a case-insensitive "false" stops here, so
                // null or any other value goes on to showUpgradeDialog, which applies its own
                // checks.
                if ("false".equalsIgnoreCase(device.getCloudDevice().getIsOnline())) {
                    return;
                }
                showUpgradeDialog(activity, device.getCloudDevice());
            } else {
                visibilityListener.onResult(false);
            }
        }
    }

    @Override
    public Class getDeviceListClass() {
        return LinkDeviceListActivity.class;
    }

    /**
     * 是否显示云设备升级弹窗
     */
    @Override
    public boolean canAddDevice(FragmentActivity activity, DeviceEntity deviceEntity) {
        // Returns true only when both inputs are non-null, the upgradable flag is 1,
        // isDeviceOnline passes, the device is not shared, and the cached-version test below
        // allows it.
        if (activity == null || deviceEntity == null) {
            return false;
        }

        if (deviceEntity.getCanBeUpgrade() != 1) {
            return false;
        }
        if (!isDeviceOnline(deviceEntity)) {
            return false;
        }

        // Together with isDeviceOnline, an IsShared value of 0 passes both checks and 1 fails
        // here. Any other value needs the channel capability.
        if (deviceEntity.getIsShared() == 1) {
            return false;
        }
        String deviceUpgradeVersion = deviceEntity.getDeviceUpgradeVersion();
        // The key is the account key prefix plus the serial number, the same key
        // handleUpgradeResult writes when isSelected is true.
        String key = AppManager2.getKeyProvider().getKeyPrefix() + deviceEntity.getSN();
        String cacheDeviceVersion = (String) SPUtils.get(key, "");
        LogUtil.i("blue", "canShowUpgradeDeviceDialog key = " + key + ", deviceUpgradeVersion = " + deviceUpgradeVersion + ", cacheDeviceVersion = " + cacheDeviceVersion);
        // For example, cached "2.0" with upgrade version "2.0" gives false, while upgrade version
        // "2.1", or either value empty, gives true.
        return TextUtils.isEmpty(cacheDeviceVersion) || TextUtils.isEmpty(deviceUpgradeVersion) || !TextUtils.equals(deviceUpgradeVersion, cacheDeviceVersion);
    }

    @Override
    public boolean isFragmentShown(Fragment fragment) {
        return fragment instanceof AlarmBoxFragment;
    }

    @Override
    public Class getAddDeviceClass() {
        return CaptureActivity.class;
    }

    /**
     * 查询设备升级相关信息
     */
    public void upgradeDevice(FragmentActivity activity, DeviceEntity deviceEntity) {
        // Null inputs return before any progress dialog is shown, so nothing is left to hide.
        if (activity == null || deviceEntity == null) {
            return;
        }

        // The progress dialog is shown only on BaseActivity hosts; openUpgradePage hides it when
        // the status query calls back.
        if (activity instanceof BaseActivity) {
            BaseActivity baseform = ((BaseActivity) activity);
            baseform.showProgressDialog(StringResourceIds.common_msg_wait, false);
        }

        // The callback's result and status values are only logged by openUpgradePage; the upgrade
        // page opens whatever they are.
        DeviceUpgradeChecker.getInstance().queryDeviceStatus(deviceEntity, (result, statue, key2, deviceVersion) ->
                openUpgradePage(activity, deviceEntity, result, statue, key2, deviceVersion));
    }

    private static void openUpgradePage(FragmentActivity activity, DeviceEntity deviceEntity, int result, String statue, String key2, DeviceVersion deviceVersion) {
        LogUtil.i("blue", "queryDeviceStateToUpgradePage queryDeviceStatus result = " + result + ", statue = " + statue + ", deviceVersion = " + deviceVersion);
        if (activity == null) {
            return;
        }

        if (activity instanceof BaseActivity) {
            BaseActivity baseform = ((BaseActivity) activity);
            baseform.hindProgressDialog();
        }
        Intent upgradeIntent = new Intent(activity, CloudUpgradeActivityV2.class);
        // The upgrade page receives the serial under "devSN" and the queried version under
        // "deviceVersion".
        upgradeIntent.putExtra("devSN", deviceEntity.getSN());
        upgradeIntent.putExtra("deviceVersion", deviceVersion);
        activity.startActivity(upgradeIntent);
    }

    /**
     * 显示云设备升级弹窗
     */
    public void showUpgradeDialog(FragmentActivity activity, DeviceEntity deviceEntity) {
        LogUtil.d("blue", "showUpgradeDeviceDialog activity = " + activity);
        if (activity == null || deviceEntity == null) {
            return;
        }
        // All eligibility rules sit in canAddDevice, so a version already stored under this
        // device's key is not prompted again.
        if (!canAddDevice(activity, deviceEntity)) {
            return;
        }

        String deviceUpgradeVersion = deviceEntity.getDeviceUpgradeVersion();
        // Computed here so that the dialog callback writes to the same key canAddDevice read.
        String key = AppManager2.getKeyProvider().getKeyPrefix() + deviceEntity.getSN();
        String cacheDeviceVersion = (String) SPUtils.get(key, "");
        LogUtil.i("blue", "showUpgradeDeviceDialog key = " + key + ", deviceUpgradeVersion = " + deviceUpgradeVersion + ", cacheDeviceVersion = " + cacheDeviceVersion);
        if (!TextUtils.isEmpty(cacheDeviceVersion) && !TextUtils.isEmpty(deviceUpgradeVersion) && TextUtils.equals(deviceUpgradeVersion, cacheDeviceVersion)) {
            return;
        }

        String description = activity.getString(StringResourceIds.device_setting_new_firmware_available_tip);
        // SIM-capable devices get the 4G-specific text instead of the default tip.
        if (deviceEntity.hasSIMAbility()) {
            description = activity.getString(StringResourceIds.device_setting_new_firmware_available_4g_tip);
        }
        LogUtil.d("blue", "showUpgradeDeviceDialog activity getName = " + activity.getClass().getName());
        // Matches the exact class name, ignoring case; subclasses of that activity do not count.
        boolean isPreviewPage = activity.getClass().getName().equalsIgnoreCase("com.mm.android.playmodule.base.PlayActivity");
        LogUtil.d("blue", "showUpgradeDeviceDialog isPreviewPage = " + isPreviewPage);
        if (isPreviewPage) {
            // Portrait is forced 100 ms after the dialog is requested. The dismissal callback
            // later switches the orientation back to SENSOR, and only for this page.
            mainHandler.postDelayed(() -> {
                setPortrait(activity);
            }, 100);
        }

        new CommonUpgradeDialogV2()
                .setCoverImage(DrawableRes2.common_upgrade_device_cover)
                .setShowCheck(true)
                .setCancelOutside(false)
                .setTitle(activity.getString(StringResourceIds.device_setting_new_firmware_available))
                .setMessage(description)
                .setCheckText(activity.getString(StringResourceIds.device_setting_no_reminder_tip))
                .setOnResultListener((result, isSelected) -> {
                    // Runs when the dialog reports the user's choice, using the key and version
                    // captured above.
                    handleUpgradeResult(activity, deviceEntity, key, deviceUpgradeVersion, result, isSelected);
                })
                .setOnDismissListener(() -> onUpgradeDialogDismissed(isPreviewPage, activity))
                .show(activity.getSupportFragmentManager(), "upgrade_dialog");
    }

    // 处理用户选择结果
    private void handleUpgradeResult(FragmentActivity activity, DeviceEntity deviceEntity, String key, String deviceUpgradeVersion, int result, boolean isSelected) {
        // Result 1 starts the status query and upgrade page, 0 posts a dismissal event, and any
        // other value does neither.
        if (result == 1) {
            upgradeDevice(activity, deviceEntity);
        } else if (result == 0) {
            new DMSSCommonEvent(DMSSCommonEvent.UPGRADE_DEVICE_DIALOG_DISMISS, null).notifyEvent();
        }
        // The version is stored whatever the result. For example, storing "2.1" suppresses later
        // prompts for "2.1", while "2.2" is shown again.
        if (isSelected) {
            SPUtils.put(key, deviceUpgradeVersion);
        }
    }

    // 处理弹框消失回调
    private static Unit onUpgradeDialogDismissed(boolean isPreviewPage, FragmentActivity activity) {
        LogUtil.i("blue", "showUpgradeDeviceDialog onDismiss");
        // Restores sensor-driven orientation only when portrait was forced for the preview page.
        if (isPreviewPage && activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        return null;
    }

    @Override
    public Fragment getEditDeviceFragment() {
        return new AccessControlFragment<>();
    }

    @Override
    public Class getEditDeviceClass() {
        return MultiDepositActivity.class;
    }

    @Override
    public HashMap<String, ArrayList<Integer>> getChannelMap() {
        return AlarmBoxHelper.getPushChannelMap();
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public Class getLoginClass() {
        return TimeZoneSumTimeActivity.class;
    }

    @Override
    public boolean isDeviceOnline(DeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }

        // Non-shared devices always count as configurable here.
        if (deviceEntity.getIsShared() == 0) {
            return true;
        }

        // Type 11 devices read the configure flag from their arc auth info instead of the channel
        // table.
        if (deviceEntity.getDeviceType() == 11) {
            return deviceEntity.getArcAuthInfo().getConfigure();
        }

        // Channels come from the local table opened for the current context and the account name
        // given by getUsername(3).
        Context context = AppManager2.getContextHolder().getContext();
        String loginName = AppManager2.getAccountProvider().getUsername(3);
        ChannelDao dao = ChannelDao.getInstance(context, loginName);
        List<ChannelEntity> localDeviceChannelList = dao.getChannelListBySN(deviceEntity.getSN());
        boolean isDeviceConfigureEnable = false;

        // Only the first channel is consulted. No channels or a null first channel give false;
        // otherwise either seniorConfigure or configure is enough.
        if (localDeviceChannelList != null && localDeviceChannelList.size() != 0) {
            ChannelEntity channelInfo = localDeviceChannelList.get(0);
            if (channelInfo == null) {
                return false;
            }
            isDeviceConfigureEnable = channelInfo.hasFunction("seniorConfigure") || channelInfo.hasFunction("configure");
        }
        return isDeviceConfigureEnable;
    }

    @Override
    public Fragment getQrFragment() {
        return new AlarmBoxFragment();
    }

    @Override
    public int getDeviceCount() {
        // Returns a layout resource id, not a counted value.
        return LayoutIds.device_module_device_settings_timezone_item;
    }

    @Override
    public Fragment getEmptyFragment() {
        return new DeviceShowListFragment<>();
    }

    @Override
    public Class getEmptyClass() {
        return LeaveWordActivity.class;
    }

    @Override
    public void uninit() {

    }

    /**
     * 非共享设备返回true，否则判断设备首个通道是否拥有全部指定功能
     */
    @Override
    public com.mm.android.mobilecommon.entity.UniChannelInfo getChannelInfo(String deviceId, String channelId) {
        Context context = AppManager2.getContextHolder().getContext();
        String username = AppManager2.getAccountProvider().getUsername(3);
        ChannelEntity channel = ChannelDao.getInstance(context, username).getChannelBySNAndNum(deviceId, Integer.parseInt(channelId));
        return channel == null ? null : new com.mm.android.mobilecommon.entity.UniChannelInfo();
    }

    @Override
    public boolean hasAllPermissions(DeviceEntity deviceEntity, List<String> list) {
        if (deviceEntity == null) {
            return false;
        }
        // Any exception in the lookup is printed and the method returns false.
        try {
            // Non-shared devices pass before the list is checked, so even a null or empty list
            // yields true for them.
            if (deviceEntity.getIsShared() == 0) {
                return true;
            }
            // For shared devices, an empty list, or one holding null or an empty string, is
            // rejected rather than treated as trivially satisfied.
            if (list == null || list.isEmpty() || list.contains("") || list.contains(null)) {
                return false;
            }
            Context context = AppManager2.getContextHolder().getContext();
            String username = AppManager2.getAccountProvider().getUsername(3);
            ChannelDao channelDao = ChannelDao.getInstance(context, username);
            if (channelDao == null || deviceEntity.getSN() == null) {
                return false;
            }

            List<ChannelEntity> channelEntities = channelDao.getChannelListBySN(deviceEntity.getSN());
            if (channelEntities == null || channelEntities.size() == 0) {
                return false;
            } else {
                ChannelEntity channelEntity = channelEntities.get(0);
                if (channelEntity == null) {
                    return false;
                }
                // Every requested function must be present on the first channel; for example,
                // [configure, seniorConfigure] fails if that channel has only configure.
                return channelEntity.hasFunctions(list.toArray(new String[0]));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
