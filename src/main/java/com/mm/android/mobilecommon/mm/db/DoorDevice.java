/*
 * A door station (VTO) added to the phone by address or serial number (device module 1): besides
 * the device it keeps whether the phone subscribed to its calls, whether it takes calls with sound
 * only, and the room number it is set to call with the room number to show.
 */
package com.mm.android.mobilecommon.mm.db;

import com.mm.android.mobilecommon.entity.db.Device;

public class DoorDevice extends Device {

    private int subscribe;
    private int soundOnly;
    private String mRoomNo;
    private String mShowRoomNo;

    public int getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(int subscribe) {
        this.subscribe = subscribe;
    }

    public int getSoundOnly() {
        return soundOnly;
    }

    public void setSoundOnly(int soundOnly) {
        this.soundOnly = soundOnly;
    }

    public String getmRoomNo() {
        return mRoomNo;
    }

    public void setmRoomNo(String roomNo) {
        mRoomNo = roomNo;
    }

    public String getmShowRoomNo() {
        return mShowRoomNo;
    }

    public void setmShowRoomNo(String showRoomNo) {
        mShowRoomNo = showRoomNo;
    }
}
