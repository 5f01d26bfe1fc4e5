/*
 * The ringtone data of a device or channel for RingtonePresenter: each call runs in the background
 * and answers on the handler with what 1 on success (the config as obj for checkDevice) or what 2
 * with the error code in arg1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;

public interface RingtoneDataSource {
    /** Deletes the ring at index from the device's list. */
    void setCheckItem(Device.RelateType relateType, String deviceSn, int channelNum, int index, Handler handler);

    /** Loads the device's rings and the one in use. */
    void checkDevice(String deviceSn, int channelNum, Device.RelateType relateType, Handler handler);

    /** Makes the ring at index the one in use. */
    void save(String deviceSn, int channelNum, int index, Device.RelateType relateType, Handler handler);
}
