/*
 * Makes the same checks as ListDiffCallback for picture rows: channels match by channelId and
 * count as changed only when name, online, cloud or deviceType differs.
 */
package com.mm.android.phone.favorite.adapter

import androidx.recyclerview.widget.DiffUtil
import com.mm.android.mobilecommon.mm.db.Group

object PictureDiffCallback : DiffUtil.ItemCallback<Group.FavoriteChannel>() {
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
