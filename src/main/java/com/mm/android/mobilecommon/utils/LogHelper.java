/*
 * The app's logger. Each line goes to logcat (android.util.Log) when printing is on and is
 * appended to a dated file under the save path when saving is on; the file is written on one
 * background thread so callers never wait for the disk. A caller may pass a StackTraceElement to
 * have the line prefixed with where it was logged from. Tags in the filter list are dropped (for
 * very chatty sources such as the real-play start). setLogMode switches printing, saving and the
 * thread-name prefix; the application turns all on in debug builds and all off otherwise.
 */
package com.mm.android.mobilecommon.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogHelper {

    private static volatile boolean printLog = true;
    private static volatile boolean saveLog = false;
    private static volatile boolean withThreadName = false;
    private static volatile String logSavePath;
    private static volatile List<String> filterTagList = new ArrayList<>();

    private static final ExecutorService WRITER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LogHelper-writer");
        thread.setDaemon(true);
        return thread;
    });

    private LogHelper() {
    }

    public static void setLogMode(boolean print, boolean save, boolean threadName) {
        printLog = print;
        saveLog = save;
        withThreadName = threadName;
    }

    public static void setLogSavePath(String path) {
        logSavePath = path;
    }

    public static void setFilterTagList(List<String> tags) {
        filterTagList = tags == null ? new ArrayList<>() : new ArrayList<>(tags);
    }

    public static void d(String tag, String msg) {
        log(Log.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, StackTraceElement element) {
        log(Log.DEBUG, tag, msg, element);
    }

    public static void i(String tag, String msg) {
        log(Log.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, StackTraceElement element) {
        log(Log.INFO, tag, msg, element);
    }

    public static void w(String tag, String msg, StackTraceElement element) {
        log(Log.WARN, tag, msg, element);
    }

    public static void e(String tag, String msg) {
        log(Log.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, StackTraceElement element) {
        log(Log.ERROR, tag, msg, element);
    }

    /**
     * The current thread's call stack, one frame a line, for logging where a call came from.
     */
    public static String getStackTrace() {
        Writer writer = new StringWriter();
        new Throwable("stack trace").printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    static void log(int priority, String tag, String msg, StackTraceElement element) {
        if (!printLog && !saveLog) {
            return;
        }
        String safeTag = tag == null ? "LogHelper" : tag;
        List<String> filters = filterTagList;
        if (filters.contains(safeTag)) {
            return;
        }
        StringBuilder line = new StringBuilder();
        if (withThreadName) {
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        if (element != null) {
            line.append('(').append(element.getFileName()).append(':').append(element.getLineNumber()).append(") ");
        }
        line.append(msg);
        String text = line.toString();
        if (printLog) {
            Log.println(priority, safeTag, text);
        }
        String path = logSavePath;
        if (saveLog && !TextUtils.isEmpty(path)) {
            String stamped = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + levelName(priority) + "/" + safeTag + ": " + text + "\n";
            WRITER.execute(() -> append(path, stamped));
        }
    }

    private static void append(String path, String text) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String name = "app_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()) + ".log";
        try (FileWriter writer = new FileWriter(new File(dir, name), true)) {
            writer.write(text);
        } catch (IOException ignored) {
            // A full or missing card must not break the caller; the line still went to logcat.
        }
    }

    private static String levelName(int priority) {
        switch (priority) {
            case Log.INFO:
                return "I";
            case Log.WARN:
                return "W";
            case Log.ERROR:
                return "E";
            default:
                return "D";
        }
    }
}
