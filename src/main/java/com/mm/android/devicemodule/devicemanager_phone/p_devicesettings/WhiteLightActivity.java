/*
 * Drives a white-light settings screen that shows either one section for the whole device (channel
 * id -1) or two per-channel sections, one for a PTZ channel and one for the other channel,
 * switched by two tabs. initChannels decides which sections exist and hands the channel ids to the
 * presenter, which reports back through the WhiteLightView callbacks below. Each callback routes
 * on the channel id to the main, fix or rotate widgets, and the fix match is always tested before
 * the rotate match. Pickers and the number input dialog send new values through the presenter, and
 * success or failure callbacks hide the progress dialog and refresh the cached mode and duration
 * strings that preselect the next picker.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSettingsPresenter;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.mobilecommon.R;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerWithIconDialog;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.CommonItemView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.contract.RingtonePresenter;
import app.contract.WhiteLightView;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen controller and view for the presenter; T is bound to RingtonePresenter, but initPresenter
 * always stores a DeviceSettingsPresenter cast to T, so T must be a type that this presenter can
 * be cast to.
 */
public class WhiteLightActivity<T extends RingtonePresenter> extends BaseMvpActivity<T> implements WhiteLightView, View.OnClickListener {
    private LinearLayout channelLayout;
    private TextView channelTab1,channelTab2;
    private CommonItemView alarmWhiteLightView,brightnessSettingView,lightModeView,brightDurationView,defenceTimeSectionView;
    private CommonItemView alarmWhiteLightFixView,brightnessSettingFixView,lightModeFixView,brightDurationFixView;
    private CommonItemView alarmWhiteLightRotateView,brightnessSettingRotateView,lightModeRotateView,brightDurationRotateView,defenceTimeSectionFixView,defenceTimeSectionRotateView;
    private LinearLayout mainLightLayout;
    private LinearLayout fixLightLayout;
    private LinearLayout rotateLightLayout;
    /**
     * Last known light mode per section, written by setItemText and setItemName and read by
     * showLightModePicker to preselect the wheel; "long" is only the value used before the device
     * reports one.
     */
    private String modeMain = "long";;
    private String modeFix = "long";
    private String modeRotate = "long";
    /**
     * Last known duration per section, as shown on the item; showDurationElement turns the
     * device's "auto" into "Auto" before storing it here, so it can match the "Auto" picker entry.
     */
    private String durationMain = "Auto";
    private String durationFix = "Auto";
    private String durationRotate = "Auto";
    /**
     * Channel numbers of the non-PTZ and PTZ channels; these defaults hold until initChannels
     * overwrites them from the device's channel list.
     */
    private int fixChannel = 0;
    private int rotateChannel = 1;
    /**
     * Channel passed as channel_id to the schedule screen; set from the tabs, from initChannels,
     * from the light mode retry handlers and from the time section item that was clicked.
     */
    private int currentChannel = 0;
    /**
     * Duration choices from the last showDurationElement call; null until then, which makes
     * showDurationPicker use its built-in list.
     */
    private WhiteLightDurationElementBean durationElement;
    /**
     * When true, the duration picker gets an extra last entry that opens the number input dialog,
     * and findSelectedIndex falls back to that entry.
     */
    private boolean customizationEnabled = false;
    /**
     * Text from the custom duration dialog, kept after a confirm attempt; after a valid confirm it
     * holds the number without leading zeros.
     */
    private String durationInput = "";

    /**
     * Opens a two-entry wheel for the light mode of one section; the answer is handled by
     * onLightModeSelected with the same channelId.
     */
    private void showLightModePicker(int channelId) {
        ArrayList<String> modes = new ArrayList<>();
        modes.add(getString(StringResourceIds.remote_pir_detail_mode_solid));
        modes.add(getString(StringResourceIds.remote_pir_detail_mode_flick));

        // Channel -1 reads the main section; an id that matches neither fixChannel nor
        // rotateChannel also falls back to modeMain.
        String currentMode = modeMain;
        if (channelId != -1) {
            if (fixChannel == channelId) {
                currentMode = modeFix;
            } else if (rotateChannel == channelId) {
                currentMode = modeRotate;
            }
        }

        // The wheel opens on index 0 only when the cached mode equals DeviceConstantHelper.LONG, and
        // on index 1 for any other value, including the "long" default.
        SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(
                getString(StringResourceIds.light_mode_label),
                "",
                modes,
                (currentMode.equals(DeviceConstantHelper.LONG)) ? 0 : 1);
        dialog.setConfirmButtonClickListener(view -> onLightModeSelected(dialog, channelId, view));
        dialog.show(getSupportFragmentManager(), "lightModeBottomPickerDialog");
    }

    /**
     * Builds the list of duration choices for one section and opens it on the entry that matches
     * the cached duration; the answer goes to onDurationSelected.
     */
    private void showDurationPicker(int channelId) {
        ArrayList<String> durations = new ArrayList<>();
        // Device-supplied modes are used as given, except that any entry equal to "auto" in any
        // case is inserted at the front as "Auto", so the list reads for example [Auto, 10s, 30s]
        // even if the device sent [10s, auto, 30s].
        if (durationElement != null && durationElement.getDurationModes() != null && durationElement.getDurationModes().size() > 0) {
            for (String mode : durationElement.getDurationModes()) {
                if (mode.equalsIgnoreCase("Auto")) {
                    durations.add(0, "Auto");
                } else {
                    durations.add(mode);
                }
            }
        } else {
            // Built-in choices used when no duration element has arrived or its list is null or
            // empty.
            durations.add("Auto");
            durations.add("10s");
            durations.add("30s");
            durations.add("60s");
            durations.add("90s");
            durations.add("120s");
            durations.add("180s");
        }

        // The customization label is always appended last, which is the position
        // onDurationSelected and findSelectedIndex treat as the custom entry.
        if (customizationEnabled) {
            durations.add(getString(StringResourceIds.device_settings_set_customization));
        }

        SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(
                getString(StringResourceIds.light_duration_label),
                "",
                durations,
                findSelectedIndex(channelId, durations));
        dialog.setConfirmButtonClickListener(view -> onDurationSelected(dialog, durations, channelId, view));
        dialog.show(getSupportFragmentManager(), "lightDurationBottomPickerDialog");
    }

    /**
     * Starts loading the time sections of a channel while a non-cancelable wait dialog shows;
     * showTimeSection and showLabel are the callbacks here that hide that dialog.
     */
    private void openDefenceTimeSection(int channelId) {
        Device currentDevice = mPresenter.getDevice();
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        currentChannel = channelId;
        // The presenter call takes the device IP and the channel id, with -1 meaning the
        // whole-device section.
        mPresenter.setRingUrl(currentDevice.getIp(), channelId);
    }

    /**
     * Opens the schedule list screen for the white light, passing the loaded sections, the device
     * and the schedule type in one bundle under AppConstant.BUNDLE_KEY.
     */
    private void openScheduleTimeList(TimeSectionWithoutChannelIdInfo timeSectionInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_section_info", timeSectionInfo);
        bundle.putSerializable("device", mPresenter.getDevice());
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.whiteLight.ordinal());
        // Uses currentChannel, which openDefenceTimeSection sets to the channelId whose
        // sections were loaded.
        bundle.putInt("channel_id", currentChannel);
        Intent intent = new Intent(this, ScheduleTimeListNewActivity.class);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
    }

    /**
     * Finds the picker position of a section's cached duration by case-insensitive comparison, so
     * a cached "30S" still selects "30s".
     */
    private int findSelectedIndex(int channelId, List<String> durations) {
        // Default when nothing matches: the last entry when customization is on, so a cached
        // custom value like "45" selects the customization label; otherwise the first entry.
        int cursor = customizationEnabled ? durations.size() - 1 : 0;
        String currentDuration = durationMain;
        if (channelId != -1) {
            if (fixChannel == channelId) {
                currentDuration = durationFix;
            } else if (rotateChannel == channelId) {
                currentDuration = durationRotate;
            }
        }
        // Stops at the first match, so if a value appears twice the earlier index wins.
        for (int i = 0; i <= durations.size() - 1; i++) {
            if (durations.get(i).equalsIgnoreCase(currentDuration)) {
                cursor = i;
                break;
            }
        }
        return cursor;
    }

    /**
     * Sends a brightness value from 25 to 100 for one channel while a non-cancelable wait dialog
     * shows; setRange or showDelete hide it here.
     */
    private void applyBrightness(int channelId, int brightness) {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        mPresenter.setRingMode(channelId, mPresenter.getDevice().getIp(), brightness);
    }

    /**
     * Binds the title bar: the left image is the back button handled in onClick, the right one is
     * hidden but keeps its space, and the center shows the alarm light title.
     */
    private void initTitle(){
        ImageView imageView = (ImageView)findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageView.setOnClickListener(this);
        ImageView imageViewRight = (ImageView)findViewById(ViewIds.title_right_image);
        imageViewRight.setVisibility(View.INVISIBLE);
        TextView textView = (TextView)findViewById(ViewIds.title_center);
        textView.setText(getResources().getString(StringResourceIds.Device_Function_Alarm_Light_Switch));
    }

    /**
     * Reads an ability from the channel when the presenter reports several channels and has an
     * entry for this id; otherwise, including for channel -1 when no such channel exists, it reads
     * the device-level ability.
     */
    private boolean hasChannelAbility(String ability, int channelId){
        if(mPresenter.isRingEnabled() && mPresenter.getChannel(channelId) != null){
            return mPresenter.getChannel(channelId).getChannelEntity().hasAbility(ability);
        }else{
            return mPresenter.getDevice().getCloudDevice().hasAbility(ability);
        }
    }

    /**
     * True only for a non-null device with an id of at least 1000000 that the extension reports as
     * dual-eye with ChnWhiteLight on some channel; this chooses the tabbed layout.
     */
    private boolean isDualEyeChannelSupported(Device device) {
        return device != null
                && device.getId() >= 1000000
                && DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight");
    }

    /**
     * Same id rule, but checks ChnWhiteLight on one given channel, which decides whether that
     * channel's tab and section appear.
     */
    private boolean isChannelWhiteLightSupported(Device device, int channelId) {
        return device != null
                && device.getId() >= 1000000
                && DeviceExtensionKt.isDualEye(device)
                && DeviceExtensionKt.isChannelSupportAbility(device, "ChnWhiteLight", channelId);
    }

    /**
     * Single-section check: any of WhiteLight, WLV2 or a dual-eye ChnWhiteLight ability enables
     * the main section, still only for ids of at least 1000000.
     */
    private boolean hasWhiteLightAbility(Device device) {
        return device != null
                && device.getId() >= 1000000
                && (device.getCloudDevice().hasAbility("WhiteLight")
                || device.getCloudDevice().hasAbility("WLV2")
                || DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight"));
    }

    /**
     * Assigns the channel roles, picks which sections and tabs are visible and asks the presenter
     * to load the listed channels; it touches views, so initView must have bound them first.
     */
    private void initChannels(){
        List<Channel> channelList = mPresenter.getDevice().getChannelList();
        // A channel with PTZ becomes rotateChannel and any other becomes fixChannel; with several
        // of one kind the last in the list wins, and a role with no channel keeps its default of 0
        // or 1.
        for(Channel channel : channelList){
            if(ChannelEntityExtensionKt.supportPTZ(channel.getChannelEntity())){
                rotateChannel = channel.getNum();
            }else{
                fixChannel = channel.getNum();
            }

        }
        // The fix channel is the starting tab; the branch below moves it to the rotate channel
        // when the fix channel has no white light.
        currentChannel = fixChannel;
        if (isDualEyeChannelSupported(mPresenter.getDevice())) {
            channelLayout.setVisibility(View.VISIBLE);
            List<Integer> channelIds = new ArrayList<>();
            // The fix tab and section appear only when that channel supports white light;
            // channelTab1 is otherwise left as the layout set it.
            if (isChannelWhiteLightSupported(mPresenter.getDevice(), fixChannel)) {
                channelTab1.setVisibility(View.VISIBLE);
                fixLightLayout.setVisibility(View.VISIBLE);
                rotateLightLayout.setVisibility(View.GONE);
                channelIds.add(fixChannel);
            } else {
                // With no fix white light the rotate tab is drawn as selected and its section
                // shown, even though channelTab2 is only made visible by the next check.
                channelTab2.setBackgroundResource(DrawableRes2.text_view_background_click);
                channelTab2.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
                fixLightLayout.setVisibility(View.GONE);
                rotateLightLayout.setVisibility(View.VISIBLE);
                currentChannel = rotateChannel;
            }
            // The rotate channel is loaded only when it supports white light, so channelIds may
            // hold zero, one or two entries.
            if (isChannelWhiteLightSupported(mPresenter.getDevice(), rotateChannel)) {
                channelTab2.setVisibility(View.VISIBLE);
                channelIds.add(rotateChannel);
            }
            mPresenter.setRingIds(channelIds);
        } else {
            fixLightLayout.setVisibility(View.GONE);
            rotateLightLayout.setVisibility(View.GONE);
            channelLayout.setVisibility(View.GONE);
            // Without any tabbed support the device is treated as one section, loaded under id -1,
            // or hidden entirely when it has no white light ability.
            if (hasWhiteLightAbility(mPresenter.getDevice())) {
                mainLightLayout.setVisibility(View.VISIBLE);
                List<Integer> channelIds = new ArrayList<>();
                channelIds.add(-1);
                mPresenter.setRingIds(channelIds);
            } else {
                mainLightLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Turns a 0..100 brightness into a level by scaling to 0..4 and truncating: 75 gives 3.0 and
     * level 3, 60 gives 2.4 and level 2, 100 gives 4.
     */
    private int toBrightnessLevel(int brightness) {
        return (int) (brightness / 100.0 * 4);
    }

    /**
     * Handles the brightness wheel confirm; the dialog is dismissed first, so a fast repeat click
     * closes it but sends nothing.
     */
    private void onBrightnessSelected(SingleWheelPickerWithIconDialog dialog, ArrayList<String> brightnessLevels, int channelId, View view) {
        dialog.dismiss();
        if (UIUtils.isFastClick()) {
            return;
        }
        // The entries are the strings "1" to "4", so level 3 becomes 75; toBrightnessLevel maps 75
        // back to 3 when the device reports it.
        int brightness = Integer.parseInt(brightnessLevels.get(dialog.getCurrentSelectedIndex())) * 25;
        applyBrightness(channelId, brightness);
    }

    /**
     * Handles the duration wheel confirm: with customization on, the last entry opens the number
     * dialog; any other entry is sent as is.
     */
    private void onDurationSelected(SingleWheelPickerWithIconDialog dialog, ArrayList<String> durations, int channelId, View view) {
        dialog.dismiss();
        if (UIUtils.isFastClick()) {
            return;
        }
        int currentSelectedIndex = dialog.getCurrentSelectedIndex();
        // The last entry is treated as custom only when customization is on.
        if (customizationEnabled && currentSelectedIndex == durations.size() - 1) {
            showDurationInputDialog(channelId, durations, currentSelectedIndex);
        } else {
            showProgressDialog(StringResourceIds.common_msg_wait, false);
            // The entry is lowercased before sending, so "Auto" goes out as "auto", and false
            // marks it as a listed choice rather than a custom number.
            mPresenter.setRingTone(channelId, mPresenter.getDevice().getIp(), durations.get(currentSelectedIndex).toLowerCase(Locale.getDefault()),false);
        }
    }

    /**
     * Handles the light mode wheel confirm, mapping index 0 to DeviceConstantHelper.LONG and index 1
     * to DeviceConstantHelper.FLICK, the same order showLightModePicker uses to preselect.
     */
    private void onLightModeSelected(SingleWheelPickerWithIconDialog dialog, int channelId, View view) {
        dialog.dismiss();
        if (UIUtils.isFastClick()) {
            return;
        }
        int currentSelectedIndex = dialog.getCurrentSelectedIndex();
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        mPresenter.setRingFile(
                channelId,
                mPresenter.getDevice().getIp(),
                currentSelectedIndex == 0 ? DeviceConstantHelper.LONG : DeviceConstantHelper.FLICK);
    }

    /**
     * Shows a translucent dialog for typing a custom duration; cancel only closes it, and confirm
     * sends the value only when it parses as a whole number from 5 to 180.
     */
    private void showDurationInputDialog(int channelId, ArrayList<String> durations, int currentSelectedIndex) {
        View convertView = LayoutInflater.from(this).inflate(LayoutIds.dialog_input_number, null);
        final Dialog dialog1 = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog1.setContentView(convertView);
        dialog1.setCancelable(true);
        dialog1.show();
        // The field has copying disabled and no eye toggle, and the soft keyboard opens on it
        // right away.
        final ClearPasswordEditText inputText = (ClearPasswordEditText) convertView.findViewById(ViewIds.et_name);
        inputText.setCopyAble(false);
        inputText.setNeedEye(false);
        UIUtils.showSoftInput(inputText);
        TextView cancelBtn = (TextView) convertView.findViewById(ViewIds.cancel_btn);
        TextView confirmBtn = (TextView) convertView.findViewById(ViewIds.confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored in durationInput before validation, so a rejected entry still
                // overwrites the field.
                durationInput = inputText.getText().toString();
                // Empty input shows a tip and leaves the dialog open.
                if (durationInput.isEmpty()) {
                    toast(StringResourceIds.dialog_edit_text_empty_tip);
                } else {
                    confirmBtn.setEnabled(true);
                    try {
                        int num = Integer.parseInt(durationInput);
                        // Bounds are inclusive: 5 and 180 are sent, 4 or 181 show the range tip
                        // and keep the dialog open.
                        if (num >= 5 && num <= 180) {
                            showProgressDialog(StringResourceIds.common_msg_wait, false);
                            // Rebuilding the string from the parsed number drops leading zeros and
                            // a plus sign, so "+030" is sent as "30".
                            durationInput = "" + num;
                            // true marks the value as a custom number, unlike the listed choices
                            // sent from onDurationSelected.
                            mPresenter.setRingTone(channelId, mPresenter.getDevice().getIp(), durationInput,true);
                            dialog1.dismiss();
                        } else {
                            toast(StringResourceIds.Device_Linkage_Light_Duration_Tip);
                        }
                    } catch (Exception e) {
                        toast(StringResourceIds.Device_Linkage_Light_Duration_Tip);
                    }

                }
            }
        });
    }

    /**
     * Shows and loads the brightness item for one section, or hides it on devices where brightness
     * does not apply.
     */
    private void updateBrightnessVisibility(int channelId) {
        Device device = mPresenter.getDevice();
        // For ids of at least 1000000 whose cloud device type is 13 or that have WLV2, the item is
        // hidden and nothing is loaded.
        if (device.getId() >= 1000000
                && (device.getCloudDevice().getDeviceType() == 13 || device.getCloudDevice().hasAbility("WLV2"))) {
            if (-1 == channelId) {
                brightnessSettingView.setVisibility(View.GONE);
            } else if (fixChannel == channelId) {
                brightnessSettingFixView.setVisibility(View.GONE);
            } else if (rotateChannel == channelId) {
                brightnessSettingRotateView.setVisibility(View.GONE);
            }
            return;
        }

        // Without CWL the method returns without touching visibility, so the item keeps whatever
        // state it had.
        if (!hasChannelAbility("CWL", channelId)) {
            return;
        }
        if (-1 == channelId) {
            brightnessSettingView.setVisibility(View.VISIBLE);
            brightnessSettingView.showLoading(true);
        } else if (fixChannel == channelId) {
            brightnessSettingFixView.setVisibility(View.VISIBLE);
            brightnessSettingFixView.showLoading(true);
        } else if (rotateChannel == channelId) {
            brightnessSettingRotateView.setVisibility(View.VISIBLE);
            brightnessSettingRotateView.showLoading(true);
        }
        // Asks the presenter for the section's brightness; the answer arrives in setDuration or
        // showLoading2.
        mPresenter.setRingIndex(channelId);
    }

    /**
     * Shows and loads the light mode item when WLM is present, or hides it; the result arrives in
     * setItemText or as an error in showItemCount.
     */
    private void updateLightModeVisibility(int channelId) {
        if (!hasChannelAbility("WLM", channelId)) {
            if (-1 == channelId) {
                lightModeView.setVisibility(View.GONE);
            } else if (fixChannel == channelId) {
                lightModeFixView.setVisibility(View.GONE);
            } else if (rotateChannel == channelId) {
                lightModeRotateView.setVisibility(View.GONE);
            }
            return;
        }
        if (-1 == channelId) {
            lightModeView.setVisibility(View.VISIBLE);
            lightModeView.showLoading(true);
        } else if (fixChannel == channelId) {
            lightModeFixView.setVisibility(View.VISIBLE);
            lightModeFixView.showLoading(true);
        } else if (rotateChannel == channelId) {
            lightModeRotateView.setVisibility(View.VISIBLE);
            lightModeRotateView.showLoading(true);
        }
        mPresenter.setRingVolume(channelId);
    }

    /**
     * Shows and loads the duration item when LightDuration is present, or hides it; the result
     * arrives in showDurationElement or as an error in showIndex.
     */
    private void updateDurationVisibility(int channelId) {
        if (!hasChannelAbility("LightDuration", channelId)) {
            if (-1 == channelId) {
                brightDurationView.setVisibility(View.GONE);
            } else if (fixChannel == channelId) {
                brightDurationFixView.setVisibility(View.GONE);
            } else if (rotateChannel == channelId) {
                brightDurationRotateView.setVisibility(View.GONE);
            }
            return;
        }
        if (-1 == channelId) {
            brightDurationView.setVisibility(View.VISIBLE);
            brightDurationView.showLoading(true);
        } else if (fixChannel == channelId) {
            brightDurationFixView.setVisibility(View.VISIBLE);
            brightDurationFixView.showLoading(true);
        } else if (rotateChannel == channelId) {
            brightDurationRotateView.setVisibility(View.VISIBLE);
            brightDurationRotateView.showLoading(true);
        }
        mPresenter.selectRing(channelId);
    }

    /**
     * Shows the time section item when WLTM is present, or hides it; nothing is loaded here,
     * because its data is fetched only when the item is clicked.
     */
    private void updateDefenceTimeSectionVisibility(int channelId) {
        if (!hasChannelAbility("WLTM", channelId)) {
            if (-1 == channelId) {
                defenceTimeSectionView.setVisibility(View.GONE);
            } else if (fixChannel == channelId) {
                defenceTimeSectionFixView.setVisibility(View.GONE);
            } else if (rotateChannel == channelId) {
                defenceTimeSectionRotateView.setVisibility(View.GONE);
            }
            return;
        }
        if (-1 == channelId) {
            defenceTimeSectionView.setVisibility(View.VISIBLE);
        } else if (fixChannel == channelId) {
            defenceTimeSectionFixView.setVisibility(View.VISIBLE);
        } else if (rotateChannel == channelId) {
            defenceTimeSectionRotateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after the switch state is known: when on, each item rechecks its ability and starts
     * loading; when off, all four items of that section are hidden.
     */
    private void updateChannelItems(int channelId, boolean enabled) {
        if (enabled) {
            updateBrightnessVisibility(channelId);
            updateLightModeVisibility(channelId);
            updateDurationVisibility(channelId);
            updateDefenceTimeSectionVisibility(channelId);
        } else {
            if (-1 == channelId) {
                brightnessSettingView.setVisibility(View.GONE);
                lightModeView.setVisibility(View.GONE);
                brightDurationView.setVisibility(View.GONE);
                defenceTimeSectionView.setVisibility(View.GONE);
            } else if (fixChannel == channelId) {
                brightnessSettingFixView.setVisibility(View.GONE);
                lightModeFixView.setVisibility(View.GONE);
                brightDurationFixView.setVisibility(View.GONE);
                defenceTimeSectionFixView.setVisibility(View.GONE);
            } else if (rotateChannel == channelId) {
                brightnessSettingRotateView.setVisibility(View.GONE);
                lightModeRotateView.setVisibility(View.GONE);
                brightDurationRotateView.setVisibility(View.GONE);
                defenceTimeSectionRotateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a four-level brightness wheel starting at selectedIndex, which onClick derives from
     * the level shown on the item.
     */
    private void showBrightnessPicker(int channelId, int selectedIndex) {
        ArrayList<String> brightnessLevels = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            brightnessLevels.add(String.valueOf(i));
        }
        SingleWheelPickerWithIconDialog dialog = SingleWheelPickerWithIconDialog.newInstance(
                getString(StringResourceIds.device_function_brightness),
                "",
                brightnessLevels,
                selectedIndex);
        dialog.setConfirmButtonClickListener(view -> onBrightnessSelected(dialog, brightnessLevels, channelId, view));
        dialog.show(getSupportFragmentManager(), "brightnessBottomPickerDialog");
    }

    /**
     * Always creates a DeviceSettingsPresenter bound to this view and casts it to T.
     */
    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSettingsPresenter(this);
    }

    /**
     * The intent is handed to the presenter before initChannels, which reads the device and its
     * channels from the presenter.
     */
    @Override
    protected void initData() {
        mPresenter.dispatchIntentData(getIntent());
        initChannels();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_white_light);
    }

    /**
     * Binds every widget and attaches listeners; the items route taps to onClick, and the switch
     * and error callbacks below call the presenter directly.
     */
    @Override
    protected void initView() {
        initTitle();
        channelLayout = (LinearLayout)findViewById(ViewIds.channelLayout);
        channelTab1 = (TextView)findViewById(ViewIds.myTextView1);
        channelTab1.setOnClickListener(this);
        channelTab2 = (TextView)findViewById(ViewIds.myTextView2);
        channelTab2.setOnClickListener(this);
        mainLightLayout = (LinearLayout)findViewById(ViewIds.lv_light);
        fixLightLayout = (LinearLayout)findViewById(ViewIds.lv_light_fix);
        rotateLightLayout = (LinearLayout)findViewById(ViewIds.lv_light_rotate);
        alarmWhiteLightView = (CommonItemView)findViewById(ViewIds.alarm_white_light_view);
        alarmWhiteLightFixView = (CommonItemView)findViewById(ViewIds.alarm_white_light_view_fix);
        alarmWhiteLightRotateView = (CommonItemView)findViewById(ViewIds.alarm_white_light_view_rotate);
        brightnessSettingView = (CommonItemView)findViewById(ViewIds.brightness_setting_view);
        brightnessSettingFixView = (CommonItemView)findViewById(ViewIds.brightness_setting_view_fix);
        brightnessSettingRotateView = (CommonItemView)findViewById(ViewIds.brightness_setting_view_rotate);
        lightModeView = (CommonItemView)findViewById(ViewIds.light_mode_view);
        lightModeFixView = (CommonItemView)findViewById(ViewIds.light_mode_view_fix);
        lightModeRotateView = (CommonItemView)findViewById(ViewIds.light_mode_view_rotate);
        brightDurationView = (CommonItemView)findViewById(ViewIds.bright_duration_view);
        brightDurationFixView = (CommonItemView)findViewById(ViewIds.bright_duration_view_fix);
        brightDurationRotateView = (CommonItemView)findViewById(ViewIds.bright_duration_view_rotate);
        defenceTimeSectionView = (CommonItemView)findViewById(ViewIds.defence_time_section_view);
        defenceTimeSectionFixView = (CommonItemView)findViewById(ViewIds.defence_time_section_view_fix);
        defenceTimeSectionRotateView = (CommonItemView)findViewById(ViewIds.defence_time_section_view_rotate);
        brightnessSettingView.setOnClickListener(this);
        lightModeView.setOnClickListener(this);
        brightDurationView.setOnClickListener(this);
        defenceTimeSectionView.setOnClickListener(this);
        brightnessSettingFixView.setOnClickListener(this);
        lightModeFixView.setOnClickListener(this);
        brightDurationFixView.setOnClickListener(this);
        defenceTimeSectionFixView.setOnClickListener(this);
        brightnessSettingRotateView.setOnClickListener(this);
        lightModeRotateView.setOnClickListener(this);
        brightDurationRotateView.setOnClickListener(this);
        defenceTimeSectionRotateView.setOnClickListener(this);

        // The same pattern repeats for the fix and rotate switches: a tap on the error view
        // reloads that one section through setRingIds, and a switch tap sends the opposite of the
        // status it reports.
        alarmWhiteLightView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                alarmWhiteLightView.showLoading(true);
                List<Integer> channelIds = new ArrayList<>();
                channelIds.add(-1);
                mPresenter.setRingIds(channelIds);
            }

            @Override
            public void onSwitchClick(boolean status) {
                // The negated status is sent for channel -1, and the on or off answer comes back
                // through setModeSwitch or setItemEnabled.
                mPresenter.setRingEnabled(-1, !status);
            }
        });

        alarmWhiteLightFixView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                alarmWhiteLightFixView.showLoading(true);
                List<Integer> channelIds = new ArrayList<>();
                channelIds.add(fixChannel);
                mPresenter.setRingIds(channelIds);
            }

            @Override
            public void onSwitchClick(boolean status) {
                mPresenter.setRingEnabled(fixChannel, !status);
            }
        });

        alarmWhiteLightRotateView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                alarmWhiteLightRotateView.showLoading(true);
                List<Integer> channelIds = new ArrayList<>();
                channelIds.add(rotateChannel);
                mPresenter.setRingIds(channelIds);
            }

            @Override
            public void onSwitchClick(boolean status) {
                mPresenter.setRingEnabled(rotateChannel, !status);
            }
        });

        // Error retries for the item rows call the same presenter loaders that the update methods
        // use, for the main, fix and rotate sections in turn.
        brightnessSettingView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingView.showLoading(true);
                mPresenter.setRingIndex(-1);
            }
        });


        // Besides reloading the light mode, the light mode retries also move currentChannel to the
        // retried section, which changes the channel_id given to the schedule screen.
        lightModeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeView.showLoading(true);
                mPresenter.setRingVolume(-1);
                currentChannel = -1;
            }
        });


        brightDurationView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationView.showLoading(true);
                mPresenter.selectRing(-1);
            }
        });

        brightnessSettingFixView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingFixView.showLoading(true);
                mPresenter.setRingIndex(fixChannel);
            }
        });

        lightModeFixView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeFixView.showLoading(true);
                mPresenter.setRingVolume(fixChannel);
                currentChannel = fixChannel;
            }
        });


        brightDurationFixView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationFixView.showLoading(true);
                mPresenter.selectRing(fixChannel);
            }
        });

        brightnessSettingRotateView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingRotateView.showLoading(true);
                mPresenter.setRingIndex(rotateChannel);
            }
        });

        lightModeRotateView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeRotateView.showLoading(true);
                mPresenter.setRingVolume(rotateChannel);
                currentChannel = rotateChannel;
            }
        });

        brightDurationRotateView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationRotateView.showLoading(true);
                mPresenter.selectRing(rotateChannel);
            }
        });

    }

    /**
     * Shows the siren failure toast on this screen.
     */
    @Override
    public void showSaveSuccess() {
        showToastInfo(StringResourceIds.device_function_siren_switch_setfail);
    }

    /**
     * Applies the switch state for a section and then shows or hides its items through
     * updateChannelItems; ids that match no section only reach updateChannelItems, which then does
     * nothing.
     */
    @Override
    public void setModeSwitch(int channelId, boolean enabled) {
        if (-1 == channelId) {
            alarmWhiteLightView.showSwitch(true, enabled);
        } else if (fixChannel == channelId) {
            alarmWhiteLightFixView.showSwitch(true, enabled);
        } else if (rotateChannel == channelId) {
            alarmWhiteLightRotateView.showSwitch(true, enabled);
        }
        updateChannelItems(channelId, enabled);
    }

    @Override
    public void showStatus(boolean on, String url) {

    }

    /**
     * Shows the white light switch failure toast; the switch view itself is not changed here.
     */
    @Override
    public void hideTimeSection() {
        showToastInfo(StringResourceIds.device_function_whitelight_switch_setfail);
    }

    @Override
    public void setItemState(boolean enabled, int channelId) {
    }

    /**
     * Shows the light mode of one section and caches it; text equal to DeviceConstantHelper.LONG
     * shows the first wheel label, and any other text, including null, shows the second.
     */
    @Override
    public void setItemText(int channelId, String text) {
        if (-1 == channelId) {

            if(DeviceConstantHelper.LONG.equals(text)){
                lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
            }else{
                lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
            }

            modeMain = text;

        } else if (fixChannel == channelId) {

            if(DeviceConstantHelper.LONG.equals(text)){
                lightModeFixView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
            }else{
                lightModeFixView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
            }
            modeFix = text;

        } else if (rotateChannel == channelId) {

            if(DeviceConstantHelper.LONG.equals(text)){
                lightModeRotateView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
            }else{
                lightModeRotateView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
            }

            modeRotate = text;
        }
    }

    /**
     * Handles the ring picker result: only request code 136 with RESULT_OK and an index other than
     * -1 leads to a save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 136 && resultCode == RESULT_OK) {
            int index = data.getIntExtra("index", -1);
            // data is read without a null check, so this branch relies on the returning screen
            // always sending an intent with RESULT_OK.
            RingstoneConfig config = (RingstoneConfig) data.getSerializableExtra("config");

            if (index != -1) {
                // The returned config is saved first, then the presenter's own config gets the new
                // index before the URL is built from it, and the URL is posted on the default
                // EventBus under "device_modify_alarm_ring".
                mPresenter.saveRingConfig(config);

                mPresenter.getConfig().setRingIndex(index);
                String url = mPresenter.getRingName(mPresenter.getConfig());
                showTimeError(url);
                Bundle bundle = new Bundle();
                bundle.putString("alarm_ring", url);
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_modify_alarm_ring", bundle));
            }
        }
    }

    /**
     * Routes taps by view id: back, the four items of each of the three sections, and the two
     * channel tabs.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.title_left_image) {
            finish();
        } else if (viewId == ViewIds.brightness_setting_view) {
            // The item shows a level from 1 to 4, so subtracting one gives the wheel index, for
            // example "3" gives 2; this needs the right text to be a number.
            int index = Integer.parseInt(brightnessSettingView.getRightContent()) - 1;
            showBrightnessPicker(-1, index);
        } else if (viewId == ViewIds.light_mode_view) {
            showLightModePicker(-1);
        } else if (viewId == ViewIds.bright_duration_view) {
            showDurationPicker(-1);
        } else if (viewId == ViewIds.defence_time_section_view) {
            openDefenceTimeSection(-1);
        } else if (viewId == ViewIds.brightness_setting_view_fix) {
            int index = Integer.parseInt(brightnessSettingFixView.getRightContent()) - 1;
            showBrightnessPicker(fixChannel, index);
        } else if (viewId == ViewIds.light_mode_view_fix) {
            showLightModePicker(fixChannel);
        } else if (viewId == ViewIds.bright_duration_view_fix) {
            showDurationPicker(fixChannel);
        } else if (viewId == ViewIds.defence_time_section_view_fix) {
            openDefenceTimeSection(fixChannel);
        } else if (viewId == ViewIds.brightness_setting_view_rotate) {
            int index = Integer.parseInt(brightnessSettingRotateView.getRightContent()) - 1;
            showBrightnessPicker(rotateChannel, index);
        } else if (viewId == ViewIds.light_mode_view_rotate) {
            showLightModePicker(rotateChannel);
        } else if (viewId == ViewIds.bright_duration_view_rotate) {
            showDurationPicker(rotateChannel);
        } else if (viewId == ViewIds.defence_time_section_view_rotate) {
            openDefenceTimeSection(rotateChannel);
        } else if (viewId == ViewIds.myTextView1) {
            // Selecting the fix tab highlights it, dims the rotate tab and swaps the visible
            // section; the rotate tab branch below mirrors this.
            currentChannel =fixChannel;
            channelTab1.setBackgroundResource(DrawableRes2.text_view_background_click);
            channelTab1.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            channelTab2.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            channelTab2.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            fixLightLayout.setVisibility(View.VISIBLE);
            rotateLightLayout.setVisibility(View.GONE);
        } else if (viewId == ViewIds.myTextView2) {
            currentChannel = rotateChannel;
            channelTab2.setBackgroundResource(DrawableRes2.text_view_background_click);
            channelTab2.setTextColor(getResources().getColor(ColorRes.brand_bg_1_normal));
            channelTab1.setBackgroundResource(DrawableRes2.text_view_background_unclick);
            channelTab1.setTextColor(getResources().getColor(ColorRes.neutral_fg_1_normal));
            fixLightLayout.setVisibility(View.GONE);
            rotateLightLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Brightness save succeeded: hides the wait dialog, shows a success toast and refreshes the
     * level through setDuration.
     */
    @Override
    public void setRange(int channelId, int duration) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_success);
        setDuration(channelId, duration);

    }


    /**
     * Despite its parameter name, duration holds a brightness from 0 to 100 that is shown as a
     * level, for example 50 shows "2".
     */
    @Override
    public void setDuration(int channelId, int duration) {
        if (-1 == channelId) {
            brightnessSettingView.showRightContent(String.valueOf(toBrightnessLevel(duration)));
        } else if (fixChannel == channelId) {
            brightnessSettingFixView.showRightContent(String.valueOf(toBrightnessLevel(duration)));
        } else if (rotateChannel == channelId) {
            brightnessSettingRotateView.showRightContent(String.valueOf(toBrightnessLevel(duration)));
        }
    }

    /**
     * Stores the duration choices and customization flag for the next picker, then shows and
     * caches the section's current duration.
     */
    @Override
    public void showDurationElement(int channelId, String url, boolean customization, WhiteLightDurationElementBean whiteLightDurationElementBean) {
        this.durationElement = whiteLightDurationElementBean;
        this.customizationEnabled = customization;
        // Only the exact lowercase "auto" is changed; other values such as "10s" are shown and
        // cached unchanged.
        if ("auto".equals(url)) {
            url = "Auto";
        }
        if (-1 == channelId) {
            brightDurationView.showRightContent(url);
            durationMain = url;
        } else if (fixChannel == channelId) {
            brightDurationFixView.showRightContent(url);
            durationFix = url;
        } else if (rotateChannel == channelId) {
            brightDurationRotateView.showRightContent(url);
            durationRotate = url;
        }
    }

    /**
     * Marks the light mode item of one section as failed, so tapping its error view calls the
     * retry handler set in initView.
     */
    @Override
    public void showItemCount(int channelId) {
        if (-1 == channelId) {
            lightModeView.showErrorView(true);
        } else if (fixChannel == channelId) {
            lightModeFixView.showErrorView(true);
        } else if (rotateChannel == channelId) {
            lightModeRotateView.showErrorView(true);
        }
    }

    /**
     * Marks only the main brightness item as failed; the fix and rotate items are not changed.
     */
    @Override
    public void showLoading2() {
        brightnessSettingView.showErrorView(true);
    }

    /**
     * Light mode save failed: hides the wait dialog and shows the failure toast.
     */
    @Override
    public void showAddSection() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_failed);
    }

    /**
     * Duration save failed: hides the wait dialog and shows the failure toast.
     */
    @Override
    public void clearTimeSections() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_failed);
    }

    @Override
    public void showTimeError(String error) {

    }

    /**
     * Duration save succeeded: reuses the stored element and customization flag so only the
     * displayed and cached value changes.
     */
    @Override
    public void showItem(int channelId, String text) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_success);
        showDurationElement(channelId, text, customizationEnabled, durationElement);
    }

    /**
     * Brightness save failed: hides the wait dialog and shows the failure toast.
     */
    @Override
    public void showDelete() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_failed);
    }

    /**
     * Same routing as setModeSwitch: updates the section's switch and then shows or hides its
     * items.
     */
    @Override
    public void setItemEnabled(int channelId, boolean enabled) {
        if (-1 == channelId) {
            alarmWhiteLightView.showSwitch(true, enabled);
        } else if (fixChannel == channelId) {
            alarmWhiteLightFixView.showSwitch(true, enabled);
        } else if (rotateChannel == channelId) {
            alarmWhiteLightRotateView.showSwitch(true, enabled);
        }
        updateChannelItems(channelId, enabled);
    }

    /**
     * Marks only the main switch item as failed; its retry reloads channel -1.
     */
    @Override
    public void showEmpty() {
        alarmWhiteLightView.showErrorView(true);
    }

    /**
     * Marks the duration item of one section as failed, so its retry calls selectRing for that
     * section.
     */
    @Override
    public void showIndex(int channelId) {
        if (-1 == channelId) {
            brightDurationView.showErrorView(true);
        } else if (fixChannel == channelId) {
            brightDurationFixView.showErrorView(true);
        } else if (rotateChannel == channelId) {
            brightDurationRotateView.showErrorView(true);
        }
    }

    @Override
    public void setAllEnabled(boolean enabled) {

    }

    @Override
    public void setDayFlags(boolean c, boolean b, boolean f) {
    }

    @Override
    public void showEmptyDuration() {

    }

    @Override
    public void showClear() {

    }

    /**
     * Light mode save succeeded: shows a toast and stores the mode; setItemText then stores it
     * again while refreshing the label.
     */
    @Override
    public void setItemName(int channelId, String text) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_success);
        if (-1 == channelId) {
            modeMain = text;
        } else if (fixChannel == channelId) {
            modeFix = text;
        } else if (rotateChannel == channelId) {
            modeRotate = text;
        }
        setItemText(channelId, text);
    }

    @Override
    public void setModeEnabled(boolean enabled) {

    }

    /**
     * Time sections loaded: closes the wait dialog opened by openDefenceTimeSection and opens the
     * schedule screen with them.
     */
    @Override
    public void showTimeSection(TimeSectionWithoutChannelIdInfo timeSectionInfo) {
        hideProgressDialog();
        openScheduleTimeList(timeSectionInfo);
    }

    /**
     * Time section load failed: the label text is ignored and a fixed failure toast is shown.
     */
    @Override
    public void showLabel(String label) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.query_light_defence_time_failed);
    }

}
