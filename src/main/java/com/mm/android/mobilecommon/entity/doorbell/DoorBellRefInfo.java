/*
 * Serializable link between a doorbell id and a small bell id, with a long id and a state string;
 * every field has a getter and a setter.
 */
package com.mm.android.mobilecommon.entity.doorbell;

import java.io.Serializable;

public class DoorBellRefInfo implements Serializable {
    /**
     * id defaults to 0, and nothing here assigns it automatically, so a caller or deserialization
     * must set it.
     */
    private long id;
    private String doorBellId;
    private String smallBellId;
    private String state;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDoorBellId() {
        return doorBellId;
    }

    public void setDoorBellId(String doorBellId) {
        this.doorBellId = doorBellId;
    }

    public String getSmallBellId() {
        return smallBellId;
    }

    public void setSmallBellId(String smallBellId) {
        this.smallBellId = smallBellId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
