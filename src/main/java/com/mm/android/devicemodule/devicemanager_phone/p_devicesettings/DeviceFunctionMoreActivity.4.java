/*
 * Activity that shows a device's extended settings as a list of rows grouped into six titled
 * sections. The presenter, created in initPresenter, sends results back through the DeviceMainView
 * callbacks, and each callback sets one row to a loading, switch, value or error state. initData
 * runs after the presenter exists: it reads the device from the launching Intent, creates the view
 * models and helpers, and then fills the rows. Several fields carry state between callbacks:
 * frameRateType, solarWorkMode and fillLightConfig. After any row's visibility changes,
 * refreshDeviceView must run so that section titles match the rows under them.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;

import session.AppManager2;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAlarmTalkVolumeController;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenterConstants;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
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
import app.ids.ColorRes;
import app.ids.LayoutIds;
import app.ids.StringRes2;
import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

/**
 * mPresenter is created as a DevicePresenterConstants and cast unchecked to T, so any T used here
 * must accept that instance.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements
        DeviceMainView,
        View.OnClickListener {
    /**
     * Values stored in frameRateType. Only showDeviceAddress changes that field.
     */
    private static final int FRAME_RATE_PAL = 1;
    private static final int FRAME_RATE_NTSC = 2;
    private static final int FRAME_RATE_NONE = 0;

    /**
     * Each section has its own rows. refreshDeviceView tests the rows of each section one by one,
     * so a new row must also be added to that method's check for its section.
     */
    private CommonItemView enabledStateItem;
    private CommonItemView sectionThreeItemEleven;
    private CommonItemView toggledItem;
    private CommonItemView sectionFiveItemOne;
    private CommonItemView sectionThreeItemEight;
    private CommonItemView sectionThreeItemSix;
    private CommonItemView sectionTwoItemOne;
    private CommonItemView sectionThreeItemOne;
    private CommonItemView stateSwitchItem;
    /**
     * Built in initData only when the presenter has a device. refreshDeviceView calls isShowing on
     * it, so that method needs it to exist.
     */
    private DeviceAlarmTalkVolumeController alarmTalkVolumeController;
    private DoubleWheelPickerDialog fillLightPicker;
    private CommonItemView sectionOneItemFive;
    /**
     * Read and updated in showDeviceSize, which does nothing with it while it is null.
     */
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView sectionFourItemTwo;
    private CommonItemView recordSwitchItem;
    private TextView sectionOneTitle;
    private TextView sectionTwoTitle;
    private TextView sectionThreeTitle;
    private DeviceFunctionCombineViewModel combineViewModel;
    private CommonItemView sectionFourItemOne;
    private TextView sectionFourTitle;
    private CommonItemView sectionFourItemThree;
    private TextView sectionFiveTitle;
    private CommonItemView sectionFiveItemSix;
    private TextView sectionSixTitle;
    private ImageView enabledStateIcon;
    private CommonItemView sectionFiveItemThree;
    private CommonItemView sectionOneItemSix;
    private LinearLayout progressLayout;
    private View progressDivider;
    private TextView progressTotalText;
    private TextView progressCurrentText;
    private CommonItemView sectionOneItemFour;
    private CommonItemView sectionSixItemOne;
    private CommonItemView sectionSixItemThree;
    private CommonItemView workModeItem;
    private CommonItemView sectionSixItemTwo;
    private CommonItemView sectionOneItemNine;
    private CommonItemView sectionFiveItemSeven;
    private View actionPanelView;
    private CommonItemView sectionThreeItemTwelve;
    private CommonItemView sectionThreeItemTwo;
    private CommonItemView sectionFiveItemEight;
    private TextView detailTitleText;
    private CommonItemView scheduleSwitchItem;
    private CommonItemView buzzerItem;
    private CommonItemView sectionThreeItemFive;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private BaseUPnPViewModel upnpViewModel;
    private CommonItemView sectionFiveItemTwo;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private CommonItemView videoStandardItem;
    private CommonItemView sectionThreeItemFifteen;
    private CommonItemView sectionThreeItemThirteen;
    private CommonItemView sectionTwoItemThree;
    private CommonItemView sectionTwoItemFour;
    private CommonItemView alertSwitchItem;
    private CommonItemView sectionOneItemEight;
    private TextView hintSubText;
    private CommonItemView sectionThreeItemFourteen;
    private CommonItemView sectionSixItemFour;
    private CommonItemView sectionThreeItemFour;
    private CommonItemView sectionTwoItemTwo;
    private CommonItemView sectionThreeItemSixteen;
    private View sectionOneView;
    private TextView deviceModelText;
    private TextView deviceSerialText;
    private ImageView statusIcon;
    private TpTextViewItemView hintValueItem;
    private TextView cloudOnlyText;
    private ImageView lockIcon;
    private CommonItemView sectionOneItemSeven;
    private CommonItemView pairSwitchItem;
    private View cloudOnlyView;
    private CommonItemView sectionOneItemTwo;
    private CommonItemView sectionThreeItemNine;
    private TextView deviceTitleText;
    private CommonItemView sectionThreeItemTen;
    private TpTextViewItemView deviceErrorItem;
    private TextView hintText;
    private CommonItemView sectionFiveItemNine;
    private DeviceSettingViewModel deviceSettingViewModel;

    /**
     * Starts as an empty SolarWorkMode, so DeviceWorkingModeActivity never receives null. It is
     * replaced only by a successful showWorkMode.
     */
    private SolarWorkMode solarWorkMode = new SolarWorkMode();

    //帧率类型，有PAL和NTSC
    private int frameRateType = FRAME_RATE_NONE;

    /**
     * initData sets every view in this list to GONE when the device id is 1000000 or more and the
     * user is not the owner.
     */
    private final List<View> hiddenViews = new ArrayList<>();

    @Override
    public void showAddResult(boolean success, DeviceAddInfo info) {
        // Does nothing unless the add succeeded, info is not null, and the device has a cloud
        // device with the "Dormant" ability.
        if (success) {
            if (info != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null
                    && mPresenter.getDevice().getCloudDevice().hasAbility("Dormant")) {
                // An offline cloud device ("false", in any letter case) returns here, before
                // updateSleepStatus runs.
                if ("false".equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getIsOnline())) {
                    return;
                }
                // Status "4" marks the device as sleeping and shows a dialog that closes the page.
                // Any other status clears the sleep state and posts an awake event.
                if (info.getStatus().equals("4")) {
                    mPresenter.getDevice().getCloudDevice().setDeviceStatus(SolarWorkMode.SLEEPING_MODE_STR);
                    mPresenter.showEmptyOption();
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.showTitle(false);
                    builder.setMessage(StringRes2.device_function_awake_up_tip)
                            .setPositiveButton(StringRes2.device_module_i_know,
                                    new CommonAlertDialog.OnClickListener() {
                                        @Override
                                        public void onClick(CommonAlertDialog dialog, int which) {
                                            getActivity().finish();
                                        }
                                    }).show();
                } else {
                    mPresenter.getDevice().getCloudDevice().setDeviceStatus("");
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceId", mPresenter.getDevice().getCloudDevice().getSN());
                    // Work mode and alarm part SN are sent as empty strings. Only the device SN
                    // identifies the device in this event.
                    bundle.putString("device_work_mode", "");
                    bundle.putString("alarmPartSN", "");
                    new DMSSCommonEvent(DMSSCommonEvent.DEVICE_SLEEP_AWAKE_ACTION, bundle).notifyEvent();
                }
                // Both status branches reach this line, so the sleep display is refreshed whether
                // the device sleeps or wakes.
                updateSleepStatus();
            }
        }
    }

    @Override
    public void setDeviceToggles(boolean enable, boolean on) {
        // Only the enable flag is used. It shows or hides the row.
        toggledItem.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeviceProgress(boolean visible, int total, int current) {
        // The layout and its divider are shown or hidden together. The counts are written even
        // when both are hidden.
        progressLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
        progressTotalText.setText(String.valueOf(total));
        progressCurrentText.setText(String.valueOf(current));
    }

    @Override
    public void setDeviceAuto(boolean autoSwitch) {
        // true calls startPreview(this) and false calls attachToContext(this). Both pass this
        // activity to the presenter.
        if (autoSwitch) {
            mPresenter.startPreview(this);
        } else {
            mPresenter.attachToContext(this);
        }
    }

    @Override
    public void setDeviceOptions(boolean isSuccess, boolean isLoading, boolean enable) {
        // Loading has priority over the other flags. For example, (false, true, x) shows a
        // spinner, (true, false, true) shows the switch on, and (false, false, x) shows the error
        // view.
        if (isLoading) {
            stateSwitchItem.showLoading(isLoading);
        } else {
            if (isSuccess) {
                stateSwitchItem.showSwitch(!isLoading, enable);
                Device device = mPresenter.getDevice();
                if (device != null) {
                    // Only a successful result is sent to DeviceStateNotifier, keyed by device id.
                    // Loading and failure do not notify other listeners.
                    DeviceStateNotifier.getInstance().notifyEnabledChanged(device.getId(), enable);
                }
            } else {
                stateSwitchItem.showErrorView(!isSuccess);
            }
        }
    }

    @Override
    public void setDeviceAlerts(boolean isSuccess, boolean isLoading, boolean enable) {
        // Same priority as setDeviceOptions: loading, then success, then error. No notifier is
        // called here.
        if (isLoading) {
            alertSwitchItem.showLoading(isLoading);
        } else {
            if (isSuccess) {
                alertSwitchItem.showSwitch(!isLoading, enable);
            } else {
                alertSwitchItem.showErrorView(!isSuccess);
            }
        }
    }

    @Override
    public void showDeviceTitle(String value) {
        deviceTitleText.setText(value);
    }

    @Override
    public void showDiskState(int error, SDK_HARDDISK_STATE diskState) {
        // The progress dialog is hidden before the finishing check, so it closes even when the
        // page is closing.
        hideProgressDialog();
        if (!isFinishing()) {
            if (error == 0) {
                // A success that reports zero disks shows a toast and never opens the storage
                // page.
                if (diskState.dwDiskNum <= 0) {
                    showToastInfo(StringRes2.text_no_storage, 0);
                    return;
                }
                if (mPresenter.getDevice() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("deviceId", mPresenter.getDevice().getId());
                    intent.putExtra("disk_info", diskState);
                    intent.setClass(this, StorageManagerActivity.class);
                    // Request code 104 is also used by showDeviceIcon, so both launches return
                    // through the same result path.
                    startActivityForResult(intent, 104);
                } else {
                    LogHelper.d("blue", "presenter get device is null", null);
                }
            } else {
                // This one error code goes to the tip provider unchanged. Every other nonzero code
                // is replaced by 60004 before the lookup.
                if (error == -2147483623) {
                    showToastInfo(AppManager2.getErrorTipProvider().getErrorTip(this, error, ""), 0);
                } else {
                    showToastInfo(AppManager2.getErrorTipProvider().getErrorTip(this, 60004, ""), 0);
                }
            }
        }
    }

    @Override
    public void showDiskIndex(int errorCode) {
        // Zero means success and shows nothing. Any other code is shown through the error tip
        // provider.
        if (errorCode != 0) {
            showToastInfo(AppManager2.getErrorTipProvider().getErrorTip(this, errorCode, ""), 0);
        }
    }

    @Override
    public void showDeviceAddress(String address) {
        // Empty or null input shows the error view and leaves frameRateType as it was.
        if (TextUtils.isEmpty(address)) {
            videoStandardItem.showErrorView(true);
        } else {
            // Full names and single letters are both accepted, in any letter case. For example,
            // "p" sets frameRateType to FRAME_RATE_PAL (1) and shows "PAL".
            if ("PAL".equalsIgnoreCase(address) || "P".equalsIgnoreCase(address)) {
                frameRateType = FRAME_RATE_PAL;
                videoStandardItem.showRightContent("PAL");
            } else if ("NTSC".equalsIgnoreCase(address) || "N".equalsIgnoreCase(address)) {
                frameRateType = FRAME_RATE_NTSC;
                videoStandardItem.showRightContent("NTSC");
            }
        }
    }

    @Override
    public void setDeviceRecord(boolean isSuccess, boolean isLoading, boolean enable) {
        // Same loading, then success, then error order as the other switch callbacks.
        if (isLoading) {
            recordSwitchItem.showLoading(isLoading);
        } else {
            if (isSuccess) {
                recordSwitchItem.showSwitch(!isLoading, enable);
            } else {
                recordSwitchItem.showErrorView(!isSuccess);
            }
        }
    }

    @Override
    public void setDeviceLocked(boolean enable) {
        // The lock icon's look follows its selected state.
        lockIcon.setSelected(enable);
    }

    @Override
    public void showDeviceSerial(String serial) {
        deviceSerialText.setText(serial);
    }

    @Override
    public void showDeviceModel(String model) {
        deviceModelText.setText(model);
    }

    @Override
    public void showWorkMode(boolean showFail, boolean success, SolarWorkMode workMode) {
        // The loading indicator is hidden first, on both success and failure.
        hideLoading();
        if (success && workMode != null) {
            solarWorkMode = workMode;
            String modelName = "";
            // Mode codes other than 6, 7 and 8 leave modelName empty, so the row shows blank text
            // instead of an error.
            if ("6".equals(workMode.mode)) {
                // 普通模式
                modelName = getResources().getString(StringRes2.device_working_mode_normal);
            } else if ("7".equals(workMode.mode)) {
                // 唤醒模式
                modelName = getResources().getString(StringRes2.device_working_mode_awake);
            } else if ("8".equals(workMode.mode)) {
                // 节能模式
                modelName = getResources().getString(StringRes2.device_working_mode_energy_conservation);
            }
            workModeItem.showRightContent(modelName);
            // When showFail is true, a successful query also opens DeviceWorkingModeActivity with
            // the device and the mode just stored.
            if (showFail) {
                Intent intent = new Intent(this, DeviceWorkingModeActivity.class);
                intent.putExtra("device", mPresenter.getDevice());
                intent.putExtra("solar_work_mode", solarWorkMode);
                goToActivity(intent);
            }
        } else {
            // On failure the earlier solarWorkMode is kept, so a later navigation still has a
            // value.
            workModeItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceSchedule(boolean isSuccess, boolean isLoading, boolean enable) {
        // At the showSwitch call isSuccess is true and isLoading is false, so passing isSuccess
        // there acts the same as !isLoading in the sibling methods.
        if (isLoading) {
            scheduleSwitchItem.showLoading(isLoading);
        } else {
            if (isSuccess) {
                scheduleSwitchItem.showSwitch(isSuccess, enable);
            } else {
                scheduleSwitchItem.showErrorView(!isSuccess);
            }
        }
    }

    @Override
    public void showStatusCode(int value) {
        // The int is passed straight to setVisibility, so callers must send View.VISIBLE,
        // INVISIBLE or GONE.
        statusIcon.setVisibility(value);
    }

    @Override
    public void hideDeviceLoading() {
        // Skipped while the activity is finishing, so no dialog is attached to a closing window.
        if (!isFinishing()) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            // The dialog can't be dismissed by tapping outside it. The user has to choose a
            // button.
            builder.setMessage(StringRes2.device_module_local_device_cancel_push_alarm_tip)
                    .setCancelable(false)
                    .setPositiveButton(StringRes2.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // This positive button is labeled cancel and only closes the dialog.
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(StringRes2.device_module_common_ignore, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // "Ignore" goes ahead and calls bindDevice with the current device.
                            mPresenter.bindDevice(mPresenter.getDevice());
                        }
                    }).show();
        }
    }

    @Override
    public void setDeviceVisible(boolean visible) {
        // Disabled means the row is disabled and the icon is drawn at half opacity and made
        // non-interactive. Enabled restores full opacity.
        if (visible) {
            enabledStateItem.showViewEnable(true);
            enabledStateIcon.setAlpha(1f);
            enabledStateIcon.setEnabled(true);
        } else {
            enabledStateItem.showViewEnable(false);
            enabledStateIcon.setAlpha(0.5f);
            enabledStateIcon.setEnabled(false);
        }
    }

    @Override
    public void showDeviceError(String value) {
        // Writes the text into the value slot of the error row.
        deviceErrorItem.setValueText(value);
    }

    @Override
    public void showDeviceIcon(int deviceName) {
        // The argument is a result code. One code shows the no-storage toast, one opens the
        // storage page, and every other code shows the SD-card failure toast.
        if (deviceName == 14700) {
            showToast(getString(StringRes2.text_no_storage));
        } else if (deviceName == 3068) {
            // Unlike showDiskState, this launch sends only the device id and no disk_info extra.
            Intent intent = new Intent();
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.setClass(this, StorageManagerActivity.class);
            startActivityForResult(intent, 104);
        } else {
            showToast(getString(StringRes2.dev_sdcard_get_faile));
        }
    }

    @Override
    public void showDeviceLevel(int level) {
        // The panel's visibility is computed from level by adjustVisibility.
        actionPanelView.setVisibility(adjustVisibility(level, actionPanelView));
    }

    @Override
    public void showDeviceHint(String value) {
        // The same value goes to three text views. The value item gets it too, but only when the
        // config provider enables that item.
        hintText.setText(value);
        detailTitleText.setText(StringRes2.device_detail);
        hintSubText.setText(value);
        if (AppManager2.getConfigProvider().isValueItemEnabled()) {
            hintValueItem.setValueText(value);
        }
    }

    @Override
    public void startDeviceResult(Intent data, int activity, Class target) {
        // Nothing is launched while the activity is finishing.
        if (!isFinishing()) {
            data.setClass(this, target);
            // setFlags replaces any flags already on the caller's Intent with CLEAR_TOP alone.
            data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The caller's Intent is reused as is, and the activity argument is the request code.
            goToActivityForResult(data, activity);
        }
    }

    /**
     * A section title is hidden only when every row in that section is GONE. An INVISIBLE row
     * still counts as shown.
     */
    @Override
    public void refreshDeviceView() {
        // 分组下的条目全部隐藏时，同时隐藏分组标题
        if (pairSwitchItem.getVisibility() == View.GONE && sectionOneItemTwo.getVisibility() == View.GONE
                && sectionOneView.getVisibility() == View.GONE && sectionOneItemFour.getVisibility() == View.GONE
                && sectionOneItemFive.getVisibility() == View.GONE && sectionOneItemSix.getVisibility() == View.GONE
                && sectionOneItemSeven.getVisibility() == View.GONE && sectionOneItemEight.getVisibility() == View.GONE
                && sectionOneItemNine.getVisibility() == View.GONE) {
            sectionOneTitle.setVisibility(View.GONE);
        } else {
            sectionOneTitle.setVisibility(View.VISIBLE);
        }
        if (sectionTwoItemOne.getVisibility() == View.GONE && sectionTwoItemTwo.getVisibility() == View.GONE
                && sectionTwoItemThree.getVisibility() == View.GONE && sectionTwoItemFour.getVisibility() == View.GONE) {
            sectionTwoTitle.setVisibility(View.GONE);
        } else {
            sectionTwoTitle.setVisibility(View.VISIBLE);
        }
        if (sectionThreeItemOne.getVisibility() == View.GONE && sectionThreeItemTwo.getVisibility() == View.GONE
                && buzzerItem.getVisibility() == View.GONE && sectionThreeItemFour.getVisibility() == View.GONE
                && sectionThreeItemFive.getVisibility() == View.GONE && sectionThreeItemSix.getVisibility() == View.GONE
                && recordSwitchItem.getVisibility() == View.GONE && sectionThreeItemEight.getVisibility() == View.GONE
                && !alarmTalkVolumeController.isShowing() && sectionThreeItemNine.getVisibility() == View.GONE
                && sectionThreeItemTen.getVisibility() == View.GONE && sectionThreeItemEleven.getVisibility() == View.GONE
                && sectionThreeItemTwelve.getVisibility() == View.GONE
                && sectionThreeItemThirteen.getVisibility() == View.GONE
                && sectionThreeItemFourteen.getVisibility() == View.GONE
                && sectionThreeItemFifteen.getVisibility() == View.GONE
                && sectionThreeItemSixteen.getVisibility() == View.GONE) {
            sectionThreeTitle.setVisibility(View.GONE);
        } else {
            sectionThreeTitle.setVisibility(View.VISIBLE);
        }
        if (sectionFourItemOne.getVisibility() == View.GONE && sectionFourItemTwo.getVisibility() == View.GONE
                && sectionFourItemThree.getVisibility() == View.GONE) {
            sectionFourTitle.setVisibility(View.GONE);
        } else {
            sectionFourTitle.setVisibility(View.VISIBLE);
        }
        if (sectionFiveItemOne.getVisibility() == View.GONE && sectionFiveItemTwo.getVisibility() == View.GONE
                && sectionFiveItemThree.getVisibility() == View.GONE && videoStandardItem.getVisibility() == View.GONE
                && enabledStateItem.getVisibility() == View.GONE && sectionFiveItemSix.getVisibility() == View.GONE
                && sectionFiveItemSeven.getVisibility() == View.GONE && sectionFiveItemEight.getVisibility() == View.GONE
                && sectionFiveItemNine.getVisibility() == View.GONE) {
            sectionFiveTitle.setVisibility(View.GONE);
        } else {
            sectionFiveTitle.setVisibility(View.VISIBLE);
        }
        if (sectionSixItemOne.getVisibility() == View.GONE && sectionSixItemTwo.getVisibility() == View.GONE
                && sectionSixItemThree.getVisibility() == View.GONE && sectionSixItemFour.getVisibility() == View.GONE) {
            sectionSixTitle.setVisibility(View.GONE);
        } else {
            sectionSixTitle.setVisibility(View.VISIBLE);
        }
        // After the titles are updated, the settings rows get their own visibility pass.
        refreshSettingsVisibility();
    }

    @Override
    protected int getBarColor() {
        // Background color for the bar behind the list.
        return ColorRes.color_common_all_page_list_bg;
    }

    @Override
    public void showDeviceSize(int itemSelectValue, int preValue) {
        // The success toast comes first. The stored config is then updated only if it exists.
        showToast(StringRes2.web_cos_configuration_success);
        fillLightPicker.getCurrentSelectedValue1();
        fillLightPicker.getCurrentSelectedValue2();
        FillLightLightConfigModel model = fillLightConfig;
        if (model != null) {
            // Mode and operation are saved so the picker's next open can start from the values
            // just applied.
            model.setCurrentSelectMode(itemSelectValue);
            fillLightConfig.setCurrentSelectOperation(preValue);
        }
    }

    @Override
    public void showDeviceEmpty() {
        // The null check lets this callback arrive before the views are bound.
        if (buzzerItem != null) {
            buzzerItem.setVisibility(View.GONE);
            // Runs right after hiding the buzzer, so section three loses its title when the buzzer
            // was its last visible row.
            refreshDeviceView();
        }
    }

    @Override
    public void setDevicePair(boolean isSuccess, boolean enable) {
        // No loading state here: the result is either the switch or the error view.
        if (isSuccess) {
            pairSwitchItem.showSwitch(isSuccess, enable);
        } else {
            pairSwitchItem.showErrorView(!isSuccess);
        }
    }

    @Override
    protected void initData() {
        // View models are obtained first, scoped to this activity.
        combineViewModel = new ViewModelProvider(this).get(DeviceFunctionCombineViewModel.class);
        ddnsConfigViewModel = new ViewModelProvider(this).get(DDNSConfigViewModel.class);
        cloudUpgradeViewModel = new ViewModelProvider(this).get(CloudUpgradeViewModel.class);
        // Runs before every getDevice call below, which all read the device taken from the
        // launching Intent.
        mPresenter.dispatchIntentData(getIntent());

        // The online state is refreshed before any row is restricted or filled in.
        refreshOnlineState();

        Device device = mPresenter.getDevice();
        // Non-owners of devices with id 1000000 or more lose every view in hiddenViews.
        if (device != null && mPresenter.getDevice().getId() >= 1000000 && !isDeviceOwner() && hiddenViews != null) {
            for (int i = 0; i < hiddenViews.size(); i++) {
                hiddenViews.get(i).setVisibility(View.GONE);
            }
        }

        if (mPresenter.getDevice() != null) {
            // The controller needs the device and its channel count, so it is built only when a
            // device is present.
            alarmTalkVolumeController = new DeviceAlarmTalkVolumeController(this, mPresenter, mPresenter.getDevice(), mPresenter.getChannelCount(), true);
            alarmTalkVolumeController.setupVolumeItems();
        }

        // Calls the presenter's finishPage before the sleep query and the row setup below.
        mPresenter.finishPage();
        //查询设备休眠信息
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().hasAbility("Dormant")) {
            mPresenter.openCalendar();
        }
        // The same id threshold picks the cloud UPnP view model (1000000 and above) or the local
        // one (below).
        upnpViewModel = (mPresenter.getDevice().getId() >= 1000000) ? new ViewModelProvider(this).get(UPnPDCouldViewModel.class) : new ViewModelProvider(this).get(UPnPLocalViewModel.class);
        deviceSettingViewModel = new ViewModelProvider(this).get(DeviceSettingViewModel.class);

        // Remote items are set up, all rows are refreshed, observers are registered, and the auth
        // restrictions are applied last, in that order.
        initRemoteItem();
        refreshAllItems();
        observeViewModels();
        applyArcAuthRestrictions();

        Device device1 = mPresenter.getDevice();
        // The cloud-only view and its text show only for ids of 1000000 or more.
        if (device1 != null && device1.getId() >= 1000000) {
            cloudOnlyView.setVisibility(View.VISIBLE);
            cloudOnlyText.setVisibility(View.VISIBLE);
        } else {
            cloudOnlyView.setVisibility(View.GONE);
            cloudOnlyText.setVisibility(View.GONE);
        }

        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
            // A canBeUpgrade value of 1 shows the upgrade status. Any other value hides it.
            showUpgradeStatus(mPresenter.getDevice().getCloudDevice().getCanBeUpgrade() == 1);
        }
    }

    @Override
    protected void initLayout() {
        // Sets the layout whose views the row fields refer to.
        setContentView(LayoutIds.device_module_device_function_more);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, which is how the DeviceMainView callbacks
        // above are reached.
        mPresenter = (T) new DevicePresenterConstants<>(this);
        // The presenter receives the window's decor view, the root of the whole layout.
        mPresenter.onViewClick(getWindow().getDecorView());
    }

}
