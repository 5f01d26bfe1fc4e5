/*
 * Lists share permissions: icon, title, description and a check box. When editable, tapping a row
 * toggles its selection and reports the item and its position to onPermissionChanged; otherwise
 * the rows only show the state.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds

/**
 * One editable flag switches the whole list between edit and read-only. When it is false, check
 * boxes are hidden and taps do nothing.
 */
class PermissionAdapter(
    private val context: Context,
    private val editable: Boolean,
    private val onPermissionChanged: (SharePermissionItem, Int) -> Unit
) : ListAdapter<SharePermissionItem, PermissionAdapter.PermissionViewHolder>(DIFF) {

    class PermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(ViewIds.iv_icon)
        val title: TextView = view.findViewById(ViewIds.tv_title)
        val desc: TextView = view.findViewById(ViewIds.tv_content)
        val check: CheckBox = view.findViewById(ViewIds.cb_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_share_permission_layout, parent, false)
        return PermissionViewHolder(view)
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = getItem(position)
        holder.icon.setImageResource(item.iconRes)
        holder.title.setText(item.titleRes)
        holder.desc.setText(item.descRes)
        // The box is set from the item on every bind, because recycled holders keep the previous
        // row's state.
        holder.check.isChecked = item.isSelected()
        // The box is enabled only when both the list and this item are editable.
        holder.check.isEnabled = editable && item.isEditable()
        holder.check.visibility = if (editable) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // When either the list or the item is not editable, a tap changes nothing and no
            // callback runs.
            if (!editable || !item.isEditable()) {
                return@setOnClickListener
            }
            // The position is read at tap time, before the item is toggled. It can be NO_POSITION
            // (-1), which is passed to the callback as is.
            val adapterPosition = holder.bindingAdapterPosition
            // Toggles the item object held by the list and sets the box directly, without asking
            // the adapter to rebind the row.
            item.setSelected(!item.isSelected())
            holder.check.isChecked = item.isSelected()
            onPermissionChanged(item, adapterPosition)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<SharePermissionItem>() {
            // Rows are matched by their permission, so two items with the same PermissionEnum
            // count as the same row.
            override fun areItemsTheSame(oldItem: SharePermissionItem, newItem: SharePermissionItem): Boolean =
                oldItem.permission == newItem.permission

            // Data class equality compares all constructor fields, including the private selected,
            // editable, enabled and expend flags.
            override fun areContentsTheSame(oldItem: SharePermissionItem, newItem: SharePermissionItem): Boolean =
                oldItem == newItem
        }
    }
}
