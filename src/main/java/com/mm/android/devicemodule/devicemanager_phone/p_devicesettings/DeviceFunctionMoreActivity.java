/*
 * Drives a device settings screen made of many clickable item rows, each row a CommonItemView or
 * TpTextViewItemView field. refreshAllItems is the central pass: it checks which rows are visible
 * and, for those, starts a presenter call or a view-model query, usually showing the row's loading
 * state first. Results come back through callbacks such as onOverExposureLoaded,
 * onNoiseReductionLoaded and onScreenOffTimeLoaded. These callbacks update the row and cache
 * values in fields like overExposureBean and mainPowerDelayTime, which later selection handlers
 * read. So a successful load must come before the matching picker selection is handled.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager;
import com.talberel.autonet.smbcommonandroid.bean.GetAudioNoiseReductionResp;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAlarmTalkVolumeController;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceFunctionCombineViewModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.devicemodule.devicemanager_phone.utils.ChannelEntityFactory;
import com.mm.android.mobilecommon.dialog.DoubleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.AntiFillLightOverExposureBean;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.BaseUPnPViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.ralrevel.bean.ChannelEntity;
import app.ids.ColorRes;
import ids.StringRes;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import contract.DeviceSettingsPresenter;
import app.contract.DeviceMainView;

import qs.l_2;

/**
 * The presenter type is generic, so mPresenter is typed T. Rows registered with
 * setOnClickListener(this) route their clicks to this activity's own onClick.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter>
        extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {

    private CommonItemView channelItem;
    private CommonItemView cloudItem;
    private CommonItemView modifyItem;
    private CommonItemView awakeSettingItem;
    private CommonItemView cloudGateStateItem;
    private CommonItemView rebootItem;
    private CommonItemView gatewayUserManualItem;
    private CommonItemView cloudPirItem;
    private CommonItemView audioRecordingItem;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView remoteItem;
    private CommonItemView audioItem;
    private CommonItemView autoTrackingItem;
    private DeviceAlarmTalkVolumeController alarmTalkVolumeController;
    private DoubleWheelPickerDialog fillLightPicker;
    private CommonItemView alarmItem;
    private CommonItemView alarmRingItem;
    private FillLightLightConfigModel fillLightConfig;
    private CommonItemView audioNoiseReductionLevelItem;
    private CommonItemView pgmSettingItem;
    private CommonItemView presetItem;
    private CommonItemView bellSettingItem;
    private TextView deviceNameText;
    private TextView startPreviewText;
    private TextView channelNameText;
    private DeviceFunctionCombineViewModel combineViewModel;
    private CommonItemView cloudGateNetworkSettingItem;
    private TextView deviceTypeNameText;
    private CommonItemView veldeRixSettingItem;
    private TextView deviceVersionNameText;
    private CommonItemView upgradeItem;
    private TextView deviceModelText;
    private ImageView deviceIconView;
    private CommonItemView cloudTimeZoneItem;
    private LinearLayout detailLayout;
    private CommonItemView areaItem;
    private LinearLayout localDeviceTipsLayout;
    private View actionPanelView;
    private TextView subscribeText;
    private TextView subscribeTipsText;
    private CommonItemView shareItem;
    private CommonItemView lightSwitchItem;
    private CommonItemView ledItem;
    private CommonItemView audioMutationItem;
    private CommonItemView audioDetectionItem;
    private CommonItemView cameraItem;
    private CommonItemView motionDetectionItem;
    private CommonItemView mirrorItem;
    private CommonItemView alarmOutItem;
    private View channelNumLayout;
    private CommonItemView upnpItem;
    private View channelNameView;
    private CommonItemView alarmboxSoundSetItem;
    private CommonItemView alarmboxTimeSetItem;
    private CommonItemView ddnsItem;
    private TextView channelNumLine;
    private CommonItemView lensItem;
    private View controlButtonView;
    private CommonItemView buzzerItem;
    private CommonItemView fireAlarmItem;
    private View bottomPanelView;
    private CommonItemView focusItem;
    private View deleteButton;
    private CommonItemView overExposureItem;
    private DDNSConfigViewModel ddnsConfigViewModel;
    private TextView statusText;
    /**
     * Filled by onOverExposureLoaded. onOverExposureSelected reads its modes list and onModeSet
     * writes the chosen mode back, so both rely on an earlier successful load having set it.
     */
    private AntiFillLightOverExposureBean overExposureBean;
    private BaseUPnPViewModel upnpViewModel;
    private View siteProLayout;
    private CommonItemView accessItem;
    private CloudUpgradeViewModel cloudUpgradeViewModel;
    private TextView canAccessChannelNumText;
    private CommonItemView aboutRingItem;
    private boolean autoUpgradeEnabled;
    private TextView accessChannelNumText;
    private CommonItemView aboutRingtoneItem;
    private CommonItemView accessoryItem;
    private boolean hasCameraCap;
    private boolean hasUsbCap;
    private CommonItemView alarmPushItem;
    private CommonItemView frameRateItem;
    private CommonItemView msgReceiveSettingItem;
    private CommonItemView logItem;
    private CommonItemView frameReverseItem;
    private ImageView controlIconView;
    private CommonItemView aboutVtoItem;
    private CommonItemView linkageSirenItem;
    private TextView channelNameValueText;
    private CommonItemView alarmConfigItem;
    private CommonItemView wifiItem;
    private CommonItemView storageItem;
    private CommonItemView nightVisionItem;
    private CommonItemView timeSettingItem;
    private CommonItemView solarWorkModeItem;
    private TextView deviceVersionProgress;
    private View deleteProButton;
    private LinearLayout itemContainerLayout;
    private TextView deviceIpText;
    private View editContainer;
    private TextView onlineMsgReceiveFailedText;
    private TextView normalTitleText;
    private View startPreviewView;
    private TextView alarmTitleText;
    private ImageView subscribeArrowImage;
    private TpTextViewItemView nameItem;
    private TextView deviceSetTitleText;
    private ImageView passwordToggleIcon;
    private TpTextViewItemView siteItem;
    private String firmwareVersion;
    private CommonItemView areaSettingItem;
    private View dividerViewOne;
    private CommonItemView hotspotItem;
    private TpTextViewItemView bindItem;
    private View loadingView;
    private CommonItemView fillLightItem;
    private TpTextViewItemView deviceInfoItem;
    private View topDividerView;
    private CommonItemView talkVolumeItem;
    private TpTextViewItemView modelItem;
    private TextView playTitleText;
    private CommonItemView powerOffDelayItem;
    private TpTextViewItemView serialNumberItem;
    private TextView otherTitleText;
    private CommonItemView gatewayVolumeItem;
    private DeviceSettingViewModel deviceSettingViewModel;
    private boolean fireAlarmState = false;
    private boolean cloudUpgrade = false;
    private SolarWorkMode solarWorkMode = new SolarWorkMode();
    private int frameRateType = 0;
    /**
     * Starts at 30 and is replaced by onScreenOffTimeLoaded with the loaded value divided by 60.
     */
    private int mainPowerDelayTime = 30;
    /**
     * Only views in this list can be forced to GONE by adjustVisibility; any view not listed keeps
     * whatever visibility is requested.
     */
    private final List<View> hiddenViews = new ArrayList<>();
    /**
     * Written only by refreshOnlineState. It is boxed, and when no channel entity is found it
     * keeps its previous value.
     */
    private Boolean maintenanceEnabled = false;

    /**
     * Returns a new two-element array holding the view's x and y position in window coordinates,
     * so callers may keep or change it freely.
     */
    private int[] getViewWindowLocation(View view){
        int[] l = new int[2];
        view.getLocationInWindow(l);
        return l;
    }

    /**
     * Any status other than the sleeping string, including a missing one, falls through to the
     * online text and colour. The match is case-insensitive, so "SLEEPING" and "sleeping" both
     * show the sleeping state.
     */
    private void updateSleepStatus() {
        if (mPresenter.getDevice() != null
                && SolarWorkMode.SLEEPING_MODE_STR.equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getDeviceStatus())) {
            statusText.setTextColor(getResources().getColor(ColorRes.color_common_control_smart_video_bg));
            statusText.setText(getResources().getString(StringRes.device_module_awake_device_sleeping));
        } else {
            statusText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            statusText.setText(getResources().getString(StringRes.mobile_flutter_msg_online_type));
        }
    }

    /**
     * Ownership means getIsShared() returns 0. A null presenter, device or cloud device anywhere
     * in the chain gives false, which adjustVisibility then treats as a shared device.
     */
    private boolean isDeviceOwner() {
        return mPresenter != null && mPresenter.getDevice() != null
                && mPresenter.getDevice().getCloudDevice() != null
                && mPresenter.getDevice().getCloudDevice().getIsShared() == 0;
    }

    // Items listed in hiddenViews are hidden for cloud devices shared with the user
    private int adjustVisibility(int visibility, View view) {
        // The sharing check applies only to device ids of at least 1000000; lower ids always get
        // the requested visibility back. Example: id 1000005, isShared 1, view in hiddenViews
        // gives GONE. The same view with id 42 gives the requested value.
        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getId() >= 1000000) {
            if (isDeviceOwner()) {
                return visibility;
            }
            if (hiddenViews != null && hiddenViews.contains(view)) {
                return View.GONE;
            }
        }
        return visibility;
    }

    /**
     * When streaming, the row becomes a plain navigation entry with an arrow and no switch, and
     * its clicks go to onClick. Otherwise it keeps its switch and gets an item listener instead.
     */
    private void initRemoteItem() {
        if (mPresenter.isStreaming()) {
            remoteItem.showRightArrow(true);
            remoteItem.showLoading(false);
            remoteItem.showSwitch(false);
            remoteItem.setOnClickListener(this);
        } else {
            remoteItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
                @Override
                public void onErrorClick() {
                    // The row switches to loading before the presenter is asked, so the user sees
                    // activity until the presenter's reply arrives.
                    remoteItem.showLoading(true);
                    mPresenter.showNoDevice();
                }

                @Override
                public void onSwitchClick(boolean isOpen) {
                    // The value sent is the inverse of the isOpen flag the widget reports.
                    mPresenter.setVoiceEnabled(!isOpen);
                }
            });
        }
    }

    // Over-exposure fill light handling
    private void loadOverExposure() {
        // A channel count of -1 is sent as 0; any other count passes through, so 3 stays 3. The
        // reply is handled by onOverExposureLoaded.
        overExposureItem.showLoading(true);
        int channelCount = mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount();
        deviceSettingViewModel.getAntiFillLightOverExposure(
                mPresenter.getDevice(), channelCount,
                (success, bean) -> onOverExposureLoaded(success, bean));
    }

    /**
     * Matching is case-insensitive, so "PLATE" and "plate" give the same label. A null, empty or
     * unknown mode gives an empty string, which leaves the row's right-hand text blank.
     */
    private String getModeText(String mode) {
        if (TextUtils.isEmpty(mode)) {
            return "";
        }
        if (mode.equalsIgnoreCase("off")) {
            return getString(StringRes.mobile_flutter_system_power_wait_close);
        }
        if (mode.equalsIgnoreCase("plate")) {
            return getString(StringRes.Device_Overexposure_CarCard_First);
        }
        if (mode.equalsIgnoreCase("face")) {
            return getString(StringRes.Device_Overexposure_Face_First);
        }
        return "";
    }

    /**
     * Only codes 1, 5 and 4 have labels; any other code, for example 2, yields an empty string.
     */
    private String getSwitchStateText(int state) {
        switch (state) {
            case 1: return getString(StringRes.common_button_open);
            case 5: return getString(StringRes.common_button_close);
            case 4: return getString(StringRes.fun_alarm_trigger_auto);
            default: return "";
        }
    }

    /**
     * Only modes 5, 4 and 2 have labels; every other value, such as 1, yields an empty string.
     */
    private String getLightModeText(int mode) {
        switch (mode) {
            case 5: return getString(StringRes.intelligent_mode);
            case 4: return getString(StringRes.infrared_mode);
            case 2: return getString(StringRes.white_light_mode);
            default: return "";
        }
    }

    /**
     * Ids below 1000000 leave maintenanceEnabled untouched. Non-NVR devices, or a channel count of
     * -1, take the device-level path. The NVR channel path is used otherwise.
     */
    private void refreshOnlineState(){
        if (mPresenter == null || mPresenter.getDevice() == null || mPresenter.getDevice().getId() < 1000000) {
            return;
        }
        if (mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null || !mPresenter.getDevice().getCloudDevice().isNVRDevice() || mPresenter.getChannelCount() == -1) {
            // Only an isOnline value equal to "false", in any case, sets the flag to true. "true",
            // any other text or null all set it to false.
            maintenanceEnabled = "false".equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getIsOnline());
            return;
        }
        // The channel is looked up by serial number, cloud origin and the channel count as a
        // string; a count of 2 looks up "2".
        ChannelEntity channelEntity = ChannelEntityFactory.findChannel(mPresenter.getDevice().getCloudDevice().getSN(), mPresenter.getDevice().isFromCloud(), String.valueOf(mPresenter.getChannelCount()));
        if (channelEntity != null) {
            maintenanceEnabled = channelEntity.isOffline();
        }
    }

    /**
     * Builds level choices "1" to "5", each with the same key and label and no payload.
     * onItemSelected passes the key of the picked entry to saveDeviceSetting, so position 0 saves
     * "1".
     */
    private List<com.mm.android.mobilecommon.ext.Item> buildLevelItems() {
        List<com.mm.android.mobilecommon.ext.Item> items = new ArrayList<>();
        items.add(new com.mm.android.mobilecommon.ext.Item("1", "1", (Object) null));
        items.add(new com.mm.android.mobilecommon.ext.Item("2", "2", (Object) null));
        items.add(new com.mm.android.mobilecommon.ext.Item("3", "3", (Object) null));
        items.add(new com.mm.android.mobilecommon.ext.Item("4", "4", (Object) null));
        items.add(new com.mm.android.mobilecommon.ext.Item("5", "5", (Object) null));
        return items;
    }

    /**
     * Only rows that are currently visible trigger a load. Most of them show their loading state
     * first, so each result callback must replace that state with content or an error view.
     * Presenter calls that query the device are skipped entirely while AppManager reports queries
     * as disabled.
     */
    private void refreshAllItems(){
        // The loading dialog is shown before any query starts, so it covers every load this pass
        // triggers.
        if(hotspotItem.getVisibility() == View.VISIBLE){
            mPresenter.showLoadingDialog();
        }
        if(!AppManager.getInstance().isQueryDisabled()) {
            mPresenter.refreshDeviceInfo();
            mPresenter.clearChannelSelection();
            // resumeSettings runs when there is no device, no cloud device, or a cloud device of
            // type 3; other device types skip it.
            if (mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null) {
                mPresenter.resumeSettings();
            } else if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 3) {
                mPresenter.resumeSettings();
            }
        }
        if(alarmRingItem.getVisibility() == View.VISIBLE){
            // The ring row loads only with a cloud device, at least one channel and a device type
            // other than 3. Otherwise it keeps its current state and shows no loading.
            if (mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getChannelCount() >= 1 && mPresenter.getDevice().getCloudDevice().getDeviceType() != 3) {
                alarmRingItem.showLoading(true);
                mPresenter.saveSettings();
            }
        }
        if(areaSettingItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null) {

            } else {
                mPresenter.showPtzPanel();
            }
        }
        // A second gated block runs after the first. Its presenter calls happen in a fixed order,
        // and all of them are skipped while queries are disabled.
        if(!AppManager.getInstance().isQueryDisabled()){
            mPresenter.loadCurrentConfig();
            mPresenter.showAdvanced();
            mPresenter.showSettingsPanel();
            mPresenter.exitEditMode();
        }
        if(remoteItem.getVisibility() == View.VISIBLE){
            if (mPresenter.isStreaming()) {
            } else {
                mPresenter.showNoDevice();
            }
        }
        // The three rows below act only when the cloud device reports the named ability string;
        // without a cloud device or the ability they do nothing.
        if(autoTrackingItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null || !mPresenter.getDevice().getCloudDevice().hasAbility("TrackFollow")) {
            } else {
                mPresenter.showUpgradePrompt();
            }
        }
        if(frameReverseItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null || !mPresenter.getDevice().getCloudDevice().hasAbility("FrameReverse")) {
            } else {
                mPresenter.hideSubPage();
            }
        }
        if(linkageSirenItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null || !mPresenter.getDevice().getCloudDevice().hasAbility("LinkageSiren")) {
            } else {
                mPresenter.showConfirmDialog();
            }
        }
        if(motionDetectionItem.getVisibility() == View.VISIBLE){
            mPresenter.setMotionEnabled(false);
        }
        // A null list from the device query turns the row into an error view. A non-null list
        // triggers a re-read of the stored configuration from the database rather than using the
        // list directly.
        if(ddnsItem.getVisibility() == View.VISIBLE){
            ddnsItem.showLoading(true);
            ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), new l_2<ArrayList<DDNSConfig>, Unit>() {
                @Override
                public Unit invoke(ArrayList<DDNSConfig> ddnsConfigs) {
                    if (ddnsConfigs == null) {
                        ddnsItem.showErrorView(true);
                    } else {
                        ddnsConfigViewModel.queryDDNSConfigFromDB(mPresenter.getDevice());
                    }
                    return null;
                }
            });
        }
        if(upnpItem.getVisibility() == View.VISIBLE){
        }
        // The rows below each show loading before their presenter call, so their replies are
        // expected to clear that state.
        if(lensItem.getVisibility() == View.VISIBLE){
            lensItem.showLoading(true);
            mPresenter.startRecordTest();
        }
        if(fireAlarmItem.getVisibility() == View.VISIBLE){
            fireAlarmItem.showLoading(true);
            mPresenter.togglePlay();
        }
        if(logItem.getVisibility() == View.VISIBLE){
            logItem.showLoading(true);
            mPresenter.notifyDataChanged();
        }
        // The power-off delay query needs the cloud device's serial number, so it is skipped when
        // there is no cloud device.
        if(powerOffDelayItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null) {
            } else {
                deviceSettingViewModel.queryPowerOffCheckDelayMinutes(mPresenter.getDevice().getCloudDevice().getSN());
            }
        }
        if(audioItem.getVisibility() == View.VISIBLE){
            audioItem.showLoading(true);
            mPresenter.closeSettings();
        }
        if(overExposureItem.getVisibility() == View.VISIBLE){
            if (mPresenter.getDevice().getCloudDevice() == null){
            } else {
                loadOverExposure();
            }
        }
        // alarmItem is the noise reduction switch row in the callbacks below, so its visibility
        // decides whether the noise reduction level is loaded.
        if(alarmItem.getVisibility() == View.VISIBLE){
            loadAudioNoiseReduction();
        }
    }

    // Audio noise reduction level
    private void loadAudioNoiseReduction() {
        // Uses the same mapping as loadOverExposure, where -1 becomes 0. The reply goes to
        // onNoiseReductionLoaded.
        int channelCount = mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount();
        deviceSettingViewModel.getAudioNoiseReduction(
                mPresenter.getDevice(), channelCount,
                resp -> onNoiseReductionLoaded(resp));
    }

    /**
     * On success the cache is replaced even by a null bean, which leaves the row text unchanged
     * but clears overExposureBean. On failure the previous bean is kept and the row shows an
     * error.
     */
    private Unit onOverExposureLoaded(Boolean success, AntiFillLightOverExposureBean bean) {
        if (success) {
            if (bean != null) {
                overExposureItem.showRightContent(getModeText(bean.getMode()));
            }
            overExposureBean = bean;
        } else {
            overExposureItem.showErrorView(true);
        }
        return null;
    }

    /**
     * Only the exact, case-sensitive string "on" counts as enabled. A null response or null data
     * leaves enable and gear null and the switch off.
     */
    private Unit onNoiseReductionLoaded(GetAudioNoiseReductionResp resp) {
        String enable = null;
        String gear = null;
        boolean isEnable = false;
        if (resp != null && resp.data != null) {
            enable = resp.data.enable;
            isEnable = "on".equals(enable);
            gear = resp.data.gear;
        }
        if (mPresenter != null) {
            String catalog = mPresenter.getDevice().getCloudDevice().getCatalog();
            // For XVR, DVR and HCVR catalogs with a channel selected (count not -1), a disabled
            // state with no gear is shown as enabled at gear "4". Example: XVR, channel 1, enable
            // "off", gear "" shows the switch on and the level row visible with "4".
            if (catalog.equalsIgnoreCase("XVR") || catalog.equalsIgnoreCase("DVR") || catalog.equalsIgnoreCase("HCVR")) {
                if (mPresenter.getChannelCount() != -1 && !isEnable && (gear == null || "".equals(gear))) {
                    isEnable = true;
                    gear = "4";
                }
            }
        }
        // Any remaining empty gear defaults to "4". A null response therefore shows level "4" even
        // though the level row stays hidden.
        if (TextUtils.isEmpty(gear)) {
            gear = "4";
        }
        alarmItem.showSwitch(true, isEnable);
        alarmItem.showDivider(isEnable);
        audioNoiseReductionLevelItem.setVisibility(isEnable ? View.VISIBLE : View.GONE);
        audioNoiseReductionLevelItem.showRightContent(gear != null ? gear : "");
        // The saved enable value is the raw string from the response, not the adjusted isEnable.
        // In the XVR example the saved pair is ("off", "4"), and a null response saves ("", "4").
        saveAudioNoiseReduction(enable != null ? enable : "", gear != null ? gear : "");
        return null;
    }
    /**
     * The passed view is ignored; any change simply opens the noise reduction picker.
     */
    private Unit onItemChanged(com.mm.android.mobilecommon.widget.CommonItemView view) {
        showNoiseReductionPicker();
        return null;
    }
    /**
     * Both a non-zero error code and a state of -1 count as failure. On success, any non-zero
     * state, not just 1, shows the switch as on.
     */
    private void onSwitchResult(int errorCode, int state) {
        if (errorCode != 0 || state == -1) {
            lightSwitchItem.showErrorView(true);
        } else {
            lightSwitchItem.showSwitch(true, state != 0);
        }
    }
    /**
     * The progress dialog is hidden whatever the outcome. On success the switch is flipped from
     * its current on-screen state rather than read back from the device. On failure it stays as it
     * was.
     */
    private void onToggleResult(int errorCode) {
        hideProgressDialog();
        if (errorCode == 0) {
            lightSwitchItem.showSwitch(true, !lightSwitchItem.getSwitchOpen());
        }
    }
    /**
     * On success this repeats the view updates of onNoiseReductionLoaded and stores the state as
     * "on" or "off" with the gear. On failure nothing changes, so the row keeps its previous
     * state.
     */
    private Unit onNoiseReductionSet(boolean enable, String gear, Boolean success) {
        if (success) {
            alarmItem.showSwitch(true, enable);
            alarmItem.showDivider(enable);
            audioNoiseReductionLevelItem.setVisibility(enable ? View.VISIBLE : View.GONE);
            audioNoiseReductionLevelItem.showRightContent(gear);
            saveAudioNoiseReduction(enable ? "on" : "off", gear);
        }
        return null;
    }
    /**
     * The list elements must be Item objects, as built by buildLevelItems. The current switch
     * state is saved together with the chosen key, so position 2 saves the switch state with "3".
     */
    private void onItemSelected(List list, int position, Object data) {
        saveDeviceSetting(alarmItem.getSwitchOpen(),
                ((com.mm.android.mobilecommon.ext.Item) list.get(position)).getKey());
    }
    /**
     * The display list and the bean's modes list are indexed by the same position. The row text
     * and cached mode change only on success, so a failed request leaves both unchanged.
     */
    private Unit onModeSet(ArrayList displayList, int position, String mode, Boolean success) {
        if (success) {
            overExposureItem.showRightContent((String) displayList.get(position));
            overExposureBean.setMode(mode);
        }
        return null;
    }
    /**
     * The dialog is dismissed before anything else, so it closes even when nothing is selected.
     * Only the first selected index is used.
     */
    private void onOverExposureSelected(com.google.android.material.bottomsheet.BottomSheetDialog dialog, ArrayList displayList, List selectedIndices) {
        dialog.dismiss();
        LogUtil.i("blue", "showOverexposureFillLightDialog selectItems = " + selectedIndices);
        if (selectedIndices.isEmpty()) {
            return;
        }
        // The position indexes both the bean's modesCap list and the display list, so they must
        // share the same order. A selection of [1] sends modesCap.get(1). overExposureBean must
        // already be loaded here.
        int position = (Integer) selectedIndices.get(0);
        int channelCount = mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount();
        String mode = (String) overExposureBean.getModesCap().get(position);
        deviceSettingViewModel.setAntiFillLightOverExposure(
                mPresenter.getDevice(), channelCount, mode,
                success -> onModeSet(displayList, position, mode, success));
    }

    /**
     * The loaded value is divided by 60 using integer division. Example: 150 gives 2 and shows
     * "2min". Any value from 0 to 59 gives 0 and shows the off text.
     */
    private void onScreenOffTimeLoaded(Integer minutes) {
        if (minutes != null) {
            mainPowerDelayTime = minutes / 60;
            // The row is enabled and restrictions are applied only after a value arrives. A null
            // value shows an error instead and leaves mainPowerDelayTime at its previous value.
            powerOffDelayItem.setEnabled(true);
            if (mainPowerDelayTime == 0) {
                powerOffDelayItem.showRightContent(getString(StringRes.preview_flashlight_off));
            } else {
                powerOffDelayItem.showRightContent(minutes / 60 + "min");
            }
            applyArcAuthRestrictions();
        } else {
            powerOffDelayItem.showErrorView(true);
        }
    }

    /**
     * Any non-null value, even an empty string, is shown as the right-hand text; only null shows
     * the error view.
     */
    private void onValueLoaded(String value) {
        if (value != null) {
            gatewayVolumeItem.showRightContent(value);
        } else {
            gatewayVolumeItem.showErrorView(true);
        }
    }
}
