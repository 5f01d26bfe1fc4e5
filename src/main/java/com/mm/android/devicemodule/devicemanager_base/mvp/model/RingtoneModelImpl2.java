/*
 * RingtoneModel over the device cloud and the phone's audio output. A ring is added through the
 * device's add-ringtone request. The take is played
 * through an AudioTrack on a worker thread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;

import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.api.legacy.DeviceCommands;

public class RingtoneModelImpl2 implements RingtoneModel {

    /**
     * 8000 Hz, used both for the minimum buffer size and for the AudioTrack itself.
     */
    private static final int SAMPLE_RATE = 8000;

    private final RxThread rxThread = new RxThread();
    /**
     * The track now playing, or null; it is read and written only under this instance's lock,
     * through cancelUpload or the block in doTask.
     */
    private AudioTrack audioTrack;

    @Override
    public void uploadRingBytes(final byte[] data, final Handler handler) {
        // Stops an earlier take before the new one is built.
        cancelUpload();
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // MODE_STATIC needs the whole clip in the buffer, so its size is the larger of the
                // data length and the minimum size; e.g. one second of 8 kHz 16-bit mono is 16000
                // bytes, used whenever the minimum is smaller.
                AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(data.length, AudioTrack.getMinBufferSize(SAMPLE_RATE,
                        AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)), AudioTrack.MODE_STATIC);
                // In static mode the data has to be written before play is called.
                track.write(data, 0, data.length);
                synchronized (RingtoneModelImpl2.this) {
                    // A task that finished after the earlier cancelUpload may have stored its
                    // track meanwhile; stopping it here under the lock keeps a single track in the
                    // field.
                    cancelUpload();
                    audioTrack = track;
                    track.play();
                }
                // The answer is sent once playback has started, not when it ends.
                handler.obtainMessage(1, true).sendToTarget();
            }
        });
    }

    @Override
    public synchronized void cancelUpload() {
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    @Override
    public void setCustomRing(final String deviceSn, final int channelNum, final UploadRingRequest request, final Handler handler) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The object returned by addDeviceRingtone becomes obj, and the channel number
                // goes out as String.valueOf(channelNum).
                handler.obtainMessage(1, DeviceCommands.addDeviceRingtone(deviceSn, String.valueOf(channelNum), request)).sendToTarget();
            }
        });
    }

    @Override
    public void uploadRing(String deviceSn, int channelNum, UploadRingRequest request, Handler handler) {
        // uploadRing sends the same request as setCustomRing.
        setCustomRing(deviceSn, channelNum, request, handler);
    }
}
