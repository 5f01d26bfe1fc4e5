/*
 * Renders recording entries for a RecyclerView, mixing date title rows with recording cards, and
 * reports taps through OnRecordSelectListener. ListAdapter diffs submitted lists with
 * RecordDiffUtil. getItemViewType picks one of three holder kinds from isTitle and gridMode, and
 * onCreateViewHolder builds the matching view. The highlighted card is tracked twice: by index in
 * selectedPosition and by the isSelected flag on the record. selectItem keeps these in step and
 * redraws every row, while submitting an empty or null list resets the index.
 */
package com.galtedex.core.ui.timebar

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fendarel.RouterProviders
import com.ralrevel.common.R
import com.galtedex.core.ui.widget.RecordPlayingAnimationView
import com.galtedex.core.utils.DateFormatUtil
import com.galtedex.core.utils.dp
import com.galtedex.core.utils.lazyNone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 录像封面列表适配器，负责纯视图渲染并通过回调暴露交互事件。
 */
class RecordCoverAdapter(
    private val listener: OnRecordSelectListener
) : ListAdapter<RecordFileInfo, RecordCoverAdapter.RecordViewHolder>(RecordDiffUtil) {

    /**
     * Decides whether title rows are zero-size placeholders or visible headers, and whether cards
     * have a fixed width or fill the parent. It changes only through setGridMode, which redraws
     * all rows.
     */
    private var gridMode: Boolean = false
    /**
     * Adapter index of the highlighted card, or -1 for none. It is not shifted when a new
     * non-empty list is submitted.
     */
    private var selectedPosition: Int = -1


    override fun getItemViewType(position: Int): Int {
        val record = getItem(position)
        // 0：不可见标题，1：宫格标题，2：录像项
        return if (record.isTitle) {
            if (gridMode) 1 else 0
        } else {
            2
        }
    }

    /**
     * Scans from the top on the Default dispatcher for rows whose [start, end) contains
     * offsetTime. Descending order stops at the first hit. Ascending order keeps the last hit in
     * the first unbroken run of hits and stops at the next miss. Example: with ranges [0,10),
     * [5,15) and [20,30), offsetTime 7 gives 1 ascending and 0 descending, and offsetTime 17 gives
     * -1.
     */
    suspend fun findSelectPosition(offsetTime: Long, isAscent: Boolean): Int = withContext(Dispatchers.Default) {
        var result = -1
        val items = currentList
        for (index in items.indices) {
            val record = items[index]
            if (offsetTime >= record.start && offsetTime < record.end) {
                result = index
                if (!isAscent) break
            } else if (result > -1) {
                break
            }
        }
        result
    }

    /**
     * Returns 0 for any index outside the list. On an empty list every index falls outside,
     * because 0..-1 is an empty range.
     */
    fun getItemStartTime(position: Int): Long {
        return if (position in 0..itemCount - 1) {
            getItemOrNull(position)?.start ?: 0L
        } else {
            0L
        }
    }

    /**
     * Only -1 and indices past the end map to null; every other index goes straight to getItem.
     */
    fun getItemOrNull(position: Int): RecordFileInfo? {
        return if (position == -1 || position > itemCount - 1) {
            null
        } else {
            getItem(position)
        }
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setCoverLoader(loader: RecordCoverLoader?) = Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecordViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 0 gets a 0x0 Space, so in list mode title rows take no room but still hold their
        // adapter positions, keeping indices aligned with the submitted list.
        return when (viewType) {
            0 -> {
                val view = Space(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(0, 0)
                }
                RecordViewHolder.InvisibleTitle(view)
            }

            1 -> {
                val view = inflater.inflate(R.layout.smb_item_record_title, parent, false)
                RecordViewHolder.GridTitle(view)
            }

            else -> {
                val view = inflater.inflate(R.layout.smb_item_record_info, parent, false)
                RecordViewHolder.Normal(view)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecordViewHolder,
        position: Int
    ) {
        val item = getItem(position)
        when (holder) {
            is RecordViewHolder.Normal -> {
                // The highlight comes from comparing with selectedPosition, not from the record's
                // isSelected flag. The click handlers read the holder's current adapter position
                // at tap time, so rows moved without a rebind still report the right index.
                holder.bind(
                    item = item,
                    position = position,
                    gridMode = gridMode,
                    isSelected = position == selectedPosition,
                    loader = null,
                    listener = listener
                ) {
                    val current = holder.bindingAdapterPosition
                    selectItem(current, getItem(current))
                }
            }

            is RecordViewHolder.GridTitle -> holder.bindTitle(item)
            else -> Unit
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGridMode(enabled: Boolean) {
        gridMode = enabled
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int, record: RecordFileInfo) {
        // Clears the flag on the previously selected record before marking the new one. With no
        // prior selection, the lookup of -1 yields null and is skipped.
        getItemOrNull(selectedPosition)?.isSelected = false
        record.isSelected = true
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun clearSelection() {
        // Resets only the index: records keep their isSelected flags and no redraw is requested.
        selectedPosition = -1
    }

    override fun submitList(list: List<RecordFileInfo>?) {
        clearSelectionIfEmpty(list)
        super.submitList(list)
    }

    override fun submitList(list: List<RecordFileInfo>?, commitCallback: Runnable?) {
        clearSelectionIfEmpty(list)
        super.submitList(list, commitCallback)
    }

    /**
     * Runs before the list reaches ListAdapter, so an emptied list never leaves an old index
     * behind.
     */
    private fun clearSelectionIfEmpty(list: List<RecordFileInfo>?) {
        if (list == null || list.isEmpty()) {
            selectedPosition = -1
        }
    }

    interface OnRecordSelectListener {
        fun onRecordSelected(position: Int, record: RecordFileInfo)
    }

    sealed class RecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class GridTitle(itemView: View) : RecordViewHolder(itemView) {

            fun bindTitle(info: RecordFileInfo) {
                val context = itemView.context
                val isLandscape =
                    context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                // The root of the inflated title layout must be a TextView for this cast to
                // succeed.
                val view = itemView as TextView
                // Landscape titles are white at half opacity; portrait titles use the picker
                // colour.
                if (isLandscape) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.HDUIColorW))
                    view.alpha = 0.5f
                } else {
                    view.setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
                }
                view.text = info.handleDate
            }
        }

        class InvisibleTitle(itemView: View) : RecordViewHolder(itemView)

        class Normal(itemView: View) : RecordViewHolder(itemView) {

            /**
             * Created on first use and kept per holder, so a recycled holder reuses one formatter.
             */
            private val dateFormat: DateFormat by lazyNone {
                SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            }
            private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
            private val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
            private val ivCover: ImageView = itemView.findViewById(R.id.iv_cover)
            private val ivPlaying: RecordPlayingAnimationView = itemView.findViewById(R.id.iv_playing)

            fun bind(
                item: RecordFileInfo,
                position: Int,
                gridMode: Boolean,
                isSelected: Boolean,
                loader: RecordCoverLoader?,
                listener: OnRecordSelectListener,
                onSelect: () -> Unit
            ) {
                itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = if (gridMode) ViewGroup.LayoutParams.MATCH_PARENT else 100.dp
                }
                // Shows startTime, not the start value that findSelectPosition matches against.
                tvTime.text = DateFormatUtil.format(item.startTime, dateFormat)
                tvDuration.text = item.fileDuration
                // The listener hears about the tap before the adapter moves its selection and
                // redraws.
                itemView.setOnClickListener {
                    val current = bindingAdapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    listener.onRecordSelected(current, item)
                    onSelect()
                }
                if (loader != null) {
                    // A null thumbnail reaches the loader as an empty string.
                    loader.loadCover(ivCover, item.thumbnail ?: "")
                } else {
                    // With no loader, Glide shows the same placeholder while loading and after a
                    // failure.
                    val placeholder = RouterProviders.deviceAddProvider.getVideoPlaceholderRes(false)
                    Glide.with(ivCover)
                        .load(item.thumbnail)
                        .placeholder(placeholder)
                        .error(placeholder)
                        .into(ivCover)
                }
                ivPlaying.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
        }
    }
}
