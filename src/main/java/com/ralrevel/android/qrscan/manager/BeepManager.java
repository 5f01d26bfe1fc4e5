/*
 * Plays the short beep that confirms a scanned code, through a tone generator on the
 * notification stream.
 */
package com.ralrevel.android.qrscan.manager;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class BeepManager {
    private static final int BEEP_MS = 150;

    private ToneGenerator toneGenerator;

    public synchronized void playBeep() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS);
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
