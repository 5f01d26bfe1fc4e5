/*
 * Decrypts a play token on an io thread, using the current account's stored device row, and
 * returns the credentials to the Flutter side as a map on the main thread. Each credential appears
 * twice: once re-encrypted with Aes256Utils keyed by the serial number, and once as
 * PlayTokenDecrypt returned it.
 */
package com.mm.android

import android.content.Context
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao
import com.mm.android.mobilecommon.utils.Aes256Utils
import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.PlayTokenDecrypt
import flutterbridge.ApiRequestManager
import flutterbridge.RecordConverter
import session.AppManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PlayTokenDecryptHelperEncrypt(private val applicationContext: Context) : ApiRequestManager("playTokenDecrypt") {
    override fun call(param: Map<String, Any>, result: RecordConverter) {

        val sn = param["deviceId"] as String
        val playToken = param["playToken"] as String

        Observable.just(1).map {
            val deviceEntity = DeviceDao.getInstance(
                applicationContext,
                AppManager.getAccountService().getUsername(3)
            ).getDeviceBySN(sn)
            val decrypt = PlayTokenDecrypt.decrypt(sn, playToken, deviceEntity)
            val map : MutableMap<String, String> = mutableMapOf()
            // A null decrypt result or an empty field leaves those keys out, so the map may be
            // empty.
            if (decrypt != null) {
                if (decrypt.relUserName != null && decrypt.relUserName.isNotEmpty()) {
                    map["realUserName"] = Aes256Utils.getEncryptStr(decrypt.relUserName, sn)
                    map["devUserName"] = decrypt.relUserName
                }
                if (decrypt.realPwd != null && decrypt.realPwd.isNotEmpty()) {
                    map["realPwd"] = Aes256Utils.getEncryptStr(decrypt.realPwd, sn)
                    map["devPassword"] = decrypt.realPwd
                }
            }

            // Only the key names are logged, not the credential values.
            LogUtil.d("flutter", "playTokenDecrypt == ${map.keys}")
            map
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                result.onSuccess(it)
            }, { e ->
                LogUtil.d("flutter", "playTokenDecrypt error == ${e.javaClass.simpleName}")
                result.onSuccess(mutableMapOf<String, String>())
            })


    }
}
