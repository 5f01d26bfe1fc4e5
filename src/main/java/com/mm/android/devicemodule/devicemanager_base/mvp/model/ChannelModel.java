/*
 * Model of the channel rename page (ChannelNamePresenter): renames one channel of a cloud device,
 * by its serial number, or of a device the phone keeps, by its local id. Each answers on the
 * handler with what 1 and a Boolean, or what 2 with the error code in arg1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

public interface ChannelModel {
    void modifyChannelNameBySn(String deviceSn, String channelNum, String name, Handler handler);

    void modifyChannelNameById(String deviceId, String channelNum, String name, Handler handler);
}
