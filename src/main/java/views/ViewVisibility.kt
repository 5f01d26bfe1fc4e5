/*
 * Shows a view, or hides it without keeping its space.
 */
package views

import android.view.View

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
