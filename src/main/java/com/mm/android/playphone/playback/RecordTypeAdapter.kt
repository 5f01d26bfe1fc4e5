/*
 * Shows playback record types as rows with an icon and a label, puts a check mark and the brand
 * text color on the row that matches selectedType, and passes a tapped type to onSelect. Callers
 * replace the whole list through setItems and assign selectedType directly. Assigning selectedType
 * does not rebind any rows, so the mark moves only after the rows are bound again, for example by
 * a later setItems call.
 */
package com.mm.android.playphone.playback

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mm.android.qrscan.ColorRes
import com.mm.android.mobilecommon.entity.PBRecordType
import com.mm.android.playmodule.databinding.ItemPlaybackRecordTypeBinding

class RecordTypeAdapter(
    private val isLandscape: Boolean = false,
    private val onSelect: (PBRecordType) -> Unit
) : RecyclerView.Adapter<RecordTypeViewHolder>() {
    private var items = listOf<PBRecordType>()
    var selectedType: PBRecordType? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecordTypeViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.ivType.setImageResource(item.drawableIcon)
        binding.tvType.text = item.recordTypeStr
        binding.tvType.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                if (isLandscape) ColorRes.record_type_selector else ColorRes.neutral_fg_1_normal
            )
        )
        // A selection with record type -1 and no category stands for "all" types
        val selected = when {
            // Example: a selection with recordType -1 and a null category marks both an item whose
            // recordType is -1 and an item whose category is "all".
            selectedType != null && selectedType?.recordType == -1
                    && selectedType?.category.isNullOrEmpty() -> item.recordType == -1 || item.category == "all"
            // An item that has a category matches on category alone and ignores recordType. An
            // item without one matches on recordType. A null selectedType selects nothing.
            !item.category.isNullOrEmpty() -> item.category == selectedType?.category
            else -> selectedType?.recordType?.let { item.recordType == it } == true
        }
        // The brand color replaces the base color set above, so these two setTextColor calls must
        // stay in this order.
        if (selected) {
            binding.tvType.setTextColor(binding.tvType.context.resources.getColor(ColorRes.brand_fg_1_normal))
        }
        binding.ivChoose.visibility = if (selected) View.VISIBLE else View.GONE
        binding.root.setOnClickListener { onSelect.invoke(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordTypeViewHolder {
        return RecordTypeViewHolder(
            ItemPlaybackRecordTypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<PBRecordType>) {
        items = value
        notifyDataSetChanged()
    }
}
