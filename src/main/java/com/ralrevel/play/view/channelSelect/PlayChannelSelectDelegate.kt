/*
 * Drives a channel-picker popup. It binds the popup's views, turns each ChannelSelectGroup into a
 * section of a SectionedRecyclerViewAdapter, and keeps the group and item isChecked flags, the
 * select-all box and the play button in step as the user taps. The shared state is
 * playInfoGroupList: section callbacks write to it, then call back here to recompute group flags
 * and redraw. bindPopupView must run before any method that touches the lateinit views, updateData
 * swaps the data and rebuilds sections, and onConfigurationChanged restyles for orientation.
 * Results leave through Callback, and sections ask through ChannelSelectContract whether a new
 * item or group still fits under limitSelectNum.
 */
package com.ralrevel.play.view.channelSelect

import com.mm.android.mobilecommon.utils.UIUtils
import android.content.Context
import android.content.res.Configuration
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talberel.huadesign.button.HDButton
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.fendarel.RouterProviders
import com.ralrevel.play.R
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectGroupType
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.ChannelSelectItemType
import com.ralrevel.play.view.PopupContent

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import extensions.dimenPx
import logging.AppLogger

import java.util.UUID

/**
 * playInfoGroupList is held by reference and updateData clears and refills that same list object.
 * limitSelectNum defaults to Int.MAX_VALUE, which every limit check treats as "no limit" and
 * returns true at once.
 */
class PlayChannelSelectDelegate constructor(
    private val context: Context,
    private var playInfoGroupList: MutableList<ChannelSelectGroup>,
    private val callBack: Callback,
    private var isLandscape: Boolean = false,
    private var selectType: ChannelSelectType = ChannelSelectType.PREVIEW,
    private var limitSelectNum: Int = Int.MAX_VALUE,   //可选通道数量
    private var showSearchView: Boolean = false,
    private var singleSelect: Boolean = false,
) : PopupContent, ChannelSelectContract {

    /**
     * The mode decides which groups count toward a selection. MULTI_WINDOW counts only the
     * GROUP_WHOLE group. PREVIEW and PLAYBACK count DEVICE, DOUBLE_CAMERA and NVR groups. FAVORITE
     * hides the bottom bar and search box, and its close button reports to the callback instead of
     * closing.
     */
    enum class ChannelSelectType {
        MULTI_WINDOW,   // 多窗口播放列表
        PREVIEW,
        FAVORITE,
        PLAYBACK
    }

    /**
     * Outward events of the popup; every call comes from a click handler or section lambda below.
     */
    interface Callback {
        /**
         * Fired by the play button with the checked items, gathered through a set so each item
         * appears once by its equality.
         */
        fun onItemsSelected(selectItems: List<ChannelSelectItem>)
        /**
         * Fired on any item tap while singleSelect is set; no check flags are updated on that
         * path.
         */
        fun onSingleItemSelected(item: ChannelSelectItem)
        /**
         * Fired only by the close button in FAVORITE mode, with the stored popup view.
         */
        fun onPopupClose(popupView: BasePopupView)
        /**
         * Fired by a tap on the favorite header section, passing every FAVORITE group in the list.
         */
        fun onFavoritesChanged(popupView: BasePopupView, favoriteItems: List<ChannelSelectGroup>)
    }

    private lateinit var rootLayout: RelativeLayout
    private lateinit var titleView: TextView
    private lateinit var loadingView: TextView
    private lateinit var bottomLayout: LinearLayout
    private lateinit var bottomDivider: View
    private lateinit var closeButton: ImageButton
    private lateinit var channelGroupList: RecyclerView
    private lateinit var selectAllCheckBox: AppCompatCheckBox
    private lateinit var playButton: HDButton
    private lateinit var searchLayout: LinearLayout
    private lateinit var searchIcon: ImageView
    private lateinit var searchEditText: AppCompatEditText
    private lateinit var deleteButton: ImageButton
    /**
     * Nullable and looked up in bindPopupView; shown only when a search leaves no section with E()
     * true.
     */
    private var emptyView: View? = null
    /**
     * Kept for section lambdas and layout updates; it stays null until bindPopupView, so
     * updateLayoutForOrientation does nothing before binding.
     */
    private var popupView: BasePopupView? = null

    /**
     * A single adapter instance for the whole lifetime; updateData calls C() on it before building
     * new sections into it.
     */
    private val channelSectionAdapter by lazy { SectionedRecyclerViewAdapter() }


    /**
     * The bar holds select-all and play, so it is hidden in single-select and FAVORITE modes, and
     * otherwise shown once any group exists.
     */
    private fun isBottomBarVisible(): Boolean {
        return if (singleSelect || selectType == ChannelSelectType.FAVORITE) {
            false
        } else {
            playInfoGroupList.isNotEmpty()
        }
    }

    /** 是否存在未勾选且非0通道的item */
    private fun hasUncheckedNonZeroItem(): Boolean {
        // Zero channels are ignored, so a list whose only unchecked items are zero channels reads
        // as fully selected. For example, two checked cameras plus one unchecked zero channel
        // gives false.
        return playInfoGroupList.any { group ->
            group.data.any { item ->
                item.itemType != ChannelSelectItemType.ZERO_CHANNEL && !item.isChecked
            }
        }
    }

    /** 统计当前已选中的通道item数量 */
    private fun countSelectedItems(): Int {
        // MULTI_WINDOW counts only the first GROUP_WHOLE group, giving 0 if there is none. Other
        // modes sum over DEVICE, DOUBLE_CAMERA and NVR groups, so GROUP and FAVORITE groups never
        // add to the count. For example, DEVICE groups with 3 and 2 checked items give 5.
        return if (selectType == ChannelSelectType.MULTI_WINDOW) {
            playInfoGroupList.firstOrNull { it.groupType == ChannelSelectGroupType.GROUP_WHOLE }
                ?.let { group -> group.data.count { it.isChecked } } ?: 0
        } else {
            playInfoGroupList.filter {
                it.groupType == ChannelSelectGroupType.DEVICE || it.groupType == ChannelSelectGroupType.DOUBLE_CAMERA || it.groupType == ChannelSelectGroupType.NVR
            }.sumOf { group -> group.data.count { it.isChecked } }
        }
    }

    /**
     * Called by ExpandableChannelSection after a group-level check change. It picks the groups to
     * resync by the changed group's type, forces each chosen group's items to match the group
     * flag, then redraws everything.
     */
    private fun updateGroupCheckState(
        channelSelectGroup: ChannelSelectGroup,
        section: ExpandableChannelSection
    ) {
        // FAVORITE matches groups with the same groupId, and only in FAVORITE mode. DEVICE matches
        // nothing. GROUP and GROUP_WHOLE match every group in the list. NVR and DOUBLE_CAMERA
        // match only the group itself.
        val list = playInfoGroupList.filter { group ->
            when (channelSelectGroup.groupType) {
                ChannelSelectGroupType.FAVORITE -> if (selectType == ChannelSelectType.FAVORITE) {
                    group.groupId == channelSelectGroup.groupId
                } else false

                ChannelSelectGroupType.DEVICE -> false
                ChannelSelectGroupType.GROUP,
                ChannelSelectGroupType.GROUP_WHOLE -> true

                ChannelSelectGroupType.NVR,
                ChannelSelectGroupType.DOUBLE_CAMERA -> group == channelSelectGroup
            }
        }
        list.forEach { group ->
            group.isChecked = group.data.any { it.isChecked }
            group.data.forEach { it.isChecked = group.isChecked }
            // Sections are keyed by the tag set in buildSections; a group with no section under
            // its tag is skipped.
            val section = channelSectionAdapter.getSection(group.tag)
            section?.let {
                if (it.hasHeader()) {
                    channelSectionAdapter.getAdapterForSection(it)?.notifyHeaderChanged()
                }
                channelSectionAdapter.getAdapterForSection(it)?.notifyAllItemsChanged("1")
            }
        }
        // A full notify follows because any number of items in several sections may have changed.
        channelSectionAdapter.notifyDataSetChanged()
        updateSelectAllState()
    }

    private fun onCommonItemClick(
        channelSelectItem: ChannelSelectItem,
        section: CommonChannelSection
    ) {
        // In single-select the tap only reports the item and returns, so group flags and the
        // select-all box stay untouched.
        if (singleSelect) {
            callBack.onSingleItemSelected(channelSelectItem)
            return
        }
        // Only DEVICE groups keep a group flag here, recomputed from the items' current flags when
        // the call arrives.
        if (section.group.groupType == ChannelSelectGroupType.DEVICE) {
            section.group.isChecked = section.group.data.any { it.isChecked }
        }
        updateSelectAllState()
    }

    private fun onExpandableItemClick(
        channelSelectItem: ChannelSelectItem,
        section: ExpandableChannelSection
    ) {
        // Same early return as onCommonItemClick: single-select taps never change check state
        // here.
        if (singleSelect) {
            callBack.onSingleItemSelected(channelSelectItem)
            return
        }
        // For a GROUP_WHOLE item, its own section is refreshed. Then every group whose groupId
        // appears in the item's groupId gets its flag recomputed, and its section is refreshed
        // too.
        if (section.group.groupType == ChannelSelectGroupType.GROUP_WHOLE) {
            section.group.isChecked = section.group.data.any { it.isChecked }
            channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
            channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged("1")
            playInfoGroupList.filter { channelSelectItem.groupId.contains(it.groupId) }
                .forEach { group ->
                    group.isChecked = group.data.any { it.isChecked }
                    // The section is fetched by the group's tag; a group without an expandable
                    // section is skipped.
                    val section = channelSectionAdapter.getSection(group.tag) as? ExpandableChannelSection ?: return@forEach
                    channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
                    channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged("1")
                }
        } else if (section.group.groupType == ChannelSelectGroupType.GROUP) {
            // For a GROUP item, the GROUP_WHOLE group and every group named by the item's groupId
            // are resynced the same way.
            playInfoGroupList.filter {
                it.groupType == ChannelSelectGroupType.GROUP_WHOLE || channelSelectItem.groupId.contains(
                    it.groupId
                )
            }.forEach { group ->
                group.isChecked = group.data.any { it.isChecked }
                val section = channelSectionAdapter.getSection(group.tag) as? ExpandableChannelSection ?: return@forEach
                channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
                channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged("1")
            }
        } else if (section.group.groupType == ChannelSelectGroupType.NVR || section.group.groupType == ChannelSelectGroupType.DOUBLE_CAMERA) {
            // Zero channels are exclusive within an NVR or DOUBLE_CAMERA group. If zero channels A
            // and B are checked and the user checks C, then A and B are cleared. Unchecking a zero
            // channel touches no other item.
            if (channelSelectItem.itemType == ChannelSelectItemType.ZERO_CHANNEL && channelSelectItem.isChecked) {
                section.group.data.filter { it.channelId != channelSelectItem.channelId && it.itemType == ChannelSelectItemType.ZERO_CHANNEL }
                    .forEach {
                        it.isChecked = false
                    }
                channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged("1")
            }
            section.group.isChecked = section.group.data.any { it.isChecked }
            // g() is called only when x() holds; the same guard appears in toggleExpand,
            // updateGroupCheckState and updateLayoutForOrientation.
            if (section.hasHeader()) {
                channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
            }
        } else {
            if (section.group.groupType == ChannelSelectGroupType.FAVORITE) {
                // Walks every FAVORITE group in list order and refreshes the section keyed by that
                // group's tag.
                playInfoGroupList.filter {
                    it.groupType == ChannelSelectGroupType.FAVORITE
                }.forEach { item ->
                    item.isChecked = item.data.any { it.isChecked }
                    val section = channelSectionAdapter.getSection(item.tag) as? ExpandableChannelSection ?: return@forEach
                    if (section.hasHeader()) {
                        channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
                    }
                    channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged("1")
                }
            }
        }
        // Every multi-select path ends by refreshing the select-all box, bottom bar and play
        // button.
        updateSelectAllState()
    }

    private fun onPlayClick(
        popupView: BasePopupView,
        view: View
    ) {
        // A set is used so an item that sits in more than one collected group is reported once.
        // FAVORITE mode collects nothing and reports an empty list.
        val selectItems = mutableSetOf<ChannelSelectItem>()
        if (selectType == ChannelSelectType.MULTI_WINDOW) {
            playInfoGroupList.firstOrNull { it.groupType == ChannelSelectGroupType.GROUP_WHOLE }?.apply {
                selectItems.addAll(this.data.filter { it.isChecked })
            }
        } else if (selectType == ChannelSelectType.PREVIEW || selectType == ChannelSelectType.PLAYBACK) {
            playInfoGroupList.filter {
                it.groupType == ChannelSelectGroupType.DEVICE || it.groupType == ChannelSelectGroupType.DOUBLE_CAMERA || it.groupType == ChannelSelectGroupType.NVR
            }.forEach { group ->
                selectItems.addAll(group.data.filter { it.isChecked })
            }
        }
        callBack.onItemsSelected(selectItems.toList())
        // Clearing the text runs the TextWatcher, which resets any filter before dismiss() is called.
        searchEditText.setText("")
        popupView.dismiss()
    }

    private fun onSelectAllClick(
        popupView: BasePopupView,
        view: View
    ) {
        // Here isSelectAll means any group, FAVORITE included, is checked. The target state is
        // true when something is checked but non-zero items are still unchecked (a partial
        // selection is filled). Otherwise it is the opposite of isSelectAll: none checked gives
        // true, and all checked gives false.
        val isSelectAll = playInfoGroupList.any { it.isChecked }
        val hasUnselectedNonZeroItem = hasUncheckedNonZeroItem()
        val targetChecked = !isSelectAll || hasUnselectedNonZeroItem
        // 全选前校验可选上限，超出时恢复勾选框状态
        if (targetChecked && !checkSelectLimit()) {
            (view as CheckBox).isChecked = isSelectAll
            return
        }
        // When filling a partial selection, zero channels keep their current flag. Otherwise every
        // item, zero channels included, takes the new flag.
        playInfoGroupList.forEach {
            it.isChecked = targetChecked
            it.data.forEach { item ->
                if (isSelectAll && hasUnselectedNonZeroItem) {
                    if (item.itemType != ChannelSelectItemType.ZERO_CHANNEL) {
                        item.isChecked = true
                    }
                } else {
                    item.isChecked = !isSelectAll
                }
            }
        }
        selectAllCheckBox.setButtonDrawable(
            popupView.context.resources.getDrawable(
                R.drawable.selector_play_channel_select_group_checkbox
            )
        )
        selectAllCheckBox.isChecked = targetChecked
        if (targetChecked) {
            selectAllCheckBox.text = context.getString(R.string.device_module_unselect_all)
        } else {
            selectAllCheckBox.text = context.getString(R.string.device_module_select_all)
        }
        updatePlayButton(targetChecked)
        // A full notify is used because every item in every section may have changed.
        channelSectionAdapter.notifyDataSetChanged()
    }

    private fun onSearchTouch(
        view: View,
        event: MotionEvent,
    ): Boolean {
        // Focusability is restored on each press because onDismiss turns it off in PREVIEW and
        // PLAYBACK modes.
        if (event.action == MotionEvent.ACTION_DOWN) {
            searchEditText.isCursorVisible = true
            searchEditText.isFocusable = true
            searchEditText.isFocusableInTouchMode = true
            searchEditText.requestFocus()
            KeyboardUtils.showSoftInput(searchEditText)
        }
        // Returning false lets the EditText handle the touch as usual, so the cursor still moves.
        return false
    }

    private fun onSearchEditorAction(
        view: TextView?,
        i: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        // Consumes every editor action, whatever the action id, after calling KeyboardUtils.hideSoftInput on
        // the box.
        KeyboardUtils.hideSoftInput(searchEditText)
        return true
    }

    private fun onCloseClick(
        popupView: BasePopupView
    ) {
        // In FAVORITE mode close only notifies the callback and leaves the popup open. Other modes
        // clear the search first, so the filter is reset for the next show.
        if (selectType == ChannelSelectType.FAVORITE) {
            this.popupView?.let { callBack.onPopupClose(it) }
        } else {
            searchEditText.setText("")
            popupView.dismiss()
        }
    }

    private fun onDeleteClick(
        view: View
    ) {
        // Clearing the text drives the TextWatcher, which hides this button, shows select-all
        // again and removes the filter.
        searchEditText.setText("")
    }

    // 切换展开收起
    private fun toggleExpand(section: ExpandableChannelSection) {
        // The expanded state and the getContentItemsTotal() total are read before isExpand flips. notifyItemRangeRemovedFromSection(0, total) is
        // called when the section was open, and notifyAllItemsInserted() when it was closed.
        val expandableSection = channelSectionAdapter.getAdapterForSection(section)
        val expanded: Boolean = section.group.isExpand
        val sectionItemsTotal: Int = section.getContentItemsTotal()
        section.group.isExpand = !expanded
        if (section.hasHeader()) {
            expandableSection.notifyHeaderChanged()
        }
        if (expanded) {
            expandableSection.notifyItemRangeRemovedFromSection(0, sectionItemsTotal)
        } else {
            expandableSection.notifyAllItemsInserted()
        }
    }

    /**
     * Must run before any method that touches the lateinit views. Views are bound first, then
     * listeners are attached, sections are built and visibility is set. Orientation styling comes
     * last because it walks the built sections and needs popupView.
     */
    override fun bindPopupView(popupView: BasePopupView) {
        this.popupView = popupView
        rootLayout = popupView.findViewById(R.id.rl_root)
        titleView = popupView.findViewById(R.id.tv_title)
        bottomLayout = popupView.findViewById(R.id.ll_bottom)
        bottomDivider = popupView.findViewById(R.id.divider_1)
        loadingView = popupView.findViewById(R.id.tv_loading)
        closeButton = popupView.findViewById(R.id.btn_close)
        channelGroupList = popupView.findViewById(R.id.rv_channel_group)
        selectAllCheckBox = popupView.findViewById(R.id.cb_all_select)
        playButton = popupView.findViewById(R.id.btn_play)
        searchLayout = popupView.findViewById(R.id.ll_search)
        searchIcon = popupView.findViewById(R.id.iv_search)
        searchEditText = popupView.findViewById(R.id.et_search)
        deleteButton = popupView.findViewById(R.id.btn_delete)
        emptyView = popupView.findViewById(R.id.ll_empty)

        // PREVIEW and the remaining modes use the same title string; only FAVORITE differs.
        if (selectType == ChannelSelectType.FAVORITE) {
            titleView.text = context.getString(R.string.chooseFavFolderTitle)
        } else if (selectType == ChannelSelectType.PREVIEW) {
            titleView.text = context.getString(R.string.Video_Select_Channel_Title)
        } else {
            titleView.text = context.getString(R.string.Video_Select_Channel_Title)
        }

        // The custom animator drops the remove animation, so filtered-out items vanish at once.
        channelGroupList.itemAnimator = CustomAnimItemAnimator()
        val gridLayoutManager =
            GridLayoutManager(context, RouterProviders.playProvider.getChannelSelectSpanCount())
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions where getSectionItemViewType() returns 0 span the whole row, and all others take one cell
                // of the provider's span count.
                val sectionType = channelSectionAdapter.getSectionItemViewType(position)
                return if (sectionType == 0) {
                    RouterProviders.playProvider.getChannelSelectSpanCount()
                } else {
                    1
                }
            }
        }
        channelGroupList.layoutManager = gridLayoutManager
        channelGroupList.adapter = channelSectionAdapter
        // MULTI_WINDOW uses its own divider decoration; every other mode uses the grid decoration.
        if (selectType == ChannelSelectType.MULTI_WINDOW) {
            channelGroupList.addItemDecoration(
                MultiWindowChannelSelectDividerItemDecoration(
                    channelSectionAdapter
                )
            )
        } else {
            channelGroupList.addItemDecoration(
                ChannelSelectGridDividerItemDecoration(
                    channelSectionAdapter
                )
            )
        }

        closeButton.setOnClickListener {
            onCloseClick(popupView)
        }

        playButton.setOnClickListener {
            onPlayClick(popupView, it)
        }

        selectAllCheckBox.setOnClickListener {
            onSelectAllClick(popupView, it)
        }

        searchEditText.setOnTouchListener { view, motionEvent ->
            onSearchTouch(view, motionEvent)
        }

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val keyword = s?.toString() ?: ""
                deleteButton.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                // INVISIBLE keeps the select-all box's space while a filter is active, so the
                // bottom bar does not shift.
                selectAllCheckBox.visibility = if (keyword.isNotEmpty()) View.INVISIBLE else View.VISIBLE

                // Starts true only if any sections exist and turns false as soon as one searchable
                // section has isVisible() true after searching. With no sections at all, the empty view is
                // never shown.
                var isEmpty = channelSectionAdapter.copyOfSectionsMap.values.isNotEmpty()
                channelSectionAdapter.copyOfSectionsMap.values.forEach {
                    if (it is ChannelSearchable) {
                        val hasData = it.search(keyword)
                        if (it.isVisible()) {
                            isEmpty = false
                        }

                        if (it is ExpandableChannelSection) {
                            // Sections open only when they have matches for a non-empty keyword,
                            // so clearing the search collapses every expandable section.
                            it.group.isExpand = hasData && keyword.isNotEmpty()
                        }
                    }
                }

                emptyView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
                channelGroupList.visibility = if (isEmpty) View.GONE else View.VISIBLE
                channelSectionAdapter.notifyDataSetChanged()
            }
        })
        searchEditText.setOnEditorActionListener { view, i, keyEvent ->
            onSearchEditorAction(view, i, keyEvent)
        }

        deleteButton.setOnClickListener {
            onDeleteClick(it)
        }

        // Sections are built only for existing data; an empty list shows the loading view instead,
        // until updateData supplies groups.
        if (playInfoGroupList.isNotEmpty()) {
            buildSections(playInfoGroupList)
        }
        channelGroupList.visibility = if (playInfoGroupList.isNotEmpty()) View.VISIBLE else View.GONE
        bottomLayout.visibility = if (isBottomBarVisible()) View.VISIBLE else View.GONE
        bottomDivider.visibility = View.GONE
        loadingView.visibility = if (playInfoGroupList.isEmpty()) View.VISIBLE else View.GONE
        // Search shows only when requested and never in FAVORITE mode, where the edit box is also
        // disabled.
        searchLayout.visibility = if (showSearchView && selectType != ChannelSelectType.FAVORITE) View.VISIBLE else View.GONE
        if (selectType == ChannelSelectType.FAVORITE) {
            searchEditText.isEnabled = false
        }

        updateLayoutForOrientation()
    }

    private fun buildSections(data: List<ChannelSelectGroup>) {
        // Makes sure only the first FAVORITE group outside FAVORITE mode gets a header section.
        var isFindFirstFavoriteGroup = false
        data.forEach { group ->
            group.tag = UUID.randomUUID().toString()
            when (group.groupType) {
                ChannelSelectGroupType.DEVICE -> {
                    channelSectionAdapter.addSection(
                        group.tag,
                        CommonChannelSection(
                            context,
                            group,
                            isLandscape,
                            singleSelect = singleSelect,
                            playChannelSelect = this,
                            onChannelItemChecked = { channelSelectItem, section ->
                                onCommonItemClick(channelSelectItem, section)
                            }
                        )
                    )
                }

                ChannelSelectGroupType.FAVORITE -> {
                    if (selectType == ChannelSelectType.FAVORITE) {
                        channelSectionAdapter.addSection(
                            group.tag,
                            ExpandableChannelSection(
                                context,
                                group,
                                isLandscape,
                                selectType,
                                singleSelect = singleSelect,
                                playChannelSelect = this,
                                onExpandBtnClick = { section ->
                                    toggleExpand(section)
                                },
                                onChannelItemChecked = { channelSelectItem, section ->
                                    onExpandableItemClick(channelSelectItem, section)
                                },
                                onChannelHeaderChecked = { channelSelectGroup, section ->
                                    updateGroupCheckState(channelSelectGroup, section)
                                }
                            )
                        )
                    } else {
                        if (!isFindFirstFavoriteGroup) {
                            isFindFirstFavoriteGroup = true
                            // The favorite header is inserted at position 0 with addSection(index, ...), ahead of
                            // sections already added. Later FAVORITE groups get no section in this
                            // mode.
                            channelSectionAdapter.addSection(
                                0,
                                group.tag,
                                FavoriteHeaderSection(
                                    context,
                                    group,
                                    isLandscape,
                                    onHeaderSectionClick = { _, _ ->
                                        popupView?.let {
                                            // The header tap reports every FAVORITE group, not
                                            // just the one that built the header.
                                            callBack.onFavoritesChanged(
                                                it,
                                                playInfoGroupList.filter { it.groupType == ChannelSelectGroupType.FAVORITE })
                                        }
                                    }
                                )
                            )
                        }
                    }
                }
                else -> {
                    channelSectionAdapter.addSection(
                        group.tag,
                        ExpandableChannelSection(
                            context,
                            group,
                            isLandscape,
                            selectType,
                            singleSelect = singleSelect,
                            playChannelSelect = this,
                            onExpandBtnClick = { section ->
                                toggleExpand(section)
                            },
                            onChannelItemChecked = { channelSelectItem, section ->
                                onExpandableItemClick(channelSelectItem, section)
                            },
                            onChannelHeaderChecked = { channelSelectGroup, section ->
                                updateGroupCheckState(channelSelectGroup, section)
                            }
                        )
                    )
                }
            }
        }
    }

    private fun updateLayoutForOrientation() {
        // Nothing happens before bindPopupView stores the popup view.
        val v = popupView
        if (v != null) {
            updateRootBackground()

            if (isLandscape) {
                searchLayout.setBackgroundResource(R.drawable.shape_select_channel_search_view_land_bg)
                searchIcon.setBackgroundResource(R.drawable.smb_icon_horizontal_search_24)
                searchEditText.setHintTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.neutral_bg_comp_active1
                    )
                )
                deleteButton.setImageResource(R.drawable.smb_icon_horizontal_delete_24)
                titleView.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.white
                    )
                )
                bottomLayout.setBackgroundColor(ContextCompat.getColor(v.context, R.color.neutral_bg_13_normal))
                if (selectType == ChannelSelectType.FAVORITE) {
                    closeButton.setImageResource(R.drawable.smb_icon_common_back_24_n_dark)
                } else {
                    closeButton.setImageResource(R.drawable.smb_icon_multiscreen_close_20_n_dark)
                }

                val layoutParams = rootLayout.layoutParams as LinearLayout.LayoutParams
                // Landscape uses a fixed side panel: width dp_370 plus dp_5, full height and no
                // top margin.
                layoutParams.width = layoutParams.dimenPx(R.dimen.dp_370) + layoutParams.dimenPx(R.dimen.dp_5)
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
                layoutParams.topMargin = 0
                selectAllCheckBox.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.white
                    )
                )
            } else {
                searchLayout.setBackgroundResource(R.drawable.shape_select_channel_search_view_bg)
                bottomLayout.setBackgroundColor(ContextCompat.getColor(v.context, R.color.neutral_fg_on_color))
                searchIcon.setBackgroundResource(R.drawable.smb_icon_common_searchfor_20_n)
                searchEditText.setHintTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.neutral_fg_5_normal
                    )
                )
                deleteButton.setImageResource(R.drawable.smb_icon_common_delete_24_n)
                titleView.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.neutral_fg_1_normal
                    )
                )
                if (selectType == ChannelSelectType.FAVORITE) {
                    closeButton.setImageResource(R.drawable.smb_icon_common_back_24_n)
                } else {
                    closeButton.setImageResource(R.drawable.smb_icon_multiscreen_close_20_n)
                }
                // This branch runs only in portrait, so the height is 80% of the screen height.
                // For example, a 2000 px screen gives 1600 px, and the top margin is dp_92.
                val height = if (isLandscape) {
                    0f
                } else {
                    (UIUtils.getWindowHeight(v.context) * 0.8f).toInt().toFloat()
                }
                val layoutParams = rootLayout.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = height.toInt()
                layoutParams.topMargin = layoutParams.dimenPx(R.dimen.dp_92)
                selectAllCheckBox.setTextColor(
                    ContextCompat.getColor(
                        v.context,
                        R.color.neutral_fg_1_normal
                    )
                )
            }

            // Pushes the new orientation into every section, whatever its type. Each section then
            // gets notifyHeaderChanged() when hasHeader() holds, and notifyAllItemsChanged().
            for (i in 0 until channelSectionAdapter.getSectionCount()) {
                val section = channelSectionAdapter.getSection(i)
                if (section is ExpandableChannelSection) {
                    section.setLandscape(isLandscape)
                } else if (section is FavoriteHeaderSection) {
                    section.setLandscape(isLandscape)
                } else if (section is CommonChannelSection) {
                    section.setLandscape(isLandscape)
                }
                if (section.hasHeader()) {
                    channelSectionAdapter.getAdapterForSection(section).notifyHeaderChanged()
                }
                channelSectionAdapter.getAdapterForSection(section).notifyAllItemsChanged()
            }
            updateSelectAllState()
        }
    }

    /** 判断是否还能再选新通道，不够时提示 toast */
    override fun canSelectItem(item: ChannelSelectItem): Boolean {
        if (limitSelectNum == Int.MAX_VALUE) return true
        val count = countSelectedItems()
        if (count >= limitSelectNum) {
            Toast.makeText(context, String.format(context.getString(R.string.Video_Play_Channel_Select_Max), limitSelectNum), Toast.LENGTH_SHORT)
                .show()
            return false
        }
        return true
    }

    /**
     * Adds the group's unchecked items to the current count. For example, with a limit of 9, 6
     * selected and a group with 4 unchecked items, the total is 10, so it returns false with a
     * toast.
     */
    override fun canSelectGroup(item: ChannelSelectGroup): Boolean {
        if (limitSelectNum == Int.MAX_VALUE) return true

        val selectedCount = countSelectedItems()
        val willBeSelectCount = item.data.count { !it.isChecked }

        val result = selectedCount + willBeSelectCount <= limitSelectNum
        if (!result) {
            Toast.makeText(context, String.format(context.getString(R.string.Video_Play_Channel_Select_Max), limitSelectNum), Toast.LENGTH_SHORT).show()
        }
        return result
    }

    /** 校验已勾选及非0通道的数量是否超过可选上限，超过时 toast 提示 */
    fun checkSelectLimit(): Boolean {
        if (limitSelectNum == Int.MAX_VALUE) return true

        val count = playInfoGroupList.sumOf { group ->
            group.data.count { it.isChecked || it.itemType != ChannelSelectItemType.ZERO_CHANNEL }
        }
        val result = count <= limitSelectNum
        if (!result) {
            Toast.makeText(context, String.format(context.getString(R.string.Video_Play_Channel_Select_Max), limitSelectNum), Toast.LENGTH_SHORT).show()
        }
        return result
    }

    private fun updateRootBackground() {
        // Landscape uses a flat color, and portrait uses a drawable chosen by mode.
        if (isLandscape) {
            rootLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.neutral_focus_2
                )
            )
        } else {
            if (selectType == ChannelSelectType.MULTI_WINDOW) {
                rootLayout.setBackgroundResource(R.drawable.shape_play_bottom_popview_bg)
            } else {
                rootLayout.setBackgroundResource(R.drawable.shape_play_channel_select_bottom_popview_bg)
            }
        }
    }

    /**
     * An empty list leaves the box and buttons as they are. FAVORITE groups never count as checked
     * here. A partial selection gets the partial drawable and the "select all" text, a full one
     * the normal drawable and "unselect all", and none the normal drawable and "select all".
     */
    private fun updateSelectAllState() {
        if (playInfoGroupList.isNotEmpty()) {
            val isSelectAll = playInfoGroupList.any { it.groupType != ChannelSelectGroupType.FAVORITE && it.isChecked }
            val hasUnselectedNonZeroItem = hasUncheckedNonZeroItem()
            if (isSelectAll && hasUnselectedNonZeroItem) {
                selectAllCheckBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.selector_play_channel_select_group_partial))
                selectAllCheckBox.text = context.getString(R.string.device_module_select_all)
            } else if (isSelectAll) {
                selectAllCheckBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.selector_play_channel_select_group_checkbox))
                selectAllCheckBox.text = context.getString(R.string.device_module_unselect_all)
            } else {
                selectAllCheckBox.setButtonDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.selector_play_channel_select_group_checkbox
                    )
                )
                selectAllCheckBox.text = context.getString(R.string.device_module_select_all)
            }
            selectAllCheckBox.isChecked = isSelectAll
            bottomLayout.visibility = if (isBottomBarVisible()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Passes the "any non-favorite group checked" flag, which only non-PREVIEW and
            // non-PLAYBACK modes use to enable play.
            updatePlayButton(isSelectAll)
        }
    }

    private fun updatePlayButton(check: Boolean) {
        // PREVIEW and PLAYBACK show the live count, such as "OK（3）" with full-width brackets, and
        // enable play only when it is above zero. Other modes enable play from the check flag
        // alone.
        if (selectType == ChannelSelectType.PREVIEW || selectType == ChannelSelectType.PLAYBACK) {
            val selectCount = playInfoGroupList.filter {
                it.groupType == ChannelSelectGroupType.DEVICE || it.groupType == ChannelSelectGroupType.DOUBLE_CAMERA || it.groupType == ChannelSelectGroupType.NVR
            }.sumOf { group ->
                group.data.count { it.isChecked }
            }
            playButton.setTextStr("OK" + "（" + selectCount + "）")
            playButton.isEnabled = selectCount > 0
        } else {
            playButton.isEnabled = check
        }
    }

    /**
     * Unlike updateGroupCheckState, this only recomputes group flags from their items and never
     * changes the items.
     */
    fun syncGroupChecked() {
        playInfoGroupList.forEach { group ->
            group.isChecked = group.data.any { it.isChecked }
        }
        channelSectionAdapter.notifyDataSetChanged()
        updateSelectAllState()
    }

    fun setLimitSelectNum(limitSelectNum: Int) {
        // Read by later limit checks only; items already checked above the new limit stay checked.
        this.limitSelectNum = limitSelectNum
    }

    fun setSingleSelect(singleSelect: Boolean) {
        // Sections get singleSelect when they are built, so existing sections keep the old value
        // until updateData rebuilds them. This delegate's own handlers read the new value right
        // away.
        this.singleSelect = singleSelect
    }

    // 替换全部数据并重建分组
    fun updateData(data: List<ChannelSelectGroup>) {
        // The list is cleared and refilled in place, so anyone holding the same list sees the new
        // contents.
        playInfoGroupList.apply {
            clear()
            addAll(data)
        }
        // removeAllSections() is called before rebuilding, so sections keyed by old tags do not stay alongside the
        // new ones.
        channelSectionAdapter.removeAllSections()
        buildSections(playInfoGroupList)
        channelSectionAdapter.notifyDataSetChanged()
        channelGroupList.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        bottomLayout.visibility = if (isBottomBarVisible()) View.VISIBLE else View.GONE
        bottomDivider.visibility = View.GONE
        loadingView.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        updateSelectAllState()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_play_channel_select
    }

    override fun onShow() {
        super<PopupContent>.onShow()
        // onShow can arrive before bindPopupView, and the lateinit check avoids touching an
        // unbound view. Clearing the text resets any filter left from the last showing.
        if (!::searchEditText.isInitialized){
            return
        }
        searchEditText.setText("")
    }

    override fun onDismiss() {
        super<PopupContent>.onDismiss()
        // In PREVIEW and PLAYBACK, the search box gives up focus to searchLayout and
        // KeyboardUtils.hideSoftInput is called on it. onSearchTouch turns focusability back on at the next
        // press.
        if (selectType == ChannelSelectType.PREVIEW || selectType == ChannelSelectType.PLAYBACK) {
            searchEditText.isFocusable = false
            searchEditText.isFocusableInTouchMode = false
            searchLayout.requestFocus()
            KeyboardUtils.hideSoftInput(searchEditText)
        }
    }

    override fun onDestroy() {
        super<PopupContent>.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        AppLogger.Logger.log("SMBPlay", "PlayChannelSelectDelegate onConfigurationChanged isLandscape->$isLandscape")
        updateLayoutForOrientation()
    }

    /**
     * 移除 item 时不执行动画
     */
    class CustomAnimItemAnimator : DefaultItemAnimator() {
        /**
         * The removal is reported finished at once, and false tells RecyclerView that no pending
         * animation needs to run.
         */
        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            dispatchRemoveFinished(holder)
            return false
        }
    }
}
