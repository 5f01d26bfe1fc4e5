/*
 * Diffs the operation lists of PlayOperationAdapter: an operation is the same item when its id
 * matches, and its row needs no rebinding while its image, level and enabled and selected states
 * are unchanged.
 */
package com.mm.android.playphone.views

import androidx.recyclerview.widget.DiffUtil

object OperationDiffCallback : DiffUtil.ItemCallback<StatusImageOperation>() {
    override fun areItemsTheSame(oldItem: StatusImageOperation, newItem: StatusImageOperation): Boolean =
        oldItem.getId() == newItem.getId()

    override fun areContentsTheSame(oldItem: StatusImageOperation, newItem: StatusImageOperation): Boolean =
        oldItem === newItem ||
            (oldItem.getImageResId() == newItem.getImageResId() &&
                oldItem.getForegroundResId() == newItem.getForegroundResId() &&
                oldItem.getLevel() == newItem.getLevel() &&
                oldItem.isEffectiveEnabled() == newItem.isEffectiveEnabled() &&
                oldItem.isBaseEnabled() == newItem.isBaseEnabled() &&
                oldItem.isSelected() == newItem.isSelected())
}
