/*
 * Encrypts the content parameter with EncryptUtil, keyed by the sn parameter, and returns it under
 * the encryptStr key.
 */
package com.mm.android

import com.mm.android.mobilecommon.utils.EncryptUtil
import com.mm.android.mobilecommon.utils.LogUtil
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import java.io.UnsupportedEncodingException

class DcloudHelperEncryptHandler : ApiRequestManager("dcloud_helper_encrypt") {
    /**
     * The annotation declares UnsupportedEncodingException for Java callers; Kotlin itself does
     * not force callers to handle it.
     */
    @Throws(UnsupportedEncodingException::class)
    override fun call(param: Map<String, Any>, result: RecordConverter) {
        LogUtil.d("flutter", "arguments == $param")
        val content = param["content"] as String
        val sn = param["sn"] as String
        val encryptStr = EncryptUtil.encrypt(content, sn)


        val map = mutableMapOf<String, String>()
        map["encryptStr"] = encryptStr
        LogUtil.d("flutter", "LCOpenSDK_Crypter == $encryptStr")

        result.onSuccess(map)
    }
}
