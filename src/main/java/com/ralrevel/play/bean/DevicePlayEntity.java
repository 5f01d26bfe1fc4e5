/*
 * What one play window shows: a device, the channel playing (currentChannel) and, for a dual-lens
 * camera, its other lens (anotherChannel). It carries the window's play state (window index,
 * online, privacy and sleep modes, PTZ and audio switches, chosen resolution) and the groups the
 * channel belongs to for the channel picker. Identity and abilities are read from the device and
 * channel it was built from. It travels in a Parcel (to the PTZ panel) without its resolution and
 * play info.
 */
package com.ralrevel.play.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrevel.bean.ChannelEntity;
import com.ralrevel.bean.DeviceEntity;
import com.ralrevel.bean.ResolutionEntity;
import com.ralrevel.bean.play.PlayInfoBean;
import com.ralrevel.common.DeviceType;

import java.util.ArrayList;
import java.util.List;

public class DevicePlayEntity implements Parcelable {

    private DeviceEntity deviceEntity;
    private ChannelEntity currentChannel;
    private ChannelEntity anotherChannel;
    /** Window the entry plays in; -1 while it is in no window. */
    private int winIndex = -1;
    /** "-1" (all devices) and the ids of the groups the channel is in. */
    private final List<String> groupId = new ArrayList<>();
    private String groupName;
    private boolean onlineMode;
    private boolean privacyMode;
    private boolean sleepMode;
    private boolean waitingSleepMode;
    private boolean ptz;
    private boolean operateAudioOpened;
    private ResolutionEntity currentResolution;
    private String devLoginName;
    private String devLoginPassword;
    private String verifyPassword;
    private PlayInfoBean playInfo;
    private String streamAddr;
    private String sourceType;
    private String displayOffTime;
    /** Player status key of the window (DevicePlayerStatus). */
    private String deviceWindowStatus = "";
    private String channelName;
    private boolean play;

    /** Read back from a Parcel: the device, its channels and the window's play state. */
    protected DevicePlayEntity(Parcel in) {
        deviceEntity = in.readParcelable(DeviceEntity.class.getClassLoader());
        currentChannel = in.readParcelable(ChannelEntity.class.getClassLoader());
        anotherChannel = in.readParcelable(ChannelEntity.class.getClassLoader());
        winIndex = in.readInt();
        in.readStringList(groupId);
        groupName = in.readString();
        boolean[] flags = new boolean[7];
        in.readBooleanArray(flags);
        onlineMode = flags[0];
        privacyMode = flags[1];
        sleepMode = flags[2];
        waitingSleepMode = flags[3];
        ptz = flags[4];
        operateAudioOpened = flags[5];
        play = flags[6];
        devLoginName = in.readString();
        devLoginPassword = in.readString();
        verifyPassword = in.readString();
        streamAddr = in.readString();
        sourceType = in.readString();
        displayOffTime = in.readString();
        deviceWindowStatus = in.readString();
        channelName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deviceEntity, flags);
        dest.writeParcelable(currentChannel, flags);
        dest.writeParcelable(anotherChannel, flags);
        dest.writeInt(winIndex);
        dest.writeStringList(groupId);
        dest.writeString(groupName);
        dest.writeBooleanArray(new boolean[]{onlineMode, privacyMode, sleepMode, waitingSleepMode, ptz,
                operateAudioOpened, play});
        dest.writeString(devLoginName);
        dest.writeString(devLoginPassword);
        dest.writeString(verifyPassword);
        dest.writeString(streamAddr);
        dest.writeString(sourceType);
        dest.writeString(displayOffTime);
        dest.writeString(deviceWindowStatus);
        dest.writeString(channelName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DevicePlayEntity> CREATOR = new Creator<DevicePlayEntity>() {
        @Override
        public DevicePlayEntity createFromParcel(Parcel in) {
            return new DevicePlayEntity(in);
        }

        @Override
        public DevicePlayEntity[] newArray(int size) {
            return new DevicePlayEntity[size];
        }
    };

    public DevicePlayEntity(DeviceEntity deviceEntity, ChannelEntity currentChannel) {
        this(deviceEntity, currentChannel, null);
    }

    public DevicePlayEntity(DeviceEntity deviceEntity, ChannelEntity currentChannel, ChannelEntity anotherChannel) {
        this.deviceEntity = deviceEntity;
        this.currentChannel = currentChannel;
        this.anotherChannel = anotherChannel;
        this.onlineMode = !deviceEntity.isOffline() && !currentChannel.isOffline();
        this.privacyMode = deviceEntity.isSupportPrivacy() && deviceEntity.isPrivacyOpen();
        this.sleepMode = currentChannel.isSleeping();
        this.devLoginName = deviceEntity.getUserName();
        this.channelName = currentChannel.getChannelName();
    }

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public ChannelEntity getCurrentChannel() {
        return currentChannel;
    }

    public void setCurrentChannel(ChannelEntity currentChannel) {
        this.currentChannel = currentChannel;
    }

    public ChannelEntity getAnotherChannel() {
        return anotherChannel;
    }

    public void setAnotherChannel(ChannelEntity anotherChannel) {
        this.anotherChannel = anotherChannel;
    }

    public int getWinIndex() {
        return winIndex;
    }

    public void setWinIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public List<String> getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isOnlineMode() {
        return onlineMode;
    }

    public void setOnlineMode(boolean onlineMode) {
        this.onlineMode = onlineMode;
    }

    public boolean isPrivacyMode() {
        return privacyMode;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public boolean isSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(boolean sleepMode) {
        this.sleepMode = sleepMode;
    }

    public boolean isWaitingSleepMode() {
        return waitingSleepMode;
    }

    public void setWaitingSleepMode(boolean waitingSleepMode) {
        this.waitingSleepMode = waitingSleepMode;
    }

    public boolean isPTZ() {
        return ptz;
    }

    public void setPTZ(boolean ptz) {
        this.ptz = ptz;
    }

    public boolean isOperateAudioOpened() {
        return operateAudioOpened;
    }

    public void setOperateAudioOpened(boolean operateAudioOpened) {
        this.operateAudioOpened = operateAudioOpened;
    }

    public ResolutionEntity getCurrentResolution() {
        return currentResolution;
    }

    public void setCurrentResolution(ResolutionEntity currentResolution) {
        this.currentResolution = currentResolution;
    }

    public String getDevLoginName() {
        return devLoginName;
    }

    public void setDevLoginName(String devLoginName) {
        this.devLoginName = devLoginName;
    }

    public String getDevLoginPassword() {
        return devLoginPassword;
    }

    public void setDevLoginPassword(String devLoginPassword) {
        this.devLoginPassword = devLoginPassword;
    }

    public String getVerifyPassword() {
        return verifyPassword;
    }

    public void setVerifyPassword(String verifyPassword) {
        this.verifyPassword = verifyPassword;
    }

    public PlayInfoBean getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(PlayInfoBean playInfo) {
        this.playInfo = playInfo;
    }

    public String getStreamAddr() {
        return streamAddr;
    }

    public void setStreamAddr(String streamAddr) {
        this.streamAddr = streamAddr;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getDisplayOffTime() {
        return displayOffTime;
    }

    public void setDisplayOffTime(String displayOffTime) {
        this.displayOffTime = displayOffTime;
    }

    public String getDeviceWindowStatus() {
        return deviceWindowStatus;
    }

    public void setDeviceWindowStatus(String deviceWindowStatus) {
        this.deviceWindowStatus = deviceWindowStatus;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isPlay() {
        return play;
    }

    public void updatePlay(boolean play) {
        this.play = play;
    }

    public String getDeviceId() {
        return deviceEntity.getDeviceId();
    }

    public String getChannelId() {
        return currentChannel.getChannelId();
    }

    /** "<device id>$<channel id>", the key passwords and snapshots are kept under. */
    public String getDid() {
        String deviceId = deviceEntity.getDeviceId();
        return deviceId == null || deviceId.isEmpty() ? null : deviceId + "$" + currentChannel.getChannelId();
    }

    /** A dual-lens camera is shown by its device name, a channel by its own name. */
    public String getDisplayName() {
        if (isMultiCameraDevice() || channelName == null || channelName.isEmpty()) {
            return deviceEntity.getDeviceName();
        }
        return channelName;
    }

    public String getAbility() {
        return currentChannel.getChannelAbility();
    }

    public boolean isLocalDev() {
        return !deviceEntity.isFromCloud();
    }

    public boolean isMultiCameraDevice() {
        return deviceEntity.isDoubleCamera();
    }

    public boolean isZeroChannel() {
        return currentChannel.isCloudZeroChannel();
    }

    public boolean isVTODevice() {
        DeviceType type = deviceEntity.getDeviceType();
        return type == DeviceType.ONE_DOOR || type == DeviceType.MULTI_DOOR || type == DeviceType.DOORWAY;
    }

    public boolean getSupportVQS() {
        return currentChannel.hasAbility("VQS") || deviceEntity.hasAbility("VQS");
    }

    public boolean getSupportAudioTalk() {
        return currentChannel.hasAbility("AudioTalk") || currentChannel.hasAbility("AudioTalkV1")
                || deviceEntity.hasAbility("AudioTalk");
    }

    /** The talk a window opens: "talk" to a door station, "channel" to a camera. */
    public String getDevTalkType() {
        return isVTODevice() ? "talk" : "channel";
    }

    /**
     * Lists the channel's two stream types as its resolutions, HD (main stream) and SD (sub
     * stream), each switched on the player (image size -1), and picks the current one: the one in
     * use, else the first.
     */
    public void mockStreamTypeToResolution() {
        List<ResolutionEntity> streams = new ArrayList<>();
        streams.add(new ResolutionEntity(0, "HD", -1, null, false, false));
        streams.add(new ResolutionEntity(1, "SD", -1, null, false, false));
        currentChannel.setResolutions(streams);
        ResolutionEntity first = null;
        for (ResolutionEntity resolution : currentChannel.getResolutions()) {
            if (resolution.getEnable()) {
                currentResolution = resolution;
                return;
            }
            if (first == null) {
                first = resolution;
            }
        }
        currentResolution = first;
    }
}
