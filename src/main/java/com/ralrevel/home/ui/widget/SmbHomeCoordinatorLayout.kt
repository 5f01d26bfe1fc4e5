/*
 * Decides when an ancestor may take over a touch gesture. On each down it blocks ancestor
 * interception and fetches the current list from the attached TabHomeFragment. On moves it
 * releases that block for a near-vertical downward drag once the list is at its top and the app
 * bar is expanded. Without setFragment the list is treated as being at its top.
 */
package com.ralrevel.home.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ids.ViewIds as ResIds
import com.google.android.material.appbar.AppBarLayout
import com.ralrevel.home.ui.TabHomeFragment

class SmbHomeCoordinatorLayout(context: Context, attrs: AttributeSet) : CoordinatorLayout(context, attrs) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var offset = 0
    private val tag = "SmbHomeCoordinator"
    private var viewPager: ViewPager2?= null
    private var fragment: TabHomeFragment? = null
    private var recyclerView: RecyclerView? = null

    /**
     * The offset is 0 when the app bar is fully expanded and negative as it collapses. It updates
     * only while this listener is registered on an app bar, and setListener replaces it.
     */
    private var offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        offset = verticalOffset
    }

    fun getListener(): AppBarLayout.OnOffsetChangedListener = offsetListener
    fun setListener(listener: AppBarLayout.OnOffsetChangedListener) {
        offsetListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Children handle the event first; the parent flags set below only affect later events of
        // the gesture.
        val ret = super.dispatchTouchEvent(ev)
        when (ev?.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                lastTouchX = ev.x
                lastTouchY = ev.y
                recyclerView = fragment?.getCurrentRecyclerView()
            }
            MotionEvent.ACTION_MOVE -> {
                if (ev != null) {
                    // Deltas are measured from the down point, because lastTouchX and lastTouchY
                    // are set only on ACTION_DOWN.
                    val dx = ev.x - lastTouchX
                    val dy = ev.y - lastTouchY
                    val angle = Math.atan2(dy.toDouble(), dx.toDouble()) * 180 / Math.PI
                    // A near-vertical drag while the list is at its top and the app bar is fully expanded goes back to the parent
                    if ((recyclerView == null || !recyclerView!!.canScrollVertically(-1)) && offset >= 0) {
                        // Example: dx 5 and dy 100 give about 87 degrees and release the parent;
                        // an upward drag gives a negative angle and keeps it blocked.
                        if (angle > 80 && angle < 100) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return ret
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewPager = findViewById<ViewPager2>(ResIds.vp2)
    }

    fun setFragment(fragment: TabHomeFragment) {
        this.fragment = fragment
    }
}
