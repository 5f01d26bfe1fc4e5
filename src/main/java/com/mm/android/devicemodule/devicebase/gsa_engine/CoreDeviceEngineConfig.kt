/*
 * Holds an engine configuration that starts as DefaultEngineConfig, with one shared instance built
 * lazily and synchronized so concurrent first access creates it only once.
 */
package com.mm.android.devicemodule.devicebase.gsa_engine

import kotlin.LazyThreadSafetyMode

class CoreDeviceEngineConfig {
    private var engineConfig: EngineConfig = DefaultEngineConfig()

    companion object {
        private val instance: CoreDeviceEngineConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoreDeviceEngineConfig()
        }
    }
}
