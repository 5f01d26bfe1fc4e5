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
import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.layoutids.ArrayResources;
import app.layoutids.AnimResources;
import app.ids.ViewIds;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import app.devicecontrol.RouterServices;
import com.company.NetSDK.CFG_UPNP_INFO;
import com.talberel.huadesign.picker.internal.OnPickerCancelListener;
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.cloud.DeviceModelImageType;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.helper.PTZHelper;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.ext.BottomDialogExtKt;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.ralrevel.extensions.ImageExtensionsKt;
import app.ids.LayoutIds;
import wheel.WheelAdapter;
import picker.WheelPicker;
import router.RouteNavigator;
import java.util.Arrays;
import kotlin.Pair;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;
import com.mm.android.devicemodule.devicemanager_phone.bean.SingleChannelDisk;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush.AlarmPushActivity;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.ralrevel.bean.AudioNoiseReductionEntity;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;
import androidx.lifecycle.ViewModelProvider;
import session.AppManager2;
import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenterConstants;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceStateNotifier;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPDCouldViewModel;
import com.mm.android.mobilecommon.viewmodel.UPnP.UPnPLocalViewModel;
import java.util.Collections;
import app.contract.DeviceSettingsPresenter;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.galtedex.core.utils.ViewClickKt;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.RemoteLogConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm.FireAlarmActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.msgsetting.MessageReceiveSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume.DeviceVolumeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.JsonUtil;
import callback.DefenceCallback;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import android.os.BaseBundle;
import com.company.NetSDK.NET_OUT_CHECK_CLOUD_UPGRADER;
import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.common.AppNotificationBean;
import com.mm.android.mobilecommon.dmss.message.MessageCenterEvent;
import com.mm.android.mobilecommon.entity.alarmbox.AllAlarmOutInfo;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.eventbus.event.DeviceUpdatePermissionEvent;
import com.mm.android.mobilecommon.mm.db.AlarmChannel;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.utils.StringUtils;
import java.io.Serializable;

import com.mm.android.deviceaddbase.helper.CityHelper;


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
                    alarmItem2.showLoading(true);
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
        int channelCount = mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex();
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
        if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && SolarWorkMode.SLEEPING_MODE_STR.equalsIgnoreCase(mPresenter.getDevice().getCloudDevice().getDeviceStatus())) {
            onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_control_smart_video_bg));
            onlineStateText.setText(getResources().getString(StringResourceIds.device_module_awake_device_sleeping));
        } else {
            onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
            onlineStateText.setText(getResources().getString(StringResourceIds.mobile_flutter_msg_online_type));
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
                return getString(StringResourceIds.common_button_open);
            case 4:
                return getString(StringResourceIds.fun_alarm_trigger_auto);
            case 5:
                return getString(StringResourceIds.common_button_close);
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
                return getString(StringResourceIds.white_light_mode);
            case 4:
                return getString(StringResourceIds.infrared_mode);
            case 5:
                return getString(StringResourceIds.intelligent_mode);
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
                List<DeviceEntity> deviceEntities = RouterProviders.getDeviceAddProvider().getDeviceEntities();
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

    /** Type-20 devices get their rights with DeviceUpdatePermissionEvent; an owned one has them at once. */
    private void handleSpecialDeviceType() {
        if (isOwnDevice()) {
            editable = true;
            messageEnabled = true;
        }
    }

    /**
     * Binds the rows the refresh and callbacks name under their second names (the row whose retry
     * asks the same presenter query), then shows the online state.
     */
    private void setupDeviceViews() {
        msgReceiveItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive);
        msgReceiveSettingItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive_setting);
        subscribeView = findViewById(ViewIds.device_function_subscribe);
        alarmItem2 = (CommonItemView) findViewById(ViewIds.device_function_cloud_remote_config);
        alarmPushItem2 = (CommonItemView) findViewById(ViewIds.device_function_bell_setting);
        frameReverseItem = (CommonItemView) findViewById(ViewIds.device_function_frame_reverse);
        humanItem = (CommonItemView) findViewById(ViewIds.device_function_frame_reverse);
        linkageSirenItem = (CommonItemView) findViewById(ViewIds.device_function_linkage_siren);
        ddnsItem2 = (CommonItemView) findViewById(ViewIds.device_function_pir_alarm);
        alarmOutItem = (CommonItemView) findViewById(ViewIds.device_function_fire_alarm);
        powerOffDelayItem = (CommonItemView) findViewById(ViewIds.device_function_power_off_check_delay);
        cloudTitleText = (TextView) findViewById(ViewIds.device_version_title);
        updateOnlineState();
    }

    /** Rows and panels follow the rights worked out above. */
    private void updateItemsVisibility() {
        updatePermissionVisibility();
        hideRestrictedViews();
    }

    /** The device's own firmware can be updated. */
    private boolean isUpgradeAvailable() {
        return mPresenter.getDevice() != null && mPresenter.getDevice().getCanBeUpdate() == 1;
    }

    /** The cloud reports a firmware upgrade for the device. */
    private boolean isCloudUpgradeAvailable() {
        return DeviceIconUtils.needsUpgrade(mPresenter.getDevice());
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
            ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), new Function1<ArrayList<DDNSConfig>, Unit>() {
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
        int channelCount = mPresenter.getChannelIndex() == -1 ? 0 : mPresenter.getChannelIndex();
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
                powerOffDelayItem.showRightContent(getString(StringResourceIds.preview_flashlight_off));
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
    private CommonItemView aboutItem;
    private View alarmArea;
    private CommonItemView autoRebootItem;
    private CommonItemView lightItem;
    private CommonItemView mobileItem;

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
            boolean upgrade = isUpgradeAvailable() || isCloudUpgradeAvailable();
            if (upgrade) {
                upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_has_new));
            } else {
                upgradeItem.showRightContent(false, "");
            }
            upgradeItem.showRightRedPoint(upgrade);
            if (!upgrade) {
                upgradeItem.showLoading(false);
            }
        } else {
            upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_no_new));
            upgradeItem.showRightRedPoint(false);
        }
    }

    private void showNoiseReductionPicker() {  // 降噪
        // The preselected entry is the item whose key equals the noise item's current right-hand
        // text. The loop does not break, so the last match wins. With no match, null is passed as
        // the selection.
        List<Item> items = buildItemList();
        Item selected = null;
        for (Item item : items) {
            if (item.getKey().equals(noiseReductionItem.getRightContent())) {
                selected = item;
            }
        }
        // The picker callback forwards the full item list with the chosen position and value, so
        // onGearPicked can resolve the item itself.
        BottomDialogExtKt.showBottomTimePicker(this, items, selected,
                (position, chooseVal) -> onGearPicked(items, position, chooseVal),
                getString(StringResourceIds.Device_Audio_Noise_Reduction_Level)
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
        steps.addAll(Arrays.asList(getResources().getStringArray(ArrayResources.ptz_step_level)));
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
        // WheelPicker takes a list of (adapter, starting index) pairs, one per wheel, so this
        // single pair gives a one-wheel picker.
        WheelAdapter adapter = new WheelAdapter<>(steps);
        List datePairList = new ArrayList<>();
        Pair<WheelAdapter, Integer> timePair01 = new Pair<>(adapter, selectIndex);
        datePairList.add(timePair01);
        String title = getResources().getString(StringResourceIds.local_cfg_ptz_step);
        View view = WheelPicker.builder(this)
                .setAdapters(datePairList)
                .setOnConfirmListener(new OnPickerConfirmListener() {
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
                }).setOnCancelListener(new OnPickerCancelListener() {
                    // Cancel only closes the sheet, and no presenter call is made.
                    @Override
                    public void onCancel() {
                        sheetDialog.dismiss();
                    }
                }).setShowHeader(true)
                .setTitle(title)
                .setConfirmText(getString(StringResourceIds.mobile_common_confirm))
                .setCancelText(getString(StringResourceIds.common_cancel))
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
        int[] offset = getViewLocation(textView);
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
        final String aiLightMode = getString(StringResourceIds.intelligent_mode);
        final String whiteLightMode = getString(StringResourceIds.white_light_mode);
        final String infraredLightMode = getString(StringResourceIds.infrared_mode);
        final String openStr = getString(StringResourceIds.fun_alarm_trigger_auto);
        final String closeStr = getString(StringResourceIds.common_button_open);
        final String channelArr[] = {aiLightMode, whiteLightMode, infraredLightMode};
        final String modeArr[] = {openStr, closeStr, getString(StringResourceIds.common_button_close)};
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
                ((DeviceSettingsPresenter2) mPresenter).setOptionItems(modeList, fillLightConfig.getInfraredLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
            case 2:
                selectIndex1 = channelList.indexOf(whiteLightMode);
                ((DeviceSettingsPresenter2) mPresenter).setOptionItems(modeList, fillLightConfig.getWhiteLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
            case 5:
                selectIndex1 = channelList.indexOf(aiLightMode);
                ((DeviceSettingsPresenter2) mPresenter).setOptionItems(modeList, fillLightConfig.getAIMixLightModeList(), modeArr);
                selectIndex2 = ((DeviceSettingsPresenter2) mPresenter).applyLightConfig(fillLightConfig, modeList, modeArr);
                break;
        }

        // With no light type or no options there is nothing to pick, so no dialog is shown.
        if (channelList.size() == 0 || modeList.size() == 0) {
            return;
        }
        doubleWheelPickerDialog = DoubleWheelPickerDialog.getInstance(getString(StringResourceIds.device_module_fill_light_config), "", channelList, modeList, selectIndex1, selectIndex2);
        doubleWheelPickerDialog.setOnWheel1PickerChangeListener(new DoubleWheelPickerDialog.OnWheel1PickerChangeListener() {
            @Override
            public void onWheel1PickerChange(String changeValue, int position) {
                // findChannelIndex maps the label back to the same 4, 2 or 5 codes used above. The
                // second wheel is rebuilt from that type's list and reset to its first row. An
                // unmatched code leaves the second wheel empty.
                int index = ((DeviceSettingsPresenter2) mPresenter).findOptionIndex(changeValue, channelArr);
                ArrayList<String> list = new ArrayList<>();
                switch (index) {
                    case 4:
                        ((DeviceSettingsPresenter2) mPresenter).setOptionItems(list, fillLightConfig.getInfraredLightModeList(), modeArr);
                        break;
                    case 2:
                        ((DeviceSettingsPresenter2) mPresenter).setOptionItems(list, fillLightConfig.getWhiteLightModeList(), modeArr);
                        break;
                    case 5:
                        ((DeviceSettingsPresenter2) mPresenter).setOptionItems(list, fillLightConfig.getAIMixLightModeList(), modeArr);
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
                int index = ((DeviceSettingsPresenter2) mPresenter).findOptionIndex(doubleWheelPickerDialog.getCurrentSelectedValue1(), channelArr);
                int groupMode = ((DeviceSettingsPresenter2) mPresenter).findLabelIndex(doubleWheelPickerDialog.getCurrentSelectedValue2(), modeArr);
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
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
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
                    ddnsItem
                            .showRightContent(ddnsConfig.getAlias());
                } else {
                    String notSetTip = DeviceFunctionCombineActivity.this.getString(StringResourceIds.remote_config_third_ddns_tip);
                    ddnsItem
                            .showRightContent(notSetTip);
                }
            }
        });
        upnpViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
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
        deviceSettingViewModel.getPowerOffCheckDelayMinutes().observe(this, delay -> updateDelayTime(delay));
        deviceSettingViewModel.getStatusText().observe(this, text -> showDeviceStatusText(text));
        deviceSettingViewModel.getShowLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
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
                    DeviceFunctionCombineActivity.this.showProgressDialog(StringResourceIds.common_msg_wait, false);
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
     * set and an async load starts into a 60dp square, with showAbnormalPicture as the callback. A null
     * device changes nothing.
     */
    private void loadDeviceCover() {
        Device currentDevice = ((DeviceSettingsPresenter2) mPresenter).getDevice();
        if (currentDevice != null) {
            String deviceImage = DeviceExtensionKt.getDeviceImageUrlByType(currentDevice, DeviceModelImageType.v2CommonList);
            if (!TextUtils.isEmpty(deviceImage)) {
                coverAnimationView.setAnimation("device_add_cover_loading.json");
                final int imageSize = UIUtils.dip2px(this, 60.0F);
                ImageExtensionsKt.loadImage(this, coverAnimationView, deviceImage, imageSize, imageSize, this::showAbnormalPicture);

            }
            // This runs in both branches, right after any load has started. So the bundled icon is
            // what shows until the load callback runs, and it is the only image when there is no
            // URL.
            coverAnimationView.setImageResource(DeviceIconUtils.getDefaultIconRes(currentDevice.getCloudDevice() != null ? currentDevice.getCloudDevice().getDeviceModel() : null,
                    currentDevice.getCloudDevice() != null ? currentDevice.getCloudDevice().getDeviceType() : currentDevice.getType()));
        }
    }

    /**
     * Last upgrade flag reported by a successful version query; stays false until showVersionInfo
     * gets status true with a non-null version.
     */
    private boolean upgradeAvailable = false;

    // 以菜单编号命名的条目，对应 showDeviceIndex 中的编号
    private CommonItemView menuItem602;
    private CommonItemView extraSettingItem;
    private CommonItemView menuItem823;
    private CommonItemView menuItem817;
    private CommonItemView menuItem818;
    private CommonItemView menuItem802;
    private CommonItemView menuItem420;
    private CommonItemView menuItem803;
    private CommonItemView menuItem304;
    private CommonItemView menuItem306;
    private CommonItemView menuItem106;
    private CommonItemView menuItem202;
    private CommonItemView menuItem201;
    private CommonItemView menuItem203;
    private CommonItemView menuItem402;
    private CommonItemView menuItem302;
    private CommonItemView menuItem801;
    private CommonItemView menuItem308;
    private CommonItemView menuItem601Second;
    private CommonItemView menuItem501;
    private CommonItemView menuItem504;
    private CommonItemView menuItem804;
    private CommonItemView menuItem810;
    private CommonItemView menuItem307;
    private CommonItemView menuItem104;
    private CommonItemView menuItem805;
    private CommonItemView menuItem806;
    private CommonItemView menuItem819;
    private CommonItemView menuItem807;
    private View cloudAreaLine;
    private CommonItemView menuItem702;
    private CommonItemView menuItem808;
    private CommonItemView extraSettingItem2;
    private CommonItemView menuItem403;
    private CommonItemView menuItem407;
    private CommonItemView menuItem502;
    private CommonItemView menuItem301;
    private CommonItemView menuItem404;
    private CommonItemView menuItem809;
    private CommonItemView menuItem811;
    private CommonItemView menuItem310;
    private CommonItemView menuItem812;
    private CommonItemView menuItem312;
    private CommonItemView menuItem813;
    private CommonItemView menuItem309;
    private CommonItemView menuItem311;
    private CommonItemView menuItem701;
    private CommonItemView menuItem401;
    private CommonItemView menuItem814;
    private CommonItemView menuItem815;
    private ImageView iconView;
    private CommonItemView menuItem503;
    private CommonItemView menuItem305;
    private CommonItemView menuItem816;
    private CommonItemView menuItem600;
    private View menuView101;
    private CommonItemView menuItem408;
    private TpTextViewItemView areaTextItem;
    private CommonItemView menuItem601;

    /**
     * Applies a noise-reduction setting for one channel. A channel count of -1 is mapped to
     * channel 0, so -1 gives 0 while 3 gives 3. The device id is the cloud device SN, or null when
     * the device or cloud device is missing.
     */
    private void updateNoiseReduction(String isOpen, String gear) {
        int channelId = ((DeviceSettingsPresenter2)mPresenter).getChannelIndex() == -1 ? 0 : ((DeviceSettingsPresenter2)mPresenter).getChannelIndex();
        String deviceId = null;
        if(((DeviceSettingsPresenter2) mPresenter).getDevice()!=null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice()!=null){
            deviceId = ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getSN();
        }

        // The event below runs even when deviceId is null; only the play-provider call further
        // down (which keeps the setting) is skipped in that case.

        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        bundle.putInt("channel_id", channelId);
        bundle.putString("isOpen", isOpen);
        bundle.putString("gear", gear);
        // Broadcasting after the DAO write means subscribers that reread the database see the new
        // values.
        EventBus.getDefault().post(new DeviceManagerCommonEvent("device_audio_noise_reduction_update", bundle));

        // The play provider takes the channel as a string, so channel 0 is sent as "0".
        if(!TextUtils.isEmpty(deviceId)){
            AudioNoiseReductionEntity audioNoiseReductionEntity = new AudioNoiseReductionEntity(isOpen, gear);
            RouterProviders.getPlayProvider().setNoiseReduction(deviceId, channelId + "", audioNoiseReductionEntity);
        }

    }


    //实现父接口DeviceMainView方法
    @Override
    public void showVersionInfo(boolean status, String errorId, String deviceId, DeviceVersion version) {
        // Replies that arrive after the screen starts finishing are dropped without touching any
        // view.
        if (!this.isFinishing()) {
            // The banner is hidden for both a successful and a failed query, so a failed reply
            // does not leave it showing.
            cloudBanner.setVisibility(View.GONE);
            // The reply counts as success only when status is true and a version object exists;
            // status true with a null version takes the error branch.
            if (status && version != null) {
                upgradeAvailable = version.isCanBeUpgrade();
                // The stored flag is passed to updateUpgradeStatus so the row reflects it right
                // away.
                updateUpgradeStatus(upgradeAvailable);
                // When the software version is null, the text view keeps whatever visibility and
                // text it had before.
                if (version.getSWVersion() != null) {
                    deviceVersionText.setVisibility(View.VISIBLE);
                    firmware = version.getSWVersion();
                    deviceVersionText.setText(firmware);
                }

            } else {
                // On failure the row shows its error view and the red point is cleared, so no
                // stale upgrade hint stays visible.
                upgradeItem.showErrorView(true);
                upgradeItem.showRightRedPoint(false);
            }
        }
    }


    @Override
    public void setDeviceShared(boolean busy) {
        // The busy flag is shown only as the icon's selected state; the icon stays clickable.
        iconView.setSelected(busy);
    }

    /**
     * Shows the sensitivity on the area row as the localized label, a colon, then the number, e.g.
     * sensitivity 3 gives "<label>:3". If status is false the row shows its error view and the
     * text is left unchanged.
     */
    @Override
    public void setDeviceMode(boolean status, int sensitivity) {
        if (status) {
            areaSettingItem.showRightContent(getString(StringResourceIds.remote_sensitivity) + ":" + sensitivity);
        } else {
            areaSettingItem.showErrorView(true);
        }
    }

    //根据菜单编号设置对应条目的可见性
    @Override
    public void showDeviceIndex(int index, int visibility) {
        // Maps a menu index to one or two views. Some cases pass the requested visibility straight
        // through; others pass it through resolveVisibility together with the target view, which
        // decides the final value. Indexes 100, 108, 405 and 601 each drive a pair of views, and
        // any index without a case, such as 107, changes nothing.
        switch (index) {
            case 100:
                cloudArea.setVisibility(visibility);
                cloudAreaLine.setVisibility(visibility);
                break;
            case 101:
                menuView101.setVisibility(resolveVisibility(visibility, menuView101));
                break;
            case 102:
                mobileItem.setVisibility(resolveVisibility(visibility, mobileItem));
                break;
            case 103:
                pressArea.setVisibility(resolveVisibility(visibility, pressArea));
                break;
            case 104:
                menuItem104.setVisibility(visibility);
                break;
            case 105:
                audioRecordingItem.setVisibility(resolveVisibility(visibility, audioRecordingItem));
                break;
            case 106:
                menuItem106.setVisibility(visibility);
                break;
            case 108:
                channelNumLayout.setVisibility(visibility);
                channelNumLine.setVisibility(visibility);
                break;
            case 201:
                menuItem201.setVisibility(resolveVisibility(visibility, menuItem201));
                break;
            case 202:
                menuItem202.setVisibility(resolveVisibility(visibility, menuItem202));
                break;
            case 203:
                menuItem203.setVisibility(resolveVisibility(visibility, menuItem203));
                break;
            case 301:
                menuItem301.setVisibility(visibility);
                break;
            case 302:
                menuItem302.setVisibility(visibility);
                break;
            case 303:
                areaSettingItem.setVisibility(visibility);
                break;
            case 304:
                menuItem304.setVisibility(visibility);
                break;
            case 305:
                menuItem305.setVisibility(visibility);
                break;
            case 306:
                menuItem306.setVisibility(visibility);
                break;
            case 307:
                menuItem307.setVisibility(visibility);
                break;
            case 308:
                menuItem308.setVisibility(visibility);
                break;
            case 309:
                menuItem309.setVisibility(visibility);
                break;
            case 310:
                menuItem310.setVisibility(visibility);
                break;
            case 311:
                menuItem311.setVisibility(visibility);
                break;
            case 312:
                menuItem312.setVisibility(resolveVisibility(visibility, menuItem312));
                break;
            case 401:
                menuItem401.setVisibility(visibility);
                break;
            case 402:
                menuItem402.setVisibility(resolveVisibility(visibility, menuItem402));
                break;
            case 403:
                menuItem403.setVisibility(resolveVisibility(visibility, menuItem403));
                break;
            case 404:
                menuItem404.setVisibility(resolveVisibility(visibility, menuItem404));
                break;
            case 405:
                shareItem.setVisibility(resolveVisibility(visibility, shareItem));
                // The arrow next to the share row always receives the raw visibility, even though
                // the row itself goes through resolveVisibility.
                arrowImage.setVisibility(visibility);
                break;
            case 406:
                upgradeItem.setVisibility(visibility);
                break;
            case 407:
                menuItem407.setVisibility(resolveVisibility(visibility, menuItem407));
                break;
            case 408:
                menuItem408.setVisibility(visibility);
                break;
            case 420:
                menuItem420.setVisibility(visibility);
                break;
            case 501:
                menuItem501.setVisibility(resolveVisibility(visibility, menuItem501));
                break;
            case 502:
                menuItem502.setVisibility(visibility);
                break;
            case 503:
                menuItem503.setVisibility(visibility);
                break;
            case 504:
                menuItem504.setVisibility(resolveVisibility(visibility, menuItem504));
                break;
            case 600:
                menuItem600.setVisibility(visibility);
                break;
            case 601:
                menuItem601.setVisibility(visibility);
                menuItem601Second.setVisibility(visibility);
                break;
            case 602:
                menuItem602.setVisibility(resolveVisibility(visibility, menuItem602));
                break;
            case 603:
                accessoryItem.setVisibility(visibility);
                break;
            case 701:
                menuItem701.setVisibility(visibility);
                break;
            case 702:
                menuItem702.setVisibility(visibility);
                break;
            case 801:
                menuItem801.setVisibility(visibility);
                break;
            case 802:
                menuItem802.setVisibility(visibility);
                break;
            case 803:
                menuItem803.setVisibility(visibility);
                break;
            case 804:
                menuItem804.setVisibility(visibility);
                break;
            case 805:
                menuItem805.setVisibility(resolveVisibility(visibility, menuItem805));
                break;
            case 806:
                menuItem806.setVisibility(resolveVisibility(visibility, menuItem806));
                break;
            case 807:
                menuItem807.setVisibility(visibility);
                break;
            case 808:
                menuItem808.setVisibility(visibility);
                break;
            case 809:
                menuItem809.setVisibility(resolveVisibility(visibility, menuItem809));
                break;
            case 810:
                menuItem810.setVisibility(visibility);
                break;
            case 811:
                menuItem811.setVisibility(visibility);
                break;
            case 812:
                menuItem812.setVisibility(visibility);
                break;
            case 813:
                menuItem813.setVisibility(visibility);
                break;
            case 814:
                menuItem814.setVisibility(visibility);
                break;
            case 815:
                menuItem815.setVisibility(resolveVisibility(visibility, menuItem815));
                break;
            case 816:
                menuItem816.setVisibility(resolveVisibility(visibility, menuItem816));
                break;
            case 817:
                menuItem817.setVisibility(visibility);
                break;
            case 818:
                menuItem818.setVisibility(visibility);
                break;
            case 819:
                menuItem819.setVisibility(visibility);
                break;
            case 823:
                menuItem823.setVisibility(visibility);
                break;
            default:
                break;
        }
    }

    //进入相应的界面
    @Override
    public void startDeviceActivity(Intent intent, Class activity) {
        // Does nothing once the activity is finishing, so late presenter callbacks cannot start a
        // screen.
        if (!this.isFinishing()) {
            // Whatever component the caller put in the intent is replaced by the given class.
            intent.setClass(this, activity);
            // setFlags replaces all flags already on the intent, so any flags the caller added are
            // lost and only FLAG_ACTIVITY_CLEAR_TOP remains.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            goToActivity(intent);
        }
    }

    //将设置条目置为不可用
    @Override
    public void showDeviceOffline() {
        // Puts the screen in a read-only state. CommonItemView rows are greyed through
        // showViewEnable(false), while plain views are disabled and dimmed to alpha 0.5 by hand;
        // the icon is only disabled, not dimmed.
        cloudArea.setEnabled(false);
        cloudArea.setAlpha(0.5f);
        menuItem401.showViewEnable(false);
        menuItem819.showViewEnable(false);
        menuItem600.showViewEnable(false);
        menuItem602.showViewEnable(false);
        menuItem403.showViewEnable(false);
        menuItem504.showViewEnable(false);
        menuItem201.showViewEnable(false);
        menuItem402.showViewEnable(false);
        menuItem404.showViewEnable(false);
        audioRecordingItem.showViewEnable(false);
        menuItem310.showViewEnable(false);
        menuItem312.showViewEnable(false);
        menuItem401.showViewEnable(false);
        menuItem819.showViewEnable(false);
        extraSettingItem2.showViewEnable(false);
        menuItem407.showViewEnable(false);
        menuItem802.showViewEnable(false);
        menuItem803.showViewEnable(false);
        menuItem804.showViewEnable(false);
        extraSettingItem.showViewEnable(false);
        upgradeItem.showViewEnable(false);
        menuItem302.showViewEnable(false);
        menuItem308.showViewEnable(false);
        areaSettingItem.showViewEnable(false);
        menuItem304.showViewEnable(false);
        menuItem104.showViewEnable(false);
        menuItem701.showViewEnable(false);
        menuItem305.showViewEnable(false);
        menuItem306.showViewEnable(false);
        menuItem202.showViewEnable(false);
        menuItem203.showViewEnable(false);
        shareItem.showViewEnable(false);
        arrowImage.setEnabled(false);
        arrowImage.setAlpha(0.5f);
        mobileItem.showViewEnable(false);
        menuItem501.showViewEnable(false);
        menuItem502.showViewEnable(false);
        menuItem601.showViewEnable(false);
        pressArea.setEnabled(false);
        pressArea.setAlpha(0.5f);
        iconView.setEnabled(false);
        menuItem811.showViewEnable(false);
        menuItem812.showViewEnable(false);
        menuItem813.showViewEnable(false);
        menuItem814.showViewEnable(false);
        menuItem815.showViewEnable(false);
        accessoryItem.setEnabled(false);
        accessoryItem.setAlpha(0.5f);
        menuItem818.showViewEnable(false);
        menuItem420.showViewEnable(false);
      }

    //打开存储管理界面
    @Override
    public void showDeviceIds(List<Long> diskTotal) {
        // If the screen is already finishing, the callback shows the no-storage toast and returns
        // without starting anything.
        if (this.isFinishing()) {
            showToastInfo(StringResourceIds.text_no_storage, Toast.LENGTH_SHORT);
            return;
        }
        // Needs at least two values: index 0 is total space and index 1 is used space, and any
        // later entries are ignored. A null list, a shorter list or a null device falls through to
        // the log-and-toast branch.
        if (diskTotal != null && diskTotal.size() >= 2 && ((DeviceSettingsPresenter2)mPresenter).getDevice() != null) {
            SingleChannelDisk disk = new SingleChannelDisk();
            disk.setTotalSpace(diskTotal.get(0));
            disk.setUsedSpace(diskTotal.get(1));
            // Free space is derived rather than reported, e.g. total 1000 and used 250 give 750.
            disk.setFreeSpace(disk.getTotalSpace() - disk.getUsedSpace());
            Intent toStorage = new Intent();
            toStorage.putExtra("deviceId", ((DeviceSettingsPresenter2)mPresenter).getDevice().getId());
            toStorage.putExtra("pass_single_channel_disk", disk);
            toStorage.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
            // Started for a result with request code 104, so any result handling must match on
            // that code.
            startActivityForResult(toStorage, 104);
        } else {
            LogHelper.d("blue", "presenter get device is null", null);
            showToastInfo(StringResourceIds.text_no_storage, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setDeviceSelected(boolean isSelected) {
        // Only a selected device with a cloud device has its status reset to an empty string. The
        // reset happens before updateOnlineState so the refresh works from the cleared value.
        if (isSelected && ((DeviceSettingsPresenter2)mPresenter).getDevice().getCloudDevice() != null) {
            ((DeviceSettingsPresenter2)mPresenter).getDevice().getCloudDevice().setDeviceStatus("");
        }
        updateOnlineState();
    }

    @Override
    public void showDeviceCount(int count) {
        // The int is passed unchanged to setVisibility, so callers must pass View.VISIBLE,
        // View.INVISIBLE or View.GONE rather than an actual count.
        contentView.setVisibility(count);
    }

    //打开 UPnP 配置界面
    @Override
    public void hideDeviceMenu() {
        // Opens the UPnP configuration route and passes the presenter's current device as the
        // "device" extra.
        RouteNavigator.getInstance().build("/DeviceModule/activity/UPnPConfigActivity")
                .withObject("device", ((DeviceSettingsPresenter2) mPresenter).getDevice())
                .navigation(this);
    }

    //显示设备推送
    @Override
    public void showEventReportConfig(DeviceEventReportConfig eventData) {
        // Builds the alarm-push screen intent from the presenter's device and the given event
        // config.
        Intent intent = new Intent(this, AlarmPushActivity.class);
        intent.putExtra("device", ((DeviceSettingsPresenter2)mPresenter).getDevice());
        intent.putExtra("alarm_push_data", eventData);
        // The channel count is sent raw, so -1 reaches the target screen unchanged;
        // updateNoiseReduction, by contrast, maps -1 to 0.
        intent.putExtra("channelNum", ((DeviceSettingsPresenter2)mPresenter).getChannelIndex());
        // Like startDeviceActivity, setFlags leaves FLAG_ACTIVITY_CLEAR_TOP as the only flag, and
        // goToActivity does the launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        goToActivity(intent);
    }

    @Override
    public void resetDeviceState() {
        // Clears the right-hand text on the area row, for example the sensitivity written by
        // setDeviceMode.
        areaSettingItem.showRightContent("");
    }

    @Override
    public void setDeviceFeatures(boolean status, boolean isLoading, boolean isFlag) {
        // Loading takes precedence over the other flags: while isLoading is true, status and
        // isFlag are ignored.
        if (isLoading) {
            audioRecordingItem.showLoading(true);
        } else {
            if (status) {
                // On success the switch is shown, and isFlag supplies its on/off state.
                audioRecordingItem.showSwitch(true, isFlag);
            } else {
                audioRecordingItem.showErrorView(true);
            }
        }
    }

    /**
     * Checks exact, case-sensitive membership of target in a comma-separated list. Only the whole
     * string is trimmed, not each item, so "1,2,3" with target "2" returns true, while "1, 2" with
     * target "2" returns false because the item is " 2". A null or empty string or target always
     * returns false.
     */
    public boolean isInCommaList(String commaList, String target) {
        // 1. 判空处理（空值直接返回false）
        if (commaList == null || commaList.isEmpty() || target == null || target.isEmpty()) {
            return false;
        }

        // 2. 按逗号分割（去除首尾空格）
        String[] items = commaList.trim().split(",");

        // 3. 逐个比较（精确匹配，大小写敏感）
        for (String item : items) {
            if (target.equals(item)) {
                return true;
            }
        }

        // 4. 未找到匹配项
        return false;
    }

    @Override
    public void showDeviceRange(int range, int editStationEntrance) {
        // Both parameters are ignored. The displayed text comes only from the device entity's area
        // index string, which AppManager2 resolves to a name.
        String areaIndex = CityHelper.getHelper().getCityByIndex(this, Integer.parseInt(((DeviceSettingsPresenter2)mPresenter).getDeviceEntity().getAreaIndexString())).getName();
        areaTextItem.setValueText(areaIndex);
    }
    private CommonItemView toggleItem;
    private CommonItemView alarmItem;
    private TextView infoLabel2;
    private CommonItemView aboutVtoItem;
    private CommonItemView aboutRingItem;
    private CommonItemView aboutRingtoneItem;
    private TextView infoLabel5;
    private TextView infoLabel6;
    private CommonItemView alarmPushItem;
    private DDNSConfigViewModel mDDnsViewModel;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView batteryItem2;
    private TextView deviceTitleText;
    private TextView cloudTitleText;
    private CommonItemView otherParametersItem;
    private CommonItemView cloudServiceItem;
    private TextView subscribeText;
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
     * device reported offline ("false", any case) returns before updateOnlineState runs.
     */
    @Override
    public void showDeviceAddInfo(boolean connectedToDevice, DeviceAddInfo addDeviceInfo) {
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
                    builder.setMessage(StringResourceIds.device_function_awake_up_tip).setPositiveButton(StringResourceIds.device_module_i_know,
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
                updateOnlineState();
            }
        }
    }

    @Override
    public void setDeviceToggles(boolean success, boolean c) {
        // An unsupported toggle is always hidden. A supported one defers to resolveVisibility with
        // 0. The second flag is not read.
        toggleItem.setVisibility(success ? resolveVisibility(0, toggleItem) : View.GONE);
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
            mPresenter.startPreview();
        } else {
            mPresenter.attachContext(this);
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
            showToastInfo(StringResourceIds.text_no_storage, 0);
        } else {
            // Opens the storage manager with the device id and the full disk state. The result
            // comes back under request code 104, the same code used by showDeviceIcon.
            if (mPresenter.getDevice() != null) {
                Intent intent = new Intent();
                intent.putExtra("deviceId", mPresenter.getDevice().getId());
                intent.putExtra("disk_info", diskState);
                intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
                startActivityForResult(intent, 104);
            } else {
                LogHelper.d("blue", "presenter get device is null", null);
            }
        }
    }

    @Override
    public void showDeviceChannel(int errId) {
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
    public void showDeviceName(String deviceSerial) {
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
                workingMode = this.getResources().getString(StringResourceIds.device_working_mode_normal);
            } else if ("7".equals(mIpcWorkMode.mode)) {
                workingMode = this.getResources().getString(StringResourceIds.device_working_mode_awake);
            } else if ("8".equals(mIpcWorkMode.mode)) {
                workingMode = this.getResources().getString(StringResourceIds.device_working_mode_energy_conservation);
            }
            pictureItem.showRightContent(workingMode);
            // For solar IPCs, a successful fetch goes straight on to the working-mode screen,
            // carrying the device and the mode just received.
            if (isSolarIpc) {
                Intent intent = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceWorkingModeActivity");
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
        commonAlertDialog.setMessage(StringResourceIds.device_module_local_device_cancel_push_alarm_tip).setCancelable(false)
                .setPositiveButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.cancel();
                    }
                }).setNegativeButton(StringResourceIds.device_module_common_ignore, new CommonAlertDialog.OnClickListener() {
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
    public void showDeviceToast(String deviceError) {
        // Writes the text into the bind row's value.
        bindItem.setValueText(deviceError);
    }

    @Override
    public void showDeviceIcon(int code) {
        // Code 14700 means no storage. Code 3068 opens the storage manager with only the device
        // id, with no disk_info as showDiskState passes, under request code 104. Any other code
        // shows the SD card failure toast.
        if (code == 14700) {
            showToast(getString(StringResourceIds.text_no_storage));
        } else if (code == 3068) {
            Intent intent = new Intent();
            intent.putExtra("deviceId", mPresenter.getDevice().getId());
            intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
            startActivityForResult(intent, 104);
        } else {
            showToast(getString(StringResourceIds.dev_sdcard_get_faile));
        }
    }

    @Override
    public void showDeviceLevel(int visibility) {
        // The caller's value is passed through resolveVisibility before being applied to the whole
        // alarm area.
        View area = alarmArea;
        area.setVisibility(resolveVisibility(visibility, area));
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
        titleText.setText(StringResourceIds.device_detail);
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
        showToast(StringResourceIds.web_cos_configuration_success);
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
        ddnsConfigViewModel = new ViewModelProvider(this).get(DDNSConfigViewModel.class);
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
            updatePermissionState();
            this.mEnable = editable;
            this.mShowRed = messageEnabled;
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
        setupAlarmItem2();

        refreshAllItems();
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
    private CommonItemView cloudGateNetworkConfigItem;
    private CommonItemView veldeRixSettingItem;
    private CommonItemView audioMutationItem;
    private CommonItemView wideDynamicItem;
    private CommonItemView ptzStepItem;
    private CommonItemView searchlightSettingItem;
    private TextView playTitleText;
    private TextView normalTitleText;
    private TextView otherTitleText;
    private CommonItemView gatewayUserManualItem;
    private CommonItemView cloudRemoteConfigItem;
    private CommonItemView specialStorageItem;
    private CommonItemView workingModeItem;
    private CommonItemView bellSettingItem;
    private CommonItemView wifiSettingItem;
    private CommonItemView tlsItem;
    private CommonItemView openDoorRecordItem;
    private CommonItemView linkageVideoItem;
    private View detailLayout;
    private TextView deviceTypeNameText;
    private CommonItemView whitelightSettingItem;

    /**
     * Must run after the content layout is set, because every findViewById below expects its view
     * to exist. Each cast also assumes the layout declares that view with the matching class. Rows
     * that need the presenter on tap read mPresenter only inside their listeners, not while this
     * method runs.
     */
    @Override
    protected void initView() {
        // The left title image acts as the back button. It is made visible and sent to onClick,
        // the same as the other plain rows.
        ImageView imageView = (ImageView) findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_btn_back);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(this);
        titleText = (TextView) findViewById(ViewIds.title_center);
        titleText.setText(StringResourceIds.device_detail);

        // Clearing the background first means only the share drawable is shown on the right title
        // image. The view is stored as arrowImage and its taps also go to onClick.
        arrowImage = (ImageView) findViewById(ViewIds.title_right_image);
        arrowImage.setBackground(null);
        arrowImage.setBackgroundResource(DrawableRes2.common_nav_share_n);
        arrowImage.setOnClickListener(this);

        // The edit area and the separate edit button both go to onClick. editNewLayout is only
        // stored, with no listener.
        cloudArea = findViewById(ViewIds.device_function_edit);
        cloudArea.setOnClickListener(this);
        editNewLayout = findViewById(ViewIds.device_function_edit_new);
        editButton = findViewById(ViewIds.edit_btn);
        editButton.setOnClickListener(this);

        // These are the online status line, its progress view and the failed-message text. Only
        // the failed text is clickable, so a tap on it can start a retry from onClick.
        onlineStateText = (TextView) findViewById(ViewIds.online_state);
        loadingArea = findViewById(ViewIds.online_state_pb);
        onlineMsgFailedText = (TextView) findViewById(ViewIds.online_msg_receive_failed);
        onlineMsgFailedText.setOnClickListener(this);
        deviceTypeImage = (ImageView) findViewById(ViewIds.device_type_img);
        coverAnimationView = (LottieAnimationView) findViewById(ViewIds.device_type_lottie_view);
        deviceNameText = (TextView) findViewById(ViewIds.device_name);
        deviceTypeNameText = (TextView) findViewById(ViewIds.device_type_name);
        deviceTypeNameText.setOnClickListener(this);
        deviceIdText = (TextView) findViewById(ViewIds.device_sn_name);
        deviceVersionText = (TextView) findViewById(ViewIds.device_version_name);
        deviceVersionTitleText = (TextView) findViewById(ViewIds.device_version_title);
        cloudBanner = findViewById(ViewIds.device_version_pb);

        // The channel name row is the first view added to trackedViews. channelNameText is the
        // TextView that holds its value.
        channelItem = findViewById(ViewIds.device_function_channel_name);
        trackedViews.add(channelItem);
        channelItem.setOnClickListener(this);
        channelNameText = (TextView) findViewById(ViewIds.device_function_channel_name_value);

        editValueText = (TextView) findViewById(ViewIds.device_function_edit_value);

        // The message receive row has both an error retry and a switch. Its error tap shows
        // loading on its row and then asks the presenter for a loading
        // dialog.
        mobileItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive);
        mobileItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                mobileItem.showLoading(true);
                mPresenter.showLoadingDialog();
            }

            // The event is reported before the presenter call, so it is logged even if the
            // presenter then fails. The presenter receives the inverse of isChecked: a switch
            // reporting true sends setRecordEnabled(false).
            @Override
            public void onSwitchClick(boolean isChecked) {
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_msg_switch.toString());
                mPresenter.setRecordEnabled(!isChecked);
            }
        });
        // The message receive setting row opens through onClick. It is separate from the switch
        // row above.
        detailItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive_setting);
        detailItem.setOnClickListener(this);

        // The subscribe area and the switch icon inside it both go to onClick. The subscribe text,
        // tips text and arrow image are only stored for later updates.
        pressArea = findViewById(ViewIds.device_function_subscribe);
        pressArea.setOnClickListener(this);
        subscribeText = (TextView) findViewById(ViewIds.device_function_subscribe_text);
        statusText = (TextView) findViewById(ViewIds.device_function_subscribe_tips);
        solarIcon = (ImageView) findViewById(ViewIds.subscribe_arrow);
        iconView = (ImageView) findViewById(ViewIds.subscribe_switch);
        iconView.setOnClickListener(this);

        // The audio recording row follows the same pattern. An error tap shows loading and calls
        // showAdvanced, and a switch tap reports device_detail_audio_record and then sends
        // !isChecked to setRebootEnabled.
        audioRecordingItem = (CommonItemView) findViewById(ViewIds.device_function_audio_recording);
        audioRecordingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                audioRecordingItem.showLoading(true);
                mPresenter.showAdvanced();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_audio_record.toString());
                mPresenter.setRebootEnabled(!isChecked);
            }
        });
        // The audio noise reduction switch does not call the presenter directly. It passes
        // !isChecked and the current right-hand text of the noise reduction level row to
        // setNoiseReduction. So toggling the switch keeps the level already shown: with the switch
        // reporting false and the level row showing its current text, the call gets true plus that
        // text.
        audioNoiseReductionItem = (CommonItemView) findViewById(ViewIds.device_audio_noise_reduction);
        audioNoiseReductionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                audioNoiseReductionItem.showLoading(true);
                loadAudioNoiseReduction();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                DeviceFunctionCombineActivity<T> activity = DeviceFunctionCombineActivity.this;
                setNoiseReduction(!isChecked, noiseReductionItem.getRightContent());
            }
        });
        // The level row only retries on error here. Its normal taps are registered below through
        // clickWithTrigger instead of setOnClickListener(this), so they never reach onClick.
        noiseReductionItem = (CommonItemView) findViewById(ViewIds.audio_noise_reduction_level);
        noiseReductionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                noiseReductionItem.showLoading(true);
                loadAudioNoiseReduction();
            }
        });
        // Taps on the level row are sent to onNoiseReductionClick through ViewClickKt.clickWithTrigger
        // with the argument 600L.
        ViewClickKt.clickWithTrigger(noiseReductionItem, 600L, this::onNoiseReductionClick);
        // The bell setting row has both a plain click, handled in onClick, and an error retry that
        // shows loading and calls saveSettings on the presenter.
        bellSettingItem = (CommonItemView) findViewById(ViewIds.device_function_bell_setting);
        bellSettingItem.setOnClickListener(this);
        bellSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                bellSettingItem.showLoading(true);
                mPresenter.saveSettings();
            }
        });
        // The quick response row opens through onClick and has no error or switch handling.
        quickResponseItem = (CommonItemView) findViewById(ViewIds.device_function_quick_response);
        quickResponseItem.setOnClickListener(this);

        // The three about rows (ring, VTO, ringtone) are all added to trackedViews and all handled
        // in onClick.
        aboutRingItem = (CommonItemView) findViewById(ViewIds.device_function_about_ring);
        trackedViews.add(aboutRingItem);
        aboutRingItem.setOnClickListener(this);
        aboutVtoItem = (CommonItemView) findViewById(ViewIds.device_function_about_vto);
        trackedViews.add(aboutVtoItem);
        aboutVtoItem.setOnClickListener(this);
        aboutRingtoneItem = (CommonItemView) findViewById(ViewIds.device_function_about_ringtone);
        trackedViews.add(aboutRingtoneItem);
        aboutRingtoneItem.setOnClickListener(this);

        // Each of these setting rows only navigates through onClick: programme setting, linkage
        // video, cloud PIR, searchlight, white light, awake, volume and alarm box sound. The area
        // setting row also has an error retry that calls showPtzPanel.
        aiItem = (CommonItemView) findViewById(ViewIds.device_function_pgm_setting);
        aiItem.setOnClickListener(this);
        linkageVideoItem = (CommonItemView) findViewById(ViewIds.device_function_linkage_video);
        linkageVideoItem.setOnClickListener(this);
        cloudPirItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_pir);
        cloudPirItem.setOnClickListener(this);
        areaSettingItem = (CommonItemView) findViewById(ViewIds.device_function_area_setting);
        areaSettingItem.setOnClickListener(this);
        areaSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                areaSettingItem.showLoading(true);
                mPresenter.showPtzPanel();
            }
        });
        searchlightSettingItem = (CommonItemView) findViewById(ViewIds.device_function_searchlight_setting);
        searchlightSettingItem.setOnClickListener(this);
        whitelightSettingItem = (CommonItemView) findViewById(ViewIds.device_function_whitelight_setting);
        whitelightSettingItem.setOnClickListener(this);
        awakeSettingItem = (CommonItemView) findViewById(ViewIds.device_function_awake_setting);
        awakeSettingItem.setOnClickListener(this);
        formatItem = (CommonItemView) findViewById(ViewIds.device_function_volume);
        formatItem.setOnClickListener(this);
        alarmboxSoundItem = (CommonItemView) findViewById(ViewIds.device_function_alarmbox_sound_set);
        alarmboxSoundItem.setOnClickListener(this);

        // The XVR protect row's error tap shows loading on its row
        // and calls stopRecordTest.
        motionItem = (CommonItemView) findViewById(ViewIds.device_function_xvr_protect);
        motionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                motionItem.showLoading(true);
                mPresenter.stopRecordTest();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                // The device_detail_xvr_protect event is reported before the presenter call. The
                // presenter receives !isChecked through setAudioEnabled.
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_xvr_protect.toString());
                mPresenter.setAudioEnabled(!isChecked);
            }
        });
        alarmboxTimeSetItem = (CommonItemView) findViewById(ViewIds.device_function_alarmbox_time_set);
        alarmboxTimeSetItem.setOnClickListener(this);
        openDoorRecordItem = (CommonItemView) findViewById(ViewIds.device_function_open_door_record);
        openDoorRecordItem.setOnClickListener(this);
        // The temporary door password row is tracked. The gate state row next to it is not,
        // although both go to onClick.
        accessItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_door_access_temporary_psw);
        trackedViews.add(accessItem);
        accessItem.setOnClickListener(this);
        cloudGateStateItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_gate_state);
        cloudGateStateItem.setOnClickListener(this);
        // This row is wired to onClick but starts disabled. On a standard Android View, a disabled
        // view does not deliver clicks until something calls setEnabled(true).
        accessoryItem = (CommonItemView) findViewById(ViewIds.device_function_power_off_check_delay);
        accessoryItem.setOnClickListener(this);
        accessoryItem.setEnabled(false);
        // These rows only open through onClick: device language, gate setting, gate network (which
        // is also tracked), stream config, resolution, fill light and time zone (also tracked).
        accountItem = (CommonItemView) findViewById(ViewIds.device_function_device_language);
        accountItem.setOnClickListener(this);
        cloudGateSettingItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_gate_setting);
        cloudGateSettingItem.setOnClickListener(this);
        cloudGateNetworkConfigItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_gate_network_setting);
        trackedViews.add(cloudGateNetworkConfigItem);
        cloudGateNetworkConfigItem.setOnClickListener(this);
        passwordItem = (CommonItemView) findViewById(ViewIds.device_function_stream_config);
        passwordItem.setOnClickListener(this);
        bitrateItem = (CommonItemView) findViewById(ViewIds.device_function_resolution_ratio);
        bitrateItem.setOnClickListener(this);
        fillLightConfigItem = (CommonItemView) findViewById(ViewIds.device_function_fill_light_config);
        fillLightConfigItem.setOnClickListener(this);
        aboutItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_time_zone);
        trackedViews.add(aboutItem);
        aboutItem.setOnClickListener(this);
        // The wifi row is tracked, goes to onClick, and on error shows loading on its row
        // and calls loadCurrentConfig.
        wifiSettingItem = (CommonItemView) findViewById(ViewIds.device_function_wifi_setting);
        trackedViews.add(wifiSettingItem);
        wifiSettingItem.setOnClickListener(this);
        wifiSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                wifiSettingItem.showLoading(true);
                mPresenter.loadCurrentConfig();
            }
        });
        // The frame rate row's error retry reads the current device from the presenter and passes
        // it straight back to updateDevice.
        frameRateItem = (CommonItemView) findViewById(ViewIds.device_function_frame_rate);
        trackedViews.add(frameRateItem);
        frameRateItem.setOnClickListener(this);
        frameRateItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                frameRateItem.showLoading(true);
                mPresenter.updateDevice(mPresenter.getDevice());
            }
        });
        // The video encryption row only opens through onClick. The TLS row below has no plain
        // click listener, so it responds only to its error and switch callbacks.
        customVideoEncryptionItem = (CommonItemView) findViewById(ViewIds.device_custom_video_encryption);
        trackedViews.add(customVideoEncryptionItem);
        customVideoEncryptionItem.setOnClickListener(this);
        tlsItem = (CommonItemView) findViewById(ViewIds.device_function_tls);
        trackedViews.add(tlsItem);
        tlsItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                // On error the TLS row calls notifyDataChanged. Its switch sends !isChecked to
                // setSnapEnabled, without an analytics event.
                tlsItem.showLoading(true);
                mPresenter.notifyDataChanged();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                mPresenter.setSnapEnabled(!isChecked);
            }
        });
        // The share row is tracked and opens through onClick. Its error tap shows loading on its
        // row and calls refreshDeviceInfo.
        shareItem = (CommonItemView) findViewById(ViewIds.device_function_share);
        trackedViews.add(shareItem);
        shareItem.setOnClickListener(this);
        shareItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                shareItem.showLoading(true);
                mPresenter.refreshDeviceInfo();
            }
        });
        // The deposit row is tracked and handled in onClick. Its error callback takes no action.
        alarmItem = (CommonItemView) findViewById(ViewIds.device_function_deposit);
        trackedViews.add(alarmItem);
        alarmItem.setOnClickListener(this);
        alarmItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {

            }
        });
        // The cloud upgrade row opens through onClick. On error it shows loading and calls
        // clearChannelSelection on the presenter.
        upgradeItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_upgrade);
        upgradeItem.setOnClickListener(this);
        upgradeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                upgradeItem.showLoading(true);
                mPresenter.clearChannelSelection();
            }
        });
        // The remote config and special storage rows are both tracked and open through onClick.
        // The alarm out and other parameters rows are not tracked.
        cloudRemoteConfigItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_remote_config);
        trackedViews.add(cloudRemoteConfigItem);
        cloudRemoteConfigItem.setOnClickListener(this);
        specialStorageItem = (CommonItemView) findViewById(ViewIds.rl_special_device_storage);
        trackedViews.add(specialStorageItem);
        specialStorageItem.setOnClickListener(this);
        cloudAlarmOutItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_alarm_out);
        cloudAlarmOutItem.setOnClickListener(this);
        otherParametersItem = (CommonItemView) findViewById(ViewIds.device_function_other_parameters);
        otherParametersItem.setOnClickListener(this);

        // The start preview layout is the click target and startPreviewText is its label. The
        // alarm config row below also opens through onClick.
        startPreviewText = (TextView) findViewById(ViewIds.device_function_start_text);
        startPreviewLayout = findViewById(ViewIds.device_function_start_preview);
        startPreviewLayout.setOnClickListener(this);
        alarmConfigItem = (CommonItemView) findViewById(ViewIds.device_function_alarm_config);
        alarmConfigItem.setOnClickListener(this);

        // Delete goes to onClick untracked, while restart is added to trackedViews. Both stay as
        // plain Views rather than CommonItemView.
        contentView = findViewById(ViewIds.device_function_delete);
        contentView.setOnClickListener(this);
        alarmArea = findViewById(ViewIds.device_function_restart);
        trackedViews.add(alarmArea);
        alarmArea.setOnClickListener(this);

        // The LED indicator row's error tap shows loading and calls showSettingsPanel.
        lightModeItem = (CommonItemView) findViewById(ViewIds.led_indicator);
        lightModeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeItem.showLoading(true);
                mPresenter.showSettingsPanel();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                // The device_detail_led_indicator event is reported first. Then the inverse of
                // isChecked goes to setTimeSync, so a switch reporting true sends false.
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_led_indicator.toString());
                mPresenter.setTimeSync(!isChecked);
            }
        });

        // Section headings for the alarm, play, device setting, about, normal and other groups,
        // kept as fields so their text or visibility can be changed after setup.
        alarmTitleText = (TextView) findViewById(ViewIds.function_alarm_title);
        playTitleText = (TextView) findViewById(ViewIds.function_play_title);
        deviceSetTitleText = (TextView) findViewById(ViewIds.function_device_set_title);
        aboutDeviceTitleText = (TextView) findViewById(ViewIds.function_about_device_title);
        normalTitleText = (TextView) findViewById(ViewIds.function_normal_title);
        otherTitleText = (TextView) findViewById(ViewIds.function_other_title);

        // The local device tips layout and the channel count block (layout, divider and the two
        // count texts) are only looked up here. None of them gets a listener.
        bottomLayout = (LinearLayout) findViewById(ViewIds.local_device_tips);

        channelNumLayout = (LinearLayout) findViewById(ViewIds.device_channel_num_ll);
        channelNumLine = findViewById(ViewIds.device_channel_num_line);
        canAccessChannelNumText = (TextView) findViewById(ViewIds.can_access_channel_num_tv);
        accessChannelNumText = (TextView) findViewById(ViewIds.access_channel_num_tv);

        // The logcat row and the gateway user manual row open through onClick. The wide dynamic
        // row is only stored and gets no listener in this method.
        cameraItem = (CommonItemView) findViewById(ViewIds.device_function_cloud_logcat);
        cameraItem.setOnClickListener(this);
        gatewayUserManualItem = (CommonItemView) findViewById(ViewIds.gateway_user_manual);
        gatewayUserManualItem.setOnClickListener(this);
        wideDynamicItem = (CommonItemView) findViewById(ViewIds.device_function_wide_dynamic);

        // The auto tracking row has no plain click. On error it calls showUpgradePrompt, and its
        // switch sends !isChecked to setRecordMode with no analytics event.
        autoTrackingItem = (CommonItemView) findViewById(ViewIds.device_function_auto_tracking);
        autoTrackingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                autoTrackingItem.showLoading(true);
                mPresenter.showUpgradePrompt();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                mPresenter.setRecordMode(!isChecked);
            }
        });
        // The working mode row opens through onClick. On error it shows loading on its row
        // and always calls setMotionEnabled(false), whatever state the row
        // showed.
        workingModeItem = (CommonItemView) findViewById(ViewIds.device_function_working_mode);
        workingModeItem.setOnClickListener(this);
        workingModeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                workingModeItem.showLoading(true);
                mPresenter.setMotionEnabled(false);
            }
        });
        // The alarm push row opens through onClick only.
        alarmPushItem = (CommonItemView) findViewById(ViewIds.device_function_alarm_push);
        alarmPushItem.setOnClickListener(this);
        // The UPnP row is tracked and goes to onClick. On error it shows loading and asks the
        // value returned by getUpnpViewModel for the UPnP status of the presenter's current
        // device.
        upnpItem = (CommonItemView) findViewById(ViewIds.item_view_upnp);
        trackedViews.add(upnpItem);
        upnpItem.setOnClickListener(this);
        upnpItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                upnpItem.showLoading(true);
                upnpViewModel.getUPnPStatus(mPresenter.getDevice());
            }

            // Unlike the presenter-bound switches, this one stores isChecked unchanged
            // in pendingRefresh. A switch reporting true stores true.
            @Override
            public void onSwitchClick(boolean isChecked) {
                pendingRefresh = isChecked;
            }

            // The title icon opens a dialog through the user provider, with a fixed document
            // address and the UPnP setting label from the string resources as its title.
            @Override
            public void onTitleRightIconClick() {
                AppManager2.getUserProvider().showRankDialog(DeviceFunctionCombineActivity.this, "https://webview.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", getString(StringResourceIds.remote_net_setting_upnp));
            }
        });
        // The DDNS row is tracked and goes to onClick. Its error tap shows loading and then asks
        // the value from getDdnsViewModel for the DDNS config of the presenter's device, with an
        // l_2 callback for the result.
        ddnsItem = (CommonItemView) findViewById(ViewIds.item_view_ddns);
        trackedViews.add(ddnsItem);
        ddnsItem.setOnClickListener(this);
        ddnsItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                ddnsItem.showLoading(true);
                ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(), new Function1<ArrayList<DDNSConfig>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<DDNSConfig> ddnsConfigs) {
                        // A null result means the request failed, so the row switches to its error
                        // view and shows nothing more. Any non-null list, even an empty one, leads
                        // to a read of the saved DDNS config from the local database for the same
                        // device.
                        if (ddnsConfigs == null) {
                            ddnsItem.showErrorView(true);
                        } else {
                            ddnsConfigViewModel.queryDDNSConfigFromDB(mPresenter.getDevice());
                        }

                        // The callback's declared return type is Unit, and returning null compiles
                        // for it.
                        return null;
                    }
                });
            }

            // Works like the UPnP title icon, with the third-party DDNS label as the dialog title.
            @Override
            public void onTitleRightIconClick() {
                AppManager2.getUserProvider().showRankDialog(DeviceFunctionCombineActivity.this, "https://webview.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", getString(StringResourceIds.remote_net_setting_third_ddns));
            }
        });
        // The PIR alarm row has no plain click. On error it shows loading on its row
        // and calls startRecordTest, and its switch sends !isChecked to
        // setLedEnabled.
        autoRebootItem = (CommonItemView) findViewById(ViewIds.device_function_pir_alarm);
        autoRebootItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                autoRebootItem.showLoading(true);
                mPresenter.startRecordTest();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                mPresenter.setLedEnabled(!isChecked);
            }
        });
        // The fire alarm row opens through onClick. On error it shows loading on its row
        // and calls togglePlay.
        batteryItem = (CommonItemView) findViewById(ViewIds.device_function_fire_alarm);
        batteryItem.setOnClickListener(this);
        batteryItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                batteryItem.showLoading(true);
                mPresenter.togglePlay();
            }
        });
        // The snooze row only opens through onClick. The audio detection row below also goes to
        // onClick, and its error callback takes no action.
        macItem = (CommonItemView) findViewById(ViewIds.device_function_snooze);
        macItem.setOnClickListener(this);
        audioDetectionItem = (CommonItemView) findViewById(ViewIds.device_function_audio_detection);
        audioDetectionItem.setOnClickListener(this);
        audioDetectionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {

            }
        });
        // The frame reverse row has no plain click. On error it calls hideSubPage, and its switch
        // sends !isChecked to setAlarmEnabled.
        humanDetectItem = (CommonItemView) findViewById(ViewIds.device_function_frame_reverse);
        humanDetectItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                humanDetectItem.showLoading(true);
                mPresenter.hideSubPage();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                mPresenter.setAlarmEnabled(!isChecked);
            }
        });
        // The linkage siren row has no plain click. On error it shows loading on its row
        // and calls showConfirmDialog, and its switch sends !isChecked to
        // setHumanDetect.
        alarmSoundItem = (CommonItemView) findViewById(ViewIds.device_function_linkage_siren);
        alarmSoundItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                alarmSoundItem.showLoading(true);
                mPresenter.showConfirmDialog();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                mPresenter.setHumanDetect(!isChecked);
            }
        });

        // The privacy mode row is tracked and opens through onClick.
        lockItem = (CommonItemView) findViewById(ViewIds.device_function_privacy_mode);
        trackedViews.add(lockItem);
        lockItem.setOnClickListener(this);

        // All three views are looked up before the branch, because both branches set the
        // visibility of each one. The Site Pro delete button only gets its click listener in that
        // branch, so in the other build it stays hidden and has no handler.
        detailLayout = findViewById(ViewIds.device_function_detail_layout);
        siteProLayout = findViewById(ViewIds.device_function_site_pro_layout);
        deleteProButton = findViewById(ViewIds.device_function_delete_pro);
        // Site Pro builds replace the detail layout with their own layout and delete button
        if (AppManager2.getUserProvider().isSiteProMode()) {
            detailLayout.setVisibility(View.GONE);
            siteProLayout.setVisibility(View.VISIBLE);
            deleteProButton.setVisibility(View.VISIBLE);
            deleteProButton.setOnClickListener(this);
        } else {
            detailLayout.setVisibility(View.VISIBLE);
            siteProLayout.setVisibility(View.GONE);
            deleteProButton.setVisibility(View.GONE);
        }
        // The name, modify and time zone text items open through onClick. The serial and site
        // items are display only, and the time zone item is the last view added to trackedViews.
        deviceNameItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_name);
        deviceNameItem.setOnClickListener(this);
        deviceSerialItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_sn);
        modifyItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_modify);
        modifyItem.setOnClickListener(this);
        siteItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_site);
        areaTextItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_time_zone);
        trackedViews.add(areaTextItem);
        areaTextItem.setOnClickListener(this);
        // The bind item is always hidden here, whatever the build or device.
        bindItem = (TpTextViewItemView) findViewById(ViewIds.ttvi_bind);
        bindItem.setVisibility(View.GONE);
        // The light strip row opens through onClick.
        veldeRixSettingItem = (CommonItemView) findViewById(ViewIds.device_function_veldeRix_setting);
        veldeRixSettingItem.setOnClickListener(this);

        // The audio mutation row opens through onClick, and its error callback takes no action.
        audioMutationItem = (CommonItemView) findViewById(ViewIds.device_function_audio_mutation);
        audioMutationItem.setOnClickListener(this);
        audioMutationItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {

            }
        });
        // The PTZ step row opens through onClick. On error it shows loading on its row
        // and calls closeSettings.
        ptzStepItem = (CommonItemView) findViewById(ViewIds.device_function_ptz_step);
        ptzStepItem.setOnClickListener(this);
        ptzStepItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                ptzStepItem.showLoading(true);
                mPresenter.closeSettings();
            }
        });
    }
    private CommonItemView switchStateItem;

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
    public void showDeviceTip(String tip) {
        // Puts tip into the right-hand text of the custom video encryption row, the same spot
        // onActivityResult writes for request code 203.
        this.customVideoEncryptionItem.showRightContent(tip);
    }

    @Override
    public void setDeviceEnabledPair(boolean showItem, boolean initValue) {
        if (showItem) {
            this.encryptEnabled = initValue;
            this.switchStateItem.showRightContent(!initValue ? getString(StringResourceIds.common_button_close) : getString(StringResourceIds.common_button_open));
            return;
        }
        this.switchStateItem.showErrorView(true);
    }

    @Override
    public void showDeviceWarning() {
        showToast(StringResourceIds.web_cos_configuration_error);
    }

    @Override
    public void showDeviceConfirm(boolean showItem, String value, boolean click) {
        if (showItem) {
            this.batteryItem.showRightContent(PTZHelper.Companion.getStepStrByStepLevel(value, this));
            ((DeviceSettingsPresenter2) this.mPresenter).setTitle(value);
            return;
        }
        if (!click) {
            this.batteryItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceAccess(boolean showItem, boolean isLoading, boolean initValue) {
        if (isLoading) {
            this.alarmSoundItem.showLoading(true);
        } else if (showItem) {
            this.alarmSoundItem.showSwitch(true, initValue);
        } else {
            this.alarmSoundItem.showErrorView(true);
        }
    }

    @Override
    public void showDeviceDetail(String deviceName, String deviceId, int resId) {
        Device device = ((DeviceSettingsPresenter2) this.mPresenter).getDevice();
        // The name text is hidden when the cloud device type is 11 or when the device has no cloud
        // device at all, but setText below still runs, so the hidden view keeps the new value.
        if (device != null && device.getCloudDevice() != null && device.getCloudDevice().getDeviceType() == 11) {
            this.deviceTypeNameText.setVisibility(View.GONE);
        }
        if (device != null && device.getCloudDevice() == null) {
            this.deviceTypeNameText.setVisibility(View.GONE);
        }
        this.deviceTypeNameText.setText(deviceName);
        this.deviceIdText.setText(deviceId);
        // The serial row gets the same deviceId as deviceIdText, but only when the config provider
        // reports the value item as enabled.
        if (AppManager2.getConfigProvider().isValueItemEnabled()) {
            this.deviceSerialItem.setValueText(deviceId);
        }
        loadDeviceCover();
    }

    @Override
    public void setDeviceRules(boolean isOffline, boolean isCloudDevice, boolean hasMessagePush) {
        this.loadingArea.setVisibility(View.GONE);
        this.onlineStateText.setVisibility(View.VISIBLE);
        // When hasMessagePush is set, only the text and colour change (offline when isOffline,
        // otherwise the online type text) and the method returns before any row is enabled or
        // disabled.
        if (hasMessagePush) {
            if (isOffline) {
                this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
                this.onlineStateText.setText(getResources().getString(StringResourceIds.mobile_flutter_msg_offline));
            } else {
                this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_default_main_bg));
                this.onlineStateText.setText(getResources().getString(StringResourceIds.mobile_flutter_msg_online_type));
            }
            return;
        }
        if (isOffline) {
            this.onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
            this.onlineStateText.setText(getResources().getString(StringResourceIds.mobile_flutter_msg_offline));
        } else {
            // When hasMessagePush is false and isOffline is false, the online text comes from
            // updateOnlineState rather than a fixed string.
            updateOnlineState();
        }
        // If both isOffline and isCloudDevice are false, no row's enabled state is touched.
        // isOffline greys out the password, alarm out, gate state, frame rate and battery rows and
        // the press area; isCloudDevice only disables the access row.
        if (isOffline || isCloudDevice) {
            if (isOffline) {
                this.passwordItem.showViewEnable(false);
                this.alarmOutItem.showViewEnable(false);
                this.cloudGateStateItem.showViewEnable(false);
                this.pressArea.setEnabled(false);
                this.pressArea.setAlpha(0.5f);
                this.iconView.setEnabled(false);
                this.frameRateItem.showViewEnable(false);
                this.batteryItem.showViewEnable(false);
            }
            if (isCloudDevice) {
                this.accessItem.showViewEnable(false);
            }
            // Rows are re-enabled only when editable is true and isOffline is false. For example,
            // editable true with isOffline false and isCloudDevice true disables the access row,
            // restores full opacity on the listed rows, and then still disables the rows in the
            // common tail below.
            if (this.editable && !isOffline) {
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
                // Non-editable or isOffline-true case: almost every setting row and area is greyed
                // out at half opacity, including the network, lock and battery rows that the
                // enabling branch does not touch.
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
            // These rows are disabled in both branches whenever isOffline or isCloudDevice is set,
            // so editable never re-enables them; the arrow is also made invisible, not just dimmed.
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
    public void showDeviceGrid(final int index, final int visibility) {
        // Forwards to updateDeviceGrid on the UI thread, so a caller on another thread does not
        // touch views directly; index and visibility are captured as final values.
        runOnUiThread(() -> showDeviceIndex(index, visibility));
    }

    @Override
    public void setDeviceLabel(boolean showItem, String initValue) {
        if (showItem) {
            this.ddnsItem2.showRightContent(initValue);
        } else {
            this.ddnsItem2.showErrorView(true);
            this.ddnsItem2.showViewEnable(true);
        }
    }

    @Override
    public void showDeviceFinish() {
        showToast(StringResourceIds.web_cos_accessoryCaps_disabled);
    }

    @Override
    public void setDeviceNotify(boolean showItem, boolean isLoading, boolean initValue) {
        if (isLoading) {
            this.humanItem.showLoading(true);
        } else if (showItem) {
            this.humanItem.showSwitch(true, initValue);
        } else {
            this.humanItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        this.bottomLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This reads as (requestCode == 200 or requestCode == 204) and mPresenter not null; for
        // example requestCode 204 with a presenter enters, while requestCode 200 with a null
        // presenter skips.
        if (!(requestCode != 200 && requestCode != 204 || this.mPresenter == null)) {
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
                if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() == 19) {
                    showDeviceHint(((DeviceSettingsPresenter2) this.mPresenter).getDevice().getDeviceName());
                }
            } else {
                ((DeviceSettingsPresenter2) this.mPresenter).finishPage();
            }
        }
        // A linkChannelNum of -1 (the default when the extra is absent) leaves the channel count
        // text unchanged; any other value is written as a decimal string.
        if (requestCode == 200 && resultCode == 403) {
            int intExtra = intent.getIntExtra("linkChannelNum", -1);
            if (intExtra != -1) {
                this.accessChannelNumText.setText(String.valueOf(intExtra));
            }
        }
        // Shared empty text: it clears the share row when there are no shares and clears the
        // encryption row when encrypt mode is not 1.
        String rightContent = "";
        if (requestCode == 201 && intent != null) {
            // A share count above 0 shows the has-share text; 0 or a missing extra clears it.
            if (intent.getIntExtra("CurrentShareNum", 0) > 0) {
                this.shareItem.showRightContent(getString(StringResourceIds.device_function_share_has_share));
            } else {
                this.shareItem.showRightContent(rightContent);
            }
        }
        // Only the first selected id is used, and only eventId 154 passes it to setBitrate, so
        // other event ids are read and dropped.
        if (requestCode == 118 && resultCode == RESULT_OK) {
            int intExtra2 = intent.getIntExtra("eventId", 0);
            int intValue = intent.getIntegerArrayListExtra("item_selected_ids").get(0).intValue();
            if (intExtra2 == 154) {
                ((DeviceSettingsPresenter2) this.mPresenter).setBitrate(intValue);
            }
        }
        if (requestCode == 208 && this.mPresenter != null) {
            ((DeviceSettingsPresenter2) this.mPresenter).resetPtzPosition();
            // Request code 208 finishes the page only for a cloud device whose type is neither 18
            // nor 19, with no id check, unlike the 200/204 block above.
            if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() != 18 && ((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getDeviceType() != 19) {
                ((DeviceSettingsPresenter2) this.mPresenter).finishPage();
            }
        }
        // Results 302 and 305 both carry a serialized CurWifiInfo; its SSID goes into ddnsItem2
        // through setDeviceLabel's success path, and a null object changes nothing.
        if (requestCode == 304 && (resultCode == 302 || resultCode == 305) && intent != null) {
            CurWifiInfo curWifiInfo = (CurWifiInfo) intent.getSerializableExtra("curWifiInfo");
            if (curWifiInfo != null) {
                setDeviceLabel(true, curWifiInfo.getSSID());
            }
        }
        // Result 301 from the same request code has no extras read; it makes the presenter reload
        // the current configuration instead.
        if (requestCode == 304 && resultCode == 301) {
            LogHelper.d("blue", "DEVICE_SETTING_NET_CONFIG_FINISH", null);
            ((DeviceSettingsPresenter2) this.mPresenter).loadCurrentConfig();
        }
        if (requestCode == 203) {
            LogUtil.d("lyw", "requestCode is enter DEVICE_SETTING_VIDEO_ENCRYPTION");
            ((DeviceSettingsPresenter2) this.mPresenter).resetPtzPosition();
            CommonItemView commonItemView = this.customVideoEncryptionItem;
            // Encrypt mode 1 shows the open text; any other mode writes the empty rightContent, so
            // the row loses its right-hand text.
            if (((DeviceSettingsPresenter2) this.mPresenter).getDevice().getCloudDevice().getEncryptMode() == 1) {
                rightContent = getString(StringResourceIds.common_button_open);
            }
            commonItemView.showRightContent(rightContent);
        }
        if (requestCode == 401 && resultCode == 402 && intent != null) {
            // The field is overwritten even when the saved type is 0, but the row is updated only
            // for nonzero values: 1 gives PAL, and 2 gives NTSC.
            this.frameRateType = intent.getIntExtra("frameRateTypeSave", 0);
            int savedFrameRate = this.frameRateType;
            if (savedFrameRate != 0) {
                this.frameRateItem.showRightContent(savedFrameRate == 1 ? "PAL" : "NTSC");
            }
        }
        if (requestCode == 5050) {
            // Returning with 5050 re-reads the DDNS configuration for the presenter's current
            // device from the database through the shared view model.
            this.ddnsConfigViewModel.queryDDNSConfigFromDB(((DeviceSettingsPresenter2) this.mPresenter).getDevice());
        }
        // The superclass handler runs after all the blocks above, for every request code including
        // ones not handled here.
        super.onActivityResult(requestCode, resultCode, intent);
    }
  /**
   * Put into the gateway-state bundle under AppConstant.CLOUD_UPGRADE.
   */
  private boolean cloudUpgrade = false;
  private CommonItemView functionItem;

  @Override
  public void onClick(View view) {
    // One Intent is created per click and shared by the branches that fill it in. Other branches
    // build their own intent1. The defence callbacks below capture this same effectively final
    // intent and fill it later, when the result arrives.
    int id = view.getId();
    Intent intent = new Intent();
    if (id == ViewIds.title_left_image) {
      resetDeviceView();
    } else if (id == ViewIds.device_function_edit || id == ViewIds.edit_btn) {
      DHPerformanceEngine.uploadEventReport(
          this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_edit.toString());
      // With no device, nothing is launched and the tap is only logged.
      if (mPresenter.getDevice() != null) {
        // Ids of 1000000 or more take the cloud edit path and carry the defence state name, both
        // device objects and the firmware. Smaller ids are dispatched by getType(). Results from
        // all of these screens come back under request code 200.
        if (mPresenter.getDevice().getId() >= 1000000) {
          intent.putExtra("defence", ((DevicePresenterConstants) mPresenter).getDefenceState().name());
          intent.putExtra("device_arc", mPresenter.getDevice());
          intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
          intent.putExtra("firmware", firmware);
          intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceEditActivity2");
          goToActivityForResult(intent, 200);
        } else {
          // Type 1 opens the door detail screen, types 2 and 3 open the alarm box screen, and
          // types 0 and 4 fall to the generic detail screen. Any other type matches neither inner
          // branch, so nothing opens; for example, type 5 launches nothing.
          if (mPresenter.getDevice().getType() != 0
              && mPresenter.getDevice().getType() != 4) {
            if (mPresenter.getDevice().getType() == 1) {
              intent.putExtra("type", "edit");
              intent.putExtra("id", mPresenter.getDevice().getId());
              intent.putExtra("ip", mPresenter.getDevice().getIp());
              intent.putExtra("name", mPresenter.getDevice().getDeviceName());
              intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.door.DoorDeviceDetailActivity");
              goToActivityForResult(intent, 200);
            } else if (mPresenter.getDevice().getType() == 2
                || mPresenter.getDevice().getType() == 3) {
              intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmbox.AlarmBoxDetailActivity");
              intent.putExtra("name", mPresenter.getDevice().getDeviceName());
              intent.putExtra("sn", mPresenter.getDevice().getIp());
              intent.putExtra("id", mPresenter.getDevice().getId());
              intent.putExtra("type", mPresenter.getDevice().getDeviceType());
              intent.putExtra("action", 0);
              // Example: a type 3 device gets action 0 plus deviceType 3 and flag true, while a
              // type 2 device gets only the shared extras.
              if (mPresenter.getDevice().getType() == 3) {
                intent.putExtra("deviceType", 3);
                intent.putExtra("flag", true);
              }
              goToActivityForResult(intent, 200);
            }
          } else {
            intent.putExtra("type", "edit");
            intent.putExtra("id", mPresenter.getDevice().getId());
            intent.putExtra("name", mPresenter.getDevice().getDeviceName());
            // isDoorAccess is true only for type 4, because type 0 also reaches this branch.
            intent.putExtra("isDoorAccess", mPresenter.getDevice().getType() == 4);
            intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceDetailActivity");
            goToActivityForResult(intent, 200);
          }
        }
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.device_function_channel_name) {
      // Passes the channel number (-1, the whole device, as channel 0, as the other rows do) and
      // device; the renamed result returns under request code 215.
      Intent intent1 = new Intent();
      intent1.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.ModifyChannelNameActivity");
      intent1.putExtra("channelNum", mPresenter.getChannelIndex()!=-1?mPresenter.getChannelIndex():0);
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivityForResult(intent1, 215);
    } else if (id == ViewIds.device_function_msg_receive) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.MsgReceiveActivity");
      intent1.putExtra("deviceSN", mPresenter.getDevice().getCloudDevice().getSN());
      // Cloud device type 12 always sends channel "0". Other types send the channel count as a
      // string, with -1 mapped to "0"; for example, 3 becomes "3" and -1 becomes "0".
      if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 12) {
        intent1.putExtra("channelNum", "0");
      } else {
        intent1.putExtra("channelNum", mPresenter.getChannelIndex()!=-1?String.valueOf(mPresenter.getChannelIndex()):"0");
      }
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_subscribe) {

      // The event is chosen by comparing the rendered text with two resource strings. If neither
      // matches, no event is reported, but the code below still runs.
      if(subscribeText.getText().toString().equals(getResources().getString(StringResourceIds.function_sub_multi))){
        DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
                DHPerformanceEngine.EventID.device_detail_alarm_multi.toString());
      }else if(subscribeText.getText().toString().equals(getResources().getString(StringResourceIds.alarmbox_alarm_check))){
        DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
                DHPerformanceEngine.EventID.device_detail_alarm.toString());
      }
        // A visible icon ends the handling before the presenter call, so dismissDialog runs only
        // while the icon is hidden.
        if (this.iconView.getVisibility() == View.VISIBLE) {
          return;
        }
        mPresenter.dismissDialog();

    } else if (id == ViewIds.subscribe_switch) {
      // Requests the opposite of the icon's selected state. For example, a selected icon sends
      // false.
      mPresenter.setPrivacyMode(!this.iconView.isSelected());
    } else if (id == ViewIds.device_function_bell_setting) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_bell_setting.toString());
      // A channel count other than -1 is forwarded as channelNum. Otherwise the device decides the
      // route: the MultiFlag ability or a single channel opens the siren screen directly without a
      // channel number, and more than one channel first opens channel selection with showMode 0.
      if (mPresenter.getChannelIndex() != -1) {
        Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.SirenAndWhiteLightActivity");
        intent1.putExtra("channelNum", mPresenter.getChannelIndex());
        intent1.putExtra("device", mPresenter.getDevice());
        this.goToActivity(intent1);
      } else {
        if (mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag")) {
          Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.SirenAndWhiteLightActivity");
          intent1.putExtra("device", mPresenter.getDevice());
          this.goToActivity(intent1);
        } else {
          if (mPresenter.getDevice().getChannelCount() > 1) {
            Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.ChannelCommonSelecteActivity");
            intent1.putExtra("showMode", 0);
            intent1.putExtra("device", mPresenter.getDevice());
            this.goToActivity(intent1);
          } else {
            Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.SirenAndWhiteLightActivity");
            intent1.putExtra("device", mPresenter.getDevice());
            this.goToActivity(intent1);
          }
        }
      }
    } else if (id == ViewIds.device_function_about_ring) {
      // Uses the shared intent and passes the cloud device entity rather than the Device wrapper.
      intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell.AboutDBConfig1x7Activity");
      intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_about_vto) {
      // The "devSN" extra is taken from getIp(), the same value the other branches use as the
      // serial.
      intent.putExtra("devSN", mPresenter.getDevice().getIp());
      intent.putExtra("device", mPresenter.getDevice());
      intent.setClass(this, DeviceAboutDoorBellActivity.class);
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_about_ringtone) {
      intent.putExtra("devSN", mPresenter.getDevice().getIp());
      intent.putExtra("device", mPresenter.getDevice());
      intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceAboutRingToneActivity");
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_pgm_setting) {
      mPresenter.setStreamType(2);
    } else if (id == ViewIds.device_function_linkage_video) {
      mPresenter.clearCache();
    } else if (id == ViewIds.device_function_cloud_pir) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_protection_setting.toString());
      if (mPresenter.getDevice() != null) {
        Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.PirAlarmConfigActivity");
        intent1.putExtra("device", mPresenter.getDevice());
        this.goToActivity(intent1);
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.device_function_area_setting) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DefenceSettingActivity");
      intent1.putExtra("channelNum", mPresenter.getChannelIndex());
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_searchlight_setting) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.SearchlightConfigActivity");
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_whitelight_setting) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_whitelight.toString());
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.WhiteLightSettingActivity");
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("IS_DUAL_EYE_CHANNEL_ABILITY", mPresenter.isSupportPtz());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_veldeRix_setting) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.VeldeRixSettingActivity");
      intent1.putExtra("channelNum", mPresenter.getChannelIndex()!=-1?mPresenter.getChannelIndex():0);
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_awake_setting) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_solaripc.AwakeTimeQuantumSettingActivity");
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_working_mode) {
      // A wait dialog is shown before the presenter call; nothing in this method dismisses it.
      showProgressDialog(StringResourceIds.common_msg_wait, false);
      mPresenter.setMotionEnabled(true);
    } else if (id == ViewIds.device_function_alarm_push) {
      showProgressDialog(StringResourceIds.common_msg_wait, false);
      mPresenter.resetSettings();
    } else if (id == ViewIds.device_function_volume) {
      // Without a device or cloud device the tap is ignored, because the routing below depends on
      // the cloud device type.
      if (mPresenter.getDevice() == null
          || mPresenter.getDevice().getCloudDevice() == null) {
        return;
      }
      // Cloud types 5 and 6 go to the ring-volume screen. Types 21, 25 and 26, or any of the
      // RingAlarmSound, SPEAKERALARM or SPEAKERTALK abilities, open the general volume screen with
      // the full device. Everything else falls back to ring volume. For example, type 21 opens
      // DeviceVolumeSettingActivity.
      if (mPresenter.getDevice().getCloudDevice().getDeviceType()
          == 6
          || mPresenter.getDevice().getCloudDevice().getDeviceType() == 5 ) {
        intent.putExtra("devSN", mPresenter.getDevice().getIp());
        intent.setClass(this, DeviceRingVolumeConfigActivity.class);
        this.goToActivity(intent);
      } else {
        if (mPresenter.getDevice().getCloudDevice().getDeviceType()
            == 21 || mPresenter.getDevice().getCloudDevice().getDeviceType() == 25  || mPresenter.getDevice().getCloudDevice().getDeviceType() == 26
            || mPresenter.getDevice().getCloudDevice().hasAbility("RingAlarmSound")|| mPresenter.getDevice().getCloudDevice().hasAbility("SPEAKERALARM")|| mPresenter.getDevice().getCloudDevice().hasAbility("SPEAKERTALK")) {
          intent.putExtra("devSN", mPresenter.getDevice().getIp());
          intent.putExtra(AppConstant.DEVICE, mPresenter.getDevice());
          intent.setClass(this, DeviceVolumeSettingActivity.class);
          this.goToActivity(intent);
        } else {
          intent.putExtra("devSN", mPresenter.getDevice().getIp());
          intent.setClass(this, DeviceRingVolumeConfigActivity.class);
          this.goToActivity(intent);
        }
      }
    } else if (id == ViewIds.device_function_alarmbox_sound_set) {
      mPresenter.flushSettings();
    } else if (id == ViewIds.device_function_alarmbox_time_set) {
      mPresenter.hideLoadingDialog();
    } else if (id == ViewIds.device_function_open_door_record) {
      Intent intent1 = new Intent(this, AccessControlOpenRecordActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      goToActivity(intent1);
    } else if (id == ViewIds.device_function_cloud_door_access_temporary_psw) {
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceTempPasswordActivity");
      intent1.putExtra("device", mPresenter.getDevice());
      goToActivity(intent1);
    } else if (id == ViewIds.device_function_cloud_gate_state) {
      // The gateway-state activity class comes from the device provider, so this class never names
      // it directly.
      final Bundle bundle = new Bundle();
      bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDevice().getCloudDevice());
      bundle.putSerializable(AppConstant.CLOUD_UPGRADE, cloudUpgrade);
      this.goToActivity(AppManager2.getActivityRouter().getArcStatusActivityClass(), bundle);
    } else if (id == ViewIds.device_function_power_off_check_delay) {
      Bundle bundle = new Bundle();
      // The Flutter side receives a single JSON string under "json_param", built from a raw Map of
      // the device SN and the current delay value.
      Map map = new HashMap();
        map.put("deviceId", mPresenter.getDeviceEntity().getSN());
        map.put("main_power_delay_time",this.mainPowerDelayTime);
        bundle.putSerializable("json_param", JsonUtil.toJson(map));
        EventBus.getDefault().post(new FlutterExEvent("mainPowerDetectorTime", bundle));
    } else if (id == ViewIds.device_function_device_language) {
      Bundle bundle = new Bundle();
      Map map = new HashMap();
      map.put("deviceId", mPresenter.getDeviceEntity().getSN());
      bundle.putSerializable("json_param", JsonUtil.toJson(map));
      EventBus.getDefault().post(new FlutterExEvent("deviceLanguage", bundle));
    } else if (id == ViewIds.device_function_cloud_gate_setting) {
      mPresenter.reloadConfig();
    } else if (id == ViewIds.device_function_cloud_gate_network_setting) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_gateway_network.toString());
      // Without a device the tap is ignored, after the analytics event has already been sent.
      if (mPresenter.getDevice() == null) {
        return;
      }
      // An offline gateway (cloud type 11 with isOnline equal to "false", ignoring case) is sent
      // back into the add-device flow with addWay 104 and request code 300. Online gateways and
      // other devices open the provider's gateway network screen.
      if (mPresenter.getDevice().getCloudDevice() != null
          && mPresenter.getDevice().getCloudDevice().getDeviceType() == 11
          && mPresenter.getDevice().getCloudDevice().getIsOnline().equalsIgnoreCase("false")) {
        RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity")
            .withInt("addWay", 104)
            .withSerializable("deviceEntity", mPresenter.getDeviceEntity())
            .navigation(this, 300);
      } else {
        Intent intent1 = new Intent(this, AppManager2.getActivityRouter().getArcNetworkSettingActivityClass());
        intent1.putExtra("device", mPresenter.getDevice());
        intent1.putExtra("deviceSN", mPresenter.getDevice().getIp());
        this.goToActivity(intent1);
      }
    } else if (id == ViewIds.device_function_stream_config
        || id == ViewIds.device_function_resolution_ratio) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_stream_config.toString());
      Intent intent1 = new Intent(this, DeviceStreamConfigActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("channelNum", mPresenter.getChannelIndex());
      goToActivityForResult(intent1, 208);
    } else if (id == ViewIds.device_function_fill_light_config) {
      // A loaded fill-light config takes priority and opens the picker. Without one, the settings
      // route opens only when isMotionDetected() is true; otherwise the tap does nothing.
      if (fillLightConfig != null) {
        showLightModePicker();
      } else if (mPresenter.isMotionDetected()) {
        RouteNavigator.getInstance().build("/DeviceModule/activity/FillLightSettingActivity")
            .withSerializable("device", mPresenter.getDevice())
            .navigation(this);
      }
    } else if (id == ViewIds.device_function_cloud_time_zone) {
      DHPerformanceEngine.uploadEventReport(
          this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_time_zone.toString());
      ((DevicePresenterConstants) mPresenter).queryDefenceState(new DefenceCallback() {
        @Override public void onDefenceResult(AppConstant.Defence defence) {
          switch (defence) {
            case defence:
              showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
              break;
            case unDefence:
              if (mPresenter
                  .getDevice() != null) {
                intent.putExtra("deviceEntity",
                    mPresenter.getDevice().getCloudDevice());
                intent.putExtra("type", 1);
                intent.setClassName(DeviceFunctionCombineActivity.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceTimeZoneActivity");
                goToActivity(intent);
              } else {
                LogHelper.d("blue","presenter get device is null",null);
              }
              break;

            case unKnown:
              showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
              break;
          }
        }
      });
    } else if (id == ViewIds.device_function_wifi_setting) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_network.toString());
      Intent intent1 = new Intent(this, DeviceWifiConfigListActivity.class);
      // Passes the presenter's current Wi-Fi info and the cloud device entity; the result returns
      // under request code 304.
      intent1.putExtra("curWifiInfo", mPresenter.getCurWifiInfo());
      intent1.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
      this.goToActivityForResult(intent1, 304);
    } else if (id == ViewIds.device_function_frame_rate) {
      Intent intent1 = new Intent(this, DeviceVideoFrameRateActivity.class);
      intent1.putExtra("frameRateType", frameRateType);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("channelNum", mPresenter.getChannelIndex());
      this.goToActivityForResult(intent1, 401);
    } else if (id == ViewIds.device_custom_video_encryption) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_encrypt.toString());
      Intent intent1 = new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.videoencryption.VideoEncryptionActivity");
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivityForResult(intent1, 203);
    } else if (id == ViewIds.device_function_share || id == ViewIds.title_right_image) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_share.toString());
      // A user of type 100 who is not authorized is sent to login when sharing is restricted by
      // config. All three conditions must hold for the redirect.
      if (AppManager2.getAccountProvider().getUserType() == 100
          && AppManager2.getConfigProvider().isShareRestricted() && !AppManager2.getAccountProvider().isAuthorized()) {
        goToActivity(AppManager2.getLoginProvider().getLoginActivity());
      } else {
        Device device = mPresenter.getDevice();
        // Sharing needs the cloud device, so a missing one ends the tap silently.
        if (device == null || device.getCloudDevice() == null) {
          return;
        }
        // Gateways (cloud type 11) use the provider's gateway share screen; all other devices go
        // to the share home route.
        if (device.getCloudDevice().getDeviceType() == 11) {
          Intent intent1 = new Intent(this, AppManager2.getActivityRouter().getDeviceGatewayAddShareActivityClass());
          intent1.putExtra("device", device);
          intent1.putExtra("deviceSN", device.getIp());
          this.goToActivity(intent1);
        } else {
          com.mm.android.mobilecommon.entity.cloud.DeviceEntity deviceEntity = device.getCloudDevice();
          // User info is refreshed first, and sharing stops silently if the user's country short
          // name has no area code.
          AppManager2.getUserProvider().refreshUserInfo();
          UniUserInfo user = AppManager2.getUserProvider().getUserInfo();
          if (AreaCodeManager.INSTANCE.getAreaCodeByShortName(user.getCountry()) == null) {
            return;
          }

          final String realSN = deviceEntity.getRealSN();
          // realSN is preferred and the plain SN is the fallback. For example, an empty realSN
          // sends getSN().
          String sn = TextUtils.isEmpty(realSN) ? deviceEntity.getSN() : realSN;
          RouteNavigator.getInstance().build("/DeviceModule/activity/ShareHomeActivity")
              .withString("device_id", sn)
              .withTransition(AnimResources.activity_right,AnimResources.activity_left)
              .navigation(this);
        }
      }
    } else if (id == ViewIds.device_function_deposit) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
              DHPerformanceEngine.EventID.home_device_host.toString());
      // Unlike the share branch, this login redirect does not depend on the share-restriction
      // config.
      if (AppManager2.getAccountProvider().getUserType() == 100
              && !AppManager2.getAccountProvider().isAuthorized()) {
        goToActivity(AppManager2.getLoginProvider().getLoginActivity());
      } else {
        Device device = mPresenter.getDevice();
        int status = device.getMaintenanceStatus();
        Map map = new HashMap();
        // A device already Entrusted, UnderReview or Rejected opens the trusteeship details page
        // with its status. Any other status opens the batch page for this one device, with isBatch
        // false.
        if (status == Device.MaintenanceStatus.Entrusted.getValue() ||
                status == Device.MaintenanceStatus.UnderReview.getValue() ||
                status == Device.MaintenanceStatus.Rejected.getValue()) {
          map.put("deviceId", device.getIp());
          map.put("isShared", device.getCloudDevice().getIsShared());
          map.put("trusteeshipStatus", device.getMaintenanceStatus());
          Bundle bundle = new Bundle();
          bundle.putSerializable("json_param", JsonUtil.toJson(map));
          EventBus.getDefault().post(new FlutterExEvent("TrusteeshipDetailsPage", bundle));
        } else {
          map.put("deviceId", device.getIp());
          map.put("deviceType", device.getCloudDevice().getCatalog());
          map.put("deviceName", device.getDeviceName());
          map.put("isBatch", false);
          Bundle bundle = new Bundle();
          bundle.putSerializable("json_param", JsonUtil.toJson(map));
          EventBus.getDefault().post(new FlutterExEvent("BatchDeviceTrusteeshipPage", bundle));
        }
      }
    } else if (id == ViewIds.device_function_cloud_upgrade) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_cloud_upgrade.toString());
      ((DevicePresenterConstants) mPresenter).queryDefenceState(new DefenceCallback() {
        // Shows version info flagged true only when the fetch succeeded and data is non-null, then
        // starts the upgrade screen in either case, so data may be null there. It returns null to
        // satisfy the Unit result of the Kotlin callback.
        private Unit showUpgradeScreen(Device device, Boolean isShowVersion, DeviceVersion data) {
          if (isShowVersion && data != null) {
            showVersionInfo(true, "", "", data);
          } else {
            showVersionInfo(false, "", "", data);
          }
          Intent intent = new Intent(DeviceFunctionCombineActivity.this, CloudUpgradeActivityV2.class);
          intent.putExtra("devSN", device.getCloudDevice().getSN());
          intent.putExtra("deviceVersion", data);
          startActivity(intent);
          return null;
        }

        @Override public void onDefenceResult(AppConstant.Defence defence) {
          switch (defence) {
            case defence:
              showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
              break;
            case unDefence:
              Device device = mPresenter.getDevice();
              // A null device ends the callback without any toast.
              if (device == null) {
                return;
              }
              // Devices with ids below 1000000 are handed to the presenter. Others first fetch
              // their version through the upgrade view model, and showUpgradeScreen runs when that
              // fetch answers.
              if (device.getId() < 1000000) {
                mPresenter.showSubPage();
              } else {
                cloudUpgradeViewModel
                    .queryDeviceStatus(device.getCloudDevice(), (((Boolean isSuccessGetVersion, DeviceVersion versionInfo) -> showUpgradeScreen(device,isSuccessGetVersion,versionInfo))));
              }
              break;

            case unKnown:
              showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
              break;
          }
        }
      });
    } else if (id == ViewIds.device_function_cloud_remote_config) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_remote_config.toString());
      // Demo devices get a no-permission toast instead of the presenter call.
      if (DeviceManager.instance().isDHDemo(mPresenter.getDevice())) {
        this.showToastInfo(StringResourceIds.common_msg_no_permission, 0);
      } else {
        mPresenter.refreshSettings();
      }
    } else if (id == ViewIds.rl_special_device_storage) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_storage_manager.toString());
      // Since && binds tighter than ||, three separate cases choose PaaS storage. The first needs
      // all of: recording, logged in, PaaS support and exactly one channel. The other two are a
      // PaaS device, or the MultiFlag ability. Any one of them sets query_by_paas to true.
      if (mPresenter.isRecording() && AppManager2.getUserProvider().isLogin()
          && mPresenter.getDevice().getCloudDevice() != null
          && mPresenter.getDevice().getCloudDevice().isPaasSupport()
          && mPresenter.getDevice().getChannelCount() == 1
          || mPresenter.getDevice().getCloudDevice() != null
          && mPresenter.getDevice().getCloudDevice().isPaasDevice()
          || mPresenter.getDevice().getCloudDevice() != null
          && mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag")) {
        intent.putExtra("deviceId", mPresenter.getDevice().getId());
        intent.putExtra("query_by_paas", true);
        intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
        startActivityForResult(intent, 104);
      } else if (mPresenter.getDevice().getCloudDevice() != null
          && (mPresenter.getDevice().getCloudDevice().hasAbility("LocalStorage")
          || mPresenter.getDevice().getCloudDevice().hasAbility("MultipleLocalStorage"))) {
        intent.putExtra("deviceId", mPresenter.getDevice().getId());
        intent.putExtra("query_by_paas", false);
        intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity");
        startActivityForResult(intent, 104);
      }

    } else if (id == ViewIds.device_function_cloud_alarm_out) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_alarm_out.toString());
      mPresenter.setupStream();
    } else if (id == ViewIds.device_function_other_parameters) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_parameter.toString());
      if (mPresenter.getDevice() != null) {
        // Only type 0 devices open the solar system screen; other types ignore the tap.
        if (mPresenter.getDevice().getType() == 0) {
          intent.putExtra("getsolarsystem", mPresenter.getDevice());
          intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.solar.SolarSystemActivity");
          goToActivityForResult(intent, 208);
        }
      }
    } else if (id == ViewIds.device_function_start_preview) {
      mPresenter.clearCache();
    } else if (id == ViewIds.device_function_alarm_config) {
      Bundle bundle = new Bundle();
      // Passes only the serial (from getIp()) in a bundle, not the device object.
      bundle.putString("deviceSN", mPresenter.getDevice().getIp());
      this.goToActivity(new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceAlarmSettingActivity2").putExtras(bundle));
    } else if (id == ViewIds.device_function_delete || id == ViewIds.device_function_delete_pro) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_delete.toString());
      // Both delete rows ask the presenter to delete the device and then post an AuthErrorEvent with a null
      // argument.
      mPresenter.deleteDevice();
      EventBus.getDefault().post(new AuthErrorEvent(null));
    } else if (id == ViewIds.device_function_quick_response) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_quick_response.toString());
      Bundle bundle = new Bundle();
      bundle.putSerializable("device", mPresenter.getDevice());
      // The quick-response screen gets the device, its serial and the channel count in one bundle.
      bundle.putString("deviceSN", mPresenter.getDevice().getIp());
      bundle.putInt("channelNum", mPresenter.getChannelIndex());
      goToActivity(new Intent().setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.quickresponse.DoorQuickResponseActivity").putExtras(bundle));
    } else if (id == ViewIds.device_function_restart) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_restart.toString());
      mPresenter.openWifiPage();
    } else if (id == ViewIds.device_function_cloud_logcat) {
      if (mPresenter.getDevice() != null) {
        // Opens the log screen with type 1 only when a device exists; otherwise the tap is only
        // logged.
        intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
        intent.putExtra("type", 1);
        intent.setClass(this, RemoteLogConfigActivity.class);
        this.goToActivity(intent);
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.gateway_user_manual) {
      AppManager2.getActivityRouter().showUserManual(this,getResources().getString(StringResourceIds.text_user_manual));
    } else if (id == ViewIds.device_type_name) {
      // getEllipsisCount takes a line index, so 1 checks the second laid-out line of the name.
      if (deviceTypeNameText.getLayout().getEllipsisCount(1) > 0) {
        showMessagePopup(deviceTypeNameText);
      }
    } else if (id == ViewIds.item_view_ddns) {
      // The reported event depends on the id threshold, and a null device is counted as local.
      if (mPresenter.getDevice() != null
          && mPresenter.getDevice().getId() >= 1000000) {
        DHPerformanceEngine.uploadEventReport(this,
            DHPerformanceEngine.EventID.account_device_add_ddns.toString());
      } else {
        DHPerformanceEngine.uploadEventReport(this,
            DHPerformanceEngine.EventID.local_device_add_ddns.toString());
      }
      showProgressDialog(StringResourceIds.common_msg_wait, false);
      // Navigation happens only when the fetched list is non-empty, and the result returns under
      // request code 5050. An empty or null list leaves the wait dialog to be handled elsewhere.
      ddnsConfigViewModel.getDDNSConfig(mPresenter.getDevice(),
          new Function1<ArrayList<DDNSConfig>, Unit>() {
            @Override
            public Unit invoke(ArrayList<DDNSConfig> configs) {
              if (configs != null && configs.size() > 0) {
                RouteNavigator.getInstance().build("/DeviceModule/activity/DDNSConfigActivity")
                    .withSerializable("device", mPresenter.getDevice())
                    .withSerializable("ddns_info", configs)
                    .navigation(DeviceFunctionCombineActivity.this, 5050);
              }
              return null;
            }
          });
    } else if (id == ViewIds.item_view_upnp) {
      mPresenter.checkUpdate();
    } else if (id == ViewIds.device_function_fire_alarm) {
      Intent intent1 = new Intent(this, FireAlarmActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("channelNum", mPresenter.getChannelIndex());
      // The fire alarm screen receives this activity's encryptEnabled flag as its initial state.
      intent1.putExtra("fire_alarm_state", encryptEnabled);
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_snooze) {
      // Snooze needs the cloud device, because that entity is what goes into the Flutter bundle.
      if (mPresenter.getDevice() == null
          || mPresenter.getDevice().getCloudDevice() == null) {
        return;
      }

      Bundle bundle = new Bundle();
      bundle.putSerializable("device", mPresenter.getDevice().getCloudDevice());
      EventBus.getDefault().post(new FlutterExEvent("deviceSettingSleep",bundle));
    } else if (id == ViewIds.device_function_privacy_mode) {
      intent.putExtra("channelNum", mPresenter.getChannelIndex());
      intent.putExtra("device", mPresenter.getDevice());
      intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.privacymode.PrivacyModeActivity");
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_msg_receive_setting) {
      intent.putExtra("channelNum", mPresenter.getChannelIndex());
      intent.putExtra("device", mPresenter.getDevice());
      // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing MessageReceiveSettingActivity in
      // the task, clearing the activities above it instead of stacking a new copy.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.setClass(this, MessageReceiveSettingActivity.class);
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_audio_detection) { //声音侦测
      // The same activity serves audio mutation further down; only the "type" extra, an
      // AbilitysSwitch name, tells the two apart.
      Intent intent1 = new Intent(this, DeviceAudioDetectionConfigActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("type", com.mm.android.mobilecommon.entity.cloud.DeviceEntity.AbilitysSwitch.abAlarmSound.name());
      this.goToActivity(intent1);
    } else if (id == ViewIds.ttvi_name) {
      Intent intent1 = new Intent();
      // The rename result comes back under request code 200, the same code the edit flows use.
      intent1.putExtra("device", mPresenter.getDevice().getCloudDevice());
      intent1.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceNameActivity");
      this.goToActivityForResult(intent1, 200);
    } else if (id == ViewIds.ttvi_modify) {
      // The cached defence state is compared by name. Only unKnown triggers a live check through
      // DefenceStateChecker, whose callback repeats the same three outcomes.
      AppConstant.Defence defence = ((DevicePresenterConstants) mPresenter).getDefenceState();
      if (AppConstant.Defence.defence.name().equals(defence.name())) {
        this.showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
      }else if(AppConstant.Defence.unDefence.name().equals(defence.name())){
        Intent intent1 = new Intent();
        intent1.putExtra("device", mPresenter.getDevice().getCloudDevice());
        intent1.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity");
        this.goToActivity(intent1);
      }else if(AppConstant.Defence.unKnown.name().equals(defence.name())){
        new DefenceStateChecker().checkDefence(mPresenter.getDevice(), null,
            new DefenceCallback() {
          @Override
          public void onDefenceResult(AppConstant.Defence defence1) {
            if (AppConstant.Defence.defence.equals(defence1)) {
              showToast(StringResourceIds.web_cos_gateway_tip_xii, 0);
            } else if (AppConstant.Defence.unDefence.equals(defence1)) {
              Intent intent1 = new Intent();
              intent1.putExtra("device", mPresenter.getDevice().getCloudDevice());
              intent1.setClassName(DeviceFunctionCombineActivity.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceModifyPwdActivity");
              goToActivity(intent1);

            } else if (AppConstant.Defence.unKnown.equals(defence1)) {
              showToast(StringResourceIds.Service_Error_DC10020339, 0);
            }
          }
        });
      }
    } else if (id == ViewIds.ttvi_site) {

    } else if (id == ViewIds.ttvi_time_zone) {
      DHPerformanceEngine.uploadEventReport(
          this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_time_zone.toString());
      ((DevicePresenterConstants) mPresenter).queryDefenceState(new DefenceCallback() {
        @Override public void onDefenceResult(AppConstant.Defence defence) {
          switch (defence) {
            case defence:
              showToastInfo(StringResourceIds.web_cos_gateway_tip_xii, 0);
              break;
            case unDefence:
              if (mPresenter
                  .getDevice() != null) {
                intent.putExtra("deviceEntity",
                    mPresenter.getDevice().getCloudDevice());
                intent.putExtra("type", 1);
                intent.setClassName(DeviceFunctionCombineActivity.this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudDeviceTimeZoneActivity");
                goToActivityForResult(intent,200);
              } else {
                LogHelper.d("blue","presenter get device is null",null);
              }
              break;

            case unKnown:
              showToastInfo(StringResourceIds.Service_Error_DC10020339, 0);
              break;
          }
        }
      });
    } else if (id == ViewIds.device_function_audio_mutation){
      Intent intent1 = new Intent(this, DeviceAudioDetectionConfigActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("type", com.mm.android.mobilecommon.entity.cloud.DeviceEntity.AbilitysSwitch.audioMutation.name());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_wide_dynamic){
      // The route target receives the full Device under "device".
      RouteNavigator.getInstance().build("/DeviceModule/activity/WideDynamicSettingActivity")
          .withSerializable("device", mPresenter.getDevice())
          .navigation(this);
    }else if(id == ViewIds.device_function_ptz_step){
      // The picker starts from the cloud device's current step level.
      showPtzStepPicker(mPresenter.getDevice().getCloudDevice().getStepLevel());
    }
  }

    /**
     * Calls the base handler first, then dispatches on the event class and its code string;
     * unmatched codes are ignored.
     */
    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);

        if (event instanceof DMSSCommonEvent) {
            // Matched case-insensitively; a deleted device closes this page through
            // resetDeviceView.
            if (DMSSCommonEvent.DEVICE_DELETED.equalsIgnoreCase(event.getCode())) {
                this.resetDeviceView();
            } else if (DMSSCommonEvent.DEVICE_CLOUD_UPGRAD.equals(event.getCode())) {
                Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();

                DMSSCommonEvent dmssCommonEvent = (DMSSCommonEvent)event;
                // The event can be about any device, so the id in the bundle is compared with the
                // current device's id before clearing the channel selection.
                BaseBundle bundle = dmssCommonEvent.getBundle();
                if(bundle != null){
                    // Bundle getInt returns 0 when the key is absent, so a bundle without
                    // "deviceId" matches only a device whose id is 0.
                    int deviceId = bundle.getInt("deviceId");
                    if(device.getId() == deviceId){
                        ((DeviceSettingsPresenter2) mPresenter).clearChannelSelection();
                    }
                }
            }
        } else if (event instanceof DeviceManagerCommonEvent) {
            if ("device_manager_get_usb_cap_action".equals(event.getCode())) {
                hasUsbCap = true;
            } else if ("device_manager_get_camera_cap_action".equals(event.getCode())) {
                hasCameraCap = true;
            } else if ("mofify_channel_name_action".equals(event.getCode())) {
                // This branch and the ones after it read the bundle without a null check, so these
                // events must carry one.
                String channelName = ((DeviceManagerCommonEvent) event).getBundle().getString("channelName");
                channelNameText.setText(channelName);
            } else if ("device_modify_deference_sensitivity".equals(event.getCode())) {
                setDeviceMode(true, ((DeviceManagerCommonEvent) event).getBundle().getInt("sensitivity"));
            } else if ("device_modify_alarm_ring".equals(event.getCode())) {
                setDeviceStatus2(true, ((DeviceManagerCommonEvent) event).getBundle().getString("alarm_ring"));
            } else if ("device_share_num".equals(event.getCode())) {
                int deviceSharedNum = ((DeviceManagerCommonEvent) event).getBundle().getInt("device_shared_num");
                // A count of 3 shows the "has share" text; 0 or a missing key (read as 0) clears
                // the right-hand text.
                shareItem.showRightContent(deviceSharedNum > 0 ? getString(StringResourceIds.device_function_share_has_share) : "");
            } else if ("access_channel_num".equals(event.getCode())) {
                int channelNum = ((DeviceManagerCommonEvent) event).getBundle().getInt("accessChannelNum");
                // Concatenating with an empty string turns the int into its decimal text, e.g. 4
                // becomes "4".
                accessChannelNumText.setText(channelNum + "");
            } else if ("work_mode".equals(event.getCode())) {
                solarWorkMode = (SolarWorkMode) ((DeviceManagerCommonEvent) event).getBundle().getSerializable("workMode");
                showWorkMode(false, true, solarWorkMode);
            } else if ("device_fire_alarm_switch_type".equals(event.getCode())) {
                boolean result = ((DeviceManagerCommonEvent) event).getBundle().getBoolean("fire_alarm_state");
                setDeviceEnabledPair(true, result);
            } else if ("refresh_main_power_delay_time".equals(event.getCode())) {
                // The map sits inside a SerializableMap wrapper in the bundle; its value is
                // unboxed with an int cast, so it must be an Integer.
                SerializableMap serializableMap = (SerializableMap) ((DeviceManagerCommonEvent) event)
                        .getBundle().getSerializable("map_key");
                Map<String, Object> map = serializableMap.getMap();

                if (map.get("main_power_delay_time") != null) {
                    this.mainPowerDelayTime = (int) map.get("main_power_delay_time");

                    // Example: 0 shows the "off" string, 15 shows "15min".
                    if (mainPowerDelayTime == 0) {
                        accessoryItem.showRightContent(getString(StringResourceIds.preview_flashlight_off));
                    } else {
                        accessoryItem.showRightContent(mainPowerDelayTime + "min");
                    }
                }

            } else if ("cloud_upgrade_success_event".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                String devSN = bundle.getString("devSN");
                // When true, the cloud device is marked with canBeUpgrade 0 and
                // updateUpgradeStatus(false) runs; when false, the values are 1 and true.
                boolean isOle = bundle.getBoolean("device_upgrade_success");
                if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null) {
                    ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().setCanBeUpgrade(isOle ? 0 : 1);
                }
                // Runs even when the device or cloud device is missing; in that case only the
                // stored flag update is skipped.
                this.updateUpgradeStatus(!isOle);

            } else if ("device_trusteeship_status_change".equalsIgnoreCase(event.getCode())) {
                BaseBundle bundle = ((DeviceManagerCommonEvent) event).getBundle();
                // Only stored on the device as its maintenance status; this branch refreshes no
                // view.
                int status = bundle.getInt("trusteeshipStatus");
                if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null) {
                    ((DeviceSettingsPresenter2) mPresenter).getDevice().setMaintenanceStatus(status);
                }
            }
        } else if (event instanceof MessageCenterEvent) {
            // All four subscription outcomes go to the presenter with their code and bundle, and
            // the presenter decides what to show.
            if ("message_subscribe_success".equals(event.getCode())
                    || "message_subscribe_failed".equals(event.getCode())
                    || "message_cancel_subscribe_failed".equals(event.getCode())
                    || "message_cancel_subscribe_success".equals(event.getCode())) {
                ((DeviceSettingsPresenter2) mPresenter).openPage(event.getCode(), ((MessageCenterEvent) event).getBundle());
            }
        } else if (event instanceof DeviceUpdatePermissionEvent) {
            // Only cloud devices of type 20 read the per-device permission list carried in the
            // event; all other devices ask the permission provider.
            if (mPresenter != null && ((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() == 20) {
                // Owner permission grants both editing and messages without reading the
                // list.
                if (isOwnDevice()) {
                    editable = true;
                    messageEnabled = true;
                } else {
                    // The first entry whose device id equals the cloud device's SN decides the
                    // outcome. If no entry matches, or the list is null, both flags keep their
                    // previous values.
                    List<AppNotificationBean.PermissionBean> list = ((DeviceUpdatePermissionEvent) event).getPermissionObj();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) != null && list.get(i).getDeviceId() != null && list.get(i).getDeviceId().equals(((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getSN())) {
                                // An entry with no permission functions revokes both editing and
                                // messages.
                                if (list.get(i).getPermissionFunctions() == null) {
                                    editable = false;
                                    messageEnabled = false;
                                    break;
                                } else {
                                    // Editing needs either "seniorConfigure" or "configure" in the
                                    // comma list, while messages need "message". For example, an
                                    // entry with "message" alone enables messages but not editing.
                                    editable = isInCommaList(list.get(i).getPermissionFunctions(), "seniorConfigure") || isInCommaList(list.get(i).getPermissionFunctions(), "configure");
                                    messageEnabled = isInCommaList(list.get(i).getPermissionFunctions(), "message");
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // Config and message permission come from the device list's share permissions.
                updatePermissionState();
            }
            // Order matters here: config items are refreshed first, then the presenter's
            // finishPage is called, and the message items are refreshed last.
            updatePermissionVisibility();
            if (mPresenter != null) {
                ((DeviceSettingsPresenter2) mPresenter).finishPage();
            }
            hideRestrictedViews();
        }
    }

    /**
     * 隐藏设置界面上的设置项
     */
    public void hideSettingItems() {
        // Acts only while the device is online; offline, the page layout is left unchanged.
        if (((DeviceSettingsPresenter2) mPresenter).isDeviceOnline()) {
            titleText.setText(StringResourceIds.device_settings_more_setting_title);
            // Each call hides one numbered item through showDeviceIndex; the numbers are passed on
            // as they stand.
            showDeviceIndex(102, View.GONE);
            showDeviceIndex(103, View.GONE);
            showDeviceIndex(810, View.GONE);

            showDeviceIndex(303, View.GONE);

            showDeviceIndex(104, View.GONE);

            showDeviceIndex(818, View.GONE);
            showDeviceIndex(401, View.GONE);
            showDeviceIndex(819, View.GONE);

            showDeviceIndex(404, View.GONE);
            showDeviceIndex(815, View.GONE);
            showDeviceIndex(403, View.GONE);

            showDeviceIndex(405, View.GONE);
            showDeviceIndex(406, View.GONE);
            showDeviceIndex(504, View.GONE);


            // Besides the numbered items, the channel count, cloud area, section titles, info
            // labels and bottom area are hidden, so only a reduced settings list remains.
            editNewLayout.setVisibility(View.GONE);


            channelNumLayout.setVisibility(View.GONE);
            channelNumLine.setVisibility(View.GONE);
            cloudArea.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
            alarmTitleText.setVisibility(View.GONE);
            infoLabel2.setVisibility(View.GONE);
            deviceSetTitleText.setVisibility(View.GONE);
            aboutDeviceTitleText.setVisibility(View.GONE);
            infoLabel5.setVisibility(View.GONE);

            infoLabel6.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            // The top spacer is made visible while the bottom operation container is hidden.
            findViewById(ViewIds.view_top_space).setVisibility(View.VISIBLE);
            findViewById(ViewIds.bottom_operation_container).setVisibility(View.GONE);
        }
    }

    @Override
    public void showDeviceOrder(int itemId) {
        // runOnUiThread runs the block at once on the UI thread, or posts it there from any other
        // thread, so callers may invoke this from a background thread.
        runOnUiThread(() -> {
            toggleMotion(itemId);
        });
    }

    @Override
    public void resetDeviceView() {
        // "Reset" here means closing the activity; nothing is cleared first.
        this.finish();
    }

    @Override
    public void showDeviceStatusText(String statusText) {
        siteItem.setValueText(statusText);
    }

    @Override
    public void showCloudCheck(boolean result, NET_OUT_CHECK_CLOUD_UPGRADER out) {
        if (result) {
            boolean canBeUpdate = false;
            // An emState of 0 or 1 means no update is available; any other value, e.g. 2, means an
            // update can be installed.
            switch (out.emState) {
                case 0:
                case 1:
                    canBeUpdate = false;
                    break;
                default:
                    canBeUpdate = true;
                    break;
            }
            if (!canBeUpdate) {
                upgradeItem.showRightRedPoint(false);
                upgradeItem.showRightContent(getString(StringResourceIds.device_function_upgrade_no_new));
            } else {
                // The red dot for an available update appears only for admins and owners, and the
                // right-hand text is cleared.
                upgradeItem.showRightRedPoint(editable || isOwnDevice());

                upgradeItem.showRightContent(false, "");
            }
            Device device = ((DeviceSettingsPresenter2) mPresenter).getDevice();
            if (device != null) {
                // The result is stored against the device id and the device list is then asked to
                // refresh, so other screens see the same upgrade state.
                DeviceManager.instance().updateCanBeUpdate(canBeUpdate ? 1 : 0, device.getId());
                AppManager2.getDeviceProvider().refreshDevices();
            }
        } else {
            // A failed check shows the error view instead of any text.
            upgradeItem.showRightRedPoint(false);
            upgradeItem.showErrorView(true);
        }
    }

    @Override
    public void setDeviceStatus2(boolean result, String statusValue) {
        if (result) {
            // On success the given value is shown directly, e.g. the alarm ring name sent by the
            // "device_modify_alarm_ring" event.
            alarmPushItem2.showRightContent(statusValue);
        } else {
            // On failure, device type 3 shows a blank value instead of the error view that every
            // other type gets.
            if (((DeviceSettingsPresenter2) mPresenter).getDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() != null && ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() == 3) {
                alarmPushItem2.showRightContent("");
            } else {
                alarmPushItem2.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceTab(int tabId) {
        // The argument is passed straight to setVisibility, so callers must pass View.VISIBLE,
        // INVISIBLE or GONE.
        iconView.setVisibility(tabId);
    }

    @Override
    public void setDeviceControls(boolean enable, boolean resopnsed, boolean status) {
        // The first flag shows the loading state whatever the other two flags are. Otherwise,
        // enable shows the switch in the given state, and a false enable shows the error view.
        if (resopnsed) {
            alarmItem2.showLoading(true);
        } else {
            if (enable) {
                alarmItem2.showSwitch(enable, status);
            } else {
                alarmItem2.showErrorView(true);
            }
        }
    }

    @Override
    public void showDeviceMessage(boolean res, String msg) {
        // Success shows msg as the share item's right text; failure shows the error view.
        if (res) {
            shareItem.showRightContent(msg);
        } else {
            shareItem.showErrorView(true);
        }
    }

    @Override
    public void showAlarmOutputs(AllAlarmOutInfo out) {
        boolean hasAlORh = false;
        // The progress dialog is dismissed first on every path.
        hideProgressDialog();
        // && binds tighter than ||, so this passes when any mode the device reports has a result
        // of 0.
        if (out.isHasAlarmLightMode() && out.getAlarmLightModeResult() == 0
                || (out.isHasAlarmboxMode() && out.getAlarmboxModeResult() == 0)
                || out.isHasSwithMode() && out.getSwithModeResult() == 0
                || out.isHasThreeMode() && out.getThreeModeResult() == 0) {
            Intent intent = new Intent();
            // Switch mode takes priority over three mode, so only one of them fills the
            // "alarmout_channel" extra. For example, two control entries become two AlarmChannel
            // rows, each with its index and state.
            if (out.isHasSwithMode() && out.getAlarmCtrol().length > 0) {
                List<AlarmChannel> alarmChannels = new ArrayList<AlarmChannel>();
                for (int i = 0; i < out.getAlarmCtrol().length; i++) {
                    AlarmChannel alarmChannel = new AlarmChannel();
                    alarmChannel.setNum(i);
                    alarmChannel.setState(out.getAlarmCtrol()[i]);
                    alarmChannels.add(alarmChannel);
                }
                // 更新数据库
                AlarmChannelManager.instance().updateAlarmChannlsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId(), alarmChannels, getString(StringResourceIds.remote_alarm_out));
                // The list is read back from AlarmChannelManager after the update, so the intent
                // carries the stored rows rather than the list just built.
                List<AlarmChannel> alarmOutChannelLists = AlarmChannelManager.instance().getAlarmChannelsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId());

                intent.putExtra("alarmout_channel", (Serializable) alarmOutChannelLists);
                intent.putExtra("alarmstate", "alarmstate");
                hasAlORh = true;
            } else if (out.isHasThreeMode() && out.getAlarmTriggerMode().length > 0) {
                List<AlarmChannel> alarmChannels = new ArrayList<AlarmChannel>();
                for (int i = 0; i < out.getAlarmTriggerMode().length; i++) {
                    AlarmChannel alarmChannel = new AlarmChannel();
                    alarmChannel.setNum(i);
                    // In this mode the trigger mode, not an on/off state, is stored as each
                    // channel's state, and "alarmstate" is set to "alarmmode".
                    alarmChannel.setState(out.getAlarmTriggerMode()[i]);
                    alarmChannels.add(alarmChannel);
                }
                // 更新数据库
                AlarmChannelManager.instance().updateAlarmChannlsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId(), alarmChannels, getString(StringResourceIds.remote_alarm_out));
                List<AlarmChannel> alarmOutChannelLists = AlarmChannelManager.instance().getAlarmChannelsByDev(((DeviceSettingsPresenter2) mPresenter).getDevice().getId());

                intent.putExtra("alarmout_channel", (Serializable) alarmOutChannelLists);
                intent.putExtra("alarmstate", "alarmmode");
                hasAlORh = true;
            }
            // Alarm box and alarm light outputs are added on their own, so one intent can carry
            // several output groups at once.
            if (out.isHasAlarmboxMode() && out.getExAlarmOutputStates().size() > 0) {
                intent.putExtra("alarmboxalarmout_channel", (Serializable) out.getExAlarmOutputStates());
                intent.putExtra("alarmstate_and", "alarmboxmode");
                hasAlORh = true;
            }
            if (out.isHasAlarmLightMode() && out.getAlarmLightOutStates().size() > 0) {
                intent.putExtra("alarmlightout_channel", (Serializable) out.getAlarmLightOutStates());
                intent.putExtra("alarmstate_light", "alarmlightmode");
                hasAlORh = true;
            }
            // hasAlORh records whether any output group was added; if none was, only a toast
            // appears.
            if (!hasAlORh) {
                showToastInfo(getString(StringResourceIds.remote_no_alarm_out));
            } else {
                intent.putExtra("deviceId", ((DeviceSettingsPresenter2) mPresenter).getDevice().getId());
                intent.putExtra("device", ((DeviceSettingsPresenter2) mPresenter).getDevice());
                intent.setClassName(this, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.alarmout.AlarmOutActivity");

                // The alarm output screen is started with request code 101, and it receives the
                // device and the device id.
                goToActivityForResult(intent, 101);
            }
        } else if (((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice() == null || ((DeviceSettingsPresenter2) mPresenter).getDevice().getCloudDevice().getDeviceType() != 11) {
            showToastInfo(StringResourceIds.remote_no_alarm_out);
        }
    }

    @Override
    public void hideDeviceView() {
        // The detail activity class comes from the activity provider, and the current device is
        // passed under "device".
        Intent intent = new Intent(this, AppManager2.getDeviceProvider().getDeviceDetailActivity());
        intent.putExtra("device", ((DeviceSettingsPresenter2) mPresenter).getDevice());
        goToActivity(intent);
    }

    @Override
    public void showLightConfig(FillLightLightConfigModel config) {
        // A null config, or one the presenter judges invalid, shows the empty view and leaves
        // fillLightConfig unchanged.
        if (config == null || !((DeviceSettingsPresenter2) mPresenter).isLightConfigValid(config)) {
            showDeviceEmpty();
        } else {
            showFooterItem();
            fillLightConfig = config;
            // The mode and operation names are looked up from the config's current selection.
            String modeString = getLightModeText(config.getCurrentSelectMode());
            String operationString = getTriggerModeText(config.getCurrentSelectOperation());
            if (StringUtils.notNullNorEmpty(modeString)) {
                StringUtils.notNullNorEmpty(operationString);
            }
        }
    }

    @Override
    public void showDeviceTimer(int orderId) {
        // Only order id 0 has an effect; every other value is ignored.
        if (orderId == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the UI thread, the network item is shown, the presenter's record test is
                    // stopped and the device view is refreshed, in that order.
                    motionItem.setVisibility(View.VISIBLE);
                    ((DeviceSettingsPresenter2) mPresenter).stopRecordTest();
                    refreshDeviceView();
                }
            });
        }
    }

    @Override
    public void showDeviceAlert(String showText, boolean needShowProgress) {
        // The loading area is always hidden; the status text is then colored and set.
        loadingArea.setVisibility(View.GONE);
        onlineStateText.setVisibility(View.VISIBLE);
        if (needShowProgress) {
            onlineStateText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the text's space in the layout while it is hidden.
            onlineStateText.setVisibility(View.INVISIBLE);
        }
        onlineStateText.setTextColor(getResources().getColor(ColorRes.color_common_level2_text));
        onlineStateText.setText(showText);
    }

    @Override
    public BaseActivity getActivity() {
        // Returns this activity to the presenter as its BaseActivity context.
        return this;
    }
}
