/*
 * Cancellation callback for a wait on ON_CREATE: whatever the cause, it removes the observer held
 * in the shared reference from the owner's lifecycle.
 */
package com.ralrevel.add_device.utils

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

internal class WaitForCreateCancelHandler(private val owner: LifecycleOwner, private val observer: Ref.ObjectRef<LifecycleObserver>) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        this.owner.lifecycle.removeObserver(this.observer.element)
    }
}
