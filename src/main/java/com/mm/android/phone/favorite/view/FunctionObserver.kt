/*
 * Wraps a Kotlin function as a lifecycle Observer so that two wrappers of the same function
 * compare equal and share one hash code.
 */
package com.mm.android.phone.favorite.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function.
internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Only an observer that also exposes a function delegate can match, so any other observer,
        // or null, is unequal.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode() = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
