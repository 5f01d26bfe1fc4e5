/*
 * The recordings of a day for the time line: the list rows (hour headers and clips) and the
 * recorded spans of the time bar.
 */
package com.galtedex.core.ui.timebar

class RecordFileGroup(
    val fileInfos: List<RecordFileInfo>,
    val clipRects: List<TimeBarClipRect>
) {
    companion object {
        @JvmStatic
        fun createDefault(): RecordFileGroup = RecordFileGroup(emptyList(), emptyList())
    }
}
