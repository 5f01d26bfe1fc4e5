/*
 * Defines the two row holders used by RecordDownloadAdapter. Item shows a downloadable record with
 * its state, progress and cover and forwards clicks. Title shows a device name as a section
 * header. Because the class is sealed, these two are its only subclasses.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.android.playmodule.databinding.ItemDownloadRecordBinding
import com.mm.android.playphone.playback.download.State
import com.mm.android.playphone.playback.download.ui.RecordDownloadCallback
import com.fendarel.RouterProviders
import com.ralrevel.common.databinding.SmbItemRecordTitleBinding
import com.galtedex.core.utils.DateFormatUtil
import com.galtedex.core.utils.lazyNone
import playback.download.RecordInfo2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

sealed class RecordDownloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class Item(val binding: ItemDownloadRecordBinding) :
        RecordDownloadViewHolder(binding.root) {

        private val dateFormat: DateFormat by lazyNone { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

        fun bind(info: RecordInfo2, onStateChangedListener: RecordDownloadCallback?) {
            // startTime is multiplied by 1000 before it is formatted as HH:mm:ss, so 60 is passed
            // as 60000.
            binding.tvTime.text = DateFormatUtil.format(info.startTime * 1000, dateFormat)

            val state = State.fromValue(info.type)
            binding.tvDuration.text = info.filePath
            binding.layoutState.state = state
            // Progress goes to the state view rather than to a separate progress bar.
            binding.layoutState.progress = info.progress

            val errId =
                RouterProviders.deviceAddProvider.getVideoPlaceholderRes(
                    false
                )
            Glide.with(binding.ivCover).load(info.deviceId).placeholder(errId)
                .error(errId).into(binding.ivCover)


            // Both listeners are reset on each bind, so a recycled holder acts on its current
            // record. The close button reports a delete, and a row click reports the state
            // layoutState currently shows.
            binding.layoutState.closeClick = {
                onStateChangedListener?.onRecordDelete(info)
            }

            binding.root.setOnClickListener {
                onStateChangedListener?.onStateChanged(binding.layoutState.state, info)
            }
        }
    }

    class Title(val binding: SmbItemRecordTitleBinding) :
        RecordDownloadViewHolder(binding.root) {
        fun bind(info: RecordInfo2) {
            // The root view takes the text directly, so the whole title row is the device name.
            binding.root.setText(info.deviceName)
        }
    }
}
