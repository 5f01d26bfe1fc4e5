/*
 * Model of AlarmThresholdPresenter: each call runs one request for a device and answers the handler
 * with what 1 and the result in obj, or what 2 with the BusinessException in obj.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface AlarmThresholdModel {

    /** The sensitivity level of the device, as text. */
    void queryDeviceName(String devSN, Handler handler);

    /** The state ("on" / "off") of an alarm switch ("tempAlarm" / "humiAlarm"). */
    void loadAlarmConfig(String alarmType, String devSN, Handler handler);

    /** The DeviceAlarmThreshold of "temperature" or "humidity". */
    void loadAlarmThreshold(String alarmType, String devSN, Handler handler);

    /** Sets the sensitivity level (alarmType holds the level); answers a Boolean. */
    void toggleAlarm(String alarmType, String devSN, Handler handler);

    /** Turns an alarm switch on or off; answers a Boolean. */
    void saveAlarmSwitch(String alarmType, String devSN, boolean enable, Handler handler);

    /** Writes the threshold of "temperature" or "humidity"; answers a Boolean. */
    void checkAlarmStatus(int threshold, String alarmType, String devSN, Handler handler);
}
