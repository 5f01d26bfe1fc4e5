/*
 * Factory that creates a PlayTimeTracker on the activity's support fragment manager and registers
 * a PlayTimeTrackerListener for the view. It requires the context to resolve to a
 * FragmentActivity, because the cast throws otherwise.
 */
package com.ralrevel.play.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.galtedex.core.utils.ContextUtils

internal class PlayTimeTrackerInitializer(private val context: Context, private val view: SimpleStatusPlayerView) : () -> PlayTimeTracker {
    override fun invoke(): PlayTimeTracker {
        return (ContextUtils.findActivity(context) as FragmentActivity).let { activity ->
            PlayTimeTracker(activity.supportFragmentManager).apply {
                this@apply.setCallback(PlayTimeTrackerListener(view))
            }
        }
    }
}
