/*
 * Computes spacing for a two-column grid of small cards. assignPositions must run with the current
 * device list before layout: it labels each index LEFT, RIGHT or FULL. getItemOffsets then turns
 * that label into side insets and adds top spacing. For example, devices [half, half, full, half]
 * are labelled LEFT, RIGHT, FULL, LEFT, and index 4 is labelled FULL.
 */
package com.ralrevel.home.ui.viewholder.small

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.ralrevel.bean.IDeviceEntity
import com.ralrevel.home.bean.SMALL_CARD_POSITION
import com.ralrevel.home.ui.frameAroundDistance
import com.ralrevel.home.ui.frameAroundMargins

class SmallItemCardDecoration : RecyclerView.ItemDecoration() {
    private var positions: MutableMap<Int, SMALL_CARD_POSITION> = mutableMapOf()

    fun assignPositions(devices: List<IDeviceEntity>) {
        devices.forEachIndexed { index, deviceEntity ->
            positions[index] = if (index == 0 && !devices[0].isFullSpan()) {
                SMALL_CARD_POSITION.LEFT
            } else if (deviceEntity.isFullSpan()) {
                SMALL_CARD_POSITION.FULL
            } else {
                // A half-width card goes RIGHT only after a LEFT card. After a RIGHT or FULL card,
                // it starts a new row on the LEFT.
                if (positions[index - 1] == SMALL_CARD_POSITION.LEFT) {
                    SMALL_CARD_POSITION.RIGHT
                } else {
                    SMALL_CARD_POSITION.LEFT
                }
            }
        }
        // The index one past the last device is always labelled FULL.
        positions[devices.size] = SMALL_CARD_POSITION.FULL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val p = parent.getChildAdapterPosition(view)
        // The last adapter item gets top spacing only while the adapter is showing its empty view.
        // Every other item always gets it.
        if (p == (parent.adapter?.itemCount
                ?: 0) - 1
        ) {
            if ((parent.adapter as BaseQuickAdapter<*, *>).displayEmptyView()) {
                outRect.top = frameAroundDistance
            }
        } else {
            outRect.top = frameAroundDistance
        }

        // Inner edges get half the distance, so two cards in a row are separated by a full
        // frameAroundDistance. Positions with no label get no side inset.
        when (positions[p]) {
            SMALL_CARD_POSITION.LEFT -> {
                outRect.left = frameAroundMargins
                outRect.right = frameAroundDistance / 2
            }

            SMALL_CARD_POSITION.RIGHT -> {
                outRect.left = frameAroundDistance / 2
                outRect.right = frameAroundMargins
            }

            SMALL_CARD_POSITION.FULL -> {
                outRect.left = frameAroundMargins
                outRect.right = frameAroundMargins
            }

            else -> {}
        }
    }
}
