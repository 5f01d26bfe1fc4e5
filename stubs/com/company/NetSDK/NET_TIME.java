/*
 * Stand-in for the device network SDK's date and time (com.company.NetSDK). toString gives
 * "yyyy-MM-dd HH:mm:ss", the form RecordQueryModel parses back.
 */
package com.company.NetSDK;

import java.io.Serializable;

public class NET_TIME implements Serializable {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
    @Override
    public String toString() {
        return String.format(java.util.Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", dwYear, dwMonth, dwDay, dwHour, dwMinute, dwSecond);
    }
}
