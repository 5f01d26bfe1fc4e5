/*
 * Gives callers a main-thread scope whose SupervisorJob stops one failed child coroutine from
 * cancelling the others.
 */
package com.ralrevel.add_device.link

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

class LinkCoroutineScope : CoroutineScope {
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
