/*
 * Holds an add-engine configuration that starts as DefaultAddEngineConfig; the companion creates
 * one shared instance lazily, synchronized so concurrent first access builds it only once.
 */
package com.mm.android.devicemodule.devicebase.gsa_engine

import app.addengine.AddEngineConfig
import app.addengine.DefaultAddEngineConfig
import kotlin.LazyThreadSafetyMode

class CoreDeviceAddEngineConfig {
    private var engineConfig: AddEngineConfig = DefaultAddEngineConfig()

    companion object {
        private val instance: CoreDeviceAddEngineConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CoreDeviceAddEngineConfig()
        }
    }
}
