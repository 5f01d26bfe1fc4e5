/*
 * Keeps track of the app's screens that register with it: which are alive, which one is on top
 * and whether any of them is in the foreground. A registered activity is followed through its
 * lifecycle and forgotten when it is destroyed.
 */
package com.galtedex.core.base

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class ActivityTracker private constructor() {

    private val activities = ArrayList<WeakReference<Activity>>()
    private var topRef: WeakReference<Activity>? = null
    private var startedCount = 0

    /** The activity last resumed, or null. */
    val topActivity: Activity? get() = topRef?.get()

    /** True while one of the tracked activities is started. */
    val isForeground: Boolean get() = startedCount > 0

    /** True when the top activity is the app's main screen. */
    val isMainActivity: Boolean get() = topActivity?.javaClass?.name == MAIN_ACTIVITY

    fun register(activity: Activity) {
        synchronized(activities) { activities.add(WeakReference(activity)) }
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> startedCount++
                Lifecycle.Event.ON_RESUME -> topRef = WeakReference(activity)
                Lifecycle.Event.ON_STOP -> startedCount = (startedCount - 1).coerceAtLeast(0)
                Lifecycle.Event.ON_DESTROY -> unregister(activity)
                else -> Unit
            }
        })
    }

    fun unregister(activity: Activity) {
        synchronized(activities) { activities.removeAll { it.get() == null || it.get() === activity } }
        if (topRef?.get() === activity) topRef = null
    }

    /** True when a living activity of this class name is tracked. */
    fun containsActivity(className: String): Boolean = synchronized(activities) {
        activities.any { val a = it.get(); a != null && !a.isFinishing && a.javaClass.name == className }
    }

    companion object {
        private const val MAIN_ACTIVITY = "com.mm.android.phone.main.CCTVMainActivity"

        private val tracker: ActivityTracker by lazy { ActivityTracker() }

        @JvmStatic
        fun getInstance(): ActivityTracker = tracker
    }
}
