/*
 * Uncaught-exception handler of the app: writes the crash (time, thread, stack trace) into a
 * crash file in the log folder, then hands the crash on to the handler that was installed
 * before, so the system still ends the process as usual.
 */
package com.mm.android.mobilecommon.thread;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mm.android.mobilecommon.utils.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    @SuppressLint("StaticFieldLeak")
    private static CrashHandler instance;

    private final Context context;
    private Thread.UncaughtExceptionHandler previousHandler;
    private boolean installed;

    private CrashHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CrashHandler getInstance(Context context) {
        if (instance == null) {
            instance = new CrashHandler(context);
        }
        return instance;
    }

    /**
     * Installs the handler once: a second call would take the handler installed after it (or
     * itself) as its previous one and hand every crash round without end.
     */
    public void init() {
        if (!installed) {
            installed = true;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        writeCrash(thread, throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private void writeCrash(Thread thread, Throwable throwable) {
        File dir = new File(LogUtil.SAVE_LOGS_FILE_PATH);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
            writer.println(context.getPackageName() + " crashed at " + time + " on thread " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            LogUtil.e("CrashHandler", "cannot write crash file: " + e);
        }
    }
}
