/*
 * What the cloud answers about a device that is not bound to this account: its model, type,
 * binding and initialisation state, the Wi-Fi configuration modes it supports and the QR data it
 * was scanned with (requestData). The add-device flow copies it from the cloud answer and hands it
 * to the unbind dialog.
 */
package com.ralrevel.bean

class SmbUnBindDeviceEntity {
    var ability: String? = null
    var accessType: String? = null
    var addProcess: String? = null
    var bindStatus: String? = null
    var boundInfo: String? = null
    var catalog: String? = null
    var deviceCodeModel: String? = null
    var deviceCodeModelBase: String? = null
    var deviceExist: Boolean = false
    var deviceId: String? = null
    var deviceModel: String? = null
    var deviceModelImages: String? = null
    var deviceModelName: String? = null
    var deviceType: String? = null
    var hwId: String? = null
    var initStatus: String? = null
    var requestData: RequestDataBean? = null
    var sourceType: String? = null
    var status: String? = null
    var support: Boolean = false
    var type: String? = null
    var wifiConfigMode: String? = null
    var wifiConfigModeOptional: String? = null
    var wifiTransferMode: String? = null

    /** The fields of the scanned QR code: device type, security code, register code, card number, serial. */
    class RequestDataBean {
        var dt: String? = null
        var sc: String? = null
        var rc: String? = null
        var cn: String? = null
        var sn: String? = null
    }
}
