/*
 * Wraps one MMKV instance behind getValue and putValue, which pick the encoder or decoder by the
 * value's runtime type. Until init runs, store is null: getValue then skips the missing-key check,
 * and for typed defaults it returns null. putValue returns false in that state.
 */
package app.storage

import android.app.Application
import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import config.keys.DeviceInfo
import logging.AppLogger

/**
 * Encrypted MMKV store for typed values, opened by [init].
 */
object DhCacheHelper {
    private var store: MMKV? = null

    @JvmStatic
    fun <T> getValue(key: String, defaultValue: T) : T?{
        val current = this.store
        // A missing key returns defaultValue. Otherwise the type of defaultValue, not the stored
        // data, picks the decoder, so getValue("k", 0L) calls decodeLong. Defaults with no branch
        // come back unchanged from else.
        return if (current != null && !current.containsKey(key)) {
            defaultValue
        } else when (defaultValue) {
            is String -> store?.decodeString(key)
            is Float -> store?.decodeFloat(key)
            is Int -> store?.decodeInt(key)
            is Double -> store?.decodeDouble(key)
            is Long -> store?.decodeLong(key)
            is Boolean -> store?.decodeBool(key)
            is ByteArray -> store?.decodeBytes(key)
            is Parcelable -> store?.decodeParcelable(key, (defaultValue as Parcelable).javaClass)

            else -> defaultValue
        } as? T
    }

    @JvmStatic
    fun putValue(key: String, value: Any): Boolean {
        // Values with no branch are stored as Gson JSON strings; getValue can only read them back
        // with a String default, and parsing is left to the caller.
        return when (value) {
            is String -> store?.encode(key, value)
            is Int -> store?.encode(key, value)
            is Float -> store?.encode(key, value)
            is Double -> store?.encode(key, value)
            is Boolean -> store?.encode(key, value)
            is Long -> store?.encode(key, value)
            is ByteArray -> store?.encode(key, value)
            is Parcelable -> store?.encode(key, value)

            else -> store?.encode(key, Gson().toJson(value))
        } ?: false
    }

    /**
     * This must run before any other call. MMKV.initialize returns the MMKV root directory, and
     * that path is logged.
     */
    fun init(app: Application) {
        val initialize = MMKV.initialize(app)
        val userRSAPrivateKey = DeviceInfo.getEncryptKey()
        // DhMmkvCache opens this same ID with the same crypt key.
        this.store = MMKV.mmkvWithID("dh_mmkv_data", MMKV.MULTI_PROCESS_MODE, userRSAPrivateKey)

        AppLogger.Logger.info("DHCacheHelper", "DHCacheHelper init, path " + initialize)
    }
}
