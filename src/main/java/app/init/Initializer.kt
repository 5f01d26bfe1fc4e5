/*
 * Single-method contract for setup work that needs an Android Context.
 */
package app.init

import android.content.Context

interface Initializer {
    fun initialize(context: Context)
}
