/*
 * Span sizes of the record cover grid: a date title row takes the whole row, a record one cell.
 */
package com.galtedex.core.ui.timebar

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(private val timeLineView: RecordTimeLineView) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val record = timeLineView.recordCoverAdapter?.getItemOrNull(position)
        return if (record != null && record.isTitle) 3 else 1
    }
}
