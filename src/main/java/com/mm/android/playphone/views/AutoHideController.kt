/*
 * Shows and hides a group of overlay views together, and hides them again 5 seconds after toggle
 * or scheduleAutoHide shows them. All timing goes through one main-looper Handler and one shared
 * hideRunnable, so cancelHide drops any pending hide before a new one is posted. The current view
 * stands for the whole group: isCurrentVisible, toggle and scheduleAutoHide read only its
 * visibility.
 */
package com.mm.android.playphone.views

import android.os.Handler
import android.os.Looper
import android.view.View
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView

class AutoHideController {

    private val handler = Handler(Looper.getMainLooper())
    private val views = ArrayList<View>()
    private val hideRunnable = Runnable { hideDelayed() }

    private var currentView: View? = null

    private fun hideDelayed() {
        setAllVisible(false)
    }

    /**
     * When showing, disabled views in the list are skipped, but the current view is set afterwards
     * whatever its enabled flag. When hiding, every view is covered.
     */
    private fun setAllVisible(visible: Boolean) {
        for (view in views) {
            if (visible) {
                if (view.isEnabled) {
                    setViewVisible(view, true)
                }
            } else {
                setViewVisible(view, false)
            }
        }
        setViewVisible(currentView, visible)
    }

    private fun setViewVisible(view: View?, visible: Boolean) {
        if (view == null) return
        // CustomBaseView instances are driven by their own show and hide; other views switch
        // between VISIBLE and GONE.
        if (view is CustomBaseView) {
            if (visible) {
                view.show()
            } else {
                view.hide()
            }
        } else {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun show() {
        cancelHide()
        setAllVisible(true)
    }

    fun cancelHide() {
        handler.removeCallbacks(hideRunnable)
    }

    fun hide() {
        cancelHide()
        setAllVisible(false)
    }

    fun isCurrentVisible(): Boolean {
        return currentView?.visibility == View.VISIBLE
    }

    fun addView(view: View) {
        views += view
        // A new view joins in the group's current state: it is shown only if it is enabled and the
        // current view is visible.
        val visible = view.isEnabled && isCurrentVisible()
        setViewVisible(view, visible)
    }

    fun scheduleAutoHide() {
        if (isCurrentVisible()) {
            cancelHide()
            handler.postDelayed(hideRunnable, 5000L)
        }
    }

    fun setCurrentView(value: View?) {
        // The old current view leaves the list and the new one is added, so the loop in
        // setAllVisible also reaches it.
        currentView?.let { removeView(it) }
        currentView = value
        if (value != null) {
            addView(value)
        }
    }

    companion object {
    }

    fun toggle() {
        // A missing or disabled current view makes toggle do nothing; otherwise the whole group
        // flips to the opposite of the current view's visibility.
        val view = currentView ?: return
        if (!view.isEnabled) return
        val shouldShow = view.visibility != View.VISIBLE
        setAllVisible(shouldShow)

        if (shouldShow) {
            cancelHide()
            handler.postDelayed(hideRunnable, 5000L)
        } else {
            cancelHide()
        }
    }

    fun removeView(view: View) {
        views -= view
    }
}
