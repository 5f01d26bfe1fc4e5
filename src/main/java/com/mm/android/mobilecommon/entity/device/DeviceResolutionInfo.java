/*
 * Read-only pair of a modes list and a current mode string; nothing checks that mode is in modes.
 */
package com.mm.android.mobilecommon.entity.device;

import java.io.Serializable;
import java.util.List;

public class DeviceResolutionInfo implements Serializable {
    private List<String> modes;
    private String mode;

    public List<String> getModes() {
        return modes;
    }

    public String getMode() {
        return mode;
    }
}
