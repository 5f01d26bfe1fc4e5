/*
 * Loads and saves one configuration value (the ring volume percent) of the device with the given
 * serial, reporting each outcome to the caller's Handler through msg.what.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface ConfigModel {
    void loadConfig(String devSn, Handler handler);

    void saveConfig(String devSn, int value, Handler handler);
}
