/*
 * Supplies the content of a popup for choosing one of three sync play modes, styled for either
 * landscape or portrait. bindPopupView must run first: it keeps the popup, finds the lateinit
 * views, builds the items with the current mode checked and applies the theme. A tap on a row
 * passes that row's PlayModeItem to the ModeSelectCallback. Later, setSelectedMode changes the
 * checked flags and updateOrientation changes the styling, both on the same list and adapter.
 * Configuration changes reach the popup through updateOrientation.
 */
package com.ralrevel.play.view

import android.content.res.Configuration
import android.graphics.Color
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.ralrevel.common.SyncPlayMode
import com.ralrevel.play.bean.PlayModeItem
import com.ralrevel.play.ui.adapter.PlayerSyncPlayModeSelectAdapter
import com.mm.android.qrscan.ColorRes as BrandColorRes
import app.resources2.DimenRes
import app.resources2.DrawableRes2 as DrawableIds
import app.ids.ViewIds as IdRes2
import app.resources4.LayoutIds
import app.resources4.StringIds
import utils.DimenUtils

class SyncPlayModeSelectDelegate(
    selectedMode: SyncPlayMode,
    private val callBack: ModeSelectCallback,
    private var isLandscape: Boolean,
) : PopupContent {
    private lateinit var rootLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var closeButton: ImageButton
    private lateinit var playModeList: RecyclerView
    private var popupView: BasePopupView? = null
    /**
     * This mode decides which item is built as checked. setSelectedMode replaces it and rechecks
     * every item.
     */
    private var selectedMode: SyncPlayMode = selectedMode
    /**
     * The adapter receives this same list instance, which lets setSelectedMode flip the checked
     * flags in place.
     */
    private val items: MutableList<PlayModeItem> = ArrayList()
    /**
     * Created on first use, normally in bindPopupView, with the orientation at that moment. Later
     * orientation changes go through setLandscape.
     */
    private val playModeAdapter: PlayerSyncPlayModeSelectAdapter by lazy {
        PlayerSyncPlayModeSelectAdapter(isLandscape)
    }

    override fun getLayoutId(): Int = LayoutIds.layout_play_sync_play_mode_select

    override fun bindPopupView(popupView: BasePopupView) {
        this.popupView = popupView
        rootLayout = popupView.findViewById(IdRes2.ll_root)
        titleView = popupView.findViewById(IdRes2.tv_title)
        closeButton = popupView.findViewById(IdRes2.btn_close)
        playModeList = popupView.findViewById(IdRes2.rv_sync_play_mode)
        playModeList.layoutManager = LinearLayoutManager(popupView.context)
        playModeList.adapter = playModeAdapter
        // Tap handler: takes the tapped row's item by position and reports it to callBack, then
        // calls dismiss() on the popup.
        playModeAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.items[position] as PlayModeItem
            callBack.onItemSelected(item)
            popupView.dismiss()
        }
        closeButton.setOnClickListener { popupView.dismiss() }

        // Clearing first stops a repeated bind from adding a second set of three items.
        items.clear()
        // An item is checked only when its mode equals selectedMode. For example, with ROTATE_LENS
        // only the second row is checked.
        items += PlayModeItem(
            SyncPlayMode.SYNC_PLAY,
            popupView.context.getString(StringIds.Video_Sync_Play),
            DrawableIds.selector_play_mode_sync,
            selectedMode == SyncPlayMode.SYNC_PLAY
        )
        items += PlayModeItem(
            SyncPlayMode.ROTATE_LENS,
            popupView.context.getString(StringIds.device_rotating_lens_name),
            DrawableIds.selector_play_mode_rotate_lens,
            selectedMode == SyncPlayMode.ROTATE_LENS
        )
        items += PlayModeItem(
            SyncPlayMode.FIX_LENS,
            popupView.context.getString(StringIds.device_fixed_lens_name),
            DrawableIds.selector_play_mode_fix_lens,
            selectedMode == SyncPlayMode.FIX_LENS
        )

        playModeAdapter.submitList(items)
        applyTheme()
    }

    fun setSelectedMode(mode: SyncPlayMode) {
        selectedMode = mode
        // The flags change on the shared list rather than through a new list, so every row is
        // redrawn to show them.
        items.forEach { it.checked = selectedMode == it.mode }
        playModeAdapter.notifyDataSetChanged()
    }

    fun updateOrientation(isLandscape: Boolean, notifyData: Boolean) {
        // Nothing happens when the orientation is unchanged, so notifyData matters only on a real
        // switch.
        if (this.isLandscape != isLandscape) {
            this.isLandscape = isLandscape
            applyTheme()
            playModeAdapter.setLandscape(isLandscape)
            if (notifyData) {
                playModeAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // A null configuration, or any orientation other than landscape, is treated as portrait.
        val isLandscape = newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateOrientation(isLandscape, true)
    }

    private fun applyTheme() {
        // Before bindPopupView there are no views to style, so only the isLandscape flag is kept.
        // bindPopupView applies the theme later.
        val popup = popupView ?: return
        if (isLandscape) {
            rootLayout.setBackgroundColor(Color.parseColor("#CC000000"))
            titleView.setTextColor(ContextCompat.getColor(popup.context, BrandColorRes.white))
            closeButton.setImageResource(DrawableIds.smb_icon_multiscreen_close_20_n_dark)
            val params = rootLayout.layoutParams
            // Landscape gives a dark panel of fixed width dp_300 that fills the height. Portrait
            // uses the full width, wraps the height and uses the bottom popup background.
            params.width = DimenUtils.getDimenPx(params, DimenRes.dp_300)
            params.height = LinearLayout.LayoutParams.MATCH_PARENT
        } else {
            titleView.setTextColor(ContextCompat.getColor(popup.context, BrandColorRes.neutral_fg_1_normal))
            closeButton.setImageResource(DrawableIds.smb_icon_multiscreen_close_20_n)
            rootLayout.setBackgroundResource(DrawableIds.shape_play_bottom_popview_bg)
            val params = rootLayout.layoutParams
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }

    interface ModeSelectCallback {
        fun onItemSelected(selectItem: PlayModeItem)
    }
}
