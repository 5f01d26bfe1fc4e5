/*
 * What the play module knows about one play window: the device and channels it shows, their
 * numbers and ids, the kind of camera, and the PlayerWindowInfo it was read from (see
 * PlayHelper.toWindowInfo). It travels between screens as a Serializable extra; the
 * PlayerWindowInfo is not serializable and stays behind.
 */
package com.mm.android.playmodule.helper;

import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.mm.android.mobilecommon.entity.DualEyeExtensionKt;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;

public class WindowInfo implements Serializable {

    public enum CameraType {
        direct, rtsp, http, file, cloud
    }

    private String deviceId;
    private String channelId;
    private String subChannelId;
    private boolean canReuse;
    private boolean canOptTalk;
    private Device device;
    private Channel channel;
    private Channel subChannel;
    private long startPlayTime;
    private String playRequestId;
    private boolean offlineDevice;
    private CameraType cameraType;
    private int channelNum;
    private int subChannelNum;
    private String deviceSn;
    private transient PlayerWindowInfo playerWindowInfo;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSubChannelId() {
        return subChannelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId;
    }

    public boolean isCanReuse() {
        return canReuse;
    }

    public void setCanReuse(boolean canReuse) {
        this.canReuse = canReuse;
    }

    public boolean isCanOptTalk() {
        return canOptTalk;
    }

    public void setCanOptTalk(boolean canOptTalk) {
        this.canOptTalk = canOptTalk;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public Channel getSubChannel() {
        return subChannel;
    }

    public void setSubChannel(Channel subChannel) {
        this.subChannel = subChannel;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public void setStartPlayTime(long startPlayTime) {
        this.startPlayTime = startPlayTime;
    }

    public String getPlayRequestId() {
        return playRequestId;
    }

    public void setPlayRequestId(String playRequestId) {
        this.playRequestId = playRequestId;
    }

    public boolean isOfflineDevice() {
        return offlineDevice;
    }

    public void setOfflineDevice(boolean offlineDevice) {
        this.offlineDevice = offlineDevice;
    }

    public CameraType getCameraType() {
        return cameraType;
    }

    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public int getSubChannelNum() {
        return subChannelNum;
    }

    public void setSubChannelNum(int subChannelNum) {
        this.subChannelNum = subChannelNum;
    }

    /**
     * A dual-eye device turns its PTZ lens on the sub channel; any other device on its channel.
     */
    public int getPTZChannelNum() {
        return DualEyeExtensionKt.isDualEye(device) ? subChannelNum : channelNum;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public PlayerWindowInfo getPlayerWindowInfo() {
        return playerWindowInfo;
    }

    public void setPlayerWindowInfo(PlayerWindowInfo playerWindowInfo) {
        this.playerWindowInfo = playerWindowInfo;
    }

    /**
     * The attribute table of the window this info was read from, keyed by its window index (the
     * form DMSSPlayManager.addExtandAttribute takes); empty without a PlayerWindowInfo or table.
     */
    public HashMap<Integer, Hashtable<String, Object>> getExpandAttribute() {
        HashMap<Integer, Hashtable<String, Object>> attributes = new HashMap<>();
        if (playerWindowInfo != null && playerWindowInfo.getExtandAttributeTable() != null) {
            attributes.put(playerWindowInfo.getWinIndex(), playerWindowInfo.getExtandAttributeTable());
        }
        return attributes;
    }
}
