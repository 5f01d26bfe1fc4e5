/*
 * Adapter of the live-preview function grid. Each cell shows an ExpandFunction's icon and label;
 * a cell that is enabled and permitted passes its click to the FunctionClickListener. Updates are
 * keyed by the function id strings, and an update for an id not in the grid does nothing.
 */
package com.mm.android.playphone.preview.camera.controlviews

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ids.ViewIds as IdRes2
import app.res5.LayoutIds

class FunctionGridAdapter(
    private val listener: FunctionClickListener,
    private val context: Context,
    functions: List<ExpandFunction>
) : BaseAdapter() {

    interface FunctionClickListener {
        fun onItemClick(position: Int, item: ExpandFunction)
    }

    private var functions: List<ExpandFunction> = functions

    /** The cells' background colour; null keeps the item layout's own. */
    private var backgroundColor: Int? = null

    fun setBackgroundColor(color: Int) {
        backgroundColor = color
        notifyDataSetChanged()
    }

    fun setFunctions(functions: List<ExpandFunction>) {
        this.functions = functions
        notifyDataSetChanged()
    }

    override fun getCount(): Int = functions.size

    override fun getItem(position: Int): ExpandFunction = functions[position]

    override fun getItemId(position: Int): Long = position.toLong()

    private fun find(funcId: String): ExpandFunction? = functions.firstOrNull { it.mFuncId == funcId }

    /**
     * Whether the item uses the large icon set, or null when the grid has no such item.
     */
    fun getState(funcId: String): Boolean? = find(funcId)?.isBig

    fun getItemState(funcId: String): Int? = find(funcId)?.mImgTag

    fun setItemState(funcId: String, state: Int) {
        find(funcId)?.mImgTag = state
    }

    fun setItemIcon(funcId: String, iconRes: Int) {
        val item = find(funcId) ?: return
        item.mIconRes = iconRes
        notifyDataSetChanged()
    }

    fun setItemEnabled(funcId: String, enabled: Boolean) {
        val item = find(funcId) ?: return
        item.mEnabled = enabled
        notifyDataSetChanged()
    }

    fun setChecked(funcId: String, checked: Boolean) {
        val item = find(funcId) ?: return
        item.mChecked = checked
        notifyDataSetChanged()
    }

    /**
     * A failed operation clears the item's running mark.
     */
    fun setItemResult(funcId: String, isSuccess: Boolean) {
        val item = find(funcId) ?: return
        if (!isSuccess) {
            item.mChecked = false
            notifyDataSetChanged()
        }
    }

    fun setAllEnabled(enabled: Boolean) {
        functions.forEach { it.mEnabled = enabled }
        notifyDataSetChanged()
    }

    /**
     * Enables or disables every item; ballPosition is only enabled in sync play mode.
     */
    fun setEnabled(enabled: Boolean, syncPlay: Boolean) {
        functions.forEach {
            it.mEnabled = if (it.mFuncId == "ballPosition") enabled && syncPlay else enabled
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the state of one item at once: enabled, checked, icon, label and label colour.
     * isFirstCountDown marks the first tick of a countdown, which also selects the item.
     */
    fun updateItem(
        funcId: String,
        enabled: Boolean,
        checked: Boolean,
        iconRes: Int,
        name: String,
        textColor: Int,
        isFirstCountDown: Boolean = false
    ) {
        val item = find(funcId) ?: return
        item.mEnabled = enabled
        item.mChecked = checked
        item.mIconRes = iconRes
        item.mName = name
        item.mTextColor = textColor
        if (isFirstCountDown) {
            item.selected = true
        }
        notifyDataSetChanged()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(LayoutIds.play_preview_bottom_func_item, parent, false)
        val item = getItem(position)
        backgroundColor?.let { view.setBackgroundColor(it) }
        val icon = view.findViewById<ImageView>(IdRes2.iv_item_icon)
        val name = view.findViewById<TextView>(IdRes2.item_name_tv)
        icon.setImageResource(item.mIconRes)
        name.text = item.mName
        if (convertView == null) name.tag = name.textColors
        val textColor = item.mTextColor
        if (textColor != null) name.setTextColor(ContextCompat.getColor(context, textColor))
        else (name.tag as? ColorStateList)?.let { name.setTextColor(it) }
        val usable = item.mEnabled && item.mIsHasPermission
        view.isEnabled = usable
        view.alpha = if (usable) 1f else 0.4f
        view.isSelected = item.selected || item.mChecked
        view.setOnClickListener {
            if (item.mEnabled && item.mIsHasPermission) {
                listener.onItemClick(position, item)
            }
        }
        return view
    }
}
