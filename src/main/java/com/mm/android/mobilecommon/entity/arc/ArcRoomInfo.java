/*
 * Wraps a list of area rooms, and its getter and setter hand the same list reference in and out
 * without copying it.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

public class ArcRoomInfo implements Serializable {
    private List<AreaRoomBean> roomList;

    public List<AreaRoomBean> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<AreaRoomBean> roomList) {
        this.roomList = roomList;
    }
}
