/*
 * Keeps a web page's content above the soft keyboard. Where a screen draws under the status bar,
 * the window does not resize for the keyboard by itself: attach watches the content's layout and gives the page the height the keyboard leaves
 * visible, and its whole height again once the keyboard closes.
 */
package menu

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

object AddDeviceMenuItem {

    @JvmStatic
    fun attach(activity: Activity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        val child: View = content.getChildAt(0) ?: return
        var usableHeightPrevious = 0
        child.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            child.getWindowVisibleDisplayFrame(frame)
            val usableHeight = frame.bottom
            if (usableHeight != usableHeightPrevious) {
                val fullHeight = child.rootView.height
                val keyboardHeight = fullHeight - usableHeight
                // The keyboard is taken to be open when it covers more than a quarter of the screen.
                child.layoutParams.height = if (keyboardHeight > fullHeight / 4) usableHeight else FrameLayout.LayoutParams.MATCH_PARENT
                child.requestLayout()
                usableHeightPrevious = usableHeight
            }
        }
    }
}
