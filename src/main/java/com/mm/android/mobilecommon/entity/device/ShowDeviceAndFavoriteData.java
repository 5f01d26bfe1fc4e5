/*
 * Carries a device list and a favorites group list together as one Serializable value, stored by
 * reference.
 */
package com.mm.android.mobilecommon.entity.device;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ShowDeviceAndFavoriteData implements Serializable {
    private List<Device> devices;
    /**
     * Typed as LinkedList, not List, so the setter accepts only a LinkedList; Group must stay
     * Serializable for the whole object to serialize.
     */
    private LinkedList<Group> favoriteFile;

    public List<Device> getDevices() {
        return devices;
    }

    public LinkedList<Group> getFavoriteFile() {
        return favoriteFile;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    public void setFavoriteFile(LinkedList<Group> favoriteFile) {
        this.favoriteFile = favoriteFile;
    }
}
