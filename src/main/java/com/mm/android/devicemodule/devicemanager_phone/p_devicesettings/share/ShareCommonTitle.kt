/*
 * Builds a custom title bar by inflating a left action, a center title and a right text action
 * into this ConstraintLayout, and forwards taps on the two sides to lambdas that can be set at any
 * time. The visibility setters hide a side as INVISIBLE, which keeps its space. Every measure pass
 * then resizes the three children from the display width, according to which sides are visible. A
 * tap before its handler is set does nothing, because the handler is looked up only when the tap
 * happens.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.LayoutIds
import app.ids.ViewIds
import com.mm.android.mobilecommon.R
import com.mm.android.mobilecommon.utils.UIUtils

class ShareCommonTitle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val leftContainer: ImageView
    private val centerTitle: AppCompatTextView
    private val rightTitle: AppCompatTextView

    private var leftActionListener: (() -> Unit)? = null
    private var rightActionListener: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(
            LayoutIds.share_title_widget_layout,
            this,
            true
        )

        leftContainer = findViewById(ViewIds.left_container)
        centerTitle = findViewById(ViewIds.tv_center_title)
        rightTitle = findViewById(ViewIds.tv_right_title)

        leftContainer.setOnClickListener {
            leftActionListener?.invoke()
        }

        rightTitle.setOnClickListener {
            rightActionListener?.invoke()
        }
    }

    /**
     * Works from the full display width, not this view's measured width, and leaves 12 dp of
     * margin on each side of the title. With only the left side visible, both side slots are fixed
     * at 50 dp and the title gets the rest.
     */
    private fun updateLayoutWidths() {
        val screenWidth = context.resources.displayMetrics.widthPixels
        if (isViewVisible(leftContainer) && !isViewVisible(rightTitle)) {
            // If 50 dp and 12 dp came to 150 and 36 pixels, a 1080-pixel display would leave 1080
            // - 300 - 72 = 708 pixels for the title.
            val newWidth = screenWidth - (UIUtils.dp2px(context, 50f) * 2) - (UIUtils.dp2px(context, 12f) * 2)
            (centerTitle.layoutParams as LayoutParams).apply {
                width = newWidth
                centerTitle.layoutParams = this
            }

            (leftContainer.layoutParams as LayoutParams).apply {
                width = UIUtils.dp2px(context, 50f)
                leftContainer.layoutParams = this
            }

            (rightTitle.layoutParams as LayoutParams).apply {
                width = UIUtils.dp2px(context, 50f)
                rightTitle.layoutParams = this
            }
        }
        // With both sides visible, each side slot widens to 104 dp. A visible right side with a
        // hidden left side matches no branch, so the last widths are kept.
        if (isViewVisible(leftContainer) && isViewVisible(rightTitle)) {
            val newWidth = screenWidth - (UIUtils.dp2px(context, 104f) * 2) - (UIUtils.dp2px(context, 12f) * 2)
            (centerTitle.layoutParams as LayoutParams).apply {
                width = newWidth
                centerTitle.layoutParams = this
            }

            (leftContainer.layoutParams as LayoutParams).apply {
                width = UIUtils.dp2px(context, 104f)
                leftContainer.layoutParams = this
            }

            (rightTitle.layoutParams as LayoutParams).apply {
                width = UIUtils.dp2px(context, 104f)
                rightTitle.layoutParams = this
            }
        }

        // With both sides hidden, they are switched to GONE so the title spans the width minus the
        // margins. They come back only when a visibility setter makes them VISIBLE again.
        if (!isViewVisible(leftContainer) && !isViewVisible(rightTitle)) {
            leftContainer.visibility = GONE
            rightTitle.visibility = GONE


            val newWidth = screenWidth  - (UIUtils.dp2px(context, 12f) * 2)
            (centerTitle.layoutParams as LayoutParams).apply {
                width = newWidth
                centerTitle.layoutParams = this
            }
        }
    }

    private fun isViewVisible(view: View): Boolean {
        return view.visibility == VISIBLE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super.onMeasure. Assigning new layout params requests layout, so the widths
        // set here take effect from the next layout pass.
        updateLayoutWidths()
    }

    // 左侧容器点击事件
    fun setLeftActionClickListener(listener: () -> Unit) {
        leftActionListener = listener
    }

    // 左侧容器显示与否(true 显示，false 透明不可见)
    fun setLeftActionVisible(isShow: Boolean) {
        // Uses INVISIBLE rather than GONE so the slot keeps its place, while updateLayoutWidths
        // still counts it as hidden.
        leftContainer.visibility = if (isShow) VISIBLE else INVISIBLE
    }

    // 右侧文本点击事件
    fun setRightActionClickListener(listener: () -> Unit) {
        rightActionListener = listener
    }

    // 右侧文本显示与否（true 显示，false 透明不可见）
    fun setRightActionVisible(visible: Boolean) {
        rightTitle.visibility = if (visible) VISIBLE else INVISIBLE
    }

    // 设置右侧文本颜色（传入 0 时使用默认颜色）
    fun setTextColorRight(@ColorRes colorId: Int) {
        // 根据选中状态设置文本颜色
        val textColors = if (colorId != 0) {
            // A nonzero id must name a color or color state list resource; 0 falls back to the
            // shared title selector.
            resources.getColorStateList(colorId)
        } else {
            resources.getColorStateList(R.color.mobile_common_title_text_color_selector)
        }
        rightTitle.setTextColor(textColors)
    }

    // 设置中间文本
    fun setTitleCenter(@StringRes resId: Int) {
        centerTitle.setText(resId)
    }

    fun setTitleCenter(text: String) {
        centerTitle.text = text
    }

    // 设置右侧文本
    fun setTitleRight(@StringRes resId: Int) {
        rightTitle.setText(resId)
    }

    fun setTitleRight(text: String) {
        rightTitle.text = text
    }
}
