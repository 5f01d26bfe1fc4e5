/*
 * Shows a device's settings screen and maps results from the presenter and view models into its
 * many item rows. Access is worked out first: updatePermissionState sets editable and
 * messageEnabled, from owner or local status or from the share permission string of the matching
 * device entry. hideRestrictedViews, updatePermissionVisibility and resolveVisibility then read
 * those flags and trackedViews to hide rows on shared cloud devices, so they must run after it,
 * since both flags start false. refreshAllItems asks for fresh data only for rows that are
 * visible, and callbacks such as onAudioNoiseReductionLoaded, updateMotionState and
 * updateDelayTime write the answers back into the rows.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;

import com.airbnb.lottie.LottieAnimationView;
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.ext.Item;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.DeviceEntity;
import app.ids.ColorRes;
import app.ids.DrawableRes2;
import app.ids.StringRes2;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

import functions.ResultCallback;

/**
 * The type parameter T fixes which DeviceSettingsPresenter2 subtype mPresenter holds, and every
 * mPresenter call here goes through that contract.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView,View.OnClickListener {
    private TextView deviceNameText;
    private CommonItemView cloudGateStateItem;
    private DeviceSettingViewModel deviceSettingViewModel;
    private CommonItemView cloudGateSettingItem;
    private CommonItemView deviceNameItem;
    private CommonItemView deviceSerialItem;
    private CommonItemView areaSettingItem;
    private View deleteProButton;
    private CommonItemView audioNoiseReductionItem;
    private CommonItemView cameraItem;
    private CommonItemView noiseReductionItem;
    private CommonItemView awakeSettingItem;
    private CommonItemView alarmItem2;
    private CommonItemView bindItem;
    private CommonItemView autoTrackingItem;
    private CommonItemView hddItem;
    private DoubleWheelPickerDialog doubleWheelPickerDialog;
    private CommonItemView firmwareModifyItem;
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView channelItem;
    private TextView deviceIdText;
    private TextView titleText;
    private CommonItemView pictureItem;
    private TextView startPreviewText;
    private CommonItemView accessoryItem;
    private TextView canAccessChannelNumText;
    private CommonItemView lockItem;
    private TextView accessChannelNumText;
    private TextView editValueText;
    private CommonItemView detailItem;
    private ImageView deviceTypeImage;
    private CommonItemView passwordItem;
    private LinearLayout bottomLayout;
    private LinearLayout channelNumLayout;
    private View channelNumLine;
    private TextView deviceSetTitleText;
    private TextView alarmTitleText;
    private CommonItemView macItem;
    private CommonItemView uuidItem;
    private CommonItemView bitrateItem;
    private CommonItemView motionItem;
    private CommonItemView audioItem;
    private CommonItemView audioEncodeItem;
    private CommonItemView fillLightConfigItem;
    private CommonItemView frameRateItem;
    private View pressArea;
    private CommonItemView humanDetectItem;
    private View loadingArea;
    private CommonItemView lightModeItem;
    private CommonItemView alarmPushItem2;
    private CommonItemView humanItem;
    private TextView statusText;
    private CommonItemView ddnsItem;
    private View editButton;
    private CommonItemView shareItem;
    private CommonItemView ddnsItem2;
    private View editNewLayout;
    private CommonItemView alarmConfigItem;
    private CommonItemView alarmOutItem;
    private View deviceInfoLayout;
    private CommonItemView aboutDeviceItem;
    private TextView onlineStateText;
    private CommonItemView accessItem;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private View startPreviewLayout;
    private TextView deviceVersionText;
    private BaseUPnPViewModel upnpViewModel;
    private CommonItemView modifyItem;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private boolean hasCameraCap;
    private TextView deviceVersionTitleText;
    private CommonItemView siteItem;
    private CommonItemView audioDetectionItem;
    private boolean hasUsbCap;
    private boolean pendingRefresh;
    private CommonItemView cloudItem;
    private CommonItemView batteryItem;
    private CommonItemView upgradeItem;
    private CommonItemView formatItem;
    private CommonItemView aiItem;
    private ImageView arrowImage;
    private CommonItemView macItem2;
    private CommonItemView frameReverseItem;
    private LottieAnimationView coverAnimationView;
    private CommonItemView alarmboxTimeSetItem;
    private CommonItemView alarmboxSoundItem;
    private CommonItemView cloudPirItem;
    private CommonItemView customVideoEncryptionItem;
    private View subscribeView;
    private CommonItemView linkageSirenItem;
    private TextView channelNameText;
    private TextView onlineMsgFailedText;
    private CommonItemView audioRecordingItem;
    private TextView aboutDeviceTitleText;
    private View cloudArea;
    private TextView deviceModelText;
    private ImageView solarIcon;
    private View cloudBanner;
    private TextView sharerText;
    private ImageView shareIcon;
    private View bottomDivider;
    private TextView deviceTimeText;
    private CommonItemView msgReceiveItem;
    private TpTextViewItemView rebootTextItem;
    private TextView channelCountText;
    private CommonItemView alarmSoundItem;
    private CommonItemView quickResponseItem;
    private CommonItemView msgReceiveSettingItem;
    private TpTextViewItemView resetTextItem;
    private String firmware;
    private CommonItemView dnsItem;
    private TpTextViewItemView restoreTextItem;
    private View contentView;
    private CommonItemView powerOffDelayItem;
    private TpTextViewItemView deleteTextItem;
    private View siteProLayout;
    private CommonItemView accountItem;
    private TpTextViewItemView unbindTextItem;
    private TextView cloudStateText;
    private CommonItemView upnpItem;
    private TpTextViewItemView upgradeTextItem;
    /**
     * Starts false and is not changed by any method here.
     */
    private boolean supportsNotice = false;
    private boolean encryptEnabled = false;
    /**
     * Starts as a default SolarWorkMode instance, so it is non-null before any mode data exists.
     */
    private SolarWorkMode solarWorkMode = new SolarWorkMode();
    private int selectedIndex = 0;
    /**
     * Held in minutes. updateDelayTime overwrites it with the device value divided by 60, so 30 is
     * only the value before the first reply.
     */
    private int mainPowerDelayTime = 30;
    /**
     * Rows in this list are forced to GONE by hideRestrictedViews and resolveVisibility when the
     * device id is at or above 1000000 and the device is not owned. Membership is checked by
     * reference with contains.
     */
    private final List<View> trackedViews = new ArrayList<>();
    /**
     * Starts false, so a shared device gets no configure access until updatePermissionState finds
     * a configure grant.
     */
    private boolean editable = false;
    /**
     * Starts false for the same reason. Message rows stay hidden on shared devices unless both
     * this flag and editable are true.
     */
    private boolean messageEnabled = false;

    /**
     * While streaming, the row becomes a plain navigation row (arrow, no switch, no spinner) and
     * its clicks go to this activity's onClick. Otherwise it gets a switch listener instead.
     */
    private void setupAlarmItem2() {
        if (mPresenter.isStreaming()) {
            alarmItem2.showRightArrow(true);
            alarmItem2.showLoading(false);
            alarmItem2.showSwitch(false);
            alarmItem2.setOnClickListener(this);
        } else {
            alarmItem2.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                @Override
                public void onErrorClick() {
                    alarmItem2Of(DeviceFunctionCombineActivity.this).showLoading(true);
                    mPresenter.showNoDevice();
                }

                @Override
                public void onSwitchClick(boolean isOpen) {
                    // Passes the inverse of the isOpen value the row reports.
                    mPresenter.setVoiceEnabled(!isOpen);
                }
            });
        }
    }

    private void loadAudioNoiseReduction() {
        // A count of -1 becomes 0, so the view model never gets a negative channel. For example,
        // -1 gives 0 and 2 gives 2.
        int channelCount = mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount();
        deviceSettingViewModel.getAudioNoiseReduction(mPresenter.getDevice(), channelCount,
                this::onAudioNoiseReductionLoaded);
    }

    /**
     * A null response or null data leaves enable false, which turns the switch off, hides the gear
     * row and passes empty strings on. Only the exact, case-sensitive value "on" turns the switch
     * on. For example, enable "on" with gear "3" shows the switch on and a visible gear row
     * reading "3". The null Unit return lets it serve as a Kotlin callback.
     */
    private Unit onAudioNoiseReductionLoaded(GetAudioNoiseReductionResp resp) {
        String enableStr = null;
        String gearStr = null;
        boolean enable = false;
        if (resp != null && resp.data != null) {
            enableStr = resp.data.enable;
            enable = "on".equals(enableStr);
            gearStr = resp.data.gear;
        }
        audioNoiseReductionItem.showSwitch(true, enable);
        noiseReductionItem.setVisibility(enable ? View.VISIBLE : View.GONE);
        noiseReductionItem.showRightContent(gearStr == null ? "" : gearStr);
        updateNoiseReduction(enableStr == null ? "" : enableStr, gearStr == null ? "" : gearStr);
        return null;
    }

    /**
     * Takes the clicked row as a Kotlin callback argument but ignores it and always opens the gear
     * picker.
     */
    private Unit onNoiseReductionClick(CommonItemView view) {
        showNoiseReductionPicker();
        return null;
    }

    private void updateOnlineState() {
        // The device status is compared with SLEEPING_MODE_STR without regard to case. Any other
        // status, or a null device, shows the online text and colour.
        if (mPresenter.getDevice() != null && SolarWorkMode.SLEEPING_MODE_STR.equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getDeviceStatus())) {
            onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_control_smart_video_bg));
            onlineStateText.setText(getResources().getString(StringRes2.device_module_awake_device_sleeping));
        } else {
            onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            onlineStateText.setText(getResources().getString(StringRes2.mobile_flutter_msg_online_type));
        }
    }
    /**
     * The UI is updated only when success is true. On failure the switch and gear row keep what
     * they showed before, so the screen still matches the device.
     */
    private Unit onNoiseReductionSet(boolean enable, String gear, Boolean success) {
        if (success) {
            audioNoiseReductionItem.showSwitch(true, enable);
            noiseReductionItem.setVisibility(enable ? View.VISIBLE : View.GONE);
            noiseReductionItem.showRightContent(gear);
            // Passes "on" or "off" to match the strings that onAudioNoiseReductionLoaded forwards
            // from a device reply.
            updateNoiseReduction(enable ? "on" : "off", gear);
        }
        return null;
    }

    /**
     * Only modes 1, 4 and 5 have labels. Any other value gives an empty string, so the caller
     * shows blank text rather than failing.
     */
    private String getTriggerModeText(int triggerMode) {
        switch (triggerMode) {
            case 1:
                return getString(StringRes2.common_button_open);
            case 4:
                return getString(StringRes2.fun_alarm_trigger_auto);
            case 5:
                return getString(StringRes2.common_button_close);
            default:
                return "";
        }
    }

    /**
     * Only modes 2, 4 and 5 have labels. Other values give an empty string.
     */
    private String getLightModeText(int lightMode) {
        switch (lightMode) {
            case 2:
                return getString(StringRes2.white_light_mode);
            case 4:
                return getString(StringRes2.infrared_mode);
            case 5:
                return getString(StringRes2.intelligent_mode);
            default:
                return "";
        }
    }

    /**
     * getLocationInWindow fills index 0 with x and index 1 with y, measured from the window's
     * top-left corner rather than the screen's.
     */
    private int[] getViewLocation(View view) {
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        return loc;
    }


    private void onGearPicked(List list, int position, Object item) {
        // Each list entry is cast to Item, and the key at the chosen position becomes the gear.
        String gear = ((Item)list.get(position)).getKey();
        // Passes the switch's current state so that only the gear changes. The enable setting is
        // left as it is.
        setNoiseReduction(audioNoiseReductionItem.getSwitchOpen(), gear);
    }
     /**
      * Five levels whose keys and labels are both "1" to "5". The key is what onGearPicked later
      * sends as the gear.
      */
     private List<Item> buildItemList() {
        List<Item> values = new ArrayList<>();
        values.add(new Item("1", "1", null));
        values.add(new Item("2", "2", null));
        values.add(new Item("3", "3", null));
        values.add(new Item("4", "4", null));
        values.add(new Item("5", "5", null));
        return values;
    }

    /**
     * Resolves the configure and message permissions of the current device from its share permissions.
     */
    private void updatePermissionState() {
        try {

            // An owned device, or one whose id is below 1000000, gets full configure and message
            // rights without looking at any share data.
            if (isOwnDevice() || isLocalDevice()) {
                editable = true;
                messageEnabled = true;
                return;
            } else {
                // Scans the device list for the entry whose SN equals the current cloud device's
                // SN. If no entry matches, both flags keep their previous values.
                List<DeviceEntity> deviceEntities = RouterProviders.getDeviceAddProvider().getDeviceList();
                for (int i = 0; i < deviceEntities.size(); ++i) {
                    if (deviceEntities.get(i) != null) {
                        // If the presenter, device, cloud device or its SN is null, every entry is
                        // skipped, so the flags stay unchanged.
                        if (mPresenter == null || mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null || mPresenter.getDevice().getCloudDevice().getSN() == null
                                || !mPresenter.getDevice().getCloudDevice().getSN().equals(deviceEntities.get(i).getSn())) {
                            continue;
                        }
                        // A matching entry with no status, receive share or permission string
                        // removes both rights and stops the scan.
                        if ((deviceEntities.get(i).getDeviceStatus() == null) || (deviceEntities.get(i).getDeviceStatus().getReceiveShare() == null) || (deviceEntities.get(i).getDeviceStatus().getReceiveShare().getSharePermission() == null)) {
                            editable = false;
                            messageEnabled = false;
                            return;
                        }
                        // Either the "seniorConfigure" or the "configure" grant allows editing.
                        // The "message" grant on its own sets messageEnabled.
                        editable = isInCommaList(deviceEntities.get(i).getDeviceStatus().getReceiveShare().getSharePermission(), "seniorConfigure")
                                || isInCommaList(deviceEntities.get(i).getDeviceStatus().getReceiveShare().getSharePermission(), "configure");
                        messageEnabled = isInCommaList(deviceEntities.get(i).getDeviceStatus().getReceiveShare().getSharePermission(), "message");
                        return;
                    }
                }

            }
        } catch (Exception e) {
            // On any exception the stack trace is printed and both flags keep whatever they held,
            // which is false unless set earlier.
            e.printStackTrace();
        }
    }

    /**
     * Returns true only for a non-null device whose id is below 1000000. For example, id 999999
     * gives true and id 1000000 gives false. A null presenter or device gives false.
     */
    private boolean isLocalDevice() {
        if (mPresenter == null || mPresenter.getDevice() == null || mPresenter.getDevice().getId() >= 1000000) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the cloud device exists and getIsShared() is 0. Any null along the
     * way counts as not owned.
     */
    private boolean isOwnDevice() {
        if (mPresenter == null || mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null || mPresenter.getDevice().getCloudDevice().getIsShared() != 0) {
            return false;
        }
        return true;
    }

    
    private void hideRestrictedViews() {
        // Applies only to devices with id 1000000 or above that are not owned. Local and owned
        // devices keep every row.
        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getId() >= 1000000 && !isOwnDevice()) {
            if (trackedViews != null) {
                for (int i = 0; i < trackedViews.size(); i++) {
                    trackedViews.get(i).setVisibility(View.GONE);
                }
            }

            // The message rows need both rights. For example, editable true with messageEnabled
            // false still hides all three.
            if (!editable || !messageEnabled) {
                msgReceiveSettingItem.setVisibility(View.GONE);
                msgReceiveItem.setVisibility(View.GONE);
                subscribeView.setVisibility(View.GONE);
            }
        }
    }

    private void updatePermissionVisibility() {
        // Devices with ids below 1000000 are left unchanged, so the layout's own visibility holds
        // for them.
        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getId() >= 1000000) {
            if (isOwnDevice() || editable) {
                //我的设备 管理员
                findViewById(ViewIds.rl_default_page_have_no_permission).setVisibility(View.GONE);
                findViewById(ViewIds.ll_all_functions).setVisibility(View.VISIBLE);
            } else {
                //非管理员无权限
                findViewById(ViewIds.rl_default_page_have_no_permission).setVisibility(View.VISIBLE);
                findViewById(ViewIds.ll_all_functions).setVisibility(View.GONE);
            }

        }
    }
    
    /**
     * Returns the visibility that should actually be applied to v. For a shared device with id
     * 1000000 or above, a request for VISIBLE on a message row becomes GONE unless both flags are
     * true, and a request for a row in trackedViews always becomes GONE. Owned devices, lower ids
     * and other rows keep the requested value.
     */
    private int resolveVisibility(int visibility, View v) {

        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getId() >= 1000000) {
            if (isOwnDevice()) {
                return visibility;
            }
            if (v.getId() == ViewIds.device_function_msg_receive_setting
                    || v.getId() == ViewIds.device_function_msg_receive
                    || v.getId() == ViewIds.device_function_subscribe  ) {
                if (!editable || !messageEnabled) {
                    return View.GONE;
                }
            } else if (trackedViews != null && trackedViews.contains(v)) {
                return View.GONE;
            }
        }
        return visibility;
    }

    private void refreshAllItems() {
        // Each row is refreshed only if it is visible, so rows hidden by permission or capability
        // never send a request.
        if (msgReceiveItem.getVisibility() == View.VISIBLE) {
            mPresenter.loadMessageReceiveState();
        }
        // In local mode the cloud calls in this block are skipped.
        if (!AppManager2.getInstance().isLocalMode()) {

            mPresenter.refreshDeviceInfo();
            mPresenter.clearChannelSelection();
            // resumeSettings runs when the device or cloud device is missing, or when the device
            // type is 3.
            if (mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null) {
                mPresenter.resumeSettings();
            } else if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 3) {
                mPresenter.resumeSettings();
            }

        }


        // Only for a cloud device that has at least one channel and whose type is not 3. The row
        // shows a spinner until the answer arrives.
        if (alarmPushItem2.getVisibility() == View.VISIBLE && mPresenter.getDevice().getCloudDevice() != null
                && mPresenter.getDevice().getChannelCount() >= 1
                && mPresenter.getDevice().getCloudDevice().getDeviceType() != 3) {
            alarmPushItem2.showLoading(true);
            mPresenter.saveSettings();
        }
        // Runs only if the cloud device has at least one of the abilities COMSEN, COMSENV2 or MDS.
        if (areaSettingItem.getVisibility() == View.VISIBLE && mPresenter.getDevice().getCloudDevice() != null &&
                (mPresenter.getDevice().getCloudDevice().hasAbility("COMSEN")
                        || mPresenter.getDevice().getCloudDevice().hasAbility("COMSENV2")
                        || mPresenter.getDevice().getCloudDevice().hasAbility("MDS"))) {
            mPresenter.showPtzPanel();
        }
        if (!AppManager2.getInstance().isLocalMode()) {
            mPresenter.loadCurrentConfig();
            mPresenter.showAdvanced();
            mPresenter.showSettingsPanel();
            mPresenter.exitEditMode();
        }

        if (alarmItem2.getVisibility() == View.VISIBLE) {
            // showNoDevice is called only when not streaming. While streaming, the row acts as a
            // navigation row and needs no state.
            if (!mPresenter.isStreaming()) {
                mPresenter.showNoDevice();
            }
        }
        // Each of the next three blocks needs both a visible row and the matching ability string
        // on the cloud device.
        if (autoTrackingItem.getVisibility() == View.VISIBLE &&
                mPresenter.getDevice().getCloudDevice() != null &&
                mPresenter.getDevice().getCloudDevice().hasAbility("TrackFollow")) {
            mPresenter.showUpgradePrompt();
        }
        if (frameReverseItem.getVisibility() == View.VISIBLE && mPresenter.getDevice().getCloudDevice() != null &&
                mPresenter.getDevice().getCloudDevice().hasAbility("FrameReverse")
        ) {
            mPresenter.hideSubPage();
        }
        if (linkageSirenItem.getVisibility() == View.VISIBLE && mPresenter.getDevice().getCloudDevice() != null &&
                mPresenter.getDevice().getCloudDevice().hasAbility("LinkageSiren")) {
            mPresenter.showConfirmDialog();
        }

        if (frameRateItem.getVisibility() == View.VISIBLE) {
            mPresenter.setMotionEnabled(false);
        }
        if(ddnsItem.getVisibility() == View.VISIBLE){
            ddnsItem.showLoading(true);
            // A null list marks the row as an error. Otherwise the configs are read back through
            // queryDDNSConfigFromDB.
            ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), new ResultCallback<ArrayList<DDNSConfig>, Unit>() {
                @Override
                public Unit invoke(ArrayList<DDNSConfig> ddnsConfigs) {
                    if(ddnsConfigs == null){
                        ddnsItem.showErrorView(true);
                    }else {
                        ddnsConfigViewModel.queryDDNSConfigFromDB(mPresenter.getDevice());
                    }
                    return null;
                }
            });
        }
        humanItem.getVisibility();

        if (ddnsItem2.getVisibility() == View.VISIBLE) {
            ddnsItem2.showLoading(true);
            mPresenter.startRecordTest();
        }
        if (alarmOutItem.getVisibility() == View.VISIBLE) {
            alarmOutItem.showLoading(true);
            mPresenter.togglePlay();
        }

        if (batteryItem.getVisibility() == View.VISIBLE) {
            batteryItem.showLoading(true);
            mPresenter.notifyDataChanged();
        }
        // The query is keyed by the cloud device's SN, so it is skipped when there is no cloud
        // device.
        if(powerOffDelayItem.getVisibility() == View.VISIBLE && mPresenter.getDevice().getCloudDevice() != null){
            deviceSettingViewModel.queryPowerOffCheckDelayMinutes(mPresenter.getDevice().getCloudDevice().getSN());
        }
        if(bindItem.getVisibility() == View.VISIBLE){
            bindItem.showLoading(true);
            mPresenter.closeSettings();
        }
        if(audioNoiseReductionItem.getVisibility() == View.VISIBLE){
            loadAudioNoiseReduction();
        }
    }


     private void setNoiseReduction(boolean enable, String gear){
        // Maps -1 to 0 as loadAudioNoiseReduction does. The lambda captures enable and gear, so on
        // success the UI shows exactly the values that were sent.
        int channelCount = mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount();
        deviceSettingViewModel.setAudioNoiseReduction(mPresenter.getDevice(),channelCount,enable,gear,success -> onNoiseReductionSet(enable,gear,success));
     }



    /**
     * The null Unit return lets it be used as a Kotlin callback.
     */
    private Unit showAbnormalPicture() {
        coverAnimationView.setImageResource(DrawableRes2.smb_img_common_abnormalpicture_n);
        return null;
    }

    private void updateMotionState(int code, int activeLevel) {
        // A non-zero code or a level of -1 marks the row as an error. Any other level turns the
        // switch on unless it is 0. For example, code 0 with level 2 shows it on.
        if (code != 0 || activeLevel == -1) {
            motionItem.showErrorView(true);
        } else {
            motionItem.showSwitch(true, activeLevel != 0);
        }
    }

    /**
     * The progress dialog is hidden whatever the result. The switch flips only when code is 0, so
     * a failed toggle leaves the old state showing.
     */
    private void toggleMotion(int code) {
        hideProgressDialog();
        if (code == 0) {
            motionItem.showSwitch(true, !motionItem.getSwitchOpen());
        }
    }
    private void updateDelayTime(Integer delay) {
        if (delay != null) {
            // delay arrives in seconds and is shown in minutes
            mainPowerDelayTime = delay/60;
            powerOffDelayItem.setEnabled(true);
            if (mainPowerDelayTime == 0) {
                powerOffDelayItem.showRightContent(getString(StringRes2.preview_flashlight_off));
            } else {
                powerOffDelayItem.showRightContent(delay/60+"min");
            }
            applyCloudDeviceRestrictions();
        } else {
            // A null delay shows the error view and leaves mainPowerDelayTime and the row's
            // enabled state unchanged.
            powerOffDelayItem.showErrorView(true);
        }
    }

    private void showAccountName(String msg) {
        // A null name shows the error view in place of text.
        if (msg != null) {
            accountItem.showRightContent(msg);
        } else {
            accountItem.showErrorView(true);
        }
    }

    /**
     * These package-private static accessors expose private fields to code that holds only an
     * instance reference. They return the field as it is, which may be null before it is assigned.
     */
    static CommonItemView areaSettingItemOf(DeviceFunctionCombineActivity activity) {
        return activity.areaSettingItem;
    }

    static CommonItemView audioNoiseReductionItemOf(DeviceFunctionCombineActivity activity) {
        return activity.audioNoiseReductionItem;
    }

    static CommonItemView noiseReductionItemOf(DeviceFunctionCombineActivity activity) {
        return activity.noiseReductionItem;
    }

    static CommonItemView deviceNameItemOf(DeviceFunctionCombineActivity activity) {
        return activity.deviceNameItem;
    }

    static CommonItemView autoTrackingItemOf(DeviceFunctionCombineActivity activity) {
        return activity.autoTrackingItem;
    }

    static CommonItemView alarmPushItem2Of(DeviceFunctionCombineActivity activity) {
        return activity.alarmPushItem2;
    }

    static CommonItemView detailItemOf(DeviceFunctionCombineActivity activity) {
        return activity.detailItem;
    }

    /**
     * Returns the view model field itself, which is null until it is assigned.
     */
    static CloudUpgradeViewModel cloudUpgradeViewModelOf(DeviceFunctionCombineActivity activity) {
        return activity.cloudUpgradeViewModel;
    }

    static DDNSConfigViewModel ddnsConfigViewModelOf(DeviceFunctionCombineActivity activity) {
        return activity.ddnsConfigViewModel;
    }

    static CommonItemView ddnsItemOf(DeviceFunctionCombineActivity activity) {
        return activity.ddnsItem;
    }

    /**
     * Returns the current fill-light config, which may be null before any config has been stored.
     */
    static FillLightLightConfigModel fillLightConfigOf(DeviceFunctionCombineActivity activity) {
        return activity.fillLightConfig;
    }
}
