/*
 * Makes the worker threads of TaskExecutor: numbered, background-priority daemon threads.
 */
package app.executor;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Creates pool threads named TaskExecutor-1, -2 and so on from a shared atomic counter, as daemons
 * that do not keep the process alive.
 */
public class AddDeviceMenuItem implements ThreadFactory {

    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(final Runnable runnable) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread itself, since setThreadPriority changes the priority of
                // the calling thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }
        }, "TaskExecutor-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
