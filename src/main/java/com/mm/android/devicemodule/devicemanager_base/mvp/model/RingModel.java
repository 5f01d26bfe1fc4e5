/*
 * The doorbell ring sounds of a device: lists them, applies one to the related ring types and saves
 * the default one. Each answer comes back through the given Handler, what 20000 meaning success.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import java.util.List;

public interface RingModel {
    void queryRings(String deviceSn, Handler handler);

    void applyRing(String deviceSn, int index, List<String> relateTypes, Handler handler);

    void saveDefaultRing(String deviceSn, int index, Handler handler);
}
