package com.galtedex.core.ui.play

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.galtedex.core.utils.ToastUtils
import logging.AppLogger

class UsableView(context: Context, attr: AttributeSet) : AppCompatImageView(context, attr) {

    private var disableClickTips = "当前功能无法使用"
    /**
     * The default lambda reads disableClickTips at click time, so setDisableClickTips changes
     * later toasts until setDisableClickListener replaces the lambda.
     */
    private var disableClickListener: ((View) -> Unit)? = {
        ToastUtils.showToast(context, disableClickTips)
    }

    /**
     * A minus sign in a state array means that state must be absent.
     */
    private val normalStates = intArrayOf(-android.R.attr.state_pressed, android.R.attr.state_enabled)
    private val pressedStates = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
    private val disabledStates = intArrayOf(-android.R.attr.state_enabled)

    /**
     * Property initializers run top to bottom during construction, so the XML image must already
     * be a StateListDrawable or this cast throws, and the three state drawables are taken from it
     * before buildDisabledDrawable reads disabledDrawable.
     */
    private val enabledDrawable = drawable as StateListDrawable
    private var pressedDrawable = enabledDrawable.getStateDrawableFor(pressedStates)
    private var normalDrawable = enabledDrawable.getStateDrawableFor(normalStates)
    private var disabledDrawable = enabledDrawable.getStateDrawableFor(disabledStates)
    private var disabledStateDrawable = buildDisabledDrawable()

    /**
     * 功能是否可用
     */
    private var canUse = true

    /**
     * WILD_CARD matches every state, so the disabled image shows even while pressed.
     */
    fun buildDisabledDrawable() = StateListDrawable().apply {
            addState(StateSet.WILD_CARD, disabledDrawable)
        }

    /**
     * On Q and later the drawable is found by index, while older versions call setState and take
     * current, which leaves the source drawable set to the queried state.
     */
    fun StateListDrawable.getStateDrawableFor(states: IntArray): Drawable? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val index = findStateDrawableIndex(states)
            getStateDrawable(index)
        } else {
            setState(states)
            current
        }
    }

    fun setUsable(usable: Boolean) {
        canUse = usable
        AppLogger.log("UsableView", usable.toString())
        setImageDrawable(if (usable) enabledDrawable else disabledStateDrawable)
    }

    fun setDisableClickListener(onClickListener: (View) -> Unit) {
        disableClickListener = onClickListener
    }

    fun setDisableClickTips(disableTips: String) {
        disableClickTips = disableTips
    }

    /**
     * Routed to setUsable, so the view's own enabled state never changes and clicks still arrive
     * to be redirected.
     */
    override fun setEnabled(enabled: Boolean) {
        setUsable(enabled)
    }

    /**
     * canUse is checked when each click happens, not when the listener is set; with a null l,
     * usable clicks do nothing and unusable clicks still reach disableClickListener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            AppLogger.log("UsableView", "innerClickListener=$canUse")
            if (canUse) {
                l?.onClick(this)
            } else {
                disableClickListener?.invoke(this)
            }
        }
    }
}
