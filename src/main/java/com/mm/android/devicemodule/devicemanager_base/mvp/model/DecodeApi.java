/*
 * The model the storage-management presenter asks for a device's decoded string: the answer is
 * posted to the given handler (message 1 carries the string).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface DecodeApi {

    void fetchDecodedString(String sn, Integer index, Handler handler);
}
