/*
 * Lottie animation view whose enabled state also sets its opacity: fully opaque when enabled and
 * half transparent when disabled, which PlayOperationAdapter relies on for dimming.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class StatusImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    def: Int = 0
) : LottieAnimationView(context, attrs, def) {
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setAlpha(if(enabled) 1.0f else 0.5f)
    }
}
