/*
 * Builds the siren and white-light settings screen for one device or one channel, using a
 * DeviceSettingsPresenter that calls back through the WhiteLightView methods. initData reads the
 * device and channel from the arguments, looks up the matching ChannelEntity and decides which
 * sections to show from ability strings. Showing the white-light or siren switch starts further
 * loads for each sub-item the abilities allow. Each item's error view has a retry that repeats its
 * own presenter call. Pickers and sub-activities send changes back through the presenter, and its
 * success or failure callbacks hide the progress dialog, show a toast and refresh the row.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import wheel.WheelAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSettingsPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound.CustomRingConfigActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.alarmsound.CustomRingConfigIARActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.ringtimes.RingPlayTimesActivity;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerWithIconDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;

import session.AppManager;
import app.ids.LayoutIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import picker.WheelPicker;
import com.talberel.huadesign.picker.internal.OnPickerCancelListener;
import com.talberel.huadesign.picker.internal.OnPickerConfirmListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.contract.WhiteLightView;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is the presenter's view. Every load or save goes through mPresenter and comes back
 * as one of the overridden view methods below.
 */
public class SirenAndWhiteLightFragment<T extends DeviceSettingsPresenter> extends BaseMvpFragment<T> implements WhiteLightView, View.OnClickListener {

    private CommonItemView alarmSirenView;
    private CommonItemView ringTimeView;
    private CommonItemView soundSettingView;
    private CommonItemView linkageSirenView;
    private LinearLayout ringLayout, lightLayout, lightNewLayout;
    private CommonItemView whiteLightView;//灯光
    private CommonItemView whiteLightViewNew;//灯光新界面
    private CommonItemView brightnessView;
    private CommonItemView lightModeView;
    private CommonItemView durationView;
    private CommonItemView defenceTimeView;
    private CommonItemView flickerFrequencyView;
    /**
     * Holds the last light mode the device reported or accepted. It is compared with
     * LONG to preselect the picker row, so any other value, this default included,
     * preselects the flicker row.
     */
    private String lightMode = "long";
    /**
     * Holds the current duration label, matched case-insensitively against the picker entries.
     * "Auto" matches the first entry of the fallback list.
     */
    private String durationMode = "Auto";
    /**
     * Holds the duration options the presenter last reported. When it is null or empty,
     * showDurationPicker uses a fixed list.
     */
    private WhiteLightDurationElementBean durationBean;
    /**
     * Holds the raw text from the custom-duration dialog, rewritten as the parsed number once it
     * passes the range check.
     */
    private String customDuration = "";
    // 当前通道
    private int channelNum = 0;

    /**
     * Set once in initData. It is true only for an NVR device with a ring id other than -1, and it
     * switches the white-light, brightness and ring-time checks to the abilities of channelEntity.
     */
    private boolean isNvrChannel = false;

    /**
     * Loaded in initData from the channel DAO by serial number and ring id. It may stay null when
     * no row matches.
     */
    private ChannelEntity channelEntity;

    //判断是否启用了自定义时长
    private boolean hasCustomDurations = false;

    /**
     * The arguments must carry a Device under "mDevice" and an Integer under "mChannelNum",
     * because initData reads both without checking them.
     */
    public static SirenAndWhiteLightFragment newInstance(Bundle extras) {
        SirenAndWhiteLightFragment fragment = new SirenAndWhiteLightFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.device_module_sirenandwhitelight_fragment, container, false);
    }

    @Override
    protected void initData() {
        // The device and channel number go to the presenter first, because every later lookup
        // reads the device back from mPresenter.
        mPresenter.setDevice((Device) getArguments().getSerializable("mDevice"));
        mPresenter.setChannelNum((Integer) getArguments().getSerializable("mChannelNum"));

        // channelEntity must be loaded before hasCustomRingAbility runs, because that method reads
        // the field directly in its multi-channel branch.
        channelEntity = ChannelDao.getInstance(AppManager.getAppProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3)).getChannelBySNAndNum(mPresenter.getDevice().getCloudDevice().getSN(), mPresenter.getRingId());

        isNvrChannel = mPresenter.getDevice().getCloudDevice().isNVRDevice() && mPresenter.getRingId() != -1;

        // channelNum stays 0 when no channel row is found. It is the target passed to every
        // white-light call.
        if (channelEntity != null)
            channelNum = channelEntity.getNum();

        // The custom-ring path shows the siren switch and hides the linkage switch. The linkage
        // path does the opposite. When neither ability applies, the whole ring block is hidden.
        if (hasCustomRingAbility(mPresenter.getDevice(), mPresenter.getRingId())) {
            ringLayout.setVisibility(View.VISIBLE);
            linkageSirenView.setVisibility(View.GONE);
            mPresenter.loadRings();
        } else if (mPresenter.getDevice().getId() >= 1000000 && mPresenter.getDevice().getCloudDevice().hasAbility("LinkageSiren")) {
            ringLayout.setVisibility(View.VISIBLE);
            alarmSirenView.setVisibility(View.GONE);
            linkageSirenView.setVisibility(View.VISIBLE);
            mPresenter.playRing();
        } else {
            ringLayout.setVisibility(View.GONE);
        }
        // The white-light section is decided separately from the ring section, so a device can
        // show either one, both or neither.
        updateWhiteLightVisibility();
    }

    /**
     * 更新白光灯能力位
     */
    private void updateWhiteLightVisibility() {
        // Exactly one of the two light layouts is shown, or neither. Only the old layout starts a
        // load, by passing the single channelNum to setRingIds, and the result returns through
        // setItemEnabled or setModeSwitch.
        List<Integer> channelNums = new ArrayList<Integer>();
        // An NVR channel uses only its own channel abilities. Any of "WhiteLight", "WLV2" or
        // "ChnWhiteLight" selects the old layout.
        if(isNvrChannel){//NVR
            if(channelEntity !=null && (channelEntity.hasAbility("WhiteLight") || channelEntity.hasAbility("WLV2") || channelEntity.hasAbility("ChnWhiteLight"))){
                lightNewLayout.setVisibility(View.GONE);
                lightLayout.setVisibility(View.VISIBLE);
                channelNums.add(channelNum);
                mPresenter.setRingIds(channelNums);
            }else{
                lightNewLayout.setVisibility(View.GONE);
                lightLayout.setVisibility(View.GONE);
            }
        }else if(isDualEyeWhiteLight(mPresenter.getDevice())) {//双目新版本
            lightNewLayout.setVisibility(View.VISIBLE);
            lightLayout.setVisibility(View.GONE);
        }else if(hasWhiteLightAbility(mPresenter.getDevice())){//单目和双目老版本
            lightNewLayout.setVisibility(View.GONE);
            lightLayout.setVisibility(View.VISIBLE);
            channelNums.add(channelNum);
            mPresenter.setRingIds(channelNums);
        }else {
            lightNewLayout.setVisibility(View.GONE);
            lightLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Devices with an id below 1000000, or a null device, always return false. For the others the
     * checks run in order: the "MultiFlag" devices, then multi-channel devices, then types 13 and
     * 14, then everything else.
     */
    private boolean hasCustomRingAbility(Device device, int channelId) {
        if (device == null) {
            return false;
        }
        if (device.getId() >= 1000000) {
            // A device with "MultiFlag" is decided only by its own "CustomRing" ability, whatever
            // its channel count.
            if (device.getCloudDevice().hasAbility("MultiFlag")) {
                if (device.getCloudDevice().hasAbility("CustomRing")) {
                    return true;
                } else {
                    return false;
                }
            } else if (device.getCloudDevice().getChannelAllCount() > 1) {
                if (channelId != -1) {
                    if (channelEntity == null) {
                        return false;
                    }
                    LogHelper.d("blue", "channel ability = " + channelEntity.getAbility(), null);
                    if (channelEntity.hasAbility("CCR")) {
                        return true;
                    }
                } else {
                    // 型号不含 XVR 的 NVR 不支持
                    if (device.getCloudDevice().getDeviceType() == 3 && !TextUtils.isEmpty(device.getCloudDevice().getDeviceModel()) && !device.getCloudDevice().getDeviceModel().toUpperCase(Locale.getDefault()).contains("XVR")) {
                        return false;
                    }
                    List<ChannelEntity> channelEntityList = ChannelDao.getInstance(AppManager.getAppProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3)).getChannelListBySN(device.getCloudDevice().getSN());
                    if (channelEntityList != null) {
                        for (ChannelEntity channelEntity : channelEntityList) {
                            LogHelper.d("blue", "channel ability = " + channelEntity.getAbility(), null);
                            if (channelEntity.hasAbility("CCR") || channelEntity.hasAbility("Ring")) {
                                return true;
                            }
                        }
                    }
                }
            } else if (device.getCloudDevice().getDeviceType() == 13 ||
                    device.getCloudDevice().getDeviceType() == 14) {
                return device.getCloudDevice().hasAbility("LinkDevAlarm") || device.getCloudDevice().hasAbility("LinkAccDevAlarm");
            } else {
                // All other devices need "CustomRing" and must be neither type 15 nor a DB device.
                if (device.getCloudDevice().hasAbility("CustomRing") && device.getCloudDevice().getDeviceType() != 15 && !device.getCloudDevice().isDBDevice()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 双目新界面，设备只要有ChnWhiteLight能力就能判断设备是否有白光灯
     */
    private boolean isDualEyeWhiteLight(Device device){
        // Dual-eye support here also requires the id to be at least 1000000. The per-channel
        // ability test is left to DeviceExtensionKt.
        if(device == null){
            return false;
        }
        return device.getId() >= 1000000 && (DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight"));
    }

    /**
     * 单目和双目老版本 判断设备是否有白光灯
     */
    private boolean hasWhiteLightAbility(Device device){
        // This accepts the device-level "WhiteLight" or "WLV2", or dual-eye channel support. Ids
        // below 1000000 always return false.
        if(device == null){
            return false;
        }
        return device.getId() >= 1000000 && (device.getCloudDevice().hasAbility("WhiteLight") || device.getCloudDevice().hasAbility("WLV2")|| DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight"));
    }

    @Override
    protected void initPresenter() {
        // The presenter is given this fragment, so its results arrive on the WhiteLightView
        // methods of this instance.
        mPresenter = (T) new DeviceSettingsPresenter(this);
    }

    @Override
    protected void initView(View view) {
        alarmSirenView = view.findViewById(ViewIds.alarm_siren_view);
        // Retrying the siren item reloads it with loadRings, the same call initData makes for
        // custom-ring devices.
        alarmSirenView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                alarmSirenView.showLoading(true);
                mPresenter.loadRings();
            }

            @Override
            public void onSwitchClick(boolean checked) {
                // Turning the siren on applies at once. Turning it off first asks for
                // confirmation, and only the confirm button calls setSilent(true).
                if (checked) {
                    mPresenter.setSilent(false);
                } else {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
                    builder.setMessage(StringResourceIds.device_function_siren_switch_tag);
                    builder.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            mPresenter.setSilent(true);
                        }
                    });
                    builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                        }
                    });
                    builder.show();
                }
            }
        });

        linkageSirenView = view.findViewById(ViewIds.device_function_linkage_siren);
        // The linkage item retries with playRing, the call initData makes for linkage-siren
        // devices. Its state is drawn by setDayFlags.
        linkageSirenView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                linkageSirenView.showLoading(true);
                mPresenter.playRing();
            }

            @Override
            public void onSwitchClick(boolean checked) {
                // The presenter gets the negation of the switch's checked value.
                mPresenter.setVibrate(!checked);
            }
        });

        ringTimeView = view.findViewById(ViewIds.alarm_siren_ring_time_view);
        ringTimeView.setOnClickListener(this);
        // A tap on the ring-time row opens RingPlayTimesActivity through onClick. The error retry
        // repeats stopRing, the call that updateRingTimeVisibility makes when it shows the row.
        ringTimeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                ringTimeView.showLoading(true);
                mPresenter.stopRing();
            }
        });

        soundSettingView = view.findViewById(ViewIds.siren_sound_setting_view);
        soundSettingView.setOnClickListener(this);
        // The retry repeats resetRing, the call that updateSoundSettingVisibility makes when it
        // shows this row.
        soundSettingView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                soundSettingView.showLoading(true);
                mPresenter.resetRing();
            }
        });
        lightNewLayout = view.findViewById(ViewIds.lv_light_new);
        ringLayout = view.findViewById(ViewIds.lv_ring);
        lightLayout = view.findViewById(ViewIds.lv_light);

        whiteLightView = view.findViewById(ViewIds.alarm_white_light_view);
        whiteLightViewNew = view.findViewById(ViewIds.alarm_white_light_view_new);
        // The new-layout row has only a tap handler, which opens WhiteLightActivity. It has no
        // switch or error state here.
        whiteLightViewNew.setOnClickListener(this);
        //频闪
        flickerFrequencyView = view.findViewById(ViewIds.flicker_frequency_view);
        flickerFrequencyView.setOnClickListener(this);
        // Retrying repeats queryGearValue, whose result setItemState draws.
        flickerFrequencyView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                flickerFrequencyView.showLoading(true);
                mPresenter.queryGearValue();
            }
        });

        brightnessView = view.findViewById(ViewIds.brightness_setting_view);
        lightModeView = view.findViewById(ViewIds.light_mode_view);
        durationView = view.findViewById(ViewIds.bright_duration_view);
        defenceTimeView = view.findViewById(ViewIds.defence_time_section_view);
        brightnessView.setOnClickListener(this);
        lightModeView.setOnClickListener(this);
        durationView.setOnClickListener(this);
        defenceTimeView.setOnClickListener(this);
        // Retrying repeats the setRingIds call from updateWhiteLightVisibility for the single
        // channelNum.
        whiteLightView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                whiteLightView.showLoading(true);
                List<Integer> channelNums = new ArrayList<Integer>();
                channelNums.add(channelNum);
                mPresenter.setRingIds(channelNums);
            }

            @Override
            public void onSwitchClick(boolean checked) {
                // Like the linkage switch, this passes the negation of checked, here together with
                // channelNum.
                mPresenter.setRingEnabled(channelNum, !checked);
            }
        });

        // Each sub-item retry repeats the call its update*Visibility method made, so the
        // brightness, mode and duration rows can be reloaded one at a time.
        brightnessView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessView.showLoading(true);
                mPresenter.setRingIndex(channelNum);
            }
        });
        lightModeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeView.showLoading(true);
                mPresenter.setRingVolume(channelNum);
            }
        });
        durationView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                durationView.showLoading(true);
                mPresenter.selectRing(channelNum);
            }
        });
    }

    @Override
    public void showStatus(boolean success, String status) {
        if (success) {
            ringTimeView.showRightContent(status);
        } else {
            ringTimeView.showErrorView(true);
        }
    }

    @Override
    public void showLabel(String label) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.query_light_defence_time_failed);
    }

    @Override
    public void clearTimeSections() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_failed);
    }

    @Override
    public void showTimeSection(TimeSectionWithoutChannelIdInfo timeSectionInfo) {
        hideProgressDialog();
        openScheduleTimeList(timeSectionInfo);
    }

    @Override
    public void showAddSection() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_failed);
    }

    @Override
    public void showIndex(int value) {
        durationView.showErrorView(true);
    }

    @Override
    public void showItemCount(int distance) {
        lightModeView.showErrorView(true);
    }

    @Override
    public void showDelete() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_failed);
    }

    @Override
    public void showItem(int target, String file) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_success);
        // After a duration save succeeds, the row is redrawn through showDurationElement. The
        // stored custom flag and options bean are passed back so that they are kept.
        showDurationElement(target, file, hasCustomDurations, durationBean);

    }

    @Override
    public void setDuration(int range, int brightness) {
        // The device reports 0 to 100 and the row shows convertBrightness of it. For example, 75
        // is shown as "3".
        brightnessView.showRightContent("" + convertBrightness(brightness));
    }

    @Override
    public void showLoading2() {
        brightnessView.showErrorView(true);
    }

    @Override
    public void setRange(int range, int brightness) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_success);
        setDuration(range, brightness);
    }

    @Override
    public void showDurationElement(int target, String file, boolean allowDefined, WhiteLightDurationElementBean bean) {
        durationBean = bean;
        this.hasCustomDurations = allowDefined;// 是否启用自定义时长
        if ("auto".equals(file)) {
            file = "Auto";
        }
        durationView.showRightContent(file);
        durationMode = file;
    }

    @Override
    public void setItemText(int target, String text) {
        // Only LONG shows the solid label. Every other value shows the flicker label,
        // while the raw value is still kept in lightMode.
        if (DeviceConstantHelper.LONG.equals(text)) {
            lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
        } else {
            lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));

        }
        lightMode = text;
    }

    @Override
    public void setItemName(int target, String mode) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_success);
        lightMode = mode;
        setItemText(target, mode);
    }

    @Override
    public void showClear() {
        soundSettingView.showErrorView(true);
    }

    @Override
    public void showEmpty() {
        whiteLightView.showErrorView(true);
    }

    @Override
    public void setItemEnabled(int target, boolean enabled) {
        whiteLightView.showSwitch(true, enabled);
        updateAllVisibility(target, enabled);
    }

    @Override
    public void setModeSwitch(int target, boolean enabled) {
        whiteLightView.showSwitch(true, enabled);
        updateAllVisibility(target, enabled);
    }

    @Override
    public void setModeEnabled(boolean success) {
        alarmSirenView.showSwitch(true, success);
        updateAlarmSwitchState(success);
    }

    @Override
    public void setAllEnabled(boolean success) {
        alarmSirenView.showSwitch(true, success);
        updateAlarmSwitchState(success);
    }

    @Override
    public void showEmptyDuration() {
        alarmSirenView.showErrorView(true);
    }

    @Override
    public void setDayFlags(boolean success, boolean loading, boolean onSwitch) {
        if (loading) {
            linkageSirenView.showLoading(true);
        } else if (success) {
            linkageSirenView.showSwitch(true, onSwitch);
        } else {
            linkageSirenView.showErrorView(true);
        }
    }

    @Override
    public void setItemState(boolean success, int gear) {
        // getString needs the fragment to be attached, so a result arriving after detach is
        // dropped.
        if (isAdded()) {
            if (success) {
                // Gear 3 is shown as high and 2 as middle. Any other value, 1 included, is shown
                // as low. onFlickerSelected uses the reverse mapping.
                String frequency = gear == 3 ? getString(StringResourceIds.device_function_ring_volume_config_high)
                        : gear == 2 ? getString(StringResourceIds.alarmbox_config_sound_middle)
                        : getString(StringResourceIds.device_function_ring_volume_config_low);
                flickerFrequencyView.showRightContent(frequency);
            } else {
                flickerFrequencyView.showErrorView(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 136 && resultCode == Activity.RESULT_OK) {
            int index = data.getIntExtra("index", -1);
            RingstoneConfig config = (RingstoneConfig) data.getSerializableExtra("config");
            // An index of -1 means no ring was chosen, and nothing changes. Otherwise the config
            // is saved and its ring index updated, the ring name is read back, shown on the sound
            // row and posted on the EventBus as "device_modify_alarm_ring" with the name under
            // "alarm_ring".
            if (index != -1) {
                mPresenter.saveRingConfig(config);
                mPresenter.getConfig().setRingIndex(index);
                String ringName = mPresenter.getRingName(mPresenter.getConfig());
                showTimeError(ringName);
                Bundle bundle = new Bundle();
                bundle.putString("alarm_ring", ringName);
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_modify_alarm_ring", bundle));
            }
        }else if(requestCode==1111 && resultCode ==Activity.RESULT_OK){
                String time = data.getStringExtra("ring_time");
                ringTimeView.showRightContent(time);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image) {
            getActivity().finish();
        } else if (id == ViewIds.siren_sound_setting_view) {
            // The channel list is filled first so that the IAR scan below has channels to search
            // when the device had none loaded.
            loadChannelList();
            boolean isInnerIPC = false;

            // The list is searched only when a channel is selected and the list has more entries
            // than the ring id. The first channel whose number equals the ring id decides whether
            // the IAR variant of the ring screen opens.
            if (mPresenter.getRingId() != -1
                    && mPresenter.getDevice().getChannelList() != null
                    && mPresenter.getDevice().getChannelList().size() > mPresenter.getRingId()) {
                Iterator<Channel> channelIterator = mPresenter.getDevice().getChannelList().iterator();
                while (channelIterator.hasNext()) {
                    Channel channel = channelIterator.next();
                    if (channel != null && channel.getChannelEntity() != null && channel.getChannelEntity().getNum() == mPresenter.getRingId()) {
                        if (channel.getChannelEntity().hasAbility("IAR")) {
                            isInnerIPC = true;
                        } else {
                            isInnerIPC = false;
                        }
                        break;
                    }
                }
            }
            // The ring screen gets -1 for a single-channel device, unless the device is type 3. In
            // that case, or with more than one channel, it gets the ring id.
            int ringChannelNum = -1;
            if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
                if (mPresenter.getDevice().getCloudDevice().getChannelCount() > 1) {
                    ringChannelNum = mPresenter.getRingId();
                }
                if (mPresenter.getDevice().getCloudDevice().getDeviceType() == 3) {
                    ringChannelNum = mPresenter.getRingId();
                }
            }
            Intent mIntent = new Intent(getActivity(), isInnerIPC?CustomRingConfigIARActivity.class:CustomRingConfigActivity.class);
            mIntent.putExtra("channelNum", ringChannelNum);
            mIntent.putExtra("config", mPresenter.getConfig());
            mIntent.putExtra("deviceSN", mPresenter.getDevice().getIp());
            goToActivityForResult(mIntent, 136);
        } else if (id == ViewIds.alarm_siren_ring_time_view) {
            Intent intent = new Intent(getActivity(), RingPlayTimesActivity.class);
            intent.putExtra("device", mPresenter.getDevice());
            intent.putExtra("channel_id", mPresenter.getRingId());
            // The current row text is passed so the ring-times screen can start from it. The new
            // value comes back in onActivityResult under request 1111.
            intent.putExtra("ring_time",ringTimeView.getRightContent());
            goToActivityForResult(intent,1111);
        } else if (id == ViewIds.brightness_setting_view) {
            showBrightnessPicker(channelNum);
        } else if (id == ViewIds.light_mode_view) {
            showLightModePicker(channelNum);
        } else if (id == ViewIds.bright_duration_view) {
            showDurationPicker(channelNum);
        } else if (id == ViewIds.defence_time_section_view
                || id == ViewIds.defence_time_section_view_fix
                || id == ViewIds.defence_time_section_view_rotate) {
            fetchDefenceTimeSection();
        } else if (id == ViewIds.alarm_white_light_view_new) {
            Intent lightIntent = new Intent(getActivity(), WhiteLightActivity.class);
            lightIntent.putExtra("channelNum", mPresenter.getRingId());
            lightIntent.putExtra("device", mPresenter.getDevice());
            goToActivity(lightIntent);
        } else if (id == ViewIds.flicker_frequency_view) {
            // A quick second tap is ignored so that two pickers do not open.
            if (UIUtils.isFastDoubleClick()) {
                return;
            }

            showFlickerFrequencyPicker(flickerFrequencyView.getRightContent());
        }
    }

    private void showFlickerFrequencyPicker(String frequency) {
        if (getActivity() == null) {
            return;
        }
        List<String> titleList = new ArrayList<String>();
        titleList.add(getString(StringResourceIds.device_function_ring_volume_config_high));
        titleList.add(getString(StringResourceIds.alarmbox_config_sound_middle));
        titleList.add(getString(StringResourceIds.device_function_ring_volume_config_low));


        int index = 0;
        // The row text is matched against the same three labels used by setItemState. Any
        // other text, such as an empty row before the first load, preselects low (index 2).
        if (frequency.equalsIgnoreCase(getString(StringResourceIds.device_function_ring_volume_config_high))) {
            index = 0;
        } else if(frequency.equalsIgnoreCase(getString(StringResourceIds.alarmbox_config_sound_middle))) {
            index = 1;
        } else {
            index = 2;
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setDismissWithAnimation(true);

        final WheelAdapter<String> adapter = new WheelAdapter<String>(titleList);

        final List<Pair<WheelAdapter<String>, Integer>> list = new ArrayList<Pair<WheelAdapter<String>, Integer>>();
        list.add(new Pair<WheelAdapter<String>, Integer>(adapter, index));

        // The wheel has one column, the adapter paired with its start index. On confirm, the
        // callback gets one selected index per column.
        dialog.setContentView(WheelPicker.builder(getActivity())
                .setAdapters((List) list)
                .setOnConfirmListener(new OnPickerConfirmListener() {
                    @Override
                    public void onConfirm(@NonNull List<Integer> it) {
                        onFlickerSelected(dialog, it);
                    }
                }).setOnCancelListener(new OnPickerCancelListener() {
                    @Override
                    public void onCancel() {
                        dismissDialog(dialog);
                    }
                })
                .setCancelable(true)
                .setTitle(getString(StringResourceIds.Common_DeviceFlickerFrequency))
                .setConfirmText(getString(StringResourceIds.mobile_common_confirm))
                .setCancelText(getString(StringResourceIds.common_cancel))
                .build());


        dialog.show();
    }

    /**
     * The sheet is closed before the value is checked, so an empty selection just closes it. Row 0
     * saves 3, row 1 saves 2 and row 2 saves 1, the reverse of the gear labels.
     */
    private void onFlickerSelected(BottomSheetDialog dialog, List<Integer> it) {
        dialog.dismiss();
        if (it.isEmpty()) {
            return;
        }
        int selectItem = it.get(0);
        int value = 1;
        if (selectItem == 0) {
            value = 3;
        } else if (selectItem == 1) {
            value = 2;
        } else if (selectItem == 2) {
            value = 1;
        }
        mPresenter.saveSettingValue(value);
    }

    private static void dismissDialog(BottomSheetDialog dialog) {
        dialog.dismiss();
    }

    /**
     * The schedule editor gets the sections, the device, the white-light type ordinal and the ring
     * id in one Bundle under AppConstant.BUNDLE_KEY. It is started without a result.
     */
    private void openScheduleTimeList(TimeSectionWithoutChannelIdInfo timeSectionInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_section_info", timeSectionInfo);
        bundle.putSerializable("device", mPresenter.getDevice());
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.whiteLight.ordinal());
        bundle.putInt("channel_id", mPresenter.getRingId());
        Intent intent = new Intent(getActivity(), ScheduleTimeListNewActivity.class);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
    }

    private void showLightModePicker(final int target) {
        ArrayList<String> dataList = new ArrayList<String>();
        dataList.add(getString(StringResourceIds.remote_pir_detail_mode_solid));
        dataList.add(getString(StringResourceIds.remote_pir_detail_mode_flick));

        // Row 0 is solid and row 1 is flicker, preselected from lightMode.
        final SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.light_mode_label),
                "", dataList, lightMode.equals(DeviceConstantHelper.LONG) ? 0 : 1);

        // The picker closes before the fast-click guard runs, so a guarded tap closes it without
        // saving. The result arrives in setItemName or showAddSection.
        dialog.setConfirmButtonClickListener(view -> {
            dialog.dismiss();
            if (UIUtils.isFastClick()) {
                return;
            }

            int selectedIndex = dialog.getCurrentSelectedIndex();
            showProgressDialog(StringResourceIds.common_msg_wait, false);
            mPresenter.setRingFile(target, mPresenter.getDevice().getIp(), selectedIndex == 0 ? DeviceConstantHelper.LONG : DeviceConstantHelper.FLICK);
        });

        dialog.show(getActivity().getSupportFragmentManager(), "lightModeBottomPickerDialog");
    }

    /**
     * 自定义时长输入
     */
    private void showCustomDurationInput(final int target, final ArrayList<String> durationList, final int selectedIndex) {
        // The number dialog stays open until a valid value is confirmed or the user cancels.
        View dialogView = LayoutInflater.from(getActivity()).inflate(LayoutIds.dialog_input_number, null);
        final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        dialog.show();

        final EditText et_name = (EditText) dialogView.findViewById(ViewIds.et_name);
        et_name.setInputType(InputType.TYPE_CLASS_NUMBER);
        UIUtils.showSoftInput(et_name);
        TextView cancel_btn = (TextView) dialogView.findViewById(ViewIds.cancel_btn);
        final TextView confirm_btn = (TextView) dialogView.findViewById(ViewIds.confirm_btn);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows the empty-text tip. Non-numeric input or a value outside 5 to
                // 180 shows the duration tip. For example, "200" is rejected, while "007" parses
                // to 7 and is sent as "7" with the custom flag set to true.
                customDuration = et_name.getText().toString();
                if (!customDuration.isEmpty()) {
                    confirm_btn.setEnabled(true);
                    try {
                        int value = Integer.parseInt(customDuration);
                        if (value >= 5 && value <= 180) {
                            showProgressDialog(StringResourceIds.common_msg_wait, false);
                            customDuration = value + "";
                            mPresenter.setRingTone(target, mPresenter.getDevice().getIp(), customDuration, true);
                            dialog.dismiss();
                        } else {
                            toast(StringResourceIds.Device_Linkage_Light_Duration_Tip);
                        }
                    } catch (Exception err) {
                        toast(StringResourceIds.Device_Linkage_Light_Duration_Tip);
                    }
                } else {
                    toast(StringResourceIds.dialog_edit_text_empty_tip);
                }
            }
        });
    }

    /**
     * With custom durations on, an unmatched durationMode falls back to the last row, the custom
     * entry. Otherwise it falls back to row 0. For example, durationMode "30s" in [Auto, 10s, 30s,
     * …] gives index 2, and a custom "45" gives the last index.
     */
    private int findDurationIndex(int target, List<String> datas) {
        int defaultIndex = 0;
        if (hasCustomDurations) {
            defaultIndex = datas.size() - 1;
        }
        int selectedIndex = defaultIndex;
        for (int i = 0; i <= datas.size() - 1; ++i) {
            if (datas.get(i).equalsIgnoreCase(durationMode)) {
                selectedIndex = i;
                break;
            }
        }
        return selectedIndex;
    }

    private void showDurationPicker(final int target) {
        ArrayList<String> dataList = new ArrayList<String>();
        // Device-supplied modes keep their order, except that any "Auto" entry moves to the front.
        // Without device modes, the fixed list from Auto to 180s is used.
        if (durationBean != null && durationBean.getDurationModes() != null && durationBean.getDurationModes().size() > 0) {
            for (String s : durationBean.getDurationModes()) {
                if (s.equalsIgnoreCase("Auto")) {
                    dataList.add(0, "Auto");
                } else {
                    dataList.add(s);
                }
            }
        } else {
            dataList.add("Auto");
            dataList.add("10s");
            dataList.add("30s");
            dataList.add("60s");
            dataList.add("90s");
            dataList.add("120s");
            dataList.add("180s");
        }

        //添加自定义时间
        if (hasCustomDurations) {
            // The custom entry is always added last, which is the position the confirm handler and
            // findDurationIndex rely on.
            dataList.add(getContext().getString(StringResourceIds.device_settings_set_customization));
        }

        final SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.light_duration_label),
                "", dataList, findDurationIndex(target, dataList));

        dialog.setConfirmButtonClickListener(view -> {
            dialog.dismiss();
            if (UIUtils.isFastClick()) {
                return;
            }

            int selectedIndex = dialog.getCurrentSelectedIndex();

            // Picking the last row while custom durations are on opens the number dialog. Any
            // other row is sent in lowercase with the custom flag set to false, so "Auto" is sent
            // as "auto" and "60s" as "60s".
            if (hasCustomDurations && selectedIndex == dataList.size() - 1) {
                showCustomDurationInput(target, dataList, selectedIndex);
            } else {
                showProgressDialog(StringResourceIds.common_msg_wait, false);
                mPresenter.setRingTone(target, mPresenter.getDevice().getIp(), dataList.get(selectedIndex).toLowerCase(Locale.getDefault()), false);
            }
        });

        dialog.show(getActivity().getSupportFragmentManager(), "lightDurationBottomPickerDialog");
    }

    private void showBrightnessPicker(final int target) {
        ArrayList<String> dataList = new ArrayList<String>();
        //从1~4映射为25% 50% 75% 和100%
        for (int i = 1; i <= 4; ++i) {
            dataList.add(String.valueOf(i));
        }

        // Rows "1" to "4" are at indexes 0 to 3. The default index 3 is used when getRingType is
        // -1. Otherwise the value is divided by 25, less one: 50 gives index 1.
        int selectedIndex = 3;
        if (mPresenter.getRingType() != -1) {
            selectedIndex = mPresenter.getRingType() / 25 - 1;
        }

        final SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.device_function_brightness),
                "", dataList, selectedIndex);

        // The confirm handler receives the same list, so the selected index maps straight back to
        // its row text.
        dialog.setConfirmButtonClickListener(view -> onBrightnessSelected(dialog, dataList, target, view));

        dialog.show(getActivity().getSupportFragmentManager(), "brightnessBottomPickerDialog");
    }

    private void onBrightnessSelected(SingleWheelPickerWithIconDialog dialog, ArrayList<String> dataList, int target, View view) {
        dialog.dismiss();
        if (UIUtils.isFastClick()) {
            return;
        }

        int selectedIndex = dialog.getCurrentSelectedIndex();

        // The row number is multiplied by 25 to get the device's percentage scale, so row "3" is
        // sent as 75. The result arrives in setRange or showDelete.
        setBrightness(target, Integer.parseInt(dataList.get(selectedIndex)) * 25);
    }

    private void setBrightness(int target, int brightness) {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        mPresenter.setRingMode(target, mPresenter.getDevice().getIp(), brightness);
    }

    private int convertBrightness(int brightness) {
        //亮度范围是 0-100，APP展示范围是1-4
        int b = (int) ((double) brightness / 100 * 4);
        return b;
    }

    /**
     * Turning on re-evaluates each sub-item, and each one starts its own load when shown. Turning
     * off hides them all without any presenter call.
     */
    private void updateAllVisibility(int target, boolean enabled) {
        if (enabled) {
            updateBrightnessVisibility(target);
            updateLightModeVisibility(target);
            updateDurationVisibility(target);
            updateDefenceTimeVisibility(target);
            whiteLightView.showDivider(true);
            updateFlickerVisibility();
        } else {
            brightnessView.setVisibility(View.GONE);
            lightModeView.setVisibility(View.GONE);
            durationView.setVisibility(View.GONE);
            defenceTimeView.setVisibility(View.GONE);
            whiteLightView.showDivider(false);
            flickerFrequencyView.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other sub-items, flicker frequency is decided only by the device-level "RBLF"
     * ability and ignores the target channel.
     */
    private void updateFlickerVisibility() {
        if (mPresenter.getDevice() == null || mPresenter.getDevice().getCloudDevice() == null) {
            return;
        }
        if (mPresenter.getDevice().getCloudDevice().hasAbility("RBLF")) {
            flickerFrequencyView.setVisibility(View.VISIBLE);
            flickerFrequencyView.showLoading(true);
            mPresenter.queryGearValue();
        } else {
            flickerFrequencyView.setVisibility(View.GONE);
        }
    }

    private void updateDefenceTimeVisibility(int target) {
        // The defence-time row is shown or hidden only. Its sections are fetched on tap by
        // fetchDefenceTimeSection.
        if (hasDeviceAbility("WLTM", target)) {
            defenceTimeView.setVisibility(View.VISIBLE);
        } else {
            defenceTimeView.setVisibility(View.GONE);
        }
    }

    private void updateDurationVisibility(int target) {
        // When shown, the row goes into loading and selectRing fetches its value, which arrives in
        // showDurationElement or, on failure, in showIndex.
        if (hasDeviceAbility("LightDuration", target)) {
            durationView.setVisibility(View.VISIBLE);
            durationView.showLoading(true);
            mPresenter.selectRing(target);
        } else {
            durationView.setVisibility(View.GONE);
        }
    }

    private void updateLightModeVisibility(int target) {
        if (hasDeviceAbility("WLM", target)) {
            lightModeView.setVisibility(View.VISIBLE);
            lightModeView.showLoading(true);
            mPresenter.setRingVolume(target);
        } else {
            lightModeView.setVisibility(View.GONE);
        }
    }

    /**
     * An NVR channel needs "CWLL" or "CWL" on its own entry. Otherwise ids below 1000000 always
     * show brightness, type 13 and "WLV2" devices hide it, and all remaining devices show it.
     */
    private void updateBrightnessVisibility(int target) {
        if (isNvrChannel) {
            if (channelEntity.hasAbility("CWLL") || channelEntity.hasAbility("CWL")) {
                brightnessView.setVisibility(View.VISIBLE);
                brightnessView.showLoading(true);
                mPresenter.setRingIndex(target);
            } else {
                brightnessView.setVisibility(View.GONE);
            }
        } else {
            if (mPresenter.getDevice().getId() < 1000000) {
                brightnessView.setVisibility(View.VISIBLE);
                brightnessView.showLoading(true);
                mPresenter.setRingIndex(target);
            } else if (mPresenter.getDevice().getId() >= 1000000 && mPresenter.getDevice().getCloudDevice().getDeviceType() == 13) {
                brightnessView.setVisibility(View.GONE);
            } else if (mPresenter.getDevice().getId() >= 1000000 && mPresenter.getDevice().getCloudDevice().hasAbility("WLV2")) {
                brightnessView.setVisibility(View.GONE);
            } else {
                brightnessView.setVisibility(View.VISIBLE);
                brightnessView.showLoading(true);
                mPresenter.setRingIndex(target);
            }
        }
    }

    /**
     * Types 13 and 14 never show the sound row. The others show it and load the ring name with
     * resetRing, and a failure lands in showClear.
     */
    private void updateSoundSettingVisibility() {
        DeviceEntity deviceEntity = mPresenter.getDevice().getCloudDevice();
        if (deviceEntity != null && (13 == deviceEntity.getDeviceType()
                || 14 == deviceEntity.getDeviceType())
        ) {
            soundSettingView.setVisibility(View.GONE);
        } else {
            soundSettingView.setVisibility(View.VISIBLE);
            mPresenter.resetRing();
        }
    }

    /**
     * Only called from the siren switch callbacks. Turning the siren off hides both dependent rows
     * without any presenter call.
     */
    private void updateAlarmSwitchState(boolean open) {
        if (open) {
            updateRingTimeVisibility();
            updateSoundSettingVisibility();
            alarmSirenView.showDivider(true);
        } else {
            ringTimeView.setVisibility(View.GONE);
            soundSettingView.setVisibility(View.GONE);
            alarmSirenView.showDivider(false);
        }
    }

    private void updateRingTimeVisibility() {

        DeviceEntity deviceEntity = mPresenter.getDevice().getCloudDevice();
        // An NVR channel uses the channel's "ChnRingTimes" ability, and other devices use the
        // device's "RINGTIMES". When shown, the row is loaded with stopRing, whose result reaches
        // showStatus.
        if (isNvrChannel) {
            if (channelEntity.hasAbility("ChnRingTimes")) {
                ringTimeView.setVisibility(View.VISIBLE);
                mPresenter.stopRing();
            } else {
                ringTimeView.setVisibility(View.GONE);
            }
        } else {
            if (deviceEntity != null && deviceEntity.hasAbility("RINGTIMES")) {
                ringTimeView.setVisibility(View.VISIBLE);
                mPresenter.stopRing();
            } else {
                ringTimeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The checks run in order. An NVR device with a resolved channel uses that channel's ability.
     * If isRingEnabled and the channel resolves, the channel's ability is used. Otherwise the
     * device's ability is used. A null presenter or device gives false.
     */
    private boolean hasDeviceAbility(String ability, int ringId) {
        if (mPresenter != null) {
            if (ringId != -1 && channelEntity != null && mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null && mPresenter.getDevice().getCloudDevice().isNVRDevice() && mPresenter.getChannel(ringId) != null && mPresenter.getChannel(ringId).getChannelEntity() != null) {
                return mPresenter.getChannel(ringId).getChannelEntity().hasAbility(ability);
            } else if (mPresenter.isRingEnabled() && mPresenter.getChannel(ringId) != null && mPresenter.getChannel(ringId).getChannelEntity() != null) {
                return mPresenter.getChannel(ringId).getChannelEntity().hasAbility(ability);
            } else if (mPresenter.getDevice() != null && mPresenter.getDevice().getCloudDevice() != null) {
                return mPresenter.getDevice().getCloudDevice().hasAbility(ability);
            }
        }
        return false;
    }

    /**
     * Runs only when a channel is selected and the device has no channels loaded. The list is then
     * replaced, even by an empty one.
     */
    private void loadChannelList() {
        if (mPresenter.getRingId() != -1 && (mPresenter.getDevice().getChannelList() == null || mPresenter.getDevice().getChannelList().size() == 0)) {
            ArrayList<Channel> channels = new ArrayList<Channel>();
            int id = mPresenter.getDevice().getId();
            // For ids at or above 1000000, the offset is removed before the DAO lookup: id 1000042
            // reads device row 42, and its channels are loaded by serial number.
            if (id >= 1000000) {
                DeviceEntity deviceEntity = DeviceDao.getInstance(getActivity(), AppManager.getAccountProvider().getUsername(3)).getDeviceById(id - 1000000);
                if (deviceEntity != null) {
                    List<ChannelEntity> channelEntityList = ChannelDao.getInstance(getActivity(), AppManager.getAccountProvider().getUsername(3)).getChannelListBySN(deviceEntity.getSN());
                    if (channelEntityList != null && channelEntityList.size() > 0) {
                        for (ChannelEntity channelEntity : channelEntityList) {
                            channels.add(channelEntity.toChannel());
                        }
                    }
                }
            } else {
                channels = (ArrayList) ChannelManager.instance().getNormalChannelsByDid(id);
            }
            // Storing the list on the device lets the IAR scan in onClick, and later opens, read
            // it without querying again.
            mPresenter.getDevice().setChannelList(channels);
        }
    }

    /**
     * The progress dialog opened here is closed by showTimeSection on success or by showLabel on
     * failure.
     */
    private void fetchDefenceTimeSection() {
        Device device = mPresenter.getDevice();
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        mPresenter.setRingUrl(device.getIp(), mPresenter.getRingId());
    }

    @Override
    public void showSaveSuccess() {
        showToastInfo(StringResourceIds.device_function_siren_switch_setfail);
    }

    @Override
    public void hideTimeSection() {
        showToastInfo(StringResourceIds.device_function_whitelight_switch_setfail);
    }

    @Override
    public void showTimeError(String status) {
        soundSettingView.showRightContent(status);
    }

}
