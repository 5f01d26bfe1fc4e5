/*
 * Model of the custom ring pages (RingtoneUploadPresenter, RingtoneUploadPresenter2): plays a
 * recorded take back, and adds a named ring (its download url) to a device channel. Each call
 * answers the handler with what 1 and the result, or what 2 with the BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.UploadRingRequest;

public interface RingtoneModel {

    /** Plays the recorded take (8 kHz, 16-bit mono PCM) to the user. */
    void uploadRingBytes(byte[] data, Handler handler);

    /** Stops what uploadRingBytes is playing. */
    void cancelUpload();

    /** Adds the ring of the request to the device's channel. */
    void setCustomRing(String deviceSn, int channelNum, UploadRingRequest request, Handler handler);

    /** Adds the ring of the request to the device's channel. */
    void uploadRing(String deviceSn, int channelNum, UploadRingRequest request, Handler handler);
}
