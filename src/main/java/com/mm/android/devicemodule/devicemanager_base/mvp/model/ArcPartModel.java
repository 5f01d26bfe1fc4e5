/*
 * The model of a hub part's external channels (ExternalPartPresenterImpl, AlarmEventMapper):
 * each call runs off the main thread and answers on handler (what 1 with the result, else the
 * BusinessException).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface ArcPartModel {

    /** Takes external input channel off the part partSn of hub devSn; answers whether it did. */
    void deleteExternalSensor(String devSn, String partSn, int channel, Handler handler);

    /** Takes external output channel off the part partSn of hub devSn; answers whether it did. */
    void deleteExternalOutput(String devSn, String partSn, int channel, Handler handler);

    /** The input channel's siren linkage on or off; the handler gets what 1 with the hub's Boolean. */
    void setSirenLinkage(String devSn, String partSn, int channel, boolean linked, Handler handler);

    /** The input channel's chime on or off. */
    void setChime(String devSn, String partSn, int channel, boolean chime, Handler handler);

    /** Recording on the input channel's alarm on or off. */
    void setRecordEnable(String devSn, String partSn, int channel, boolean record, Handler handler);

    /** Reads the whole part from the hub; the handler gets what 1 with the ArcPartInfo. */
    void getArcPartInfo(String devSn, String devUser, String devPassword, String partSn, Handler handler);
}
