/*
 * CommonTitle variant fixed at 44 dp tall. The second left text takes all the width the other
 * labels leave over and ends in an ellipsis when cut. Vertical padding centres the tallest label.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.UIUtils
import com.galtedex.core.utils.lazyNone
import kotlin.math.max

/**
 * @ClassName PlayCommonTitle
 * @Description play common title
 */
class PlayCommonTitle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CommonTitle(context, attrs) {

    private val titleHeight by lazyNone {
        resources.getDimension(R.dimen.dp_44).toInt()
    }

    override fun handleTitleSize() {
        val margin = UIUtils.dip2px(context, 28f)
        val textLeftWidth = getViewWidth(mTitleLeftTv)
        val textRightWidth = getViewWidth(mTitleRightTv) + getViewWidth(mTitleRight2Tv)
        val textHeight = getMaxHeight(mTitleLeftTv, mTitleLeft2Tv, mTitleRightTv, mTitleRight2Tv)
        // This is the width left after the first left label, both right labels and 28 dp of
        // margin; initView makes the text single-line so any overflow ends in an ellipsis.
        mTitleLeft2Tv.width = (commonTitleWidth - (textLeftWidth + textRightWidth) - margin).toInt()
        // Half the spare height, with a floor of 2 dp: a 132 px title with 60 px text gives 36 px
        // per side.
        val padding = max(((titleHeight - textHeight).coerceAtLeast(0)) / 2, UIUtils.dip2px(context, 2f))
        setPadding(paddingStart, padding, paddingEnd, padding)
    }

    override fun initView() {
        super.initView()
        mTitleLeft2Tv.setSingleLine(true)
        mTitleLeft2Tv.ellipsize = TextUtils.TruncateAt.END
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 高度强制为44dp
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(titleHeight, MeasureSpec.EXACTLY))
    }
}
