/*
 * The activity is the view side of a device settings screen: a presenter of type T calls the
 * DeviceMainView methods here, and each method writes a result into one of the many setting rows
 * held in fields, mostly through the CommonItemView calls showRightContent, showSwitch,
 * showLoading, showErrorView and showViewEnable. setDeviceRules is the central gate that enables
 * or greys out whole groups of rows from online and permission flags plus the editable field.
 * onActivityResult takes returns from sub-screens, keyed by request code, and either updates a row
 * directly or calls back into the presenter (resetPtzPosition, setBitrate, loadCurrentConfig,
 * finishPage). Apart from showFooterItem, the callbacks use their row fields without null checks,
 * so the views must be bound before the presenter reports anything.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import app.ids.ColorRes;
import app.ids.StringRes2;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

/**
 * T is bound to DeviceSettingsPresenter2, yet mPresenter is still cast to that type at each use
 * before the presenter-specific methods are called.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2>
        extends BaseMvpActivity<T>
        implements DeviceMainView, View.OnClickListener {

    private CommonItemView accessItem;
    private CommonItemView shareItem;
    private CommonItemView audioRecordingItem;
    private CommonItemView alarmItem;
    private CommonItemView areaSettingItem;
    private CommonItemView humanDetectItem;
    private CommonItemView audioMutationItem;
    private CommonItemView alarmItem2;
    private CommonItemView batteryItem;
    private CommonItemView autoTrackingItem;
    private CommonItemView cloudItem;
    private CommonItemView formatItem;
    private CommonItemView lightModeItem;
    private CommonItemView aboutVtoItem;
    private CommonItemView aboutRingItem;
    private CommonItemView aboutRingtoneItem;
    private CommonItemView upgradeItem;
    private ImageView arrowImage;
    private CommonItemView aboutItem;
    private LinearLayout bottomLayout;
    private TextView accessChannelNumText;
    private CommonItemView cloudPirItem;
    private CommonItemView motionItem;
    private CommonItemView channelItem;
    private CommonItemView audioItem;
    private CommonItemView pictureItem;
    private CommonItemView alarmPushItem;
    private View alarmArea;
    private CommonItemView alarmPushItem2;
    private CommonItemView upnpItem;
    private CommonItemView ddnsItem;
    private View cloudArea;
    private CommonItemView alarmOutItem;
    private CommonItemView autoRebootItem;
    private CommonItemView switchStateItem;
    private View editButton;
    private CommonItemView fillLightConfigItem;
    private TextView onlineStateText;
    private CommonItemView ddnsItem2;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private View loadingArea;
    private CommonItemView frameRateItem;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView customVideoEncryptionItem;
    private CommonItemView humanItem;
    private CommonItemView macItem;
    private CommonItemView bitrateItem;
    private CommonItemView audioDetectionItem;
    private CommonItemView audioEncodeItem;
    private CommonItemView dnsItem;
    private CommonItemView quickResponseItem;
    private CommonItemView passwordItem;
    private View pressArea;
    private CommonItemView alarmSoundItem;
    private CommonItemView lockItem;
    private TextView deviceNameText2;
    private TextView deviceIdText;
    private ImageView iconView;
    private CommonItemView mobileItem;
    private CommonItemView hddItem;
    private CommonItemView detailItem;
    private TpTextViewItemView deviceSerialItem;
    private CommonItemView cloudGateStateItem;
    private CommonItemView accessoryItem;
    private CommonItemView accountItem;
    private CommonItemView cloudGateSettingItem;
    /**
     * Holds the last z2 passed to setDeviceEnabledPair with z true; a failed report leaves it
     * unchanged.
     */
    private boolean encryptEnabled = false;
    /**
     * Set from the request-code 401 result: 1 shows PAL, any other nonzero value shows NTSC, and 0
     * (the default) leaves the frame rate row as it is.
     */
    private int frameRateType = 0;
    /**
     * Read only in setDeviceRules; while it is false, the branch there that re-enables rows is
     * skipped and the disabling branch runs instead.
     */
    private boolean editable = false;

    /**
     * The null check means nothing happens if the fill light row is not bound; the refresh runs
     * only after the row has been made visible.
     */
    public void showFooterItem() {
        if (fillLightConfigItem != null) {
            this.fillLightConfigItem.setVisibility(View.VISIBLE);
            this.refreshDeviceView();
        }
    }

    @Override
    public void showDeviceTip(String str) {
        // Puts str into the right-hand text of the custom video encryption row, the same spot
        // onActivityResult writes for request code 203.
        this.customVideoEncryptionItem.showRightContent(str);
    }

    @Override
    public void setDeviceEnabledPair(boolean z, boolean z2) {
        if (z) {
            this.encryptEnabled = z2;
            this.switchStateItem.showRightContent(!z2 ? getString(StringRes2.common_button_close) : getString(StringRes2.common_button_open));
            return;
        }
        this.switchStateItem.showErrorView(true);
    }

    @Override
    public void showDeviceWarning() {
        showToast(StringRes2.web_cos_configuration_error);
    }

    @Override
    public void showDeviceConfirm(boolean z, String str, boolean z2) {
        if (z) {
            this.batteryItem.showRightContent(PTZHelper.Companion.getStepStrByStepLevel(str, this));
            ((DeviceSettingsPresenter2) this.mPresenter).setTitle(str);
            return;
        }
        if (!z2) {
            this.batteryItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceAccess(boolean z, boolean z2, boolean z3) {
        if (z2) {
            this.alarmSoundItem.showLoading(true);
        } else if (z) {
            this.alarmSoundItem.showSwitch(true, z3);
        } else {
            this.alarmSoundItem.showErrorView(true);
        }
    }

    @Override
    public void showDeviceDetail(String str, String str2, int i) {
        Device device = ((DeviceSettingsPresenter2) this.mPresenter).getDevice();
        // The name text is hidden when the cloud device type is 11 or when the device has no cloud
        // device at all, but setText below still runs, so the hidden view keeps the new value.
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            this.deviceNameText2.setVisibility(View.GONE);
        }
        if (device != null && device.getCloudDevice() == null) {
            this.deviceNameText2.setVisibility(View.GONE);
        }
        this.deviceNameText2.setText(str);
        this.deviceIdText.setText(str2);
        // The serial row gets the same str2 as deviceIdText, but only when AppManager2 reports the
        // value item as enabled.
        if (AppManager2.getInstance().isValueItemEnabled()) {
            this.deviceSerialItem.setValueText(str2);
        }
        loadDeviceCover();
    }

    @Override
    public void setDeviceRules(boolean z, boolean z2, boolean z3) {
        this.loadingArea.setVisibility(View.GONE);
        this.onlineStateText.setVisibility(View.VISIBLE);
        // When z3 is set, only the text and colour change (offline when z, otherwise the online
        // type text) and the method returns before any row is enabled or disabled.
        if (z3) {
            if (z) {
                this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
                this.onlineStateText.setText(getResources().getString(StringRes2.mobile_flutter_msg_offline));
            } else {
                this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                this.onlineStateText.setText(getResources().getString(StringRes2.mobile_flutter_msg_online_type));
            }
            return;
        }
        if (z) {
            this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
            this.onlineStateText.setText(getResources().getString(StringRes2.mobile_flutter_msg_offline));
        } else {
            // When z3 is false and z is false, the online text comes from showOnlineState rather
            // than a fixed string.
            showOnlineState();
        }
        // If both z and z2 are false, no row's enabled state is touched. z greys out the password,
        // alarm out, gate state, frame rate and battery rows and the press area; z2 only disables
        // the access row.
        if (z || z2) {
            if (z) {
                this.passwordItem.showViewEnable(false);
                this.alarmOutItem.showViewEnable(false);
                this.cloudGateStateItem.showViewEnable(false);
                this.pressArea.setEnabled(false);
                this.pressArea.setAlpha(0.5f);
                this.iconView.setEnabled(false);
                this.frameRateItem.showViewEnable(false);
                this.batteryItem.showViewEnable(false);
            }
            if (z2) {
                this.accessItem.showViewEnable(false);
            }
            // Rows are re-enabled only when editable is true and z is false. For example, editable
            // true with z false and z2 true disables the access row, restores full opacity on the
            // listed rows, and then still disables the rows in the common tail below.
            if (this.editable && !z) {
                this.cloudArea.setEnabled(true);
                this.cloudArea.setAlpha(1.0f);
                this.editButton.setEnabled(true);
                this.editButton.setAlpha(1.0f);
                this.audioItem.showViewEnable(true);
                this.aboutItem.showViewEnable(true);
                this.customVideoEncryptionItem.showViewEnable(true);
                this.humanItem.showViewEnable(true);
                this.audioRecordingItem.showViewEnable(true);
                this.bitrateItem.showViewEnable(true);
                this.audioEncodeItem.showViewEnable(true);
                this.alarmItem.showViewEnable(true);
                this.upgradeItem.showViewEnable(true);
                this.cloudPirItem.showViewEnable(true);
                this.motionItem.showViewEnable(true);
                this.areaSettingItem.showViewEnable(true);
                this.cloudItem.showViewEnable(true);
                this.alarmPushItem2.showViewEnable(true);
                this.quickResponseItem.showViewEnable(true);
                this.hddItem.showViewEnable(true);
                this.alarmArea.setEnabled(true);
                this.alarmArea.setAlpha(1.0f);
                this.lightModeItem.showViewEnable(true);
                this.mobileItem.showViewEnable(true);
                this.detailItem.showViewEnable(true);
                this.humanDetectItem.showViewEnable(true);
                // Even when editable, the press area and icon stay disabled when the presenter
                // reports neither auto recording nor free storage; otherwise both return to full
                // opacity.
                if (!((DeviceSettingsPresenter2) this.mPresenter).isAutoRecord() && ((DeviceSettingsPresenter2) this.mPresenter).isStorageFull()) {
                    this.pressArea.setEnabled(false);
                    this.pressArea.setAlpha(0.5f);
                    this.iconView.setEnabled(false);
                } else {
                    this.pressArea.setEnabled(true);
                    this.pressArea.setAlpha(1.0f);
                    this.iconView.setEnabled(true);
                }
            } else {
                // Non-editable or z-true case: almost every setting row and area is greyed out at
                // half opacity, including the network, lock and battery rows that the enabling
                // branch does not touch.
                this.cloudArea.setEnabled(false);
                this.cloudArea.setAlpha(0.5f);
                this.audioItem.showViewEnable(false);
                this.aboutRingItem.showViewEnable(false);
                this.aboutItem.showViewEnable(false);
                this.customVideoEncryptionItem.showViewEnable(false);
                this.humanItem.showViewEnable(false);
                this.audioRecordingItem.showViewEnable(false);
                this.bitrateItem.showViewEnable(false);
                this.audioEncodeItem.showViewEnable(false);
                this.passwordItem.showViewEnable(false);
                this.alarmOutItem.showViewEnable(false);
                this.fillLightConfigItem.showViewEnable(false);
                this.frameRateItem.showViewEnable(false);
                this.alarmItem2.showViewEnable(false);
                this.autoTrackingItem.showViewEnable(false);
                this.pictureItem.showViewEnable(false);
                this.formatItem.showViewEnable(false);
                this.alarmItem.showViewEnable(false);
                this.upgradeItem.showViewEnable(false);
                this.cloudPirItem.showViewEnable(false);
                this.motionItem.showViewEnable(false);
                this.areaSettingItem.showViewEnable(false);
                this.cloudItem.showViewEnable(false);
                this.alarmPushItem2.showViewEnable(false);
                this.quickResponseItem.showViewEnable(false);
                this.hddItem.showViewEnable(false);
                this.alarmArea.setEnabled(false);
                this.alarmArea.setAlpha(0.5f);
                this.lightModeItem.showViewEnable(false);
                this.mobileItem.showViewEnable(false);
                this.detailItem.showViewEnable(false);
                this.pressArea.setEnabled(false);
                this.pressArea.setAlpha(0.5f);
                this.iconView.setEnabled(false);
                this.upnpItem.showViewEnable(false);
                this.ddnsItem.showViewEnable(false);
                this.switchStateItem.showViewEnable(false);
                this.autoRebootItem.showViewEnable(false);
                this.alarmPushItem.showViewEnable(false);
                this.macItem.showViewEnable(false);
                this.audioDetectionItem.showViewEnable(false);
                this.dnsItem.showViewEnable(false);
                this.alarmSoundItem.showViewEnable(false);
                this.lockItem.showViewEnable(false);
                this.humanDetectItem.showViewEnable(false);
                this.audioMutationItem.showViewEnable(false);
                this.batteryItem.showViewEnable(false);
            }
            // These rows are disabled in both branches whenever z or z2 is set, so editable never
            // re-enables them; the arrow is also made invisible, not just dimmed.
            this.aboutRingItem.showViewEnable(false);
            this.aboutVtoItem.showViewEnable(false);
            this.aboutRingtoneItem.showViewEnable(false);
            this.shareItem.showViewEnable(false);
            this.arrowImage.setEnabled(false);
            this.arrowImage.setVisibility(View.INVISIBLE);
            this.arrowImage.setAlpha(0.5f);
            this.channelItem.showViewEnable(false);
            this.cloudAlarmOutItem.showViewEnable(false);
            this.cloudGateSettingItem.showViewEnable(false);
            // The accessory and account rows are dimmed through setEnabled and setAlpha directly
            // rather than through showViewEnable.
            this.accessoryItem.setEnabled(false);
            this.accessoryItem.setAlpha(0.5f);
            this.accountItem.setAlpha(0.5f);
            this.accountItem.setEnabled(false);
        }
    }

    @Override
    public void showDeviceGrid(final int i, final int i2) {
        // Forwards to updateDeviceGrid on the UI thread, so a caller on another thread does not
        // touch views directly; i and i2 are captured as final values.
        runOnUiThread(() -> updateDeviceGrid(i, i2));
    }

    @Override
    public void setDeviceLabel(boolean z, String str) {
        if (z) {
            this.ddnsItem2.showRightContent(str);
        } else {
            this.ddnsItem2.showErrorView(true);
            this.ddnsItem2.showViewEnable(true);
        }
    }

    @Override
    public void showDeviceFinish() {
        showToast(StringRes2.web_cos_accessoryCaps_disabled);
    }

    @Override
    public void setDeviceNotify(boolean z, boolean z2, boolean z3) {
        if (z2) {
            this.humanItem.showLoading(true);
        } else if (z) {
            this.humanItem.showSwitch(true, z3);
        } else {
            this.humanItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceMuted(boolean z) {
        this.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // This reads as (i == 200 or i == 204) and mPresenter not null; for example i 204 with a
        // presenter enters, while i 200 with a null presenter skips.
        if (!(i != 200 && i != 204 || this.mPresenter == null)) {
            ((DeviceSettingsPresenter2) this.mPresenter).resetPtzPosition();
            Bundle bundle = new Bundle();
            // The device id is sent as a decimal string alongside the current name under
            // DEVICE_NAME_MODITY, so listeners get the possibly renamed device.
            bundle.putString("deviceId", String.valueOf(((DeviceSettingsPresenter2) this.mPresenter).getDevice().getId()));
            bundle.putString("devName", ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getDeviceName());
            CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_NAME_MODITY, bundle);
            // The page stays open only when the device has no cloud device or is of type 18 or 19,
            // and its id is at least 1000000; for example type 5 with id 2000000, or any device
            // with id 999999, calls finishPage instead.
            if ((((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice() == null || ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() == 18 || ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() == 19) && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getId() >= 1000000) {
                // Only type 19 also shows a hint with the device name; type 18 and devices without
                // a cloud device stay on the page silently.
                if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() == 19 && ((DeviceSettingsPresenter2) this.mPresenter).getDevice() != null) {
                    showDeviceHint(((DeviceSettingsPresenter2) this.mPresenter).getDevice().getDeviceName());
                }
            } else {
                ((DeviceSettingsPresenter2) this.mPresenter).finishPage();
            }
        }
        // A linkChannelNum of -1 (the default when the extra is absent) leaves the channel count
        // text unchanged; any other value is written as a decimal string.
        if (i == 200 && i2 == 403) {
            int intExtra = intent.getIntExtra("linkChannelNum", -1);
            if (intExtra != -1) {
                this.accessChannelNumText.setText(String.valueOf(intExtra));
            }
        }
        // Shared empty text: it clears the share row when there are no shares and clears the
        // encryption row when encrypt mode is not 1.
        String str = "";
        if (i == 201 && intent != null) {
            // A share count above 0 shows the has-share text; 0 or a missing extra clears it.
            if (intent.getIntExtra("CurrentShareNum", 0) > 0) {
                this.shareItem.showRightContent(getString(StringRes2.device_function_share_has_share));
            } else {
                this.shareItem.showRightContent(str);
            }
        }
        // -1 is Activity.RESULT_OK; only the first selected id is used, and only eventId 154
        // passes it to setBitrate, so other event ids are read and dropped.
        if (i == 118 && i2 == -1) {
            int intExtra2 = intent.getIntExtra("eventId", 0);
            int intValue = intent.getIntegerArrayListExtra("item_selected_ids").get(0).intValue();
            if (intExtra2 == 154) {
                ((DeviceSettingsPresenter2) this.mPresenter).setBitrate(intValue);
            }
        }
        if (i == 208 && this.mPresenter != null) {
            ((DeviceSettingsPresenter2) this.mPresenter).resetPtzPosition();
            // Request code 208 finishes the page only for a cloud device whose type is neither 18
            // nor 19, with no id check, unlike the 200/204 block above.
            if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() != 18 && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() != 19) {
                ((DeviceSettingsPresenter2) this.mPresenter).finishPage();
            }
        }
        // Results 302 and 305 both carry a serialized CurWifiInfo; its SSID goes into ddnsItem2
        // through setDeviceLabel's success path, and a null object changes nothing.
        if (i == 304 && (i2 == 302 || i2 == 305) && intent != null) {
            CurWifiInfo curWifiInfo = (CurWifiInfo) intent.getSerializableExtra("curWifiInfo");
            if (curWifiInfo != null) {
                setDeviceLabel(true, curWifiInfo.getSSID());
            }
        }
        // Result 301 from the same request code has no extras read; it makes the presenter reload
        // the current configuration instead.
        if (i == 304 && i2 == 301) {
            LogHelper.d("blue", "DEVICE_SETTING_NET_CONFIG_FINISH", null);
            ((DeviceSettingsPresenter2) this.mPresenter).loadCurrentConfig();
        }
        if (i == 203) {
            LogUtil.d("lyw", "requestCode is enter DEVICE_SETTING_VIDEO_ENCRYPTION");
            ((DeviceSettingsPresenter2) this.mPresenter).resetPtzPosition();
            CommonItemView commonItemView = this.customVideoEncryptionItem;
            // Encrypt mode 1 shows the open text; any other mode writes the empty str, so the row
            // loses its right-hand text.
            if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getEncryptMode() == 1) {
                str = getString(StringRes2.common_button_open);
            }
            commonItemView.showRightContent(str);
        }
        if (i == 401 && i2 == 402 && intent != null) {
            // The field is overwritten even when the saved type is 0, but the row is updated only
            // for nonzero values: 1 gives PAL, and 2 gives NTSC.
            this.frameRateType = intent.getIntExtra("frameRateTypeSave", 0);
            int i3 = this.frameRateType;
            if (i3 != 0) {
                this.frameRateItem.showRightContent(i3 == 1 ? "PAL" : "NTSC");
            }
        }
        if (i == 5050) {
            // Returning with 5050 re-reads the DDNS configuration for the presenter's current
            // device from the database through the shared view model.
            this.ddnsConfigViewModel.queryDDNSConfigFromDB(((DeviceSettingsPresenter2) this.mPresenter).getDevice());
        }
        // The superclass handler runs after all the blocks above, for every request code including
        // ones not handled here.
        super.onActivityResult(i, i2, intent);
    }
}
