/*
 * Title bar group that fades in as the page scrolls: setTitleScrollY maps a scroll offset to alpha
 * and makes the icon and name clickable only when the group is nearly opaque. Its child views are
 * looked up in onFinishInflate, which also resets it to the unscrolled, fully transparent state.
 * Setters must therefore not be called before inflation finishes.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mm.android.mobilecommon.R

class MyIconTitleViewGroup @JvmOverloads constructor(context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, set, defStyleAttr) {
    lateinit var mIconIv: ImageView
    lateinit var mUserNameTv: TextView
    var maxHeight: Float
    val mClickAbilityLimit = 0.9f
    lateinit var mArrowIv: ImageView

    init {
        // Alpha reaches 1 after scrolling half of the mobile_common_my_part1_height dimension.
        maxHeight = resources.getDimension(R.dimen.mobile_common_my_part1_height) / 2
    }

    private fun calculate(y: Int): Float {
        if (y.toFloat() > maxHeight) {
            return 1f
        } else if (y > 0) {
            // The ramp is linear: with maxHeight at 100 px, y = 50 gives 0.5, any y above 100
            // gives 1, and y of 0 or less gives 0.
            return y / maxHeight
        }
        return 0.0f
    }

    private fun initData() {
        setTitleScrollY(0)
    }

    private fun setClickAbility(alpha: Float) {
        if (alpha > mClickAbilityLimit) {
            // 透明度大于0.9时切换为可点击
            mIconIv.isClickable = true
            mUserNameTv.isClickable = true
            mArrowIv.isClickable = false
        } else {
            // 透明度不到0.9时为防误操作取消点击效果
            mIconIv.isClickable = false
            mUserNameTv.isClickable = false
            mArrowIv.isClickable = false
        }
    }

    fun setLoginName(name: String) {
        mUserNameTv.text = name
    }

    fun setTitleScrollY(y: Int) {
        alpha = calculate(y)
        setClickAbility(alpha)
        invalidate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mIconIv = findViewById<View>(R.id.title_login_icon) as ImageView
        mUserNameTv = findViewById<View>(R.id.title_login_name) as TextView
        mArrowIv = findViewById<View>(R.id.title_arrow_iv) as ImageView
        initData()
    }

}
