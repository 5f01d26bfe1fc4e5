/*
 * Shows a download's status as a translucent overlay: a status icon and, in grid mode, also a
 * progress bar, a percentage label and a close button. The grid flag is read once from XML
 * attributes at construction. It then decides which child views can ever show, which icon each
 * state uses and which states hide the whole view. Callers push `progress` and `state`, and each
 * setter writes straight into the inflated binding.
 */
package com.mm.android.playphone.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.mm.android.qrscan.ColorRes
import app.resources2.DrawableRes2
import res.R.styleable as PlayWindowParams
import com.mm.android.playmodule.databinding.LayoutDownloadStatusBinding
import com.mm.android.playphone.playback.download.State
class DownloadStatusLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        def: Int = 0
) : FrameLayout(context, attrs, def) {
    private val binding: LayoutDownloadStatusBinding = LayoutDownloadStatusBinding.inflate(LayoutInflater.from(context), this, true)
    private val gridMode: Boolean

    var closeClick: (() -> Unit)? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, PlayWindowParams.DownloadStatusLayout, def, 0)
        // Grid mode is the default when the attribute is absent from XML.
        gridMode = typedArray.getBoolean(PlayWindowParams.DownloadStatusLayout_grid, true)
        typedArray.recycle()

        // The state setter only touches these views in grid mode, so in list mode they stay hidden
        // for the life of the view.
        if (!gridMode) {
            binding.progressView.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.ivClose.visibility = View.GONE
        }

        binding.ivClose.setOnClickListener {
            // With no callback assigned, tapping close does nothing.
            this.closeClick?.invoke()
        }

        setBackgroundColor(ContextCompat.getColor(context, ColorRes.neutral_bg_transparent_normal))
    }

    private fun setImage(res: Int) {
        binding.ivStatus.setImageResource(res)
    }

    var progress = 0f
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            binding.progressView.setProgress((value * 100).toInt())
            // The value is treated as a fraction and truncated, for example 0.456 becomes 45.6,
            // then 45, shown as "45%".
            binding.tvProgress.text = "${(value * 100).toInt()}%"
        }

    var state = State.NONE
        set(value) {
            field = value
            val isDoing = value == State.DOWNLOADING

            // In grid mode the percentage label and the status icon take turns: DOWNLOADING shows
            // the label, and every other state shows the icon.
            if (gridMode) {
                binding.tvProgress.visibility = if (isDoing) View.VISIBLE else View.GONE
                binding.ivStatus.visibility = if (isDoing) View.GONE else View.VISIBLE
            }


            // DOWNLOADING, NONE and SUCCESS leave whatever icon was last set.
            when (value) {
                State.PENDING -> setImage(if (gridMode) {
                    DrawableRes2.smb_icon_download_waitings_20
                } else {
                    DrawableRes2.smb_icon_download_waiting_20
                })

                State.PAUSE -> setImage(DrawableRes2.smb_icon_download_download_20)

                State.FAIL -> setImage(if (gridMode) {
                    DrawableRes2.smb_icon_download_error_20
                } else {
                    DrawableRes2.smb_icon_download_retry_20
                })

                else -> {

                }
            }


            // In grid mode the overlay shows for every state except NONE and SUCCESS, so it shows
            // while downloading. In list mode it shows only for PENDING, PAUSE and FAIL, so it is
            // hidden while downloading.
            val isHidden = if (gridMode) value == State.NONE || value == State.SUCCESS else value != State.PENDING && value != State.PAUSE && value != State.FAIL
            visibility = if (isHidden.not()) View.VISIBLE else View.GONE
            invalidate()
        }

}
