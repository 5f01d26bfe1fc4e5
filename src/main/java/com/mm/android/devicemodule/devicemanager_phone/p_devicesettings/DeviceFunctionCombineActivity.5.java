/*
 * Builds the device detail and settings screen by looking up every row, title and status view in
 * the layout and giving each one its click behaviour. Plain rows send taps to this activity's own
 * onClick. Rows that show a loading or error state get a CommonItemView listener: an error tap
 * puts the row back into loading and asks the presenter or a view model to retry. A switch tap
 * records an analytics event where one is set and sends the new state to the presenter. Some rows
 * are also collected into a shared list as they are found, and the Site Pro check decides which
 * detail layout is shown.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.mm.android.mobilecommon.widget.TpTextViewItemView;
import com.galtedex.core.utils.ViewClickKt;

import app.contract.DeviceMainView;
import app.contract.DeviceSettingsPresenter2;
import app.ids.DrawableRes2;
import app.ids.StringRes2;
import app.ids.ViewIds;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import qs.l_2;
import session.AppManager2;

/**
 * Screen for one device's functions and settings, driven by a presenter of type T. It is also the
 * single View.OnClickListener for every plain row, so onClick must tell rows apart by view. The
 * ((T) mPresenter) casts below are unchecked, but since T is erased to its bound
 * DeviceSettingsPresenter2 they cannot fail at runtime for a presenter of that type.
 */
public class DeviceFunctionCombineActivity<T extends DeviceSettingsPresenter2> extends BaseMvpActivity<T> implements DeviceMainView, View.OnClickListener {
    private TextView editValueText;
    private CommonItemView cloudGateNetworkConfigItem;
    private CommonItemView shareItem;
    private CommonItemView audioRecordingItem;
    private CommonItemView alarmItem;
    private CommonItemView areaSettingItem;
    private View startPreviewLayout;
    private CommonItemView audioNoiseReductionItem;
    private CommonItemView veldeRixSettingItem;
    private CommonItemView noiseReductionItem;
    private CommonItemView audioMutationItem;
    private CommonItemView wideDynamicItem;
    private CommonItemView ptzStepItem;
    private CommonItemView autoTrackingItem;
    private CommonItemView searchlightSettingItem;
    private CommonItemView formatItem;
    private CommonItemView lightModeItem;
    private TextView alarmTitleText;
    private TextView playTitleText;
    private CommonItemView aboutVtoItem;
    private TextView deviceSetTitleText;
    private CommonItemView aboutRingItem;
    private TextView aboutDeviceTitleText;
    private CommonItemView aboutRingtoneItem;
    private TextView normalTitleText;
    private TextView otherTitleText;
    private CommonItemView upgradeItem;
    private ImageView arrowImage;
    private CommonItemView aboutItem;
    private LinearLayout bottomLayout;
    private LinearLayout channelNumLayout;
    private View channelNumLine;
    private TextView canAccessChannelNumText;
    private TextView accessChannelNumText;
    private CommonItemView cloudPirItem;
    private CommonItemView cameraItem;
    private CommonItemView awakeSettingItem;
    private CommonItemView motionItem;
    private CommonItemView gatewayUserManualItem;
    private CommonItemView cloudRemoteConfigItem;
    private CommonItemView specialStorageItem;
    private CommonItemView workingModeItem;
    private View contentView;
    private CommonItemView alarmPushItem;
    private View alarmArea;
    private CommonItemView alarmboxSoundItem;
    private CommonItemView bellSettingItem;
    private CommonItemView upnpItem;
    private TextView titleText;
    private CommonItemView ddnsItem;
    private View cloudArea;
    private CommonItemView bitrateItem;
    private CommonItemView autoRebootItem;
    private View editNewLayout;
    private CommonItemView alarmConfigItem;
    private CommonItemView batteryItem;
    private View editButton;
    private CommonItemView fillLightConfigItem;
    private TextView onlineStateText;
    private CommonItemView wifiSettingItem;
    private View loadingArea;
    private TextView startPreviewText;
    private CommonItemView frameRateItem;
    private TextView onlineMsgFailedText;
    private CommonItemView cloudAlarmOutItem;
    private CommonItemView aiItem;
    private CommonItemView customVideoEncryptionItem;
    private CommonItemView tlsItem;
    private CommonItemView macItem;
    private CommonItemView openDoorRecordItem;
    private CommonItemView audioDetectionItem;
    private ImageView deviceTypeImage;
    private CommonItemView accessItem;
    private CommonItemView humanDetectItem;
    private LottieAnimationView coverAnimationView;
    private CommonItemView alarmboxTimeSetItem;
    private CommonItemView linkageVideoItem;
    private CommonItemView quickResponseItem;
    private CommonItemView passwordItem;
    private View pressArea;
    private CommonItemView alarmSoundItem;
    private TextView deviceNameText;
    private TextView subscribeText;
    private CommonItemView lockItem;
    private TextView statusText;
    private View detailLayout;
    private TextView deviceTypeNameText;
    private ImageView solarIcon;
    private View siteProLayout;
    private TextView deviceIdText;
    private ImageView iconView;
    private View deleteProButton;
    private TextView deviceVersionText;
    private CommonItemView mobileItem;
    private TpTextViewItemView deviceNameItem;
    private TextView deviceVersionTitleText;
    private CommonItemView otherParametersItem;
    private CommonItemView whitelightSettingItem;
    private CommonItemView detailItem;
    private TpTextViewItemView deviceSerialItem;
    private CommonItemView cloudGateStateItem;
    private TpTextViewItemView modifyItem;
    private View cloudBanner;
    private CommonItemView accessoryItem;
    private TpTextViewItemView siteItem;
    private View channelItem;
    private CommonItemView accountItem;
    private TpTextViewItemView areaTextItem;
    private TextView channelNameText;
    private CommonItemView cloudGateSettingItem;
    private TpTextViewItemView bindItem;
    /**
     * Filled only inside initView, in the order the rows are looked up: channel name, the three
     * about rows, temporary password, gate network, time zone, wifi, frame rate, video encryption,
     * TLS, share, deposit, remote config, special storage, restart, UPnP, DDNS, privacy mode and
     * the time zone text item. The list is final and never cleared here, so a second initView call
     * would add every one of these views again.
     */
    private final List<View> trackedViews = new ArrayList<>();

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
        titleText.setText(StringRes2.device_detail);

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
        // loading on the item that getShareItem returns and then asks the presenter for a loading
        // dialog.
        mobileItem = (CommonItemView) findViewById(ViewIds.device_function_msg_receive);
        mobileItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getShareItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showLoadingDialog();
            }

            // The event is reported before the presenter call, so it is logged even if the
            // presenter then fails. The presenter receives the inverse of isChecked: a switch
            // reporting true sends setRecordEnabled(false).
            @Override
            public void onSwitchClick(boolean isChecked) {
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_msg_switch.toString());
                ((T) mPresenter).setRecordEnabled(!isChecked);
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
                getAudioRecordingItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showAdvanced();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_audio_record.toString());
                ((T) mPresenter).setRebootEnabled(!isChecked);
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
                getAudioNoiseReductionItem(DeviceFunctionCombineActivity.this).showLoading(true);
                triggerRefresh(DeviceFunctionCombineActivity.this);
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                DeviceFunctionCombineActivity<T> activity = DeviceFunctionCombineActivity.this;
                setNoiseReduction(activity, !isChecked, getNoiseReductionItem(activity).getRightContent());
            }
        });
        // The level row only retries on error here. Its normal taps are registered below through
        // clickWithTrigger instead of setOnClickListener(this), so they never reach onClick.
        noiseReductionItem = (CommonItemView) findViewById(ViewIds.audio_noise_reduction_level);
        noiseReductionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getNoiseReductionItem(DeviceFunctionCombineActivity.this).showLoading(true);
                triggerRefresh(DeviceFunctionCombineActivity.this);
            }
        });
        // Taps on the level row are sent to onNoiseLevelClick through ViewClickKt.clickWithTrigger
        // with the argument 600L.
        ViewClickKt.clickWithTrigger(noiseReductionItem, 600L, this::onNoiseLevelClick);
        // The bell setting row has both a plain click, handled in onClick, and an error retry that
        // shows loading and calls saveSettings on the presenter.
        bellSettingItem = (CommonItemView) findViewById(ViewIds.device_function_bell_setting);
        bellSettingItem.setOnClickListener(this);
        bellSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getBellSettingItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).saveSettings();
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
                getAreaSettingItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showPtzPanel();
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

        // The XVR protect row's error tap shows loading on the item that getNetworkItem returns
        // and calls stopRecordTest.
        motionItem = (CommonItemView) findViewById(ViewIds.device_function_xvr_protect);
        motionItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getNetworkItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).stopRecordTest();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                // The device_detail_xvr_protect event is reported before the presenter call. The
                // presenter receives !isChecked through setAudioEnabled.
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_xvr_protect.toString());
                ((T) mPresenter).setAudioEnabled(!isChecked);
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
        // The wifi row is tracked, goes to onClick, and on error shows loading on the item that
        // getFishEyeItem returns and calls loadCurrentConfig.
        wifiSettingItem = (CommonItemView) findViewById(ViewIds.device_function_wifi_setting);
        trackedViews.add(wifiSettingItem);
        wifiSettingItem.setOnClickListener(this);
        wifiSettingItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getFishEyeItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).loadCurrentConfig();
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
                getPtzItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).updateDevice(((T) mPresenter).getDevice());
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
                getResolutionItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).notifyDataChanged();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                ((T) mPresenter).setSnapEnabled(!isChecked);
            }
        });
        // The share row is tracked and opens through onClick. Its error tap shows loading on the
        // item that getDeviceInfoItem returns and calls refreshDeviceInfo.
        shareItem = (CommonItemView) findViewById(ViewIds.device_function_share);
        trackedViews.add(shareItem);
        shareItem.setOnClickListener(this);
        shareItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getDeviceInfoItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).refreshDeviceInfo();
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
                getUpgradeItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).clearChannelSelection();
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
                getLightModeItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showSettingsPanel();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                // The device_detail_led_indicator event is reported first. Then the inverse of
                // isChecked goes to setTimeSync, so a switch reporting true sends false.
                DHPerformanceEngine.uploadEventReport(DeviceFunctionCombineActivity.this.getApplicationContext(), DHPerformanceEngine.EventID.device_detail_led_indicator.toString());
                ((T) mPresenter).setTimeSync(!isChecked);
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
                getAutoTrackingItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showUpgradePrompt();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                ((T) mPresenter).setRecordMode(!isChecked);
            }
        });
        // The working mode row opens through onClick. On error it shows loading on the item that
        // getSecurityItem returns and always calls setMotionEnabled(false), whatever state the row
        // showed.
        workingModeItem = (CommonItemView) findViewById(ViewIds.device_function_working_mode);
        workingModeItem.setOnClickListener(this);
        workingModeItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getSecurityItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).setMotionEnabled(false);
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
                getUpnpItem(DeviceFunctionCombineActivity.this).showLoading(true);
                getUpnpViewModel(DeviceFunctionCombineActivity.this).getUPnPStatus(((T) mPresenter).getDevice());
            }

            // Unlike the presenter-bound switches, this one passes isChecked unchanged to
            // setPendingRefresh. A switch reporting true stores true.
            @Override
            public void onSwitchClick(boolean isChecked) {
                setPendingRefresh(DeviceFunctionCombineActivity.this, isChecked);
            }

            // The title icon opens a dialog through the user provider, with a fixed document
            // address and the UPnP setting label from the string resources as its title.
            @Override
            public void onTitleRightIconClick() {
                AppManager2.getUserProvider().showRankDialog(DeviceFunctionCombineActivity.this, "https://webview.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf", getString(StringRes2.remote_net_setting_upnp));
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
                getDdnsConfigItem(DeviceFunctionCombineActivity.this).showLoading(true);
                getDdnsViewModel(DeviceFunctionCombineActivity.this).getDDNSConfig(((T) mPresenter).getDevice(), new l_2<ArrayList<DDNSConfig>, Unit>() {
                    @Override
                    public Unit invoke(ArrayList<DDNSConfig> ddnsConfigs) {
                        // A null result means the request failed, so the row switches to its error
                        // view and shows nothing more. Any non-null list, even an empty one, leads
                        // to a read of the saved DDNS config from the local database for the same
                        // device.
                        if (ddnsConfigs == null) {
                            getDdnsConfigItem(DeviceFunctionCombineActivity.this).showErrorView(true);
                        } else {
                            getDdnsViewModel(DeviceFunctionCombineActivity.this).queryDDNSConfigFromDB(((T) mPresenter).getDevice());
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
                AppManager2.getUserProvider().showRankDialog(DeviceFunctionCombineActivity.this, "https://webview.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf", getString(StringRes2.remote_net_setting_third_ddns));
            }
        });
        // The PIR alarm row has no plain click. On error it shows loading on the item that
        // getDdnsItem returns and calls startRecordTest, and its switch sends !isChecked to
        // setLedEnabled.
        autoRebootItem = (CommonItemView) findViewById(ViewIds.device_function_pir_alarm);
        autoRebootItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getDdnsItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).startRecordTest();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                ((T) mPresenter).setLedEnabled(!isChecked);
            }
        });
        // The fire alarm row opens through onClick. On error it shows loading on the item that
        // getPickerItem returns and calls togglePlay.
        batteryItem = (CommonItemView) findViewById(ViewIds.device_function_fire_alarm);
        batteryItem.setOnClickListener(this);
        batteryItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getPickerItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).togglePlay();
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
                getTimeItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).hideSubPage();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                ((T) mPresenter).setAlarmEnabled(!isChecked);
            }
        });
        // The linkage siren row has no plain click. On error it shows loading on the item that
        // getRecordItem returns and calls showConfirmDialog, and its switch sends !isChecked to
        // setHumanDetect.
        alarmSoundItem = (CommonItemView) findViewById(ViewIds.device_function_linkage_siren);
        alarmSoundItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getRecordItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).showConfirmDialog();
            }

            @Override
            public void onSwitchClick(boolean isChecked) {
                ((T) mPresenter).setHumanDetect(!isChecked);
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
        if (AppManager2.getInstance().isSiteProVersion()) {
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
        // The PTZ step row opens through onClick. On error it shows loading on the item that
        // getLightItem returns and calls closeSettings.
        ptzStepItem = (CommonItemView) findViewById(ViewIds.device_function_ptz_step);
        ptzStepItem.setOnClickListener(this);
        ptzStepItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                getLightItem(DeviceFunctionCombineActivity.this).showLoading(true);
                ((T) mPresenter).closeSettings();
            }
        });
    }
}
