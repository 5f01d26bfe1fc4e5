/*
 * A clickable part of a text (a policy link): drawn in the given colour, underlined or not, and
 * running clickAction when tapped.
 */
package com.ralrevel.extensions

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class BindThirdAccountPresenter(
    private val color: Int,
    private val underline: Boolean = false,
    private val clickAction: () -> Unit
) : ClickableSpan() {

    override fun onClick(widget: View) {
        clickAction()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = underline
    }
}
