/*
 * Compares favorite groups for DiffUtil in list mode, matching items by group ID.
 */
package com.mm.android.phone.favorite.adapter

import androidx.recyclerview.widget.DiffUtil

import com.mm.android.mobilecommon.mm.db.Group

object GroupListDiffCallback : DiffUtil.ItemCallback<Group>() {
    override fun areItemsTheSame(oldItem: Group, newItem: Group): Boolean {
        return oldItem.groupId == newItem.groupId
    }

    /**
     * A row is rebound only when its name or favorite channel list compares unequal.
     */
    override fun areContentsTheSame(oldItem: Group, newItem: Group): Boolean {
        return oldItem.groupName == newItem.groupName &&
                oldItem.favoriteChannelList == newItem.favoriteChannelList
    }
}
