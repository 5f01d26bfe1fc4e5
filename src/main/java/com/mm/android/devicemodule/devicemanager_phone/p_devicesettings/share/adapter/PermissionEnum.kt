/*
 * The five share permissions a device or channel can grant. enumName is the token the cloud uses
 * in a comma-separated permission string ("realtime,message,configure,videoControl,localRecord").
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

enum class PermissionEnum(val enumName: String) {
    VideoPlay("realtime"),
    VideoControl("videoControl"),
    PlayBack("localRecord"),
    AlarmMessage("message"),
    ParameterConfiguration("configure")
}
