/*
 * Presenter for one device channel's motion-detection switch and its human/vehicle smart-detection
 * toggle. dispatchIntentData resolves the device and channel from the intent, then reads the
 * current motion-detect status. View actions either write abilities as "on"/"off" or read them
 * again. Both reads and writes run on an RxThread worker and post a what=1 message to an
 * LCBusinessHandler, which passes the result through applyAbilitySwitch to update the view. The
 * fields device, channel and channelId are shared by every call, so dispatchIntentData must set
 * them first.
 */
package com.mm.android.messagemodulebase.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.message.view.PushDeleteView;
import app.message.view.PushSelectionPresenter;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

public class SmartDetectPresenter<T extends PushDeleteView> extends BasePresenter<T> implements PushSelectionPresenter {
    private DeviceEntity device;
    private ChannelEntity channel;
    /**
     * Channel number used both as the request key and to pick the matching channel entry in a
     * reply; forced to 0 for single-channel devices.
     */
    private int channelId;
    private Context context;

    public SmartDetectPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    /**
     * abilities must not be empty: its first entry is logged and, on failure, is the switch shown
     * in the error state.
     */
    private void queryAbilityStatus(final List<String> abilities) {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                LogHelper.d("blue", "type = " + abilities.get(0), null);
                if(msg.what == 1) {
                    AbilityStatusInfo statusInfo = (AbilityStatusInfo) msg.obj;
                    if(statusInfo != null) {
                        SparseArray<HashMap<String, String>> channelArray = statusInfo.getChannelArray();
                        if(channelArray != null && channelArray.size() > 0) {
                            for (int i = 0; i < channelArray.size(); i++) {
                                // Only the reply entry whose key equals channelId is applied, and
                                // each ability in it updates the view in turn. For example,
                                // {smdHuman:"on"} gives showToggleState(true, false).
                                if(channelArray.keyAt(i) == channelId) {
                                    HashMap<String, String> hashMap = channelArray.valueAt(i);
                                    Set<String> abilityKeys = hashMap.keySet();
                                    for (String ability : abilityKeys) {
                                        applyAbilitySwitch(ability, "on".equalsIgnoreCase(hashMap.get(ability)), false);
                                    }
                                    break;
                                }
                            }
                        }

                        // Device-level values are applied after channel values, so for the same
                        // switch the device value is what the view ends up showing.
                        HashMap<String, String> deviceMap = statusInfo.getDeviceMap();
                        if(deviceMap != null && !deviceMap.isEmpty()) {
                            Set<String> abilityKeys = deviceMap.keySet();
                            for (String ability : abilityKeys) {
                                applyAbilitySwitch(ability, "on".equalsIgnoreCase(deviceMap.get(ability)), false);
                            }
                        }
                    }
                } else {
                    // Any reply that is not a success shows the first requested switch as off with
                    // the error flag set.
                    applyAbilitySwitch(abilities.get(0), false, true);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                Map<String, List<String>> mapAbility = new HashMap<>();
                // The request map has one key, the channel number as a string; for example,
                // channel 2 gives {"2": [motionDetect]}.
                mapAbility.put(String.valueOf(channelId), abilities);
                AbilityStatusInfo statusInfo = AppManager2.getSassProvider().getAbilityStatus(device.getSN(), null, mapAbility, 15000);
                // The handler may be gone by the time the blocking call returns, so the result is
                // posted only when it still exists.
                Handler handler = getHander();
                if(handler != null) {
                    handler.obtainMessage(1, statusInfo).sendToTarget();
                }
            }
        });
    }

    private String getMotionDetectAbility() {
        String motionDetect = DeviceEntity.AbilitysSwitch.motionDetect.name();
        if(hasAbility("MobileDetect")) {
            motionDetect = DeviceEntity.AbilitysSwitch.mobileDetect.name();
        }
        return motionDetect;
    }

    /**
     * Names are matched ignoring case. motionDetect and mobileDetect drive the check state,
     * smdHuman and smdVehicle drive the toggle, and any other name is ignored.
     */
    private void applyAbilitySwitch(String ability, boolean check, boolean error) {
        if(DeviceEntity.AbilitysSwitch.motionDetect.name().equalsIgnoreCase(ability)
                || DeviceEntity.AbilitysSwitch.mobileDetect.name().equalsIgnoreCase(ability)) {
            mView.get().showCheckState(check, error);
        } else if(DeviceEntity.AbilitysSwitch.smdHuman.name().equalsIgnoreCase(ability)
                || DeviceEntity.AbilitysSwitch.smdVehicle.name().equalsIgnoreCase(ability)) {
            mView.get().showToggleState(check, error);
        }
    }

    /**
     * For devices with at most one channel, an ability counts if either the device or the channel
     * has it. For multi-channel devices only the channel is consulted, and a null channel gives
     * false.
     */
    private boolean hasAbility(String ability) {
        if(device != null && device.getChannelCount() <= 1) {
            return device.hasAbility(ability) || (channel != null && channel.hasAbility(ability));
        }
        if(channel != null && channel.hasAbility(ability)) {
            return true;
        }
        return false;
    }

    /**
     * Only devices with AlarmMD or MobileDetect get the motion-detect status query; for others the
     * view is left as it is.
     */
    private void checkMotionDetect() {
        if(hasAbility("AlarmMD") || hasAbility("MobileDetect")) {
            mView.get().hideSelectMode();
            List<String> abilities = new ArrayList<>();
            abilities.add(getMotionDetectAbility());
            queryAbilityStatus(abilities);
        }
    }

    @Override
    public void setSelectAll(final boolean on) {
        List<String> abilities = new ArrayList<>();
        abilities.add(DeviceEntity.AbilitysSwitch.smdHuman.name());
        abilities.add(DeviceEntity.AbilitysSwitch.smdVehicle.name());

        // Both smart-detection abilities are written together with the same value.
        saveAbilities(abilities, on);

    }

    private void saveAbilities(final List<String> abilities, final boolean on) {
        // The reply handler hides this progress dialog first, whatever the outcome.
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                LogHelper.d("blue", "set type = " + abilities.get(0), null);
                if(msg.what == 1) {
                    if((boolean)msg.obj) {
                        // Only the first ability is applied. The lists passed here hold either
                        // smdHuman/smdVehicle or a single motion ability, each mapping to one view
                        // control, so one update covers the whole write.
                        applyAbilitySwitch(abilities.get(0), on, false);
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed);
                    }
                } else {
                    mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed);
                }
            }
        };

        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                AbilityStatusInfo statusInfo = new AbilityStatusInfo();
                SparseArray<HashMap<String, String>> channelArray = new SparseArray<>();
                HashMap<String, String> abilityMap = new HashMap<>();
                for (String ability : abilities) {
                    abilityMap.put(ability, on ? "on" : "off");
                }
                // All abilities go under one channel entry. For example, channel 1 with on=true
                // gives {1: {smdHuman:"on", smdVehicle:"on"}}.
                channelArray.put(channelId, abilityMap);
                statusInfo.setChannelArray(channelArray);
                boolean result = AppManager2.getSassProvider().setAbilityStatus(device.getSN(), String.valueOf(channelId), statusInfo, 30000);
                Handler handler = getHander();
                if(handler != null) {
                    handler.obtainMessage(1, result).sendToTarget();
                }
            }
        });
    }

    @Override
    public void deleteSelected() {
        // onDeleteSuccess is called before the query is sent; the human/vehicle status is then
        // read again.
        if(hasAbility("VideoMotionSMD") ||
                hasAbility("SMDH") ||
                hasAbility("SMDALL")) {
            mView.get().onDeleteSuccess();
            List<String> abilities = new ArrayList<>();
            abilities.add(DeviceEntity.AbilitysSwitch.smdHuman.name());
            abilities.add(DeviceEntity.AbilitysSwitch.smdVehicle.name());
            queryAbilityStatus(abilities);
        }
    }

    @Override
    public void setEditMode(final boolean checked) {
        List<String> abilities = new ArrayList<>();
        abilities.add(getMotionDetectAbility());
        // Writes the motion ability chosen by getMotionDetectAbility, which is mobileDetect on
        // devices that report MobileDetect.
        saveAbilities(abilities, checked);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if(intent != null) {
            int deviceId = intent.getIntExtra("deviceId", -1);
            channelId = intent.getIntExtra("channelNum", -1);
            // The intent's device id is reduced by 1000000 before the lookup; for example, an
            // extra of 1000005 looks up id 5.
            device = DeviceDao.getInstance(context, AppManager2.getUserModule().getUsername(3)).getDeviceById(deviceId - 1000000);
            mView.get().showToast(device.getDeviceName());
            // Single-channel devices are always addressed as channel 0, whatever channelNum held.
            if(device.getChannelCount() <= 1) {
                channelId = 0;
            }

            channel = ChannelDao.getInstance(context, AppManager2.getUserModule().getUsername(3)).getChannelBySNAndNum(device.getSN(), channelId);
            // This call must come last, because hasAbility and the query read the device, channel
            // and channelId set above.
            checkMotionDetect();
        }
    }
}
