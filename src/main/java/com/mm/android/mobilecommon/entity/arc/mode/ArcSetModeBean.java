/*
 * Read-only arming outcome: an int result, per-area DetailElement entries, DeviceFaultElement
 * entries and an int arming-with-fault value; the lists stay null until filled.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;
import java.util.List;

public class ArcSetModeBean implements Serializable {
    private int armResult;
    private List<DetailElement> detail;
    private List<DeviceFaultElement> deviceFault;
    private int armingWithFault;

    public int getArmResult() {
        return armResult;
    }

    public List<DetailElement> getDetail() {
        return detail;
    }

    public List<DeviceFaultElement> getDeviceFault() {
        return deviceFault;
    }

    public int getArmingWithFault() {
        return armingWithFault;
    }
}
