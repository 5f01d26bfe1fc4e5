/*
 * Shows or hides a view (GONE when hidden) and, when it is shown, runs an action on it, so the
 * action's set-up (a listener, a new list) only happens for a view that is on screen.
 */
package viewext

import android.view.View

fun <T : View> setVisibleWithAction(view: T?, visible: Boolean, action: (T?) -> Unit) {
    view?.visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) {
        action(view)
    }
}
