/*
 * Lets ListAdapter match rows by the data-class equality of start, end and isTitle. For matched
 * rows, it decides whether a rebind is needed by comparing the mutable fields the row displays.
 */
package com.galtedex.core.ui.timebar

import androidx.recyclerview.widget.DiffUtil

/**
 * `RecordDiffUtil` 优化列表渲染性能。
 */
object RecordDiffUtil : DiffUtil.ItemCallback<RecordFileInfo>() {

    override fun areItemsTheSame(
        oldItem: RecordFileInfo,
        newItem: RecordFileInfo
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: RecordFileInfo,
        newItem: RecordFileInfo
    ): Boolean {
        // isSelected is compared as well, so a selection change on its own forces a rebind.
        return oldItem.startTime == newItem.startTime && oldItem.fileDuration == newItem.fileDuration && oldItem.isSelected == newItem.isSelected && oldItem.isTitle == newItem.isTitle
    }
}
