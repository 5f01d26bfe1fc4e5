/*
 * Sends each occlusion state from the view model's flow to the fragment's switch and area rows.
 * true or false shows the switch in that state, and null shows the error view. The area row is
 * visible only for true, so a failed query hides it as well.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class OcclusionSettingCollector(
    private val fragment: OcclusionSettingFragment,
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        updateOcclusionState(value)
    }

    // A null state means the query failed; the area entry shows only while masking is on
    private fun updateOcclusionState(enabled: Boolean?) {
        fragment.binding.itemOcclusionSwitch.let {
            if (enabled != null) {
                it.showSwitch(true, enabled)
            } else {
                it.showErrorView(true)
            }
        }
        fragment.binding.itemOcclusionArea.let {
            val isVisible = enabled ?: false
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
