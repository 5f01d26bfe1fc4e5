/*
 * Backs a settings screen for a device's volume and alarm-sound options. It reads and writes them
 * through the device service on a background thread and reports back to the view. Each operation
 * first checks the channel and device abilities. It then builds an LCBusinessHandler on the
 * calling thread's looper and a BaseRxOnSubscribe task whose doTask makes the blocking call with a
 * 30000 timeout and posts the result as what 1. The handler then updates the view, showing volume
 * as one of three labels whose list index also picks the decibel string sent to the device.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.contract.DefenceView;
import app.contract.StringListPresenter;
import com.ralrevel.add_device.StringResourceIds;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.VolumeConfigModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.VolumeSettingModel;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import session.AppManager2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VolumeSettingPresenter<T extends DefenceView,F extends VolumeSettingModel> extends BasePresenter<T> implements StringListPresenter {
    /**
     * Creates the background subscriptions; each one it returns is handed to addRxSubscription.
     */
    private RxThread rxThread = new RxThread();
    /**
     * Filled with exactly three entries in constructor order, so indexes 0, 1 and 2 here line up
     * with the decibel strings "50", "70" and "90" that addStringWithIndex writes for the same
     * index.
     */
    private final ArrayList<String> volumeLabels;
    private final F model;
    private final Context context;

    public VolumeSettingPresenter(T view, Context context) {
        super(view);
        this.volumeLabels = new ArrayList();
        this.model  = (F) new VolumeConfigModel();
        this.context = context;
        volumeLabels.add(context.getString(StringResourceIds.device_function_ring_volume_config_high));
        volumeLabels.add(context.getString(StringResourceIds.alarmbox_config_sound_middle));
        volumeLabels.add(context.getString(StringResourceIds.device_function_ring_volume_config_low));
    }

    @Override
    public ArrayList<String> getStrings() {
        // Returns the live list rather than a copy, so a caller that changes it changes the labels
        // the handlers look up by index.
        return volumeLabels;
    }

    /**
     * Reads the current volume for the ability, or shows the option as unsupported when
     * hasVolumeAbility says no. The handler binds to Looper.myLooper(), so this must be called
     * from a thread that has a looper.
     */
    @Override
    public void addString(String ability, String channelID) {
        if(hasVolumeAbility(ability)) {
            LCBusinessHandler taskHandler = new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    // Only doTask posts what 1; any other value is treated as a failed read and
                    // shown with the second flag set to true.
                    if(msg.what == 1) {
                        String decibleValue = (String) msg.obj;
                        int index = 0;
                        // An empty value shows the supported state with no label and index 0.
                        // doTask returns this for an ability that matches neither name.
                        if(!TextUtils.isEmpty(decibleValue)){
                            int value = Integer.parseInt(decibleValue);
                            // Buckets the reading rather than matching exact values: 50 or below
                            // gives index 0, 90 or above gives 2, anything between gives 1. For
                            // example "70" and "85" both map to index 1, and "40" maps to 0.
                            if (value <= 50) {
                                index = 0;
                            } else if (value >= 90) {
                                index = 2;
                            } else {
                                index = 1;
                            }
                            mView.get().showDefence(true, false, volumeLabels.get(index), index, ability);
                        }else {
                            mView.get().showDefence(true, false,"" , 0, ability);
                        }

                    }else {
                        mView.get().showDefence(true, true,"" , 0, ability);
                    }

                }
            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(taskHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String decibelValue = "";
                    // Compared against enum constant names, so ability must carry the exact name;
                    // any other string leaves decibelValue empty.
                    // Read as the gear of type ability (GetGear): the device's own, or the channel's.
                    List<GearInfo> gears = null;
                    if(ability.equals(DeviceEntity.AbilitysSwitch.decible.name())){
                        gears = AppManager2.getDeviceService().listGearsByChannel(mView.get().getDevice().getSN(), "", Collections.singletonList(ability), 30000);
                    }else if(ability.equals(DeviceEntity.AbilitysSwitch.audioMutation.name())) {
                        gears = AppManager2.getDeviceService().listGearsByChannel(mView.get().getDevice().getSN(), channelID, Collections.singletonList(ability), 30000);
                    }
                    if (gears != null && !gears.isEmpty()) {
                        decibelValue = String.valueOf(gears.get(0).getRealValue());
                    }
                    // Posted with what 1 even when the value is empty, so unknown abilities reach
                    // the handler's empty-string branch.
                    taskHandler.obtainMessage(1, decibelValue).sendToTarget();
                }
            };
            this.addRxSubscription(rxThread.createThread(task));
        }else {
            mView.get().showDefence(false, false,"" , 0, ability);
        }

    }

    /**
     * Writes one of the three volume levels and, on success, shows the chosen label. The progress
     * dialog is shown here and hidden by the handler on every path.
     */
    @Override
    public void addStringWithIndex(final String ability, final String channelID, final int index) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
        LCBusinessHandler responseHandler = new LCBusinessHandler(
                Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // A false result means the call ran but the device refused, giving the save-failed
                // toast; any other what value gives the get-failed toast.
                if (msg.what == 1) {
                    boolean result = (boolean) msg.obj;
                    if(result) {
                        mView.get().showDefence(true, false,volumeLabels.get(index), index, ability);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed,0);
                    }

                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_get_cfg_failed,0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(responseHandler) {
            @Override
            public void doTask() throws BusinessException {
                // index must be 0, 1 or 2: it picks both the decibel string sent here and the
                // label the handler shows on success.
                boolean result = false;
                String indexST = "";
                // decibel{"50", "70", "90"}
                if (index == 0) {
                    indexST = "50";
                } else if (index == 1) {
                    indexST = "70";
                } else if (index == 2) {
                    indexST = "90";
                }
                if(ability.equals(DeviceEntity.AbilitysSwitch.decible.name())){
                    result = AppManager2.getDeviceService().setAlarmLanguage(mView.get().getDevice().getSN(), "", ability, Integer.parseInt(indexST), 30000);
                }else if(ability.equals(DeviceEntity.AbilitysSwitch.audioMutation.name())) {
                    result = AppManager2.getDeviceService().setAlarmLanguage(mView.get().getDevice().getSN(), channelID, ability, Integer.parseInt(indexST), 30000);
                }
                // result stays false when ability matches neither name, and the handler reports
                // that as a save failure.
                responseHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        this.addRxSubscription(rxThread.createThread(task));
    }

    /**
     * Turns the alarm sound on or off for the ability under the current defence mode. On success
     * it echoes flag back through showOptions; both failure paths show the same save-failed toast.
     */
    @Override
    public void setStringFlag(final String ability, final boolean flag) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait,false);
        int defenceMode =0;
        // A defence mode of -1 from the view is sent as 0. The value is then copied into a final
        // local so the anonymous task can capture it.
        if(mView.get().getDefenceMode() != -1){
            defenceMode = mView.get().getDefenceMode();
        }
        final int defenceModeTemp = defenceMode;
        LCBusinessHandler responseHandler = new LCBusinessHandler(
                Looper.myLooper()) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean result = (boolean) msg.obj;
                    if(result) {
                        mView.get().showOptions(true, false, flag, ability);
                    }else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed,0);
                    }

                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed,0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(responseHandler) {
            @Override
            public void doTask() throws BusinessException {
                // TransferSetEnable for type ability on the channel (getDefenceMode gives the channel number).
                boolean result = AppManager2.getDeviceService().setNetworkMode(mView.get().getDevice().getSN(), String.valueOf(defenceModeTemp), ability, flag, 30000);
                responseHandler.obtainMessage(1, result).sendToTarget();
            }
        };
        this.addRxSubscription(rxThread.createThread(task));
    }

    /**
     * False whenever the view has no channel. Otherwise audioMutation is tested as AudioMutation
     * and any other ability as CheckAbDecible. A channel with ChnAudioMutation also returns true,
     * whichever ability was asked.
     */
    public boolean hasVolumeAbility(String ability) {
        ChannelEntity channel = mView.get().getChannel();
        if(channel == null) {
            return false;
        } else {
            DeviceEntity device = mView.get().getDevice();
            String abilityName;
            if(DeviceEntity.AbilitysSwitch.audioMutation.name().equals(ability)) {
                abilityName = "AudioMutation";
            }else {
                abilityName = "CheckAbDecible";
            }
            return  channel.hasAbility(abilityName) || device.hasAbility(abilityName) || channel.hasAbility("ChnAudioMutation") ;
        }
    }
    /**
     * Same shape as hasVolumeAbility, but abilities other than audioMutation are tested as
     * AbAlarmSound.
     */
    public boolean hasAlarmSoundAbility(String ability) {
        ChannelEntity channel = mView.get().getChannel();
        if(channel == null) {
            return false;
        } else {
            DeviceEntity device = mView.get().getDevice();
            String abilityName;
            if(DeviceEntity.AbilitysSwitch.audioMutation.name().equals(ability)) {
                abilityName = "AudioMutation";
            }else {
                abilityName = "AbAlarmSound";
            }
            return  channel.hasAbility(abilityName) || device.hasAbility(abilityName) || channel.hasAbility("ChnAudioMutation") ;
        }
    }

    /**
     * Reads whether the alarm sound is enabled for the ability under the current defence mode,
     * with -1 sent as 0, and shows it as an option. Without the ability, the option is shown as
     * unsupported.
     */
    @Override
    public void removeString(final String ability) {
        int defenceMode = 0;
        if(mView.get().getDefenceMode() != -1){
            defenceMode = mView.get().getDefenceMode();
        }
        final int defenceModeTemp = defenceMode;
        if(hasAlarmSoundAbility(ability)) {
            // Unlike the other handlers, this one is given the context and never touches the
            // progress dialog, since no dialog is shown before this read.
            LCBusinessHandler taskHandler = new LCBusinessHandler(context, Looper.myLooper()) {
                @Override
                public void handleBusiness(Message msg) {
                    if(msg.what == 1) {
                        boolean alarmSoundEnable = (boolean) msg.obj;
                        mView.get().showOptions(true, false, alarmSoundEnable ,ability);
                    }else {
                        // A failed read sets the error flag and shows the option as disabled.
                        mView.get().showOptions(true, true, false ,ability);
                    }

                }
            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(taskHandler) {
                @Override
                public void doTask() throws BusinessException {
                    // TransferGetEnable for type ability on the channel.
                    boolean alarmSoundEnable = AppManager2.getDeviceService().setDeviceSecret(mView.get().getDevice().getSN(), String.valueOf(defenceModeTemp),ability, 30000);
                    taskHandler.obtainMessage(1, alarmSoundEnable).sendToTarget();
                }
            };
            this.addRxSubscription(rxThread.createThread(task));
        }else {
            mView.get().showOptions(false, false, false,ability);
        }


    }
}
