/*
 * Model of RingSoundPresenter (the ring sound list of a doorbell chime): lists the rings of the
 * bell (or, for the chime type 24, its ring numbers), saves the chosen one and plays a ring on the
 * bell. Each answers on its handler: what 20000 with the result (list, info or true), or the
 * failure BaseRxOnSubscribe sends; playDeviceRing answers what 1 with true.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface RingSoundModel {

    void queryRingNumInfo(int deviceType, String deviceSn, Handler handler);

    void queryRings(int deviceType, String deviceSn, Handler handler);

    void saveRingNumInfo(int deviceType, String deviceSn, int index, String ringName, int ringCount, Handler handler);

    void saveRing(int deviceType, String deviceSn, int index, Handler handler);

    void playDeviceRing(int index, String deviceSn, Handler handler);
}
