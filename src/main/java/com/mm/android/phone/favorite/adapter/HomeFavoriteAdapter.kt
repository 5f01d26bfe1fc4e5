/*
 * Displays favorite groups as list rows or picture cards, chosen by subclass. Addition groups
 * always get the shared addition layout; every other item goes to the mode's createHolder. Each
 * holder receives the listener value current at its creation, so set listener before submitting a
 * list.
 */
package com.mm.android.phone.favorite.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mm.android.mobilecommon.mm.db.Group

import app.res5.LayoutIds
import logging.AppLogger

@SuppressLint("NotifyDataSetChanged")
sealed class HomeFavoriteAdapter(
    diffCallback: DiffUtil.ItemCallback<Group>
) : ListAdapter<Group, HomeViewHolder>(diffCallback) {
    var listener: FavoriteActionListener? = null
    /**
     * Uses the addition layout ID itself as the view type and -1 for everything else, so
     * onCreateViewHolder can inflate the viewType directly.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is Group.Addition) {
            LayoutIds.item_favorite_addition
        } else {
            -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LayoutIds.item_favorite_addition) {
            val view = inflater.inflate(viewType, parent, false)
            HomeFavoriteViewHolder.Addition(view, listener)
        } else {
            createHolder(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // Holders that are not HomeFavoriteViewHolder are left unbound.
        if (holder is HomeFavoriteViewHolder) {
            val item = getItem(position)
            holder.bind(item, position)
        }
    }

    abstract fun createHolder(inflater: LayoutInflater, parent: ViewGroup): HomeViewHolder

    /**
     * Rebinds the rows recyclerView shows now, so their cards take up the current preload state;
     * trigger names the caller in the log.
     */
    fun refreshCurrent(recyclerView: RecyclerView, trigger: String) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last < first) return
        AppLogger.info("PreloadManager", "HomeFavoriteAdapter refreshCurrent trigger=$trigger first=$first last=$last")
        notifyItemRangeChanged(first, last - first + 1)
    }

    /**
     * Uses GroupListDiffCallback, so list rows rebind only when the name or channel list changes.
     */
    class ListMode : HomeFavoriteAdapter(GroupListDiffCallback) {
        override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): HomeViewHolder {
            val view = inflater.inflate(
                LayoutIds.item_home_favorite_list,
                parent,
                false
            )
            return HomeFavoriteViewHolder.List(view, listener)
        }
    }

    /**
     * Paired with GroupPictureDiffCallback, so picture cards are rebound on every list submission.
     */
    class PictureMode : HomeFavoriteAdapter(GroupPictureDiffCallback) {
        override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): HomeViewHolder {
            val view = inflater.inflate(
                LayoutIds.item_home_favorite,
                parent,
                false
            )
            return HomeFavoriteViewHolder.Picture(view, listener)
        }
    }
}
