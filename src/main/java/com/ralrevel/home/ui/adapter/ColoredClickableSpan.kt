/*
 * A clickable span that draws its text in one fixed color without an underline; subclasses handle
 * the click.
 */
package com.ralrevel.home.ui.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ColoredClickableSpan(private val color: Int) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = color
        ds.drawableState = IntArray(1)// 清除按下等绘制状态
    }
}
