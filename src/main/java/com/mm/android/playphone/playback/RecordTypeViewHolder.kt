/*
 * Holds the inflated row binding, so RecordTypeAdapter can reach the row's views directly.
 */
package com.mm.android.playphone.playback

import androidx.recyclerview.widget.RecyclerView
import com.mm.android.playmodule.databinding.ItemPlaybackRecordTypeBinding

class RecordTypeViewHolder(val binding: ItemPlaybackRecordTypeBinding) :
    RecyclerView.ViewHolder(binding.root)
