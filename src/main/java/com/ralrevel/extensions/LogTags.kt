/*
 * Log tags named after the logging object's class: LogTags.tagOf(obj), the receiver forms
 * obj.tagOf() and the property obj.TAG all give the simple class name (for an anonymous or local
 * class, the name of the class it stands in). LogTags.isEmail and String.isEmail() tell whether a
 * text is an e-mail address.
 */
package com.ralrevel.extensions

import android.util.Patterns

object LogTags {

    fun tagOf(any: Any?): String {
        if (any == null) return "null"
        var type: Class<*> = any.javaClass
        while (type.simpleName.isEmpty() && type.enclosingClass != null) {
            type = type.enclosingClass
        }
        return type.simpleName.ifEmpty { type.name }
    }

    @JvmStatic
    fun isEmail(text: String?): Boolean {
        return !text.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }
}

fun String?.isEmail(): Boolean = LogTags.isEmail(this)

fun Any.tagOf(): String = LogTags.tagOf(this)

val Any.TAG: String
    get() = LogTags.tagOf(this)
