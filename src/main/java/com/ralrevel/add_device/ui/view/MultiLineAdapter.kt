/*
 * Binds a list of CharSequence rows, each into a single TextView from a simple list item layout,
 * all in one color and size.
 */
package com.ralrevel.add_device.ui.view

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.ralrevel.add_device.AddDeviceViewIds
import com.ralrevel.add_device.Layout2

class MultiLineAdapter(private val multiTextColor: Int, private val textSize: Float) : BaseQuickAdapter<CharSequence, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CharSequence?) {
        val textView = holder.getView<TextView>(AddDeviceViewIds.text)
        textView.text = item
        // The size is applied in pixels, so callers pass an already converted value.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.setTextColor(multiTextColor)
        // Link movement makes ClickableSpan parts of an item react to taps, and the transparent
        // highlight hides the tap highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(
            Layout2.smb_add_device_simple_list_item_1, parent
        )
    }
}
