/*
 * Deletes click log files in the app's external files directory under Downloads/OnClickLog unless
 * the date in their name is today. A single instance is created on first getInstance call through
 * InstanceHolder, and each deleteExpiredLogs call overwrites its stored context and path before
 * scanning.
 */
package app.clicklog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Objects

/**
 * 清理日志
 */
class ClickLogCleaner {
    private var logPath = ""
    private var context: Context? = null

    companion object {
        @SuppressLint("SimpleDateFormat")
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        @SuppressLint("SimpleDateFormat")
        private val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        /**
         * This is a relative subpath handed to getExternalFilesDir, so it resolves inside
         * app-specific storage.
         */
        private val logFilePath = Environment.DIRECTORY_DOWNLOADS + "/" + "OnClickLog"

        fun getInstance(): ClickLogCleaner {
            return InstanceHolder.instance
        }

        object InstanceHolder {
            val instance = ClickLogCleaner()
        }
    }

    /**
     * 清理不是当天的点击日志
     */
    fun deleteExpiredLogs(context: Context) {
        this.context = context
        val logPath = context.getExternalFilesDir(logFilePath)
        // When external storage is unavailable, the directory is null, which becomes an empty path
        // and ends the cleanup here.
        this.logPath = logPath?.path ?: ""
        if (TextUtils.isEmpty(this.logPath)) {
            return
        }
        val logDir = File(this.logPath)
        // This covers a directory that does not exist or cannot be listed.
        if (logDir.listFiles() == null) {
            return
        }
        for (file in Objects.requireNonNull(logDir.listFiles())) {
            val logTime = file.name
            // Only names with at least one underscore are checked, and the text before the first
            // underscore must be in yyyy-MM-dd form, as in yyyy-MM-dd_click.log. Names without an
            // underscore are never deleted.
            val dateStrArr = logTime.split("_")
            if (dateStrArr.size > 1) {
                // The current time is taken per file, so a scan that crosses midnight compares
                // later files against the new day.
                val currentTime = Date()
                val logDate = dateFormat.parse(dateStrArr[0])
                if (!isSameDay(currentTime, logDate)) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 比较两个日期是否为同一天
     */
    private fun isSameDay(date1: Date, date2: Date): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = date1
        val calendar2 = Calendar.getInstance()
        calendar2.time = date2
        // Compares year, month and day of month in the default time zone and ignores the time of
        // day. Adding one to both months does not change the result.
        return calendar1.get(Calendar.YEAR) === calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.MONTH) + 1 === calendar2.get(
            Calendar.MONTH
        ) + 1 && calendar1.get(Calendar.DAY_OF_MONTH) === calendar2.get(Calendar.DAY_OF_MONTH)
    }
}
