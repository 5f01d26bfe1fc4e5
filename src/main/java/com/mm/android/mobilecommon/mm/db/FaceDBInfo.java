/*
 * A face library (group) of a device as the push settings list it: its id and name on the device,
 * and whether the user picked it for face alarms.
 */
package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;

public class FaceDBInfo implements Serializable {

    private String groupId;
    private String groupName;
    private boolean selected;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
