/*
 * Compares favorite groups for DiffUtil in picture mode; items match by group ID, so inserts,
 * removals and moves are detected per group.
 */
package com.mm.android.phone.favorite.adapter

import androidx.recyclerview.widget.DiffUtil

import com.mm.android.mobilecommon.mm.db.Group

object GroupPictureDiffCallback : DiffUtil.ItemCallback<Group>() {
    override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
        return oldItem.groupId == newItem.groupId
    }

    // Contents are never treated as equal, so every item is rebound.
    override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
        return false
    }
}
