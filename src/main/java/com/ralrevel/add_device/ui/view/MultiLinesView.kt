/*
 * Shows text as a vertical RecyclerView list with one row per line, styled from XML attributes.
 * The constructors read size, spacing, colour and text (defaults without attributes), then install the
 * layout manager, the spacing decoration and the MultiLineAdapter. Every setter afterwards just
 * submits a new list to that adapter.
 */
package com.ralrevel.add_device.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import com.ralrevel.add_device.R.styleable as StyleableRes
import com.galtedex.core.utils.dp

class MultiLinesView : RecyclerView {

    private var textSize: Int = 0
    private var lineSpacing: Int = 0
    private var text: String? = ""
    private var textColor: Int = 0

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        applyAttributes(attrs)
    }


    @SuppressLint("Recycle")
    private fun applyAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableRes.MultiLinesView)

        // Falls back to 12 raw pixels, while the spacing default below is 12dp converted to
        // pixels.
        textSize = typedArray.getDimensionPixelSize(
            StyleableRes.MultiLinesView_multiTextSize, 12
        )
        lineSpacing = typedArray.getDimensionPixelSize(
            StyleableRes.MultiLinesView_multiLineSpacingExtra, 12.dp
        )
        text = typedArray.getString(StyleableRes.MultiLinesView_multiText)
        textColor = typedArray.getColor(
            StyleableRes.MultiLinesView_multiTextColor, ContextCompat.getColor(
                context, ColorRes.neutral_fg_3_normal
            )
        )

        // Every constructor reaches this. The setters below cast adapter to
        // MultiLineAdapter and rely on it being set here.
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(SpaceItemDecoration(lineSpacing))
        adapter = MultiLineAdapter(
            textColor, textSize.toFloat()
        )
        text?.let {
            // Lines from XML are not trimmed, so "a\n b" gives "a" and " b" here, but "a" and "b"
            // through setMultiText.
            val lines = it.split("\n")
            (adapter as MultiLineAdapter).submitList(lines)
        }
    }


    fun setMultiText(text: String) {
        (adapter as MultiLineAdapter).submitList(text.split("\n").map { it.trim() })

    }

    fun setMultiTextList(list: List<String>) {
        (adapter as MultiLineAdapter).submitList(list.map { it.trim() })
    }


    fun setRichLines(lines: List<RichLine>) {
        val spannableList = lines.map { line: RichLine ->
            line.toSpannableString(context)
        }
        (adapter as MultiLineAdapter).submitList(spannableList)
    }


    fun setMultiText(res: Int) {
        val string = context.getString(res)
        setMultiText(string)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Returning false here and in onInterceptTouchEvent means the list never consumes or
        // intercepts touches. It does not scroll by drag, and gestures reach its children and its
        // parent.
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return false
    }
}
