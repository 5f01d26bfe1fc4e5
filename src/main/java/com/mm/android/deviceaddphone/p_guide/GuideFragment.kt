/*
 * Renders one guide page from a GuideBean. The page shows either a Lottie animation loaded from an
 * asset name or a static drawable, with the tip title and text underneath. The reminder block is
 * shown only for solar-energy pages, and the title margin changes to match.
 */
package com.mm.android.deviceaddphone.p_guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.airbnb.lottie.LottieAnimationView
import com.mm.android.mobilecommon.base.BaseFragment
import app.ids.ViewIds as IdRes2
import app.res.LayoutIds
import com.mm.android.mobilecommon.utils.UIUtils as ApiRequestManager

/**
 * The bean is kept in the fragment's arguments bundle, so a fragment the system re-creates through
 * the no-argument constructor shows the same page.
 */
class GuideFragment() : BaseFragment() {

    constructor(guideBean: GuideBean) : this() {
        arguments = Bundle().apply { putSerializable("guideBean", guideBean) }
    }

    private val guideBean: GuideBean
        get() = requireArguments().getSerializable("guideBean") as GuideBean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragment_guide_layout, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        val lottieAnimationView = view.findViewById<LottieAnimationView>(IdRes2.lottie)
        val imageView = view.findViewById<ImageView>(IdRes2.static_image)
        val linearLayout = view.findViewById<LinearLayout>(IdRes2.ll_remind)
        val tvTipTitle = view.findViewById<TextView>(IdRes2.tv_tip_title)
        val tvTip = view.findViewById<TextView>(IdRes2.tv_tip)
        val constraintLayout = view.findViewById<ConstraintLayout>(IdRes2.constraintLayout)

        // useLottie chooses which media view is visible. The constraint set then moves the top of
        // ll_remind onto the bottom of that view, so the text sits under the visible view rather
        // than the hidden one.
        if (guideBean.useLottie) {
            lottieAnimationView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            lottieAnimationView.setAnimation(guideBean.assetName)
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(IdRes2.ll_remind, ConstraintSet.TOP, IdRes2.lottie, ConstraintSet.BOTTOM)
            constraintSet.applyTo(constraintLayout)
        } else {
            lottieAnimationView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
            // When resId is null, no image is set and the view keeps whatever the layout gives it.
            guideBean.resId?.let { imageView.setImageResource(it) }
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)
            constraintSet.connect(IdRes2.ll_remind, ConstraintSet.TOP, IdRes2.static_image, ConstraintSet.BOTTOM)
            constraintSet.applyTo(constraintLayout)
        }
        tvTipTitle.setText(guideBean.tipTitleResId)
        tvTip.setText(guideBean.tipResId)

        // Solar pages get a 16dp top margin because the reminder block is visible above the title,
        // and all other pages get 24dp. dp2px converts the value to pixels.
        val layoutParams = tvTipTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (guideBean.guideType == GuideEnum.SOLAR_ENERGY) {
            linearLayout.visibility = View.VISIBLE
            layoutParams.topMargin = ApiRequestManager.dp2px(requireContext(), 16f).toInt()
        } else {
            linearLayout.visibility = View.GONE
            layoutParams.topMargin = ApiRequestManager.dp2px(requireContext(), 24f).toInt()
        }
        // Reassigning layoutParams requests a new layout, so the changed margin takes effect.
        tvTipTitle.layoutParams = layoutParams
    }
}
