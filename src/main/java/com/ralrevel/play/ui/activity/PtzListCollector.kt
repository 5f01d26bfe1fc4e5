/*
 * Passes each emitted list of channel numbers to the PTZ fragment so it can show its edge state.
 */
package com.ralrevel.play.ui.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * PTZ通道列表收集器。
 */
class PtzListCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<List<Int>> {

    override suspend fun emit(value: List<Int>) {
        updatePtzChannels(value)
    }

    /**
     * 更新PTZ可控通道
     */
    suspend fun updatePtzChannels(channels: List<Int>) {
        // If the fragment does not exist yet, the list is dropped and is not replayed later.
        activity.ptzFragment?.showEdgeState(channels.toMutableList())
    }
}
