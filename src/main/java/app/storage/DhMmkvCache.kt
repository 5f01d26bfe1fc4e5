/*
 * Opens the MMKV ID dh_mmkv_data in multi-process mode with the crypt key DhCacheHelper opens it
 * with when the object first loads, and offers typed get, put and remove. MMKV.initialize must have
 * run before first access, because mmkvWithID needs it.
 */
package app.storage

import android.os.Parcelable
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import config.keys.DeviceInfo

object DhMmkvCache {
    private val TAG = DhMmkvCache.javaClass.simpleName
    private var store: MMKV? = MMKV.mmkvWithID("dh_mmkv_data", MMKV.MULTI_PROCESS_MODE, DeviceInfo.getEncryptKey())

    @JvmStatic
    fun <T> get(key: String, defaultValue: T) : T? {
        val current = this.store
        // A missing key gives the default. Otherwise the runtime type of defaultValue picks the
        // decoder, e.g. get("n", 0L) calls decodeLong. Unmatched default types are returned as-is.
        return if (current != null && !current.containsKey(key)) {
            defaultValue
        } else when (defaultValue) {
            is String -> this.store?.decodeString(key)
            is Float -> this.store?.decodeFloat(key)
            is Int -> this.store?.decodeInt(key)
            is Double -> this.store?.decodeDouble(key)
            is Long -> this.store?.decodeLong(key)
            is Boolean -> this.store?.decodeBool(key)
            is ByteArray -> this.store?.decodeBytes(key)
            is Parcelable -> this.store?.decodeParcelable(key, (defaultValue as Parcelable).javaClass)

            else -> defaultValue
        } as? T
    }

    @JvmStatic
    fun remove(key: String) {
        this.store?.remove(key)
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        // The result of encode is dropped, so callers cannot tell whether a write succeeded.
        // Unmatched types are serialized to JSON with Gson and stored as strings.
        when (value) {
            is String -> this.store?.encode(key, value)
            is Int -> this.store?.encode(key, value)
            is Float -> this.store?.encode(key, value)
            is Double -> this.store?.encode(key, value)
            is Boolean -> this.store?.encode(key, value)
            is Long -> this.store?.encode(key, value)
            is ByteArray -> this.store?.encode(key, value)
            is Parcelable -> this.store?.encode(key, value)
            else -> this.store?.encode(key, Gson().toJson(value))
        }
    }
}
