/*
 * Hosts PlaybackDateFragment in a window sized from the intent. onCreate sets the layout, and
 * initData then uses the window type to size the window and the bundle extra to create the
 * fragment. The play dialog type gives a bottom sheet at 70% of the window height. Other types
 * give a centered box of 400 by at most 600 dp on tablets, or full screen on phones. On tablets a
 * touch outside finishes the activity, and finish picks a fade or a bottom slide to match the
 * window style.
 */
package com.mm.android.playphone.playback.camera

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.layoutids.AnimResources as AnimRes2
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import session.AppManager2
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.utils.ConstantHelper
import com.mm.android.mobilecommon.utils.UIUtils

class PlaybackDateActivity : BaseFragmentActivity() {
    private lateinit var dateFragment: Fragment

    override fun initImmerse(): Boolean = false

    /**
     * Back closes the activity directly instead of popping the fragment's back stack entry, so the
     * user never sees the empty container that popping it would leave.
     */
    override fun onBackPressed() {
        finish()
    }

    fun addDateFragment(bundle: Bundle?) {
        dateFragment = PlaybackDateFragment.newInstance(bundle)
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment replaces whatever is in the content container of the common layout.
        // commitAllowingStateLoss lets the commit run even after state has been saved.
        transaction.replace(IdRes2.content, dateFragment)
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ResourceIds.common_fragment_layout)
        initData()
        if (AppManager2.getInstance().isTablet()) {
            this.setFinishOnTouchOutside(true)
        }
    }

    override fun finish() {
        super.finish()
        if (AppManager2.getInstance().isTablet()) {
            // overridePendingTransition runs right after super.finish, so it sets the exit
            // animation for this closing.
            overridePendingTransition(AnimRes2.fade_in, AnimRes2.fade_out)
        } else {
            overridePendingTransition(AnimRes2.slide_in_bottom, AnimRes2.slide_out_bottom)
        }
    }

    fun initData() {
        if (getIntent() == null) {
            return
        }
        // A missing window type extra falls back to fullscreen, which takes the non-dialog sizing
        // path.
        setupWindow(
            getIntent().getIntExtra(
                "integer_param",
                ConstantHelper.DeviceListWindowType.fullscreen.ordinal
            )
        )
        addDateFragment(getIntent().getBundleExtra("seria_param"))
    }

    // Bottom sheet for the play dialog, centered box on tablets, full screen otherwise
    fun setupWindow(windowType: Int) {
        if (windowType == ConstantHelper.DeviceListWindowType.playdialog.ordinal) {
            getWindow().setBackgroundDrawable(
                getDrawable(DrawableRes2.shape_corner_up_white_15dp)
            )
            getWindow().setGravity(Gravity.BOTTOM)
            val lp = getWindow().getAttributes()
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Example: a window height of 2000 px gives a sheet 1400 px tall.
            lp.height = (UIUtils.getWindowHeight(this) * 0.7).toInt()
            getWindow().setAttributes(lp)
        } else {
            val lp = getWindow().getAttributes()
            if (AppManager2.getInstance().isTablet()) {
                lp.width = UIUtils.dp2px(this, 400f)
                val height = UIUtils.dp2px(this, 600f)
                // Example: 600 dp is 1800 px at a density of 3, so a 1600 px window gets
                // WRAP_CONTENT instead, and the box never grows taller than the window.
                if (UIUtils.getWindowHeight(this) > height) {
                    lp.height = height
                } else {
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                getWindow().setBackgroundDrawable(
                    getDrawable(DrawableRes2.shape_corner_white_15dp)
                )
                getWindow().setGravity(Gravity.CENTER)
            } else {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            getWindow().setAttributes(lp)
        }
    }
}
