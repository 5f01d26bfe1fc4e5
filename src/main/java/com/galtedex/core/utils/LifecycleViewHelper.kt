/*
 * Gives a view-bound helper its own Lifecycle, which callers drive by hand. It starts in CREATED,
 * start moves it to STARTED, visibility changes switch it between RESUMED and CREATED, and destroy
 * ends it.
 */
package com.galtedex.core.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

open class LifecycleViewHelper(private val view: View) : LifecycleOwner {
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    private var started = false

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    fun start() {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        started = true
    }

    fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        started = false
    }

    fun isStarted(): Boolean {
        return started
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Only updates the lifecycle state. The started flag keeps its value, so isStarted can return
     * true while the view is hidden.
     */
    fun onVisibilityChanged(visibility: Int) {
        lifecycleRegistry.currentState = if (visibility == View.VISIBLE)
            Lifecycle.State.RESUMED
        else
            Lifecycle.State.CREATED
    }
}
