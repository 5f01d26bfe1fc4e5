/*
 * Declares the data operations the play screens use: layout and max-window settings, memory
 * previews and channels, device and channel lookups in local and cloud stores, login checks and
 * per-channel stream types. PlaybackModel2 and RecordTimeModel extend it.
 */
package com.mm.android.playmodule.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.cloud.db.entity.MemoryPreviewEntity;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.db.MemoryChannel;

import java.util.List;

/**
 * Function:  预览接口类
 */
public interface PlayModel {

    /**
     * 设置预览画面布局大小
     */
    void setPreSplit(int split);

    /**
     * 回忆开关状态
     */
    boolean isMemorySwitchOn();


    /**
     * 获取通道实体类
     */
    ChannelEntity getChannelEntity(int channelId);


    /**
     * 设备登录
     */
    void checkDeviceLogin(String deviceSnOrIP, WindowInfo info, String password, Handler handler);

    /**
     * 通过sn获取设备
     */
    DeviceEntity getDeviceBySn(String deviceDnOrIP);

    /**
     * Persists the flag that isMemorySwitchOn reads back.
     */
    void setMemorySwitchState(boolean state);


    List<MemoryPreviewEntity> getMemoryPreviewList2();


    ChannelEntity getChannelBySnAndNum(String sn, int channelNum);


    /**
     * 通过设备id获取门禁设备
     */
    DoorDevice getDoorDevice(int id);


    /**
     * 通过通道id获取通道
     */
    Channel getChannelById(int channelNum);


    /**
     * 更新设备登录模式
     */
    void updateLoginMode(int mdeviceId, int loginMode);


    /**
     * Reads the same saved channel as getPreviewMaxWindowChannel; in PlayModelImpl the two differ
     * only in their default.
     */
    int getMaxWindowChannel();

    int getLayoutWindowCount();

    /**
     * Saves the playback max-window flag together with its window index; isPlaybackMaxWindow reads
     * the flag back.
     */
    void setPlaybackMaxWindow(boolean state, int winIndex);

    /**
     * Saves the preview max-window flag together with its channel, read back by isPreviewMaxWindow
     * and getPreviewMaxWindowChannel.
     */
    void setPreviewMaxWindow(boolean state, int channelIndex);

    int getPreviewMaxWindowChannel();

    /**
     * Window index saved by setPlaybackMaxWindow; -1 when none was saved.
     */
    int getPlaybackMaxWindowIndex();



    List<ChannelEntity> getChannelListBySn(String sn);


    DeviceEntity getDeviceEntityById(int winDeviceId);



    void updateDevicePassword(int devId, String password);

    int getPreSplit();

    int getChannelLimit();

    Channel getChannelByDidAndNum(int deviceID, int channel);

    Device getDeviceByChannelId(int channeId);

    /**
     * 获取回忆通道
     */
    MemoryChannel getMemoryChannel(boolean flag);

    boolean isPreviewMaxWindow();

    boolean isPlaybackMaxWindow();

    Device getDevice(int channelID);

    /**
     * Cloud and local stream types are stored separately; PlayModelImpl returns -1 when no channel
     * is found.
     */
    int getCloudStreamType(String deviceId, int channelId);

    int getLocalStreamType(String deviceSn, int channelId);



    /**
     * Counterparts of the getters above; PlayModelImpl's cloud setter stores the value offset by
     * 2.
     */
    void setCloudStreamType(String deviceId, int channelId, int streamType);
    void setLocalStreamType(String deviceId, int channelId, int streamType);

    /**
     * Seconds a snapshot waits after the capture button (a countdown is shown first); 0 captures
     * at once.
     */
    default int getCaptureMode() {
        return 0;
    }
}
