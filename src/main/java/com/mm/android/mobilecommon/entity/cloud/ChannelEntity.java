/*
 * A channel of a cloud device as the cloud returns it and the local cache stores it: number,
 * name and abilities (a comma-separated string), stream and privacy settings, online state, the
 * share functions granted when the device is shared, and for dual-eye cameras which lens it is.
 */
package com.mm.android.mobilecommon.entity.cloud;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.mm.android.mobilecommon.entity.db.Channel;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields are plain values as supplied. Every is/has method recomputes its answer from them on each
 * call, so a setter change shows at once and nothing is cached.
 */
public class ChannelEntity implements Serializable, Parcelable {
    private String deviceSN;
    private int num;
    /**
     * Comma-separated ability tokens. hasAbility matches whole tokens exactly, while hasAbility2
     * matches any substring of the raw text.
     */
    private String ability;
    /**
     * isOnline wants 1 and isOffline wants 0, so any other value, such as 2, makes both return
     * false.
     */
    private int onlineStatus;
    private int id;
    private String trackFollowStatus;
    private int electronMultiplierStatus;
    private String name;
    private String alarmTypeString;
    private int videoPlayStreamSize;
    private int isSubCamera;
    private int cloudState;
    private int detectionStatus;
    /**
     * Null or any text other than "off" (in any case) leaves isPrivacyOn false.
     */
    private String cameraStatus;
    private String connectMode;
    private int previewStream;
    private int playbackStream;
    private String resolutions;
    /**
     * Null or empty means hasFunction allows everything. Otherwise only the listed tokens are
     * allowed, compared exactly.
     */
    private String shareFunctions;
    private boolean isLocalChannel;
    private boolean cloudZeroChannel;

    /** Multi-flag value of the main (fixed) lens of a dual-eye camera. */
    public static final int MULTI_FLAG_MAIN_CAMERA = 1;
    /** Multi-flag value of the second (PTZ) lens of a dual-eye camera. */
    public static final int MULTI_FLAG_SUB_CAMERA = 2;
    /** Channel number of the fixed lens of a dual-eye camera. */
    public static final int MULTI_FLAG_FIX_CAMERA_NUM = 0;

    /**
     * A new entity has onlineStatus 0, so isOffline() is true and isOnline() false until a status
     * is set. Every string field starts as null.
     */
    public ChannelEntity() {
    }

    /**
     * Exact, case-sensitive match of one token of the comma-separated ability string.
     */
    public boolean hasAbility(String ability) {
        // A null or empty query returns false. The split runs on every call, so a null ability
        // gives an empty list and false. Example: with "AudioTalk,CloseCamera", "CloseCamera"
        // matches but "Close" does not, and with "AudioTalk, CloseCamera" the second token is "
        // CloseCamera", so the unspaced query fails.
        return !TextUtils.isEmpty(ability) && splitAbilities(this.ability).contains(ability);
    }

    /**
     * Substring test on the raw ability string, so "WideDynamic" also matches "WideDynamicV2".
     */
    public boolean hasAbility2(String ability) {
        // A null on either side gives false. An empty query returns true whenever ability is
        // non-null, because every string contains the empty string.
        return this.ability != null && ability != null && this.ability.contains(ability);
    }

    /**
     * True when the channel is not a shared one (no share functions, so every function is
     * allowed) or when function is one of the comma-separated share functions.
     */
    public boolean hasFunction(String function) {
        if (TextUtils.isEmpty(shareFunctions)) {
            return true;
        }
        // Tokens are compared exactly, so a null function or one with extra spaces never matches.
        // Example: shareFunctions "video,talk" grants "talk" but not "record".
        return splitAbilities(shareFunctions).contains(function);
    }

    /**
     * All-of test that stops at the first function hasFunction rejects. An empty array returns
     * true, and a null array throws NullPointerException when the loop starts.
     */
    public boolean hasFunctions(String[] functions) {
        for (String function : functions) {
            if (!hasFunction(function)) {
                return false;
            }
        }
        return true;
    }

    public boolean isOnline() {
        return onlineStatus == 1;
    }

    public boolean isOffline() {
        return onlineStatus == 0;
    }

    public boolean isCloudZeroChannel() {
        return cloudZeroChannel;
    }

    public boolean isSupportPrivacy() {
        // Requires the exact token CloseCamera, so an ability list holding only a longer token
        // such as CloseCameraV2 returns false.
        return hasAbility("CloseCamera");
    }

    /**
     * The privacy mask is on when the camera itself is switched off.
     */
    public boolean isPrivacyOn() {
        return "off".equalsIgnoreCase(cameraStatus);
    }

    /**
     * The channel as a local Channel row: id offset by 1000 * 1000 like all cloud channels.
     */
    public Channel toChannel() {
        Channel channel = new Channel();
        // Example: cloud id 42 becomes 1000042. Ids above 2146483647 wrap to a negative value in
        // int arithmetic.
        channel.setId(id + 1000 * 1000);
        channel.setNum(num);
        channel.setName(name);
        channel.setPreviewStream(previewStream);
        channel.setPlaybackStream(playbackStream);
        channel.setVideoPlayStreamSize(videoPlayStreamSize);
        // Only id, num, name and the three stream values are set field by field. Everything else,
        // such as ability and shareFunctions, is handed over as this entity.
        channel.setChannelEntity(this);
        return channel;
    }

    /**
     * Splits a comma-separated ability string into its tokens; the tokens are not trimmed.
     */
    private static List<String> splitAbilities(String abilities) {
        List<String> list = new ArrayList<>();
        // Null or empty input yields an empty list, never null, so callers can call contains on
        // the result directly.
        if (TextUtils.isEmpty(abilities)) {
            return list;
        }
        // String.split drops trailing empty strings and the check below drops inner ones, so
        // "a,,b," yields [a, b]. Spaces are kept, so "a, b" yields "a" and " b".
        for (String token : abilities.split(",")) {
            if (!token.isEmpty()) {
                list.add(token);
            }
        }
        return list;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so one mismatched read shifts every later value.
     */
    protected ChannelEntity(Parcel in) {
        deviceSN = in.readString();
        num = in.readInt();
        ability = in.readString();
        onlineStatus = in.readInt();
        id = in.readInt();
        trackFollowStatus = in.readString();
        electronMultiplierStatus = in.readInt();
        name = in.readString();
        alarmTypeString = in.readString();
        videoPlayStreamSize = in.readInt();
        isSubCamera = in.readInt();
        cloudState = in.readInt();
        detectionStatus = in.readInt();
        cameraStatus = in.readString();
        connectMode = in.readString();
        previewStream = in.readInt();
        playbackStream = in.readInt();
        resolutions = in.readString();
        shareFunctions = in.readString();
        // Each boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 written by writeToParcel.
        isLocalChannel = in.readByte() != 0;
        cloudZeroChannel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceSN);
        dest.writeInt(num);
        dest.writeString(ability);
        dest.writeInt(onlineStatus);
        dest.writeInt(id);
        dest.writeString(trackFollowStatus);
        dest.writeInt(electronMultiplierStatus);
        dest.writeString(name);
        dest.writeString(alarmTypeString);
        dest.writeInt(videoPlayStreamSize);
        dest.writeInt(isSubCamera);
        dest.writeInt(cloudState);
        dest.writeInt(detectionStatus);
        dest.writeString(cameraStatus);
        dest.writeString(connectMode);
        dest.writeInt(previewStream);
        dest.writeInt(playbackStream);
        dest.writeString(resolutions);
        dest.writeString(shareFunctions);
        dest.writeByte((byte) (isLocalChannel ? 1 : 0));
        dest.writeByte((byte) (cloudZeroChannel ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Only strings, ints and bytes are written and no file descriptors, so no content flags
        // are reported.
        return 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. Android uses it to rebuild single
     * ChannelEntity objects and arrays from a Parcel.
     */
    public static final Creator<ChannelEntity> CREATOR = new Creator<ChannelEntity>() {
        @Override
        public ChannelEntity createFromParcel(Parcel in) {
            return new ChannelEntity(in);
        }

        @Override
        public ChannelEntity[] newArray(int size) {
            return new ChannelEntity[size];
        }
    };

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrackFollowStatus() {
        return trackFollowStatus;
    }

    public int getElectronMultiplierStatus() {
        return electronMultiplierStatus;
    }

    public void setElectronMultiplierStatus(int electronMultiplierStatus) {
        this.electronMultiplierStatus = electronMultiplierStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlarmTypeString() {
        return alarmTypeString;
    }

    public int getVideoPlayStreamSize() {
        return videoPlayStreamSize;
    }

    public void setVideoPlayStreamSize(int videoPlayStreamSize) {
        this.videoPlayStreamSize = videoPlayStreamSize;
    }

    /**
     * Returns the stored int as it is, not a boolean, despite the is prefix.
     */
    public int isSubCamera() {
        return isSubCamera;
    }

    public void setSubCamera(int isSubCamera) {
        this.isSubCamera = isSubCamera;
    }

    public int getCloudState() {
        return cloudState;
    }

    public void setCloudState(int cloudState) {
        this.cloudState = cloudState;
    }

    public int getDetectionStatus() {
        return detectionStatus;
    }

    public void setDetectionStatus(int detectionStatus) {
        this.detectionStatus = detectionStatus;
    }

    public String getCameraStatus() {
        return cameraStatus;
    }

    public void setCameraStatus(String cameraStatus) {
        this.cameraStatus = cameraStatus;
    }

    public String getConnectMode() {
        return connectMode;
    }

    public int getPreviewStream() {
        return previewStream;
    }

    public void setPreviewStream(int previewStream) {
        this.previewStream = previewStream;
    }

    public int getPlaybackStream() {
        return playbackStream;
    }

    public void setPlaybackStream(int playbackStream) {
        this.playbackStream = playbackStream;
    }

    public String getResolutions() {
        return resolutions;
    }

    public void setResolutions(String resolutions) {
        this.resolutions = resolutions;
    }

    public String getShareFunctions() {
        return shareFunctions;
    }

    public void setShareFunctions(String shareFunctions) {
        this.shareFunctions = shareFunctions;
    }

    public boolean isLocalChannel() {
        return isLocalChannel;
    }
}
