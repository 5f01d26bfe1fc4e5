/*
 * Read-only isEnable flag and WifiInfo list; lacking setters, both are filled only by
 * deserialization or reflection.
 */
package com.mm.android.mobilecommon.entity.wifi;

import java.io.Serializable;
import java.util.List;

public class WifiConfig implements Serializable {
    private boolean isEnable;
    private List<WifiInfo> wifiInfos;

    public boolean isEnable() {
        return isEnable;
    }

    public List<WifiInfo> getWifiInfos() {
        return wifiInfos;
    }
}
