/*
 * Runs device-settings queries and updates on a lazily created RxThread and reports each outcome
 * to the caller's Handler as a Message. The what code of each Message identifies the result: 9001
 * storage usage, 9002 SD-card status, 9003 storage-enabled flag, 9004 switch state, 9005 switch
 * read failure, 9006 error tip or failure string, 9007 time sections, and 1 for the storage list.
 * Every public method builds a BaseRxOnSubscribe whose doTask makes a blocking provider call, then
 * passes it to getThread().createThread. getAbilitySwitch and saveAbilitySwitch pick the ability
 * name the same way and share checkSwitchOn, so both deal only with the ers or localRecord switch.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;
import android.util.SparseArray;

import com.mm.android.mobilecommon.base.BaseProvider;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.IThread;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.ItemStateBean;
import session.AppManager;
import res.R;

/**
 * Various device settings
 */

public class DeviceSettingsModel implements DeviceSettingsApi {
    /**
     * Created once by getThread; volatile so the double-checked lock there publishes the fully
     * built instance to other threads.
     */
    private volatile RxThread rxThread;

    @Override
    public void queryStorageEnabled(final Device device, final SolarIPCStorage storage, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    // Blocks for up to 60 s; a BusinessException is reported to the handler as
                    // 9006 with the tip mapped from the error code.
                    boolean isEnabled = AppManager.getDeviceProvider().queryStorageEnabled(device, storage.getIndex(), 60 * 1000);
                    if (handler != null) {
                        handler.obtainMessage(9003, isEnabled).sendToTarget();
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9006, UniBusinessErrorTip.getErrorTipInt(e.errorCode)).sendToTarget();
                    }
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    @Override
    public void getAbilitySwitch(final int channelNo, final Device device, final boolean isERS, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    // isERS picks which switch is read: ers when true, localRecord otherwise.
                    String abilityName = (isERS ? DeviceEntity.AbilitysSwitch.ers : DeviceEntity.AbilitysSwitch.localRecord).name();
                    List<String> deviceAbilityList = new ArrayList<>();
                    List<String> channelAbilityList = new ArrayList<>();
                    Map<String, List<String>> channelAbilitys = new HashMap<>();
                    // Channel -1 asks for the switch at device level. Any other value asks for it
                    // on that channel only, keyed by the channel number as a string, and leaves
                    // the device list empty.
                    if (channelNo == -1) {
                        deviceAbilityList.add(abilityName);
                    } else {
                        channelAbilityList.add(abilityName);
                        channelAbilitys.put(String.valueOf(channelNo), channelAbilityList);
                    }
                    AbilityStatusInfo statusInfo = AppManager.getDeviceProvider().getAbilityStatus(device.getCloudDevice().getSN(), deviceAbilityList,
                            channelAbilitys, 15000);
                    // Reports false rather than failing when the response lacks the ability.
                    boolean switchState = checkSwitchOn(abilityName, channelNo, statusInfo);
                    ItemStateBean itemStateBean = new ItemStateBean();
                    itemStateBean.setErs(isERS);
                    itemStateBean.setSwitchOn(switchState);
                    if (handler != null) {
                        handler.obtainMessage(9004, itemStateBean).sendToTarget();
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        // The failure message carries only the isERS flag, so the receiver knows
                        // which switch failed to load.
                        handler.obtainMessage(9005, isERS).sendToTarget();
                    }
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    @Override
    public void saveAbilitySwitch(final int channelNo, final Device device, final boolean checkZero, final boolean isERS, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    AbilityStatusInfo deviceAbilityInfo = new AbilityStatusInfo();
                    HashMap<String, String> deviceAbilitys = new HashMap<>();
                    String abilityName = (isERS ? DeviceEntity.AbilitysSwitch.ers : DeviceEntity.AbilitysSwitch.localRecord).name();
                    // checkZero is the requested state: true writes "on", false writes "off".
                    deviceAbilitys.put(abilityName, checkZero ? "on" : "off");
                    // Turning localRecord on also turns localStorageEnable on; turning it off
                    // leaves localStorageEnable untouched. E.g. isERS false with checkZero true
                    // sends {localRecord: on, localStorageEnable: on}.
                    if (DeviceEntity.AbilitysSwitch.localRecord.name().equalsIgnoreCase(abilityName) && checkZero)
                        deviceAbilitys.put(DeviceEntity.AbilitysSwitch.localStorageEnable.name(), "on");
                    deviceAbilityInfo.setDeviceMap(deviceAbilitys);

                    // The same values are sent at device level and for channelNo, so a channelNo
                    // of -1 is still written into the array under key -1.
                    SparseArray<HashMap<String, String>> channelAbilitys = new SparseArray<>();
                    HashMap<String, String> channelSwitchMode = new HashMap<>();
                    channelSwitchMode.put(abilityName, checkZero ? "on" : "off");
                    if (DeviceEntity.AbilitysSwitch.localRecord.name().equalsIgnoreCase(abilityName) && checkZero)
                        channelSwitchMode.put(DeviceEntity.AbilitysSwitch.localStorageEnable.name(), "on");
                    channelAbilitys.put(channelNo, channelSwitchMode);
                    deviceAbilityInfo.setChannelArray(channelAbilitys);


                    boolean result = AppManager.getDeviceProvider().setAbilityStatus(device.getCloudDevice().getSN(), "", deviceAbilityInfo, 15000);
                    if (result) {
                        ItemStateBean itemStateBean = new ItemStateBean();
                        itemStateBean.setErs(isERS);
                        // Success echoes the requested state rather than reading it back from the
                        // device.
                        itemStateBean.setSwitchOn(checkZero);
                        if (handler != null) {
                            handler.obtainMessage(9004, itemStateBean).sendToTarget();
                        }
                    } else {
                        if (handler != null) {
                            // A false result and an exception both use 9006, but this path carries
                            // a fixed string resource, while the exception path carries the tip
                            // mapped from the error code.
                            handler.obtainMessage(9006, R.string.common_msg_save_cfg_failed).sendToTarget();
                        }
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9006, UniBusinessErrorTip.getErrorTipInt(e.errorCode)).sendToTarget();
                    }
                }
            }
        };
        getThread().createThread(onSubscribe);
    }


    /**
     * Resolves whether abilityName is "on" in the response; any other value, a missing key or a
     * null map yields false. The device map is used for channel -1; otherwise the channel map is
     * used, and the device map is read only when the channel array is absent. E.g. channel 2 with
     * a null channel array and a device map holding ers=on gives true for ers, but a channel array
     * lacking key 2 gives false.
     */
    private boolean checkSwitchOn(String abilityName, int channelNo, AbilityStatusInfo statusInfo) {
        boolean switchState = false;
        if (statusInfo == null) return false;
        if (channelNo == -1) {
            if (statusInfo.getDeviceMap() != null)
                switchState = ("on".equals(statusInfo.getDeviceMap().get(abilityName)));
        } else if (statusInfo.getChannelArray() != null) {
            HashMap<String, String> channelMap = statusInfo.getChannelArray().get(channelNo);
            if (channelMap != null) {
                switchState = ("on".equals(channelMap.get(abilityName)));
            }
        } else if (statusInfo.getDeviceMap() != null) {
            switchState = ("on".equals(statusInfo.getDeviceMap().get(abilityName)));
        }
        return switchState;
    }

    @Override
    public void loadStorageList(final Device device, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<SolarIPCStorage> storageList = AppManager.getDeviceProvider().getStorageList(device, 60 * 1000);
                // Ids are the list positions as strings: "0", "1", and so on.
                int id = 0;
                for (SolarIPCStorage storage: storageList) {
                    storage.setId(String.valueOf(id));
                    // Both loads run as separate tasks and fill this same storage object in place,
                    // so their 9001 and 9002 messages can arrive before or after the list message
                    // below.
                    loadStorageUsage(device, storage, handler);
                    loadSdcardStatus(device, storage, handler);
                    id++;
                }
                // Posted right after the loads are started, without waiting for them; the list
                // holds the same objects those loads later update.
                if (handler != null) {
                    handler.obtainMessage(1, storageList).sendToTarget();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    public void loadSdcardStatus(final Device device, final SolarIPCStorage storage, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    SolarIPCStorage storageTemp = AppManager.getDeviceProvider().getSdcardStatus(
                            device, storage.getIndex(), 60 * 1000);
                    // Only the status is copied onto the caller's storage object, so its id and
                    // byte counts stay as they were.
                    storage.setStatus(storageTemp.getStatus());
                    if (handler != null) {
                        handler.obtainMessage(9002, storage).sendToTarget();
                    }
                } catch (BusinessException e) {
                    // Failures are logged and no message is sent, so the receiver keeps whatever
                    // status the storage already had.
                    LogUtil.d("OpenApi", "getDeviceSdcardStatus errorCode = " + e.errorCode +
                            ", msg = " + e.errorDescription);
                    e.printStackTrace();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    public void loadStorageUsage(final Device device, final SolarIPCStorage storage, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    SolarIPCStorage storageTemp = AppManager.getDeviceProvider().getStorageUsage(
                            device, storage.getIndex(), 60 * 1000);
                    // Only the used and total byte counts are copied from the temporary result.
                    storage.setUsedBytes(storageTemp.getUsedBytes());
                    storage.setTotalBytes(storageTemp.getTotalBytes());
                    if (handler != null) {
                        handler.obtainMessage(9001, storage).sendToTarget();
                    }
                } catch (BusinessException e) {
                    LogUtil.d("OpenApi", "getDeviceStorage errorCode = " + e.errorCode +
                            ", msg = " + e.errorDescription);
                    e.printStackTrace();
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    @Override
    public void loadTimeSections(final String sn, final List<Integer> typeList, final Handler handler) {
        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() {
                try {
                    // typeList is passed through unchanged, and the whole result object is posted
                    // as 9007.
                    LightTimeSectionInfo timeSectionList = AppManager.getDeviceProvider().getLightTimeSections(
                            sn, typeList, 60 * 1000);
                    if (handler != null) {
                        handler.obtainMessage(9007, timeSectionList).sendToTarget();
                    }
                } catch (BusinessException e) {
                    e.printStackTrace();
                    if (handler != null) {
                        handler.obtainMessage(9006, UniBusinessErrorTip.getErrorTipInt(e.errorCode)).sendToTarget();
                    }
                }
            }
        };
        getThread().createThread(onSubscribe);
    }

    /**
     * Lazy creation with a double check: the outer test skips locking once the thread exists. The
     * lock is on BaseProvider.class, so it is shared with any other code that synchronizes on that
     * class.
     */
    protected IThread getThread() {
        if (rxThread == null) {
            synchronized (BaseProvider.class) {
                if (rxThread == null) {
                    rxThread = new RxThread();
                }
            }
        }
        return rxThread;
    }
}
