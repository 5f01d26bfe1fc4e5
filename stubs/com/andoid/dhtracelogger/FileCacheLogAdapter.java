/*
 * Stand-in for the trace-logger library's FileCacheLogAdapter (no registry serves it): writes log
 * lines to files under a folder, starting a new file when one grows past its length limit and
 * keeping at most a given number of files. Nothing is written when saving is off or the disk has
 * less free space than the limit. The queue, cache, border and save-level settings of the
 * library's builder are accepted and have no effect here.
 */
package com.andoid.dhtracelogger;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class FileCacheLogAdapter {
  private final String logPath;
  private final boolean saveToFile;
  private final boolean showThreadInfo;
  private final long maxLogFileBytes;
  private final int maxPerLogFileNum;
  private final long minFreeDiskBytes;
  private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

  private FileCacheLogAdapter(Builder builder) {
    logPath = builder.logPath;
    saveToFile = builder.saveToFile;
    showThreadInfo = builder.showThreadInfo;
    maxLogFileBytes = builder.maxLogFileLength * 1024L;
    maxPerLogFileNum = Math.max(1, builder.maxPerLogFileNum);
    minFreeDiskBytes = builder.minFreeDisk * 1024L * 1024L;
  }

  /** Appends one line; failures to write are printed and otherwise ignored. */
  public synchronized void log(DHTraceLoggerLevel level, String tag, String message) {
    if (!saveToFile || logPath == null || logPath.isEmpty()) {
      return;
    }
    File dir = new File(logPath);
    if (!dir.exists() && !dir.mkdirs()) {
      return;
    }
    if (dir.getUsableSpace() < minFreeDiskBytes) {
      return;
    }
    StringBuilder line = new StringBuilder(timeFormat.format(new Date())).append(' ').append(level).append(' ').append(tag);
    if (showThreadInfo) {
      line.append(" [").append(Thread.currentThread().getName()).append(']');
    }
    line.append(": ").append(message).append('\n');
    try (FileWriter writer = new FileWriter(currentFile(dir), true)) {
      writer.write(line.toString());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private File currentFile(File dir) {
    File[] files = dir.listFiles((d, name) -> name.startsWith("log_") && name.endsWith(".txt"));
    if (files == null) {
      files = new File[0];
    }
    Arrays.sort(files, (a, b) -> a.getName().compareTo(b.getName()));
    if (files.length > 0 && files[files.length - 1].length() < maxLogFileBytes) {
      return files[files.length - 1];
    }
    for (int i = 0; i <= files.length - maxPerLogFileNum; i++) {
      files[i].delete();
    }
    return new File(dir, "log_" + System.currentTimeMillis() + ".txt");
  }

  public static class Builder {
    private String logPath;
    private boolean saveToFile;
    private boolean showThreadInfo;
    private int maxLogFileLength = 100;
    private int maxPerLogFileNum = 5;
    private int minFreeDisk;

    public Builder(Context context) {
      logPath = context.getFilesDir().getAbsolutePath();
    }

    public Builder setLogPath(String logPath) {
      this.logPath = logPath;
      return this;
    }

    public Builder setInitQueueSize(int size) {
      return this;
    }

    public Builder setSaveLevel(int level) {
      return this;
    }

    public Builder setSaveToFile(boolean saveToFile) {
      this.saveToFile = saveToFile;
      return this;
    }

    public Builder setShowThreadInfo(boolean showThreadInfo) {
      this.showThreadInfo = showThreadInfo;
      return this;
    }

    public Builder setShowBorder(boolean showBorder) {
      return this;
    }

    public Builder setMaxLogCacheSize(int size) {
      return this;
    }

    /** In kilobytes. */
    public Builder setMaxLogFileLength(int length) {
      this.maxLogFileLength = length;
      return this;
    }

    public Builder setMaxPerLogFileNum(int number) {
      this.maxPerLogFileNum = number;
      return this;
    }

    /** In megabytes. */
    public Builder setMinFreeDisk(int megabytes) {
      this.minFreeDisk = megabytes;
      return this;
    }

    public FileCacheLogAdapter build() {
      return new FileCacheLogAdapter(this);
    }
  }
}
