/*
 * Binds a list of strings to rows of a single unlocking-item layout. Each row gets the item's
 * text, and a color and an unlock icon drawable chosen by orientation. The landscape flag is set
 * at construction and can be changed later with setLandscape.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import app.ids.ViewIds as IdRes2
import app.ui.res.ResourceIds
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder

class MultiWindowPreviewDoubleLockAdapter(isLandscape: Boolean) : BaseQuickAdapter<String, QuickViewHolder>() {

    /**
     * Read only while binding, so a change through setLandscape affects rows bound after it, not
     * rows already on screen.
     */
    private var landscape = isLandscape
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        holder.setText(IdRes2.tv_unlocking, item)
        // Landscape uses white with the white-variant icon, and portrait uses the neutral
        // foreground color with the default icon.
        if (landscape) {
            holder.setTextColor(IdRes2.tv_unlocking, ContextCompat.getColor(context, ColorRes.white))
            holder.setImageResource(IdRes2.iv_lock_icon, DrawableRes2.ic_multi_window_preview_unlock_w)
        } else {
            holder.setTextColor(IdRes2.tv_unlocking, ContextCompat.getColor(context, ColorRes.neutral_fg_2_normal))
            holder.setImageResource(IdRes2.iv_lock_icon, DrawableRes2.ic_multi_window_preview_unlock)
        }
    }

    /**
     * Every view type inflates the same item layout, so all rows share one look.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(ResourceIds.item_play_multi_window_unlocking_select, parent)
    }

    fun setLandscape(isLandscape: Boolean) {
        this.landscape = isLandscape
    }
}
