/*
 * The app's shared pool for short background jobs (database writes, file copies, cloud calls
 * that report back by themselves). Threads are created as needed up to twice the core count and
 * end after a minute without work; further jobs wait in the queue.
 */
package com.mm.android.mobilecommon.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DMSSThreadPool {

    private static final DMSSThreadPool INSTANCE = new DMSSThreadPool();

    private final ThreadPoolExecutor executor;

    private DMSSThreadPool() {
        int size = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "DMSSThreadPool-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        executor = new ThreadPoolExecutor(size, size, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), factory);
        executor.allowCoreThreadTimeOut(true);
    }

    public static DMSSThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public ExecutorService getExecutor() {
        return executor;
    }
}
