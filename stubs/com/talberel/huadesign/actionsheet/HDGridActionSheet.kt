/*
 * Stands in for the maker's UI kit grid action sheet
 * (com.talberel.huadesign.actionsheet.HDGridActionSheet): a dialog with an optional title over a
 * row of icon-and-title entries. A tap on an entry tells the listener its index and entry, with
 * the sheet to dismiss.
 */
package com.talberel.huadesign.actionsheet

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class HDGridActionSheet : DialogFragment() {

    interface OnItemClickListener {
        fun onItemClick(index: Int, sheetEntity: GridSheetItem, actionSheet: HDGridActionSheet)
    }

    internal var title: String? = null
    internal var items: List<GridSheetItem> = emptyList()
    internal var onItemClickListener: OnItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        title?.let {
            root.addView(TextView(context).apply {
                text = it
                gravity = Gravity.CENTER
                setPadding(0, 0, 0, padding)
            })
        }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        items.forEachIndexed { index, item ->
            row.addView(TextView(context).apply {
                text = item.title
                gravity = Gravity.CENTER
                setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
                setOnClickListener { onItemClickListener?.onItemClick(index, item, this@HDGridActionSheet) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        return root
    }
}
