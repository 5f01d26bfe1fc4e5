/*
 * Hosts the pan-tilt-zoom controls in a popup window that stays open when the user touches outside
 * it and does not take focus. initContent records the activity and, for a FragmentActivity, adds
 * an observer that pauses the rudder on ON_PAUSE. unregisterLifecycle removes that observer again.
 * The rudder and zoom listeners are wired by separate setters after the content view exists.
 * setData stores the titles and fragments that the inner adapter serves by position.
 */
package com.mm.android.playphone.views.ptz

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ids.ViewIds as IdRes2
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter
import com.mm.android.playmodule.views.popwindow.BasePopWindow
import com.mm.android.playmodule.views.rudder.RudderNew

class PTZPopWindow : BasePopWindow, View.OnClickListener{
    private var presenter: BasePlayPresenter<*, *>? = null
    /**
     * This is lateinit, so setData must run before PtzControlAdapter reads it.
     */
    lateinit var mFragment: List<Fragment>
    lateinit var title: List<String>
    lateinit var mCloseImg: ImageView
    private var activity: Activity? = null
    private var rudderView: RudderNew? = null

    constructor(contentView: View?, width: Int, height: Int) : super(contentView, width, height) {
        isOutsideTouchable = false
        isFocusable = false
    }

    /**
     * For a plain Activity this is null, so no observer is added or removed.
     */
    private val activityLifecycle: Lifecycle?
        get() {
            val act = activity
            return if (act is FragmentActivity) {
                act.lifecycle
            } else {
                null
            }
        }

    // Stops the rudder control when the hosting activity pauses
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE) {
            // rudderView is set only by setRudderListener, so before that call the pause has no
            // effect.
            rudderView?.pause()
        }
    }

    private fun initCloseButton(popWindowView: View, context: Context?) {
        mCloseImg = popWindowView.findViewById<ImageView>(IdRes2.close_btn)
        mCloseImg.setOnClickListener(this)
    }

    /**
     * Each call adds the same observer instance, and unregisterLifecycle is the only place it is
     * removed.
     */
    override fun initContent(activity: Activity) {
        this.activity = activity
        activityLifecycle?.addObserver(lifecycleObserver)
        val popWindowView = contentView
        initCloseButton(popWindowView, activity)
    }

    fun unregisterLifecycle() {
        activityLifecycle?.removeObserver(lifecycleObserver)
    }
    fun setPresenter(presenter: BasePlayPresenter<*, *>?) {
        this.presenter = presenter
    }

    fun setData(title: List<String>, fragment: List<Fragment>) {
        this.title = title
        this.mFragment = fragment
    }

    /**
     * The back id is ignored, the close button dismisses the window, and any other id does
     * nothing.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (IdRes2.back == id) {
            return
        } else if (IdRes2.close_btn == id) {
            this.dismiss()
        }
    }

    fun setRudderListener(listener: RudderNew.RudderListener) {
        rudderView = contentView.findViewById(IdRes2.rudder_view)
        rudderView?.setRudderListener(listener)
    }

    /**
     * Both zoom images share one touch listener, and a missing image is skipped.
     */
    fun setZoomTouchListener(listener: View.OnTouchListener) {
        val zoomBigIv = contentView.findViewById<ImageView?>(IdRes2.zoom_big_iv)
        zoomBigIv?.setOnTouchListener(listener)

        val zoomSmallIv = contentView.findViewById<ImageView?>(IdRes2.zoom_small_iv)
        zoomSmallIv?.setOnTouchListener(listener)
    }

    inner class PtzControlAdapter protected constructor() : FragmentStateAdapter(activity as FragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // The stored fragment instances are returned as they are, indexed by pager position.
            return mFragment[position]
        }

        override fun getItemCount(): Int {
            return mFragment.size
        }
    }

}
