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
import com.mm.android.qrscan.ColorRes;
import com.ralrevel.add_device.StringResourceIds;
import app.layoutids.ArrayResources;
import app.resources2.DrawableRes2;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.contract.DeviceMainView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import com.company.NetSDK.CFG_UPNP_INFO;
import com.talberel.huadesign.picker.internal.OnPickerCancelListener;
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.ext.BottomDialogExtKt;
import com.mm.android.mobilecommon.ext.ImageLoaderExtKt;
import com.mm.android.mobilecommon.ext.Item;
import app.ids.LayoutIds;
import app.ids.ViewIds;
import java.util.Arrays;
import kotlin.Pair;
import picker.PickerDialogBuilder;
import wheel.ArrayWheelAdapter;
import android.content.Intent;
import android.os.Bundle;
import app.contract.DeviceSettingsPresenter2;
import com.mm.android.devicemodule.devicemanager_phone.bean.SingleChannelDisk;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.fendarel.ModuleRouter;
import com.ralrevel.bean.AudioNoiseReductionEntity;
import router.RouteNavigator;
import session.AppManager2;
import org.greenrobot.eventbus.EventBus;
import androidx.lifecycle.ViewModelProvider;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenterConstants;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceWorkingModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceStateNotifier;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.galtedex.core.utils.ViewClickKt;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.utils.CommonHelper;
import android.widget.Toast;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceFunctionPresenterImpl;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmbox.AlarmBoxDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell.AboutDBConfig1x7Activity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceEditActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceLogcatActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceNameActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceTimeZoneActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.ChannelCommonSelecteActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.door.DoorDeviceDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm.FireAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.VeldeRixSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting.MessageReceiveSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.privacymode.PrivacyModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse.DoorQuickResponseActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.SpecialDiskStateActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.solar.SolarSystemActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.videoencryption.VideoEncryptionActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceAwakeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.webview.bean.HReqParam;
import com.mm.android.webview.ui.CommonDHBridgeWebActivity;
import app.selritor.MicroAppManager;
import app.web.H5ParamUrlBuilder;
import defence.DefenceCallback;
import java.util.HashMap;
import java.util.Map;
import android.os.BaseBundle;
import androidx.annotation.Nullable;
import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.alarmout.AlarmOutActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.ext.CommonItemExtKt;
import com.mm.android.mobilecommon.mm.db.AlarmChannel;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.utils.StringUtils;
import java.io.Serializable;

import kotlin.jvm.functions.Function1;

/**
 * The presenter type is generic, so mPresenter is typed T. Rows registered with
 * setOnClickListener(this) route their clicks to this activity's own onClick.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2>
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
                && mPresenter.getDevice().getCloudDevice() != null
                && SolarWorkMode.SLEEPING_MODE_STR.equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getDeviceStatus())) {
            statusText.setTextColor(getResources().getColor(ColorRes.color_common_control_smart_video_bg));
            statusText.setText(getResources().getString(StringResourceIds.device_module_awake_device_sleeping));
        } else {
            statusText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            statusText.setText(getResources().getString(StringResourceIds.mobile_flutter_msg_online_type));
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

    // Items listed in hideViewList are hidden for cloud devices shared with the user
    private int adjustVisibility(int visibility, View view) {
        // The sharing check applies only to device ids of at least 1000000; lower ids always get
        // the requested visibility back. Example: id 1000005, isShared 1, view in hideViewList
        // gives GONE. The same view with id 42 gives the requested value.
        if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getId() >= 1000000) {
            if (isDeviceOwner()) {
                return visibility;
            }
            if (hideViewList.contains(view)) {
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
        int channelCount = mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex();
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
            return getString(StringResourceIds.mobile_flutter_system_power_wait_close);
        }
        if (mode.equalsIgnoreCase("plate")) {
            return getString(StringResourceIds.Device_Overexposure_CarCard_First);
        }
        if (mode.equalsIgnoreCase("face")) {
            return getString(StringResourceIds.Device_Overexposure_Face_First);
        }
        return "";
    }

    /**
     * Only codes 1, 5 and 4 have labels; any other code, for example 2, yields an empty string.
     */
    private String getSwitchStateText(int state) {
        switch (state) {
            case 1: return getString(StringResourceIds.common_button_open);
            case 5: return getString(StringResourceIds.common_button_close);
            case 4: return getString(StringResourceIds.fun_alarm_trigger_auto);
            default: return "";
        }
    }

    /**
     * Only modes 5, 4 and 2 have labels; every other value, such as 1, yields an empty string.
     */
    private String getLightModeText(int mode) {
        switch (mode) {
            case 5: return getString(StringResourceIds.intelligent_mode);
            case 4: return getString(StringResourceIds.infrared_mode);
            case 2: return getString(StringResourceIds.white_light_mode);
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
        if (mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null || !mPresenter.getDevice().getCloudDevice().isNVRDevice() || mPresenter.getChannelIndex() == -1) {
            // Only an isOnline value equal to "false", in any case, sets the flag to true. "true",
            // any other text or null all set it to false.
            maintenanceEnabled = mPresenter.getDevice().getCloudDevice() != null && "false".equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getIsOnline());
            return;
        }
        // The channel is looked up by serial number, cloud origin and the channel count as a
        // string; a count of 2 looks up "2".
        ChannelEntity channelEntity = ChannelEntityFactory.findChannel(mPresenter.getDevice().getCloudDevice().getSN(), mPresenter.getDevice().isFromCloud(), String.valueOf(mPresenter.getChannelIndex()));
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
            ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), new Function1<ArrayList<DDNSConfig>, Unit>() {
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
        int channelCount = mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex();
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
                if (mPresenter.getChannelIndex() != -1 && !isEnable && (gear == null || "".equals(gear))) {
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
        // In the XVR example the saved pair is ("off", "4"); a null response saves nothing.
        if (resp != null && resp.data != null) {
            saveAudioNoiseReduction(enable != null ? enable : "", gear != null ? gear : "");
        }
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
     * The position indexes the display list, and mode is the entry sent for it. The row text and
     * cached mode change only on success, so a failed request leaves both unchanged.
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
        // The position indexes the display list; the mode sent is the entry at that position
        // among the non-empty modesCap entries. overExposureBean must already be loaded here.
        int position = (Integer) selectedIndices.get(0);
        int channelCount = mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex();
        String mode = getModeAtDisplayPosition(position);
        deviceSettingViewModel.setAntiFillLightOverExposure(
                mPresenter.getDevice(), channelCount, mode,
                success -> onModeSet(displayList, position, mode, success));
    }

    private String getModeAtDisplayPosition(int position) {
        int count = 0;
        for (Object entry : overExposureBean.getModesCap()) {
            String item = (String) entry;
            if (!TextUtils.isEmpty(item)) {
                if (count == position) {
                    return item;
                }
                count++;
            }
        }
        return null;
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
                powerOffDelayItem.showRightContent(getString(StringResourceIds.preview_flashlight_off));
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
    private CommonItemView fillLightConfigItem;
    private View resolutionLayoutView;
    private CommonItemView resolutionItem;
    private CommonItemView bitRateItem;
    private CommonItemView overExposureFillLightItem;
    private CommonItemView channelNameSettingItem;
    private TextView deviceSnText;
    private CommonItemView functionConfigItem;
    private TextView deviceVersionText;
    private CommonItemView functionSetItem;

    // With maintenance on, hides every item except the maintenance service entry
    private void hideItemsExceptMaintenanceService() {
        try {
            // All conditions must hold or nothing changes; for example, a device id of 999999
            // leaves every item visible even with maintenance on.
            if (mPresenter != null && ((DeviceSettingsPresenter2) mPresenter).getDevice() != null
                    && ((DeviceSettingsPresenter2) mPresenter).getDevice().getId() >= 1000000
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
        int ch = ((DeviceSettingsPresenter2) mPresenter).getChannelIndex() == -1 ? 0 : ((DeviceSettingsPresenter2) mPresenter).getChannelIndex();
        // The callback gets back the same enable flag and level that were sent, so
        // onNoiseReductionSet can apply them once the result arrives.
        deviceSettingViewModel.setAudioNoiseReduction(
                ((DeviceSettingsPresenter2) mPresenter).getDevice(), ch, enable, level, (result) -> onNoiseReductionSet(enable, level, result));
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
        BottomDialogExtKt.showBottomTimePicker(this, lst, selected, (i, item) -> onItemSelected(lst, i, item), getString(StringResourceIds.Device_Audio_Noise_Reduction_Level));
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
        Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();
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
        String[] channelNames = new String[]{this.getString(StringResourceIds.intelligent_mode), this.getString(StringResourceIds.white_light_mode), this.getString(StringResourceIds.infrared_mode)};
        String[] optionNames = new String[]{this.getString(StringResourceIds.fun_alarm_trigger_auto), this.getString(StringResourceIds.common_button_open), this.getString(StringResourceIds.common_button_close)};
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
                ((DeviceSettingsPresenter2)this.mPresenter).setOptionItems(wheel2, this.fillLightConfig.getWhiteLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter2)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            case 4:
                wheel1current = wheel1.indexOf(channelNames[2]);
                ((DeviceSettingsPresenter2)this.mPresenter).setOptionItems(wheel2, this.fillLightConfig.getInfraredLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter2)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            case 5:
                wheel1current = wheel1.indexOf(channelNames[0]);
                ((DeviceSettingsPresenter2)this.mPresenter).setOptionItems(wheel2, this.fillLightConfig.getAIMixLightModeList(), optionNames);
                wheel2current = ((DeviceSettingsPresenter2)this.mPresenter).applyLightConfig(this.fillLightConfig, wheel2, optionNames);
                break;
            // For any other current mode wheel2 stays empty, so the size check below skips the
            // dialog entirely.
            default:
                break;
        }
        // Both wheels need entries; otherwise the method ends without showing anything.
        if (wheel1.size() != 0 && wheel2.size() != 0) {
            String title = this.getString(StringResourceIds.device_module_fill_light_config);
            this.fillLightPicker = DoubleWheelPickerDialog.getInstance(title, "", wheel1, wheel2, wheel1current, wheel2current);
            this.fillLightPicker.setOnWheel1PickerChangeListener(new DoubleWheelPickerDialog.OnWheel1PickerChangeListener() {
                public void onWheel1PickerChange(String item, int position) {
                    // findChannelIndex turns the picked label back into the same mode codes used
                    // above, so the second wheel is rebuilt from the matching list.
                    int modeId = ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).findOptionIndex(item, channelNames);
                    ArrayList<String> wheel2 = new ArrayList();
                    switch (modeId) {
                        case 2:
                            ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setOptionItems(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getWhiteLightModeList(), optionNames);
                            break;
                        // Codes other than 2, 4 and 5 leave the new list empty, which clears the
                        // second wheel.
                        case 3:
                        default:
                            break;
                        case 4:
                            ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setOptionItems(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getInfraredLightModeList(), optionNames);
                            break;
                        case 5:
                            ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setOptionItems(wheel2, DeviceFunctionMoreActivity.this.fillLightConfig.getAIMixLightModeList(), optionNames);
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
                    int modeId = ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).findOptionIndex(DeviceFunctionMoreActivity.this.fillLightPicker.getCurrentSelectedValue1(), channelNames);
                    // Both labels are mapped back to a mode code and an option index before the
                    // presenter applies them.
                    int modeOpt = ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).findLabelIndex(DeviceFunctionMoreActivity.this.fillLightPicker.getCurrentSelectedValue2(), optionNames);
                    ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).updateResolution(DeviceFunctionMoreActivity.this, modeId, modeOpt);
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
        Device device = ((DeviceSettingsPresenter2)this.mPresenter).getDevice();
        // Only cloud devices of type 11 are restricted; any other device keeps every item enabled.
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            // Without configure rights, the configuration, time zone, function set and upgrade
            // items are disabled, and the action panel is disabled and drawn at half opacity.
            if (!((DeviceSettingsPresenter2)this.mPresenter).getDevice().getCloudDevice().getArcAuthInfo().getConfigure()) {
                this.functionConfigItem.showViewEnable(false);
                this.cloudTimeZoneItem.showViewEnable(false);
                this.functionSetItem.showViewEnable(false);
                this.upgradeItem.showViewEnable(false);
                this.actionPanelView.setEnabled(false);
                this.actionPanelView.setAlpha(0.5F);
            }

            // Network rights are checked separately, so a device may lose only the gateway network
            // item.
            if (!((DeviceSettingsPresenter2)this.mPresenter).getDevice().getCloudDevice().getArcAuthInfo().getNetwork()) {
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
                        selectedIndex = strings.size() - 1;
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
            }).setOnCancelListener(decorView::dismiss).setCancelable(true).setTitle(this.getString(StringResourceIds.Device_Overexposure_Fill_Light)).setConfirmText(this.getString(StringResourceIds.mobile_common_confirm)).setCancelText(this.getString(StringResourceIds.common_cancel)).build());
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
        strings.addAll(Arrays.asList(getResources().getStringArray(ArrayResources.ptz_step_level)));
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

        String title = getResources().getString(StringResourceIds.local_cfg_ptz_step);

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
                ((DeviceSettingsPresenter2) mPresenter).setPtzStep(stepDes);
            }
        }).setOnCancelListener(new OnPickerCancelListener() {
            @Override
            public void onCancel() {
                decorView.dismiss();
            }
        }).setCancelable(true).setTitle(title).setConfirmText(getString(StringResourceIds.mobile_common_confirm)).setCancelText(getString(StringResourceIds.common_cancel)).build());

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
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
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
                    RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            .withSerializable("device", ((DeviceSettingsPresenter2) mPresenter).getDevice())
                            .withSerializable("ddns_info", ddnsConfigs)
                            .navigation();
                }
            }
        });

        ddnsConfigViewModel.getQueryDDNSConfigLiveData().observe(this, new Observer<DDNSConfig>() {
            @Override
            public void onChanged(DDNSConfig ddnsConfig) {
                // The DDNS item shows the config's alias, or a prompt text when no config was
                // found.
                if (ddnsConfig != null) {
                    ddnsItem.showRightContent(ddnsConfig.getAlias());
                } else {
                    ddnsItem.showRightContent(getString(StringResourceIds.remote_config_third_ddns_tip));
                }
            }
        });

        upnpViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                if (loading) {
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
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
                    upnpViewModel.queryDeviceStateUpnp(((DeviceSettingsPresenter2) mPresenter).getDevice(), info);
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
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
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
                    showProgressDialog(StringResourceIds.common_msg_wait, false);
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
    private CommonItemView rebindItem;
    private CommonItemView irSwitchItem;
    private CommonItemView ledSwitchItem;
    private CommonItemView carFunctionItem;
    private CommonItemView networkItem;
    private ImageView shareIcon;
    private CommonItemView plateItem;
    private CommonItemView coverItem;
    private CommonItemView focusPullItem;
    private CommonItemView pstnItem;
    private CommonItemView wlanItem;
    private CommonItemView linkageVideoItem;
    private CommonItemView alarmboxVoiceItem;
    private CommonItemView accessLightItem;
    private CommonItemView areaSettingBoldItem;
    private CommonItemView doorbellItem;

    /**
     * Shows whether a newer firmware is available. The red point follows the view model
     * when the device is known, otherwise it is shown.
     */
    private void showUpgradeStatus(boolean needUpgrade) {
        if (needUpgrade) {
            upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_has_new));
            // Starts as true, so the red point shows whenever the presenter, its device, the cloud
            // device or the view model is missing. Only when all four are present does the first
            // element of the view model's result decide.
            boolean isCloud = true;
            if (mPresenter != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && combineViewModel != null) {
                isCloud = (Boolean) combineViewModel.checkUpgradeRedPoint(mPresenter.getDevice(), mPresenter.getChannelIndex()).getFirst();
            }
            upgradeItem.showRightRedPoint(isCloud);
        } else {
            // With no new firmware, the red point is always cleared without asking the view model.
            upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_no_new));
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
        if (mPresenter.getChannelIndex() == -1) {
            channelId = 0;
        } else {
            channelId = mPresenter.getChannelIndex();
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
            areaSettingItem.showRightContent(getString(StringResourceIds.remote_sensitivity) + ":" + sensitivity);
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
            showToastInfo(StringResourceIds.text_no_storage, 0);
            return;
        }
        // The list must hold at least two entries: index 0 is the total space and index 1 is the
        // used space, and any further entries are ignored. For example, [64000, 16000] gives a
        // free space of 48000.
        if (deviceIds == null || deviceIds.size() < 2 || mPresenter.getDevice() == null) {
            LogHelper.d("blue", "presenter get device is null", null);
            showToastInfo(StringResourceIds.text_no_storage, 0);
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
        RouteNavigator.getInstance().build("/DeviceModule/activity/UPnPConfigActivity").withObject("device", mPresenter.getDevice()).navigation(this);
    }

    @Override
    public void showEventConfig(DeviceEventReportConfig config) {
        // Sends the device, the event report config and the channel count (under "channelNum") to
        // the alarm push screen. CLEAR_TOP replaces any other flags, as in startDeviceActivity.
        Intent intent = new Intent(this, AlarmPushActivity.class);
        intent.putExtra("device", mPresenter.getDevice());
        intent.putExtra("alarm_push_data", config);
        intent.putExtra("channelNum", mPresenter.getChannelIndex());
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
    private CommonItemView sectionOneItemFive;
    private CommonItemView sectionFourItemTwo;
    private CommonItemView recordSwitchItem;
    private TextView sectionOneTitle;
    private TextView sectionTwoTitle;
    private TextView sectionThreeTitle;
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
    private CommonItemView sectionThreeItemTwelve;
    private CommonItemView sectionThreeItemTwo;
    private CommonItemView sectionFiveItemEight;
    private TextView detailTitleText;
    private CommonItemView scheduleSwitchItem;
    private CommonItemView sectionThreeItemFive;
    private CommonItemView sectionFiveItemTwo;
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
                    builder.setMessage(StringResourceIds.device_function_awake_up_tip)
                            .setPositiveButton(StringResourceIds.device_module_i_know,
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
            mPresenter.attachContext(this);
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
                    showToastInfo(StringResourceIds.text_no_storage, 0);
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
                    showToastInfo(AppManager2.getErrorTipProvider().getErrorDescription(this, error, ""), 0);
                } else {
                    showToastInfo(AppManager2.getErrorTipProvider().getErrorDescription(this, 60004, ""), 0);
                }
            }
        }
    }

    @Override
    public void showDiskIndex(int errorCode) {
        // Zero means success and shows nothing. Any other code is shown through the error tip
        // provider.
        if (errorCode != 0) {
            showToastInfo(AppManager2.getErrorTipProvider().getErrorDescription(this, errorCode, ""), 0);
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
                modelName = getResources().getString(StringResourceIds.device_working_mode_normal);
            } else if ("7".equals(workMode.mode)) {
                // 唤醒模式
                modelName = getResources().getString(StringResourceIds.device_working_mode_awake);
            } else if ("8".equals(workMode.mode)) {
                // 节能模式
                modelName = getResources().getString(StringResourceIds.device_working_mode_energy_conservation);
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
            builder.setMessage(StringResourceIds.device_module_local_device_cancel_push_alarm_tip)
                    .setCancelable(false)
                    .setPositiveButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            // This positive button is labeled cancel and only closes the dialog.
                            dialog.cancel();
                        }
                    })
                    .setNegativeButton(StringResourceIds.device_module_common_ignore, new CommonAlertDialog.OnClickListener() {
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
            showToast(getString(StringResourceIds.text_no_storage));
        } else if (deviceName == 3068) {
            // Unlike showDiskState, this launch sends only the device id and no disk_info extra.
            Intent intent = new Intent();
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.setClass(this, StorageManagerActivity.class);
            startActivityForResult(intent, 104);
        } else {
            showToast(getString(StringResourceIds.dev_sdcard_get_faile));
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
        detailTitleText.setText(StringResourceIds.device_detail);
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
        showToast(StringResourceIds.web_cos_configuration_success);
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
        // Non-owners of devices with id 1000000 or more lose every view in hideViewList.
        if (device != null && mPresenter.getDevice().getId() >= 1000000 && !isDeviceOwner()) {
            for (int i = 0; i < hideViewList.size(); i++) {
                hideViewList.get(i).setVisibility(View.GONE);
            }
        }

        if (mPresenter.getDevice() != null) {
            // The controller needs the device and its channel count, so it is built only when a
            // device is present.
            alarmTalkVolumeController = new DeviceAlarmTalkVolumeController(this, mPresenter, mPresenter.getDevice(), mPresenter.getChannelIndex(), true);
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
        mPresenter.onSettingClick(getWindow().getDecorView());
    }
  
  private CommonItemView cloudGateSettingItem;
  
  private CommonItemView depositItem;
  
  private CommonItemView volumeItem;
  
  private CommonItemView searchlightSettingItem;
  
  private CommonItemView streamConfigItem;
  
  private CommonItemView wideDynamicItem;
  
  private CommonItemView ptzStepItem;
  
  private CommonItemView noiseReductionItem;
  
  private CommonItemView maintenanceServiceItem;
  
  private TextView aboutDeviceTitleText;
  
  /**
   * Right-hand title icon; initView gives it the common_nav_share_n background and routes its taps
   * to this activity.
   */
  private ImageView titleRightImage;
  
  private CommonItemView logcatItem;
  
  private CommonItemView xvrProtectItem;
  
  private CommonItemView remoteConfigItem;
  
  private CommonItemView workingModeItem;
  
  /**
   * Restart button; besides its click listener, initView also adds it to hideViewList.
   */
  private View restartButton;
  
  private CommonItemView quickResponseItem;
  
  private TextView titleText;
  
  private CommonItemView pirAlarmItem;
  
  private View editView;
  
  private View editNewView;
  
  private View editButton;
  
  private CommonItemView overexposureFillLightItem;
  
  /**
   * Online state text and its progress view are looked up together; only the failure text next to
   * them, onlineMsgReceiveFailedText, is made clickable.
   */
  private TextView onlineStateText;
  
  private View onlineStateProgress;
  
  private CommonItemView wifiSettingItem;
  
  private CommonItemView snoozeItem;
  
  private CommonItemView videoEncryptionItem;
  
  private CommonItemView tlsItem;
  
  private CommonItemView openDoorRecordItem;
  
  private CommonItemView otherParametersItem;
  
  private CommonItemView whiteLightSettingItem;
  
  private CommonItemView resolutionRatioItem;
  
  private CommonItemView temporaryPasswordItem;
  
  private CommonItemView privacyModeItem;
  
  /**
   * Subscribe row; the row itself and its switch image both register this activity as click
   * listener, so a tap on either one reaches the same handler.
   */
  private View subscribeView;
  
  private TextView deviceVersionTitleText;
  
  private ImageView subscribeSwitchImage;
  
  private CommonItemView msgReceiveItem;
  
  private CommonItemView powerOffCheckDelayItem;
  
  private TextView editValueText;
  
  private CommonItemView deviceLanguageItem;
  
  /**
   * Final list filled by initView with views that are grouped for later handling: the time zone,
   * frame rate, video encryption, TLS, remote config, restart, UPnP, DDNS, privacy mode and
   * maintenance service views. It is created with the activity, so it is never null. Only views
   * in this list can be forced to GONE by adjustVisibility; any view not listed keeps whatever
   * visibility is requested.
   */
  private final List<View> hideViewList = new ArrayList<>();

  /**
   * Looks up every view once, stores it, and registers listeners. The result is that each tap on
   * this screen ends in this activity's onClick, in a row callback that calls the presenter, or in
   * a view model request.
   */
  @Override
  protected void initView()
  {
    // The back image is made visible and routed to this activity's onClick, in the same way as the
    // right-hand title icon.
    ImageView backImage = (ImageView) findViewById(ViewIds.title_left_image);
    backImage.setBackgroundResource(DrawableRes2.title_btn_back);
    backImage.setVisibility(View.VISIBLE);
    backImage.setOnClickListener(this);
    this.titleText = ((TextView) findViewById(ViewIds.title_center));
    this.titleText.setText(StringResourceIds.device_detail);
    this.titleRightImage = ((ImageView) findViewById(ViewIds.title_right_image));
    // The background is cleared first and then replaced with the share icon resource.
    this.titleRightImage.setBackground(null);
    this.titleRightImage.setBackgroundResource(DrawableRes2.common_nav_share_n);
    this.titleRightImage.setOnClickListener(this);
    this.editView = findViewById(ViewIds.device_function_edit);
    this.editView.setOnClickListener(this);
    this.editNewView = findViewById(ViewIds.device_function_edit_new);
    this.editButton = findViewById(ViewIds.edit_btn);
    this.editButton.setOnClickListener(this);
    this.onlineStateText = ((TextView) findViewById(ViewIds.online_state));
    this.onlineStateProgress = findViewById(ViewIds.online_state_pb);
    // The failure text is clickable, so tapping it reaches onClick just as the state rows do.
    this.onlineMsgReceiveFailedText = ((TextView) findViewById(ViewIds.online_msg_receive_failed));
    this.onlineMsgReceiveFailedText.setOnClickListener(this);
    this.deviceIconView = ((ImageView) findViewById(ViewIds.device_type_img));
    this.deviceNameText = ((TextView) findViewById(ViewIds.device_name));

    this.deviceTypeNameText = ((TextView) findViewById(ViewIds.device_type_name));
    this.deviceTypeNameText.setOnClickListener(this);
    this.deviceSnText = ((TextView) findViewById(ViewIds.device_sn_name));

    this.deviceVersionNameText = ((TextView) findViewById(ViewIds.device_version_name));


    this.deviceVersionTitleText = ((TextView) findViewById(ViewIds.device_version_title));



    this.deviceVersionProgress = findViewById(ViewIds.device_version_pb);


    this.channelNameView = findViewById(ViewIds.device_function_channel_name);
    this.channelNameView.setOnClickListener(this);
    this.channelNameValueText = ((TextView) findViewById(ViewIds.device_function_channel_name_value));
    this.editValueText = ((TextView) findViewById(ViewIds.device_function_edit_value));
    this.msgReceiveItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive);
    // The message receive row has two callbacks. An error tap returns it to loading and asks the
    // presenter for a loading dialog. A switch tap reports an event and sends the negated state to
    // the presenter.
    this.msgReceiveItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // The row taken from accessMsgReceiveItem is put into its loading state before the
        // presenter is called, so the error display is replaced while the request runs.
        DeviceFunctionMoreActivity.accessMsgReceiveItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).showLoadingDialog();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // The event is reported before the presenter call. setRecordEnabled receives !checked, so
        // a switch reported as checked=true sends false.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_msg_switch.toString());
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setRecordEnabled(!checked);
      }
    });
    this.msgReceiveSettingItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive_setting);

    // This row only opens further settings through onClick and has no switch callback.
    this.msgReceiveSettingItem.setOnClickListener(this);
    this.subscribeView = findViewById(ViewIds.device_function_subscribe);
    this.subscribeView.setOnClickListener(this);
    this.subscribeText = ((TextView) findViewById(ViewIds.device_function_subscribe_text));
    this.subscribeTipsText = ((TextView) findViewById(ViewIds.device_function_subscribe_tips));
    this.subscribeArrowImage = ((ImageView) findViewById(ViewIds.subscribe_arrow));
    this.subscribeSwitchImage = ((ImageView) findViewById(ViewIds.subscribe_switch));
    // The switch image registers separately from subscribeView. onClick therefore receives the
    // image itself as its view argument when the image is tapped.
    this.subscribeSwitchImage.setOnClickListener(this);


    this.audioRecordingItem = (CommonItemView) findViewById(ViewIds.device_function_audio_recording);

    // The audio recording row follows the same pattern as the message receive row: loading plus a
    // presenter call on error, and a negated value on switch.
    this.audioRecordingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // On error the row returns to loading and the presenter's showAdvanced is called.
        DeviceFunctionMoreActivity.accessAudioRecordingItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).showAdvanced();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // The event is uploaded first; setRebootEnabled then receives !checked, so checked=false
        // sends true.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_audio_record.toString());
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setRebootEnabled(!checked);
      }
    });
    this.bellSettingItem = (CommonItemView)findViewById(ViewIds.device_function_bell_setting);
    this.bellSettingItem.setOnClickListener(this);
    // The bell row has both a plain click listener and an item listener; the item listener
    // overrides only onErrorClick.
    this.bellSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // An error tap returns the row to loading and calls the presenter's saveSettings.
        DeviceFunctionMoreActivity.accessBellSettingItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).saveSettings();
      }
    });
    this.quickResponseItem = ((CommonItemView)findViewById(ViewIds.device_function_quick_response));
    this.quickResponseItem.setOnClickListener(this);
    this.aboutRingItem = ((CommonItemView)findViewById(ViewIds.device_function_about_ring));
    this.aboutRingItem.setOnClickListener(this);
    this.aboutVtoItem = ((CommonItemView)findViewById(ViewIds.device_function_about_vto));
    this.aboutVtoItem.setOnClickListener(this);
    this.aboutRingtoneItem = ((CommonItemView)findViewById(ViewIds.device_function_about_ringtone));
    this.aboutRingtoneItem.setOnClickListener(this);
    this.pgmSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_pgm_setting)); //PGM 外设

    this.pgmSettingItem.setOnClickListener(this);
    this.linkageVideoItem = (CommonItemView)findViewById(ViewIds.device_function_linkage_video);
    this.linkageVideoItem.setOnClickListener(this);
    this.cloudPirItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_pir));
    this.cloudPirItem.setOnClickListener(this);
    this.areaSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_area_setting));
    this.areaSettingItem.setOnClickListener(this); //区域设置
    // Besides its plain click, the area row gets an item listener whose error tap restores loading
    // and calls showPtzPanel.
    this.areaSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessAreaSettingItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).showPtzPanel();
      }
    });

    this.searchlightSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_searchlight_setting));
    this.searchlightSettingItem.setOnClickListener(this);
    this.whiteLightSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_whitelight_setting)); //白光灯设置
    this.whiteLightSettingItem.setOnClickListener(this);
    this.awakeSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_awake_setting));
    this.awakeSettingItem.setOnClickListener(this);
    this.volumeItem = ((CommonItemView)findViewById(ViewIds.device_function_volume)); //声音大小
    this.volumeItem.setOnClickListener(this);
    this.alarmboxSoundSetItem = ((CommonItemView)findViewById(ViewIds.device_function_alarmbox_sound_set));
    this.alarmboxSoundSetItem.setOnClickListener(this);
    this.xvrProtectItem = ((CommonItemView)findViewById(ViewIds.device_function_xvr_protect));
    // The XVR protect row gets no plain click listener here; all of its input comes through this
    // item listener.
    this.xvrProtectItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // An error tap restores loading and calls stopRecordTest on the presenter.
        DeviceFunctionMoreActivity.accessXvrProtectItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).stopRecordTest();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // After the event report, setAudioEnabled receives the negated switch state.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_xvr_protect.toString());
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setAudioEnabled(!checked);
      }
    });
    this.alarmboxTimeSetItem = ((CommonItemView)findViewById(ViewIds.device_function_alarmbox_time_set));
    this.alarmboxTimeSetItem.setOnClickListener(this);
    this.openDoorRecordItem = ((CommonItemView)findViewById(ViewIds.device_function_open_door_record));
    this.openDoorRecordItem.setOnClickListener(this);
    this.temporaryPasswordItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_door_access_temporary_psw));
    this.temporaryPasswordItem.setOnClickListener(this);
    this.cloudGateStateItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_gate_state));
    this.cloudGateStateItem.setOnClickListener(this);

    this.powerOffCheckDelayItem = ((CommonItemView)findViewById(ViewIds.device_function_power_off_check_delay));
    this.powerOffCheckDelayItem.setOnClickListener(this);
    // The power off check delay row starts disabled. An Android view that is disabled does not
    // deliver taps to the click listener registered just above, so this row stays inert until it
    // is enabled again.
    this.powerOffCheckDelayItem.setEnabled(false);
    this.deviceLanguageItem = ((CommonItemView)findViewById(ViewIds.device_function_device_language));
    this.deviceLanguageItem.setOnClickListener(this);

    this.cloudGateSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_gate_setting));
    this.cloudGateSettingItem.setOnClickListener(this);

    (this.cloudGateNetworkSettingItem = (CommonItemView)findViewById(ViewIds.device_function_cloud_gate_network_setting)).setOnClickListener(this);
    this.streamConfigItem = ((CommonItemView)findViewById(ViewIds.device_function_stream_config));
    this.streamConfigItem.setOnClickListener(this); //码流配置

    this.resolutionRatioItem = ((CommonItemView)findViewById(ViewIds.device_function_resolution_ratio));
    this.resolutionRatioItem.setOnClickListener(this);
    this.fillLightConfigItem = ((CommonItemView)findViewById(ViewIds.device_function_fill_light_config));
    this.fillLightConfigItem.setOnClickListener(this);  //补光灯
    this.overexposureFillLightItem = ((CommonItemView)findViewById(ViewIds.device_function_overexposure_fill_light));
    // The error callback of the overexposure fill light row does not show loading itself. It calls
    // the static update with this activity, and a plain click listener is attached after that.
    this.overexposureFillLightItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.update(DeviceFunctionMoreActivity.this);
      }
    });
    this.overexposureFillLightItem.setOnClickListener(this);

    this.cloudTimeZoneItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_time_zone));
    // The time zone row is added to hideViewList before it gets its click listener; the same look
    // up, add, register order is used for the other grouped views.
    this.hideViewList.add(this.cloudTimeZoneItem);
    this.cloudTimeZoneItem.setOnClickListener(this);

    this.wifiSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_wifi_setting));
    this.wifiSettingItem.setOnClickListener(this);
    // On the wifi row an error tap restores loading and asks the presenter to loadCurrentConfig.
    this.wifiSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessWifiSettingItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).loadCurrentConfig();
      }
    });

    this.frameRateItem = ((CommonItemView)findViewById(ViewIds.device_function_frame_rate));
    this.hideViewList.add(this.frameRateItem);
    this.frameRateItem.setOnClickListener(this);
    // The frame rate row is grouped in hideViewList and also has an error callback.
    this.frameRateItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // An error tap restores loading and passes the presenter's own getDevice result back into
        // updateDevice, which refreshes with the device the presenter already holds.
        DeviceFunctionMoreActivity.accessFrameRateItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).updateDevice(((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
      }
    });
    this.videoEncryptionItem = ((CommonItemView)findViewById(ViewIds.device_custom_video_encryption));
    this.hideViewList.add(this.videoEncryptionItem);
    this.videoEncryptionItem.setOnClickListener(this);
    this.tlsItem = ((CommonItemView)findViewById(ViewIds.device_function_tls));
    this.hideViewList.add(this.tlsItem);
    // The TLS row is grouped in hideViewList and gets no plain click listener; error and switch
    // taps arrive only through this listener.
    this.tlsItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // An error tap restores loading and calls the presenter's update.
        DeviceFunctionMoreActivity.accessTlsItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).update();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setSnapEnabled(!checked);
      }
    });
    this.shareItem = ((CommonItemView)findViewById(ViewIds.device_function_share));
    this.shareItem.setOnClickListener(this);
    // A plain tap on the share row goes to onClick. An error tap restores loading and asks the
    // presenter to refreshDeviceInfo.
    this.shareItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessShareItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).refreshDeviceInfo();
      }
    });
    this.depositItem = ((CommonItemView)findViewById(ViewIds.device_function_deposit));
    this.depositItem.setOnClickListener(this);
    this.depositItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
      }
    });
    this.upgradeItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_upgrade));
    this.upgradeItem.setOnClickListener(this);
    // An error tap on the upgrade row restores loading and reloads the upgrade information through
    // loadUpgradeInfo.
    this.upgradeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessUpgradeItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).loadUpgradeInfo();
      }
    });
    this.remoteConfigItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_remote_config));
    this.hideViewList.add(this.remoteConfigItem);
    this.remoteConfigItem.setOnClickListener(this);
    // The storage row is found by the id rl_special_device_storage rather than a device_function
    // id; like its neighbours, it only routes plain clicks to onClick.
    this.storageItem = ((CommonItemView)findViewById(ViewIds.rl_special_device_storage));
    this.storageItem.setOnClickListener(this);
    this.cloudAlarmOutItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_alarm_out));
    this.cloudAlarmOutItem.setOnClickListener(this);
    this.otherParametersItem = ((CommonItemView)findViewById(ViewIds.device_function_other_parameters));
    this.otherParametersItem.setOnClickListener(this);
    this.startPreviewText = ((TextView)findViewById(ViewIds.device_function_start_text));
    this.startPreviewView = findViewById(ViewIds.device_function_start_preview);
    this.startPreviewView.setOnClickListener(this);
    this.alarmConfigItem = ((CommonItemView)findViewById(ViewIds.device_function_alarm_config));
    this.alarmConfigItem.setOnClickListener(this);
    this.deleteButton = findViewById(ViewIds.device_function_delete);
    this.deleteButton.setOnClickListener(this);
    this.restartButton = findViewById(ViewIds.device_function_restart);
    // The restart button is a plain View, yet it is grouped in hideViewList with the setting rows.
    this.hideViewList.add(this.restartButton);
    this.restartButton.setOnClickListener(this);
    this.ledItem = ((CommonItemView)findViewById(ViewIds.led_indicator));
    // The LED row has no plain click listener. An error tap restores loading and calls
    // showSettingsPanel, and a switch tap reports an event and then sends the negated state to
    // setTimeSync.
    this.ledItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessLedItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).showSettingsPanel();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_led_indicator.toString());
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setTimeSync(!checked);
      }
    });
    this.alarmTitleText = ((TextView)findViewById(ViewIds.function_alarm_title));
    this.playTitleText = ((TextView)findViewById(ViewIds.function_play_title));
    this.deviceSetTitleText = ((TextView)findViewById(ViewIds.function_device_set_title));
    this.aboutDeviceTitleText = ((TextView)findViewById(ViewIds.function_about_device_title));
    this.normalTitleText = ((TextView)findViewById(ViewIds.function_normal_title));
    this.otherTitleText = ((TextView)findViewById(ViewIds.function_other_title));
    this.localDeviceTipsLayout = ((LinearLayout)findViewById(ViewIds.local_device_tips));

    this.channelNumLayout = ((LinearLayout)findViewById(ViewIds.device_channel_num_ll));
    this.channelNumLine = findViewById(ViewIds.device_channel_num_line);
    this.canAccessChannelNumText = ((TextView)findViewById(ViewIds.can_access_channel_num_tv));
    this.accessChannelNumText = ((TextView)findViewById(ViewIds.access_channel_num_tv));

    this.logcatItem = ((CommonItemView)findViewById(ViewIds.device_function_cloud_logcat));
    this.logcatItem.setOnClickListener(this);


    this.gatewayUserManualItem = ((CommonItemView)findViewById(ViewIds.gateway_user_manual));
    this.gatewayUserManualItem.setOnClickListener(this);
    this.wideDynamicItem = ((CommonItemView)findViewById(ViewIds.device_function_wide_dynamic));
    this.autoTrackingItem = ((CommonItemView)findViewById(ViewIds.device_function_auto_tracking));//视频跟踪

    // The auto tracking row gets no plain click listener. An error tap restores loading and calls
    // showUpgradePrompt, and a switch tap sends !checked to setRecordMode.
    this.autoTrackingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessAutoTrackingItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).showUpgradePrompt();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setRecordMode(!checked);
      }
    });
    this.workingModeItem = ((CommonItemView)findViewById(ViewIds.device_function_working_mode));
    this.workingModeItem.setOnClickListener(this);
    // An error tap on the working mode row restores loading and always calls setMotionEnabled with
    // false, whatever the row showed before.
    this.workingModeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessWorkingModeItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setMotionEnabled(false);
      }
    });
    this.alarmPushItem = ((CommonItemView)findViewById(ViewIds.device_function_alarm_push));
    this.alarmPushItem.setOnClickListener(this);
    this.upnpItem = ((CommonItemView)findViewById(ViewIds.item_view_upnp));
    this.hideViewList.add(this.upnpItem); //开关UPnP
    this.upnpItem.setOnClickListener(this);
    // The UPnP row has three callbacks: an error tap reloads its status through a view model, a
    // switch tap passes the state on, and the title icon opens a help document.
    this.upnpItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessUpnpItem(DeviceFunctionMoreActivity.this).showLoading(true);
        // The row returns to loading and the view model from getUpnpViewModel is asked for the
        // UPnP status of the presenter's current device.
        DeviceFunctionMoreActivity.getUpnpViewModel(DeviceFunctionMoreActivity.this).getUPnPStatus(((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // Unlike the presenter switches above, this passes checked unchanged: checked=true reaches
        // setAutoUpgradeEnabled as true.
        DeviceFunctionMoreActivity.setAutoUpgradeEnabled(DeviceFunctionMoreActivity.this, checked);
      }

      @Override
      public void onTitleRightIconClick()
      {
        // Opens a document in a dialog through AppManager's web provider, titled with the
        // remote_net_setting_upnp string resource.
        AppManager.getWebProvider().showRankDialog(DeviceFunctionMoreActivity.this, "https://webview.docs.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", DeviceFunctionMoreActivity.this.getString(StringResourceIds.remote_net_setting_upnp));
      }
    });
    this.ddnsItem = ((CommonItemView)findViewById(ViewIds.item_view_ddns));
    this.hideViewList.add(this.ddnsItem); //动态域名
    this.ddnsItem.setOnClickListener(this);
    // The DDNS row has the same layout as the UPnP row. Its error tap runs a two-step reload
    // through the view model, and its title icon opens a help document.
    this.ddnsItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessDdnsItem(DeviceFunctionMoreActivity.this).showLoading(true);
        // The row shows loading, then the view model from getDdnsViewModel fetches the DDNS config
        // for the presenter's device; the callback chooses the next step.
        DeviceFunctionMoreActivity.getDdnsViewModel(DeviceFunctionMoreActivity.this).getDDNSConfig(((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).getDevice(), new Function1<ArrayList<DDNSConfig>, Unit>()
        {
          @Override
          public Unit invoke(ArrayList<DDNSConfig> configs)
          {
            // A null list means the fetch failed, so the row goes back to its error view. Any
            // non-null list, even an empty one, takes the database branch.
            if (configs == null) {
              DeviceFunctionMoreActivity.accessDdnsItem(DeviceFunctionMoreActivity.this).showErrorView(true);
            } else {
              // On success the configs in the callback are not used directly; the view model is
              // asked to read the DDNS config for the same device from its database instead.
              DeviceFunctionMoreActivity.getDdnsViewModel(DeviceFunctionMoreActivity.this).queryDDNSConfigFromDB(((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
            }
            // The callback's return type is Unit, and this Java implementation returns null as its
            // value.
            return null;
          }
        });
      }

      @Override
      public void onTitleRightIconClick()
      {
        // Same dialog call as the UPnP help icon, titled with the remote_net_setting_third_ddns
        // string resource.
        AppManager.getWebProvider().showRankDialog(DeviceFunctionMoreActivity.this, "https://webview.docs.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", DeviceFunctionMoreActivity.this.getString(StringResourceIds.remote_net_setting_third_ddns));
      }
    });
    this.pirAlarmItem = ((CommonItemView)findViewById(ViewIds.device_function_pir_alarm));
    // The PIR alarm row has no plain click listener. An error tap restores loading and calls
    // startRecordTest, and a switch tap sends !checked to setLedEnabled.
    this.pirAlarmItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessPirAlarmItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).startRecordTest();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setLedEnabled(!checked);
      }
    });
    this.fireAlarmItem = ((CommonItemView)findViewById(ViewIds.device_function_fire_alarm));
    this.fireAlarmItem.setOnClickListener(this);
    // A plain tap on the fire alarm row goes to onClick. An error tap restores loading and calls
    // togglePlay on the presenter.
    this.fireAlarmItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessFireAlarmItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).togglePlay();
      }
    });
    this.snoozeItem = ((CommonItemView)findViewById(ViewIds.device_function_snooze));
    this.snoozeItem.setOnClickListener(this);
    this.audioDetectionItem = ((CommonItemView)findViewById(ViewIds.device_function_audio_detection));//异音检测
    this.audioDetectionItem.setOnClickListener(this);
    this.audioDetectionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
      }
    });
    this.frameReverseItem = ((CommonItemView)findViewById(ViewIds.device_function_frame_reverse));
    // The frame reverse row has no plain click listener. An error tap restores loading and calls
    // hideSubPage, and a switch tap sends !checked to setAlarmEnabled.
    this.frameReverseItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessFrameReverseItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).hideSubPage();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setAlarmEnabled(!checked);
      }
    });
    this.linkageSirenItem = ((CommonItemView)findViewById(ViewIds.device_function_linkage_siren));
    // The linkage siren row has no plain click listener. An error tap restores loading and calls
    // showConfirmDialog, and a switch tap sends !checked to setHumanDetect.
    this.linkageSirenItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessLinkageSirenItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2) DeviceFunctionMoreActivity.this.mPresenter).showConfirmDialog();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).setHumanDetect(!checked);
      }
    });
    // The privacy mode row is grouped in hideViewList and uses only plain clicks.
    this.privacyModeItem = ((CommonItemView)findViewById(ViewIds.device_function_privacy_mode));
    this.hideViewList.add(this.privacyModeItem);
    this.privacyModeItem.setOnClickListener(this);
    this.detailLayout = ((LinearLayout)findViewById(ViewIds.device_function_detail_layout));
    this.siteProLayout = findViewById(ViewIds.device_function_site_pro_layout);
    this.deleteProButton = findViewById(ViewIds.device_function_delete_pro);
    // In site pro mode the site layout and its delete button replace the detail layout
    if (AppManager.getUserProvider().isSiteProMode()) {
      this.detailLayout.setVisibility(View.GONE);
      this.siteProLayout.setVisibility(View.VISIBLE);
      this.deleteProButton.setVisibility(View.VISIBLE);
      // Only this branch registers a listener on deleteProButton, so outside site pro mode it is
      // both hidden and has no click listener.
      this.deleteProButton.setOnClickListener(this);
    } else {
      this.detailLayout.setVisibility(View.VISIBLE);
      this.siteProLayout.setVisibility(View.GONE);
      this.deleteProButton.setVisibility(View.GONE);
    }
    this.nameItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_name));
    // The name, modify and time zone item views route taps to onClick. The serial and site views
    // are only stored.
    this.nameItem.setOnClickListener(this);
    this.deviceInfoItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_sn));
    this.modifyItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_modify));
    this.modifyItem.setOnClickListener(this);
    this.siteItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_site));
    this.areaItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_time_zone));
    this.areaItem.setOnClickListener(this);
    this.bindItem = ((TpTextViewItemView)findViewById(ViewIds.ttvi_bind));
    this.bindItem.setVisibility(View.GONE);
    this.veldeRixSettingItem = ((CommonItemView)findViewById(ViewIds.device_function_veldeRix_setting));
    this.veldeRixSettingItem.setOnClickListener(this);
    this.audioMutationItem = ((CommonItemView)findViewById(ViewIds.device_function_audio_mutation));
    this.audioMutationItem.setOnClickListener(this);
    this.audioMutationItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
      }
    });
    this.ptzStepItem = ((CommonItemView)findViewById(ViewIds.device_function_ptz_step));
    this.ptzStepItem.setOnClickListener(this);
    // An error tap on the PTZ step row restores loading and calls closeSettings on the presenter.
    this.ptzStepItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessPtzStepItem(DeviceFunctionMoreActivity.this).showLoading(true);
        ((DeviceSettingsPresenter2)DeviceFunctionMoreActivity.this.mPresenter).closeSettings();
      }
    });
    this.noiseReductionItem = ((CommonItemView)findViewById(ViewIds.device_audio_noise_reduction));
    this.audioNoiseReductionLevelItem = ((CommonItemView)findViewById(ViewIds.audio_noise_reduction_level)); //降噪挡位
    // The noise reduction level row gets its taps through ViewClickKt.clickWithTrigger with an
    // argument of 600L, not through setOnClickListener. Those taps go to onItemChanged with the
    // tapped view.
    ViewClickKt.clickWithTrigger(this.audioNoiseReductionLevelItem, 600L, itemView -> DeviceFunctionMoreActivity.this.onItemChanged(itemView));
    // The noise reduction switch and its level row are linked: both error callbacks call
    // reloadItems, and the switch uses the level row's current text.
    this.noiseReductionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        DeviceFunctionMoreActivity.accessNoiseReductionItem(DeviceFunctionMoreActivity.this).showLoading(true);
        // After the row shows loading, the static reloadItems is called for this activity.
        DeviceFunctionMoreActivity.reloadItems(DeviceFunctionMoreActivity.this);
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        DeviceFunctionMoreActivity<T> activity = DeviceFunctionMoreActivity.this;
        // onSwitchRefresh receives the negated switch state together with the level row's current
        // right-hand text. For example, a row reported as checked=false is sent true along with
        // the level text currently shown.
        DeviceFunctionMoreActivity.onSwitchRefresh(activity, !checked, DeviceFunctionMoreActivity.accessNoiseReductionLevelItem(activity).getRightContent());
      }
    });
    this.audioNoiseReductionLevelItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener()
    {
      @Override
      public void onErrorClick()
      {
        // The level row's error tap also calls reloadItems, the same as the switch row, so an
        // error on either row triggers the same reload.
        DeviceFunctionMoreActivity.accessNoiseReductionLevelItem(DeviceFunctionMoreActivity.this).showLoading(true);
        DeviceFunctionMoreActivity.reloadItems(DeviceFunctionMoreActivity.this);
      }
    });
    this.maintenanceServiceItem = ((CommonItemView)findViewById(ViewIds.device_function_maintenance_service));
    // The maintenance service row is the last view added to hideViewList and has only a plain
    // click listener.
    this.hideViewList.add(this.maintenanceServiceItem);
    this.maintenanceServiceItem.setOnClickListener(this);
  }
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
    private CommonItemView backlightItem;
    private CommonItemView communicateModeItem, ddnsResolveItem, remoteVideoItem, electronGateItem, doorCardListItem, snapPlaybackItem, virtualCardItem, alarmLEDItem, recorderStandbyItem;
    private ImageView arrowIconView;
    private TpTextViewItemView deviceModelItem;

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
            String hasOpen = getString( initValue ? StringResourceIds.common_button_open : StringResourceIds.common_button_close);
            fireAlarmItem.showRightContent(hasOpen);
        } else {
            fireAlarmItem.showErrorView(true);
        }
    }

    @Override
    public void showDeviceWarning() {
        showToast(StringResourceIds.web_cos_configuration_error);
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
        loadDeviceImage();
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
                String statusStr = getResources().getString(StringResourceIds.mobile_flutter_msg_offline);
                statusText.setText(statusStr);
            } else {
                statusText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                String statusStr = getResources().getString(StringResourceIds.mobile_flutter_msg_online_type);
                statusText.setText(statusStr);
            }
            return;
        } else {
            if (isOffline) {
                statusText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
                String statusStr = getResources().getString(StringResourceIds.mobile_flutter_msg_offline);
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
                intelligentEnabled = (Boolean) combineViewModel.getSettingEnableState(mPresenter.getDevice(), mPresenter.getChannelIndex()).getFirst();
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
        showToast(StringResourceIds.web_cos_accessoryCaps_disabled);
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
                } else if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 19) {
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
                    shareItem.showRightContent(getString(StringResourceIds.device_function_share_has_share));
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
                    frameRateItem.showRightContent(frameRateType == FRAME_RATE_PAL ? "PAL" : "NTSC");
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


    private CommonItemView optionItem;



    /**
     * All clickable rows of the page share this one listener. Exactly one branch runs per tap, and
     * an id matching no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // One Intent is built up front and filled by the branches that use it. The lambdas and the
        // anonymous callback below capture it, which is allowed because it is never reassigned.
        Intent intent = new Intent();
        if (viewId == ViewIds.title_left_image) {
            // The back arrow in the title bar only resets the device view here and does not finish
            // the activity in this method.
            resetDeviceView();
        } else if (viewId == ViewIds.device_function_edit || viewId == ViewIds.edit_btn) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_edit.toString());
            if (mPresenter.getDevice() != null) {
                // Devices with an id of 1000000 or more always take the edit page that needs the
                // defence state, the device object, the cloud entity and the firmware. For
                // example, id 1000005 opens CloudDeviceEditActivity2 whatever its type.
                if (mPresenter.getDevice().getId() >= 1000000) {
                    // The cast assumes the presenter is a DeviceFunctionPresenterImpl;
                    // getDefenceState returns the cached enum, whose name is sent as a string.
                    intent.putExtra("defence", ((DeviceFunctionPresenterImpl) mPresenter).getDefenceState().name());
                    intent.putExtra("device_arc", mPresenter.getDevice());
                    intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
                    intent.putExtra("firmware", firmwareVersion);
                    intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceEditActivity2.class);
                    goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);
                } else if (mPresenter.getDevice().getType() != 0 && mPresenter.getDevice().getType() != 4) {
                    if (mPresenter.getDevice().getType() == 1) {
                        intent.putExtra("type", "edit");
                        intent.putExtra("id", mPresenter.getDevice().getId());
                        intent.putExtra("ip", mPresenter.getDevice().getIp());
                        intent.putExtra("name", mPresenter.getDevice().getDeviceName());
                        intent.setClass(DeviceFunctionMoreActivity.this, DoorDeviceDetailActivity.class);
                        goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);
                    } else if (mPresenter.getDevice().getType() == 2 || mPresenter.getDevice().getType() == 3) {
                        intent.setClass(DeviceFunctionMoreActivity.this, AlarmBoxDetailActivity.class);
                        intent.putExtra("name", mPresenter.getDevice().getDeviceName());
                        // The alarm box page receives the value of getIp under the "sn" key, the
                        // same value other branches send as the device serial.
                        intent.putExtra("sn", mPresenter.getDevice().getIp());
                        intent.putExtra("id", mPresenter.getDevice().getId());
                        intent.putExtra("type", mPresenter.getDevice().getDeviceType());
                        intent.putExtra("action", 0);
                        // Only type 3 adds deviceType 3 and flag true; for type 2 both extras are
                        // left out. Every edit page shares request code 200.
                        if (mPresenter.getDevice().getType() == 3) {
                            intent.putExtra("deviceType", 3);
                            intent.putExtra("flag", true);
                        }
                        goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);
                    }
                } else {
                    intent.putExtra("type", "edit");
                    intent.putExtra("id", mPresenter.getDevice().getId());
                    intent.putExtra("name", mPresenter.getDevice().getDeviceName());
                    // Type 0 and type 4 share DeviceDetailActivity, and the boolean tells them
                    // apart. Type 4 sends true and type 0 sends false.
                    intent.putExtra("isDoorAccess", mPresenter.getDevice().getType() == 4);
                    intent.setClass(DeviceFunctionMoreActivity.this, DeviceDetailActivity.class);
                    goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);
                }
            } else {
                // A null device only writes a debug log, so the tap does nothing visible.
                LogHelper.d("blue", "presenter get device is null", null);
            }
        } else if (viewId == ViewIds.device_function_channel_name) {
            intent.setClass(DeviceFunctionMoreActivity.this, ModifyChannelNameActivity.class);
            intent.putExtra("channelNum", mPresenter.getChannelIndex());
            intent.putExtra("device", mPresenter.getDevice());
            // The channel rename page is opened for result with code 215 and gets the presenter's
            // channel count together with the device.
            goToActivityForResult(intent, 215);
        } else if (viewId == ViewIds.device_function_msg_receive) {
            Intent msgReceiveActivityIntent = new Intent(DeviceFunctionMoreActivity.this, MsgReceiveActivity.class);
            // There is no null check here: the device and its cloud entity must exist before this
            // row is tappable.
            String deviceSn = mPresenter.getDevice().getCloudDevice().getSN();
            msgReceiveActivityIntent.putExtra("deviceSN", deviceSn);
            DeviceEntity device = mPresenter.getDevice().getCloudDevice();
            // Cloud device type 12 always gets channel "0". Other devices get the presenter's
            // channel count as a string, with -1 mapped to "0". For example, a count of 3 sends
            // "3". This extra is a String, unlike the int channelNum sent to other pages.
            if (device.getDeviceType() == 12) {
                msgReceiveActivityIntent.putExtra("channelNum", "0");
            } else {
                String channelNum = "0";
                if (mPresenter.getChannelIndex() != -1) {
                    channelNum = String.valueOf(mPresenter.getChannelIndex());
                }
                msgReceiveActivityIntent.putExtra("channelNum", channelNum);
            }
            goToActivity(msgReceiveActivityIntent);
        } else if (viewId == ViewIds.device_function_subscribe) {
            // Only the event report depends on the text, and a text matching neither resource
            // reports nothing. The dialog handling below runs either way.
            if (subscribeText.getText().toString().equals(getResources().getString(StringResourceIds.function_sub_multi))) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_alarm_multi.toString());
            } else if (subscribeText.getText().toString().equals(getResources().getString(StringResourceIds.alarmbox_alarm_check))) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_alarm.toString());
            }

            if (controlIconView.getVisibility() == View.VISIBLE) {
                //do not thing!
            } else {
                mPresenter.dismissDialog();
            }
        } else if (viewId == ViewIds.subscribe_switch) {
            // Sends the opposite of the icon's current selected state, so each tap asks for a
            // toggle. The icon itself is not changed here.
            mPresenter.setPrivacyMode(!controlIconView.isSelected());
        } else if (viewId == ViewIds.device_function_bell_setting) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_bell_setting.toString());
            // The checks run in order and the first match wins. A known channel count (not -1)
            // opens the siren page for that channel. A device with the MultiFlag ability opens it
            // without a channel. More than one device channel opens the channel selector in
            // showMode 0. A single-channel device opens the siren page directly.
            if (mPresenter.getChannelIndex() != -1) {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SirenAndWhiteLightActivity.class);
                targetIntent.putExtra("channelNum", mPresenter.getChannelIndex());
                targetIntent.putExtra("device", mPresenter.getDevice());
                goToActivity(targetIntent);
            } else if (mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag")) {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SirenAndWhiteLightActivity.class);
                targetIntent.putExtra("device", mPresenter.getDevice());
                goToActivity(targetIntent);
            } else if (mPresenter.getDevice().getChannelCount() > 1) {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, ChannelCommonSelecteActivity.class);
                targetIntent.putExtra("showMode", 0);
                targetIntent.putExtra("device", mPresenter.getDevice());
                goToActivity(targetIntent);
            } else {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SirenAndWhiteLightActivity.class);
                targetIntent.putExtra("device", mPresenter.getDevice());
                goToActivity(targetIntent);
            }
        } else if (viewId == ViewIds.device_function_about_ring) {
            intent.setClass(DeviceFunctionMoreActivity.this, AboutDBConfig1x7Activity.class);
            intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
            goToActivity(intent);
        } else if (viewId == ViewIds.device_function_about_vto) {
            // The doorbell about page and the ringtone page below both take the value of getIp as
            // "devSN" plus the whole device.
            intent.putExtra("devSN", mPresenter.getDevice().getIp());
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(DeviceFunctionMoreActivity.this, DeviceAboutDoorBellActivity.class);
            goToActivity(intent);
        } else if (viewId == ViewIds.device_function_about_ringtone) {
            intent.putExtra("devSN", mPresenter.getDevice().getIp());
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(DeviceFunctionMoreActivity.this, DeviceAboutRingToneActivity.class);
            goToActivity(intent);
        } else if (viewId == ViewIds.device_function_pgm_setting) {
            // This row only asks the presenter to setStreamType with the fixed value 2 and opens
            // no page itself.
            mPresenter.setStreamType( 2);
        } else if (viewId == ViewIds.device_function_linkage_video) {//联动视频
            // The linkage video row and the start preview row below both call clearCache on the
            // presenter.
            mPresenter.clearCache();
        } else if (viewId == ViewIds.device_function_cloud_pir) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_protection_setting.toString());
            // The PIR page is opened only with a device; otherwise a debug log is written and
            // nothing else happens.
            if (mPresenter.getDevice() != null) {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, PirAlarmConfigActivity.class);
                targetIntent.putExtra("device", mPresenter.getDevice());
                goToActivity(targetIntent);
            } else{
                LogHelper.d("blue", "presenter get device is null", null);
            }
        } else if (viewId == ViewIds.device_function_area_setting) {
            // The defence area page gets the raw channel count, which may be -1, because no
            // mapping is done here.
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DefenceSettingActivity.class);
            targetIntent.putExtra("channelNum", mPresenter.getChannelIndex());
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_searchlight_setting) {
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SearchlightConfigActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_whitelight_setting) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_whitelight.toString());
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, WhiteLightSettingActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            // The page is told whether the presenter supports PTZ through the
            // IS_DUAL_EYE_CHANNEL_ABILITY extra.
            targetIntent.putExtra("IS_DUAL_EYE_CHANNEL_ABILITY", mPresenter.isSupportPtz());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_veldeRix_setting) {//灯带配置项
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, VeldeRixSettingActivity.class);
            // A -1 channel count is sent as 0, so the light strip page always gets a channel index
            // of zero or more. For example, -1 becomes 0 and 2 stays 2.
            targetIntent.putExtra("channelNum", mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex());
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_awake_setting) {
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceAwakeSettingActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_working_mode ) {
            //开启指令
            showLoading();
            // The loading indicator is shown before the presenter call, and this method never
            // hides it.
            mPresenter.setMotionEnabled(true);
        } else if (viewId == ViewIds.device_function_alarm_push ) {
            //打开移动推送服务
            showLoading();
            // As with the working mode row, loading is shown first and then the presenter's
            // resetSettings is called.
            mPresenter.resetSettings();
        } else if (viewId == ViewIds.device_function_volume) {
            //跳转到报警配置铃声音量
            if(mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null){
                // Without a device or its cloud entity the tap is ignored, so the volume page
                // never opens with a missing serial.
                return;
            }
            intent.putExtra("devSN", mPresenter.getDevice().getIp());
            intent.setClass(DeviceFunctionMoreActivity.this, DeviceRingVolumeConfigActivity.class);
            goToActivity(intent);
        } else if (viewId == ViewIds.device_function_alarmbox_sound_set) {//报警主机声光设定
            // The alarm box sound row calls flushSettings and the time row below calls
            // hideLoadingDialog; neither opens a page from here.
            mPresenter.flushSettings();
        } else if (viewId == ViewIds.device_function_alarmbox_time_set) {//报警主机时间设定
            mPresenter.hideLoadingDialog();
        } else if (viewId == ViewIds.device_function_open_door_record) {//开门记录
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, AccessControlOpenRecordActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_cloud_door_access_temporary_psw) {//临时密码
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceTempPasswordActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.device_function_cloud_gate_state) {
            Bundle bundle = new Bundle();
            // The gateway state page class comes from the device module provider, so this activity
            // does not depend on it directly. The bundle carries the cloud entity and the cached
            // upgrade flag.
            bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDevice().getCloudDevice());
            bundle.putSerializable(AppConstant.CLOUD_UPGRADE, cloudUpgrade);

            goToActivity(AppManager2.getDeviceModuleProvider().getGatewayStateActivityClass(), bundle);
        } else if (viewId == ViewIds.device_function_power_off_check_delay) {
            Bundle bundle = new Bundle();
            // The Flutter page takes its arguments as one JSON string under "json_param", built
            // from the device serial and the cached delay. The request is posted on EventBus,
            // where a subscriber opens the page named "mainPowerDetectorTime".
            Map<String, Object> pMap = new HashMap<>();
            pMap.put("deviceId", mPresenter.getDeviceEntity().getSN());
            pMap.put("main_power_delay_time", mainPowerDelayTime);
            bundle.putSerializable("json_param", JsonUtil.toJson(pMap));
            EventBus.getDefault().post(new FlutterExEvent("mainPowerDetectorTime", bundle));

        } else if (viewId == ViewIds.device_function_device_language) {
            Bundle bundle = new Bundle();
            Map<String, Object> pMap = new HashMap<>();
            // The same JSON-over-EventBus pattern as the power-off delay row, with only the device
            // serial in the map.
            pMap.put("deviceId", mPresenter.getDeviceEntity().getSN());
            bundle.putSerializable("json_param", JsonUtil.toJson(pMap));
            EventBus.getDefault().post(new FlutterExEvent("deviceLanguage", bundle));
        } else if (viewId == ViewIds.device_function_cloud_gate_setting) {
            // The gateway setting row only reloads configuration through the presenter.
            mPresenter.reloadConfig();
        } else if (viewId == ViewIds.device_function_cloud_gate_network_setting) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_gateway_network.toString());
            // Without a device the event is still reported but no page opens.
            if (mPresenter.getDevice() == null)
                return;

            // An offline gateway (cloud type 11 whose online flag equals "false" in any letter
            // case) is sent back into the add-device route with addWay 104 and request code 300 so
            // its network can be set again. Every other case, including a missing cloud entity,
            // opens the gateway network page from the provider.
            if (mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11 &&
                    mPresenter.getDevice().getCloudDevice().getIsOnline().equalsIgnoreCase("false")) {
                //设备离线时进入添加流程配置网络
                RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity").withInt("addWay", 104).withSerializable("deviceEntity", mPresenter.getDeviceEntity()).navigation(this, 300);
            } else {
                Intent targetIntent = new Intent(this, AppManager2.getDeviceModuleProvider().getGatewayNetworkActivityClass());
                targetIntent.putExtra("device", mPresenter.getDevice());
                targetIntent.putExtra("deviceSN", mPresenter.getDevice().getIp());
                goToActivity(targetIntent);
            }
        } else if (viewId == ViewIds.device_function_stream_config || viewId == ViewIds.device_function_resolution_ratio) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_stream_config.toString());
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceStreamConfigActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            targetIntent.putExtra("channelNum", mPresenter.getChannelIndex());
            // The page's isFromPageV2 flag is filled from the presenter's isOnline result. Stream
            // config and resolution ratio share this page and request code 208.
            targetIntent.putExtra("isFromPageV2", mPresenter.isDeviceOnline());
            goToActivityForResult(targetIntent, REQUEST_CODE_SUBCHANNEL_SHARE);
        } else if (viewId == ViewIds.device_function_fill_light_config) {
            // A cached fill light config takes priority and shows the in-page dialog. Without it,
            // the settings route opens only when isMotionDetected is true. Otherwise the tap does
            // nothing.
            if(fillLightConfig != null){
                showFillLightConfigDialog();
            }else if(mPresenter.isMotionDetected()){
                RouteNavigator.getInstance().build("/DeviceModule/activity/FillLightSettingActivity").withSerializable("device",mPresenter.getDevice()).navigation(this);
            }
        } else if (viewId == ViewIds.device_function_overexposure_fill_light) {
            showOverExposureDialog();
        } else if (viewId == ViewIds.device_function_cloud_time_zone) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_time_zone.toString());
            ((DeviceFunctionPresenterImpl) mPresenter).queryDefenceState( defence -> {
                switch (defence) {
                    case defence -> showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
                    case unDefence -> {
                        if (mPresenter.getDevice() != null) {
                            intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
                            intent.putExtra("type", 1);
                            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceTimeZoneActivity.class);
                            // This branch opens the time zone page without a result. The
                            // ttvi_time_zone branch further down opens the same page for result
                            // 200.
                            goToActivity(intent);
                        } else {
                            LogHelper.d("blue", "presenter get device is null", null);
                        }
                    }
                    case unKnown -> showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
                }
            });
        } else if (viewId == ViewIds.device_function_wifi_setting) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_network.toString());

            Intent intentWifi = new Intent(DeviceFunctionMoreActivity.this, DeviceWifiConfigListActivity.class);
            // The wifi list page gets the presenter's current wifi info and the cloud entity, and
            // is opened for result 304.
            intentWifi.putExtra("curWifiInfo", mPresenter.getCurWifiInfo());
            intentWifi.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
            goToActivityForResult(intentWifi, 304);
        } else if (viewId == ViewIds.device_function_frame_rate) {
            Intent frameRateIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceVideoFrameRateActivity.class);
            frameRateIntent.putExtra("frameRateType", frameRateType);
            frameRateIntent.putExtra("device", mPresenter.getDevice());
            frameRateIntent.putExtra("channelNum", mPresenter.getChannelIndex());
            // The frame rate page gets the cached frameRateType, the device and the channel count,
            // and returns on request code 401.
            goToActivityForResult(frameRateIntent, REQUEST_CODE_FRAME_RATE);
        } else if (viewId == ViewIds.device_custom_video_encryption) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_encrypt.toString());
            //自定义视频加密
            Intent targetIntent = new Intent(this, VideoEncryptionActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            // Opened for result with code 203 so the encryption outcome can come back here.
            goToActivityForResult(targetIntent, DEVICE_SETTING_VIDEO_ENCRYPTION);
        } else if (viewId == ViewIds.device_function_share || viewId == ViewIds.title_right_image) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_share.toString());
            // An account of type 100 that is not activated goes to the account page instead of
            // sharing, but only when the share provider also reports sharing as limited.
            if (AppManager2.getAccountProvider().getAccountType() == 100 && AppManager2.getShareProvider().isShareLimited()
                    && !AppManager2.getAccountProvider().isAccountActivated()) {
                goToActivity(AppManager2.getPageProvider().getAccountPageClass());
            } else {
                Device device = mPresenter.getDevice();

                Intent shareIntent;
                // Gateways (cloud type 11) use the provider's gateway share page; every other
                // device, and a null device, uses DeviceAddShareActivity.
                if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
                    shareIntent = new Intent(DeviceFunctionMoreActivity.this, AppManager2.getDeviceModuleProvider().getGatewayShareActivityClass());
                } else {
                    shareIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceAddShareActivity.class);
                }
                shareIntent.putExtra("device", device);
                // The device extra is sent even when null, while deviceSN is only added for a
                // non-null device.
                if (device != null) {
                    shareIntent.putExtra("deviceSN", device.getIp());
                }
                goToActivity(shareIntent);
            }
        } else if (viewId == ViewIds.device_function_deposit) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.home_device_host.toString());
            // Unlike sharing, hosting needs only the type-100 and not-activated test, with no
            // share limit check.
            if (AppManager2.getAccountProvider().getAccountType() == 100 && !AppManager2.getAccountProvider().isAccountActivated()) {
                goToActivity(AppManager2.getPageProvider().getAccountPageClass());
            } else {

                //托管服务
                Device device = mPresenter.getDevice();

                // The device must be non-null here. Its maintenance status picks the Flutter page:
                // Entrusted, UnderReview or Rejected open the hosting details page, and any other
                // status opens the single-device hosting page.
                int status = device.getMaintenanceStatus();
                Map<String, Object> pMap = new HashMap<>();
                if(status == Device.MaintenanceStatus.Entrusted.getValue() || status == Device.MaintenanceStatus.UnderReview.getValue() || status == Device.MaintenanceStatus.Rejected.getValue() ){
                    //TrusteeshipDetailsPage 托管详情
                    pMap.put("deviceId", device.getIp());
                    pMap.put("isShared", device.getCloudDevice().getIsShared());
                    pMap.put("trusteeshipStatus", device.getMaintenanceStatus());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("json_param", JsonUtil.toJson(pMap));
                    EventBus.getDefault().post(new FlutterExEvent("TrusteeshipDetailsPage", bundle));
                }else{
                    //BatchDeviceTrusteeshipPage 设备托管
                    pMap.put("deviceId", device.getIp());
                    pMap.put("deviceType", device.getCloudDevice().getCatalog());
                    pMap.put("deviceName", device.getDeviceName());
                    // isBatch false tells the Flutter page it was opened for this one device and
                    // not a batch.
                    pMap.put("isBatch", false);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("json_param", JsonUtil.toJson(pMap));
                    EventBus.getDefault().post(new FlutterExEvent("BatchDeviceTrusteeshipPage", bundle));
                }
            }
        } else if (viewId == ViewIds.device_function_cloud_upgrade) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_cloud_upgrade.toString());
            ((DeviceFunctionPresenterImpl) mPresenter).queryDefenceState( defence -> {
                switch (defence) {
                    case defence -> showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
                    case unDefence -> {
                        Device device = mPresenter.getDevice();
                        if (device == null) {
                            return;
                        }

                        // A type 1 device below the 1000000 id threshold uses the presenter's
                        // local upgrade and skips the cloud check. For example, type 1 with id 42
                        // goes local, while type 1 with id 1000042 goes to the cloud check.
                        if (device.getType() == 1&&device.getId()<1000000) {
                            // 门铃检测升级
                            mPresenter.startLocalDeviceUpgrade();
                            return;
                        }

                        // The cloud view model is obtained through a static helper that takes this
                        // activity. The callback gets a flag and the device version.
                        DeviceFunctionMoreActivity.getCloudUpgradeViewModel(DeviceFunctionMoreActivity.this).checkUpgrade(device.getCloudDevice(), (bVal, deviceVersion) -> {
                            // showVersionInfo gets true only when the check succeeded and a
                            // version came back. Either way the upgrade page is then opened with
                            // the serial and the version, which may be null.
                            if (bVal && deviceVersion != null) {
                                showVersionInfo(true, "", "", deviceVersion);
                            } else {
                                showVersionInfo(false, "", "", deviceVersion);
                            }

                            Intent cloudUpgradeIntent = new Intent(DeviceFunctionMoreActivity.this, CloudUpgradeActivityV2.class);
                            cloudUpgradeIntent.putExtra("devSN", device.getCloudDevice().getSN());
                            cloudUpgradeIntent.putExtra("deviceVersion", deviceVersion);
                            startActivity(cloudUpgradeIntent);
                            // The callback interface expects a value back, so the lambda returns
                            // null after starting the page.
                            return null;
                        });
                    }
                    case unKnown -> showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
                }
            });

        } else if (viewId == ViewIds.device_function_cloud_remote_config) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_remote_config.toString());
            // Demo devices get a no-permission toast and never reach the presenter's
            // refreshSettings.
            if (DeviceManager.instance().isDHDemo(mPresenter.getDevice())) {
                showToastInfo(StringResourceIds.common_msg_no_permission, Toast.LENGTH_SHORT);
                return;
            }
            mPresenter.refreshSettings();
        } else if (viewId == ViewIds.rl_special_device_storage) {//设备存储item
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_storage_manager.toString());
            // The disk path is taken in one of two cases. The first is a single-channel device
            // that is recording, with provider storage support and PaaS support on its cloud
            // entity. The second is any device with the MultiFlag ability. For example, a
            // two-channel recording device without MultiFlag fails both and falls to the local
            // storage check below.
            if ((mPresenter.isRecording() && AppManager2.getStorageProvider().isSupported()
                    && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().isPaasSupport()
                    && mPresenter.getDevice().getChannelCount() == 1) || (mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag"))) {

                // Inside that path, cloud type 18 opens the special disk state page. Other types
                // pass the serial to the presenter's setDevicePassword.
                if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 18) {
                    Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SpecialDiskStateActivity.class);
                    targetIntent.putExtra("device", mPresenter.getDevice());
                    goToActivity(targetIntent);
                } else {
                    mPresenter.setDevicePassword(mPresenter.getDevice().getCloudDevice().getSN());
                }
            } else if (mPresenter.getDevice().getCloudDevice() != null && (mPresenter.getDevice().getCloudDevice().hasAbility("LocalStorage") || mPresenter.getDevice().getCloudDevice().hasAbility("MultipleLocalStorage"))){
                mPresenter.enterEditMode();
            }
        } else if (viewId == ViewIds.device_function_cloud_alarm_out) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_alarm_out.toString());
            // The alarm out row reports its event and then calls the presenter's setupStream.
            mPresenter.setupStream();
        } else if (viewId == ViewIds.device_function_other_parameters) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_parameter.toString());
            // Only type 0 devices open the solar system page, with the device under
            // "getsolarsystem" and request code 208. Any other type only reports the event.
            if (mPresenter.getDevice() != null && mPresenter.getDevice().getType() == 0) {
                intent.putExtra("getsolarsystem", mPresenter.getDevice());
                intent.setClass(DeviceFunctionMoreActivity.this, SolarSystemActivity.class);
                goToActivityForResult(intent, REQUEST_CODE_SUBCHANNEL_SHARE);
            }
        } else if (viewId == ViewIds.device_function_start_preview) {
            mPresenter.clearCache();
        } else if (viewId == ViewIds.device_function_alarm_config) {
            Bundle bundle = new Bundle();
            // The alarm setting page gets only the serial, taken from getIp.
            bundle.putString("deviceSN", mPresenter.getDevice().getIp());
            goToActivity(DeviceAlarmSettingActivity2.class, bundle);
        } else if (viewId == ViewIds.device_function_delete || viewId == ViewIds.device_function_delete_pro) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_delete.toString());
            // The settings panel is hidden first, and then an AuthErrorEvent with a null payload
            // is posted on EventBus.
            mPresenter.hideSettingsPanel();
            EventBus.getDefault().post(new AuthErrorEvent(null));
        } else if (viewId == ViewIds.device_function_quick_response) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_quick_response.toString());
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", mPresenter.getDevice());
            bundle.putString("deviceSN", mPresenter.getDevice().getIp());
            // The quick response page gets the device, its serial and the raw channel count in a
            // bundle.
            bundle.putInt("channelNum", mPresenter.getChannelIndex());
            goToActivity(DoorQuickResponseActivity.class, bundle);
        } else if (viewId == ViewIds.device_function_restart) {
            //重启
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_restart.toString());
            // The restart row reports its event and then calls the presenter's openWifiPage.
            mPresenter.openWifiPage();

        } else if (viewId == ViewIds.device_function_cloud_logcat) {
            // The log page opens only with a device, and the same type 1 marker is sent as on the
            // time zone page.
            if (mPresenter.getDevice() != null) {
                intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
                intent.putExtra("type", 1);
                intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceLogcatActivity.class);
                goToActivity(intent);
            } else {
                LogHelper.d("blue", "presenter get device is null", null);
            }
        } else if (viewId == ViewIds.gateway_user_manual) {
           // The manual is opened through the device module provider with a localized title.
           AppManager2.getDeviceModuleProvider().openUserManual(this,getResources().getString(StringResourceIds.text_user_manual));
        } else if (viewId == ViewIds.device_type_name) {
            // getEllipsisCount(1) looks at the second line of the text layout, so the popup
            // appears only when that line is cut short.
            if (deviceTypeNameText.getLayout().getEllipsisCount(1) > 0) { //截断说明显示不完整
                showMessagePopup(deviceTypeNameText);
            }
        }else if(viewId == ViewIds.item_view_ddns){
            //DDNS功能
            if(mPresenter.getDevice()!=null&&mPresenter.getDevice().getId()>=1000000){
                DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.account_device_add_ddns.toString());
            }else{
                DHPerformanceEngine.uploadEventReport(this, DHPerformanceEngine.EventID.local_device_add_ddns.toString());
            }
            // Loading stays visible until the DDNS query calls back, and the callback always hides
            // it first.
            showLoading();
            ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), list -> {
                hideLoading();
                // The DDNS page opens, for result 5050, only when at least one entry came back. A
                // null or empty list only hides loading.
                if(list!=null&&list.size()>0){
                    RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                            .withSerializable("device",mPresenter.getDevice())
                            .withSerializable("ddns_info", list).navigation(this,REFRESH_CLOUD_DDNS_NOTIFY);

                }
                // The callback interface expects a return value, so null is returned.
                return null;
            });
        }else if(viewId == ViewIds.item_view_upnp){
            // The UPnP row only calls the presenter's checkUpdate.
            mPresenter.checkUpdate();
        }else if(viewId == ViewIds.device_function_fire_alarm){
            Intent targetIntent = new Intent(this, FireAlarmActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            targetIntent.putExtra("channelNum", mPresenter.getChannelIndex());
            // The fire alarm page starts from the cached fireAlarmState with the device and
            // channel count.
            targetIntent.putExtra("fire_alarm_state",fireAlarmState);
            goToActivity(targetIntent);
        }else if(viewId == ViewIds.device_function_snooze){
            // The Flutter sleep page is requested only when both the device and its cloud entity
            // exist; the entity travels in the bundle.
            if(mPresenter.getDevice() == null||mPresenter.getDevice().getCloudDevice() == null){
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("device", mPresenter.getDevice().getCloudDevice());
            EventBus.getDefault().post(new FlutterExEvent("deviceSettingSleep", bundle));
        }else if(viewId == ViewIds.device_function_privacy_mode){
            //隐私屏蔽
            intent.putExtra("channelNum", mPresenter.getChannelIndex());
            // The privacy mode page gets the channel count and the device through the shared
            // intent.
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(DeviceFunctionMoreActivity.this, PrivacyModeActivity.class);
            goToActivity(intent);

        }else if(viewId == ViewIds.device_function_msg_receive_setting){
            //消息接收
            intent.putExtra("channelNum", mPresenter.getChannelIndex());
            intent.putExtra("device", mPresenter.getDevice());
            // FLAG_ACTIVITY_CLEAR_TOP makes an existing MessageReceiveSettingActivity on the back
            // stack come to the front, and the activities above it are cleared instead of a second
            // copy being added.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setClass(DeviceFunctionMoreActivity.this, MessageReceiveSettingActivity.class);
            goToActivity(intent);

        }else if(viewId == ViewIds.device_function_audio_detection){
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceAudioDetectionConfigActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            // Audio detection and audio mutation share one page, and the "type" extra tells them
            // apart using the AbilitysSwitch name.
            targetIntent.putExtra("type", DeviceEntity.AbilitysSwitch.abAlarmSound.name());
            goToActivity(targetIntent);
        } else if (viewId == ViewIds.ttvi_name) {
            //名称修改
            intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
            // The name edit page takes only the cloud entity and returns on the shared request
            // code 200.
            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceNameActivity.class);
            goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);

        } else if (viewId == ViewIds.ttvi_modify) {
            //密码修改
            AppConstant.Defence defence = ((DeviceFunctionPresenterImpl) mPresenter).getDefenceState();

            // The cached defence state is compared by enum name. defence shows the warning toast,
            // unDefence opens the password page at once, and unKnown starts a fresh check below.
            if (defence.name().equals(AppConstant.Defence.defence.name())) {
                showToast(StringResourceIds.web_cos_gateway_tip_xii, Toast.LENGTH_SHORT);
            } else if (defence.name().equals(AppConstant.Defence.unDefence.name())) {
                intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
                intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceModifyPwdActivity.class);
                goToActivity(intent);
            } else if (defence.name().equals(AppConstant.Defence.unKnown.name())) {
                DefenceStateChecker defenceStateChecker = new DefenceStateChecker();
                // The checker is given the device and null and reports the state through the
                // callback. Each of its three results ends in the same outcome as the cached state
                // would have given.
                defenceStateChecker.check(mPresenter.getDevice(), null, new DefenceCallback() {
                    @Override
                    public void onResult(AppConstant.Defence defence) {
                        if (AppConstant.Defence.defence.equals(defence)) {
                            showToast(StringResourceIds.web_cos_gateway_tip_xii, Toast.LENGTH_SHORT);
                        } else if (AppConstant.Defence.unDefence.equals(defence)) {
                            intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
                            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceModifyPwdActivity.class);
                            goToActivity(intent);
                        } else if (AppConstant.Defence.unKnown.equals(defence)) {
                            showToast(StringResourceIds.Service_Error_DC10020339, Toast.LENGTH_SHORT);
                        }
                    }
                });
            }

        } else if (viewId == ViewIds.ttvi_site) {
        } else if (viewId == ViewIds.ttvi_time_zone) {
            //时区设置
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_time_zone.toString());
            ((DeviceFunctionPresenterImpl) mPresenter).queryDefenceState(defence -> {
                // The same defence gate as the cloud time zone row, except that this one opens the
                // time zone page for result 200.
                switch (defence) {
                    case defence -> showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
                    case unDefence -> {
                        if (mPresenter.getDevice() != null) {
                            intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
                            intent.putExtra("type", 1);
                            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceTimeZoneActivity.class);
                            goToActivityForResult(intent, REQUEST_CODE_SETTING_NAME);
                        } else {
                            LogHelper.d("blue", "presenter get device is null", null);
                        }
                    }
                    case unKnown -> showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
                }
            });
        }else if(viewId == ViewIds.device_function_audio_mutation){
            Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceAudioDetectionConfigActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            targetIntent.putExtra("type", DeviceEntity.AbilitysSwitch.audioMutation.name());
            goToActivity(targetIntent);
        }else if(viewId == ViewIds.device_function_wide_dynamic){
            // The wide dynamic settings screen is opened by route path, so only the device is
            // passed.
            RouteNavigator.getInstance().build("/DeviceModule/activity/WideDynamicSettingActivity")
                    .withSerializable("device", mPresenter.getDevice())
                    .navigation(this);
        }else if(viewId == ViewIds.device_function_ptz_step) {
            // The step dialog starts from the cloud entity's current step level, which must not be
            // null here.
            showPtzStepDialog(mPresenter.getDevice().getCloudDevice().getStepLevel());
        } else if (viewId == ViewIds.device_function_maintenance_service){
            // Any missing link from presenter to cloud entity ends the tap without opening the web
            // page.
            if(mPresenter == null || mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null){
                return;
            }
            DeviceEntity deviceEntity = mPresenter.getDevice().getCloudDevice();
            // The page path gets the serial, ability string and model, and then the builder adds
            // the common parameters with both flags true.
            String url = H5ParamUrlBuilder.INSTANCE.addCommonParams(new HReqParam("dmss-h5-device/operationService")
                    .addParam("deviceId", deviceEntity.getSN())
                    .addParam("deviceAbility", deviceEntity.getAbility())
                    .addParam("deviceModel", deviceEntity.getDeviceModel()), true, true);
            // The sixth argument is true only when MicroAppManager has not loaded a sub app for
            // this URL.
            CommonDHBridgeWebActivity.launch(this, url, getResources().getString(StringResourceIds.Device_Operation_Maintenance_Service), true,null,!MicroAppManager.hasLoadedSubApp(url), true);
        }
    }
    private CommonItemView wirelessItem;
    private CommonItemView lightItem;

    private CommonItemView mainPowerDelayItem;
    private CommonItemView orderSwitchItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        // The base class handles the event first, so its common handling still runs before the
        // per-code branches below.
        super.onMessageEvent(event);
        if(event instanceof DMSSCommonEvent){
            String code = event.getCode();
            // Deletion is matched case-insensitively and closes this screen through
            // resetDeviceView, which calls finish.
            if(DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(code)){
                resetDeviceView();
            }else if(DMSSCommonEvent.DEVICE_CLOUD_UPGRAD.equals(code)){
                Device device = mPresenter.getDevice();
                DMSSCommonEvent event1 = (DMSSCommonEvent)event;
                // The selection is cleared only when the event names this device. Bundle.getInt
                // returns 0 for a missing key, so a bundle without "deviceId" matches only a
                // device whose id is 0.
                if(event1.getBundle() != null && device.getId() == event1.getBundle().getInt("deviceId")){
                    mPresenter.clearChannelSelection();
                }
            }
        }else if(event instanceof DeviceManagerCommonEvent){
            if("device_manager_get_usb_cap_action".equals(event.getCode())) {
                hasUsbCap = true;
            } else if("device_manager_get_camera_cap_action".equals(event.getCode())) {
                hasCameraCap = true;
            } else if ("mofify_channel_name_action".equals(event.getCode())) {
                // The new name goes straight into the channel name row, with no presenter round
                // trip.
                String channelName = ((DeviceManagerCommonEvent) event).getBundle().getString("channelName");
                channelNameValueText.setText(channelName);
            } else if ("device_modify_deference_sensitivity".equals(event.getCode())) {
                setDeviceMode(true, ((DeviceManagerCommonEvent)event).getBundle().getInt("sensitivity"));
            }else if ("device_modify_alarm_ring".equals(event.getCode())) {
                setDeviceStatus2(true, ((DeviceManagerCommonEvent)event).getBundle().getString("alarm_ring"));
            }else if ("device_share_num".equals(event.getCode())) {
                int shareNum = ((DeviceManagerCommonEvent)event).getBundle().getInt("device_shared_num");
                // A share count above zero shows the has-share label; a count of 0 passes an empty
                // string, which clears the right-hand text. For example, 2 shows the label and 0
                // blanks it.
                shareItem.showRightContent(shareNum > 0 ? getString(StringResourceIds.device_function_share_has_share) : "");
            } else if ("access_channel_num".equals(event.getCode())) {
                int accessChannelNum = ((DeviceManagerCommonEvent)event).getBundle().getInt("accessChannelNum");
                // Concatenating with "" turns the count into text. Passing the int itself to
                // setText would make Android treat it as a string resource id.
                accessChannelNumText.setText(""+accessChannelNum);
            }else if ("work_mode".equals(event.getCode())) {
                solarWorkMode = (SolarWorkMode)((DeviceManagerCommonEvent)event).getBundle().getSerializable("workMode");
                // The received mode replaces the field before it is drawn, so later reads of
                // solarWorkMode see the same value.
                showWorkMode(false, true, solarWorkMode);
            }else if("device_fire_alarm_switch_type".equals(event.getCode())){
                setDeviceEnabledPair(true, ((DeviceManagerCommonEvent)event).getBundle().getBoolean("fire_alarm_state"));
            }else if("refresh_main_power_delay_time".equals(event.getCode())) {
                // The map comes wrapped in a SerializableMap under "map_key" and is unwrapped
                // before reading.
                Map<String, Object> sendMap = ((SerializableMap) ((DeviceManagerCommonEvent) event)
                        .getBundle().getSerializable("map_key"))
                        .getMap();
                // The row is updated only when the key is present; the stored Integer is unboxed
                // into the field.
                if(sendMap.get("main_power_delay_time") != null) {
                    mainPowerDelayTime = (Integer) sendMap.get("main_power_delay_time");
                    // For example, 0 shows the off text and 45 shows "45min".
                    if (mainPowerDelayTime == 0) {
                        mainPowerDelayItem.showRightContent(getString(StringResourceIds.preview_flashlight_off));
                    } else {
                        mainPowerDelayItem.showRightContent(mainPowerDelayTime + "min");
                    }
                }
            } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                bundle.getString("devSN");
                // A successful upgrade stores 0 as the can-be-upgraded value and a failed one
                // stores 1. showUpgradeStatus gets the inverse, so success calls
                // showUpgradeStatus(false).
                boolean isUpgradeSuccess = bundle.getBoolean("device_upgrade_success");
                if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
                    mPresenter.getDevice().getCloudDevice().setCanBeUpgrade(isUpgradeSuccess ? 0 : 1);
                }
                showUpgradeStatus(!isUpgradeSuccess);
            } else if ("device_trusteeship_status_change".equalsIgnoreCase(event.getCode())) {
                int status = ((DeviceManagerCommonEvent) event).getBundle().getInt("trusteeshipStatus");
                // The status is written onto the shared Device, so later presenter reads see the
                // new value.
                if (mPresenter.getDevice() != null) {
                    mPresenter.getDevice().setMaintenanceStatus(status);
                }
            }
        }else if(event instanceof MessageCenterEvent) {
            String eventCode = event.getCode();
            // Only these four subscription outcomes are forwarded to openDetailPage, with their
            // code and bundle; other MessageCenterEvent codes are ignored.
            if ("message_subscribe_success".equals(eventCode) ||
                    "message_subscribe_failed".equals(eventCode) ||
                    "message_cancel_subscribe_failed".equals(eventCode) ||
                    "message_cancel_subscribe_success".equals(eventCode)) {
                ((DeviceSettingsPresenter2)mPresenter).openDetailPage(eventCode, ((MessageCenterEvent) event).getBundle());
            }
        }
    }

    @Override
    public void showDeviceOrder(final int flag) {
        // onToggleResult is posted to the UI thread, so it runs there whichever thread calls
        // showDeviceOrder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onToggleResult(flag);
            }
        });
    }
    @Override
    public void resetDeviceView() {
        finish();
    }
    @Override
    public void showCloudCheck(boolean result, NET_OUT_CHECK_CLOUD_UPGRADER status) {
        // When result is false only the error view is shown and status is never read. When result
        // is true, emState 0 or 1 shows the no-new text and any other value shows the has-new
        // text.
        if (result) {
            if (status.emState == 0 || status.emState == 1) {
                upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_no_new));
            } else {
                upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_has_new));
            }
        } else {
            upgradeItem.showErrorView(true);
        }

    }

    @Override
    public void setDeviceStatus2(boolean alarmRing, String content) {
        // When alarmRing is false, a cloud device of type 3 gets a blank value instead of the
        // error view. A null device or null cloud device falls through to the error view.
        if(alarmRing){
            alarmRingItem.showRightContent(content);
        }else{
            if(mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null
                    && mPresenter.getDevice().getCloudDevice().getDeviceType() == 3){
                alarmRingItem.showRightContent("");
            }else {
                alarmRingItem.showErrorView(true);
            }

        }
    }

    @Override
    public void showDeviceTab(int flag) {
        // The flag is passed straight to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        controlIconView.setVisibility(flag);
    }
    @Override
    public void showDeviceStatusText(String text) {
        siteItem.setValueText(text);
    }

    @Override
    public void setDeviceControls(boolean hasOrder, boolean orderResult, boolean orderState) {
        // orderResult takes priority: when it is true the row shows loading and hasOrder and
        // orderState are ignored. Otherwise the switch shows orderState if hasOrder is set, and
        // the error view if not.
        if(orderResult) {
            orderSwitchItem.showLoading(true);
        } else {
            if(hasOrder){
                orderSwitchItem.showSwitch(hasOrder, orderState);
            } else {
                orderSwitchItem.showErrorView(true);
            }
        }

    }

    @Override
    public void showDeviceMessage(boolean messageOrder, String content) {
        if(messageOrder){
            shareItem.showRightContent(content);
        } else {
            shareItem.showErrorView(true);
        }
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo alarmOutInfo) {

        // The progress dialog is dismissed first, so it closes on every path below, including the
        // toast-only ones.
        hideProgressDialog();

        // && binds tighter than ||, so this is true when at least one of the four supported modes
        // has a result of 0.
        if (alarmOutInfo.isHasAlarmLightMode() && alarmOutInfo.getAlarmLightModeResult() == 0
                || alarmOutInfo.isHasAlarmboxMode() && alarmOutInfo.getAlarmboxModeResult() == 0
                || alarmOutInfo.isHasSwithMode() && alarmOutInfo.getSwithModeResult() == 0
                || alarmOutInfo.isHasThreeMode() && alarmOutInfo.getThreeModeResult() == 0)
        {
            Intent intent = new Intent();
            boolean boolhasalarm = false;
            // Switch mode and three mode are alternatives: three mode is checked only when switch
            // mode is absent or has no entries. The alarm-box and alarm-light checks below run on
            // their own and can add extras next to either.
            if (alarmOutInfo.isHasSwithMode() && alarmOutInfo.getAlarmCtrol().length > 0)
            {
                List<AlarmChannel> alarmchannelList = new ArrayList<AlarmChannel>();
                for (int i = 0; i < alarmOutInfo.getAlarmCtrol().length; i++) {
                    AlarmChannel alarmchannel = new AlarmChannel();
                    // Each entry's index and state become an AlarmChannel. The manager's stored
                    // channels for this device are replaced, and the intent carries the list read
                    // back from the manager, not the local list.
                    alarmchannel.setNum(alarmOutInfo.getAlarmCtrol()[i].index);
                    alarmchannel.setState(alarmOutInfo.getAlarmCtrol()[i].state);
                    alarmchannelList.add(alarmchannel);
                }
                AlarmChannelManager.instance().updateAlarmChannlsByDev(mPresenter.getDevice().getId(), alarmchannelList,getString(StringResourceIds.remote_alarm_out));
                intent.putExtra("alarmout_channel",(Serializable)(AlarmChannelManager.instance().getAlarmChannelsByDev(mPresenter.getDevice().getId())));
                intent.putExtra("alarmstate", "alarmstate");
                boolhasalarm = true;
            }
            else if (alarmOutInfo.isHasThreeMode() && alarmOutInfo.getAlarmTriggerMode().length > 0)
            {
                List<AlarmChannel> alarmchannelList = new ArrayList<AlarmChannel>();
                for (int i = 0; i < alarmOutInfo.getAlarmTriggerMode().length; i++) {
                    AlarmChannel alarmchannel = new AlarmChannel();
                    alarmchannel.setNum(alarmOutInfo.getAlarmTriggerMode()[i].index);
                    // In this branch the trigger mode, not an on/off state, is stored as the
                    // channel state, and "alarmstate" is set to "alarmmode" so the receiving
                    // screen can tell the two apart.
                    alarmchannel.setState(alarmOutInfo.getAlarmTriggerMode()[i].mode);
                    alarmchannelList.add(alarmchannel);
                }
                AlarmChannelManager.instance().updateAlarmChannlsByDev(mPresenter.getDevice().getId(), alarmchannelList,getString(StringResourceIds.remote_alarm_out));
                intent.putExtra("alarmout_channel",(Serializable)(AlarmChannelManager.instance().getAlarmChannelsByDev(mPresenter.getDevice().getId())));
                intent.putExtra("alarmstate", "alarmmode");
                boolhasalarm = true;
            }

            if(alarmOutInfo.isHasAlarmboxMode() && alarmOutInfo.getExAlarmOutputStates().size()>0)
            {
                // The alarm-box output list is passed as an extra; it is sent only when it is not
                // empty.
                intent.putExtra("alarmboxalarmout_channel", alarmOutInfo.getExAlarmOutputStates());
                intent.putExtra("alarmstate_and", "alarmboxmode");
                boolhasalarm = true;
            }

            if(alarmOutInfo.isHasAlarmLightMode() && alarmOutInfo.getAlarmLightOutStates().size()>0)
            {
                intent.putExtra("alarmlightout_channel", alarmOutInfo.getAlarmLightOutStates());
                intent.putExtra("alarmstate_light", "alarmlightmode");
                boolhasalarm = true;
            }

            // If no branch added channel data, the screen only shows a toast and returns without
            // navigating.
            if (boolhasalarm == false)
            {
                showToastInfo(getString(StringResourceIds.remote_no_alarm_out));
                return;
            }

            // Both the device id and the Device itself are sent, so AlarmOutActivity gets the same
            // device this screen shows.
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(this, AlarmOutActivity.class);
            // The result comes back under request code 101.
            goToActivityForResult(intent, 101);
        }
        else
        {
            // 不支持报警输出
            if(!(mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11)){
                // The toast is skipped only for a cloud device of type 11; a device without a
                // cloud device still shows it.
                showToastInfo(StringResourceIds.remote_no_alarm_out);
            }
        }
    }
    @Override
    public void hideDeviceView() {
        // The target activity class comes from AppManager2's activity provider, and the current
        // Device is passed as the "device" extra.
        Intent intent = new Intent(this, AppManager2.getActivityProvider().getDeviceActivityClass());
        intent.putExtra("device",mPresenter.getDevice());
        goToActivity(intent);
    }

    @Override
    public void showLightConfig(FillLightLightConfigModel fillLightLightConfigModel) {
        // A null model or one the presenter rejects shows the empty state. A valid one reveals the
        // detail panel and is cached before its text is built.
        if(fillLightLightConfigModel != null && mPresenter.isLightConfigValid(fillLightLightConfigModel)){
            showDetailPanel();
            this.fillLightConfig = fillLightLightConfigModel;
            String lightConfig = getLightModeText(fillLightLightConfigModel.getCurrentSelectMode());
            String operation = getSwitchStateText(fillLightLightConfigModel.getCurrentSelectOperation());
            // The row text changes only when both parts are non-empty. Mode text "A" and state
            // text "B" give "A-B"; if either is empty the row keeps its previous text.
            if(StringUtils.notNullNorEmpty(lightConfig) && StringUtils.notNullNorEmpty(operation)){
                String text = lightConfig + "-" + operation;
                lightItem.showRightContent(text.trim());
            }
        }else{
            showDeviceEmpty();
        }

    }

    @Override
    public void showDeviceTimer(int status) {
        // Only status 0 acts; any other value is ignored. The work is posted to the UI thread
        // because it changes views: it shows the wireless row, stops the record test, then
        // refreshes the view.
        if(status == 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWirelessItem(DeviceFunctionMoreActivity.this).setVisibility(View.VISIBLE);
                    mPresenter.stopRecordTest();
                    refreshDeviceView();
                }
            });
        }
    }

    @Override
    public void showDeviceAlert(String message, boolean isAccess) {
        // The loading indicator is hidden. The status text ends up VISIBLE when isAccess is true
        // and INVISIBLE, which keeps its layout space, when false.
        loadingView.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        if (isAccess) {
            statusText.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.INVISIBLE);
        }
        // The text is always reset to the level-2 color before the message is set.
        statusText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        statusText.setText(message);

    }

    @Override
    public BaseActivity getActivity() {
        // Gives the presenter this activity as its BaseActivity.
        return this;
    }

    public void refreshSettingsVisibility() {
        // The online branch hides most rows and every section title; the offline branch only sets
        // up titles and leaves the rows as they are.
        if (mPresenter.isDeviceOnline()){
            deviceNameText.setText(StringResourceIds.device_settings_more_setting_title);
                // Extra rows are hidden only for an NVR or VTH cloud device whose presenter
                // channel count is not -1.
                if((mPresenter.getDevice().getCloudDevice() != null && (mPresenter.getDevice().getCloudDevice().isNVRDevice()||mPresenter.getDevice().getCloudDevice().isVTHDevice()))&& mPresenter.getChannelIndex()!=-1){
                    showDeviceIndex(402, View.GONE);
                    showDeviceIndex(809, View.GONE);
                    showDeviceIndex(806, View.GONE);
                    showDeviceIndex(805, View.GONE);
                    showDeviceIndex(501, View.GONE);
                    showDeviceIndex(502, View.GONE);

                    channelItem.setVisibility(View.GONE);
                    cloudItem.setVisibility(View.GONE);
                    frameRateItem.setVisibility(View.GONE);

                    // The channel row is looked up by the device serial number and the presenter's
                    // channel count as the channel number. The LED row is hidden only when that
                    // channel exists and reports the "VQS" ability.
                    ChannelEntity entity = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(mPresenter.getDevice().getCloudDevice().getSN(), mPresenter.getChannelIndex());
                    if(entity != null && entity.hasAbility("VQS")){
                        ledItem.setVisibility(View.GONE);
                    }
                }


            // This fixed set of numbered indexes gets View.GONE for every online device, whatever
            // its type.
            showDeviceIndex(102, View.GONE);
            showDeviceIndex(103, View.GONE);
            showDeviceIndex(810, View.GONE);
            showDeviceIndex(816, View.GONE);
            showDeviceIndex(303, View.GONE);
            showDeviceIndex(104, View.GONE);
            showDeviceIndex(818, View.GONE);
            showDeviceIndex(819, View.GONE);
            showDeviceIndex(403, View.GONE);
            showDeviceIndex(405, View.GONE);
            showDeviceIndex(406, View.GONE);
            showDeviceIndex(504, View.GONE);
            showDeviceIndex(813, View.GONE);
            showDeviceIndex(802, View.GONE);
            showDeviceIndex(305, View.GONE);

            bellSettingItem.setVisibility(View.GONE);
            showDeviceIndex(821, View.GONE);
            showDeviceIndex(308, View.GONE);
            showDeviceIndex(701, View.GONE);
            showDeviceIndex(201, View.GONE);
            showDeviceIndex(302, View.GONE);
            showDeviceIndex(202, View.GONE);
            showDeviceIndex(203, View.GONE);
            showDeviceIndex(811, View.GONE);
            showDeviceIndex(310, View.GONE);
            showDeviceIndex(312, View.GONE);

            // The editing, channel number and channel name views and their dividers are hidden
            // together so no stray separators are left.
            editContainer.setVisibility(View.GONE);
            channelNumLayout.setVisibility(View.GONE);
            channelNumLine.setVisibility(View.GONE);
            dividerViewOne.setVisibility(View.GONE);
            channelNameView.setVisibility(View.GONE);

            alarmTitleText.setVisibility(View.GONE);
            playTitleText.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.GONE);
            aboutDeviceTitleText.setVisibility(View.GONE);
            normalTitleText.setVisibility(View.GONE);
            otherTitleText.setVisibility(View.GONE);

            localDeviceTipsLayout.setVisibility(View.GONE);
            // The bottom operation container is found by id on each call, not held in a field.
            View tabContainer = this.findViewById(ViewIds.bottom_operation_container);
            tabContainer.setVisibility(View.GONE);

        }else{

            // Offline, the alarm title is reused to show the base settings label and the
            // device-set title shows the function settings label; the other titles stay hidden.
            alarmTitleText.setVisibility(View.VISIBLE);
            alarmTitleText.setText(StringResourceIds.web_cos_baseSet_name);

            playTitleText.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.VISIBLE);
            deviceSetTitleText.setText(StringResourceIds.Device_Function_Function_Setting);
            aboutDeviceTitleText.setVisibility(View.GONE);
            normalTitleText.setVisibility(View.GONE);
            otherTitleText.setVisibility(View.GONE);

            localDeviceTipsLayout.setVisibility(View.GONE);

        }
        // Every item container is adjusted after both branches have finished changing their rows,
        // so each call sees the final row visibility.
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container1));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container2));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container3));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container4));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container5));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container6));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container7));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container8));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container9));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container10));
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_container11));

        // The maintenance service container gets the same adjustment as the numbered containers.
        CommonItemExtKt.adjustItemContainerVisible(this.findViewById(ViewIds.common_item_maintenance_service_container));

        // hideUnsupportedItems runs last, after the containers have been adjusted.
        hideUnsupportedItems();

    }
}
