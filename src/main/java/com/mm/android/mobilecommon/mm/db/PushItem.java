/*
 * One alarm type a local device pushes to the phone: the device (local id and uid), the channel
 * (local id), the alarm type, the push mode and when the subscription expires, and for face alarms
 * the face libraries it is limited to.
 */
package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;
import java.util.ArrayList;

public class PushItem implements Serializable {

    private int channelId;
    private int deviceId;
    private String uid;
    private String type;
    private int pushMode;
    private long expireTime;
    private ArrayList<FaceDBInfo> faceDBInfo = new ArrayList<>();

    public PushItem() {
    }

    public PushItem(int channelId, int deviceId, String uid, String type, int pushMode, long expireTime) {
        this.channelId = channelId;
        this.deviceId = deviceId;
        this.uid = uid;
        this.type = type;
        this.pushMode = pushMode;
        this.expireTime = expireTime;
    }

    public int getChannelId() {
        return channelId;
    }

    int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFaceDBInfo(ArrayList<FaceDBInfo> faceDBInfo) {
        this.faceDBInfo = faceDBInfo;
    }

    /** The face libraries' group ids, comma-joined. */
    public String getFaceDBIds() {
        StringBuilder ids = new StringBuilder();
        for (FaceDBInfo info : faceDBInfo) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            ids.append(info.getGroupId());
        }
        return ids.toString();
    }
}
