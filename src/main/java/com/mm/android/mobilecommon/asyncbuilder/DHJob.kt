/*
 * The handle AsyncBuilder hands back for a launched task: it tells whether the task still runs
 * and stops it.
 */
package com.mm.android.mobilecommon.asyncbuilder

import kotlinx.coroutines.Job

class DHJob(private val job: Job) {

    fun isActive(): Boolean = job.isActive

    fun cancel() {
        job.cancel()
    }
}
