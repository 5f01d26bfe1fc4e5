/*
 * Input filter for a device model name: letters, digits and the separators a model name uses
 * ('-', '_', '/', '.', space) pass; anything else rejects the typed text.
 */
package com.ralrevel.add_device.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DeviceTypeInputFilter : InputFilter {

    private val invalidPattern = Pattern.compile("""[^a-zA-Z0-9\-_/. ]""")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): String? {
        return if (invalidPattern.matcher(source).find()) "" else null
    }
}
