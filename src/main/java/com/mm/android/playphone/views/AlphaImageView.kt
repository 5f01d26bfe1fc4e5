/*
 * An image view that shows its state through opacity: 0.5 when disabled, 0.6 while a clickable
 * view is pressed, and 1.0 otherwise.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class AlphaImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1.0f else 0.5f
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Non-clickable views fall through to their resting opacity, so a press leaves no visible effect.
        if (pressed && isClickable) {
            alpha = 0.6f
        } else {
            alpha = if (isEnabled) 1.0f else 0.5f
        }
    }

}
