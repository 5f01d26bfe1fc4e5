/*
 * Lifecycle observer that resumes a suspended wait with true when its owner reaches ON_CREATE,
 * then unregisters the observer in its reference. Both lateinit fields must be set before it is
 * registered, or the first event throws.
 */
package com.ralrevel.add_device.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

internal class WaitForCreateObserver : LifecycleEventObserver {
    lateinit var observer: Ref.ObjectRef<LifecycleObserver>
    lateinit var continuation: CancellableContinuation<Boolean>
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            continuation.resumeWith(Result.success(true))
            val ref = this.observer.element
            if (ref != null) {
                source.lifecycle.removeObserver(ref)
            }
        }
    }
}
