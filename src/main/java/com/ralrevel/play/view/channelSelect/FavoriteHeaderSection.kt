/*
 * Supplies one header row for a group of channel choices in a sectioned RecyclerView adapter, with
 * the header layout and one of two item layouts picked from play settings. Binding the header
 * styles it for landscape or portrait from a stored flag and sets a click listener that passes the
 * group and this section to the caller's callback. setLandscape only updates that flag, so the new
 * style appears the next time the header is bound. Item rows get no bound data here, and filter
 * never reports a match.
 */
package com.ralrevel.play.view.channelSelect

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.ChannelSelectGroup
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import resources.R
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class FavoriteHeaderSection(
    private val context: Context,
    private val channelSelectGroup: ChannelSelectGroup,
    isLandscape: Boolean,
    private val onHeaderSectionClick: (ChannelSelectGroup, FavoriteHeaderSection) -> Unit,
    private val sectionParameters: SectionParameters = SectionParameters.builder()
        .headerResourceId(R.layout.item_play_favorite_header)
        .itemResourceId(
            if (RouterProviders.playProvider.useChannelItemStyle2()) {
                R.layout.item_play_multi_window_group_channel_style2
            } else {
                R.layout.item_play_multi_window_group_channel
            }
        )
        .build()
) : Section(sectionParameters), ChannelSearchable {
    // Read only while binding the header, never when it is drawn.
    private var landscape = isLandscape

    override fun getContentItemsTotal(): Int {
        return 0
    }

    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        return PlayerFavoriteHeaderViewHolder(view)
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MultiWindowChannelItemViewHolder(view)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        super.onBindHeaderViewHolder(holder)
        // The unchecked cast relies on header holders coming from n, which builds
        // PlayerFavoriteHeaderViewHolder; any other holder type throws ClassCastException.
        val viewHolder = holder as PlayerFavoriteHeaderViewHolder
        if (landscape) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_play_channel_select_item_bg_landscape)
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
            viewHolder.arrowView.setImageResource(R.drawable.smb_icon_common_rightarrow_16black_n)
        } else {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_play_channel_select_item_bg)
            viewHolder.titleView.setTextColor(ContextCompat.getColor(context, R.color.neutral_fg_2_normal))
            viewHolder.arrowView.setImageResource(R.drawable.smb_icon_common_rightarrow_16black_n)
        }
        // Set on every bind, which replaces the previous listener. It always reports the group
        // this section was built with.
        viewHolder.root.setOnClickListener(this::onHeaderClicked)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    }

    private fun onHeaderClicked(view: View) {
        onHeaderSectionClick(channelSelectGroup, this)
    }

    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
    }

    // Returns false for empty and non-empty queries alike; its only other effect is passing
    // whether the query is empty to setVisible.
    override fun search(query: String): Boolean {
        setVisible(query.isEmpty())
        return false
    }

    open class PlayerFavoriteHeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val root = rootView
        val titleView: TextView = rootView.findViewById(R.id.tv_choose_from_favorite)
        val arrowView: ImageView = rootView.findViewById(R.id.iv_right_arrow)
    }
}
