/*
 * Shows a device's settings page as sections of CommonItemView rows, with the presenter pushing
 * results back through the DeviceMainView callbacks below. initPresenter creates the presenter and
 * gives it the window's root view. initData then has the presenter read the launch intent, obtains
 * the ViewModels and sets up rows, red points and visibility. Most switch callbacks follow one
 * pattern on one row: a spinner while loading, then the switch, or an error view.
 * refreshDeviceView hides a section title once every row under it is GONE, so code that hides a
 * row should call it afterwards.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;

import cm.AppManager2;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenterConstants;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceWorkingModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceStateNotifier;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import app.ids.LayoutIds;
import app.ids.StringRes2;
import java.util.Collections;

import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter;

/**
 * Generic over the presenter type, but initPresenter always builds a DevicePresenterConstants and
 * casts it unchecked to T, so T must accept that class.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter>
        extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {

    private TextView editValueText;
    private CommonItemView accessItem;
    private DeviceSettingViewModel deviceSettingViewModel;
    private CommonItemView shareItem;
    private CommonItemView accessoryItem;
    private CommonItemView toggleItem;
    private CommonItemView alarmItem;
    private CommonItemView autoTrackingItem;
    private CommonItemView cloudItem;
    private DoubleWheelPickerDialog doubleWheelPickerDialog;
    private CommonItemView formatItem;
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView lightModeItem;
    private TextView alarmTitleText;
    private TextView infoLabel2;
    private CommonItemView aboutVtoItem;
    private TextView deviceSetTitleText;
    private CommonItemView aboutRingItem;
    private TextView aboutDeviceTitleText;
    private CommonItemView aboutRingtoneItem;
    private TextView infoLabel5;
    private TextView infoLabel6;
    private CommonItemView upgradeItem;
    private ImageView arrowImage;
    private CommonItemView aboutItem;
    private LinearLayout channelNumLayout;
    private View channelNumLine;
    private TextView canAccessChannelNumText;
    private TextView accessChannelNumText;
    private CommonItemView cloudPirItem;
    private CommonItemView motionItem;
    private CommonItemView channelItem;
    private CommonItemView audioItem;
    private CommonItemView pictureItem;
    private CommonItemView alarmPushItem;
    private View alarmArea;
    private CommonItemView alarmboxSoundItem;
    private CommonItemView alarmPushItem2;
    private CommonItemView upnpItem;
    private TextView titleText;
    private CommonItemView ddnsItem;
    private CommonItemView alarmOutItem;
    private CommonItemView autoRebootItem;
    private CommonItemView fillLightConfigItem;
    private CommonItemView ddnsItem2;
    private DDNSConfigViewModel mDDnsViewModel;
    private BaseUPnPViewModel upnpViewModel;
    private CommonItemView frameRateItem;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView aiItem;
    private CommonItemView customVideoEncryptionItem;
    private CommonItemView humanItem;
    private CommonItemView bitrateItem;
    private CommonItemView audioEncodeItem;
    private CommonItemView dnsItem;
    private CommonItemView alarmboxTimeSetItem;
    private CommonItemView batteryItem2;
    private CommonItemView quickResponseItem;
    private CommonItemView passwordItem;
    private View pressArea;
    private TextView deviceNameText;
    private TextView statusText;
    private TextView deviceTitleText;
    private ImageView solarIcon;
    private ImageView iconView;
    private CommonItemView mobileItem;
    private TpTextViewItemView deviceNameItem;
    private TextView cloudTitleText;
    private CommonItemView otherParametersItem;
    private CommonItemView hddItem;
    private CommonItemView cloudServiceItem;
    private CommonItemView cloudGateStateItem;
    private View cloudBanner;
    private CommonItemView detailItem;
    private CommonItemView accountItem;
    private TextView subscribeText;
    private CommonItemView cloudGateSettingItem;
    private TpTextViewItemView bindItem;
    /**
     * Starts as an empty SolarWorkMode so it is never null. Each successful showWorkMode replaces
     * it, and the value is passed on to DeviceWorkingModeActivity.
     */
    private SolarWorkMode mWorkModeData = new SolarWorkMode();
    /**
     * Stays 0 until showDeviceAddress recognises a standard, then 1 for PAL and 2 for NTSC. An
     * unrecognised standard leaves the previous value in place.
     */
    private int frameRateType = 0;
    /**
     * Set in initData from the device helper's enabled check, but only for devices that are not of
     * type 20.
     */
    private boolean mEnable = false;
    /**
     * True when the cloud device has the "message" ability. Set in initData on the same path as
     * mEnable.
     */
    private boolean mShowRed = false;

    /**
     * Acts only when the device was reached and its cloud device has the "Dormant" ability. A
     * device reported offline ("false", any case) returns before refreshDormantState runs.
     */
    @Override
    public void showAddResult(boolean connectedToDevice, DeviceAddInfo addDeviceInfo) {
        if (connectedToDevice) {
            if (addDeviceInfo == null || mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null) {
                return;
            }

            if (mPresenter.getDevice().getCloudDevice().hasAbility("Dormant")) {
                if ("false".equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getIsOnline()))
                    return;
                // Status "4" marks the device as sleeping and empties the option list. The
                // dialog's only button finishes the activity, so the page cannot be used until the
                // device is woken.
                if (addDeviceInfo.getStatus().equals("4")) {
                    mPresenter.getDevice().getCloudDevice().setDeviceStatus(SolarWorkMode.SLEEPING_MODE_STR);
                    mPresenter.showEmptyOption();
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.showTitle(false);
                    builder.setMessage(StringRes2.device_function_awake_up_tip).setPositiveButton(StringRes2.device_module_i_know,
                            new CommonAlertDialog.OnClickListener() {
                                @Override
                                public void onClick(CommonAlertDialog dialog, int which) {
                                    getActivity().finish();
                                }
                            }).show();
                } else {
                    // Any other status clears the stored sleep state and broadcasts
                    // DEVICE_SLEEP_AWAKE_ACTION keyed by serial number, with empty work mode and
                    // part SN, so other screens can leave their sleeping view.
                    mPresenter.getDevice().getCloudDevice().setDeviceStatus("");
                    Bundle mBundle = new Bundle();
                    mBundle.putString("deviceId", mPresenter.getDevice().getCloudDevice().getSN());
                    mBundle.putString("device_work_mode", "");
                    mBundle.putString("alarmPartSN", "");
                    new DMSSCommonEvent(DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION, mBundle).notifyEvent();
                }
                // Runs after both branches, so the dormant UI always reflects the status just
                // stored.
                refreshDormantState();
            }
        }
    }

    @Override
    public void setDeviceToggles(boolean success, boolean c) {
        // An unsupported toggle is always hidden. A supported one defers to getItemVisibility with
        // 0. The second flag is not read.
        toggleItem.setVisibility(success ? getItemVisibility(0, toggleItem) : View.GONE);
    }

    @Override
    public void showDeviceProgress(boolean isLocalDevice, int localChannelNum, int cloudChannelLimit) {
        // The line and layout are shown only for local devices, but both counts are written every
        // time. Appending "" turns each int into text; for example, 8 and 4 display as "8" and
        // "4".
        channelNumLayout.setVisibility(isLocalDevice ? View.VISIBLE : View.GONE);
        channelNumLine.setVisibility(isLocalDevice ? View.VISIBLE : View.GONE);
        canAccessChannelNumText.setText(localChannelNum + "");
        accessChannelNumText.setText(cloudChannelLimit + "");
    }

    @Override
    public void setDeviceAuto(boolean isVisible) {
        // True starts the preview through the presenter. False only attaches the presenter to this
        // view.
        if (isVisible) {
            mPresenter.startPreview(this);
        } else {
            mPresenter.attachToContext(this);
        }
    }

    /**
     * Device Options
     *
     * @param success    true : if supported
     * @param loading    true : while loading
     * @param isSwitchOn If switch on
     */
    @Override
    public void setDeviceOptions(boolean success, boolean loading, boolean isSwitchOn) {
        // Loading takes priority over the result flags. A successful result also reports the new
        // state through DeviceStateNotifier under the device id, so other listeners stay in step;
        // this is skipped when the presenter has no device.
        if (loading) {
            autoTrackingItem.showLoading(true);
        } else {
            if (success) {
                autoTrackingItem.showSwitch(true, isSwitchOn);
                Device device = mPresenter.getDevice();
                if (device != null) {
                    DeviceStateNotifier.getInstance().notifyEnabledChanged(device.getId(), isSwitchOn);
                }
            } else {
                autoTrackingItem.showErrorView(true);
            }
        }
    }

    /**
     * Device Alerts
     *
     * @param success    true : if supported
     * @param loading    true : while loading
     * @param isSwitchOn If switch on
     */
    @Override
    public void setDeviceAlerts(boolean success, boolean loading, boolean isSwitchOn) {
        // Same three-state pattern as setDeviceOptions, but it drives dnsItem and notifies no one
        // else.
        if (loading) {
            dnsItem.showLoading(true);
        } else {
            if (success) {
                dnsItem.showSwitch(true, isSwitchOn);
            } else {
                dnsItem.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceModel(String deviceModel) {
        subscribeText.setText(deviceModel);
    }

    @Override
    public void showDiskState(int result, SDK_HARDDISK_STATE diskState) {
        // The progress dialog is dismissed before the finishing check, so it never outlives the
        // page even when the result is dropped.
        hideProgressDialog();
        if (isFinishing()) {
            return;
        }
        // Error 0x80000019 shows its own description. Every other nonzero result shows the
        // description for 60004 instead.
        if (result != 0) {
            if ((result) == 0x80000019) {
                showToastInfo(AppManager2.getErrorHelper().getErrorDescription(this, result, ""), 0);
            } else {
                showToastInfo(AppManager2.getErrorHelper().getErrorDescription(this, 60004, ""), 0);
            }

        } else if (diskState.dwDiskNum <= 0) {
            showToastInfo(StringRes2.text_no_storage, 0);
        } else {
            // Opens the storage manager with the device id and the full disk state. The result
            // comes back under request code 104, the same code used by showDeviceIcon.
            if (mPresenter.getDevice() != null) {
                Intent intent = new Intent();
                intent.putExtra("deviceId", mPresenter.getDevice().getId());
                intent.putExtra("disk_info", diskState);
                intent.setClass(this, StorageManagerActivity.class);
                startActivityForResult(intent, 104);
            } else {
                LogHelper.d("blue", "presenter get device is null", null);
            }
        }
    }

    @Override
    public void showDiskIndex(int errId) {
        // Zero means success and shows nothing. Any other id is turned into a toast through the
        // error helper.
        if (errId != 0) {
            showToastInfo(AppManager2.getErrorHelper().getErrorDescription(this, errId, ""), 0);
        }
    }

    @Override
    public void showDeviceAddress(String videoStandard) {
        // A null or empty standard marks the row as failed and leaves frameRateType unchanged.
        if (TextUtils.isEmpty(videoStandard)) {
            frameRateItem.showErrorView(true);
            return;
        }
        // Matching ignores case and accepts the short forms. For example, "n" displays NTSC and
        // sets frameRateType to 2. Any other text changes neither the row nor the field.
        if ("PAL".equalsIgnoreCase(videoStandard) || "P".equalsIgnoreCase(videoStandard)) {
            frameRateType = 1;
            frameRateItem.showRightContent("PAL");
        } else if ("NTSC".equalsIgnoreCase(videoStandard) || "N".equalsIgnoreCase(videoStandard)) {
            frameRateType = 2;
            frameRateItem.showRightContent("NTSC");
        }
    }

    @Override
    public void setDeviceRecord(boolean success, boolean loading, boolean isSwitchOn) {
        // Same loading, switch or error pattern, applied to lightModeItem.
        if (loading) {
            lightModeItem.showLoading(true);
        } else {
            if (success) {
                lightModeItem.showSwitch(true, isSwitchOn);
            } else {
                lightModeItem.showErrorView(true);
            }
        }
    }

    @Override
    public void setDeviceLocked(boolean success) {
        // The icon's selected state mirrors the flag, so its drawable can switch between two
        // states.
        iconView.setSelected(success);
    }

    @Override
    public void showDeviceTitle(String deviceTitle) {
        deviceTitleText.setText(deviceTitle);
    }

    @Override
    public void showDeviceSerial(String deviceSerial) {
        // The serial string is written into statusText, not into a dedicated serial view.
        statusText.setText(deviceSerial);
    }

    @Override
    public void showWorkMode(boolean isSolarIpc, boolean isSuccessed, SolarWorkMode mIpcWorkMode) {
        // A failure or a null mode shows the error view and keeps the previously stored mode.
        if (!isSuccessed || mIpcWorkMode == null) {
            pictureItem.showErrorView(true);
        } else {
            mWorkModeData = mIpcWorkMode;
            String workingMode = "";
            // Mode codes "6", "7" and "8" map to the normal, awake and energy-conservation labels.
            // Any other code leaves the right-hand text blank.
            if ("6".equals(mIpcWorkMode.mode)) {
                workingMode = this.getResources().getString(StringRes2.device_working_mode_normal);
            } else if ("7".equals(mIpcWorkMode.mode)) {
                workingMode = this.getResources().getString(StringRes2.device_working_mode_awake);
            } else if ("8".equals(mIpcWorkMode.mode)) {
                workingMode = this.getResources().getString(StringRes2.device_working_mode_energy_conservation);
            }
            pictureItem.showRightContent(workingMode);
            // For solar IPCs, a successful fetch goes straight on to the working-mode screen,
            // carrying the device and the mode just received.
            if (isSolarIpc) {
                Intent intent = new Intent(this, DeviceWorkingModeActivity.class);
                intent.putExtra("device", mPresenter.getDevice());
                intent.putExtra("solar_work_mode", mWorkModeData);
                goToActivity(intent);
            }
        }
    }

    @Override
    public void setDeviceSchedule(boolean success, boolean loading, boolean isSwitchOn) {
        // Same three-state pattern, applied to autoRebootItem.
        if (loading) {
            autoRebootItem.showLoading(true);
        } else {
            if (success) {
                autoRebootItem.showSwitch(true, isSwitchOn);
            } else {
                autoRebootItem.showErrorView(true);
            }
        }
    }

    @Override
    public void showStatusCode(int status) {
        // The value goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE
        // or GONE.
        solarIcon.setVisibility(status);
    }

    @Override
    public void hideDeviceLoading() {
        // Skipped while finishing, so no dialog is attached to a closing window.
        if (isFinishing())
            return;
        final CommonAlertDialog.Builder commonAlertDialog = new CommonAlertDialog.Builder(this);
        // The dialog cannot be dismissed outside its buttons. The cancel-labelled positive button
        // only closes it, while the ignore-labelled negative button rebinds the current device
        // through the presenter.
        commonAlertDialog.setMessage(StringRes2.device_module_local_device_cancel_push_alarm_tip).setCancelable(false)
                .setPositiveButton(StringRes2.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(StringRes2.device_module_common_ignore, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int which) {
                mPresenter.bindDevice(mPresenter.getDevice());

            }
        }).show();
    }

    @Override
    public void setDeviceVisible(boolean success) {
        // Enables or disables the share row. The arrow drops to half opacity and stops taking
        // input when disabled.
        if (success) {
            shareItem.showViewEnable(true);
            arrowImage.setAlpha(1f);
            arrowImage.setEnabled(true);
        } else {
            shareItem.showViewEnable(false);
            arrowImage.setAlpha(.5f);
            arrowImage.setEnabled(false);
        }
    }

    @Override
    public void showDeviceError(String deviceError) {
        // Writes the text into the bind row's value.
        bindItem.setValueText(deviceError);
    }

    @Override
    public void showDeviceIcon(int code) {
        // Code 14700 means no storage. Code 3068 opens the storage manager with only the device
        // id, with no disk_info as showDiskState passes, under request code 104. Any other code
        // shows the SD card failure toast.
        if (code == 14700) {
            showToast(getString(StringRes2.text_no_storage));
        } else if (code == 3068) {
            Intent intent = new Intent();
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.setClass(this, StorageManagerActivity.class);
            startActivityForResult(intent, 104);
        } else {
            showToast(getString(StringRes2.dev_sdcard_get_faile));
        }
    }

    @Override
    public void showDeviceLevel(int visibility) {
        // The caller's value is passed through getItemVisibility before being applied to the whole
        // alarm area.
        View area = alarmArea;
        area.setVisibility(getItemVisibility(visibility, area));
    }

    /**
     * Sets the alpha of the whole activity window, for example 0.5 to fade it or 1 to restore it.
     * Does nothing when there is no activity.
     */
    public void setWindowAlpha(float bgAlpha) {
        Activity activity = getActivity();
        if (activity != null) {
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.alpha = bgAlpha;
            String name = Build.MANUFACTURER;
            if ("huawei".equals(name) || "HUAWEI".equals(name)) { // 华为特殊处理
                // FLAG_DIM_BEHIND is cleared only at exactly 1 and added for any other alpha.
                if (bgAlpha == 1) {
                    activity.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    activity.getWindow().addFlags(
                            WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            // Applied last so the new alpha and any flag change take effect together.
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public void showDeviceHint(String deviceHint) {
        // The same text fills the edit value and the header name. The page title is reset to
        // device detail, and the editable name row is updated only when the app config allows
        // editing names.
        editValueText.setText(deviceHint);
        titleText.setText(StringRes2.device_detail);
        deviceNameText.setText(deviceHint);
        if (AppManager2.getAppConfig().isDeviceNameEditable()) {
            deviceNameItem.setValueText(deviceHint);
        }
    }

    @Override
    public void startDeviceResult(Intent intent, final int requestCode, Class target) {
        // Does nothing while finishing. The target class replaces any component already set on the
        // caller's intent.
        if (isFinishing()) {
            return;
        }
        intent.setClass(this, target);
        // setFlags replaces any flags the caller set with CLEAR_TOP alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToActivityForResult(intent, requestCode);
    }

    @Override
    public void refreshDeviceView() {
        // Each section title stays VISIBLE while at least one of its rows is not GONE; INVISIBLE
        // rows still count. For example, if only alarmItem is shown in the first group,
        // alarmTitleText stays visible.
        if (mobileItem.getVisibility() == View.GONE && cloudServiceItem.getVisibility() == View.GONE
                && pressArea.getVisibility() == View.GONE && motionItem.getVisibility() == View.GONE
                && alarmPushItem2.getVisibility() == View.GONE && cloudPirItem.getVisibility() == View.GONE
                && alarmItem.getVisibility() == View.GONE && bitrateItem.getVisibility() == View.GONE
                && alarmPushItem.getVisibility() == View.GONE && aiItem.getVisibility() == View.GONE
                && batteryItem2.getVisibility() == View.GONE) {
            alarmTitleText.setVisibility(View.GONE);
        } else {
            alarmTitleText.setVisibility(View.VISIBLE);
        }

        if (passwordItem.getVisibility() == View.GONE && alarmOutItem.getVisibility() == View.GONE
                && customVideoEncryptionItem.getVisibility() == View.GONE && humanItem.getVisibility() == View.GONE) {
            infoLabel2.setVisibility(View.GONE);
        } else {
            infoLabel2.setVisibility(View.VISIBLE);
        }

        if (accessoryItem.getVisibility() == View.GONE && quickResponseItem.getVisibility() == View.GONE
                && fillLightConfigItem.getVisibility() == View.GONE && hddItem.getVisibility() == View.GONE
                && cloudItem.getVisibility() == View.GONE && lightModeItem.getVisibility() == View.GONE
                && formatItem.getVisibility() == View.GONE && cloudGateStateItem.getVisibility() == View.GONE
                && detailItem.getVisibility() == View.GONE && cloudGateSettingItem.getVisibility() == View.GONE
                && alarmboxSoundItem.getVisibility() == View.GONE && alarmboxTimeSetItem.getVisibility() == View.GONE && audioEncodeItem.getVisibility() == View.GONE) {
            deviceSetTitleText.setVisibility(View.GONE);
        } else {
            deviceSetTitleText.setVisibility(View.VISIBLE);
        }

        if (aboutRingItem.getVisibility() == View.GONE
                && aboutVtoItem.getVisibility() == View.GONE && aboutRingtoneItem.getVisibility() == View.GONE) {
            aboutDeviceTitleText.setVisibility(View.GONE);
        } else {
            aboutDeviceTitleText.setVisibility(View.VISIBLE);
        }

        if (accessItem.getVisibility() == View.GONE && ddnsItem2.getVisibility() == View.GONE
                && aboutItem.getVisibility() == View.GONE && frameRateItem.getVisibility() == View.GONE
                && shareItem.getVisibility() == View.GONE && upgradeItem.getVisibility() == View.GONE
                && upnpItem.getVisibility() == View.GONE && ddnsItem.getVisibility() == View.GONE
                && accountItem.getVisibility() == View.GONE) {
            infoLabel5.setVisibility(View.GONE);
        } else {
            infoLabel5.setVisibility(View.VISIBLE);
        }

        if (channelItem.getVisibility() == View.GONE
                && cloudAlarmOutItem.getVisibility() == View.GONE
                && audioItem.getVisibility() == View.GONE
                && otherParametersItem.getVisibility() == View.GONE) {
            infoLabel6.setVisibility(View.GONE);
        } else {
            infoLabel6.setVisibility(View.VISIBLE);
        }
        // Runs after all titles are decided, on every refresh.
        hideSettingItems();
    }

    @Override
    public void showDeviceSize(int mode, int optionType) {
        // The success toast is shown first. The chosen mode and operation are stored only when a
        // fill-light config is cached; with none, nothing is recorded.
        showToast(StringRes2.web_cos_configuration_success);
        doubleWheelPickerDialog.getCurrentSelectedValue1();
        doubleWheelPickerDialog.getCurrentSelectedValue2();
        FillLightLightConfigModel model = fillLightConfig;
        if (model != null) {
            model.setCurrentSelectMode(mode);
            fillLightConfig.setCurrentSelectOperation(optionType);
        }
    }

    @Override
    public void showDeviceEmpty() {
        // Hides the fill-light row and recomputes the section titles, so the device-settings title
        // disappears if this was its last visible row. The null check covers calls made before the
        // view is bound.
        View item = this.fillLightConfigItem;
        if (item != null) {
            item.setVisibility(View.GONE);
            refreshDeviceView();
        }
    }

    @Override
    public void setDevicePair(boolean success, boolean isCompatiblePort) {
        // This row has no loading state: success shows the switch set to isCompatiblePort, and
        // anything else shows the error view.
        if (success) {
            mobileItem.showSwitch(true, isCompatiblePort);
        } else {
            mobileItem.showErrorView(true);
        }
    }

    @Override
    protected void initData() {
        // Providers scoped to this activity return the same ViewModel instances each time they are
        // asked.
        mDDnsViewModel = new ViewModelProvider(this).get(DDNSConfigViewModel.class);
        cloudUpgradeViewModel = new ViewModelProvider(this).get(CloudUpgradeViewModel.class);
        deviceSettingViewModel = new ViewModelProvider(this).get(DeviceSettingViewModel.class);

        // Must run before any getDevice call below, since the presenter learns the device from the
        // launch intent.
        mPresenter.dispatchIntentData(getIntent());

        // Type-20 devices take their own setup path. All others compute mEnable and mShowRed from
        // the cloud device's enabled state and its "message" ability.
        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 20) {
            handleSpecialDeviceType();
        } else {
            this.mEnable = AppManager2.getDeviceHelper().isDeviceEnabled(this.mPresenter.getDevice().getCloudDevice());
            this.mShowRed = AppManager2.getDeviceHelper().hasAnyAbility(mPresenter.getDevice().getCloudDevice(), Collections.singletonList("message"));
        }

        // Views are set up before finishPage runs. openCalendar is requested only for devices with
        // the "Dormant" ability.
        setupDeviceViews();
        mPresenter.finishPage();
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null
                && mPresenter.getDevice().getCloudDevice().hasAbility("Dormant"))
            mPresenter.openCalendar();

        // Ids of 1000000 and above use the cloud UPnP ViewModel; lower ids use the local one.
        if (mPresenter.getDevice().getId() >= 1000000) {
            upnpViewModel = new ViewModelProvider(this).get(UPnPDCouldViewModel.class);
        } else {
            upnpViewModel = new ViewModelProvider(this).get(UPnPLocalViewModel.class);
        }
        deviceSettingViewModel = new ViewModelProvider(this).get(DeviceSettingViewModel.class);
        // The upgrade row gets a red point and empty right-hand text only when the device may be
        // updated and either a local or a cloud upgrade is available.
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCanBeUpdate() == 1) {
            if (isUpgradeAvailable() || isCloudUpgradeAvailable()) {
                upgradeItem.showRightRedPoint(true);
                upgradeItem.showRightContent(false, "");
            }
        }
        // Rows are built first, then given their initial states, and only then are ViewModel
        // observers attached.
        initItemViews();

        initItemStates();
        observeViewModels();

        applyCloudDeviceRestrictions();

        // Show cloud banner and its title only for cloud devices
        Device currentDevice = mPresenter.getDevice();
        if (currentDevice != null && currentDevice.getId() >= 1000000) {
            cloudBanner.setVisibility(View.VISIBLE);
            cloudTitleText.setVisibility(View.VISIBLE);
        } else {
            cloudBanner.setVisibility(View.GONE);
            cloudTitleText.setVisibility(View.GONE);
        }

        // The upgrade row state follows the cloud device's own upgrade flag, where 1 means an
        // upgrade is possible.
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
            updateUpgradeStatus(mPresenter.getDevice().getCloudDevice().getCanBeUpgrade() == 1);
        }

        if (mPresenter != null) {
            updateRedPoints(mPresenter.getDevice());
        }

        // Runs last, after every row state above has been set.
        updateItemsVisibility();
    }

    @Override
    protected void initLayout() {
        // Only sets the content view.
        setContentView(LayoutIds.device_module_device_function_combine);
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter with this activity as its view and attaches the decor view as its
        // root, before initData uses it.
        mPresenter = (T) new DevicePresenterConstants(this);
        mPresenter.attachRootView(getWindow().getDecorView());
    }
}
