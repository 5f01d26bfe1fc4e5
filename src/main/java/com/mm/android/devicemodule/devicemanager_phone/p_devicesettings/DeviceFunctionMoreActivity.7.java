/*
 * Handles every tap on the device function settings page and sends it to the matching detail page,
 * dialog, Flutter page or presenter call. A single onClick compares the tapped view id with layout
 * ids. Each branch reads the current device, channel count or ability flags from the presenter,
 * packs them into an Intent, Bundle, route or JSON map, and starts the next screen. Several
 * branches first ask the presenter for the defence state and go on only when it is unDefence.
 * Cached fields carry values such as the firmware version, frame rate type and fire alarm state on
 * to child pages, and request codes let results come back here.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import session.AppManager2;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceAlarmTalkVolumeController;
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
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.webview.bean.HReqParam;
import com.mm.android.webview.ui.CommonDHBridgeWebActivity;
import app.ids.ViewIds;
import app.ids.StringRes2;

import app.selritor.MicroAppManager;
import app.web.H5ParamUrlBuilder;
import defence.DefenceCallback;
import router.RouteNavigator;
import java.util.HashMap;
import java.util.Map;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

import org.greenrobot.eventbus.EventBus;

/**
 * 设备功能配置页
 * 展示设备提供的功能，可以方便进入功能详情页进行相关参数的配置操作
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity< T> implements DeviceMainView,
        View.OnClickListener {

    private View actionPanelView;


    private View loadingView;

    /**
     * Its visibility decides whether a tap on the subscribe row dismisses the presenter dialog.
     * Its selected state is inverted and sent as the new privacy mode when the subscribe switch is
     * tapped.
     */
    private ImageView controlIconView;

    /**
     * Tapping this label opens a popup with its text only when the second line of its layout
     * reports ellipsized characters.
     */
    private TextView deviceTypeNameText;

    private TextView channelNameText;

    private TextView deviceIpText;

    private View editContainer;

    private TextView deviceNameText;


    private View deleteButton;


    /**
     * The subscribe row compares the text shown here with two string resources to choose which
     * analytics event to report.
     */
    private TextView subscribeText;

    private View channelNumLine;


    private CommonItemView cloudTimeZoneItem;

    private CommonItemView bellSettingItem;



    private CommonItemView lightSwitchItem;


    private CommonItemView coverItem;





    private CommonItemView alarmOutItem;


    private CommonItemView optionItem;

    private CommonItemView veldeRixSettingItem;
    /**
     * Holds alarm talk volume handling for the page; no branch of onClick reads it.
     */
    private DeviceAlarmTalkVolumeController alarmTalkVolumeController;
    /**
     * When non-null, tapping the fill light item shows the in-page dialog instead of routing to
     * the fill light settings screen.
     */
    private FillLightLightConfigModel fillLightConfig;
    /**
     * Sent as the "firmware" extra only to the cloud device edit page, so it must be filled in
     * before the user taps edit.
     */
    private String firmwareVersion;
    /**
     * Passed under AppConstant.CLOUD_UPGRADE in the bundle for the gateway state page. It stays
     * false unless something sets it.
     */
    private boolean cloudUpgrade = false;
    /**
     * Passed as "fire_alarm_state" to the fire alarm page, so that page starts from the state
     * cached here.
     */
    private boolean fireAlarmState = false;
    /**
     * Current frame rate choice handed to the frame rate page, which is opened with request code
     * 401 so the new choice can come back.
     */
    private int frameRateType = 0;
    //DDNS
    private DDNSConfigViewModel ddnsConfigViewModel;
    /**
     * Default delay sent as "main_power_delay_time" to the Flutter main power detector page when
     * no other value has been stored, for example 30 when nothing changed it.
     */
    private int mainPowerDelayTime = 30;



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
                    goToActivityForResult(intent, 200);
                } else if (mPresenter.getDevice().getType() != 0 && mPresenter.getDevice().getType() != 4) {
                    if (mPresenter.getDevice().getType() == 1) {
                        intent.putExtra("type", "edit");
                        intent.putExtra("id", mPresenter.getDevice().getId());
                        intent.putExtra("ip", mPresenter.getDevice().getIp());
                        intent.putExtra("name", mPresenter.getDevice().getDeviceName());
                        intent.setClass(DeviceFunctionMoreActivity.this, DoorDeviceDetailActivity.class);
                        goToActivityForResult(intent, 200);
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
                        goToActivityForResult(intent, 200);
                    }
                } else {
                    intent.putExtra("type", "edit");
                    intent.putExtra("id", mPresenter.getDevice().getId());
                    intent.putExtra("name", mPresenter.getDevice().getDeviceName());
                    // Type 0 and type 4 share DeviceDetailActivity, and the boolean tells them
                    // apart. Type 4 sends true and type 0 sends false.
                    intent.putExtra("isDoorAccess", mPresenter.getDevice().getType() == 4);
                    intent.setClass(DeviceFunctionMoreActivity.this, DeviceDetailActivity.class);
                    goToActivityForResult(intent, 200);
                }
            } else {
                // A null device only writes a debug log, so the tap does nothing visible.
                LogHelper.d("blue", "presenter get device is null", null);
            }
        } else if (viewId == ViewIds.device_function_channel_name) {
            intent.setClass(DeviceFunctionMoreActivity.this, ModifyChannelNameActivity.class);
            intent.putExtra("channelNum", mPresenter.getChannelCount());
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
                if (mPresenter.getChannelCount() != -1) {
                    channelNum = String.valueOf(mPresenter.getChannelCount());
                }
                msgReceiveActivityIntent.putExtra("channelNum", channelNum);
            }
            goToActivity(msgReceiveActivityIntent);
        } else if (viewId == ViewIds.device_function_subscribe) {
            // Only the event report depends on the text, and a text matching neither resource
            // reports nothing. The dialog handling below runs either way.
            if (subscribeText.getText().toString().equals(getResources().getString(StringRes2.function_sub_multi))) {
                DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_alarm_multi.toString());
            } else if (subscribeText.getText().toString().equals(getResources().getString(StringRes2.alarmbox_alarm_check))) {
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
            if (mPresenter.getChannelCount() != -1) {
                Intent targetIntent = new Intent(DeviceFunctionMoreActivity.this, SirenAndWhiteLightActivity.class);
                targetIntent.putExtra("channelNum", mPresenter.getChannelCount());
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
            targetIntent.putExtra("channelNum", mPresenter.getChannelCount());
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
            targetIntent.putExtra("channelNum", mPresenter.getChannelCount() == -1 ? 0 : mPresenter.getChannelCount());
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
                RouteNavigator.getInstance().build("/deviceaddmodule/activity/AddDeviceActivity").withInt("addWay", 104).withSerializable("deviceEntity", mPresenter.getDeviceEntity()).navigateForResult(this, 300);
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
            targetIntent.putExtra("channelNum", mPresenter.getChannelCount());
            // The page's isFromPageV2 flag is filled from the presenter's isOnline result. Stream
            // config and resolution ratio share this page and request code 208.
            targetIntent.putExtra("isFromPageV2", mPresenter.isOnline());
            goToActivityForResult(targetIntent, 208);
        } else if (viewId == ViewIds.device_function_fill_light_config) {
            // A cached fill light config takes priority and shows the in-page dialog. Without it,
            // the settings route opens only when isMotionDetected is true. Otherwise the tap does
            // nothing.
            if(fillLightConfig != null){
                showFillLightConfigDialog();
            }else if(mPresenter.isMotionDetected()){
                RouteNavigator.getInstance().build("/DeviceModule/activity/FillLightSettingActivity").withSerializable("device",mPresenter.getDevice()).navigate(this);
            }
        } else if (viewId == ViewIds.device_function_overexposure_fill_light) {
            showOverExposureDialog();
        } else if (viewId == ViewIds.device_function_cloud_time_zone) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_time_zone.toString());
            ((DeviceFunctionPresenterImpl) mPresenter).queryDefenceState( defence -> {
                switch (defence) {
                    case defence -> showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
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
                    case unKnown -> showToastInfo(StringRes2.Service_Error_DC10020339, 0);
                }
            });
        } else if (viewId == ViewIds.device_function_wifi_setting) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_network.toString());

            Intent intentWifi = new Intent(DeviceFunctionMoreActivity.this, DeviceWifiConfigListActivity.class);
            // The wifi list page gets the presenter's current wifi info and the cloud entity, and
            // is opened for result 304.
            intentWifi.putExtra("curWifiInfo", mPresenter.getCurrentWifi());
            intentWifi.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
            goToActivityForResult(intentWifi, 304);
        } else if (viewId == ViewIds.device_function_frame_rate) {
            Intent frameRateIntent = new Intent(DeviceFunctionMoreActivity.this, DeviceVideoFrameRateActivity.class);
            frameRateIntent.putExtra("frameRateType", frameRateType);
            frameRateIntent.putExtra("device", mPresenter.getDevice());
            frameRateIntent.putExtra("channelNum", mPresenter.getChannelCount());
            // The frame rate page gets the cached frameRateType, the device and the channel count,
            // and returns on request code 401.
            goToActivityForResult(frameRateIntent, 401);
        } else if (viewId == ViewIds.device_custom_video_encryption) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_encrypt.toString());
            //自定义视频加密
            Intent targetIntent = new Intent(this, VideoEncryptionActivity.class);
            targetIntent.putExtra("device", mPresenter.getDevice());
            // Opened for result with code 203 so the encryption outcome can come back here.
            goToActivityForResult(targetIntent, 203);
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
                    case defence -> showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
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
                    case unKnown -> showToastInfo(StringRes2.Service_Error_DC10020339, 0);
                }
            });

        } else if (viewId == ViewIds.device_function_cloud_remote_config) {
            DHPerformanceEngine.uploadEventReport(getApplicationContext(), DHPerformanceEngine.EventID.device_detail_remote_config.toString());
            // Demo devices get a no-permission toast and never reach the presenter's
            // refreshSettings.
            if (DeviceManager.instance().isDHDemo(mPresenter.getDevice())) {
                showToastInfo(StringRes2.common_msg_no_permission, Toast.LENGTH_SHORT);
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
                goToActivityForResult(intent, 208);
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
            bundle.putInt("channelNum", mPresenter.getChannelCount());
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
           AppManager2.getDeviceModuleProvider().openUserManual(this,getResources().getString(StringRes2.text_user_manual));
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
                            .withSerializable("ddns_info", list).navigateForResult(this,5050);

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
            targetIntent.putExtra("channelNum", mPresenter.getChannelCount());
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
            intent.putExtra("channelNum", mPresenter.getChannelCount());
            // The privacy mode page gets the channel count and the device through the shared
            // intent.
            intent.putExtra("device", mPresenter.getDevice());
            intent.setClass(DeviceFunctionMoreActivity.this, PrivacyModeActivity.class);
            goToActivity(intent);

        }else if(viewId == ViewIds.device_function_msg_receive_setting){
            //消息接收
            intent.putExtra("channelNum", mPresenter.getChannelCount());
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
            goToActivityForResult(intent, 200);

        } else if (viewId == ViewIds.ttvi_modify) {
            //密码修改
            AppConstant.Defence defence = ((DeviceFunctionPresenterImpl) mPresenter).getDefenceState();

            // The cached defence state is compared by enum name. defence shows the warning toast,
            // unDefence opens the password page at once, and unKnown starts a fresh check below.
            if (defence.name().equals(AppConstant.Defence.defence.name())) {
                showToast(StringRes2.web_cos_gateway_tip_xii, Toast.LENGTH_SHORT);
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
                            showToast(StringRes2.web_cos_gateway_tip_xii, Toast.LENGTH_SHORT);
                        } else if (AppConstant.Defence.unDefence.equals(defence)) {
                            intent.putExtra("device", mPresenter.getDevice().getCloudDevice());
                            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceModifyPwdActivity.class);
                            goToActivity(intent);
                        } else if (AppConstant.Defence.unKnown.equals(defence)) {
                            showToast(StringRes2.Service_Error_DC10020339, Toast.LENGTH_SHORT);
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
                    case defence -> showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
                    case unDefence -> {
                        if (mPresenter.getDevice() != null) {
                            intent.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
                            intent.putExtra("type", 1);
                            intent.setClass(DeviceFunctionMoreActivity.this, CloudDeviceTimeZoneActivity.class);
                            goToActivityForResult(intent, 200);
                        } else {
                            LogHelper.d("blue", "presenter get device is null", null);
                        }
                    }
                    case unKnown -> showToastInfo(StringRes2.Service_Error_DC10020339, 0);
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
                    .navigate(this);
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
            CommonDHBridgeWebActivity.launch(this, url, getResources().getString(StringRes2.Device_Operation_Maintenance_Service), true,null,!MicroAppManager.hasLoadedSubApp(url), true);
        }
    }
}
