/*
 * Runs the app's background cloud work one task at a time on its own thread. The application
 * starts it in debug builds; start is idempotent.
 */
package oe;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CloudTaskManager {

    private static final CloudTaskManager INSTANCE = new CloudTaskManager();

    private ExecutorService executor;

    private CloudTaskManager() {
    }

    public static CloudTaskManager getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "CloudTaskManager");
                thread.setDaemon(true);
                return thread;
            });
        }
    }
}
