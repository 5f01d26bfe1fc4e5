package com.talberel.retrofitlib.api

import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 在 IO 协程中执行 block 并阻塞等待结果，执行失败时返回 null
 */
fun <T> ensureExecuteOnIo(block: () -> T): T? {
    var ret: T? = null
    val countDownLatch = CountDownLatch(1)
    CoroutineScope(Dispatchers.IO).launch {
        ret = runCatching {
            block.invoke()
        }.getOrNull()
        countDownLatch.countDown()
    }
    countDownLatch.await()
    return ret
}
