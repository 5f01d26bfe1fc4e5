/*
 * Model of the door-access screen's presenters: opens a door, reads its state and its latest open
 * records. AccessDeviceModel talks to a local device through the SDK, FindRecordModelImpl to a
 * cloud device through the door-access service; each answers on the handler in its presenter's
 * message format (what 1 success, what 2 with the error code in arg1).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;

public interface AccessModel {
    void openDoor(Device device, Handler handler);

    void queryDoorStatus(Device device, Handler handler);

    /** Open records in the message data under "openRecords"; count records from index. */
    void queryOpenRecords(Device device, Handler handler, int count, int index);

    /**
     * Open records from startTime (ms) on, pageCount of them from pageIndex: "openRecords" and the
     * search's "findHandle" in the message data. The other arguments narrow the search.
     */
    void findOpenRecords(Device device, Handler handler, long startTime, int queryMode, int eventType, int status,
                         int stripType, int streamType, int pauseFlag, int pageCount, int pageIndex);

    /** Ends the search of that find handle. */
    void stopFindRecords(long findHandle, Handler handler);
}
