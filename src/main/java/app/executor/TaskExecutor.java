/*
 * Supplies one shared thread pool for background work, built eagerly when the class initializes
 * and returned by getInstance from then on.
 */
package app.executor;

import common.RecordConverter;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor extends ThreadPoolExecutor {

    private static final int maxPoolSize;

    private static volatile TaskExecutor instance;

    static {
        // Set before getInstance runs on the next line, because the pool's maximum size is read
        // there; for example, 8 processors give a maximum of 9.
        maxPoolSize = Runtime.getRuntime().availableProcessors() + 1;
        instance = getInstance();
    }

    private TaskExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        // A rejected task is dropped, and the handler only logs it.
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue, threadFactory, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                RecordConverter.log("JJEvent-->", "Task rejected, too many task!");
            }
        });
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(maxPoolSize, maxPoolSize, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new AddDeviceMenuItem());
                    // Core threads may also end after 30 idle seconds, so an unused pool keeps no
                    // threads alive.
                    instance.allowCoreThreadTimeOut(true);
                }
            }
        }
        return instance;
    }
}
