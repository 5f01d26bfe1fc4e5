/*
 * Where the device guide screens go when they are done: the live preview, the home page, or the
 * device's database config.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.bean

enum class DeviceDestEnum {
    Preview, Home, DeviceAboutDBConfig
}
