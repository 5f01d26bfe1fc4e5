/*
 * Keys of the picture kinds in a device model's image JSON (deviceModelImageJson).
 */
package com.mm.android.mobilecommon.entity.cloud;

public enum DeviceModelImageType {
    v2CommonList, messageList, deviceManagerManualDetails, deviceManagerWork, deviceManagerAddDevice;

}
