/*
 * Encryption of device passwords before they are sent to the cloud for a device (password
 * changes on the new platform): AES-256 keyed by the device's serial number, as Base64 text.
 */
package com.mm.android.mobilecommon.utils

fun encryDevicePwd(password: String?, sn: String?): String {
    if (password.isNullOrEmpty()) {
        return ""
    }
    return Aes256Utils.getEncryptStr(password, sn ?: "")
}
