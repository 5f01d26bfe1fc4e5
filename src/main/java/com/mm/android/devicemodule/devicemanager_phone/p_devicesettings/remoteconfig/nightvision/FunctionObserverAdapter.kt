/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each new value to it. Equality and
 * hash follow the wrapped function, so two adapters around the same lambda count as one observer
 * when it is removed.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.nightvision

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<ITEM>(private val function: (ITEM) -> Unit) :
    Observer<ITEM>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: ITEM) = function.invoke(t)

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
