/*
 * Feeds each count the flow emits straight into the fragment's progress display.
 */
package com.ralrevel.add_device.ui.nvr.search

import kotlinx.coroutines.flow.FlowCollector

internal class CountCollector(private val fragment: SmbWifiChannelSearchFragment) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.updateProgress(value)
    }
}
