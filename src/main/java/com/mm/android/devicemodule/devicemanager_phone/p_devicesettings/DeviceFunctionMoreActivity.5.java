/*
 * Builds the device detail and settings screen by finding every row, section header and button in
 * the layout, storing each in a field, and wiring its input. Plain rows and buttons send their
 * clicks to this activity, which registers itself as the View.OnClickListener. Rows that have a
 * switch or an error state also get an anonymous CommonItemView listener. That listener usually
 * puts the row back into loading and forwards the action to mPresenter, cast to
 * DeviceSettingsPresenter. The fields are assigned only inside initView, so any code that reads
 * them must run after it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.viewmodel.DeviceSettingViewModel;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.galtedex.core.utils.ViewClickKt;
import app.ids.ViewIds;
import app.ids.StringRes;
import app.ids.DrawableRes;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

import app.contract.DeviceSettingsPresenter;
import app.contract.DeviceMainView;

import functions.ResultCallback;

/**
 * Activity whose presenter type T is bounded by DeviceSettingsPresenter; the base class supplies
 * mPresenter, which initView's listeners still cast explicitly to DeviceSettingsPresenter before
 * every call. It implements DeviceMainView and View.OnClickListener, and every plain click
 * registered in initView arrives at this instance.
 */
public class DeviceFunctionMoreActivity<T extends DeviceSettingsPresenter>
    extends BaseMvpActivity<T>
    implements DeviceMainView, View.OnClickListener
{
  /**
   * Like the other view fields below, this stays null until initView assigns it from the layout,
   * so reading it earlier fails.
   */
  private CommonItemView shareItem;
  
  private CommonItemView cloudGateSettingItem;
  
  private CommonItemView depositItem;
  
  private CommonItemView cloudGateNetworkSettingItem;
  
  private CommonItemView veldeRixSettingItem;
  
  private CommonItemView volumeItem;
  
  private CommonItemView searchlightSettingItem;
  
  private CommonItemView streamConfigItem;
  
  private CommonItemView audioRecordingItem;
  
  private CommonItemView audioMutationItem;
  
  private CommonItemView wideDynamicItem;
  
  private CommonItemView ptzStepItem;
  
  private CommonItemView autoTrackingItem;
  
  private CommonItemView noiseReductionItem;
  
  private CommonItemView bellSettingItem;
  
  private CommonItemView audioNoiseReductionLevelItem;
  
  private CommonItemView aboutVtoItem;
  
  private CommonItemView ledItem;
  
  private CommonItemView maintenanceServiceItem;
  
  /**
   * Section header texts for the alarm, play, device set, about device, normal and other groups;
   * initView only looks them up and attaches no listeners to them.
   */
  private TextView alarmTitleText;
  
  private TextView playTitleText;
  
  private TextView deviceSetTitleText;
  
  private CommonItemView aboutRingItem;
  
  private TextView aboutDeviceTitleText;
  
  private CommonItemView aboutRingtoneItem;
  
  private TextView normalTitleText;
  
  private CommonItemView upgradeItem;
  
  private TextView otherTitleText;
  
  /**
   * Right-hand title icon; initView gives it the common_nav_share_n background and routes its taps
   * to this activity.
   */
  private ImageView titleRightImage;
  
  private CommonItemView cloudTimeZoneItem;
  
  /**
   * Local device tips block; initView only looks it up.
   */
  private LinearLayout localDeviceTipsLayout;
  
  private CommonItemView cloudPirItem;
  
  /**
   * Channel count row, its divider and its two count texts are only looked up in initView and
   * receive no listeners there.
   */
  private LinearLayout channelNumLayout;
  
  private View channelNumLine;
  
  private TextView canAccessChannelNumText;
  
  private TextView accessChannelNumText;
  
  private CommonItemView logcatItem;
  
  private CommonItemView xvrProtectItem;
  
  private CommonItemView awakeSettingItem;
  
  private CommonItemView gatewayUserManualItem;
  
  private CommonItemView remoteConfigItem;
  
  private CommonItemView storageItem;
  
  private CommonItemView workingModeItem;
  
  private CommonItemView cloudAlarmOutItem;
  
  private CommonItemView alarmPushItem;
  
  /**
   * Plain delete button in the detail layout; its taps go to this activity. deleteProButton is the
   * counterpart shown in site pro mode.
   */
  private View deleteButton;
  
  private CommonItemView upnpItem;
  
  /**
   * Restart button; besides its click listener, initView also adds it to hideViewList.
   */
  private View restartButton;
  
  private CommonItemView pgmSettingItem;
  
  private CommonItemView quickResponseItem;
  
  private CommonItemView ddnsItem;
  
  private TextView titleText;
  
  private CommonItemView pirAlarmItem;
  
  private View editView;
  
  private CommonItemView alarmConfigItem;
  
  private CommonItemView fireAlarmItem;
  
  private View editNewView;
  
  private CommonItemView fillLightConfigItem;
  
  private View editButton;
  
  private CommonItemView overexposureFillLightItem;
  
  /**
   * Online state text and its progress view are looked up together; only the failure text next to
   * them, onlineMsgReceiveFailedText, is made clickable.
   */
  private TextView onlineStateText;
  
  private View onlineStateProgress;
  
  private CommonItemView wifiSettingItem;
  
  private TextView startPreviewText;
  
  private CommonItemView frameRateItem;
  
  private TextView onlineMsgReceiveFailedText;
  
  private CommonItemView alarmboxTimeSetItem;
  
  private CommonItemView linkageVideoItem;
  
  private CommonItemView snoozeItem;
  
  private CommonItemView videoEncryptionItem;
  
  private CommonItemView audioDetectionItem;
  
  private CommonItemView tlsItem;
  
  private CommonItemView frameReverseItem;
  
  private ImageView deviceIconView;
  
  private CommonItemView openDoorRecordItem;
  
  private CommonItemView linkageSirenItem;
  
  private TextView deviceNameText;
  
  private CommonItemView alarmboxSoundSetItem;
  
  private CommonItemView otherParametersItem;
  
  private CommonItemView whiteLightSettingItem;
  
  private CommonItemView resolutionRatioItem;
  
  private CommonItemView temporaryPasswordItem;
  
  private CommonItemView privacyModeItem;
  
  private TextView deviceTypeNameText;
  
  /**
   * Subscribe row; the row itself and its switch image both register this activity as click
   * listener, so a tap on either one reaches the same handler.
   */
  private View subscribeView;
  
  /**
   * detailLayout and siteProLayout are shown alternately: initView makes exactly one of them
   * visible, depending on site pro mode.
   */
  private LinearLayout detailLayout;
  
  private TextView subscribeText;
  
  private View siteProLayout;
  
  private TextView deviceSnText;
  
  private TextView subscribeTipsText;
  
  /**
   * Delete button for site pro mode; initView attaches its click listener only when that mode is
   * on, and otherwise hides it.
   */
  private View deleteProButton;
  
  private TextView deviceVersionNameText;
  
  private ImageView subscribeArrowImage;
  
  /**
   * The TpTextViewItemView fields below are the name, serial, modify, site, time zone and bind
   * rows. Only name, modify and time zone get click listeners in initView.
   */
  private TpTextViewItemView nameItem;
  
  private TextView deviceVersionTitleText;
  
  private ImageView subscribeSwitchImage;
  
  private TpTextViewItemView deviceInfoItem;
  
  private CommonItemView areaSettingItem;
  
  private View startPreviewView;
  
  private CommonItemView msgReceiveItem;
  
  private TpTextViewItemView modifyItem;
  
  private View deviceVersionProgress;
  
  private CommonItemView msgReceiveSettingItem;
  
  private TpTextViewItemView siteItem;
  
  private View channelNameView;
  
  private CommonItemView cloudGateStateItem;
  
  private TpTextViewItemView areaItem;
  
  private TextView channelNameValueText;
  
  private CommonItemView powerOffCheckDelayItem;
  
  /**
   * Bind row; initView hides it right after looking it up.
   */
  private TpTextViewItemView bindItem;
  
  private TextView editValueText;
  
  private CommonItemView deviceLanguageItem;
  
  private DeviceSettingViewModel deviceSettingViewModel;
  
  /**
   * Final list filled by initView with views that are grouped for later handling: the time zone,
   * frame rate, video encryption, TLS, remote config, restart, UPnP, DDNS, privacy mode and
   * maintenance service views. It is created with the activity, so it is never null.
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
    backImage.setBackgroundResource(DrawableRes.title_btn_back);
    backImage.setVisibility(View.VISIBLE);
    backImage.setOnClickListener(this);
    this.titleText = ((TextView) findViewById(ViewIds.title_center));
    this.titleText.setText(StringRes.device_detail);
    this.titleRightImage = ((ImageView) findViewById(ViewIds.title_right_image));
    // The background is cleared first and then replaced with the share icon resource.
    this.titleRightImage.setBackground(null);
    this.titleRightImage.setBackgroundResource(DrawableRes.common_nav_share_n);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).showLoadingDialog();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // The event is reported before the presenter call. setRecordEnabled receives !checked, so
        // a switch reported as checked=true sends false.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_msg_switch.toString());
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setRecordEnabled(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).showAdvanced();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // The event is uploaded first; setRebootEnabled then receives !checked, so checked=false
        // sends true.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_audio_record.toString());
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setRebootEnabled(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).saveSettings();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).showPtzPanel();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).stopRecordTest();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        // After the event report, setAudioEnabled receives the negated switch state.
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_xvr_protect.toString());
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setAudioEnabled(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).loadCurrentConfig();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).updateDevice(((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).update();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setSnapEnabled(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).refreshDeviceInfo();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).loadUpgradeInfo();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).showSettingsPanel();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        DHPerformanceEngine.uploadEventReport(DeviceFunctionMoreActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_led_indicator.toString());
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setTimeSync(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).showUpgradePrompt();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setRecordMode(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setMotionEnabled(false);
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
        DeviceFunctionMoreActivity.getUpnpViewModel(DeviceFunctionMoreActivity.this).getUPnPStatus(((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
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
        AppManager.getWebProvider().showRankDialog(DeviceFunctionMoreActivity.this, "https://webview.docs.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", DeviceFunctionMoreActivity.this.getString(StringRes.remote_net_setting_upnp));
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
        DeviceFunctionMoreActivity.getDdnsViewModel(DeviceFunctionMoreActivity.this).getDDNSConfig(((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).getDevice(), new ResultCallback<ArrayList<DDNSConfig>, Unit>()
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
              DeviceFunctionMoreActivity.getDdnsViewModel(DeviceFunctionMoreActivity.this).queryDDNSConfigFromDB(((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).getDevice());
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
        AppManager.getWebProvider().showRankDialog(DeviceFunctionMoreActivity.this, "https://webview.docs.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", DeviceFunctionMoreActivity.this.getString(StringRes.remote_net_setting_third_ddns));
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).startRecordTest();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setLedEnabled(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).togglePlay();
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).hideSubPage();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setAlarmEnabled(!checked);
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
        ((DeviceSettingsPresenter) DeviceFunctionMoreActivity.this.mPresenter).showConfirmDialog();
      }

      @Override
      public void onSwitchClick(boolean checked)
      {
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).setHumanDetect(!checked);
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
        ((DeviceSettingsPresenter)DeviceFunctionMoreActivity.this.mPresenter).closeSettings();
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
  
}
