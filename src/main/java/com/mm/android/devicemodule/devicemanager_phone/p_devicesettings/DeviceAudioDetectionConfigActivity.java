/*
 * Shows and edits a device's sound detection settings: a sound-mutation switch with its
 * sensitivity row, and an alarm-sound switch with a decible sensitivity row. initView reads the
 * device and an optional channel number from the intent and wires the rows. initData looks up the
 * channel and, by device type and abilities, hides rows or starts loading switch states through
 * the presenter. showOptions takes switch states and, when a switch is on, shows and loads its
 * sensitivity row; showDefence takes sensitivity values. A value picked in the wheel dialog goes
 * back through addStringWithIndex.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.DefenceView;
import app.contract.StringListPresenter;

import app.resources2.DrawableRes2;
import com.ralrevel.add_device.StringResourceIds;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.VolumeSettingPresenter;
import com.mm.android.devicemodule.devicemanager_phone.utils.MessagePushExtKt;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dialog.SingleWheelPickerDialog;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;

import session.AppManager2;

public class DeviceAudioDetectionConfigActivity<T extends StringListPresenter> extends BaseMvpActivity<T> implements View.OnClickListener, DefenceView {

    private Device device;
    private CommonItemView audioMutationItem;
    private CommonItemView audioSensitivityItem;
    private CommonItemView alarmSoundItem;
    private CommonItemView alarmSoundSensitivityItem;
    /**
     * Starting wheel index for both sensitivity pickers; showDefence writes it for whichever row
     * answered last, so the two rows share one value.
     */
    private int sensitivity;
    /**
     * Holds the same enum name as audioMutationKey, so for sound mutation the switch and
     * sensitivity paths are told apart by the presenter call and the callback (showOptions or
     * showDefence) that carry the key, not by the key text.
     */
    private String audioMutationSensitivityKey = DeviceEntity.AbilitysSwitch.audioMutation.name();
    private String audioMutationKey = DeviceEntity.AbilitysSwitch.audioMutation.name();  //相应的switch 的 key
    /**
     * Any key other than the sound-mutation one falls into the alarm-sound branches of the methods
     * below, so these two keys are never compared directly.
     */
    private String alarmSoundKey = DeviceEntity.AbilitysSwitch.abAlarmSound.name();
    private String decibleKey = DeviceEntity.AbilitysSwitch.decible.name();
    /**
     * Channel found in the local database by initData; when it is null, the switch and sensitivity
     * loaders show the error view instead of calling the presenter.
     */
    private ChannelEntity channel;
    /**
     * -1 means no channel number came with the intent; getDefenceMode returns this value as is.
     */
    private int channelNum = -1;

    @Override
    protected void initLayout() {
        setContentView(LayoutIds.activity_device_audio_detection_config);
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new VolumeSettingPresenter<>(this, this);
    }

    @Override
    protected void initData() {
        // Without the intent's device nothing is loaded and the rows keep their layout visibility.
        if (device == null) {
            return;
        }
        // without a channel number the channel 0 entry is looked up
        int num = channelNum == -1 ? 0 : channelNum;
        // The lookup has to happen before any updateSwitch call, because updateSwitch checks
        // channel for null.
        channel = ChannelDao.getInstance(this, AppManager2.getInstance().getUsername(3))
                .getChannelBySNAndNum(device.getIp(), num);
        // An NVR opened for a specific channel drops both alarm-sound rows and loads the
        // sound-mutation switch without checking the AudioMutation ability; otherwise each switch
        // is shown only if the cloud device reports its ability.
        if (device.getCloudDevice().isNVRDevice() && channelNum != -1) {
            alarmSoundItem.setVisibility(View.GONE);
            alarmSoundSensitivityItem.setVisibility(View.GONE);
            updateSwitch(audioMutationKey);
        } else {
            if (device.getCloudDevice().hasAbility("AudioMutation")) {
                audioMutationItem.setVisibility(View.VISIBLE);
                updateSwitch(audioMutationKey);
            } else {
                audioMutationItem.setVisibility(View.GONE);
                // The sensitivity row is hidden along with its switch, since it is only loaded
                // once that switch reads on.
                audioSensitivityItem.setVisibility(View.GONE);
            }
            if(device.getCloudDevice().hasAbility("AbAlarmSound")){
                alarmSoundItem.setVisibility(View.VISIBLE);
                updateSwitch(alarmSoundKey);
            }else{
                alarmSoundItem.setVisibility(View.GONE);
                alarmSoundSensitivityItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initView() {
        // Both extras are read before initData uses them; channelNum defaults to -1 when absent.
        device = (Device) getIntent().getSerializableExtra("device");
        channelNum = getIntent().getIntExtra("channelNum",-1);
        audioSensitivityItem = (CommonItemView) findViewById(ViewIds.device_audio_detection_sensitivity_layout);

        audioSensitivityItem.setOnClickListener(this);
        // Tapping the error view of a sensitivity row retries the load; it reads channel.getNum(),
        // so it relies on channel having been found.
        audioSensitivityItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                updateSensitivity(audioMutationSensitivityKey, String.valueOf(channel.getNum()));
            }
        });

        alarmSoundSensitivityItem = (CommonItemView) findViewById(ViewIds.device_abAlarmSound_detection_sensitivity_layout);
        alarmSoundSensitivityItem.setOnClickListener(this);
        alarmSoundSensitivityItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                updateSensitivity(decibleKey, String.valueOf(channel.getNum()));
            }
        });

        String title = getString(StringResourceIds.push_type_audio_detection);
        audioMutationItem = (CommonItemView) findViewById(ViewIds.device_audio_detection_layout);
        alarmSoundItem=(CommonItemView) findViewById(ViewIds.device_abAlarmSound_detection_layout);
        TextView titleCenter = (TextView) this.findViewById(ViewIds.title_center);
        titleCenter.setText(title);
        ImageView imageView = (ImageView) this.findViewById(ViewIds.title_left_image);
        imageView.setBackgroundResource(DrawableRes2.title_manage_back_btn);
        imageView.setOnClickListener(this);
        ImageView ivRight = (ImageView) this.findViewById(ViewIds.title_right_image);
        ivRight.setVisibility(View.INVISIBLE);

        audioMutationItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                updateSwitch(audioMutationKey);
            }

            @Override
            public void onSwitchClick(boolean on) {
                // The value sent is the inverse of the on flag the item passes in, and it reaches
                // the presenter only from inside the callback given to checkMessagePushState;
                // returning null satisfies the Kotlin function type that callback implements.
                MessagePushExtKt.getMessagePushState(DeviceAudioDetectionConfigActivity.this, !on, device, channelNum, () -> {
                    mPresenter.setStringFlag(audioMutationKey, !on);
                    return null;
                });
            }
        });

        alarmSoundItem.setOnCommonItemClickListener(new CommonItemView.OnCommonItemClickListener() {
            @Override
            public void onErrorClick() {
                updateSwitch(alarmSoundKey);
            }

            @Override
            public void onSwitchClick(boolean on) {
                MessagePushExtKt.getMessagePushState(DeviceAudioDetectionConfigActivity.this, !on, device, channelNum, () -> {
                    mPresenter.setStringFlag(alarmSoundKey, !on);
                    return null;
                });
            }
        });
    }

    /**
     * The sound-mutation key selects audioSensitivityItem and any other key the alarm-sound row;
     * with no channel the error view is shown and nothing is sent, otherwise a spinner is shown
     * and key plus channel number go to addString.
     */
    private void updateSensitivity(String key, String channelNum) {
        if (key.equals(audioMutationSensitivityKey)) {
            if (channel == null) {
                audioSensitivityItem.showErrorView(true);
                return;
            }
            audioSensitivityItem.showLoading(true);
            mPresenter.addString(key, channelNum);
        } else {
            if (channel == null) {
                alarmSoundSensitivityItem.showErrorView(true);
                return;
            }
            alarmSoundSensitivityItem.showLoading(true);
            mPresenter.addString(key, channelNum);
        }
    }

    /**
     * Works like updateSensitivity but calls removeString with no channel number; showOptions
     * handles the answer under the same key.
     */
    private void updateSwitch(String key) {
        if (key.equals(audioMutationKey)) {
            if (channel == null) {
                audioMutationItem.showErrorView(true);
                return;
            }
            audioMutationItem.showLoading(true);
            mPresenter.removeString(audioMutationKey);
        } else {
            if (channel == null) {
                alarmSoundItem.showErrorView(true);
                return;
            }
            alarmSoundItem.showLoading(true);
            mPresenter.removeString(alarmSoundKey);
        }
    }


    /**
     * isRight false hides the switch row, isError shows its error view, otherwise isOk sets the
     * switch; for example isRight true, isError false, isOk true on the sound-mutation key turns
     * the switch on, shows the sensitivity row and starts loading it, while isOk false hides that
     * row.
     */
    @Override
    public void showOptions(boolean isRight, boolean isError, boolean isOk, String key) {
        if (key.equals(audioMutationKey)) {
            if (isRight) {
                audioMutationItem.setVisibility(View.VISIBLE);
                if (!isError) {
                    audioMutationItem.showSwitch(true, isOk);
                    if (isOk) {
                        audioSensitivityItem.setVisibility(View.VISIBLE);
                        updateSensitivity(audioMutationSensitivityKey, String.valueOf(channel.getNum()));
                    } else {
                        audioSensitivityItem.setVisibility(View.GONE);
                    }
                } else {
                    audioMutationItem.showErrorView(true);
                }
            } else {
                audioMutationItem.setVisibility(View.GONE);
            }
        } else {
            if (isRight) {
                // For an NVR channel the alarm-sound row stays hidden even when an answer arrives,
                // matching the choice made in initData.
                if(device.getCloudDevice()!=null&&device.getCloudDevice().isNVRDevice()&&channelNum!=-1){
                    alarmSoundItem.setVisibility(View.GONE);
                }else{
                    alarmSoundItem.setVisibility(View.VISIBLE);
                }
                if (!isError) {
                    alarmSoundItem.showSwitch(true, isOk);
                    if (isOk) {
                        alarmSoundSensitivityItem.setVisibility(View.VISIBLE);
                        updateSensitivity(decibleKey, String.valueOf(channel.getNum()));
                    } else {
                        alarmSoundSensitivityItem.setVisibility(View.GONE);
                    }
                } else {
                    alarmSoundItem.showErrorView(true);
                }
            } else {
                alarmSoundItem.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDefence(boolean isRight, boolean isError, String currentText, int newchannel, String key) {
        // Same isRight and isError rules as showOptions; newchannel is kept as the picker's
        // starting index and currentText is shown as the row's value.
        if (key.equals(audioMutationSensitivityKey)) {
            if (isRight) {
                audioSensitivityItem.setVisibility(View.VISIBLE);
                sensitivity = newchannel;
                if (!isError) {
                    audioSensitivityItem.showRightContent(currentText);
                } else {
                    audioSensitivityItem.showErrorView(true);
                }
            } else {
                audioSensitivityItem.setVisibility(View.GONE);
            }
        } else {
            if (isRight) {
                alarmSoundSensitivityItem.setVisibility(View.VISIBLE);
                sensitivity = newchannel;
                if (!isError) {
                    alarmSoundSensitivityItem.showRightContent(currentText);
                } else {
                    alarmSoundSensitivityItem.showErrorView(true);
                }
            } else {
                alarmSoundSensitivityItem.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            this.finish();
        } else if (i == ViewIds.device_audio_detection_sensitivity_layout) {
            // Both pickers list the presenter's strings and open at sensitivity; the confirm
            // handler receives the dialog so it can read the chosen index.
            final SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(
                    getResources().getString(StringResourceIds.device_function_stall_value),
                    "", mPresenter.getStrings(), sensitivity);
            dialog.setConfirmButtonClickListener(v -> onAudioSensitivityConfirmed(dialog, v));
            dialog.show(getSupportFragmentManager(), dialog.getTag());

        } else if (i == ViewIds.device_abAlarmSound_detection_sensitivity_layout) {
            SingleWheelPickerDialog dialog = SingleWheelPickerDialog.newInstance(getResources().getString(StringResourceIds.device_function_stall_value),
                    "", mPresenter.getStrings(), sensitivity);
            dialog.setConfirmButtonClickListener(v -> onAlarmSoundSensitivityConfirmed(dialog, v));
            dialog.show(getSupportFragmentManager(), dialog.getTag());
        }
    }

    /**
     * The dialog is dismissed before the fast-double-click check, so a rejected tap still closes
     * it without sending; the chosen index goes to addStringWithIndex with the decible key and the
     * channel number.
     */
    private void onAlarmSoundSensitivityConfirmed(SingleWheelPickerDialog dialog, View v) {
        dialog.dismiss();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        mPresenter.addStringWithIndex(decibleKey, String.valueOf(channel.getNum()), dialog.getCurrentSelectedIndex());
    }

    /**
     * Same as onAlarmSoundSensitivityConfirmed, but for the sound-mutation sensitivity key.
     */
    private void onAudioSensitivityConfirmed(SingleWheelPickerDialog dialog, View v) {
        dialog.dismiss();
        if (UIUtils.isFastDoubleClick()) {
            return;
        }
        mPresenter.addStringWithIndex(audioMutationSensitivityKey, String.valueOf(channel.getNum()), dialog.getCurrentSelectedIndex());
    }

    @Override
    public DeviceEntity getDevice() {
        return device.getCloudDevice();
    }

    @Override
    public ChannelEntity getChannel() {
        return channel;
    }

    /**
     * Returns channelNum unchanged, so callers get -1 when no channel number was passed.
     */
    @Override
    public int getDefenceMode() {
        return channelNum;
    }
}
