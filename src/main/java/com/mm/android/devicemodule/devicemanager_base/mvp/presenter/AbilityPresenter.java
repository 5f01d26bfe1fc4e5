/*
 * Presenter for a device or channel settings screen that reads and writes feature switches (smart
 * track, animal, vehicle, human detection, AI human, ball tracking, check box, electron
 * multiplier), motion sensitivity, the channel name and the alarm plan. Each read first decides
 * from ability strings on the view's device and channel entities whether the row is supported,
 * shows a pending state, runs the service call as a BaseRxOnSubscribe task on the shared RxThread,
 * and updates the view from an LCBusinessHandler. Writes show the requested value at once, then
 * keep it on success or show the opposite value with a toast on a false result or error. A channel
 * index of -1 from the view is sent to the device as channel 0 by almost every call. Handlers
 * treat message what 1 as success and cast any other message's obj to BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import app.api.legacy.DeviceCommands;
import app.api.legacy.DeviceConfigApi;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import app.contract.DeviceOptionsView;
import app.contract.DeviceSettingsPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method reads the device entity, channel entity and channel index from the view through
 * mView.get() at call time, so the presenter keeps no device state of its own.
 */
public class AbilityPresenter<T extends DeviceOptionsView> extends BasePresenter<T> implements DeviceSettingsPresenter {
    /**
     * Context passed in by the owner; several error handlers use it to build the error tip text,
     * while others ask the view for getContextInfo() instead.
     */
    private Context context;
    /**
     * Runner for the background tasks; some methods also register the returned subscription with
     * addRxSubscription.
     */
    private RxThread rxThread;

    public AbilityPresenter(T view, Context context) {
        super(view);
        this.context = context;
        // A single RxThread is created per presenter and shared by every task it starts.
        this.rxThread = new RxThread();
    }

    // Builds the same on/off switch for the device and for the given channel
    private AbilityStatusInfo createStatusInfo(String ability, boolean enable, int channel) {
        AbilityStatusInfo info = new AbilityStatusInfo();
        HashMap<String, String> deviceMap = new HashMap<>();
        deviceMap.put(ability, enable ? "on" : "off");
        info.setDeviceMap(deviceMap);
        // Example: ability smdAnimal, enable true, channel 2 gives a device map {smdAnimal=on} and
        // a channel array whose entry 2 is {smdAnimal=on}; the setter then sends both in one
        // request.
        SparseArray<HashMap<String, String>> channelArray = new SparseArray<>();
        HashMap<String, String> channelMap = new HashMap<>();
        channelMap.put(ability, enable ? "on" : "off");
        channelArray.put(channel, channelMap);
        info.setChannelArray(channelArray);
        return info;
    }

    /**
     * Picks the switch name used to read and write the animal setting: animal by default,
     * smdAnimal when SMDA is found. With no channel or no device entity the default is returned
     * unchanged.
     */
    private String resolveAnimalSwitch(ChannelEntity channel, DeviceEntity device) {
        DeviceEntity.AbilitysSwitch animal = DeviceEntity.AbilitysSwitch.animal;
        String name = animal.name();
        if (channel != null && device != null) {
            // On device type 3 with a selected channel only the channel's abilities count
            if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
                // This check only reassigns the default name; the name changes only through the
                // SMDA check that follows.
                if (channel.hasAbility("ANIMAL")) {
                    name = animal.name();
                }
                // SMDA is tested after ANIMAL, so when both abilities are present the smdAnimal
                // switch wins.
                if (channel.hasAbility("SMDA")) {
                    name = DeviceEntity.AbilitysSwitch.smdAnimal.name();
                }
            } else {
                // Outside the device-type-3 channel case an ability on either the channel or the
                // device counts; for example device SMDA with channel ANIMAL still yields
                // smdAnimal.
                if (channel.hasAbility("ANIMAL") || device.hasAbility("ANIMAL")) {
                    name = animal.name();
                }
                if (channel.hasAbility("SMDA") || device.hasAbility("SMDA")) {
                    name = DeviceEntity.AbilitysSwitch.smdAnimal.name();
                }
            }
        }
        return name;
    }

    /**
     * Picks the switch name for the vehicle setting: aiCar by default, smdVehicle when SMDV is on
     * the channel or the device. Unlike the animal resolver there is no device-type-3 special case
     * here.
     */
    private String resolveAiCarSwitch(ChannelEntity channel, DeviceEntity device) {
        DeviceEntity.AbilitysSwitch aiCar = DeviceEntity.AbilitysSwitch.aiCar;
        String name = aiCar.name();
        if (channel != null && device != null) {
            if (channel.hasAbility("AiCar") || device.hasAbility("AiCar")) {
                name = aiCar.name();
            }
            // SMDV is tested last so it overrides AiCar when both are present.
            if (channel.hasAbility("SMDV") || device.hasAbility("SMDV")) {
                name = DeviceEntity.AbilitysSwitch.smdVehicle.name();
            }
        }
        return name;
    }

    /**
     * Picks the human detection switch name with rising precedence: headerDetect by default, then
     * humanDetect, aiHuman and smdHuman, each later match overwriting the earlier. Example:
     * channel HumanDetect and device SMDH give smdHuman; channel HumanDetect alone gives
     * humanDetect.
     */
    private String resolveHumanDetectSwitch(ChannelEntity channel, DeviceEntity device) {
        String name = DeviceEntity.AbilitysSwitch.headerDetect.name();
        if (channel != null && device != null) {
            if (channel.hasAbility("HumanDetect") || device.hasAbility("HumanDetect")) {
                name = DeviceEntity.AbilitysSwitch.humanDetect.name();
            }
            if (channel.hasAbility("AiHuman") || device.hasAbility("AiHuman")) {
                name = DeviceEntity.AbilitysSwitch.aiHuman.name();
            }
            if (channel.hasAbility("SMDH") || device.hasAbility("SMDH")) {
                name = DeviceEntity.AbilitysSwitch.smdHuman.name();
            }
        }
        return name;
    }

    /**
     * Picks the AI human switch name: aiHuman by default, smdHuman when SMDH is on the channel or
     * the device.
     */
    private String resolveAiHumanSwitch(ChannelEntity channel, DeviceEntity device) {
        DeviceEntity.AbilitysSwitch aiHuman = DeviceEntity.AbilitysSwitch.aiHuman;
        String name = aiHuman.name();
        if (channel != null && device != null) {
            if (channel.hasAbility("AiHuman") || device.hasAbility("AiHuman")) {
                name = aiHuman.name();
            }
            if (channel.hasAbility("SMDH") || device.hasAbility("SMDH")) {
                name = DeviceEntity.AbilitysSwitch.smdHuman.name();
            }
        }
        return name;
    }

    /**
     * Reads one switch value out of a status reply: "on" in any letter case is true and any other
     * value, a missing key or a null reply is false.
     */
    private boolean isAbilityOn(String ability, int channel, AbilityStatusInfo info) {
        boolean on = false;
        if (info == null) {
            return false;
        }
        // Channel -1 reads the device map; only the ball tracking read passes -1, all other
        // readers pass a channel number of 0 or more.
        if (channel == -1) {
            if (info.getDeviceMap() != null) {
                on = "on".equalsIgnoreCase(info.getDeviceMap().get(ability));
            }
        } else if (info.getChannelArray() != null) {
            HashMap<String, String> channelMap = info.getChannelArray().get(channel);
            if (channelMap != null) {
                on = "on".equalsIgnoreCase(channelMap.get(ability));
            }
        } else if (info.getDeviceMap() != null) {
            on = "on".equalsIgnoreCase(info.getDeviceMap().get(ability));
        }
        return on;
    }

    /**
     * Tests an ability where it is recorded: devices with MultiFlag keep it on the selected
     * channel entity (false when none is selected), other devices on the device entity itself.
     */
    private boolean hasChannelAbility(String ability) {
        DeviceEntity device = mView.get().getDeviceEntity();
        boolean result = false;
        if (device == null) {
            return false;
        }
        if (device.hasAbility("MultiFlag")) {
            ChannelEntity channel = mView.get().getChannelEntity();
            if (channel != null) {
                result = channel.hasAbility(ability);
            }
        } else {
            result = device.hasAbility(ability);
        }
        return result;
    }

    // Maps the motion region sensitivity and threshold to a level from 1 to 5
    private int computeSensitivityLevel(int sensitive, int threshold) {
        int level = 1;
        // Bands are tested from the strictest down and the first match wins. Example: sensitive
        // 75, threshold 2 gives 4; sensitive 75, threshold 5 fails the level 4 threshold and gives
        // 3; sensitive 90, threshold 10 fails every band and gives 1.
        if (sensitive >= 80 && threshold <= 1) {
            level = 5;
        } else if (sensitive >= 70 && threshold <= 3) {
            level = 4;
        } else if (sensitive >= 60 && threshold <= 8) {
            level = 3;
        } else if (sensitive >= 40 && threshold <= 8) {
            level = 2;
        }
        return level;
    }

    /**
     * Requests the status of one switch on a background task and posts what 1 with the
     * AbilityStatusInfo to resultHandler. When the view has no device entity it returns without
     * starting a task, so the handler is never called.
     */
    private void queryAbilityStatus(String ability, int channel, LCBusinessHandler resultHandler) {
        mView.get().getChannelEntity();
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<String> deviceAbilities = new ArrayList<>();
                List<String> channelAbilities = new ArrayList<>();
                HashMap<String, List<String>> channelMap = new HashMap<>();
                // Channel -1 asks for the ability at device level; any other channel sends it in a
                // map keyed by the channel number as a string, so the reply is read back through
                // the channel array in isAbilityOn.
                if (channel == -1) {
                    deviceAbilities.add(ability);
                } else {
                    channelAbilities.add(ability);
                    channelMap.put(String.valueOf(channel), channelAbilities);
                }
                AbilityStatusInfo info = AppManager2.getDeviceService()
                        .getAbilityStatus(device.getSN(), deviceAbilities, channelMap, 15000);
                resultHandler.obtainMessage(1, info).sendToTarget();
            }
        };
        this.rxThread.createThread(task);
    }

    @Override
    public void setBusinessHandler(LCBusinessHandler resultHandler) {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        // A channel index of -1 is sent as channel 0; this mapping is repeated in almost every
        // method below.
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                String channelName = DeviceConfigApi.getDeviceName(device.getSN(), String.valueOf(channel));
                resultHandler.obtainMessage(1, channelName).sendToTarget();
            }
        };
        this.rxThread.createThread(task);
    }

    @Override
    public void loadSettings() {
        String ability = DeviceEntity.AbilitysSwitch.smartTrack.name();
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsSmartTrack()) {
            // The third flag is true only while the request is pending; the handler below always
            // clears it.
            mView.get().showSmartTrackState(true, false, true, false);
            queryAbilityStatus(ability, channel, new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                        // The channel here is already mapped from -1 to 0, so the value is taken
                        // from the channel array of the reply.
                        enabled = AbilityPresenter.this.isAbilityOn(ability, channel, info);
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    // A failed read passes true as the second flag and shows the switch as off.
                    AbilityPresenter.this.mView.get().showSmartTrackState(true, !succeeded, false, enabled);
                }
            });
            return;
        }
        mView.get().showSmartTrackState(false, false, false, false);
    }

    @Override
    public void setChannelEnabled(boolean enable) {
        // The requested value is shown immediately; the handler below confirms it or shows the
        // opposite value.
        mView.get().showAnimalState(true, false, true, enable);
        int channel = mView.get().getChannelIndex() != -1 ? mView.get().getChannelIndex() : 0;
        String ability = resolveAnimalSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    // A false reply from the service is not an exception: it shows the save-failed
                    // toast and puts the switch back to the opposite of the requested value.
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showAnimalState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showAnimalState(true, false, false, !enable);
                    }
                } else {
                    // Any other message carries the BusinessException from the task; its error tip
                    // text is built with the presenter's context.
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.context, new int[0]), 0);
                    AbilityPresenter.this.mView.get().showAnimalState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The status object is built on the background thread from the values captured
                // when the method was called, so later changes in the view do not affect it.
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                boolean result = AppManager2.getDeviceService().setAbilityStatus(
                        AbilityPresenter.this.mView.get().getDeviceEntity().getSN(), String.valueOf(channel), info, 30000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        addRxSubscription(rxThread.createThread(task));
    }

    @Override
    public void saveSettings() {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    String channelName = (String) message.obj;
                    // Only a non-empty name is shown; failure messages fall through with no toast.
                    if (!TextUtils.isEmpty(channelName)) {
                        AbilityPresenter.this.mView.get().showChannelName(channelName);
                    }
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                String channelName = DeviceConfigApi.getDeviceName(device.getSN(), String.valueOf(channel));
                resultHandler.obtainMessage(1, channelName).sendToTarget();
            }
        };
        this.rxThread.createThread(task);
    }

    @Override
    public void resetSettings() {
        String ability = resolveAiCarSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsAiCar()) {
            mView.get().showAiCarState(true, false, true, false);
            queryAbilityStatus(ability, channel, new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                        enabled = AbilityPresenter.this.isAbilityOn(ability, channel, info);
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    AbilityPresenter.this.mView.get().showAiCarState(true, !succeeded, false, enabled);
                }
            });
            return;
        }
        mView.get().showAiCarState(false, false, false, false);
    }

    @Override
    public void checkDeviceStatus() {
        if (supportsMotionSensor()) {
            // The pending state is shown before the null checks, so an early return below leaves
            // the row in that state.
            mView.get().setOptionsWithLevel(true, false, true, 0);
            if (mView.get().getDevice() == null) {
                return;
            }
            DeviceEntity device = mView.get().getDeviceEntity();
            if (device == null) {
                return;
            }
            // Devices with the common sensitivity ability read it directly,
            // the others derive the level from the motion region
            commonSensitivity:
            {
                // An NVR with a selected channel decides by that channel's abilities; everything
                // else decides through hasChannelAbility, which itself depends on MultiFlag.
                if (device.isNVRDevice() && mView.get().getChannelIndex() != -1) {
                    ChannelEntity channel = mView.get().getChannelEntity();
                    if (channel == null) {
                        return;
                    }
                    if (channel.hasAbility("COMSENV2") || channel.hasAbility("COMSEN")) {
                        // break leaves the labelled block and continues at the common sensitivity
                        // path after it; falling through instead reaches the motion region path.
                        break commonSensitivity;
                    }
                } else if (hasChannelAbility("COMSENV2") || hasChannelAbility("COMSEN")) {
                    break commonSensitivity;
                }
                // The handler is bound to the main looper rather than the caller's looper, unlike
                // most handlers here.
                LCBusinessHandler levelHandler = new LCBusinessHandler(Looper.getMainLooper()) {
                    @Override
                    public void handleBusiness(Message message) {
                        if (message.what == 1) {
                            int level = (Integer) message.obj;
                            AbilityPresenter.this.mView.get().setOptionsWithLevel(true, false, false, level);
                        } else {
                            AbilityPresenter.this.mView.get().setOptionsWithLevel(true, true, false, 0);
                        }
                    }
                };
                BaseRxOnSubscribe regionTask = new BaseRxOnSubscribe(levelHandler) {
                    @Override
                    public void doTask() throws BusinessException {
                        String sn = device.getSN();
                        int channelIndex = AbilityPresenter.this.mView.get().getChannelIndex() == -1
                                ? 0 : AbilityPresenter.this.mView.get().getChannelIndex();
                        DeviceEntity.AbilitysSwitch.comAlarm.name();
                        MotionRegionInfo info = DeviceCommands.getDeviceAlarmParam(sn, String.valueOf(channelIndex));
                        // A stall value from 1 to 6 is used as the level directly; 0, 7 or any
                        // other value falls back to computeSensitivityLevel. Example: stall 0,
                        // sensitive 65, threshold 8 gives level 3; stall 4 gives 4 whatever the
                        // other fields hold.
                        int level = info.getStall() > 0 && info.getStall() < 7 ? info.getStall()
                                : AbilityPresenter.this.computeSensitivityLevel(info.getSensitive(), info.getThreshold());
                        levelHandler.obtainMessage(1, Integer.valueOf(level)).sendToTarget();
                    }
                };
                this.rxThread.createThread(regionTask);
                // Returning here keeps the common sensitivity path below from also running.
                return;
            }
            // Reached only through a break above, when the device or channel reports COMSEN or
            // COMSENV2.
            LCBusinessHandler sensitivityHandler = new LCBusinessHandler(Looper.getMainLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    if (message.what == 1) {
                        int level = (Integer) message.obj;
                        AbilityPresenter.this.mView.get().setOptionsWithLevel(true, false, false, level);
                    } else {
                        AbilityPresenter.this.mView.get().setOptionsWithLevel(true, true, false, 0);
                    }
                }
            };
            BaseRxOnSubscribe sensitivityTask = new BaseRxOnSubscribe(sensitivityHandler) {
                @Override
                public void doTask() throws BusinessException {
                    String sn = device.getSN();
                    int channelIndex = AbilityPresenter.this.mView.get().getChannelIndex() == -1
                            ? 0 : AbilityPresenter.this.mView.get().getChannelIndex();
                    String ability = DeviceEntity.AbilitysSwitch.comAlarm.name();
                    // The device returns the level itself, so no conversion is applied on this
                    // path; comAlarm is the switch name it is read for.
                    int level = DeviceCommands.getDeviceCommonSensitivity(sn, String.valueOf(channelIndex), ability);
                    sensitivityHandler.obtainMessage(1, Integer.valueOf(level)).sendToTarget();
                }
            };
            this.rxThread.createThread(sensitivityTask);
            return;
        }
        mView.get().setOptionsWithLevel(false, false, false, 0);
    }

    @Override
    public void setAudioEnabled(boolean enable) {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        mView.get().showElectronMultiplierState(true, false, true, enable);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showElectronMultiplierState(true, false, false, enable);
                        // On success other listeners are told the new value through an
                        // ELECTRON_MULTIPLIER_STATUS event carrying it under the key bool_param.
                        DMSSCommonEvent event = new DMSSCommonEvent(DMSSCommonEvent.ELECTRON_MULTIPLIER_STATUS);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("bool_param", enable);
                        event.setBundle(bundle);
                        event.notifyEvent();
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showElectronMultiplierState(true, false, false, !enable);
                    }
                } else {
                    // Here the error tip text is built with the view's getContextInfo() rather
                    // than the presenter's context field.
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.mView.get().getContextInfo(), new int[0]), 0);
                    AbilityPresenter.this.mView.get().showElectronMultiplierState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager2.getDeviceService()
                        .setElectronMultiplier(device.getSN(), String.valueOf(channel), enable);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        this.rxThread.createThread(task);
    }

    @Override
    public void queryCapability() {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsEzt()) {
            mView.get().showElectronMultiplierState(true, false, true, false);
            LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        enabled = (Boolean) message.obj;
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    AbilityPresenter.this.mView.get().showElectronMultiplierState(true, !succeeded, false, enabled);
                }
            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean enabled = AppManager2.getDeviceService()
                            .getElectronMultiplier(device.getSN(), String.valueOf(channel));
                    resultHandler.obtainMessage(1, Boolean.valueOf(enabled)).sendToTarget();
                }
            };
            this.rxThread.createThread(task);
            return;
        }
        // Reached when EZT is not supported; the row is hidden.
        mView.get().showElectronMultiplierState(false, false, false, false);
    }

    /**
     * True when animal detection is available: on device type 3 with a selected channel only the
     * channel's ANIMAL or SMDA counts, otherwise either entity's. A missing channel or device
     * entity gives false.
     */
    public boolean supportsAnimal() {
        ChannelEntity channel = mView.get().getChannelEntity();
        DeviceEntity device = mView.get().getDeviceEntity();
        if (channel != null && device != null) {
            if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
                if (channel.hasAbility("ANIMAL") || channel.hasAbility("SMDA")) {
                    return true;
                }
            } else if (channel.hasAbility("ANIMAL") || device.hasAbility("ANIMAL") || channel.hasAbility("SMDA")
                    || device.hasAbility("SMDA")) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void startTimer() {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                // The dialog is hidden first in every outcome, success or failure.
                AbilityPresenter.this.mView.get().hideProgressDialog();
                if (message.what == 1) {
                    LightTimeSectionInfo info = (LightTimeSectionInfo) message.obj;
                    List<TimeSlice> rules = new ArrayList<>();
                    if (info != null) {
                        // Scans every channel element and keeps the rules of the one whose id
                        // equals the selected channel; if several match, the last one wins.
                        for (ChannelsElement element : info.getChannels()) {
                            if (element.getChannelId() == channel) {
                                rules = element.getRules();
                            }
                        }
                    }
                    // rules starts as an empty list, so showLightTime is skipped only when a
                    // matching element returns null rules; the view receives the whole plan
                    // object, not the rules.
                    if (rules != null) {
                        AbilityPresenter.this.mView.get().showLightTime(info, device.getSN());
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.context, new int[0]), 0);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                // An NVR with a selected channel reads the remote alarm plan; other cases,
                // including an NVR at device level, read the device's own alarm plan.
                if (device.isNVRDevice() && AbilityPresenter.this.mView.get().getChannelIndex() != -1) {
                    LightTimeSectionInfo info = DeviceCommands.getDeviceRemoteAlarmPlan(device.getSN(), String.valueOf(channel));
                    resultHandler.obtainMessage(1, info).sendToTarget();
                } else {
                    LightTimeSectionInfo info = DeviceCommands.getDeviceAlarmPlan(device.getSN(), String.valueOf(channel));
                    resultHandler.obtainMessage(1, info).sendToTarget();
                }
            }
        };
        addRxSubscription(this.rxThread.createThread(task));
    }

    @Override
    public void setLedEnabled(boolean enable) {
        mView.get().showAiCarState(true, false, true, enable);
        String ability = resolveAiCarSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() != -1 ? mView.get().getChannelIndex() : 0;
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showAiCarState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showAiCarState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.context, new int[0]), 0);
                    AbilityPresenter.this.mView.get().showAiCarState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                boolean result = AppManager2.getDeviceService().setAbilityStatus(
                        AbilityPresenter.this.mView.get().getDeviceEntity().getSN(), String.valueOf(channel), info, 30000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        addRxSubscription(rxThread.createThread(task));
    }

    /**
     * True when vehicle detection is available: on device type 3 with a selected channel only the
     * channel's AiCar or SMDV counts, otherwise either entity's.
     */
    public boolean supportsAiCar() {
        ChannelEntity channel = mView.get().getChannelEntity();
        DeviceEntity device = mView.get().getDeviceEntity();
        if (channel != null && device != null) {
            if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
                if (channel.hasAbility("AiCar") || channel.hasAbility("SMDV")) {
                    return true;
                }
            } else if (channel.hasAbility("AiCar") || device.hasAbility("AiCar") || channel.hasAbility("SMDV")
                    || device.hasAbility("SMDV")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Decides whether the sensitivity row is shown, from COMSEN, COMSENV2 or MDS found in one of
     * three places. MultiFlag devices check the selected channel entity, device type 3 with a
     * selected channel checks the stored channel record, and all others accept the device or the
     * channel entity.
     */
    public boolean supportsMotionSensor() {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return false;
        }
        if (device.hasAbility("MultiFlag")) {
            ChannelEntity channel = mView.get().getChannelEntity();
            if (channel == null) {
                return false;
            }
            return channel.hasAbility("COMSEN") || channel.hasAbility("COMSENV2") || channel.hasAbility("MDS");
        }
        // Example: on device type 3 with channel index 2 the record for this serial number and
        // channel 2 is loaded; if no record is stored the row is hidden even when the in-memory
        // channel entity has the ability.
        if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
            // Use the stored channel record of the current account
            ChannelEntity storedChannel = ChannelDao.getInstance(AppManager2.getAppProvider().getContext(),
                    AppManager2.getAccountProvider().getUsername(3))
                    .getChannelBySNAndNum(mView.get().getDeviceEntity().getSN(), mView.get().getChannelIndex());
            if (storedChannel == null) {
                return false;
            }
            return storedChannel.hasAbility("COMSEN") || storedChannel.hasAbility("COMSENV2")
                    || storedChannel.hasAbility("MDS");
        }
        // In the remaining case the channel entity is optional: a null channel only removes its
        // contribution, and the device abilities alone can still give true.
        ChannelEntity channel = mView.get().getChannelEntity();
        boolean channelSupports = channel != null
                && (channel.hasAbility("COMSEN") || channel.hasAbility("COMSENV2") || channel.hasAbility("MDS"));
        return device.hasAbility("COMSEN") || device.hasAbility("COMSENV2") || device.hasAbility("MDS")
                || channelSupports;
    }

    @Override
    public void setTamperEnabled(boolean enable) {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        String ability = DeviceEntity.AbilitysSwitch.smartTrack.name();
        mView.get().showSmartTrackState(true, false, true, enable);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showSmartTrackState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showSmartTrackState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.mView.get().getContextInfo(), new int[0]), 0);
                    AbilityPresenter.this.mView.get().showSmartTrackState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                // Unlike the other setters this call passes 15000 as the final argument instead of
                // 30000.
                boolean result = AppManager2.getDeviceService()
                        .setAbilityStatus(device.getSN(), String.valueOf(channel), info, 15000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    /**
     * True when head or human detection is available: on device type 3 with a selected channel
     * only the channel's HeaderDetect or HumanDetect counts, otherwise either entity's.
     */
    public boolean supportsHumanDetect() {
        ChannelEntity channel = mView.get().getChannelEntity();
        DeviceEntity device = mView.get().getDeviceEntity();
        if (channel != null && device != null) {
            if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
                if (channel.hasAbility("HeaderDetect") || channel.hasAbility("HumanDetect")) {
                    return true;
                }
            } else if (channel.hasAbility("HeaderDetect") || channel.hasAbility("HumanDetect")
                    || device.hasAbility("HeaderDetect") || device.hasAbility("HumanDetect")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Returns true when the channel or the device has CheckBox, Intelli or RemoteIntelli; both
     * branches test the same six abilities, so device type 3 does not change the result. A missing
     * channel entity gives false.
     */
    public boolean supportsIntelligentDetect() {
        ChannelEntity channel = mView.get().getChannelEntity();
        if (channel == null) {
            return false;
        }
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
            if (channel.hasAbility("CheckBox") || channel.hasAbility("Intelli") || channel.hasAbility("RemoteIntelli")
                    || device.hasAbility("CheckBox") || device.hasAbility("Intelli")
                    || device.hasAbility("RemoteIntelli")) {
                return true;
            }
        } else if (channel.hasAbility("CheckBox") || channel.hasAbility("Intelli") || channel.hasAbility("RemoteIntelli")
                || device.hasAbility("CheckBox") || device.hasAbility("Intelli")
                || device.hasAbility("RemoteIntelli")) {
            return true;
        }
        return false;
    }

    /**
     * On device type 3 with a selected channel only the channel's BallTrack ability counts;
     * otherwise only the device's, and the channel entity merely has to be present.
     */
    public boolean supportsBallTrack() {
        ChannelEntity channel = mView.get().getChannelEntity();
        if (channel == null) {
            return false;
        }
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
            return channel.hasAbility("BallTrack");
        }
        return device.hasAbility("BallTrack");
    }

    @Override
    public void stopTimer() {
        String ability = DeviceEntity.AbilitysSwitch.fixedBallTrack.name();
        if (supportsBallTrack()) {
            mView.get().showBallTrackState(true, false, true, false);
            // Channel -1 makes queryAbilityStatus ask at device level and isAbilityOn read the
            // device map of the reply.
            queryAbilityStatus(ability, -1, new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                        enabled = AbilityPresenter.this.isAbilityOn(ability, -1, info);
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    AbilityPresenter.this.mView.get().showBallTrackState(true, !succeeded, false, enabled);
                }
            });
            return;
        }
        mView.get().showBallTrackState(false, false, false, false);
    }

    /**
     * True when AI human detection is available: on device type 3 with a selected channel only the
     * channel's AiHuman or SMDH counts, otherwise either entity's.
     */
    public boolean supportsAiHuman() {
        ChannelEntity channel = mView.get().getChannelEntity();
        DeviceEntity device = mView.get().getDeviceEntity();
        if (channel != null && device != null) {
            if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
                if (channel.hasAbility("AiHuman") || channel.hasAbility("SMDH")) {
                    return true;
                }
            } else if (channel.hasAbility("AiHuman") || device.hasAbility("AiHuman") || channel.hasAbility("SMDH")
                    || device.hasAbility("SMDH")) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void syncTime() {
        String ability = resolveAnimalSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsAnimal()) {
            mView.get().showAnimalState(true, false, true, false);
            queryAbilityStatus(ability, channel, new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                        enabled = AbilityPresenter.this.isAbilityOn(ability, channel, info);
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    AbilityPresenter.this.mView.get().showAnimalState(true, !succeeded, false, enabled);
                }
            });
            return;
        }
        mView.get().showAnimalState(false, false, false, false);
    }

    /**
     * True when SmartTrack is on the channel, or, outside the device-type-3 channel case, on the
     * channel or the device. A missing channel entity gives false.
     */
    public boolean supportsSmartTrack() {
        ChannelEntity channel = mView.get().getChannelEntity();
        if (channel == null) {
            return false;
        }
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
            if (channel.hasAbility("SmartTrack")) {
                return true;
            }
        } else if (channel.hasAbility("SmartTrack") || device.hasAbility("SmartTrack")) {
            return true;
        }
        return false;
    }

    /**
     * Same rule as supportsSmartTrack but for the EZT ability, which gates the electron multiplier
     * row.
     */
    public boolean supportsEzt() {
        ChannelEntity channel = mView.get().getChannelEntity();
        if (channel == null) {
            return false;
        }
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device.getDeviceType() == 3 && mView.get().getChannelIndex() != -1) {
            if (channel.hasAbility("EZT")) {
                return true;
            }
        } else if (channel.hasAbility("EZT") || device.hasAbility("EZT")) {
            return true;
        }
        return false;
    }

    @Override
    public void retryLoad() {
        if (mView.get().getDeviceEntity().getDeviceType() != 14 && mView.get().getDeviceEntity().getDeviceType() != 13) {
            // The switch name follows the precedence in resolveHumanDetectSwitch, so the value
            // read is the one the matching setter writes.
            String ability = resolveHumanDetectSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
            int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
            if (supportsHumanDetect()) {
                mView.get().showHumanDetectState(true, false, true, false);
                queryAbilityStatus(ability, channel, new LCBusinessHandler(Looper.myLooper()) {
                    @Override
                    public void handleBusiness(Message message) {
                        boolean enabled;
                        boolean succeeded;
                        if (message.what == 1) {
                            AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                            enabled = AbilityPresenter.this.isAbilityOn(ability, channel, info);
                            succeeded = true;
                        } else {
                            enabled = false;
                            succeeded = false;
                        }
                        AbilityPresenter.this.mView.get().showHumanDetectState(true, !succeeded, false, enabled);
                    }
                });
            } else {
                mView.get().showHumanDetectState(false, false, false, false);
            }
        }
    }

    @Override
    public void setMotionAlarm(boolean enable) {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        String ability = DeviceEntity.AbilitysSwitch.fixedBallTrack.name();
        mView.get().showBallTrackState(true, false, true, enable);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showBallTrackState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showBallTrackState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.mView.get().getContextInfo(), new int[0]), 0);
                    AbilityPresenter.this.mView.get().showBallTrackState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The status object still carries the mapped channel in its channel array even
                // though the service call below does not pass that channel number.
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                boolean result = AppManager2.getDeviceService().setAbilityStatus(device.getSN(), "", info, 15000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        rxThread.createThread(task);
    }

    @Override
    public void unbindService() {
        String ability = resolveAiHumanSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsAiHuman()) {
            mView.get().showAiHumanState(true, false, true, false);
            queryAbilityStatus(ability, channel, new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        AbilityStatusInfo info = (AbilityStatusInfo) message.obj;
                        enabled = AbilityPresenter.this.isAbilityOn(ability, channel, info);
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    AbilityPresenter.this.mView.get().showAiHumanState(true, !succeeded, false, enabled);
                }
            });
            return;
        }
        mView.get().showAiHumanState(false, false, false, false);
    }

    @Override
    public void setHumanDetect(boolean enable) {
        mView.get().showHumanDetectState(true, false, true, enable);
        String ability = resolveHumanDetectSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() != -1 ? mView.get().getChannelIndex() : 0;
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showHumanDetectState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showHumanDetectState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.context, new int[0]), 0);
                    AbilityPresenter.this.mView.get().showHumanDetectState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                boolean result = AppManager2.getDeviceService().setAbilityStatus(
                        AbilityPresenter.this.mView.get().getDeviceEntity().getSN(), String.valueOf(channel), info, 30000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        addRxSubscription(rxThread.createThread(task));
    }

    @Override
    public void setSirenEnabled(boolean enable) {
        DeviceEntity device = mView.get().getDeviceEntity();
        if (device == null) {
            return;
        }
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        mView.get().showCheckBoxState(true, false, true, enable);
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showCheckBoxState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showCheckBoxState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.mView.get().getContextInfo(), new int[0]), 0);
                    AbilityPresenter.this.mView.get().showCheckBoxState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                int enableFlag = enable ? 1 : 0;
                boolean result = AppManager2.getDeviceApi()
                        .setDeviceWarning(device.getSN(), channel, enableFlag, 15000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        this.rxThread.createThread(task);
    }

    @Override
    public void refreshStatus() {
        DeviceEntity.AbilitysSwitch.checkBox.name();
        int channel = mView.get().getChannelIndex() == -1 ? 0 : mView.get().getChannelIndex();
        if (supportsIntelligentDetect()) {
            // The pending state is shown before the device null check, so a missing device entity
            // leaves the row in that state.
            mView.get().showCheckBoxState(true, false, true, false);
            DeviceEntity device = mView.get().getDeviceEntity();
            if (device == null) {
                return;
            }
            LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
                @Override
                public void handleBusiness(Message message) {
                    boolean enabled;
                    boolean succeeded;
                    if (message.what == 1) {
                        // Any status other than 1, for example 0 or 2, is shown as off.
                        enabled = ((Integer) message.obj).intValue() == 1;
                        succeeded = true;
                    } else {
                        enabled = false;
                        succeeded = false;
                    }
                    // This handler alone skips the update when the view reference is already
                    // cleared.
                    if (AbilityPresenter.this.mView.get() != null) {
                        AbilityPresenter.this.mView.get().showCheckBoxState(true, !succeeded, false, enabled);
                    }
                }
            };
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
                @Override
                public void doTask() throws BusinessException {
                    int status = AppManager2.getDeviceApi().getVideoCountByChannel(device.getSN(), channel, 15000);
                    resultHandler.obtainMessage(1, Integer.valueOf(status)).sendToTarget();
                }
            };
            this.rxThread.createThread(task);
            return;
        }
        mView.get().showCheckBoxState(false, false, false, false);
    }

    @Override
    public void setNightMode(boolean enable) {
        mView.get().showAiHumanState(true, false, true, enable);
        String ability = resolveAiHumanSwitch(mView.get().getChannelEntity(), mView.get().getDeviceEntity());
        int channel = mView.get().getChannelIndex() != -1 ? mView.get().getChannelIndex() : 0;
        LCBusinessHandler resultHandler = new LCBusinessHandler(Looper.myLooper()) {
            @Override
            public void handleBusiness(Message message) {
                if (message.what == 1) {
                    if ((Boolean) message.obj) {
                        AbilityPresenter.this.mView.get().showAiHumanState(true, false, false, enable);
                    } else {
                        AbilityPresenter.this.mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        AbilityPresenter.this.mView.get().showAiHumanState(true, false, false, !enable);
                    }
                } else {
                    AbilityPresenter.this.mView.get()
                            .showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) message.obj,
                            AbilityPresenter.this.context, new int[0]), 0);
                    AbilityPresenter.this.mView.get().showAiHumanState(true, false, false, !enable);
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The switch name and channel were resolved on the calling thread before the task
                // started, so the write targets the switch shown when the user acted.
                AbilityStatusInfo info = AbilityPresenter.this.createStatusInfo(ability, enable, channel);
                boolean result = AppManager2.getDeviceService().setAbilityStatus(
                        AbilityPresenter.this.mView.get().getDeviceEntity().getSN(), String.valueOf(channel), info, 30000);
                resultHandler.obtainMessage(1, Boolean.valueOf(result)).sendToTarget();
            }
        };
        addRxSubscription(rxThread.createThread(task));
    }
}
