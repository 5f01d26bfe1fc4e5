/*
 * Stand-in for the audio capture library's callback (com.lechange.common): AudioCapture hands each
 * captured block of PCM audio to onAudioCapture.
 */
package com.lechange.common;

public interface AudioCaptureListener {
    void onAudioCapture(byte[] data, int size);
}
