/*
 * Hands out Initializer instances, and every one returned here does nothing in initialize.
 */
package app.init

import android.content.Context

/**
 * Provides [Initializer] instances.
 */
object InitializerProvider {

    private var cachedInitializer: Initializer? = null

    /**
     * Always builds a fresh instance and skips the cache.
     */
    fun newInitializer(): Initializer {
        return createInitializer()
    }

    private fun createInitializer(): Initializer {
        return NoOpInitializer()
    }

    fun getInitializer(): Initializer {
        // Later calls return the first instance created here.
        cachedInitializer?.let { return it }
        val initializer = newInitializer()
        cachedInitializer = initializer
        return initializer
    }

    private class NoOpInitializer : Initializer {
        override fun initialize(context: Context) {
            // No-op.
        }
    }
}
