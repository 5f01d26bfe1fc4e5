/*
 * A switch for one log file cache, looked up by its flag through AppLogger.Logger.getLogger. While
 * the default one is disabled, AppLogger writes to logcat only.
 */
package logging

class FileLogger(val flag: String) {
    @Volatile
    var isEnabled: Boolean = true
}
