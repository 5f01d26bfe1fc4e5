/*
 * Presents one channel group as a section of selectable rows, each with a name, a thumbnail and a
 * checkbox. The section keeps its own working list, copied from the group's data and narrowed by
 * applyQueryFilter, and every bind and count reads that list rather than the group. Binding sets
 * the name, with highlighting while a query is active, loads a thumbnail or a placeholder, and
 * wires the checkbox so that each item's isChecked flag stays the record of selection. Selection
 * changes are reported through onChannelItemChecked, and in multi-select mode new checks must
 * first pass ChannelSelectContract.canSelect.
 */
package com.ralrevel.play.view.channelSelect

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.CheckBox
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.fendarel.RouterProviders
import com.ralrevel.play.bean.ChannelSelectGroup
import com.ralrevel.play.bean.ChannelSelectItem
import com.ralrevel.play.bean.displayName
import com.ralrevel.play.util.SMBPlayUtil
import com.ralrevel.play.util.SearchHighlighter
import app.devicecontrol.RouterServices
import utils.DimenUtils
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import java.io.File

class CommonChannelSection(
    private val context: Context,
    channelSelectGroup: ChannelSelectGroup,
    private var isLandscape: Boolean,
    private val singleSelect: Boolean,
    private val playChannelSelect: ChannelSelectContract,
    private val onChannelItemChecked: (ChannelSelectItem, CommonChannelSection) -> Unit,
    private val sectionParameters: SectionParameters = SectionParameters.builder()
        .itemResourceId(LayoutIds.item_play_multi_window_group_channel_common)
        .build()
) : Section(sectionParameters), ChannelSearchable {

    val group: ChannelSelectGroup = channelSelectGroup

    /**
     * Working list used for binding and counting; it starts as a copy of group.data, so filtering
     * never changes the group itself.
     */
    private val items: MutableList<ChannelSelectItem> = ArrayList(group.data)
    /**
     * query is kept for highlighting names; searching is true while a non-empty query is applied.
     */
    private var query: String = ""
    private var searching: Boolean = false

    /**
     * Reads the whole file into memory on the dispatcher from Dispatchers.IO and hands the bytes
     * to the router service for decryption; use closes the stream even if reading throws.
     */
    private suspend fun loadDecryptedBytes(inputFile: File): ByteArray? = withContext(Dispatchers.IO) {
        inputFile.inputStream().use { fis ->
            RouterProviders.playProvider
                .decrypt(fis.readBytes())
        }
    }

    override fun getItemViewHolder(view: View): RecyclerView.ViewHolder {
        return MultiWindowChannelItemViewHolder(view)
    }

    /**
     * The row count follows the filtered list, so a query with no matches gives zero rows.
     */
    override fun getContentItemsTotal(): Int = items.size

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MultiWindowChannelItemViewHolder
        val item = items[position]
        // The row's tag is the item it was last bound to, so a late thumbnail load can tell that
        // its row now shows another channel (as in ExpandableChannelSection).
        itemHolder.itemView.tag = item

        // Name
        if (searching) {
            // While searching, the matched query text is highlighted inside the display name.
            SearchHighlighter.highlight(itemHolder.nameView, item.displayName(), query)
        } else {
            itemHolder.nameView.text = item.displayName()
        }

        // Text color
        if (RouterProviders.playProvider.useThemedTextColor()) {
            // Applied only when the service asks for themed text: landscape rows use white and
            // portrait rows the neutral foreground colour.
            val textColorRes = if (isLandscape) BrandColorRes.white else BrandColorRes.neutral_fg_2_normal
            itemHolder.nameView.setTextColor(ContextCompat.getColor(context, textColorRes))
        }

        // Thumbnail
        val file = File(item.filePath ?: "")
        when {
            file.exists() -> {
                // The decrypting coroutine is launched only when context is an AppCompatActivity
                // and is bound to its lifecycle; with any other context this branch loads nothing.
                if (RouterServices.getProjectConfig()
                        .isThumbnailEncrypted() && Build.VERSION.SDK_INT < Build.VERSION_CODES.R
                ) {
                    (context as? AppCompatActivity)?.lifecycleScope?.launch {
                        // Decrypted bytes go straight to Glide as a byte array; when decryption
                        // yields null, execution drops to the placeholder load below.
                        val inputBytes = loadDecryptedBytes(file)
                        if (itemHolder.itemView.tag !== item) {
                            return@launch
                        }
                        if (inputBytes != null) {
                            val inputGlide = Glide.with(context as FragmentActivity)
                                .load(inputBytes)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        MultiTransformation(
                                            CenterCrop(),
                                            RoundedCorners(
                                                DimenUtils.getDimenPx(
                                                    itemHolder,
                                                    DimenRes.dp_8
                                                )
                                            )
                                        )
                                    )
                                )
                                .into(itemHolder.channelImage)
                            // Returning here skips the placeholder once the decrypted image
                            // request has been started.
                            if (inputGlide != null) {
                                return@launch
                            }
                        }
                        Glide.with(context as FragmentActivity)
                            .load(SMBPlayUtil.defaultPlaceholder)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCorners(
                                            DimenUtils.getDimenPx(
                                                itemHolder,
                                                DimenRes.dp_8
                                            )
                                        )
                                    )
                                )
                            )
                            .into(itemHolder.channelImage)
                    }
                } else {
                    // Unencrypted thumbnails, and every thumbnail on API R and above, load
                    // directly from disk by path.
                    Glide.with(context)
                        .load("file://${item.filePath}")
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCorners(
                                        DimenUtils.getDimenPx(
                                            itemHolder,
                                            DimenRes.dp_8
                                        )
                                    )
                                )
                            )
                        )
                        .into(itemHolder.channelImage)
                }
            }

            else -> {
                // Fallback placeholder when no local file
                Glide.with(context)
                    .load(SMBPlayUtil.defaultPlaceholder)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(
                                CenterCrop(),
                                RoundedCorners(
                                    DimenUtils.getDimenPx(
                                        itemHolder,
                                        DimenRes.dp_8
                                    )
                                )
                            )
                        )
                    )
                    .into(itemHolder.channelImage)
            }
        }

        // Selection state
        itemHolder.checkBox.isChecked = item.isChecked

        // A tap anywhere on the row goes through the checkbox, so both share one handler.
        itemHolder.itemView.setOnClickListener {
            itemHolder.checkBox.performClick()
        }

        // By the time this runs, the CheckBox has already flipped its own state, so the handler
        // reads the previous value from item.isChecked and sets the box explicitly from that.
        itemHolder.checkBox.setOnClickListener { checkbox ->
            val checked = item.isChecked
            // In single-select mode an open channel cannot be unchecked: tapping it re-checks the
            // box and shows a toast, while tapping an unchecked one checks it and reports it.
            if (singleSelect) {
                // Single-select mode: clicking a selected item keeps it checked and shows a toast
                if (checked) {
                    (checkbox as CheckBox).isChecked = true
                    Toast.makeText(
                        context,
                        context.getString(StringIds.remote_chn_already_open),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    item.isChecked = !checked
                    (checkbox as CheckBox).isChecked = !checked
                    onChannelItemChecked(item, this)
                }
            } else {
                // Multi-select: ask the selector whether the item may be checked
                val allowed = if (!checked) {
                    // Only checking needs permission, and unchecking is always allowed. If
                    // canSelect refuses, the box that turned itself on is set back to off and
                    // nothing is reported.
                    val can = playChannelSelect.canSelectItem(items[position])
                    if (!can) {
                        (checkbox as CheckBox).isChecked = false
                    }
                    can
                } else {
                    true
                }
                if (allowed) {
                    // The item flag and the box are updated before the callback, so the callback
                    // sees the new state.
                    item.isChecked = !checked
                    (checkbox as CheckBox).isChecked = !checked
                    onChannelItemChecked(item, this)
                }
            }
        }

        // Background per orientation
        if (isLandscape) {
            itemHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_landscape)
        } else {
            itemHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg)
        }
    }

    /**
     * Partial refresh for payload updates: only the check state and the orientation background are
     * redone, and the name and thumbnail stay as last bound.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any?>) {
        super.onBindItemViewHolder(holder, position, payloads)
        val itemHolder = holder as MultiWindowChannelItemViewHolder

        val item = items[position]
        // Partial bind: refresh the check state and background
        itemHolder.checkBox.isChecked = item.isChecked

        if (isLandscape) {
            itemHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg_landscape)
        } else {
            itemHolder.itemView.setBackgroundResource(DrawableRes.shape_play_channel_select_item_bg)
        }
    }

    /**
     * Filters by case-insensitive substring of the display name; for example, query "Cam" keeps
     * "Front camera" because both sides are lowercased. An empty query restores the full group.
     * The value passed to R is whether any rows remain, and the return value is true for any
     * non-empty query, even one with no matches.
     */
    override fun search(query: String): Boolean {
        this.query = query
        if (query.isEmpty()) {
            items.clear()
            items.addAll(group.data)
            setVisible(true)
            searching = false
        } else {
            val filtered = group.data.filter {
                it.displayName().lowercase().contains(query.lowercase())
            }
            items.clear()
            items.addAll(filtered)
            setVisible(filtered.isNotEmpty())
            searching = true
        }
        return searching
    }

    /**
     * Only stores the flag; text colour and background change the next time each row is bound.
     */
    fun setLandscape(newLandscape: Boolean) {
        this.isLandscape = newLandscape
    }

}
