/*
 * Wraps a plain function as a LiveData Observer and makes two wrappers equal when they wrap the
 * same function, so removing by a new wrapper still finds the registered one.
 */
package com.ralrevel.add_device.ui.result

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer backed by a function; equal to any other function-backed observer wrapping the same function.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The hash comes from the wrapped function, so it stays consistent with equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            // Any Observer that also implements FunctionAdapter can match, not only this class.
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }

    override fun onChanged(value: T) {
        function(value)
    }
}
