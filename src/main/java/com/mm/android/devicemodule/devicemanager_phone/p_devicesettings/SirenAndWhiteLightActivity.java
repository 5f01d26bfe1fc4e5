/*
 * Shows and edits the siren and white-light settings of one device, acting as the view for a
 * presenter built in initPresenter and always used through RingtonePresenter. initData gives the
 * intent to the presenter and picks which siren rows appear. refreshLightViews then splits the
 * device's channels into a PTZ number and a non-PTZ number, and asks the presenter to load light
 * state for both numbers or for channel 0 only. Presenter results return through the
 * WhiteLightView callbacks, which route each value by channel number to the single-light rows or
 * to the fix or rotate rows. Row clicks open wheel pickers or dialogs whose confirmations send
 * values back to the presenter, and two child screens report back through onActivityResult.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import session.AppManager2;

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
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.whitelight.WhiteLightDurationElementBean;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;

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
 * Generic over the presenter type only so initPresenter can cast a DeviceSettingsPresenter to T;
 * every call site still casts mPresenter to RingtonePresenter. The activity is its own
 * View.OnClickListener, so onClick dispatches by view id for the title back button and every
 * clickable setting row.
 */
public class SirenAndWhiteLightActivity<T extends RingtonePresenter>
        extends BaseMvpActivity<T>
        implements WhiteLightView, View.OnClickListener {

    /**
     * Channel number used by the single-light rows: onClick passes it to the pickers, so those
     * rows always target channel 0. showBrightnessPicker declares a local variable with the same
     * name that hides this field.
     */
    private final int defaultIndex = 0;

    /**
     * Siren rows. alarmSirenView and linkageSirenView are alternatives chosen in initData, while
     * ringTimeView and sirenSoundSettingView are shown or hidden together with the siren switch by
     * updateRingState.
     */
    private CommonItemView alarmSirenView;
    private CommonItemView linkageSirenView;
    private CommonItemView ringTimeView;
    private CommonItemView sirenSoundSettingView;
    /**
     * lightLayout holds the single-light rows. lightFixLayout and lightRotateLayout hold the
     * per-channel rows and are visible only for dual-eye devices. ringLayout wraps the whole siren
     * section.
     */
    private LinearLayout lightFixLayout;
    private LinearLayout lightRotateLayout;
    private LinearLayout lightLayout;
    private LinearLayout ringLayout;
    /**
     * Each light control exists three times: a plain row for single-light devices, a Fix row for
     * fixChannelNum and a Rotate row for rotateChannelNum. Every callback picks the row by
     * comparing its channel number with those two fields.
     */
    private CommonItemView whiteLightViewFix;
    private CommonItemView whiteLightViewRotate;
    private CommonItemView whiteLightView;
    private CommonItemView brightnessSettingView;
    private CommonItemView brightnessSettingViewFix;
    private CommonItemView brightnessSettingViewRotate;
    private CommonItemView lightModeView;
    private CommonItemView lightModeViewFix;
    private CommonItemView lightModeViewRotate;
    private CommonItemView brightDurationView;
    private CommonItemView brightDurationViewFix;
    private CommonItemView brightDurationViewRotate;
    /**
     * Last known light mode for each row set, written by setItemText and setItemName.
     * showLightModePicker compares it with DeviceConstantHelper.LONG to choose the preselected
     * entry.
     */
    private String defaultLightMode = "long";
    private String fixLightMode = "long";
    private String rotateLightMode = "long";
    /**
     * Last known duration text for each row set, written by showDurationElement. findDurationIndex
     * matches it against the picker entries, ignoring case, to choose the preselected entry.
     */
    private String defaultDuration = "Auto";
    private String fixDuration = "Auto";
    private String rotateDuration = "Auto";
    private CommonItemView defenceTimeSectionViewFix;
    private CommonItemView defenceTimeSectionViewRotate;
    private CommonItemView defenceTimeSectionView;
    /**
     * Start at 0 and 1 and are overwritten in refreshLightViews from the channel list. If the list
     * holds several PTZ or several non-PTZ channels, the last one of each kind wins.
     */
    private int fixChannelNum = 0;
    private int rotateChannelNum = 1;
    /**
     * Duration options last reported through showDurationElement. While it is null or empty,
     * showLightDurationPicker uses its built-in list instead.
     */
    private WhiteLightDurationElementBean durationElement;
    /**
     * Number typed in the custom duration dialog. showDurationElement displays it with an "s"
     * suffix whenever the reported duration equals the localized customization label.
     */
    private String customDuration = "";
    private boolean customDurationEnabled = false;

    public SirenAndWhiteLightActivity() {
    }

    /**
     * Takes the ability from the channel entity of channel num when the presenter's isRingEnabled
     * is true and getChannel(num) is non-null. Otherwise it falls back to the cloud device's
     * abilities, so channel-level abilities count only in the first case.
     */
    private boolean hasChannelAbility(String ability, int num) {
        if (((RingtonePresenter) mPresenter).isRingEnabled() && ((RingtonePresenter) mPresenter).getChannel(num) != null) {
            return ((RingtonePresenter) mPresenter).getChannel(num).getChannelEntity().hasAbility(ability);
        }
        return ((RingtonePresenter) mPresenter).getDevice().getCloudDevice().hasAbility(ability);

    }

    /**
     * Fills the device's channel list on demand, and only when getRingId is not -1 and the list is
     * null or empty. onClick needs the list filled before it indexes it by ring id. Cloud devices
     * are looked up in the DAOs for the account's username, and a missing device or channel set
     * stores an empty list. Local devices take their normal channels from ChannelManager.
     */
    private void loadChannelList() {
        if (((RingtonePresenter) mPresenter).getRingId() != -1 && (((RingtonePresenter) mPresenter).getDevice().getChannelList() == null || ((RingtonePresenter) mPresenter).getDevice().getChannelList().size() == 0)) {
            ArrayList<Channel> channels = new ArrayList<>();
            int id = ((RingtonePresenter) mPresenter).getDevice().getId();
            // Cloud device ids are offset by 1000000
            if (id >= 1000000) {
                // Example: device id 1000005 is looked up in DeviceDao as 5, and its channels are
                // then fetched by that record's SN and converted with toChannel.
                DeviceEntity device = DeviceDao.getInstance(this, AppManager2.getAccountProvider().getUsername(3)).getDeviceById(id - 1000000);
                if (device != null) {
                    List<ChannelEntity> remoteChannels = ChannelDao.getInstance(this, AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(device.getSN());
                    if (remoteChannels != null && remoteChannels.size() > 0) {
                        for (ChannelEntity channel : remoteChannels) {
                            channels.add(channel.toChannel());
                        }
                    }
                }
            } else {
                channels = (ArrayList) ChannelManager.instance().getNormalChannelsByDid(id);
            }
            ((RingtonePresenter) mPresenter).getDevice().setChannelList(channels);
        }
    }

    /**
     * Maps the device's 0–100 brightness to the 1–4 steps shown on screen, truncating toward zero:
     * 75 gives 3.0, so 3; 60 gives 2.4, so 2; 100 gives 4. For multiples of 25 this undoes the ×25
     * applied in onBrightnessPicked.
     */
    private int convertBrightness(int apiBrightness) {
        return (int) (apiBrightness / 100.0 * 4);
    }

    /**
     * Packs the time section, the device and the whiteLight schedule type into a bundle under
     * AppConstant.BUNDLE_KEY and opens the schedule list with a slide transition. It runs from
     * showTimeSection after the request started in queryDefenceTime returns.
     */
    private void openScheduleTimeList(TimeSectionWithoutChannelIdInfo mTimeSectionInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("time_section_info", mTimeSectionInfo);
        bundle.putSerializable("device", ((RingtonePresenter) mPresenter).getDevice());
        bundle.putInt("schedule_time_type", AppConstant.TimeRangeSettingType.whiteLight.ordinal());
        Intent intent = new Intent(this, ScheduleTimeListNewActivity.class);
        intent.putExtra(AppConstant.BUNDLE_KEY, bundle);
        this.startActivity(intent);
        overridePendingTransition(R.anim.activity_right, R.anim.activity_left);
    }

    /**
     * Must run after dispatchIntentData, because it reads the device, and the device's channel
     * list must be non-null since it is iterated without a check. Dual-eye devices get both
     * per-channel layouts and a setRingIds request for [fix, rotate]. Other devices get a request
     * for [0] if they support white light, and no request at all if they do not. Results of
     * setRingIds come back through setModeSwitch or setItemEnabled.
     */
    private void refreshLightViews() {
        for (Channel channel : ((RingtonePresenter) mPresenter).getDevice().getChannelList()) {
            if (ChannelEntityExtensionKt.supportPTZ(channel.getChannelEntity())) {
                // A channel whose entity reports PTZ support becomes the rotate channel; any other
                // channel becomes the fix channel.
                rotateChannelNum = channel.getNum();
            } else {
                fixChannelNum = channel.getNum();
            }
        }
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            lightFixLayout.setVisibility(View.VISIBLE);
            lightRotateLayout.setVisibility(View.VISIBLE);
            List<Integer> list = new ArrayList<>();
            list.add(fixChannelNum);
            list.add(rotateChannelNum);
            ((RingtonePresenter) mPresenter).setRingIds(list);
        } else {
            lightFixLayout.setVisibility(View.GONE);
            lightRotateLayout.setVisibility(View.GONE);
            if (supportsWhiteLight(((RingtonePresenter) mPresenter).getDevice())) {
                lightLayout.setVisibility(View.VISIBLE);
                List<Integer> list = new ArrayList<>();
                list.add(0);
                ((RingtonePresenter) mPresenter).setRingIds(list);
            } else {
                lightLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The dialog is dismissed before the double-click guard, so it closes even when the
     * confirmation is dropped. The chosen step string is scaled by 25: picking "3" sends 75 and
     * picking "1" sends 25.
     */
    private void onBrightnessPicked(SingleWheelPickerWithIconDialog dialog, ArrayList<String> brightnessValues, int channelNum, View view) {
        dialog.dismiss();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        setBrightness(channelNum, Integer.parseInt(brightnessValues.get(dialog.getCurrentSelectedIndex())) * 25);
    }

    /**
     * Whatever entry is last in a device-reported list counts as the custom option and opens the
     * number dialog, so the order built in showLightDurationPicker matters; the built-in list has
     * no custom option. Any other entry is sent lowercased
     * with the custom flag false: "Auto" is sent as "auto" and "30s" stays "30s".
     */
    private void onLightDurationPicked(SingleWheelPickerWithIconDialog dialog, ArrayList<String> values, int channelNum, View view) {
        dialog.dismiss();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int index = dialog.getCurrentSelectedIndex();
        if (index == values.size() - 1 && hasReportedDurationModes()) {
            showCustomDurationDialog(channelNum);
        } else {
            showProgressDialog(StringResourceIds.common_msg_wait, false);
            ((RingtonePresenter) mPresenter).setRingTone(channelNum, ((RingtonePresenter) mPresenter).getDevice().getIp(), values.get(index).toLowerCase(Locale.getDefault()), false);
        }
    }

    /**
     * Index 0 maps to LONG and anything else to FLICK, which matches the order solid then flick
     * used when showLightModePicker builds its entries. The result comes back through setItemName
     * on success or showAddSection on failure.
     */
    private void onLightModePicked(SingleWheelPickerWithIconDialog dialog, int channelNum, View view) {
        dialog.dismiss();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        int index = dialog.getCurrentSelectedIndex();
        String value = index == 0 ? DeviceConstantHelper.LONG : DeviceConstantHelper.FLICK;
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        ((RingtonePresenter) mPresenter).setRingFile(channelNum, ((RingtonePresenter) mPresenter).getDevice().getIp(), value);
    }

    /**
     * Offers steps "1" to "4". The preselected index comes from the presenter's single getRingType
     * value, not a per-channel one: 75 gives 75/25−1 = 2, which is "3", and -1 (nothing known)
     * gives index 3, which is "4".
     */
    private void showBrightnessPicker(int channelNum) {
        ArrayList<String> brightnessValues = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            brightnessValues.add(String.valueOf(i));
        }
        int defaultIndex = ((RingtonePresenter) mPresenter).getRingType() != -1 ? ((RingtonePresenter) mPresenter).getRingType() / 25 - 1 : 3;
        SingleWheelPickerWithIconDialog picker = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.device_function_brightness), "", brightnessValues, defaultIndex);
        picker.setConfirmButtonClickListener(view -> onBrightnessPicked(picker, brightnessValues, channelNum, view));
        picker.show(getSupportFragmentManager(), "brightnessBottomPickerDialog");
    }

    /**
     * True when the device reported its own duration modes, whose last entry is the custom option.
     */
    private boolean hasReportedDurationModes() {
        return durationElement != null && durationElement.getDurationModes() != null && durationElement.getDurationModes().size() > 0;
    }

    /**
     * Device-reported modes keep their order, except that an entry equal to "Auto" in any case is
     * inserted at the front, spelled "Auto". Without reported modes a fixed list of seven values
     * is used. The picker keeps this list, and the confirm lambda reads the same list to map the
     * index back to a value.
     */
    private void showLightDurationPicker(int channelNum) {
        ArrayList<String> durations = new ArrayList<>();
        if (hasReportedDurationModes()) {
            for (String duration : durationElement.getDurationModes()) {
                if (duration.equalsIgnoreCase("Auto")) {
                    durations.add(0, "Auto");
                } else {
                    durations.add(duration);
                }
            }
        } else {
            durations.add("Auto");
            durations.add("10s");
            durations.add("30s");
            durations.add("60s");
            durations.add("90s");
            durations.add("120s");
            durations.add("180s");
        }
        int defaultIndex = findDurationIndex(channelNum, durations);
        SingleWheelPickerWithIconDialog picker = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.light_duration_label), "", durations, defaultIndex);
        picker.setConfirmButtonClickListener(view -> onLightDurationPicked(picker, durations, channelNum, view));
        picker.show(getSupportFragmentManager(), "lightDurationBottomPickerDialog");
    }

    /**
     * The entries are localized labels, so the value sent on confirm comes from the index and not
     * from the text. The preselection uses the stored mode of the matching row set. Single-light
     * devices, and channel numbers matching neither field, use defaultLightMode, and any value
     * other than LONG preselects flick.
     */
    private void showLightModePicker(int channelNum) {
        ArrayList<String> lightModes = new ArrayList<>();
        lightModes.add(getString(StringResourceIds.remote_pir_detail_mode_solid));
        lightModes.add(getString(StringResourceIds.remote_pir_detail_mode_flick));
        String lightMode = defaultLightMode;
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                lightMode = fixLightMode;
            } else if (rotateChannelNum == channelNum) {
                lightMode = rotateLightMode;
            }
        }
        int defaultIndex = lightMode.equals(DeviceConstantHelper.LONG) ? 0 : 1;
        SingleWheelPickerWithIconDialog picker = SingleWheelPickerWithIconDialog.newInstance(getString(StringResourceIds.light_mode_label), "", lightModes, defaultIndex);
        picker.setConfirmButtonClickListener(view -> onLightModePicked(picker, channelNum, view));
        picker.show(getSupportFragmentManager(), "lightModeBottomPickerDialog");
    }

    /**
     * All three defence-time rows call this, and it passes getRingId rather than the row's
     * channel. The progress dialog opened here is closed by showTimeSection, which opens the
     * schedule screen, or by showLabel, which shows the query failure.
     */
    private void queryDefenceTime() {
        Device device = ((RingtonePresenter) mPresenter).getDevice();
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        ((RingtonePresenter) mPresenter).setRingUrl(device.getIp(), ((RingtonePresenter) mPresenter).getRingId());
    }

    /**
     * Chooses the stored duration of the row set for channelNum, then does a linear search
     * ignoring case. It returns 0 when nothing matches, for example when the stored text is the
     * customization label; index 0 is "Auto" whenever the list contains it.
     */
    private int findDurationIndex(int channelNum, List<String> durations) {
        String duration = defaultDuration;
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                duration = fixDuration;
            } else if (rotateChannelNum == channelNum) {
                duration = rotateDuration;
            }
        }
        int index = 0;
        for (int i = 0; i <= durations.size() - 1; i++) {
            if (durations.get(i).equalsIgnoreCase(duration)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Opens a blocking progress dialog and passes channel, the device's getIp value and the 0–100
     * brightness to setRingVolume. setItemState closes the dialog with the brightness-success
     * toast, and showDelete closes it with the brightness-failure toast.
     */
    private void setBrightness(int channelNum, int brightness) {
        showProgressDialog(StringResourceIds.common_msg_wait, false);
        ((RingtonePresenter) mPresenter).setRingMode(channelNum, ((RingtonePresenter) mPresenter).getDevice().getIp(), brightness);
    }

    /**
     * The ring-time row is shown only for a non-null cloud device with the RINGTIMES ability, and
     * then stopRing is requested. showStatus later fills this row with text or its error state,
     * and the row's error retry calls stopRing again.
     */
    private void updateRingTimesVisibility() {
        DeviceEntity device = ((RingtonePresenter) mPresenter).getDevice().getCloudDevice();
        if (device != null && device.hasAbility("RINGTIMES")) {
            ringTimeView.setVisibility(View.VISIBLE);
            ((RingtonePresenter) mPresenter).stopRing();
        } else {
            ringTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs the WLTM ability. Unlike the other rows nothing is loaded here, because the schedule
     * is fetched only when the row is clicked. On a dual-eye device a channel matching neither
     * field changes nothing.
     */
    private void updateDefenceTimeVisibility(int channelNum) {
        if (hasChannelAbility("WLTM", channelNum)) {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    defenceTimeSectionViewFix.setVisibility(View.VISIBLE);
                } else if (rotateChannelNum == channelNum) {
                    defenceTimeSectionViewRotate.setVisibility(View.VISIBLE);
                }
            } else {
                defenceTimeSectionView.setVisibility(View.VISIBLE);
            }
        } else {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    defenceTimeSectionViewFix.setVisibility(View.GONE);
                } else if (rotateChannelNum == channelNum) {
                    defenceTimeSectionViewRotate.setVisibility(View.GONE);
                }
            } else {
                defenceTimeSectionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs the WLM ability. The row enters its loading state before loadLightMode runs, and
     * setItemText fills it on success while showItemCount puts it in its error state.
     */
    private void updateLightModeVisibility(int channelNum) {
        if (hasChannelAbility("WLM", channelNum)) {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    lightModeViewFix.setVisibility(View.VISIBLE);
                    lightModeViewFix.showLoading(true);
                } else if (rotateChannelNum == channelNum) {
                    lightModeViewRotate.setVisibility(View.VISIBLE);
                    lightModeViewRotate.showLoading(true);
                }
            } else {
                lightModeView.setVisibility(View.VISIBLE);
                lightModeView.showLoading(true);
            }
            ((RingtonePresenter) mPresenter).setRingVolume(channelNum);
        } else {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    lightModeViewFix.setVisibility(View.GONE);
                } else if (rotateChannelNum == channelNum) {
                    lightModeViewRotate.setVisibility(View.GONE);
                }
            } else {
                lightModeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Needs the LightDuration ability. The row shows loading while selectRing runs, and
     * showDurationElement or showIndex then fills it or marks it as an error.
     */
    private void updateLightDurationVisibility(int channelNum) {
        if (hasChannelAbility("LightDuration", channelNum)) {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    brightDurationViewFix.setVisibility(View.VISIBLE);
                    brightDurationViewFix.showLoading(true);
                } else if (rotateChannelNum == channelNum) {
                    brightDurationViewRotate.setVisibility(View.VISIBLE);
                    brightDurationViewRotate.showLoading(true);
                }
            } else {
                brightDurationView.setVisibility(View.VISIBLE);
                brightDurationView.showLoading(true);
            }
            ((RingtonePresenter) mPresenter).selectRing(channelNum);
        } else {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    brightDurationViewFix.setVisibility(View.GONE);
                } else if (rotateChannelNum == channelNum) {
                    brightDurationViewRotate.setVisibility(View.GONE);
                }
            } else {
                brightDurationView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Brightness is offered to every local device (id below the cloud offset), and to cloud
     * devices whose type is not 13 and that lack WLV2. It is loaded through setRingIndex, and the
     * result arrives in setDuration; showLoading2 reports an error only on the single-light row.
     */
    private void updateBrightnessVisibility(int channelNum) {
        Device device = ((RingtonePresenter) mPresenter).getDevice();
        if (device.getId() < 1000000 || (device.getCloudDevice().getDeviceType() != 13 && !device.getCloudDevice().hasAbility("WLV2"))) {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    brightnessSettingViewFix.setVisibility(View.VISIBLE);
                    brightnessSettingViewFix.showLoading(true);
                } else if (rotateChannelNum == channelNum) {
                    brightnessSettingViewRotate.setVisibility(View.VISIBLE);
                    brightnessSettingViewRotate.showLoading(true);
                }
            } else {
                brightnessSettingView.setVisibility(View.VISIBLE);
                brightnessSettingView.showLoading(true);
            }
            ((RingtonePresenter) mPresenter).setRingIndex(channelNum);
        } else {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    brightnessSettingViewFix.setVisibility(View.GONE);
                } else if (rotateChannelNum == channelNum) {
                    brightnessSettingViewRotate.setVisibility(View.GONE);
                }
            } else {
                brightnessSettingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a full-screen translucent dialog with a number field and shows the soft keyboard.
     * Empty input does nothing. A value from 5 to 180 inclusive is sent and the dialog closes; any
     * other value shows the range tip and leaves the dialog open for a new entry.
     */
    private void showCustomDurationDialog(int channelNum) {
        View rootView = LayoutInflater.from(this).inflate(LayoutIds.dialog_input_number, null);
        Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(rootView);
        dialog.setCancelable(true);
        dialog.show();
        EditText numText = rootView.findViewById(ViewIds.et_name);
        UIUtils.showSoftInput(numText);
        TextView cancel = rootView.findViewById(ViewIds.cancel_btn);
        TextView confirm = rootView.findViewById(ViewIds.confirm_btn);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDuration = numText.getText().toString();
                if (!customDuration.isEmpty()) {
                    confirm.setEnabled(true);
                    int durationValue = Integer.parseInt(customDuration);
                    if (durationValue >= 5 && durationValue <= 180) {
                        showProgressDialog(StringResourceIds.common_msg_wait, false);
                        // Rewrites the typed text from its parsed value, so "045" is stored as
                        // "45" and the duration row later shows "45s".
                        customDuration = "" + durationValue;
                        ((RingtonePresenter) mPresenter).setRingTone(channelNum, ((RingtonePresenter) mPresenter).getDevice().getIp(), customDuration, true);
                        dialog.dismiss();
                    } else {
                        toast(StringResourceIds.Device_Linkage_Light_Duration_Tip);
                    }
                }
            }
        });
    }

    /**
     * The siren-sound row is hidden for cloud device types 13 and 14. Otherwise it is shown and
     * resetRing is requested, after which showTimeError sets the row's text or showClear sets its
     * error state; the row's retry calls resetRing again.
     */
    private void updateSirenSoundVisibility() {
        DeviceEntity device = ((RingtonePresenter) mPresenter).getDevice().getCloudDevice();
        if (device != null && (device.getDeviceType() == 13 || device.getDeviceType() == 14)) {
            sirenSoundSettingView.setVisibility(View.GONE);
        } else {
            sirenSoundSettingView.setVisibility(View.VISIBLE);
            ((RingtonePresenter) mPresenter).resetRing();
        }
    }

    /**
     * Returns false for null and for local devices. Cloud devices with MultiFlag use the
     * CustomRing ability. Multi-channel devices check CCR: with an index on that stored channel,
     * and without one on any stored channel, except that type 3 with a non-empty model lacking
     * "XVR" is refused. Single-channel devices of types 13 or 14 need LinkDevAlarm or
     * LinkAccDevAlarm; other types need CustomRing and a type other than 15.
     */
    private boolean supportsCustomRing(Device device, int index) {
        if (device == null) {
            return false;
        } else if (device.getId() >= 1000000) {
            if (device.getCloudDevice().hasAbility("MultiFlag")) {
                if (!device.getCloudDevice().hasAbility("CustomRing")) {
                    return false;
                } else {
                    return true;
                }
            } else {
                // Example: a cloud device without MultiFlag, with channelAllCount 4 and index 2,
                // returns whether stored channel 2 for its SN has CCR.
                if (device.getCloudDevice().getChannelAllCount() > 1) {
                    if (index != -1) {
                        ChannelEntity channel = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelBySNAndNum(device.getCloudDevice().getSN(), index);
                        LogHelper.d("blue", "channel ability = " + channel.getAbility(), null);
                        if (channel.hasAbility("CCR")) {
                            return true;
                        } else {
                            return false;
                        }
                    } else if (device.getCloudDevice().getDeviceType() == 3 && !TextUtils.isEmpty(device.getCloudDevice().getDeviceModel()) && !device.getCloudDevice().getDeviceModel().toUpperCase(Locale.getDefault()).contains("XVR"))
                        return false;
                    // Without an index, any stored channel with CCR is enough, and a null channel
                    // list means no support.
                    List<ChannelEntity> channels = ChannelDao.getInstance(AppManager2.getAppProvider().getAppContext(), AppManager2.getAccountProvider().getUsername(3)).getChannelListBySN(device.getCloudDevice().getSN());
                    if (channels == null) {
                        return false;
                    } else {
                        for (ChannelEntity channelEntity : channels) {
                            LogHelper.d("blue", "channel ability = " + channelEntity.getAbility(), null);
                            if (channelEntity.hasAbility("CCR")) {
                                return true;
                            }
                        }
                        return false;
                    }
                } else {
                    if (device.getCloudDevice().getDeviceType() != 13 && device.getCloudDevice().getDeviceType() != 14) {
                        return device.getCloudDevice().hasAbility("CustomRing") && device.getCloudDevice().getDeviceType() != 15;
                    } else {
                        return device.getCloudDevice().hasAbility("LinkDevAlarm") || device.getCloudDevice().hasAbility("LinkAccDevAlarm");
                    }
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Only cloud devices can qualify, and only when the Kotlin extension reports a dual-eye device
     * whose channels have ChnWhiteLight. Nearly every callback uses this to choose the row set, so
     * a false result sends every update to the single-light rows.
     */
    private boolean isDualEyeDevice(Device device) {
        if (device == null) {
            return false;
        }
        if (device.getId() >= 1000000 && DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Local devices never qualify. Cloud devices qualify with the WhiteLight or WLV2 ability, or
     * as a dual-eye device with ChnWhiteLight.
     */
    private boolean supportsWhiteLight(Device device) {
        if (device == null) {
            return false;
        }
        if (device.getId() < 1000000 || (!device.getCloudDevice().hasAbility("WhiteLight") && !device.getCloudDevice().hasAbility("WLV2") && !DeviceExtensionKt.isDualEyeAndSupportChannelAbility(device, "ChnWhiteLight"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * With the siren on, each dependent row checks its own ability and starts loading. With it
     * off, both rows are hidden without any request.
     */
    private void updateRingState(boolean siren) {
        if (siren) {
            updateRingTimesVisibility();
            updateSirenSoundVisibility();
        } else {
            ringTimeView.setVisibility(View.GONE);
            sirenSoundSettingView.setVisibility(View.GONE);
        }
    }

    /**
     * When on, the four updaters run in order, and each one either hides its row or shows it and
     * starts its own load. When off, all four rows of the matching row set are hidden. On a
     * dual-eye device a channel matching neither field changes nothing.
     */
    private void updateChannelControls(int channelNum, boolean controlsVisible) {
        if (controlsVisible) {
            updateBrightnessVisibility(channelNum);
            updateLightModeVisibility(channelNum);
            updateLightDurationVisibility(channelNum);
            updateDefenceTimeVisibility(channelNum);
        } else {
            if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
                if (fixChannelNum == channelNum) {
                    brightnessSettingViewFix.setVisibility(View.GONE);
                    lightModeViewFix.setVisibility(View.GONE);
                    brightDurationViewFix.setVisibility(View.GONE);
                    defenceTimeSectionViewFix.setVisibility(View.GONE);
                } else if (rotateChannelNum == channelNum) {
                    brightnessSettingViewRotate.setVisibility(View.GONE);
                    lightModeViewRotate.setVisibility(View.GONE);
                    brightDurationViewRotate.setVisibility(View.GONE);
                    defenceTimeSectionViewRotate.setVisibility(View.GONE);
                }
            } else {
                brightnessSettingView.setVisibility(View.GONE);
                lightModeView.setVisibility(View.GONE);
                brightDurationView.setVisibility(View.GONE);
                defenceTimeSectionView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The back image sends clicks to onClick, which finishes the activity. The right image is
     * INVISIBLE rather than GONE, so it keeps its space in the title bar.
     */
    private void initTitle() {
        ImageView titleLeftImg = findViewById(ViewIds.title_left_image);
        titleLeftImg.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        titleLeftImg.setOnClickListener(this);
        ImageView titleRightImg = findViewById(ViewIds.title_right_image);
        titleRightImg.setVisibility(View.INVISIBLE);
        TextView titleCenter = findViewById(ViewIds.title_center);
        titleCenter.setText(getResources().getString(StringResourceIds.alarm_link_title));
    }

    /**
     * Shows only the siren-switch set-failure toast; the switch row is not changed here.
     */
    @Override
    public void showSaveSuccess() {
        showToastInfo(StringResourceIds.device_function_siren_switch_setfail);
    }

    /**
     * Shows the white-light switch for the channel's row set, then shows and loads or hides that
     * channel's dependent rows. setItemEnabled does exactly the same.
     */
    @Override
    public void setModeSwitch(int channelNum, boolean isOpen) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                whiteLightViewFix.showSwitch(true, isOpen);
            } else if (rotateChannelNum == channelNum) {
                whiteLightViewRotate.showSwitch(true, isOpen);
            }
        } else {
            whiteLightView.showSwitch(true, isOpen);
        }
        updateChannelControls(channelNum, isOpen);
    }

    /**
     * Fills the ring-time row with the returned text, or puts it in its error state.
     */
    @Override
    public void showStatus(boolean success, String ringUrl) {
        if (success) {
            ringTimeView.showRightContent(ringUrl);
        } else {
            ringTimeView.showErrorView(true);
        }
    }

    /**
     * Shows only the white-light switch set-failure toast.
     */
    @Override
    public void hideTimeSection() {
        showToastInfo(StringResourceIds.device_function_whitelight_switch_setfail);
    }

    @Override
    public void showTimeSection(TimeSectionWithoutChannelIdInfo mTimeSectionInfo) {
        hideProgressDialog();
        openScheduleTimeList(mTimeSectionInfo);
    }

    /**
     * Puts all three white-light switches in the error state whatever the device kind. The rows
     * inside hidden layouts stay hidden.
     */
    @Override
    public void showEmpty() {
        whiteLightView.showErrorView(true);
        whiteLightViewFix.showErrorView(true);
        whiteLightViewRotate.showErrorView(true);
    }

    @Override
    public void setItemEnabled(int channelNum, boolean isOpen) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                whiteLightViewFix.showSwitch(true, isOpen);
            } else if (rotateChannelNum == channelNum) {
                whiteLightViewRotate.showSwitch(true, isOpen);
            }
        } else {
            whiteLightView.showSwitch(true, isOpen);
        }
        updateChannelControls(channelNum, isOpen);
    }

    @Override
    public void showLoading2() {
        brightnessSettingView.showErrorView(true);
    }

    /**
     * The linkage-siren row has three states: loading, a switch showing enable when supported, or
     * error when unsupported. Its error retry calls playRing again.
     */
    @Override
    public void setDayFlags(boolean isSupport, boolean isLoading, boolean enable) {
        if (isLoading) {
            linkageSirenView.showLoading(true);
        } else {
            if (isSupport) {
                linkageSirenView.showSwitch(true, enable);
            } else {
                linkageSirenView.showErrorView(true);
            }
        }
    }

    /**
     * Shows the siren switch state and shows or hides the dependent rows through updateRingState.
     * setAllEnabled does exactly the same.
     */
    @Override
    public void setModeEnabled(boolean isOpen) {
        alarmSirenView.showSwitch(true, isOpen);
        updateRingState(isOpen);
    }

    @Override
    public void setAllEnabled(boolean isOpen) {
        alarmSirenView.showSwitch(true, isOpen);
        updateRingState(isOpen);
    }

    /**
     * Success path of a duration change. The row is redrawn with the custom flag false and the
     * current durationElement, so the known duration options are kept.
     */
    @Override
    public void showItem(int channelNum, String duration) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_success);
        showDurationElement(channelNum, duration, false, durationElement);
    }

    /**
     * Failure path for loading the light mode: the row of the matching set goes into its error
     * state.
     */
    @Override
    public void showItemCount(int channelNum) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                lightModeViewFix.showErrorView(true);
            } else if (rotateChannelNum == channelNum) {
                lightModeViewRotate.showErrorView(true);
            }
        } else {
            lightModeView.showErrorView(true);
        }
    }

    /**
     * Failure path for loading the duration: the duration row of the matching set goes into its
     * error state.
     */
    @Override
    public void showIndex(int channelNum) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                brightDurationViewFix.showErrorView(true);
            } else if (rotateChannelNum == channelNum) {
                brightDurationViewRotate.showErrorView(true);
            }
        } else {
            brightDurationView.showErrorView(true);
        }
    }

    /**
     * Shows the device brightness as a step: 50 is shown as "2" and 100 as "4".
     */
    @Override
    public void setDuration(int channelNum, int brightness) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                brightnessSettingViewFix.showRightContent("" + convertBrightness(brightness));
            } else if (rotateChannelNum == channelNum) {
                brightnessSettingViewRotate.showRightContent("" + convertBrightness(brightness));
            }
        } else {
            brightnessSettingView.showRightContent("" + convertBrightness(brightness));
        }
    }

    @Override
    public void setItemState(boolean isOpen, int channelNum) {

    }

    @Override
    public void showClear() {
        sirenSoundSettingView.showErrorView(true);
    }

    /**
     * Success path of setBrightness: closes the progress dialog, shows the toast and redraws the
     * step, so 75 is shown as "3".
     */
    @Override
    public void setRange(int channelNum, int brightness) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_success);
        setDuration(channelNum, brightness);
    }

    /**
     * Success path of a light-mode change. It stores the new mode for the matching row set and
     * then redraws the row through setItemText.
     */
    @Override
    public void setItemName(int channelNum, String value) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_success);
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                fixLightMode = value;
            } else if (rotateChannelNum == channelNum) {
                rotateLightMode = value;
            }
        } else {
            defaultLightMode = value;
        }
        setItemText(channelNum, value);
    }

    /**
     * Failure path of setBrightness: closes the progress dialog and shows the brightness-failure
     * toast.
     */
    @Override
    public void showDelete() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_brightness_failed);
    }

    /**
     * Failure path of a light-mode change.
     */
    @Override
    public void showAddSection() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_mode_failed);
    }

    /**
     * Sets the siren-sound row text. onActivityResult also uses it to show the name of the newly
     * chosen ring.
     */
    @Override
    public void showTimeError(String error) {
        sirenSoundSettingView.showRightContent(error);
    }

    /**
     * Puts the alarm siren switch in its error state; its retry calls loadRings again.
     */
    @Override
    public void showEmptyDuration() {
        alarmSirenView.showErrorView(true);
    }

    /**
     * Failure path of queryDefenceTime. The label argument is not shown; only the fixed
     * query-failure toast appears.
     */
    @Override
    public void showLabel(String label) {
        hideProgressDialog();
        showToastInfo(StringResourceIds.query_light_defence_time_failed);
    }

    /**
     * Replaces the stored options and the custom flag, then turns the exact text "auto" into
     * "Auto" so it matches the picker entries; other spellings pass through unchanged. If the text
     * equals the localized customization label, the row shows the typed number instead, so
     * customDuration "45" gives "45s", while the stored duration keeps the label.
     */
    @Override
    public void showDurationElement(int channelNum, String durationElement, boolean isCustomDuration, WhiteLightDurationElementBean durationElementBean) {
        this.durationElement = durationElementBean;
        this.customDurationEnabled = isCustomDuration;
        String duration = "auto".equals(durationElement) ? "Auto" : durationElement;
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                if (getString(StringResourceIds.device_settings_set_customization).equals(duration)) {
                    brightDurationViewFix.showRightContent(customDuration + "s");
                } else {
                    brightDurationViewFix.showRightContent(duration);
                }
                fixDuration = duration;
            } else if (rotateChannelNum == channelNum) {
                if (getString(StringResourceIds.device_settings_set_customization).equals(duration)) {
                    brightDurationViewRotate.showRightContent(customDuration + "s");
                } else {
                    brightDurationViewRotate.showRightContent(duration);
                }
                rotateDuration = duration;
            }
        } else {
            if (getString(StringResourceIds.device_settings_set_customization).equals(duration)) {
                brightDurationView.showRightContent(customDuration + "s");
            } else {
                brightDurationView.showRightContent(duration);
            }
            defaultDuration = duration;
        }
    }

    /**
     * LONG shows the solid label and any other value shows the flick label. The value is also
     * stored so the next mode picker preselects it.
     */
    @Override
    public void setItemText(int channelNum, String value) {
        if (isDualEyeDevice(((RingtonePresenter) mPresenter).getDevice())) {
            if (fixChannelNum == channelNum) {
                if (DeviceConstantHelper.LONG.equals(value)) {
                    lightModeViewFix.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
                } else {
                    lightModeViewFix.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
                }
                fixLightMode = value;
            } else if (rotateChannelNum == channelNum) {
                if (DeviceConstantHelper.LONG.equals(value)) {
                    lightModeViewRotate.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
                } else {
                    lightModeViewRotate.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
                }
                rotateLightMode = value;
            }
        } else {
            if (DeviceConstantHelper.LONG.equals(value)) {
                lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_solid));
            } else {
                lightModeView.showRightContent(getString(StringResourceIds.remote_pir_detail_mode_flick));
            }
            defaultLightMode = value;
        }
    }

    /**
     * Failure path of a duration change: closes the progress dialog and shows the duration-failure
     * toast.
     */
    @Override
    public void clearTimeSections() {
        hideProgressDialog();
        showToastInfo(StringResourceIds.set_light_duration_failed);
    }

    /**
     * dispatchIntentData must come first, because everything below reads the device and ring id
     * from the presenter. Custom-ring devices show the ring section with the alarm siren row and
     * call loadRings. Cloud devices with LinkageSiren show only the linkage row and call playRing.
     * All others hide the section. The light section is always set up last.
     */
    @Override
    protected void initData() {
        ((RingtonePresenter) mPresenter).dispatchIntentData(getIntent());
        if (supportsCustomRing(((RingtonePresenter) mPresenter).getDevice(), ((RingtonePresenter) mPresenter).getRingId())) {
            ringLayout.setVisibility(View.VISIBLE);
            linkageSirenView.setVisibility(View.GONE);
            ((RingtonePresenter) mPresenter).loadRings();
        } else if (((RingtonePresenter) mPresenter).getDevice().getId() >= 1000000 && ((RingtonePresenter) mPresenter).getDevice().getCloudDevice().hasAbility("LinkageSiren")) {
            ringLayout.setVisibility(View.VISIBLE);
            alarmSirenView.setVisibility(View.GONE);
            linkageSirenView.setVisibility(View.VISIBLE);
            ((RingtonePresenter) mPresenter).playRing();
        } else {
            ringLayout.setVisibility(View.GONE);
        }
        refreshLightViews();
    }

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.device_module_siren_and_white_light);
    }

    /**
     * The presenter receives this activity as its view, and the result is cast to T without a
     * check.
     */
    @Override
    protected void initPresenter() {
        mPresenter = (T) new DeviceSettingsPresenter(this);
    }

    /**
     * Finds every row and registers the click and retry listeners. Each error retry puts its row
     * back into loading and repeats the request for that row's channel.
     */
    @Override
    protected void initView() {
        initTitle();
        alarmSirenView = findViewById(ViewIds.alarm_siren_view);
        alarmSirenView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                // Turning the siren off needs confirmation and calls setSilent(true) only on
                // confirm; cancel sends nothing. Turning it on calls setSilent(false) straight
                // away.
                if (!isOpen) {
                    CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(SirenAndWhiteLightActivity.this);
                    builder.setMessage(StringResourceIds.device_function_siren_switch_tag);
                    builder.setPositiveButton(StringResourceIds.mobile_common_confirm, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {
                            ((RingtonePresenter) mPresenter).setSilent(true);
                        }
                    });
                    builder.setNegativeButton(StringResourceIds.common_cancel, new CommonAlertDialog.OnClickListener() {
                        @Override
                        public void onClick(CommonAlertDialog dialog, int which) {

                        }
                    });
                    builder.show();
                } else {
                    ((RingtonePresenter) mPresenter).setSilent(false);
                }
            }

            @Override
            public void onErrorClick() {
                alarmSirenView.showLoading(true);
                ((RingtonePresenter) mPresenter).loadRings();
            }
        });
        linkageSirenView = findViewById(ViewIds.device_function_linkage_siren);
        linkageSirenView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((RingtonePresenter) mPresenter).setVibrate(!isOpen);
            }

            @Override
            public void onErrorClick() {
                linkageSirenView.showLoading(true);
                ((RingtonePresenter) mPresenter).playRing();
            }
        });
        ringTimeView = findViewById(ViewIds.alarm_siren_ring_time_view);
        // This row has both a plain click, which opens RingPlayTimesActivity, and an error retry.
        ringTimeView.setOnClickListener(this);
        ringTimeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                ringTimeView.showLoading(true);
                ((RingtonePresenter) mPresenter).stopRing();
            }
        });
        sirenSoundSettingView = findViewById(ViewIds.siren_sound_setting_view);
        sirenSoundSettingView.setOnClickListener(this);
        sirenSoundSettingView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                sirenSoundSettingView.showLoading(true);
                ((RingtonePresenter) mPresenter).resetRing();
            }
        });
        ringLayout = findViewById(ViewIds.lv_ring);
        lightLayout = findViewById(ViewIds.lv_light);
        lightFixLayout = findViewById(ViewIds.lv_light_fix);
        lightRotateLayout = findViewById(ViewIds.lv_light_rotate);
        whiteLightView = findViewById(ViewIds.alarm_white_light_view);
        whiteLightViewFix = findViewById(ViewIds.alarm_white_light_view_fix);
        whiteLightViewRotate = findViewById(ViewIds.alarm_white_light_view_rotate);
        brightnessSettingView = findViewById(ViewIds.brightness_setting_view);
        brightnessSettingViewFix = findViewById(ViewIds.brightness_setting_view_fix);
        brightnessSettingViewRotate = findViewById(ViewIds.brightness_setting_view_rotate);
        lightModeView = findViewById(ViewIds.light_mode_view);
        lightModeViewFix = findViewById(ViewIds.light_mode_view_fix);
        lightModeViewRotate = findViewById(ViewIds.light_mode_view_rotate);
        brightDurationView = findViewById(ViewIds.bright_duration_view);
        brightDurationViewFix = findViewById(ViewIds.bright_duration_view_fix);
        brightDurationViewRotate = findViewById(ViewIds.bright_duration_view_rotate);
        defenceTimeSectionView = findViewById(ViewIds.defence_time_section_view);
        defenceTimeSectionViewFix = findViewById(ViewIds.defence_time_section_view_fix);
        defenceTimeSectionViewRotate = findViewById(ViewIds.defence_time_section_view_rotate);
        brightnessSettingView.setOnClickListener(this);
        lightModeView.setOnClickListener(this);
        brightDurationView.setOnClickListener(this);
        defenceTimeSectionView.setOnClickListener(this);
        brightnessSettingViewFix.setOnClickListener(this);
        lightModeViewFix.setOnClickListener(this);
        brightDurationViewFix.setOnClickListener(this);
        defenceTimeSectionViewFix.setOnClickListener(this);
        brightnessSettingViewRotate.setOnClickListener(this);
        lightModeViewRotate.setOnClickListener(this);
        brightDurationViewRotate.setOnClickListener(this);
        defenceTimeSectionViewRotate.setOnClickListener(this);
        // The single white-light switch always targets channel 0, and its retry asks for state
        // again through setRingIds([0]).
        whiteLightView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((RingtonePresenter) mPresenter).setRingEnabled(0, !isOpen);
            }

            @Override
            public void onErrorClick() {
                whiteLightView.showLoading(true);
                List<Integer> list = new ArrayList<>();
                list.add(0);
                ((RingtonePresenter) mPresenter).setRingIds(list);
            }
        });
        // The fix and rotate listeners read their channel field when clicked, so they follow the
        // values set in refreshLightViews after the listeners were registered.
        whiteLightViewFix.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((RingtonePresenter) mPresenter).setRingEnabled(fixChannelNum, !isOpen);
            }

            @Override
            public void onErrorClick() {
                whiteLightViewFix.showLoading(true);
                List<Integer> list = new ArrayList<>();
                list.add(fixChannelNum);
                ((RingtonePresenter) mPresenter).setRingIds(list);
            }
        });
        whiteLightViewRotate.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onSwitchClick(boolean isOpen) {
                ((RingtonePresenter) mPresenter).setRingEnabled(rotateChannelNum, !isOpen);
            }

            @Override
            public void onErrorClick() {
                whiteLightViewRotate.showLoading(true);
                List<Integer> list = new ArrayList<>();
                list.add(rotateChannelNum);
                ((RingtonePresenter) mPresenter).setRingIds(list);
            }
        });
        // The retries of the single-light rows use channel 0 directly, which matches the
        // defaultIndex field passed by onClick.
        brightnessSettingView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingView.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingIndex(0);
            }
        });
        lightModeView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeView.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingVolume(0);
            }
        });
        brightDurationView.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationView.showLoading(true);
                ((RingtonePresenter) mPresenter).selectRing(0);
            }
        });
        brightnessSettingViewFix.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingViewFix.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingIndex(fixChannelNum);
            }
        });
        lightModeViewFix.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeViewFix.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingVolume(fixChannelNum);
            }
        });
        brightDurationViewFix.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationViewFix.showLoading(true);
                ((RingtonePresenter) mPresenter).selectRing(fixChannelNum);
            }
        });
        brightnessSettingViewRotate.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightnessSettingViewRotate.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingIndex(rotateChannelNum);
            }
        });
        lightModeViewRotate.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                lightModeViewRotate.showLoading(true);
                ((RingtonePresenter) mPresenter).setRingVolume(rotateChannelNum);
            }
        });
        brightDurationViewRotate.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                brightDurationViewRotate.showLoading(true);
                ((RingtonePresenter) mPresenter).selectRing(rotateChannelNum);
            }
        });
    }

    /**
     * Request code 136 pairs with the siren-sound launch in onClick and 1111 with the ring-time
     * launch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == 136 && resultCode == Activity.RESULT_OK) {
            int index = result.getIntExtra("index", -1);
            RingstoneConfig config = (RingstoneConfig) result.getSerializableExtra("config");
            // An index of -1 means no ring was chosen and nothing changes. Otherwise the config is
            // saved, its index is set, the ring name is shown, and the name is posted as a
            // device_modify_alarm_ring event so other listeners can update.
            if (index != -1) {
                ((RingtonePresenter) mPresenter).saveRingConfig(config);
                ((RingtonePresenter) mPresenter).getConfig().setRingIndex(index);
                String ringText = ((RingtonePresenter) mPresenter).getRingName(((RingtonePresenter) mPresenter).getConfig());
                showTimeError(ringText);
                Bundle bundle = new Bundle();
                bundle.putString("alarm_ring", ringText);
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_modify_alarm_ring", bundle));
            }
        } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // The ring-time screen returns display text, which is shown as-is and sent back to
            // that screen on its next launch.
            String ringTime = result.getStringExtra("ring_time");
            ringTimeView.showRightContent(ringTime);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.title_left_image) {
            finish();
        } else if (v.getId() == ViewIds.siren_sound_setting_view) {
            // The channel list must be filled before the IAR check, which indexes it by ring id.
            // The size check skips the lookup when the ring id is out of range.
            loadChannelList();
            int channel = -1;
            // Despite its name, this flag holds the channel's IAR ability and only chooses which
            // configuration screen opens. Example: ring id 1 with two loaded channels, where
            // channel 1 has IAR, opens CustomRingConfigIARActivity.
            boolean CCR = false;
            if (((RingtonePresenter) mPresenter).getRingId() != -1 && ((RingtonePresenter) mPresenter).getDevice().getChannelList() != null && ((RingtonePresenter) mPresenter).getDevice().getChannelList().size() > ((RingtonePresenter) mPresenter).getRingId()) {
                CCR = ((RingtonePresenter) mPresenter).getDevice().getChannelList().get(((RingtonePresenter) mPresenter).getRingId()).getChannelEntity().hasAbility("IAR");
            }
            if (((RingtonePresenter) mPresenter).getDevice() != null && ((RingtonePresenter) mPresenter).getDevice().getCloudDevice() != null) {
                // The channel stays -1 unless the cloud device reports more than one channel or
                // has type 3; in those cases the ring id is passed.
                if (((RingtonePresenter) mPresenter).getDevice().getCloudDevice().getChannelCount() > 1) {
                    channel = ((RingtonePresenter) mPresenter).getRingId();
                }
                if (((RingtonePresenter) mPresenter).getDevice().getCloudDevice().getDeviceType() == 3) {
                    channel = ((RingtonePresenter) mPresenter).getRingId();
                }
            }
            Intent intent = new Intent(this, CCR ? CustomRingConfigIARActivity.class : CustomRingConfigActivity.class);
            intent.putExtra("channelNum", channel);
            intent.putExtra("config", ((RingtonePresenter) mPresenter).getConfig());
            // The device's getIp value is sent under the deviceSN key.
            intent.putExtra("deviceSN", ((RingtonePresenter) mPresenter).getDevice().getIp());
            goToActivityForResult(intent, 136);
        } else if (v.getId() == ViewIds.alarm_siren_ring_time_view) {
            Intent intent = new Intent(this, RingPlayTimesActivity.class);
            intent.putExtra("device", ((RingtonePresenter) mPresenter).getDevice());
            // The row's current text is sent so the ring-time screen can start from it.
            intent.putExtra("ring_time", ringTimeView.getRightContent());
            goToActivityForResult(intent, 1111);
        } else if (v.getId() == ViewIds.brightness_setting_view) {
            // The single-light rows pass the field defaultIndex, which is channel 0.
            showBrightnessPicker(defaultIndex);
        } else if (v.getId() == ViewIds.light_mode_view) {
            showLightModePicker(defaultIndex);
        } else if (v.getId() == ViewIds.bright_duration_view) {
            showLightDurationPicker(defaultIndex);
        } else if (v.getId() == ViewIds.defence_time_section_view) {
            // Each of the three defence-time rows runs the same query, whatever channel the row
            // belongs to.
            queryDefenceTime();
        } else if (v.getId() == ViewIds.brightness_setting_view_fix) {
            showBrightnessPicker(fixChannelNum);
        } else if (v.getId() == ViewIds.light_mode_view_fix) {
            showLightModePicker(fixChannelNum);
        } else if (v.getId() == ViewIds.bright_duration_view_fix) {
            showLightDurationPicker(fixChannelNum);
        } else if (v.getId() == ViewIds.defence_time_section_view_fix) {
            queryDefenceTime();
        } else if (v.getId() == ViewIds.brightness_setting_view_rotate) {
            showBrightnessPicker(rotateChannelNum);
        } else if (v.getId() == ViewIds.light_mode_view_rotate) {
            showLightModePicker(rotateChannelNum);
        } else if (v.getId() == ViewIds.bright_duration_view_rotate) {
            showLightDurationPicker(rotateChannelNum);
        } else if (v.getId() == ViewIds.defence_time_section_view_rotate) {
            queryDefenceTime();
        }
    }
}
