/*
 * A device task that starts as soon as it is built: its work (doBusiness) runs on a background
 * thread, handed over through the handler's looper so that the task is fully built first, and it
 * reports its outcome as a message to the handler.
 */
package com.ralrevel.add_device.utils

abstract class BaseTask2(handler: LooperHandler) {

    init {
        handler.post { TaskExecutor.submit { doBusiness() } }
    }

    protected abstract fun doBusiness()
}
