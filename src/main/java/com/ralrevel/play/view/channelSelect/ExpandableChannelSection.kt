/*
 * Builds one collapsible section of a sectioned RecyclerView for a single channel group: a header
 * row with a group checkbox and an expand arrow, then one row per channel. The bind methods read
 * three pieces of shared state: `visibleItems` (the channels currently shown), and `filtering` and
 * `searchQuery`, which `applyQuery` sets. Checkbox clicks change the `isChecked` flags on the
 * group and its items directly. Before selecting anything, they ask `ChannelSelectContract`
 * whether selection is allowed, and afterwards they report to the owner through the constructor
 * callbacks. Expansion belongs to the owner: the section only reads `isExpand` and reports zero
 * content rows while collapsed.
 */
package com.ralrevel.play.view.channelSelect

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.devicecontrol.RouterServices
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.ids.ViewIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectGroupType
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.ChannelSelectItemType
import com.ralrevel.play.bean.displayName
import com.ralrevel.play.util.SMBPlayUtil
import com.ralrevel.play.util.SearchHighlighter
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import utils.DimenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.util.Locale

class ExpandableChannelSection(
    private val context: Context,
    private val channelSelectGroup: ChannelSelectGroup,
    private var isLandscape: Boolean,
    private val selectType: PlayChannelSelectDelegate.ChannelSelectType,
    private val singleSelect: Boolean,
    private val playChannelSelect: ChannelSelectContract,
    private val onExpandBtnClick: (ExpandableChannelSection) -> Unit,
    private val onChannelItemChecked: (ChannelSelectItem, ExpandableChannelSection) -> Unit,
    private val onChannelHeaderChecked: (ChannelSelectGroup, ExpandableChannelSection) -> Unit,
    private val sectionParameters: SectionParameters =
        SectionParameters.builder()
            .itemResourceId(
                if (RouterProviders.playProvider.useChannelItemStyle2()) {
                    /**
                     * The item layout depends on two switches. With the style flag on, every mode
                     * except MULTI_WINDOW gets the padded style2 row and MULTI_WINDOW gets the
                     * plain style2 row; with the flag off, every mode uses the original row. The
                     * header layout is the same in all cases.
                     */
                    if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
                        LayoutIds.item_play_multi_window_group_channel_style2_with_padding
                    } else {
                        LayoutIds.item_play_multi_window_group_channel_style2
                    }
                } else {
                    LayoutIds.item_play_multi_window_group_channel
                }
            )
            .headerResourceId(LayoutIds.item_play_multi_window_channel_select_group)
            .build()
) : Section(sectionParameters), ChannelSearchable {
    // Read-only access to the wrapped group, so the owner can tell which group a callback's
    // section belongs to.
    val group: ChannelSelectGroup get() = channelSelectGroup

    // True once a non-empty query has been applied to a searchable group. While it is set, headers
    // and rows are drawn through SearchHighlighter instead of as plain titles.
    private var filtering: Boolean = false
    // Starts as a copy of every channel in the group, and `applyQuery` replaces its contents. The
    // adapter's item positions index into this list, not into the group's data.
    private val visibleItems: MutableList<ChannelSelectItem> = mutableListOf<ChannelSelectItem>().apply { addAll(channelSelectGroup.data) }
    // The last query given to `applyQuery`, kept for highlighting; it is empty when no filter
    // applies.
    private var searchQuery: String = ""
    // Only stores the flag. Colours and backgrounds change on the next bind, so the owner has to
    // refresh the adapter after calling this.
    fun setLandscape(landscape: Boolean) {
        this.isLandscape = landscape
    }

    // Reads the whole file and hands its contents to the router service for decoding
    private fun File.decodeFileBytes(): ByteArray? {
        // `use` closes the stream even if decoding throws. The result is whatever the router
        // service returns, and a null makes the legacy image path fall back to the placeholder.
        return FileInputStream(this).use { stream ->
            val bytes = stream.readBytes()
            RouterProviders.playProvider.decrypt(bytes)
        }
    }

    // Toggles the whole group. Selecting first asks `canSelectGroup`; if that refuses, the click
    // has already flipped the checkbox, so it is forced back to unchecked and no model state
    // changes. Deselecting is never refused.
    private fun onGroupCheckClick(view: View) {
        val groupSelected = channelSelectGroup.isChecked
        var enabled = true
        if (!groupSelected) {
            enabled = playChannelSelect.canSelectGroup(channelSelectGroup)
            if (!enabled){
                (view as CheckBox).isChecked = false
            }

        }
        if (enabled) {
            // Worked case: a group holding channels A, B and zero channel Z, all unchecked.
            // Selecting checks the group, A and B and leaves Z alone; a later deselect clears all
            // three, Z included.
            channelSelectGroup.isChecked = !groupSelected
            channelSelectGroup.data.forEach {
                if (it.itemType == ChannelSelectItemType.ZERO_CHANNEL) {
                    //在全选选项中，不选择零延时通道
                    if (groupSelected) {
                        it.isChecked = false
                    }
                } else {
                    it.isChecked = !groupSelected
                }
            }
            // The owner is notified only when the change was actually applied, never after a
            // refusal.
            onChannelHeaderChecked(channelSelectGroup, this)
        }
    }

    // The header row and the arrow both go to the same callback. The section does not flip
    // `isExpand` itself; the owner decides and rebinds.
    private fun onHeaderClick(view: View) {
        onExpandBtnClick(this)
    }

    private fun onExpandButtonClick(view: View) {
        onExpandBtnClick(this)
    }

    //multi window
    private fun applyItemTitle(item: ChannelSelectItem, holder: MultiWindowChannelItemViewHolder) {
        // Spaces become non-breaking spaces so that StaticLayout and the TextView do not wrap at
        // word gaps, which makes the measured line count depend on the width alone.
        val raw = item.displayName().replace(" ", "\u00A0")
        holder.nameView.setEllipsizedText(raw)
    }

    // Lays the title out at the view's current width to count its lines. When the width is still
    // zero (the view has not been measured), it returns and leaves the old text in place. This is
    // why the bind posts the call instead of making it directly.
    private fun TextView.setEllipsizedText(originalText: String) {
        val availableWidth = width
        if (availableWidth <= 0) return

        val paint = this.paint
        val staticLayout = StaticLayout(
            originalText,
            paint,
            availableWidth,
            Layout.Alignment.ALIGN_NORMAL,
            1f,
            0f,
            false
        )

        // When the text needs more than two lines, the end offset of the first line becomes the
        // keep length for `ellipsizeText`. Text that fits in one or two lines is shown whole.
        if (staticLayout.lineCount > 2) {
            val lastVisibleIndex = staticLayout.getLineEnd(0) // 找到省略后的截断位置
            val ellipsizedText = ellipsizeText(originalText, lastVisibleIndex)
            this.text = ellipsizedText
        } else {
            this.text = originalText
        }
    }

    // Keeps `maxLength` characters from the front and `maxLength - 3` characters from the end,
    // joined by three dots. Example: for 20 characters with `maxLength` 6, the prefix is
    // characters 0 to 5 and the suffix starts at 20 − 6 + 3 = 17, giving 6 + 3 + 3 = 12
    // characters. Text no longer than `maxLength` comes back unchanged.
    private fun ellipsizeText(text: String, maxLength: Int): String {
        if (text.length <= maxLength) {
            return text
        }

        val keepLength = maxLength
        val prefix = text.substring(0, keepLength)  // 前部分
        val suffix = text.substring((text.length - keepLength + 3).coerceAtMost(text.length), text.length)  // 后部分，省略部分除外
        return "$prefix...$suffix"
    }

    // Styles the header for the current orientation. The arrow points up when the group is
    // expanded. In landscape, the second divider shows only while expanded; in portrait, the
    // divider's visibility is left as it was.
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        super.onBindHeaderViewHolder(holder)
        val headerViewHolder = holder as MultiWindowChannelHeaderViewHolder

        if(isLandscape){
            headerViewHolder.groupCheckBox.setTextColor(ContextCompat.getColor(context, BrandColorRes.white))
            if (channelSelectGroup.isExpand) {
                headerViewHolder.expandButton.setImageResource(DrawableRes.smb_icon_common_uparrow_16_n_dark)
                headerViewHolder.divider2.visibility = View.VISIBLE
            } else {
                headerViewHolder.expandButton.setImageResource(DrawableRes.smb_icon_common_downarrow_16_n_dark)
                headerViewHolder.divider2.visibility = View.GONE
            }
            headerViewHolder.divider1.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_focus_2))
            headerViewHolder.divider2.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_focus_2))
        }else{
            headerViewHolder.groupCheckBox.setTextColor(ContextCompat.getColor(context, BrandColorRes.neutral_fg_2_normal))
            if (channelSelectGroup.isExpand) {
                headerViewHolder.expandButton.setImageResource(DrawableRes.smb_icon_common_uparrow_16_n)
            } else {
                headerViewHolder.expandButton.setImageResource(DrawableRes.smb_icon_common_downarrow_16_n)
            }
            headerViewHolder.divider1.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_stroke_2_normal))
            headerViewHolder.divider2.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_stroke_2_normal))
        }

        // Chooses the full or the partial checkbox graphic. Example: with five channels, one of
        // them a zero channel, four checked regular channels give the full graphic and three give
        // the partial one. Checked zero channels do not count toward `checkedCount`.
        val zeroChannelCount = channelSelectGroup.data.count { it.itemType == ChannelSelectItemType.ZERO_CHANNEL }
        val checkedCount = channelSelectGroup.data.count { it.isChecked && it.itemType != ChannelSelectItemType.ZERO_CHANNEL }
        if(checkedCount >= channelSelectGroup.data.size - zeroChannelCount){
            headerViewHolder.groupCheckBox.buttonDrawable = context.resources.getDrawable(DrawableRes.selector_play_channel_select_group_checkbox)
        }else{
            headerViewHolder.groupCheckBox.buttonDrawable = context.resources.getDrawable(DrawableRes.selector_play_channel_select_group_partial)
        }
        // In single-select mode, the group checkbox loses its button graphic and is disabled, so
        // the whole group cannot be toggled at once.
        if(singleSelect){
            headerViewHolder.groupCheckBox.buttonDrawable = null
            headerViewHolder.groupCheckBox.isEnabled = false
        }
        // The checked state comes from the group's own flag, separately from the full or partial
        // graphic chosen above.
        headerViewHolder.groupCheckBox.isChecked = channelSelectGroup.isChecked
        // Highlighting gets the same non-breaking-space name as the plain branch, so the wrapping
        // is identical in both cases.
        if (filtering) {
            SearchHighlighter.highlight(
                headerViewHolder.groupCheckBox,
                channelSelectGroup.groupName.replace(" ", "\u00A0"),
                searchQuery
            )
        } else {
            headerViewHolder.groupCheckBox.text = channelSelectGroup.groupName.replace(
                " ",
                "\u00A0"
            )
        }
        // Listeners are set again on every bind, so a recycled header always calls back into this
        // section.
        headerViewHolder.rootView.setOnClickListener {
            onHeaderClick(it)
        }
        headerViewHolder.expandButton.setOnClickListener {
            onExpandButtonClick(it)
        }
        headerViewHolder.groupCheckBox.setOnClickListener {
            onGroupCheckClick(it)
        }

        // Outside MULTI_WINDOW mode, the header is a card. It uses the top-half shape while
        // expanded, so it joins the rows below it, and the full shape while collapsed. Both
        // dividers are hidden whatever was set above.
        if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
            if (channelSelectGroup.isExpand) {
                if(isLandscape){
                    headerViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_top_half_landscape)
                }else{
                    headerViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_top_half)
                }
            }else{
                if(isLandscape){
                    headerViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_landscape)
                }else{
                    headerViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg)
                }
            }
            headerViewHolder.divider1.visibility = View.GONE
            headerViewHolder.divider2.visibility = View.GONE
        }
    }

    // A click on the row is routed through the checkbox, so row clicks and checkbox clicks both go
    // through `onItemCheckClick`.
    private fun onItemRowClick(holder: MultiWindowChannelItemViewHolder, view: View) {
        holder.checkBox.performClick()
    }

    // `item.isChecked` is read before any change. By the time this runs the click has already
    // toggled the checkbox, so each branch sets the view's state explicitly to match the model.
    private fun onItemCheckClick(item: ChannelSelectItem, position: Int, view: View) {
        val itemSelected = item.isChecked
        // In single-select mode the section only ever checks items. Clicking an already checked
        // channel keeps it checked and shows a toast; clicking an unchecked one checks it and
        // reports it to the owner.
        if (singleSelect) {
            if (itemSelected) {
                (view as CheckBox).isChecked = true
                Toast.makeText(context, context.getString(StringIds.remote_chn_already_open), Toast.LENGTH_SHORT).show()
            } else {
                item.isChecked = !itemSelected
                (view as CheckBox).isChecked = !itemSelected
                onChannelItemChecked(item, this)
            }
            return
        }
        var enabled = true
        if (!itemSelected) {
            // Permission is asked only when selecting. The lookup uses the position captured when
            // the row was bound, indexed into `visibleItems`.
            enabled = playChannelSelect.canSelectItem(visibleItems[position])
            if (!enabled){
                (view as CheckBox).isChecked = false
            }
        }
        if (enabled) {
            item.isChecked = !itemSelected
            (view as CheckBox).isChecked = !itemSelected
            onChannelItemChecked(item, this)
        }
    }

    // A full bind: title, text colour, thumbnail, checkbox state, listeners and the row
    // background.
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as MultiWindowChannelItemViewHolder
        val item = visibleItems[position]
        if (filtering) {
            SearchHighlighter.highlight(itemViewHolder.nameView, item.displayName(), searchQuery)
        } else {
            // Posting defers the title until after layout, so `setEllipsizedText` sees a non-zero
            // width. While filtering, the highlighted text is set at once without ellipsizing.
            itemViewHolder.nameView.post{
                applyItemTitle(item, itemViewHolder)
            }

        }
        // With the style flag on, the name colour follows the orientation; otherwise the layout's
        // own colour stays.
        if (RouterProviders.playProvider.useChannelItemStyle2()) {
            itemViewHolder.nameView.setTextColor(ContextCompat.getColor(context, if(isLandscape) BrandColorRes.white else BrandColorRes.neutral_fg_2_normal))
        }
        // A null path becomes an empty path, which does not exist, so the placeholder branch is
        // taken.
        val imageFile = File(item.filePath ?: "")
        itemViewHolder.itemView.tag = item
        if (imageFile.exists()) {
            // In legacy mode below API 30, the file is read and decoded on the IO dispatcher
            // inside the activity's lifecycle scope, then passed to Glide as bytes. If the context
            // is not an AppCompatActivity, nothing is launched and the image view keeps what it
            // had.
            if (RouterServices.getProjectConfig().isThumbnailEncrypted() && Build.VERSION.SDK_INT < 30) {
                val appCompatActivity = context as? AppCompatActivity
                appCompatActivity?.lifecycleScope?.launch {
                    val bytes = withContext(Dispatchers.IO) { imageFile.decodeFileBytes() }
                    if (itemViewHolder.itemView.tag !== item) return@launch
                    val loaded = bytes?.let { data ->
                        Glide.with(context as FragmentActivity)
                            .load(data)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(DimenUtils.dimenPx(holder, DimenRes.dp_8)))))
                            .into(itemViewHolder.channelImage)
                    }
                    // `loaded` is null only when decoding produced no bytes; in that case the
                    // rounded placeholder is shown instead.
                    if (loaded == null) {
                        Glide.with(context as FragmentActivity)
                            .load(SMBPlayUtil.defaultPlaceholder)
                            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(DimenUtils.dimenPx(holder, DimenRes.dp_8)))))
                            .into(itemViewHolder.channelImage)
                    }
                }
            } else {
                // Otherwise the image loads straight from a file URI, with full disk caching and
                // 8dp rounded corners over a centre crop.
                Glide.with(context)
                    .load("file://${item.filePath}")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(DimenUtils.dimenPx(holder, DimenRes.dp_8)))))
                    .into(itemViewHolder.channelImage)
            }
        } else {
            // No file on disk: the default placeholder with the same crop and corners, but without
            // the disk cache setting.
            Glide.with(context)
                .load(SMBPlayUtil.defaultPlaceholder)
                .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(), RoundedCorners(DimenUtils.dimenPx(holder, DimenRes.dp_8)))))
                .into(itemViewHolder.channelImage)
        }
        // Setting `isChecked` here does not fire the click listener, so binding never runs the
        // selection logic.
        itemViewHolder.checkBox.isChecked = item.isChecked
        itemViewHolder.itemView.setOnClickListener {
            onItemRowClick(itemViewHolder, it)
        }
        itemViewHolder.checkBox.setOnClickListener {
            onItemCheckClick(item, position, it)
        }

        // Outside MULTI_WINDOW mode, the row whose position equals the last visible index gets the
        // bottom-half shape that closes the card. Every other row gets a flat background colour
        // for the orientation.
        if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
            if (position == visibleItems.size - 1) {
                if(isLandscape) {
                    itemViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_bottom_half_landscape)
                }else {
                    itemViewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_bottom_half)
                }
            } else {
                if(isLandscape){
                    itemViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_bg_13_normal))
                }else {
                    itemViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_bg_3_normal))
                }
            }
        }
    }

    // A partial bind, for updates that carry payloads. After the superclass's handling, it
    // refreshes only the checkbox and the background, leaving the title and thumbnail alone.
    // Outside MULTI_WINDOW mode it also applies 8dp vertical padding, which the full bind does not
    // set.
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindItemViewHolder(holder, position, payloads)
        val viewHolder = holder as MultiWindowChannelItemViewHolder
        val item = visibleItems[position]

        viewHolder.checkBox.isChecked = item.isChecked
        if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
            if (position == visibleItems.size - 1) {
                if(isLandscape) {
                    viewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_bottom_half_landscape)
                }else {
                    viewHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_bottom_half)
                }
            } else {
                if(isLandscape){
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_bg_13_normal))
                }else {
                    viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_bg_3_normal))
                }
            }
            viewHolder.itemView.setPadding(0,DimenUtils.dimenPx(holder, DimenRes.dp_8),0,DimenUtils.dimenPx(holder, DimenRes.dp_8))
        }
    }

    // Returns whether this section is now filtering. Group types outside the four listed are never
    // searched: they return the previous flag and leave their items and visibility untouched.
    override fun search(query: String): Boolean {
        if (channelSelectGroup.groupType != ChannelSelectGroupType.NVR
            && channelSelectGroup.groupType != ChannelSelectGroupType.DOUBLE_CAMERA
            && channelSelectGroup.groupType != ChannelSelectGroupType.GROUP
            && channelSelectGroup.groupType != ChannelSelectGroupType.GROUP_WHOLE
        ) {
            return filtering
        }

        searchQuery = query
        // An empty query restores the full list, shows the section and ends filtering.
        if (query.isEmpty()) {
            this.visibleItems.clear()
            visibleItems.addAll(channelSelectGroup.data)
            isVisible = true
            filtering = false
            return filtering
        }

        // A case-insensitive match on the group name keeps every channel visible, while filtering
        // stays on so the name is highlighted.
        if (channelSelectGroup.groupName.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))) {
            visibleItems.clear()
            visibleItems.addAll(channelSelectGroup.data)
            isVisible = true
            filtering = true
            return filtering
        }

        // Otherwise only channels whose display name contains the query stay, and the section is
        // hidden when none match. Example: the query "cam" over "Cam 1" and "Door" leaves only
        // "Cam 1".
        val matchedItems = channelSelectGroup.data.filter {
            it.displayName().lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
        }
        visibleItems.clear()
        visibleItems.addAll(matchedItems)
        isVisible = matchedItems.isNotEmpty()
        filtering = true
        return filtering
    }

    // A collapsed group reports no content rows even when `visibleItems` is full, so only its
    // header is drawn.
    override fun getContentItemsTotal(): Int = if (channelSelectGroup.isExpand) visibleItems.size else 0

    // The header background is set once, when the holder is created: a card shape chosen by
    // orientation, or none at all in MULTI_WINDOW mode. The bind step later refines it.
    override fun getHeaderViewHolder(view: View): RecyclerView.ViewHolder {
        if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
            if(isLandscape){
                view.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_landscape)
            }else {
                view.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg)
            }
        } else {
            view.background = null
        }
        return MultiWindowChannelHeaderViewHolder(view)
    }

    // A new row starts with the portrait background colour, or with no background in MULTI_WINDOW
    // mode; the bind step then replaces it for orientation and position.
    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        if (selectType != PlayChannelSelectDelegate.ChannelSelectType.MULTI_WINDOW) {
            view.setBackgroundColor(ContextCompat.getColor(context, BrandColorRes.neutral_bg_3_normal))
        } else {
            view.background = null
        }
        return MultiWindowChannelItemViewHolder(view)
    }

    // Looks up the header's checkbox, arrow and two dividers once, when the holder is created, so
    // the bind step can reuse them.
    class MultiWindowChannelHeaderViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val groupCheckBox: AppCompatCheckBox = itemView.findViewById(ViewIds.cb_group)
        val expandButton: ImageButton = itemView.findViewById(ViewIds.ib_expand)
        val divider1: View = itemView.findViewById(ViewIds.divider_1)
        val divider2: View = itemView.findViewById(ViewIds.divider_2)
    }

}
