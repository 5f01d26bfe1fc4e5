/*
 * Lists shared channels with their permission tokens. Tapping a row reports the item to
 * onItemClick; in edit mode each row shows a delete button that reports the item to onItemDelete.
 * Both callbacks receive the number of rows as their second value, so a caller can keep the last
 * channel from being removed.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.share.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIds

/**
 * The host owns the data. Taps and deletes only report the item and the row count, and the list
 * changes only when the host submits a new one.
 */
class ShareChannelPermissionAdapter(
    private val context: Context,
    private val onItemClick: (ItemShareChannelPermissionData, Int) -> Unit,
    private val onItemDelete: (ItemShareChannelPermissionData, Int) -> Unit
) : ListAdapter<ItemShareChannelPermissionData, ShareChannelPermissionAdapter.ChannelViewHolder>(DIFF) {

    /**
     * Applies to every row at once, while swipeOpen applies to a single row.
     */
    private var editMode = false

    class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(ViewIds.tv_channel_name)
        val permission: TextView = view.findViewById(ViewIds.tv_content)
        val delete: ImageView = view.findViewById(ViewIds.iv_delete)
    }

    /**
     * Every row is rebound, because each row's delete button depends on editMode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun enterEditMode() {
        editMode = true
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun exitEditMode() {
        editMode = false
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.item_channel_permission_layout, parent, false)
        return ChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.channelName
        holder.permission.text = item.sharePermission
        // The button shows when either flag is set. With editMode false and swipeOpen true, only
        // that row shows it.
        holder.delete.visibility = if (editMode || item.swipeOpen) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            // Skips taps on a row that is being removed or laid out and has no adapter position.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // The item is looked up at tap time rather than captured at bind time. itemCount is
            // the current row count, for example 1 when a single channel is left.
            onItemClick(getItem(pos), itemCount)
        }
        holder.delete.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Only reports the delete. The row stays until the host submits a list without it.
            onItemDelete(getItem(pos), itemCount)
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<ItemShareChannelPermissionData>() {
            // Rows with the same channelId count as the same row, even if they have been renamed.
            override fun areItemsTheSame(
                oldItem: ItemShareChannelPermissionData,
                newItem: ItemShareChannelPermissionData
            ): Boolean = oldItem.channelId == newItem.channelId

            // Equality covers all five fields, so a copy that differs only in isSelected or
            // swipeOpen still rebinds its row.
            override fun areContentsTheSame(
                oldItem: ItemShareChannelPermissionData,
                newItem: ItemShareChannelPermissionData
            ): Boolean = oldItem == newItem
        }
    }
}
