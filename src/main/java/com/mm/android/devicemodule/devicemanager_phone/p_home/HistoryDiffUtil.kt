/*
 * DiffUtil callback for string lists, where item identity and content both mean plain string
 * equality.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import androidx.recyclerview.widget.DiffUtil

object HistoryDiffUtil : DiffUtil.ItemCallback<String>() {
    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

}
