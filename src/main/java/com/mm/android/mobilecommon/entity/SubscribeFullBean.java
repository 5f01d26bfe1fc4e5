/*
 * Read-only subscription settings: a first-invoke int, a list of per-alarm subscriptions, four
 * switch values and a push time. No setter or constructor assigns any field, so each getter
 * returns null or zero unless the fields are filled from outside these methods. The switch values
 * and push time are kept as strings rather than booleans or times.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.List;

public class SubscribeFullBean implements Serializable {
    private int firstInvoke;
    private List<SubscribeBean> events;
    private String channelMsgPushSwitch;
    private String channelMessageSwitch;
    private String deviceMsgPushSwitch;
    private String deviceMessageSwitch;
    private String deviceMsgPushTime;

    public int getFirstInvoke() {
        return firstInvoke;
    }

    public List<SubscribeBean> getEvents() {
        return events;
    }

    public String getChannelMsgPushSwitch() {
        return channelMsgPushSwitch;
    }

    public String getChannelMessageSwitch() {
        return channelMessageSwitch;
    }

    public String getDeviceMsgPushSwitch() {
        return deviceMsgPushSwitch;
    }

    public String getDeviceMessageSwitch() {
        return deviceMessageSwitch;
    }

    public String getDeviceMsgPushTime() {
        return deviceMsgPushTime;
    }
}
