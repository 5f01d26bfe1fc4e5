/*
 * Entry of the app's log writer: flush writes out what LogSink holds.
 */
package logkit;

public class AppBootstrap {

    public static void flush() {
        LogSink.flush();
    }
}
