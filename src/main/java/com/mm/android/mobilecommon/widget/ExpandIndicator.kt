/*
 * Clickable row that shows an expand or fold label, an item count in brackets, and an arrow
 * rotated 180 degrees when expanded. A tap calls toggle, which flips isExpand, animates the arrow
 * and notifies OnExpandListener. Assigning isExpand directly only refreshes the label and arrow
 * and does not notify. init pushes the current state into the label and reports it to the
 * listener, so it belongs after the listener is set.
 */
package com.mm.android.mobilecommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.mm.android.mobilecommon.R

class ExpandIndicator @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    def: Int = 0
) : LinearLayout(context, set, def) {

    private val ivArrow: View

    private val tvExpand: TextView

    private val tvCount: TextView

    var isExpand: Boolean = false
        set(value) {
            field = value
            refreshStateText()
            refreshArrow()
        }

    var count: Int = 0
        set(value) {
            field = value
            refreshCount(value)
        }

    var onExpandListener: OnExpandListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_expand, this, true)
        ivArrow = view.findViewById(R.id.iv_arrow)
        tvExpand = view.findViewById(R.id.tv_expand)
        tvCount = view.findViewById(R.id.tv_count)

        setOnClickListener {
            toggle()
        }
    }

    private fun refreshArrow() {
        ivArrow.rotation = if (isExpand) 180f else 0f
    }

    private fun refreshCount(count: Int) {
        // For example, count = 3 shows "(3)".
        tvCount.text = "(${count})"
    }

    private fun refreshStateText() {
        tvExpand.setText(if (isExpand) R.string.web_cos_fold else R.string.mobile_flutter_site_expand)
    }

    fun init() {
        refreshStateText()
        onExpandListener?.onExpand(isExpand)
    }

    fun toggle() {
        val fromRotation = ivArrow.rotation
        isExpand = !isExpand
        ivArrow.rotation = fromRotation
        // The animation lasts 200 ms, and the label and listener are updated without waiting for
        // it to finish.
        ivArrow.animate()
            .rotation(if (isExpand) 180f else 0f)
            .setDuration(200)
            .start()
        refreshStateText()
        onExpandListener?.onExpand(isExpand)
    }

    interface OnExpandListener {
        fun onExpand(expand: Boolean)
    }
}
