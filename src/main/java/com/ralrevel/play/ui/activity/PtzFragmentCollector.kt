/*
 * Shows or hides the PTZ control fragment from a Boolean flow. On show, it binds the view model's
 * current entity to the existing fragment, or creates a fragment for it, then adds the fragment to
 * its container. On hide, it removes the fragment. The fragment reference stays on the activity
 * after removal, so a later show rebinds it rather than creating a new one.
 */
package com.ralrevel.play.ui.activity

import app.ids.ViewIds as IdRes2
import com.ralrevel.play.ui.fragment.MultiWindowPTZFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * PTZ fragment 可见性收集器。
 */
class PtzFragmentCollector(
    private val activity: MultiWindowPreviewActivity,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        updatePtzFragment(value)
    }

    /**
     * 更新PTZ fragment的可见状态
     */
    suspend fun updatePtzFragment(visible: Boolean) {
        if (visible) {
            // With no current entity, nothing is bound or created, but an existing fragment is
            // still added below.
            activity.viewModel.getCurrentEntity()?.let { entity ->
                if (activity.ptzFragment != null) {
                    activity.ptzFragment?.bindDevice(entity)
                } else {
                    activity.ptzFragment = MultiWindowPTZFragment.newInstance(entity)
                }
            }
            activity.ptzFragment?.also {
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // is saved. The change may then be lost when that state is restored.
                activity.supportFragmentManager.beginTransaction()
                    .add(IdRes2.fragment_container_ptz, it).commitAllowingStateLoss()
            }
        } else {
            activity.ptzFragment?.also { fragment ->
                activity.supportFragmentManager.beginTransaction()
                    .remove(fragment).commitAllowingStateLoss()
            }
        }
    }
}
