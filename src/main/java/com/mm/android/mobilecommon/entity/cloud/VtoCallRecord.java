/*
 * Read-only call record; with no constructor or setters, its fields are filled only by
 * deserialization. callTime stays a string and is never parsed here.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.io.Serializable;

public class VtoCallRecord implements Serializable {
    private String deviceName;
    private String callTime;
    private int callType;
    private int answerType;

    public String getDeviceName() {
        return deviceName;
    }

    public String getCallTime() {
        return callTime;
    }

    public int getCallType() {
        return callType;
    }

    public int getAnswerType() {
        return answerType;
    }
}
