/*
 * Binds one history string to a row: the label shows it, a tap on the row sends it to
 * onDataUpdated and a tap on the delete icon sends it to onDataReceived.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ViewIds

internal class HomeDeviceHistoryViewHolder(
    view: View,
    private val searchItemClickListener: TextCallback
) : RecyclerView.ViewHolder(view) {
    private val dataTextView = view.findViewById<TextView>(ViewIds.tv_data)
    private val deleteButton = view.findViewById<View>(ViewIds.iv_delete)

    fun bind(data: String) {
        dataTextView.text = data
        // Both listeners are set again on every bind, so a recycled row reports the string it
        // shows now, not an earlier one.
        itemView.setOnClickListener {
            searchItemClickListener.onDataUpdated(data)
        }
        deleteButton.setOnClickListener {
            searchItemClickListener.onDataReceived(data)
        }
    }
}
