/*
 * Callback that reports a click on an item position, with an optional context.
 */
package app.ui.callback

import android.content.Context

interface PositionCallback {
    fun onItemClick(position: Int, context: Context)
}
