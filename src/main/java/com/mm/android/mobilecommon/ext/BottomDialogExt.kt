/*
 * Bottom sheets for choosing one value: showBottomDialog lists texts and reports the tapped row,
 * showBottomTimePicker shows a wheel of items under a title, starting at the selected one, and
 * reports the item confirmed.
 */
package com.mm.android.mobilecommon.ext

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.NumberPicker
import android.widget.TextView
import app.resources4.StringIds
import com.google.android.material.bottomsheet.BottomSheetDialog

fun interface BottomDialogItemClickListener {
    fun itemClick(position: Int, text: String)
}

fun interface BottomDialogItemClickListenerV2<T> {
    fun itemClick(position: Int, item: T)
}

/**
 * One choice of the picker: the key the caller stores, the value shown, an optional description.
 */
data class Item(val key: String, val value: String, val desc: String?)

/**
 * A row of a bottom selection list, by its shown text.
 */
class BottomSelectItem(val text: String)

fun showBottomDialog(activity: Activity?, items: List<String>, listener: BottomDialogItemClickListener) {
    if (activity == null || activity.isFinishing) {
        return
    }
    val dialog = BottomSheetDialog(activity)
    val list = ListView(activity)
    list.adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1, items)
    list.setOnItemClickListener { _, _, position, _ ->
        dialog.dismiss()
        listener.itemClick(position, items[position])
    }
    dialog.setContentView(list)
    dialog.show()
}

fun Activity.showBottomTimePicker(
    items: List<Item>,
    selected: Item?,
    listener: BottomDialogItemClickListenerV2<Item>,
    title: String?
) {
    if (isFinishing || items.isEmpty()) {
        return
    }
    val dialog = BottomSheetDialog(this)
    val layout = LinearLayout(this)
    layout.orientation = LinearLayout.VERTICAL
    layout.gravity = Gravity.CENTER_HORIZONTAL
    val titleView = TextView(this)
    titleView.text = title ?: ""
    titleView.gravity = Gravity.CENTER
    layout.addView(titleView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    val picker = NumberPicker(this)
    picker.minValue = 0
    picker.maxValue = items.size - 1
    picker.displayedValues = items.map { it.value }.toTypedArray()
    picker.wrapSelectorWheel = false
    picker.value = items.indexOfFirst { it.key == selected?.key }.coerceAtLeast(0)
    layout.addView(picker)
    val confirm = Button(this)
    confirm.setText(StringIds.mobile_common_confirm)
    confirm.setOnClickListener {
        dialog.dismiss()
        listener.itemClick(picker.value, items[picker.value])
    }
    layout.addView(confirm, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    dialog.setContentView(layout)
    dialog.show()
}
