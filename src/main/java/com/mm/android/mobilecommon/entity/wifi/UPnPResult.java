/*
 * Pairs an overall enable flag with a list of UPnPConfig entries; the list is stored and returned
 * by reference, and is null until set.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;
import java.util.List;

public class UPnPResult implements Serializable {
    private boolean enable;
    private List<UPnPConfig> upnpConfigs;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public List<UPnPConfig> getUpnpConfigs() {
        return upnpConfigs;
    }

    public void setUpnpConfigs(List<UPnPConfig> upnpConfigs) {
        this.upnpConfigs = upnpConfigs;
    }
}
