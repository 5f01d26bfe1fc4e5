/*
 * Matches tree rows by id for DiffUtil; contents never compare equal, so each matched row is
 * rebound on every submitted list.
 */
package com.mm.android.phone.favorite.adapter

import androidx.recyclerview.widget.DiffUtil

import com.mm.android.mobilecommon.entity.ListElement

object  DeviceTreeDiffCallback: DiffUtil.ItemCallback<ListElement>() {
    override fun areItemsTheSame(oldItem: ListElement, newItem: ListElement): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ListElement, newItem: ListElement): Boolean {
        return false
    }
}
