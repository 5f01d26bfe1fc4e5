/*
 * Binds a favorite group to a home-screen card whose nested RecyclerView shows the group's
 * channels, either as rows (List) or as a grid or vertical list of pictures (Picture); a separate
 * Addition card only reports add clicks. The base bind sets the title and the play-all and more
 * actions. Each subclass then removes duplicate channels, creates a fresh adapter, and hands it
 * with the channel list to an expand listener. That listener submits either all channels or the
 * collapsed prefix and records the state in GroupExpandState under groupId, which the next bind
 * reads back, so a group stays expanded or collapsed across rebinds.
 */
package com.mm.android.phone.favorite.adapter

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DimenRes
import app.ids.ViewIds
import com.mm.android.mobilecommon.mm.db.Group
import com.mm.android.mobilecommon.widget.SmbExpandIndicator
import com.mm.android.mobilecommon.widget.recyclerview.widget.DividerItemDecoration
import com.ralrevel.home.ui.preload.HomePreloadController
import com.ralrevel.home.ui.preload.PreloadElement
import com.ralrevel.home.ui.preload.PreloadGroup
import com.ralrevel.home.utils.getVisibleViewHolders
import ext.dimen as getDimen

sealed class HomeFavoriteViewHolder(
    view: View,
    private val listener: FavoriteActionListener?
) : HomeViewHolder(view) {

    private val nameView: TextView = view.findViewById(ViewIds.tv_name)
    val channelList: RecyclerView = view.findViewById(ViewIds.rv_channel)
    private val playAllView: View = view.findViewById(ViewIds.iv_play_all)
    private val moreView: View = view.findViewById(ViewIds.iv_more)

    open fun bind(group: Group, position: Int) {
        // Animations are off, so submitting a longer or shorter list on expand and collapse swaps
        // rows without animating them.
        channelList.itemAnimator = null
        nameView.text = group.groupName
        // Addition placeholder entries are not channels, so they are not counted; play-all needs
        // at least one real channel and a devType of 0, 1 or 5.
        val channelCount = group.favoriteChannelList.count { it !is Group.FavoriteChannelAddition }
        val showPlayAll = (group.devType == 0
                || group.devType == 1
                || group.devType == 5) && channelCount > 0
        playAllView.visibility = if (showPlayAll) {
            View.VISIBLE
        } else {
            View.GONE
        }
        playAllView.setOnClickListener {
            listener?.onGroupEdit(group)
        }

        moreView.setOnClickListener {
            listener?.onGroupClick(group, it)
        }
    }

    class List(
        view: View,
        private val listener: FavoriteActionListener?
    ) : HomeFavoriteViewHolder(view, listener) {

        companion object

        private val topView = view.findViewById<View>(ViewIds.top)
        private val expandIndicator = view.findViewById<SmbExpandIndicator>(ViewIds.expand_indicator)
        private val layoutExpand = view.findViewById<View>(ViewIds.layout_expand)
        private val bottomLine = view.findViewById<View>(ViewIds.bottom_line)

        init {
            channelList.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            channelList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Every row except the first gets a 1dp top gap, so rows are separated with no
                    // space above the first one.
                    if (parent.getChildAdapterPosition(view) != 0) {
                        outRect.top = getDimen(DimenRes.dp_1)
                    }
                }
            })
            channelList.itemAnimator = null
            channelList.setHasFixedSize(false)
        }

        override fun bind(group: Group, position: Int) {
            super.bind(group, position)
            // Dual-eye channels of one device are shown only once
            val channelList = group.favoriteChannelList
                .distinctBy { if (it.isDualEye) it.devSN else it.channelId }

            // A new adapter is built on every bind and starts empty; its rows arrive only through
            // submitList in ListExpandListener.onExpand.
            val mode = FavoriteChannelAdapter.ListMode().apply {
                selectedPosition = group.devType
            }
            this.channelList.adapter = mode
            // A single channel leaves nothing to hide, so the indicator is hidden; for example, 5
            // distinct channels give canExpand true and a count of 4 rows hidden while collapsed.
            val canExpand = channelList.size > 1
            expandIndicator.isVisible = canExpand
            expandIndicator.setOnExpandListener(ListExpandListener(mode, channelList, group, this, canExpand))
            expandIndicator.apply {
                // The state that onExpand saved under groupId is restored here, so a rebound card
                // keeps its expanded or collapsed state.
                setExpand(GroupExpandState.isExpanded(group.groupId))
                init()
                count = channelList.size - 1
            }

            val topClickListener = View.OnClickListener {
                expandIndicator.toggle()
            }

            topView.setOnClickListener(topClickListener)
            // Tapping the Addition entry reports an add-channel request for the group; any other entry
            // is reported as a checked channel together with its group.
            mode.itemClickListener = {
                if (it is Group.FavoriteChannelAddition) {
                    this.listener?.onAddChannel(group)
                } else {
                    this.listener?.onChannelChecked(it, group)
                }
            }
        }

        class ListExpandListener(
            private val mode: FavoriteChannelAdapter.ListMode,
            private val channelList: kotlin.collections.List<Group.FavoriteChannel>,
            private val group: Group,
            private val holder: List,
            private val canExpand: Boolean
        ) :
            SmbExpandIndicator.OnExpandListener {
            /**
             * Collapsed shows only the first channel and expanded shows all of them. The flag is
             * written both to the group and to GroupExpandState, and the expand hint layout is
             * visible only while collapsed with more than one channel.
             */
            override fun onExpand(isExpand: Boolean) {
                mode.submitList(if (isExpand) channelList else channelList.take(1))
                group.setExpand(isExpand)
                GroupExpandState.setExpanded(group.groupId, isExpand)
                holder.layoutExpand.isVisible = canExpand && !isExpand
                // The bottom line depends only on itemViewType being -1 and on there being several
                // channels, not on the expand state.
                holder.bottomLine.isVisible =
                    holder.itemViewType == -1 && channelList.size > 1
            }
        }

    }

    /**
     * Extends HomeViewHolder directly, so it has no title or channel list; a tap anywhere on the
     * card goes to onAddClick.
     */
    class Addition(
        view: View,
        listener: FavoriteActionListener?
    ) : HomeViewHolder(view) {

        init {
            itemView.setOnClickListener {
                listener?.onAddClick()
            }
        }
    }

    class Picture(
        private val rootView: View,
        private val listener: FavoriteActionListener?
    ) : HomeFavoriteViewHolder(rootView, listener), PreloadGroup {
        private var preloadController: HomePreloadController? = null
        open val isPreloadEnabled: Boolean
            get() = true

        /**
         * Collects, on each call, the channel rows currently visible that implement
         * PreloadElement.
         */
        override val elements: kotlin.collections.List<PreloadElement>
            get() = channelList.getVisibleViewHolders<PreloadElement>().toMutableList()

        /**
         * Nullable because the inflated layout may lack these views; every use below is null-safe.
         */
        private val topView: View? = rootView.findViewById<View>(ViewIds.top)
        private val expandIndicator: SmbExpandIndicator? = rootView.findViewById<SmbExpandIndicator?>(ViewIds.expand_indicator)
        private val layoutExpand: View? = rootView.findViewById(ViewIds.layout_expand)
        private val bottomLine: View? = rootView.findViewById(ViewIds.bottom_line)


        private val dividerDecoration = DividerItemDecoration(rootView.context)
        /**
         * There is one instance per holder, so it can be removed and re-added without stacking
         * duplicates.
         */
        private val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = getDimen(DimenRes.dp_8)
                outRect.left = getDimen(DimenRes.dp_4)
                outRect.right = getDimen(DimenRes.dp_4)

            }
        }
        init {
            channelList.also {
                if (isPreloadEnabled) {
                    // Created once per holder around the channel list, and only when
                    // isPreloadEnabled, which is always true here.
                    preloadController = HomePreloadController(it)
                }
            }
        }

        override fun bind(group: Group, position: Int) {
            super.bind(group, position)
            // Dual-eye channels of one device are shown only once
            val channelList = group.favoriteChannelList
                .distinctBy { if (it.isDualEye) it.devSN else it.channelId }

            // devType 3 shows one item per row in a vertical list with dividers. Other types use a
            // 2-column grid (1 column for a single channel) and collapse to 4 items.
            val spanCount = if (group.devType == 3) 1 else 4
            this.channelList.removeItemDecoration(dividerDecoration)
            if (group.devType == 3) {
                this.channelList.addItemDecoration(dividerDecoration)
            }
            this.channelList.layoutManager = if (group.devType == 3){
                LinearLayoutManager(rootView.context, RecyclerView.VERTICAL, false)
            } else {
                GridLayoutManager(rootView.context, if (channelList.size <= 1) 1 else 2)
            }
            val mode = FavoriteChannelAdapter.PictureMode().apply {
                selectedPosition = group.devType
            }
            mode.itemClickListener = {
                if (it is Group.FavoriteChannelAddition) {
                    this.listener?.onAddChannel(group)
                } else {
                    this.listener?.onChannelChecked(it, group)
                }
            }
            this.channelList.adapter = mode
            // Example: 6 channels of devType 0 give canExpand true and a count of 2, and the
            // collapsed card shows the first 4. With devType 3, any group with more than 1 channel
            // can expand.
            val canExpand = channelList.size > spanCount
            expandIndicator?.isVisible = canExpand
            expandIndicator?.setOnExpandListener(PictureExpandListener(mode, channelList, group, this, canExpand, spanCount))
            expandIndicator?.apply {
                setExpand(GroupExpandState.isExpanded(group.groupId))
                init()
                count = channelList.size - spanCount
                // Spacing applies only to groups with several items; removing the decoration first
                // keeps a rebound holder from carrying it twice.
                if (channelList.size > 1) {
                    this@Picture.channelList.removeItemDecoration(itemDecoration)
                    this@Picture.channelList.addItemDecoration(itemDecoration)
                } else {
                    this@Picture.channelList.removeItemDecoration(itemDecoration)
                }
            }

            val topClickListener = View.OnClickListener {
                expandIndicator?.toggle()
            }
            topView?.setOnClickListener(topClickListener)
        }

        class PictureExpandListener(
            private val mode: FavoriteChannelAdapter.PictureMode,
            private val channelList: kotlin.collections.List<Group.FavoriteChannel>,
            private val group: Group,
            private val holder: Picture,
            private val canExpand: Boolean,
            private val spanCount: Int
        ) :
            SmbExpandIndicator.OnExpandListener {
            override fun onExpand(isExpand: Boolean) {
                // A new ArrayList is submitted each time, holding either all channels or the first
                // spanCount of them.
                mode.submitList(
                    ArrayList(
                        if (isExpand) channelList
                        else channelList.take(spanCount)
                    )
                )
                group.setExpand(isExpand)
                GroupExpandState.setExpanded(group.groupId, isExpand)
                // Unlike List, the bottom line here follows canExpand, which is relative to
                // spanCount.
                holder.bottomLine?.isVisible =
                    canExpand && holder.itemViewType == -1
            }
        }
    }
}
