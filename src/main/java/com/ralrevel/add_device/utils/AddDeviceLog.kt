/*
 * The add-device flow's logger. Each call takes a tag and any number of parts (a method name, a
 * message, a Throwable); the parts are joined with spaces and written to logcat under
 * "AddDevice-<tag>", and a Throwable part adds its stack trace.
 */
package com.ralrevel.add_device.utils

import android.util.Log

object AddDeviceLog {

    private const val PREFIX = "AddDevice-"

    fun debug(tag: String?, vararg parts: Any?) = write(Log.DEBUG, tag, parts)

    fun info(tag: String?, vararg parts: Any?) = write(Log.INFO, tag, parts)

    fun warn(tag: String?, vararg parts: Any?) = write(Log.WARN, tag, parts)

    fun error(tag: String?, vararg parts: Any?) = write(Log.ERROR, tag, parts)

    private fun write(priority: Int, tag: String?, parts: Array<out Any?>) {
        val message = parts.joinToString(" ") { part ->
            if (part is Throwable) Log.getStackTraceString(part) else part.toString()
        }
        Log.println(priority, PREFIX + (tag ?: ""), message)
    }
}
