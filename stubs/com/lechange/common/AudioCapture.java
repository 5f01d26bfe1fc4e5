/*
 * Stand-in for the audio capture library (com.lechange.common.AudioCapture, a native library in the
 * original) that records from the microphone and hands PCM blocks to its listener. The stand-in
 * reaches no microphone: capture starts and stops, but no block ever arrives.
 */
package com.lechange.common;

public class AudioCapture {
    public static void create(int sampleRate, int bitsPerSample, int frameLength) {
    }

    /** Takes the listener; with no microphone, it is never called. */
    public static void setListener(AudioCaptureListener captureListener) {
    }

    public static void start() {
    }

    public static void stop() {
    }
}
