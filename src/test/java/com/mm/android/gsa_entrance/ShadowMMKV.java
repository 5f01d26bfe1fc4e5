/*
 * Robolectric shadow for com.tencent.mmkv.MMKV, whose store lives in a native library that the JVM
 * cannot load. With com.tencent.mmkv among a test's instrumentedPackages, MMKV's loadLibrary and
 * native calls become no-ops; this shadow then hands out an instance for mmkvWithID instead of
 * refusing the empty native handle, so AppEntrance.onCreate (DhCacheHelper.init) runs on. Each
 * MMKV id gets one handle, and the values written through it are kept in memory for that id, as
 * the library keeps them: an instance opened again with the same id, as on the app's next start,
 * reads what the earlier one wrote. Robolectric empties the store after each test.
 */
package com.mm.android.gsa_entrance;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

@Implements(MMKV.class)
public class ShadowMMKV {

    private static final Map<String, Long> handles = new HashMap<>();
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    @Resetter
    public static synchronized void reset() {
        handles.clear();
        stores.clear();
    }

    @Implementation
    protected static synchronized MMKV checkProcessMode(long handle, String mmapID, int mode) {
        Long idHandle = handles.get(mmapID);
        if (idHandle == null) {
            idHandle = (long) handles.size() + 1;
            handles.put(mmapID, idHandle);
            stores.put(idHandle, new HashMap<>());
        }
        return ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, idHandle));
    }

    /** A null value removes the key, as the library does. */
    private static synchronized boolean put(long handle, String key, Object value) {
        if (value == null) {
            stores.get(handle).remove(key);
        } else {
            stores.get(handle).put(key, value);
        }
        return true;
    }

    /** The value kept for the key, or the default when none of the type is kept. */
    private static synchronized <T> T get(long handle, String key, T defaultValue, Class<T> type) {
        Object value = stores.get(handle).get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue, Boolean.class);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue, Integer.class);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue, Long.class);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue, Float.class);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue, Double.class);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue, String.class);
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        return put(handle, key, value);
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        return get(handle, key, null, byte[].class);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return get(handle, key, null, Object.class) != null;
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        put(handle, key, null);
    }
}
