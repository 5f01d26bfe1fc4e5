/*
 * Encrypts the content string with Aes256Utils, keyed by the sn parameter, and returns it under
 * aesEncryptStr.
 */
package com.mm.android

import com.mm.android.mobilecommon.utils.Aes256Utils
import com.mm.android.mobilecommon.utils.LogUtil
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter

/**
 * AES256加密
 */
class Aes256EncryptHandler : ApiRequestManager("aes_256_encrypt") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        val content = param["content"] as String
        val sn = param["sn"] as String
        val encryptStr = Aes256Utils.getEncryptStr(content, sn)


        val map = mutableMapOf<String, String>()
        map["aesEncryptStr"] = encryptStr
        LogUtil.d("flutter", "Aes256Utils == $encryptStr")

        // The result is sent on the calling thread with no Rx scheduling, unlike the handlers that
        // query the database.
        result.onSuccess(map)
    }
}
