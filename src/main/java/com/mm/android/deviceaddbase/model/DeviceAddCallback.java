/*
 * The device-add model as the presenters see it: local storage of an added device and its
 * channels, and the back-end calls that report to the caller's Handler. DeviceAddModel is the one
 * implementation.
 */
package com.mm.android.deviceaddbase.model;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;

import java.util.ArrayList;
import java.util.List;

public interface DeviceAddCallback {

    ArrayList<Integer> getChannelIds(int deviceId);

    int addDeviceWithChannels(Device device, Context context, LoginHandle handle);

    boolean isDeviceExist(String devSN, int deviceType);

    void modifyDevicePassword(String sn, String password);

    void checkOnlineBySaas(Handler handler);

    Device createDevice(String devName, String ip, String port, String username, String password, String showRoomNo);

    int addDeviceWithAlarmChannels(Device device, Context context, LoginHandle handle);

    int addDeviceAndGetId(Device device);

    void sendDeviceCommand(String deviceSN, int command, Handler handler);

    void getRingsInfo(String deviceSN, Handler handler);

    void bindSmallBells(String doorBellId, List<String> smallBellIds, Handler handler);

    void getUserSites(Handler handler);

    void checkDeviceConnection(String deviceSN, int command, Handler handler);
}
