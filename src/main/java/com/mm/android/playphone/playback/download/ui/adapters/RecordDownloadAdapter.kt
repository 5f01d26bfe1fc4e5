/*
 * Backs a record list that mixes title rows and download items, chosen per record by isSelected.
 * submitList replaces the whole list. updateRecord copies progress changes into the matching
 * record and posts its position to RecordDownloadHandler, and the payload bind then refreshes only
 * that item's state and progress. findSelectPosition searches the list on Dispatchers.Default for
 * the item that covers a playback offset.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.annotation.SuppressLint
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.playmodule.databinding.ItemDownloadRecordBinding
import com.mm.android.playphone.playback.download.State
import com.mm.android.playphone.playback.download.ui.RecordDownloadCallback
import com.ralrevel.common.databinding.SmbItemRecordTitleBinding
import playback.download.RecordInfo2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecordDownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: RecordDownloadCallback? = null
    val records = mutableListOf<RecordInfo2>()

    /**
     * Matches by channel or by equality and updates only the first hit; a record not in the list
     * is ignored.
     */
    fun updateRecord(recordInfo: RecordInfo2) {
        for (i in records.indices) {
            if (recordInfo.channel == records[i].channel || recordInfo == records[i]) {
                records[i].channel = (recordInfo.channel)
                records[i].progress = (recordInfo.progress)
                records[i].type = (recordInfo.type)
                // The message has what 0, the row index in arg1 and the incoming record in obj;
                // the payload bind reads that record as a RecordInfo2.
                val message: Message = adapterHandler.obtainMessage(0)
                message.arg1 = i
                message.obj = recordInfo
                adapterHandler.sendMessage(message)
                break
            }
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun getItemViewType(position: Int): Int {
        // Selected records render as titles (type 0); all others render as items (type 1).
        return if (!records[position].selected) 1 else 0
    }

    // Position of the last record in the first run of records covering offsetTime, or -1
    suspend fun findSelectPosition(offsetTime: Long): Int {
        return withContext(Dispatchers.Default) {
            val snapshot = synchronized(records) { records.toList() }
            val count = snapshot.size
            var startPosition = -1
            // Title rows are skipped and don't end a run. For [title, 0–10, 5–15, 20–30] with
            // offsetTime 7, positions 1 and 2 match, position 3 stops the loop, and the result is
            // 2.
            for (i in 0 until count) {
                val record = snapshot[i] ?: return@withContext -1
                if (!record.selected) {
                    // End times are exclusive, so offsetTime 10 does not match a 0–10 record.
                    if (offsetTime >= record.startTime && offsetTime < record.endTime) {
                        startPosition = i
                    } else if (startPosition > -1) {
                        break
                    }
                }
            }
            startPosition
        }
    }

    fun getRecord(position: Int): RecordInfo2 {
        return records[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordDownloadViewHolder {
        val from = LayoutInflater.from(parent.context)
        val holder = if (viewType == 0) {
            RecordDownloadViewHolder.Title(SmbItemRecordTitleBinding.inflate(from, parent, false))
        } else {
            RecordDownloadViewHolder.Item(ItemDownloadRecordBinding.inflate(from, parent, false))
        }
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>
    ) {
        // Only item rows take partial updates; a title holder given payloads is left as it is.
        if (payloads.isEmpty()) onBindViewHolder(holder, position)
        else if (holder is RecordDownloadViewHolder.Item) {
            for (payload in payloads) {
                if (payload is RecordInfo2) {
                    val state = State.fromValue(payload.type)
                    holder.binding.layoutState.state = state
                    holder.binding.layoutState.progress = payload.progress
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(recordList: MutableList<RecordInfo2>) {
        // Clearing first makes this a full replacement rather than an append.
        synchronized(records) {
            records.clear()
            records.addAll(recordList)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        if (holder is RecordDownloadViewHolder.Item) {
            holder.bind(record, listener)
        } else if (holder is RecordDownloadViewHolder.Title) {
            holder.bind(record)
        }
    }

    private val adapterHandler: RecordDownloadHandler by lazy {
        RecordDownloadHandler(this)
    }
}
