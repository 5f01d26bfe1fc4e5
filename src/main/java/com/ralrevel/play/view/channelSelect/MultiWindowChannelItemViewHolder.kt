/*
 * Caches the channel name text, selection check box and channel image of one channel row, found by
 * id once at creation so binding code reads them without repeated lookups.
 */
package com.ralrevel.play.view.channelSelect

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resources.R

class MultiWindowChannelItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
    private val root = rootView
    val nameView: TextView = itemView.findViewById(R.id.tv_channel_name)
    val checkBox: CheckBox = itemView.findViewById(R.id.rb_channel_checked)
    val channelImage: ImageView = itemView.findViewById(R.id.iv_channel)
}
