/*
 * Binds PreviewMenuItem entries into list rows that show a title, an icon and a selection mark.
 * BaseSingleTypeAdapter calls buildViewHolder to wrap each row view in a
 * SoundSourceListViewHolder, which looks up its three child views once. It then calls
 * bindDataToViewHolder for each position to fill those views.
 */
package com.mm.android.playmodule.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIds as IdRes
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder
import com.mm.android.playphone.preview.audio.PreviewMenuItem

class SoundSourceListAdapter protected constructor() :
    BaseSingleTypeAdapter<PreviewMenuItem, SoundSourceListAdapter.SoundSourceListViewHolder?>(0) {
    override fun bindDataToViewHolder(
        holder: SoundSourceListViewHolder?,
        soundSource: PreviewMenuItem?,
        position: Int
    ) {
        // A null item leaves the row as it was. For a non-null item the holder must also be
        // non-null, or the !! throws.
        soundSource?.run {
            holder!!.nameText.text = soundSource.title
            holder.icon.setImageResource(soundSource.iconRes)
            if (soundSource.selected) {
                holder.selectIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the mark's layout space, so unselected rows
                // keep the same layout as the selected one.
                holder.selectIcon.visibility = View.INVISIBLE
            }

        }
    }

    override fun buildViewHolder(itemView: View): SoundSourceListViewHolder {
        return SoundSourceListViewHolder(itemView)
    }

    class SoundSourceListViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val nameText: TextView

        val selectIcon: ImageView

        val icon: ImageView

        init {
            nameText = itemView.findViewById(IdRes.sound_source_name)
            selectIcon = itemView.findViewById(IdRes.select_iv)
            icon = itemView.findViewById(IdRes.icon_iv)
        }
    }

}
