/*
 * Model of the door bell "about" page: asks the cloud for the serials of the bells related to a
 * device and posts them to the handler (what 20000 with an ArrayList<String> on success).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public interface DeviceSnListModel {

    void querySnList(DeviceEntity device, Handler handler);
}
