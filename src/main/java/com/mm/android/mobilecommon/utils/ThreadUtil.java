/*
 * Posts work to the main thread, now or after a delay; INST is the one instance.
 */
package com.mm.android.mobilecommon.utils;

import android.os.Handler;
import android.os.Looper;

public enum ThreadUtil {
    INST;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void postDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
