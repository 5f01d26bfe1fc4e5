/*
 * Stops an AsyncBuilder task when the lifecycle it was bound to is destroyed.
 */
package com.mm.android.mobilecommon.asyncbuilder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job

class DstLifecycleObserver(private val job: Job) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
        owner.lifecycle.removeObserver(this)
    }
}
