/*
 * Drives a device's "more functions" settings screen as the view half of an MVP pair. The
 * presenter of type T decides which function rows apply and calls back into the DeviceMainView
 * methods here. Those callbacks show or hide rows by numeric function code, enable or disable
 * them, fill in switch, loading, error and value states, and open follow-up screens. Firmware
 * results flow from the presenter through showVersionInfo into the upgrade row, and the combine
 * view model decides its red point. Noise reduction changes are written to the channel table,
 * posted on the EventBus and passed to the router, all keyed by the device serial number and a
 * channel index.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ids.StringRes2;
import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter2;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAlarmTalkVolumeController;
import com.mm.android.devicemodule.devicemanager_phone.bean.SingleChannelDisk;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.fendarel.ModuleRouter;
import com.ralrevel.bean.AudioNoiseReductionEntity;
import navigation.RouteNavigator;
import session.AppManager2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The type bound gives mPresenter the getDevice, getChannelCount and getDeviceEntity calls used
 * throughout. Most callbacks dereference mPresenter.getDevice() without a null check, so the
 * presenter must have a device loaded before it calls them.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {
    private CommonItemView shareItem;
    private CommonItemView accessoryItem;
    private CommonItemView cloudPirItem;
    private CommonItemView cloudGateNetworkSettingItem;
    private CommonItemView rebindItem;
    private CommonItemView irSwitchItem;
    private CommonItemView ledSwitchItem;
    private CommonItemView ledItem;
    private CommonItemView audioRecordingItem;
    private CommonItemView audioMutationItem;
    private CommonItemView autoTrackingItem;
    private CommonItemView audioItem;
    private CommonItemView carFunctionItem;
    /**
     * Owns its own group of views, so showDeviceMenu disables them as a block through
     * setViewsEnabled rather than one item at a time.
     */
    private DeviceAlarmTalkVolumeController alarmTalkVolumeController;
    private CommonItemView veldeRixSettingItem;
    private CommonItemView alarmRingItem;
    private CommonItemView aboutVtoItem;
    private CommonItemView networkItem;
    private CommonItemView alarmOutItem;
    /**
     * Consulted only for the upgrade red point. When it is null, showUpgradeStatus leaves the red
     * point shown.
     */
    private DeviceFunctionCombineViewModel combineViewModel;
    private CommonItemView aboutRingItem;
    private CommonItemView aboutRingtoneItem;
    private CommonItemView upgradeItem;
    private ImageView shareIcon;
    private CommonItemView upnpItem;
    private CommonItemView lightSwitchItem;
    private LinearLayout channelNumLayout;
    private View channelNumLine;
    private CommonItemView pgmSettingItem;
    private CommonItemView cloudTimeZoneItem;
    private CommonItemView gatewayUserManualItem;
    private CommonItemView accessItem;
    private CommonItemView plateItem;
    private CommonItemView bellSettingItem;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView msgReceiveSettingItem;
    private View deleteButton;
    private CommonItemView logItem;
    private CommonItemView alarmItem;
    private CommonItemView coverItem;
    private CommonItemView fireAlarmItem;
    private CommonItemView alarmboxSoundSetItem;
    private View dividerViewOne;
    private CommonItemView focusPullItem;
    private CommonItemView alarmboxTimeSetItem;
    private View editContainer;
    private CommonItemView pstnItem;
    private CommonItemView frameRateItem;
    private CommonItemView rebootItem;
    private CommonItemView wlanItem;
    private boolean autoUpgradeEnabled;
    private CommonItemView lensItem;
    private CommonItemView linkageVideoItem;
    private CommonItemView alarmboxVoiceItem;
    private CommonItemView cloudItem;
    private CommonItemView audioDetectionItem;
    private CommonItemView cameraItem;
    private CommonItemView frameReverseItem;
    private CommonItemView focusItem;
    private CommonItemView linkageSirenItem;
    private CommonItemView channelItem;
    private CommonItemView alarmConfigItem;
    private CommonItemView ddnsItem;
    private CommonItemView accessLightItem;
    private CommonItemView mirrorItem;
    private CommonItemView presetItem;
    private View controlButtonView;
    private TextView deviceVersionNameText;
    private ImageView controlIconView;
    /**
     * Holds the last non-null software version received in showVersionInfo. A later response with
     * a null version leaves it, and the text view, unchanged.
     */
    private String firmwareVersion;
    private CommonItemView areaSettingItem;
    private CommonItemView hotspotItem;
    private View deviceVersionProgress;
    private CommonItemView areaSettingBoldItem;
    private View channelNameView;
    private CommonItemView cloudGateStateItem;
    private TpTextViewItemView areaItem;
    private CommonItemView doorbellItem;
    private CommonItemView alarmPushItem;
    /**
     * Holds the last upgrade availability reported by a successful showVersionInfo. It stays false
     * until such a response arrives, and a later failed request does not reset it.
     */
    private boolean cloudUpgrade = false;

    /**
     * Shows whether a newer firmware is available. The red point follows the view model
     * when the device is known, otherwise it is shown.
     */
    private void showUpgradeStatus(boolean needUpgrade) {
        if (needUpgrade) {
            upgradeItem.showRightContent(getString(StringRes2.device_function_upgrade_has_new));
            // Starts as true, so the red point shows whenever the presenter, its device, the cloud
            // device or the view model is missing. Only when all four are present does the first
            // element of the view model's result decide.
            boolean isCloud = true;
            if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && combineViewModel != null) {
                isCloud = (Boolean) combineViewModel.checkUpgradeRedPoint(mPresenter.getDevice(), mPresenter.getChannelCount()).getFirst();
            }
            upgradeItem.showRightRedPoint(isCloud);
        } else {
            // With no new firmware, the red point is always cleared without asking the view model.
            upgradeItem.showRightContent(getString(StringRes2.device_function_upgrade_no_new));
            upgradeItem.showRightRedPoint(false);
        }
    }

    /**
     * Stores the noise reduction setting locally, notifies listeners and hands it to the router.
     */
    private void saveAudioNoiseReduction(String isOpen, String gear) {
        int channelId;
        // A channel count of -1 maps to channel 0. Any other value is used as the channel index
        // itself, so a count of 3 stores and reports under channel 3.
        if (mPresenter.getChannelCount() == -1) {
            channelId = 0;
        } else {
            channelId = mPresenter.getChannelCount();
        }
        // The local row is written before the event and the router call, and all three use the
        // same serial number and channel index pair.
        ChannelDao.getCurrentChannelDao()
                .updateAudioNoiseReduction(mPresenter.getDevice().getCloudDevice().getSN(), channelId, isOpen, gear);
        // Listeners read these exact keys ("deviceId", "channel_id", "isOpen", "gear") from the
        // bundle, under the event name "device_audio_noise_reduction_update".
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", mPresenter.getDevice().getCloudDevice().getSN());
        bundle.putInt("channel_id", channelId);
        bundle.putString("isOpen", isOpen);
        bundle.putString("gear", gear);
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_audio_noise_reduction_update", bundle));
        String sn = mPresenter.getDevice().getCloudDevice().getSN();
        // Only the router call is skipped for an empty serial number; the database write and the
        // event have already used that same value. The channel index is passed to the router as a
        // string, e.g. channel 0 becomes "0".
        if (!TextUtils.isEmpty(sn)) {
            AudioNoiseReductionEntity entity = new AudioNoiseReductionEntity(isOpen, gear);
            ModuleRouter.getInstance().updateAudioNoiseReduction(sn, "" + channelId, entity);
        }
    }

    @Override
    public void showVersionInfo(boolean canRequest, String tip, String date, DeviceVersion deviceVersion) {
        // Returns early while the activity is finishing, so no views are touched; the progress
        // view keeps its current state.
        if (isFinishing()) {
            return;
        }
        // The progress view is hidden on both the success and the failure path.
        deviceVersionProgress.setVisibility(View.GONE);
        // Success needs both canRequest and a non-null DeviceVersion. Otherwise the upgrade row
        // shows its error view and the red point is cleared, whatever cloudUpgrade held before.
        if (canRequest && deviceVersion != null) {
            cloudUpgrade = deviceVersion.isCanBeUpgrade();
            showUpgradeStatus(cloudUpgrade);
            // The version text is made visible and replaced only when a software version is
            // present.
            if (deviceVersion.getSWVersion() != null) {
                deviceVersionNameText.setVisibility(View.VISIBLE);
                firmwareVersion = deviceVersion.getSWVersion();
                deviceVersionNameText.setText(firmwareVersion);
            }
        } else {
            upgradeItem.showErrorView(true);
            upgradeItem.showRightRedPoint(false);
        }
    }

    @Override
    public void setDeviceBusy(boolean isBusy) {
        // The control icon's selected state mirrors the busy flag, so its selected-state
        // appearance is on exactly while the device is busy.
        controlIconView.setSelected(isBusy);
    }

    @Override
    public void setDeviceMode(boolean result, int sensitivity) {
        if (result) {
            // The label and value are joined with a bare colon, e.g. a sensitivity of 5 shows the
            // label, then ":5".
            areaSettingItem.showRightContent(getString(StringRes2.remote_sensitivity) + ":" + sensitivity);
        } else {
            areaSettingItem.showErrorView(true);
        }
    }

    /**
     * Sets the visibility of the item that belongs to the given function code.
     */
    @Override
    public void showDeviceIndex(int resId, int i) {
        // resId is a function code here, not an Android resource id. i is a View visibility
        // constant that is normally applied to the mapped view unchanged. Codes 108, 100, 405 and
        // 601 each drive two views together, so those pairs always share one visibility. An
        // unknown code falls through to default and changes nothing.
        switch (resId) {
            case 108:
                channelNumLayout.setVisibility(i);
                channelNumLine.setVisibility(i);
                break;
            case 420:
                audioItem.setVisibility(i);
                break;
            case 821:
                frameRateItem.setVisibility(i);
                break;
            case 701:
                coverItem.setVisibility(i);
                break;
            case 702:
                focusPullItem.setVisibility(i);
                break;
            case 823:
                veldeRixSettingItem.setVisibility(i);
                break;
            case 824:
                // For this row, and for every other row routed through adjustVisibility, the
                // method's result is applied instead of i.
                alarmOutItem.setVisibility(adjustVisibility(i, alarmOutItem));
                break;
            case 100:
                dividerViewOne.setVisibility(i);
                editContainer.setVisibility(i);
                break;
            case 101:
                channelNameView.setVisibility(i);
                break;
            case 102:
                hotspotItem.setVisibility(i);
                break;
            case 103:
                controlButtonView.setVisibility(i);
                break;
            case 104:
                alarmRingItem.setVisibility(i);
                break;
            case 105:
                audioRecordingItem.setVisibility(i);
                break;
            case 106:
                networkItem.setVisibility(i);
                break;
            case 201:
                aboutRingItem.setVisibility(i);
                break;
            case 202:
                aboutVtoItem.setVisibility(i);
                break;
            case 203:
                aboutRingtoneItem.setVisibility(i);
                break;
            case 301:
                alarmItem.setVisibility(i);
                break;
            case 302:
                lightSwitchItem.setVisibility(i);
                break;
            case 303:
                areaSettingItem.setVisibility(i);
                break;
            case 304:
                ledSwitchItem.setVisibility(i);
                break;
            case 305:
                ddnsItem.setVisibility(i);
                break;
            case 306:
                irSwitchItem.setVisibility(View.GONE);
                break;
            case 307:
                channelItem.setVisibility(i);
                break;
            case 308:
                cloudTimeZoneItem.setVisibility(i);
                break;
            case 309:
                lensItem.setVisibility(i);
                break;
            case 310:
                focusItem.setVisibility(i);
                break;
            case 311:
                linkageVideoItem.setVisibility(i);
                break;
            case 312:
                mirrorItem.setVisibility(i);
                break;
            case 401:
                ledItem.setVisibility(i);
                break;
            case 402:
                upnpItem.setVisibility(adjustVisibility(i, upnpItem));
                break;
            case 403:
                rebootItem.setVisibility(i);
                break;
            case 404:
                cloudItem.setVisibility(adjustVisibility(i, cloudItem));
                break;
            case 405:
                shareItem.setVisibility(i);
                shareIcon.setVisibility(i);
                break;
            case 406:
                upgradeItem.setVisibility(i);
                break;
            case 407:
                wlanItem.setVisibility(adjustVisibility(i, wlanItem));
                break;
            case 408:
                alarmPushItem.setVisibility(i);
                break;
            case 501:
                accessItem.setVisibility(adjustVisibility(i, accessItem));
                break;
            case 502:
                cloudAlarmOutItem.setVisibility(i);
                break;
            case 503:
                alarmConfigItem.setVisibility(i);
                break;
            case 504:
                plateItem.setVisibility(i);
                break;
            case 600:
                cloudGateStateItem.setVisibility(i);
                break;
            case 601:
                accessoryItem.setVisibility(i);
                gatewayUserManualItem.setVisibility(i);
                break;
            case 602:
                cloudGateNetworkSettingItem.setVisibility(i);
                break;
            case 603:
                doorbellItem.setVisibility(i);
                break;
            case 801:
                pgmSettingItem.setVisibility(i);
                break;
            case 802:
                autoTrackingItem.setVisibility(i);
                break;
            case 803:
                carFunctionItem.setVisibility(i);
                break;
            case 804:
                bellSettingItem.setVisibility(i);
                break;
            case 805:
                logItem.setVisibility(adjustVisibility(i, logItem));
                break;
            case 806:
                fireAlarmItem.setVisibility(adjustVisibility(i, fireAlarmItem));
                break;
            case 807:
                alarmboxSoundSetItem.setVisibility(i);
                break;
            case 808:
                alarmboxTimeSetItem.setVisibility(i);
                break;
            case 809:
                cameraItem.setVisibility(adjustVisibility(i, cameraItem));
                break;
            case 810:
                msgReceiveSettingItem.setVisibility(i);
                break;
            case 811:
                alarmboxVoiceItem.setVisibility(i);
                break;
            case 812:
                audioDetectionItem.setVisibility(View.GONE);
                break;
            case 813:
                frameReverseItem.setVisibility(i);
                break;
            case 814:
                linkageSirenItem.setVisibility(View.GONE);
                break;
            case 815:
                presetItem.setVisibility(adjustVisibility(i, presetItem));
                break;
            case 816:
                areaSettingBoldItem.setVisibility(i);
                break;
            case 817:
                rebindItem.setVisibility(i);
                break;
            case 818:
                audioMutationItem.setVisibility(i);
                break;
            case 819:
                accessLightItem.setVisibility(i);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing while finishing. Otherwise the intent's target class is replaced by
     * activityClass. setFlags overwrites any flags already on the intent with
     * FLAG_ACTIVITY_CLEAR_TOP alone.
     */
    @Override
    public void startDeviceActivity(Intent intent, Class activityClass) {
        if (!isFinishing()) {
            intent.setClass(this, activityClass);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToActivity(intent);
        }
    }

    @Override
    public void showDeviceMenu() {
        // Puts the screen into a read-only state. CommonItemView rows are disabled through
        // showViewEnable(false), while plain views get setEnabled(false) plus alpha 0.5 for the
        // same dimmed look. Nothing in this method turns them back on.
        dividerViewOne.setEnabled(false);
        dividerViewOne.setAlpha(0.5f);
        ledItem.showViewEnable(false);
        accessLightItem.showViewEnable(false);
        cloudGateStateItem.showViewEnable(false);
        cloudGateNetworkSettingItem.showViewEnable(false);
        rebootItem.showViewEnable(false);
        plateItem.showViewEnable(false);
        aboutRingItem.showViewEnable(false);
        upnpItem.showViewEnable(false);
        cloudItem.showViewEnable(false);
        audioRecordingItem.showViewEnable(false);
        focusItem.showViewEnable(false);
        mirrorItem.showViewEnable(false);
        ledItem.showViewEnable(false);
        accessLightItem.showViewEnable(false);
        pstnItem.showViewEnable(false);
        frameRateItem.showViewEnable(false);
        wlanItem.showViewEnable(false);
        autoTrackingItem.showViewEnable(false);
        carFunctionItem.showViewEnable(false);
        bellSettingItem.showViewEnable(false);
        cloudPirItem.showViewEnable(false);
        upgradeItem.showViewEnable(false);
        lightSwitchItem.showViewEnable(false);
        cloudTimeZoneItem.showViewEnable(false);
        areaSettingItem.showViewEnable(false);
        ledSwitchItem.showViewEnable(false);
        alarmRingItem.showViewEnable(false);
        coverItem.showViewEnable(false);
        ddnsItem.showViewEnable(false);
        irSwitchItem.showViewEnable(false);
        alarmTalkVolumeController.setViewsEnabled(false);
        aboutVtoItem.showViewEnable(false);
        aboutRingtoneItem.showViewEnable(false);
        shareItem.showViewEnable(false);
        // The share icon pairs with shareItem in showDeviceIndex, so it is dimmed together with
        // that row.
        shareIcon.setEnabled(false);
        shareIcon.setAlpha(0.5f);
        hotspotItem.showViewEnable(false);
        accessItem.showViewEnable(false);
        cloudAlarmOutItem.showViewEnable(false);
        accessoryItem.showViewEnable(false);
        controlButtonView.setEnabled(false);
        controlButtonView.setAlpha(0.5f);
        controlIconView.setEnabled(false);
        alarmboxVoiceItem.showViewEnable(false);
        audioDetectionItem.showViewEnable(false);
        frameReverseItem.showViewEnable(false);
        linkageSirenItem.showViewEnable(false);
        presetItem.showViewEnable(false);
        // doorbellItem is disabled with plain setEnabled and alpha rather than showViewEnable,
        // unlike the other item rows.
        doorbellItem.setEnabled(false);
        doorbellItem.setAlpha(0.5f);
        audioMutationItem.showViewEnable(false);
        audioItem.showViewEnable(false);
        alarmOutItem.showViewEnable(false);
    }

    @Override
    public void showDeviceIds(List<Long> deviceIds) {
        if (isFinishing()) {
            showToastInfo(StringRes2.text_no_storage, 0);
            return;
        }
        // The list must hold at least two entries: index 0 is the total space and index 1 is the
        // used space, and any further entries are ignored. For example, [64000, 16000] gives a
        // free space of 48000.
        if (deviceIds == null || deviceIds.size() < 2 || mPresenter.getDevice() == null) {
            LogHelper.d("blue", "presenter get device is null", null);
            showToastInfo(StringRes2.text_no_storage, 0);
        } else {
            SingleChannelDisk singleChannelDisk = new SingleChannelDisk();
            singleChannelDisk.setTotalSpace(deviceIds.get(0));
            singleChannelDisk.setUsedSpace(deviceIds.get(1));
            singleChannelDisk.setFreeSpace(singleChannelDisk.getTotalSpace() - singleChannelDisk.getUsedSpace());
            Intent intent = new Intent();
            // The storage screen gets the device id and the filled disk bean under these extra
            // keys.
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.putExtra("pass_single_channel_disk", singleChannelDisk);
            intent.setClass(this, StorageManagerActivity.class);
            // Request code 104 marks this launch, so a result coming back from the storage screen
            // can be told apart from other screens.
            startActivityForResult(intent, 104);
        }
    }

    @Override
    public void setDeviceSelected(boolean isSelected) {
        // When the device is selected and a cloud device exists, its status is cleared to an empty
        // string before the rows refresh. getDevice() must be non-null here. refreshAllItems runs
        // in both the selected and the unselected case.
        if (isSelected && mPresenter.getDevice().getCloudDevice() != null) {
            mPresenter.getDevice().getCloudDevice().setDeviceStatus("");
        }
        refreshAllItems();
    }

    @Override
    public void showDeviceCount(int i) {
        // i is a View visibility constant applied to the delete button unchanged.
        deleteButton.setVisibility(i);
    }

    @Override
    public void goToUPnPConfig() {
        // The path string must match the registered UPnP config route, and the device travels
        // under the "device" extra.
        RouteNavigator.getInstance().build("/DeviceModule/activity/UPnPConfigActivity").withExtra("device", mPresenter.getDevice()).navigate(this);
    }

    @Override
    public void showEventConfig(DeviceEventReportConfig config) {
        // Sends the device, the event report config and the channel count (under "channelNum") to
        // the alarm push screen. CLEAR_TOP replaces any other flags, as in startDeviceActivity.
        Intent intent = new Intent(this, AlarmPushActivity.class);
        intent.putExtra("device", mPresenter.getDevice());
        intent.putExtra("alarm_push_data", config);
        intent.putExtra("channelNum", mPresenter.getChannelCount());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToActivity(intent);
    }

    @Override
    public void resetDeviceState() {
        // Clears the sensitivity text that setDeviceMode writes on the same row.
        areaSettingItem.showRightContent("");
    }

    @Override
    public void setDeviceFlags(boolean flagExists, boolean state, boolean value) {
        // A true state means still loading and takes precedence over the other two flags. For
        // example, (true, false, true) shows the switch turned on, and (false, false, any value)
        // shows the error view.
        if (state) {
            audioRecordingItem.showLoading(true);
        } else {
            if (flagExists) {
                audioRecordingItem.showSwitch(true, value);
            } else {
                audioRecordingItem.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceRange(int first, int last) {
        // The area row's text is looked up through AppManager2 from the device entity's area index
        // string, so getDeviceEntity() must be non-null.
        String range = AppManager2.getInstance().getAreaText(mPresenter.getDeviceEntity().getAreaIndexString());
        areaItem.setValueText(range);
    }
}
