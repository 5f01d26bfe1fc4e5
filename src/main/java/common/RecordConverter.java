/*
 * The log line of the task pool (TaskExecutor): written through the app's logger.
 */
package common;

import logging.AppLogger;

public final class RecordConverter {

    private RecordConverter() {
    }

    public static void log(String tag, String msg) {
        AppLogger.INSTANCE.log(tag, msg);
    }
}
