/*
 * The player of alarm ring tones: one MediaPlayer for the app, which stop silences (the alarm
 * detail was opened) and release frees when the app goes away.
 */
package com.mm.android.mobilecommon.utils;

import android.media.MediaPlayer;

public class AlarmMediaPlayerUtil {

    private static final AlarmMediaPlayerUtil INSTANCE = new AlarmMediaPlayerUtil();

    private MediaPlayer mediaPlayer;

    private AlarmMediaPlayerUtil() {
    }

    public static AlarmMediaPlayerUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void stop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
