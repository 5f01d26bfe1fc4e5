/*
 * Wraps a one-argument function as a lifecycle Observer that passes each changed value straight to
 * that function.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to the wrapped function.
 */
private class FunctionObserver(private val function: Function1<@ParameterName("it") Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality and hash follow the wrapped function, so any Observer that is also a
     * FunctionAdapter with an equal delegate counts as the same observer, whatever its class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
