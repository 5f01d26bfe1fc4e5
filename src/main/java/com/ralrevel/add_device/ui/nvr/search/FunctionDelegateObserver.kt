/*
 * Adapts a plain function into a LiveData Observer whose identity is the wrapped function, so two
 * wrappers around the same function compare equal and hash alike.
 */
package com.ralrevel.add_device.ui.nvr.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDelegateObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any?) = function(value)

    /**
     * Equality also requires the other object to be an Observer that exposes its own function
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
