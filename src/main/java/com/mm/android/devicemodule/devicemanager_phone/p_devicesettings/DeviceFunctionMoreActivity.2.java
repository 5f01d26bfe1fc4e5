/*
 * Drives a device's extended settings screen: it shows item views for sharing, fill light, noise
 * reduction, UPnP, DDNS and other functions, and turns taps into presenter or view-model calls.
 * Reads go through the presenter's current device. The DDNS, UPnP, device-setting and
 * cloud-upgrade view models send results back through LiveData observers, which update items, show
 * or hide the progress dialog and show toasts. The picker dialogs for fill light, over-exposure,
 * PTZ step and noise-reduction level map the chosen label back to a mode code, option index or key
 * before passing it on. The view models and item views must be set before observeViewModels or any
 * dialog method runs, because they are used without null checks.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.talberel.huadesign.picker.internal.OnPickerCancelListener;
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.AntiFillLightOverExposureBean;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.ext.BottomDialogExtKt;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.ext.Item;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ArrayIds;
import app.ids.LayoutIds;
import app.ids.StringIds;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter;

import picker.PickerDialogBuilder;

import wheel.ArrayWheelAdapter;

/**
 * Generic over the presenter type, but every use casts mPresenter to DeviceSettingsPresenter, so
 * only that interface's methods are relied on.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {
    private CommonItemView shareItem;
    private CommonItemView cloudGateNetworkSettingItem;
    private CommonItemView fillLightConfigItem;
    /**
     * Kept in a field so the wheel-change and confirm listeners can reach the open picker's second
     * wheel and its selected values.
     */
    private DoubleWheelPickerDialog fillLightPicker;
    /**
     * Fill-light capability lists and current mode; must be non-null before
     * showFillLightConfigDialog, which reads it without a check.
     */
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView audioNoiseReductionLevelItem;
    private CommonItemView frameReverseItem;
    private CommonItemView upgradeItem;
    private CommonItemView cloudTimeZoneItem;
    private View resolutionLayoutView;
    private CommonItemView upnpItem;
    private View actionPanelView;
    private CommonItemView audioItem;
    private TextView statusText;
    private CommonItemView resolutionItem;
    private CommonItemView bitRateItem;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private TextView deviceNameText;
    /**
     * Supplies the over-exposure mode list and current mode; when null or without modes,
     * showOverExposureDialog shows nothing.
     */
    private AntiFillLightOverExposureBean overExposureBean;
    private BaseUPnPViewModel upnpViewModel;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private boolean hasUsbCap;
    private CommonItemView logItem;
    private CommonItemView overExposureFillLightItem;
    private ImageView deviceIconView;
    private CommonItemView channelNameSettingItem;
    private TextView deviceTypeNameText;
    private LinearLayout detailLayout;
    private TextView deviceSnText;
    private CommonItemView fireAlarmItem;
    private TextView deviceModelText;
    private CommonItemView functionConfigItem;
    private TextView deviceVersionText;
    private CommonItemView functionSetItem;
    private DeviceSettingViewModel deviceSettingViewModel;
    /**
     * Boxed flag that, together with a device id of at least 1000000, lets
     * hideItemsExceptMaintenanceService hide the other items.
     */
    private Boolean maintenanceEnabled = Boolean.FALSE;

    // With maintenance on, hides every item except the maintenance service entry
    private void hideItemsExceptMaintenanceService() {
        try {
            // All conditions must hold or nothing changes; for example, a device id of 999999
            // leaves every item visible even with maintenance on.
            if (mPresenter != null && ((DeviceSettingsPresenter) mPresenter).getDevice() != null
                    && ((DeviceSettingsPresenter) mPresenter).getDevice().getId() >= 1000000
                    && maintenanceEnabled && detailLayout != null) {
                // Only the direct children of detailLayout are visited, plus the direct children
                // of the maintenance container; deeper views keep their visibility.
                for (int i = 0; i < detailLayout.getChildCount(); i++) {
                    View child = detailLayout.getChildAt(i);
                    if (child != null) {
                        // The container itself stays visible so the maintenance entry inside it
                        // can still be seen.
                        if (child.getId() == ViewIds.common_item_maintenance_service_container) {
                            if (child instanceof LinearLayout) {
                                LinearLayout container = (LinearLayout) child;
                                for (int j = 0; j < container.getChildCount(); j++) {
                                    View item = container.getChildAt(j);
                                    // Items already GONE are skipped, and the maintenance service
                                    // entry is the only child left untouched.
                                    if (item != null && item.getVisibility() != View.GONE
                                            && item.getId() != ViewIds.device_function_maintenance_service) {
                                        item.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else if (child.getVisibility() != View.GONE) {
                            child.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception during the walk is printed and swallowed, so an interrupted pass can
            // leave some items hidden and others visible.
            e.printStackTrace();
        }
    }

    /**
     * Static accessors like this one return an item view of the given activity instance as the
     * field holds it, which is null before the view is bound.
     */
    static CommonItemView getBitRateItem(DeviceFunctionMoreActivity activity) {
        return activity.bitRateItem;
    }

    private void saveDeviceSetting(boolean enable, String level) {
        // A channel count of -1 is sent as 0; any other count passes through unchanged, e.g. 3
        // stays 3.
        int ch = ((DeviceSettingsPresenter) mPresenter).getChannelCount() == -1 ? 0 : ((DeviceSettingsPresenter) mPresenter).getChannelCount();
        // The callback gets back the same enable flag and level that were sent, so
        // onNoiseReductionSet can apply them once the result arrives.
        deviceSettingViewModel.setAudioNoiseReduction(
                ((DeviceSettingsPresenter) mPresenter).getDevice(), ch, enable, level, (result) -> onNoiseReductionSet(enable, level, result));
    }

    static CommonItemView getOverExposureFillLightItem(DeviceFunctionMoreActivity activity) {
        return activity.overExposureFillLightItem;
    }

    static CommonItemView getFrameReverseItem(DeviceFunctionMoreActivity activity) {
        return activity.frameReverseItem;
    }

    private void showNoiseReductionPicker() {
        List<Item> lst = buildLevelItems();
        Item selected = null;
        // Preselects the level whose key equals the item's current right-hand text; with no match
        // selected stays null, and if several keys matched the last one wins.
        for (Item item : lst
        ) {
            if (item.getKey().equals(audioNoiseReductionLevelItem.getRightContent())) {
                selected = item;
            }
        }
        // The chosen index and item go to onItemSelected together with the full list they came
        // from.
        BottomDialogExtKt.showBottomTimePicker(this, lst, selected, (i, item) -> onItemSelected(lst, i, item), getString(StringIds.Device_Audio_Noise_Reduction_Level));
    }

    static CommonItemView getChannelNameSettingItem(DeviceFunctionMoreActivity activity) {
        return activity.channelNameSettingItem;
    }

    private void showMessagePopup(TextView textView) {
        // The popup spans the full width, wraps its height and is shown just under the tapped
        // text.
        PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View window = LayoutInflater.from(this).inflate(LayoutIds.device_module_device_detail_message_pop, null);
        popupWindow.setContentView(window);
        // Dims the window to half opacity while the popup is open; the dismiss listener restores
        // full opacity, so every way of closing it undims the screen.
        setWindowAlpha(0.5f);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        TextView messageTv = window.findViewById(ViewIds.detail_message_tv);
        // The popup shows the tapped view's text converted to a plain string.
        messageTv.setText(textView.getText().toString());

        int[] location = getViewWindowLocation(textView);

        // Places the popup's top at the bottom edge of the text: with the view at window position
        // (40, 300) and measured height 60, the popup opens at x 40, y 360.
        int h = location[1] + textView.getMeasuredHeight();

        popupWindow.showAtLocation(textView, Gravity.TOP | Gravity.START, location[0], h);
    }

    static CommonItemView getFireAlarmItem(DeviceFunctionMoreActivity activity) {
        return activity.fireAlarmItem;
    }

    private void loadDeviceImage() {
        Device device = ((DeviceSettingsPresenter) mPresenter).getDevice();
        if (device != null) {
            // Asks for the image meant for the manual details screen; an empty URL leaves
            // deviceIconView unchanged.
            String imageUrl = DeviceExtensionKt.getDeviceImageUrlByType(device,
                    DeviceModelImageType.deviceManagerManualDetails);
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoaderExtKt.loadDeviceImage(this, deviceIconView, imageUrl);
            }
        }
    }

    static CommonItemView getResolutionItem(DeviceFunctionMoreActivity activity) {
        return activity.resolutionItem;
    }

    static CommonItemView getFillLightConfigItem(DeviceFunctionMoreActivity activity) {
        return activity.fillLightConfigItem;
    }

    private void showFillLightConfigDialog() {
        // The first wheel lists light modes; the second lists the options of the mode chosen in
        // the first.
        ArrayList<String> wheel1 = new ArrayList();
        ArrayList<String> wheel2 = new ArrayList();
        // These label arrays double as lookup tables: findChannelIndex and indexOfOption map a
        // wheel label back through them, so their order matters.
        String[] channelNames = new String[]{this.getString(StringIds.intelligent_mode), this.getString(StringIds.white_light_mode), this.getString(StringIds.infrared_mode)};
        String[] optionNames = new String[]{this.getString(StringIds.fun_alarm_trigger_auto), this.getString(StringIds.common_button_open), this.getString(StringIds.common_button_close)};
        // A mode is offered only if its option list is non-empty, and the order is always
        // intelligent, white light, infrared.
        if (this.fillLightConfig.getAIMixLightModeList() != null && this.fillLightConfig.getAIMixLightModeList().size() > 0) {
            wheel1.add(channelNames[0]);
        }

        if (this.fillLightConfig.getWhiteLightModeList() != null && this.fillLightConfig.getWhiteLightModeList().size() > 0) {
            wheel1.add(channelNames[1]);
        }

        if (this.fillLightConfig.getInfraredLightModeList() != null && this.fillLightConfig.getInfraredLightModeList().size() > 0) {
            wheel1.add(channelNames[2]);
        }

        int wheel1current = 0;
        int wheel2current = 0;
        // Current mode 2 is paired with the white-light list, 4 with infrared and 5 with the
        // intelligent mix; the presenter fills wheel2 from that list and returns the option to
        // preselect.
        switch (this.fillLightConfig.getCurrentSelectMode()) {
            case 2:
                wheel1current = wheel1.indexOf(channelNames[1]);
                ((DeviceSettingsPresenter)this.mPresenter).applyChannelConfig(wheel2, this.fillLightConfig.getWhiteLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            case 4:
                wheel1current = wheel1.indexOf(channelNames[2]);
                ((DeviceSettingsPresenter)this.mPresenter).applyChannelConfig(wheel2, this.fillLightConfig.getInfraredLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            case 5:
                wheel1current = wheel1.indexOf(channelNames[0]);
                ((DeviceSettingsPresenter)this.mPresenter).applyChannelConfig(wheel2, this.fillLightConfig.getAIMixLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            // For any other current mode wheel2 stays empty, so the size check below skips the
            // dialog entirely.
            default:
                break;
        }
        // Both wheels need entries; otherwise the method ends without showing anything.
        if (wheel1.size() != 0 && wheel2.size() != 0) {
            String title = this.getString(StringIds.device_module_fill_light_config);
            this.fillLightPicker = DoubleWheelPickerDialog.getInstance(title, "", wheel1, wheel2, wheel1current, wheel2current);
            this.fillLightPicker.setOnWheel1PickerChangeListener(new DoubleWheelPickerDialog.OnWheel1PickerChangeListener() {
                public void onWheel1PickerChange(String item, int position) {
                    // findChannelIndex turns the picked label back into the same mode codes used
                    // above, so the second wheel is rebuilt from the matching list.
                    int modeId = ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).findChannelIndex(item, channelNames);
                    ArrayList<String> wheel2 = new ArrayList();
                    switch (modeId) {
                        case 2:
                            ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).applyChannelConfig(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getWhiteLightModeList(), optionNames);
                            break;
                        // Codes other than 2, 4 and 5 leave the new list empty, which clears the
                        // second wheel.
                        case 3:
                        default:
                            break;
                        case 4:
                            ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).applyChannelConfig(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getInfraredLightModeList(), optionNames);
                            break;
                        case 5:
                            ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).applyChannelConfig(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getAIMixLightModeList(), optionNames);
                            break;
                    }

                    DeviceFunctionMoreActivity.this.fillLightPicker.getVerticalWheel2().setDataList(wheel2);
                    // The second wheel always returns to its first option after a mode change,
                    // since the old position may not exist in the new list.
                    DeviceFunctionMoreActivity.this.fillLightPicker.getVerticalWheel2().setCurrentPosition(0, false);
                }
            });
            this.fillLightPicker.setConfirmListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Dismissing first does not lose the choice, because the selected values are
                    // read from the picker afterwards.
                    DeviceFunctionMoreActivity.this.fillLightPicker.dismiss();
                    int modeId = ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).findChannelIndex(DeviceFunctionMoreActivity.this.fillLightPicker.getCurrentSelectedValue1(), channelNames);
                    // Both labels are mapped back to a mode code and an option index before the
                    // presenter applies them.
                    int modeOpt = ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).indexOfOption(DeviceFunctionMoreActivity.this.fillLightPicker.getCurrentSelectedValue2(), optionNames);
                    ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setFillLightConfig(DeviceFunctionMoreActivity.this, modeId, modeOpt);
                }
            });
            this.fillLightPicker.show(this.getSupportFragmentManager(), "DoubleWheelPickerDialog");
        }

    }

    static CommonItemView getShareItem(DeviceFunctionMoreActivity activity) {
        return activity.shareItem;
    }

    /**
     * Only ever disables items or the panel; nothing here enables them again.
     */
    private void applyArcAuthRestrictions() {
        Device device = ((DeviceSettingsPresenter)this.mPresenter).getDevice();
        // Only cloud devices of type 11 are restricted; any other device keeps every item enabled.
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            // Without configure rights, the configuration, time zone, function set and upgrade
            // items are disabled, and the action panel is disabled and drawn at half opacity.
            if (!((DeviceSettingsPresenter)this.mPresenter).getDevice().getCloudDevice().getArcAuthInfo().getConfigure()) {
                this.functionConfigItem.showViewEnable(false);
                this.cloudTimeZoneItem.showViewEnable(false);
                this.functionSetItem.showViewEnable(false);
                this.upgradeItem.showViewEnable(false);
                this.actionPanelView.setEnabled(false);
                this.actionPanelView.setAlpha(0.5F);
            }

            // Network rights are checked separately, so a device may lose only the gateway network
            // item.
            if (!((DeviceSettingsPresenter)this.mPresenter).getDevice().getCloudDevice().getArcAuthInfo().getNetwork()) {
                this.cloudGateNetworkSettingItem.showViewEnable(false);
            }

        }
    }

    static CommonItemView getLogItem(DeviceFunctionMoreActivity activity) {
        return activity.logItem;
    }

    private void showOverExposureDialog() {
        AntiFillLightOverExposureBean bean = this.overExposureBean;
        // Shows nothing when there is no bean or no mode in its capability list.
        if (bean != null && !bean.getModesCap().isEmpty()) {
            ArrayList<String> strings = new ArrayList();
            int selectedIndex = 0;

            for(int i = 0; i < this.overExposureBean.getModesCap().size(); ++i) {
                String item = (String)this.overExposureBean.getModesCap().get(i);
                // Empty mode strings are skipped, so the wheel can hold fewer entries than
                // getModesCap().
                if (!TextUtils.isEmpty(item)) {
                    strings.add(getModeText(item));
                    // The current mode is matched ignoring case, so a mode stored in a different
                    // case still selects its entry.
                    if (item.equalsIgnoreCase(this.overExposureBean.getMode())) {
                        selectedIndex = i;
                    }
                }
            }

            BottomSheetDialog decorView = new BottomSheetDialog(this);
            decorView.setDismissWithAnimation(true);
            ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter(strings);
            // A single wheel: the pair holds its adapter and the index it starts on.
            List<Pair<ArrayWheelAdapter, Integer>> data = new ArrayList();
            data.add(new Pair(adapter, selectedIndex));
            decorView.setContentView(PickerDialogBuilder.Companion.with(this).setAdapters(data).setOnConfirmListener((selectedIndices) -> {
                // Handling the choice, including closing the dialog, is left to
                // onOverExposureSelected, which gets the dialog, the labels and the chosen
                // indices.
                this.onOverExposureSelected(decorView, strings, selectedIndices);
            }).setOnCancelListener(decorView::dismiss).setCancelable(true).setTitle(this.getString(StringIds.Device_Overexposure_Fill_Light)).setConfirmText(this.getString(StringIds.mobile_common_confirm)).setCancelText(this.getString(StringIds.common_cancel)).build());
            decorView.show();
        }
    }

    static CommonItemView getUpnpItem(DeviceFunctionMoreActivity activity) {
        return activity.upnpItem;
    }

    private void showPtzStepDialog(String level) {
        // An empty level shows no dialog.
        if (TextUtils.isEmpty(level)) {
            return;
        }
        List<String> strings = new ArrayList<>();
        strings.addAll(Arrays.asList(getResources().getStringArray(ArrayIds.ptz_step_level)));
        // Starting index: large gives 0, medium gives 1, and any other level falls back to 2; for
        // example, level "medium" opens the wheel on its second entry.
        int index = 2;
        if (PTZHelper.PTZSTEPLEVEL.large.name().equals(level)) {
            index = 0;
        } else if (PTZHelper.PTZSTEPLEVEL.medium.name().equals(level)) {
            index = 1;
        }
        // A new sheet is built on each call; the confirm and cancel listeners both close this same
        // instance.
        BottomSheetDialog decorView = new BottomSheetDialog(this);
        decorView.setDismissWithAnimation(true);
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter(strings);
        List<Pair<ArrayWheelAdapter, Integer>> data = new ArrayList<Pair<ArrayWheelAdapter, Integer>>();
        data.add(new Pair(adapter, index));

        String title = getResources().getString(StringIds.local_cfg_ptz_step);

        decorView.setContentView(PickerDialogBuilder.Companion.with(this).setAdapters(
                data
        ).setOnConfirmListener(new OnPickerConfirmListener() {
            @Override
            public void onConfirm(@NonNull List<Integer> selectedIndexX) {
                decorView.dismiss();
                // An empty selection list is ignored once the dialog has closed.
                if (selectedIndexX.isEmpty()) {
                    return;
                }
                PTZHelper.Companion companion = PTZHelper.Companion;
                // The step string comes from the current level, and the chosen wheel index picks a
                // description from it; that description is what the presenter receives.
                String stepStr = companion.getStepStrByStepLevel(level, DeviceFunctionMoreActivity.this);
                String stepDes = companion.getStepDesByIndex(selectedIndexX.get(0), stepStr);
                ((DeviceSettingsPresenter) mPresenter).setPtzStep(stepDes);
            }
        }).setOnCancelListener(new OnPickerCancelListener() {
            @Override
            public void onCancel() {
                decorView.dismiss();
            }
        }).setCancelable(true).setTitle(title).setConfirmText(getString(StringIds.mobile_common_confirm)).setCancelText(getString(StringIds.common_cancel)).build());

        decorView.show();
    }

    static BaseUPnPViewModel getUpnpViewModel(DeviceFunctionMoreActivity activity) {
        return activity.upnpViewModel;
    }

    /**
     * Observers are bound to this activity's lifecycle, so they get updates only while it is
     * started and are removed when it is destroyed.
     */
    private void observeViewModels() {
        // All four view models drive the same progress dialog through the same show and hide
        // calls.
        ddnsConfigViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog(StringIds.common_msg_wait, false);
                } else {
                    hideProgressDialogFragment();
                }
            }
        });

        // Toast ids from each view model are passed straight to showToast.
        ddnsConfigViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showToast(integer);
            }
        });

        ddnsConfigViewModel.getDdnsConfigListLiveData().observe(this, new Observer<ArrayList<DDNSConfig>>() {
            @Override
            public void onChanged(ArrayList<DDNSConfig> ddnsConfigs) {

                // A non-empty config list opens the DDNS configuration route with the device and
                // the list; a null or empty list does nothing.
                if (ddnsConfigs != null && ddnsConfigs.size() > 0) {
                    x.a_2.c().a("/DeviceModule/activity/DDNSConfigActivity")
                            .T("device", ((DeviceSettingsPresenter) mPresenter).getDevice())
                            .T("ddns_info", ddnsConfigs)
                            .A();
                }
            }
        });

        ddnsConfigViewModel.getQueryDDNSConfigLiveData().observe(this, new Observer<DDNSConfig>() {
            @Override
            public void onChanged(DDNSConfig ddnsConfig) {
                // The DDNS item shows the config's alias, or a prompt text when no config was
                // found.
                if (ddnsConfig != null) {
                    DeviceFunctionMoreActivity.getDdnsItem(DeviceFunctionMoreActivity.this).showRightContent(ddnsConfig.getAlias());
                } else {
                    DeviceFunctionMoreActivity.getDdnsItem(DeviceFunctionMoreActivity.this).showRightContent(getString(StringIds.remote_config_third_ddns_tip));
                }
            }
        });

        upnpViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog(StringIds.common_msg_wait, false);
                } else {
                    hideProgressDialogFragment();
                }
            }
        });
        // A status result only updates the switch state.
        upnpViewModel.getMUPnPStatusResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                upnpItem.showSwitch(true, enable);
            }
        });
        upnpViewModel.getMUPnPConfig().observe(this, new Observer<UPnPResult>() {
                    @Override
                    public void onChanged(UPnPResult upnp) {
                        // A null config shows the item's error view instead of a switch.
                        if (upnp == null) {
                            upnpItem.showErrorView(true);
                        } else {
                            upnpItem.showSwitch(true, upnp.getEnable());
                        }
                    }
                }
        );
        upnpViewModel.getMLocalUPnPConfig().observe(this, new Observer<CFG_UPNP_INFO>() {
            @Override
            public void onChanged(CFG_UPNP_INFO info) {
                if (info == null) {
                    upnpItem.showErrorView(true);
                } else {
                    upnpItem.showSwitch(true, info.bEnable);
                    // A valid local config sets the switch and also starts a device-state query
                    // for the current device with that same config.
                    upnpViewModel.queryDeviceStateUpnp(((DeviceSettingsPresenter) mPresenter).getDevice(), info);
                }
            }
        });
        upnpViewModel.getMMapSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
            }
        });

        // Power-off delay minutes and status text are forwarded to onScreenOffTimeLoaded and
        // onValueLoaded.
        deviceSettingViewModel.getPowerOffCheckDelayMinutes().observe(this, (minutes) -> {
            onScreenOffTimeLoaded(minutes);
        });
        deviceSettingViewModel.getStatusText().observe(this, (text) -> {
            onValueLoaded(text);
        });
        deviceSettingViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog(StringIds.common_msg_wait, false);
                } else {
                    hideProgressDialogFragment();
                }
            }
        });

        deviceSettingViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showToast(integer);
            }
        });

        // Cloud-upgrade loading and messages use the same progress dialog and toast handling as
        // the other view models.
        cloudUpgradeViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog(StringIds.common_msg_wait, false);
                } else {
                    hideProgressDialogFragment();
                }
            }
        });
        cloudUpgradeViewModel.getToastTip().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                showToast(integer);
            }
        });
    }
}
