/*
 * Lottie view that picks its animation from the res_day or res_night layout attribute, depending
 * on whether DrakThemeUtils reports night mode. The choice is made once, in the constructor. If
 * the attribute for the current mode is null or empty, the view keeps whatever animation the
 * superclass attributes already set. Any exception while reading or loading is printed and
 * swallowed.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.DrakThemeUtils

/**
 * @Annotation : 适配夜间模式的lottie信息
 *
 */
class LottieAnimationViewFitterNight @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    init {
        context?.let {
            try {
                val obtainStyledAttributes = it.obtainStyledAttributes(attrs, R.styleable.LottieAnimationViewFitterNight)

                val dayAnimation = obtainStyledAttributes.getString(R.styleable.LottieAnimationViewFitterNight_res_day)
                val nightAnimation = obtainStyledAttributes.getString(R.styleable.LottieAnimationViewFitterNight_res_night)
                // Both strings have already been read, so the typed array can be recycled before
                // the animation loads.
                obtainStyledAttributes.recycle()
                if (DrakThemeUtils.isNightMode(it)) {
                    if (!(nightAnimation.isNullOrEmpty())) {
                        setAnimation(nightAnimation)
                    }
                } else {
                    if (!(dayAnimation.isNullOrEmpty())) {
                        setAnimation(dayAnimation)
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
