/*
 * Routes every tap on the device settings screen to its next step. Depending on the tapped view's
 * id, it may launch a settings activity with the device and channel count as extras, post a
 * FlutterExEvent on EventBus with a JSON parameter string, navigate through RouteNavigator, or
 * call a presenter action. The device is read fresh from mPresenter in each branch rather than
 * cached. Several branches first report a DHPerformanceEngine usage event. Some branches ask the
 * presenter for the defence state and go on only when it is unDefence, showing a toast for defence
 * or unKnown. Fields set elsewhere in the activity, such as firmware, frameRateType,
 * mainPowerDelayTime and fillLightConfig, are read here and passed along as extras or parameters.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DevicePresenterConstants;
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
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.disk.StorageManagerActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.solar.SolarSystemActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.videoencryption.VideoEncryptionActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume.DeviceVolumeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_solaripc.DeviceAwakeSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.utils.DefenceStateChecker;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.eventbus.event.AuthErrorEvent;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.AreaCodeManager;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.viewmodel.DDNSConfigViewModel;
import com.mm.android.mobilecommon.widget.CommonItemView;
import app.ids.AnimIds;
import app.ids.StringRes2;
import app.ids.ViewIds;
import callback.DefenceCallback;
import navigation.RouteNavigator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;

import app.contract.DeviceSettingsPresenter2;
import app.contract.DeviceMainView;

import org.greenrobot.eventbus.EventBus;

import functions.Function1;

/**
 * Activity bound to a presenter of type T, reached through the inherited mPresenter. It also
 * serves as the click listener for its own setting rows, so every row shares the single onClick
 * dispatcher below.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2>
    extends BaseMvpActivity<T>
    implements DeviceMainView, View.OnClickListener {

  /**
   * When non-null, tapping the fill-light row opens the local mode picker instead of routing to
   * the fill-light settings screen.
   */
  private FillLightLightConfigModel fillLightConfig;
  private LinearLayout channelNumLayout;
  private View alarmArea;
  private View loadingArea;
  private View contentView;
  private View editNewLayout;
  private TextView titleText;
  /**
   * Its visibility decides whether a subscribe tap does anything, and its selected state is
   * inverted to pick the next privacy-mode value.
   */
  private ImageView iconView;
  /**
   * Tapping the name opens a popup only when this view's layout reports ellipsized characters on
   * line index 1.
   */
  private TextView deviceNameText2;
  private LottieAnimationView coverAnimationView;
  /**
   * Passed unchanged as the "firmware" extra to the cloud edit screen.
   */
  private String firmware;
  /**
   * Put into the gateway-state bundle under AppConstant.CLOUD_UPGRADE.
   */
  private boolean cloudUpgrade = false;
  /**
   * Fetches DDNS configs asynchronously for the DDNS row, so it must be assigned before that row
   * can be tapped.
   */
  private DDNSConfigViewModel ddnsConfigViewModel;
  /**
   * Sent as the "fire_alarm_state" extra to FireAlarmActivity; no other use of it appears in
   * onClick.
   */
  private boolean encryptEnabled = false;
  /**
   * Starts at 0 and is forwarded as "frameRateType" to the frame-rate screen, which is opened for
   * result 401.
   */
  private int frameRateType = 0;
  /**
   * Starts at 30 and is serialized as "main_power_delay_time" into the JSON sent for the
   * mainPowerDetectorTime Flutter page.
   */
  private int mainPowerDelayTime = 30;
  private CommonItemView functionItem;

  private CommonItemView alarmPushItem2;
  private CommonItemView cloudPirItem;
  private CommonItemView shareItem;
  private CommonItemView upgradeItem;
  private CommonItemView areaSettingItem;
  /**
   * Its current text is compared against string resources to choose which analytics event the
   * subscribe row reports.
   */
  private TextView subscribeText;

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
          intent.setClass(this, CloudDeviceEditActivity2.class);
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
              intent.setClass(this, DoorDeviceDetailActivity.class);
              goToActivityForResult(intent, 200);
            } else if (mPresenter.getDevice().getType() == 2
                || mPresenter.getDevice().getType() == 3) {
              intent.setClass(this, AlarmBoxDetailActivity.class);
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
            intent.setClass(this, DeviceDetailActivity.class);
            goToActivityForResult(intent, 200);
          }
        }
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.device_function_channel_name) {
      // Passes the channel count and device; the renamed result returns under request code 215.
      Intent intent1 = new Intent();
      intent1.setClass(this, ModifyChannelNameActivity.class);
      intent1.putExtra("channelNum", mPresenter.getChannelCount());
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivityForResult(intent1, 215);
    } else if (id == ViewIds.device_function_msg_receive) {
      Intent intent1 = new Intent(this, MsgReceiveActivity.class);
      intent1.putExtra("deviceSN", mPresenter.getDevice().getCloudDevice().getSN());
      // Cloud device type 12 always sends channel "0". Other types send the channel count as a
      // string, with -1 mapped to "0"; for example, 3 becomes "3" and -1 becomes "0".
      if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 12) {
        intent1.putExtra("channelNum", "0");
      } else {
        intent1.putExtra("channelNum", mPresenter.getChannelCount()!=-1?String.valueOf(mPresenter.getChannelCount()):"0");
      }
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_subscribe) {

      // The event is chosen by comparing the rendered text with two resource strings. If neither
      // matches, no event is reported, but the code below still runs.
      if(subscribeText.getText().toString().equals(getResources().getString(StringRes2.function_sub_multi))){
        DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
                DHPerformanceEngine.EventID.device_detail_alarm_multi.toString());
      }else if(subscribeText.getText().toString().equals(getResources().getString(StringRes2.alarmbox_alarm_check))){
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
      if (mPresenter.getChannelCount() != -1) {
        Intent intent1 = new Intent(this, SirenAndWhiteLightActivity.class);
        intent1.putExtra("channelNum", mPresenter.getChannelCount());
        intent1.putExtra("device", mPresenter.getDevice());
        this.goToActivity(intent1);
      } else {
        if (mPresenter.getDevice().getCloudDevice().hasAbility("MultiFlag")) {
          Intent intent1 = new Intent(this, SirenAndWhiteLightActivity.class);
          intent1.putExtra("device", mPresenter.getDevice());
          this.goToActivity(intent1);
        } else {
          if (mPresenter.getDevice().getChannelCount() > 1) {
            Intent intent1 = new Intent(this, ChannelCommonSelecteActivity.class);
            intent1.putExtra("showMode", 0);
            intent1.putExtra("device", mPresenter.getDevice());
            this.goToActivity(intent1);
          } else {
            Intent intent1 = new Intent(this, SirenAndWhiteLightActivity.class);
            intent1.putExtra("device", mPresenter.getDevice());
            this.goToActivity(intent1);
          }
        }
      }
    } else if (id == ViewIds.device_function_about_ring) {
      // Uses the shared intent and passes the cloud device entity rather than the Device wrapper.
      intent.setClass(this, AboutDBConfig1x7Activity.class);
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
      intent.setClass(this,DeviceAboutRingToneActivity.class);
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_pgm_setting) {
      mPresenter.setStreamType(2);
    } else if (id == ViewIds.device_function_linkage_video) {
      mPresenter.clearCache();
    } else if (id == ViewIds.device_function_cloud_pir) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_protection_setting.toString());
      if (mPresenter.getDevice() != null) {
        Intent intent1 = new Intent(this, PirAlarmConfigActivity.class);
        intent1.putExtra("device", mPresenter.getDevice());
        this.goToActivity(intent1);
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.device_function_area_setting) {
      Intent intent1 = new Intent(this, DefenceSettingActivity.class);
      intent1.putExtra("channelNum", mPresenter.getChannelCount());
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_searchlight_setting) {
      Intent intent1 = new Intent(this, SearchlightConfigActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_whitelight_setting) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_whitelight.toString());
      Intent intent1 = new Intent(this, WhiteLightSettingActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("IS_DUAL_EYE_CHANNEL_ABILITY", mPresenter.isSupportPtz());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_veldeRix_setting) {
      Intent intent1 = new Intent(this, VeldeRixSettingActivity.class);
      intent1.putExtra("channelNum", mPresenter.getChannelCount()!=-1?mPresenter.getChannelCount():0);
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_awake_setting) {
      Intent intent1 = new Intent(this, DeviceAwakeSettingActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      this.goToActivity(intent1);
    } else if (id == ViewIds.device_function_working_mode) {
      // A wait dialog is shown before the presenter call; nothing in this method dismisses it.
      showProgressDialog(StringRes2.common_msg_wait, false);
      mPresenter.setMotionEnabled(true);
    } else if (id == ViewIds.device_function_alarm_push) {
      showProgressDialog(StringRes2.common_msg_wait, false);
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
      Intent intent1 = new Intent(this, DeviceTempPasswordActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      goToActivity(intent1);
    } else if (id == ViewIds.device_function_cloud_gate_state) {
      // The gateway-state activity class comes from the device provider, so this class never names
      // it directly.
      final Bundle bundle = new Bundle();
      bundle.putSerializable(AppConstant.DEVICE, mPresenter.getDevice().getCloudDevice());
      bundle.putSerializable(AppConstant.CLOUD_UPGRADE, cloudUpgrade);
      this.goToActivity(AppManager2.getDeviceProvider().getGatewayStateActivity(), bundle);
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
            .navigationForResult(this, 300);
      } else {
        Intent intent1 = new Intent(this, AppManager2.getDeviceProvider().getGatewayNetworkActivity());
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
      intent1.putExtra("channelNum", mPresenter.getChannelCount());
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
              showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
              break;
            case unDefence:
              if (mPresenter
                  .getDevice() != null) {
                intent.putExtra("deviceEntity",
                    mPresenter.getDevice().getCloudDevice());
                intent.putExtra("type", 1);
                intent.setClass(DeviceFunctionCombineActivity.this, CloudDeviceTimeZoneActivity.class);
                goToActivity(intent);
              } else {
                LogHelper.d("blue","presenter get device is null",null);
              }
              break;

            case unKnown:
              showToastInfo(StringRes2.Service_Error_DC10020339, 0);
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
      intent1.putExtra("curWifiInfo", mPresenter.getCurrentWifi());
      intent1.putExtra("deviceEntity", mPresenter.getDevice().getCloudDevice());
      this.goToActivityForResult(intent1, 304);
    } else if (id == ViewIds.device_function_frame_rate) {
      Intent intent1 = new Intent(this, DeviceVideoFrameRateActivity.class);
      intent1.putExtra("frameRateType", frameRateType);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("channelNum", mPresenter.getChannelCount());
      this.goToActivityForResult(intent1, 401);
    } else if (id == ViewIds.device_custom_video_encryption) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_encrypt.toString());
      Intent intent1 = new Intent(this, VideoEncryptionActivity.class);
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
          Intent intent1 = new Intent(this, AppManager2.getDeviceProvider().getGatewayShareActivity());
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
              .withTransition(AnimIds.activity_right,AnimIds.activity_left)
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
              showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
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
                DeviceFunctionCombineActivity.getUpgradeViewModel(DeviceFunctionCombineActivity.this)
                    .getDeviceVersion(device.getCloudDevice(), (((Boolean isSuccessGetVersion, DeviceVersion versionInfo) -> showUpgradeScreen(device,isSuccessGetVersion,versionInfo))));
              }
              break;

            case unKnown:
              showToastInfo(StringRes2.Service_Error_DC10020339, 0);
              break;
          }
        }
      });
    } else if (id == ViewIds.device_function_cloud_remote_config) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_remote_config.toString());
      // Demo devices get a no-permission toast instead of the presenter call.
      if (DeviceManager.instance().isDHDemo(mPresenter.getDevice())) {
        this.showToastInfo(StringRes2.common_msg_no_permission, 0);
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
        intent.setClass(this, StorageManagerActivity.class);
        startActivityForResult(intent, 104);
      } else if (mPresenter.getDevice().getCloudDevice() != null
          && (mPresenter.getDevice().getCloudDevice().hasAbility("LocalStorage")
          || mPresenter.getDevice().getCloudDevice().hasAbility("MultipleLocalStorage"))) {
        intent.putExtra("deviceId", mPresenter.getDevice().getId());
        intent.putExtra("query_by_paas", false);
        intent.setClass(this, StorageManagerActivity.class);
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
          intent.setClass(this, SolarSystemActivity.class);
          goToActivityForResult(intent, 208);
        }
      }
    } else if (id == ViewIds.device_function_start_preview) {
      mPresenter.clearCache();
    } else if (id == ViewIds.device_function_alarm_config) {
      Bundle bundle = new Bundle();
      // Passes only the serial (from getIp()) in a bundle, not the device object.
      bundle.putString("deviceSN", mPresenter.getDevice().getIp());
      this.goToActivity(DeviceAlarmSettingActivity2.class, bundle);
    } else if (id == ViewIds.device_function_delete || id == ViewIds.device_function_delete_pro) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_delete.toString());
      // Both delete rows hide the settings panel and then post an AuthErrorEvent with a null
      // argument.
      mPresenter.hideSettingsPanel();
      EventBus.getDefault().post(new AuthErrorEvent(null));
    } else if (id == ViewIds.device_function_quick_response) {
      DHPerformanceEngine.uploadEventReport(this.getApplicationContext(),
          DHPerformanceEngine.EventID.device_detail_quick_response.toString());
      Bundle bundle = new Bundle();
      bundle.putSerializable("device", mPresenter.getDevice());
      // The quick-response screen gets the device, its serial and the channel count in one bundle.
      bundle.putString("deviceSN", mPresenter.getDevice().getIp());
      bundle.putInt("channelNum", mPresenter.getChannelCount());
      goToActivity(DoorQuickResponseActivity.class, bundle);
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
        intent.setClass(this, CloudDeviceLogcatActivity.class);
        this.goToActivity(intent);
      } else {
        LogHelper.d("blue","presenter get device is null",null);
      }
    } else if (id == ViewIds.gateway_user_manual) {
      AppManager2.getDeviceProvider().openUserManual(this,getResources().getString(StringRes2.text_user_manual));
    } else if (id == ViewIds.device_type_name) {
      // getEllipsisCount takes a line index, so 1 checks the second laid-out line of the name.
      if (deviceNameText2.getLayout().getEllipsisCount(1) > 0) {
        showMessagePopup(deviceNameText2);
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
      showProgressDialog(StringRes2.common_msg_wait, false);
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
                    .navigationForResult(DeviceFunctionCombineActivity.this, 5050);
              }
              return null;
            }
          });
    } else if (id == ViewIds.item_view_upnp) {
      mPresenter.checkUpdate();
    } else if (id == ViewIds.device_function_fire_alarm) {
      Intent intent1 = new Intent(this, FireAlarmActivity.class);
      intent1.putExtra("device", mPresenter.getDevice());
      intent1.putExtra("channelNum", mPresenter.getChannelCount());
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
      intent.putExtra("channelNum", mPresenter.getChannelCount());
      intent.putExtra("device", mPresenter.getDevice());
      intent.setClass(this, PrivacyModeActivity.class);
      this.goToActivity(intent);
    } else if (id == ViewIds.device_function_msg_receive_setting) {
      intent.putExtra("channelNum", mPresenter.getChannelCount());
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
      intent1.setClass(this, CloudDeviceNameActivity.class);
      this.goToActivityForResult(intent1, 200);
    } else if (id == ViewIds.ttvi_modify) {
      // The cached defence state is compared by name. Only unKnown triggers a live check through
      // DefenceStateChecker, whose callback repeats the same three outcomes.
      AppConstant.Defence defence = ((DevicePresenterConstants) mPresenter).getDefenceState();
      if (AppConstant.Defence.defence.name().equals(defence.name())) {
        this.showToast(StringRes2.web_cos_gateway_tip_xii, 0);
      }else if(AppConstant.Defence.unDefence.name().equals(defence.name())){
        Intent intent1 = new Intent();
        intent1.putExtra("device", mPresenter.getDevice().getCloudDevice());
        intent1.setClass(this, CloudDeviceModifyPwdActivity.class);
        this.goToActivity(intent1);
      }else if(AppConstant.Defence.unKnown.name().equals(defence.name())){
        new DefenceStateChecker().checkDefence(mPresenter.getDevice(), null,
            new DefenceCallback() {
          @Override
          public void onDefenceResult(AppConstant.Defence defence1) {
            if (AppConstant.Defence.defence.equals(defence1)) {
              showToast(StringRes2.web_cos_gateway_tip_xii, 0);
            } else if (AppConstant.Defence.unDefence.equals(defence1)) {
              Intent intent1 = new Intent();
              intent1.putExtra("device", mPresenter.getDevice().getCloudDevice());
              intent1.setClass(DeviceFunctionCombineActivity.this, CloudDeviceModifyPwdActivity.class);
              goToActivity(intent1);

            } else if (AppConstant.Defence.unKnown.equals(defence1)) {
              showToast(StringRes2.Service_Error_DC10020339, 0);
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
              showToastInfo(StringRes2.web_cos_gateway_tip_xii, 0);
              break;
            case unDefence:
              if (mPresenter
                  .getDevice() != null) {
                intent.putExtra("deviceEntity",
                    mPresenter.getDevice().getCloudDevice());
                intent.putExtra("type", 1);
                intent.setClass(DeviceFunctionCombineActivity.this, CloudDeviceTimeZoneActivity.class);
                goToActivityForResult(intent,200);
              } else {
                LogHelper.d("blue","presenter get device is null",null);
              }
              break;

            case unKnown:
              showToastInfo(StringRes2.Service_Error_DC10020339, 0);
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

}
