/*
 * A bottom list to pick one text from. The Builder takes the texts and the callback that gets
 * the picked position and text; setData replaces the texts of an open or later opened dialog.
 * Picking closes the dialog.
 */
package com.mm.android.mobilecommon.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.mm.android.mobilecommon.base.BaseDialogFragment

class ListSelectDialog : BaseDialogFragment() {

    private var items: List<String> = emptyList()
    private var onSelected: ((Int, String) -> Unit)? = null
    private var adapter: ArrayAdapter<String>? = null

    fun setData(context: Context, data: List<String>) {
        items = ArrayList(data)
        adapter?.let {
            it.clear()
            it.addAll(items)
            it.notifyDataSetChanged()
        } ?: run {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, ArrayList(items))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setGravity(Gravity.BOTTOM)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(inflater.context)
        listView.setBackgroundColor(Color.WHITE)
        val listAdapter = adapter ?: ArrayAdapter(inflater.context, android.R.layout.simple_list_item_1, ArrayList(items))
        adapter = listAdapter
        listView.adapter = listAdapter
        listView.setOnItemClickListener { _, _, position, _ ->
            onSelected?.invoke(position, items[position])
            dismissAllowingStateLoss()
        }
        return listView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    class Builder(private val context: Context, private val data: List<String>, private val listener: (Int, String) -> Unit) {
        fun build(): ListSelectDialog {
            val dialog = ListSelectDialog()
            dialog.onSelected = listener
            dialog.setData(context, data)
            return dialog
        }
    }
}
