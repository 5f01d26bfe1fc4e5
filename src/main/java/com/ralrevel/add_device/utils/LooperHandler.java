/*
 * A Handler bound to a given Looper; the add-device tasks post their outcome to it as messages.
 */
package com.ralrevel.add_device.utils;

import android.os.Handler;
import android.os.Looper;

public abstract class LooperHandler extends Handler {

    public LooperHandler(Looper looper) {
        super(looper);
    }
}
