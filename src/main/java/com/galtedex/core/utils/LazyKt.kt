/*
 * Creates an unsynchronized lazy value, for use from a single thread only.
 */
package com.galtedex.core.utils

fun <T> lazyNone(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
