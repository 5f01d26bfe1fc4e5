/*
 * The background threads the add-device tasks (device search, login, configuration) run on.
 */
package com.ralrevel.add_device.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

object TaskExecutor {

    private val executor: ExecutorService = Executors.newCachedThreadPool()

    fun submit(task: Runnable): Future<*> = executor.submit(task)
}
