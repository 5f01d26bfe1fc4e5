/*
 * Screen lifecycle calls a configuration may follow while it runs; each does nothing unless a
 * configuration overrides it.
 */
package com.ralrevel.add_device.sdk.config

interface SdkLifecycle {
    suspend fun onPrepare() {}
    suspend fun onResume() {}
    suspend fun onStop() {}
}

typealias ConfigLifecycle = SdkLifecycle
