/*
 * Two RecyclerView adapters for favorite channels, one per display mode, share binding, click and
 * detach handling in a sealed base class. Each row's view type is the layout resource id chosen by
 * getItemLayout, so onCreateViewHolder inflates viewType directly and maps it back to a holder
 * class. itemClickListener, selectedPosition and itemCount are passed to holders by value when the
 * holders are created. Set them before rows are created, because later changes reach only new
 * holders.
 */
package com.mm.android.phone.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.mm.android.mobilecommon.mm.db.Group.FavoriteChannel
import com.mm.android.mobilecommon.mm.db.Group.FavoriteChannelAddition

import app.res5.LayoutIds

sealed class FavoriteChannelAdapter private constructor(diffCallback: DiffUtil.ItemCallback<FavoriteChannel>) : ListAdapter<FavoriteChannel, FavoriteChannelViewHolder>(diffCallback) {

    var itemClickListener: ((FavoriteChannel) -> Unit)? = null
    /**
     * -1 means no selection; in PictureMode a value of 3 switches regular rows to the list layout.
     */
    var selectedPosition: Int = -1

    abstract fun getItemLayout(channel: FavoriteChannel): Int

    override fun getItemViewType(position: Int): Int {
        val channel = getItem(position)
        return getItemLayout(channel)
    }

    override fun onBindViewHolder(holder: FavoriteChannelViewHolder, position: Int) {
        val channel = getItem(position);
        // The current itemCount is passed on every bind, while Picture holders also receive the
        // count as it was at creation.
        holder.bind(channel, itemCount)
    }

    override fun onViewDetachedFromWindow(holder: FavoriteChannelViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetach()
    }


    class PictureMode : FavoriteChannelAdapter(PictureDiffCallback) {

        override fun getItemLayout(channel: FavoriteChannel): Int {
            // An addition entry always gets the addition layout. Otherwise, with selectedPosition
            // 3 the list layout is used; without it, 2 or more rows give preview_list and a single
            // row gives preview.
            return if (channel is FavoriteChannelAddition) {
                LayoutIds.item_favorite_channel_picture_addition
            } else if (selectedPosition == 3) {
                LayoutIds.item_favorite_channel_list
            } else if (itemCount > 1) {
                LayoutIds.item_favorite_channel_preview_list
            } else {
                LayoutIds.item_favorite_channel_preview
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteChannelViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(viewType, parent, false)
            // Both preview layouts use the Picture holder, which is told whether it has the
            // multi-row preview_list variant.
            val holder = if ((viewType == LayoutIds.item_favorite_channel_preview_list) || (viewType == LayoutIds.item_favorite_channel_preview)) {
                FavoriteChannelViewHolder.Picture(
                    view,
                    viewType == LayoutIds.item_favorite_channel_preview_list,
                    itemClickListener,
                    itemCount
                )
            } else if ((viewType == LayoutIds.item_favorite_channel_list)) {
                FavoriteChannelViewHolder.ListMode(view, itemClickListener, selectedPosition)
            } else {
                FavoriteChannelViewHolder.PictureAddition(view, itemClickListener)
            }
            return holder
        }

    }

    class ListMode : FavoriteChannelAdapter(ListDiffCallback) {

        /**
         * ListMode ignores selectedPosition and itemCount when choosing a layout; only addition
         * entries get a different one.
         */
        override fun getItemLayout(channel: FavoriteChannel): Int {
            return if (channel is FavoriteChannelAddition) {
                LayoutIds.item_favorite_channel_list_addition
            } else {
                LayoutIds.item_favorite_channel_list
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteChannelViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(viewType, parent, false)

            return if (viewType == LayoutIds.item_favorite_channel_list) {
                FavoriteChannelViewHolder.ListMode(view, itemClickListener, selectedPosition)
            } else {
                FavoriteChannelViewHolder.ListAddition(view, itemClickListener)
            }
        }

    }

}
