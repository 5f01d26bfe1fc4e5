/*
 * Holds one phone entry: the number, its index, a repeat count, a filter flag with its interval, a
 * stop-after-disarm flag, SMS and call event type lists, and an SMS mode. Only the number can be
 * changed after creation. The other fields come in through deserialization or reflection, and the
 * lists are returned by reference.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcPhoneBean implements Serializable {
    private String phoneNum;
    private int index;
    private int times;
    private boolean isFilterEnable;
    private int filterInterval;
    private boolean isStopLinkageAfterDisarm;
    private List<String> smsEventType;
    private List<String> callEventType;
    private SMSMode smsMode;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public int getIndex() {
        return index;
    }

    public int getTimes() {
        return times;
    }

    public boolean isFilterEnable() {
        return isFilterEnable;
    }

    public int getFilterInterval() {
        return filterInterval;
    }

    public boolean isStopLinkageAfterDisarm() {
        return isStopLinkageAfterDisarm;
    }

    public List<String> getSmsEventType() {
        return smsEventType;
    }

    public List<String> getCallEventType() {
        return callEventType;
    }

    public SMSMode getSmsMode() {
        return smsMode;
    }
}
