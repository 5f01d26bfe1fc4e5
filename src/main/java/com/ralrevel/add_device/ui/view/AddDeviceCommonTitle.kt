/*
 * Builds a reusable title bar with a left icon, left text, centered title, right icon and right
 * text, and configures each one from CommonTitle XML attributes in the constructor. Every child
 * sends its taps to the single onClick, which turns them into TITLE_LEFT_BTN, TITLE_RIGHT_BTN or
 * TITLE_CENTER for an OnTitleClickListener. With no listener set, a left tap falls back to the
 * hosting Activity's back press, and right and center taps do nothing. The setters adjust texts,
 * icons, colors and visibility after construction. The title setters always make the title visible
 * again, because the constructor hides it when no textCenter is given.
 */
package com.ralrevel.add_device.ui.view

import com.mm.android.mobilecommon.utils.UIUtils
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ralrevel.add_device.R

open class AddDeviceCommonTitle(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    View.OnClickListener {
    /**
     * 获取当前中间的tv
     */
    // 中间显示的TextView
    val titleTextView: TextView
        get() = titleText

    // 左边显示的图片
    /**
     * 获取左边显示的图片
     */
    val image_Left: ImageView

    // 右边显示的图片
    private val rightImage: ImageView

    /**
     * 获取左边显示的文字
     */
    @get:JvmName("getmText_Left")
    val mText_Left: TextView

    // 右边显示的文字
    @get:JvmName("getmText_Right")
    val mText_Right: TextView
    private val titleText: TextView
    /**
     * Stays null until setOnTitleClickListener is called; onClick checks it on every tap to choose
     * between the callback and the default behaviour.
     */
    var titleClickListener: OnTitleClickListener? = null
        private set

    /**
     * 获取左边图片的状态
     */
    val leftImgVisible: Int
        get() = if (image_Left != null) image_Left.visibility else VISIBLE

    /**
     * 获取左侧文字的可视状态
     */
    val leftTextVisible: Int
        get() = if (mText_Left != null) mText_Left.visibility else VISIBLE

    /**
     * 获取右边图片的可视状态
     */
    val rightImgVisible: Int
        get() = if (rightImage != null) rightImage.visibility else VISIBLE

    /**
     * 获取右侧文字的可视状态
     */
    val rightTextVisible: Int
        get() = if (mText_Right != null) mText_Right.visibility else VISIBLE

    /**
     * The layout is inflated straight into this FrameLayout, so the children are looked up from it
     * before any property is read; the click wiring then routes every child to onClick.
     */
    init {
        val mInflater = LayoutInflater.from(context)
        val view = mInflater.inflate(R.layout.smb_add_device_common_title_layout, this)
        image_Left = view.findViewById(R.id.fl_left)
        rightImage = view.findViewById(R.id.right)
        titleText = view.findViewById(R.id.title_center)
        mText_Left = view.findViewById(R.id.text_left)
        mText_Right = view.findViewById(R.id.text_right)
        image_Left.setOnClickListener(this)
        rightImage.setOnClickListener(this)
        titleText.setOnClickListener(this)
        mText_Left.setOnClickListener(this)
        mText_Right.setOnClickListener(this)
        // An attribute missing from XML falls back to the default passed to its getter; all reads
        // must finish before the recycle at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitle)
        // All four paddings share this default unless the matching attribute overrides it.
        val defaultPadding = UIUtils.dp2px(context, 18f)
        val leftPaddingLeft =
            typedArray.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingLeft,
                defaultPadding)
        val leftPaddingRight =
            typedArray.getDimensionPixelSize(R.styleable.CommonTitle_leftPaddingRight,
                defaultPadding)
        val rightPaddingLeft =
            typedArray.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingLeft,
                defaultPadding)
        val rightPaddingRight =
            typedArray.getDimensionPixelSize(R.styleable.CommonTitle_rightPaddingRight,
                defaultPadding)

        // left img(drawableLeft)
        var resourceId = typedArray.getResourceId(R.styleable.CommonTitle_drawableLeft, -1)
        // -1 marks a missing drawable; without drawableLeft the left image keeps what the layout
        // gives it and stays visible, unlike the right image, which gets hidden.
        if (resourceId != -1) {
            image_Left.setImageResource(resourceId)
            // The left image keeps its existing top and bottom padding, while the right image
            // below has its vertical padding forced to zero.
            image_Left.setPadding(leftPaddingLeft,
                image_Left.paddingTop,
                leftPaddingRight,
                image_Left.paddingBottom)
        }

        // right img
        resourceId = typedArray.getResourceId(R.styleable.CommonTitle_drawableRight, -1)
        if (resourceId != -1) {
            rightImage.setImageResource(resourceId)
            rightImage.setPadding(rightPaddingLeft, 0, rightPaddingRight, 0)
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the title stays in place;
            // setRightIcon makes the image visible again.
            rightImage.visibility = INVISIBLE
        }

        // center text
        var textString = typedArray.getString(R.styleable.CommonTitle_textCenter)
        // isEmpty treats a missing attribute (null) and an empty string alike, so the title stays
        // hidden until setTitle, setText or setTextValue runs.
        if (!TextUtils.isEmpty(textString)) {
            titleText.text = textString
        } else {
            titleText.visibility = INVISIBLE
        }

        // left text
        textString = typedArray.getString(R.styleable.CommonTitle_textLeft)
        if (!TextUtils.isEmpty(textString)) {
            mText_Left.text = textString
            // The left text reuses the left-side padding values, and only gets them when text is
            // present.
            mText_Left.setPadding(leftPaddingLeft, 0, leftPaddingRight, 0)
        } else {
            mText_Left.visibility = INVISIBLE
        }

        // right text
        textString = typedArray.getString(R.styleable.CommonTitle_textRight)
        if (!TextUtils.isEmpty(textString)) {
            mText_Right.text = textString
        } else {
            mText_Right.visibility = INVISIBLE
        }
        // Right text padding is applied even when the text is hidden, unlike the left text.
        mText_Right.setPadding(rightPaddingLeft, 0, rightPaddingRight, 0)
        var textColor =
            typedArray.getColor(R.styleable.CommonTitle_textCenterColor, Color.TRANSPARENT)
        // Transparent doubles as the not-set marker, so an attribute that is explicitly
        // transparent is ignored and the layout's color is kept.
        if (textColor != Color.TRANSPARENT) {
            titleText.setTextColor(textColor)
        }
        val leftTextColor =
            typedArray.getColor(R.styleable.CommonTitle_leftTextColor, Color.TRANSPARENT)
        if (leftTextColor != Color.TRANSPARENT) {
            mText_Left.setTextColor(leftTextColor)
        }
        // the right text falls back to the center text color
        textColor = typedArray.getColor(R.styleable.CommonTitle_rightTextColor, textColor)
        // If neither rightTextColor nor textCenterColor is set, the value is still transparent and
        // the layout's color stays.
        if (textColor != Color.TRANSPARENT) {
            mText_Right.setTextColor(textColor)
        }
        // Sizes are read in pixels and applied with COMPLEX_UNIT_PX, so no second density scaling
        // happens; 0 or a missing attribute keeps the layout's size.
        var textSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitle_textCenterSize, 0)
        if (textSize > 0) {
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        textSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitle_leftTextSize, 0)
        if (textSize > 0) {
            mText_Left.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        textSize = typedArray.getDimensionPixelSize(R.styleable.CommonTitle_rightTextSize, 0)
        if (textSize > 0) {
            mText_Right.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }

        // background
        setBackgroundColor(typedArray.getColor(R.styleable.CommonTitle_backgroundColor,
            0x00FFFFFF))
        // A drawableBackground replaces the color set just above, because setBackgroundResource
        // overwrites the background; the color default has alpha zero, so with neither attribute
        // the bar is transparent.
        val backgroundResId =
            typedArray.getResourceId(R.styleable.CommonTitle_drawableBackground, -1)
        if (backgroundResId != -1) {
            setBackgroundResource(backgroundResId)
        }
        // After recycle the TypedArray must not be read again.
        typedArray.recycle()
    }

    /**
     * Left image and left text share one action. With no listener and an Activity context, they
     * call onBackPressed; with a listener, they only report TITLE_LEFT_BTN, so setting a listener
     * replaces back navigation.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.fl_left || view.id == R.id.text_left) {
            if (titleClickListener == null && context is Activity) {
                (context as Activity).onBackPressed()
            } else if (titleClickListener != null) {
                titleClickListener!!.onCommonTitleClick(TITLE_LEFT_BTN)
            }
        } else if (view.id == R.id.right || view.id == R.id.text_right) {
            // Without a listener, right and center taps are ignored entirely.
            if (titleClickListener != null) {
                titleClickListener!!.onCommonTitleClick(TITLE_RIGHT_BTN)
            }
        } else if (view.id == R.id.title_center) {
            if (titleClickListener != null) {
                titleClickListener!!.onCommonTitleClick(TITLE_CENTER)
            }
        }
    }

    /**
     * 设置title
     */
    fun setTitle(title: String?) {
        // Visibility is forced here because init hides the title when the textCenter attribute is
        // missing.
        titleText.text = title
        titleText.visibility = VISIBLE
    }

    fun setTitleAlpha(alpha: Float) {
        titleText.alpha = alpha
    }

    fun setText(resId: Int) {
        titleText.setText(resId)
        titleText.visibility = VISIBLE
    }

    /**
     * 重置中间文字
     */
    fun setTextValue(value: String?) {
        titleText.text = value
        titleText.visibility = VISIBLE
    }

    /**
     * 设置标题文字的颜色
     */
    fun setCommonTitleTextColor(@ColorRes resId: Int) {
        titleText.setTextColor(resId)
    }

    /**
     * 设置左侧图标
     */
    fun setLeftIcon(@DrawableRes resId: Int) {
        image_Left.visibility = VISIBLE
        image_Left.setImageResource(resId)
    }

    /**
     * 设置右侧图标
     */
    fun setRightIcon(@DrawableRes resId: Int) {
        // Making the icon visible undoes the INVISIBLE that init sets when no drawableRight
        // attribute exists.
        rightImage.visibility = VISIBLE
        rightImage.setImageResource(resId)
    }

    /**
     * 设置左侧文本
     */
    fun setLeftText(@StringRes resId: Int) {
        // Unlike the title setters, the side text setters leave visibility alone, so text hidden
        // in init stays hidden until setLeftTextVisible or setRightTextVisible is called.
        mText_Left.setText(resId)
    }

    fun setLeftText(text: String?) {
        mText_Left.text = text
    }

    fun setLeftTextColor(@ColorRes resId: Int) {
        mText_Left.setTextColor(resId)
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE), which leftTextVisible reads
     * back.
     */
    fun setLeftTextVisible(visibility: Int) {
        mText_Left.visibility = visibility
    }

    fun setLeftVisible(visibility: Int) {
        image_Left.visibility = visibility
    }

    /**
     * 设置右侧文字
     */
    fun setRightText(@StringRes resId: Int) {
        mText_Right.setText(resId)
    }

    fun setRightText(text: String?) {
        mText_Right.text = text
    }

    fun setRightTextColor(@ColorRes resId: Int) {
        mText_Right.setTextColor(resId)
    }

    fun setRightTextVisible(visibility: Int) {
        mText_Right.visibility = visibility
    }

    fun setRightVisible(visibility: Int) {
        rightImage.visibility = visibility
    }

    fun setRightEnable(enable: Boolean) {
        // A disabled image no longer delivers clicks, so onClick never reports TITLE_RIGHT_BTN
        // from it until it is enabled again.
        rightImage.isEnabled = enable
    }

    fun setLeftImgSelect(isSelect: Boolean) {
        // The selected state lets a state-list drawable on the left image switch its look.
        image_Left.isSelected = isSelect
    }

    fun setOnTitleClickListener(clickListener: OnTitleClickListener?) {
        titleClickListener = clickListener
    }

    /**
     * viewId carries one of the companion constants below, not an Android view id.
     */
    interface OnTitleClickListener {
        fun onCommonTitleClick(viewId: Int)
    }

    companion object {
        const val TITLE_LEFT_BTN = 0
        const val TITLE_RIGHT_BTN = 1
        const val TITLE_CENTER = 2
    }
}
