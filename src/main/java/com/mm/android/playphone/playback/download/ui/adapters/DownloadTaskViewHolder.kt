/*
 * Binds one row of the all-tasks list: start time, file path, device and channel name, download
 * state, progress bar, status text and cover image. The name comes from stored entities once a
 * task is downloaded, and from live device data otherwise. A row click reports the state that
 * layoutState currently shows. So if a later payload bind in AllDownloadTasksAdapter changed the
 * state, the callback receives that newer state.
 */
package com.mm.android.playphone.playback.download.ui.adapters

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mm.android.playmodule.databinding.ItemAllDownloadTasksBinding
import com.mm.android.playphone.playback.download.RecordDownloadHelper
import com.mm.android.playphone.playback.download.State
import com.mm.android.playphone.playback.download.ui.RecordDownloadCallback
import com.fendarel.RouterProviders
import com.galtedex.core.utils.DateFormatUtil
import com.galtedex.core.utils.lazyNone
import playback.download.RecordInfo2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class DownloadTaskViewHolder(val binding: ItemAllDownloadTasksBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Built on the first bind and reused for every later bind of this holder.
     */
    private val dateFormat: DateFormat by lazyNone { SimpleDateFormat("HH:mm:ss", Locale.getDefault()) }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun bind(info: RecordInfo2, onStateChangedListener: RecordDownloadCallback?) {
        // startTime is multiplied by 1000 before formatting, so 3600 is passed as 3600000.
        binding.tvTime.text = DateFormatUtil.format(info.startTime * 1000, dateFormat)

        val state = State.fromValue(info.type)
        binding.tvDuration.text = info.filePath
        binding.layoutState.state = state
        binding.progressBar.progress = (info.progress * 100).toInt()
        // Failed tasks get the error drawable. Every other state gets the normal drawable back,
        // including a recycled row that showed a failure before.
        if (state == State.FAIL) {
            binding.progressBar.progressDrawable =
                binding.progressBar.context.getDrawable(design.R.drawable.download_progress_bar_error)
        } else {
            binding.progressBar.progressDrawable =
                binding.progressBar.context.getDrawable(design.R.drawable.download_progress_bar)
        }
        // This stays when neither lookup finds a device.
        binding.tvName.text = "--"
        // Device name, followed by the channel name for multi-channel devices
        val list = mutableListOf<String>()
        // Downloaded tasks resolve the device from stored entities looked up by info.localPath;
        // other tasks look it up with info.state.
        if (info.downloaded) {
            val entity = RecordDownloadHelper.getDeviceEntityBySn(info.localPath)
            if (entity != null) {
                list.add(entity.deviceName)
                // The channel name is added only for devices with more than one channel, and is
                // left out if its lookup returns null.
                if (entity.channelCount > 1) {
                    val entity1 =
                        RecordDownloadHelper.getChannelEntity(info.state)
                    if (entity1 != null) {
                        list.add(entity1.name)
                    }
                }
            }
        } else {
            val device = RecordDownloadHelper.getDevice(info.state)
            if (device != null) {
                list.add(device.getDeviceName())
                if (device.getChannelCount() > 1) {
                    val channel =
                        RecordDownloadHelper.getChannel(info.state)
                    if (channel != null) {
                        list.add(channel.getName())
                    }
                }
            }
        }
        if (list.isNotEmpty()) {
            // Device A with channel B shows "A-B"; a single-channel device shows just "A".
            binding.tvName.text = list.joinToString(separator = "-")
        }
        when (state) {
            State.FAIL -> {
                binding.tvStatus.setText(state.resValue)
                binding.tvStatus.setTextColor(
                    binding.tvStatus.context.getColor(
                        design.R.color.status_error_bg_1_normal
                    )
                )
            }

            else -> {
                // A resValue of -1 clears the text. The neutral color is set in both cases, so a
                // recycled failed row loses its error color.
                if (state.resValue != -1) {
                    binding.tvStatus.setText(state.resValue)
                } else {
                    binding.tvStatus.setText("")
                }
                binding.tvStatus.setTextColor(
                    binding.tvStatus.context.getColor(
                        design.R.color.neutral_fg_3_normal
                    )
                )
            }
        }

        val errId = RouterProviders.deviceAddProvider.getVideoPlaceholderRes(
            false
        )
        Glide.with(binding.ivCover).load(info.deviceId).placeholder(errId)
            .error(errId).into(binding.ivCover)

        // Set on every bind, so a recycled holder reports the record it now shows.
        binding.root.setOnClickListener {
            onStateChangedListener?.onStateChanged(binding.layoutState.state, info)
        }
    }
}
