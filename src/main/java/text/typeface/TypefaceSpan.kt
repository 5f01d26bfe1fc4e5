/*
 * A span that measures and draws text in a given typeface, faking bold or italic when the paint's
 * previous style asked for one the new typeface lacks.
 */
package text.typeface

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * 设置字体Span
 */
class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(drawState: TextPaint) {
        applyTypeface(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }

    private fun applyTypeface(paint: Paint) {
        val tf = paint.typeface
        val oldStyle = tf?.style ?: 0
        // Keeps the old style bits missing from the new typeface. For example, an old BOLD_ITALIC
        // over a plain typeface gets fake bold and a -0.25 skew.
        val fake = oldStyle and typeface.style.inv()

        if ((fake and Typeface.BOLD) != 0) {
            paint.isFakeBoldText = true
        }

        if ((fake and Typeface.ITALIC) != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = typeface
    }
}
