/*
 * Device settings screen that turns presenter and view-model data into item text, switches, red
 * points and enabled states, and opens pickers whose choices go back to the presenter. Pickers
 * cover noise reduction, PTZ step and the fill-light mode. The last one is a two-wheel dialog
 * whose second wheel is rebuilt whenever the first changes. The DDNS, UPnP, device-setting and
 * cloud-upgrade view models report through LiveData observers tied to the activity lifecycle, and
 * those observers drive one shared progress dialog, toasts and navigation. The presenter, always
 * cast to DeviceSettingsPresenter2, owns the current Device that most methods read. The fill-light
 * config and all four view models must be assigned before the methods that read them run.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.devicecontrol.RouterServices;

import com.airbnb.lottie.LottieAnimationView;
import com.company.NetSDK.CFG_UPNP_INFO;
import com.talberel.huadesign.picker.internal.OnCancelListener;
import com.talberel.huadesign.picker.internal.OnConfirmListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.ext.BottomDialogExtKt;
import com.mm.android.mobilecommon.ext.Item;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.ralrevel.extensions.ImageExtensionsKt;

import app.ids.ArrayRes;
import app.ids.ViewIds;
import app.ids.LayoutIds;
import app.ids.StringRes2;
import wheel.WheelAdapter;
import pickerview.PickerView;
import navigation.RouteNavigator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

/**
 * Generic over the presenter type, yet every call casts mPresenter to DeviceSettingsPresenter2, so
 * any presenter used here must support that whole contract. The activity is also its own click
 * listener.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {
    private TextView onlineStateText;
    private CommonItemView accessItem;
    private DeviceSettingViewModel deviceSettingViewModel;
    private CommonItemView frameRateItem;
    private CommonItemView noiseReductionItem;//降噪
    private CommonItemView shareItem;
    /**
     * Replaced on every showLightModePicker call. The wheel-change and confirm listeners read this
     * field instead of a local, so they always act on the most recently created dialog.
     */
    private DoubleWheelPickerDialog doubleWheelPickerDialog;
    /**
     * Read by showLightModePicker with no null check, so it must be loaded before that picker can
     * open.
     */
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView humanItem;
    private CommonItemView upgradeItem;
    private CommonItemView aboutItem;
    private View alarmArea;
    private View contentView;
    private CommonItemView dnsItem;
    private CommonItemView upnpItem;
    private TextView titleText;
    private CommonItemView batteryItem;
    private CommonItemView autoRebootItem;
    private TextView channelNameText;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private BaseUPnPViewModel upnpViewModel;
    private CommonItemView alarmSoundItem;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private boolean hasCameraCap;
    private CommonItemView alarmPushItem2;
    private CommonItemView lightItem;
    private LottieAnimationView coverAnimationView;
    private CommonItemView lightModeItem;
    private TextView deviceNameText;
    private TextView deviceVersionText;
    private CommonItemView mobileItem;
    private CommonItemView detailItem;
    private CommonItemView accessoryItem;
    private View bottomDivider;
    private CommonItemView accountItem;
    private TextView editValueText;

    /**
     * These package-level static accessors hand out private fields, so code holding only an
     * activity reference can reach the items, the picker dialog and the UPnP view model.
     */
    static DoubleWheelPickerDialog accessDoubleWheelPickerDialog(DeviceFunctionCombineActivity activity) {
        return activity.doubleWheelPickerDialog;
    }

    static CommonItemView accessAutoRebootItem(DeviceFunctionCombineActivity activity) {
        return activity.autoRebootItem;
    }

    static CommonItemView accessLightItem(DeviceFunctionCombineActivity activity) {
        return activity.lightItem;
    }

    static CommonItemView accessHumanItem(DeviceFunctionCombineActivity activity) {
        return activity.humanItem;
    }

    static CommonItemView accessLightModeItem(DeviceFunctionCombineActivity activity) {
        return activity.lightModeItem;
    }

    static CommonItemView accessMobileItem(DeviceFunctionCombineActivity activity) {
        return activity.mobileItem;
    }

    static CommonItemView accessBatteryItem(DeviceFunctionCombineActivity activity) {
        return activity.batteryItem;
    }

    static CommonItemView accessShareItem(DeviceFunctionCombineActivity activity) {
        return activity.shareItem;
    }

    static CommonItemView accessFrameRateItem(DeviceFunctionCombineActivity activity) {
        return activity.frameRateItem;
    }

    static CommonItemView accessAlarmPushItem2(DeviceFunctionCombineActivity activity) {
        return activity.alarmPushItem2;
    }

    static CommonItemView accessUpnpItem(DeviceFunctionCombineActivity activity) {
        return activity.upnpItem;
    }

    static BaseUPnPViewModel accessUpnpViewModel(DeviceFunctionCombineActivity activity) {
        return activity.upnpViewModel;
    }

    static CommonItemView accessAlarmSoundItem(DeviceFunctionCombineActivity activity) {
        return activity.alarmSoundItem;
    }

    /**
     * When hasNew is true, the device and platform checks are combined. Either one shows the "has
     * new" text and a red point. Neither clears the text, hides the point and stops the item's
     * loading spinner. When hasNew is false, the "no new" text shows and the point is hidden, but
     * the loading state is left as it was.
     */
    private void updateUpgradeStatus(boolean hasNew) {
        if (hasNew) {
            // Both checks count, so a platform-only update still marks the item. With device false
            // and platform true, upgrade is true and the red point appears.
            boolean upgrade = hasDeviceUpgrade() || hasPlatformUpgrade();
            if (upgrade) {
                upgradeItem.showRightContent(getString(StringRes2.device_function_upgrade_has_new));
            } else {
                upgradeItem.showRightContent(false, "");
            }
            upgradeItem.showRightRedPoint(upgrade);
            if (!upgrade) {
                upgradeItem.showLoading(false);
            }
        } else {
            upgradeItem.showRightContent(getString(StringRes2.device_function_upgrade_no_new));
            upgradeItem.showRightRedPoint(false);
        }
    }

    private void showNoiseReductionPicker() {  // 降噪
        // The preselected entry is the item whose key equals the noise item's current right-hand
        // text. The loop does not break, so the last match wins. With no match, null is passed as
        // the selection.
        List<Item> items = getPickerItems();
        Item selected = null;
        for (Item item : items) {
            if (item.getKey().equals(noiseReductionItem.getRightContent())) {
                selected = item;
            }
        }
        // The picker callback forwards the full item list with the chosen position and value, so
        // onNoiseLevelPicked can resolve the item itself.
        BottomDialogExtKt.showBottomTimePicker(this, items, selected,
                (position, chooseVal) -> onNoiseLevelPicked(items, position, chooseVal),
                getString(StringRes2.Device_Audio_Noise_Reduction_Level)
        );
    }

    /**
     * Null or empty selectStep opens nothing. Otherwise the step-level name picks the starting
     * wheel row: large maps to 0, medium to 1, and any other value to 2. For example, "medium"
     * opens the wheel on row 1. Rows 0 to 2 must line up with the entries of the ptz_step_level
     * array.
     */
    private void showPtzStepPicker(String selectStep) {
        if (TextUtils.isEmpty(selectStep)) {
            return;
        }
        ArrayList<String> steps = new ArrayList<>();
        steps.addAll(Arrays.asList(getResources().getStringArray(ArrayRes.ptz_step_level)));
        int selectIndex = 0;
        if (PTZHelper.PTZSTEPLEVEL.large.name().equals(selectStep)) {
            selectIndex = 0;
        } else if (PTZHelper.PTZSTEPLEVEL.medium.name().equals(selectStep)) {
            selectIndex = 1;
        } else {
            selectIndex = 2;
        }
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setDismissWithAnimation(true);
        // PickerView takes a list of (adapter, starting index) pairs, one per wheel, so this
        // single pair gives a one-wheel picker.
        WheelAdapter adapter = new WheelAdapter<>(steps);
        List datePairList = new ArrayList<>();
        Pair<WheelAdapter, Integer> timePair01 = new Pair<>(adapter, selectIndex);
        datePairList.add(timePair01);
        String title = getResources().getString(StringRes2.local_cfg_ptz_step);
        View view = PickerView.Companion.with(this)
                .setData(datePairList)
                .setOnConfirmListener(new OnConfirmListener() {
                    @Override
                    public void onConfirm(@NonNull List<Integer> selectedList) {
                        sheetDialog.dismiss();
                        // The sheet is dismissed before this check, so an empty selection just
                        // closes it and sends nothing.
                        if (selectedList.isEmpty()) {
                            return;
                        }
                        // 根据挡位获取相应的档位名称
                        String extraStrByStepLevel = PTZHelper.Companion.getStepStrByStepLevel(selectStep, DeviceFunctionCombineActivity.this);
                        // 根据index获取档位描述
                        String stepDesByIndex = PTZHelper.Companion.getStepDesByIndex(selectedList.get(0).intValue(), extraStrByStepLevel);
                        ((DeviceSettingsPresenter2) mPresenter).setDeviceName(stepDesByIndex);
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    // Cancel only closes the sheet, and no presenter call is made.
                    @Override
                    public void onCancel() {
                        sheetDialog.dismiss();
                    }
                }).setShowTitle(true)
                .setTitle(title)
                .setConfirmText(getString(StringRes2.mobile_common_confirm))
                .setCancelText(getString(StringRes2.common_cancel))
                .build();
        sheetDialog.setContentView(view);
        sheetDialog.show();
    }


    /**
     * Shows the given TextView's full text in a full-width popup placed just below that view. For
     * example, an anchor offset of (0, 200) and a measured height of 48 puts the popup's top edge
     * at y 248. The window is dimmed while the popup is open.
     */
    private void showMessagePopup(TextView textView) {
        PopupWindow pw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //1、加载弹出菜单布局文件
        View pwView = LayoutInflater.from(this).inflate(LayoutIds.device_module_device_detail_message_pop, null);
        pw.setContentView(pwView);
        //2、设置外部背景色
        setWindowAlpha(0.5f);
        // A fully transparent background drawable is set so the popup has a background while
        // adding no colour of its own.
        pw.setBackgroundDrawable(new ColorDrawable(0x0000));
        //3、点击非popupWindow区域，隐藏窗口
        pw.setOutsideTouchable(true);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        TextView tv = pwView.findViewById(ViewIds.detail_message_tv);
        tv.setText(textView.getText().toString());
        //5、 显示窗口
        int[] offset = getAnchorOffset(textView);
        pw.showAtLocation(textView, Gravity.TOP | Gravity.START, offset[0], offset[1] + textView.getMeasuredHeight());
    }

    /**
     * The first wheel lists the light types whose option lists are non-empty, in the order AI,
     * white, infrared. The second wheel holds the options of the current mode, filled by the
     * presenter from modeArr. For example, if AI is empty and white and infrared are present, the
     * first wheel is [white, infrared]. Current mode 4 then starts it on row 1.
     */
    private void showLightModePicker() {
        ArrayList<String> channelList = new ArrayList<>();
        ArrayList<String> modeList = new ArrayList<>();
        final String aiLightMode = getString(StringRes2.intelligent_mode);
        final String whiteLightMode = getString(StringRes2.white_light_mode);
        final String infraredLightMode = getString(StringRes2.infrared_mode);
        final String openStr = getString(StringRes2.fun_alarm_trigger_auto);
        final String closeStr = getString(StringRes2.common_button_open);
        final String channelArr[] = {aiLightMode, whiteLightMode, infraredLightMode};
        final String modeArr[] = {openStr, closeStr, getString(StringRes2.common_button_close)};
        // A null or empty list leaves that light type off the first wheel, so indexOf for it later
        // returns -1.
        if (fillLightConfig.getAIMixLightModeList() != null && fillLightConfig.getAIMixLightModeList().size() > 0) {
            channelList.add(aiLightMode);
        }
        if (fillLightConfig.getWhiteLightModeList() != null && fillLightConfig.getWhiteLightModeList().size() > 0) {
            channelList.add(whiteLightMode);
        }
        if (fillLightConfig.getInfraredLightModeList() != null && fillLightConfig.getInfraredLightModeList().size() > 0) {
            channelList.add(infraredLightMode);
        }
        int selectIndex1 = 0;
        int selectIndex2 = 0;
        // The codes 4, 2 and 5 pair with the infrared, white and AI lists. For any other code
        // modeList stays empty, and the check below then skips the dialog.
        switch (fillLightConfig.getCurrentSelectMode()) {
            case 4:
                selectIndex1 = channelList.indexOf(infraredLightMode);
                ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(modeList, fillLightConfig.getInfraredLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
            case 2:
                selectIndex1 = channelList.indexOf(whiteLightMode);
                ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(modeList, fillLightConfig.getWhiteLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
            case 5:
                selectIndex1 = channelList.indexOf(aiLightMode);
                ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(modeList, fillLightConfig.getAIMixLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
        }

        // With no light type or no options there is nothing to pick, so no dialog is shown.
        if (channelList.size() == 0 || modeList.size() == 0) {
            return;
        }
        doubleWheelPickerDialog = DoubleWheelPickerDialog.getInstance(getString(StringRes2.device_module_fill_light_config), "", channelList, modeList, selectIndex1, selectIndex2);
        doubleWheelPickerDialog.setOnWheel1PickerChangeListener(new DoubleWheelPickerDialog.OnWheel1PickerChangeListener() {
            @Override
            public void onWheel1PickerChange(String changeValue, int position) {
                // findChannelIndex maps the label back to the same 4, 2 or 5 codes used above. The
                // second wheel is rebuilt from that type's list and reset to its first row. An
                // unmatched code leaves the second wheel empty.
                int index = ((DeviceSettingsPresenter2) mPresenter).findChannelIndex(changeValue, channelArr);
                ArrayList<String> list = new ArrayList<>();
                switch (index) {
                    case 4:
                        ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(list, fillLightConfig.getInfraredLightModeList(), modeArr);
                        break;
                    case 2:
                        ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(list, fillLightConfig.getWhiteLightModeList(), modeArr);
                        break;
                    case 5:
                        ((DeviceSettingsPresenter2) mPresenter).applyChannelConfig(list, fillLightConfig.getAIMixLightModeList(), modeArr);
                        break;
                }
                doubleWheelPickerDialog.getVerticalWheel2().setDataList(list);
                doubleWheelPickerDialog.getVerticalWheel2().setCurrentPosition(0, false);
            }
        });
        // The dialog is dismissed first. The selected labels are then turned back into a channel
        // code and a position in modeArr, and both go to the presenter's updateResolution with
        // this activity.
        doubleWheelPickerDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleWheelPickerDialog.dismiss();
                int index = ((DeviceSettingsPresenter2) mPresenter).findChannelIndex(doubleWheelPickerDialog.getCurrentSelectedValue1(), channelArr);
                int groupMode = ((DeviceSettingsPresenter2) mPresenter).indexOfOption(doubleWheelPickerDialog.getCurrentSelectedValue2(), modeArr);
                ((DeviceSettingsPresenter2) mPresenter).updateResolution(DeviceFunctionCombineActivity.this, index, groupMode);
            }
        });
        doubleWheelPickerDialog.show(getSupportFragmentManager(), "DoubleWheelPickerDialog");
    }

    /**
     * All four view models must be assigned before this runs. Observers are bound to this
     * activity's lifecycle and stop when it is destroyed. The four loading flags all drive the
     * same progress dialog, so any one of them reporting false hides it.
     */
    private void observeViewModels() {
        ddnsConfigViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringRes2.common_msg_wait, false);
                } else {
                    DeviceFunctionCombineActivity.this.hideProgressDialogFragment();
                }
            }
        });
        ddnsConfigViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageId) {
                DeviceFunctionCombineActivity.this.showToast(messageId.intValue());
            }
        });
        // Only a non-empty list opens the DDNS configuration screen, carrying the presenter's
        // device and the list. A null or empty list does nothing.
        ddnsConfigViewModel.getDdnsConfigListLiveData().observe(this, new Observer<ArrayList<DDNSConfig>>() {
            @Override
            public void onChanged(ArrayList<DDNSConfig> ddnsConfigs) {
                if (ddnsConfigs != null && ddnsConfigs.size() > 0) {
                    RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            .withObject("device", ((DeviceSettingsPresenter2) mPresenter).getDevice())
                            .withObject("ddns_info", ddnsConfigs).navigation();
                }
            }
        });
        // A queried config shows its alias on the DNS item. A null result shows the "not set" tip
        // instead of leaving stale text.
        ddnsConfigViewModel.getQueryDDNSConfigLiveData().observe(this, new Observer<DDNSConfig>() {
            @Override
            public void onChanged(DDNSConfig ddnsConfig) {
                if (ddnsConfig != null) {
                    DeviceFunctionCombineActivity.accessDnsItem(DeviceFunctionCombineActivity.this)
                            .showRightContent(ddnsConfig.getAlias());
                } else {
                    String notSetTip = DeviceFunctionCombineActivity.this.getString(StringRes2.remote_config_third_ddns_tip);
                    DeviceFunctionCombineActivity.accessDnsItem(DeviceFunctionCombineActivity.this)
                            .showRightContent(notSetTip);
                }
            }
        });
        upnpViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringRes2.common_msg_wait, false);
                } else {
                    DeviceFunctionCombineActivity.this.hideProgressDialogFragment();
                }
            }
        });
        // The status result makes the UPnP switch visible and sets it to the reported state.
        upnpViewModel.getMUPnPStatusResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean open) {
                upnpItem.showSwitch(true, open);
            }
        });
        // A null remote config replaces the switch with the item's error view.
        upnpViewModel.getMUPnPConfig().observe(this, new Observer<UPnPResult>() {
            @Override
            public void onChanged(UPnPResult result) {
                if (result == null) {
                    upnpItem.showErrorView(true);
                } else {
                    upnpItem.showSwitch(true, result.getEnable());
                }
            }
        });
        // A local config first shows its enable flag on the switch, then asks the view model to
        // query the device's UPnP state using that config. That query can update the switch again
        // through the status observer.
        upnpViewModel.getMLocalUPnPConfig().observe(this, new Observer<CFG_UPNP_INFO>() {
            @Override
            public void onChanged(CFG_UPNP_INFO result) {
                if (result == null) {
                    upnpItem.showErrorView(true);
                } else {
                    upnpItem.showSwitch(true, result.bEnable);
                    upnpViewModel.queryDeviceStateUpnp(((DeviceSettingsPresenter2) mPresenter).getDevice(), result);
                }
            }
        });
        upnpViewModel.getMMapSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {

            }
        });
        // These observers delegate straight to the handler methods, unlike the anonymous observers
        // around them.
        deviceSettingViewModel.getPowerOffDelay().observe(this, delay -> onPowerOffDelayChanged(delay));
        deviceSettingViewModel.getStatusText().observe(this, text -> onStatusTextChanged(text));
        deviceSettingViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringRes2.common_msg_wait, false);
                } else {
                    DeviceFunctionCombineActivity.this.hideProgressDialogFragment();
                }
            }
        });
        deviceSettingViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageId) {
                DeviceFunctionCombineActivity.this.showToast(messageId.intValue());
            }
        });
        cloudUpgradeViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringRes2.common_msg_wait, false);
                } else {
                    DeviceFunctionCombineActivity.this.hideProgressDialogFragment();
                }
            }
        });
        cloudUpgradeViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer messageId) {
                DeviceFunctionCombineActivity.this.showToast(messageId.intValue());
            }
        });
    }

    /**
     * Applies only to devices whose cloud device type equals 11. A false configure flag disables
     * the accessory, about, account and upgrade items and dims the content view to half alpha. A
     * false network flag disables the access item. The two flags act independently. Nothing here
     * re-enables a view, so a device that does not match keeps its current states.
     */
    private void applyCloudDeviceRestrictions() {
        Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();
        if (null != device
                && null != device.getCloudDevice()
                && device.getCloudDevice().getDeviceType() == 11) {
            if (!((DeviceSettingsPresenter2) mPresenter)
                    .getDevice().getCloudDevice().getArcAuthInfo().getConfigure()) {
                accessoryItem.showViewEnable(false);
                aboutItem.showViewEnable(false);
                accountItem.showViewEnable(false);
                upgradeItem.showViewEnable(false);
                contentView.setEnabled(false);
                contentView.setAlpha(0.5f);
            }
            if (!((DeviceSettingsPresenter2) mPresenter)
                    .getDevice().getCloudDevice().getArcAuthInfo().getNetwork()) {
                accessItem.showViewEnable(false);
            }
        }
    }

    /**
     * Red points appear only when the device is non-null, its newAddESF value is 1 and the project
     * config enables new-feature tips. Each item then gets a point only if it is visible at that
     * moment. When any condition fails, existing points are left as they are.
     */
    private void updateRedPoints(Device device) {   // 更新红点信息
        if (device != null) {
            if (device.getNewAddESF() != 1) {
                return;
            }
            if (!RouterServices.getProjectConfig().isNewFeatureTipEnabled()) {
                return;
            }

            if (mobileItem != null) {
                mobileItem.showRightRedPoint(mobileItem.getVisibility() == View.VISIBLE);
            }
            if (detailItem != null) {
                detailItem.showRightRedPoint(detailItem.getVisibility() == View.VISIBLE);
            }
        }
    }


    /**
     * When the device has a non-empty image URL for the v2CommonList type, a loading animation is
     * set and an async load starts into a 60dp square, with onCoverLoaded as the callback. A null
     * device changes nothing.
     */
    private void loadDeviceCover() {
        Device currentDevice = ((DeviceSettingsPresenter2) mPresenter).getDevice();
        if (currentDevice != null) {
            String deviceImage = DeviceExtensionKt.getDeviceImageUrlByType(currentDevice, DeviceModelImageType.v2CommonList);
            if (!TextUtils.isEmpty(deviceImage)) {
                coverAnimationView.setAnimation("device_add_cover_loading.json");
                final int imageSize = UIUtils.dip2px(this, 60.0F);
                ImageExtensionsKt.loadImage(this, coverAnimationView, deviceImage, imageSize, imageSize, this::onCoverLoaded);

            }
            // This runs in both branches, right after any load has started. So the bundled icon is
            // what shows until the load callback runs, and it is the only image when there is no
            // URL.
            coverAnimationView.setImageResource(DeviceIconUtils.getDeviceIconRes(currentDevice));
        }
    }
}
