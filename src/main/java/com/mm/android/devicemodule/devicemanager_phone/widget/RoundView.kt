/*
 * A plain View whose background and corners are drawn through RoundViewDelegate, with the two left
 * corners rounded to 8dp by default.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.mm.android.mobilecommon.widget.roundview.RoundView.RoundViewDelegate
import com.mm.android.mobilecommon.utils.UIUtils as DpConverter

class RoundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val delegate = RoundViewDelegate(this, context, attrs)

    /**
     * Only assignments reach the delegate, so the initial blue is not applied by this class.
     */
    var color = Color.BLUE
        set(value) {
            field = value
            delegate.setBackgroundColor(value)
        }

    init {
        val defaultRadius = DpConverter.dp2px(context, 8f).toInt()
        delegate.cornerRadius_TL = defaultRadius
        delegate.cornerRadius_BL = defaultRadius
    }
}
