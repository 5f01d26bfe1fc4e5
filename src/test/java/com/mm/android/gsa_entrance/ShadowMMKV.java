/*
 * Robolectric shadow for com.tencent.mmkv.MMKV, whose store lives in a native library that the JVM
 * cannot load. With com.tencent.mmkv among a test's instrumentedPackages, MMKV's loadLibrary and
 * native calls become no-ops; this shadow then hands out an instance for mmkvWithID instead of
 * refusing the empty native handle, so AppEntrance.onCreate (DhCacheHelper.init) runs on.
 */
package com.mm.android.gsa_entrance;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

@Implements(MMKV.class)
public class ShadowMMKV {

    @Implementation
    protected static MMKV checkProcessMode(long handle, String mmapID, int mode) {
        return ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
    }
}
