/*
 * Feeds the ListElement rows of a device tree into a RecyclerView, inflating one item layout per
 * row and leaving binding to DeviceTreeViewHolder. Every holder shares the same
 * DeviceTreeViewModel, which receives expand and select clicks, and the rows change only through
 * submitList.
 */
package com.mm.android.phone.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.mm.android.mobilecommon.entity.ListElement
import com.mm.android.phone.favorite.view.DeviceTreeViewModel

import app.res5.LayoutIds

class DeviceTreeAdapter(private val viewModel: DeviceTreeViewModel) : ListAdapter<ListElement, DeviceTreeViewHolder>(
    DeviceTreeDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceTreeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_tree, parent, false)
        return DeviceTreeViewHolder(view, viewModel)
    }

    override fun onBindViewHolder(holder: DeviceTreeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
