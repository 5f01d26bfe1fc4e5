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
}
