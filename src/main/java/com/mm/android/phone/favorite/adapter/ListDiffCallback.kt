/*
 * Tells a list differ that two channels are the same item when their channelId matches. A channel
 * counts as changed only when its name, online, cloud or deviceType differs, so changes to any
 * other field do not refresh its row.
 */
package com.mm.android.phone.favorite.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mm.android.mobilecommon.mm.db.Group

object ListDiffCallback : DiffUtil.ItemCallback<Group.FavoriteChannel>() {
    override fun areItemsTheSame(
        oldItem: Group.FavoriteChannel,
        newItem: Group.FavoriteChannel
    ): Boolean {
        return oldItem.channelId == newItem.channelId
    }

    override fun areContentsTheSame(
        oldItem: Group.FavoriteChannel,
        newItem: Group.FavoriteChannel
    ): Boolean {
        return oldItem.name == newItem.name &&
                oldItem.isOnline == newItem.isOnline &&
                oldItem.isCloud == newItem.isCloud &&
                oldItem.deviceType == newItem.deviceType
    }
}
