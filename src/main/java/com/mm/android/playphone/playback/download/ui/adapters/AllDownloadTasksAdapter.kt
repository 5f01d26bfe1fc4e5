/*
 * Keeps a flat list of download tasks for a RecyclerView and updates single rows as tasks report
 * progress. Callers fill it with addAll, then send each task change through updateRecord.
 * updateRecord finds the row by channel and gives the adapter's handler an add, change or delete
 * message carrying the row index. A change message carries either a RecordInfo2 or a device id
 * string, and the three-argument onBindViewHolder accepts those two payload types, redrawing only
 * the state or only the cover. With no payload, DownloadTaskViewHolder does a full bind.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.annotation.SuppressLint
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.android.playmodule.databinding.ItemAllDownloadTasksBinding
import com.mm.android.playphone.playback.download.State
import com.mm.android.playphone.playback.download.ui.RecordDownloadCallback
import com.fendarel.RouterProviders
import playback.download.RecordInfo2

class AllDownloadTasksAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: RecordDownloadCallback? = null
    val records = mutableListOf<RecordInfo2>()

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(recordList: MutableList<RecordInfo2>) {
        // Appends rather than replaces, so two calls show both batches, duplicate channels
        // included; updateRecord then only ever touches the first row with a given channel.
        records.addAll(recordList)
        notifyDataSetChanged()
    }

    @Synchronized
    fun updateRecord(recordInfo: RecordInfo2, isThumbnail: Boolean) {
        val size = records.size
        var i = 0
        while (i < size) {
            // Rows are keyed by channel alone, so the first stored record with the same channel
            // wins and exactly one message is sent before returning.
            if (recordInfo.channel == records[i].channel) {
                val message: Message
                // Tasks in NONE or SUCCESS state are removed from the list
                if (recordInfo.type == State.NONE.value || recordInfo.type == State.SUCCESS.value) {
                    message = adapterHandler.obtainMessage(MESSAGE_ITEM_DELETE)
                } else {
                    message = adapterHandler.obtainMessage(MESSAGE_ITEM_CHANGE)
                    // A thumbnail update leaves progress and type untouched and sends the stored
                    // device id, which the payload bind loads as the cover image.
                    if (isThumbnail) {
                        message.obj = records[i].deviceId
                    } else {
                        // The stored record is updated in place, so a later full rebind shows the
                        // same progress and type as the payload.
                        records[i].progress = recordInfo.progress
                        records[i].type = recordInfo.type
                        message.obj = recordInfo
                    }
                }

                message.arg1 = i
                adapterHandler.sendMessage(message)
                return
            }
            i++
        }
        // Only tasks with a known time range are added
        if (recordInfo.startTime != 0L && recordInfo.endTime != 0L) {
            records.add(recordInfo)
            val obtainMessage = adapterHandler.obtainMessage(MESSAGE_ITEM_ADD)
            obtainMessage.arg1 = records.size - 1
            adapterHandler.sendMessage(obtainMessage)
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadTaskViewHolder {
        return DownloadTaskViewHolder(
            ItemAllDownloadTasksBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>
    ) {
        // A full rebind also sets the time, the name and the click listener, which the payload
        // path below never touches.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        if (holder is DownloadTaskViewHolder) {
            for (payload in payloads) {
                if (payload is RecordInfo2) {
                    val state = State.fromValue(payload.type)
                    holder.binding.layoutState.state = state
                    // If progress is a fraction, 0.425 becomes 42, because toInt truncates.
                    holder.binding.progressBar.progress = (payload.progress * 100).toInt()
                    if (state == State.FAIL) {
                        holder.binding.progressBar.progressDrawable =
                            holder.binding.progressBar.context.getDrawable(design.R.drawable.download_progress_bar_error)
                    } else {
                        holder.binding.progressBar.progressDrawable =
                            holder.binding.progressBar.context.getDrawable(design.R.drawable.download_progress_bar)
                    }
                    when (state) {
                        State.FAIL -> {
                            holder.binding.tvStatus.setText(state.resValue)
                            holder.binding.tvStatus.setTextColor(
                                holder.binding.tvStatus.context.getColor(design.R.color.status_error_bg_1_normal)
                            )
                        }

                        else -> {
                            // A resValue of -1 means no status text, so the view is cleared
                            // instead of passing -1 to setText.
                            if (state.resValue != -1) {
                                holder.binding.tvStatus.setText(state.resValue)
                            } else {
                                holder.binding.tvStatus.text = ""
                            }
                            holder.binding.tvStatus.setTextColor(
                                holder.binding.tvStatus.context.getColor(design.R.color.neutral_fg_3_normal)
                            )
                        }
                    }
                } else if (payload is String) {
                    // The same resource is the placeholder while loading and the fallback when the
                    // device id fails to load.
                    val errId = RouterProviders.deviceAddProvider.getVideoPlaceholderRes(
                        false
                    )
                    Glide.with(holder.binding.ivCover).load(payload).placeholder(errId)
                        .error(errId).into(holder.binding.ivCover)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = records[position]
        if (holder is DownloadTaskViewHolder) {
            holder.bind(record, listener)
        }
    }

    /**
     * Created on the first updateRecord call and given this adapter.
     */
    private val adapterHandler: ViewHandler by lazy {
        ViewHandler(this)
    }

    companion object {
        // Message types sent to the adapter's handler
        const val MESSAGE_ITEM_ADD = 1
        const val MESSAGE_ITEM_DELETE = 2
        const val MESSAGE_ITEM_CHANGE = 3
    }
}
