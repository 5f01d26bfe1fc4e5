/*
 * Pads a view by the system-bar insets so its content clears the status and navigation bars.
 * install registers an insets listener only when the API level or forceFit allows it and at least
 * one bar is chosen. Each time insets arrive, onApplyInsets passes them to applyPadding, which
 * picks the sides and sets them as padding, then hands the same insets back.
 */
package ui.insets

import android.os.Build
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object WindowInsetsPadder {
    fun install(fitStatusBar: Boolean, fitNavigationBar: Boolean, view: View, forceFit: Boolean) {
        // Only applied above API 34 unless forced
        if (Build.VERSION.SDK_INT <= 34 && !forceFit) return
        // With neither bar chosen there is nothing to pad, so no listener is set.
        if (!fitStatusBar && !fitNavigationBar) return

        ViewCompat.setOnApplyWindowInsetsListener(view) { v: View, insets: WindowInsetsCompat ->
            onApplyInsets(fitStatusBar, fitNavigationBar, v, insets)
        }
    }

    private fun onApplyInsets(
        fitStatusBar: Boolean, fitNavigationBar: Boolean, view: View, insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        applyPadding(fitStatusBar, fitNavigationBar, insets, view)
        // The insets are returned unchanged, so nothing is consumed here.
        return insets
    }

    fun applyPadding(
        fitStatusBar: Boolean, fitNavigationBar: Boolean, insets: WindowInsetsCompat, view: View
    ) {
        var left = 0
        var top = 0
        var right = 0
        var bottom = 0
        // systemBars covers status and navigation bars together on all four sides.
        if (fitStatusBar && fitNavigationBar) {
            val i = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            left = i.left
            top = i.top
            right = i.right
            bottom = i.bottom
        } else {
            if (fitStatusBar) {
                val i = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                top = i.top
            }
            if (fitNavigationBar) {
                val i = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Left, right and bottom are still zero here, so each takes the navigation inset;
                // a 48px bottom bar gives bottom 48.
                left = left.coerceAtLeast(i.left)
                bottom = bottom.coerceAtLeast(i.bottom)
                right = right.coerceAtLeast(i.right)
            }
        }
        // setPadding replaces any padding the view already had.
        view.setPadding(left, top, right, bottom)
    }
}
