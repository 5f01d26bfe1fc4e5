/*
 * The app's logger. Every line goes to logcat and, once a file adapter is installed and the
 * default file logger is enabled, into the adapter's log files. Debug lines are dropped when the
 * level is set to INFO. Java callers reach the same functions statically (AppLogger.log,
 * AppLogger.Logger.info, AppLogger.logger.setLevel) or through AppLogger.INSTANCE.
 */
package logging

import android.content.Context
import android.util.Log
import com.andoid.dhtracelogger.DHTraceLoggerLevel
import com.andoid.dhtracelogger.FileCacheLogAdapter
import java.util.concurrent.ConcurrentHashMap
import tracelogconfig.LogConfig
import traceupload.UploadListener

object AppLogger {
    private const val DEFAULT_TAG = "AppLogger"
    const val DEFAULT_FILE_CACHE_FLAG = "default_file_cache_flag"

    @JvmField
    val logger = TraceLogger()

    @JvmStatic
    val instance: AppLogger
        get() = this

    @JvmStatic
    fun log(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun log(tag: String?, msg: String?, tr: Throwable?) = logger.log(tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))

    @JvmStatic
    fun debug(tag: String?, msg: String?, tr: Throwable?) = logger.debug(tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))

    @JvmStatic
    fun info(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun print(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun l(tag: String?, msg: String?) = logger.log(tag, msg)

    @JvmStatic
    fun logMessage(msg: String?) = logger.log(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(msg: String?) = logger.debug(DEFAULT_TAG, msg)

    @JvmStatic
    fun d(tag: String?, msg: String?) = logger.debug(tag, msg)

    @JvmStatic
    fun debug(msg: String?) = logger.debug(DEFAULT_TAG, msg)

    @JvmStatic
    fun warn(tag: String?, msg: String?) = logger.write(DHTraceLoggerLevel.INFO, Log.WARN, tag, msg)

    @JvmStatic
    fun error(tag: String?, msg: String?) = logger.error(tag, msg)

    fun logError(tag: String?, msg: String?) = logger.error(tag, msg)

    /** Static entry points used across the play and web modules. */
    object Logger {
        private val fileLoggers = ConcurrentHashMap<String, FileLogger>()

        @JvmStatic
        fun log(tag: String?, msg: String?) = logger.log(tag, msg)

        @JvmStatic
        fun info(tag: String?, msg: String?) = logger.log(tag, msg)

        @JvmStatic
        fun error(tag: String?, msg: String?) = logger.error(tag, msg)

        /** The file logger under this flag; one is made, enabled, on first use. */
        @JvmStatic
        fun getLogger(flag: String): FileLogger = fileLoggers.getOrPut(flag) { FileLogger(flag) }

        @Volatile
        private var uploadConfig: LogConfig? = null

        @JvmStatic
        fun debug(tag: String?, msg: String?) = logger.debug(tag, msg)

        @JvmStatic
        fun warn(tag: String?, msg: String?) = logger.write(DHTraceLoggerLevel.INFO, Log.WARN, tag, msg)

        @JvmStatic
        fun error(tag: String?, msg: String?, tr: Throwable?) = logger.error(tag, if (tr == null) msg else msg + "\n" + Log.getStackTraceString(tr))

        /** The app's identity towards the log service: its package name. */
        @JvmStatic
        fun getAppId(context: Context): String = context.packageName

        /** The log service (domain and app key) that uploads go to. */
        @JvmStatic
        fun setConfig(config: LogConfig) {
            uploadConfig = config
        }

        /**
         * Uploads the log lines written between the two times. The log service is outside code
         * that is not here, so every upload ends at once, unsuccessful, with the reason.
         */
        @JvmStatic
        fun uploadLog(startTime: Long, endTime: Long, context: Context, listener: UploadListener) {
            val reason = if (uploadConfig == null) "no log service is configured" else "the log service is not reachable"
            listener.onComplete(false, null, Error(reason))
        }
    }

    class TraceLogger {
        @Volatile
        private var adapter: FileCacheLogAdapter? = null

        @Volatile
        private var level = DHTraceLoggerLevel.DEBUG

        fun setAdapter(adapter: FileCacheLogAdapter?) {
            this.adapter = adapter
        }

        fun setLevel(level: DHTraceLoggerLevel) {
            this.level = level
        }

        fun log(tag: String?, msg: String?) = write(DHTraceLoggerLevel.INFO, Log.INFO, tag, msg)

        fun debug(tag: String?, msg: String?) = write(DHTraceLoggerLevel.DEBUG, Log.DEBUG, tag, msg)

        fun error(tag: String?, msg: String?) = write(DHTraceLoggerLevel.INFO, Log.ERROR, tag, msg)

        internal fun write(lineLevel: DHTraceLoggerLevel, priority: Int, tag: String?, msg: String?) {
            if (lineLevel < level) {
                return
            }
            val lineTag = tag ?: DEFAULT_TAG
            val line = msg ?: "null"
            Log.println(priority, lineTag, line)
            if (Logger.getLogger(DEFAULT_FILE_CACHE_FLAG).isEnabled) {
                adapter?.log(lineLevel, lineTag, line)
            }
        }
    }
}
