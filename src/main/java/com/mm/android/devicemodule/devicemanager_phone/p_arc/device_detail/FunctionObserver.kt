/*
 * Adapts a (Any?) -> Unit lambda into an androidx Observer. equals and hashCode go by the wrapped
 * function, so two wrappers around one lambda count as equal, which matters when an observer is
 * looked up again.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
