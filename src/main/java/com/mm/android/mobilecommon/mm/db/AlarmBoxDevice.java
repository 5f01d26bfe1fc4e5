/*
 * An alarm box added to the phone (device modules 2 and 3): a device with the parts (detectors,
 * sirens ...) that were last read from it as its children.
 */
package com.mm.android.mobilecommon.mm.db;

import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

public class AlarmBoxDevice extends Device {

    private List<AlarmPart> childDevices = new ArrayList<>();

    public List<AlarmPart> getChildDevices() {
        return childDevices;
    }

    public void setChildDevices(List<AlarmPart> childDevices) {
        this.childDevices = childDevices;
    }
}
