/*
 * A read-only record of a locally added device: how to reach it (domain, IP, port), how to log in,
 * its naming, and its channel, preview and playback settings. With no setters or constructor,
 * every field is filled by reflection-based mapping or deserialization and cannot be changed
 * through this class.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

public class LocalDeviceToCloudEntity implements Serializable {
    private String did;
    private String deviceAddType;
    private String moduleType;
    private String deviceSN;
    private String deviceDdnsDomain;
    private String deviceIp;
    /**
     * An int port, so a missing value reads as 0 rather than null.
     */
    private int devicePort;
    private String deviceUser;
    private String devicePassword;
    private String deviceName;
    private int channelCount;
    private int previewType;
    private int playbackType;
    private boolean isSupportPreview;
    private boolean hasVTO;
    /**
     * A string, not a boolean, so callers compare it as text.
     */
    private String soundOnly;
    private String roomName;
    private String showRoomName;
    /**
     * Opaque text; nothing here parses it.
     */
    private String extra;

    public String getDid() {
        return did;
    }

    public String getDeviceAddType() {
        return deviceAddType;
    }

    public String getModuleType() {
        return moduleType;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public String getDeviceDdnsDomain() {
        return deviceDdnsDomain;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public int getDevicePort() {
        return devicePort;
    }

    public String getDeviceUser() {
        return deviceUser;
    }

    public String getDevicePassword() {
        return devicePassword;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public int getPreviewType() {
        return previewType;
    }

    public int getPlaybackType() {
        return playbackType;
    }

    /**
     * Uses a get prefix on a boolean, so bean-style tools name the property isSupportPreview.
     */
    public boolean getIsSupportPreview() {
        return isSupportPreview;
    }

    public boolean getHasVTO() {
        return hasVTO;
    }

    public String getSoundOnly() {
        return soundOnly;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getShowRoomName() {
        return showRoomName;
    }

    public String getExtra() {
        return extra;
    }
}
