/*
 * Settings of the app's log writer (LogSink): where log files go, how large one may grow, and the
 * debug mode's state and how long it lasts.
 */
package logkit;

public class LogSettings {
    public static boolean offlineEnv;
    /** Folder of the log files; null until the writer is started. */
    public static String logDir;
    public static long maxLogSize = 10L * 1024 * 1024;
    /** Debug mode ends this many milliseconds after it was turned on (one day). */
    public static long debugModeDuration = 24L * 60 * 60 * 1000;
    public static boolean debugMode;
    public static long debugModeStartTime;
    public static boolean consoleOutput;
    public static String cacheDir;
}
