/*
 * The app's shared pool for short background jobs (saving pictures, writing rooms, decoding
 * ...): submit / execute run a job off the calling thread, getMainHandler posts back to the main
 * thread.
 */
package com.mm.android.mobilecommon.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public static Future<?> submit(Runnable task) {
        return INSTANCE.executor.submit(task);
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }
}
