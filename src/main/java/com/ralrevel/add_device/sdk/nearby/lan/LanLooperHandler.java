/*
 * Abstract LooperHandler subclass that adds nothing beyond passing the given Looper up to its
 * superclass constructor.
 */
package com.ralrevel.add_device.sdk.nearby.lan;

import android.os.Looper;

import com.ralrevel.add_device.utils.LooperHandler;

public abstract class LanLooperHandler extends LooperHandler {

    public LanLooperHandler(Looper looper) {
        super(looper);
    }
}
