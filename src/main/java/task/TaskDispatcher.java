/*
 * Moves a piece of work off the calling (main) thread onto the app's shared thread pool.
 */
package task;

import com.mm.android.mobilecommon.utils.DMSSThreadPool;

public final class TaskDispatcher {

    private TaskDispatcher() {
    }

    public static void dispatch(Runnable task) {
        DMSSThreadPool.getInstance().execute(task);
    }
}
