/*
 * The talk-back details of a PIR alarm message as the Flutter message page hands them to
 * "pirOpenTalk" (JSON read with Gson): the device, the channel to talk on and the longest talk in
 * seconds.
 */
package com.mm.android.phone.flutter;

import java.io.Serializable;

public class TalkBackInfo implements Serializable {
    private String deviceId;
    private int channel;
    private int timeLimit;

    public String getDeviceId() {
        return deviceId;
    }

    public int getChannel() {
        return channel;
    }

    public int getTimeLimit() {
        return timeLimit;
    }
}
