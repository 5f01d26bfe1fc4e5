/*
 * Builds the app's short text toasts; the caller shows them. A tip toast is a plain toast shown at
 * the centre of the screen.
 */
package toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastHelper {

    @JvmStatic
    fun makeText(context: Context?, text: CharSequence?, duration: Int): Toast =
        Toast.makeText(context, text ?: "", duration)

    @JvmStatic
    fun makeTipText(context: Context?, text: CharSequence?, duration: Int): Toast =
        Toast.makeText(context, text ?: "", duration).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
}
