/*
 * One row of the shared-permission detail page: an icon, a title and a tip line under it. The
 * page sets each part from code (setImageResource, setText, setTipText); the tip stays hidden
 * until a tip is set.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class PermissionInfoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val title = TextView(context)
    private val tip = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        val iconSize = (24 * density).toInt()
        addView(icon, LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(title)
        tip.visibility = View.GONE
        texts.addView(tip)
        val textParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        textParams.marginStart = (12 * density).toInt()
        addView(texts, textParams)
    }

    fun setImageResource(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setText(resId: Int) {
        title.setText(resId)
    }

    fun setTipText(resId: Int) {
        tip.setText(resId)
        tip.visibility = View.VISIBLE
    }

    fun setTipText(text: CharSequence) {
        tip.text = text
        tip.visibility = View.VISIBLE
    }
}
