/*
 * The device-list model as the device presenters use it: loading and ordering the device lists,
 * the pinned devices, and the remote device calls whose results come back to a Handler.
 * DeviceModel3 implements it.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;
import android.os.Handler;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceListPresenter2;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;

import java.util.List;

/**
 * Every method except buildIndexMenu returns void, so results can only come back through the
 * Handler arguments, the DHBaseHandler of queryStreamConfigs or the ViewMessageHandler of
 * loadMemoryChannel.
 */
public interface DeviceModel2 {

    void setDoorState(Handler handler, String action, String state, String channelId, DeviceEntity deviceEntity);

    /**
     * Like saveRoomMode and saveStreamConfigs, this takes no handler, so the caller gets nothing
     * back from it.
     */
    void saveTopDevices();

    void saveRoomMode(String sn, Integer roomMode);

    void checkLogin(Device device, Handler handler);

    void setChannelPrivacy(DeviceEntity deviceEntity, ChannelEntity channelEntity, String password, boolean isPrivacy, Handler handler);

    void getUserSites(Handler handler);

    void saveStreamConfigs(Context context, List<DeviceStreamConfig> deviceStreamConfigs);

    /**
     * Takes a DHBaseHandler rather than a plain Handler, unlike the other query calls.
     */
    void queryStreamConfigs(DHBaseHandler handler);

    void setCameraInfoStatus(Handler handler, String action, int status, String channelId, DeviceEntity deviceEntity);

    void setEnableState(Handler handler, String action, String state, String channelId);

    void queryDeviceInfo(Device device, Handler handler);

    void requestDevicesByType(DeviceConstantHelper.DeviceType deviceType, boolean isFullInfo, Handler handler);

    void sortTopDevices(List<Device> deviceList, Handler handler);

    void changeCameraStatus(String deviceSn, String channelId, String action, Handler handler);

    /**
     * The one call that returns its result directly: a list of NewMenuItem for the given strings.
     */
    List<NewMenuItem> buildIndexMenu(String[] menuStirng);

    void setTamperStatus(Handler handler, String action, String status, String channelId, DeviceEntity deviceEntity);

    /**
     * Answers to the presenter's ViewMessageHandler instead of a plain Handler.
     */
    void loadMemoryChannel(boolean isDoorAccessPage, DeviceListPresenter2.ViewMessageHandler viewHandler);

    void refreshVthDefenceStatus(List<DeviceEntity> deviceEntityList, Handler handler);

    void setDeviceSetting(Device device, int command, Handler handler);

    void changeVthDefenceState(String deviceIp, boolean voiceMode, String defenceMode, String userName, boolean isVthDefence, String deviceSn, Handler handler);

    void queryAppUpgrade(String devType, String devVersion, Handler handler);

    /**
     * Takes a whole device list and a handler named deviceHandler, the way querySolarIpcInfo also
     * takes a list.
     */
    void queryArcDeviceInfos(List<Device> deviceList, Handler deviceHandler);

    void querySolarIpcInfo(List<Device> deviceList, Handler handler);

    void updateArcAlarmState(Handler handler, String eventName, String eventStatus, String deviceId, int channelNum, DeviceEntity deviceEntity);
}
