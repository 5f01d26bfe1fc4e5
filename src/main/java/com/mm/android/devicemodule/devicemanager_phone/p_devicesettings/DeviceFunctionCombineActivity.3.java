/*
 * Settings screen that acts as the view side of a DeviceSettingsPresenter2: the presenter calls
 * the DeviceMainView callbacks with results, and the activity either updates a setting row
 * (visibility, switch, loading or error state, right-hand text) or packs the presenter's current
 * device into an Intent or route and opens another screen. Rows are picked by a numeric menu index
 * in showDeviceIndex, so the presenter and this class must agree on those numbers. All row fields
 * are dereferenced without null checks, so they must be bound to views before the presenter
 * invokes any callback. Noise-reduction changes go to the local channel DAO, an EventBus broadcast
 * and the play provider, in that order.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import session.AppManager2;
import com.mm.android.devicemodule.devicemanager_phone.bean.SingleChannelDisk;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.AudioNoiseReductionEntity;
import app.ids.StringRes2;
import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;
import navigation.RouteNavigator;

import org.greenrobot.eventbus.EventBus;

/**
 * Generic over the presenter type so BaseMvpActivity can hold it; every call still casts
 * mPresenter to DeviceSettingsPresenter2, which the bound on T guarantees succeeds.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView , View.OnClickListener {

    /**
     * Last upgrade flag reported by a successful version query; stays false until showVersionInfo
     * gets status true with a non-null version.
     */
    private boolean upgradeAvailable = false;
    private final List<View> trackedViews = new ArrayList<>();

    // 以菜单编号命名的条目，对应 showDeviceIndex 中的编号
    private CommonItemView menuItem602;
    private CommonItemView shareItem;
    private CommonItemView audioRecordingItem;
    private CommonItemView extraSettingItem;
    private CommonItemView areaSettingItem;
    private CommonItemView menuItem823;
    private CommonItemView menuItem817;
    private CommonItemView menuItem818;
    private CommonItemView menuItem802;
    private CommonItemView menuItem420;
    private CommonItemView menuItem803;
    private CommonItemView menuItem304;
    private CommonItemView menuItem306;
    private CommonItemView menuItem106;
    private CommonItemView menuItem202;
    private CommonItemView menuItem201;
    private CommonItemView menuItem203;
    private CommonItemView upgradeItem;
    private ImageView arrowImage;
    private CommonItemView menuItem402;
    private LinearLayout channelNumLayout;
    private View channelNumLine;
    private CommonItemView menuItem302;
    private CommonItemView menuItem801;
    private CommonItemView menuItem308;
    private CommonItemView menuItem601Second;
    private CommonItemView menuItem501;
    private CommonItemView menuItem504;
    private CommonItemView menuItem804;
    private View contentView;
    private CommonItemView menuItem810;
    private CommonItemView menuItem307;
    private CommonItemView menuItem104;
    private CommonItemView menuItem805;
    private CommonItemView menuItem806;
    private View cloudArea;
    private CommonItemView menuItem819;
    private CommonItemView menuItem807;
    private View cloudAreaLine;
    private CommonItemView menuItem702;
    private CommonItemView menuItem808;
    private CommonItemView extraSettingItem2;
    private CommonItemView menuItem403;
    private CommonItemView menuItem407;
    private CommonItemView menuItem502;
    private CommonItemView menuItem301;
    private boolean pendingRefresh;
    private CommonItemView menuItem404;
    private CommonItemView menuItem809;
    private CommonItemView menuItem811;
    private CommonItemView menuItem310;
    private CommonItemView menuItem812;
    private CommonItemView menuItem312;
    private CommonItemView menuItem813;
    private CommonItemView menuItem309;
    private CommonItemView menuItem311;
    private CommonItemView menuItem701;
    private CommonItemView menuItem401;
    private View pressArea;
    private CommonItemView menuItem814;
    private CommonItemView menuItem815;
    private ImageView iconView;
    private TextView deviceVersionText;
    private CommonItemView mobileItem;
    private CommonItemView menuItem503;
    private CommonItemView menuItem305;
    private CommonItemView menuItem816;
    /**
     * Firmware string from the most recent successful version query; left at its previous value
     * when the reply has no software version.
     */
    private String firmware;
    private CommonItemView menuItem600;
    private View cloudBanner;
    private CommonItemView accessoryItem;
    private View menuView101;
    private CommonItemView menuItem408;
    private TpTextViewItemView areaTextItem;
    private CommonItemView menuItem601;

    /**
     * Applies a noise-reduction setting for one channel. A channel count of -1 is mapped to
     * channel 0, so -1 gives 0 while 3 gives 3. The device id is the cloud device SN, or null when
     * the device or cloud device is missing.
     */
    private void updateNoiseReduction(String isOpen, String gear) {
        int channelId = ((DeviceSettingsPresenter2)mPresenter).getChannelCount() == -1 ? 0 : ((DeviceSettingsPresenter2)mPresenter).getChannelCount();
        String deviceId = null;
        if(((DeviceSettingsPresenter2) mPresenter).getDevice()!=null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice()!=null){
            deviceId = ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getSN();
        }

        // The DAO update and the event below run even when deviceId is null; only the
        // play-provider call further down is skipped in that case.
        ChannelDao.getCurrentChannelDao().updateAudioNoiseReduction(deviceId, channelId, isOpen, gear);

        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putInt("channel_id", channelId);
        bundle.putString("isOpen", isOpen);
        bundle.putString("gear", gear);
        // Broadcasting after the DAO write means subscribers that reread the database see the new
        // values.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_audio_noise_reduction_update", bundle));

        // The play provider takes the channel as a string, so channel 0 is sent as "0".
        if(!TextUtils.isEmpty(deviceId)){
            AudioNoiseReductionEntity audioNoiseReductionEntity = new AudioNoiseReductionEntity(isOpen, gear);
            RouterProviders.getPlayProvider().setAudioNoiseReduction(deviceId, channelId + "", audioNoiseReductionEntity);
        }

    }


    //实现父接口DeviceMainView方法
    @Override
    public void showVersionInfo(boolean status, String errorId, String deviceId, DeviceVersion version) {
        // Replies that arrive after the screen starts finishing are dropped without touching any
        // view.
        if (!this.isFinishing()) {
            // The banner is hidden for both a successful and a failed query, so a failed reply
            // does not leave it showing.
            cloudBanner.setVisibility(View.GONE);
            // The reply counts as success only when status is true and a version object exists;
            // status true with a null version takes the error branch.
            if (status && version != null) {
                upgradeAvailable = version.isCanBeUpgrade();
                // The stored flag is passed to updateUpgradeStatus so the row reflects it right
                // away.
                updateUpgradeStatus(upgradeAvailable);
                // When the software version is null, the text view keeps whatever visibility and
                // text it had before.
                if (version.getSWVersion() != null) {
                    deviceVersionText.setVisibility(View.VISIBLE);
                    firmware = version.getSWVersion();
                    deviceVersionText.setText(firmware);
                }

            } else {
                // On failure the row shows its error view and the red point is cleared, so no
                // stale upgrade hint stays visible.
                upgradeItem.showErrorView(true);
                upgradeItem.showRightRedPoint(false);
            }
        }
    }


    @Override
    public void setDeviceBusy(boolean busy) {
        // The busy flag is shown only as the icon's selected state; the icon stays clickable.
        iconView.setSelected(busy);
    }

    /**
     * Shows the sensitivity on the area row as the localized label, a colon, then the number, e.g.
     * sensitivity 3 gives "<label>:3". If status is false the row shows its error view and the
     * text is left unchanged.
     */
    @Override
    public void setDeviceMode(boolean status, int sensitivity) {
        if (status) {
            areaSettingItem.showRightContent(getString(StringRes2.remote_sensitivity) + ":" + sensitivity);
        } else {
            areaSettingItem.showErrorView(true);
        }
    }

    //根据菜单编号设置对应条目的可见性
    @Override
    public void showDeviceIndex(int index, int visibility) {
        // Maps a menu index to one or two views. Some cases pass the requested visibility straight
        // through; others pass it through resolveVisibility together with the target view, which
        // decides the final value. Indexes 100, 108, 405 and 601 each drive a pair of views, and
        // any index without a case, such as 107, changes nothing.
        switch (index) {
            case 100:
                cloudArea.setVisibility(visibility);
                cloudAreaLine.setVisibility(visibility);
                break;
            case 101:
                menuView101.setVisibility(resolveVisibility(visibility, menuView101));
                break;
            case 102:
                mobileItem.setVisibility(resolveVisibility(visibility, mobileItem));
                break;
            case 103:
                pressArea.setVisibility(resolveVisibility(visibility, pressArea));
                break;
            case 104:
                menuItem104.setVisibility(visibility);
                break;
            case 105:
                audioRecordingItem.setVisibility(resolveVisibility(visibility, audioRecordingItem));
                break;
            case 106:
                menuItem106.setVisibility(visibility);
                break;
            case 108:
                channelNumLayout.setVisibility(visibility);
                channelNumLine.setVisibility(visibility);
                break;
            case 201:
                menuItem201.setVisibility(resolveVisibility(visibility, menuItem201));
                break;
            case 202:
                menuItem202.setVisibility(resolveVisibility(visibility, menuItem202));
                break;
            case 203:
                menuItem203.setVisibility(resolveVisibility(visibility, menuItem203));
                break;
            case 301:
                menuItem301.setVisibility(visibility);
                break;
            case 302:
                menuItem302.setVisibility(visibility);
                break;
            case 303:
                areaSettingItem.setVisibility(visibility);
                break;
            case 304:
                menuItem304.setVisibility(visibility);
                break;
            case 305:
                menuItem305.setVisibility(visibility);
                break;
            case 306:
                menuItem306.setVisibility(visibility);
                break;
            case 307:
                menuItem307.setVisibility(visibility);
                break;
            case 308:
                menuItem308.setVisibility(visibility);
                break;
            case 309:
                menuItem309.setVisibility(visibility);
                break;
            case 310:
                menuItem310.setVisibility(visibility);
                break;
            case 311:
                menuItem311.setVisibility(visibility);
                break;
            case 312:
                menuItem312.setVisibility(resolveVisibility(visibility, menuItem312));
                break;
            case 401:
                menuItem401.setVisibility(visibility);
                break;
            case 402:
                menuItem402.setVisibility(resolveVisibility(visibility, menuItem402));
                break;
            case 403:
                menuItem403.setVisibility(resolveVisibility(visibility, menuItem403));
                break;
            case 404:
                menuItem404.setVisibility(resolveVisibility(visibility, menuItem404));
                break;
            case 405:
                shareItem.setVisibility(resolveVisibility(visibility, shareItem));
                // The arrow next to the share row always receives the raw visibility, even though
                // the row itself goes through resolveVisibility.
                arrowImage.setVisibility(visibility);
                break;
            case 406:
                upgradeItem.setVisibility(visibility);
                break;
            case 407:
                menuItem407.setVisibility(resolveVisibility(visibility, menuItem407));
                break;
            case 408:
                menuItem408.setVisibility(visibility);
                break;
            case 420:
                menuItem420.setVisibility(visibility);
                break;
            case 501:
                menuItem501.setVisibility(resolveVisibility(visibility, menuItem501));
                break;
            case 502:
                menuItem502.setVisibility(visibility);
                break;
            case 503:
                menuItem503.setVisibility(visibility);
                break;
            case 504:
                menuItem504.setVisibility(resolveVisibility(visibility, menuItem504));
                break;
            case 600:
                menuItem600.setVisibility(visibility);
                break;
            case 601:
                menuItem601.setVisibility(visibility);
                menuItem601Second.setVisibility(visibility);
                break;
            case 602:
                menuItem602.setVisibility(resolveVisibility(visibility, menuItem602));
                break;
            case 603:
                accessoryItem.setVisibility(visibility);
                break;
            case 701:
                menuItem701.setVisibility(visibility);
                break;
            case 702:
                menuItem702.setVisibility(visibility);
                break;
            case 801:
                menuItem801.setVisibility(visibility);
                break;
            case 802:
                menuItem802.setVisibility(visibility);
                break;
            case 803:
                menuItem803.setVisibility(visibility);
                break;
            case 804:
                menuItem804.setVisibility(visibility);
                break;
            case 805:
                menuItem805.setVisibility(resolveVisibility(visibility, menuItem805));
                break;
            case 806:
                menuItem806.setVisibility(resolveVisibility(visibility, menuItem806));
                break;
            case 807:
                menuItem807.setVisibility(visibility);
                break;
            case 808:
                menuItem808.setVisibility(visibility);
                break;
            case 809:
                menuItem809.setVisibility(resolveVisibility(visibility, menuItem809));
                break;
            case 810:
                menuItem810.setVisibility(visibility);
                break;
            case 811:
                menuItem811.setVisibility(visibility);
                break;
            case 812:
                menuItem812.setVisibility(visibility);
                break;
            case 813:
                menuItem813.setVisibility(visibility);
                break;
            case 814:
                menuItem814.setVisibility(visibility);
                break;
            case 815:
                menuItem815.setVisibility(resolveVisibility(visibility, menuItem815));
                break;
            case 816:
                menuItem816.setVisibility(resolveVisibility(visibility, menuItem816));
                break;
            case 817:
                menuItem817.setVisibility(visibility);
                break;
            case 818:
                menuItem818.setVisibility(visibility);
                break;
            case 819:
                menuItem819.setVisibility(visibility);
                break;
            case 823:
                menuItem823.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    //进入相应的界面
    @Override
    public void startDeviceActivity(Intent intent, Class activity) {
        // Does nothing once the activity is finishing, so late presenter callbacks cannot start a
        // screen.
        if (!this.isFinishing()) {
            // Whatever component the caller put in the intent is replaced by the given class.
            intent.setClass(this, activity);
            // setFlags replaces all flags already on the intent, so any flags the caller added are
            // lost and only FLAG_ACTIVITY_CLEAR_TOP remains.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToActivity(intent);
        }
    }

    //将设置条目置为不可用
    @Override
    public void showDeviceMenu() {
        // Puts the screen in a read-only state. CommonItemView rows are greyed through
        // showViewEnable(false), while plain views are disabled and dimmed to alpha 0.5 by hand;
        // the icon is only disabled, not dimmed.
        cloudArea.setEnabled(false);
        cloudArea.setAlpha(0.5f);
        menuItem401.showViewEnable(false);
        menuItem819.showViewEnable(false);
        menuItem600.showViewEnable(false);
        menuItem602.showViewEnable(false);
        menuItem403.showViewEnable(false);
        menuItem504.showViewEnable(false);
        menuItem201.showViewEnable(false);
        menuItem402.showViewEnable(false);
        menuItem404.showViewEnable(false);
        audioRecordingItem.showViewEnable(false);
        menuItem310.showViewEnable(false);
        menuItem312.showViewEnable(false);
        menuItem401.showViewEnable(false);
        menuItem819.showViewEnable(false);
        extraSettingItem2.showViewEnable(false);
        menuItem407.showViewEnable(false);
        menuItem802.showViewEnable(false);
        menuItem803.showViewEnable(false);
        menuItem804.showViewEnable(false);
        extraSettingItem.showViewEnable(false);
        upgradeItem.showViewEnable(false);
        menuItem302.showViewEnable(false);
        menuItem308.showViewEnable(false);
        areaSettingItem.showViewEnable(false);
        menuItem304.showViewEnable(false);
        menuItem104.showViewEnable(false);
        menuItem701.showViewEnable(false);
        menuItem305.showViewEnable(false);
        menuItem306.showViewEnable(false);
        menuItem202.showViewEnable(false);
        menuItem203.showViewEnable(false);
        shareItem.showViewEnable(false);
        arrowImage.setEnabled(false);
        arrowImage.setAlpha(0.5f);
        mobileItem.showViewEnable(false);
        menuItem501.showViewEnable(false);
        menuItem502.showViewEnable(false);
        menuItem601.showViewEnable(false);
        pressArea.setEnabled(false);
        pressArea.setAlpha(0.5f);
        iconView.setEnabled(false);
        menuItem811.showViewEnable(false);
        menuItem812.showViewEnable(false);
        menuItem813.showViewEnable(false);
        menuItem814.showViewEnable(false);
        menuItem815.showViewEnable(false);
        accessoryItem.setEnabled(false);
        accessoryItem.setAlpha(0.5f);
        menuItem818.showViewEnable(false);
        menuItem420.showViewEnable(false);
      }

    //打开存储管理界面
    @Override
    public void showDeviceIds(List<Long> diskTotal) {
        // If the screen is already finishing, the callback shows the no-storage toast and returns
        // without starting anything.
        if (this.isFinishing()) {
            showToastInfo(StringRes2.text_no_storage, Toast.LENGTH_SHORT);
            return;
        }
        // Needs at least two values: index 0 is total space and index 1 is used space, and any
        // later entries are ignored. A null list, a shorter list or a null device falls through to
        // the log-and-toast branch.
        if (diskTotal != null && diskTotal.size() >= 2 && ((DeviceSettingsPresenter2)mPresenter).getDevice() != null) {
            SingleChannelDisk disk = new SingleChannelDisk();
            disk.setTotalSpace(diskTotal.get(0));
            disk.setUsedSpace(diskTotal.get(1));
            // Free space is derived rather than reported, e.g. total 1000 and used 250 give 750.
            disk.setFreeSpace(disk.getTotalSpace() - disk.getUsedSpace());
            Intent toStorage = new Intent();
            toStorage.putExtra("deviceId", ((DeviceSettingsPresenter2)mPresenter).getDevice().getId());
            toStorage.putExtra("pass_single_channel_disk", disk);
            toStorage.setClass(this, StorageManagerActivity.class);
            // Started for a result with request code 104, so any result handling must match on
            // that code.
            startActivityForResult(toStorage, 104);
        } else {
            LogHelper.d("blue", "presenter get device is null", null);
            showToastInfo(StringRes2.text_no_storage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setDeviceSelected(boolean isSelected) {
        // Only a selected device with a cloud device has its status reset to an empty string. The
        // reset happens before refreshDeviceStatus so the refresh works from the cleared value.
        if (isSelected && ((DeviceSettingsPresenter2)mPresenter).getDevice().getCloudDevice() != null) {
            ((DeviceSettingsPresenter2)mPresenter).getDevice().getCloudDevice().setDeviceStatus("");
        }
        refreshDeviceStatus();
    }

    @Override
    public void showDeviceCount(int count) {
        // The int is passed unchanged to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE rather than an actual count.
        contentView.setVisibility(count);
    }

    //打开 UPnP 配置界面
    @Override
    public void hideDeviceMenu() {
        // Opens the UPnP configuration route and passes the presenter's current device as the
        // "device" extra.
        RouteNavigator.getInstance().build("/DeviceModule/activity/UPnPConfigActivity")
                .withExtra("device", ((DeviceSettingsPresenter2) mPresenter).getDevice())
                .navigation(this);
    }

    //显示设备推送
    @Override
    public void showEventConfig(DeviceEventReportConfig eventData) {
        // Builds the alarm-push screen intent from the presenter's device and the given event
        // config.
        Intent intent = new Intent(this, AlarmPushActivity.class);
        intent.putExtra("device", ((DeviceSettingsPresenter2)mPresenter).getDevice());
        intent.putExtra("alarm_push_data", eventData);
        // The channel count is sent raw, so -1 reaches the target screen unchanged;
        // updateNoiseReduction, by contrast, maps -1 to 0.
        intent.putExtra("channelNum", ((DeviceSettingsPresenter2)mPresenter).getChannelCount());
        // Like startDeviceActivity, setFlags leaves FLAG_ACTIVITY_CLEAR_TOP as the only flag, and
        // goToActivity does the launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToActivity(intent);
    }

    @Override
    public void resetDeviceState() {
        // Clears the right-hand text on the area row, for example the sensitivity written by
        // setDeviceMode.
        areaSettingItem.showRightContent("");
    }

    @Override
    public void setDeviceFlags(boolean status, boolean isLoading, boolean isFlag) {
        // Loading takes precedence over the other flags: while isLoading is true, status and
        // isFlag are ignored.
        if (isLoading) {
            audioRecordingItem.showLoading(true);
        } else {
            if (status) {
                // On success the switch is shown, and isFlag supplies its on/off state.
                audioRecordingItem.showSwitch(true, isFlag);
            } else {
                audioRecordingItem.showErrorView(true);
            }
        }
    }

    /**
     * Checks exact, case-sensitive membership of target in a comma-separated list. Only the whole
     * string is trimmed, not each item, so "1,2,3" with target "2" returns true, while "1, 2" with
     * target "2" returns false because the item is " 2". A null or empty string or target always
     * returns false.
     */
    public boolean isInCommaList(String str, String target) {
        // 1. 判空处理（空值直接返回false）
        if (str == null || str.isEmpty() || target == null || target.isEmpty()) {
            return false;
        }

        // 2. 按逗号分割（去除首尾空格）
        String[] items = str.trim().split(",");

        // 3. 逐个比较（精确匹配，大小写敏感）
        for (String item : items) {
            if (target.equals(item)) {
                return true;
            }
        }

        // 4. 未找到匹配项
        return false;
    }

    @Override
    public void showDeviceRange(int range, int editStationEntrance) {
        // Both parameters are ignored. The displayed text comes only from the device entity's area
        // index string, which AppManager2 resolves to a name.
        String areaIndex = AppManager2.getInstance().getAreaName(((DeviceSettingsPresenter2)mPresenter).getDeviceEntity().getAreaIndexString());
        areaTextItem.setValueText(areaIndex);
    }

}
