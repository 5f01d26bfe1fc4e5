/*
 * Shows a list of history strings in a RecyclerView: ListAdapter diffs each submitted list with
 * HistoryDiffUtil, onCreateViewHolder inflates a row and gives it the shared TextCallback, and
 * onBindViewHolder passes that position's string to the holder.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.ids.LayoutIds

internal class HomeDeviceHistoryAdapter(
    private val searchItemClickListener: TextCallback
) : ListAdapter<String, HomeDeviceHistoryViewHolder>(HistoryDiffUtil) {
    override fun onBindViewHolder(holder: HomeDeviceHistoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeDeviceHistoryViewHolder {

        // attachToRoot is false because RecyclerView adds the row to parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.item_home_device_history,
            parent,
            false
        )
        return HomeDeviceHistoryViewHolder(view, searchItemClickListener)
    }
}
