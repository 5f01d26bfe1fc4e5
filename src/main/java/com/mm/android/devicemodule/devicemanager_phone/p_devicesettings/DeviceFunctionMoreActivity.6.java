/*
 * Implements a device "more functions" settings screen whose rows are filled by a presenter
 * through the DeviceMainView callbacks. Each callback sets a status or value on one row, or shows
 * a loading or error state on it. setDeviceRules then enables or dims whole groups of rows
 * according to online state, cloud type and a combined intelligent-setting flag. onActivityResult
 * takes results back from sub-pages and passes them to the presenter, to view models or straight
 * onto rows. The only state kept between calls is the last fire-alarm value and the last saved
 * frame-rate type.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAlarmTalkVolumeController;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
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

public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {
    /**
     * Request codes for the sub-pages opened from this screen, matched in onActivityResult; the
     * network-config page is matched there by the literal 304, not by a constant.
     */
    private static final int REQUEST_CODE_SETTING_NAME = 200;
    private static final int REQUEST_CODE_SHARE_DEVICE = 201;
    private static final int REQUEST_CODE_SETTING_CHANNEL = 204;
    private static final int REQUEST_CODE_SUBCHANNEL_SHARE = 208;
    private static final int REQUEST_CODE_SPEED_CTRL = 118;
    private static final int DEVICE_SETTING_VIDEO_ENCRYPTION = 203;
    private static final int REQUEST_CODE_FRAME_RATE = 401;
    private static final int REFRESH_CLOUD_DDNS_NOTIFY = 5050;
    /**
     * Intent extra key read from the share page result; a count above zero marks the share row as
     * shared.
     */
    private static final String SHARE_STATE = "CurrentShareNum";
    /**
     * Default frame-rate type; while frameRateType equals this, the frame-rate row text is left
     * unchanged.
     */
    private static final int LD = 0x00;
    /**
     * All row and panel views are dereferenced without null checks (buzzerItem is the one
     * exception), so they must be bound before the presenter calls any callback.
     */
    private CommonItemView aboutRingItem, aboutVtoItem, aboutRingtoneItem, shareItem, bellSettingItem, accessoryItem, audioMutationItem, frameRateItem, backlightItem, audioItem, accessItem, upgradeItem, focusItem, areaSettingItem, channelItem, wifiItem, audioRecordingItem, lightSwitchItem, ledItem, buzzerItem;
    private View bottomPanelView, dividerViewOne, actionPanelView, controlButtonView, loadingView;
    private CommonItemView hotspotItem, alarmOutItem, cloudItem, coverItem, msgReceiveSettingItem, logItem, mirrorItem, communicateModeItem, frameReverseItem, ddnsItem, ddnsResolveItem, remoteVideoItem, cloudGateStateItem, cloudGateNetworkSettingItem, cloudAlarmOutItem,
            electronGateItem, doorCardListItem, snapPlaybackItem, autoTrackingItem, virtualCardItem, fireAlarmItem, lensItem, cloudPirItem, upnpItem, veldeRixSettingItem, audioDetectionItem, alarmLEDItem, deviceInfoItem, alarmRingItem, alarmPushItem, linkageSirenItem, cloudTimeZoneItem, presetItem, recorderStandbyItem;
    private TextView deviceTypeNameText, deviceModelText, statusText, accessChannelNumText;
    private ImageView controlIconView, deviceIconView, arrowIconView;
    private TpTextViewItemView deviceModelItem;
    private LinearLayout localDeviceTipsLayout;
    /**
     * Used only when setDeviceRules takes its disable branch, to disable the talk volume views.
     */
    private DeviceAlarmTalkVolumeController alarmTalkVolumeController;
    /**
     * May be null; setDeviceRules then keeps intelligentEnabled at its default of true.
     */
    private DeviceFunctionCombineViewModel combineViewModel;
    /**
     * Used without a null check when the DDNS page returns, so it must be set before that result
     * can arrive.
     */
    private DDNSConfigViewModel ddnsConfigViewModel;
    /**
     * Written by setDeviceEnabledPair; nothing in this class reads it.
     */
    private boolean fireAlarmState = false;
    /**
     * Holds the type returned by the frame-rate page; 1 shows "PAL" and any other non-zero value
     * shows "NTSC".
     */
    private int frameRateType = LD;

    /**
     * Dims or restores the whole window: alpha 1 means fully opaque, smaller values make it
     * translucent; does nothing when getActivity() returns null.
     */
    public void setWindowAlpha(float alpha){
        Activity activity = getActivity();
        if(activity != null){
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = alpha;
            String MANUFACTURER = Build.MANUFACTURER;
            // on Huawei devices the dim flag is toggled together with the alpha
            if("huawei".equals(MANUFACTURER) || "HUAWEI".equals(MANUFACTURER)){
                // An exact float compare, so only 1 (1.0f) clears the dim flag; any other value,
                // even 0.999f, adds it.
                if(alpha == 1){
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else{
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // Changes to the attributes object take effect only after it is set back on the
            // window, so this call must come after alpha is assigned.
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void showDeviceTip(String tip) {
    }

    @Override
    public void setDeviceEnabledPair(boolean showItem, boolean initValue) {
        if (showItem) {
            fireAlarmState = initValue;
            String hasOpen = getString( initValue ? StringRes2.common_button_open : StringRes2.common_button_close);
            fireAlarmItem.showRightContent(hasOpen);
        } else {
            fireAlarmItem.showErrorView(true);
        }
    }

    @Override
    public void showDeviceWarning() {
        showToast(StringRes2.web_cos_configuration_error);
    }

    @Override
    public void showDeviceConfirm(boolean showItem, String value, boolean click) {
        if (showItem) {
            audioItem.showRightContent(PTZHelper.Companion.getStepStrByStepLevel(value, this));
            // The presenter receives the raw value, not the converted label shown on the row.
            mPresenter.setTitle(value);
        } else if (!click) {
            audioItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceAccess(boolean showItem, boolean isLoading, boolean initValue) {
        if (isLoading) {
            linkageSirenItem.showLoading(true);
        } else {
            if (showItem) {
                linkageSirenItem.showSwitch(true,initValue);
            } else {
                linkageSirenItem.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceDetail(String deviceName, String deviceModel, int resId) {
        Device device = mPresenter.getDevice();
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            deviceTypeNameText.setVisibility(View.GONE);
        }

        if ((device!=null) && (device.getCloudDevice()==null)) {
            deviceTypeNameText.setVisibility(View.GONE);
        }

        deviceTypeNameText.setText(deviceName);
        deviceModelText.setText(deviceModel);
        deviceIconView.setImageResource(resId);

        // The model row gets its value only when the app-wide flag allows showing models;
        // otherwise it keeps whatever it had.
        if ( AppManager2.getInstance().isShowDeviceModel()){
            deviceModelItem.setValueText(deviceModel);
        }
        // Called after the header is filled.
        loadManualImage();
    }

    @Override
    public void setDeviceRules(boolean isOffline, boolean isCloudDevice, boolean hasMessagePush) {

        loadingView.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);

        // With message push the method returns right after the status text, so none of the row
        // enabling or dimming below runs for such devices.
        if (hasMessagePush) {
            if (isOffline) {
                statusText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
                String statusStr = getResources().getString(StringRes2.mobile_flutter_msg_offline);
                statusText.setText(statusStr);
            } else {
                statusText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                String statusStr = getResources().getString(StringRes2.mobile_flutter_msg_online_type);
                statusText.setText(statusStr);
            }
            return;
        } else {
            if (isOffline) {
                statusText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
                String statusStr = getResources().getString(StringRes2.mobile_flutter_msg_offline);
                statusText.setText(statusStr);
            } else {
                // An online device without message push gets its status text from
                // updateSleepStatus instead of a fixed label.
                updateSleepStatus();
            }
        }

        // Row states change only for offline or cloud devices; a local device that is online keeps
        // its current row states.
        if (isOffline || isCloudDevice) {
            if (isOffline) {
                ledItem.showViewEnable(false);
                virtualCardItem.showViewEnable(false);
                cloudGateStateItem.showViewEnable(false);
                controlButtonView.setEnabled(false);
                controlButtonView.setAlpha(0.5f);
                controlIconView.setEnabled(false);
                frameRateItem.showViewEnable(false);
                audioItem.showViewEnable(false);
                veldeRixSettingItem.showViewEnable(false);

            }
            if (isCloudDevice) {
                cloudGateNetworkSettingItem.showViewEnable(false);
            }
            // Starts as true, and stays true if the presenter, device, cloud device or view model
            // is missing; otherwise it takes the first value of the pair that combineViewModel
            // returns for the device and channel count.
            boolean intelligentEnabled = true;
            if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && combineViewModel != null) {
                intelligentEnabled = (Boolean) combineViewModel.getSettingEnableState(mPresenter.getDevice(), mPresenter.getChannelCount()).getFirst();
            }

            // Example: an online cloud device whose first value is true takes this branch; the
            // same device offline, or with a false first value, takes the disable branch.
            if (intelligentEnabled && !isOffline) {
                dividerViewOne.setEnabled(true);
                dividerViewOne.setAlpha(1.0f);
                bottomPanelView.setEnabled(true);
                bottomPanelView.setAlpha(1.0f);
                cloudTimeZoneItem.showViewEnable(true);
                cloudPirItem.showViewEnable(true);
                cloudItem.showViewEnable(true);
                logItem.showViewEnable(true);
                audioRecordingItem.showViewEnable(true);
                focusItem.showViewEnable(true);
                presetItem.showViewEnable(true);
                bellSettingItem.showViewEnable(true);
                upgradeItem.showViewEnable(true);
                upnpItem.showViewEnable(true);
                lightSwitchItem.showViewEnable(true);
                areaSettingItem.showViewEnable(true);
                alarmPushItem.showViewEnable(true);
                alarmRingItem.showViewEnable(true);
                coverItem.showViewEnable(true);
                ddnsResolveItem.showViewEnable(true);
                actionPanelView.setEnabled(true);
                actionPanelView.setAlpha(1.0f);
                channelItem.showViewEnable(true);
                hotspotItem.showViewEnable(true);
                msgReceiveSettingItem.showViewEnable(true);
                deviceInfoItem.showViewEnable(true);

                // The record control stays disabled when auto-record is off and storage is full,
                // even though the other rows are re-enabled.
                if (!mPresenter.isAutoRecord() && mPresenter.isStorageFull()) {
                    controlButtonView.setEnabled(false);
                    controlButtonView.setAlpha(0.5f);
                    controlIconView.setEnabled(false);
                } else {
                    controlButtonView.setEnabled(true);
                    controlButtonView.setAlpha(1.0f);
                    controlIconView.setEnabled(true);
                }
            } else {
                dividerViewOne.setEnabled(false);
                dividerViewOne.setAlpha(0.5f);
                cloudTimeZoneItem.showViewEnable(false);
                aboutRingItem.showViewEnable(false);
                cloudPirItem.showViewEnable(false);
                cloudItem.showViewEnable(false);
                logItem.showViewEnable(false);
                audioRecordingItem.showViewEnable(false);
                alarmTalkVolumeController.setViewsEnabled(false);
                focusItem.showViewEnable(false);
                presetItem.showViewEnable(false);
                ledItem.showViewEnable(false);
                virtualCardItem.showViewEnable(false);
                buzzerItem.showViewEnable(false);
                snapPlaybackItem.showViewEnable(false);
                frameRateItem.showViewEnable(false);
                mirrorItem.showViewEnable(false);
                autoTrackingItem.showViewEnable(false);
                backlightItem.showViewEnable(false);
                remoteVideoItem.showViewEnable(false);
                bellSettingItem.showViewEnable(false);
                upgradeItem.showViewEnable(false);
                upnpItem.showViewEnable(false);
                lightSwitchItem.showViewEnable(false);
                areaSettingItem.showViewEnable(false);
                alarmPushItem.showViewEnable(false);
                alarmRingItem.showViewEnable(false);
                coverItem.showViewEnable(false);
                ddnsResolveItem.showViewEnable(false);
                actionPanelView.setEnabled(false);
                actionPanelView.setAlpha(0.5f);
                channelItem.showViewEnable(false);
                hotspotItem.showViewEnable(false);
                msgReceiveSettingItem.showViewEnable(false);
                controlButtonView.setEnabled(false);
                controlButtonView.setAlpha(0.5f);
                controlIconView.setEnabled(false);
                audioDetectionItem.showViewEnable(false);
                ddnsItem.showViewEnable(false);
                fireAlarmItem.showViewEnable(false);
                lensItem.showViewEnable(false);
                cloudAlarmOutItem.showViewEnable(false);
                communicateModeItem.showViewEnable(false);
                alarmLEDItem.showViewEnable(false);
                frameReverseItem.showViewEnable(false);
                linkageSirenItem.showViewEnable(false);
                recorderStandbyItem.showViewEnable(false);
                deviceInfoItem.showViewEnable(false);
                audioMutationItem.showViewEnable(false);
                audioItem.showViewEnable(false);
                // alarmOutItem is disabled here only for online devices; an offline device in this
                // branch keeps its current alarm-out state.
                if (!isOffline) {
                    alarmOutItem.showViewEnable(false);
                }
            }
            // These rows and the arrow are disabled for every offline or cloud device, whichever
            // branch ran above.
            aboutRingItem.showViewEnable(false);
            aboutVtoItem.showViewEnable(false);
            aboutRingtoneItem.showViewEnable(false);
            shareItem.showViewEnable(false);
            arrowIconView.setEnabled(false);
            arrowIconView.setVisibility(View.INVISIBLE);
            arrowIconView.setAlpha(0.5f);
            accessItem.showViewEnable(false);
            accessoryItem.showViewEnable(false);
            electronGateItem.setEnabled(false);
            electronGateItem.setAlpha(0.5f);
            doorCardListItem.setAlpha(0.5f);
            doorCardListItem.setEnabled(false);

        }
    }

    public void showDetailPanel() {
        // Does nothing when buzzerItem is not yet bound, so refreshDeviceView never runs before
        // the views exist.
        if (buzzerItem != null) {
            buzzerItem.setVisibility(View.VISIBLE);
            refreshDeviceView();
        }
    }

    @Override
    public void showDeviceGrid(int showItem, int initValue) {
        // Posts to the UI thread so that a caller on a worker thread can still update the switch.
        runOnUiThread(() -> {
            onSwitchResult(showItem, initValue);
        });
    }

    @Override
    public void setDeviceLabel(boolean showItem, String initValue) {
        if (showItem) {
            wifiItem.showRightContent(initValue);
        } else {
            // The wifi row shows its error view but stays enabled.
            wifiItem.showErrorView(true);
            wifiItem.showViewEnable(true);
        }
    }

    @Override
    public void showDeviceFinish() {
        showToast(StringRes2.web_cos_accessoryCaps_disabled);
    }

    @Override
    public void setDeviceNotify(boolean showItem, boolean isLoading, boolean initValue) {
        if (isLoading) {
            logItem.showLoading(true);
        } else {
            if (showItem) {
                logItem.showSwitch(true, initValue);
            } else {
                logItem.showErrorView(true);
            }
        }
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        // The mute flag is ignored; every call hides the local device tips.
        localDeviceTipsLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SETTING_NAME || requestCode == REQUEST_CODE_SETTING_CHANNEL) {
            if (mPresenter != null) {
                mPresenter.resetPtzPosition();
                Bundle bundle = new Bundle();
                bundle.putString("deviceId", String.valueOf(mPresenter.getDevice().getId()));
                bundle.putString("devName", mPresenter.getDevice().getDeviceName());
                CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_NAME_MODITY, bundle);
                // && binds tighter than ||, so the page finishes when the device has a cloud
                // device with a type other than 18 and 19, or when its id is below 1000000.
                // Example: id 5 with no cloud device finishes the page; a large id with type 19
                // shows the hint.
                if (mPresenter.getDevice().getCloudDevice() != null
                        && mPresenter.getDevice().getCloudDevice().getDeviceType() != 18
                        && mPresenter.getDevice().getCloudDevice().getDeviceType() != 19
                        || mPresenter.getDevice().getId() < 1000000) {
                    mPresenter.finishPage();
                } else if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 19 && mPresenter.getDevice() != null) {
                    showDeviceHint(mPresenter.getDevice().getDeviceName());
                }

            }

        }
        // Result code 403 carries linkChannelNum; the default of -1 marks it as absent, and the
        // channel count text is then left unchanged.
        if (requestCode == REQUEST_CODE_SETTING_NAME && resultCode == 403) {
            int linkChannelNum = data.getIntExtra("linkChannelNum", -1);
            if (linkChannelNum != -1) {
                accessChannelNumText.setText(String.valueOf(linkChannelNum));
            }
        }

        if (requestCode == REQUEST_CODE_SHARE_DEVICE) {
            if (data != null) {
                // A missing extra reads as 0, which clears the share row text.
                int tempShareNum = data.getIntExtra(SHARE_STATE, 0);
                if (tempShareNum > 0) {
                    shareItem.showRightContent(getString(StringRes2.device_function_share_has_share));
                } else {
                    shareItem.showRightContent("");
                }
            }
        }
        if ( requestCode == REQUEST_CODE_SPEED_CTRL){
            if ( resultCode == Activity.RESULT_OK ){
                int eventId = data.getIntExtra("eventId",0);
                // Only the first selected id is used, and it is applied as the bitrate only when
                // eventId is 154.
                int bitrate = data.getIntegerArrayListExtra("item_selected_ids").get(0);
                if ( (eventId == 154) ){
                    mPresenter.setBitrate(bitrate);
                }
            }
        }

        // The same finish rule as for name editing, but without the id check and without the
        // device-name event.
        if (requestCode == REQUEST_CODE_SUBCHANNEL_SHARE) {
            if (mPresenter != null) {
                mPresenter.resetPtzPosition();
                if (mPresenter.getDevice().getCloudDevice() != null
                        && mPresenter.getDevice().getCloudDevice().getDeviceType() != 18
                        && mPresenter.getDevice().getCloudDevice().getDeviceType() != 19) {
                    mPresenter.finishPage();
                }
            }
        }
        // Result codes 302 and 305 both return a CurWifiInfo whose SSID is shown on the wifi row
        // through setDeviceLabel.
        if (requestCode == 304 && (resultCode == 302 || resultCode == 305) && data != null) {
            CurWifiInfo info = (CurWifiInfo) data.getSerializableExtra("curWifiInfo");
            if (info != null) {
                setDeviceLabel(true, info.getSSID());
            }
        }

        // Result code 301 asks the presenter to reload the current configuration.
        if (requestCode == 304 && resultCode == 301) {
            LogHelper.d("blue", "DEVICE_SETTING_NET_CONFIG_FINISH", null);
            mPresenter.loadCurrentConfig();
        }

        if (requestCode == DEVICE_SETTING_VIDEO_ENCRYPTION) {
            LogUtil.d("lyw", "requestCode is enter DEVICE_SETTING_VIDEO_ENCRYPTION");
            mPresenter.resetPtzPosition();
        }

        // The type is stored even when it equals LD; only non-LD values change the row text.
        if (requestCode == REQUEST_CODE_FRAME_RATE && resultCode == 402){
            if (data != null){
                frameRateType = data.getIntExtra("frameRateTypeSave",0);
                if (frameRateType != LD){
                    frameRateItem.showRightContent(frameRateType == 1 ? "PAL" : "NTSC");
                }
            }

        }

        // Reloads the DDNS config from the database for this device whenever the DDNS page
        // returns, whatever its result code.
        if (requestCode == REFRESH_CLOUD_DDNS_NOTIFY){
            ddnsConfigViewModel.queryDDNSConfigFromDB(mPresenter.getDevice());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
