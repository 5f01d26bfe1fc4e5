/*
 * The app's log writer: events and log lines are appended to app.log in LogSettings.logDir (a file
 * past LogSettings.maxLogSize starts again empty); nothing is written before the folder is set.
 * Also keeps the addresses of the record and trace servers.
 */
package logkit;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class LogSink {
    private static Writer writer;
    public static String recordServer;
    public static String traceServer;

    public static void writeEvent(String sceneId, String eventData) {
        write("event " + sceneId + " " + eventData);
    }

    public static void writeLog(String scene, String content) {
        write(scene + " " + content);
    }

    public static void writeLogWithTag(String scene, String tag, String content) {
        write(scene + " [" + tag + "] " + content);
    }

    public static void setServers(String record, String trace) {
        recordServer = record;
        traceServer = trace;
    }

    static synchronized void flush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.w("LogSink", e);
            }
        }
    }

    private static synchronized void write(String line) {
        if (LogSettings.consoleOutput) {
            Log.d("LogSink", line);
        }
        if (LogSettings.logDir == null) {
            return;
        }
        try {
            File file = new File(LogSettings.logDir, "app.log");
            boolean full = file.length() > LogSettings.maxLogSize;
            if (writer == null || full) {
                if (writer != null) {
                    writer.close();
                }
                writer = new FileWriter(file, !full);
            }
            writer.write(System.currentTimeMillis() + " " + line + "\n");
        } catch (IOException e) {
            Log.w("LogSink", e);
        }
    }
}
