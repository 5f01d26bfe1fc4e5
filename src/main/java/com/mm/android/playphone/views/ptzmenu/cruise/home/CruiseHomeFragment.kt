/*
 * Hosts the cruise child fragment and controls a dismissible tip banner above it. When the view is
 * created, the child is looked up and given this fragment as its completion callback, and a
 * one-shot counting flag is set. Each completion from the child refreshes the tip unless the user
 * has closed it. The first refresh after each view creation adds one to the stored count.
 */
package com.mm.android.playphone.views.ptzmenu.cruise.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.callback.CompletionCallback
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.mm.android.mobilecommon.mvp.BaseMvpFragment
import com.mm.android.mobilecommon.mvp.IBaseView
import com.mm.android.playmodule.helper.PlayConfig
import com.mm.android.playmodule.helper.WindowInfo
import com.mm.android.playmodule.mvp.presenter.BasePresenter2

class CruiseHomeFragment : BaseMvpFragment<BasePresenter2<*, *>>(), IBaseView, CompletionCallback {

    private var tipsLayout:ConstraintLayout? = null
    private var cruiseFragment:CruiseFragment? = null
    private var closeTipImage:ImageView? = null
    private var windowInfo:WindowInfo? = null
    /**
     * Consumed by the first counted refresh, so later completions on the same view show the tip
     * without counting again.
     */
    private var needCountTip:Boolean = false
    /**
     * Stays true for this fragment instance, so after a close no completion shows the tip again.
     */
    private var tipClosed:Boolean = false

    private fun onCloseTipClicked(view: View) {
        tipsLayout?.visibility = View.GONE
        tipClosed = true
    }

    // The tip is shown until it has been counted 10 times; each view creation counts once.
    private fun updateTipVisibility() {
        var countTipTimes:Int = PlayConfig.getInstance().getCruiseTipCount()
        if (countTipTimes >= 10) {
            tipsLayout?.visibility = View.GONE
        } else {
            tipsLayout?.visibility = View.VISIBLE
            if (needCountTip) {
                // Example: a stored count of 9 shows the tip and saves 10, so the next view
                // creation hides it.
                PlayConfig.getInstance().setCruiseTipCount(++countTipTimes)
                needCountTip = false
            }
        }
    }

    override fun initView(view: View) {
        tipsLayout = view.findViewById(IdRes2.cl_tips)
        closeTipImage = view.findViewById(IdRes2.close_tip_iv)
        // The cast throws if the fragment at that id is missing or of another type.
        cruiseFragment = childFragmentManager.findFragmentById(IdRes2.cruise_fragment) as CruiseFragment
        cruiseFragment?.setCallBack(this)
        cruiseFragment?.setWindowInfo(windowInfo)
        closeTipImage?.setOnClickListener { onCloseTipClicked(it) }
    }

    override fun onComplete() {
        if (tipClosed) return
        updateTipVisibility()
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(ResourceIds.play_preview_cruise_home_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A clickable root consumes touches, so they do not fall through to views underneath.
        view.isClickable = true
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        needCountTip = true
    }
}
