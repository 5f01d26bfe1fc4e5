/*
 * Carries one window's time bar data and record file group, plus the indexChanged and first flags;
 * timeLine defaults to RecordFileGroup.createDefault().
 */
package com.mm.android.playphone.playback

import com.galtedex.core.ui.timebar.RecordFileGroup
import playinfo.TimeBarData

class TimeBarState(
    private val winIndex: Int,
    val element: TimeBarData?,
    val timeLine: RecordFileGroup = RecordFileGroup.createDefault(),
    val indexChanged: Boolean = false,
    val first: Boolean = false
)
