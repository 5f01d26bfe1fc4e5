/*
 * Cancels the job that delivers a loader's result once its owner is destroyed, so the block does
 * not touch a screen that is gone.
 */
package com.mm.android.mobilecommon.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

class CoroutineLifecycleListenerWithJob(private val job: Job) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelJob() {
        if (!job.isCancelled) {
            job.cancel()
        }
    }
}
