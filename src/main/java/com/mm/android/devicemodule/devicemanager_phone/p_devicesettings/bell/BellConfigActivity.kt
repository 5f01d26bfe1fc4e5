/*
 * Hosts one bell configuration fragment, chosen by the configMode extra, in a window styled as a
 * bottom sheet. onCreate sets the layout and lets an outside tap finish the activity. initData
 * then reads the mode, styles the window, builds the fragment from the same extras and shows it.
 * Mode 0 gives BellConfigAboutFragment and mode 1 gives BellConfigSoundFragement. Back and finish
 * close the whole activity with a bottom slide animation.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.bell

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.layoutids.AnimResources as AnimIds
import app.resources2.DrawableRes2
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.base.BaseFragmentActivity
import com.mm.android.mobilecommon.utils.UIUtils

class BellConfigActivity:BaseFragmentActivity() {
    /**
     * -1 means the extra was absent.
     */
    private var configMode:Int = -1
    private val aboutMode = 0
    private val soundMode = 1
    private var fragment:Fragment? = null

    /**
     * Any mode other than -1 gets a rounded white background, bottom gravity, full width and 80%
     * of the window height. For example, a 2000 px window gives 1600 px. Assigning the attributes
     * back is what makes the window apply the new size.
     */
    fun setupWindow(configMode:Int){
        if (configMode!=-1){
            //设置成弹出效果
            window.setBackgroundDrawable(getDrawable(DrawableRes2.shape_corner_up_white_15dp))
            window.setGravity(Gravity.BOTTOM)
            window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            //设置成屏幕高的0.8
            window.attributes.height = (UIUtils.getWindowHeight(this) * 0.8).toInt()
            window.attributes = window.attributes
        }else{
            window.setBackgroundDrawable(null)
        }
    }

    override fun onCreate(arg0: Bundle?) {
        super.onCreate(arg0)
        setContentView(LayoutIds.common_fragment_layout)
        setFinishOnTouchOutside(true)
        initData()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide animation is used for this exit.
        overridePendingTransition(AnimIds.slide_in_bottom, AnimIds.slide_out_bottom)
    }

    fun showFragment(){
        val fragmentTransaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        // Needs fragment to be set first, which initData does for modes 0 and 1.
        fragmentTransaction.replace(ViewIds.content, fragment!!)
        fragmentTransaction.addToBackStack(null)
        // Commits even if the activity state has already been saved.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Closes the activity instead of popping the fragment entry added in showFragment.
        finish()
    }

    fun initData(){
        configMode = intent.getIntExtra("configMode",-1)
        setupWindow(configMode)
        val extras = intent.extras
        if (configMode == aboutMode){
            fragment = BellConfigAboutFragment.newInstance(extras)
        }

        if (configMode == soundMode){
            fragment = BellConfigSoundFragement.newInstance(extras)
        }
        if (fragment == null) {
            finish()
            return
        }
        showFragment()
    }
}
