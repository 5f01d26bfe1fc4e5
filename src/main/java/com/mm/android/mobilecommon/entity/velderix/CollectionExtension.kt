/*
 * Map helper that behaves like putIfAbsent on every API level.
 */
package com.mm.android.mobilecommon.entity.velderix

import java.util.Hashtable

/**
 * Puts value under key only when the key is absent; a null value is skipped, since a Hashtable
 * cannot hold null.
 */
fun <K, V> Hashtable<K, V>.putIfAbsentCompat(key: K, value: V?) {
    if (value != null && !containsKey(key)) {
        put(key, value)
    }
}
