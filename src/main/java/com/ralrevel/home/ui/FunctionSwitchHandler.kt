/*
 * Applies a function-switch toggle to the home tab: it stores the flag, swaps the background,
 * persists the switch for the scene, refreshes the scene, then broadcasts the change.
 */
package com.ralrevel.home.ui

import app.storage.SceneViewHelper
import com.fendarel.FlowEventBus
import com.fendarel.RouterEvent

/**
 * 开关状态处理器
 */
class FunctionSwitchHandler(
    private val fragment: TabHomeFragment
) : (Boolean) -> Unit {
    override fun invoke(isOn: Boolean) {
        fragment.isFunctionHidden = isOn
        // This reads the field set just above, so the background always matches the new state.
        fragment.binding?.layout?.setBackgroundResource(SceneViewHelper.getHomepageBackground(fragment.isFunctionHidden))
        SceneViewHelper.setSwitchViewOn(fragment.requireContext(), fragment.sceneBean, isOn)
        fragment.sceneBean?.let { fragment.updateSceneBean(it) }

        FlowEventBus.post(RouterEvent.FunctionSwitchChanged)
    }
}
